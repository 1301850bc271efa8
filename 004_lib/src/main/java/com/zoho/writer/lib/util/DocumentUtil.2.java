package com.zoho.writer.lib.util;

import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.officeapi.RemoteSessionInfo;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.servlet.http.HttpServletResponse;
import org.json.JSONObject;

/**
 * Static helpers for saving document versions and for storing, resolving and streaming document
 * images.
 */
public abstract class DocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

	/**
	 * Saves one version by one of three paths: overwrite of an existing version, conversion
	 * insert, or a new DMS version mirrored into ZFS. The response always carries "SAVE" as the
	 * string "true" or "false", plus "repair" when a repair ran and any merged version details.
	 */
	public static JSONObject saveDocument(DocumentDetailsBean userBean, DocumentSaveBean saveBean) throws Exception {

		JSONObject saveResponse = new JSONObject();
		String resourceId = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String documentId= userBean.getDocumentId();
		LOGGER.log(Level.INFO, "SAVE OPERATION CALLED FOR RID: {0} BY USER: {1}", new Object[]{resourceId, currentUserZuid});

		// A document id of "-1" returns SAVE false before any storage call.
		if("-1".equals(documentId)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RETURNING BECAUSE DOCUMENT ID OR FILEINFO IS NULL", new Object[]{currentUserZuid, documentId});
			saveResponse.put("SAVE", "false");
			return saveResponse;
		}

		JSONObject contentObj = saveBean.getContent();
		// Removed before the repair check and serialization so a stale "repair" key is never
		// written into the stored content.
		contentObj.remove("repair");
		boolean isRepairDone = false;
		if(!saveBean.isContentRepaired()) {
			isRepairDone = handleRepairDocument(userBean, contentObj);
			if(isRepairDone) {
				saveResponse.put("repair",isRepairDone);
			}
		}
		
		// The ops are taken out before serializing, so contentBytes never holds them; they are
		// stored separately under the new version id.
		JSONObject versionOps = (JSONObject)contentObj.remove("ops");
		byte[] contentBytes =  contentObj.toString().getBytes("UTF-8");
		byte[] versionOpsBytes =  null;
		if(versionOps != null){
			versionOpsBytes = versionOps.toString().getBytes("UTF-8");
		}
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		
			double version = 0;
			boolean isZfsngUpdated = false;
			boolean isZfsUpdated = false;
			String filepath = null;
			String versionId=null;
			ZWFileInfo fInfo = zwFileApi.getFileDetails(ownerZuid, documentId);
			String serviceName = fInfo.getAssociatedService();
			// Defaults to false so a path that fails before its success step reports false.
			saveResponse.put("SAVE", "false");//Default responce should be false
			try {
				version = saveBean.getVersion();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE DETAILS: SERVICE NAME:{2}, CONVERSION:{3}, OVERWRITE:{4}, VERSION:{5}, VERSIONID: {6}",
						new Object[]{ currentUserZuid, documentId, serviceName, saveBean.fromConversion(), saveBean.isOverwrite(), version, saveBean.getVersionId()});
				
				// Only the exact value 500.25 on a non-remote document sends this informational
				// mail; the save continues either way.
				if(500.25 == version && !userBean.isRemote()) {
					ExceptionMailBean bean = new ExceptionMailBean(documentId, resourceId, null,null, null,WriterConstants.ZFS.SERVICETYPE_WRITER);
					bean.setSubject("Writer - Document Version > " + WriterConstants.PROPERTY_FILE.USER_VERSION);
					bean.setSeverity("info");
					GeneralUtils.sendExceptionMail(bean,userBean);
				}
				
				filepath = constructDFSFilepath(ownerZuid, documentId, version, serviceName);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE FILEPATH:{2}", new Object[]{ currentUserZuid, documentId, filepath});
		
				// Overwrite only updates the existing version record; no ops, comments or DMS
				// version are touched, and SAVE is true only when the update returns true.
				if(saveBean.isOverwrite()){
					boolean updateRes = zwFileApi.updateFileVersionInfoWithTwoDecimal(userBean, serviceName, filepath, version, saveBean.getVersionId(), contentBytes);
					
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} OVERWRITE-TRUE, UPDATING DB RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, updateRes});
						
					if(updateRes){
						saveResponse.put("SAVE", "true");
					}
				}else if(saveBean.fromConversion()){
					// getVersionZuids() must be non-null here because toString() is called on it.
					boolean zfsVersionRes = zwFileApi.addFileVersionInfoWithTwoDecimal(ownerZuid, serviceName, documentId, version, currentUserZuid, filepath, saveBean.getVersionId(), contentBytes,saveBean.getVersionZuids().toString());
					
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE CALLED FOR CONVERSION, SO JUST INSERTING ZFS DB INSERTION ALONE, UPDATING DB RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, zfsVersionRes});
					isZfsUpdated = true;
					saveResponse.put("SAVE", "true");
					Map<String,Object> info = new HashMap<>();
					info.put("bean", userBean);
					info.put("isDocumentCreationFlow",true);
					WriterInMemoryTaskExecutor.runWorkflowInBackGround(info);
				}else{
					// Status is switched to active only for version 1 of a non-remote document
					// when the bean asks for it and the resource is not already active.
					if(version == 1  && !userBean.isRemote() && saveBean.updateResourceStatus() && WriterConstants.RESOURCE_STATUS.ACTIVE != zohoFSApi.getResourceStatus(ownerZuid, resourceId)){
						boolean updateResStatus = zohoFSApi.updateResourceStatus(ownerZuid,resourceId);
						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING RESOURCE STATUS TO ACTIVE, RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, updateResStatus});
						Map<String,Object> info = new HashMap<>();
						info.put("bean", userBean);
						info.put("isDocumentCreationFlow",true);
						WriterInMemoryTaskExecutor.runWorkflowInBackGround(info);
					}
		
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DETAILS: VERSION TIME:{2} , NOTES:{3} , MINOR:{4} ",new Object[] {currentUserZuid, documentId, saveBean.getVersionTime(),saveBean.getVersionNotes(),saveBean.isMinorVersion()});
					JSONObject versionDetail = null;
					// Remote documents skip DMS versioning; the version id comes from the ZFS
					// sequence and the ZFS save is always requested.
					if(userBean.isRemote()) {
						long remoteVersionId = ZWApiFactory.getInstance().getZWZFSUtilApi().getSequenceId(ownerZuid);
						versionDetail = new JSONObject().put("VERSION_ID", remoteVersionId);
						versionDetail.put("isZfsSaveNeeded", true);
					}
					else {
						versionDetail = zohoFSApi.makeVersionForEditor(userBean, saveBean, versionOpsBytes);
					}
					
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DMS MAKE VERSION RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, versionDetail});
					
					
					// The flag is removed so it is not merged into the response; when absent it
					// counts as false and no ZFS record is written.
					boolean isZfsSaveNeeded = versionDetail.has("isZfsSaveNeeded") ? ((Boolean) versionDetail.remove("isZfsSaveNeeded")).booleanValue() : false;
					if(versionDetail != null && isZfsSaveNeeded){
						isZfsngUpdated = true;
						
						CommonUtils.mergeJSONObjects(saveResponse, versionDetail);
						if(versionDetail != null && isZfsSaveNeeded){
							isZfsngUpdated = true;
							versionId = versionDetail.optString("VERSION_ID",null);
							
							saveResponse.put("SAVE", "true");
							
							if(versionId != null){
								
								if(versionOps != null) {
									// The ops file is written before the ZFS record; if it fails,
									// the throw reaches the catch below while isZfsUpdated is
									// still false, so the DMS version is deleted.
									String versionOpsFilePath = DFilePaths.getDFilePathForVersionOpsById(documentId, versionId);
									
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE OPS VERSIONID FILEPATH:{2} ",new Object[] {currentUserZuid, documentId, versionOpsFilePath});
									
									boolean versionOpsWriteRes = zwFileApi.addDFile(ownerZuid, documentId, serviceName,versionOpsFilePath, versionOpsBytes);	
									if(!versionOpsWriteRes){
										throw new Exception("Ops File written failed.");
									}
									
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1}  VERSION OPS STORED IN DFILE, RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, versionOpsWriteRes});
								}else {
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1}  VERSION OPS NOT PRESENT IN CONTENT",new Object[] {currentUserZuid, documentId});
								}
								// Unlike the conversion path, no version zuids are stored with
								// this record.
								boolean dbInsertRes = zwFileApi.addFileVersionInfoWithTwoDecimal(ownerZuid, serviceName, documentId, version, currentUserZuid, filepath, versionId, contentBytes, null);
								LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} ZFS ADD VERSION RESPONSE:{2} ",new Object[] {currentUserZuid, documentId, dbInsertRes});
								if(!dbInsertRes){
									throw new Exception("ZFS QUERY FAILED");
								}
								
								// Set only after the insert succeeds; the catch uses it to decide
								// whether the DMS version must be rolled back.
								isZfsUpdated = true;
							}
							
							int resourceType= versionDetail.optInt("RESOURCE_TYPE");
							ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.makeVersion", 1L);
							ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.makeVersion." + resourceType, 1L);
						}
					}
			
					// Copying comments to the new version is best effort; any failure is logged
					// and does not change the save result.
					try {
						versionId = versionDetail.optString("VERSION_ID",null);
						if(versionId!=null) {
							JSONObject comments = CommentUtil.getComments(ownerZuid,documentId,userBean.getDocumentManagement());
							if(comments != null) {
								boolean dbInsertComment = CommentUtil.saveComments(ownerZuid,documentId,comments,userBean.getDocumentManagement(),versionId);
								LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DFILE ADD COMMENT VERSION FOR VERSION ID: {2} RESPONSE:{3} ",new Object[] {currentUserZuid, documentId, versionId, dbInsertComment});
							}else {
								LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} NO COMMENT FILE FOUND FOR THIS VERSION --> NOT SAVING COMMENT FILE FOR VERSION {2} BECAUSE DOCUMENT HAS NO COMMENTS YET",new Object[] {currentUserZuid, documentId, versionId});
							}
						}
					}catch(Exception ex) {
						LOGGER.log(Level.WARNING, "ZUID: {0}  DOCID: {1} EXCEPTION WHILE SAVING COMMENTS FOR THIS VERSION. VERSIONID:{2}",new Object[] {currentUserZuid, documentId, versionId});
					}
					saveResponse.put("SAVE", "true");
				}
			} catch(Exception e) {
				saveResponse.put("SAVE", "false");
				// Rollback runs only when a DMS version exists without its ZFS record; a failed
				// delete is logged and the original exception still decides the outcome.
				if(!isZfsUpdated && isZfsngUpdated && versionId != null){
					try{
						boolean deleteDocsVersion = zohoFSApi.deleteVersionWithRetensionWithId(ownerZuid,resourceId,versionId,true);
						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DELETING DOCS VERSIONID:{2}  RESPONSE:{3} ",new Object[] {currentUserZuid, documentId, versionId, deleteDocsVersion});
					}catch(Exception ex){
						LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} UNABLE TO DELETE DOCS VERSIONID:{2} Exception: {3}",new Object[] {currentUserZuid, documentId, versionId,e});
					}
				}
				
				//IGNORING DUPLICATE EXCEPTION
				if(e.getMessage() != null && e.getMessage().contains("Duplicate entry")){			
					// A duplicate-entry failure returns normally with SAVE false and still reaches
					// the activity tracking below.
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DUPLICATE EXCEPTION OCCURED",new Object[] {currentUserZuid, documentId});
				}
				else {
					// Any other failure is rethrown here and logged again by the outer catch.
					LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} ERROR WHILE SAVING DOCUMENT {2} Exception: {3}",new Object[] {currentUserZuid, documentId, versionId, e});
					throw e;
				}
			}
			LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE OPERATION COMPLETED FOR {2} ",new Object[] {currentUserZuid, documentId, currentUserZuid});
			
			// Tracking also runs after a swallowed duplicate-entry failure.
			if(version == 1) {
				ActivityReportsUtil.track(userBean,"integration","Createdocument",true);
			}
			if(!saveBean.isMinorVersion()) {
				ActivityReportsUtil.track(userBean,"integration","Makeversion",true);
			}		
		
		} catch(Exception exp) {
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} ERROR WHILE SAVING DOCUMENT Exception : {2} ",new Object[] {currentUserZuid, documentId,exp});
			saveResponse.put("SAVE", "false");
			throw exp;
		}
		LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DOCUMENT SAVE RESPONSE :{2}",new Object[] {currentUserZuid, documentId, saveResponse});	
		return saveResponse;
	}

	/**
	 * Returns the stored image URL, or null when imgbytes is null or any step throws; errors are
	 * logged, not thrown. The image goes into the author's space for a valid user, otherwise into
	 * the public space.
	 */
	public static String storeImage(String author_zuid, String docId, String resourceId, String imgname, byte[] imgbytes, DocumentManagement documentManagement) throws Exception {

		String zuidStr = WriterConstants.ZFS.PUBLIC_SPACE;
		if (UserUtils.isValidUser(author_zuid)) {
			zuidStr = author_zuid;
		}

		String respStr = null;
		if (imgbytes == null) {
			return respStr;
		}
		InputStream istream  = null;
		try {
			LOGGER.log(Level.FINE, "insert image called : author_zuid={0} docId={1} imgname={2}", new Object[]{zuidStr, docId, imgname});
			String imageName = FileUtil.getDocName(imgname);
			String ext = FileUtil.getExtension(imgname);

			ZWFileApi zohoFSApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWFileInfo fInfo = zohoFSApi.getFileDetails(zuidStr, docId);

			istream = new ByteArrayInputStream(imgbytes);
			respStr = zohoFSApi.addFileImageContent(zuidStr, docId, fInfo.getAssociatedService(), imageName, ext,
					istream);

			if(RemoteAPIUtil.isRemoteResource(author_zuid,resourceId,documentManagement)){
				// Remote resources are served through remoteImage.do instead of image.do.
				respStr = respStr.replace("image.do", "remoteImage.do");
			}

			LOGGER.log(Level.INFO, "image uploaded successfully : author_zuid={0} docId={1} response={2}", new Object[]{zuidStr, docId, respStr});

		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "Error in storing image for author_zuid=" + zuidStr + "  docId=" + docId
					+ " imgname=" + imgname, exp);
		} finally {
			if (istream != null) {
				istream.close();
			}
		}
		return respStr;
	}
	
	/**
	 * For example, imageId 42 gives "42_compressedimage".
	 */
	public static String getDfsPathForCompressedImage(long imageId) {
		String filePath = String.valueOf(imageId)+"_compressedimage";
		return filePath;
	}
	
	/**
	 * Accepts "r-<rid>-<imgid>", "d-<docid>-<imgid>[-<rsid>]" or a plain image URL. Splitting on
	 * "-" means ids that themselves contain "-" shift the tokens. Returns null when any lookup
	 * throws.
	 */
	public static ZWFileImageInfo getImageInfo(String imageURL,DocumentDetailsBean userBean)throws Exception{
		ZWFileImageInfo imageInfo = null;
		try{

			ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			if (imageURL.startsWith("r-") || imageURL.startsWith("d-")) {
				String docId = "-1";
				String ownerZuidStr = null;
				ZWDocumentManagementApi zfsAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
				
				// For example, "r-abc-7" splits into ["r", "abc", "7"], giving rid "abc" and image
				// id "7".
				String[] tokenArray = imageURL.split("-");
				String imgid = tokenArray[2];
				if (imageURL.startsWith("r-")) {
					String rid = tokenArray[1];
					ZWResourceInfo resourceInfo = zfsAPI.getResourceDetails(rid);
					ownerZuidStr = resourceInfo.getOwner();
					
					docId = zfAPI.getServiceFileId(resourceInfo);
				} else {
					docId = tokenArray[1];
					if (tokenArray.length > 3) {
						String rsid = tokenArray[3];
						// The optional fourth token carries the remote session, which gives the
						// owner and the space id cached for this document.
						RemoteSessionInfo sessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
						String spaceId = sessionInfo.getZfsSpaceId();
						String dbMgntZid = sessionInfo.getRemoteDBZid();
						ownerZuidStr = dbMgntZid;
						DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuidStr, docId, spaceId);
					} else {
						// Without a session token the image is read from the default remote space.
						ownerZuidStr = RemoteAPIConstants.SPACE.defaultRemoteSpace;
					}
				}
				
				imageInfo = zfAPI.getCopiedImageInfo(ownerZuidStr, docId, imgid);
			} else {
				imageInfo = zfAPI.getImageInfo(imageURL, userBean.getResourceId(), userBean.getOwnerZuidString(), userBean.getDocumentId());
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in ImageServlet",e);
		}
		return imageInfo;
	}
	
	/**
	 * Returns the resource id for an image URL, or null when the resource is trashed, the image is
	 * unknown or the lookup throws. Only "r-" URLs carry the rid directly; "d-" URLs leave it
	 * null.
	 */
	public static String getRIDForImageURL(String imageURL,DocumentManagement  documentManagement) throws Exception {
		String rid = null;
		if (imageURL.startsWith("r-") || imageURL.startsWith("d-")) {
			String[] tokenArray = imageURL.split("-");
			if (imageURL.startsWith("r-")) {
				rid = tokenArray[1];		
			} 
		}else{
			ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWFileImageInfo imgInfo = zfAPI.getImageInfo(imageURL,null,null,null);
			if(imgInfo == null){
				LOGGER.log(Level.INFO,"IMGINFO is null");
				return null;
			}
			String docId = imgInfo.getFileId();
			// The space id for the document is cached as the image's zid before the resource
			// lookup.
			DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(), docId, imgInfo.getZid());
			rid = zfAPI.getResourceId(imgInfo.getZid(), docId);
		}
		
		try {
			
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			ZWResourceInfo resourceInfo = documentMgntApi.getResourceDetail(rid);
			int status = resourceInfo.getStatus();
			if (documentMgntApi.isResourceTrashed(status))	{
				rid = null;				
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception While validating Rid is trashed or not ");
			rid = null;
		}
		return rid;
	}
	
	/**
	 * A null info or block id "NA" writes nothing and only resets the cache headers.
	 */
	public static void writeImageToClient(ZWFileImageInfo imgInfo, HttpServletResponse response ,DocumentManagement  documentManagement, DocumentDetailsBean userBean) throws Exception {
		if(imgInfo == null || imgInfo.getBlockId().equals("NA")){
			resetCacheHeader(response);
			return;
		}
		OutputStream fos = response.getOutputStream();
		ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		try {
			LOGGER.info("fetch image for file : imgid = "+imgInfo.getImageUrl()+" and docId = "+imgInfo.getFileId());
            String fileExtn = imgInfo.getExtension();
            if (fileExtn != null) {
                fileExtn = fileExtn.toLowerCase();
            }
            // Lowercased first so "PNG" matches; matches() needs the whole extension, and "jpg" is
            // sent as "image/jpeg".
            if (fileExtn != null && fileExtn.matches("jpg|jpeg|gif|png")) {
                if (fileExtn.equals("jpg")) {
                    fileExtn = "jpeg";
                }
                response.setContentType("image/" + fileExtn);
            } else
                response.setContentType("image/*");
            // 31536000 seconds is 365 days.
            response.setHeader("Cache-Control", "max-age=31536000");
    		response.setHeader("Pragma", "Cache");
            zfAPI.writeFileImageContent(imgInfo.getZid(), imgInfo.getFileId(), imgInfo.getImageUrl(), fos,userBean);
           
		} catch (Exception exp) {
			resetCacheHeader(response);
			LOGGER.log(Level.WARNING, "Error in writing image content to client ", exp);
		} finally {
			// The stream is closed and the counter incremented even when writing failed.
			if (fos != null) {
				fos.close();
			}
			
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Image.write", 1L);
		}

	}
}
