// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The lists of a document. */
public class ListCollection implements Iterable<List> {
	private final Document document;
	private final java.util.List<List> lists = new java.util.ArrayList<>();

	ListCollection(Document document) {
		this.document = document;
	}

	/** A new list whose levels follow the given ListTemplate. */
	public List add(int listTemplate) {
		List l = new List(document, lists.size() + 1);
		int style = listTemplate == ListTemplate.BULLET_DEFAULT ? NumberStyle.BULLET
				: listTemplate == ListTemplate.NUMBERED_LOWERCASE_LETTER_DEFAULT ? NumberStyle.LOWERCASE_LETTER
				: listTemplate == ListTemplate.NUMBERED_UPPERCASE_LETTER_DEFAULT ? NumberStyle.UPPERCASE_LETTER
				: listTemplate == ListTemplate.NUMBERED_LOWERCASE_ROMAN_DEFAULT ? NumberStyle.LOWERCASE_ROMAN
				: listTemplate == ListTemplate.NUMBERED_UPPERCASE_ROMAN_DEFAULT ? NumberStyle.UPPERCASE_ROMAN : NumberStyle.ARABIC;
		for (int i = 0; i < 9; i++) {
			l.getListLevels().get(i).setNumberStyle(style);
			l.getListLevels().get(i).setNumberFormat(style == NumberStyle.BULLET ? "\u2022" : "\u0000" + i + ".");
		}
		lists.add(l);
		return l;
	}

	public List add(Style listStyle) {
		List l = add(ListTemplate.NUMBER_DEFAULT);
		l.setStyle(listStyle);
		return l;
	}

	public int getCount() {
		return lists.size();
	}

	public int size() {
		return lists.size();
	}

	public List get(int index) {
		return lists.get(index);
	}

	public List getListByListId(int listId) {
		for (List l : lists) {
			if (l.getListId() == listId) {
				return l;
			}
		}
		return null;
	}

	@Override
	public java.util.Iterator<List> iterator() {
		return lists.iterator();
	}
}
