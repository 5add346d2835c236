/*
 * Adjusts saturation, brightness and contrast of one input texture in a fragment shader.
 * setParameter maps slider-style values to shader factors, onInitLocations fetches the three
 * uniform handles, and uploadUniforms sends the current fields on each draw, so a change shows on
 * the next render.
 */
package com.garnobex.filters;

import android.opengl.GLES20;

import com.imageprocessing.filter.BaseFilter;

public final class AdjustFilter extends BaseFilter {
	private float brightness = 0.0f;
	private float contrast = 1.0f;
	private float saturation = 1.0f;
	private int saturationLocation;
	private int contrastLocation;
	private int brightnessLocation;

	@Override
	public void release() {
		super.release();
	}

	@Override
	protected String getFragmentShader() {
		// Runs saturation first, then the brightness offset, then contrast around 0.5, so
		// brightness shifts values before contrast stretches them; alpha is kept as read.
		return "precision mediump float;\n"
		+ "uniform sampler2D u_Texture0;\n"
		+ "uniform float u_Saturation;\n"
		+ "uniform float u_Contrast;\n"
		+ "uniform float u_Brightness;\n"
		+ "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
		+ "varying vec2 v_TexCoord;\n"
		+ "void main(){\n"
		+ "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n"
		+ "  if (u_Saturation != 1.0)\n"
		+ "  {\n"
		+ "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n"
		+ "   vec3 greyScaleColor = vec3(luminance);\n"
		+ "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n"
		+ "  }\n"
		+ "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 0);\n"
		+ "  lutColor = lutColor + br;\n"
		+ "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n"
		+ "}\n";
	}

	@Override
	protected void onInitLocations() {
		super.onInitLocations();
		saturationLocation = GLES20.glGetUniformLocation(programHandle, "u_Saturation");
		contrastLocation = GLES20.glGetUniformLocation(programHandle, "u_Contrast");
		brightnessLocation = GLES20.glGetUniformLocation(programHandle, "u_Brightness");
	}

	@Override
	protected void uploadUniforms() {
		super.uploadUniforms();
		GLES20.glUniform1f(saturationLocation, saturation);
		GLES20.glUniform1f(contrastLocation, contrast);
		GLES20.glUniform1f(brightnessLocation, brightness);
	}

	/**
	 * Stores the raw shader factor, without the 0.1 scaling that setParameter applies for
	 * saturationKey.
	 */
	public void setSaturation(final float s) {
		saturation = s;
	}

	@Override
	public void setParameter(final String parameter, final float value){
		// Keys are tested separately and unknown ones are ignored. Brightness 5 gives 0 and 7
		// gives 0.12; saturation 10 gives 1.0 and 0 gives full grey; contrast 0 gives 0.5 and 10
		// gives 2.0.
		if(parameter.equals(FilterFactory.brightnessKey)){
			brightness = 0.06f * value - 0.3f;
		}
		if(parameter.equals(FilterFactory.saturationKey)){
			saturation = 0.1f * value;
		}
		if(parameter.equals(FilterFactory.contrastKey)){
			contrast = 0.15f * value + 0.5f;
		}
	}
}
