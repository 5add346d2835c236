/*
 * Same as ToneDefaultFactory but builds SketchToneEffect(true); the context is accepted but not
 * used.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class ToneFactory extends FilterFactory {

    public ToneFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        this.filter = new SketchToneEffect(true);
        return this.filter;
    }
}
