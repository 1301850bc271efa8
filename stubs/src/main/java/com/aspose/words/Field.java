// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A field, seen through its start mark: code between start and separator, result between separator and end. */
public class Field {
	private final FieldStart start;

	Field(FieldStart start) {
		this.start = start;
	}

	public FieldStart getStart() {
		return start;
	}

	public FieldSeparator getSeparator() {
		for (Node n = start.getNextSibling(); n != null && !(n instanceof FieldEnd); n = n.getNextSibling()) {
			if (n instanceof FieldSeparator) {
				return (FieldSeparator) n;
			}
		}
		return null;
	}

	public FieldEnd getEnd() {
		for (Node n = start.getNextSibling(); n != null; n = n.getNextSibling()) {
			if (n instanceof FieldEnd) {
				return (FieldEnd) n;
			}
		}
		return null;
	}

	public int getType() {
		return start.getFieldType();
	}

	private String textBetween(Node from, Class<?> stop) {
		StringBuilder sb = new StringBuilder();
		for (Node n = from == null ? null : from.getNextSibling(); n != null && !stop.isInstance(n) && !(n instanceof FieldEnd); n = n.getNextSibling()) {
			sb.append(n.getText());
		}
		return sb.toString();
	}

	public String getFieldCode() {
		return textBetween(start, FieldSeparator.class);
	}

	public String getResult() {
		return textBetween(getSeparator(), FieldEnd.class);
	}

	/** Writes the result into the first run after the separator. */
	public void setResult(String result) {
		FieldSeparator sep = getSeparator();
		Node n = sep == null ? null : sep.getNextSibling();
		if (n instanceof Run) {
			((Run) n).setText(result);
		} else if (sep != null) {
			sep.getParentNode().insertAfter(new Run(start.getDocument(), result), sep);
		}
	}

	public Font getFont() {
		return start.getFont();
	}

	/** Results are kept as inserted: nothing is computed. */
	public void update() {
	}

	public void remove() {
		Node end = getEnd();
		Node n = start;
		while (n != null) {
			Node next = n.getNextSibling();
			n.remove();
			if (n == end) {
				break;
			}
			n = next;
		}
	}
}
