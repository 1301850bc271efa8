/*
 * Turns a document's saved sign settings into a signing request and keeps the related one-time job
 * and credit-point records in step with it. The main path is sendDocumentForSign: it filters
 * recipients with removeEmptySigner, converts the document to PDF, creates the request, and then
 * submits it. For templates it first attaches per-recipient field layouts from createFieldsList,
 * which merges radio groups from getRadioGroups and scales field rectangles to the signing page
 * size. Credits are reserved with reserveSkuCreditsForSign and settled with
 * updateCreditPointsUsageForSign once the outcome is known. The other helpers read or delete the
 * settings file, fetch embedded self-sign details, validate cloned template settings and post an
 * audit record.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.docufiller.PDFFormCreator;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DigisignUtil {
	
	private static Logger logger = Logger.getLogger(DigisignUtil.class.getName());
	
	/**
	 * Reads the settings file and parses it as JSON. Returns null when the file does not exist,
	 * when it is empty, or when any step throws, including a JSON parse error, so callers must
	 * handle null as "no settings".
	 */
	public static JSONObject getSignSettings(DocumentDetailsBean docBean) {
		JSONObject fileJSON = null;
		try {
			String ownerZuid = docBean.getOwnerZuidString();
			String docId = docBean.getDocumentId();
			
			logger.log(Level.INFO, "DIGISIGN: FETCH SIGN SETTINGS CALLED.");
			
			if (isSignSettingsDFileExists(docBean)) {
				byte[] file = ZWApiFactory.getInstance().getZWFileApi(docBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(docBean));
				if(file != null && file.length != 0) {
					// The bytes are decoded with the platform default charset.
					String json = new String(file);
					fileJSON = new JSONObject(json);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: ", e);
		}


		return fileJSON;
	}
	
	
	
	/**
	 * Checks for the same settings file name that getSignSettings and deleteSignSettings use, so
	 * the three methods always act on one file per document.
	 */
	public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
	}
	
	public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		// Deletes without retention, so the settings cannot be restored afterwards. The boolean
		// returned by the file API is passed straight to the caller.
		boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
		logger.log(Level.INFO,"DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}",new Object[] {response});
		return response;
	}
	
	/**
	 * Resolves the action id of the recipient at recipientIndex and asks the signing API for
	 * embedded-signing details for that action. The result carries a "status" flag, true on
	 * success and false on any exception. On failure, the flag is added to whatever response holds
	 * at that point, which is the initial empty object unless the embed call had already returned.
	 */
	public static JSONObject getSelfSignEmbedInfo(String recipientEmail, String recipientName, String requestId,String zuid, JSONArray hosts, int service, int recipientIndex, String org_id) {
		JSONObject response = new JSONObject();
		try {
			SignApiUtil.getOAuthToken(service, zuid);
			String actionId = getSignDocumentDetails(zuid, requestId, service, recipientIndex, org_id);
			logger.log(Level.INFO,"Sign info recipientEmail {0} recipientName {1}",new Object[] {recipientEmail, recipientName});
			response = SignApiUtil.getEmbeddedSigningDetails(service, zuid, requestId, actionId, recipientEmail, recipientName, hosts, org_id);
			response.put("status", true);
		} catch (Exception e) {
			logger.log(Level.WARNING, "SELF_SIGN:: EXCEPTION WHILE GETTING EMBED INFO. EXCEPTION::", e);	
			response.put("status", false);
		}
		return response;
	}
	
	/**
	 * Returns the action_id of the entry at recipientIndex in the request's "actions" array; for
	 * example, recipientIndex 0 picks the first action. Null or empty details throw. An entry that
	 * has no action_id yields an empty string from optString.
	 */
	public static String getSignDocumentDetails(String zuid, String requestId, int service, int recipientIndex, String org_id) throws Exception {
		JSONObject documentDetails = SignApiUtil.getDocumentDetails(service, zuid, requestId, org_id);
		if (documentDetails == null || documentDetails.length() == 0) {
			throw new Exception("Document details empty.");
		}
		JSONArray actions = documentDetails.optJSONArray("actions");
		logger.log(Level.INFO,"Sign info actions {0} ",new Object[] {actions.optJSONObject(recipientIndex)});
		JSONObject statusJSON = actions.optJSONObject(recipientIndex);
		String actionId = statusJSON.optString("action_id");
		return actionId;
	}
	
	
	/**
	 * Builds a new array and leaves the input unchanged. String entries are copied as they are. An
	 * object is kept only if its email key or its signer_group_id is non-empty. The email key is
	 * "recipient_" plus signing_order when that key is present; otherwise it is "recipient_" plus
	 * the 1-based input position, so the object at index 0 is checked under "recipient_1". Null
	 * entries are dropped. Positions in the result can therefore differ from input positions.
	 */
	public static JSONArray removeEmptySigner(JSONArray recipientsInfo) {
		JSONArray recipientInfo = new JSONArray();
		for (int i = 0; i < recipientsInfo.length(); i++) {
			if(recipientsInfo.opt(i) instanceof String) {
				recipientInfo.put(recipientsInfo.optString(i));
				continue;
			}
			JSONObject recipient = recipientsInfo.optJSONObject(i);
			if(recipient != null) {
				String email;
				String signergroupId;
				if (recipient.has("signing_order")) {
					 email = recipient.optString("recipient_" + recipient.optString("signing_order"));
					 signergroupId = recipient.optString("signer_group_id");
				} else {
					email = recipient.optString("recipient_" + (i + 1));
					signergroupId = recipient.optString("signer_group_id");
				}

				if (email.length() != 0 || signergroupId.length() !=0) {
					recipientInfo.put(recipient);
				}
			}
		}
		return recipientInfo;
	}
	
	/**
	 * Returns the submit result JSON, the send result for self-sign, or null if anything throws.
	 * The two failure paths (send and submit) both set job status 501 and store the response under
	 * "sign_result_info". signSettings is changed in place and saved to the job through
	 * updateDetails.
	 */
	public static JSONObject sendDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings,long jobId) {
		try {
			// The default callback embeds the job id; a "callback_url" in the settings overrides
			// it.
			String callBackUrl = "https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/api/v1/automation/sign/{uniqueId}/callback".replace("{uniqueId}", String.valueOf(jobId));
			if(signSettings.has("callback_url")) {
				callBackUrl = signSettings.optString("callback_url", callBackUrl);
			}
			
			boolean isSelfSign = signSettings.optBoolean("self_sign");
			
			JSONArray recipientInfo = DigisignUtil.removeEmptySigner(signSettings.optJSONArray("recipients"));
			logger.log(Level.INFO,"recipientInfo {0}",new Object[] {recipientInfo});
			SignDetailBean signDetailBean = FillMergeUtil.getSignDetailBean(userBean, signSettings, recipientInfo,null);
			
			// For self-sign, the callback goes on the first detail bean, because the flow returns
			// before the bean is rebuilt below.
			if(isSelfSign) {
				signDetailBean.setSelfSign(isSelfSign);
				signDetailBean.setCallbackUrl(callBackUrl);
			}
			
			String format = "pdf";
			
			
			String title = signSettings.optString("title");
			
			boolean isAPIJob = signSettings.optBoolean("isAPIJob");
			
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			
			boolean isNative = documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(),
					userBean.getResourceId(), "native", false);
			
			boolean isSignTemplate = documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(),
					userBean.getResourceId(), "sign", false);
			
			// The document counts as a blank template only when it is native and the job did not
			// come from the API. This flag and the sign-template check decide below whether field
			// layouts are generated.
			boolean isBlankTemplate = !isAPIJob && isNative;
			
			// These two keys are written into the settings before conversion so that
			// getConvertedJSONForSigning sees them.
			signSettings.put("isBlankTemplate", isBlankTemplate);
			signSettings.put("format","pdf");
			
			// The conversion returns the PDF as base64 under "zdoc_bytes" and the per-page field
			// rectangles under "signer_field_data"; the latter is what createFieldsList reads.
			JSONObject convertedJSON = FillMergeUtil.getConvertedJSONForSigning(userBean, signSettings, null, null);
			JSONObject signerFieldsJSON = convertedJSON.optJSONObject("signer_field_data");
			String encodedBytes = convertedJSON.optString("zdoc_bytes");
			byte[] pdf = Base64.getDecoder().decode(encodedBytes);
			
			List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signSettings, pdf, format, title, null, null);
			SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
			// This first call creates the request with the attachments. Its id and document id are
			// needed for the field layouts and for the later submit.
			SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(1, userBean.getCurrentUserZuidString(), signDetailBean, attachments, signTrackerBean);
			
			JSONObject sendInfo = sendResponse.toJSON();
			if (!sendResponse.isSubmittedSuccessFully()) {
				RequestErrorInfoBean sendErrorBean = sendResponse.getErrorInfo();
				String sendErrorMsg = sendErrorBean.getErrorMesage();
				sendInfo.put("error_msg", sendErrorMsg);
				sendInfo.put("error_code", sendErrorBean.getErrorCode());
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 501);
				signSettings.put("sign_result_info", sendInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
				
				logger.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] {sendErrorMsg});
				// The throw is caught by this method's own handler, so the caller receives null
				// after the job has already been marked failed.
				throw new Exception(sendErrorMsg);
			}
			
			String requestId = sendResponse.getId();
			String documentId = sendResponse.getDocumentId();
			
			// Self-sign stops after the send step: the job gets status 15 and the send result is
			// returned without a submit.
			if(isSelfSign) {
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 15);
				signSettings.put("sign_result_info", sendInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
				return sendInfo;
			}
			
			// Recipient results from the send response are matched to recipientInfo by position.
			// Entry i in one list is assumed to be the same signer as entry i in the other.
			List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();
			
			int l = recipientInfo.length();
			
			for (int i = 0; i < l; i++) {
				// Fields are attached only for blank templates or for sign templates outside the
				// API. Recipient number i+1 is the position in the filtered array, and it must
				// match the number read from each field's "recipient" value in createFieldsList.
				if( (isBlankTemplate) || (isSignTemplate && !isAPIJob) ) {
					JSONObject fieldsList = createFieldsList(signerFieldsJSON, documentId, i+1);
					recipientInfo.optJSONObject(i).put("fields", fieldsList);
				}
				
				String actionId = recipientInfos.get(i).getActionId();
				recipientInfo.optJSONObject(i).put("action_id", actionId);
			}
			
			// The bean is rebuilt so that it carries the per-recipient action ids, any fields, and
			// the callback URL for the submit call.
			signDetailBean = FillMergeUtil.getSignDetailBean(userBean, signSettings, recipientInfo, callBackUrl);
			
			SignStatusInfoBean signStatusBean = SignApiUtil.submitRequest(1, userBean.getCurrentUserZuidString(), signDetailBean, requestId, signTrackerBean);
			
			JSONObject signInfo = signStatusBean.toJSON();
			
			// A failed submit is stored and logged but does not throw, so the caller still
			// receives signInfo, which carries error_msg and error_code.
			if( !signStatusBean.isSubmittedSuccessFully() ) {
				RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
				String errorMsg = errorBean.getErrorMesage();
				signInfo.put("error_msg", errorMsg);
				signInfo.put("error_code", errorBean.getErrorCode());
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateJobStatus(jobId, 501);
				signSettings.put("sign_result_info", signInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
				logger.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] {errorMsg});
			} else {
				signSettings.put("sign_result_info", signInfo);
				ZWApiFactory.getInstance().getZWOneTimeJobApi().updateDetails(jobId, signSettings);
			}
			
			return signInfo;
		} catch (Exception e1) {
			logger.log(Level.INFO, "Exception while sending for self sign. Exception:::",e1);
		}
		return null;
	}
	
	/**
	 * Sends one audit record per call as a JSON string in the "data" query parameter of a POST to
	 * the internal logging endpoint. The record adds the license's service name and bundle type to
	 * the caller's values. Every exception, including a failed license lookup, is logged and
	 * swallowed, so auditing never interrupts the caller.
	 */
	public static void handleSendForSignAudit(String zuid, String zId, String status, String from, String templateType, String errorCode) {

		try {
			logger.info("AUDIT SEND FOR SIGN CALLED");
			JSONObject submitInfo = new JSONObject();
			String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/sendforsign";
			Map<String, String> params = new HashMap<String, String>();
			License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));

			submitInfo.put("zid", zId);
			submitInfo.put("zuid", zuid);
			submitInfo.put("template_type", templateType);
			submitInfo.put("status", status);
			submitInfo.put("from", from);
			submitInfo.put("service_name", zidLicense.getServiceName());
			submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());
			submitInfo.put("error_code", errorCode);

			params.put("data", submitInfo.toString());

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			// The request is signed as the Writer service for the internal endpoint.
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
			requestBean.setQueryParams(params);

			HttpURLConnectionUtil.makeApiCall(requestBean);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in auditing send for sign stats", e);
		}
	}
	
	/**
	 * Submits a credit job that reserves one PDF unit and returns the id that submitJob returns.
	 * That id is later passed back through "credit_points_jobid" to
	 * updateCreditPointsUsageForSign.
	 */
	public static long reserveSkuCreditsForSign(DocumentDetailsBean userBean, long zId, long jobId, long timeOfExecution,String currentUserZuid,boolean isAPIJob) throws Exception {
		
		// A null, empty or "$"-containing zuid is replaced by "-1" before it is placed on the job.
		if(currentUserZuid == null || currentUserZuid.equals("") || currentUserZuid.contains("$")) {
			currentUserZuid = "-1";
		}
		
		String zIdString = Long.toString(zId);
		String serviceName = LicenseUtils.getServiceName(zIdString);
		// The zid used for credit points is resolved from the org's service name and can differ
		// from zId. The job itself is still created with zId.
		String zid = ZWServiceOrgUtils.getZidForCreditPoints(serviceName, zIdString);
		CreditPoints creditPoints = CreditPointsUtil.getCredits(zid);
		creditPoints.getAvailablePoints();

		// The job id is stored encrypted and encoded in the job's additional info under
		// "encrypted_report_id".
		String encJobid =  GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false);
		
		ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
		job.setScheduleTime(timeOfExecution);
		job.setAdditionalInfo("encrypted_report_id", encJobid);
		// The job type is chosen from isAPIJob: 2011 for API jobs and 2012 otherwise.
		job.setJobType(isAPIJob ? 2011 : 2012);
		
		List<Long> skuIds = new ArrayList<Long>();

		long formatSkuId;
		int skuCount;

		formatSkuId = SkuAgentConstants.getSkuIdByName("pdf");
		skuCount = 1;
		
		skuIds.add(formatSkuId);

		// Exactly one PDF SKU with count 1 is reserved. The same SKU id and count are committed by
		// updateCreditPointsUsageForSign on success.
		job.addSkuJob(formatSkuId, skuCount);
		job.addOutputMapping(3001L, formatSkuId);

		logger.log(Level.INFO, "DIGISIGN: skuIds {0}", new Object[]{skuIds});
		if (skuIds.size() == 0) {

			return -1;
		}
		return ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
	}
	
	/**
	 * Settles a reservation made by reserveSkuCreditsForSign. A missing or non-positive job id
	 * only logs a warning and returns, without committing or completing anything. Otherwise usage
	 * is committed only when status is exactly "success", and the job is then marked completed
	 * whatever the status.
	 */
	public static void updateCreditPointsUsageForSign(JSONObject creditPointsInfo, String status) throws Exception {

		long creditPointsJobId = creditPointsInfo.optLong("credit_points_jobid");
		long creditPointsZid = creditPointsInfo.optLong("credit_points_zid");
		

		ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
		// optLong returns 0 when the key is absent, so a missing job id also takes this early
		// return.
		if (creditPointsJobId <= 0) {
			logger.log(Level.WARNING, "Unable to record the credit point usage for zId - {0} : credit points jobId - {1}",
					new Object[] { creditPointsZid, creditPointsJobId });
			return;
		}

		if (status.equals("success")) {
			boolean usageUpdateStatus = false;
			
			long formatSkuId;
			long skuCount;
			formatSkuId= SkuAgentConstants.getSkuIdByName("pdf");
			skuCount = 1;
			
			usageUpdateStatus = zsSkuApi.commitUsage(creditPointsZid, creditPointsJobId, formatSkuId, skuCount);
			
			logger.log(Level.INFO, "Creditpoints jobid - {0} : format sku id - {1} : usage recording status : {2}", new Object[] {creditPointsJobId,formatSkuId, usageUpdateStatus});
		}
		// Completion runs for every status, so a failed sign still closes the reservation but
		// commits no usage.
		boolean completeStatus = zsSkuApi.completed(creditPointsZid, creditPointsJobId);
		logger.log(Level.INFO, "Creditpoints jobid - {0} : job completion status : {1}",new Object[] {creditPointsJobId,completeStatus});
		
	}
		
	/**
	 * Edits signInfo in place and returns the same object. The attachment folder id is replaced by
	 * the document API's validated id, and "emailinfo" is replaced by its validated form. Both
	 * checks use the current user's zuid. Keys that are absent are left alone.
	 */
	public static JSONObject getValidatedSignInfo(JSONObject signInfo, DocumentDetailsBean userBean) throws Exception {

		String currentUserZuid = userBean.getCurrentUserZuidString();
		
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		
		if (signInfo.has("storeattachmentinfo")) {
			String folderId = signInfo.optJSONObject("storeattachmentinfo")
					.optString("folderid");
			folderId = documentMgmtApi.getValidatedFolderId(currentUserZuid, folderId);
			signInfo.optJSONObject("storeattachmentinfo").put("folderid", folderId);
		}

		if (signInfo.has("emailinfo")) {
			JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
			emailInfo = FillableFieldUtil.getValidatedEmailInfo(emailInfo, currentUserZuid);
			signInfo.put("emailinfo", emailInfo);
		}

		return signInfo;
	}
	
	
	/**
	 * Returns {"sign": validated settings}, or null when the document has no sign operation
	 * values.
	 */
	public static JSONObject getClonedSignTemplateSettings(DocumentDetailsBean userBean) throws Exception {
		
		JSONObject clonedSettings = new JSONObject();
		JSONObject signInfo = PrepareDocumentUtil.getOperationValues(userBean, "sign");
		
		if(signInfo == null || signInfo.length() == 0) {
			return null;
		}
		
		// The JSON is round-tripped through a string to make a deep copy, so the in-place edits in
		// getValidatedSignInfo do not change the object returned by getOperationValues.
		signInfo = new JSONObject(signInfo.toString());
		signInfo = getValidatedSignInfo(signInfo, userBean);
		clonedSettings.put("sign", signInfo);
		
		return clonedSettings;
	}
	
	/**
	 * Groups one recipient's radio fields by field name. Each group holds sub-fields with scaled
	 * coordinates, the page number and the option text, plus a mandatory flag. Fields are
	 * deduplicated by style id across all pages, and radios with an empty name are skipped.
	 */
	public static JSONObject getRadioGroups(JSONObject signerFieldsJSON,int recipientNo) throws Exception{
		JSONObject radioGroups = new JSONObject();
		JSONArray fieldIdsInDoc = new JSONArray();
		
		double zohoSignA4Width = 595.0;
		double zohoSignA4Height = 842.0;
		double writerA4Height = 1122.0;
		double writerA4Width = 796.0;
		
		int pageNo=0;
		
		for (String key : signerFieldsJSON.keySet()) {

			JSONObject page = signerFieldsJSON.optJSONObject(key);

			int pageHeight = page.optInt("pageHeight", 1056);
			int pageWidth = page.optInt("pageWidth", 816);
			
			// Scale Writer page coordinates to the Zoho Sign page size
			double zohoSignHeight = ((pageHeight / writerA4Height) * zohoSignA4Height);
			double zohoSignWidth = ((pageWidth / writerA4Width) * zohoSignA4Width);
			
			// The page size cancels out, so each factor is constant: height 842/1122 ≈ 0.7504 and
			// width 595/796 ≈ 0.7475. For example, a rect at left 100 and top 200 becomes x 74 and
			// y 150 after truncation by the int casts.
			double pageHeightFactor = zohoSignHeight / pageHeight;
			double pageWidthFactor = zohoSignWidth / pageWidth;
			
			// Page keys are expected to look like "Page3", which yields the zero-based page_no 2.
			// Any other key shape makes Integer.valueOf throw.
			pageNo = (Integer.valueOf(key.substring("Page".length()))) - 1;
			
			JSONArray fields = page.optJSONArray("rects");
			
			int size = fields.length();
			
			for (int i = 0; i < size; i++) {

				JSONObject fieldJson = fields.optJSONObject(i);
				JSONObject fieldRect = fieldJson.optJSONObject("rect");

				JSONObject fieldFormat = fieldJson.optJSONObject("style");

				JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");

				// substring(9) drops the 9-character prefix "recipient", so "recipient2" gives 2.
				// The method returns results only for numbers equal to recipientNo.
				String recipient = sfInfo.optString("recipient").substring(9);
				String fieldId = fieldFormat.optString("id");
				int rcptNo = Integer.parseInt(recipient);
				if(rcptNo != recipientNo || fieldIdsInDoc.toList().contains(fieldId))
					continue;
				String fieldType = sfInfo.optString("sfType");
				
				String fieldName = fieldFormat.optString("name");
				String fieldValue = sfInfo.optString("value");
				
				JSONArray radioGroup = null;
				if (!fieldType.equals("radio") || (fieldName == null || fieldName.equals(""))) {
					continue;
				}

				
				// An existing group's fields array is reused, so all radios that share a name
				// collect in one array across pages.
				radioGroup = radioGroups.optJSONObject(fieldName,new JSONObject()).optJSONArray("fields",new JSONArray()); 
				if(radioGroup==null)
					radioGroup = new JSONArray();
				
				JSONObject fieldObj = new JSONObject();
				
				fieldObj.put("abs_width", (int) (fieldRect.optInt("width") * pageWidthFactor));
				fieldObj.put("abs_height", (int) (fieldRect.optInt("height") * pageHeightFactor));
				fieldObj.put("x_coord", (int) ((fieldRect.optInt("left") * pageWidthFactor)));
				fieldObj.put("y_coord", (int) ((fieldRect.optInt("top") * pageHeightFactor)));

				// The option name is the text between the first "(" and the following ")"; for
				// example, "...(Yes)..." gives "Yes". A value without "(" makes index 1 throw.
				String radioValue = fieldValue.split("[(]")[1];
				radioValue = radioValue.split("[)]")[0];

				fieldObj.put("sub_field_name", radioValue);
				fieldObj.put("page_no", pageNo);
				fieldObj.put("default_value", false);

				// A radio is mandatory when the third-to-last character of its value is "*".
				boolean isMandatory = (!fieldValue.isEmpty() && fieldValue.charAt(fieldValue.length() - 3) == '*');
				radioGroup.put(fieldObj);
				
				// The group object is rebuilt on each radio, so its "mandatory" flag reflects the
				// last radio added under that name.
				JSONObject radioGroupsObject = new JSONObject();
				radioGroupsObject.put("mandatory", isMandatory);
				radioGroupsObject.put("fields", radioGroup);
				radioGroups.put(fieldName, radioGroupsObject);
				fieldIdsInDoc.put(fieldId);
			}
		}
		
		return radioGroups;
	}
	
	/**
	 * Font names passed through to the signing fields. createFieldsList replaces any other font
	 * with "Roboto". The double-brace initializer creates an anonymous ArrayList subclass.
	 */
	private static final ArrayList<String> ZOHO_SIGN_SUPPORTED_FONTS = new ArrayList<String>() {{
        add("Roboto");
        add("Liberation Serif");
        add("TeXGyreCursor");
        add("Heuristica");
        add("DejaVu Sans");
        add("Fira Sans");
        add("Carlito");
        add("Lato");
        add("Poppins");
           
    }};
	/**
	 * - recipientNo starts with 1
	 * 
	 * @param signerFieldsJSON
	 * @param documentId
	 * @param recipientNo
	 * @return the sign fields of the recipient, grouped by field category
	 */
	public static JSONObject createFieldsList(JSONObject signerFieldsJSON, String documentId, int recipientNo) throws Exception {
		// One array is kept per field category. All seven keys are always present in the result,
		// as empty arrays when the recipient has no fields of that kind.
		JSONObject fieldsList = new JSONObject();

		JSONArray textFields = new JSONArray();
		JSONArray dateFields = new JSONArray();
		JSONArray imageFields = new JSONArray();
		JSONArray checkBoxes = new JSONArray();
		JSONArray radioGroups = new JSONArray();
		JSONArray fileFields = new JSONArray();
		JSONArray dropdownFields = new JSONArray();
		
		// With null input, the page loops do nothing and the result holds only empty arrays.
		if(signerFieldsJSON == null) {
			signerFieldsJSON = new JSONObject();
		}
		
		// Radio groups are built first by getRadioGroups. The main loop below still reaches radio
		// fields but adds them to no category, because the switch has no "radio" case.
		JSONObject radioGroupsInDoc = DigisignUtil.getRadioGroups(signerFieldsJSON,recipientNo);
		JSONArray fieldIdsInDoc = new JSONArray();
		
		for(String radioName: radioGroupsInDoc.keySet()) {
			JSONObject group = new JSONObject();
			JSONObject radioObject = radioGroupsInDoc.optJSONObject(radioName);
			group.put("is_mandatory", false);
			// The mandatory flag comes from the group, which is the flag of the last radio added
			// under that name.
			group.put("is_mandatory",radioObject.optBoolean("mandatory",false));			
			group.put("field_name", radioName);
			group.put("field_label", radioName);
			group.put("field_type_name", "Radiogroup");
			group.put("field_category", "radiofield");
			group.put("document_id", documentId);
			group.put("sub_fields", radioObject.optJSONArray("fields"));
			// The group's page is taken from its first sub-field, which follows the order in which
			// pages were visited.
			group.put("page_no", radioObject.optJSONArray("fields").optJSONObject(0).optInt("page_no",0));
			radioGroups.put(group);
		}
		
		double zohoSignA4Width = 595.0;
		double zohoSignA4Height = 842.0;
		double writerA4Height = 1122.0;
		double writerA4Width = 796.0;
		
		int pageNo=0;
		
		for (String key : signerFieldsJSON.keySet()) {

			JSONObject page = signerFieldsJSON.optJSONObject(key);

			int pageHeight = page.optInt("pageHeight", 1056);
			int pageWidth = page.optInt("pageWidth", 816);
			
			// Scale Writer page coordinates to the Zoho Sign page size
			double zohoSignHeight = ((pageHeight / writerA4Height) * zohoSignA4Height);
			double zohoSignWidth = ((pageWidth / writerA4Width) * zohoSignA4Width);
			
			double pageHeightFactor = zohoSignHeight / pageHeight;
			double pageWidthFactor = zohoSignWidth / pageWidth;
			
			pageNo = (Integer.valueOf(key.substring("Page".length()))) - 1;
			
			JSONArray fields = page.optJSONArray("rects");
			
			int size = fields.length();
			
			for (int i = 0; i < size; i++) {

				JSONObject fieldJson = fields.optJSONObject(i);
				JSONObject fieldRect = fieldJson.optJSONObject("rect");

				JSONObject fieldFormat = fieldJson.optJSONObject("style");
				JSONObject fieldContentFormat = fieldJson.optJSONObject("fieldContentFormat");

				JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");

				String recipient = sfInfo.optString("recipient").substring(9);
				String fieldId = fieldFormat.optString("id");
				int rcptNo = Integer.parseInt(recipient);
				// fieldIdsInDoc holds the ids already turned into fields, so a field id repeated
				// across pages or rects is emitted once. The first occurrence wins.
				if(rcptNo != recipientNo || fieldIdsInDoc.toList().contains(fieldId))
					continue;
				String fieldType = sfInfo.optString("sfType");
				
				Boolean isMandatory = sfInfo.optBoolean("mandatory");
				// A field without a style name uses its id as name and label. Several cases in the
				// switch then override the label with a fixed one.
				String fieldName = fieldFormat.optString("name",fieldId);
				String fieldValue = sfInfo.optString("value");
				
				JSONObject textProperty = new JSONObject();
				
				String fontName = fieldContentFormat.optString("ff");
				fontName = (ZOHO_SIGN_SUPPORTED_FONTS.contains(fontName))? fontName:"Roboto";
				textProperty.put("font",fontName);
				
				// Only whole-number sizes are sent. A value such as "12.5" fails parseInt, is
				// logged, and leaves font_size unset, while "12" is used when the key is missing.
				String fontSizeString = fieldContentFormat.optString("size","12");
				try {
					int floatValue = Integer.parseInt(fontSizeString);
					textProperty.put("font_size", floatValue);
				}catch(Exception e) {
					logger.log(Level.INFO,"PDF_FORM :: Exception while setting font size",e);
				}
				
				String fontColor = fieldContentFormat.optString("fgc");
				String color = PDFFormCreator.getHexaValue(fontColor);
				textProperty.put("font_color", color);
				String dateFormat = null;
				
				fieldIdsInDoc.put(fieldId);
				
				JSONObject fieldObj = new JSONObject();
				fieldObj.put("document_id", documentId);
				fieldObj.put("page_no", pageNo);
				fieldObj.put("field_name", fieldName);
				fieldObj.put("field_label",fieldName);
				fieldObj.put("is_mandatory", isMandatory);

				// text_property is attached only to text-like types. The signature, initial,
				// radio, checkbox, attachment, stamp and image types never receive one.
				if (!fieldType.equals("signature") && !fieldType.equals("initial") && !fieldType.equals("radio")
						&& !fieldType.equals("checkbox") && !fieldType.equals("attachment")
						&& !fieldType.equals("stamp") && !fieldType.equals("image")) {
					fieldObj.put("text_property", textProperty);
				}
				
				// Radio coordinates are omitted here because each radio option carries its own
				// coordinates inside its group's sub_fields.
				if(!fieldType.equals("radio")) {
					fieldObj.put("abs_width", (int)( fieldRect.optInt("width") * pageWidthFactor));
					fieldObj.put("abs_height", (int)( fieldRect.optInt("height") * pageHeightFactor));
					fieldObj.put("x_coord", (int)((fieldRect.optInt("left") * pageWidthFactor)));
					fieldObj.put("y_coord", (int)((fieldRect.optInt("top") * pageHeightFactor)));
				}

				// A type not listed here still passes the earlier steps but is added to no array,
				// so it does not reach the signing request.
				switch (fieldType) {
					case "fullName":
						fieldObj.put("field_type_name", "Name");
						fieldObj.put("field_label", "Full name");
						textFields.put(fieldObj);
						break;
					case "textbox":
						fieldObj.put("field_type_name", "Textfield");
						textFields.put(fieldObj);
						break;
					case "date":
						fieldObj.put("field_type_name", "Date");
						fieldObj.put("field_label", "Sign Date");
						dateFields.put(fieldObj);
						break;
					case "customdate":
						fieldObj.put("field_type_name", "CustomDate");
						// The format is taken from the value's dateformat="..." attribute; for
						// example, dateformat="dd/MM/yyyy" gives dd/MM/yyyy. A value without that
						// attribute makes index 1 throw, which ends the whole method.
						dateFormat = fieldValue.split("dateformat=\"")[1];
						dateFormat = dateFormat.split("\"")[0];
						fieldObj.put("date_format", dateFormat);
						dateFields.put(fieldObj);
						break;
					case "email":
						fieldObj.put("field_type_name", "Email");
						fieldObj.put("field_label", "Email");
						textFields.put(fieldObj);
						break;
					case "jobTitle":
						fieldObj.put("field_type_name", "Jobtitle");
						fieldObj.put("field_label", "Job title");
						textFields.put(fieldObj);
						break;
					case "company":
						fieldObj.put("field_type_name", "Company");
						fieldObj.put("field_label", "Company");
						textFields.put(fieldObj);
						break;
					case "signature":
						fieldObj.put("field_type_name", "Signature");
						fieldObj.put("field_label", "Signature");
						imageFields.put(fieldObj);
						break;
					case "initial":
						fieldObj.put("field_type_name", "Initial");
						fieldObj.put("field_label","Initial");
						imageFields.put(fieldObj);
						break;
					case "checkbox":
						fieldObj.put("field_type_name", "Checkbox");
						checkBoxes.put(fieldObj);
						break;
					case "attachment":
						fieldObj.put("field_type_name", "Attachment");
						fileFields.put(fieldObj);
						break;
					case "dropdown":
						fieldObj.put("field_type_name", "Dropdown");
						// The options="a,b,c" attribute becomes three entries, a, b and c, with
						// dropdown_order 0, 1 and 2. The text is split on commas with no trimming.
						String dropdownValues = fieldValue.split("options=\"")[1];
						dropdownValues = dropdownValues.split("\"")[0];
						String[] options = dropdownValues.split(",");
						JSONArray optionsArray = new JSONArray();
						for (int idx = 0, l = options.length; idx < l; idx++) {
							String optionValue = options[idx];
							JSONObject optionJSON = new JSONObject();
							optionJSON.put("dropdown_value", optionValue);
							optionJSON.put("dropdown_order", idx);
							optionsArray.put(optionJSON);
						}
						fieldObj.put("dropdown_values", optionsArray);
						dropdownFields.put(fieldObj);
						break;
					case "stamp":
						fieldObj.put("field_type_name", "Stamp");
						fieldObj.put("field_label", "Stamp");
						imageFields.put(fieldObj);
						break;
					case "image":
						fieldObj.put("field_type_name", "Image");
						fieldObj.put("field_label", "Image");
						imageFields.put(fieldObj);
						break;

				}
			}
		}

		fieldsList.put("text_fields", textFields);
		fieldsList.put("date_fields", dateFields);
		fieldsList.put("image_fields", imageFields);
		fieldsList.put("check_boxes", checkBoxes);
		fieldsList.put("radio_groups", radioGroups);
		fieldsList.put("file_fields", fileFields);
		fieldsList.put("dropdown_fields", dropdownFields);
		return fieldsList;
	}
	
}
