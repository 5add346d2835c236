/*
 * Builds a sketch from three initial branches. The first applies a Gaussian blur, equal
 * per-channel levels and edge detection. The second is a grayscale copy, and MaskBlendFilter joins
 * the two with edges on slot 0 and gray on slot 1. That result runs through ImageFilter with the
 * given drawable and repeat, then TextureBlendFilter mixes it (slot 0) with the third branch, a
 * saturation adjustment (slot 1). setParameter retunes each stage.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.color.ChannelLevelFilter;
import com.imageprocessing.filter.color.SaturationAdjustFilter;
import com.imageprocessing.filter.processing.GaussianBlurFilter;

public final class DetailSketchFilter extends com.imageprocessing.filter.FilterGroup {

    int lineSize = 5;
    float edgeScale = 1.3f;
    float brightness = 0.35f;
    float contrast = 2.0f;

    SaturationAdjustFilter gammaFilter;
    com.imageprocessing.filter.effect.EdgeDetectionFilter edgeFilter;

    /**
     * These initializers read contrast and brightness. Java runs instance initializers in textual
     * order and rejects forward references, so these fields must stay below the ones they read.
     */
    GaussianBlurFilter contrastFilter = new GaussianBlurFilter(contrast);
    ChannelLevelFilter grayFilter = new ChannelLevelFilter(new float[] { brightness, brightness, brightness });

    public DetailSketchFilter(Context context, int resId, int repeat) {

    	com.imageprocessing.filter.color.GrayscaleFilter blendFilter = new com.imageprocessing.filter.color.GrayscaleFilter();
        // The radius starts at lineSize, 5, and is later replaced through setRadius.
        edgeFilter = new com.imageprocessing.filter.effect.EdgeDetectionFilter(0.27f, 0.9f, lineSize);
    	com.imageprocessing.filter.blend.MaskBlendFilter filter2 = new com.imageprocessing.filter.blend.MaskBlendFilter();

        contrastFilter.addTarget(grayFilter);
        grayFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(filter2);
        blendFilter.addTarget(filter2);
        filter2.registerInput(edgeFilter, 0);
        filter2.registerInput(blendFilter, 1);

        ImageFilter imgFilter = new ImageFilter(context, resId, repeat);
        gammaFilter = new SaturationAdjustFilter(this.edgeScale);

        filter2.addTarget(imgFilter);
        MultiInputFilter filter3 = new com.imageprocessing.filter.blend.TextureBlendFilter();
        imgFilter.addTarget(filter3);
        gammaFilter.addTarget(filter3);
        filter3.addTarget(this);
        filter3.registerInput(imgFilter, 0);
        filter3.registerInput(gammaFilter, 1);

        addInitialFilter(contrastFilter);
        addInitialFilter(blendFilter);
        addFilter(grayFilter);
        addInitialFilter(gammaFilter);
        addFilter(filter2);
        addFilter(imgFilter);
        addFilter(edgeFilter);
        setTerminalFilter(filter3);
    }
    
    @Override
    public final void setParameter(String param, float value) {
        if (param.equals(FilterFactory.saturationKey)) {
            // The value is divided by 10, so 13 brings back the initial 1.3.
            edgeScale = value / 10f;
            gammaFilter.setSaturation(edgeScale);
        } else if (param.equals(FilterFactory.levelsKey)) {
            // The value is offset by 3 and truncated: 6 gives radius 9 (the value
            // SketchDetailFactory sets), and 2.7 gives (int)5.7 = 5.
            lineSize = (int)(3 + value);
            edgeFilter.setRadius(lineSize);
        } else if (param.equals(FilterFactory.brightnessKey)) {
            // The mapping is linear: 0 gives 0.2, 6 gives 0.35 (the initial level) and 40 gives
            // 1.2. The same level goes to all three channels.
            brightness = 0.2f + value / 40f;
            grayFilter.setLevels(new float[] { brightness, brightness, brightness });
        } else if (param.equals(FilterFactory.contrastKey)) {
            // The contrast key sets the Gaussian blur radius, unscaled.
            contrast = value;
            contrastFilter.setRadius(contrast);
        }
    }
}
