package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * This is the util class containing all methods required for reader insights 
 */
public class ReaderInsightsUtil {
    private static final Logger LOGGER = Logger.getLogger(ReaderInsightsUtil.class.getName());

    /**
     * Sums up the previously cumulated stats and the current call stats into one JSONObject and returns it
     * In this we cumulate the docStats, pageStats, linkStats 
     * @param  currentStats             current Stats's JSON sent by the client
     * @param  existingStats            existing cumulated Stats's of the user
     * @return                          cumulated Stats's JSONObject
     * @throws Exception
     */
    public static JSONObject cumulateStats(JSONObject currentStats, JSONObject existingStats) throws Exception {
        // cumulatedStats is the same object as existingStats, so the merge edits the caller's
        // object in place and both names see every change.
        JSONObject cumulatedStats = existingStats;
        try {
            /**
             * Cummulating the docStats
             */
            JSONObject docStats = currentStats.optJSONObject("docStats");
            JSONObject existingDocStats = existingStats.optJSONObject("docStats");
            // lastOpenedTime is required in the current docStats. If it is missing, get throws,
            // and the catch below logs and rethrows it.
            existingDocStats.put("lastOpenedTime", docStats.get("lastOpenedTime"));
            // documentOpens goes up only when the payload carries lastClosedTime, so an open is
            // counted once its session closes. Example: 3 stored opens plus a payload with
            // lastClosedTime gives 4.
            if (docStats.has("lastClosedTime")) {
                existingDocStats.put("lastClosedTime", docStats.get("lastClosedTime"));
                existingDocStats.put("documentOpens", (existingDocStats.getInt("documentOpens") + 1));
            }
            existingDocStats.put("lastCursorIndex", docStats.get("lastCursorIndex"));
            Object lastLinkVisitedId = docStats.get("lastLinkVisited");
            String lastLinkVisited = null;
            // With org.json, JSONObject.NULL.equals(null) is true, so this test catches both a
            // JSON null and the literal string "null".
            if(lastLinkVisitedId.equals(null) || lastLinkVisitedId.equals("null")) {
                Object existingLastLinkVisited = existingDocStats.get("lastLinkVisited");
                // The earlier link is kept when the current payload has none. When neither has
                // one, the string "null" is stored, not a JSON null.
                lastLinkVisited = !existingLastLinkVisited.equals(null) && !existingLastLinkVisited.equals("null") ? (String)existingLastLinkVisited : "null";
            } else {
                lastLinkVisited = (String)lastLinkVisitedId;
            }
            existingDocStats.put("lastLinkVisited", lastLinkVisited);
            
            existingDocStats.put("lastReadPage", docStats.get("lastReadPage"));
            
            //Storing docStats to cummulate object
            cumulatedStats.put("docStats", existingDocStats);
            
            /**
             * Cummulating the linkStats
             */
            if(currentStats.has("linkStats")) {
                JSONObject linkStats = currentStats.optJSONObject("linkStats");
                JSONObject existingLinkStats = existingStats.optJSONObject("linkStats");
                if (existingLinkStats == null) {
                    existingLinkStats = new JSONObject();
                }
                Iterator<String> iterator = linkStats.keys();
                while (iterator.hasNext()) {
                    String linkId = iterator.next();
                    JSONObject linkObj = linkStats.optJSONObject(linkId);
                    JSONObject existingLinkObj = new JSONObject();
                    // visits is required on every incoming link entry. A missing value throws, and
                    // the merge stops with the earlier links already applied.
                    int numOfLinkVisits = linkObj.getInt("visits");
                    // For a known link, visits are summed and lastAccessedTime is replaced.
                    // Example: 2 stored visits plus 3 new gives 5. An unseen link id is copied as
                    // sent.
                    if (existingLinkStats.has(linkId)) { // If a linkObj is already existing then add the retrieved linkObj to their, respective fields
                        existingLinkObj = existingLinkStats.getJSONObject(linkId);
                        existingLinkObj.put("visits", (numOfLinkVisits + existingLinkObj.getInt("visits")));
                        existingLinkObj.put("lastAccessedTime", linkObj.getLong("lastAccessedTime"));
                    } else { // If a linkObj not present then put the current linkObj into linkStatsObj
                        existingLinkObj = linkObj;
                    } 
                    existingLinkStats.put(linkId, existingLinkObj);
                }

                //Storing linkStats to cummulate object 
                cumulatedStats.put("linkStats", existingLinkStats);
            }      
            
            /**
             * Cummulating the pageStats
             */
            JSONObject pageStats = currentStats.optJSONObject("pageStats");
            JSONObject existingPageStats = existingStats.optJSONObject("pageStats");
            Iterator<String> iterator = pageStats.keys();
            while (iterator.hasNext()) {
                String pageNum = iterator.next();
                JSONObject pageObject = pageStats.optJSONObject(pageNum);
                JSONObject existingPageObj = new JSONObject();
                int numOfPageVisits = pageObject.getInt("visits");
                // For a known page, visits and timeSpent are summed, while timeLeft and
                // timeEntered take the current values. Example: timeSpent 4000 + 1500 gives 5500.
                if (existingPageStats.has(pageNum)) {// If a pageObj is already existing then add the retrieved pageObj to their, respective fields
                    existingPageObj = existingPageStats.getJSONObject(pageNum);
                    existingPageObj.put("visits", (numOfPageVisits + existingPageObj.getInt("visits")));
                    existingPageObj.put("timeSpent", (existingPageObj.getLong("timeSpent") + pageObject.getLong("timeSpent")));
                    existingPageObj.put("timeLeft", pageObject.getLong("timeLeft"));
                    existingPageObj.put("timeEntered", pageObject.getLong("timeEntered"));
                } else { // If a pageObj not present then put the current pageObj into pageStatsObj
                    existingPageObj = pageObject;
                }
                existingPageStats.put(pageNum, existingPageObj);
            }

            //Storing pageStats to the cummulate object 
            cumulatedStats.put("pageStats", existingPageStats);
        } catch (Exception ex) {
            // Errors are logged and rethrown, though existingStats keeps whatever was merged
            // before the failure.
            LOGGER.log(Level.WARNING, "Exception in cumulating stats in Readers Insights", ex);
            throw ex;
        }
        return cumulatedStats;
    }

