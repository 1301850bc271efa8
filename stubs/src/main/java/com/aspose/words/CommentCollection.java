// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The replies to a comment, in document order. */
public class CommentCollection {
	private final java.util.List<Comment> comments;

	CommentCollection(java.util.List<Comment> comments) {
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Comment get(int index) {
		return comments.get(index);
	}
}
