/*
 * A single-input fragment shader that remaps each colour channel linearly from the 0.1 to 0.9 band
 * onto 0 to 1, keeping alpha.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

/**
 * Stretches the colour levels: 0.1 and below become black, 0.9 and above white.
 */
public final class ColorLevelFilter extends BaseFilter {

	public ColorLevelFilter(Context context) {
	}

	@Override
	protected String getFragmentShader() {
		// Example: 0.3 becomes 0.2 / 0.8 = 0.25 and 0.5 stays 0.5; clamp pins values outside the
		// band to 0 or 1.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "const float black = 0.1;\n"
				+ "const float white = 0.9;\n"
				+ "void main(){\n"
				+ "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
				+ "  gl_FragColor = vec4(clamp((color.rgb - black) / (white - black), 0.0, 1.0), color.a);\n"
				+ "}\n";
	}
}
