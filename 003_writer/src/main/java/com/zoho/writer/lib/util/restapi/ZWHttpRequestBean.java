/*
 * Holds everything needed to issue one HTTP request and exposes it through getters: method, URL,
 * domain type, headers, timeouts, connection flags, a response size limit, two string values set
 * by setCurrentUserTicket and setIscSign, and a body in one of several forms (a string, bytes with
 * a content type, a form data map, multipart files or a JSON entity). setQueryParams appends a
 * query string to the URL given to the constructor, so it must be called after construction and
 * only once. setBodyParams URL-encodes keys and values with UTF-8 before joining them into the
 * string body, but constructRequestParams joins whatever it is given, so query parameters go into
 * the URL unencoded.
 */
package com.zoho.writer.lib.util.restapi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWHttpRequestBean {
	
	private static final Logger LOGGER = Logger.getLogger(ZWHttpRequestBean.class.getName());

    private HttpURLConnectionUtil.HttpRequestMethod method;
    private String url = null;
    private HttpURLConnectionUtil.DomainType domainType;
    private Map<String, String> queryParams = null;
    private Map<String, String> headers = null;
    private Map<String, String> bodyParams = null;
    private String bodyContent = null;
    private Map<String, String> formData = null;
    private List<MultiPartFile> fileObjects = null;
    private JSONObject requestBodyEntity = null;
    
    /**
     * Both timeouts start from the values HttpURLConnectionUtil holds when the bean is created,
     * and setTimeOut replaces both together.
     */
    int readTimeout = HttpURLConnectionUtil.readTimeout;
	int connectionTimeout = HttpURLConnectionUtil.connectionTimeout;
    
    private boolean doInput = true;
    private boolean doOutput = true;
    private boolean doUseCaches = true;
    private long ifModifiedSince = 0; 
    /**
     * Stays -1 until setAllowedResponseBytesLength is called.
     */
    private long allowedresponsebytes = -1;
    private String currentUserTicket = null;
    private String iscSign = null;
    private byte[] bodyBytes = null;
    private String bodyContentType = null;
    
	public ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod method, String url, HttpURLConnectionUtil.DomainType domainType) {
		this.method = method;
		this.url = url;
		this.domainType = domainType;
	}
	public void setQueryParams(Map<String,String> queryParams) {
        // Appends rather than replaces, so each call adds another "?..." segment; a null map
        // leaves the URL unchanged but still stores null, and an empty map adds a bare "?". For
        // example, url "/api/doc" with {a=1} becomes "/api/doc?a=1".
        this.url += modifyUrlUsingQueryParams(queryParams);
        this.queryParams = queryParams;
    }
    public void setHeaders(Map<String,String> headers) {
        this.headers = headers;
    }
    /**
     * A null map or a null key or value throws NullPointerException inside encodeWithUtf8.
     */
    public void setBodyParams(Map<String,String> bodyParams) throws UnsupportedEncodingException {
    	Map<String, String> encodedBodyParams = encodeWithUtf8(bodyParams);
    	String requestAsString = constructRequestParams(encodedBodyParams);
    	// Replaces any string set through setBodyContent; the bodyParams field itself is not
    	// assigned here.
    	this.bodyContent = requestAsString;
    }
    public void setBodyContent(String content) {
    	bodyContent = content;
    }
    /**
     * A binary body, sent as it is with the given Content-Type.
     */
    public void setBodyContent(byte[] content, String contentType) {
    	// Kept apart from the string body, so setting bytes does not clear a string set earlier,
    	// or the other way round.
    	bodyBytes = content;
    	bodyContentType = contentType;
    }
    public byte[] getBodyBytes() {
        return bodyBytes;
    }
    public String getBodyContentType() {
        return bodyContentType;
    }
    public void setFormData(Map<String, String> formData) {
        this.formData = formData;
    }
    public void setFileObjects(List<MultiPartFile> fileObjects) {
        this.fileObjects = fileObjects;
    }
    public void setRequestBodyEntity(JSONObject requestBodyEntity) {
        this.requestBodyEntity = requestBodyEntity;
    }
    public void setTimeOut(int connectionTimeOut, int readTimeOut) {
		connectionTimeout = connectionTimeOut;
		readTimeout = readTimeOut;
    }
    public void setDoInput(boolean doInput) {
    	this.doInput = doInput;
    }
    public void setDoOutput(boolean doOutput) {
    	this.doOutput = doOutput;
    }
    public void setDoUseCaches(boolean doUseCaches) {
    	this.doUseCaches = doUseCaches;
    }
    public void setModifiedSince(long modifiedSince) {
    	this.ifModifiedSince = modifiedSince;
    }
    public void addFile(MultiPartFile file) {
    	// The list is created on first use; a list passed to setFileObjects is stored as the same
    	// reference, so files added here also appear in the caller's list.
    	if(fileObjects == null) {
    		fileObjects = new ArrayList<MultiPartFile>();
    	}
        fileObjects.add(file);
    }
	public String getURL() {
		return url;
	}
	public HttpURLConnectionUtil.HttpRequestMethod getMethodType() {
		return method;
	}
	public String getCallDomain() {
		return domainType.toString();
	}
	public Map<String, String> getQueryParams() {
        return queryParams;
    }
	public Map<String, String> getHeaders() {
        return headers;
    }
	/**
	 * Returns a Map when bodyParams is set and otherwise the String body, so callers must check
	 * the runtime type.
	 */
	public Object getBodyParams() {
		if(bodyParams != null) {
			return bodyParams;
		}
		else {
			 return bodyContent;
		}
    }
	public String getBodyContent() {
        return bodyContent;
    }
    public Map<String, String> getFormData() {
        return formData;
    }
    public List<MultiPartFile> getFileObjects() {
        return fileObjects;
    }
    public JSONObject getRequestBodyEntity() {
        return requestBodyEntity;
    }
    public int getConnectionTimeout() {
    	return connectionTimeout;
    }
    public int getReadTimeout() {
    	return readTimeout;
    }
    public boolean getDoInput() {
    	return doInput;
    }
    public boolean getDoOutput() {
    	return doOutput;
    }
    public boolean getUsesCaches() {
    	return doUseCaches;
    }
    public long getIfModifiedSince() {
    	return ifModifiedSince;
    }
    public long getAllowedResponseBytesLength() {
    	return allowedresponsebytes;
    }
    public void setAllowedResponseBytesLength(long length) {
    	allowedresponsebytes = length;
    }
    
    public String modifyUrlUsingQueryParams(Map<String, String> queryParams) {
        if(queryParams == null) {
            return "";
        }
        else {
            StringBuilder urlParam = new StringBuilder("?");
            urlParam.append(constructRequestParams(queryParams));
            return urlParam.toString();
        }
    }

    public String constructRequestParams(Map<String, String> params) {
    	StringBuilder paramsString = new StringBuilder();
        // The early return matters because the final substring would be substring(0, -1) on an
        // empty builder and throw.
        if(null == params || params.size() == 0) {
            return "";
        }
        try {
        	Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        	while(it.hasNext()) {
        		Map.Entry<String, String> pair = it.next();
        		// Keys and values are appended exactly as given, with no encoding; a null value is
        		// written as the text "null".
        		paramsString.append(pair.getKey()).append("=").append(pair.getValue()).append("&");
        		// Only the key and the value's length are logged, never the value.
        		LOGGER.log(Level.INFO, "{0} with length {1}", new Object[]{pair.getKey(), pair.getValue() == null ? null : Integer.valueOf(pair.getValue().length())});
        	}
		} 
        catch (Exception e) {
			// A failure partway through is logged and whatever was built so far still goes through
			// the trailing trim below.
			LOGGER.log(Level.WARNING, "EXCEPTION WHLE CONSTRUCT REQUEST PARAMS", e);
		}
        // Drops the trailing "&": {a=1, b=2} builds "a=1&b=2&" and returns "a=1&b=2", in the map's
        // iteration order.
        return paramsString.substring(0, paramsString.length()-1);
    }
    
    public static Map<String, String> encodeWithUtf8(Map<String, String> params) throws UnsupportedEncodingException {
    	// The result is a HashMap, so the encoded pairs come out in hash order, not in the
    	// caller's order.
    	Map<String, String> encodedParams = new HashMap<String, String>();
    	Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<String, String> pair = it.next();
			// URLEncoder turns a space into "+" and "&" into "%26", so {"a b": "x&y"} becomes
			// {"a+b": "x%26y"}.
			encodedParams.put(URLEncoder.encode(pair.getKey(), "UTF-8"), URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return encodedParams;
    }

    public void setCurrentUserTicket(String currentUserTicket) {
        this.currentUserTicket = currentUserTicket;
    }

    public String getCurrentUserTicket() {
        return currentUserTicket;
    }

    public void setIscSign(String iscSign) {
        this.iscSign = iscSign;
    }

    public String getIscSign() {
        return iscSign;
    }
}
