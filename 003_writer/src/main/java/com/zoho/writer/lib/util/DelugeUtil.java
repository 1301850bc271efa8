/*
 * Calls a remote function-execution service (DRE) over internal HTTP and records usage around
 * those calls. executeFunction and getFunctionDetails choose authentication from the current IAM
 * ticket or token type, sign each request, and build URLs with getUrl; execution replies become a
 * DelugeResponseBean. Usage is recorded in three ways: per-day counters in one Redis hash, a log
 * call to the writer server, and per-user function activity cached in another Redis hash by
 * cacheCustomFunctionActivity. pushtoDFile later drains that hash through groupByZuid and merges
 * it into each user's custom_function_activity.json DFILE, trimming execution times to the last
 * five per resource.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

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
    
    private static final Logger LOGGER = Logger.getLogger(DelugeUtil.class.getName());

    /**
     * Built once at class load from the delugeServer property; getUrl puts it and the API version
     * in front of every service URL.
     */
    private static String dreDomain = "https://" + GeneralUtils.getProperty("delugeServer");

    private static String dreapiversion = "/api/v1/";

    /**
     * executeFunction replaces the {function_id} placeholder with the function id.
     */
    private static String executeUrl = "/services/ZohoWriter/functions/{function_id}/execute";
    
    private static final String DATE_FORMAT_STRING = "dd/MM/yyyy";
    
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(DATE_FORMAT_STRING);
    
    /**
     * Read once; when false, addStatsInRedis writes nothing.
     */
    private static final boolean IS_STATS_ENABLED = WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_STATS_ENABLED;
    
    /**
     * Separates date, id, extension and action in the counter field that trackIntegActivity
     * builds.
     */
    private static final String TRACKERDELIMITER = "##";
    
    /**
     * One Redis hash holds every activity counter: the fields are the delimited strings and the
     * values are counts.
     */
    private static final String REDIS_INTEG_ACTIVITY_KEY = "INTEG_ACTIVITY_DATA";

	private static final String SERVICES_URI = "/services/ZohoWriter";
	/**
	 * Function listing path; getFunctionDetails adds /{functionId} to it for a single function.
	 */
	private static final String GETFUNCTIONS =  SERVICES_URI + "/functions";

    /**
     * Runs a remote function for zuid and wraps the JSON reply in a DelugeResponseBean. Returns
     * null when the reply has no JSON body. trackData must be non-null: its category is read and a
     * zuid entry is added to it before it is sent for tracking. Network and auth failures
     * propagate as exceptions.
     */
    public static DelugeResponseBean executeFunction(String zuid, String functionId, JSONObject aruguments, JSONObject trackData) throws Exception {
        // Missing arguments become an empty object, so the body always carries a JSON string such
        // as "{}".
        if (aruguments == null) {
            aruguments = new JSONObject();
        }

        ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
        String currentticket = iaminstance.getCurrentTicket();
        String tokentype = iaminstance.getCurrentTokenType();

        Map<String, String> header = new HashMap<>();
        Map<String, String> queryparam = new HashMap<>();
        Map<String, String> postparams = new HashMap<>();

        // The IAM signature goes into the query string whichever auth branch applies.
        queryparam.put("iscsignature", iaminstance.sign());

        // With no current ticket, e.g. outside a user request, an OAuth token is obtained for
        // zuid. A TICKET is sent as a query parameter along with the remote user IP header. An
        // OAUTHTOKEN is forwarded as an authorization header. Any other type sends only the
        // signature.
        if (currentticket == null) {
            ZWIAMUser user = iaminstance.getUser(zuid);
            currentticket = generateAuthTokenForDre(user);
            header.put("Authorization", "Zoho-oauthtoken " + currentticket);
        } else if ("TICKET".equals(tokentype)) {
            queryparam.put("ticket", currentticket);
            NetworkUtil.addRemoteUserIp(header);
        } else if ("OAUTHTOKEN".equals(tokentype)) {
            header.put("Authorization", "Zoho-oauthtoken " + currentticket);
        }

        String category = trackData.optString("category");

        // Both tracking calls run before the execution request, so activity is counted even if
        // execution later fails. Neither throws, since each catches its own exceptions. A blank
        // category makes trackIntegActivity return without counting.
        DelugeUtil.trackIntegActivity(category, "DRE Function", "Execute");
        trackData.put("zuid", zuid);
        DelugeUtil.trackDelugeExecuteEvent(trackData);
        postparams.put("arguments",aruguments.toString());
        postparams.put("zuid",zuid);

        String domainUrl = getUrl(zuid);
        // Example: zuid 123 and function f1 give getUrl("123") followed by the execute path with
        // {function_id} replaced by f1.
        String url = domainUrl + executeUrl.replace("{function_id}",functionId);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setHeaders(header);
        requestBean.setQueryParams(queryparam);
        requestBean.setBodyParams(postparams);

        ZWHttpResponse result = HttpURLConnectionUtil.makeApiCall(requestBean);
        LOGGER.log(Level.INFO, "Execute Function Request URI :: {0}, Status Code :: {1}", new Object[]{url, result.getStatusCode()});
        
        JSONObject resultJson = result.getResponseAsJSON();


        DelugeResponseBean delugeResponse = null;

        // A null JSON body leaves the result null, so callers must check it before reading status
        // or message.
        if(resultJson != null) {
            delugeResponse = new DelugeResponseBean(resultJson);

            // The bean's message is either the success message or the line-prefixed error text,
            // depending on which branch its constructor took.
            String errorMessage = delugeResponse.getMessage();
            LOGGER.log(Level.INFO, "Execute Function Failed due to :: {0}", new Object[]{errorMessage});
        }

        
		return delugeResponse;
    }

    /**
     * Delegates to the zuid overload with the user's zuid.
     */
    public static String generateAuthTokenForDre(ZWIAMUser user) throws Exception {
        return generateAuthTokenForDre(user.getZuid());
	}

    /**
     * Asks OAuthUtil for a token for zuid with the single DRE scope. The Redis key is built from
     * zuid and the service name, and the service name is also passed as the file name.
     */
    public static String generateAuthTokenForDre(String zuid) throws Exception {
        String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DRE_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, serviceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DRE_CLIENT_ID;
        String[] scopes = new String[] { "DRE.dreapi.ALL" };
        String fileName = serviceName;
        String domainUrl = "deluge";

        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, fileName, serviceName, domainUrl);
    }

    /**
     * Posts the category and zuid to the writer server's internal dreexecute log endpoint. Any
     * exception, including a missing IAM context, is logged as a warning and swallowed, so this
     * tracking cannot interrupt execution.
     */
    public static void trackDelugeExecuteEvent(JSONObject trackdata){
        try{
            String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/dreexecute";
            ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
            String currentticket = iaminstance.getCurrentTicket();
            String tokentype = iaminstance.getCurrentTokenType();
    
            Map<String, String> header = new HashMap<>();
            Map<String, String> postparam = new HashMap<>();
            Map<String, String> queryparam = new HashMap<>();

            // Here the signature travels in the body parameters, not the query string as in
            // executeFunction.
            postparam.put("iscsignature", iaminstance.sign());
            postparam.put("category",trackdata.optString("category"));
            postparam.put("zuid",trackdata.optString("zuid"));
    
            // Unlike executeFunction, no token is generated when there is no current ticket.
            if ("TICKET".equals(tokentype)) {
                queryparam.put("ticket", currentticket);
                NetworkUtil.addRemoteUserIp(header);
            } else if ("OAUTHTOKEN".equals(tokentype)) {
                header.put("Authorization", "Zoho-oauthtoken " + currentticket);
            }
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setHeaders(header);
            requestBean.setBodyParams(postparam);

            HttpURLConnectionUtil.makeApiCall(requestBean);
        }
		catch(Exception ex){
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REQUESTING TRACK DELUGE EXECUTE CALL ",ex);
		}
		
	}
	
	/**
	 * Returns Today's date as string based on {@link #DATE_FORMAT_STRING}
	 * @return String containing Today's date.
	 */
	public static String getTodayDateString() {
		// LocalDateTime.now() uses the server's default time zone, so the counter date changes at
		// the server's local midnight.
		LocalDateTime today = LocalDateTime.now();
		return DATE_TIME_FORMATTER.format(today);
	}
	
	/**
	 * Increments the given stats counter in the redis map of the provided RedisKey
	 */
	private static void addStatsInRedis(String redisKey, String stats)
    {
		try {
            // Any Redis error is logged as a warning and not passed back to the tracker.
            if(IS_STATS_ENABLED)
        	{
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				// Adds exactly one to the field per call; the field is created on its first
				// increment.
				redisApi.incrementHashMapValue(redisKey,stats,1L);
        	}
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "Exception while adding stats in redis: RedisKey:"+redisKey, ex);
        }
    }
    
    /**
     * Counts one activity per call under a field of the form
     * dd/MM/yyyy##uniqueId##extension##action, so counts are kept per day. Returns without
     * counting when any argument is null or empty, and logs any failure instead of throwing.
     */
    public static void trackIntegActivity(String uniqueId, String extension, String action) {
        try {
            if(uniqueId == null || uniqueId.isEmpty() || extension == null || extension.isEmpty() || action == null || action.isEmpty()) {
                return;
            }
            
            
            
            LOGGER.log(Level.FINE,"Integration activity tracking data uniqueid :: {0}, extension :: {1}, action ::{2}" , new Object[]{uniqueId,extension,action});
            String date = getTodayDateString();
            StringBuilder activityRedisKey = new StringBuilder();
            activityRedisKey.append(date).append(TRACKERDELIMITER);
            activityRedisKey.append(uniqueId).append(TRACKERDELIMITER);
            activityRedisKey.append(extension).append(TRACKERDELIMITER);
            activityRedisKey.append(action);
            addStatsInRedis(REDIS_INTEG_ACTIVITY_KEY,activityRedisKey.toString());
        } catch(Exception e) {
            LOGGER.warning("Exception in tracking integ activities in analytics tracked for extension : "+extension+" Exception: "+e);
        }
       
    }

    /**
     * Get the file name of the custom function activity file
     * 
     * @param zuid User ZUID
     * @return File name
     */
    private static StringBuilder getUserCustomFunctionActivity(String zuid) {
        // Path relative to the user's store; for zuid 123 with a / separator this gives
        // 123/custom_function_activity.json.
        return new StringBuilder(zuid + File.separator + "custom_function_activity.json");
    }

     /**
     * Get the redis key of custom function activity in Document redis
     * 
     * @return Redis key
     */
    public static String redisKeyForFunctionDocumentSettings() {
        // The cache writer, the grouping and removal step and pushtoDFile all use this key, so
        // they work on the same Redis hash.
        return RedisKeys.forCustomFunctionActivity();
        
    }

    /**
     * Create JSON information of custom function activity 
     * @param newfunctioninfo custom function details in form of JSONobject for caching
     * @param action execute or load operation
     */

    public static void cacheCustomFunctionActivity(JSONObject newfunctioninfo, String action) {
        // The hash field is zuid_functionId. Its value is a JSON object keyed by rid, and each
        // entry holds linked_time and a last_executed_time array of millisecond timestamps.
        String zuid = newfunctioninfo.optString("zuid");
        String function_id = newfunctioninfo.optString("function_id");
        String rid = newfunctioninfo.optString("rid");
        JSONArray executedTimeArray = new JSONArray();
        try{
            CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            String redisData = redisApi.getValueFromMap(redisKeyForFunctionDocumentSettings() , zuid + "_" + function_id);
            JSONObject detailsJson = new JSONObject();
            JSONObject oldFunctionInfo;
            // First activity for this zuid and function: linked_time and the first execution time
            // are both set to now, even when the action is a load.
            if (redisData == null) {
                oldFunctionInfo = new JSONObject();
                executedTimeArray.put(System.currentTimeMillis());
                detailsJson.put("linked_time",System.currentTimeMillis());
                detailsJson.put("last_executed_time", executedTimeArray);
                oldFunctionInfo.put(rid,detailsJson);
                redisApi.setMapValue(redisKeyForFunctionDocumentSettings(),zuid + "_" + function_id ,oldFunctionInfo.toString());
            } else {
                oldFunctionInfo = new JSONObject(redisData);
                boolean isRidPresent = oldFunctionInfo.optJSONObject(rid) != null ? true : false;
                
                // An existing rid is updated only for action execute; a load on an already linked
                // rid returns before anything is written.
                if(isRidPresent){
                    if(!action.equals("execute")){
                        return;
                    }
                    // Appends now to the cached array without trimming; getTimeList trims it
                    // later, in pushtoDFile.
                    executedTimeArray = oldFunctionInfo.optJSONObject(rid).optJSONArray("last_executed_time");
                    executedTimeArray.put(System.currentTimeMillis());
                    oldFunctionInfo.optJSONObject(rid).put("last_executed_time", executedTimeArray);
                }
                else{
                    // A new rid under a known function gets the same fresh entry as the
                    // first-activity case, and the other rids are kept.
                    executedTimeArray.put(System.currentTimeMillis());
                    detailsJson.put("linked_time",System.currentTimeMillis());
                    detailsJson.put("last_executed_time", executedTimeArray);
                    oldFunctionInfo.put(rid,detailsJson);
                }
                redisApi.setMapValue(redisKeyForFunctionDocumentSettings(),zuid + "_" + function_id ,oldFunctionInfo.toString());
            }
            
        }
        catch(Exception ex)
    	{
    		// Failures are logged at INFO and not rethrown, so caching never breaks the caller.
    		LOGGER.log(Level.INFO, "EXCEPTION WHILE ADDING NEW FUNCTION DOCUMENT SETTING IN REDIS" ,ex);
    	}
    }

     /**
     * Group the custom function activity fetched from Redis by ZUID and remove the grouped keys from Redis
     * @param redisData Redis map
     * @return zuidobject structured form containing custom function activity per ZUID
     */
    public static JSONObject groupByZuid(Map<String, String> redisData){
        // Example: fields 123_f1 and 123_f2 with values A and B become {"123": {"f1": A, "f2":
        // B}}.
        JSONObject zuidObject = new JSONObject();
        try{
            ArrayList<String> tempKeysArray = new ArrayList<>();
            String[] keysArray = new String[0];
            CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            for(String key : redisData.keySet()){
                JSONObject value = new JSONObject(redisData.get(key));
                // Only the first two underscore-separated parts are used, as zuid and function id.
                String[] parts = key.split("_");
                String zuid = parts[0];
                String function_id = parts[1];
                JSONObject tempData = new JSONObject();
                if (zuidObject.has(zuid)) {
                    zuidObject.optJSONObject(zuid).put(function_id, value);   
                }else{
                    tempData.put(function_id, value);
                    zuidObject.put(zuid, tempData);
                }
                tempKeysArray.add(key);
            }
            // Every field read is deleted from the Redis hash after grouping, so each cached entry
            // is handed out once. An exception part-way through returns what was grouped so far
            // and removes nothing.
            keysArray = tempKeysArray.toArray(new String[tempKeysArray.size()]);
            if(keysArray != null && keysArray.length > 0){
                redisApi.removeHashMapKeys(redisKeyForFunctionDocumentSettings(), keysArray);
            }
        }catch(Exception ex){
            LOGGER.log(Level.INFO, "EXCEPTION WHILE SCANNING CUSTOM FUNCTION ACTIVITY FROM REDIS" ,ex);
        }
       return zuidObject; 
    }

    /**
     * Fetch information from Document Redis and push it into DFILE
     */
    public static void pushtoDFile(){
        // Reads the whole activity hash and groups it per zuid, which also clears those fields
        // from Redis. It then writes each user's DFILE with the merged JSON.
        try{
            CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            Map<String, String> redisData = redisApi.getMap(redisKeyForFunctionDocumentSettings());
            JSONObject data = groupByZuid(redisData);
            JSONObject oldFunctionInfo = new JSONObject();
            JSONObject updateInfo = new JSONObject(); 
            boolean isSuccess;
            for(String zuid : data.keySet()){
                // A failure for one zuid is logged here and the loop moves on to the next one.
                try{
                updateInfo = new JSONObject();
                JSONObject functionJSON = data.getJSONObject(zuid);
                JSONObject detailsJson = new JSONObject();
                JSONObject resourcesMap = new JSONObject();
                String filepath = new String(DelugeUtil.getUserCustomFunctionActivity(zuid));
                // DFILEs are checked, read and written under folder id -1 with the writer service
                // type.
                DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
                ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
                boolean isDFileExists = zwFileApi.isDFileExist(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
                JSONArray executedTimeListInDfile=null;
                JSONArray executedTimeListInRedis=null;
                // Three cases follow: the DFILE exists but reads as null, the DFILE exists with
                // content, or there is no DFILE. In each case updateInfo ends up shaped as
                // {functionId: {resources: {rid: details}}}.
                if(isDFileExists){
                byte[] functionDocumentList = zwFileApi.getDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
                    // Null content: the cached entries are copied as they stand, without passing
                    // their times through getTimeList.
                    if(functionDocumentList == null){
                        for(String functionId : functionJSON.keySet()){
                                JSONObject ridJSON = functionJSON.getJSONObject(functionId);
                                oldFunctionInfo = new JSONObject();
                                resourcesMap = new JSONObject();
                                for(String rid: ridJSON.keySet()){
                                    detailsJson = ridJSON.getJSONObject(rid);
                                    oldFunctionInfo.put(rid,detailsJson);
                                }
                                resourcesMap.put("resources",oldFunctionInfo);
                                updateInfo.put(functionId, resourcesMap);
                            }   
                        } else{   
                        // Existing content is parsed and merged into, so functions and rids absent
                        // from Redis keep their stored data.
                        updateInfo = new JSONObject(new String(functionDocumentList));
                        for(String functionId : functionJSON.keySet()){
                            JSONObject ridJSON = functionJSON.getJSONObject(functionId);
                            resourcesMap = new JSONObject();
                            boolean isFunctionIdPresent = (updateInfo.opt(functionId) != null) ? true: false;
                            if(isFunctionIdPresent){
                                oldFunctionInfo = updateInfo.optJSONObject(functionId).optJSONObject("resources");
                                for(String rid: ridJSON.keySet()){
                                    detailsJson = ridJSON.getJSONObject(rid);
                                    executedTimeListInRedis = detailsJson.optJSONArray("last_executed_time");
                                    boolean isRidPresent = (oldFunctionInfo.optJSONObject(rid) != null) ? true : false;
                                    // Known rid: stored and cached times are combined through
                                    // getTimeList, and its other stored fields such as linked_time
                                    // stay as they were.
                                    if(isRidPresent){
                                        executedTimeListInDfile = oldFunctionInfo.optJSONObject(rid).optJSONArray("last_executed_time");
                                        JSONArray timeList = getTimeList(executedTimeListInRedis, executedTimeListInDfile);
                                        oldFunctionInfo.optJSONObject(rid).put("last_executed_time", timeList);
                                        }
                                        else{
                                            // New rid under a known function: the cached details
                                            // are stored with their times trimmed to the last
                                            // five.
                                            executedTimeListInRedis = detailsJson.optJSONArray("last_executed_time");
                                            JSONArray timeList = getTimeList(executedTimeListInRedis, null);
                                            detailsJson.put("last_executed_time", timeList);
                                            oldFunctionInfo.put(rid, detailsJson);
                                        }
                                        resourcesMap.put("resources",oldFunctionInfo);
                                        updateInfo.put(functionId, resourcesMap);
                                }
                                }
                                else{
                                    // Function not yet in the DFILE: each rid is added with its
                                    // cached times trimmed to the last five.
                                    oldFunctionInfo = new JSONObject();
                                    for(String rid: ridJSON.keySet()){   
                                        detailsJson = ridJSON.getJSONObject(rid);
                                        executedTimeListInRedis = detailsJson.optJSONArray("last_executed_time");
                                        JSONArray timeList = getTimeList(executedTimeListInRedis, null);
                                        detailsJson.put("last_executed_time", timeList);
                                        oldFunctionInfo.put(rid, detailsJson);
                                        resourcesMap.put("resources",oldFunctionInfo);
                                        updateInfo.put(functionId, resourcesMap);
                                    }
                                }
                        }
                    }
                }
                else{
                    // No DFILE: executedTimeListInDfile is still null here, so getTimeList only
                    // trims the cached times to the last five.
                    for(String functionId : functionJSON.keySet()){
                        JSONObject ridJSON = functionJSON.getJSONObject(functionId);
                        oldFunctionInfo = new JSONObject();
                        resourcesMap = new JSONObject();
                        for(String rid: ridJSON.keySet()){
                            detailsJson = ridJSON.getJSONObject(rid);
                            executedTimeListInRedis = detailsJson.optJSONArray("last_executed_time");
                            JSONArray timeList = getTimeList(executedTimeListInRedis, executedTimeListInDfile);
                            detailsJson.put("last_executed_time", timeList);
                            oldFunctionInfo.put(rid, detailsJson);
                        }
                        resourcesMap.put("resources", oldFunctionInfo);
                                updateInfo.put(functionId, resourcesMap);
                    }
                }
                // The merged object is written as UTF-8 JSON bytes through addDFile, and the
                // returned flag is only logged.
                isSuccess = zwFileApi.addDFile(zuid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filepath, updateInfo.toString().getBytes("UTF-8"), false);
                LOGGER.log(Level.INFO, " Custom Function Activity Pushed to DFILE :: {0}", new Object[]{isSuccess});
                }catch(Exception ex){
                    LOGGER.log(Level.INFO, "EXCEPTION WHILE PUSHING CUSTOM FUNCTION ACTIVITY IN DFILE" ,ex);
                }
            }
           }catch(Exception ex){
               // Covers the Redis read and the grouping step; per-user failures are caught inside
               // the loop.
               LOGGER.log(Level.INFO, "EXCEPTION WHILE PUSHING CUSTOM FUNCTION ACTIVITY IN DFILE" ,ex);
            }
    }

   
    /**
     * Appends the execution times from Redis to those from the DFILE and keeps the latest ones.
     * @param executedTimeListInRedis execution times cached in Redis
     * @param executedTimeListInDfile execution times stored in the DFILE, may be null
     * @return list with at most the last 5 execution times.
     */
    public static JSONArray getTimeList(JSONArray executedTimeListInRedis,JSONArray executedTimeListInDfile ){
                    // A null DFILE list starts empty. A non-null one has the Redis times appended
                    // to it in place, so the caller's array grows too.
                    if (executedTimeListInDfile == null) {
                        executedTimeListInDfile = new JSONArray();
                    }
                    for (int i = 0; i < executedTimeListInRedis.length(); i++) {
                        executedTimeListInDfile.put(executedTimeListInRedis.get(i));
                    }
                    JSONArray timeList = new JSONArray();
                    // Keeps the newest five by position: DFILE [1,2,3,4] plus Redis [5,6] gives
                    // six entries, startIndex 1, result [2,3,4,5,6]. Five or fewer entries in
                    // total come back whole. Entries are read with optLong, so a non-numeric one
                    // becomes 0.
                    int startIndex = Math.max(0, executedTimeListInDfile.length() - 5);
                    for (int i = startIndex; i < executedTimeListInDfile.length(); i++) {
                        timeList.put(executedTimeListInDfile.optLong(i));
                    }
                    return timeList;       
    }

	
    /**
     * Fetches one function when functionId is given, otherwise the function list, and forwards a
     * non-empty category request parameter. Returns the raw response, or null if any step throws;
     * exceptions are logged, not rethrown.
     */
    public static ZWHttpResponse getFunctionDetails(String functionId, ZWIAMUser user, HttpServletRequest httpReq) {
        ZWHttpResponse result = null;
        try
        {
            String zuid = user.getZuid();
            String category = httpReq.getParameter("category");
            ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
            String currentticket = iaminstance.getCurrentTicket();
            String tokentype = iaminstance.getCurrentTokenType();
            String domainUrl = getUrl(zuid);
            String url = domainUrl + GETFUNCTIONS;
            
            Map<String, String> header = new HashMap<>();
            Map<String, String> queryparam = new HashMap<>();
            
            queryparam.put("iscsignature", iaminstance.sign());

            // There is no token generation here: with no recognised token type, only the signature
            // is sent.
            if ("TICKET".equals(tokentype)) {
                queryparam.put("ticket", currentticket);
                NetworkUtil.addRemoteUserIp(header);
            } else if ("OAUTHTOKEN".equals(tokentype)) {
                header.put("Authorization", "Zoho-oauthtoken " + currentticket);
            }
            
            // zuid goes into the query only for a single-function lookup; both requests already
            // carry it in the URL path from getUrl.
            if(functionId!=null){
                url = url + "/" + functionId; 
                queryparam.put("zuid", zuid);
            }
            
            if (category != null && !category.isEmpty()) {
                queryparam.put("category", category);

            }

            
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setHeaders(header);
            requestBean.setQueryParams(queryparam);
            result = HttpURLConnectionUtil.makeApiCall(requestBean);
            LOGGER.log(Level.INFO,"in delugeutil :: {0}",result);
        }catch(Exception ex)
        {
            LOGGER.log(Level.WARNING,"Exception occured while getting function details",ex);
        }
       
        return result; 
    }

    public static String getUrl(String zuid) {
		String domainUrl = dreDomain + dreapiversion + zuid;
		return domainUrl;
	}
    
}
