/*
 * Defines a checked exception that carries an integer error code, with its message looked up from
 * that code, plus an optional JSON object of extra details. Callers build it with a code, may
 * change the code or attach details later, and read them back through the getters. The class also
 * holds shared constants: string codes, severity labels, service names and error-area labels, and
 * the integer codes that key the message table. getSeverity turns a string code into a severity
 * label.
 */
package com.zoho.writer.lib.exception;

import java.util.HashMap;

import org.json.JSONObject;

public class WriterException extends Exception {
	/**
	 * Only the constructor and setErrorCode assign this field, and getMessage uses it as the key
	 * into errorMsg.
	 */
	int erroCode = 0;
	/**
	 * Stays null until setAdditionalInfo is called, which is the condition hasAdditionalInfo
	 * tests.
	 */
	JSONObject additionalInfo = null;
	
	/**
	 * These string codes are not keys of the Integer-keyed errorMsg table; in this class only
	 * SCVG_100 is read, by getSeverity.
	 */
	public static final String SXP_400 = "SXP_400";
	public static final String SCVG_100 = "SCVG_100";
	public static final String CSL_100 = "CSL_100";
	public static final String SCE = "SCE";
	public static final String PDF_FAILURE = "PDF_FAILURE";
	public static final String HTML_FAILURE = "HTML_FAILURE";
	public static final String MERGE_PDF_FAILURE = "MERGE_PDF_FAILURE";
	public static final String MERGE_HTML_FAILURE = "MERGE_HTML_FAILURE";
	public static final String FILLABLE_PDF_FAILURE = "FILLABLE_PDF_FAILURE";
	public static final String SIGN_PDF_FAILURE = "SIGN_PDF_FAILURE";
	public static final String REDIS_SCHEDULER_FAILED = "REDIS_SCHEDULER_FAILED";
	public static final String PXY_407 = "PXY_407";
	public static final String CORRUPTED_NAMED_RANGES = "CORRUPTED_NAMED_RANGES";
	/**
	 * getSeverity only ever returns SEVERITY_INFO or null; the low and high labels are not
	 * returned by any method here.
	 */
	public static final String SEVERITY_LOW = "low";
	public static final String SEVERITY_INFO = "info";
	public static final String SEVERITY_HIGH = "high";
	/**
	 * The integer codes are the keys of errorMsg; they mostly run from 401 upward with gaps, and
	 * WRITER_3_MIGRATION stands apart at 900.
	 */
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
	public static final int INVALID_REMOTE_USER = 422;
	public static final int APPLYTO_FAILURE = 423;
	public static final int RUNTIME_EXCEPTION = 424;
	public static final int COMMENT_MIGRATION = 425;
	public static final int COMMENT_OPERATION = 426;
	public static final int COMMENT_SYNC = 427;
	public static final int IMPORT_VERSION_MISMATCH = 428;
	public static final int CHECKIN_OR_CHECKOUT = 429;
	/**
	 * Codes 430 through 436, and 900, have no errorMsg entry, so getMessage falls back to the
	 * generic text, for example "Writer error code 430".
	 */
	public static final int MAILMERGE_FIELDMIGRATION = 430;
	public static final int REMOTE_LOCKED = 431;
	public static final int REMOTE_TRASH = 432;
	public static final int RESOURCE_TRASHED = 433;
	public static final int CLIENT_VERSIONDIFF_EXCEEDS = 434;
	public static final int INVALID_VERSIONID = 435;
	public static final int PERMISSIONDENIED_FOR_UNLOCK = 436;
	public static final int ZDOC_SIZE_MORE_THAN_200MB = 437;
	public static final int IMAGE_COUNT_MORE_THAN_200 = 438;
	public static final int UNAUTHORIZED = 440;
	
	
	public static final String EXCEPTIONTYPE_REDIS = "REDIS";
	public static final String SERVICETYPE_WRITER = "WRITER";
	public static final String SERVICETYPE_DFS = "DFS";
	public static final String SERVICETYPE_ZFS = "ZFS";
	public static final String SERVICETYPE_ZFSNG = "ZFSNG";
	
	public static final String ERRORCODE_UPDATE =  "Update";
	public static final String ERRORCODE_SYNC =  "Sync";
	public static final String ERRORCODE_COMMENT =  "Comment Operations";
	public static final String ERRORCODE_COMMENT_SYNC =  "Comment Sync";
	public static final String ERRORCODE_GETFILECONTENT_EXCEPTION =  "Reading file content.";
	public static final String ERRORCODE_APPLY_TO =  "Apply To";
	public static final String ERRORCODE_SAVED_CONTENT_REPAIRED =  "SAVEDCONTENT_REPAIRED";
	public static final String ERRORCODE_THUMBNAIL = "Thumbnail generation";
	public static final String ERRORCODE_THUMBNAIL_SKIKO = "Thumbnail generation skiko";
	public static final String ERRORCODE_COMMENT_MIGRATION = "Comment_Migration";
	
