package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class GrayFactory extends FilterFactory {

    public GrayFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        filter = new ToneSketchEffect();
        return filter;
    }
}
