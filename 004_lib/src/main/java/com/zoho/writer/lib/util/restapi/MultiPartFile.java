package com.zoho.writer.lib.util.restapi;

/**
 * One file part of a multipart request: file name, MIME type, bytes and the form parameter it is
 * sent under. Written from its callers (the first commit holds no copy).
 */
public class MultiPartFile {
	private String fileName;
	private String mimeType;
	private byte[] fileContent;
	private String parameterName;

	public MultiPartFile(String fileName, String mimeType, byte[] fileContent, String parameterName) {
		this.fileName = fileName;
		this.mimeType = mimeType;
		this.fileContent = fileContent;
		this.parameterName = parameterName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public byte[] getFileContent() {
		return fileContent;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
}
