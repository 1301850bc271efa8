// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Body node. */
public class Body extends Story {
	public Body(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.BODY;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitBodyStart(this), () -> visitor.visitBodyEnd(this));
	}
}
