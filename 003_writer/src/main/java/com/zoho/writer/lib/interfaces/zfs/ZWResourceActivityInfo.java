/*
 * Plain holder for one activity entry, with a getter and a setter for each field and no other
 * logic. It stores the ids of the activity, owner, resource and entity, an event type, a subject,
 * a creation time and a JSON meta object.
 */
package com.zoho.writer.lib.interfaces.zfs;

import org.json.JSONObject;

public class ZWResourceActivityInfo {

    /**
     * Numeric fields start at -1 and the others at null, so an unset field reads as -1 or null.
     */
    private long activity_id = -1;

    private String owner_id = null;

    private String resource_id = null;

    private String event_type = null;

    private String subject = null;

    private String entity_id = null;

    private long created_time = -1;

    /**
     * getMeta returns the stored object itself, so changes made through it show up in this entry.
     */
    private JSONObject meta = null;

    public long getActivity_id() {

        return activity_id;
    }

    public void setActivity_id(long activity_id) {

        this.activity_id = activity_id;
    }

    public String getOwner_id() {

        return owner_id;
    }

    public void setOwner_id(String owner_id) {

        this.owner_id = owner_id;
    }

    public String getResource_id() {

        return resource_id;
    }

    public void setResource_id(String resource_id) {

        this.resource_id = resource_id;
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
