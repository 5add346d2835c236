/*
 * Blurs the input with BlurFilter(1, 2f), then passes it through an ImageFilter built from the
 * given drawable with a repeat of 1. The group has no setParameter override.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.processing.BlurFilter;

public final class GlowOverlayFilter extends com.imageprocessing.filter.FilterGroup {

    public GlowOverlayFilter(Context context, int resId) {

        BlurFilter filter = new BlurFilter(1, 2f);
        ImageFilter imageFilter = new ImageFilter(context, resId, 1);

        filter.addTarget(imageFilter);
        imageFilter.addTarget(this);

        addInitialFilter(filter);
        setTerminalFilter(imageFilter);
    }
}
