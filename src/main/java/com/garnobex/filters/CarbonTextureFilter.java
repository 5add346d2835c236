/*
 * Supplies only the shader tail: ImageFilter's shared head samples the picture and the tiled
 * texture, and this tail blends them per channel.
 */
package com.garnobex.filters;

import android.content.Context;

/**
 * Overlay blend of the texture on the picture: dark parts of the picture multiply it, light parts
 * screen it. status is how many times the texture repeats across the picture.
 */
public final class CarbonTextureFilter extends ImageFilter {

	public CarbonTextureFilter(Context context, int resId, int status) {
		super(context, resId, status);
	}

	@Override
	protected String getFragmentShader() {
		// step gives 1 for channels at or above 0.5, choosing high there; picture 0.25 with paper
		// 0.5 gives 0.25, and picture 0.75 with paper 0.5 gives 0.75.
		return HEAD
				+ "  vec3 low = 2.0 * picture.rgb * paper;\n"
				+ "  vec3 high = 1.0 - 2.0 * (1.0 - picture.rgb) * (1.0 - paper);\n"
				+ "  gl_FragColor = vec4(mix(low, high, step(0.5, picture.rgb)), picture.a);\n"
				+ "}\n";
	}
}
