/*
 * Builds a textured brush look: AdjustFilter feeds GlowOverlayFilter, which takes the drawable
 * given as resource. Its output is dodge-blended at input 0 with an ExposureFilter branch at input
 * 1.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.adjust.ExposureFilter;
import com.imageprocessing.filter.blend.DodgeBlendFilter;

public final class TexturedBrushFilter extends FilterGroup{
	/**
	 * Seeds the ExposureFilter at 1.2; later saturation updates reuse this field for the
	 * AdjustFilter instead.
	 */
	float strength = 1.2f;
    ExposureFilter exposureFilter;
    AdjustFilter adjustFilter;
	
	public TexturedBrushFilter(Context context,int resource){
		adjustFilter = new AdjustFilter();
        GlowOverlayFilter glowOverlayFilter = new GlowOverlayFilter(context,resource);
        exposureFilter = new ExposureFilter(strength);
        MultiInputFilter dodgeBlendFilter = new DodgeBlendFilter();
        adjustFilter.addTarget(glowOverlayFilter);
        glowOverlayFilter.addTarget(dodgeBlendFilter);
        exposureFilter.addTarget(dodgeBlendFilter);
        dodgeBlendFilter.addTarget(TexturedBrushFilter.this);
        dodgeBlendFilter.registerInput(glowOverlayFilter,0);
        dodgeBlendFilter.registerInput(exposureFilter,1);
        addInitialFilter(adjustFilter);
        addInitialFilter(exposureFilter);
        addFilter(glowOverlayFilter);
		setTerminalFilter(dodgeBlendFilter);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	// Saturation goes to setSaturation as value/10, so 10 gives 1.0, the same as
    	// AdjustFilter's own mapping. Brightness and contrast pass through to its setParameter,
    	// and other keys are ignored.
    	if(parameter.equals(FilterFactory.saturationKey)){
    		strength = value / 10.0f;
    		adjustFilter.setSaturation(strength);
        } else if(parameter.equals(FilterFactory.brightnessKey)){
	    	adjustFilter.setParameter(parameter, value);
        } else if(parameter.equals(FilterFactory.contrastKey)){
        	adjustFilter.setParameter(parameter, value);
        }
    }
}
