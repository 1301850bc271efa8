/*
 * Records a resource's sharing, publishing and lock state as flags with plain getters and setters;
 * every flag starts false and lockedVersion starts null.
 */
package com.zoho.writer.lib.interfaces.zfsng;

public class ZWResourcePermissionInfo {
	/**
	 * With no initializers, a new instance reports nothing shared, published or locked.
	 */
	private boolean isShared;
	private boolean isOrgPublished;
	private boolean isPublished;
	private boolean isLocked;
	/**
	 * Version string of the locked content; it stays null until set, whatever isLocked holds.
	 */
	private String lockedVersion;
	/**
	 * The isOnly flags are separate fields, and no setter updates isShared, isPublished or
	 * isOrgPublished to match. Callers have to keep them consistent themselves.
	 */
	private boolean isOnlySharedToPublic;
	private boolean isOnlyPublished;
	private boolean isOnlySharedWithPasswordProtectedLink;
	private boolean isOnlyOrgPublished;

	public boolean isShared() {
		return isShared;
	}

	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}

	public boolean isOrgPublished() {
		return isOrgPublished;
	}

	public void setOrgPublished(boolean isOrgPublished) {
		this.isOrgPublished = isOrgPublished;
	}

	public boolean isPublished() {
		return isPublished;
	}

	public void setPublished(boolean isPublished) {
		this.isPublished = isPublished;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public String getLockedVersion() {
		return lockedVersion;
	}

	public void setLockedVersion(String lockedVersion) {
		this.lockedVersion = lockedVersion;
	}

	public boolean isOnlySharedToPublic() {
		return isOnlySharedToPublic;
	}

	public void setOnlySharedToPublic(boolean isOnlySharedToPublic) {
		this.isOnlySharedToPublic = isOnlySharedToPublic;
	}

	public boolean isOnlySharedWithPasswordProtectedLink() {
		return isOnlySharedWithPasswordProtectedLink;
	}

	public void setOnlySharedWithPasswordProtectedLink(boolean isOnlySharedWithPasswordProtectedLink) {
		this.isOnlySharedWithPasswordProtectedLink = isOnlySharedWithPasswordProtectedLink;
	}

	public boolean isOnlyPublished() {
		return isOnlyPublished;
	}

	public void setOnlyPublished(boolean isOnlyPublished) {
		this.isOnlyPublished = isOnlyPublished;
	}

	public boolean isOnlyOrgPublished() {
		return isOnlyOrgPublished;
	}

	public void setOnlyOrgPublished(boolean isOnlyOrgPublished) {
		this.isOnlyOrgPublished = isOnlyOrgPublished;
	}
}
