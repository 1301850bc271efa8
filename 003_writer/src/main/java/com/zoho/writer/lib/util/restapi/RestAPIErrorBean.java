package com.zoho.writer.lib.util.restapi;

import org.json.JSONObject;

/**
 * This class contains possible properties for error responses from REST APIs.
 *
 */
public class RestAPIErrorBean {

    /**
     * Default code kept by the no-argument constructor. The other constructors replace it, even
     * with null.
     */
    private String errorCode = "R3000";
    private String errorParameterName = null;
    private boolean isDocumentationURLRequired = false;
    private String documentationURL = null;
    private String feature = null;
    /**
     * Starts as an empty object, so getAdditionalInfo is non-null unless setAdditionalInfo(null)
     * is called. The getter returns this stored instance, so callers can add entries to it
     * directly.
     */
    private JSONObject additionalInfo = new JSONObject();
    private String requestURL = null;

    /**
     * Constructor initializes with default values.
     */
    public RestAPIErrorBean() {

    }

    /**
     * Constructor
     * @param errorCode Error code of the error
     * @param isDocumentationURLRequired Documentation URL need to be displayed for the corresponding error
     * @param documentationURL Documentation URL to be given if the isDocumentationURLRequired property is set to true
     */
    public RestAPIErrorBean(String errorCode, boolean isDocumentationURLRequired, String documentationURL) {
        this.errorCode = errorCode;
        this.isDocumentationURLRequired = isDocumentationURLRequired;
        // The URL is stored whatever the flag is, and nothing here checks the two against each
        // other.
        this.documentationURL = documentationURL;
    }

    /**
     * Constructor
     * @param errorCode Error code of the error
     */
    public RestAPIErrorBean(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorParameterName() {
        return errorParameterName;
    }

    /**
     * Used to set the field parameter name that has error.
     * @param errorParameterName Field parameter that has error.
     */
    public void setErrorParameterName(String errorParameterName) {
        this.errorParameterName = errorParameterName;
    }

    public boolean isDocumentationURLRequired() {
        return isDocumentationURLRequired;
    }

    /**
     * Used to set whether to display documentation url for the corresponding error
     * @param isDocumentationURLRequired Documentation URL need to be displayed for the corresponding error
     */
    public void setIsDocumentationURLRequired(boolean isDocumentationURLRequired) {
        this.isDocumentationURLRequired = isDocumentationURLRequired;
    }

    public String getDocumentationURL() {
        return documentationURL;
    }

    /**
     * Used to set the documentation URL if the isDocumentationURLRequired property is set to true
     * @param documentationURL Documentation URL to be given if the isDocumentationURLRequired property is set to true
     */
    public void setDocumentationURL(String documentationURL) {
        this.documentationURL = documentationURL;
    }

    public String getFeature() {
        return feature;
    }

    /**
     * Used to set the specific feature of API in which the error has occurred.
     */
    public void setFeature(String feature) {
        this.feature = feature;
    }

    public JSONObject getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Used to set any additional data required to send any error messages.
     * For example, Users can send the required presentation ID, file ID, user ID details to give more detailed error message to frontend users
     */
    public void setAdditionalInfo(JSONObject additionalInfo) {
        // Replaces the stored object, dropping anything added to the earlier one through
        // getAdditionalInfo.
        this.additionalInfo = additionalInfo;
    }

    public String getRequestURL() {
        return requestURL;
    }

    /**
     * Used to set the request URL.
     */
    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

}
