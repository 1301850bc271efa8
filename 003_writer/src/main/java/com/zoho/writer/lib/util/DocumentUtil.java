package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.model.RedisUtil;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONObject;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.officeapi.RemoteSessionInfo;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import javax.servlet.http.HttpServletResponse;
import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.DocumentPropertiesMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourcePermissionInfo;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;
import java.io.File;
import java.util.Arrays;
import com.zoho.proofing.handlers.ThesaurusHandler;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import java.util.Hashtable;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.blogs.PostToBlogConnectorFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.sign.EsignApiUtils;
import com.zoho.writer.lib.sign.SignEasyUtil;
import java.net.URLEncoder;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
public abstract class DocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());
	private static Map<String, ZWIAMUser> userMap = Collections.synchronizedMap(new HashMap<String, ZWIAMUser>());
	private static String tagName = DocumentUtil.class.getSimpleName();

	/**
	 * Gets a new filecontent for empty document, the basic schema should be the
	 * same as that given manually for new document Additionally get the latest
	 * migration version to avoid the first migration to be executed on the
	 * originally saved content.
	 *
	 * @return JSONObject containing the basic empty file content.
	 */
	public static JSONObject getNewDocumentContent(DocumentManagement documentManagement, AppRoleInfoBean appInfo) {
		JSONObject fileContent = new JSONObject();
		try {
			fileContent = new JSONObject(
					"{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},{'type':'paragraph'},{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}]}");

			fileContent.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
			JSONObject bodyFormat = SettingsUtil.getDocBodySettings(documentManagement, appInfo);
			fileContent = DocumentMigration.migrateNewDocumentForSections(fileContent, bodyFormat);
			updateDocumentDefaults(fileContent);
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING NEWFILECONTENT", exp);
		}
		return fileContent;
	}

	public static JSONObject getDocInfoForRemote(DocumentDetailsBean documentDetailsBean) {
		JSONObject docInfo = new JSONObject();

		String authorZuidStr = documentDetailsBean.getOwnerZuidString();
		String currentUserZuid = documentDetailsBean.getCurrentUserZuidString();
		String file_id = documentDetailsBean.getDocumentId();

		String rid = documentDetailsBean.getResourceId();
		try {
			ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
			ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(documentDetailsBean)
				.getFileDetails(authorZuidStr, file_id);
			if (fInfo == null) {
				LOGGER.log(Level.WARNING, "FileAPI.getFileDetails is null for author_zuid : {0} : file_id={1}", new Object[]{authorZuidStr, file_id});
				return null;
			}

			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetailsBean)
				.getResourceDetails(documentDetailsBean.getResourceId());

			docInfo.put("RID", documentDetailsBean.getResourceId());
			docInfo.put("DOCUMENT_ID", file_id);
			docInfo.put("DOCUMENT_NAME", resourceInfo.getName());
			docInfo.put("DOCUMENT_NAME_HTML", iamApi.encodeHTML(resourceInfo.getName()));
			docInfo.put("CREATED_DATE_LONG", resourceInfo.getCreatedTime());
			docInfo.put("LAST_MODIFIED_TIME_LONG", resourceInfo.getStatusChangeTime());

			String author = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID(authorZuidStr);
			docInfo.put("CREATOR", author);
			docInfo.put("CREATOR_HTML", iamApi.encodeHTML(author));
			docInfo.put("CREATOR_ZUID", authorZuidStr);

			String categ = "";
			if (authorZuidStr.equals(currentUserZuid)) {
				categ = "OWNED";
			} else {
				categ = "SHARED";
			}

			docInfo.put("CATEGORY", categ);
			docInfo.put("COLLAB_ID", WMSUtil.getCollaborationID(documentDetailsBean));
			docInfo.put("PUBLISH_SCOPE", 0);
			docInfo.put("title", resourceInfo.getName());
			docInfo.put("SERVICE_NAME", fInfo.getAssociatedService());
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING REMOTE DOCINFO FOR RID:{0}, AUTHORID:{1} ", new Object[]{rid, authorZuidStr});
			return null;
		}

		return docInfo;
	}

	public static String formatDoubleToTwoDecimals(double value) {
		NumberFormat format = NumberFormat.getInstance();
		format.setMinimumFractionDigits(2);
		return format.format(value);
	}

	public static String constructDFSFilepath(String authorZUID, String fileid, double version, String serviceName) {
		try {
			String ver = formatDoubleToTwoDecimals(version);
			return serviceName + "_" + fileid + "_" + ver;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: {0}, DOCID: {1} EXCEPTION IN GETTING FILEPATH: {3}", new Object[]{authorZUID, fileid, ex});
			return null;
		}
	}

	public static String getServiceName(String owner_zuid, String file_id, DocumentManagement documentManagement) {
		String serviceName = null;
		try {
			ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(documentManagement)
					.getAllStatusFileDetails(owner_zuid, file_id);
			if (fInfo != null) {
				serviceName = fInfo.getAssociatedService();
			} else {
				LOGGER.log(Level.WARNING, " DOCID: {0} FILE INFO IS NULL...", new Object[]{file_id});
			}
		} catch (Exception e) {
            LOGGER.log(Level.WARNING, " DOCID: "+file_id+"EXCEPTION IN GETTING SERVICE NAME ", e);
		}
		LOGGER.log(Level.INFO, " DOCID: {0} SERVICE NAME : {1}", new Object[]{file_id, serviceName});
		return serviceName;
	}

	public static boolean saveIntermediateContent(DocumentDetailsBean userBean, String serviceName, JSONObject content)
			throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		content.remove("repair");
		return ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(ownerZuid, docId,
				serviceName, DFilePaths.getDFilePathForIntermediateVersion(docId), content.toString().getBytes("UTF-8"), true);
	}

	public static byte[] convertContentBytestoPdfBytes(DocumentDetailsBean docBean, byte[] contentBytes) {
		byte[] pdfbytes = null;
		try {
			JSONObject content = new JSONObject(new String(contentBytes));
			byte[] zDocBytes = ConversionUtil.createZDoc(docBean, content);
			String timeZone = ZWApiFactory.getInstance().getZWIamApi()
					.getIAMTimezone(docBean.getCurrentUserZuidString());
			ConversionOptionsBean optionsBean = new ConversionOptionsBean("pdf", timeZone);
			ConversionBean conversionBean = new ConversionBean(null, optionsBean);
			pdfbytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDocBytes, conversionBean, null);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_EDITING_LOGS Exception While Converting pdfBytes to zdoc ", e);
		}
		return pdfbytes;
	}

	public static String convertPdfBytesAndStoreInZFS(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
 		String rid = userBean.getResourceId();
 		String documentId = userBean.getDocumentId();
 		try {
			LOGGER.log(Level.INFO,
					"PDF_EDITING_LOGS Convertion of pdf bytes to writer document is called for the RID : {0} DOCUMENT_ID : {1}", new Object[]{rid, documentId});
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWResourceInfo rInfo = zohoFSApi.getResourceDetail(rid);
			ZWVersionInfo zwVersionInfo = zohoFSApi.getTopVersionInfo(ownerZuid, rid);
			if (documentId != null && !"-1".equals(documentId)) {
				try {
					ZWFileVersionInfo zwFileInfo = zwFileApi.getFileVersionDetails(ownerZuid, documentId, zwVersionInfo.getVersionId());
					if (zwFileInfo != null) {
						LOGGER.log(Level.INFO,
								"PDF_EDITING_LOGS Document Content Present for the DocID : {0} RID :{1} in ZFS So returning", new Object[]{documentId, rid});
						return documentId;
					}
					DocumentCollections.removeDocument(userBean);
					RedisUtil.removeDocumentKeys(rid);
					LOGGER.log(Level.INFO,
							"PDF_EDITING_LOGS There is no content found for the documentID : {0} for the given Version ID  :{1} so creating a new writer document", new Object[]{documentId, zwVersionInfo.getVersionId()});
					int limit = zwFileApi.getNoOfVersions(ownerZuid, documentId);
					LOGGER.log(Level.INFO, "PDF_EDITING_LOGS no of Version for the resourceId : {0} documentId : {1} limit --> {2}", new Object[]{rid, documentId,limit});
					if (limit > 0) {
						List<ZWFileVersionInfo> oldDocumentFileVersionInfo = zwFileApi.getFileVersionsInfo(ownerZuid,
								documentId, 0, limit);
						Iterator<ZWFileVersionInfo> iterator = oldDocumentFileVersionInfo.iterator();
						while (iterator.hasNext()) {
							ZWFileVersionInfo i = iterator.next();
							LOGGER.log(Level.INFO,
									"PDF_EDITING CASE for DOC ID : {0} Deleting Version : {1} VersionNumber :::  {2}", new Object[]{documentId,i.getVersionId(),i.getVersion()});
							boolean delelteStatus = zwFileApi.deleteFileVersionForVersionId(i.getZID(),
									Long.valueOf(documentId), i.getVersionId());
							LOGGER.log(Level.INFO,
									"Version delete Status for the DocumentId : {0} VersionId : {1} Status : {2}", new Object[]{documentId,i.getVersionId(),delelteStatus});

						}
					}
				}catch (Exception e){
					LOGGER.log(Level.WARNING,"PDF_EDITING_LOGS Exception while deleting older Version : ",e);
				}
				LOGGER.log(Level.INFO, "PDF_EDITING_LOGS documentId is present for the ResourceId :{0}", new Object[]{rid});
			} else {
				LOGGER.log(Level.INFO,
						"PDF_EDITING_LOGS DOCUMENT ID IS NULL so creating a new documentId for the resourceId : {0}", new Object[]{rid});
				documentId = zwFileApi.addFileInfo(userBean.getZFSSpaceId(), rInfo.getName(),
						WriterConstants.ZFS.SERVICETYPE_WRITER, "Untitled document", "application/json", "html", 0, "U",
						1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, true, rid);
				LOGGER.log(Level.INFO, "PDF_EDITING_LOGS New Document id : {0} for the resource Id  : {1}", new Object[]{documentId,rid});
				DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuid, documentId, userBean.getZFSSpaceId());
				userBean.setDocumentId(documentId);
			}
			byte[] pdfbytes = zohoFSApi.getResourceContentForVersionId(ownerZuid, rid, zwVersionInfo.getVersionId(), rInfo.getExtension());
			if (pdfbytes == null){
				LOGGER.log(Level.WARNING,"Exception While getting pdfBytes for the rid :{0}",new Object[]{rid});
				return null;
			}
			LOGGER.log(Level.INFO,
					"NEW VERISONUPLOAD TESTING : DOCID : {0} versionID : {1} version: {2}  pdf byteslength :{3}", new Object[]{documentId, zwVersionInfo.getVersionId(),zwVersionInfo.getVersionNumber(), pdfbytes.length});
			DocumentCollections.removeDocument(userBean);
			RedisUtil.removeDocumentKeys(rid);
			DocUtil.deleteIntermediateVersionContent(userBean);
			ConversionOptionsBean convOptBean = new ConversionOptionsBean("zdoc", null);
			JSONObject convertedDoc = ZWApiFactory.getInstance().getZWImportExportApi()
					.startImport(pdfbytes, convOptBean, userBean);
			Version version = Version.getNewFileVersion();
			List<String> versionAuthors = new ArrayList<String>();
			versionAuthors.add(userBean.getCurrentUserZuidString());
			DocumentSaveBean saveBean = new DocumentSaveBean(convertedDoc, versionAuthors, version, null);
			saveBean.setVersionId(zwVersionInfo.getVersionId());
			saveBean.setConversion(true);
			JSONObject response = saveDocument(userBean, saveBean);
			LOGGER.log(Level.INFO, "Response for adding file in zfs For PDF DOCUMENT {0}", new Object[]{response});
			LOGGER.log(Level.INFO, "PDF_EDITING_LOGS TOP_VERSION_INFO : {0}", new Object[]{zwVersionInfo});
			return documentId;
		}catch (Exception e){
			throw new Exception("PDF conversion issue");
		}
	}

	public static ZWVersionInfo getBasePDFVersionInfo(DocumentDetailsBean userBean){
		String ownerId = userBean.getOwnerZuidString();
		String rid = userBean.getResourceId();
		String documentId = userBean.getDocumentId();
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWFileVersionInfo oldDocumentFileVersionInfo = zwFileApi.getFileVersionsInfoFromTop(ownerId, documentId, 0, 1).get(0);
			LOGGER.log(Level.INFO, "Oldest VersionId  : {0}", new Object[]{oldDocumentFileVersionInfo.getVersionId()});
			if (oldDocumentFileVersionInfo == null){
				return null;
			}
			ZWVersionInfo zwVersionInfo = zohoFSApi.getVersionInfoForId(ownerId, rid, oldDocumentFileVersionInfo.getVersionId());
			if (zwVersionInfo !=null){
				LOGGER.log(Level.INFO, "Base VersionInfo : {0}", new Object[]{zwVersionInfo.toString()});
				return zwVersionInfo;
			}
			LOGGER.log(Level.INFO, "ZWVersion Info is null so passing TOP Version Info for pdfGeneration for the resourceId :{0}", new Object[]{rid});
			return zohoFSApi.getTopVersionInfo(ownerId, rid);
		}catch (Exception e){
			LOGGER.log(Level.WARNING,"PDF_EDITING_LOGS Exception While getting base PDF Version  ",e);
			return null;
		}
	}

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

    /**
     * Any failure, including the cache update, is logged and returns null; the declared exception
     * is never thrown from here.
     */
    public static byte[] getFileImageAsBytes(ZWFileImageInfo imgInfo, DocumentManagement documentManagement, Boolean isCompressedBytesNeeded) throws Exception {
        byte[] imgBytes = null;
        String imageURL = null;
        try {
            imageURL = imgInfo.getImageUrl();
            ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(),imgInfo.getFileId(),imgInfo.getZid());
            return zfAPI.getFileImageContent(imgInfo.getZid(), imgInfo.getFileId(), imageURL, isCompressedBytesNeeded);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content for imgurl:" + imageURL, exp);
            return imgBytes;
        }
    }

    /**
     * Returns the opened users that still hold a permission on the resource; any failure yields an
     * empty list.
     */
    public static List<String> getDocOpenedUsers(DocumentDetailsBean docBean) {
        ArrayList<String> userList = new ArrayList<>();
        try {
            JSONObject documentProperties = getDocumentProperty(docBean);
            JSONArray documentOpenedUsers = documentProperties.optJSONArray("DOCUMENT_OPENED_USERS");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
            if (documentOpenedUsers == null) {
                return userList;
            }

            JSONArray newDocumentOpenedUsers = new JSONArray();
            documentOpenedUsers.forEach((obj) -> {
                // The cast sits outside the inner try, so a non-string entry ends the loop and the
                // method returns an empty list.
                String zuid = (String) obj;
                try {
                    int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
                    // Users whose permission lookup fails or returns 0 or less are dropped.
                    if (permission > 0) {
                        newDocumentOpenedUsers.put(zuid);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in getting permission info", e);
                }
            });
            LOGGER.log(Level.INFO, "DDEBUG::: 11.Open user permission checked: {0}", newDocumentOpenedUsers);
            return CommonUtils.convertJSONArrayToList(newDocumentOpenedUsers);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID:  DOCID: " + docBean.getDocumentId() + "EXCEPTION IN DOCUMENT OPENED USERS Exception: ", ex);
            LOGGER.log(Level.INFO, " DOCID:{0} DOCUMENT OPENED USERS {1}", new Object[]{docBean.getDocumentId(), userList});
            return userList;
        }

    }

    public static ArrayList getDocumentsForAPI(String zuidStr, int start, int limit, String serviceType, String fileScope, String orderByColumn, boolean isAsc, HttpServletRequest httpReq) throws Exception {
        List<Integer> resourceTypes = new ArrayList<Integer>();
        resourceTypes.add(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE);
        resourceTypes.add(WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE);
        DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String libId = documentMgmtApi.getDefaultLibraryID(zuidStr);
        ArrayList<JSONObject> vec = new ArrayList<JSONObject>();
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(httpReq);
        String str = documentMgmtApi.getResourceJsonsWithParent(zuidStr, "0", resourceTypes, WriterConstants.ZFSNG.SERVICETYPE_WRITER, WriterConstants.RESOURCE_STATUS.ACTIVE, -1, libId, "CREATED_TIME", true, 0, 100, productInfo);
        if (str != null) {
            // Parsing happens before the try, so malformed text propagates to the caller instead
            // of being logged.
            JSONArray ja = new JSONArray(str);
            try {
                if (ja != null && ja.length() > 0) {
                    // An exception on any resource stops the loop; entries collected before it are
                    // still returned.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject fInfo = ja.optJSONObject(i);
                        String rid = fInfo.optString("resource_id");
                        String topVer = documentMgmtApi.getTopVersion(zuidStr, rid);
                        double topVersion = 0;
                        if (topVer != null) {
                            topVersion = new Double(documentMgmtApi.getTopVersion(zuidStr, rid)).doubleValue();
                        }
                        // Resources with no version, or with a null top version, are left out of
                        // the list.
                        if (topVersion == 0) {
                            LOGGER.log(Level.INFO, "Version Not Created for this ResourceID " + rid);
                        } else {
                            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                            String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                            DocumentDetailsBean userBean = new DocumentDetailsBean(resourceInfo.getCreator(), zuidStr, docId, rid, 1, documentManagement);
                            JSONObject jobj = getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
                            if (jobj != null) {
                                vec.add(jobj);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in getting document list ", e);
            }
        } else {
            LOGGER.info("Null List");
        }
        return vec;
    }

    /**
     * Returns the new image URL, or null when no image info is found or any step fails. The copy
     * is stored as "name.ext" under userBean's document.
     */
    public static String copyImage(String imageUrl, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
        String newImageUrl = null;
        String ext = null;
        String imgname = null;

        byte[] imgbytes = null;
        try {
            imageUrl = getImageIdFromUrl(imageUrl);
            ZWFileImageInfo imgInfo = getImageInfo(imageUrl, oldBean);
            if (imgInfo != null) {
                ext = imgInfo.getExtension();
                imgname = imgInfo.getImageName();
                imgbytes = getFileImageAsBytes(imgInfo, userBean.getDocumentManagement(), false);
                newImageUrl = storeImage(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getResourceId(), imgname + "." + ext, imgbytes, userBean.getDocumentManagement());
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in copyImae", e);
        }

        return newImageUrl;
    }

    /**
     * Strips one leading viewer prefix: "image.do?imgurl=abc" gives "abc". Any other text is
     * returned as is, and null input throws.
     */
    public static String getImageIdFromUrl(String imageUrl) {
        String img = "image.do?imgurl=";
        String remoteImg = "remoteImage.do?imgurl=";
        if (imageUrl.startsWith(img)) {
            imageUrl = imageUrl.substring(img.length());
        } else if (imageUrl.startsWith(remoteImg)) {
            imageUrl = imageUrl.substring(remoteImg.length());
        }
        return imageUrl;
    }

    public static JSONObject getDocumentProperty(DocumentDetailsBean docBean) throws Exception {
        LOGGER.log(Level.INFO, "DDEBUG:: 1.Get document property for rid: {0}", docBean.getResourceId());
        String authorId = docBean.getOwnerZuidString();
        String docId = docBean.getDocumentId();
        String serviceName = DocumentUtil.getServiceName(authorId, docId, docBean.getDocumentManagement());

        // This file name must match the one saveDocumentProperty writes.
        JSONObject json = DocumentUtil.getDFileContent(docBean, serviceName, docId + "_COLOR_VERDESC");
        if (json == null) {
            json = new JSONObject();
            // A missing file starts as an empty object stamped with the latest migration version.
            json.put("mig_ver", DocumentPropertiesMigration.getLatestMigrationVersion());
            LOGGER.log(Level.INFO, "Json file null so latest migration version updated: ");
        }

        Map colors = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forColors(docBean.getResourceId()));
        JSONObject redisColors = new JSONObject(colors);
        // names() is null for an empty object.
        JSONArray redisNames = redisColors.names() != null ? redisColors.names() : new JSONArray();

        redisNames.toList();
        // optString returns the JSON text of a nested object, so COLORS parses whether it is
        // stored as an object or as a string.
        JSONObject propertyFileColors = new JSONObject(json.optString("COLORS", "{}"));

        CommonUtils.mergeJSONObjects(propertyFileColors, redisColors);

        json.put("COLORS", propertyFileColors);

        JSONArray propertyOpenedUsers = json.optJSONArray("DOCUMENT_OPENED_USERS");
        LOGGER.log(Level.INFO, "Property file opened users: {0}", propertyOpenedUsers);
        if (propertyOpenedUsers == null) {
            propertyOpenedUsers = new JSONArray();
        }
        List<String> redisOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(docBean.getResourceId()));
        if(redisOpenedUsers != null && redisOpenedUsers.size() > 0) {
            CommonUtils.mergeJSONArrayWithoutOverlap(propertyOpenedUsers, new JSONArray(redisOpenedUsers));
        }
        LOGGER.log(Level.INFO, "Merged opened users: {0}", propertyOpenedUsers);
        json.put("DOCUMENT_OPENED_USERS", propertyOpenedUsers);
        MigrationBaseClass migration = new DocumentPropertiesMigration();
        // Migration runs last, on the merged object, and its result replaces json.
        json = migration.handleMigration(docBean, json);
        return json;
    }

    public static Object updateDocumentProperty(DocumentDetailsBean docBean, JSONObject data) throws Exception {
        String authZuid = docBean.getOwnerZuidString();
        String file_id = docBean.getDocumentId();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        String serviceName = DocumentUtil.getServiceName(authZuid, file_id, documentManagement);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATE DOCUMENT SETTINGS CALLED. DATA: {2}", new Object[]{authZuid, file_id, data});
        // Reading through getDocumentProperty means the saved file will include the Redis merges
        // and the migration applied there.
        JSONObject json = getDocumentProperty(docBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT SETTINGS IN DFILE BEFORE UPDATION. DATA: {2}", new Object[]{authZuid, file_id, json});

        // Empty or null data returns the current merged properties and writes nothing.
        if (data == null || data.length() == 0) {
            return json;
        }
        Object updatedValue = new Object();
        // Every key is applied to the in-memory json before the single save. An exception from any
        // key skips the save, so nothing from this call is written, and the caller gets whatever
        // updatedValue held at that point.
        try {
            JSONObject valueObj;
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            Iterator iterate = data.keys();
            while (iterate.hasNext()) {
                String key = (String) iterate.next();
                String values = data.optString(key);
                // Only these keys are merged into an existing sub-object. Keys other than these,
                // the two lists and transliterationsettings are ignored.
                if ("COLORS".equals(key) || "proofing".equals(key) || "LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key) || "MIGRATION_INFO".equals(key) || "version_zuids".equals(key) || "IMPORT_USERNAME".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "editor_mode".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_INFO".equals(key) || "USERID_MAPPRING".equals(key) || "user_closed_version".equals(key)|| "hilites".equals(key) || "tc_view".equals(key)) {
                    valueObj = json.optJSONObject(key);
                    if(valueObj == null){
                        valueObj = new JSONObject();
                    }
                    // The returned value is the merged value of the last handled key, in the key
                    // order of data.
                    updatedValue = valueObj;
                    if ("COLORS".equals(key)) {
                        JSONArray zuids = new JSONArray(values);
                        JSONObject userSettings = fileApi.getUserSettings(docBean.getCurrentUserZuidString());
                        String defaultColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
                        // The owner gets a color before any collaborator, so the palette index
                        // below counts the owner's entry.
                        if (valueObj.optString(authZuid, null) == null) {
                            /*
                             * If the owner has no color yet, use the current user's color or else the first default color
                             */
                            if (defaultColor == null) {
                                valueObj.put(authZuid, ZWCommonConstants.USERCOLORS.COLORS.get(0).get("color"));
                            } else {
                                valueObj.put(authZuid, defaultColor);
                            }
                        }

                        // The palette index for collaborators without their own color starts at
                        // the number of colors already assigned, owner included. It advances only
                        // when a palette color is used. With 3 existing entries, the next two such
                        // users get COLORS[3] and COLORS[4]; if LENGTH were 8, index 10 would wrap
                        // to COLORS[2].
                        int start = valueObj.length();
                        int len = zuids.length();

                        for (int i = 0; i < len; i++) {
                            String zuid = zuids.optString(i);
                            // Empty ids and users who already have a color are skipped, so
                            // existing colors are never replaced and a repeated id is colored
                            // once.
                            if (zuid != null && !zuid.equals("") && !valueObj.has(zuid)) {
                                JSONObject collabUserSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(zuid);
                                // A null settings object here throws and aborts the whole update.
                                defaultColor = collabUserSettings.optString("USER_COLOR", null);
                                if (defaultColor == null) {
                                    valueObj.put(zuid, ZWCommonConstants.USERCOLORS.COLORS.get(start++ % ZWCommonConstants.USERCOLORS.LENGTH).get("color"));
                                } else {
                                    valueObj.put(zuid, defaultColor);
                                }
                            }
                        }
                    } else if ("proofing".equals(key)) {
                        JSONObject newUserData = new JSONObject(values);
                        Iterator zuids = newUserData.keys();
                        while (zuids.hasNext()) {
                            String zuid = (String) zuids.next();
                            JSONObject settings = newUserData.optJSONObject(zuid);
                            // Each user entry must carry a configurations object; without it the
                            // iteration below throws and aborts the update.
                            JSONObject configurations = settings.optJSONObject("configurations");
                            JSONObject userProofingData = valueObj.optJSONObject(zuid);
                            if (userProofingData == null) {
                                userProofingData = new JSONObject();
                            }
                            JSONObject userDocConfigurations = userProofingData.optJSONObject("configurations");
                            if (userDocConfigurations == null) {
                                userDocConfigurations = new JSONObject();
                            }

                            Iterator configIterate = configurations.keys();
                            String configKey = "";
                            boolean value = false;
                            while (configIterate.hasNext()) {
                                configKey = (String) configIterate.next();
                                // optBoolean yields false for missing or non-boolean values. Only
                                // the listed configuration keys are copied; others are dropped.
                                value = configurations.optBoolean(configKey);
                                if (configKey.equals("ignoreuppercase") || configKey.equals("ignoremixedcase") || configKey.equals("ignorenumbered") || configKey.equals("wordyphrases") || configKey.equals("rephrasablesentences") || configKey.equals("improperwordchoices") || configKey.equals("informalwriting") || configKey.equals("noninclusivelanguage")) {
                                    userDocConfigurations.put(configKey, value);
                                }
                            }
                            configIterate = settings.keys();
                            while (configIterate.hasNext()) {
                                configKey = (String) configIterate.next();
                                value = settings.optBoolean(configKey);
                                // Only sp and grammar are copied to the user's top-level proofing
                                // entry.
                                if (configKey.equals("sp") || configKey.equals("grammar")) {
                                    userProofingData.put(configKey, value);
                                }
                            }
                            // Stored configurations keep earlier keys that this request does not
                            // mention.
                            userProofingData.put("configurations", userDocConfigurations);
                            valueObj.put(zuid, userProofingData);
                        }
                    } else if ("LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key)) {
                        // The value must be "key,value": "v3,Draft" puts {"v3":"Draft"}. Text
                        // without a comma throws and aborts the whole update; parts after a second
                        // comma are dropped.
                        String[] keys = values.split(",");
                        valueObj.put(keys[0], keys[1]);
                    } else if ("MIGRATION_INFO".equals(key) || "PRINT_PREVIEW_INFO".equals(key)) {
                        // The value is comma-separated "k:v" pairs: "a:1,b:2" puts
                        // {"a":"1","b":"2"}. A pair without a colon throws and aborts the update.
                        String[] info = values.split(",");
                        for (int i = 0, j = info.length; i < j; i++) {
                            String[] keys = info[i].split(":");
                            valueObj.put(keys[0], keys[1]);
                        }
                    } else if ("CORRUPTED_VERSIONS_INFO".equals(key)) {
                        JSONArray versionArr = valueObj.optJSONArray("CORRUPTED_VERSIONS");
                        if (versionArr == null) {
                            versionArr = new JSONArray();
                        }
                        if (values != null) {
                            boolean exist = false;
                            for (int i = 0, j = versionArr.length(); i < j; i++) {
                                if (values.equals(versionArr.optString(i))) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (exist == false) {
                                versionArr.put(values);
                            }
                        }
                        valueObj.put("CORRUPTED_VERSIONS", versionArr);

                    } else if ("version_zuids".equals(key)) {
                        // The value must be "k:v"; anything after a second colon is dropped, and
                        // text without a colon aborts the update.
                        String keys[] = values.split(":");
                        valueObj.put(keys[0], keys[1]);
                    } else if ("IMPORT_USERNAME".equals(key) || "editor_mode".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_MAPPRING".equals(key) ||"USERID_INFO".equals(key) || "user_closed_version".equals(key) || "hilites".equals(key)  || "tc_view".equals(key)) {
                        JSONObject newValues = new JSONObject(values);
                        CommonUtils.updateJSONObj(valueObj, newValues);

                    }
                    json.put(key, valueObj);
                } else if ("PARTICIPANTS".equals(key) || "DOCUMENT_OPENED_USERS".equals(key)) {     /* for each participant and document opened users */

                    JSONArray array = json.optJSONArray(key);
                    if (array == null) {
                        array = new JSONArray();
                    }
                    if (values != null) {
                        JSONArray newPart = new JSONArray(values);

                        // New entries are appended after existing ones in request order, skipping
                        // any already present. Comparison uses equals, so the string "5" and the
                        // number 5 are distinct.
                        List existingList = CommonUtils.convertJSONArrayToList(array);
                        for (int i = 0, j = newPart.length(); i < j; i++) {
                            Object element = newPart.opt(i);
                            if (!existingList.contains(element)) {
                                existingList.add(element);
                            }
                        }

                        array = CommonUtils.convertListToJSONArray(existingList);

                    }

                    json.put(key, array);
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MERGED SETTINGS IN DFILE.KEY {2}. DATA: {3}", new Object[]{authZuid, file_id, key, array});
                    updatedValue = array;
                } else if ("transliterationsettings".equals(key)) {
                    JSONObject newValues = new JSONObject(values);
                    // Replaces the stored value wholesale rather than merging, and leaves the
                    // returned value unchanged.
                    json.put(key, newValues);
                }
            }
            
            // The whole merged property object is written back, including the Redis colors and
            // opened users that getDocumentProperty read in.
            boolean isSaved = saveDocumentProperty(docBean, json, serviceName);
            LOGGER.log(Level.INFO, "Document property file save response: {0}", isSaved);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception updateDocumentSettings ", e);
        }

        return updatedValue;
    }

    /**
     * For docId "d1" the path is "d1/label/labelinfo.json".
     */
    public static String getLabelInfoFilePath(String docId) {
        return getLabelContentFolderPath(docId) + "labelinfo.json";
    }

    public static String getLabelContentFolderPath(String docId) {
        return docId + "/label/";
    }

    /**
     * Any failure is reported as false, the same as an absent file.
     */
    public static boolean isLabelInfoFilePresent(String authorId,String docId, DocumentManagement documentManagement) throws Exception {
        try {
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
            String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
            return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(authorId, docId, serviceName, labelFilePath);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in identifying if it's Label Resource for authorId::{0} DocId::{1}", new Object[]{authorId,docId});
            return false;
        }
    }

    public static boolean saveLabelInfo(String authorId, String docId, JSONObject labelInfo, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SAVE LABEL INFO CALLED ", new Object[]{authorId, docId});
        String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, labelFilePath, labelInfo.toString().getBytes(), true);
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LABEL INFO SAVE RESPONSE:{2} ", new Object[]{authorId, docId, saveRes});
        return saveRes;
    }

    /**
     * Returns null when the file cannot be read or any step fails.
     */
    public static JSONObject getLabelInfo(DocumentDetailsBean docDetailsBean) throws Exception {
        JSONObject labelInfoFile = null;
        String ownerId = null, docId = null;
        try {
            ownerId = docDetailsBean.getOwnerZuidString();
            docId = docDetailsBean.getDocumentId();
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GET LABEL CONTENT CALLED.", new Object[]{ownerId, docId});
            String labelInfoPath = DocumentUtil.getLabelInfoFilePath(docId);
            String serviceName = DocumentUtil.getServiceName(ownerId, docId, docDetailsBean.getDocumentManagement());
            labelInfoFile = DocumentUtil.getDFileContent(docDetailsBean, serviceName, labelInfoPath);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting Label Info for AuthorId::{0} DocId::{1}", new Object[]{ownerId,docId});
        }
        return labelInfoFile;
    }

    /**
     * Returns false instead of throwing when the write fails. The file name matches the one
     * getDocumentProperty reads.
     */
    public static boolean saveDocumentProperty(DocumentDetailsBean docBean,JSONObject propertyData, String serviceName) {
        LOGGER.log(Level.INFO, "Save document property called for rid: {0}, zuid: {1}", new Object[]{docBean.getResourceId(), docBean.getCurrentUserZuidString()});
        boolean isSaved = false;
        try {
            isSaved = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName, docBean.getDocumentId() + "_COLOR_VERDESC", propertyData.toString().getBytes("UTF-8"), true);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving document property file ", e);
        }
        return isSaved;
    }

    /**
     * Mutates fileContent in place, and only when defaults has a language.
     */
    public static void updateDocumentDefaults(JSONObject fileContent) {
        try {
            JSONObject defaults = fileContent.optJSONObject("defaults");
            if (defaults != null && defaults.has("language")) {
                defaults.put("languagedetails", LocaleUtil.getLanguageDetails(defaults.getString("language")));
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in updateDocumentDefaults ", ex);
        }  
    }

    
    
    
    public static boolean updateUserColor(DocumentDetailsBean userBean,String color)
    {
        String authorId = userBean.getOwnerZuidString();
        String docId  = userBean.getDocumentId();
        String currentUser = userBean.getCurrentUserZuidString();
        
        try
        {
            String serviceName = getServiceName(authorId, docId, userBean.getDocumentManagement());

            
            LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING COLOR INFO FOR USER: {2} COLOR:{3}", new Object[]{authorId, docId,currentUser,color});
            
            JSONObject json = getDocumentProperty(userBean);
            JSONObject colorsInfo  = json.optJSONObject("COLORS");
            // A document property without a COLORS object makes this put throw, so the method logs
            // and returns false.
            colorsInfo.put(userBean.getCurrentUserZuidString(), color);
            
            json.put("COLORS",colorsInfo);
            //Setting in Redis cache too
            ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(userBean.getResourceId()), userBean.getCurrentUserZuidString(), color);
            LOGGER.log(Level.INFO,"User color set in redis: {0}",currentUser);

            return saveDocumentProperty(userBean, json, serviceName);
        }   
        catch(Exception e)
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN UPDATING COLOR INFO FOR USER: {2} COLOR: {3}", new Object[]{authorId, docId,currentUser,color});
            return false;
        }
       
    }

    public static String getContentDisposition(String usragnt) {
       String fileStr = "filename=\"";
        try {
            // Only user agents containing "Firefox" get the extended filename* form; a null agent
            // gets the plain form.
            if ((usragnt != null)
                    && (usragnt.indexOf("Firefox") != -1)) {
                fileStr = "filename*=\"";
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "getContentDisposition exception", e);
        }
        return fileStr;
    }

    public static String getDocumentName(String resourceId,DocumentManagement documentManagement)throws Exception{
        try{
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
            
            if(resourceInfo == null) {
                 return null;
            }
            else
            {
               // Backslashes and single quotes in the name are passed to the escaping helper
               // before the name is returned.
               return GeneralUtils.addEscapeCharacters(resourceInfo.getName(),"\\\\","'");
            }
        }catch(Exception e){return null;}
    }
    
    
     /**
      * Builds the client-facing document info from the resource, the storage API and attributes
      * set on the request; httpReq may be null, in which case write permission, publish flags and
      * client caching all read as false.
      */
     public static JSONObject getDocInfoObjectZFSNG( DocumentDetailsBean userBean,ZWResourceInfo resourceInfo,HttpServletRequest httpReq)
     {
        JSONObject docInfo = new JSONObject();
          String fileId = "-1";
        try
        {
            fileId = userBean.getDocumentId();
            String currentUserZuid = userBean.getCurrentUserZuidString();
            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            ZWDocumentManagementApi fsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            
            JSONObject serviceDetails = fsApi.getServiceDetails(resourceInfo, userBean);
            CommonUtils.mergeJSON(docInfo, serviceDetails);
            docInfo.put("DOCUMENT_ID",String.valueOf(fileId));
            // A cloned request reports the clone as RID and keeps the stored resource id as
            // ORIGINAL_RID.
            String clonedRid = httpReq != null ? (String)httpReq.getAttribute("CLONED_RID") : null;
            if(clonedRid != null){
                docInfo.put("RID", clonedRid);
                docInfo.put("ORIGINAL_RID", resourceInfo.getResourceId());
            }
            else{
                docInfo.put("RID",resourceInfo.getResourceId());
            }
            docInfo.put("DOCUMENT_NAME",resourceInfo.getName());
            docInfo.put("DOCUMENT_NAME_HTML", iamApi.encodeHTML(resourceInfo.getName()));
            docInfo.put("DOCUMENT_NAME_URL", resourceInfo.getResourceId());
            docInfo.put("CREATED_DATE_LONG", resourceInfo.getCreatedTime());
            docInfo.put("LAST_MODIFIED_TIME_LONG",resourceInfo.getStatusChangeTime());

             int shared = fsApi.getResourcePermissionsCount(resourceInfo.getOwner(),resourceInfo.getResourceId(),"-1"); 
             LOGGER.info("SHARED INFO COUNT: resourceId :"+resourceInfo.getResourceId()+" PERMISSION::"+shared);

            // One or more permission entries marks the document as shared; the count is read for
            // the owner, not the current user.
            String bool = (shared >= 1) ? "true" : "false";
            ZWIAMUser creatorObj = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
            // An unknown IAM user shows as "Guest"; a known user without a full name falls back to
            // the creator ZUID.
            String creator = (creatorObj != null) ? creatorObj.getFullName() : "Guest";
            creator = (creator != null) ? creator : resourceInfo.getCreator();
            docInfo.put("CREATOR",creator);
            docInfo.put("CREATOR_HTML",iamApi.encodeHTML(creator));

            docInfo.put("CREATOR_ZUID",resourceInfo.getCreator());
            docInfo.put("OWNER_ZUID",resourceInfo.getOwner());

            ZWVersionInfo versionInfo  = fsApi.getTopVersionInfo(resourceInfo.getOwner(),resourceInfo.getResourceId(), true, true);
            // The version fields are added only when top version info exists.
            if(versionInfo != null){
                docInfo.put("DOCS_VERSION", fsApi.getTopVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), true));
                docInfo.put("VERSION_ID", versionInfo.getVersionId());
            }

            //CATEGORY
            String categ="";
            int status = resourceInfo.getStatus();
            String docState = "active";
            // Any non-active status is categorised TRASHED, drafts included; the separate state
            // field below still tells trashed and draft apart, and other non-active statuses keep
            // state "active".
            if(status != WriterConstants.RESOURCE_STATUS.ACTIVE)
            {
                categ = "TRASHED";
            }
            else if(currentUserZuid.equals(resourceInfo.getCreator()))
            {
                    categ = "OWNED";
            }
            else
            {
                categ = "SHARED";
            }

            docInfo.put("CATEGORY",categ);
            if(status == WriterConstants.RESOURCE_STATUS.TRASHED){
                docState = "trashed";
            }
            else if(status == WriterConstants.RESOURCE_STATUS.DRAFT){
                docState = "draft";
            }
            docInfo.put("state",docState);

            boolean isWriteAllowed = false;
            // Write access comes from the maximum permission stored on the request, not from the
            // resource itself.
            if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) != null) {
                int roleValue = (Integer) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
                isWriteAllowed = DocumentUtil.hasWriterPermission(roleValue);
            }
            docInfo.put("WRITE_PERMISSION", isWriteAllowed);

            
            //LASTMODIFIEDBY
            String lastAuthorZUID = resourceInfo.getModifiedBy().split(",")[0];
            String lastAuthor = null;
            if(lastAuthorZUID.startsWith("$")){
               lastAuthor = getGuestUserName(resourceInfo.getResourceId(), lastAuthorZUID, userBean.getDocumentManagement());
            }
            else{
                lastAuthor = UserUtils.getFullName(lastAuthorZUID);
            }

            // Falls back to the raw ZUID when no display name is found.
            lastAuthor  = (lastAuthor != null) ? lastAuthor : lastAuthorZUID;
            docInfo.put("LASTMODIFIEDBY",lastAuthor);
            docInfo.put("LASTMODIFIEDBY_HTML",iamApi.encodeHTML(lastAuthor));

            docInfo.put("LASTMODIFIEDBY_ZUID",lastAuthorZUID);

             //ADDTIONAL INFO

            String additionalInfoStr = resourceInfo.getExtraProperties();
            JSONObject additionalInfoJson = new JSONObject();
            JSONObject markAsFinalObj = new JSONObject();
            // When the extra properties are unparseable, the empty object is kept, so FINAL_INFO
            // stays empty and the collab id is fetched from the storage API instead.
            if(additionalInfoStr != null)
            {
                try
                {
                    additionalInfoJson = new JSONObject(additionalInfoStr);

                }
                catch(Exception e)
                {
                    LOGGER.log(Level.WARNING,"Exception in additionalInfo string, additionalInfoStr :" + additionalInfoStr);
                }

                //FINAL INFO 
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                // optString returns an empty string for an absent key, so only a present
                // FINAL_INFO is parsed; a malformed one throws and the whole method returns null.
                if (!"".equals(markAsFinalStr) && markAsFinalStr != null) 
                {
                markAsFinalObj = new JSONObject(markAsFinalStr);
                }

                String collabId = "-1";
                if(additionalInfoJson.has("COLLAB_ID")){
                   collabId = additionalInfoJson.optString("COLLAB_ID");
                }
                else{
                    collabId = fsApi.getCollabId(resourceInfo.getOwner(), resourceInfo.getResourceId());
                }

                String recordIds = additionalInfoJson.optString("RECORD_IDS");

                docInfo.put("COLLAB_ID", collabId);
                docInfo.put("RECORD_IDS", recordIds);
            
                JSONObject workflowInfo = WorkflowAPIUtils.getDocConfiguration(userBean); 
            
                if(workflowInfo != null)
                    docInfo.put("workflowInfo", workflowInfo);
            
            }
            else{
                docInfo.put("COLLAB_ID", WMSUtil.getCollaborationID(userBean));
            }
            
            docInfo.put("FINAL_INFO",markAsFinalObj);

            //TEMPLATE
            ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(resourceInfo.getOwner(), fileId);
            ZWLibraryInfo libraryInfo = fsApi.getLibraryInfo(resourceInfo.getOwner(), resourceInfo.getResourceId());
           int libraryType = libraryInfo.getLibraryType();
           if(WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY == libraryType)
           {
                docInfo.put("IS_TEMPLATE","true");
           }
           
            //GDRIVE
            docInfo.put("SERVICE_NAME", fileInfo.getAssociatedService());
            if(WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE.equals(fileInfo.getAssociatedService())){
                String thirdPartyId = fsApi.getThirdpartyId(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER);
                docInfo.put("GDRIVE_DOCUMENT_ID",thirdPartyId);
            }
            
            boolean isOrgPublic= false;
            boolean isPublic = false;
            boolean autoPublish = false;
            // Code for populating the Publish Scope
            if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED) != null) {
               isOrgPublic = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED); 
            }
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED) != null)
            {
                isPublic = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED); 
            }
            
            // Org publishing takes precedence: 1 for org, 2 for public only, 0 for neither, while
            // PUBLIC is YES if either is set.
            if(isOrgPublic)         
            {
                docInfo.put("PUBLISH_SCOPE",1);
            }
            else if(isPublic)       
            {
                docInfo.put("PUBLISH_SCOPE",2);
            }
            else        
            {
                docInfo.put("PUBLISH_SCOPE",0);
            }
            
            if(isOrgPublic || isPublic)
            {
                docInfo.put("PUBLIC","YES");
            }
            
            String customDomain = fsApi.getCustomDomain(resourceInfo.getResourceId(), currentUserZuid,httpReq);

            if((customDomain != null) && (!customDomain.isEmpty())){
                docInfo.put("custom_domain", customDomain);
            }
            else{
                docInfo.put("custom_domain", "");
            }

            //Code for populating the share status of the document

                if (libraryType == WriterConstants.RESOURCE_TYPE.CRM_LIBRARY) {
                    bool = "true";
                }

            docInfo.put("ISSHARED", bool);

                // Defaults to true, so a failed permission lookup reports the document as shared
                // with the current user.
                boolean sharedWithMe = true;
                try{
                    ZWResourcePermissionInfo permInfo  = fsApi.getAllPermissionInfo(currentUserZuid, resourceInfo.getResourceId());
                    sharedWithMe  = permInfo.isShared();
                }
                catch(Exception e)
                {
                    LOGGER.info("Exception in getting permission");
                }

                docInfo.put("SHARED_WITH_ME", sharedWithMe);

                if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1",WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH) != null) {
                String orgPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH);

                // Setting it as corporate if the publish scope is org
                docInfo.put("ORGPUB_SCOPE", "corporate");
                // A missing or "-1" published version means no fixed version is published, which
                // is reported as auto-publish; either the org or the public scope alone sets the
                // flag.
                if (orgPubVersion == null || "-1".equals(orgPubVersion)) {
                    orgPubVersion = "-1";
                    autoPublish = true;
                }
            }

            if(fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_PUBLIC) != null){
                   String externalPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
                   // Setting it as pub if the publish scope is on public space 

                   docInfo.put("PUB_SCOPE", WriterConstants.ZFS.PUBLIC_SPACE);
                   if (externalPubVersion == null || "-1".equals(externalPubVersion)) {
                        externalPubVersion = "-1";
                        autoPublish = true;
                   }
            }

            

            //check for autopublish
            docInfo.put("autopublish",autoPublish);
            docInfo.put("AUTO_PUBLISH",autoPublish);

            //Notification Rule for Collaborator
            
            int rule = DocUtil.getCachedNotificationRule(userBean, Arrays.asList(new String[]{currentUserZuid})).optInt(currentUserZuid);
            
            rule = (rule == -1) ? WriterConstants.NotificationRule.NO_NOTIFICATION : rule;
            
            docInfo.put("NOTIFY_RULE",String.valueOf(rule));

            //Description
            String resourceDescription  = fsApi.getResourceDescription(userBean.getOwnerZuidString(),userBean.getResourceId());

            //adding description feild in docinfo object
            if(resourceDescription!=null && !resourceDescription.isEmpty()){
                    docInfo.put("description",resourceDescription);
            }

            //Getting the title of document, falling back to its name
            String title = fsApi.getResourceTitle(userBean.getOwnerZuidString(),userBean.getResourceId());
            if((title==null || title.isEmpty())){
                title = resourceInfo.getName();
            }
            docInfo.put("title",title);
            String parentId = null;
            try{
                LOGGER.log(Level.INFO,"Getting permission for user:{0}, parent id:{1}",new Object[]{currentUserZuid,resourceInfo.getParentId()});
                // The parent is exposed only when the current user holds some permission on it; a
                // failed lookup also leaves it null.
                if (fsApi.getAllPermissions(currentUserZuid, resourceInfo.getParentId()) != 0) {    
                    parentId = resourceInfo.getParentId();
                }
            }catch(Exception e){
                LOGGER.info("EXCEPTION IN GETTING FOLDER PERMISSION FOR " + currentUserZuid+", PARENT ID:"+resourceInfo.getParentId());
            }
           docInfo.put("PARENT_ID", parentId );
           docInfo.put("BASE_PARENT_ID", libraryInfo.getLibraryId());
           docInfo.put("FOLDER", (resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.FOLDER) ? true : false);

           // Organisation details of Document
            JSONObject orgInfo = fsApi.getOrgDetailsForResource(currentUserZuid, resourceInfo.getResourceId());
            if (orgInfo != null) {
                String teamId = orgInfo.optString("team_id", null);
                // A null or empty team id is left out rather than written as an empty value.
                if (teamId != null && teamId.length() > 0) {
                    docInfo.put("TEAM_ID", teamId);
                }
                docInfo.put("EDITION",orgInfo.optString("edition"));
            
                // A license lookup failure only drops bundle_type and plan_name; the rest of the
                // document info is still returned.
                try{
                    JSONObject serviceInfo = fsApi.getServiceDetails(userBean);
                    String serviceZid   = serviceInfo.optString("ZID");
                    String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid),serviceZid);
                    License license  = LicenseUtils.getLicense(creditPointsZid);
                    docInfo.put("bundle_type",license.getBundleType().toString().toLowerCase());
                    docInfo.put("plan_name", license.getPlanName());
                }
                catch(Exception e){
                    LOGGER.log(Level.WARNING, "Exception in getting license/bundle types", e);
                    LOGGER.log(Level.INFO, "Plan name and bundle type not set for RID: {0}, ZUID: {1}", new Object[]{resourceInfo.getResourceId(), currentUserZuid});
                }
            }

            docInfo.put("is_direct_wd_document",isClientCacheSupported(httpReq,userBean));
            return docInfo;

        }
        catch(Exception exp)
        {
            LOGGER.log(Level.WARNING, " Error in docinfo construction : ownerZuid: " + resourceInfo.getOwner() + " resourceId: " + resourceInfo.getResourceId() + " fileId: "+fileId, exp);
        }

        return null;
     }

     public static boolean isClientCacheSupported(HttpServletRequest httpReq, DocumentDetailsBean docDetails)
     {
        // Client caching applies only when the request says whether access is through app
        // permission alone.
        if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE) != null) 
        {
            boolean isAppEntityShare = (boolean)httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE); 
            
            // matches requires the whole app name to equal one of the four names; a document
            // without app role info never qualifies.
            boolean isAppSupported = (docDetails.getAppRoleInfo() != null ) && (docDetails.getAppRoleInfo().getAppName().matches("teamdrive|WRITER|MACAPP_WD|MACAPP_DOCS"));
               
            LOGGER.log(Level.INFO,"Integration request value isAppEntityShare: {0}, isAppSupported: {1} ",new Object[]{isAppEntityShare,isAppSupported});
            
            // Access granted only through an app-level share disables client caching even for a
            // supported app.
            return isAppSupported && (!isAppEntityShare);
        }
        
        return false;
     }

    public static JSONObject getAppConfigFromDocBean(DocumentDetailsBean docBean)
    {
    	AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
    	return getAppConfig(appRoleInfo);
    }

    private static boolean isDefaultRemoteApp(String appName)
    {
    	// Names are matched exactly and case-sensitively; null is never a remote app.
    	if("REMOTE".equals(appName) || "remote_finance".equals(appName) || "remote_recruit".equals(appName) ||
                "remote_workerly".equals(appName)|| "remote_contracts".equals(appName)
                || "remote_crm".equals(appName)|| "remote_people".equals(appName) || "remote_connect".equals(appName) || "remote_mail".equals(appName) || "remote_campaigns".equals(appName) || "remote_cliq".equals(appName) || "remote_marketingautomation".equals(appName) || "remote_bigin".equals(appName) || "remote_calendar".equals(appName) || "remote_writer".equals(appName))
    	{
    		return true;
    	}
    	return false;
    }

    public static JSONObject getAppConfig(AppRoleInfoBean appRoleInfo)
    {
    	String appName = appRoleInfo.getAppName();
    	// Cached configs are returned as stored; only a freshly built one is returned as a copy.
    	JSONObject appConfig = WriterConstants.APPSETTINGS.getAppConfig(appName);
    	
        if(appConfig == null)
        {
        	String filePath  = null;
                try
                {
                    if("CONTRACT_MGMT".equals(appName))
                    {
                            filePath = "contract_mgmt_appsettings.json";
                    }
                    else if(isDefaultRemoteApp(appName))
                    {
                            filePath = "remote_appsettings.json";
                    }
                    else if("WRITER".equals(appName))
                    {
                            filePath = "writer_appsettings.json";
                    }
                    else if("GDRIVE".equals(appName))
                    {
                            filePath = "storage_service_appsettings.json";
                    }
                    else if("CRM_LIBRARY".equals(appName))
                    {
                            filePath = "workspace_library_appsettings.json";
                    }
                    else if("MAILMERGE_LIBRARY".equals(appName))
                    {
                            filePath = "mailmerge_appsettings.json";
                    }
                    else if("CRM_VERTICAL_MAILMERGE_LIBRARY".equals(appName))
                    {
                            filePath = "crmvertical_library_appsettings.json";
                    }
                    else if("MACAPP_WD".equals(appName) || "MACAPP_DOCS".equals(appName))
                    {
                            filePath = "macapp_appsettings.json";
                    }
                    else if("WRITERDEMO".equals(appName))
                    {
                            filePath = "writerdemo_appsettings.json";
                    }
                    else if("remote_wiki".equals(appName) || "teamdrive".equals(appName) || "recruit_attachment".equals(appName) || "wiki".equals(appName)||"salesiq".equals(appName)||"label".equals(appName) || "screenplay".equals(appName) || "insight".equals(appName)|| "screenplay_writer".equals(appName))
                    {
                            filePath =  appName+"_appsettings.json";
                    }
                    filePath = GeneralUtils.webinf_path + File.separator + "conf" + File.separator + filePath;
                    String fileContent = FileUtil.readFile(filePath);
                    appConfig = new JSONObject(fileContent);
                    AppSettingsUtil.addIncludedFiles(appConfig);

                    // The defaults are copied through a string round trip so merging the app file
                    // into them leaves the shared default config unchanged.
                    JSONObject mergedConfig = new JSONObject(WriterConstants.APPSETTINGS.getDefaultConfig().toString());
                    CommonUtils.mergeWithUpdateJSONObjects(mergedConfig, appConfig, true);
                    WriterConstants.APPSETTINGS.putAppConfig(appName, mergedConfig);
                    // A copy is returned so callers changing it do not alter the cached config.
                    return new JSONObject(mergedConfig.toString());
            }
            catch(Exception e)
            {
                    LOGGER.log(Level.WARNING,"Exception in reading app settings JSON ",e);                                                    
            }
        }
        return appConfig;
    }

    public static boolean hasWriterPermission(int maxPermission){
        boolean status = false;
        try {
            // True only when every bit of PERMISSION_WRITE is set in the mask; extra permission
            // bits are ignored.
            status = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception message: " + e.getMessage());
        }

        return status;
    }

    /**
     * Returns null when the file does not exist. Otherwise it returns the file's bytes parsed as
     * UTF-8 JSON.
     */
    public static JSONObject getDFileContent(DocumentDetailsBean docDetails, String serviceName, String file_path)
        throws Exception
    {
        JSONObject json = null;
        String authZuid = docDetails.getOwnerZuidString();
        String docId = docDetails.getDocumentId();
        DocumentManagement documentManagement = docDetails.getDocumentManagement();
        try
        {
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            boolean isDFileExist = zwDFileApi.isDFileExist(authZuid, docId, serviceName, file_path);
            // Checking existence first means a missing file is treated as a normal null result
            // rather than an exception.
            if (isDFileExist)
            {
                byte[] contentBytes = zwDFileApi.getDFile(authZuid, docId, serviceName, file_path);
                json = new JSONObject(new String(contentBytes, "UTF-8"));
            }
        }
        catch (Exception e)
        {
            try
            {
                LOGGER.log(Level.WARNING, "EXCEPTION IN DFS READ FOR D-FILE-PATH : " + file_path, e);
                StringBuilder bodyContent = new StringBuilder(1000);
                bodyContent.append("-----------------------------Writer3 Error in DFS IOException--------------------------------------");
                bodyContent.append("<b><br clear='none'>Domain  =</b>").append(GeneralUtils.getProperty("serverurl")).append("</br></br>");
                bodyContent.append("<b><br clear='none'>D-File Path   = </b>").append(file_path);
                bodyContent.append("<b><br clear='none'>DFS ErrorCode = </b>").append(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_IO_EXCEPTION", e));
                bodyContent.append("<b><br clear='none'>DFS IOException message = </b>").append(e.getMessage());
                bodyContent.append("<b><br clear='none'>DFS IOException trace = </b>").append(CommonUtils.stack2string(e));
                MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, "Writer4 ErrorLog", String.valueOf(bodyContent));
                mailDetails.setIsErrorNotification(true);
                MailUtil.sendMail(mailDetails);
            }
            catch (Exception e1)
            {
                LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in ZFS Exception", e1);
            }
            throw e;
        }
        return json;
    }

    /**
     * Prefers the file keyed by version id over the one keyed by version number. Returns null if
     * neither exists.
     */
    public static String getDfilePathForVersionOps(DocumentDetailsBean docDetails, long longVersion, String versionId) throws Exception
    {
        String filePath = null;
        String docId = docDetails.getDocumentId();
        String zuid = docDetails.getOwnerZuidString();
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
        String dfsVersionPath = DFilePaths.getDFilePathForVersionOps(docId, longVersion);
        if (isVersionIdOpsFileExists(docDetails, versionId))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID FILE PATH PRESENT. VERSIONID: {2}", new Object[]
            {
                zuid, docId, versionId
            });
            filePath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
        }
        else if (zwDFileApi.isDFileExist(zuid, docId, getServiceName(zuid, docId, docDetails.getDocumentManagement()), dfsVersionPath))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} 100 REVISION FILE PATH PRESENT FOR VERSION: {2}", new Object[]
            {
                zuid, docId, longVersion
            });
            filePath = dfsVersionPath;
        }
        return filePath;
    }

    /**
     * The lookup uses the owner's ZUID, while the log line below records the current user's ZUID.
     */
    public static boolean isVersionIdOpsFileExists(DocumentDetailsBean docDetails, String versionId) throws Exception
    {
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
        String docId = docDetails.getDocumentId();
        String serviceName = getServiceName(docDetails.getOwnerZuidString(), docId, docDetails.getDocumentManagement());
        String dfsVersionIdPath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
        if (zwDFileApi.isDFileExist(docDetails.getOwnerZuidString(), docId, serviceName, dfsVersionIdPath))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID OPS FILEPATH PRESENT. FILEPATH: {2}", new Object[]
            {
                docDetails.getCurrentUserZuidString(), docId, dfsVersionIdPath
            });
            return true;
        }
        return false;
    }

    /**
     * Keeps formats index-aligned with the chars: one entry per char, at the same index. idx must
     * lie within 0..size of both. If formats.add throws, the content is left unchanged. Any
     * exception is logged and swallowed, and the same builder is returned either way.
     */
    public static StringBuilder insertAt(StringBuilder contentString, List formats, int idx, char c, JSONObject format)
    {
        try
        {
            formats.add(idx, format);
            contentString.insert(idx, c);
        }
        catch (Exception ex)
        {
            LOGGER.info("Exception insertAt" + ex);
        }
        return contentString;
    }

    /**
     * Returns true only when the repair left a reload marker in the content.
     */
    public static boolean handleRepairDocument(DocumentDetailsBean userBean, JSONObject contentObj) throws Exception
    {
        boolean isRepairDone = false;
        String ownerZuid = userBean.getOwnerZuidString();
        String documentId = userBean.getDocumentId();
        int contentLengthBeforeRepair = contentObj.optString("content").length();
        int contentLengthAfterRepair = contentLengthBeforeRepair;
        // repairDocument returns the same object it was given, so the reload marker is removed
        // from the caller's object too.
        contentObj = repairDocument(userBean, contentObj, null);
        if (contentObj.has("reload"))
        {
            contentObj.remove("reload");
            isRepairDone = true;
            contentLengthAfterRepair = contentObj.optString("content").length();
            // A length change means the cached version in Redis no longer matches the content
            if (contentLengthBeforeRepair != contentLengthAfterRepair)
            {
                long version = contentObj.optLong("ver");
                int revision = contentObj.optInt("rev");
                Version repairedVersion = new Version(version, revision);
                List list = RedisUtil.handleApplyToFailure(userBean, repairedVersion, contentLengthAfterRepair, contentLengthAfterRepair);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION REVERTED TO {2} APPLYTO HANDLE RESPONSE: {3}", new Object[]
                {
                    ownerZuid, documentId, repairedVersion, list
                });
            }
        }
        return isRepairDone;
    }

    private static JSONObject repairDocument(DocumentDetailsBean userBean, JSONObject jsonObj, String migrateHeader) throws Exception
    {
        JSONObject repairObject = null;
        try
        {
            repairObject = RepairDocument.repair(jsonObj, userBean.getResourceId());
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "Exception in repair document", ex);
            return jsonObj;
        }
        // Any failure while building or sending the report is logged only, and the content is
        // still returned.
        try
        {
            JSONObject repairInfo = repairObject.optJSONObject("repairedInfo");
            JSONObject repairDetails = repairInfo.optJSONObject("repairDetails");
            // Only these flags trigger a report; any other repair is applied silently.
            if (repairInfo.optBoolean("isContentModified", false) || repairDetails.optBoolean("para_in_sectionend") || repairDetails.optBoolean("section_char_format_null") || repairDetails.optBoolean("tocstart_more_than_once") || repairDetails.optBoolean("tocend_more_than_once") || repairDetails.optBoolean("cell_prev_char = row|para") || repairDetails.optBoolean("table_prev_char = para") || repairDetails.optBoolean("tableend_prev_char = para") || repairDetails.optBoolean("row_next_char = cell") || repairDetails.optBoolean("row_prev_char = para|table") || repairDetails.optBoolean("format_missing_tocend_tablend_linebreak"))
            {
                if (repairDetails.optBoolean("table_prev_char = para"))
                {
                    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Repair.paraBeforeTableStart", 1L);
                }
                String rid = userBean.getResourceId();
                String file_id = userBean.getDocumentId();
                StringBuilder errorName = new StringBuilder();
                // The name is built from the flags in a fixed order. When none of them is set, the
                // name is "()".
                errorName.append('(');
                if (repairInfo.optBoolean("headerPresent"))
                {
                    errorName.append("Head_");
                }
                if (repairInfo.optBoolean("footerPresent"))
                {
                    errorName.append("Foot_");
                }
                if (repairInfo.optBoolean("sectionCharWithOutFmt"))
                {
                    errorName.append("Sect_");
                }
                if (repairInfo.optBoolean("paraCharMissingInCell"))
                {
                    errorName.append("PCell_");
                }
                if (repairInfo.optBoolean("paraCharMissingInSection"))
                {
                    errorName.append("PSect_");
                }
                if (repairInfo.optBoolean("paraCharMissingBeforeHr"))
                {
                    errorName.append("PHr_");
                }
                if (repairInfo.optBoolean("formatMissing"))
                {
                    errorName.append("Format_Missing");
                }
                errorName.append(')');
                ExceptionMailBean bean = new ExceptionMailBean(file_id, rid, null, null, "Repair Document", WriterConstants.ZFS.SERVICETYPE_WRITER);
                JSONObject addInfo = new JSONObject();
                addInfo.put("reason", errorName);
                addInfo.put("version", new Version(jsonObj.optLong("ver"), jsonObj.optInt("rev")));
                addInfo.put("header_footerType", repairInfo.optInt("hf_type"));
                addInfo.put("headerMissing", !(repairInfo.optBoolean("headerPresent")));
                addInfo.put("footerMissing", !(repairInfo.optBoolean("footerPresent")));
                addInfo.put("firstPageHeaderMissing", !(repairInfo.optBoolean("firstPageHeaderPresent")));
                addInfo.put("firstPageFooterMissing", !(repairInfo.optBoolean("firstPageFooterPresent")));
                addInfo.put("evenPageHeaderMissing", !(repairInfo.optBoolean("evenPageHeaderPresent")));
                addInfo.put("evenPageFooterMissing", !(repairInfo.optBoolean("evenPageFooterPresent")));
                addInfo.put("sectionCharWithOutFmt", repairInfo.optBoolean("sectionCharWithOutFmt"));
                addInfo.put("paraCharMissingInCell", repairInfo.optBoolean("paraCharMissingInCell") + " IDX = " + repairInfo.optJSONArray("cellIdxArray"));
                addInfo.put("paraCharMissingInSection", repairInfo.optBoolean("paraCharMissingInSection"));
                addInfo.put("paraCharMissingBeforeHr", repairInfo.optBoolean("paraCharMissingBeforeHr"));
                addInfo.put("tocPresentMoreThanOnce", repairInfo.optBoolean("tocPresentMoreThanOnce"));
                if (repairInfo.optBoolean("formatMissing"))
                {
                    addInfo.put("Corrupted_formats", repairInfo.opt("corruptedFormats"));
                }
                addInfo.put("repair_details", repairDetails);
                bean.setAdditionalInfo(addInfo);
                // Error names listed under the stop-mail key in Redis are not reported by mail
                List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.getStopMailKey());
                LOGGER.log(Level.INFO, "ZUID: {0} ERROR NAME: {1} REDIS ERROR NAMES: {2}", new Object[]
                {
                    userBean.getCurrentUserZuidString(), errorName, stoppedErrorNames
                });
                // The stop list is matched against the whole bracketed name, for example
                // "(Head_Format_Missing)" when the header flag and the missing-format flag are
                // both set. If Redis returns no list, no mail is sent.
                if ((stoppedErrorNames != null) && !stoppedErrorNames.contains(errorName.toString()))
                {
                    GeneralUtils.sendExceptionMail(bean, userBean);
                }
            }
        }
        catch (Exception e1)
        {
            LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in repairDocument migration", e1);
        }
        return jsonObj;
    }

    /**
     * Files under the WRITER_LOADING_FAILURE path, named <resourceId>/<migrationtype>.json. A
     * failed backup is logged and does not stop the caller.
     */
    public static void backUpOldDocumentContentForLoadingFailure(DocumentDetailsBean docBean, JSONObject content, String migrationtype)
    {
        try
        {
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            zwFileApi.addDFile("writer_debug", "-1", "WRITER_LOADING_FAILURE", docBean.getResourceId() + "/" + migrationtype + ".json", content.toString().getBytes(), true);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in taking backup for document content", e);
        }
    }

    /**
     * Converts content to the form that starts with a section char and ends paragraphs with a para
     * char. Content that is already converted is returned as is, without saving.
     */
    public static JSONObject migrateParagraphIndex(DocumentDetailsBean userBean, JSONObject fileContentObj) throws Exception
    {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKING CONTENT FOR PARAINDEX MIGRATION", new Object[]
        {
            ownerZuid, docId
        });
        String contentStr = CommonUtils.getKeyValueAsString(fileContentObj, "content");
        // Content starting with a section char is already in the migrated form
        if (DocumentConstants.UNICODE.SECTION_START.getCode() == contentStr.charAt(0))
        {
            return fileContentObj;
        }
        // The unmigrated content is copied to writer_debug, keyed by resource id, before the
        // overwrite below replaces it.
        backUpOldDocumentContentForLoadingFailure(userBean, fileContentObj, "paraindex_migration");
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARAINDEX MIGRATION STARTED...", new Object[]
        {
            ownerZuid, docId
        });
        StringBuilder contentString = new StringBuilder();
        JSONArray styleArray = new JSONArray();
        JSONArray style = fileContentObj.getJSONArray("styles");
        String content = CommonUtils.getKeyValueAsString(fileContentObj, "content");
        JSONObject paraStyle = null;
        contentString.append(DocumentConstants.UNICODE.SECTION_START.getCode());
        // The added section char needs its own style entry so styles stay aligned with content.
        styleArray.put(new JSONObject("{'sid':'main','type':'section'}"));
        int j = content.length();
        // Para chars move from the start of a paragraph to its end, carrying their style along
        for (int i = 0; i < j; i++)
        {
            char currentChar = content.charAt(i);
            if (DocumentConstants.UNICODE.PARA.getCode() == currentChar)
            {
                // A para char only closes the paragraph opened by the previous para char. The
                // first para char has nothing to close, so it just records its style.
                if (paraStyle != null)
                {
                    contentString.append(DocumentConstants.UNICODE.PARA.getCode());
                    styleArray.put(paraStyle);
                }
                paraStyle = style.optJSONObject(i);
            }
            else if ((DocumentConstants.UNICODE.TABLE.getCode() == currentChar) || (DocumentConstants.UNICODE.CELL.getCode() == currentChar) || (DocumentConstants.UNICODE.ROW.getCode() == currentChar) || (DocumentConstants.UNICODE.TABLEEND.getCode() == currentChar) || (DocumentConstants.UNICODE.TOCSTART.getCode() == currentChar) || (DocumentConstants.UNICODE.TOCEND.getCode() == currentChar) || (DocumentConstants.UNICODE.SECTION_START.getCode() == currentChar) || (DocumentConstants.UNICODE.HR.getCode() == currentChar))
            {
                // A structural char ends any open paragraph before it is copied. Otherwise the
                // pending para char would land after the table, cell, TOC or HR marker instead of
                // before it.
                if (paraStyle != null)
                {
                    contentString.append(DocumentConstants.UNICODE.PARA.getCode());
                    styleArray.put(paraStyle);
                    paraStyle = null;
                }
                contentString.append(currentChar);
                styleArray.put(style.optJSONObject(i));
            }
            else
            {
                contentString.append(currentChar);
                if ((style.optJSONObject(i) != null) && !CommonUtils.isStyleEmpty(style.optJSONObject(i)))
                {
                    styleArray.put(style.getJSONObject(i));
                }
                else
                {
                    // Plain chars with no style, or an empty one, still get a NULL entry. This
                    // keeps styles index-aligned with content.
                    styleArray.put(JSONObject.NULL);
                }
            }
        }
        // Closes the last paragraph, which has no following para char to close it.
        if (paraStyle != null)
        {
            contentString.append(DocumentConstants.UNICODE.PARA.getCode());
            styleArray.put(paraStyle);
        }
        fileContentObj.put("content", contentString);
        fileContentObj.put("styles", styleArray);
        LOGGER.log(Level.INFO, "#### PARAINDEX MIGRATION COMPLETED #### ");
        long savedVersion = fileContentObj.optLong("ver");
        int savedRevision = fileContentObj.optInt("rev");
        Version newSaveVersion = new Version(savedVersion, savedRevision);
        DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, null, newSaveVersion, null);
        // The save keeps the same ver/rev and overwrites in place, so the migration does not count
        // as a new revision.
        saveBean.setOverwrite(true);
        JSONObject saveRes = saveDocument(userBean, saveBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARA MIGRATION CONTENT OVERWRITTEN. RESPONSE: {2}", new Object[]
        {
            ownerZuid, docId, saveRes
        });
        return fileContentObj;
    }

    /**
     * Failures are logged at FINE and rethrown unchanged.
     */
    public static JSONObject getThesaurus(String aWord, String aLang) throws Exception
    {
        JSONObject resp = new JSONObject();
        try
        {
            resp = getThesaurusResponse(aWord, aLang);
        }
        catch (Exception e)
        {
            LOGGER.fine("Exception while finding response:" + e.getMessage());
            throw e;
        }
        return resp;
    }

    public static JSONObject getThesaurusResponse(String aWord, String aLang) throws Exception
    {
        BufferedReader rd = null;
        OutputStreamWriter wr = null;
        JSONObject response = new JSONObject();
        try
        {
            String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_THESAURUS;
            Map<String, String> params = new HashMap<>();
            params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
            params.put("text", aWord);
            params.put("lang", aLang);
            // Use the remote proofing server when available, else the local thesaurus handler
            if ("true".equals(WriterConstants.PROPERTY_FILE.PROOFING.IS_PROOFING_SEVER_AVAILABLE))
            {
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, null);
                requestBean.setQueryParams(params);
                ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
                // A non-200 reply is logged only. The caller then gets an otherwise empty object
                // holding just reqWord.
                if (reqResponse.getStatusCode() != 200)
                {
                    LOGGER.log(Level.INFO, "Exception while getting thesaurus for word :: " + aWord);
                }
                else
                {
                    response = reqResponse.getResponseAsJSON();
                    LOGGER.log(Level.INFO, "DEV_DEBUG::Thesaurus: {0}", new Object[]
                    {
                        response
                    });
                }
            }
            else
            {
                response = ThesaurusHandler.getThesaurus(aWord, null, aLang);
            }
            // reqWord is added on every path that does not throw, so callers can match the reply
            // to the word they asked about.
            response.put("reqWord", aWord);
            // The success or failure status is logged only for en-US and en-GB. A null language is
            // allowed here.
            if ((aLang != null) && (aLang.equals("en-US") || aLang.equals("en-GB")))
            {
                if (response.optString("STATUS").equals("Success"))
                {
                    LOGGER.log(Level.INFO, "Finding thesaurus value is succeeded.");
                }
                else
                {
                    LOGGER.log(Level.INFO, "Finding thesaurus value is failed... word : " + aWord + "... response : " + response.toString());
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "Exception in thesaurus request: " + e);
            throw e;
        }
        finally
        {
            if (wr != null)
            {
                try
                {
                    wr.close();
                }
                catch (Exception wrex)
                {
                    LOGGER.log(Level.INFO, "wr close excepton" + wrex);
                }
            }
            if (rd != null)
            {
                try
                {
                    rd.close();
                }
                catch (Exception rdex)
                {
                    LOGGER.log(Level.INFO, "rd close excepton" + rdex);
                }
            }
        }
        return response;
    }

    /**
     * Falls back to "Guest" when no details are found, when nickname is absent, or when the lookup
     * throws. The result is never null.
     */
    public static String getGuestUserName(String rid, String sharedZuid, DocumentManagement documentManagement)
    {
        String fullName = null;
        try
        {
            JSONObject userDetails = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getGuestUserDetails(rid, sharedZuid);
            if (userDetails != null)
            {
                fullName = userDetails.optString("nickname", "Guest");
            }
            else
            {
                fullName = "Guest";
            }
        }
        catch (Exception ex)
        {
            fullName = "Guest";
            ex.printStackTrace();
        }
        return fullName;
    }

    /**
     * This cache is shared across all calls and entries are never removed. A null user is stored
     * too, but get returns null for it, so that zuid is looked up again next time.
     */

 
    public static JSONObject getDocumentUsersListInfo(DocumentDetailsBean userBean,JSONObject uuids, String zuid) throws Exception
    {   
        String docId = userBean.getDocumentId(); 
        String currentUserZuid = userBean.getCurrentUserZuidString();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS CALLED", new Object[]{currentUserZuid,docId});
        // A missing document property is treated as empty, so every per-user lookup below falls
        // back to its default.
        JSONObject documentInfo = getDocumentProperty(userBean);
        documentInfo = documentInfo == null ? new JSONObject() : documentInfo;
        JSONObject editorModes = documentInfo.optJSONObject("editor_mode");
        JSONObject docTranslitSettings = documentInfo.optJSONObject("transliterationsettings");
        JSONObject showNavigtionPane = documentInfo.optJSONObject("showNavigationPane");
        JSONObject pinNavigationPane = documentInfo.optJSONObject("pinNavigationPane");
        JSONObject bookmarkvisibility = documentInfo.optJSONObject("bookmarkVisibility");
        JSONObject importUserNames = documentInfo.optJSONObject("IMPORT_USERNAME");
        JSONObject usersLastClosedTime = documentInfo.optJSONObject("LAST_CLOSED_TIME");
        JSONObject zuidColors = documentInfo.optJSONObject("COLORS");
        JSONObject zuidProofingData = documentInfo.optJSONObject("proofing");
        JSONObject docTcview = documentInfo.optJSONObject("tc_view");
        JSONArray documentOpenedUsers = documentInfo.optJSONArray("DOCUMENT_OPENED_USERS");
        JSONArray documentparticipants = documentInfo.optJSONArray("PARTICIPANTS");
        JSONObject zoomFactorSettings = documentInfo.optJSONObject("zoomfactor");
        JSONObject pageviewTypeSettings = documentInfo.optJSONObject("pageview_type");
        editorModes = editorModes == null ? new JSONObject() : editorModes;
        docTranslitSettings = docTranslitSettings == null ? new JSONObject() : docTranslitSettings;
        showNavigtionPane = showNavigtionPane == null ? new JSONObject() : showNavigtionPane;
        pinNavigationPane = pinNavigationPane == null ? new JSONObject() : pinNavigationPane;
        bookmarkvisibility = bookmarkvisibility == null ? new JSONObject() : bookmarkvisibility;
        importUserNames = importUserNames == null ? new JSONObject() : importUserNames;
        docTcview = docTcview == null ? new JSONObject() : docTcview;
        usersLastClosedTime = usersLastClosedTime == null ? new JSONObject() : usersLastClosedTime;
        documentOpenedUsers = documentOpenedUsers == null ? new JSONArray() : documentOpenedUsers;
        zoomFactorSettings = zoomFactorSettings == null ? new JSONObject() : zoomFactorSettings;
        pageviewTypeSettings = pageviewTypeSettings == null ? new JSONObject() : pageviewTypeSettings;
        List<String> userList = WMSUtil.getWMSOnlineUsers(userBean);
        userList = userList == null ? new ArrayList<>() : userList; 
        // This copy is taken before participants and opened users are appended, so only users
        // reported online by WMS get onlineStatus 1.
        ArrayList<String> onlineUsers = new ArrayList<String>(userList);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} WMS ONLINE USERS: {2}",new Object[]{currentUserZuid,docId,userList});
        // A null zuid builds the list for all relevant users. A given zuid restricts the result to
        // that single user.
        if(zuid == null)
        {
            if(documentparticipants != null)
            {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING DOCUMENT PARTICIPANTS IN USERLIST",new Object[]{currentUserZuid,docId});
                int j = documentparticipants.length();
                for(int i = 0; i < j ; i++)
                {
                    String user = documentparticipants.getString(i);
                    if(!userList.contains(user))
                    {
                        userList.add(documentparticipants.getString(i));
                    }
                }
            }
            List<String> documentOpenList = CommonUtils.convertJSONArrayToList(documentOpenedUsers);
            // The requesting user is counted as having opened the document, if valid, even when
            // not yet recorded.
            if(!documentOpenList.contains(currentUserZuid) && UserUtils.isValidUser(currentUserZuid))
            {
                documentOpenList.add(currentUserZuid);
            }
            userList.addAll(documentOpenList);
        }
        else
        {
            userList = new ArrayList<>();
            userList.add(zuid);
        }
        // This stays null. getNamesForZuid reassigns only its own parameter, so each remote "$"
        // user triggers a fresh fetch of the remote sessions.
        HashMap remotedisplayNames=null;
        JSONObject shareListObject=null;
        JSONObject shareListObjects= new JSONObject();
        Iterator<String> iterator=userList.iterator();
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        JSONObject userSettings = fileApi.getUserSettings(userBean.getCurrentUserZuidString());
        while(iterator.hasNext() ){
            zuid =iterator.next();
            // The "public" entry is not a real user and gets no user info.
            if(zuid.equals("public")){
                continue;
            }

            // The list can hold duplicates, because participants, online users and opened users
            // are merged. Only the first occurrence of a zuid is processed.
            if (shareListObjects.has(zuid)) {
               continue;
            }
            try {
                JSONObject names = getNamesForZuid(zuid, userBean, importUserNames, remotedisplayNames);
                String fullName = names.optString("fullName", null);
                String nickName = names.optString("nickName", null);
                JSONObject transliterationSettings = docTranslitSettings.optJSONObject(zuid);
                int userTcview = docTcview.optInt(zuid,WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW);
                String color =getUserColor(userBean, zuid, zuidColors);
                JSONObject proofing = null;
                // Proofing data is resolved only for the requesting user. Every other entry
                // carries null proofing.
                if (currentUserZuid.equals(zuid)) {
                    proofing = getUserProofingData(userBean, zuid, zuidProofingData);
                }
                // -1 means no recorded closing time for this user.
                long lastClosedTIme = usersLastClosedTime.optLong(zuid, -1);
                int onlineStatus = onlineUsers.contains(zuid) ? 1 : 0;
                String uuid  = uuids.optString(zuid);
                int editorMode = editorModes.optInt(zuid,1);
                JSONObject appConfig = getAppConfig(userBean.getAppRoleInfo());
                JSONObject editorOptions = AppSettingsUtil.getEditorOptions(appConfig);
                // An editor_mode in the app configuration overrides every per-user editor mode
                // stored on the document.
                if(editorOptions.has("editor_mode")){
                    editorMode = editorOptions.optInt("editor_mode");
                }
                // These fallbacks come from the current user's settings, which were fetched once
                // before the loop. They apply to every zuid that has no document-level zoom or
                // page view value.
                String userZoomValueInSetting = userSettings.optString("zoomfactor", "1.0");
                int userPageViewType = userSettings.optInt("pageview_type", 1);
                String zoomfactor = zoomFactorSettings.optString(zuid, userZoomValueInSetting);
                int pageview_type = pageviewTypeSettings.optInt(zuid, userPageViewType);
                boolean showPane = showNavigtionPane.optBoolean(zuid);
                boolean pinPane = pinNavigationPane.optBoolean(zuid);
                boolean showBookmarkIcon = bookmarkvisibility.optBoolean(zuid, true);
                shareListObject = ZWCommonUtil.getUserInfoObject(color, fullName, onlineStatus, uuid, editorMode, zoomfactor,pageview_type, lastClosedTIme, 
                    showPane, showBookmarkIcon, nickName,proofing, transliterationSettings, userTcview, pinPane);
                shareListObjects.put(zuid, shareListObject);
            
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: "+docId+ "EXCEPTION IN GETTING GETTING USER DETAILS. Exception: ", e);
                ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), e, String.valueOf(416),"GET_USERMODE","WRITER");
                JSONObject addInfo = new JSONObject();
                addInfo.put("zuid", zuid);
                mailBean.setAdditionalInfo(addInfo);
                GeneralUtils.sendExceptionMail(mailBean, userBean);
            }  
        }
        // The id mapping is added after all user entries exist, so it can work on the complete
        // result.
        if(documentInfo.has("USERID_INFO")){
            RemoteAPIUtil.fillUserIdMapping(userBean, documentInfo, shareListObjects);
        }
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS COMPLETED, LENGTH: {2}",new Object[]{currentUserZuid,docId,shareListObjects.length()});
        return shareListObjects;
    }

    public static JSONObject getNamesForZuid(String zuid, DocumentDetailsBean docDetails, JSONObject importUserNames, HashMap remotedisplayNames)
    {
        String fullName = null;
        String nickName = null;
        // A "$" prefix marks a guest or remote session user. Remote documents resolve the name
        // from session display names, then imported names, then "Guest".
        if(zuid.startsWith("$"))
        {
            try {
                if(docDetails.isRemote())
                {
                    if(remotedisplayNames==null)
                    {
                        remotedisplayNames = new HashMap();
                        OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(docDetails.getDocumentManagement());
                        List<RemoteSessionBean> remoteUsers = connector.getRemoteSessions(docDetails.getOwnerZuidString(), docDetails.getResourceId(), -1);
                        if(remoteUsers!=null && remoteUsers.size()>0)
                        {
                            int j = remoteUsers.size();
                            for(int i = 0; i < j; i++)
                            {
                                RemoteSessionBean currentSessionInfo = remoteUsers.get(i);
                                JSONObject userInfo = currentSessionInfo.getUserInfo();
                                // Session display names are keyed by collaboration_user_name,
                                // which is matched against the "$" zuid below.
                                remotedisplayNames.put(userInfo.optString("collaboration_user_name"), userInfo.optString("display_name"));
                            }
                        }
                    }
                    if(remotedisplayNames.containsKey(zuid))
                    {
                        fullName = (String) remotedisplayNames.get(zuid);
                    }
                    else if(importUserNames.has(zuid))
                    {
                        fullName = importUserNames.optString(zuid);
                    }
                    else
                    {
                        fullName="Guest";
                    }
                }
                else
                {
                    fullName = getGuestUserName(docDetails.getResourceId(), zuid, docDetails.getDocumentManagement());
                }
            }
            catch (Exception ex)
            {
                fullName = "Guest";
                LOGGER.log(Level.WARNING, "Exception in getting username for remote ", ex);
            }
        }
        else if(zuid.startsWith("I") || zuid.startsWith("MIG_"))
        {
            fullName = importUserNames.optString(zuid);
        }
        else
        {                
            // In a remote document, any user without the "$" prefix is shown as "Guest".
            if(docDetails.isRemote())
            {
                fullName="Guest";
            }
            else if("template".equals(zuid))
            {
                fullName ="template";
            }
            else
            {
                try
                {
                    ZWIAMUser user = userMap.get(zuid);
                    if(user == null)
                    {
                        user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                        userMap.put(zuid, user);
                    }
                    // A user that IAM cannot find gets empty names rather than absent ones.
                    if(user == null)
                    {
                        LOGGER.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} USER OBJECT IS NULL",new Object[]{zuid,docDetails.getResourceId()});
                        fullName = "";
                        nickName = "";
                    }
                    else
                    {
                        fullName = user.getFullName();
                        nickName = user.getDisplayName();
                    }
                    
                }
                catch (Exception e)
                {
                    LOGGER.log(Level.WARNING, "Exception in getting login user name", e);
                }
            }
        }
        // JSONObject.put with a null value removes the key, so the names are left out entirely
        // after an IAM exception. Callers then read them with a null default.
        return new JSONObject().put("fullName", fullName).put("nickName", nickName);
    }

    public static String getUserColor(DocumentDetailsBean docBean, String zuid, JSONObject zuidColors) throws Exception {
        if (zuidColors != null && zuidColors.has(zuid)) {
            return zuidColors.optString(zuid);
        }
        String color = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forColors(docBean.getResourceId()), zuid);
        if (color != null) {
            return color;
        }
        if (zuidColors == null) {
            zuidColors = new JSONObject();
        }
        // With a null or empty zuid this block is skipped, so the color still holds the null
        // returned by Redis.
        if (zuid != null && !zuid.equals("") && !zuidColors.has(zuid)) {
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean)
            .getUserSettings(zuid);
            color = userSettings.optString("USER_COLOR", null);
            if (color == null) {
                Long redisColorSize = ZWRedisFactory.getInstance().getDocumentPool()
                        .getMapLength(RedisKeys.forColors(docBean.getResourceId()));
                // The palette index is the count of colors already known for this document, so
                // each new user gets the next palette entry. For example, 3 colors in the document
                // data plus 2 in Redis gives start 5, which picks COLORS[5 % LENGTH].
                // Math.toIntExact throws if the Redis map length exceeds the int range.
                int start = zuidColors.length() +Math.toIntExact(redisColorSize);
                color = (String) ZWCommonConstants.USERCOLORS.COLORS.get((start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color");
            }
        }
        // Whatever color was chosen is written back to the Redis map, so later calls for this zuid
        // return at the Redis lookup above. A color taken from the document JSON returns earlier
        // and is never written here.
        boolean isSetColor = ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(docBean.getResourceId()), zuid, color);
        LOGGER.log(Level.INFO, "DDEBUG:: 10.User color set in redis: {0}", zuid);
        LOGGER.log(Level.INFO, " Redis color value set for zuid: {0} color: {1} isSet: {2}", new Object[] { zuid, color, isSetColor });
        return color;

    }

    public static JSONObject getUserProofingData(DocumentDetailsBean docBean, String zuid, JSONObject userProofingData) throws Exception {
        if (userProofingData == null) {
            userProofingData = new JSONObject();
        }
        // optJSONObject returns the object held inside userProofingData, so the defaults filled
        // below are also written into the caller's proofing data.
        JSONObject proofingData = userProofingData.has(zuid) && userProofingData.optJSONObject(zuid) != null
                ? userProofingData.optJSONObject(zuid)
                : new JSONObject();
        JSONObject configurations = proofingData.optJSONObject("configurations");
        // The stored per-user values win. Any key that is missing is filled from the document
        // settings of the app role, and absent settings become false.
        JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getDocumentSetting(docBean.getAppRoleInfo());
        if (configurations == null) {
            configurations = new JSONObject();
        }
        if (!proofingData.has("sp")) {
            proofingData.put("sp", userSettings.optBoolean("sp"));
        }
        if (!proofingData.has("grammar")) {
            proofingData.put("grammar", userSettings.optBoolean("grammar"));
        }
        if (!configurations.has("ignoreuppercase")) {
            configurations.put("ignoreuppercase", userSettings.optBoolean("sp_ignoreuppercase"));
        }
        if (!configurations.has("ignoremixedcase")) {
            configurations.put("ignoremixedcase", userSettings.optBoolean("sp_ignoremixedcase"));
        }
        if (!configurations.has("ignorenumbered")) {
            configurations.put("ignorenumbered", userSettings.optBoolean("sp_ignorenumbered"));
        }
        if (!configurations.has("wordyphrases")) {
            configurations.put("wordyphrases", userSettings.optBoolean("wq_wordyphrases"));
        }
        if (!configurations.has("rephrasablesentences")) {
            configurations.put("rephrasablesentences", userSettings.optBoolean("wq_rephrasablesentences"));
        }
        if (!configurations.has("improperwordchoices")) {
            configurations.put("improperwordchoices", userSettings.optBoolean("wq_improperwordchoices"));
        }
        if (!configurations.has("informalwriting")) {
            configurations.put("informalwriting", userSettings.optBoolean("wq_informalwriting"));
        }
        if (!configurations.has("noninclusivelanguage")) {
            configurations.put("noninclusivelanguage", userSettings.optBoolean("wq_noninclusivelanguage"));
        }
        proofingData.put("configurations", configurations);
        return proofingData;
    }

    /**
     * The entries keep the order of the palette used for index-based assignment in getUserColor.
     */
    public static JSONArray getAllUserColors() {
        JSONArray userColorArray = new JSONArray();
        int len = ZWCommonConstants.USERCOLORS.COLORS.size();
        for (int i = 0; i < len; i++) {
            Hashtable userColor = ZWCommonConstants.USERCOLORS.COLORS.get(i);
            JSONObject userColorObj = new JSONObject();
            userColorObj.put("color", userColor.get("color"));
            userColorObj.put("lightColor", userColor.get("lightColor"));
            userColorArray.put(userColorObj);
        }
        return userColorArray;
    }
    
    public static String getLockedVersionIdContent(DocumentDetailsBean userBean)
    {
        String owner = userBean.getOwnerZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String versionId = null;
        try
        {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            HashMap hm = documentMgmtApi.getLockedResourceInfo(owner, resourceId);
            // A version id is produced only while the resource is locked. Unlocked resources and
            // errors yield null.
            if (hm != null && hm.get("LOCKED_BY") != null)
            {
                String majVersion = documentMgmtApi.getTopVersion(owner, resourceId, false);
                versionId = documentMgmtApi.getVersionIDForEditor(owner, resourceId, majVersion);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RESOURCEID IS LOCKED, LOCKED VERSIONID: {2}", new Object[]{owner,docId,versionId});
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "ZUID: "+owner+" DOCID: "+docId+ "EXCEPTION IN CHECKING LOCKED VERSION Exception: ", e);
        }
        return versionId;
    }

    public static JSONObject getDBTopVersionContent(DocumentDetailsBean docDetails)
    {
        String versionId = null;
        try
        {
            // If the top version id cannot be found, null is passed on to readContent. Any
            // exception there yields an empty object.
            versionId = getFileTopVersionId(docDetails);
            return DocUtil.readContent(docDetails, versionId);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in getting top version content. ", e);
            return new JSONObject();
        }
    }

    public static String getFileTopVersionId(DocumentDetailsBean docDetails) 
    {
        String versionStr = null;
        try {
            if(docDetails.isRemote())
            {
                // Only the first entry of the range 0 to 1 is used. If it has no version id, its
                // numeric version is returned as a string instead.
                List<ZWFileVersionInfo> versionInfo = ZWApiFactory.getInstance().getZWFileApi(docDetails).getFileVersionsInfo(docDetails.getOwnerZuidString(), docDetails.getDocumentId() , 0 , 1);
                versionStr = versionInfo.get(0).getVersionId();
                if(versionStr == null)
                {
                    versionStr = String.valueOf(versionInfo.get(0).getVersion());
                }
            }
            else
            {
                ZWVersionInfo versionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails).getTopVersionInfo(docDetails.getOwnerZuidString(),docDetails.getResourceId(),true,true);
                versionStr = versionInfo.getVersionId();
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting top version ID. ", e);
        }
        LOGGER.log(Level.INFO, "LATEST VERSION ID FROM DB:{0}",new Object[]{versionStr});
        return versionStr;
    }

    public static JSONObject getContentFromVersionId(DocumentDetailsBean docDetails, String versionId) {

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Getting content from versionId called. VersionID: {2}",new Object[]{docDetails.getCurrentUserZuidString(), docDetails.getDocumentId(),versionId});
        JSONObject content = null;
        try {
            ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
            byte[] contentBytes = null;
            contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), versionId);
            // A remote document may not have this version id. The id is then read as a numeric
            // version, for example "3.02", and a non-numeric id fails into the fallback below.
            if(docDetails.isRemote() && contentBytes == null){ // Remote doc without version id case
                LOGGER.log(Level.INFO, "Remote doc without version id case.");
                double remoteVersion = Double.parseDouble(versionId);
                contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), remoteVersion);
            }
            // Stored content is expected to be UTF-8 encoded JSON.
            String fileContent =new String(contentBytes,"UTF-8");
            content = new JSONObject(fileContent);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting content using version ID. ", e);
            try {
                LOGGER.log(Level.INFO,  "GETTING MISMATCHED VERSIONID FROM DOCS. THIS CASE SHOULD NOT OCCUR. RID: {0} VERSIONID: {1}",new Object[]{docDetails.getResourceId(),versionId});
                ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
                double topVersion = fileVersionApi.getTopMostVersion(docDetails.getOwnerZuidString(),docDetails.getDocumentId());
                byte[] contentBytes = null;
                contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), topVersion);
                String fileContent =new String(contentBytes,"UTF-8");
                content = new JSONObject(fileContent);
                LOGGER.log(Level.INFO,  "GETTING VERSION CONTENT USING VERSION. VERSION:{0} CONTENT LENGTH: {1}",new Object[]{topVersion,content.length()});
                return content;
            } catch (Exception e1) {
                LOGGER.log(Level.WARNING, "Exception in getting form zfs top version also. ", e1);
                return null;
            }

        }
        return content;
    }

    public static Version getVersionFromContent(JSONObject content)
    {
        Version ver = null;
        if(content != null)
        {
            // A missing "ver" or "rev" reads as 0.
            long version = content.optLong("ver");
            int revision = content.optInt("rev");
            ver =  new Version(version,revision);
        }
        return ver;
    }

    public static double constructVersion(long version, int revision)
    {
        double filePath = 0;
        // Version 5 with revision 3 gives 5.03. A revision of 100 or more carries into the whole
        // part, so 5 with 120 gives 6.2.
        filePath = version + (0.01 * revision);
        return filePath;
    }

    public static double constructDBVersion(long version, int revision) throws Exception
    {
        double filePath = 0;
        // This uses three decimal places before rounding. For example, 5 with revision 30 gives
        // 5.03, and 5 with revision 3 gives 5.003 before the rounding call.
        filePath = version + (0.001 * revision);
        return CommonUtils.roundDouble(filePath, 2);
    }

	/**
	 * trash / delete the given document
	 * @param currentUserZuid the current user zuid in string
	 * @param docId document id which needs to be deleted / trashed
	 * @param docManagement the document management info
	 * @param resourceId optional param - rid, which needs to be deleted in case of import failure
	 *
	 * @returns status boolean status
	 */
	public static boolean deleteImportFailureDocument(String currentUserZuid, String docId, DocumentManagement docManagement, String resourceId) {
		LOGGER.log(Level.INFO, "DOCID: {0} DELETE IMPORT FAILURE DOCUMENT CALLED", new Object[]{docId});

		boolean status = false;
		// Exceptions are logged, not thrown, and status keeps the value it had when the failure
		// happened.
		try {
			// Hard deletion is attempted only after the trash call succeeds. Status becomes true
			// on a successful trash even if the no-retention delete returns false.
			boolean isTrashed = ZWApiFactory.getInstance().getZWFileApi(docManagement).trashFile(currentUserZuid, docId);
			LOGGER.log(Level.INFO, "DOCID: {0} TRASH RESPONSE {1}", new Object[]{docId, isTrashed});

			if (isTrashed) {
				boolean deleteStatus = ZWApiFactory.getInstance().getZWFileApi(docManagement).deleteFileWithNoRetention(currentUserZuid, docId);
				LOGGER.log(Level.INFO, "DOCID: {0} DELETE FILE WITH NO RETENTION RESPONSE {1}", new Object[]{docId, deleteStatus});

				status = true;
			}

			// The resource is deleted whether or not trashing succeeded. A failed trash with a
			// non-empty resourceId still returns true.
			if (resourceId != null && !resourceId.isEmpty()) {
				boolean deleteResourceStatus = ZWApiFactory.getInstance().getZWDocumentMgntApi(docManagement).deleteResource(currentUserZuid,
						resourceId);
				LOGGER.log(Level.INFO, "DELETE CALLED IN DELETE IMPORT FAILURE OPERATION FOR RID:{0} ,STATUS: {1}", new Object[]{resourceId, deleteResourceStatus});
				status = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: null DOCID: " + docId + "EXCEPTION IN DELETE IMPORT FAILURE DOCUMENT Exception: ", e);
		}

		return status;
	}

	/**
	 * This method will be used to get the track change details for first time user settings
	 *
	 */
	public static JSONObject getTrackChangeInitialSettings() throws Exception {
		JSONObject jsonObj = new JSONObject();
		// Stored as the string "false", not a JSON boolean.
		jsonObj.put("tc_isEnabled", "false");

		return jsonObj;
	}

	/**
	 * Document utility method used to fetch last closed time from server
	 * of current zuid, used to compare with server_ts
	 * 
	 * @param docBean
	 * @return last closed time of the current user, 0 if not available
	 * 
	 * @throws Exception
	 */
	public static long getUserLastClosedTime(DocumentDetailsBean docBean) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		JSONObject documentProperties = getDocumentProperty(docBean);
		JSONObject jLastClosedTime = documentProperties.optJSONObject("LAST_CLOSED_TIME");
		// LAST_CLOSED_TIME maps each user's zuid to a time. A missing map or a missing entry for
		// this user both give 0.
		return (jLastClosedTime == null) ? 0 : jLastClosedTime.optLong(currentUserZuid, 0);
	}

	public static JSONArray getFileList(DocumentManagement documentManagement, String currentUserZuidStr, String... resourcesInfo) throws Exception {
		// Throws NumberFormatException when the zuid string is not numeric, before any resource is
		// read.
		long currentUserZuid = Long.parseLong(currentUserZuidStr);
		JSONArray fileListArray = new JSONArray();
		JSONArray resourcesInfoArray = null;
		// A single bean with document id "-1" is reused for every resource. Its owner, resource id
		// and document id are overwritten on each iteration.
		DocumentDetailsBean userBean = new DocumentDetailsBean(null, currentUserZuidStr, "-1", null, 1, documentManagement);

		// Each vararg is a JSON array string of resource objects, and null entries are skipped. A
		// malformed string throws out of the method, because it is parsed outside the per-entry
		// try.
		for (String resInfoStr : resourcesInfo) {
			if (resInfoStr != null) {
				resourcesInfoArray = new JSONArray(resInfoStr);

				JSONObject resourceInfo = null;
				int j = resourcesInfoArray.length();
				for (int i = 0; i < j; i++) {
					// A failure on one resource is logged and that resource is left out. The rest
					// of the list is still built.
					try {
						resourceInfo = resourcesInfoArray.getJSONObject(i);

						JSONObject docInfo = new JSONObject();
						String resourceId = resourceInfo.optString("resource_id");
						docInfo.put("RESOURCE_ID", resourceId);
						ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
						String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(rInfo);
						docInfo.put("DOCUMENT_ID", docId);
						docInfo.put("DOCUMENT_NAME", resourceInfo.optString("name"));
						docInfo.put("CREATED_DATE", resourceInfo.optLong("created_time"));
						docInfo.put("MODIFIED_TIME", resourceInfo.optLong("status_change_time"));
						docInfo.put("DELETED_TIME", -1L);
						long creatorZuid = resourceInfo.optLong("creator");
						docInfo.put("CREATOR_ZUID", creatorZuid);
						String creatorName = UserUtils.getFullName(String.valueOf(creatorZuid));
						docInfo.put("CREATOR_NAME", creatorName);
						docInfo.put("USER_ZUID", currentUserZuid);
						docInfo.put("USER_NAME",UserUtils.getFullName(currentUserZuidStr));
						docInfo.put("ZUID", currentUserZuid);
						// These setters must run before the collaboration id lookup below, which
						// reads the bean for the current resource.
						userBean.setOwnerZuidString(currentUserZuidStr);
						userBean.setResourceId(resourceId);
						userBean.setDocumentId(docId);

						String collabId = null;
						String resourceExtraProp = resourceInfo.optString("extra_prop");
						// optString returns "" for a missing key, so an absent extra_prop takes
						// this branch as well.
						if (resourceExtraProp == null || "".equals(resourceExtraProp) || WriterConstants.ZFSNG.NOT_AVAILABLE.equals(resourceExtraProp)) {
							collabId = WMSUtil.getCollaborationID(userBean);
						} else {
							JSONObject infoObj = new JSONObject(resourceExtraProp);
							collabId = infoObj.optString("COLLAB_ID", null);
							collabId = (collabId != null) ? collabId : WMSUtil.getCollaborationID(userBean);
						}

						docInfo.put("COLLAB_ID", collabId);
						docInfo.put("PARENT_ID", resourceInfo.optString("parent_id"));
						int resource_type = resourceInfo.optInt("resource_type");
						String fileType = "";
						// Native documents report "zwriter", non-native ones report their
						// extension, and folders report "FOLDER". Any other resource type gets an
						// empty FILE_TYPE.
						if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE == resource_type) {
							fileType = ("zwriter");
						} else if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE == resource_type) {
							fileType = resourceInfo.optString("extension");
						} else if (WriterConstants.RESOURCE_TYPE.FOLDER == resource_type) {
							fileType = ("FOLDER");
						}
						docInfo.put("FILE_TYPE", fileType);
						docInfo.put("STATUS", resourceInfo.optInt("status"));

						int scope = resourceInfo.optInt("scope");
						docInfo.put("SCOPE", scope);
						// Role is looked up only for resources the user does not own. Owned
						// entries carry no "role" key.
						if (WriterConstants.RESOURCE_SCOPE.OWNED != scope) {
							int maxPermission = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
									.getAllPermissions(currentUserZuidStr, resourceId);
							docInfo.put("role", maxPermission);
						}

						fileListArray.put(docInfo);
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuidStr + " DOCID: -1EXCEPTION WHILE ADDING RESOURCE Exception: ", e);
					}

				}
			}
		}

		return fileListArray;
	}

	/**
	 * Fetch the document Redis Version
	 * 
	 * @param userBean
	 * @return redis_version
	 */
	public static double getDocumentRedisVersion(DocumentDetailsBean userBean) {
		// Falls back to 1.0 when the document or its version cannot be read.
		double redisVersion = 1.0;
		try {
			Document document = DocumentCollections.getDocument(userBean);
			redisVersion = document.getLatestCurrentVersion().toDouble();
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while getting document redis version of RID " + userBean.getResourceId(), ex.getMessage());
		}
		return redisVersion;
	}

	public static String getUserLanguage(DocumentDetailsBean userBean) {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentZuid = userBean.getCurrentUserZuidString();

		try {
			// Remote sessions take the language from the session's editor settings, defaulting to
			// lowercase "en". All other fallbacks in this method return "EN".
			if (userBean.isRemote()) {
				DocumentManagement documentMgnt = userBean.getDocumentManagement();
				String remoteRid = ZWApiFactory.getInstance().getZWFileApi(userBean).getResourceId(ownerZuid, docId);
				OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(documentMgnt);
				long sessionId = connector.getRemoteSessionId(ownerZuid, remoteRid, currentZuid);
				RemoteSessionBean remoteSessionBean = connector.getRemoteSessionInfo(ownerZuid, sessionId, -1L);
				if (remoteSessionBean != null) {
					JSONObject editorSettings = remoteSessionBean.getEditorSettings();
					return editorSettings.optString("lang", "en");
				} else {
					return "EN";
				}
			} else {
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentZuid);
				if(user==null) {
					return "EN";
				}
				return user.getLanguage();
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN GETTING USER LANGUAGE Exception: ", e);
		}
		return "EN";
	}

	/**
	 * This method is to have content without watermark image We need this because
	 * watermark image should be displayed only in document and should not have any
	 * effect in editing mode. So we need real content for any operation.
	 * 
	 * @param content
	 * @return
	 */
	public static JSONObject removeWatermarkFromContent(JSONObject content) {
		StringBuilder contentStr = new StringBuilder(content.optString("content"));
		JSONArray formatArray = content.optJSONArray("styles");
		// Each image marker character in the content string has its style at the same index in
		// "styles". Both are removed at idx so that this alignment holds for every later marker.
		int idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), 0);
		while (idx >= 0) {
			JSONObject imgObj = formatArray.optJSONObject(idx);
			// Only images whose shapeData shapetype is exactly "WATERMARK" are dropped. Other
			// images keep their marker and style.
			if (imgObj.has("shapeData") && "WATERMARK".equals(imgObj.optJSONObject("shapeData").optString("shapetype"))) {
				contentStr.replace(idx, idx + 1, "");
				formatArray.remove(idx);
				idx--;
			}

			idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx + 1);
		}

		content.put("content", contentStr.toString());
		content.put("styles", formatArray);
		return content;
	}

	public static void cloneAndUpdateImagesInShape(JSONObject shapedata, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
		try {
			String imageUrl = getImageURLFromShape(shapedata);
			// Shapes without a recognised image URL are left untouched.
			if (imageUrl != null) {
				String clonedUrl = copyImage(imageUrl, userBean, oldBean);
				updateImageUrlInShape(shapedata, clonedUrl, userBean.getDocumentManagement());
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while cloning shape images..." + e.getMessage());
		}

	}

	public static void updateImageUrlInShape(JSONObject shapedata, String imageUrl, DocumentManagement documentManagement) {
		try {
			JSONObject pictValues = getShapePictObj(shapedata);
			if (pictValues != null) {
				// Native image paths are relative and get the https server prefix. Other URLs are
				// stored unchanged in both url and serverUrl.
				if (isNativeImage(imageUrl, documentManagement)) {
					imageUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/" + imageUrl;
				}
				pictValues.put("url", imageUrl);
				pictValues.put("serverUrl", imageUrl);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while updating image URL inside shape" + e.getMessage());
		}
	}

	/**
	 * org.json's getJSONObject throws JSONException when a key is missing. A shape without
	 * props/fill/pict/value therefore ends in the callers' catch blocks.
	 */
	private static JSONObject getShapePictObj(JSONObject shapedata) {
		if (shapedata == null) {
			return null;
		}
		JSONObject props = shapedata.getJSONObject("props");
		if (props != null) {
			JSONObject fill = props.getJSONObject("fill");
			if (fill != null) {
				JSONObject pictObj = fill.getJSONObject("pict");
				if (pictObj != null) {
					JSONObject pictValues = pictObj.getJSONObject("value");
					return pictValues;
				}
			}
		}
		return null;
	}

	/***
	 * This method is to return the src from imageUrl
	 * eg : "https://<server>/image.do?rid=...&docId=...&sessionId=..."
	 * return -> "image.do?rid=...&docId=...&sessionId=..."
	 * @param shapedata
	 * @return
	 */
	public static String getImageURLFromShape(JSONObject shapedata) {
		try {
			String src = null;
			JSONObject pictValues = getShapePictObj(shapedata);
			if (pictValues == null) {
				return null;
			}
			String imgSrc = pictValues.optString("url");
			// The search is case-sensitive, so "remoteImage.do" does not match "image.do" here and
			// falls to the next branch.
			if (imgSrc.indexOf("image.do") != -1) {
				src = imgSrc.substring(imgSrc.indexOf("image.do"), imgSrc.length());
			} else if (imgSrc.indexOf("remoteImage.do") != -1) {
				src = imgSrc.substring(imgSrc.indexOf("remoteImage.do"), imgSrc.length());
			}

			return src;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting image URL from shape" + e.getMessage());
		}
		return null;
	}

	public static boolean isNativeImage(String src, DocumentManagement documentManagement) throws Exception {
		return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isNativeImageSource(src);
	}

	public static ClientInfoBean updateClientInfoBeanForLogin(HttpServletRequest httpReq, ClientInfoBean clientInfoBean, DocumentDetailsBean docBean,
			ZWResourceCapabilities capabilities, long orgId, String uuid) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
		ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();
		ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWApiFactory.getInstance().getZWFileApi(userBean);
		JSONObject orgPolicy = OrgPolicyUtils.getCurrentUserOrgPolicy(orgId,capabilities);

		String orgDetailsStr = zohoFSApi.getOrgDetails(userBean.getResourceId());
		// The logo URL is added only when the org details say a logo exists.
		if (orgDetailsStr != null && !orgDetailsStr.isEmpty()) {
			JSONObject orgDetails = new JSONObject(orgDetailsStr);
			boolean isOrgLogoExist = orgDetails.optBoolean("IS_ORGLOGO_EXIST");
			if (isOrgLogoExist) {
				String logoURL = orgDetails.optString("ORGLOGO_URL");
				orgPolicy.put("LOGO_URL", logoURL);
			}
		}

		orgPolicy.put("isOrgDefaultDocEnabled", OrgDefaultDocumentUtil.isOrgDocumentEnabled(userBean.getOwnerZuidString(), userBean.getDocumentManagement()));
		editorBean.setOrgInfo(orgPolicy);
		LOGGER.log(Level.INFO, "orgPolicy :: " + orgPolicy);

		JSONObject options = new JSONObject();
		options.put("blogger_draft_url", WriterConstants.PROPERTY_FILE.BLOGGER_DRAFT_URL);
		options.put("is_join_community_enable", WriterConstants.PROPERTY_FILE.IS_JOIN_COMMUNITY_ENABLE);
		options.put("esignLoginDocsUrl", EsignApiUtils.LOGIN_URL);
		options.put("zohoSignLoginUrl", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL);
		options.put("easySignLoginUrl", SignEasyUtil.getAuthoriseUrl());
		options.put("allowedEsignServices", WriterConstants.PROPERTY_FILE.ESIGN_ALLOWED_SERVICES);

		options.put("bloggerOauthUrl", PostToBlogConnectorFactory.getBloggerConnector().getAuthoriseUrl());
		options.put("wordpressOauthUrl", PostToBlogConnectorFactory.getWordpressConnector().getAuthoriseUrl());
		options.put("writer_automation_server_url", WriterConstants.PROPERTY_FILE.WRITER_AUTOMATION_SERVER_URL);
		options.put("writerSupportEmailAddress", WriterConstants.PROPERTY_FILE.WRITER_SUPPORT_EMAIL_ADDRESS);
		options.put("zohosign_support_email", WriterConstants.PROPERTY_FILE.ZOHOSIGN_SUPPORT_EMAIL_ADDRESS);
		options.put("zoho_one_support_email", WriterConstants.PROPERTY_FILE.ZOHO_ONE_SUPPORT_EMAIL);
		options.put("zohocrm_support_email", WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
		options.put("zohopeople_support_email", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE_SUPPORT_EMAIL);
		options.put("helpPageDomain", WriterConstants.PROPERTY_FILE.URL_DETAILS.get("helpPageDomain"));

		String customDomain = zohoFSApi.getCustomDomain(userBean.getResourceId(), currentUserZuid, httpReq);
		JSONArray allowedDomain = new JSONArray();
		// A custom domain is the only case that puts an entry in postMsgAllowedDomain. The CRM
		// vertical branch enables CNAME but leaves the list empty.
		if (customDomain != null && !customDomain.isEmpty()) {
			allowedDomain = new JSONArray().put(customDomain);
			options.put("CNAME_ENABLED", true);
		} else if (MailMergeIntegUtil.isCRMVerticalIntegration(httpReq)) {
			options.put("CNAME_ENABLED", true);
			options.put("is_client_portal", true);

			ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
			ZWIAMUser user = iamApi.getUser(currentUserZuid);
			
			// zaid is sent only for client portal users.
			if(user.isClientPortalUser()) {
				String zaid=user.getZAID();
				options.put("zaid", zaid);
			}
		}
		options.put("postMsgAllowedDomain", allowedDomain);

		String rid = docBean.getResourceId();
		// public_domain is omitted when the request has no resource id.
		if (rid != null) {
			String publicDomain = zohoFSApi.getPublicDomain(userBean, rid);
			options.put("public_domain", publicDomain);
		}
		editorBean.setOptionsInfo(options);

		clientInfoBean.setDocumentInfoBean(documentBean);
		clientInfoBean.setEditorInfoBean(editorBean);

		JSONObject docInfo = clientInfoBean.getDocumentInfoAsJSON();
		JSONObject collabUserDetails = docInfo.optJSONObject("collabUsersDetails");
		// A user missing from the collaborator map gets a guest placeholder keyed by their zuid
		// and carrying the given uuid. Existing entries only get their default colour refreshed,
		// and only when a USER_COLOR setting exists.
		if (!collabUserDetails.has(currentUserZuid)) {
			JSONObject currentUserDummyObject = ZWCommonUtil.getUserInfoObject("#2CC824", "Guest", 0, uuid, 1, "1.0", 1, -1L, false, true, "Guest", null, null,
					WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW, false);
			collabUserDetails.put(currentUserZuid, currentUserDummyObject);
		} else {

			JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(userBean).getUserSettings(userBean.getCurrentUserZuidString());
			String defaultUserColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
			if (defaultUserColor != null) {
				((JSONObject) collabUserDetails.get(currentUserZuid)).put("default_color", defaultUserColor);
			}

		}

		JSONObject permissionInfo = editorBean.getPermissionsInfo();
		JSONArray allowedPersmissions = permissionInfo.optJSONArray("permissions");
		AppRoleInfoBean appRoleInfo = (AppRoleInfoBean) httpReq.getAttribute("user_role_app");
		// The app role and capabilities are merged into the permission list in place, before the
		// sharing check below trims it.
		AppSettingsUtil.mergePermission(allowedPersmissions, capabilities, appRoleInfo);

		ZWResourcePermissionInfo userPermInfo = zohoFSApi.getAllPermissionInfo(userBean.getCurrentUserZuidString(), userBean.getResourceId());

		// A resource shared in any way, including public or password-protected links, loses
		// "document.move".
		if (userPermInfo != null && (userPermInfo.isShared() || userPermInfo.isOnlySharedToPublic() || userPermInfo.isOnlySharedWithPasswordProtectedLink())) {
			JSONArray removePermissions = new JSONArray();
			removePermissions.put("document.move");
			CommonUtils.removeArrayFromJsonArray(allowedPersmissions, removePermissions);
		}
		editorBean.setPermissions(permissionInfo);

		return clientInfoBean;
	}

	/**
	 * Get document name without a known file extension
	 * 
	 * @param name
	 * @return
	 */
	public static String getDocumentName(String name) {
		// Only the text after the last dot is tested, and it is removed only when it is a key of
		// the content-type map. For example, "report.docx" becomes "report" if "docx" is a key,
		// while "v1.2" stays as it is.
		int i = name.lastIndexOf('.');
		if (i != -1) {
			String extn = name.substring(i + 1);
			if (WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
				name = name.substring(0, i);
			}

		}

		return name;
	}

	public static String getDocumentNameToDownload(String name) {
		try {
			name = getDocumentName(name);
			// URLEncoder turns spaces into '+', which is turned back into a space. A literal '+'
			// in the name is encoded as %2B, so it is unaffected, and "my file" stays "my file".
			name = URLEncoder.encode(name, "UTF-8");
			name = name.replace("+", " ");

		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception in encode the document name", e);
		}

		return name;
	}

	public static boolean isWritePermissionAvailable(DocumentDetailsBean userBean, String rid) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		return isWritePermissionAvailable(documentMgmtApi,userBean.getCurrentUserZuidString(),rid);
	}

	public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String zuid, String rid) throws Exception{
		int permissionid = documentMgmtApi.getAllPermissions(zuid, rid);
		// Every bit of PERMISSION_WRITE must be set in the permission mask. Partial overlap counts
		// as no write access.
		if ((permissionid & WriterConstants.SHARE.PERMISSION_WRITE) != WriterConstants.SHARE.PERMISSION_WRITE) {
			LOGGER.info("RESOURCE DOESN'T HAVE WRITE PERMISSION");
			return false;
		}
		return true;
	}

	public static boolean isValidResourceId(String rid){
		// "-1" is treated as a placeholder id, like the one used in getFileList's bean, so it is
		// rejected along with null and "".
		if (rid == null || "".equals(rid) || "-1".equals(rid)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null when the content has no "content" key or when any step throws.
	 */
	public static String getIndexableContent(DocumentDetailsBean userBean, String tcOption) {
		String content = null;
		try{
			JSONObject jsonContent = DocUtil.getDocumentContent(userBean, null, false, false);
			// Track-change content is processed only for the "none" option. Any other value
			// indexes the content as fetched.
			if (tcOption != null && tcOption.equals("none")) {
				jsonContent = DocUtil.processTcContent(tcOption, jsonContent);
			}
			if(jsonContent != null && jsonContent.has("content")){
				content = jsonContent.optString("content");
				// Strip the unicode markers and field keys from the indexable content
				if (content != null) {
					// Unicode markers become spaces so the words on either side stay apart. Field
					// keys are removed outright.
					content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS.pattern()," ");
					content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS.pattern(),"");
				}
				LOGGER.log(Level.INFO, "GET INDEXABLE CONTENT SUCCESS.");
			}
		}catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETING INDEXABLE CONTENT", exp);
		}

		return content;
	}

	/**
	 * Any failure while fetching service details means false.
	 */
	public static boolean isPropackEnabled(DocumentDetailsBean docDetails) {
		try {
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
			JSONObject orgDetails = zohoFSApi.getServiceDetails(docDetails);
			String serviceName = orgDetails.optString("SERVICE");
			return PricingUtil.isPropackEnabled(serviceName, orgDetails.optLong("ZID"),docDetails);
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while checking is propack enabled", e);
			return false;
		}
	}
	
	public static String getDFileNameForTemplateSettings(DocumentDetailsBean userBean) {
		return userBean.getDocumentId() + "_template_settings.json";
	}
	
	/**
	 * Returns null when the settings file does not exist. A blank featureName or an empty settings
	 * object returns the whole JSON. A feature that is absent returns null.
	 */
	public static JSONObject getTemplateSettingsFromDFile(DocumentDetailsBean userBean, String featureName) throws Exception{
		String zid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		JSONObject settingsJson = new JSONObject();
		JSONObject featureSettings = new JSONObject();
		boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		if(isFileExists) {
			byte[] settings = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
			// The bytes are decoded with the platform default charset.
			settingsJson  = new JSONObject(new String(settings));
			LOGGER.log(Level.INFO, "ZID:{0} DOCID:{1} FETCH TEMPLATE SETTINGS FROM DFILE RESPONSE: SUCCESS", new Object[] {zid, docId});
			if(featureName != null && !"".equals(featureName) && settingsJson != null && settingsJson.length() != 0) {
				featureSettings = settingsJson.optJSONObject(featureName);
				return featureSettings;
			}else {
				return settingsJson;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns false without deleting anything when the file does not exist.
	 */
	public static boolean deleteTemplateSettingsFromDFile(DocumentDetailsBean userBean) throws Exception {
		boolean response = false;
		String zid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE CALLED");
		boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		if(!isFileExists) return response;
		response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE COMPLETED. RESPONSE: {0}", new Object[] { response });
		return response;
	}
	
	/**
	 * For link and remote editors, the id is appended to the users list on every call, with no
	 * duplicate check.
	 */
	public static boolean updateUserSessionOpen(DocumentDetailsBean userBean, String userEncryptedId){
		try {	
			String zuid = userEncryptedId != null ?  userEncryptedId : userBean.getCurrentUserZuidString();
			if(userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
				boolean res = ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
				LOGGER.log(Level.INFO, "User {0} open status for rid {1} added in redis. Response: {2}", new Object[] {zuid, userBean.getResourceId(), res});
				// Read-only anyone-with-link users are not tracked as opened users
				if(userBean.getEditorType().equals("ANYONEWITHLINK")) {
					String role = userBean.getAppRoleInfo().getRole();
					if (role !=null && "ANYONELINK_SHAREDREAD".equals(role)) {
						LOGGER.log(Level.INFO, "User is an anyonewithLinkReadUser : {0}", new Object[]{zuid});
						return true;
					}
				}
			}
			if(UserUtils.isValidUser(zuid)) {
				List<String> docOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(userBean.getResourceId()));
				 // A null list skips the append. Otherwise the id is added only if it is not
				 // already present.
				 if(docOpenedUsers != null && !docOpenedUsers.contains(zuid)) 
					 ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forDocOpenedUsers(userBean.getResourceId()), zuid);
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
			return false;
		}
	}
	
	/**
	 * The removal matches only if this id equals the one appended when the session opened.
	 */
	public static boolean updateUserSessionClose(DocumentDetailsBean userBean){
		try {
			String zuid = userBean.getRemoteUserId()!=null ? userBean.getRemoteUserId()  :  userBean.getCurrentUserZuidString();
			if(userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
				ZWRedisFactory.getInstance().getDocumentPool().removeListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
			return false;
		}
	}
	

	public static boolean isUserSessionValid(String resourceId, String zuid) {
		try {
			// A missing list throws inside the try, so the result is false.
			if (ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forUsers(resourceId)).contains(zuid)) {
				return true;
			}else{
				LOGGER.log(Level.WARNING, "BLUEPENCIL_INTEGRATION::Zuid is not in session, but validation is requested. RID: [{0}] ZUID: [{1}]",new Object[] {resourceId, zuid});
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING ANYONEWITHLINK USER SESSION DATA IN REDIS", e);
		}
		return false;
	}

	/**
	 * A null rid returns null without a lookup. Lookup failures also return null.
	 */
	public static String getParentRid(String rid, DocumentManagement documentManagement) {
		String parentId = null;
		try{
		if(rid != null){
		parentId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getParentRid(rid);
		}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE TAKING PARENT RID", e);
		} 
		return parentId;
	}

	/**
	 * Returns merge fields under "merge", fillable fields under "fill" and signer fields by
	 * recipient under "sign".
	 */
	public static JSONObject getAllFieldsInDocument(JSONObject fileContent,MailMergeDataModel jsonModel,
			JSONObject settings) throws Exception {
		Doc doc = DocOpUtil.docObj(fileContent);
		return getFieldsInDocument(doc, jsonModel, settings);
	}

	private static JSONObject getFieldsInDocument(Doc doc, MailMergeDataModel jsonModel, JSONObject settings) {
		JSONObject fields = new JSONObject();
		JSONObject signerFieldsList = new JSONObject();
		JSONArray fieldsList = new JSONArray();
		List<String> fidsList = new ArrayList<>();
		try {
			LOGGER.log(Level.INFO,"getFieldsInDocument called");
			// Merge fields are searched across the whole content, from 0 to its full length.
			JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(doc, jsonModel, 0, doc.getContentStringLength(),settings,true, null);
			fields.put("merge", mergeFields);
			StringBuilder content = doc.getContentString();
			List styles = doc.getFormatArray();
			String pattern = String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode());
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(content);
			int index,lastIndex=0;
			JSONObject format,ffInfo;
			String type,name,value,ffType,fType;
			while (matcher.find()) {
				// The matcher is rebuilt on the text after each marker, so start() is relative to
				// that suffix; adding lastIndex turns it back into an offset into content and
				// styles. Example: a marker at 5 sets lastIndex to 6, and a match at 3 in the
				// suffix gives 9.
				index = matcher.start() + lastIndex;
				// styles holds one format object per character of content, so a marker's format
				// sits at the same index.
				format = (JSONObject) styles.get(index);
				type = format.optString("type");
				if("fillablefield".equals(type) && format.has("name")){
					// The field's text runs up to the next field end marker
					value = content.substring(index, content.length());
					String fieldEndPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
					Pattern fieldEndRegex = Pattern.compile(fieldEndPattern);
					Matcher fieldEndMatcher = fieldEndRegex.matcher(new StringBuilder(value));
					// The result of find() is not checked. If no end marker follows, start()
					// throws, the catch ends the scan, and the fields gathered so far are still
					// returned.
					fieldEndMatcher.find();
					value = value.substring(0, fieldEndMatcher.start());
					ffInfo = format.getJSONObject("ffInfo");
					name = format.getString("name");
					boolean isNamedField = false;
					if(name!=null && !name.equals(""))
						isNamedField=true;
					ffType = format.optString("ffType");
					fType = ffInfo.optString("subType");
					String fValue = "";
					String fid = ffInfo.optString("id","");
					// A fillable field whose ffInfo id was already seen is listed only once.
					if(!fidsList.contains(fid)){
						JSONObject fieldData = new JSONObject();
						fieldData.put("name", name);
						fieldData.put("value", value);
						if(ffType.equals("selectbox")){
							int selectedIndex = ffInfo.optInt("selectedIndex");
							fValue = ffInfo.optJSONArray("list").optString(selectedIndex);
							fieldData.put("type", ffType);
						}else if(ffType.equals("checkbox")){
							fieldData.put("type", ffType);
						}else if(fType.equals("date")){
							fieldData.put("type", fType);
						}else{
							fValue = ffInfo.getString("value");
							fieldData.put("type", fType);
						}
						if(fid==null || fid.length()<=0)
							fid = format.getString("id");
						fieldData.put("id", fid);
						// Only date and number fields keep their format entry in the output.
						if(!fType.equals("date") && !fType.equals("number")){
							ffInfo.remove("format");
						}
						// These removals change the ffInfo object held in the Doc's own style
						// list, not a copy, because getJSONObject returns the stored instance.
						ffInfo.remove("subType");
						ffInfo.remove("value");
						fieldData.put("formats", ffInfo);
						fieldsList.put(fieldData);
						fidsList.add(fid);
					}
				} else if("signerfield".equals(type) && format.optString("signType", "digisign").equals("digisign")){
					String recipient = format.getJSONObject("sfInfo").getString("recipient");
					JSONObject rcptJson = new JSONObject();
					if(signerFieldsList.has(recipient)) rcptJson = signerFieldsList.optJSONObject(recipient);
					if(format.has("name")){
						rcptJson.put(format.getString("name"),"");
					}else{
						rcptJson.put(format.getJSONObject("sfInfo").getString("sfType"),"");
					}
					signerFieldsList.put(recipient, rcptJson);
				}
				// Build the new matcher from index+1 before lastIndex is reassigned, so the next
				// find() starts past this marker and the two stay in step.
				matcher = regex.matcher(content.substring(index+1));
				lastIndex=index+1;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ",e);
		}
		fields.put("fill", fieldsList);
		// This runs outside the try, so an exception from the recipient fill-in reaches the
		// caller.
		fields.put("sign", getUpdatedSignerFieldsList(signerFieldsList));
		return fields;
	}

	public static JSONObject getUpdatedSignerFieldsList(JSONObject signerFieldsList){
		if(signerFieldsList == null || signerFieldsList.length()==0 ){
			return signerFieldsList;
		}	
		int recipientCount = 1;
		JSONObject recipients = signerFieldsList;
		if(recipients == null || recipients.length()==0 )
			return signerFieldsList;
		// Keys look like "Recipient<n>"; fill in any missing recipients up to the highest number
		for(String key :recipients.keySet()){
			// Keys must be "Recipient" (9 characters) followed by a number. For example,
			// "Recipient3" gives 3. Any other key throws NumberFormatException.
			int recipientNo = Integer.parseInt(key.substring(9));
			if(recipientNo > recipientCount){
				recipientCount = recipientNo;
			}
		}
		// Gaps are filled with empty objects. For example, keys Recipient1 and Recipient3 gain an
		// empty Recipient2. The input object itself is changed and returned.
		for(int i=1; i<=recipientCount ;i++){
			if(!recipients.has("Recipient"+String.valueOf(i))) recipients.put("Recipient"+String.valueOf(i), new JSONObject());
		}
		return recipients;
	}

	/**
	 * Any lookup failure or a missing user counts as not a corp user.
	 */
	public static boolean isZohoCorpUser(String zuid){
		try {
			ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			if(iamUser == null)
				return false;

			if(iamUser.getZOID() != WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID)
				return false;

			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting user details", e);
			return false;
		}
	}

	/**
	 * Images are found through markers in content whose style at the same index says what they
	 * hold. A textbox counts only through a background image. An exception, such as missing
	 * "defaults", returns false unless an image was already found.
	 */
	public static boolean isImagePresentInDocument(JSONObject fileContent) {
		try{
			String contentStr = fileContent.optString("content");
			JSONArray formatArray = fileContent.optJSONArray("styles");

			Pattern IMAGEPATTERN = Pattern.compile(""+DocumentConstants.UNICODE.IMAGE.getCode());
			Matcher matcher = IMAGEPATTERN.matcher(contentStr);
			while(matcher.find()){
				int index = matcher.start();
				// For a group shape, each inner shape is checked; otherwise the shape data itself
				// is checked.
				JSONObject format = formatArray.optJSONObject(index);
				if(format.optString("subType").equals("textbox")){ 
					if(format.has("bgimg"))
						return true;
					continue;
				}
				else if(format.has("shapeData")){
					JSONObject shapeData = format.optJSONObject("shapeData");
					if(shapeData.has("shapes")){
						JSONArray shapes = shapeData.optJSONArray("shapes");
						for(int j = 0; j < shapes.length(); j++){
							JSONObject shape = shapes.optJSONObject(j);
							if(isImagePresentInShape(shape))
								return true;
						}
					}else{
						if(isImagePresentInShape(shapeData))
							return true;
					}
				}
				else if(format.has("src") || format.has("a_src"))
					return true;
			}
			// Table and cell markers count only when their style has a background image.
			Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode());
			Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);
			while(cellMatcher.find()){
				int index = cellMatcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.has("bgimg")){
					return true;
				}
			}
			JSONObject bodyFormat = fileContent.optJSONObject("defaults");
			if(bodyFormat.has("listFormat")){
				JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
				if(listFormat.has("bulletStyles")){
					JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
					@SuppressWarnings("unchecked")
					Iterator<String> bulletStyleskeys = (Iterator) bulletStyles.keys();
					JSONObject listObjects=new JSONObject();
					while(bulletStyleskeys.hasNext()) {
						String bulletId = bulletStyleskeys.next();
						// The "type" entry in bulletStyles is not a bullet style and is skipped.
						if(bulletId.equals("type"))
							continue;
						listObjects = bulletStyles.getJSONObject(bulletId);
						if(listObjects.has("img"))
							return true;
					}
				}
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
		}
		return false;
	}
	
	/**
	 * Counts the same places as isImagePresentInDocument, but each image shape in a group and each
	 * bullet style with an image adds one. An exception returns the count reached so far.
	 */
	public static int getImageCountInDocument(JSONObject fileContent) {
		int imageCount =0;
		try{
			String contentStr = fileContent.optString("content");
			JSONArray formatArray = fileContent.optJSONArray("styles");

			Pattern IMAGEPATTERN = Pattern.compile(""+DocumentConstants.UNICODE.IMAGE.getCode());
			Matcher matcher = IMAGEPATTERN.matcher(contentStr);
			while(matcher.find()){
				int index = matcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.optString("subType").equals("textbox")){ 
					if(format.has("bgimg"))
						imageCount++;
					continue;
				}
				else if(format.has("shapeData")){
					JSONObject shapeData = format.optJSONObject("shapeData");
					if(shapeData.has("shapes")){
						JSONArray shapes = shapeData.optJSONArray("shapes");
						for(int j = 0; j < shapes.length(); j++){
							JSONObject shape = shapes.optJSONObject(j);
							if(isImagePresentInShape(shape))
								imageCount++;
						}
					}else{
						if(isImagePresentInShape(shapeData))
							imageCount++;
					}
				}
				else if(format.has("src") || format.has("a_src"))
					imageCount++;
			}
			Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode());
			Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);
			while(cellMatcher.find()){
				int index = cellMatcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.has("bgimg")){
					imageCount++;
				}
			}
			JSONObject bodyFormat = fileContent.optJSONObject("defaults");
			if(bodyFormat.has("listFormat")){
				JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
				if(listFormat.has("bulletStyles")){
					JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
					@SuppressWarnings("unchecked")
					Iterator<String> bulletStyleskeys = (Iterator) bulletStyles.keys();
					JSONObject listObjects=new JSONObject();
					while(bulletStyleskeys.hasNext()) {
						String bulletId = bulletStyleskeys.next();
						if(bulletId.equals("type"))
							continue;
						listObjects = bulletStyles.getJSONObject(bulletId);
						if(listObjects.has("img"))
							imageCount++;
					}
				}
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
		}
		return imageCount;
	}

	
	/**
	 * Only a PICT fill whose pict value has a url counts. A missing fill or props returns false.
	 */
	public static boolean isImagePresentInShape(JSONObject shape){
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if(!"PICT".equals(fillType)) return false;
			JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
			if(!pictValues.has("url")) return false;
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent in shape", e);
			return false;
		}
	}
	
	/**
	 * A custom domain takes precedence, then the team-resource domain, then docsPublicURL. Any
	 * failure keeps the default, and the result always starts with https.
	 */
	public static String getDocumentExternalUrl(DocumentDetailsBean documentDetails) throws Exception {
		String domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("docsPublicURL");
		try{
			String resourceId = documentDetails.getResourceId();
			ZWDocumentManagementApi zwDocMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
			String customDomain = zwDocMgntApi.getCustomDomain(resourceId,null,null);
			if(customDomain != null && !customDomain.isEmpty()){
				domainName = customDomain;	
			}else{
				//check if the resource belongs to team account and send corresponding external URL
				ZWProductInfo pInfo = zwDocMgntApi.getProductInfo(resourceId);
				if(pInfo.isTeamResource()){
					domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("workdrivePublicURL");
				}
			}
		}catch(Exception exp){
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET URL", exp);
		}
		return "https://"+domainName;
	}

    public static boolean shareResourceAsAnyoneWithLink(DocumentDetailsBean userBean) throws Exception{
        String zuid = userBean.getOwnerZuidString();
        String currentUser = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, resourceId);
        // Share permission for the current user is checked before anything is shared; a denial
        // throws an Exception with no message.
        if(!capabilities.canShare()) {
            throw new Exception();
        }
        int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
        String shareTo = "public";
        String role = "VIEWER";
        ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(resourceId);
        if(pInfo.isTeamResource()) {
            shareTo = "everyone";
            role = "ROLE17";
        }
        LOGGER.log(Level.INFO, "MAILMERGE MAILMERGE ZID: {0}, NEW RID: {1}, SHARE TO: {2}, SHARE TYPE: {3}, ROLE: {4}", new Object[]{zuid, resourceId, shareTo, shareType, role});
        boolean result = false;
        // Team resources are shared through the WorkDrive permissions request instead of
        // shareResource.
        if(pInfo.isTeamResource()) {
            result = shareWDResourceAsAnyoneWithLink(userBean);
        } else {
            result = zwZohoFSApi.shareResource(zuid, resourceId, "-1", shareTo, shareType, role, false, true, null);
        }

        return result;
    }

    public static boolean shareWDResourceAsAnyoneWithLink(DocumentDetailsBean userBean) throws Exception{
        // The OAuth token is fetched for the current user, not the owner, so the share runs with
        // the caller's rights.
        String zuid = userBean.getCurrentUserZuidString();
        String rid = userBean.getResourceId();
        String domain = "https://"+WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
        String api = "/api/v1/permissions";

        String requestURL = domain + api;
        String role_id = "34"; //ROLE_ID
        JSONObject attributes = new JSONObject();
        attributes.put("resource_id", rid);
        attributes.put("shared_type", "everyone");
        attributes.put("role_id", role_id);

        JSONObject data = new JSONObject();
        data.put("type", "permissions");
        data.put("attributes", attributes);

        // Body follows the JSON:API layout of data, type and attributes, matching the Accept
        // header below.
        JSONObject rawBodyParam = new JSONObject();
        rawBodyParam.put("data", data);

        String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, serviceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
        String[] scopes = new String[]{"WorkDrive.workspace.ALL"};
        String domainUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
        String oAuthToken = OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, oauthServiceName, domainUrl);

        Map<String, String> headers = new HashMap<>();
        NetworkUtil.addZohoOauth(headers, oAuthToken);
        headers.put("Accept", "application/vnd.api+json");

        Map<String, String> params = new HashMap<>();

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, requestURL, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        requestBean.setRequestBodyEntity(rawBodyParam);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        byte[] response = httpResponse.getResponseBytes();
        // Decoded with the platform default charset; used only for logging.
        String str = new String(response);

        LOGGER.log(Level.INFO, "SHARE STATUS CODE: {0}, RESPONSE: {1}", new Object[]{httpResponse.getStatusCode(), str});
        // A failed request returns false instead of throwing, so callers must check the result.
        if(httpResponse.isRequestSuccess()) {
            return true;
        }
        return false;
    }

    public static boolean isWriterResource(DocumentManagement documentManagement, String resourceId) {
        try
        {
            int serviceType = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId).getServiceType();
            if(serviceType == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING SERVICE TYPE: ", ex);
            // Any failure while reading the service type counts as a Writer resource, so callers
            // then build a Writer open URL rather than a file URL.
            return true;
        }
    }

    public static String getResourceOpenURL(DocumentManagement documentManagement, String rid, String currentUser) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);

        boolean isWriterDocument = isWriterResource(documentManagement, rid);

        // A custom domain wins for every resource type. Otherwise non-Writer resources use the
        // docs server, or the team drive server for team resources.
        if(customDomain != null && !customDomain.isEmpty()) {
            domainName = customDomain;
        } else if(!isWriterDocument){
            domainName = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
            if(zfsngApi.getProductInfo(rid).isTeamResource()) {
                domainName = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
            }
        }
        if(!domainName.startsWith("http")) {
            domainName = "https://"+domainName;
        }
        String url = domainName+"/file/"+rid;
        // Writer documents open through the file API context plus "/open/"; everything else uses
        // "/file/".
        if(isWriterDocument) {
            String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
            url = domainName + context+"/open/"+rid;
        }
        return url;
    }

    /**
     * Returns the custom domain when set, else SERVERNAME, always with a scheme and without the
     * context path.
     */
    public static String getWriterDomain(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        if(customDomain != null && !customDomain.isEmpty()) {
            domain = customDomain;
        }
        if(!domain.startsWith("http")) {
            domain = "https://"+domain;
        }
        return domain;
    }

    public static String getWriterDomainWithContextUri(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        // The domain already carries its scheme, so the context is appended directly.
        String domain = getWriterDomain(documentManagement, rid, currentUser);
        String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
        return domain + context;
    }

    public static String getDocumentURL(DocumentDetailsBean documentDetails) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            String customDomain = zfsngApi.getCustomDomain(resourceId, documentDetails.getCurrentUserZuidString(), null);
            if(customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET WRITER URL",exp);
        }
        return "https://"+domainName+context+"/open/"+resourceId;
    }

    public static String getFillableURL(DocumentDetailsBean documentDetails) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            // No current user is passed for the custom-domain lookup, unlike getDocumentURL.
            String customDomain = zfsngApi.getCustomDomain(resourceId, null, null);
            if(customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET FILL URL",exp);
        }
        return "https://"+domainName+context+"/open/"+resourceId+"/fill";
    }

    /**
     * Returns flags isShapePresent and isChartPresent, both false unless a matching style is
     * found.
     */
    public static JSONObject isShapeAndChartPresentinDoc(JSONObject documentInfo) {
        JSONObject docContent = documentInfo.getJSONObject("content");
        JSONArray docStyles = docContent.getJSONArray("styles");
        boolean docContainsShape = false;
        String contentStr = docContent.getString("content");
        JSONObject result = new JSONObject();
        result.put("isShapePresent", false);
        result.put("isChartPresent", false);
        LOGGER.log(Level.INFO, "Checking for shapes in doc styles");
        // Character 19 marks an embedded object whose style sits at the same index
        int index = contentStr.indexOf(19);
        while (index >= 0)
        {
            // Styles are indexed by character position in the content, so every marker position
            // needs a style entry; JSONArray.get throws if it is missing.
            Object value = docStyles.get(index);
            // Markers whose style slot holds JSON null are skipped.
            if("null".equals(value.toString())) {
                index = contentStr.indexOf(19, index + 1);
                continue;
            }
            JSONObject currStyle = (JSONObject) value;
            if("image".equals(currStyle.get("type")) && currStyle.has("shapeData")) {
                result.put("isShapePresent", true);
            } else if("chart".equals(currStyle.get("type")) && currStyle.has("chartDetails")) {
                result.put("isChartPresent", true);
            }
            // Stops scanning once both flags are set, since neither can be unset later.
            if (result.getBoolean("isShapePresent") && result.getBoolean("isChartPresent"))
                break;
            index = contentStr.indexOf(19, index + 1);
        }
        return result;
    }

    public static boolean isDocumentExceededAllowedLimit(DocumentDetailsBean docBean) {
        try{
            JSONObject contentObj = getDBTopVersionContent(docBean);
            String content = contentObj.optString("content");
            int contentLength = content.length();
            // Counted in characters of the stored content string, so 700000 characters passes and
            // 700001 does not.
            if(contentLength > 700000){
                LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Content length exceeds 7 lakhs", new Object[]{docBean.getResourceId()});
                return true;
            }
            String searchString = Character.toString(DocumentConstants.UNICODE.IMAGE.getCode());
            int imageIndex = content.indexOf(searchString);
            int imageCount = 0;
            while(imageIndex >= 0) {
                imageCount++;
                // The 51st image marker triggers the limit, so a document with exactly 50 images
                // passes.
                if(imageCount > 50) {
                    LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Images in document exceeds 50", new Object[]{docBean.getResourceId()});
                    return true;
                }
                imageIndex = content.indexOf(searchString, imageIndex + searchString.length());
            }
        } catch (Exception e){
            LOGGER.log(Level.WARNING, "Exception in finding document limit", e);
        }
        LOGGER.log(Level.INFO, "Document doesn't exceeds limits");
        return false;
    }

    public static int getLabelCountPerPage(DocumentDetailsBean userBean){
        int count = 0;
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            JSONObject labelInfoFile = docManagementAPI.getLabelInfo(userBean);
            // Returns 0 when the label info is null, lacks "count", or the lookup throws.
            count = labelInfoFile!=null? labelInfoFile.optInt("count"): count;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying label count per page for rId::{0} is::{1}", new Object[]{userBean.getResourceId(),e});
        }
        return count;
    }

    public static boolean isLabelResource(DocumentDetailsBean userBean){
        boolean isLabelResource = false;
        String resourceId = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
            boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(ownerZuid, resourceId);
            // Either a label template or a label document counts as a label resource. Any failure
            // yields false.
            isLabelResource = isLabelTemplateResource || isLabelDocumentResource;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying if rId::{0} is a label resource..{1}", new Object[]{resourceId,e});
            LOGGER.log(Level.INFO, "Exception is::", e);
        }
        return isLabelResource;
    }
}
