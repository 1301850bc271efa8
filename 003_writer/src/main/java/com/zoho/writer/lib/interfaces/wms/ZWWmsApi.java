/*
 * Declares collaboration operations keyed by zuid strings. They create collaborations for a
 * document, optionally guest-enabled or with an extra string, join and quit them, manage members
 * and their sessions, and send messages to users, sessions or other products. Every method may
 * throw Exception, and several return raw Hashtables whose keys are left to the implementation.
 */
package com.zoho.writer.lib.interfaces.wms;

import com.adventnet.wms.common.WmsService;

import java.util.Hashtable;
import java.util.List;

public interface ZWWmsApi {

	public Hashtable getUserStatus(String zuid) throws Exception;
	public String createCollaboration(String zuid, String docId) throws Exception;
	public String createCollaboration(String zuid, String docId, String additional_string) throws Exception;
	/**
	 * This is the widest creation overload; the shorter createCollaboration forms above leave out
	 * the guest-session flag, the extra string, or both.
	 */
	public String createCollaboration(String zuid, String docId, boolean create_guest_session_also, String additional_string) throws Exception;
	public String createGuestEnabledCollaboration(String zuid, String docId) throws Exception;
	public String createGuestEnabledCollaboration(String zuid, String docId, String additional_string) throws Exception;
	public boolean joinCollaboration(String zuid, String docId, String sessionId) throws Exception;
	public boolean joinCollaboration(String zuid, String docId) throws Exception;
	public void quitCollaboration(String zuid, String jid, String session_id) throws Exception;
	public void sendCustomMessage(String zuid, Object jsonObj) throws Exception;
	public void sendMessage(String zuid, String jid, Object jsonObj) throws Exception;
	public boolean addMember(String userId, String docUserId, String invitedBy) throws Exception;
	public boolean deleteMember(String zuid, String docId, String memberId) throws Exception;
	public boolean deleteMemberSession(String zuid, String docId, String memberId, String sessionId) throws Exception;
	public void sendRemoteApiMessage(String zuid, Object jsonObj) throws Exception;
	public void sendCrossProductMessage(String zuid, Object jsonObj) throws Exception;
	/**
	 * This overload names its WmsService targets explicitly, while the two-argument form passes
	 * none.
	 */
	public void sendCrossProductMessage(String zuid, Object jsonObj, List<WmsService> serviceList) throws Exception;
	public void sendWriterProductMessage(String zuid, Object jsonObj) throws Exception;
	/**
	 * Takes eight positional arguments, seven of them Strings, so callers must keep the order
	 * zuid, zUserId, loc, type, syncType, key, payload, id.
	 */
	public void sendOrgZohoMessage(String zuid, String zUserId, String loc, String type, String syncType, String key, Object jsonObj, String id) throws Exception;
	public Hashtable createAnnonUser(Object object) throws Exception;
	public void setGuestAccess(Hashtable hashtable) throws Exception;
	public Hashtable getSessions(String userID) throws Exception;
	
}
