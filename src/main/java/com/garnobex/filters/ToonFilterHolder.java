/*
 * Holds a ToonEffect; the constructor passes a null context since ToonEffect takes none.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class ToonFilterHolder  extends FilterFactory {

	public ToonFilterHolder() {
		filter = createFilter(null);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new ToonEffect();
		return filter;
	}

}
