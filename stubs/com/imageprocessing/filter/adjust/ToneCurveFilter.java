/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.adjust;

import android.graphics.Point;

import com.imageprocessing.filter.BaseFilter;

public class ToneCurveFilter extends BaseFilter {
	private final Point[][] curves;

	public ToneCurveFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
		this.curves = new Point[][] { rgb, red, green, blue };
	}
}
