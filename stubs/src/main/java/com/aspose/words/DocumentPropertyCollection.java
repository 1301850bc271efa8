// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Named properties of a document, in the order they were added. */
public class DocumentPropertyCollection implements Iterable<DocumentProperty> {
	final java.util.LinkedHashMap<String, DocumentProperty> props = new java.util.LinkedHashMap<>();

	public DocumentProperty get(String name) {
		return props.get(name);
	}

	public DocumentProperty get(int index) {
		return new java.util.ArrayList<>(props.values()).get(index);
	}

	public DocumentProperty add(String name, Object value) {
		DocumentProperty p = new DocumentProperty(name, value);
		props.put(name, p);
		return p;
	}

	public boolean contains(String name) {
		return props.containsKey(name);
	}

	public void remove(String name) {
		props.remove(name);
	}

	public int getCount() {
		return props.size();
	}

	@Override
	public java.util.Iterator<DocumentProperty> iterator() {
		return props.values().iterator();
	}
}
