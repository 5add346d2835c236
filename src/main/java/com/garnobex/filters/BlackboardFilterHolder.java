/*
 * Creates the blackboard effect and presets brightness 7, which AdjustFilter maps to an offset of
 * 0.06*7-0.3 = 0.12 per channel.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class BlackboardFilterHolder extends FilterFactory {

	public BlackboardFilterHolder(Context context) {
		filter = createFilter(context); 
	}

	@Override
	public  BaseFilter createFilter(Context context) {
		filter = new BlackboardEffect(context);
		filter.setParameter(FilterFactory.brightnessKey, 7.0f);
		return filter;
	}
}
