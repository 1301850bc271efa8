/*
 * Queries a WMS collaboration for online users and joins users to it. Each lookup first resolves a
 * collaboration ID from the bean's resource ID and owner ZUID through the document management API,
 * where "-1" means there is no collaboration. The WMS user status for that ID is then read under
 * its "users" key, and a value of "1" marks a user as online. joinCollaboration adds the member
 * for non-remote users and joins; if the join fails, it creates the collaboration and joins again.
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

public class WMSUtil
{
 private static final Logger LOGGER = Logger.getLogger(WMSUtil.class.getName());


 /**
  * Returns the keys whose status is "1". The result is an empty list when there is no
  * collaboration ID, and null when the status has no "users" table or any step throws, because
  * failures are logged and swallowed here.
  */
 public static List<String> getWMSOnlineUsers(DocumentDetailsBean userBean)
 {
	 List<String> onlineUSers = null;
	 String docId = userBean.getDocumentId();
	 try
	 {
		 String collabId = getCollaborationID(userBean);
		 LOGGER.log(Level.INFO, "ZUID: -1 DOCID: " + docId+"COLLAB ID FOR DOCUMENT IS " + collabId);

		 if ("-1".equals(collabId))
		 {
			 return new ArrayList<>();
		 }
		 Hashtable stats = ZWApiFactory.getInstance().getZWWmsApi().getUserStatus(collabId);
		 Hashtable ht = (Hashtable)stats.get("users");

		 LOGGER.log(Level.INFO, "ZUID: null DOCID: " + docId+"WMS ONLINE USERS:" + ht);
		 if (ht != null)
		 {
			 onlineUSers = new ArrayList<>();
			 Enumeration e = ht.keys();
			 while (e.hasMoreElements())
			 {
				 String uname_from_wms = e.nextElement().toString();
				 String cstatus = ht.get(uname_from_wms).toString();
				 // Example: a users table of {a=1, b=0} yields [a], since only the exact string
				 // "1" counts as online.
				 if ("1".equals(cstatus))
				 {
					 onlineUSers.add(uname_from_wms);
				 }
			 }
		 }
	 }
	 catch (Exception e)
	 {
		 LOGGER.log(Level.WARNING,"ZUID: null DOCID: " + docId+"EXCEPTION IN WMS ONLINE USERS: Exception: ", e);
	 }
	 return onlineUSers;
 }

 /**
  * Unlike getWMSOnlineUsers, failures propagate to the caller, and a ZUID missing from the table
  * counts as offline.
  */
 public static boolean isOnline(DocumentDetailsBean userBean, String zuid) throws Exception
 {
	    String collabId = getCollaborationID(userBean);
	    if ("-1".equals(collabId))
	    {
	      return false;
	    }
	    Hashtable stats = ZWApiFactory.getInstance().getZWWmsApi().getUserStatus(collabId);
	    Hashtable ht = (Hashtable)stats.get("users");

	    LOGGER.log(Level.INFO, "ZUID: " + zuid+" DOCID: -1"+ "ONLINE USERS FOR " + userBean.getResourceId() + ":" + ht);
	    return (ht != null) && ("1".equals((String) ht.get(zuid)));

 }

 /**
  * A null result from getWMSOnlineUsers, which also covers errors, is treated the same as having
  * no users.
  */
 public static boolean isUsersAvailable(DocumentDetailsBean userBean)
 {
	 List<String> onlineUsers = getWMSOnlineUsers(userBean);
	 if ((onlineUsers != null) && (!onlineUsers.isEmpty()))
	 {
	      return true;
	 }
	 return false;
 }

 
 public static String getCollaborationID(DocumentDetailsBean userBean) throws Exception
 {
	 String resourceId = userBean.getResourceId();
	 String ownerZuid = userBean.getOwnerZuidString();
	 LOGGER.log(Level.INFO, "ZUID: " + ownerZuid + " DOCID: "+"-1"+"COLLAB ID CALLED FOR " + resourceId);
	    String collab_id = "-1";
	    // Null, empty or "0" resource IDs skip the lookup and keep the "-1" sentinel that the
	    // other methods test for.
	    if ((resourceId == null) || ("0".equals(resourceId)) || (resourceId.length() == 0))
	    {
	      LOGGER.log(Level.INFO, "" + "ZUID: null DOCID: " + "-1"+"COLLAB ID - INVALID RID");
	    }
	    else
	    {
	      collab_id= ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCollabId(ownerZuid,resourceId);

	      LOGGER.log(Level.INFO, "ZUID: " + ownerZuid + " DOCID: "+"-1"+"COLLAB ID:" + collab_id);
	    }
	    return collab_id;
 }
 
 /**
  * Returns only the first join attempt's result, so false still means the collaboration was
  * created and a second join was made.
  */
 public static boolean joinCollaboration(DocumentDetailsBean userBean,String chid,String uname, String sid,boolean isRemote) throws Exception
 {
	
	ZWWmsApi wmsApi = ZWApiFactory.getInstance().getZWWmsApi();
	String creatorZuid = userBean.getCreatorZuid();
	boolean addMember;
    LOGGER.log(Level.INFO, "Join collaboration. chid: {0}, uname:{1}, sid:{2} isRemote:{3}", new Object[]{chid, uname, sid,isRemote});
    // Remote users are not added as members; for other users a failed add creates the
    // collaboration under the creator ZUID and then retries the add.
    if (!isRemote) {
    	addMember = wmsApi.addMember(chid, creatorZuid, uname);
    	LOGGER.log(Level.INFO, "Add member response: {0} ", addMember);
        if (!addMember) {
            if (isRemote) {
                wmsApi.createGuestEnabledCollaboration(uname, uname, chid);
            } else {
            	wmsApi.createCollaboration(creatorZuid, uname, chid);
            }
            addMember = wmsApi.addMember(chid, creatorZuid, uname);
        }
    }
    boolean joinCollab = false;
    if (sid != null)
    {
    	// The SID arrives URL-encoded and is decoded as UTF-8 before joining, and URLDecoder also
    	// turns '+' into a space.
    	sid = URLDecoder.decode(sid, "UTF-8");
        joinCollab = wmsApi.joinCollaboration( chid, uname,sid);	// joining collab using SID and display name
    }
    else
    {
    	joinCollab = wmsApi.joinCollaboration( chid, uname);				// joining collab using display name
    }
    if (!joinCollab)
    {
    	// Remote users get a guest-enabled collaboration created with uname in both leading
    	// arguments, while others get one created under the creator ZUID.
    	if (isRemote){
    		wmsApi.createGuestEnabledCollaboration( uname, uname, chid);
    	}
    	else
    	{
    		wmsApi.createCollaboration( creatorZuid, uname, chid);
    	}
    	if (sid != null)
        {
    		wmsApi.joinCollaboration(chid, uname, sid);
        }
    	else
        {
    		wmsApi.joinCollaboration( chid, uname);
        }
    }
	return joinCollab;
 }
}
