/*
 * Holds an HTTP reply's status code, body text and headers, each set through its setter; toString
 * prints all three for logs.
 */
package com.dalbemex;

import java.util.List;
import java.util.Map;

/**
 * The class to hold response details from API.
 */
public class Response {
    /**
     * Stays 0 until setHttpStatus is called.
     */
    private int httpStatus;
    private String entity;
    private Map<String, List<String>> httpHeader;


    @Override
    public String toString() {
        StringBuilder response = new StringBuilder();
        response.append("Response Body : " + entity + "\n");
        response.append("HTTP Response Status code : " + httpStatus + "\n");
        StringBuilder headers = new StringBuilder();
        // Null headers still print the "Response Headers" line, just with no entries under it.
        if(httpHeader != null) {
            for (Map.Entry<String, List<String>> entry : httpHeader.entrySet()) {
                // Each header prints its name and its value list, one header per line.
                headers.append("Key : " + entry.getKey() + " ,Value : " + entry.getValue() + "\n");
            }
        }

        response.append("Response Headers\n" + headers.toString());
        return response.toString();
    }

    public int getHttpStatus() {
        return this.httpStatus;
    }

    public String getEntity() {
        return this.entity;
    }

    public Map<String,List<String>> getHttpHeader() {
        return this.httpHeader;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setHttpHeader(Map<String,List<String>> httpHeader) {
        this.httpHeader = httpHeader;
    }
}
