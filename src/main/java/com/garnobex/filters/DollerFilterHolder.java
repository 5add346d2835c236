/*
 * Holds a DollerEffect, built once by the constructor through createFilter, which also returns it.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class DollerFilterHolder extends FilterFactory{

	public DollerFilterHolder(Context context) {
		filter = createFilter(context); 
	}

	@Override
	public  BaseFilter createFilter(Context context) {
		filter = new DollerEffect(context);
		return filter;
	}

}
