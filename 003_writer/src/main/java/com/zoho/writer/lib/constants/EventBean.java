package com.zoho.writer.lib.constants;

import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Event sent through the webhook pipeline, serialized with toJson and rebuilt with the String
 * constructor.
 */
public class EventBean {
    private static final Logger LOGGER = Logger.getLogger(EventBean.class.getName());
    private String eventName = null;
    private String module = null;
    private String assetId = null;
    private String zid = null;
    JSONObject data = null;
    private String eventTime = null;

    /**
     * rid is stored as the asset id. eventTime stays null until setEventTime is called.
     */
    public EventBean(String eventName, String module, JSONObject data, String zid, String rid) {
        this.eventName = eventName;
        this.module = module;
        this.data = data;
        this.zid = zid;
        this.assetId = rid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZid() {
        return this.zid;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModule() {
        return this.module;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return this.data;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventTime() {
        return this.eventTime;
    }

    /**
     * The keys match those read by the String constructor. A null value is dropped by put, so a
     * bean with a null field other than the event time does not parse back.
     */
    public JSONObject toJson() {
        JSONObject eventJson = new JSONObject();
        eventJson.put("event_name", getEventName());
        eventJson.put("module", getModule());
        eventJson.put("asset_id", this.assetId);
        eventJson.put("event_time", this.eventTime);
        eventJson.put("data", getData());
        eventJson.put("zid", getZid());
        return eventJson;
    }

    /**
     * getString and getJSONObject throw JSONException if any key other than event_time is
     * missing; a missing event_time leaves the event time null.
     */
    public EventBean(String jsonString) {
        JSONObject eventJson = new JSONObject(jsonString);
        this.eventName = eventJson.getString("event_name");
        this.module = eventJson.getString("module");
        this.assetId = eventJson.getString("asset_id");
        this.data = eventJson.getJSONObject("data");
        this.eventTime = eventJson.optString("event_time", null);
        this.zid = eventJson.getString("zid");
    }
}
