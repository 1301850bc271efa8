/*
 * Sends PDFs out for signing through the sign server's internal API and reads the current user's
 * sign account, and builds the request details for mail merge records. getSignDetailBean and
 * getOtherAttachments produce the SignDetailBean and attachment list that uploadDocument takes.
 * uploadDocument turns the bean into a JSON requests payload through getRecipientInfos and
 * removeSignUnsupportCharacters, then posts it as multipart form data with the PDF. getUserDetails
 * makes a separate GET call. Both remote calls send the same signature and ticket query
 * parameters, and both report their outcome in a returned JSONObject instead of throwing.
 */
package com.zoho.writer.lib.sign;

import com.adventnet.iam.security.SecurityUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MMAttachmentConnector;
import com.zoho.writer.lib.mailmerge.MMAttachmentConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.MimeType;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZohoSign {

	private static final Logger LOGGER = Logger.getLogger(ZohoSign.class.getName());
	/**
	 * Base address of the sign server, read once when the class loads; the three URLs below are
	 * built by appending paths to it.
	 */
	private static final String ZOHO_SIGN_SERVER_URL = GeneralUtils.getProperty("zohoSignURL");
	public static final String ZOHO_SIGN_SIGNUP_URL = ZOHO_SIGN_SERVER_URL + "/zs?service=ZohoWriter ";
	private static final String UPLOAD_DOCUMENT_URL = ZOHO_SIGN_SERVER_URL + "/api/v1/internal/requests";
	private static final String USER_DETAILS_URL = ZOHO_SIGN_SERVER_URL + "/api/v1/internal/currentuser";

	/**
	 * Uploads only the PDF: with no SignDetailBean, no data form field, recipients or extra
	 * attachments are sent.
	 */
	public static JSONObject uploadDocument(String resourceId, final byte[] pdfContent,
			final HttpServletRequest requestObject) {
		return uploadDocument(resourceId, pdfContent, requestObject, null, new ArrayList<>());
	}

	/**
	 * Posts the PDF and attachments to the requests endpoint and maps the reply to the MESSAGE,
	 * status_code and STATUS keys. STATUS is written in the finally block, so it is present even
	 * after an early return or an exception. It is true only for an HTTP 200 whose body has status
	 * success. A 200 with any other status yields status_code 400 and no MESSAGE. Exceptions while
	 * building or sending the request reach the outer catch and give UPLOAD_FAILED.
	 */
	public static JSONObject uploadDocument(String resourceId, final byte[] pdfContent,
			final HttpServletRequest requestObject, final SignDetailBean signDetailBean,
			final List<ZWAttachment> attachments) {
		boolean status = false;
		final JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "resource id  : {0} ", resourceId);
			JSONObject responseObj = new JSONObject();
			Map<String,String>queryParams=new HashMap<>();
			Map<String,String> formData=new HashMap<>();
			List<MultiPartFile> fileObjects=new ArrayList<>();
			// The resource lookup needs the DocumentManagement stored on the servlet request under
			// DOCUMENTMANAGEMENT. The uploaded file is named after the resource with .pdf added,
			// so Offer Letter becomes Offer Letter.pdf.
			DocumentManagement documentManagement = (DocumentManagement) requestObject.getAttribute("DOCUMENTMANAGEMENT");
			final ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
			final String fileName = resourceInfo.getName() + ".pdf";
			Map<String,String> requestHeaders = new HashMap<>();
			NetworkUtil.addRemoteUserIp(requestHeaders);
			if (signDetailBean != null) {
				final JSONArray recipientsInfo = getRecipientInfos(signDetailBean);
				final int remaindPeriod = signDetailBean.getRemainder();
				final int timeToComplete = signDetailBean.getTimeToComplate();
				final JSONObject paramRequests = new JSONObject();
				paramRequests.put("request_name",
						removeSignUnsupportCharacters(signDetailBean.getTitle()));
				paramRequests.put("actions", recipientsInfo);
				paramRequests.put("is_sequential", signDetailBean.getSignInOrder());
				paramRequests.put("notes", signDetailBean.getMessage());
				// -1 marks an unset value and matches the default getSignDetailBean uses, so these
				// keys are left out of the payload.
				if (timeToComplete != -1) {
					paramRequests.put("expiration_days", timeToComplete);
				}
				if (remaindPeriod != -1) {
					paramRequests.put("email_reminders", true);
					paramRequests.put("reminder_period", remaindPeriod);
				}
				if (signDetailBean.getRequestId() != null) {
					paramRequests.put("request_id", signDetailBean.getRequestId());
				}
				JSONObject paramData = new JSONObject();
				paramData.put("requests", paramRequests);
				LOGGER.log(Level.INFO, "Param details for sign request : {0} attachments count : {1}",
						new Object[] { paramRequests, attachments.size() });
				formData.put("data", paramData.toString());
				formData.put("service", "ZohoWriter");
				// Extra attachments are added before the PDF, so the main document is always the
				// last file part. Every part uses the form field name file.
				for (int i = 0; i < attachments.size(); i++) {
					ZWAttachment zwAttachment = attachments.get(i);
					final MultiPartFile file = new MultiPartFile(zwAttachment.getName(), MimeType.MULTIPART_FORM_DATA.toString(),
							zwAttachment.getAttachment(), "file");
					fileObjects.add(file);
				}
			}
			final MultiPartFile file = new MultiPartFile(fileName, MimeType.MULTIPART_FORM_DATA.toString(), pdfContent,
					"file");
			fileObjects.add(file);
			// Both remote calls authenticate with a SecurityUtil signature and the current IAM
			// ticket as query parameters.
			queryParams.put("iscsignature", SecurityUtil.sign());
			queryParams.put("ticket", ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket());
			ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.POST,UPLOAD_DOCUMENT_URL,DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(requestHeaders);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse httpResponse=HttpURLConnectionUtil.makeApiCall(requestBean);
			try {
				int statusCode=httpResponse.getStatusCode();
				// An empty body returns UPLOAD_FAILED before any parsing; the finally block still
				// adds STATUS false.
				if(httpResponse.getResponseBytesLength()==0) {
					LOGGER.log(Level.INFO,"Getting empty response.");
					response.put("MESSAGE", "UPLOAD_FAILED");
					return response;
				}
				// The body is parsed before the status switch, so a non-JSON body under any status
				// code lands in the inner catch as UPLOAD_FAILED with no status_code.
				responseObj=new JSONObject(new String(httpResponse.getResponseBytes()));
				switch (statusCode) {
				case 200:
					status = "success".equals(responseObj.optString("status"));
					if (status) {
						// The request_url of the returned requests object becomes uploadedUrl in
						// the result.
						JSONObject agreementInfo = responseObj.optJSONObject("requests");
						response.put("uploadedUrl", agreementInfo.optString("request_url"));
						response.put("MESSAGE", "UPLOAD_SUCCESS");
						response.put("status_code", statusCode);
					}
					else{
						response.put("status_code",400);
					}
					break;
				case 401:
					response.put("MESSAGE", "UNAUTHORIZED_USAGE");
					response.put("status_code", statusCode);
					LOGGER.log(Level.INFO, "Unauthoried usage");
					break;
				// Every status code other than 200 and 401 is reported as UNKNOWN_USER along with
				// the raw code.
				default:
					response.put("MESSAGE", "UNKNOWN_USER");
					LOGGER.log(Level.INFO, "Unknown user");
					response.put("status_code", statusCode);
					break;
				}
			} catch (Exception e) {
				response.put("MESSAGE", "UPLOAD_FAILED");
				LOGGER.log(Level.WARNING, "Exception message :: {0}", e.getMessage());
			}
			LOGGER.log(Level.INFO, " Response :: " + responseObj);
		} catch (Exception e) {
			response.put("MESSAGE", "UPLOAD_FAILED");
			LOGGER.log(Level.WARNING, "Exception Message :: {0}",e.getMessage());
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}

	/**
	 * Builds one action object per recipient, in input order, for the requests payload. Each
	 * element is either a JSONObject of recipient options or a plain email string. A string gets
	 * only the email, a name derived from it and action type SIGN. Every action gets signing_order
	 * equal to its zero-based position plus the shared subject, so the first recipient has order
	 * 0. If an element is neither an object nor readable as a string, getString throws and the
	 * exception goes to the caller.
	 */
	public static JSONArray getRecipientInfos(final SignDetailBean signDetailBean) throws Exception {
		final String subject = signDetailBean.getSubject();
		final JSONArray recipientInfos = signDetailBean.getRecipients();
		final JSONArray actions = new JSONArray();
		final int j = recipientInfos.length();
		for (int i = 0; i < j; i++) {
			final JSONObject recipientInfo = new JSONObject();
			JSONObject recipientDetails = recipientInfos.optJSONObject(i);

			if (recipientDetails != null) {
				// The positional key wins over email: the third element (i = 2) is read from
				// recipient_3 first, then from email, and is empty if neither exists.
				final String emailId = recipientDetails.optString("recipient_" + (i + 1), recipientDetails.optString("email"));// email,recipient_
				recipientInfo.put("recipient_email", emailId);
				recipientInfo.put("recipient_name", recipientDetails.optString("recipient_name", CommonUtils.getNameFromEmail(emailId)));
				// The input action type, sign by default, is translated through
				// SIGNER_ACTION_TYPE. The in-person check below compares the untranslated value
				// instead.
				recipientInfo.put("action_type", WriterSignConstants.SIGNER_ACTION_TYPE.get(recipientDetails.optString("action_type", "sign")));
				recipientInfo.put("language", recipientDetails.optString("language"));
				
				// verification_info turns verification on. The sms type adds the country code and
				// phone number, offline adds the code, and any other type adds only the translated
				// verification_type.
				if (recipientDetails.has("verification_info")) {
					final JSONObject verificationInfo = recipientDetails.optJSONObject("verification_info");
					recipientInfo.put("verify_recipient", true);
					switch (verificationInfo.optString("type")) {
					case "sms":
						recipientInfo.put("recipient_countrycode", verificationInfo.optString("countrycode"));
						recipientInfo.put("recipient_phonenumber", verificationInfo.optString("phonenumber"));
						break;
					case "offline":
						recipientInfo.put("verification_code", verificationInfo.optString("code"));
						break;
					default:
						break;
					}
					recipientInfo.put("verification_type",WriterSignConstants.SIGNER_VERIFICATION_TYPE.get(verificationInfo.optString("type")));
				}
				
				recipientInfo.put("private_notes", recipientDetails.optString("private_notes"));
				if (recipientDetails.has("is_embedded")) {
					recipientInfo.put("is_embedded", recipientDetails.optBoolean("is_embedded"));
				}
				
				// Host details are sent only when the raw action type is in_person_sign and
				// in_person_signer_info is present.
				if (recipientDetails.optString("action_type").equals("in_person_sign")
						&& recipientDetails.has("in_person_signer_info")) {
					recipientInfo.put("ishost", true);
					final JSONObject inPersonInfo = recipientDetails.optJSONObject("in_person_signer_info");
					recipientInfo.put("in_person_email", inPersonInfo.optString("email"));
					recipientInfo.put("in_person_name", inPersonInfo.optString("name"));
				}
				
				if (recipientDetails.has("fields")) {
					// fields may come as a JSONObject or as a JSONArray
					Object fieldsObj = recipientDetails.get("fields");
					// An object stays an object; anything else is read through optJSONArray.
					if(fieldsObj instanceof JSONObject) {
						recipientInfo.put("fields", recipientDetails.optJSONObject("fields"));
					} else {
						recipientInfo.put("fields", recipientDetails.optJSONArray("fields"));
					}
				}
				
				if (recipientDetails.has("action_order")) {
					recipientInfo.put("action_order", recipientDetails.optString("action_order"));
				}
				if (recipientDetails.has("action_id")) {
					recipientInfo.put("action_id", recipientDetails.optString("action_id"));
				}
				// A top-level verify_recipient of true is applied after the verification_info
				// block, so its verification_type and verification_code replace any values set
				// there.
				if (recipientDetails.optBoolean("verify_recipient")) {
					recipientInfo.put("verify_recipient", recipientDetails.optBoolean("verify_recipient"));
					recipientInfo.put("verification_type", recipientDetails.optString("verification_type"));
					recipientInfo.put("verification_code", recipientDetails.optString("verification_code"));
				}
				
			} else {
				String emailId = recipientInfos.getString(i);
				recipientInfo.put("recipient_email", emailId);
				recipientInfo.put("recipient_name", CommonUtils.getNameFromEmail(emailId));
				recipientInfo.put("action_type", "SIGN");
			}
			recipientInfo.put("signing_order", i);
			recipientInfo.put("subject", subject);
			actions.put(recipientInfo);
		}
		return actions;
	}

	/**
	 * Removes every character that a sign request name does not accept. The pattern matches runs
	 * of allowed characters (letters, digits, whitespace, common punctuation and anything outside
	 * Basic Latin), or else one other character in group 1. Each such character is removed
	 * everywhere it occurs, so Q1; Plan<v2> becomes Q1 Planv2. Newlines count as whitespace and
	 * survive the pattern, which is why they are stripped separately afterwards.
	 */
	public static String removeSignUnsupportCharacters(String fileName) {
		LOGGER.log(Level.INFO, "SIGN:GOING TO REMOVE SIGN UNSUPPORTED CHAR IN FILE NAME : {0}", fileName);
		String signSupportedFileName = fileName;
		Pattern pattern = Pattern.compile("[a-zA-Z0-9\\s#+?!,()$'@%.\\-:_*/=\\[\\]|&\\P{InBasicLatin}]+|(.)");
		Matcher matcher = pattern.matcher(fileName);
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				signSupportedFileName = signSupportedFileName.replace(matcher.group(1), "");
			}
		}
		signSupportedFileName = signSupportedFileName.replace("\n", "");
		LOGGER.log(Level.INFO, "SIGN:REMOVE SIGN UNSUPPORTED CHAR IN FILE NAME : {0}", signSupportedFileName);
		return signSupportedFileName;
	}

	/**
	 * Builds the SignDetailBean for one merge record from the job's default values. It returns
	 * null when defaultValues is null or when any step throws. Subject, message and title each
	 * pass through replaceFieldsInText with the same field mapping, so their merge fields take
	 * this record's values. The bean has no request id and always carries the feature header
	 * MERGE_AND_SIGN_OAUTH.
	 */
	public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean,JSONObject defaultValues, MailMergeDataModel jsonModel, JSONObject record) {
		try {
			if (defaultValues == null) {
				return null;
			}
			JSONArray signers = MailMergeJobUtil.getSigners(userBean, userBean.getCurrentUserZuidString(),defaultValues, jsonModel, record);
			FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(defaultValues);
			String subject = defaultValues.optString("subject");
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record,
					fieldMappingInfo);
			
			String message = defaultValues.optString("message");
			// When messageHTML is present, it replaces the plain message.
			if(defaultValues.has("messageHTML")) {
				message = defaultValues.optString("messageHTML");
			}
			message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel,
					record, fieldMappingInfo);
			
			String title = defaultValues.optString("title", defaultValues.optString(
					"document_name"));
			title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record,
					fieldMappingInfo);
			// If field replacement leaves the title empty, the raw document_name is used as it
			// stands, without field replacement.
			if (title.length() == 0) {
				title = defaultValues.optString("document_name");
			}
			boolean signInOrder = defaultValues.optBoolean("is_sequential");
			// Missing keys give -1, so uploadDocument leaves out expiration_days and the reminder
			// settings.
			int remainder = defaultValues.optInt("reminder_period", -1);
			int timeToComplete = defaultValues.optInt("expiration_days", -1);
			String zohoFeatureHeader = "MERGE_AND_SIGN_OAUTH";
			SignDetailBean signDetailBean = new SignDetailBean(signers, signInOrder, title, subject,
					message, remainder, timeToComplete, null, zohoFeatureHeader);
			return signDetailBean;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception Message :: {0}",e.getMessage());
			return null;
		}
	}

	/**
	 * Collects the extra files for one merge record. Unique attachments come first, each fetched
	 * by a connector chosen from its type, then common attachments are read from the file store by
	 * dfs_path. The result is an empty list when neither array has entries. It is null when
	 * defaultValues is null or anything throws, so a single failing entry drops every attachment.
	 */
	public static List<ZWAttachment> getOtherAttachments(DocumentDetailsBean userBean,
			JSONObject defaultValues, final MailMergeDataModel jsonModel, final JSONObject record) {
		try {
			if (defaultValues == null) {
				return null;
			}
			final JSONArray uniqueAttachmentsInfo = defaultValues.optJSONArray("unique_attachments");
			List<ZWAttachment> attachments = new ArrayList<>();
			if (uniqueAttachmentsInfo != null && uniqueAttachmentsInfo.length() > 0) {
				for (int i = 0; i < uniqueAttachmentsInfo.length(); i++) {
					JSONObject uniqueAttachmentInfo = uniqueAttachmentsInfo.optJSONObject(i);
					LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT INFO: {0}", uniqueAttachmentInfo);
					// getInt throws when type is missing, and the whole method then returns null.
					int attachmentType = uniqueAttachmentInfo.getInt("type");
					MMAttachmentConnector attachmentConnector = MMAttachmentConnectorFactory.getConnector(attachmentType);
					// Each connector call adds its attachments to the list.
					attachments.addAll(attachmentConnector.getAttachment(userBean, defaultValues, jsonModel, record,uniqueAttachmentInfo));
				}
			}
			final JSONArray commonAttachment = defaultValues.optJSONArray("common_attachments");
			if (commonAttachment != null && commonAttachment.length() > 0) {
				final ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
				for (int i = 0, j = commonAttachment.length(); i < j; i++) {
					JSONObject attachMent = commonAttachment.getJSONObject(i);
					String id = attachMent.optString("id");
					String name = attachMent.optString("name");
					String ext = attachMent.optString("extension");
					String dfsPath = attachMent.optString("dfs_path");
					// space_id falls back to the default job space when it is absent.
					String space = attachMent.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
					byte[] commonAttachmentBytes = null;
					commonAttachmentBytes = zwFileApi.getDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
					LOGGER.log(Level.INFO,"COMMON ATTACHMENT ID: {0} ATTACHMENT NAME: {1}", new Object[]{id, name});
					ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
					attachments.add(zwattachment);
				}
			}
			return attachments;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception Message :: {0}",e.getMessage());
			return null;
		}
	}

	/**
	 * Reads the current user's sign account through a GET to the currentuser endpoint. The result
	 * carries SERVICE and STATUS. status_code is added only when a non-empty reply parses as JSON.
	 * emailId and username are added only for a successful 200 whose users object has a non-empty
	 * account_id.
	 */
	public static JSONObject getUserDetails(final HttpServletRequest requestObject) {
		boolean status = false;
		final JSONObject response = new JSONObject();
		try {
			Map<String,String> queryParams=new HashMap<>();
			Map<String,String> requestHeaders=new HashMap<>();
			response.put("SERVICE", "zohosign");
			// Unlike uploadDocument, the caller IP is taken straight from the servlet request, and
			// the current service name is sent as the User-Agent.
			requestHeaders.put("REMOTE_USER_IP", requestObject.getRemoteAddr());
			String serviceName = ZWApiFactory.getInstance().getZWIamApi().getCurrentServiceName();
			requestHeaders.put("User-Agent", serviceName);
			queryParams.put("iscsignature", SecurityUtil.sign());
			queryParams.put("ticket", ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket());
			ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.GET,USER_DETAILS_URL,DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(requestHeaders);
			ZWHttpResponse responseObj=HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode=responseObj.getStatusCode();
			// An empty reply returns only SERVICE, plus STATUS false added by the finally block.
			if(responseObj.getResponseBytesLength()==0) {
				LOGGER.log(Level.INFO,"Getting empty response.");
				return response;
			}
			JSONObject resonseJSONObj=new JSONObject(new String(responseObj.getResponseBytes()));
			status = statusCode == 200 && "success".equals(resonseJSONObj.optString("status"));
			switch (statusCode) {
			case 200:
				response.put("status_code", statusCode);
				if (status) {
					// status is already set at this point. If users is missing, getJSONObject
					// throws and the catch returns status_code 200 with STATUS true but no user
					// fields.
					JSONObject userDetails = resonseJSONObj.getJSONObject("users");
					String userZohoSignID = userDetails.optString("account_id");
					if(!"".equals(userZohoSignID) && userZohoSignID != null) {
						response.put("emailId", userDetails.optString("user_email"));
						// Name parts default to empty, so a first name of Ana with no last name
						// gives Ana followed by a trailing space.
						response.put("username", userDetails.optString("first_name", "")+" "+userDetails.optString("last_name", ""));
					}
				}
				break;
			case 401:
				response.put("MESSAGE", "UNAUTHORIZED_USAGE");
				response.put("status_code", statusCode);
				LOGGER.log(Level.INFO, "Unauthoried usage");
				break;
			default:
				response.put("MESSAGE", "UNKNOWN_USER");
				LOGGER.log(Level.INFO, "Unknown user");
				response.put("status_code", statusCode);
				break;
			}
			LOGGER.log(Level.INFO, " Response :: "+response);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception Message :: {0}",e.getMessage());
			return response;
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}
}
