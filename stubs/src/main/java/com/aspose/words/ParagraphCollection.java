// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The paragraphs directly under a node. */
public class ParagraphCollection extends NodeCollection<Paragraph> {
	ParagraphCollection(CompositeNode parent) {
		super(parent, NodeType.PARAGRAPH, false);
	}

}
