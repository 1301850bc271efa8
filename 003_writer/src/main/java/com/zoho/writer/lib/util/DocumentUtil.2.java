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
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.servlet.http.HttpServletResponse;
import org.json.JSONObject;

public abstract class DocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

	public static JSONObject saveDocument(DocumentDetailsBean userBean, DocumentSaveBean saveBean) throws Exception {
		JSONObject saveResponse = new JSONObject();
		String resourceId = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String documentId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "SAVE OPERATION CALLED FOR RID: {0} BY USER: {1}",new Object[]{resourceId,currentUserZuid});
		if("-1".equals(documentId)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RETURNING BECAUSE DOCUMENT ID OR FILEINFO IS NULL",new Object[]{currentUserZuid,documentId});
			saveResponse.put("SAVE","false");
			return saveResponse;
		}
		JSONObject contentObj = saveBean.getContent();
		contentObj.remove("repair");
		boolean isRepairDone = false;
		if(!saveBean.isContentRepaired()) {
			isRepairDone = handleRepairDocument(userBean,contentObj);
			if(isRepairDone) {
				saveResponse.put("repair", isRepairDone);
			}
		}
		JSONObject versionOps = (JSONObject)contentObj.remove("ops");
		byte[] contentBytes = contentObj.toString().getBytes("UTF-8");
		byte[] versionOpsBytes = null;
		if(versionOps != null){
			versionOpsBytes = versionOps.toString().getBytes("UTF-8");
		}
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

			double version = 0.0d;
			boolean isZfsngUpdated = false;
			boolean isZfsUpdated  = false;
			String filepath = null;
			String versionId = null;
			ZWFileInfo fInfo = zwFileApi.getFileDetails(ownerZuid, documentId);
			String serviceName = fInfo.getAssociatedService();
			saveResponse.put("SAVE","false");
			try {
				version = saveBean.getVersion();
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE DETAILS: SERVICE NAME:{2}, CONVERSION:{3}, OVERWRITE:{4}, VERSION:{5}, VERSIONID: {6}",
						new Object[]{currentUserZuid,documentId,serviceName,saveBean.fromConversion(),saveBean.isOverwrite(),version,saveBean.getVersionId()});
				if(500.25 == version && !userBean.isRemote()) {
					ExceptionMailBean bean = new ExceptionMailBean(documentId, resourceId, null, null, null,WriterConstants.ZFS.SERVICETYPE_WRITER);
					bean.setSubject("Writer - Document Version > " + WriterConstants.PROPERTY_FILE.USER_VERSION);
					bean.setSeverity("info");
					GeneralUtils.sendExceptionMail(bean,userBean);
				}
				filepath = constructDFSFilepath(ownerZuid, documentId, version, serviceName);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE FILEPATH:{2}",new Object[]{currentUserZuid,documentId,filepath});
				if(saveBean.isOverwrite()) {
					boolean updateRes = zwFileApi.updateFileVersionInfoWithTwoDecimal(ownerZuid, documentId, serviceName, filepath, version, saveBean.getVersionId(), contentBytes);
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} OVERWRITE-TRUE, UPDATING DB RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,updateRes});
					if(updateRes) {
						saveResponse.put("SAVE","true");
					}
				}
				else {
					if(saveBean.fromConversion()) {
						boolean zfsVersionRes = zwFileApi.addFileVersionInfoWithTwoDecimal(ownerZuid, serviceName, documentId, version, currentUserZuid, filepath, saveBean.getVersionId(),contentBytes, saveBean.getVersionZuids().toString());
						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE CALLED FOR CONVERSION, SO JUST INSERTING ZFS DB INSERTION ALONE, UPDATING DB RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,zfsVersionRes});
						isZfsUpdated = true;
						saveResponse.put("SAVE","true");
						Map<String, Object> info = new HashMap<>();
	        	    	info.put("bean",userBean);
	        	    	info.put("isDocumentCreationFlow",true);
	        	    	WriterInMemoryTaskExecutor.runWorkflowInBackGround(info);
					}
					else{
						if(version==1.0d && !userBean.isRemote() && saveBean.updateResourceStatus() && WriterConstants.RESOURCE_STATUS.ACTIVE != zohoFSApi.getResourceStatus(ownerZuid, resourceId)) {
							boolean updateResStatus = zohoFSApi.updateResourceStatus(ownerZuid, resourceId);
							LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING RESOURCE STATUS TO ACTIVE, RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,updateResStatus});
							Map<String, Object> info = new HashMap<>();
		        	    	info.put("bean",userBean);
		        	    	info.put("isDocumentCreationFlow",true);
		        	    	WriterInMemoryTaskExecutor.runWorkflowInBackGround(info);
						}
						long versionTime = saveBean.getVersionTime();
						List<String> versionAuthors = saveBean.getVersionZuids();
						String notes = saveBean.getVersionNotes();
						boolean isMinor = saveBean.isMinorVersion();
						boolean isHiddenVersion = saveBean.isHiddenVersion();
						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DETAILS: VERSION TIME:{2} , NOTES:{3} , MINOR:{4} ",new Object[]{currentUserZuid,documentId,versionTime,notes,isMinor});
						JSONObject versionDetail = null;

						if(userBean.isRemote()){
							long remoteVersionId = ZWApiFactory.getInstance().getZWZFSUtilApi().getSequenceId(ownerZuid);
							versionDetail = new JSONObject().put("VERSION_ID", remoteVersionId);
							versionDetail.put("isZfsSaveNeeded", true);
						}
						else{
							versionDetail = zohoFSApi.makeVersionForEditor(userBean, versionAuthors, versionTime, isMinor, notes, isHiddenVersion, contentBytes, versionOpsBytes);
						}

						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DMS MAKE VERSION RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,versionDetail});
						boolean isZfsSaveNeeded = versionDetail.has("isZfsSaveNeeded")? (boolean) versionDetail.remove("isZfsSaveNeeded") : false;

						if(versionDetail != null && isZfsSaveNeeded) {
							isZfsngUpdated = true;
							CommonUtils.mergeJSONObjects(saveResponse, versionDetail);
							if(versionDetail != null && isZfsSaveNeeded) {
								isZfsngUpdated = true;
								versionId = versionDetail.optString("VERSION_ID",null);
								saveResponse.put("SAVE","true");
								if(versionId != null) {
									if(versionOps != null){
										String versionOpsFilePath = DFilePaths.getDFilePathForVersionOpsById(documentId, versionId);
										LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE OPS VERSIONID FILEPATH:{2} ",new Object[]{currentUserZuid,documentId,versionOpsFilePath});
										/*write the version to dfile*/
										boolean versionOpsWriteRes  = zwFileApi.addDFile(ownerZuid, documentId, serviceName, versionOpsFilePath, versionOpsBytes, true);
										if(!versionOpsWriteRes)
										{
											throw(new Exception("Ops File written failed."));
										}
										LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1}  VERSION OPS STORED IN DFILE, RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,versionOpsWriteRes});
									}
									else{
										LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1}  VERSION OPS NOT PRESENT IN CONTENT",new Object[]{currentUserZuid,documentId});
									}
									boolean dbInsertRes = zwFileApi.addFileVersionInfoWithTwoDecimal(ownerZuid, serviceName, documentId, version, currentUserZuid, filepath, versionId,contentBytes, null);
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} ZFS ADD VERSION RESPONSE:{2} ",new Object[]{currentUserZuid,documentId,dbInsertRes});
									if(!dbInsertRes) {
										throw new Exception("ZFS QUERY FAILED");
									}
									isZfsUpdated = true;
								}
								int resourceType = versionDetail.optInt("RESOURCE_TYPE");
								ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.makeVersion", 1);
								ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.makeVersion."+resourceType, 1);
							}
						}
						try {
							versionId = versionDetail.optString("VERSION_ID",null);
							if(versionId != null) {
								JSONObject comments = CommentUtil.getComments(ownerZuid, documentId, userBean.getDocumentManagement());
								if(comments != null) {
									boolean dbInsertComment = CommentUtil.saveComments(ownerZuid, documentId, comments, userBean.getDocumentManagement(), versionId);
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DFILE ADD COMMENT VERSION FOR VERSION ID: {2} RESPONSE:{3} ",new Object[]{currentUserZuid,documentId,versionId,dbInsertComment});
								}
								else {
									LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} NO COMMENT FILE FOUND FOR THIS VERSION --> NOT SAVING COMMENT FILE FOR VERSION {2} BECAUSE DOCUMENT HAS NO COMMENTS YET",new Object[]{currentUserZuid,documentId,versionId});
								}
							}
						}
						catch(Exception ex) {
							LOGGER.log(Level.WARNING, "ZUID: {0}  DOCID: {1} EXCEPTION WHILE SAVING COMMENTS FOR THIS VERSION. VERSIONID:{2}",new Object[]{currentUserZuid,documentId,versionId});
						}
						saveResponse.put("SAVE","true");
					}
				}

			}
			catch(Exception e) {
				saveResponse.put("SAVE","false");
				if(!isZfsUpdated && isZfsngUpdated && versionId != null) {
					try {
						boolean deleteDocsVersion = zohoFSApi.deleteVersionWithRetensionWithId(ownerZuid, resourceId,versionId,true);
						LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DELETING DOCS VERSIONID:{2}  RESPONSE:{3} ",new Object[]{currentUserZuid,documentId,versionId,deleteDocsVersion});
					}
					catch(Exception ex) {
						LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} UNABLE TO DELETE DOCS VERSIONID:{2} Exception: {3}",new Object[]{currentUserZuid,documentId,versionId,e});
					}
				}
				if(e.getMessage() != null && e.getMessage().contains("Duplicate entry")) {
					LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DUPLICATE EXCEPTION OCCURED",new Object[]{currentUserZuid,documentId});
				}
				else {
					LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} ERROR WHILE SAVING DOCUMENT {2} Exception: {3}",new Object[]{currentUserZuid,documentId,versionId,e});
					throw(e);
				}
			}
			LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} SAVE OPERATION COMPLETED FOR {2} ",new Object[]{currentUserZuid,documentId,currentUserZuid});
		}
		catch(Exception exp) {
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} ERROR WHILE SAVING DOCUMENT Exception : {2} ",new Object[]{currentUserZuid,documentId,exp});
			saveResponse.put("SAVE","false");
			throw(exp);
		}
		LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} DOCUMENT SAVE RESPONSE :{2}",new Object[]{currentUserZuid,documentId,saveResponse});
		return saveResponse;
	}
	public static String storeImage(String author_zuid, String docId, String resourceId,String imgname, byte imgbytes[],DocumentManagement documentManagement) throws Exception
	{
		String zuidStr = WriterConstants.ZFS.PUBLIC_SPACE;
		if(UserUtils.isValidUser(author_zuid))
		{
			zuidStr = author_zuid;
		}
		String respStr = null;
		if(imgbytes == null)
		{
			return respStr;
		}
		InputStream istream = null;
		try
		{

			LOGGER.log(Level.INFO, "insert image called : author_zuid={0} docId={1} imgname={2}",new Object[]{zuidStr,docId,imgname});
			String imageName = FileUtil.getDocName(imgname);
			String ext = FileUtil.getExtension(imgname);

			ZWFileApi zohoFSApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWFileInfo fInfo = zohoFSApi.getFileDetails(zuidStr,docId);
			istream = new ByteArrayInputStream(imgbytes);
			respStr = zohoFSApi.addFileImageContent(zuidStr, docId,fInfo.getAssociatedService(), imageName, ext, istream, true);

			if(RemoteAPIUtil.isRemoteResource(author_zuid, resourceId, documentManagement)){
				respStr = respStr.replace("image.do", "remoteImage.do");
			}
		   	LOGGER.log(Level.INFO, "image uploaded successfully : author_zuid={0} docId={1} imgurl={2}",new Object[]{zuidStr,docId,respStr});
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING, "Error in storing image for author_zuid="+zuidStr+"  docId="+docId+" imgname="+imgname,exp);
		}
		finally
		{
			if(istream != null)
			{
				istream.close();
			}
		}
		return respStr;
	}
	public static String getDfsPathForCompressedImage(long imageId){
		String filePath = String.valueOf(imageId)+"_compressedimage";
		return filePath;
	}
	public static ZWFileImageInfo getImageInfo(String imageURL,DocumentDetailsBean userBean) throws Exception{
		ZWFileImageInfo imageInfo = null;
		try
		{
			ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			if(imageURL.startsWith("r-") || imageURL.startsWith("d-")){
				String docId = "-1";
				String ownerZuidStr = null;
				ZWDocumentManagementApi zfsAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
				String tokenArray[] = imageURL.split("-");
				String imgid  = tokenArray[2];
				if(imageURL.startsWith("r-"))
				{
					String rid = tokenArray[1];
					ZWResourceInfo resourceInfo = zfsAPI.getResourceDetails(rid);
					ownerZuidStr = resourceInfo.getOwner();
					docId = zfAPI.getServiceFileId(resourceInfo);
				}
				else
				{
					docId = tokenArray[1];
					if(tokenArray.length > 3)
					{
						String rsid = tokenArray[3];
						RemoteSessionInfo sessionInfo = RemoteAPIUtil.decryptDocUrl(rsid);
						String spaceId = sessionInfo.getZfsSpaceId();
						String dbMgntZid = sessionInfo.getRemoteDBZid();
						//For remote copy all image will be in same zid (dbmgnt zid)
						ownerZuidStr = dbMgntZid;
						DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuidStr, docId, spaceId);
					}
					else
					{
							ownerZuidStr = RemoteAPIConstants.SPACE.defaultRemoteSpace;
					}
				}
				imageInfo = zfAPI.getCopiedImageInfo(ownerZuidStr, docId, imgid);
			}
			else
			{
				imageInfo = zfAPI.getImageInfo(imageURL, userBean.getResourceId(), userBean.getOwnerZuidString(), userBean.getDocumentId());
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in ImageServlet",e);
		}
		return imageInfo;
	}
	public static String getRIDForImageURL(String imageURL,DocumentManagement documentManagement) throws Exception{
		String rid = null;
		if(imageURL.startsWith("r-") || imageURL.startsWith("d-")){
			String tokenArray[] = imageURL.split("-");
			if(imageURL.startsWith("r-"))
			{
				rid = tokenArray[1];
			}
		}
		else
		{
			ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWFileImageInfo imgInfo = zfAPI.getImageInfo(imageURL, null, null, null);
			if(imgInfo == null)
			{
				LOGGER.log(Level.INFO, "IMGINFO is null");
				return null;
			}
			String docId = imgInfo.getFileId();
			DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(), docId, imgInfo.getZid());
			rid = zfAPI.getResourceId(imgInfo.getZid(), docId);
		}
		try{

			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			ZWResourceInfo resourceInfo = documentMgntApi.getResourceDetail(rid);
			int status = resourceInfo.getStatus();
			if(documentMgntApi.isResourceTrashed(status))
			{
				rid = null;
			}
		}
		catch(Exception e){
			LOGGER.log(Level.INFO, "Exception While validating Rid is trashed or not ");
			rid = null;
		}
		return rid;
	}
	public static void writeImageToClient(ZWFileImageInfo imgInfo,HttpServletResponse response,DocumentManagement documentManagement,DocumentDetailsBean userBean) throws Exception
	{

		if ((imgInfo != null) && (!imgInfo.getBlockId().equals("NA")))
		{
			OutputStream fos = response.getOutputStream();

			ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			try
			{
				LOGGER.info("fetch image for file : imgid = " + imgInfo.getImageUrl() + " and docId = " + imgInfo.getFileId());
				String fileExtn = imgInfo.getExtension().toLowerCase();
				if ((fileExtn == null) || (!fileExtn.matches("jpg|jpeg|gif|png")))
				{
					response.setContentType("image/*");
				}
				else
				{
					if(fileExtn.equals("jpg"))
					{
						fileExtn="jpeg";
					}
					response.setContentType("image/" + fileExtn);
				}
				response.setHeader("Cache-Control", "max-age=31536000");
				response.setHeader("Pragma", "Cache");

				zfAPI.writeFileImageContent(imgInfo.getZid(),imgInfo.getFileId(),imgInfo.getImageUrl(), fos ,userBean);
	         }
	         catch (Exception exp)
	         {
	        	resetCacheHeader(response);
	          	LOGGER.log(Level.WARNING, "Error in writing image content to client ",exp);
	         }
			 finally
			 {
				  if (fos != null)
				  {
					  fos.close();
				  }
				  ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Image.write", 1);
			  }
		}
		else
		{
			resetCacheHeader(response);
		}
	}

	public static void resetCacheHeader(HttpServletResponse response) throws Exception
	{
		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Pragma", "no-cache");
	}

	public static byte[] getImageAsBytes(DocumentDetailsBean userBean,String imgurl,Boolean isCompressedBytesNeeded) throws Exception
	{
		imgurl = getImageIdFromUrl(imgurl);
		byte[] imgBytes = null;
		try
		{
			ZWFileImageInfo imgInfo = null;
			imgInfo = getImageInfo(imgurl, userBean);
			return getFileImageAsBytes(imgInfo,userBean.getDocumentManagement(),isCompressedBytesNeeded);
		}
		catch(Exception exp) {
			LOGGER.log(Level.WARNING,"Error while getting image content author_zuid:"+userBean.getOwnerZuidString()+" docId:"+userBean.getDocumentId()+" imgurl:"+imgurl,exp);
		}
		return imgBytes;
	}
}
