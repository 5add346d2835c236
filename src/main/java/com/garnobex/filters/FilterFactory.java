package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BasicFilter;

public abstract class FilterFactory {

    public static int typeFirst = 1;
    public static int typeSecond = 2;
    public static int typeThird = 3;
    
    public static String levelsKey = "LEVELS";
    public static String saturationKey = "SATURATION";
    public static String gammaKey = "GAMMA";
    public static String brightnessKey = "BRIGHTNESS";
    public static String contrastKey = "CONTRAST";
    
    protected BasicFilter filter;
    
    public final BasicFilter getFilter() {
        return this.filter;
    }
    
    public BasicFilter createFilter(Context context) {
        return null;
    }
}
