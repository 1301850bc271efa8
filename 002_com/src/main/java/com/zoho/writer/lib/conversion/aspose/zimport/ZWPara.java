package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.Node;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A paragraph as the post-processing pass sees it: its invisible content count, the formats of the
 * invisible spans (fields) by offset, and how often it was split.
 */
public class ZWPara {
	public int invisibleCC;
	public JSONArray invisibleSpans = new JSONArray();
	public int paragraphSplitter;

	/** The span format recorded at the offset of the given footnote content node, or null. */
	public JSONObject getFootnotein(Node footnoteContent) {
		int at = footnoteContent.getRange().getStart();
		return at < invisibleSpans.length() ? invisibleSpans.optJSONObject(at) : null;
	}
}
