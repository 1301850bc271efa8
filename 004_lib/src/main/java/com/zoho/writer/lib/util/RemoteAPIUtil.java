/*
 * Handles the remote editing API's encrypted session id (rsid) and the save that sends a session's
 * document back to the partner. encryptDocUrl packs the session, document, space, API key, db
 * manager and zid fields into an rsid, and decryptDocUrl reads them back by position. Each
 * rsid-driven method picks its connector from the db manager field. On a save, the servlet
 * overload invokeRemotePartnerSaveURL(req, res) calls the parameter overload, which checks the
 * session, key and edit rights and exports the document. It then calls
 * uploadDocumentToPartnerUsingURLConnection, which may attach version deltas and runs the post as
 * a transaction. Other helpers apply page size and margins to document JSON, map external user ids
 * to hashed ids kept in document properties and the document pool cache, turn session flags into
 * permission and view exclusions, and build API error responses.
 */
package com.zoho.writer.lib.util;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.DocumentCacheBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.exception.RemoteAPIException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.officeapi.OfficeApiKeyInfo;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.officeapi.ZWOfficeApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.VersionUtilApi;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.officeapi.OfficeIntegratorConnector;
import com.zoho.writer.lib.officeapi.RemoteDocumentBean;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import com.zoho.writer.lib.officeapi.RemoteSessionInfo;
import com.zoho.writer.lib.util.security.MessageDigestUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteAPIUtil
{
	private static final Logger LOGGER = Logger.getLogger(RemoteAPIUtil.class.getName());
	private static String tagName = RemoteAPIUtil.class.getSimpleName();

	/**
	 * Returns null for a null or empty rsid. It also returns null when decryption, field parsing
	 * or the connector lookup throws, because every exception is logged and swallowed here.
	 * Callers must null-check the result and cannot tell a missing session from a malformed id.
	 */
	public static RemoteSessionBean getRemoteSessionBeanWithSessionId(String encryptedSessionId) throws Exception
	{
		RemoteSessionBean sessionBean = null;
		try {
			if (encryptedSessionId == null || encryptedSessionId.isEmpty()) {
				return sessionBean;
			}

			// decryptDocUrl throws on an id that has too few underscore-separated fields or
			// non-numeric ids. That exception is caught below and turns into a null return.
			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(encryptedSessionId);
			long sessionId = remoteSessionInfo.getSessionId();
			long apikeyId = remoteSessionInfo.getApikeyId();
			int dbManager = remoteSessionInfo.getRemoteDBManager();
			String dbMgntZid = remoteSessionInfo.getRemoteDBZid();

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);

			sessionBean = connector.getRemoteSessionInfo(dbMgntZid, sessionId, apikeyId);
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET REMOTE SESSION BEAN FROM SESSION ID", exp);
		}
		return sessionBean;
	}

	/**
	 * Writes page size, orientation, unit, page width and height, and view into the first object
	 * of the "styles" array and into "defaults". jsoncontent is changed in place and also
	 * returned. A null argument keeps the value already in the section, with "Letter" and
	 * "Portrait" as the fallbacks. Both "styles" (with at least one object) and "defaults" must be
	 * present, otherwise a NullPointerException follows. Margins that leave too little space make
	 * validateCustomMargins throw RemoteAPIException.
	 */
	public static JSONObject updatePageSizeOrientation(
			JSONObject jsoncontent, String pagesize,
			String orientation, String measure,
			JSONObject documentDefaults,
			String view, JSONObject margins) throws Exception
	{
		// Maps each named page size to its height and width in pixels, inches and millimetres,
		// keyed by unit name. Lookups are case-sensitive, so a name not spelled exactly as a key
		// takes the else branch below. The table is parsed again on every call.
		JSONObject pagesizeinfo = new JSONObject("{A4:{height:{pixel:1122.24,in:11.69,mm:296.926},width:{pixel:793.92,in:8.27,mm:210.058}},Letter:{height:{pixel:1056,in:11.0,mm:279.4},width:{pixel:816,in:8.5,mm:215.9}},Legal:{height:{pixel:1344,in:14.0,mm:355.6},width:{pixel:816,in:8.5,mm:215.9}},Executive:{height:{pixel:1008,in:10.5,mm:266.7},width:{pixel:696,in:7.25,mm:184.15}},Envelope_10:{height:{pixel:912,in:9.5,mm:241.3},width:{pixel:396,in:4.125,mm:104.775}},Tabloid:{height:{pixel:1632,in:17,mm:431.8},width:{pixel:1056,in:11,mm:279.4}},Statement:{height:{pixel:816,in:8.5,mm:215.9},width:{pixel:528,in:5.5,mm:139.7}},Folio:{height:{pixel:1248,in:13,mm:330.2},width:{pixel:768,in:8,mm:203.2}},A3:{height:{pixel:1587.84,in:16.54,mm:420.116},width:{pixel:1122.24,in:11.69,mm:296.926}},A5:{height:{pixel:793.92,in:8.27,mm:210.058},width:{pixel:559.6800000000001,in:5.83,mm:148.082}},B4:{height:{pixel:1375.68,in:14.33,mm:363.982},width:{pixel:971.52,in:10.12,mm:257.048}},B5:{height:{pixel:971.52,in:10.12,mm:257.048},width:{pixel:688.3199999999999,in:7.17,mm:182.118}}}");
		JSONObject defaults = jsoncontent.optJSONObject("defaults");
		JSONArray sectionObj = jsoncontent.optJSONArray("styles");
		JSONObject sectionFirstobj = sectionObj.optJSONObject(0);

		if(margins != null)
		{
			// The margins are merged into the section before validation. If validateCustomMargins
			// throws later, the caller's jsoncontent already holds the new margins.
			CommonUtils.mergeJSONObjects(sectionFirstobj, margins);
		}

		LOGGER.log(Level.INFO, "REMOTE =  USER PARAMS - pagesize: " + pagesize + " .... orientation: " + orientation);
		if(pagesize != null)
		{
			sectionFirstobj.put("ps", pagesize);
		}
		else
		{
			// With no page size given, the section's own "ps" is used only to look up dimensions
			// and is not written back. The same applies to orientation below.
			pagesize = !sectionFirstobj.optString("ps").isEmpty() ? sectionFirstobj.optString("ps") : "Letter";
		}
		if(orientation != null)
		{
			sectionFirstobj.put("or", orientation);
		}
		else
		{
			orientation = !sectionFirstobj.optString("or").isEmpty() ? sectionFirstobj.optString("or") : "Portrait";
		}

		if(measure != null)
		{
			// The table keys and convertToPixel both use "in", so "inch" is normalised before it
			// is stored as the document unit "un".
			measure = "inch".equals(measure) ? "in" : measure;
			defaults.put("un", measure);
		}
		else
		{
			measure = defaults.optString("un");
		}
		String width = "";
		String height = "";
		// Worked example: pagesize "A4", measure "mm" and orientation "Landscape" give width
		// "210.058mm" and height "296.926mm", which are swapped so pw="296.926mm" and
		// ph="210.058mm". optDouble returns a double, so Tabloid in inches becomes "17.0in" rather
		// than "17in".
		if(pagesizeinfo.optJSONObject(pagesize) != null)
		{
			width = pagesizeinfo.optJSONObject(pagesize).optJSONObject("width").optDouble(measure) + measure;
			height = pagesizeinfo.optJSONObject(pagesize).optJSONObject("height").optDouble(measure) + measure;
			if("Landscape".equals(orientation))
			{
				sectionFirstobj.put("pw", height);
				sectionFirstobj.put("ph", width);
			}
			else
			{
				sectionFirstobj.put("pw", width);
				sectionFirstobj.put("ph", height);
			}
		}

		else
		{
			// For a size not in the table, existing pw and ph are kept. When they are empty, the
			// code falls back to A4 values written as literals (8.27 by 11.69 in the inch case,
			// otherwise 210.058 by 296.926), with the unit appended.
			width = (!sectionFirstobj.optString("pw").isEmpty() ? sectionFirstobj.optString("pw") : ("inch".equals(measure) ? "8.27" + measure : "210.058"+measure));
			height = (!sectionFirstobj.optString("ph").isEmpty() ? sectionFirstobj.optString("ph") : ("inch".equals(measure) ? "11.69" + measure : "296.926"+measure));
			sectionFirstobj.put("pw", width);
			sectionFirstobj.put("ph", height);
		}

		if(margins != null)
		{
			// Validation runs against the final pw and ph, so a landscape swap is already applied
			// when the margins are checked.
			validateCustomMargins(margins, sectionFirstobj.optString("pw"), sectionFirstobj.optString("ph"));
		}

		// Layout 1 maps to "Page View" and 2 to "Web View"; any other number keeps "Page View". An
		// explicit view argument is written afterwards and so overrides this value.
		if(documentDefaults != null && documentDefaults.length()>0)
		{
			if(documentDefaults.has("layout"))
			{
				String layout = "Page View";
				switch(documentDefaults.optInt("layout"))
				{
				case 1: layout = "Page View"; break;
				case 2: layout = "Web View"; break;
				}
				defaults.put("view",layout);
			}
		}
		if(view != null)
		{
			defaults.put("view",view);
		}
		LOGGER.log(Level.INFO, "REMOTE =  FINAL VALUES - pagesize: " + pagesize + " .... orientation: " + orientation);
		LOGGER.log(Level.INFO, "REMOTE =  USER PARAMS - WIDTH: " + width + " .... HEIGHT: " + height);

		// These are the same object references that optJSONObject returned, so the edits are
		// already inside jsoncontent. The puts only write them back under the same keys.
		sectionObj.put(0,sectionFirstobj);
		jsoncontent.put("styles",sectionObj);
		jsoncontent.put("defaults",defaults);

		return jsoncontent;
	}

	/**
	 * Core remote save. It validates the rsid and session, resolves the file name and format, and
	 * rejects a caller-supplied API key id that differs from the document's. It then checks edit
	 * rights, makes a version, exports to the format and uploads to the partner save URL. Failures
	 * are returned rather than thrown, as JSON with statusValue, errorCode and STATUS_CODE. On
	 * success it returns the upload response with STATUS_CODE and the DocumentDetailsBean under
	 * "bean". Exceptions from decryption and lookups do propagate.
	 */
	public static JSONObject invokeRemotePartnerSaveURL(String rsid, String format, JSONObject additionalSaveParams ,String apikeyIdStr, JSONObject additionalSaveHeaders) throws Exception
	{
		JSONObject jobj = new JSONObject();
		String statusValueStr = "statusValue";

		LOGGER.log(Level.INFO, "Remote Export Called - ENCRYPTED DOCID : " + rsid);

		if(rsid == null)
		{
			jobj.put(statusValueStr, "Invalid session. Save not allowed.");
			jobj.put("errorCode","1833");
			jobj.put("STATUS_CODE", HttpServletResponse.SC_NOT_FOUND);
			return jobj;
		}

		RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
		long statusId = remoteSessionInfo.getSessionId();
		long apikeyId = remoteSessionInfo.getApikeyId();
		String fileId = remoteSessionInfo.getRemoteDocId();
		String authorZuid = remoteSessionInfo.getZfsSpaceId();
		int dbManager = remoteSessionInfo.getRemoteDBManager();
		String dbMgntZid = remoteSessionInfo.getRemoteDBZid();

		DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, fileId, authorZuid);	// UPDATE ZFS SPACE ID CACHE

		OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
		DocumentManagement documentManagement = connector.getDocumentManagement();

		// A session that was deleted or never existed yields null, and the caller gets the same
		// error code as a null rsid, but with a different message.
		RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, statusId, apikeyId);
		if(sessionBean == null)
		{
			jobj.put(statusValueStr, "Invalid session id provided. Please try again with proper session id.");
			jobj.put("errorCode","1833");
			jobj.put("STATUS_CODE", HttpServletResponse.SC_NOT_FOUND);
			return jobj;
		}
		String resourceId = sessionBean.getResourceId();
		RemoteDocumentBean remoteDocBean = connector.getRemoteFileInfoWithResourceId(dbMgntZid,resourceId, apikeyId);
		String filename = remoteDocBean.getName();
		JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
		JSONObject userInfo  = sessionBean.getUserInfo();
		String collabUsername = userInfo.optString("collaboration_user_name");
		JSONObject callbackSettings = sessionBean.getCallbackSettings();
		String saveUrl = callbackSettings.optString("save_url");

		// save_url_params from the callback settings, serialized as a JSON string, take
		// precedence. Otherwise the session's handback_id is used, and otherwise an empty string.
		// The uploader reads this value either as a placeholder map or as the plain "id"
		// parameter.
		String handbackId = "";
		if(callbackSettings.has("save_url_params"))
		{
			JSONObject saveUrlParams = callbackSettings.optJSONObject("save_url_params");
			if(saveUrlParams != null)
			{
				handbackId = saveUrlParams.toString();
			}
		}
		if("".equals(handbackId) && sessionAdditionalInfo.has("handback_id"))
		{
			handbackId = sessionAdditionalInfo.optString("handback_id");
		}

		String serviceId = null;
		boolean isIscSignNeeded = false;

		// Sessions whose service_id is one of the listed values get an ISC signature added to the
		// upload parameters and are flagged as internal requests.
		if(sessionAdditionalInfo.has("service_id"))
		{
			serviceId = sessionAdditionalInfo.optString("service_id");
			if(serviceId != null && ("zohorecruit".equals(serviceId) || "zohoworkerly".equals(serviceId) || "zohosign".equals(serviceId)) || "notebook".equals(serviceId))
			{
				isIscSignNeeded = true;
			}
		}

		boolean save_url_param_configured = callbackSettings.optBoolean("save_url_customized", false);
		// With no format requested, the document's stored format and its unchanged name are used.
		// With a format, the name is rebuilt as FileUtil.getDocName(name) + "." + format.
		if (format == null)
		{
			format = remoteDocBean.getFormat();
		}
		else
		{
			filename = FileUtil.getDocName(filename);
			filename = filename+"."+format;
		}
		String documentApiKeyIdStr = String.valueOf(remoteDocBean.getApikeyId());

		LOGGER.log(Level.INFO, "REMOTE EXPORT CALLED FOR APIKEY_ID :{0} ", new Object[] {documentApiKeyIdStr});

		// The key check applies only when the caller supplied a key id. The comparison is on the
		// decimal string form of the document's API key id.
		if (apikeyIdStr != null && !documentApiKeyIdStr.equals(apikeyIdStr))
		{
			jobj.put(statusValueStr, "Invalid API key. Session ID associated with another API Key");
			jobj.put("errorCode","1882");
			jobj.put("STATUS_CODE", HttpServletResponse.SC_UNAUTHORIZED); // 401
			return jobj;
		}

		if(saveUrl != null && !"".equals(saveUrl))
		{
			DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, collabUsername, fileId, resourceId,2,documentManagement);
			userBean.setRemoteUserSessionId(rsid);

			// Read-only collaborators are refused here, before any version is made or any export
			// work begins.
			if (! userBean.isEditAllowed())
			{
				jobj.put(statusValueStr, "Permission denied. Save is restricted for read only user");
				jobj.put("errorCode","1864");
				jobj.put("STATUS_CODE", HttpServletResponse.SC_UNAUTHORIZED); // 401
				return jobj;
			}

			// makeVersion runs before getFileTopVersionId, so the version id passed to the export
			// cache bean is read after that step.
			DocUtil.makeVersion(userBean);

			ZWApiFactory apiFactory = ZWApiFactory.getInstance();
			apiFactory.getWriterInstrumentStatsApi().increment("Remote.save."+format,1L);

			LOGGER.info("DOCID = "+fileId + " EXPORT STARTED FOR FORMAT: "+ format);
			byte[] documentBytes = null;

			String versionId = DocumentUtil.getFileTopVersionId(userBean);
			byte[] zDocBytes = ConversionUtil.createZDoc(userBean);
			ConversionOptionsBean optionsBean = new ConversionOptionsBean(format,null);

			// Only for docx: when the resource's additional info holds both IS_PASSWORD_PROTECTED
			// and password, the decrypted password is set as the export password. Empty or "NA"
			// info is skipped.
			if(format != null && "docx".equals(format))
			{
				String resourceAdditionalInfoStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceAdditionalInfo(dbMgntZid, resourceId);
				if(resourceAdditionalInfoStr != null && !"".equals(resourceAdditionalInfoStr) && !"NA".equals(resourceAdditionalInfoStr))
				{
					JSONObject resourceAdditionalInfo = new JSONObject(resourceAdditionalInfoStr);
					if(resourceAdditionalInfo.has("IS_PASSWORD_PROTECTED") && resourceAdditionalInfo.has("password"))
					{
						String documentPassword = GeneralUtils.decryptZID(resourceAdditionalInfo.optString("password"));
						optionsBean.setExportPassword(documentPassword);
					}
				}
			}

			ConversionDataBean conversionDatabean = null;
			// A non-empty sign_service_name creates a data bean that carries it. Otherwise the
			// conversion bean receives null data.
			if(callbackSettings.has("sign_service_name"))
			{
				String signServiceName = callbackSettings.optString("sign_service_name");
				if(!"".equals(signServiceName))
				{
					conversionDatabean =  new ConversionDataBean();
					conversionDatabean.setSignService(signServiceName);
				}
			}

			ConversionBean conversionBean = new ConversionBean(conversionDatabean,optionsBean);
			documentBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean,new DocumentCacheBean(userBean, versionId));

			// An empty or null export stops the save with a 400 before anything is sent to the
			// partner.
			if(documentBytes == null || documentBytes.length == 0)
			{
				jobj.put(statusValueStr, "ExportResultNull");
				jobj.put("errorCode","1862");
				jobj.put("STATUS_CODE", HttpServletResponse.SC_BAD_REQUEST);
				return jobj;
			}
			else
			{
				LOGGER.info("DOCID = "+fileId + " CONVERTED DOCUMENT LENGTH: "+documentBytes.length);
			}

			LOGGER.log(Level.INFO, "DocId:{0} Uploading Remote Document filename :{1}",new Object[] {fileId, filename});

			// Timeout, retries and HTTP method default to the connection utility's timeout, 0 and
			// "post". Each is replaced when the session's callback settings define it.
			long timeout = HttpURLConnectionUtil.connectionTimeout;
			if(callbackSettings.has("timeout"))
			{
				timeout = callbackSettings.optLong("timeout");
			}

			int retries = 0;
			if(callbackSettings.has("retries"))
			{
				retries = callbackSettings.optInt("retries");
			}

			String httpMethod = "post";
			if(callbackSettings.has("http_method_type"))
			{
				httpMethod = callbackSettings.optString("http_method_type");
			}
			// Request-supplied headers are merged only when the session already defines
			// save_url_headers. If it does not, an empty header object is used and the extra
			// headers are dropped.
			JSONObject responseHeaders = new JSONObject();
			if(callbackSettings.has("save_url_headers") ) {
				responseHeaders = callbackSettings.optJSONObject("save_url_headers");
				if(additionalSaveHeaders != null) {
					CommonUtils.mergeJSONObjects(responseHeaders, additionalSaveHeaders);
				}
			}

			// For the API key id configured in this property constant, the rsid is added as
			// session_id to the extra parameters, creating that object when the request had none.
			if(WriterConstants.PROPERTY_FILE.CONTRACTPODAI_APIKEY_ID.equals(documentApiKeyIdStr)) {
				if (additionalSaveParams == null) {
					additionalSaveParams = new JSONObject();
				}
				additionalSaveParams.put("session_id", rsid);
				LOGGER.log(Level.INFO, "SESSION_ID ADDED FOR CONTRACTPODAI RSID :{0}, APIKEY_ID:{1}",new Object[] {rsid, documentApiKeyIdStr});
			}

			jobj = uploadDocumentToPartnerUsingURLConnection(userBean,saveUrl, filename, format, handbackId,documentBytes,isIscSignNeeded,documentApiKeyIdStr, save_url_param_configured, additionalSaveParams,timeout,retries, httpMethod, serviceId, responseHeaders,dbManager);
			// The uploader reports "statuscode". It is copied to STATUS_CODE and becomes 0 when
			// absent, as it is on the uploader's exception path.
			jobj.put("STATUS_CODE", jobj.optInt("statuscode"));
			jobj.put("bean", userBean);
		}
		else
		{
			LOGGER.log(Level.INFO,"REMOTE = SAVE URL NOT PROVIDED. RETURN");
			jobj.put(statusValueStr, "Save failed. Save url not provided for the session.");
			jobj.put("errorCode","1865");
			jobj.put("STATUS_CODE", HttpServletResponse.SC_UNAUTHORIZED); // 401
		}

		return jobj;
	}


	/**
	 * Servlet entry for a save. It reads rsid from the parameter and then the request attribute,
	 * and a "doc" parameter overrides both. It also reads the format and optional JSON
	 * save_url_params and save_url_headers; malformed JSON in either throws. After calling the
	 * core overload, it may notify the editor client, sets the HTTP status from STATUS_CODE and
	 * removes "bean" before returning.
	 */
	public static JSONObject invokeRemotePartnerSaveURL(HttpServletRequest req, HttpServletResponse response) throws Exception
	{
		JSONObject jobj = new JSONObject();
		String format;
		format = req.getParameter("format");
		String statusValueStr = "statusValue";
		boolean wmsNotification = false;
		String showMessage = "true";
		String rsid = req.getParameter("rsid");
		if(rsid == null)
		{
			rsid = (String)req.getAttribute("rsid");
		}

		// A notifyclient attribute turns client notification on or off and hides the client
		// message. The attribute must be a Boolean or the cast fails.
		if(req.getAttribute("notifyclient") != null) 
		{
			wmsNotification = (Boolean) req.getAttribute("notifyclient");
			showMessage ="false";
		}

		String save_props = req.getParameter("save_url_params");
		JSONObject additionalSaveParams = null;
		if(save_props != null)
		{
			additionalSaveParams = new JSONObject(save_props);
		}

		String saveUrlHeaders = req.getParameter("save_url_headers");
		JSONObject additionalSaveHeaders = null;
		if(saveUrlHeaders != null)
		{
			additionalSaveHeaders = new JSONObject(saveUrlHeaders);
		}

		String apikeyId = null;

		// With "doc" present, notification is enabled exactly when no format was requested,
		// overriding notifyclient. The key id then comes only from the apikeyid attribute.
		// Otherwise getApiKeyIdorServiceCode supplies it, and -1 leaves apikeyId null so the core
		// skips the key check.
		if(req.getParameter("doc") != null)
		{
			rsid = req.getParameter("doc");
			wmsNotification = format == null;
			if(req.getAttribute("apikeyid") != null)
			{
				apikeyId = (String) req.getAttribute("apikeyid");
			}
		}
		else if(getApiKeyIdorServiceCode(req) != -1)
		{
			apikeyId = String.valueOf(getApiKeyIdorServiceCode(req));
		}

		jobj = invokeRemotePartnerSaveURL(rsid, format, additionalSaveParams ,apikeyId, additionalSaveHeaders);
		// "bean" is set only on the upload path. After an early error userBean is null, and the
		// notification below then fails inside the try and is only logged.
		DocumentDetailsBean userBean = (DocumentDetailsBean) jobj.opt("bean"); 

		try
		{
			if(wmsNotification) 
			{
				Hashtable<String, String> hashTable = new Hashtable<String, String>();
				hashTable.put("COLLABID", WMSUtil.getCollaborationID(userBean));
				hashTable.put("ACTION", "PARTNER_REMOTESAVERESPONSE");
				// When the upload response has no statusValue, its RESPONSE text is used as the
				// message sent to the client.
				if(!jobj.has(statusValueStr) && jobj.has("RESPONSE"))
				{
					jobj.put(statusValueStr, jobj.optString("RESPONSE"));
				}
				hashTable.put(statusValueStr, jobj.optString(statusValueStr));
				hashTable.put("statusCode",jobj.optString("STATUS_CODE"));
				hashTable.put("showMessage",showMessage);

				ZWApiFactory apiFactory = ZWApiFactory.getInstance();
				apiFactory.getZWWmsApi().sendCustomMessage(userBean.getCurrentUserZuidString(), hashTable);
			}
		}
		catch(Exception e) 
		{
			LOGGER.log(Level.WARNING, "Exception in sending message to editor user", e);
		}

		// The status is taken before "bean" is removed. The bean is removed because the returned
		// JSON is the reply body.
		response.setStatus(jobj.optInt("STATUS_CODE"));
		jobj.remove("bean");
		LOGGER.log(Level.INFO,"REMOTE PATNER SAVE RESPONSE:{0}", new Object[]{jobj});
		return jobj;
	}

	/**
	 * Builds one saveDetails object (timeout, method, retries, apikeyid, filename, format,
	 * fileObj, headers, params, saveurl) and hands it to a REMOTE_PARTNER_SAVE transaction. The
	 * transaction does the post; this method opens no connection itself. Returns the transaction's
	 * response. If anything throws, the response gets RESPONSE "postexception" and errorCode 1867
	 * and carries no statuscode.
	 */
	private static JSONObject uploadDocumentToPartnerUsingURLConnection(DocumentDetailsBean userBean, String url,String fileName, String format, String saveurlParams, byte[] documentBytes,boolean isIscSignNeeded, String apikeyId , boolean saveurlParamConfigured, JSONObject additionalSaveParams,long timeout,int retries, String httpMethod, String serviceId, JSONObject responseHeaders,int dbManager) throws IOException
	{
		LOGGER.info("PARTNER HOST NAME : " + getHostNameFromSaveURL(url));
		LOGGER.info("FILE NAME : "+fileName);
		LOGGER.info("FORMAT : "+format);
		LOGGER.info("SAVE URL PARAMS : " + saveurlParams);
		JSONObject saveDetails = new JSONObject();
		saveDetails.put("timeout", timeout);
		saveDetails.put("http_method", httpMethod);
		saveDetails.put("retries", retries);
		saveDetails.put("apikeyid", apikeyId);
		JSONObject params = new JSONObject();
		JSONObject fileObjectDetails = new JSONObject();
		// If signing fails, the failure is logged and the save continues without the signature or
		// the is_internal_request flag.
		if(isIscSignNeeded)
		{
			try
			{
				params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
				saveDetails.put("is_internal_request", isIscSignNeeded);
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING, "Exception in getting ISC signature in remote save:", e);
			}
		}
		// In customized mode saveurlParams is a JSON object mapping partner field names to
		// placeholders. Example: {"file":"$content","name":"$filename","x":"abc"} sends the
		// document bytes as multipart part "file", the file name as "name" and the literal "abc"
		// as "x". $format and $session_id are substituted the same way.
		if(saveurlParamConfigured)
		{
			JSONObject saveCustomParams = new JSONObject(saveurlParams);
			Iterator<String> keys = saveCustomParams.keys();
			while (keys.hasNext())
			{
				String key = keys.next();
				String value = saveCustomParams.getString(key);
				switch (value)
				{
				case "$content":
					fileObjectDetails.put(key, new MultiPartFile(fileName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format), documentBytes, key));
					break;
				case "$filename":
					params.put(key, fileName);
					break;
				case "$format":
					params.put(key, format);
					break;
				case "$session_id":
					params.put(key, userBean.getRemoteUserSessionId());
					break;
				default :
					params.put(key, value);
					break;
				}
			}
			// When no key maps to $content, the document is still sent, under the part name
			// "content".
			if(fileObjectDetails.length() == 0)
			{
				fileObjectDetails.put("content", new MultiPartFile(fileName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format), documentBytes, "content"));
			}
		}
		else 
		{
			// In plain mode the handback string is sent as "id", together with format and
			// filename, and the document goes in part "content".
			params.put("id", saveurlParams);
			params.put("format", format);
			params.put("filename", fileName);
			fileObjectDetails.put("content", new MultiPartFile(fileName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format), documentBytes, "content"));
		}
		saveDetails.put("filename", fileName);
		saveDetails.put("format", format);
		saveDetails.put("fileObj",fileObjectDetails);
		saveDetails.put("headers", responseHeaders);
		// Extra request parameters are applied last, so they override same-named fields set above;
		// a request "format" replaces the format field, for example. Each value is added through
		// optString.
		if(additionalSaveParams != null) 
		{
			additionalSaveParams.keySet().forEach( key-> {
				params.put(key, additionalSaveParams.optString(key));
			});
		}
		saveDetails.put("params", params);
		saveDetails.put("saveurl", url);
		JSONObject response = new JSONObject();
		try
		{
		    String latestVersionId = null;
		    // Deltas are added only when there is no service id and the key's info asks for them.
		    // If computing them fails, the failure is logged and the save goes ahead without
		    // "changes" and without updating the saved-version cache.
		    if(serviceId==null) {
			try {
			    OfficeApiKeyInfo apikeyInfo = ZWApiFactory.getInstance().getZWOfficeApi().getApiKeyInfo(Long.parseLong(apikeyId));
			    if(apikeyInfo.isDeltaNeeded()) {
			    	latestVersionId = includeDeltasInSave(userBean, fileObjectDetails);
			    }
			}catch(Exception e) {
				LOGGER.log(Level.WARNING,"Exception in getting version ops",e);
			}}
			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			// With more than one collaboration session, the save runs inside a transaction locked
			// on the document's space id. With one session, performTransaction runs it without
			// that lock.
			int  count = connector.getCollabSessionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
			if(count > 1)
			{
				String spaceId = DocsTeamIdHandler.getZFSSpaceId(userBean.getOwnerZuidString(),userBean.getDocumentId());
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler", spaceId);
				response = bean.performOperationInsideLockedTransactionFor(userBean, spaceId, userBean.getResourceId(), TransactionBean.OPERATION_TYPE.REMOTE_PARTNER_SAVE, saveDetails);
			}
			else
			{
				LOGGER.log(Level.INFO,"TRANSACTION SKIPPED FOR SINGLE USER");
				response = TransactionBeanUtil.performTransaction(userBean, userBean.getResourceId(), TransactionBean.OPERATION_TYPE.REMOTE_PARTNER_SAVE, saveDetails);
			}
			// The partner-saved version id is stored only for a 2xx statuscode; a missing code
			// counts as 400. The next includeDeltasInSave then starts its range from this version.
			if(latestVersionId != null)
			{
				int status = response.optInt("statuscode",400);
				if(status >= 200 && status <= 299)
				{
					ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forRemoteDocumentInfo(userBean.getResourceId()),"PARTNER_SAVED_VERSIONID",latestVersionId);
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in transaction", e);
			response.put("RESPONSE","postexception");
			response.put("errorCode","1867");
		}
		LOGGER.log(Level.INFO,"Post to partner ApikeyId: {0} URL:{1} Client Response :{2} ",new Object[] {apikeyId,RemoteAPIUtil.getHostNameFromSaveURL(url),response});
		return response;

	}

	/**
	 * Collects edit operations between the version last saved to the partner and the current top
	 * version, and stores them as JSON bytes under "changes" in fileObjectDetails. The latest
	 * version id is returned even when there are no ops, so that the caller can record it after a
	 * successful save.
	 */
	private static String includeDeltasInSave(DocumentDetailsBean userBean, JSONObject fileObjectDetails) throws Exception {
	    String ownerId = userBean.getOwnerZuidString();
	    String docId = userBean.getDocumentId();
	    String lastPartnerSavedVersionId = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forRemoteDocumentInfo(userBean.getResourceId()), "PARTNER_SAVED_VERSIONID");
	    LOGGER.log(Level.INFO, "Last saved versionid for partner - {0}", new Object[]{lastPartnerSavedVersionId});
	    // On the first partner save no cached id exists, so the range starts at version 1.0's id.
	    if (lastPartnerSavedVersionId == null) {
		ZWFileVersionInfo versionInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionDetails(ownerId, docId,1.0);
		lastPartnerSavedVersionId = versionInfo.getVersionId();
	    }
	    double topVersion = ZWApiFactory.getInstance().getZWFileApi(userBean).getTopMostVersion(ownerId, docId);
	    ZWFileVersionInfo versionInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionDetails(ownerId, docId,topVersion);
	    String latestVersionId = versionInfo.getVersionId();
	    LOGGER.log(Level.INFO, "Latest versionid: {0}, version:{1}", new Object[]{latestVersionId, topVersion});
	    List<String> versionIds = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionsWithVersionIdRange(ownerId, docId, lastPartnerSavedVersionId, latestVersionId, false,true);
	    if(versionIds != null && !versionIds.isEmpty()) 
	    {
		LOGGER.log(Level.INFO, "Version ids length:{0}", new Object[]{versionIds.size()});
		String[] versionidsArray = versionIds.toArray(new String[versionIds.size()]);
		JSONObject versionIdsOps = VersionUtilApi.getVersionIdOps(userBean, versionidsArray);
		JSONObject userDetails = DocUtil.getUserMode(userBean, null);

		JSONArray ops = new JSONArray();
		for (String versionId : versionIds) 
		{
		    if(versionIdsOps.has(versionId)) 
		    {
			JSONObject versionIdOps = versionIdsOps.optJSONObject(versionId);
			// Each version's ops are keyed "0", "1" and so on. Only keys 0 through 98 are read, in
			// that order, and missing keys are skipped.
			for (int j = 0 ; j < 99 ; j++) 
			{
			    if(versionIdOps.has(""+j)) 
			    {
				JSONObject versionOp = versionIdOps.optJSONObject(""+j);
				String opZuid = versionOp.optString("zuid");
				// Each op gets user_name from the user-mode entry's fname for its zuid. It falls
				// back to "Guest" when that zuid is absent or has no fname.
				if (userDetails.has(opZuid))
				{
					   versionOp.put("user_name", userDetails.optJSONObject(opZuid).optString("fname", "Guest"));
				}
				else    
				{
					versionOp.put("user_name", "Guest");
				}
				ops.put(versionIdOps.optJSONObject(""+j));
			    }
			}
		    }
		}
		if (ops.length() > 0) 
		{
		    LOGGER.log(Level.INFO, "Total ops:{0}",new Object[]{ops.length()});
		    // The op list is serialized with String.getBytes(), which uses the platform default
		    // charset.
		    fileObjectDetails.put("changes",ops.toString().getBytes());
		}
	    }
	    return latestVersionId;
	}


	/**
	 * Parses resp as java.util.Properties text and returns the RESPONSE property; for example
	 * "STATUS=ok\nRESPONSE=saved" yields "saved". Returns null when the key is absent, when resp
	 * is null (the NullPointerException is caught) or when loading fails.
	 */
	public static String getResponseFormattedString (String resp) {
		String response = null;

		ByteArrayInputStream bIs = null;
		try
		{
			Properties prop = new Properties();
			bIs = new ByteArrayInputStream(resp.getBytes());
			prop.load(bIs);
			response = prop.getProperty("RESPONSE");
			LOGGER.log(Level.INFO,"response formatted string... "+response);

		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"Exception while getting response"+e);
			response =null;
		}
		finally {
			if(bIs != null) {
				try{
					bIs.close();
				}
				catch(IOException e)
				{
					LOGGER.log(Level.INFO,"Exception while closing stream:"+e);

				}
			}
		}

		return response;

	}
	public static String getPasswordProtectedFilePath(String zfsDocId) {
		// For docId "123" on a system whose separator is "/", this gives
		// "123/remote/password_protected_document_original".
		return zfsDocId+File.separator+"remote"+File.separator+"password_protected_document_original";
	}

	// Joins the session details with "_" and encrypts them into the remote session id

	public static String encryptDocUrl(long sessionId,String docId, String zfsSpaceId, long apikeyId, int dbManager, String dbMgntZid)
	{
		// Example: session 5, doc "d1", space "s", key 7, manager 1 and zid "z" give
		// "5_d1_s_7_1_z" before encryption. decryptDocUrl reads fields by position, so a value
		// containing "_" would shift every later field.
		String statusIdStr = sessionId+"_"+docId+"_"+zfsSpaceId+"_"+apikeyId+"_"+dbManager+"_"+dbMgntZid;
		return GeneralUtils.encryptionAndEncode(statusIdStr,false);
	}

	public static RemoteSessionInfo decryptDocUrl(String rsid) throws Exception
	{
		// Fewer than four fields, or a non-numeric session or key id, throws. Ids with four fields
		// leave the db manager and zid unset in the returned info.
		String decryptedId = GeneralUtils.decryptZID(rsid);
		String[] info = decryptedId.split("_");

		RemoteSessionInfo sessionInfo = new RemoteSessionInfo();
		sessionInfo.setSessionId(Long.parseLong(info[0]));
		sessionInfo.setRemoteDocId(info[1]);
		sessionInfo.setZfsSpaceId(info[2]);
		sessionInfo.setApikeyId(Long.parseLong(info[3]));
		if(info.length > 4)
		{
			sessionInfo.setRemoteDBManager(Integer.parseInt(info[4]));
			sessionInfo.setRemoteDBZid(info[5]);
		}
		return sessionInfo;
	}

	/**
	 * For each hashed user id in the USERID_INFO property, builds client user info (colour, name,
	 * uuids, proofing data and track-change view) and puts it into documentUsersInfo under that
	 * id. It then sets unique_userid on entries whose key appears in the cached mapping. A missing
	 * USERID_INFO causes a NullPointerException that is caught, leaving documentUsersInfo
	 * unchanged. No exception escapes.
	 */
	public static void fillUserIdMapping(DocumentDetailsBean userBean, JSONObject documentPropertyDetails, JSONObject documentUsersInfo)
	{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();

		try
		{
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} FILLING REMOTE USER ID DETAILS IN USERMODE CALLED",new Object[]{currentUserZuid,docId});

			JSONObject userProofingData = documentPropertyDetails.optJSONObject("proofing");
			JSONObject docTcview = documentPropertyDetails.optJSONObject("tc_view");

			userProofingData = userProofingData == null ? new JSONObject() : userProofingData;
			docTcview = docTcview == null ? new JSONObject() : docTcview;

			JSONObject userInfos = documentPropertyDetails.optJSONObject("USERID_INFO");

			JSONArray encryptedUserIds = userInfos.names();

			if(encryptedUserIds != null)
			{
				int j = encryptedUserIds.length();
				for (int i=0; i<j; i++)
				{
					String encryptedUserId = encryptedUserIds.optString(i);
					JSONObject userInfo  = userInfos.optJSONObject(encryptedUserId);
					String userName = userInfo.optString("fname");
					JSONObject proofingData = DocumentUtil.getUserProofingData(userBean, encryptedUserId, userProofingData , null);
					// A user with no stored track-change view gets the default view constant.
					int userTcview = docTcview.optInt(encryptedUserId,WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW);
					JSONObject clientUserInfo = ZWCommonUtil.getUserInfoObject(userInfo.optString("color"), userName, 0, userInfo.optString("uuids"), 1, "1.0", 1, -1L, false, true, userName, proofingData, null,userTcview,false);
					documentUsersInfo.put(encryptedUserId, clientUserInfo);

					LOGGER.log(Level.INFO,"FILLING REMOTE USER ID DETAILS IN USERMODE FOR : {0}",new Object[]{encryptedUserId});
				}
			}

			// This cache map is filled by checkAndUpdateUserId, which maps both the raw user id
			// and the collaboration user name to the hashed id. Only keys already present in
			// documentUsersInfo are tagged.
			Map cachedUniqueIds = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forRemoteAnnonUserMapping(resourceId));
			if(!cachedUniqueIds.isEmpty())
			{
				Set<String> keys = cachedUniqueIds.keySet();
				for(Iterator iterator = keys.iterator(); iterator.hasNext();)
				{
					String key = (String) iterator.next();
					LOGGER.log(Level.INFO,"CHECKING UNIQUE ID FOR ANNON USER {0}",new Object[] {key});
					if(documentUsersInfo.has(key))
					{
						String value = (String) cachedUniqueIds.get(key);
						LOGGER.log(Level.INFO,"VALUE {0}",new Object[] {value});
						JSONObject userInfo = documentUsersInfo.optJSONObject(key);
						userInfo.put("unique_userid", value);
					}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION IN FILLING REMOTE USER ID DETAILS IN USERMODE",e);
		}

	}

	/**
	 * The URL is valid while createdTime plus the key's document expiry is not earlier than now.
	 * The expiry is added directly to the millisecond clock. Example: created 1000, expiry 500:
	 * now 1500 is valid and now 1501 is not.
	 */
	public static boolean checkURLValidity(long createdTime, OfficeApiKeyInfo apikeyInfo)
	{
		long currentTime = System.currentTimeMillis();
		long diffTime = currentTime - createdTime;
		LOGGER.log(Level.INFO,"CHECKING HOUR VALIDITY. CREATED TIME {0} APIKEYEXPIRYTIME:{1} DIFF:{2}",new Object[]{createdTime,apikeyInfo.getDocumentExpiryTime(),diffTime});
		if( (createdTime+apikeyInfo.getDocumentExpiryTime() )  < currentTime )
		{
			return false;
		}
		return true;
	}

	/**
	 * Writes a single {md5UserId: {fname, userId}} entry under USERID_INFO through
	 * updateDocumentProperty. Any failure is logged and ignored.
	 */
	public static void addUserIdMapping(DocumentDetailsBean docBean, String md5UserId, String userId, String userName)
	{
		try{

			JSONObject userInfo = new JSONObject();
			JSONObject info = new JSONObject();
			info.put("fname",userName);
			info.put("userId",userId);
			userInfo.put(md5UserId, info);
			JSONObject data = new JSONObject();
			data.put("USERID_INFO", userInfo);

			DocumentUtil.updateDocumentProperty(docBean, data);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception in adding user id mapping",e);
		}
	}

	/**
	 * Resolves the stable id for an external user. A hash of userId is tried first; on a match
	 * that entry's name, uuids and collabUserName are updated and its colour is kept. Otherwise,
	 * if USERID_MAPPRING maps userId to an id, that id and its entry are reused. Otherwise a new
	 * entry is made with the colour and a lighter variant. The one-entry USERID_INFO is written
	 * back and the id is cached for both userId and collabUserName. Returns null on any exception.
	 */
	public static String checkAndUpdateUserId(DocumentDetailsBean userBean ,String userId, String collabUserName, String displayName, String color, String uuid)
	{
		String resourceId = userBean.getResourceId();
		String uniqueUserId = null;
		try
		{

			LOGGER.log(Level.INFO,"CHECKING USERID DETAILS FOR{0}",new Object[]{userId});
			JSONObject documentProperties = DocumentUtil.getDocumentProperty(userBean);

			JSONObject userInfoMapping = documentProperties.optJSONObject("USERID_INFO");
			userInfoMapping = userInfoMapping == null ? new JSONObject(): userInfoMapping;
			LOGGER.info("USER INFO MAPPING:"+userInfoMapping);

			uniqueUserId = MessageDigestUtil.getHash(userId);

			JSONObject info = null;

			if(userInfoMapping.has(uniqueUserId))
			{
				info = userInfoMapping.optJSONObject(uniqueUserId);
				info.put("fname", displayName);
				info.put("uuids", uuid);
				info.put("collabUserName",collabUserName);
			}
			else
			{
				JSONObject userIdmapping = documentProperties.optJSONObject("USERID_MAPPRING");
				userIdmapping = userIdmapping == null ?  new JSONObject() : userIdmapping;
				if(userIdmapping.has(userId))
				{
					uniqueUserId = userIdmapping.optString(userId);
					info = userInfoMapping.optJSONObject(uniqueUserId);
					info.put("fname", displayName);
					info.put("uuids", uuid);
					info.put("collabUserName",collabUserName);
				}
				else
				{
					info = new JSONObject();
					info.put("color", color);
					info.put("light_color",ZWCommonUtil.getLightColor(color));
					info.put("fname",displayName);
					info.put("collabUserName",collabUserName);
					info.put("uuids", uuid);
				}
			}
			JSONObject userInfo = new JSONObject();
			userInfo.put(uniqueUserId, info);
			JSONObject data = new JSONObject();
			data.put("USERID_INFO", userInfo.toString());

			DocumentUtil.updateDocumentProperty(userBean, data);

			// Both keys point to the same id, so fillUserIdMapping can tag a user found by either
			// key.
			ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forRemoteAnnonUserMapping(resourceId), userId, uniqueUserId);
			ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forRemoteAnnonUserMapping(resourceId), collabUserName, uniqueUserId);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION IN CHECKING USER ID DETALIS",e);
			return null;
		}
		return uniqueUserId;

	}


	/**
	 * Turns session additional-info flags into PERMISSIONS_EXCLUDE and VIEWS_EXCLUDE lists. A key
	 * adds exclusions only when Boolean.valueOf of its string value is false, so any value other
	 * than a case-insensitive "true" counts as off. Returns an empty object when the session is
	 * missing, and empty lists after an exception.
	 */
	public static JSONObject getUserExcludeOptions(String rsid, DocumentManagement documentManagement)
	{
		JSONObject response = new JSONObject();
		try
		{
			RemoteSessionBean remoteSessionBean = getRemoteSessionBeanWithSessionId(rsid);
			if(remoteSessionBean == null)
			{
				return response;
			}
			JSONObject sessionAdditionalInfo = remoteSessionBean.getAdditionalInfo();
			Iterator<String> itr = sessionAdditionalInfo.keys();
			List<String> permissionExcludes = new ArrayList<String>();
			List<String> viewExcludes = new ArrayList<String>();
			while(itr.hasNext())
			{
				String key = itr.next();

				// String.matches needs the whole key to equal one alternative, so keys that only
				// contain one of these words are ignored.
				if(key.matches("print|export|chat|comment|contentlock|content_unlock|is_track_changes|is_track_changes_review"))
				{
					boolean value = Boolean.valueOf(sessionAdditionalInfo.optString(key));
					if(!value)
					{
						String permissionName = null;
						if("print".equals(key))
						{
							permissionName = "document.print";
						}
						else if("export".equals(key))
						{
							permissionName = "document.download";
						}
						else if("chat".equals(key))
						{
							permissionName = "collab.chat";
						}
						else if("comment".equals(key))
						{
							// A disabled comment flag excludes every child permission of
							// "review.comment.*" instead of a single name.
							JSONArray childPermissions = AppSettingsUtil.getChildPermissions("review.comment.*");
							List<String> childPermList = CommonUtils.convertJSONArrayToList(childPermissions);
							permissionExcludes.addAll(childPermList);
							continue;
						}
						else if("is_track_changes".equals(key)) {
							permissionName = "review.changes.view";
						}
						else if("is_track_changes_review".equals(key)) {
							permissionName = "review.changes.resolve";
						}
						else if ("contentlock".equals(key))
						{
							permissionName = "document.content.lock";
						}
						else if ("content_unlock".equals(key))
						{
							permissionName = "document.content.unlock";
						}
						permissionExcludes.add(permissionName);
					}
				}
				else if(key.matches("topband|logo|mergedata|save_button|file_menu|dark_mode|cname|service_id")) // other exclude options
				{
					boolean value = Boolean.valueOf(sessionAdditionalInfo.optString(key));
					if(!value)
					{
						if("topband".equals(key))
						{
							viewExcludes.add("topband-filename-container");
							viewExcludes.add("power-by-zohoimage");
							viewExcludes.add("remote-topband-find");
							viewExcludes.add("remote-topband-navigate");
							viewExcludes.add("topband-showhide-rightpane");
							viewExcludes.add("topband-showhide-cmnt");
						}
						else if("logo".equals(key))
						{
							viewExcludes.add("power-by-zohoimage");
						}
						else if("save_button".equals(key))
						{
							viewExcludes.add("filemenu-save");
							viewExcludes.add("topband-save");
						}
						else if("dark_mode".equals(key))
						{
							viewExcludes.add("bb-nightmode");
						}
						else if ("file_menu".equals(key))
						{
							viewExcludes.add("topband-file");
						}
						else if("cname".equals(key))
						{
							viewExcludes.add("filemenu-sep-abtremoteeditor");
							viewExcludes.add("filemenu-abtremoteeditor");
						}
					}
					// service_id is tested outside the true/false check. For the listed value the
					// two insert-field views are excluded whatever the flag logic found.
					if("service_id".equals(key)) 
					{
						String service_id = sessionAdditionalInfo.optString("service_id");
						if("zohosign".equals(service_id)) 
						{
							viewExcludes.add("insert_fillable_fields_topband");
							viewExcludes.add("insert_signer_fields_topband");
						}
					}
				}
			}
			// The dashboard button is excluded unless the session has a pdfeditor key; the key's
			// value is not checked.
			if(!sessionAdditionalInfo.has("pdfeditor"))
			{
				viewExcludes.add("topband_goto_dashboard");
			}
			response.put("PERMISSIONS_EXCLUDE", permissionExcludes);
			response.put("VIEWS_EXCLUDE", viewExcludes);

		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION IN REMOTE EXCLUDE."+e);
			response.put("PERMISSIONS_EXCLUDE",new ArrayList());
			response.put("VIEWS_EXCLUDE",new ArrayList());
		}
		return response;
	}

	/**
	 * The apikeyid request attribute wins and is parsed as a long, so a non-numeric value throws.
	 * Otherwise a service_id parameter found in the service code mapping supplies the code.
	 * Returns -1 when neither is present.
	 */
	public static long getApiKeyIdorServiceCode(HttpServletRequest httpReq)
	{
		long id = -1;

		if(httpReq.getAttribute("apikeyid") != null)
		{
			id = Long.parseLong((String)httpReq.getAttribute("apikeyid"));
		}
		else if(httpReq.getParameter("service_id") != null)
		{
			String serviceId = httpReq.getParameter("service_id");
			if(RemoteAPIConstants.serviceCodeMapping.get(serviceId) != null)
			{
				id = RemoteAPIConstants.serviceCodeMapping.get(serviceId).longValue();
			}
		}

		return id;
	}

	/**
	 * Builds {code, message} from the error-code mapping and merges in addInfo. The failure is
	 * also logged with the office API, but only when an error mapping exists and either a key id
	 * that is not -1 and not a service code was given, or a non-null apikey string. The key id is
	 * added as "id" only on the key id path.
	 */
	public static JSONObject getErrorMessage(String errorCode, JSONObject addInfo, long apikeyId, String ... apikey)
	{
		JSONObject response = new JSONObject();

		response.put("code", errorCode);
		response.put("message",RemoteAPIConstants.errorCodeMapping.get(errorCode));

		if(addInfo != null)
		{
			try {
				CommonUtils.mergeJSON(response, addInfo);
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"Exception in merging json",e);
			}
		}

		if( (apikeyId != -1 && !RemoteAPIConstants.serviceCodeMapping.containsValue(apikeyId) ) || (apikey.length > 0 && apikey[0] != null))
		{
			JSONObject logInfo = RemoteAPIConstants.officeApiErrorCodeMapping.get(errorCode);

			if(logInfo != null)
			{
				int officeApiErrorCode = logInfo.optInt("errorCode");
				int officeApiErrorType = logInfo.optInt("type");

				try
				{
					if (apikeyId != -1 ) {
						response.put("id", apikeyId);
						ZWApiFactory.getInstance().getZWOfficeApi().logOperationFailure(apikeyId,officeApiErrorType,officeApiErrorCode);
						LOGGER.info("LOGGED in officeapi with apikeyid:"+apikeyId+", Errortype:"+officeApiErrorType+", Errorcode:"+officeApiErrorCode);
					}
					else {
						ZWApiFactory.getInstance().getZWOfficeApi().logOperationFailure(apikey[0],officeApiErrorType,officeApiErrorCode);
						LOGGER.info("LOGGED in officeapi with apikey. Errortype:"+officeApiErrorType+", Errorcode:"+officeApiErrorCode);
					}
				}
				catch(Exception e)
				{
					LOGGER.log(Level.WARNING," Exception in logging error details in officeapi",e);
				}
			}
		}
		return response;
	}

	/**
	 * Stores the current user as the document's lock holder, resolves the session from the rsid on
	 * the bean, and broadcasts RESOURCE_LOCKED to the collaboration. A missing session yields 404
	 * after the lock info is already stored. Other errors yield 400 with an empty response; on
	 * success the response holds RESPONSE "SUCCESS".
	 */
	public static JSONObject handleCheckOut(HttpServletRequest httpReq, HttpServletResponse httpRes)
	{
		JSONObject response = new JSONObject();
		try
		{
			DocumentDetailsBean docBean = UserUtils.getDocumentDetailsBean(httpReq);
			Document document = DocumentCollections.getDocument(docBean);
			JSONObject lockInfo = new JSONObject();
			lockInfo.put("locked_user_zuid", docBean.getCurrentUserZuidString());
			lockInfo.put("locked_user_name", docBean.getUserDisplayName());
			document.setValueInKeyPair("remote_lockedinfo", lockInfo.toString());

			RemoteSessionInfo remoteDocInfo = RemoteAPIUtil.decryptDocUrl(docBean.getRemoteUserSessionId());
			long statusId = remoteDocInfo.getSessionId();
			long apikeyId = remoteDocInfo.getApikeyId();
			int dbManager = remoteDocInfo.getRemoteDBManager();
			String dbMgntZid = remoteDocInfo.getRemoteDBZid();

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, statusId, apikeyId);

			if(sessionBean == null){
				LOGGER.log(Level.INFO,"NO PROP PRESENT FOR ENC_SESSION ID {0}",new Object[]{docBean.getRemoteUserSessionId()});
				httpRes.setStatus(HttpServletResponse.SC_NOT_FOUND);
				return response;
			}

			String lockUser = docBean.getCurrentUserZuidString();

			JSONObject userInfo	= sessionBean.getUserInfo();
			String userId = userInfo.optString("user_id");
			// When the session has an external user_id that USERID_MAPPRING maps, the broadcast
			// names the mapped id instead of the zuid.
			if(userId != null && !userId.isEmpty())
			{
				JSONObject documentProperty = DocumentUtil.getDocumentProperty(docBean);
				JSONObject userIdmapping = new JSONObject();
				if(documentProperty.has("USERID_MAPPRING"))
				{
					userIdmapping = documentProperty.optJSONObject("USERID_MAPPRING");
				}
				if(userIdmapping.has(userId))
				{
					lockUser = userIdmapping.optString(userId);
				}
			}

			Hashtable msg = new Hashtable();
			msg.put("ACTION","RESOURCE_LOCKED");
			msg.put("LOCKED_USER_ZUID", lockUser);
			msg.put("LOCKED_USER_NAME", docBean.getUserDisplayName());
			msg.put("MESSAGE", "REMOTE_LOCK");

			ZWApiFactory.getInstance().getZWWmsApi().sendMessage(document.getCollabId(), docBean.getCurrentUserZuidString(), msg);

			response.put("RESPONSE", "SUCCESS");
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in handling checkout",e);
			httpRes.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
		return response;
	}

	/**
	 * Converts all values to pixels at 96 per inch and requires left+right+192 to fit the width
	 * and top+bottom+192 to fit the height. Example: width 8.5in is 816px, and ml=mr="3in" gives
	 * 288+288+192=768, which passes; "3.5in" each gives 864, which throws
	 * RemoteAPIException("1870"). A missing margin key reads as "" and makes parsing throw
	 * NumberFormatException.
	 */
	public static void validateCustomMargins(JSONObject margins, String pageWidth, String pageHeight) throws Exception
	{
		/*
		 * 
		 * Validating if 2 inch is enough for editor to breathe and live
		 * 
		 */
		int minEditorWidthHeight = convertToPixel("2in");

		int marginLeft = convertToPixel(margins.optString("ml"));
		int marginRight = convertToPixel(margins.optString("mr"));
		int marginTop = convertToPixel(margins.optString("mt"));
		int marginBottom = convertToPixel(margins.optString("mb"));

		int maxPageWidth = convertToPixel(pageWidth);
		int maxPageHeight = convertToPixel(pageHeight);

		if (((marginLeft+marginRight+minEditorWidthHeight) <= maxPageWidth) && ((marginTop+marginBottom+minEditorWidthHeight) <= maxPageHeight))
		{
			return;
		}
		throw new RemoteAPIException("1870");
	}

	/**
	 * Removes every "in" and "mm" substring, parses the rest and truncates to an int. "1.5in"
	 * gives 144, and "25.4mm" gives 25.4*0.0393701*96, about 96.00005, which truncates to 96. A
	 * plain "10" parses, is logged and returns 0. Other suffixes, such as "px", remain in the
	 * string and parsing throws.
	 */
	public static int convertToPixel(String param)
	{
		int pixelVal = 0;
		double value = Double.parseDouble(param.replaceAll("in|mm", ""));
		if(param.endsWith("in"))
			pixelVal = ((int)(value*96));
		else if(param.endsWith("mm"))
			pixelVal = ((int)(value*0.0393701*96)); // 1 mm = 0.0393701 inch
		else
			LOGGER.info("EXCEPTION IN CONVERTING MARGIN VALUES, "+param);
		return pixelVal;
	}

	/**
	 * The apikeyOwnerZsoid attribute wins and is converted with String.valueOf. The
	 * apikeyOwnerZuid attribute comes next and must be a String. A null request, or no usable
	 * value, gives the default remote space.
	 */
	public static String getSpaceIdFromRequest(HttpServletRequest httpReq)
	{
		String zfsSpaceId =  null;

		if(httpReq == null)
		{
			return RemoteAPIConstants.SPACE.defaultRemoteSpace;
		}

		if(httpReq.getAttribute("apikeyOwnerZsoid") != null)
		{
			zfsSpaceId = String.valueOf(httpReq.getAttribute("apikeyOwnerZsoid"));
		}
		else if(httpReq.getAttribute("apikeyOwnerZuid") != null)
		{
			zfsSpaceId = (String) httpReq.getAttribute("apikeyOwnerZuid");
		}

		LOGGER.info("SPACE ID FROM ZOHO API : "+zfsSpaceId);

		return zfsSpaceId==null || zfsSpaceId.isEmpty() ? RemoteAPIConstants.SPACE.defaultRemoteSpace:zfsSpaceId;
	}


	/**
	 * An owner equal to the remote space constant is remote at once. For other managers the
	 * resource's owner is checked, then whether its extra properties contain the text
	 * "REMOTE_ZID". Under the office integrator manager, any resource found there counts as
	 * remote. Lookup errors give false.
	 */
	public static boolean isRemoteResource(String ownerZuid, String resourceId, DocumentManagement documentManagement)
	{
		if(WriterConstants.REMOTE.DOCS_REMOTE_SPACE.equals(ownerZuid))
		{
			return true;
		}
		ZWResourceInfo	resourceInfo = null;
		try {
			if(documentManagement.getDocumentManager() != WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR.intValue()) {
				resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
				if(resourceInfo != null)
				{
					if(WriterConstants.REMOTE.DOCS_REMOTE_SPACE.equals(resourceInfo.getOwner()))
					{
						return true;
					}
					String extraProperties = resourceInfo.getExtraProperties();
					if(extraProperties != null && !extraProperties.isEmpty())
					{
						if(extraProperties.contains("REMOTE_ZID"))
						{
							return true;
						}
					}
				}
				return false;
			}
			else {
				DocumentManagement officeIntegratorDocumentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR.intValue());
				resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(officeIntegratorDocumentManagement).getResourceDetails(resourceId);
				if(resourceInfo == null)
					return false;
				return true;
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"is Remote Editor checking",e.getMessage());
			return false;
		}
	}

	public static String getHostNameFromSaveURL(String partnerSaveUrl) {

		try {
			URI partnerUrl = URI.create(partnerSaveUrl);
			String hostName = partnerUrl.getScheme()+"://"+partnerUrl.getHost();
			return hostName;
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in extracting host name",e);
			return null;
		}
	}

	/**
	 * Reads the id of version 1.0, the same starting point includeDeltasInSave uses before any
	 * partner save. Returns null for a null bean or on any error.
	 */
	public static String getPreviousVersionId(DocumentDetailsBean documentDetails)
    {
		String versionId = null;
    	try {
    		if(documentDetails != null) {
    			versionId = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getFileVersionId(documentDetails.getOwnerZuidString(), documentDetails.getDocumentId(), 1.0);
    		}
    	} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in getting previous version id :" , e);
		}
    	return versionId;
    }

	/**
	 * Grants the two review permissions only when the matching property is true; these are the
	 * same keys getUserExcludeOptions turns into exclusions when false. Null properties end in the
	 * catch and give an empty list.
	 */
	public static List<String> getPermissionsForRemoteUser(DocumentDetailsBean docBean) {
		List<String> permission = new ArrayList<>();
		try{
			JSONObject remoteProperties = docBean.getRemoteUserProperties();
			if(remoteProperties.has("is_track_changes") && remoteProperties.optBoolean("is_track_changes"))
				permission.add("review.changes.view");
			if(remoteProperties.has("is_track_changes_review") && remoteProperties.optBoolean("is_track_changes_review"))
				permission.add("review.changes.resolve");
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in getting permission",e);
		}
		return permission;
	}

	/**
	 * When the API key filter is initialized, the settings come from the request attribute;
	 * otherwise the default settings object constant itself is returned. A null result becomes a
	 * new empty object.
	 */
	public static JSONObject getWhiteLabelSettings(HttpServletRequest httpReq) throws Exception
	{
		ZWOfficeApi officeApi = ZWApiFactory.getInstance().getZWOfficeApi();
		boolean isAPIKeyFilterEnabled = officeApi.isFilterInitialized();

		JSONObject wlSettings = isAPIKeyFilterEnabled ? (JSONObject)httpReq.getAttribute("whiteLabelSettings") : WriterConstants.OFFICEAPI.DEFAULT_WHITE_LABEL_SETTINGS_OBJECT;
		LOGGER.info(" isAPIKeyFilterEnabled:"+isAPIKeyFilterEnabled);
		wlSettings = wlSettings == null ? new JSONObject(): wlSettings;
		return wlSettings;
	}

	public static String getOriginalPDFFormPath(String docId) {
		// getOriginalPDFImportFile uses this as the stored file path for the document's original
		// PDF.
		return docId+"_original";
	}

	/**
	 * Uses the space id, zid and db manager carried in the rsid to read the stored original PDF.
	 * Returns null when the file is absent or on any error.
	 */
	public static byte[] getOriginalPDFImportFile(String rsid) {
		try {
			RemoteSessionInfo sessionInfo = decryptDocUrl(rsid);
			String docId = sessionInfo.getRemoteDocId();
			String zfsSpaceId = sessionInfo.getZfsSpaceId();
			String dbMgntZid = sessionInfo.getRemoteDBZid();
			int dbManager = sessionInfo.getRemoteDBManager();
			String filePath = getOriginalPDFFormPath(docId);
			// The space id cache is updated before any file access, as in the save path.
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, docId, zfsSpaceId);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(dbManager));
			if(!fileApi.isDFileExist(dbMgntZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
				return null;
			}
			return fileApi.getDFile(dbMgntZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in reading orignal pdf file ",e);
		}
		return null;
	}

	private static int getRemoteDBManagement(String userFileId, long apiKeyOrServiceId) {
		try
		{
			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(1);
			boolean isFileOpen = connector.isRemoteFileOpened(WriterConstants.REMOTE.DOCS_REMOTE_SPACE, userFileId, apiKeyOrServiceId);
			if(!isFileOpen)
			{
				return 1;
			}
			return 1;
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING REMOTE DB MANAGEMENT", exp);
		}
		return 1;
	}

	/**
	 * Only the office integrator value selects that manager; every other value, including unknown
	 * ones, gives the default document manager constant.
	 */
	public static DocumentManagement getDocumentManagement(int dbManager) throws Exception
	{
		DocumentManagement  documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
		if(dbManager == WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR.intValue())
		{
			documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR.intValue());
		}
		return documentManagement;
	}

	public static OfficeIntegratorInterface getConnector(String userFileId, long apiKeyOrServiceId) throws Exception
	{
		int dbMgnr = getRemoteDBManagement(userFileId,apiKeyOrServiceId);
		return OfficeIntegratorConnector.getInstance().getConnector(dbMgnr);
	}

	/**
	 * The office integrator manager maps to connector 2 and every other manager to connector 1,
	 * the same numbering getConnectorWithResourceId uses.
	 */
	public static OfficeIntegratorInterface getConnector(DocumentManagement documentManagment) throws Exception
	{
		int dbManager = 1;
		if(documentManagment.getDocumentManager() == WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR.intValue())
		{
			dbManager = 2;
		}
		return OfficeIntegratorConnector.getInstance().getConnector(dbManager);
	}

	public static OfficeIntegratorInterface getDefaultConnector() throws Exception
	{
		return OfficeIntegratorConnector.getInstance().getConnector(1);
	}

	public static long getWriterApikeyId() throws Exception
	{
		return -1;
	}

	/**
	 * Tries connector 1 first and falls back to connector 2 when the resource is not found there.
	 * An exception from connector 1 propagates instead of falling back.
	 */
	public static OfficeIntegratorInterface getConnectorWithResourceId(String zid,String resourceId,long apiKeyOrServiceId) throws Exception
	{
		OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(1);
		RemoteDocumentBean remoteDocBean = connector.getRemoteFileInfoWithResourceId(zid, resourceId, apiKeyOrServiceId);
		if(remoteDocBean != null)
		{
			return connector;
		}
		return OfficeIntegratorConnector.getInstance().getConnector(2);
	}

	/**
	 * Trashes docId and then deletes it with no retention when trashing succeeds; a null or "-1"
	 * docId skips this step. Then deletes the remote file record for resourceId. Returns true when
	 * either step completed. The no-retention delete result does not affect the status, and an
	 * exception stops the remaining steps and returns the status reached so far.
	 */
	public static boolean deleteRemoteFailureDocument(String authorZuid, String docId, DocumentManagement documentManagement, String resourceId) 
	{
		LOGGER.log(Level.INFO,"DOCID: {0} DELETE REMOTE FAILURE DOCUMENT CALLED, RID :{1}",new Object[]{docId,resourceId});
		boolean status = false;
		try
		{
			if(docId != null && !"-1".equals(docId))
			{
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				boolean isTrashed = zwFileApi.trashFile(authorZuid, docId);
				LOGGER.log(Level.INFO,"DOCID: {0} TRASH RESPONSE {1}",new Object[]{docId,isTrashed});
				if(isTrashed)
				{
					boolean deleteStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteFileWithNoRetention(authorZuid, docId);
					LOGGER.log(Level.INFO,"DOCID: {0} DELETE FILE WITH NO RETENTION RESPONSE {1}",new Object[]{docId,deleteStatus});
					status = true;
				}
			}
			if(resourceId != null && !resourceId.isEmpty())
			{
				OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(documentManagement);
				connector.deleteRemoteFile(authorZuid, resourceId);
				LOGGER.log(Level.INFO, "DELETE CALLED IN DELETE IMPORT FAILURE OPERATION FOR RID:{0} ,STATUS: {1}", new Object[]{resourceId});
				status = true;
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+docId+"EXCEPTION IN DELETE IMPORT FAILURE DOCUMENT Exception: ", e);
		}
		return status;
	}
}
