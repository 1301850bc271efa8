/*
 * Static helpers for fill, fill-and-sign and sign jobs. They schedule jobs, build and convert
 * documents, send them to the sign service, email them, post them to webhooks, store them in
 * folders or sheets, and clean up the DFiles left behind. scheduleFillMergeJob saves the submitted
 * zdoc as a DFile, records the job through the one-time job API and submits it to the scheduler.
 * Later stages read job JSON keys such as docDetails.docFilePath, cattachmentsInfo and
 * fillableFieldData. Fill records are maps of field id to objects whose key "2" holds the label
 * and "1" the value.
 */
package com.zoho.writer.lib.util;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.model.SchedulerUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.workflow.WorkflowUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.zoho.fcomponents.util.FCSignUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.model.ZWMailResponse;
import java.io.ByteArrayInputStream;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;
import java.io.InputStream;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.thirdparty.QRCodeBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;
import org.w3c.dom.Node;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;
import org.json.JSONException;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.conversion.util.DocContentImageIterator;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import java.net.URLEncoder;
import java.net.URI;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.constants.DalbemexConstants;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
	/**
	 * Service code passed as the first argument to SignApiUtil in executeSignJob and getRequestId.
	 * sendForSign passes the literal 1, and sendSubmittedDocumentForSign passes the service it is
	 * given.
	 */
	private static final int SERVICE = 1;
	/**
	 * Job data path. scheduleFillMergeJob replaces {jobid} and prefixes the request scheme and
	 * server URL, so job 42 gets a data_url ending in /api/v1/fill/job/42/data.
	 */
	private static final String JOB_INFO_URL = "/api/v1/fill/job/{jobid}/data";
	/**
	 * Download path given back as download_link by scheduleFillMergeJob once the job is queued;
	 * job 42 gives /api/v1/fill/job/42/attachment/download after the base URL.
	 */
	private static final String ATTACHMENT_DOWNLOAD_URL = "/api/v1/fill/job/{jobid}/attachment/download";
	/**
	 * The record download path has three slots. getFilledDocumentDownloadUrl puts "fill" into
	 * {operation} and getFilledAndSignedDocumentDownloadUrl puts "sign", both using the same path
	 * text.
	 */
	private static final String FILLED_DOCUMENT_DOWNLOAD_URL = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
	private static final String SIGNED_DOCUMENT_DOWNLOAD_URL = "/api/v1/digisign/job/{jobid}/attachment/download";
	/**
	 * prepareAndValidateJobInfo throws this text with the rejected address appended, so
	 * handleSignExceptions finds it with indexOf rather than equals.
	 */
	private static final String INVALIDFROMADDRESS = "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID";
	/**
	 * prepareAndValidateJobInfo and storeDocInFolder throw exactly this text, and
	 * handleSignExceptions compares it with equals.
	 */
	private static final String NOWRITEPERMISSION = "FOLDER DOESN'T HAVE WRITE PERMISSION";
	private static final int FILLSUBMITRECORDRETRIES = 0; 
	/**
	 * validatePrefillData rejects a value when find() meets any one of these characters anywhere
	 * in it. "a&b" and "first_name" both fail because '&' and '_' are in the class, while "a-b"
	 * passes.
	 */
	private static final Pattern SPECIALCHARACTERPATTERN = Pattern.compile("[@_!#$%^&*()<>?/|}{~:]");
	private static final String DALBEMEX_INLINEIMAGE_SRC_PREFIX = "cid:";
		
	/**
	 * Sends the document of a sign job (type 3) to the Sign service and stores the
	 * result and the job status for the given job.
	 *
	 * @param userBean
	 * @param httpReq
	 * @param signDetails
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static JSONObject executeSignJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject signDetails, int type, long jobId, ZWFileInfoBean fileInfo) throws Exception {

		// Only type 3 does any work. For any other type the method returns an empty JSON object
		// and changes nothing.
		LOGGER.log(Level.INFO, "SIGN API: SCHEDULE JOB CALLED");
		JSONObject response = new JSONObject();
		
		if (type == 3) {
			
			// The request's common_attachments are copied under cattachmentsInfo, the key
			// getFilesToSendForSign reads. submitType keeps the job type next to them in the same
			// job details.
			signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
			signDetails.put("submitType", type);

			String fileName = fileInfo.getName();

			String currentUserZuid = userBean.getCurrentUserZuidString();

			String callBackUrl = null;
			// callback_url is used only when the key exists. Otherwise the detail bean gets a null
			// callback.
			if (signDetails.has("callback_url")) {
				callBackUrl = signDetails.optString("callback_url", callBackUrl);
			}
			JSONArray recipientsInfo = signDetails.optJSONArray("recipients");

			// getSignDetailBean pulls title, subject, message, sequencing, reminder and expiry
			// options from signDetails and pairs them with the raw recipients array.
			SignDetailBean detailsBean = FillMergeUtil.getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);
			// signDetails must already hold docDetails. With no bytes or user given, the zdoc is
			// read from docDetails.docFilePath, or created fresh when that key is missing, and it
			// is exported as PDF in the bean user's language and time zone.
			byte[] pdf = FillMergeUtil.getPDFBytesForSigning(userBean, signDetails, null, null);
			// The PDF becomes the first attachment, named after the file. With zid and record data
			// null, stored attachments are read from the owner's space and any attachment carrying
			// a condition is left out.
			List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signDetails, pdf, "pdf", fileName, null, null);

			// The tracker bean tags the request as "Sign_template" for the current user and the
			// owner; sendForSign uses the same tag.
			SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());

			SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(SERVICE, currentUserZuid, detailsBean, attachments, signTrackerBean);

			JSONObject signInfo = signStatusBean.toJSON();

			// On failure the job status is set to 8, the error text and code are saved under
			// sign_result_info, and an exception is thrown. The job record therefore keeps the
			// error even though the caller only sees the exception.
			if (!signStatusBean.isSubmittedSuccessFully()) {
				RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
				String errorMsg = errorBean.getErrorMesage();
				response.put("status", "failed");
				signInfo.put("error_msg", errorMsg);
				signInfo.put("error_code", errorBean.getErrorCode());
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 8);
				
				signDetails.put("sign_result_info", signInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);
				
				LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} Error in sending document for sign. {2}", new Object[]{currentUserZuid, userBean.getDocumentId(), errorMsg});
				throw new Exception("Sign Exception:" + errorMsg);
			}
			String requestId = signStatusBean.getId();

			JSONArray recipientInfo = new JSONArray();

			// Each recipient's email and action_status are copied from recipients_status_info into
			// a compact list.
			JSONArray statusInfo = signInfo.optJSONArray("recipients_status_info");
			for (Object rcpt_status : statusInfo) {
				JSONObject statusJSON = (JSONObject) rcpt_status;
				JSONObject rcptJSON = new JSONObject();
				rcptJSON.put("recipient_email", statusJSON.optString("recipient_email"));
				rcptJSON.put("recipient_status", statusJSON.optString("action_status"));
				recipientInfo.put(rcptJSON);
			}

			response.put("status", "success");
			// The status URL is the sign server URL, then /zs#/request/details/, then the request
			// id. For request 77 it ends in /zs#/request/details/77, and the same text is stored
			// in signDetails for later reads.
			response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
			signDetails.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);
				
			signDetails.put("sign_result_info", signInfo);
			ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);

			// Status 11 is written only after the details update succeeds, so a job with this
			// status always has sign_result_info saved.
			ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 11);

			LOGGER.log(Level.INFO, "DIGISIGN: SUCCESSFULLY SENT FOR SIGN: STATUS : {0}", new Object[]{signStatusBean.getStatus()});
		}
		return response;
	}

	public static String getRequestId(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject signDetails, int type, long jobId, ZWFileInfoBean fileInfo) throws Exception {
		LOGGER.log(Level.INFO, "SIGN API: GET REQUEST ID CALLED");
		JSONObject response = new JSONObject();
		// This prepares signDetails the same way executeSignJob does, so both the id generation
		// here and the later send see cattachmentsInfo and submitType.
		signDetails.put("cattachmentsInfo", signDetails.optJSONArray("common_attachments"));
		signDetails.put("submitType", type);
		String fileName = fileInfo.getName();

		String currentUserZuid = userBean.getCurrentUserZuidString();

		String callBackUrl = null;
		if (signDetails.has("callback_url")) {
			callBackUrl = signDetails.optString("callback_url", callBackUrl);
		}
		JSONArray recipientsInfo = signDetails.optJSONArray("recipients");

		SignDetailBean detailsBean = FillMergeUtil.getSignDetailBean(userBean, signDetails, recipientsInfo, callBackUrl);

		// Exactly one id is requested; only the first entry of the returned list is read.
		List<SignStatusInfoBean> signRequestList = SignApiUtil.generateIds(SERVICE, currentUserZuid, detailsBean, 1);

		// A null list means the sign service produced nothing, and the caller gets an exception
		// with no job update.
		if (signRequestList == null) {
			throw new Exception ("Exception in generating request_id");
		}

		SignStatusInfoBean signRequestInfo = signRequestList.get(0);
		JSONObject requestInfoJSON = signRequestInfo.toJSON();

		// A bean whose JSON is empty counts as a failure too, so sign_result_info is never stored
		// empty.
		if(requestInfoJSON == null || requestInfoJSON.length() == 0){
			throw new Exception ("Exception in generating request_id");
		}
		// sign_result_info is saved into the job before the id is returned, so the scheduled run
		// later finds the request that was already created.
		signDetails.put("sign_result_info", requestInfoJSON);

		ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signDetails);

		// optString yields an empty string when "id" is missing. scheduleFillMergeJob treats an
		// empty result as failure.
		return requestInfoJSON.optString("id");
	}

	public static JSONObject scheduleFillMergeJob(DocumentDetailsBean userBean, HttpServletRequest httpReq, JSONObject operationInfo, int type) throws Exception {
		LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB CALLED");
		JSONObject response = new JSONObject();
		String docId = null;
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		docId = userBean.getDocumentId();
		
		String resourceId = userBean.getResourceId();
		// A missing resource id becomes an empty string, because it is written into docDetails and
		// the job row.
		resourceId = (resourceId == null) ? "" : resourceId;
		
		// Default job type for the one-time job. Type 3 switches it to 5 and type 64 passes it on
		// to addSignJob; the fill path writes the literal 8 itself.
		int jobType = 8;
		
		JSONObject jobInfo = new JSONObject();
		// jobInfo is the caller's operationInfo object itself, so every put below also changes
		// operationInfo.
		jobInfo = operationInfo;
		
		jobInfo.put("isAPIJob", true);
		
		String filePath = null;
		ZWFileInfoBean fileInfo = null;
		
		ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
		long jobId = -1;
		try {
			// The job id is generated before any file is saved, because type 3 and the fill types
			// use it in the DFile name.
			jobId = jobApi.generateJobId(currentUserZuid);

			// operationInfo must carry a ZWFileInfoBean under fileInfo. If it does not, the call
			// below throws, the catch marks the response failed, and the method ends with "Unable
			// to save zdoc bytes".
			fileInfo = (ZWFileInfoBean) operationInfo.opt("fileInfo");
			byte[] docBytes = fileInfo.getBytes();

			if (docBytes != null) {
				LOGGER.log(Level.INFO, "FILLMERGE: DOCUMENT BYTES PRESENT IN FILEINFO.");
				// Example for job 42: type 3 gives sign/42.zdoc, type 64 gives fill/ plus a random
				// string plus .zdoc, and every other type gives fill/42.zdoc.
				String dirName = (type == 3) ? "sign" : "fill";
				String fileName = (type == 64) ? CommonUtils.generateRandomString() : Long.toString(jobId);
				filePath = dirName + "/" + fileName + ".zdoc";
				// The zdoc is saved in the owner's space with document id "-1", the same place
				// addSignJob checks second and the cleanup below deletes from.
				boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, docBytes);
				
				// A refused save leaves filePath null, which skips scheduling and reaches the
				// exception at the end of the method.
				if (dFileSave == false) {
					LOGGER.log(Level.INFO, "FILLMERGE:FAILURE IN SAVING DOCUMENT AS DFILE");
					filePath = null;
				} else {
					LOGGER.log(Level.INFO, "FILLMERGE:SUCCESS IN SAVING DOCUMENT AS DFILE");
				}
			}
		} catch (Exception e) {
			response.put("status", "failed");
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in saving zdocBytes in DFile. Exception: ", e);
			// The DFile is deleted only if a path was already assigned when the exception hit.
			if (filePath != null && filePath.length() != 0) {
				boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				LOGGER.log(Level.INFO, "DELETE DOCUMENT CALLED AFTER SAVING IN DFILE FAILED::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
				filePath = null;
			}
		}

		// docDetails holds the keys getUserBean reads back when the job runs: docId,
		// currentUserZuid, ownerZuid, resourceId and documentManager, plus docFilePath.
		JSONObject docDetails = new JSONObject();
		docDetails.put("currentUserZuid", currentUserZuid);
		docDetails.put("resourceId", resourceId);
		docDetails.put("docId", docId);
		docDetails.put("ownerZuid", ownerZuid);
		docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());

		// Nothing is scheduled without a saved zdoc; see the final else.
		if(filePath != null){
			docDetails.put("docFilePath", filePath);
			jobInfo.put("docDetails", docDetails);
			// Type 64 is handed to addSignJob with submitType 3. The request attribute lets
			// getCommonAttachments find the attachments, and the response carries only inprogress
			// or failed, based on addSignJob's schedule flag.
			if (type == 64) {
				httpReq.setAttribute("common_attachments", operationInfo.optJSONArray("common_attachments"));
				jobInfo.put("submitType", 3);
				
				JSONObject scheduleStatus = FillMergeUtil.addSignJob(httpReq, jobInfo, jobType, userBean);
				
				LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", scheduleStatus);
				
				if (scheduleStatus.optBoolean("schedule")) {
					response.put("status", "inprogress");
				} else {
					response.put("status", "failed");
				}
				return response;
			} else if (type == 3) {
				// Type 3 is a direct sign job of type 5. The checks below run in order and throw
				// on the first problem: job info and folder or mail permissions, a stored refresh
				// token, account link, usage limits, licensed features, and finally prefill
				// format.
				jobType = 5;
				
				// This can throw for a folder without write permission or a sender address the
				// user does not own; the caller gets those messages unchanged.
				jobInfo = FillMergeUtil.prepareAndValidateJobInfo(userBean, jobInfo, httpReq);

				boolean isValidPrefillData = true;
				
				// prefill_data is checked only when present. A missing object counts as valid, and
				// an invalid one is rejected only after the account checks.
				if (jobInfo.optJSONObject("prefill_data", null) != null) {
					isValidPrefillData = validatePrefillData(jobInfo.optJSONObject("prefill_data", new JSONObject()));
				}
				
				// "R6005" is thrown when no refresh token is stored for the sign service for the
				// current user.
				if(!OAuthUtil.isRefreshTokenPresentInDB(currentUserZuid, "zohosign")){
					throw new Exception("R6005");
				}
				
				// Account settings come from the sign service and drive all the limit and feature
				// checks that follow.
				JSONObject signAccountSettings = SignApiUtil.getAccountDetails(SERVICE, currentUserZuid, null);
				if(signAccountSettings.has("error_msg") && signAccountSettings.optString("error_msg").contains("Invalid Oauth Scope")){
					throw new Exception("OAuth token not generated");
				}
				if(signAccountSettings.optBoolean("linked") == false){
					throw new Exception("Account not created in Sign service");
				}
				// Example: total_limit 100 with used_count 100 is exhausted, and total_limit 0
				// skips that half. Otherwise the limit is also exhausted when
				// automation_credits_left is 5 or less and api_credits_left is 0 or less, for
				// example 3 and 0.
				if((signAccountSettings.optInt("total_limit") > 0 && signAccountSettings.optInt("used_count") >= signAccountSettings.optInt("total_limit")) || (signAccountSettings.optInt("automation_credits_left") <=5 && signAccountSettings.optInt("api_credits_left") <= 0)){
					throw new Exception("Total limit in Sign service exhausted");
				}
				// When this flag is set, the account settings must include available_features,
				// which is read without a fallback.
				if(operationInfo.optBoolean("is_in_person_signing")){
					if(signAccountSettings.optJSONObject("available_features").optBoolean("in_person_signing") == false){
						throw new Exception("Current License type doesn't support In Person Signing");
					}
				}
				if(operationInfo.optBoolean("is_approver_role")){
					if(signAccountSettings.optJSONObject("available_features").optBoolean("approver_role") == false){
						throw new Exception("Current License type doesn't support Approver role");
					}
				}
				if(!isValidPrefillData) {
					throw new Exception("Check Prefill Info format");
				}
				
				//SKU Credit Points info
				if(Boolean.parseBoolean(GeneralUtils.getProperty("sign_credit_points_enabled"))){
					// Credits are reserved only when the sign_credit_points_enabled property reads
					// "true". Results -1, -2 and -3 map to the three errors below. Any other value
					// is the reservation job id and is stored with the zid under
					// credit_points_info, the key updateCreditPointsUsage reads.
					String zid = FillableFieldUtil.getMailLimitKey(userBean);
					long zId = Long.parseLong(zid);
					long creditPointJobId = DigisignUtil.reserveSkuCreditsForSign(userBean, zId, jobId, System.currentTimeMillis() + 1000, currentUserZuid, true);
					// The switch compares the long in its text form, so only the exact values -1,
					// -2 and -3 are treated as failures.
					switch(Long.toString(creditPointJobId)){
						case "-1":
							throw new Exception("General Exception");
						case "-2":
							throw new Exception("Daily API limits exceeded");
						case "-3":
							throw new Exception("Credit points not available");
						default:
							JSONObject creditPointsInfo = new JSONObject();
							creditPointsInfo.put("credit_points_jobid", creditPointJobId);
							creditPointsInfo.put("credit_points_zid", zId);
							jobInfo.put("credit_points_info", creditPointsInfo);
					}
				}
				
				
				// The job row is added with type 5 and an execution time one second ahead; the row
				// must exist before getRequestId updates its details.
				boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, jobInfo, (System.currentTimeMillis() + 1000), 1);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DIGISIGN JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, addJobInDBRes, jobId});
				
				if(addJobInDBRes == false){
					throw new Exception("Exception in adding job details in table");
				}
				
				// getRequestId writes sign_result_info into the job row just added, so it has to
				// run after addJob.
				String requestId = getRequestId(userBean, httpReq, jobInfo, 3, jobId, fileInfo);
				if (requestId == null || requestId.length() == 0) {
					throw new Exception("Exception in generating request_id");
				} 
				LOGGER.log(Level.INFO, "DIGISIGN: REQUEST ID GENERATED FOR JOBID: {0}. REQUEST ID: {1}", new Object[]{jobId, requestId});
				response.put("sign_status_url", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId);

				
				// The job is queued on the default one-time job pool one second ahead. This branch
				// reports "success" or "failure", with sign_status_url already in the response.
				boolean submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, (System.currentTimeMillis() + 1000), -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
				
				response.put("status", (submitStatus ? "success" : "failure"));

				return response;
			} else if (type == 8) {
				jobInfo.put("submitType", 5);
			} else if (type == 1 || type == 2) {
				jobInfo.put("submitType", 2);
			} else if (type == 32) {
				jobInfo.put("submitType", 4);
			} else {
				return response;
			}
			
			try {
				// These jobs run one second after scheduling.
				long timeOfExecution = System.currentTimeMillis() + 1000;
				String documentName = fileInfo.getName();
				jobInfo.put("documentName", documentName);
				boolean submitStatus = false;
				
				// The document management object is stored in the job JSON so the run knows which
				// document store to use.
				jobInfo.put("management_type",userBean.getDocumentManagement());
				// The row is written with the literal type 8 and -1 for the last two values; the
				// job is queued only if the row was added.
				boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, 8, jobInfo, -1, -1);
				
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[]{currentUserZuid, docId, resourceId, addJobInDBRes});
				
				if (addJobInDBRes){
					submitStatus = SchedulerUtil.submitOneTimeJob(userBean, jobId, timeOfExecution, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
				}
				
				if (submitStatus) {
					response.put("status", "inprogress");
					String baseUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
					String attachUrl = ATTACHMENT_DOWNLOAD_URL;
					String download_link = baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId));
					response.put("download_link", download_link);
					String dataUrl = JOB_INFO_URL;
					String jobDataLink = baseUrl + dataUrl.replace("{jobid}", Long.toString(jobId));
					response.put("data_url", jobDataLink);
				} else {
					response.put("status", "failed");
					// If queuing fails, the saved zdoc is deleted from the owner's "-1" space so
					// no file is left without a job.
					if (filePath != null && filePath.length() != 0) {
						boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
						LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
					}
				}
			} catch (Exception e) {
				// Any exception while adding or queuing marks the response failed and deletes the
				// saved zdoc, just like a refused submission.
				response.put("status", "failed");
				LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " Exception in scheduling fill and merge job. Exception: ", e);
				if (filePath != null && filePath.length() != 0) {
					boolean dfileDeleteStatus = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
					LOGGER.log(Level.INFO, "DELETE DOCUMENT AFTER SCHEDULE FILL MERGE FAILURE::: " + " RES_ID :{0} ,DFILE STATUS ::{1} ONE_TIME_JOB STATUS :: {2} ", new Object[]{resourceId, dfileDeleteStatus});
				}
			}
		} else {
			// Reached when the fileInfo bytes were null, the save was refused, or saving threw. In
			// each case filePath stayed or became null.
			throw new Exception("Unable to save zdoc bytes");
		}
		LOGGER.log(Level.INFO, "FILLMERGE: SCHEDULE JOB RESPONSE: {0}", response);
		return response;
	}
	
	static boolean isUserEmail(String allowedEmails, String email) {
		for (String id : allowedEmails.split("[,;\\s\\[\\]\"]+")) {
			if (id.equalsIgnoreCase(email)) {
				return true;
			}
		}
		return false;
	}
	
	private static boolean validatePrefillData(JSONObject fieldValue) {
		boolean isValid = true;
		// an empty object has no names and nothing to validate
		if (fieldValue.names() == null) {
			return isValid;
		}
		// getString is used, so every prefill value must be a string. The first value with a
		// special character ends the loop and the method returns false.
		for(int i = 0;i<fieldValue.names().length();i++) {
			String value = fieldValue.getString(fieldValue.names().getString(i));
			Matcher matcher = SPECIALCHARACTERPATTERN.matcher(value);
			if (matcher.find()) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

    
    
    /**
     * This method accepts signing job details and adds them to the scheduler
     * queue.
     *
     * @param httpReq
     * @param signInfo
     * @param type
     * @param userBean
     * @return
     * @throws java.lang.Exception
     */
    public static JSONObject addSignJob(HttpServletRequest httpReq, JSONObject signInfo, int type, DocumentDetailsBean userBean) throws Exception {
        JSONObject response = new JSONObject();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        // savevalues decides whether the prepared sign settings are also saved as the document's
        // settings DFile, below.
        boolean saveSettings = signInfo.optBoolean("savevalues");
        
        byte[] zDoc = null;
        boolean fileExists = false;
        

        // Without docDetails a new object is used and filled in completely further down.
        JSONObject docDetails = signInfo.optJSONObject("docDetails");
        if (docDetails == null) {
            docDetails = new JSONObject();
        }
        // A null resource id becomes empty and is written back into the bean, so later steps using
        // the bean see the same value.
        if (resourceId == null) {
            resourceId = "";
            userBean.setResourceId(resourceId);
        }
        // The random id becomes the DFile name when the zdoc has to be saved under the document.
        String uniqueId = CommonUtils.generateRandomString();

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  DIGISIGN: ADD ONE TIME JOB CALLED", new Object[]{currentUserZuid, docId});

        String versionId = signInfo.optString("versionId");
        String fillableFieldData = signInfo.optString("fillableFieldData");
        String filePath = docDetails.optString("docFilePath");
        ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
        // Existence is checked under the document id. scheduleFillMergeJob saves under "-1", which
        // only the second fallback branch looks at.
        fileExists = fileAPI.isDFileExist(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);

        // Fill data is applied only when both fillableFieldData and versionId are non-empty.
        // Otherwise the saved file at docFilePath is reused if it exists, under the document or
        // under "-1" as scheduleFillMergeJob saves it, and a fresh document is created as the
        // last resort.
        if ((fillableFieldData != null && fillableFieldData.length() != 0) && (versionId != null && versionId.length() != 0)) {
            // fillableFieldData may hold the record itself or a wrapper with fillable_field_data.
            // optString falls back to the whole string, so both shapes parse to the same record
            // JSON.
            JSONObject fillableFieldDataObj = new JSONObject(fillableFieldData);
            JSONObject fillJSON = new JSONObject(fillableFieldDataObj.optString("fillable_field_data", fillableFieldData));
            // sequence_number_info arrives as JSON text and is parsed into the fill data so the
            // export can fill sequence number fields.
            if (signInfo.has("sequence_number_info")) {
                JSONObject sequenceNumberInfo = new JSONObject(signInfo.optString("sequence_number_info"));
                fillJSON.put("sequence_number_info", sequenceNumberInfo);
            }
            // Image field values are replaced with image data from the image DFile before the zdoc
            // is built, so the document contains the submitted images.
            String imgFilePath = signInfo.optString("image_file_path");
            if (imgFilePath != null && imgFilePath.length() != 0) {
                fillJSON = replaceImageUrlsInJSON(fillJSON, userBean, imgFilePath);
            }
            // With a null docFilePath, getZDoc builds the zdoc from the given version and embeds
            // the images.
            zDoc = getZDoc(userBean, versionId, fillJSON, null);
            // After the zdoc is built, image URLs and data URIs are blanked in image fields,
            // meaning those with a non-empty "3". The trimmed record is then stored back as JSON
            // text.
            fillJSON = replaceImageUrlsInData(fillJSON);
            signInfo.put("fillableFieldData", fillJSON.toString());
        } else if (fileExists) {
            zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), null, userBean.getOwnerZuidString(), userBean.getDocumentId());
            LOGGER.log(Level.INFO, "SIGN:ZDOC DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL");
        } else if (filePath.length() != 0 && fileAPI.isDFileExist(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
            zDoc = fileAPI.getDFile(userBean.getOwnerZuidString(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
        } else {
            zDoc = ConversionUtil.createZDoc(userBean);
        }

        // An empty zdoc stops the method with schedule false before anything is saved or queued.
        if (zDoc.length == 0) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:SAVING ZDOC FAILURE", new Object[]{currentUserZuid, docId});
            response.put("schedule", false);
            return response;
        } else if (!fileExists) {
            filePath = uniqueId + ".zdoc";
            boolean dFileSave = fileAPI.addDFile(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, zDoc);

            if (!dFileSave) {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:FAILURE IN SAVING DOCUMENT AS DFILE", new Object[]{currentUserZuid, docId});
                response.put("schedule", false);
                return response;
            }
        }
        // docDetails is refreshed with the current user, owner, resource and document manager and
        // the final path, whatever it held before.
        docDetails.put("currentUserZuid", currentUserZuid);
        docDetails.put("resourceId", resourceId);
        docDetails.put("docId", docId);
        docDetails.put("ownerZuid", userBean.getOwnerZuidString());
        docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());
        docDetails.put("docFilePath", filePath);
        signInfo.put("docDetails", docDetails);

        int source = -1;
        // With no request, getCommonAttachments returns null and cattachmentsInfo is stored as
        // null.
        JSONArray cattachmentsInfo = getCommonAttachments(httpReq, userBean, source, currentUserZuid);

        signInfo.put("cattachmentsInfo", cattachmentsInfo);
        // Validation runs after the zdoc and attachments are saved. Its exceptions go straight to
        // the caller, since only the scheduling step below is inside a try.
        signInfo = prepareAndValidateJobInfo(userBean, signInfo, httpReq);
        //Logic to store signsettings if savevalues is true in payload
        if (saveSettings) {
            // The result of saving the settings is reported next to the schedule flag; a failed
            // save does not stop scheduling.
            boolean saveResponse = saveSignSettings(userBean, signInfo);
            response.put("saveSettings", saveResponse);
        }

        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        // This adds the user's full name as job_user and the document version number as
        // doc_version when they can be fetched.
        signInfo = updateDetailsForSignAction(signInfo, currentUserZuid, null, documentMgmtApi, userBean);

        try {

            int status = -1;
            long timeOfExecution = System.currentTimeMillis() + 1000;
            boolean isJobAdded = false;

            // The job is added with status -1, one second ahead, on the default pool. isJobAdded
            // becomes the schedule flag callers check.
            isJobAdded = SchedulerUtil.addOneTimeJob(userBean, type, signInfo, timeOfExecution, status, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);

            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  JOB DETAILS ADDED IN DB.", new Object[]{currentUserZuid, docId});
            response.put("schedule", isJobAdded);
            // Workflow handling sees the schedule result and the final sign info under the
            // "scheduled" stage.
            WorkflowUtils.handleSignWorkflow(response, signInfo, userBean, "scheduled");
            
        } catch (Exception e) {
            // A failure while adding or in workflow handling reports schedule false; whatever was
            // saved above stays.
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in adding One Time Job Exception: ", e);
            response.put("schedule", false);
        }
        return response;
    }

    public static JSONObject prepareAndValidateJobInfo(DocumentDetailsBean userBean, JSONObject signInfo, HttpServletRequest httpReq) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();

        // The storage target is checked only when storeattachmentinfo is present. A valid folder
        // id needs write permission; an invalid one is replaced by the user's my-folder.
        if (signInfo.has("storeattachmentinfo")) {
            
            JSONObject storeInfo = signInfo.getJSONObject("storeattachmentinfo");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String parentId = storeInfo.optString("folderid");

            if (DocumentUtil.isValidResourceId(parentId)) {
                if (!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, parentId)) {
                    LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
                    throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
                }
            } else {
                parentId = documentMgmtApi.getMyFolderId(currentUserZuid);
            }

            // If the id is still null, empty or "-1" after that, the current user's my-folder id
            // is fetched again.
            if (parentId == null || "".equals(parentId) || "-1".equals(parentId)) {
                parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userBean.getCurrentUserZuidString());
            }
            // A folder auth token is generated before the folder details are read.
            MailMergeJobUtil.generateAuthTokenForFolder(userBean);

            ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(parentId);

            String folderName = rInfo.getName();
            // The folder name is written into the same storeattachmentinfo object, so the returned
            // signInfo carries it.
            signInfo.optJSONObject("storeattachmentinfo").put("foldername", folderName);
        }
        //incase of from address if user does not have permission to send from that mail id
        if (signInfo.has("emailinfo")) {
            // Missing from_address or reply_to keys read as empty strings, which the check below
            // accepts.
            JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
            String from = emailInfo.optString("from_address");
            String replyTo = emailInfo.optString("reply_to");
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            String userAllowedEmails = user.getEmailIds(null);
            
            // An empty sender or reply-to address passes. A non-empty one must match one of the
            // user's email ids as a whole.
            if (!(from.equals("") || isUserEmail(userAllowedEmails, from)) || !(replyTo.equals("") || isUserEmail(userAllowedEmails, replyTo))) {
                LOGGER.log(Level.INFO, "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: {0}", new Object[]{from});
                throw new Exception("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: " + from);
            }
        }
        //case to generate auth token for custom function info;
        if (signInfo.has("customfunctioninfo")) {
            // Any failure while generating the custom function token is reduced to one fixed
            // message; the original exception is only logged.
            try {
                LOGGER.log(Level.INFO, "DIGISIGN: Generating Auth token for dre for zuid : {0}", new Object[]{currentUserZuid});
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
                DelugeUtil.generateAuthTokenForDre(user);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "DIGISIGN: EXCEPTION IN GENERATING AUTH TOKEN FOR DRE. EXCEPTION: ", e);
                throw new Exception("Exception in generating Auth token for DRE");
            }
        }
        // The OAuth token for service 1 is fetched last on every call, whichever keys were
        // present, and its value is not returned.
        SignApiUtil.getOAuthToken(1, currentUserZuid);
        return signInfo;
    }

    public static JSONObject handleSignExceptions(Exception e, JSONObject response, DocumentDetailsBean userBean) throws Exception {
        String errorMsg = null;
        String message = e.getMessage();
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
        // The folder message is thrown without a suffix, so equals works for it; the mail message
        // carries the address, so indexOf is used. Any other message leaves the response
        // unchanged.
        if (message.equals("FOLDER DOESN'T HAVE WRITE PERMISSION")) {
            errorMsg = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER", new String[]{}, user.getLanguage());
            response.put("error_msg", errorMsg);
        } else if (message.indexOf("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID") > -1) {
            errorMsg = I18N.getDynamicMsg("writer.common.NO_PERMISSION_FOR_EMAIL_ID", new String[]{}, user.getLanguage());
            response.put("error_msg", errorMsg);
        }
        return response;
    }

    /**
     * Adds the user's full name as job_user and the version number as doc_version. A null or "-1"
     * version id means the file's top version. Any failure is logged and swallowed, so either key
     * may be missing afterwards.
     */
    public static JSONObject updateDetailsForSignAction(JSONObject signOptions, String zuid, String versionId, ZWDocumentManagementApi documentMgmtApi, DocumentDetailsBean userBean) throws Exception {
        ZWIAMUser user = null;
        String versionNo = null;
        String resourceId = userBean.getResourceId();
        try {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            signOptions.put("job_user", user.getFullName());
            if (versionId == null || versionId.equals("-1")) {
                versionId = DocumentUtil.getFileTopVersionId(userBean);
            }
            ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfoForId(userBean.getOwnerZuidString(), resourceId, versionId);
            if (versionInfo != null) {
                versionNo = versionInfo.getVersionNumber();
            }
            // When no version info is found, versionNo stays null; org.json removes a key on a
            // null put, so doc_version ends up absent rather than null.
            signOptions.put("doc_version", versionNo);
        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
        }
        return signOptions;
    }
    
    /**
     * This method filters and returns only the signers from the recipients.
     *
     * @param recipientInfo
     * @return
     */
    public static JSONArray getSignerRecipients(JSONArray recipientInfo) throws Exception {
        JSONArray signerInfo = new JSONArray();
    
        int l = recipientInfo.length();
        for (int i = 0; i < l; i++) {
            JSONObject rcptInfo = recipientInfo.optJSONObject(i);
            // Entries that are not objects are copied as they are; objects are kept only when
            // action_type is exactly "sign". Example:
            // [{"action_type":"sign"},{"action_type":"view"},"x"] gives
            // [{"action_type":"sign"},"x"].
            if (rcptInfo == null) {
                signerInfo.put(recipientInfo.get(i));
            } else {
                if (rcptInfo.optString("action_type").equals("sign")) {
                    signerInfo.put(rcptInfo);
                } 
            }
        }
    
        return signerInfo;
    }
    
    /**
     * This method accepts folderId and returns whether the selected folder has
     * write permisssion or not
     *
     * @param documentMgmtApi
     * @param currentUserZuid
     * @param folderId
     * @return
     */
    public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String currentUserZuid, String folderId) {
        boolean canCreateFiles = false;
        try {
            // Null, empty and "-1" ids never pass the permission check.
            if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
                return false;
            }
            
            // The user's own my-folder is accepted without asking for capabilities.
            if (folderId.equals(documentMgmtApi.getMyFolderId(currentUserZuid))) {
                return true;
    
            }
    
            // The answer comes from the folder's capabilities for this user. Any exception while
            // fetching them is logged and yields false.
            ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
            canCreateFiles = capabilities.canCreateFiles();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE CHECKING FOR WRITE PERMISSION. EXCEPTION: ", e);
        }
        return canCreateFiles;
    }
    
    /**
     * This method returns converted pdf byte array of given signSettings.
     * 
     * @param docBytes
     * @param signSettings
     * @return
     */
    public static byte[] getPDFBytesForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
        // The flag is written into the caller's settings object, so it stays set for later uses of
        // the same JSON.
        signSettings.put("isOnlyPDFRequired", true);
    
        JSONObject convertedJSON = getConvertedJSONForSigning(userBean, signSettings, docBytes, user);
    
        // In PDF-only mode the converted JSON holds the raw export bytes Base64-encoded under
        // zdoc_bytes, and they are decoded back here.
        String encodedBytes = convertedJSON.optString("zdoc_bytes");
        return Base64.getDecoder().decode(encodedBytes);
    }
    
    /**
     * This method returns the converted document JSON used for signing
     * 
     * @param signSettings
     * @param docBytes
     * @return
     */
    public static JSONObject getConvertedJSONForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
        // isAPIJob decides, with is_sign_template, whether form fields are stripped from the PDF
        // at the end.
        boolean isApiJob = signSettings.optBoolean("isAPIJob", false);
    
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        
        // docDetails must be present; its docFilePath names the stored zdoc and its presence
        // decides the source of the document below.
        JSONObject docDetails = signSettings.optJSONObject("docDetails");
    
        String filePath = docDetails.optString("docFilePath");
        // file_path names the fill image DFile. When it is empty, image_file_path is tried before
        // images are replaced.
        String imgFilePath = signSettings.optString("file_path");
    
        //Other properties
        String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
        // A given user supplies language and time zone directly; otherwise they are looked up for
        // the bean's user.
        String timeZone = user != null ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
    
        // The export format defaults to pdf when the key is absent.
        String format = signSettings.has("format") ? signSettings.optString("format") : "pdf";
        JSONArray recipientInfo = signSettings.optJSONArray("recipients");
        signSettings.optString("password");
        // PDF-only mode changes both the signer field request below and the shape of the returned
        // JSON.
        boolean isOnlyPDFRequired = signSettings.has("isOnlyPDFRequired") ? signSettings.optBoolean("isOnlyPDFRequired") : false;
    
        byte[] zDoc = null;
        // Source order: bytes passed in, then the DFile at docFilePath, then a freshly created
        // zdoc for the document.
        if (docBytes != null) {
            zDoc = docBytes;
        } else if (docDetails.has("docFilePath")) {
            zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), currentUserZuid, userBean.getOwnerZuidString(), docId);
    
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid, docId});
        } else {
            zDoc = ConversionUtil.createZDoc(userBean);
        }
        // All tracked changes are included and comments are dropped, in the user's language.
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
    
        ConversionDataBean databean = new ConversionDataBean();
    
        // recipients must be an array here. When it is non-empty, signer info and fill conditions
        // are set, and signer field JSON is requested unless only the PDF is wanted.
        if (recipientInfo.length() > 0) {
            databean.setSignerInfo(recipientInfo);
            if (!isOnlyPDFRequired) {
                databean.setSignerFieldJSONRequired(true);
            }
            databean.setApplyFillConditions(true);
        }
        
        // Signer field rectangles are requested in every case, with or without recipients.
        databean.setSignerFieldJSON(new JSONObject().put("isSignerFieldRectRequired", true));
    
        // Fill data is applied whenever fillableFieldData holds text, with images from the image
        // DFile swapped in first.
        String fillableFieldData = signSettings.optString("fillableFieldData");
        if (fillableFieldData != null && !fillableFieldData.isEmpty()) {
            JSONObject fillData = new JSONObject(fillableFieldData);
    
            if (imgFilePath == null || imgFilePath.length() == 0) {
                imgFilePath = signSettings.optString("image_file_path");
            }
            if (imgFilePath != null && imgFilePath.length() != 0) {
                fillData = replaceImageUrlsInJSON(fillData, userBean, imgFilePath);
            }
            databean.setFillableFieldData(fillData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:FILLABLE FIELD DATA PRESENT ", new Object[]{currentUserZuid, docId});
        }
        boolean isBlankTemplate = signSettings.optBoolean("isBlankTemplate");
        boolean isSigntemplate = signSettings.optBoolean("is_sign_template");
        ConversionBean bean = new ConversionBean(databean, optionsBean);
        // The export returns either plain document bytes or JSON text, depending on the signer
        // field request set above.
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
        JSONObject convertedJSON = new JSONObject();
    
        // Two output shapes. PDF-only wraps the raw export bytes as Base64 under zdoc_bytes.
        // Otherwise the export output is itself JSON text that already has zdoc_bytes and, as
        // sendSubmittedDocumentForSign reads it, signer_field_data.
        if (isOnlyPDFRequired) {
            String encodedZDocString = Base64.getEncoder().encodeToString(convertedBytes);
            convertedJSON.put("zdoc_bytes", encodedZDocString);
        } else {
            convertedJSON = new JSONObject(new String(convertedBytes));
            // For blank templates, and for sign templates outside API jobs, form fields are
            // stripped from the PDF, which is then Base64-encoded back into zdoc_bytes.
            if (isBlankTemplate || (isSigntemplate && !isApiJob)) {
                convertedBytes = removePDFFormFields(Base64.getDecoder().decode(convertedJSON.optString("zdoc_bytes")));
                convertedJSON.put("zdoc_bytes", Base64.getEncoder().encodeToString(convertedBytes));
            }
        }
        
        
        return convertedJSON;
    }
    
    /**
     * Loads the PDF with PDFBox, detaches each terminal field's widget annotations from their
     * pages, clears the form's field list and removes the form from the catalog, then saves to a
     * new byte array. A PDF without a form is loaded and saved again with its content unchanged.
     */
    private static byte[] removePDFFormFields(byte[] convertedBytes) throws IOException {
        PDDocument doc =  Loader.loadPDF(convertedBytes);
    
        PDAcroForm acroForm = doc.getDocumentCatalog().getAcroForm();
    
    
        if (acroForm != null) {
            // getFieldTree walks nested fields too, so widgets of fields inside groups are
            // reached. Only terminal fields own widgets.
            for (PDField field : acroForm.getFieldTree()) {
                if (field instanceof PDTerminalField) {
                    for (PDAnnotationWidget widget : ((PDTerminalField) field).getWidgets()) {
                        PDPage page = widget.getPage();
                        // A widget without a page reference cannot be removed from any page list
                        // and is skipped.
                        if (page != null) {
                            List<PDAnnotation> annotations = page.getAnnotations();
                            annotations.remove(widget);
                        }
    
                    }
                }
            }
            // The annotations are removed first, while the fields still point at their widgets.
            // Clearing the field list and the catalog entry afterwards leaves no form.
            acroForm.getFields().clear();
            doc.getDocumentCatalog().setAcroForm(null);
        }
        
    
    
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        doc.save(outputStream);
        return outputStream.toByteArray();
    }
    
    /**
     * This method is used to get SignDetailBean based on job info and
     * recipientinfo json
     * 
     * @param userBean
     * @param jobInfo
     * @param recipientInfo
     * @param callBackUrl 
     * @return
     */
    public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean, JSONObject jobInfo, JSONArray recipientInfo, String callBackUrl) {
        // Missing text keys read as empty strings. is_sequential is false when absent.
        String title = jobInfo.optString("title");
        String subject = jobInfo.optString("subject");
        String message = jobInfo.optString("message");
        boolean  is_sequential = jobInfo.optBoolean("is_sequential");
        // A missing expiration_days or reminder_period is -1, "not set".
        int expireIn = jobInfo.optInt("expiration_days", -1);
        int reminderPeriod = jobInfo.optInt("reminder_period", -1);
        String messageHTML = jobInfo.optString("messageHTML");
        // Requests without sign_header are tagged "FILL_AND_SIGN_WEB".
        String zohoFeatureHeader = jobInfo.optString("sign_header", "FILL_AND_SIGN_WEB");
        // Both keys default to null so the check below can tell whether either was given.
        String org_id = jobInfo.optString("org_id", null);
        String request_type_id = jobInfo.optString("request_type_id", null);
        JSONArray cloud_ids = jobInfo.optJSONArray("allowed_cloud_provider_ids");
    
        SignDetailBean signDetailBean;
        // The longer constructor is used when either org_id or request_type_id is given; the other
        // one may still be null.
        if (org_id != null || request_type_id != null) {
            signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader,org_id, request_type_id);
        }else {
            signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader);
        }
        
        // Cloud provider ids are set only for a non-empty array.
        if (cloud_ids != null && cloud_ids.length() > 0) {
            signDetailBean.setCloudIds(cloud_ids);
        }
    
        // A non-empty messageHTML replaces the plain message passed to the constructor.
        if(!messageHTML.equals("")){
            signDetailBean.setMessage(messageHTML);
        }
        return signDetailBean;
    }
    
    /**
     * This method is used to get list of all files to be attached
     * 
     * @param userBean
     * @param jobInfo
     * @param pdf
     * @param format
     * @param fileName
     * @param zid
     * @param recordData
     * @return
     */
    public static List<ZWAttachment> getFilesToSendForSign(DocumentDetailsBean userBean, JSONObject jobInfo, byte[] pdf, String format, String fileName, String zid, JSONObject recordData) throws Exception {
        // The random id identifies the main document attachment.
        String uniqueId = CommonUtils.generateRandomString();
        
        // cattachmentsInfo holds the stored attachment descriptors that getCommonAttachments
        // produced.
        JSONArray attachmentInfo = jobInfo.optJSONArray("cattachmentsInfo");
        List<ZWAttachment> attachments = getAttachmentFiles(attachmentInfo, userBean.getCurrentUserZuidString(), userBean, zid, recordData);
    
        String attachmentName = fileName;
        // With no file name, the resource's name is used, so the bean must then carry a resource
        // id.
        if (fileName == null || fileName.equals("")) {
            ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
            attachmentName = rInfo.getName();
        }
        ZWAttachment docAttachment = new ZWAttachment(uniqueId, attachmentName, format, pdf);
        // The main document goes to index 0, ahead of every common attachment.
        attachments.add(0, docAttachment);
        return attachments;
    }
    
    /**
     * This method is used to get the maximum allowed attachment size.
     * 
     * @return maximum allowed attachment size
     */
    public static long getCommonAttachmentLimit() {
        // 10485760 bytes, which is 10 × 1024 × 1024 or 10 MiB. getCommonAttachments stops saving
        // attachments once the running total would pass it.
        return 10485760L;
    }

	public static JSONObject sendForSign(DocumentDetailsBean userBean, List<ZWAttachment> attachments, SignDetailBean signDetailBean) throws Exception {

		String currentUserZuid = userBean.getCurrentUserZuidString();
		SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
		// Service 1 and the "Sign_template" tag, as in executeSignJob. On failure the error text
		// is thrown, and the JSON with error_msg is not returned.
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
		// Stored attachments are read from the zid's space when a zid other than "-1" is given,
		// otherwise from the owner's. Example: zid "123" reads space 123, while null or "-1" reads
		// the owner's space.
		String documentSpace = authorId;
		if ((zid != null) && !zid.equals("-1")) {
			documentSpace = zid;
		}

		List<ZWAttachment> attachments = new ArrayList<>();
		// An empty or missing list returns a new empty list, which callers then add to.
		if ((commonAttachment == null) || commonAttachment.length() == 0) {
			return attachments;
		} else {
			int j = commonAttachment.length();
			for (int i = 0; i < j; i++) {
				try {
					JSONObject attachMent = commonAttachment.getJSONObject(i);

					// Evaluate condition
					JSONObject condition = attachMent.optJSONObject("condition");
					// A condition is checked against jobInfo, the record's fill data. Without
					// record data, every attachment carrying a condition is skipped.
					if (condition != null) {
						LOGGER.log(Level.INFO, "CONDITIONAL ATTACHMENT PRESENT");
						if (jobInfo == null || !FillableFieldUtil.isConditionSatisfied(condition, jobInfo, null, null)) {
							continue;
						}
					}
					LOGGER.log(Level.INFO, "COMMON ATTACHMENT:{0} ", new Object[]{attachMent});
					// Entries with an attachment key are field-driven: the value names one or more
					// fields whose filled values should be download URLs.
					if (attachMent.has("attachment")) {

						ZWHttpResponse downloadResponse;
						// Braces and quotes are removed and the rest is split on $. Example:
						// "${Resume}$${Photo}" becomes "$Resume$$Photo" and splits into "",
						// "Resume", "", "Photo"; the empty names are skipped.
						String[] fieldNames = attachMent.optString("attachment").replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "").split("\\$");

						for (int k = 0; k < fieldNames.length; k++) {
							if (fieldNames[k].length() != 0) {
								String filledAttachmentValue = null;
								byte[] commonAttFieldBytes;
								// A top-level key with exactly that name wins. Otherwise the
								// record is searched by field label, preferring "6" over "1".
								if (jobInfo.has(fieldNames[k]) && jobInfo.optString(fieldNames[k]).length() > 0) {
									filledAttachmentValue = jobInfo.optString(fieldNames[k]);
								} else {
									filledAttachmentValue = getFilledFieldValue(jobInfo, fieldNames[k].replaceAll("\\$", ""), false);
								}
								// Only URLs whose host is the configured domain or a subdomain of
								// it are downloaded, with the current user's OAuth token. Anything
								// else gives no bytes and is just logged.
								downloadResponse = isServiceDownloadUrl(filledAttachmentValue) ? downloadWorkDriveFile(userBean, filledAttachmentValue) : null;
								commonAttFieldBytes = null;
								String mimeType = "";
								if (downloadResponse != null) {
									commonAttFieldBytes = downloadResponse.getResponseBytes();
									mimeType = downloadResponse.getProperContentType();
								}
								if (commonAttFieldBytes != null) {
									// The extension comes from the response content type through
									// the extension map, and the name from the response header.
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
						// Entries without an attachment key are stored attachments described by
						// id, name, extension and dfs_path, as saveAttachment writes them.
						String id = attachMent.optString("id");
						String name = attachMent.optString("name");
						String ext = attachMent.optString("extension");
						String dfsPath = attachMent.optString("dfs_path");

						byte[] commonAttachmentBytes = null;
						try {
							// fetchDFile checks documentSpace first and otherwise reads from
							// zuid's space. When it falls back and zuid differs from
							// documentSpace, the file is also copied into documentSpace and
							// removed from zuid's space.
							commonAttachmentBytes = fetchDFile(dfsPath, documentManagement, zuid, documentSpace, "-1");
						} catch (Exception e) {
							LOGGER.log(Level.WARNING, "Exception in fetching attachments: ", e);
						}
						LOGGER.log(Level.INFO, "COMMON ATTACHMENT ID:{0} ATTACHMENT NAME:{1}", new Object[]{id, name});
						// An attachment that could not be read is left out without stopping the
						// loop.
						if (commonAttachmentBytes != null) {
							ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
							attachments.add(zwattachment);
						}
					}

				} catch (Exception e) {
					// Each entry has its own try, so one bad entry is logged and the remaining
					// ones are still collected.
					LOGGER.log(Level.WARNING, "Exception in get attachment files due to: ", e);
				}
			}
		}
		return attachments;
	}

	public static String getWorkDriveOAuthToken(String creator, String serviceName, String oauthServiceName) throws Exception {

		String oAuthToken = null;
		// The token is cached per user and service name under the key from
		// RedisKeys.forUserAuthToken.
		String redisKey = RedisKeys.forUserAuthToken(creator, serviceName);

		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;

		// Only read scopes are requested, since the token is used only for downloads.
		String[] scopes = new String[]{"ZohoFiles.files.READ", "WorkDrive.files.READ"};
		LOGGER.log(Level.INFO, "scope {0} {1}", new Object[]{scopes[0],scopes[1]});
		// The token is bound to the download host; with a domain of example.com this is
		// download.example.com.
		String domainUrl = "download." + WriterConstants.PROPERTY_FILE.DOMAIN_NAME;

		LOGGER.log(Level.INFO, "domainUrl {0}", new Object[]{domainUrl});
		oAuthToken = OAuthUtil.getIAMOAuthToken(creator, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
		return oAuthToken;
	}

	private static boolean isServiceDownloadUrl(String url) {
		try {
			String host = url == null ? null : new URI(url).getHost();
			String domain = WriterConstants.PROPERTY_FILE.DOMAIN_NAME;
			// The host must equal the configured domain or end with "." plus it, ignoring case.
			// With example.com, files.example.com passes, while badexample.com fails because the
			// dot is required. A null URL, a URL that fails to parse, or one with no host returns
			// false.
			return host != null && (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase()));
		} catch (Exception e) {
			return false;
		}
	}

	public static ZWHttpResponse downloadWorkDriveFile(DocumentDetailsBean userBean, String url) throws Exception {

		Map<String, String> queryParams = new HashMap<String, String>();
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;

		// The token belongs to the current user, so only files that user can read are downloaded.
		String oAuthToken = getWorkDriveOAuthToken(userBean.getCurrentUserZuidString(), serviceName, oauthServiceName);
		Map<String, String> headers = new HashMap<String, String>();
		NetworkUtil.addZohoOauth(headers, oAuthToken);

		// The URL is marked as third-party or user input for the HTTP helper, and the query map is
		// empty.
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
		requestBean.setHeaders(headers);
		requestBean.setQueryParams(queryParams);
		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		LOGGER.log(Level.INFO, "Download from workdrive response {0} ", new Object[]{httpResponse.getResponseAsString()});
		// Only a successful response is returned; callers must handle null for anything else.
		if ((httpResponse.isRequestSuccess())) {
			return httpResponse;
		}
		return null;
	}

	/**
	 * Example: resource r1 gives r1_digisign_settings.json. getSignSettings,
	 * isSignSettingsDFileExists and deleteSignSettings use this name under the document id.
	 */
	public static String getDFileNameForSettings(DocumentDetailsBean userBean) {
		return userBean.getResourceId() + "_digisign_settings.json";
	}

	/**
	 * Errors are logged and reported as false, so addSignJob carries on scheduling and only
	 * reports saveSettings false.
	 */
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

		// Without a request there is nothing to read, and null is returned rather than an empty
		// array.
		if (httpReq == null) {
			return null;
		}
		JSONArray commonAttachment = new JSONArray();
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		// Attachments come from three places in order: the common_attachments parameter, the
		// request attribute of the same name that scheduleFillMergeJob sets, and uploaded files
		// whose parameter names match.
		JSONArray commonAttachmentInParam = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInParam != null) {
			// Existing descriptors get a space_id before their bytes are fetched and merged.
			commonAttachmentInParam = migrateExistingAttachment(wrapper, commonAttachmentInParam, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, MailMergeJobUtil.getCommonAttachmentFileBytes(userBean, commonAttachmentInParam));
		}
		// The attribute's list is kept separately because it decides which list is saved below.
		JSONArray commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		if (commonAttachmentInfos != null) {
			commonAttachmentInfos = migrateExistingAttachment(wrapper, commonAttachmentInfos, zuid);
			CommonUtils.mergeJSONArray(commonAttachment, MailMergeJobUtil.getCommonAttachmentFileBytes(userBean, commonAttachmentInfos));
		}

		JSONArray files = ZWApiFactory.getInstance().getZWIamApi().readFileObjectsFromRequest(httpReq);

		for (int i = 0; i < files.length(); i++) {
			JSONObject fileInfo = files.optJSONObject(i);
			String paramName = fileInfo.optString("param_name");
			// The whole name must be common_attachments or additional_attachments, or start with
			// cattachment. cattachment1 is taken, attachment_x is not.
			if (paramName.matches("common_attachments|additional_attachments") || paramName.startsWith("cattachment")) {
				LOGGER.log(Level.INFO, "FILLSIGN: COMMON ATTACHMENT LOOP PARAM NAME: {0}", new Object[]{paramName});
				byte[] data = (byte[]) fileInfo.opt("content");
				// Uploaded files get an id made of the commonattachment_ prefix and a random
				// string.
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
			// When nothing at all was collected, null is returned rather than an empty array.
			if (commonAttachment.length() == 0) {
				return null;
			}
			commonAttachmentInfos = commonAttachment;
		}

		// Saving attachment in DFile
		long allowedFileLimit = getCommonAttachmentLimit();
		// Sizes add up over the loop. When the next file would pass the limit, the method returns
		// what has been saved so far.
		long totalSize = 0;
		JSONArray commonAttachments = new JSONArray();
		for (int i = 0; i < commonAttachmentInfos.length(); i++) {
			JSONObject fileInfo = commonAttachmentInfos.optJSONObject(i);
			try {
				ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
				long fileSize = attachment.getAttachment().length;
				// Example: with the 10 MiB limit, files of 6 MiB and then 5 MiB save the first and
				// return at the second, dropping it and everything after it.
				if (totalSize + fileSize > allowedFileLimit) {
					return commonAttachments;
				}
				totalSize += fileSize;
				JSONObject attachmentsInfo = saveAttachment(userBean, attachment, zuid);
				// retain condition field
				attachmentsInfo.put("condition", fileInfo.optJSONObject("condition", null));
				commonAttachments.put(attachmentsInfo);
			} catch (Exception e) {
				// Entries with no attachment object, such as stored ones that already hold
				// dfs_path, land here and are passed through unchanged, as is any entry whose save
				// throws.
				commonAttachments.put(fileInfo);
			}
		}
		return commonAttachments;
	}

	private static JSONArray migrateExistingAttachment(SecurityRequestWrapper wrapper, JSONArray commonAttachmentInfos, String zuid) {
		int j = commonAttachmentInfos.length();
		for (int i = 0; i < j; i++) {
			JSONObject fileInfo = commonAttachmentInfos.getJSONObject(i);
			// Entries with dfs_path but no space_id get zuid as their space. The array is changed
			// in place and also returned.
			if (fileInfo.has("dfs_path") && !fileInfo.has("space_id")) {
				fileInfo.put("space_id", zuid);
			}
		}
		return commonAttachmentInfos;
	}

	private static JSONArray getFieldAttachment(HttpServletRequest httpReq, DocumentDetailsBean userBean, int source, String zuid) {

		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		// The parameter is preferred, and the request attribute is read only when there is no
		// parameter.
		JSONArray commonAttachmentInfos = wrapper.getJSONArrayParameter("common_attachments");
		if (commonAttachmentInfos == null) {
			commonAttachmentInfos = (JSONArray) wrapper.getAttribute("common_attachments");
		}
		JSONArray commonAttachMent = new JSONArray();
		if (commonAttachmentInfos != null) {
			int j = commonAttachmentInfos.length();
			for (int i = 0; i < j; i++) {
				String fileInfo = commonAttachmentInfos.get(i).toString();
				// Only entries whose JSON text contains "${" are field placeholders. Each is
				// copied as a new object holding just its attachment value, so a condition on it
				// is not carried over.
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
				// Entries without dfs_path are fetched with CloudPickerUtil and saved like
				// uploads, and get a new stored descriptor. Stored entries are kept as they are.
				if (!fileInfo.has("dfs_path")) {
					ZWAttachment attachment = CloudPickerUtil.getCloudDocument(fileInfo);
					fileInfo = saveAttachment(userBean, attachment, zuid);
				}
				// A save that yields null leaves the entry out.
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
			// Null attachments give a null descriptor and are skipped, so the result can be
			// shorter than the input.
			if (fileInfo == null) {
				continue;
			}
			attachMentInfos.put(fileInfo);
		}
		return attachMentInfos;
	}

	public static JSONObject saveAttachment(DocumentDetailsBean userBean, ZWAttachment attachment, String zuid) throws Exception {

		JSONObject fileInfo = new JSONObject();
		// A null attachment returns null before anything is stored.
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
		// The descriptor has the keys getAttachmentFiles reads back (id, name, extension,
		// dfs_path) plus space_id.
		fileInfo.put("id", attachmentId);
		fileInfo.put("name", fileName);
		fileInfo.put("dfs_path", filePath);
		fileInfo.put("extension", attachment.getExtension());
		return fileInfo;
	}

	/**
	 * Example: resource r1 and attachment id a9 give r1_attachment_a9.
	 */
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
		// The document's associated service replaces the default service name when file details
		// exist. The file itself is still written to the zuid's space with document id "-1".
		String serviceName = WriterConstants.PROPERTY_FILE.ZOHO_WRITER;
		if (fileInfo != null) {
			serviceName = fileInfo.getAssociatedService();
		}
		String zAttachmentFilePath = getDFileNameForAttachment(resourceId, attachmentName);

		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVING ZDOC IN DFS. SPACE : {2} PATH: {3}", new Object[]{currentUserZuid, docId, zuid, zAttachmentFilePath});
		boolean dfsWrite = fileApi.addDFile(zuid, "-1", serviceName, zAttachmentFilePath, attachment);
		// A refused write throws an exception without a message, which getCommonAttachments
		// catches per entry.
		if (!dfsWrite) {
			throw new Exception();
		}
		return zAttachmentFilePath;
	}

	/**
	 * Deletes every stored attachment DFile from the zuid's "-1" space without retention.
	 */
	public static boolean deleteCommonAttachments(JSONObject signDetails, DocumentManagement documentManagement, String zuid) throws Exception {
		JSONArray commonAttachments = signDetails.optJSONArray("common_attachments");
		// common_attachments is used first, and cattachmentsInfo only when that list is missing or
		// empty.
		if (commonAttachments == null || commonAttachments.length() == 0) {
			commonAttachments = signDetails.optJSONArray("cattachmentsInfo");
		}
		if (commonAttachments != null && commonAttachments.length() > 0) {
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			for (int i = 0; i < commonAttachments.length(); i++) {
				JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
				String dfile = attachmentInfo.optString("dfs_path");
				try {
					// Each delete has its own try, so one failure is logged and the rest are still
					// attempted.
					boolean attachmentDeleteRes = fileApi.deleteDFileWithoutRetention(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfile);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLMERGE: DELETE COMMON ATTACHMENT DFILE {2}", new Object[]{zuid, 0, attachmentDeleteRes});
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "EXCEPTION IN DELETING COMMON ATTACHMENT FILE. Exception: ", e);
				}
			}
		}
		// The result is true once the loop ends, whether or not each delete succeeded.
		return true;
	}

	/**
	 * Turns the id-keyed record into a map keyed by field label for webhook payloads.
	 */
	public static JSONObject getFillDataForWebhook(JSONObject filledData) {

		JSONObject fillData = new JSONObject();
		String grpFields = "";
		for (String key : filledData.keySet()) {
			// Flags and sequence numbers are not fields and are left out.
			if (key == null || key.equals("is_test_submission") || key.equals("sequence_number_info")) {
				continue;
			}
			JSONObject fieldJson = filledData.optJSONObject(key);
			// Fields without a label under "2" are skipped.
			if (fieldJson.optString("2") != null && !"".equals(fieldJson.optString("2"))) {
				String fieldName = fieldJson.optString("2");
				// A "5" value is grouped by label and joined with commas. Example: two fields
				// labelled Color with "5" values red and blue give {"Color":"red,blue"}.
				if (fieldJson.optString("5") != null && !"".equals(fieldJson.optString("5"))) {
					if (fillData.has(fieldName)) {
						grpFields = fillData.optString(fieldName) + "," + fieldJson.optString("5");
					} else {
						grpFields = fieldJson.optString("5");
					}
					fillData.put(fieldName, grpFields);
					continue;
				}
				// With "8", the boolean in "1" picks its checked or unchecked text.
				if (fieldJson.has("8")) {
					fillData.put(fieldName, fieldJson.optBoolean("1") ? fieldJson.optJSONObject("8").optString("checked") : fieldJson.optJSONObject("8").optString("unchecked"));
					continue;
				}
				// Otherwise "6" is preferred over "1".
				fillData.put(fieldName, fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1"));
			}
		}
		return fillData;
	}

    public static JSONObject sendViaWebhook(JSONObject jobInfo, DocumentDetailsBean userBean, byte[] docBytes,
            long jobId) throws Exception 
    {
        JSONObject response = new JSONObject();
        JSONObject params = new JSONObject();
        List < MultiPartFile > fileObjects = new ArrayList < MultiPartFile > ();
        Map < String, String > requestHeaders = new HashMap < String, String > ();

        String status = "inprogress";

        try 
        {
            LOGGER.log(Level.INFO, "FILLMERGE: SEND VIA WEBHOOK CALLED. JOBID: {0}", jobId);
            int bytesRead = 0;
            // When there are bytes, the document goes as a multipart file and params.status is
            // true; without bytes only the data is sent and status is false.
            if (docBytes != null && docBytes.length != 0) 
            {
                String format = jobInfo.optString("format");
                // The attachment name is documentName, a dot and format, for example Invoice.pdf.
                String attachmentName  = jobInfo.optString("documentName") + "." + format;
                bytesRead += docBytes.length;
                MultiPartFile file = new MultiPartFile(attachmentName, HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "file");
                fileObjects.add(file);
                
                params.put("attachment_name", attachmentName);
                params.put("status", true);
            } 
            else 
            {
                LOGGER.log(Level.INFO, "DOCBYTES EMPTY");
                params.put("status", false);
            }

            String id_string = Long.toString(jobId);
            // The job id is sent encrypted as unique_id, so the receiver can refer to the job
            // without seeing the raw id.
            String encryptedId = GeneralUtils.encryptionAndEncode(id_string,false);
            params.put("unique_id", encryptedId);
            // Filled data is included only when it has at least one entry.
            JSONObject filledData = jobInfo.optJSONObject("fillableFieldData");

            if (filledData != null && filledData.length() != 0)
            {
              params.put("filled_data", filledData);
            }

            // The filled document download link is added only when one was stored in the job info.
            String filledDownloadUrl = jobInfo.optString("filledDownloadUrl");

            if(filledDownloadUrl != null && filledDownloadUrl.length() != 0)
            {
              params.put("filled_document_download_url", filledDownloadUrl);
            }

            LOGGER.info("TOTAL BYTES SO FAR - " + bytesRead);

        String url = jobInfo.optString("webhook_url");
        
        Map < String, String > formData = new HashMap < String, String > ();
        // All params travel as one JSON string in the form field "data".
        formData.put("data",params.toString()); 

        requestHeaders.put("Content-Type","application/json");
        requestHeaders.put("User-Agent", "Writer/1.0");

        long startTime = System.currentTimeMillis();

        // The URL comes from the job and is marked as third-party or user input for the HTTP
        // helper.
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
            url,
            HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);

        requestBean.setFormData(formData);
        requestBean.setFileObjects(fileObjects);

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        long endTime = System.currentTimeMillis();

        LOGGER.info("TIME TAKEN FOR WEBHOOK CALL : " + (endTime - startTime) / 1000 + " seconds");
        int statusCode = data.getStatusCode();

        LOGGER.info("FILLMERGE: WEBHOOK RESPONSE STATUS CODE " + statusCode);
        // Only 200 and 201 count as delivered. Every other code, including other 2xx codes, ends
        // as failed.
        status = "failed";
        if (statusCode == 200 || statusCode == 201)
        {
            status = "delivered";
            byte[] responseBytes = data.getResponseBytes();
            String responseString = new String(responseBytes);
            // Only bodies that start with "{" are parsed. Any other 2xx body, or one that is not
            // valid JSON, is just logged.
            if (responseString != null && responseString.trim().startsWith("{")) {
                JSONObject responseJSON = CommonUtils.stringToJSONObj(responseString.trim());
                response.put("responseJSON", responseJSON);
            }
            LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK RESPONSE : {0}", responseString);
        }
        else if (data.getResponseBytesLength() > 0) 
        {
            // An error body that starts with "{" is parsed as JSON. If parsing throws, the catch
            // below returns the response without status or statusCode.
            String error = new String(data.getResponseBytes());
            LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK ERROR RESPONSE : {0}", error);
            if (error != null && error.trim().startsWith("{")) {
                JSONObject errorJson = new JSONObject(error.trim());
                response.put("errorJSON", errorJson);
            }
        }
  
        // status and statusCode are added only when the request and the parsing above completed.
        response.put("status", status);
        response.put("statusCode", statusCode);
      } catch (Exception e) {
          status = "failed";
          LOGGER.log(Level.WARNING, "EXCEPTION WHILE SENDING DOCUMENT VIA WEBHOOK. EXCEPTION: ", e);
      }
      return response;
    }

    public static ZWMailResponse sendEmail(DocumentDetailsBean userBean,
        MailDetailsBean mailDetailsBean, List < ZWAttachment > attachments, JSONArray inlineImageIds) throws Exception{
        LOGGER.log(Level.INFO, "FILLMERGE: SEND EMAIL CALLED");
        // Admin settings for the current user and resource go on the bean before sending.
        JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
        mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
        
        // Inline image ids are set only when there are any.
        if (inlineImageIds != null && inlineImageIds.length() > 0) {
            mailDetailsBean.setInlineImagesIds(inlineImageIds);
        }

        JSONArray attachmentIds = new JSONArray();
        // Ids already on the bean are kept and appended after the newly uploaded ones.
        if (mailDetailsBean.getAttachmentIds() != null) {
            attachmentIds = mailDetailsBean.getAttachmentIds();
        }
        try {
            // Missing attachments throw inside the try, so the mail is still sent with only the
            // ids already on the bean.
            if (attachments == null || attachments.size() == 0) {
                throw new Exception("Attachments not present");
            }
            ZWAttachment attachment = null;
            JSONArray uploadedIds = new JSONArray();
            int attachmentCount = attachments.size();
            for (int i = 0; i < attachmentCount; i++) {
                attachment = attachments.get(i);
                if (attachment.getAttachment() != null) {
                    String attachmentName = attachment.getName();
                    // Each attachment with bytes is uploaded and referred to by the returned
                    // file_cache_key.
                    JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream(attachment.getAttachment()), attachmentName, attachment.getContentType());
                    boolean status = uploadResponse.optBoolean("status");
                    LOGGER.log(Level.INFO, "DALBEMEX ATTACHMENT UPLOAD. ATTACHMENT NAME: {0}, UPLOAD STATUS:{1}", new Object[] {attachmentName, status});
                    if (status) {
                        String attachmentId = uploadResponse.optString("file_cache_key");
                        // Ids are written at the attachment's own index, and the ids the bean
                        // already held follow them. An attachment with no bytes or a failed upload
                        // leaves its slot unset, and a later success pads earlier empty slots with
                        // null.
                        uploadedIds.put(i, attachmentId);
                        LOGGER.log(Level.INFO, "ATTACHMENT KEY:{0}. CACHED ATTACHMENT ID: {1}", new Object[] {attachment.getId(), attachmentId});
                    }
                }
            }
            // Earlier ids follow the new ones, so the generated document, which callers put first,
            // stays at index 0.
            for (int j = 0; j < attachmentIds.length(); j++) {
                uploadedIds.put(attachmentIds.opt(j));
            }
            attachmentIds = uploadedIds;
            LOGGER.log(Level.INFO, "ATTACHMENTS COUNT {0}", attachmentIds.length());
            mailDetailsBean.setAttachmentIds(attachmentIds);
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in uploading submitted document to dalbemex. Exception: ",e);
        }
        // The mail is sent even if uploading failed, with whatever ids are set.
        ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLSUBMIT: MAILING FILLED DOCUMENT SUCCESSFUL", new Object[] {userBean.getCurrentUserZuidString(), userBean.getDocumentId()});
        
        // With more than one id, the first is removed and the rest are returned as attachment_ids.
        // Callers put the generated document first, so they get back the ids of the extra
        // attachments.
        if (attachmentIds.length() > 1) {
            JSONObject response = zwMailResponse.getResponse();
            attachmentIds.remove(0);
            response.put("attachment_ids", attachmentIds);
            zwMailResponse.setResponse(response);
        }
        
        return zwMailResponse;
    }

    public static ZWMailResponse emailAsAttachment(DocumentDetailsBean userBean, byte[] pdfBytes, MailDetailsBean mailDetailsBean, String fileName, String format, List < ZWAttachment > attachments) throws Exception {
        String uniqueId = CommonUtils.generateRandomString();
        // The name keeps its extension only when "." plus format ends it. Example: "report.pdf"
        // with pdf stays; "report" and "report.pdf.bak" both get ".pdf" appended.
        boolean fileNameContainsExtension = (fileName.lastIndexOf("."+format)!=-1) && (fileName.lastIndexOf("."+format)==(fileName.length()-(("."+format).length())));
        ZWAttachment zAttachment = new ZWAttachment(uniqueId, (fileNameContainsExtension ? fileName : fileName+"."+format), format, pdfBytes);
        if (attachments == null) {
            attachments = new ArrayList < ZWAttachment > ();
        }
        // The generated document goes first, ahead of any common attachments passed in.
        attachments.add(0, zAttachment);
        // The "fillmerge" tag is set on every mail sent through this path.
        mailDetailsBean.setTag("fillmerge");
        return sendEmail(userBean, mailDetailsBean, attachments, null);
    }

    public static JSONObject storeDocInFolder(DocumentDetailsBean userBean, byte[] doc, String folderId, String docName, String format, long recordId, JSONObject fileContentObj, boolean overwriteExistingFile) throws Exception
    {
        JSONObject response = new JSONObject();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

        String currentUserZuid = userBean.getCurrentUserZuidString();
        String ownerZuid = userBean.getOwnerZuidString();

        LOGGER.log(Level.INFO, "FILLMERGE: STORE DOC IN FOLDER CALLED. FOLDER ID: {0}, ZUID: {1}", new Object[] {folderId, currentUserZuid});

        // A missing or "-1" folder means the user's my-folder.
        if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
            folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
        }

        // A valid folder id must have write permission; an invalid one falls back to the
        // my-folder.
        if (DocumentUtil.isValidResourceId(folderId))
        {
            if(!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId)) 
            {
                LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
                throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
            }
        }
        else
        {
            folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
        }
        
        // A folder auth token is generated before the folder details are read.
        MailMergeJobUtil.generateAuthTokenForFolder(userBean);

        ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(folderId);
        String folderName = rInfo.getName();

        String newRid = null;
        String id = CommonUtils.generateRandomString();

        boolean isWriterDoc = false;

        // zfdoc and zdoc become native documents; pdfform is saved as plain pdf.
        if(format.equals("zfdoc") || format.equals("zdoc"))
        {
          isWriterDoc = true;
        }
        else if(format.equals("pdfform"))
        {
          format = "pdf";
        }
        
        // The extension is added only when the format text appears nowhere in the name. Example:
        // "Report" with pdf becomes "Report.pdf", but "pdf summary" stays as it is. Native
        // documents never get one.
        if(!docName.contains(format) && !isWriterDoc)
        {
          docName = docName + "." + format;
        }

        JSONObject attachmentInfo = new JSONObject();
        if(isWriterDoc) 
        {
            DocumentDetailsBean newDocumentBean = null;
            // With overwrite, the folder's children are scanned for a resource with the same name
            // and the mapped extension, leaving out the source document. The first match is
            // updated in place, and a new document is created only when none matches.
            if(overwriteExistingFile)
            {
                ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
                List<String> attachmentList =  documentMgmtApi.getSubResource(folderInfo.getOwner(), folderId);

                // The format is mapped to the extension stored on resources before comparing.
                String ext = MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format);
                for(String rid : attachmentList)
                {
                    if(rid.equals(userBean.getResourceId()))
                    {
                        continue;
                    }
                    ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                    if(resourceInfo.getName().equals(docName) && resourceInfo.getExtension().equalsIgnoreCase(ext))
                    {
                        DocumentDetailsBean dummyUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());

                        LOGGER.log(Level.INFO, "FILLMERGE: ZUID: {0} DOCUMENT ID: {1}  RESOURCE ID: {2} DOCUMENT NAME : {3} ", new Object[] {dummyUserBean.getCurrentUserZuidString(), dummyUserBean.getDocumentId(), rid, docName});
                        // The match is updated through a bean for that resource, with the random
                        // id passed as text.
                        newDocumentBean = MailMergeDocumentUtil.updateExistingDocument(dummyUserBean, fileContentObj, String.valueOf(id));
                        break;
                    }
                }
                if(newDocumentBean == null)
                { 
                    newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
                }
            }
            else
            {
              newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
            }
          // For native documents the result holds the new or updated rid, the folder URL and the
          // folder name.
          attachmentInfo.put("rid", newDocumentBean.getResourceId());
          attachmentInfo.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, folderId));
          attachmentInfo.put("folder_name", ZWApiFactory.getInstance().getZWDocumentMgntApi(newDocumentBean).getResourceDetails(folderId).getName());
        }
        else
        {
          ZWAttachment attachment = new ZWAttachment(id, docName, format, doc); 
          // For other files, overwrite uploads to the folder as an existing file. On success the
          // resource id is read from result.data[0].attributes. On failure attachmentInfo stays
          // empty.
          if(overwriteExistingFile)
          {
            JSONObject uploadExtFileRes = documentMgmtApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(),folderId, attachment);
            if (uploadExtFileRes.has("status") && uploadExtFileRes.optString("status").equalsIgnoreCase("SUCCESS"))
            {
                JSONArray data = uploadExtFileRes.optJSONObject("result").optJSONArray("data");
                newRid  = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
                attachmentInfo.put("rid", newRid);
                attachmentInfo.put("folder_name", folderName);
                attachmentInfo.put("status",uploadExtFileRes.optString("status"));
            }
            else
            {
              LOGGER.log(Level.INFO, "FILLMERGE: FAILED IN UPDATE EXISTING FILE JOBID : {0} RECORDID : {1} ERROR MESSAGE  : {2} STATUS CODE : {3}", new Object[] {response.optString("reason"), response.optString("STATUS_CODE")});
            }
          }
          else
          {
            // Without overwrite the upload result is returned as it is, and rid is read from it.
            attachmentInfo = documentMgmtApi.uploadFile(ownerZuid, currentUserZuid, folderId, attachment);
            newRid = attachmentInfo.optString("rid");
          }
          LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  FILLSUBMIT: SAVING FILLED DOCUMENT IN FOLDER SUCCESSFUL: RID:{2}", new Object[] {currentUserZuid, userBean.getDocumentId(), newRid});
        }
        return attachmentInfo;
    }

    /**
     * Example: resource r1 gives r1_, a random string, and _filled_data.json.
     */
    public static String getDFileNameForFilledData(DocumentDetailsBean userBean) {
        return userBean.getResourceId()+"_"+CommonUtils.generateRandomString()+"_filled_data.json";
    }

    public static JSONObject getSignSettings(DocumentDetailsBean userBean) {
        JSONObject fileJSON = null;
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        try {
            // Read from the owner's space under the document id. A missing, empty or unreadable
            // file gives null.
            byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
            if(file != null && file.length != 0) {
                String json = new String(file);
                fileJSON = new JSONObject(json);
            }
        } 
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: ",e);
        }
        return fileJSON;
    }

    /**
     * Checks the same owner and document path that getSignSettings reads.
     */
    public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
    }

    /**
     * Deletes the settings file without retention and returns the file API's result.
     */
    public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForSettings(userBean));
        LOGGER.log(Level.INFO, "DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}", response);
        return response;
    }

    public static boolean saveFilledDataInDFile(DocumentDetailsBean userBean, JSONObject json, String dfilePath, String zid) {
        String zuid = userBean.getCurrentUserZuidString();
        userBean.getOwnerZuidString();
        
        // Filled data lives in the zid's space with document id "-1", not under the document.
        String docId = "-1";
        LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE CALLED", new Object[] {zuid, docId});
        boolean saveRes = false;
        try{
            // An empty path falls back to the sign settings file name from
            // getDFileNameForSettings.
            if(dfilePath == null || dfilePath.equals("")) {
                dfilePath = getDFileNameForSettings(userBean);
            }
            // The JSON text is stored in the platform default encoding. Failures are logged and
            // give false.
            saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath,  json.toString().getBytes());
            LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE RESPONSE:{2}", new Object[] {zuid, docId, saveRes});
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING, "ZUID:"+zuid+" DOCID:"+ docId + " FILLMERGE: EXCEPTION IN SAVING FILLED DATA IN DFILE.", e);
        }
        return saveRes;
    }

    public static JSONObject getFilledDataFromDFile(DocumentDetailsBean userBean, String dfilePath, String zid) {
        JSONObject fileJSON = null;
        userBean.getOwnerZuidString();
        String docId = "-1";
        try {
            // Read from the zid's space under "-1". A missing, empty or unreadable file gives
            // null.
            byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
            if(file != null && file.length != 0) {
                String json = new String(file);
                fileJSON = new JSONObject(json);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING FILLED DATA. Exception: ",e);
        }
        return fileJSON;
    }

    public static byte[] fetchDFile(String filePath, DocumentManagement documentManagement,String currentUserZuid,String ownerZuid,String documentId) throws Exception 
    {
        byte[] dfileBytes = null;
        // The space id only decides whether the owner's space is checked; the reads themselves use
        // ownerZuid and documentId.
        String spaceId = DocsTeamIdHandler.getZFSSpaceId(ownerZuid,documentId);
        ZWFileApi  fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        try 
        {
            // The owner's space is tried first and only when a space id resolves. Otherwise the
            // current user's space is read, and null is returned if neither applies. An exception
            // is logged and rethrown.
            if ( spaceId!=null && !spaceId.equals("")  && fileApi.isDFileExist(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) 
            {
                 LOGGER.log(Level.INFO,"Dfile exists in owner space");
                 dfileBytes = fileApi.getDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            }
            else if (currentUserZuid != null) 
            {
                LOGGER.log(Level.INFO,"DFile exists in current user space");
                dfileBytes = fileApi.getDFile( currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                // When the file was read from the current user's space and that user is not the
                // owner, it is copied into the owner's space. It is deleted from the user's space
                // only after the copy succeeds. The bytes are returned either way.
                if(!currentUserZuid.equals(ownerZuid))
                {
                    boolean success = false;
                    boolean response = false;
                    success = fileApi.addDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath,  dfileBytes);
                    if(success)
                    {
                        response = fileApi.deleteDFileWithoutRetention(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);   
                    }
                    LOGGER.log(Level.INFO,"Moving dfile to owner space from current user space status: Deleting in current user space: {0}, Adding in owner space: {1}", new Object[] { response, success });
                }   
            }
        } 
        catch (Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception in fetching dfile: {0}",e);
            throw e;
        }

        return dfileBytes;
    }

    public static boolean saveSignImages(String zuid, byte[] signImage, byte[] initialImage) throws Exception {
        boolean status = false;
        ByteArrayInputStream signStream = null;
        if (signImage != null) {
            signStream = new ByteArrayInputStream(signImage);
        }
        ByteArrayInputStream initialStream = null;
        if(initialImage != null) {
            initialStream = new ByteArrayInputStream(initialImage);
        }
        // Either image may be null; streams are built only for the images given and closed after
        // the call returns.
        status = FCSignUtil.addSignWithInitial(zuid, signStream, initialStream);

        if(signStream != null) {
            signStream.close();
        }
        if(initialStream != null) {
            initialStream.close();
        }
        return status;
    }

    public static JSONObject getSignImages(String zuid) throws Exception {
        JSONObject images = new JSONObject();
        images = FCSignUtil.getSign(zuid);

        // The stored signature stream is replaced by a PNG data URI. Bytes encoding to abc become
        // "data:image/png;base64, abc", with a space after the comma as written.
        if (images.has("signature")) {
            byte[] signImage = null;
            signImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream) images.opt("signature"));
            String base64Img = "";
            try {

                base64Img = Base64.getEncoder().encodeToString(signImage);
            } catch (Exception e) {
                LOGGER.info("Exception while converting image bytes into base64 image string " + e);
            }
            // If encoding fails, the data URI is written with an empty payload.
            String signImg = "data:image/png;base64, " + base64Img;
            images.put("signature", signImg);
        }

        // The initial image is converted the same way as the signature.
        if (images.has("initial")) {
            byte[] initialImage = null;
            initialImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream) images.opt("initial"));
            String base64Img = "";
            try {

                base64Img = Base64.getEncoder().encodeToString(initialImage);
            } catch (Exception e) {
                LOGGER.info("Exception while converting image bytes into base64 image string " + e);
            }
            String initialImg = "data:image/png;base64, " + base64Img;
            images.put("initial", initialImg);
        }

        return images;
    }

    public static boolean deleteSignImages(String zuid, boolean deleteSignature, boolean deleteInitial) throws Exception {
        boolean status = false;
        status = FCSignUtil.deleteSign(zuid, deleteSignature, deleteInitial);
        return status;
    }

    /**
     * Example: request 77 gives the sign server URL followed by /zs#/request/details/77.
     */
    public static String getSignStatusURL(String requestId) throws Exception {
        String requestUrl = WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId;
        return requestUrl;
    }

    public static String getSignedDocumentDownloadUrl(HttpServletRequest httpReq, long jobId) throws Exception {
        // Without a request the scheme is https. Job 5 gives the scheme, ://, the server URL and
        // /api/v1/digisign/job/5/attachment/download.
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/digisign/job/{jobid}/attachment/download";
        return baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId));
    }

    /**
     * Example: job 5 and record 9 give the base URL plus
     * /api/v1/fillmerge/job/5/record/9/fill/attachment/download.
     */
    public static String getFilledDocumentDownloadUrl(HttpServletRequest httpReq, long jobId, long recordId) throws Exception {
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
        return baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "fill");
    }
    
    /**
     * Same path as the filled download with operation "sign", so job 5 and record 9 end in
     * /record/9/sign/attachment/download.
     */
    public static String getFilledAndSignedDocumentDownloadUrl(HttpServletRequest httpReq, long jobId, long recordId) throws Exception {
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
        return baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "sign");
    }

    public static String createFilledDocumentFilePath(long jobId, long recordId, String documentName, String format) {

        // Example: job 5, record 9 and format pdf give fill/5/9/, a random string, then
        // _filled_doc.pdf.
        String filePath = "fill/" + jobId + "/" + recordId + "/" + CommonUtils.generateRandomString() + "_filled_doc." + format;
        LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[]{filePath});
        return filePath;
    }

    public static boolean saveFilledDocument(long jobId, String documentName, byte[] documentBytes, String format, DocumentDetailsBean userBean, String filePath, long recordId, String zid) {
        try {
            // Without a path one is built from the job, record and name: job 5, record 9, Invoice
            // and pdf give fill/5/9/Invoice.pdf.
            if (filePath == null || filePath.equals("")) {
                LOGGER.log(Level.INFO, "FILEPATH NOT PRESENT. CREATING A NEW FILEPATH.");
                filePath = "fill/" + jobId + "/" + recordId + "/" + documentName + "." + format;
            }
            LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[]{filePath});
            // The document goes into the zid's space with document id "-1". Exceptions give false.
            boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, documentBytes);
            LOGGER.log(Level.WARNING, "Saving filled document for jobId:{0}, recordId: {1}, documentName:{2} Status: {3}", new Object[]{jobId, recordId, documentName, dFileSave});
            return dFileSave;

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving filled document for jobId:" + jobId + ", recordId: " + recordId + ", documentName:" + documentName + " Exception: ", e);
            return false;
        }
    }

    public static MailDetailsBean saveFillImagesInHTML(String docString, MailDetailsBean mailDetailsBean, JSONArray uploadInlineImageIds) throws Exception {

        String doc = docString;
        // The image sources are taken from the HTML in order; the position of each source gives
        // its content id below.
        ArrayList<String> imgSrc = MailUtil.getImageSrcArray(doc);
        int imglen = imgSrc.size();
        LOGGER.log(Level.INFO, " SETTING ATTACHMENT AS INLINE FROM HTML ::: TOTAL IMAGES : {0}", new Object[]{imglen});

        if (imglen < 0) {
            mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
            return mailDetailsBean;
        }

        // Each Base64 source that does not mention cid is decoded, uploaded as a PNG named img
        // plus its index, and rewritten to cid:img plus the index. The third image becomes
        // cid:img2.
        for (int i = 0; i < imglen; i++) {
            String imgURL = imgSrc.get(i);
            LOGGER.log(Level.INFO, "PROCESSING IMAGE_URL : {0}", new Object[]{imgURL});
            if (!imgURL.contains("cid") && imgURL.contains("base64")) {
                try {
                    // Only the text after the first comma is decoded, the payload of a data URI.
                    byte[] imgData = Base64.getDecoder().decode(new String(imgURL.substring(imgURL.indexOf(",") + 1))); //NOPMD
                    if (imgData != null) {
                        String extension = "png";
                        // Every image is uploaded with a png extension and image/png type,
                        // whatever the data URI declared.
                        JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream(imgData), "img" + i, "image/" + extension);
                        boolean uploadStatus = uploadResponse.optBoolean("status");
                        LOGGER.log(Level.INFO, "DALBEMEX INLINE IMAGE UPLOAD STATUS : {0}", new Object[]{uploadStatus});
                        if (uploadStatus) {
                            String imgUploadId = uploadResponse.optString("file_cache_key");
                            LOGGER.log(Level.INFO, "DALBEMEX UPLOAD IMAGE ID  : {0}", new Object[]{imgUploadId});
                            // Upload ids are appended to the array passed in, which becomes the
                            // bean's inline image list.
                            uploadInlineImageIds.put(imgUploadId);
                            // All three reference forms are rewritten: CSS url(), double-quoted
                            // src and single-quoted src.
                            doc = MailUtil.replaceString(doc, "url(" + imgURL + ")", "url('cid:img" + i + "')", false);
                            doc = MailUtil.replaceString(doc, "src=\"" + imgURL + "\"", "src=\"cid:img" + i + "\"", false);
                            doc = MailUtil.replaceString(doc, "src='" + imgURL + "'", "src='cid:img" + i + "'", false);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING DALBEMEX WRITER IMAGES : ", e);
                }
            }
        }

        // The bean gets the rewritten HTML and the ids even when nothing was uploaded.
        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
        mailDetailsBean.setHtmlBody(doc);
        return mailDetailsBean;
    }

    public static JSONObject emailSubmittedDocument(DocumentDetailsBean userBean, JSONObject emailInfo, byte[] pdfBytes, String docName, ZWIAMUser user, String encJobId, String encRecId, JSONObject fileContentObj, JSONObject filledData, JSONObject sequenceNumberJSON) {

        JSONObject emailResponse = new JSONObject();
        boolean mailStatus = false;
        LOGGER.log(Level.INFO, "FILLMERGE: EMAIL SUBMITTED DOCUMENT CALLED.");
        try {
            String resourceId = userBean.getResourceId();
            // The sender defaults to the user's primary email and is replaced by a non-empty
            // from_address.
            String mailFrom = user.getPrimaryEmail();
            String fromAddress = emailInfo.optString("from_address");

            if (fromAddress != null && !fromAddress.equals("")) {
                mailFrom = fromAddress;
            }

            String mailTo = "";
            // recipients, cc and bcc accept a plain string or an array; arrays have their ${field}
            // entries filled from filledData and are joined with commas.
            Object mailToObj = emailInfo.opt("recipients");
            if (mailToObj instanceof String) {
                mailTo = (String) mailToObj;
            } else if (mailToObj instanceof JSONArray) {
                mailTo = replaceFieldsInRecipients(new JSONArray(mailToObj.toString()), filledData);
            }

            String cc = "";
            Object ccObj = emailInfo.opt("cc");
            if (ccObj instanceof String) {
                cc = (String) ccObj;
            } else if (ccObj instanceof JSONArray) {
                cc = replaceFieldsInRecipients(new JSONArray(ccObj.toString()), filledData);
            }

            String bcc = "";
            Object bccObj = emailInfo.opt("bcc");
            if (bccObj instanceof String) {
                bcc = (String) bccObj;
            } else if (bccObj instanceof JSONArray) {
                bcc = replaceFieldsInRecipients(new JSONArray(bccObj.toString()), filledData);
            }

            String senderName = emailInfo.optString("from_name", "");
            String subject = emailInfo.optString("subject");
            // Sequence numbers are filled into the subject first, then auto fields through the
            // mapping in af_mapping.
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(new JSONObject(), emailInfo.optJSONObject("af_mapping"));
            subject = MailMergeRecordUtil.replaceAutoFields(userBean, subject, fieldMappingInfo);
            String mailContent = emailInfo.optString("message");
            String format = emailInfo.optString("format");

            // An empty format and pdfform both mean pdf.
            if (format == null || format.equals("") || format.equals("pdfform")) {
                format = "pdf";
            }
            // The extension is added only when the format text appears nowhere in the name, then
            // sequence numbers are filled into the name.
            if (!docName.contains(format)) {
                docName = docName + "." + format;
            }
            docName = replaceSequenceNumberFieldsInValue(docName, sequenceNumberJSON);
            // The html format means the converted bytes are a zip holding the HTML and its images,
            // which are mailed inline instead of attached.
            boolean isHtmlContent = format.equals("html");
            String messageHTML = emailInfo.optString("messageHTML");
            if (messageHTML != null && !messageHTML.equals("")) {
                mailContent = messageHTML;
            }
            boolean isRecipientPublisher = false; // If the mail notification is enabled to the same account which is used for publishing the form
            if (mailTo.equals(mailFrom)) {
                isRecipientPublisher = true;
            }
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            // The source document's name is shown in bold in the notification body.
            ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(resourceId);
            String documentName = "<b>" + rInfo.getName() + "</b>";
            String domain = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String subjectString = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_SUBJECT", new String[]{rInfo.getName()}, user.getLanguage());
            // An empty subject becomes the localized submit notification subject with the document
            // name.
            if (subject == null || subject.equals("")) {
                subject = subjectString;
            }
            JSONArray inlineImageIds = new JSONArray();
            String publishedFilledDocumentURL = "";

            JSONObject autoFieldsInfo = new JSONObject();
            List<ZWAttachment> attachments = new ArrayList<>();
            JSONArray uploadedAttachmentIds = null;
            // Three content paths: store-and-publish fills the message with the shared link, html
            // takes its content from the zip, and the default fills fields and may build a
            // publisher notification.
            if (emailInfo.has("storeinfo")) { //fill & store case
                JSONObject storeInfo = emailInfo.optJSONObject("storeinfo");
                FieldMappingInfo storeFieldMappingInfo = new FieldMappingInfo(new JSONObject(), storeInfo.optJSONObject("af_mapping"));
                // Without a filename the stored document is called "Untitled Document", with auto
                // fields filled in.
                String filledDocumentName = storeInfo.optString("filename", "Untitled Document");
                filledDocumentName = MailMergeRecordUtil.replaceAutoFields(userBean, filledDocumentName, storeFieldMappingInfo);
                // The link is null when storing or sharing failed; the mail is still sent.
                publishedFilledDocumentURL = storeAndPublishFilledDocument(pdfBytes, storeInfo, userBean, encRecId, fileContentObj, filledDocumentName);
                autoFieldsInfo.put("document_shared_link", publishedFilledDocumentURL);
                autoFieldsInfo.put("document_name", filledDocumentName);
                mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON, autoFieldsInfo, userBean, fieldMappingInfo);
            } else if (isHtmlContent) {
                // The HTML message replaces any configured message, and its inline image ids come
                // from the zip.
                JSONObject getHtmlForInlineResponse = MailUtil.getHtmlContentFromZip(pdfBytes);
                String content = getHtmlForInlineResponse.optString("content");
                inlineImageIds = getHtmlForInlineResponse.optJSONArray("inline_images");
                mailContent = content;
            } else {
                mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON, autoFieldsInfo, userBean, fieldMappingInfo);
                if (isRecipientPublisher) {
                    // A custom domain, when set, replaces the server host and switches the scheme
                    // to http.
                    String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId, currentUserZuid, null);
                    if (customDomain != null && !customDomain.isEmpty()) {
                        domain = "http://" + customDomain;
                    }
                    String context = ZWApiFactory.getInstance().getZWFileApi(userBean).getContextUri();
                    if (rInfo != null) {
                        // The document name becomes a link to open the document on the chosen
                        // domain.
                        String documentLink = domain + context + "/open/" + resourceId;
                        documentName = "<a href='" + documentLink + "'>" + documentName + "</a>";
                    }
                    String messageBody = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_MESSAGE", new String[]{user.getFullName(), "<br><br>", documentName}, user.getLanguage());
                    if (mailContent != null && !mailContent.equals("")) {
                        messageBody += "<br><br>" + mailContent;
                    }
                    // The submission log button points at the fill reports page for the encrypted
                    // job and record ids.
                    String reportsUrl = domain + context + "/open/" + resourceId + "/fillreports/" + encJobId + "?record_id=" + encRecId;
                    messageBody += "<br><br><center><button style='padding: 7px 12px;border-radius: 16px;background: #4190f2;border: 1px solid #4190f2;box-shadow: 0 0 0 0 transparent;'><a href='" + reportsUrl + "' target='_blank' style='color:white;'>";
                    messageBody += I18N.getDynamicMsg("writer.automation.VIEW_SUBMISSION_LOG", new String[]{""}, user.getLanguage());
                    messageBody += "</a></button></center>";
                    mailContent = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);
                }
            }
            // Recipients that are empty once spaces are removed return early with error code
            // M1014, and no mail is sent.
            if (mailTo.replaceAll(" ", "").isEmpty()) {
                emailResponse.put("mailStatus", false);
                JSONObject sendMailResponse = new JSONObject();
                JSONObject errorInfo = new JSONObject();
                errorInfo.put("error_code", "M1014");
                errorInfo.put("error_type", "mandatory_params_missing");
                sendMailResponse.put("error_info", errorInfo);
                sendMailResponse.put("error_message", "Empty email id found");
                emailResponse.put("mailResponse", sendMailResponse);

                return emailResponse;
            }
            MailDetailsBean mailDetailsBean = new MailDetailsBean(mailFrom, mailTo, subject, mailContent, userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
            mailDetailsBean.setCcAddresses(cc);
            mailDetailsBean.setBccAddresses(bcc);
            mailDetailsBean.setFromAddressDisplayName(senderName);

            // Ids of attachments uploaded before are used as they are and stop the stored common
            // attachments from being fetched again.
            uploadedAttachmentIds = emailInfo.has("attachment_ids") ? emailInfo.optJSONArray("attachment_ids") : null;
            JSONArray fileUploadAttachmentArray = new JSONArray();
            JSONArray commonAttachmentArray = new JSONArray();
            // cattachmentsInfo is split. Entries with an attachment key are field-driven
            // downloads; the rest are stored files, fetched only when no attachment_ids were
            // given.
            if (emailInfo.has("cattachmentsInfo")) {
                JSONArray cattachmentsInfo = emailInfo.optJSONArray("cattachmentsInfo");
                for (int i = 0; i < cattachmentsInfo.length(); i++) {
                    JSONObject obj = cattachmentsInfo.getJSONObject(i);
                    if (obj.has("attachment")) {
                        fileUploadAttachmentArray.put(obj);
                    } else {
                        commonAttachmentArray.put(obj);
                    }
                }
                if (uploadedAttachmentIds == null && !commonAttachmentArray.isEmpty()) {
                    attachments.addAll(getAttachmentFiles(commonAttachmentArray, userBean.getCurrentUserZuidString(), userBean, emailInfo.optString("zid"), filledData));
                }
                if (!fileUploadAttachmentArray.isEmpty()) {
                    attachments.addAll(getAttachmentFiles(fileUploadAttachmentArray, userBean.getCurrentUserZuidString(), userBean, emailInfo.optString("zid"), filledData));
                }
            }
            if (uploadedAttachmentIds != null) {
                mailDetailsBean.setAttachmentIds(uploadedAttachmentIds);
            }

            ZWMailResponse mailResponse = null;
            // The group sender flag defaults to false.
            boolean isGroupEmail = emailInfo.optBoolean("is_group_email", false);
            mailDetailsBean.setIsSenderGroupEmail(isGroupEmail);
            // HTML mail sends the rewritten body with inline images only. Every other format
            // attaches the converted document first through emailAsAttachment.
            if (isHtmlContent) {
                mailDetailsBean.setTag("fillmerge");
                mailDetailsBean = saveFillImagesInHTML(mailContent, mailDetailsBean, inlineImageIds);
                mailResponse = sendEmail(userBean, mailDetailsBean, attachments, mailDetailsBean.getInlineImagesIds());
            } else {
                mailResponse = emailAsAttachment(userBean, pdfBytes, mailDetailsBean, docName, format, attachments);
            }

            JSONObject sendMailResponse = mailResponse.getResponse();
            long currentTime = System.currentTimeMillis();
            // A successful send is stamped with the current time in milliseconds.
            if (mailResponse.isRequestSuccess()) {
                mailStatus = true;
                sendMailResponse.put("mailed_time", currentTime);
            } else {
                // Failures carry the error type as both error_code and error_type.
                if (null != mailResponse.getErrorType()) {
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put("error_code", mailResponse.getErrorType());
                    errorInfo.put("error_type", mailResponse.getErrorType());
                    sendMailResponse.put("error_info", errorInfo);
                }
            }

            // The shared link is returned even when empty, so callers can record it.
            emailResponse.put("document_shared_link", publishedFilledDocumentURL);
            emailResponse.put("mailResponse", sendMailResponse);
            LOGGER.log(Level.INFO, "emailResponse: {0}", new Object[]{sendMailResponse.toString()});

        } catch (Exception e) {
            // Any exception leaves mailStatus false and returns whatever was built so far.
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EMAILING SUBMITTED DOCUMENT. EXCEPTION: ", e);
        }
        // mailStatus is present in every returned object, including the early return above.
        emailResponse.put("mailStatus", mailStatus);
        return emailResponse;
    }

    private static String storeAndPublishFilledDocument(byte[] pdfBytes, JSONObject storeInfo, DocumentDetailsBean userBean, String encRecId, JSONObject fileContentObj, String documentName) {
        try {

            // The stored format defaults to pdf, and overwriting is off unless requested.
            String storeFormat = storeInfo.has("format") ? storeInfo.optString("format") : "pdf";
            String parentId = storeInfo.optString("folderid");
            boolean overwriteExistingFile = storeInfo.optBoolean("overwrite_existing_file", false);

            // The record id is decrypted from encRecId and passed as a long. storeDocInFolder
            // returns the stored resource under rid.
            JSONObject storeInFolderInfo = storeDocInFolder(userBean, pdfBytes, parentId, documentName, storeFormat, Long.parseLong(GeneralUtils.decryptZID(encRecId)), fileContentObj, overwriteExistingFile);
            String rid = storeInFolderInfo.optString("rid");

            // Sharing works through a bean for the stored resource, not the source document.
            DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());
            String zuid = newUserBean.getOwnerZuidString();
            String currentUser = newUserBean.getCurrentUserZuidString();

            ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);

            ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, rid);
            boolean resource_share = capabilities.canShare();
            // A resource the user cannot share throws, which is caught below and returns null.
            if (!resource_share) {
                throw new Exception();
            }

            ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(rid);
            // Team resources are shared read-only with everyone. Other resources get an
            // anyone-with-link viewer share.
            if (pInfo.isTeamResource()) {
                zwZohoFSApi.shareResource(newUserBean.getCurrentUserZuidString(), newUserBean.getResourceId(), null, "everyone", "readonly", false);
            } else {
                int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
                String shareTo = "public";
                String role = "VIEWER";
                zwZohoFSApi.shareResource(zuid, rid, "-1", shareTo, shareType, role, false, true, null);
            }

            String externalURL = DocumentUtil.getDocumentExternalUrl(newUserBean);

            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(rid);
            // Example: a native document r9 gives the external URL, the default context and
            // /open/r9, with /fill added when it is fillable. Other files give the external URL
            // plus /file/r9.
            if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                externalURL = externalURL + "/" + WriterConstants.getDefaultContextName() + "/open/" + rid;
                if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), rid, "fillable", false)) {
                    externalURL = externalURL + "/fill";
                }
            } else {
                externalURL = externalURL + "/file/" + rid;
            }
            return externalURL;
        } catch (Exception e) {
            // Any failure is logged and yields null instead of a link.
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHILE STORING AND PUBLISHING FILLED DOCUMENT AS ANYONE WITH LINK. EXCEPTION: ", e);
            return null;
        }
    }

    /**
     * This function is used to replace values provided
     * <ul>
     * <li> replacing filled data values in rte content.
     * </ul>
     *
     * @param   mailContentHTML    Mail content with tag
     * @param   fillableFieldData    Field data
     * @return  Mail content with actual text
     * @throws Exception
     */
    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo, DocumentDetailsBean userBean, FieldMappingInfo fieldMappingInfo) throws Exception {
        // The inline image ids collected while uploading images go into a new array that this
        // overload does not return.
        return replaceFieldsValuesInRTE(mailContentHTML, fillableFieldData, sequenceNumberInfo, autoFieldsInfo, userBean, fieldMappingInfo, new JSONArray());
    }

    /**
     * Replaces field values in the mail content. Base64 images are uploaded and referred to by content id.
     *
     * @param mailContentHTML
     * @param fillableFieldData
     * @param userBean
     * @param inlineImages  receives the ids of the uploaded images
     * @return
     * @throws Exception
     */
    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo, DocumentDetailsBean userBean, FieldMappingInfo fieldMappingInfo, JSONArray inlineImages) throws Exception {
        try {
            JSONObject imageMap = new JSONObject();
            // Tag case is normalised before parsing, so the XPath queries below can match span and
            // img.
            IEHTMLParser domParser = new IEHTMLParser();
            String contentStr = domParser.changeTagCase(mailContentHTML);
            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
            // Each span is read for its field id, its field name and its type.
            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//span");
            for (Node spanNode : spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                String fieldLabel = domParser.getNodeAttribute(spanNode, "mm-field-name");
                String type = domParser.getNodeAttribute(spanNode, "type");
                String fieldValue = "";
                // A mergefield span takes the filled value for its label. Failing that it takes
                // the sequence number for the label, and with neither its text becomes empty.
                if ("mergefield".equals(type)) {
                    if (fillableFieldData.has(fieldLabel)) {
                        fieldValue = fillableFieldData.optString(fieldLabel);
                    } else if (sequenceNumberInfo != null && sequenceNumberInfo.has(fieldLabel)) {
                        // Sequence numbers are used only when the record has no value for the
                        // label.
                        fieldValue = sequenceNumberInfo.optString(fieldLabel);
                    }
                    spanNode.setTextContent(fieldValue);
                } else if ("autofield".equals(type)) {
                    // An autofield span takes the value of its label through the auto field
                    // mapping.
                    fieldValue = MailMergeRecordUtil.replaceAutoFields(userBean, fieldLabel, fieldMappingInfo);
                    spanNode.setTextContent(fieldValue);
                }
                if (fieldId != null) {
                    // Special field ids replace the span's content. Shared-link ids become an
                    // anchor to the link labelled with the document name, document_name becomes
                    // plain text, and qrcode ids become an image.
                    if (fieldId.equals("document_shared_link") || fieldId.equals("document_org_shared_link")) {
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", fieldValue);
                        aNode.setTextContent(autoFieldsInfo.optString("document_name"));
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                    } else if (fieldId.equals("document_name")) {
                        fieldValue = autoFieldsInfo.optString("document_name");
                        spanNode.setTextContent(fieldValue);
                    } else if (fieldId.equals("document_shared_link_qrcode") || fieldId.equals("document_org_shared_link_qrcode")) {
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aImg = domDoc.createElement("IMG");
                        // The QR code encodes "url:" plus the link at 120 by 120 pixels, and its
                        // source is whatever the QR library returns.
                        QRCodeBean qrBean = new QRCodeBean("url:" + fieldValue, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        // The span's title is removed so it does not appear alongside the QR
                        // image.
                        domParser.removeNodeAttribute(spanNode, "title");
                        spanNode.appendChild(aImg);
                    }
                }
            }

            ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//img");
            for (Node imageNode : imageNodes) {
                String imgSrc = domParser.getNodeAttribute(imageNode, "src");
                LOGGER.log(Level.INFO, "ORIGINAL IMAGE NODE SRC : {0}", new Object[] { imgSrc });
                String imgName = null;
                String imageFileId = null;
                // Only Base64 images are uploaded; images with ordinary sources keep their src.
                if (ImageUtil.isBase64Image(imgSrc)) {
                    String extn = ImageUtil.getBase64ImageExtn(imgSrc);
                    // Example: a PNG data URI gets a name like base64image_, a random string, then
                    // .png.
                    imgName = "base64image_" + CommonUtils.generateRandomString() + "." + extn;
                    byte[] imageByte = ImageUtil.getImageBytesFromBase64Image(imgSrc);
                    InputStream stream = new ByteArrayInputStream(imageByte);
                    try {
                        JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(stream, imgName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extn));
                        boolean uploadStatus = uploadResponse.optBoolean("status");
                        // Both a refused upload and any upload exception become code 1301, which
                        // ends the whole replacement.
                        if (!uploadStatus) {
                            throw new Exception(String.valueOf(1301));
                        }
                        imageFileId = uploadResponse.optString("file_cache_key");
                    } catch (Exception e) {
                        throw new Exception(String.valueOf(1301));
                    }
                }
                // The src becomes cid: plus the generated image name, and each upload id is added
                // to inlineImages once.
                if (imageFileId != null) {
                    String imgSrrr = getImageSrc(userBean, imgName, imageFileId);
                    domParser.setNodeAttribute(imageNode, "src", imgSrrr);
                    if (!imageMap.has(imageFileId)) {
                        inlineImages.put(imageFileId);
                        imageMap.put(imageFileId, imgSrrr);
                    }
                }
            }
            // The edited DOM is serialised back into the mail content.
            mailContentHTML = domParser.getDocumentAsBytes(domDoc);
            return mailContentHTML;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHLIE REPLACING FILLABLEFIELD VALUE IN RTE. EXCEPTION: ", e);
            // Errors are logged and rethrown, so callers never get half-replaced content.
            throw e;
        }
    }

    public static String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
        // Example: base64image_ab.png gives cid:base64image_ab.png.
        return "cid:" + imageName;
    }

    /**
     * Copies the record, then adds each prefilled label not yet present in it.
     */
    public static JSONObject mergeFilledAndPrefilledData(JSONObject recordData, JSONObject preFilledData) {
        JSONObject recordJSON = new JSONObject();
        for (String key : recordData.keySet()) {
            recordJSON.put(key, recordData.get(key));
        }
        // preFilledData must hold updatedFilledData, and each of its values must be a string for
        // getString.
        JSONObject updatedPrefilledData = preFilledData.optJSONObject("updatedFilledData");
        Iterator<String> filledDataKeyIterator = updatedPrefilledData.keys();
        while (filledDataKeyIterator.hasNext()) {
            String filledDataKey = filledDataKeyIterator.next();
            // A label already used by a record field is skipped, so submitted values win over
            // prefilled ones.
            if (isContainsField(filledDataKey, recordData)) {
                continue;
            }
            String fieldValue = updatedPrefilledData.getString(filledDataKey);
            // New entries get a random UUID key with the label under "2" and the value under "1".
            // Prefilled City with Pune adds {"2":"City","1":"Pune"}.
            String randomID = UUID.randomUUID().toString();
            JSONObject obj = new JSONObject();
            obj.put("2", filledDataKey);
            obj.put("1", fieldValue);
            recordJSON.put(randomID, obj);
        }
        return recordJSON;
    }

    /**
     * Scans every record field for a label under "2" equal to filledKey.
     */
    public static boolean isContainsField(String filledKey, JSONObject recordData) {
        for (String key : recordData.keySet()) {
            if (key.equals("is_test_submission")) {
                continue;
            }
            // Values that are not objects are treated as empty objects and never match.
            JSONObject fieldJson = recordData.optJSONObject(key, new JSONObject());
            String fieldLabelKey = fieldJson.optString("2", "");
            if (fieldLabelKey.equals(filledKey)) {
                return true;
            }
        }
        return false;
    }

    public static JSONObject sendSubmittedDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings, long jobId, long recordId, byte[] docBytes, int service, String zid, JSONObject recordAdditionalInfo, JSONObject fillData, JSONObject sequenceNumberJSON) {

        JSONObject sendForSignResponse = new JSONObject();
        boolean signStatus = false;

        LOGGER.log(Level.INFO, "FILLMERGE: SEND SUBMITTED DOCUMENT FOR SIGN CALLED. JOBID: {0}, RECORDID: {1}", new Object[] { jobId, recordId });
        try {

            String SIGN_CALLBACK_URL = "/api/v1/automation/fill/job/{jobId}/record/{recordId}/callback";
            String callBackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + (SIGN_CALLBACK_URL).replace("{jobId}", String.valueOf(jobId)).replace("{recordId}", String.valueOf(recordId));
            JSONObject signResponse = new JSONObject();

            JSONArray recipientInfo = signSettings.optJSONArray("recipients");
            // sign_info must be present, since its options are read straight away.
            JSONObject signInfo = signSettings.optJSONObject("sign_info");

            // A missing auto field mapping becomes an empty one.
            JSONObject af_mapping = signInfo.optJSONObject("af_mapping");
            if (af_mapping == null) {
                af_mapping = new JSONObject();
            }
            FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(new JSONObject(), af_mapping);
            // An empty recipient list throws before anything is converted or sent.
            if (recipientInfo.length() == 0) {
                throw new Exception("Sign recipients not configured.");
            }
            // Placeholders in the recipients are resolved from the submitter and the fill data;
            // unresolved recipients are removed.
            recipientInfo = replaceFieldsInSignInfo(recipientInfo, recordAdditionalInfo.optJSONObject("submitter_info"), fillData);
            String subject = signInfo.optString("subject");
            // Title and subject get field values, then sequence numbers, then auto fields, in that
            // order.
            subject = replaceFieldsInString(subject, fillData, false);
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            subject = MailMergeRecordUtil.replaceAutoFields(userBean, subject, fieldMappingInfo);
            String title = signInfo.optString("title");
            title = replaceFieldsInString(title, fillData, false);
            title = replaceSequenceNumberFieldsInValue(title, sequenceNumberJSON);
            title = MailMergeRecordUtil.replaceAutoFields(userBean, title, fieldMappingInfo);
            String mailContent = signInfo.optString("messageHTML");
            // The HTML message is filled from filled_data in the settings, with no shared link or
            // document name available.
            mailContent = FillMergeUtil.replaceFieldsValuesInRTE(mailContent, signSettings.optJSONObject("filled_data"), sequenceNumberJSON, new JSONObject(), userBean, fieldMappingInfo);
            signInfo.put("subject", subject);
            signInfo.put("title", title);
            signInfo.put("messageHTML", mailContent);
            // The first bean has no callback; it is used only to create the request and its
            // actions.
            SignDetailBean signDetailBean = getSignDetailBean(userBean, signInfo, recipientInfo, null);
            String format = "pdf";
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            String currentDate = dateFormat.format(new Date());
            String version = signSettings.optString("doc_version");
            String currentUserZuid = userBean.getCurrentUserZuidString();
            // format, sign_info and isBlankTemplate are written into signSettings before
            // conversion, because getConvertedJSONForSigning reads them.
            signSettings.put("format", "pdf");
            signSettings.put("sign_info", signInfo);
            boolean isAPIJob = signSettings.optBoolean("isAPIJob");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isNative = documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "native", false);
            // Only native documents outside API jobs count as blank templates. Those get their PDF
            // form fields stripped and get sign fields built per signer below.
            boolean isBlankTemplate = !isAPIJob && isNative;
            signSettings.put("isBlankTemplate", isBlankTemplate);
            // Conversion runs with recipients and without PDF-only mode, so the result includes
            // signer_field_data next to the Base64 PDF.
            JSONObject convertedJSON = getConvertedJSONForSigning(userBean, signSettings, docBytes, null);
            JSONObject signerFieldsJSON = convertedJSON.optJSONObject("signer_field_data");
            String encodedBytes = convertedJSON.optString("zdoc_bytes");
            byte[] pdf = Base64.getDecoder().decode(encodedBytes);

            ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
            recordInfo.getRecord();
            // The PDF goes first and is named after the title; conditional attachments are checked
            // against the fill data.
            List<ZWAttachment> attachments = getFilesToSendForSign(userBean, signInfo, pdf, format, title, null, fillData);
            SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Fillable_template", userBean.getOwnerZuidString());
            // Sending happens in two steps. sendRequest creates the request, then submitRequest
            // sends it with action ids and the callback.
            SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(service, currentUserZuid, signDetailBean, attachments, signTrackerBean);

            if (!sendResponse.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = sendResponse.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);
                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] { errorMsg });
                throw new Exception(errorMsg);
            }
            // The document id from the created request is used when building sign fields for blank
            // templates.
            String requestId = sendResponse.getId();
            String documentId = sendResponse.getDocumentId();
            List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();
            // Recipients and returned status infos are matched by index, so both lists must have
            // the same length and order. For blank templates each signer also gets fields from
            // signer_field_data, numbered from 1.
            int l = recipientInfo.length();
            for (int i = 0; i < l; i++) {
                if (isBlankTemplate) {
                    JSONObject fieldsList = DigisignUtil.createFieldsList(signerFieldsJSON, documentId, i + 1);
                    recipientInfo.optJSONObject(i).put("fields", fieldsList);
                }
                String actionId = recipientInfos.get(i).getActionId();
                recipientInfo.optJSONObject(i).put("action_id", actionId);
            }
            // The bean is rebuilt from the updated recipients and now carries the callback URL.
            signDetailBean = getSignDetailBean(userBean, signSettings.optJSONObject("sign_info"), recipientInfo, callBackUrl);
            SignStatusInfoBean signStatusBean = SignApiUtil.submitRequest(service, currentUserZuid, signDetailBean, requestId, signTrackerBean);
            signResponse = signStatusBean.toJSON();
            // A failed submit is recorded with status 501 and thrown, like a failed create.
            if (!signStatusBean.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);
                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] { errorMsg });
                throw new Exception(errorMsg);
            }
            signStatus = true;
            sendForSignResponse.put("signResponse", signResponse);
            // Success is recorded as workflow status 15; both failure paths above use 501.
            sendForSignResponse.put("signWorkflowStatus", 15);
            LOGGER.log(Level.INFO, "FILLSUBMIT :DOCUMENT (VERSION:{0}) SUCCESSFULLY SENT FOR SIGNING ON {1}", new Object[] { version, currentDate });
        } catch (Exception e) {
            // Exceptions are logged and leave signStatus false; any signResponse already recorded
            // stays.
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE SENDING SUBMITTED DOCUMENT FOR SIGN. EXCEPTION: ", e);
        }
        sendForSignResponse.put("signStatus", signStatus);
        return sendForSignResponse;
    }

    private static String getFilledFieldValue(JSONObject fillData, String fieldName, boolean isSequenceField) throws Exception {
        String fieldValue = null;
        for (String key : fillData.keySet()) {
            // Flags and sequence numbers are not fields and are skipped.
            if (key != null && !key.equals("is_test_submission") && !key.equals("sequence_number_info")) {
                JSONObject fieldJson = fillData.optJSONObject(key);
                String fieldLabel = fieldJson.optString("2");
                if (fieldLabel != null && !"".equals(fieldLabel)) {
                    // With isSequenceField, spaces in labels become underscores before comparing,
                    // so label "Invoice No" matches "Invoice_No".
                    if (isSequenceField) {
                        fieldLabel = fieldLabel.replaceAll(" ", "_");
                    }
                    if (fieldName.equals(fieldLabel)) {
                        // "6" is preferred over "1". When several fields share a label, the last
                        // one in iteration order wins; with no match the result is null.
                        fieldValue = fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1");
                    }
                }
            }
        }
        return fieldValue;
    }

    public static JSONArray replaceFieldsInSignInfo(JSONArray recipients, JSONObject submitterInfo, JSONObject fillData) throws Exception {
        String zuid = submitterInfo.optString("submitter_zuid");
        ZWIAMUser user = null;
        // The submitter is looked up only for a set zuid other than "-1".
        if (zuid != null && !zuid.isEmpty() && !zuid.equals("-1")) {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        }
        int length = recipients.length();
        for (int idx = 0; idx < length; idx++) {
            JSONObject recipient = recipients.optJSONObject(idx);
            if (recipient != null) {
                String recipientValue = null;
                String recipientKey = null;
                // The first key starting with recipient_, other than recipient_name, holds the
                // address, for example recipient_email.
                for (String key : recipient.keySet()) {
                    if (key.startsWith("recipient_") && !key.equals("recipient_name")) {
                        recipientValue = recipient.optString(key);
                        recipientKey = key;
                        break;
                    }
                }
                String recipientName = recipient.optString("recipient_name", "");
                // Recipients with no address, or only "${}", and no conditions are removed. idx
                // and length step back so the element that shifts into this slot is still checked.
                if ((recipientValue == null || recipientValue.isEmpty() || recipientValue.equals("${}")) && !recipient.has("conditions") && !recipient.has("in_person_conditions")) {
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else if (recipientValue.equals("${Submitter's Email}")) {
                    // Without a known submitter the recipient is removed; otherwise the
                    // submitter's primary email and display name are used.
                    if (user == null) {
                        recipients.remove(idx);
                        idx--;
                        length--;
                    } else {
                        recipient.put(recipientKey, user.getPrimaryEmail());
                        recipient.put("recipient_name", user.getDisplayName());
                        recipients.put(idx, recipient);
                    }
                } else if (recipientValue.contains("${")) {
                    String filledEmailValue = getFilledFieldValue(fillData, recipientValue.substring(2, recipientValue.length() - 1), false);
                    // A missing, empty or single-space value removes the recipient.
                    if (filledEmailValue != null && !filledEmailValue.isEmpty() && !filledEmailValue.equals(" ")) {
                        String filledNameValue = recipient.optString("recipient_name", "");
                        filledNameValue = replaceFieldsInString(filledNameValue, fillData, false);
                        if (filledNameValue == null || filledNameValue.isEmpty() || filledNameValue.equals(" ")) {
                            filledNameValue = CommonUtils.getNameFromEmail(filledEmailValue);
                        }
                        recipient.put(recipientKey, filledEmailValue);
                        recipient.put("recipient_name", filledNameValue);
                        recipients.put(idx, recipient);
                    } else {
                        recipients.remove(idx);
                        idx--;
                        length--;
                    }
                } else if (recipientName.contains("${")) {
                    // A fixed address with a placeholder in the name gets the filled name, or a
                    // name derived from the address if the result is blank.
                    recipientName = replaceFieldsInString(recipientName, fillData, false);
                    if (recipientName == null || recipientName.isEmpty() || recipientName.equals(" ")) {
                        recipientName = CommonUtils.getNameFromEmail(recipientValue);
                    }
                    recipient.put("recipient_name", recipientName);
                    recipients.put(idx, recipient);
                }
            }
        }
        return recipients;
    }

	/**
	 * Replaces every ${fieldName} placeholder in the given string with its filled value.
	 * Placeholders without a filled value are left as they are.
	 */
	public static String replaceFieldsInString(String nameString, JSONObject fillData , boolean isSequenceField) throws  Exception{
		if(nameString != null && !nameString.equals(""))
		{
			String pattern = "\\$\\{";
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(nameString) ;
			String patternClose = "\\}";
			Pattern regexClose = Pattern.compile(patternClose);
			// matcher works on a suffix of nameString, so lastModified shifts its match positions
			// back into nameString.
			int lastModified = 0 ;
			while(matcher.find())
			{
				// Example: "Hi ${First} ${Last}" with First=Ann and no Last. The match at 3 is
				// replaced to give "Hi Ann ${Last}", the search restarts at 6, ${Last} has no
				// value and is kept, and the loop breaks at the end.
				int index = matcher.start() + lastModified ;
				// The field name runs from just after "${" to the first "}" that follows.
				String splitStringStart = nameString.substring(index +2);
				Matcher matcherClose = regexClose.matcher(splitStringStart);
				if (matcherClose.find())
				{
					String fieldName = splitStringStart.substring(0, matcherClose.start()) ;
					String fieldValue = getFilledFieldValue(fillData, fieldName, isSequenceField) ;
					if(fieldValue != null )
					{
						nameString = nameString.substring(0, index) + fieldValue + splitStringStart.substring(matcherClose.start() + 1);
						// After a replacement, index + 1 equals the first character after the
						// inserted value, where the search restarts.
						index = index - 1 + fieldValue.length() ;
					}
					else
					{
						// Without a value, index moves onto the closing brace, so the search
						// restarts right after the placeholder, which is kept.
						index = index + 2 + matcherClose.start()   ;
					}
				}
				// Stops once nothing is left after index, which also avoids building a matcher on
				// an empty suffix.
				if (index + 1  >= nameString.length()) {
					break;
				}
				matcher = regex.matcher(nameString.substring(index + 1 )) ;
				lastModified = index + 1  ;
			}
		}
		return  nameString ;
	}

	public static JSONObject getDocInfoDetails(DocumentDetailsBean userBean) throws Exception {
		JSONObject docDetails = new JSONObject();
		String resoureceId = userBean.getResourceId();
		// Document details are read through the REST resource view for the bean's resource.
		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId,
				userBean.getDocumentManagement(), "document");
		JSONObject docInfo = rInfoResponse.getRestAPIResponse();
		docDetails.put("document_id", resoureceId);
		docDetails.put("creator_id", docInfo.optString("creator_id"));
		docDetails.put("document_name", docInfo.optString("document_name"));
		docDetails.put("created_by", docInfo.optString("created_by"));
		docDetails.put("download_url", docInfo.optString("download_url"));
		docDetails.put("parent_folder_id", docInfo.optString("parent_folder_id"));
		docDetails.put("open_url", docInfo.optString("open_url"));
		return docDetails;
	}

	public static JSONObject getFillInfoDetails(JSONObject fillInfoDet, long jobId, long recordId, String webhookStatus, boolean storeStatus, boolean mailStatus, boolean signStatus, String documentName, JSONObject filledData, JSONObject filledDataFormats) throws Exception {
		JSONObject fillInfo = new JSONObject();
		JSONObject status = new JSONObject();
		JSONObject email_info = new JSONObject();
		// email_info must be present, since its recipients are copied as a string.
		email_info = fillInfoDet.optJSONObject("email_info");
		fillInfo.put("document_name", documentName);
		fillInfo.put("submitter_permissions", fillInfoDet.optJSONArray("submitter_permissions"));
		fillInfo.put("folder_id", fillInfoDet.optString("folder_id"));
		fillInfo.put("recipients", email_info.optString("recipients"));
		fillInfo.put("filled_data",filledData);
		fillInfo.put("filled_data_formats",filledDataFormats);
		// The download link uses https because no request is passed.
		fillInfo.put("filled_document_download_url", getFilledDocumentDownloadUrl(null, jobId, recordId));
		status.put("webhookStatus", webhookStatus);
		status.put("storeStatus", storeStatus);
		status.put("mailStatus", mailStatus);
		status.put("signStatus", signStatus);
		fillInfo.put("status", status);
		return fillInfo;
	}

	/**
	 * Creates a fill-submit scheduler job for the document and returns its job info.
	 *
	 * @param userBean
	 * @param jobAdditionalInfo
	 * @param versionId
	 * @throws Exception
	 */
	public static ZWMailMergeJobInfo addFillSubmitWriterJob(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo,
															String versionId) throws Exception {
		long jobId = -1L;
		String zDocFilePath = "";
		try {
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String authorId = userBean.getOwnerZuidString();
			String resourceId = userBean.getResourceId();
			// The soid is the zid used for mail limits. It owns both the job row and the
			// additional info DFile.
			String soid = PricingUtil.getZidForMailLimit(currentUserZuid, resourceId, userBean.getDocumentManagement());

			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());

			String lang = DocumentUtil.getUserLanguage(userBean);
			new ZWFileInfoBean(resourceId, documentName, null, null, lang, versionId);

			// A fixed -1 here means the job is stamped to run now.
			long executeTime = -1L;
			int jobType         = 8;
			int category = 4;
			LOGGER.log(Level.INFO, "ZUID: {0} OWNER ZUID: {1} FILLMERGE: CREATING FILLMERGE SCHEDULER JOB FOR {2}, " +
					"SCHEDULE TIME: {3}", new Object[]{currentUserZuid, authorId, resourceId, executeTime});

			// The job id is generated for the owner, not the current user.
			jobId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(authorId);
			int jobStatus       = 1;
			// The caller's additional info goes to a DFile at resource/job/additional_info.json in
			// the soid space. The job row stores only file_path and zid, which
			// getJobAdditionalInfo reads back.
			String filePath = FillMergeUtil.saveJobAdditionalInfo(jobId, soid, userBean, jobAdditionalInfo);
			if(filePath == null) {
				throw new Exception("Error in saving additionalInfo in dfile");
			}

			JSONObject additionalInfo = new JSONObject();
			additionalInfo.put("file_path",filePath);
			additionalInfo.put("zid",soid);

			executeTime = (executeTime != -1L) ? executeTime : System.currentTimeMillis();

			// The row is added as category 4, type 8 and status 1, with an empty zdoc path and the
			// owner as author.
			fillMergeApi.addJobInfo(soid, jobId, authorId, resourceId,  zDocFilePath,  authorId,
					WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus,
					additionalInfo, category);

			LOGGER.log(Level.INFO,"ZUID: {0} FILLMERGE: NEW JOB CREATED : {1}",new Object[]{authorId, jobId});

			ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);

			return jobInfo;
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN SCHEDULING JOBS. Exception: ", e);
			// Errors are logged and rethrown to the caller.
			throw e;
		}
	}

	/**
	 * Replaces the merge-field markers in the value with the matching sequence numbers.
	 * Fields without a sequence number are left as they are.
	 */
	public static String replaceSequenceNumberFieldsInValue(String fieldValue, JSONObject sequenceNumberInfo) {
		String replacedFieldValue = fieldValue;
		// Without sequence numbers the value is returned unchanged.
		if (sequenceNumberInfo == null) {
			return replacedFieldValue;
		}
		// Every start marker must have an end marker after it, since the label is cut between the
		// two.
		int mergeStartIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
		int mergeEndIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
		String fieldLabel = "";
		String fieldVal = "";
		while (mergeStartIdx != -1) {
			// Example with the markers written S and E: "No. SInvoiceE" and {"Invoice":"7"} give
			// "No. 7". A label with no number stays marked, and the search moves past its end
			// marker.
			fieldLabel = replacedFieldValue.substring(mergeStartIdx + 1, mergeEndIdx);
			// An empty string from optString means no number, so a number stored as empty text is
			// treated the same.
			fieldVal = sequenceNumberInfo.optString(fieldLabel, "");
			int nextSearchIdx = mergeEndIdx + 1;
			if (!fieldVal.equals("")) {
				// replace swaps every occurrence of the same marked label at once, so repeats are
				// filled together.
				replacedFieldValue = replacedFieldValue.replace(DocumentConstants.UNICODE.MERGE_START.getCode()
						+ fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode(), fieldVal);
				// the replaced text may be shorter, so continue right after the inserted value
				nextSearchIdx = mergeStartIdx + fieldVal.length();
			}
			mergeStartIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode(), nextSearchIdx);
			// The next end marker is searched from the new start, so start and end stay paired.
			mergeEndIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode(), mergeStartIdx);
		}
		return replacedFieldValue;
	}

	/**
	 * Replaces ${fieldName} placeholders in the recipients with the filled values.
	 * Recipients can be plain strings or objects whose "recipient_" keys hold the placeholders.
	 */
	public static JSONArray replaceFieldsInRecipientsArray(JSONArray recipient, JSONObject filledData) throws Exception {
		for (int i = 0; i < recipient.length(); i++) {
			Object recipientString = recipient.opt(i);
			if (recipientString instanceof String currentRecipient) {
				// String entries that start with "${" lose every "${" and "}" and are read as a
				// top-level key of filledData. "${email}" reads filledData.email, and a missing
				// key becomes empty text.
				if (currentRecipient.startsWith("${")) {
					currentRecipient = currentRecipient.replaceAll("\\$\\{", "");
					currentRecipient = currentRecipient.replaceAll("\\}", "");
					String emailValue = filledData.optString(currentRecipient);
					recipient.put(i, emailValue);
				}
			} else if (recipientString instanceof JSONObject recipientObject) {
				// Object entries resolve each key containing recipient_ by field label. With no
				// matching label the placeholder is kept.
				for (String key : recipientObject.keySet()) {
					if (key.contains("recipient_")) {
						String value = recipientObject.optString(key);
						if (value.startsWith("${")) {
							value = value.replaceAll("\\$\\{", "").replaceAll("\\}", "");
							String emailValue = getFilledFieldValue(filledData, value, false);
							if (emailValue == null) {
								continue;
							}
							recipientObject.put(key, emailValue);
						}
					}
				}
				recipient.put(i, recipientObject);
			}
		}
		return recipient;
	}

	public static String replaceFieldsInRecipients(JSONArray recipient, JSONObject filledData) throws JSONException, Exception {
		return replaceFieldsInRecipientsArray(recipient, filledData).join(",");
	}

	public static boolean addRecordToFillSubmitJob(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, long recordId,
												   JSONObject recordInfo, JSONObject additionalInfo, int executeTime) throws Exception {
		// The record starts with status 4 when an execution time is given and 0 otherwise, with
		// empty operation info.
		int recordStatus = executeTime != -1 ? 4 : 0;
		JSONObject operationInfo = new JSONObject();
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		return fillMergeApi.addRecordInfo(jobInfo, recordId, recordInfo, operationInfo, recordStatus, additionalInfo);
	}

	private static String getDFileNameForZDoc() {
		return CommonUtils.generateRandomString() + "_zdoc.json";
	}

	/**
	 * Fill-submit jobs use category 4, the value addFillSubmitWriterJob writes and the job lookups
	 * filter on.
	 */
	public static List<Integer> getFillSubmitJobCategories()throws  Exception
	{
		List<Integer> categories = new ArrayList<>();
		categories.add(4);
		return categories;
	}

	public static List<ZWMailMergeRecordInfo> getFillSubmitRecords(ZWMailMergeJobInfo jobInfo) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		return fillMergeApi.getRecordsInfo(jobInfo);
	}

	/**
	 * A linear search through every record of the job; null when the id is absent.
	 */
	public static ZWMailMergeRecordInfo getFillSubmitRecord(ZWMailMergeJobInfo jobInfo, long recordId) throws Exception {
		List<ZWMailMergeRecordInfo> recordsInfo = getFillSubmitRecords(jobInfo);
		for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			if (recordInfo.getRecordId() == recordId) {
				return recordInfo;
			}
		}

		return null;
	}

	public static ZWMailMergeRecordInfo getFillSubmitRecord(long recordId) throws Exception
	{
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		return fillMergeApi.getRecordInfo(recordId);
	}

	/**
	 * Operation info is written every time. A status of -1 leaves the record status as it is.
	 */
	public static boolean  updateFillSubmitRecordInfo(DocumentDetailsBean userBean, long jobId, long recordId, JSONObject operationInfo,
													  int status, boolean isRetry) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(jobInfo, recordId);

		fillMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
		// Always returns true; failures reach the caller as exceptions.
		if(status != -1) {  fillMergeApi.updateRecordStatus(jobInfo, recordInfo, status); }

		return true;
	}

	public static boolean updateRecordAdditionalInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject additionalInfo) throws Exception {
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		fillMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);

		return true;
	}

	public static JSONObject getOperationStatusInfo(JSONObject additionalInfo, JSONObject operationInfo) throws Exception {
		JSONObject resultInfo = additionalInfo.optJSONObject("result_info");

		// result_info from the additional info wins when it has entries; otherwise the operation
		// info passed in is returned.
		if(resultInfo == null || resultInfo.length() == 0) {
			return operationInfo;
		}

		return  resultInfo;
	}

	public static void updateCreditPointsUsage(long recordId, JSONObject outputSettings, int status) throws Exception
	{
		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
		JSONObject jobAdditionalInfo = recordInfo.getAdditionalInfo();

		// The record's additional info must hold credit_points_info, as scheduleFillMergeJob and
		// reservation callers store it.
		JSONObject creditPointsInfo = jobAdditionalInfo.optJSONObject("credit_points_info");

		long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
		long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");

		ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();

		// A job id of zero or less means no reservation; a missing key reads as 0. Nothing is
		// committed or completed in that case.
		if (creditPointsJobId <= 0)
		{
			LOGGER.log(Level.WARNING, "Unable to record the credit point usage for zId - {0} : credit points jobId - {1}",
					new Object[] {creditPointsZid, creditPointsJobId});
			return;
		}

		// Usage is committed only for status 100, one unit per format key. The reservation is
		// completed afterwards whatever the status.
		if(status == 100) {

			boolean usageUpdateStatus = false;

			JSONObject formatsInSubmission = getFormatsInSubmission(outputSettings);

			for (Iterator<String> it = formatsInSubmission.keys(); it.hasNext(); )
			{
				String format = it.next();

				// Each format is committed with a count of 1, even when getFormatsInSubmission
				// counted it more than once.
				long formatSkuId = 1;
				long skuCount = 1;

				// Sheet collection is billed under the fillable_data_collection SKU; other formats
				// use the SKU named after the format.
				if(format.equals("sheet")) {
					formatSkuId = SkuAgentConstants.getSkuIdByName("fillable_data_collection");
				} else {
					formatSkuId = SkuAgentConstants.getSkuIdByName(format);
				}

				usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);

				LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}",
						new Object[] {creditPointsJobId, formatSkuId, usageUpdateStatus});
			}
		}

		// Completion closes the reservation after any commits, so usage is committed first.
		boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);

		LOGGER.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}",
				new Object[] {creditPointsJobId, completeStatus});
	}

	public static JSONObject getFormatsInSubmission(JSONObject outputSettings) throws Exception {
		JSONObject formatInfo = new JSONObject();

		// pdf is counted once for every submission, before the email and store actions.
		formatInfo.put("pdf", 1);

		// actions must be present, since it is read for each check.
		boolean isEmail = outputSettings.optJSONArray("actions").toList().contains("email");
		boolean isStore = outputSettings.optJSONArray("actions").toList().contains("store");

		// Email and store formats default to pdf when their info omits format.
		String emailFormat = isEmail ? outputSettings.optJSONObject("email_info").optString("format", "pdf") : "";
		String storeFormat = isStore ? outputSettings.optJSONObject("store_info").optString("format", "pdf") : "";

		// Example: actions email and store with email format pdf and store format docx give
		// {"pdf":2,"docx":1}.
		if(emailFormat != null && !emailFormat.equals("")) {
			formatInfo.put(emailFormat, (formatInfo.optInt(emailFormat, 0) + 1));
		}

		if(storeFormat != null && !storeFormat.equals("")) {
			formatInfo.put(storeFormat, (formatInfo.optInt(storeFormat, 0) + 1));
		}

		// store_in_sheet adds a sheet entry, which updateCreditPointsUsage bills separately.
		boolean isSheetCollection = outputSettings.optJSONArray("actions").toList().contains("store_in_sheet");

		if(isSheetCollection) {
			formatInfo.put("sheet", (formatInfo.optInt("sheet", 0) + 1));
		}

		return formatInfo;
	}

	public static List<ZWMailMergeJobInfo> getFillSubmitJobs(DocumentDetailsBean userBean)throws Exception {
		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		// Lists category 4 jobs for the document's soid and resource, with -1 for both trailing
		// arguments.
		return fillMergeApi.getJobsList(MailMergeJobUtil.getSoid(userBean), userBean.getResourceId(), categories, -1, -1);
	}

	/**
	 * A linear search through the document's fill-submit jobs; null when none matches.
	 */
	public static ZWMailMergeJobInfo getFillSubmitJob(DocumentDetailsBean userBean, long jobId) throws Exception
	{
		List<ZWMailMergeJobInfo> jobs = getFillSubmitJobs(userBean);

		for (ZWMailMergeJobInfo jobInfo: jobs)
		{
			if (jobInfo.getJobId() == jobId)
			{
				return jobInfo;
			}
		}

		return null;
	}

	public static ZWMailMergeJobInfo getFillSubmitJob(long jobId)throws Exception{

		List<Integer> categories = new ArrayList<Integer>();
		categories.add(4);

		ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		return fillMergeApi.getJobInfo(jobId);
	}

	public static boolean isFillSubmitJobExists(DocumentDetailsBean userBean, long jobId) throws Exception
	{
		boolean isExists = false;
		List<ZWMailMergeJobInfo> jobs = getFillSubmitJobs(userBean);
		// A jobId of -1 asks whether any job exists for the document; any other id is searched
		// for.
		if(jobId != -1) {
			for (ZWMailMergeJobInfo jobInfo : jobs) {
				if (jobInfo.getJobId() == jobId) {
					return true;
				}
			}
		} else if(jobs != null && !jobs.isEmpty()) {
			return true;
		}

		return isExists;
	}

	/**
	 * Example: resource r1 and job 42 give r1/42/additional_info.json.
	 */
	public static String getDFilePathForAdditionalInfo(String resourceId, long jobId) {
		return resourceId+"/"+jobId+"/additional_info.json";
	}

	/**
	 * This method will save the job's additional info in dfile and will return the path
	 * @return String path, or null if saving failed
	 */
	public static String saveJobAdditionalInfo(long jobId, String zid, DocumentDetailsBean userBean, JSONObject additionalInfo) {
		try	{
			String filePath = getDFilePathForAdditionalInfo(userBean.getResourceId(), jobId);
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid,"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath, additionalInfo.toString().getBytes());
			// The path is returned only when the write succeeded; a refused write or an exception
			// gives null.
			return dFileSave ? filePath : null;
		}  catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in saving additionalInfo for jobId:"+jobId+", zId: "+zid+". Exception: ",e);
			return null;
		}
	}

	/**
	 * This method will fetch the additional info from dfile by using provided dfilepath
	 * @return additional info JSONObject, or null if it could not be read
	 */
	public static JSONObject getAdditionalInfoFromDFile(DocumentManagement documentManagement, String dfilePath, String zid)	{
		JSONObject fileJSON = null;
		String docId = "-1";
		try	{
			// Read from the zid's space under "-1"; a missing, empty or unreadable file gives
			// null.
			byte[] file = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(zid,docId, WriterConstants.ZFS.SERVICETYPE_WRITER,dfilePath);
			if(file != null && file.length !=0) {
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE FETCHING ADDITIONAL INFO. Exception: ",e);
		}
		return fileJSON;
	}

	public static boolean updateJobAdditionalInfo(long jobId, JSONObject additionalInfo, JSONObject jobAdditionalInfo, DocumentDetailsBean userBean) {
		try	{
			ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String zid = jobAdditionalInfo.optString("zid");
			// The zid comes from the job's existing info when set, otherwise from the mail-limit
			// zid of the owner and resource.
			zid = ((zid != null && !zid.equals("") ? zid : PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), userBean.getResourceId(), userBean.getDocumentManagement())));
			String filePath = FillMergeUtil.saveJobAdditionalInfo(jobId, zid, userBean, additionalInfo);
			if(filePath == null) {throw new Exception("Error in saving additionalInfo in dfile");}

			jobAdditionalInfo.put("file_path",filePath);
			jobAdditionalInfo.put("zid",zid);

			// The job row is pointed at the rewritten DFile. Any failure is logged and returns
			// false.
			fillMergeApi.updateJobAdditionalInfo(fillMergeApi.getJobInfo(jobId),jobAdditionalInfo);
			return true;
		}  catch(Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATING ADDITIONAL INFO. Exception: ",e);
			return false;
		}
	}

	/**
	 * The zid and path stored on the job row locate the file. Failures are logged and return
	 * false.
	 */
	public static boolean deleteJobAdditionalInfoDFile(ZWMailMergeJobInfo jobInfo) {
		boolean deleteStatus = false;
		try {
			JSONObject additionalInfo = jobInfo.getAdditionalInfo();
			String zid = additionalInfo.optString("zid");
			String filePath = additionalInfo.optString("file_path");

			deleteStatus = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement())
					.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE DELETING ADDITIONAL INFO DFILE. Exception: ",e);
		}
		return deleteStatus;
	}

    public static JSONObject getJobAdditionalInfo(ZWMailMergeJobInfo jobInfo){
        JSONObject addnDetails = jobInfo.getAdditionalInfo();
        JSONObject additionalInfo = FillMergeUtil.getAdditionalInfoFromDFile(jobInfo.getDocumentManagement(), addnDetails.optString("file_path"),addnDetails.optString("zid"));
        // An unreadable file gives an empty object, so callers can read keys without a null check.
        return additionalInfo != null ? additionalInfo : new JSONObject();
    }
    /**
     * The pool name comes from the mmrecordthreadpoolname property.
     */
    public static String getRecordThreadPoolName(){
        return GeneralUtils.getProperty("mmrecordthreadpoolname");

    }

    public static void scheduleRecordAsOneTimeJob(long recordId,long timeOfExecution,boolean adminStatus) throws Exception{
        String recordThreadPoolName = getRecordThreadPoolName();
        LOGGER.log(Level.INFO, "SCHEDULE AS ONE TIME JOB CALLED FOR RECORD ID: {0}", recordId);
        // The record id is also the scheduler job id, which deleteRecordOneTimeJob relies on when
        // it deletes by record id.
        OneTimeJob job = new OneTimeJob(recordId, "com.zoho.writer.scheduler.FillMergeRecordProcessJobHandler");
        LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDING AS ONE TIME JOB: {0}", recordId);

        // -1 means run now
        timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
        job.setTimeOfExecution(timeOfExecution);
        job.setAdminStatus(adminStatus);
        // The job runs with transaction timeout -1 on the record thread pool.
        job.setTransactionTimeout(-1);
        JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
        LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDED AS SAS JOBS in THREADPOOL : {0}", recordThreadPoolName);

    }
    public static void deleteRecordOneTimeJob(long recordId){
        try {
            String recordThreadPoolName = getRecordThreadPoolName();
            LOGGER.log(Level.INFO, "DELETING ONE TIME JOB FOR RECORDID: {0}", recordId);
            // Deletion is by record id on the record pool. Failures are logged and never thrown.
            JobScheduler.getInstance(recordThreadPoolName).delete(recordId);
            LOGGER.log(Level.INFO, "ONE TIME JOB DELETED FOR RECORDID: {0}", recordId);
        }catch (Exception e){
            LOGGER.log(Level.INFO,"FILLMERGE: EXCEPTION IN DELETE ONE TIME JOB: {0}",recordId);
        }

    }
    public static DocumentDetailsBean getUserBean(JSONObject docDetails){
        String documentId = docDetails.optString("docId");
        String zuid = docDetails.optString("currentUserZuid");
        String ownerZuid = docDetails.optString("ownerZuid");
        String resourceId = docDetails.optString("resourceId");
        // Missing keys read as empty strings, and documentManager reads as 0. The keys are the
        // ones scheduleFillMergeJob and addSignJob write into docDetails.
        int documentManager = docDetails.optInt("documentManager");
        DocumentManagement documentManagement = new DocumentManagement(documentManager);
        return new DocumentDetailsBean(ownerZuid, zuid, documentId, resourceId, -1, documentManagement);
    }

    public static long getExpiryTimeForFillMerge() throws Exception{

        long currentTime = new Date().getTime();

        // PERIOD in the scheduler map must be a whole number of days.
        long days = Long.parseLong(ZWRedisFactory.getInstance().getUtilityPool().getValueFromMap(RedisKeys.forMailMergeSchedulerKey(),"PERIOD"));
        long daysInHours = days * 24;
        long hours = 60;
        long minutes = 60;
        long seconds = 1000;
        // Example: PERIOD 30 gives 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, so the cutoff is
        // 30 days before now.
        long timeLimit = daysInHours*hours*minutes*seconds;
        long expiryTime = currentTime - timeLimit;

        return expiryTime;
    }

    public static boolean deleteRecord(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi jobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        long jobId = jobInfo.getJobId();
        boolean deleteDFilesStatus	=	deleteRecordDFiles(jobInfo);
        boolean deleteStatus = false;
        LOGGER.log(Level.INFO, "Fill Merge job deleted id: {0} result: {1}", new Object[]{jobId, deleteStatus});
        return deleteStatus;
    }
    public static boolean deleteExpiredRecords(ZWMailMergeJobInfo jobInfo,ZWMailMergeJobApi fillmergeApi) {
        LOGGER.log(Level.INFO, "Fill Merge: Delete expired records called. jobid: {0}", jobInfo.getJobId());
        try {
            long expiryTime = getExpiryTimeForFillMerge();
            List<ZWMailMergeRecordInfo> records = getFillSubmitRecords(jobInfo);
            for (ZWMailMergeRecordInfo recordInfo : records) {
                long recordId = recordInfo.getRecordId();
                JSONObject additionalInfo = recordInfo.getAdditionalInfo();
                long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");

            }
        }catch (Exception e){
            LOGGER.log(Level.WARNING,"EXCEPTION IN DELETING EXPIRED RECORDS FOR JOB: "+jobInfo.getJobId()+", Exception: ",e);
            return false;
        }
        return true;
    }
    public static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo) throws Exception{
        long jobId = jobInfo.getJobId();
        long expiryTime  =	getExpiryTimeForFillMerge();
        LOGGER.log(Level.INFO, "Fill Merge job delete record dfiles called. jobid: {0} deleting records before: {1}", new Object[]{jobId, expiryTime});
        try {
            JSONObject jobAdditionalInfo = getJobAdditionalInfo(jobInfo);
            JSONObject submitSettings = jobAdditionalInfo.optJSONObject("submit_settings");
            // Records come from the job info itself, and each one is checked against the cutoff.
            List<ZWMailMergeRecordInfo> records = jobInfo.getRecords();
            for (ZWMailMergeRecordInfo recordInfo : records) {
                JSONObject rcdInfo = recordInfo.toJSON();
                JSONObject additionalInfo = rcdInfo.optJSONObject("additionalInfo");
                JSONObject operationInfo = rcdInfo.optJSONObject("operationInfo");
                String zid = additionalInfo.optString("zid");
                // A record is expired when its submitted_time is at or before the cutoff; every
                // record must have submitter_info.
                long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");
                if (scheduledTime > expiryTime) {  //if not expired continue
                    continue;
                }
                DocumentManagement documentManagement = jobInfo.getDocumentManagement();
                boolean deleteStatus = false;
                // The filled images file and the filled PDF are deleted from the record's zid
                // space.
                String imageFilePath = additionalInfo.optString("filled_images_file_path");
                deleteStatus = deleteRecordDfile(documentManagement,imageFilePath,zid);

                LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"filled images", deleteStatus});
                String pdfFilePath = additionalInfo.optString("pdf_file_path");
                deleteStatus = deleteRecordDfile(documentManagement,pdfFilePath,zid);
                LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"filled pdf", deleteStatus});
                // 64 is the sign operation
                JSONObject signOperationInfo = operationInfo.optJSONObject(String.valueOf(64), new JSONObject());
                JSONObject signedDocInfo = signOperationInfo.optJSONObject("signed_doc_info");
                String signedDocPath = signedDocInfo == null || signedDocInfo.length()==0 ? null :signedDocInfo.optString("filepath");
                // The signed document is deleted only when the sign operation has a positive
                // status and a stored file path.
                boolean isSignPresent = signOperationInfo.optInt("status",0) > 0;
                if(isSignPresent && signedDocPath != null){
                    deleteStatus = deleteRecordDfile(documentManagement,signedDocPath,zid);
                    LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"sign", deleteStatus});
                }
                // Common attachments are found through the record's submit_settings_id in the
                // job's submit_settings, so that entry must exist.
                deleteStatus = deleteCommonAttachments(submitSettings.optJSONObject(additionalInfo.optString("submit_settings_id")).optJSONObject("sign_info", new JSONObject()),documentManagement,zid);
                LOGGER.log(Level.INFO, "FILLMERGE: DELETE ATTACHMENT DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"sign", deleteStatus});
            }
        }catch (Exception e){
            // Any failure ends the loop and returns false; later records are left as they are.
            LOGGER.log(Level.WARNING,"EXCEPTION IN DELETING DFILES FOR JOB: "+jobId+", Exception: ",e);
            return false;
        }
        return true;
    }

    public static boolean deleteRecordDfile(DocumentManagement documentManagement,String filePath,String zid) throws Exception{
        boolean dfileDeleteStatus = false;
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        if (filePath != null && filePath.length() != 0) {

            // A missing file, or a null or empty path, returns false without an error.
            if (fileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
                dfileDeleteStatus = fileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "PROCESS STORE DFILE DELETE::: DFILE STATUS ::{0}", dfileDeleteStatus);
            }
        }
        return  dfileDeleteStatus;

    }
    public static void deleteOneTimeJob(long recordId,String zid){
        try {

            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, DELETING ONE TIME JOB FOR RECORDID: {2}",new Object[]{zid,0,recordId});
            // The handler bean is looked up for the zid, so the deletion runs in that user's
            // space.
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", zid);
            bean.switchToUserSpaceAndDeleteOneTimeJob(recordId, getRecordThreadPoolName());
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, ONE TIME JOB DELETED FOR RECORDID: {2}",new Object[]{zid,0,recordId});
        }catch (Exception e){
            LOGGER.log(Level.INFO,"ZUID: {0}, DOCID: {1}, FILMERGE: EXCEPTION IN DELETE ONE TIME JOB: {2}",new Object[]{zid,0,recordId});
        }

    }
    public static byte[] getZDoc(DocumentDetailsBean userBean,String versionId,JSONObject fillableFieldData,String docFilePath) throws Exception{
        byte[] zDoc = null ;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String mailMergeContentFile = CommonUtils.generateRandomString();
        // With no stored path, the zdoc is built from the given version, or from the last saved
        // version when none is given. Fill images are then embedded with iterateZDoc.
        if(docFilePath == null || docFilePath.length() == 0){
            if(versionId == null || versionId.length() == 0) {
                JSONObject docContent = DocUtil.getLastSavedVersionContent(userBean);
                zDoc = ConversionUtil.createZDoc(userBean, docContent);
                zDoc = iterateZDoc(zDoc,fillableFieldData,userBean);
                LOGGER.log(Level.INFO,"Zdoc created from last saved version.");

            }else{
                JSONObject docContent = DocUtil.getDocumentContent(userBean, versionId, false, false);
                zDoc = ConversionUtil.createZDoc(userBean, docContent);
                zDoc = iterateZDoc(zDoc,fillableFieldData,userBean);
                LOGGER.log(Level.INFO,"Zdoc created from version id.");

            }
        }else{
            // A stored path is read from the current user's space under the document;
            // fillableFieldData is not applied here.
            zDoc = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getDFile(currentUserZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, docFilePath);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid,docId});

        }
        return zDoc;
    }
    public static byte[] getConvertedBytes(DocumentDetailsBean userBean,String versionId,JSONObject fillData,String format,byte[] docBytes) throws Exception{
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String userLanguage = DocumentUtil.getUserLanguage(userBean);
        JSONArray recipientInfo = fillData.optJSONArray("recipients");
        byte[] zDoc = null;
        String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
        // fill_merge_data is preferred. Otherwise fillable_field_data must hold valid JSON text.
        JSONObject fillableFieldData = fillData.optJSONObject("fill_merge_data");
        String dFilePath = fillData.optString("file_path");
        String docFilePath = fillData.optString("docFilePath");
        String password = fillData.optString("password");
        JSONObject restrictions = fillData.optJSONObject("restrictions");
        if(fillableFieldData == null || fillableFieldData.length() == 0)
            fillableFieldData = new JSONObject(fillData.optString("fillable_field_data"));
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format,timeZone);
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
        // A password is set only when given, and restrictions only for pdf output.
        if(password != null && password.length() != 0)
            optionsBean.setExportPassword(password);
        if(restrictions != null && restrictions.length() != 0 && format.equals("pdf"))
            optionsBean.setRestriction(restrictions);
        ConversionDataBean databean = new ConversionDataBean();
        // Signer info is added only for a non-empty recipients array.
        if(recipientInfo != null && recipientInfo.length() > 0){
            databean.setSignerInfo(recipientInfo);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:SIGN RECIPIENTS DATA PRESENT ", new Object[]{currentUserZuid,docId});
        }

        if(fillableFieldData != null && fillableFieldData.length() != 0) {
            // file_path names the image DFile, and image_file_path is the fallback.
            if(dFilePath == null || dFilePath.length() == 0)
                dFilePath = fillData.optString("image_file_path");
            JSONObject clonedFillableData =	new JSONObject(fillableFieldData.toString());
            if(dFilePath != null && dFilePath.length() != 0)
                fillableFieldData = replaceImageUrlsInJSON(fillableFieldData, userBean, dFilePath);

            databean.setFillableFieldData(fillableFieldData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}", new Object[]{currentUserZuid,docId});
        }
         // Bytes passed in are exported as they are; otherwise getZDoc builds or reads the zdoc.
         if (docBytes != null && docBytes.length != 0) {

            zDoc = docBytes;
         }else{
             zDoc = getZDoc(userBean,versionId,fillableFieldData,docFilePath);

         }

        ConversionBean bean = new ConversionBean(databean, optionsBean);
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean,null);
        LOGGER.log(Level.INFO, "zDoc Conversion successful.");
        return convertedBytes;
    }
    public static JSONArray getImageURLs(JSONObject fillableFieldData){

        JSONArray urls = new JSONArray();

        for(String key:fillableFieldData.keySet()){

            // Sequence numbers and values that are not objects are skipped.
            if(key.equals("sequence_number_info"))
                continue;

            Object value = fillableFieldData.opt(key);

            if(!CommonUtils.isJSONObject(value))
                continue;

            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            // Every object value must have a "1" key, since toString is called on it.
            String fieldValue = keyValue.opt("1").toString();

            // Values containing image.do or data:image are collected, in field order.
            if(fieldValue.indexOf("image.do") > -1 || fieldValue.indexOf("data:image") > -1)
                urls.put(fieldValue);
        }
        return urls;
    }

    public static JSONObject replaceFileUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception{
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);

        Iterator it = imageJSON.keys();

        while(it.hasNext()) {
            String key = (String) it.next();
            if(imageJSON.getJSONObject(key) == null)
                continue;
            JSONObject value = imageJSON.getJSONObject(key);
            // Each image entry names its target field in fieldId and carries fileBytes.
            JSONObject keyValue = fillableFieldData.optJSONObject(value.optString("fieldId"),null);
           // An id not found at the top level is treated as a subform field and passed on with the
           // entry key.
           if(keyValue == null){
               String fieldId =  value.optString("fieldId");
               fillableFieldData = FillableFieldUtil.handleSubFormFileUploadField(fillableFieldData,fieldId,key);
               continue;
           }
            // The bytes go into the field's filledData key, leaving "1" untouched.
            keyValue.put("filledData", value.optString("fileBytes"));
            fillableFieldData.put(value.optString("fieldId"), keyValue);

        }
        return fillableFieldData;

    }

    private static JSONObject replaceImageFieldsWithBase64(JSONObject fieldData, JSONObject imageJSON, String fieldKey) {

        for (String key : fieldData.keySet()) {
            // Skip special keys like sequence_number_info
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }

            // A field with subfield '3' is treated as an image field
            if (key.equals("3") && fieldKey != null) {
                // Example: field f1 with {"1":"u","3":{...}} and imageJSON {"f1":"data:..."} ends
                // with "1" set to "data:...". An empty or missing image keeps the old value.
                String base64Image = imageJSON.optString(fieldKey);

                if (base64Image != null && !base64Image.isEmpty()) {
                    fieldData.put("1",base64Image);
                }
            }
        }

        return fieldData;
    }

    public static JSONObject replaceImageUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception{
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);
        // An empty image JSON returns the input unchanged. getFillImageJSON throws when the file
        // is missing or empty.
        if(imageJSON.length() == 0)
            return fillableFieldData;

        for (String key : fillableFieldData.keySet()) {
            // Top-level values that are not JSON objects, such as flags, are skipped.
            JSONObject keyValue = fillableFieldData.optJSONObject(key);
            if(keyValue == null)
                continue;
            // Subform values, arrays of rows of field maps, are handled cell by cell.
            if(keyValue.opt("1") instanceof JSONArray){

                JSONArray value = handleSubFormImageFields(keyValue.optJSONArray("1"),imageJSON);
                keyValue.put("1",value);
                fillableFieldData.put(key,keyValue);
                continue;
            }
                // Other fields are matched to the image JSON by their top-level key.
                keyValue = replaceImageFieldsWithBase64(keyValue,imageJSON,key);
                fillableFieldData.put(key,keyValue);
        }

        return fillableFieldData;

    }
    public static JSONObject replaceImageUrlsInJSONForSubform(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception {
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);
        if(imageJSON.length() == 0)
            return fillableFieldData;

        for (String key : fillableFieldData.keySet()) {
            JSONObject keyValue = fillableFieldData.optJSONObject(key);
            // Any field whose key is in the image JSON gets "1" replaced, without the "3" check
            // used by replaceImageUrlsInJSON; every value must be an object.
            if(imageJSON.has(key)){
                String imgBytes = imageJSON.optString(key);
                keyValue.put("1",imgBytes);
                fillableFieldData.put(key,keyValue);
            }
            if(keyValue.opt("1") instanceof JSONArray){

                JSONArray value = handleSubFormImageFields(keyValue.optJSONArray("1"),imageJSON);
                keyValue.put("1",value);
                fillableFieldData.put(key,keyValue);
            }
        }

        return fillableFieldData;
    }

    private static JSONArray handleSubFormImageFields(JSONArray keyValue, JSONObject imageJSON) {
        for(int i=0;i<keyValue.length();i++){
            // A row that is not an array is treated as empty.
            JSONArray rowFields = keyValue.optJSONArray(i,new JSONArray());
            for(int j=0;j<rowFields.length();j++){
                JSONObject fields = rowFields.getJSONObject(j);
                // Cell fields are matched to the image JSON by their own keys.
                for(String key:fields.keySet()){
                    JSONObject field = fields.optJSONObject(key);
                    field = replaceImageFieldsWithBase64(field,imageJSON,key);
                    fields.put(key,field);
                }
                rowFields.put(j, fields);
            }
            keyValue.put(i,rowFields);
        }
        return keyValue;

    }
    public static JSONObject replaceFilledDatawithImageData(JSONObject filledData,JSONObject imageJSON){

        if(imageJSON.length() == 0)
            return filledData;

        // First pass: each image goes into the first subform cell holding its key.
        for(String key : imageJSON.keySet()){
            String imgBytes = imageJSON.optString(key);
            modifyForSubformCases(filledData,key,imgBytes);
        }

        for (String key : filledData.keySet()) {

            if(key.equals("is_test_submission") || key.equals("sequence_number_info"))
                continue;

            JSONObject keyValue = filledData.getJSONObject(key);
            // Second pass: every top-level field with a non-empty "3" gets its "1" from the image
            // JSON, and optString gives empty text for keys that are absent.
            JSONObject fieldSize = keyValue.optJSONObject("3");
            if(fieldSize == null || fieldSize.length() == 0)
                continue;
            String imgBytes = imageJSON.optString(key);
            keyValue.put("1",imgBytes);
            filledData.put(key,keyValue);

        }

        return filledData;
    }

    private static boolean modifyForSubformCases(JSONObject filledData,String key,String imgBytes) {
        for(String filledkey: filledData.keySet()){
            JSONObject filledInfo = filledData.optJSONObject(filledkey);
            Object value = filledInfo.opt("1");
            // Only array values are searched; every top-level value must be an object.
            if(value instanceof JSONArray){
                JSONArray subformValues = (JSONArray) value;
                for (int i = 0; i < subformValues.length(); i++) {
                    JSONArray subformCells = subformValues.optJSONArray(i);
                    for (int j = 0; j < subformCells.length(); j++) {
                        JSONObject subformFields = subformCells.optJSONObject(j);
                        // The first match is updated and the method returns true at once.
                        if(subformFields.keySet().contains(key)){
                            JSONObject keyValue = subformFields.optJSONObject(key,new JSONObject());
                            keyValue.put("1",imgBytes);
                            subformFields.put(key,keyValue);
                            subformFields.put(key,keyValue);
                            return true;
                        }

                    }
                }

            }
        }
        return false;

    }

	
	
	/**
	 *  Replace the filled data of each field with the file bytes from the file data
	 * @param filledData - existing filled data of recordID
	 * @param fileJSON - file data to be replaced
	 * @return - filledData after replacing file data
	 */
	
	public static JSONObject replaceFilledDatawithFileData(JSONObject filledData, JSONObject fileJSON) {
		for(Iterator e = fileJSON.keys(); e.hasNext();) {
			String key = (String) e.next();
			JSONObject fileFillableFieldJSON = fileJSON.getJSONObject(key);
			if(fileFillableFieldJSON != null) {
				fileFillableFieldJSON = fileJSON.getJSONObject(key);
				// A field id missing from the filled data gets a new object holding just
				// filledData.
				JSONObject filledDataJSON = filledData.optJSONObject(fileFillableFieldJSON.optString("fieldId"),new JSONObject());
				filledDataJSON.put("filledData", fileFillableFieldJSON.optString("fileBytes"));
				filledData.put(fileFillableFieldJSON.optString("fieldId"), filledDataJSON);
			}
		}
		return filledData;
	}
	
	/**
	 *  Replace the image urls of the filled data with empty string
	 *  @param fillableFieldData - existing filled data of recordID
	 * @return - the filled data after image url replacement
	 * @throws Exception - if any error occurs while performing image url replacement
	 */
	
	public static JSONObject replaceImageUrlsInData(JSONObject fillableFieldData) throws Exception {
		String fieldValue;
		JSONObject fieldSize;
		JSONObject keyValue;
		for(String key : fillableFieldData.keySet()) {
			if( ! (key.equals("is_test_submission") || key.equals("sequence_number_info"))) {
				keyValue = fillableFieldData.getJSONObject(key);
				fieldSize = keyValue.optJSONObject("3");
				// Only fields with a non-empty "3" are touched; other fields keep URL-like values.
				if(fieldSize != null && fieldSize.length() != 0) {
					fieldValue = keyValue.opt("1").toString();
					// Image URLs and data URIs become empty text; addSignJob calls this after the
					// zdoc is built.
					if(fieldValue.indexOf("image.do") > -1 || fieldValue.indexOf("data:image") > -1) {
						keyValue.put("1", "");
						fillableFieldData.put(key, keyValue);
					}
				}
			}
		}
		return fillableFieldData;
	}
	
	/**
	 * Fetch the fill image JSON from drive
	 * @param userBean - UserBean
	 * @param filepath - path of the JSON file in drive folder
	 * @return - the image JSON
	 * @throws Exception - if any error occurs while fetching image JSON file from drive folder
	 */
	
	public static JSONObject getFillImageJSON(DocumentDetailsBean userBean , String filepath) throws Exception{
        JSONObject fileJSON = new JSONObject();
        byte[] file;
        LOGGER.log(Level.INFO, "FETCHING FILL IMAGE JSON FROM SPACEID: {0}", userBean.getOwnerZuidString());
        // Read from the owner's space under the document id.
        file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(),userBean.getDocumentId(),WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
        // An absent or empty file throws instead of returning an empty object.
        if(file == null || file.length == 0) {
           	throw new Exception("Unable to fetch fill image json");
        }
        String json = new String(file);
        fileJSON = new JSONObject(json);
        return fileJSON;
	}
	
	/**
	 * Delete the fill image Json after merge
	 * @param dFilePath - path of the JSON file in drive folder
	 * @param userBean - UserBean
	 * @return boolean - if file deletion is success
	 */
	
	public static boolean deleteFillImageJSON(String dFilePath, DocumentDetailsBean userBean) throws Exception{
		boolean isDeleted = false;
		// A null path deletes nothing and returns false.
		if(dFilePath != null) {
			isDeleted = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement())
					.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), userBean.getDocumentId(),WriterConstants.ZFS.SERVICETYPE_WRITER,dFilePath);
		}
		return isDeleted;
	}
	
	/**
	 * Save images from the filledData in zdoc
	 * @param zdocBytes
	 * @param fillableFieldData
	 * @param userBean
	 * @return - byte[] of zdoc with images stored from filledData
	 */
	
	public static byte[] iterateZDoc(byte[] zdocBytes, JSONObject fillableFieldData, DocumentDetailsBean userBean) {
		SaveOptions options = new SaveOptions();
		byte[] newZDoc = zdocBytes;
		JSONArray imageUrls = getImageURLs(fillableFieldData);
		try {
			// The zdoc is only walked when getImageURLs finds image values.
			if(imageUrls.length() != 0) {
				LOGGER.log(Level.INFO,"Iterating zdoc to store filled images");
				// SaveImageForFillMerge stores each image while DocContentImageIterator rewrites
				// the zdoc.
				options.setImageSavingCallback(new SaveImageForFillMerge(fillableFieldData, userBean));
				DocContentImageIterator docImgIterator = new DocContentImageIterator(zdocBytes, options);
				newZDoc = docImgIterator.iterateZDOC();
			}
		} 
		catch (ConversionException e) {
			// A conversion failure is logged and the original bytes are returned.
			LOGGER.log(Level.WARNING,"Exception while iterating zdoc. Exception: ",e);
		}
		return newZDoc;
	}
	
	/**
	 * Add values to the row of the sheet on form submission taking header information of sheet mapped to fillable fields
	 * @param userZuid
	 * @param sheetInfo
	 * @param submitterInfo
	 * @param fillableFieldsInfo
	 * @param recordData
	 * @return
	 */
	public static JSONObject storeFilledDataInSheet(String userZuid, JSONObject sheetInfo, JSONObject submitterInfo, Map<String,Object> fillableFieldsInfo, JSONObject recordData) {
		JSONObject response = new JSONObject();
		boolean status = false;
		try {
			ZWSheetAPI zwSheetApi = ZWApiFactory.getInstance().getZWSheetAPI();
			String workSheetId = sheetInfo.optString("worksheet_id");
			String worksheetName = sheetInfo.optString("worksheet_name");
			String workBookId = sheetInfo.optString("workbook_id");
			// A blank worksheet id creates a worksheet with the given name in the workbook, and
			// its new id is used.
			if (workSheetId == null || workSheetId.equals("") || workSheetId.equals(" ")) {
				JSONObject workSheetInfo = zwSheetApi.createWorkSheet(userZuid, worksheetName, workBookId);
				workSheetId = workSheetInfo.optString("worksheet_id");
			}

			JSONObject usedData = zwSheetApi.getUsedArea(userZuid, workBookId, workSheetId);

			// Getting the last column and row index !!
			int endColumn = usedData.optInt("used_column_index");
			int endRow = usedData.optInt("used_row_index");
			JSONObject rangeInfo = new JSONObject();
			rangeInfo.put("sheet_rid", workBookId);
			rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
			String firstCell = Integer.toString(1);
			// Headers are read from row 1, and also row 2 when the used area reaches it, where
			// subform sub-headers sit. used_row_index 5 reads rows 1 to 2; 1 reads only row 1.
			String fetchingRow = endRow >= 2 ? Integer.toString(2) : firstCell;
			rangeInfo.put("start_row", firstCell);
			rangeInfo.put("start_column", firstCell);
			rangeInfo.put("end_row", fetchingRow);
			rangeInfo.put("end_column", Integer.toString(endColumn));
			JSONObject headerInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);

			// The first range row holds the headers and the second, when present, the subform
			// sub-headers.
			JSONArray rangeDetails = headerInfo.optJSONArray("range_details");
			JSONArray headerData = rangeDetails.optJSONArray(0);
			JSONArray subFormHeaderData = rangeDetails.optJSONArray(1, new JSONArray());
			JSONArray data = new JSONArray();
			Map<String, Object> mappedData = new HashMap<>(fillableFieldsInfo);
			int headerlength = headerData.length();
			JSONArray columnInfo = new JSONArray();
			// Missing columns from SheetImplUtil.extractHeaders are inserted in row 1, and subform
			// ones in row 2, both starting right after the last used column.
			columnInfo = SheetImplUtil.extractHeaders(fillableFieldsInfo, headerData);
			JSONArray subformData = SheetImplUtil.extractSubformHeaders(fillableFieldsInfo, headerData);
			String submittedTime = submitterInfo.has("formatted_submitted_time") ? submitterInfo.optString("formatted_submitted_time")
					: submitterInfo.optString("submitted_time");
			// Submitted time, formatted when available, and the IP address are added to the
			// caller's map as extra columns.
			fillableFieldsInfo.put("Submitted time", submittedTime);
			fillableFieldsInfo.put("IP Address", submitterInfo.optString("submitted_addr"));
			if (columnInfo.length() > 0)
				zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 1, endColumn + 1, columnInfo);
			if (subformData.length() > 0) 
				zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 2, endColumn + 1, subformData);
			// A header row longer than 256 cells returns status false; headers may already have
			// been inserted, but no row is appended.
			if(headerlength > 256) {
				response.put("status", status);
				return response;
			}
			rangeInfo = new JSONObject();
			rangeInfo.put("sheet_rid", workBookId);
			rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
			rangeInfo.put("start_row", Integer.toString(1));
			rangeInfo.put("end_row", Integer.toString(2));
			// Rows 1 to 2 are read again so the new headers are seen.
			JSONObject subformInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);

			rangeDetails = subformInfo.optJSONArray("range_details");

			headerData = rangeDetails.optJSONArray(0);
			subFormHeaderData = rangeDetails.optJSONArray(1, new JSONArray());

			// Merge formatting is written only when subform sub-headers exist.
			if (subFormHeaderData.length() > 0) {
				rangeInfo = SheetImplUtil.populateMergeFormatting(rangeInfo, worksheetName, headerData, subFormHeaderData);
				zwSheetApi.setRangeContent(userZuid, rangeInfo);
			}
			data.put(fillableFieldsInfo);
			// The values map is appended as one row.
			JSONObject sheetResponse = zwSheetApi.appendRowsInWorkSheet(userZuid, workBookId, workSheetId, data);
			status = sheetResponse.optBoolean("status", false);
			int start_row, end_row = 0;
			// Without a successful append, images target the row after the old used area.
			start_row = endRow + 1;
			if (status) {
				JSONObject sheetIndexInfo = sheetResponse.optJSONObject("response");
				start_row = sheetIndexInfo.optInt("start_row");
				end_row = sheetIndexInfo.optInt("end_row");
			}

			JSONObject imgObj;
			JSONArray imgArray = new JSONArray();
			String name, imgValue;
			int column;
			boolean isbase64 = false, isURL = false;
			for (String key : recordData.keySet()) {
				if (key != null && !key.equals("is_test_submission") && !key.equals("sequence_number_info")) {
					imgObj = new JSONObject();

					// A blank image value is taken from the values map under the field's label.
					imgValue = recordData.optJSONObject(key).optString("1");
					name = recordData.optJSONObject(key).optString("2");
					if ((imgValue == null || imgValue.equals("")|| imgValue.equals(" ")) && fillableFieldsInfo.containsKey(name))
						imgValue = (String) fillableFieldsInfo.get(name);
					// Text that looks like a JSON array is a subform's images, placed row by row
					// under the subform headers.
					if (imgValue != null && imgValue.trim().startsWith("[") && imgValue.trim().endsWith("]")) {
						JSONArray subformImage = new JSONArray(imgValue);
						imgArray = SheetImplUtil.handleImageFieldUploadInSubform(subformImage, subFormHeaderData, start_row, end_row, imgArray);
					}
					else {
						// Only Base64 images and URLs become image entries; other values are
						// skipped.
						isbase64 = ImageUtil.isBase64Image(imgValue);
						isURL = CommonUtils.isImageUrl(imgValue) || imgValue.startsWith("http");
						if (!(isbase64 || isURL))
							continue;
						// The column is the label's header index plus one, so label Photo at index
						// 2 goes to column 3. Labels not in the header are skipped.
						column = CommonUtils.getIndexFromJsonArray(headerData, name);
						if (column == -1) continue;
						imgObj.put("row", start_row);
						imgObj.put("column", column + 1);
						imgObj.put("name", name);
						imgObj.put("value", imgValue);
						imgArray.put(imgObj);	
					}	
				}
			}
			// Images are added only when any were found, and their result replaces the status.
			if(imgArray.length() > 0) 
				status = zwSheetApi.addImagesInWorkSheet(userZuid, workBookId, workSheetId, imgArray);
			
			response.put("status", status);
		} catch (Exception e) {
			// Any exception is logged and reported as status false.
			LOGGER.log(Level.WARNING, "Exception while adding row to the given sheet...", e);
			response.put("status", false);
		}
		return response;
	}

	/**
	 * Collect the fillable field values and formats from the zdoc content, taking filled values where present
	 * 
	 * @param zdocBytes
	 * @param filledData
	 * @return
	 */
	public static JSONObject getFillableFieldDataFromZdoc(byte[] zdocBytes, JSONObject filledData) {
		JSONObject updatedFilledData = new JSONObject();
		try {
			String contentStr = "", fieldId = "", fieldValue = "", ffType = "", fieldResult = "", fieldlabel = "";
			int rangeStartIdx = -1, rangeEndIdx = -1;
			JSONArray formatArray = new JSONArray();
			JSONObject fFormat = null;

			// Format and value of each labelled, non-empty field
			JSONObject fieldFormats = new JSONObject();
			JSONObject labelledAndNonEmptyFilledData = new JSONObject();

			// The zdoc is parsed into content text and styles; each style entry describes the
			// character at the same index.
			ZDocBean zdoc = new ZDocBean(zdocBytes, null, null, null);
			JSONObject documentJSON = zdoc.getContentJSON();

			contentStr = documentJSON.optString("content");
			formatArray = documentJSON.optJSONArray("styles");

			// The regex finds field-start, image, table and table-end markers. Markers without a
			// style entry are skipped.
			final String pattern = DocumentConstants.UNICODE.FIELD_START.getCode() + "|"
					+ DocumentConstants.UNICODE.IMAGE.getCode() + "|" + DocumentConstants.UNICODE.TABLE.getCode() + "|"
					+ DocumentConstants.UNICODE.TABLEEND.getCode();

			final Pattern regex = Pattern.compile(pattern);
			final Matcher matcher = regex.matcher(contentStr);
			JSONObject ffInfo, currentFormat;
			boolean isSubformTable = false;
			while (matcher.find()) {
				rangeStartIdx = matcher.start();
				currentFormat = formatArray.optJSONObject(rangeStartIdx);
				if (currentFormat == null) {
					continue;
				}

				// Track whether the current position lies inside a subform table
				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.TABLE.getCode())
						&& (currentFormat.has("ffInfo"))) {
					// A table whose style has ffInfo is a subform table, and it lasts until the
					// next table-end marker.
					isSubformTable = true;
				}
				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.TABLEEND.getCode())
						&& isSubformTable) {
					isSubformTable = false;
				}

				// Fillable fields take their value from the record when present, otherwise from
				// the document.
				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.FIELD_START.getCode()) 
						&& (currentFormat.optString("type").equals("fillablefield"))) {
					fieldId = currentFormat.optString("id");
					ffType = currentFormat.optString("ffType");
					fieldResult = "";
					fieldlabel = "";
					ffInfo = currentFormat.optJSONObject("ffInfo");
					fFormat = new JSONObject();

					if (filledData.has(fieldId)) {
						JSONObject filledFieldData = filledData.optJSONObject(fieldId);
						// Filled values prefer "6", then "5", then "1".
						fieldResult = filledFieldData.has("6")?filledFieldData.optString("6"):filledFieldData.has("5")?filledFieldData.optString("5"):filledFieldData.optString("1");
						fieldlabel = filledFieldData.optString("2");

						// Filled "true" with checked text "True" gives "Yes"; any other value with
						// unchecked text "False" gives "No". Custom texts pass through as they
						// are.
						if (ffType.equals("checkbox")) {

							JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
							String checkedValue = filledFieldData.has("8") ? filledFieldData.optJSONObject("8").optString("checked")
									: fieldInfo.optString("checkedValue");
							String uncheckedValue = filledFieldData.has("8")
									? filledFieldData.optJSONObject("8").optString("unchecked") : fieldInfo.optString("uncheckedValue");
							fieldResult = fieldResult.equals("true") ? checkedValue.equals("True") ? "Yes" : checkedValue
									: uncheckedValue.equals("False") ? "No" : uncheckedValue;

						} else if (ffType.equals("multiplechoice")) {
							// Unchecked options contribute nothing. Checked ones under the same
							// label are joined with commas, so A and C checked under Pick give
							// "A,C".
							fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
							if (updatedFilledData.has(fieldlabel))
								fieldResult = updatedFilledData.optString(fieldlabel).trim().equals("") ? fieldResult : updatedFilledData.optString(fieldlabel)
										+ (fieldResult.trim().equals("") ? "" : ("," + fieldResult));
						} else if (ffType.equals("radio"))
							fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
						
						else if (ffType.equals("attachment")) 
							fieldResult = filledFieldData.has("6") ? fieldResult : "";
					} else {
						rangeEndIdx = contentStr.indexOf(DocumentConstants.UNICODE.FIELD_END.getCode(), rangeStartIdx);
						// An unfilled field reads the document text between the field start and
						// end markers.
						fieldResult = contentStr.substring(rangeStartIdx + 1, rangeEndIdx);
						fieldlabel = currentFormat.optString("name", "");

						fieldValue = ffInfo.optString("value");
						// An empty ffInfo value gives a single space, except for selectbox, which
						// keeps the document text.
						fieldResult = fieldValue.trim().equals("") && !ffType.equals("selectbox") ? " " : fieldResult;

						// Unfilled choice fields use the document's checked state instead of the
						// text.
						if ((ffType.equals("multiplechoice")) || (ffType.equals("checkbox")) || (ffType.equals("radio"))) {
							JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
							boolean isChecked = fieldInfo.optBoolean("checked");

							switch (ffType) {
							case "checkbox":
								String checkedValue = fieldInfo.optString("checkedValue");
								String uncheckedValue = fieldInfo.optString("uncheckedValue");
								fieldResult = isChecked
										? checkedValue.equals("True") ? "Yes" : checkedValue
										: uncheckedValue.equals("False") ? "No" : uncheckedValue;
								break;
							case "multiplechoice":
								if (updatedFilledData.has(fieldlabel)
										&& (!updatedFilledData.optString(fieldlabel).trim().equals("")))
									fieldResult = isChecked ? updatedFilledData.optString(fieldlabel) + "," + fieldValue
											: updatedFilledData.optString(fieldlabel);
								else
									fieldResult = isChecked ? fieldValue : "";
								break;
							case "radio":
								fieldResult = isChecked ? fieldValue : " ";
								break;
							default:
								fieldResult = " ";
							}
							// Once a radio label already has a non-blank value, later unfilled
							// buttons of the group are skipped, so the chosen value stays.
							if (ffType.equals("radio") && updatedFilledData.has(fieldlabel)
									&& (!updatedFilledData.optString(fieldlabel).trim().equals(""))
									&& !filledData.has(fieldId))
								continue;
						}
					}

					// The label falls back to the field id. Only a non-blank value under a real
					// label is included in the labelled output and formats.
					fieldlabel = fieldlabel.trim().equals("") ? fieldId : fieldlabel;
					boolean includeField = fieldResult.trim().equals("") ? false : !fieldlabel.equals(fieldId);

					// Fields inside a subform table are not added here
					if (!isSubformTable) {
						//If there are multiple fields with same label, the last one will be used !!
						updatedFilledData.put(fieldlabel, fieldResult);
					}
					if (includeField && !isSubformTable) {
						labelledAndNonEmptyFilledData.put(fieldlabel, fieldResult);
					}
					// Choice fields report their own type; other fields report ffInfo's subType.
					if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio")
							|| ffType.equals("selectbox")) {
						fFormat.put("type", ffType);
					} else {
						fFormat.put("type", ffInfo.optString("subType"));
					}
					fFormat.put("value", fieldResult);
					fFormat.put("mandatory", currentFormat.optBoolean("mandatory"));
					fFormat.put("disabled", currentFormat.optBoolean("disabled"));

					// Format, number format and locale are copied only when the field defines
					// them.
					if (ffInfo.has("format"))
						fFormat.put("format", ffInfo.optString("format"));
					if (ffInfo.has("numberFormat"))
						fFormat.put("numberFormat", ffInfo.optString("numberFormat"));
					if (ffInfo.has("locale"))
						fFormat.put("locale", ffInfo.optString("locale"));
					// Select boxes add the selected index and list, checkboxes their checked
					// state, and currency fields their code and symbol flag.
					if (ffType.equals("selectbox")) {
						fFormat.put("selectedIndex", ffInfo.optInt("selectedIndex"));
						fFormat.put("list", ffInfo.optJSONArray("list"));
					} else if (ffType.equals("checkbox"))
						fFormat.put("checked", ffInfo.optBoolean("checked"));
					else if (ffInfo.optString("subType").equals("currency")) {
						fFormat.put("currencyISOCode", ffInfo.optString("currencyISOCode"));
						fFormat.put("useCurrencySymbol", ffInfo.optBoolean("useCurrencySymbol"));
					}
					if (includeField)
						fieldFormats.put(fieldlabel, fFormat);
				} else if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode())
						&& (currentFormat.has("ffInfo"))) {

					// Image-type fields are multiline, image, signature and initial.
					ffInfo = null;
					if (currentFormat.has("ffInfo"))
						ffInfo = currentFormat.optJSONObject("ffInfo");
					String imageFieldType = ffInfo != null ? ffInfo.optString("subType") : null;

					if ((imageFieldType != null) && (imageFieldType.equals("multiline")
							|| imageFieldType.equals("image") || imageFieldType.equals("signature")
							|| imageFieldType.equals("initial"))) {
						fieldlabel = "";
						fieldResult = "";
						String ffId, fId = "";
						fId = currentFormat.optString("id");
						ffId = ffInfo.optString("id");
						// The ffInfo id is used when the record has it; otherwise the style id is
						// used.
						fieldId = filledData.has(ffId) ? ffId : fId;
						if (filledData.has(fieldId)) {
							fieldResult = filledData.optJSONObject(fieldId).optString("1");
							fieldlabel = filledData.optJSONObject(fieldId).optString("2");
						} else if (imageFieldType.equals("multiline")) {
							// Unfilled multiline fields keep their document value; other unfilled
							// image fields stay empty.
							fieldlabel = ffInfo.optString("name", "");
							fieldResult = ffInfo.optString("value");
						} else {
							fieldlabel = ffInfo.optString("name", "");
							fieldResult = "";
						}

						fieldlabel = fieldlabel.trim().equals("") ? fieldId : fieldlabel;
						boolean includeField = fieldResult.trim().equals("") ? false : !fieldlabel.equals(fieldId);

						// Images inside a subform table are not added here
						if (!isSubformTable) {
							updatedFilledData.put(fieldlabel, fieldResult);
						}
						if (includeField && !isSubformTable) {
							labelledAndNonEmptyFilledData.put(fieldlabel, fieldResult);
						}

						fFormat = new JSONObject();
						fFormat.put("type", imageFieldType);
						fFormat.put("disabled", ffInfo.optBoolean("disabled"));
						// Size defaults to px; ht 120 with no unit gives "120px".
						fFormat.put("height",currentFormat.optInt("ht") + currentFormat.optString("ht_un", "px"));
						fFormat.put("width",currentFormat.optInt("wid") + currentFormat.optString("wid_un", "px"));

						if (includeField)
							fieldFormats.put(fieldlabel, fFormat);

					}
				}
			}
			// Subform arrays are added after the scan, under their section labels.
			processFilledSubFormArray(filledData, updatedFilledData, labelledAndNonEmptyFilledData);
			JSONObject respObj = new JSONObject();
			respObj.put("updatedFilledData", updatedFilledData);
			respObj.put("fieldFormats", fieldFormats);
			respObj.put("labelledAndNonEmptyFilledData", labelledAndNonEmptyFilledData);
			// The tab order is included only when the document defines one.
			JSONObject tab_order = documentJSON.optJSONObject("defaults", new JSONObject()).optJSONObject("fillableFieldsTabOrder");
			if(tab_order != null && tab_order.length() != 0) {
				respObj.put("tab_order", tab_order);
			}
			updatedFilledData = respObj;
		} catch (Exception exception) {
			// An exception returns what updatedFilledData held so far, without the wrapper keys.
			LOGGER.log(Level.INFO, "Exception while getting fillable field data from zdoc...", exception);
		}
		return updatedFilledData;
	}

    private static void processFilledSubFormArray(JSONObject filledData, JSONObject updatedFilledData, JSONObject labelledAndNonEmptyFilledData) {
        for (String key : filledData.keySet()) {
            if (key == null || key.equals("is_test_submission") ||  key.equals("sequence_number_info")) {
                continue;
            }
            JSONObject innerObj = filledData.getJSONObject(key);
            // Only fields whose "1" is an array of rows are subforms.
            if (!innerObj.has("1") || !(innerObj.get("1") instanceof JSONArray)) {
                continue;
            }
            JSONArray outerArray = innerObj.getJSONArray("1");
            String sectionName = innerObj.optString("2", "");
            List<JSONObject> resultList = new ArrayList<JSONObject>();
            List<JSONObject> updatedFilledDataArray = new ArrayList<JSONObject>();
            for (int i = 0; i < outerArray.length(); i++) {
                Object innerObject = outerArray.opt(i);
                // The first row that is not an array ends the row loop.
                if (!(innerObject instanceof JSONArray)) {
                    break;
                }
                JSONArray innerArray = outerArray.getJSONArray(i);
                JSONObject newObject = new JSONObject();
                JSONObject updatedFilledDataObject = new JSONObject();
                for (int j = 0; j < innerArray.length(); j++) {

                    JSONObject fieldObject = innerArray.getJSONObject(j);
                    for (String fieldKey : fieldObject.keySet()) {
                        JSONObject fieldData = fieldObject.getJSONObject(fieldKey);
                        // Key "9" holds the field type and "2" the label.
                        String fieldType = fieldData.optString("9", "");
                        String fieldLabel = fieldData.optString("2", "");
                        String fieldValue = fieldData.opt("1") + "" ;
                        // Radio and multiple choice keep only checked options, using their "5"
                        // value.
                        if ("radio".equals(fieldType)) {
                            if ("true".equals(fieldValue)) {
                                fieldValue = fieldData.opt("5") + "";
                            } else {
                                continue;
                            }
                        } else if ("selectbox".equals(fieldType)) {
                            // A selectbox "1" is an index into the "7" options, and "-1" means
                            // none. With options [S,M,L], "2" gives L.
                            if ("-1".equals(fieldValue)) {
                                continue;
                            }

                            JSONArray options = fieldData.optJSONArray("7");
                            fieldValue = options.getString(Integer.parseInt(fieldValue));
                        } else if ("multiplechoice".equals(fieldType)) {
                            // Checked multiple choice values are appended to the value already
                            // stored for the label.
                            if ("true".equals(fieldValue)) {
                                fieldValue = newObject.optString(sectionName + "." + fieldLabel, "");
                                fieldValue += fieldData.opt("5") + "";
                            } else {
                                continue;
                            }
                        } else if ("date".equals(fieldType)) {
                        	// Dates use their "6" value.
                        	fieldValue = fieldData.opt("6") + "" ;
                        } 
                        updatedFilledDataObject.put(fieldLabel, fieldValue);
                        // Non-blank values go into the labelled map under section.label, for
                        // example Items.Size.
                        if ( ! (fieldValue.isEmpty() || fieldValue.isBlank())) {
                        	newObject.put(sectionName + "." + fieldLabel, fieldValue);
                        }
                    }
                    
                }
                updatedFilledDataArray.add(updatedFilledDataObject);
                resultList.add(newObject);
            }
            // Each section maps to a list of row maps in both outputs.
            updatedFilledData.put(sectionName, updatedFilledDataArray);
            labelledAndNonEmptyFilledData.put(sectionName, resultList);
        }
    }

	public static Map<String, Object> getOrderedData(JSONObject recordData, JSONObject filledData, JSONObject tabOrderData, JSONObject labelledAndNonEmptyFilledData) {
		Map<String, Object> fillFinalMap = new LinkedHashMap<String, Object>();
		// A null filledData gives an empty ordered map.
		if(filledData == null) {
			return fillFinalMap;
		}
		// With a tab order, fields follow it and only labels present in both maps are kept.
		// Without one, record key order is used and array values are skipped. PNG data URIs become
		// empty text in both cases.
		if (tabOrderData != null) {
			JSONArray tabOrder = tabOrderData.optJSONArray("tabOrder");
			for (int i = 0; i < tabOrder.length(); i++) {
				String fieldId = tabOrder.optJSONObject(i).optString("fillableFieldId");
				JSONObject fieldInfo = recordData.optJSONObject(fieldId);
				if(fieldInfo != null){
					String fieldLabel = fieldInfo.optString("2");
					if (filledData.has(fieldLabel)&& labelledAndNonEmptyFilledData.has(fieldLabel)) {
						String fillInfo=labelledAndNonEmptyFilledData.optString(fieldLabel, "");
						if(fillInfo.contains("data:image/png;base64,")) {
							fillInfo = "";
						}
						fillFinalMap.put(fieldLabel.trim(), fillInfo);
					}
				}
			}
		} else {
			if (recordData != null && recordData.length() > 0) {
				JSONArray keys = recordData.names();
				for (int i = 0; i < keys.length(); i++) {
					JSONObject fieldInfo = recordData.optJSONObject(keys.optString(i), new JSONObject());
					String fieldLabel = fieldInfo.optString("2");
					if (filledData != null && filledData.has(fieldLabel)) {
						String fillInfo = filledData.optString(fieldLabel, "");
						if(fillInfo.contains("data:image/png;base64,")) {
							fillInfo = "";
						}
						if(!(fillInfo.startsWith("[") && fillInfo.endsWith("]"))){
							fillFinalMap.put(fieldLabel.trim(), fillInfo);
						}
					}
				}
			}
		}
		// When fewer entries were placed than filledData holds, the rest, including subform
		// arrays, are added by populateFillSubformMap.
		if(fillFinalMap.size() < filledData.length()){
			populateFillSubformMap(filledData,labelledAndNonEmptyFilledData, fillFinalMap);
		}
		return fillFinalMap;
	}
	
	// Adds subform entries (and other labelled values) that are not yet in the map
	private static void populateFillSubformMap(JSONObject filledData,JSONObject labelledAndNonEmptyFilledData, Map<String, Object> fillFinalMap) {
		JSONArray keys = filledData.names();
		if(keys == null) {
			return;
		}
		for (int i = 0; i < keys.length(); i++) {
			String fieldLabel = keys.optString(i);
			String fieldValue =filledData.optString(fieldLabel);
			// Only labelled non-empty entries not already in the map are added.
			if (labelledAndNonEmptyFilledData.has(fieldLabel) && !fillFinalMap.containsKey(fieldLabel) ) {
				try{
					// Values that parse as JSON arrays become arrays of string maps with PNG data
					// URIs blanked; anything else lands in the catch and is stored as text.
					JSONArray fieldValueJson = new JSONArray(fieldValue);
					JSONArray subformArray = new JSONArray();
					for (int j = 0,fillLength = fieldValueJson.length(); j < fillLength; j++) {
						JSONObject subformField = fieldValueJson.optJSONObject(j);
						if(subformField != null){
							JSONObject subformInfo = new JSONObject();
							for (String subform : subformField.keySet()) {
								String subformVal = subformField.optString(subform);
								if(subformVal.contains("data:image/png;base64,")) {
									subformVal = "";
								}
								subformInfo.put(subform, subformVal);
							}
							subformArray.put(subformInfo);
						}
					}
					fillFinalMap.put(fieldLabel.trim(), subformArray);
				}
				catch(Exception e){
					if(fieldValue.contains("data:image/png;base64,")) {
						fieldValue = "";
					}
					fillFinalMap.put(fieldLabel.trim(), fieldValue);
				}
			}
		}
	}
	
	public static JSONObject convertImagesToURLs(JSONObject filledData, DocumentDetailsBean userBean, long jobId, long recordId, String zid) throws Exception {
		for (String key : filledData.keySet()) {
			Object fillInfo = filledData.opt(key);
			// Arrays are handled by recursing into each element, which must be an object.
			if (fillInfo instanceof JSONArray subformInfo) {
				JSONArray subformReplacedInfo = (JSONArray) fillInfo;
				for(int i=0; i<subformInfo.length(); i++) {
					JSONObject imageReplacedInfo = convertImagesToURLs(subformInfo.optJSONObject(i), userBean, jobId, recordId, zid);
					subformReplacedInfo.put(i, imageReplacedInfo);
				}
				filledData.put(key, subformReplacedInfo);
			} else {
				String imageBase64String=filledData.optString(key);
				// Any string containing base64 is saved as a DFile and replaced by its download
				// URL.
				if(imageBase64String != null && imageBase64String.contains("base64")) {
					String encFilePath = saveImageBytes(jobId, recordId, zid, userBean, key, imageBase64String);
					// A failed save leaves the original value in place.
					if(encFilePath == null) {
						LOGGER.log(Level.INFO, "FILLED IMAGE NOT SAVED. IMAGE ID/LABEL: {0}", new Object[]{key});
						continue;
					}
					String scheme = "https";
					String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
					String imageUrl = baseUrl + "/api/v1/" + userBean.getResourceId() + "/fillmerge/image/" + encFilePath + "/download";
					filledData.put(key, imageUrl);
				}
			}
		}
		return filledData;
	}

	public static  String getDFilePathForFilledImages(String resourceId, long jobId, long recordId, String imageId) {
        // Example: job 5, record 9 and image id "Photo 1" give fill/5/9/images/Photo+1.png, since
        // URLEncoder turns the space into +.
        return "fill" + "/" + jobId + "/" + recordId + "/" + "images" + "/" + URLEncoder.encode(imageId, StandardCharsets.UTF_8) +".png";
    }

	public static String saveImageBytes(long jobId, long recordId, String zid, DocumentDetailsBean userBean,
			String imageId, String base64String) {
		try {
			String filePath = getDFilePathForFilledImages(userBean.getResourceId(), jobId, recordId, imageId);
			// The Base64 text itself is stored as bytes, in the zid's "-1" space.
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, base64String.getBytes());
			// The encrypted path is returned only when the write succeeded.
			String encodedPath = GeneralUtils.encryptionAndEncode(filePath, true);
			return dFileSave ? encodedPath : null;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in saving filled image for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
			return null;
		}
	}

	public static JSONObject createResumeLink(JSONObject filledData, String nextRespondent, DocumentDetailsBean userBean, long recordId, String existingDraftId) {
		JSONObject response = new JSONObject();
		try {
			String resourceId = userBean.getResourceId();
			// The draft is saved in the space of the mail-limit zid for the owner and resource.
			String zid = PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), resourceId, userBean.getDocumentManagement());
			String encryptId = existingDraftId;
			// An existing draft id is reused; otherwise a draft is saved under the record's path
			// and its encryptId is used.
			if (existingDraftId == null || existingDraftId.equals("")) {
				String filePath = FillableFieldUtil.getFillableDraftFilePathWithRecordId(zid, resourceId, recordId);
				JSONObject saveResponse = FillableFieldUtil.saveDraft(filledData.toString(), filePath, zid, userBean, "create");
				if (!saveResponse.optBoolean("status")) {
					LOGGER.log(Level.WARNING, "Exception while creating resume link for multiple respondent...");
					response.put("status", false);
					return response;
				}
				encryptId = saveResponse.optString("encryptId");
			}
			
			response.put("draft_id", encryptId);
			// Example: resource r1 and draft d1 give the server URL followed by
			// /open/r1/fill/resume/d1.
			String resumeUrl = WriterConstants.PROPERTY_FILE.SERVERURL + "/open/" + resourceId + "/fill/resume/" + encryptId;
			
			ZWIAMUser user = null;
			try {
				user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e);
				// A failed user lookup returns null instead of a status object.
				return null;
			}
			
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			String docName = rInfo.getName();
			String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
			String subject = I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_EMAIL_SUBJECT", new String[] { docName }, userLanguage);
			String recipientName = MailUtil.getUserNameFromEmailId(nextRespondent);
			String mailContent = MailUtil.getEmailResumeFillingLinkBodyHtml(recipientName, docName, resumeUrl, userBean);
			// The mail goes from the default sender to the next respondent, with the zid passed as
			// the owner.
			MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, nextRespondent, subject.toString(), mailContent, zid, userBean.getCurrentUserZuidString());
			mailDetailsBean.setEncoding("en");
			JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), resourceId, userBean.getDocumentManagement());

			mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
			ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);

			// The mail outcome is reported under STATUS, with error info on failure.
			if (zwMailResponse.isRequestSuccess()) {
				response.put("STATUS", true);
			} else {
				response.put("STATUS", false);
				if (zwMailResponse.getErrorType() != null) {
					JSONObject errorInfo = new JSONObject();
					errorInfo.put("error_code", zwMailResponse.getErrorType());
					errorInfo.put("error_type", zwMailResponse.getErrorType());
					response.put("error_info", errorInfo);
				}
			}
		} catch (Exception e) {
			// Other failures are logged and reported under status false.
			LOGGER.log(Level.WARNING, "Exception while emailing resume link for multiple respondent...", e);
			response.put("status", false);
		}
		return response;
	}

	public static JSONObject getUpdatedRecordData(DocumentDetailsBean userBean, JSONObject recordData, JSONObject recordAdditionalInfo) throws Exception{
		String filledDataPath = recordAdditionalInfo.optString("filled_data_file_path");
		// When the path is set, each entry of the DFile in the owner's space overwrites the record
		// entry with the same key.
		if (filledDataPath != null && !filledDataPath.equals("")) {
			JSONObject newFilledData = getFilledDataFromDFile(userBean, filledDataPath, userBean.getOwnerZuidString());
			for(String key:newFilledData.keySet()) {
		        recordData.put(key, newFilledData.optJSONObject(key));
		    }
			return recordData;
		}
		return recordData;
	}

	public static void handleSubmitActivityAudit(String zuid, String zId, String status, String errorCode, String from, JSONObject submitDetails) {
		try {
			LOGGER.info("AUDIT SUBMIT ACTIVITY CALLED");
			JSONObject submitInfo = new JSONObject();
			
			// The audit goes to the internal fill-submit activity endpoint on the server URL.
			String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/fillsubmitactivity";
			Map<String, String> params = new HashMap<String, String>();
			// The license for the zid supplies the service and bundle names.
			License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));
			submitInfo.put("zid", zId);
			submitInfo.put("zuid", zuid);
			submitInfo.put("error_code", errorCode);
			submitInfo.put("status", status);
			submitInfo.put("service_name", zidLicense.getServiceName());
			submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());
			if(submitDetails != null && submitDetails.length() != 0) {
				submitInfo.put("output_action", submitDetails.optString("output_action"));
				submitInfo.put("format", submitDetails.optString("format"));
				// Counts are sent as text.
				submitInfo.put("action_count", Integer.toString(submitDetails.optInt("action_count")));
				submitInfo.put("format_count", Integer.toString(submitDetails.optInt("format_count")));
			}
			params.put("data",submitInfo.toString());
			// The call is marked internal and signed for the service, with the JSON in the data
			// query parameter.
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
			requestBean.setQueryParams(params);
			HttpURLConnectionUtil.makeApiCall(requestBean);
		}
		catch (Exception e) {
			// Any error is logged and never reaches the caller.
			LOGGER.log(Level.WARNING, "Exception in auditing submit activity", e);
		}
	}
}
