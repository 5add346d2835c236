/*
 * Sends the image through AdjustFilter into a CarbonEffect textured with brushes2, while a
 * separate SaturationAdjustFilter starts at 0.9. TextureBlendFilter then takes the carbon output
 * as input 0 and the saturated image as input 1.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.color.SaturationAdjustFilter;

public final class BrushFilter extends com.imageprocessing.filter.FilterGroup {

    float strength = 0.9f;
    AdjustFilter chain;
    SaturationAdjustFilter levelFilter;

    public BrushFilter(Context context) {

        chain = new AdjustFilter();

        CarbonEffect filter = new CarbonEffect(context, R.drawable.brushes2, 1);
        levelFilter = new SaturationAdjustFilter(this.strength);
        MultiInputFilter filter2 = new com.imageprocessing.filter.blend.TextureBlendFilter();

        chain.addTarget(filter);
        filter.addTarget(filter2);
        levelFilter.addTarget(filter2);
        filter2.addTarget(this);
        // Slot 0 is the carbon texture and slot 1 the saturated image, and this order decides how
        // the blend combines them.
        filter2.registerInput(filter, 0);
        filter2.registerInput(levelFilter, 1);

        addInitialFilter(chain);
        addFilter(filter);
        addInitialFilter(levelFilter);
        setTerminalFilter(filter2);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        if (param.equals(FilterFactory.saturationKey)) {
            // The value is divided by 10, so a value of 9 brings back the initial 0.9.
            strength = value / 10f;
            levelFilter.setSaturation(strength);
        } else if (param.equals(FilterFactory.brightnessKey)) {
            // Brightness and contrast go to AdjustFilter unchanged; any other key is ignored.
            chain.setParameter(param, value);
        } else if (param.equals(FilterFactory.contrastKey)) {
            chain.setParameter(param, value);
        }
    }
}
