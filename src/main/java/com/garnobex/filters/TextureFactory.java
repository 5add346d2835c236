/*
 * The constructor stores a new TextureFilter, which needs no context.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class TextureFactory extends FilterFactory {

    public TextureFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new TextureFilter();
        return filter;
    }
}
