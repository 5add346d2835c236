/*
 * The constructor builds the library EmbossFilter with the context and stores it in the inherited
 * filter field.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;
import com.imageprocessing.filter.color.EmbossFilter;

public final class EmbossFactory extends FilterFactory {

    public EmbossFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new EmbossFilter(context);
        return filter;
    }
}
