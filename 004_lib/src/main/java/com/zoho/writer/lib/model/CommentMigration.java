/*
 * Brings a document's stored comments up to the current comment-file format, which is recorded
 * under "mig_ver". handleMigration takes the "comments" object and optional "versionId" from the
 * file. When mig_ver is missing or 1, it runs migrateUnreadComment to set per-user read marks on
 * each comment and reply from document settings, then stamps mig_ver 2 and saves through
 * CommentUtil. Any other mig_ver returns the content unchanged and unsaved.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.CommentBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentMigration extends MigrationBaseClass {

	private static final Logger LOGGER = Logger.getLogger(CommentMigration.class.getName()); 
	private static final int COMMENT_FILE_VERSION = 2;

	public static int getLatestMigrationVersion() {
		return COMMENT_FILE_VERSION;
	}

	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject fileObj, JSONObject addInfo)
			throws Exception {
		JSONObject commentContentObj = fileObj.optJSONObject("comments");
		String versionId = null;
		if(fileObj.has("versionId")) {
			versionId = fileObj.optString("versionId");
		}
		commentContentObj = handleMigration(userBean, commentContentObj,versionId, addInfo);
		return commentContentObj;
	}

	private JSONObject handleMigration(DocumentDetailsBean userBean,
			JSONObject commentContentObj, String versionId, JSONObject addInfo) throws Exception {
		boolean isMigrated = false;
		LOGGER.info("Started handleMigration for Comment::: authorZuid: " + userBean.getOwnerZuidString() + " docId:"+ userBean.getDocumentId());
		try {
			// Content with no mig_ver counts as version 1; case 1 has no break and falls into the
			// empty default.
			int commentFileMigrationVersion = commentContentObj.optInt("mig_ver", 1);
			switch(commentFileMigrationVersion) {
			case 1 : LOGGER.info("Started migrateUnreadComment");
			migrateUnreadComment(userBean, commentContentObj);
			LOGGER.info("Finished migrateUnreadComment");
			isMigrated = true;

			default:
			}

			if(isMigrated) {
				// Save failures are logged and swallowed, so the migrated content is still
				// returned even if it was not stored; failures in the migration itself are
				// rethrown below.
				try {
					LOGGER.info("Started updateMigrationVersionInContent");
					updateMigrationVersionInContent(userBean, commentContentObj, COMMENT_FILE_VERSION,versionId, addInfo);
					LOGGER.info("Finished updateMigrationVersionInContent");
				}
				catch(Exception ex) {
					LOGGER.log(Level.WARNING, "Exception in updateMigrationVersion in handleMethod",ex.getMessage());
				}
			}
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in DocumentMigration handleMethod", ex);
			throw ex;
		}

		LOGGER.info("Finished handleMigration for Comment::: authorZuid: " + userBean.getOwnerZuidString() + " docId:"+ userBean.getDocumentId());

		return commentContentObj;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrateVersion, JSONObject addInfo)
			throws Exception {
		updateMigrationVersionInContent(userBean, content, migrateVersion, null, addInfo);
		return true;
	}


	/**
	 * mig_ver is set in place before saving, so the caller's object carries the new version even
	 * when the save throws.
	 */
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrationVersion, String versionId, JSONObject addInfo)
			throws Exception {
		content.put("mig_ver", migrationVersion);
		CommentUtil.saveComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), content,userBean.getDocumentManagement(), versionId);
		return true;
	}

	public static JSONObject migrateUnreadComment(DocumentDetailsBean userBean, JSONObject commentsFile) throws Exception {
		userBean.getDocumentId();
		String authorId = userBean.getOwnerZuidString();

		//This is to get the list of users present in the document settings.
		JSONObject documentSettings = DocumentUtil.getDocumentProperty(userBean);
		documentSettings = (documentSettings == null) ? new JSONObject() : documentSettings;

		// The keys of COLORS are the user ids whose read status is computed. When COLORS is absent
		// or empty, it is written as an array holding only the owner, and the value returned by
		// updateDocumentProperty is cast and used as the user set.
		JSONObject usersObj = documentSettings.optJSONObject("COLORS");
		if (usersObj == null || usersObj.length() == 0) {
			JSONObject data = new JSONObject();
			data.put("COLORS", new JSONArray().put(authorId));
			usersObj = (JSONObject) DocumentUtil.updateDocumentProperty(userBean, data);
		}

		JSONArray userList = usersObj.names();

		// A user with no LAST_CLOSED_TIME entry gets -1, which updateReadStatus treats as unknown.
		JSONObject lastClosedTimeMap = documentSettings.optJSONObject("LAST_CLOSED_TIME");
		lastClosedTimeMap = lastClosedTimeMap == null ? new JSONObject() : lastClosedTimeMap;
		
		// Comments sit under a nested "comments" key inside the comments content object.
		JSONObject comments = commentsFile.optJSONObject("comments");
		Iterator<String> ids = comments.keys();
		while (ids.hasNext()) {
			String commentId = ids.next();
			JSONObject commentJSON = comments.optJSONObject(commentId);
			CommentBean commentBean = new CommentBean(commentJSON);
			
			for (int i = 0; i < userList.length(); i++) {
				String user = (String) userList.get(i);
					long lastClosedTime = lastClosedTimeMap.optLong(user, -1);
					commentBean = updateReadStatus(commentBean,user,lastClosedTime);
					
					//Handling reply comments also
					JSONObject children = commentBean.getChild();
					if(children != null && children.length() > 0) {
						Iterator<?> childIterator = children.keys();
						while(childIterator.hasNext()) {
							String replyId = (String) childIterator.next();
							JSONObject replyCommentJSON = children.optJSONObject(replyId);
							CommentBean replyCommentBean = new CommentBean(replyCommentJSON);
							replyCommentBean = updateReadStatus(replyCommentBean, user, lastClosedTime);
							// Each reply is rebuilt, updated and stored back into the parent bean
							// before the parent is serialized below.
							commentBean.addReply(replyId, replyCommentBean);
						}
					}
			}
			// The entry is replaced with the bean's serialized form, so the marks land in the
			// object the caller later saves.
			comments.put(commentId, commentBean.toJSONObject());
		}
		
		return commentsFile;
	}

	/**
	 * A comment is marked read for the user who wrote it, or when it was created before that
	 * user's last close. With lastClosedTime 1000, another user's comment created at 900 is marked
	 * read, while one created at 1100 is left as is. With -1, only authorship counts.
	 */
	private static CommentBean updateReadStatus(CommentBean commentBean, String user, long lastClosedTime) {
		if(commentBean.getZuid().equals(user)) {
			commentBean.markRead(user);
		}
		if(lastClosedTime != -1 && commentBean.getCreatedTime() < lastClosedTime) {
			commentBean.markRead(user);
		}
		return commentBean;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		return null;
	}

}
