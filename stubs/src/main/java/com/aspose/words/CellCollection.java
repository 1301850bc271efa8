// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The cells of a row. */
public class CellCollection extends NodeCollection<Cell> {
	CellCollection(CompositeNode parent) {
		super(parent, NodeType.CELL, false);
	}

}
