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
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import org.json.JSONObject;

public abstract class DocumentUtil {

	private final static Logger				LOGGER			= Logger.getLogger(DocumentUtil.class.getName());

	@SuppressWarnings("unused")
	private static Map<String, ZWIAMUser>	userMap			= new HashMap<String, ZWIAMUser>();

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
			docInfo.put("LAST_MODIFIED_TIME_LONG", resourceInfo.getLastOpenedTime());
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

}
