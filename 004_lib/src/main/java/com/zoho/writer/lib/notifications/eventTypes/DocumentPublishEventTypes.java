/*
 * Defines the notification event type for a published document. It notifies only the resource's
 * creator, looked up from the event's resource id. A click redirects to the "published_url" stored
 * in the meta of the first activity entry.
 */
package com.zoho.writer.lib.notifications.eventTypes;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.Event;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.notifications.EventType;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public enum DocumentPublishEventTypes implements EventType{
	
	DOCUMENT_PUBLISHED{
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			List<String> users2Notify = new ArrayList<String>();
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(event.documentManagement).getResourceDetails(event.resourceId);
			// The list always holds exactly one entry, the creator returned by the resource
			// details.
			users2Notify.add(resourceInfo.getCreator());
			return users2Notify;
		}

		@Override
		public String onClickRedirect(DocumentManagement documentManagement, JSONObject notification) throws Exception {
			// optString returns an empty string when "published_url" is absent, but the first
			// activity and its meta must exist or getJSONObject throws.
			return notification.getJSONArray("activity").getJSONObject(0).getJSONObject("meta").optString("published_url");
		}

		
	}
}
