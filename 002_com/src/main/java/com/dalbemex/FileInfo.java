package com.dalbemex;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import org.apache.commons.codec.binary.Base64;

/**
 * Represents a file to be uploaded
 * 
 *
 */
public class FileInfo{

	/**
	 * Each constructor sets either content or byteContent. getContent later fills content from
	 * byteContent as well.
	 */
	private String name;
	private String content;
	private String contenttype;
	private byte[] byteContent;

	/**
	 * Initialize the FileInfo with Content as a file, Name and MimeType
	 * The file is to be stored in ByteArray
	 * This uses the binary api to upload the file
	 * @param file - The File object to be uploaded
	 * @param filename The name of the file to be uploaded
	 * @param mimeType Supported MimeType
	 * @throws IOException - Thrown if the file is not present or it is a directory
	 * 
	 * 
	 */
	public FileInfo(File file,String filename,String mimeType) throws IOException {
		this.byteContent = ClientUtil.fileToByteArray(file.toString());
		this.name = filename;
		this.contenttype = mimeType;                
	}

	/**
	 * Initialize the FileInfo with Content as a file, Name and MimeType
	 * The file is to be stored in ByteArray
	 * This uses the binary api to upload the file
	 * @param file - The File object to be uploaded
	 * @param filename The name of the file to be uploaded
	 * @param mimeType Supported MimeType
	 * @throws IOException - Thrown if the file is not present or it is a directory
	 * 
	 * 
	 */
	public FileInfo(Path file,String filename,String mimeType) throws IOException {
		this.byteContent = ClientUtil.fileToByteArray(file.toString());
		this.name = filename;
		this.contenttype = mimeType;                
	}

	/**
	 * Content is stored as given and never re-encoded. byteContent stays null, so Files sends this
	 * through the JSON upload rather than the binary one.
	 */
	public FileInfo(String content,String filename,String mimeType){
		this.content = content;
		this.name = filename;
		this.contenttype = mimeType;                
	}

	/**
	 * Initialize the FileInfo with Content as an input stream, Name and MimeType
	 * The content is to be stored in ByteArray
	 * This uses the binary api to upload the file
	 * @param inputStream - The inputStream to be uploaded
	 * @param filename The name of the file to be uploaded
	 * @param mimeType Supported MimeType
	 * @throws IOException - Thrown if reading the stream fails
	 * 
	 * 
	 */
	public FileInfo(InputStream inputStream, String filename, String mimeType) throws IOException {
		this.name = filename;
		this.contenttype = mimeType;
		this.byteContent = ByteStreams.toByteArray(inputStream);
		this.contenttype = mimeType;

	}
	/**
	 * Gets the name of the file
	 * @return name of the file
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Gets the content of the file
	 * @return content of the file
	 */
	public String getContent() {
		// The Base64 text is computed on the first call and cached, so later calls return the same
		// string.
		if(this.content == null && this.byteContent != null) {
			this.content = Base64.encodeBase64String(this.byteContent);
		}
		return this.content;
	}
	
	/**
	 * Gets the ByteContent of the file
	 * @return byte content of the file
	 */
	byte[] getByteContent(){
		return this.byteContent;
	}

	/**
	 * Gets the MimeType of the file
	 * @return MimeType of the file
	 */
	public String getMimetype() {
		return this.contenttype;
	}
	
	/**
	 * Gets the size of the file
	 * @return size of the file
	 */
	public long size(){
		// Raw byte length takes priority, even after getContent has filled content. For string
		// content the count is in characters: a 4-character string reports 4.
		if (this.byteContent != null){
			return this.byteContent.length;
		}
		else if (this.content != null){
			return this.content.length();
		}
		return 0;
	}
}
