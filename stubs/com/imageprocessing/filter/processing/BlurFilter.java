/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.processing;

import com.imageprocessing.filter.BaseFilter;

public class BlurFilter extends BaseFilter {
	private final int passes;
	private float radius;

	public BlurFilter(float radius) {
		this(1, radius);
	}

	public void setBlurSize(float radius) {
		this.radius = radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public BlurFilter(int passes, float radius) {
		this.passes = passes;
		this.radius = radius;
	}
}
