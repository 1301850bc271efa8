// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** One text column. */
public class TextColumn {
	private double width;
	private double spaceAfter;

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getSpaceAfter() {
		return spaceAfter;
	}

	public void setSpaceAfter(double spaceAfter) {
		this.spaceAfter = spaceAfter;
	}
}