    /**
    * This function updates the existing engagement stas for current resourceId in Redis and return true its updated  
    * @param  docDetails current document details as POJO/bean variable. Current user zuid is also present inside this variable
    * @param  clientStats stats data sent by client
    * @return             boolean value. True if stats is updated in redis. 
    * @throws Exception
    */
    public static boolean updateStatsInRedis(DocumentDetailsBean docDetails, JSONObject clientStats) throws Exception {
        boolean isUpdated = false;
        String resourceId = docDetails.getResourceId();
        JSONObject allUsersStats = null;
        JSONObject contentEngagementStats = null;
        String currentUserZuid = docDetails.getCurrentUserZuidString();
        
        LOGGER.log(Level.INFO, "updateStatsInRedis called for rid: {0} with clientstats: {1}",new Object[]{resourceId, (clientStats != null)});
        
        try {
            //If redis has the reader insights then update the current user stats to cumulated stats
            if (isRedisStatsKeyPresent(resourceId)) {
                // Merging happens only when this user already has a field in the hash. Otherwise
                // the client stats are stored as sent.
                Map<String, String> redisStats = getRedisStats(resourceId);
                if(redisStats.containsKey(currentUserZuid)) {
                    String redisUserStats = redisStats.get(currentUserZuid);
                    clientStats = cumulateStats(clientStats, new JSONObject(redisUserStats));
                }
                // The return value reflects only this user's write, not the statsCollectedFrom
                // write below.
                isUpdated = setRedisStatsForUser(resourceId, currentUserZuid, clientStats.toString());
                /**
                 * Adding stats collected from as a feild in Redis stats
                 */
                JSONObject docStats =  clientStats.getJSONObject("docStats");
                // statsCollectedFrom is overwritten on every update with the latest
                // lastOpenedTime. optString gives "" when it is missing, and the conversion then
                // falls back to the current time.
                setRedisStatsForUser(docDetails.getResourceId(), "statsCollectedFrom", docStats.optString("lastOpenedTime"));
            } else {
                /**
                 * If the Reader Insights is not present in redis
                 * 1. Check if the reader stats is present in the DB
                 * 2. If exist in DB push the DB stats to redis
                 * 3. If not create a new stats for redis
                 */
                Optional<JSONObject> dbStats = getReaderInsightsFromDB(docDetails);
                if(dbStats.isPresent()) { //If stats is present in DB push it to redis
                    // DB stats are copied into the hash first. This user's DB entry is then
                    // cumulated with the client stats and written back.
                    populateDbStatsinRedis(docDetails, dbStats.get());
                    JSONObject dbUserStats = dbStats.get().optJSONObject("userStats").optJSONObject(currentUserZuid);
                    if (dbUserStats != null) {
                        clientStats = cumulateStats(clientStats, dbUserStats);
                    }
                    isUpdated = setRedisStatsForUser(resourceId, currentUserZuid, clientStats.toString());
                } else {//If stats is not present in DB
                    //Using the setRedisStatsForUser function creating only a map for current whole stats
                    isUpdated = setRedisStatsForUser(resourceId, currentUserZuid, clientStats.toString());
                    allUsersStats = new JSONObject();
                    contentEngagementStats = new JSONObject();
                    allUsersStats.put(currentUserZuid, clientStats);
                    JSONObject docStats =  clientStats.getJSONObject("docStats");
                    contentEngagementStats.put("statsCollectedFrom", docStats.get("lastOpenedTime"));
                    contentEngagementStats.put("userStats", allUsersStats);
                    // The DB file is written right away, on first collection for this resource,
                    // with statsCollectedFrom taken from lastOpenedTime.
                    saveReaderInsightsInDB(docDetails, contentEngagementStats);
                }
            }
        } catch (Exception e) {
            // Failures are logged. The result is false unless the user's write already succeeded.
            LOGGER.log(Level.WARNING, "Exception in updating stats in Readers Insights", e);
        }
        return isUpdated;
    }

