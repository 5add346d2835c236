/*
 * Holds a TexturedBrushFilter built over the brushes2 drawable; the constructor calls
 * createFilter, which sets the inherited filter field and returns it.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class BrushesFilterHolder  extends FilterFactory {

	public BrushesFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new TexturedBrushFilter(context,R.drawable.brushes2);
		return filter;
	}
}
