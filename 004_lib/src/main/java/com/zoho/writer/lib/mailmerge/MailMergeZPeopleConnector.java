/*
 * Implements the mail-merge connector for a People server: it reads form fields, related lists and
 * record values, checks sender addresses, and sends merged emails through the server's bulk mail
 * API. Record and related-list reads are split into POST requests of at most 200 ids, and the
 * total is capped by the user's record limit. Sending happens in two steps. sendMail builds one
 * record's mail details, stores them in a file and returns status 13 with that file's path.
 * sendEmailsAsBatch posts mail data in groups of 25 and maps each People record id back to a job
 * record id through the supplied mapping. Attachments and inline images are uploaded first, and
 * the mail refers to them by the returned attachId.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.ZWHttpResponseException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.IEHTMLParser;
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
import org.w3c.dom.Node;

/**
 * Every method that calls the People server builds a ZWHttpRequestBean for the INTERNAL domain.
 * Each one passes the response to MailMergeAuditUtil.logMailMerge before reading it, so the call
 * is audited even when the parsing that follows throws.
 */
public class MailMergeZPeopleConnector implements MailMergeConnector {
	private static final Logger LOGGER = Logger.getLogger(MailMergeZPeopleConnector.class.getName());
	/**
	 * The three paths are appended to the server URL by getUrl. FIELD_URL serves form fields,
	 * related-list names and related-list fields, and the "mode" parameter tells those three
	 * requests apart.
	 */
	private static final String FIELD_URL = "/api/forms/getFormFields";
	private static final String RECORD_URL = "/api/forms/getRecordValues";
	private static final String RL_RECORD_URL = "/api/forms/getRL";
	/**
	 * Reason code given to every mail in a batch whose request threw, or whose response had
	 * neither "errors" nor a "result" array. It is also fed to MailMergeErrorHandler to get the
	 * stored error code.
	 */
	private static final String EMAIL_INTERNAL_REQUEST_FAILED="1912";
	/**
	 * Per-record code in the bulk mail response that keeps status 91. Any other code, including an
	 * empty one, gives status 202 with error info.
	 */
	private static final String EMAIL_SUCCESS="7000";

	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.ZOHO_PEOPLE;
	}

	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		// Starts from the interface's default configuration and overrides four keys. The three
		// limits are stored as strings. optString gives an empty fileName when "filename" is
		// absent.
		JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
		JSONObject info = jsonModel.getInfo();
		configuration.put("fileName", info.optString("filename"));
		configuration.put("email_overall_size_limit", "10");
		configuration.put("email_attachments_limit", "10"); //number of attachments
		configuration.put("email_attachment_size_limit", "5");
		return configuration;
	}
	
	@Override
	public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info)
			throws Exception {
		// optString returns an empty string when "formid" is missing, so the request is still sent
		// with an empty formId instead of failing here.
		String formId = info.optString("formid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("formId", formId);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
				HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(headers);
		requestBean.setBodyParams(postParams);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "zohopeople", "getFields");
		// parseHttpResponseData is called with tag "MF" and the People source, and its result is
		// cast to JSONObject. getJSONArray throws if FIELDS is missing.
		JSONObject response = (JSONObject) parseHttpResponseData(data, "MF", MailMergeDataModel.SOURCE.ZOHO_PEOPLE);
		JSONArray fields = response.getJSONArray("FIELDS");
		// Only the fields array is filled in; the bean's other two arguments are null.
		return new MailMergeFieldsResponseBean(fields,null,null);
	}

	@Override
	public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info)
			throws Exception {
		String formId = info.optString("formid");
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> formData = new HashMap<String, String>();
		// Same endpoint as getFields, but with mode "related_lists" sent as form data rather than
		// body params. The reply is read with NetworkUtil.getResponseJson instead of
		// parseHttpResponseData.
		formData.put("formId", formId.toString());
		formData.put("mode", "related_lists");
		Map<String, String> headers = getHeaderObject(userBean);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
				HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(headers);
		requestBean.setFormData(formData);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "zohopeople", "getRLNames");
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.getJSONArray("related_lists");
	}

	@Override
	public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info,
			JSONArray related_list_infos) throws Exception {
		String url = getUrl(userBean, FIELD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		// Only the first related-list entry is used, and its "id" is sent as formId, so one call
		// returns the fields of a single related list. An empty array makes getJSONObject(0)
		// throw.
		JSONObject rlInfo = related_list_infos.getJSONObject(0);
		String formId = rlInfo.getString("id");
		Map<String, String> params = getParamObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("formId", formId);
		postParams.put("mode", "related_lists_fields");
		Map<String, String> headers = getHeaderObject(userBean);
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
				HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(params);
		requestBean.setHeaders(headers);
		requestBean.setBodyParams(postParams);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "zohopeople", "getRLFields");
		JSONObject response = NetworkUtil.getResponseJson(data);
		return response.getJSONArray("fields");
	}

	@Override
	public JSONArray getRecords(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
		String url = getUrl(userBean, RECORD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		JSONObject info = jsonModel.getInfo();
		String formId = info.optString("formid");
		Map<String, String> params = getParamObject(userBean);
		// The action goes in the query params; the record ids for each chunk go in the form data.
		params.put("action", "getRecordValues");
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> formData = new HashMap<String, String>();
		// fieldId is sent only when fields are given; with null or empty fields the request
		// carries no fieldId at all.
		if (fields != null && fields.length() > 0) {
			formData.put("fieldId", MailMergeUtil.JSONArrayToString(fields));
			LOGGER.log(Level.INFO, "NO OF FIELDS: {0}", fields.length());
		}
		formData.put("formId", formId.toString());
		String recordIds = info.optString("RECORD_IDS");
		// The split allows whitespace around commas, so "11, 12 ,13" becomes [11, 12, 13]. The
		// copy into an ArrayList gives the list that the loop takes subList views of.
		ArrayList<String> recordIdsList = new ArrayList<String>(Arrays.asList(recordIds.split("\\s*,\\s*")));
		JSONArray records = new JSONArray();
		int recordsSize = recordIdsList.size(), range = 200, fromIndex = 0, toIndex = 0;
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDIDS: {0}", recordIds);
		// Ids past the limit are never requested. For example, 450 ids with a limit of 300 set
		// recordsSize to 300.
		int recordLimit=MailMergeRecordUtil.getRecordLimit(userBean);
		if (recordsSize > recordLimit)
			recordsSize = recordLimit;
		int balanceRecords = recordsSize;
		// Each pass takes at most 200 ids. With 450 ids and a limit of 1000, toIndex goes 200,
		// 400, 450, which makes three requests, and balanceRecords = recordsSize - toIndex then
		// reaches 0.
		while (balanceRecords > 0) {
			toIndex = (balanceRecords >= range) ? (toIndex + range) : (toIndex + balanceRecords);
			List<String> subRecordIds = recordIdsList.subList(fromIndex, toIndex);
			// List.toString gives "[11, 12]", and removing the brackets and whitespace leaves
			// "11,12". The same formData map is reused, so each pass overwrites recordId while
			// formId and fieldId stay.
			String recordId = subRecordIds.toString().replaceAll("[\\[\\]\\s]", "");
			formData.put("recordId", recordId);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setFormData(formData);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
	    	MailMergeAuditUtil.logMailMerge(data, "zohopeople", "getRecords");
			JSONObject response = (JSONObject)parseHttpResponseData(data, "MR", MailMergeDataModel.SOURCE.ZOHO_PEOPLE);
			// Rows from each chunk's "data" array are appended to records in request order.
			CommonUtils.mergeJSONArray(records, response.optJSONArray("data"));
			fromIndex = toIndex;
			balanceRecords = recordsSize - toIndex;
		}
		// Filtering against the model and the record limit runs once, after every chunk has been
		// gathered.
		records = MailMergeRecordUtil.getFilteredRecords(records, jsonModel, recordLimit);
		return records;
	}

	@Override
	public JSONObject getRLRecords(DocumentDetailsBean userBean,
			JSONArray fields, JSONArray rlfields, String[] recordList,MailMergeDataModel jsonModel)
			throws Exception {
				// Passes jobId -1 and returns only the merged "related_list_data" object. The
				// fields argument is not passed on; only rlfields is.
				MailMergeRLScheduleResponse response=scheduleBulkRLRecords(userBean, -1L, rlfields, recordList, jsonModel);
				return response.getResponseJSON().optJSONObject("related_list_data");
	}

	@Override
	public MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId,
			JSONArray rlFields, String[] recordArray, MailMergeDataModel jsonModel) throws Exception {
		JSONObject info = jsonModel.getInfo();
		String url = getUrl(userBean, RL_RECORD_URL);
		LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", url);
		String formId = info.optString("formid");
		Map<String, String> params = getParamObject(userBean);
		params.put("action", "getRLData");
		Map<String, String> headers = getHeaderObject(userBean);
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("mode", "RL");
		// The related-list field ids are added once, before the loop, so every chunk request
		// carries the same fieldId. zuid is the creator and zsoid is the owner.
		addRlFields(rlFields, postParams);
		postParams.put("formId", formId);
		postParams.put("zuid", userBean.getCreatorZuid());
		postParams.put("zsoid", userBean.getOwnerZuidString());
		String recordIds="";
		// Ids passed in are joined the same way as in getRecords; otherwise the ids come from the
		// info's RECORD_IDS.
		if(recordArray!=null && recordArray.length>0)
		{
			recordIds=Arrays.toString(recordArray).replaceAll("[\\[\\]\\s]", "");
		}
		else
		{
			// no records passed in, fall back to the record ids stored in the job info
			recordIds = info.optString("RECORD_IDS");
			 recordArray = recordIds.split("\\s*,\\s*");
		}
		List<String> recordList = new ArrayList<String>(
				Arrays.asList(recordIds.split(",")));
		JSONObject rlRecords = new JSONObject();
		// The chunk count comes from recordArray's length capped by the record limit. Chunks of
		// 200 are then cut from recordList, as in getRecords.
		int recordsSize = recordArray.length, range = 200, fromIndex = 0, toIndex = 0;
		LOGGER.log(Level.INFO, "MAILMERGE: RECORDIDS: {0}", recordList);
		int recordLimit = MailMergeRecordUtil.getRecordLimit(userBean);
		if(recordsSize>recordLimit)
		recordsSize=recordLimit;
		int balanceRecords = recordsSize;
		while (balanceRecords > 0) {
			toIndex = (balanceRecords >= range) ? (toIndex + range) : (toIndex + balanceRecords);
			List<String> subRecordIds = recordList.subList(fromIndex,toIndex);
			postParams.put("recordId", subRecordIds.toString().replaceAll("[\\[\\]\\s]", ""));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(data, "zohopeople", "scheduleBulkRLRecords");
			JSONObject response = NetworkUtil.getResponseJson(data);
			// Each chunk's related_list_data is merged into rlRecords, which is why a single JSON
			// object is returned for all chunks.
			CommonUtils.mergeJSONObjects(rlRecords, response.optJSONObject("related_list_data"));
			fromIndex = toIndex;
			balanceRecords = recordsSize - toIndex;
		}
		JSONObject responseJson=new JSONObject();
		responseJson.put("related_list_data", rlRecords);
		// The data has already been fetched at this point. It is returned with flag false under
		// "related_list_data", the key that getRLRecords reads.
		return new MailMergeRLScheduleResponse(false, responseJson);
	}

	private static String getUrl(DocumentDetailsBean userBean, String suffix) {
        // userBean is not consulted; the URL is the configured People server URL followed by the
        // suffix.
        String peopleUrl = WriterConstants.PROPERTY_FILE.PEOPLE_SERVERURL;
		return peopleUrl + suffix;

	}

	private static Map<String, String> getParamObject(
			DocumentDetailsBean userBean) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		// The ticket is added only when the IAM API reports a current ticket. The service
		// signature and portalId (the owner zuid) are always added.
		if(ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket() != null){
			NetworkUtil.addZohoTicket(params);
		}
		NetworkUtil.addZohoServiceSign(params);
		params.put("portalId", userBean.getOwnerZuidString());
		return params;
	}

	private void addRlFields(JSONArray rlfields, Map<String, String> postParams) throws Exception {
		if (rlfields != null && rlfields.length() > 0) {
			// The first element decides the shape. Objects are taken to carry a "fields" array
			// each; anything else is sent as a plain list of ids.
			Object firstrlfieldInfo = rlfields.get(0);
			if (firstrlfieldInfo instanceof JSONObject) {
				JSONArray rlfieldIds = new JSONArray();
				// Flattens the per-list arrays in order, e.g. [{fields:[a,b]},{fields:[c]}]
				// becomes [a,b,c]. An element that is not an object or has no "fields" array makes
				// this throw.
				for (int i = 0, j = rlfields.length(); i < j; i++) {
					JSONObject rlobj = rlfields.getJSONObject(i);
					JSONArray currentRlFields = rlobj.getJSONArray("fields");
					CommonUtils.mergeJSONArray(rlfieldIds, currentRlFields);
				}
				// The reassignment is local, so the caller's array is not replaced.
				rlfields = rlfieldIds;
			}
			postParams.put("fieldId", MailMergeUtil.JSONArrayToString(rlfields));
			LOGGER.log(Level.INFO, "NO OF RL FIELDS: {0}", rlfields.length());
		}
	}
	
	@Override
	public ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,int operation,MailMergeDataModel jsonModel,JSONObject emailInfo,MailInfoBean mailInfo)
			throws Exception {
		String from = mailInfo.getFromAddress();
		String to = mailInfo.getToAddress();
		String subject = mailInfo.getSubject();
		String mailContent = mailInfo.getMessage();
		List<ZWAttachment> attachments = mailInfo.getAttachments();
		String replyTo = mailInfo.getReplyToAddress();
		String cc = mailInfo.getCC();
     	String bcc = mailInfo.getBCC();
     	long jobId=jobInfo.getJobId();
     	long recordId=recordInfo.getRecordId();
     	LOGGER.log(Level.INFO, "MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}", new Object[]{jobId,recordId});
     	// preProcessMailContent returns the merged body under "content"; optString gives an empty
     	// body if that key is absent.
     	JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailContent);
		String mailBody=mailDetails.optString("content");
		// Attachments are turned into ids by preProcessAttachments, and only those ids go into the
		// stored details.
		JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo, attachments); 
		JSONObject recordDetail=new JSONObject();
		recordDetail.put("fromAddress", from);
		// to, cc and bcc are turned into JSON arrays by getEmailAsJsonArray, while replyTo stays a
		// single string.
		recordDetail.put("to", getEmailAsJsonArray(to));
		recordDetail.put("replyto",  replyTo);
		recordDetail.put("cc", getEmailAsJsonArray(cc));
		recordDetail.put("bcc", getEmailAsJsonArray(bcc));
		JSONObject record = recordInfo.getRecord();
		// This is the source record's own "id" field, which is different from the job record id in
		// the log lines.
		recordDetail.put("recordId", record.optString("id"));
		LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[]{jobId,recordInfo.getRecordId()});
		recordDetail.put("subject", subject);
		recordDetail.put("content", mailBody);
		LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[]{jobId,recordInfo.getRecordId()});
		recordDetail.put("attachmentIds", attachmentIds);
		// The details are serialized with the platform default charset and stored in a file whose
		// path MailMergeJobAttachmentUtil derives from the job and the record.
		String filePath = MailMergeJobAttachmentUtil.getEmailDetailsFilePath(jobInfo,recordInfo);
		MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes());
		LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[]{recordId,filePath});		
		// No request reaches the People server here. The result has status 13, no error info, and
		// the file path under "record_maildetails", so the caller can find the stored details.
		int status=13;
		ZWMailMergeEmailResponseInfo emailResponse=new ZWMailMergeEmailResponseInfo(jobId, recordId, status, null);
		emailResponse.addInfo("record_maildetails", filePath);
		return emailResponse;
	}
	
	@Override
	public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean,JSONArray emailInfos,ZWMailMergeJobInfo jobInfo,Map<Long,Long> writerRecordIdMapping) throws Exception {
		// The counter goes up once per call, not once per mail or batch.
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.people.sendBulkMails", 1L);
		/* zohoPeopleBulkMailLimit is no of mails that can be sent in a single request to people */
		int zohoPeopleBulkMailLimit = 25;
		int mailsLen = emailInfos.length();
		List<ZWMailMergeEmailResponseInfo> result = new ArrayList<ZWMailMergeEmailResponseInfo>();
		JSONArray emailsForApi = new JSONArray();
		for (int i = 0; i < mailsLen; i++) {
			emailsForApi.put(emailInfos.optJSONObject(i));
			// A batch is sent when it reaches 25 mails or at the last index. For example, 60 mails
			// go out as 25, 25 and 10.
			if (emailsForApi.length() == zohoPeopleBulkMailLimit || ((mailsLen - 1) == i)) {
				try{
					// Returns the entries gathered so far when the batch to send is empty.
					if(emailsForApi.length() == 0 )
					{
						return result;
					}
					JSONObject response = sendEmails(userBean, emailsForApi,jobInfo);
					LOGGER.log(Level.INFO, "RESPONSE FROM PEOPLE SEND MAIL API : {0}" , new Object[] {response.toString()});
					// The method appends to result and returns the same list, so earlier batches'
					// entries are kept.
					result = processPeopleBulkSendMailResponse(userBean,jobInfo,response, result, emailsForApi,writerRecordIdMapping);
				}
				catch(Exception e)
				{
					// Any exception from sending, or from reading the top-level "response", marks
					// every mail of this batch as failed with EMAIL_INTERNAL_REQUEST_FAILED. An
					// exception thrown by getFailedMailInfo here is not caught and ends the whole
					// call.
					LOGGER.log(Level.WARNING, "ZUID: "+userBean.getCurrentUserZuidString()+" MAILMERGE: PEOPLE SEND BULK MAIL FAILED Exception: ",e);
					for(int j = 0 ; j < emailsForApi.length(); j++ ) 
					{
						JSONObject curEmailInfo = emailsForApi.optJSONObject(j);
						result.add(getFailedMailInfo(jobInfo,curEmailInfo,EMAIL_INTERNAL_REQUEST_FAILED,writerRecordIdMapping));
					}
				}
				//resetting emails array for next batch
				emailsForApi = new JSONArray();
			}
		}	
		return result;
	}
	
	private List<ZWMailMergeEmailResponseInfo> processPeopleBulkSendMailResponse(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,JSONObject peopleResp,List<ZWMailMergeEmailResponseInfo> returnObject,JSONArray emailsForApi,Map<Long, Long> writerRecordIdMapping)
	{
		// This read sits outside the try, so a reply without "response" throws to
		// sendEmailsAsBatch, which then fails the whole batch.
		JSONObject response = peopleResp.getJSONObject("response");
		try {
			// When "errors" is present, the loop walks the sent mails and applies the one shared
			// errors object to each of them. Otherwise it walks the "result" entries.
			JSONArray iterateArray = emailsForApi;
			if(!response.has("errors"))
			{
				JSONArray respData = response.optJSONArray("result");
				// No errors and no result array means no per-mail outcome, so every sent mail gets
				// the internal failure code.
				if(respData == null)
				{
					for(int j = 0; j < emailsForApi.length(); j++)
					{
						returnObject.add(getFailedMailInfo(jobInfo, emailsForApi.optJSONObject(j), EMAIL_INTERNAL_REQUEST_FAILED, writerRecordIdMapping));
					}
					return returnObject;
				}
				iterateArray = respData;
			}
			for (int i = 0; i < iterateArray.length(); i++) {
				try {
					ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
					String recordIdString = iterateArray.optJSONObject(i).optString("recordId");
					long peopleRecordId = Long.parseLong(recordIdString);
					// The People record id is mapped to the job record id, and the record info is
					// fetched only to read its jobId.
					long recordId = writerRecordIdMapping.get(peopleRecordId);
					ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
					ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(jobInfo, recordId);
					long jobId=recordInfo.getJobId();
					record.setJobId(jobId);
					record.setRecordId(recordId);
					String emailStatusCode = "";
					JSONObject recordResponse = new JSONObject();
					// In the errors case every mail gets the same code and message; otherwise each
					// result entry supplies its own.
					if(response.has("errors"))
					{
						recordResponse = response.getJSONObject("errors");
						emailStatusCode = recordResponse.optString("code");
					}
					else
					{
						recordResponse = iterateArray.getJSONObject(i);
						emailStatusCode = recordResponse.optString("code"); 
					}
					// Status 91 is kept only for EMAIL_SUCCESS. Any other code, including an empty
					// one from a missing "code", gives status 202.
					int status = 91;
					if(!emailStatusCode.equals(EMAIL_SUCCESS))
					{
						JSONObject errorInfo=new JSONObject();
						errorInfo.put("code", MailMergeErrorHandler.getPeopleFailureEmailStatus(emailStatusCode));
						errorInfo.put("merge_service_error_code", emailStatusCode);
						// The message comes from the response when present; otherwise the status
						// code itself is used as the message.
						if(recordResponse.has("message"))
						{
							errorInfo.put("message",recordResponse.optString("message"));
						}
						else
						{
						errorInfo.put("message", emailStatusCode);
						}
						record.setErrorInfo(errorInfo);
						LOGGER.log(Level.INFO,"ZUID: {0} DOCID:{1} MAILMERGE: EMAIL FAILED CODE {2}",new Object[]{userBean.getCurrentUserZuidString(),userBean.getDocumentId(),emailStatusCode});
						status = 202;
					}
					record.setStatus(status);
					returnObject.add(record);	
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE EMAIL STATUS FOR JOBID:{2} , RECORDID: {3}, IS:{4}",new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(),jobId,recordId,status});
				} 
				catch(Exception e) 
				{
					// An exception for one entry, such as a recordId that does not parse or has no
					// mapping, is logged, and that entry adds nothing while the loop continues.
					LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: "+ userBean.getDocumentId() + "EXCEPTION IN ITERATING PEOPLE RESPONSE: Exception: ",e);
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: "+ userBean.getDocumentId() + "EXCEPTION IN PARSING PEOPLE RESPONSE: Exception: ",e);
		}
		return returnObject;
	}
	
	/**
	 * Builds a status 202 entry with an empty message id. The reason is used three ways: mapped
	 * through MailMergeErrorHandler as the code, kept raw as the merge service code, and used as
	 * the message.
	 */
	private ZWMailMergeEmailResponseInfo getFailedMailInfo(ZWMailMergeJobInfo jobInfo,JSONObject emailInfo,String reason, Map<Long, Long> writerRecordIdMapping) throws Exception
	{
		String recordIdString = emailInfo.optString("recordId");
		long peopleRecordId = Long.parseLong(recordIdString);
		// Map.get returns null for an unmapped id, and unboxing it to long then throws a
		// NullPointerException to the caller.
		long recordId = writerRecordIdMapping.get(peopleRecordId);
		long jobId = jobInfo.getJobId();
		ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
		record.setJobId(jobId);
		record.setRecordId(recordId);
		record.setMessageId("");
		int status = 202; 
		record.setStatus(status);
		JSONObject errorInfo=new JSONObject();
		errorInfo.put("code", MailMergeErrorHandler.getPeopleFailureEmailStatus(reason));
		errorInfo.put("merge_service_error_code", reason);
		errorInfo.put("message", reason);
		record.setErrorInfo(errorInfo);
		return record;
	}

	private JSONObject sendEmails(DocumentDetailsBean userBean,JSONArray emailInfos, ZWMailMergeJobInfo jobInfo) throws Exception
	{
		// formId comes from the job's additional info, not from a data model, because this call
		// has only the job available.
		String peopleSendMailUrl = getUrl(userBean, "/api/email/bulkMail");
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: CALL PEOPLE SEND EMAILS API",new Object[] { currentUserZuid, docId });
		Map<String, String> queryParams = new HashMap<String, String>();
		// Mail calls are authorised by a signed query parameter plus an OAuth header added to the
		// remote-IP header.
		String isc = ZWApiFactory.getInstance().getZWIamApi().sign();
		queryParams.put("iscsignature", isc);
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		String formId = jobAdditionalInfo.optString("formid");
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1}  MAILMERGE: PEOPLE EMAIL API formId  : {2} FROM JOBADDITION INFO : {3} ",new Object[] { currentUserZuid ,docId, formId ,jobAdditionalInfo});
		Map<String, String> formData = new HashMap<String, String>();
		formData.put("formId", formId);
		// The whole batch is sent as one JSON string in the "mailData" form field.
		formData.put("mailData", emailInfos.toString());
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: PEOPLE EMAIL API URL  : {2}",new Object[] { currentUserZuid ,docId, peopleSendMailUrl });
		Map<String, String> headers = getHeaderObject(userBean);
		NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, peopleSendMailUrl,
				HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(queryParams);
		requestBean.setHeaders(headers);
		requestBean.setFormData(formData);
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(data, "zohopeople", "sendEmails");
		// getResponseJson throws on an empty body and returns an empty object for a body that is
		// not a JSON object.
		JSONObject response = getResponseJson(currentUserZuid ,docId, peopleSendMailUrl, data);
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE EMAIL RESPONSE  : {2}",new Object[] { currentUserZuid ,docId, response });
		return response;
	}
	
	@Override
	public String saveAttachment(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,ZWAttachment attachment) throws Exception
	{
		try
		{
			String peopleAttachmentUploadurl=getUrl(userBean, "/api/email/attachments/upload");
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String docId = userBean.getDocumentId();
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT :{2}",new Object[] { currentUserZuid ,docId, attachment.getName() });
			Map<String, String> queryParams = new HashMap<String, String>();
			String isc = ZWApiFactory.getInstance().getZWIamApi().sign();
			queryParams.put("iscsignature", isc);
			// The part is named "file", and its content type is derived from the attachment's
			// extension.
			MultiPartFile file = new MultiPartFile(attachment.getName(), HttpURLConnectionUtil.getContentType(attachment.getExtension()), attachment.getAttachment(), "file");
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			fileObjects.add(file);
			Map<String, String> formData = new HashMap<String, String>();
			// isInline "false" separates attachments from the inline images that saveImage uploads
			// to the same endpoint with "true".
			formData.put("isInline", "false");
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE PEOPLE SAVE ATTACHMENT URL : {2} Attachment name : {3}", new Object[]{currentUserZuid, docId, peopleAttachmentUploadurl,attachment.getName()});
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, peopleAttachmentUploadurl,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(headers);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(httpResponse, "zohopeople", "saveAttachment");
			JSONObject response = getResponseJson(currentUserZuid ,docId, peopleAttachmentUploadurl, httpResponse);
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE ATTACHMENT RESPONSE  : {2}",new Object[] { currentUserZuid ,docId, response });
			JSONObject resp = response.getJSONObject("response");
			// A reply without "result" throws an exception whose message is "1302". The catch
			// below replaces any failure with a new exception carrying that same message and drops
			// the original cause.
			if(!resp.has("result"))
				throw new Exception(String.valueOf(1302));
			return resp.getJSONObject("result").getString("attachId");
		}
		catch(Exception e)
		{
			throw new Exception(String.valueOf(1302));
		}
	}
	
	@Override
	public String saveImage(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,ZWMailMergeRecordInfo recordInfo,String imageName,String extension,InputStream imageStream,String contentType) throws Exception 
	{
		try
		{
			String peopleImageUploadurl=getUrl(userBean, "/api/email/attachments/upload");
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String docId = userBean.getDocumentId();
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} SAVE IMAGE CALLED FOR :{2}",new Object[] { currentUserZuid ,docId, imageName });
			Map<String, String> queryParams = new HashMap<String, String>();
			String isc = ZWApiFactory.getInstance().getZWIamApi().sign();
			queryParams.put("iscsignature", isc);
			// The whole image stream is read into memory before the upload.
			MultiPartFile file = new MultiPartFile(imageName, HttpURLConnectionUtil.getContentType(extension),FileUtil.readStream(imageStream), "file");
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			fileObjects.add(file);
			Map<String, String> formData = new HashMap<String, String>();
			formData.put("isInline", "true");
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: PEOPLE SAVE IMAGE URL IS : {2}", new Object[]{currentUserZuid, docId, peopleImageUploadurl});
			Map<String, String> headers = getHeaderObject(userBean);
			NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, peopleImageUploadurl,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(headers);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			MailMergeAuditUtil.logMailMerge(httpResponse, "zohopeople", "saveImage");
			JSONObject response = getResponseJson(currentUserZuid ,docId, peopleImageUploadurl, httpResponse);
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE IMAGE RESPONSE  : {2}",new Object[] { currentUserZuid ,docId, response });
			JSONObject resp = response.getJSONObject("response");
			// Same handling as in saveAttachment, with message "1301", and the catch again
			// discards the cause.
			if(!resp.has("result"))
				throw new Exception(String.valueOf(1301));
			return resp.getJSONObject("result").getString("attachId");
		}
		catch(Exception e)
		{
			throw new Exception(String.valueOf(1301));
		}
	}
	
	private static Map<String, String> getHeaderObject(DocumentDetailsBean userBean) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		// The only header added is the remote user IP; callers add OAuth where needed.
		NetworkUtil.addRemoteUserIp(headers);
		return headers;
	}
	
	@Override
	public JSONObject validateFromAddress(DocumentDetailsBean userBean,String fromEmailAddress, int recordLen, JSONObject options) throws Exception
	{
		JSONObject response = new JSONObject();
		boolean isvalid = false, isGroupEmail = false;
		// The allowed list may be the fallback from getCurrentUserEmailDetails if the People call
		// failed.
		JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
		LOGGER.log(Level.INFO,
				"FROM EMAIL VALIDATION FOR TESTING{0} . ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}",
				new Object[] { fromAddressList, fromEmailAddress });
		for (int i = 0; i < fromAddressList.length(); i++) {
			JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
			String currentEmail = fromAddressInfo.optString("email");
			// a value without "@" is compared against the domain part only
			if (fromEmailAddress.indexOf("@") == -1)
				currentEmail = currentEmail.substring(currentEmail.indexOf("@") + 1);
			// The comparison is exact and case-sensitive, and the first match ends the loop. For
			// example, an input with no "@" such as "dom" matches an allowed "name@dom".
			if(!fromEmailAddress.equals(currentEmail)) 
				continue;
			
			isvalid = true;
			// Any type other than PERSONALEMAIL, including a missing type, marks the address as a
			// group email.
			if(!"PERSONALEMAIL".equals(fromAddressInfo.optString("type")))
			{
				isGroupEmail = true;
			}
			break;
		}
		if(!isvalid)
		{
			LOGGER.log(Level.INFO,
					"FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}",
					new Object[] { fromAddressList, fromEmailAddress });
		}
		// Both flags are false when no allowed address matched.
		response.put("is_valid_email",isvalid);
		response.put("is_group_email",isGroupEmail);
		return response;
	}
		
	@Override
	public JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception
	{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONArray emailFields = new JSONArray();
		try{
		// The whole fetch is inside the try. Any failure, including a reply without
		// response.result, falls back to getCurrentUserEmailDetails with the given options.
		String peopleFromAddressUrl = getUrl(userBean, "/api/email/getFromAddress");
		Map<String, String> queryParams = new HashMap<String, String>();
		String isc = ZWApiFactory.getInstance().getZWIamApi().sign();
		queryParams.put("iscsignature", isc);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: PEOPLE URL IS : {2}", new Object[]{currentUserZuid, docId, peopleFromAddressUrl});
		Map<String, String> headers = getHeaderObject(userBean);
		NetworkUtil.addZohoOauth(headers, getOAuthToken(userBean.getCurrentUserZuidString()));
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, peopleFromAddressUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setQueryParams(queryParams);
		requestBean.setHeaders(headers);
		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		MailMergeAuditUtil.logMailMerge(httpResponse, "zohopeople", "getFromAddress");
		JSONObject response = getResponseJson(currentUserZuid , docId, peopleFromAddressUrl, httpResponse);
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: FROM ADDRESS RESPONSE  : {2}",
				new Object[] { currentUserZuid, docId, response });
		emailFields = response.getJSONObject("response").getJSONArray("result");
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"ZUID: " + currentUserZuid
							+ " DOCID: " + docId + "MAILMERGE:EXCEPTION IN GETTING FROM ADDRESS Exception: ",
					e);
			emailFields = getCurrentUserEmailDetails(userBean,options);
		}
		
		return emailFields;
	}
	
	@Override
	public String getOAuthToken(String zuid) throws Exception {
		String serviceName = "zohopeople";
		String oauthServiceName = "zohopeople";
		// OAuthUtil gets the token using a Redis key per zuid and service. zaid is passed as null.
		String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
		// The single scope is the configured People service name with ".automation.ALL" appended.
		String[] scopes = new String[] { WriterConstants.PROPERTY_FILE.OAUTH.PEOPLE_SERVICENAME + ".automation.ALL" };
		String domainUrl = "people";
		String zaid = null;
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.PEOPLE_CLIENT_ID;
		return OAuthUtil.getIAMOAuthToken(zaid,zuid, redisKey, clientId, scopes,oauthServiceName,serviceName,domainUrl);
	}
	
	@Override
	public boolean isBatchEmailSupported() {
		return true;
	}
	
	@Override
	public String getImageSrc(DocumentDetailsBean userBean,String imageName,String imageId) throws Exception
	{
		// Returns the uploaded image id unchanged; setImageSrc then writes it onto the image node.
		return imageId;
	}
	
	@Override
	public void setImageSrc(IEHTMLParser domParser,Node imageNode,String imgSrrr) throws Exception
	{
		// The node keeps the uploaded id in "zohopeoplefileid" and loses its src, so the content
		// refers to the uploaded file rather than a URL.
		domParser.setNodeAttribute(imageNode, "zohopeoplefileid", imgSrrr);
		domParser.removeNodeAttribute(imageNode, "src");
	}
	
	private static String getResponse(String currentUserZuid , String docId, String peopleUrl, ZWHttpResponse data) throws Exception 
	{
		int status = data.getStatusCode();
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE CODE : {3}", new Object[]{currentUserZuid, docId, peopleUrl, status});
		// Only an empty body throws, as ZWHttpResponseException with the status code. A body is
		// returned whatever the status code is.
		if(data.getResponseBytesLength()>0) 
		{
			byte[] responseBytes = data.getResponseBytes();
			// Decoded with the platform default charset.
			String responseString=new String(responseBytes);
			LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE STRING : {3}", new Object[]{currentUserZuid, docId, peopleUrl, responseString});
			return responseString;
		}
		else
		{
			throw new ZWHttpResponseException(status);
		}
	}
	
	private static JSONObject getResponseJson(String currentUserZuid , String docId, String peopleUrl, ZWHttpResponse data) throws Exception 
	{
		JSONObject response=new JSONObject();
		String responseString=getResponse(currentUserZuid, docId, peopleUrl, data);
		// A body that does not start with "{", such as an array, HTML or leading whitespace, gives
		// an empty object. A caller's getJSONObject("response") then throws.
		if(responseString.startsWith("{"))
		{
			response=new JSONObject(responseString);
		}
		LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE CODE : {3}", new Object[]{currentUserZuid, docId, peopleUrl,response});
		return response;
	}
}
