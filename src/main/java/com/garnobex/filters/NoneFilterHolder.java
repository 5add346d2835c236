/*
 * Holds a NoneFilter; the constructor passes a null context because createFilter does not use it
 * when building that filter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;
import com.imageprocessing.filter.processing.NoneFilter;

public final class NoneFilterHolder  extends FilterFactory {

	public NoneFilterHolder() {
		filter = createFilter(null);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new NoneFilter();
		return filter;
	}

}
