// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A fixed list of nodes. */
public class NodeList implements Iterable<Node> {
	private final java.util.List<Node> nodes;

	NodeList(java.util.List<Node> nodes) {
		this.nodes = nodes;
	}

	public int getCount() {
		return nodes.size();
	}

	public Node get(int index) {
		return nodes.get(index);
	}

	public Node[] toArray() {
		return nodes.toArray(new Node[0]);
	}

	@Override
	public java.util.Iterator<Node> iterator() {
		return nodes.iterator();
	}
}
