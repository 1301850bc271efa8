// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A list: an id and nine levels. */
public class List {
	private final int listId;
	private final Document document;
	private final ListLevel[] levels = new ListLevel[9];
	private Style style;
	private boolean isListStyleLink;
	private boolean isListIdOverride;

	List(Document document, int listId) {
		this.document = document;
		this.listId = listId;
		for (int i = 0; i < 9; i++) {
			levels[i] = new ListLevel(this);
			levels[i].setNumberPosition(18 * i);
			levels[i].setTextPosition(18 * (i + 1));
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
