// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A footnote or endnote: its reference mark in the text and its paragraphs. */
public class Footnote extends CompositeNode {
	private final int footnoteType;
	private final Font font = new Font(this);

	public Footnote(DocumentBase doc, int footnoteType) {
		super((Document) doc);
		this.footnoteType = footnoteType;
	}

	@Override
	public int getNodeType() {
		return NodeType.FOOTNOTE;
	}

	public int getFootnoteType() {
		return footnoteType;
	}

	public Font getFont() {
		return font;
	}

	public Range getRange() {
		return new Range(this);
	}

	public ParagraphCollection getParagraphs() {
		return new ParagraphCollection(this);
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, 0, false);
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitFootnoteStart(this), () -> visitor.visitFootnoteEnd(this));
	}

	private String referenceMark = "";
	private boolean isAuto = true;

	public String getReferenceMark() {
		return referenceMark;
	}

	public void setReferenceMark(String referenceMark) {
		this.referenceMark = referenceMark;
	}

	public boolean getIsAuto() {
		return isAuto;
	}

	public void setIsAuto(boolean isAuto) {
		this.isAuto = isAuto;
	}
}
