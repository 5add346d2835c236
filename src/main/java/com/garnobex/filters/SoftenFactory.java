/*
 * The constructor stores a new SoftenFilter built with the context.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class SoftenFactory extends FilterFactory {

    public SoftenFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new SoftenFilter(context);
        return filter;
    }
}
