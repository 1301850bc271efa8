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

	private final double[] coordOrigin = new double[2];
	private final double[] coordSize = { 1000, 1000 };

	/** The origin of the group's own coordinates. */
	public void setCoordOrigin(double x, double y) {
		coordOrigin[0] = x;
		coordOrigin[1] = y;
	}

	public double[] getCoordOrigin() {
		return coordOrigin.clone();
	}

	/** The width and height of the group's own coordinates. */
	public void setCoordSize(double width, double height) {
		coordSize[0] = width;
		coordSize[1] = height;
	}

	public double[] getCoordSize() {
		return coordSize.clone();
	}
}
