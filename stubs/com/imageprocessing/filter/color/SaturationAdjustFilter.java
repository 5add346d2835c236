/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.color;

import com.imageprocessing.filter.BaseFilter;

public class SaturationAdjustFilter extends BaseFilter {
	private float saturation;

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public SaturationAdjustFilter(float saturation) {
		this.saturation = saturation;
	}
}
