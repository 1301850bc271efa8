/*
 * Holds one stored resource's metadata as settable properties, plus a parser for its free-form
 * extra-properties text. Boxed Integer and Long fields stay null until set. serviceType,
 * lastOpenedTime, scope and managementType start at -1 instead. Callers therefore have to tell an
 * unset value from a real one by either marker.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWResourceInfo {

	/**
	 * Used only to record a failed parse of extraProperties.
	 */
	private static final Logger LOGGER = Logger.getLogger(ZWResourceInfo.class.getName());
	private String name = null;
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
	/**
	 * -1 until set, since the primitive type rules out null.
	 */
	private int serviceType = -1;
	private String extraProperties = null;
	private long lastOpenedTime = -1l;
	private long scope = -1l;

	/**
	 * Boxed but seeded with -1, so setManagementType can still put null here.
	 */
	private Integer managementType = -1;
    private String spaceId = null;
    private String permaLink = null;
    
	public long getScope() {
		return scope;
	}

	public void setScope(long scope) {
		this.scope = scope;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getCreatedTime, getStatusChangeTime and getSharedTime return null when never set, and
	 * unboxing that into a long throws NullPointerException.
	 */
	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

	public Long getStatusChangeTime() {
		return statusChangeTime;
	}

	public void setStatusChangeTime(Long statusChangeTime) {
		this.statusChangeTime = statusChangeTime;
	}

	public long getLastOpenedTime() {
		return lastOpenedTime;
	}

	public void setLastOpenedTime(long time) {
		this.lastOpenedTime = time;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getExtension() {
		return this.extension;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * Returns the raw text as stored; getExtraPropertiesJson gives the parsed view.
	 */
	public String getExtraProperties() {
		return extraProperties;
	}
	
	/**
	 * Parses extraProperties into a fresh object on each call, so edits to the result do not
	 * change the stored text. Null or blank text, such as "  ", gives an empty object. Text that
	 * is not a JSON object, such as "[1]" or "{bad", is logged as a warning and also gives an
	 * empty object. Callers therefore cannot tell a bad value from none.
	 */
	public JSONObject getExtraPropertiesJson() {
		JSONObject extraPropsJson = new JSONObject();
		try {
			if (extraProperties != null && extraProperties.trim().length() > 0) {
				extraPropsJson = new JSONObject(this.extraProperties);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE PARSING EXTRA PROPERTIES : ", e);
		}
		return extraPropsJson;
	}

	public void setExtraProperties(String extraProperties) {
		this.extraProperties = extraProperties;
	}
	
	public Integer getManagementType() {
        return managementType;
    }

    public void setManagementType(Integer managementType) {
        this.managementType = managementType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public void setPermaLink(String permaLink) {
        this.permaLink = permaLink;
    }
	
	public Long getSharedTime() {
		return sharedTime;
	}

	public void setSharedTime(Long sharedTime) {
		this.sharedTime = sharedTime;
	}

}
