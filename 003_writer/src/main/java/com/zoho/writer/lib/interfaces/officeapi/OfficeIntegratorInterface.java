/*
 * Declares the record keeping behind documents opened from remote files. Remote file entries are
 * looked up by document ID plus either a remote file ID or a resource ID, scoped to a service org
 * (zsoid). Remote editing sessions are tracked per document and shard. Both a string session ID
 * and a numeric one appear, and getRemoteSessionId maps the first to the second.
 */
package com.zoho.writer.lib.interfaces.officeapi;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.officeapi.RemoteDocumentBean;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface OfficeIntegratorInterface
{
    RemoteDocumentBean addRemoteFile(String docid, String remFileId, long zsoid, String bucketName, String fileName, String verTag) throws Exception;

    RemoteDocumentBean getRemoteFileInfo(String docId, String remoteFileId, long zsoid) throws Exception;

    boolean isRemoteFileOpened(String docId, String remoteFileId, long zsoid) throws Exception;

    String getRemoteResourceId(String docId, String remoteFileId, long zsoid) throws Exception;

    /**
     * Unlike the lookups, deletion takes no zsoid.
     */
    void deleteRemoteFile(String docId, String remoteFileId) throws Exception;

    /**
     * Counterpart of getRemoteResourceId, finding the same entry from the resource ID instead of
     * the remote file ID.
     */
    RemoteDocumentBean getRemoteFileInfoWithResourceId(String docId, String resourceId, long zsoid) throws Exception;

    /**
     * Returns a long, the same type that getRemoteSessionInfo, updateRemoteSession and
     * deleteRemoteSession take as their session ID.
     */
    long addRemoteSession(String docId, String sessionId, int mode, String shardId) throws Exception;

    List<RemoteSessionBean> getRemoteSessions(String docId, String shardId, long zsoid) throws Exception;

    long getRemoteSessionId(String docId, String shardId, String sessionId) throws Exception;

    RemoteSessionBean getRemoteSessionInfo(String docId, long sessionId, long zsoid) throws Exception;

    /**
     * Takes both the numeric session ID and a string session ID.
     */
    void updateRemoteSession(String docId, long sessionId, String shardId, int status, int mode, String sessionId2) throws Exception;

    int getCollabSessionsCount(String docId, String shardId) throws Exception;

    void deleteRemoteSession(String docId, long sessionId) throws Exception;

    /**
     * Paged listing whose result is returned as a String rather than beans.
     */
    String getRemoteFiles(String docId, long remoteSessionId, int pageNumber, int pageSize) throws Exception;

    DocumentManagement getDocumentManagement() throws Exception;

    int getRemoteDBManager() throws Exception;

    String getRemoteDBZid(HttpServletRequest request, long zsoid) throws Exception;
}
