/*
 * A single-input fragment shader that halves the saturation by mixing each pixel evenly with its
 * luminance grey.
 */
package com.garnobex.filters;

import com.imageprocessing.filter.BaseFilter;

/**
 * Mixes the picture half and half with its own grey.
 */
public final class MixFilter extends BaseFilter {

	@Override
	protected String getFragmentShader() {
		// Pure red (1, 0, 0) has grey 0.2125, so it becomes about (0.606, 0.106, 0.106); alpha is
		// untouched.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "void main(){\n"
				+ "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
				+ "  gl_FragColor = vec4(mix(color.rgb, vec3(dot(color.rgb, W)), 0.5), color.a);\n"
				+ "}\n";
	}
}
