/*
 * Writer failures are reported by int codes, and each instance builds its own code-to-text table
 * that getMessage reads, with a generic fallback for codes missing from it. The class also holds
 * many shared string constants, such as mail merge failure codes, severity levels, service types
 * and operation labels, which only the static getSeverity uses here. Optional JSON details can be
 * attached and checked with hasAdditionalInfo.
 */
package com.zoho.writer.lib.exception;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This exception has to be used to throw all writer related exceptions
 */
public class WriterException extends Exception {

	
	// Error Codes
	int erroCode = 0;
	/**
	 * Optional extra details; hasAdditionalInfo reports whether they were set.
	 */
	JSONObject additionalInfo = null;
	
	// Mail merge Error Codes
	
	public static final String SXP_400 = "SXP_400"; // Mail merge processing failure from SXP
	public static final String SCVG_100 = "SCVG_100"; // Mail merge scvg failure
	public static final String CSL_100 = "CSL_100";
	public static final String SCE = "SCE";
	public static final String PDF_FAILURE = "PDF_FAILURE";
	public static final String HTML_FAILURE = "HTML_FAILURE";
	public static final String MERGE_PDF_FAILURE = "MERGE_PDF_FAILURE";
	public static final String MERGE_HTML_FAILURE = "MERGE_HTML_FAILURE";
	public static final String FILLABLE_PDF_FAILURE = "FILLABLE_PDF_FAILURE"; // Fillable Pdf Failure
	public static final String SIGN_PDF_FAILURE = "SIGN_PDF_FAILURE";

	// Redis Scheduler Failed	
	public static final String REDIS_SCHEDULER_FAILED = "REDIS_SCHEDULER_FAILED";

	// Proxy Error Code
	public static final String PXY_407 = "PXY_407";

	// Corrupted Named Ranges
	public static final String CORRUPTED_NAMED_RANGES = "CORRUPTED_NAMED_RANGES";

	// Severity types
	public static final String SEVERITY_LOW = "low";
	/**
	 * getSeverity returns only SEVERITY_INFO; SEVERITY_LOW and SEVERITY_HIGH are not produced
	 * here.
	 */
	public static final String SEVERITY_INFO = "info";
	public static final String SEVERITY_HIGH = "high";

	// Error codes to be used for exception handling
	public static final int INSERT_INDEX_ZERO = 401;
	public static final int INDEX_GREATER_THAN_CONTENTLENGTH = 402;
	public static final int DELETE_INDEX_ZERO = 403;
	public static final int DELETE_INDEX_GREATERTHAN_CONTENTLENGTH = 404;
	public static final int STYLE_INDEX_GREATERTHAN_CONTENTLENGTH = 405;
	public static final int APPLYTO_TRANSACTION_FAILURE = 406;
	public static final int DELETE_STRING_MISMATCH = 407;
	public static final int REVERTED_REVISION = 408;
	public static final int NEW_VERSION_UPLOAD_STATE = 409;
	public static final int REVERTVERSION_ON_APPLYTOFAILURE = 410;
	public static final int LARGEOP_DFILE_FAILURE = 411;
	public static final int OPS_NOT_IN_FILESTORE = 412;
	public static final int INIT_JEDIS = 413;
	public static final int SAVEDCONTENT_REPAIRED = 414;
	public static final int CONTENT_REPAIR_REDIS_RESET = 415;
	public static final int GET_USERMODE = 416;
	public static final int MAILMERGE = 417;
	public static final int SERVICE_NAME_NULL = 418;
	public static final int REDIS_SAVE = 419;
	public static final int CONTENT_UPDATE_INLOCKSTATE = 421;
	public static final int WRITER_3_MIGRATION = 900;
	/**
	 * The int codes run from 401 to 438 with no 420, plus 900; several, such as 430, 431 to 436
	 * and 900, have no text and fall back in getMessage.
	 */
	public static final int INVALID_REMOTE_USER =	422;
	public static final int APPLYTO_FAILURE = 423;
	public static final int RUNTIME_EXCEPTION = 424;
	public static final int COMMENT_MIGRATION = 425;
	public static final int COMMENT_OPERATION = 426;
	public static final int COMMENT_SYNC = 427;
	public static final int IMPORT_VERSION_MISMATCH = 428;
	public static final int CHECKIN_OR_CHECKOUT = 429;
	public static final int MAILMERGE_FIELDMIGRATION = 430;
	public static final int REMOTE_LOCKED = 431;
	public static final int REMOTE_TRASH = 432; //Resource removed from parent
	public static final int RESOURCE_TRASHED = 433; //Resource moved to trash
	public static final int CLIENT_VERSIONDIFF_EXCEEDS = 434; // Client version diff exceeds the limit
	public static final int INVALID_VERSIONID = 435; // User tries to import file from version which is not available
	public static final int PERMISSIONDENIED_FOR_UNLOCK = 436; //User don't have permission to unlock
	public static final int ZDOC_SIZE_MORE_THAN_200MB = 437; // zdoc size more than 200mb
	public static final int IMAGE_COUNT_MORE_THAN_200 = 438; // image count more than 200
	/**
	 * The strings from here on are labels for types and operations, not keys of errorMsg.
	 */
	public static final String EXCEPTIONTYPE_REDIS = "REDIS";
	public static final String SERVICETYPE_WRITER = "WRITER";
	public static final String SERVICETYPE_DFS = "DFS";
	public static final String SERVICETYPE_ZFS  = "ZFS";
	public static final String SERVICETYPE_ZFSNG  = "ZFSNG";
	public static final String ERRORCODE_UPDATE = "Update";
	public static final String ERRORCODE_SYNC = "Sync";
	public static final String ERRORCODE_COMMENT = "Comment Operations";
	public static final String ERRORCODE_COMMENT_SYNC = "Comment Sync";
	public static final String ERRORCODE_GETFILECONTENT_EXCEPTION = "Reading file content.";
	public static final String ERRORCODE_APPLY_TO = "Apply To";
	public static final String ERRORCODE_SAVED_CONTENT_REPAIRED = "SAVEDCONTENT_REPAIRED";
	public static final String ERRORCODE_THUMBNAIL = "Thumbnail generation";
	public static final String ERRORCODE_COMMENT_MIGRATION = "Comment_Migration";
	public static final String ERROR_FETCHING_SERVICE_WORKER = "SOE_101";
	public static final String REMOTE_SAVE_FAILURE = "REMOTE_SAVE_FAILURE";
	/**
	 * Shares the value "SOE_101" with ERROR_FETCHING_SERVICE_WORKER, so the two cannot be told
	 * apart by value.
	 */
	public static final String ERROR_FETCHING_WEB_SERVICE_WORKER = "SOE_101";
	public static final String ERROR_FETCHING_DESKTOP_SERVICE_WORKER = "SOE_102";
	

