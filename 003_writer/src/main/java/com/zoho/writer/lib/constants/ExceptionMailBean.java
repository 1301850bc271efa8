/*
 * Collects the details of one error for an exception mail: document and resource ids, the
 * exception, error code, name and message, severity, service name, license type, mail alias,
 * subject, operation trail and a debug link. The constructor fills the core error fields and
 * setters add the rest. getErrorMsg falls back to the exception's message, and getExceptionTrace
 * turns the exception into a stack-trace string on demand. getDomain reads the server URL property
 * at call time.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;

import org.json.JSONObject;

public class ExceptionMailBean {
    /**
     * The "-1" default on documentId and the "" default on errorName are always replaced by the
     * only constructor, even when it is given null arguments.
     */
    private String documentId = "-1";
    private JSONObject additionalInfo = null;
    private String resourceId = null;
    private String errorCode = null;  
    private String errorMsg = null; 
    private Exception exception = null;
    private String severity = null;
    private String serviceName = null;
    private String errorName = "";
    /**
     * Stays "default" unless setLicenseType is called.
     */
    private String licenseType = "default";
    private String customMailAlias = null;
    private String subject = null;
    private String operationSequence=null;
    private String lastOperation = null;
    private String debugLink = null;

    public ExceptionMailBean(String docId, String resourceId, Exception ex, String errorCode, String errorName, String serviceName) {
        this.documentId = docId;
        this.resourceId = resourceId;
        this.exception = ex;
        this.errorCode = errorCode;
        this.errorName = errorName;
        this.serviceName = serviceName;
    }
    /**
     * @param resourceId the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }
    /**
     * @param docId the documentId to set
     */
    public void setDocId(String docId) {
        this.documentId = docId;
    }
    /**
     * @return the documentId
     */
    public String getDocId() {
        return documentId;
    }
    
    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    
    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorMsg the errorMsg to set
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    /**
     * @return the errorMsg
     */
    public String getErrorMsg() {
        // An explicit message wins. Otherwise the exception's getMessage is used, which may itself
        // be null, and with neither set the result is null. For example, setErrorMsg(null) on a
        // bean built with an exception brings back the exception's message.
        return (errorMsg != null) ? errorMsg : ((exception != null) ? exception.getMessage() : null);
    }

    public void setAdditionalInfo(JSONObject additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setOperationSequence(String opSequence) {
        this.operationSequence=opSequence;
    }

    public String getOperationSequence() {
        return this.operationSequence;
    }

    public void setLastOperation(String lastOperation) {
        this.lastOperation = lastOperation;
    }

    public String getLastOperation() {
        return this.lastOperation;
    }

    public JSONObject getAdditionalInfo() {
        return this.additionalInfo;
    }

    public String getDomain() {
        // Reads the serverurl property on every call rather than storing it.
        return GeneralUtils.getProperty("serverurl");
    }
    
    public void setException(Exception exception) {
        this.exception = exception;
    }
    
    public String getExceptionTrace() {
        // Built from the current exception on each call, so setException changes later traces.
        // Returns null when no exception is set.
        return (exception == null) ? null : CommonUtils.stack2string(exception);
    }
    
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    
    public String getServiceName() {
        return this.serviceName;
    }
    
    public void setSeverity(String severity) {
        this.severity = severity;
    }
    
    public String getSeverity() {
        return this.severity;
    }

    public String getErrorName() {
        return this.errorName;
    }
    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }
    
    public void setLicenseType(String type) {
        this.licenseType = type;
    }

    public String getLicenseType() {
        return this.licenseType;
    }

    public String getCustomMailAlias() {
        return this.customMailAlias;
    }

    public void setCustomMailAlias(String mailAlias) {
        this.customMailAlias = mailAlias;
    }
    
    public void setSubject(String subject) {
        this.subject = subject;
    }
    
    public String getSubject() {
        return this.subject;
    }

    public String getDebugLink() {
        return debugLink;
    }

    public void setDebugLink(String link) {
        this.debugLink = link;
    }

}
