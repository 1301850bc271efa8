package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.db.model.EventWebHook;
import com.zoho.officeplatform.lib.db.model.WebhookInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventWebhookUtil {

	private static final Logger LOGGER = Logger.getLogger(EventWebhookUtil.class.getName());
	
	/**
	 * 
	 * To validate the expiry date given as a input while registering the webhooks
	 * 
	 * @param expiryDate
	 * @return webhookExpiry		
	 * @throws Exception
	 */
	public static long validateExpiryDate(String expiryDate) throws Exception{
		long webhookExpiry;
		// An empty string means the webhook never expires. A null date throws.
		if("".equals(expiryDate)) {
			webhookExpiry = Long.MAX_VALUE;
		}
		else {
			// Parsed as dd-MM-yyyy in the default time zone, giving midnight of that day.
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			Date date = format.parse(expiryDate);
			webhookExpiry = date.getTime();
			Date today = new Date();
			String formattedDate = format.format(today);
			// Formatting and parsing today drops the time of day, so today's date still counts as
			// valid and only earlier days give -1.
			today = format.parse(formattedDate);
			long todayDate = today.getTime();
			if(webhookExpiry < todayDate) {
				LOGGER.log(Level.INFO, "EXPIRATION DATE IS INVALID");
				return -1;
			}
		}
		return webhookExpiry;
	}
	
	/**
	 * 
	 * To transform the webhook payload given as a input while registering the webhooks as EventWebhook object.
	 * 
	 * @param registerWebhookData
	 * @return eventWebhook		
	 * @throws Exception
	 */
	public static EventWebHook transformToEventBean(JSONObject registerWebhookData) throws Exception{
		EventWebHook eventWebhook = new EventWebHook();
		
		// The input is changed: "event_keys" (required, else it throws) and "service" are taken
		// out, and whatever remains becomes the webhook info JSON.
		JSONArray events = registerWebhookData.getJSONArray("event_keys");
		registerWebhookData.remove("event_keys");
		eventWebhook.setEvents(events);
		
		String service = registerWebhookData.optString("service");
		registerWebhookData.remove("service");
		eventWebhook.setService(service);
		
		// Default retry "3" and timeout "-1" are stored as strings and are added only when the key
		// is absent.
		if( !registerWebhookData.has("retry")){
			registerWebhookData.put("retry", "3");
		}

		if( !registerWebhookData.has("timeout") ) {
			registerWebhookData.put("timeout", "-1");
		}
		WebhookInfo webhookInfo = new WebhookInfo(registerWebhookData.toString());
		eventWebhook.setWebhookInfo(webhookInfo);
		return eventWebhook;
	}
}
