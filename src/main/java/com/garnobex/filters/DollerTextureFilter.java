/*
 * Supplies the shader tail for ImageFilter's head, turning each pixel into one of two fixed
 * colours by comparing two luminances.
 */
package com.garnobex.filters;

import android.content.Context;

/**
 * Banknote engraving: green ink wherever the texture is darker than the picture's tone, pale
 * paper elsewhere. status is how many times the texture repeats across the picture.
 */
public final class DollerTextureFilter extends ImageFilter {

	public DollerTextureFilter(Context context, int resId, int status) {
		super(context, resId, status);
	}

	@Override
	protected String getFragmentShader() {
		// step(edge, x) is 1 when x is at least edge: gray 0.6 over a texture luminance of 0.4
		// gives paper, gray 0.3 gives ink.
		return HEAD
				+ "  float paperSide = step(dot(paper, W), gray);\n"
				+ "  gl_FragColor = vec4(mix(vec3(0.13, 0.30, 0.18), vec3(0.88, 0.92, 0.84), paperSide), picture.a);\n"
				+ "}\n";
	}
}
