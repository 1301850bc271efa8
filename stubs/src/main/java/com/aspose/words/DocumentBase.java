// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The root of a node tree. */
public abstract class DocumentBase extends CompositeNode {
	protected DocumentBase() {
		super(null);
	}
}
