/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here). It compiles and
 * draws nothing: render() calls the filter's own hooks (getFragmentShader and onInitLocations
 * once, uploadUniforms on every render) and hands the texture on unchanged to its targets.
 */
package com.imageprocessing.filter;

import com.imageprocessing.source.TextureSource;
import com.imageprocessing.target.TextureTarget;

import java.util.ArrayList;
import java.util.List;

public class BaseFilter implements TextureSource, TextureTarget {
	/** No GL program is built by the stand-in. */
	protected int programHandle;
	private String fragmentShader;
	private final List<TextureTarget> targets = new ArrayList<TextureTarget>();

	public void addTarget(TextureTarget target) {
		targets.add(target);
	}

	protected String getFragmentShader() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
				+ "}\n";
	}

	protected void onInitLocations() {
	}

	protected void uploadUniforms() {
	}

	public void setParameter(String parameter, float value) {
	}

	/** The next render builds the filter again. */
	public void release() {
		fragmentShader = null;
	}

	@Override
	public void render(int texture, TextureSource source, boolean newData) {
		draw(texture, newData);
	}

	protected final void draw(int texture, boolean newData) {
		if (fragmentShader == null) {
			fragmentShader = getFragmentShader();
			onInitLocations();
		}
		uploadUniforms();
		handOn(texture, newData);
	}

	protected final void handOn(int texture, boolean newData) {
		for (TextureTarget target : targets) {
			target.render(texture, this, newData);
		}
	}
}
