/*
 * Holds one document comment in memory: the constructor reads it from JSON, the setters and
 * add/remove methods change it, and toJSONObject writes it back under the same keys. A bean
 * therefore survives a round trip except for "version", which is written but never read. Replies
 * live inside child as JSON keyed by reply id rather than as beans. Likes, followers and reads are
 * lists of zuids that the add methods keep free of duplicates.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.visibility.VisibilityBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentBean {

	public enum SOURCE {ORIGINAL, COPIED, IMPORTED};

	private String id = null;
	private String parentId = null;
	private String zuid = null;
	private String text = null;
	private String doctext = null;
	private String version = null;
	/**
	 * -1 marks a time that was absent from the input JSON.
	 */
	private long createdTime = -1;
	private long contentUpdatedAt = -1;
	private boolean isDeleted = false;
	private boolean isResolved = false;
	private SOURCE source = null;
	private List<String> likes = new ArrayList<String>();
	private List<String> followers = new ArrayList<String>();
	private List<String> reads = new ArrayList<String>();
	// reply comment id & reply comment JSON
	private JSONObject child = new JSONObject();
	private JSONObject richtext = null;
	private JSONArray activityLog = new JSONArray();
	private VisibilityBean visibility = null;
	
	private int sequenceNumber = 0;

	/**
	 * Integer codes for comment actions, numbered 1 to 16; nothing in this class reads them.
	 */
	public static class action
	{
		public static final int NEW_REPLY = 1;
		public static final int RESOLVE = 2;
		public static final int REOPEN = 3;
		public static final int DELETE = 4;
		public static final int DELETE_REPLY = 5;
		public static final int UPDATE = 6;
		public static final int UPDATE_REPLY = 7;
		public static final int LIKE = 8;
		public static final int REPLY_LIKE = 9;
		public static final int UNLIKE = 10;
		public static final int REPLY_UNLIKE = 11;
		public static final int FOLLOW = 12;
		public static final int UNFOLLOW = 13;
		public static final int READ = 14;
		public static final int UNREAD = 15;
		public static final int SET_VISIBILITY = 16;
	}

	public CommentBean(JSONObject commentInfo)
	{
		this.id = commentInfo.optString("id");
		this.parentId = commentInfo.optString("parentId");
		this.zuid = commentInfo.optString("zuid");
		this.text = commentInfo.optString("text");
		this.doctext = commentInfo.optString("doctext");
		// Missing times fall back to -1 and a missing sequence number to 0, matching the field
		// defaults.
		this.createdTime = commentInfo.optLong("createdAt", -1);
		this.contentUpdatedAt = commentInfo.optLong("contentUpdatedAt", -1);
		this.isResolved = commentInfo.optBoolean("isResolved", false);
		this.isDeleted = commentInfo.optBoolean("deleted", false);
		// Falls back to an empty object when "children" is absent, so addReply and
		// getReplyComment always have an object to use.
		this.child = commentInfo.optJSONObject("children", new JSONObject());
		this.activityLog = commentInfo.optJSONArray("activityLog") != null ? commentInfo.optJSONArray("activityLog") : new JSONArray();
		this.sequenceNumber = commentInfo.optInt("comment_sequence_number");

		// valueOf is case-sensitive and throws IllegalArgumentException for any text other than
		// ORIGINAL, COPIED or IMPORTED; an absent "source" defaults to ORIGINAL.
		this.source = SOURCE.valueOf(commentInfo.optString("source", SOURCE.ORIGINAL.toString()));
		// zuids starting with "I" are treated as imported unless copied
		if (this.zuid.startsWith("I") && source != SOURCE.COPIED) {
			source = SOURCE.IMPORTED;
		}

		if (commentInfo.has("likes")) {
			JSONArray likesArray = commentInfo.optJSONArray("likes");
			this.likes = CommonUtils.convertJSONArrayToList(likesArray);
		}

		if (commentInfo.has("followers")) {
			JSONArray followersArray = commentInfo.optJSONArray("followers");
			this.followers = CommonUtils.convertJSONArrayToList(followersArray);
		}

		if (commentInfo.has("visibility")) {
			this.visibility = new VisibilityBean(commentInfo.optJSONObject("visibility"));
		}

		if (commentInfo.has("richtext")) {
			this.richtext = commentInfo.optJSONObject("richtext");
		}
		
		// Unlike likes and followers, reads is guarded by a null check, so a missing or non-array
		// "reads" still yields an empty list.
		JSONArray readsArray = commentInfo.optJSONArray("reads");
		this.reads	= (readsArray != null) ? CommonUtils.convertJSONArrayToList(readsArray) : new ArrayList<String>();
	}

	public String getId()
	{
		return this.id;
	}

	public String getParentId()
	{
		return this.parentId;
	}

	public String getZuid()
	{
		return this.zuid;
	}

	public void setZuid(String zuid)
	{
		this.zuid = zuid;
	}

	public void setVisibility(JSONObject visibility)
	{
		this.visibility = new VisibilityBean(visibility);
	}

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public JSONObject getRichtext()
	{
		return this.richtext;
	}

	public void setRichtext(JSONObject richtext) {
		this.richtext	= richtext;
	}

	public long getCreatedTime()
	{
		return this.createdTime;
	}

	public void setCreatedTime(long time)
	{
		this.createdTime = time;
	}

	public long getContentUpdatedAt()
	{
		return this.contentUpdatedAt;
	}

	public void setContentUpdatedAt(long time)
	{
		this.contentUpdatedAt = time;
	}

	public VisibilityBean getVisibility()
	{
		return this.visibility;
	}

	/**
	 * Returns the live object, so changes made through it alter this bean's replies and appear in
	 * toJSONObject.
	 */
	public JSONObject getChild()
	{
		return this.child;
	}

	/**
	 * Stores a snapshot of the reply taken with toJSONObject; later changes to replyCommentBean
	 * are not reflected until it is added again under the same id, which overwrites the old entry.
	 */
	public void addReply(String id , CommentBean replyCommentBean) throws Exception
	{
		this.child.put(id, replyCommentBean.toJSONObject());
	}

	/**
	 * JSONObject.get throws JSONException when no reply has this id.
	 */
	public JSONObject getReplyComment(String id) throws Exception
	{
		return (JSONObject)this.child.get(id);
	}

	public JSONArray getActivity()
	{
		return this.activityLog;
	}

	public JSONArray addActivity(JSONObject activity)
	{
		// JSONArray.put appends and returns the same array, so the caller receives the live
		// activity log.
		return this.activityLog.put(activity);
	}

	public void setDeletedStatus(boolean status)
	{
		this.isDeleted = status;
	}

	public boolean isDeleted()
	{
		return this.isDeleted;
	}

	public void setResolveStatus(boolean status)
	{
		this.isResolved = status;
	}

	public boolean isResolved()
	{
		return this.isResolved;
	}

	public void setSource(SOURCE source) {
		this.source = source;
	}

	public SOURCE getSource() {
		return this.source;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public void setSequenceNumber(int sequence)
	{
		this.sequenceNumber = sequence;
	}
	
	public int getSequenceNumber()
	{
		return this.sequenceNumber;
	}
	
	/**
	 * Liking twice leaves one entry, so the single-occurrence remove in removeLike clears it
	 * fully.
	 */
	public void addLike(String zuid)
	{
		if (!this.likes.contains(zuid)) {
			this.likes.add(zuid);
		}
	}

	public void removeLike(String zuid) throws Exception
	{
		this.likes.remove(zuid);
	}

	public void addFollower(String zuid)
	{
		if (!this.followers.contains(zuid)) {
			this.followers.add(zuid);
		}
	}

	public void removeFollower(String zuid)
	{
		this.followers.remove(zuid);
	}
	
	public boolean isRead(String zuid) {
		return this.reads.contains(zuid);
	}
	
	public void markRead(String zuid){
		if (!this.reads.contains(zuid)) {
			this.reads.add(zuid);
		}
	}
	
	public void markUnread(String zuid) {
		this.reads.remove(zuid);
	}
	
	/**
	 * Drops every read mark; isRead then returns false for all zuids until markRead is called
	 * again.
	 */
	public void resetReads() {
		this.reads = new ArrayList<String>();
	}
	/**
	 * Lists are copied out through CommonUtils, while child and activityLog are put as the same
	 * objects, so editing the output's "children" also changes this bean.
	 */
	public JSONObject toJSONObject() {
		JSONObject commentInfo = new JSONObject();
		try
		{
			commentInfo.put("id", this.id);
			commentInfo.put("parentId", this.parentId);
			commentInfo.put("zuid", this.zuid);
			commentInfo.put("text", this.text);
			commentInfo.put("doctext", this.doctext);
			commentInfo.put("source", this.source.toString());
			commentInfo.put("createdAt", this.createdTime);
			commentInfo.put("contentUpdatedAt", this.contentUpdatedAt);
			commentInfo.put("children", this.child);
			commentInfo.put("activityLog", this.activityLog);
			commentInfo.put("deleted", this.isDeleted);
			commentInfo.put("isResolved", this.isResolved);
			commentInfo.put("likes", CommonUtils.convertListToJSONArray(this.likes));
			commentInfo.put("followers", CommonUtils.convertListToJSONArray(this.followers));
			commentInfo.put("reads", CommonUtils.convertListToJSONArray(this.reads));
			// org.json drops a key whose value is null, so "version" appears only after setVersion
			// has set a value.
			commentInfo.put("version", this.version);
			commentInfo.put("comment_sequence_number", this.sequenceNumber);
			if (this.visibility != null) {
				commentInfo.put("visibility", this.visibility.toJSON());
			}
			if (this.richtext != null) {
				commentInfo.put("richtext", this.richtext);
			}

		} catch (Exception e) {}

		// Returned even when a put throws, holding only the keys written before that point.
		return commentInfo;
	}

	public String toString() {
		// Serialises the whole comment, including its replies and activity log, as JSON text.
		return this.toJSONObject().toString();
	}
}
