/*
 * Runs a single chain of AdjustFilter, TexelBlurFilter, ToneCurveFilter and ExposureFilter, with
 * the exposure as the terminal filter. The same three control points go to all four curve
 * arguments, placing output 0 at input 122 and 255 from 123 upward.
 */
package com.garnobex.filters;

import android.graphics.Point;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.adjust.ExposureFilter;
import com.imageprocessing.filter.adjust.ToneCurveFilter;
import com.imageprocessing.filter.processing.TexelBlurFilter;

public final class ToneCurveEffect extends FilterGroup{
    AdjustFilter adjustFilter;
    ExposureFilter exposureFilter;
    /**
     * These defaults match levels 3 and saturation 8 in setParameter.
     */
    float blurAmount = 0.003f;
    TexelBlurFilter blurFilter;
    float strength = 0.8f;

	public ToneCurveEffect(){
		Point[] pointArray = { new Point(122, 0), new Point(123, 255), new Point(255, 255) };
		ToneCurveFilter toneCurveFilter = new ToneCurveFilter(pointArray, pointArray, pointArray, pointArray);
		blurFilter = new TexelBlurFilter(blurAmount);
        adjustFilter = new AdjustFilter();
        exposureFilter = new ExposureFilter(strength);
		adjustFilter.addTarget(blurFilter);
		blurFilter.addTarget(toneCurveFilter);
		toneCurveFilter.addTarget(exposureFilter);
		exposureFilter.addTarget(ToneCurveEffect.this);
		addInitialFilter(adjustFilter);
		addFilter(blurFilter);
		addFilter(toneCurveFilter);
		setTerminalFilter(exposureFilter);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	// Levels sets blur to value/1000, so 3 gives 0.003, the default. Contrast drives the
    	// AdjustFilter's saturation and brightness drives its brightness. Saturation sets exposure
    	// to value/10, so 8 gives 0.8.
    	if(parameter.equals(FilterFactory.levelsKey)){
    		blurAmount = value / 1000.0f;
    		blurFilter.setBlurSize(blurAmount);
    	} else if(parameter.equals(FilterFactory.contrastKey)){
    		adjustFilter.setParameter(FilterFactory.saturationKey, value);
    	} else if(parameter.equals(FilterFactory.brightnessKey)){
    		adjustFilter.setParameter(FilterFactory.brightnessKey, value);
    	} else if(parameter.equals(FilterFactory.saturationKey)){
    		strength = value / 10.0f;
    		exposureFilter.setExposure(strength);
    	}
    }
}
