/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.blend;

import com.imageprocessing.filter.MultiInputFilter;

public class MaskBlendFilter extends MultiInputFilter {
	public MaskBlendFilter() {
		super(2);
	}
}
