/*
 * Builds a StrokeFilter over blackstroes repeated 3 times. typeThird selects ImageFilter, and
 * needChain false selects the blended path with its saturation control.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class BlackStrokeFactory extends FilterFactory {

    public BlackStrokeFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new StrokeFilter(context, R.drawable.blackstroes, 3, typeThird, false);
        return filter;
    }
}
