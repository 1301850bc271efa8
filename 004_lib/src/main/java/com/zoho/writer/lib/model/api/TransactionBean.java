/*
 * Contract for running a keyed operation on a resource inside a locked transaction, with
 * OPERATION_TYPE naming which kind of operation is run.
 */
package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Logger;

import org.json.JSONObject;

public interface TransactionBean {
	
	Logger LOGGER = Logger.getLogger(TransactionBean.class.getSimpleName());
	
	/**
	 * Takes the caller's bean, the resource id, an operation key, the operation type and a JSON
	 * payload, and returns a JSON result.
	 */
	public  JSONObject performOperationInsideLockedTransactionFor(DocumentDetailsBean userbean, String resourceId, String operationKey, OPERATION_TYPE type, JSONObject json) throws Exception;
	
	enum OPERATION_TYPE{
		 DOCUMENT_SAVE 
		,READER_INSIGHTS_SAVE 
		,REMOTE_PARTNER_SAVE 
		,UPDATE_PRIORITYMAP 
		,JOBTOEXECUTE 
		,JOB_QUEUE_INDEX
		,MM_JOB_STATUS_UPDATE
		,ADD_THROTTLE_INFO
		,UPDATE_THROTTLE_INFO
		,UPDATE_TEMPLATE_SETTINGS
		,SIGN_CALLBACK
		,GENERATE_USER_COLOR
		,ADD_DELETE_JOB_IN_BULK_FLOW
		,CREATE_JOB_FOR_BUFFER_MERGE
		,MM_FOLDER_CREATION
		,PROJECTS_CALLBACK
	}
	
	
}
