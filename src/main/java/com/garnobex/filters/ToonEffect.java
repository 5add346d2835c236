/*
 * Chains AdjustFilter into an EdgeFilter built with 0.35, 0.5 and 4.0, then into ToonFilter, which
 * is terminal. Every parameter key goes to the AdjustFilter, so only its colour settings are
 * adjustable.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.effect.EdgeFilter;
import com.imageprocessing.filter.effect.ToonFilter;

public final class ToonEffect extends FilterGroup{
    AdjustFilter adjustFilter;
	
	public ToonEffect(){
		adjustFilter = new AdjustFilter();
		EdgeFilter sketchFilter = new EdgeFilter(0.35f,0.5f,4.0f);
		ToonFilter toonFilter = new ToonFilter();
		adjustFilter.addTarget(sketchFilter);
		sketchFilter.addTarget(toonFilter);
		toonFilter.addTarget(ToonEffect.this);
		addInitialFilter(adjustFilter);
		addFilter(sketchFilter);
		setTerminalFilter(toonFilter);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	adjustFilter.setParameter(parameter, value);
    }
}
