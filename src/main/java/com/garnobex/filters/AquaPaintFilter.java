/*
 * Combines two initial filters with a TextureBlendFilter. One branch blurs, runs edge detection
 * and tiles the aquapaint drawable through HalftoneTileFilter, while the other only adjusts
 * saturation. The tiled texture is blend input 0 and the saturated image input 1. setParameter
 * retunes the saturation and the blur size.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.blend.TextureBlendFilter;
import com.imageprocessing.filter.color.SaturationAdjustFilter;
import com.imageprocessing.filter.processing.BlurFilter;

public final class AquaPaintFilter extends com.imageprocessing.filter.FilterGroup {

    float strength = 1.0f;
    float radius = 4.0f;
    BlurFilter radiusFilter;
    SaturationAdjustFilter levelFilter;

    public AquaPaintFilter(Context context) {

        radiusFilter = new BlurFilter(2, this.radius);

        HalftoneTileFilter filter2 = new HalftoneTileFilter(context, R.drawable.aquapaint, 1);
        com.imageprocessing.filter.effect.EdgeDetectionFilter filter = new com.imageprocessing.filter.effect.EdgeDetectionFilter(0.01f, 1.0f, 25.f);
        levelFilter = new SaturationAdjustFilter(this.strength);
        TextureBlendFilter filter3 = new TextureBlendFilter();

        radiusFilter.addTarget(filter);
        filter.addTarget(filter2);
        filter2.addTarget(filter3);
        levelFilter.addTarget(filter3);
        // The input slots fix the blend order: slot 0 is the processed texture and slot 1 the
        // saturated image.
        filter3.registerInput(filter2, 0);
        filter3.registerInput(levelFilter, 1);
        filter3.addTarget(this);

        addInitialFilter(radiusFilter);
        addInitialFilter(levelFilter);
        addFilter(filter);
        addFilter(filter2);
        setTerminalFilter(filter3);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        if (param.equals(FilterFactory.saturationKey)) {
            // The slider value is divided by 10, so 10 gives saturation 1.0 (the initial value)
            // and 0 gives 0.0.
            this.strength = value / 10f;
            levelFilter.setSaturation(this.strength);
        } else if (param.equals(FilterFactory.contrastKey)) {
            // The contrast key sets the blur size, passed through unscaled.
            this.radius = value;
            radiusFilter.setBlurSize(this.radius);
        }
    }
}
