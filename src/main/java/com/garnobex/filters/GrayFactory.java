/*
 * The constructor stores a new ToneSketchEffect, which needs no context.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class GrayFactory extends FilterFactory {

    public GrayFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new ToneSketchEffect();
        return filter;
    }
}
