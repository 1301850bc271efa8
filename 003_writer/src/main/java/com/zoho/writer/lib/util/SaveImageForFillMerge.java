/*
 * Replaces image fields during a fill merge with images named in the fill data. storeImage reads
 * the image's attributes, resolves a field id (the attribute "id", falling back to ffInfo's "id"
 * when the fill data lacks the first), gets that field's URL through getImageUrl, and turns it
 * into bytes either by loading a writer image through DocumentUtil or by decoding a base64 data
 * URL. When no URL or no bytes result, the original image data is returned unchanged. The fill
 * data and user bean given to the constructor are shared by every call.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ImageData;
import com.zoho.writer.lib.conversion.ImageSavingCallback;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;

import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class SaveImageForFillMerge implements ImageSavingCallback {

	private static final Logger LOGGER = Logger.getLogger(SaveImageForFillMerge.class.getName());

	/**
	 * Maps field ids to JSON strings whose "1" entry holds the image URL; the constructor replaces
	 * this default with its argument.
	 */
	JSONObject fillData = new JSONObject();
	DocumentDetailsBean userBean = null;

	public SaveImageForFillMerge(JSONObject fillData, DocumentDetailsBean userBean) {
		this.fillData = fillData;
		this.userBean = userBean;
	}

	@Override
	public ImageData storeImage(ImageData saveArgs, SaveOptions options) {
		ImageData imgData = null;
		try {
			JSONObject imgFormat = saveArgs.getImageAttributes();
			LOGGER.log(Level.INFO, "Image Attributes: {0}", new Object[] { imgFormat.toString() });

			JSONObject ffInfo = imgFormat.optJSONObject("ffInfo");

			// We dont have to populate image field in case of multi-line
			if (ffInfo != null && ffInfo.has("subType") && "multiline"
					.equals(ffInfo.optString("subType"))) {
				// Multiline fields keep their original image data untouched.
				return saveArgs;
			}

			String fieldId = "";
			fieldId = imgFormat.optString("id");

			LOGGER.log(Level.INFO, "Field Id: {0}", new Object[] { fieldId });

			// The fallback id is tried only when fill data exists and has no entry for the
			// attribute id.
			if (fillData != null && !fillData.has(fieldId)) {
				if (ffInfo != null) {
					fieldId = ffInfo.optString("id");
					LOGGER.log(Level.INFO, "Field Id in ffInfo: {0}", new Object[] { fieldId });
				}
			}

			String imgUrl = getImageUrl(fieldId);

			if (imgUrl != null && imgUrl.length() != 0) {
				LOGGER.log(Level.INFO, "Image URL: {0}", new Object[] { imgUrl });

				byte[] imgBytes = null;
				// Image is a writer image
				if (imgUrl.indexOf("mage.do") > -1) {
					LOGGER.log(Level.INFO, "Image is writer image.");
					String imageUrl = imgUrl.split("imgurl=")[1];
					ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imageUrl, userBean);
					imgBytes = DocumentUtil.getFileImageAsBytes(imgInfo, userBean.getDocumentManagement(), true);
				}
				// Image is of base64 string
				else if (imgUrl.indexOf("data:image") > -1) {
					LOGGER.log(Level.INFO, "Image is base64 string.");
					// For "data:image/png;base64,AAAA" only "AAAA" after the first comma is kept;
					// spaces and the encoded sequences "%20" and "%0A" are stripped because the
					// basic Base64 decoder throws on such characters.
					String imgByte = imgUrl.substring((imgUrl.indexOf(',') + 1));
					imgByte = imgByte.replaceAll(" ", "");
					imgByte = imgByte.replaceAll("%20", "");
					imgByte = imgByte.replaceAll("%0A", "");
					imgBytes = Base64.getDecoder().decode(imgByte);
				}

				// If the URL matched neither form, bytes stay null and the original image is kept.
				imgData = imgBytes != null ? new ImageData(imgBytes) : saveArgs;
			} else {
				imgData = saveArgs;
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while processing images for fill merge. Exception: ", e);

		}
		// Stays null when an exception is caught before any assignment.
		return imgData;
	}

	@Override
	public ImageData storeExternalImage(SaveOptions options, String externalImageUrl) {
		return null;
	}

	/**
	 * Returns null for an empty or absent field id or an empty value; otherwise parses the value
	 * as JSON and returns its "1" entry, or "" when that key is missing. Example:
	 * {"f1":"{\"1\":\"data:image/png;base64,AAAA\"}"} with "f1" yields the data URL. A value that
	 * is not JSON throws, which storeImage catches.
	 */
	private String getImageUrl(String fieldId) throws Exception {
		String imgSrc = null;
		if (fieldId != null && fieldId.length() != 0 && this.fillData.has(fieldId)) {
			String imgDetails = this.fillData.optString(fieldId);
			if (imgDetails != null && imgDetails.length() != 0) {
				JSONObject imgJson = new JSONObject(imgDetails);
				imgSrc = imgJson.optString("1");
			}
		}
		return imgSrc;
	}

}
