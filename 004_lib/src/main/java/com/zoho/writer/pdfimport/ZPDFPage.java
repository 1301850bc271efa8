package com.zoho.writer.pdfimport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One page of a parsed PDF: its text lines, embedded fonts and images. */
public class ZPDFPage {

	private final ArrayList<ZPDFLine> lines = new ArrayList<>();
	private final List<ZPDFFont> fonts = new ArrayList<>();
	private final List<ZPDFImage> images = new ArrayList<>();

	public List<ZPDFLine> getLines() {
		return lines;
	}

	public void sortLines() {
		Collections.sort(lines);
	}

	public List<ZPDFFont> getFonts() {
		return fonts;
	}

	public List<ZPDFImage> getImages() {
		return images;
	}
}
