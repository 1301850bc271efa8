/*
 * Holds an HTTP response's status, headers and body bytes, with helpers that read them. The status
 * starts at 500, so a response that is never filled in reads as failed in isRequestSuccess. Header
 * lookups are plain map gets, so names must match case exactly, and the body readers decode as
 * UTF-8 and return null for an empty body or any parse failure.
 */
package com.zoho.writer.lib.model;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWHttpResponse {
	private static final Logger LOGGER = Logger.getLogger(ZWHttpResponse.class.getName());
	
	private int statusCode = 500;
	private Map<String, String> headers;
	private byte[] responseBytes = null;
	private static final String[] HEADERS_IN_RESPONSE_OBJECT={"Content-Type","Content-Disposition"};
	
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public byte[] getResponseBytes() {
		return responseBytes;
	}

	public void setResponseBytes(byte[] responseBytes) {
		this.responseBytes = responseBytes;
	}

	public int getResponseBytesLength() {
		return this.responseBytes != null ? this.responseBytes.length : 0;
	}

	public ZWHttpResponse() {
		headers = new HashMap<String, String>();
	}
	
	/**
	 * Request success is decided for 2XX API codes.
	 */
	public boolean isRequestSuccess(){
		return (statusCode >= 200 && statusCode <= 299);
	}
	
	public Map<String, String> getAllHeaders(){
		return headers;
	}
	public String getHeader(String headerName){
		return headers.get(headerName);
	}
	public Boolean hasKey(String headerName){
		return headers.containsKey(headerName);
	}
	public String getContentType(){
		return headers.get("Content-Type");
	}
	/**
	 * Drops parameters after the first semicolon, e.g. "text/html; charset=UTF-8" gives
	 * "text/html"; it needs a Content-Type header, since a null value throws on contains.
	 */
	public String getProperContentType(){
		String contentType=getContentType();
		if(contentType.contains(";")){
			int index= contentType.indexOf(";");
			contentType= contentType.substring(0, index);
		}
		return contentType;
	}
	
	/**
	 * Checks every ';' part that starts with "filename", so a later filename* overrides an earlier
	 * filename; for "filename*=UTF-8''b%20c.txt" the prefix is removed and decoding gives "b
	 * c.txt".
	 */
	public String getFileNameFromHeader() throws Exception{
		String name = null;
		String disposition = this.getHeader("Content-Disposition");
		if (disposition == null) {
			return name;
		}
		String dispositionArray[] = disposition.split(";");
		for (String dispositionItem : dispositionArray) {
			if (dispositionItem.trim().startsWith("filename")) {
				// get name
				String nameAndValue[] = dispositionItem.split("=");
				boolean encoded = nameAndValue[0].trim().endsWith("*");
				name = nameAndValue[1].trim().replaceAll("\"", ""); // escape the quote
															// character
				if(name.contains("UTF-8")){
					encoded = encoded || name.contains("UTF-8''");
					name = name.replaceAll("UTF-8''", "");
				}
				if (encoded) {
					// Escaping '+' first stops URLDecoder from turning a literal plus into a
					// space.
					name = URLDecoder.decode(name.replace("+", "%2B"), "UTF-8");
				}
			}
		}
		return name;
	}
	
	/**
	 * Keeps the caller's map itself, so later setHeader calls write into it.
	 */
	public void setHeaders(Map<String, String> headers){
		this.headers=headers;
	}
	public void setHeader(String headerName, String headerValue){
		headers.put(headerName, headerValue);
	}
	
	public JSONObject getResponseAsJSON() {
		try {
			
			if (this.getResponseBytesLength() == 0) {
				return null;
			}
			
			return new JSONObject(new String(this.responseBytes, "UTF-8"));
		} catch (Exception e) {}
		
		return null;
	}

	public String getResponseAsString() {
		try {
			
			if (this.getResponseBytesLength() == 0) {
				return null;
			}
			
			return new String(this.responseBytes, "UTF-8");
		} catch (Exception e) {}
		
		return null;
	}
}
