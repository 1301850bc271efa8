// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The user's own document properties. */
public class CustomDocumentProperties extends DocumentPropertyCollection {
}
