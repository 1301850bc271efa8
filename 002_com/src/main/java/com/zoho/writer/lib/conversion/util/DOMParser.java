package com.zoho.writer.lib.conversion.util;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The HTML parser of the conversion: NekoHTML's DOM parser building this package's
 * HTMLDocumentImpl, so getDocument() can be cast to it.
 */
public class DOMParser extends org.cyberneko.html.parsers.DOMParser {

	public DOMParser() {
		super();
		try {
			setProperty("http://apache.org/xml/properties/dom/document-class-name", HTMLDocumentImpl.class.getName());
		} catch (SAXNotRecognizedException | SAXNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
