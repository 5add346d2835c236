/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter;

import android.graphics.Bitmap;

public class LookupTableFilter extends BaseFilter {
	private Bitmap lookupTable;

	public void setLookupTable(Bitmap lookupTable) {
		this.lookupTable = lookupTable;
	}
}
