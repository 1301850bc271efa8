/*
 * Plain holder for one user notification, with a getter and a setter for each field and no other
 * logic. It stores the notification's own id, an activity id, resource and entity ids, the
 * recipient zuid, an event type, a subject, a read flag, a creation time and a JSON meta object.
 */
package com.zoho.writer.lib.interfaces.zfs;

import org.json.JSONObject;

public class ZWUserNotificationInfo {

    /**
     * The ids and created_time start at -1, and the strings and meta start at null until set.
     */
    private long notification_id = -1;

    private long activity_id = -1;

    private String resource_id = null;

    private String zuid = null;

    private String event_type = null;

    private String subject = null;

    private String entity_id = null;

    /**
     * A new instance counts as unread, because is_read starts false.
     */
    private boolean is_read = false;

    private long created_time = -1;

    /**
     * getMeta returns the stored object itself, not a copy.
     */
    private JSONObject meta = null;

    public long getNotification_id() {

        return notification_id;
    }

    public void setNotification_id(long notification_id) {

        this.notification_id = notification_id;
    }

    public long getActivity_id() {

        return activity_id;
    }

    public void setActivity_id(long activity_id) {

        this.activity_id = activity_id;
    }

    public String getResource_id() {

        return resource_id;
    }

    public void setResource_id(String resource_id) {

        this.resource_id = resource_id;
    }

    public String getZuid() {

        return zuid;
    }

    public void setZuid(String zuid) {

        this.zuid = zuid;
    }

    public String getEvent_type() {

        return event_type;
    }

    public void setEvent_type(String event_type) {

        this.event_type = event_type;
    }

    public String getSubject() {

        return subject;
    }

    public void setSubject(String subject) {

        this.subject = subject;
    }

    public String getEntity_id() {

        return entity_id;
    }

    public void setEntity_id(String entity_id) {

        this.entity_id = entity_id;
    }

    public boolean isIs_read() {

        return is_read;
    }

    public void setIs_read(boolean is_read) {

        this.is_read = is_read;
    }

    public long getCreated_time() {

        return created_time;
    }

    public void setCreated_time(long created_time) {

        this.created_time = created_time;
    }

    public JSONObject getMeta() {

        return meta;
    }

    public void setMeta(JSONObject meta) {

        this.meta = meta;
    }

}
