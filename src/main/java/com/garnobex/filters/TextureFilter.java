/*
 * Runs AdjustFilter, BlurFilter(1, 2f) and ColorToneFilter in series, and forwards every parameter
 * key to AdjustFilter.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.color.ColorToneFilter;
import com.imageprocessing.filter.processing.BlurFilter;

public final class TextureFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;

    public TextureFilter() {

        chain = new AdjustFilter();

        BlurFilter filter = new BlurFilter(1, 2f);
        ColorToneFilter filter2 = new ColorToneFilter();

        chain.addTarget(filter);
        filter.addTarget(filter2);
        filter2.addTarget(this);

        addInitialFilter(chain);
        addFilter(filter);
        setTerminalFilter(filter2);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        chain.setParameter(param, value);
    }
}
