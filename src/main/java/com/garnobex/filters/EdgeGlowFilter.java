/*
 * A single chain of saturation adjustment, Gaussian blur with radius 5, edge detection and
 * smoothing. It ends in a StrokeFilter over drawingtool1 built with typeThird and needChain true,
 * so the stroke's ImageFilter produces the final output. Only the saturation key changes a
 * setting.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.color.SaturationAdjustFilter;
import com.imageprocessing.filter.effect.SmoothingFilter;
import com.imageprocessing.filter.processing.GaussianBlurFilter;

public final class EdgeGlowFilter extends com.imageprocessing.filter.FilterGroup {

    SaturationAdjustFilter levelFilter;
    float intensity = 1.0f;

    public EdgeGlowFilter(Context context) {

        GaussianBlurFilter bgFilter = new GaussianBlurFilter(5);
        // needChain true makes StrokeFilter build the straight chain without its own saturation
        // blend.
        StrokeFilter filter3 = new StrokeFilter(context, R.drawable.drawingtool1, 2, FilterFactory.typeThird, true);
        com.imageprocessing.filter.effect.EdgeDetectionFilter filter = new com.imageprocessing.filter.effect.EdgeDetectionFilter(0.3f, 1.0f, 45.f);
        SmoothingFilter filter2 = new SmoothingFilter();
        levelFilter = new SaturationAdjustFilter(intensity);

        levelFilter.addTarget(bgFilter);
        bgFilter.addTarget(filter);
        filter.addTarget(filter2);
        filter2.addTarget(filter3);
        filter3.addTarget(this);

        addInitialFilter(levelFilter);
        addFilter(bgFilter);
        addFilter(filter2);
        addFilter(filter);
        setTerminalFilter(filter3);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        if (param.equals(FilterFactory.saturationKey)) {
            // The value is divided by 10, so 10 gives 1.0, the initial intensity.
            intensity = value / 10f;
            levelFilter.setSaturation(intensity);
        } else if (param.equals(FilterFactory.levelsKey)) {
        }
    }
}
