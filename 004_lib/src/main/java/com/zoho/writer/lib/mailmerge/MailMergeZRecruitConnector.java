/*
 * Connects mail merge to the remote recruitment server's REST API. It reads field and related-list
 * metadata, fetches records in batches of up to 500 ids, uploads inline images and attachments as
 * files, and sends the merged emails. Every URL is the configured server URL plus a path, and
 * every request carries the headers from getHeaderObject. Read calls add ticket and service-sign
 * query parameters, while upload and send calls add an OAuth token from getOAuthToken. Sending has
 * two steps: sendMail only writes each record's mail details into a DFile of the job, and
 * sendEmailsAsBatch later posts a JSON array of such entries in one call and maps each result back
 * to an internal record id.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants.PROPERTY_FILE;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MailMergeConnector for the recruitment source and keeps no instance state, so every
 * call builds its own parameter and header maps.
 */
public class MailMergeZRecruitConnector implements MailMergeConnector {
	private static final Logger LOGGER = Logger.getLogger(MailMergeZRecruitConnector.class.getName());
	/**
	 * These keys are read from the request info and forwarded as body parameters of the record
	 * fetch.
	 */
	private static String sort_by="sort_by";
	private static String sort_order="sort_order";
	
	/**
	 * Its value is the document owner's ZUID, set in getHeaderObject.
	 */
	private static final String SERVICE_ORG_HEADERNAME="X-RECRUIT-ORG";
	/**
	 * getHeaderObject adds this header name and value pair to the headers of every request.
	 */
	private static final String SERVICE_HEADER_NAME= "X-ZOHO-SERVICE";
	private static final String SERVICE_HEADER_VALUE= "writer/mail-merge";
	
	/**
	 * getUrl appends these paths to the configured server URL; before a request is made,
	 * {modulename} is replaced with the module from the request info or the job info.
	 */
	private static final String CUSTOM_FROM_ADDRESS_URL = "/recruit/v2/settings/custom_from_address";
	private static final String ADD_FILE_URL = "/recruit/v2/files";
	private static final String BULK_EMAIL_URL = "/recruit/v2/{modulename}/actions/mail_merge/send_mail";
	private static final String FIELD_URL = "/recruit/v2/settings/fields";
	private static final String RECORD_URL = "/recruit/v2/{modulename}/bulk";
	private static final String RECORD_BY_ID_URL = "/recruit/v2/{modulename}";
	
	/**
	 * The related-list (tabular) endpoints, used by getRLNames, getRLFields and
	 * scheduleBulkRLRecords.
	 */
	private static final String RL_NAMES_URL =  "/recruit/v2/settings/modules/{modulename}/tabular-names";
	private static final String RL_FIELDS_URL = "/recruit/v2/settings/modules/{modulename}/tabular-fields";
	private static final String RL_RECORD_URL = "/recruit/v2/settings/modules/{modulename}/tabular-data";
	
	/**
	 * Maps module names that may sit in a job's additional info to the names used in the bulk
	 * send-mail path. For example, a job module of Leads posts to the Candidates endpoint, and
	 * names missing from the map pass through unchanged. The map is public, mutable, and built by
	 * double-brace initialisation as an anonymous HashMap subclass.
	 */
	public static final HashMap<String, String> APINAME_MAPPING = new HashMap<String, String>() {{
		put("Potentials", "Job_Openings");
		put("Leads", "Candidates");
		put("Accounts", "Clients");
	}};
	
