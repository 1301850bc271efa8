/*
 * Uploads each converted image to the Dalbemex API as a randomly named PNG and returns image data
 * whose source is a "cid:" reference to that name, so the output can refer to inline attachments.
 * When the upload response reports success, its file cache key is appended to the "inline_images"
 * array in the save options' additional properties, which is the state callers read after all
 * images are stored. External images are not handled.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.conversion.ImageData;
import com.zoho.writer.lib.conversion.ImageSavingCallback;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.io.ByteArrayInputStream;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback that uploads each image to the Dalbemex API and replaces its source with a "cid:"
 * reference so it can be embedded inline in mail.
 */
public class SaveImageForDalbemex implements ImageSavingCallback {

	private static final Logger LOGGER = Logger.getLogger(SaveImageForDalbemex.class.getName());
	private static final String DALBEMEX_IMAGE_SRC_PREFIX = "cid:";

	public ImageData storeImage(ImageData saveArgs, SaveOptions options) {
		try {
			// A fresh random UUID per call keeps names distinct across images, so the source
			// becomes "cid:<uuid>.png" and matches the uploaded file name exactly.
			UUID uuid = UUID.randomUUID();
			String imageName = uuid.toString() + ".png";
			String imageUrl = DALBEMEX_IMAGE_SRC_PREFIX + imageName;
			String contentType = "image/png";
			JSONObject uploadResponseobj = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(
					new ByteArrayInputStream(saveArgs.getBytes()), imageName, contentType);

			// Only a true "status" records the key; otherwise no key is added, yet the cid source
			// below is still returned.
			if (uploadResponseobj.optBoolean("status")) {
				String imageId = uploadResponseobj.optString("file_cache_key");
				JSONObject additonalProperties = options.getAdditionalProperties();
				JSONArray imagesArray = additonalProperties.optJSONArray("inline_images");
				// put appends, so keys pile up in call order when several images share the same
				// options object.
				imagesArray.put(imageId);
				additonalProperties.put("inline_images", imagesArray);
				options.setAdditionalProperties(additonalProperties);
			}
			return new ImageData(imageUrl);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while processing inline images" + e);
		}
		// Reached only after an exception was caught and logged, so the caller receives null.
		return null;
	}

	@Override
	public ImageData storeExternalImage(SaveOptions options, String externalImageUrl) {
		// do nothing for dalbemex
		return null;
	}

}
