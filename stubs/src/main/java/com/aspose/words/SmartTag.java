// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A SmartTag node. */
public class SmartTag extends CompositeNode {
	public SmartTag(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.SMART_TAG;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitSmartTagStart(this), () -> visitor.visitSmartTagEnd(this));
	}
}
