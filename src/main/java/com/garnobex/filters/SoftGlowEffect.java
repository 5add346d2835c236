/*
 * Normal-blends a GlowFilter output at input 0 with the image passed through an ExposureFilter
 * fixed at 1.4 at input 1. No parameters are adjustable here, and ToneSketchEffect uses it as its
 * glow branch.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.adjust.ExposureFilter;
import com.imageprocessing.filter.blend.NormalBlendFilter;
import com.imageprocessing.filter.effect.GlowFilter;

public final class SoftGlowEffect extends FilterGroup{
	public SoftGlowEffect(){
        GlowFilter glowFilter = new GlowFilter();
        ExposureFilter exposureFilter = new ExposureFilter(1.4f);
        MultiInputFilter blendFilterGlow = new NormalBlendFilter();
        glowFilter.addTarget(blendFilterGlow);
        exposureFilter.addTarget(blendFilterGlow);
        blendFilterGlow.addTarget(SoftGlowEffect.this);
        blendFilterGlow.registerInput(glowFilter,0);
        blendFilterGlow.registerInput(exposureFilter,1);
        addInitialFilter(glowFilter);
        addInitialFilter(exposureFilter);
		setTerminalFilter(blendFilterGlow);
	}
}
