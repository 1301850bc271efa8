/*
 * Mutable bean for one saved document version, carrying both the double version number and the
 * String version id, plus notes, creation time, DFS path, author, owner zid, block id and size;
 * ZWFileApi returns it from its version lookups and listings.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWFileVersionInfo {
	
	private String blockID = null;
	private String versionNotes = null;
	/**
	 * Boxed so that it stays null until set; setCreatedTime has a Long overload and a long
	 * overload, and both store into this field.
	 */
	private Long createdTime = null;
	private String dfsFilePath = null;
	private String versionId = null;
	/**
	 * Starts at 0 while versionId starts at null.
	 */
	private double version = 0;
	private String authorZUID = null;
	private String zid = null;
	/**
	 * Defaults to 1, unlike the size fields of the other beans, which default to -1.
	 */
	private long size = 1;
	
	
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getAuthorZUID() {
		return this.authorZUID;
	}

	public void setAuthorZUID(String authorZUID) {
		this.authorZUID = authorZUID;
	}

	public void setZID(String zid) {
		this.zid = zid;
	}
	
	public String getZID() {
		return this.zid;
	}
	public String getDfsFilePath() {
		return dfsFilePath;
	}
	
	public void setDfsFilePath(String dfsFilePath) {
		this.dfsFilePath = dfsFilePath;
	}
	public Long getCreatedTime() {
		return createdTime;
	}
	
	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}
	
	public String getBlockID() {
		return blockID;
	}
	
	public void setBlockID(String blockID) {
		this.blockID = blockID;
	}
	
	public String getVersionNotes() {
		return versionNotes;
	}
	
	public void setVersionNotes(String versionNotes) {
		this.versionNotes = versionNotes;
	}
	
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
	
	public double getVersion() {
		return version;
	}
	
	public void setVersion(double version) {
		this.version = version;
	}
	public String getVersionId() {
		return versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	@Override
	public String toString() {
		return "ZWFileVersionInfo [blockID=" + blockID + ", versionNotes=" + versionNotes + ", createdTime=" + createdTime + ", dfsFilePath=" + dfsFilePath + ", versionId=" + versionId + ", version=" + version +
				", authorZUID="+authorZUID +", zid=" + zid + ", size=" + size + "]";
	}
	
}
