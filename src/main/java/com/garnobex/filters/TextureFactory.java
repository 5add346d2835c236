package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class TextureFactory extends FilterFactory {

    public TextureFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        filter = new TextureFilter();
        return filter;
    }
}
