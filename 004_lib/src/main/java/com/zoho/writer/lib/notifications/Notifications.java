/*
 * Queues document activity notifications. addActivity resolves the document management API for the
 * bean and reads the resource's product info. Only when the product type is 1 and
 * canAddNotifications allows it does it pack the arguments into a map handed to
 * WriterInMemoryTaskExecutor for background processing. The checks run on the calling thread, and
 * their exceptions propagate to the caller.
 */
package com.zoho.writer.lib.notifications;

import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.notifications.EventType;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Notifications {

	public static void addActivity(DocumentDetailsBean userBean, String entityId, EventType eventType, JSONObject meta)
			throws Exception {
		// The shorter overload passes an empty entityData object rather than null.
		addActivity(userBean, entityId, eventType, meta, new JSONObject());
	}

	public static void addActivity(DocumentDetailsBean userBean, String entityId, EventType eventType, JSONObject meta,
			JSONObject entityData) throws Exception {

		ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(userBean.getDocumentManagement());
		ZWProductInfo productInfo = zwZohoFSApi.getProductInfo(userBean.getResourceId());

		if (productInfo.getProductType() == 1 && canAddNotifications(userBean)) {

			// resourceType is fixed to document for every queued activity.
			String resourceType = "document";
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("userBean", userBean);
			info.put("resourceType", resourceType);
			info.put("eventType", eventType);
			info.put("entityId", entityId);
			info.put("meta", meta);
			info.put("entityData", entityData);

			WriterInMemoryTaskExecutor.runNotificationProcessingInBackGround(info);
		}

	}

	private static boolean canAddNotifications(DocumentDetailsBean userBean) throws Exception {

		// Remote users never get notifications; local users need the review.notifications.view
		// permission in the list returned for their app role.
		if (!userBean.isRemote()) {
			String perm = "review.notifications.view";
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
			List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo, userBean);

			if (permissions.contains(perm)) {
				return true;
			}
		}
		return false;
	}
}
