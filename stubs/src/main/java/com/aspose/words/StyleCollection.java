// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The styles of a document, by name, by built-in identifier or by position; Normal and Heading 1-9 are there from the start. */
public class StyleCollection implements Iterable<Style> {
	private final java.util.List<Style> styles = new java.util.ArrayList<>();
	private final Font defaultFont = new Font();
	private final ParagraphFormat defaultParagraphFormat = new ParagraphFormat();

	StyleCollection() {
		styles.add(new Style("Normal", StyleIdentifier.NORMAL, StyleType.PARAGRAPH));
		for (int i = 1; i <= 9; i++) {
			Style h = new Style("Heading " + i, StyleIdentifier.HEADING_1 + i - 1, StyleType.PARAGRAPH);
			h.getFont().setBold(true);
			h.getFont().setSize(Math.max(11, 20 - 2 * i));
			h.getParagraphFormat().setKeepWithNext(true);
			styles.add(h);
		}
	}

	public Style get(String name) {
		for (Style s : styles) {
			if (s.getName().equalsIgnoreCase(name)) {
				return s;
			}
		}
		return null;
	}

	/** By built-in identifier; an unknown identifier gives Normal. */
	public Style getByStyleIdentifier(int styleIdentifier) {
		for (Style s : styles) {
			if (s.getStyleIdentifier() == styleIdentifier) {
				return s;
			}
		}
		return styles.get(0);
	}

	/** By position in the collection, as the styles were added. */
	public Style get(int index) {
		return styles.get(index);
	}

	public Style add(int type, String name) {
		Style s = new Style(name, StyleIdentifier.USER, type);
		styles.add(s);
		return s;
	}

	public int getCount() {
		return styles.size();
	}

	public Font getDefaultFont() {
		return defaultFont;
	}

	public ParagraphFormat getDefaultParagraphFormat() {
		return defaultParagraphFormat;
	}

	@Override
	public java.util.Iterator<Style> iterator() {
		return styles.iterator();
	}
}
