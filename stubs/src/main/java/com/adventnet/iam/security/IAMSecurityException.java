package com.adventnet.iam.security;

/**
 * Stand-in for the maker's sign-in and request-security library (IAM), which no registry serves.
 * Written from the calls in the server library (003_writer, 004_lib): only the members called. Thrown when a request fails a security check: the error code
 * (e.g. JSON_PARSE_ERROR, MORE_THAN_MAX_LENGTH) and the parameter that failed.
 */
public class IAMSecurityException extends RuntimeException {
	private final String errorCode;
	private final String parameterName;

	public IAMSecurityException(String errorCode) {
		this(errorCode, null);
	}

	public IAMSecurityException(String errorCode, String parameterName) {
		super(errorCode);
		this.errorCode = errorCode;
		this.parameterName = parameterName;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getParameterName() {
		return parameterName;
	}
}
