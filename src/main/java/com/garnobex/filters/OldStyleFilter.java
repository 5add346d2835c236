/*
 * Runs AdjustFilter, a BlurFilter(1, 2f), and an ImageFilter using the oldstyletexture drawable in
 * series. Brightness and contrast are forwarded to AdjustFilter, and other keys are ignored.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.processing.BlurFilter;

public final class OldStyleFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;

    public OldStyleFilter(Context context) {

        chain = new AdjustFilter();

        BlurFilter filter = new BlurFilter(1, 2f);
        ImageFilter filter1 = new ImageFilter(context, R.drawable.oldstyletexture, 1);

        chain.addTarget(filter);
        filter.addTarget(filter1);
        filter1.addTarget(this);

        addInitialFilter(chain);
        addFilter(filter);
        setTerminalFilter(filter1);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        if (param.equals(FilterFactory.brightnessKey)) {
            chain.setParameter(param, value);
        } else if (param.equals(FilterFactory.contrastKey)) {
            chain.setParameter(param, value);
        }
    }
}
