// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Row formatting. */
public class RowFormat {
	private final BorderCollection borders = new BorderCollection();

	public BorderCollection getBorders() {
		return borders;
	}

	private double height;
	private int heightRule = HeightRule.AUTO;
	private boolean allowBreakAcrossPages = true;
	private boolean headingFormat;
	private int alignment;
	private double leftIndent;

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public int getHeightRule() {
		return heightRule;
	}

	public void setHeightRule(int heightRule) {
		this.heightRule = heightRule;
	}

	public boolean getAllowBreakAcrossPages() {
		return allowBreakAcrossPages;
	}

	public void setAllowBreakAcrossPages(boolean allowBreakAcrossPages) {
		this.allowBreakAcrossPages = allowBreakAcrossPages;
	}

	public boolean getHeadingFormat() {
		return headingFormat;
	}

	public void setHeadingFormat(boolean headingFormat) {
		this.headingFormat = headingFormat;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public double getLeftIndent() {
		return leftIndent;
	}

	public void setLeftIndent(double leftIndent) {
		this.leftIndent = leftIndent;
	}
}
