// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A run of block-level content (a body or a header/footer). */
public abstract class Story extends CompositeNode {
	protected Story(Document doc) {
		super(doc);
	}

	public ParagraphCollection getParagraphs() {
		return new ParagraphCollection(this);
	}

	public TableCollection getTables() {
		return new TableCollection(this);
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, 0, false);
	}

	public Paragraph getLastParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, -1, false);
	}

	/** Makes sure the story holds at least one paragraph. */
	public void ensureMinimum() {
		if (getFirstParagraph() == null) {
			appendChild(new Paragraph(getDocument()));
		}
	}

	public void deleteShapes() {
		for (Node n : getChildNodes(NodeType.SHAPE, true).toArray()) {
			n.remove();
		}
	}
}
