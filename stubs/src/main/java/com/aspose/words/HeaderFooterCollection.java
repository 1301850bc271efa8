// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The headers and footers of a section. */
public class HeaderFooterCollection extends NodeCollection<HeaderFooter> {
	HeaderFooterCollection(CompositeNode parent) {
		super(parent, NodeType.HEADER_FOOTER, false);
	}


	/** The header or footer of the given HeaderFooterType, or null. */
	public HeaderFooter getByHeaderFooterType(int headerFooterType) {
		for (HeaderFooter n : this) {
			if (n.getHeaderFooterType() == headerFooterType) {
				return n;
			}
		}
		return null;
	}
}
