package com.zoho.writer.lib.interfaces.zfs;

public class ZWFileInfo {
	public <T> T getAssociatedService() {
		return null;
	}
	public long getCreatedTime() {
		return 0;
	}
	public <T> T getResourceId() {
		return null;
	}
}
