/*
 * Collects the status code, error code, message, an optional parameter and extra data for a failed
 * request. toJSON renders them as a failure response.
 */
package com.zoho.writer.lib.util;

import org.json.JSONObject;

public class RequestErrorInfoBean
{
    private int httpStatusCode = 500;
    private String errorCode = null;
    private String errorMessage = null;
    private String errorParam = null;
    /**
     * Starts empty so that the key/value setAddInfo works without a prior call to the JSONObject
     * overload.
     */
    private JSONObject addInfo = new JSONObject();
    
    public RequestErrorInfoBean(int httpStatusCode, String errorCode, String errorMessage)
    {
        this.httpStatusCode = httpStatusCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
    
    public void setErrorParam(String errorParam)
    {
        this.errorParam = errorParam;
    }
    
    public void setAddInfo(JSONObject addInfo)
    {
        // Replaces the whole extra-data object. Later key/value calls put into the object given
        // here.
        this.addInfo = addInfo;
    }
    
    public void setAddInfo(String key, Object value)
    {
        this.addInfo.put(key, value);
    }
    
    public String getErrorMesage()
    {
        return this.errorMessage;
    }
    
    public String getErrorCode()
    {
        return this.errorCode;
    }
    
    public JSONObject toJSON()
    {
        JSONObject json = new JSONObject();
        
        json.put("http_statuscode", this.httpStatusCode);
        json.put("errorCode", this.errorCode);
        json.put("error_message", this.errorMessage);
        // A null value passed to put removes the key in org.json, so unset fields do not appear in
        // the output.
        json.put("error_param", this.errorParam);
        CommonUtils.mergeJSONObjects(json, this.addInfo);
        // status is put last, so it is always "failure" whatever addInfo holds.
        json.put("status", "failure");
        
        return json;
    }
}
