/*
 * Signals a client operation that failed validation, holding an int code; the static map holds
 * text only for code 100.
 */
package com.zoho.writer.lib.exception;

import java.util.HashMap;

public class OpValidationException extends Exception {

	int errorCode;
	String errorMessage;
	
	public OpValidationException(int errorCode) {
		this.errorCode = errorCode;
	}
	
	public static HashMap<Integer, String> getErrorMessageMap = new HashMap<Integer, String>() {
		{
			put(100, "Op from client is not valid/proper");
		}
	};

}
