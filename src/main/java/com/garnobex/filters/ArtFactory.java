package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public final class ArtFactory extends FilterFactory {

    public ArtFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BasicFilter createFilter(Context context) {
        filter = new AquaPaintFilter(context);
        return filter;
    }
}
