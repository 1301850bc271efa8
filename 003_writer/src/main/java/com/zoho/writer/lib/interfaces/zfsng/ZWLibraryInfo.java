/*
 * Holds a library's type, id and creator; the type starts at 0 and both strings start null until
 * set.
 */
package com.zoho.writer.lib.interfaces.zfsng;

public class ZWLibraryInfo {
	private int libraryType = 0;
	private String libraryId = null;
	private String creator = null;
	
	public int getLibraryType() {
		return libraryType;
	}
	public void setLibraryType(int libraryType) {
		this.libraryType = libraryType;
	}
	public String getLibraryId() {
		return libraryId;
	}
	public void setLibraryId(String libraryId) {
		this.libraryId = libraryId;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	/**
	 * Stores the long as decimal text, so 42L and "42" leave the same libraryId.
	 */
	public void setLibraryId(long libraryId) {
		this.libraryId = String.valueOf(libraryId);
	}
	public void setCreator(long creator) {
		this.creator = String.valueOf(creator);
	}
}
