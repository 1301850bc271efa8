// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Shading of a run, paragraph or cell. */
public class Shading {
	private java.awt.Color backgroundPatternColor = java.awt.Color.WHITE;
	private java.awt.Color foregroundPatternColor = java.awt.Color.BLACK;
	private int texture;

	public java.awt.Color getBackgroundPatternColor() {
		return backgroundPatternColor;
	}

	public void setBackgroundPatternColor(java.awt.Color backgroundPatternColor) {
		this.backgroundPatternColor = backgroundPatternColor;
	}

	public java.awt.Color getForegroundPatternColor() {
		return foregroundPatternColor;
	}

	public void setForegroundPatternColor(java.awt.Color foregroundPatternColor) {
		this.foregroundPatternColor = foregroundPatternColor;
	}

	public int getTexture() {
		return texture;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}
}
