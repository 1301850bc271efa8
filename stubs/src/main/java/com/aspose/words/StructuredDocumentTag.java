// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A StructuredDocumentTag node. */
public class StructuredDocumentTag extends CompositeNode {
	public StructuredDocumentTag(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.STRUCTURED_DOCUMENT_TAG;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitStructuredDocumentTagStart(this), () -> visitor.visitStructuredDocumentTagEnd(this));
	}
}
