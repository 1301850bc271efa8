/*
 * Holds the per-request identity and access context for one open document: owner, current user,
 * document and resource ids, an editor status code with matching mode flags, remote-session
 * details and the document management setting. The constructor turns the status code into at most
 * one of four mode flags. getEditorType reads those flags back as a label, so the two views agree
 * only until a flag setter or setEditorStatus changes one without the other. Role information is
 * fetched lazily on the first getAppRoleInfo call, using the resource id, remote session id and
 * current user ZUID already in the bean, and is then cached. toString gives a JSON snapshot of the
 * main ids and flags.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentDetailsBean {
    /**
     * ZUID fields default to the string "-1". creatorZuid keeps that value unless setCreatorZuid
     * is called, because the constructor does not take it.
     */
    private String creatorZuid = "-1";
    private String currentUserZuidString = "-1";
    private String ownerZuidString = "-1";
    private String documentId = "-1";
    private String resourceId = null;
    private boolean anyOneLink = false;
    private boolean publicLink = false;
    private boolean remote = false;
    private boolean login = false;
    private String userDisplayName = null;
    /**
     * Defaults to true, and only setEditPermission changes it.
     */
    private boolean editAllowed = true;
    /**
     * Raw editor status code. The four mode flags are derived from it only once, in the
     * constructor.
     */
    private int status = -1;
    private String remoteUserSessionId = null;
    private String remoteUserId = null;
    private boolean isServerRendering = false;
    private  DocumentManagement documentManagement=null;
    private String zfsSpaceId = null;
    private boolean isTeamDrive = false;
    private JSONObject remoteUserProperties = null;
    private long remoteApikeyId = 0;
    private static final Logger LOGGER = Logger.getLogger(DocumentDetailsBean.class.getName());
    /**
     * Cache for getAppRoleInfo. It stays null until the first successful lookup or a call to
     * setAppRoleInfo.
     */
    private AppRoleInfoBean appRoleInfo = null;

    /**
     *
     * @param ownerZuidString owner's ZUID
     * @param currentUserZuidString current user's ZUID
     * @param documentId document id of the doc being edited
     * @param resourceId resource id of the doc
     * @param status editor status: 1 login, 2 remote, 3 anyone with link, 4 public link
     * @param	documentManagement  document management details
     */
    public DocumentDetailsBean(String ownerZuidString, String currentUserZuidString, String documentId,
                               String resourceId, int status, DocumentManagement documentManagement) {
        this.currentUserZuidString = currentUserZuidString;
        this.ownerZuidString = ownerZuidString;
        this.documentId = documentId;
        this.resourceId = resourceId;
        this.status = status;
        this.documentManagement=documentManagement;
        // Sets at most one flag: 1 sets login, 2 remote, 3 anyOneLink and 4 publicLink. Any other
        // value, such as -1, leaves all four false.
        if (status == 1) {
            login = true;
        }
        else if (status == 2)  {
            remote = true;
        }
        else if (status == 3) {
            anyOneLink = true;
        }
        else if (status == 4) {
            publicLink = true;
        }
    }

    /**
     * @return the creatorZuid
     */
    public String getCreatorZuid() {
        return creatorZuid;
    }


    /**
     * @param creatorZuid the creatorZuid to set
     */
    public void setCreatorZuid(String creatorZuid) {
        this.creatorZuid = creatorZuid;
    }


    /**
     * @return the userDisplayName
     */
    public String getUserDisplayName() {
        return userDisplayName;
    }


    /**
     * @param userDisplayName the userDisplayName to set
     */
    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }


    /**
     * @return the login
     */
    public boolean isLogin() {
        return login;
    }


    /**
     * @param login the login to set
     */
    public void setLogin(boolean login) {
        // Only the flag changes and status keeps its constructor value, so getEditorStatus may no
        // longer match getEditorType after this call.
        this.login = login;
    }


    /**
     * @return the remote
     */
    public boolean isRemote() {
        return remote;
    }


    /**
     * @param remote the remote to set
     */
    public void setRemote(boolean remote) {
        this.remote = remote;
    }


    /**
     * @return the anyOneLink
     */
    public boolean isAnyOneLink() {
        return anyOneLink;
    }


    /**
     * @param anyOneLink the anyOneLink to set
     */
    public void setAnyOneLink(boolean anyOneLink) {
        this.anyOneLink = anyOneLink;
    }


    /**
     * @return the publicLink
     */
    public boolean isPublicLink() {
        return publicLink;
    }


    /**
     * @param publicLink the publicLink to set
     */
    public void setPublicLink(boolean publicLink) {
        this.publicLink = publicLink;
    }


    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * @return the currentUserZuidString
     */
    public String getCurrentUserZuidString() {
        return currentUserZuidString;
    }

    /**
     * @param currentUserZuidString the currentUserZuidString to set
     */
    public void setCurrentUserZuidString(String currentUserZuidString) {
        this.currentUserZuidString = currentUserZuidString;
    }

    /**
     * @return the ownerZuidString
     */
    public String getOwnerZuidString() {
        return ownerZuidString;
    }


    /**
     * @param ownerZuidString the ownerZuidString to set
     */
    public void setOwnerZuidString(String ownerZuidString) {
        this.ownerZuidString = ownerZuidString;
    }


    public void setEditPermission(boolean allowed) {
        this.editAllowed = allowed;
    }

    public boolean isEditAllowed() {
        return this.editAllowed;
    }


    public void setRemoteUserSessionId(String sessionId) {
        this.remoteUserSessionId = sessionId;
    }

    public String getRemoteUserSessionId() {
        return this.remoteUserSessionId;
    }

    /**
     *
     * @return id of a remote user
     */
    public String getRemoteUserId() {
        return this.remoteUserId;
    }

    /**
     *
     * @param remoteUserId id of a remote user
     */
    public void setRemoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public String getEditorType() {
        // Checks the flags in the fixed order login, remote, anyone-with-link, public, so if
        // setters leave several true the first one wins. With none set the result is the empty
        // string. For example, status 3 sets only anyOneLink, so this returns ANYONEWITHLINK.
        String editorType = "";
        if (isLogin()) {
            editorType = "LOGIN";
        }
        else if (isRemote()) {
            editorType = "REMOTE";
        }
        else if (isAnyOneLink()) {
            editorType = "ANYONEWITHLINK";
        }
        else if (isPublicLink()) {
            editorType = "PUBLIC";
        }
        return editorType;
    }

    public int getEditorStatus() {
        // Returns the stored code, which setEditorStatus can change without touching the mode
        // flags.
        return this.status;
    }


    public void setEditorStatus(int status) {
        // Does not recompute login, remote, anyOneLink or publicLink.
        this.status = status;
    }

    public boolean isServerRendering() {
        return this.isServerRendering;
    }

    public void setServerRendering(boolean isServerRendering) {
        this.isServerRendering = isServerRendering;
    }

    /**
     * @return the documentManagement
     */
    public DocumentManagement getDocumentManagement() {
        return documentManagement;
    }

    /**
     * @param documentManagement the documentManagement to set
     */
    public void setDocumentManagement(DocumentManagement documentManagement) {
        this.documentManagement = documentManagement;
    }



    @Override
    public String toString(){
        // Writes only the ids, the four mode flags and the display name. Status, edit permission,
        // team drive and remote session data are left out. org.json's put drops a key whose value
        // is null, so an unset resourceId or displayName is absent from the output rather than
        // written as null.
        JSONObject userBean = new JSONObject();
        try{
            userBean.put("docId",this.documentId);
            userBean.put("currentUserZuid",this.currentUserZuidString);
            userBean.put("ownerZuid",this.ownerZuidString);
            userBean.put("isRemote",this.remote);
            userBean.put("isAnyOneWithLink",this.anyOneLink);
            userBean.put("isLogin",this.login);
            userBean.put("isPublicLink",this.publicLink);
            userBean.put("resourceId",this.resourceId);
            userBean.put("creatorZuid",this.creatorZuid);
            userBean.put("displayName",this.userDisplayName);
        } catch (JSONException e) {
            LOGGER.log(Level.WARNING, "ZUID: null DOCID: -1UserDetailsBean toString method Exception  Exception: ", e);
        }
        return userBean.toString();
    }

    public String getZFSSpaceId() {
        return zfsSpaceId;
    }


    public void setZFSSpaceId(String zfsSpaceId) {
        this.zfsSpaceId = zfsSpaceId;
    }



    public boolean isTeamDrive() {
        return isTeamDrive;
    }



    public void setTeamDrive(boolean isTeamDrive) {
        this.isTeamDrive = isTeamDrive;
    }



    public AppRoleInfoBean getAppRoleInfo() {
        // The lookup runs only while the cache is null, so a failed lookup is retried on the next
        // call.
        if(appRoleInfo == null) {
            try {
                LOGGER.log(Level.FINE, "AppRoleInfo is null in bean, so calling current user role.");
                // Gets the current servlet request from the IAM API. The resource id, remote
                // session id and current user ZUID passed below must be set before the first call
                // for the lookup to use them.
                HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                // The document-management API is obtained for this bean's DocumentManagement, so
                // that field must be set when the lookup runs.
                appRoleInfo = ZWApiFactory.getInstance()
                        .getZWDocumentMgntApi(this.getDocumentManagement())
                        .getCurrentUserRole(httpReq, this.getResourceId(), this.getRemoteUserSessionId(), this.getCurrentUserZuidString());
            } catch (Exception e) {
                // Any failure is logged and swallowed, so appRoleInfo stays null and null is
                // returned.
                LOGGER.log(Level.WARNING, "Exception in get approleinfo inside document details bean. ", e);
            }
        }
        return appRoleInfo;
    }



    public void setAppRoleInfo(AppRoleInfoBean appRoleInfo) {
        // Setting a value bypasses the lazy lookup. Setting null makes the next getAppRoleInfo
        // call fetch again.
        this.appRoleInfo = appRoleInfo;
    }


    /**
     * @return the remoteUserProperties
     */
    public JSONObject getRemoteUserProperties() {
        return remoteUserProperties;
    }



    /**
     * @param remoteUserProperties the remoteUserProperties to set
     */
    public void setRemoteUserProperties(JSONObject remoteUserProperties) {
        this.remoteUserProperties = remoteUserProperties;
    }



    /**
     * @return the remoteApikeyId
     */
    public long getRemoteApikeyId() {
        return remoteApikeyId;
    }



    /**
     * @param remoteApikeyId the remoteApikeyId to set
     */
    public void setRemoteApikeyId(long remoteApikeyId) {
        this.remoteApikeyId = remoteApikeyId;
    }


}
