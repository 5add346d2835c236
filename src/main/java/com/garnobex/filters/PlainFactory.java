package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class PlainFactory extends FilterFactory {

    public PlainFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        filter = new PencilSketchEffect();
        return filter;
    }
}
