/*
 * Implements the image-saving callback with both store methods returning null, and adds a helper
 * that makes sure a "media" subfolder exists under a given directory.
 */
package com.zoho.writer.conversion.util;

import com.zoho.writer.lib.conversion.ImageData;
import com.zoho.writer.lib.conversion.ImageSavingCallback;
import com.zoho.writer.lib.conversion.SaveOptions;

import java.io.File;
import java.util.logging.Logger;

public class ConversionImageSavingCallback implements ImageSavingCallback {

	private final static Logger LOGGER = Logger.getLogger(ConversionImageSavingCallback.class.getName());

	/**
	 * Method To Check create Media folder in local directory
	 */
	public boolean createMediaFolder(String dirpath) {
		boolean creationStatus = false;
		try {
			// The path is joined to "media/" with no separator added, so dirpath must end with
			// one; for example "/tmp/doc/" gives "/tmp/doc/media/".
			File imgDir = new File(dirpath + "media/");
			if (!imgDir.exists()) {
				imgDir.mkdirs();
			}
			// The result comes from isDirectory rather than mkdirs, so an existing folder also
			// yields true; any exception leaves it false.
			creationStatus = imgDir.isDirectory();
		} catch (Exception e) {
		}
		return creationStatus;
	}

	@Override
	public ImageData storeExternalImage(SaveOptions saveOptions, String imgurl) {
		return null;
	}

	@Override
	public ImageData storeImage(ImageData imgProps, SaveOptions saveOptions) {
		return null;
	}
}
