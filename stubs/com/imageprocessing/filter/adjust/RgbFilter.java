/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.adjust;

import com.imageprocessing.filter.BaseFilter;

public class RgbFilter extends BaseFilter {
	private float red, green, blue;

	public void setRgb(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public RgbFilter(float[] rgb) {
		setRgb(rgb[0], rgb[1], rgb[2]);
	}
}
