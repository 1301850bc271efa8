// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A header or footer of a section. */
public class HeaderFooter extends Story {
	private final int headerFooterType;

	public HeaderFooter(DocumentBase doc, int headerFooterType) {
		super((Document) doc);
		this.headerFooterType = headerFooterType;
	}

	@Override
	public int getNodeType() {
		return NodeType.HEADER_FOOTER;
	}

	public int getHeaderFooterType() {
		return headerFooterType;
	}

	public boolean isHeader() {
		return headerFooterType == HeaderFooterType.HEADER_PRIMARY || headerFooterType == HeaderFooterType.HEADER_FIRST
				|| headerFooterType == HeaderFooterType.HEADER_EVEN;
	}

	public Section getParentSection() {
		return (Section) getParentNode();
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitHeaderFooterStart(this), () -> visitor.visitHeaderFooterEnd(this));
	}
}
