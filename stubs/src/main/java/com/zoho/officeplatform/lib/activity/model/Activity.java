package com.zoho.officeplatform.lib.activity.model;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A record of one action on a resource.
 */
public class Activity {
	private long activityId;
	private String soid;
	private String resourceId;
	private int resourceType;
	private String eventType;
	private String entityId;
	private String actorZuid;
	private String meta;

	public long getActivityId() {
		return activityId;
	}

	public String getSoid() {
		return soid;
	}

	public String getResourceId() {
		return resourceId;
	}

	public int getResourceType() {
		return resourceType;
	}

	public String getEventType() {
		return eventType;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getActorZuid() {
		return actorZuid;
	}

	/** The activity's details as JSON text. */
	public String getMeta() {
		return meta;
	}
}
