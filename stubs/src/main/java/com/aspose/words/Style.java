// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A named style with its fonts and paragraph format. */
public class Style {
	private String linkedStyleName = "";
	private String aliases = "";
	private final Font font = new Font();
	private final ParagraphFormat paragraphFormat = new ParagraphFormat();
	private final ListFormat listFormat = new ListFormat();

	Style(String name, int styleIdentifier, int type) {
		this.name = name;
		this.styleIdentifier = styleIdentifier;
		this.type = type;
		paragraphFormat.setStyleName(name);
		paragraphFormat.setStyleIdentifier(styleIdentifier);
	}

	public Font getFont() {
		return font;
	}

	public ParagraphFormat getParagraphFormat() {
		return paragraphFormat;
	}

	public ListFormat getListFormat() {
		return listFormat;
	}

	public boolean isHeading() {
		return styleIdentifier >= StyleIdentifier.HEADING_1 && styleIdentifier <= StyleIdentifier.HEADING_9;
	}

	private String name;
	private int styleIdentifier = StyleIdentifier.USER;
	private int type = StyleType.PARAGRAPH;
	private String baseStyleName = "";
	private String nextParagraphStyleName = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStyleIdentifier() {
		return styleIdentifier;
	}

	public void setStyleIdentifier(int styleIdentifier) {
		this.styleIdentifier = styleIdentifier;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBaseStyleName() {
		return baseStyleName;
	}

	public void setBaseStyleName(String baseStyleName) {
		this.baseStyleName = baseStyleName;
	}

	public String getNextParagraphStyleName() {
		return nextParagraphStyleName;
	}

	public void setNextParagraphStyleName(String nextParagraphStyleName) {
		this.nextParagraphStyleName = nextParagraphStyleName;
	}

	/**
	 * Aliases are one String here, empty by default; the library returns them as a String array,
	 * empty when the style has none.
	 */
	public String getAliases() {
		return aliases;
	}

	public void setAliases(String aliases) {
		this.aliases = aliases;
	}

	public String getLinkedStyleName() {
		return linkedStyleName;
	}

	public void setLinkedStyleName(String linkedStyleName) {
		this.linkedStyleName = linkedStyleName;
	}
}
