/*
 * Holds the parts of a document sent to the client, each as a separate JSON object.
 * getDocumentInfo assembles the non-null parts into a new JSON object under fixed keys. The
 * constructor sets info, content, collaborator details and product info, and the other parts stay
 * null until their setters run. These methods do not write into the inherited JSONObject contents.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class ClientDocumentInfoBean extends JSONObject {
	
	private JSONObject info = null;
	private JSONObject content = null;
	private JSONObject compareContent = null;
	private JSONObject collabUserDetails = null;
	private JSONObject mailMergeJSON = null;
	private JSONObject mergeFields = null;
	private JSONObject productInfo = null;
	private JSONObject templateSettings = null;
	private JSONObject highlightInfo = null;
	
	public ClientDocumentInfoBean(JSONObject docInfo, JSONObject docContent, JSONObject collabUserDetails, JSONObject productInfo){
		this.info = docInfo;
		this.content = docContent;
		this.collabUserDetails = collabUserDetails;
		this.productInfo = productInfo;
	}
	
	public JSONObject getContent(){
		return content;
	}
	
	public void setContent(JSONObject content){
		this.content = content;
	}

	public void setProductInfo(JSONObject productInfo){
		this.productInfo = productInfo;
	}

	public void setCompareContent(JSONObject content){
		this.compareContent = content;
	}
	
	public void setDocInfo(JSONObject info){
		this.info = info;
	}
	
	public void updateDocInfo(String key, Object value) {
		// Writes into the stored info object itself, so the caller's object sees the change. If no
		// info is set, this throws.
		this.info.put(key, value);
	}
	
	public void setMailMergeDetails(JSONObject csvDetails){
		this.mailMergeJSON = csvDetails;
	}
	
	public JSONObject getMailMergeDetails() {
		return mailMergeJSON;
	}
	
	public void setMergeFields(JSONObject fieldInfo){
		this.mergeFields = fieldInfo;
	}
	
	/**
	 * The values are stored as templateSettings and sent under TEMPLATE_SETTINGS.
	 */
	public void setDistributeValues(JSONObject values) {
		this.templateSettings = values;
	}
	
	public JSONObject getDocumentInfo(){
		JSONObject docClientInfo = new JSONObject();
		try {
			// Null parts are left out rather than sent as null, so the client sees only the keys
			// that were set.
			if(info != null) {
				docClientInfo.put("info", info);
			}
			if(content != null) {
				docClientInfo.put("content",content);
			}		
			if(collabUserDetails != null){
				docClientInfo.put("collabUsersDetails", collabUserDetails);
			}
			if(compareContent != null){
				docClientInfo.put("compareContent", compareContent);
			}
			if(mailMergeJSON != null){
				docClientInfo.put("MM_DETAILS", mailMergeJSON);
			}
			if(mergeFields != null){
				docClientInfo.put("mergeFields", mergeFields);
			}
			if(productInfo != null){
				docClientInfo.put("productInfo", productInfo);
			}
			if(templateSettings != null) {
				docClientInfo.put("TEMPLATE_SETTINGS", templateSettings);
			}
			if(highlightInfo != null) {
				docClientInfo.put("highlights", highlightInfo);
			}
		} catch (Exception e) {
			// A failure is printed and the object built so far is returned.
			e.printStackTrace();
		}
		return docClientInfo;
	}

	public JSONObject getHighlightInfo() {
		return highlightInfo;
	}

	public void setHighlightInfo(JSONObject highlightInfo) {
		this.highlightInfo = highlightInfo;
	}

}
