package com.zoho.officeplatform.lib.activity.model;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class Activity {
	public <T> T getActivityId() {
		return null;
	}
	public <T> T getSoid() {
		return null;
	}
	public <T> T getResourceId() {
		return null;
	}
	public <T> T getResourceType() {
		return null;
	}
	public <T> T getEventType() {
		return null;
	}
	public <T> T getEntityId() {
		return null;
	}
	public <T> T getActorZuid() {
		return null;
	}
	public <T> T getMeta() {
		return null;
	}
}
