/*
 * Wraps a shared job scheduler for one-time and repetitive jobs. Each call looks up the scheduler
 * or repetition manager by thread pool name and works on it. Periodic and daily calendar
 * repetitions can be added, read back and deleted by name, and repetitive jobs can be submitted,
 * fetched and updated. Errors are logged and turned into false, null or nothing at all, so callers
 * learn of a failure only from the return value. The zid argument is only logged, where it is used
 * at all.
 */
package com.zoho.writer.lib.model;

import com.zoho.scheduler.CalendarRepetition;
import com.zoho.scheduler.Job;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.scheduler.PeriodicRepetition;
import com.zoho.scheduler.Repetition;
import com.zoho.scheduler.RepetitionManager;
import com.zoho.scheduler.RepetitiveJob;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.api.UserSpaceJobBeanInterface;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UserSpaceJobBeanImpl implements UserSpaceJobBeanInterface {
	Logger logger=Logger.getLogger(UserSpaceJobBeanImpl.class.getSimpleName());
	
	@Override
	public boolean SwitchToUserSpaceAndSubmitOneTimeJob(DocumentDetailsBean docBean, String threadPoolName, long jobId, String jobClassName, long timeOfExecution, int txnTimeOut) throws Exception {
		boolean response=false;
		try {
			OneTimeJob oneTimeJob = new OneTimeJob(jobId, jobClassName, timeOfExecution);
			oneTimeJob.setAdminStatus(true);
			oneTimeJob.setAuditFlag(true);
			// Zero means no transaction timeout is set on the job.
			if(txnTimeOut!=0) {
				oneTimeJob.setTransactionTimeout(txnTimeOut);
			}
			JobScheduler.getInstance(threadPoolName).submitOneTimeJob(oneTimeJob);
			logger.info("JOB "+jobId+ " SUBMITTED SUCCESSFULLY IN SAS JOBSCHEDULER");
			response = true;
		}
		catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING ONE TIME JOB", e);
			// On failure the job's stored details are deleted through the one-time job API, so no
			// record is left for a job the scheduler never got. An exception from this deletion is
			// not caught and propagates to the caller.
			boolean jobDelRes = ZWApiFactory.getInstance().getZWOneTimeJobApi().deleteJob(jobId);	
			logger.info("ONE TIME JOB DETAILS IN TABLE DELETED. RESPONSE:"+jobDelRes);			
		}
		return response;
	}
	
	@Override
	public boolean deleteJob(String zid, String threadPoolName, long jobId) {
		try {
			JobScheduler.getInstance(threadPoolName).delete(jobId);
			return true;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in delete job", e);
		}
		return false;
	}

	@Override
	public PeriodicRepetition getPeriodic(String zid, String threadPoolName, String repetitionName) {
		try {
			logger.log(Level.INFO, "GET PERIODIC REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetitionName});
			Repetition r = RepetitionManager.getInstance(threadPoolName).getRepetition(repetitionName);
			logger.log(Level.INFO, "REPETITION = {0}", new Object[]{r});
			// If the named repetition is of another type, the cast throws, which is caught below
			// and turns into null; a missing repetition also comes back null.
			return (PeriodicRepetition) r;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in getting periodic repetition", e);
		}
		return null;
	}
	
	@Override
	public CalendarRepetition getCalendar(String zid, String threadPoolName, String repetitionName) {

		try {
			logger.log(Level.INFO, "GET CALENDAR REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetitionName});
			Repetition r = RepetitionManager.getInstance(threadPoolName).getRepetition(repetitionName);
			logger.log(Level.INFO, "REPETITION = {0}", new Object[]{r});
			// Same lookup as getPeriodic; a periodic repetition stored under this name fails the
			// cast and gives null.
			return (CalendarRepetition) r;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in getting calendar repetition", e);
		}
		return null;
	}

	@Override
	public boolean addPeriodic(String zid, String threadPoolName, String repetitionName, int interval) {
		try {
			logger.log(Level.INFO, "GET PERIODIC REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2} INTERVAL:{3}", new Object[]{zid, threadPoolName, repetitionName, interval});
			PeriodicRepetition repetition = new PeriodicRepetition(repetitionName);
			// The interval goes straight to setPeriodicity, with no check on its range.
			repetition.setPeriodicity(interval);
			RepetitionManager.getInstance(threadPoolName).addPeriodic(repetition);
			logger.log(Level.INFO, "PERIODIC REPETITION ADDED SUCCESSFULLY. repetitionName = {0}", new Object[]{repetitionName});
			return true;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in adding periodic repetition", e);
		}
		return false;
	}

	@Override
	public boolean addCalendar(String zid, String threadPoolName, String repetitionName, int hourOfDay) {
		try {
			logger.log(Level.INFO, "GET CALENDAR REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetitionName});
			CalendarRepetition repetition  = new CalendarRepetition(repetitionName);
			repetition.setRepetitionType(CalendarRepetition.RepetitionType.DAILY);
			repetition.setExecutionTime(hourOfDay, 0, 0);
			RepetitionManager.getInstance(threadPoolName).addCalendar(repetition);
			logger.log(Level.INFO, "CALENDAR REPETITION ADDED SUCCESSFULLY. repetitionName = {0}", new Object[]{repetitionName});
			return true;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in adding calendar repetition", e);
		}
		return false;
	}

	@Override
	public boolean deleteRepetition(String zid, String threadPoolName, String repetitionName) {
		try{
			logger.log(Level.INFO, "DELETE REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetitionName});
			RepetitionManager.getInstance(threadPoolName).deleteRepetition(repetitionName);
			return true;
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in deleting job", e);
		}
		return false;
	}

	@Override
	public Job fetchRepetitiveJob(String zid, String threadPoolName, String repetitionName) {
		try{
			logger.log(Level.INFO, "FETCH REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetitionName});
			// Looks up the job by repetition name.
			return JobScheduler.getInstance(threadPoolName).fetchJob(repetitionName);
			
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in fetching job", e);
		}
		return null;
	}

	@Override
	public void updateRepetitiveJob(String zid, String threadPoolName, RepetitiveJob repetition) {
		try {
			logger.log(Level.INFO, "UPDATE REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetition});
			JobScheduler.getInstance(threadPoolName).updateRepetitiveJob(repetition);
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in update job", e);
		}
	}

	@Override
	public void submitRepetitiveJob(String zid, String threadPoolName, RepetitiveJob repetition) {
		try {
			logger.log(Level.INFO, "UPDATE REPETITION CALLED FOR {0}, THREADPOOLNAME:{1}, REPETITIONNAME:{2}", new Object[]{zid, threadPoolName, repetition});
			JobScheduler.getInstance(threadPoolName).submitRepetitiveJob(repetition);
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "Exception in update job", e);
		}
	}


	

}
