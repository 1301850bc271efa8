// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A BookmarkEnd node. */
public class BookmarkEnd extends Node {
	private String name;

	public BookmarkEnd(DocumentBase doc, String name) {
		super((Document) doc);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getNodeType() {
		return NodeType.BOOKMARK_END;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitBookmarkEnd(this) != VisitorAction.STOP;
	}
}
