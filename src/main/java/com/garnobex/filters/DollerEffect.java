/*
 * Builds the same graph shape as the carbon effect. AdjustFilter feeds an unsharp mask into input
 * 0 of a normal blend and MixFilter feeds input 1. The blend is finished by DollerTextureFilter
 * using the dollertexture drawable with status 1.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.blend.NormalBlendFilter;
import com.imageprocessing.filter.processing.UnsharpMaskFilter;

public final class DollerEffect extends FilterGroup{
    AdjustFilter adjustFilter;
	public DollerEffect(final Context context){
		MixFilter mixFilter = new MixFilter();
        // Must exist before the wiring below and before any setParameter call, since both use it.
        adjustFilter = new AdjustFilter();
        UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1,2.0f);
        MultiInputFilter normalBlendFilter = new NormalBlendFilter();
        DollerTextureFilter overlayTextureFilter = new DollerTextureFilter(context,R.drawable.dollertexture,1);
        
        adjustFilter.addTarget(unsharpMaskFilter);
        unsharpMaskFilter.addTarget(normalBlendFilter);
        mixFilter.addTarget(normalBlendFilter);
        normalBlendFilter.addTarget(overlayTextureFilter);
        normalBlendFilter.registerInput(unsharpMaskFilter,0);
        normalBlendFilter.registerInput(mixFilter,1);
        overlayTextureFilter.addTarget(DollerEffect.this);
        addInitialFilter(adjustFilter);
        addInitialFilter(mixFilter);
        addFilter(unsharpMaskFilter);
        addFilter(normalBlendFilter);
		setTerminalFilter(overlayTextureFilter);
	}

    @Override
    public void setParameter(final String parameter, final float value) {
    	// All keys are forwarded to the AdjustFilter; the other filters keep their construction
    	// values.
    	adjustFilter.setParameter(parameter, value);
    }
}
