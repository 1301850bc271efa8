package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Logger;

import org.json.JSONObject;

public interface TransactionBean {
	
	/**
	 * Interface fields are implicitly public static final, so every implementer shares this one
	 * logger.
	 */
	final static Logger LOGGER = Logger.getLogger(TransactionBean.class.getSimpleName());
	// Add an operation here to perform something in inside lock.
	public static enum OPERATION_TYPE{
		DOCUMENT_SAVE,READER_INSIGHTS_SAVE,REMOTE_PARTNER_SAVE,UPDATE_PRIORITYMAP,JOBTOEXECUTE,JOB_QUEUE_INDEX,MM_JOB_STATUS_UPDATE,THROTTLE,UPDATE_THROTTLE_INFO,UPDATE_TEMPLATE_SETTINGS,SIGN_CALLBACK,GENERATE_USER_COLOR, ADD_DELETE_JOB_IN_BULK_FLOW,CREATE_JOB_FOR_BUFFER_MERGE, MM_FOLDER_CREATION };
	// Performs the given operation while holding the lock for the document.
	public JSONObject performOperationInsideLockedTransactionFor(DocumentDetailsBean userBean,
			String entityId,String resourceId,OPERATION_TYPE operationType,JSONObject meta) throws Exception;
}
