// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The levels of a list (nine when made). */
public class ListLevelCollection implements Iterable<ListLevel> {
	private final java.util.List<ListLevel> levels;

	ListLevelCollection(java.util.List<ListLevel> levels) {
		this.levels = levels;
	}

	public ListLevel get(int index) {
		return levels.get(index);
	}

	/** Same as get. */
	public ListLevel get_Item(int index) {
		return levels.get(index);
	}

	public int getCount() {
		return levels.size();
	}

	public void add(ListLevel level) {
		levels.add(level);
	}

	public void clear() {
		levels.clear();
	}

	@Override
	public java.util.Iterator<ListLevel> iterator() {
		return levels.iterator();
	}
}
