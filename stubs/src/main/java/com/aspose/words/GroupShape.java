// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A group of shapes. */
public class GroupShape extends ShapeBase {
	public GroupShape(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.GROUP_SHAPE;
	}

	@Override
	public boolean isGroup() {
		return true;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitGroupShapeStart(this), () -> visitor.visitGroupShapeEnd(this));
	}
}
