/*
 * Serves the remote document-editing API: it creates editing sessions from uploaded, bundled or
 * blank content, opens those sessions in the editor, compares two uploads, runs fillable forms,
 * converts files, and deletes documents and sessions. Session creation adds a remote file record,
 * a storage file entry and saved content, then stores a session whose additional-info JSON carries
 * the settings that openSession, getSessionDetails and getDocumentSessions read back by key name.
 * Clients receive an id built by RemoteAPIUtil.encryptDocUrl from the session id, storage doc id,
 * space id, key id, database manager and database zid. The open, save, compare, fill and
 * session-delete calls decrypt that id to pick the connector and find the session again. The key
 * names written at creation and read on open therefore have to stay in step.
 */
package com.zoho.writer.lib.officeapi;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.CSVParser;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZWBrowserInfoBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.exception.RemoteAPIException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWRequestWrapper;
import com.zoho.writer.lib.interfaces.officeapi.OfficeApiKeyInfo;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.officeapi.ZWOfficeApi;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.DocuFillerUtil;
import com.zoho.writer.lib.util.DocumentDesignUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.I18N;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.SpellCheckUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods; apart from the logger and the read-only welcome-document map it keeps
 * no state, so calls share data only through the stored records and the encrypted session id. The
 * request handlers other than convertDocument catch their own exceptions and answer with a JSON
 * error or status object. Error objects come from RemoteAPIUtil.getErrorMessage with a numeric
 * code and the caller's key id. convertDocument instead throws ConversionException and writes the
 * converted file straight to the response.
 */
public class RemoteOfficeApiHandler {

	private static Logger logger = Logger.getLogger(RemoteOfficeApiHandler.class.getSimpleName());

	/**
	 * These three strings are joined in convertDocument to form the download header, so a name
	 * "report" with format pdf yields the value "attachment;filename=report.pdf" under
	 * Content-Disposition.
	 */
	private static String contentDispositionStr = "Content-Disposition";
	private static String attachmentStr = "attachment;";
	private static String filenamePrefix = "filename=";

	/**
	 * Builds a new editing session from a multipart request. It reads the JSON parameters
	 * document_defaults, editor_settings, permissions, callback_settings, user_info, document_info
	 * and ui_options, and treats a missing one as an empty object. A document the key already has
	 * open is reused while still valid; otherwise the document is created from the upload, a
	 * bundled welcome file or blank content. It then stores a session holding the settings and
	 * returns the URLs from getResponseFormat. Input errors return an error object, often after
	 * setting status 400; unexpected exceptions return error 1836.
	 */
	public static JSONObject createSession(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		// One long holds either the API key id or a service code; it is passed on to the connector
		// lookups and to every error message below, so failures are reported against the calling
		// key.
		long apiKeyOrServiceId = RemoteAPIUtil.getApiKeyIdorServiceCode(httpReq);
		logger.info("APIKEYID/SERVICE-CODE:" + apiKeyOrServiceId);

		try {
			ZWRequestWrapper wrapper = ZWApiFactory.getInstance().getRequestWrapper();
			// The white-label settings of the key supply defaults for topband, logo, download,
			// print, chat, dark_mode, file_menu and the post-message domains; request parameters
			// override several of these further down.
			JSONObject wlSettings = RemoteAPIUtil.getWhiteLabelSettings(httpReq);
			String zfsRemoteSpace = RemoteAPIUtil.getSpaceIdFromRequest(httpReq);
			AppRoleInfoBean appRoleInfo = null;

			String serviceId = wrapper.getParameter(httpReq, "service_id");
			boolean isInternalReq = false;
			JSONObject appDefaults = new JSONObject();
			// A non-empty service_id marks an internal request. The app name is looked up in
			// serviceIdAppSettingsMapping, and that app's document defaults are loaded for blank
			// documents and the view. The flag also makes getResponseDomain use the configured
			// server name and adds /internal to the returned URLs. Without a service id the role
			// info uses the REMOTE app name, and appDefaults stays an empty object.
			if (serviceId != null && !serviceId.isEmpty()) {
				String appName = RemoteAPIConstants.serviceIdAppSettingsMapping.get(serviceId);
				appRoleInfo = new AppRoleInfoBean(appName, "GENERIC", null, null, "BASIC");
				JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
				appDefaults = AppSettingsUtil.getDocumentDefaults(appConfig);
				isInternalReq = true;
			} else {
				appRoleInfo = new AppRoleInfoBean("REMOTE", "GENERIC", null, null, "BASIC");
			}

			JSONObject documentDefaults = wrapper.getJSONObjectParameter(httpReq, "document_defaults");
			if (documentDefaults == null) {
				documentDefaults = new JSONObject();
			}
			// Only a case-insensitive match of "landscape" gives Landscape; any other value,
			// including a missing key, becomes Portrait, so the stored value is always one of
			// these two spellings.
			String orientation = documentDefaults.optString("orientation");
			if ("Landscape".equalsIgnoreCase(orientation)) {
				orientation = "Landscape";
			} else {
				orientation = "Portrait";
			}
			String fontName = documentDefaults.optString("font_name", null);
			// A font_size of 0 stands for "not given"; like a null font name it is passed
			// unchanged to the document design step and stored in the session's document defaults.
			int fontSize = documentDefaults.optInt("font_size", 0);

			String pageSize = documentDefaults.optString("paper_size", "Letter");
			String tcStr = documentDefaults.optString("track_changes", "disabled");
			// Track changes turns on only for the exact lowercase string "enabled"; values such as
			// "Enabled" or a JSON true leave it off, while tcStr is still stored as given.
			boolean enableTC = "enabled".equals(tcStr);
			String tcModeStr = documentDefaults.optString("track_changes_mode", null);
			// An editor_width of 0.0 means unset; the value is written to the session only when it
			// is non-zero.
			double editor_width = documentDefaults.optDouble("editor_width", 0.0);

			JSONObject margins = documentDefaults.optJSONObject("margin");
			margins = margins == null ? new JSONObject() : margins;

			String documentLanguage = documentDefaults.optString("language", null);

			JSONObject editorSettings = wrapper.getJSONObjectParameter(httpReq, "editor_settings");
			if (editorSettings == null) {
				editorSettings = new JSONObject();
			}
			String units = editorSettings.optString("unit", "in");
			String language = editorSettings.optString("language", "en");
			String country = "US";
			// A locale such as "fr_CA" is split into language "fr" and country "CA"; a plain "fr"
			// keeps the default country "US". Both parts are stored in the session's editor
			// settings and read back as lang and country when the editor opens.
			if (language.contains("_")) {
				String lang_country[] = language.split("_");
				language = lang_country[0];
				country = lang_country[1];
			}

			Boolean topband = wlSettings.optBoolean("topband", true);
			boolean logo = wlSettings.optBoolean("logo", true);
			String logoUrl = wlSettings.optString("customLogoUrl", null);
			String customFaviconUrl = wlSettings.optString("customFaviconUrl", null);
			// The view comes from the app defaults unless editor_settings has its own view key.
			// Only a missing value or exactly "pageview" maps to "Page View"; "webview", a typo or
			// any other text yields "Web View".
			String viewStr = appDefaults.optString("view", null);
			if (editorSettings.has("view")) {
				viewStr = editorSettings.optString("view");
			}
			String view = (viewStr == null || "pageview".equals(viewStr)) ? "Page View" : "Web View";

			JSONObject permission = wrapper.getJSONObjectParameter(httpReq, "permissions");
			if (permission == null) {
				permission = new JSONObject();
			}
			// The three permissions that have a white-label counterpart fall back to that flag:
			// export to download, and print and chat to their own flags, each true when unset.
			// Edit and comment default to true, and resolve, pause, fill, content lock and content
			// unlock default to false.
			boolean export = permission.optBoolean("document.export", wlSettings.optBoolean("download", true));
			boolean print = permission.optBoolean("document.print", wlSettings.optBoolean("print", true));
			boolean editPermission = permission.optBoolean("document.edit", true);
			boolean tc_review = permission.optBoolean("review.changes.resolve", false);
			boolean chat = permission.optBoolean("collab.chat", wlSettings.optBoolean("chat", true));
			boolean comment = permission.optBoolean("review.comment", true);
			boolean lock = permission.optBoolean("document.pausecollaboration", false);
			boolean canFill = permission.optBoolean("document.fill", false);
			boolean contentLock = permission.optBoolean("document.content.lock", false);
			boolean contentUnLock = permission.optBoolean("document.content.unlock", false);

			// canSave becomes false when save_url is missing or empty. It only decides whether
			// getResponseFormat adds a save_url link to the response, and the trial editor forces
			// it back to true below.
			boolean canSave = true;
			JSONObject callbackSettings = wrapper.getJSONObjectParameter(httpReq, "callback_settings");
			if (callbackSettings == null) {
				callbackSettings = new JSONObject();
			}
			String saveFormat = callbackSettings.optString("save_format", "zdoc");
			String saveurl = callbackSettings.optString("save_url", "");
			if (saveurl.equals("")) {
				canSave = false;
			}
			String signServiceName = null;
			if (callbackSettings.has("sign_service_name")) {
				signServiceName = callbackSettings.optString("sign_service_name");
			}
			boolean save_url_customized = false;
			JSONObject saveUrlParams = null;
			// Save parameters and headers are kept only when given as non-empty objects.
			// save_url_customized records that custom parameters exist, and both objects are
			// copied into the stored callback settings.
			if (callbackSettings.has("save_url_params") && callbackSettings.optJSONObject("save_url_params").length() > 0) {
				save_url_customized = true;
				saveUrlParams = callbackSettings.optJSONObject("save_url_params");
			}
			JSONObject saveUrlHeaders = null;
			if (callbackSettings.has("save_url_headers") && callbackSettings.optJSONObject("save_url_headers").length()
					 > 0) {
				saveUrlHeaders = callbackSettings.optJSONObject("save_url_headers");
			}
			JSONObject userInfo = wrapper.getJSONObjectParameter(httpReq, "user_info");
			if (userInfo == null) {
				userInfo = new JSONObject();
			}
			// user_id defaults to an empty string and display_name to "Guest"; the display name is
			// also used to create the anonymous collaboration user below.
			String userId = userInfo.optString("user_id");
			String userDisplayName = userInfo.optString("display_name", "Guest");
			boolean isOrgDefaultDocument = false;

			JSONObject documentInfo = wrapper.getJSONObjectParameter(httpReq, "document_info");
			if (documentInfo == null) {
				documentInfo = new JSONObject();
			}
			String documentName = documentInfo.optString("document_name", "");
			isOrgDefaultDocument = documentInfo.optBoolean("is_org_default_document", false);
			// Without a document_id a random UUID is used, so such a call always creates a new
			// document instead of joining one already open. A documentid request attribute
			// overrides both the parameter and the UUID.
			String userDocumentId = documentInfo.optString("document_id", UUID.randomUUID().toString());

			if (httpReq.getAttribute("documentid") != null) {
				userDocumentId = (String) httpReq.getAttribute("documentid");
			}

			JSONObject ui_options = wrapper.getJSONObjectParameter(httpReq, "ui_options");
			if (ui_options == null) {
				ui_options = new JSONObject();
			}

			// The save button stays visible unless ui_options has save_button with a value other
			// than "show". The same rule applies to chat_panel, dark_mode and file_menu, whose
			// defaults come from the permissions or white-label settings; for example, "hide" or
			// "true" both hide the item.
			boolean showSaveButton = true;
			if (ui_options.has("save_button")) {
				String saveStr = ui_options.optString("save_button", "");
				showSaveButton = "show".equals(saveStr);
			}

			String chatStr = ui_options.optString("chat_panel", "");
			chat = ui_options.has("chat_panel") ? "show".equals(chatStr) : chat;

			boolean darkMode = wlSettings.optBoolean("dark_mode", true);
			if (ui_options.has("dark_mode")) {
				String darkModeStr = ui_options.optString("dark_mode");
				darkMode = "show".equals(darkModeStr);
			}

			boolean fileMenu = wlSettings.optBoolean("file_menu", true);
			if (ui_options.has("file_menu")) {
				String fileMenuStr = ui_options.optString("file_menu");
				fileMenu = "show".equals(fileMenuStr);
			}

			// The connector is chosen from the user document id and key. It supplies the database
			// zid and the document-management backend, and that backend selects the file and
			// document-management APIs used for the rest of the method.
			OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(userDocumentId, apiKeyOrServiceId);
			String dbMgntZid = connector.getRemoteDBZid(httpReq, apiKeyOrServiceId);
			DocumentManagement documentManagement = connector.getDocumentManagement();
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			String mode = "";
			// The first permission that holds picks the session mode: edit gives "2", then comment
			// "8", then fill "6", and none of them "3". Later steps can override it: a preview
			// sets "0", the trial editor "5" or "7" depending on the product, and a remote lock on
			// the document sets "3".
			if (editPermission) {
				mode = "2";
			} else if (comment) {
				mode = "8";
			} else if (canFill) {
				mode = "6";
			} else {
				mode = "3";
			}

			boolean isPreview = false;
			// A MODE request attribute marks a preview. A preview needs an uploaded file (else
			// error 1850), may keep the upload's extension as save format, and may replace the
			// document name with the title parameter.
			if (httpReq.getAttribute("MODE") != null) {
				isPreview = true;
				mode = "0";
			}

			boolean isMergeTemplate = false;
			// Merge and fillable template flags come from request attributes. A merge template
			// requires merge data (CSV or JSON) in the upload, otherwise error 1873.
			if (httpReq.getAttribute("merge_template") != null) {
				isMergeTemplate = true;
			}

			boolean isFillableTemplate = false;
			if (httpReq.getAttribute("fillable_template") != null) {
				isFillableTemplate = true;
			}

			boolean isPDFDocument = false;
			boolean isPDFEditor = false;

			// A pdf_template attribute sets both PDF flags. That lets a PDF upload through, and
			// later picks the pdfeditor path and the pdf document type in getResponseFormat.
			if (httpReq.getAttribute("pdf_template") != null) {
				isPDFDocument = true;
				isPDFEditor = true;
			}

			boolean tryEditor = false;
			String product = RemoteAPIConstants.TRY_EDITOR.product_writer;
			String documentType = null;
			
			// The trial editor reads the document and product parameters. A missing product
			// defaults to writer, and an unknown product keeps the mode computed from the
			// permissions. documentType picks a bundled welcome document when nothing is uploaded.
			if (httpReq.getAttribute("tryeditor") != null) {
				tryEditor = true;
				documentType = wrapper.getParameter(httpReq, "document");
				product = wrapper.getParameter(httpReq, "product");
				if (product == null) {
					product = RemoteAPIConstants.TRY_EDITOR.product_writer;
				}

				switch (product) {
					case "writer" :
						mode = "5";
						break;
					case "officeapi" :
						mode = "7";
						break;
					default:
						break;
				}
			}

			if (tryEditor) {
				canSave = true;	// canSave hardcoded as true for trial editor
			}

			logger.info("Remote document view mode :" + mode);
			// A new anonymous collaboration user and token are created on each call that gets this
			// far, even when the document is already open. Each session therefore has its own
			// collaboration name, which is stored in its user info.
			Map<String, String> result = createAnnonUserDetails(userDisplayName);
			String collabusername = result.get("collabusername");
			String collabUserToken = result.get("collabusertoken");
			logger.log(Level.INFO, "Obtaining CollabUsername and CollabUsertoken for the user{0}", new Object[] {userDisplayName});

			/*To check whether the document is already opened or not*/
			boolean isDocAlreadyOpen = tryEditor ? false : connector.isRemoteFileOpened(dbMgntZid, userDocumentId, apiKeyOrServiceId);
			logger.info("DOCUMENT ALREADY OPENED:" + isDocAlreadyOpen);

			DocumentDetailsBean userBean = null;
			byte[] importedContentArray = null;
			boolean isPasswordProtected = false;
			JSONObject inputSettings = new JSONObject();
			String resourceId = null;
			String zfsDocumentId = "-1";
			MailMergeDataModel dataModel = new MailMergeDataModel(null, null, MailMergeDataModel.SOURCE.REMOTE, new JSONObject());

			// An open document is reused only while RemoteAPIUtil.checkURLValidity accepts its
			// creation time for this key. Otherwise it is removed through deleteFile, which also
			// tells connected editors, and the method carries on as if nothing were open. The
			// document is then created again under the same user document id.
			if (isDocAlreadyOpen) {
				resourceId = connector.getRemoteResourceId(dbMgntZid, userDocumentId, apiKeyOrServiceId);
				ZWResourceInfo resourceInfo = documentMgntApi.getResourceDetails(resourceId);

				OfficeApiKeyInfo apikeyInfo = ZWApiFactory.getInstance().getZWOfficeApi().getApiKeyInfo(apiKeyOrServiceId);
				boolean hasValidity = RemoteAPIUtil.checkURLValidity(resourceInfo.getCreatedTime(), apikeyInfo);
				if (!hasValidity) {
					logger.log(Level.INFO, "Deleting the old invalid user document id: {0}", new Object[] {userDocumentId});
					JSONObject deleteRes = deleteFile(dbMgntZid, userDocumentId, httpReq, httpRes);
					logger.log(Level.INFO, "Delete response: {0}", new Object[] {deleteRes});
					resourceId = null;
					isDocAlreadyOpen = false;
				}
			}
			if (!isDocAlreadyOpen) {

				/*Retrieving the document content sent by user*/
				HashMap uploadedFileDetails = ZWApiFactory.getInstance().getZWIamApi().readFileContentAndCSVFromRequest(httpReq, httpRes);
				// A non-empty map means the request carried files. An errorCode entry from the
				// upload reader ends the call with error 1840 before any record is created.
				if (uploadedFileDetails.size() > 0) {
					logger.info("REMOTE =  DOCUMENT UPLOADED");
					if (uploadedFileDetails.get("errorCode") != null) {
						return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
					}
					HashMap fileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
					if (fileInfo != null) {
						String uploadedDocumentType = (String) fileInfo.get("CONTENT_TYPE");
						String uploadFileExtension = (String) fileInfo.get("EXTENSION");
						// A PDF is recognised by content type or by extension. It is accepted only
						// for fillable or PDF templates and is otherwise refused with 400 and
						// error 1843. Once accepted, the PDF flag also makes the original bytes be
						// kept and sets the PDF resource type.
						if ((uploadedDocumentType != null && "application/pdf".equalsIgnoreCase(uploadedDocumentType)) || (uploadFileExtension != null && "pdf".equalsIgnoreCase(uploadFileExtension))) {
							if (isFillableTemplate || isPDFDocument) {
								isPDFDocument = true;
							} else {
								httpRes.setStatus(400);
								return RemoteAPIUtil.getErrorMessage("1843", null, apiKeyOrServiceId);								
							}
						}
						
						// For a preview whose upload extension is listed in ALLOWED_EXTENSIONS,
						// the save format follows the upload; for example, a .docx preview saves
						// as docx whatever save_format said.
						if (isPreview && GeneralUtils.foundInArray(WriterConstants.FILE_EXTENSION.ALLOWED_EXTENSIONS, uploadFileExtension, "equalsignorecase")) {
							saveFormat = uploadFileExtension;
						}
						
						importedContentArray = (byte[]) fileInfo.get("content");
						String uploadFileName = (String) fileInfo.get("name");
						// The name given in document_info takes priority; only an empty name is
						// replaced by the upload's file name, which is normalised again below.
						if ("".equals(documentName) || (documentName == null)) {
							documentName = FileUtil.getDocName(uploadFileName);
						}
					}
					// Merge data may come as a CSV file, whose header fields are parsed, or as a
					// JSON file with a fields array, which also supplies related-list names and
					// fields. CSV is used when both are present. The data file's name is kept in
					// the data model's info, and the fields are saved with the document after its
					// content.
					if ((uploadedFileDetails.containsKey("MERGE_DATA_JSON_FILE") || uploadedFileDetails.containsKey("CSV_FILE"))) {
						String fileName = null;
						HashMap csvFileInfo = (HashMap) uploadedFileDetails.get("CSV_FILE");
						if (csvFileInfo != null) {
							byte[] csv_res = (byte[]) csvFileInfo.get("content");
							fileName = (String) csvFileInfo.get("name");
							CSVParser parser = new CSVParser(csv_res);
							dataModel.setFields(parser.getFields());
						}
						else {
							HashMap mergeFileInfo = (HashMap) uploadedFileDetails.get("MERGE_DATA_JSON_FILE");
							byte[] jsonBytes = (byte[]) mergeFileInfo.get("content");
							fileName = (String) mergeFileInfo.get("name");
							JSONObject mergeData = new JSONObject(new String(jsonBytes));
							if (mergeData.has("fields")) {
								MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(mergeData.optJSONArray("fields"));
								dataModel.setFields(fieldsResponse.getFields());
								dataModel.setRLNames(fieldsResponse.getRLNames());
								dataModel.setRLFields(fieldsResponse.getRLFields());
							}
						}
						JSONObject info = new JSONObject();
						info.put("filename", fileName);
						dataModel.setInfo(info);
					}
					else if(isMergeTemplate) {
						httpRes.setStatus(400);
						return RemoteAPIUtil.getErrorMessage("1873", null, apiKeyOrServiceId);
					}

				} else {
					// With no upload, a trial-editor document key loads a bundled .zdoc from the
					// welcome documents folder; for example, "writer_welcome" maps through
					// DOCUMENT_MAP to writer.zdoc. Previews and PDF templates require an upload
					// (error 1850), and merge templates give error 1873. Any other request goes on
					// with blank content.
					if (documentType != null && !documentType.isEmpty()) {
						String filePath = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "html" + File.separator + "welcomedocuments" + File.separator + DOCUMENT_MAP.get(documentType)+ ".zdoc";
						importedContentArray = FileUtil.read(filePath);
					}
					else if(isPreview) {
						httpRes.setStatus(400);
						return RemoteAPIUtil.getErrorMessage("1850", null, apiKeyOrServiceId);
					}
					else if(isMergeTemplate ) {
						httpRes.setStatus(400);
						return RemoteAPIUtil.getErrorMessage("1873", null, apiKeyOrServiceId);
					}
					else if(isPDFDocument) {
						httpRes.setStatus(400);
						return RemoteAPIUtil.getErrorMessage("1850", null, apiKeyOrServiceId);
					}
				}

				// The name is normalised through FileUtil.getDocName, or replaced by the localised
				// untitled name in the editor language. It then gets the save-format extension:
				// "Report" with save_format docx becomes "Report.docx", and a fillable template
				// always gets ".zfdoc".
				if (!"".equals(documentName) && documentName != null) {
					documentName = FileUtil.getDocName(documentName);
				} else {
					documentName = I18N.getMsg("writer.common.UNTITLED_DOCUMENT", language);
				}

				if (isFillableTemplate) {//zfdoc saving - to  differentiate fillable template from others.
					saveFormat = "zfdoc";
				}

				documentName = documentName + "." + getExtensionForDocumentName(saveFormat);
					
				// A preview title replaces the whole name including its extension, so a title of
				// "Q3" is stored with no extension at all.
				if(isPreview) {
					String title = wrapper.getParameter(httpReq, "title");
					if(title != null && title.length() > 0) {				
							documentName = title;
					}
				}

				// Adds the remote file record for the user document id. The resource type is PDF
				// only for a PDF upload that is not a fillable template, so a fillable PDF is
				// stored as a native document.
				RemoteDocumentBean remoteFileInfo = connector.addRemoteFile(dbMgntZid, zfsRemoteSpace, apiKeyOrServiceId, documentName, saveFormat, userDocumentId, isPDFDocument && (!isFillableTemplate) ? WriterConstants.RESOURCE_TYPE.PDF  : WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE);
				logger.info("REMOTE =  New Remote File Added in ZFS with DOCID: " + zfsDocumentId);
				resourceId = remoteFileInfo.getResourceId();
				// SPACE_ID saved here is read back when the document is opened again, to recover
				// the storage space. The fillable and merge flags mark the resource for later
				// lookups.
				JSONObject additionalInfo = new JSONObject();
				additionalInfo.put("SPACE_ID", zfsRemoteSpace);
				additionalInfo.put("REMOTE_ZID", dbMgntZid);
				if (isFillableTemplate) {
					additionalInfo.put("IS_FILLABLE_FORM", true);
				}
				if (isMergeTemplate) {
					additionalInfo.put("IS_MERGE_TEMPLATE", true);
				}

				documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, additionalInfo.toString());
				logger.info("Create new file called with resourceId: " + resourceId);

				// Adds the storage file entry linked to the resource, then caches its space id so
				// later calls for this doc id resolve the same space.
				zfsDocumentId = fileApi.addFileInfo(zfsRemoteSpace, documentName, WriterConstants.ZFS.SERVICETYPE_WRITER, "new document", "text/html", "html", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, false, resourceId);
				DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, zfsDocumentId, zfsRemoteSpace);

				// The details bean ties the database zid, this session's collaboration name, the
				// storage doc id and the resource together; the content import, save, comment and
				// merge steps below all work through it.
				userBean = new DocumentDetailsBean(dbMgntZid, collabusername, zfsDocumentId, resourceId, 2, documentManagement);
				JSONObject jsonContent = null;
				// Uploaded or bundled bytes are imported into native zdoc JSON. A null result, or
				// one with no keys, returns error 1840; otherwise the units and view are applied
				// to the imported pages. Page size, orientation and margins are set only for blank
				// documents.
				if ((importedContentArray != null) && (importedContentArray.length > 0)) {
					try {
						ConversionOptionsBean optionsBean = new ConversionOptionsBean("zdoc", null);
						jsonContent = ZWApiFactory.getInstance().getZWImportExportApi().startImport(importedContentArray, optionsBean, userBean);
						if ((jsonContent == null) || ((jsonContent != null) && (jsonContent.names().length() == 0))) {
							return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
						} else {
							RemoteAPIUtil.updatePageSizeOrientation(jsonContent, null, null, units, null, view, null);
						}
					} catch (ConversionException ex) {
						// Conversion error I1004 is handled as a password-protected upload. The
						// document starts from blank content, the raw bytes are kept at the
						// password-protected path, and the requested defaults and editor settings
						// are saved as input settings. savePasswordProtectedDocument applies them
						// once the password arrives. Any other conversion code deletes the new
						// document and returns the mapped error with status 400.
						if (!"I1004".equals(ex.getErrorcode())) {
							DocumentUtil.deleteImportFailureDocument(dbMgntZid, zfsDocumentId, documentManagement, resourceId);
							httpRes.setStatus(400);
							return RemoteAPIUtil.getErrorMessage(RemoteAPIConstants.conversionOfficeApiErrorMapping.get(ex.getErrorcode()), null, apiKeyOrServiceId);
						} else {
							jsonContent = documentMgntApi.getNewDocumentContent(dbMgntZid, appRoleInfo);
							RemoteAPIUtil.updatePageSizeOrientation(jsonContent, null, null, units, null, view, null);

							isPasswordProtected = true;

							if (documentDefaults.length() > 0) {
								inputSettings.put("document_defaults", documentDefaults);
							}
							if (editorSettings.length() > 0) {
								inputSettings.put("editor_settings", editorSettings);
							}

							String filePath = RemoteAPIUtil.getPasswordProtectedFilePath(zfsDocumentId);
							// Without the stored raw bytes there would be nothing to import once
							// the password arrives, so a failed store removes the new document and
							// returns error 1840.
							boolean dFileRes = fileApi.addDFile(dbMgntZid, zfsDocumentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, importedContentArray);
							logger.log(Level.INFO, "PASSWORD PROTECTED FILE SAVED IN DFILE:RID {0}. STATUS:{1}", new Object[] {resourceId, dFileRes});
							if (!dFileRes) {
								DocumentUtil.deleteImportFailureDocument(dbMgntZid, zfsDocumentId, documentManagement, resourceId);
								httpRes.setStatus(400);
								return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
							}

							JSONObject resourceAdditionalInfoObj = new JSONObject();
							resourceAdditionalInfoObj.put("IS_PASSWORD_PROTECTED", "true");
							// The IS_PASSWORD_PROTECTED flag on the resource is what
							// savePasswordProtectedDocument and openSession check for.
							documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, "IS_PASSWORD_PROTECTED", "true");
						}
					} catch (Exception e) {
						DocumentUtil.deleteImportFailureDocument(dbMgntZid, zfsDocumentId, documentManagement, resourceId);
						return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
					}
					// For PDF uploads the original bytes are also kept at the original-PDF-form
					// path next to the imported content; the result of that store is only logged.
					if (isPDFDocument) {
						boolean dFileRes = fileApi.addDFile(dbMgntZid, zfsDocumentId, WriterConstants.ZFS.SERVICETYPE_WRITER, RemoteAPIUtil.getOriginalPDFFormPath(zfsDocumentId), importedContentArray);
						logger.log(Level.INFO, "PDF form saved. Response:{0}", new Object[] {dFileRes});
					}
				} else {
					// Blank content is built from the new-document template. Its styles and
					// defaults pass through WriterSecurityUtil.validateKeys, and the app defaults
					// are merged into the defaults. The body font and size from document_defaults
					// are applied before page size, orientation, units, view and margins. A
					// missing margin side defaults to "1in".
					jsonContent = documentMgntApi.getNewDocumentContent(dbMgntZid, appRoleInfo);
					JSONArray formatArray = jsonContent.optJSONArray("styles");
					formatArray = WriterSecurityUtil.validateKeys(formatArray);
					jsonContent.put("styles", formatArray);
					JSONObject defaults = jsonContent.optJSONObject("defaults");
					CommonUtils.mergeJSONObjects(defaults, appDefaults);
					JSONObject designDetails = new JSONObject();
					designDetails.put("bodyFont", fontName);
					designDetails.put("bodyFontSize", fontSize);
					DocumentDesignUtil.getCustomizedDocumentDesign(defaults, designDetails);
					defaults = WriterSecurityUtil.validateKeys(defaults);
					jsonContent.put("defaults", defaults);
					logger.info("REMOTE =  New Document Content with Default Settings");
					JSONObject documentMargins = new JSONObject();
					documentMargins.put("ml", margins.optString("left", "1in"));
					documentMargins.put("mr", margins.optString("right", "1in"));
					documentMargins.put("mt", margins.optString("top", "1in"));
					documentMargins.put("mb", margins.optString("bottom", "1in"));
					RemoteAPIUtil.updatePageSizeOrientation(jsonContent, pageSize, orientation, units, null, view, documentMargins);
				}

