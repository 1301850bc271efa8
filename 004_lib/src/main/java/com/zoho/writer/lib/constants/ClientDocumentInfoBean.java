/*
 * Holds the parts of a document's client payload as separate JSON objects, filled by the
 * constructor and setters. getDocumentInfo packs the non-null parts under fixed keys into a new
 * object each time it is called. Though the class extends JSONObject, its methods keep data in
 * private fields rather than in the inherited entries.
 */
package com.zoho.writer.lib.constants;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ClientDocumentInfoBean extends JSONObject
{
    /**
     * Each part is kept as the object the caller passed in, not as a copy.
     */
    private JSONObject info = null;
    private JSONObject content = null;
    private JSONObject compareContent = null;
    private JSONObject collabUserDetails = null;
    private JSONObject mailMergeJSON = null;
    private JSONObject mergeFields = null;
    private JSONObject productInfo = null;
    private JSONObject templateSettings = null;
    private JSONObject highlightInfo = null;
    private final static Logger LOGGER = Logger.getLogger(ClientDocumentInfoBean.class.getName());
    
    
    /**
     * Compare content, mail merge details, merge fields, template settings and highlights start as
     * null and stay out of the payload until they are set.
     */
    public ClientDocumentInfoBean(JSONObject docInfo, JSONObject docContent, JSONObject collabUserDetails, JSONObject productInfo)
    {
        this.info = docInfo;
        this.content = docContent;
        this.collabUserDetails = collabUserDetails;
        this.productInfo = productInfo;
    }
    
    public JSONObject getContent()
    {
        return this.content;
    }
    
    public void setContent(JSONObject content)
    {
    	this.content = content;
    }
    
    public void setProductInfo(JSONObject productInfo)
    {
    	this.productInfo = productInfo;
    }
    
    public void setCompareContent(JSONObject content)
    {
    	this.compareContent  = content;
    }
    
    public void setDocInfo(JSONObject info)
    {
        this.info = info;
    }
    
    /**
     * Writes into the stored info object itself, so info must be set first or this throws
     * NullPointerException.
     */
    public void updateDocInfo(String key, Object value)
    {    	
    	info.put(key, value);
    }
    
    public void setMailMergeDetails(JSONObject csvDetails)
    {
    	this.mailMergeJSON = csvDetails;
    }
    
    public JSONObject getMailMergeDetails()
    {
    	return this.mailMergeJSON;
    }
    
    public void setMergeFields(JSONObject fieldInfo)
    {
    	this.mergeFields = fieldInfo;
    }
    
    /**
     * These values are stored as the template settings and emitted under TEMPLATE_SETTINGS.
     */
    public void setDistributeValues(JSONObject values)
    {
        this.templateSettings = values;
    }
    public JSONObject getCollabUserDetails()
    {
    	return this.collabUserDetails;
    }
    
    public void setCollabUserDetails(JSONObject collabUserDetails)
    {
    	this.collabUserDetails = collabUserDetails;
    }
	
	/**
	 * Parts are put by reference, so later edits to them show up in objects already returned.
	 * Collaborator details go under collabUsersDetails and mail merge details under MM_DETAILS.
	 */
	public JSONObject getDocumentInfo()
	{
		JSONObject docClientInfo = new JSONObject();
		try
		{
			if(this.info != null)
			{
				docClientInfo.put("info",this.info);
			}
			if(this.content != null)
			{
			    docClientInfo.put("content",this.content);
			}
            if(this.collabUserDetails != null)
            {
                docClientInfo.put("collabUsersDetails",this.collabUserDetails);
            }
            if(this.compareContent != null)
            {
            	docClientInfo.put("compareContent",this.compareContent);
            }
            if(this.mailMergeJSON != null)
            {
            	docClientInfo.put("MM_DETAILS",this.mailMergeJSON);
            }
            if(this.mergeFields != null)
            {
            	docClientInfo.put("mergeFields",this.mergeFields);
            }
            if(this.productInfo != null)
            {
            	docClientInfo.put("productInfo",this.productInfo);
            }
            if(this.templateSettings != null)
            {
                docClientInfo.put("TEMPLATE_SETTINGS",this.templateSettings); 
            }   
            if(this.highlightInfo != null)
            {
                docClientInfo.put("highlights",this.highlightInfo); 
            }         
		}
		catch(Exception e)
		{
		    // On error the method logs and returns the keys added so far.
		    LOGGER.log(Level.WARNING, "EXCEPTION IN GET DOCUMENT INFO OF CLIENTDOCUMENTINFO BEAN", e);
		}
		return docClientInfo;
	}

	public JSONObject getHighlightInfo()
	{
		return this.highlightInfo;
	}
	
	public void setHighlightInfo(JSONObject highlightInfo)
	{
		this.highlightInfo = highlightInfo;
	}
}
