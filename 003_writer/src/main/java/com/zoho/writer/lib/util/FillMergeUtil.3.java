package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil
{
	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

	private static HashMap<String, byte[]> commonAttachmentCache = new HashMap<>();

	public static List<ZWAttachment> getAttachmentFiles(JSONArray commonAttachment, String zuid, DocumentDetailsBean userBean, String zid, JSONObject jobInfo) throws Exception
	{
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		DocumentManagement documentManagement = userBean.getDocumentManagement();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		ZWFileInfo fileInfo =  fileApi.getFileDetails(authorId, docId);
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if(fileInfo != null)
		{
			serviceName = fileInfo.getAssociatedService();
		}
		String documentSpace = authorId;
		if(zid != null && !zid.equals("-1"))
		{
			documentSpace = zid;
		}
		List<ZWAttachment> attachments = new ArrayList<>();
		if(commonAttachment != null && commonAttachment.length() > 0)
		{
			int j = commonAttachment.length();
			for(int i = 0; i< j ; i++)
			{
				try
				{
					JSONObject attachMent = (JSONObject) commonAttachment.getJSONObject(i);

					// check for conditional Attachment -begin
					JSONObject condition = attachMent.optJSONObject("condition");
					if(condition!= null)
					{
						LOGGER.log(Level.INFO,  "CONDITIONAL ATTACHMENT PRESENT");
						if(jobInfo != null && FillableFieldUtil.isConditionSatisfied(condition,jobInfo,null,null))  {
							// attach the Attachment
						}
						else
						{
							continue;
						}
					}
					// check for conditional Attachment -end
					LOGGER.log(Level.INFO,  "COMMON ATTACHMENT:{0} " ,attachMent);
					
					if(attachMent.has("attachment"))
					{
						String[] fieldNames = attachMent.optString("attachment").replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "").split("\\$");
						for (int k = 0; k < fieldNames.length; k++)
						{
							if(fieldNames[k].length()>0)
							{
								String filledAttachmentValue = null;
								if(jobInfo.has(fieldNames[k]) && jobInfo.optString(fieldNames[k]).length() > 0)
								{
									filledAttachmentValue = jobInfo.optString(fieldNames[k]);
								}
								else
								{	
									filledAttachmentValue = getFilledFieldValue(jobInfo, fieldNames[k].replaceAll("\\$", ""), false);
								}
								ZWHttpResponse downloadResponse = downloadWorkDriveFile(userBean, filledAttachmentValue);
								byte[] commonAttFieldBytes = null;
								String mimeType ="";
								if(downloadResponse != null)
								{
									commonAttFieldBytes = downloadResponse.getResponseBytes();
									mimeType = downloadResponse.getProperContentType();
								}
								if(commonAttFieldBytes != null)
								{
									String extn = WriterConstants.GET_EXTENSION_FOR_CONTENTTYPE.get(mimeType);
									LOGGER.log(Level.INFO,  "File Format {0} File Size  {1} KB ", new Object[]{extn,(commonAttFieldBytes.length / 1024)});
									ZWAttachment zwattachment = new ZWAttachment(CommonUtils.generateRandomString(), downloadResponse.getFileNameFromHeader(), extn, commonAttFieldBytes);
									attachments.add(zwattachment);
								}
								else
								{
									LOGGER.log(Level.INFO,  "Unable to get downloaded workdrive files");
								}
							}
						}
					}
					else
					{
						String id = attachMent.optString("id");
						String name = attachMent.optString("name");
						String ext = attachMent.optString("extension");
						String dfsPath = attachMent.optString("dfs_path");
						byte[] commonAttachmentBytes = null;
						if(commonAttachmentCache.containsKey(dfsPath))
						{
							commonAttachmentBytes = commonAttachmentCache.get(dfsPath);
						}
						else
						{
							try
							{
								commonAttachmentBytes = fetchDFile(dfsPath, documentManagement, zuid, documentSpace, "-1");
								commonAttachmentCache.put(dfsPath, commonAttachmentBytes);
							}
							catch(Exception e)
							{
								LOGGER.log(Level.WARNING,  "Exception in fetching attachments ", new Object[]{e});
							}
						}
						LOGGER.log(Level.INFO,  "COMMON ATTACHMENT ID:{0} ATTACHMENT NAME:{1}" , new Object[]{id, name});
						if(commonAttachmentBytes != null)
						{
							ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
							attachments.add(zwattachment);
						}
					}
				}
				catch (Exception e) 
				{
					LOGGER.log(Level.WARNING,  "Exception due to", e);
				}
			}
		}
		return attachments;
	}

	public static String getWorkDriveOAuthToken(String creator, String serviceName, String oauthServiceName) throws Exception{

		String oAuthToken = null;
		String redisKey = RedisKeys.forUserAuthToken(creator, serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = { "ZohoFiles.files.READ", "WorkDrive.files.READ" };
		LOGGER.log(Level.INFO,  "scope {0} {1}", new Object[]{ scopes[0], scopes[1]});
		String domainUrl = "download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME;
		LOGGER.log(Level.INFO,  "domainUrl {0}", new Object[]{ domainUrl});
		oAuthToken = OAuthUtil.getIAMOAuthToken(creator, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);	
		return oAuthToken;

	}

	public static ZWHttpResponse downloadWorkDriveFile(DocumentDetailsBean userBean, String url) throws Exception
	{
		if(!isWorkDriveDownloadUrl(url))
		{
			LOGGER.log(Level.INFO, "Attachment url is not a workdrive download url");
			return null;
		}

		Map<String, String> queryParams = new HashMap<String, String>();

		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String oAuthToken = FillMergeUtil.getWorkDriveOAuthToken(userBean.getCurrentUserZuidString(), serviceName, oauthServiceName);	
		Map<String, String> headers = new HashMap<String, String>();
		NetworkUtil.addZohoOauth(headers, oAuthToken);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
		requestBean.setHeaders(headers);
		requestBean.setQueryParams(queryParams);
		ZWHttpResponse httpResponse =  HttpURLConnectionUtil.makeApiCall(requestBean);
		LOGGER.log(Level.INFO, "Download from workdrive response {0} ", new Object[] {httpResponse.getResponseAsString()});
		if(httpResponse.isRequestSuccess())
		{
			return httpResponse;
		}
		return null;
	}

	private static boolean isWorkDriveDownloadUrl(String url)
	{
		try
		{
			String host = new java.net.URI(url).getHost();
			return host != null && host.equalsIgnoreCase("download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME);
		}
		catch(Exception e)
		{
			return false;
		}
	}

	public static String getDFileNameForSettings(DocumentDetailsBean userBean)
	{
		return userBean.getResourceId() + "_digisign_settings.json";
	}

	private static boolean saveSignSettings( DocumentDetailsBean userBean, JSONObject json)
	{
		boolean saveRes = false;
		try
		{
			PrepareDocumentUtil.saveValues(userBean, "sign", null, json);
			saveRes = true;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,  "DIGISIGN: EXCEPTION IN SAVING SIGN DATA IN DFILE.", e);
		}
		return saveRes;
	}
	
	public static JSONArray getCommonAttachments(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		JSONArray commonAttachmentInfos = null;
		if(httpReq == null)
		{
			return commonAttachmentInfos;
		}
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		if(commonAttachmentInfos == null || commonAttachmentInfos.length() == 0)
		{
			JSONArray commonAttachment = getCommonAttachmentInfo(httpReq, userBean, source, zuid);
			JSONArray commonFieldAttachment = getFieldAttachment(httpReq, userBean, source, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, commonFieldAttachment);
			JSONArray commonCloudAttachment = getCloudFilesInfo(httpReq, userBean, source, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, commonCloudAttachment);
			if(commonAttachment.length() == 0)
			{
				return null;
			}
			commonAttachmentInfos = commonAttachment; 
		}
		return commonAttachmentInfos;
	}

	private static JSONArray getFieldAttachment(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid)
	{
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if(commonAttachmentInfos == null)
		{
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}
		JSONArray commonAttachMent = new JSONArray();
		if(commonAttachmentInfos != null)
		{
			int j = commonAttachmentInfos.length();
			for(int i = 0; i< j ; i++)
			{
				String fileInfo = commonAttachmentInfos.get(i).toString();
				if(fileInfo.contains("${"))
				{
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

	private static JSONArray getCommonAttachmentInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		LinkedHashMap<String,byte[]> additionalAttachments = new LinkedHashMap<>();
		ZWApiFactory.getInstance().getZWIamApi().readFilesFromRequest(additionalAttachments, httpReq);
		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq);
		JSONArray commonAttachMent = new JSONArray();
		if(additionalAttachments != null && !additionalAttachments.isEmpty())
		{
			additionalAttachments.entrySet();

			for(int i = 0; i < files.length(); i++)
			{
				JSONObject fileInfo = files.optJSONObject(i);

				String paramName = fileInfo.optString("param_name");
				if(paramName.matches("csv_content|csv_url|csv_data|csvInput") || paramName.matches("merge_data_csv_content|merge_data_csv_url") || paramName.matches("merge_data_json_content|merge_data_json_url"))
				{
					continue;
				}
				byte[] data = (byte[]) fileInfo.opt("content");
				String fileName = fileInfo.optString("file_name");
				String id = CommonUtils.generateRandomString();
				String fileExtn = com.zoho.writer.lib.conversion.util.FileUtil.getExtension(fileName);
				String filePath = FillMergeUtil.storeCommonAttachment(userBean, data, id, zuid);
				JSONObject attachmentInfo = new JSONObject();
				attachmentInfo.put("id", id);
				attachmentInfo.put("name", fileName);
				attachmentInfo.put("dfs_path", filePath);
				attachmentInfo.put("extension",fileExtn);
				try
				{
					JSONObject condition = new JSONObject(httpReq.getParameter(paramName + "-condition"));
					attachmentInfo.put("condition", condition);
				}
				catch(Exception e)
				{
					// no usable condition was sent for this file
				}
				commonAttachMent.put(attachmentInfo);  
			}
		}
		return commonAttachMent;
	}

	private static JSONArray getCloudFilesInfo(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) throws Exception
	{
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if(commonAttachmentInfos == null)
		{
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}

		JSONArray commonAttachMent = new JSONArray();

		if(commonAttachmentInfos != null)
		{
			int j = commonAttachmentInfos.length();
			for(int i = 0; i< j ; i++)
			{
				JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
				
				if(!fileInfo.has("dfs_path"))
				{
					ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
					fileInfo = saveAttachment(userBean, attachment, zuid);
				}
				if(fileInfo != null)
				{
					commonAttachMent.put(fileInfo);
				}
			}
		}
		return commonAttachMent;
	}

	public static JSONArray saveAttachments(DocumentDetailsBean userBean, List<ZWAttachment> attachments, String zuid) throws Exception{

		JSONArray attachMentInfos = new JSONArray();

		for(int i = 0; i< attachments.size() ; i++){

			JSONObject fileInfo = saveAttachment(userBean, attachments.get(i), zuid);

			if(fileInfo != null){

				attachMentInfos.put(fileInfo);
			}

		}
		return attachMentInfos;

	}

	public static JSONObject saveAttachment(DocumentDetailsBean userBean, ZWAttachment attachment, String zuid) throws Exception
	{
		JSONObject fileInfo = new JSONObject();
		if(attachment == null)
		{
			return null;
		}
		String fileName = attachment.getName();
		byte[] data = attachment.getAttachment();
		String attachmentId = attachment.getId();
		String filePath = FillMergeUtil.storeCommonAttachment(userBean, data, attachmentId, zuid);
		fileInfo.put("id", attachmentId);
		fileInfo.put("name", fileName);
		fileInfo.put("dfs_path", filePath);
		fileInfo.put("extension",attachment.getExtension());
		return fileInfo;
	}

	private static String getDFileNameForAttachment(String rid, String attachmentName)
	{
		return rid + "_attachment_" + attachmentName;
	}

	private static String storeCommonAttachment(DocumentDetailsBean userBean, byte[] attachment, String attachmentName, String zuid) throws Exception
	{
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();

		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		ZWFileInfo fileInfo =  fileApi.getFileDetails(authorId, docId);
		String resourceId = userBean.getResourceId() == null ? CommonUtils.generateRandomString() : userBean.getResourceId();
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if(fileInfo != null)
		{
			serviceName = fileInfo.getAssociatedService();
		}
		String zAttachmentFilePath = getDFileNameForAttachment(resourceId, attachmentName);
		LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1} SAVING ZDOC IN DFS. SPACE : {2} PATH: {3}", new Object[]{currentUserZuid, docId, zuid, zAttachmentFilePath });
		
		boolean dfsWrite =fileApi.addDFile(zuid, "-1", serviceName, zAttachmentFilePath, attachment, true);
		
		if(!dfsWrite)
		{
			throw new Exception();
		}
		return zAttachmentFilePath;
	}

	public static boolean deleteCommonAttachments(JSONObject signDetails, DocumentManagement documentManagement, String zuid) throws Exception
	{
		JSONArray commonAttachments = signDetails.optJSONArray("common_attachments");
		if(commonAttachments == null || commonAttachments.length() == 0)
		{
			commonAttachments = signDetails.optJSONArray("cattachmentsInfo");
		}
		boolean attachmentDeleteRes = true;
		if(commonAttachments != null && commonAttachments.length() > 0) 
		{
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			for(int i = 0; i < commonAttachments.length(); i++)
			{
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				String dfile = attachmentInfo.optString("dfs_path");

				try
				{
					attachmentDeleteRes = fileApi.deleteDFileWithoutRetention(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfile);
					LOGGER.log(Level.INFO,  "ZUID: {0} DOCID: {1}  FILLMERGE: DELETE COMMON ATTACHMENT DFILE {2}", new Object[]{zuid, 0,  attachmentDeleteRes});
				}
				catch (Exception e)
				{
					LOGGER.log(Level.WARNING,  "EXCEPTION IN DELETING COMMON ATTACHMENT FILE. Exception: ",e);
				}
			}
		}
		return true;
	}
	
	public static JSONObject getFillDataForWebhook(JSONObject filledData){
		JSONObject fillData = new JSONObject();
		String key, fieldName, grpFields ="";
		Iterator<String> keysItr = filledData.keySet().iterator();
		JSONObject fieldJson ;
		while (keysItr.hasNext()) {
			key = keysItr.next();
			if((key == null) || key.equals("is_test_submission") || key.equals("sequence_number_info")){
				continue;
			}
			fieldJson = (JSONObject) filledData.optJSONObject(key);
			if((fieldJson.optString("2") == null) || "".equals(fieldJson.optString("2"))){
				continue;
			}
			fieldName =  fieldJson.optString("2");
			if(fieldJson.optString("5") != null && !"".equals(fieldJson.optString("5"))){
				if(fillData.has(fieldName)){
					grpFields = fillData.optString(fieldName) + "," + fieldJson.optString("5") ;
				}
				else{
					grpFields = fieldJson.optString("5");
				}
				fillData.put(fieldName,grpFields);
				continue;
			}
			if(fieldJson.has("8")){//checkbox
				fillData.put(fieldName, (fieldJson.optBoolean("1"))? fieldJson.optJSONObject("8").optString("checked") : fieldJson.optJSONObject("8").optString("unchecked"));
				continue;
			}
			fillData.put(fieldName, fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1"));
		}
		return fillData;
	}

}
