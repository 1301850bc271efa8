/*
 * Holds one document during conversion: its raw bytes, the format detected from those bytes, the
 * conversion options, and zdocAsJSON, a map from archive entry names to parsed JSON or byte
 * contents. The constructor unpacks zdoc, zfdoc or zipHtml input into that map and caches the
 * document, comments, docprops and label-info JSON in fields. The write methods update both the
 * field and the map entry, so getZippedFile packs the current state. Images and fonts are read
 * from and written to the same map unless a save callback stores images elsewhere. Author names
 * and comment ids get generated ids held in per-bean maps, so repeated lookups return the same id.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.util.CommonUtils;
import com.zoho.writer.lib.conversion.util.GeneralUtils;
import com.zoho.writer.lib.conversion.util.ZDocUtil;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ZDocBean {
    private static final Logger LOGGER = Logger.getLogger(ZDocBean.class.getName());
    /**
     * Counter behind generateCommentId(String); it is pre-incremented, so the first new id is 1.
     */
    int commentSequenceNo = 0;

	byte[] docBytes;
	boolean commentReq = true;
	String uuId;
	String resourceId = null;
	String suggestion = "as_markups";
	String importPassword = null;
	String exportPassword = null;
	String nativeFormat = null;
	String timezone = null;
	JSONObject imagesMap = null;
	JSONObject contentJSON = null;
	JSONObject commentJSON = null;
	JSONObject docPropsJSON = null;
	JSONObject labelInfoJSON = null;
	JSONObject userInfo = null; // {"uid":{"fname":...}}

	/**
	 * getUserId writes both maps together, so userNameIdMap and userIdNameMap stay inverses of
	 * each other.
	 */
	JSONObject userNameIdMap = new JSONObject();
	JSONObject userIdNameMap = new JSONObject();
	HashMap<Integer,String> commentIdMap = new HashMap<Integer,String>();
	JSONObject zwCommentIdMap = new JSONObject();
	/**
	 * Keys are entry paths such as "document.json" or "media/x.png"; the code reads JSON values
	 * for .json entries and byte arrays for images, fonts and input.html.
	 */
	JSONObject zdocAsJSON = null;
	SaveOptions saveOptions = null;

	/**
	 * Leaves docBytes and nativeFormat null, with an empty map so the write methods can still be
	 * used.
	 */
	public ZDocBean() throws Exception{
		this.zdocAsJSON=new JSONObject();
	}

	/**
	 * A ConversionException inside this constructor is logged and rethrown. Any other failure is only
	 * logged, so the caller still gets a bean holding whatever was assigned before the failure;
	 * zdocAsJSON stays null if parsing never reached it.
	 */
	public ZDocBean(byte[] docbytes, ConversionOptionsBean convOptionsBean, String uuId, SaveOptions saveoptions) throws ConversionException {
		try {
			if(docbytes == null) {
				throw new ConversionException("I1002");
			}

			// The detected format chooses which branch below parses the input.
			nativeFormat=ZWConversion.getOriginalMimeType(docbytes);
			this.docBytes=docbytes;
			this.saveOptions = saveoptions;

			if(uuId != null) {
				this.uuId = uuId;
			}

			if(convOptionsBean != null) {
				String commentParam = convOptionsBean.getIncludeComments();
				// Comments are kept only when includeComments equals "all", ignoring case; any
				// other value turns them off.
				this.commentReq = commentParam.toLowerCase().equals("all");
				this.suggestion = convOptionsBean.getIncludeChanges();
				this.importPassword = convOptionsBean.getImportPassword();
				this.exportPassword = convOptionsBean.getExportPassword();
				this.timezone = convOptionsBean.getTimeZone();
			}

			// For zipHtml, docBytes is swapped for the input.html entry so getDocumentStream reads
			// the HTML rather than the zip; without that entry the original bytes remain.
			if("zipHtml".equals(nativeFormat)) {
				zdocAsJSON = ZDocUtil.getJSONFilesFromZDOC(docbytes);
				if(zdocAsJSON.has("input.html")) {
					docBytes = (byte[]) zdocAsJSON.get("input.html");
				}
			} else if("zdoc".equals(nativeFormat) || "zfdoc".equals(nativeFormat)) {

				zdocAsJSON = ZDocUtil.getJSONFilesFromZDOC(docbytes);

				// document.json is required for zdoc and zfdoc; comments, docprops and label info
				// are optional and stay null when absent.
				contentJSON = zdocAsJSON.optJSONObject("document.json");
				if(contentJSON== null) {
					throw new ConversionException("I1034");
				}

				commentJSON = zdocAsJSON.optJSONObject("comments.json");

				docPropsJSON = zdocAsJSON.optJSONObject("docprops.json");
				if(docPropsJSON != null) {
					userInfo = docPropsJSON.optJSONObject("userInfos");
				}

				labelInfoJSON = zdocAsJSON.optJSONObject("labelinfo.json");
			} else {

				// Other formats get an empty map so the image and write methods still have
				// somewhere to store entries.
				zdocAsJSON = new JSONObject();
			}

		}catch(ConversionException ex) {
		    LOGGER.info(new StringBuilder("TXT IMPORT :  CONVERSIONEXCEP ZDocBean ::: ").append(ex).append("error code ::").append(ex.getErrorcode()).append("MESSAGE ::").append(ex.getMessage()).toString());
		    throw ex;
		}catch(Exception e) {
		    LOGGER.info(new StringBuilder("TXT IMPORT :  ZDocBean ::: ").append(e).append("error code ::").append(e.getMessage()).toString());
		}
		LOGGER.info("ZDOCBEAN initialized successfully");

	}

	/**
	 * Looks in the docprops userInfos first, then in names registered through getUserId; returns
	 * an empty string when neither knows the id.
	 */
	public String getUsername(String userId) {
		String userName = "";
		if(userInfo != null && userInfo.has(userId)) {
			userName = userInfo.optJSONObject(userId).optString("fname");
		}else if(userIdNameMap != null && userIdNameMap.has(userId)){
			userName = userIdNameMap.optString(userId);
		}
		return userName;
	}

	public byte[] getDocBytes() {
		return docBytes;
	}

	public boolean areCommentsRequired() {
		return this.commentReq;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public JSONObject getCommentJSON() {
		// The stored comments.json wraps the actual comments under a "comments" key, and only that
		// inner object is returned.
		return commentJSON != null ? commentJSON.optJSONObject("comments") : null;
	}


	public JSONObject getContentJSON() {
		return contentJSON;
	}

	public JSONObject getDocPropsJSON() {
		return docPropsJSON;
	}

	public JSONObject getLabelInfoJSON() {
		return labelInfoJSON;
	}

	public String getUuId() {
		return uuId;
	}

	public void setResourceId(String rId) {
		this.resourceId = rId;
	}

	public String getResourceId() {
		return resourceId;
	}

	/**
	 * Remote URLs are fetched only when save options allow external images; media and images paths
	 * are read from the map; only PNG data URIs are decoded. Any other form returns null.
	 */
	public byte[] getImage(String imgName) {
		if(imgName == null) {
			return null;
		}
		byte[] imgByte = null;
		if(imgName.startsWith("http") && saveOptions != null && saveOptions.isExternalImagesTobeProcessed()) {
			imgByte = GeneralUtils.getExternalImageBytes(imgName);
		}else if(imgName.startsWith("media") || imgName.startsWith("/media") || imgName.startsWith("images") || imgName.startsWith("/images")) {
			imgByte = (byte[]) zdocAsJSON.opt(imgName);
		}else if(imgName.startsWith("data:image/png;base64,")) {
			try{
		    	// replace removes every occurrence of the prefix, not just the leading one.
		    	imgName = imgName.replace("data:image/png;base64,", "");
		        imgByte = Base64.getDecoder().decode(imgName);
			}catch (Exception e) {
				// Invalid base64 is logged and the method returns null.
				LOGGER.log(Level.WARNING,"Exception while decoding base64 image string to bytes::", e);
			}
		}
		return imgByte;
	}

	public String writeImage(byte [] imageByte)
	{
		String imageName = new StringBuilder().append(UUID.randomUUID()).append(".png").toString();
		return writeImage(imageByte, imageName);
	}

	public String writeImage(byte [] imageByte, String imageName)
	{

		String imageUrl = "";
		String replaceRegex = "[^\\P{InBasicLatin}a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$;#_@\\*]*";
		Pattern patternMatcher = ConversionConstants.COMPILED_REGEX_PATTERN.IMAGE_NAME;

		// Names failing the IMAGE_NAME pattern have the characters matched by replaceRegex
		// stripped; if nothing is left, a random number becomes the name.
		if(!patternMatcher.matcher(imageName).matches()) {
			imageName = imageName.replaceAll(replaceRegex, "");
		}

	    if(imageName.isEmpty()){
	        String randImageName = new StringBuilder(String.valueOf(ZWConversionUtil.randNumber(new SecureRandom()))).toString();
	        imageName = randImageName;
	    }

		try {
			// Without save options or an image saving callback the image is kept inside the bean.
			// For example, "chart" is stored and returned as "media/chart.png".
			if(this.saveOptions == null || this.saveOptions.getImageSavingCallback() == null) {
				// ".png" is added only when the name has no dot at all, so "chart.jpg" is stored
				// as "media/chart.jpg" unchanged.
				if(imageName.lastIndexOf(".") == -1) {
					imageName = new StringBuilder(String.valueOf(imageName)).append(".png").toString();
				}
				imageUrl = new StringBuilder("media/").append(imageName).toString();
				this.zdocAsJSON.put(imageUrl, imageByte);
			}else {
				ImageData saveArgs = new ImageData(imageByte, imageName);
				// The callback decides where the image goes and returns the URL; nothing is put
				// into the map on this path.
				saveArgs = this.saveOptions.getImageSavingCallback().storeImage(saveArgs, this.saveOptions);
				imageUrl = saveArgs.getUrlString();
			}
		} catch (Exception e) {
			// On failure the method returns whatever imageUrl held at that point, which is an
			// empty string if the failure came before it was assigned.
			LOGGER.log(Level.WARNING,new StringBuilder("Exception while storing image , is saveoptions present ::: ").append(this.saveOptions != null).toString(), e);
		}

        return imageUrl;
    }

	public byte[] getBundledCustomFontBytes(String fontName)
	{
		// Fonts are looked up by their name as the map key; returns null when no such entry
		// exists.
		return zdocAsJSON.has(fontName) ? (byte[]) zdocAsJSON.opt(fontName) : null;
	}

	/**
	 * A null argument is ignored; otherwise the field and the map entry are set together, so
	 * getters and getZippedFile agree.
	 */
	public void writeCommentJSON(JSONObject comments)
	{
		try {
			if(comments != null) {
				this.commentJSON = comments;
				zdocAsJSON.put("comments.json", comments);
			}
		} catch (Exception e) {
		}
	}

	public void writeContentJSON(JSONObject contentObj)
	{
		try {
			if(contentObj!= null) {
				this.contentJSON = contentObj;
				zdocAsJSON.put("document.json", contentObj);
			}
		} catch (Exception e) {
		}
	}

	public void writeDocPropsJSON(JSONObject docProps)
	{
		try {
			// An empty docprops object is ignored as well as null, so existing properties are not
			// replaced by nothing.
			if(docProps!= null && docProps.length() != 0) {
				this.docPropsJSON = docProps;
				zdocAsJSON.put("docprops.json", docProps);
			}
		} catch (Exception e) {
		}
	}

	public void writeLabelInfoJSON(JSONObject labelInfoJSON)
	{
		try {
			if(labelInfoJSON!= null) {
				this.labelInfoJSON = labelInfoJSON;
				zdocAsJSON.put("labelinfo.json", labelInfoJSON);
			}
		} catch (Exception e) {
		}
	}

	public void writerInDocProps(JSONObject props) throws Exception
	{
		// Reads the current entry from the map rather than the field; when there is one, props is
		// merged into it, and otherwise props becomes the entry itself.
		JSONObject docPropJSON = zdocAsJSON.optJSONObject("docprops.json");
		try {
			if(docPropJSON != null) {
				CommonUtils.mergeJSONObjects(docPropJSON, props);
			}else {
				docPropJSON = props;
			}
			this.docPropsJSON = docPropJSON;
			zdocAsJSON.put("docprops.json", docPropJSON);
		} catch (Exception e) {

		}
	}

	public String getImportPassword()
	{
		return this.importPassword;

	}

	public String getExportPassword()
	{
		return this.exportPassword;
	}

	public InputStream getDocumentStream() throws Exception
	{
		return GeneralUtils.getStreamFromArray(docBytes);
	}

	public byte[] getZippedFile()  throws Exception{
		// The zip is built from every map entry, with a predicate passed that matches names ending
		// in ".html".
		return ZDocUtil.createZipFromJSON(zdocAsJSON,file -> file.endsWith(".html"));
	}

	/**
	 * Re-detects the format from the new bytes, but zdocAsJSON and the cached JSON fields are left
	 * as they were.
	 */
	public void setDocBytes(byte[] docBytes) throws Exception{
		this.docBytes = docBytes;
		this.nativeFormat = ZWConversion.getOriginalMimeType(docBytes);
	}

	/**
	 * A known author gets the same id each time; a new author gets "I" plus a UUID. A null or
	 * empty author is registered as "guest" plus that id, so each such call creates a fresh id,
	 * because the stored key never matches null or "".
	 */
	public String getUserId(String author) {
		String izuid = null;
		try {
			if(author != null && userNameIdMap.has(author)) {
				izuid = userNameIdMap.optString(author);
			}else {
				izuid = new StringBuilder("I").append(UUID.randomUUID().toString()).toString();
				if(author == null || author.isEmpty()) {
					author = new StringBuilder("guest").append(izuid).toString();
				}
			}
			userNameIdMap.put(author, izuid);
			userIdNameMap.put(izuid, author);
		} catch (Exception e) {
		    LOGGER.info("Exception while framing author id");
		}
		return izuid;
	}




	/**
	 * The same numeric comment id always maps to the same "zw-cmnt-" UUID string within this bean.
	 */
	public String generateCommentId(int docCmntId) {
		String randId = "";
		if(commentIdMap.containsKey(docCmntId)){
			randId = commentIdMap.get(docCmntId);
		}
		else{
			randId = new StringBuilder("zw-cmnt-").append(UUID.randomUUID().toString()).toString();
			commentIdMap.put(docCmntId, randId);
		}

		return randId;


	}



	/**
	 * Assigns 1, 2, 3… in first-seen order, so asking for "a", then "b", then "a" gives 1, 2, 1;
	 * -1 is returned only if an exception occurs.
	 */
	public int generateCommentId(String commentId) {
		int newId=(-1);
		try {
			if(zwCommentIdMap.has(commentId)) {
				newId = zwCommentIdMap.optInt(commentId);
			}else {
				newId = ++commentSequenceNo;
				zwCommentIdMap.put(commentId, newId);
			}
		} catch (Exception e) {
			LOGGER.info("Exception while framing author id");
		}
		return newId;
	}

	public JSONObject getUserIdsList() {
		return userIdNameMap;
	}

	/**
	 * Builds the {"id":{"fname":name}} shape that getUsername reads from userInfo, using only the
	 * names registered through getUserId.
	 */
	public JSONObject constructUserInfos() {
		JSONObject userInfos = new JSONObject();
		try {
			Iterator<?> keys = userIdNameMap.keys();
			while(keys.hasNext()) {
			    String key = keys.next().toString();
			    JSONObject info = new JSONObject();
			    info.put("fname",userIdNameMap.optString(key));
			    userInfos.put(key,info);
			}
			return userInfos;
		} catch (Exception e) {
		}
		return userInfos;
	}

	public String getNativeFormat() {
		return this.nativeFormat;
	}

	public String getTimezone() {
		return this.timezone;
	}

	/**
	 * The source string must match the map key exactly, for example "media/x.png", for the entry
	 * to be removed.
	 */
	public void removeImageFromBean(String imageSrc)
	{
		try
		{
			if(imageSrc != null && !imageSrc.isEmpty())
			{
				zdocAsJSON.remove(imageSrc);
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in removing Image from ZDocBean for ZIppedHTMLImport ", e);
		}
	}

	public String getDocumentName() {
	    return getDocInfoProperty("DOCUMENT_NAME");
	}

	public String getAuthorName() {
	    return getDocInfoProperty("CREATOR");
	}

	/**
	 * Returns an empty string when docprops or its docInfo object is missing, and optString also
	 * gives "" for a missing key.
	 */
	public String getDocInfoProperty(String key) {
	    String value = "";
	    if(docPropsJSON != null && docPropsJSON.has("docInfo")) {
	        value = docPropsJSON.optJSONObject("docInfo").optString(key);
	    }
	    return value;
	}

	public void setImportPassword(String importPassword) {
		this.importPassword = importPassword;
	}
}
