// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Table node. */
public class Table extends CompositeNode {
	private boolean bidi;
	public Table(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.TABLE;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitTableStart(this), () -> visitor.visitTableEnd(this));
	}

	private final PreferredWidth preferredWidth = new PreferredWidth();
	private int alignment;
	private double leftIndent;
	private String style;
	private final BorderCollection borders = new BorderCollection();

	public RowCollection getRows() {
		return new RowCollection(this);
	}

	public Row getFirstRow() {
		return (Row) getChild(NodeType.ROW, 0, false);
	}

	public Row getLastRow() {
		return (Row) getChild(NodeType.ROW, -1, false);
	}

	public PreferredWidth getPreferredWidth() {
		return preferredWidth;
	}

	public void setPreferredWidth(PreferredWidth w) {
		preferredWidth.copy(w);
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public double getLeftIndent() {
		return leftIndent;
	}

	public void setLeftIndent(double leftIndent) {
		this.leftIndent = leftIndent;
	}

	public String getStyleName() {
		return style;
	}

	public void setStyleName(String style) {
		this.style = style;
	}

	public BorderCollection getBorders() {
		return borders;
	}

	public void ensureMinimum() {
		if (getFirstRow() == null) {
			Row r = new Row(getDocument());
			appendChild(r);
			r.ensureMinimum();
		}
	}

	public boolean getBidi() {
		return bidi;
	}

	public void setBidi(boolean bidi) {
		this.bidi = bidi;
	}
}
