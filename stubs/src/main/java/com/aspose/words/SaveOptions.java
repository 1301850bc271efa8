// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Options for saving a document: the format and the callbacks. */
public class SaveOptions {
	public SaveOptions() {
	}

	public SaveOptions(int saveFormat) {
		this.saveFormat = saveFormat;
	}

	public static SaveOptions createSaveOptions(int saveFormat) {
		return saveFormat == SaveFormat.HTML ? new HtmlSaveOptions(saveFormat) : new DocSaveOptions(saveFormat);
	}

	private int saveFormat;
	private String password;
	private boolean prettyFormat;

	public int getSaveFormat() {
		return saveFormat;
	}

	public void setSaveFormat(int saveFormat) {
		this.saveFormat = saveFormat;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean getPrettyFormat() {
		return prettyFormat;
	}

	public void setPrettyFormat(boolean prettyFormat) {
		this.prettyFormat = prettyFormat;
	}
}
