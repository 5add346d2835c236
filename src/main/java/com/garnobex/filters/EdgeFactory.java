/*
 * The constructor stores a new EdgeGlowFilter in the inherited filter field.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class EdgeFactory extends FilterFactory {

    public EdgeFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new EdgeGlowFilter(context);
        return filter;
    }
}
