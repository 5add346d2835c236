/*
 * Runs AdjustFilter, a light blur and a LookupTableFilter in series, with the table loaded from
 * assets through AssetLoader. Every parameter is forwarded to AdjustFilter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.LookupTableFilter;
import com.imageprocessing.filter.processing.BlurFilter;

import java.io.IOException;

public final class LookupFilter extends com.imageprocessing.filter.FilterGroup {

    AdjustFilter chain;

    public LookupFilter(Context context) {

        chain = new AdjustFilter();

        BlurFilter filter = new BlurFilter(1, 1f);
        LookupTableFilter filter1 = new LookupTableFilter();

        // If AssetLoader.load throws IOException, the trace is printed and construction goes on
        // without setLookupTable having been called.
        try {
            filter1.setLookupTable(AssetLoader.load(context));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        chain.addTarget(filter);
        filter.addTarget(filter1);
        filter1.addTarget(this);

        addInitialFilter(chain);
        addFilter(filter);
        setTerminalFilter(filter1);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        // Every key is forwarded as is, with no filtering, unlike ContrastFilter.
        chain.setParameter(param, value);
    }
}
