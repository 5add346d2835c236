/*
 * Builds a StrokeFilter over drawingtool2, repeated once, with typeSecond (HalftoneTileFilter) and
 * the blended path, then applies preset values.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class PencilFactory extends FilterFactory {

    public PencilFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new StrokeFilter(context, R.drawable.drawingtool2, 1, typeSecond, false);
        // Through StrokeFilter, saturation 0 sets the blend's saturation to 0.0, and contrast 7
        // and brightness 8 go unscaled to its AdjustFilter.
        filter.setParameter(saturationKey, 0);
        filter.setParameter(contrastKey, 7);
        filter.setParameter(brightnessKey, 8);
        return filter;
    }
}
