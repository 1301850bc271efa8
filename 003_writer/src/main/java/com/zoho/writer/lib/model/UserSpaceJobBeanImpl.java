/*
 * Wraps scheduler calls for a named thread pool: it submits a one-time job, deletes a job and
 * deletes a repetition, reporting success as a boolean. When a submit fails, it deletes the job's
 * stored details through the one-time job API.
 */
package com.zoho.writer.lib.model;

import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.scheduler.RepetitionManager;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.api.UserSpaceJobBeanInterface;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UserSpaceJobBeanImpl implements UserSpaceJobBeanInterface{
	
	Logger logger=Logger.getLogger(UserSpaceJobBeanImpl.class.getSimpleName());
	
	@Override
	public boolean SwitchToUserSpaceAndSubmitOneTimeJob(DocumentDetailsBean docBean,String threadPoolName,long jobId,String jobClassName,long timeOfExecution,int txnTimeOut) throws Exception{
		boolean response=false;
		try{
			// Admin and audit flags are always set. A txnTimeOut of 0 leaves the transaction
			// timeout unset.
			OneTimeJob oneTimeJob=new OneTimeJob(jobId, jobClassName, timeOfExecution);
			oneTimeJob.setAdminStatus(true);
			oneTimeJob.setAuditFlag(true);
			
				if(txnTimeOut!=0){
				oneTimeJob.setTransactionTimeout(txnTimeOut);
			}
				
			JobScheduler.getInstance(threadPoolName).submitOneTimeJob(oneTimeJob);
			logger.info("JOB "+jobId+" SUBMITTED SUCCESSFULLY IN SAS JOBSCHEDULER");
			response=true;
			}catch(Exception e){
				logger.log(Level.WARNING,"EXCEPTION IN SUBMITTING ONE TIME JOB",e);
				// If this cleanup call throws, that exception leaves the method, because it is not
				// caught here.
				boolean jobDelRes=ZWApiFactory.getInstance().getZWOneTimeJobApi().deleteJob(jobId);
				logger.info("ONE TIME JOB DETAILS IN TABLE DELETED. RESPONSE:"+jobDelRes);
			}

		return response;
	}

	@Override
	public boolean deleteJob(String zid,String threadPoolName,long jobId){
		try{
		JobScheduler.getInstance(threadPoolName).delete(jobId);
		return true;
		}catch(Exception e){
			logger.log(Level.WARNING, "Exception in delete job",e);
			return false;
		}
	}
	@Override
	public boolean deleteRepetition(String zid, String threadPoolName,
			String repetitionName) {
		try{
			logger.log(Level.INFO,"DELETE REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}",new Object[] {zid,threadPoolName,repetitionName});
			RepetitionManager.getInstance(threadPoolName).deleteRepetition(repetitionName);
			return true;
		}catch (Exception e) {
			logger.log(Level.WARNING, "Exception in deleting job",e);
		}
		return false;
	}
}
