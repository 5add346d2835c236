/*
 * Holds a CarbonEffect over the carbontexture drawable with status 3, created once in the
 * constructor through createFilter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class CarbonFilterHolder  extends FilterFactory {
	public CarbonFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new CarbonEffect(context,R.drawable.carbontexture,3);
		return filter;
	}

}
