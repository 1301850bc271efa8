/*
 * Builds JSON bodies for mobile push notifications, sends those pushes, and prepares the startup
 * data a mobile client needs to open a document. getCommentNotiObj and getDocModNotiObj shape
 * notification payloads, and sendMobileNotification passes a push to PnsApi and absorbs any
 * failure. getClientBean creates a file record first when the document id is "-1", and it can
 * start a session through createSession. It gathers the user's email, language and org id unless
 * the document is opened through an anyone link, then returns the client info as writer_info.
 * Failures are logged rather than thrown, so callers receive null, a partly filled object or an
 * empty object instead of an exception.
 */
package com.zoho.writer.lib.util;

import com.zoho.pns.api.PnsApi;
import com.zoho.pns.api.UnsPush;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileUtils {
	private static final Logger LOGGER = Logger.getLogger(MobileUtils.class.getName());

	/**
	 * Returns null when commentObj is null. If an exception is thrown part way, the log is written
	 * and the object built so far is returned.
	 */
	public static JSONObject getCommentNotiObj(JSONObject commentObj, String zuid, String docName) {
		JSONObject notiObj = null;
		try {
			if (commentObj != null) {
				String action = commentObj.optString("action");
				if ("addReplyComment".equals(action)) {
					// For a reply, every later field is read from the reply child keyed by
					// activeReplyComment.id. If either object is missing, optJSONObject yields
					// null and the resulting exception is caught below.
					String replyCommentId = commentObj.optJSONObject("activeReplyComment").optString("id");
					commentObj = commentObj.optJSONObject("children").optJSONObject(replyCommentId);
				}
				notiObj = new JSONObject();
				// action
				notiObj.put("action", action);
				// parentId
				notiObj.put("parentId", commentObj.optString("parentId"));
				// id
				notiObj.put("id", commentObj.optString("id"));
				// time
				if ("likeComment".equals(action)) {
					notiObj.put("time", commentObj.optString("time"));
				} else {
					notiObj.put("time", commentObj.optString("createdAt"));
				}
				// text
				String text = commentObj.optString("text");
				// Text is cut to its first 100 characters, so a 250-character comment sends
				// characters 0 to 99.
				notiObj.put("text", (text.length() > 100) ? text.substring(0, 100) : text);
				// zuid
				notiObj.put("zuid", zuid);
				// docName
				notiObj.put("docName", docName);
				// startedBy
				notiObj.put("startedBy", commentObj.optString("zuid"));
			}
		} catch (JSONException e) {
			LOGGER.log(Level.WARNING, "JSONException occurred in getCommentNotiObj..", e);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception occurred in getCommentNotiObj..", e);
		}

		return notiObj;
	}

	public static JSONObject getDocModNotiObj(String zuid, String docName) {
		JSONObject notiObj = new JSONObject();
		notiObj.put("action", "docModified");
		notiObj.put("zuid", zuid);
		notiObj.put("docName", docName);
		// The time here is a number in epoch milliseconds, whereas comment notifications copy a
		// string field.
		notiObj.put("time", System.currentTimeMillis());
		return notiObj;
	}

	public static void sendMobileNotification(String user, UnsPush unsPush) {
		try {
			PnsApi.Notification.sendZohoCustomNotification(user, unsPush, null, null);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception occurred in sendMobileNotification..", e);
		} catch (Throwable thr) {
			LOGGER.log(Level.WARNING, "UNHANDLED ERROR IN ACS");
		}
	}

	/**
	 * Returns an empty object if any step throws. On success it holds only the writer_info key.
	 */
	public static JSONObject getClientBean(HttpServletRequest httpReq, HttpServletResponse httpRes,
			DocumentDetailsBean docBean, boolean createSession) {
		JSONObject response = new JSONObject();
		try {
			String documentId = docBean.getDocumentId();
			String resourceId = docBean.getResourceId();
			
			// A "-1" id gets a new "Untitled Document" file record in the resource's space. The
			// space cache is updated and the new id is set on docBean, so every later step uses
			// the real id.
			if("-1".equals(documentId)) {
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
				String serviceType = WriterConstants.ZFS.SERVICETYPE_WRITER;
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
				ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
				documentId = zwFileApi.addFileInfo(resourceInfo.getSpaceId(), "Untitled Document", serviceType, "new document", "text/html", "html", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, true, resourceId);
				DocsTeamIdHandler.updateZFSSpaceIdCache(resourceInfo.getOwner(), documentId, resourceInfo.getSpaceId());
				docBean.setDocumentId(documentId);
			}
			
			LOGGER.log(Level.INFO, "LOAD DOCUMENT CALLED FOR {0}, CREATE SESSION:{1}", new Object[] { resourceId, createSession });
			String uuid = null;
			// Without a session the uuid stays null and is passed on as null to the client bean
			// builders.
			if (createSession) {
				uuid = createSession(docBean);
			}
			String emailid = null;
			String language = "en";
			long orgId = -1;
			// For anyone-link access the defaults stay as they are: no email, language "en" and
			// org id -1.
			if (!docBean.isAnyOneLink()) {
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();
				emailid = user.getPrimaryEmail();
				// A missing primary email becomes an empty string rather than null.
				emailid = emailid != null ? emailid : "";
				language = user.getLanguage();
				orgId = user.getZOID();
			}
			ClientInfoBean clientInfoBean = UserUtils.getClientBean(docBean, httpReq, null, uuid, emailid, language, null, true);
			String str = (String) httpReq.getAttribute(WriterConstants.ZFSNG.CAPABILITIES);
			LOGGER.log(Level.INFO, "CAPABILITIES FROM DOCS: {0}", new Object[] { str });

			ZWResourceCapabilities capabilities = new ZWResourceCapabilities(str);
			clientInfoBean = DocumentUtil.updateClientInfoBeanForLogin(httpReq, clientInfoBean, docBean,
					capabilities, orgId,uuid);
			ClientDocumentInfoBean documentInfoBean = clientInfoBean.getDocumentInfoAsBean();
			JSONObject content = documentInfoBean.getContent();
			// The sync version and revision keys are stripped from the document content before it
			// is sent.
			content.remove("sync_version");
			content.remove("sync_revision");
			
			JSONObject userInfo = clientInfoBean.getEditorInfoAsBean().getUserInfo();
			// Makes sure webFonts is always present, defaulting to an empty array when the user
			// info lacks it.
			if(!userInfo.has("webFonts")) {
				userInfo.put("webFonts", new JSONArray());
			}
			clientInfoBean.getEditorInfoAsBean().setUserInfo(userInfo);
			
			response.put("writer_info", clientInfoBean.toJSON());
			LOGGER.log(Level.INFO, "LOAD DOCUMENT COMPLETED for {0}", new Object[] { resourceId });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN LOAD DOCUMENT", e);
		}

		return response;
	}

	/**
	 * A random UUID is registered through DocUtil.handleUUIDValues before it is returned as the
	 * session id.
	 */
	public static String createSession(DocumentDetailsBean docBean) {
		String uuid = UUID.randomUUID().toString();
		DocUtil.handleUUIDValues(docBean, uuid);
		return uuid;
	}
}
