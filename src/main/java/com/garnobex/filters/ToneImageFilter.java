/*
 * Shader tail for ImageFilter that fades the tiled texture toward white by the picture's
 * luminance.
 */
package com.garnobex.filters;

import android.content.Context;

/**
 * The tiled texture shows where the picture is dark and fades to white where it is light.
 */
public final class ToneImageFilter extends ImageFilter {

	public ToneImageFilter(Context context, int resId, int repeat) {
		super(context, resId, repeat);
	}

	@Override
	protected String getFragmentShader() {
		// gray 0 keeps the texture, gray 1 gives white and gray 0.5 lands halfway, so the
		// picture's own colours never reach the output.
		return HEAD
				+ "  gl_FragColor = vec4(mix(paper, vec3(1.0), gray), picture.a);\n"
				+ "}\n";
	}
}
