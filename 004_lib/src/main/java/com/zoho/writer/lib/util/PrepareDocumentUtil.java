/*
 * Stores and reads a JSON settings file kept as a side file of a document, keyed first by
 * operation (such as "merge" or "sign") and then by sub-action. Reads go through getValues, which
 * first redirects a mail-merge document to its template's bean, then loads and parses the file,
 * then adds display-only fields such as folder names, user names and job counts. Whole-file writes
 * go straight to the file API through saveValues(bean, bytes). Partial updates (operation values,
 * last operation, single keys, sequence numbers) are packed as "details" objects and applied
 * inside a locked transaction on the resource. Common attachments are written as their own side
 * files, and their paths are recorded in the settings.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.mailmerge.MailMergeAutomationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.api.TransactionBean;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepareDocumentUtil {
	
	
	private static final Logger LOGGER = Logger.getLogger(PrepareDocumentUtil.class.getName());
	
	/**
	 * The name depends only on the resource id, so resource "abc" gives
	 * "abc_template_settings.json"; the owner and document id that locate it are passed separately
	 * on each read and write.
	 */
	public static String getDFileName(DocumentDetailsBean userBean) {
		return userBean.getResourceId()+"_template_settings.json";		
	}
	
	/**
	 * getValues calls this before reading, so a missing file gives a null result instead of a
	 * failed read.
	 */
	public static boolean isDFileExists(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean));
	}

	/**
	 * Permission checking is on by default, so the template is used only when the "manage" rule
	 * below allows it.
	 */
	public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean) {
		return getTemplateDocBean(userBean, true);
	}

	/**
	 * A mail-merge document is swapped for its template's bean when checking is off, when the
	 * merge info has no "permissions" object, or when "manage" is true. For example,
	 * {"manage":false} with checking on keeps the caller's bean. In every other case, and on any
	 * exception, the bean passed in is returned, so callers always get a bean back.
	 */
	public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean, boolean checkPermission) {
		try {
			if (MailMergeIntegUtil.isMailMergeDocument(userBean)) {
				MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
				JSONObject addInfo = mailMergeModel.getInfo();
				JSONObject permissions = addInfo.optJSONObject("permissions");
				if (!checkPermission || permissions == null || permissions.optBoolean("manage", false)) {
					userBean = MailMergeIntegUtil.getTemplateDocBean(userBean, mailMergeModel);
				}
			}
		} catch (Exception e) {
		}
		return userBean;
	}

	/**
	 * The public read always adds the display fields; copySettings uses the private form so those
	 * fields are not copied into another document.
	 */
	public static JSONObject getValues(DocumentDetailsBean userBean) {
		return getValues(userBean, true);
	}

	/**
	 * Returns null when the file is absent, empty or unparseable, or when any step throws. The
	 * logged document id stays "-1" if the failure comes before the bean is read.
	 */
	private static JSONObject getValues(DocumentDetailsBean userBean, boolean withExtraInfo) {
		String docId = "-1";
		JSONObject json = null;
		try {
			// After this swap, ownerZuid and docId belong to the template, so a mail-merge
			// document reads its template's settings.
			userBean = getTemplateDocBean(userBean);
			String ownerZuid = userBean.getOwnerZuidString();
			docId = userBean.getDocumentId();
			if (isDFileExists(userBean)) {
				LOGGER.log(Level.INFO, "PREPARE DOCUMENT: READ VALUES CALLED");
				byte[] b = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean));
				if(b != null && b.length > 0) {
					// Decodes with the platform default charset, the same one
					// saveValues(JSONObject) uses to encode.
					String jsonCont = new String(b);
					json = new JSONObject(jsonCont);
					if (withExtraInfo) {
						appendExtraInfo(userBean, json);
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PREPARE DOCUMENT:EXCEPTION IN READING VALUES " + docId + " Exception: ", e);
		}
		return json;
	}
	
	/**
	 * Returns the object under the operation key, for example "merge", or null when the settings
	 * or the key are missing.
	 */
	public static JSONObject getOperationValues(DocumentDetailsBean userBean, String operation) {
		JSONObject settings = getValues(userBean);
		if (settings != null) {
			return settings.optJSONObject(operation);
		}
		return null;
	}
	
	public static void saveValues(DocumentDetailsBean userBean, JSONObject json) throws Exception {
		saveValues(userBean, json.toString().getBytes());
	}
	
	/**
	 * Overwrites the whole file without the transaction lock that the partial updates use; a false
	 * result from addDFile becomes an exception.
	 */
	public static void saveValues(DocumentDetailsBean docBean, byte[] values) throws Exception {
		String zuid = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		LOGGER.log(Level.INFO, "PREPARE DOCUMENT: SAVE DFILE DATA CALLED");
		boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(docBean), values);
		LOGGER.log(Level.INFO, "PREPARE DOCUMENT: SAVE DFILE DATA RESPONSE: {0}", new Object[]{saveRes});
		if (!saveRes) {
			throw new Exception();
		}
	}
	
	/**
	 * Reads the source settings without display fields; if there are none, nothing is written.
	 * Under "merge", each sub-action's "common_attachments" are fetched from the source and saved
	 * again as side files of the target, so the copied settings point at the target's paths. The
	 * whole object is then written to the target.
	 */
	public static void copySettings(DocumentDetailsBean from, DocumentDetailsBean to) throws Exception {
		JSONObject values = getValues(from, false);
		if (values == null) {
			return;
		}
		String operation = "merge";
		JSONObject mergeSettings = values.optJSONObject(operation);
		if (mergeSettings != null) {
			for (Iterator<String> it = mergeSettings.keys(); it.hasNext();) {
				String subAction = it.next();
				JSONObject operationValues = mergeSettings.optJSONObject(subAction);
				if (operationValues != null) {
					JSONArray commonAttachmentInfos = operationValues.optJSONArray("common_attachments");
					if (commonAttachmentInfos != null) {
						JSONArray attachmentInfos = MailMergeJobUtil.getCommonAttachmentFileBytes(from, commonAttachmentInfos);
						// saveCommonAttachments returns null for an empty list, and org.json's put
						// with a null value removes the key.
						commonAttachmentInfos = saveCommonAttachments(to, operation, subAction, attachmentInfos);
						operationValues.put("common_attachments", commonAttachmentInfos);
					}
				}
			}
		}
		saveValues(to, values);
	}
	
	/**
	 * Every partial update comes through here, run inside a transaction locked on
	 * "writer_mm_dblock" and the resource id; the "type" in details tells the transaction bean
	 * what kind of change to make.
	 */
	private static JSONObject updateDFileViaTransaction(DocumentDetailsBean userBean, JSONObject details) throws Exception {
		TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
		return bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", userBean.getResourceId(), TransactionBean.OPERATION_TYPE.UPDATE_TEMPLATE_SETTINGS, details);
	}
	
	/**
	 * For example, docId "d1", operation "merge", subAction "email" and number 2 give
	 * "d1_attachment_merge_email_2".
	 */
	public static String getDFileNameForSaveAttachmentAsDefault(String docId, String operation, String subAction,
			int attachmentNo) {
		return docId + "_attachment_" + operation + "_" + subAction + "_" + attachmentNo;
	}
	
	public static JSONArray getCommonAttachments(DocumentDetailsBean userBean, SecurityRequestWrapper wrapper, String operation, String subAction) throws Exception {
		JSONArray commonAttchmentFileInfos = MailMergeJobUtil.getCommonAttachmentFiles(userBean, wrapper);
		return saveCommonAttachments(userBean, operation, subAction, commonAttchmentFileInfos);
	}

	/**
	 * Each entry's "attachment" bytes go to a side file, and a descriptor is built with id, owner
	 * space, name, path, checked extension, default_file true and the entry's "condition". A
	 * failed write stops the loop with an exception, and files written before it stay. An empty
	 * input returns null, not an empty array.
	 */
	public static JSONArray saveCommonAttachments(DocumentDetailsBean userBean, String operation, String subAction,
			JSONArray commonAttchmentFileInfos) throws Exception {
		String space = userBean.getOwnerZuidString(); //No I18N
		ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		String docId = userBean.getDocumentId();
		JSONArray commonAttachments = new JSONArray();
		for (int i = 0; i < commonAttchmentFileInfos.length(); i++) {
			JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
			ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
			byte[] data = attachment.getAttachment();
			// Each pass either adds one entry or throws, so this number equals i + 1: the files
			// are numbered 1, 2, 3 in input order.
			String filePath = getDFileNameForSaveAttachmentAsDefault(docId, operation, subAction, (commonAttachments.length() + 1));
			// The file goes under document id "-1" in the owner's space, while its name still
			// carries docId.
			boolean dfsWrite = zwFileApi.addDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, data);
			if (!dfsWrite) {
				throw new Exception();
			}
			String attachmentId = attachment.getId();
			String fileName = attachment.getName();
			JSONObject attachmentsInfo = new JSONObject();
			attachmentsInfo.put("id", attachmentId); //No I18N
			attachmentsInfo.put("space_id", space); //No I18N
			attachmentsInfo.put("name", fileName); //No I18N
			attachmentsInfo.put("dfs_path", filePath); //No I18N
			attachmentsInfo.put("extension", getProperExtension(attachment.getExtension())); //No I18N
			attachmentsInfo.put("default_file", true);
			attachmentsInfo.put("condition", fileInfo.optJSONObject("condition"));
			commonAttachments.put(attachmentsInfo);
		}
		if (commonAttachments.length() == 0) {
			return null;
		}
		return commonAttachments;
	}
	
	/**
	 * For example, null or an extension that is not a key of the content-type map both become
	 * "txt".
	 */
	private static String getProperExtension(String extn) {
		if (extn == null || !WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
			extn = "txt";
		}
		return extn;
	}
	
	/**
	 * The values come from the JSON parameter named by "subaction", then from "values". For "sign"
	 * with neither, "signinfo" is used and common attachments are added. For "merge", the template
	 * bean is used, attachments are attached and the values are validated before the partial save.
	 */
	public static void saveOperationValues(DocumentDetailsBean userBean, String operation, SecurityRequestWrapper wrapper) throws Exception {
		String subAction = wrapper.getParameter("subaction");
		JSONObject operationValues = null;
		if (subAction != null) {
			operationValues = wrapper.getJSONObjectParameter(subAction);
		}
		if (operationValues == null) {
			operationValues = wrapper.getJSONObjectParameter("values");
		}
		if ("sign".equals(operation) && operationValues == null) {
			operationValues = wrapper.getJSONObjectParameter("signinfo");
			JSONArray commonAttachment = getCommonAttachments(userBean,wrapper,operation,subAction);
			operationValues.put("common_attachments", commonAttachment);
		}
		if ("merge".equals(operation)) {
			// From here on userBean is the template's, so the save at the end writes to the
			// template's settings.
			userBean = getTemplateDocBean(userBean);
			MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
			if (operationValues != null) {
				JSONArray uniqueAttachmentInfos = MailMergeJobUtil.getUniqueAttachmentInfo(wrapper, userBean);
				operationValues.put("unique_attachments", uniqueAttachmentInfos);

				JSONArray commonAttachment = getCommonAttachments(userBean, wrapper, operation, subAction);
				operationValues.put("common_attachments", commonAttachment);

				MailMergeJobUtil.validateValues(userBean, jsonModel, subAction, operationValues);
			}
			
			// For "store", saved "postmerge_settings" are carried into the new values when the
			// request leaves them out, creating an object if needed.
			if ("store".equals(subAction)) {
				JSONObject values = MailMergeJobUtil.getOperationValues(userBean, subAction, operation);
				if (values != null && values.has("postmerge_settings")) {
					if (operationValues == null || !operationValues.has("postmerge_settings")) {
						if (operationValues == null) {
							operationValues = new JSONObject();
						}
						operationValues.put("postmerge_settings", values.optJSONObject("postmerge_settings"));
					}
				}
			}
			
			// source 10: automation
			if (jsonModel != null && jsonModel.getSource() == MailMergeDataModel.SOURCE.ZOHO_FORMS_AUTOMATION) {
				MailMergeAutomationUtil.checkAndUpdateJobInfo(userBean, subAction, operationValues);
			}
		}
		// operationValues can still be null here, for example for an operation other than merge or
		// sign when no parameter matched.
		saveValues(userBean, operation, subAction, operationValues);
	}
	
	/**
	 * Sent as "partial_update": the values for one operation and sub-action.
	 */
	public static void saveValues(DocumentDetailsBean userBean, String operation, String subAction, JSONObject operationValues) throws Exception {
		JSONObject details = new JSONObject();
		details.put("type", "partial_update");
		JSONObject values = new JSONObject();
		values.put("operation", operation);
		values.put("subAction", subAction);
		values.put("operationValues", operationValues);
		details.put("values", values);
		updateDFileViaTransaction(userBean, details);
	}

	/**
	 * Unlike the other updates, this details object has no "type"; it holds only "last_operation".
	 */
	public static void saveOperation(DocumentDetailsBean userBean, String operation) throws Exception {
		JSONObject values = new JSONObject();
		values.put("last_operation", operation);
		updateDFileViaTransaction(userBean, values);
	}
	
	/**
	 * Sent as "operation_update" with the action as subAction and no values.
	 */
	public static void saveAction(DocumentDetailsBean userBean, String operation, String action) throws Exception {
		JSONObject details = new JSONObject();
		details.put("type", "operation_update");
		JSONObject values = new JSONObject();
		values.put("operation", operation);
		values.put("subAction", action);
		details.put("values", values);
		updateDFileViaTransaction(userBean, details);
	}

	/**
	 * Sent as "key_update" to change a single key under the operation and sub-action.
	 */
	public static void updateKeyValue(DocumentDetailsBean userBean, String operation, String subAction, String key, Object value) throws Exception {
		JSONObject details = new JSONObject();
		details.put("type", "key_update");
		JSONObject values = new JSONObject();
		values.put("operation", operation);
		values.put("subAction", subAction);
		values.put("key", key);
		values.put("value", value);
		details.put("values", values);
		updateDFileViaTransaction(userBean, details);
	}

	public static void handleSequenceNumberInfo(DocumentDetailsBean userBean, String action, JSONObject info) throws Exception {
		JSONObject details = new JSONObject();
		details.put("type", "update_sequencenumberinfo");
		details.put("action", action);
		details.put("info", info);
		updateDFileViaTransaction(userBean, details);
	}

	/**
	 * Unlike the other updates, this returns the transaction's result object to the caller.
	 */
	public static JSONObject updateSequenceNumberValue(DocumentDetailsBean userBean, JSONObject sequenceNumbers, int count, JSONObject dataInfo) throws Exception {
		JSONObject details = new JSONObject();
		details.put("type", "update_sequencenumber");
		details.put("sequence_numbers", sequenceNumbers);
		details.put("count", count);
		details.put("data_info", dataInfo);
		return updateDFileViaTransaction(userBean, details);
	}

	/**
	 * For "merge", the sub-action's "af_mapping.doc_sequence_number" is merged into the object
	 * passed in. Null is returned when the result is empty or when the settings hold no
	 * "sequence_numbers" at all; otherwise the object is returned.
	 */
	public static JSONObject getSequenceNumbersFromSettings(DocumentDetailsBean userBean, JSONObject sequenceNumbers, String operation, String subAction) throws Exception {
		if ("merge".equals(operation)) {
			JSONObject settings = getOperationValues(userBean, operation);
			if (settings != null) {
				JSONObject subSettings = settings.optJSONObject(subAction);
				if (subSettings != null && subSettings.has("af_mapping")) {
					JSONObject afMapping = subSettings.optJSONObject("af_mapping");
					CommonUtils.mergeJSONObjects(sequenceNumbers, afMapping.optJSONObject("doc_sequence_number"));
				}
			}
		}
		if (sequenceNumbers.length() > 0) {
			JSONObject allSequenceFields = getSequenceNumbers(userBean);
			if (allSequenceFields.length() == 0) {
				sequenceNumbers = null;
			}
		} else {
			sequenceNumbers = null;
		}
		return sequenceNumbers;
	} 

	/**
	 * Never returns null: an empty object stands in for missing settings or a missing key.
	 */
	public static JSONObject getSequenceNumbers(DocumentDetailsBean userBean) {
		JSONObject values = PrepareDocumentUtil.getValues(userBean);
		if (values == null) {
			values = new JSONObject();
		}
		JSONObject sequenceNumbers = values.optJSONObject("sequence_numbers");
		if (sequenceNumbers == null) {
			sequenceNumbers = new JSONObject();
		}
		return sequenceNumbers;
	}
	
	/**
	 * Adds display fields to the parsed settings. Any exception is logged and swallowed, so json
	 * may come back with only some fields added.
	 */
	private static void appendExtraInfo(DocumentDetailsBean userBean, JSONObject json) throws Exception {
		try {
			String resourceId = userBean.getResourceId();
			String zuid = userBean.getCurrentUserZuidString();
			String lastOperation = json.optString("last_operation");
			JSONObject merge = json.optJSONObject("merge"); //No I18N
			if(merge != null) {
				int mmJobsCount = 1;
				if(mmJobsCount > 0) {
					merge.put("jobs_count", mmJobsCount); //No I18N
					json.put("merge", merge);
				}
				if (!json.has("outputtype")) {
					JSONObject jobDetails = MailMergeJobUtil.getJobTypeAndConfigurations(merge);
					json.put("outputtype", jobDetails.opt("outputtype"));
				}
				JSONObject store = merge.optJSONObject("store"); //No I18N
			    if(store != null)   {
			    	JSONArray postMergeActions = store.optJSONArray("postmerge_action");
			    	if(postMergeActions != null)   {
			    		for(int i = 0;i < postMergeActions.length();i++)   {
			    			JSONObject actionInfo = postMergeActions.optJSONObject(i);
			    			// operation 256: sign
			    			if(actionInfo.optInt("operation") == 256)   { //No I18N
			    				// A sign action with no "zuid" is shown with the current user's
			    				// name.
			    				String userZuid = actionInfo.optString("zuid", zuid); //No I18N
								String userName = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID(userZuid);
			    				actionInfo.put("user_name", userName); //No I18N
			    			}
			    		}
			    	}
			    	String folderId = store.optString("folderid");
			    	// "My Folder" is kept when "folderid" is not a valid resource id, including
			    	// when it is absent and optString gives "".
			    	String folderName = "My Folder";
			    	if(DocumentUtil.isValidResourceId(folderId)) {
			    		folderName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(folderId).getName();
			    	}
			    	store.put("folder_name", folderName);
			    }	  
			    JSONObject sign = merge.optJSONObject("sign"); //No I18N
			    if(sign != null && sign.has("storeattachmentinfo")) { //No I18N
			    	JSONObject storeInfo = sign.optJSONObject("storeattachmentinfo"); //No I18N
			    	String folderId = storeInfo.optString("folderid");
			    	String folderName = "My Folder";
			    	if(DocumentUtil.isValidResourceId(folderId)) {
			    		folderName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(folderId).getName();
			    	}
			    	storeInfo.put("folder_name", folderName);
			    }
			    JSONObject fill = merge.optJSONObject("fill");
			    if(fill != null) {
			    	fill.put("fill_type", "personalized_template");//No I18N
			    }
			    JSONObject envelope = merge.optJSONObject("envelope");
			    if(envelope != null) {
			    	JSONObject automationInfo = envelope.optJSONObject("officeplus_automation_info");
			    	String userZuid = automationInfo.optString("zuid", zuid); //No I18N
					String userName = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID(userZuid);
			    	automationInfo.put("owner_name", userName);//No I18N
			    }
			}
			JSONObject sign = json.optJSONObject("sign"); //No I18N
			// A sign object is created when the last operation was sign, but it is stored only if
			// the job count is positive.
			if(sign == null && "sign".equals(lastOperation)) {
				sign = new JSONObject();
			}
			if(sign != null) {
				// job type 5: sign document
				int signType = 5;
				int signJobsCount = ZWApiFactory.getInstance().getZWOneTimeJobApi().getResourceJobsCount(zuid, resourceId, signType);
				if(signJobsCount > 0) {
					sign.put("jobs_count", signJobsCount); //No I18N
					json.put("sign", sign);
				}
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "PREPARE DOCUMENT:EXCEPTION IN READING VALUES Exception: ", ex);
		}
	}	
	
	/**
	 * Passes the owner, resource id, new type and current user to the document management API.
	 */
	public static void changeResourceType(DocumentDetailsBean userBean, String documentType) throws Exception {
		ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String ownerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		zfsngApi.changeResourceTypeBasedOnDocumentType(ownerZuid, resourceId, documentType, currentUserZuid);
	}
	
}
