/*
 * The constructor stores a new PencilSketchEffect, which needs no context.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class PlainFactory extends FilterFactory {

    public PlainFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new PencilSketchEffect();
        return filter;
    }
}
