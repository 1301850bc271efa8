/*
 * Walks a document's content string alongside its parallel styles array and swaps each image
 * reference for the url produced by the SaveOptions image-saving callback. It can start from zdoc
 * bytes, which ZDocUtil unpacks into entries keyed by file name with the content under
 * "document.json", or from a content JSON alone. Only the byte-array constructor sets zdocJSON, so
 * only then are local media entries read, stored image bytes written back as "media/..." entries,
 * and the result rezipped by iterateZDOC. iterate covers image characters (shape fills, src,
 * fillable fields) and table or cell backgrounds, then the watermark and list bullet images in
 * "defaults". Every single url rewrite goes through getUpdatedImageUrl.
 */
package com.zoho.writer.conversion.util;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.constants.ZWNodeType;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ImageData;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.conversion.util.ZDocUtil;

import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocContentImageIterator {

	private final static Logger LOGGER = Logger.getLogger(DocContentImageIterator.class.getName());
	/**
	 * Unpacked zdoc entries keyed by file name; null under the JSON constructor, which turns off
	 * media lookup and byte writing in getUpdatedImageUrl.
	 */
	JSONObject zdocJSON = null;
	/**
	 * Content holding "content", "styles" and "defaults"; iterate edits it in place and returns
	 * it.
	 */
	JSONObject contentJSON = null;
	/**
	 * Supplies the image-saving callback and the flag for processing external images.
	 */
	SaveOptions saveOptions = null;

	/**
	 * Constructor which will take the zdoc byte array and instantiate objects
	 * 
	 * @param zdocBytes
	 * @param saveOptions
	 * @throws ConversionException
	 */
	public DocContentImageIterator(byte[] zdocBytes, SaveOptions saveOptions) throws ConversionException {
		JSONObject zdocJSON = ZDocUtil.getJSONFilesFromZDOC(zdocBytes);
		JSONObject documentJSON = zdocJSON.optJSONObject("document.json");
		this.zdocJSON = zdocJSON;
		this.contentJSON = documentJSON;
		this.saveOptions = saveOptions;
	}

	/**
	 * Constructor which will take the content JSON and instantiate objects
	 * 
	 * @param contentJSON
	 * @param saveOptions
	 */
	public DocContentImageIterator(JSONObject contentJSON, SaveOptions saveOptions) {
		this.contentJSON = contentJSON;
		this.saveOptions = saveOptions;
	}

	/**
	 * Method will perform content iteration and return the zdoc byte array
	 * 
	 * @throws ConversionException
	 */
	public byte[] iterateZDOC() throws ConversionException {
		JSONObject updateContentJSON = iterate();
		try {
			// Puts the edited content back under its entry name; a failure here is ignored and the
			// zip is still built.
			this.zdocJSON.put("document.json", updateContentJSON);
		} catch (Exception e) {
		}
		return ZDocUtil.createZipFromJSON(this.zdocJSON, fileName -> fileName.endsWith(".html"));
	}

	/**
	 * Method will perform content iteration and return the content JSON alone
	 */
	public JSONObject iterateJSON() {
		JSONObject updateContentJSON = iterate();
		return updateContentJSON;
	}

	/**
	 * Iterates the content, updating the urls of images (shapes, src, fillable
	 * fields), then the watermark image and the list bullet images in the body
	 * defaults, and returns the updated content JSON.
	 */
	private JSONObject iterate() {
		try {
			
			LOGGER.log(Level.INFO , "Document content iteration process started");
			String content = contentJSON.optString("content");
			JSONArray formatArray = contentJSON.optJSONArray("styles");
			JSONObject format = null;
			// optString returns "" rather than null for a missing key, so in effect only a missing
			// styles array skips the pass, and with it the watermark and list steps.
			if (content != null && formatArray != null) {
				// styles runs in step with content: the format of character i is element i of the
				// array.
				for (int i = 0; i < content.length(); i++) {
					char ch = content.charAt(i);
					// Only image, table and cell marker characters are inspected; every other
					// character is passed over.
					if (ch == (ConversionConstants.UNICODE.IMAGE.getCode()) || ch == ZWNodeType.TABLE || ch == ZWNodeType.CELL) {
						format = formatArray.optJSONObject(i);
						if (format != null) {
							if (ch == ZWNodeType.IMAGE) {
								try {
									// A shape keeps its url under props.fill.pict.value; a group
									// lists several shapes under "shapes", each rewritten in turn,
									// otherwise shapeData is itself the shape.
									if (format.has("shapeData")) {
										JSONObject shapeData = format.optJSONObject("shapeData");
										if (shapeData.has("shapes")) {
											JSONArray shapes = shapeData.optJSONArray("shapes");
											for (int j = 0; j < shapes.length(); j++) {
												JSONObject shape = shapes.optJSONObject(j);
												String imgUrl = getImageUrlFromShapedata(shape);
												String newUrl = getUpdatedImageUrl(imgUrl, format);
												setImageUrlInShape(shape, newUrl);
											}
										} else {
											String imgUrl = getImageUrlFromShapedata(shapeData);
											String newUrl = getUpdatedImageUrl(imgUrl, format);
											setImageUrlInShape(shapeData, newUrl);
										}
									} else if (format.has("src")) {
										updateSrc("src", format);
									} else if (isFillableImageField(format)) {
										format.put("src", JSONObject.NULL);
										updateSrc("src", format);
									}
								} catch (Exception e) {
									// A failure on one image is logged with its index, and the
									// loop moves on to the next character.
									LOGGER.log(Level.WARNING," EXCEPTION WHILE PROCESSING IMAGE :::: "+format+"   i =  "+i ,e);
								}
							} else if (format.has("bgimg")&&(ch == ZWNodeType.TABLE||ch == ZWNodeType.CELL)) {
								updateSrc("bgimg", format);
							}
						}
					}
				}
				LOGGER.log(Level.INFO , "Content iteration done for image lookup");
				JSONObject bodyFormat = contentJSON.optJSONObject("defaults");
				try {
					// A null default lets a missing watermark skip the rewrite; a missing defaults
					// object throws and is caught below.
					String src = bodyFormat.optString("wm_ourl", null);
					if (src != null) {
						// No format is passed, so the callback receives no image attributes for
						// the watermark.
						String newUrl = getUpdatedImageUrl(src, null);
						bodyFormat.put("wm_ourl", newUrl);
						// The original and the display watermark url both receive the same new
						// value.
						bodyFormat.put("wm_url", newUrl);
					}
					LOGGER.log(Level.INFO , "Watermark image processing done");
				} catch (Exception e) {
					LOGGER.log(Level.INFO,"Exception in processing watermark image",e);
				}

				// List Image Process - start
				try {
					LOGGER.log(Level.INFO , "List image processing STARTS");
					if (bodyFormat.has("listFormat")) {
						LOGGER.log(Level.INFO , " List Image process Started ");
						JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
						if (listFormat.has("bulletStyles")) {
							JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
							// bulletStyles keys vary, so every entry is scanned and any "img"
							// object it holds has its src rewritten.
							Iterator<?> bulletStyleskeys = bulletStyles.keys();
							while (bulletStyleskeys.hasNext()) {
								/*
								 * loop to get the dynamic key
								 */
								String objectkey = (String) bulletStyleskeys.next();
								JSONObject listObject = bulletStyles.getJSONObject(objectkey);
								Iterator<?> listkeys = listObject.keys();
								while (listkeys.hasNext()) {
									String listObj = (String) listkeys.next();
									if (listObj.equals("img")) {
										// Each bullet image is guarded separately, so one bad
										// entry does not stop the remaining ones.
										try {
											JSONObject imgObject = listObject.getJSONObject(listObj);
											updateSrc("src", imgObject);
										} catch (Exception e) {
											LOGGER.log(Level.WARNING,"Exception while parsing list image bytes ",e);
										}
									}
								}

							}
							LOGGER.log(Level.INFO , " List Image process Completed ");
						}
					}
					LOGGER.log(Level.INFO , "List image processing ENDS");

				} catch (Exception e) {
					LOGGER.log(Level.INFO , "List Image process Failed ",e);
				}
				// List Image Process - End

			}

			// The edits were made in place on these same objects, so these puts store the same
			// references again.
			contentJSON.put("content", content);
			contentJSON.put("styles", formatArray);
		} catch (Exception e) {

		}
		// Any failure not caught earlier is swallowed, and the possibly partly edited contentJSON
		// is returned.
		return contentJSON;
	}

	/**
	 * Method to get Url from shapedata
	 * 
	 * @param shape
	 */
	private static String getImageUrlFromShapedata(JSONObject shape) {
		String imgUrl = null;
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if ("PICT".equals(fillType)) {
				JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
				imgUrl = pictValues.optString("url");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception while storing image in zdoc ",e);
		}
		return imgUrl;
	}

	/**
	 * Method to save shaped image url In json
	 * 
	 * @param shape
	 * @param imgUrl
	 */
	private static void setImageUrlInShape(JSONObject shape, String imgUrl) {
		if (imgUrl == null) {
			imgUrl = "";
		}
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if ("PICT".equals(fillType)) {
				JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
				pictValues.put("url", imgUrl);
				pictValues.put("serverUrl", imgUrl);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception while storing image in zdoc ",e);
		}

	}

	/**
	 * method to get Image data and store image in callback and image mapping in
	 * zdoc
	 * 
	 * @param src
	 * @param imageAttr
	 */
	private String getUpdatedImageUrl(String src, JSONObject imageAttr) {

		byte[] imgBytes = null;
		String newImageUrl = src;
		// A null or empty url is returned unchanged unless the format is a fillable field, which
		// still goes to the callback.
		if ((src == null || src.isEmpty()) && !(isFillableImageField(imageAttr))) {
			return src;
		}
		ImageData imgSaveArgs = null;
		// Local media paths, with or without a leading slash, are read from the zdoc entries;
		// without a zdoc they drop to the last branch.
		if (zdocJSON != null && (src.startsWith("media") || src.startsWith("/media"))) {
			// The path is used verbatim as the entry key, so "/media/a.png" matches only an entry
			// stored with the slash.
			imgBytes = (byte[]) zdocJSON.opt(src);
			if (imgBytes == null) {
				LOGGER.info("Image Bytes not found in local zip");
				return src;
			}
			imgSaveArgs = new ImageData(imgBytes);
			imgSaveArgs.setImageAttributes(imageAttr);
			imgSaveArgs = this.saveOptions.getImageSavingCallback().storeImage(imgSaveArgs, this.saveOptions);

		} else if (src.startsWith("http")) {
			// External http urls stay untouched unless the save options ask for external images to
			// be processed.
			if (!saveOptions.isExternalImagesTobeProcessed()) {
				return src;
			}
			imgSaveArgs = this.saveOptions.getImageSavingCallback().storeExternalImage(this.saveOptions, src);
		} else {
			// Any other url is handed to storeImage as a url-based ImageData carrying the format's
			// attributes.
			ImageData imgData = new ImageData(src);
			imgData.setImageAttributes(imageAttr);
			imgSaveArgs = this.saveOptions.getImageSavingCallback().storeImage(imgData, saveOptions);
		}

		// Returned bytes plus a zdoc become a new media entry whose path is the url; otherwise a
		// returned url is used; if neither, src is kept.
		if (zdocJSON != null && imgSaveArgs != null && imgSaveArgs.hasBytes()) {
			newImageUrl = writeImage(imgSaveArgs, zdocJSON);
		} else if (imgSaveArgs != null && imgSaveArgs.hasUrl()) {
			newImageUrl = imgSaveArgs.getUrlString();
		}
		return newImageUrl;
	}

	/**
	 * Method to check whether it is a fillable field Image or not
	 * 
	 * @param format
	 */
	private boolean isFillableImageField(JSONObject format) {
		// True only when "cls" is exactly "fillablefield"; a missing cls reads as "" and gives
		// false.
		if (format.optString("cls").equals("fillablefield")) {
			return true;
		}
		return false;
	}

	/**
	 * Method to update src
	 * 
	 * @param key
	 * @param format
	 */
	private void updateSrc(String key, JSONObject format) {
		try {
			if (format.has(key)) {
				// An absent key is left alone; any failure, including one in the callback, is
				// dropped and the old value stays.
				String imgUrl = format.optString(key);
				String newUrl = getUpdatedImageUrl(imgUrl, format);
				format.put(key, newUrl);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Method to store the image bytes in the zdoc json
	 * 
	 * @param imgProps
	 * @param zdocJSON
	 */
	private String writeImage(ImageData imgProps, JSONObject zdocJSON) {
		byte[] imageBytes = imgProps.getBytes();
		String imageName = imgProps.getName();

		// Without a name from the callback, a random UUID is used as the entry name so entries do
		// not collide.
		if (imageName == null || imageName.isEmpty()) {
			imageName = String.valueOf(UUID.randomUUID());
		}

		// A name with no dot gets ".png", so "logo" becomes "logo.png", while "a.b.jpg" is kept as
		// is.
		if (imageName.lastIndexOf(".") == -1) {
			imageName = imageName + ".png";
		}

		String imageUrl = "";
		try {
			// The zdoc entry key and the returned url are the same "media/<name>" path, so a later
			// lookup of that url finds the bytes; an existing entry with that name is replaced.
			imageUrl = "media/" + imageName;
			zdocJSON.put(imageUrl, imageBytes);

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while storing image , saveoptions is false ::: ", e);
		}
		return imageUrl;
	}

}
