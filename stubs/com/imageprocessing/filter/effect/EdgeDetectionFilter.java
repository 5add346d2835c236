/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.effect;

import com.imageprocessing.filter.BaseFilter;

public class EdgeDetectionFilter extends BaseFilter {
	private final float[] settings;

	public void setRadius(float radius) {
		settings[2] = radius;
	}

	public EdgeDetectionFilter(float threshold, float intensity, float size) {
		this.settings = new float[] { threshold, intensity, size };
	}
}
