/*
 * The constructor passes a null context because SketchToneEffect(false) takes none.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public final class ToneDefaultFactory extends FilterFactory {

    public ToneDefaultFactory() {
        filter = createFilter(null);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        this.filter = new SketchToneEffect(false);
        return this.filter;
    }
}
