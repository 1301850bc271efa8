// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A FieldStart mark. */
public class FieldStart extends FieldChar {
	public FieldStart(DocumentBase doc, int fieldType) {
		super((Document) doc, '\u0013', fieldType);
	}

	/** The form field this start mark opens (the next form field before the field's end), or null. */
	public FormField getFormField() {
		for (Node n = getNextSibling(); n != null && !(n instanceof FieldEnd); n = n.getNextSibling()) {
			if (n instanceof FormField) {
				return (FormField) n;
			}
		}
		return null;
	}

	@Override
	public int getNodeType() {
		return NodeType.FIELD_START;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitFieldStart(this) != VisitorAction.STOP;
	}
}
