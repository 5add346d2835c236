/*
 * Holds a ToneCurveEffect with presets: saturation 6 becomes exposure 0.6, and brightness 5 maps
 * to a zero offset in its AdjustFilter (0.06*5-0.3).
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class CurveFilterHolder  extends FilterFactory{
	public CurveFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		ToneCurveEffect toneCurveFilter = new ToneCurveEffect();
		toneCurveFilter.setParameter(FilterFactory.saturationKey, 6.0f);
		toneCurveFilter.setParameter(FilterFactory.brightnessKey, 5.0f);
		filter = toneCurveFilter;
		return filter;
	}

}
