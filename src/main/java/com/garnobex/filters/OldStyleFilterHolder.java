/*
 * Holds a TexturedBrushFilter over the oldstyletexture drawable. It is the same group
 * BrushesFilterHolder builds and differs only in texture.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class OldStyleFilterHolder extends FilterFactory {

	public OldStyleFilterHolder(Context context) {
		filter = createFilter(context);
	}

	@Override
	public BaseFilter createFilter(Context context) {
		filter = new TexturedBrushFilter(context, R.drawable.oldstyletexture);
		return filter;
	}

}
