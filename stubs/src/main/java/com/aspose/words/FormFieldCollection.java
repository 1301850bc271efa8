// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A list of form fields. */
public class FormFieldCollection implements Iterable<FormField> {
	private final java.util.List<FormField> fields;

	FormFieldCollection(java.util.List<FormField> fields) {
		this.fields = fields;
	}

	public int getCount() {
		return fields.size();
	}

	public FormField get(int index) {
		return fields.get(index);
	}

	@Override
	public java.util.Iterator<FormField> iterator() {
		return fields.iterator();
	}
}
