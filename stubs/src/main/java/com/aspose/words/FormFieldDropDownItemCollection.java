// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The items of a drop-down form field. */
public class FormFieldDropDownItemCollection implements Iterable<String> {
	private final java.util.List<String> items = new java.util.ArrayList<>();

	public int getCount() {
		return items.size();
	}

	public String get(int index) {
		return items.get(index);
	}

	public int add(String value) {
		items.add(value);
		return items.size() - 1;
	}

	public void clear() {
		items.clear();
	}

	@Override
	public java.util.Iterator<String> iterator() {
		return items.iterator();
	}
}
