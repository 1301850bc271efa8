// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The nine levels of a list. */
public class ListLevelCollection {
	private final ListLevel[] levels;

	ListLevelCollection(ListLevel[] levels) {
		this.levels = levels;
	}

	public ListLevel get(int index) {
		return levels[index];
	}

	public int getCount() {
		return levels.length;
	}
}
