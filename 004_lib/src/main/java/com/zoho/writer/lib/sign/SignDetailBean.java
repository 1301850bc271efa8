/*
 * Carries the settings of one signing request, such as recipients, title, subject, message,
 * reminder count, completion time, callback URL, feature header and plugin info, from the caller
 * into the connector methods that take a SignDetailBean. The three constructors differ only in
 * which optional fields they fill; fields a constructor skips stay null, or false for isSelfSign.
 * requestId and cloudIds can only be set through their setters after construction. recipients is
 * held by reference, so changes through getRecipients affect the array the caller passed in.
 */
package com.zoho.writer.lib.sign;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignDetailBean {
    private String requestId;
    private JSONArray recipients;
    private JSONArray cloudIds;
    private boolean signInOrder;
    private String title;
    private String subject;
    private String message;
    private String org_id;
    private String request_type_id;
    /**
     * Set only by the constructors and read back through getRemainder.
     */
    private int remainder;
    private int timeToComplete;
    private String callbackUrl;
    private String zohoFeatureHeader;
    private JSONObject pluginInfo;
    private boolean isSelfSign = false;
    
    /**
     * Fills the plugin info but leaves org_id and request_type_id null until setOrgId or
     * setRequestTypeId is called.
     */
    public SignDetailBean(JSONArray recipients, boolean signInOrder,
            String title, String subject, String message, int remainder,
            int timeToComplete, String callbackUrl,String zohoFeatureHeader, JSONObject pluginInfo) {
        this.recipients = recipients;
        this.signInOrder = signInOrder;
        this.title = title;
        this.subject = subject;
        this.message = message;
        this.remainder = remainder;
        this.timeToComplete = timeToComplete;
        this.callbackUrl = callbackUrl;
        this.zohoFeatureHeader = zohoFeatureHeader;
        this.pluginInfo = pluginInfo;
    }
    
    /**
     * Leaves pluginInfo, org_id and request_type_id null.
     */
    public SignDetailBean(JSONArray recipients, boolean signInOrder,
            String title, String subject, String message, int remainder,
            int timeToComplete, String callbackUrl,String zohoFeatureHeader) {
        this.recipients = recipients;
        this.signInOrder = signInOrder;
        this.title = title;
        this.subject = subject;
        this.message = message;
        this.remainder = remainder;
        this.timeToComplete = timeToComplete;
        this.callbackUrl = callbackUrl;
        this.zohoFeatureHeader = zohoFeatureHeader;
    }

    /**
     * Sets org_id and request_type_id but leaves pluginInfo null unless setPluginInfo is called
     * later.
     */
    public SignDetailBean(JSONArray recipients, boolean signInOrder,
            String title, String subject, String message, int remainder,
            int timeToComplete, String callbackUrl,String zohoFeatureHeader, String org_id,String request_type_id) {
        this.recipients = recipients;
        this.signInOrder = signInOrder;
        this.title = title;
        this.subject = subject;
        this.message = message;
        this.remainder = remainder;
        this.timeToComplete = timeToComplete;
        this.callbackUrl = callbackUrl;
        this.zohoFeatureHeader = zohoFeatureHeader;
        this.org_id = org_id;
        this.request_type_id = request_type_id;
    }

    /**
     * Null until setCloudIds is called, since no constructor takes cloud ids.
     */
    public JSONArray getCloudIds() {
        return this.cloudIds;
    }

    public void setCloudIds(JSONArray cloudIds) {
        this.cloudIds = cloudIds;
    }

    public JSONArray getRecipients() {
        return this.recipients;
    }
    
    public void setRecipients(JSONArray recipients) {
        this.recipients = recipients;
    }
    
    /**
     * signInOrder, title, subject, remainder, timeToComplete and zohoFeatureHeader have no
     * setters, so they keep the values given at construction.
     */
    public boolean getSignInOrder() {
        return this.signInOrder;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getMessage() {
        return this.message;
    }

    public int getRemainder() {
        return this.remainder;
    }

    /**
     * Returns the timeToComplete value passed to the constructor.
     */
    public int getTimeToComplate() {
        return this.timeToComplete;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
    
    public String getCallbackUrl() {
        return this.callbackUrl;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
        
    /**
     * requestId stays null until this setter is called, because no constructor accepts it.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public void setRequestTypeId(String request_type_id) {
        this.request_type_id = request_type_id;
    }

    public String getOrgId() {
        return this.org_id;
    }

    public String getRequestTypeId() {
        return this.request_type_id;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getZohoFeatureHeader() {
        return this.zohoFeatureHeader;
    }

    public void setPluginInfo(JSONObject pluginInfo) {
        this.pluginInfo = pluginInfo;
    }

    public JSONObject getPluginInfo() {
        return this.pluginInfo;
    }

    /**
     * A bean stays false here unless this is called, whichever constructor built it.
     */
    public void setSelfSign(boolean isSelfSign) {
        this.isSelfSign = isSelfSign;
    }

    public boolean isSelfSign() {
        return this.isSelfSign;
    }
}
