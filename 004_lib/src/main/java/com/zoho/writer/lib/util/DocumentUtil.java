package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocumentMigration;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import org.json.JSONObject;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourcePermissionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;
import java.util.Arrays;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.model.RedisUtil;
import java.io.File;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Set;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.blogs.PostToBlogConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.sign.EsignApiUtils;
import com.zoho.writer.lib.sign.SignEasyUtil;
import java.net.URLEncoder;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import java.util.regex.Matcher;
public abstract class DocumentUtil {

	private final static Logger				LOGGER			= Logger.getLogger(DocumentUtil.class.getName());

	@SuppressWarnings("unused")
	private static Map<String, ZWIAMUser>	userMap			= Collections.synchronizedMap(new HashMap<String, ZWIAMUser>());

	@SuppressWarnings("unused")
	private static String					tagName			= DocumentUtil.class.getSimpleName();

	private static final Pattern			DOCUMENT_FIELD_REGEX	= Pattern.compile("[" + (String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode()) + String.valueOf(DocumentConstants.UNICODE.IMAGE.getCode() + String.valueOf(DocumentConstants.UNICODE.TABLE.getCode() + String.valueOf(DocumentConstants.UNICODE.TABLEEND.getCode())))) + "]");
	private static final String				COMPLEX_PATTERN		= DocumentConstants.UNICODE.FIELD_START.getCode() + "|" + DocumentConstants.UNICODE.IMAGE.getCode() + "|" + DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.ROW.getCode() + "|" + DocumentConstants.UNICODE.IF_ELSE_SEPERATOR.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode();
	private static final Pattern			REGEX			= Pattern.compile(COMPLEX_PATTERN);

	private static final int				MAX_IMAGE_COUNT		= 150;
	private static final int				MAX_CELL_COUNT			= 5000;
	private static final int				MAX_NEXT_RECORD_COUNT			= 100;
	private static final int				MAX_ROW_COUNT			= 50;
	private static final int				MAX_COLS_COUNT		= 50;							//MAXIMUM CELLS FOR A TABLE ROW
	private static final int				MAX_CONDITION_COUNT			= 100;

	public static JSONObject getNewDocumentContent(String zid, DocumentManagement documentManagement, AppRoleInfoBean appInfo) {
		JSONObject fileContent = new JSONObject();
		try {
			fileContent = new JSONObject(
					"{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},{'type':'paragraph'},{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}]}");
			fileContent.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
			//Get doc body settings from settings api and apply on the file content
			JSONObject bodyFormat = SettingsUtil.getDocBodySettings(zid, documentManagement, appInfo);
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
			ZWFileInfo flInfo = ZWApiFactory.getInstance().getZWFileApi(documentDetailsBean).getFileDetails(authorZuidStr, file_id);

			if (flInfo == null) {
				LOGGER.log(Level.WARNING, "FileAPI.getFileDetails is null for author_zuid : {0} : file_id={1}", new Object[] { authorZuidStr, file_id });
				return null;
			}
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetailsBean).getResourceDetails(documentDetailsBean.getResourceId());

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
			docInfo.put("OWNER_ZUID", resourceInfo.getOwner());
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
			docInfo.put("SERVICE_NAME", flInfo.getAssociatedService());

		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING REMOTE DOCINFO FOR RID:{0}, AUTHORID:{1} ", new Object[] { rid, authorZuidStr });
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
		String ver = "";
		try {
			ver = formatDoubleToTwoDecimals(version);
			return serviceName + "_" + fileid + "_" + ver;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ZUID: {0}, DOCID: {1} EXCEPTION IN GETTING FILEPATH: {3}", new Object[] { authorZUID, fileid, ex });
		}
		return null;
	}

	public static String getServiceName(String owner_zuid, String file_id, DocumentManagement documentManagement) {
		String serviceName = null;
		try {
			ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getAllStatusFileDetails(owner_zuid, file_id);

			if (fInfo != null) {
				serviceName = fInfo.getAssociatedService();
			} else {
				LOGGER.log(Level.WARNING, " DOCID: {0} FILE INFO IS NULL...", new Object[] { file_id });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, " DOCID: " + file_id + "EXCEPTION IN GETTING SERVICE NAME ", e);
		}
		return serviceName;
	}

	public static boolean saveIntermediateContent(DocumentDetailsBean userBean, String serviceName, JSONObject content) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		content.remove("repair");
		return ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(ownerZuid, docId, serviceName, DFilePaths.getDFilePathForIntermediateVersion(docId), content.toString().getBytes("UTF-8"));
	}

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
		return String.valueOf(imageId)+"_compressedimage";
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

    public static void resetCacheHeader(HttpServletResponse response) throws Exception {
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
    }

    /* 
     * Retrieves the image content for the given imgurl and returns the content as byte array. 
     */
    public static byte[] getImageAsBytes(DocumentDetailsBean userBean, String imgurl, Boolean isCompressedBytesNeeded) throws Exception {
        // Accepts either a bare image id or one carrying an image.do or remoteImage.do prefix.
        imgurl = getImageIdFromUrl(imgurl);
        byte[] imgBytes = null;
        try {
            ZWFileImageInfo imgInfo = null;
            imgInfo = getImageInfo(imgurl, userBean);
            return getFileImageAsBytes (imgInfo, userBean.getDocumentManagement(), isCompressedBytesNeeded);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content author_zuid:" + userBean.getOwnerZuidString() + " docId:" + userBean.getDocumentId() + " imgurl:" + imgurl, exp);
            // Any failure is logged and returns null instead of throwing.
            return imgBytes;
        }
    }

    /* 
     *  Retrieves image content presented by the imgInfo and returns as byte array.
     */
    public static byte[] getFileImageAsBytes(ZWFileImageInfo imgInfo, DocumentManagement documentManagement, Boolean isCompressedBytesNeeded) throws Exception {
        byte[] imgBytes = null;
        String imageURL = null;
        try {
            // A null image info gives null, just as a failed fetch does.
            if (imgInfo == null) {
                return null;
            }
            imageURL = imgInfo.getImageUrl();
            ZWFileApi zfAPI = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            DocsTeamIdHandler.updateZFSSpaceIdCache(imgInfo.getZid(), imgInfo.getFileId(), imgInfo.getZid());
            return zfAPI.getFileImageContent (imgInfo.getZid(), imgInfo.getFileId(), imageURL, isCompressedBytesNeeded);
            
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Error while getting image content for imgurl:" + imageURL, exp);
            return imgBytes;
        }
    }
    
    /* 
     * Returns the users who opened the document and still have permission on it. 
     */
    public static List<String> getDocOpenedUsers(DocumentDetailsBean docBean, JSONObject documentProperties) {
        ArrayList<String> userList = new ArrayList<>();
        try {

            // With no properties passed in, they are loaded, including the merged Redis data.
            if(documentProperties  == null) {
                documentProperties = getDocumentProperty(docBean);
            }
            JSONArray documentOpenedUsers = documentProperties.optJSONArray("DOCUMENT_OPENED_USERS");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);

            // A document with no opened-users entry yields an empty list.
            if (documentOpenedUsers == null) {
                return userList;
            }
            JSONArray newDocumentOpenedUsers = new JSONArray();
            // A non-string element makes the cast throw, which ends the method with an empty list.
            documentOpenedUsers.forEach( obj -> { 
                String zuid = (String) obj;
                // A user whose permission lookup fails is dropped, while the others are still
                // checked.
                try {
                    int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
                    // Any positive permission value counts as still having access.
                    if(permission > 0) {
                        newDocumentOpenedUsers.put(zuid);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,"Exception in getting permission info", e);
                }
            });
            LOGGER.log(Level.INFO,"DDEBUG::: 11.Open user permission checked: {0}", newDocumentOpenedUsers);
            return CommonUtils.convertJSONArrayToList(newDocumentOpenedUsers);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID: "+ " DOCID: "+docBean.getDocumentId()+"EXCEPTION IN DOCUMENT OPENED USERS " + "Exception: ",ex);
            LOGGER.log(Level.INFO, " DOCID:{0} DOCUMENT OPENED USERS {1}", new Object[]{docBean.getDocumentId(), userList});
        }
        return userList;
    }

    public static ArrayList getDocumentsForAPI(String zuidStr, int start, int limit, String serviceType, String fileScope, String orderByColumn, boolean isAsc, HttpServletRequest httpReq) throws Exception{
        List<Integer> resourceTypes = new ArrayList<>();
        resourceTypes.add(Integer.valueOf(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE));
        resourceTypes.add(Integer.valueOf(WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE));
        
        DocumentManagement documentManagement = (DocumentManagement)httpReq.getAttribute("DOCUMENTMANAGEMENT");
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

        String libId = documentMgmtApi.getDefaultLibraryID(zuidStr);
        ArrayList<JSONObject> vec = new ArrayList<JSONObject>();
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(httpReq);
        String sortColumn = orderByColumn != null ? orderByColumn : "CREATED_TIME";
        String str = documentMgmtApi.getResourceJsonsWithParent(zuidStr, "0", resourceTypes, WriterConstants.ZFSNG.SERVICETYPE_WRITER, WriterConstants.RESOURCE_STATUS.ACTIVE, -1, libId, sortColumn, isAsc, start, limit, productInfo);
        if (str != null) {
            JSONArray ja = new JSONArray(str);
            try{
                if (ja != null && ja.length() > 0) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject fInfo = ja.optJSONObject(i);
                        String rid = fInfo.optString("resource_id");
                        String topVer = documentMgmtApi.getTopVersion(zuidStr, rid);
                        double topVersion = 0;
                        if(topVer!=null){
                            topVersion = new Double(documentMgmtApi.getTopVersion(zuidStr, rid));
                        }
                        // Resources with no version, where the top version is missing or zero, are
                        // left out of the result.
                        if(topVersion==0){
                            LOGGER.log(Level.INFO, "Version Not Created for this ResourceID " + rid);
                        }else{
                            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                            String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                            // The resource creator becomes the owner and zuidStr the current user.
                            DocumentDetailsBean userBean = new DocumentDetailsBean(resourceInfo.getCreator(), zuidStr, docId, rid, 1, documentManagement);
                            JSONObject jobj = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
                            if(jobj != null) {
                                vec.add(jobj);
                            }
                        }
                    }
                }
            } catch(Exception e){
                LOGGER.log(Level.WARNING,"Exception in getting document list ", e);
            }
        } else {
            LOGGER.info("Null List");
        }
        return vec;
    }

    
    /* 
     * Copies the image of imageUrl from oldBean as a new image to userBean
     */
    public static String copyImage(String imageUrl, DocumentDetailsBean userBean, DocumentDetailsBean oldBean) {
        String newImageUrl = null;
        String ext = null;
        String imgname = null;
        byte[] imgbytes = null;
        try {
            imageUrl = getImageIdFromUrl(imageUrl);
            // The image is looked up in the old document's storage, while the copy is stored under
            // userBean's owner, document and resource.
            ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imageUrl, oldBean);
            if(imgInfo != null) {
                ext = imgInfo.getExtension();
                imgname = imgInfo.getImageName();
                imgbytes = DocumentUtil.getFileImageAsBytes (imgInfo, userBean.getDocumentManagement(), false);
                // The stored name is rebuilt as "<name>.<extension>".
                newImageUrl = DocumentUtil.storeImage(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getResourceId(), imgname + "." + ext, imgbytes, userBean.getDocumentManagement());
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING,"Exception in copyImae", e);
        }
        // This is null when the image is not found or any step fails.
        return newImageUrl;
    }

    /* 
     * Strips the "image.do?imgurl=" or "remoteImage.do?imgurl=" prefix from imageUrl
     * and returns the remaining image id.
     */
    public static String getImageIdFromUrl(String imageUrl) {
        String img = "image.do?imgurl=";
        String remoteImg = "remoteImage.do?imgurl=";
        // Only one prefix is removed, for example "image.do?imgurl=abc" gives "abc". Other strings
        // come back unchanged, and null input throws.
        if(imageUrl.startsWith(img)) {
            imageUrl = imageUrl.substring(img.length());
        } else if(imageUrl.startsWith(remoteImg)) {
            imageUrl = imageUrl.substring(remoteImg.length());
        }
        return imageUrl;
    }
    
    public static JSONObject getDocumentProperty(DocumentDetailsBean docBean) throws Exception{
        LOGGER.log(Level.INFO, "DDEBUG:: 1.Get document property for rid: {0}", docBean.getResourceId());
        String authorId = docBean.getOwnerZuidString();
        String docId = docBean.getDocumentId();
        String serviceName = DocumentUtil.getServiceName(authorId, docId, docBean.getDocumentManagement());
        // The properties live in the document's "<docId>_COLOR_VERDESC" file.
        JSONObject json = DocumentUtil.getDFileContent(docBean, serviceName, docId + "_COLOR_VERDESC");
        
        // No property file: start with the latest migration version.
        if(json == null) {
            json = new JSONObject();
            json.put("mig_ver", DocumentPropertiesMigration.getLatestMigrationVersion());
            LOGGER.log(Level.INFO, "Json file null so latest migration version updated: ");
        }
        
        //Redis stored colors merged into the property file stored colors
        Map colors = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forColors(docBean.getResourceId()));
        JSONObject redisColors = new JSONObject(colors);
        JSONArray redisNames = redisColors.names() != null ? redisColors.names() : new JSONArray();
        redisNames.toList();
        // COLORS may be stored as an object or as its JSON text. optString returns text in both
        // cases, and a missing entry becomes an empty object.
        JSONObject propertyFileColors = new JSONObject(json.optString("COLORS", "{}"));
        CommonUtils.mergeJSONObjects(propertyFileColors, redisColors);
        json.put("COLORS", propertyFileColors);
        
        JSONArray propertyOpenedUsers = json.optJSONArray("DOCUMENT_OPENED_USERS");
        LOGGER.log(Level.INFO, "Property file opened users: {0}", propertyOpenedUsers);
        if(propertyOpenedUsers == null) {
            propertyOpenedUsers = new JSONArray();
        }
        List<String> redisOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(docBean.getResourceId()));
        // The Redis list is merged in only when it is non-empty. Otherwise the property file's
        // list is used as is.
        if(redisOpenedUsers != null && redisOpenedUsers.size() > 0) {
            CommonUtils.mergeJSONArrayWithoutOverlap(propertyOpenedUsers, new JSONArray(redisOpenedUsers));
        }
        LOGGER.log(Level.INFO, "Merged opened users: {0}", propertyOpenedUsers);
        json.put("DOCUMENT_OPENED_USERS", propertyOpenedUsers);
        
        MigrationBaseClass migration = new DocumentPropertiesMigration();
        // Migration runs last, so it sees the merged colours and opened users.
        json = migration.handleMigration(docBean, json, null);
        return json;
    }
    
    /*
     * Merges data into the document property file and returns the last updated value,
     * or the current properties when data is empty.
     */
    public static Object updateDocumentProperty(DocumentDetailsBean docBean, JSONObject data) throws Exception{
        String authZuid = docBean.getOwnerZuidString();
        String file_id = docBean.getDocumentId();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        String serviceName = DocumentUtil.getServiceName(authZuid, file_id, documentManagement);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATE DOCUMENT SETTINGS CALLED.", new Object[]{authZuid, file_id});

        // Reading through getDocumentProperty means the saved file also carries the Redis colours,
        // the Redis opened users and any migration changes.
        JSONObject json = getDocumentProperty(docBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT SETTINGS IN DFILE BEFORE UPDATION. DATA: {2}", new Object[]{authZuid, file_id, json});
        // An empty or null update saves nothing and returns the current merged properties.
        if (data == null || data.length() == 0) {
            return json;
        }
        Object updatedValue = new Object();
        try{
            JSONObject userSettings;
            String defaultColor;
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            for (Iterator iterate = data.keys(); iterate.hasNext();) {
                String key = (String)iterate.next();
                String values = data.optString(key);
                // Any key outside this list goes through the first branch. There, only
                // PARTICIPANTS and DOCUMENT_OPENED_USERS are merged and transliterationsettings is
                // replaced, so every other such key is ignored.
                if(!"COLORS".equals(key) && !"proofing".equals(key) && !"LAST_CLOSED_TIME".equals(key) && !"VERSION_DESC".equals(key) && !"MIGRATION_INFO".equals(key) && !"version_zuids".equals(key) && !"IMPORT_USERNAME".equals(key) && !"zoomfactor".equals(key) && !"pageview_type".equals(key) && !"editor_mode".equals(key) && !"showNavigationPane".equals(key) && !"pinNavigationPane".equals(key) && !"bookmarkVisibility".equals(key) && !"USERID_INFO".equals(key) &&!"USERID_MAPPRING".equals(key) && !"user_closed_version".equals(key) && !"hilites".equals(key) && !"tc_view".equals(key)){
                    if(!"PARTICIPANTS".equals(key) && !"DOCUMENT_OPENED_USERS".equals(key)) {
                        if("transliterationsettings".equals(key)) {
                            JSONObject newValues = new JSONObject(values);
                            json.put(key, newValues);
                        }
                    } else {
                        // The merge keeps the stored order and appends only new elements, compared
                        // with equals. Stored ["a","b"] plus ["b","c"] gives ["a","b","c"].
                        JSONArray array = json.optJSONArray(key);
                        if(array == null){array = new JSONArray();}
                        if(values != null){
                            JSONArray newPart = new JSONArray(values);
                            List existingList = CommonUtils.convertJSONArrayToList(array);
                            int j = newPart.length();
                            for(int i = 0; i < j; i++) {
                                Object element = newPart.opt(i);
                                if(!existingList.contains(element)) {
                                    existingList.add(element);
                                }
                            }
                            array = CommonUtils.convertListToJSONArray(existingList);
                        }
        
                        json.put(key, array);
                        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MERGED SETTINGS IN DFILE.KEY {2}. DATA: {3}", new Object[]{authZuid, file_id, key, array});
                        updatedValue = array;
                    }
                }else{
                    // The same object is put into json and returned, so later changes to it show
                    // in both. It starts empty when nothing is stored under the key.
                    JSONObject valueObj = json.optJSONObject(key);
                    if(valueObj == null){valueObj = new JSONObject();}
                    updatedValue = valueObj;
                    if("COLORS".equals(key)) {
                        JSONArray zuids = new JSONArray(values);
                        userSettings = fileApi.getUserSettings(docBean.getOwnerZuidString(), docBean.getCurrentUserZuidString());
                        defaultColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
                        if(valueObj.optString(authZuid, null) == null){
                            if(defaultColor == null){
                                valueObj.put(authZuid, ZWCommonConstants.USERCOLORS.COLORS.get(0).get("color"));
                            }else{
                                valueObj.put(authZuid, defaultColor);
                            }
                        }
                        JSONObject collabUserSettings = null;
                        // This is read after the owner's entry may have been added, so the owner
                        // takes up a palette slot before any collaborator.
                        int start = valueObj.length();
                        int len = zuids.length();
                        for(int i = 0; i < len; i++) {
                            String zuid = zuids.optString(i);
                            // Empty zuids and users who already have a colour are skipped, so
                            // existing colours never change.
                            if(zuid != null && !zuid.equals("") && !valueObj.has(zuid)) {
                                collabUserSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(docBean.getOwnerZuidString(), zuid);
                                defaultColor = collabUserSettings.optString("USER_COLOR", null);
                                if(defaultColor == null){
                                    // Collaborators with no colour of their own get palette slots
                                    // in turn, starting after the entries already present. With 3
                                    // entries already set, the next two such users get slots 3 and
                                    // 4, wrapping modulo LENGTH.
                                    valueObj.put(zuid, ZWCommonConstants.USERCOLORS.COLORS.get( (start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color"));
                                }else{
                                    valueObj.put(zuid, defaultColor);
                                }
                            }
                        }
                    } else if("proofing".equals(key)) {
                        JSONObject newUserData = new JSONObject(values);
                        Iterator zuids = newUserData.keys();
                        JSONObject settings, configurations, userProofingData, userDocConfigurations;
                        while(zuids.hasNext()) {
                            String zuid = (String)zuids.next(); 
                            settings = newUserData.optJSONObject(zuid);
                            // Each zuid's entry must be an object holding a configurations object.
                            // Otherwise an exception aborts the whole update before anything is
                            // saved.
                            configurations = settings.optJSONObject("configurations");
                            userProofingData = valueObj.optJSONObject(zuid);
                            if(userProofingData == null) {
                                userProofingData = new JSONObject();
                            }
                            userDocConfigurations = userProofingData.optJSONObject("configurations");
                            if(userDocConfigurations == null) {
                                userDocConfigurations = new JSONObject();
                            }
                            Iterator configIterate = configurations.keys();
                            String configKey = "";
                            boolean value = false;
                            while(configIterate.hasNext()) {
                                configKey = (String)configIterate.next();
                                value = configurations.optBoolean(configKey);
                                // Only these listed flags are copied. Flags sent as non-booleans
                                // are stored as false.
                                if(configKey.equals("ignoreuppercase") || configKey.equals("ignoremixedcase") || configKey.equals("ignorenumbered") || configKey.equals("wordyphrases") || configKey.equals("rephrasablesentences") || configKey.equals("improperwordchoices") || configKey.equals("informalwriting") || configKey.equals("noninclusivelanguage")) {
                                    userDocConfigurations.put(configKey, value);
                                }
                                // specialdictionary is kept as a string, not as a flag.
                                if(configKey.equals("specialdictionary")){
                                    userDocConfigurations.put(configKey, configurations.optString(configKey));
                                } 

                            }
                            configIterate = settings.keys();
                            while(configIterate.hasNext()) {
                                configKey = (String)configIterate.next();
                                value = settings.optBoolean(configKey);
                                // Only sp and grammar are taken from the top level of a user's
                                // settings.
                                if(configKey.equals("sp") || configKey.equals("grammar")) {
                                    userProofingData.put(configKey, value);
                                }
                            }
                            userProofingData.put("configurations", userDocConfigurations);
                            valueObj.put(zuid, userProofingData);
                        }

                    } else if("LAST_CLOSED_TIME".equals(key) || "VERSION_DESC".equals(key)) {
                        // The value must be "key,value", and only the first two parts are used. A
                        // value with no comma throws, which ends the loop before the save at the
                        // end of the try.
                        String[] keys = values.split(",");
                        valueObj.put(keys[0], keys[1]);
                    } else if("MIGRATION_INFO".equals(key) || "PRINT_PREVIEW_INFO".equals(key)) {
                        // The value must be comma-separated "k:v" pairs, for example "a:1,b:2"
                        // gives {"a":"1","b":"2"}. A pair with no colon throws and aborts the
                        // update unsaved.
                        String[] info = values.split(",");
                        int j = info.length;
                        for(int i = 0; i < j; i++) {
                            String[] keys = info[i].split(":");
                            valueObj.put(keys[0], keys[1]);
                        }
                    } else if("CORRUPTED_VERSIONS_INFO".equals(key)) {
                        // A version string is added only once, and repeats are ignored.
                        JSONArray versionArr = valueObj.optJSONArray("CORRUPTED_VERSIONS");
                        if(versionArr == null) {
                            versionArr = new JSONArray();
                        }
                        if(values != null) {
                            boolean exist = false;
                            int j = versionArr.length();
                            for(int i = 0; i < j; i++) {
                                if(values.equals(versionArr.optString(i))) {
                                    exist = true;
                                    break;
                                }
                            }
                            if(!exist) {
                                versionArr.put(values);
                            }
                        }
                        valueObj.put("CORRUPTED_VERSIONS", versionArr);
                    } else if("version_zuids".equals(key)){
                        // The value is split on every colon and only the first two parts are kept,
                        // so "v1:123:x" stores v1 as "123".
                        String[] keys = values.split(":");
                        valueObj.put(keys[0], keys[1]);
                    } else if("IMPORT_USERNAME".equals(key) || "editor_mode".equals(key) || "zoomfactor".equals(key) || "pageview_type".equals(key) || "showNavigationPane".equals(key) || "pinNavigationPane".equals(key) || "bookmarkVisibility".equals(key) || "USERID_MAPPRING".equals(key) || "USERID_INFO".equals(key) || "user_closed_version".equals(key) || "hilites".equals(key) || "tc_view".equals(key)) {
                        JSONObject newValues = new JSONObject(values);
                        CommonUtils.updateJSONObj(valueObj, newValues);
                    }
                    json.put(key, valueObj);
                }
            }

            // The file is written once, after every key is applied. Any exception in the loop
            // skips this save, and the method still returns whatever value was set before the
            // failure.
            boolean isSaved = DocumentUtil.saveDocumentProperty(docBean, json, serviceName);
            LOGGER.log(Level.INFO, "Document property file save response: {0}", isSaved);

        } catch(Exception e) {
            LOGGER.log(Level.WARNING,"Exception updateDocumentSettings ", e);
        }
        // This is the value of the last key that set it. If no key sets it, the plain Object
        // created above is returned.
        return updatedValue;
    }
    
    public static String getLabelInfoFilePath(String docId) {
        // For docId "D1" this is "D1/label/labelinfo.json".
        return getLabelContentFolderPath(docId) + "labelinfo.json";
    }
    
    public static String getLabelContentFolderPath(String docId){
        return docId + "/label/";
    }
    
    public static boolean isLabelInfoFilePresent (String authorId, String docId, DocumentManagement documentManagement) throws Exception{
        try {
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
            String labelFilePath = DocumentUtil.getLabelInfoFilePath(docId);
            return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(authorId, docId, serviceName, labelFilePath);
        } catch (Exception e) {
            // Any error while checking counts as the file being absent.
            LOGGER.log(Level.INFO, "Exception in identifying if it's Label Resource for authorId::{0} DocId::{1}", new Object[]{authorId, docId});
        }
       return false;
    }

    /**
     * Stores the label JSON as a dependent file of the document. The bytes use the platform
     * default charset, since getBytes is called without one.
     */
    public static boolean saveLabelInfo(String authorId, String docId, JSONObject labelInfo, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SAVE LABEL INFO CALLED ", new Object[]{authorId, docId});
        String serviceName = getServiceName(authorId, docId, documentManagement);
        String labelFilePath = getLabelInfoFilePath(docId);
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, labelFilePath, labelInfo.toString().getBytes());
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LABEL INFO SAVE RESPONSE:{2} ", new Object[]{authorId, docId, saveRes});
        return saveRes;
    }

    /**
     * Returns null on any failure; the warning is logged without the exception.
     */
    public static JSONObject getLabelInfo(DocumentDetailsBean docDetailsBean) throws Exception {
        JSONObject labelInfoFile = null;
        String ownerId = null;
        String docId = null;
        try {
        ownerId = docDetailsBean.getOwnerZuidString();
        docId = docDetailsBean.getDocumentId();
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GET LABEL CONTENT CALLED.", new Object[]{ownerId, docId});
        String labelInfoPath = getLabelInfoFilePath(docId);
        String serviceName = getServiceName(ownerId, docId, docDetailsBean.getDocumentManagement());
            labelInfoFile = getDFileContent(docDetailsBean, serviceName, labelInfoPath);
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception in getting Label Info for AuthorId::{0}", new Object[]{ownerId + " DocId::" + docId});
        }
        return labelInfoFile;
    }

    public static boolean saveDocumentProperty(DocumentDetailsBean docBean, JSONObject propertyData, String serviceName) {
        LOGGER.log(Level.INFO, "Save document property called for rid: {0}, zuid: {1}", new Object[]{docBean.getResourceId(), docBean.getCurrentUserZuidString()});
        boolean isSaved = false;
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
            // The current user's cached details entry is removed before the write and stays
            // removed even if the write fails.
            cacheApi.removeHashMap(RedisKeys.forUserDetails(docBean.getResourceId()), docBean.getCurrentUserZuidString());
            LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE Removing Userdetails from the Redis cache for the User : {0} for the resourceId :{1}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getResourceId()});
            // The property file name is the document id plus "_COLOR_VERDESC", e.g. "abc" gives
            // "abc_COLOR_VERDESC".
            isSaved = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName, docBean.getDocumentId() + "_COLOR_VERDESC", propertyData.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving document property file ", e);
        }
        return isSaved;
    }

    /**
     * Changes fileContent in place and adds languagedetails only when defaults has a language;
     * errors are logged and not rethrown.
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

    public static boolean updateUserColor(DocumentDetailsBean userBean, String color) {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUser = userBean.getCurrentUserZuidString();

        try {
            String serviceName = getServiceName(authorId, docId, userBean.getDocumentManagement());
            

            LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING COLOR INFO FOR USER: {2} COLOR:{3}", new Object[]{authorId, docId, currentUser, color});

            JSONObject json = getDocumentProperty(userBean);
            JSONObject colorsInfo = json.optJSONObject("COLORS");

            colorsInfo.put(userBean.getCurrentUserZuidString(), color);
            json.put("COLORS", colorsInfo);
            
            // Redis is updated before the property file is written, so the new color stays in
            // Redis even when the save below returns false.
            ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(userBean.getResourceId()), userBean.getCurrentUserZuidString(), color);
            LOGGER.log(Level.INFO, "User color set in redis: {0}", currentUser);

            
            return saveDocumentProperty(userBean, json, serviceName);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN UPDATING COLOR INFO FOR USER: {2} COLOR: {3}", new Object[]{authorId, docId, currentUser, color});
            return false;
        }
    }
    
    /**
     * Returns only the parameter prefix, and the caller appends the name and closing quote.
     * Firefox gets the extended "filename*=" form and all others the plain one.
     */
    public static String getContentDisposition(String usragnt){
        String fileStr = "filename=\"";
        if(usragnt!=null){
            try{
              if (usragnt.indexOf("Firefox") != -1) {
                  fileStr = "filename*=\"";
              }
            }
            catch(Exception e){
                LOGGER.log(Level.WARNING, "getContentDisposition exception",e);
            }
        }
        return fileStr;
    }

    /**
     * Returns null both for a missing resource and for any error, so callers cannot tell the two
     * apart.
     */
    public static String getDocumentName(String resourceId, DocumentManagement documentManagement) throws Exception {
        try {
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
            if (resourceInfo == null) {
                return null;
            }
            return GeneralUtils.addEscapeCharacters(resourceInfo.getName(), "\\\\", "'");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the document info JSON from the resource, its version, sharing, publishing and org
     * details. httpReq may be null, in which case the request-derived flags stay false and no
     * clone id is used.
     */
    public static JSONObject getDocInfoObjectZFSNG(DocumentDetailsBean userBean, ZWResourceInfo resourceInfo, HttpServletRequest httpReq) {

        JSONObject docInfo = new JSONObject();

        // Starts at "-1" so the failure log below has a value even if reading the id throws.
        String fileId = "-1";

        try {

            fileId = userBean.getDocumentId();
            String currentUserZuid = userBean.getCurrentUserZuidString();

            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            ZWDocumentManagementApi fsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

            JSONObject serviceDetails = fsApi.getServiceDetails(resourceInfo, userBean);
            CommonUtils.mergeJSON(docInfo, serviceDetails);
            docInfo.put("DOCUMENT_ID", String.valueOf(fileId));
            // A cloned request reports the clone's id as RID and keeps the real resource id in
            // ORIGINAL_RID.
            String clonedRid = httpReq != null ? (String) httpReq.getAttribute("CLONED_RID"): null;
            if(clonedRid!= null) {
                docInfo.put("RID", clonedRid);
                docInfo.put("ORIGINAL_RID", resourceInfo.getResourceId());
            }
            else {
                docInfo.put("RID", resourceInfo.getResourceId());
            }
            docInfo.put("DOCUMENT_NAME", resourceInfo.getName());
            docInfo.put("DOCUMENT_NAME_HTML", iamApi.encodeHTML(resourceInfo.getName()));
            docInfo.put("DOCUMENT_NAME_URL", resourceInfo.getResourceId());
            docInfo.put("CREATED_DATE_LONG", resourceInfo.getCreatedTime());
            docInfo.put("LAST_MODIFIED_TIME_LONG", resourceInfo.getStatusChangeTime());

            //SHAREINFO
            int shared = fsApi.getResourcePermissionsCount(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1");
            LOGGER.info("SHARED INFO COUNT: resourceId :" + resourceInfo.getResourceId() + " PERMISSION::" + shared);
            // Kept as a string because it goes into ISSHARED; a CRM library forces it to "true"
            // further down regardless of the count.
            String bool = shared >= 1 ? "true" : "false";

            ZWIAMUser creatorObj = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
            // A user who cannot be found shows as "Guest"; a found user with no full name falls
            // back to the creator ZUID.
            String creator = creatorObj != null ? creatorObj.getFullName() : "Guest";
            creator = creator != null ? creator: resourceInfo.getCreator();
            docInfo.put("CREATOR", creator);
            docInfo.put("CREATOR_HTML", iamApi.encodeHTML(creator));
            docInfo.put("CREATOR_ZUID", resourceInfo.getCreator());
            docInfo.put("OWNER_ZUID", resourceInfo.getOwner());

            //DOCSVERSIONINFO
            ZWVersionInfo versionInfo = fsApi.getTopVersionInfo(resourceInfo.getOwner(), resourceInfo.getResourceId(), true, true);
            if (versionInfo != null) {
                docInfo.put("DOCS_VERSION", fsApi.getTopVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), true));
                docInfo.put("VERSION_ID", versionInfo.getVersionId());
            }

            String categ = "";
            int status = resourceInfo.getStatus();
            String docState = "active";

            // Any status other than ACTIVE counts as TRASHED here, drafts included, while state
            // below keeps draft apart; so a draft gets category TRASHED and state "draft".
            // Ownership is judged by creator, not owner.
            if (status != WriterConstants.RESOURCE_STATUS.ACTIVE) {
                categ = "TRASHED";
            } else if (currentUserZuid.equals(resourceInfo.getCreator())) {
                categ = "OWNED";
            } else {
                categ = "SHARED";
            }

            docInfo.put("CATEGORY", categ);

            if (status == WriterConstants.RESOURCE_STATUS.TRASHED) {
                docState = "trashed";
            } else if (status == WriterConstants.RESOURCE_STATUS.DRAFT) {
                docState = "draft";
            }

            docInfo.put("state", docState);

            boolean isWriteAllowed = false;
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) != null) {
                // The attribute must hold an Integer; the cast unboxes it, and any other type
                // throws and makes the method return null.
                int roleValue = (int) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
                isWriteAllowed = hasWriterPermission(roleValue);
            }
            docInfo.put("WRITE_PERMISSION", isWriteAllowed);
            // modifiedBy is a comma-separated list whose first entry is taken as the last author;
            // ids starting with "$" are resolved as guest users.
            String lastAuthorZUID = resourceInfo.getModifiedBy().split(",")[0];
            String lastAuthor = null;
            if(lastAuthorZUID.startsWith("$")){
                lastAuthor = getGuestUserName(userBean,lastAuthorZUID);
            }
            else {
                lastAuthor = UserUtils.getFullName(lastAuthorZUID);
            }

            lastAuthor = lastAuthor != null ? lastAuthor : lastAuthorZUID;
            docInfo.put("LASTMODIFIEDBY", lastAuthor);
            docInfo.put("LASTMODIFIEDBY_HTML", iamApi.encodeHTML(lastAuthor));
            docInfo.put("LASTMODIFIEDBY_ZUID", lastAuthorZUID);

            /* additionalInfo => COLLAB_ID=<collabId value>,FINAL_INFO=<markAsFinalJson>*/
            String additionalInfoStr = resourceInfo.getExtraProperties();
            JSONObject additionalInfoJson = new JSONObject();
            JSONObject markAsFinalObj = new JSONObject();

            // If extraProperties is present but unparsable, the empty JSON stays in place, so
            // FINAL_INFO and RECORD_IDS come out empty and COLLAB_ID is fetched from fsApi. If
            // extraProperties is null, RECORD_IDS and workflowInfo are never set and COLLAB_ID
            // comes from WMSUtil.
            if (additionalInfoStr != null) {
                try {
                    additionalInfoJson = new JSONObject(additionalInfoStr);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in additionalInfo string, additionalInfoStr :" + additionalInfoStr);
                }
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                // Unlike the outer parse, a malformed FINAL_INFO is not caught here, so it makes
                // the whole method log and return null.
                if (!"".equals(markAsFinalStr) && markAsFinalStr != null) {
                    markAsFinalObj = new JSONObject(markAsFinalStr);
                }

                String collabId = "-1";
                if(additionalInfoJson.has("COLLAB_ID")){
                        collabId = additionalInfoJson.optString("COLLAB_ID");
                    } else {
                        collabId = fsApi.getCollabId(resourceInfo.getOwner(), resourceInfo.getResourceId());
                    }
                docInfo.put("COLLAB_ID", collabId);
                String recordIds = additionalInfoJson.optString("RECORD_IDS");
                docInfo.put("RECORD_IDS", recordIds);
                JSONObject workflowInfo = WorkflowAPIUtils.getDocConfiguration(userBean);
                        if (workflowInfo != null){
                        docInfo.put("workflowInfo",workflowInfo);
                        }
            } else {
                docInfo.put("COLLAB_ID",WMSUtil.getCollaborationID(userBean));
            }

            docInfo.put("FINAL_INFO", markAsFinalObj);

            ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(resourceInfo.getOwner(), fileId);
            ZWLibraryInfo libraryInfo = fsApi.getLibraryInfo(resourceInfo.getOwner(), resourceInfo.getResourceId());
            int libraryType = libraryInfo.getLibraryType();
            if(WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY == libraryType) {
                docInfo.put("IS_TEMPLATE", "true");
            }

            docInfo.put("SERVICE_NAME", fileInfo.getAssociatedService());
            if (WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE.equals(fileInfo.getAssociatedService())) {
                String thirdPartyId = fsApi.getThirdpartyId(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER);
                docInfo.put("GDRIVE_DOCUMENT_ID", thirdPartyId);
            }

            boolean isOrgPublic = false;
            boolean isPublic = false;
            boolean autoPublish = false;
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED) != null) {
                isOrgPublic = (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED);
            }
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED) != null) {
                isPublic = (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED);
            }
            
            /*
             * 0: PRIVATE
             * 1: INTERNAL
             * 2: PUBLIC
             */
            
            if (isOrgPublic){
                docInfo.put("PUBLISH_SCOPE", 1);
            }
            else if(isPublic) {
                docInfo.put("PUBLISH_SCOPE", 2);
            }
            else {
                docInfo.put("PUBLISH_SCOPE", 0);
            }
            
            
            
            // PUBLIC is only ever set to "YES"; when the document is not published the key is
            // absent, not "NO".
            if (isOrgPublic || isPublic ) {
                docInfo.put("PUBLIC", "YES");
            }

            /*Custom domain*/

            String customDomain = fsApi.getCustomDomain(resourceInfo.getResourceId(), currentUserZuid, httpReq);
            if(customDomain != null && !customDomain.isEmpty()){
                    docInfo.put("custom_domain", customDomain);     
            } else {
                docInfo.put("custom_domain","");
            }

            if(libraryType == WriterConstants.RESOURCE_TYPE.CRM_LIBRARY) {
                bool = "true";
            }

            docInfo.put("ISSHARED", bool);

            /*To get share information*/
            boolean sharedWithMe = true;
            // Defaults to true, so a failed permission lookup reports the document as shared with
            // the current user.
            try {
                ZWResourcePermissionInfo permInfo = fsApi.getAllPermissionInfo(currentUserZuid, resourceInfo.getResourceId());
                sharedWithMe = permInfo.isShared();
            } catch(Exception e) {
                LOGGER.info("Exception in getting permission");
            }

            docInfo.put("SHARED_WITH_ME", sharedWithMe);

            if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH) != null) {
                String orgPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH);
                docInfo.put("ORGPUB_SCOPE", "corporate");
                // A missing or "-1" published version means no pinned version, which turns
                // autoPublish on. Either the org or the public scope alone is enough.
                if (orgPubVersion == null || "-1".equals(orgPubVersion)) {
                    orgPubVersion = "-1";
                    autoPublish = true;
                }
            }
            if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_PUBLIC) != null) {
                String externalPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
                docInfo.put("PUB_SCOPE", WriterConstants.ZFS.PUBLIC_SPACE);
                if ( externalPubVersion == null || "-1".equals(externalPubVersion)) {
                    externalPubVersion = "-1";
                    autoPublish = true;
                }
            }

            // The same flag is written under two keys, and both must stay in step.
            docInfo.put("autopublish", autoPublish);
            docInfo.put("AUTO_PUBLISH", autoPublish);
        
            
            /*Fetch notification rule if any*/
            int rule = DocUtil.getCachedNotificationRule(userBean, Arrays.asList(new String[]{currentUserZuid})).optInt(currentUserZuid);
            // optInt yields 0 when the user has no entry, so only an explicit -1 is mapped to
            // NO_NOTIFICATION; a missing rule is sent as "0".
            rule = rule == -1 ? WriterConstants.NotificationRule.NO_NOTIFICATION : rule;
            docInfo.put("NOTIFY_RULE", String.valueOf(rule));

            /*Fetch document description if any*/
            String resourceDescription = fsApi.getResourceDescription(userBean.getOwnerZuidString(), userBean.getResourceId());

            if(resourceDescription != null && !resourceDescription.isEmpty()){
                docInfo.put("description", resourceDescription);
            }

            String title = fsApi.getResourceTitle(userBean.getOwnerZuidString(), userBean.getResourceId());
            
            // Falls back to the resource name when no separate title is stored.
            if(title == null || title.isEmpty()) {
                title = resourceInfo.getName();
            }
            docInfo.put("title", title);

            String parentId = null;
            try {
                LOGGER.log(Level.INFO, "Getting permission for user:{0}, parent id:{1}", new Object[]{currentUserZuid, resourceInfo.getParentId()});
                // The parent id is exposed only when the user has a non-zero permission on the
                // parent; a failed check leaves it null.
                if (fsApi.getAllPermissions(currentUserZuid, resourceInfo.getParentId()) != 0) {
                    parentId = resourceInfo.getParentId();
                }
            } catch (Exception e) {
                LOGGER.info("EXCEPTION IN GETTING FOLDER PERMISSION FOR " + currentUserZuid + ", PARENT ID:" + resourceInfo.getParentId());
            }

            docInfo.put("PARENT_ID", parentId);
            docInfo.put("BASE_PARENT_ID", libraryInfo.getLibraryId());
            
            docInfo.put("FOLDER", (resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.FOLDER) ? true : false);
            
            JSONObject orgInfo = fsApi.getOrgDetailsForResource(currentUserZuid, resourceInfo.getResourceId());
            if(orgInfo != null) {
                // A null default lets an absent and an empty team id both be skipped.
                String teamId = orgInfo.optString("team_id", null);
                if(teamId != null && teamId.length() > 0) {
                     docInfo.put("TEAM_ID", teamId);
                }
                docInfo.put("EDITION", orgInfo.optString("edition"));
                
                // A license lookup failure only drops bundle_type and plan_name; the rest of
                // docInfo is still returned.
                try {
                    JSONObject serviceInfo = fsApi.getServiceDetails(userBean);
                    String serviceZid = serviceInfo.optString("ZID");
                    String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid), serviceZid);
                        License license = LicenseUtils.getLicense(creditPointsZid);
                        docInfo.put("bundle_type", license.getBundleType().toString().toLowerCase());
                        docInfo.put("plan_name", license.getPlanName());
                    }
                catch(Exception e) {
                        LOGGER.log(Level.WARNING, "Exception in getting license/bundle types", e);
                        LOGGER.log(Level.INFO, "Plan name and bundle type not set for RID: {0}, ZUID: {1}", new Object[]{resourceInfo.getResourceId(), currentUserZuid});
                    
                }
            }
            docInfo.put("is_direct_wd_document", isClientCacheSupported(httpReq, userBean));
            
            boolean isAuthIdShared = false;
            if(httpReq != null && httpReq.getAttribute("ZW_IS_APPENTITY_SHARE") != null) {
                LOGGER.log(Level.INFO, "Is app entity share from attribute: {0}", httpReq.getAttribute("ZW_IS_APPENTITY_SHARE"));
                isAuthIdShared = (boolean) httpReq.getAttribute("ZW_IS_APPENTITY_SHARE");
            }
            docInfo.put("is_authid_share", isAuthIdShared);
        }
        catch (Exception exp) {
                // Any other failure discards everything built so far and returns null instead of a
                // partial object.
                LOGGER.log(Level.WARNING, " Error in docinfo construction : ownerZuid: "+resourceInfo.getOwner() +" resourceId: "+resourceInfo.getResourceId()+" fileId: "+fileId, exp);
        return null;
        }
        return docInfo;
    }

	
	/**
	 * False when there is no request or no app-permission attribute. Otherwise true only for the
	 * four listed app names, matched as the whole string, when the request is not an app-only
	 * share. The attribute must hold a Boolean.
	 */
	public static boolean isClientCacheSupported(HttpServletRequest httpReq, DocumentDetailsBean docDetails) {
		if (httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE) == null) {
			return false;
		}
		boolean isAppEntityShare = (Boolean) httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE);
		boolean isAppSupported = docDetails.getAppRoleInfo() != null
				&& docDetails.getAppRoleInfo().getAppName().matches("teamdrive|WRITER|MACAPP_WD|MACAPP_DOCS");
		LOGGER.log(Level.INFO, "Integration request value isAppEntityShare: {0}, isAppSupported: {1} ", new Object[] { isAppEntityShare, isAppSupported });

		return isAppSupported && !isAppEntityShare;
	}

	public static JSONObject getAppConfigFromDocBean(DocumentDetailsBean docBean) {
		AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
		return getAppConfig(appRoleInfo);
	}
	/**
	 * Exact, case-sensitive match, and null gives false. "remote_wiki" is not in this list and
	 * gets its own file in getAppConfig.
	 */
	private static boolean isDefaultRemoteApp(String appName) {
		if("REMOTE".equals(appName) ||
				"remote_finance".equals(appName) ||
				"remote_recruit".equals(appName) ||
				"remote_workerly".equals(appName) ||
				"remote_contracts".equals(appName) ||
				"remote_crm".equals(appName) ||
				"remote_people".equals(appName) ||
				"remote_connect".equals(appName) ||
				"remote_mail".equals(appName) ||
				"remote_campaigns".equals(appName) ||
				"remote_cliq".equals(appName) ||
				"remote_marketingautomation".equals(appName) ||
				"remote_bigin".equals(appName) ||
				"remote_calendar".equals(appName) ||
				"remote_writer".equals(appName) ||
				"remote_researchstudio".equals(appName) ||
				"remote_sign".equals(appName) ||
				"remote_charm".equals(appName) ||
				"remote_sprints".equals(appName) ||
				"remote_notebook".equals(appName)) {
			return true;
		}
		return false;
	}
	/**
	 * Settings are read from WEB-INF/conf on the first request for an app name, merged over the
	 * defaults and cached in APPSETTINGS.
	 */
	public static JSONObject getAppConfig(AppRoleInfoBean appRoleInfo) {
		String appName = appRoleInfo.getAppName();
		JSONObject appConfig = WriterConstants.APPSETTINGS.getAppConfig(appName);
		if(appConfig == null) {
			String filePath = null;
			try {
				if("CONTRACT_MGMT".equals(appName)) {
					filePath = "contract_mgmt_appsettings.json";
				} else if(isDefaultRemoteApp(appName)) {
					filePath = "remote_appsettings.json";
				} else if("WRITER".equals(appName)) {
					filePath = "writer_appsettings.json";
				} else if("GDRIVE".equals(appName)) {
					filePath = "storage_service_appsettings.json";
				} else if("CRM_LIBRARY".equals(appName)) {
					filePath = "workspace_library_appsettings.json";
				} else if("MAILMERGE_LIBRARY".equals(appName)) {
					// This app's settings live in a subdirectory of conf.
					filePath = "mailmerge"+File.separator+"mailmerge_appsettings.json";
				} else if("CRM_VERTICAL_MAILMERGE_LIBRARY".equals(appName)) {
					filePath = "crmvertical_library_appsettings.json";
				} else if("MACAPP_WD".equals(appName) || "MACAPP_DOCS".equals(appName)) {
					filePath = "macapp_appsettings.json";
				} else if("WRITERDEMO".equals(appName)) {
					filePath = "writerdemo_appsettings.json";
				} else if("remote_wiki".equals(appName) || "teamdrive".equals(appName) || "recruit_attachment".equals(appName) || "wiki".equals(appName) || "salesiq".equals(appName) || "label".equals(appName) || "screenplay".equals(appName) || "insight".equals(appName) || "screenplay_writer".equals(appName) || "analytics".equals(appName)) {
					filePath = appName + "_appsettings.json";
				}
				filePath = GeneralUtils.webinf_path + File.separator + "conf" + File.separator + filePath;
				String fileContent = FileUtil.readFile(filePath);
				appConfig = new JSONObject(fileContent);
				// Included files are added before the merge so their entries take part in it.
				AppSettingsUtil.addIncludedFiles(appConfig);

				// The default config is copied through a string round trip so merging never alters
				// the shared default.
				JSONObject mergedConfig = new JSONObject(WriterConstants.APPSETTINGS.getDefaultConfig().toString());
				CommonUtils.mergeWithUpdateJSONObjects(mergedConfig, appConfig, true);
				WriterConstants.APPSETTINGS.putAppConfig(appName, mergedConfig);

				// The cached merged config is stored, and a copy is returned so callers cannot
				// change the cached entry. A cache hit at the top returns the stored object
				// itself.
				return new JSONObject(mergedConfig.toString());
			} catch (Exception e) {
				// The exception is only logged. appConfig stays null when the file could not be
				// read or parsed.
				LOGGER.log(Level.WARNING, "Exception in reading app settings JSON ", e);
			}
		}
		
		return appConfig;
	}

	/**
	 * True only when every bit of the write flag is set in maxPermission. Other bits are ignored.
	 */
	public static boolean hasWriterPermission(int maxPermission) {
		boolean status = false;
		try {
			status = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
		}
		catch (Exception e){
			LOGGER.log(Level.WARNING,"Exception message: " + e.getMessage());
		}
		return status;
	}

	
	/**
	 * Returns null when the file does not exist, and otherwise parses its bytes as UTF-8 JSON.
	 */
	public static JSONObject getDFileContent(DocumentDetailsBean docDetails, String serviceName, String file_path) throws Exception {
		JSONObject json = null;
		String authZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		DocumentManagement documentManagement = docDetails.getDocumentManagement();
		try {
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			boolean isDFileExist = zwDFileApi.isDFileExist(authZuid, docId, serviceName, file_path);
			if( isDFileExist) {
				byte[] contentBytes = zwDFileApi.getDFile(authZuid, docId, serviceName, file_path);
				json = new JSONObject(new String(contentBytes, "UTF-8"));
			}
		} catch (Exception e) {
			// The report mail is best effort. Its own failure is logged and never replaces the
			// original exception, which is rethrown below.
			try {
				LOGGER.log(Level.WARNING, "EXCEPTION IN DFS READ FOR D-FILE-PATH : " + file_path, e);
				StringBuilder bodyContent = new StringBuilder(1000);
				bodyContent.append("-----------------------------Writer3 Error in DFS IOException--------------------------------------");
				bodyContent.append("<b><br clear='none'>Domain  =</b>").append(GeneralUtils.getProperty("serverurl")).append("</br></br>");
				bodyContent.append("<b><br clear='none'>D-File Path   = </b>").append(file_path);
				bodyContent.append("<b><br clear='none'>DFS ErrorCode = </b>").append(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_IO_EXCEPTION",e));
				bodyContent.append("<b><br clear='none'>DFS IOException message = </b>").append(e.getMessage());
				bodyContent.append("<b><br clear='none'>DFS IOException trace = </b>").append(CommonUtils.stack2string(e));
				MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, "Writer4 ErrorLog", String.valueOf(bodyContent));
				mailDetails.setIsErrorNotification(true);
				MailUtil.sendMail(mailDetails);
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in ZFS Exception", e1);
			}
			throw e;
		}
		return json;
	}

	/**
	 * The file keyed by version id is preferred, and the numeric version path is the fallback.
	 * Returns null when neither exists.
	 */
	public static String getDfilePathForVersionOps(DocumentDetailsBean docDetails, long longVersion, String versionId) throws Exception {
		String filePath = null;
		String docId = docDetails.getDocumentId();
		String zuid = docDetails.getOwnerZuidString();
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
		String dfsVersionPath = DFilePaths.getDFilePathForVersionOps(docId, longVersion);
		if (isVersionIdOpsFileExists(docDetails, versionId)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID FILE PATH PRESENT. VERSIONID: {2}", new Object[] {zuid, docId, versionId});
			filePath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
		} else if (zwDFileApi.isDFileExist(zuid, docId, getServiceName(zuid, docId, docDetails.getDocumentManagement()), dfsVersionPath)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} 100 REVISION FILE PATH PRESENT FOR VERSION: {2}", new Object[] {zuid, docId, longVersion});
			filePath = dfsVersionPath;
		}
		return filePath;
	}

	public static boolean isVersionIdOpsFileExists(DocumentDetailsBean docDetails, String versionId) throws Exception {
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
		String docId = docDetails.getDocumentId();
		String serviceName = getServiceName(docDetails.getOwnerZuidString(), docId, docDetails.getDocumentManagement());
		String dfsVersionIdPath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
		// The lookup uses the owner's zuid, while the log line records the current user's zuid.
		if (zwDFileApi.isDFileExist(docDetails.getOwnerZuidString(), docId, serviceName, dfsVersionIdPath )) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} " + "VERSIONID OPS FILEPATH PRESENT. FILEPATH: {2}", new Object[] {docDetails.getCurrentUserZuidString(), docId, dfsVersionIdPath});
			return true;
		}
		return false;
	}

	/**
	 * Inserting the format and the character at the same index keeps format i paired with
	 * character i. Any failure is logged and swallowed, and the same builder is returned either
	 * way.
	 */
	public static StringBuilder insertAt(StringBuilder contentString, List formats, int idx, char c, JSONObject format) {
		try {
			formats.add(idx, format);
			contentString.insert(idx, c);
		} catch (Exception ex) {
			LOGGER.info("Exception insertAt" + ex);
		}
		return contentString;
	}

	/**
	 * Since repairDocument returns the object it was given, a "reload" key can only come from the
	 * repair step writing into contentObj. The key is removed so it is not kept with the content.
	 * The Redis version is reverted only when the repaired content length differs, and the new
	 * length is passed for both length arguments.
	 */
	public static boolean handleRepairDocument(DocumentDetailsBean userBean, JSONObject contentObj) throws Exception {
		boolean isRepairDone = false;
		String ownerZuid = userBean.getOwnerZuidString();
		String documentId = userBean.getDocumentId();
		int contentLengthBeforeRepair = contentObj.optString("content").length();
		int contentLengthAfterRepair = contentLengthBeforeRepair;
		contentObj = repairDocument(userBean, contentObj, null);
		if (contentObj.has("reload")) {
			contentObj.remove("reload");
			isRepairDone = true;
			contentLengthAfterRepair = contentObj.optString("content").length();
			if (contentLengthBeforeRepair != contentLengthAfterRepair) {
				// Missing "ver" or "rev" default to 0.
				long version = contentObj.optLong("ver");
				int revision = contentObj.optInt("rev");
				Version repairedVersion = new Version(version, revision);
				List handleApplyToFailure = RedisUtil.handleApplyToFailure(userBean, repairedVersion, contentLengthAfterRepair, contentLengthAfterRepair);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION REVERTED TO {2} APPLYTO HANDLE RESPONSE: {3}", new Object[] {ownerZuid, documentId, repairedVersion, handleApplyToFailure});
			}
		}
		return isRepairDone;
	}

	// Runs the repair check and mails a report of what was found; the given object is returned.
	private static JSONObject repairDocument(DocumentDetailsBean userBean, JSONObject jsonObj, String migrateHeader) throws Exception {
		JSONObject repairObject = null;
		try {
			repairObject = RepairDocument.repair(jsonObj, userBean.getResourceId());
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in repair document", ex);
			// If the repair itself fails, the input is returned untouched and no mail is sent.
			return jsonObj;
		}
		try {
			JSONObject repairInfo = repairObject.optJSONObject("repairedInfo");
			JSONObject repairDetails = repairInfo.optJSONObject("repairDetails");
			// Mails only when content was modified or a listed structural fix was made. A missing
			// repairInfo or repairDetails throws here, which the outer catch logs, and the input
			// object is still returned.
			if (repairInfo.optBoolean("isContentModified", false)
					|| repairDetails.optBoolean("para_in_sectionend")
					|| repairDetails.optBoolean("section_char_format_null")
					|| repairDetails.optBoolean("tocstart_more_than_once")
					|| repairDetails.optBoolean("tocend_more_than_once")
					|| repairDetails.optBoolean("empty_toc_start_and_end_removed")
					|| repairDetails.optBoolean("cell_prev_char = row|para")
					|| repairDetails.optBoolean("table_prev_char = para")
					|| repairDetails.optBoolean("tableend_prev_char = para")
					|| repairDetails.optBoolean("row_next_char = cell")
					|| repairDetails.optBoolean("row_prev_char = para|table")
					|| repairDetails.optBoolean("format_missing_tocend_tablend_linebreak")) {
				// Counts each repair that found a paragraph before a table start.
				if (repairDetails.optBoolean("table_prev_char = para")) {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Repair.paraBeforeTableStart", 1L);
				}
				String rid = userBean.getResourceId();
				String file_id = userBean.getDocumentId();
				StringBuilder errorName = new StringBuilder();
				errorName.append('(');
				if (repairInfo.optBoolean("headerPresent")) {
					errorName.append("Head_");
				}
				if (repairInfo.optBoolean("footerPresent")) {
					errorName.append("Foot_");
				}
				if (repairInfo.optBoolean("sectionCharWithOutFmt")) {
					errorName.append("Sect_");
				}
				if (repairInfo.optBoolean("paraCharMissingInCell")) {
					errorName.append("PCell_");
				}
				if (repairInfo.optBoolean("paraCharMissingInSection")) {
					errorName.append("PSect_");
				}
				if (repairInfo.optBoolean("paraCharMissingBeforeHr")) {
					errorName.append("PHr_");
				}
				if (repairInfo.optBoolean("formatMissing")) {
					errorName.append("Format_Missing");
				}
				if (repairInfo.optBoolean("empty_toc_start_and_end_removed")) {
					errorName.append("EMPTY_TOC_START_END_REMOVED");
				}
				errorName.append(')');
				ExceptionMailBean bean = new ExceptionMailBean(file_id, rid, null, null, "Repair Document", WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject addInfo = new JSONObject();
				addInfo.put("reason", errorName);
				addInfo.put("version", new Version(jsonObj.optLong("ver"), jsonObj.optInt("rev")));
				addInfo.put("header_footerType", repairInfo.optInt("hf_type"));
				addInfo.put("headerMissing", !repairInfo.optBoolean("headerPresent"));
				addInfo.put("footerMissing", !repairInfo.optBoolean("footerPresent"));
				addInfo.put("firstPageHeaderMissing", !repairInfo.optBoolean("firstPageHeaderPresent"));
				addInfo.put("firstPageFooterMissing", !repairInfo.optBoolean("firstPageFooterPresent"));
				addInfo.put("evenPageHeaderMissing", !repairInfo.optBoolean("evenPageHeaderPresent"));
				addInfo.put("evenPageFooterMissing", !repairInfo.optBoolean("evenPageFooterPresent"));
				addInfo.put("sectionCharWithOutFmt", repairInfo.optBoolean("sectionCharWithOutFmt"));
				addInfo.put("paraCharMissingInCell", repairInfo.optBoolean("paraCharMissingInCell") + " IDX = " + String.valueOf(repairInfo.optJSONArray("cellIdxArray")));
				addInfo.put("paraCharMissingInSection", repairInfo.optBoolean("paraCharMissingInSection"));
				addInfo.put("paraCharMissingBeforeHr", repairInfo.optBoolean("paraCharMissingBeforeHr"));
				addInfo.put("tocPresentMoreThanOnce", repairInfo.optBoolean("tocPresentMoreThanOnce"));
				if (repairInfo.optBoolean("formatMissing")) {
					addInfo.put("Corrupted_formats", repairInfo.opt("corruptedFormats"));
				}
				addInfo.put("repair_details", repairDetails);
				bean.setAdditionalInfo(addInfo);
				List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.getStopMailKey());
				LOGGER.log(Level.INFO, "ZUID: {0} ERROR NAME: {1} REDIS ERROR NAMES: {2}", new Object[] {userBean.getCurrentUserZuidString(), errorName, stoppedErrorNames});
				// A null stop list suppresses the mail, the same as a listed name. The match is on
				// the exact text, e.g. "(Head_Sect_)", or "()" when no flag was set.
				if (stoppedErrorNames != null && !stoppedErrorNames.contains(errorName.toString())) {
					GeneralUtils.sendExceptionMail(bean, userBean);
				}
			}
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in repairDocument migration", e1);
		}
		return jsonObj;
	}

	/**
	 * Always stored in the fixed Zoho Docs store, whatever the document's own management. For
	 * example, resource "r1" with type "m" is written to "loadingfailure_r1/m.json". getBytes uses
	 * the platform default charset. Failures are only logged.
	 */
	public static void backUpOldDocumentContentForLoadingFailure(DocumentDetailsBean docBean, JSONObject content, String migrationtype) {
		try {
			DocumentManagement docMgnt =  new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docMgnt);
			zwFileApi.addDFile("writer_debug", "-1","WRITER_LOADING_FAILURE","loadingfailure_" + docBean.getResourceId() + "/" + migrationtype + ".json", content.toString().getBytes());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in taking backup for document content", e);
		}
	}

	/**
	 * Converts content to the section/paragraph-index format and saves it. It returns the same
	 * object, changed in place, or unchanged when it already starts with a section marker.
	 */
	public static JSONObject migrateParagraphIndex(DocumentDetailsBean userBean, JSONObject fileContentObj) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKING CONTENT FOR PARAINDEX MIGRATION", new Object[] { ownerZuid, docId });
		// Empty content makes charAt(0) below throw, so only non-empty content can be checked or
		// migrated.
		String contentStr = CommonUtils.getKeyValueAsString(fileContentObj, "content");
		// Content that already starts with a section marker is in the new format
		if (DocumentConstants.UNICODE.SECTION_START.getCode() == contentStr.charAt(0)) {
			return fileContentObj;
		} else {
			// fileContentObj is rewritten in place below, so the backup must be taken before any
			// change.
			backUpOldDocumentContentForLoadingFailure(userBean, fileContentObj, "paraindex_migration");
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARAINDEX MIGRATION STARTED...", new Object[] { ownerZuid, docId });
			StringBuilder contentString = new StringBuilder();
			JSONArray styleArray = new JSONArray();
			JSONArray style = fileContentObj.getJSONArray("styles");
			String content = CommonUtils.getKeyValueAsString(fileContentObj, "content");
			JSONObject paraStyle = null;
			contentString.append(DocumentConstants.UNICODE.SECTION_START.getCode());
			// Each entry added to styleArray lines up with the character just appended, so the
			// styles array keeps the same length and indexing as the new content.
			styleArray.put(new JSONObject("{'sid':'main','type':'section'}"));
			char currentChar;
			int j = content.length();
			for (int i = 0; i < j; i++) {
				currentChar = content.charAt(i);
				if (DocumentConstants.UNICODE.PARA.getCode() == currentChar) {
					if (paraStyle != null) {
						contentString.append(DocumentConstants.UNICODE.PARA.getCode());
						styleArray.put(paraStyle);
					}
					// The paragraph marker is moved from the start of its paragraph to its end.
					// The marker's style is held here and written out only when the next marker, a
					// structural character or the end of the content closes the paragraph. For
					// example, old content "¶ab" with style P at index 0 becomes
					// SECTION_START,a,b,¶ with styles [section, a, b, P].
					paraStyle = style.optJSONObject(i);
				} else if (DocumentConstants.UNICODE.TABLE.getCode() == currentChar || DocumentConstants.UNICODE.CELL.getCode() == currentChar || DocumentConstants.UNICODE.ROW.getCode() == currentChar || DocumentConstants.UNICODE.TABLEEND.getCode() == currentChar
					|| DocumentConstants.UNICODE.TOCSTART.getCode() == currentChar || DocumentConstants.UNICODE.TOCEND.getCode() == currentChar || DocumentConstants.UNICODE.SECTION_START.getCode() == currentChar || DocumentConstants.UNICODE.HR.getCode() == currentChar) {
					// A table, cell, row, TOC, section or rule character closes any open paragraph
					// before it is copied. paraStyle is cleared so that no second marker is
					// emitted at the next boundary.
					if (paraStyle != null) {
						contentString.append(DocumentConstants.UNICODE.PARA.getCode());
						styleArray.put(paraStyle);
						paraStyle = null;
					}
					contentString.append(currentChar);
					styleArray.put(style.optJSONObject(i));
				} else {
					contentString.append(currentChar);
					// Character styles that are missing or empty become JSONObject.NULL rather
					// than being skipped, which keeps styles index-aligned with content.
					if (style.optJSONObject(i) != null && !CommonUtils.isStyleEmpty(style.optJSONObject(i))) {
						styleArray.put(style.getJSONObject(i));
					} else {
						styleArray.put(JSONObject.NULL);
					}
				}
			}
			// This closes the last paragraph, which has no following marker to close it.
			if (paraStyle != null) {
				contentString.append(DocumentConstants.UNICODE.PARA.getCode());
				styleArray.put(paraStyle);
			}
			fileContentObj.put("content", contentString);
			fileContentObj.put("styles", styleArray);
			LOGGER.log(Level.INFO, "#### PARAINDEX MIGRATION COMPLETED #### ");
			// Missing "ver" or "rev" read as 0. The migrated content is saved with overwrite set,
			// under the version that was read from the object.
			long savedVersion = fileContentObj.optLong("ver");
			int savedRevision = fileContentObj.optInt("rev");
			Version newSaveVersion = new Version(savedVersion, savedRevision);
			DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, null, newSaveVersion, null);
			saveBean.setOverwrite(true);
			JSONObject saveRes = saveDocument(userBean, saveBean);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARA MIGRATION CONTENT OVERWRITTEN. RESPONSE: {2}", new Object[] { ownerZuid, docId, saveRes });
			return fileContentObj;
		}
	}

	public static JSONObject getThesaurus(String aWord, String aLang) throws Exception {
		JSONObject resp = new JSONObject();
		try {
			resp = getThesaurusResponse(aWord, aLang);
		} catch (Exception e) {
			LOGGER.fine("Exception while finding response:" + e.getMessage());
			throw e;
		}
		return resp;
	}

	public static JSONObject getThesaurusResponse(String aWord, String aLang) throws Exception {
		BufferedReader rd = null;
		OutputStreamWriter wr = null;
		JSONObject response = new JSONObject();
		try {
			String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_THESAURUS;
			Map<String, String> params = new HashMap<String, String>();
			params.put("text", aWord);
			params.put("lang", aLang);
			// When the proofing server flag is not "true", no request is made, and the result
			// holds only "reqWord".
			if ("true".equals(WriterConstants.PROPERTY_FILE.PROOFING.IS_PROOFING_SEVER_AVAILABLE)) {
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
				requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);
				requestBean.setQueryParams(params);
				ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				// A non-200 reply is only logged, and the method returns the empty response plus
				// "reqWord".
				if (reqResponse.getStatusCode() != 200) {
					LOGGER.log(Level.INFO, "Exception while getting thesaurus for word :: " + aWord);
				} else {
					response = reqResponse.getResponseAsJSON();
					LOGGER.log(Level.INFO, "MORGAN_DEBUG::Thesaurus: {0}", new Object[] { response });
				}
			}
			response.put("reqWord", aWord);
			// The STATUS check only logs for the two English variants and does not change what is
			// returned.
			if (aLang != null && (aLang.equals("en-US") || aLang.equals("en-GB"))) {
				if (response.optString("STATUS").equals("Success")) {
					LOGGER.log(Level.INFO, "Finding thesaurus value is succeeded.");
				} else {
					LOGGER.log(Level.INFO, "Finding thesaurus value is failed... word : " + aWord + "... response : " + response.toString());
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in thesaurus request: " + e);
			throw e;
		} finally {
			if (wr != null) {
				try {
					wr.close();
				} catch (Exception wrex) {
					LOGGER.log(Level.INFO, "wr close excepton" + wrex);
				}
			}
			if (rd != null) {
				try {
					rd.close();
				} catch (Exception rdex) {
					LOGGER.log(Level.INFO, "rd close excepton" + rdex);
				}
			}
		}
		return response;
	}

	/**
	 * Returns "Guest" when the lookup gives null or throws, so callers always get a non-null name.
	 */
	public static String getGuestUserName(DocumentDetailsBean userBean, String zuid) {
		String fullName = null;
		try {
			DocumentManagement documentManagement = userBean.getDocumentManagement();
			fullName = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getGuestName(userBean, zuid);
			if (fullName == null) {
				fullName = "Guest";
			}
		} catch (Exception ex) {
			fullName = "Guest";
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING GUEST USER NAME", ex);
		}
		return fullName;
	}

	/**
	 * Builds a map from zuid to user info for the given users, or for all document users when
	 * userList is null or empty. Missing document settings are treated as empty.
	 */
	public static JSONObject getDocumentUsersListInfo(DocumentDetailsBean userBean, JSONObject uuids, List<String> userList) throws Exception {
		String docId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS CALLED", new Object[] { currentUserZuid, docId });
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
		zoomFactorSettings = zoomFactorSettings == null ? new JSONObject() : zoomFactorSettings;
		pageviewTypeSettings = pageviewTypeSettings == null ? new JSONObject() : pageviewTypeSettings;
		List<String> onlineUserList = WMSUtil.getWMSOnlineUsers(userBean);
		onlineUserList = onlineUserList != null ? new ArrayList<String>(onlineUserList) : new ArrayList<String>();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} WMS ONLINE USERS: Present {2}", new Object[] { currentUserZuid, docId, onlineUserList.size() > 0 });
		HashMap remotedisplayNames = null;
		JSONObject shareListObjects = new JSONObject();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		ZWDocumentManagementApi zwMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

		CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
		// With no list given, the users come from the document's cached details map plus its
		// participants. Cached users are then skipped in the loop.
		if (userList == null || userList.isEmpty()) {
			Map<String, String> existingRedisUserDetails = cacheApi.getMap(RedisKeys.forUserDetails(rid));
			if (existingRedisUserDetails != null && existingRedisUserDetails.size() > 0) {
				Set<String> keys = existingRedisUserDetails.keySet();
				Iterator<String> existingredisitr = keys.iterator();
				String redisZuid;
				while (existingredisitr.hasNext()) {
					redisZuid = existingredisitr.next();
					shareListObjects.put(redisZuid, new JSONObject(existingRedisUserDetails.get(redisZuid)));
				}
			}
			List<String> documentParticipants = getDocumentUsersList(userBean, documentInfo);

			userList = new ArrayList<String>();
			userList.addAll(documentParticipants);

		}
		Iterator<String> iterator = userList.iterator();
		String zuid;
		while (iterator.hasNext()) {
			zuid = iterator.next();
			String zuidDetail = cacheApi.getValueFromMap(RedisKeys.forUserDetails(rid), zuid);
			// Entries already filled from the cache map, and the "public" entry, are never
			// rebuilt. The cache is still read for every zuid before this check.
			if (!zuid.equals("public") && !shareListObjects.has(zuid)) {
				if (zuidDetail != null) {
					LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE Collab User Available in the redis cache itself for the User {0} for the resourceId :{1}", new Object[] { zuid, rid });
					shareListObjects.put(zuid, new JSONObject(zuidDetail));
					continue;
				}
				try {
					String color;
					boolean showBookmarkIcon;
					boolean showPane, pinPane;
					JSONObject names = getNamesForZuid(zuid, userBean, importUserNames, remotedisplayNames);
					String fullName = names.optString("fullName", null);
					String nickName = names.optString("nickName", null);
					JSONObject transliterationSettings = docTranslitSettings.optJSONObject(zuid);
					int userTcview = docTcview.optInt(zuid, WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW);
					color = getUserColor(userBean, zuid, zuidColors);
					JSONObject proofing = new JSONObject();
					String userZoomValueInSetting = "1.0";
					int userPageViewType = 1;
					int editorMode = editorModes.optInt(zuid, 1);
					// Stored user settings, proofing data and the app-config editor mode are read
					// only for the current user. Other users get defaults unless the per-document
					// maps below hold a value for them.
					if (currentUserZuid != null && !currentUserZuid.isEmpty() && currentUserZuid.equals(zuid)) {
						JSONObject userSettings = fileApi.getUserSettings(userBean.getOwnerZuidString(), zuid);
						proofing = getUserProofingData(userBean, zuid, zuidProofingData, userSettings);
						userZoomValueInSetting = userSettings.optString("zoomfactor", "1.0");
						userPageViewType = userSettings.optInt("pageview_type", 1);
						JSONObject appConfig = getAppConfig(userBean.getAppRoleInfo());
						JSONObject editorOptions = AppSettingsUtil.getEditorOptions(appConfig);
						if (editorOptions.has("editor_mode")) {
							editorMode = editorOptions.optInt("editor_mode");
						}
					} else {
						proofing = getUserProofingData(userBean, zuid, zuidProofingData, new JSONObject());
					}
					long lastClosedTIme = usersLastClosedTime.optLong(zuid, -1);
					int onlineStatus = onlineUserList.contains(zuid) ? 1 : 0;
					String uuid = uuids.optString(zuid);
					// A per-document value for this zuid overrides the user's own setting. The
					// setting is used only when the document map has no entry.
					String zoomfactor = zoomFactorSettings.optString(zuid, userZoomValueInSetting);
					int pageview_type = pageviewTypeSettings.optInt(zuid, userPageViewType);
					showPane = showNavigtionPane.optBoolean(zuid);
					pinPane = pinNavigationPane.optBoolean(zuid);
					showBookmarkIcon = bookmarkvisibility.optBoolean(zuid, true);
					JSONObject shareListObject = ZWCommonUtil.getUserInfoObject(color, fullName, onlineStatus, uuid, editorMode, zoomfactor, pageview_type, lastClosedTIme, showPane, showBookmarkIcon,
					nickName, proofing, transliterationSettings, userTcview, pinPane);
					// The entry is stored before the cache write and broadcast, so a failure there
					// leaves this user in the result.
					shareListObjects.put(zuid, shareListObject);
					try {
						if (currentUserZuid != null && !currentUserZuid.isEmpty() && currentUserZuid.equals(zuid)) {
							LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE setting Userdetails from the Redis cache for the User : {0} for the resourceId :{1}", new Object[] { zuid, rid });
							ZWResourceCapabilities capabilities = zwMgntApi.getCapabilitiy(zuid, rid);
							// Only the current user's details are cached, and only when that user
							// can edit or comment.
							if (capabilities.canEdit() || capabilities.canCreateComment()) {
								cacheApi.setMapValue(RedisKeys.forUserDetails(rid), zuid, shareListObject.toString());
							}
							// The broadcast is sent only when someone is online. It passes the
							// first entry of the online list.
							if (onlineUserList.size() > 0) {
								Hashtable<Object, Object> hashTable = new Hashtable<Object, Object>();
								final String chatId = WMSUtil.getCollaborationID(userBean);
								hashTable.put("ACTION", "UPDATE_COLLAB_USER_DETAILS");
								hashTable.put("USER_DETAILS", shareListObject);
								hashTable.put("zuid", zuid);
								LOGGER.log(Level.INFO, "BroadCasting Userdetails of the User : {0} CollabId : {1}", new Object[] { zuid, chatId });
								ZWApiFactory.getInstance().getZWWmsApi().sendMessage(chatId, onlineUserList.get(0), hashTable);
							}
						}
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception While BroadCasting Userdetails || Contract Case ", e);
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN GETTING GETTING USER DETAILS. Exception: ", e);
					ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), e, String.valueOf(416), "GET_USERMODE", "WRITER");
					JSONObject addInfo = new JSONObject();
					addInfo.put("zuid", zuid);
					mailBean.setAdditionalInfo(addInfo);
					GeneralUtils.sendExceptionMail(mailBean, userBean);
				}
			}
		}
		if (documentInfo.has("USERID_INFO")) {
			RemoteAPIUtil.fillUserIdMapping(userBean, documentInfo, shareListObjects);
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS COMPLETED, LENGTH: {2}", new Object[] { currentUserZuid, docId, shareListObjects.length() });
		return shareListObjects;
	}

	public static JSONObject getNamesForZuid(String zuid, DocumentDetailsBean docDetails, JSONObject importUserNames, HashMap remotedisplayNames) {
		String fullName = null;
		String nickName = null;
		// A "$" prefix marks a guest. For remote documents the name comes from the live remote
		// sessions first, then from imported names, and finally falls back to "Guest".
		if (zuid.startsWith("$")) {
			try {
				if (docDetails.isRemote()) {
					if (remotedisplayNames == null) {
						// This map lives only for this call. The caller's reference stays null, so
						// remote sessions are fetched again on each call that passes null.
						remotedisplayNames = new HashMap();
						OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(docDetails.getDocumentManagement());
						List<RemoteSessionBean> remoteUsers = connector.getRemoteSessions(docDetails.getOwnerZuidString(), docDetails.getResourceId(), -1);
						if (remoteUsers != null && remoteUsers.size() > 0) {
							int j = remoteUsers.size();
							for (int i = 0; i < j; i++) {
								RemoteSessionBean currentSessionInfo = remoteUsers.get(i);
								JSONObject userInfo = currentSessionInfo.getUserInfo();
								remotedisplayNames.put(userInfo.optString("collaboration_user_name"), userInfo.optString("display_name"));
							}
						}
					}
					if (remotedisplayNames.containsKey(zuid)) {
						fullName = (String) remotedisplayNames.get(zuid);
					} else if (importUserNames.has(zuid)) {
						fullName = importUserNames.optString(zuid);
					} else {
						fullName = "Guest";
					}
				} else {
					fullName = getGuestUserName(docDetails, zuid);
				}
			} catch (Exception ex) {
				fullName = "Guest";
				LOGGER.log(Level.WARNING, "Exception in getting username for remote ", ex);
			}
		} else if (zuid.startsWith("I") || zuid.startsWith("MIG_")) {
			// Imported ("I") and migrated ("MIG_") users take names only from IMPORT_USERNAME. A
			// missing entry yields an empty string.
			fullName = importUserNames.optString(zuid);
		} else {
			if (docDetails.isRemote()) {
				fullName = "Guest";
			} else if ("template".equals(zuid)) {
				fullName = "template";
			} else {
				try {
					// userMap is static and never cleared, so a user's names are cached for the
					// life of the class. A null lookup result is stored too, but it reads back as
					// null and is fetched again.
					ZWIAMUser user = userMap.get(zuid);
					if(user == null) {
						user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
						userMap.put(zuid, user);
					}
					if (user == null) {
						LOGGER.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} USER OBJECT IS NULL", new Object[] { zuid, docDetails.getResourceId() });
						// When the user is not found, both names are blank. When the lookup
						// throws, both stay null.
						fullName = "";
						nickName = "";
					} else {
						fullName = user.getFullName();
						nickName = user.getDisplayName();
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in getting login user name", e);
				}
			}
		}
		// With org.json, putting null removes the key, so a null name is absent from the result.
		// Callers then read it back with optString(…, null).
		return new JSONObject().put("fullName", fullName).put("nickName", nickName);

	}

    public static String getUserColor(DocumentDetailsBean docBean, String zuid, JSONObject zuidColors) throws Exception {

        String color;

        // Lookup order is the caller's map, then Redis, then user settings, then the shared
        // palette.
        if(zuidColors!=null && zuidColors.has(zuid)){
            color = zuidColors.optString(zuid);
            return  color;
        }

        // 1. redis check
        color = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forColors(docBean.getResourceId()), zuid);
        if(color != null){
            return color;
        }
        if(zuidColors==null){
            zuidColors = new JSONObject();
        }

        if(zuid != null && !zuid.equals("") && !zuidColors.has(zuid)) {
            //2. user settings check
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getUserSettings(docBean.getOwnerZuidString(), zuid);
            color = userSettings.optString("USER_COLOR", null);
            if(color == null){
                //3. User Color Table Check
                Long redisColorSize = ZWRedisFactory.getInstance().getDocumentPool().getMapLength(RedisKeys.forColors(docBean.getResourceId()));
                // The palette index counts the colours the caller already holds plus those already
                // stored for this resource. For example, 2 local entries, 3 in Redis and a palette
                // of 10 pick entry 5. Math.toIntExact throws ArithmeticException if the Redis
                // count does not fit in an int.
                int start = zuidColors.length() + Math.toIntExact(redisColorSize);
                color = (String) ZWCommonConstants.USERCOLORS.COLORS.get((start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color");
            }
        }
        //Setting user color in redis
        boolean isSetColor = ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(docBean.getResourceId()), zuid, color);
        LOGGER.log(Level.INFO,"DDEBUG:: 10.User color set in redis: {0}", zuid);
        LOGGER.log(Level.INFO, " Redis color value set for zuid: {0} color: {1} isSet: {2}", new Object[]{zuid, color, isSetColor});
        return color;

    }

    public static JSONObject getUserProofingData(DocumentDetailsBean docBean,String zuid, JSONObject userProofingData, JSONObject userSettings) throws Exception {

        if (userProofingData == null){
            userProofingData = new JSONObject();
        }

        // org.json hands back the stored object, so defaults filled in below also appear inside
        // the caller's userProofingData entry.
        JSONObject proofingData = (userProofingData.has(zuid) && userProofingData.optJSONObject(zuid) != null) ? userProofingData.optJSONObject(zuid) : new JSONObject();
        JSONObject configurations = proofingData.optJSONObject("configurations");

        // The userSettings argument is always replaced with the document settings fetched for the
        // owner. Values already in proofingData win over these settings.
        userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getDocumentSetting(docBean.getOwnerZuidString(), docBean.getAppRoleInfo());

        if (configurations == null){
            configurations = new JSONObject();
        }
        if (!proofingData.has("sp")){
            proofingData.put("sp", userSettings.optBoolean("sp", true));
        }
        if (!proofingData.has("grammar")){
            proofingData.put("grammar", userSettings.optBoolean("grammar", true));
        }
        if (!configurations.has("ignoreuppercase")){
            configurations.put("ignoreuppercase", userSettings.optBoolean("sp_ignoreuppercase", true));
        }
        if (!configurations.has("ignoremixedcase")){
            configurations.put("ignoremixedcase", userSettings.optBoolean("sp_ignoremixedcase", true));
        }
        if (!configurations.has("ignorenumbered")){
            configurations.put("ignorenumbered", userSettings.optBoolean("sp_ignorenumbered", true));
        }
        if (!configurations.has("wordyphrases")){
            configurations.put("wordyphrases", userSettings.optBoolean("wq_wordyphrases", true));
        }
        if (!configurations.has("rephrasablesentences")){
            configurations.put("rephrasablesentences", userSettings.optBoolean("wq_rephrasablesentences", true));
        }
        if (!configurations.has("improperwordchoices")){
            configurations.put("improperwordchoices", userSettings.optBoolean("wq_improperwordchoices", true));
        }
        // Unlike the options above, informal writing and non-inclusive language default to off
        // when the setting is absent.
        if (!configurations.has("informalwriting")){
            configurations.put("informalwriting", userSettings.optBoolean("wq_informalwriting", false));
        }
        if (!configurations.has("noninclusivelanguage")){
            configurations.put("noninclusivelanguage", userSettings.optBoolean("wq_noninclusivelanguage", false));
        }

        proofingData.put("configurations", configurations);
        return proofingData;

    }

    public static JSONArray getAllUserColors(){
        JSONArray userColorArray = new JSONArray();
        int len = ZWCommonConstants.USERCOLORS.COLORS.size();
        for(int i=0;i < len; i++) {
            Hashtable userColor = ZWCommonConstants.USERCOLORS.COLORS.get(i);
            JSONObject userColorObj = new JSONObject();
            // Only color and lightColor are copied from each palette entry.
            userColorObj.put("color", userColor.get("color"));
            userColorObj.put("lightColor", userColor.get("lightColor"));

            userColorArray.put(userColorObj);
        }
        return userColorArray;
    }

    public static String getLockedVersionIdContent (DocumentDetailsBean userBean) {

        String owner = userBean.getOwnerZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String versionId = null;
        try {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            HashMap hm = documentMgmtApi.getLockedResourceInfo(owner,resourceId);
            // Returns null when the resource is not locked or the lookup fails. Otherwise it
            // returns the editor version id of the top major version.
            if(hm != null && hm.get("LOCKED_BY") != null) {
                String majVersion = documentMgmtApi.getTopVersion(owner, resourceId, false);
                versionId = documentMgmtApi.getVersionIDForEditor(owner,resourceId,majVersion);
                LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} RESOURCEID IS LOCKED, LOCKED VERSIONID: {2}", new Object[]{owner, docId, versionId});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"ZUID: " + owner + " DOCID: " + docId + "EXCEPTION IN CHECKING LOCKED VERSION Exception: ", e);
        }

        return versionId;
    }

    /**
     * Returns an empty object, never null, when the content cannot be read.
     */
    public static JSONObject getDBTopVersionContent(DocumentDetailsBean docDetails) {

        String versionId = null;
        try {
            versionId = getFileTopVersionId(docDetails);
            LOGGER.log(Level.INFO,"Passing Version id : {0} to Read the content for the Resource : {1}", new Object[]{versionId, docDetails.getResourceId()});
            return DocUtil.getDocumentContent(docDetails, versionId, false, false);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in getting top version content. ", e);
        }
        return new JSONObject();
    }

    /**
     * Returns null when any lookup fails.
     */
    public static String getFileTopVersionId(final DocumentDetailsBean docDetails) {

        String versionStr = null;
        try {
            if(docDetails.isRemote()) {
                List<ZWFileVersionInfo> versionInfo =  ZWApiFactory.getInstance().getZWFileApi(docDetails).getFileVersionsInfo(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), 0, 1);
                // An empty version list throws here and the method returns null. The numeric
                // version stands in when the entry has no version id.
                versionStr = versionInfo.get(0).getVersionId();
                if(versionStr == null) {
                    versionStr = String.valueOf(versionInfo.get(0).getVersion());
                }
            }
            else {
                ZWVersionInfo versionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails).getTopVersionInfo(docDetails.getOwnerZuidString(), docDetails.getResourceId(), true, true);
                versionStr = versionInfo.getVersionId();
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in getting top version ID. ", e);
        }
        LOGGER.log(Level.INFO,"LATEST VERSION ID FROM DB:{0}", new Object[]{versionStr});
        return versionStr;

    }

    /**
     * Null content gives null. Missing "ver" and "rev" both read as 0.
     */
    public static Version getVersionFromContent(JSONObject content){
        Version ver = null;
        if(content != null) {
            long version = content.optLong("ver");
            int revision = (content.has("rev")) ? content.optInt("rev") : 0;
            ver = new Version(version, revision);
        }
        return ver;
    }

    public static double constructVersion(long version, int revision) throws Exception {
        double filePath = 0;
        // Revision becomes the hundredths part, so version 3, revision 7 gives 3.07. Revisions of
        // 100 or more spill into the whole number: 3, 120 gives 4.2.
        filePath = version + (((double) revision) * 0.01);
        return CommonUtils.roundDouble(filePath, 2);
    }

    public static double constructDBVersion(long version, int revision) throws Exception {
        double filePath = 0;
        // Same as constructVersion but with a thousandth per revision. Version 3, revision 7 gives
        // 3.007 before CommonUtils.roundDouble reduces it to two decimals.
        filePath = version + (((double) revision) * 0.001);
        return CommonUtils.roundDouble(filePath, 2);
    }

    public static boolean deleteImportFailureDocument(String authorZuid, String docId, DocumentManagement documentManagement, String resourceId) {

        LOGGER.log(Level.INFO, "DOCID: {0} DELETE IMPORT FAILURE DOCUMENT CALLED", new Object[]{docId});
        // True once trashing succeeds or the resource delete is attempted, whatever the delete
        // calls return.
        boolean status = false;

        try {
            boolean isTrashed = ZWApiFactory.getInstance().getZWFileApi(documentManagement).trashFile(authorZuid, docId);
            LOGGER.log(Level.INFO, "DOCID: {0} TRASH RESPONSE {1}", new Object[]{docId, isTrashed});
            // Permanent deletion is tried only after a successful trash, and its own result does
            // not change status.
            if (isTrashed) {
                boolean deleteStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteFileWithNoRetention(authorZuid, docId);
                LOGGER.log(Level.INFO, "DOCID: {0} DELETE FILE WITH NO RETENTION RESPONSE {1}", new Object[]{docId, deleteStatus});
                status = true;
            }

            // The resource is deleted even when trashing failed, but an exception in the file
            // calls above skips this step.
            if (resourceId != null && !resourceId.isEmpty()) {
                boolean deleteResourceStatus = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).deleteResource(authorZuid, resourceId);
                LOGGER.log(Level.INFO, "DELETE CALLED IN DELETE IMPORT FAILURE OPERATION FOR RID:{0} ,STATUS: {1}", new Object[]{resourceId, deleteResourceStatus});
                status = true;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: null DOCID: " + docId + "EXCEPTION IN DELETE IMPORT FAILURE DOCUMENT Exception: ", e);
        }
        return status;
    }

    public static JSONObject getTrackChangeInitialSettings() throws Exception{
        JSONObject jsonObj=new JSONObject();
        // The flag is stored as the string "false", not a boolean.
        jsonObj.put("tc_isEnabled","false");
        return jsonObj;
    }

    public static long getUserLastClosedTime(DocumentDetailsBean docBean) throws Exception{
        
        String currentUserZuid = docBean.getCurrentUserZuidString();
        JSONObject documentProperties = DocumentUtil.getDocumentProperty(docBean);
        // LAST_CLOSED_TIME maps each zuid to a time. Absent data reads as 0.
        JSONObject jLastClosedTime = documentProperties.optJSONObject("LAST_CLOSED_TIME");

        return ((jLastClosedTime==null) ? 0 : jLastClosedTime.optLong(currentUserZuid, 0));
    }

    public static JSONArray getFileList(DocumentManagement documentManagement, String currentUserZuidStr, String...resourcesInfo) throws Exception {

        // Throws NumberFormatException if the zuid is not numeric.
        long currentUserZuid = Long.parseLong(currentUserZuidStr);
        JSONArray fileListArray = new JSONArray();
        JSONArray resourcesInfoArray = null;

        DocumentDetailsBean userBean = new DocumentDetailsBean(null, currentUserZuidStr, "-1", null, 1, documentManagement);

        for( String resInfoStr : resourcesInfo){

            if(resInfoStr == null){
                continue;
            }

            // A string that is not a JSON array throws outside the per-entry handler and aborts
            // the whole list. A bad entry inside an array only skips that entry.
            resourcesInfoArray = new JSONArray(resInfoStr);
            JSONObject resourceInfo = null;

            int j = resourcesInfoArray.length();

            for (int i=0;i<j;i++) {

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

                    // Listed resources are not deleted, so -1 marks no deletion time.
                    docInfo.put("DELETED_TIME", -1l);
                    long creatorZuid = resourceInfo.optLong("creator");
                    docInfo.put("CREATOR_ZUID", creatorZuid);
                    String creatorName = UserUtils.getFullName(String.valueOf(creatorZuid));
                    docInfo.put("CREATOR_NAME", creatorName);
                    docInfo.put("USER_ZUID", currentUserZuid);  // user_zuid should be from who the request has come from

                    docInfo.put("USER_NAME", UserUtils.getFullName(currentUserZuidStr));
                    docInfo.put("ZUID", currentUserZuid);

                    // One bean is reused for every entry, so owner, resource and document must be
                    // set here before the collaboration lookup below reads them.
                    userBean.setOwnerZuidString(currentUserZuidStr);
                    userBean.setResourceId(resourceId);
                    userBean.setDocumentId(docId);

                    String collabId = null;
                    String resourceExtraProp = resourceInfo.optString("extra_prop");
                    if (resourceExtraProp == null || "".equals(resourceExtraProp) || WriterConstants.ZFSNG.NOT_AVAILABLE.equals(resourceExtraProp)) {
                        collabId = WMSUtil.getCollaborationID(userBean);
                    } else {
                        // Non-JSON extra_prop throws here and drops this entry from the list.
                        JSONObject infoObj = new JSONObject(resourceExtraProp);
                        collabId = infoObj.optString("COLLAB_ID", null);
                        collabId = (collabId != null) ? collabId: WMSUtil.getCollaborationID(userBean);
                    }
                    docInfo.put("COLLAB_ID", collabId);

                    docInfo.put("PARENT_ID", resourceInfo.optString("parent_id"));
                    int resource_type = resourceInfo.optInt("resource_type");
                    String fileType = "";
                    // Unknown resource types leave FILE_TYPE empty.
                    if(WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE == resource_type) {
                        fileType = "zwriter";
                    } else if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NON_NATIVE == resource_type) {
                        fileType = resourceInfo.optString("extension");
                    } else if (WriterConstants.RESOURCE_TYPE.FOLDER == resource_type) {
                        fileType = "FOLDER";
                    }
                    docInfo.put("FILE_TYPE", fileType);
                    docInfo.put("STATUS", resourceInfo.optInt("status"));
                    int scope = resourceInfo.optInt("scope");
                    docInfo.put("SCOPE", scope);
                    // The role is looked up only for resources not owned by the current user, so
                    // owned entries carry no "role" key.
                    if (WriterConstants.RESOURCE_SCOPE.OWNED != scope) {
                        int maxPermission = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getAllPermissions(currentUserZuidStr, resourceId);
                        docInfo.put("role", maxPermission);
                    }

                    fileListArray.put(docInfo);

                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,"ZUID: " + currentUserZuidStr + " DOCID: -1" + "EXCEPTION WHILE ADDING RESOURCE Exception: ", e);
                }
            }
        }
        return fileListArray;
    }

    public static Version getDocumentRedisVersion( String rid , DocumentManagement docMgnt) throws Exception {
        DocumentDetailsBean docBean= UserUtils.getDummyUserBean(rid, docMgnt);
        return getDocumentRedisVersion(docBean);
    }

    public static Version getDocumentRedisVersion(DocumentDetailsBean userBean) {
        Version version = Version.getNewFileVersion();
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            // A cached Redis version wins. Otherwise it falls back to the last saved content, and
            // any failure yields a new-file version.
            String redisVersionstr = redisApi.getStringValue(RedisKeys.forVersion(userBean.getResourceId()));
            if (redisVersionstr != null) {
                return Version.fromRedisVersion(redisVersionstr);
            }
            JSONObject latestContent = DocUtil.getLastSavedVersionContent(userBean);
            version = DocUtil.getVersionFromContent(latestContent);
        } catch (Exception ex) {
            version = Version.getNewFileVersion();
            LOGGER.log(Level.WARNING, "Exception while getting document redis version of RID " + userBean.getResourceId(), ex.getMessage());
        }
        return version;
    }

    public static String getUserLanguage(DocumentDetailsBean userBean) {
        String language = "EN";
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentZuid = userBean.getCurrentUserZuidString();
        try {
            if (userBean.isRemote()) {
                DocumentManagement documentMgnt = userBean.getDocumentManagement();
                String remoteRid = ZWApiFactory.getInstance().getZWFileApi(userBean).getResourceId(ownerZuid, docId);
                OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(documentMgnt);
                long sessionId = connector.getRemoteSessionId(ownerZuid, remoteRid, currentZuid);
                RemoteSessionBean remoteSessionBean = connector.getRemoteSessionInfo(ownerZuid, sessionId, -1L);
                if (remoteSessionBean != null) {
                    JSONObject editorSettings = remoteSessionBean.getEditorSettings();
                    // The fallback here is lowercase "en", while the other paths return "EN".
                    return editorSettings.optString("lang", "en");
                }
                return "EN";
            } else {
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentZuid);
                if (user == null) {
                    return "EN";
                }
                return user.getLanguage();
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN GETTING USER LANGUAGE Exception: ", e);
        }

        return language;
    }

    public static JSONObject removeWatermarkFromContent(JSONObject content){ 
        StringBuilder contentStr = new StringBuilder(content.optString("content"));
        JSONArray formatArray = content.optJSONArray("styles");
        // Each style in "styles" belongs to the character at the same index in "content", so a
        // watermark image is removed from both together to keep them aligned. The object passed in
        // is changed in place and returned.
        for (int idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), 0); idx >=0; idx = contentStr.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx + 1)) {
            JSONObject imgObj = formatArray.optJSONObject(idx);
            if(imgObj.has("shapeData") && "WATERMARK".equals(imgObj.optJSONObject("shapeData").optString("shapetype"))) {
                contentStr.replace(idx, idx+1, "");
                formatArray.remove(idx);
                idx--;
            }
        }
        content.put("content", contentStr.toString());
        content.put("styles", formatArray);
        return content;
    }

    public static void cloneAndUpdateImagesInShape(JSONObject shapedata, DocumentDetailsBean userBean,
      DocumentDetailsBean oldBean) {
        // Failures are only logged and the shape keeps whatever URL it had.
        try{
            String imageUrl = getImageURLFromShape(shapedata);
            if(imageUrl != null){
                String clonedUrl = copyImage(imageUrl,userBean, oldBean);
                updateImageUrlInShape(shapedata, clonedUrl, userBean.getDocumentManagement());
            }
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while cloning shape images..." + e.getMessage() );
        }
    }

    public static void updateImageUrlInShape(JSONObject shapedata, String imageUrl, DocumentManagement documentManagement) {
        try {
            JSONObject pictValues = getShapePictObj(shapedata);  
            if (pictValues != null){
                if(isNativeImage(imageUrl, documentManagement)){
                    // Native image paths are relative, so they are prefixed with the server URL.
                    // Both url and serverUrl get the same value.
                    imageUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL+"/"+imageUrl;
                }         
                pictValues.put("url", imageUrl);
                pictValues.put("serverUrl", imageUrl);
            }
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while updating image URL inside shape" + e.getMessage() );
        }
    }

    
    private static JSONObject getShapePictObj(JSONObject shapedata){
        if (shapedata == null){
            return null;
        }
        // getJSONObject throws JSONException on a missing key rather than returning null. Callers
        // catch it in their own handlers.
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

    

    public static String getImageURLFromShape(JSONObject shapedata){
        try{
            String src = null;
            JSONObject pictValues = getShapePictObj(shapedata);                
            if(pictValues == null) {
                return null;
            }
            String imgSrc = pictValues.optString("url");
            if(imgSrc.indexOf("image.do")!= -1){
                src = imgSrc.substring(imgSrc.indexOf("image.do"),imgSrc.length());
            }else if(imgSrc.indexOf("remoteImage.do")!= -1){
                src = imgSrc.substring(imgSrc.indexOf("remoteImage.do"),imgSrc.length());
            }
            return src;
        }catch(Exception e){
            LOGGER.log(Level.WARNING,"Exception in getting image URL from shape"+e.getMessage());
        }
        return null;
    }
    
    /**
     * 
     * Check whether the given image resource contains native format or not
     * 
     * @param src
     *            - the image source containing resource id
     * @return true / false
     * @throws Exception
     */
    public static boolean isNativeImage(String src, DocumentManagement documentManagement) throws Exception {
        return ZWApiFactory.getInstance().getZWFileApi(documentManagement).isNativeImageSource(src);
    }
    
    /**
     * <p>Updates client information for login. <br></p>
     *
     * @param 	httpReq as {@link HttpServletRequest}
     * @param 	clientInfoBean as {@link ClientInfoBean}
     * @param 	docBean as {@link DocumentDetailsBean}
     * @param 	capabilities as {@link ZWResourceCapabilities}
     * @param 	orgId
     * @param 	uuid
     * @return 	{@link ClientInfoBean}

     * @throws  Exception
     */
    public static ClientInfoBean updateClientInfoBeanForLogin(HttpServletRequest httpReq, ClientInfoBean clientInfoBean, DocumentDetailsBean docBean, ZWResourceCapabilities capabilities, long orgId, String uuid) throws Exception {
        String currentUserZuid = docBean.getCurrentUserZuidString();
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
        ClientDocumentInfoBean documentBean = clientInfoBean.getDocumentInfoAsBean();
        ClientEditorInfoBean editorBean = clientInfoBean.getEditorInfoAsBean();
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWApiFactory.getInstance().getZWFileApi(userBean);
        JSONObject orgPolicy = OrgPolicyUtils.getCurrentUserOrgPolicy(orgId, capabilities);
        String orgDetailsStr = zohoFSApi.getOrgDetails(userBean.getResourceId());
        if (orgDetailsStr != null && !orgDetailsStr.isEmpty()) {
            JSONObject orgDetails = new JSONObject(orgDetailsStr);
            boolean isOrgLogoExist = orgDetails.optBoolean("IS_ORGLOGO_EXIST");
            // LOGO_URL is added only when the org details are non-empty and report that a logo
            // exists.
            if (isOrgLogoExist) {
                String logoURL = orgDetails.optString("ORGLOGO_URL");
                orgPolicy.put("LOGO_URL", logoURL);
            }
        }
        orgPolicy.put("isOrgDefaultDocEnabled", OrgDefaultDocumentUtil.isOrgDocumentEnabled(userBean.getOwnerZuidString(), userBean.getDocumentManagement()));
        editorBean.setOrgInfo(orgPolicy);
        LOGGER.log(Level.INFO, "orgPolicy :: "+orgPolicy);
        JSONObject options = new JSONObject(WriterConstants.EDITORBEAN_OPTIONS);
        options.put("esignLoginDocsUrl", EsignApiUtils.LOGIN_URL);
        options.put("zohoSignLoginUrl", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL);
        options.put("zohoFormPublicUrl", WriterConstants.PROPERTY_FILE.ZOHOFORM_SERVER_PUBLIC_URL);
        options.put("easySignLoginUrl", SignEasyUtil.getAuthoriseUrl());
        options.put("allowedEsignServices", WriterConstants.PROPERTY_FILE.ESIGN_ALLOWED_SERVICES);
        options.put("bloggerOauthUrl",PostToBlogConnectorFactory.getBloggerConnector().getAuthoriseUrl());
        options.put("wordpressOauthUrl", PostToBlogConnectorFactory.getWordpressConnector().getAuthoriseUrl());
        options.put("helpPageDomain", WriterConstants.PROPERTY_FILE.URL_DETAILS.get("helpPageDomain"));
        String customDomain = zohoFSApi.getCustomDomain(userBean.getResourceId(), currentUserZuid, httpReq);
        JSONArray allowedDomain = new JSONArray();
        // A custom domain is the only thing that fills postMsgAllowedDomain. The CRM branch turns
        // CNAME_ENABLED on but leaves the list empty.
        if (customDomain != null && !customDomain.isEmpty()) {
            allowedDomain = new JSONArray().put(customDomain);
            options.put("CNAME_ENABLED", true);
        }
        else if (MailMergeIntegUtil.isCRMVerticalIntegration(httpReq)) {
            options.put("CNAME_ENABLED", true);
            options.put("is_client_portal", true);
            ZWIAMApi iamApi =ZWApiFactory.getInstance().getZWIamApi();
            ZWIAMUser user = iamApi.getUser(currentUserZuid);
            // zaid is sent only for client portal users.
            if (user.isClientPortalUser()) {
                String zaid = user.getZAID();
                options.put("zaid", zaid);
            }
        }
        options.put("postMsgAllowedDomain", allowedDomain);
        String rid = docBean.getResourceId();
        // public_domain is set only when docBean has a resource id.
        if (rid != null) {
            String publicDomain = zohoFSApi.getPublicDomain(userBean, rid);
            options.put("public_domain", publicDomain);
        }
        editorBean.setOptionsInfo(options);
        // The beans are written back to clientInfoBean before the document info is read as JSON
        // below. Keep this order if steps are moved.
        clientInfoBean.setDocumentInfoBean(documentBean);
        clientInfoBean.setEditorInfoBean(editorBean);
        JSONObject docInfo = clientInfoBean.getDocumentInfoAsJSON();
        JSONObject collabUserDetails = docInfo.optJSONObject("collabUsersDetails");
        // When the current user is not among the collaborators, a Guest placeholder keyed by the
        // zuid and carrying the uuid is added. Otherwise, the user's saved USER_COLOR, if any, is
        // set as default_color on the existing entry.
        if (collabUserDetails.has(currentUserZuid) == false) {
            JSONObject currentUserDummyObject = ZWCommonUtil.getUserInfoObject("#2CC824", "Guest", 0, uuid, 1, "1.0", 1, -1L, false, true, "Guest", null, null, WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW, false);
            collabUserDetails.put(currentUserZuid, currentUserDummyObject);
        } else {
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(userBean).getUserSettings(userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
            String defaultUserColor = userSettings != null ? userSettings.optString("USER_COLOR", null) : null;
            if (defaultUserColor != null) {
                ((JSONObject) collabUserDetails.get(currentUserZuid)).put("default_color", defaultUserColor);
            }
        }
        JSONObject permissionInfo = editorBean.getPermissionsInfo();
        JSONArray allowedPersmissions = permissionInfo.optJSONArray("permissions");
        AppRoleInfoBean appRoleInfo = (AppRoleInfoBean) httpReq.getAttribute("user_role_app");
        // The return value is not used, so the merge has to act on allowedPersmissions in place.
        // appRoleInfo is null when the request has no "user_role_app" attribute.
        AppSettingsUtil.mergePermission(allowedPersmissions, capabilities, appRoleInfo);
        ZWResourcePermissionInfo userPermInfo = zohoFSApi.getAllPermissionInfo(userBean.getCurrentUserZuidString(), userBean.getResourceId());
        // A resource shared in any way, including public or password-protected links only, loses
        // "document.move". The array is edited in place inside permissionInfo, which is then set
        // back.
        if (userPermInfo != null && (userPermInfo.isShared() || userPermInfo.isOnlySharedToPublic() || userPermInfo.isOnlySharedWithPasswordProtectedLink())) {                        
            JSONArray removePermissions = new JSONArray();
            removePermissions.put("document.move");
            CommonUtils.removeArrayFromJsonArray(allowedPersmissions, removePermissions);
        }
        editorBean.setPermissions(permissionInfo);
        return clientInfoBean;
    }
    
    /**
     * <p>Filters unwanted extentions if any from document name. <br></p>
     *
     * @param 	name
     * @return 	name
     */
    public static String getDocumentName(String name) {
        // Only the last extension is stripped, and only when it is a key of
        // GET_CONTENTTYPE_FOR_EXTENSION, matched case-sensitively. If "txt" is a key, "a.b.txt"
        // gives "a.b", while "notes.v2" is kept whole. A null name throws.
        int i = name.lastIndexOf('.');
        if ( i != -1 ) {
            String extn = name.substring(i+1);
            if (WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
                name = name.substring(0, i);
            }
        }
        return name;
    }
    
    /**
     * <p>Gets document name to download. <br></p>
     *
     * @param 	name
     * @return 	name
     */
    public static String getDocumentNameToDownload(String name) {
        try {
            name = getDocumentName(name);
            // URLEncoder does form encoding, so spaces become "+" and a literal "+" becomes "%2B".
            // Turning "+" back into a space keeps the spaces readable without touching real plus
            // signs: "My Doc+1.docx" becomes "My Doc%2B1". If encoding throws, the name is
            // returned with its extension already stripped but not encoded.
            name = URLEncoder.encode(name,"UTF-8");
            name = name.replace("+", " ");
        }catch(Exception e) {
            LOGGER.log(Level.INFO,"Exception in encode the document name", e);
        }
        return name;
    }
    
    /**
     * <p>Checks whether write permission is available. <br></p>
     *
     * @param 	userBean as {@link DocumentDetailsBean}
     * @param 	rid
     * @return 	boolean
     * @throws  Exception
     */
    public static boolean isWritePermissionAvailable(DocumentDetailsBean userBean, String rid) throws Exception{
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        return isWritePermissionAvailable (documentMgmtApi, userBean.getCurrentUserZuidString(), rid);
    }
    
    /**
     * <p>Checks whether write permission is available. <br></p>
     *
     * @param 	documentMgmtApi as {@link ZWDocumentManagementApi}
     * @param 	zuid
     * @param 	rid
     * @return 	boolean
     * @throws  Exception
     */
    public static boolean isWritePermissionAvailable (ZWDocumentManagementApi documentMgmtApi, String zuid, String rid) throws Exception{
        int permissionid = documentMgmtApi.getAllPermissions(zuid, rid);
        // All bits of PERMISSION_WRITE must be set; a partial overlap counts as no write
        // permission.
        if((permissionid & WriterConstants.SHARE.PERMISSION_WRITE) != WriterConstants.SHARE.PERMISSION_WRITE )  {
            LOGGER.info("RESOURCE DOESN'T HAVE WRITE PERMISSION");
            return false;
        }
        return true;
    }

    /**
     * <p>Validate the resourceId of the document. <br></p>
     *
     * @param 	rid
     * @return 	boolean
     */
    public static boolean isValidResourceId(String rid) {
        // Only null, "" and "-1" are rejected. Whitespace or other negative values pass.
        if (rid == null || "".equals(rid) || "-1".equals(rid)) {
                return false;
        }
        return true;
    }
    
    //INDEXABLE
    
    /**
     * <p>Gets indexable content. <br></p>
     *
     * @param 	userBean as {@link DocumentDetailsBean}
     * @param 	tcOption
     * @return 	content
     */
    public static String getIndexableContent(DocumentDetailsBean userBean, String tcOption) {
        String content = null;
        try {
            JSONObject jsonContent = DocUtil.getDocumentContent(userBean, null, false, false);
            // Track-change processing runs only for "none"; any other option leaves the content as
            // fetched.
            if (tcOption != null && tcOption.equals("none")) {
                jsonContent = DocUtil.processTcContent(tcOption, jsonContent);
            }
            if (jsonContent != null && jsonContent.has("content")) { //No i18n
                content = jsonContent.optString("content");
                if (content != null) {
                    // Unicode keys are replaced with a space before field keys are removed, so
                    // words on either side of a unicode key do not merge. The result is null when
                    // the fetch fails or there is no "content" key.
                    content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS.pattern(), " ");
                    content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS.pattern(), "");
                }
                LOGGER.log(Level.INFO, "GET INDEXABLE CONTENT SUCCESS."); //No i18n
            } 
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETING INDEXABLE CONTENT", exp);
        }
        return content;
    }
    
    //PROPACK

    /**
     * <p>Checks is propack enabled. <br></p>
     *
     * @param 	docDetails as {@link DocumentDetailsBean}
     * @return 	boolean
     */
    public static boolean isPropackEnabled(DocumentDetailsBean docDetails) {
        try {
            ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
            JSONObject orgDetails = zohoFSApi.getServiceDetails(docDetails);
            String serviceName = orgDetails.optString("SERVICE");
            // Any failure, such as missing service details, counts as propack disabled.
            return PricingUtil.isPropackEnabled(serviceName, orgDetails.optLong("ZID"), docDetails);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while checking is propack enabled", e);
        }
        return false;
    }
    
    /* FETCH AND SAVE TEMPLATE SETTINGS INSIDE DFILE */
    
    /**
     * <p> Get file name for template settings. <br></p>
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link String}
     */
    public static String getDFileNameForTemplateSettings(DocumentDetailsBean userBean) {
        // For example, document id "123" gives "123_template_settings.json". Fetch and delete both
        // rely on this name.
        return userBean.getDocumentId() + "_template_settings.json";
    }
    
    /**
     * <p> Fetch template settings from dfile. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @param featureName
     * @return {@link JSONObject}
     */
    public static JSONObject getTemplateSettingsFromDFile(DocumentDetailsBean userBean, String featureName) throws Exception {
        String zid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        JSONObject settingsJson = new JSONObject();
        JSONObject featureSettings = new JSONObject();
        boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        // The result is null when the file is absent. It is the whole settings object when
        // featureName is null or empty, or the settings are empty. Otherwise it is the feature's
        // object, which is null if that key is missing. The bytes are decoded with the platform
        // default charset.
        if (isFileExists) {
            byte[] settings = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
            settingsJson = new JSONObject(new String(settings));
            LOGGER.log(Level.INFO, "ZID:{0} DOCID:{1} FETCH TEMPLATE SETTINGS FROM DFILE RESPONSE: SUCCESS", new Object[]{zid, docId});
            if (featureName == null || "".equals(featureName) || settingsJson == null || settingsJson.length() == 0) {
                return settingsJson;
            }
            featureSettings = settingsJson.optJSONObject(featureName);
            return featureSettings;
        }
        return null;
    }
    
    /**
     * <p> Delete old template settings from dfile if exists. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link Boolean}
     */
    public static boolean deleteTemplateSettingsFromDFile(DocumentDetailsBean userBean) throws Exception {
        boolean response = false;
        String zid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE CALLED"); //No i18n
        boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        // Returns false when there is nothing to delete. The delete skips retention, so the file
        // cannot be restored from it.
        if (!isFileExists) {
            return response;
        }
        response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
        LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE COMPLETED. RESPONSE: {0}", new Object[]{response}); //No i18n
        return response;
    }
    
    /**
     * <p> update and check whether user session is valid. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @param userEncryptedId
     * @return {@link Boolean}
     */
    public static boolean updateUserSessionOpen(DocumentDetailsBean userBean, String userEncryptedId){
        try {
            // A given userEncryptedId takes the place of the current user's zuid for every list
            // below. Anyone-with-link and remote users are appended to the session list on each
            // call, with no duplicate check. A shared-read anyone-with-link user returns here and
            // is never added to the opened-users list. Any exception, including a null editor
            // type, gives false.
            String zuid = userEncryptedId != null ? userEncryptedId : userBean.getCurrentUserZuidString();
            if (userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
                boolean res = ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
                LOGGER.log(Level.INFO,"User {0} open status for rid {1} added in redis. Response: {2}", new Object[]{zuid, userBean.getResourceId(), res});
                if (userBean.getEditorType().equals("ANYONEWITHLINK")) {
                    String role = userBean.getAppRoleInfo().getRole();
                    if (role != null && "ANYONELINK_SHAREDREAD".equals(role)) {
                        LOGGER.log(Level.INFO, "User is an anyonewithLinkReadUser : {0}", new Object[]{zuid});
                        return true;
                    }
                }
            }
            if (UserUtils.isValidUser(zuid)) {
                List<String> docOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(userBean.getResourceId()));
                // The contains check keeps each zuid once in the opened-users list. If the list
                // comes back null, nothing is appended.
                if (docOpenedUsers != null && !docOpenedUsers.contains(zuid)) {
                    ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forDocOpenedUsers(userBean.getResourceId()), zuid);
                }
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
        }
        return false;
    }

    /**
     * <p> Delete the user session while removing from the insight. <br></p>
     * 
     * @param userBean as {@link DocumentDetailsBean}
     * @return {@link Boolean}
     */
    public static boolean updateUserSessionClose(DocumentDetailsBean userBean){
        try {
            String zuid = userBean.getRemoteUserId() != null ? userBean.getRemoteUserId() : userBean.getCurrentUserZuidString();
            // Only the two editor types that were appended on open are removed, and the
            // opened-users list is left untouched. The id removed is the remote user id when set,
            // so it must match the value that was appended on open.
            if (userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
                ZWRedisFactory.getInstance().getDocumentPool().removeListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
        }
        return false;
    }

    /**
     * <p> Checks whether the user is in the session list of the resource. <br></p>
     * 
     * @param resourceId
     * @param zuid
     * @return {@link Boolean}
     */
    public static boolean isUserSessionValid(String resourceId,String zuid){
        try {
            // A null list from Redis ends in the catch and gives false, just like a missing zuid.
            if (ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forUsers(resourceId)).contains(zuid)) {
                return true;
            }
            LOGGER.log(Level.WARNING, "BLUEPENCIL_INTEGRATION::Zuid is not in session, but validation is requested. RID: [{0}] ZUID: [{1}]", //No i18n
                      new Object[]{resourceId, zuid});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING ANYONEWITHLINK USER SESSION DATA IN REDIS", e);
        }
        return false;
    }
    
    /**
     * <p> Get parent rid <br></p>
     * 
     * @param rid
     * @return parent rid
     */
    public static String getParentRid(String rid, DocumentManagement documentManagement) {
        String parentId = null;
        try {
            // A null rid or any failure gives null.
            if (rid != null) {
                parentId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getParentRid(rid);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE TAKING PARENT RID", e);
        }
        return parentId;
    }
    
    public static JSONObject getAllFieldsInDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, false);
        return getAllFieldsInDocument(userBean, fileContent, jsonModel, false);
    }

    /**
     * Compiled once at class load and shared. Pattern is thread-safe, while each call makes its
     * own Matcher.
     */

