// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A Section node. */
public class Section extends CompositeNode {
	public Section(DocumentBase doc) {
		super((Document) doc);
	}

	@Override
	public int getNodeType() {
		return NodeType.SECTION;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitSectionStart(this), () -> visitor.visitSectionEnd(this));
	}

	private final PageSetup pageSetup = new PageSetup();

	public Body getBody() {
		return (Body) getChild(NodeType.BODY, 0, false);
	}

	public HeaderFooterCollection getHeadersFooters() {
		return new HeaderFooterCollection(this);
	}

	public PageSetup getPageSetup() {
		return pageSetup;
	}

	/** Adds a body with one empty paragraph when missing. */
	public void ensureMinimum() {
		if (getBody() == null) {
			appendChild(new Body(getDocument()));
		}
		getBody().ensureMinimum();
	}

	public void clearContent() {
		if (getBody() != null) {
			getBody().removeAllChildren();
		}
	}

	public void clearHeadersFooters() {
		for (Node n : getHeadersFooters().toArray()) {
			((CompositeNode) n).removeAllChildren();
		}
	}

	@Override
	public Node deepClone(boolean isCloneChildren) {
		Section s = new Section(getDocument());
		s.pageSetup.copyFrom(pageSetup);
		return s;
	}
}
