/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): whatever takes a
 * texture from a TextureSource.
 */
package com.imageprocessing.target;

import com.imageprocessing.source.TextureSource;

public interface TextureTarget {
	void render(int texture, TextureSource source, boolean newData);
}
