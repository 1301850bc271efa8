/*
 * Groups the identifiers needed to reach a remote session: session id, remote document id, storage
 * space id, API key id, and which remote manager holds it. By default it points at the DOCS
 * manager and the docs remote space, so callers override both only for other backends.
 */
package com.zoho.writer.lib.officeapi;

import com.zoho.writer.lib.constants.WriterConstants;

public class RemoteSessionInfo {

	private long sessionId = -1;
	private String remoteDocId = null;
	private String zfsSpaceId = null;
	private long apikeyId = -1;
	/**
	 * Matched by OfficeIntegratorConnector.getConnector, where DOCS selects the docs
	 * implementation.
	 */
	private int remoteDBManager = OfficeIntegratorConnector.DOCS;
	private String remoteDBZid = WriterConstants.REMOTE.DOCS_REMOTE_SPACE;

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public String getRemoteDocId() {
		return remoteDocId;
	}

	public void setRemoteDocId(String resourceId) {
		this.remoteDocId = resourceId;
	}

	public String getZfsSpaceId() {
		return zfsSpaceId;
	}

	public void setZfsSpaceId(String zfsSpaceId) {
		this.zfsSpaceId = zfsSpaceId;
	}
	
	@Override
	public String toString() {
		// Prints sessionId under the label userStatusId and leaves out apikeyId and
		// remoteDBManager.
		return "RemoteSessionInfo [userStatusId=" + sessionId
				+ ", remoteDocId=" + remoteDocId + ", zfsSpaceId=" + zfsSpaceId + 
				", remoteDBZid=" + remoteDBZid + "]";
	}

	public long getApikeyId() {
		return apikeyId;
	}

	public void setApikeyId(long nApikeyId) {
		this.apikeyId = nApikeyId;
	}

	public int getRemoteDBManager() {
		return remoteDBManager;
	}

	public void setRemoteDBManager(int dbManager) {
		this.remoteDBManager = dbManager;
	}

	public String getRemoteDBZid() {
		return remoteDBZid;
	}

	public void setRemoteDBZid(String remoteDBZid) {
		this.remoteDBZid = remoteDBZid;
	}
}
