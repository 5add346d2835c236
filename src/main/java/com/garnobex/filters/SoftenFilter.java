/*
 * Runs AdjustFilter, GaussianBlurFilter with radius 6, SmoothingFilter and GaussianFilter in that
 * order; GaussianFilter is the terminal. Every parameter goes to AdjustFilter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.effect.SmoothingFilter;
import com.imageprocessing.filter.processing.GaussianBlurFilter;

public final class SoftenFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;

    public SoftenFilter(Context context) {

        chain = new AdjustFilter();

        GaussianBlurFilter filter = new GaussianBlurFilter(6f);
        GaussianFilter filter1 = new GaussianFilter(context);
        SmoothingFilter filter2 = new SmoothingFilter();

        chain.addTarget(filter);
        filter.addTarget(filter2);
        filter2.addTarget(filter1);
        filter1.addTarget(this);

        addInitialFilter(chain);
        // The registration order here differs from the order the targets are wired in; the
        // addTarget links above set the real flow.
        addFilter(filter2);
        addFilter(filter);
        setTerminalFilter(filter1);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        chain.setParameter(param, value);
    }
}
