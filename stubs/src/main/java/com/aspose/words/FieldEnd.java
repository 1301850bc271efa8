// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A FieldEnd mark. */
public class FieldEnd extends FieldChar {
	public FieldEnd(DocumentBase doc, int fieldType) {
		super((Document) doc, '\u0015', fieldType);
	}

	@Override
	public int getNodeType() {
		return NodeType.FIELD_END;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitFieldEnd(this) != VisitorAction.STOP;
	}
}
