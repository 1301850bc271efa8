// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The headers and footers of a section. */
public class HeaderFooterCollection extends NodeCollection {
	HeaderFooterCollection(CompositeNode parent) {
		super(parent, NodeType.HEADER_FOOTER, false);
	}

	@Override
	public HeaderFooter get(int index) {
		return (HeaderFooter) super.get(index);
	}

	/** The header or footer of the given HeaderFooterType, or null. */
	public HeaderFooter getByHeaderFooterType(int headerFooterType) {
		for (Node n : this) {
			if (((HeaderFooter) n).getHeaderFooterType() == headerFooterType) {
				return (HeaderFooter) n;
			}
		}
		return null;
	}
}
