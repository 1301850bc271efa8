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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONObject;

public abstract class DocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());
	private static Map<String, ZWIAMUser> userMap = new HashMap<String, ZWIAMUser>();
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
			docInfo.put("LAST_MODIFIED_TIME_LONG", resourceInfo.getLastOpenedTime());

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


}
