// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A single special character in a paragraph (field marks, form fields, tabs...). */
public class SpecialChar extends Node {
	private final char ch;

	SpecialChar(Document doc, char ch) {
		super(doc);
		this.ch = ch;
	}

	@Override
	public int getNodeType() {
		return NodeType.SPECIAL_CHAR;
	}

	@Override
	public String getText() {
		return String.valueOf(ch);
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitSpecialChar(this) != VisitorAction.STOP;
	}
}
