/*
 * Soft-light blends a SmoothFilter of the image at input 0 with a SoftGlowEffect at input 1; both
 * are initial filters and the blend is terminal. PencilSketchEffect and the first SketchToneEffect
 * style use it as their tone branch.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.adjust.SmoothFilter;
import com.imageprocessing.filter.blend.SoftLightBlendFilter;

public final class ToneSketchEffect extends FilterGroup{
    float strength = 0.2f;
    SmoothFilter smoothFilter;
	
	public ToneSketchEffect(){
		SoftGlowEffect softGlowGroupFilter = new SoftGlowEffect();
        smoothFilter = new SmoothFilter(strength);
        SoftLightBlendFilter softLightFilter = new SoftLightBlendFilter();
        softGlowGroupFilter.addTarget(softLightFilter);
        smoothFilter.addTarget(softLightFilter);
        softLightFilter.addTarget(ToneSketchEffect.this);
        softLightFilter.registerInput(smoothFilter,0);
        softLightFilter.registerInput(softGlowGroupFilter,1);
        addInitialFilter(smoothFilter);
        addInitialFilter(softGlowGroupFilter);
		setTerminalFilter(softLightFilter);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	// Only brightness is honoured: value/10 becomes the smoothing strength, so 2 restores the
    	// 0.2 default.
    	if(parameter.equals(FilterFactory.brightnessKey)){
    		strength = value / 10.0f;
    		smoothFilter.setStrength(strength);
        }
    }
}
