package com.zoho.writer.lib.interfaces.zfs;

/**
 * A stored file's details as the file API returns them: resource id, the service it belongs to and
 * when it was created. Written from its callers (the first commit holds no copy).
 */
public class ZWFileInfo {
	private String resourceId;
	private String associatedService;
	private long createdTime;

	public ZWFileInfo(String resourceId, String associatedService, long createdTime) {
		this.resourceId = resourceId;
		this.associatedService = associatedService;
		this.createdTime = createdTime;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getAssociatedService() {
		return associatedService;
	}

	public long getCreatedTime() {
		return createdTime;
	}
}
