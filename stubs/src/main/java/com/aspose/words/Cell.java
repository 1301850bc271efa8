// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Cell node. */
public class Cell extends CompositeNode {
	public Cell(DocumentBase doc) {
		// Appends a paragraph only when the cell has none, whereas the library appends one
		// whenever the last child is not a paragraph.
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.CELL;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitCellStart(this), () -> visitor.visitCellEnd(this));
	}

	private final CellFormat cellFormat = new CellFormat();

	public CellFormat getCellFormat() {
		return cellFormat;
	}

	public ParagraphCollection getParagraphs() {
		return new ParagraphCollection(this);
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, 0, false);
	}

	public Paragraph getLastParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, -1, false);
	}

	public Row getParentRow() {
		return (Row) getParentNode();
	}

	public boolean isFirstCell() {
		return getParentNode() != null && getParentNode().getFirstChild() == this;
	}

	public boolean isLastCell() {
		return getParentNode() != null && getParentNode().getLastChild() == this;
	}

	public void ensureMinimum() {
		if (getFirstParagraph() == null) {
			appendChild(new Paragraph(getDocument()));
		}
	}
}
