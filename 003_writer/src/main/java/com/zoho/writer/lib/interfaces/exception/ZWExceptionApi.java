/*
 * Sorts exceptions by the storage or cache layer they came from, and derives an error code for a
 * key.
 */
package com.zoho.writer.lib.interfaces.exception;

public interface ZWExceptionApi {

	public boolean isZFSException(Exception e);
	
	public boolean isZFSNGException(Exception e);
	
	public boolean isDFSException(Exception e);
	
	public boolean isDFSIOException(Exception e);
	
	public boolean isJedisConnectionException(Exception e);
	
	public String getErrorCode(String key, Exception e);
}
