package com.zoho.writer.lib.util;
import com.zoho.fcomponents.util.FCSignUtil;
import com.zoho.officeplatform.lib.network.HttpURLConnectionUtil;
import com.zoho.officeplatform.lib.network.MultiPartFile;
import com.zoho.officeplatform.lib.network.ZWHttpRequestBean;
import com.zoho.officeplatform.lib.network.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.ZWMailResponse;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers that send filled documents by webhook or email, store documents in folders,
 * and read, write and delete sign and filled-data settings files.
 */
public class FillMergeUtil {
    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    /**
     * Returns only "status" ("delivered" for 200 or 201, otherwise "failed") and "statusCode". It
     * also returns the parsed body as "responseJSON" or "errorJSON" when the body starts with "{".
     * If anything throws, an empty object is returned.
     */
    public static JSONObject sendViaWebhook(JSONObject jobInfo, DocumentDetailsBean userBean, byte[] docBytes,
            long jobId) throws Exception 
    {
        JSONObject response = new JSONObject();
        JSONObject params = new JSONObject();
        List < MultiPartFile > fileObjects = new ArrayList < MultiPartFile > ();
        Map < String, String > requestHeaders = new HashMap < String, String > ();

        String status = "inprogress";

        try 
        {
            LOGGER.log(Level.INFO, "FILLMERGE: SEND VIA WEBHOOK CALLED. JOBID: {0}", jobId);
            int bytesRead = 0;
            // "status" in the payload tells the receiver whether a file part is attached. Null or
            // zero-length bytes send the payload with no file.
            if (docBytes != null && docBytes.length != 0) 
            {
                String format = jobInfo.optString("format");
                String attachmentName  = jobInfo.optString("documentName") + "." + format;
                bytesRead += docBytes.length;
                MultiPartFile file = new MultiPartFile(attachmentName, HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "file");
                fileObjects.add(file);
                
                params.put("attachment_name", attachmentName);
                params.put("status", true);
            } 
            else 
            {
                LOGGER.log(Level.INFO, "DOCBYTES EMPTY");
                params.put("status", false);
            }

            String id_string = Long.toString(jobId);
            // The receiver gets the job id only in encrypted, encoded form.
            String encryptedId = GeneralUtils.encryptionAndEncode(id_string,false);
            params.put("unique_id", encryptedId);
            JSONObject filledData = jobInfo.optJSONObject("fillableFieldData");

            if (filledData != null && filledData.length() != 0)
            {
              params.put("filled_data", filledData);
            }

            String filledDownloadUrl = jobInfo.optString("filledDownloadUrl");

            if(filledDownloadUrl != null && filledDownloadUrl.length() != 0)
            {
              params.put("filled_document_download_url", filledDownloadUrl);
            }

            LOGGER.info("TOTAL BYTES SO FAR - " + bytesRead);

        String url = jobInfo.optString("webhook_url");
        
        Map < String, String > formData = new HashMap < String, String > ();
        // All metadata travels as one JSON string in the "data" form field next to the file part.
        formData.put("data",params.toString()); 

        requestHeaders.put("Content-Type","application/json");
        requestHeaders.put("User-Agent", "Writer/1.0");

        long startTime = System.currentTimeMillis();

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
            url,
            HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);

        requestBean.setFormData(formData);
        requestBean.setFileObjects(fileObjects);

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        long endTime = System.currentTimeMillis();


        // Integer division truncates, so 2500 ms logs as 2 seconds.
        LOGGER.info("TIME TAKEN FOR WEBHOOK CALL : " + (endTime - startTime) / 1000 + " seconds");
        int statusCode = data.getStatusCode();

        LOGGER.info("FILLMERGE: WEBHOOK RESPONSE STATUS CODE " + statusCode);
        status = "failed";
        if (statusCode == 200 || statusCode == 201)
        {
            status = "delivered";
            byte[] responseBytes = data.getResponseBytes();
            String responseString = new String(responseBytes);
            // Only bodies that start with "{" are parsed. Any other 2xx body is just logged.
            if (responseString != null && responseString.trim().startsWith("{")) {
                JSONObject responseJSON = new JSONObject(responseString.trim());
                response.put("responseJSON", responseJSON);
            }
            LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK RESPONSE : {0}", responseString);
        }
        else if (data.getResponseBytesLength() > 0) 
        {
            String error = new String(data.getResponseBytes());
            LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK ERROR RESPONSE : {0}", error);
            if (error != null && error.trim().startsWith("{")) {
                JSONObject errorJson = new JSONObject(error.trim());
                response.put("errorJSON", errorJson);
            }
        }
  
        response.put("status", status);
        response.put("statusCode", statusCode);
      } catch (Exception e) {
          status = "failed";
          LOGGER.log(Level.WARNING, "EXCEPTION WHILE SENDING DOCUMENT VIA WEBHOOK. EXCEPTION: ", e);
      }
      return response;
    }

    /**
     * Admin settings are attached before the attachments are uploaded, and inline image ids are
     * set only when the array is non-empty.
     */
    public static ZWMailResponse sendEmail(DocumentDetailsBean userBean,
        MailDetailsBean mailDetailsBean, List < ZWAttachment > attachments, JSONArray inlineImageIds) throws Exception{
        LOGGER.log(Level.INFO, "FILLMERGE: SEND EMAIL CALLED");
        JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
        mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
        
        if (inlineImageIds != null && inlineImageIds.length() > 0) {
            mailDetailsBean.setInlineImagesIds(inlineImageIds);
        }

        JSONArray attachmentIds = new JSONArray();
        if (mailDetailsBean.getAttachmentIds() != null) {
            attachmentIds = mailDetailsBean.getAttachmentIds();
        }
        // Upload failures, including the empty-list exception, are only logged, so the mail is
        // still sent with whatever ids the bean already had.
        try {
            // This throw is caught below and only logged.
            if (attachments == null || attachments.size() == 0) {
                throw new Exception("Attachments not present");
            }
            ZWAttachment attachment = null;
            int attachmentCount = attachments.size();
            for (int i = 0; i < attachmentCount; i++) {
                attachment = attachments.get(i);
                if (attachment.getAttachment() != null) {
                    String attachmentName = attachment.getName();
                    JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream(attachment.getAttachment()), attachmentName, attachment.getContentType());
                    boolean status = uploadResponse.optBoolean("status");
                    LOGGER.log(Level.INFO, "DALBEMEX ATTACHMENT UPLOAD. ATTACHMENT NAME: {0}, UPLOAD STATUS:{1}", new Object[] {attachmentName, status});
                    if (status) {
                        String attachmentId = uploadResponse.optString("file_cache_key");
                        // Ids are written at the attachment's own index, replacing any id the bean
                        // already held there. An attachment with no bytes or a failed upload
                        // leaves its slot unset, and a later success pads earlier empty slots with
                        // null.
                        attachmentIds.put(i, attachmentId);
                        LOGGER.log(Level.INFO, "ATTACHMENT KEY:{0}. CACHED ATTACHMENT ID: {1}", new Object[] {attachment.getId(), attachmentId});
                    }
                }
            }
            LOGGER.log(Level.INFO, "ATTACHMENTS COUNT {0}", attachmentIds.length());
            mailDetailsBean.setAttachmentIds(attachmentIds);
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in uploading submitted document to dalbemex. Exception: ",e);
        }
        ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLSUBMIT: MAILING FILLED DOCUMENT SUCCESSFUL", new Object[] {userBean.getCurrentUserZuidString(), userBean.getDocumentId()});
        
        // Only ids after the first are reported back. emailAsAttachment always puts the filled
        // document at index 0, so the response lists just the extra attachments, and only when
        // there is at least one.
        if (attachmentIds.length() > 1) {
            JSONObject response = zwMailResponse.getResponse();
            attachmentIds.remove(0);
            response.put("attachment_ids", attachmentIds);
            zwMailResponse.setResponse(response);
        }
        
        return zwMailResponse;
    }

    public static ZWMailResponse emailAsAttachment(DocumentDetailsBean userBean, byte[] pdfBytes, MailDetailsBean mailDetailsBean, String fileName, String format, List < ZWAttachment > attachments) throws Exception {
        String uniqueId = CommonUtils.generateRandomString();
        // This is an ends-with check: "report.pdf" with format "pdf" is kept, while "report"
        // becomes "report.pdf".
        boolean fileNameContainsExtension = (fileName.lastIndexOf("."+format)!=-1) && (fileName.lastIndexOf("."+format)==(fileName.length()-(("."+format).length())));
        ZWAttachment zAttachment = new ZWAttachment(uniqueId, (fileNameContainsExtension ? fileName : fileName+"."+format), format, pdfBytes);
        if (attachments == null) {
            attachments = new ArrayList < ZWAttachment > ();
        }
        // The filled document goes first and the caller's list is modified in place. sendEmail
        // relies on index 0 being this file when it trims the reported ids.
        attachments.add(0, zAttachment);
        mailDetailsBean.setTag("fillmerge");
        return sendEmail(userBean, mailDetailsBean, attachments, null);
    }

    public static JSONObject storeDocInFolder(DocumentDetailsBean userBean, byte[] doc, String folderId, String docName, String format, long recordId, JSONObject fileContentObj, boolean overwriteExistingFile) throws Exception
    {
        JSONObject response = new JSONObject();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

        String currentUserZuid = userBean.getCurrentUserZuidString();
        String ownerZuid = userBean.getOwnerZuidString();

        LOGGER.log(Level.INFO, "FILLMERGE: STORE DOC IN FOLDER CALLED. FOLDER ID: {0}, ZUID: {1}", new Object[] {folderId, currentUserZuid});

        // A missing, empty or "-1" folder id falls back to the current user's own folder.
        if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
            folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
        }

        // Only an explicitly chosen valid folder gets a write-permission check. An invalid id
        // silently falls back to the user's own folder without one.
        if (DocumentUtil.isValidResourceId(folderId))
        {
            if(!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId)) 
            {
                LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
                throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
            }
        }
        else
        {
            folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
        }
        
        MailMergeJobUtil.generateAuthTokenForFolder(userBean);

        ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(folderId);
        String folderName = rInfo.getName();

        String newRid = null;
        String id = CommonUtils.generateRandomString();

        boolean isWriterDoc = false;

        if(format.equals("zfdoc") || format.equals("zdoc"))
        {
          isWriterDoc = true;
        }
        else if(format.equals("pdfform"))
        {
          format = "pdf";
        }
        
        // The extension is appended only when the format text appears nowhere in the name. Writer
        // formats never get one.
        if(!docName.contains(format) && !isWriterDoc)
        {
          docName = docName + "." + format;
        }

        JSONObject attachmentInfo = new JSONObject();
        if(isWriterDoc) 
        {
            DocumentDetailsBean newDocumentBean = null;
            // Overwrite for Writer formats updates the first folder item whose name and mapped
            // extension match docName, skipping the source document itself. If none matches, a new
            // document is created instead.
            if(overwriteExistingFile)
            {
                ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
                List<String> attachmentList =  documentMgmtApi.getSubResource(folderInfo.getOwner(), folderId);

                String ext = MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format);
                for(String rid : attachmentList)
                {
                    if(rid.equals(userBean.getResourceId()))
                    {
                        continue;
                    }
                    ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                    if(resourceInfo.getName().equals(docName) && resourceInfo.getExtension().equalsIgnoreCase(ext))
                    {
                        DocumentDetailsBean dummyUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());

                        LOGGER.log(Level.INFO, "FILLMERGE: ZUID: {0} DOCUMENT ID: {1}  RESOURCE ID: {2} DOCUMENT NAME : {3} ", new Object[] {dummyUserBean.getCurrentUserZuidString(), dummyUserBean.getDocumentId(), rid, docName});
                        newDocumentBean = MailMergeDocumentUtil.updateExistingDocument(dummyUserBean, fileContentObj, String.valueOf(id));
                        break;
                    }
                }
                if(newDocumentBean == null)
                { 
                    newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
                }
            }
            else
            {
              newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
            }
          attachmentInfo.put("rid", newDocumentBean.getResourceId());
          attachmentInfo.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, folderId));
          attachmentInfo.put("folder_name", ZWApiFactory.getInstance().getZWDocumentMgntApi(newDocumentBean).getResourceDetails(folderId).getName());
        }
        else
        {
          ZWAttachment attachment = new ZWAttachment(id, docName, format, doc); 
          if(overwriteExistingFile)
          {
            JSONObject uploadExtFileRes = documentMgmtApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(),folderId, attachment);
            // On a non-success status attachmentInfo stays empty, and the caller gets no rid.
            if (uploadExtFileRes.has("status") && uploadExtFileRes.optString("status").equalsIgnoreCase("SUCCESS"))
            {
                JSONArray data = uploadExtFileRes.optJSONObject("result").optJSONArray("data");
                newRid  = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
                attachmentInfo.put("rid", newRid);
                attachmentInfo.put("folder_name", folderName);
                attachmentInfo.put("status",uploadExtFileRes.optString("status"));
            }
            else
            {
              LOGGER.log(Level.INFO, "FILLMERGE: FAILED IN UPDATE EXISTING FILE JOBID : {0} RECORDID : {1} ERROR MESSAGE  : {2} STATUS CODE : {3}", new Object[] {response.optString("reason"), response.optString("STATUS_CODE")});
            }
          }
          else
          {
            // A plain upload returns the upload result itself as attachmentInfo.
            attachmentInfo = documentMgmtApi.uploadFile(ownerZuid, currentUserZuid, folderId, attachment);
            newRid = attachmentInfo.optString("rid");
          }
          LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLSUBMIT: SAVING FILLED DOCUMENT IN FOLDER SUCCESSFUL: RID:{2}", new Object[] {currentUserZuid, userBean.getDocumentId(), newRid});
        }
        return attachmentInfo;
    }

    /**
     * A random part makes each call return a new name, so the caller must keep the name it used to
     * read the file back.
     */
    public static String getDFileNameForFilledData(DocumentDetailsBean userBean) {
        return userBean.getResourceId()+"_"+CommonUtils.generateRandomString()+"_filled_data.json";
    }

    /**
     * Returns null when the settings file is absent or empty, or when reading or parsing fails.
     */
    public static JSONObject getSignSettings(DocumentDetailsBean userBean) {
        JSONObject fileJSON = null;
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        try {
            byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
            if(file != null && file.length != 0) {
                String json = new String(file);
                fileJSON = new JSONObject(json);
            }
        } 
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: ",e);
        }
        return fileJSON;
    }

    public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
    }

    public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        // The file is deleted with no retention copy.
        boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
        LOGGER.log(Level.INFO, "DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}", response);
        return response;
    }

    /**
     * The file is stored under zid with the document id fixed at "-1", not under the user or
     * document. A null or empty path falls back to the sign-settings file name. Failures are
     * logged and reported as false.
     */
    public static boolean saveFilledDataInDFile(DocumentDetailsBean userBean, JSONObject json, String dfilePath, String zid) {
        String zuid = userBean.getCurrentUserZuidString();
        userBean.getOwnerZuidString();
        
        String docId = "-1";
        LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE CALLED", new Object[] {zuid, docId});
        boolean saveRes = false;
        try{
            if(dfilePath == null || dfilePath.equals("")) {
                dfilePath = getDFileNameForSettings(userBean);
            }
            saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath,  json.toString().getBytes());
            LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE RESPONSE:{2}", new Object[] {zuid, docId, saveRes});
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING, "ZUID:"+zuid+" DOCID:"+ docId + " FILLMERGE: EXCEPTION IN SAVING FILLED DATA IN DFILE.", e);
        }
        return saveRes;
    }

    /**
     * Reads from zid's space under the fixed document id "-1", matching saveFilledDataInDFile.
     * Returns null when the file is absent or empty, or on any failure.
     */
    public static JSONObject getFilledDataFromDFile(DocumentDetailsBean userBean, String dfilePath, String zid) {
        JSONObject fileJSON = null;
        userBean.getOwnerZuidString();
        String docId = "-1";
        try {
            byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
            if(file != null && file.length != 0) {
                String json = new String(file);
                fileJSON = new JSONObject(json);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING FILLED DATA. Exception: ",e);
        }
        return fileJSON;
    }

    public static byte[] fetchDFile(String filePath, DocumentManagement documentManagement,String currentUserZuid,String ownerZuid,String documentId) throws Exception 
    {
        byte[] dfileBytes = null;
        String spaceId = DocsTeamIdHandler.getZFSSpaceId(ownerZuid,documentId);
        ZWFileApi  fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        try 
        {
            // The owner's space is tried first and only when a space id resolves. Otherwise the
            // current user's space is read, and null is returned if neither applies or any call
            // throws.
            if ( spaceId!=null && !spaceId.equals("")  && fileApi.isDFileExist(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) 
            {
                 LOGGER.log(Level.INFO,"Dfile exists in owner space");
                 dfileBytes = fileApi.getDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            }
            else if (currentUserZuid != null) 
            {
                LOGGER.log(Level.INFO,"DFile exists in current user space");
                dfileBytes = fileApi.getDFile( currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                // When a reader other than the owner finds the file in their own space, it is
                // copied to the owner's space. The reader's copy is deleted only after that copy
                // succeeds, so later fetches take the owner branch.
                if(!currentUserZuid.equals(ownerZuid))
                {
                    boolean success = false;
                    boolean response = false;
                    success = fileApi.addDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath,  dfileBytes);
                    if(success)
                    {
                        response = fileApi.deleteDFileWithoutRetention(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);   
                    }
                    LOGGER.log(Level.INFO,"Moving dfile to owner space from current user space status: Deleting in current user space: {0}, Adding in owner space: {1}", new Object[] { response, success });
                }   
            }
        } 
        catch (Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception in fetching dfile: {0}",e);
        }

        return dfileBytes;
    }

    /**
     * Either image may be null, and a null is passed as a null stream.
     */
    public static boolean saveSignImages(String zuid, byte[] signImage, byte[] initialImage) throws Exception {
        boolean status = false;
        ByteArrayInputStream signStream = null;
        if (signImage != null) {
            signStream = new ByteArrayInputStream(signImage);
        }
        ByteArrayInputStream initialStream = null;
        if(initialImage != null) {
            initialStream = new ByteArrayInputStream(initialImage);
        }
        status = FCSignUtil.addSignWithInitial(zuid, signStream, initialStream);

        // The streams are closed only after the sign call returns normally.
        if(signStream != null) {
            signStream.close();
        }
        if(initialStream != null) {
            initialStream.close();
        }
        return status;
    }
}
