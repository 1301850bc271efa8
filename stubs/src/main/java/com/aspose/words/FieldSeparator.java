// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A FieldSeparator mark. */
public class FieldSeparator extends FieldChar {
	public FieldSeparator(DocumentBase doc, int fieldType) {
		super((Document) doc, '\u0014', fieldType);
	}

	@Override
	public int getNodeType() {
		return NodeType.FIELD_SEPARATOR;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitFieldSeparator(this) != VisitorAction.STOP;
	}
}
