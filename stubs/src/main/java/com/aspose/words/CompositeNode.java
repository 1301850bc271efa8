// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A node that holds child nodes. */
public abstract class CompositeNode extends Node {
	final java.util.List<Node> children = new java.util.ArrayList<>();

	protected CompositeNode(Document doc) {
		super(doc);
	}

	@Override
	public boolean isComposite() {
		return true;
	}

	public Node getFirstChild() {
		return children.isEmpty() ? null : children.get(0);
	}

	public Node getLastChild() {
		return children.isEmpty() ? null : children.get(children.size() - 1);
	}

	public boolean hasChildNodes() {
		return !children.isEmpty();
	}

	public int getCount() {
		return children.size();
	}

	public NodeCollection<Node> getChildNodes() {
		return new NodeCollection<>(this, NodeType.ANY, false);
	}

	public NodeCollection<Node> getChildNodes(int nodeType, boolean isDeep) {
		return new NodeCollection<>(this, nodeType, isDeep);
	}

	/**
	 * Nodes by a path of the form "//Name" (every descendant whose kind is Name), several joined by "|":
	 * "//Shape | //GroupShape".
	 */
	public NodeList selectNodes(String xpath) {
		java.util.Set<String> names = new java.util.HashSet<>();
		for (String part : xpath.split("\\|")) {
			names.add(part.trim().replaceFirst("^//", ""));
		}
		java.util.List<Node> found = new java.util.ArrayList<>();
		for (Node n : getChildNodes(NodeType.ANY, true)) {
			// This matches the Java class name, so only "//Name" parts work here. A path like
			// "//Body/Paragraph" finds nothing, unlike the library's XPath.
			if (names.contains(n.getClass().getSimpleName())) {
				found.add(n);
			}
		}
		return new NodeList(found);
	}

	public Node selectSingleNode(String xpath) {
		NodeList l = selectNodes(xpath);
		return l.getCount() == 0 ? null : l.get(0);
	}

	public Node getChild(int nodeType, int index, boolean isDeep) {
		NodeCollection c = getChildNodes(nodeType, isDeep);
		return index < c.getCount() && index >= -c.getCount() ? c.get(index) : null;
	}

	public Node appendChild(Node newChild) {
		return insertAt(children.size(), newChild);
	}

	public Node prependChild(Node newChild) {
		return insertAt(0, newChild);
	}

	public Node insertAfter(Node newChild, Node refChild) {
		// A refChild that is not a child inserts at the start here, whereas the library throws
		// ArgumentException.
		return insertAt(refChild == null ? 0 : children.indexOf(refChild) + 1, newChild);
	}

	public Node insertBefore(Node newChild, Node refChild) {
		return insertAt(refChild == null ? children.size() : children.indexOf(refChild), newChild);
	}

	Node insertAt(int index, Node newChild) {
		// This accepts any node type and keeps a foreign node's document, whereas the library
		// throws ArgumentException for a wrong node type or another document's node.
		if (newChild.parentNode != null) {
			newChild.parentNode.removeChild(newChild);
			index = Math.min(index, children.size());
		}
		children.add(index, newChild);
		newChild.parentNode = this;
		if (newChild.document == null) {
			newChild.document = document;
		}
		return newChild;
	}

	public Node removeChild(Node oldChild) {
		if (children.remove(oldChild)) {
			oldChild.parentNode = null;
		}
		return oldChild;
	}

	public void removeAllChildren() {
		for (Node n : new java.util.ArrayList<>(children)) {
			removeChild(n);
		}
	}

	public int indexOf(Node child) {
		return children.indexOf(child);
	}

	@Override
	public String getText() {
		StringBuilder sb = new StringBuilder();
		for (Node n : children) {
			sb.append(n.getText());
		}
		return sb.toString();
	}

	/** Visits the children in order; false when the visitor asked to stop. */
	boolean acceptChildren(DocumentVisitor visitor) throws Exception {
		for (Node n : new java.util.ArrayList<>(children)) {
			if (!n.accept(visitor)) {
				return false;
			}
		}
		return true;
	}

	/** Common walk: start callback, the children unless skipped, end callback. */
	boolean acceptComposite(DocumentVisitor visitor, int startAction, java.util.concurrent.Callable<Integer> end) throws Exception {
		if (startAction == VisitorAction.STOP) {
			return false;
		}
		if (startAction != VisitorAction.SKIP_THIS_NODE && !acceptChildren(visitor)) {
			return false;
		}
		return end.call() != VisitorAction.STOP;
	}
}
