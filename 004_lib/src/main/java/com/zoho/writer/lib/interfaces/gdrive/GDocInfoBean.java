package com.zoho.writer.lib.interfaces.gdrive;

public class GDocInfoBean {
	public String getOwnerId() {
		return null;
	}
	public String getSpaceId() {
		return null;
	}
	public <T> T getTeamDriveId() {
		return null;
	}
	public <T> T getParentId() {
		return null;
	}
	public void setGdocId(String a0) {
	}
	public void setCloudDriveSpaceId(String a0) {
	}
	public void setResourceId(String a0) {
	}
	public void setZwDocId(String a0) {
	}
	public boolean getCloudDriveSpaceId() {
		return false;
	}
	public boolean getFileType() {
		return false;
	}
	public boolean getGdocId() {
		return false;
	}
	public boolean getPrimaryGdocId() {
		return false;
	}
	public void getResourceId() {
	}
	public boolean getZwDocId() {
		return false;
	}
	public void setOwnerId(String a0) {
	}
	public void setSpaceId(String a0) {
	}
}
