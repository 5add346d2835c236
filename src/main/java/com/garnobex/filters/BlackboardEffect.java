/*
 * Builds a filter graph in which AdjustFilter and LevelsFilter are both initial filters. A normal
 * blend combines them, with the adjusted image at input 0 and levels at input 1.
 * HalftoneTileFilter then renders the blend using the blakchawkboard drawable tiled twice and is
 * the terminal filter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.blend.NormalBlendFilter;
import com.imageprocessing.filter.color.LevelsFilter;

public final class BlackboardEffect extends FilterGroup{
    AdjustFilter adjustFilter;

	public BlackboardEffect(final Context context){
		adjustFilter = new AdjustFilter();
        LevelsFilter levels = new LevelsFilter();            
        MultiInputFilter blend = new NormalBlendFilter();
        HalftoneTileFilter filterHalftone = new HalftoneTileFilter(context, R.drawable.blakchawkboard, 2);
        adjustFilter.addTarget(blend);
        levels.addTarget(blend);
        blend.registerInput(adjustFilter, 0);
        blend.registerInput(levels, 1);
        blend.addTarget(filterHalftone);
        filterHalftone.addTarget(BlackboardEffect.this);
        addInitialFilter(adjustFilter);
        addInitialFilter(levels);
        addFilter(blend);
		setTerminalFilter(filterHalftone);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	// Every key goes to the AdjustFilter only, so the levels branch keeps its defaults.
    	adjustFilter.setParameter(parameter, value);
    }
}
