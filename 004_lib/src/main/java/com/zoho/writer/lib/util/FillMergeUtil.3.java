package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.officeplatform.lib.network.HttpURLConnectionUtil;
import com.zoho.officeplatform.lib.network.ZWHttpRequestBean;
import com.zoho.officeplatform.lib.network.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

	public static JSONObject sendForSign(DocumentDetailsBean userBean, List<ZWAttachment> attachments, SignDetailBean signDetailBean) throws Exception {

		String currentUserZuid = userBean.getCurrentUserZuidString();
		SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
		SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(1, currentUserZuid, signDetailBean, attachments, signTrackerBean);
		JSONObject signInfo = signStatusBean.toJSON();

		// Throw Error if request was failure.
		if (!signStatusBean.isSubmittedSuccessFully()) {

			RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
			String errorMsg = errorBean.getErrorMesage();
			signInfo.put("error_msg", errorMsg);

			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} Error in sending document for sign. {2}", new Object[]{currentUserZuid, userBean.getDocumentId(), errorMsg});
			throw new Exception(errorMsg);
		}
		return signInfo;
	}

	public static List<ZWAttachment> getAttachmentFiles(JSONArray commonAttachment, String zuid, DocumentDetailsBean userBean, String zid, JSONObject jobInfo) throws Exception {

		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		DocumentManagement documentManagement = userBean.getDocumentManagement();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		fileApi.getFileDetails(authorId, docId);
		String documentSpace = authorId;
		if ((zid != null) && !zid.equals("-1")) {
			documentSpace = zid;
		}

		List<ZWAttachment> attachments = new ArrayList<>();
		if ((commonAttachment == null) || commonAttachment.length() == 0) {
			return attachments;
		} else {
			int j = commonAttachment.length();
			for (int i = 0; i < j; i++) {
				try {
					JSONObject attachMent = commonAttachment.getJSONObject(i);

					// Evaluate condition
					JSONObject condition = attachMent.optJSONObject("condition");
					if (condition != null) {
						LOGGER.log(Level.INFO, "CONDITIONAL ATTACHMENT PRESENT");
						if (jobInfo == null || !FillableFieldUtil.isConditionSatisfied(condition, jobInfo, null, null)) {
							continue;
						}
					}
					LOGGER.log(Level.INFO, "COMMON ATTACHMENT:{0} ", new Object[]{attachMent});
					if (attachMent.has("attachment")) {

						ZWHttpResponse downloadResponse;
						String[] fieldNames = attachMent.optString("attachment").replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "").split("\\$");

						for (int k = 0; k < fieldNames.length; k++) {
							if (fieldNames[k].length() != 0) {
								String filledAttachmentValue = null;
								byte[] commonAttFieldBytes;
								if (jobInfo.has(fieldNames[k]) && jobInfo.optString(fieldNames[k]).length() > 0) {
									filledAttachmentValue = jobInfo.optString(fieldNames[k]);
								} else {
									filledAttachmentValue = getFilledFieldValue(jobInfo, fieldNames[k].replaceAll("\\$", ""), false);
								}
								downloadResponse = downloadWorkDriveFile(userBean, filledAttachmentValue);
								commonAttFieldBytes = null;
								String mimeType = "";
								if (downloadResponse != null) {
									commonAttFieldBytes = downloadResponse.getResponseBytes();
									mimeType = downloadResponse.getProperContentType();
								}
								if (commonAttFieldBytes != null) {
									String extn = WriterConstants.GET_EXTENSION_FOR_CONTENTTYPE.get(mimeType);
									LOGGER.log(Level.INFO, "File Format {0} File Size  {1} KB ", new Object[]{extn, (commonAttFieldBytes.length)/1024});
									ZWAttachment zwattachment = new ZWAttachment(CommonUtils.generateRandomString(), downloadResponse.getFileNameFromHeader(), extn, commonAttFieldBytes);
									attachments.add(zwattachment);
								} else {
									LOGGER.log(Level.INFO, "Unable to get downloaded workdrive files");
								}
							}
						}
					} else {
						String id = attachMent.optString("id");
						String name = attachMent.optString("name");
						String ext = attachMent.optString("extension");
						String dfsPath = attachMent.optString("dfs_path");

						byte[] commonAttachmentBytes = null;
						try {
							commonAttachmentBytes = fetchDFile(dfsPath, documentManagement, zuid, documentSpace, "-1");
						} catch (Exception e) {
							LOGGER.log(Level.WARNING, "Exception in fetching attachments: ", e);
						}
						LOGGER.log(Level.INFO, "COMMON ATTACHMENT ID:{0} ATTACHMENT NAME:{1}", new Object[]{id, name});
						if (commonAttachmentBytes != null) {
							ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
							attachments.add(zwattachment);
						}
					}

				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in get attachment files due to: ", e);
				}
			}
		}
		return attachments;
	}

	public static String getWorkDriveOAuthToken(String creator, String serviceName, String oauthServiceName) throws Exception {

		String oAuthToken = null;
		String redisKey = RedisKeys.forUserAuthToken(creator, serviceName);

		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;

		String[] scopes = new String[]{"ZohoFiles.files.READ", "WorkDrive.files.READ"};
		LOGGER.log(Level.INFO, "scope {0} {1}", new Object[]{scopes[0],scopes[1]});
		String domainUrl = "download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME;

		LOGGER.log(Level.INFO, "domainUrl {0}", new Object[]{domainUrl});
		oAuthToken = OAuthUtil.getIAMOAuthToken(creator, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
		return oAuthToken;
	}

	public static ZWHttpResponse downloadWorkDriveFile(DocumentDetailsBean userBean, String url) throws Exception {

		Map<String, String> queryParams = new HashMap<String, String>();
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;

		String oAuthToken = getWorkDriveOAuthToken(userBean.getCurrentUserZuidString(), serviceName, oauthServiceName);
		Map<String, String> headers = new HashMap<String, String>();
		NetworkUtil.addZohoOauth(headers, oAuthToken);

		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
		requestBean.setHeaders(headers);
		requestBean.setQueryParams(queryParams);
		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		LOGGER.log(Level.INFO, "Download from workdrive response {0} ", new Object[]{httpResponse.getResponseAsString()});
		if ((httpResponse.isRequestSuccess())) {
			return httpResponse;
		}
		return null;
	}

	public static String getDFileNameForSettings(DocumentDetailsBean userBean) {
		return userBean.getResourceId() + "_digisign_settings.json";
	}

	private static boolean saveSignSettings(DocumentDetailsBean userBean, JSONObject json) {
		boolean saveRes = false;
		try {
			PrepareDocumentUtil.saveValues(userBean, "sign", null, json);
			saveRes = true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "DIGISIGN: EXCEPTION IN SAVING SIGN DATA IN DFILE.", e);
		}
		return saveRes;
	}

	public static JSONArray getCommonAttachments(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception {

		if (httpReq == null) {
			return null;
		}
		JSONArray commonAttachment = new JSONArray();
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInParam = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInParam != null) {
			commonAttachmentInParam = migrateExistingAttachment(wrapper, commonAttachmentInParam, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, MailMergeJobUtil.getCommonAttachmentFileBytes(userBean, commonAttachmentInParam));
		}
		JSONArray commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		if (commonAttachmentInfos != null) {
			commonAttachmentInfos = migrateExistingAttachment(wrapper, commonAttachmentInfos, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, MailMergeJobUtil.getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}

		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq);

		for (int i = 0; i < files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			if (paramName.matches("common_attachments|additional_attachments") || paramName.startsWith("cattachment")) {
				LOGGER.log(Level.INFO, "FILLSIGN: COMMON ATTACHMENT LOOP PARAM NAME: {0}", new Object[]{paramName});
				byte[] data = (byte[]) fileInfo.opt("content");
				String attachmentId = "commonattachment_" + CommonUtils.generateRandomString();
				String fileName = fileInfo.optString("file_name");
				ZWAttachment attachment = new ZWAttachment(attachmentId, fileName, com.zoho.writer.lib.conversion.util.FileUtil.getExtension(fileName), data);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("attachment", attachment);
				// get condition info from param. param name will be common attachment name with "-condition" as suffix;
				JSONObject condition = wrapper.getJSONObjectParameter(paramName + "-condition");
				attachmentInfo.put("condition", condition);
				commonAttachment.put(attachmentInfo);
			}
		}
		// Without attachment infos in the attribute, fall back to the collected attachments plus field attachments.
		if (commonAttachmentInfos == null || commonAttachmentInfos.length() == 0) {
			JSONArray commonFieldAttachment = getFieldAttachment(httpReq, userBean, source, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, commonFieldAttachment);
			if (commonAttachment.length() == 0) {
				return null;
			}
			commonAttachmentInfos = commonAttachment;
		}

		// Saving attachment in DFile
		long allowedFileLimit = getCommonAttachmentLimit();
		long totalSize = 0;
		JSONArray commonAttachments = new JSONArray();
		for (int i = 0; i < commonAttachmentInfos.length(); i++) {
			JSONObject fileInfo = commonAttachmentInfos.optJSONObject(i);
			try {
				ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
				long fileSize = attachment.getAttachment().length;
				if (totalSize + fileSize > allowedFileLimit) {
					return commonAttachments;
				}
				totalSize += fileSize;
				JSONObject attachmentsInfo = saveAttachment(userBean, attachment, zuid);
				// retain condition field
				attachmentsInfo.put("condition", fileInfo.optJSONObject("condition", null));
				commonAttachments.put(attachmentsInfo);
			} catch (Exception e) {
				commonAttachments.put(fileInfo);
			}
		}
		return commonAttachments;
	}

	private static JSONArray migrateExistingAttachment(SecurityRequestWrapper wrapper, JSONArray commonAttachmentInfos, String zuid) {
		int j = commonAttachmentInfos.length();
		for (int i = 0; i < j; i++) {
			JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
			if (fileInfo.has("dfs_path") && !fileInfo.has("space_id")) {
				fileInfo.put("space_id", zuid);
			}
		}
		return commonAttachmentInfos;
	}

	private static JSONArray getFieldAttachment(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) {

		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInfos == null) {
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}
		JSONArray commonAttachMent = new JSONArray();
		if (commonAttachmentInfos != null) {
			int j = commonAttachmentInfos.length();
			for (int i = 0; i < j; i++) {
				String fileInfo = commonAttachmentInfos.get(i).toString();
				if (fileInfo.contains("${")) {
					JSONObject attachment = new JSONObject(fileInfo);
					JSONObject fieldAttachment = new JSONObject();
					String fieldName = attachment.optString("attachment");
					fieldAttachment.put("attachment", fieldName);
					commonAttachMent.put(fieldAttachment);
				}
			}
		}
		return commonAttachMent;
	}

	private static JSONArray getCloudFilesInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception {

		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachMent;
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInfos == null) {
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}
		commonAttachMent = new JSONArray();
		if (commonAttachmentInfos != null) {
			int j = commonAttachmentInfos.length();
			for (int i = 0; i < j; i++) {
				JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
				if (!fileInfo.has("dfs_path")) {
					ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
					fileInfo = saveAttachment(userBean, attachment, zuid);
				}
				if (fileInfo != null) {
					commonAttachMent.put(fileInfo);
				}
			}
		}
		return commonAttachMent;
	}

	public static JSONArray saveAttachments(DocumentDetailsBean userBean, List<ZWAttachment> attachments, String zuid) throws Exception {

		JSONArray attachMentInfos = new JSONArray();
		for (int i = 0; i < attachments.size(); i++) {
			JSONObject fileInfo = saveAttachment(userBean, attachments.get(i), zuid);
			if (fileInfo == null) {
				continue;
			}
			attachMentInfos.put(fileInfo);
		}
		return attachMentInfos;
	}

	public static JSONObject saveAttachment(DocumentDetailsBean userBean, ZWAttachment attachment, String zuid) throws Exception {

		JSONObject fileInfo = new JSONObject();
		if (attachment == null) {
			return null;
		}
		// Getting Details
		String fileName = attachment.getName();
		byte[] data = attachment.getAttachment();
		String attachmentId = attachment.getId();
		// Storing in DFS
		String filePath = storeCommonAttachment(userBean, data, attachmentId, zuid);
		// Creating info
		fileInfo.put("space_id", zuid);
		fileInfo.put("id", attachmentId);
		fileInfo.put("name", fileName);
		fileInfo.put("dfs_path", filePath);
		fileInfo.put("extension", attachment.getExtension());
		return fileInfo;
	}

	private static String getDFileNameForAttachment(String rid, String attachmentName) {
		return rid + "_attachment_" + attachmentName;
	}

	private static String storeCommonAttachment(DocumentDetailsBean userBean, byte[] attachment, String attachmentName, String zuid) throws Exception {

		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		ZWFileInfo fileInfo = fileApi.getFileDetails(authorId, docId);

		// Store in DFS.
		String resourceId = userBean.getResourceId() == null ? CommonUtils.generateRandomString() : userBean.getResourceId();
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if (fileInfo != null) {
			serviceName = fileInfo.getAssociatedService();
		}
		String zAttachmentFilePath = getDFileNameForAttachment(resourceId, attachmentName);

		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVING ZDOC IN DFS. SPACE : {2} PATH: {3}", new Object[]{currentUserZuid, docId, zuid, zAttachmentFilePath});
		boolean dfsWrite = fileApi.addDFile(zuid, "-1", serviceName, zAttachmentFilePath, attachment);
		if (!dfsWrite) {
			throw new Exception();
		}
		return zAttachmentFilePath;
	}

	public static boolean deleteCommonAttachments(JSONObject signDetails, DocumentManagement documentManagement, String zuid) throws Exception {
		JSONArray commonAttachments = signDetails.optJSONArray("common_attachments");
		if (commonAttachments == null || commonAttachments.length() == 0) {
			commonAttachments = signDetails.optJSONArray("cattachmentsInfo");
		}
		if (commonAttachments != null && commonAttachments.length() > 0) {
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			for (int i = 0; i < commonAttachments.length(); i++) {
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				String dfile = attachmentInfo.optString("dfs_path");
				try {
					boolean attachmentDeleteRes = fileApi.deleteDFileWithoutRetention(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfile);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLMERGE: DELETE COMMON ATTACHMENT DFILE {2}", new Object[]{zuid, 0, attachmentDeleteRes});
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "EXCEPTION IN DELETING COMMON ATTACHMENT FILE. Exception: ", e);
				}
			}
		}
		return true;
	}

	public static JSONObject getFillDataForWebhook(JSONObject filledData) {

		JSONObject fillData = new JSONObject();
		String grpFields = "";
		for (String key : filledData.keySet()) {
			if (key == null || key.equals("is_test_submission") || key.equals("sequence_number_info")) {
				continue;
			}
			JSONObject fieldJson = filledData.optJSONObject(key);
			if (fieldJson.optString("2") != null && !"".equals(fieldJson.optString("2"))) {
				String fieldName = fieldJson.optString("2");
				if (fieldJson.optString("5") != null && !"".equals(fieldJson.optString("5"))) {
					if (fillData.has(fieldName)) {
						grpFields = fillData.optString(fieldName) + "," + fieldJson.optString("5");
					} else {
						grpFields = fieldJson.optString("5");
					}
					fillData.put(fieldName, grpFields);
					continue;
				}
				if (fieldJson.has("8")) {
					fillData.put(fieldName, fieldJson.optBoolean("1") ? fieldJson.optJSONObject("8").optString("checked") : fieldJson.optJSONObject("8").optString("unchecked"));
					continue;
				}
				fillData.put(fieldName, fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1"));
			}
		}
		return fillData;
	}
}
