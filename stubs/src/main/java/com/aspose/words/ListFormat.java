// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A paragraph's list membership: the list and the level. */
public class ListFormat {
	private final Paragraph paragraph;
	private List list;
	private int listLevelNumber;

	ListFormat(Paragraph paragraph) {
		this.paragraph = paragraph;
	}

	public ListFormat() {
		this(null);
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getListLevelNumber() {
		return listLevelNumber;
	}

	public void setListLevelNumber(int listLevelNumber) {
		this.listLevelNumber = listLevelNumber;
	}

	public boolean isListItem() {
		return list != null;
	}

	public ListLevel getListLevel() {
		return list == null || listLevelNumber >= list.getListLevels().getCount() ? null : list.getListLevels().get(listLevelNumber);
	}

	public void applyBulletDefault() {
		list = paragraph.getDocument().getLists().add(ListTemplate.BULLET_DEFAULT);
	}

	public void applyNumberDefault() {
		list = paragraph.getDocument().getLists().add(ListTemplate.NUMBER_DEFAULT);
	}

	public void removeNumbers() {
		list = null;
		listLevelNumber = 0;
	}

	public void listIndent() {
		listLevelNumber = Math.min(8, listLevelNumber + 1);
	}

	public void listOutdent() {
		listLevelNumber = Math.max(0, listLevelNumber - 1);
	}
}
