// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Raised when a document cannot be loaded. */
public class FileCorruptedException extends Exception {
	public FileCorruptedException(String message) {
		super(message);
	}
}
