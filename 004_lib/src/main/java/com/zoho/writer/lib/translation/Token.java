/*
 * Holds one span of source text with its offsets, the delimiter that closed it, a filtered copy
 * and an optional translation. ContentTree creates and trims these objects, and toJson exports
 * them.
 */
package com.zoho.writer.lib.translation;

import org.json.JSONObject;

public class Token {

	/**
	 * Character offsets into the parsed content, with end exclusive; setText does not move them,
	 * so callers adjust offsets and text together.
	 */
	protected int start;
	protected int end;
	protected String text;
	protected String filteredText;
	protected String delimiter;
	protected String translated = null;

	public Token(int start, int end, String text, String filterTxt, String delimiter) {
		this.start = start;
		this.end = end;
		this.text = text;
		this.delimiter = delimiter;
		this.filteredText = filterTxt;
		this.translated = null;

	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setText(String txt) {
		this.text = txt;
	}

	public String getText() {
		return this.text;
	}

	public String getFilteredText() {
		return this.filteredText;
	}

	public void setFilteredText(String filtertxt) {
		this.filteredText = filtertxt;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setTranslatedContent(String txt) {
		this.translated = txt;
	}

	public String getTranslatedContent() {
		return this.translated;
	}

	/**
	 * org.json drops a key whose value is null, so "translated" appears only once
	 * setTranslatedContent has received a non-null value.
	 */
	public JSONObject toJson() {
		JSONObject token = new JSONObject();
		token.put("start", this.start);
		token.put("end", this.end);
		token.put("text", this.text);
		token.put("filteredText", this.filteredText);
		token.put("delimiter", this.delimiter);
		token.put("translated", this.translated);
		return token;
	}

}
