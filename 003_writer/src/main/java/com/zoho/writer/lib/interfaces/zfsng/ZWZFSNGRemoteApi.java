/*
 * Contract for registering a remote file against a resource, owner and remote service.
 */
package com.zoho.writer.lib.interfaces.zfsng;

public interface ZWZFSNGRemoteApi {
	public void addRemoteFile(String creatorZuid, String fileName, long fileSize, String resourceId, String userThreadId, String ownerZuid,
        String remoteServiceFlag, int remoteServiceType) throws Exception;
}
