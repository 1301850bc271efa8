// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A list: an id and nine levels. */
public class List {
	private final int listId;
	private final Document document;
	private final java.util.List<ListLevel> levels = new java.util.ArrayList<>();
	private Style style;
	private boolean isListStyleLink;
	private boolean isListIdOverride;

	List(Document document, int listId) {
		this.document = document;
		this.listId = listId;
		for (int i = 0; i < 9; i++) {
			ListLevel level = new ListLevel(this);
			level.setNumberPosition(18 * i);
			level.setTextPosition(18 * (i + 1));
			levels.add(level);
		}
	}

	public int getListId() {
		return listId;
	}

	public Document getDocument() {
		return document;
	}

	public ListLevelCollection getListLevels() {
		return new ListLevelCollection(levels);
	}

	public Style getStyle() {
		return style == null ? document.getStyles().get("Normal") : style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public boolean isListStyleLink() {
		return isListStyleLink;
	}

	public boolean isListIdOverride() {
		return isListIdOverride;
	}

	public boolean isMultiLevel() {
		return true;
	}

	/** Always the top level: lists here are not nested in list styles. */
	public int getNestingLevel() {
		return 0;
	}
}
