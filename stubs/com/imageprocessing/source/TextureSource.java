/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): whatever hands a
 * texture on to a TextureTarget.
 */
package com.imageprocessing.source;

public interface TextureSource {
}
