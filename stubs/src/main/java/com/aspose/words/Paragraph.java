// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Paragraph node. */
public class Paragraph extends CompositeNode {
	public Paragraph(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.PARAGRAPH;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitParagraphStart(this), () -> visitor.visitParagraphEnd(this));
	}

	private final ParagraphFormat paragraphFormat = new ParagraphFormat(this);
	private final ListFormat listFormat = new ListFormat(this);
	private final Font paragraphBreakFont = new Font(this);

	public ParagraphFormat getParagraphFormat() {
		return paragraphFormat;
	}

	public ListFormat getListFormat() {
		return listFormat;
	}

	public boolean isListItem() {
		return listFormat.isListItem();
	}

	/** The font of the paragraph mark; its node is this paragraph. */
	public Font getParagraphBreakFont() {
		return paragraphBreakFont;
	}

	public boolean isInCell() {
		return getParentNode() instanceof Cell;
	}

	public boolean isEndOfCell() {
		return isInCell() && getParentNode().getLastChild() == this;
	}

	public boolean isEndOfSection() {
		return getParentNode() instanceof Body && getParentNode().getLastChild() == this;
	}

	public Section getParentSection() {
		return (Section) getAncestor(NodeType.SECTION);
	}

	public NodeCollection getRuns() {
		return getChildNodes(NodeType.RUN, false);
	}

	/** The children's text and the paragraph mark (a cell's last paragraph ends with the cell mark). */
	@Override
	public String getText() {
		return super.getText() + (isEndOfCell() ? ControlChar.CELL : ControlChar.CR);
	}

	@Override
	public Node deepClone(boolean isCloneChildren) {
		Paragraph p = new Paragraph(getDocument());
		if (isCloneChildren) {
			for (Node n : children) {
				p.appendChild(n.deepClone(true));
			}
		}
		return p;
	}
}
