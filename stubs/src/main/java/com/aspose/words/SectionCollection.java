// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The sections of a document. */
public class SectionCollection extends NodeCollection<Section> {
	SectionCollection(CompositeNode parent) {
		super(parent, NodeType.SECTION, false);
	}

}
