package com.zoho.zfsng.exception;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A failure of the file store, with its error code.
 */
public class ZFSException extends Exception {
	private final String errorCode;

	public ZFSException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
