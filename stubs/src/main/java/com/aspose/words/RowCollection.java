// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The rows of a table. */
public class RowCollection extends NodeCollection<Row> {
	RowCollection(CompositeNode parent) {
		super(parent, NodeType.ROW, false);
	}

}
