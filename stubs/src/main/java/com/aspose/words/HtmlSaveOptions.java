// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Options for saving HTML: where images go and who names them. */
public class HtmlSaveOptions extends SaveOptions {
	public HtmlSaveOptions() {
		super(SaveFormat.HTML);
	}

	public HtmlSaveOptions(int saveFormat) {
		super(saveFormat);
	}

	private String imagesFolder;
	private String imagesFolderAlias;
	private boolean exportImagesAsBase64;
	private IImageSavingCallback imageSavingCallback;
	private int officeMathOutputMode;

	public String getImagesFolder() {
		return imagesFolder;
	}

	public void setImagesFolder(String imagesFolder) {
		this.imagesFolder = imagesFolder;
	}

	public String getImagesFolderAlias() {
		return imagesFolderAlias;
	}

	public void setImagesFolderAlias(String imagesFolderAlias) {
		this.imagesFolderAlias = imagesFolderAlias;
	}

	public boolean getExportImagesAsBase64() {
		return exportImagesAsBase64;
	}

	public void setExportImagesAsBase64(boolean exportImagesAsBase64) {
		this.exportImagesAsBase64 = exportImagesAsBase64;
	}

	public IImageSavingCallback getImageSavingCallback() {
		return imageSavingCallback;
	}

	public void setImageSavingCallback(IImageSavingCallback imageSavingCallback) {
		this.imageSavingCallback = imageSavingCallback;
	}

	public int getOfficeMathOutputMode() {
		return officeMathOutputMode;
	}

	public void setOfficeMathOutputMode(int officeMathOutputMode) {
		this.officeMathOutputMode = officeMathOutputMode;
	}
}
