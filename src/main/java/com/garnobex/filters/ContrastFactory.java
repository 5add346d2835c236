package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class ContrastFactory extends FilterFactory {

    public ContrastFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        filter = new ContrastFilter(context);
        return filter;
    }
}
