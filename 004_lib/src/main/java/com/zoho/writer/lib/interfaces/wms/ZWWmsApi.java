/*
 * Declares messaging and collaboration-session calls for users and modules. They create or join a
 * collaboration, quit it, send custom, session, cross-product or org-wide messages, add or remove
 * members, and handle anonymous guest users and their tokens. Several results come back as raw
 * Hashtable values, so callers must cast the entries themselves. Each call except
 * createAccessTokenForAnnonUsers declares Exception.
 */
package com.zoho.writer.lib.interfaces.wms;

import com.adventnet.wms.common.WmsService;

import java.util.Hashtable;
import java.util.List;

public interface ZWWmsApi {
    public Hashtable getUserStatus(String userId) throws Exception;

    /**
     * The String returned by the createCollaboration overloads can be passed to the two-argument
     * joinCollaboration, which takes a session id. The other overloads add a service name and a
     * version-session flag.
     */
    public String createCollaboration(String userId, String moduleZid) throws Exception;

    public String createCollaboration(String userId, String moduleZid, String service) throws Exception;

    public String createCollaboration(String userId, String moduleZid, boolean versionSession, String service) throws Exception;

    public String createGuestEnabledCollaboration(String userId, String moduleZid) throws Exception;

    public String createGuestEnabledCollaboration(String userId, String moduleZid, String service) throws Exception;

    /**
     * Joins the collaboration another user shares on a module. The two-argument overload joins by
     * session id instead.
     */
    public boolean joinCollaboration(String userId, String sharedUserId, String moduleZid) throws Exception;

    public boolean joinCollaboration(String userId, String sessionId) throws Exception;

    public void quitCollaboration(String userId, String moduleZid, String shareUserId) throws Exception;

    public void sendCustomMessage(String userId, Object message) throws Exception;

    public void sendMessage(String userId, String collaborationId, Object message) throws Exception;

    public boolean addMember(String userId, String moduleZid, String serviceName) throws Exception;

    public boolean deleteMember(String userId, String moduleZid, String serviceName) throws Exception;

    /**
     * Adds an account id to deleteMember's arguments, so only that account's session is removed
     * instead of the member.
     */
    public boolean deleteMemberSession(String userId, String moduleZid, String serviceName, String accountId) throws Exception;

    public void sendCrossProductMessage(String userId, Object product) throws Exception;

    /**
     * Limits delivery to the given list of WmsService values. The two-argument overload takes no
     * such list.
     */
    public void sendCrossProductMessage(String userId, Object product, List<WmsService> services) throws Exception;

    public void sendWriterProductMessage(String userId, Object product) throws Exception;

    /**
     * Sends to a whole org about one module and file. The title, sender, shared user, payload and
     * service are all passed explicitly.
     */
    public void sendOrgZohoMessage(String orgId,
                                   String moduleZid,
                                   String fileName,
                                   String title,
                                   String senderId,
                                   String shareUserId,
                                   Object data,
                                   String service) throws Exception;

    /**
     * Creates an anonymous user and returns it as a raw Hashtable. setGuestAccess and
     * createAccessTokenForAnnonUsers also take raw Hashtables.
     */
    public Hashtable createAnnonUser(Object userDetails) throws Exception;

    public void setGuestAccess(Hashtable privilege) throws Exception;

    public Hashtable getSessions(String sessionId) throws Exception;

    /**
     * The only call here that declares no checked exception.
     */
    public Hashtable createAccessTokenForAnnonUsers(Hashtable params);
}
