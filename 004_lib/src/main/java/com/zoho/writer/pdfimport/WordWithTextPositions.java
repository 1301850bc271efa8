package com.zoho.writer.pdfimport;

import java.util.List;

import org.apache.pdfbox.text.TextPosition;

/**
 * One word of a line as the text stripper hands it over: its text and its letters.
 * (pdfbox keeps its own PDFTextStripper.WordWithTextPositions package-private.)
 */
public class WordWithTextPositions {

	private final String text;
	private final List<TextPosition> textPositions;

	public WordWithTextPositions(String text, List<TextPosition> textPositions) {
		this.text = text;
		this.textPositions = textPositions;
	}

	public String getText() {
		return text;
	}

	public List<TextPosition> getTextPositions() {
		return textPositions;
	}
}
