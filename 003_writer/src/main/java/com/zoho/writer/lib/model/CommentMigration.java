/*
 * Upgrades a document's comment data to migration version 2. The public handleMigration takes the
 * comments object out of the file JSON and reads its mig_ver, which is treated as 1 when absent.
 * Only version 1 is migrated: comments and replies are marked read per document user, then mig_ver
 * is set and the object is saved through CommentUtil with the file's versionId, if it has one.
 * Content at any other version is returned without changes or a save.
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

/**
 * Handle migration version for Comment file.
 *
 */

public class CommentMigration extends MigrationBaseClass {
    private static final Logger LOGGER                 = Logger.getLogger(CommentMigration.class.getName());
    /**
     * Version written into mig_ver after a migration and reported by getLatestMigrationVersion.
     */
    private static final int    COMMENT_FILE_VERSION   = 2;

    public static int getLatestMigrationVersion() {
        return COMMENT_FILE_VERSION;
    }

    @Override
    public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject fileObj) throws Exception {
        // versionId stays null unless the file JSON has the key; it is passed through to the save.
        JSONObject commentContentObj = fileObj.optJSONObject("comments");
        String versionId = null;
        if (fileObj.has("versionId")) {
            versionId = fileObj.optString("versionId");
        }
        commentContentObj = handleMigration(userBean, commentContentObj, versionId);
        return commentContentObj;
    }

    private JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject commentContentObj,String versionId)
            throws Exception {
        boolean isMigrated = false;
        LOGGER.info("Started handleMigration for Comment::: authorZuid: "+userBean.getOwnerZuidString()+" docId:"+userBean.getDocumentId());
        try {
            // The switch has only case 1, so mig_ver 2 or any other value skips both the migration
            // and the save.
            int commentFileMigrationVersion = commentContentObj.optInt("mig_ver", 1);
            switch (commentFileMigrationVersion) {
            case 1:
                LOGGER.info("Started migrateUnreadComment");
                migrateUnreadComment(userBean, commentContentObj);
                LOGGER.info("Finished migrateUnreadComment");
                isMigrated = true;
            }

            // A failed save is logged and not rethrown. Because mig_ver is put before saving, the
            // returned object still reads 2 in that case.
            if (isMigrated) {
                try {
                    LOGGER.info("Started updateMigrationVersionInContent");
                    updateMigrationVersionInContent(userBean, commentContentObj, COMMENT_FILE_VERSION,versionId);
                    LOGGER.info("Finished updateMigrationVersionInContent");
                } catch (Exception ex) {
                    LOGGER.log(Level.WARNING, "Exception in updateMigrationVersion in handleMethod", ex.getMessage());
                }
            }
        } catch (Exception ex) {
            // Failures of the migration itself are logged and rethrown to the caller.
            LOGGER.log(Level.WARNING, "Exception in DocumentMigration handleMethod", ex);
            throw ex;
        }
        LOGGER.info("Finished handleMigration for Comment::: authorZuid: "+userBean.getOwnerZuidString()+" docId:"+userBean.getDocumentId());
        return commentContentObj;
    }

    /**
     * Delegates with a null versionId and always returns true unless the save throws.
     */
    @Override
    public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content,
            int migrateVersion) throws Exception {

        updateMigrationVersionInContent(userBean, content, migrateVersion,null);
        return true;
    }

    public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content,
            int migrationVersion,String versionId) throws Exception {
        // The version is set before saving so that the stored content carries it.
        content.put("mig_ver", migrationVersion);
        CommentUtil.saveComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), content,
                userBean.getDocumentManagement(), versionId);
        return true;
    }

    /**
     *
     * Marks existing comments and their replies as read for each document user,
     * based on the comment author and the user's last closed time.
     *
     */

    public static JSONObject migrateUnreadComment(DocumentDetailsBean userBean, JSONObject commentsFile)
            throws Exception {

        String docId = userBean.getDocumentId();
        String authorId = userBean.getOwnerZuidString();
        // The keys of the COLORS property are taken as the document's user ids.
        JSONObject documentSettings = DocumentUtil.getDocumentProperty(userBean);
        documentSettings = documentSettings == null ? new JSONObject() : documentSettings;
        JSONObject usersObj = documentSettings.optJSONObject("COLORS");
        // With no users recorded, COLORS is written with just the owner, and the value returned by
        // updateDocumentProperty is cast to JSONObject and used as the user map.
        if (usersObj == null || usersObj.length() == 0) {
            JSONObject data = new JSONObject();
            data.put("COLORS", new JSONArray().put(authorId));
            usersObj = (JSONObject) DocumentUtil.updateDocumentProperty(userBean, data);
        }
        JSONArray userList = usersObj.names();

        // Missing per-user close times become -1, which disables the time-based rule in
        // updateReadStatus.
        JSONObject lastClosedTimeMap = documentSettings.optJSONObject("LAST_CLOSED_TIME");
        lastClosedTimeMap = lastClosedTimeMap == null ? new JSONObject() : lastClosedTimeMap;

        // The comments being marked sit one level deeper, under commentsFile.comments.
        JSONObject comments = commentsFile.optJSONObject("comments");

        // For each comment, every user is applied in turn to the same bean and its replies, so
        // read marks from all users accumulate.
        for (Iterator<String> ids = comments.keys(); ids.hasNext();) {

            String commentId = ids.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);

            CommentBean commentBean = new CommentBean(commentJSON);

            for (int i = 0; i < userList.length(); i++) {
                String user = (String) userList.get(i);

                long lastClosedTime = lastClosedTimeMap.optLong(user, -1);

                commentBean = updateReadStatus(commentBean, user, lastClosedTime);

                // Child comments

                JSONObject children = commentBean.getChild();

                if (children != null && children.length() > 0) {

                    // Each reply is rebuilt from its JSON, marked for this user, and stored back
                    // on the parent bean under the same reply id.
                    for (Iterator childIterator = children.keys(); childIterator.hasNext();) {
                        String replyId = (String) childIterator.next();

                        JSONObject replyCommentJSON = children.optJSONObject(replyId);

                        CommentBean replyCommentBean = new CommentBean(replyCommentJSON);
                        replyCommentBean = updateReadStatus(replyCommentBean, user, lastClosedTime);
                        commentBean.addReply(replyId, replyCommentBean);
                    }
                }
            }
            // Replaces the stored comment JSON with the updated bean; commentsFile itself is
            // mutated and returned.
            comments.put(commentId, commentBean.toJSONObject());
        }
        return commentsFile;
    }

    /**
     * Marks the comment read for the user if the user wrote it or it was
     * created before the user's last closed time.
     */
    private static CommentBean updateReadStatus(CommentBean commentBean, String user, long lastClosedTime) {
        // The author always has their own comment marked read; this requires a non-null zuid on
        // the bean.
        if (commentBean.getZuid().equals(user)) {
            commentBean.markRead(user);
        }
        // The comparison is strict, so for example createdTime 1000 is marked read when
        // lastClosedTime is 2000, but not when lastClosedTime is 1000 or -1.
        if (lastClosedTime != -1 && commentBean.getCreatedTime() < lastClosedTime) {
            commentBean.markRead(user);
        }
        return commentBean;
    }

    @Override
    public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
        return null;
    }
}
