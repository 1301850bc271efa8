// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** One level of a list: number style, format, start, font, positions. */
public class ListLevel {
	private final List list;
	private final Font font = new Font();
	private final ParagraphFormat paragraphFormat = new ParagraphFormat();

	ListLevel(List list) {
		this.list = list;
	}

	public List getList() {
		return list;
	}

	public ParagraphFormat getParagraphFormat() {
		return paragraphFormat;
	}

	public Font getFont() {
		return font;
	}

	public boolean isLegal() {
		return isLegal;
	}

	private int numberStyle;
	private String numberFormat = "";
	private int startAt = 1;
	private int restartAfterLevel = -1;
	private double numberPosition;
	private double textPosition;
	private double tabPosition;
	private int alignment;
	private int followCharacter;
	private boolean isLegal;
	private String numberPrefix = "";
	private String numberSuffix = "";

	public int getNumberStyle() {
		return numberStyle;
	}

	public void setNumberStyle(int numberStyle) {
		this.numberStyle = numberStyle;
	}

	public String getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(String numberFormat) {
		this.numberFormat = numberFormat;
	}

	public int getStartAt() {
		return startAt;
	}

	public void setStartAt(int startAt) {
		this.startAt = startAt;
	}

	public int getRestartAfterLevel() {
		return restartAfterLevel;
	}

	public void setRestartAfterLevel(int restartAfterLevel) {
		this.restartAfterLevel = restartAfterLevel;
	}

	public double getNumberPosition() {
		return numberPosition;
	}

	public void setNumberPosition(double numberPosition) {
		this.numberPosition = numberPosition;
	}

	public double getTextPosition() {
		return textPosition;
	}

	public void setTextPosition(double textPosition) {
		this.textPosition = textPosition;
	}

	public double getTabPosition() {
		return tabPosition;
	}

	public void setTabPosition(double tabPosition) {
		this.tabPosition = tabPosition;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getFollowCharacter() {
		return followCharacter;
	}

	public void setFollowCharacter(int followCharacter) {
		this.followCharacter = followCharacter;
	}

	public boolean getIsLegal() {
		return isLegal;
	}

	public void setIsLegal(boolean isLegal) {
		this.isLegal = isLegal;
	}

	public String getNumberPrefix() {
		return numberPrefix;
	}

	public void setNumberPrefix(String numberPrefix) {
		this.numberPrefix = numberPrefix;
	}

	public String getNumberSuffix() {
		return numberSuffix;
	}

	public void setNumberSuffix(String numberSuffix) {
		this.numberSuffix = numberSuffix;
	}
}
