/*
 * Holds metadata for one stored resource in plain fields with getters and setters, and renders it
 * as a JSONObject through getJSON. Only the default constructor exists, so each field keeps its
 * initializer until a setter runs. extraProperties is kept as a raw string, and
 * getExtraPropertiesJson parses it on every call, returning an empty object when it is blank or
 * cannot be parsed.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * 
 * Stores the information related to a resource.
 */
public class ZWResourceInfo
{
	/**
	 * Used only to report a failure to parse extraProperties.
	 */
	private static final Logger LOGGER = Logger.getLogger(ZWResourceInfo.class.getName());
	private String name = null;
	/**
	 * Boxed and String fields start null. serviceType, lastOpenedTime and scope are primitives
	 * starting at -1, and managementType is boxed but also starts at -1 rather than null.
	 */
	private Integer status = null;
	private Long createdTime = null;
	private Long statusChangeTime = null;
	private Long sharedTime = null;
	private String modifiedBy = null;
	private String creator = null;
	private String owner = null;
	private String resourceId = null;
	private String parentId = null;
	private Integer resourceType = null;
	private String extension = null;
	private int serviceType = -1;
	private String extraProperties = null;
	private long lastOpenedTime = -1;
	private long scope = -1;
	private Integer managementType = -1;
	private String spaceId = null;
	private String permaLink = null;
	private String baseParentId = null;

	public String getBaseParentId(){
		return baseParentId;
	}

	public void setBaseParentId(String baseParentId){
		this.baseParentId = baseParentId;
	}

	public long getScope(){
		return scope;
	}

	public void setScope(long scope){
		this.scope = scope;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Long getCreatedTime()
	{
		return createdTime;
	}

	public void setCreatedTime(Long createdTime)
	{
		this.createdTime = createdTime;
	}

	public Long getStatusChangeTime()
	{
		return statusChangeTime;
	}

	public void setStatusChangeTime(Long statusChangeTime)
	{
		this.statusChangeTime = statusChangeTime;
	}

	public long getLastOpenedTime(){
		return lastOpenedTime;
	}

	public void setLastOpenedTime(long lastOpenedTime){
		this.lastOpenedTime = lastOpenedTime;
	}

	public String getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getResourceId()
	{
		return resourceId;
	}

	public void setResourceId(String resourceId)
	{
		this.resourceId = resourceId;
	}

	public String getParentId()
	{
		return parentId;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public Integer getResourceType()
	{
		return resourceType;
	}

	public void setResourceType(Integer resourceType)
	{
		this.resourceType = resourceType;
	}

	public void setExtension(String extension){
		this.extension = extension;
	}

	public String getExtension(){
		return extension;
	}

	public int getServiceType(){
		return serviceType;
	}

	public void setServiceType(int serviceType){
		this.serviceType = serviceType;
	}

	public String getExtraProperties(){
		return extraProperties;
	}

	public JSONObject getExtraPropertiesJson(){
		// Returned unchanged when extraProperties is null, empty or only whitespace.
		JSONObject extraPropsJson = new JSONObject();
		try
		{
			if(extraProperties != null && extraProperties.trim().length() > 0)
			{
				// Builds a new object on each call, so edits to the returned JSON are not written
				// back to extraProperties.
				extraPropsJson = new JSONObject(extraProperties);
			}
		}
		catch(Exception e)
		{
			// A parse failure is logged at WARNING and not rethrown, and the caller receives the
			// empty object.
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE PARSING EXTRA PROPERTIES : ", e);
		}
		return extraPropsJson;

	}

	public void setExtraProperties(String extraProperties){
		this.extraProperties = extraProperties;
	}

	public Integer getManagementType()
	{
		return managementType;
	}

	public void setManagementType(Integer managementType)
	{
		this.managementType = managementType;
	}

	//Getter and Setters of spaceId

	public String getSpaceId(){
		return this.spaceId;
	}
	public void setSpaceId(String spaceId){
		this.spaceId = spaceId;
	}

	public String getPermaLink(){
		return this.permaLink;
	}

	public void setPermaLink(String permaLink){
		this.permaLink = permaLink;
	}
	
	public Long getSharedTime()
	{
		return sharedTime;
	}
	
	public void setSharedTime(Long sharedTime)
   {
      this.sharedTime = sharedTime;
   }

	/**
	 * returns the json object of the resource info.
	 * @return JSONObject.
	 */
	public JSONObject getJSON(){
		// org.json drops keys whose value is null, so unset String and boxed fields are absent
		// from the output. The primitive fields always appear, as -1 when never set.
		JSONObject filejsonobj = new JSONObject();
		filejsonobj.put("name", getName());
		filejsonobj.put("status", getStatus());
		filejsonobj.put("createdTime", getCreatedTime());
		filejsonobj.put("statusChangeTime", getStatusChangeTime());
		filejsonobj.put("sharedTime", getSharedTime());
		filejsonobj.put("modifiedBy", getModifiedBy());
		filejsonobj.put("creator", getCreator());
		filejsonobj.put("owner", getOwner());
		filejsonobj.put("resourceId", getResourceId());
		filejsonobj.put("parentId", getParentId());
		filejsonobj.put("resourceType", getResourceType());
		filejsonobj.put("extension", getExtension());
		filejsonobj.put("serviceType", getServiceType());
		// Written as the raw string, not as a nested JSON object.
		filejsonobj.put("extraProperties", getExtraProperties());
		filejsonobj.put("lastOpenedTime", getLastOpenedTime());
		filejsonobj.put("scope", getScope());
		// Appears as -1 unless a setter has replaced it, and is omitted only if it was set to
		// null.
		filejsonobj.put("managementType",getManagementType());
		filejsonobj.put("spaceId", getSpaceId());
		filejsonobj.put("permaLink", getPermaLink());
		filejsonobj.put("baseParentId", getBaseParentId());
		return filejsonobj;
	}

}
