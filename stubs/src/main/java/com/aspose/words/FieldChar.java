// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A field mark; knows the type of its field. */
public abstract class FieldChar extends SpecialChar {
	private int fieldType;
	private final Font font = new Font(this);

	FieldChar(Document doc, char ch, int fieldType) {
		super(doc, ch);
		this.fieldType = fieldType;
	}

	public int getFieldType() {
		return fieldType;
	}

	public void setFieldType(int fieldType) {
		this.fieldType = fieldType;
	}

	public Font getFont() {
		return font;
	}

	/** The field this mark belongs to, rebuilt from the marks around it. */
	public Field getField() {
		FieldStart start = this instanceof FieldStart ? (FieldStart) this : null;
		Node n = this;
		while (start == null && n != null) {
			n = n.getPreviousSibling();
			if (n instanceof FieldStart) {
				start = (FieldStart) n;
			}
		}
		return start == null ? null : new Field(start);
	}
}
