// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** What shapes and group shapes share: position, size, wrapping, names. Keeps each value it is given. */
public abstract class ShapeBase extends CompositeNode {
	protected ShapeBase(Document doc) {
		super(doc);
	}

	public double getX() {
		return left;
	}

	public double getY() {
		return top;
	}

	/** Same as setRelativeHorizontalPosition. */
	public void setHorizontalRelativePosition(int value) {
		relativeHorizontalPosition = value;
	}

	/** Same as setRelativeVerticalPosition. */
	public void setVerticalRelativePosition(int value) {
		relativeVerticalPosition = value;
	}

	public boolean isInline() {
		return wrapType == WrapType.INLINE;
	}

	public boolean isGroup() {
		return false;
	}

	/**
	 * This takes the nearest paragraph ancestor at any depth, so a shape inside a group shape gets
	 * the group's paragraph; the library returns only the immediate parent paragraph and gives
	 * null for child shapes of a group.
	 */
	public Paragraph getParentParagraph() {
		return (Paragraph) getAncestor(NodeType.PARAGRAPH);
	}

	private double left;
	private double top;
	private double width;
	private double height;
	private double rotation;
	private int wrapType = WrapType.INLINE;
	private int wrapSide;
	private int relativeHorizontalPosition;
	private int relativeVerticalPosition;
	private int horizontalAlignment;
	private int verticalAlignment;
	private int flipOrientation;
	private boolean behindText;
	private boolean allowOverlap = true;
	private int zOrder;
	private String name = "";
	private String title = "";
	private String alternativeText = "";
	private String hRef = "";
	private double distanceTop;
	private double distanceBottom;
	private double distanceLeft;
	private double distanceRight;
	private boolean anchorLocked;
	private boolean isLayoutInCell = true;

	public double getLeft() {
		return left;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public double getTop() {
		return top;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getRotation() {
		return rotation;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public int getWrapType() {
		return wrapType;
	}

	public void setWrapType(int wrapType) {
		this.wrapType = wrapType;
	}

	public int getWrapSide() {
		return wrapSide;
	}

	public void setWrapSide(int wrapSide) {
		this.wrapSide = wrapSide;
	}

	public int getRelativeHorizontalPosition() {
		return relativeHorizontalPosition;
	}

	public void setRelativeHorizontalPosition(int relativeHorizontalPosition) {
		this.relativeHorizontalPosition = relativeHorizontalPosition;
	}

	public int getRelativeVerticalPosition() {
		return relativeVerticalPosition;
	}

	public void setRelativeVerticalPosition(int relativeVerticalPosition) {
		this.relativeVerticalPosition = relativeVerticalPosition;
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public int getFlipOrientation() {
		return flipOrientation;
	}

	public void setFlipOrientation(int flipOrientation) {
		this.flipOrientation = flipOrientation;
	}

	public boolean getBehindText() {
		return behindText;
	}

	public void setBehindText(boolean behindText) {
		this.behindText = behindText;
	}

	public boolean getAllowOverlap() {
		return allowOverlap;
	}

	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAlternativeText() {
		return alternativeText;
	}

	public void setAlternativeText(String alternativeText) {
		this.alternativeText = alternativeText;
	}

	public String getHRef() {
		return hRef;
	}

	public void setHRef(String hRef) {
		this.hRef = hRef;
	}

	public double getDistanceTop() {
		return distanceTop;
	}

	public void setDistanceTop(double distanceTop) {
		this.distanceTop = distanceTop;
	}

	public double getDistanceBottom() {
		return distanceBottom;
	}

	public void setDistanceBottom(double distanceBottom) {
		this.distanceBottom = distanceBottom;
	}

	public double getDistanceLeft() {
		return distanceLeft;
	}

	public void setDistanceLeft(double distanceLeft) {
		this.distanceLeft = distanceLeft;
	}

	public double getDistanceRight() {
		return distanceRight;
	}

	public void setDistanceRight(double distanceRight) {
		this.distanceRight = distanceRight;
	}

	public boolean getAnchorLocked() {
		return anchorLocked;
	}

	public void setAnchorLocked(boolean anchorLocked) {
		this.anchorLocked = anchorLocked;
	}

	public boolean getIsLayoutInCell() {
		return isLayoutInCell;
	}

	public void setIsLayoutInCell(boolean isLayoutInCell) {
		this.isLayoutInCell = isLayoutInCell;
	}
}
