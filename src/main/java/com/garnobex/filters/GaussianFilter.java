/*
 * A single-input fragment shader that averages each pixel with its eight neighbours one fixed step
 * away, weighted by nearness to the centre.
 */
package com.garnobex.filters;

import android.content.Context;

import com.imageprocessing.filter.BaseFilter;

/**
 * A 3 x 3 Gaussian blur (weights 1 2 1, 2 4 2, 1 2 1 over 16) with a fixed step between samples.
 */
public final class GaussianFilter extends BaseFilter {

	public GaussianFilter(Context context) {
	}

	@Override
	protected String getFragmentShader() {
		// Because the weights add to the divisor 16, flat areas keep their colour. d is in texture
		// coordinates, so its size in pixels follows the input width: 0.002 is one pixel at 500 px
		// and two at 1000 px. Adding and subtracting (d, d) and (d, -d) reach all four diagonal
		// neighbours.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "const float d = 0.002;\n"
				+ "void main(){\n"
				+ "  vec4 sum = 4.0 * texture2D(u_Texture0, v_TexCoord);\n"
				+ "  sum += 2.0 * texture2D(u_Texture0, v_TexCoord + vec2(d, 0.0));\n"
				+ "  sum += 2.0 * texture2D(u_Texture0, v_TexCoord - vec2(d, 0.0));\n"
				+ "  sum += 2.0 * texture2D(u_Texture0, v_TexCoord + vec2(0.0, d));\n"
				+ "  sum += 2.0 * texture2D(u_Texture0, v_TexCoord - vec2(0.0, d));\n"
				+ "  sum += texture2D(u_Texture0, v_TexCoord + vec2(d, d));\n"
				+ "  sum += texture2D(u_Texture0, v_TexCoord - vec2(d, d));\n"
				+ "  sum += texture2D(u_Texture0, v_TexCoord + vec2(d, -d));\n"
				+ "  sum += texture2D(u_Texture0, v_TexCoord - vec2(d, -d));\n"
				+ "  gl_FragColor = sum / 16.0;\n"
				+ "}\n";
	}
}
