// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Run node. */
public class Run extends Node {
	private String text = "";
	private final Font font = new Font(this);

	public Run(DocumentBase doc) {
		super((Document) doc);
	}

	public Run(DocumentBase doc, String text) {
		super((Document) doc);
		setText(text);
	}

	@Override
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public Font getFont() {
		return font;
	}

	public Paragraph getParentParagraph() {
		return (Paragraph) getParentNode();
	}

	@Override
	public Node deepClone(boolean isCloneChildren) {
		Run r = new Run(getDocument(), text);
		r.font.copyFrom(font);
		return r;
	}

	@Override
	public int getNodeType() {
		return NodeType.RUN;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitRun(this) != VisitorAction.STOP;
	}
}
