/*
 * Builds a two-branch graph: AdjustFilter feeds an unsharp mask, whose output enters a normal
 * blend at input 0 while MixFilter enters at input 1. The blend then passes through
 * CarbonTextureFilter, which takes the texture resource and status given to the constructor.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.blend.NormalBlendFilter;
import com.imageprocessing.filter.processing.UnsharpMaskFilter;

public final class CarbonEffect extends FilterGroup {
	/**
	 * Created at field initialisation, so the wiring in the constructor and setParameter always
	 * have a target.
	 */
	AdjustFilter adjustFilter = new AdjustFilter();
	
	public CarbonEffect(Context context, int resId, int status) {
		MixFilter mixFilter = new MixFilter();
		UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(1,2.0f);
		MultiInputFilter normalBlendFilter = new NormalBlendFilter();
		CarbonTextureFilter imageOverlayTextureFilter = new CarbonTextureFilter(context,resId,status);
		adjustFilter.addTarget(unsharpMaskFilter);
		unsharpMaskFilter.addTarget(normalBlendFilter);
		mixFilter.addTarget(normalBlendFilter);
		normalBlendFilter.addTarget(imageOverlayTextureFilter);
		normalBlendFilter.registerInput(unsharpMaskFilter,0);
		normalBlendFilter.registerInput(mixFilter,1);
		imageOverlayTextureFilter.addTarget(CarbonEffect.this);
		addInitialFilter(adjustFilter);
		addInitialFilter(mixFilter);
		addFilter(unsharpMaskFilter);
		addFilter(normalBlendFilter);
		setTerminalFilter(imageOverlayTextureFilter);
	}

	@Override
	public void setParameter(String parameter, float value) {
		// Every key reaches only the AdjustFilter at the head of the sharpened branch.
		adjustFilter.setParameter(parameter, value);
	}

}