				JSONObject resourceAdditionalInfo = new JSONObject();
				try {
					// A guest-enabled collaboration is created for each new document, and its id
					// is stored in the resource info. A failure is only logged, which leaves the
					// document without a collaboration id.
					String newCollabId = ZWApiFactory.getInstance().getZWWmsApi().createGuestEnabledCollaboration(collabusername, collabusername);
					resourceAdditionalInfo.put(WriterConstants.ZFSNG.COLLAB_ID, newCollabId);
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in creating collaboration", e);
				}
				documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, resourceAdditionalInfo.toString());
				logger.info("REMOTE = RESOURCE ADDITIONAL INFO:" + resourceAdditionalInfo );

				// The document language is applied to the content only when SpellCheckUtil
				// supports it; an unsupported value is still stored in the session's document
				// defaults.
				if ((documentLanguage != null) && !documentLanguage.isEmpty() && SpellCheckUtil.isSupportedSpellCheckLanguage(documentLanguage)) {
					JSONObject defaults = jsonContent.optJSONObject("defaults");
					defaults.put("language", documentLanguage);
					jsonContent.put("defaults", defaults);
				}

				JSONObject comments = null;
				// Comments are taken out of the imported content before the save and stored
				// separately through CommentUtil once the content is saved.
				if (jsonContent.has("comments")) {
					logger.info("COMMENTS PRESENT IN IMPORTED CONTENT");
					comments = jsonContent.optJSONObject("comments");
					jsonContent.remove("comments");
				}

				// The creator's collaboration name is the only author of the first version;
				// savePasswordProtectedDocument later saves the next version on top of it.
				List<String> versionAuthors = new ArrayList<>();
				versionAuthors.add(collabusername);
				DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionAuthors, Version.getNewFileVersion(), null);
				DocumentUtil.saveDocument(userBean, saveBean);
				logger.info("REMOTE =  Document File Content Saved in FileStore");

				if (comments != null) {
					boolean commentSaveResponse = CommentUtil.saveComments(dbMgntZid, zfsDocumentId, comments, documentManagement);
					logger.info("COMMENTS SAVED IN DFILE. RESPONSE: " + commentSaveResponse);
				}
				
				// Merge data is saved only when the CSV or JSON upload produced at least one
				// field; the same test sets the mergedata session flag.
				if (dataModel.getFields() != null && dataModel.getFields().length() > 0) {
					MailMergeUtil.saveMailMergeData(userBean, dataModel);
				}

			} else {
				logger.info("REMOTE =  Document: " + userDocumentId + " Already Opened");
				// For a document already open, the existing resource supplies the storage doc id.
				// The SPACE_ID stored at creation replaces the request's space when present, so
				// the encrypted session id points to the space where the file actually is.
				resourceId = connector.getRemoteResourceId(dbMgntZid, userDocumentId, apiKeyOrServiceId);

				ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
				zfsDocumentId = fileApi.getServiceFileId(resourceInfo);

				String extraPropertiesStr =resourceInfo.getExtraProperties();
				if (extraPropertiesStr != null && !extraPropertiesStr.isEmpty() && extraPropertiesStr.contains("SPACE_ID")) {
					JSONObject extraProperties = new JSONObject(extraPropertiesStr);
					zfsRemoteSpace = extraProperties.optString("SPACE_ID");
				}

				userBean = new DocumentDetailsBean(dbMgntZid, collabusername, zfsDocumentId, resourceId, 2, documentManagement);

			}
			// The app role info chosen from service_id is attached to the bean on both branches
			// before the document is loaded for the lock check.
			userBean.setAppRoleInfo(appRoleInfo);

			// additionalInfo becomes the stored session record that openSession and the session
			// listing calls read back. Keys such as publicuser, is_track_changes, can_fill, cname,
			// isZohoDomain and the post-message domains key must keep these exact names for those
			// readers.
			JSONObject additionalInfo = new JSONObject();
			JSONObject editorSettingsObj = new JSONObject();
			editorSettingsObj.put("lang", language);
			editorSettingsObj.put("country", country);
			editorSettingsObj.put("measure", units);
			editorSettingsObj.put("view", view);
			additionalInfo.put("editor_settings", editorSettingsObj);

			JSONObject callBackSettingsObj = new JSONObject();

			callBackSettingsObj.put("save_url_customized", save_url_customized);
			// The callback timeout defaults to the HTTP utility's connection timeout, retries to
			// 0, and the HTTP method to post; save_url and save_format are stored even when empty.
			callBackSettingsObj.put("timeout", callbackSettings.optInt("timeout", HttpURLConnectionUtil.connectionTimeout));
			callBackSettingsObj.put("retries", callbackSettings.optInt("retries", 0));
			callBackSettingsObj.put("http_method_type", callbackSettings.optString("http_method_type", "post"));
			callBackSettingsObj.put("save_url", saveurl);
			callBackSettingsObj.put("save_format", saveFormat);
			if (saveUrlParams != null) {
				callBackSettingsObj.put("save_url_params", saveUrlParams);
			}
			if (saveUrlHeaders != null) {
				callBackSettingsObj.put("save_url_headers", saveUrlHeaders);
			}

			if (signServiceName != null && !signServiceName.isEmpty()) {
				callBackSettingsObj.put("sign_service_name", signServiceName);
			}

			additionalInfo.put("callback_settings", callBackSettingsObj);

			JSONObject uiOptionsObj = new JSONObject();
			uiOptionsObj.put("save_button", showSaveButton);
			uiOptionsObj.put("dark_mode", darkMode);
			uiOptionsObj.put("file_menu", fileMenu);
			uiOptionsObj.put("chat_panel", chat);
			additionalInfo.put("ui_options", uiOptionsObj);

			//user info
			JSONObject userInfoObj = new JSONObject();
			// openSession reads collaboration_user_name and collaboration_user_token from this
			// object, so both must be present for the editor to join its collaboration.
			userInfoObj.put("user_id", userId);
			userInfoObj.put("display_name", userDisplayName);
			userInfoObj.put("collaboration_user_name", collabusername);
			userInfoObj.put("collaboration_user_token", collabUserToken);
			additionalInfo.put("user_info", userInfoObj);

			//permissions
			JSONObject permissionsObj = new JSONObject();
			// Permissions are stored after the ui_options overrides, so the stored chat value
			// already reflects chat_panel.
			permissionsObj.put("document.export", export);
			permissionsObj.put("document.print", print);
			permissionsObj.put("document.edit", editPermission);
			permissionsObj.put("review.changes.resolve", tc_review);
			permissionsObj.put("review.comment", comment);
			permissionsObj.put("collab.chat", chat);
			permissionsObj.put("document.pausecollaboration", lock);
			permissionsObj.put("document.fill", canFill);
			permissionsObj.put("document.content.lock", contentLock);
			permissionsObj.put("document.content.unlock", contentUnLock);

			additionalInfo.put("permissions", permissionsObj);

			JSONObject documentDefaultsObj = new JSONObject();
			// These stored defaults keep the normalised orientation and the raw values otherwise;
			// openSession reads track_changes_mode from here to set the user's track-changes view.
			documentDefaultsObj.put("orientation", orientation);
			documentDefaultsObj.put("paper_size", pageSize);
			documentDefaultsObj.put("font_name", fontName);
			documentDefaultsObj.put("font_size", fontSize);
			documentDefaultsObj.put("track_changes", tcStr);
			if(tcModeStr != null) {
			documentDefaultsObj.put("track_changes_mode",tcModeStr);
			}
			documentDefaultsObj.put("margin", margins);
			documentDefaultsObj.put("language", documentLanguage);

			additionalInfo.put("document_defaults", documentDefaultsObj);
			additionalInfo.put("is_track_changes", enableTC);
			additionalInfo.put("is_track_changes_review", tc_review);
			if (editor_width != 0.0) {
				additionalInfo.put("editor_width", editor_width);
			}

			additionalInfo.put("logo", logo);
			additionalInfo.put("customLogoUrl", logoUrl);
			additionalInfo.put("customFaviconUrl", customFaviconUrl);
			additionalInfo.put("topband", topband);
			// publicuser is stored as the string "true" or "false"; openSession compares it as
			// text to decide the trial-editor role and the save flag.
			additionalInfo.put("publicuser", tryEditor ? "true" : "false");

			// These top-level duplicates of the permissions and UI flags are read by openSession,
			// which copies print, export and chat into the editor's REMOTE options.
			additionalInfo.put("print", print);
			additionalInfo.put("export", export);
			additionalInfo.put("chat", chat);
			additionalInfo.put("comment", comment);
			additionalInfo.put("can_fill", canFill);
			additionalInfo.put("save_button", showSaveButton);
			additionalInfo.put("dark_mode", darkMode);
			additionalInfo.put("file_menu", fileMenu);
			additionalInfo.put("is_org_default_document", isOrgDefaultDocument);

			if(isMergeTemplate)
			additionalInfo.put("merge_template", isMergeTemplate);
			// mergedata is true only when merge fields were saved with the document; a merge
			// template without fields never reaches this point.
			additionalInfo.put("mergedata", (dataModel.getFields() != null) && (dataModel.getFields().length() > 0));
			if(isFillableTemplate) {
			additionalInfo.put("fillable_template", isFillableTemplate);
			}
			if(isPDFDocument) {
			additionalInfo.put("pdf_template", isPDFDocument);
			}
			if(isPDFEditor) {
			additionalInfo.put("pdfeditor", isPDFEditor);
			}
			// Records when the session was created, in epoch milliseconds.
			additionalInfo.put("session_created_time", System.currentTimeMillis());
			additionalInfo.put("is_preview", isPreview);
			if (serviceId != null && !serviceId.isEmpty()) {
				additionalInfo.put("service_id", serviceId);
			}
			if (isPasswordProtected) {
				additionalInfo.put("IS_PASSWORD_PROTECTED", isPasswordProtected);
			}
			if (inputSettings.length() > 0) {
				additionalInfo.put("input_settings", inputSettings);
			}
			// Pausing collaboration stores the lock in the session. Otherwise a remote_lockedinfo
			// value on the loaded document forces mode "3", and it takes effect because the mode
			// is fixed when the session is stored below.
			if (lock) {
				additionalInfo.put("lock", lock);

			} else {
				Document document = DocumentCollections.getDocument(userBean);
				String value = (String) document.getValueFromKeyPair("remote_lockedinfo");
				if (value != null) {
					mode = "3";
				}
			}

			additionalInfo.put("contentlock", contentLock);
			additionalInfo.put("content_unlock", contentUnLock);

			JSONArray allowedDomains = null;
			// The white-label domain list is used when non-empty. An allowed_domains request
			// parameter replaces it with a single entry, and the trial editor without that
			// parameter falls back to the comma-separated property list. The result may be null,
			// which leaves the key out of the session.
			JSONArray apikeyPostMsgDomains = wlSettings.optJSONArray(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS);
			if (apikeyPostMsgDomains != null && apikeyPostMsgDomains.length() > 0) {
				allowedDomains = wlSettings.optJSONArray(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS);
			}
			String allowedDomainInParam = httpReq.getParameter("allowed_domains");
			if (allowedDomainInParam != null && allowedDomainInParam.length() > 0) {
				allowedDomains = new JSONArray().put(allowedDomainInParam);
			}
			else if (tryEditor && WriterConstants.PROPERTY_FILE.PUBLICEDITOR_POSTMESSAGEDOMAINS != null) {
				List<String> domains = Arrays.asList(WriterConstants.PROPERTY_FILE.PUBLICEDITOR_POSTMESSAGEDOMAINS.split(","));
				allowedDomains =  CommonUtils.convertListToJSONArray(domains);
			}

			additionalInfo.put(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS, allowedDomains);

			// Picks the base URL for the returned links and the two domain flags that the editor
			// later reads as cname and isZohoDomain.
			JSONObject domainInformation = getResponseDomain(httpReq, isInternalReq, tryEditor);
			String domain = domainInformation.optString(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);
			boolean isCustomDomain = domainInformation.optBoolean(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_CUSTOM_DOMAIN);
			boolean isZohoDomain = domainInformation.optBoolean(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_ZOHO_DOMAIN);
			additionalInfo.put("cname", isCustomDomain);
			additionalInfo.put("isZohoDomain", isZohoDomain);
			logger.log(Level.INFO, "is response in zoho domain : {0} - isCustomDomainConfigured - {1}", new Object[] {isZohoDomain, isCustomDomain});
			// keep the collaboration token and callback headers out of the log
			JSONObject loggedInfo = new JSONObject(additionalInfo.toString());
			loggedInfo.optJSONObject("user_info").remove("collaboration_user_token");
			loggedInfo.optJSONObject("callback_settings").remove("save_url_headers");
			logger.info("REMOTE =  Additional Info for " + userDisplayName + " : " + loggedInfo);
			// The mode string is parsed as an int here, so each branch above leaves a numeric
			// string. The returned session id is then encrypted with the storage doc id, space,
			// key and database details, and that string is the only handle clients use afterwards.
			long sessionId = connector.addRemoteSession(dbMgntZid, resourceId, Integer.parseInt(mode), additionalInfo.toString());
			logger.info("REMOTE =  ZFSFileId: " + zfsDocumentId + " ZFSRemoteImportStatusID: " + sessionId);
			String encryptedSessionId = RemoteAPIUtil.encryptDocUrl(sessionId, zfsDocumentId, zfsRemoteSpace, apiKeyOrServiceId, connector.getRemoteDBManager(), dbMgntZid);
			// The service flag passed on is true only for a non-empty service_id, which adds
			// /internal and the extra delete and editor URLs.
			response = getResponseFormat(userDocumentId, encryptedSessionId, domain, isPreview, (serviceId == null ? false : serviceId.length() > 0), canSave, isFillableTemplate, isPDFDocument);
		} catch (RemoteAPIException e) {
			logger.log(Level.WARNING, "Exception in create session", e);
			response = RemoteAPIUtil.getErrorMessage(e.getErrorCode(), null, apiKeyOrServiceId);
		} catch (Exception e) {
			response = RemoteAPIUtil.getErrorMessage("1836", null, apiKeyOrServiceId);
			logger.log(Level.WARNING, "Exception in creating session", e);
		}
		return response;
	}

	/**
	 * Completes a password-protected upload. It decrypts the session and checks the resource has
	 * IS_PASSWORD_PROTECTED, then imports the stored raw bytes with the given password. It saves
	 * the result as the next version, stores the encrypted password and deletes the raw file. A
	 * later call with the same password succeeds without importing again. The response always has
	 * status, plus a message when status is false: invalid_session_id, invalid_password,
	 * import_failure, save_failure or common_error.
	 */
	public static JSONObject savePasswordProtectedDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		String resourceId = null;
		boolean status = false;
		// common_error is what paths that only log end up reporting, such as missing additional
		// info, a session that is not password protected, a missing raw file or an unexpected
		// exception.
		String errorMessage = "common_error";

		try {
			String rsid = (String) httpReq.getAttribute("rsid");
			logger.log(Level.INFO, "PASSWORD PROTECTED DOCUMENT SAVE CALLED FOR SESSION_ID:{0} ", new Object[] {rsid});

			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
			long sessionId = remoteSessionInfo.getSessionId();
			String docId = remoteSessionInfo.getRemoteDocId();
			String zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
			long apiKeyId = remoteSessionInfo.getApikeyId();
			int dbManager = remoteSessionInfo.getRemoteDBManager();
			String dbManagementZid = remoteSessionInfo.getRemoteDBZid();

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			DocumentManagement documentManagement = connector.getDocumentManagement();
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			logger.log(Level.INFO, "PASSWORD PROTECTED DOCUMENT SAVE CALLED: SESSION_ID:{0}, APIKEY_ID:{1}, DB_MGNT_ZID:{2} ", new Object[] {sessionId, apiKeyId, dbManagementZid});

			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbManagementZid, sessionId, apiKeyId);
			if (sessionBean != null) {
				resourceId = sessionBean.getResourceId();
				DocsTeamIdHandler.updateZFSSpaceIdCache(dbManagementZid, docId, zfsSpaceId);
				String importPassword = (String) httpReq.getAttribute("password");

				String resourceAdditionalInfoStr = documentMgntApi.getResourceAdditionalInfo(dbManagementZid, resourceId);
				// An empty string or "NA" is treated as no additional info, and the call reports
				// common_error.
				if (resourceAdditionalInfoStr != null && !"".equals(resourceAdditionalInfoStr) && !"NA".equals(resourceAdditionalInfoStr)) {
					JSONObject resourceAdditionalInfo = new JSONObject(resourceAdditionalInfoStr);
					if (resourceAdditionalInfo.has("IS_PASSWORD_PROTECTED")) {
						// A stored password means the import has already happened. The given
						// password is compared with the decrypted stored one, so repeated calls
						// succeed or fail without touching the content.
						if (resourceAdditionalInfo.has("password")) {
							String documentPassword = GeneralUtils.decryptZID(resourceAdditionalInfo.optString("password"));
							if (importPassword.equals(documentPassword)) {
								status = true;
								logger.log(Level.INFO, "DOCUMENT ALREADY CONVERTED AND SAVED: SESSION_ID:{0}, APIKEY_ID:{1} ", new Object[] {sessionId, apiKeyId});
							} else {
								logger.log(Level.WARNING, "INVALID PASSWORD GIVEN FOR ALREADY CONVERTED DOCUMENT: SESSION_ID:{0}, APIKEY_ID:{1} ", new Object[] {sessionId, apiKeyId});
								errorMessage = "invalid_password";
							}
						} else {
							String filePath = RemoteAPIUtil.getPasswordProtectedFilePath(docId);
							// The raw bytes saved by createSession are read back from the same
							// password-protected path; they exist only until a successful save
							// deletes them.
							boolean isDFileExists = zwFileApi.isDFileExist(dbManagementZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
							if (isDFileExists) {
								JSONObject jsonContent = null;
								byte[] importedContentArray = zwFileApi.getDFile(dbManagementZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);

								JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
								JSONObject userInfo = sessionBean.getUserInfo();
								String collabUsername = userInfo.optString("collaboration_user_name");

								// The bean uses the collaboration name stored with the session, so
								// the saved version is attributed to the session's user.
								DocumentDetailsBean userBean = new DocumentDetailsBean(dbManagementZid, collabUsername, docId, resourceId, 2, documentManagement);
								userBean.setRemoteUserSessionId(rsid);

								try {
									ConversionOptionsBean optionsBean = new ConversionOptionsBean("zdoc", null);
									optionsBean.setImportPassword(importPassword);
									jsonContent = ZWApiFactory.getInstance().getZWImportExportApi().startImport(importedContentArray, optionsBean, userBean);

									if ((jsonContent == null) || ((jsonContent != null) && (jsonContent.names().length() == 0))) {
										errorMessage = "import_failure";
										return response;
									}
								} catch (ConversionException ex) {
									// Conversion code I1005 is reported as invalid_password and
									// every other failure as import_failure. Returning from inside
									// the try still runs the finally block, which writes status
									// and message into the same response object.
									if ("I1005".equals(ex.getErrorcode())) {
										errorMessage = "invalid_password";
										return response;
									} else {
										errorMessage = "import_failure";
										return response;
									}
								} catch (Exception e) {
									errorMessage = "import_failure";
									return response;
								}

								List<String> versionAuthors = new ArrayList<>();
								versionAuthors.add(collabUsername);
								// createSession already saved blank content as the new-file
								// version, so the imported content is saved as the version after
								// it. rev and ver are written into the content to match.
								Version saveVersion = Version.getNewFileVersion().getNextVersion();
								jsonContent.put("rev", saveVersion.revision);
								jsonContent.put("ver", saveVersion.version);

								// The editor settings and document language requested at session
								// creation are applied now, because the content did not exist
								// then.
								if (sessionAdditionalInfo.has("input_settings")) {
									JSONObject inputSettings = sessionAdditionalInfo.optJSONObject("input_settings");
									jsonContent = updateInputSettings(jsonContent, inputSettings);
								}

								JSONObject comments = null;
								if (jsonContent.has("comments")) {
									logger.info("COMMENTS PRESENT IN IMPORTED CONTENT");
									comments = jsonContent.optJSONObject("comments");
									jsonContent.remove("comments");
								}

								DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionAuthors, saveVersion, null);
								JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);
								logger.log(Level.INFO, "REMOTE: DOCUMENT CONTENT SAVE RESPONSE:{0}", new JSONObject[] {saveResponse});

								// The password is stored and the raw file deleted only after a
								// successful save, and that stored password is what sends later
								// calls down the already-converted branch.
								if (saveResponse.optBoolean("SAVE")) {
									status = true;

									if (comments != null) {
										boolean commentSaveResponse = CommentUtil.saveComments(dbManagementZid, docId, comments, documentManagement);
										logger.info("COMMENTS SAVED IN DFILE. RESPONSE: " + commentSaveResponse);
									}

									String encryptedPassword = GeneralUtils.encryptionAndEncode(importPassword, false);
									boolean additionalInfostatus = documentMgntApi.updateResourceAdditionalInfo(dbManagementZid, resourceId, "password", encryptedPassword);
									boolean deleteStatus = zwFileApi.deleteDFileWithoutRetention(dbManagementZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
									logger.log(Level.INFO, "REMOTE: ADDITIONAL INFO UPDATE STATUS: {0}, DFILE DELETE_STATUS:{1}", new Object[] {additionalInfostatus, deleteStatus});
								} else {
									errorMessage = "save_failure";
									logger.log(Level.WARNING, "REMOTE: PASSWORD PROTECTED DOCUMENT SAVE FAILED.");
								}
							} else {
								logger.log(Level.WARNING, "REMOTE: PASSWORD PROTECTED ORIGINAL DFILE NOT FOUND.");
							}
						}
					} else {
						logger.log(Level.WARNING, "REMOTE: GIVEN SESSION_ID IS NOT PASSWORD PROTECTED :{0}", new Object[] {rsid});
					}
				} else {
					logger.log(Level.WARNING, "REMOTE: RESOURCE ADDITIONAL INFO NOT FOUND:{0}", new Object[] {resourceId});
				}
			} else {
				errorMessage = "invalid_session_id";
				logger.log(Level.INFO, "NO PROP PRESENT FOR SESSION_ID:{0}, APIKEY_ID:{1}", new Object[] {sessionId, apiKeyId});
			}
		} catch (Exception exp) {
			logger.log(Level.WARNING, "EXCEPTION WHILE SAVING PASSWORD PROTECTED DOCUMENT", exp);
		} finally {
			response.put("status", status);
			if (!status) {
				response.put("message", errorMessage);
			}
		}
		return response;
	}

	/**
	 * Applies the saved editor view, units and document language to freshly imported content.
	 * Input settings are read back through optString and parsed again as JSON. A missing view
	 * gives "Page View", and "pageview" also gives "Page View" while any other value gives "Web
	 * View". Exceptions are logged and the content is returned as far as it was updated.
	 */
	private static JSONObject updateInputSettings(JSONObject documentContent, JSONObject inputSettings) {
		try {
			if (inputSettings == null || inputSettings.length() == 0) {
				return documentContent;
			}

			if (inputSettings.has("editor_settings")) {
				JSONObject editorSettings = new JSONObject(inputSettings.optString("editor_settings"));
				String view = "Page View";
				if (editorSettings.has("view")) {
					String viewStr = editorSettings.optString("view");
					view = "pageview".equals(viewStr) ? "Page View" : "Web View";
				}
				String units = editorSettings.optString("unit", "in");
				RemoteAPIUtil.updatePageSizeOrientation(documentContent, null, null, units, null, view, null);
			}

			if (inputSettings.has("document_defaults")) {
				JSONObject documentDefaults = new JSONObject(inputSettings.optString("document_defaults"));
				String documentLanguage = documentDefaults.optString("language", null);
				if ((documentLanguage != null) && !documentLanguage.isEmpty() && SpellCheckUtil.isSupportedSpellCheckLanguage(documentLanguage)) {
					JSONObject defaults = documentContent.optJSONObject("defaults");
					defaults.put("language", documentLanguage);
					documentContent.put("defaults", defaults);
				}
			}
		} catch (Exception exp) {
			logger.log(Level.WARNING, "EXCEPTION WHILE UPDATING INPUT SETTINGS", exp);
		}
		return documentContent;
	}

	public static JSONObject getResponseFormat(String userDocumentId, String encryptedSessionId, String domain, boolean isPreview, boolean serviceId, boolean canSave, boolean isFillable, boolean isPDFTemplate) {
		domain = domain + (isPDFTemplate && !isFillable ? "/pdfeditor" : "/writer");

		String documentType = "documents";
		if(isFillable){
			documentType = "fillabletemplates";
		}
		else if(isPDFTemplate) {
			documentType = "pdf";
		}

		JSONObject response = new JSONObject();
		String internal = (serviceId) ? "/internal" : "";
		response.put("session_id", encryptedSessionId);
		response.put("document_delete_url", domain + internal + "/officeapi/v1/" + documentType + "/" + userDocumentId);//NO I18N
		response.put("session_delete_url", domain + internal + "/officeapi/v1/sessions/" + encryptedSessionId); //NO I18N
		if (serviceId) {
			response.put("delete_url", domain + internal + "/officeapi/v1/sessions/" + encryptedSessionId); //NO I18N
			response.put("editor_url", domain + internal + "/officeapi/v1/" + documentType + "/" + encryptedSessionId + "/edit"); //NO I18N
		}
		if (isPreview) {
			response.put("preview_url", domain + internal + "/officeapi/v1/" + documentType + "/" + encryptedSessionId + "/preview"); //NO I18N
		} else {
			if (canSave) {
				response.put("save_url", domain + internal + "/officeapi/v1/" + documentType + "/" + encryptedSessionId + "/save"); //NO I18N
			}
			response.put("document_url", domain + internal + "/officeapi/v1/" + documentType + "/" + encryptedSessionId + "/edit"); //NO I18N
			response.put("document_id", userDocumentId);
		}
		return response;
	}

	public static JSONObject getFillableSubmitResponse(String domain, String sessionId) {
		JSONObject response = new JSONObject();
		response.put("fillable_form_url", domain + "/writer/officeapi/v1/fillabletemplates/" + sessionId + "/fill"); //NO I18N
		return response;
	}

	/**
	 * Prepares editor data for an encrypted session id. A missing session gives 410 and 1833, and
	 * a document past the key's validity is deleted and gives 404 and 1834. It records the first
	 * open time, resolves the cursor colour and encrypted user id, and builds the client info bean
	 * with permissions and REMOTE options from the session. FORWARD-ACTION is cont for the editor
	 * or rview for unsupported browsers, and any exception gives 500 and 1871.
	 */
	public static JSONObject openSession(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		String docId = "-1";
		long sessionId = -1;
		long apiKeyId = -1;
		String language = "en";
		String country = "US";
		String resourceId = null;
		String userEncryptedId = null;
		String zfsSpaceId = null;
		int dbManager = -1;
		String dbMgntZid = null;

		try {
			String rsid = (String) httpReq.getAttribute("rsid");
			String plainViewStr = httpReq.getParameter("pview");//NO I18N
			// Plain view is on only when the pview parameter is exactly "true", and it is passed
			// to the editor as the pview remote option.
			boolean pView = plainViewStr != null && plainViewStr.equals("true");//NO I18N

			ZWOfficeApi officeApi = ZWApiFactory.getInstance().getZWOfficeApi();
			// The Remote.open counter is incremented before the session is checked, so calls that
			// fail afterwards are counted too.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Remote.open", 1L);//NO I18N
			logger.info("REMOTE EDITOR CALLED FOR DOC : " + rsid);
			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
			sessionId = remoteSessionInfo.getSessionId();
			docId = remoteSessionInfo.getRemoteDocId();
			zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
			apiKeyId = remoteSessionInfo.getApikeyId();
			dbManager = remoteSessionInfo.getRemoteDBManager();
			dbMgntZid = remoteSessionInfo.getRemoteDBZid();

			logger.info("REMOTE ZFS SPACE ID:" + zfsSpaceId);

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);

			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, sessionId, apiKeyId);
			if (sessionBean == null) {
				logger.info("NO PROP PRESENT FOR STATUS ID" + sessionId);
				httpRes.setStatus(410);
				return RemoteAPIUtil.getErrorMessage("1833", null, apiKeyId);
			}
			resourceId = sessionBean.getResourceId();
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, docId, zfsSpaceId);
			JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
			// A session stored without additional info is refused further down with 404 and error
			// 1836.
			if (sessionAdditionalInfo != null) {
				String mode = sessionBean.getMode();
				JSONObject sessionUserInfo = sessionBean.getUserInfo();
				String username = sessionUserInfo.optString("collaboration_user_name");
				String displayName = sessionUserInfo.optString("display_name");
				String collabusername = sessionUserInfo.optString("collaboration_user_name");
				String collabusertoken = sessionUserInfo.optString("collaboration_user_token");

				RemoteDocumentBean documentInfoBean = connector.getRemoteFileInfoWithResourceId(dbMgntZid,resourceId, apiKeyId);
				long createdtime = documentInfoBean.getCreatedTime();

				DocumentManagement documentManagement = connector.getDocumentManagement();
				DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, collabusername, docId, resourceId, 2, documentManagement);
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
				userBean.setRemoteUserSessionId(rsid);

				//locale
				JSONObject editorSettings = sessionBean.getEditorSettings();
				if (editorSettings.has("lang")) {
					language = editorSettings.optString("lang");
				}
				if (editorSettings.has("country")) {
					country = editorSettings.optString("country");
				}
				
				// publicuser is the "true"/"false" string stored by createSession; here it decides
				// the trial-editor attributes and whether saving is allowed without a save URL.
				String tryEditor = sessionAdditionalInfo.optString("publicuser", null);

				OfficeApiKeyInfo apikeyInfo = ZWApiFactory.getInstance().getZWOfficeApi().getApiKeyInfo(apiKeyId);
				boolean hasValidity = RemoteAPIUtil.checkURLValidity(createdtime, apikeyInfo);
				if (!hasValidity) {
					logger.log(Level.INFO, " Not Valid!!!! Hours > {0} " + "Mode is::::{1} Deleting User Status and File", new Object[] {apikeyInfo.getDocumentExpiryTimeInHours(), mode});
					try {
						boolean deleteRes = RemoteAPIUtil.deleteRemoteFailureDocument(dbMgntZid, docId, documentManagement, resourceId);
						logger.log(Level.INFO, " INVALID SESSION URL ACCESS AFTER EXPIRY RSID:{0}, APIKEY_ID:{1}, DEL_STATUS:{2}", new Object[] {rsid, apiKeyId, deleteRes});
					} catch (Exception e) {
						logger.log(Level.WARNING, "Exception in deleting stale document", e);
					}
					httpRes.setStatus(404);
					return RemoteAPIUtil.getErrorMessage("1834", null, apiKeyId);
				}
				// The first open of a session stores its open time in the document pool map keyed
				// by resource, under the session id, and updates the session through
				// updateRemoteSession. Later opens read that time and record API key usage when
				// isSessionOpenedAfterAllowedFreeTime returns true; a reopen within the free
				// period records nothing.
				String sessionOpenTimeStr = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forRemoteSessionInfo(resourceId), String.valueOf(sessionId));
				long sessionOpenTime = -1;
				if (sessionOpenTimeStr == null) {
					sessionOpenTime = System.currentTimeMillis();
					ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forRemoteSessionInfo(resourceId), String.valueOf(sessionId), String.valueOf(sessionOpenTime));
					connector.updateRemoteSession(dbMgntZid, sessionId, collabusername, 1, -1, null);
				} else {
					sessionOpenTime = Long.parseLong(sessionOpenTimeStr);
					boolean isOpenAfterAllowedTime = OfficeApiKeyInfo.isSessionOpenedAfterAllowedFreeTime(sessionOpenTime);

					if (isOpenAfterAllowedTime) {
						ZWApiFactory.getInstance().getZWOfficeApi().recordApikeyUsage(apiKeyId);
					}
				}

				String userColor = null;
				// Cursor colours are resolved only for modes 2, 3, 1, 8 and 6, so preview and
				// trial modes leave userColor null. A colour already stored for the collaboration
				// name is reused; otherwise a GENERATE_USER_COLOR transaction creates one, given
				// the colours already taken.
				if ("2".equals(mode) || "3".equals(mode) || "1".equals(mode) || "8".equals(mode) || "6".equals(mode)) {
					logger.info(" Cursor Color generated for " + displayName);
					JSONObject documentProperties = DocumentUtil.getDocumentProperty(userBean);
					JSONObject zuidColors = documentProperties.optJSONObject("COLORS");//NO I18N
					zuidColors = zuidColors != null ? zuidColors : new JSONObject();

					if (zuidColors.has(collabusername)) {
						userColor = zuidColors.optString(collabusername);
					} else {
						JSONObject transactionDetails = new JSONObject();
						transactionDetails.put("zuid", collabusername);
						transactionDetails.put("saved_user_colors", zuidColors);
						JSONObject resp = ZWApiFactory.getInstance().getZWFileApi(userBean).processTransaction(userBean, resourceId, TransactionBean.OPERATION_TYPE.GENERATE_USER_COLOR, transactionDetails);
						userColor = resp.optString(collabusername);
					}
				}
				logger.info(" User Status of " + username + " updated to DOC OPENED");
				userBean.setUserDisplayName(displayName);

				// A new UUID per open identifies this editor instance, both in the document's UUID
				// records and in the client bean.
				String uuid = UUID.randomUUID().toString();
				DocUtil.handleUUIDValues(userBean, uuid);

				String userId = sessionUserInfo.optString("user_id");
				// An encrypted user id exists only when the session has a non-empty user_id;
				// without one, the track-changes setup is skipped and zuid is not added to the
				// user info.
				if (userId != null && !userId.isEmpty()) {
					userEncryptedId = RemoteAPIUtil.checkAndUpdateUserId(userBean, userId, collabusername, displayName, userColor, uuid);
				}
				userBean.setRemoteUserId(userEncryptedId);

				if (userEncryptedId != null) {
					JSONObject documentDefaultsInfo = sessionBean.getDocumentDefaults();
					// track_changes_mode is mapped through tcModeMapping and written to the
					// tc_view property for this user only when none is stored. A view the user
					// changed in the editor is therefore kept on the next open.
					if (documentDefaultsInfo.has("track_changes_mode")) {
						JSONObject documentProperties = DocumentUtil.getDocumentProperty(userBean);
						String tcModeStr = RemoteAPIConstants.tcModeMapping.get(documentDefaultsInfo.optString("track_changes_mode"));
						JSONObject tcViewInfo = documentProperties.optJSONObject("tc_view");
						if (tcViewInfo == null || !tcViewInfo.has(userEncryptedId)) {
							DocumentUtil.updateDocumentProperty(userBean, new JSONObject().put("tc_view", new JSONObject().put(userEncryptedId, Integer.parseInt(tcModeStr))));
							logger.log(Level.INFO, "UPDATED TC MODE FOR USER ENCRYPTED_ID : {0}, TC_MODE: {1}", new Object[] {userEncryptedId, tcModeStr});
						}
					}
				}

				String versionId = null;
				boolean isPasswordProtected = false;
				// For a password-protected resource the initial version id is passed to the client
				// bean and set as VERSION_ID, so the editor loads that version.
				String resourceAdditionalInfoStr = documentMgmtApi.getResourceAdditionalInfo(dbMgntZid, resourceId);
				if (resourceAdditionalInfoStr != null && !"".equals(resourceAdditionalInfoStr) && !"NA".equals(resourceAdditionalInfoStr)) {
					JSONObject resourceAdditionalInfo = new JSONObject(resourceAdditionalInfoStr);
					if (resourceAdditionalInfo.has("IS_PASSWORD_PROTECTED")) {
						ZWFileVersionInfo fileVersionInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getInitialVersionInfo(dbMgntZid, docId);
						versionId = fileVersionInfo.getVersionId();
						isPasswordProtected = true;
					}
				}

				ClientInfoBean clientInfoBean = UserUtils.getClientBean(userBean, httpReq, rsid, uuid, null, language, versionId, true); // NO I18N

				ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
				ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();

				JSONObject userInfo = editorBean.getEditorInfo().optJSONObject("userInfo");
				userInfo.put("country", country);
				if (userEncryptedId != null) {
					userInfo.put("zuid", userEncryptedId);
				}
				// Trial sessions set the role, a WRITERDEMO app name and a GENERIC document type
				// as request attributes for the page that renders the editor.
				if (tryEditor != null && "true".equals(tryEditor)) {
					userInfo.put("role", userInfo.optString("role"));
					httpReq.setAttribute("role", userInfo.optString("role"));
					httpReq.setAttribute("appname", "WRITERDEMO");
					httpReq.setAttribute("document_type", "GENERIC");
				}

				JSONObject modulesJSON = new JSONObject();
				// The modules sent to the client are those listed for the user's role in
				// rolesModulesMap, each with its configuration from the modules map.
				String role = userInfo.getString("role");
				JSONArray includedModules = WriterConstants.ROLE.rolesModulesMap.optJSONArray(role);
				for (int i = 0; i < includedModules.length(); i++) {
					String moduleName = includedModules.optString(i);
					modulesJSON.put(moduleName, WriterConstants.ROLE.modules.optJSONObject(moduleName));
				}
				httpReq.setAttribute("modules", modulesJSON);

				if (isPasswordProtected) {

					if (versionId != null) {
						documentBean.updateDocInfo("VERSION_ID", versionId);						//NO I18N
					}
				}
				clientInfoBean.setDocumentInfoBean(documentBean);

				//Customization
				JSONObject remoteOptions = new JSONObject();
				remoteOptions.put("print", sessionAdditionalInfo.optString("print", null));
				remoteOptions.put("forcedeleteonclose", sessionAdditionalInfo.optBoolean("forcedeleteonclose", false));
				remoteOptions.put("rsid", rsid);
				remoteOptions.put("browserprint", sessionAdditionalInfo.optString("browserprint", null));
				remoteOptions.put("chat", sessionAdditionalInfo.optString("chat", null));
				remoteOptions.put("export", sessionAdditionalInfo.optString("export", null));
				remoteOptions.put("forcesaveas", sessionAdditionalInfo.optString("forcesaveas", null));

				remoteOptions.put("wms_annnonuser_id", collabusername);
				remoteOptions.put("wms_annnonuser_token", collabusertoken);
				JSONObject callbackSettings = sessionBean.getCallbackSettings();
				String saveurl = callbackSettings.optString("save_url", null);
				// save is "false" only for a non-trial session without a save URL; a trial session
				// always gets "true" even with no callback.
				remoteOptions.put("save", !("true".equals(tryEditor)) && (saveurl == null || saveurl.isEmpty()) ? "false" : "true");
				remoteOptions.put("logo", sessionAdditionalInfo.optString("logo", null));
				remoteOptions.put("customLogoUrl", sessionAdditionalInfo.optString("customLogoUrl", null));
				remoteOptions.put("customFaviconUrl", sessionAdditionalInfo.optString("customFaviconUrl", null));
				remoteOptions.put("readmodeprint", sessionAdditionalInfo.optString("readmodeprint", null));

				remoteOptions.put("topband", sessionAdditionalInfo.optString("topband", null));
				remoteOptions.put("lock", sessionAdditionalInfo.optBoolean("lock"));
				remoteOptions.put("SPACE_ID", zfsSpaceId);
				remoteOptions.put("client_id", apiKeyId);
				remoteOptions.put("is_org_default_document", sessionAdditionalInfo.optBoolean("is_org_default_document", false));
				if(sessionAdditionalInfo.optBoolean("merge_template", false))
					remoteOptions.put("merge_template", true);
				if(sessionAdditionalInfo.optBoolean("fillable_template", false))
					remoteOptions.put("fillable_template", true);
				if(pView)
				remoteOptions.put("pview", true);
				if( isPasswordProtected) {
					remoteOptions.put("is_password_protected", true);
				}

				remoteOptions.put("isTcON", sessionAdditionalInfo.optString("is_track_changes", null));
				remoteOptions.put("isTcReviewON", sessionAdditionalInfo.optString("is_track_changes_review", null));
				remoteOptions.put("editor_width", sessionAdditionalInfo.optString("editor_width", null));

				if (sessionAdditionalInfo.has("ui_options")) {
					remoteOptions.put("ui_options", sessionAdditionalInfo.optJSONObject("ui_options"));
				}

				if (sessionAdditionalInfo.has("doc_defaults")) {
					remoteOptions.put("doc_defaults", sessionAdditionalInfo.optJSONObject("doc_defaults"));
				}

				JSONObject permissionInfo = editorBean.getPermissionsInfo();
				JSONArray allowedPermissions = permissionInfo.optJSONArray("permissions");
				// document.fill is added for mode 2 or when can_fill is true, and the review
				// permissions follow the stored track-changes flags. Content lock and unlock are
				// removed from the role's permissions unless the session allowed them.
				if ("2".equals(mode) || (sessionAdditionalInfo.has("can_fill") && sessionAdditionalInfo.optBoolean("can_fill"))) {
					allowedPermissions.put("document.fill");
				}

				if (sessionAdditionalInfo.has("is_track_changes") && sessionAdditionalInfo.optBoolean("is_track_changes")) {
					allowedPermissions.put("review.changes.view");
				}
				if (sessionAdditionalInfo.has("is_track_changes_review") && sessionAdditionalInfo.optBoolean("is_track_changes_review")) {
					allowedPermissions.put("review.changes.resolve");
				}

				boolean contentLock = sessionAdditionalInfo.optBoolean("contentlock", false);
				if (!contentLock) {
					allowedPermissions = CommonUtils.removeElementFromJsonArray(allowedPermissions, "document.content.lock");	//NO I18N		
				}
				boolean contentUnLock = sessionAdditionalInfo.optBoolean("content_unlock");
				if (!contentUnLock) {
					allowedPermissions = CommonUtils.removeElementFromJsonArray(allowedPermissions, "document.content.unlock");		//NO I18N	
				}
				editorBean.setPermissions(permissionInfo);

				// The stored domain list is read as a string and parsed again into an array; a
				// session without the key gives an empty list.
				JSONArray allowedDomains = new JSONArray();
				if (sessionAdditionalInfo.has(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS)) {
					String domains = sessionAdditionalInfo.optString(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS);
					allowedDomains = new JSONArray(domains);
				}

				JSONObject customOptions = new JSONObject();
				customOptions.put("CNAME_ENABLED", sessionAdditionalInfo.optBoolean("cname", false));//NO I18N
				customOptions.put("isZohoDomain", sessionAdditionalInfo.optBoolean("isZohoDomain", false));
				customOptions.put("postMsgAllowedDomain", allowedDomains);

				// Only sessions made by createFillableSubmitURL carry FILLABLE. Their form
				// options, submit settings and prefill data are read back as strings, parsed
				// again, and usage is recorded on each successful open.
				boolean isFillable = sessionAdditionalInfo.optBoolean("FILLABLE", false);
				if (isFillable) {
					JSONObject fillable_data = new JSONObject();
					fillable_data.put("form_options", new JSONObject(sessionAdditionalInfo.optString("form_options")));
					fillable_data.put("submit_settings", new JSONObject(sessionAdditionalInfo.optString("submit_settings")));
					fillable_data.put("prefill_data", new JSONObject(sessionAdditionalInfo.optString("prefill_data")));
					remoteOptions.put("fillable_data", fillable_data);
				}
				customOptions.put("REMOTE", remoteOptions);
				editorBean.setOptionsInfo(customOptions);

				// The PDF-form and layered-PDF checks ask the document-management API about the
				// resource itself, not the session flags stored at creation.
				boolean isPDFForm = documentMgmtApi.isResourceFillablePDFForm(dbMgntZid, resourceId);
				if (isPDFForm) {
					JSONObject fillablePDFInfo = new JSONObject();
					fillablePDFInfo.put("IS_PDF_FORM", isPDFForm);
					editorBean.setOptionsInfo(fillablePDFInfo);
				}

				boolean isLayeredPDFTemplate = documentMgmtApi.isLayerBasedPDFResource(documentMgmtApi.getResourceDetails(resourceId));
				if (isLayeredPDFTemplate) {
					httpReq.setAttribute("isPDFEditorDocument", "true");//NO I18N
				}

				clientInfoBean.setEditorInfoBean(editorBean);

				response.put("writer_info", clientInfoBean);
				HashMap<String, String> localInfo = new HashMap<>();
				localInfo.put("LANGUAGE", language);
				localInfo.put("COUNTRY", country);
				response.put("LOCALE_INFO", localInfo);

				// Unsupported browsers are logged against the key and sent to the read view,
				// returning before the user session is marked open. Handheld devices and search
				// bots additionally get the html format.
				JSONObject browserInfo = editorBean.getEditorInfo().optJSONObject("browserInfo");
				boolean isSupportedBrowser = browserInfo.optBoolean("isSupportedBrowser", true);
				if (!isSupportedBrowser) {
					boolean isHandheldDevice = browserInfo.optBoolean("is_handheld");
					boolean isSearchBot = browserInfo.optBoolean("isSearchBot");
					logger.info(" isHandheldDevice :: " + isHandheldDevice + " , isSearchBot :: " + isSearchBot);
					officeApi.logOperationFailure(apiKeyId, WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR, WriterConstants.OFFICEAPI.ERROR_CONSTANTS.UNSUPPORTED_BROWSER);
					if (isHandheldDevice || isSearchBot) {
						response.put("FORMAT", "html");
					}
					response.put("RESPONSE", "SUCCESS");
					response.put("FORWARD-ACTION", "rview");
					return response;
				}

				logger.info("REMOTE EDITOR COMPLETED FOR DOC : " + rsid + "space: " + zfsSpaceId);
				// Marking the user session open happens only on the supported-browser path, after
				// the client bean is complete.
				DocumentUtil.updateUserSessionOpen(userBean, userEncryptedId);
				response.put("RESPONSE", "SUCCESS");
				response.put("FORWARD-ACTION", "cont");
				if (isFillable) {
					officeApi.recordApikeyUsage(apiKeyId);
				}
			} else {
				logger.info(" Invalid Second Time URL access by User: " + sessionId);
				httpRes.setStatus(404);
				return RemoteAPIUtil.getErrorMessage("1836", null, apiKeyId);
			}

		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in opening remote document", e);
			httpRes.setStatus(500);
			return RemoteAPIUtil.getErrorMessage("1871", null, apiKeyId);
		}
		return response;
	}

	/**
	 * Prepares the editor for a comparison session made by compareDocuments. It checks the session
	 * and storage file, loads an earlier version as compare content, and marks the REMOTE options
	 * with isDiff. A missing rsid sets 406 and returns null, a missing session gives 410 and 1833,
	 * and a missing file gives 404 and 1844. An expired document is deleted and gives 404 and
	 * 1834, and other failures give 500 and 1871.
	 */
	public static JSONObject openCompareSession(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = null;
		long apiKeyid = -1;
		try {
			response = new JSONObject();
			httpRes.addHeader("P3P", "CP=\"CAO PSA OUR\"");
			httpRes.setContentType("text/html");
			httpRes.setCharacterEncoding("UTF-8");

			String id = (String) httpReq.getAttribute("rsid");
			String docId = "-1";
			long userStatusId = -1;
			String ownerZuid = null;
			String resourceId = null;
			if (id == null) {
				response.put("RESPONSE", "FAILED");
				response.put("REASON", "INSUFFICIENT PARAM.");
				httpRes.setStatus(406);
				return null;
			}
			logger.info("COMPARE DOCUMENT IN REMOTE CALLED FOR DOC : " + id + "space: " + ownerZuid);
			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(id);
			userStatusId = remoteSessionInfo.getSessionId();
			docId = remoteSessionInfo.getRemoteDocId();
			// ownerZuid holds the space id decoded from the session id, and it is used as the
			// document owner in the details bean below.
			ownerZuid = remoteSessionInfo.getZfsSpaceId();
			apiKeyid = remoteSessionInfo.getApikeyId();
			int dbManager = remoteSessionInfo.getRemoteDBManager();
			String dbMgntZid = remoteSessionInfo.getRemoteDBZid();

			String language = "en", logoUrl = null, enableWmsScreengrabber = null;
			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, userStatusId, apiKeyid);
			if (sessionBean == null) {
				logger.info("NO PROP PRESENT FOR STATUS ID" + userStatusId);
				httpRes.setStatus(410);
				return RemoteAPIUtil.getErrorMessage("1833", null, apiKeyid);
			}
			resourceId = sessionBean.getResourceId();
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, docId, ownerZuid);

			JSONObject editorSettings = sessionBean.getEditorSettings();
			if (editorSettings.has("lang")) {
				language = editorSettings.optString("lang");
			}

			JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
			logoUrl = sessionAdditionalInfo.optString("customLogoUrl", null);
			enableWmsScreengrabber = sessionAdditionalInfo.optString("enableWmsScreengrabber", null);

			DocumentManagement documentManagement = connector.getDocumentManagement();
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getFileDetails(dbMgntZid, docId);
			if (fileInfo == null) {
				httpRes.setStatus(404);
				return RemoteAPIUtil.getErrorMessage("1844", null, apiKeyid);
			}
			long createdTime = fileInfo.getCreatedTime();
			// The resource id is taken from the storage file details, replacing the one read from
			// the session.
			resourceId = fileInfo.getResourceId();

			ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

			OfficeApiKeyInfo apikeyInfo = ZWApiFactory.getInstance().getZWOfficeApi().getApiKeyInfo(apiKeyid);
			boolean hasValidity = RemoteAPIUtil.checkURLValidity(createdTime, apikeyInfo);
			if (!hasValidity) {
				try {
					boolean deleteRes = RemoteAPIUtil.deleteRemoteFailureDocument(dbMgntZid, docId, documentManagement, resourceId);
					logger.log(Level.INFO, " INVALID COMPARE SESSION URL ACCESS AFTER EXPIRY RSID:{0}, APIKEY_ID:{1}, DEL_STATUS:{2}", new Object[] {id, apiKeyid, deleteRes});
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in cmopare document", e);
				}
				httpRes.setStatus(404);
				return RemoteAPIUtil.getErrorMessage("1834", null, apiKeyid);
			}

			DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, ownerZuid, docId, fileInfo.getResourceId(), 2, documentManagement);
			userBean.setRemoteUserSessionId(id);

			String uuid = UUID.randomUUID().toString();
			DocUtil.handleUUIDValues(userBean, uuid);

			JSONObject sessionUserInfo = sessionBean.getUserInfo();
			String collabusername = sessionUserInfo.optString("collaboration_user_name");
			String collabusertoken = sessionUserInfo.optString("collaboration_user_token");

			ClientInfoBean clientInfoBean = UserUtils.getClientBean(userBean, httpReq, id, uuid, null, language, null, true);

			ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
			ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();

			// compareDocuments saves its two uploads as consecutive versions of one document. The
			// version id from RemoteAPIUtil.getPreviousVersionId selects the content shown as the
			// comparison side.
			String versionId = RemoteAPIUtil.getPreviousVersionId(userBean);
			JSONObject compareContent = DocUtil.getDocumentContent(userBean, versionId, true, true);
			documentBean.setCompareContent(compareContent);
			clientInfoBean.setDocumentInfoBean(documentBean);

			JSONObject remoteOptions = new JSONObject();
			remoteOptions.put("rsid", id);
			remoteOptions.put("wms_annnonuser_id", collabusername);
			remoteOptions.put("wms_annnonuser_token", collabusertoken);
			remoteOptions.put("isDiff", true);
			remoteOptions.put("customLogoUrl", logoUrl);
			remoteOptions.put("customFaviconUrl", sessionAdditionalInfo.optString("customFaviconUrl", null));
			remoteOptions.put("logo", true);
			// enableWmsScreengrabber is stored as a JSON boolean by compareDocuments, read back as
			// text here, and parsed again.
			if (enableWmsScreengrabber != null) {
				remoteOptions.put("enable_wms_screengrabber", Boolean.parseBoolean(enableWmsScreengrabber));
			}
			JSONObject customOptions = new JSONObject();
			customOptions.put("REMOTE", remoteOptions);

			editorBean.setOptionsInfo(customOptions);

			// The remoteDiff sub-action tells the editor page to open in comparison mode.
			httpReq.setAttribute("subAction", new JSONObject().put("remoteDiff", new JSONObject()));

			response.put("writer_info", clientInfoBean);
			HashMap<String, String> localInfo = new HashMap<>();
			localInfo.put("LANGUAGE", language);
			localInfo.put("COUNTRY", "");
			response.put("LOCALE_INFO", localInfo);

			JSONObject userInfoObj = editorBean.getUserInfo();
			String role = userInfoObj.getString("role");
			JSONObject modulesJSON = new JSONObject();
			JSONArray includedModules = WriterConstants.ROLE.rolesModulesMap.optJSONArray(role);
			for (int i = 0; i < includedModules.length(); i++) {
				String moduleName = includedModules.optString(i);
				modulesJSON.put(moduleName, WriterConstants.ROLE.modules.optJSONObject(moduleName));
			}
			httpReq.setAttribute("modules", modulesJSON);

			logger.info("REMOTE EDITOR COMPLETED FOR DOC : " + id + "space: " + ownerZuid);
			response.put("RESPONSE", "SUCCESS");
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Exception IN OPEN COMPARE SESSION OPERATION", ex);
			response.put("RESPONSE", "FAILED");
			httpRes.setStatus(500);
			return RemoteAPIUtil.getErrorMessage("1871", null, apiKeyid);
		}
		return response;
	}

	/**
	 * Deletes a remote document by user document id. It removes the remote record and the storage
	 * file without retention, then sends REMOTE_TRASH, with an optional custom_message, to each
	 * collaborator whose status is "1". It returns document_deleted with the storage delete
	 * result, 404 and 1844 when no resource exists, or 500 and 1836 on exceptions. createSession
	 * also calls it to clear an expired document.
	 */
	public static JSONObject deleteFile(String zid, String userFileId, HttpServletRequest httpReq, HttpServletResponse httpRes) {
		
		JSONObject response = new JSONObject();
		long apiKeyOrServiceCode = -1;

		try {
			apiKeyOrServiceCode = RemoteAPIUtil.getApiKeyIdorServiceCode(httpReq);
			OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(userFileId, apiKeyOrServiceCode);
			DocumentManagement documentManagement = connector.getDocumentManagement();

			String resourceId = connector.getRemoteResourceId(zid, userFileId, apiKeyOrServiceCode);
			if (resourceId == null) {
				httpRes.setStatus(404);
				return RemoteAPIUtil.getErrorMessage("1844", null, apiKeyOrServiceCode);
			}

			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);

			// The collaboration id and storage file id are read before the records are deleted,
			// since both lookups go through the resource.
			String collabId = documentMgmtApi.getCollabId(zid, resourceId);
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
			String zfsFileId = fileApi.getServiceFileId(resourceInfo);

			connector.deleteRemoteFile(zid, resourceId);
			boolean res = fileApi.deleteFileWithNoRetention(zid, zfsFileId);

			String customMessage = httpReq.getParameter("custom_message");
			Hashtable stats = ZWApiFactory.getInstance().getZWWmsApi().getUserStatus(collabId);
			Hashtable ht = stats == null ? null : (Hashtable) stats.get("users");
			logger.log(Level.INFO, "REMOTE SCHEDULER >> ACTIVE USERS :" + ht);

			// A failure to message one collaborator is logged and the loop moves on to the rest.
			if ((ht != null) && (ht.size() >= 1)) {
				for (Enumeration e = ht.keys(); e.hasMoreElements(); ) {
					String uname_from_wms = e.nextElement().toString();
					String cstatus = ht.get(uname_from_wms).toString();
					if ("1".equals(cstatus)) {
						Hashtable<String, String> msg = new Hashtable<>();
						msg.put("ACTION", "REMOTE_TRASH");
						if (customMessage != null && customMessage.length() > 0) {
							msg.put("CUSTOM_MESSAGE", customMessage);
						}
						try {
							ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, uname_from_wms, msg);
							logger.log(Level.INFO, "WMS MSG SEND TO CLOSE DOCUMENT " + userFileId + " BY " + uname_from_wms + ", COLLAB-ID: " + collabId);
						} catch (Exception e2) {
							logger.log(Level.WARNING, "EXCEPTION IN SENDING WMS MESSAGE WHILE DELETING DOCUMENT: " + userFileId, e2);
						}
					}		
				}
			}
			
			response.put("document_deleted", res);
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN CLOSING FILE", e);
			httpRes.setStatus(500);
			response = RemoteAPIUtil.getErrorMessage("1836", null, apiKeyOrServiceCode);
		}
		return response;
	}

	/**
	 * Imports exactly two uploaded documents into one new remote document and saves them as two
	 * consecutive versions. It then stores a mode 0 session and returns compare_url and
	 * session_delete_url. Any other number of files gives 409 and 1849, handheld devices and bots
	 * get 403 and 1851, conversion errors return the mapped code with 500, and other failures
	 * 1836.
	 */
	public static JSONObject compareDocuments(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = null;
		String language = "en";
		String firstDocFieldName = "document1|url1";
		long apikeyid = -1;
		try {
			response = new JSONObject();
			LinkedHashMap<String, byte[]> documents = new LinkedHashMap<String, byte[]>();
			// Files are read in upload order into a LinkedHashMap keyed by name, with
			// "document1|url1" naming the first expected field.
			ZWApiFactory.getInstance().getZWIamApi().readFilesFromRequestForOfficeApi(documents, httpReq, firstDocFieldName);
			apikeyid = RemoteAPIUtil.getApiKeyIdorServiceCode(httpReq);
			JSONObject wlSettings = RemoteAPIUtil.getWhiteLabelSettings(httpReq);

			if (documents.size() != 2) {
				httpRes.setStatus(409);
				response = RemoteAPIUtil.getErrorMessage("1849",null,apikeyid);
				return response;
			}

			ZWBrowserInfoBean browserInfoBean = new ZWBrowserInfoBean(httpReq);
			boolean isHandheldDevice = browserInfoBean.isHandHeld();
			boolean isSearchBot = browserInfoBean.isSearchBot();
			logger.log(Level.INFO, "IS HANDHELD: " + isHandheldDevice + " , isSearchBot: " + isSearchBot);

			if (isHandheldDevice || isSearchBot) {
				response = RemoteAPIUtil.getErrorMessage("1851",null,apikeyid);
				httpRes.setStatus(403);
				return response;
			}

			if (httpReq.getParameter("lang") != null) {
				language = httpReq.getParameter("lang");
			}

			OfficeIntegratorInterface connector = RemoteAPIUtil.getDefaultConnector();
			int dbManager = connector.getRemoteDBManager();
			String dbMgntZid = connector.getRemoteDBZid(httpReq, apikeyid);
			DocumentManagement documentManagement = connector.getDocumentManagement();
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

			String zfsRemoteSpace = RemoteAPIUtil.getSpaceIdFromRequest(httpReq);
			String fileName = I18N.getMsg("writer.common.UNTITLED_DOCUMENT", language);
			String userDocumentId = UUID.randomUUID().toString();
			RemoteDocumentBean documentBean = connector.addRemoteFile(dbMgntZid, zfsRemoteSpace, apikeyid, fileName, "zdoc", userDocumentId, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE);
			String resourceId = documentBean.getResourceId();

			String remoteDocId = fileApi.addFileInfo(zfsRemoteSpace, fileName, WriterConstants.ZFS.SERVICETYPE_WRITER, "new document", "text/html", "html", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, false, resourceId);
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, remoteDocId, zfsRemoteSpace);

			JSONObject resourceAdditionalInfo = new JSONObject();
			resourceAdditionalInfo.put("SPACE_ID", zfsRemoteSpace);
			resourceAdditionalInfo.put("REMOTE_ZID", dbMgntZid);
			documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, resourceAdditionalInfo.toString());
			logger.log(Level.INFO, "RemoteDocID :" + remoteDocId + " Create new file called with resourceId: " + resourceId);

			String username = "Guest";
			Hashtable<String, String> ht = null;
			Hashtable<String, Hashtable<String, String>> annontokenResponse = null;
			Hashtable<String, String> annontoken = null;
			String collabusername = "";
			String collabusertoken = "";
			Hashtable<String, String> uname = new Hashtable<String, String>();
			uname.put(username, "");

			try {
				ht = ZWApiFactory.getInstance().getZWWmsApi().createAnnonUser(uname);
				annontokenResponse = ZWApiFactory.getInstance().getZWWmsApi().createAccessTokenForAnnonUsers(ht);
				annontoken = annontokenResponse.get(username);
				logger.log(Level.INFO, "RemoteDocID :" + remoteDocId + " Collab user created ");
			} catch (Exception e) {
				logger.log(Level.WARNING, "RemoteDocID :" + remoteDocId + " Collab user creation Exception ", e);
			}
			collabusername = ht.get(username);
			collabusertoken = annontoken.get(collabusername);

			DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, collabusername, remoteDocId, resourceId, 2, documentManagement);
			List<String> versionAuthors = new ArrayList<>();
			versionAuthors.add(collabusername);
			Version saveVersion = Version.getNewFileVersion();

			String firstDocumentName = null, compareDocumentName = null;
			List<String> keySet = new ArrayList<String>(documents.keySet());
			// Keys are walked in reverse upload order, so the second upload is saved first and
			// becomes firstDocumentName. The default title then reads first upload : second
			// upload; for example, a.docx then b.docx give "a.docx : b.docx".
			Collections.reverse(keySet);
			for (String key : keySet) {
				String documentName = key;
				byte[] documentBytes = documents.get(key);
				if (firstDocumentName == null) {
					firstDocumentName = documentName;
				} else {
					compareDocumentName = documentName;
				}
				JSONObject contentObj = new JSONObject();
				try {
					ConversionOptionsBean optionsBean = new ConversionOptionsBean("zdoc", null);
					contentObj = ZWApiFactory.getInstance().getZWImportExportApi().startImport(documentBytes, optionsBean, userBean);

				} catch (ConversionException ex) {
					response = RemoteAPIUtil.getErrorMessage(RemoteAPIConstants.conversionOfficeApiErrorMapping.get(ex.getErrorcode()),null,apikeyid);
					httpRes.setStatus(500);
					return response;
				}

				// Both imports start from the new-file version, which increases only after a
				// successful save, so the second document is saved as the next version.
				contentObj.put("ver", saveVersion.version);
				contentObj.put("rev", saveVersion.revision);

				DocumentSaveBean saveBean = new DocumentSaveBean(contentObj, versionAuthors, saveVersion, null);
				JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);

				if ("true".equals(saveResponse.optString("SAVE"))) {
					saveVersion.increment();
				} else {
					response = RemoteAPIUtil.getErrorMessage("1836",null,apikeyid);
					httpRes.setStatus(500);
					return response;
				}
			}

			String title = httpReq.getParameter("title");
			if (title == null || title.equals("")) {
				title = compareDocumentName + " : " + firstDocumentName;
			}
			documentMgntApi.renameResource(dbMgntZid, resourceId, title, zfsRemoteSpace);

			String logoUrl = wlSettings.optString("customLogoUrl");
			JSONObject additionalInfo = new JSONObject();
			JSONObject editorSettings = new JSONObject();
			editorSettings.put("lang", language);
			additionalInfo.put("editor_settings", editorSettings);

			JSONObject userInfo = new JSONObject();
			userInfo.put("display_name", username);
			userInfo.put("collaboration_user_name", collabusername);
			userInfo.put("collaboration_user_token", collabusertoken);
			additionalInfo.put("user_info", userInfo);

			additionalInfo.put("customLogoUrl", logoUrl);
			String serviceName = httpReq.getParameter("service_id");
			// One specific service id turns on enableWmsScreengrabber in the session, which
			// openCompareSession passes to the editor.
			if ("zohocontracts".equals(serviceName)) {
				additionalInfo.put("enableWmsScreengrabber", true);
			}
			// Comparison sessions are stored with mode 0 and without permissions or callback
			// settings.
			long remoteSessionId = connector.addRemoteSession(dbMgntZid, resourceId, 0, additionalInfo.toString());
			String encyprtId = RemoteAPIUtil.encryptDocUrl(remoteSessionId, remoteDocId, zfsRemoteSpace, apikeyid, dbManager, dbMgntZid);
			logger.log(Level.INFO, "REMOTE COMPARE SESSION CREATED: DOC_ID :{0}, SESSION_ID:{1},ENC_SESS_ID:{2} ", new Object[] {remoteDocId, remoteSessionId, encyprtId});

			String serviceId = httpReq.getParameter("service_id");
			boolean isInternalReq = (serviceId == null ? false : serviceId.length() > 0);
			String internal = (isInternalReq) ? "/internal" : "";
			JSONObject domainInformation = getResponseDomain(httpReq, isInternalReq, false);
			String domain = domainInformation.optString(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);
			String compareUrl = domain + "/writer" + internal + "/officeapi/v1/documents/" + encyprtId + "/compare"; //NO I18N
			String deleteUrl = domain + "/writer" + internal + "/officeapi/v1/sessions/" + encyprtId;
			response.put("session_delete_url", deleteUrl);
			response.put("compare_url", compareUrl);
			httpRes.setStatus(200);
		} catch (Exception e) {
			response = RemoteAPIUtil.getErrorMessage("1836",null,apikeyid);
			httpRes.setStatus(500);
		}

		return response;
	}

	/**
	 * Same as the two-argument form with isAdminPurpose false.
	 */
	public static JSONObject getSessionDetails(RemoteSessionInfo sessionInfo) {
		return getSessionDetails(sessionInfo, false);
	}

	/**
	 * Describes one session. status is active when the stored session status is 1 and inactive
	 * otherwise; it is invalid when the session is missing or an error occurs. The encrypted id is
	 * taken from the current request's rsid attribute, not rebuilt. The response domain follows
	 * service_id as in createSession.
	 */
	public static JSONObject getSessionDetails(RemoteSessionInfo sessionInfo, boolean isAdminPurpose) {

		JSONObject response = new JSONObject();
		String status = "invalid";
		try {
			ZWRequestWrapper wrapper = ZWApiFactory.getInstance().getRequestWrapper();
			long sessionId = sessionInfo.getSessionId();

			long apikeyId = sessionInfo.getApikeyId();
			int dbManager = sessionInfo.getRemoteDBManager();
			String dbMgntZid = sessionInfo.getRemoteDBZid();
			boolean isInternalReq = false;

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, sessionId, apikeyId);

			if (sessionBean != null) {
				JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
				String userDocumentId = sessionBean.getUserDocumentId();

				JSONObject sessionUserInfo = sessionBean.getUserInfo();
				JSONObject userInfo = new JSONObject();
				userInfo.put("user_id", sessionUserInfo.optString("user_id"));
				userInfo.put("display_name", sessionUserInfo.optString("display_name"));

				long sessionCreatedTime = sessionBean.getCreatedTime();
				long sessionExpiry = sessionBean.getExpiryTime();

				// The current request comes from the IAM API, since this method is given only
				// decoded session info.
				HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
				String serviceId = wrapper.getParameter(httpReq, "service_id");
				if (serviceId != null && !serviceId.isEmpty()) {
					isInternalReq = true;
				}
				String encryptedSessionId = (String) httpReq.getAttribute("rsid");

				JSONObject domainInformation = getResponseDomain(httpReq, isInternalReq, false);
				String responseDomain = domainInformation.optString(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);

				int sessionStatus = sessionBean.getStatus();
				status = (sessionStatus == 1) ? "active" : "inactive";

				RemoteSessionResponseInfo sessionResponseInfo = new RemoteSessionResponseInfo(userDocumentId, encryptedSessionId);
				sessionResponseInfo.setSessionStatus(status);
				sessionResponseInfo.setResponseDomain(responseDomain);
				sessionResponseInfo.setSessionExpiryTime(sessionExpiry);
				sessionResponseInfo.setSessionCreatedTime(sessionCreatedTime);
				sessionResponseInfo.setAdditionalInfo(sessionAdditionalInfo);
				sessionResponseInfo.setIsInternalRequest(isInternalReq);
				sessionResponseInfo.setUserInfo(userInfo);
				sessionResponseInfo.setIsAdminPurpose(isAdminPurpose);
				response = sessionResponseInfo.getResponseInfo();
			} else {
				logger.log(Level.INFO, "REMOTE SESSION INFO NULL");
				response.put("status", status);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting session details", e);
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Reports the name, type, session count and created and expiry times, in milliseconds and ISO
	 * 8601, for a user document id the key has open. A document that is not open gives 404 and
	 * 1844. collaborators_count and active_sessions_count both carry the same collaboration
	 * session count.
	 */
	public static JSONObject getDocumentDetails(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		long apikeyOrServiceCode = -1;

		try {
			String userDocId = (String) httpReq.getAttribute("USER_DOCID");
			int count = 0;

			// The key id is read from the apikeyid request attribute as a Long; a missing
			// attribute throws and becomes error 1836.
			apikeyOrServiceCode = (Long) httpReq.getAttribute("apikeyid");
			OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(userDocId, apikeyOrServiceCode);
			String dbMgntZid = connector.getRemoteDBZid(httpReq, apikeyOrServiceCode);

			boolean res = connector.isRemoteFileOpened(dbMgntZid, userDocId, apikeyOrServiceCode);
			logger.info("REMOTE =  FILE ALREADY OPEN : " + res);
			if (!res) {
				response = RemoteAPIUtil.getErrorMessage("1844",null,apikeyOrServiceCode);
				httpRes.setStatus(404);
			} else {
				String resourceId = connector.getRemoteResourceId(dbMgntZid, userDocId, apikeyOrServiceCode);
				count = connector.getCollabSessionsCount(dbMgntZid, resourceId);
				logger.info("REMOTE =  Collaborators count " + count);

				RemoteDocumentBean remotFileDetailsBean = connector.getRemoteFileInfoWithResourceId(dbMgntZid, resourceId, apikeyOrServiceCode);
				long createdTime = remotFileDetailsBean.getCreatedTime();
				long documentExpiry = remotFileDetailsBean.getExpiryTime();

				logger.info("REMOTE =  ##### CHECK REMOTE DOC PRESENT END ##### ");

				response.put("document_name", remotFileDetailsBean.getName());
				response.put("document_type", remotFileDetailsBean.getDocumentType());
				response.put("collaborators_count", count);
				response.put("active_sessions_count", count);
				response.put("document_id", userDocId);
				response.put("created_time_ms", createdTime);
				response.put("created_time", CommonUtils.getTimeInISO8601Format(createdTime));
				response.put("expires_on_ms", documentExpiry);
				response.put("expires_on", CommonUtils.getTimeInISO8601Format(documentExpiry));
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN GET DOCUMENT DETAILS :::::: ", e);
			response = RemoteAPIUtil.getErrorMessage("1836",null,apikeyOrServiceCode);
			httpRes.setStatus(500);
		}
		return response;
	}

	public static JSONObject getDocumentSessions(HttpServletRequest httpReq, HttpServletResponse httpRes) {
		return getDocumentSessions(httpReq, httpRes, false);
	}

	/**
	 * Works like getDocumentDetails but also lists each session of the document. Each session id
	 * is encrypted again from the storage doc id and space, so the ids match those createSession
	 * returned. A session whose entry fails to build is logged and left out instead of failing the
	 * whole list.
	 */
	public static JSONObject getDocumentSessions(HttpServletRequest httpReq, HttpServletResponse httpRes, boolean isAdminPurpose) {

		JSONObject response = new JSONObject();
		long apikeyOrServiceCode = -1L;

		try {
			ZWRequestWrapper wrapper = ZWApiFactory.getInstance().getRequestWrapper();
			String userDocId = (String) httpReq.getAttribute("USER_DOCID");
			int count = 0;

			apikeyOrServiceCode = (Long) httpReq.getAttribute("apikeyid");
			// The request's SPACE_ID attribute is replaced by the space stored on the resource
			// when present, so the re-encrypted ids resolve to the right space.
			String zfsRemoteSpace = (String)httpReq.getAttribute("SPACE_ID");

			logger.info("REMOTE = APIKEYID: " + apikeyOrServiceCode);

			OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(userDocId, apikeyOrServiceCode);
			String dbMgntZid = connector.getRemoteDBZid(httpReq, apikeyOrServiceCode);
			DocumentManagement documentManagement = connector.getDocumentManagement();

			boolean res = connector.isRemoteFileOpened(dbMgntZid, userDocId, apikeyOrServiceCode);
			logger.info("REMOTE =  FILE ALREADY OPEN : " + res);
			if (!res) {
				response = RemoteAPIUtil.getErrorMessage("1844",null,apikeyOrServiceCode);
				httpRes.setStatus(404);
			} else {
				RemoteDocumentBean remoteFileDetails = connector.getRemoteFileInfo(dbMgntZid, userDocId, apikeyOrServiceCode);
				String resourceId = remoteFileDetails.getResourceId();
				ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
				String zfsDocumentId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);

				String extraPropertiesStr =resourceInfo.getExtraProperties();
				if (extraPropertiesStr != null && !extraPropertiesStr.isEmpty() && extraPropertiesStr.contains("SPACE_ID")) {
					JSONObject extraProperties = new JSONObject(extraPropertiesStr);
					zfsRemoteSpace = extraProperties.optString("SPACE_ID");
				}

				count = connector.getCollabSessionsCount(dbMgntZid, resourceId);
				logger.info("REMOTE =  Collaborators count " + count);

				String documentName = remoteFileDetails.getName();
				long createdTime = remoteFileDetails.getCreatedTime();
				boolean isInternalReq = false;
				String serviceId = wrapper.getParameter(httpReq, "service_id");

				if (serviceId != null && !serviceId.isEmpty()) {
					isInternalReq = true;
				}
				JSONObject domainInformation = getResponseDomain(httpReq, isInternalReq, false);
				String responseDomain = domainInformation.optString(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);

				long documentExpiryTime = remoteFileDetails.getExpiryTime();

				List<RemoteSessionBean> remoteSessionsList = connector.getRemoteSessions(dbMgntZid, resourceId, apikeyOrServiceCode);
				JSONArray sessionsArray = new JSONArray();
				if (remoteSessionsList != null) {
					int j = remoteSessionsList.size();

					for (int i = 0; i < j; i++) {
						try {
							RemoteSessionBean currentSessionInfo = remoteSessionsList.get(i);
							long sessionId = currentSessionInfo.getSessionId();
							JSONObject sessionAdditionalInfo = currentSessionInfo.getAdditionalInfo();
							String userDocumentId = currentSessionInfo.getUserDocumentId();
							JSONObject sessionUserInfo = currentSessionInfo.getUserInfo();

							JSONObject userInfo = new JSONObject();
							userInfo.put("user_id", sessionUserInfo.optString("user_id"));
							userInfo.put("display_name", sessionUserInfo.optString("display_name"));

							int status = currentSessionInfo.getStatus();
							String sessionStatus = (status == 1) ? "active" : "inactive";
							String encryptedSessionId = RemoteAPIUtil.encryptDocUrl(sessionId, zfsDocumentId, zfsRemoteSpace, apikeyOrServiceCode, connector.getRemoteDBManager(), dbMgntZid);

							RemoteSessionResponseInfo sessionResponseInfo = new RemoteSessionResponseInfo(userDocumentId, encryptedSessionId);
							sessionResponseInfo.setSessionStatus(sessionStatus);
							sessionResponseInfo.setResponseDomain(responseDomain);
							sessionResponseInfo.setSessionExpiryTime(currentSessionInfo.getExpiryTime());
							sessionResponseInfo.setSessionCreatedTime(currentSessionInfo.getCreatedTime());
							sessionResponseInfo.setAdditionalInfo(sessionAdditionalInfo);
							sessionResponseInfo.setIsInternalRequest(isInternalReq);
							sessionResponseInfo.setUserInfo(userInfo);
							sessionResponseInfo.setIsAdminPurpose(isAdminPurpose);
							JSONObject sessionInfo = sessionResponseInfo.getResponseInfo();

							sessionsArray.put(sessionInfo);
						} catch (Exception exp) {
							logger.log(Level.WARNING, "Exception in getting session response Info:::::: ", exp);
						}
					}
					response.put("sessions", sessionsArray);
				}

				logger.info("REMOTE =  ##### CHECK REMOTE DOC PRESENT END ##### ");
				response.put("document_name", documentName);
				response.put("type", remoteFileDetails.getDocumentType());
				response.put("collaborators_count", count);
				response.put("active_sessions_count", count);
				response.put("document_id", userDocId);
				response.put("created_time_ms", createdTime);
				response.put("created_time", CommonUtils.getTimeInISO8601Format(createdTime));
				response.put("expires_on_ms", documentExpiryTime);
				response.put("expires_on", CommonUtils.getTimeInISO8601Format(documentExpiryTime));
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN GET DOCUMENT SESSIONS:::::: ", e);
			response = RemoteAPIUtil.getErrorMessage("1836",null,apikeyOrServiceCode);
			httpRes.setStatus(500);
		}
		return response;
	}

	/**
	 * Ends one session. It deletes the session record and sends that user REMOTE_SESSION_DELETED
	 * with an optional custom message, then quits and deletes the user's first messaging session.
	 * When the remote document record is no longer found it drops the cached document, trashes the
	 * storage file and deletes its dfiles. A null id returns an empty object, an unknown session
	 * 1834, and a failed trash or any exception 1836.
	 */
	public static JSONObject deleteUserSession(String enczid, String custom_message) throws Exception {

		JSONObject result = new JSONObject();
		DocumentDetailsBean userBean = null;
		String zfsSpaceId = null;
		long apikeyId = -1;

		try {
			logger.log(Level.INFO, "REMOTE DELETE USER SESSION CALLED RSID:{0}", new Object[] {enczid});
			String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;
			String docId = "-1";
			long sessionId = -1;
			String resourceId = null;

			if (enczid == null) {
				return result;
			}

			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(enczid);
			sessionId = remoteSessionInfo.getSessionId();
			docId = remoteSessionInfo.getRemoteDocId();
			zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
			apikeyId = remoteSessionInfo.getApikeyId();
			int dbManager = remoteSessionInfo.getRemoteDBManager();
			String dbMgntZid = remoteSessionInfo.getRemoteDBZid();

			logger.log(Level.INFO, "DECRYPTED VALUE: {0}", new Object[] {remoteSessionInfo});

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			DocumentManagement documentManagement = connector.getDocumentManagement();

			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, sessionId, apikeyId);
			if (sessionBean != null) {
				resourceId = sessionBean.getResourceId();
				DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, docId, zfsSpaceId);
				connector.deleteRemoteSession(dbMgntZid, sessionId);
				result.put("session_deleted", true);

				JSONObject userInfo = sessionBean.getUserInfo();
				String collabusername = userInfo.optString("collaboration_user_name");
				// The details bean uses the space id as owner; it is only used to find the
				// collaboration id and to drop the cached document.
				userBean = new DocumentDetailsBean(dbMgntZid, zfsSpaceId, docId, resourceId, 2, documentManagement);

				String collabid = WMSUtil.getCollaborationID(userBean);
				if (collabid != null && !"".equals(collabid)) {
					try {
						Hashtable<String, String> msg = new Hashtable<String, String>();
						msg.put("ACTION", "REMOTE_SESSION_DELETED"); //NO I18N
						msg.put("USERID", collabusername);
						if (custom_message != null && custom_message.length() > 0) {
							msg.put("CUSTOM_MESSAGE", custom_message);
						}
						ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabid, collabusername, msg);
						logger.log(Level.INFO, "WMS MSG SEND TO CLOSE DOCUMENT " + resourceId + " BY " + collabusername + ", COLLAB-ID: " + collabid);
					} catch (Exception e2) {
						logger.log(Level.WARNING, "EXCEPTION IN SENDING WMS MESSAGE WHILE DELETING DOCUMENT: " + resourceId, e2);
					}
				}
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Remote.close", 1L);
				ZWWmsApi wmsApi = ZWApiFactory.getInstance().getZWWmsApi();
				// The user's first listed messaging session is the one quit and deleted; other
				// sessions of the same user are left as they are.
				Hashtable userSessions = wmsApi.getSessions(collabid);
				if (userSessions != null && !userSessions.isEmpty()) {
					List<String> userSession = (ArrayList) userSessions.get(collabusername);
					if (userSession != null && !userSession.isEmpty()) {
						wmsApi.quitCollaboration(collabid, collabusername, userSession.get(0));
						boolean deleteSessionRes = wmsApi.deleteMemberSession(collabusername, collabid, collabusername, userSession.get(0));
						logger.log(Level.INFO, "DELETE USER SESSION. RESPONSE:", new Object[] {deleteSessionRes});
					}
				}

				boolean isDocPresent = false;
				RemoteDocumentBean remoteDocumentBean = connector.getRemoteFileInfoWithResourceId(dbMgntZid, resourceId, apikeyId);
				isDocPresent = (remoteDocumentBean == null) ? false : true;
				logger.log(Level.INFO, "REMOTE = RemoteUserStatus Deleted, isDocPresent " + isDocPresent);

				// Cleanup runs only when the remote document record can no longer be found for
				// this resource.
				if (!isDocPresent) {
					DocumentCollections.removeDocument(userBean);
					result.put("session_deleted", true);
					ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
					connector.deleteRemoteFile(dbMgntZid, resourceId);
					boolean trashed = fileApi.trashFile(dbMgntZid, docId);
					logger.log(Level.INFO, "REMOTE = Document Content Trashed: " + trashed);
					if (trashed) {
						try {
							logger.log(Level.INFO, "Removing document dfiles started for " + docId);
							fileApi.deleteFileWithNoRetention(dbMgntZid, docId);
							// Remaining dfiles are listed by doc id and each is deleted without
							// retention under its own owner and service name.
							List<ZWDFileInfo> dFileList = fileApi.getDFileList(dbMgntZid, "-1", serviceName, String.valueOf(docId));
							if (dFileList != null) {
								for (ZWDFileInfo dFileInfo : dFileList) {
									fileApi.deleteDFileWithoutRetention(dFileInfo.getZUID(), "-1", dFileInfo.getServiceName(), dFileInfo.getFilePath());
								}
							}
							logger.log(Level.INFO, "Removing document dfiles completed for " + docId);
							logger.log(Level.INFO, "ZUID: " + collabusername + " DOCID :" + docId + " REMOTE :::: REMOVED FROM THE MEMORY AFTER THE LAST USER EXIT");
						} catch (Exception e) {
							logger.log(Level.WARNING, "Exception in Removing document dfiles started for " + docId, e);
						}
					} else {
						logger.log(Level.INFO, "REMOTE = File Trashed Fail");
						result = RemoteAPIUtil.getErrorMessage("1836",null,apikeyId);
					}
				}
			} else {
				logger.log(Level.INFO, "{0} DocId  {1} NO PROP PRESENT FOR SESSION ID {2}", new Object[] {zfsSpaceId, docId, sessionId});
				result = RemoteAPIUtil.getErrorMessage("1834",null,apikeyId);				
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "REMOTE = Exception in RemoteDeleteService for " + enczid, e);
			result = RemoteAPIUtil.getErrorMessage("1836",null,apikeyId);
		}
		return result;
	}

	/**
	 * Maps the trial editor's document parameter to the base name of a bundled welcome file, which
	 * createSession reads as <name>.zdoc.
	 */
	private static final HashMap<String, String> DOCUMENT_MAP = new HashMap<>();
	static {
		DOCUMENT_MAP.put("writer_welcome","writer");
		DOCUMENT_MAP.put("officeapi_welcome","officeapi");
	}

	/**
	 * Creates a fill-only session, mode 9, for a fillable form. The upload is imported and saved
	 * as the first version, and the resource is flagged IS_FILLABLE_FORM, plus IS_PDF_FORM when a
	 * PDF is detected and its original bytes are kept. The form options, submit settings, prefill
	 * data and user and document info are stored with FILLABLE true. It returns fillable_form_url.
	 * An empty upload gives 400 and 1850, import failures delete the new document and give 400.
	 */
	public static JSONObject createFillableSubmitURL(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		long apiKeyOrServiceId = RemoteAPIUtil.getApiKeyIdorServiceCode(httpReq);

		try {
			HashMap uploadedFileDetails = ZWApiFactory.getInstance().getZWIamApi().readFileContentAndCSVFromRequest(httpReq, httpRes);
			if (uploadedFileDetails.isEmpty()) {
				httpRes.setStatus(400);
				return RemoteAPIUtil.getErrorMessage("1850", null, apiKeyOrServiceId);
			}
			JSONObject wlSettings = RemoteAPIUtil.getWhiteLabelSettings(httpReq);

			ZWRequestWrapper wrapper = ZWApiFactory.getInstance().getRequestWrapper();
			JSONObject form_options = wrapper.getJSONObjectParameter(httpReq, "form_options");
			form_options = form_options != null ? form_options : new JSONObject();

			JSONObject submit_settings = wrapper.getJSONObjectParameter(httpReq, "submit_settings");
			submit_settings = submit_settings != null ? submit_settings : new JSONObject();

			JSONObject prefill_data = wrapper.getJSONObjectParameter(httpReq, "prefill_data");
			prefill_data = prefill_data != null ? prefill_data : new JSONObject();

			JSONObject user_info = wrapper.getJSONObjectParameter(httpReq, "user_info");
			user_info = user_info != null ? user_info : new JSONObject();
			String userId = user_info.optString("user_id");
			String userDisplayName = user_info.optString("display_name", "Guest");

			JSONObject document_info = wrapper.getJSONObjectParameter(httpReq, "document_info");
			document_info = document_info != null ? document_info : new JSONObject();
			String documentName = document_info.optString("document_name");
			String userDocumentId = document_info.optString("document_id", UUID.randomUUID().toString());
			String form_language = wrapper.getParameter(httpReq, "form_language");

			OfficeIntegratorInterface connector = RemoteAPIUtil.getDefaultConnector();
			String dbMgntZid = connector.getRemoteDBZid(httpReq, apiKeyOrServiceId);
			DocumentManagement documentManagement = connector.getDocumentManagement();
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

			String zfsRemoteSpace = RemoteAPIUtil.getSpaceIdFromRequest(httpReq);

			// The remote record and storage entry take the requested document_name as given; a
			// name derived from the upload later only reaches the stored document_info.
			RemoteDocumentBean remoteDocBean = connector.addRemoteFile(dbMgntZid, zfsRemoteSpace, apiKeyOrServiceId, documentName, "zfdoc", userDocumentId, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE);
			String resourceId = remoteDocBean.getResourceId();

			JSONObject resourceAdditionalInfo = new JSONObject();
			resourceAdditionalInfo.put("SPACE_ID", zfsRemoteSpace);
			resourceAdditionalInfo.put("REMOTE_ZID", dbMgntZid);
			resourceAdditionalInfo.put("IS_FILLABLE_FORM", true);
			documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, resourceAdditionalInfo.toString());

			String zfsDocumentId = fileApi.addFileInfo(zfsRemoteSpace, documentName, WriterConstants.ZFS.SERVICETYPE_WRITER, "new document", "text/html", "html", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, false, resourceId);
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, zfsDocumentId, zfsRemoteSpace);
			logger.log(Level.INFO, "CREATE NEW REMOTE FILE COMPLETED:RID:{0},DOCID:{1} ", new Object[] {resourceId, zfsDocumentId});

			// The anonymous user is created with the storage doc id as its display name, and only
			// the collaboration name is kept; no token is stored for fill sessions.
			String collabUserName = createAnnonUserDetails(zfsDocumentId).get("collabusername");
			DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, collabUserName, zfsDocumentId, resourceId, 2, documentManagement);
			JSONObject jsonContent = null;
			boolean isPDFFillImport = false;
			byte[] importedContentArray = null;

			try {
				if (uploadedFileDetails.size() <= 0) {
					httpRes.setStatus(400);
					return RemoteAPIUtil.getErrorMessage("1850", null, apiKeyOrServiceId);
				}

				logger.info("REMOTE =  DOCUMENT UPLOADED");
				if (uploadedFileDetails.get("errorCode") != null) {
					return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
				}
				HashMap fileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
				if (fileInfo != null) {
					String uploadedDocumentType = (String) fileInfo.get("CONTENT_TYPE");
					String uploadFileExtension = (String) fileInfo.get("EXTENSION");
					// A PDF recognised by content type or extension is imported like any other
					// file, and its original bytes are also kept at the original-PDF-form path.
					if ((uploadedDocumentType != null && "application/pdf".equalsIgnoreCase(uploadedDocumentType)) || (uploadFileExtension != null && "pdf".equalsIgnoreCase(uploadFileExtension))) {
						isPDFFillImport = true;
					}
					importedContentArray = (byte[]) fileInfo.get("content");
					String uploadFileName = (String) fileInfo.get("name");
					if (documentName == null || "".equals(documentName)) {
						documentName = FileUtil.getDocName(uploadFileName);
						logger.info("REMOTE =  SETTING FILENAME FROM UPLOADED DOCUMENT : " + documentName);
					}
				}
				ConversionOptionsBean optionsBean = new ConversionOptionsBean("zdoc", null);
				jsonContent = ZWApiFactory.getInstance().getZWImportExportApi().startImport(importedContentArray, optionsBean, userBean);
				if ((jsonContent == null) || ((jsonContent != null) && (jsonContent.names().length() == 0))) {
					return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
				}
			} catch (ConversionException ex) {
				boolean delStatus = RemoteAPIUtil.deleteRemoteFailureDocument(dbMgntZid, zfsDocumentId, documentManagement, resourceId);
				logger.log(Level.INFO, "CONVERSION EXCEPTION DELETE REMOTE FILE:APIKEY_ID:{0},RID:{1}, DEL_STATUS:{2} ", new Object[] {String.valueOf(apiKeyOrServiceId), resourceId, delStatus});
				httpRes.setStatus(400);
				return RemoteAPIUtil.getErrorMessage(RemoteAPIConstants.conversionOfficeApiErrorMapping.get(ex.getErrorcode()), null, apiKeyOrServiceId);
			} catch (Exception e) {
				boolean delStatus = RemoteAPIUtil.deleteRemoteFailureDocument(dbMgntZid, zfsDocumentId, documentManagement, resourceId);
				logger.log(Level.INFO, "IMPORT FAILURE EXCEPTION DELETE REMOTE FILE:APIKEY_ID:{0},RID:{1}, DEL_STATUS:{2} ", new Object[] {String.valueOf(apiKeyOrServiceId), resourceId, delStatus});
				httpRes.setStatus(400);
				return RemoteAPIUtil.getErrorMessage("1840", null, apiKeyOrServiceId);
			}
			if (isPDFFillImport) {
				boolean dFileRes = fileApi.addDFile(dbMgntZid, zfsDocumentId, WriterConstants.ZFS.SERVICETYPE_WRITER, RemoteAPIUtil.getOriginalPDFFormPath(zfsDocumentId), importedContentArray);
				logger.log(Level.INFO, "PDF form saved. Response:{0}", new Object[] {dFileRes});
			}

			JSONObject comments = null;
			if (jsonContent.has("comments")) {
				logger.info("COMMENTS PRESENT IN IMPORTED CONTENT");
				comments = jsonContent.optJSONObject("comments");
				jsonContent.remove("comments");
			}

			List<String> versionAuthors = new ArrayList<>();
			versionAuthors.add(collabUserName);
			DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionAuthors, Version.getNewFileVersion(), null);
			DocumentUtil.saveDocument(userBean, saveBean);
			logger.info("REMOTE =  Document File Content Saved in FileStore");

			if (isPDFFillImport) {
				documentMgntApi.updateResourceAdditionalInfo(dbMgntZid, resourceId, "IS_PDF_FORM", "true");
			}

			if (comments != null) {
				boolean commentSaveResponse = CommentUtil.saveComments(dbMgntZid, zfsDocumentId, comments, documentManagement);
				logger.info("COMMENTS SAVED IN DFILE. RESPONSE: " + commentSaveResponse);
			}

			JSONObject additionalInfo = new JSONObject();
			additionalInfo.put("form_options", form_options);
			additionalInfo.put("submit_settings", submit_settings);
			additionalInfo.put("prefill_data", prefill_data);

			user_info.put("user_id", userId);
			user_info.put("display_name", userDisplayName);
			user_info.put("collaboration_user_name", collabUserName);
			additionalInfo.put("user_info", user_info);

			document_info.put("document_name", documentName);
			document_info.put("document_id", userDocumentId);
			additionalInfo.put("document_info", document_info);
			additionalInfo.put("form_language", form_language);
			additionalInfo.put("FILLABLE", true);

			JSONArray allowedDomains = null;
			if (wlSettings.has(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS)) {
				allowedDomains = wlSettings.optJSONArray(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS);
			}

			additionalInfo.put(WriterConstants.OFFICEAPI.POST_MSG_DOMAINS, allowedDomains);

			// The domain flags are taken straight from request attributes as strings, so a missing
			// attribute reads as "null" and becomes false.
			boolean isZohoDomain  = Boolean.valueOf(String.valueOf(httpReq.getAttribute(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_ZOHO_DOMAIN)));
			boolean isCustomDomainConfigured = Boolean.valueOf(String.valueOf(httpReq.getAttribute(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_CUSTOM_DOMAIN)));
			additionalInfo.put("cname", isCustomDomainConfigured);
			additionalInfo.put("isZohoDomain", isZohoDomain);
			logger.log(Level.INFO, "REMOTE ADDITIONAL_INFO FOR SESSION CREATION:{0}", new Object[] {additionalInfo});

			// Mode 9 sessions are opened through the fill URL, and saveFillableData reads their
			// submit settings back.
			long sessionId = connector.addRemoteSession(dbMgntZid, resourceId, 9, additionalInfo.toString());
			logger.info("REMOTE =  ZFSFileId: " + zfsDocumentId + " ZFSRemoteImportStatusID: " + sessionId);
			String encryptedSessionId = RemoteAPIUtil.encryptDocUrl(sessionId, zfsDocumentId, zfsRemoteSpace, apiKeyOrServiceId, connector.getRemoteDBManager(), dbMgntZid);
			// Passing false for both flags makes the domain come from the response-domain
			// attribute, or the server name when that is absent.
			JSONObject domainInformation = getResponseDomain(httpReq, false, false);
			String domain = domainInformation.optString(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);
			response = getFillableSubmitResponse(domain, encryptedSessionId);
		} catch (Exception e) {
			response = RemoteAPIUtil.getErrorMessage("1836", null, apiKeyOrServiceId);
			logger.log(Level.WARNING, "Exception in creating fillable submit url", e);
		}
		return response;
	}

	/**
	 * Creates an anonymous collaboration user for a display name plus an access token, and returns
	 * them under collabusername and collabusertoken. If either step throws, the name becomes "$"
	 * followed by a random string and the token is null, so callers still get a name to store.
	 */
	public static Map<String, String> createAnnonUserDetails(String userDisplayName) {

		String collabusername = "";
		String collabusertoken = "";
		Map<String, String> result = new HashMap<>();
		Hashtable uname = new Hashtable<>();
		Hashtable ht = null;
		Hashtable<String, String> annontoken = null;
		Hashtable<String, Hashtable<String, String>> annontokenResponse = null;
		uname.put(userDisplayName, "");

		try {
			ht = ZWApiFactory.getInstance().getZWWmsApi().createAnnonUser(uname);
			annontokenResponse = ZWApiFactory.getInstance().getZWWmsApi().createAccessTokenForAnnonUsers(ht);
			annontoken = annontokenResponse.get(userDisplayName);
			logger.info("REMOTE =  AnnonUser Created " + ht);

		} catch (Exception e) {
			logger.warning("Exception in creating wms session " + e);
			ht = new Hashtable<>();
			ht.put(userDisplayName, "$" + CommonUtils.generateRandomString());
		}
		collabusername = (String) ht.get(userDisplayName);
		collabusertoken = annontoken != null ? annontoken.get(collabusername) : null;
		result.put("collabusername", collabusername);
		result.put("collabusertoken", collabusertoken);
		return result;
	}

	/**
	 * Flattens submitted fields into a name-to-value map. The value is the field's "6" entry when
	 * present, else its "1" entry; the output key is the field's "2" entry when non-empty, else
	 * the original key. For example, {"f1":{"1":"Ann","2":"name"}} gives {"name":"Ann"}.
	 */
	private static JSONObject getFillDataForRemoteSave(JSONObject filledData) {

		JSONObject fillData = new JSONObject();
		for (String key : filledData.keySet()) {
			if (key == null) {
				continue;
			}
			JSONObject fieldJson = filledData.optJSONObject(key);
			String value = fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1");
			if (fieldJson.optString("2") != null && !"".equals(fieldJson.optString("2"))) {
				fillData.put(fieldJson.optString("2"), value);
			} else {
				fillData.put(key, value);
			}
		}
		return fillData;
	}

	/**
	 * Submits a filled form. It builds name-to-value data from submit_data and adds uploaded
	 * images as PNG data URLs, then sends the JSON to the callback URL. A filled PDF is added when
	 * the output format is pdf and either the resource is a PDF form or output.required is true.
	 * The send runs as a REMOTE_PARTNER_SAVE operation inside a locked transaction. Unknown
	 * sessions give 410 and 1833, and failures give 1836.
	 */
	public static JSONObject saveFillableData(HttpServletRequest httpReq, HttpServletResponse httpRes) {

		JSONObject response = new JSONObject();
		String rsid = (String) httpReq.getAttribute("rsid");
		long apiKeyId = -1;

		try {
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Remote.open", 1L);
			JSONObject raw_fillable_data = new JSONObject(httpReq.getParameter("submit_data"));
			JSONObject fill_data = getFillDataForRemoteSave(raw_fillable_data);

			LinkedHashMap<String, byte[]> images = new LinkedHashMap<>();
			ZWApiFactory.getInstance().getZWIamApi().readFilesFromRequest(images, httpReq);
			Set<String> keys = images.keySet();

			// Each uploaded image is base64 encoded. When its key matches a submitted field, the
			// raw data stores the image and the output key switches to that field's label, as in
			// getFillDataForRemoteSave; an image under f2 labelled "sig" sets fill_data["sig"].
			for (String key : keys) {
				byte[] value = images.get(key);
				String imageString = Base64.getEncoder().encodeToString(value);
				if (raw_fillable_data.has(key)) {
					raw_fillable_data.optJSONObject(key).put("1", "data:image/png;base64," + imageString);
					String imagelabel = raw_fillable_data.optJSONObject(key).optString("2");
					if (!imagelabel.isEmpty()) {
						key = imagelabel;
					}
				}
				fill_data.put(key, "data:image/png;base64," + imageString);
			}

			logger.info("SAVE FILLABLE SUBMIT DATA CALLED FOR " + rsid);
			RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
			long statusId = remoteSessionInfo.getSessionId();
			String docId = remoteSessionInfo.getRemoteDocId();
			String zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
			apiKeyId = remoteSessionInfo.getApikeyId();
			int dbManager = remoteSessionInfo.getRemoteDBManager();
			String dbMgntZid = remoteSessionInfo.getRemoteDBZid();

			logger.info("REMOTE ZFS SPACE ID:" + zfsSpaceId);

			OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(dbManager);
			RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, statusId, apiKeyId);
			if (sessionBean == null) {
				logger.info("NO PROP PRESENT FOR STATUS ID" + statusId);
				httpRes.setStatus(410);
				return RemoteAPIUtil.getErrorMessage("1833", null, apiKeyId);
			}

			String resourceId = sessionBean.getResourceId();
			DocsTeamIdHandler.updateZFSSpaceIdCache(dbMgntZid, docId, zfsSpaceId);
			JSONObject sessionAdditionalInfo = sessionBean.getAdditionalInfo();
			JSONObject userInfo = sessionBean.getUserInfo();
			String displayName = userInfo.optString("display_name");
			String collabusername = userInfo.optString("collaboration_user_name");

			DocumentManagement documentManagement = connector.getDocumentManagement();
			DocumentDetailsBean userBean = new DocumentDetailsBean(dbMgntZid, collabusername, docId, resourceId, 2, documentManagement);
			userBean.setRemoteUserSessionId(rsid);
			userBean.setUserDisplayName(displayName);

			JSONObject submit_settings = sessionAdditionalInfo.optJSONObject("submit_settings");
			JSONObject document_info = sessionAdditionalInfo.optJSONObject("document_info");
			JSONObject callBack_options = submit_settings.optJSONObject("callback_options");
			JSONObject output_settings = callBack_options.optJSONObject("output");
			// A missing or empty output object becomes empty, which leaves format empty and skips
			// the PDF step.
			output_settings = (output_settings == null || output_settings.length() == 0) ? new JSONObject() : output_settings;

			JSONObject saveDetails = new JSONObject();
			saveDetails.put("saveurl", callBack_options.optString("url"));
			saveDetails.put("timeout", callBack_options.optLong("timeout", HttpURLConnectionUtil.connectionTimeout));
			saveDetails.put("retries", callBack_options.optInt("retries", 0));
			saveDetails.put("http_method", callBack_options.optString("http_method_type", "post"));

			JSONObject params = new JSONObject();
			params.put("user_info", userInfo);
			params.put("document_info", document_info);

			// Custom save parameters are flattened as strings into params next to user_info and
			// document_info, and a parameter with either of those names replaces it.
			if (callBack_options.has("save_url_params") && callBack_options.optJSONObject("save_url_params").length() > 0) {
				JSONObject saveUrlParams = callBack_options.optJSONObject("save_url_params");
				saveUrlParams.keySet().forEach(key -> params.put(key, saveUrlParams.optString(key)));
			}

			// The JSON data file is named after the document, or "formData", plus ".json"; for
			// example, "Lease" gives Lease.json.
			String fileName = document_info.optString("document_name", "formData") + ".json";
			JSONObject fileObj = new JSONObject();
			MultiPartFile dataFile =  new MultiPartFile(fileName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get("json"), fill_data.toString().getBytes(), "data");
			fileObj.put("data", dataFile);

			String format = "";
			if (output_settings.has("format")) {
				format = output_settings.optString("format");
			}

			boolean isSubmittedPDFReqd = false;
			if (output_settings.has("required")) {
				isSubmittedPDFReqd = output_settings.optBoolean("required");
			}

			String signServiceName = "";
			if (output_settings.has("sign_service_name")) {
				signServiceName = output_settings.optString("sign_service_name");
			}
			if (format.equals("pdf")) {
				String isPDFForm = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceAdditionalInfo(WriterConstants.REMOTE.DOCS_REMOTE_SPACE, resourceId, "IS_PDF_FORM");
				// The source format is pdf when the resource's IS_PDF_FORM info is "true" and docx
				// otherwise, and it is passed to the PDF filler with the signature service name.
				String uploadedFileFormat = (isPDFForm != null && isPDFForm.equals("true")) ? "pdf" : "docx";
				if (uploadedFileFormat.equals("pdf") || isSubmittedPDFReqd) {
					byte[] filled_pdf = DocuFillerUtil.getFilledPDFBytes(userBean, fill_data, raw_fillable_data, rsid, uploadedFileFormat, signServiceName);
					// An empty filled PDF ends the call with 1836 before anything is sent to the
					// callback.
					if (filled_pdf == null || filled_pdf.length == 0) {
						response = RemoteAPIUtil.getErrorMessage("1836", null, apiKeyId);
						return response;
					}
					String pdfName = output_settings.optString("filename", "filledDocument") + ".pdf";
					MultiPartFile pdfFile = new MultiPartFile(pdfName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format), filled_pdf, "output_bytes");
					fileObj.put("output_bytes", pdfFile);
				}
			}

			saveDetails.put("filename", fileName);
			saveDetails.put("format", "json");
			saveDetails.put("fileObj", fileObj);
			saveDetails.put("params", params);
			saveDetails.put("apikeyid", String.valueOf(apiKeyId));
			// The transaction bean is looked up by the document's space id, and the save runs
			// under a lock on the resource so it does not overlap other locked operations on it.
			String spaceId = DocsTeamIdHandler.getZFSSpaceId(userBean.getOwnerZuidString(), userBean.getDocumentId());
			TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler", spaceId);
			response = bean.performOperationInsideLockedTransactionFor(userBean, spaceId, userBean.getResourceId(), TransactionBean.OPERATION_TYPE.REMOTE_PARTNER_SAVE, saveDetails);
		} catch (Exception e) {
			response = RemoteAPIUtil.getErrorMessage("1836", null, apiKeyId);
		}
		return response;
	}

	/**
	 * Chooses the base URL for returned links. The trial editor uses the request's own scheme,
	 * host and port; internal requests use https with the configured server name. Others use the
	 * response-domain request attribute, or the server name plus the two domain flags from request
	 * attributes when that attribute is absent. With the attribute present both flags stay false.
	 * The finally block always fills the result, with an empty domain if an exception came first.
	 */
	public static JSONObject getResponseDomain(HttpServletRequest httpReq, boolean isInternalReq, boolean isTryEditor) {
		JSONObject domainInformation = new JSONObject();
		String responseDomain = "";
		boolean isZohoDomain = false;
		boolean isCustomDomain = false;
		try {
			if (isTryEditor) {
				responseDomain = getRequestDomain(httpReq);
				isZohoDomain = true;
			} 
			else if (isInternalReq) {
				responseDomain = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
				isZohoDomain = true;
			} 
			else {
				Object responseDomainObj = httpReq.getAttribute(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN);
				if (responseDomainObj == null) {
					isZohoDomain  = Boolean.valueOf(String.valueOf(httpReq.getAttribute(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_ZOHO_DOMAIN)));
					isCustomDomain = Boolean.valueOf(String.valueOf(httpReq.getAttribute(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_CUSTOM_DOMAIN)));
					logger.warning(">>>> Response domain not found in request header. Returning default writer domain.");
					responseDomain = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
				} else {
					responseDomain = String.valueOf(responseDomainObj);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting response domain for remote api", e);
		} finally {
			domainInformation.put(WriterConstants.OFFICEAPI.PARAMS.RESPONSE_DOMAIN, responseDomain);
			domainInformation.put(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_CUSTOM_DOMAIN, isCustomDomain);
			domainInformation.put(WriterConstants.OFFICEAPI.PARAMS.IS_RESPONSE_IN_ZOHO_DOMAIN, isZohoDomain);
		}
		return domainInformation;
	}

	private static String getRequestDomain(HttpServletRequest httpReq) {
		try {
			String scheme = httpReq.getScheme() + "://";
			String serverName = httpReq.getServerName();
			String port = String.valueOf(httpReq.getServerPort());
			if (port.equals("80") || port.equals("443")) {
				port = "";
			} else {
				port = ":" + port;
			}
			return scheme + serverName + port;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in constructing request domain", e);
		}
		return "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
	}

	/**
	 * Converts one uploaded file to options.output_format and streams it straight to the response
	 * as an attachment, returning null. Passwords, timezone, restrictions, fillable field data and
	 * the signature service come from options. An empty upload or a reader error throws
	 * ConversionException I1002. An upload without an IMPORT_FILE entry writes nothing.
	 */
	public static String convertDocument(HttpServletRequest httpReq, HttpServletResponse httpRes, JSONObject options) throws ConversionException, Exception {
		HashMap uploadedFileDetails = ZWApiFactory.getInstance().getZWIamApi().readFileContentFromRequest(httpReq, httpRes);

		byte[] convertedBytes = null;
		if (uploadedFileDetails.size() > 0) {
			if (uploadedFileDetails.get("errorCode") != null) {
				throw new ConversionException("I1002");
			}
			HashMap contentFileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
			if (contentFileInfo != null) {
				byte[] docBytes = (byte[]) contentFileInfo.get("content");
				String format = options.optString("output_format");
				ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, options.optString("timezone"));
				optionsBean.setImportPassword(options.optString("import_password"));
				optionsBean.setExportPassword(options.optString("export_password"));
				optionsBean.setOptions(options.toString());
				optionsBean.setRestriction(options.optJSONObject("restrictions"));

				ConversionDataBean dataBean = new ConversionDataBean();
				dataBean.setFillableFieldData(options.optJSONObject("fillableFieldData"));
				dataBean.setApplyFillConditions(options.optBoolean("applyFillConditions"));
				if(options.has("sign_service_name"))
				{
					dataBean.setSignService(options.optString("sign_service_name"));
				}
				ConversionBean conversionBean = new ConversionBean(dataBean, optionsBean);
				// A zdoc input is migrated and repaired before export; other input types go to the
				// exporter unchanged.
				String inputFormat = ZWConversion.getOriginalMimeType(docBytes);
				if ("zdoc".equals(inputFormat)) {
					docBytes = ZDocUtil.doMigrationAndRepair(docBytes);
				}
				convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(docBytes, conversionBean, null);

				// The content type follows the requested format; a format not listed here leaves
				// it unset while the bytes are still written.
				if ("pdf".equals(format)) {
					httpRes.setContentType("application/pdf");
				} else if ("txt".equals(format)) {
					httpRes.setContentType("text/plain;charset=UTF-8");
				} else if ("odt".equals(format)) {
					httpRes.setContentType("application/odt");
				} else if ("doc".equals(format)) {
					httpRes.setContentType("application/msword");
				} else if ("docx".equals(format)) {
					httpRes.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");	
				} else if ("rtf".equals(format)) {
					httpRes.setContentType("application/rtf");
				} else if ("epub".equals(format)) {
					httpRes.setContentType("application/epub+zip");
				} else if ("zdoc".equals(format)) {
					httpRes.setContentType("application/zip");
				} else if ("html".equals(format)) {
					httpRes.setContentType("text/html");
				} else if ("zip".equals(format)) {
					httpRes.setContentType("application/zip");
				}

				String fileName = "";
				// The download name is document_name, or a generated unique temp id when absent,
				// with the format appended; for example, "report" and pdf give
				// attachment;filename=report.pdf.
				if(options.has("document_name")) {
					fileName = options.getString("document_name");
				}
				else {
					fileName = GeneralUtils.generateFileTempUniqIdString();
				}
				// line breaks in the name would split the response header
				fileName = fileName.replaceAll("[\\r\\n]", "");
				httpRes.setHeader(contentDispositionStr, attachmentStr + filenamePrefix + fileName + "." + format);
				httpRes.setCharacterEncoding("UTF-8");
				// noopen asks browsers that honour this header to save the download instead of
				// opening it in place.
				httpRes.setHeader("X-Download-Options", "noopen");
				httpRes.getOutputStream().write(convertedBytes);
				httpRes.getOutputStream().close();
			}
		} else {
			logger.info("Given bytes for coversion is empty");
			throw new ConversionException("I1002");
		}
		return null;
	}
	
	/**
	 * pdfform saves get a .pdf name; any other save format is used as the extension unchanged,
	 * e.g. docx gives .docx.
	 */
	private static String getExtensionForDocumentName(String saveFormat) {
		return "pdfform".equals(saveFormat) ? "pdf" :saveFormat;
	}
}
