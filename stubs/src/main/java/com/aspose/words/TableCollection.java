// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The tables directly under a node. */
public class TableCollection extends NodeCollection<Table> {
	TableCollection(CompositeNode parent) {
		super(parent, NodeType.TABLE, false);
	}

}