    /**
     * Puts the DbStats to redis
     * @param  docDetails current document details as POJO/bean variable. Current user zuid is also present inside this variable
     * @param  dbStats    stats that expected to have a key 'statsCollectedFrom' and 'userStats'(JSON Object that key as zuid and values as user stats(client stats))
     * @throws Exception
     */
    private static void populateDbStatsinRedis(DocumentDetailsBean docDetails, JSONObject dbStats) throws Exception {
        // Each userStats entry is stored as its JSON text, which is the field shape that
        // convertRedisStatsToClientResponse parses back.
        JSONObject allUsersStats = dbStats.optJSONObject("userStats");
        Map<String, String> redisMap = new HashMap<>();
        for(String key: allUsersStats.keySet()) {
            redisMap.put(key, allUsersStats.optString(key));
        }
        // statsCollectedFrom shares the hash with the zuid fields, so no user id can be that name
        // without being taken for the timestamp.
        redisMap.put("statsCollectedFrom", dbStats.optString("statsCollectedFrom"));
        setRedisStats(docDetails.getResourceId(), redisMap);
    }

    /**
    * This function fetches existing engagement stats from redis DB and converts it to content engagement response format and dump it into Dfile and 
    * clears redis from all keys added to maintain that resource id. 
    * @param  docDetails current document details as POJO/bean variable. Current user zuid is also present inside this variable
    * @return             boolean value. True if stats is saved in Dfile and cleared from redis. 
    * @throws Exception
    */
    public static boolean saveRedisInsightsToDB(DocumentDetailsBean docDetails) throws Exception {
        boolean isSaved = false;
        String rid = docDetails.getResourceId();
        LOGGER.log(Level.INFO, "saveRedisInsightsToDB called for rid: {0}", rid);
        try {
            //to get all keys present in redis of the resource Id
            Map<String, String> redisStats = getRedisStats(rid);
            LOGGER.log(Level.INFO, "saveRedisInsightsToDB redis stats present for rid: {0} - {1}", new Object[]{rid, (redisStats != null)});
            // A null map means nothing is cached for this resource. The DB is not touched and
            // false is returned.
            if(redisStats == null) return isSaved;
            JSONObject contentEngagementStats = convertRedisStatsToClientResponse(redisStats);
            
            return saveInDBandClearRedis(docDetails, contentEngagementStats);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving stats in Readers Insights to DB", e);
        }
        return isSaved;
    }

