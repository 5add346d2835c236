/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.adjust;

import com.imageprocessing.filter.BaseFilter;

public class SmoothFilter extends BaseFilter {
	private float strength;

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public SmoothFilter(float strength) {
		this.strength = strength;
	}
}
