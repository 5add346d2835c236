package com.garnobex.filters;

import com.imageprocessing.filter.effect.ColorBoostFilter;

public final class SaturationFilter extends com.imageprocessing.filter.GroupFilter {

    AdjustFilter chain;

    public SaturationFilter() {

        chain = new AdjustFilter();

        ColorBoostFilter filter = new ColorBoostFilter();

        chain.addTarget(filter);
        filter.addTarget(this);

        registerInitialFilter(chain);
        registerTerminalFilter(filter);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        chain.setParameter(param, value);
    }
}
