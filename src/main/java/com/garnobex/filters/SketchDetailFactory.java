/*
 * Builds a DetailSketchFilter over drawingtool1 with repeat 4.
 */
package com.garnobex.filters;

import android.content.Context;

import com.garnobex.photopaintsketch.R;
import com.imageprocessing.filter.BaseFilter;

public final class SketchDetailFactory extends FilterFactory {

    public SketchDetailFactory(Context context) {
        filter = createFilter(context);
    }

    @Override
    public final BaseFilter createFilter(Context context) {
        filter = new DetailSketchFilter(context, R.drawable.drawingtool1, 4);
        // The levels value 6 becomes edge radius 3 + 6 = 9.
        filter.setParameter(levelsKey, 6);
        return filter;
    }
}
