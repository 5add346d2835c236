/*
 * Base for factories whose constructors build one filter into the protected field that getFilter
 * returns. It also holds the shared type codes and parameter keys.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

public abstract class FilterFactory {

    /**
     * StrokeFilter reads these: 1 selects ToneImageFilter, 2 selects HalftoneTileFilter, and any
     * other value selects ImageFilter.
     */
    public static int typeFirst = 1;
    public static int typeSecond = 2;
    public static int typeThird = 3;
    
    /**
     * Filters compare incoming keys to these strings with equals.
     */
    public static String levelsKey = "LEVELS";
    public static String saturationKey = "SATURATION";
    public static String gammaKey = "GAMMA";
    public static String brightnessKey = "BRIGHTNESS";
    public static String contrastKey = "CONTRAST";
    
    protected BaseFilter filter;
    
    public final BaseFilter getFilter() {
        return this.filter;
    }
    
    /**
     * The default returns null and does not set filter; the subclasses shown override it and
     * assign the field too.
     */
    public BaseFilter createFilter(Context context) {
        return null;
    }
}
