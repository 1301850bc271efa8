// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Row node. */
public class Row extends CompositeNode {
	public Row(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.ROW;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitRowStart(this), () -> visitor.visitRowEnd(this));
	}

	private final RowFormat rowFormat = new RowFormat();

	public RowFormat getRowFormat() {
		return rowFormat;
	}

	public CellCollection getCells() {
		return new CellCollection(this);
	}

	public Cell getFirstCell() {
		return (Cell) getChild(NodeType.CELL, 0, false);
	}

	public Cell getLastCell() {
		return (Cell) getChild(NodeType.CELL, -1, false);
	}

	public Table getParentTable() {
		return (Table) getParentNode();
	}

	public boolean isFirstRow() {
		return getParentNode() != null && getParentNode().getFirstChild() == this;
	}

	public boolean isLastRow() {
		return getParentNode() != null && getParentNode().getLastChild() == this;
	}

	public void ensureMinimum() {
		if (getFirstCell() == null) {
			Cell c = new Cell(getDocument());
			appendChild(c);
			c.ensureMinimum();
		}
	}

	@Override
	public String getText() {
		return super.getText() + ControlChar.CELL;
	}
}
