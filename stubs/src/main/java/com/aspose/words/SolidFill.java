// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A solid fill colour. */
public class SolidFill {
	private java.awt.Color color = java.awt.Color.WHITE;

	public java.awt.Color getColor() {
		return color;
	}

	public void setColor(java.awt.Color color) {
		this.color = color;
	}
}
