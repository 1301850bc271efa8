// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A shape's fill. */
public class FillFormat {
	private final SolidFill solidFill = new SolidFill();

	public SolidFill getSolidFill() {
		return solidFill;
	}

	public void solid(java.awt.Color color) {
		this.color = color;
		solidFill.setColor(color);
		on = true;
	}

	private java.awt.Color color = java.awt.Color.WHITE;
	private boolean on = true;
	private double opacity = 1;
	private double transparency;

	public java.awt.Color getColor() {
		return color;
	}

	public void setColor(java.awt.Color color) {
		this.color = color;
	}

	public boolean getOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	public double getOpacity() {
		return opacity;
	}

	public void setOpacity(double opacity) {
		this.opacity = opacity;
	}

	public double getTransparency() {
		return transparency;
	}

	public void setTransparency(double transparency) {
		this.transparency = transparency;
	}
}
