/*
 * Counts Writer usage events in Redis hashes and uploads them as CSV files to Zoho Analytics. The
 * track methods build a key of "##"-joined fields, led by a date, and increment that field in one
 * of six hashes: ACTIVITY_DATA, INTEG_ACTIVITY_DATA, CHART_ACTIVITY_DATA, KANAA_ACTIVITY_DATA,
 * PDF_EDITOR_ACTIVITY_DATA or AUTOMATION_ACTIVITY_DATA. push and pushWriterAutomationAnalyticsData
 * read hashes, turn each key into a CSV row carrying its count and the data centre, post the file
 * to an Analytics view and subtract the read counts from Redis. The OAuth access token for those
 * posts is cached in Redis and shared between calls. Public methods log exceptions instead of
 * throwing them to callers.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.cache.ScanResultBean;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ActivityReportsUtil 
{
	private static final Logger LOGGER = Logger.getLogger(ActivityReportsUtil.class.getName());
	/**
	 * Redis string key holding the cached Analytics access token, with a one hour expiry set when
	 * it is stored.
	 */
	private static final String ANALYTICS_ACCESSTOKEN = "Analytics_Accesstoken";
	/**
	 * Hash from which the AUTOMATION_STATS_SIZE_IN_REDIS field is removed after each automation
	 * push, and also after a failed one.
	 */
	private static final String AUTOMATION_STATS_ADDITIONAL_INFO_MAP = "AUTOMATION_STATS_ADDITIONAL_INFO_MAP";
	private static final String AUTOMATION_STATS_SIZE_IN_REDIS = "AUTOMATION_STATS_SIZE_IN_REDIS";
	
	/**
	 * The formatted current date is the first part of every tracked key. Counts are therefore
	 * grouped per formatted value, and that value lands in the Date column of the CSV.
	 */
	private static String getTodayDateString()
	{
		LocalDateTime today = LocalDateTime.now();
		return WriterConstants.ZOHO_ANALYTICS.DATE_TIME_FORMATTER.format(today);
	}
	
	/**
	 * Returns the cached token when Redis has one; otherwise it trades the configured refresh
	 * token for a new access token. Returns null when the token request fails or anything throws,
	 * and pushToAnalytics then skips its upload.
	 */
	private static String getAccessToken(){
		try{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			String accessToken = redisApi.getStringValue(ANALYTICS_ACCESSTOKEN);
			// A cache hit skips the OAuth call entirely, so at most one refresh is made per expiry
			// window for the whole cache pool.
			if(accessToken!=null){
				LOGGER.log(Level.INFO,"Got analytics access token from redis");
				return accessToken;
			}
			// The client credentials and refresh token travel as query parameters of a POST to the
			// configured OAuth URL.
			Map<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("client_id",WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CLIENT_ID);
			queryParams.put("grant_type","refresh_token");
			queryParams.put("client_secret", WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CLIENT_SECRET);
			queryParams.put("refresh_token", WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_REFRESH_TOKEN);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_OAUTH_URL, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setQueryParams(queryParams);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = httpResponse.getStatusCode();
			LOGGER.log(Level.INFO,"Generated new acess token for analytics: Status :{0}",statusCode);
			if(httpResponse.isRequestSuccess()){
				JSONObject apiResponse = httpResponse.getResponseAsJSON();
				accessToken  = apiResponse.getString("access_token");
				// The token is cached for 3600 seconds. Until that expires, every caller reuses it
				// without another refresh.
				redisApi.setStringValueWithExpiryInSecond(ANALYTICS_ACCESSTOKEN,3600, accessToken);
			}
			else{
				LOGGER.log(Level.INFO,"Error in generating Access token for analytics api Response:{0}",httpResponse.getResponseAsString());
			}
			// On a failed response accessToken is still the null read from Redis, so null is
			// returned.
			return accessToken;
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"SEVERE_ERROR:: Exception while getting access token for analytics", e);
		}
		return null;
	}
	
	/**
	 * Builds CSV text: the header line, then one row per hash entry whose key splits into as many
	 * parts as the header has columns before Count. For example, the key
	 * "d##Doc##open##Doc##login##Writer" with value "3" under the eight-column activity header
	 * gives the row "d,Doc,open,Doc,login,Writer,3," followed by the data centre. Any exception is
	 * logged, and the text built up to that point is returned.
	 */
	private static String generateActivityReport(Map<String, String> redisActivityMap, String activityColumns){
		StringBuilder activityReport =  new StringBuilder(activityColumns);
		try{
			// The last two header columns, Count and DataCenter, come from the hash value and the
			// configuration rather than from the key. For example, an 8-column header expects 6
			// key parts, and the 6-column integ header expects 4.
			int colCount = activityColumns.split(",").length;
			colCount= colCount-2;
			for (Map.Entry<String, String> entry : redisActivityMap.entrySet()) 
			{
				String[] activityEntry = entry.getKey().split("##");
				// Keys with a different number of parts would shift columns, so they get no row.
				if(colCount != activityEntry.length)
					continue;
				activityReport.append("\n").append(activityEntry[0]);
				for(int idx=1;idx<colCount;idx++){
					activityReport.append(",").append(activityEntry[idx]);
				}
				// The value is parsed as a long, so a non-numeric count throws and ends the loop
				// with the rows built so far.
				activityReport.append(",").append(Long.parseLong(entry.getValue())).append(",").append(WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER);
			}	
			LOGGER.log(Level.INFO,"WRITER_REPORT CSV FILE CREATED ::{0}", activityColumns);
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING,"SEVERE_ERROR::ACTIVITY_REPORTS: Exception while creating csv file for writer activity analytics.",e);
		}
		return activityReport.toString();	
	}
	/**
	 * Data endpoint of the given view in the configured workspace under the Analytics REST domain.
	 */
	private static String getAnalyticsUrl(String workspaceId, String viewId){
		return WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_RESTAPI_DOMAIN+"/restapi/v2/workspaces/"+workspaceId+"/views/"+viewId+"/data";
	}

	/**
	 * Uploads csvData as a multipart file to one Analytics view, appending rows. Returns true only
	 * when a token was available, the HTTP call succeeded and the JSON body reports status
	 * "success"; every other outcome, including exceptions, gives false.
	 */
	private static boolean pushToAnalytics(String viewId , String filename , String csvData){
		try{
			Map<String, String> requestHeaders = new HashMap<String, String>();
			String accessToken = getAccessToken();
			if(accessToken == null){
				return false;
			}
			// Each request carries the organisation id header and the OAuth token in the
			// "Zoho-oauthtoken" scheme.
			requestHeaders.put("ZANALYTICS-ORGID", WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_ORG_ID);
			requestHeaders.put("Authorization","Zoho-oauthtoken "+accessToken);
			String url =getAnalyticsUrl(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_WORKSPACE_ID,viewId);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,url,HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);

			// Import settings: append to existing rows, let the service identify columns, and read
			// date values as dd/MM/yyyy.
			JSONObject configParams = new JSONObject();
			configParams.put("importType", "append");
			configParams.put("fileType", "csv");
			configParams.put("autoIdentify", "true");
			configParams.put("dateFormat", "dd/MM/yyyy");

			Map<String,String> queryParams = new HashMap<>();
			// The whole config travels as one JSON string in the CONFIG query parameter, which is
			// UTF-8 encoded before it is set.
			queryParams.put("CONFIG", configParams.toString());

			// The CSV bytes go in the "FILE" part, using the platform default charset of
			// getBytes().
			MultiPartFile multiPartcsvFile = new MultiPartFile(filename,"csv",csvData.getBytes(),"FILE");

			requestBean.setQueryParams(ZWHttpRequestBean.encodeWithUtf8(queryParams));
			requestBean.setHeaders(requestHeaders);
			requestBean.addFile(multiPartcsvFile);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			LOGGER.log(Level.INFO,"Received response from analytics: Response : {0}",httpResponse.getResponseAsString());
			if(!httpResponse.isRequestSuccess()){
				return false;
			}

			JSONObject apiResponse = httpResponse.getResponseAsJSON();
			String status = apiResponse.getString("status");
			// An HTTP success alone is not enough; the response body must also say "success".
			return status.equals("success");

		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"SEVERE_ERROR::ACTIVITY_REPORTS: Exception while pushing [Table - "+viewId+"] reports to Zoho Analytics",e);
		}
		return false;
	}
	
	/**
	 * To get activity data from redis. The hash is scanned in batches until the cursor returns to 0.
	 */
	private static Map<String, String> getActivityData(String redisKey){
		// Up to 100 hash fields are requested per scan call.
		int limit = 100;
		// A null cursor is passed on the first scan call, so it starts from the beginning of the
		// hash.
		String cursorIndex = null;
		HashMap<String, String> activityData = new HashMap<String, String>();
		Map<String, String> redisActivitydata = null;
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			do
			{
				ScanResultBean redisData = redisApi.scanHashMapKeys(redisKey, null, cursorIndex, limit);
				cursorIndex = redisData.getNextCursorIndex();
				redisActivitydata = redisData.getHashMap();
				// A batch may come back without a map; it is skipped and the scan continues with
				// the next cursor.
				if(redisActivitydata != null)
					activityData.putAll(redisActivitydata);
			}
			while(cursorIndex!= null && Integer.parseInt(cursorIndex)!=0);
			// An empty map means the hash had no fields. Null is returned only when Redis access
			// or cursor parsing throws, and callers treat null as "stop".
			return activityData;
		}		
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING,"Exception while Getting writer activity from redis",ex);
		}
		return null;
	}
	
	/**
	 * Drops the whole automation hash, including any counts not yet pushed, along with the size
	 * field. It is used only after the automation push throws.
	 */
	private static void removeAutomationDataFromRedis()
	{
		try
		{
			CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
			cacheApi.removeKey("AUTOMATION_ACTIVITY_DATA");
			cacheApi.removeHashMap(AUTOMATION_STATS_ADDITIONAL_INFO_MAP, AUTOMATION_STATS_SIZE_IN_REDIS);	
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"EXCEPTION OCCURED WHILE REMOVING 'AUTOMATION_ACTIVITY_DATA' / 'AUTOMATION_STATS_SIZE_IN_REDIS' KEYS FROM REDIS :::: ",e);
		}
	}
	
	/**
	 * Each field is decremented by the count that was read rather than deleted outright.
	 * Increments made between the read and this call therefore survive: read 5, tracked 2 more
	 * meanwhile (7 stored), subtract 5, and 2 is left for the next run. Exceptions propagate to
	 * the caller.
	 */
	private static void subtractPushedCounts(String redisKey, Map<String, String> pushedData) throws Exception
	{
		CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
		for (Map.Entry<String, String> entry : pushedData.entrySet())
		{
			// A field left at zero is removed, so pushed rows are not sent again with count 0.
			if (redisApi.incrementHashMapValue(redisKey, entry.getKey(), -Long.parseLong(entry.getValue())) == 0)
				redisApi.removeHashMap(redisKey, entry.getKey());
		}
	}
	
	/**
	 * Reads the automation hash, clears its pushed counts and the size field, then uploads the
	 * rows to the automation stats view. Returns with no upload when the hash is empty or could
	 * not be read.
	 */
	public static void pushWriterAutomationAnalyticsData()
	{
		try
		{
			LOGGER.log(Level.FINE,"Push Writer Automation analytics data has been called.");
			Map<String,String> writerAutomationStatsMap = getActivityData("AUTOMATION_ACTIVITY_DATA");
			
			if(writerAutomationStatsMap==null || writerAutomationStatsMap.isEmpty())
			{
				LOGGER.log(Level.INFO,"No Writer Automation analytics data found in Redis.");
				return;
			}
			// The read counts are subtracted before the push and whatever its outcome, so a failed
			// push is not retried on a later run.
			subtractPushedCounts("AUTOMATION_ACTIVITY_DATA", writerAutomationStatsMap);
			ZWRedisFactory.getInstance().getWriterCachePool().removeHashMap(AUTOMATION_STATS_ADDITIONAL_INFO_MAP, AUTOMATION_STATS_SIZE_IN_REDIS);
			String automationActivityData = generateActivityReport(writerAutomationStatsMap, "Date,SOID,Sku_Id,Plan_Type,Subscription,Service,Count,DataCenter");
			// The result only affects logging, because the counts were already subtracted above.
			boolean isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_AUTOMATION_STATS_ID , "AutomationActivity", automationActivityData);
			if(!isSuccess) {
				LOGGER.log(Level.INFO, "Failed to push Writer Automation analytics data.");
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION OCCURED WHILE PUSHING WRITER AUTOMATION STATS DATA TO ANALYTICS :::: ",e);
			// After any exception the automation hash is removed entirely, so the next run starts
			// from empty counts.
			removeAutomationDataFromRedis();
		}
	}
	
	/**
	 * Uploads the five activity sets in a fixed order: general, integ, chart, Kanaa and PDF
	 * editor. Each goes to its own view and has its counts subtracted when its upload succeeds.
	 * Always returns null.
	 */
	public static String push(){
		try{
			
			LOGGER.log(Level.INFO,"GOING TO PUSH WRITER ACTIVITY REPORT ::");
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			
			// All five hashes are read before anything is pushed. If any read returns null, the
			// method stops before the first upload, so no set is sent and nothing is subtracted.
			Map<String,String> redisActivityMap = getActivityData("ACTIVITY_DATA");
			Map<String,String> redisIntegActivityMap = getActivityData("INTEG_ACTIVITY_DATA");
			Map<String,String> redisChartActivityMap = getActivityData("CHART_ACTIVITY_DATA");
			Map<String,String> redisKanaaActivityMap = getActivityData("KANAA_ACTIVITY_DATA");
			Map<String,String> redisPDFEditorActivityMap = getActivityData("PDF_EDITOR_ACTIVITY_DATA");
			if(redisActivityMap == null){
				LOGGER.log(Level.INFO,"WRITER ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			}
			if(redisIntegActivityMap == null){
				LOGGER.log(Level.INFO,"WRITER INTEG ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			}
			if(redisChartActivityMap == null){
				LOGGER.log(Level.INFO,"WRITER CHART ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			}
			if(redisKanaaActivityMap == null){
				LOGGER.log(Level.INFO,"WRITER KANAA ACTIVITY NO DATA IN REDIS:::");
				return null;
			}
			if(redisPDFEditorActivityMap == null){
				LOGGER.log(Level.INFO,"WRITER PDF EDITOR ACTIVITY NO DATA IN REDIS:::");
				return null;
			}
			// Kanaa and PDF editor use the same column layout as the general activity set, because
			// their keys are built the same way.
			String activityData = generateActivityReport(redisActivityMap , "Date,Module,Action,Container,EditorType,ServiceName,Count,DataCenter");
			String integActivityData = generateActivityReport(redisIntegActivityMap , "Date,UniqueId,Extension,Action,Count,DataCenter");
			String chartActivityData = generateActivityReport(redisChartActivityMap , "Date,ChartType,ChartSeries,ChartAggregate,EditorType,ServiceName,Count,DataCenter");
			String kanaaActivityData = generateActivityReport(redisKanaaActivityMap , "Date,Module,Action,Container,EditorType,ServiceName,Count,DataCenter");
			String pdfEditorActivityData = generateActivityReport(redisPDFEditorActivityMap , "Date,Module,Action,Container,EditorType,ServiceName,Count,DataCenter");
			boolean isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_STATS_ID , "ActivityData", activityData);
			// Each set's pushed counts are subtracted only after its own push succeeds. A failed
			// set stays in Redis and is sent again, appended, on the next run.
			if(isSuccess)
			{
				// An empty map still pushes a header-only file, but there is nothing to subtract.
				if(redisActivityMap.size()>0)
				{
					subtractPushedCounts("ACTIVITY_DATA", redisActivityMap);
					LOGGER.log(Level.INFO,"WRITER ACTIVITY REDIS DATA DELETED:::");
				}
				else{
					LOGGER.log(Level.INFO,"WRITER ACTIVITY REDIS NO DATA IN REDIS:::");
				}	
			}
            // Each set is pushed whatever happened to the previous one, so one failed upload does
            // not block the others. An exception, such as one from subtractPushedCounts, does skip
            // every set after it.
            isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_INTEG_STATS_ID , "IntegActivity", integActivityData);
            if(isSuccess)
			{
	            if(redisIntegActivityMap.size()>0)
	            {
					subtractPushedCounts("INTEG_ACTIVITY_DATA", redisIntegActivityMap);
					LOGGER.log(Level.INFO,"WRITER INTEG ACTIVITY REDIS DATA DELETED:::");
	            }
	            else{
					LOGGER.log(Level.INFO,"WRITER INTEG  ACTIVITY REDIS NO DATA IN REDIS:::");
	            }
            }
			isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CHART_STATS_ID , "ChatActivity", chartActivityData);
            if(isSuccess)
			{
				if(redisChartActivityMap.size()>0)
				{
					subtractPushedCounts("CHART_ACTIVITY_DATA", redisChartActivityMap);
					LOGGER.log(Level.INFO,"WRITER CHART ACTIVITY REDIS DATA DELETED:::");
				}
				else{
					LOGGER.log(Level.INFO,"WRITER CHART ACTIVITY REDIS NO DATA IN REDIS:::");
				}
			}
			isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_KANAA_STATS_ID , "KanaaActivity", kanaaActivityData);
            if(isSuccess)
			{
				if(redisKanaaActivityMap.size()>0)
				{
					subtractPushedCounts("KANAA_ACTIVITY_DATA", redisKanaaActivityMap);
					LOGGER.log(Level.INFO,"WRITER KANAA ACTIVITY REDIS DATA DELETED:::");
				}
				else{
					LOGGER.log(Level.INFO,"WRITER KANAA ACTIVITY REDIS NO DATA IN REDIS:::");
				}
			}
            isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_PDF_EDITOR_STATS_ID , "PDFEditorActivity", pdfEditorActivityData);
			// Same rule as the other sets: subtract only after a successful push of a non-empty map.
			if(isSuccess && redisPDFEditorActivityMap.size()>0)
				subtractPushedCounts("PDF_EDITOR_ACTIVITY_DATA", redisPDFEditorActivityMap);	
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception while pushing writer activity csv file to Zoho Analytics",e);
		}
		return null;
	}
	
	/**
	 * Increments the field by one.
	 */
	private static void addStatsInRedis(String redisKey, String stats) 
	{
		addStatsInRedis(redisKey, stats, 1);
	}
	
	/**
	 * Adds count to the field, which Redis creates when it is absent. Nothing is written while
	 * stats are disabled, and Redis errors are only logged, so tracking never fails the caller.
	 */
	private static void addStatsInRedis(String redisKey, String stats, long count) 
	{
		try{
			if(WriterConstants.ZOHO_ANALYTICS.IS_STATS_ENABLED){
				CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
				redisApi.incrementHashMapValue(redisKey, stats, count);
			}
		}catch (Exception ex) {
			LOGGER.log(Level.WARNING,"Exception while adding stats in redis: RedisKey:"+redisKey,ex);
		}
	}
	
	/**
	 * Counts one Kanaa event under the same six-part key layout as track, in its own hash.
	 */
	public static void trackKanaaActivities(String module , String action, String from, String editorType , String serviceName)
	{
		try
		{
			// Any empty field rejects the event, since an empty part would change the split count
			// and the row would be dropped at report time. A null argument throws here and is only
			// logged.
			if(module.length() == 0 || action.length() == 0 || from.length() == 0 || editorType.length() == 0 || serviceName.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking in Analytics Module : {0}, Action: {1}, From: {2}, EditorType:{3}, ServiceName: {4}",new Object[]{module,action, from, editorType, serviceName});
				return;
			}
			String date = getTodayDateString() ;
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(module).append("##")
							.append(action).append("##").append(from).append("##")
							.append(editorType).append("##").append(serviceName);
			addStatsInRedis("KANAA_ACTIVITY_DATA", activityRedisKey.toString(), 1);
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Kanaa Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}
	
	/**
	 * Counts one event with a count of 1.
	 */
	public static void track(String module , String action, String from, String editorType , String serviceName)
	{
		track(module, action, from, editorType, serviceName,1);
	}
	
	/**
	 * Adds count to the ACTIVITY_DATA field for today's date and these five values, so repeated
	 * calls on the same day add to one row.
	 */
	public static void track(String module , String action, String from, String editorType , String serviceName,long count)
	{
		try
		{
			if(module.length() == 0 || action.length() == 0 || from.length() == 0 || editorType.length() == 0 || serviceName.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking in Analytics Module : {0}, Action: {1}, From: {2}, EditorType:{3}, ServiceName: {4}",new Object[]{module,action, from, editorType, serviceName});
				return;
			}
			String date = getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(module).append("##")
							.append(action).append("##").append(from).append("##")
							.append(editorType).append("##").append(serviceName);
			addStatsInRedis("ACTIVITY_DATA", activityRedisKey.toString(), count);
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}
	
	/**
	 * Track the automation usage having parameters like SOID, skuId, planType, subscription and applicable service.
	 * 
	 * @param date - Date
	 * @param zsoid - user's SOID
	 * @param skuId - sku Id
	 * @param planType - plan of the user
	 * @param subscription - subscription type
	 * @param service - applicable service like WorkDrive / Contracts etc.
	 * @param count - value added to the stored count
	 */
	public static void trackAutomationUsage(String date, String zsoid, String skuId, String planType, String subscription, String service, long count)
	{
		try
		{
			if(date.length() == 0 || zsoid.length() == 0 || skuId.length() == 0 || planType.length() == 0 || subscription.length() == 0 || service.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking autonmation usage in Analytics");
				return;
			}
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(zsoid).append("##")
							.append(skuId).append("##").append(planType).append("##")
							.append(subscription).append("##").append(service);
			addStatsInRedis("AUTOMATION_ACTIVITY_DATA", activityRedisKey.toString(), count);
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Automation activites tracked Exception: "+e);
		}
	}
	
	/**
	 * The key puts uniqueId before extension, which matches the UniqueId,Extension order of the
	 * integ CSV header.
	 */
	public static void trackIntegStats(String extension , String uniqueId, String action)
	{
		try
		{
			if(extension.length() == 0 || uniqueId.length() == 0 || action.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking in Analytics Extension : {0}, UniqueID: {1}, Action: {2}",new Object[]{extension,uniqueId, action});
				return;
			}
			String date = getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(uniqueId).append("##")
							.append(extension).append("##").append(action);
			// Integ and chart events always add 1.
			addStatsInRedis("INTEG_ACTIVITY_DATA", activityRedisKey.toString());
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in writer integ analytics tracked for Extension : "+extension+" Exception: "+e);
		}
		
	}
	
	/**
	 * The key follows the ChartType, ChartSeries, ChartAggregate, EditorType, ServiceName order of
	 * the chart CSV header.
	 */
	public static void trackChartStats(String chartType , String chartSeries, String chartAgg, String editorType , String serviceName){	
		try
		{
			if(chartType.length() == 0 || chartSeries.length() == 0 || chartAgg.length() == 0 || editorType.length() == 0 || serviceName.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking in Analytics ChartType : {0}, ChartSeries: {1}, From: {2}, EditorType:{3}, ServiceName: {4}",new Object[]{chartType,chartSeries, chartAgg, editorType, serviceName});
				return;
			}
			String date = getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(chartType).append("##")
							.append(chartSeries).append("##").append(chartAgg).append("##")
							.append(editorType).append("##").append(serviceName);
			addStatsInRedis("CHART_ACTIVITY_DATA", activityRedisKey.toString());
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in writer chart analytics Exception: "+e);
		}
		
	}
	
	/**
	 * Counts one PDF editor event under the six-part activity key layout; exceptions are caught
	 * and logged here.
	 */
	public static void trackPdfStats(String module , String action, String from, String editorType , String serviceName) throws Exception{
		try
		{
			if(module.length() == 0 || action.length() == 0 || from.length() == 0 || editorType.length() == 0 || serviceName.length() == 0){
				LOGGER.log(Level.WARNING,"Getting empty data for tracking in Analytics Module : {0}, Action: {1}, From: {2}, EditorType:{3}, ServiceName: {4}",new Object[]{module,action, from, editorType, serviceName});
				return;
			}
			String date = getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(module).append("##")
							.append(action).append("##").append(from).append("##")
							.append(editorType).append("##").append(serviceName);
			addStatsInRedis("PDF_EDITOR_ACTIVITY_DATA", activityRedisKey.toString());
		}
		catch (Exception e) 
		{
			LOGGER.log(Level.WARNING,"Exception in tracking in Analytics tracked for Module : {0} Exception: {1}", new Object[]{module,e});
		}
	}
	

	/**
	 * Maps the app name of the document's role info to a service label; any other name, or an
	 * exception such as missing role info, gives "Writer".
	 */
	public static String getServiceName(DocumentDetailsBean userBean){
		String serviceName = "Writer";
		try
		{
			AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
			String appName = appRoleInfo.getAppName();
			if("CONTRACT_MGMT".equals(appName)){
				serviceName = "Contracts";
			}else if("teamdrive".equals(appName)){
				serviceName = "Workdrive";
			}else if("CRM_LIBRARY".equals(appName)){
				serviceName = "CRM";
			}else if("wiki".equals(appName)){
				serviceName = "Wiki";
			}else if("GDRIVE".equals(appName)){
				serviceName = "Gdrive";
			}
		}
		catch (Exception e) {
			LOGGER.warning("Exception while getting ServiceName in Activites Report, Exception: "+e);
		}	
		return serviceName;
	}
	
	/**
	 * Remote is checked before anyone-with-link, so a remote document reports "remote" even when
	 * it is also shared by link. Otherwise, and after an exception, the result is "login".
	 */
	public static String getEditorType(DocumentDetailsBean userBean){
		String editorType = "LOGIN".toLowerCase();
		try{
			if(userBean.isRemote())
			{
				editorType = "REMOTE".toLowerCase();
			}
			else if(userBean.isAnyOneLink())
			{
				editorType = "ANYONEWITHLINK".toLowerCase();
			}
		}catch(Exception e){
			LOGGER.warning("Exception while getting EditorType in Activites Report, Exception: "+e);
		}
		return editorType;
	}

	/**
	 * Derives the editor type and service from the document and files the event under the source
	 * "Doc".
	 */
	public static void track(DocumentDetailsBean userBean,String module,String action) 
	{
		try
		{
			String from = "Doc";
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module,action, from, editorType, serviceName);
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}
	
	/**
	 * Same as the three-argument form but with a caller-given source and count.
	 */
	public static void track(DocumentDetailsBean userBean,String module,String action, String from, long count) 
	{
		try{
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module,action, from, editorType, serviceName, count);
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}
	
	/**
	 * The source is the document type from the role info. When isMIStatsneeded is set, an
	 * instrument counter named action.from.serviceName is also increased by 1, for example
	 * "open.docx.Writer".
	 */
	public static void track(DocumentDetailsBean userBean,String module,String action, boolean isMIStatsneeded) 
	{
		try
		{
			String from = userBean.getAppRoleInfo().getDocumentType();
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module,action, from, editorType, serviceName,1);
			if(isMIStatsneeded){
				// This runs after track has already counted the event, so an exception here leaves
				// the Redis count in place.
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment(action+"."+from+"."+serviceName,1L);
			}
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}
	
	/**
	 * Same as the previous form but with a caller-given source instead of the document type.
	 */
	public static void track(DocumentDetailsBean userBean, String module, String action, String from,boolean isMIStatsneeded){
		try
		{
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module, action, from, editorType, serviceName,1);
			if(isMIStatsneeded){
                    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment(action+"."+from+"."+serviceName,1L);
                    }
		}
		catch (Exception e) 
		{
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : "+module+" Exception: "+e);
		}
	}

}
