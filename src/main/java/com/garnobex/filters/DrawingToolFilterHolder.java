/*
 * Holds a StrokeFilter over the drawingtool1 drawable with 1, typeThird and false. Unlike the
 * dark-lines holder it presets no parameters, so StrokeFilter's defaults apply.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class DrawingToolFilterHolder extends FilterFactory {

    public DrawingToolFilterHolder(Context context) {
        filter = createFilter(context);
    }

    @Override
    public BaseFilter createFilter(Context context) {
        filter = new StrokeFilter(context, R.drawable.drawingtool1,
                1, FilterFactory.typeThird, false);
        return filter;
    }

}
