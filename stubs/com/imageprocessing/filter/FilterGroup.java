/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): a group passes its
 * input to its initial filters and hands its terminal filter's output on to its own targets.
 */
package com.imageprocessing.filter;

import com.imageprocessing.source.TextureSource;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends BaseFilter {
	private final List<BaseFilter> initialFilters = new ArrayList<BaseFilter>();
	private final List<BaseFilter> filters = new ArrayList<BaseFilter>();
	private BaseFilter terminalFilter;

	public void addInitialFilter(BaseFilter filter) {
		initialFilters.add(filter);
		filters.add(filter);
	}

	public void addFilter(BaseFilter filter) {
		filters.add(filter);
	}

	public void setTerminalFilter(BaseFilter filter) {
		terminalFilter = filter;
		filters.add(filter);
	}

	@Override
	public void release() {
		super.release();
		for (BaseFilter filter : filters) {
			filter.release();
		}
	}

	@Override
	public void render(int texture, TextureSource source, boolean newData) {
		if (source == terminalFilter) {
			handOn(texture, newData);
			return;
		}
		for (BaseFilter filter : initialFilters) {
			filter.render(texture, source, newData);
		}
	}
}
