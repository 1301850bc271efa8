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

	/** Calls the visitor's method for this node (composite nodes walk their children too). */
	public abstract boolean accept(DocumentVisitor visitor) throws Exception;

	public String toString(int saveFormat) {
		return getText();
	}
}
