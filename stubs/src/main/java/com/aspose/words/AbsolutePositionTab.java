// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** An absolute position tab. */
public class AbsolutePositionTab extends SpecialChar {
	public AbsolutePositionTab(DocumentBase doc) {
		super((Document) doc, '\t');
	}

	@Override
	public int getNodeType() {
		return NodeType.ABSOLUTE_POSITION_TAB;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitAbsolutePositionTab(this) != VisitorAction.STOP;
	}
}
