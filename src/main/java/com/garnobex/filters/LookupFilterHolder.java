/*
 * Holds a LookupFilter built from the context; the constructor calls createFilter once, which
 * stores it and returns it.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class LookupFilterHolder extends FilterFactory {

	public LookupFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new LookupFilter(context);
		return filter;
	}

}
