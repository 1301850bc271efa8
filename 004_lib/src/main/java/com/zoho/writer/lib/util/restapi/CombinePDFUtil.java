/*
 * Helpers for combined-PDF jobs that are stored as mail merge job records. They build output and
 * input file paths, public URLs and status strings, delete stored files, deliver the combined
 * bytes to a webhook, and record the final status and credits. Most methods read the job's
 * additional-info JSON, where the "is_new_job" key picks one of two layouts. The newer layout
 * keeps paths in the JSON and files in the org space. The older one derives paths from the user
 * id, encrypts input paths and puts output in "writer_debug". At the end of a job, uploadToWebhook
 * builds a response, then updateJobResponseDetails stores its "result" and updates status,
 * credits, stats and any repetitive job. Most methods catch exceptions and only log them, so
 * callers get null, false or nothing instead.
 */
package com.zoho.writer.lib.util.restapi;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class CombinePDFUtil {
	private static final Logger LOGGER = Logger.getLogger(CombinePDFUtil.class.getName());
	/**
	 * Base path for both the download link and the status-check link; each puts
	 * getWriterServerUrl's result in front of it, which may be an org custom domain.
	 */
	private static final String COMBINE_PDF_BASE_URI = "/writer/api/v1/documents/pdf/combine";
		
	/**
	 * Maps a numeric job status to an API string: 0 or 1 give "inprogress", 21 gives "failed", and
	 * every other value, including 11 and unknown numbers, gives "completed". For example, status
	 * 5 returns "completed". Nothing in the body throws despite the throws clause.
	 */
	public static String getJobStatus(int status) throws Exception {
		String statusStr = "completed";
		if (status == 0 || status == 1) {
			statusStr = "inprogress";
		} else if (status == 21) {
			statusStr = "failed";
		}
		return statusStr;
	}
	
	public static String getCombinePdfThreadPoolName () {
		return GeneralUtils.getProperty("mergepdfthreadpoolname");
	}
	
	/**
	 * Pool name that deleteCombineJob and updateJobStatusAndCreditPoints pass when removing a
	 * scheduled repetitive job.
	 */
	public static String getCombinePdfRepetitiveThreadPoolName () {
		return GeneralUtils.getProperty("combinepdfrepetitivethreadpoolname");
	}
		
	/**
	 * Repetition name keyed by job id; job 42 gives "webhookCombinePDF_42". The delete calls build
	 * this same string, so it must match the name the repetition was scheduled under.
	 */
	public static String getCombinePdfRepetitionNameforJobId(long jobId) {
		return "webhookCombinePDF_" + jobId;
	}
	
	/**
	 * New-layout output path. Zid "abc" and job 7 give "combinepdf/api/abc/7.pdf" on a host whose
	 * File.separator is "/". The prefix always uses "/", while the last separator follows the host
	 * OS.
	 */
	public static String getCombinedPdfOutputFilePath(String zid, long jobId) {
		return "combinepdf/api/" + zid + File.separator +  jobId+".pdf";
	}
	
	/**
	 * Old-layout path under "mergepdf/api", keyed by the current user id; getOutputFilePath uses
	 * it for jobs without "is_new_job".
	 */
	public static String getCombinedPdfOldOutputFilePath(String currentZuid, long jobId) {
		return "mergepdf/api/" + currentZuid + File.separator + jobId+".pdf";
	}
	
	/**
	 * New jobs read the stored "output_filepath". getString throws when that key is absent, and
	 * the catch turns this into null. Old jobs derive the path from user id and job id. A null
	 * jobInfo also yields null.
	 */
	public static String getOutputFilePath (ZWMailMergeJobInfo jobInfo) {
		String outputFilepath = null;
		try {
			if ( jobInfo != null ) {
				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				if ( CombinePDFUtil.isNewCombinePdfJob(jobInfo) ) {
					outputFilepath = jobAdditionalInfo.getString("output_filepath");
				} else {
					outputFilepath = CombinePDFUtil.getCombinedPdfOldOutputFilePath(jobInfo.getCurrentUserId(), jobInfo.getJobId());
				}
			}
		} catch ( Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GET COMBINE PDF OUTPUT FILEPATH:::: ", exp);
		}
		return outputFilepath;
	}
	
	/**
	 * Picks the cleanup by layout: new jobs delete plain paths in the org space (SOID), and old
	 * jobs decrypt each path and delete it in the user's space. A missing "document_manager" falls
	 * back to the same default that the other methods here use. A null job or null additional info
	 * does nothing.
	 */
	public static void clearCachedInputFiles(ZWMailMergeJobInfo jobInfo) {
		if (jobInfo != null) {
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			if ( jobAdditionalInfo != null ) {
				String userZuid = jobInfo.getCurrentUserId();
				String soid = jobInfo.getSOID();
				JSONArray inputFiles = jobAdditionalInfo.optJSONArray("input_files_info");
				int documentManager = jobAdditionalInfo.optInt("document_manager", WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
                if (CombinePDFUtil.isNewCombinePdfJob(jobInfo)) {
                	clearInputPdfFiles(soid, inputFiles, new DocumentManagement(documentManager));
                } else {
                    clearOldInputPdfFiles(userZuid, inputFiles, new DocumentManagement(documentManager));
                }
			}
		}
	}
	
	/**
	 * Each old-layout entry is an encrypted string that is decrypted before lookup. Files that do
	 * not exist are skipped, and existing ones are deleted without retention. Because the try
	 * wraps the whole loop, one bad entry (a non-string, or a decryption failure) stops the
	 * remaining deletions.
	 */
	private static void clearOldInputPdfFiles(String zid, JSONArray inputFilesArray, DocumentManagement documentManagement) {
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            if ( inputFilesArray != null && inputFilesArray.length() > 0) {
                int j = inputFilesArray.length();
                for (int i = 0; i < j; i++) {
                    String encryptedInputFilePath = inputFilesArray.getString(i);
                    // Decrypts with the key name "zwriter_short"; entries must have been encrypted
                    // with the same key name or decryption fails and the loop ends.
                    String inputFilePath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zwriter_short", encryptedInputFilePath);
                    boolean isDFileExists = zwFileApi.isDFileExist(zid, "-1",
                            WriterConstants.ZFS.SERVICETYPE_WRITER, inputFilePath);
                    if (isDFileExists) {
                        boolean deleteStatus = zwFileApi.deleteDFileWithoutRetention(zid, "-1",
                                WriterConstants.ZFS.SERVICETYPE_WRITER, inputFilePath);
                        LOGGER.log(Level.INFO, "REMOVE OLD COMBINE PDF INPUT FILES : ZID:{0}, STATUS:{1}", new Object[]{zid, deleteStatus});    
                    }
                }
            }
		} catch ( Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN COMBINE PDF CLEAR OLD CACHED INPUT FILES:::: ", exp);
		}
	}
	
	/**
	 * Same loop as the old-layout cleanup, but entries are used as paths directly. The zid
	 * argument is the org space id passed by clearCachedInputFiles. A null or empty array deletes
	 * nothing.
	 */
	public static void clearInputPdfFiles(String zid, JSONArray inputFilesArray, DocumentManagement documentManagement) {
		try {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            if ( inputFilesArray != null && inputFilesArray.length() > 0) {
                int j = inputFilesArray.length();
                for (int i = 0; i < j; i++) {
                    String inputFilePath = inputFilesArray.getString(i);
                    boolean isDFileExists = zwFileApi.isDFileExist(zid, "-1",
                            WriterConstants.ZFS.SERVICETYPE_WRITER, inputFilePath);
                    if (isDFileExists) {
                        boolean deleteStatus = zwFileApi.deleteDFileWithoutRetention(zid, "-1",
                                WriterConstants.ZFS.SERVICETYPE_WRITER, inputFilePath);
                        LOGGER.log(Level.INFO, "REMOVE COMBINE PDF INPUT FILES : ZID:{0}, STATUS:{1}", new Object[]{zid, deleteStatus});    
                    }
                }
            }
		} catch ( Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN COMBINE PDF CLEAR CACHED INPUT PDFS:::: ", exp);
		}
	}
	
	/**
	 * A new-layout job is marked only by the presence of "is_new_job"; its value is never read, so
	 * even false counts as new. Null additional info throws inside the try, and the method returns
	 * false.
	 */
	public static boolean isNewCombinePdfJob (ZWMailMergeJobInfo jobInfo) {
		boolean isNewCombineJob = false;
		try {
			if ( jobInfo != null ) {
				isNewCombineJob = jobInfo.getAdditionalInfo().has("is_new_job");
			}
		} catch ( Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION CHECKING IS NEW COMBINE PDF: ", exp);
		}
		return isNewCombineJob;
	}
	
	/**
	 * Joins the server URL, the base path, "/download/" and the encrypted id from getDownloadId.
	 */
	public static String getDownloadLink (ZWMailMergeJobInfo jobInfo) {
		return getWriterServerUrl(jobInfo) + COMBINE_PDF_BASE_URI + "/download/" + getDownloadId(jobInfo);
	}
	
	/**
	 * Encrypts "soid_jobId_outputPath_outputFileName". For soid "s1", job 9, path
	 * "combinepdf/api/s1/9.pdf" and name "out.pdf", the plain text is
	 * "s1_9_combinepdf/api/s1/9.pdf_out.pdf". A missing name becomes an empty string through
	 * optString, and any failure returns null.
	 */
	private static String getDownloadId(ZWMailMergeJobInfo jobInfo) {
		try {
			String soid = jobInfo.getSOID();
			long jobId = jobInfo.getJobId();
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			String outputFileName = jobAdditionalInfo.optString("output_filename");
			String outputFilePath = getOutputFilePath(jobInfo);
			return GeneralUtils.encryptionAndEncode(soid + "_" + jobId + "_" + outputFilePath + "_" + outputFileName, Boolean.FALSE);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DOWNLOAD ID IN COMBINE PDF", e);
		}
		return null;
	}

	/**
	 * The id comes from MailMergeJobUtil.encryptJobIds with -1 as the third argument. This method
	 * has no try, so failures propagate to the caller, unlike getDownloadLink.
	 */
	public static String getStatusCheckUrl (ZWMailMergeJobInfo jobInfo) {
		String uniqueId = MailMergeJobUtil.encryptJobIds(jobInfo.getSOID(), jobInfo.getJobId(), -1);
		return getWriterServerUrl(jobInfo) + COMBINE_PDF_BASE_URI + "/job" + "/" + uniqueId;
	}
	
	/**
	 * Starts from the configured server name, and getCustomDomainUrl replaces it when the org has
	 * a custom domain.
	 */
	public static String getWriterServerUrl (ZWMailMergeJobInfo jobInfo) {
		String serverUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
		return getCustomDomainUrl(jobInfo, serverUrl);
	}
	
	/**
	 * Same as getWriterServerUrl but starts from the team drive server URL property.
	 */
	public static String getWorkdriveServerUrl (ZWMailMergeJobInfo jobInfo) {
		String serverUrl = "https://" + WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
		return getCustomDomainUrl(jobInfo, serverUrl);
	}
	
	private static String getCustomDomainUrl (ZWMailMergeJobInfo jobInfo, String serverUrl ) {
		try {
			String soid = jobInfo.getSOID();
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(jobAdditionalInfo.optInt("document_manager", WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()))).getCustomDomainForOrg(soid);
			if ( customDomain != null && !customDomain.isEmpty() ) {
				serverUrl = "https://" + customDomain;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET CUSTOM DOMAIN SERVER URL FOR COMBINE PDF", e);
		}
		return serverUrl;
	}
	
	/**
	 * Builds a new list holding only category 5 on each call, so a caller that changes it does not
	 * affect other callers.
	 */
	public static List<Integer> getCombinePdfJobCatogery () {
		List<Integer> catogeries = new ArrayList<Integer>();
		catogeries.add(5);
		return catogeries;
	}
	
	/**
	 * Order matters: stored files are cleared first, while the job info still holds their paths,
	 * and only then is the job record deleted. A linked repetitive job then has its schedule
	 * removed in the owner's user space through the "MMJobHandler" bean, and its record is
	 * deleted. Exceptions are logged, not rethrown.
	 */
	public static void deleteCombineJob (ZWMailMergeJobInfo jobInfo) throws Exception {
		try {
			clearJobDFiles(jobInfo);
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			ZWApiFactory.getInstance().getZWMailMergeJobApi().deleteMailMergeJob(jobInfo);
			if ( jobAdditionalInfo.has("repetitive_job_id") ) {
				long repetitiveJobId = jobAdditionalInfo.optLong("repetitive_job_id");
				String repetitiveJobName = CombinePDFUtil.getCombinePdfRepetitionNameforJobId(repetitiveJobId);
				String threadpoolName = CombinePDFUtil.getCombinePdfRepetitiveThreadPoolName();
				ZWMailMergeJobInfo repetitiveJobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(repetitiveJobId);
                if ( repetitiveJobInfo != null) {
                    // The bean is looked up with the repetitive job's user id, not the current
                    // job's.
                    MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", repetitiveJobInfo.getCurrentUserId());
                    bean.switchToUserSpaceAndDeleteRepitetiveJob(repetitiveJobId, threadpoolName, repetitiveJobName);
                    ZWApiFactory.getInstance().getZWMailMergeJobApi().deleteMailMergeJob(repetitiveJobInfo);
                    LOGGER.log(Level.INFO, "REMOVE REPETITIVE COMBINE PDF COMPLETED: JOBID:{0}, REP_JOB_ID:{1}", new Object[]{jobInfo.getJobId(), repetitiveJobId});   
                }
			}
		} catch ( Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETE COMBINE PDF ", exp);
		}
	}
	
	/**
	 * Deletes the output file, then hands input cleanup to clearCachedInputFiles. The output path
	 * is resolved before the space id is replaced, and old-layout output lives in the
	 * "writer_debug" space instead of the org space.
	 */
	public static void clearJobDFiles (ZWMailMergeJobInfo jobInfo) throws Exception {
		try {
			if ( jobInfo != null ) {
				LOGGER.log(Level.INFO, "REMOVE COMBINE PDF CACHE FILES STARTED: JOBID:{0}", new Object[]{jobInfo.getJobId()});
				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				String outputFileSpaceId = jobInfo.getSOID();
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(jobAdditionalInfo.optInt("document_manager", WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())));
                String outputFilePath = getOutputFilePath(jobInfo);
                if ( !isNewCombinePdfJob(jobInfo) ) {
                	outputFileSpaceId = "writer_debug";
                }
                boolean isDFileExists = zwFileApi.isDFileExist(outputFileSpaceId, "-1",
                        WriterConstants.ZFS.SERVICETYPE_WRITER, outputFilePath);
                if (isDFileExists) {
                    boolean deleteStatus = zwFileApi.deleteDFileWithoutRetention(outputFileSpaceId, "-1",
                            WriterConstants.ZFS.SERVICETYPE_WRITER, outputFilePath);
                    LOGGER.log(Level.INFO, "REMOVE COMBINE PDF OUTPUT FILES : SOID:{0}, STATUS:{1}", new Object[]{outputFileSpaceId, deleteStatus});    
                }
                CombinePDFUtil.clearCachedInputFiles(jobInfo);
			}
		} catch ( Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DELETE COMBINE PDF CACHE FILES", exp);
		}
	}
	
	/**
	 * Only statuses 11 and 21 change counters; other statuses, such as 0 or 1, record nothing.
	 * Operation "webhook" with status 11 increments "CombinePDF.webhook.success" by 1.
	 */
	private static void updateMIStats (String operation, int jobStatus ) {
		try {
			if (jobStatus == 11) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment((getMIStatsKey(operation) + ".success"), 1L);
			} else if (jobStatus == 21) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment((getMIStatsKey(operation) + ".failure"), 1L);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATE MI STATS IN COMBINE PDF:::: ", e);
		}
	}
	
	/**
	 * Matching ignores case. An unknown, empty or null operation falls back to
	 * "CombinePDF.download".
	 */
	private static String getMIStatsKey (String operationType ) {
		String miStatsKey = "CombinePDF.download"; 
		if ( "store".equalsIgnoreCase(operationType) ) {
			miStatsKey = "CombinePDF.store";
		} else if ( "webhook".equalsIgnoreCase(operationType) ) {
			miStatsKey = "CombinePDF.webhook";
		} else if ( "invoke".equalsIgnoreCase(operationType) ) {
			miStatsKey = "CombinePDF.invoke";
		}
		return miStatsKey;
	}
	
	/**
	 * Sends the combined bytes as one multipart part named "file", carrying the output filename,
	 * to "invoke_url". The finally block always fills {"status", "result"}. If an exception
	 * happens before the result keys are set, status is false and result is an empty object.
	 */
	public static JSONObject uploadToWebhook(ZWMailMergeJobInfo jobInfo, byte[] combinedBytes) throws Exception {
		JSONObject response = new JSONObject();
        boolean status = false;
        int statusCode = 400;
        String webhookStatus = "failed";
        JSONObject webhookResponse = new JSONObject();
		try {
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			String outputFileName = jobAdditionalInfo.optString("output_filename");
			JSONObject operationInfo = jobAdditionalInfo.optJSONObject("operation_info");
			// getJSONObject throws when "webhook_info" is absent, and a missing "operation_info"
			// gives a null dereference; the catch handles both.
			JSONObject webhookInfo = operationInfo.getJSONObject("webhook_info");
			LOGGER.log(Level.INFO, "COMBINE PDF WEBHOOK OPERATION CALLED FOR JOBID: {0}", new Object[] { jobInfo.getJobId()});
			String url = webhookInfo.optString("invoke_url");
			MultiPartFile file = new MultiPartFile(outputFileName, HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(),
					combinedBytes, "file");
			List<MultiPartFile> fileObjects = new ArrayList<>();
			fileObjects.add(file);
			long startTime = System.currentTimeMillis();
			HttpURLConnectionUtil.HttpRequestMethod method = HttpURLConnectionUtil.HttpRequestMethod.POST;
			// Only a stored "put" (in any case) switches to PUT; any other value or a missing key
			// keeps POST.
			if (webhookInfo.has("http_method_type") && "put".equalsIgnoreCase(webhookInfo.optString("http_method_type"))) {
				method = HttpURLConnectionUtil.HttpRequestMethod.PUT;
			}
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(method, url,
					HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setFileObjects(fileObjects);

			// Header values are copied as strings through optString. An empty headers object sets
			// no headers.
			if (webhookInfo.has("headers")) {
				Map<String, String> headers = new HashMap<>();
				JSONObject headerObj = webhookInfo.optJSONObject("headers");
				if (headerObj != null && headerObj.length() > 0) {
					headerObj.keySet().forEach(key -> headers.put(key, headerObj.optString(key)));
					requestBean.setHeaders(headers);
				}
			}

			if (webhookInfo.has("timeout")) {
				// Passes the stored "timeout" as the first argument (0 if it is not a number) and
				// a fixed 1000 * 60 = 60000 as the second.
				requestBean.setTimeOut(webhookInfo.optInt("timeout"), 1000 * 60); 
			}
			ZWHttpResponse zwResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			long endTime = System.currentTimeMillis();
			// Integer division truncates, so a 2500 ms call is logged as 2 seconds.
			long totalTimeTaken = (endTime - startTime) / 1000;
			LOGGER.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL : {0} seconds", new Object[] { totalTimeTaken});
			statusCode = zwResponse.getStatusCode();
			String responseStr = zwResponse.getResponseAsString();
			LOGGER.log(Level.INFO, " COMBINE PDF: WEBHOOK REQUEST STATUS:{0}, RESPONE :{1} ",
					new Object[] { statusCode, responseStr });
			JSONObject responseJSON = null;
			// Only a trimmed body starting with "{" is parsed. Any other body leaves message null,
			// and org.json drops a key put with null. A body that starts with "{" but is not valid
			// JSON also leaves message null.
			if (responseStr != null && responseStr.trim().startsWith("{")) {
				responseJSON = CommonUtils.stringToJSONObj(responseStr.trim());
			}
			// Success comes from isRequestSuccess, not from the status code; the actual code is
			// recorded either way.
			if (zwResponse.isRequestSuccess()) {
				status = true;
				webhookStatus = "success";
			} else {
				LOGGER.log(Level.WARNING, "COMBINE PDF: WEBHOOK REQUEST FAILED RESPONSE : {0}",
						new Object[] { responseStr });
			}
			webhookResponse.put("http_status_code", statusCode);
			webhookResponse.put("status", webhookStatus);
			webhookResponse.put("message", responseJSON);
			// invoked_time is the epoch-millisecond time taken just before the call.
			webhookResponse.put("invoked_time", startTime);
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, " EXCEPTION IN COMBINE PDF WEBHOOK INVOKE REQUEST: ", e);
		} finally {
			response.put("status", status);
			response.put("result", webhookResponse);
			LOGGER.log(Level.INFO, "COMBINE PDF WEBHOOK RESPONSE : {0}", new Object[] { response });
		}
		return response;
	}
	
	/**
	 * The response is stored first, so the operation_info that updateJobStatusAndCreditPoints
	 * reloads and merges into the credit job can carry the stored result.
	 */
	public static void updateJobResponseDetails(long jobId, int jobStatus, JSONObject jobResponse) throws Exception {
        updateJobResponse(jobId, jobResponse);
        updateJobStatusAndCreditPoints(jobId, jobStatus);
	}

	/**
	 * Writes only when jobResponse has "result"; that object replaces operation_info.result and
	 * the whole additional info is saved. If "result" is not a JSON object, optJSONObject gives
	 * null and org.json removes the key. A missing operation_info fails and is only logged.
	 */
	private static void updateJobResponse (long jobId, JSONObject jobResponse) throws Exception {
		try {
			LOGGER.log(Level.INFO, "COMBINE PDF UPDATE JOB RESPONSE CALLED FOR JOB_ID:{0}", new Object[]{jobId});
			ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(jobId);
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			JSONObject operationInfo = jobAdditionalInfo.optJSONObject("operation_info");
			if (jobResponse.has("result")) {
				operationInfo.put("result", jobResponse.optJSONObject("result"));
				jobAdditionalInfo.put("operation_info", operationInfo);
				ZWApiFactory.getInstance().getZWMailMergeJobApi().updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE COMBINE PDF JOB OPERATION DETAILS", exp);
		}
	}
	
	/**
	 * Sets the job status first, then settles credits, updates stats, and finally ends any
	 * repetitive job. Credits are committed only when "combine_status" is true (default false).
	 * When committed, the operation_info is merged into the credit job. An exception stops the
	 * remaining steps and is logged.
	 */
	public static void updateJobStatusAndCreditPoints (long jobId, int jobStatus) throws Exception {
		try {
			ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobInfo = mailMergeJobApi.getJobInfo(jobId);
			if ( jobInfo != null ) {
				LOGGER.log(Level.INFO, "COMBINE PDF UPDATE JOB STATUS STARTED FOR JOBID:{0}, STATUS:{1}", new Object[]{jobId, jobStatus});
				ZWApiFactory.getInstance().getZWMailMergeJobApi().updateJobStatus(jobInfo, jobStatus);
				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				JSONObject operationInfo = jobAdditionalInfo.optJSONObject("operation_info");
				String operation = operationInfo.optString("operation"); 
				JSONObject creditPointInfo = jobAdditionalInfo.optJSONObject("credit_points_info");
				if ( creditPointInfo != null ) {
	                long zid = creditPointInfo.optLong("zid");
	                long creditPointJobId = creditPointInfo.optLong("job_id");
	                int creditPoints = creditPointInfo.optInt("credit_points");
	                boolean combineStatus = jobAdditionalInfo.optBoolean("combine_status", false);
	                if ( combineStatus ) {
	                    // Usage is committed under the SKU id looked up by the name "pdf".
	                    boolean creditCommitStatus = ZWApiFactory.getInstance().getZWSkuApi().commitUsage(zid, creditPointJobId, SkuAgentConstants.getSkuIdByName("pdf"), creditPoints );
	                    LOGGER.log(Level.INFO, "COMBINE PDF STATUS FOR JOBID: {0},CREDITS:{1}, COMMIT_STATUS:{2}", new Object[]{jobInfo.getJobId(), creditPoints, creditCommitStatus});
	                    JSONObject combineJobAddInfo = new JSONObject();
	                    combineJobAddInfo.put("operation_info", operationInfo);
	                    ZWApiFactory.getInstance().getZWSkuApi().mergeAdditionalInfo(zid, creditPointJobId, combineJobAddInfo);
	                }
	                // The credit job is marked completed even when combine_status is false, so a
	                // failed combine closes it without committing usage.
	                boolean creditJobStatus = ZWApiFactory.getInstance().getZWSkuApi().completed(zid, creditPointJobId);
	                LOGGER.log(Level.INFO, "COMBINE PDF CREDIT JOB STATUS FOR JOBID: {0},CREDITS:{1}, STATUS:{2}", new Object[]{jobInfo.getJobId(), creditPoints, creditJobStatus});
	            
				}
				updateMIStats(operation, jobStatus);
				// Only webhook jobs that reach status 21 or 11 end their repetition; other
				// statuses leave the repetitive job scheduled.
				if ( "webhook".equalsIgnoreCase(operation) 
		                && (jobStatus == 21 || jobStatus == 11) && jobAdditionalInfo.has("repetitive_job_id") ) {
		            long repetitiveJobId = jobAdditionalInfo.optLong("repetitive_job_id");
		            LOGGER.log(Level.INFO, "COMBINE PDF REPITITIVE JOB ENDED FOR JOBID: {0}, REPT_JOBID:{1}", new Object[]{jobId, repetitiveJobId});
		            ZWMailMergeJobInfo repetitiveJobInfo = mailMergeJobApi.getJobInfo(repetitiveJobId);
		            if ( repetitiveJobInfo != null ) {
		                mailMergeJobApi.updateJobStatus(repetitiveJobInfo, jobStatus);
		                MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", repetitiveJobInfo.getCurrentUserId());
		                bean.switchToUserSpaceAndDeleteRepitetiveJob(repetitiveJobId, CombinePDFUtil.getCombinePdfRepetitiveThreadPoolName(), CombinePDFUtil.getCombinePdfRepetitionNameforJobId(repetitiveJobId));
		            }
		        }
			}
		} catch (Exception exp ) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN COMBINE PDF UPDATE JOB AND CREDIT POINT STATUS:::: ", exp);
		}
	}
	
	public static JSONObject getCombinePdfFailureMessage () {
		// Error code R7500 together with the combine-PDFs errors URL constant.
		RestAPIErrorBean errorBean = new RestAPIErrorBean("R7500", true, RestAPIConstants.COMBINE_PDFS_API_ERRORS_URL);
		return RestAPIUtil.getRestAPIErrorMessage(errorBean);
	}

	/**
	 * Has the same keys as the result built in uploadToWebhook (http_status_code, status,
	 * message), but the message is a plain string instead of parsed JSON.
	 */
	public static JSONObject getWebHookFailureMessage () {
		JSONObject errorResponse = new JSONObject();
		errorResponse.put("http_status_code", 400);
		errorResponse.put("status","failed");
		errorResponse.put("message","There was a problem combining the PDFs and send them through the webhook URL. Please try again later.");
		return errorResponse;
	}
	
	/**
	 * Wrapped under "result", the only key updateJobResponse stores into operation_info.
	 */
	public static JSONObject getRetryLimitExceededFailureMessage() {
		JSONObject webhookResponse = new JSONObject();
		webhookResponse.put("http_status_code", 400);
		webhookResponse.put("status","failed");
		webhookResponse.put("message","We were unable to deliver the combined file bytes to your webhook server. Please make sure your server is reachable and try again.");
		JSONObject response= new JSONObject();
		response.put("result",webhookResponse);
		return response;
	}
	
	/**
	 * Error R7512 built by getErrorMessage and wrapped under "result".
	 */
	public static JSONObject getPageNumberSettingsErrorMessage () {
		JSONObject response = new JSONObject();
		response.put("result", getErrorMessage("R7512"));
		return response;
	}
	
	public static JSONObject getOutputFileSizeExceededMessage () {
		JSONObject response = new JSONObject();
		response.put("result", getErrorMessage("R7508"));
		return response;
	}
	
	/**
	 * The message comes from RestAPIConstants.getErrorMessageMap. For an unknown code it is null,
	 * and org.json drops a key put with null, leaving only "errorcode".
	 */
	public static JSONObject getErrorMessage(String errorCode) {
        JSONObject response = new JSONObject();
        response.put("errorcode", errorCode);
        response.put("message",RestAPIConstants.getErrorMessageMap.get(errorCode));
        return response;
    }
	
	/**
	 * Nests the code-and-message object under "error" and adds "status":"failed".
	 */
	public static JSONObject getErrorMessage(String errorCode,String status) {
    	JSONObject response = new JSONObject();
    	response.put("error",getErrorMessage(errorCode));
    	response.put("status","failed");
        return response;
    }
}
