/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.processing;

import com.imageprocessing.filter.BaseFilter;

public class GaussianBlurFilter extends BaseFilter {
	private float radius;

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public GaussianBlurFilter(float radius) {
		this.radius = radius;
	}
}
