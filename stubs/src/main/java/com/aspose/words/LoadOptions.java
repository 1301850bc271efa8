// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Options for loading a document. */
public class LoadOptions {
	public LoadOptions() {
	}

	public LoadOptions(String password) {
		this.password = password;
	}

	private String password;
	private java.nio.charset.Charset encoding;
	private int loadFormat;
	private String baseUri;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public java.nio.charset.Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(java.nio.charset.Charset encoding) {
		this.encoding = encoding;
	}

	public int getLoadFormat() {
		return loadFormat;
	}

	public void setLoadFormat(int loadFormat) {
		this.loadFormat = loadFormat;
	}

	public String getBaseUri() {
		return baseUri;
	}

	public void setBaseUri(String baseUri) {
		this.baseUri = baseUri;
	}
}
