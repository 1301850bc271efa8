/*
 * Stores, edits and distributes document comments. It reads and writes a per-document JSON
 * comments file, applies client comment operations to the comments map, and passes the results to
 * online collaborators, notification activities and emails. Files are read through getComments,
 * which falls back from new_comments.json to the older comments.json and copies it forward, drops
 * soft-deleted comments, and discards a file that lacks comment_sequence_number. Most operation
 * methods check visibility and permission, change a CommentBean, append an activity-log entry
 * stamped with the version and current sequence number, and put the result back into the caller's
 * comments map without saving it. processComments hands a batch to a CommentOpHandler; after a
 * successful save, afterProcessComments trims the cached op history in Redis, broadcasts per-user
 * masked ops and raises notifications, and getChangesAfter replays that history for clients that
 * fell behind.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.pns.api.UnsPush;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.CommentBean;
import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.Event;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.CommentException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.CommentMigration;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.notifications.Notifications;
import com.zoho.writer.lib.notifications.eventTypes.CommentEventTypes;
import com.zoho.writer.lib.visibility.EntityFactory;
import com.zoho.writer.lib.visibility.EntityInterface;
import com.zoho.writer.lib.visibility.Visibility;
import com.zoho.writer.lib.visibility.VisibilityBean;
import com.zoho.writer.lib.visibility.ZuidEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

public class CommentUtil {
    private static final Logger LOGGER = Logger.getLogger(CommentUtil.class.getName());

    /**
     * Built once when the class loads, from getReplyMailContentHtml. getReplyMailContent starts
     * from this string on every call and fills in its %%WO::...%% markers for one reply mail, so
     * the shared value itself is never changed.
     */
    private static final String REPLYMAIL_HTML = getReplyMailContentHtml();
    /**
     * Language code chosen once at class load: "zh" when GeneralUtils.isBaihuiCustomer() is true,
     * otherwise "en". It only decides which property file EMAILPROP loads.
     */
    private static final String ENCODING = GeneralUtils.isBaihuiCustomer() ? "zh" : "en";

    /**
     * Property file loaded once, at class load, for the ENCODING language code.
     */
    private static final Properties EMAILPROP = GeneralUtils.getPropertyFile(ENCODING);

    /**
     * This method is used to retrieve the user notification settings
     *
     * @param rule
     * @return HashMap
     */
    public static HashMap<Integer, Boolean> decodeNotificationRule(int rule) {
        // A rule of -1 is replaced by NO_NOTIFICATION before decoding, so it produces exactly the
        // flags that constant's own value would.
        rule = rule == -1 ? WriterConstants.NotificationRule.NO_NOTIFICATION : rule;
        HashMap<Integer, Boolean> userNotificationSettings = new HashMap<Integer, Boolean>();

        // Each flag is true only when every bit of its constant is also set in rule (mask AND rule
        // equals mask), so one rule can switch on several flags at once. By plain bit arithmetic,
        // a constant whose value is 0 would always test true for any rule.
        userNotificationSettings.put(WriterConstants.NotificationRule.ALL_CHANGES_DOCUMENT, (WriterConstants.NotificationRule.ALL_CHANGES_DOCUMENT & rule) == WriterConstants.NotificationRule.ALL_CHANGES_DOCUMENT);
        userNotificationSettings.put(WriterConstants.NotificationRule.ALL_CHANGES_COMMENTS, (WriterConstants.NotificationRule.ALL_CHANGES_COMMENTS & rule) == WriterConstants.NotificationRule.ALL_CHANGES_COMMENTS);
        userNotificationSettings.put(WriterConstants.NotificationRule.NEW_COMMENTS, (WriterConstants.NotificationRule.NEW_COMMENTS & rule) == WriterConstants.NotificationRule.NEW_COMMENTS);
        userNotificationSettings.put(WriterConstants.NotificationRule.CHANGES_IN_MY_COMMENTS, (WriterConstants.NotificationRule.CHANGES_IN_MY_COMMENTS & rule) == WriterConstants.NotificationRule.CHANGES_IN_MY_COMMENTS);
        userNotificationSettings.put(WriterConstants.NotificationRule.NO_NOTIFICATION, (WriterConstants.NotificationRule.NO_NOTIFICATION & rule) == WriterConstants.NotificationRule.NO_NOTIFICATION);

        return userNotificationSettings;
    }

    /**
     * Sends one at-mention mail per recipient. emailArray and the name list taken from commentInfo
     * are read in parallel by index, so the name list decides how many mails go out and emailArray
     * needs at least that many entries in the same order.
     */
    public static JSONObject sendMailNotification(String[] emailArray, DocumentDetailsBean documentBean, JSONObject commentInfo) throws Exception {
        JSONObject response = new JSONObject();
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();
        // Both counters are bumped before the try block, so they count attempts: one per call and
        // one per address in emailArray, even when sending fails later.
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail.commentMail", 1);
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail.commentMail.sendMail", emailArray.length);
        try {

            // commentInfo may carry camelCase or snake_case keys. When both are present the
            // snake_case value wins, because it is read second and overwrites the first. The same
            // rule holds for the content, comment id and reply id below.
            JSONArray fullNameArray = commentInfo.optJSONArray("userNames");
            if (commentInfo.has("user_names")) {
                fullNameArray = commentInfo.optJSONArray("user_names");
            }

            String commentContent = commentInfo.optString("commentContent");
            if (commentInfo.has("comment_content")) {
                commentContent = commentInfo.optString("comment_content");
            }

            String commentId = commentInfo.optString("commentId");
            if (commentInfo.has("comment_id")) {
                commentId = commentInfo.optString("comment_id");
            }

            String replyCommentId = commentInfo.optString("replyCommentId");
            if (commentInfo.has("reply_comment_id")) {
                replyCommentId = commentInfo.optString("reply_comment_id");
            }

            String docId = documentBean.getDocumentId();
            String ownerZuid = documentBean.getOwnerZuidString();
            String resourceId = documentBean.getResourceId();

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SEND MAIL NOTIFICATION FOR COMMENT CALLED FOR {2} ", new Object[]{ownerZuid, docId, resourceId});
            // The comment is loaded fresh from the stored file rather than taken from commentInfo,
            // so the mail shows the saved text and replies. A missing file or a missing comments
            // map falls back to empty objects.
            JSONObject commentsFileContent = getComments(ownerZuid, docId, documentBean.getDocumentManagement());
            commentsFileContent = commentsFileContent != null ? commentsFileContent : new JSONObject();
            JSONObject comments = commentsFileContent.optJSONObject("comments");
            comments = comments != null ? comments : new JSONObject();
            JSONObject commentJSON = comments.optJSONObject(commentId);

            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentBean).getResourceDetails(resourceId);

            // Marks the reply that triggered the mail. getReplyCommentHTML compares this id with
            // each reply's id and gives the matching reply a highlight background.
            if (replyCommentId != null) {
                JSONObject activeReplyComment = new JSONObject();
                activeReplyComment.put("id", replyCommentId);
                commentJSON.put("activeReplyComment", activeReplyComment);
            }
            String authorName = user.getFullName();
            String userMailId = user.getPrimaryEmail();
            String documentName = resourceInfo.getName();
            String documentURL = DocumentUtil.getDocumentURL(documentBean);
            // Deep link to the comment. For example, a document URL U and commentId c9 give
            // U/comments/c9.
            String commentURL = documentURL + "/comments/" + commentId;
            int len = fullNameArray.length();
            for (int i = 0; i < len; i++) {
                String userName = fullNameArray.optString(i);
                String emailId = emailArray[i];
                // The comment body is embedded only when the document is personally shared with
                // that address. Otherwise getEmailContent passes null HTML to the template, and
                // the mail carries only the names and links.
                boolean shouldSendCommentContent = isDocumentSharedWithUser(emailId, documentBean);

                String content = getEmailContent(userName, authorName, documentURL, documentName, commentContent, commentURL, commentJSON, shouldSendCommentContent, documentBean);
                StringBuilder subject = new StringBuilder();
                subject.append(authorName);
                subject.append(" mentioned you in ");
                subject.append(documentName);
                // The sender is the acting user's primary email. The resource owner and the
                // current user's zuid are passed along in the mail bean.
                MailDetailsBean mailDetails = new MailDetailsBean(userMailId, emailId, subject.toString(), content, resourceInfo.getOwner(), documentBean.getCurrentUserZuidString());
                // Its inputs are the current user, the resource and the document management type,
                // which are the same on every pass, so every recipient gets the same settings.
                JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(documentBean.getCurrentUserZuidString(), resourceId, documentBean.getDocumentManagement());
                mailDetails.setAdditionalInfoForSettings(additionalInfoForSettings);
                // Reply-by-mail is set up only when the comment-mail flag and
                // DalbemexConstants.PROPERTY.ENABLE_DALBEMEX are both on. The reply-to address is
                // resourceId_commentId@ followed by the configured domain, and getParamsFromMailId
                // later splits it back into rid and parentId. For example, resource r1 and comment
                // c9 give r1_c9@ plus the domain.
                if (isCommentMailFeatureEnable() && DalbemexConstants.PROPERTY.ENABLE_DALBEMEX) {
                    StringBuilder replyTo = new StringBuilder();
                    replyTo.append(resourceId);
                    replyTo.append("_");
                    replyTo.append(commentId);
                    replyTo.append("@");
                    replyTo.append(WriterConstants.COMMENT_MAIL.CATALL_DOMINE_NAME);
                    mailDetails.setReplyToAddress(replyTo.toString());
                }
                // A new MailUtil instance is created for each recipient, and sendMail is called on
                // it once.
                MailUtil mailUtil = new MailUtil();
                mailUtil.sendMail(mailDetails);
            }
            response.put("response", "success");
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SEND MAIL NOTIFICATION FOR COMMENT COMPLETED FOR {2} ", new Object[]{ownerZuid, docId, resourceId});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: -1 DOCID: -1EXCEPTION IN comment sendMailNotification.... Exception: ", e);
            response.put("response", "failed");
        }
        return response;
    }

    /**
     * Adds followers to commentBean in memory only. Each caller runs it before toJSONObject, so
     * that the serialized comment it stores already carries the new followers.
     */
    public static void updateFollowers(String action, CommentBean commentBean, DocumentDetailsBean userBean) throws Exception {
        // Remote sessions never change followers, for any action.
        if (userBean.isRemote()) {
            return;
        }
        String actorZuid = userBean.getCurrentUserZuidString();
        // For a new comment, every non-guest user who has the document open and asked for all
        // document changes or all comment changes starts following it. So does the acting user
        // among them, whatever their rule: NO_NOTIFICATION is 0, so its flag is always set.
        if (action.equalsIgnoreCase("addComment")) {
            // Users who have the document open right now; their cached notification rules are
            // fetched in one call. A user who is missing from the rules object gets optInt's
            // default of 0.
            List<String> userList = DocumentUtil.getDocOpenedUsers(userBean, null);
            Iterator<String> iter = userList.iterator();
            JSONObject userNoticationRules = DocUtil.getCachedNotificationRule(userBean, userList);
            while (iter.hasNext()) {
                String user = iter.next();
                // Ids starting with $ are guest users, the same prefix getCommentHTML resolves
                // through getGuestUserName. Guests are never made followers here.
                if (user.startsWith("$")) {
                    continue;
                }
                int userrule = userNoticationRules.optInt(user);
                HashMap<Integer, Boolean> userNotificationSettings = decodeNotificationRule(userrule);
                if (userNotificationSettings.get(WriterConstants.NotificationRule.ALL_CHANGES_DOCUMENT) || userNotificationSettings.get(WriterConstants.NotificationRule.ALL_CHANGES_COMMENTS) || (user.equals(actorZuid) && userNotificationSettings.get(WriterConstants.NotificationRule.NO_NOTIFICATION))) {

                    commentBean.addFollower(user);
                }
            }
        }
        // For replies, resolve, reopen and like, only the acting user can be added, and only when
        // their rule has CHANGES_IN_MY_COMMENTS. Any other action falls through both branches and
        // changes nothing.
        if (action.equalsIgnoreCase("addReplyComment") || action.equalsIgnoreCase("resolveComment") || action.equalsIgnoreCase("reopenComment") || action.equalsIgnoreCase("likeComment")) {
            // Arrays.asList wraps the single zuid so that the same cached-rule lookup used for
            // many users also serves one.
            int rule = DocUtil.getCachedNotificationRule(userBean, Arrays.asList(actorZuid)).optInt(actorZuid);
            HashMap<Integer, Boolean> userNotificationSettings = decodeNotificationRule(rule);
            if (userNotificationSettings.get(WriterConstants.NotificationRule.CHANGES_IN_MY_COMMENTS)) {
                commentBean.addFollower(actorZuid);
            }
        }
    }

    /**
     * Renders the at-mention mail body. commentHtml stays null when the comment must not be shown
     * to this recipient, and MailUtil builds its template around whatever it is given.
     */
    private static String getEmailContent(String userName, String authorName, String documentURL, String documentName, String commentContent, String commentURL, JSONObject commentJSON, boolean shouldSendCommentContent, DocumentDetailsBean userBean) throws Exception {
        String commentHtml = null;
        if (shouldSendCommentContent) {
            commentHtml = getCommentHTML(commentJSON, userBean);
        }
        String commentTemplate = MailUtil.getCommentAtMentionMailHtml(userName, authorName, documentName, documentURL, commentHtml, commentURL, userBean);

        return commentTemplate;
    }

    /**
     * Builds the body of a rule-based notification mail. sendCommentNotification writes actorName
     * and actionString into commentInfo before calling here; without them both values come out
     * empty.
     */
    public static String getEmailContentForCommentNotification(String receiverUserName, JSONObject commentInfo, String documentURL, String documentName, String commentURL, DocumentDetailsBean userBean) throws Exception {
        String actorName = commentInfo.optString("actorName");
        String actionString = commentInfo.optString("actionString");
        String commentHtml = getCommentHTML(commentInfo, userBean);

        return MailUtil.getEmailContentForCommentNotification(receiverUserName, actorName, actionString, documentURL, documentName, commentURL, commentHtml, userBean);
    }

    /**
     * Fills the comment template with the author id, author name, time and escaped text, then
     * appends one rendered block for each reply that is not deleted.
     */
    private static String getCommentHTML(JSONObject comment, DocumentDetailsBean userBean) throws Exception {
        String htmlstring = MailUtil.getCommenTemplateHtml();
        // createdAt must parse as a long. A missing key makes optString return an empty string,
        // and parseLong then throws.
        long milliSeconds = Long.parseLong(comment.optString("createdAt"));
        Calendar calendar = Calendar.getInstance();
        // Formatted in the server's default time zone and locale: 12-hour time with AM/PM marker,
        // then day name, month, day and year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a, EEE, MMM dd, yyyy");
        calendar.setTimeInMillis(milliSeconds);
        String timeString = dateFormat.format(calendar.getTime());

        String commentAuthorFullName = null;
        String commentAuthorUserId = comment.optString("zuid");
        // Guest authors have ids starting with $, and their display name comes from the document's
        // guest list instead of the user directory.
        if (commentAuthorUserId.startsWith("$")) {
            commentAuthorFullName = DocumentUtil.getGuestUserName(userBean, commentAuthorUserId);
        } else {
            commentAuthorFullName = UserUtils.getFullName(commentAuthorUserId);
        }
        // Each value is HTML-escaped first and then passed through Matcher.quoteReplacement,
        // because replaceAll reads $ and backslash in a replacement as group references. A name
        // such as A$1 would otherwise make the call throw or insert the wrong text.
        htmlstring = htmlstring.replaceAll("##comment.zuid##", Matcher.quoteReplacement(escapeHtml(commentAuthorUserId)));
        htmlstring = htmlstring.replaceAll("##comment.authorName##", Matcher.quoteReplacement(escapeHtml(commentAuthorFullName)));
        htmlstring = htmlstring.replaceAll("##comment.time##", timeString);
        htmlstring = htmlstring.replaceAll("##comment.content##", Matcher.quoteReplacement(escapeHtml(comment.optString("text"))));

        // Reply blocks are built by walking the parent's activity log, so they appear in the order
        // the replies were added.
        htmlstring = htmlstring.replaceAll("##replyListHTML##", Matcher.quoteReplacement(getReplyCommentListHTML(comment, userBean)));
        return htmlstring;
    }

    /**
     * Makes the same substitutions as getCommentHTML, but on the reply template. parentComment is
     * consulted only for its activeReplyComment marker.
     */
    private static String getReplyCommentHTML(JSONObject comment, JSONObject parentComment, DocumentDetailsBean docBean) throws Exception {
        String htmlstring = MailUtil.getCommentReplyTemplateHtml();
        long milliSeconds = Long.parseLong(comment.optString("createdAt"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a, EEE, MMM dd, yyyy");
        String timeString = dateFormat.format(calendar.getTime());

        String commentAuthorFullName = null;
        String commentAuthorUserId = comment.optString("zuid");
        if (commentAuthorUserId.startsWith("$")) {
            commentAuthorFullName = DocumentUtil.getGuestUserName(docBean, commentAuthorUserId);
        } else {
            commentAuthorFullName = UserUtils.getFullName(commentAuthorUserId);
        }

        htmlstring = htmlstring.replaceAll("##comment.zuid##", Matcher.quoteReplacement(escapeHtml(commentAuthorUserId)));
        htmlstring = htmlstring.replaceAll("##comment.authorName##", Matcher.quoteReplacement(escapeHtml(commentAuthorFullName)));
        htmlstring = htmlstring.replaceAll("##comment.time##", timeString);
        htmlstring = htmlstring.replaceAll("##comment.content##", Matcher.quoteReplacement(escapeHtml(comment.optString("text"))));

        /*
         * Highlight the reply that is the active reply of the parent comment.
         */
        if (!parentComment.isNull("activeReplyComment") && comment.optString("id").equalsIgnoreCase(parentComment.optJSONObject("activeReplyComment").optString("id"))) {
            // Plain text replace rather than a regex: the grey background style is swapped for the
            // highlight colour. If the template does not contain that exact style text, nothing
            // changes.
            htmlstring = htmlstring.replace("background: #f6f6f6", "background: #FFDE7B");
        }
        return htmlstring;
    }

    /**
     * Escapes the five HTML-significant characters, and null passes through. Example: a<b & "c"
     * becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Builds reply HTML in activity-log order. Only entries with action 1, the code
     * addReplyComment writes on the parent, produce output, and a reply is left out once its
     * deleted flag is true.
     */
    private static String getReplyCommentListHTML(JSONObject comment, DocumentDetailsBean docBean) throws Exception {
        String html = "";
        JSONObject children = comment.optJSONObject("children");
        JSONArray activityLog = comment.optJSONArray("activityLog");
        // Both activityLog and children must be present. Each code-1 entry's commentId must be a
        // key in children, and getBoolean requires a deleted key on every such reply.
        for (int i = 0; i < activityLog.length(); i++) {
            JSONObject log = activityLog.optJSONObject(i);
            if (log.optInt("action") == 1) {
                /* If reply comment added */
                String childCommentId = log.optString("commentId");
                JSONObject childInfo = children.optJSONObject(childCommentId);
                if (!childInfo.getBoolean("deleted")) {
                    html += getReplyCommentHTML(childInfo, comment, docBean);
                }
            }
        }
        return html;
    }

    /**
     * Collects the text that follows a comment marker. Starting one past commentIndex, it copies
     * characters until it reaches a position that has a format entry and holds SECTION_START, or
     * until the end of format. For example, with the marker at 4 and a formatted SECTION_START at
     * 9, characters 5 through 8 are returned. content must be at least as long as format, since
     * both are read by the same index.
     */
    public static String getCommentText(int commentIndex, List format, StringBuilder content) {
        StringBuilder commentText = new StringBuilder();
        commentIndex++;
        for (; commentIndex < format.size(); commentIndex++) {
            JSONObject commentIndexFormat = (JSONObject) format.get(commentIndex);
            if (commentIndexFormat != null) {
                // Positions without a format entry are copied even if they hold SECTION_START;
                // only a SECTION_START that has a format entry stops the scan.
                if (content.charAt(commentIndex) == DocumentConstants.UNICODE.SECTION_START.getCode()) {
                    break;
                }
            }
            commentText.append(content.charAt(commentIndex));
        }
        return commentText.toString();
    }

    /**
     * Builds a new comment JSON from a format entry. userId becomes zuid, sid becomes id, and time
     * fills both createdAt and contentUpdatedAt. children and activityLog start empty, which
     * readers such as getReplyCommentListHTML need to be present.
     */
    public static JSONObject getCommentInfo(JSONObject format, String commentText) throws Exception {
        JSONObject commentInfo = new JSONObject();
        commentInfo.put("text", commentText);
        commentInfo.put("children", new JSONObject());
        commentInfo.put("zuid", format.optString("userId"));
        commentInfo.put("id", format.optString("sid"));
        commentInfo.put("doctext", "");
        long commentTime = format.optLong("time");
        commentInfo.put("contentUpdatedAt", commentTime);
        commentInfo.put("createdAt", commentTime);
        commentInfo.put("activityLog", (new JSONArray()));
        // Only a format whose cType is child gets a parentId. Top-level comments leave it out, and
        // getChangesAfter and sendCommentMessage treat an empty parentId as a top-level comment.
        if ("child".equals(format.optString("cType"))) {
            commentInfo.put("parentId", format.optString("parentId"));
        }
        // isResolved is written only when resolve is exactly 1; for any other value the key is
        // absent.
        if (1 == format.optInt("resolve")) {
            commentInfo.put("isResolved", true);
        }
        return commentInfo;
    }

    /**
     * Folder holding every comments file of the document; for example, docId d1 gives
     * d1/comments/.
     */
    public static String getCommentContentFolderPath(String docId) {
        return docId + "/comments/";
    }

    public static String getCommentsFilePath(String docId) {
        return getCommentsFilePath(docId, null);
    }

    /**
     * This method is used to get the comments file path for a version
     *
     * @param docId
     * @param versionId
     * @return String
     */
    public static String getCommentsFilePath(String docId, String versionId) {
        // A version id selects that version's snapshot, and null selects the current file. For
        // example, d1 with v3 gives d1/comments/v3/comments.json, while d1 with null gives
        // d1/comments/new_comments.json.
        if (versionId != null) {
            return getCommentContentFolderPath(docId) + versionId + "/comments.json";
        }
        return getCommentContentFolderPath(docId) + "new_comments.json";
    }

    /**
     * Older location of the current file. getComments reads it only when new_comments.json is
     * missing, and then copies it forward.
     */
    public static String getOldCommentsFilePath(String docId) {
        return getCommentContentFolderPath(docId) + "comments.json";
    }

    /**
     * Reads the current file through getComments, so the old-path fallback and the deletion of
     * invalid files both apply. Returns its comment_sequence_number, or 0 when there is no file.
     */
    public static int getMaxSequenceNumber(DocumentDetailsBean docDetails) throws Exception {
        String authorId = docDetails.getOwnerZuidString();
        String docId = docDetails.getDocumentId();
        DocumentManagement documentManagement = docDetails.getDocumentManagement();
        JSONObject comments = getComments(authorId, docId, documentManagement);
        if (isFileHasComments(comments)) {
            return comments.optInt("comment_sequence_number");
        }
        return 0;
    }

    public static boolean isCommentFilePresent(String authorId, String docId, DocumentManagement documentManagement) throws Exception {
        return isCommentFilePresent(authorId, docId, documentManagement, null);
    }

    /**
     * Checks only whether something exists at the path for that version, without the old-path
     * fallback that getComments performs.
     */
    public static boolean isCommentFilePresent(String authorId, String docId, DocumentManagement documentManagement, String versionId) throws Exception {
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        String commentFilePath = getCommentsFilePath(docId, versionId);
        return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(authorId, docId, serviceName, commentFilePath);
    }

    /**
     * Returns the current comments file, or null. A file without comment_sequence_number is
     * treated as invalid: new_comments.json is deleted without retention and null is returned, so
     * callers start from an empty state.
     */
    public static JSONObject getComments(String authorId, String docId, DocumentManagement documentManagement) throws Exception {
        JSONObject commentsFile = getComments(authorId, docId, documentManagement, null);
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        if (commentsFile != null && !commentsFile.has("comment_sequence_number")) {
            //The existing file seems to be invalid. delete it
            boolean delRes = deleteCommentFile(authorId, serviceName, docId, documentManagement);
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENT FILE SEEMS TO BE INVALID(MAX SEQUENCE NUMBER NOT PRESENT), SO DELETING IT. RESPONSE:{2} ", new Object[]{authorId, docId, delRes});
            commentsFile = null;
        }
        return commentsFile;
    }

    /**
     * Reads the file for versionId. Only for the current file (versionId null) does a miss fall
     * back to the older comments.json, which is then saved to new_comments.json so later reads
     * find it at the new path.
     */
    public static JSONObject getComments(String authorId, String docId, DocumentManagement documentManagement, String versionId) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GET COMMENT CONTENT CALLED FOR VERSION ID : {2} ", new Object[]{authorId, docId, versionId});
        String commentFilePath = getCommentsFilePath(docId, versionId);
        JSONObject commentsFile = readCommentFile(authorId, docId, documentManagement, commentFilePath);
        boolean isCommentFileExist = commentsFile != null;
        if (!isCommentFileExist && versionId == null) {
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  NO COMMON COMMENT FILE EXISTS FOR THIS DOCUMENT SO TAKE OLD COMMENT FILE ASSOCIATED WITH THIS DOCUMENT", new Object[]{authorId, docId});
            commentFilePath = getOldCommentsFilePath(docId);
            commentsFile = readCommentFile(authorId, docId, documentManagement, commentFilePath);
            if (commentsFile != null) {
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  OLD COMMENT FILE EXISTS FOR THIS DOCUMENT. SAVING THIS FILE IN NEW COMMON FILE PATH", new Object[]{authorId, docId});
                // The copied content has already had soft-deleted comments removed by
                // readCommentFile, so the migrated file no longer contains them.
                saveComments(authorId, docId, commentsFile, documentManagement);
            } else {
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  NO OLD COMMENT FILE EXISTS FOR THIS DOCUMENT", new Object[]{authorId, docId});
            }
        }
        return commentsFile;
    }

    /**
     * Returns null when nothing is stored at the path. Otherwise it decodes the bytes as UTF-8
     * JSON and strips soft-deleted comments before returning. Read or parse errors are logged and
     * rethrown, so a corrupt file makes the caller fail rather than look empty.
     */
    private static JSONObject readCommentFile(String authorId, String docId, DocumentManagement documentManagement, String commentFilePath) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  READ COMMENT FILE CALLED FOR THIS DOCUMENT", new Object[]{authorId, docId});
        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        boolean isCommentFileExist = dfileApi.isDFileExist(authorId, docId, serviceName, commentFilePath);
        JSONObject commentsFile = null;
        if (isCommentFileExist) {
            try {
                byte[] conBytes = dfileApi.getDFile(authorId, docId, serviceName, commentFilePath);
                commentsFile = new JSONObject(new String(conBytes, "UTF-8"));
                commentsFile = removeDeletedComments(commentsFile, docId, authorId);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "EXCEPTION IN READING COMMENT FILE Exception: ", e);
                throw e;
            }
        }
        return commentsFile;
    }

    /**
     * Replaces the comments map with a new map holding only the comments whose CommentBean is not
     * marked deleted, and returns the same commentsFile object it was given. The comments key must
     * exist.
     */
    public static JSONObject removeDeletedComments(JSONObject commentsFile, String docId, String authorId) {
        JSONObject comments = commentsFile.optJSONObject("comments");
        JSONObject filteredComments = new JSONObject();
        Iterator commentIds = comments.keys();
        while (commentIds.hasNext()) {
            String commentId = (String) commentIds.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);
            CommentBean comment = new CommentBean(commentJSON);

            if (!comment.isDeleted()) {
                filteredComments.put(commentId, commentJSON);
            } else {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID {1} Deleted comment, so removing from response: {2}", new Object[]{authorId, docId, comment.getId()});
            }
        }

        // As a result, every read through readCommentFile leaves out soft-deleted top-level
        // comments. Replies marked deleted stay inside their parent's children.
        commentsFile.put("comments", filteredComments);
        return commentsFile;
    }

    public static JSONObject getFilteredComments(String authorId, String docId, String requestingZuid, DocumentDetailsBean docBean) throws Exception {
        return getFilteredComments(authorId, docId, requestingZuid, docBean, null);
    }

    /**
     * Loads the file for the version and narrows its comments to those requestingZuid may see. A
     * missing file gives null.
     */
    public static JSONObject getFilteredComments(String authorId, String docId, String requestingZuid, DocumentDetailsBean docBean, String versionId) throws Exception {
        JSONObject commentsFile = getComments(authorId, docId, docBean.getDocumentManagement(), versionId);
        if (commentsFile != null) {
            JSONObject comments = commentsFile.optJSONObject("comments");
            if (docBean != null) {
                comments = filterComments(comments, requestingZuid, docBean);
                commentsFile.put("comments", comments);
            }
        }
        return commentsFile;
    }

    /**
     * Makes the comments of versionId the current comments and restarts the Redis op history at
     * that file's sequence number. If the version has no file, the old comments.json is used
     * instead; if that is missing too, an empty file with sequence 0 and the latest migration
     * version is written.
     */
    public static void setCommentInRevertState(DocumentDetailsBean userBean, String versionId) throws Exception {
        Jedis jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
        try {
            String resourceId = userBean.getResourceId();
            String sequenceNumber = "0";
            JSONObject commentsFile = getComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement(), versionId);
            if (commentsFile == null) {
                // getComments falls back to the old path only when versionId is null, so the
                // fallback is done here for the version case.
                String commentFilePath = CommentUtil.getOldCommentsFilePath(userBean.getDocumentId());
                commentsFile = readCommentFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement(), commentFilePath);
            }

            if (commentsFile != null) {
                // Kept as a string so it can be written straight to Redis. An absent key gives an
                // empty string.
                sequenceNumber = commentsFile.optString("comment_sequence_number");
            } else {
                commentsFile = new JSONObject();
                commentsFile.put("version", CommentMigration.getLatestMigrationVersion());
                commentsFile.put("comments", new JSONObject());
                commentsFile.put("comment_sequence_number", 0);
            }
            CommentUtil.saveComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), commentsFile, userBean.getDocumentManagement());

            // Both writes go into one MULTI transaction, so the sequence key and the hash entry at
            // that sequence are applied together. An empty JSON object is stored as the op at that
            // sequence number.
            Transaction tx = jedis.multi();

            setCommentValuesInRedis(tx, resourceId, sequenceNumber, new JSONObject().toString());

            tx.exec();
        } catch (Exception ex) {
            throw ex;
        } finally {
            // The connection goes back to the pool on every path, including when reading or saving
            // throws.
            ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
        }
    }

    /**
     * Keeps every comment that has no visibility setting or is authored by zuid. Any other comment
     * is kept only when Visibility.isUserAllowed accepts it under the admin settings, which are
     * fetched once for the whole pass. A new map is returned, and the input map is not changed.
     */
    public static JSONObject filterComments(JSONObject comments, String zuid, DocumentDetailsBean docBean) throws JSONException, Exception {
        JSONObject filteredComments = new JSONObject();
        Iterator<?> commentIds = comments.keys();
        JSONObject adminSettings = Visibility.getAdminSettings(docBean);
        LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Filtering comments for zuid: {2} ", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), zuid});
        LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comments length BEFORE filtering: {2} ", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), comments.length()});
        while (commentIds.hasNext()) {
            String commentId = (String) commentIds.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);
            CommentBean comment = new CommentBean(commentJSON);
            if (comment.getVisibility() != null && !comment.getZuid().equals(zuid)) {
                if (Visibility.isUserAllowed(docBean, comment.getVisibility(), comment.getZuid(), adminSettings)) {
                    LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment: {2} is allowed to be seen by USER: {3} . So comment will not be filtered.", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), comment.getId(), zuid});
                    filteredComments.put(commentId, commentJSON);
                } else {
                    LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} COMMENT: {2} NOT ALLOWED FOR USER: {3}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), commentId, zuid});
                }
            } else {
                LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment: {2} doesn't have visibility key or it's owner is USER: {3} . So the comment will not be filtered", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), comment.getId(), zuid});
                filteredComments.put(commentId, commentJSON);
            }
        }
        LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comments length AFTER filtering: {2} ", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), filteredComments.length()});
        return filteredComments;
    }

    /**
     * Deletes the current new_comments.json without retention and returns the file API's result.
     * Any exception is logged and turned into false.
     */
    public static boolean deleteCommentFile(String authodId, String service, String docId, DocumentManagement documentManagement) {
        try {
            return ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteDFileWithoutRetention(authodId, docId, service, getCommentsFilePath(docId));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + authodId + " DOCID: " + docId + "EXCEPTION IN DELETING COMMENT DFILE Exception: ", e);
        }
        return false;
    }

    public static boolean saveComments(String authorId, String docId, JSONObject comments, DocumentManagement documentManagement) throws Exception {
        return CommentUtil.saveComments(authorId, docId, comments, documentManagement, null);
    }

    /**
     * Writes the whole comments object as UTF-8 JSON to the version's path, or to
     * new_comments.json when versionId is null, and returns the file API's result.
     */
    public static boolean saveComments(String authorId, String docId, JSONObject comments, DocumentManagement documentManagement, String versionId) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SAVE COMMENTS CALLED ", new Object[]{authorId, docId});
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        String commentFilePath = getCommentsFilePath(docId, versionId);
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, commentFilePath, comments.toString().getBytes("UTF-8"));
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENTS SAVE RESPONSE:{2} ", new Object[]{authorId, docId, saveRes});
        return saveRes;
    }

    /**
     * Runs every comment through CommentBean with the given source. The map is rebuilt from
     * toJSONObject, so each comment takes the bean's serialized form.
     */
    public static JSONObject setSource(JSONObject commentsFile, CommentBean.SOURCE source) {
        JSONObject updatedComments = new JSONObject();
        JSONObject comments = commentsFile.optJSONObject("comments");
        Iterator commentIds = comments.keys();
        while (commentIds.hasNext()) {
            String commentId = (String) commentIds.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);
            CommentBean comment = new CommentBean(commentJSON);

            comment.setSource(source);
            updatedComments.put(commentId, comment.toJSONObject());
        }

        commentsFile.put("comments", updatedComments);
        return commentsFile;
    }

    /**
     * Calls notifyAction for each op in updatedCommentDetails, which is keyed by sequence number.
     * Each op has its own try block, so one failing op does not stop the rest. Remote sessions
     * send nothing.
     */
    public static void handleCommentNotification(DocumentDetailsBean userBean, JSONObject updatedCommentDetails, JSONObject fileComments) {

        if (userBean.isRemote()) {
            return;
        }
        
        try {
            Iterator sequence_keys = updatedCommentDetails.keys();
            while (sequence_keys.hasNext()) {
                String sequence_no = (String) sequence_keys.next();
                JSONObject commentInfo = updatedCommentDetails.optJSONObject(sequence_no);
                try {
                    notifyAction(userBean, commentInfo, fileComments);
                } catch (Exception ex) {
                    LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION SENDING COMMENT ACTION MAIL Exception: ", ex);
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION SENDING COMMENT ACTION MAIL Exception: ", ex);
        }
    }

    /**
     * Returns false for actions outside WriterConstants.COMMENT.NOTIFICATION_ACTIONS. For a reply,
     * the notification carries the parent comment from fileComments, with activeReplyComment set
     * to the new reply's id so the mail highlights that reply. Other actions send the op's
     * commentData as it is.
     */
    public static boolean notifyAction(DocumentDetailsBean userBean, JSONObject commentInfo, JSONObject fileComments) throws Exception {
        String clientAction = commentInfo.optString("action");
        if (!WriterConstants.COMMENT.NOTIFICATION_ACTIONS.contains(clientAction)) {
            return false;
        }
        JSONObject commentJSON = null;
        if (clientAction.equalsIgnoreCase("addReplyComment")) {
            JSONObject replyCommentJSON = commentInfo.optJSONObject("commentData");
            commentJSON = fileComments.optJSONObject(replyCommentJSON.optString("parentId"));
            JSONObject activeReplyComment = new JSONObject();
            activeReplyComment.put("id", replyCommentJSON.optString("id"));
            // This writes into the parent object held by fileComments, so the marker stays on that
            // shared map for any later user of it.
            commentJSON.put("activeReplyComment", activeReplyComment);
        } else {
            commentJSON = commentInfo.optJSONObject("commentData");
        }
        // The action name is stamped on the payload itself, so the notification layer receives the
        // comment and its action as one object.
        commentJSON.put("action", clientAction);
        DocUtil.sendNotification(userBean, commentJSON, null, null);
        return true;
    }

    /**
     * Applies a batch of client ops through the document's CommentOpHandler. Returns the updated
     * comments, the new sequence number, and the applied and failed ops. After a successful save,
     * post-processing is queued as a background task with the op, the sid and a random log id, the
     * same three values afterProcessComments takes. Without a save, CommentException 4003 is
     * thrown and the response already built is dropped.
     */
    public static JSONObject processComments(DocumentDetailsBean userBean, JSONArray commentsArray, String sid) throws Exception {
        CommentOpHandler handler = SynchronizedCommentOpHandler.getDocument(userBean);
        CommentOpHandler.AppliedCommentOp appliedOp = handler.processComments(userBean, commentsArray, sid);

        // Random id written into these log lines and the background post-processing lines, so one
        // request's logs can be matched up.
        String logId = CommonUtils.getRandomString();
        LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} PROCESS COMMENTS COMPLETED FOR THE REQUEST. LOGID : {2}", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), logId});
        JSONObject response = new JSONObject();
        response.put("comment", appliedOp.updatedCommentDetails);
        response.put("comment_sequence_number", appliedOp.sequence.getSequence());
        response.put("RESPONSE", appliedOp.saveSuccess ? "SUCCESS" : "FAILED");
        response.put("appliedCommentOps", appliedOp.appliedCommentOps);
        response.put("failedCommentOps", appliedOp.failedCommentOps);
        response.put("response_generated_time", System.currentTimeMillis());

        if (appliedOp.saveSuccess) {
            Map<String, Object> info = new HashMap<>();
            info.put("commentOp", appliedOp);
            info.put("sid", sid);
            info.put("logId", logId);
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} SETTING UP ANOTHER THREAD TO COMPLETE POST PROCESSING OPERATION. LOGID : {2}", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), logId});
            WriterInMemoryTaskExecutor.runCommentPostProcessingInBackGround(info);
        } else {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNABLE TO SAVE COMMENTS IN DFILE. ABORTING. NO NEED OF POST PROCESSING. LOGID : {2}", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), logId});
            throw new CommentException(4003);
        }

        return response;
    }

    /**
     * Post-processing after a saved batch, in this order: trim old ops from the Redis hash,
     * broadcast the new ops to online users, then run notifications. Trimming is based on the
     * latest sequence number, so the 15 most recent ops stay available to getChangesAfter.
     */
    public static void afterProcessComments(CommentOpHandler.AppliedCommentOp appliedOp, String sid, String logId) throws Exception {
        int latestSequenceNumber = appliedOp.sequence.getSequence();
        DocumentDetailsBean docBean = appliedOp.docBean;

        LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} POST PROCESSING FOR COMMENT OPERATION STARTS. LOGID : {2}", new Object[]{docBean.getOwnerZuidString(), docBean.getDocumentId(), logId});
        removeUnwantedCommentsInRedis(docBean, latestSequenceNumber);
        sendCommentMessage(docBean, appliedOp.updatedCommentDetails, sid, latestSequenceNumber, appliedOp.fileComments);
        handleCommentNotification(docBean, appliedOp.updatedCommentDetails, appliedOp.fileComments);
        LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} POST PROCESSING FOR COMMENT OPERATION ENDS. LOGID : {2}", new Object[]{docBean.getOwnerZuidString(), docBean.getDocumentId(), logId});
    }

    /**
     * Brings a client at commentSequence up to the document's current sequence number. If the
     * client is behind and the cached hash lacks the very next op, the reply is FAILED together
     * with the full filtered comments. Otherwise every op from commentSequence + 1 up to the
     * current number is returned under CHANGES.
     */
    public static void getChangesAfter(DocumentDetailsBean userBean, int commentSequence, JSONObject response) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();

        Document document = DocumentCollections.getDocument(userBean);
        int maxCommentSequenceNumber = document.getCommentSequenceNumber();
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LAST SEQUENCE NUMBER IN REDIS : {2} ", new Object[]{currentUserZuid, docId, maxCommentSequenceNumber});

        // The set of comments the current user may see; ops whose comment is not in this set are
        // masked below.
        JSONObject commentsFileContent = CommentUtil.getFilteredComments(userBean.getOwnerZuidString(), docId, userBean.getCurrentUserZuidString(), userBean);

        JSONObject fileComments = commentsFileContent != null ? commentsFileContent.optJSONObject("comments") : new JSONObject();

        CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();

        Map cachedComments = redisApi.getMap(RedisKeys.forComments(resourceId));

        // Only the next op, commentSequence + 1, is checked. For example, if the client has 10 and
        // the document is at 14, ops 11 to 14 are replayed when key 11 is cached, and otherwise
        // the client gets FAILED. A client already at or past the current number skips this branch
        // and gets SUCCESS with no changes.
        if (commentSequence < maxCommentSequenceNumber && (cachedComments == null || !cachedComments.containsKey("" + (commentSequence + 1)))) {
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  CACHED COMMENTS IS NULL OR SEQUENCE ID NOT PRESENT ", new Object[]{currentUserZuid, docId});
            if (cachedComments != null) {
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  AVAILABLE COMMENT OPS IN REDIS : {2} ", new Object[]{currentUserZuid, docId, cachedComments.keySet()});
            }

            response.put("RESPONSE", "FAILED");
            response.put("comments", fileComments);
            response.put("comment_sequence_number", maxCommentSequenceNumber);
        } else {
            JSONObject changes = new JSONObject();
            int j = maxCommentSequenceNumber;
            for (int i = commentSequence + 1; i <= j; i++) {
                String commentInfo = (String) cachedComments.get("" + i);
                JSONObject commentOp = new JSONObject(commentInfo);
                JSONObject commentData = commentOp.optJSONObject("commentData");
                // A reply op points at its parent through parentId, while a top-level op has none
                // and uses its own id, so visibility is always judged on the top-level comment.
                String parentId = commentData.optString("parentId");
                if (parentId.isEmpty()) {
                    parentId = commentData.optString("id");
                }
                JSONObject commentJSON = fileComments.optJSONObject(parentId);

                // When the comment is hidden from the user or no longer in the file, the op is
                // masked. A setVisibility op is sent with type remove, while any other op becomes
                // a dummyOp, so the sequence number still has an entry.
                if (commentJSON == null) {
                    if (commentOp.optString("action").equals("setVisibility")) {
                        commentOp.put("type", "remove");
                        changes.put("" + i, commentOp);
                    } else {
                        changes.put("" + i, getDummyOp());
                    }
                } else {
                    changes.put("" + i, commentOp);
                }
            }
            response.put("RESPONSE", "SUCCESS");
            response.put("comment_sequence_number", maxCommentSequenceNumber);
            response.put("CHANGES", changes);
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENT SYNC COMPLETED. CHANGES:{2} ", new Object[]{currentUserZuid, docId, changes.length()});
        }
    }

    /**
     * Collects the zuids named in the comment's visibility setting and mentions, and records them
     * as document participants.
     */
    public static void addPeopleFromCommentToParticipants(CommentBean commentBean, DocumentDetailsBean userBean) throws Exception {
        ArrayList<String> commentUsers = getCommentParticipants(commentBean, userBean);
        addUsersAsParticipants(commentUsers, userBean);
    }

    /**
     * Nothing is written for an empty list. Otherwise the zuids go into the document property
     * PARTICIPANTS as a JSON array string.
     */
    public static void addUsersAsParticipants(ArrayList<String> commentUsers, DocumentDetailsBean userBean) throws Exception {
        JSONArray commentZuids = CommonUtils.convertListToJSONArray(commentUsers);
        if (commentZuids.length() > 0) {
            JSONObject data = new JSONObject();
            data.put("PARTICIPANTS", commentZuids.toString());
            DocumentUtil.updateDocumentProperty(userBean, data);
        }
    }

    /**
     * Gathers zuids from two places: zuid-type entities in the visibility setting, and mention
     * nodes sitting directly in the content of each top-level paragraph of the richtext. Mentions
     * nested any deeper are not found here, unlike the traverse walk used by getMentionedUsers,
     * and duplicates are kept.
     */
    public static ArrayList<String> getCommentParticipants(CommentBean commentBean, DocumentDetailsBean userBean) throws Exception {
        ArrayList<String> commentUsers = new ArrayList<>();
        if (commentBean.getVisibility() != null) {
            for (int i = 0; i < commentBean.getVisibility().entities.length(); i++) {
                JSONObject entityJSON = commentBean.getVisibility().entities.getJSONObject(i);
                EntityInterface entity = EntityFactory.getEntity(entityJSON);
                if (entity.getType().equals(ZuidEntity.type)) {
                    commentUsers.add(entity.getValue());
                }
            }
        }

        if (commentBean.getRichtext() != null) {
            JSONObject richText = commentBean.getRichtext();

            JSONArray docContent = richText.optJSONArray("content");

            for (int i = 0; i < docContent.length(); i++) {
                JSONObject para = docContent.optJSONObject(i);
                JSONArray paraContentArray = new JSONArray();
                if (para.has("content")) {
                    paraContentArray = para.optJSONArray("content");
                    for (int j = 0; j < paraContentArray.length(); j++) {
                        JSONObject paraContent = paraContentArray.optJSONObject(j);
                        if (paraContent.optString("type").equals("mention")) {
                            JSONObject mentionAttrs = paraContent.optJSONObject("attrs");
                            String zuid = mentionAttrs.optString("zuid");
                            if (mentionAttrs.has("zuid")) {
                                if (zuid != null) {
                                    commentUsers.add(zuid);
                                }
                            }
                        }
                    }
                }
            }
        }
        return commentUsers;
    }

    /**
     * True when the permission string, such as review.comment.add, is in the list that the
     * document-management API returns for the user's app role.
     */
    public static boolean checkPermission(DocumentDetailsBean userBean, String permission, String commentId) throws Exception {
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
        List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo, userBean);
        if (permissions.contains(permission)) {
            return true;
        }
        return false;
    }

    /**
     * Throws CommentException 4001 when checkPermission is false. The operation methods call it
     * before changing anything.
     */
    public static void ensurePermission(DocumentDetailsBean userBean, String permission, String commentId) throws Exception {
        boolean hasPermission = checkPermission(userBean, permission, commentId);
        if (!hasPermission) {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED COMMENT OPERATION. Current user does not have permission to perform this action - {2}. Aborting. COMMENT ID: {3} ", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), permission, commentId});
            throw new CommentException(4001);
        }
    }

    /**
     * Throws CommentException 4002 when Visibility.isUserAllowed rejects the current user for this
     * comment's visibility setting and author.
     */
    public static void checkVisibility(DocumentDetailsBean userBean, CommentBean commentBean) throws Exception {
        if (!Visibility.isUserAllowed(userBean, commentBean.getVisibility(), commentBean.getZuid(), Visibility.getAdminSettings(userBean))) {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED TO ACCESS COMMENT. Current user does not have visibility to the comment. COMMENT ID: {2} ", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), commentBean.getId()});
            throw new CommentException(4002);
        }
    }

    /**
     * Throws CommentException 4001 when the id is already a key in comments, so a new comment can
     * never overwrite an existing one.
     */
    public static void validateCommentIdUniqueness(DocumentDetailsBean userBean, JSONObject comments, String commentId) throws Exception {
        if (comments.has(commentId)) {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED TO ACCESS COMMENT. Current user tries to overwrite the COMMENT ID: {2} ", new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), commentId});
            throw new CommentException(4001);
        }
    }

    public static JSONObject addComment(DocumentDetailsBean userBean, JSONObject newComment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        return addComment(userBean, newComment, comments, version, sequence, true, true, false);
    }

    /**
     * Setting updateCreatedTime and updateAuthor to false keeps the time and author carried by
     * newComment. isImportFlow skips participants, all notifications and the id uniqueness check,
     * as imported entries already sit in comments. Permission is checked before anything is changed.
     */
    public static JSONObject addComment(DocumentDetailsBean userBean, JSONObject newComment, JSONObject comments, String version, CommentSequence sequence, boolean updateCreatedTime, boolean updateAuthor, boolean isImportFlow) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  ADD NEW COMMENT CALLED  ", new Object[]{authorId, docId});
        CommentBean commentBean = new CommentBean(newComment);
        // Permission is checked against the incoming id before any field is touched, so a rejected
        // call leaves comments unchanged.
        ensurePermission(userBean, "review.comment.add", commentBean.getId());
        if (!isImportFlow) {
            validateCommentIdUniqueness(userBean, comments, commentBean.getId());
        }
        // Defaults to the bean's own createdAt and is replaced by the current time unless the
        // caller keeps it. In either case contentUpdatedAt gets the same value.
        long currentTime = commentBean.getCreatedTime();
        if (updateCreatedTime) {
            currentTime = System.currentTimeMillis();
        }
        if (updateAuthor) {
            commentBean.setZuid(userBean.getCurrentUserZuidString());
        }
        commentBean.setCreatedTime(currentTime);
        commentBean.setContentUpdatedAt(currentTime);
        commentBean.setVersion(version);
        // The op's sequence number is stored on the comment; sequence is only read here, not
        // advanced.
        commentBean.setSequenceNumber(sequence.getSequence());
        // The author's own new comment starts as read for them.
        commentBean.markRead(userBean.getCurrentUserZuidString());

        // Followers must be added before toJSONObject, because the JSON snapshot put into comments
        // is what the caller saves.
        updateFollowers("addComment", commentBean, userBean);
        JSONObject updatedCommentObj = commentBean.toJSONObject();
        // Changes the caller's comments map; this method never saves the file.
        comments.put(commentBean.getId(), updatedCommentObj);
        if (!isImportFlow) {
            CommentUtil.addPeopleFromCommentToParticipants(commentBean, userBean);
            JSONObject commentJSON = commentBean.toJSONObject();
            JSONObject commentMetaForNotification = new JSONObject();
            String commentText = commentBean.getText();
            // Notification text is capped at 200 characters; for example, a 500-character comment
            // sends only its first 200.
            commentText = commentText.substring(0, Math.min(commentText.length(), 200));
            commentMetaForNotification.put("text", commentText);
            Notifications.addActivity(userBean, commentBean.getId(), CommentEventTypes.COMMENT_ADDED, commentMetaForNotification, commentJSON);
            // Mentions are compared against the oldRichtext of the comment's last activity entry,
            // if that entry has one. When it has none, every mention in the richtext is reported.
            addActivityForMentionedUsers(userBean, updatedCommentObj);
        }
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  ADD NEW COMMENT COMPLETED  ", new Object[]{authorId, docId});
        return updatedCommentObj;
    }

    /**
     * The author may delete with either deleteself or deleteall; anyone else needs deleteall. Both
     * permissions are looked up in every case. For example, a non-author holding only deleteself
     * gets false.
     */
    public static boolean checkDeletePermission(DocumentDetailsBean userBean, CommentBean commentBean) throws Exception {
        boolean hasDeleteAllPermission = false;
        boolean hasDeleteSelfPermission = false;

        boolean isCommentAuthor = commentBean.getZuid().equals(userBean.getCurrentUserZuidString());

        hasDeleteAllPermission = checkPermission(userBean, "review.comment.deleteall", commentBean.getId());
        hasDeleteSelfPermission = checkPermission(userBean, "review.comment.deleteself", commentBean.getId());

        if (isCommentAuthor) {
            return hasDeleteSelfPermission || hasDeleteAllPermission;
        } else {
            return hasDeleteAllPermission;
        }
    }

    public static void ensureDeletePermission(DocumentDetailsBean userBean, CommentBean commentBean) throws Exception {
        boolean canDelete = checkDeletePermission(userBean, commentBean);
        if (!canDelete) {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED COMMENT OPERATION. Current user does not have permission to perform this action - {2}. Aborting. COMMENT ID: {3} ", new Object[]{userBean.getOwnerZuidString(), userBean.getDocumentId(), "delete", commentBean.getId()});
            throw new CommentException(4001);
        }
    }

    /**
     * Soft delete: the comment stays in comments with its deleted flag set and a code-4 activity
     * entry, and readCommentFile filters it out on later reads. Visibility is checked before
     * permission, so a user who cannot see the comment gets 4002, not 4001.
     */
    public static JSONObject deleteComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentId = comment.optString("id");
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});
        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);

        checkVisibility(userBean, commentBean);
        ensureDeletePermission(userBean, commentBean);

        // Nothing is removed from the map; the deletion takes effect on read, through
        // removeDeletedComments.
        commentBean.setDeletedStatus(true);
        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 4);
        activityInfo.put("time", currentTime);
        activityInfo.put("version", version);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("commentId", commentId);
        activityInfo.put("activityId", activityId);
        commentBean.addActivity(activityInfo);
        comments.put(commentBean.getId(), commentBean.toJSONObject());

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENT MARKED AS DELETE FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        return commentBean.toJSONObject();
    }

    /**
     * Only the comment's author may edit it, and only with review.comment.editself. Any other user
     * gets CommentException 4001 before anything changes.
     */
    public static JSONObject updateComment(DocumentDetailsBean userBean, JSONObject updatedComment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentId = updatedComment.optString("id");
        String activityId = updatedComment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UPDATE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        String commentText = updatedComment.optString("text");
        JSONObject richtext = updatedComment.optJSONObject("richtext");

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);

        if (commentBean.getZuid().equals(userBean.getCurrentUserZuidString())) {
            ensurePermission(userBean, "review.comment.editself", commentId);

            long currentTime = System.currentTimeMillis();
            String oldText = commentBean.getText();
            JSONObject oldRichtext = commentBean.getRichtext();
            long contentCreatedOn = commentBean.getContentUpdatedAt();

            commentBean.setText(commentText);
            commentBean.setRichtext(richtext);
            commentBean.setContentUpdatedAt(currentTime);
            // Reads are reset so every other user sees the edited comment as unread, and then the
            // editor is marked as having read it.
            commentBean.resetReads();
            commentBean.markRead(userBean.getCurrentUserZuidString());
            JSONObject activityInfo = new JSONObject();

            // The code-6 entry keeps the previous text, richtext and contentUpdatedAt. This is the
            // edit history, and its oldRichtext is what getMentionedUsers compares against.
            activityInfo.put("action", 6);
            activityInfo.put("time", currentTime);
            activityInfo.put("oldText", oldText);
            activityInfo.put("oldRichtext", oldRichtext);
            activityInfo.put("oldTime", contentCreatedOn);
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);
            commentBean.addActivity(activityInfo);

            JSONObject commentJSON = commentBean.toJSONObject();
            comments.put(commentBean.getId(), commentJSON);
            // Must run after addActivity, because getMentionedUsers compares the new richtext with
            // the oldRichtext of the last activity entry. Only users newly mentioned by this edit
            // are notified: if the old text mentions A and the new text mentions A and B, only B
            // gets a mention activity.
            addActivityForMentionedUsers(userBean, commentJSON);

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UPDATE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

            return commentJSON;
        } else {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED CALL TO UPDATE A COMMENT. Current user does not own the comment. Aborting. COMMENT ID: {2} ", new Object[]{authorId, docId, commentBean.getId()});
            throw new CommentException(4001);
        }
    }

    /**
     * Only the author may change who can see a comment, and no permission string is checked. Any
     * other user gets a plain Exception with the message UNAUTHORIZED_COMMENT_OPERATION rather
     * than a CommentException code.
     */
    public static JSONObject setVisibility(DocumentDetailsBean userBean, JSONObject commentData, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentId = commentData.optString("id");
        String activityId = commentData.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1}   SET VISIBILITY CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);

        if (commentBean.getZuid().equals(userBean.getCurrentUserZuidString())) {
            long currentTime = System.currentTimeMillis();
            VisibilityBean oldSetting = commentBean.getVisibility();
            VisibilityBean newSetting = new VisibilityBean(commentData.optJSONObject("visibility"));
            commentBean.setVisibility(newSetting.toJSON());
            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 16);
            activityInfo.put("time", currentTime);
            // oldValue is logged only when a previous setting existed, so the code-16 entry for a
            // first restriction carries newValue alone.
            if (oldSetting != null) {
                activityInfo.put("oldValue", oldSetting.toJSON());
            }
            activityInfo.put("newValue", newSetting.toJSON());
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);
            commentBean.addActivity(activityInfo);

            comments.put(commentBean.getId(), commentBean.toJSONObject());

            // Zuids named in the new visibility setting, and any mentions, become document
            // participants.
            addPeopleFromCommentToParticipants(commentBean, userBean);
            return commentBean.toJSONObject();
        } else {
            LOGGER.log(Level.INFO, "  ZUID:  {0}  DOCID:  {1} UNAUTHORIZED CALL TO SET VISIBILITY. Current user does not own the comment. Aborting. COMMENT ID: {2} ", new Object[]{authorId, docId, commentId});
            throw new Exception("UNAUTHORIZED_COMMENT_OPERATION");
        }
    }

    /**
     * Soft-deletes each id in idList, a JSON array sent as a string. Every id needs visibility and
     * review.comment.deleteall, even the caller's own comments. The first failure throws and
     * leaves the earlier ids already marked in comments. The returned object only echoes idList.
     */
    public static JSONObject deleteAllComments(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentListStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentListStr);
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETE ALL COMMENTS CALLED FOR IDS:{2} ", new Object[]{authorId, docId, commentIds});
        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();
        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);
            CommentBean commentBean = new CommentBean(commentObj);
            checkVisibility(userBean, commentBean);
            ensurePermission(userBean, "review.comment.deleteall", commentId);

            commentBean.setDeletedStatus(true);

            long currentTime = System.currentTimeMillis();

            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 4);
            activityInfo.put("time", currentTime);
            activityInfo.put("version", version);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("commentId", commentId);
            activityInfo.put("activityId", activityId);

            commentBean.addActivity(activityInfo);
            comments.put(commentBean.getId(), commentBean.toJSONObject());
        }

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  ALL COMMENTS MARKED AS DELETE: ", new Object[]{authorId, docId});
        return commentsData;
    }

    /**
     * Adds the current user as a follower of each id in idList. Ids the user cannot see, or lacks
     * review.comment.follow for, are skipped silently instead of failing the batch.
     */
    public static JSONObject followComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String commentListStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentListStr);
        String activityId = comment.optString("activityId");
        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();
        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);
            CommentBean commentBean = new CommentBean(commentObj);
            try {
                checkVisibility(userBean, commentBean);
                ensurePermission(userBean, "review.comment.follow", commentId);
            } catch (Exception ex) {
                // A skipped id is left unchanged but still appears in the returned idList.
                continue;
            }
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  FOLLOW COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

            commentBean.addFollower(currentUserZuid);

            long currentTime = System.currentTimeMillis();
            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 12);// 12 is the action
            // code for follow comment
            activityInfo.put("time", currentTime);
            activityInfo.put("zuid", userBean.getCurrentUserZuidString());
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);
            commentBean.addActivity(activityInfo);

            comments.put(commentBean.getId(), commentBean.toJSONObject());

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  FOLLOW COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});
        }

        return commentsData;
    }

    /**
     * Follows every non-deleted comment in the map and skips any the user cannot see or follow.
     * Unlike followComment, the returned commentsData stays empty, with no idList.
     */
    public static JSONObject followAllComments(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();

        String activityId = comment.optString("activityId");
        JSONObject commentsData = new JSONObject();

        Iterator<?> commentIds = comments.keys();

        while (commentIds.hasNext()) {
            String commentId = (String) commentIds.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);
            // Deleted comments are skipped before any check, so they get neither a follower nor an
            // activity entry.
            if (!commentJSON.optBoolean("deleted")) {
                CommentBean commentBean = new CommentBean(commentJSON);
                try {
                    checkVisibility(userBean, commentBean);
                    ensurePermission(userBean, "review.comment.follow", commentId);
                } catch (Exception ex) {
                    continue;
                }
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  FOLLOW COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

                commentBean.addFollower(currentUserZuid);

                long currentTime = System.currentTimeMillis();
                JSONObject activityInfo = new JSONObject();
                activityInfo.put("action", 12);// 12 is the action
                // code for follow comment
                activityInfo.put("time", currentTime);
                activityInfo.put("zuid", userBean.getCurrentUserZuidString());
                activityInfo.put("version", version);
                activityInfo.put("commentId", commentId);
                activityInfo.put("comment_sequence_number", sequence.getSequence());
                activityInfo.put("activityId", activityId);
                commentBean.addActivity(activityInfo);

                comments.put(commentBean.getId(), commentBean.toJSONObject());

                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  FOLLOW COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});
            }
        }

        return commentsData;
    }

    /**
     * Removes the current user as a follower of every non-deleted comment they can see and may
     * follow, logging code 13 on each. The returned commentsData stays empty.
     */
    public static JSONObject unfollowAllComments(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();

        String activityId = comment.optString("activityId");
        JSONObject commentsData = new JSONObject();

        Iterator<?> commentIds = comments.keys();

        while (commentIds.hasNext()) {
            String commentId = (String) commentIds.next();
            JSONObject commentJSON = comments.optJSONObject(commentId);
            if (!commentJSON.optBoolean("deleted")) {
                CommentBean commentBean = new CommentBean(commentJSON);
                try {
                    checkVisibility(userBean, commentBean);
                    ensurePermission(userBean, "review.comment.follow", commentId);
                } catch (Exception ex) {
                    continue;
                }
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UNFOLLOW COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

                commentBean.removeFollower(currentUserZuid);

                long currentTime = System.currentTimeMillis();
                JSONObject activityInfo = new JSONObject();
                activityInfo.put("action", 13);
                activityInfo.put("time", currentTime);
                activityInfo.put("zuid", userBean.getCurrentUserZuidString());
                activityInfo.put("version", version);
                activityInfo.put("commentId", commentId);
                activityInfo.put("comment_sequence_number", sequence.getSequence());
                activityInfo.put("activityId", activityId);
                commentBean.addActivity(activityInfo);

                comments.put(commentBean.getId(), commentBean.toJSONObject());

                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  FOLLOW COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});
            }
        }

        return commentsData;
    }

    /**
     * Removes the current user as a follower of each id in idList, logging code 13. Ids the user
     * cannot see, or lacks review.comment.follow for, are skipped silently and still echoed in
     * idList.
     */
    public static JSONObject unfollowComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String commentListStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentListStr);
        String activityId = comment.optString("activityId");
        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();
        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);
            CommentBean commentBean = new CommentBean(commentObj);
            try {
                checkVisibility(userBean, commentBean);
                ensurePermission(userBean, "review.comment.follow", commentId);
            } catch (Exception ex) {
                continue;
            }
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UNFOLLOW COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

            commentBean.removeFollower(currentUserZuid);

            long currentTime = System.currentTimeMillis();
            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 13);
            activityInfo.put("time", currentTime);
            activityInfo.put("zuid", userBean.getCurrentUserZuidString());
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);
            commentBean.addActivity(activityInfo);

            comments.put(commentBean.getId(), commentBean.toJSONObject());

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UNFOLLOW COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});
        }

        return commentsData;
    }

    /**
     * Adds the user's like and logs code 8. updateFollowers then adds the liker as a follower when
     * their rule has CHANGES_IN_MY_COMMENTS, before the JSON is stored, and a COMMENT_LIKED
     * activity is raised.
     */
    public static JSONObject likeComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String commentId = comment.optString("id");
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LIKE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);
        checkVisibility(userBean, commentBean);
        ensurePermission(userBean, "review.comment.like", commentId);

        commentBean.addLike(currentUserZuid);
        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();

        activityInfo.put("action", 8); // LIKE action code is 8
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", commentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        commentBean.addActivity(activityInfo);

        updateFollowers("likeComment", commentBean, userBean);

        JSONObject commentJSON = commentBean.toJSONObject();
        comments.put(commentBean.getId(), commentJSON);

        JSONObject commentMetaForNotification = new JSONObject();
        String commentText = commentBean.getText();
        commentText = commentText.substring(0, Math.min(commentText.length(), 200));
        commentMetaForNotification.put("text", commentText);
        // Top-level likes send an empty parentId in the notification meta, while likeReplyComment
        // sends the reply's parentId.
        commentMetaForNotification.put("parentId", "");
        Notifications.addActivity(userBean, commentBean.getId(), CommentEventTypes.COMMENT_LIKED, commentMetaForNotification, commentJSON);

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LIKE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        return commentBean.toJSONObject();
    }

    /**
     * Likes a reply inside its parent. Visibility is checked on the parent comment, the reply gets
     * a code-8 entry, the parent gets a code-9 entry naming the reply, and the updated reply is
     * written back into the parent's children before the parent is stored.
     */
    public static JSONObject likeReplyComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String parentId = comment.optString("parentId");
        String replyCommentId = comment.optString("id");
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REPLY_LIKE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, replyCommentId});

        JSONObject parentCommentObj = comments.optJSONObject(parentId);
        CommentBean parentCommentBean = new CommentBean(parentCommentObj);
        // Changes made to the reply bean reach comments only after addReply puts it back into the
        // parent and the parent is stored.
        CommentBean replyCommentBean = new CommentBean(parentCommentBean.getReplyComment(replyCommentId));

        checkVisibility(userBean, parentCommentBean);

        ensurePermission(userBean, "review.comment.like", replyCommentId);

        replyCommentBean.addLike(currentUserZuid);
        long currentTime = System.currentTimeMillis();

        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 8);
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", replyCommentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        replyCommentBean.addActivity(activityInfo);

        // Writes the changed reply back into the parent's children; without this the like would
        // not be stored with the parent.
        parentCommentBean.addReply(replyCommentBean.getId(), replyCommentBean);

        JSONObject parentActivityInfo = new JSONObject();
        parentActivityInfo.put("action", 9);
        parentActivityInfo.put("time", currentTime);
        parentActivityInfo.put("zuid", userBean.getCurrentUserZuidString());
        parentActivityInfo.put("version", version);
        parentActivityInfo.put("commentId", replyCommentId);
        parentActivityInfo.put("comment_sequence_number", sequence.getSequence());
        parentActivityInfo.put("activityId", activityId);
        parentCommentBean.addActivity(parentActivityInfo);

        comments.put(parentCommentBean.getId(), parentCommentBean.toJSONObject());

        //notification 

        JSONObject replycommentJSON = replyCommentBean.toJSONObject();
        JSONObject commentMetaForNotification = new JSONObject();
        String commentText = replyCommentBean.getText();
        commentText = commentText.substring(0, Math.min(commentText.length(), 200));
        commentMetaForNotification.put("text", commentText);
        commentMetaForNotification.put("parentId", replyCommentBean.getParentId());

        Notifications.addActivity(userBean, replyCommentBean.getId(), CommentEventTypes.COMMENT_LIKED, commentMetaForNotification, replycommentJSON);

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REPLY_LIKE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, replyCommentId});

        return replycommentJSON;
    }

    /**
     * Removes the user's like and logs code 10. Followers and notifications are not changed.
     */
    public static JSONObject unlikeComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String commentId = comment.optString("id");
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UNLIKE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);
        checkVisibility(userBean, commentBean);
        ensurePermission(userBean, "review.comment.like", commentId);

        commentBean.removeLike(currentUserZuid);
        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 10);
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", commentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        commentBean.addActivity(activityInfo);

        comments.put(commentBean.getId(), commentBean.toJSONObject());
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UNLIKE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        return commentBean.toJSONObject();
    }

    /**
     * Same steps as likeReplyComment, but removing the like, with code 10 on the reply and code 11
     * on the parent. Here visibility is checked on the reply bean rather than on the parent.
     */
    public static JSONObject unlikeReplyComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String parentId = comment.optString("parentId");
        String replyCommentId = comment.optString("id");
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REPLY_LIKE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, replyCommentId});

        JSONObject parentCommentObj = comments.optJSONObject(parentId);
        CommentBean parentCommentBean = new CommentBean(parentCommentObj);
        CommentBean replyCommentBean = new CommentBean(parentCommentBean.getReplyComment(replyCommentId));

        checkVisibility(userBean, replyCommentBean);

        ensurePermission(userBean, "review.comment.like", replyCommentId);

        replyCommentBean.removeLike(currentUserZuid);

        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 10);
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", replyCommentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        replyCommentBean.addActivity(activityInfo);

        parentCommentBean.addReply(replyCommentBean.getId(), replyCommentBean);

        JSONObject parentActivityInfo = new JSONObject();
        parentActivityInfo.put("action", 11);
        parentActivityInfo.put("time", currentTime);
        parentActivityInfo.put("zuid", userBean.getCurrentUserZuidString());
        parentActivityInfo.put("version", version);
        parentActivityInfo.put("commentId", replyCommentId);
        parentActivityInfo.put("comment_sequence_number", sequence.getSequence());
        parentActivityInfo.put("activityId", activityId);
        parentCommentBean.addActivity(parentActivityInfo);

        comments.put(parentCommentBean.getId(), parentCommentBean.toJSONObject());
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REPLY_LIKE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, replyCommentId});

        return replyCommentBean.toJSONObject();
    }

    /**
     * Marks the comment resolved and logs code 2 with the resolver's zuid. It may add the resolver
     * as a follower, and raises COMMENT_RESOLVED with the comment author's zuid in the meta.
     */
    public static JSONObject resolveComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentId = comment.optString("id");
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  RESOLVE COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);

        checkVisibility(userBean, commentBean);

        ensurePermission(userBean, "review.comment.resolve", commentId);

        commentBean.setResolveStatus(true);

        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 2);
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", commentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        commentBean.addActivity(activityInfo);

        updateFollowers("resolveComment", commentBean, userBean);

        JSONObject commentJSON = commentBean.toJSONObject();
        comments.put(commentBean.getId(), commentJSON);

        JSONObject commentMetaForNotification = new JSONObject();
        String commentText = commentBean.getText();
        commentText = commentText.substring(0, Math.min(commentText.length(), 200));
        commentMetaForNotification.put("text", commentText);
        commentMetaForNotification.put("zuid", commentBean.getZuid());
        Notifications.addActivity(userBean, commentBean.getId(), CommentEventTypes.COMMENT_RESOLVED, commentMetaForNotification, commentJSON);

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  RESOLVE COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        return commentJSON;
    }

    /**
     * Resolves each id in idList with the same checks as resolveComment, throwing on the first
     * failure. Instead of one activity per comment, it raises a single COMMENTS_ALL_RESOLVED
     * activity against the resource id with the whole comments map as entity data, which
     * getSubscribersForCommentsAllResolved reads to find authors.
     */
    public static JSONObject resolveAllComments(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentIdsStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentIdsStr);
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  RESOLVE ALL COMMENTS CALLED FOR IDS:{2} ", new Object[]{authorId, docId, commentIdsStr});

        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();

        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);

            CommentBean commentBean = new CommentBean(commentObj);
            checkVisibility(userBean, commentBean);
            ensurePermission(userBean, "review.comment.resolve", commentId);

            commentBean.setResolveStatus(true);

            long currentTime = System.currentTimeMillis();
            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 2);
            activityInfo.put("time", currentTime);
            activityInfo.put("zuid", userBean.getCurrentUserZuidString());
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);
            commentBean.addActivity(activityInfo);

            comments.put(commentBean.getId(), commentBean.toJSONObject());
        }

        JSONObject entityData = new JSONObject();
        entityData.put("comments", comments);
        Notifications.addActivity(userBean, userBean.getResourceId(), CommentEventTypes.COMMENTS_ALL_RESOLVED, new JSONObject(), entityData);

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  RESOLVE ALL COMMENTS COMPLETED: ", new Object[]{authorId, docId});
        return commentsData;
    }

    /**
     * Reverses resolveComment: clears the resolved flag and logs code 3, using the same
     * review.comment.resolve permission and the same follower and notification steps.
     */
    public static JSONObject reopenComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentId = comment.optString("id");
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REOPEN COMMENT CALLED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        JSONObject commentObj = comments.optJSONObject(commentId);
        CommentBean commentBean = new CommentBean(commentObj);

        checkVisibility(userBean, commentBean);
        ensurePermission(userBean, "review.comment.resolve", commentId);

        commentBean.setResolveStatus(false);

        long currentTime = System.currentTimeMillis();
        JSONObject activityInfo = new JSONObject();
        activityInfo.put("action", 3);
        activityInfo.put("time", currentTime);
        activityInfo.put("zuid", userBean.getCurrentUserZuidString());
        activityInfo.put("version", version);
        activityInfo.put("commentId", commentId);
        activityInfo.put("comment_sequence_number", sequence.getSequence());
        activityInfo.put("activityId", activityId);
        commentBean.addActivity(activityInfo);

        updateFollowers("reopenComment", commentBean, userBean);
        JSONObject commentJSON = commentBean.toJSONObject();
        comments.put(commentBean.getId(), commentJSON);

        JSONObject commentMetaForNotification = new JSONObject();
        String commentText = commentBean.getText();
        commentText = commentText.substring(0, Math.min(commentText.length(), 200));
        commentMetaForNotification.put("text", commentText);
        commentMetaForNotification.put("zuid", commentBean.getZuid());

        Notifications.addActivity(userBean, commentBean.getId(), CommentEventTypes.COMMENT_REOPENED, commentMetaForNotification, commentJSON);
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REOPEN COMMENT COMPLETED FOR ID:{2} ", new Object[]{authorId, docId, commentId});

        return commentJSON;
    }

    public static JSONObject addReplyComment(DocumentDetailsBean userBean, JSONObject replyComment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        return addReplyComment(userBean, replyComment, comments, version, sequence, true, true, false);
    }

    /**
     * Adds replyComment to its parent's children. With updateAuthor false, as in import, the
     * visibility check, the author overwrite and the parent's code-1 entry are all skipped;
     * isImportFlow skips notifications. The reply is returned, while comments receives the whole
     * updated parent.
     */
    public static JSONObject addReplyComment(DocumentDetailsBean userBean, JSONObject replyComment, JSONObject comments, String version, CommentSequence sequence, boolean updateCreatedTime, boolean updateAuthor, boolean isImportFlow) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String parentCommentId = replyComment.optString("parentId");
        String activityId = replyComment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  ADD NEW REPLY COMMENT CALLED FOR PARENT ID:{2} ", new Object[]{authorId, docId, parentCommentId});
        JSONObject parentCommentObj = comments.optJSONObject(parentCommentId);
        CommentBean parentCommentBean = new CommentBean(parentCommentObj);
        CommentBean replyCommentBean = new CommentBean(replyComment);

        if (updateAuthor) {
            checkVisibility(userBean, parentCommentBean);
        }

        ensurePermission(userBean, "review.comment.reply", replyCommentBean.getId());

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  NEW REPLY COMMENT ID:{2} ", new Object[]{authorId, docId, replyCommentBean.getId()});
        // With updateCreatedTime false, the reply keeps its own times, and its createdAt is still
        // used as the time of the parent's activity entry.
        long currentTime = replyCommentBean.getCreatedTime();
        if (updateCreatedTime) {
            currentTime = System.currentTimeMillis();
            replyCommentBean.setCreatedTime(currentTime);
            replyCommentBean.setContentUpdatedAt(currentTime);
        }

        String author = replyCommentBean.getZuid();
        if (updateAuthor) {
            author = userBean.getCurrentUserZuidString();
            replyCommentBean.setZuid(author);
        }

        replyCommentBean.markRead(userBean.getCurrentUserZuidString());
        replyCommentBean.setSequenceNumber(sequence.getSequence());
        parentCommentBean.addReply(replyCommentBean.getId(), replyCommentBean);

        if (updateAuthor) {
            JSONObject parentActivityInfo = new JSONObject();
            // Code 1 on the parent records a reply. getReplyCommentListHTML and the subscriber
            // lookups read these entries to find replies and their authors.
            parentActivityInfo.put("action", 1);
            parentActivityInfo.put("time", currentTime);
            parentActivityInfo.put("zuid", author);
            parentActivityInfo.put("commentId", replyCommentBean.getId());
            parentActivityInfo.put("version", version);
            parentActivityInfo.put("comment_sequence_number", sequence.getSequence());
            parentActivityInfo.put("activityId", activityId);
            parentCommentBean.addActivity(parentActivityInfo);
        }

        // Followers go on the parent comment, because replies are stored inside it.
        updateFollowers("addReplyComment", parentCommentBean, userBean);
        comments.put(parentCommentBean.getId(), parentCommentBean.toJSONObject());

        JSONObject replyCommentJSON = replyCommentBean.toJSONObject();
        if (!isImportFlow) {
            JSONObject meta = replyCommentBean.toJSONObject();
            // The notification entity is the reply plus its full parent.
            // getSubscribersForcommentReplyAdd reads parentComment from it to find the parent's
            // author and earlier repliers.
            meta.put("parentComment", parentCommentBean.toJSONObject());
            JSONObject commentMetaForNotification = new JSONObject();
            String commentText = replyCommentBean.getText();
            commentText = commentText.substring(0, Math.min(commentText.length(), 200));
            commentMetaForNotification.put("text", commentText);
            commentMetaForNotification.put("parentZuid", parentCommentBean.getZuid());
            commentMetaForNotification.put("parentId", parentCommentBean.getId());
            LOGGER.log(Level.INFO, "ADD REPLY COMMENT :: NOTIFICATIONS META AVAILABILTY WHILE SETTING: {0} ", (meta != null));
            Notifications.addActivity(userBean, replyCommentBean.getId(), CommentEventTypes.COMMENT_REPLY_ADDED, commentMetaForNotification, meta);
            addActivityForMentionedUsers(userBean, meta);
        }

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  ADD NEW REPLY COMMENT COMPLETED FOR PARENT ID:{2} ", new Object[]{authorId, docId, parentCommentId});

        return replyCommentJSON;
    }

    /**
     * Soft-deletes a reply inside its parent. The reply gets the deleted flag and a code-4 entry
     * and is written back into the parent's children. Visibility and delete permission are judged
     * on the reply itself.
     */
    public static JSONObject deleteReplyComment(DocumentDetailsBean userBean, JSONObject replyComment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String parentCommentId = replyComment.optString("parentId");
        String replyCommentId = replyComment.optString("id");
        String activityId = replyComment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETE REPLY COMMENT CALLED. PARENT ID:{2} , REPLY ID:{3} ", new Object[]{authorId, docId, parentCommentId, replyCommentId});

        JSONObject parentCommentObj = comments.optJSONObject(parentCommentId);
        CommentBean parentCommentBean = new CommentBean(parentCommentObj);
        CommentBean replyCommentBean = new CommentBean(parentCommentBean.getReplyComment(replyCommentId));

        checkVisibility(userBean, replyCommentBean);
        ensureDeletePermission(userBean, replyCommentBean);

        replyCommentBean.setDeletedStatus(true);

        long currentTime = System.currentTimeMillis();

        JSONObject replyActivityInfo = new JSONObject();
        replyActivityInfo.put("action", 4);
        replyActivityInfo.put("time", currentTime);
        replyActivityInfo.put("version", version);
        replyActivityInfo.put("activityId", activityId);
        replyActivityInfo.put("commentId", replyCommentId);
        replyActivityInfo.put("comment_sequence_number", sequence.getSequence());
        replyCommentBean.addActivity(replyActivityInfo);

        JSONObject parentActivityInfo = new JSONObject();
        parentActivityInfo.put("action", 5);
        parentActivityInfo.put("time", currentTime);
        parentActivityInfo.put("version", version);
        parentActivityInfo.put("commentId", replyCommentId);
        parentActivityInfo.put("comment_sequence_number", sequence.getSequence());
        parentActivityInfo.put("activityId", activityId);
        parentCommentBean.addReply(replyCommentBean.getId(), replyCommentBean);
        comments.put(parentCommentBean.getId(), parentCommentBean.toJSONObject());

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETE REPLY COMMENT COMPLETED. PARENT ID:{2} , REPLY ID:{3} ", new Object[]{authorId, docId, parentCommentId, replyCommentId});

        return replyCommentBean.toJSONObject();
    }

    /**
     * Only the reply's author may edit it, after visibility on the parent and
     * review.comment.editself both pass. The reply gets a code-6 entry with its old content, and
     * the parent gets a code-7 entry whose reply id sits under id rather than commentId.
     */
    public static JSONObject updateReplyComment(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String parentCommentId = comment.optString("parentId");
        String replyCommentId = comment.optString("id");
        String newCommentText = comment.optString("text");
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UPDATE REPLY COMMENT CALLED. PARENT ID:{2} , REPLY ID:{3} ", new Object[]{authorId, docId, parentCommentId, replyCommentId});

        JSONObject newCommentRichtext = comment.optJSONObject("richtext");
        JSONObject parentCommentObj = comments.optJSONObject(parentCommentId);
        CommentBean parentCommentBean = new CommentBean(parentCommentObj);
        CommentBean replyCommentBean = new CommentBean(parentCommentBean.getReplyComment(replyCommentId));

        checkVisibility(userBean, parentCommentBean);

        if (replyCommentBean.getZuid().equals(userBean.getCurrentUserZuidString())) {
            ensurePermission(userBean, "review.comment.editself", replyCommentId);

            String oldText = replyCommentBean.getText();
            JSONObject oldRichtext = replyCommentBean.getRichtext();
            long contentCreatedOn = replyCommentBean.getContentUpdatedAt();
            long currentTime = System.currentTimeMillis();

            replyCommentBean.setText(newCommentText);
            replyCommentBean.setRichtext(newCommentRichtext);
            replyCommentBean.setContentUpdatedAt(currentTime);

            JSONObject replyActivityInfo = new JSONObject();
            replyActivityInfo.put("action", 6);
            replyActivityInfo.put("time", currentTime);
            replyActivityInfo.put("oldText", oldText);
            replyActivityInfo.put("oldRichtext", oldRichtext);
            replyActivityInfo.put("oldTime", contentCreatedOn);
            replyActivityInfo.put("version", version);
            replyActivityInfo.put("commentId", replyCommentId);
            replyActivityInfo.put("activityId", activityId);
            replyCommentBean.addActivity(replyActivityInfo);

            JSONObject parentActivityInfo = new JSONObject();
            parentActivityInfo.put("action", 7);
            parentActivityInfo.put("time", currentTime);
            parentActivityInfo.put("id", replyCommentBean.getId());
            parentActivityInfo.put("version", version);
            parentActivityInfo.put("comment_sequence_number", sequence.getSequence());
            parentActivityInfo.put("activityId", activityId);
            parentCommentBean.addActivity(parentActivityInfo);
            parentCommentBean.addReply(replyCommentBean.getId(), replyCommentBean);

            comments.put(parentCommentBean.getId(), parentCommentBean.toJSONObject());
            // The reply's last activity entry now holds oldRichtext, so only mentions added by
            // this edit are notified.
            addActivityForMentionedUsers(userBean, replyCommentBean.toJSONObject());

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  UPDATE REPLY COMMENT COMPLETED. PARENT ID:{2} , REPLY ID:{3} ", new Object[]{authorId, docId, parentCommentId, replyCommentId});

            return replyCommentBean.toJSONObject();
        } else {
            LOGGER.log(Level.INFO, " UNAUTHORIZED CALL TO UPDATE A COMMENT. Current user does not own the comment. Aborting. COMMENT ID: {2} ", new Object[]{authorId, docId, replyCommentBean.getId()});
            throw new CommentException(4001);
        }
    }

    /**
     * For each id, marks the comment read for the current user with a code-14 entry, but only when
     * it was unread, so repeated calls add no entries. Replies are then handled by
     * markReadForReplies whether or not the parent was already read.
     */
    public static JSONObject markRead(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentIdsStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentIdsStr);
        String activityId = comment.optString("activityId");
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  MARK AS READ CALLED FOR IDS:{2} ", new Object[]{authorId, docId, commentIdsStr});

        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();
        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);
            CommentBean commentBean = new CommentBean(commentObj);

            checkVisibility(userBean, commentBean);
            boolean isRead = commentBean.isRead(userBean.getCurrentUserZuidString());
            if (!isRead) {
                commentBean.markRead(userBean.getCurrentUserZuidString());

                long currentTime = System.currentTimeMillis();
                JSONObject activityInfo = new JSONObject();
                activityInfo.put("action", 14);
                activityInfo.put("time", currentTime);
                activityInfo.put("zuid", userBean.getCurrentUserZuidString());
                activityInfo.put("version", version);
                activityInfo.put("commentId", commentId);
                activityInfo.put("comment_sequence_number", sequence.getSequence());
                activityInfo.put("activityId", activityId);

                commentBean.addActivity(activityInfo);
            }

            // Replies are processed even when the parent itself was already read.
            commentBean = markReadForReplies(commentBean, userBean, version, sequence, activityId);
            comments.put(commentBean.getId(), commentBean.toJSONObject());
        }

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  MARK AS READ COMPLETED ", new Object[]{authorId, docId});
        return commentsData;
    }

    /**
     * Marks each id unread for the current user and always logs code 15, even when it was already
     * unread. Replies are not touched, unlike in markRead. Visibility is checked, but no
     * permission string is.
     */
    public static JSONObject markUnread(DocumentDetailsBean userBean, JSONObject comment, JSONObject comments, String version, CommentSequence sequence) throws Exception {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String commentIdsStr = comment.optString("idList");
        JSONArray commentIds = new JSONArray(commentIdsStr);
        String activityId = comment.optString("activityId");

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  MARK AS READ CALLED FOR IDS:{2} ", new Object[]{authorId, docId, commentIdsStr});

        JSONObject commentsData = new JSONObject();
        commentsData.put("idList", commentIds);
        int j = commentIds.length();
        for (int i = 0; i < j; i++) {
            String commentId = commentIds.optString(i);
            JSONObject commentObj = comments.optJSONObject(commentId);
            CommentBean commentBean = new CommentBean(commentObj);

            checkVisibility(userBean, commentBean);
            commentBean.markUnread(userBean.getCurrentUserZuidString());

            long currentTime = System.currentTimeMillis();
            JSONObject activityInfo = new JSONObject();
            activityInfo.put("action", 15);
            activityInfo.put("time", currentTime);
            activityInfo.put("zuid", userBean.getCurrentUserZuidString());
            activityInfo.put("version", version);
            activityInfo.put("commentId", commentId);
            activityInfo.put("comment_sequence_number", sequence.getSequence());
            activityInfo.put("activityId", activityId);

            commentBean.addActivity(activityInfo);

            comments.put(commentBean.getId(), commentBean.toJSONObject());
        }

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  MARK AS UNREAD COMPLETED ", new Object[]{authorId, docId});
        return commentsData;
    }

    /**
     * Keeps the newest 15 ops in the Redis hash by deleting sequence numbers from sequenceNumber -
     * 15 downward, stopping at the first one already gone. For example, at sequence 40 it deletes
     * 25, then 24 if present, and so on; because older entries were trimmed on earlier calls,
     * usually only 25 goes. Errors are logged, never thrown.
     */
    public static boolean removeUnwantedCommentsInRedis(DocumentDetailsBean userBean, int sequenceNumber) {
        boolean response = false;
        String docId = userBean.getDocumentId();
        String currentZuid = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GOING TO REMOVE UNWANTED COMMENT DETAILS. SEQUENCE ID: {2} ", new Object[]{currentZuid, docId, sequenceNumber});
        Jedis jedis = null;
        try {
            // At 15 or below the loop never runs; for example, sequence 12 gives -3 and nothing is
            // deleted.
            int maxSequenceNumber = sequenceNumber - 15;
            String redisKey = RedisKeys.forComments(resourceId);
            jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
            while (maxSequenceNumber > 0) {
                if (!jedis.hexists(redisKey, ("" + (maxSequenceNumber)))) {
                    break;
                }

                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETING SEQUENCE ID:{2} ", new Object[]{currentZuid, docId, maxSequenceNumber});

                long res = jedis.hdel(redisKey, ("" + maxSequenceNumber));
                LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  DELETING SEQUENCE ID RESPONSE:{2} ", new Object[]{currentZuid, docId, res});

                maxSequenceNumber--;
            }

            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  REMOVING UNWANTED COMMENT DETAILS IN REDIS COMPLETED. ", new Object[]{currentZuid, docId});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN REMOVING UNWANTED COMMENT DETAILS IN REDIS. Exception: ", e);
        } finally {
            try {
                ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "ZUID: null DOCID: 0EXCEPTION IN RETURNING JEDIS CONNECTION Exception: ", e);
            }
        }

        return response;
    }

    /**
     * Op with action dummyOp. It takes the place of an op a user must not see, so that user's
     * sequence number still has an entry.
     */
    private static JSONObject getDummyOp() {
        JSONObject dummyOp = new JSONObject();
        dummyOp.put("action", "dummyOp");
        return dummyOp;
    }

    /**
     * Broadcasts the comment ops to the online collaborators using WMS. Ops on
     * comments a user is not allowed to see are masked for that user.
     */
    public static void sendCommentMessage(DocumentDetailsBean userBean, JSONObject commentOps, String sid, int sequence, JSONObject comments) {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        try {
            Document document = DocumentCollections.getDocument(userBean);
            String collabId = document.getCollabId();
            // One table is shared by all users; only its comment entry changes for each user.
            Hashtable hashTable = new Hashtable();

            hashTable.put("zuid", userBean.getCurrentUserZuidString());
            hashTable.put("COLLABID", collabId);
            hashTable.put("ACTION", "comment");
            hashTable.put("SESSIONID", sid);
            hashTable.put("comment_sequence_number", sequence);
            hashTable.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());

            List<String> users = WMSUtil.getWMSOnlineUsers(userBean);
            // A null online list means nobody is sent anything; an empty list simply runs no
            // iterations.
            if (users == null) {
                LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} NO USER IS ONLINE. COMMENT MESSAGE IS NOT BROADCASTED ", new Object[]{currentUserZuid, docId});
                return;
            }

            LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1}  NUMBER OF USER ONLINE: {2}", new Object[]{currentUserZuid, docId, users.size()});

            for (int i = 0; i < users.size(); i++) {
                String zuid = users.get(i);
                // Each user gets a deep copy of the ops, made by reparsing toString, so masking
                // for one user never changes what the next user receives.
                JSONObject userCommentOps = new JSONObject(commentOps.toString());
                Iterator sequenceNumbers = commentOps.keys();
                while (sequenceNumbers.hasNext()) {
                    String sequenceNumber = (String) sequenceNumbers.next();
                    JSONObject commentOp = commentOps.optJSONObject(sequenceNumber);
                    JSONObject commentData = commentOp.optJSONObject("commentData");

                    // An op whose commentData has no id has nothing to check and is sent
                    // unchanged.
                    if (!commentData.has("id")) {
                        continue;
                    }
                    // Reply ops are judged on their parent comment, and top-level ops on their own
                    // id, just as in getChangesAfter.
                    String parentId = commentData.optString("parentId");
                    if (parentId.isEmpty()) {
                        parentId = commentData.optString("id");
                    }

                    JSONObject commentJSON = comments.optJSONObject(parentId);
                    CommentBean comment = new CommentBean(commentJSON);
                    VisibilityBean visibility = comment.getVisibility();
                    LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} Checking if USER: {2} is eligible to receive comment op", new Object[]{currentUserZuid, docId, zuid});
                    if (!Visibility.isUserAllowed(zuid, userBean, visibility, comment.getZuid(), Visibility.getAdminSettings(userBean))) {
                        LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} USER: {2} is NOT eligible to receive comment op", new Object[]{currentUserZuid, docId, zuid});
                        JSONObject userCommentOp = userCommentOps.optJSONObject(sequenceNumber);
                        String action = userCommentOp.optString("action");
                        // A hidden setVisibility op is sent with type remove, so the client drops
                        // the comment that has just become hidden to it. Any other hidden op
                        // becomes a dummyOp.
                        if (action.equals("setVisibility")) {
                            userCommentOp.put("type", "remove");
                        } else {
                            userCommentOps.put(sequenceNumber, getDummyOp());
                        }
                    }

                    LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} USER: {2} is eligible to receive comment op", new Object[]{currentUserZuid, docId, zuid});

                }
                hashTable.put("comment", userCommentOps);
                // sendCustomMessage delivers to one zuid, while sendCommentReloadMessage sends to
                // the document's whole collab id.
                ZWApiFactory.getInstance().getZWWmsApi().sendCustomMessage(zuid, hashTable);
            }

            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENT MESSAGE BROADCASTED TO SELECTED COLLABORATORS: {2}", new Object[]{currentUserZuid, docId, users.toString()});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN SENDING COMMENT MESSAGE TO COLLABORATORS Exception: ", e);
        }
    }

    /**
     * Tells every collaborator of the document to reload their comments, passing the sid along.
     * Failures are logged only.
     */
    public static void sendCommentReloadMessage(DocumentDetailsBean userBean, String sid) {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        try {

            Document document = DocumentCollections.getDocument(userBean);
            String collabId = document.getCollabId();
            Hashtable hashTable = new Hashtable();

            hashTable.put("ACTION", "RELOAD_COMMENTS");
            hashTable.put("SESSIONID", sid);
            ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, currentUserZuid, hashTable);
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} COMMENT MESSAGE BROADCAST TO ALL COLLABORATORS ", new Object[]{currentUserZuid, docId});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN SENDING COMMENT MESSAGE TO COLLABORATORS Exception: ", e);
        }
    }

    /**
     * Decides whether one recipient gets a notification, and sends it. The checks run in order: no
     * email or the actor themself, recipient online, follower or NEW_COMMENTS on an addComment,
     * then visibility. Only when all of these pass are the mobile push and the mail sent.
     */
    public static void sendCommentNotification(DocumentDetailsBean userBean, JSONObject comment, int rule, String recipient, UnsPush unsPush) throws Exception {
        ZWIAMUser recipientInfo = ZWApiFactory.getInstance().getZWIamApi().getUser(recipient);
        String currentUser = userBean.getCurrentUserZuidString();
        HashMap<Integer, Boolean> userNotificationSettings = CommentUtil.decodeNotificationRule(rule);
        UserUtils.getZOID();
        String email = recipientInfo.getPrimaryEmail();
        if (email == null || currentUser.equals(recipient)) {
            return;
        }

        String docId = userBean.getDocumentId();

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  CHECKING IF THE RECIPIENT IS ONLINE:  {2} ", new Object[]{null, docId, recipient});

        // Online recipients are skipped entirely here, so they get neither the mail nor the mobile
        // push.
        boolean isOnline = WMSUtil.isOnline(userBean, recipient);
        if (isOnline) {
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  THE RECIPIENT IS ONLINE. SKIPPING MAIL NOTIFICATION. ", new Object[]{null, docId});
            return;
        }

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  THE RECIPIENT IS OFFLINE. ", new Object[]{null, docId});
        List followers = CommonUtils.convertJSONArrayToList(comment.optJSONArray("followers"));

        Boolean shouldNotify = false;

        // Either following the comment, or having NEW_COMMENTS on for a new comment, is enough. A
        // user who does not follow a comment that is being resolved, for example, is left with
        // shouldNotify false.
        if (followers.contains(recipient)) {
            shouldNotify = true;
        }

        if (comment.optString("action").equals("addComment") && userNotificationSettings.get(WriterConstants.NotificationRule.NEW_COMMENTS)) {
            shouldNotify = true;
        }
        CommentBean commentBean = new CommentBean(comment);
        VisibilityBean visibility = commentBean.getVisibility();
        LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} Checking if USER: {2} is eligible to receive comment notification email for comment: {3}", new Object[]{currentUser, docId, recipient, commentBean.getZuid()});
        // Visibility is checked before shouldNotify, so a hidden comment never notifies anyone,
        // not even a follower.
        if (!Visibility.isUserAllowed(recipientInfo.getZuid(), userBean, visibility, commentBean.getZuid(), Visibility.getAdminSettings(userBean))) {
            LOGGER.log(Level.WARNING, "VISIBILITY: ZUID: {0} DOCID: {1} USER: {2} is NOT eligible to receive comment notification email for comment: {3}", new Object[]{currentUser, docId, recipient, commentBean.getZuid()});
            return;
        }

        if (!shouldNotify) {
            return;
        }

        // Mobile push notification
        if (unsPush != null) {
            MobileUtils.sendMobileNotification(recipient, unsPush);
        }
        
        String resourceId = userBean.getResourceId();
        String currentUserFullName = null;
        // Anyone-link sessions take the actor's name from the guest list; all others use the
        // account's full name.
        if (userBean.isAnyOneLink()) {
            currentUserFullName = DocumentUtil.getGuestUserName(userBean, currentUser);
        } else {
            currentUserFullName = UserUtils.getFullName(currentUser);
        }
        String receiverUserName = recipientInfo.getFullName();
        String documentURL = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer/open/" + resourceId;
        String commentURL = documentURL + "/comments/" + comment.optString("id");

        ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
        String docName = rInfo.getName();

        String action = comment.optString("action");
        String article = "a";
        // ACTION_MAP gives the phrase for the action, with {{x}} as a slot for an article that is
        // filled with a. A phrase such as added {{x}} comment becomes added a comment, giving the
        // subject Name added a comment in DocName.
        String actionString = WriterConstants.COMMENT.ACTION_MAP.get(action);
        actionString = actionString.replace("{{x}}", article);
        String subject = currentUserFullName + " " + actionString + " in " + docName;

        // actionString and actorName are written into the comment object because
        // getEmailContentForCommentNotification reads them from there.
        comment.put("actionString", actionString);
        comment.put("actorName", currentUserFullName);
        String emailContent = getEmailContentForCommentNotification(receiverUserName, comment, documentURL, docName, commentURL, userBean);

        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SEND EMAIL NOTIFICATION:  ", new Object[]{null, docId});
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  comment:  {2} ", new Object[]{null, docId, comment});
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  user:  {2} ", new Object[]{null, docId, recipient});
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  {2}    {3} . Sending Notification. ", new Object[]{null, docId, currentUser, actionString});

        // Sent from the default sender value, not from the actor's own address as in
        // sendMailNotification.
        MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, email, subject, emailContent, rInfo.getOwner(), userBean.getCurrentUserZuidString());
        MailUtil.sendMail(mailDetails);
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail.notificationRule.sendMail", 1);
    }

    /**
     * True when zuid authored the comment, authored any of its replies, or liked the comment
     * itself; likes on replies are not checked. The comment must carry both children and likes.
     */
    public static boolean isPartOfComment(String zuid, JSONObject comment) throws JSONException {
        if (comment.optString("zuid").equals(zuid)) {
            return true;
        }

        JSONObject children = comment.optJSONObject("children");
        if (children.length() > 0) {
            Iterator childIterator = children.keys();
            while (childIterator.hasNext()) {
                String childCommentId = (String) childIterator.next();
                JSONObject childInfo = children.optJSONObject(childCommentId);
                String authorZuid = childInfo.optString("zuid");
                if (authorZuid.equals(zuid)) {
                    return true;
                }
            }
        }

        JSONArray likes = comment.optJSONArray("likes");
        for (int i = 0; i < likes.length(); i++) {
            String likedZuid = likes.getString(i);
            if (likedZuid.equals(zuid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects every zuid tied to the comments: the authors and activity-log actors of each
     * comment and each reply, plus zuid entities from visibility settings. Authors and actors are
     * added once each, while visibility zuids are appended as found. Each comment and reply must
     * carry activityLog, and each comment must carry children.
     */
    public static JSONArray getCommentZuids(JSONObject comments) throws Exception {
        List commentUsers = new ArrayList();

        Iterator parentIterator = comments.keys();
        while (parentIterator.hasNext()) {
            String commentId = (String) parentIterator.next();
            JSONObject parentInfo = comments.optJSONObject(commentId);

            String zuid = parentInfo.optString("zuid");
            if (!commentUsers.contains(zuid)) {
                commentUsers.add(zuid);
            }

            JSONArray logs = parentInfo.getJSONArray("activityLog");
            for (int i = 0; i < logs.length(); i++) {
                JSONObject log = logs.getJSONObject(i);
                if (log.has("zuid")) {
                    zuid = log.optString("zuid");
                    if (!commentUsers.contains(zuid)) {
                        commentUsers.add(zuid);
                    }
                }
            }

            JSONObject childrens = parentInfo.optJSONObject("children");

            if (childrens.length() > 0) {
                Iterator childIterator = childrens.keys();
                while (childIterator.hasNext()) {
                    String childCommentId = (String) childIterator.next();
                    JSONObject childInfo = childrens.optJSONObject(childCommentId);
                    zuid = childInfo.optString("zuid");
                    if (!commentUsers.contains(zuid)) {
                        commentUsers.add(zuid);
                    }
                    logs = childInfo.getJSONArray("activityLog");
                    for (int i = 0; i < logs.length(); i++) {
                        JSONObject log = logs.getJSONObject(i);
                        if (log.has("zuid")) {
                            zuid = log.optString("zuid");
                            if (!commentUsers.contains(zuid)) {
                                commentUsers.add(zuid);
                            }
                        }
                    }
                }
            }

            if (parentInfo.has("visibility")) {
                VisibilityBean visibilityBean = new VisibilityBean(parentInfo.optJSONObject("visibility"));
                for (int i = 0; i < visibilityBean.entities.length(); i++) {
                    JSONObject entityJSON = visibilityBean.entities.getJSONObject(i);
                    EntityInterface entity = EntityFactory.getEntity(entityJSON);
                    if (entity.getType().equals(ZuidEntity.type)) {
                        commentUsers.add(entity.getValue());
                    }
                }
            }
        }

        return CommonUtils.convertListToJSONArray(commentUsers);
    }

    /**
     * Gives an imported comment the next sequence number and adds it in import mode, keeping its
     * own author and created time. The version comes from the resource's cached version key, with
     * 1,0 used when none is cached.
     */
    public static void handleImportComments(DocumentDetailsBean userBean, CommentBean commentBean, JSONObject commentFile, CommentSequence sequence) throws Exception {
        sequence.increment();
        commentBean.setSequenceNumber(sequence.getSequence());
        CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
        String version = redisApi.getStringValue(RedisKeys.forVersion(userBean.getResourceId()));
        if (version == null) {
            version = "1,0";
        }

        CommentUtil.addComment(userBean, commentBean.toJSONObject(), commentFile, version, sequence, false, false, true);
    }

    /**
     * Sets zuid on every comment and every reply to the given value. Activity-log entries, likes
     * and followers keep their original zuids.
     */
    public static void overrideAuthorZuids(JSONObject comments, String zuid) {
        Iterator parentIterator = comments.keys();
        while (parentIterator.hasNext()) {
            String commentId = (String) parentIterator.next();
            JSONObject parentInfo = comments.optJSONObject(commentId);

            parentInfo.put("zuid", zuid);
            JSONObject childrens = parentInfo.optJSONObject("children");

            if (childrens.length() > 0) {
                Iterator childIterator = childrens.keys();
                while (childIterator.hasNext()) {
                    String childCommentId = (String) childIterator.next();
                    JSONObject childInfo = childrens.optJSONObject(childCommentId);
                    childInfo.put("zuid", zuid);
                }
            }
        }
    }

    /**
     * Unlike handleImportComments, the sequence is not advanced, so a reply shares the number of
     * the latest imported comment. The version passed on is null.
     */
    public static void handleImportReplyComments(DocumentDetailsBean userBean, CommentBean commentBean, JSONObject commentFile, CommentSequence sequence) throws Exception {
        commentBean.setSequenceNumber(sequence.getSequence());
        CommentUtil.addReplyComment(userBean, commentBean.toJSONObject(), commentFile, null, sequence, false, false, true);
    }

    /**
     * True only for the roles OWNER, COOWNER, SHAREDREADWRITE and SHAREDREADCOMMENT. Any other
     * role, no role at all, or an error in the lookup gives false.
     */
    public static boolean hasPermissionForComment(String userId, String rid, String docId, DocumentManagement documentManagement) {
        try {
            String role = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getUserRoleUsingRid(userId, rid);
            if (role == null) {
                return false;
            } else if (role.equals("OWNER") || role.equals("COOWNER") || role.equals("SHAREDREADWRITE") || role.equals("SHAREDREADCOMMENT")) {
                return true;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + userId + " DOCID: " + docId + "EXCEPTION IN GETTING USER PREMISSION FOR COMMENT Exception: ", e);
        }

        return false;
    }

    /**
     * Ids are a zw prefix followed by a random string from CommonUtils.
     */
    public static String generateCommentId() {
        return "zw" + CommonUtils.getRandomString();
    }

    /**
     * Wraps one reply into a single-op array with action addReplyComment, RID and sid, and a
     * commentData that has a new id, parentId, author and text. This is the op shape that
     * notifyAction and getChangesAfter read. On error the array comes back empty.
     */
    public static JSONArray getReplyCommentOpsArray(String userId, String rid, String docId, String sid, String commentparentId, String replyContent) {
        JSONArray commentArray = new JSONArray();
        try {
            JSONObject commentData = new JSONObject();
            commentData.put("id", generateCommentId());
            commentData.put("parentId", commentparentId);
            commentData.put("zuid", userId);
            commentData.put("text", replyContent);
            commentData.put("doctext", "");
            commentData.put("children", new JSONObject());
            commentData.put("activityLog", new JSONArray());

            JSONObject comment = new JSONObject();
            comment.put("action", "addReplyComment");
            comment.put("RID", rid);
            comment.put("sid", sid);
            comment.put("commentData", commentData);
            commentArray.put(comment);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID: " + userId + " DOCID: " + docId + "EXCEPTION WHILE CONSTRUCTING REPLY COMMENT OP ARRAY Exception: ", ex);
        }
        return commentArray;
    }

    /**
     * Reverses the reply-to address built in sendMailNotification. Example: "Name
     * &lt;r1_c9@host&gt;" keeps "Name &lt;r1_c9", takes the part after "&lt;", and yields rid "r1"
     * and parentId "c9".
     */
    public static JSONObject getParamsFromMailId(String mailId) {
        try {
            // Everything from the first @ onward is cut off first, so the domain never reaches the
            // split on underscore.
            mailId = mailId.split("@")[0];
            if (mailId.contains("&lt;")) {
                mailId = mailId.split("&lt;")[1];
            } else if (mailId.contains("&quot;")) {
                mailId = mailId.split("&quot;")[1];
            }

            if (mailId.isEmpty()) {
                return null;
            }

            JSONObject params = new JSONObject();
            String[] docDetails = mailId.split("_");
            // Both parts are needed. r1_c9 gives rid r1 and parentId c9, while r1 alone gives a
            // single part and returns null. Parts after the second are ignored, so r1_c9_x still
            // yields r1 and c9.
            if (docDetails.length <= 1 || (docDetails[0].isEmpty() && docDetails[1].isEmpty())) {
                return null;
            }
            params.put("rid", docDetails[0]);
            params.put("parentId", docDetails[1]);
            return params;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: -1 DOCID: -1EXCEPTION OCCURED IN SPLITING PARAMS FORM MAIL ID... Mail : " + mailId + " Exception: ", e);
        }
        return null;
    }

    /**
     * Returns the quoted thread, from the reply marker line to the end, trimmed and with the
     * marker included. Returns an empty string when the content is null or has no marker.
     */
    public static String getOldMailContent(String mailContent) {
        if (mailContent != null) {
            int oldContentIndex = mailContent.indexOf("--- Reply to this email to post a reply in this conversation ---");
            if (oldContentIndex != -1) {
                return mailContent.substring(oldContentIndex, mailContent.length()).trim();
            }
        }
        return "";
    }

    /**
     * Extracts the user's new text from a reply-mail body. It turns br and div tags into newlines,
     * cuts at the reply marker, strips the remaining tags and decodes four entities. Null stays
     * null.
     */
    public static String getTextFromMailContent(String content) {
        if (content != null) {
            content = content.replaceAll("<br clear=\"none\">", "\n").trim();
            content = content.replaceAll("<div>", "\n").trim();
            int oldContentIndex = content.indexOf("--- Reply to this email to post a reply in this conversation ---");
            if (oldContentIndex != -1) {
                content = content.substring(0, oldContentIndex).trim();
                // When a marker was found, the last line before it is dropped twice, with trailing
                // newlines trimmed after each pass. For example, Thanks, Line A and Line B on
                // three lines above the marker leave just Thanks.
                for (int k = 0; k < 2; k++) {
                    if (content.indexOf('\n') != -1) {
                        content = content.substring(0, content.lastIndexOf("\n"));
                    }
                    content = content.replaceAll("[\n]+$", "").trim();
                }
            }
            // Leading whitespace is removed and trailing whitespace collapses to one newline,
            // which the trim after tag stripping then removes.
            content = content.replaceFirst("^\\s+", "");
            content = content.replaceFirst("\\s+$", "\n");
            content = content.replaceAll("<[^>]*>", "").trim();
            content = content.replace("&amp;", "&");
            content = content.replace("&gt;", ">");
            content = content.replace("&lt;", "<");
            content = content.replace("&nbsp;", " ");
        }
        return content;
    }

    /**
     * Exact, case-sensitive comparison, so only the string true turns the feature on.
     */
    public static boolean isCommentMailFeatureEnable() {
        if (WriterConstants.COMMENT_MAIL.IS_FEATURE_ENABLE.equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Decodes with the platform's default charset; null gives an empty string.
     */
    public static String getAsString(byte[] repsonce) {
        if (repsonce == null) {
            return "";
        }
        return new String(repsonce);
    }

    /**
     * Request parameters built fresh from the COMMENT_MAIL constants on each call, with iscscope
     * fixed to CatallAPI.
     */
    public static Map<String, String> getMailParams() {
        Map<String, String> defaultParams = new HashMap<String, String>();
        defaultParams.put("emailid", WriterConstants.COMMENT_MAIL.CATALL_ACC_ID);
        defaultParams.put("iscscope", "CatallAPI");
        defaultParams.put("iscticket", WriterConstants.COMMENT_MAIL.CATALL_ACC_ISCTICKET);
        defaultParams.put("isczuid", WriterConstants.COMMENT_MAIL.CATALL_ACC_ISCZUID);
        return defaultParams;
    }

    /**
     * Template with the markers %%WO::USER_NAME%%, %%WO::ERROR_CONTENT_HEAD%%,
     * %%WO::CONTENT_COLOR%% and %%WO::CONTENT%%, which getReplyMailContent replaces.
     */
    private static String getReplyMailContentHtml() {
        StringBuilder content = new StringBuilder();
        content.append("<div style='font-family: Verdana , arial , Helvetica , sans-serif;font-size: 12.0px;border-right: 3.0px solid rgb(243,243,243);border-style: none solid solid;border-width: 0 3.0px 3.0px;margin: 0 auto;max-width: 600px;overflow: hidden;text-align: left;padding: 10.0px 0.0px 50px;border: 0.0px;'>");
        content.append(" <div>");
        content.append("  <div style='border: 1.0px solid rgb(226,226,226);'>");
        content.append("    <div>");
        content.append("      <div style='background-color: #4190f2;height: auto;overflow: hidden;clear: both;margin: 0;padding: 12px 0px;'>");
        content.append("        <div style='float: left;margin-left: 17.0px;color: #ffffff;font-size:14px; font-weight: bold;'>" + "Example Inc" + "</div>");
        content.append("      </div>");

        content.append("      <div style='background-color: rgb(255,255,255);overflow: auto;padding: 0px 20.0px 3.0px;padding-bottom: 25.0px;'>");
        content.append("        <p style='font-size: 15.0px; margin-bottom: 20px; color: #6f6f6f;'>Dear %%WO::USER_NAME%% ,</p>");
        content.append("<p>%%WO::ERROR_CONTENT_HEAD%%</p>");
        content.append("        <div style='border:1px solid #ededed; border-left: 5px solid rgb(204,204,204);height: auto;clear: both;margin: 0px 20px;padding: 0;'>");
        content.append("          <div style='padding: 10px;'>");
        content.append("            <ul style='padding:0; margin: 0; display: inline-block;list-style: none;'>");
        content.append("              <li style='display: inline-block;'>");
        content.append("               <div>");
        content.append("                <p style='font-size:12px; margin: 0px; line-height: 20px;color: %%WO::CONTENT_COLOR%%;'>%%WO::CONTENT%%</p>");
        content.append("               </div>");
        content.append("                <div style='clear: both;'></div>");
        content.append("              </li>");
        content.append("            </ul>");
        content.append("          </div>");
        content.append("        </div>");
        content.append("      </div>");
        content.append("     <div style='padding: 0px 25.0px 20.0px 25.0px; color: #6f6f6f; font-size: 10px; line-height: 14px;'>");
        content.append("          <p>This e-mail has been generated by Example Docs. If you think this is SPAM, notify us at abuse@mail.example and we will take immediate action. <a href='' style='color:#4190f2;' target='_blank'>abuse@mail.example</a> </p>");
        content.append("          <p>Contact us: Example Inc, 100 Sample Street, Springfield, 00000 , USA</p>");
        content.append("          <p>www.company.example</p>");
        content.append("      </div>");
        content.append("    </div>");
        content.append("  </div>");
        content.append("</div>");
        content.append("</div>");

        return content.toString();
    }

    /**
     * Fills the reply-mail template. With errorContent, it adds an error heading that links the
     * document and shows the error text in red; without it, a green success line links the
     * document. The document name and user name are escaped, while errorContent, the URL and
     * oldContent go in as given. oldContent, when present, is appended after the template inside a
     * blockquote.
     */
    public static String getReplyMailContent(String userName, String documentName, String doumentUrl, String oldContent, String errorContent) {
        String mailContent = REPLYMAIL_HTML;
        // A null URL becomes empty, so the link in the heading or success line gets an empty href.
        doumentUrl = doumentUrl == null ? "" : doumentUrl;
        documentName = escapeHtml(documentName);
        mailContent = mailContent.replaceAll("%%WO::DOUMENT_NAME%%", Matcher.quoteReplacement(documentName));
        mailContent = mailContent.replaceAll("%%WO::USER_NAME%%", Matcher.quoteReplacement(escapeHtml(userName)));
        mailContent = mailContent.replaceAll("%%WO::DOCUMENT_URL%%", doumentUrl);
        if (errorContent != null) {
            mailContent = mailContent.replaceAll("%%WO::ERROR_CONTENT_HEAD%%", Matcher.quoteReplacement("<p style='line-height: 20px; margin-bottom: 20px; font-size: 12px;'>There is an error while post your comment in <a href='" + doumentUrl + "' style='text-decoration: none; color: #4190f2;' target='_blank'>" + documentName + "</a> .</p>"));
            mailContent = mailContent.replaceAll("%%WO::CONTENT_COLOR%%", "red");
            mailContent = mailContent.replaceAll("%%WO::CONTENT%%", Matcher.quoteReplacement(errorContent));
        } else {
            mailContent = mailContent.replaceAll("%%WO::ERROR_CONTENT_HEAD%%", "");
            mailContent = mailContent.replaceAll("%%WO::CONTENT_COLOR%%", "green");
            mailContent = mailContent.replaceAll("%%WO::CONTENT%%", Matcher.quoteReplacement("Your comment has been successfully added to the document <a href='" + doumentUrl + "' style='text-decoration: none; color: #4190f2;' target='_blank'>" + documentName + "</a> .</p>"));
        }

        if (oldContent != null) {
            mailContent += "<blockquote style='border-left: 1.0px solid rgb(204,204,204);padding-left: 6.0px;margin: 0 0 0 5.0px;'>";
            mailContent += oldContent;
            mailContent += "</blockquote>";
        }
        return mailContent;
    }

    /**
     * Mails the result of a reply-by-mail back to the user who sent it. Without resource info, the
     * name is Document and there is no link and no owner. Any failure is logged and not rethrown.
     */
    public static void sendReplyMail(ZWIAMUser user, ZWResourceInfo resourceInfo, String subject, String oldContent, String errorContent, DocumentManagement documentManagement) throws Exception {
        try {
            String authorName = user.getFullName();
            String userMailId = user.getPrimaryEmail();
            String documentName;
            String documentUrl;
            if (resourceInfo == null) {
                documentName = "Document";
                documentUrl = null;
            } else {
                documentName = resourceInfo.getName();
                documentUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer/open/" + resourceInfo.getResourceId();
            }
            String content = getReplyMailContent(authorName, documentName, documentUrl, oldContent, errorContent);
            String owner = resourceInfo != null ? resourceInfo.getOwner() : null;
            MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, userMailId, subject, content, owner, user.getZuid());
            MailUtil.sendMail(mailDetails);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: -1 DOCID: -1EXCEPTION IN SENDING REPLY MAIL  Exception: ", e);
        }
    }

    /**
     * Marks each unread reply as read for the current user with a code-14 entry and writes it back
     * into the parent; replies already read are skipped. The parent bean is changed in place and
     * returned.
     */
    public static CommentBean markReadForReplies(CommentBean parentCommentBean, DocumentDetailsBean userBean, String version, CommentSequence sequence, String activityId) throws Exception {
        // Mark Read for Replies as well
        JSONObject children = parentCommentBean.getChild();

        if (children != null && children.length() > 0) {
            Iterator childIterator = children.keys();
            while (childIterator.hasNext()) {
                String replyId = (String) childIterator.next();
                JSONObject replyCommentObj = parentCommentBean.getReplyComment(replyId);
                CommentBean commentBean = new CommentBean(replyCommentObj);

                boolean isRead = commentBean.isRead(userBean.getCurrentUserZuidString());
                if (isRead) {
                    continue;
                }
                commentBean.markRead(userBean.getCurrentUserZuidString());

                long currentTime = System.currentTimeMillis();
                JSONObject activityInfo = new JSONObject();
                activityInfo.put("action", 14);
                activityInfo.put("time", currentTime);
                activityInfo.put("zuid", userBean.getCurrentUserZuidString());
                activityInfo.put("version", version);
                activityInfo.put("comment_sequence_number", sequence.getSequence());
                activityInfo.put("activityId", activityId);

                commentBean.addActivity(activityInfo);
                parentCommentBean.addReply(replyId, commentBean);
            }
        }
        return parentCommentBean;
    }

    /**
     * Appends the items of list2 that are not already in list1, changing and returning list1.
     */
    private static ArrayList<String> mergeList(ArrayList<String> list1, ArrayList<String> list2) throws Exception {
        for (String item : list2) {
            if (!list1.contains(item)) {
                list1.add(item);
            }
        }
        return list1;
    }

    /**
     * Imports every comment of docComments and its replies through _getCommentBean, then adds all
     * zuids from their visibility settings and mentions as participants in one update. Errors are
     * only logged, so a failed import keeps whatever was already added.
     */
    public static void saveCommentsOnImport(JSONObject docComments, CommentSequence sequence, DocumentDetailsBean documentDetailsBean) {
        try {
            Iterator<?> keys = docComments.keys();
            ArrayList<String> commentUsers = new ArrayList<String>();
            while (keys.hasNext()) {
                String commentId = (String) keys.next();
                JSONObject commentObj = docComments.optJSONObject(commentId);
                boolean isParentComment = true;
                CommentBean commentBean = _getCommentBean(commentObj, commentId, sequence, docComments, documentDetailsBean, isParentComment);
                ArrayList<String> participatedUsers = CommentUtil.getCommentParticipants(commentBean, documentDetailsBean);
                commentUsers = CommentUtil.mergeList(commentUsers, participatedUsers);

                /* To get participated users of child threads and adding as participants */
                if (commentObj.has("children") && (commentObj.optJSONObject("children")).length() != 0) {
                    JSONObject children = commentObj.getJSONObject("children");
                    Iterator<?> chldKeys = children.keys();
                    while (chldKeys.hasNext()) {
                        String replyCommentId = (String) chldKeys.next();
                        JSONObject replyCommentObj = children.optJSONObject(replyCommentId);
                        isParentComment = false;
                        CommentBean replyCommentBean = _getCommentBean(replyCommentObj, replyCommentId, sequence, docComments, documentDetailsBean, isParentComment);
                        ArrayList<String> replyParticipatedUsers = CommentUtil.getCommentParticipants(replyCommentBean, documentDetailsBean);
                        commentUsers = CommentUtil.mergeList(commentUsers, replyParticipatedUsers);
                    }
                }
            }
            CommentUtil.addUsersAsParticipants(commentUsers, documentDetailsBean);
        } catch (Exception e) {
            LOGGER.info(" Exception while adding comment  :: " + e);
        }

    }

    /**
     * Normalizes an imported entry before adding it. The author comes from zuid if present,
     * otherwise from author; the created time comes from time if nonzero, otherwise from
     * createdAt. Parents go through handleImportComments and replies through
     * handleImportReplyComments. Errors are logged, and the bean built so far, or null, is
     * returned.
     */
    static CommentBean _getCommentBean(JSONObject commentObj, String commentId, CommentSequence sequence, JSONObject commentFile, DocumentDetailsBean documentDetailsBean, boolean isParentComment) {
        CommentBean commentBean = null;
        try {
            String author = commentObj.optString("author");
            if (commentObj.has("zuid")) {
                author = commentObj.getString("zuid");
            }
            long createdAt = commentObj.optLong("time");
            if (createdAt == 0) {
                createdAt = commentObj.optLong("createdAt");
            }
            commentObj.put("zuid", author);
            commentObj.put("createdAt", createdAt);
            commentBean = new CommentBean(commentObj);
            if (isParentComment) {
                CommentUtil.handleImportComments(documentDetailsBean, commentBean, commentFile, sequence);
            } else {
                CommentUtil.handleImportReplyComments(documentDetailsBean, commentBean, commentFile, sequence);
            }

        } catch (Exception e) {
            LOGGER.info(" Exception while getting comment  :: " + e);
        }
        return commentBean;
    }

    /**
     * True for any non-null object, even one whose comments map is empty.
     */
    public static boolean isFileHasComments(JSONObject commentFile) throws Exception {
        return (commentFile != null);
    }

    /**
     * Queues two writes on the transaction: the sequence number under the resource's sequence key,
     * and commentInfo in the comments hash under that sequence number. Nothing runs until the
     * caller calls exec.
     */
    public static void setCommentValuesInRedis(Transaction tx, String resourceId, String sequenceNumber, String commentInfo) throws Exception {
        tx.set(RedisKeys.forCommentSequece(resourceId), sequenceNumber);
        tx.hset(RedisKeys.forComments(resourceId), sequenceNumber, commentInfo);
    }

    /**
     * Merges another document's comments into baseDocComments under fresh ids. rangObject maps old
     * ids to new ones: a comment reuses a new id already recorded there, otherwise it gets a
     * random id that is recorded; replies always get new random ids. Each moved comment is
     * re-added in import mode, with sequence numbers continuing from the base file. Returns a full
     * file object, baseDocComments itself when there is nothing to merge, or null on error.
     */
    public static JSONObject mergeComments(JSONObject baseDocComments, JSONObject mergeDocComments, JSONObject rangObject, DocumentDetailsBean userBean) {
        JSONObject finalCommentsJSON = null;
        JSONObject commentObj = new JSONObject();
        try {
            boolean noCommentsInMergedDoc = ((mergeDocComments == null) || (mergeDocComments.length() == 0));
            if (noCommentsInMergedDoc) {
                return baseDocComments;
            } else {
                Iterator iterator = mergeDocComments.keySet().iterator();
                JSONObject newCommentObj = new JSONObject();

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();

                    // Getting new ID from range object
                    String newId = rangObject.optString(key, "");
                    if (newId.equals("")) {
                        newId = CommonUtils.getRandomString();
                        rangObject.put(key, newId);
                    }
                    JSONObject comment = mergeDocComments.optJSONObject(key);
                    comment.put("id", newId);
                    // Replace the old replyComment with new replyComment
                    // (Replace the old id with new id)
                    JSONObject replyComments = comment.optJSONObject("children");

                    // Replies are renamed before the parent's activity log is rewritten, so the
                    // parent's entries that name a reply find its new id in rangObject.
                    if (replyComments != null && replyComments.length() > 0) {
                        Iterator replyCommentIterator = replyComments.keySet().iterator();
                        JSONObject newReplyCommentObj = new JSONObject();

                        while (replyCommentIterator.hasNext()) {
                            String replyCommentId = (String) replyCommentIterator.next();
                            String newReplyCommentId = CommonUtils.getRandomString();

                            // Getting the reply comments and then changing the
                            // parent id to new parent id
                            JSONObject replyCommentObj = replyComments.optJSONObject(replyCommentId);
                            if (replyCommentObj != null && replyCommentObj.length() > 0) {
                                replyCommentObj.put("id", newReplyCommentId);
                                replyCommentObj.put("parentId", newId);
                                rangObject.put(replyCommentId, newReplyCommentId);

                                // Changing the old id to new id in reply
                                // comments activity log
                                JSONArray replyCommentActivityLog = replyCommentObj.optJSONArray("activityLog");
                                for (int i = 0; i < replyCommentActivityLog.length(); i++) {
                                    JSONObject activity = replyCommentActivityLog.getJSONObject(i);
                                    String activiyCommentId = activity.optString("commentId");
                                    String newActivityCommentId = rangObject.optString(activiyCommentId);
                                    // Entries whose commentId has no mapping keep their old id.
                                    if (!(newActivityCommentId.equals(""))) {
                                        activity.put("commentId", newActivityCommentId);
                                    }
                                }
                                newReplyCommentObj.put(newReplyCommentId, replyCommentObj);
                            }
                        }
                        comment.put("children", newReplyCommentObj);
                    }

                    // Changing the old id to new id in comment activity log
                    JSONArray commentActivityLog = comment.optJSONArray("activityLog");
                    for (int i = 0; i < commentActivityLog.length(); i++) {
                        JSONObject commentactivity = commentActivityLog.getJSONObject(i);
                        String activiyCommentId = commentactivity.optString("commentId");
                        String newActivityCommentId = rangObject.optString(activiyCommentId);
                        if (!(newActivityCommentId.equals(""))) {
                            commentactivity.put("commentId", newActivityCommentId);
                        }
                    }

                    newCommentObj.put(newId, comment);
                }
                int csn = 0;
                boolean originalDocHasComments = isFileHasComments(baseDocComments);
                // Numbering continues after the base file's sequence number; for example, a base
                // at 20 with three merged comments ends at 23.
                if (originalDocHasComments && baseDocComments.has("comment_sequence_number")) {
                    csn = baseDocComments.getInt("comment_sequence_number");
                }
                CommentSequence sequence = new CommentSequence(csn);
                Iterator<?> keys = newCommentObj.keys();
                while (keys.hasNext()) {
                    String commentId = (String) keys.next();
                    JSONObject comntObj = newCommentObj.optJSONObject(commentId);
                    CommentBean commentBean = new CommentBean(comntObj);
                    // This puts each re-added comment back into newCommentObj under its new id,
                    // replacing the entry with the bean's serialized form.
                    handleImportComments(userBean, commentBean, newCommentObj, sequence);
                }

                // Putting new id comments into the base document's comments
                if (originalDocHasComments) {
                    Iterator<?> newComments = newCommentObj.keys();
                    finalCommentsJSON = baseDocComments.optJSONObject("comments");
                    while (newComments.hasNext()) {
                        String commentId = (String) newComments.next();
                        finalCommentsJSON.put(commentId, newCommentObj.optJSONObject(commentId));
                    }
                } else {
                    finalCommentsJSON = newCommentObj;
                }

                if (finalCommentsJSON != null) {
                    commentObj.put("version", CommentMigration.getLatestMigrationVersion());
                    commentObj.put("comments", finalCommentsJSON);
                    commentObj.put("comment_sequence_number", sequence.getSequence());
                }

                return commentObj;
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in MERGING COMMENTS", e.toString());
            return null;
        }
    }

    /**
     * Raises one COMMENT_USER_MENTIONED activity listing the zuids newly mentioned in comment, and
     * nothing when there are none. Errors are logged rather than thrown, so they never stop the
     * comment operation.
     */
    private static void addActivityForMentionedUsers(DocumentDetailsBean userBean, JSONObject comment) {
        try {
            JSONArray mentionedUsers = new JSONArray(getMentionedUsers(comment));
            if (mentionedUsers.length() > 0) {
                JSONObject commentMetaForNotification = new JSONObject();
                String commentText = comment.optString("text");
                commentText = commentText.substring(0, Math.min(commentText.length(), 200));
                commentMetaForNotification.put("text", commentText);
                commentMetaForNotification.put("parentId", comment.optString("parentId"));
                JSONObject entityData = new JSONObject();
                entityData.put("mentionedUserZuids", mentionedUsers);
                Notifications.addActivity(userBean, comment.getString("id"), CommentEventTypes.COMMENT_USER_MENTIONED, commentMetaForNotification, entityData);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "Exception in add Activity for Mentioned users", ex);
        }
    }

    /**
     * Counts mention nodes per zuid in the richtext, subtracts the counts found in the oldRichtext
     * of the last activity entry, and returns the zuids left with a positive count. For example,
     * if the new text mentions A twice and B once and the old text mentions each once, A ends at 1
     * and B at 0, so only A is returned. Without richtext the list is empty; with richtext,
     * activityLog must exist.
     */
    public static List<String> getMentionedUsers(JSONObject comment) {
        HashMap<String, Integer> mentionedZuidsForNewContent = new HashMap<String, Integer>();
        HashMap<String, Integer> mentionedZuidsForOldContent = new HashMap<String, Integer>();
        List<String> mentionedUsers = new ArrayList<String>();
        JSONObject richText = comment.optJSONObject("richtext");
        if (richText != null) {
            JSONArray newContent = richText.getJSONArray("content");
            for (int i = 0; i < newContent.length(); i++) {
                traverse(newContent.get(i), mentionedZuidsForNewContent);
            }
            JSONArray activityLog = comment.getJSONArray("activityLog");
            JSONObject activity = activityLog.optJSONObject(activityLog.length() - 1);
            if (activity != null) {
                JSONObject oldRichText = activity.optJSONObject("oldRichtext");
                if (oldRichText != null) {
                    JSONArray oldContent = oldRichText.getJSONArray("content");
                    for (int i = 0; i < oldContent.length(); i++) {
                        traverse(oldContent.get(i), mentionedZuidsForOldContent);
                    }
                }
            }
            mentionedZuidsForOldContent.forEach((zuid, count) -> {
                // Zuids found only in the old text end up negative and are never returned.
                mentionedZuidsForNewContent.put(zuid, mentionedZuidsForNewContent.getOrDefault(zuid, 0) - count);
            });
            mentionedZuidsForNewContent.forEach((zuid, count) -> {
                if (count > 0) {
                    mentionedUsers.add(zuid);
                }
            });

        }
        return mentionedUsers;
    }

    /**
     * Walks JSON objects and arrays depth-first. A node whose type is mention adds one to the
     * count for its attrs.zuid and is not searched further; every other object has all of its
     * values visited. Scalar values are ignored.
     */
    private static void traverse(Object node, HashMap<String, Integer> mentionedZuids) {
        if (node instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) node;
            if (jsonObject.optString("type").equals("mention")) {
                String zuid = jsonObject.getJSONObject("attrs").getString("zuid");
                if (mentionedZuids.containsKey(zuid)) {
                    mentionedZuids.put(zuid, mentionedZuids.get(zuid) + 1);
                } else {
                    mentionedZuids.put(zuid, 1);
                }
            } else {
                for (String jsonKey : jsonObject.keySet()) {
                    Object jsonVal = jsonObject.get(jsonKey);
                    traverse(jsonVal, mentionedZuids);
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) node;
            for (Object value : jsonArray) {
                traverse(value, mentionedZuids);
            }
        }
    }

    /**
     * Removes the actor, then every user whose capabilities on the resource lack comment read
     * access. The list is changed in place, and on an error the partly filtered list is returned.
     */
    private static List<String> excludeNotificationForUsersWithoutCommentAccess(List<String> users2Notify, Event event) throws Exception {
        try {
            users2Notify.remove(event.actorZuid);

            DocumentManagement documentManagement = event.documentManagement;
            String resourceId = event.resourceId;

            ZWDocumentManagementApi documentManagementApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

            Iterator<String> receiverIterator = users2Notify.iterator();
            while (receiverIterator.hasNext()) {
                String receiverZuid = receiverIterator.next();
                ZWResourceCapabilities capabilities = documentManagementApi.getCapabilitiy(receiverZuid, resourceId);
                if (!capabilities.canReadComment()) {
                    receiverIterator.remove();
                }
            }

        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN EXCLUDING NOTIFICATION FOR USERS WITHOUT COMMENT ACCESS :: " + ex);
        }

        return users2Notify;
    }

    /**
     * Notifies the document's creator about a new comment unless the creator was mentioned in it,
     * since mentioned users get the separate mention activity. The actor and users without comment
     * read access are then removed. Errors are rethrown.
     */
    public static List<String> getSubscribersForCommentAdd(Event event) throws Exception {
        List<String> users2Notify = new ArrayList<String>();
        try {

            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(event.documentManagement).getResourceDetails(event.resourceId);
            users2Notify.add(resourceInfo.getCreator());

            // Remove mentioned users from subscribers
            List<String> mentionedUsers = getMentionedUsers(event.entityData);
            for (String zuid : mentionedUsers) {
                users2Notify.remove(zuid);
            }

            users2Notify = excludeNotificationForUsersWithoutCommentAccess(users2Notify, event);

        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT ADD EVENT  :: " + ex);
            throw ex;
        }
        return users2Notify;
    }

    /**
     * Notifies the comment's author and each user who added a reply (code-1 entries in its log)
     * about a resolve or reopen, listing each user once. The actor and users without comment
     * access are removed.
     */
    public static List<String> getSubscribersForCommentResolveOrReopen(Event event) throws Exception {
        List<String> users2Notify = new ArrayList<String>();
        try {

            String commentZuid = event.entityData.getString("zuid");
            users2Notify.add(commentZuid);

            JSONArray activityLog = event.entityData.getJSONArray("activityLog");
            for (int i = 0; i < activityLog.length(); i++) {
                JSONObject activity = activityLog.optJSONObject(i);
                String zuid = activity.optString("zuid");
                // optString turns the numeric code into text, so an action of 1 compares equal to
                // the string 1.
                if (activity.optString("action").equals(String.valueOf(1)) && !users2Notify.contains(zuid)) {
                    users2Notify.add(zuid);
                }
            }

            users2Notify = excludeNotificationForUsersWithoutCommentAccess(users2Notify, event);

        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT REOPEN/RESOLVE EVENT  :: " + ex);
            throw ex;
        }
        return users2Notify;
    }

    /**
     * Notifies the document's creator and every author among the comments carried in the event,
     * each once, then removes the actor and users without comment access.
     */
    public static List<String> getSubscribersForCommentsAllResolved(Event event) throws Exception {
        List<String> users2Notify = new ArrayList<String>();
        try {

            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(event.documentManagement).getResourceDetails(event.resourceId);
            users2Notify.add(resourceInfo.getCreator());

            JSONObject comments = event.entityData.optJSONObject("comments");

            Iterator commentIds = comments.keys();
            while (commentIds.hasNext()) {
                String commentId = (String) commentIds.next();
                JSONObject commentJSON = comments.optJSONObject(commentId);
                String zuid = commentJSON.optString("zuid");
                if (!users2Notify.contains(zuid)) {
                    users2Notify.add(zuid);
                }
            }

            users2Notify = excludeNotificationForUsersWithoutCommentAccess(users2Notify, event);

        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT RESOLVED ALL EVENT  :: " + ex);
            throw ex;
        }
        return users2Notify;
    }

    /**
     * Notifies only the author of the liked comment or reply, unless that author is the actor or
     * lacks comment access. Errors are logged, and the list built so far is returned.
     */
    public static List<String> getSubscribersForCommentLike(Event event) {
        List<String> users2Notify = new ArrayList<String>();
        try {
            users2Notify.add(event.entityData.optString("zuid"));

            users2Notify = excludeNotificationForUsersWithoutCommentAccess(users2Notify, event);

        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT LIKE EVENT  :: " + ex);
        }
        return users2Notify;
    }

    /**
     * Notifies the parent's author and earlier repliers, minus the users mentioned in the reply
     * (they get the mention activity), the actor and users without comment access. Errors are
     * logged, not thrown.
     */
    public static List<String> getSubscribersForcommentReplyAdd(Event event) throws Exception {
        List<String> users2Notify = new ArrayList<String>();
        try {
            JSONObject comment = event.entityData.getJSONObject("parentComment");
            users2Notify.add(comment.getString("zuid"));
            JSONArray activityLog = comment.getJSONArray("activityLog");
            for (int i = 0; i < activityLog.length(); i++) {
                JSONObject activity = activityLog.optJSONObject(i);
                String zuid = activity.optString("zuid");
                if (activity.optString("action").equals(String.valueOf(1)) && !users2Notify.contains(zuid)) {
                    users2Notify.add(zuid);
                }
            }
            List<String> mentionedUsers = getMentionedUsers(event.entityData);
            for (String zuid : mentionedUsers) {
                users2Notify.remove(zuid);
            }

            users2Notify = excludeNotificationForUsersWithoutCommentAccess(users2Notify, event);
        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT REPLY EVENT  :: " + ex);
        }
        return users2Notify;
    }

    /**
     * Returns exactly the mentionedUserZuids list. The actor is not removed and comment access is
     * not checked here.
     */
    public static List<String> getSubscribersForcommentUserMention(Event event) throws Exception {
        List<String> users2Notify = new ArrayList<String>();
        try {
            JSONArray mentionedZuids = event.entityData.getJSONArray("mentionedUserZuids");
            mentionedZuids.forEach(zuid -> users2Notify.add((String) zuid));
        } catch (Exception ex) {
            LOGGER.info(" EXCEPTION IN GETTING SUBSCRIBERS FOR COMMENT MENTIONED EVENT  :: " + ex);
        }
        return users2Notify;
    }

    /**
     * True when the address resolves to a user with a zuid and the resource is personally shared
     * with that zuid. Unknown addresses or lookup errors give false, which makes
     * sendMailNotification leave out the comment body.
     */
    public static boolean isDocumentSharedWithUser(String emailId, DocumentDetailsBean docBean) throws Exception {
        try {

            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(emailId);
            if (user == null) {
                return false;
            }
            String zuid = user.getZuid();
            if (zuid == null) {
                return false;
            }
            ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
            return zohoFSApi.isWDResourcePersonallySharedToUser(zuid, docBean.getResourceId());
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, " EXCEPTION IN CHECKING IS DOCUMENT SHARED WITH USER", ex);
            return false;
        }
    }

    /**
     * True for any event type containing COMMENT in upper case; null gives false.
     */
    public static Boolean isCommentActivity(String eventType) {
        return eventType != null && eventType.contains("COMMENT");
    }

}
