/*
 * Holds a BrushFilter; createFilter both stores it in the inherited filter field and returns it,
 * and the constructor runs it once.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class BrushFilterHolder extends FilterFactory {
	public BrushFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new BrushFilter(context);
		return filter;
	}

}
