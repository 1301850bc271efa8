package com.zoho.writer.pdfimport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.text.TextPosition;

/** A parsed PDF: its pages (numbered from 1) and the fill colour each letter was drawn in. */
public class ZPDFDocument {

	final List<ZPDFPage> pages = new ArrayList<>();
	final HashMap<TextPosition, PDColor> textColors = new HashMap<>();

	public int getPageCount() {
		return pages.size();
	}

	public ZPDFPage getPage(int pageNumber) {
		return pages.get(pageNumber - 1);
	}

	public HashMap<TextPosition, PDColor> getTextColors() {
		return textColors;
	}
}
