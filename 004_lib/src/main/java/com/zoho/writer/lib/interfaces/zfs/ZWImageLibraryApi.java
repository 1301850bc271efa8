/*
 * Declares a per-user image library: add an image from a stream, read it by resource id or by
 * numeric id, delete it, count a user's images, and list them in pages of ZWImageLibraryInfo.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.io.InputStream;
import java.util.List;

public interface ZWImageLibraryApi {
	
	public String addImage(String userId, String imageName, String extension, String resourceId, InputStream inputStream) throws Exception;
	public byte[] readImage(String userId, String resourceId) throws Exception;
	public byte[] readImageUsingId(String userId, long id) throws Exception;
	public boolean deleteImage(String userId, String resourceId) throws Exception;
	public int getImageCount(String userId) throws Exception;
	/**
	 * startIndex and max bound the page that is returned.
	 */
	public List<ZWImageLibraryInfo> getImages(String userId, int startIndex, int max) throws Exception;

}
