// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Called for each image while saving. */
public interface IImageSavingCallback {
	void imageSaving(ImageSavingArgs args) throws Exception;
}
