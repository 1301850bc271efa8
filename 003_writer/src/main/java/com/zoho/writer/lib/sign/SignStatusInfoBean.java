/*
 * Reports the outcome of sending a signing request: the request id, the service number, the
 * per-recipient status beans, an overall status string, optional error info, a status link and a
 * document id. Success is judged only by whether an id is set, and toJSON turns that into a
 * success or failure flag next to the recipient details.
 */
package com.zoho.writer.lib.sign;

import com.zoho.writer.lib.util.RequestErrorInfoBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignStatusInfoBean {
	private String id = null;
	/**
	 * -1 marks a bean built with the no-argument constructor; there is no setter, so it stays -1
	 * for such beans.
	 */
	private int service = -1;
	private List<SignRecipientStatusInfoBean> recipientStatusInfos = null;
	private String status = null;
	private RequestErrorInfoBean errorInfoBean = null;	
	
	private String statusLink = null;
	
	private String documentId = null;
	
	/**
	 * Leaves every field unset, so isSubmittedSuccessFully is false until setId is called.
	 */
	public SignStatusInfoBean() {
	}
	
	public SignStatusInfoBean(int service, String id, List<SignRecipientStatusInfoBean> recipientStatusInfos, String status) {
		this.service = service;
		this.id = id;
		this.recipientStatusInfos = recipientStatusInfos;
		this.status = status;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return this.id;
	}
	
	public void setRecipientStatusInfos(List<SignRecipientStatusInfoBean> recipientStatusInfos){
		this.recipientStatusInfos = recipientStatusInfos;
	}
	
	public List<SignRecipientStatusInfoBean> getRecipientStatusInfos(){
		return this.recipientStatusInfos;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
	public String getStatus(){
		return this.status;
	}
	
	public void setStatusLink(String statusLink){
		this.statusLink = statusLink;
	}
	public String getStatusLink(){
		return this.statusLink;
	}
	
	/**
	 * True whenever id is non-null, regardless of status or error info; an empty-string id still
	 * counts.
	 */
	public boolean isSubmittedSuccessFully() {
		return this.id != null;
	}
	public RequestErrorInfoBean getErrorInfo() {
		return this.errorInfoBean;
	}
	public void setErrorInfo(RequestErrorInfoBean errorInfoBean) {
		this.errorInfoBean = errorInfoBean;
	}
	
	public void setDocumentId(String documentId){
		this.documentId = documentId;
	}
	
	public String getDocumentId(){
		return this.documentId;
	}
	
	/**
	 * Error info, the status link and the document id are not written. Example: service 1, id r1,
	 * two recipients and status inprogress give service_no 1, id r1, a two-entry
	 * recipients_status_info, recipients_status inprogress and status success; with id null, id is
	 * omitted and status is failure.
	 */
	public JSONObject toJSON(){
		JSONObject json = new JSONObject();
		
		json.put("service_no", this.service);
		json.put("id", this.id);
		// The recipients array is written only when the list is non-empty, so readers must allow
		// the key to be missing.
		if(this.recipientStatusInfos != null && this.recipientStatusInfos.size() > 0) {
			JSONArray recipentInfo = new JSONArray();
			for(SignRecipientStatusInfoBean signRecipientStatusInfoBean : this.recipientStatusInfos) {
				recipentInfo.put(signRecipientStatusInfoBean.toJSON());
			}
			json.put("recipients_status_info", recipentInfo);
		}
		// The status field goes under recipients_status, while the status key carries the computed
		// success flag.
		json.put("recipients_status", this.status);
		json.put("status", isSubmittedSuccessFully() ? "success" : "failure");
		return json;
	}
}
