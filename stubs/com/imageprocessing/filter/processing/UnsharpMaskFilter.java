/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.processing;

import com.imageprocessing.filter.BaseFilter;

public class UnsharpMaskFilter extends BaseFilter {
	private final int passes;
	private final float intensity;

	public UnsharpMaskFilter(int passes, float intensity) {
		this.passes = passes;
		this.intensity = intensity;
	}
}
