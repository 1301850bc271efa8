/*
 * Looks up a document's collaboration id and uses the WMS API to read presence and to join users
 * to that collaboration. getCollaborationID resolves the id through the document-management API
 * and returns "-1" when the resource id is unusable. The presence methods treat "-1" as meaning
 * there is no collaboration. getWMSOnlineUsers, isOnline and isUsersAvailable all read the "users"
 * table returned by getUserStatus, where a status of "1" marks a user as online. joinCollaboration
 * adds the user as a member and joins; when a step fails it creates the collaboration and retries.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WMSUtil {

	private static final Logger LOGGER = Logger.getLogger(WMSUtil.class.getName());

	/**
	 * Returns an empty list when there is no collaboration id or the status is null or empty.
	 * Returns null when the status has no "users" table or any step throws. Otherwise it returns
	 * the user names whose status is "1", so users {a=1, b=0} gives [a].
	 */
	public static List<String> getWMSOnlineUsers(DocumentDetailsBean userBean) {
		List<String> onlineUSers = null;
		String docId = userBean.getDocumentId();
		try {
			String collabId = getCollaborationID(userBean);
			LOGGER.log(Level.INFO, "ZUID: -1 DOCID: " + docId + "COLLAB ID FOR DOCUMENT IS " + collabId);
			if ("-1".equals(collabId)) {
				return new ArrayList<String>();
			}
			Hashtable stats = ZWApiFactory.getInstance().getZWWmsApi().getUserStatus(collabId);
			if (stats != null && !stats.isEmpty()) {
				Hashtable ht = (Hashtable) stats.get("users");
				LOGGER.log(Level.INFO, "ZUID: null DOCID: " + docId + "WMS ONLINE USERS:" + ht);
				if (ht != null) {
					onlineUSers = new ArrayList<String>();
					for (Enumeration e = ht.keys(); e.hasMoreElements();) {
						String uname_from_wms = e.nextElement().toString();
						// The status is compared through toString, so both the integer 1 and the
						// string "1" count as online.
						String cstatus = ht.get(uname_from_wms).toString();
						if ("1".equals(cstatus)) {
							onlineUSers.add(uname_from_wms);
						}
					}
				}
			}
			else {
				return new ArrayList<String>();
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: null DOCID: " + docId + "EXCEPTION IN WMS ONLINE USERS: Exception: ",e);
		}
		return onlineUSers;
	}

	/**
	 * Unlike getWMSOnlineUsers, exceptions reach the caller here, and the stored status must be
	 * the String "1" itself.
	 */
	public static boolean isOnline(DocumentDetailsBean userBean, String zuid) throws Exception {
		String collabId = getCollaborationID(userBean);
		if("-1".equals(collabId)) {
			return false;
		}
		Hashtable stats = ZWApiFactory.getInstance().getZWWmsApi().getUserStatus(collabId);
			Hashtable ht = stats == null ? null : (Hashtable) stats.get("users");
			LOGGER.log(Level.INFO, "ZUID: "+zuid+" DOCID: -1ONLINE USERS FOR " + userBean.getResourceId() + ":" + ht);
			return (ht != null && "1".equals((String) ht.get(zuid)));
	}

	public static boolean isUsersAvailable(DocumentDetailsBean userBean) {
		List<String> onlineUsers = getWMSOnlineUsers(userBean);
		// A null result, from an error or a missing "users" table, counts as no users online.
		if(onlineUsers != null && !onlineUsers.isEmpty()) {
			return true;
		}
		return false;
	}

	public static String getCollaborationID(DocumentDetailsBean userBean) throws Exception {
		String resourceId=userBean.getResourceId();
		String ownerZuid=userBean.getOwnerZuidString();
		LOGGER.log(Level.INFO, "ZUID: "+ownerZuid+" DOCID: -1COLLAB ID CALLED FOR " + resourceId);
		String collab_id = "-1";

		// Without a valid resource id there is no collaboration id to look up
		if(resourceId == null || "0".equals(resourceId) || resourceId.length() == 0) {
			LOGGER.log(Level.INFO, "" + "ZUID: null DOCID: -1COLLAB ID - INVALID RID");
			return collab_id;
		}
		collab_id = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCollabId(ownerZuid,resourceId);
		LOGGER.log(Level.INFO, "ZUID: "+ownerZuid+" DOCID: -1COLLAB ID:" + collab_id);
		return collab_id;
	}

	public static boolean joinCollaboration(DocumentDetailsBean userBean, String chid, String uname, String sid, boolean isRemote) throws Exception {
		ZWWmsApi wmsApi = ZWApiFactory.getInstance().getZWWmsApi();
		String creatorZuid = userBean.getCreatorZuid();
		LOGGER.log(Level.INFO, "Join collaboration. chid: {0}, uname:{1}, sid:{2} isRemote:{3}",new Object[]{chid,uname,sid,isRemote});
		if(!isRemote)
		{
			// For local users, membership is set up first: if addMember fails, the collaboration
			// is created and the member is added again.
			boolean addMember = wmsApi.addMember(chid, creatorZuid, uname);
			LOGGER.log(Level.INFO, "Add member response: {0} ",new Object[]{addMember});
			if (!addMember) {
				if(isRemote){
					wmsApi.createGuestEnabledCollaboration(uname,uname,chid);
				} else {
					wmsApi.createCollaboration(creatorZuid,uname,chid);
				}
				addMember = wmsApi.addMember(chid, creatorZuid, uname);
			}
		}
		boolean joinCollab = false;
		if (sid != null) {
			// The session id is URL-decoded before use, so "%2B" becomes "+".
			sid = URLDecoder.decode(sid, "UTF-8");
			joinCollab = wmsApi.joinCollaboration(chid, uname, sid);
		} else {
			joinCollab = wmsApi.joinCollaboration(chid,uname);
		}
		// If the join fails, the collaboration is created (guest-enabled for remote users) and the
		// join is tried once more. The method still returns the result of the first join.
		if (!joinCollab) {
			if(isRemote){
				wmsApi.createGuestEnabledCollaboration(uname,uname,chid);
			} else {
				wmsApi.createCollaboration(creatorZuid,uname,chid);
			}
			if(sid != null){
				wmsApi.joinCollaboration(chid, uname, sid);
			} else {
				wmsApi.joinCollaboration(chid,uname);
			}
		}
		return joinCollab;
	}
}
