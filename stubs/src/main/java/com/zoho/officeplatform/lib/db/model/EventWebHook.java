package com.zoho.officeplatform.lib.db.model;

import org.json.JSONArray;

/**
 * Stand-in for the maker's database library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A webhook registered for some events of a service.
 */
public class EventWebHook {
	private JSONArray events;
	private String service;
	private WebhookInfo webhookInfo;

	public JSONArray getEvents() {
		return events;
	}

	public void setEvents(JSONArray events) {
		this.events = events;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public WebhookInfo getWebhookInfo() {
		return webhookInfo;
	}

	public void setWebhookInfo(WebhookInfo webhookInfo) {
		this.webhookInfo = webhookInfo;
	}
}
