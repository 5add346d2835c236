/*
 * Builds one of two sketch graphs chosen by the constructor flag. Both scale the image with an
 * RgbFilter, trace lines with EdgeFilter and blend them at input 0 with a tone branch at input 1.
 * They then dodge-blend that result at input 0 with an ExposureFilter at input 1. The fields hold
 * the RgbFilter, EdgeFilter and ExposureFilter in either style, so setParameter works the same for
 * both.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.adjust.ExposureFilter;
import com.imageprocessing.filter.adjust.LevelsMinFilter;
import com.imageprocessing.filter.adjust.RgbFilter;
import com.imageprocessing.filter.blend.DarkenBlendFilter;
import com.imageprocessing.filter.blend.DodgeBlendFilter;
import com.imageprocessing.filter.blend.OverlayBlendFilter;
import com.imageprocessing.filter.effect.EdgeFilter;

public final class SketchToneEffect extends FilterGroup{
    /**
     * lineRadius is the edge radius both styles start with; contrast seeds the ExposureFilter, not
     * a contrast filter.
     */
    int lineRadius = 5;
    float strength;
    RgbFilter colorFilter;
    float contrast = 1.3f;
    EdgeFilter edgeFilter;
    ExposureFilter exposureFilter;

	public SketchToneEffect(boolean isFirstStyle){
		// First style: factor 0.6, a ToneSketchEffect as the tone branch, edge settings 0.17 and
		// 0.7, joined by an overlay blend.
		if(isFirstStyle){
			strength = 0.6f;
			colorFilter = new RgbFilter(new float []{strength,strength,strength});
			ToneSketchEffect toneSketchFilterGroup = new ToneSketchEffect();
	        edgeFilter = new EdgeFilter(0.17f,0.7f,lineRadius);
	        OverlayBlendFilter addBlendFilter = new OverlayBlendFilter();
	        colorFilter.addTarget(edgeFilter);
	        edgeFilter.addTarget(addBlendFilter);
	        toneSketchFilterGroup.addTarget(addBlendFilter);
	        addBlendFilter.registerInput(edgeFilter,0);
	        addBlendFilter.registerInput(toneSketchFilterGroup,1);
	        exposureFilter = new ExposureFilter(contrast);
	        DodgeBlendFilter lightBlendFilter = new DodgeBlendFilter();
	        addBlendFilter.addTarget(lightBlendFilter);
	        exposureFilter.addTarget(lightBlendFilter);
	        lightBlendFilter.addTarget(SketchToneEffect.this);
	        lightBlendFilter.registerInput(addBlendFilter,0);
	        lightBlendFilter.registerInput(exposureFilter,1);
	        addInitialFilter(toneSketchFilterGroup);
	        addInitialFilter(colorFilter);
	        addInitialFilter(exposureFilter);
	        addFilter(edgeFilter);
	        addFilter(addBlendFilter);
			setTerminalFilter(lightBlendFilter);
		}else{
			// Second style: factor 0.35, a LevelsMinFilter as the tone branch, edge settings 0.27
			// and 0.9, joined by a darken blend.
			strength = 0.35f;
			colorFilter = new RgbFilter(new float []{strength,strength,strength});
			LevelsMinFilter levelsMinFilter = new LevelsMinFilter();
	        edgeFilter = new EdgeFilter(0.27f,0.9f,lineRadius);
	        DarkenBlendFilter darkenBlendFilter = new DarkenBlendFilter();
	        colorFilter.addTarget(edgeFilter);
	        edgeFilter.addTarget(darkenBlendFilter);
	        levelsMinFilter.addTarget(darkenBlendFilter);
	        darkenBlendFilter.registerInput(edgeFilter,0);
	        darkenBlendFilter.registerInput(levelsMinFilter,1);
	        exposureFilter = new ExposureFilter(contrast);
	        DodgeBlendFilter lightBlendFilter = new DodgeBlendFilter();
	        darkenBlendFilter.addTarget(lightBlendFilter);
	        exposureFilter.addTarget(lightBlendFilter);
	        lightBlendFilter.addTarget(SketchToneEffect.this);
	        lightBlendFilter.registerInput(darkenBlendFilter,0);
	        lightBlendFilter.registerInput(exposureFilter,1);
	        addInitialFilter(levelsMinFilter);
	        addInitialFilter(colorFilter);
	        addInitialFilter(exposureFilter);
	        addFilter(edgeFilter);
	        addFilter(darkenBlendFilter);
			setTerminalFilter(lightBlendFilter);
		}
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
        // Keys are exclusive and follow PencilSketchEffect's mapping. Saturation 13 gives exposure
        // 1.3, the starting value; levels 2 gives radius 5, the starting radius; brightness 6 or
        // 3.5 restores the first or second style's factor.
        if(parameter.equals(FilterFactory.saturationKey)){
    		contrast = value / 10.0f;
    		exposureFilter.setExposure(contrast);
        } else if(parameter.equals(FilterFactory.levelsKey)){
        	// The float is truncated after adding 3, so 2.9 gives 5.
        	lineRadius = (int) (3 + value);
        	edgeFilter.setRadius(lineRadius);
        } else if(parameter.equals(FilterFactory.brightnessKey)){
        	strength = value / 10.0f;
        	colorFilter.setRgb(strength,strength,strength);
        }
    }
}
