/*
 * Pairs one document bean with one editor bean and turns both into a single object under the keys
 * DOC_INFO and EDITOR_INFO. Either bean can be swapped through its setter before toJSON is called.
 * Both must be non-null at that point, since toJSON calls into each one.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class ClientInfoBean
{	
	private ClientDocumentInfoBean documentInfo = null;
	private ClientEditorInfoBean editorInfo = null;
	
	public ClientInfoBean(ClientDocumentInfoBean documentInfoBean, ClientEditorInfoBean editorInfoBean) 
	{
		documentInfo = documentInfoBean;
		editorInfo = editorInfoBean;
	}
	
	public JSONObject getDocumentInfoAsJSON()
	{
		return documentInfo.getDocumentInfo();
	}
	
	public ClientDocumentInfoBean getDocumentInfoAsBean()
	{
		return documentInfo;
	}
	
	public void setDocumentInfoBean(ClientDocumentInfoBean documentInfoBean)
	{
		documentInfo = documentInfoBean;
	}
	
	public JSONObject getEditorInfoAsJSON()
	{
		return editorInfo.getEditorInfo();
	}
	
	public ClientEditorInfoBean getEditorInfoAsBean()
	{
		return editorInfo;
	}
	
	public void setEditorInfoBean(ClientEditorInfoBean editorInfoBean)
	{
		editorInfo = editorInfoBean;
	}
	
	/**
	 * Calls getDocumentInfo and getEditorInfo afresh each time, so the output matches the beans'
	 * state at the moment of the call.
	 */
	public JSONObject toJSON()
	{
		JSONObject clientInfoBeanJSON = new JSONObject();
		
		clientInfoBeanJSON.put("DOC_INFO", getDocumentInfoAsJSON());
		clientInfoBeanJSON.put("EDITOR_INFO", getEditorInfoAsJSON());
		
		return clientInfoBeanJSON;
	}
}