    /**
     * COnverts the redis Map stats into client engagement stats form
     * @param redisStats    single document stats of the user key as zuid and values as their stats
     * @return  content engagement stat that would be stored dfile and can be sent to client.
     */
    private static JSONObject convertRedisStatsToClientResponse(Map<String, String> redisStats) {
        try {
            JSONObject allUsersStats = new JSONObject();
            // Values that parse as a JSON object become objects. Others, such as the
            // statsCollectedFrom timestamp string, throw and are kept as plain strings.
            redisStats.forEach((key, value)-> {
                try {
                    allUsersStats.put(key, new JSONObject(value));
                } catch (Exception e1) {
                    allUsersStats.put(key, value);
                }
            });
            //Removing the lastupdatedtime from redis and putting it in the engagement stat created previously
            String lastUpdatedTimeStr = (String) allUsersStats.remove("statsCollectedFrom");
            // A missing or empty timestamp becomes the current time. Example: "1700000000000"
            // parses to 1700000000000L.
            long lastUpdatedTime = (lastUpdatedTimeStr != null && lastUpdatedTimeStr.length() > 0) ? Long.valueOf(lastUpdatedTimeStr) : System.currentTimeMillis();
            JSONObject contentEngagementStats = new JSONObject();
            contentEngagementStats.put("userStats", allUsersStats);
            contentEngagementStats.put("statsCollectedFrom", lastUpdatedTime);
            
            return contentEngagementStats;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in converting content stats", e);
            // Callers get null on any failure, not an empty object.
            return null;
        }
    }

    /**
     * This returns all stats of all users of a document.
     * This returns the stats from redis in priority order, if it doesn't find in redis then it does find in Dfile
     * @param  docDetails current document details as POJO/bean variable. Current user zuid is also present inside this variable 
     * @return             All the stats present for current document as JSON object
     * @throws Exception
     */
    public static JSONObject getReaderInsightsFromRedis(DocumentDetailsBean docDetails) throws Exception {
        try{
            String resourceId = docDetails.getResourceId();
            LOGGER.log(Level.INFO, "getReaderInsightsFromRedis called for rid: {0}", resourceId);
            Map<String, String> redisStats = getRedisStats(docDetails.getResourceId());
            // Redis is read first. The DB file is consulted only when the hash is absent.
            if(redisStats != null) {  //If stats is present in redis just return it
                return convertRedisStatsToClientResponse(redisStats);
            } else { //If stats is not present in redis get stats from dfile
                LOGGER.log(Level.INFO, "getReaderInsightsFromRedis redis stats not available for rid: {0}", resourceId);
                Optional<JSONObject> dbStats = getReaderInsightsFromDB(docDetails);
                if(dbStats.isPresent()) { //If stats is present in DB push it to redis
                    LOGGER.log(Level.INFO, "getReaderInsightsFromRedis stats present in DB for rid: {0}", resourceId);
                    // DB stats are copied into Redis so later reads hit the cache. The DB object
                    // is already in response shape and is returned as is.
                    populateDbStatsinRedis(docDetails, dbStats.get());
                    return dbStats.get(); //and return the db stats
                } else {
                    LOGGER.log(Level.INFO, "getReaderInsightsFromRedis stats present in DB for rid: {0}", resourceId);
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, " Exception in reading stats in Readers Insights to DB", e); 
        }
        // An empty object is returned both when no stats exist anywhere and on any failure.
        return new JSONObject();
    }

    /****************************************************************************************************************************
     * Redis insights methods
    ***************************************************************************************************************************** */

    /**
     * Check if there is any key set present in redis for current resource id
     * @param  resourceId       resourceId of current document
     * @return                  true if the key is present for the given resourceId
     * @throws Exception
     */
    public static boolean isRedisStatsKeyPresent(String resourceId) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        // All stats for a resource live in one hash under this key. Its fields are zuids plus
        // "statsCollectedFrom".
        return redisApi.exists(RedisKeys.forReaderInsights(resourceId));
    }
    
