/*
 * Builds the JSON bodies of REST API replies for one stored resource, and provides static helpers
 * that reshape organisation and activity records. An instance starts with a resource id, a
 * document-management handle and a type string. Callers may pre-fill fields through setters; any
 * field still unset is filled on first read from a resource-details lookup that is fetched once
 * and cached. getRestAPIResponse picks a builder by type, and each builder starts from the shared
 * block of getCommonResponseInfo before adding its own keys. The server name, context name and
 * resource id combine into every URL.
 */
package com.zoho.writer.lib.util.restapi;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DesignLibraryUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.OrgDefaultDocumentUtil;
import com.zoho.writer.lib.util.ThumbnailUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPI;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWRestApiResourceInfo 
{
	private static final Logger LOGGER = Logger.getLogger(ZWRestApiResourceInfo.class.getName());
	
	/**
	 * Fields that have a lazy getter use null to mean not yet loaded; name and status also treat
	 * the empty string that way. A setter given a non-null value makes the getter skip the lookup.
	 */
	private String name = null;
	private String resourceId = null;
	private String collabId = null;
	private String role = null;
	private String type = null;
	private boolean isFavourite = false;
	private String description = null;
	private String title = null;
	private String status = null;
	private String creatorId = null;
	private String ownerId = null;
	private String  parentId = null;
	private String lastModifiedBy = null;
	private String createdBy = null;
	
	/**
	 * Millisecond times, written out both raw under _ms keys and converted to ISO 8601 text.
	 */
	private Long lastOpenedTime = null;
	private Long createdTime = null;
	private Long modifiedTime = null;
	private Long sharedTime = null;
	
	private String permaLink = null;
	private String publishedUrl = null;
	
	private DocumentManagement documentManagement = null;
	
	private JSONObject permissions = null;
	private JSONArray writerPermissions = null;
	
	private String contextName = WriterConstants.getDefaultContextName();
	/**
	 * Starts as the configured server with an https prefix; getServerName may overwrite it with a
	 * custom domain each time it runs.
	 */
	private String serverName = "https://"+WriterConstants.PROPERTY_FILE.SERVERNAME;
	
	private String resourceDocumentType =  null;
	private String extension = null;
	private String version = null;
	private String versionId = null;
	
	/**
	 * -1 marks unset. The document builder omits library_id and product_type while they stay -1,
	 * and the template builder treats -1 the same as the template library.
	 */
	private int libraryType = -1;
	private int productType = -1;
	
	private JSONObject lockInfo = null;
	private JSONObject finalInfo = null;
	private JSONObject parentInfo = null;
	private JSONObject teamInfo = null;
	private JSONObject mergeInfo = null;
	
	/**
	 * Path segment for template open URLs, giving server/context/template/id.
	 */
	private String slashTemplateStr = "/template/";
	
	/**
	 * Cached resource-details result that every lazy getter reads through getResourceInfo.
	 */
	private ZWResourceInfo resourceInfo = null;
	
	ZWDocumentManagementApi documentMgmtApi = null;
	
	/**
	 * Only stores the three identifying values; no lookup happens until a lazy getter runs.
	 */
	public ZWRestApiResourceInfo(String resourceId, DocumentManagement documentManagement, String type)
	{
		this.resourceId=resourceId;
		this.documentManagement = documentManagement;
		this.type=type;
	}
	
	/**
	 * Empty counts as unset here, so a blank name given to the setter is replaced by the looked-up
	 * name.
	 */
	public String getName() 
	{
		if(name==null || name.isEmpty())
		{
			name=getResourceInfo().getName();
		}
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Fetches the details once through the factory's document-management API and caches them. If
	 * the call throws, the exception is logged and null is returned. The field then stays null, so
	 * the next call tries the lookup again.
	 */
	public ZWResourceInfo getResourceInfo() 
	{
		if(resourceInfo==null)
		{
			try
			{
				resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
			}
			catch(Exception exp)
			{
				LOGGER.log(Level.WARNING,"EXCEPTION IN GET RESOURCE INFO IN ZWRestApiResponse",exp);
			}
		}
		return resourceInfo;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getCollabId() {
		return collabId;
	}
	public void setCollabId(String collabId) {
		this.collabId = collabId;
	}
	
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	
	public boolean isFavourite() {
		return isFavourite;
	}

	public void setFavourite(boolean isFavourite) {
		this.isFavourite = isFavourite;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Maps the raw status from the lookup to its REST form through RestAPIUtil and caches that
	 * text.
	 */
	public String getResourceStatus() 
	{
		if(status==null || status.isEmpty())
		{
			status = RestAPIUtil.getResourceStatus(getResourceInfo().getStatus());
		}
		return status;
	}
	public void setResourceStatus(String status) {
		this.status = status;
	}
	
	public Long getCreatedTime() {
		if(createdTime==null)
		{
			createdTime = getResourceInfo().getCreatedTime();
		}
		return createdTime;
	}
	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}
	
	/**
	 * Modified time comes from the lookup's status-change time, not from a separate modification
	 * field.
	 */
	public Long getModifiedTime() 
	{
		if(modifiedTime==null)
		{
			modifiedTime = getResourceInfo().getStatusChangeTime();
		}
		return modifiedTime;
	}
	public void setModifiedTime(Long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	
	/**
	 * Reads the same status-change time as getModifiedTime, so unless one of them is set directly
	 * both report the same value.
	 */
	public Long getSharedTime() {
		if(sharedTime==null)
		{
			sharedTime = getResourceInfo().getStatusChangeTime();
		}
		return sharedTime;
	}
	public void setSharedTime(Long sharedTime) {
		this.sharedTime = sharedTime;
	}
	
	public Long getLastOpenedTime() 
	{
		if(lastOpenedTime==null)
		{
			lastOpenedTime = getResourceInfo().getLastOpenedTime();
		}
		return lastOpenedTime;
	}
	public void setLastOpenedTime(Long time) {
		this.lastOpenedTime = time;
	}
	
	public String getParentId() 
	{
		if(parentId==null)
		{
			parentId = getResourceInfo().getParentId();
		}
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public String getCreatorId() 
	{
		if(creatorId == null)
		{
			creatorId = getResourceInfo().getCreator();
		}
		return creatorId;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	
	public String getOwnerId() 
	{
		if(ownerId==null)
		{
			ownerId = getResourceInfo().getOwner();
		}
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Caches a display name rather than an id. The creator id is stored first, then replaced by
	 * the full name when UserUtils returns one that is non-empty. A creator with a known full name
	 * therefore yields that name, while a null or empty name leaves the id itself in place.
	 */
	public String getCreatedBy() 
	{
		if(createdBy==null)
		{
			createdBy=getResourceInfo().getCreator();
			String creatorName = UserUtils.getFullName(createdBy);
			if(creatorName!=null && !creatorName.isEmpty())
			{
				createdBy = creatorName;
			}
		}
		return createdBy;
	}
	
	/**
	 * Holds the modified-by value exactly as the lookup gives it; the builders split it on commas,
	 * so it may list several user ids.
	 */
	public String getLastModifiedBy() 
	{
		if(lastModifiedBy==null)
		{
			lastModifiedBy=getResourceInfo().getModifiedBy();
		}
		return lastModifiedBy;
	}
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}
	
	/**
	 * Also feeds getServerName, which may take the custom domain from the host of this link.
	 */
	public String getPermaLink() 
	{
		if(permaLink==null)
		{
			permaLink = getResourceInfo().getPermaLink();
		}
		
		return permaLink;
	}
	public void setPermaLink(String permaLink) {
		this.permaLink = permaLink;
	}
	
	public String getServerName() 
	{
		try
		{
			String permalink = getPermaLink();
			if(permalink!=null && permalink.indexOf(WriterConstants.PROPERTY_FILE.SERVERNAME)==-1 && permalink.indexOf(WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL)==-1 && permalink.indexOf(WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL)==-1)
			{
				String[] customDomainArr = permalink.split("/");
				this.serverName="https://"+customDomainArr[2];
				LOGGER.log(Level.FINE,"CUSTOM DOMAIN GOT FROM PERMALINK: {0}, RID:{1}",new Object[] {this.serverName,resourceId});
			}
			else
			{
				String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCustomDomain(resourceId, null, null);
				LOGGER.log(Level.FINE,"CUSTOM DOMAIN GOT FROM WORKDRIVE: {0}, RID:{1}",new Object[] {customDomain,resourceId});
				if(customDomain!=null && !customDomain.isEmpty())
					this.serverName="https://"+customDomain;
			}			
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION IN GET CUSTOM DOMAIN FOR RID:{0}",new Object[] {resourceId});
		}
		
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
	public String getPublishedUrl() {
		return publishedUrl;
	}
	public void setPublishedUrl(String publishedUrl) {
		this.publishedUrl = publishedUrl;
	}
	
	public JSONObject getPermissions() {
		return permissions;
	}
	public void setPermissions(JSONObject permissions) {
		this.permissions = permissions;
	}
	
	public JSONArray getWriterPermissions() {
		return writerPermissions;
	}
	public void setWriterPermissions(JSONArray writerPermissions) {
		this.writerPermissions = writerPermissions;
	}
	
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVersionId() {
		return versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	
	public int getLibraryType() {
		return libraryType;
	}
	public void setLibraryType(int libraryType) {
		this.libraryType = libraryType;
	}
	public int getProductType() {
		return productType;
	}
	public void setProductType(int productType) {
		this.productType = productType;
	}
	
	public JSONObject getLockInfo() {
		return lockInfo;
	}
	public void setLockInfo(JSONObject lockInfo) {
		this.lockInfo = lockInfo;
	}
	public JSONObject getFinalInfo() {
		return finalInfo;
	}
	public void setFinalInfo(JSONObject finalInfo) {
		this.finalInfo = finalInfo;
	}
	public JSONObject getParentInfo() {
		return parentInfo;
	}
	public void setParentInfo(JSONObject parentInfo) {
		this.parentInfo = parentInfo;
	}
	public JSONObject getTeamInfo() {
		return teamInfo;
	}
	public void setTeamInfo(JSONObject teamInfo) {
		this.teamInfo = teamInfo;
	}
	public JSONObject getMergeInfo() {
		return mergeInfo;
	}
	public void setMergeInfo(JSONObject mergeInfo) {
		this.mergeInfo = mergeInfo;
	}
	
	/**
	 * Falls back to the default context when the field was set to null or empty, so a cleared
	 * value reverts to the default.
	 */
	public String getContextName() 
	{
		if(contextName==null || contextName.isEmpty())
		{
			contextName= WriterConstants.getDefaultContextName();
		}
		return contextName;
	}
	public void setContextName(String contextName) {
		this.contextName = contextName;
	}
	
	/**
	 * The document type is chosen in two steps. The numeric resource type is mapped to a document
	 * type name, defaulting to native. A document type read from the extra properties then
	 * overrides it when present, and the result is cached.
	 */
	public String getResourceDocumentType() 
	{
		if(resourceDocumentType==null || resourceDocumentType.isEmpty())
		{
			int resourceTypeInt = getResourceInfo().getResourceType();
			String resourceType = WriterConstants.getDocumentTypeFromResourceTypeMap.getOrDefault(resourceTypeInt, "native");
			
			String extraProperties = getResourceInfo().getExtraProperties();
			String documentType = WorkDriveAPIUtil.getDocumentTypeFromProperties(extraProperties);
			if(documentType!=null)
				resourceType=documentType;
			
			this.resourceDocumentType=resourceType;
		}
		return resourceDocumentType;
	}
	public void setResourceDocumentType(String resourceType) {
		this.resourceDocumentType = resourceType;
	}
	
	/**
	 * Derived from getResourceDocumentType through the extension map, using zwriter when the type
	 * has no entry. The local variable shadows the field until it is stored.
	 */
	public String getExtension() 
	{
		if(extension==null || extension.isEmpty())
		{
			String extension = WriterConstants.getExtensionForDocumentTypeMap.getOrDefault(getResourceDocumentType(), "zwriter");	
			this.extension=extension;
		}
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Shared base for every builder. Calling getOwnerId here also loads the ownerId field, which
	 * getDocumentCommonInfo and getLibraryResourceInfo later read directly, so this must run
	 * before them. team_info and merge_info are added only when they were set.
	 */
	private JSONObject getCommonResponseInfo()
	{		
		JSONObject response = new JSONObject();
		response.put("status", getResourceStatus());
		response.put("is_favourite", isFavourite());
		response.put("creator_id", getCreatorId());
		response.put("owner_id", getOwnerId());
		response.put("created_by", getCreatedBy());
		response.put("created_time",CommonUtils.getTimeInISO8601Format(getCreatedTime()));
		response.put("modified_time", CommonUtils.getTimeInISO8601Format(getModifiedTime()));
		response.put("last_opened_time", CommonUtils.getTimeInISO8601Format(getLastOpenedTime()));
		response.put("created_time_ms", getCreatedTime());
		response.put("modified_time_ms", getModifiedTime());
		response.put("last_opened_time_ms", getLastOpenedTime());
		response.put("shared_time_ms", getSharedTime());
		
		if(teamInfo!=null)
			response.put("team_info", teamInfo);
		
		if(mergeInfo!=null)
			response.put("merge_info", mergeInfo);
		
		return response;
	}
	
	/**
	 * Used for document, spreadsheet and presentation types. Starts from getDocumentCommonInfo and
	 * adds ids, role and an open URL whose host depends on the type. Spreadsheets and
	 * presentations use their own configured servers; all other types use server, context and
	 * /open/. The id and name keys repeat document_id and document_name, and optional
	 * setter-supplied values are copied only when non-null.
	 */
	private JSONObject getDocumentResponseInfo()
	{
		JSONObject docInfo = getDocumentCommonInfo();
		
		docInfo.put("document_id", resourceId);
		docInfo.put("document_name", getName());
		docInfo.put("type", getType());
		docInfo.put("collaboration_id", getCollabId());
		docInfo.put("role", getRole());
		docInfo.put("parent_folder_id", getParentId());
		
		if("spreadsheet".equals(getType()))
		{
			docInfo.put("open_url", WriterConstants.PROPERTY_FILE.SHEET_SERVER_URL+"/sheet/open/"+resourceId);
		}
		else if("presentation".equals(getType()))
		{
			docInfo.put("open_url", WriterConstants.PROPERTY_FILE.SHOW_SERVER_URL+"/show/open/"+resourceId);
		}
		else
		{
			docInfo.put("open_url", getServerName()+"/"+getContextName()+"/open/"+resourceId);
		}
		
		docInfo.put("id", resourceId);
		docInfo.put("name", getName());
		
		if(description!=null)
			docInfo.put("description", description);
		
		if(title!=null)
			docInfo.put("title", title);
		
		if(publishedUrl!=null)
			docInfo.put("published_url", publishedUrl);
		
		if(permissions!=null)
			docInfo.put("permissions", permissions);
		
		if(writerPermissions!=null)
			docInfo.put("writer_permissions", writerPermissions);
		
		if(version!=null)
			docInfo.put("version", version);
		
		if(versionId!=null)
			docInfo.put("version_id", versionId);
		
		if(lockInfo!=null)
			docInfo.put("lock_info", lockInfo);
		
		if(finalInfo!=null)
			docInfo.put("final_info", finalInfo);
		
		if(parentInfo!=null)
			docInfo.put("parent_info", parentInfo);
		
		// library_id carries libraryType; it is omitted at the -1 default, and so is product_type.
		if(libraryType!=-1)
			docInfo.put("library_id", libraryType);
		
		if(productType!=-1)
			docInfo.put("product_type", productType);
	
		return docInfo;
	}
	
	/**
	 * Adds modified-by user details, permalink, resource type and extension to the common block.
	 * All of this sits in one try, so an exception at any step logs a warning and returns only the
	 * keys added before it. Preview, download and thumbnail URLs are added only for the document
	 * and template types.
	 */
	private JSONObject getDocumentCommonInfo()
	{
		JSONObject response = getCommonResponseInfo();
		
		try
		{
			String lastModifiedUsers = getLastModifiedBy();
			// A comma-separated value such as 11,22 becomes two ids, each expanded to user details
			// by RestAPIUtil.
			String[] modifiedUserZuidArray = lastModifiedUsers.split(",");
			JSONArray modifiedUsersArray = RestAPIUtil.getUserDetailsForUsers(modifiedUserZuidArray);
			
			response.put("lastmodified_by", modifiedUsersArray);
			response.put("permalink", getPermaLink());	
			response.put("resource_type", getResourceDocumentType());
			response.put("extension", getExtension());
				
			if("document".equals(getType()) || "template".equals(getType()))
			{
				response.put("preview_url", getServerName()+"/"+getContextName()+"/zwpreview/"+resourceId);
				response.put("download_url", getServerName()+"/"+getContextName()+"/api/v1/download/"+resourceId);
				
				// Performs a fresh detail lookup instead of reusing the cached resourceInfo; the
				// local variable shadows the field. The service file id taken from it feeds both
				// the service-name lookup and the thumbnail lookup.
				ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
				ZWResourceInfo resourceInfo = documentMgntApi.getResourceDetail(resourceId);
				String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
				
				// Reads ownerId directly, relying on getCommonResponseInfo having already filled
				// it.
				String serviceName = DocumentUtil.getServiceName(ownerId,docId,documentManagement);
				String thumbnailURL = getServerName()+"/"+getContextName()+"/thumbnail/"+resourceId;
				
				ZWDFileInfo thumbnailFileInfo = ThumbnailUtil.getThumbnailFileInfo(resourceInfo,docId,serviceName,documentManagement);
				// When a thumbnail file exists, its file id is appended as the t_id query
				// parameter; without one, the bare thumbnail URL is sent.
				if(thumbnailFileInfo!=null)
				{
					String thumbnailId = String.valueOf(thumbnailFileInfo.getFileID());
					response.put("thumbnail_url", thumbnailURL+"?t_id="+thumbnailId);
				}
				else
				{
					response.put("thumbnail_url", thumbnailURL);
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING DOCID/SERVICENAME",e);
		}
		
		return response;
	}
	
	/**
	 * Builds on the document common block. A libraryType set to anything other than the template
	 * library opens through /open/. The -1 default or the template library opens through
	 * /template/, so libraryType -1 gives server/context/template/id.
	 */
	private JSONObject getTemplateResponseInfo()
	{
		JSONObject templateInfo = getDocumentCommonInfo();
		
		templateInfo.put("id", resourceId);
		templateInfo.put("name", getName());
		templateInfo.put("type", getType());
		templateInfo.put("parent_id", getParentId());
		
		if(libraryType!=-1 && WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY!=libraryType)
		{
			templateInfo.put("open_url", getServerName()+"/"+getContextName()+"/open/"+resourceId);
		}
		else
		{
			templateInfo.put("open_url", getServerName()+"/"+getContextName()+slashTemplateStr+resourceId);
		}
			
		if(permissions!=null)
			templateInfo.put("permissions", permissions);
		
		return templateInfo;
	}
	
	/**
	 * Folder replies use only the common block. Here lastmodified_by is the raw modified-by
	 * string, not the user-detail array the other builders produce.
	 */
	private JSONObject getFolderResponseInfo()
	{
		JSONObject folderInfo = getCommonResponseInfo();
		
		folderInfo.put("folder_id", resourceId);
		folderInfo.put("folder_name", getName());
		folderInfo.put("type", getType());
		folderInfo.put("parent_folder_id", getParentId());
		folderInfo.put("lastmodified_by", getLastModifiedBy());
		folderInfo.put("role", getRole());
		
		return folderInfo;
	}
	
	/**
	 * Public builder for resources outside the type switch in getRestAPIResponse. Unlike the other
	 * builders, it reads the parent id straight from the resource info, so a value given through
	 * setParentId is not used here.
	 */
	public JSONObject getNonNativeResourceInfo()
	{
		JSONObject docInfo = getCommonResponseInfo();
		
		String lastModifiedUsers = getLastModifiedBy();
		String[] modifiedUserZuidArray = lastModifiedUsers.split(",");
		JSONArray modifiedUsersArray = RestAPIUtil.getUserDetailsForUsers(modifiedUserZuidArray);
		
		
		docInfo.put("document_id", resourceId);
		docInfo.put("document_name", getName());
		docInfo.put("type", getType());
		docInfo.put("parent_folder_id", getResourceInfo().getParentId());
		docInfo.put("lastmodified_by", modifiedUsersArray);
		docInfo.put("permalink", getPermaLink());
		// Writes the same status value the common block already put under this key.
		docInfo.put("status", getResourceStatus());
		
		return docInfo;
	}
	
	/**
	 * Used for content and design libraries. Design libraries take content from DesignLibraryUtil,
	 * and content libraries take it from RestAPIUtil.getWriterDummyHtml. If that step fails, the
	 * failure is logged and the reply is sent without content.
	 */
	private JSONObject getLibraryResourceInfo()
	{
		JSONObject responseInfo = getCommonResponseInfo();
		
		String lastModifiedUsers = getLastModifiedBy();
		String[] modifiedUserZuidArray = lastModifiedUsers.split(",");
		JSONArray modifiedUsersArray = RestAPIUtil.getUserDetailsForUsers(modifiedUserZuidArray);
		
		String creatorId = getCreatorId();
		JSONObject creatorInfo = RestAPIUtil.getUserProfile(creatorId);
		
		try
		{
			if("design_library".equals(getType()))
			{
				// ownerId was loaded earlier by getCommonResponseInfo.
				responseInfo.put("content", DesignLibraryUtil.getDesignObj(ownerId, resourceId));
			}
			else if("content_library".equals(getType()))
			{
				responseInfo.put("content", RestAPIUtil.getWriterDummyHtml());
			}
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET CONTENT FOR LIBRARY FILE",exp);
		}
		
		responseInfo.put("id", resourceId);
		responseInfo.put("name", getName());
		responseInfo.put("type", getType());
		responseInfo.put("parent_id", getParentId());
		responseInfo.put("lastmodified_by", modifiedUsersArray);
		// Overwrites the created_by name from the common block with the creator's profile object.
		responseInfo.put("created_by", creatorInfo);
	
		return responseInfo;
	}
	
	/**
	 * Dispatches on type. Any other value, including null, logs a warning and returns null, so
	 * callers must handle a null reply.
	 */
	public JSONObject getRestAPIResponse()
	{
		JSONObject responseInfo = null;
		
		if("document".equals(getType()) || "spreadsheet".equals(getType()) || "presentation".equals(getType()))
		{
			responseInfo=getDocumentResponseInfo();
		}
		else if("folder".equals(getType()))
		{
			responseInfo=getFolderResponseInfo();
		}
		else if("template".equals(getType()))
		{
			responseInfo=getTemplateResponseInfo();
		}
		else if("content_library".equals(getType()) || "design_library".equals(getType()))
		{
			responseInfo=getLibraryResourceInfo();
		}
		else
		{
			LOGGER.log(Level.WARNING,"TYPE SET AS NULL IN ZWRestApiResponseInfo");
		}
		
		return responseInfo;
	}
	
	/**
	 * Compact reply: exceptions inside are logged and the keys added so far are returned. Version,
	 * lock and final info are included only when their fields are non-null.
	 */
	public JSONObject getOfflineAPIResponse()
	{
		JSONObject responseInfo = new JSONObject();
		
		try
		{
			responseInfo.put("document_id", resourceId);
			responseInfo.put("document_name", getName());
			responseInfo.put("modified_time_ms", getModifiedTime());
			responseInfo.put("is_favourite", isFavourite());
			responseInfo.put("role",getRole());
			
			if(versionId!=null)
				responseInfo.put("version_id", getVersionId());
			
			if(lockInfo!=null)
				responseInfo.put("lock_info", getLockInfo());
			
			if(finalInfo!=null)
				responseInfo.put("final_info", getFinalInfo());
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET OFFLINE API RESPONSE: ",e);
		}
		
		return responseInfo;
	}
	
	/**
	 * Statically reshapes one organisation record into the REST form. The id is read with
	 * getString, which throws if the key is missing. Everything else is read from attributes with
	 * opt methods, so absent keys yield defaults such as an empty string, 0, false or null.
	 * Without attributes, only id is returned.
	 */
	public static JSONObject getRestAPIOrgInfo(JSONObject orgInfoObj)
	{
		JSONObject orgInfo = new JSONObject();
		
		orgInfo.put("id", orgInfoObj.getString("id"));
		
		if(orgInfoObj.has("attributes"))
		{
			JSONObject attributesObj = orgInfoObj.optJSONObject("attributes");
			String orgName = attributesObj.optString("name");
			String ownerId = attributesObj.optString("owner");
			
			// Organisation type 1 replaces the stored name with a fixed individual-edition label.
			if(attributesObj.optInt("organization_type")==1)
			{
				orgName="WorkDrive Individual";
			}
			
			orgInfo.put("name", orgName);
			orgInfo.put("owner_id", ownerId);
			
			long modifiedTimeMs = attributesObj.optLong("modified_time_in_millisecond");
			long createdTimeMs = attributesObj.optLong("created_time_in_millisecond");
			
			orgInfo.put("modified_time_ms", modifiedTimeMs);
			orgInfo.put("created_time_ms", createdTimeMs);
			orgInfo.put("modified_time", CommonUtils.getTimeInISO8601Format(modifiedTimeMs));
			orgInfo.put("created_time", CommonUtils.getTimeInISO8601Format(createdTimeMs));
			
			orgInfo.put("description", attributesObj.optString("description"));
			
			orgInfo.put("is_preferred", attributesObj.optBoolean("is_preferred"));
			orgInfo.put("super_admin_email", attributesObj.optString("superadmin_contact"));
			orgInfo.put("is_admin", attributesObj.optBoolean("is_current_user_admin"));
			orgInfo.put("is_super_admin", attributesObj.optBoolean("is_current_user_super_admin"));
			orgInfo.put("permissions", attributesObj.optJSONObject("capabilities"));
			orgInfo.put("is_last_viewed", attributesObj.optBoolean("is_last_viewed"));
			
			String edition = getEditionFromOrgType.getOrDefault(attributesObj.optInt("organization_type"),"UNKNOWN");; // 1 -- PERSONAL
																																		  // 2 -- TEAM
																																		  // 3 -- ENTERPRISE
			orgInfo.put("role",getRoleFromOrgInfo(attributesObj));
			orgInfo.put("edition",edition);
			
			// A missing license_status defaults to 2.
			orgInfo.put("license_status", attributesObj.optInt("license_status", 2));
			
			// Feature flags and the custom domain are looked up by owner id through a fixed
			// document manager. A failing workflow check reports false, and a failing domain
			// lookup leaves custom_domain_url out.
			orgInfo.put("is_org_default_document_enabled",OrgDefaultDocumentUtil.isOrgDocumentEnabled(ownerId,new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS)));
			
			try
			{
				orgInfo.put("is_workflow_enabled",WorkflowAPI.isWorkflowEnabled(ownerId,new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS)));
			}
			catch(Exception exp)
			{
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECKING IF SOID: {0} HAS WORKFLOW ENABLED",new Object[] {ownerId});
				LOGGER.log(Level.WARNING,"EXCEPTION: ",exp);
				
				orgInfo.put("is_workflow_enabled",false);
			}
			
			String customDomain = null;
			try
			{
				customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS)).getCustomDomainForOrg(ownerId);
				
				if(customDomain!=null && !customDomain.isEmpty())
				{
					orgInfo.put("custom_domain_url","https://"+customDomain);
				}
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET CUSTOM DOMAIN: ",e);
			}
			
			// team_id and is_preferred_team repeat id and is_preferred under second names.
			orgInfo.put("team_id", orgInfoObj.getString("id"));
			orgInfo.put("is_preferred_team", attributesObj.optBoolean("is_preferred"));
		}
		
		return orgInfo;
	}
	
	/**
	 * The guest flag takes precedence over role_id. Otherwise role_id is mapped through
	 * getOrgRolesFromRoleIds, so 31 gives admin and a missing id (read as 0) gives unknown.
	 * Returns null only if an exception is caught.
	 */
	private static String getRoleFromOrgInfo(JSONObject attributesObj)
	{
		String role = null;
		
		try
		{
			if(attributesObj.optBoolean("is_guest_user"))
			{
				role = "guest";
			}
			else
			{
				role = getOrgRolesFromRoleIds.getOrDefault(attributesObj.optInt("role_id"),"unknown");
			}
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET ROLE FROM ATTRIBUTES INFO",exp);
		}
		return role;
	}
	
	/**
	 * Role-id table used by getRoleFromOrgInfo; ids absent here give unknown.
	 */
	public static HashMap<Integer,String> getOrgRolesFromRoleIds = new HashMap<Integer, String>()
	 {{
	        put(30, "member");
	        put(31, "admin");
	        put(32,"super_admin");
	 }};
	 
	 /**
	  * Organisation-type table for the edition key; types absent here give UNKNOWN.
	  */
	 public static HashMap<Integer, String> getEditionFromOrgType = new HashMap<Integer, String>() 
	 {{
		    put(1, "PERSONAL");
		    put(2, "TEAM");
		    put(3, "ENTERPRISE");
	 }};
	 
	 /**
	  * Reshapes one activity record. The action type is mapped to an event name, using
	  * non_writer_event for unmapped types. Each entry of events becomes an object with document
	  * and event ids. Returns an empty object when the input is null or has no attributes.
	  */
	 public static JSONObject getRestAPIActivityInfo(JSONObject activityInfoObj)
	 {
		JSONObject activityInfo = new JSONObject();
		
		if(activityInfoObj!=null && activityInfoObj.has("attributes"))
		{
			JSONObject attributesObj = activityInfoObj.optJSONObject("attributes");
			
			int eventType = attributesObj.optInt("action_type");
			String eventName = WorkDriveAPIUtil.getEventNameForType.getOrDefault(eventType, "non_writer_event");
			long timeMs = attributesObj.optLong("time");
			
			String eventBy = attributesObj.optString("event_by");
			JSONArray eventsArray = attributesObj.optJSONArray("events");
			
			JSONArray eventsInfoArray = new JSONArray();
			
			for(int i=0,j=eventsArray.length();i<j;i++)
			{
				JSONObject info = new JSONObject();
				JSONObject eventInfoObj = eventsArray.getJSONObject(i);
				
				info.put("document_name", eventInfoObj.optString("resource_name"));
				info.put("document_id", eventInfoObj.optString("resource_id"));
				info.put("event_id", eventInfoObj.optString("event_id"));
				
				// event_info arrives as JSON text; when non-empty, it is parsed into a nested
				// object rather than passed on as a string.
				String eventInfo = eventInfoObj.optString("event_info");
				if(eventInfo!=null && !eventInfo.isEmpty())
				{
					info.put("event_info", new JSONObject(eventInfoObj.optString("event_info")));
				}
				
				eventsInfoArray.put(info);
			}
			
			activityInfo.put("events", eventsInfoArray);
			activityInfo.put("id", activityInfoObj.getString("id"));
			activityInfo.put("event_type", eventType);
			activityInfo.put("event_name", eventName);
			activityInfo.put("time_ms", timeMs);
			activityInfo.put("time",CommonUtils.getTimeInISO8601Format(timeMs));
			// event_by is expanded from a user id to a profile object through RestAPIUtil.
			activityInfo.put("event_by",RestAPIUtil.getUserProfile(eventBy));
		}
		
		return activityInfo;
	 }
}
