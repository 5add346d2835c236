/*
 * Builds a retro look: BlurFilter softens the image and feeds TextureOverlay, whose output is
 * overlay-blended at input 0 with a LevelsMinFilter branch at input 1. Blur and levels are the
 * initial filters, and the overlay blend is terminal.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.FilterGroup;
import com.imageprocessing.filter.adjust.LevelsMinFilter;
import com.imageprocessing.filter.blend.OverlayBlendFilter;
import com.imageprocessing.filter.processing.BlurFilter;

public final class RetroEffect extends FilterGroup {
    float radius = 8.0f;
    BlurFilter blurFilter;
	
	public RetroEffect(Context context){
		blurFilter = new BlurFilter(radius);
		LevelsMinFilter levelsMinFilter = new LevelsMinFilter();
        TextureOverlay textureOverlayFilter = new TextureOverlay(context);
        OverlayBlendFilter overlayBlendFilter = new OverlayBlendFilter();
        blurFilter.addTarget(textureOverlayFilter);
        levelsMinFilter.addTarget(overlayBlendFilter);
        textureOverlayFilter.addTarget(overlayBlendFilter);
        overlayBlendFilter.registerInput(textureOverlayFilter,0);
        overlayBlendFilter.registerInput(levelsMinFilter,1);
        overlayBlendFilter.addTarget(RetroEffect.this);
        addInitialFilter(blurFilter);
        addInitialFilter(levelsMinFilter);
        addFilter(textureOverlayFilter);
        setTerminalFilter(overlayBlendFilter);
	}
	
    @Override
    public void setParameter(final String parameter, final float value) {
    	// Only contrastKey is honoured, and its value becomes the blur radius directly with no
    	// scaling, so 8 restores the default; other keys are ignored.
    	if(parameter.equals(FilterFactory.contrastKey)){
    		radius = value;
    		blurFilter.setRadius(radius);
    	}
    }
}
