// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A OfficeMath node. */
public class OfficeMath extends CompositeNode {
	public OfficeMath(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.OFFICE_MATH;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitOfficeMathStart(this), () -> visitor.visitOfficeMathEnd(this));
	}

	/** Offset just past this equation in the document text. */
	public int getEndOffset() {
		return (int) getRange().getEnd();
	}
}
