/*
 * Keeps an organization-wide default document as three files in an org settings space: the
 * document bytes, a JSON configuration whose "status" field decides whether it is enabled, and a
 * preview PDF. Each entry point first maps the incoming space id to the org settings space through
 * ZWServiceOrgUtils, then reads or writes fixed paths under it through ZWFileApi. createDocument
 * asks the internal office API for an editor session whose save URL targets an org template upload
 * endpoint, while uploadDocument stores uploaded bytes, may write the configuration and queues
 * preview generation. Delete, update, read and migrate act on the same paths, so they depend on
 * the three path helpers staying in step.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.officeapi.RemoteOfficeApiHandler;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class OrgDefaultDocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(OrgDefaultDocumentUtil.class.getName());

	/**
	 * Get Org Default Document Path for Org Settings
	 */
	private static String getOrgDocumentFilePath(String orgSettingsZid) {
		// Path of the stored document bytes, built by plain concatenation under the given id. It
		// is read by getOrgDocument and createDocument, written by uploadDocument and migration,
		// and deleted by deleteOrgDocument and migration, so changing it leaves earlier files
		// unreachable.
		return orgSettingsZid + "/settings/default_tempalte/template.zdoc";
	}

	/**
	 * Get Document Configuration Path for Org Settings
	 */
	private static String getOrgDefaultDocSettingFilePath(String orgSettingsZid) {
		// Path of the configuration JSON. Its "status" is set to "fileenabled" on a keyed upload
		// and to "nofile" on delete, and isOrgDocumentEnabled treats only "fileenabled" as
		// enabled.
		return orgSettingsZid + "/settings/default_template/configuration.json";
	}

	/**
	 * Get Org Default Document Preview PDF Path
	 */
	public static String getOrgDocumentPdfFilePath(String orgSettingsZid) {
		// Preview PDF path. This class only reads, copies and deletes the file at this path.
		return orgSettingsZid + "/settings/default_tempalte/preview.pdf";
	}
	
	
	/**
	 * Create Document in Org Level
	 */
	
	@SuppressWarnings({"unchecked","rawtypes"})
	public static JSONObject createDocument(HttpServletRequest httpReq, HttpServletResponse httpRes){
		// On success holds document_url and session_id from the office API; on any failure holds
		// RESPONSE=FAILED and the HTTP status is set to 500.
		JSONObject response = new JSONObject();
		// "edit" loads the stored default document into the editor; any other value, including
		// null, opens a new empty document.
		String action = httpReq.getParameter("action");
		// The raw request id is replaced below by the resolved settings space id, which is then
		// used in the save URL and file paths.
		String orgSettingsZid = (String) httpReq.getAttribute("zid");
		String zuid=null;
		try{
			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			ZWIAMUser iamUser = iaminstance.getUser();
			String senderlang = iamUser.getLanguage();
			zuid = iamUser.getZuid();
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			new I18N();
			// Uses the incoming request's scheme with the configured server name, so both the
			// internal call and the save callback share that scheme.
			String host = httpReq.getScheme()+"://"+WriterConstants.PROPERTY_FILE.SERVERNAME;
			String url = host+"/writer/internal/officeapi/v1/document";
			Map<String, String> params = new HashMap<String, String>();
			String userName = iamUser.getFullName();
			Map<String,String> formData = new HashMap<>();
			JSONObject permissions = new JSONObject();
			// Commenting and resolving changes are turned off for this editing session.
			permissions.put("review.comment", false );
			permissions.put("review.changes.resolve", false);
			JSONObject callBackSettings = new JSONObject();
			callBackSettings.put("save_format","zdoc");
			// The editor saves back in zdoc format to the upload endpoint of the resolved settings
			// space.
			callBackSettings.put("save_url",host+"/writer/api/v1/org/"+orgSettingsZid+"/orgtemplate/upload");
			JSONObject userInfo = new JSONObject();
			userInfo.put("user_id",zuid);
			userInfo.put("display_name",userName);
			JSONObject editor_settings = new JSONObject();
			editor_settings.put("language",senderlang);
			JSONObject documentInfo = new JSONObject();
			JSONObject saveUrlParams = new JSONObject();
			// uploadDocument writes the enabling configuration and sends the notification only
			// when a zapikey parameter is present, which these save parameters supply.
			saveUrlParams.put("zapikey", OAuthUtil.generateZapikey());
			callBackSettings.put("save_url_params", saveUrlParams);
			// Localized default name for a new document; the edit branch overwrites it with the
			// requested filename.
			documentInfo.put("document_name",I18N.getDynamicMsg("writer.filemenu.ORG_DEFAULT_TEMPLATE",null, senderlang));
			documentInfo.put("is_org_default_document",true);
			formData.put("permissions", permissions.toString());
			formData.put("callback_settings", callBackSettings.toString());
			formData.put("editor_settings", editor_settings.toString());
			formData.put("user_info", userInfo.toString());
			formData.put("service_id", "zohowriter");
			// The signature travels as a query parameter while everything else goes as form data.
			params.put("iscsignature", iaminstance.sign());
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			if ("edit".equals(action)) {
				String filename = FileUtil.getDocName(httpReq.getParameter("filename"));
				documentInfo.put("document_name",filename);
				formData.put("document_info", documentInfo.toString());
				DocumentManagement documentManagement = (DocumentManagement) httpReq
						.getAttribute("DOCUMENTMANAGEMENT");
				ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				// The stored document is attached as the multipart part named "document", under a
				// localized untitled filename rather than the requested one.
				byte[] fileBytes = fileApi.getDFile(orgSettingsZid, "-1" , WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(orgSettingsZid));
				MultiPartFile file = new MultiPartFile(
						I18N.getMsg("writer.common.UNTITLED_DOCUMENT", senderlang),
						"application/octet-stream", fileBytes, "document");
				fileObjects.add(file);
			} else {
				// A new document sends only document_info, so fileObjects stays empty.
				formData.put("document_info", documentInfo.toString());
			}
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse ocresponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			JSONObject ocJsonResponse =  NetworkUtil.getResponseJson(ocresponse);
			// Success needs a non-empty document_url; session_id is read with get, so if it is
			// missing a JSONException falls into the catch below.
			if (ocJsonResponse.has("document_url") &&  ocJsonResponse.optString("document_url").length() > 0) {
			    response.put("document_url", ocJsonResponse.get("document_url"));
			    response.put("session_id",  ocJsonResponse.get("session_id"));
			} else {
			    httpRes.setStatus(500);
				response.put("RESPONSE", "FAILED");
			}	
		} catch (Exception e) {
			// Failures in the user lookup, file read or HTTP call all give the same 500 FAILED
			// body.
			httpRes.setStatus(500);
			response.put("RESPONSE", "FAILED");
			LOGGER.log(Level.WARNING, "Exception ",e);
		}
		return response;
	}
	
	/**
	 * Pre Process zdoc bytes by resetting the document info properties
	 */
	@SuppressWarnings("unchecked")
	private static byte[] preProcessDocBytes(byte[] importedContentArray) throws Exception {
		// Only content detected as zdoc is rewritten; every other format is returned unchanged.
		String inputFormat = ZWConversion.getOriginalMimeType(importedContentArray);
		if ("zdoc".equals(inputFormat)) {
			// The bytes are unpacked to a local zdoc so its property file can be edited on disk.
			String zdocId = ZDocUtil.saveZDocInLocalPath(null, importedContentArray, false);
			ZDocBean zdocBean = new ZDocBean(zdocId);
			JSONObject docProps = new JSONObject();
			docProps.put("docInfo", new JSONObject());
			// Overwrites the document properties with {"docInfo":{}}, dropping any document info
			// carried in from the uploaded file.
			FileUtil.write(ZDocUtil.getDocPropertyJSONPath(zdocId), docProps.toString().getBytes());
			// Repackages the edited local zdoc into bytes.
			importedContentArray = ZDocUtil.getZDocBytes(zdocBean);
		}
		return importedContentArray;
	}

	/**
	 * Save Document As Org Default Document
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject uploadDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) {
		// Stays empty when the request has no IMPORT_FILE entry or the save fails, and the HTTP
		// status is then still 200.
		JSONObject response = new JSONObject();
		String serviceZid = (String) httpReq.getAttribute("zid");
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		DocumentManagement documentManagement = (DocumentManagement) httpReq
				.getAttribute("DOCUMENTMANAGEMENT");
		String zuid = null;
		// Presence of this parameter picks the branch below: with it the configuration is written
		// and a notification sent, without it only the filename is returned.
		String zapikey = httpReq.getParameter("zapikey");
		LOGGER.log(Level.INFO, "ZUID for upload Document {0}", new Object[] { zuid });
		try {

			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			ZWIAMUser iamUser = iaminstance.getUser();
			zuid = iamUser.getZuid();
			String lang = iamUser.getLanguage();
			String orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER,
					serviceZid);
			HashMap uploadedFileDetails = iaminstance.readFileContentAndCSVFromRequest(wrapper, httpRes);
			HashMap fileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
			if (fileInfo != null) {
				byte[] importedContentArray = (byte[]) fileInfo.get("content");
				// Document info is cleared before export so the stored template does not keep the
				// source file's properties.
				importedContentArray = preProcessDocBytes(importedContentArray);
				String fileName = FileUtil.getDocName((String) fileInfo.get("name"));
				String zdocformat = "zdoc";
				ConversionOptionsBean optionsBean = new ConversionOptionsBean(zdocformat, null);
				ConversionDataBean dataBean = new ConversionDataBean();
				ConversionBean conversionBean = new ConversionBean(dataBean, optionsBean);
				// Exports to zdoc, so the stored default document is zdoc whatever format was
				// uploaded.
				byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(importedContentArray, conversionBean, null);
				ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				String orgdefaultFilePath = getOrgDocumentFilePath(orgSettingsZid);
				// Overwrite is passed as true, so each upload replaces the previous default
				// document.
				boolean fileSavestatus = fileApi.addDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, orgdefaultFilePath, convertedBytes, true);
				// Statistics, configuration and preview generation all run only after the document
				// itself is saved.
				if (fileSavestatus) {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Create.neworgtemplate", 1L);
					if (zapikey != null) {
						JSONObject orgdocsettings = new JSONObject();
						orgdocsettings.put("filename", fileName);
						orgdocsettings.put("status", "fileenabled");
						// Writing status "fileenabled" is what makes isOrgDocumentEnabled return
						// true.
						boolean orgsettingsavestatus = fileApi.addDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
								getOrgDefaultDocSettingFilePath(orgSettingsZid), orgdocsettings.toString().getBytes(),
								true);
						if (orgsettingsavestatus) {
							// Notify the org admin through WMS
							try {
								ZWWmsApi apiFactory = ZWApiFactory.getInstance().getZWWmsApi();
								Hashtable<String, String> hashTable = new Hashtable<String, String>();
								hashTable.put("ACTION", "ORG_DEFAULT_DOCUMENT_ADDED");
								hashTable.put("filename", fileName);
								// The message goes to the uploading user's zuid.
								apiFactory.sendCustomMessage(zuid, hashTable);
							} catch (Exception e) {
								LOGGER.log(Level.WARNING, "WMS Exception while notifying orgAdmin{0}", new Object[] { e });
							}
							new I18N();
							response.put("status", I18N.getDynamicMsg("writer.admin.ORGDOCUMENT_SAVED_SUCCESSFULLY",null, lang));
							response.put("remote", true);
						} else {
							LOGGER.log(Level.WARNING, "org default setting failed :{0}",
									new Object[] { orgsettingsavestatus });
							// A failed configuration write still answers with HTTP 200, and the
							// preview generation below still runs.
							response.put("status", "Error While saving document ");
							response.put("remote", true);
						}
					} else {
						response.put("status", "success");
						response.put("filename", fileName);
					}

					// Triggering PDF Generation For the Document
					Map<String, Object> info = new HashMap<String, Object>();
					info.put("orgSettingsZid", orgSettingsZid);
					info.put("zdocbytes", convertedBytes);
					info.put("docMgmt", documentManagement);
					info.put("zuid", zuid);
					WriterInMemoryTaskExecutor.initiatePdfGenerationForOrgDefaultDocument(info);
					LOGGER.log(Level.INFO, "org default document is successfully saved for the orgSettingsZid : {0}",
							new Object[] { orgSettingsZid });
				}
				LOGGER.log(Level.INFO, "UPLOAD DOCUMENT : Status{0}", new Object[] { fileSavestatus });
			}
		} catch (Exception e) {
			httpRes.setStatus(500);
			LOGGER.log(Level.WARNING, "Exception ", e);
			response.put("STATUS", "failed");
		}
		return response;
	}
	
	/**
	 * Get Org Document PdfBytes
	 */
	public static byte[] getOrgDocumentPdfbytes(String orgSettingsZid , DocumentManagement documentManagement) {
		try{
			// Resolves the id itself, so callers may pass either a service id or a settings space
			// id.
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			return fileApi.getDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,getOrgDocumentPdfFilePath(orgSettingsZid));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception While getting default document pdfContent",e);
			// Null means no preview could be read; migration treats null as no preview to copy.
			return null;
		}
	}
	
	/**
	 * Read the org default document configuration, or a "nofile" status when it is absent
	 */
	public static JSONObject getOrgDocumentConfiguration(String serviceZid,DocumentManagement documentManagement) {
		// Returns the stored JSON as it is, which may lack a "status" key; an absent file or any
		// failure yields {"status":"nofile"}.
		JSONObject response = new JSONObject();
		boolean isOrgConfigurationExist = false;
		try{
			String orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			isOrgConfigurationExist = fileApi.isDFileExist(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid));
			if (isOrgConfigurationExist) {
				// The existence check comes first so an absent configuration maps to "nofile"
				// instead of a read error.
				byte[] filebytes = fileApi.getDFile(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid));
				String responsestr = new String(filebytes);
				response = new JSONObject(responsestr);
			} else{
				response.put("status", "nofile");
			}
		}catch(Exception e){
			response.put("status", "nofile");
			LOGGER.log(Level.WARNING, "Exception While reading org defalut document configuration");
		}
		return response;
	}
	
	/**
	 * Check whether the org default document is enabled
	 */
	public static boolean isOrgDocumentEnabled(String serviceZid, DocumentManagement documentManagement){
		// True only when the configuration exists and its status is exactly "fileenabled"; every
		// failure gives false.
		boolean result = false;
		try{
			String orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			boolean isFileExist = fileApi.isDFileExist(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid));
			if (isFileExist) {
				// getOrgDocumentConfiguration resolves the id it is given again before reading.
				JSONObject orgSettings = getOrgDocumentConfiguration(orgSettingsZid,documentManagement);
				// get throws when "status" is absent, which the catch turns into false.
				if ("fileenabled".equals(orgSettings.get("status"))) {
					result = true;
				}
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception While processing orgDefault value ",e);
		}
		return result;
	}
	
	/**
	 * Get the org default document bytes
	 */
	public static byte[] getOrgDocument(String serviceZid, DocumentManagement documentManagement) {
		// Stays null when resolving or reading fails.
		byte[] byteArray = null;
		try {
			String orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER,
					serviceZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			String orgdefaultFilePath = getOrgDocumentFilePath(orgSettingsZid);
			byteArray = fileApi.getDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
					orgdefaultFilePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception While Getting Org Default document Bytes ", e);
		}

		return byteArray;
	}
	
	/**
	 * Delete Org Default Document and its preview
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject deleteOrgDocument(HttpServletRequest httpReq, HttpServletResponse httpRes){
		String orgSettingsZid = (String) httpReq.getAttribute("zid");
		DocumentManagement documentManagement = (DocumentManagement) httpReq
				.getAttribute("DOCUMENTMANAGEMENT");
		JSONObject orgSettings = new JSONObject();
		try{
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			String body = IOUtils.toString(httpReq.getInputStream());
			JSONObject payLoad = new JSONObject(body);
			// The optional sessionid names a remote editor session to close once the document is
			// deleted.
			String sessionId = payLoad.optString("sessionid",null);
			String zuid=UserUtils.getZUID();
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The configuration is rewritten to "nofile" before the delete, so the document counts
			// as disabled even if the delete below fails; the write's return value is ignored.
			orgSettings.put("status", "nofile");
			fileApi.addDFile(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid), orgSettings.toString().getBytes(),true);
			// The remote session, the preview and the success status are handled only when this
			// delete succeeds; otherwise the response keeps status "nofile" with HTTP 200.
			boolean deleteStatus = fileApi.deleteDFileWithoutRetention(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(orgSettingsZid));
			if (deleteStatus) {
				if(sessionId!=null){
					//Deleting Session 
					LOGGER.log(Level.INFO, "Remote document present ");
					try{
						new I18N();
						String lang=UserUtils.getLanguage(zuid);
						// Ends the remote editing session with a localized message; failures here
						// are logged and do not undo the delete.
						RemoteOfficeApiHandler.deleteUserSession(sessionId,I18N.getDynamicMsg("writer.admin.REMOTE_DELETE_SUCCESSFULL",null, lang));
					}catch(Exception e){
						LOGGER.log(Level.WARNING, "Exception while deleting session for the session Id {0}",new Object[]{sessionId});
					}
				}
				// The preview is deleted only if it exists, since a document may have been deleted
				// before its PDF was generated.
				if (fileApi.isDFileExist(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(orgSettingsZid))) {
					fileApi.deleteDFileWithoutRetention(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(orgSettingsZid));
				}
				LOGGER.log(Level.INFO, "NO org Defalut document for the orgSettingsZid : {0}", new Object[] {orgSettingsZid});
				// Changes only the returned object; the stored configuration keeps "nofile".
				orgSettings.put("status", "success");
			}
		} catch (Exception e) {
			orgSettings.put("status", "failure");
			// Failures such as an unparsable body give HTTP 400 with status "failure".
			httpRes.setStatus(400);
			LOGGER.log(Level.WARNING, "Exception While deleting orgdoc and updating orgDocument settings" ,e);
		}
		return orgSettings;
	}
	
	
	/**
	 * Save the org default document configuration sent in the request body
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject updateOrgDocumentConfiguration(HttpServletRequest httpReq, HttpServletResponse httpRes){
		String orgSettingsZid = (String) httpReq.getAttribute("zid");
		DocumentManagement documentManagement = (DocumentManagement) httpReq
				.getAttribute("DOCUMENTMANAGEMENT");
		JSONObject response = new JSONObject();
		try{
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			String body = IOUtils.toString(httpReq.getInputStream());
			JSONObject payLoad = new JSONObject(body);
			// getJSONObject throws when "orgdocsettings" is missing, which leads to the 400 path.
			JSONObject orgSetting = payLoad.getJSONObject("orgdocsettings");
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The object is stored as given, so its "status" value alone decides
			// isOrgDocumentEnabled.
			boolean status = fileApi.addDFile(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid), orgSetting.toString().getBytes(), true);
			// A false save result returns an empty object with HTTP 200.
			if (status) {
				response.put("orgdocsettings", orgSetting);
				LOGGER.log(Level.INFO, "ORG document is updated for {0} Settings {1}", new Object[]{orgSettingsZid,orgSetting.toString()});
			}
		}catch(Exception e){
			httpRes.setStatus(400);
			response.put("status", "failure");
			LOGGER.log(Level.WARNING, "Exception While updating orgDocument settings" ,e);
		}
		return response;
	}
	
	/**
	 * Move the org default document, its configuration and preview from one space to another
	 */
	@SuppressWarnings("unchecked")
	public static boolean migrateOrgDefaultDocument(String fromSpaceId, String toSpaceID){
		// Null ids give false without touching storage.
		if(fromSpaceId==null || toSpaceID ==null){
			return false;
		}
		// Same source and target is treated as already migrated.
		if(fromSpaceId.equals(toSpaceID)){
			return true;
		}
		boolean resp = false;
		try {
			// Migration always uses this fixed document manager type rather than one taken from a
			// request.
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The configuration and the document are read through helpers that resolve fromSpaceId
			// to its settings space, while the writes and deletes below use both ids as given.
			JSONObject wdOrgDefaultDocConfiguration = getOrgDocumentConfiguration(fromSpaceId, documentManagement);
			// A configuration without status, or with "nofile", means there is nothing to move and
			// the method returns false.
			if(!wdOrgDefaultDocConfiguration.has("status") || 
					wdOrgDefaultDocConfiguration.getString("status").equals("nofile")){
				LOGGER.log(Level.INFO, "NO OrgDefault document is saved for the SpaceId : {0}",new Object[]{fromSpaceId}); 
			} else{
				byte [] orgDocumentbytes = getOrgDocument(fromSpaceId, documentManagement);
				boolean orgDocumentSaveStatus = fileApi.addDFile(toSpaceID, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(toSpaceID), orgDocumentbytes, true);
				// The document is copied before the configuration, and the source is removed only
				// after both copies succeed.
				if(orgDocumentSaveStatus){
					boolean orgDocSettingSaveStatus = fileApi.addDFile(toSpaceID, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(toSpaceID), wdOrgDefaultDocConfiguration.toString().getBytes(), true);
					if(orgDocSettingSaveStatus){
						LOGGER.log(Level.INFO, "Successfully migrated OrgDefaultDocument from : {0} space to {1}", new Object[] {fromSpaceId, toSpaceID});
						// Success is fixed here; the outcomes of the preview copy and the source
						// deletions are only logged, and an exception after this line still
						// returns true.
						resp = true;
						byte[] orgDefaultDocumentPdfBytes = getOrgDocumentPdfbytes(fromSpaceId, documentManagement);
						boolean pdfDelStatus = false;
						// The preview is copied only when it could be read; the source preview is
						// then deleted whatever the copy returned.
						if(orgDefaultDocumentPdfBytes != null){
							fileApi.addDFile(toSpaceID, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(toSpaceID), orgDefaultDocumentPdfBytes, true);
							pdfDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(fromSpaceId));
						}
						boolean docDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(fromSpaceId));
						boolean docSettingsDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(fromSpaceId));
						LOGGER.log(Level.INFO,"fromSpaceId : {0} docDelStatus :{1} docSettingsDelStatus: {2} pdfDelStatus :{3}",
								new Object[] {fromSpaceId, docDelStatus, docSettingsDelStatus, pdfDelStatus});
					} 
				} 
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception While migrating Org document for the fromSpaceId :"+fromSpaceId+" toSpaceID :"+toSpaceID, e);
		}
		return resp;
	}

}
