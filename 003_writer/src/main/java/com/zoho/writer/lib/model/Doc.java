/*
 * Serializable holder for a document's text and its formats. It keeps the content in a
 * StringBuilder next to a list of format JSONObjects, along with revision, version, and JSON
 * sections for defaults, ops, redact ops, locks, ranges, comments and cursor indexes. The JSON
 * constructor fills all of these from one object. Getters hand back the live fields, so changes
 * made by callers affect this Doc. Helper methods read characters and substrings and locate
 * section bounds by searching for the SECTION_START character.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.magicwerk.brownies.collections.GapList;

/**
 * Doc is used for save doc content or read docs contents .
 * 
 */

public class Doc implements Serializable {

	private static final Logger LOGGER = Logger.getLogger(Doc.class.getName());

	/**
	 * Holds "-1" until setDocId is called; authorId follows the same rule.
	 */
	private String docId = "-1";

	private String authorId = "-1";

	private StringBuilder contentString = new StringBuilder();

	private long version = 0;

	private int revision = 0;

	private JSONObject defaults = new JSONObject();

	private JSONObject ops = new JSONObject();

	private JSONObject redactOps = new JSONObject();

	/**
	 * Format entries stored as JSONObjects; getFormatAt casts each one.
	 */
	private List styles = new GapList();

	/**
	 * Starts null, unlike ranges and ops, so callers must check it before use; comments and
	 * cursorIndexes behave the same way.
	 */
	private JSONArray contentLock = null;

	private JSONObject ranges = new JSONObject();

	private JSONObject comments = null;
	
	private List versionZuids = new GapList();
	
	private JSONObject cursorIndexes = null;

	public Doc() {

	}

	/**
	 * Reads content, styles, rev, ver and each JSON section from fixed keys. The styles array is
	 * converted into a list by DocOpUtil.
	 */
	public Doc(JSONObject jsonObj) throws Exception {
		try {
			String contentStr = CommonUtils.getKeyValueAsString(jsonObj, "content");
			JSONArray stylesArr = CommonUtils.getKeyValueAsArray(jsonObj, "styles");
			List li = DocOpUtil.convertFormatArrayToList(stylesArr);

			this.contentString = new StringBuilder(contentStr);
			this.styles = li;

			this.revision = CommonUtils.getKeyValueAsInt(jsonObj, "rev");
			this.version = CommonUtils.getKeyValueAsLong(jsonObj, "ver");

			this.defaults = CommonUtils.getKeyValueAsJSONObj(jsonObj, "defaults");
			this.ops = CommonUtils.getKeyValueAsJSONObj(jsonObj, "ops");
			this.contentLock = CommonUtils.getKeyValueAsArray(jsonObj, "locks");
			this.ranges = CommonUtils.getKeyValueAsJSONObj(jsonObj, "ranges");
			this.comments = CommonUtils.getKeyValueAsJSONObj(jsonObj, "comments");
			this.redactOps = CommonUtils.getKeyValueAsJSONObj(jsonObj, "redactops");
			JSONArray versionZuidsArray = CommonUtils.getKeyValueAsArray(jsonObj,
					"version_zuids");
			// version_zuids replaces the empty default list only when the array is present.
			if (versionZuidsArray != null) {
				this.versionZuids = CommonUtils.convertJSONArrayToList(versionZuidsArray);
			}
			this.cursorIndexes = CommonUtils.getKeyValueAsJSONObj(jsonObj,
					"cursorindexes");
		} catch (Exception ex) {
			throw ex;
		}
	}

	public JSONObject getRedactOps() {
		return redactOps;
	}

	public void setRedactOps(JSONObject redactOps) {
		this.redactOps = redactOps;
	}

	/***
	 * Set the Document Id
	 * 
	 * @param id
	 */

	public void setDocId(String id) {
		this.docId = id;
	}

	/***
	 * Get the Document Id
	 * 
	 * @return Document Id
	 */

