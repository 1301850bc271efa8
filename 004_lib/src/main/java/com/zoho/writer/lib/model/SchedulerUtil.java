package com.zoho.writer.lib.model;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZImportExportUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.model.api.UserSpaceJobBeanInterface;
import com.zoho.writer.lib.workflow.WorkflowUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class SchedulerUtil {
	private static final Logger LOGGER = Logger.getLogger(SchedulerUtil.class.getName());

/**
 * Adds a one time job
 * @param userBean user's context - used for getting user's resource ID and ZUID
 * @param jobType the type of job to be added
 * @param details the details required for the one time job. This differs on the basis of job type.
 * @param timeOfExecution the time that is required for job execution
 * @param status the present status of the job
 * @param txnTimeOut the transaction time that is required for job execution
 * @param threadPool the thread pool the job is submitted to
 * @return whether the job was submitted
 */
	public static boolean addOneTimeJob(DocumentDetailsBean userBean, int jobType, JSONObject details,
			long timeOfExecution, int status, int txnTimeOut, String threadPool) {

		String resourceId = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		
		boolean isSuccess = false;
		
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADD ONE TIME JOB CALLED FOR {2} DOCID:{3} TYPE:{4}", new Object[] { currentUserZuid, docId, resourceId, docId,
				jobType });

		try {
			ZWOneTimeJobApi jobApi=ZWApiFactory.getInstance().getZWOneTimeJobApi();
			
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} GETTING SEQUENCE ID FOR USER {2}", new Object[] { currentUserZuid, docId, ownerZuid});

			// The job id is generated for the current user, and the same user is passed to addJob
			// and to the user-space lookup.
			long jobId = jobApi.generateJobId(currentUserZuid);

			// This mutates the caller's details object, which is stored with the job.
			details.put("management_type", userBean.getDocumentManagement());

			// The returned flag is logged; the job is submitted only if the row was stored.
			boolean addJobInDBRes = jobApi.addJob(jobId, currentUserZuid, resourceId, jobType, details,
					timeOfExecution, status);

			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOB SUBMITTED FOR {2}. DETAILS ADDED IN DB. RESPONSE:{3} JOBID:{4}", new Object[] { currentUserZuid, docId, resourceId,
					addJobInDBRes, jobId });
			if (!addJobInDBRes) {
				return isSuccess;
			}
			/* Submit the job for execution */
			try {
				isSuccess = submitOneTimeJob(userBean, jobId, timeOfExecution, txnTimeOut, threadPool);
			} catch (Exception submitEx) {
				jobApi.deleteJob(jobId);
				throw submitEx;
			}

			// A refused submission removes the stored job row. If submitOneTimeJob throws instead,
			// the row is also removed and the exception reaches the catch below.
			if (!isSuccess) {
				jobApi.deleteJob(jobId);
			} else {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("OneTimeJob.scheduled." + WriterConstants.SCHEDULED_TASK.ONETIMEJOB.getTypeName(jobType), 1);
				
				// type 6: post to blog
				if(jobType == 6) {
					// Type 6 gets its extra handling only after a successful submission, and it
					// receives the details that now include management_type.
					WorkflowUtils.handleSchedulePostToBlog(details, timeOfExecution, jobId, userBean);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} EXCEPTION IN ADDING ONE TIME JOB Exception: {2}",new Object[] {currentUserZuid,docId,e});
		}

		// Never throws; any exception is logged and reported as false.
		return isSuccess;
	}

	/**
	 * Submit the one time job in the user's space
	 * @param userBean user's context - used for getting user's resource ID and ZUID
	 * @param jobId the generated job ID 
	 * @param timeOfExecution the time that is required for job execution
	 * @param txnTimeOut the transaction time that is required for job execution
	 * @param threadPool the thread pool the job is submitted to
	 * @return whether the job was submitted
	 * @throws Exception 
	 */
	public static boolean submitOneTimeJob(DocumentDetailsBean userBean, long jobId, long timeOfExecution,
			int txnTimeOut, String threadPool) throws Exception {

		// The handler is named only by this string, so renaming or moving that class breaks
		// dispatch of every job submitted here.
		String jobClassName = "com.zoho.writer.scheduler.OneTimeJobHandler";
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOBID:{2} JOB CLASS {3}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobId,
				jobClassName });

		// The bean is looked up by the current user's ZUID, so the job is submitted in that user's
		// space.
		UserSpaceJobBeanInterface bean = (UserSpaceJobBeanInterface) BeanUtil.lookup("UserSpaceHandler",
				userBean.getCurrentUserZuidString());
		boolean isSuccess = bean.SwitchToUserSpaceAndSubmitOneTimeJob(userBean, threadPool, jobId, jobClassName,
				timeOfExecution, txnTimeOut);

		return isSuccess;
	}
    
    public static void scheduleImportThumbnailGeneration(byte[] docBytes, DocumentDetailsBean userBean, String format, String versionId, boolean isThumbnailNeeded) {
    	
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String ownerId = userBean.getOwnerZuidString();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        boolean statusCode = false;
        
        try {
        	
            double fileSize = ZImportExportUtil.getFileSizeInKB(docBytes);
            
            // The size is in KB, so anything above 1024 KB is skipped; for example, a 1536 KB file
            // gets no thumbnail.
            if(!isThumbnailNeeded || fileSize > 1024) {  //over 1 MB
            	LOGGER.log(Level.INFO, "Thumbnail Needed: {0} FileSize Limit: {1} Thumbnail generation not initiated.RETURN", new Object[] { isThumbnailNeeded,fileSize });
            	return;
            }
            
            ZWOneTimeJobApi jobApi=ZWApiFactory.getInstance().getZWOneTimeJobApi();
            // type 10: import thumbnail
            boolean isJobAlreadyExist = jobApi.isJobExists(currentUserZuid, resourceId, 10L);
            
            if (isJobAlreadyExist) {
            	LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} USER ALREADY SUBMITTED THIS JOB TYPE-{2} for RESOURCEID: {3}. RETURN",
            			new Object[] {currentUserZuid,docId,10,resourceId});
            	return;
            }
            
            JSONObject params = new JSONObject();
            params.put("ownerId", ownerId);
            params.put("format", format);
            params.put("versionId", versionId);
            
            // The job runs about one second from now; -1 is passed through for both status and
            // transaction timeout.
            statusCode = addOneTimeJob(userBean, 10, params, (System.currentTimeMillis()+1000), -1, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.IMPORT_THUMBNAIL_THREAD_POOL);    	
        }
        catch(Exception e) {
        	LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} RESOURCEID: {2} "
        			+ "Exception in scheduling ThumbNail generation on Import.Exception: {3}",
        							new Object[] {currentUserZuid,docId,resourceId,e} );
        	return;
        }
        finally {
        	// The finally block runs on every exit, including the early returns, where the logged
        	// status is still false.
        	LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} RESOURCEID: {2} "
        			+ "Scheduling ThumbNail generation on Import.STATUS::{3}",
        							new Object[]{currentUserZuid,docId,resourceId,statusCode}    );
        	
        }
    	
	}
    
	/**
	 * Only stores the job row and never submits it for execution, with the current time as
	 * execution time. The response always has "status"; "job_id" is present only if id generation
	 * succeeded.
	 */
	public static JSONObject addJobForReports(DocumentDetailsBean documentBean,JSONObject jobDetails, int jobType,
											  int status) {

		JSONObject response = new JSONObject();
		boolean addJobInDBRes = false;
		try {
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			String currentZuid = documentBean.getCurrentUserZuidString();
			LOGGER.log(Level.INFO, "ADD JOB IN DB FOR REPORTS STARTED ZUID:{0}, RESOURCE_ID:{1}, TYPE:{2}, WITH STATUS:{3}", new Object[] {currentZuid, documentBean.getResourceId(), jobType, status});
			long jobId = jobApi.generateJobId(currentZuid);
			long timeOfExecution = System.currentTimeMillis();
			response.put("job_id", jobId);
			addJobInDBRes = jobApi.addJob(jobId, currentZuid, documentBean.getResourceId(), jobType, jobDetails, timeOfExecution, status);
			LOGGER.log(Level.INFO, "ADD JOB IN DB FOR REPORTS STATUS::: ZUID:{0}, RESOURCE_ID:{1}, TYPE:{2} ADD_STATUS:{3}", new Object[] {currentZuid, documentBean.getResourceId(), jobType, addJobInDBRes});
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING JOB FOR REPORTS ", exp);
		} finally {
			response.put("status", addJobInDBRes);
		}
		return response;
	}
	
}
