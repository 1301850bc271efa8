/*
 * An exception keyed by an error code, with fixed default messages for the PDF limit codes defined
 * here. Both constructors pass the code and message to ConversionException and also keep their own
 * copies, which the overrides read. getMessage prefers an explicit message and otherwise looks the
 * code up in ERROR_MSG, so a code with no entry and no message yields null.
 */
package com.zoho.writer.lib.conversion;

import java.util.HashMap;

public class WriterConversionException extends ConversionException {
	
	/**
	 * Both constructors replace the initial NULL string, even with a null argument.
	 */
	private String erroCode = "NULL";
	private String message = null;
	
	// Errorcode's for PDF limits exceeded errors in pdf editor
	public static final String PDF_EDITOR_PAGE_COUNT = "I1041";
	public static final String PDF_EDITOR_FILE_SIZE = "I1042";
	public static final String PDF_EDITOR_PWD_PROTECTED = "I1043";
	public static final String PDF_EDITOR_PAGE_DIM = "I1044";
	public static final String PDF_EDITOR_CORRUPTED_PDF = "I1045";

	public static final String LAYOUT_PDF_PAGE_COUNT = "I1046";
	public static final String LAYOUT_PDF_FILE_SIZE = "I1047";
	
	public static final String PDF_TEMP_PAGE_COUNT = "I1048";
	public static final String PDF_TEMP_FILE_SIZE = "I1049";
	public static final String PDF_TEMP_PAGE_DIM = "I1050";
	
	public WriterConversionException(String errorcode) {
		super(errorcode, null);
		this.erroCode = errorcode;
		this.message = null;
	}
	
	public WriterConversionException(String errorcode, String message)  {
		super(errorcode, message);
		this.erroCode = errorcode;
		this.message = message;
	}
	
	/**
	 * Each limit code maps to one fixed text, and the three groups state different limits: 150,
	 * 100 and 50 pages; 50, 10 and 10 MB.
	 */
	private static final HashMap<String, String> ERROR_MSG = new HashMap<String, String>() {
		{
			put(PDF_EDITOR_PAGE_COUNT, "PDF Exceeds Max Page count of 150 Pages.");
			put(PDF_EDITOR_FILE_SIZE, "PDF Exceeds Max File size of 50 MB");
			put(PDF_EDITOR_PWD_PROTECTED, "Password Protected PDF is not supported.");
			put(PDF_EDITOR_PAGE_DIM, "PDF Exceeds Page Dimensions of 22 inches");
			put(PDF_EDITOR_CORRUPTED_PDF, "PDF appears to be corrupted");
			
			put(LAYOUT_PDF_PAGE_COUNT, "PDF Exceeds Max Page count of 100 Pages.");
			put(LAYOUT_PDF_FILE_SIZE, "PDF Exceeds Max File size of 10 MB.");
			
			put(PDF_TEMP_PAGE_COUNT, "PDF Exceeds Max Page count of 50 Pages.");
			put(PDF_TEMP_FILE_SIZE, "PDF Exceeds Max File size of 10 MB");
			put(PDF_TEMP_PAGE_DIM, "PDF Exceeds Page Dimensions of 22 inches");
		}
	};
	
	@Override
	public String getErrorcode() {
		return this.erroCode;
	}

	@Override
	public String getMessage() {
		String errorStr = ERROR_MSG.get(this.erroCode);
		return this.message != null ? message : errorStr; 
	}

}
