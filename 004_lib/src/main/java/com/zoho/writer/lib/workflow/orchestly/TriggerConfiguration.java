/*
 * Parses a workflow trigger from JSON. "type" must name a Types constant, and only EVENT triggers
 * carry a "value" object with an "eventType" and a "meta" object. IMMEDIATE exists only as a
 * string constant, so a conf whose type is IMMEDIATE makes this constructor throw from valueOf.
 */
package com.zoho.writer.lib.workflow.orchestly;

import org.json.JSONObject;

public class TriggerConfiguration
{
    public Types type;
    public static final String MANUAL = "MANUAL";
    public static final String EVENT = "EVENT";
    public static final String IMMEDIATE = "IMMEDIATE";
    public static class EVENT_TYPES
    {
        public static final String DOCUMENT = "DOCUMENT";
        public static final String SCHEDULED_TIME = "SCHEDULED_TIME";
    }
    public static class DOCUMENT_EVENTS
    {
        public static final String MARK_AS_READY = "MARK_AS_READY";
        public static final String FOLDER_MOVE = "FOLDER_MOVE";
    }
    public enum Types { MANUAL, EVENT }
    public enum EventTypes { DOCUMENT, SCHEDULED_TIME }
    public enum DocumentEvents { MARK_AS_READY, FOLDER_MOVE }
    public static class Value
    {
        public EventTypes eventType;
        public JSONObject meta;
        public Value(EventTypes eventType, JSONObject meta)
        {
            this.eventType = eventType;
            this.meta = meta;
        }
    }
    public Value value = null;
    /**
     * For MANUAL, value stays null. A missing key or an unknown name throws from getString or
     * valueOf.
     */
    public TriggerConfiguration(JSONObject conf)
    {
        this.type = Types.valueOf(conf.getString("type"));
        if(this.type == Types.EVENT)
        {
            JSONObject valueJSON = conf.getJSONObject("value");
            EventTypes eventType = EventTypes.valueOf(valueJSON.getString("eventType"));
            this.value = new Value(eventType, valueJSON.getJSONObject("meta"));
        }
    }
}
