/*
 * Builds a SaturationFilter and presets it before it is stored.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class SaturationFactory extends FilterFactory {

    public SaturationFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new SaturationFilter();
        // SaturationFilter forwards every key, so 8 reaches AdjustFilter unscaled.
        filter.setParameter(saturationKey, 8);
        return filter;
    }
}
