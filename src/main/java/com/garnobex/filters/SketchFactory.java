/*
 * Builds a DetailSketchFilter over blackstroes with repeat 8, keeping the default edge radius of
 * 5.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class SketchFactory extends FilterFactory {

    public SketchFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new DetailSketchFilter(context, R.drawable.blackstroes, 8);
        return filter;
    }
}
