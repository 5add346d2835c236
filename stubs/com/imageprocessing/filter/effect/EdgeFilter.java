/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.effect;

import com.imageprocessing.filter.BaseFilter;

public class EdgeFilter extends BaseFilter {
	private final float threshold, intensity;
	private float radius;

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public EdgeFilter(float threshold, float intensity, float radius) {
		this.threshold = threshold;
		this.intensity = intensity;
		this.radius = radius;
	}
}
