/*
 * The constructor stores a new ContrastFilter in the inherited field that getFilter returns.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class ContrastFactory extends FilterFactory {

    public ContrastFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new ContrastFilter(context);
        return filter;
    }
}
