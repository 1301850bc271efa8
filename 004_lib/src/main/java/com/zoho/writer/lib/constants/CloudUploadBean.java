/*
 * Describes an upload of a document to a cloud service chosen by the "source" request parameter.
 * The constructor reads folder, account, file name, extension, password and team-drive parameters
 * through SecurityRequestWrapper and builds the target URL right away from the "gadgetserver"
 * property. getPostParams then supplies the form fields for the same source. Source keys are
 * matched case-sensitively, and "GoogleTD" is the only mixed-case one.
 */
package com.zoho.writer.lib.constants;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class CloudUploadBean {
	private static final Logger LOGGER = Logger.getLogger(CloudUploadBean.class.getSimpleName());
	private static final String DROPBOX_POSTURL = "api/dropbox/v1/upload";
	private static final String ONEDRIVE_POSTURL = "api/office365/v1/drive/";
	private static final String BOX_POSTURL = "api/box/v1/folders/";
	private static final String EVERNOTE_POSTURL = "api/evernote/v1/notes/";
	private static final String GDRIVE_POSTURL = "api/google/v1/drive/personal/folders/";
	private static final String GOOGLETD_POSTURL = "api/google/v1/drive/teamdrives/";
	
	/**
	 * Values are stored exactly as the wrapper returns them; none is checked or trimmed here.
	 */
	private String folderId,accountId,source,fileName,encryptedPassword,url, teamDriveId;
	
	public String getSource() {
		return source;
	}
	public String getFileName() {
		return fileName;
	}
	/**
	 * Returns the "password" request parameter as received; nothing in this class transforms it.
	 */
	public String getEncryptedPassword() {
		return encryptedPassword;
	}
	public String getUrl() {
		return url;
	}
	
	public CloudUploadBean(HttpServletRequest httpReq) {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
		this.folderId = wrapper.getParameter("folderId");
		this.accountId = wrapper.getParameter("accountId");
		this.source = wrapper.getParameter("source");
		// Joins name and extension with a dot, so "Report" and "docx" give "Report.docx"; a null
		// parameter would be concatenated as the text "null".
		this.fileName = wrapper.getParameter("fileName") + "." + wrapper.getParameter("fileExtension");;
		this.encryptedPassword = wrapper.getParameter("password");
		this.teamDriveId = wrapper.getParameter("teamDriveId");
		// Because the URL is built here, an unknown source throws IllegalArgumentException from
		// the constructor, and a null source makes the switch throw NullPointerException.
		this.url = constructUrl();
	}
	
	/**
	 * The file name is URL-decoded for every source except "onedrive", which sends only accountId
	 * and response_type besides "zservice"; "dropbox" carries its folder id as folderPath instead
	 * of in the URL.
	 */
	public Map<String, String> getPostParams(){
		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("zservice",WriterConstants.PROPERTY_FILE.GADGET_ZSERVICE);
		switch(source) {
		case "dropbox":
			postParams.put("accountId", accountId);
			postParams.put("folderPath", folderId);
			postParams.put("response_type", "raw");
			postParams.put("fileName", getDecodedDocumentName(fileName));
			break;
		case "onedrive":
			postParams.put("accountId", accountId);
			postParams.put("response_type", "raw");
			break;
		case "box":
			postParams.put("fileName", getDecodedDocumentName(fileName));
			postParams.put("email", accountId);
			postParams.put("response_type", "raw");
			break;
		case "gdrive":
			postParams.put("fileName", getDecodedDocumentName(fileName));
			postParams.put("mailId", accountId);
			postParams.put("response_type", "raw");
			postParams.put("uploadType", "multipart");
			break;
		case "GoogleTD":
			postParams.put("fileName", getDecodedDocumentName(fileName));
			postParams.put("mailId", accountId);
			postParams.put("response_type", "raw");
			postParams.put("uploadType", "multipart");
			break;
		case "evernote":
			postParams.put("fileName", getDecodedDocumentName(fileName));
			postParams.put("response_type", "raw");
			postParams.put("userId", accountId);
			break;
		default:
			throw new IllegalArgumentException("Unsupported service: " + source); 
		}

		return postParams;
	}
	/**
	 * Most sources place folderId in the path; for "GoogleTD" with team drive "T1" and folder "F9"
	 * the path after the property value is "/api/google/v1/drive/teamdrives/T1/folders/F9/file".
	 */
	private String constructUrl() {
		String gadgetServer = GeneralUtils.getProperty("gadgetserver");
		String finalURL = "";
		switch(source) {
		case "dropbox":
			finalURL = gadgetServer + "/" + DROPBOX_POSTURL;
			break;
		case "onedrive":
			finalURL = gadgetServer + "/" + ONEDRIVE_POSTURL + folderId +"/upload";
			break;
		case "gdrive":
			finalURL =  gadgetServer + "/" + GDRIVE_POSTURL + folderId + "/file";
			break;
		case "box":
			finalURL = gadgetServer + "/" + BOX_POSTURL + folderId + "/file";
			break;
		case "evernote":
			finalURL =  gadgetServer + "/" + EVERNOTE_POSTURL + folderId + "/attachments/add";
			break;
		case "GoogleTD":
			finalURL =  gadgetServer + "/" + GOOGLETD_POSTURL + teamDriveId + "/folders/" + folderId + "/file";
			break;

		default:
			throw new IllegalArgumentException("Unsupported service: " + source); 
		}
		return finalURL;
	}
	/**
	 * URLDecoder turns "+" into a space and "%20" escapes into characters, so "Q1%20Plan.docx"
	 * becomes "Q1 Plan.docx"; a malformed escape such as "%zz" throws IllegalArgumentException,
	 * which propagates to the caller.
	 */
	public static String getDecodedDocumentName(String documentName) {
		try {
			documentName = URLDecoder.decode(documentName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOGGER.log(Level.INFO, "EXCEPTION WHILE GETTING DECODING NAME ", e);
		}
		return documentName;
	}
}
