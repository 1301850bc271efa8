package com.zoho.security.agent;

/**
 * Stand-in for the maker's request-security library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): one file part of a multipart request.
 */
public class MultipartFile {
	private final String parameterName;
	private final byte[] content;
	private final String fileName;
	private final String contentType;

	public MultipartFile(String parameterName, byte[] content, String fileName, String contentType) {
		this.parameterName = parameterName;
		this.content = content;
		this.fileName = fileName;
		this.contentType = contentType;
	}

	public String getParameterName() {
		return parameterName;
	}

	public byte[] getContent() {
		return content;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}
}
