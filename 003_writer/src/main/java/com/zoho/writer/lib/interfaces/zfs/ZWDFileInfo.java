package com.zoho.writer.lib.interfaces.zfs;

/**
 * Numeric fields use -1 and String fields use null to mean unset.
 */
public class ZWDFileInfo {

	private String zid = null;
	private String filePath = null;
	private long fileId = -1;
	private String serviceName = null;
	private String dfsPath = null;
	private long fileSize = -1;
	private String blockId = null;
	private long modified_time = -1;

	public ZWDFileInfo() {
	}

	/**
	 * @return the zid
	 */
	public String getZUID() {
		// The zid field is read and written through the ZUID-named accessors.
		return zid;
	}

	/**
	 * @param zuid the zid to set
	 */
	public void setZUID(String zuid) {
		this.zid = zuid;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return the fileId
	 */
	public long getFileID() {
		// The getter and setter capitalise the name differently (getFileID and setFileId).
		// Reflection-based bean tools therefore treat them as two separate properties. The same
		// applies to blockId.
		return fileId;
	}

	/**
	 * @param fileId the fileId to set
	 */
	public void setFileId(long fileId) {
		this.fileId = fileId;
	}

	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * @return the dfsPath
	 */
	public String getDFSPath() {
		// Both accessors use the same DFSPath spelling, unlike the fileId and blockId pairs.
		return dfsPath;
	}

	/**
	 * @param dfsPath the dfsPath to set
	 */
	public void setDFSPath(String dfsPath) {
		this.dfsPath = dfsPath;
	}

	/**
	 * @return the fileSize
	 */
	public long getFileSize() {
		return fileSize;
	}

	/**
	 * @param size the fileSize to set
	 */
	public void setFileSize(long size) {
		fileSize = size;
	}

	/**
	 * @return the blockId
	 */
	public String getBlockID() {
		return blockId;
	}

	/**
	 * @param blockId the blockId to set
	 */
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}
	
	public long getModifiedTime() {
		return this.modified_time;
	}
	
	public void setModifiedTime(long time) {
		this.modified_time = time;
	}

	@Override
	public String toString() {
		// Lists every field, and unset values show as null or -1.
		return "ZWDFileInfo [zid=" + zid + ", filePath=" + filePath + ", fileId=" + fileId + ", serviceName=" + serviceName
				+ ", dfsPath=" + dfsPath + ", fileSize=" + fileSize + ", blockId=" + blockId+", modified_time="+this.modified_time + "]";
	}

}
