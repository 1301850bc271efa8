// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A live view over the children (or all descendants) of a node, filtered by node type. */
public class NodeCollection<T extends Node> implements Iterable<T> {
	private final CompositeNode container;
	private final int nodeType;
	private final boolean deep;

	NodeCollection(CompositeNode container, int nodeType, boolean deep) {
		this.container = container;
		this.nodeType = nodeType;
		this.deep = deep;
	}

	java.util.List<Node> list() {
		java.util.List<Node> out = new java.util.ArrayList<>();
		collect(container, out);
		return out;
	}

	private void collect(CompositeNode c, java.util.List<Node> out) {
		for (Node n : c.children) {
			if (nodeType == NodeType.ANY || n.getNodeType() == nodeType) {
				out.add(n);
			}
			if (deep && n instanceof CompositeNode) {
				collect((CompositeNode) n, out);
			}
		}
	}

	public int getCount() {
		return list().size();
	}

	/** A negative index counts from the end; an index past either end gives null. */
	@SuppressWarnings("unchecked")
	public T get(int index) {
		java.util.List<Node> l = list();
		int i = index < 0 ? l.size() + index : index;
		return i >= 0 && i < l.size() ? (T) l.get(i) : null;
	}

	public void add(T node) {
		container.appendChild(node);
	}

	public void insert(int index, Node node) {
		container.insertAt(index, node);
	}

	public void remove(Node node) {
		node.remove();
	}

	public void removeAt(int index) {
		get(index).remove();
	}

	public void clear() {
		for (Node n : list()) {
			n.remove();
		}
	}

	public int indexOf(Node node) {
		return list().indexOf(node);
	}

	public boolean contains(Node node) {
		return list().contains(node);
	}

	public Node[] toArray() {
		return list().toArray(new Node[0]);
	}

	@Override
	@SuppressWarnings("unchecked")
	public java.util.Iterator<T> iterator() {
		return (java.util.Iterator<T>) list().iterator();
	}
}
