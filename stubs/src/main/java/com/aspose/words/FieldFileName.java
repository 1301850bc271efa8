// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A FILENAME field. */
public class FieldFileName extends Field {
	FieldFileName(FieldStart start) {
		super(start);
	}
}
