// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Cell formatting. */
public class CellFormat {
	private final BorderCollection borders = new BorderCollection();
	private final Shading shading = new Shading();
	private PreferredWidth preferredWidth = new PreferredWidth();

	public BorderCollection getBorders() {
		return borders;
	}

	public Shading getShading() {
		return shading;
	}

	public PreferredWidth getPreferredWidth() {
		return preferredWidth;
	}

	public void setPreferredWidth(PreferredWidth w) {
		this.preferredWidth = w;
	}

	private int horizontalMerge;
	private int verticalMerge;
	private double width;
	private int verticalAlignment;
	private double leftPadding;
	private double rightPadding;
	private double topPadding;
	private double bottomPadding;
	private int orientation;
	private boolean wrapText = true;

	public int getHorizontalMerge() {
		return horizontalMerge;
	}

	public void setHorizontalMerge(int horizontalMerge) {
		this.horizontalMerge = horizontalMerge;
	}

	public int getVerticalMerge() {
		return verticalMerge;
	}

	public void setVerticalMerge(int verticalMerge) {
		this.verticalMerge = verticalMerge;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public double getLeftPadding() {
		return leftPadding;
	}

	public void setLeftPadding(double leftPadding) {
		this.leftPadding = leftPadding;
	}

	public double getRightPadding() {
		return rightPadding;
	}

	public void setRightPadding(double rightPadding) {
		this.rightPadding = rightPadding;
	}

	public double getTopPadding() {
		return topPadding;
	}

	public void setTopPadding(double topPadding) {
		this.topPadding = topPadding;
	}

	public double getBottomPadding() {
		return bottomPadding;
	}

	public void setBottomPadding(double bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public boolean getWrapText() {
		return wrapText;
	}

	public void setWrapText(boolean wrapText) {
		this.wrapText = wrapText;
	}
}
