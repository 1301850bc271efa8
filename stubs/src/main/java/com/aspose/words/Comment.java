// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A comment: author, initials, date and its paragraphs. */
public class Comment extends CompositeNode {
	private static int lastId;
	private final int id = ++lastId;

	public Comment(DocumentBase doc) {
		super((Document) doc);
	}

	public Comment(DocumentBase doc, String author, String initial, java.util.Date dateTime) {
		super((Document) doc);
		this.author = author;
		this.initial = initial;
		this.dateTime = dateTime;
	}

	public int getId() {
		return id;
	}

	@Override
	public int getNodeType() {
		return NodeType.COMMENT;
	}

	public ParagraphCollection getParagraphs() {
		return new ParagraphCollection(this);
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, 0, false);
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitCommentStart(this), () -> visitor.visitCommentEnd(this));
	}

	private String author = "";
	private String initial = "";
	private java.util.Date dateTime = new java.util.Date();
	private boolean done;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public java.util.Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(java.util.Date dateTime) {
		this.dateTime = dateTime;
	}

	public boolean getDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	/** The comment this one answers; the stand-in keeps no reply threads, so always null. */
	public Comment getAncestor() {
		return null;
	}

	/** The comments that answer this one; the stand-in keeps no reply threads, so always none. */
	public CommentCollection getReplies() {
		return new CommentCollection(java.util.Collections.emptyList());
	}
}
