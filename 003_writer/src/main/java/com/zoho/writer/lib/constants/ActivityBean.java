/*
 * Wraps an Activity and turns it into a JSON object, copying its identifiers, event type, actor
 * and meta.
 */
package com.zoho.writer.lib.constants;

import com.zoho.officeplatform.lib.activity.model.Activity;

import org.json.JSONObject;

public class ActivityBean
{
	private Activity	activity;

	public ActivityBean(Activity activity) {
		this.activity	=	activity;
	}

	/**
	 * @return the activity
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public JSONObject toJSONObject() {
		JSONObject activity		=	new JSONObject();
		// The activity id is stored as a string, not a number. A null wrapped activity makes this
		// method throw.
		activity.put("activityId", String.valueOf(this.activity.getActivityId()));
		activity.put("soid", this.activity.getSoid());
		activity.put("resourceId", this.activity.getResourceId());
		activity.put("resourceType", this.activity.getResourceType());
		activity.put("eventType", this.activity.getEventType());
		activity.put("entityId", this.activity.getEntityId());
		activity.put("actorZuid", this.activity.getActorZuid());
		// Meta is wrapped in a new JSONObject built from getMeta(), not stored as returned.
		activity.put("meta", new JSONObject(this.activity.getMeta()));
		
		return activity;
	}
}
