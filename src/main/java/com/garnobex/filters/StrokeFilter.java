/*
 * Wraps a texture filter chosen by type (typeFirst tone, typeSecond halftone, otherwise plain
 * image) behind AdjustFilter and BlurFilter(1, 2f). With needChain true the texture filter is the
 * output. With needChain false a TextureBlendFilter mixes the texture (slot 0) with a separate
 * saturation branch (slot 1). setParameter sends saturation to that branch when it exists and
 * every other key to AdjustFilter.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.filter.color.SaturationAdjustFilter;
import com.imageprocessing.filter.processing.BlurFilter;

public final class StrokeFilter extends com.imageprocessing.filter.FilterGroup {

    float baseScale = 1f;
    float opacity = 1.0f;

    AdjustFilter chain;
    SaturationAdjustFilter levelFilter;

    public StrokeFilter(Context context, int resId, int repeat, int type, boolean needChain) {

        BaseFilter filter1;
        // Any type other than 1 or 2, including typeThird, falls to ImageFilter.
        if (type == FilterFactory.typeFirst) {
            filter1 = new ToneImageFilter(context, resId, repeat);
        } else if (type == FilterFactory.typeSecond) {
            filter1 = new HalftoneTileFilter(context, resId, repeat);
        } else {
            filter1 = new ImageFilter(context, resId, repeat);
        }

        // On this path levelFilter stays null, which setParameter checks.
        if (needChain) {
            chain = new AdjustFilter();

            BlurFilter filter = new BlurFilter(1, 2f);

            chain.addTarget(filter);
            filter.addTarget(filter1);
            filter1.addTarget(this);

            addInitialFilter(chain);
            addFilter(filter);
            setTerminalFilter(filter1);
        } else {
            chain = new AdjustFilter();

            BlurFilter filter = new BlurFilter(1, 2f);
            MultiInputFilter filter2 = new com.imageprocessing.filter.blend.TextureBlendFilter();
            levelFilter = new SaturationAdjustFilter(this.opacity);

            // The texture output and the saturation branch both feed the blend, and the slot
            // numbers fix which one is the base.
            filter1.addTarget(filter2);
            levelFilter.addTarget(filter2);
            filter2.registerInput(filter1, 0);
            filter2.registerInput(levelFilter, 1);

            chain.addTarget(filter);
            filter.addTarget(filter1);
            filter2.addTarget(this);

            addInitialFilter(chain);
            addInitialFilter(levelFilter);
            addFilter(filter);
            addFilter(filter1);
            setTerminalFilter(filter2);
        }
    }
    
    @Override
    public final void setParameter(String param, float value) {
        // Without levelFilter, that is with needChain true, a saturation key falls to the else and
        // goes to AdjustFilter instead.
        if (param.equals(FilterFactory.saturationKey) && levelFilter != null) {
            // The value is divided by 10: PencilFactory's 0 gives 0.0, and 10 gives the initial
            // 1.0.
            this.opacity = value / 10f;
            levelFilter.setSaturation(opacity);
        } else {
            chain.setParameter(param, value);
        }
    }
}
