// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Numbering and placement of footnotes or endnotes. */
public class FootnoteOptions {
	private int numberStyle;
	private int startNumber = 1;
	private int restartRule;
	private int position;
	private int columns;

	public int getNumberStyle() {
		return numberStyle;
	}

	public void setNumberStyle(int numberStyle) {
		this.numberStyle = numberStyle;
	}

	public int getStartNumber() {
		return startNumber;
	}

	public void setStartNumber(int startNumber) {
		this.startNumber = startNumber;
	}

	public int getRestartRule() {
		return restartRule;
	}

	public void setRestartRule(int restartRule) {
		this.restartRule = restartRule;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}
}
