/*
 * Carries one uploaded file's name, content type, size and raw bytes, all fixed at construction
 * because there are no setters.
 */
package com.zoho.writer.lib.interfaces.iam;

public class ZWUploadFile {
	
	private String name = null;
	
	private String contentType = null;
	
	/**
	 * Kept as passed in, apart from contentBytes, so it is not taken from the array's length.
	 */
	private int size = 0;
	
	private byte[] contentBytes = null;
	
	public ZWUploadFile(String name, String contentType, int size, byte[] contentBytes) {
		
	    this.name = name;
	    this.contentType = contentType;
	    this.size = size;
	    this.contentBytes = contentBytes;
	}
	
	public String getName() {
		
		return this.name;
	}
	
	public String getContentType() {
		
		return this.contentType;
	}
	
	public int getSize() {
		
		return this.size;
	}
	
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte [] getContentBytes() {
		
		return this.contentBytes;
	}
}
