package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class ToneFactory extends FilterFactory {

    public ToneFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        this.filter = new SketchToneEffect(true);
        return this.filter;
    }
}
