// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A text box's internal margins and layout. */
public class TextBox {
	/** All four internal margins, as [left, right, top, bottom]. */
	public double[] getInternalMargin() {
		return new double[] { internalMarginLeft, internalMarginRight, internalMarginTop, internalMarginBottom };
	}

	private double internalMarginLeft = 7.2;
	private double internalMarginRight = 7.2;
	private double internalMarginTop = 3.6;
	private double internalMarginBottom = 3.6;
	private boolean fitShapeToText;
	private int layoutFlow;
	private int verticalAnchor;
	private int textBoxWrapMode;

	public double getInternalMarginLeft() {
		return internalMarginLeft;
	}

	public void setInternalMarginLeft(double internalMarginLeft) {
		this.internalMarginLeft = internalMarginLeft;
	}

	public double getInternalMarginRight() {
		return internalMarginRight;
	}

	public void setInternalMarginRight(double internalMarginRight) {
		this.internalMarginRight = internalMarginRight;
	}

	public double getInternalMarginTop() {
		return internalMarginTop;
	}

	public void setInternalMarginTop(double internalMarginTop) {
		this.internalMarginTop = internalMarginTop;
	}

	public double getInternalMarginBottom() {
		return internalMarginBottom;
	}

	public void setInternalMarginBottom(double internalMarginBottom) {
		this.internalMarginBottom = internalMarginBottom;
	}

	public boolean getFitShapeToText() {
		return fitShapeToText;
	}

	public void setFitShapeToText(boolean fitShapeToText) {
		this.fitShapeToText = fitShapeToText;
	}

	public int getLayoutFlow() {
		return layoutFlow;
	}

	public void setLayoutFlow(int layoutFlow) {
		this.layoutFlow = layoutFlow;
	}

	public int getVerticalAnchor() {
		return verticalAnchor;
	}

	public void setVerticalAnchor(int verticalAnchor) {
		this.verticalAnchor = verticalAnchor;
	}

	public int getTextBoxWrapMode() {
		return textBoxWrapMode;
	}

	public void setTextBoxWrapMode(int textBoxWrapMode) {
		this.textBoxWrapMode = textBoxWrapMode;
	}
}
