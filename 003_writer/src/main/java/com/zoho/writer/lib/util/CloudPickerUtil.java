/*
 * Turns a cloud picker request into per-document JSON records, downloads each picked file through
 * a gadget or docs server, and stores it as a new resource. getCloudDocumentInfoFromRequest gets
 * records grouped by service from getCloudDetails, then flattens them and adds the service key and
 * display name. getCloudDocument reads those cloudpicker_* keys back. It checks the file size with
 * a HEAD call in getFileSize before fetching the bytes. createCloudDocument adds, versions and
 * checks the resource, then records the recent service. The only state the methods share is the
 * static service lists and the size limit.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.gdrive.GDocInfoBean;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudPickerUtil {
	 private static final Logger LOGGER = Logger.getLogger(CloudPickerUtil.class.getName());
	 /**
	  * The property value comes first, then three more keys, and this order sets the order in
	  * which getCloudDetails visits services.
	  */
	 private static final String CLOUD_DEFAULT_SERVICES_LIST = WriterConstants.PROPERTY_FILE.GADGET_CLOUDPICKER_SERVICES + ",googleTD,workdrive,office365";
   /**
    * The split does no trimming, so each entry must match a key of the incoming doc JSON exactly,
    * spaces included.
    */
   public static final String CLOUD_PICKER_SERVICE[] = CLOUD_DEFAULT_SERVICES_LIST.split(",");
   /**
    * Display names for keys that have no fixed name. They are matched case-insensitively, so "box"
    * is shown as "Box".
    */
   public static final String CLOUD_SERVICES[] = { "Dropbox", "Box", "Evernote", "WorkDrive" };
	 /**
	  * The size checks use <=, so a file of exactly 10485760 bytes is rejected and one of 10485759
	  * bytes is accepted.
	  */
	 private static long max_file_size = 10485760; // 10 MB
	 
	 
	 /**
	  * Reads totalFiles, the doc JSON and oneDriveEmailId from the wrapped request. It flattens
	  * the grouped output of getCloudDetails into one array, tagging each record with its service
	  * key and display name. Records keep their order within a service. The order across services
	  * follows the key iteration of the JSONObject.
	  */
	 public static JSONArray getCloudDocumentInfoFromRequest(HttpServletRequest httpRequest) throws Exception {
	   SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpRequest);
	   String cloudPickerShowName = "";
	   JSONArray cloudDocumentInfosArray = new JSONArray();
	   long totalFiles = wrapper.getLongParameter("totalFiles");
	   // Counts the client-reported totalFiles, not the number of records that getCloudDetails
	   // actually accepts.
	   ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.total", totalFiles);
	   JSONObject docObj = wrapper.getJSONObjectParameter("doc");
	   String oneDriveEmail = wrapper.getParameter("oneDriveEmailId");
	   JSONObject cloudserviceDetails = CloudPickerUtil.getCloudDetails(docObj);
	   Iterator<String> keys = cloudserviceDetails.keys();
     while (keys.hasNext()) {
     	String cloudServiceName = keys.next();
       JSONArray cloudDocumentArr = cloudserviceDetails.getJSONArray(cloudServiceName);
       for (int i = 0; i < cloudDocumentArr.length(); i++) {
         JSONObject cloudDocumentObj = cloudDocumentArr.getJSONObject(i);
         if ("gdrive".equals(cloudServiceName)) {
           cloudPickerShowName = "Google Drive";
         } else if ("googleTD".equals(cloudServiceName)) {
           cloudPickerShowName = "Google Team Drive";
         } else if ("skydrive".equals(cloudServiceName) || "office365".equals(cloudServiceName)) {
           cloudPickerShowName = "OneDrive";
           // The email is attached only to OneDrive records and only when it is non-empty.
           // getCloudDocument forwards it only on its "skydrive" form-post path.
           if(oneDriveEmail != null && !oneDriveEmail.isEmpty()) {
             cloudDocumentObj.put("cloudpicker_onedrive_email", oneDriveEmail);
           }
         } else {
           // Any other key falls back to the CLOUD_SERVICES lookup, and a key not listed there
           // gets an empty show name.
           cloudPickerShowName = "";
           int cloudPickerShowArrLen = CLOUD_SERVICES.length;
           for (int j = 0; j < cloudPickerShowArrLen; j++) {
             if (cloudServiceName.equalsIgnoreCase(CLOUD_SERVICES[j])) {
               cloudPickerShowName = CLOUD_SERVICES[j];
             }
           }
         }
         // These objects come from getCloudDetails, which also returns them, and they are changed
         // in place here.
         cloudDocumentObj.put("cloudpicker_service", cloudServiceName);
         cloudDocumentObj.put("cloudpicker_showname", cloudPickerShowName);
         cloudDocumentInfosArray.put(cloudDocumentObj);
       }
     }
	   return cloudDocumentInfosArray;
	 }
	
	/**
	 * For each key in CLOUD_PICKER_SERVICE, copies that service's documents into new objects with
	 * cloudpicker_* keys. docId and docName are required by getString. If either is absent, the
	 * catch below stops the whole loop. Services already put are still returned, but the current
	 * service's partial array is dropped, because it is stored only after its loop ends.
	 */
	public static JSONObject getCloudDetails(JSONObject documentObj) throws JSONException {
		JSONObject cloudDetails = new JSONObject();
		int cloudPickerServiceArrlen = CLOUD_PICKER_SERVICE.length;
		try {
			for (int i = 0; i < cloudPickerServiceArrlen; i++) {
				JSONArray cloudDetailsArr = new JSONArray();

				JSONArray cloudServiceArr = documentObj.optJSONArray(CLOUD_PICKER_SERVICE[i]);
				// A missing or empty array leaves the service out of the result and leaves its
				// counter unchanged.
				if (cloudServiceArr == null || (cloudServiceArr != null && cloudServiceArr.length() == 0)) {
					continue;
				}
				int size = cloudServiceArr.length();
				String cloudServiceName = CLOUD_PICKER_SERVICE[i];
				
				// Adds the number of documents per service, for example 3 under
				// "Cloudpicker.dropbox".
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker."+CLOUD_PICKER_SERVICE[i], size);
				for (int j = 0; j < size; j++) {
					JSONObject cloudServiceObj = new JSONObject();
					JSONObject serivceDocObj = cloudServiceArr.getJSONObject(j);

					String cloudPickerDocID = serivceDocObj.getString("docId");
					String cloudPickerDocName = serivceDocObj.getString("docName");

					String cloudPickerDocType = "", cloudPickerFilepath = "", cloudPickerAccountId = "", cloudPickerMimeType= "";

                    // Optional fields are copied only when present. Readers use optString, so an
                    // absent field reads back as "".
                    if (serivceDocObj.has("mimeType")) {
                        cloudPickerMimeType = serivceDocObj.optString("mimeType");
                        cloudServiceObj.put("cloudpicker_mimetype", cloudPickerMimeType);
                    }
					if (serivceDocObj.has("docType")) {
						cloudPickerDocType = serivceDocObj.getString("docType");
						cloudServiceObj.put("cloudpicker_doctype", cloudPickerDocType);
					}
					if (serivceDocObj.has("filePath")) {
						cloudPickerFilepath = serivceDocObj.getString("filePath");
						cloudServiceObj.put("cloudpicker_filepath", cloudPickerFilepath);
					}
					if (serivceDocObj.has("accountId")) {
						cloudPickerAccountId = serivceDocObj.getString("accountId");
						cloudServiceObj.put("cloudpicker_accountid", cloudPickerAccountId);
					}

					cloudServiceObj.put("cloudpicker_docid", cloudPickerDocID);

					// The stored name is the decoded display form. getCloudDocument encodes it
					// again when it sends it to the server.
					cloudServiceObj.put("cloudpicker_docname",CloudPickerUtil.getDisplayName(cloudServiceName, cloudPickerDocName));

					cloudDetailsArr.put(cloudServiceObj);
				}
				cloudDetails.put(cloudServiceName, cloudDetailsArr);
				LOGGER.log(Level.INFO, "CLOUD ARRAY DETAILS:::SERVICE_NAME: {0}, DETAILS :{1}", new Object[] { cloudServiceName, cloudDetailsArr.toString() });

			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception occured while uploading via Cloud Picker due to : ",e);
		}
		return cloudDetails;
	}

	/**
	 * Downloads one record's file and wraps it as an attachment. Keys other than dropbox,
	 * googleTD, workdrive and office365 take the form-post branch. Those four take the GET branch
	 * with query parameters. Each branch first asks getFileSize for the size, rejects large files,
	 * then fetches the file and throws on any status other than 200. Returns null when the body is
	 * null or empty.
	 */
	public static ZWAttachment getCloudDocument(JSONObject attachmentInfo) throws Exception {
		byte[] attachmentBytes = null;

		try {
			// The current request supplies the scheme, so the downstream URLs use the same scheme
			// as the incoming call.
			HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
			String scheme = httpReq.getScheme();
	
			ZWHttpResponse multipartRespObj = new ZWHttpResponse();
	
			String cloudPickerSerName = attachmentInfo.optString("cloudpicker_service");
			String cloudPickerDocID = attachmentInfo.optString("cloudpicker_docid");
			String cloudPickerDocName = attachmentInfo.optString("cloudpicker_docname");
			String docType = attachmentInfo.optString("cloudpicker_doctype");
			String accountId = attachmentInfo.optString("cloudpicker_accountid");
			String filePath = attachmentInfo.optString("cloudpicker_filepath");
			String oneDriveEmail = attachmentInfo.optString("cloudpicker_onedrive_email");

			String gadgetServerURL = scheme + "://" + GeneralUtils.getProperty("gadgetserver");
			String dropBoxReqURI = "/api/dropbox/v1/download";
			String zohoDocsReqURI = "/files/v1/content/";
			String zohoWorkDriveReqURI = "/api/zoho/v1/workdrive/download";
			
			String ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
			Map<String, String> requestHeaders = new HashMap<String, String>();
			
			// Passes the client's address and the current service name as headers on both the size
			// check and the download.
			requestHeaders.put("REMOTE_USER_IP", httpReq.getRemoteAddr());
			String serviceName = ZWApiFactory.getInstance().getZWIamApi().getCurrentServiceName();
			requestHeaders.put("User-Agent", serviceName);
			
			LOGGER.log(Level.INFO,"DOWNLOAD OPERATION STARTED FOR CLOUDSERIVCE:::{0},CDOCID:::{1},CDOCNAME:::{2}",new Object[] { cloudPickerSerName,cloudPickerDocID,cloudPickerDocName});
			
			if (!"dropbox".equals(cloudPickerSerName) &&
					!"googleTD".equals(cloudPickerSerName) &&
					!"workdrive".equals(cloudPickerSerName) &&
					!"office365".equals(cloudPickerSerName)) {
				String url = "";
	
				Map<String, String> formData = new HashMap<String, String>();
				
				// One key goes to the docs API server, with its id as an encoded path segment.
				// Every other form-post key goes to cloudpicker.do with the key sent as source.
				if ("zohodocs".equals(cloudPickerSerName)) {
					url = scheme + "://" + WriterConstants.PROPERTY_FILE.DOCS_API_SERVER_URL + zohoDocsReqURI + encodePathSegment(cloudPickerDocID);
				} else {
					url = gadgetServerURL + "/cloudpicker.do";			
					formData.put("source", cloudPickerSerName);
				}
				
				Charset.forName("UTF-8");
				formData.put("ticket", ticket);
				// Google Drive does not get "writer" here, because it sets its own zservice value
				// below.
				if (!"gdrive".equals(cloudPickerSerName)) {
	        		formData.put("zservice", "writer");
	        	}
				
				// The docs-server URL already carries the id, so only mode=docId is sent. Other
				// services send mode=download and the id as a form field.
				if ("zohodocs".equals(cloudPickerSerName)) {
					formData.put("mode", "docId");
				} else {
					formData.put("mode", "download");
					formData.put("docId", cloudPickerDocID);
				}
	
				// Only these two keys send the encoded name. The OneDrive email goes only with
				// them, and only when it is non-empty.
				if ("box".equals(cloudPickerSerName) || "skydrive".equals(cloudPickerSerName)) {
	
					formData.put("docName", getEncodedDocumentName(cloudPickerDocName));
	
					if(oneDriveEmail != null && !oneDriveEmail.isEmpty()) {
	
						formData.put("oneDriveEmailId", oneDriveEmail);
					}
				}
	
				if ("gdrive".equals(cloudPickerSerName)) {
					// Cloud Picker - For GDRIVE files
					
					formData.put("zservice", "ZohoDocs");
	
					// Sends the Drive docType and asks for a docx export.
					formData.put("docType", docType);
					formData.put("expFormat", "docx");
				}
	
				NetworkUtil.addRemoteUserIp(requestHeaders);
				// The HEAD call reuses the form fields as query parameters, against the same URL.
				long size = getFileSize(url, formData, requestHeaders);
	
				// getFileSize returns 0 when the HEAD call fails or has no Content-Length, so the
				// download still goes ahead in that case.
				if (max_file_size <= size) {
					throw new Exception("MAX SIZE EXCEED");
				}
				
				// The form post is marked as an internal domain call. The GET branch below is
				// marked external.
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
				requestBean.setHeaders(requestHeaders);
				requestBean.setFormData(formData);
				
				multipartRespObj = HttpURLConnectionUtil.makeApiCall(requestBean);
				
				int postReqStatus = multipartRespObj.getStatusCode();

				LOGGER.log(Level.INFO,"MULTIPART POST REQUEST STATUS :::{0}",new Object[] { postReqStatus});

				// Only 200 counts as success. Any other status adds to the three failure counters
				// and throws, which also skips the size-checked body.
				if (postReqStatus != 200) {
					LOGGER.log(Level.INFO,"MULTIPART POST REQUEST FAILED  FROM GADGETS:::");
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed", 1);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudPickerSerName, 1);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudPickerSerName+".gadgetrequest", 1);
					throw new Exception("MULTIPART POST REQUEST FAILED FROM GADGETS");
				}
	            attachmentBytes = multipartRespObj.getResponseBytes();
			} else {
				String url = "";

				Map<String, String> queryParams = new HashMap<String, String>();

	        	// Parameters shared by all four GET services. Each branch below adds its own
	        	// identifiers.
	        	queryParams.put("zservice", "writer");
	            queryParams.put("ticket", ticket);
	            queryParams.put("response_type", "gadgets");
	
				// Dropbox files are found by account and path, not by the picker's doc id.
				if ("dropbox".equals(cloudPickerSerName)) {
	                url = gadgetServerURL + dropBoxReqURI;
	
	                queryParams.put("accountId", accountId);
	                queryParams.put("filePath", filePath);
				} else if ("office365".equals(cloudPickerSerName)) {

				    // The office365 item id goes into the URL path, so only the shared parameters
				    // are sent.
				    url = gadgetServerURL + "/api/office365/v1/drive/items/" + encodePathSegment(cloudPickerDocID) +"/download";
				} else {
                    // Only workdrive and googleTD reach here. Both send the encoded file name and
                    // id, and googleTD also sends its mime type and a docx export format.
                    if ("workdrive".equals(cloudPickerSerName)) {
                        url = gadgetServerURL + zohoWorkDriveReqURI;
                    } else {
                        url = gadgetServerURL + "/api/google/v1/drive/download";

                        // Cloud Picker - For TEAMDRIVE files
                        String mimeType = attachmentInfo.optString("cloudpicker_mimetype");
                        queryParams.put("mimeType", mimeType);
                        queryParams.put("expFormat", "docx");
                    }
                    queryParams.put("fileName", getEncodedDocumentName(cloudPickerDocName));
                    queryParams.put("fileId", cloudPickerDocID);
				}
	
				NetworkUtil.addRemoteUserIp(requestHeaders);
				long size = getFileSize(url, queryParams, requestHeaders);
	
				if (max_file_size <= size) {
					throw new Exception("MAX SIZE EXCEED");
				}
				
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
				requestBean.setQueryParams(queryParams);
				requestBean.setHeaders(requestHeaders);
				
				multipartRespObj = HttpURLConnectionUtil.makeApiCall(requestBean); 
				
				int statusCode  = multipartRespObj.getStatusCode();
				
				LOGGER.log(Level.INFO,"HTTP GET REQUEST STATUS :::{0}",new Object[] { statusCode});
				
				// Logs the URL and the response body before it counts the failure and throws.
				if (statusCode != 200) {
					LOGGER.log(Level.INFO,"HTTP GET REQUEST FAILED FROM GADGETS:::POST URL {0}, RESPONSE:{1} ", new Object[] { url, multipartRespObj.getResponseAsString()});
					
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed", 1);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudPickerSerName+".gadgetrequest", 1);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudPickerSerName, 1);
					throw new Exception("HTTP GET REQUEST FAILED FROM GADGETS:::POST URL " + url);
				}
	            attachmentBytes = multipartRespObj.getResponseBytes();
			}
			// A null or empty body skips the attachment and falls through to return null.
			if (attachmentBytes != null && attachmentBytes.length > 0) {
					InputStream importDocStream = GeneralUtils.getStreamFromArray(attachmentBytes);
					// The format is detected from the downloaded bytes, not from the file name or
					// a reported mime type.
					String attachmentFormat = ZWConversion.getOriginalMimeType(FileUtil.readStream(importDocStream));
		            LOGGER.log(Level.INFO,"MULTIPART FILE FORMAT: " + attachmentFormat);
		            // Each attachment gets a freshly generated random id.
		            String attachmentId = CommonUtils.generateRandomString();
		            ZWAttachment attachment = new ZWAttachment(attachmentId, cloudPickerDocName, attachmentFormat, attachmentBytes);
		            return attachment;
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN CLOUD DOCUMENT DOWNLOAD DUE TO ", ex);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed", 1);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed.exception", 1);
			throw ex;
		}
		return null;
	}

	/**
	 * Stores the downloaded bytes as a new resource in the user's folder. It makes a version, then
	 * checks conversion. It returns a JSON status in every case and does not throw. Note that
	 * "cloudpicker_service" in the response holds the show name, not the service key.
	 */
	public static JSONObject createCloudDocument(JSONObject cloudDocumentInfoObj, byte[] contentBytes, String format, DocumentManagement documentManagement, String currentResourceId, String from) throws Exception {
		JSONObject response = new JSONObject();
		
		String resourceId = null;
		int resourceType = WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE;
		
		String cloudDocName = cloudDocumentInfoObj.optString("cloudpicker_docname");
    String cloudDocId = cloudDocumentInfoObj.optString("cloudpicker_docid");
    String cloudServiceName = cloudDocumentInfoObj.optString("cloudpicker_service");
    String cloudServiceShowName = cloudDocumentInfoObj.optString("cloudpicker_showname");
    
    // The name used for the new resource and returned on success. Failure responses return the
    // original cloudDocName instead.
    String fileName = FileUtil.getDocName(cloudDocName);
    
    response.put("cloudpicker_docid", cloudDocId);
    response.put("cloudpicker_service", cloudServiceShowName);
    
		try {
			String currentZuid = UserUtils.getZUID();

			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			// Sizes at or above LARGERESOURCE_SIZE are flagged as large for addResource.
			boolean isLarge = (contentBytes.length >= WriterConstants.ZFSNG.LARGERESOURCE_SIZE) ? true : false;

			ZWProductInfo zwProductInfo = null;

			// A non-empty current resource id takes precedence. In that case from is ignored and
			// both the product info and the Drive resource type come from that resource.
			if (currentResourceId != null && !currentResourceId.isEmpty()) {
				zwProductInfo = zohoFSApi.getProductInfo(currentResourceId);
				ZWResourceInfo resourceInfo = zohoFSApi.getResourceDetails(currentResourceId);
				if (resourceInfo.getResourceType() == WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT) {
					LOGGER.log(Level.INFO, "CURRENT RID RESOURCE TYPE IS GDRIVE_DOCUMENT.{0}",
							new Object[] { resourceInfo.getResourceType() });
					resourceType = WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT;
				}
			} else if("gdrive".equals(from)) {
				resourceType = WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT;
				LOGGER.log(Level.INFO, "CREATE DOCUMENT GIVEN FROM GDRIVE.");
			}

			// Without a current resource, the product info falls back to the user's own product
			// info.
			if (zwProductInfo == null) {
				zwProductInfo = zohoFSApi.getUserProductInfo(currentZuid);
			}

			// The resource is added under the owner of the user's folder, with the current user as
			// creator.
			String libraryId = zohoFSApi.getMyFolderId(currentZuid, zwProductInfo);
			String ownerZuid = zohoFSApi.getOwnerZID(libraryId);
			resourceId = zohoFSApi.addResource(ownerZuid, currentZuid, fileName, libraryId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, resourceType, format, contentBytes, isLarge);
			List<String> versionAuthors = new ArrayList<String>();
			versionAuthors.add(currentZuid);
			zohoFSApi.makeVersion(ownerZuid, resourceId, versionAuthors, -1, false, null, true, (byte[]) null);
			
			// Conversion is checked right after versioning. Any status other than
			// CONVERSION_SUCCESS deletes the new resource.
			int conversionStatus = zohoFSApi.getConversionStatus(ownerZuid, resourceId);

			if (WriterConstants.ZFSNG.CONVERSION_SUCCESS == conversionStatus) {
			  	if (resourceType == WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT) {
			        LOGGER.log(Level.INFO, "RESOURCE TYPE GDRIVE SO CREATE DOCUMENT IN GDRIVE STARTED" );
			    
							HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                            // If no third-party id comes back, nothing is linked and the document
                            // is still reported as a success.
                            String thirdPartyDocId = GoogleDriveUtil.CreateThirdPartyIdForZDoc(fileName, null, null, httpReq);
							
							if (thirdPartyDocId != null) {

							  GDocInfoBean gdocInfoBean = new GDocInfoBean();
							  gdocInfoBean.setOwnerId(currentZuid);
							  gdocInfoBean.setSpaceId(currentZuid);
							  gdocInfoBean.setGdocId(thirdPartyDocId);
							  gdocInfoBean.setResourceId(resourceId);
							
							  boolean status = GoogleDriveUtil.addThirdPartyInfoForUploadDocument(gdocInfoBean, documentManagement);
							  if (!status) {
								  response.put("status", "failed");
								  response.put("cloudpicker_docname", cloudDocName);
								  LOGGER.log(Level.WARNING, "DOCUMENT CREATE IN GDRIVE FAILED FOR CLOUD DOCUMENT: RESOURCE_ID:{0}, GOOGLE_TP_ID:{1}",
										new Object[] { resourceId, thirdPartyDocId });
								  // Deletes the resource so that a failed link does not leave it
								  // behind, then returns early without the success counters.
								  zohoFSApi.deleteResource(ownerZuid, resourceId);
								  return response;
							  }
							  ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.success.gdrive", 1);
							}
					}
			    LOGGER.log(Level.INFO, "DOCUMENT CREATED SUCCESSFULLY IN WRITER FOR CLOUD DOCUMENT.");
			 
			    // Records the recent service before counting success. That call logs its own
			    // failures and never throws.
			    updateRecentCloudService(currentZuid, cloudServiceName, documentManagement);
			    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.success", 1);
          ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.success."+cloudServiceName, 1);
			    response.put("status", "success");
				  // A success response returns the stored name and the new resource id.
				  response.put("cloudpicker_docname", fileName);
				  response.put("cloudpicker_resourceid", resourceId);
			} else {
				LOGGER.log(Level.WARNING, "CONVERSION FAILURE FOR CLOUD DOCUMENT::: Name {0}, DOCID {1}, SERVICE {2}  ",
						new Object[] { cloudDocName, cloudDocId, cloudServiceName });
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed", 1);
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudServiceName, 1);
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed."+cloudServiceName+".conversionfailure", 1);

				response.put("status", "failed");
				response.put("cloudpicker_docname", cloudDocName);
				// Deletes the resource that failed to convert, so the user does not get an
				// unusable document.
				zohoFSApi.deleteResource(ownerZuid, resourceId);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN CLOUD DOCUMENT CREATION DUE TO ",ex);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed", 1);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed.exception", 1);
			// Exceptions are turned into a failed status, so callers must check "status" rather
			// than catch anything.
			response.put("status", "failed");
			response.put("cloudpicker_docname", cloudDocName);
		}
		return response;
	}

	/**
	 * URL-decodes the name as UTF-8, so "My+File%281%29" becomes "My File(1)". A malformed escape
	 * such as "50%" makes URLDecoder throw IllegalArgumentException, which is not caught here.
	 */
	public static String getDisplayName(String cloudServiceName, String documentName) {
		String documentDisplayName = null;
		try {
			documentDisplayName = URLDecoder.decode(documentName, "UTF-8");
			if ("dropbox".equals(cloudServiceName)) {
				// Dropbox names also carry HTML entities for ( ) & and =. &amp; is replaced after
				// &#40;, so "&amp;#40;" ends as "&#40;", not "(".
				documentDisplayName = documentDisplayName.replaceAll("\\&#40;", "(").replaceAll("\\&#41;", ")")
						.replaceAll("\\&amp;", "&").replaceAll("\\&#61;", "=");
			}
		} catch (UnsupportedEncodingException e) {
			// If this path is taken, the method returns null, because documentDisplayName is still
			// unset.
			LOGGER.log(Level.INFO,"EXCEPTION WHILE GETTING DISPLAY NAME ",e);
		}
		return documentDisplayName;
	}

	/**
	 * URLEncoder does form encoding and turns spaces into "+". Replacing them with %20 makes a
	 * valid path segment, for example "My Doc" becomes "My%20Doc". A literal "+" in the input is
	 * already "%2B" at that point, so it is untouched.
	 */
	private static String encodePathSegment(String segment) throws UnsupportedEncodingException {
		return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
	}

	/**
	 * Form-encodes with UTF-8 and keeps "+" for spaces, for example "a b&c" becomes "a+b%26c". On
	 * failure the input is returned unchanged.
	 */
	public static String getEncodedDocumentName(String documentName) {
		try {
			documentName = URLEncoder.encode(documentName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOGGER.log(Level.INFO,"EXCEPTION WHILE GETTING ENCODED NAME ",e);
		}
		return documentName;
	}

	/**
	 * Saves the last service used in the user's settings. office365 is stored as "skydrive" and
	 * googleTD as "gdrive". Every exception is logged and ignored, so the caller is never
	 * affected.
	 */
	public static void updateRecentCloudService(String currentZuid, String cloudServiceName, DocumentManagement documentManagement) {
        try {

            if("office365".equals(cloudServiceName)) {
                cloudServiceName = "skydrive";
            } else if("googleTD".equals(cloudServiceName)) {
                cloudServiceName = "gdrive";
            }

            ZWApiFactory.getInstance().getZWFileApi(documentManagement).updateUserSettingsProperty(currentZuid, "CLOUDUPLOAD_RECENT_SERVICE", cloudServiceName);
        } catch (Exception e) {
            LOGGER.log(Level.INFO,"EXCEPTION WHILE UPDATE RECENTLY USED CLOUD SERVICE: ",e);
        }
	}

    /**
     * Sends a HEAD request, always as an internal domain call, with the given parameters as query
     * parameters. It returns the Content-Length only when the status is 200. A non-numeric header
     * makes Long.parseLong throw, and that exception goes to the caller.
     */
    public static long getFileSize(String url, Map<String, String> queryParams, Map<String, String> requestHeaders) throws Exception {
    	
    	ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.HEAD, url, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(queryParams);
		requestBean.setHeaders(requestHeaders);
		
		ZWHttpResponse multipartHeadRespObj = HttpURLConnectionUtil.makeApiCall(requestBean);
		
		String size = null;

    	if (200 == multipartHeadRespObj.getStatusCode()) {
			size = multipartHeadRespObj.getHeader("Content-Length");
		} else {
			LOGGER.log(Level.INFO,"ERROR OCCURS WHILE FETCHING FILE SIZE :::{0}",new Object[] { new String(multipartHeadRespObj.getResponseBytes()) });
		}
    	LOGGER.log(Level.INFO,"FILE SIZE :::{0} ",new Object[] { size });
		// For example, a header of "2048" gives 2048, and a missing header or a non-200 status
		// gives 0.
		return size != null ? Long.parseLong(size) : 0;
    }
}
