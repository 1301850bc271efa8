// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The tab stops of a paragraph. */
public class TabStopCollection {
	private final java.util.List<TabStop> stops = new java.util.ArrayList<>();

	public void add(TabStop tabStop) {
		stops.add(tabStop);
	}

	public TabStop add(double position, int alignment, int leader) {
		TabStop t = new TabStop(position, alignment, leader);
		stops.add(t);
		return t;
	}

	public int getCount() {
		return stops.size();
	}

	public TabStop get(int index) {
		return stops.get(index);
	}

	/** Removes every tab stop (same as clear). */
	public void remove() {
		stops.clear();
	}

	public void clear() {
		stops.clear();
	}
}