	/**
	 * getFields and getRecords pass this same source constant to parseHttpResponseData.
	 */
	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.ZOHO_RECRUIT;
	}

	/**
	 * Starts from the interface's default configuration and adjusts it. When the default holds a
	 * non-empty email_exclude_modules list, email_supported becomes false for a module in that
	 * list and true otherwise, and the list is removed from the result. With exclusions [Clients]
	 * and module Clients, for instance, email_supported is false. When the list is absent or
	 * empty, email_supported keeps whatever the default set. The three email limits are stored as
	 * the string 10.
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		JSONArray email_exclude_modules = configuration.optJSONArray("email_exclude_modules");
		if(email_exclude_modules != null && !email_exclude_modules.isEmpty()) {
			List<String> moduleList = CommonUtils.convertJSONArrayToList(email_exclude_modules);
			configuration.put("email_supported", !moduleList.contains(moduleName));
			configuration.remove("email_exclude_modules");
		}
		// optString gives an empty string when filename is missing from the info.
		configuration.put("fileName", info.optString("filename"));
		configuration.put("email_overall_size_limit", "10");
		configuration.put("email_attachments_limit", "10");
		configuration.put("email_attachment_size_limit", "10");
		return configuration;
	}

	/**
	 * Fetches the field list of the module named in info with a GET that carries the ticket and
	 * service-sign parameters plus the module name. parseHttpResponseData parses the reply using
	 * the MF tag and the source constant. Only its fields array is kept, and the bean gets null
	 * for its other two arguments.
	 */
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
		String module = info.optString("module");
		Map<String, String> params = getParamObject(userBean);
		params.put("module", module);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		// Each call is logged through MailMergeAuditUtil with the connector label and operation
		// name before its reply is parsed.
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getFields");
		JSONObject response = (JSONObject) parseHttpResponseData(data,"MF",MailMergeDataModel.SOURCE.ZOHO_RECRUIT);
		JSONArray fields = response.optJSONArray("fields");
		return new MailMergeFieldsResponseBean(fields, null, null);
	}

	/**
	 * Lists the related-list names of the module through a GET with the usual parameters. The
	 * RL_NAMES array is returned as is, or null when the reply lacks it. Unlike getFields, the
	 * reply is read with NetworkUtil.getResponseJson.
	 */
	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_NAMES_URL).replace("{modulename}", moduleName);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});

		Map<String, String> params = getParamObject(userBean);

		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRLNames");
		JSONObject response = NetworkUtil.getResponseJson(data);
		LOGGER.log(Level.INFO, "MAILMERGE: rl name in recruit: {0}", new Object[] {response.optJSONArray("RL_NAMES")});
		return response.optJSONArray("RL_NAMES");
	}
	/**
	 * Posts the given related-list descriptors as JSON text in the rl_infos body parameter and
	 * returns the fields array of the reply. related_list_infos must not be null, because its
	 * toString is called directly.
	 */
	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info,JSONArray related_list_infos) throws Exception {
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_FIELDS_URL).replace("{modulename}", moduleName);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("rl_infos", related_list_infos.toString());
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(getHeaderObject(userBean));
		requestBean.setBodyParams(postParams);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRLFields");
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.optJSONArray("fields");
	}

	/**
	 * Fetches the selected records of the module. RECORD_IDS from info is split on commas,
	 * ignoring whitespace around them, and the count is capped by
	 * MailMergeRecordUtil.getRecordLimit, so ids past the cap are never requested. The same
	 * postParams map is reused for every batch: fields and the sort keys stay, and only ids is
	 * overwritten. Each batch's data array is appended to records, and the merged array then goes
	 * through getFilteredRecords with the same limit.
	 */
	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		LOGGER.log(Level.INFO,"MAILMERGE: REQUEST IN GET RECORDS METHOD ");
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		Map<String, String> postParams = new HashMap<>();
		// fields is sent only when non-empty; otherwise the body carries no fields parameter.
		if(fields != null && fields.length()>0) {
			postParams.put("fields", MailMergeUtil.JSONArrayToString(fields));
			LOGGER.log(Level.INFO,"FIELDS LENGTH: {0}", new Object[] {fields.length()});
		}

		// sort_order is copied whenever sort_by exists; if sort_order itself is missing, optString
		// sends an empty string.
		if(info.has(sort_by)) {
			postParams.put(sort_by, info.optString(sort_by));
			postParams.put(sort_order, info.optString(sort_order));
		}
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> params = getParamObject(userBean);
		String url = getUrl(userBean, RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
		String recordIdss = info.optString("RECORD_IDS");
		JSONArray records = new JSONArray();
		// An empty RECORD_IDS splits into one empty id, so the loop still runs once with ids set
		// to an empty string.
		ArrayList<String> recordIdsList = new ArrayList<>(Arrays.asList(recordIdss.split("\\s*,\\s*")));
		int recordsSize = recordIdsList.size();
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDIDS: {0}", new Object[] {recordIdss});
		int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
        // A limit of zero or less leaves recordsSize at that value, so the loop below sends no
        // request.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }
        // Records are fetched in batches of 500 ids
        int range = 500;
        int fromIndex = 0;
		int toIndex = 0;
        int balanceRecords = recordsSize;
		while (balanceRecords > 0) {
			// For 1,200 ids, toIndex goes 500, 1000, 1200, giving sublists [0,500), [500,1000) and
			// [1000,1200); balanceRecords then becomes 700, 200 and 0, which ends the loop.
			toIndex =  (balanceRecords >= range) ? (toIndex + range) : (toIndex + balanceRecords);
			List<String> subRecordIds = recordIdsList.subList(fromIndex,toIndex);
			// subList's toString gives [a, b, c]; removing the brackets and all whitespace leaves
			// a,b,c.
			postParams.put("ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "getRecords");
			// The MR tag and the source constant tell parseHttpResponseData which call the reply
			// belongs to.
			JSONObject response = (JSONObject) parseHttpResponseData(data,"MR",MailMergeDataModel.SOURCE.ZOHO_RECRUIT);
			CommonUtils.mergeJSONArray(records,response.optJSONArray("data"));
			balanceRecords = recordsSize - toIndex;
			fromIndex = toIndex;
		}
		records = MailMergeRecordUtil.getFilteredRecords(records, jsonModel, recordLimit);
		return records;
	}

	/**
	 * Fetches related-list data in one go by running scheduleBulkRLRecords with job id -1 and
	 * returning the related_list_data object from its response.
	 */
	@Override
	public JSONObject getRLRecords (DocumentDetailsBean userBean, JSONArray fields,JSONArray rlfields,String[] recordList,MailMergeDataModel jsonModel)throws Exception{
		LOGGER.log(Level.INFO, "MAILMERGE: CALL COMMING TO RL RECORDS");
		MailMergeRLScheduleResponse response = scheduleBulkRLRecords(userBean,-1,rlfields,recordList,jsonModel);
		return response.getResponseJSON().optJSONObject("related_list_data");
	}
	
	/**
	 * Builds the list of allowed sender addresses. The user's confirmed emails come first, typed
	 * Primary Email. The server's custom from addresses follow, typed Custom Emails, with each
	 * entry's name as its display value. The custom list is fetched with an OAuth token added to
	 * the usual headers and is read only when the call succeeds and returns a non-empty body. Any
	 * exception is logged, and the primary entries already collected are kept.
	 */
	@Override
	public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONArray fromAddressDetails = new JSONArray();
		try {
			CommonUtils.mergeJSONArray(fromAddressDetails, getCurrentUserEmailDetails(userBean,options));
			String recruitFromAddressUrl = getUrl(userBean,CUSTOM_FROM_ADDRESS_URL);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {recruitFromAddressUrl});
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, recruitFromAddressUrl,
					DomainType.INTERNAL);
			requestBean.setHeaders(headers);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			if (httpResponse.isRequestSuccess()) {
				MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoRecruit", "getFromAddress");
				JSONObject response = NetworkUtil.getResponseJson(httpResponse);
				if (response!= null && !response.isEmpty()) {
					JSONArray customEmails = response.optJSONArray("custom_from_addresses");
					int j =  customEmails.length();
					for (int i = 0; i < j; i++) {
						JSONObject currentObj = customEmails.optJSONObject(i);
						JSONObject email = new JSONObject();
						email.put("display_value", currentObj.optString("name"));
						email.put("type", "Custom Emails");
						email.put("email", currentObj.opt("email"));
						fromAddressDetails.put(email);
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId
					+ "MAILMERGE:EXCEPTION IN GETTING FROM ADDRESS Exception: ", e);
			// The list can be empty here only if getCurrentUserEmailDetails threw or returned
			// nothing, so this retries that step; if it throws again, the exception leaves the
			// method.
			if (fromAddressDetails.length() == 0) {
				CommonUtils.mergeJSONArray(fromAddressDetails, getCurrentUserEmailDetails(userBean,options));
			}
		}
		return fromAddressDetails;
	}

	/**
	 * Turns each confirmed email of the current user, taken from the IAM API, into an entry whose
	 * display value and email are both the address and whose type is Primary Email.
	 * validateFromAddress relies on that exact type string.
	 */
	@Override
	public JSONArray getCurrentUserEmailDetails(DocumentDetailsBean userBean, JSONObject options) throws Exception {
		JSONArray finalEmails = new JSONArray();
		List<String> confemails = ZWApiFactory.getInstance().getZWIamApi().getConfirmedEmails(userBean.getCurrentUserZuidString());
		for(int i=0, j =confemails.size(); i < j; i++) {
			JSONObject email = new JSONObject();
			email.put("display_value", confemails.get(i));
			email.put("type", "Primary Email");
			email.put("email", confemails.get(i));
			finalEmails.put(email);
		}
		return finalEmails;
	}

	/**
	 * The image is addressed only by imageId, which is appended as the fileContent query value
	 * without encoding.
	 */
	@Override
	public String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
		return getUrl(userBean, "/recruit/viewInLineImage?fileContent=" + imageId);
	}

	/**
	 * Uploads the image stream as a multipart part named file to the files endpoint with
	 * inline=true, using OAuth. It returns the id from the first data entry's details when that
	 * entry's status is success, and null for any other status. Any exception, including a missing
	 * data array or details object, is replaced by a new Exception whose message is 1301, without
	 * the original as its cause.
	 */
	@Override
	public String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo,
			String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
		try {
			MultiPartFile file = new MultiPartFile(imageName, contentType, FileUtil.readStream(imageStream), "file");
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			fileObjects.add(file);
			String url = getUrl(userBean, ADD_FILE_URL);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			Map<String, String> params = new HashMap<String, String>();
			params.put("inline", "true");
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
			requestBean.setHeaders(headers);
			requestBean.setFileObjects(fileObjects);
			requestBean.setQueryParams(params);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoRecruit", "saveImage");
			JSONObject response = NetworkUtil.getResponseJson(httpResponse);
			JSONObject dataObj = response.optJSONArray("data").optJSONObject(0);
			if (!"success".equals(dataObj.optString("status"))) {
				return null;
			}

			JSONObject details = dataObj.optJSONObject("details");
			return details.optString("id");
		}
		catch(Exception e){
			throw new Exception( String.valueOf(1301));
		}

	}

	/**
	 * Uploads the attachment bytes as a multipart part named file to the files endpoint, with
	 * OAuth and without the inline parameter. It returns the first entry's details id on success
	 * and null for any other status. Any exception becomes a new Exception whose message is 1302,
	 * without the original as its cause.
	 */
	@Override
	public String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
			ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
		try {
			LOGGER.log(Level.INFO,"SAVE ATTACHMENT CALLED FOR :{0}",new Object[] {attachment.getName()});
			MultiPartFile file = new MultiPartFile(attachment.getName(), attachment.getContentType(),
					attachment.getAttachment(), "file");
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			fileObjects.add(file);
			String url = getUrl(userBean, ADD_FILE_URL);
			LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
			requestBean.setHeaders(headers) ;
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(httpResponse, "ZohoRecruit", "saveAttachment");
			JSONObject response = NetworkUtil.getResponseJson(httpResponse);
			JSONObject dataObj = response.optJSONArray("data").optJSONObject(0);
			if (!"success".equals(dataObj.optString("status"))) {
				return null;
			}

			JSONObject details = dataObj.optJSONObject("details");
			return details.optString("id");
		}
		catch(Exception e){
			throw new Exception( String.valueOf(1302));
		}

	}

	@Override
	public JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromEmailAddress, int recordLen, JSONObject options) throws Exception {
		JSONObject response = new JSONObject();
		boolean isvalid = false;
		boolean isGroupEmail = false;
		JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
		for (int i = 0; i < fromAddressList.length(); i++) {
			JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
			String currentEmail = fromAddressInfo.optString("email");
			if (fromEmailAddress.indexOf("@") == -1) {
				currentEmail = currentEmail.substring(currentEmail.indexOf("@") + 1);
			}
			if (fromEmailAddress.equals(currentEmail)) {
				isvalid = true;
				if (!"Primary Email".equals(fromAddressInfo.optString("type"))) {
					isGroupEmail = true;
				}
				break;
			}
		}
		if (!isvalid) {
			LOGGER.log(Level.INFO, "FROM ADDRESS VALIDATION FAILED. " + "ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}", new Object[] {fromAddressList, fromEmailAddress});
		}

		response.put("is_valid_email", isvalid);
		response.put("is_group_email", isGroupEmail);
		return response;
	}

	
	/**
	 * Sends nothing itself. It prepares the body with preProcessMailContent, uploads the
	 * attachments through preProcessAttachments, and writes one JSON entry into a DFile of the
	 * job. The entry holds the addresses, subject, rich-text body, file ids and the source
	 * record's id. The returned response has status 13, a null fourth argument, and the DFile path
	 * under record_maildetails.
	 */
	@Override
	public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation,
			MailMergeDataModel jsonModel, JSONObject emailInfo,MailInfoBean mailInfo) throws Exception {
		String from = mailInfo.getFromAddress();
		String to = mailInfo.getToAddress();
		String subject = mailInfo.getSubject();
		String mailContent = mailInfo.getMessage();
		List<ZWAttachment> attachments = mailInfo.getAttachments();
		String replyTo = mailInfo.getReplyToAddress();
		String cc = mailInfo.getCC();
		String bcc = mailInfo.getBCC();
		long jobId = jobInfo.getJobId();
		long recordId = recordInfo.getRecordId();
		LOGGER.log(Level.INFO,"MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}",new Object[] {jobId, recordId});
		JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailContent);
		String mailBody = mailDetails.optString("content");
		JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo, attachments);

		JSONObject recordDetail = new JSONObject();
		recordDetail.put("from_address", from);
		// to, cc and bcc become JSON arrays via getEmailAsJsonArray, while from and reply-to stay
		// plain strings.
		recordDetail.put("to_address", getEmailAsJsonArray(to));
		recordDetail.put("replyto_address", replyTo);
		recordDetail.put("cc_address", getEmailAsJsonArray(cc));
		recordDetail.put("bcc_address", getEmailAsJsonArray(bcc));
		recordDetail.put("editor_mode", "richtext");
		JSONObject record = recordInfo.getRecord();
		// This id is later parsed as a long and looked up in the record-id mapping when batch
		// results come back.
		recordDetail.put("id", record.optString("id"));
		recordDetail.put("subject", subject);
		recordDetail.put("description", mailBody);
		recordDetail.put("file_id", attachmentIds);
		// Mail details are stored in the job's DFile and sent later as a batch
		String filePath = MailMergeJobAttachmentUtil.getEmailDetailsFilePath(jobInfo ,recordInfo);
		MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes());
		LOGGER.log(Level.INFO,"MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}",new Object[] {recordId,filePath});
		int status = 13;
		ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo(jobId, recordId, status, null);
		emailResponse.addInfo("record_maildetails", filePath);
		return emailResponse;
	}


	/**
	 * Counts the call in the instrumentation stats, then posts all entries as {data: [...]} in one
	 * request to the module's send_mail endpoint. The module comes from the job's additional info
	 * and is mapped through APINAME_MAPPING. writerRecordIdMapping maps remote record ids to
	 * internal record ids. Any exception, from the request or from a reply without data, yields a
	 * failed result for every entry. The error code stays INTERNAL_ERROR unless the reply's code
	 * was read first.
	 */
	@Override
	public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean,JSONArray emailInfos,ZWMailMergeJobInfo jobInfo,Map<Long,Long> writerRecordIdMapping)throws Exception{
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.recruit.sendBulkMails", 1L);
		String errorCode  = "INTERNAL_ERROR";
		try {
		 JSONObject bodyContent = new JSONObject();
		 bodyContent.put("data", emailInfos);
		 JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		 String moduleName = jobAddInfo.optString("module");
			if(APINAME_MAPPING.containsKey(moduleName)) {
				 moduleName = APINAME_MAPPING.get(moduleName);
			}
		 LOGGER.log(Level.INFO,"BULK MAILS LENGTH: {0}",new Object[] {emailInfos.length()});
		 String url = getUrl(userBean, BULK_EMAIL_URL.replace("{modulename}", moduleName));
		 LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});
		 Map<String,String> headers =  getHeaderObject(userBean);
		 NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
		 ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.POST,url,DomainType.INTERNAL);
		 requestBean.setHeaders(headers);
		 requestBean.setRequestBodyEntity(bodyContent);
		 ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		 MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "sendEmails");
		 // Success is decided by whether data is present in the parsed reply, not by the HTTP
		 // status.
		 JSONObject recruitResp = NetworkUtil.getResponseJsonForAllStatusCode(data);
		 if(!recruitResp.has("data")) {
			 errorCode = recruitResp.optString("code");
			 throw new Exception(errorCode);
		 }
		 return processRecruitBulkSendMailResponse(userBean,jobInfo,recruitResp,writerRecordIdMapping);
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"MAILMERGE: CRM SEND BULK MAIL FAILED Exception: ",e);
			List<ZWMailMergeEmailResponseInfo> result = new ArrayList<>();
			for(int j=0;j<emailInfos.length();j++) {
				JSONObject curEmailInfo = emailInfos.optJSONObject(j);
				result.add(getFailedMailInfo(curEmailInfo,errorCode,writerRecordIdMapping,jobInfo));
			}
			return result;
		}

	}

	/**
	 * Builds a failed result for one entry: status 202, an empty message id, and the internal
	 * record id mapped from the entry's id. The reason goes into the error info raw, as
	 * merge_service_error_code and message, and translated by MailMergeErrorHandler as code. If
	 * the id is missing from the mapping, get returns null and unboxing it into a long throws,
	 * which escapes the catch block of sendEmailsAsBatch.
	 */
	private ZWMailMergeEmailResponseInfo getFailedMailInfo(JSONObject emailInfo,String reason,Map<Long,Long>writerRecordIdMapping,ZWMailMergeJobInfo jobInfo) {
		long crmRecordId = Long.parseLong(emailInfo.optString("id"));
		long recordId = writerRecordIdMapping.get(crmRecordId);
		long jobId = jobInfo.getJobId();
		ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
		record.setJobId(jobId);
		record.setRecordId(recordId);
		record.setMessageId("");
		record.setStatus(202);
		JSONObject errorInfo = new JSONObject();
		errorInfo.put("code", MailMergeErrorHandler.getRecruitFailureEmailStatus(reason)) ;
		errorInfo.put("merge_service_error_code", reason);
		errorInfo.put("message", reason);
		record.setErrorInfo(errorInfo);
		return record;
	}

	/**
	 * Converts each entry of the reply's data array into a result. details.id is mapped back to
	 * the internal record id, the job id comes from the record info fetched from the mail-merge
	 * job API, and details.message_id is kept. Status is 91 only when the entry's status equals
	 * the lower-case success; otherwise it is 202, with the entry's code as error info. An
	 * exception stops the loop and is only logged, so the list holds just the entries converted
	 * before it.
	 */
	private List<ZWMailMergeEmailResponseInfo> processRecruitBulkSendMailResponse(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,JSONObject crmResp,Map<Long,Long> writerRecordIdMapping) {
		List<ZWMailMergeEmailResponseInfo> returnObject = new ArrayList<>();
		try {
			JSONArray data = crmResp.optJSONArray("data");
			for(int i=0,j=data.length();i<j;i++) {
				ZWMailMergeEmailResponseInfo record  = new ZWMailMergeEmailResponseInfo();
				JSONObject recordResponse = data.getJSONObject(i);
				JSONObject details = recordResponse.optJSONObject("details");
				long crmRecordId =Long.parseLong(details.optString("id"));
				long recordId  = writerRecordIdMapping.get(crmRecordId);
				ZWMailMergeJobApi mailMergeApi   =   ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(jobInfo,recordId);
				long jobId = recordInfo.getJobId();
				String message_id = details.optString("message_id");
				record.setJobId(jobId);
				record.setRecordId(recordId);
				record.setMessageId(message_id);
				String emailStatus = recordResponse.optString("status");
				int status = 91;
				if(!"SUCCESS".toLowerCase().equals(emailStatus)) {
					String code = recordResponse.optString("code");
					JSONObject errorInfo = new JSONObject();
					errorInfo.put("code", MailMergeErrorHandler.getRecruitFailureEmailStatus(code)) ;
					errorInfo.put("merge_service_error_code", code);
					errorInfo.put("message", code);
					record.setErrorInfo(errorInfo);
					LOGGER.log(Level.INFO,"MAILMERGE: EMAIL FAILED CODE {0}",new Object[] {code});
					status = 202;
				}
				record.setStatus(status);
				returnObject.add(record);
				LOGGER.log(Level.INFO,"MAILMERGE EMAIL STATUS FOR JOBID:{0}, RECORDID: {1}, IS: {2}",new Object[] {jobId,recordId,status});
			}
		
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN PARSING CRM RESPONSE: Exception: ",e);
		}
		
		return returnObject;
	}
	
	/**
	 * Gets the user's OAuth token through OAuthUtil for the configured service name and client id,
	 * with four scopes: module read, email settings read, bulk mail create and file create. The
	 * Redis key passed in is built per ZUID and service name by RedisKeys.forUserAuthToken.
	 */
	@Override
	public String getOAuthToken(String zuid) throws Exception {
		String serviceName = "recruitmailmerge";
        String oauthServiceName = PROPERTY_FILE.OAUTH.RECRUIT_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
        String[] scopes = { oauthServiceName + ".modules.read",
                oauthServiceName + ".settings.emails.READ",
                oauthServiceName + ".bulk_mail.CREATE", oauthServiceName + ".Files.Create" };
		String domainUrl = "recruit";
        String clientId= PROPERTY_FILE.OAUTH.RECRUIT_CLIENT_ID;
		return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	/**
	 * The body is empty, so this connector takes no action on sign status updates.
	 */
	@Override
	public void sendSignStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId,
			JSONArray recipentsStatus, String status) throws Exception {
	}
	
	/**
	 * Concatenates the configured server URL with the path as is, adding no separator, so each
	 * path constant starts with a slash.
	 */
	private static String getUrl(DocumentDetailsBean userBean, String suffix) {
		String recruitUrl = PROPERTY_FILE.RECRUIT_SERVERURL;
		return recruitUrl + suffix;
	}
	/**
	 * A new map per call lets callers add keys such as module without affecting other requests.
	 */
	private static Map<String,String> getParamObject(DocumentDetailsBean userBean) throws Exception{
		Map<String, String> params = new HashMap<>();
		NetworkUtil.addZohoTicket(params);
		NetworkUtil.addZohoServiceSign(params);
		return params;
	}
	/**
	 * Returns a new map with the service header, the owner's ZUID as the org header, and the
	 * remote user's IP added by NetworkUtil. Callers that need OAuth add it to this map
	 * afterwards.
	 */
	private static  Map<String,String> getHeaderObject(DocumentDetailsBean userBean) throws Exception{
		Map<String, String> headers = new HashMap<String, String>();
        headers.put(SERVICE_HEADER_NAME, SERVICE_HEADER_VALUE);
		headers.put(SERVICE_ORG_HEADERNAME, userBean.getOwnerZuidString());
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}
	
	/**
	 * When the array is null or empty, the body gets no rl_infos parameter at all.
	 */
	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
		if(rlfields != null && rlfields.length()>0) {
			postParams.put("rl_infos", rlfields.toString());
			LOGGER.log(Level.INFO,"NO OF RL FIELDS: {0}", new Object[] {rlfields.length()});
		}
	}

	/**
	 * Fetches related-list data for the records in batches of 500 and merges each batch's
	 * related_list_data object into one with CommonUtils.mergeJSONObjects. Record ids come from
	 * recordArray when it is non-empty, and otherwise from the RECORD_IDS of info. The result
	 * wraps {related_list_data: merged}, with false as the response's first argument.
	 */
	@Override
	public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId,JSONArray rlFields, String[] recordArray,MailMergeDataModel jsonModel) throws Exception {
		JSONObject info = jsonModel.getInfo();
		String moduleName = info.optString("module");
		String url = getUrl(userBean, RL_RECORD_URL.replace("{modulename}", moduleName));
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] {url});

		Map<String, String> params = getParamObject(userBean);

		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> postParams = new HashMap<>();
		addRlFields(rlFields, postParams);
		String recordIds = "";
		if (recordArray != null && recordArray.length > 0) {
			// Arrays.toString gives [1, 2]; removing brackets and whitespace leaves 1,2, which is
			// split again on commas to build the sublists.
			recordIds =  Arrays.toString(recordArray).replaceAll("[\\[\\]\\s]", "");
		} else {
			recordIds = info.optString("RECORD_IDS");
			recordArray = recordIds.split("\\s*,\\s*");
		}
		List<String> recordList = new ArrayList<>(Arrays.asList(recordIds.split(",")));
       JSONObject rlRecords = new JSONObject();
        int recordsSize = recordArray.length;
        LOGGER.log(Level.INFO,"MAILMERGE: RECORDIDS: {0}",new Object[] {recordList});
        int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
        // As in getRecords, the cap from getRecordLimit bounds how many ids are requested.
        if(recordsSize > recordLimit) {
            recordsSize = recordLimit;
        }
        int range = 500;
        int fromIndex = 0;
		int toIndex = 0;
		int balanceRecords = recordsSize;
		while (balanceRecords > 0) {
			// Batches follow the same index steps as getRecords; record_ids is overwritten on each
			// pass while rl_infos stays in the body.
			toIndex =  (balanceRecords >= range) ? (toIndex + range) : (toIndex + balanceRecords);
			List<String> subRecordIds = recordList.subList(fromIndex,toIndex);
			postParams.put("record_ids", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "ZohoRecruit", "scheduleBulkRLRecords");
			JSONObject response = NetworkUtil.getResponseJson(data);
			CommonUtils.mergeJSONObjects(rlRecords, response.optJSONObject("related_list_data"));
			balanceRecords = recordsSize - toIndex;
			fromIndex = toIndex;
		}
		        JSONObject responseJson = new JSONObject();
        responseJson.put("related_list_data", rlRecords);
        MailMergeRLScheduleResponse response = new MailMergeRLScheduleResponse(false, responseJson);
        LOGGER.log(Level.FINE,"MAILMERGE: respone from rl scheudler: {0}",new Object[] {response.getResponseJSON()});
		return response;

	}
	
	/**
	 * Reports batch sending as supported, which matches sendMail: it only stores entries, and
	 * sendEmailsAsBatch posts them.
	 */
	@Override
	public boolean isBatchEmailSupported() {
			return true;
	}
}
