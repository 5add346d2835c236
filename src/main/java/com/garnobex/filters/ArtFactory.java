/*
 * The constructor builds an AquaPaintFilter into the inherited filter field, and each createFilter
 * call replaces it.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class ArtFactory extends FilterFactory {

    public ArtFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new AquaPaintFilter(context);
        return filter;
    }
}
