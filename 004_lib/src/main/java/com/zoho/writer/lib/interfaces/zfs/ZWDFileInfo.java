/*
 * Mutable bean describing one stored file entry: owner zid, path, numeric file id, service name,
 * DFS path, size, block id, modified time, DFS resource id and encryption type. ZWFileApi returns
 * lists of it from its DFile listing methods and takes such a list in
 * deleteDFilesWithoutRetention. Until a setter runs, the long fields read -1, the strings read
 * null and the encryption type reads 0.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWDFileInfo {
    /**
     * Read and written through getZUID and setZUID rather than a zid-named accessor pair.
     */
    private String                  zid         = null;
	private String                  filePath    = null;
	/**
	 * The getter is spelled getFileID while the setter is setFileId.
	 */
	private long                    fileId      = -1;
    private String                  serviceName = null;
    private String                  dfsPath     = null;
    private long                    fileSize    = -1;
    private String                  blockId     = null; 
    private long                    modified_time=-1;  
    private String                  dfs_resource_id=null;
    /**
     * Starts at 0 rather than -1, so a fresh object cannot be told apart from one explicitly set
     * to type 0.
     */
    private int   		            encryptionType=0;
    
    public int getEncryptionType() {
        return encryptionType;
    }
    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }
    public String getZUID() {
        return this.zid;
    }
    
    public void setZUID(String zid) {
        this.zid = zid;
    }
    
    public String getFilePath() {
        return filePath;
    }
    
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    
    public long getFileID() {
        return fileId;
    }
    public String getDfsResourceId() {
        return dfs_resource_id;
    }
    public void setDfsResourceId(String dfs_resource_id) {
        this.dfs_resource_id=dfs_resource_id;
    }
    
    public void setFileId(long fileId) {
        this.fileId = fileId;
    }
    
    public String getServiceName() {
        return serviceName;
    }
    
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    
    public String getDFSPath() {
        return dfsPath;
    }
    
    public void setDFSPath(String dfsPath) {
        this.dfsPath = dfsPath;
    }
    
    public long getFileSize() {
        return fileSize;
    }
    
    public void setFileSize(long size) {
        this.fileSize = size;
    }
    
    public String getBlockID() {
        return blockId;
    }    
    
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
    
    public long getModifiedTime() {
    	return modified_time;
    }
    
    public void setModifiedTime(long time) {
    	this.modified_time=time;
    }

	/**
	 * The text leaves out dfs_resource_id and encryptionType, so two objects that differ only in
	 * those fields print the same.
	 */
	@Override
	public String toString() {
		return "ZWDFileInfo [zid=" + zid + ", filePath=" + filePath + ", fileId=" + fileId + ", serviceName=" + serviceName + ", dfsPath=" + dfsPath + ", fileSize=" + fileSize + ", blockId="
				+ blockId + ", modified_time=" + modified_time + "]";
	}
    
    
}
