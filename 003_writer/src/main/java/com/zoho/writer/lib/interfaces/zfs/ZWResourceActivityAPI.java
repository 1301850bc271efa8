/*
 * Declares counting, paged listing and adding of activity entries for an owner and a resource.
 * getAllActivities returns ZWResourceActivityInfo objects, and addActivity takes a JSON meta
 * object.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.util.List;

import org.json.JSONObject;

public interface ZWResourceActivityAPI {

    int getActivitiesCount(String owner_id, String resource_id, String entity_id) throws Exception;

    List<ZWResourceActivityInfo> getAllActivities (String type , String owner_id , String resource_id , int start_index , int limit)
            throws Exception;
    
    boolean addActivity (String type , String event_type , String owner_id , String resource_id , String entity_id , String subject , JSONObject meta)
            throws Exception;

}
