package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.notifications.EventType;

import org.json.JSONObject;

/**
 * Describes one notification event. All fields are public, so they can be read or written without
 * the getters. documentManagement and documentId have no setter.
 */
public class Event {
	public EventType eventType;
	public long activityId;
	public String spaceId;
	public String resourceId;
	public String resourceType;
	public String entityId;
	public String actorZuid;
	public JSONObject meta;
	public DocumentManagement documentManagement;
	public String documentId;
	public JSONObject entityData;
	
	/**
	 * The parameter order differs from the field order, and several neighbouring arguments are
	 * plain Strings. Swapped arguments will still compile.
	 */
	public Event(String spaceId, String resourceId,String resourceType,DocumentManagement documentManagement, String documentId, EventType eventType,String entityId, String actorZuid, JSONObject meta, JSONObject entityData){
		this.eventType = eventType;
		this.entityId = entityId;
		this.actorZuid = actorZuid;
		this.meta = meta;
		this.spaceId = spaceId;
		this.resourceId = resourceId;
		this.resourceType = resourceType;
		this.documentManagement = documentManagement;
		this.documentId = documentId;
		this.entityData = entityData;
	}
	
	/**
	 * Takes the space id from the bean's owner zuid and the actor from its current user zuid.
	 * activityId stays 0 until setActivityId is called.
	 */
	public Event(DocumentDetailsBean userBean, String resourceType, EventType eventType,String entityId, JSONObject meta, JSONObject entityData){
		this.eventType = eventType;
		this.entityId = entityId;
		this.actorZuid = userBean.getCurrentUserZuidString();
		this.meta = meta;
		this.spaceId = userBean.getOwnerZuidString();
		this.resourceId = userBean.getResourceId();
		this.resourceType = resourceType;
		this.documentManagement = userBean.getDocumentManagement();
		this.documentId = userBean.getDocumentId();
		this.entityData = entityData;
	}
	
	/**
	 * @return the activityId
	 */
	public long getActivityId() {
		return activityId;
	}
	/**
	 * @param activityId the activityId to set
	 */
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	/**
	 * @return the eventType
	 */
	public EventType getEventType() {
		return eventType;
	}
	/**
	 * @param eventType the eventType to set
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}
	/**
	 * @return the spaceId
	 */
	public String getSpaceId() {
		return spaceId;
	}
	/**
	 * @param spaceId the spaceId to set
	 */
	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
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
	 * @return the resourceType
	 */
	public String getResourceType() {
		return resourceType;
	}
	/**
	 * @param resourceType the resourceType to set
	 */
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	/**
	 * @return the entityId
	 */
	public String getEntityId() {
		return entityId;
	}
	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	/**
	 * @return the actorZuid
	 */
	public String getActorZuid() {
		return actorZuid;
	}
	/**
	 * @param actorZuid the actorZuid to set
	 */
	public void setActorZuid(String actorZuid) {
		this.actorZuid = actorZuid;
	}
	/**
	 * @return the meta
	 */
	public JSONObject getMeta() {
		return meta;
	}
	/**
	 * @param meta the meta to set
	 */
	public void setMeta(JSONObject meta) {
		this.meta = meta;
	}
	/**
	 * @return the entityData
	 */
	public JSONObject getEntityData() {
		return entityData;
	}
}
