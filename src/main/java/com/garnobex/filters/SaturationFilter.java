/*
 * Runs AdjustFilter into ColorBoostFilter. Every parameter key goes to AdjustFilter, so the boost
 * stage itself is never retuned.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.effect.ColorBoostFilter;

public final class SaturationFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;

    public SaturationFilter() {

        chain = new AdjustFilter();

        ColorBoostFilter filter = new ColorBoostFilter();

        chain.addTarget(filter);
        filter.addTarget(this);

        addInitialFilter(chain);
        setTerminalFilter(filter);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        chain.setParameter(param, value);
    }
}