/**
 * Returns "merge" (from MailMergeFieldUtil), "fill" (fillable, image and subform fields) and
 * "sign" (signer fields grouped by recipient). Any exception during the scan is logged, and "fill"
 * then holds only what was gathered before it. Exceptions from building the Doc, or from a
 * malformed recipient key in getUpdatedSignerFieldsList, propagate to the caller.
 */
public static JSONObject getAllFieldsInDocument(DocumentDetailsBean userBean, JSONObject fileContent, MailMergeDataModel jsonModel, boolean fieldInDocumentAlone) throws Exception {
        Doc doc = DocOpUtil.docObj(fileContent);
        JSONObject fields = new JSONObject();
        JSONObject jMergeFields = new JSONObject();
        JSONObject subformField = new JSONObject();
        JSONArray fieldsList = new JSONArray();
        List<String> fidsList = new ArrayList<>();
        try {
            LOGGER.log(Level.INFO, "getFieldsInDocument called");
            JSONArray jArr = MailMergeFieldUtil.getFieldsInDocument(userBean, doc, jsonModel, fieldInDocumentAlone);

            fields.put("merge", jArr);

            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();
            Matcher matcher = DOCUMENT_FIELD_REGEX.matcher(content);

            int index = 0;
            int lastIndex = 0;
            boolean isSubform = false;
            String tableName = "";
            String tableFieldId = "";
            String tableId = "";
            JSONObject tableFieldJSON = new JSONObject();
            int nestedTableCount = 0;
            while (matcher.find()) {
                // The matcher runs over content.substring(lastIndex), so matcher.start() is
                // relative to that slice; adding lastIndex gives the absolute position used to
                // index styles, which holds one format per content character. Example: a match at
                // 3 in a slice starting at 11 gives index 14.
                index = matcher.start()+lastIndex;
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type");
                // Table ends are checked before anything else. The nested counter absorbs the ends
                // of tables opened inside a subform, so only the outermost subform's end closes it
                // and appends it to the fill list.
                if (matcher.group().contains(String.valueOf(DocumentConstants.UNICODE.TABLEEND.getCode()))) {
                    if(nestedTableCount != 0){
                        nestedTableCount--;
                        continue; //Nested table End not required.
                    }
                    // The subform is added after all its inner fields have been collected. Its
                    // table field id goes into fidsList, but ids of fields inside the subform
                    // never do.
                    fieldsList.put(tableFieldJSON);
                    fidsList.add(tableFieldId);
                    isSubform = false;
                } else if ("table".equals (type) && format.has("ffInfo")) {
                    tableId = format.optString("id");
                    JSONObject ffInfo = format.optJSONObject("ffInfo");
                    tableName = ffInfo.optString("name");
                    tableFieldId = ffInfo.optString("id");

                    String maxAllowedRows = ffInfo.optString("maxAllowedRows","");
                    // The ffInfo is reshaped in place into the subform descriptor: maxAllowedRows
                    // becomes max_rows (an empty string when absent), editor-only keys are
                    // dropped, and type is forced to "subform".
                    ffInfo.remove("maxAllowedRows");
                    ffInfo.put("max_rows", maxAllowedRows);
                    ffInfo.remove("disabled");
                    ffInfo.remove("subType");
                    ffInfo.put("type", "subform");
                    ffInfo.remove("mandatory");
                    tableFieldJSON = ffInfo;
                    tableFieldJSON.put("fields", new JSONArray());
                    isSubform = true;
                } else if("table".equals(type) && isSubform) {
                    // A plain table inside an open subform only raises the counter, so its end
                    // marker is not taken as the subform's end.
                    nestedTableCount++;//Nested table Start
                } else if("image".equals(type) && format.has("ffInfo")){
                    JSONObject field = new JSONObject();
                    JSONObject ffInfo = format.optJSONObject("ffInfo", new JSONObject());
					String fid = ffInfo.optString("id","");
                    // A field whose id is already listed at top level is skipped, so a repeated
                    // field id appears only once in the fill list.
                    if(!fidsList.contains(fid)) {
					
					// An empty ffInfo id falls back to the format's own "id". If that is also
					// missing, getString throws and the scan ends.
					if (fid != null && fid.length() > 0) {
						fid = ffInfo.optString("id");
					}
					else{
						fid = format.getString("id");
					}
                    String subType = ffInfo.optString("subType","");
                    field.put("type", subType);
                    field.put("id", fid);
                    ffInfo.remove("subType");
                    ffInfo.remove("id");
                    ffInfo.remove("fitType");
                    field.put("formats", ffInfo);
                    if(isSubform){
                        String name = ffInfo.optString("name");
                        ffInfo.put("name", tableName+"."+name);
                        field.put("formats", ffInfo);
                        JSONArray subformFields = tableFieldJSON.optJSONArray("fields");
                        subformFields.put(field);
                        tableFieldJSON.put("fields", subformFields);
                    } else{
                        fieldsList.put(field);
                        fidsList.add(fid);
                    }
                    }
                }
				else if ("fillablefield".equals(type) && format.has("name")) {
                    String UC_FIELDEND = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
                    // The field's text runs from just after the start marker at index to the first
                    // field end marker after it. Example: "<start>abc<end>..." gives value "abc".
                    // If no end marker follows, find() fails, start() throws, and the scan stops
                    // through the outer catch.
                    String val = content.substring(index, content.length());
                    String fieldEndPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
                    Pattern fieldEndRegex = Pattern.compile(fieldEndPattern);
                    Matcher fieldEndMatcher = fieldEndRegex.matcher(new StringBuilder(val));
                    fieldEndMatcher.find();
                    String value = val.substring(String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode()).length(), fieldEndMatcher.start());

					JSONObject ffInfo = format.getJSONObject("ffInfo");
					String fName = format.getString("name");
					boolean isNamedField = false;
                    if (fName != null && !fName.equals("")) {
                        isNamedField = true;
                    }
                    String fType = format.optString("ffType");
                    String subType = ffInfo.optString("subType");
                    String fValue = "";
                    
                    String fid = ffInfo.optString("id","");
                    if(!fidsList.contains(fid)) {

                    JSONObject field = new JSONObject();
					field.put("name", fName);
					field.put("value", value);

					if (fType.equals("selectbox")) {
						int selectedIdx = ffInfo.optInt("selectedIndex");
						fValue = ffInfo.optJSONArray("list").optString(selectedIdx);
                        field.put("type", fType);	
					}
					else if (fType.equals("checkbox")) {
                        field.put("type", fType);
                    }
					else if(subType.equals("date")){
						field.put("type", subType);
					}
                    else{
                        // Only select boxes, checkboxes and dates may lack ffInfo "value". Any
                        // other fillable field without it throws and ends the scan.
                        fValue = ffInfo.getString("value");
                        field.put("type", subType);
                    }

					if (fid != null && fid.length() > 0) {
						fid = ffInfo.optString("id");
					}
					else{
						fid = format.getString("id");
					}

					field.put("id", fid);
					
					// The "format" key survives only for date and number fields.
					if(!subType.equals("date") && !subType.equals("number"))
                        ffInfo.remove("format");
                    
                    // For dates, the output format comes from date_info.output.format, or from its
                    // custom_format when that is "custom". Either falls back to an empty string.
                    if(subType.equals("date") && ffInfo.has("date_info")){
						JSONObject outputDateInfo = ffInfo.optJSONObject("date_info").optJSONObject("output", new JSONObject());
                        String val2 = outputDateInfo.optString("format", "");
                        if(val2.equals("custom")){
                            val2 = outputDateInfo.optString("custom_format","");
                        }
                        ffInfo.put("format", val2);
						ffInfo.remove("date_info");	
					}
					ffInfo.remove("subType");
					ffInfo.remove("value");
                    ffInfo.remove("print");
                    field.put("formats", ffInfo);
                    if(isSubform){
                        // Fields inside a subform are named "<table>.<field>", e.g. table "Items"
                        // and field "qty" give "Items.qty".
                        field.put("name", tableName+"."+fName);
                        JSONArray subformFields = tableFieldJSON.optJSONArray("fields");
                        subformFields.put(field);
                        tableFieldJSON.put("fields", subformFields);
                    } else{
                        fieldsList.put(field);
                        fidsList.add(fid);
                    }
                    }
				}				
                else if ("signerfield".equals(type)) {
                    // A missing signType counts as digisign, and other sign types are ignored.
                    // Each recipient maps field name (or sfType when unnamed) to an empty string,
                    // and a repeated name collapses to one key.
                    if(format.optString("signType","digisign").equals("digisign")) {
                        String recipient = format.getJSONObject("sfInfo").getString("recipient");
				        JSONObject recipientJSON = new JSONObject();
                        if (subformField.has(recipient)) {
                            recipientJSON = subformField.optJSONObject(recipient);
                        }
                        if (format.has("name")) {
                            recipientJSON.put(format.getString("name"), "");
                        } else {
                            recipientJSON.put(format.getJSONObject("sfInfo").getString("sfType"), "");
                        }
                        subformField.put(recipient, recipientJSON);
                    }
                }

                // Each pass restarts the search one character after the current match. The
                // continue for a nested table end skips this and the next line, so the old matcher
                // keeps searching from where it stopped and lastIndex still matches its slice.
                matcher = DOCUMENT_FIELD_REGEX.matcher(content.substring(index+1));
                lastIndex = index+1;
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ", e);
        }
        fields.put("fill", fieldsList);
        fields.put("sign", getUpdatedSignerFieldsList(subformField));
        return fields;
    }

    /**
     * Adds empty entries so every recipient from 1 up to the highest one present exists. Example:
     * Recipient2 and Recipient4 gain Recipient1 and Recipient3. Null or empty input is returned
     * unchanged. Otherwise the same object is changed and returned.
     */
    public static JSONObject getUpdatedSignerFieldsList(JSONObject subformField) {
        if (subformField == null || subformField.length() == 0) {
            return subformField;
        }
        int maxRecipient = 1; //default recipient
        if (subformField == null || subformField.length() == 0) {
            return subformField;
        }
        for (String key : subformField.keySet()) {
            // Keys must be "Recipient" (9 characters) followed by an integer, otherwise parseInt
            // throws NumberFormatException out of this method.
            int recipientId = Integer.parseInt(key.substring(9)); //RecipientID starts after 9th character
            if (recipientId > maxRecipient) {
                maxRecipient = recipientId;
            }
        }
        for (int i = 1; i <= maxRecipient; i++) {
            if (!subformField.has("Recipient" + String.valueOf(i))) {
                subformField.put("Recipient" + String.valueOf(i), new JSONObject());
            }
        }
        return subformField;
    }

    public static boolean isZohoCorpUser(String zuid)
    {
        try
        {
            // A missing user or any lookup exception yields false. Only a ZOID equal to the
            // configured constant yields true.
            ZWIAMUser user   =   ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            if(user==null)
            {
                return  false;
            }
            if(user.getZOID() ==   WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID)
            {
                return true;
            }
        }
        catch(Exception e)
        {

            LOGGER.log(Level.WARNING, "Exception in getting user details", e);
            return false;
        }

        return false;
    }
    /**
     * Method to check whether document contains any Image by checking the existence of it's unicode in the document.
     * @param fileContent Document content.
     * @return true if an image is found in the document.
     */
    public static boolean isImagePresentInDocument(JSONObject fileContent) {
    	try {
    		String contentStr = fileContent.optString("content");
        	JSONArray formatArray = fileContent.optJSONArray("styles");
            /* Pattern to find out all images in document*/
            Pattern IMAGEPATTERN = Pattern.compile(DocumentConstants.UNICODE.IMAGE.getCode()+"");
            Matcher matcher = IMAGEPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		return true;
                	}
                	continue;
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        // A shape group counts as having an image when any one of its shapes has a
                        // picture fill. Otherwise the group is skipped without checking src.
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		return true;
                        	}
                        }
                        continue;
                    } 
                    else if(isImagePresentInShape(shapeData)) {
                    	return true;
                	}
                }
            	else if(format.has("src") || format.has("a_src")) {
                	return true;
            	}
            }
            /* Pattern is created to find table and cell. Because 'bgimg' is available only in these two types */
            Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
            matcher = TABLE_CELLPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.has("bgimg")) {
                	return true;
                }
            }
            //check whether bullet style contain image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if(listFormat.has("numPicBullets")){
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        // The "type" key sits beside the bullet ids and is not a bullet entry.
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            return true;
                        }
                    }
                }
            }
		} catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
            return false;
        }
        return false;
    }

    /**
     * A document is complex when any single stat is strictly above its limit, or any main-fields
     * repeat exists. Missing stats count as 0, so an empty object is never complex.
     */
    public static boolean evaluateComplexityFromStats(JSONObject featureStats) {
        int imageCount = featureStats.optInt("imageCount", 0);
        int cellCount = featureStats.optInt("cellCount", 0);
        int nextRecordCount = featureStats.optInt("nextRecordCount", 0);
        boolean isRepeateAvailable = featureStats.optBoolean("isRepeatAvailable", false);
        int rowCount = featureStats.optInt("rowCount", 0);
        int colsCount = featureStats.optInt("colsCount", 0);
        int conditionCount = featureStats.optInt("conditionCount", 0);

        boolean isComplexDocument = imageCount > 150 || cellCount > 5000 || nextRecordCount > 100 || isRepeateAvailable || rowCount > 50
                || colsCount > 50 || conditionCount > 100;

        LOGGER.log(Level.INFO, "Document complexity evaluation status: {0}", isComplexDocument);
        return isComplexDocument;
    }

    public static JSONObject getDocumentFeatureUsageStats(JSONObject fileContent) {
        long startTime = System.currentTimeMillis();
        LOGGER.log(Level.INFO, "Document Feature Usage Stats StartTime: {0}", startTime);
        
        JSONObject documentStats = new JSONObject();
        
        // All keys are stored only after the whole scan, so any exception returns an empty object.
        try {
            String content = fileContent.optString("content");
            JSONArray styles = fileContent.optJSONArray("styles");
            Matcher matcher = REGEX.matcher(content);
            List<String> typeList = new ArrayList<>();
            List<JSONObject> formatList = new ArrayList<>();
            JSONObject sequenceNumbers = new JSONObject();
            int nextRecordCount = 0;
            boolean isRepeatAvailable = false;
            int rowCount = 0;
            int cellCount = 0;
            int colsCount = 0;
            int imageCount = 0;
            int conditionCount = 0;
            int chartCount = 0;

            while (matcher.find()) {
                int index = matcher.start();
                // Characters with no style entry get an empty format, so they count toward
                // nothing.
                JSONObject format = styles.optJSONObject(index, new JSONObject());
                String type = format.optString("type");
                JSONObject mminfo = format.optJSONObject("mminfo", new JSONObject());

                typeList.add(type);
                formatList.add(format);

                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		imageCount++;
                	}
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		imageCount++;
                        	}
                        }
                    } 
                    else if(isImagePresentInShape(shapeData)) {
                    	imageCount++;
                	}
                }
                else if(format.has("src") || format.has("a_src")) {
                	imageCount++;
                }
                
                // A background image is counted on any matched character, on top of the checks
                // above it.
                if(format.has("bgimg")) {
                	imageCount++;
                }

                if ("nextrecord".equals(format.optString("ftype")) && "mergeField".equals(type)) {
                    nextRecordCount++;
                }

                if ("repeat_start".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    isRepeatAvailable = true;
                }

                // A table column whose mminfo type is main_fields marks the document as repeating,
                // like a main-fields repeat start.
                if ("table".equals(type)) {
                    JSONArray cols = format.optJSONArray("cols", new JSONArray());
                    colsCount = Math.max(colsCount, cols.length());
                    for(Object obj : cols){
                        JSONObject col = (JSONObject) obj;
                        mminfo = col.optJSONObject("mminfo", new JSONObject());
                        if ("main_fields".equals(mminfo.optString("type"))) {
                            isRepeatAvailable = true;
                        }
                    }
                }

                // Rows and cells are counted only when their own mminfo type is main_fields. For a
                // table this mminfo may have been replaced by its last column's.
                if ("row".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    rowCount++;
                }

                if ("conditional_if_start".equals(type)) {
                    conditionCount++;
                }

                if ("cell".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    cellCount++;
                }

                if("chart".equals(type) && format.has("mminfo")){
                    chartCount++;
                }

                // Sequence numbers are keyed by name, so a later one with the same name replaces
                // the earlier.
                if("doc_sequence_number".equals(format.optString("ftype")) && format.has("sequence_info")){
                    JSONObject sequenceInfo = format.optJSONObject("sequence_info");
                    String name = sequenceInfo.optString("name");
                    sequenceNumbers.put(name, sequenceInfo);
                }

            }
            //check whether list style contain any image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                // This count reads bulletStyles, while the image check and getImageCountInDocument
                // read numPicBullets.
                if(listFormat.has("bulletStyles")){
                    JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            imageCount++;
                        }
                    }
                }
            }
            documentStats.put("imageCount", imageCount);
            documentStats.put("nextRecordCount", nextRecordCount);
            documentStats.put("isRepeatAvailable", isRepeatAvailable);
            documentStats.put("rowCount", rowCount);
            documentStats.put("cellCount", cellCount);
            documentStats.put("colsCount", colsCount);
            documentStats.put("conditionCount", conditionCount);
            documentStats.put("chartCount", chartCount);
            documentStats.put("sequenceNumbers", sequenceNumbers);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting document stats", e);
            return documentStats;
        }

        LOGGER.log(Level.INFO, "Document Feature Usage Stats EndTime: {0}, time taken: {1} ms", 
                new Object[]{System.currentTimeMillis(), System.currentTimeMillis() - startTime});

        return documentStats;
    }
	
	 /**
	  * Counts images with the same rules as isImagePresentInDocument, but each shape with a
	  * picture fill in a group adds one. On an exception it returns the count reached so far.
	  */
	 public static int getImageCountInDocument(JSONObject fileContent) {
        int imageCount = 0;
    	try {
    		String contentStr = fileContent.optString("content");
        	JSONArray formatArray = fileContent.optJSONArray("styles");
            /* Pattern to find out all images in document*/
            Pattern IMAGEPATTERN = Pattern.compile(DocumentConstants.UNICODE.IMAGE.getCode()+"");
            Matcher matcher = IMAGEPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		imageCount++;
                	}
                	continue;
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		imageCount++;
                        	}
                        }
                        continue;
                    } 
                    else if(isImagePresentInShape(shapeData)) {	
						imageCount++;
                	}
                }
            	else if(format.has("src") || format.has("a_src")) {
                	imageCount++;
            	}
            }
            /* Pattern is created to find table and cell. Because 'bgimg' is available only in these two types */
            Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
            matcher = TABLE_CELLPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.has("bgimg")) {
                	imageCount++;
                }
            }
            //check whether bullet style contain image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if(listFormat.has("numPicBullets")){
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            imageCount++;
                        }
                    }
                }
            }
		} catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
        }
        return imageCount;
    }

    /**
     * True only when props.fill has type PICT and fill.pict.value has a "url". A shape without
     * props or fill throws inside and yields false.
     */
    public static boolean isImagePresentInShape(JSONObject shape) {
         String fillType;
    	 try {
    		JSONObject props = shape.optJSONObject("props");
       		JSONObject fill = props.getJSONObject("fill");
       		fillType = fill.optString("type");
       		if("PICT".equals(fillType)) {
       			JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
       			if(pictValues.has("url")) {
       				return true;
       			}
       		}
    	 } catch (Exception e) {
             LOGGER.log(Level.WARNING, "Exception in checking imagePresent in shape", e);
             return false;
         }
   
    	return false;
 }

    /**
     * Method to get the external document URL: the custom domain if one is set,
     * else the WorkDrive public URL for team resources, else the docs public URL
     *
     * @param documentDetails
     * @return
     */
    public static String getDocumentExternalUrl(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("docsPublicURL");
        // Any lookup failure keeps the docs public URL; a custom domain always wins over the
        // WorkDrive URL.
        try {
            String resourceId = documentDetails.getResourceId();
            ZWDocumentManagementApi zwDocMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            String customDomain = zwDocMgntApi.getCustomDomain(resourceId, null, null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            } else {
                ZWProductInfo pInfo = zwDocMgntApi.getProductInfo(resourceId);
                if (pInfo.isTeamResource()) {
                    domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("workdrivePublicURL");
                }
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET URL", exp);
        }
        // The scheme is always prepended here, with no check for one already present.
        return "https://" + domainName;
    }

    public static boolean isWriterResource(DocumentManagement documentManagement, String resourceId) {
        try {
            int serviceType = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId).getServiceType();
            if (serviceType == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                return true;
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING SERVICE TYPE: ", ex);
            // A failed service-type lookup counts as a Writer resource, so callers fall back to
            // the Writer open URL rather than the generic file URL.
            return true;
        }
        return false;
    }

    /**
     * Builds <domain>/file/<rid> for other resources and <domain><context>/open/<rid> for Writer
     * ones. A custom domain overrides the host for both kinds.
     */
    public static String getResourceOpenURL(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        // Failures in the custom-domain lookup propagate here, unlike in getDocumentURL.
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        boolean isWriterDocument = isWriterResource(documentManagement, rid);
        if (customDomain != null && !customDomain.isEmpty()) {
            domainName = customDomain;
        } else if (!isWriterDocument) {
            domainName = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
            if (zfsngApi.getProductInfo(rid).isTeamResource()) {
                domainName = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
            }
        }
        // Only adds a scheme when none is present, so a value already starting with http or https
        // is kept as is.
        if (!domainName.startsWith("http")) {
            domainName = "https://" + domainName;
        }
        String url = domainName + "/file/" + rid;
        if (isWriterDocument) {
            String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
            url = domainName + context + "/open/" + rid;
        }
        return url;
    }

    /**
     * Host used to open a Writer resource: the custom domain for this user if set, else the server
     * name, always with a scheme.
     */
    public static String getWriterDomain(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        if (customDomain != null && !customDomain.isEmpty()) {
            domain = customDomain;
        }
        if (!domain.startsWith("http")) {
            domain = "https://" + domain;
        }
        return domain;
    }

    public static String getWriterDomainWithContextUri(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = getWriterDomain(documentManagement, rid, currentUser);
        String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
        return domain + context;
    }

    /**
     * Method to get the writer's document URL,
     *
     * @param documentDetails
     * @return URL that opens the resource
     */
    public static String getDocumentURL(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        // The context lookup is outside the try, so its failure propagates, while a custom-domain
        // failure only falls back to the server name.
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getCustomDomain(resourceId, documentDetails.getCurrentUserZuidString(), null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET WRITER URL", exp);
        }
        return "https://" + domainName + context + "/open/" + resourceId;
    }

    /**
     * Method to get the writer's document URL with fill URL
     *
     * @param documentDetails
     * @return URL that opens the resource, with /fill
     */
    public static String getFillableURL(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            // Unlike getDocumentURL, no current user is passed to the custom-domain lookup.
            String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getCustomDomain(resourceId, null, null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET FILL URL", exp);
        }
        return "https://" + domainName + context + "/open/" + resourceId + "/fill";
    }

    /**
     * Method is used to find whether the docInfo json has any one or any of the
     * shape/chart present
     *
     * @param documentInfo
     * @return JSONObject - info.put("isShapePresent", true);
     * info.put("isChartPresent", false);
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
        // visit each occurrence of character 19 in the content and check the style at that index
        int index = contentStr.indexOf(19);
        while (index >= 0) {
            // The styles array is read at the same index as the character, so each content
            // position is assumed to have its own style entry.
            Object value = docStyles.get(index);
            // Positions with no style hold JSON null, whose toString is "null"; these are skipped.
            if ("null".equals(value.toString())) {
                index = contentStr.indexOf(19, index + 1);
                continue;
            }
            JSONObject currStyle = (JSONObject) value;
            if ("image".equals(currStyle.get("type")) && currStyle.has("shapeData")) {
                result.put("isShapePresent", true);
            } else if ("chart".equals(currStyle.get("type")) && currStyle.has("chartDetails")) {
                result.put("isChartPresent", true);
            }
            // Once both flags are set, no later character can change the result, so the scan stops
            // early.
            if (result.getBoolean("isShapePresent") && result.getBoolean("isChartPresent")) {
                break;
            }
            index = contentStr.indexOf(19, index + 1);
        }
        return result;
    }

    /**
     * True when the top version's content is too long or holds more image markers than the image
     * limit.
     */
    public static boolean isDocumentExceededAllowedLimit(DocumentDetailsBean docBean) {
        try {
            JSONObject contentObj = getDBTopVersionContent(docBean);
            String content = contentObj.optString("content");
            // 1200000 characters is twelve lakh, the figure in the log message; a longer body is
            // rejected before images are counted.
            if (content.length() > 1200000) {
                LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Content length exceeds {1} lakhs", new Object[] { docBean.getResourceId(), Integer.valueOf(1200000) });
                return true;
            }
            String searchString = Character.toString(DocumentConstants.UNICODE.IMAGE.getCode());
            int imageIndex = content.indexOf(searchString);
            int imageCount = 0;
            while (imageIndex >= 0) {
                imageCount++;
                // Returns on the first image past the limit, so with a limit of N the (N+1)th
                // marker triggers it and the rest of the content is not scanned.
                if (imageCount > WriterConstants.LIMITS.DOCUMENT_IMAGE_LIMIT) {
                    LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Images in document exceeds 50", new Object[] { docBean.getResourceId() });
                    return true;
                }
                imageIndex = content.indexOf(searchString, imageIndex + 1);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding document limit", e);
        }
        LOGGER.log(Level.INFO, "Document doesn't exceeds limits");
        return false;
    }

    /**
     * Returns 0 when no label info exists, when it has no count, or when the lookup fails.
     */
    public static int getLabelCountPerPage(DocumentDetailsBean userBean) {
        int count = 0;
        try {
            JSONObject labelInfoFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLabelInfo(userBean);
            count = labelInfoFile != null ? labelInfoFile.optInt("count") : count;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying label count per page for rId::{0} is::{1}", new Object[] { userBean.getResourceId(), e });
        }
        return count;
    }

    /**
     * A resource counts as a label resource if it is either a label template or a label document;
     * any failure yields false.
     */
    public static boolean isLabelResource(DocumentDetailsBean userBean) {
        boolean isLabelResource = false;
        String resourceId = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
            boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(ownerZuid, resourceId);
            isLabelResource = isLabelTemplateResource || isLabelDocumentResource;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying if rId::{0} is a label resource..{1}", new Object[] { resourceId, e });
            LOGGER.log(Level.INFO, "Exception is::", e);
        }
        return isLabelResource;
    }

    /**
     * get users list of the document.
     *
     * @param userBean
     * @param documentProperties
     * @return ZUIDs of the document's users
     */
    public static List<String> getDocumentUsersList(DocumentDetailsBean userBean, JSONObject documentProperties) {
        // A null bean or any failure yields an empty list, never null.
        if (userBean == null) {
            return new ArrayList<>();
        }
        List<String> userlist = new ArrayList<String>();
        try {
            JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, true);
            userlist = getDocumentUsersList(userBean, documentProperties, fileContent);
        } catch (Exception e) {
            userlist = new ArrayList<String>();
            LOGGER.log(Level.WARNING, "Exeception while getting user list for the ", e);
        }
        return userlist;
    }

    /**
     * Collects distinct user ZUIDs in this order: track-change authors from styles, lock allowed
     * users, participants, current user, creator, last modifier, remote user id and the user who
     * marked the document final. Duplicates are skipped by a contains check.
     */
    public static List<String> getDocumentUsersList(DocumentDetailsBean userBean, JSONObject documentProperty, JSONObject content) throws Exception {
        List<String> userArray = new ArrayList<String>();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String rid = userBean.getResourceId();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        try {
            // Failures here only stop the gathering of content and participant ZUIDs; the current
            // user, creator, modifier and others below are still added.
            try {
                JSONObject format = null;
                JSONArray formatArray = content.getJSONArray("styles");
                for (int i = 0; i < formatArray.length(); i++) {
                    format = null;
                    if (formatArray.isNull(i)) {
                        continue;
                    }
                    // Only style entries carrying both a type and a tc array contribute authors.
                    if (formatArray.optJSONObject(i).has("type") && formatArray.optJSONObject(i).has("tc")) {
                        format = (JSONObject) formatArray.get(i);
                    } else {
                        continue;
                    }
                    if (format != null) {
                        JSONArray tcArray = format.getJSONArray("tc");
                        for (int j = 0; j < tcArray.length(); j++) {
                            JSONObject tcDetail = tcArray.getJSONObject(j);
                            String zuid = tcDetail.optString("zuid");
                            if (!zuid.isEmpty() && !userArray.contains(zuid)) {
                                userArray.add(zuid);
                            }
                        }
                    }
                }
                // Locks are stored as a JSON string, not an array; a missing key parses as an
                // empty array.
                JSONArray lockOp = new JSONArray(content.optString("locks", "[]"));
                String[] arrOfzuid;
                String zuid;
                if (lockOp.length() > 0) {
                    for (int i = 0; i < lockOp.length(); i++) {
                        JSONObject obj = lockOp.getJSONObject(i);
                        if (obj != null && obj.has("lk")) {
                            // allowed_zuids is a comma-separated list; empty pieces, such as those
                            // from a trailing comma, are skipped below.
                            arrOfzuid = obj.getJSONObject("lk").getJSONObject("data").getString("allowed_zuids").split(",");
                            for (String allowedZuid : arrOfzuid) {
                                if (allowedZuid != null && allowedZuid.length() > 0 && !userArray.contains(allowedZuid)) {
                                    userArray.add(allowedZuid);
                                }
                            }
                        }
                    }
                }
                if (documentProperty != null && !documentProperty.isEmpty() && documentProperty.has("PARTICIPANTS")) {
                    JSONArray participantsArray = documentProperty.getJSONArray("PARTICIPANTS");
                    int participantsLenght = participantsArray.length();
                    for (int i = 0; i < participantsLenght; i++) {
                        zuid = participantsArray.optString(i);
                        if (!zuid.isEmpty() && !userArray.contains(zuid)) {
                            userArray.add(zuid);
                        }
                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Exception While getting ZUID's from Content and participants", e);
            }
            // The current user is always part of the list, even when the content names no users.
            if (!userArray.contains(currentUserZuid)) {
                userArray.add(currentUserZuid);
            }
            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetail(rid);
            if (resourceInfo != null) {
                if (!userArray.contains(resourceInfo.getCreator())) {
                    userArray.add(resourceInfo.getCreator());
                }
                // modifiedBy may hold several comma-separated ZUIDs; only the first is taken.
                String lastmodifiedZUID = (resourceInfo.getModifiedBy()).split(",")[0];
                if (lastmodifiedZUID != null && !userArray.contains(lastmodifiedZUID)) {
                    userArray.add(lastmodifiedZUID);
                }
            }
            if (userBean.isRemote() && userBean.getRemoteUserId() != null) {
                String userUniqueId = userBean.getRemoteUserId();
                if (userUniqueId != null && !userArray.contains(userUniqueId)) {
                    userArray.add(userUniqueId);
                }
            }
            String additionalInfoStr = resourceInfo.getExtraProperties();
            if (additionalInfoStr != null) {
                JSONObject additionalInfoJson = new JSONObject(additionalInfoStr);
                // FINAL_INFO is itself a JSON string nested inside the extra properties; an absent
                // or empty value adds no one.
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                JSONObject markAsFinalObj = new JSONObject();
                if (markAsFinalStr != null && !"".equals(markAsFinalStr)) {
                    markAsFinalObj = new JSONObject(markAsFinalStr);
                }
                if (markAsFinalObj != null && !markAsFinalObj.isEmpty() && !markAsFinalObj.optString("zuid").isEmpty()) {
                    if (!userArray.contains(markAsFinalObj.getString("zuid"))) {
                        userArray.add(markAsFinalObj.getString("zuid"));
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while getting document User's", e);
        }
        return userArray;
    }
}
