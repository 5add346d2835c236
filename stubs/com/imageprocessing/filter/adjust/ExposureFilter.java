/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.adjust;

import com.imageprocessing.filter.BaseFilter;

public class ExposureFilter extends BaseFilter {
	private float exposure;

	public void setExposure(float exposure) {
		this.exposure = exposure;
	}

	public ExposureFilter(float exposure) {
		this.exposure = exposure;
	}
}
