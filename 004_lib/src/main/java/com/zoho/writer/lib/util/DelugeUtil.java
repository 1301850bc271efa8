/*
 * Runs remote functions on a user's behalf, records which resources ran which function, and saves
 * that record to a per-user stored file. executeFunction sends a signed POST to the per-user URL
 * built by getUrl. It authenticates with either the current ticket or an OAuth token from
 * generateAuthTokenForDre, then logs a tracking event. When a rid is given, it records the run
 * through cacheCustomFunctionActivity in a cache hash whose fields are keyed by zuid and function
 * id. pushtoDFile later drains that hash: groupByZuid regroups the entries per user and deletes
 * them from the cache, and each user's file is merged with them, with getTimeList keeping the last
 * five run times.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class DelugeUtil {

    private static final Logger LOGGER=Logger.getLogger(DelugeUtil.class.getName());
    /**
     * Built once at class load from the delugeServer property; getUrl appends the API version path
     * and the zuid to it.
     */
    private static String dreDomain="https://"+GeneralUtils.getProperty("delugeServer");
    private static String dreapiversion="/api/v1/";
    /**
     * The {function_id} placeholder is replaced with the id passed to executeFunction.
     */
    private static String executeUrl="/services/ZohoWriter/functions/{function_id}/execute";
    private static final String DATE_FORMAT_STRING="dd/MM/yyyy";
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(DATE_FORMAT_STRING);
    /**
     * Read once at class load; while it is false, addStatsInRedis does nothing.
     */
    private static final boolean IS_STATS_ENABLED = WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_STATS_ENABLED;
    private static final String SERVICES_URI="/services/ZohoWriter";
    private static final String GETFUNCTIONS="/services/ZohoWriter/functions";

    /**
     * Returns the parsed response bean, or null when the response could not be read as JSON.
     * trackData must be non-null and gains a zuid key as a side effect. A null arguments object is
     * sent as an empty JSON object.
     */
    public static DelugeResponseBean executeFunction(String zuid,String functionId, JSONObject aruguments,JSONObject trackData) throws Exception {
        if(aruguments == null){
            aruguments = new JSONObject();
        }
        Map<String,String> header=new HashMap<String,String>();
        Map<String,String> postparams=new HashMap<String,String>();
        String category = trackData.optString("category");
        ActivityReportsUtil.track("DRE Function", "Execute", category, "NA", "NA");
        trackData.put("zuid",zuid);
        // trackDelugeExecuteEvent catches and logs its own errors, so a failed tracking call does
        // not stop the execution request.
        trackDelugeExecuteEvent(trackData);
        postparams.put("arguments", aruguments.toString());
        postparams.put("zuid", zuid);
        String domainUrl=getUrl(zuid);
        String url=domainUrl+executeUrl.replace("{function_id}", functionId);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url, HttpURLConnectionUtil.DomainType.INTERNAL);
        ZWIAMApi iaminstance=ZWApiFactory.getInstance().getZWIamApi();
        String currentticket=iaminstance.getCurrentTicket();
        // With no ticket on the current thread, an OAuth token for the user is fetched and sent in
        // the Authorization header. Otherwise the request carries the current user's ticket. The
        // ISC signature below is set in both cases.
        if(currentticket == null){
            ZWIAMUser user=iaminstance.getUser(zuid);
            currentticket=generateAuthTokenForDre(user);
            header.put("Authorization", "Zoho-oauthtoken "+currentticket);
        }else{
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
        }
        requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
        requestBean.setHeaders(header);
        requestBean.setFormData(postparams);
        ZWHttpResponse result=HttpURLConnectionUtil.makeApiCall(requestBean);
        LOGGER.log(Level.INFO, "Execute Function Request URI :: {0}, Status Code :: {1}", new Object[]{url, result.getStatusCode()});
        JSONObject resultJson = result.getResponseAsJSON();
        // Runs after the call whatever the status code, and before the null check on the body, so
        // a run is recorded even when the response is not JSON. Nothing is recorded when trackData
        // has no rid.
        if(trackData.has("rid")){
            JSONObject functionInfo = new JSONObject();
            functionInfo.put("rid", trackData.get("rid"));
            functionInfo.put("function_id", functionId);
            functionInfo.put("zuid", zuid);
            boolean addedInRedis = cacheCustomFunctionActivity(functionInfo,"execute");
            LOGGER.log(Level.INFO,"Custom Function Activity added in redis for execute action :: {0}, for Category :: {1}", new Object[]{addedInRedis, category});
        }
        if(resultJson != null){
            DelugeResponseBean delugeResponse = new DelugeResponseBean(resultJson);
            String Message=delugeResponse.getMessage();
            LOGGER.log(Level.INFO, "Execute Function statusMessage :: {0}", new Object[]{Message});
            return delugeResponse;
        }
        return null;        
    }
    /**
     * Delegates to the zuid overload.
     */
    public static String generateAuthTokenForDre(ZWIAMUser user) throws Exception{
        return generateAuthTokenForDre(user.getZuid());
    }
    /**
     * The token is looked up or stored under a per-user key for the configured service name and
     * requests the single scope below. Caching and refresh happen inside OAuthUtil.
     */
    public static String generateAuthTokenForDre(String zuid) throws Exception{
        String serviceName =  WriterConstants.PROPERTY_FILE.OAUTH.DRE_SERVICENAME;
        String redisKey =  RedisKeys.forUserAuthToken(zuid,serviceName);
        String clientId =  WriterConstants.PROPERTY_FILE.OAUTH.DRE_CLIENT_ID;
        String[] scopes = {"DRE.dreapi.ALL"}; ;
        String domainUrl = "deluge";
        return OAuthUtil.getIAMOAuthToken(zuid,redisKey,clientId,scopes,serviceName,serviceName,domainUrl);
    }
    /**
     * Posts the category and zuid to the server's internal log endpoint. Missing keys are sent as
     * empty strings through optString, and any exception is logged and swallowed.
     */
    public static void trackDelugeExecuteEvent(JSONObject trackdata){
        try{
            String url="https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/v1/internal/log/dreexecute";
            Map<String,String> postparam = new HashMap<String,String>();
            postparam.put("category", trackdata.optString("category"));
            postparam.put("zuid", trackdata.optString("zuid")); 
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
            requestBean.setBodyParams(postparam);
            HttpURLConnectionUtil.makeApiCall(requestBean);
        }catch(Exception ex){
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE REQUESTING TRACK DELUGE EXECUTE CALL ", ex);
        }
    }
     /**
      * Day and month as two digits and a four-digit year, separated by slashes, taken from the
      * server's local clock.
      */
     public static String getTodayDateString() {
        LocalDateTime today = LocalDateTime.now();
        return DATE_TIME_FORMATTER.format(today);
    }
    
    /**
     * Increments the counter field stats in the hash redisKey by one, and only when stats are
     * enabled. Errors are logged, not thrown.
     */
    private static void addStatsInRedis(String redisKey, String stats){
        try{
            if(IS_STATS_ENABLED){
                CacheAPI redisApi= ZWRedisFactory.getInstance().getWriterCachePool();
                redisApi.incrementHashMapValue(redisKey, stats, 1L);
            }
        }catch(Exception ex){
            LOGGER.log(Level.WARNING, "Exception while adding stats in redis: RedisKey:"+redisKey, ex);
        }
    }
    
    /**
     * The same relative path, zuid then separator then a fixed file name, is used for every
     * existence check, read and write of the user's activity file.
     */
    private static StringBuilder getUserCustomFunctionActivity(String zuid){
            return new StringBuilder(zuid + File.separator + "custom_function_activity.json");
    }
    public static String redisKeyForFunctionDocumentSettings(){
        return RedisKeys.forCustomFunctionActivity();
    }
    /**
     * The hash field "zuid_functionId" holds a JSON object keyed by rid, and each entry has
     * linked_time and a last_executed_time array. For example, a first execute for rid r1 at time
     * t stores {"r1":{"linked_time":t,"last_executed_time":[t]}}. Returns the setMapValue result,
     * true early when the rid exists and action is not "execute", and false on any exception.
     */
    public static boolean cacheCustomFunctionActivity(JSONObject newfunctioninfo, String action){
        String zuid = newfunctioninfo.optString("zuid");
        String function_id = newfunctioninfo.optString("function_id");
        String rid = newfunctioninfo.optString("rid");
        JSONArray executedTimeArray = new JSONArray();
        boolean addedInRedis = false;
        try {
            CacheAPI redisApi= ZWRedisFactory.getInstance().getDocumentPool();
            String redisData=redisApi.getValueFromMap(redisKeyForFunctionDocumentSettings(), zuid + "_" + function_id);
            JSONObject detailsJson = new JSONObject();
            if(redisData == null){
                JSONObject oldFunctionInfo = new JSONObject();
                // linked_time and the first run time come from separate clock reads, so they can
                // differ slightly.
                executedTimeArray.put(System.currentTimeMillis());
                detailsJson.put("linked_time",System.currentTimeMillis());
                detailsJson.put("last_executed_time", executedTimeArray);
                oldFunctionInfo.put(rid, detailsJson);
                addedInRedis = redisApi.setMapValue(redisKeyForFunctionDocumentSettings(), zuid + "_" + function_id, oldFunctionInfo.toString());
            } else {
                JSONObject oldFunctionInfo = new JSONObject(redisData);
                if(oldFunctionInfo.has(rid)){
                    // For actions other than execute, an already linked rid is left as it is and
                    // nothing is written.
                    if(!"execute".equals(action)){
                        return true;
                    }
                    // Times are appended here without a limit; trimming to five happens only in
                    // getTimeList during pushtoDFile.
                    executedTimeArray = oldFunctionInfo.optJSONObject(rid).optJSONArray("last_executed_time");
                    executedTimeArray.put(System.currentTimeMillis());
                    oldFunctionInfo.optJSONObject(rid).put("last_executed_time", executedTimeArray);
                }else{
                    executedTimeArray.put(System.currentTimeMillis());
                    detailsJson.put("linked_time", System.currentTimeMillis());
                    detailsJson.put("last_executed_time", executedTimeArray);
                    oldFunctionInfo.put(rid, detailsJson);
                }
                // The whole field value is replaced with the merged JSON.
                addedInRedis = redisApi.setMapValue(redisKeyForFunctionDocumentSettings(), zuid + "_" + function_id,oldFunctionInfo.toString());
            }
            LOGGER.log(Level.INFO, "NEW FUNCTION DOCUMENT SETTING IN REDIS ADDED SUCCESSFULLY :: {0}",addedInRedis);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE ADDING NEW FUNCTION DOCUMENT SETTING IN REDIS", ex);
        }
        return addedInRedis;
    }
    /**
     * Turns the flat map of "zuid_functionId" to rid JSON into {zuid:{functionId:ridJson}}. For
     * example, keys "11_f1" and "11_f2" give {"11":{"f1":...,"f2":...}}. Only the first two parts
     * of each split key are used. The grouped fields are then removed from the cache hash, so each
     * entry is handed over once. If an exception occurs, the partly built object is returned.
     */
    public static JSONObject groupByZuid(Map<String, String> redisData){
        JSONObject zuidObject = new JSONObject();
        try {
            ArrayList<String> tempKeysArray=new ArrayList<String>();
            String[] keysArray={};
            CacheAPI redisApi= ZWRedisFactory.getInstance().getDocumentPool();
            for(String key:redisData.keySet()) {
                JSONObject value=new JSONObject(redisData.get(key));
                String [] parts = key.split("_");
                String zuid = parts[0];
                String function_id = parts[1];
                JSONObject tempData = new JSONObject();
                if(zuidObject.has(zuid)){
                    zuidObject.optJSONObject(zuid).put(function_id,value);
                } else {
                    tempData.put(function_id, value);
                    zuidObject.put(zuid, tempData);
                }
                tempKeysArray.add(key);
            }
            keysArray=tempKeysArray.toArray(new String[tempKeysArray.size()]);
            // Skips the remove call when the cached map had no fields.
            if(!(keysArray == null || keysArray.length<=0)){
                redisApi.removeHashMapKeys(redisKeyForFunctionDocumentSettings(), keysArray);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GROUPING CUSTOM FUNCTION ACTIVITY FROM REDIS", ex);
        }
        return zuidObject;
    }
    /**
     * Any failure for one user is logged and the loop moves on to the next user. groupByZuid has
     * already removed those entries from the cache by then.
     */
    public static void pushtoDFile(){
        try {
            CacheAPI redisApi= ZWRedisFactory.getInstance().getDocumentPool();
            Map<String,String> redisData=redisApi.getMap(redisKeyForFunctionDocumentSettings());
            JSONObject data=groupByZuid(redisData);
            JSONObject oldFunctionInfo=new JSONObject();
            JSONObject updateInfo=new JSONObject();
            for(String zuid:data.keySet()){
                try {
                    // each user's file starts from its own data only
                    updateInfo=new JSONObject();
                    JSONObject functionJSON=data.getJSONObject(zuid);
                    JSONObject ridJSON=new JSONObject();
                    JSONObject detailsJson=new JSONObject();
                    JSONObject resourcesMap=new JSONObject();
                    // The fixed "-1" argument and the writer service type are the same for the
                    // check, the read and the write below, so all three address one file.
                    String filepath=new String(getUserCustomFunctionActivity(zuid));
                    DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
                    ZWFileApi zwFileApi=ZWApiFactory.getInstance().getZWFileApi(documentManagement);
                    boolean isDFileExists=zwFileApi.isDFileExist(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
                    boolean isFunctionIdPresent;
                    boolean isRidPresent;
                    JSONArray executedTimeListInDfile=null;
                    JSONArray executedTimeListInRedis = null;
                    JSONArray timeList;
                    String rid;
                    String functionId;
                    if(isDFileExists){
                        byte[] functionDocumentList=zwFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
                        // The file is reported to exist but returned no content, so it is rebuilt
                        // from the cached data alone. Times are copied as they are here, without
                        // the five-entry trim.
                        if(functionDocumentList==null){
                            for(String function_id:functionJSON.keySet()){
                                functionId=function_id;
                                ridJSON=functionJSON.getJSONObject(function_id);
                                oldFunctionInfo=new JSONObject();
                                resourcesMap=new JSONObject();
                                for(String RID:ridJSON.keySet()){
                                    rid=RID;
                                    detailsJson=ridJSON.getJSONObject(rid);
                                    oldFunctionInfo.put(RID, detailsJson);
                                }
                                resourcesMap.put("resources", oldFunctionInfo);
                                updateInfo.put(functionId, resourcesMap);
                            }
                        } else {
                            // The existing file content becomes the base, so functions and rids
                            // that are not in the cache are kept unchanged.
                            updateInfo=new JSONObject(new String(functionDocumentList));
                            for(String function_id:functionJSON.keySet()){
                                functionId=function_id;
                                ridJSON=functionJSON.getJSONObject(function_id);
                                resourcesMap=new JSONObject();
                                isFunctionIdPresent=updateInfo.opt(functionId)!=null;
                                if(isFunctionIdPresent){
                                    // For a known function, the stored resources object is updated
                                    // in place. For a known rid, the cached times are appended
                                    // after the stored ones and the list is trimmed to the last
                                    // five.
                                    oldFunctionInfo=updateInfo.optJSONObject(functionId).optJSONObject("resources");
                                    //Checking in DFILE
                                    for(String RID:ridJSON.keySet()){
                                        rid=RID;
                                        detailsJson=ridJSON.getJSONObject(rid);
                                        executedTimeListInRedis=detailsJson.optJSONArray("last_executed_time");
                                        isRidPresent=oldFunctionInfo.optJSONObject(rid)!=null;
                                        if(isRidPresent){
                                            executedTimeListInDfile=oldFunctionInfo.optJSONObject(rid).optJSONArray("last_executed_time");
                                            // For example, stored [1,2,3,4] plus cached [5,6]
                                            // gives [2,3,4,5,6].
                                            timeList=getTimeList(executedTimeListInRedis, executedTimeListInDfile);
                                            oldFunctionInfo.optJSONObject(rid).put("last_executed_time", timeList);
                                        } else{ // RID not present in dfile
                                            executedTimeListInRedis=detailsJson.optJSONArray("last_executed_time");
                                            timeList=getTimeList(executedTimeListInRedis, null);
                                            detailsJson.put("last_executed_time", timeList);
                                            oldFunctionInfo.put(rid, detailsJson);
                                        }
                                        // Put again on every pass, but it is the same object each
                                        // time, so the result equals a single put after the loop.
                                        resourcesMap.put("resources", oldFunctionInfo);
                                        updateInfo.put(functionId, resourcesMap);
                                    }
                                } else{ // function_id not present in dfile
                                    // A function not yet in the file gets a new resources object,
                                    // and each rid's cached times are trimmed to five.
                                    oldFunctionInfo=new JSONObject();
                                    for(String RID:ridJSON.keySet()){
                                        rid=RID;
                                        detailsJson=ridJSON.getJSONObject(rid);
                                        executedTimeListInRedis=detailsJson.optJSONArray("last_executed_time");
                                        timeList=getTimeList(executedTimeListInRedis, null);
                                        detailsJson.put("last_executed_time", timeList);
                                        oldFunctionInfo.put(rid, detailsJson);
                                        resourcesMap.put("resources", oldFunctionInfo);
                                        updateInfo.put(functionId, resourcesMap);
                                    }
                                }
                            }
                        }
                    } else{ // DFILE_NOT_PRESENT
                        for(String function_id:functionJSON.keySet()){
                            functionId=function_id;
                            ridJSON=functionJSON.getJSONObject(function_id);
                            oldFunctionInfo=new JSONObject();
                            resourcesMap=new JSONObject();
                            for(String RID:ridJSON.keySet()){
                                rid=RID;
                                detailsJson=ridJSON.getJSONObject(rid);
                                executedTimeListInRedis=detailsJson.optJSONArray("last_executed_time");
                                // executedTimeListInDfile is still null in this branch, so only
                                // the cached times are kept, trimmed to five.
                                timeList=getTimeList(executedTimeListInRedis, executedTimeListInDfile);
                                detailsJson.put("last_executed_time", timeList);
                                oldFunctionInfo.put(rid, detailsJson);
                            }
                            resourcesMap.put("resources", oldFunctionInfo);
                            updateInfo.put(functionId, resourcesMap);
                        }
                    }
                    // The serialized JSON replaces the whole file, written as UTF-8 bytes.
                    boolean isSuccess = zwFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath,updateInfo.toString().getBytes("UTF-8"));
                    LOGGER.log(Level.INFO, " Custom Function Activity Pushed to DFILE :: {0}", new Object[]{isSuccess});
                }catch (Exception e) {
                    LOGGER.log(Level.WARNING,"EXCEPTION WHILE PUSHING CUSTOM FUNCTION ACTIVITY IN DFILE for zuid :: {0} in :: {1}", new Object[]{zuid,e});
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING,"EXCEPTION IN CUSTOM FUNCTION ACTIVITY ", ex);
        }
    }
    /**
     * Appends the cached times to the end of the stored array, which changes the passed array when
     * it is non-null. Returns a new array holding the last five as longs. The cached list must not
     * be null. For example, [7] with null gives [7]. optLong yields 0 for an entry that is not a
     * number.
     */
    public static JSONArray getTimeList(JSONArray executedTimeListInRedis, JSONArray executedTimeListInDfile){
        if(executedTimeListInDfile== null){
            executedTimeListInDfile=new JSONArray();
        }
        for(int i=0;i<executedTimeListInRedis.length();i++){
            executedTimeListInDfile.put(executedTimeListInRedis.get(i));
        }
        JSONArray timeList=new JSONArray();
        // keep only the last five execution times
        int startIndex=Math.max(0, executedTimeListInDfile.length()-5);
        for(int i=startIndex;i<executedTimeListInDfile.length();i++){
            timeList.put(executedTimeListInDfile.optLong(i));
        }
        return timeList;
    }

   /**
    * A GET for the whole function list, or for one function when functionId is non-null. The zuid
    * query parameter is added only for the single-function case, and the request's category only
    * when it is non-empty. Returns null if building or making the call throws.
    */
   public static ZWHttpResponse getFunctionDetails(String functionId,ZWIAMUser user,HttpServletRequest httpReq){
      ZWHttpResponse result=null; 
      try{
            String zuid=user.getZuid();
            String category=httpReq.getParameter("category");
            String domainUrl=getUrl(zuid);
            String url=domainUrl+GETFUNCTIONS;
            Map<String,String> queryparam=new HashMap<String,String>();
            if(functionId != null){
                url = url+"/"+functionId;
                queryparam.put("zuid", zuid);
            }
            if(category != null && !category.isEmpty()){
                queryparam.put("category", category);
            }
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_DELUGE);
            requestBean.setQueryParams(queryparam);
            result=HttpURLConnectionUtil.makeApiCall(requestBean);
      } catch(Exception ex) {
            LOGGER.log(Level.WARNING, "Exception occured while getting function details", ex);
      }
      return result;
   }    
   public static  String getUrl(String zuid){
       String domainUrl=dreDomain+dreapiversion+zuid;
       return domainUrl;
   }
}
