/*
 * Declares a settable auth token and paired encrypt and decrypt calls on strings. Each pair works
 * either with one key or with a common key, a key and a platform flag.
 */
package com.zoho.writer.lib.interfaces.zfs;

public interface ZWEarEncryptionApi {
	public void setAuthToken(String authToken)throws Exception;
	public String encryptWithKey(String key, String value)throws Exception;
	public String decryptWithKey(String key, String value)throws Exception;
	public String encryptWithCommonKey(String commonKey, String key, String value, boolean platform)throws Exception;
	public String decryptWithCommonKey(String commonKey, String key, String value, boolean platform)throws Exception;
		
}
