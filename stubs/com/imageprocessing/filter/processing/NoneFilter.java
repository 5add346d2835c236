/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): it keeps its
 * settings and hands the picture on unchanged.
 */
package com.imageprocessing.filter.processing;

import com.imageprocessing.filter.BaseFilter;

public class NoneFilter extends BaseFilter {
}
