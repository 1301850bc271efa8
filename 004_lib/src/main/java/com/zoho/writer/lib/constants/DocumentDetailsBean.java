package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds who is opening a document and through which access route. The four route flags are derived
 * from status only in the constructor. After that, each flag, and status itself, can be changed on
 * its own by its setter.
 */
public class DocumentDetailsBean {
	
	/**
	 * "-1" marks an id that has not been set. The constructor overwrites the user, owner and
	 * document ids, but creatorZuid keeps "-1" until setCreatorZuid is called.
	 */
	private String creatorZuid = "-1";
	private String currentUserZuidString = "-1";
	private String ownerZuidString = "-1";
	private String documentId = "-1";
	private String resourceId = null;
	private boolean anyOneLink = false;
	private boolean publicLink  = false;
	private boolean remote = false;
	private boolean login = false;
	private String userDisplayName = null;
	/**
	 * Editing is allowed unless setEditPermission(false) is called explicitly.
	 */
	private boolean editAllowed = true;
	private int status = -1;
	private String remoteUserSessionId = null;
	private String remoteUserId = null;
	private boolean isServerRendering = false;
	private DocumentManagement documentManagement = null;
	private String zfsSpaceId = null;
	private boolean isTeamDrive = false;
	private JSONObject remoteUserProperties = null;
	/**
	 * 0 stands for no remote api key until setRemoteApikeyId is called.
	 */
	private long remoteApikeyId = 0l;
	/**
	 * Validation is on unless turned off through setZDocValidationEnabled(false).
	 */
	private boolean isZDocValidationEnabled = true;
	private static final Logger LOGGER = Logger.getLogger(DocumentDetailsBean.class.getName());
	private AppRoleInfoBean appRoleInfo = null;

	public DocumentDetailsBean(String ownerZuidString, String currentUserZuidString, String documentId, String resourceId, int status, DocumentManagement documentManagement){
		this.currentUserZuidString = currentUserZuidString;
		this.ownerZuidString = ownerZuidString;
		this.documentId = documentId;
		this.resourceId = resourceId;
		this.status = status;
		this.documentManagement = documentManagement;
		// status: 1 login, 2 remote, 3 anyone with link, 4 public
		if(status == 1){
			this.login = true;
		}else if(status == 2){
			this.remote = true;
		}else if(status == 3){
			this.anyOneLink = true;
		}else if(status == 4){
			this.publicLink = true;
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
	/**
	 * @return the resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}
	/**
	 * @param resourceId the resourceId to set
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	/**
	 * @return the documentId
	 */
	public String getDocumentId() {
		return documentId;
	}
	/**
	 * @param documentId the documentId to set
	 */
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
	
	public void setEditPermission(boolean allowed){
		this.editAllowed = allowed;
	}
	/**
	 * @return the editAllowed
	 */
	public boolean isEditAllowed() {
		return editAllowed;
	}
	public void setRemoteUserSessionId(String remoteSessionId){
		this.remoteUserSessionId = remoteSessionId;
	}
	/**
	 * @return the remoteUserSessionId
	 */
	public String getRemoteUserSessionId() {
		return remoteUserSessionId;
	}
	
	public String getRemoteUserId(){
	    return this.remoteUserId;
	}
	public void  setRemoteUserId(String remoteUserId){
	    this.remoteUserId = remoteUserId;
	}
	
	/**
	 * The checks run in a fixed order: login, then remote, then anyone-with-link, then public. If
	 * setters have turned on more than one flag, the first match wins. For example, login and
	 * publicLink both true gives "LOGIN".
	 */
	public String getEditorType(){
		if(isLogin()){
			return "LOGIN";
		}else if(isRemote()){
			return "REMOTE";
		}else if(isAnyOneLink()){
			return "ANYONEWITHLINK";
		}else if(isPublicLink()){
			return "PUBLIC";
		} else {
			return "";
		}
	}
	/**
	 * @return the status
	 */
	public int getEditorStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setEditorStatus(int status) {
		this.status = status;
	}
	/**
	 * @return the isServerRendering
	 */
	public boolean isServerRendering() {
		return isServerRendering;
	}

	/**
	 * @param isServerRendering the isServerRendering to set
	 */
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

	/**
	 * Serialises only a subset of fields. Edit permission, status and the remote user fields are
	 * left out. If a put fails, the error is logged and the partly filled object is still
	 * returned.
	 */
	public String toString(){
		JSONObject userBean = new JSONObject();
		try {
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
			userBean.put("isZDocValidationEnabled",this.isZDocValidationEnabled);
		} catch (JSONException e) {
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: -1UserDetailsBean toString method Exception  Exception: ",e);
		}
		
		return userBean.toString();
	}
	/**
	 * @return the zfsSpaceId
	 */
	public String getZFSSpaceId() {
		return zfsSpaceId;
	}
	/**
	 * @param zfsSpaceId the zfsSpaceId to set
	 */
	public void setZFSSpaceId(String zfsSpaceId) {
		this.zfsSpaceId = zfsSpaceId;
	}
	/**
	 * @return the isTeamDrive
	 */
	public boolean isTeamDrive() {
		return isTeamDrive;
	}
	/**
	 * @param isTeamDrive the isTeamDrive to set
	 */
	public void setTeamDrive(boolean isTeamDrive) {
		this.isTeamDrive = isTeamDrive;
	}
	
	/**
	 * The role is looked up lazily, using the resource id, remote session id and current user zuid
	 * as they stand at the first call. Changing those later does not refresh a cached role.
	 */
	public AppRoleInfoBean getAppRoleInfo()
	{
		
		// If the lookup throws, the error is only logged and null is returned. Because the field
		// stays null, the next call tries the lookup again.
		if(appRoleInfo ==null)
		{
			try {
				LOGGER.log(Level.FINE,"AppRoleInfo is null in bean, so calling current user role.");
				HttpServletRequest httpReq= ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
				appRoleInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(this.getDocumentManagement()).getCurrentUserRole(httpReq,this.getResourceId(), this.getRemoteUserSessionId(), this.getCurrentUserZuidString());
			} catch (Exception e) {
				LOGGER.log(Level.WARNING,"Exception in get approleinfo inside document details bean. ",e);
			
			}
		}
		
		return appRoleInfo;
	}

	
	/**
	 * Replaces the cached role. Passing null makes the next getAppRoleInfo call look the role up
	 * again.
	 */
	public void setAppRoleInfo(AppRoleInfoBean appRoleInfo){
		this.appRoleInfo=appRoleInfo;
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
	/**
	 * @return the isZDocValidationEnabled
	 */
	public boolean isZDocValidationEnabled() {
		return isZDocValidationEnabled;
	}
	/**
	 * @param isZDocValidationEnabled the isZDocValidationEnabled to set
	 */
	public void setZDocValidationEnabled(boolean isZDocValidationEnabled) {
		this.isZDocValidationEnabled = isZDocValidationEnabled;
	}
}