	public String getDocId() {
		return this.docId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	/***
	 * Get the Document Author Id
	 * 
	 * @return Document AuthorId
	 */

	public String getAuthorId() {
		return this.authorId;
	}

	/***
	 * Set the Document Revision
	 * 
	 * @param revision
	 */

	public void setRevision(int revision) {
		this.revision = revision;
	}

	/***
	 * Get the Document Revision
	 * 
	 * @return Document Revision
	 */

	public int getRevision() {
		return this.revision;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return this.version;
	}

	public JSONObject getDefaults() {
		return defaults;
	}

	public void setDefaults(JSONObject defaults) {
		this.defaults = defaults;
	}

	public List getFormatArray() {
		return styles;
	}

	public int getFormatArrayLength() {
		return styles.size();
	}

	public JSONObject getFormatAt(int index) {
		return (JSONObject) styles.get(index);
	}

	public void setFormatAt(int pos, JSONObject format) {
		styles.set(pos, format);
	}

	public void addFormatAt(int pos, JSONObject format) {
		styles.add(pos, format);
	}

	public char getCharAt(int index) {
		// An index outside 0 to length minus 1 returns the fixed character (char) 0x2001 instead
		// of throwing.
		if (index >= 0 && index < contentString.length()) {
			return contentString.charAt(index);
		}
		return (char) 0x2001;
	}

	public String getContent(int from, int to) {
		// Uses StringBuilder.substring, which excludes the end index.
		String cont = contentString.substring(from, to);
		if (from < 0 || to < 0 || to < from) {
			LOGGER.log(Level.INFO, "ZohoWriter Error : getContent from:{0} to:{1}", new Object[] { from, to });
		}
		return cont;
	}

	public StringBuilder getContentString() {
		return this.contentString;
	}

	public void setContentString(StringBuilder content) {
		this.contentString = content;
	}

	public int getContentStringLength() {
		return contentString.length();
	}

	public void setFormat(List styles) {
		this.styles = styles;
	}

	public int findNextIndexOf(String ch, int startIdx) {
		// A negative start is treated as 0; the method returns -1 when ch does not occur.
		startIdx = startIdx > 0 ? startIdx : 0;
		return this.getContentString().indexOf(ch, startIdx);
	}

	public int findPreviousIndexOf(String ch, int startIdx) {
		// Searches only the text before startIdx. For content "aXb", startIdx 1 gives -1 and
		// startIdx 2 gives 1; a negative start searches empty text.
		startIdx = (startIdx > 0) ? startIdx : 0;
		String str = this.getContent(0, startIdx);
		return str.lastIndexOf(ch);
	}

	public int getSectionStart(int offset) {
		// Index of the last SECTION_START character before offset, or 0 when there is none.
		int idx = this.findPreviousIndexOf("" + DocumentConstants.UNICODE.SECTION_START.getCode(), offset);
		if (idx < 0) {
			return 0;
		}
		return idx;
	}

	public int getSectionEnd(int offset) {
		int sidx = this.getSectionStart(offset);
		// Searching from sidx plus 1 skips the marker at the section start itself. With markers at
		// 0 and 10, offset 5 gives 10, while offset 15 gives the content length.
		int eidx = this.findNextIndexOf("" + DocumentConstants.UNICODE.SECTION_START.getCode(), sidx + 1);

		if (eidx < 0) {
			eidx = this.contentString.length();
		}
		return eidx;
	}

	public JSONArray getContentLock() {
		return this.contentLock;
	}

	public void setContentLock(JSONArray contentLock) {
		this.contentLock = contentLock;
	}

	public JSONObject getRanges() {
		return this.ranges;
	}

	public void setRanges(JSONObject ranges) {
		this.ranges = ranges;
	}

	public JSONArray getRangeByName(String rangeName) {
		// Returns null both when there are no ranges and when the name is absent.
		if (this.ranges != null) {
			return this.ranges.optJSONArray(rangeName);
		}
		return null;
	}

	public void updateRanges(String rangeName, JSONArray rangeValue) {
		// Creates the ranges object on first use, so updates work even after setRanges(null).
		if (ranges == null) {
			ranges = new JSONObject();
		}
		ranges.put(rangeName, rangeValue);
	}

	public void setOps(JSONObject ops) {
		this.ops = ops;
	}

	public JSONObject getOps() {
		return ops;
	}

	public void setComments(JSONObject comments) {
		this.comments = comments;
	}

	public JSONObject getComments() {
		return comments;
	}

	public List getVersionZuids() {
		return versionZuids;
	}

	public void setVersionZuids(List zuids) {
		this.versionZuids = zuids;
	}

	public JSONObject getCursorIndexes() {
		return this.cursorIndexes;
	}

	public void setCursorIndexes(JSONObject indexes) {
		this.cursorIndexes = indexes;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("content:");
		str.append(getContentString());
		str.append(" Length:");
		str.append(getContentString().length());
		return str.toString();
	}
}
