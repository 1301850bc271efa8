/*
 * Declares the contract for recording remote files and their editing sessions, with most calls
 * keyed by a module zid together with a resource id, remote id or mod id. File records are added
 * and read back as RemoteDocumentBean values. Sessions are created with addRemoteSession, which
 * returns a long, and are read as RemoteSessionBean values, updated with a type, state and
 * location, counted and deleted. The interface also hands out a DocumentManagement instance, an
 * int from getRemoteDBManager and a database zid resolved from a servlet request plus an org id.
 * Every method declares Exception, so each caller has to handle failure.
 */
package com.zoho.writer.lib.interfaces.officeapi;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.officeapi.RemoteDocumentBean;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface OfficeIntegratorInterface {
    /**
     * The file type is passed twice, once as the String remoteFileType and once as the int
     * fileType. getRemoteFiles later filters on an int fileType together with a state.
     */
    public RemoteDocumentBean addRemoteFile(final String modZid, final String userId, final long modId, final String file_id, final String remoteFileType, final String location, final int fileType) throws Exception;

    public RemoteDocumentBean getRemoteFileInfo(final String orgId, final String userId, final long modId) throws Exception;

    /**
     * Uses the same orgId, userId and modId key as getRemoteFileInfo, but answers only yes or no
     * instead of returning the record.
     */
    public boolean isRemoteFileOpened(String orgId, String userId, long modId) throws Exception;

    public String getRemoteResourceId(final String modZid, final String resourceId, final long modId) throws Exception;

    public void deleteRemoteFile(final String modZid, final String resourceId) throws Exception;

    public RemoteDocumentBean getRemoteFileInfoWithResourceId(final String modZid, final String resourceId, long remoteId) throws Exception;

    /**
     * Takes only the module zid, the resource id and two type values, and returns a long rather
     * than a bean.
     */
    public long addRemoteSession(final String modZid, String resourceId, int remoteType, final String type) throws Exception;

    public List<RemoteSessionBean> getRemoteSessions(final String modZid, final String remoteId, final long modId) throws Exception;

    public long getRemoteSessionId(final String modZid, final String remoteId, final String remoteFileId) throws Exception;

    public RemoteSessionBean getRemoteSessionInfo(final String modZid, final long modId, final long sessionId) throws Exception;

    /**
     * The remote id is a long here, while getRemoteSessions and getCollabSessionsCount take it as
     * a String, so callers convert between the two forms.
     */
    public void updateRemoteSession(final String modZid, final long remoteId, String remoteFileId, int remoteType, int state, final String location) throws Exception;

    public int getCollabSessionsCount(final String modZid, final String remoteId) throws Exception;

    public void deleteRemoteSession(final String modZid, final long remoteId) throws Exception;

    /**
     * Returns a single String rather than a list of beans, so callers must parse the result
     * themselves.
     */
    public String getRemoteFiles(final String modZid, long modId, final int state, final int fileType) throws Exception;

    public DocumentManagement getDocumentManagement() throws Exception;

    public int getRemoteDBManager() throws Exception;

    public String getRemoteDBZid(HttpServletRequest request, long orgId) throws Exception;
}
