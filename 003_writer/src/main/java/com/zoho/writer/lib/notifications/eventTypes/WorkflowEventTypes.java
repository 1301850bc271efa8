/*
 * Picks notification recipients for workflow events. Start notifies the resource creator, state
 * updates notify every distinct owner listed in the event meta, and completion notifies the
 * initiator plus the creator when they differ.
 */
package com.zoho.writer.lib.notifications.eventTypes;

import com.zoho.writer.lib.constants.Event;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.notifications.EventType;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public enum WorkflowEventTypes implements EventType {
	WORKFLOW_STARTED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			List<String> users2Notify = new ArrayList<String>();
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(event.documentManagement).getResourceDetails(event.resourceId);
			users2Notify.add(resourceInfo.getCreator());
			return users2Notify;
		}
	},
	WORKFLOW_STATE_UPDATED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			List<String> users2Notify = new ArrayList<String>();
			
			// Walks each transition's userpicklist_owners object, where every key maps to an array
			// of user objects with a zuid.
			JSONArray transitionOwners = event.meta.getJSONArray("transitionOwners");
			
			for(int i=0;i<transitionOwners.length();i++) {
				JSONObject userPicklistOwners = transitionOwners.getJSONObject(i).getJSONObject("userpicklist_owners");
				for(String key : userPicklistOwners.keySet()) {
					JSONArray tempArray	 = userPicklistOwners.getJSONArray(key);
					for(int j=0;j<tempArray.length();j++) {
						String zuid = tempArray.optJSONObject(j).getString("zuid");
						// The contains check keeps each zuid once, in first-seen order, even when
						// it is listed under several keys or transitions.
						if(!users2Notify.contains(zuid)) {
							users2Notify.add(zuid);
						}
					}
				}
			}
			return users2Notify;
		}
	},
	WORKFLOW_COMPLETED {
		
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			List<String> users2Notify = new ArrayList<String>();
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(event.documentManagement).getResourceDetails(event.resourceId);
			String creatorZuid = resourceInfo.getCreator();
			String workflowInitiator = event.meta.getString("workflowInitiator");
			users2Notify.add(workflowInitiator);
			// The initiator always comes first and the creator is added only if different, so
			// initiator "u1" with creator "u1" gives one recipient, while "u1" and "u2" give both.
			if(!workflowInitiator.equals(creatorZuid)) {
				users2Notify.add(creatorZuid);
			}
			return users2Notify;
		}
		
	};
	
}
