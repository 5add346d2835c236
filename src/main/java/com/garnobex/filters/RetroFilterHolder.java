/*
 * Holds a RetroEffect built from the context, created once in the constructor through
 * createFilter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class RetroFilterHolder extends FilterFactory {

	public RetroFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new RetroEffect(context);
		return filter;
	}

}
