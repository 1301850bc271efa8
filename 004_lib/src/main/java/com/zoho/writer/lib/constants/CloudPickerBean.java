/*
 * Turns a cloud-picker attachment description into a download request. The constructor copies six
 * "cloudpicker_*" fields from a JSON object and at once builds the endpoint URL from the
 * "gadgetserver" property. getQueryParams later supplies the matching query parameters for the
 * same service key. Both steps switch on the same five keys, so a new service needs a path
 * constant and a case in both switches.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.GeneralUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class CloudPickerBean {
	private static final Logger LOGGER = Logger.getLogger(CloudPickerBean.class.getSimpleName());
	private static final String DROPBOX_REQURL = "api/dropbox/v1/download";
	private static final String ONEDRIVE_REQURL = "api/office365/v1/drive/items/";
	private static final String GDRIVE_REQURL = "api/google/v1/drive/download";
	private static final String BOX_REQURL = "api/box/v1/download";
	private static final String EVERNOTE_REQURL = "api/evernote/v1/download";
	
	/**
	 * Every field comes from optString, so a missing key leaves an empty string rather than null.
	 */
	private String url,serviceName,documentID,documentName,accountID,filePath,mimeType;;
	
	public CloudPickerBean(JSONObject attachmentInfo) {
		this.serviceName = attachmentInfo.optString("cloudpicker_service");
		this.documentID = attachmentInfo.optString("cloudpicker_docid");
		this.documentName = attachmentInfo.optString("cloudpicker_docname");
		this.accountID = attachmentInfo.optString("cloudpicker_accountid");
		this.filePath = attachmentInfo.optString("cloudpicker_filepath");
		this.mimeType = attachmentInfo.optString("cloudpicker_mimetype");
		// Building the URL here means an unrecognised or empty service key fails at construction
		// with IllegalArgumentException, before any getter can be called.
		this.url = constructUrl();
	}
	public String getUrl() {
		return url;
	}
	public String getServiceName() {
		return serviceName;
	}
	public String getDocumentName() {
		return documentName;
	}
	/**
	 * Returns a fresh map on each call; "zservice" is always set and the rest depends on the
	 * service, e.g. "onedrive" adds only accountId because its document id already sits in the URL
	 * path.
	 */
	public Map<String, String> getQueryParams(){
		Map<String,String> queryParams = new HashMap<String,String>();
		queryParams.put("zservice",WriterConstants.PROPERTY_FILE.GADGET_ZSERVICE);
		switch(serviceName) {
		case "dropbox":
			queryParams.put("accountId", accountID);
			queryParams.put("filePath", filePath);
			queryParams.put("response_type", "raw");
			break;
		case "onedrive":
			queryParams.put("accountId", accountID);
			break;
		case "gdrive":
			queryParams.put("mimeType", mimeType);
			queryParams.put("expFormat", "docx");
			queryParams.put("fileName", getEncodedDocumentName(documentName));
			queryParams.put("fileId", documentID);
			queryParams.put("response_type", "raw");
			queryParams.put("mailId", accountID);
			break;
		case "box":
			queryParams.put("fileId", documentID);
			queryParams.put("fileName", getEncodedDocumentName(documentName));
			queryParams.put("response_type", "raw");
			queryParams.put("email", accountID);
			break;
		case "evernote":
			queryParams.put("docId", documentID);
			queryParams.put("response_type", "raw");
			queryParams.put("userId", accountID);
			break;
		default:
			throw new IllegalArgumentException("Unsupported service: " + serviceName); 
		}
		return queryParams;
	}
	/**
	 * Example: service "onedrive" with document id "abc" gives the property value plus
	 * "/api/office365/v1/drive/items/abc/download"; the other four services append only their
	 * fixed path.
	 */
	private String constructUrl() {
		String gadgetServer = GeneralUtils.getProperty("gadgetserver");
		String finalURL = "";
		switch(serviceName) {
		case "dropbox":
			finalURL = gadgetServer + "/" + DROPBOX_REQURL;
			break;
		case "onedrive":
			finalURL = gadgetServer + "/" + ONEDRIVE_REQURL + documentID + "/download";;
			break;
		case "gdrive":
			finalURL =  gadgetServer + "/" + GDRIVE_REQURL;
			break;
		case "box":
			finalURL = gadgetServer + "/" + BOX_REQURL;
			break;
		case "evernote":
			finalURL =  gadgetServer + "/" + EVERNOTE_REQURL;
			break;
		default:
			throw new IllegalArgumentException("Unsupported service choosen : " + serviceName);
		}
		return finalURL;
	}
	/**
	 * URL-encodes with UTF-8, so "My Doc.docx" becomes "My+Doc.docx"; a null name makes URLEncoder
	 * throw NullPointerException, and if the caught exception occurs the name is returned
	 * unchanged.
	 */
	public static String getEncodedDocumentName (String documentName) {
		try {
			documentName = URLEncoder.encode(documentName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOGGER.log(Level.INFO, "EXCEPTION WHILE GETTING ENCODED NAME ", e);
		}
		return documentName;
	}
}
