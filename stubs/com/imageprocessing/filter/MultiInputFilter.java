/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): a filter that goes
 * on once every registered input has arrived, handing on the texture of input 0.
 */
package com.imageprocessing.filter;

import com.imageprocessing.source.TextureSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiInputFilter extends BaseFilter {
	protected final List<TextureSource> inputs = new ArrayList<TextureSource>();
	private final int[] textures;
	private final boolean[] arrived;

	public MultiInputFilter(int numOfInputs) {
		textures = new int[numOfInputs];
		arrived = new boolean[numOfInputs];
	}

	public void registerInput(TextureSource source, int location) {
		inputs.add(location, source);
	}

	public void clearInputs() {
		inputs.clear();
		Arrays.fill(arrived, false);
	}

	@Override
	public void render(int texture, TextureSource source, boolean newData) {
		int location = inputs.indexOf(source);
		if (location < 0) {
			return;
		}
		textures[location] = texture;
		arrived[location] = true;
		for (int i = 0; i < inputs.size(); i++) {
			if (!arrived[i]) {
				return;
			}
		}
		Arrays.fill(arrived, false);
		draw(textures[0], newData);
	}
}
