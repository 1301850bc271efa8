// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The borders of a paragraph, cell, table, page or run, by side. */
public class BorderCollection {
	private final Border left = new Border(), right = new Border(), top = new Border(), bottom = new Border(),
			horizontal = new Border(), vertical = new Border();

	public Border getLeft() {
		return left;
	}

	public Border getRight() {
		return right;
	}

	public Border getTop() {
		return top;
	}

	public Border getBottom() {
		return bottom;
	}

	public Border getHorizontal() {
		return horizontal;
	}

	public Border getVertical() {
		return vertical;
	}

	public int getCount() {
		return 6;
	}

	/** Sides in the order left, right, top, bottom, horizontal, vertical. */
	public Border get(int index) {
		return new Border[] { left, right, top, bottom, horizontal, vertical }[index];
	}

	public void setLineStyle(int lineStyle) {
		for (int i = 0; i < 4; i++) {
			get(i).setLineStyle(lineStyle);
		}
	}

	public void setLineWidth(double lineWidth) {
		for (int i = 0; i < 4; i++) {
			get(i).setLineWidth(lineWidth);
		}
	}

	public void setColor(java.awt.Color color) {
		for (int i = 0; i < 4; i++) {
			get(i).setColor(color);
		}
	}

	public void clearFormatting() {
		for (int i = 0; i < 6; i++) {
			get(i).clearFormatting();
		}
	}
}
