// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A shape's outline. */
public class Stroke {
	/**
	 * Unlinked to Shape's strokeOn, strokeColor and strokeWeight; in the library those properties
	 * read and write this stroke.
	 */
	private boolean on = true;
	private java.awt.Color color = java.awt.Color.BLACK;
	private java.awt.Color foreColor = java.awt.Color.BLACK;
	private double weight = 0.75;
	private int dashStyle = DashStyle.SOLID;
	private int lineStyle;

	public boolean getOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	public java.awt.Color getColor() {
		return color;
	}

	public void setColor(java.awt.Color color) {
		this.color = color;
	}

	public java.awt.Color getForeColor() {
		return foreColor;
	}

	public void setForeColor(java.awt.Color foreColor) {
		this.foreColor = foreColor;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public int getDashStyle() {
		return dashStyle;
	}

	public void setDashStyle(int dashStyle) {
		this.dashStyle = dashStyle;
	}

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
	}
}
