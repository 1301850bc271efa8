/*
 * Fetches a file chosen through a cloud picker and turns it into either an in-memory attachment or
 * a new stored document. getCloudDocumentV1 first checks a request attribute set when a
 * third-party service has authenticated. It then asks getFileSize for the Content-Length through a
 * HEAD call, downloads the same URL and query parameters with GET, and detects the MIME type from
 * the bytes. createCloudDocumentV1 takes such bytes, picks a target library, adds a resource and
 * makes a version, keeping the resource only when conversion succeeds and deleting it otherwise.
 * updateRecentCloudService records the service used as a user setting.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.CloudPickerBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.gdrive.GDocInfoBean;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class CloudPickerUtil {

    private static final Logger LOGGER = Logger.getLogger(CloudPickerUtil.class.getName());

    /**
     * Byte limits: 10 * 1024 * 1024 = 10485760 and 50 * 1024 * 1024 = 52428800, both small enough
     * that the int product fits before widening to long.
     */
    private static final long MAX_FILE_SIZE_10MB = 1024 * 1024 * 10;
    private static final long MAX_FILE_SIZE_50MB = 1024 * 1024 * 50;

    /**
     * Delegates unchanged to getCloudDocumentV1, so callers get the same null returns and rethrown
     * exceptions.
     */
    public static ZWAttachment getCloudDocument(JSONObject attachmentInfo) throws Exception {
        return getCloudDocumentV1(attachmentInfo);
    }

    public static ZWAttachment getCloudDocumentV1(JSONObject attachmentInfo) throws Exception {
        byte[] attachmentBytes = null;
        try {
            // The scheme of the current incoming request is reused for the outgoing download URL,
            // so an https request leads to an https fetch.
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            String scheme = httpReq.getScheme();
            // The 50MB limit applies only when the gadget service property equals pdfeditor; every
            // other value gets 10MB.
            long max_file_size = "pdfeditor".equals(WriterConstants.PROPERTY_FILE.GADGET_ZSERVICE) ? MAX_FILE_SIZE_50MB : MAX_FILE_SIZE_10MB;
            boolean isThirdPartyServiceAuthenticated = false;
            //check whether third party service authenticated
            if (httpReq.getAttribute("is_thirdparty_service_authenticated") != null) {
                // An absent attribute leaves the flag false, so the method returns null without
                // making any HTTP call.
                isThirdPartyServiceAuthenticated = (boolean) httpReq.getAttribute("is_thirdparty_service_authenticated");
            }
            if (!isThirdPartyServiceAuthenticated) {
                LOGGER.log(Level.INFO, "Third Party Service Authentication Check Failed in Cloud Picker Util ");
                return null;
            }
            ZWHttpResponse multipartRespObj = new ZWHttpResponse();
            CloudPickerBean cloudpicker = new CloudPickerBean(attachmentInfo);
            Map<String, String> queryParams = cloudpicker.getQueryParams();
            String url = scheme+ "://" + cloudpicker.getUrl();
            LOGGER.log(Level.INFO, "CloudPicker Bean intialised with url:::{0} ", new Object[]{url});
            // getFileSize returns 0 when the HEAD call fails or sends no Content-Length, so such
            // files pass the size check below.
            long size = getFileSize(url, queryParams);
            // A size equal to the limit is rejected too: with the 10MB limit a 10485760-byte file
            // throws, while a 10485759-byte file proceeds.
            if ((max_file_size <= size)) {
                LOGGER.log(Level.INFO, "CloudPicker File Size:::{0} Exceeds the prescribed file size :::{1}", new Object[]{size, max_file_size});
                throw new Exception("MAX SIZE EXCEED");
            }

            // The download repeats the HEAD request's URL, query parameters and service ticket, so
            // the measured size refers to the same resource.
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
            requestBean.setQueryParams(queryParams);
            multipartRespObj = HttpURLConnectionUtil.makeApiCall(requestBean);
            // Only status 200 counts as success; any other code logs the body, increments a
            // per-service counter named Cloudpicker.failed.<service>.gadgetrequest and throws.
            if (multipartRespObj.getStatusCode() != 200) {
                LOGGER.log(Level.INFO, "CloudPicker Request from Gadgets is failure ,status code ::: {0} for url::: {1}, response:{2} ", new Object[]{multipartRespObj.getStatusCode(), url, multipartRespObj.getResponseAsString()});
                ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed." + cloudpicker.getServiceName() + ".gadgetrequest", 1);
                throw new Exception("HTTP GET REQUEST FAILED FROM GADGETS:::GET URL " + url);
            }
            LOGGER.log(Level.INFO, "CloudPicker Request from Gadgets is success for the service :::{0}", new Object[]{cloudpicker.getServiceName()});
            attachmentBytes = multipartRespObj.getResponseBytes();

            // An empty or absent body returns null, the same result as a failed authentication
            // check, so callers cannot tell the two cases apart from the return value.
            if (attachmentBytes == null || attachmentBytes.length <= 0) {
                return null;
            }
            InputStream importDocStream = GeneralUtils.getStreamFromArray(attachmentBytes);
            // The format is derived from the content bytes, read through a stream over the same
            // array, rather than from the document name.
            String attachmentFormat = ZWConversion.getOriginalMimeType(FileUtil.readStream(importDocStream));
            // A random string becomes the attachment id, while the bean's document name is kept as
            // the display name.
            String attachmentId = CommonUtils.generateRandomString();
            return new ZWAttachment(attachmentId, cloudpicker.getDocumentName(), attachmentFormat, attachmentBytes);

        } catch (Exception ex) {
            // Every exception, including the size and status exceptions thrown above, is logged at
            // WARNING and rethrown unchanged.
            LOGGER.log(Level.WARNING, "Exception in Cloud Picker Util ", ex);
            throw ex;
        }
    }

    /**
     * Failures inside the try are not thrown; the result is a JSON object whose status is success
     * with cloudpicker_resourceid, or failed, sometimes with a reason. Only cloudDocumentInfoObj
     * is read before the try, and missing keys become empty strings through optString.
     */
    public static JSONObject createCloudDocumentV1(JSONObject cloudDocumentInfoObj, byte[] contentBytes, String format, DocumentManagement documentManagement, String currentResourceId, String from, String teamId) throws Exception {
        JSONObject response = new JSONObject();
        String resourceId = null;
        // Starts as a native document and is switched to the gdrive type when either the current
        // resource already has that type or from equals gdrive.
        int resourceType = WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE;
        String cloudDocName = cloudDocumentInfoObj.optString("cloudpicker_docname");
        String cloudServiceName = cloudDocumentInfoObj.optString("cloudpicker_service");
        String fileName = FileUtil.getDocName(cloudDocName);
        ZWDocumentManagementApi zohoFSApi = null;
        String ownerZuid = null;
        try {
            String currentZuid = UserUtils.getZUID();
            zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            // Content at or above the large-resource threshold sets a flag that is passed on to
            // addResource.
            boolean isLarge = contentBytes.length >= WriterConstants.ZFSNG.LARGERESOURCE_SIZE;
            ZWProductInfo zwProductInfo = null;
            // The product context comes from the current resource when one is given, else from the
            // team, else from the user's own product; a non-empty currentResourceId takes
            // precedence over teamId.
            if (currentResourceId != null && !currentResourceId.isEmpty()) {
                zwProductInfo = zohoFSApi.getProductInfo(currentZuid, currentResourceId);
                ZWResourceInfo resourceInfo = zohoFSApi.getResourceDetails(currentResourceId);
                if (resourceInfo.getResourceType() == WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT) {
                    LOGGER.log(Level.INFO, "Current Resource Type for GDRIVE Document is :::{0}", new Object[]{resourceInfo.getResourceType()});
                    resourceType = WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT;
                }
            } else if (teamId != null) {
                zwProductInfo = zohoFSApi.getProductInfo(teamId);
            } else {
                zwProductInfo = zohoFSApi.getWdProductInfo(currentZuid);
            }
            if ("gdrive".equals(from)) {
                resourceType = WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT;
                LOGGER.log(Level.INFO, "Creating Document from GDRIVE");
            }
            // The resource goes into the my-folder of the chosen product, and that folder's owner
            // is used as owner for addResource, makeVersion and every later deletion.
            String libraryId = zohoFSApi.getMyFolderId(currentZuid, zwProductInfo);
            ownerZuid = zohoFSApi.getOwnerZID(libraryId);
            resourceId = zohoFSApi.addResource(ownerZuid, currentZuid, fileName, libraryId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, resourceType, format, contentBytes, isLarge);
            LOGGER.log(Level.INFO, "Add Resource is Successful in Create Cloud Document");   //No I18N
            List<String> versionAuthors = new ArrayList<>();
            versionAuthors.add(currentZuid);
            // A version authored by the current user is made straight after adding, and the
            // conversion status is read only after this call.
            zohoFSApi.makeVersion(ownerZuid, resourceId, versionAuthors, -1, false, null, true, (byte[]) null);
            if (WriterConstants.ZFSNG.CONVERSION_SUCCESS == zohoFSApi.getConversionStatus(ownerZuid, resourceId)) {
                LOGGER.log(Level.INFO, "Cloud Document Create Successfully in Writer");
                if (resourceType == WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT) {
                    LOGGER.log(Level.INFO, "Create Document is GDRIVE , Resource Type is GDRIVE");
                    //Add Third party info for uploaded document.
                    HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                    // A null third-party id skips linking and the success counter, but the
                    // document is still reported as a success.
                    String thirdPartyDocId = GoogleDriveUtil.CreateThirdPartyIdForZDoc(fileName, null, null, httpReq);
                    if (thirdPartyDocId != null) {
                        GDocInfoBean gdocInfoBean = new GDocInfoBean();
                        gdocInfoBean.setOwnerId(currentZuid);
                        gdocInfoBean.setSpaceId(currentZuid);
                        gdocInfoBean.setGdocId(thirdPartyDocId);
                        gdocInfoBean.setResourceId(resourceId);
                        boolean status = GoogleDriveUtil.addThirdPartyInfoForUploadDocument(gdocInfoBean, documentManagement);
                        // If linking fails, the new resource is deleted and the response carries
                        // only status failed, with no reason and no recent-service update.
                        if (status == false) {
                            response.put("status", "failed");
                            LOGGER.log(Level.WARNING, "Create Cloud Document in GDRIVE Failed for RESOURCE_ID:{0}, GOOGLE_TP_ID:{1}", new Object[]{resourceId, thirdPartyDocId});
                            //Delete resource if failed to update third party info
                            zohoFSApi.deleteResource(ownerZuid, resourceId);
                            return response;
                        }
                        //increment instrument stats if success
                        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.success.gdrive", 1);
                    }
                }
                // The recent-service update swallows its own exceptions, so it cannot turn a
                // success into a failure.
                updateRecentCloudService(ownerZuid, currentZuid, cloudServiceName, documentManagement);
                response.put("status", "success");
                response.put("cloudpicker_resourceid", resourceId);
            } else {
                LOGGER.log(Level.WARNING, "Conversion Failure for Cloud Document with  name::: {0}, Service::: {1}  ", new Object[]{cloudDocName, cloudServiceName});
                //increment instrument stats if failure
                ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Cloudpicker.failed." + cloudServiceName + ".conversionfailure", 1);
                response.put("status", "failed");
                response.put("reason", "Cloud Document Conversion Failure");
                // This deletion sits outside any inner try; if it throws, the outer catch keeps
                // status failed and tries the deletion once more.
                zohoFSApi.deleteResource(ownerZuid, resourceId);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in Create Cloud Document ", ex);
            response.put("status", "failed");
            // resourceId is still null when the failure came before addResource returned, so there
            // is nothing to remove; a failed deletion is only logged, so the method still does not
            // throw.
            if (resourceId != null) {
                try {
                    zohoFSApi.deleteResource(ownerZuid, resourceId);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception while deleting resource in Create Cloud Document ", e);
                }
            }
        }
        return response;
    }

    /**
     * Returns the UTF-8 form-encoded name, so "my doc.pdf" becomes "my+doc.pdf"; if the checked
     * exception occurs, the input is returned unchanged.
     */
    public static String getEncodedDocumentName(String documentName) {
        try {
            documentName = URLEncoder.encode(documentName, "UTF-8"); //No I18N

        } catch (UnsupportedEncodingException e) {
            LOGGER.log(Level.INFO, "EXCEPTION WHILE GETTING ENCODED NAME ", e);
        }
        return documentName;
    }

    public static void updateRecentCloudService(String zid, String currentZuid, String cloudServiceName, DocumentManagement documentManagement) {
        // GoogleTD is stored under the gdrive key so both names record as one service; any other
        // name is stored as given.
        if ("GoogleTD".equals(cloudServiceName)) { //NOT I18N
            cloudServiceName = "gdrive";
        }
        try{
        // Writes the CLOUDUPLOAD_RECENT_SERVICE setting for owner zid on behalf of currentZuid; a
        // failure is logged at INFO and not rethrown.
        ZWApiFactory.getInstance().getZWFileApi(documentManagement).updateUserSettingsProperty(zid, currentZuid, "CLOUDUPLOAD_RECENT_SERVICE", cloudServiceName);
        }catch(Exception e){
            LOGGER.log(Level.INFO,"EXCEPTION WHILE UPDATE RECENTLY USED CLOUD SERVICE: ",e);
        }
    }

    /**
     * Sends a HEAD request with the same gadget-service ticket as the download and reads
     * Content-Length only on status 200. A non-200 reply or a missing header yields 0, while a
     * non-numeric header makes Long.parseLong throw NumberFormatException to the caller.
     */
    public static long getFileSize(String url, Map<String, String> queryParams) throws Exception {
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.HEAD, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
        requestBean.setQueryParams(queryParams);
        ZWHttpResponse multipartHeadRespObj = HttpURLConnectionUtil.makeApiCall(requestBean);
        String size = null;
        if (200 == multipartHeadRespObj.getStatusCode()) {
            size = multipartHeadRespObj.getHeader("Content-Length");
        } else {
            LOGGER.log(Level.INFO, "ERROR OCCURS WHILE FETCHING FILE SIZE :::{0}", new Object[]{new String(multipartHeadRespObj.getResponseBytes())});
        }
        LOGGER.log(Level.INFO, "FILE SIZE :::{0} ", new Object[]{size});
        return (size != null) ? Long.parseLong(size) : 0;
    }
}