    /**
     * Sets the stats map for the whole resource in redis
     * @param  resourceId       resourceId of current document
     * @param  allUserEngagementStats   The stats that need to be pushed to redis as a map with key as string(zuid or 'statsCollectedFrom') and value as string(JSON object converted into string)
     * @return                          Value of successfully stored stats in redis
     * @throws Exception
     */
    public static boolean setRedisStats(String resourceId, Map<String, String> allUserEngagementStats) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        return redisApi.setMap(RedisKeys.forReaderInsights(resourceId), allUserEngagementStats, true);
    }

    /**
     * Gets all Map of key and values for the corresponsing redis map data
     * @param  resourceId       resourceId for which the stats needs to be fetched
     * @return                  stats associated with this resource from redis
     * @throws Exception
     */
    public static Map<String, String> getRedisStats(String resourceId) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        return redisApi.getMap(RedisKeys.forReaderInsights(resourceId));
    }

    /**
     * Get the redis value for a specific user stats value
     * @param  resourceId   Resource id of current document
     * @param  zuid         user for which the stats needs to be fetched
     * @return              stats associated with this resource and zuid from redis
     * @throws Exception
     */
    public static String getRedisStatsForUser(String resourceId, String zuid) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        return redisApi.getValueFromMap(RedisKeys.forReaderInsights(resourceId), zuid);
    }
    
    /**
     * sets redis values for the indivisual user
     * @param  resourceId   resourceId of current document that needs to be updated in redis
     * @param  zuid         user for which the stats needs to be updated in redis
     * @param  userStats    user stats of kind string that value to be updated for this key
     * @return              Value of successfully stored stats in redis
     * @throws Exception
     */
    public static boolean setRedisStatsForUser(String resourceId, String zuid, String userStats) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        // This writes a single field of the resource's hash and leaves the other users' fields as
        // they are.
        return redisApi.setMapValue(RedisKeys.forReaderInsights(resourceId), zuid, userStats);
    }

    /**
     * This removes the stats from redis for the given resourceId
     * @param  resourceId resourceId of document for which the stats needs to be removed
     * @return            boolean value. True if stats is removed from redis. 
     * @throws Exception
     */
    public static boolean clearRedisStats(String resourceId) throws Exception {
        CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
        // This removes the whole hash for the resource, including every user's stats and
        // statsCollectedFrom.
        return redisApi.removeKey(RedisKeys.forReaderInsights(resourceId));
    }

    /****************************************************************************************************************************
     * Get, SET and CLEAR methods from DFile 
    ***************************************************************************************************************************** */

    /**
    * This function retrieves the existingStats present in DB for current resource Id
    * @param  docDetails current document details as POJO/bean variable. Current user zuid is also present inside this variable
    * @return             JSONObject containing existing Stats in Reader Insights. 
    * @throws Exception
    */
    public static Optional<JSONObject> getReaderInsightsFromDB(DocumentDetailsBean docDetails) throws Exception {
        Optional<JSONObject> allEngagementStats = Optional.empty();
        LOGGER.log(Level.INFO, "getReaderInsightsFromDB called for rid: {0}", docDetails.getResourceId());
        try { 
            String rid = docDetails.getResourceId();
            String docId = docDetails.getDocumentId();
            String ownerZuid = docDetails.getOwnerZuidString();
            String service = DocumentUtil.getServiceName(ownerZuid, docId,docDetails.getDocumentManagement());
            // The path is "<rid>/readerinsights.json" and must stay the same as the one used in
            // saveReaderInsightsInDB.
            String filePath = rid + "/readerinsights" + ".json";

            ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
            boolean isDFileExist = dFileApi.isDFileExist(ownerZuid, docId, service, filePath);
            LOGGER.log(Level.INFO, "getReaderInsightsFromDB is dfile present rid: {0}", new Object[]{rid, isDFileExist});
            if(isDFileExist) {
                byte[] fileBytes = dFileApi.getDFile(ownerZuid, docId, service, filePath);
                JSONObject allEngagementStatsJson = new JSONObject(new String(fileBytes, "UTF-8")); 
                return Optional.of(allEngagementStatsJson);
            } else {
                LOGGER.log(Level.INFO, "getReaderInsightsFromDB DFile not present in DB  for rid: {0}", rid);
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting stats in Readers Insights from DB", e);
        }
        // An empty Optional is returned both when the file is absent and on any failure, so
        // callers cannot tell the two apart.
        return allEngagementStats;
    }

    /**
     * Stores the current stats json into writer dfile
     * @param  docDetails             document details of the current document
     * @param  contentEngagementStats contentengagement stats need to dumped for current resource id
     * @return                        boolean value true if stats is dumped and false if not
     */
    public static boolean saveReaderInsightsInDB(DocumentDetailsBean docDetails, JSONObject contentEngagementStats) {
        LOGGER.log(Level.INFO, "storeReaderInsightsInDB called for rid: {0}", docDetails.getResourceId());
        boolean isSaved = false;
        try {
            String rid = docDetails.getResourceId();
            
            String docId = docDetails.getDocumentId();
            String ownerZuid = docDetails.getOwnerZuidString();
            String service = DocumentUtil.getServiceName(ownerZuid, docId,docDetails.getDocumentManagement());
            String filePath = rid + "/readerinsights" + ".json";

            ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
            return dFileApi.addDFile(ownerZuid, docId, service, filePath, contentEngagementStats.toString().getBytes("UTF-8"));
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in storing stats in Readers Insights to file", e);
        }
        return isSaved;
    }

    /**
     * This saves the given Stats into DB and clears the redis stats once saved
     * @param docDetails              document details of the current document
     * @param contentEngagementStats  content engagement stats to be stored
     * @return                        true if stats is saved and redis stats cleared
     */
    public static boolean saveInDBandClearRedis(DocumentDetailsBean docDetails, JSONObject contentEngagementStats) {

        LOGGER.log(Level.INFO, "storeReaderInsightsInDB called for rid: {0}", docDetails.getResourceId());
        boolean isSaved = saveReaderInsightsInDB(docDetails, contentEngagementStats);

        // Redis is cleared only after the DB write succeeds, so a failed write leaves the cached
        // stats in place.
        if(isSaved) {
            try {
                isSaved = clearRedisStats(docDetails.getResourceId());
            } catch(Exception ex) {
                LOGGER.log(Level.WARNING, "Exception while trying to remove the redis data ", ex);
            }
        }


        // This is true only when both the DB write and the Redis removal succeeded.
        return isSaved;
    }

    /**
     * Resets the stats for a current resourceId. It works two ways. First it removes the redis keys and second it overwrites the dfile
     * @param  userBean                      current user bean including project, file details
     * @param  existingEngagementStatsJSON   engagement stats to be written to the dfile
     * @return                               boolean value. True if stats reset
     */
    public static boolean resetStats(DocumentDetailsBean userBean, JSONObject existingEngagementStatsJSON) {
        boolean isReset = false;
        try {
            //this removes the stats map of resource id from redis
            isReset = clearRedisStats(userBean.getResourceId());
            //this overwrites the dfile with the given stats
            isReset = saveReaderInsightsInDB(userBean, existingEngagementStatsJSON);
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in resetting stats in Readers Insights", e);
        }
        return isReset;
    }
}
