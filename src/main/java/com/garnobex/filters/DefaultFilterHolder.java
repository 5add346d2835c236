/*
 * Holds an OldStyleFilter, which is a different filter from the TexturedBrushFilter that
 * OldStyleFilterHolder builds; createFilter stores it and returns it.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class DefaultFilterHolder extends FilterFactory {

    public DefaultFilterHolder(Context context) {
        filter = createFilter(context);
    }

    @Override
    public BaseFilter createFilter(Context context) {
        filter = new OldStyleFilter(context);
        return filter;
    }

}
