// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** One node of the document tree: knows its document, its parent and its place among its siblings. */
public abstract class Node {
	/** Characters the import writes for lazy annotations (bookmark start and end) and for a tab. */
	public static final char LAZYANNOTATIONSTART = '\u000e';
	public static final char LAZYANNOTATIONEND = '\u000f';
	public static final char TAB = '\t';

	Document document;
	CompositeNode parentNode;

	protected Node(Document doc) {
		this.document = doc;
	}

	public abstract int getNodeType();

	public Document getDocument() {
		return document;
	}

	public CompositeNode getParentNode() {
		return parentNode;
	}

	public boolean isComposite() {
		return false;
	}

	public Node getNextSibling() {
		if (parentNode == null) {
			return null;
		}
		java.util.List<Node> c = parentNode.children;
		int i = c.indexOf(this);
		return i >= 0 && i + 1 < c.size() ? c.get(i + 1) : null;
	}

	public Node getPreviousSibling() {
		if (parentNode == null) {
			return null;
		}
		java.util.List<Node> c = parentNode.children;
		int i = c.indexOf(this);
		return i > 0 ? c.get(i - 1) : null;
	}

	/** The node's text; composite nodes join their children's. */
	public String getText() {
		return "";
	}

	public void remove() {
		if (parentNode != null) {
			parentNode.removeChild(this);
		}
	}

	public CompositeNode getAncestor(int nodeType) {
		CompositeNode p = parentNode;
		while (p != null && p.getNodeType() != nodeType) {
			p = p.parentNode;
		}
		return p;
	}

	public Node deepClone(boolean isCloneChildren) {
		throw new UnsupportedOperationException("clone of " + getClass().getSimpleName());
	}

	/** The next node in document order, staying inside root (null past its end). */
	public Node nextPreOrder(Node root) {
		if (this instanceof CompositeNode && ((CompositeNode) this).hasChildNodes()) {
			return ((CompositeNode) this).getFirstChild();
		}
		for (Node n = this; n != null && n != root; n = n.parentNode) {
			Node next = n.getNextSibling();
			if (next != null) {
				return next;
			}
		}
		return null;
	}

	/** The previous node in document order, staying inside root (null before its start). */
	public Node previousPreOrder(Node root) {
		if (this == root) {
			return null;
		}
		Node prev = getPreviousSibling();
		if (prev == null) {
			return parentNode == root ? null : parentNode;
		}
		while (prev instanceof CompositeNode && ((CompositeNode) prev).hasChildNodes()) {
			prev = ((CompositeNode) prev).getLastChild();
		}
		return prev;
	}

	public Range getRange() {
		return new Range(this);
	}

	/** Calls the visitor's method for this node (composite nodes walk their children too). */
	public abstract boolean accept(DocumentVisitor visitor) throws Exception;

	public String toString(int saveFormat) {
		return getText();
	}
}
