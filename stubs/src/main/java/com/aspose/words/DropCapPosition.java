// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Where a paragraph's drop cap sits (the project's code compares these as objects). */
public enum DropCapPosition {
	NONE, DROP_NORMAL, DROP_MARGIN, DROP_LARGE
}
