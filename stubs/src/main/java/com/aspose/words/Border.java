// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** One border line: style, width, color, distance from text. */
public class Border {
	private int lineStyle;
	private double lineWidth;
	private java.awt.Color color = java.awt.Color.BLACK;
	private double distanceFromText;
	private boolean shadow;

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
	}

	public double getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(double lineWidth) {
		this.lineWidth = lineWidth;
	}

	public java.awt.Color getColor() {
		return color;
	}

	public void setColor(java.awt.Color color) {
		this.color = color;
	}

	public double getDistanceFromText() {
		return distanceFromText;
	}

	public void setDistanceFromText(double distanceFromText) {
		this.distanceFromText = distanceFromText;
	}

	public boolean getShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	/** A border is visible when it has a line style. */
	public boolean isVisible() {
		return lineStyle != LineStyle.NONE;
	}

	public void clearFormatting() {
		lineStyle = LineStyle.NONE;
		lineWidth = 0;
		color = java.awt.Color.BLACK;
	}
}
