// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A CommentRangeStart node. */
public class CommentRangeStart extends Node {
	private int id;

	public CommentRangeStart(DocumentBase doc, int id) {
		super((Document) doc);
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getNodeType() {
		return NodeType.COMMENT_RANGE_START;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitCommentRangeStart(this) != VisitorAction.STOP;
	}
}
