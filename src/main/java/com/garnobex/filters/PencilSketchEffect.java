/*
 * Builds a pencil sketch from three initial branches. An RgbFilter scales the image by lineWeight
 * and feeds EdgeFilter, whose output is darken-blended at input 0 with a ToneSketchEffect at input
 * 1. That result is dodge-blended at input 0 with an ExposureFilter at input 1, and the dodge
 * blend is terminal.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.adjust.ExposureFilter;
import com.imageprocessing.filter.adjust.RgbFilter;
import com.imageprocessing.filter.blend.DarkenBlendFilter;
import com.imageprocessing.filter.blend.DodgeBlendFilter;
import com.imageprocessing.filter.effect.EdgeFilter;

public final class PencilSketchEffect extends FilterGroup{
    /**
     * These defaults equal what setParameter yields for saturation 12, levels 3 and brightness 4.
     */
    float strength = 1.2f;
    float lineWeight = 0.4f;
    int radius = 6;
    RgbFilter colorFilter;
    EdgeFilter edgeFilter;
    ExposureFilter exposureFilter;
	
	public PencilSketchEffect(){
		colorFilter = new RgbFilter(new float []{lineWeight,lineWeight,lineWeight});
		ToneSketchEffect toneSketchFilterGroup = new ToneSketchEffect();
        edgeFilter = new EdgeFilter(0.27f,1.0f,radius);
        DarkenBlendFilter normalBlendFilter = new DarkenBlendFilter();
        colorFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(normalBlendFilter);
        toneSketchFilterGroup.addTarget(normalBlendFilter);
        normalBlendFilter.registerInput(edgeFilter,0);
        normalBlendFilter.registerInput(toneSketchFilterGroup,1);
        exposureFilter = new ExposureFilter(strength);
        DodgeBlendFilter lightBlendFilter = new DodgeBlendFilter();
        normalBlendFilter.addTarget(lightBlendFilter);
        exposureFilter.addTarget(lightBlendFilter);
        lightBlendFilter.addTarget(PencilSketchEffect.this);
        lightBlendFilter.registerInput(normalBlendFilter,0);
        lightBlendFilter.registerInput(exposureFilter,1);
        addInitialFilter(toneSketchFilterGroup);
        addInitialFilter(colorFilter);
        addInitialFilter(exposureFilter);
        addFilter(edgeFilter);
        addFilter(normalBlendFilter);
        setTerminalFilter(lightBlendFilter);
	}
	
	@Override
	public void setParameter(final String parameter, final float value){
        // Keys are exclusive: saturation sets exposure to value/10, and levels sets the edge
        // radius to 3 plus the value, truncated, so 2.7 gives 5. Brightness sets all three RGB
        // factors to value/10.
        if(parameter.equals(FilterFactory.saturationKey)){
    		strength = value / 10.0f;
    		exposureFilter.setExposure(strength);
        } else if(parameter.equals(FilterFactory.levelsKey)){
        	radius = (int) (3 + value);
        	edgeFilter.setRadius(radius);
        } else if(parameter.equals(FilterFactory.brightnessKey)){
        	lineWeight = value / 10.0f;
        	colorFilter.setRgb(lineWeight,lineWeight,lineWeight);
        }
	}
}
