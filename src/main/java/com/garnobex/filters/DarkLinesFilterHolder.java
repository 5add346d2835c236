/*
 * Holds a StrokeFilter over the darklines drawable, passing 1, the typeSecond constant and false.
 * It then presets contrast 7 and saturation 0 through the StrokeFilter's own setParameter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class DarkLinesFilterHolder extends FilterFactory {

    public DarkLinesFilterHolder(Context context) {
        filter = createFilter(context);
    }

    @Override
    public BaseFilter createFilter(Context context) {
        filter = new StrokeFilter(context, R.drawable.darklines,
                1, FilterFactory.typeSecond, false);
        filter.setParameter(FilterFactory.contrastKey, 7.0f);
        filter.setParameter(FilterFactory.saturationKey, 0.0f);
        return filter;
    }
}