	/**
	 * Holds the same value "SOE_101" as ERROR_FETCHING_WEB_SERVICE_WORKER, so the two constants
	 * compare equal.
	 */
	public static final String ERROR_FETCHING_SERVICE_WORKER = "SOE_101";
	public static final String REMOTE_SAVE_FAILURE = "REMOTE_SAVE_FAILURE";
	public static final String ERROR_FETCHING_WEB_SERVICE_WORKER = "SOE_101";
	public static final String ERROR_FETCHING_DESKTOP_SERVICE_WORKER = "SOE_102";
	
	/**
	 * An anonymous HashMap subclass fills itself in an instance initializer, so every exception
	 * object builds its own copy of this table when it is created.
	 */
	private HashMap<Integer, String> errorMsg = new HashMap<Integer, String>() {
		{
			put(INSERT_INDEX_ZERO, "Dummy ApplyTo Failed [content index == 0].");
			put(INDEX_GREATER_THAN_CONTENTLENGTH, "Dummy ApplyTo Failed [content index > content length].");
			put(DELETE_INDEX_ZERO, "Dummy ApplyTo Failed [delete index == 0].");
			put(DELETE_INDEX_GREATERTHAN_CONTENTLENGTH, "Dummy ApplyTo Failed [end index in deletion > content length].");
			put(STYLE_INDEX_GREATERTHAN_CONTENTLENGTH, "Dummy ApplyTo Failed [doc styles and content index > content length].");
			put(APPLYTO_TRANSACTION_FAILURE, "ApplyTo Failed.");
			put(CONTENT_UPDATE_INLOCKSTATE, "Op update failed in locked content.");
			put(DELETE_STRING_MISMATCH, "Delete String mismatch");
			put(REVERTED_REVISION, "Revert revision available in redis");
			put(NEW_VERSION_UPLOAD_STATE, "Version upload revision available in redis");
			put(SAVEDCONTENT_REPAIRED, "Last saved Content repaired");
			put(REVERTVERSION_ON_APPLYTOFAILURE, "Revert version for save failure");
			put(LARGEOP_DFILE_FAILURE, "Error while saving large ops in dfile");
			put(OPS_NOT_IN_FILESTORE, "Ops not in filestore content");
			put(INIT_JEDIS, "Init Jedis");
			put(CONTENT_REPAIR_REDIS_RESET, "Content repaired, content length not updated in redis");
			put(GET_USERMODE, "GetUserMode");
			put(MAILMERGE, "MailMerge");
			put(SERVICE_NAME_NULL, "Service Name Null");
			put(REDIS_SAVE, "Redis Save");
			// This second put for CONTENT_UPDATE_INLOCKSTATE replaces the text stored earlier for
			// 421, so getMessage for code 421 returns "Document in LockState".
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
			put(UNAUTHORIZED,"User not authorized to do this operation");
		}
	};

	/**
	 * No message is passed to the Exception constructor; the text comes entirely from the
	 * getMessage override, so a later setErrorCode also changes the message.
	 */
	public WriterException(int code) {
		erroCode = code;
	}

	@Override
	public String getMessage() {
		// Example: code 437 finds the 200MB size-limit text, while code 900 finds nothing and
		// yields "Writer error code 900".
		String msg = errorMsg.get(erroCode);
		return (msg != null) ? msg : "Writer error code " + erroCode;
	}

	public int getErrorCode() {
		return erroCode;
	}
	
	public void setErrorCode(int code) {
		erroCode = code;
	}
	
	public void setAdditionalInfo(JSONObject info) {
		this.additionalInfo = info;
	}
	
	public JSONObject getAdditionalInfo() {
		return this.additionalInfo; 
	}
	
	public boolean hasAdditionalInfo() {
		return this.additionalInfo != null;
	}	
	
	/**
	 * Only SCVG_100 maps to a label, giving "info"; null and every other code return null, so
	 * callers must handle a null result.
	 */
	public static String getSeverity(String errorCode) {
		if(errorCode != null && errorCode.equals(SCVG_100))
		{
			return SEVERITY_INFO;
		}
		return null;
	}	
}
