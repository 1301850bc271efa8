// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The text span of a node. */
public class Range {
	private final Node node;

	Range(Node node) {
		this.node = node;
	}

	/** Offset of the node's first character in the document text. */
	public int getStart() {
		int[] pos = { 0 };
		Node root = node.getDocument() != null ? node.getDocument() : node;
		if (root instanceof CompositeNode) {
			locate((CompositeNode) root, pos);
		}
		return pos[0];
	}

	/** Offset just past the node's last character in the document text. */
	public long getEnd() {
		return getStart() + (long) node.getText().length();
	}

	private boolean locate(CompositeNode c, int[] pos) {
		for (Node n : c.children) {
			if (n == node) {
				return true;
			}
			if (n instanceof CompositeNode && isAncestor((CompositeNode) n)) {
				return locate((CompositeNode) n, pos);
			}
			pos[0] += n.getText().length();
		}
		return false;
	}

	private boolean isAncestor(CompositeNode c) {
		for (Node p = node.getParentNode(); p != null; p = p.getParentNode()) {
			if (p == c) {
				return true;
			}
		}
		return false;
	}

	public String getText() {
		return node.getText();
	}

	public void delete() {
		if (node instanceof CompositeNode) {
			((CompositeNode) node).removeAllChildren();
		} else {
			node.remove();
		}
	}

	/** The fields whose start mark lies in this range. */
	public FieldCollection getFields() {
		java.util.List<Field> l = new java.util.ArrayList<>();
		if (node instanceof FieldStart) {
			l.add(new Field((FieldStart) node));
		} else if (node instanceof CompositeNode) {
			for (Node n : ((CompositeNode) node).getChildNodes(NodeType.FIELD_START, true)) {
				l.add(new Field((FieldStart) n));
			}
		}
		return new FieldCollection(l);
	}

	public FormFieldCollection getFormFields() {
		java.util.List<FormField> l = new java.util.ArrayList<>();
		if (node instanceof CompositeNode) {
			for (Node n : ((CompositeNode) node).getChildNodes(NodeType.FORM_FIELD, true)) {
				l.add((FormField) n);
			}
		}
		return new FormFieldCollection(l);
	}

	/** Replaces plain text in the runs of this range; gives the number of replacements. */
	public int replace(String pattern, String replacement) {
		int count = 0;
		java.util.List<Node> runs = node instanceof CompositeNode ? ((CompositeNode) node).getChildNodes(NodeType.RUN, true).list()
				: java.util.List.of(node);
		for (Node n : runs) {
			if (n instanceof Run && ((Run) n).getText().contains(pattern)) {
				Run r = (Run) n;
				count += r.getText().split(java.util.regex.Pattern.quote(pattern), -1).length - 1;
				r.setText(r.getText().replace(pattern, replacement));
			}
		}
		return count;
	}
}
