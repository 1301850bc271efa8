package com.zoho.writer.pdfimport;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.text.TextPosition;

/**
 * One line of text on a PDF page, in points from the page's top left (in the line's own
 * direction for rotated text). A line with isLineSeparated set carries no text: it marks
 * the start of a new paragraph and stands where the next line stands.
 */
public class ZPDFLine implements Comparable<ZPDFLine> {

	public double left = Double.MAX_VALUE;
	public double top = Double.MAX_VALUE;
	public double right = -Double.MAX_VALUE;
	public double bottom = -Double.MAX_VALUE;
	public int rotation;
	public double fontSize;
	public boolean isLineSeparated;
	public String text = "";
	public List<WordWithTextPositions> wordWithTextPositions = new ArrayList<>();

	void addWord(String word, List<TextPosition> letters) {
		if(wordWithTextPositions.isEmpty() && !letters.isEmpty()) {
			rotation = (int) letters.get(0).getDir();
		}
		wordWithTextPositions.add(new WordWithTextPositions(word, letters));
		text = text.isEmpty() ? word : text + " " + word;
		for(TextPosition letter : letters) {
			left = Math.min(left, letter.getXDirAdj());
			right = Math.max(right, letter.getXDirAdj() + letter.getWidthDirAdj());
			top = Math.min(top, letter.getYDirAdj() - letter.getHeightDir());
			bottom = Math.max(bottom, letter.getYDirAdj());
			fontSize = Math.max(fontSize, letter.getFontSizeInPt());
		}
	}

	static ZPDFLine separatorBefore(ZPDFLine line) {
		ZPDFLine separator = new ZPDFLine();
		separator.left = line.left;
		separator.top = line.top;
		separator.right = line.right;
		separator.bottom = line.bottom;
		separator.rotation = line.rotation;
		separator.isLineSeparated = true;
		return separator;
	}

	/** Top to bottom, then left to right; a separator goes before the line it stands with. */
	@Override
	public int compareTo(ZPDFLine other) {
		int order = Double.compare(top, other.top);
		if(order == 0) {
			order = Double.compare(left, other.left);
		}
		if(order == 0) {
			order = Boolean.compare(other.isLineSeparated, isLineSeparated);
		}
		return order;
	}
}
