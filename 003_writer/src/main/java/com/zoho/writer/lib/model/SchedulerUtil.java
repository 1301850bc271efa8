/*
 * Records and submits one-time jobs for a document. addOneTimeJob is the common path: it generates
 * a job id for the current user, stores the job row with its details, then hands the id to
 * submitOneTimeJob, which submits it through a user-space bean. If the row cannot be stored,
 * nothing is submitted; if submission fails or throws, the row is deleted. The thumbnail and
 * preview helpers first apply their skip rules and check whether a job of that type already exists
 * for the user and resource, then call addOneTimeJob to run about one second later.
 * addJobForReports only stores a row and never submits it.
 */
package com.zoho.writer.lib.model;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZImportExportUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.api.UserSpaceJobBeanInterface;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.workflow.WorkflowUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class SchedulerUtil 
{
	
	private static final Logger LOGGER = Logger.getLogger(SchedulerUtil.class.getName());

	/**
	 * Returns true only when the row was stored and the submission reported success. Any
	 * exception, including one rethrown after the row is deleted, is caught below and yields
	 * false, so callers never see it.
	 */
	public static boolean addOneTimeJob(DocumentDetailsBean userBean, int type, JSONObject details,
			long timeOfExecution,int status, int txnTimeOut, String threadPool)
	{
		String resourceId = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		boolean isSuccess = false;
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADD ONE TIME JOB CALLED FOR {2} DOCID:{3} TYPE:{4}",
				new Object[] { currentUserZuid, docId, resourceId, docId, type });
		try
		{
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GETTING SEQUENCE ID FOR USER {2}", new Object[] { currentUserZuid, docId,ownerZuid });
			long jobId = jobApi.generateJobId(currentUserZuid);
			// This puts management_type into the caller's own details object, so the caller sees
			// the extra key after the call.
			details.put("management_type",userBean.getDocumentManagement());
			// This result is logged, and the job is submitted only if the row was stored.
			boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, type, details, timeOfExecution, status);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}",
					new Object[] { currentUserZuid, docId, resourceId, addJobInDBRes,jobId });
			if (!addJobInDBRes)
			{
				return isSuccess;
			}
			try
			{
				isSuccess = submitOneTimeJob(userBean, jobId, timeOfExecution, txnTimeOut, threadPool);
			}
			catch (Exception submitEx)
			{
				jobApi.deleteJob(jobId);
				throw submitEx;
			}
			// A failed submission deletes the recorded row. An exception from submitOneTimeJob
			// also deletes it and is then rethrown.
			if (!isSuccess)
			{
				jobApi.deleteJob(jobId);
			}
			else
			{
				// The counter name ends in the name registered for the job type. Type 6 also
				// passes the details, run time and job id to handleSchedulePostToBlog.
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("OneTimeJob.scheduled." + WriterConstants.SCHEDULED_TASK.ONETIMEJOB.getTypeName(type), 1);
				if(type == 6)
				{
					WorkflowUtils.handleSchedulePostToBlog(details,timeOfExecution,jobId,userBean);
				}
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} EXCEPTION IN ADDING ONE TIME JOB Exception: {2}",
					new Object[] { currentUserZuid, docId, e });
		}
		return isSuccess;
	}
	

	/**
	 * Exceptions from the bean lookup or the submission propagate, which is what lets
	 * addOneTimeJob delete the stored row. The handler class name is fixed, so every job goes to
	 * the same class whatever its type.
	 */
	public static boolean submitOneTimeJob(DocumentDetailsBean userBean, long jobId, long timeOfExecution,int txnTimeOut, String threadPool) throws Exception
	{
		String jobClassName = "com.zoho.writer.scheduler.OneTimeJobHandler";
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOBID:{2} JOB CLASS {3}",
				new Object[] { userBean.getCurrentUserZuidString(),userBean.getDocumentId(), jobId, jobClassName });
		UserSpaceJobBeanInterface bean = (UserSpaceJobBeanInterface)BeanUtil.lookup("UserSpaceHandler",userBean.getCurrentUserZuidString());
		boolean isSuccess = bean.SwitchToUserSpaceAndSubmitOneTimeJob(userBean,threadPool, jobId,	jobClassName, timeOfExecution,txnTimeOut);
		return isSuccess;
	}
	
	public static void scheduleImportThumbnailGeneration(byte[] docBytes, DocumentDetailsBean userBean,String format,String versionId, boolean thumbnailNeeded)
	{
		String resourceId = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		String ownerId = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		boolean statusCode = false;
		try
		{
			LOGGER.log(Level.INFO,"scheduleImportThumbnailGeneration process started");
			double fileSize = ZImportExportUtil.getFileSizeInKB(docBytes);
			// Example: thumbnailNeeded true with a file measured at 1500 returns here, and the
			// finally block still logs STATUS false.
			if (!thumbnailNeeded || (fileSize > 1024.0))
			{
				LOGGER.log(Level.INFO,"Thumbnail Needed: {0} FileSize Limit: {1} Thumbnail generation not initiated.RETURN",
						new Object[] {thumbnailNeeded,fileSize});
				return;
			}
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			// Skips when a type 10 job is already recorded for this user and resource, so repeated
			// imports do not queue another one.
			boolean isJobAlreadyExist = jobApi.isJobExists(currentUserZuid, resourceId,10L);
			if (isJobAlreadyExist)
			{
				LOGGER.log(Level.INFO,	"ZUID: {0} DOCID: {1} USER ALREADY SUBMITTED THIS JOB TYPE-{2} for RESOURCEID: {3}. RETURN",
						new Object[] { currentUserZuid, docId, 10, resourceId });
				return;
			}
			JSONObject params = new JSONObject();
			params.put("ownerId",ownerId);
			params.put("format", format);
			params.put("versionId",versionId);
			// Status and transaction timeout are both passed as -1, and the run time is one second
			// from now.
			statusCode  = addOneTimeJob(userBean,10,
					params,System.currentTimeMillis() + 1000, -1 , -1,
					WriterConstants.SCHEDULED_TASK.ONETIMEJOB.CONVERSION_THREAD_POOL);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} RESOURCEID: {2} Exception in scheduling ThumbNail generation on Import.Exception: {3}",
					new Object[] { currentUserZuid, docId,resourceId, e });
		}
		finally
		{
			// statusCode stays false on either early return or an exception, so this line reports
			// false for skipped as well as failed scheduling. It logs at WARNING level in every
			// case.
			LOGGER.log(Level.WARNING,"ZUID: {0} DOCID: {1} RESOURCEID: {2} Scheduling ThumbNail generation on Import.STATUS::{3}",
					new Object[] { currentUserZuid, docId,resourceId,statusCode });
		}
	}

	public static void schedulePDFGenerationForPreview(DocumentDetailsBean userBean)
	{
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		try
		{
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
	        ZWLibraryInfo libraryInfo = documentMgmtApi.getLibraryInfo(ownerZuid, resourceId);
	        // With no library info, the library-type and remote checks are skipped entirely and
	        // the job may still be scheduled.
	        if(libraryInfo != null)
	        {
	        	int libraryType = libraryInfo.getLibraryType();
	        	LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} LIBRARY TYPE:{2}",
						new Object[] { currentUserZuid, docId, libraryType });
	        	ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
	        	String additionalInfo = resourceInfo.getExtraProperties();
	        	JSONObject addInfo = additionalInfo != null ? new JSONObject(additionalInfo) : new JSONObject();
	        	String attachmentService = addInfo.optString("ATTACHMENT_SERVICE");
	        	// Preview is skipped for mail-merge, attachment and CMS libraries, for Google
	        	// Drive documents and for remote documents. The last two are read from the
	        	// resource type and the bean rather than from the library type.
	        	if (WriterConstants.RESOURCE_TYPE.DOCS_MAILMERGE_LIBRARY == libraryType
	                    || WriterConstants.RESOURCE_TYPE.WS_ATTACHMENT_LIBRARY == libraryType
	                    || WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT == resourceInfo.getResourceType().intValue()
	                    || WriterConstants.RESOURCE_TYPE.CMS_LIBRARY == libraryType || userBean.isRemote())
	        	{
	        		LOGGER.log(Level.INFO,"ZUID: {1} DOCID: {2} PREVIEW NOT NEEDED FOR THIS DOCUMENT. ONE TIME JOB SKIPPED.",
				    			new Object[] { currentUserZuid, docId });
	        		return;
	        	}
	        }
			// A document over the allowed limit returns here without a log line.
			if(DocumentUtil.isDocumentExceededAllowedLimit(userBean))
			{
				return;
			}
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			boolean isJobAlreadyExist = jobApi.isJobExists(currentUserZuid, resourceId,1L);
			if (isJobAlreadyExist)
			{
				LOGGER.log(Level.INFO,	"ZUID: {1} DOCID: {2} USER ALREADY SUBMITTED THIS JOB TYPE-{3} for {4}. RETURN",
						new Object[] { currentUserZuid, docId, 1, resourceId });
				return;
			}
			JSONObject details = new JSONObject();
			details.put("docId", docId);
			// The boolean from addOneTimeJob is discarded, so failures show only in its logs.
			addOneTimeJob(userBean,	1, details,System.currentTimeMillis() + 1000, -1, -1,
					WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "ZUID: {1} DOCID: {2} exception in schedule previewpdf Exception: {3}",	new Object[] { currentUserZuid, docId, e });
		}
	}

	/**
	 * Unlike schedulePDFGenerationForPreview, there is no existence check or skip rule, so each
	 * call records a new type 2 job. The counter is incremented even when addOneTimeJob returns
	 * false.
	 */
	public static void schedulePreviewPdfGenerationUsingPDFMeta(DocumentDetailsBean docBean,JSONObject details) throws Exception
	{
		addOneTimeJob(docBean,2, details,
				System.currentTimeMillis() + 1000, -1, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Preview.from_download", 1);
	}
	
	/**
	 * Stores a job row with run time now and never submits it. The response always carries status,
	 * which is set in the finally block. job_id is present only when generateJobId succeeded, so a
	 * failure there gives just status false.
	 */
	public static JSONObject addJobForReports(DocumentDetailsBean documentBean, JSONObject jobDetails, int type, int status)
	{
		JSONObject response = new JSONObject();
		boolean addJobInDBRes = false;
		try
		{
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			String currentZuid = documentBean.getCurrentUserZuidString();
			LOGGER.log(Level.INFO,	"ADD JOB IN DB FOR REPORTS STARTED ZUID:{0}, RESOURCE_ID:{1}, TYPE:{2}, WITH STATUS:{3}", new Object[]{currentZuid,documentBean.getResourceId(),type,status});
			long jobId = jobApi.generateJobId(currentZuid);
			response.put("job_id", jobId);	
			addJobInDBRes = jobApi.addJob(jobId, currentZuid, documentBean.getResourceId(), type, jobDetails, System.currentTimeMillis(), status);
			LOGGER.log(Level.INFO,	"ADD JOB IN DB FOR REPORTS STATUS::: ZUID:{0}, RESOURCE_ID:{1}, TYPE:{2} ADD_STATUS:{3}",new Object[]{currentZuid,documentBean.getResourceId(),type,addJobInDBRes});
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING,	"EXCEPTION WHILE ADDING JOB FOR REPORTS ", exp);
		}
		finally
		{
			response.put("status",addJobInDBRes);
		}
		return response;
	}

}
