/*
 * Carries one AI API call's org id, user id, target URL and JSON body, all set by the only
 * constructor, plus an OpenAI flag that stays false unless setOpenAIRequest is called afterwards;
 * toJSONObject exports only the two ids and the flag.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public final class PlatformAIApiBean {
    
    /**
     * The constructor always replaces this initial object with its own argument, which may be
     * null.
     */
    private JSONObject bodyContent = new JSONObject();
    
    private String zsoid = null;
    private String apiUrl = null;
    private boolean isOpenAIRequest = false;
    private String userId = null;

    public PlatformAIApiBean (String zsoid, String userId, String apiUrl, JSONObject bodyContent) {
        this.zsoid = zsoid;
        this.userId = userId;
        this.apiUrl = apiUrl;
        this.bodyContent = bodyContent;
    }

    public void setOpenAIRequest(boolean isOpenAIReq) {
        this.isOpenAIRequest = isOpenAIReq;
    }

    public String getZsoid() {
        return this.zsoid;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getApiUrl() {
        return this.apiUrl;
    }

    public JSONObject getBodyContent() {
        return this.bodyContent;
    }

    public boolean isOpenAIRequest() {
        return this.isOpenAIRequest;
    }
    
    /**
     * The URL and body are left out; org.json's put removes a key when the value is null, so a
     * null zsoid or userId gives no entry at all rather than a null one.
     */
    public JSONObject toJSONObject() {
        JSONObject beanObj = new JSONObject();
        beanObj.put("zsoid", getZsoid());
        beanObj.put("userId", getUserId());
        beanObj.put("isOpenAIRequest", isOpenAIRequest());
        return beanObj;
    }
}
