/*
 * Parses a workflow trigger from JSON: a "type" of MANUAL or EVENT and, for EVENT only, a "value"
 * object holding an "eventType" and a "meta" object kept as raw JSON. The string constants spell
 * the same names as the enums.
 */
package com.zoho.writer.lib.workflow.orchestly;

import org.json.JSONObject;

public class TriggerConfiguration {
	public static final String MANUAL = "MANUAL"; //NO I18N
	public static final String EVENT = "EVENT"; //NO I18N
	
	public static class EVENT_TYPES{
		public static final String DOCUMENT = "DOCUMENT"; // NO I18N 
		public static final String SCHEDULED_TIME = "SCHEDULED_TIME"; // NO I18N 
	}
	
	public static class DOCUMENT_EVENTS{
		public static final String MARK_AS_READY = "MARK_AS_READY"; // NO I18N
		public static final String FOLDER_MOVE = "FOLDER_MOVE"; // NO I18N
	}
	
	public enum Types{
		MANUAL,
		EVENT
	}
	public Types type;

	public enum EventTypes {
		DOCUMENT ,
		SCHEDULED_TIME
	}
	
	public enum DocumentEvents{
		MARK_AS_READY,
		FOLDER_MOVE
	}

	public static class Value {
		public EventTypes eventType;
		public JSONObject meta;
		public Value(EventTypes eventType, JSONObject meta) {
			this.eventType = eventType;
			this.meta = meta;
		}
	}
	public Value value = null;

	/**
	 * Unknown type or event type names make valueOf throw IllegalArgumentException. Missing keys
	 * make org.json throw.
	 */
	public TriggerConfiguration(JSONObject conf) {
		type = Types.valueOf(conf.getString("type"));
		// A MANUAL trigger ignores any "value" key and keeps value null.
		if(type == Types.EVENT) {
			JSONObject valueJSON = conf.getJSONObject("value");
			EventTypes eventType = EventTypes.valueOf(valueJSON.getString("eventType"));
			value = new Value(eventType, valueJSON.getJSONObject("meta")); 
		}
	}
}
