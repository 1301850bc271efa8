/*
 * Counts usage events in three cache hashes and uploads them as CSV to an analytics service. The
 * track methods run only when stats are enabled. Each one joins a date string and event attributes
 * with "##" into a hash field name and increments that field by a count. push reads every hash in
 * full and turns each field back into a CSV row with its count and the configured data center. It
 * appends each CSV to its own table and, after a successful import, subtracts the pushed counts
 * from that hash, so increments made during a push stay for the next run.
 */
package com.zoho.writer.lib.util;

import com.adventnet.zoho.client.report.ReportClient;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.cache.ScanResultBean;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ActivityReportsUtil {

	private static final Logger LOGGER = Logger.getLogger(ActivityReportsUtil.class.getName());
	
	
		/**
		 * Supplies the first part of every hash field, so counts for the same attributes under
		 * different date strings stay in separate fields.
		 */
		private static String getTodayDateString() {
		LocalDateTime today = LocalDateTime.now();
		return WriterConstants.ZOHO_ANALYTICS.DATE_TIME_FORMATTER.format(today);
	}

	/**
	 * Builds the main activity CSV with a fixed header and one row per hash field. The field is
	 * split on "##" into exactly six parts: Date, Module, Action, Container, EditorType and
	 * ServiceName. Any parts after the sixth are ignored. A key with fewer parts, or a value that
	 * is not a number, throws. The exception is caught and logged, and only the rows built before
	 * it are returned.
	 */
	private static String convertJSONtoStringActivities(Map<String, String> redisActivityMap) {
		
		StringBuilder activityReport = new StringBuilder(
				"Date,Module,Action,Container,EditorType,ServiceName,Count,DataCenter");
		try {
			for (Map.Entry<String, String> entry : redisActivityMap.entrySet()) {
				String[] activityEntry = entry.getKey().split("##");
				// Each row starts with a newline, so an empty map yields the header alone, with no
				// trailing line break.
				activityReport.append("\n");
				activityReport.append(activityEntry[0]);
				for (int i = 1; i <= 5; i++) {
					activityReport.append(",").append(activityEntry[i]);
				}
				activityReport.append(",").append(Long.parseLong(entry.getValue()));
				activityReport.append(",").append(WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER);
			}
			LOGGER.log(Level.INFO, "WRITER_ACTIVITY_REPORT CSV FILE CREATED ::{0}", new Object[] { "Date,Module,Action,Container,EditorType,ServiceName,Count,DataCenter"});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::ACTIVITY_REPORTS: Exception while creating csv file for writer activity analytics.", e);
		}

		return activityReport.toString();
	}

	/**
	 * Builds a CSV for any column list whose last two columns are Count and DataCenter. Example:
	 * "Date,UniqueId,Extension,Action,Count,DataCenter" gives six columns. The key must then split
	 * into exactly four parts, and keys of any other length are skipped without error.
	 */
	private static String generateActivityReport(Map<String, String> redisActivityMap, String activityColumns) {
		
		StringBuilder activityReport = new StringBuilder(activityColumns);
		try {
			int colCount = activityColumns.split(",").length;
			// the Count and DataCenter columns are not part of the redis key
			colCount = colCount - 2;
			for (Map.Entry<String, String> entry : redisActivityMap.entrySet()) {
				String[] activityEntry = entry.getKey().split("##");
				// Only keys whose part count matches the header are written, so a key with more or
				// fewer parts cannot shift columns.
				if (colCount != activityEntry.length) {
					continue;
				}
				activityReport.append("\n");
				activityReport.append(activityEntry[0]);
				for (int i = 1; i < colCount; i++) {
					activityReport.append(",").append(activityEntry[i]);
				}
				activityReport.append(",").append(Long.parseLong(entry.getValue()));
				activityReport.append(",").append(WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER);
			}
			LOGGER.log(Level.INFO, "WRITER_REPORT CSV FILE CREATED ::{0}", new Object[]{activityColumns});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::ACTIVITY_REPORTS: Exception while creating csv file for writer activity analytics.", e);
		}
		return activityReport.toString();
	}
	
	/**
	 * 
	 * @param tableName
	 * @param dataString
	 * @return is sucess or failed
	 */
	private static boolean pushToAnalytics(String tableName, String dataString) {
		InputStream inputStream = null;
		try {

			Map<String, String> config = new HashMap<String, String>();
			// The import aborts on any row error and will not create a missing table. Date values
			// are parsed with the day/month/year pattern given here.
			config.put("ZOHO_AUTO_IDENTIFY", "true");
			config.put("ZOHO_ON_IMPORT_ERROR", "ABORT");
			config.put("ZOHO_CREATE_TABLE", "false");
			config.put("ZOHO_DATE_FORMAT", "dd/MM/yyyy");

			ReportClient rc = new ReportClient(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CLIENT_ID,
					WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CLIENT_SECRET,
					WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_REFRESH_TOKEN);
			
			// When a proxy is configured, the client routes its requests through it with the
			// configured credentials.
			if(WriterConstants.PROXY_CONFIG.IS_ENABLED) {
				LOGGER.log(Level.INFO, "ACTIVITY_REPORT: Proxy is enabled. Proxy configurations will be sent to Analytics Client");
				rc.setProxy(WriterConstants.PROXY_CONFIG.HOST, WriterConstants.PROXY_CONFIG.PORT, WriterConstants.PROXY_CONFIG.USERNAME, WriterConstants.PROXY_CONFIG.PASSWORD, "BOTH");
			}
			String uri = rc.getURI(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_EMAIL_ID, "WriterActivity", tableName);

			inputStream = new ByteArrayInputStream(dataString.getBytes(Charset.forName("UTF-8")));

			rc.importData(uri, "APPEND", inputStream, config, false);
			LOGGER.log(Level.INFO, "ACTIVITY_REPORT: [Table - {0}] reports successfully pushed.", new Object[]{tableName});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::ACTIVITY_REPORTS: Exception while pushing [Table - "+tableName+"] reports to Zoho Analytics", e);
			return false;
		} finally {

			// The stream is closed on both success and failure, and an error while closing is only
			// logged.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "SEVERE_ERROR::ACTIVITY_REPORTS: Exception while closing input stream");
			}

		}

		return true;
	}

	/**
	 * Collects every field of one hash by scanning in pages of up to 100 fields. Scanning
	 * continues until the cursor comes back null or "0". Any failure, including a cursor that is
	 * not an integer, returns null. An empty or missing hash returns an empty map instead.
	 */
	private static Map<String, String> getActivityData(String redisKey) {

		int limit = 100;
		String cursorIndex = null;

		HashMap<String, String> activityData = new HashMap<>();
		Map<String, String> redisActivitydata = null;
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
			do {
				ScanResultBean redisData = redisApi.scanHashMapKeys(redisKey, null, cursorIndex, limit);

				cursorIndex = redisData.getNextCursorIndex();
				redisActivitydata = redisData.getHashMap();
				if (redisActivitydata != null) {
					activityData.putAll(redisActivitydata);
				}
			} while (cursorIndex != null && Integer.parseInt(cursorIndex) != 0);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while Getting writer activity from redis", ex);
			return null;
		}
		return activityData;
		
	}

	/**
	 * Always returns null; success or failure shows only in the log. All three hashes are read
	 * before anything is pushed.
	 */
	public static String push() {

		try {
			LOGGER.log(Level.INFO, "GOING TO PUSH WRITER ACTIVITY REPORT ::");
			CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
			
			Map<String, String> redisActivityMap = getActivityData("ACTIVITY_DATA");
			Map<String, String> redisIntegActivityMap = getActivityData("INTEG_ACTIVITY_DATA");
			Map<String, String> redisChartActivityMap = getActivityData("CHART_ACTIVITY_DATA");
			
			// A null here means the read itself failed, and the whole run then stops before any
			// table is pushed. An empty hash does not stop the run.
			if (redisActivityMap == null) {
				LOGGER.log(Level.INFO, "WRITER ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			} else if(redisIntegActivityMap == null) {
				LOGGER.log(Level.INFO, "WRITER INTEG ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			} else if (redisChartActivityMap == null) {
				LOGGER.log(Level.INFO, "WRITER CHART ACTIVITY REDIS NO DATA IN REDIS:::");
				return null;
			}
						
			String activityData = convertJSONtoStringActivities(redisActivityMap);
			String integActivityData = generateActivityReport(redisIntegActivityMap, "Date,UniqueId,Extension,Action,Count,DataCenter"); 
			String chartActivityData = generateActivityReport(redisChartActivityMap, "Date,ChartType,ChartSeries,ChartAggregate,EditorType,ServiceName,Count,DataCenter"); 
			
			// An empty map still sends a header-only CSV, and its success branch then only logs.
			boolean isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_STATS_TABLE_NAME, activityData);
			
			// A hash's pushed counts are subtracted only after its own table import succeeds, so
			// failed data stays and is sent again next run. Each table is pushed independently of the others.
			if(isSuccess) {
				if (redisActivityMap.size() > 0) {
					// If subtracting throws, the outer catch ends the run, and the tables after
					// this one are not pushed until the next call.
					subtractPushedCounts("ACTIVITY_DATA", redisActivityMap);
					LOGGER.log(Level.INFO, "WRITER ACTIVITY REDIS DATA DELETED:::");
				} else{
					LOGGER.log(Level.INFO, "WRITER ACTIVITY REDIS NO DATA IN REDIS:::");
				}
			} 
			
			isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_INTEG_STATS_TABLE_NAME, integActivityData);
			if(isSuccess) {
				if(redisIntegActivityMap.size() > 0) {
					subtractPushedCounts("INTEG_ACTIVITY_DATA", redisIntegActivityMap);
					LOGGER.log(Level.INFO, "WRITER INTEG ACTIVITY REDIS DATA DELETED:::");
				} else {
					LOGGER.log(Level.INFO, "WRITER INTEG  ACTIVITY REDIS NO DATA IN REDIS:::");
				}
			}
			
			isSuccess = pushToAnalytics(WriterConstants.PROPERTY_FILE.ZOHO_ANALYTICS_CHART_STATS_TABLE_NAME, chartActivityData);
			if(isSuccess) {
				if (redisChartActivityMap.size() > 0) {
					subtractPushedCounts("CHART_ACTIVITY_DATA", redisChartActivityMap);
					LOGGER.log(Level.INFO, "WRITER CHART ACTIVITY REDIS DATA DELETED:::");
				} else {
					LOGGER.log(Level.INFO, "WRITER CHART ACTIVITY REDIS NO DATA IN REDIS:::");
				}
			}
			
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while pushing writer activity csv file to Zoho Analytics", e);
		}

		return null;
	}
	
	/**
	 * Takes away the counts that were pushed instead of deleting the fields. Example: a field read
	 * as 5 that grows to 7 during the push ends at 2 and is sent next run. Errors propagate to
	 * push.
	 */
	private static void subtractPushedCounts(String redisKey, Map<String, String> pushedData) throws Exception {
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		for (Map.Entry<String, String> entry : pushedData.entrySet()) {
			// A field left at zero is removed, so pushed rows are not sent again with count 0.
			if (redisApi.incrementHashMapValue(redisKey, entry.getKey(), -Long.parseLong(entry.getValue())) == 0) {
				redisApi.removeHashMap(redisKey, entry.getKey());
			}
		}
	}
	
	/**
	 * Adds one occurrence.
	 */
	private static void addStatsInRedis(String redisKey, String stats) {
		addStatsInRedis(redisKey, stats, 1);
	}
	
	/**
	 * When stats are disabled nothing is recorded. A cache failure is logged and not passed to the
	 * caller.
	 */
	private static void addStatsInRedis(String redisKey, String stats, long count) {
		try {
			if (WriterConstants.ZOHO_ANALYTICS.IS_STATS_ENABLED) {
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				redisApi.incrementHashMapValue(redisKey, stats, count);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while adding stats in redis: RedisKey:" + redisKey, ex);
		}
	}

	/**
	 * This can be used by Either files or docs to track in Analytics
	 * 
	 * @param module
	 * @param action
	 * @param from
	 *            - whether these are of doc/file
	 * @param editorType
	 *            - Login, Remote, AnyonehaveLink
	 * @param serviceName
	 *            - service in which the document is shown
	 */
	public static void track(String module, String action, String from, String editorType, String serviceName) {
		track(module, action, from, editorType, serviceName, 1);
	}
	
	/**
	 * Rejects the event if any attribute is empty. A null attribute throws inside the try block
	 * and is only logged. The parts are joined in the same order as the main CSV header's Module,
	 * Action, Container, EditorType and ServiceName columns, and push splits them again on "##".
	 */
	public static void track(String module, String action, String from, String editorType, String serviceName, long count) {
		try {
			if (module.length() == 0 || action.length() == 0 || from.length() == 0 || editorType.length() == 0 || serviceName.length() == 0) {
				LOGGER.log(Level.WARNING, "Getting empty data for tracking in Analytics Module : {0}, Action: {1}, From: {2}, EditorType:{3}, ServiceName: {4}", new Object[] {module, action, from, editorType, serviceName});
				return;
			}
			String date = ActivityReportsUtil.getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(module).append("##").append(action).append("##")
					.append(from).append("##").append(editorType).append("##").append(serviceName);
			addStatsInRedis("ACTIVITY_DATA", activityRedisKey.toString(), count);
		} catch (Exception e) {
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : " + module + " Exception: " + e);
		}
	}

	/**
	 * The key puts uniqueId before extension, which is not the parameter order. This matches the
	 * integration table's header order, Date,UniqueId,Extension,Action. Each call adds one.
	 */
	public static void trackIntegStats(String extension, String uniqueId, String action) {
		try {
			if (extension.length() == 0 || uniqueId.length() == 0 || action.length() == 0) {
				LOGGER.log(Level.WARNING, "Getting empty data for tracking in Analytics Extension : {0}, UniqueID: {1}, Action: {2}", new Object[] {extension, uniqueId, action});
				return;
			}
			String date = ActivityReportsUtil.getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(uniqueId).append("##").append(extension).append("##").append(action);
			addStatsInRedis("INTEG_ACTIVITY_DATA", activityRedisKey.toString());
		} catch (Exception e) {
			LOGGER.warning("Exception in tracking in writer integ analytics tracked for Extension : " + extension + " Exception: " + e);
		}
	}
	
	/**
	 * Builds six key parts matching the chart header: Date, ChartType, ChartSeries,
	 * ChartAggregate, EditorType and ServiceName. Each call adds one.
	 */
	public static void trackChartStats(String chartType, String chartSeries, String chartAgg, String editorType, String serviceName) {
		try {
			if (chartType.length() == 0 || chartSeries.length() == 0 || chartAgg.length() == 0 || editorType.length() == 0 || serviceName.length() == 0) {
				LOGGER.log(Level.WARNING, "Getting empty data for tracking in Analytics ChartType : {0}, ChartSeries: {1}, From: {2}, EditorType:{3}, ServiceName: {4}", new Object[] {chartType, chartSeries, chartAgg, editorType, serviceName});
				return;
			}
			String date = ActivityReportsUtil.getTodayDateString();
			StringBuilder activityRedisKey = new StringBuilder();
			activityRedisKey.append(date).append("##").append(chartType).append("##").append(chartSeries).append("##").append(chartAgg).append("##").append(editorType).append("##").append(serviceName);
			addStatsInRedis("CHART_ACTIVITY_DATA", activityRedisKey.toString());
		} catch(Exception e) {
			LOGGER.warning("Exception in tracking in writer chart analytics Exception: " + e);
		}
	}
	
	/**
	 * Maps the app name to a service label, for example "teamdrive" gives "Workdrive". An unknown
	 * or null app name, or an exception such as a null bean, leaves the default "Writer".
	 */
	public static String getServiceName(DocumentDetailsBean userBean) {
		String serviceName = "Writer";
		try {
			AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
			String appName = appRoleInfo.getAppName();

			if ("CONTRACT_MGMT".equals(appName)) {
				serviceName = "Contracts";
			} else if ("teamdrive".equals(appName)) {
				serviceName = "Workdrive";
			} else if ("CRM_LIBRARY".equals(appName)) {
				serviceName = "CRM";
			} else if ("wiki".equals(appName)) {
				serviceName = "Wiki";
			} else if ("GDRIVE".equals(appName)) {
				serviceName = "Gdrive";
			}
		} catch (Exception e) {
			LOGGER.warning("Exception while getting ServiceName in Activites Report, Exception: " + e);
		}
		return serviceName;
	}
	
	/**
	 * Remote is checked first, so a remote user with a shared link is reported as "remote".
	 * Otherwise the result is "anyonewithlink" or the default "login", always in lower case.
	 */
	public static String getEditorType(DocumentDetailsBean userBean) {
		String editorType = "LOGIN".toLowerCase();
		try {
			if (userBean.isRemote()) {
				editorType = "REMOTE".toLowerCase();
			} else if (userBean.isAnyOneLink()) {
				editorType = "ANYONEWITHLINK".toLowerCase();
			}
		} catch (Exception e) {
			LOGGER.warning("Exception while getting EditorType in Activites Report, Exception: " + e);
		}
		return editorType;
	}

	/**
	 * Records one occurrence with the container fixed to "Doc". Editor type and service name are
	 * taken from the bean.
	 */
	public static void track(DocumentDetailsBean userBean, String module, String action) {
		try {
			String from = "Doc";
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module, action, from, editorType, serviceName);
		} catch(Exception e) {
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : " + module + " Exception: " + e);
		}
	}
	
	/**
	 * Same as the bean-based track above, but the caller supplies the container and the count to
	 * add.
	 */
	public static void track(DocumentDetailsBean userBean, String module, String action, String from, long count) {
		try {
			String editorType = getEditorType(userBean);
			String serviceName = getServiceName(userBean);
			track(module, action, from, editorType, serviceName, count);
		} catch(Exception e) {
			LOGGER.warning("Exception in tracking in Analytics tracked for Module : " + module + " Exception: " + e);
		}
	}
}