	/**
	 * Built again for every instance, since it is not static.
	 */
	@SuppressWarnings("serial")
	private HashMap<Integer, String> errorMsg = new HashMap<Integer, String>() {{
		put(INSERT_INDEX_ZERO,"Dummy ApplyTo Failed [content index == 0].");
		put(INDEX_GREATER_THAN_CONTENTLENGTH,"Dummy ApplyTo Failed [content index > content length].");
		put(DELETE_INDEX_ZERO,"Dummy ApplyTo Failed [delete index == 0].");
		put(DELETE_INDEX_GREATERTHAN_CONTENTLENGTH,"Dummy ApplyTo Failed [end index in deletion > content length].");
		put(STYLE_INDEX_GREATERTHAN_CONTENTLENGTH,"Dummy ApplyTo Failed [doc styles and content index > content length].");
		put(APPLYTO_TRANSACTION_FAILURE,"ApplyTo Failed.");
		put(CONTENT_UPDATE_INLOCKSTATE,"Op update failed in locked content.");
		put(DELETE_STRING_MISMATCH, "Delete String mismatch");
		put(REVERTED_REVISION, "Revert revision available in redis");
		put(NEW_VERSION_UPLOAD_STATE,"Version upload revision available in redis");
		put(SAVEDCONTENT_REPAIRED,"Last saved Content repaired");
		put(REVERTVERSION_ON_APPLYTOFAILURE, "Revert version for save failure");
		put(LARGEOP_DFILE_FAILURE, "Error while saving large ops in dfile");
		put(OPS_NOT_IN_FILESTORE, "Ops not in filestore content");
		put(INIT_JEDIS, "Init Jedis");
		put(CONTENT_REPAIR_REDIS_RESET, "Content repaired, content length not updated in redis");
		put(GET_USERMODE, "GetUserMode");
		put(MAILMERGE, "MailMerge");
		put(SERVICE_NAME_NULL, "Service Name Null");
		put(REDIS_SAVE, "Redis Save");
		// CONTENT_UPDATE_INLOCKSTATE is put twice, and this later put replaces the earlier text,
		// so its message is "Document in LockState".
		put(CONTENT_UPDATE_INLOCKSTATE, "Document in LockState");
		put(INVALID_REMOTE_USER, "Invalid Remote User");
		put(APPLYTO_FAILURE, "ApplyTo Failure");
		put(RUNTIME_EXCEPTION, "Runtime Exception");
		put(COMMENT_MIGRATION, "Comment Migration");
		put(COMMENT_OPERATION, "Comment Operation");
		put(COMMENT_SYNC, "Comment Sync");
		put(IMPORT_VERSION_MISMATCH, "Import Failure - Version Empty");
		put(CHECKIN_OR_CHECKOUT, "Version may be created due to checkin/checkout");
		put(ZDOC_SIZE_MORE_THAN_200MB, "Unable to process document due to the size limitation of 200MB. Please reduce the file size and try again.");
		put(IMAGE_COUNT_MORE_THAN_200, "Unable to process document due to image count limitation of 200. Please delete some of the images and try again.");
	}};
	
	/**
	 * Constructor sets the error code as per the type of exception occurred
	 * @param errorCode
	 */
	public WriterException(int errorCode) {
		this.erroCode = errorCode;
	}
	
	@Override
	public String getMessage() {
		String msg = errorMsg.get(erroCode);
		// Codes without text fall back, so WRITER_3_MIGRATION gives "Writer error code 900";
		// getMessage never returns null.
		return (msg != null) ? msg : "Writer error code " + erroCode;
	}
	
	public int getErrorCode() {
		return erroCode;
	}
	
	/**
	 * Use this method to set the error code
	 * @param errorCode
	 */
	public void setErrorCode(int errorCode) {
		this.erroCode = errorCode;
	}
	
	public void setAdditionalInfo(JSONObject errorData) {
		this.additionalInfo = errorData;
	}
	
	public JSONObject getAdditionalInfo() {
		return this.additionalInfo;
	}
	
	public boolean hasAdditionalInfo() {
		return (this.additionalInfo != null);
	}
	
	public static String getSeverity(String err) {
		// Calling equals on the constant makes a null err return null rather than throw; every
		// value other than SCVG_100 also gets null.
		return SCVG_100.equals(err) ? SEVERITY_INFO : null;
	}
}
