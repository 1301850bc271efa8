/*
 * Keeps one org-wide default Writer document per organisation settings space: a zdoc template, a
 * JSON configuration whose "status" field marks it as active or absent, and a PDF preview, each
 * stored through ZWFileApi under a path built from the space id. createDocument asks an internal
 * office API to open an editor session whose save callback points at an org template upload URL.
 * uploadDocument converts uploaded bytes to zdoc, stores them, optionally records an enabled
 * configuration and sends a WMS message, then queues PDF generation. The readers, the delete and
 * the update resolve a service zid to the settings space id before building paths, while
 * migrateOrgDefaultDocument takes space ids as given. Most methods log exceptions and return a
 * fallback value instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.officeapi.RemoteOfficeApiHandler;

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
	 * Path of the stored template in zdoc form, written by uploadDocument and read by
	 * createDocument, getOrgDocument and migration.
	 */
	private static String getOrgDocumentFilePath(String orgSettingsZid)
	{
		return orgSettingsZid + "/settings/default_tempalte/template.zdoc";
	}
	
	/**
	 * Path of the configuration JSON; uploadDocument writes filename and status "fileenabled"
	 * there, and deleteOrgDocument writes status "nofile".
	 */
	private static String getOrgDefaultDocSettingFilePath(String orgSettingsZid)
	{
		return orgSettingsZid + "/settings/default_template/configuration.json";
	}
	
	/**
	 * Path of the PDF preview, which deletion and migration also check, copy and remove.
	 */
	public static String getOrgDocumentPdfFilePath(String orgSettingsZid)
	{
		return orgSettingsZid + "/settings/default_tempalte/preview.pdf";
	}
	

	/**
	 * Asks the internal office API for an editor session and returns its document_url and
	 * session_id; on any failure it sets HTTP 500 and returns RESPONSE FAILED.
	 */
	public static JSONObject createDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) 
	{
	       JSONObject response = new JSONObject();
		   String action = httpReq.getParameter("action");
	       String orgSettingsZid = (String) httpReq.getAttribute("zid");
	       String zuid = null;
		   
	       try
	       {
			   ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			   ZWIAMUser iamUser = iaminstance.getUser();
			   String senderlang = iamUser.getLanguage();
			   int documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
		       DocumentManagement documentManagement = new DocumentManagement(documentManager);
		       ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				
			   zuid =  iamUser.getZuid();
			   orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			
			   I18N i18n = new I18N();
	           // The office API endpoint is built from the request scheme and the configured
	           // server name, so an https request yields an https call.
	           String url =  ((httpReq.getScheme()+"://" +WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer/internal/officeapi/v1/document"));
	           String userName = iamUser.getFullName();
	           
	           JSONObject permissions = new JSONObject();
				   permissions.put("review.comment", false);
				   permissions.put("review.changes.resolve", false);

			   JSONObject userInfo = new JSONObject();
				   userInfo.put("user_id", zuid);
				   userInfo.put("display_name",userName);
        
			   JSONObject editor_settings = new JSONObject();
			   JSONObject fileSettings = fileApi.getUserSettings(orgSettingsZid, zuid);
		       // Falls back to "in" both when no user settings exist and when the settings lack
		       // "un".
		       String un=	fileSettings!=null ? fileSettings.optString("un", "in") : "in" ;
				   editor_settings.put("language",senderlang);
				   editor_settings.put("unit",un);
        
			   JSONObject documentInfo = new JSONObject();
				   // This localized name is the default; the edit branch replaces it with the
				   // filename parameter.
				   documentInfo.put("document_name",I18N.getDynamicMsg("writer.filemenu.ORG_DEFAULT_TEMPLATE", null, senderlang));
				   documentInfo.put("is_org_default_document", true);
				
		       JSONObject saveUrlParams = new JSONObject();
			       // The save callback carries a fresh zapikey; uploadDocument takes its zapikey
			       // branch (configuration write and WMS notice) only for requests that carry this
			       // parameter.
			       saveUrlParams.put("zapikey", OAuthUtil.generateZapikey());
        
                JSONObject callBackSettings = new JSONObject();
			       callBackSettings.put("save_format", "zdoc");
			       // The editor saves back to this org template upload URL in zdoc format,
			       // matching the format uploadDocument stores.
			       callBackSettings.put("save_url", httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer/api/v1/org/" + orgSettingsZid +"/orgtemplate/upload");
			       callBackSettings.put("save_url_params", saveUrlParams);
				 
			   Map<String,String> formData = new HashMap<String, String>();
			       formData.put("permissions", permissions.toString());
			       formData.put("callback_settings", callBackSettings.toString());
			       formData.put("editor_settings", editor_settings.toString());
			       formData.put("user_info", userInfo.toString());
			       formData.put("service_id", "zohowriter");
				
			   List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();

			   // Only "edit" attaches the stored template bytes as the "document" part; any other
			   // action, including a missing one, sends no file.
			   if("edit".equals(action))
			   {
				   String filename = FileUtil.getDocName(httpReq.getParameter("filename"));
				   documentInfo.put("document_name",filename);
				   formData.put("document_info", documentInfo.toString());
				   byte[] fileBytes = fileApi.getDFile(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(orgSettingsZid));
				   // The multipart file name is the localized untitled-document text, while the
				   // visible name comes from document_info.
				   MultiPartFile file = new MultiPartFile(i18n.getMsg("writer.common.UNTITLED_DOCUMENT",senderlang),"application/octet-stream",fileBytes,"document");
				   fileObjects.add(file);
			   }
			   else
			   {
				   formData.put("document_info", documentInfo.toString());
			   }
			   
			   // The call is a POST to an internal domain signed as the Writer service, carrying
			   // the form fields and any file parts.
			   ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url,HttpURLConnectionUtil.DomainType.INTERNAL);
				   requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
				   requestBean.setFormData(formData);
				   requestBean.setFileObjects(fileObjects);
				
			   ZWHttpResponse ocresponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			   JSONObject ocJsonResponse = NetworkUtil.getResponseJson(ocresponse);
			   // Success needs a non-empty document_url; an empty string counts as failure.
			   if(ocJsonResponse.has("document_url") && ocJsonResponse.optString("document_url").length() > 0)
			   {
				   response.put("document_url", ocJsonResponse.get("document_url"));
				   // JSONObject.get throws when session_id is absent, which drops into the catch
				   // below and turns the result into a 500 FAILED.
				   response.put("session_id",  ocJsonResponse.get("session_id"));
			   }
			   else
			   {
				   httpRes.setStatus(500);
				   response.put("RESPONSE", "FAILED"); 
			   }	
	       }
	       catch(Exception e)
	       {
	    	   // Any failure, including a missing stored template in edit mode or an API error,
	    	   // yields HTTP 500 with RESPONSE FAILED.
	    	   httpRes.setStatus(500);
	    	   response.put("RESPONSE", "FAILED"); 
	    	   LOGGER.log(Level.WARNING, "Exception ",e);
	       }
	       return response;
	   }
       
       
 
    
	/**
	 * Returns the bytes unchanged unless they are detected as zdoc; a zdoc is saved locally, its
	 * document properties are overwritten with an empty docInfo, and the rebuilt bytes are
	 * returned.
	 */
	private static byte[] preProcessDocBytes(byte[] importedContentArray) throws Exception
	{
			String inputFormat = ZWConversion.getOriginalMimeType(importedContentArray);
			if("zdoc".equals(inputFormat)){
				String zdocId = ZDocUtil.saveZDocInLocalPath(null,importedContentArray,false);
				ZDocBean zdocBean = new ZDocBean(zdocId);
				JSONObject docProps = new JSONObject();
					// The properties file is replaced wholesale, so any docInfo in the uploaded
					// zdoc is dropped.
					docProps.put("docInfo", new JSONObject());
					FileUtil.write(ZDocUtil.getDocPropertyJSONPath(zdocId),docProps.toString().getBytes());
				importedContentArray = ZDocUtil.getZDocBytes(zdocBean);
			}
			return importedContentArray;
	}
    
	/**
	 * Stores an uploaded document as the org template; the response stays an empty JSON object
	 * with status 200 when no IMPORT_FILE part is present or the save returns false.
	 */
	public static JSONObject uploadDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) {
		JSONObject response = new JSONObject();
		String serviceZid = (String) httpReq.getAttribute("zid");
		final SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		// The document management object comes from a request attribute set before this method,
		// not from the request body.
		DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
		String zuid = null;
		String zapikey = httpReq.getParameter("zapikey");
		LOGGER.log(Level.INFO, "ZUID for upload Document {0}", new Object[] {zuid});
		try {
			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			ZWIAMUser iamUser = iaminstance.getUser();
			zuid = iamUser.getZuid();
			String lang = iamUser.getLanguage();
			String orgSettingsZid = ZWServiceOrgUtils
					.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			// The upload is read from the multipart request; the file is expected under the
			// "IMPORT_FILE" key with "content" and "name" entries.
			HashMap uploadedFileDetails = iaminstance.readFileContentAndCSVFromRequest(wrapper, httpRes);
			HashMap fileInfo = (HashMap) uploadedFileDetails.get("IMPORT_FILE");
			String fileName;

			if (fileInfo != null) {
				byte importedContentArray[] = (byte[]) fileInfo.get("content");
				importedContentArray = preProcessDocBytes(importedContentArray);
				fileName = FileUtil.getDocName(((String) fileInfo.get("name")));

				String zdocformat = "zdoc";

				ConversionOptionsBean optionsBean = new ConversionOptionsBean(zdocformat, null);
				ConversionDataBean dataBean = new ConversionDataBean();
				ConversionBean conversionBean = new ConversionBean(dataBean, optionsBean);
				// Every upload, whatever its source format, is exported to zdoc before storage so
				// the stored template has one format.
				byte[] convertedBytes=ZWApiFactory.getInstance().getZWImportExportApi().startExport(importedContentArray,conversionBean, null);
				
				ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				String orgdefaultFilePath = getOrgDocumentFilePath(orgSettingsZid);
				
				// addDFile overwrites the single template path, so a new upload replaces any
				// earlier template.
				boolean fileSavestatus = fileApi.addDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, orgdefaultFilePath, convertedBytes);	
				if(fileSavestatus) {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi()
							.increment("Create.neworgtemplate", 1L);
					// A zapikey marks an editor callback save: it writes the enabled configuration
					// and notifies through WMS; a plain upload only returns success and the
					// filename.
					if (zapikey != null) {
						JSONObject orgdocsettings = new JSONObject();
							orgdocsettings.put("filename", fileName);
							orgdocsettings.put("status", "fileenabled");
						boolean orgsettingsavestatus=fileApi.addDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid), orgdocsettings.toString().getBytes());
						if(orgsettingsavestatus){
							try{
								ZWWmsApi apiFactory = ZWApiFactory.getInstance().getZWWmsApi();
								Hashtable<String, String> hashTable = new Hashtable<String, String>();
									hashTable.put("ACTION", "ORG_DEFAULT_DOCUMENT_ADDED");
									hashTable.put("filename", fileName);
									apiFactory.sendCustomMessage(zuid, hashTable);
							}catch(Exception e){
								// A WMS failure is logged and does not change the saved result.
								LOGGER.log(Level.WARNING,"WMS Exception while notifying orgAdmin{0}", new Object[]{e});
							}
							new I18N();
							// The status text is localized with the uploader's language.
							response.put("status",I18N.getDynamicMsg("writer.admin.ORGDOCUMENT_SAVED_SUCCESSFULLY", null,lang));
							response.put("remote", true);
						}else
						{
							LOGGER.log(Level.WARNING, "org default setting failed :{0}",
									new Object[] { orgsettingsavestatus });
							response.put("status", "Error While saving document ");
							response.put("remote", true);
						}
					}
					else {
						response.put("status", "success");
						response.put("filename", fileName);
					}
					Map<String,Object> info = new HashMap<String, Object>();
						info.put("orgSettingsZid", orgSettingsZid);
						info.put("zdocbytes", convertedBytes);
						info.put("docMgmt", documentManagement);
						info.put("zuid", zuid);
					// PDF generation is queued after a successful template save in both branches,
					// with the same converted bytes that were stored.
					WriterInMemoryTaskExecutor.initiatePdfGenerationForOrgDefaultDocument(info);
					LOGGER.log(Level.INFO, "org default document is successfully saved for the orgSettingsZid : {0}",
							new Object[] { orgSettingsZid });
				}				
				// Logged whether or not the save succeeded.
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
	 * Returns the stored PDF preview bytes, or null if resolving the space or reading the file
	 * throws.
	 */
	public static byte[] getOrgDocumentPdfbytes(String orgSettingsZid,DocumentManagement documentManagement)
	{
			try
			{
				orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
				ZWFileApi fileApi 		= ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				return  fileApi.getDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(orgSettingsZid));				
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING , "Exception While getting default document pdfContent",e);
			}
			return null;
	}
		
	/**
	 * Returns the stored configuration JSON as written, or {"status":"nofile"} when the file is
	 * absent or reading or parsing it fails.
	 */
	public static JSONObject getOrgDocumentConfiguration(String serviceZid,DocumentManagement documentManagement) {
		JSONObject response = new JSONObject();
		try {
			String orgSettingsZid = ZWServiceOrgUtils
					.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			boolean isOrgConfigurationExist = fileApi.isDFileExist(orgSettingsZid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid));
			if (isOrgConfigurationExist) {
				byte[] filebytes = fileApi.getDFile(orgSettingsZid, "-1",
						WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(orgSettingsZid));
				// The bytes are decoded with the platform default charset before being parsed as
				// JSON.
				String responsestr = new String(filebytes);
				response = new JSONObject(responsestr);
			} else
				response.put("status", "nofile");
		} catch (Exception e) {
			response.put("status", "nofile");
			LOGGER.log(Level.WARNING, "Exception While reading org defalut document configuration");
		}
		return response;
	}
 


	/**
	 * True only when the configuration status is exactly "fileenabled"; "nofile", any other value,
	 * a missing status or an exception all give false.
	 */
	public static boolean isOrgDocumentEnabled(String serviceZid,DocumentManagement documentManagement)
	{
		boolean result = false;
		try
		{	
			String orgSettingsZid =  ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			JSONObject orgSettings = getOrgDocumentConfiguration(orgSettingsZid,documentManagement);
			if(orgSettings.has("status"))
			{
				// The configuration was written either by uploadDocument, deleteOrgDocument or
				// updateOrgDocumentConfiguration, so status may hold any value a caller sent.
				result = orgSettings.getString("status").equals("fileenabled");
			}	
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception While processing orgDefault value ",e);
		}
		return result;
	}
	
	/**
	 * Returns the stored template bytes for the resolved settings space, or null when lookup or
	 * reading throws.
	 */
	public static byte[] getOrgDocument(String serviceZid,DocumentManagement documentManagement)
	{
		byte[] byteArray = null;
		try
		{
			String orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, serviceZid);
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			String orgdefaultFilePath = getOrgDocumentFilePath(orgSettingsZid);
			byteArray = fileApi.getDFile(orgSettingsZid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, orgdefaultFilePath);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception While Getting Org Default document Bytes ",e);			
		}
        return byteArray;		
	}
	
	/**
	 * Marks the configuration "nofile", deletes the template, then ends the remote editor session
	 * and removes the PDF; the result's status is "success", stays "nofile" if the template delete
	 * returns false, or is "failure" with HTTP 400 on an exception.
	 */
	public static JSONObject deleteOrgDocument(HttpServletRequest httpReq, HttpServletResponse httpRes) {
		String orgSettingsZid = (String) httpReq.getAttribute("zid");
		DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
		JSONObject orgSettings = new JSONObject();
		try {
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER,orgSettingsZid);
			// The request body must be JSON; an optional "sessionid" names a remote editor session
			// to close.
			String body = IOUtils.toString(httpReq.getInputStream());
			JSONObject payLoad = new JSONObject(body);
			String sessionId = payLoad.optString("sessionid",null);
			String zuid = UserUtils.getZUID();
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The configuration is rewritten before the delete, so the document already reads as
			// disabled even if the delete fails.
			orgSettings.put("status", "nofile");
			fileApi.addDFile(orgSettingsZid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
								getOrgDefaultDocSettingFilePath(orgSettingsZid), orgSettings.toString().getBytes());
			// deleteDFileWithoutRetention is used so the template is removed directly rather than
			// kept for later restore.
			boolean deleteStatus = fileApi.deleteDFileWithoutRetention(orgSettingsZid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(orgSettingsZid));
			if (deleteStatus) {
				// A failure to close the remote session is logged and does not change the success
				// status.
				if (sessionId != null) {
					LOGGER.log(Level.INFO, "Remote document present ");
					try {
						new I18N();
						String lang = UserUtils.getLanguage(zuid);
						RemoteOfficeApiHandler.deleteUserSession(
								sessionId,
								I18N.getDynamicMsg("writer.admin.REMOTE_DELETE_SUCCESSFULL",
										null, lang));
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception while deleting session for the session Id {0}",
								new Object[] { sessionId });
					}
				}

			 // DELETE THE Orgdocument pdf
				if (fileApi.isDFileExist(orgSettingsZid , "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,getOrgDocumentPdfFilePath(orgSettingsZid))) 
				{

						// The PDF is deleted only when it exists.
						fileApi.deleteDFileWithoutRetention(orgSettingsZid, "-1",
								WriterConstants.ZFS.SERVICETYPE_WRITER,getOrgDocumentPdfFilePath(orgSettingsZid));
		 		}
						LOGGER.log(Level.INFO, "NO org Defalut document for the orgSettingsZid : {0}",
								new Object[] { orgSettingsZid });
						// Reached only when the template delete returned true.
						orgSettings.put("status", "success");
			}
		} catch (Exception e) {
			// An exception at any earlier step, including an unparsable body, reports failure with
			// HTTP 400.
			orgSettings.put("status", "failure");
			httpRes.setStatus(400);
			LOGGER.log(Level.WARNING, "Exception While deleting orgdoc and updating orgDocument settings", e);
		}
		return orgSettings;
	}	
	/**
	 * Replaces the stored configuration with the body's "orgdocsettings" object and echoes it
	 * back; a false save returns an empty object with status 200.
	 */
	public static JSONObject updateOrgDocumentConfiguration(HttpServletRequest httpReq, HttpServletResponse httpRes)
	{
		String orgSettingsZid = (String) httpReq.getAttribute("zid");
		DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
		JSONObject response = new JSONObject();
		try
		{
			orgSettingsZid = ZWServiceOrgUtils.getOrgSettingsSpaceId(WriterConstants.ZFS.SERVICETYPE_WRITER, orgSettingsZid);
			String body = IOUtils.toString(httpReq.getInputStream());
			JSONObject payLoad = new JSONObject(body);
			// getJSONObject throws when "orgdocsettings" is missing or not an object, which leads
			// to the 400 failure response.
			JSONObject orgSetting = payLoad.getJSONObject("orgdocsettings");
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The object is written as given, so its "status" value decides what
			// isOrgDocumentEnabled reports later.
			boolean status = fileApi.addDFile(orgSettingsZid, "-1",WriterConstants.ZFS.SERVICETYPE_WRITER
					, getOrgDefaultDocSettingFilePath(orgSettingsZid), orgSetting.toString().getBytes());
			if(status)
			{
				response.put("orgdocsettings" ,orgSetting);				
				LOGGER.log(Level.INFO, "ORG document is updated for {0} Settings {1}",new Object[] {orgSettingsZid,orgSetting.toString()});
			}
		}
		catch(Exception e)
		{
			// Parse and save exceptions both answer HTTP 400 with status failure.
			httpRes.setStatus(400);
			response.put("status", "failure");
			LOGGER.log(Level.WARNING, "Exception While updating orgDocument settings", e);
		}		
		return response;
	}
	

	/**
	 * Copies the template, configuration and PDF from one space to another and removes the source
	 * copies; returns true once the template and configuration are saved in the target.
	 */
	public static boolean migrateOrgDefaultDocument(String fromSpaceId, String toSpaceID)
	{
		// A null space id on either side returns false without touching storage.
		if(fromSpaceId == null || toSpaceID == null)
			return false;
		
		// Identical ids count as already migrated and return true.
		if(fromSpaceId.equals(toSpaceID))
			return true;
		
		boolean resp = false;

		try {
			// Migration always uses the ZOHODOCS document manager, whatever the caller's own.
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			JSONObject wdOrgDefaultDocConfiguration = getOrgDocumentConfiguration(fromSpaceId, documentManagement);

			// Proceeds for any status other than "nofile", so both "fileenabled" and values set
			// through the update call are migrated; a configuration without status is skipped.
			if (wdOrgDefaultDocConfiguration.has("status")
					&& !wdOrgDefaultDocConfiguration.getString("status").equals("nofile")) {

				// getOrgDocument resolves fromSpaceId again through ZWServiceOrgUtils before
				// reading, unlike the target writes that use toSpaceID as given.
				byte[] orgDocumentbytes = getOrgDocument(fromSpaceId, documentManagement);
				boolean orgDocumentSaveStatus = fileApi.addDFile(toSpaceID, "-1",
						WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentFilePath(toSpaceID),
						orgDocumentbytes);

				// If the template save fails, nothing further is written or deleted and the method
				// returns false.
				if (orgDocumentSaveStatus) {

					boolean orgDocSettingSaveStatus = fileApi.addDFile(toSpaceID, "-1",
							WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDefaultDocSettingFilePath(toSpaceID),
							wdOrgDefaultDocConfiguration.toString().getBytes());
					if (orgDocSettingSaveStatus) {
						// The source files are deleted only after both the document and the
						// configuration were saved in the target space. The source PDF is deleted
						// only after its copy was saved in the target space.
						LOGGER.log(Level.INFO, "Successfully migrated OrgDefaultDocument from : {0} space to {1}",
								new Object[] { fromSpaceId, toSpaceID });
						resp = true;

						// A missing or unreadable PDF yields null, which skips the PDF copy and
						// leaves pdfDelStatus false.
						byte[] orgDefaultDocumentPdfBytes = getOrgDocumentPdfbytes(fromSpaceId, documentManagement);
						boolean pdfDelStatus = false;
						if (orgDefaultDocumentPdfBytes != null) {
							boolean pdfSaveStatus = fileApi.addDFile(toSpaceID, "-1",
									WriterConstants.ZFS.SERVICETYPE_WRITER, getOrgDocumentPdfFilePath(toSpaceID),
									orgDefaultDocumentPdfBytes);
							if (pdfSaveStatus) {
								pdfDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId,
										"-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
										getOrgDocumentPdfFilePath(fromSpaceId));
							}
						}
						// The source template and configuration are deleted whether or not the PDF
						// step succeeded; their delete results are only logged and do not change
						// the returned value.
						boolean docDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
								getOrgDocumentFilePath(fromSpaceId));
						boolean docSettingsDelStatus = fileApi.deleteDFileWithoutRetention(fromSpaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
								getOrgDefaultDocSettingFilePath(fromSpaceId));
						LOGGER.log(Level.INFO,
								"fromSpaceId : {0} docDelStatus :{1} docSettingsDelStatus: {2} pdfDelStatus :{3}",
								new Object[] { fromSpaceId, docDelStatus, docSettingsDelStatus,
										pdfDelStatus });
					}
				}

			} else {
				LOGGER.log(Level.INFO, "NO OrgDefault document is saved for the SpaceId : {0}",
						new Object[] { fromSpaceId });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception While migrating Org document for the fromSpaceId :" + fromSpaceId
					+ " toSpaceID :" + toSpaceID, e);
		}
		return resp;
	}

}
