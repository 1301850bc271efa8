/*
 * Hands a document activity to a background notification task.
 */
package com.zoho.writer.lib.notifications;

import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.notifications.EventType;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Notifications {
	public static void addActivity(DocumentDetailsBean userBean, String entityId, EventType eventType, JSONObject meta) {
		// Returns silently unless DocumentUtil's creator check passes and the bean is a team
		// drive.
		if (!(DocumentUtil.isZohoCorpUser(userBean.getCreatorZuid()) && userBean.isTeamDrive())) {
			return;
		}
		String resourceType = "document";
		// Packs the bean, the fixed "document" resource type, event type, entity id and meta under
		// named keys, the only data the background task gets from here.
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("userBean", userBean);
		info.put("resourceType", resourceType);
		info.put("eventType", eventType);
		info.put("entityId", entityId);
		info.put("meta", meta);
		WriterInMemoryTaskExecutor.runNotificationProcessingInBackGround(info);
	}
}
