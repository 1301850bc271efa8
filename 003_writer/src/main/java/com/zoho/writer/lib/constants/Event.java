package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.notifications.EventType;

import org.json.JSONObject;

/**
 * Notification event for a resource, addressed by space, resource and document ids. activityId
 * stays 0 until setActivityId is called.
 */
public class Event {
    public long activityId;
    public EventType eventType;
    public String spaceId;
    public String resourceId;
    public String resourceType;
    public String entityId;
    public String actorZuid;
    public JSONObject meta;
    
    /**
     * These two fields have no getters or setters and are read directly.
     */
    public DocumentManagement documentManagement;
    public String documentId;

    /**
     * userBean must be non-null. The actor is the current user, and the space id is taken from the
     * owner ZUID. Resource id, document management and document id are copied from the bean as
     * they are at this point, so later changes to the bean do not reach this event.
     */
    public Event(DocumentDetailsBean userBean, String resourceType,
            EventType eventType, String entityId, JSONObject meta) {
        this.eventType = eventType;
        this.entityId = entityId;
        this.actorZuid = userBean.getCurrentUserZuidString();
        this.meta = meta;
        this.spaceId = userBean.getOwnerZuidString();
        this.resourceId = userBean.getResourceId();
        this.resourceType = resourceType;
        this.documentManagement=userBean.getDocumentManagement();
        this.documentId=userBean.getDocumentId();
    }

    /**
     * Sets every field explicitly, for callers that have no DocumentDetailsBean.
     */
    public Event(String spaceId,String resourceId,String resourceType,DocumentManagement documentManagement,String documentId,EventType eventType, String entityId, String actorZuid,
            JSONObject meta) {
        this.eventType = eventType;
        this.entityId = entityId;
        this.actorZuid = actorZuid;
        this.meta = meta;
        this.spaceId = spaceId;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.documentManagement = documentManagement;
        this.documentId = documentId;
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

}
