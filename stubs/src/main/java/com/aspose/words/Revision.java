// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A tracked change. */
public class Revision {
	private final int revisionType;

	public Revision(int revisionType) {
		this.revisionType = revisionType;
	}

	public int getRevisionType() {
		return revisionType;
	}
}
