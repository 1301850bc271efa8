/*
 * Defines the notification event type for edited document content. The users to notify are the
 * keys of the event meta's "usersToNotify" object, and these notifications are aggregated. A click
 * on one builds a compare URL between the version mapped to the clicked user in that same object
 * and the "latest_version_id" of the activity.
 */
package com.zoho.writer.lib.notifications.eventTypes;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.Event;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.notifications.EventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public enum DocumentEditEventTypes implements EventType{

	CONTENT_EDITED{
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			List<String> users2Notify = new ArrayList<String>();
			JSONObject meta = event.getMeta();
			JSONObject usersInfo = meta.getJSONObject("usersToNotify");
			// The keys of usersToNotify are user ids. Their values are not read here, but
			// onClickRedirect reads them as version ids.
			Iterator<?> userKey = usersInfo.keys(); 
			while(userKey.hasNext()) { 
				String user = (String) userKey.next(); 
				users2Notify.add(user);
			}
			return users2Notify;
		}
		
		@Override
		public boolean shouldAggregate() {
			return true;
		}
			
		@Override
		public String onClickRedirect(DocumentManagement documentManagement, JSONObject notification) throws Exception {
			String url = null;
			String zuid = notification.getString("zuid");
			JSONArray activityArray = notification.getJSONArray("activity");
			int activityLength = activityArray.length();
			// Uses the last element of the activity array. An empty array gives index -1, so
			// getJSONObject throws.
			JSONObject activityJSON = activityArray.getJSONObject(activityLength - 1);
			String rid = activityJSON.getString("resourceId");
			JSONObject meta = activityJSON.getJSONObject("meta");
			String targetVersionId = meta.getString("latest_version_id");
			String targetEncrypted = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getEncryptedVersionId(targetVersionId);
			JSONObject usersToNotify = meta.getJSONObject("usersToNotify");
			// Looks up the notified user's zuid to get the version to compare from. A zuid missing
			// from the map makes getString throw, so no URL is returned.
			String sourceVersionId = usersToNotify.getString(zuid);
			String sourceEncrypted = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getEncryptedVersionId(sourceVersionId);
			String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
			String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCustomDomain(rid, zuid, null);
			// A custom domain replaces the configured server name only when it is non-null and
			// non-empty.
			if (customDomain != null && !(customDomain.isEmpty())) {
				domainName = customDomain;
			}
			url = "https://" + domainName + "/writer/compare/" + rid + "/" + sourceEncrypted + "/" + targetEncrypted; 
			return url;
		}
	}
}
