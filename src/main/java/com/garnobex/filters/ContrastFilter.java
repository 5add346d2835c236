/*
 * Runs AdjustFilter, a light BlurFilter(1, 1f), ColorLevelFilter and LevelsFilter in series, with
 * LevelsFilter as the terminal output. Only the brightness and contrast keys have an effect, and
 * both are forwarded to AdjustFilter. The LevelsFilter kept in a field is never retuned by this
 * class.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.color.LevelsFilter;
import com.imageprocessing.filter.processing.BlurFilter;

public final class ContrastFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;
    LevelsFilter levelFilter;

    public ContrastFilter(Context context) {

        chain = new AdjustFilter();

        BlurFilter filter = new BlurFilter(1, 1f);
        ColorLevelFilter colorLevelFilter = new ColorLevelFilter(context);
        levelFilter = new LevelsFilter();

        chain.addTarget(filter);
        filter.addTarget(colorLevelFilter);
        colorLevelFilter.addTarget(levelFilter);
        levelFilter.addTarget(this);

        addInitialFilter(chain);
        addFilter(filter);
        addFilter(colorLevelFilter);
        setTerminalFilter(levelFilter);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        // Other keys, saturation included, are ignored.
        if (param.equals(FilterFactory.brightnessKey)) {
            chain.setParameter(param, value);
        } else if (param.equals(FilterFactory.contrastKey)) {
            chain.setParameter(param, value);
        }
    }
}
