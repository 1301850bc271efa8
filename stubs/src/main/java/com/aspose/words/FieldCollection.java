// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A list of fields. */
public class FieldCollection implements Iterable<Field> {
	private final java.util.List<Field> fields;

	FieldCollection(java.util.List<Field> fields) {
		this.fields = fields;
	}

	public int getCount() {
		return fields.size();
	}

	public Field get(int index) {
		return fields.get(index);
	}

	@Override
	public java.util.Iterator<Field> iterator() {
		return fields.iterator();
	}
}
