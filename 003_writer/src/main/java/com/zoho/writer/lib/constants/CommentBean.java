/*
 * Holds one document comment read from JSON (text, author zuid, timestamps, flags, replies,
 * activity log, likes, followers, read marks and visibility), lets callers change it, and writes
 * it back with toJSONObject. The constructor and toJSONObject use the same key names ("createdAt",
 * "deleted", "children", "comment_sequence_number"), so a bean built from toJSONObject's output
 * reads back the same fields, apart from version, which the constructor does not read. Each reply
 * is stored in the child object under its id, as the reply bean's JSON rather than as a bean.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.visibility.VisibilityBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentBean 
{	
	/**
	 * Integer codes 1 to 16, with no gaps, for operations on a comment. Nothing in this class
	 * reads them, so their meaning is set by whatever code compares against them.
	 */
	public static class action{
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
	
	private String id = null;
	private String parentId = null;
	private String zuid = null;
	private String text = null;
	private String doctext = null;
	private String version = null; 
	/**
	 * -1 marks a time that was not given; the constructor falls back to it when createdAt or
	 * contentUpdatedAt is missing.
	 */
	private long createdTime = -1;
	private long contentUpdatedAt = -1;
	private boolean isDeleted = false;
	private boolean isResolved = false;
	private List<String> likes =new ArrayList<String>();
	private List<String> followers = new ArrayList<String>();
	private List<String> reads = new ArrayList<String>();
	private JSONObject child = new JSONObject();
	private JSONObject richtext = null;
	private JSONArray activityLog = new JSONArray();
	private VisibilityBean visibility = null;
	/**
	 * Defaults to 0, which is also what optInt returns when "comment_sequence_number" is missing.
	 */
	private int sequenceNumber = 0;
	
	/**
	 * Reads every field with opt getters, so a missing key gives a default instead of throwing: an
	 * empty string for the text fields, -1 for times, false for flags and 0 for the sequence
	 * number. commentInfo itself must be non-null.
	 */
	public CommentBean(JSONObject commentInfo)
	{
		id = commentInfo.optString("id");
		parentId = commentInfo.optString("parentId");
		zuid = commentInfo.optString("zuid");
		text = commentInfo.optString("text");
		doctext = commentInfo.optString("doctext");
		createdTime = commentInfo.optLong("createdAt", -1);
		contentUpdatedAt = commentInfo.optLong("contentUpdatedAt", -1);
		isResolved = commentInfo.optBoolean("isResolved", false);
		isDeleted = commentInfo.optBoolean("deleted", false);
		// Falls back to an empty object when the input has no "children" object, so addReply and
		// getReplyComment always have an object to use.
		child = commentInfo.optJSONObject("children")!=null?commentInfo.optJSONObject("children"):new JSONObject();
		activityLog = commentInfo.optJSONArray("activityLog")!=null?commentInfo.optJSONArray("activityLog"):new JSONArray();
		sequenceNumber = commentInfo.optInt("comment_sequence_number");
		// Likes and followers replace their empty default lists only when the key is present (a
		// has() test). Reads below use a null check on the array instead.
		if (commentInfo.has("likes"))
		{
			JSONArray likesArray = commentInfo.optJSONArray("likes");
			likes = CommonUtils.convertJSONArrayToList(likesArray);
		}
		if (commentInfo.has("followers"))
		{
			JSONArray followersArray = commentInfo.optJSONArray("followers");
			followers = CommonUtils.convertJSONArrayToList(followersArray);
		}
		if (commentInfo.has("visibility"))
		{
			VisibilityBean visibilityBean = new VisibilityBean(commentInfo.optJSONObject("visibility"));
			visibility = visibilityBean;
		}
		if (commentInfo.has("richtext"))
		{
			richtext = commentInfo.optJSONObject("richtext");
		}
		JSONArray readsArray = commentInfo.optJSONArray("reads");
		// reads always ends up non-null: a missing or non-array value gives a new empty list.
		reads = readsArray != null ? CommonUtils.convertJSONArrayToList(readsArray) : new ArrayList<String>();
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getParentId() 
	{
		return parentId;
	}
	
	public String getZuid()
	{
		return zuid;
	}
	
	public void setZuid(String zuid)
	{
		this.zuid = zuid;
	}
	/**
	 * Wraps the given JSON in a new VisibilityBean that replaces any earlier one; toJSONObject
	 * writes it back through that bean's toJSON.
	 */
	public void setVisibility(JSONObject visibility)
	{
		this.visibility = new VisibilityBean(visibility);
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	public JSONObject getRichtext()
	{
		return richtext;
	}
	
	public void setRichtext(JSONObject richtext)
	{
		this.richtext = richtext;
	}
	
	public long getCreatedTime() 
	{
		return createdTime;
	}
	public void setCreatedTime(long createdTime) 
	{
		this.createdTime = createdTime;
	}
	
	public long getContentUpdatedAt()
	{
		return contentUpdatedAt;
	}
	
	public void setContentUpdatedAt(long time) 
	{
		contentUpdatedAt=time;
	}
	
	public VisibilityBean getVisibility()
	{
		return visibility;
	}
	
	public JSONObject getChild()
	{
		return child;
	}
	
	/**
	 * Stores a JSON snapshot of the reply taken now, under the given id. Later changes to
	 * replyCommentBean are not seen until addReply is called again with the same id, which
	 * overwrites the entry.
	 */
	public void addReply(String id, CommentBean replyCommentBean) throws Exception
	{
		child.put(id, replyCommentBean.toJSONObject());
	}
	
	/**
	 * Throws if no reply has that id, since org.json's get fails on a missing key. It also throws
	 * if the stored value is not a JSON object.
	 */
	public JSONObject getReplyComment(String replyCommentId) throws Exception
	{
		return (JSONObject)child.get(replyCommentId);
	}
	
	
	public JSONArray getActivity()
	{
		return activityLog;
	}
	
	/**
	 * Appends to the log in place and returns that same array, which getActivity and toJSONObject
	 * also expose.
	 */
	public JSONArray addActivity(JSONObject activity)
	{
		return activityLog.put(activity);
	}
	
	public void setDeletedStatus(boolean deleted)
	{
		isDeleted = deleted;
	}
	
	public boolean isDeleted()
	{
		return isDeleted;
	}
	
	public void setResolveStatus(boolean status)
	{
		isResolved = status;
	}
	
	public boolean isResolved()
	{
		return isResolved;
	}
	
	public void setVersion(String version)
	{
		this.version = version;
	}
	
	public void setSequenceNumber(int sequenceNumber){
		this.sequenceNumber = sequenceNumber;
	}
	
	public int getSequenceNumber(){
		return sequenceNumber;
	}
	
	
	/**
	 * addLike, addFollower and markRead check contains first, so their lists hold no duplicates
	 * and a repeated zuid is ignored. The matching remove methods drop the zuid if present and do
	 * nothing otherwise.
	 */
	public void addLike(String zuid)
	{
		if (!likes.contains(zuid))
		{
			likes.add(zuid);
		}
	}
	
	public void removeLike(String zuid) throws Exception
	{
		likes.remove(zuid);
	}
	
	
	public void addFollower(String zuid)
	{
		if (!followers.contains(zuid))
		{
			followers.add(zuid);
		}
	}
	
	public void removeFollower(String zuid)
	{
		followers.remove(zuid);
	}
	
	public boolean isRead(String zuid)
	{
		return (reads.contains(zuid));
	}
	
	public void markRead(String zuid)
	{
		if (!reads.contains(zuid))
		{
			reads.add(zuid);
		}
	}
	public void markUnread(String zuid)
	{
		reads.remove(zuid);
	
	}
	
	/**
	 * After this, isRead returns false for every zuid until markRead is called again.
	 */
	public void resetReads()
	{
		reads = new ArrayList<String>();
	}
	
	
	/**
	 * Builds a new object on each call, but the children and activityLog values are this bean's
	 * own JSON objects, so editing them through the result changes this bean. version is left out
	 * while it is null, and visibility and richtext are written only when set. Any exception is
	 * swallowed and the partly filled object is returned.
	 */
	public JSONObject toJSONObject()
	{
		JSONObject commentInfo = new JSONObject();
		try
		{
			commentInfo.put("id", id);
			commentInfo.put("parentId", parentId);
			commentInfo.put("zuid", zuid);
			commentInfo.put("text", text);
			commentInfo.put("doctext", doctext);
			commentInfo.put("createdAt", createdTime);
			commentInfo.put("contentUpdatedAt", contentUpdatedAt);
			commentInfo.put("children",child);
			commentInfo.put("activityLog", activityLog);
			commentInfo.put("deleted", isDeleted);
			commentInfo.put("isResolved", isResolved);
			commentInfo.put("likes", CommonUtils.convertListToJSONArray(likes));
			commentInfo.put("followers", CommonUtils.convertListToJSONArray(followers));
			commentInfo.put("reads", CommonUtils.convertListToJSONArray(reads));
			commentInfo.put("version", version);
			commentInfo.put("comment_sequence_number", sequenceNumber);
			
			if ( visibility != null )
			{
				commentInfo.put("visibility", visibility.toJSON());
			}
			if ( richtext != null )
			{
				commentInfo.put("richtext", richtext);
			}
		}
		catch(Exception e){}
		return commentInfo;
	}
	@Override
	public String toString()
	{
		return toJSONObject().toString();
	}
}
