/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.color;

import com.imageprocessing.filter.BaseFilter;

public class ChannelLevelFilter extends BaseFilter {
	private float[] levels;

	public void setLevels(float[] levels) {
		this.levels = levels;
	}

	public ChannelLevelFilter(float[] levels) {
		this.levels = levels;
	}
}
