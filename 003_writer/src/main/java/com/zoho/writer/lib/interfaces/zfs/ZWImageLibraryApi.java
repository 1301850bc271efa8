/*
 * Declares a per-zid image library: addImage stores a stream and returns a String, readImage and
 * deleteImage take a String imageId, and getImageCount and getImages page through entries as
 * ZWImageLibraryInfo.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.io.InputStream;
import java.util.List;

public interface ZWImageLibraryApi {

	String addImage(String zid, String imageName, String extension, String source, InputStream imageStream) throws Exception;

	byte[] readImage(String zid, String imageId) throws Exception;

	boolean deleteImage(String zid, String imageId) throws Exception;

	int getImageCount(String zid) throws Exception;

	List<ZWImageLibraryInfo> getImages(String zid, int startIndex, int limit) throws Exception;
}
