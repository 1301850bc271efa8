package com.zoho.writer.lib.interfaces.gdrive;

/**
 * A Google Drive document as the library links it to its own resource: owner, space, drive and
 * parent ids, the Drive file id (and the first one it had), the resource and document ids and the
 * file type. Written from its callers (the first commit holds no copy).
 */
public class GDocInfoBean {
	private String ownerId;
	private String spaceId;
	private String teamDriveId;
	private String parentId;
	private String gdocId;
	private String primaryGdocId;
	private String cloudDriveSpaceId;
	private String resourceId;
	private String zwDocId;
	private String fileType;

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getSpaceId() {
		return spaceId;
	}

	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}

	public String getTeamDriveId() {
		return teamDriveId;
	}

	public void setTeamDriveId(String teamDriveId) {
		this.teamDriveId = teamDriveId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getGdocId() {
		return gdocId;
	}

	public void setGdocId(String gdocId) {
		this.gdocId = gdocId;
	}

	public String getPrimaryGdocId() {
		return primaryGdocId;
	}

	public void setPrimaryGdocId(String primaryGdocId) {
		this.primaryGdocId = primaryGdocId;
	}

	public String getCloudDriveSpaceId() {
		return cloudDriveSpaceId;
	}

	public void setCloudDriveSpaceId(String cloudDriveSpaceId) {
		this.cloudDriveSpaceId = cloudDriveSpaceId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getZwDocId() {
		return zwDocId;
	}

	public void setZwDocId(String zwDocId) {
		this.zwDocId = zwDocId;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}
