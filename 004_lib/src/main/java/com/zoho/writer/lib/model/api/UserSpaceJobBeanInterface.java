/*
 * Contract for scheduling work through the scheduler: submitting a one-time job after switching to
 * user space, deleting jobs, managing calendar and periodic repetitions, and fetching, updating
 * and submitting repetitive jobs.
 */
package com.zoho.writer.lib.model.api;

import com.zoho.scheduler.CalendarRepetition;
import com.zoho.scheduler.Job;
import com.zoho.scheduler.PeriodicRepetition;
import com.zoho.scheduler.RepetitiveJob;
import com.zoho.writer.lib.constants.DocumentDetailsBean;

public interface UserSpaceJobBeanInterface {

	String BEAN_NAME = "UserSpaceHandler";

	boolean SwitchToUserSpaceAndSubmitOneTimeJob(DocumentDetailsBean userBean, String taskName, long scheduledTimestamp, String jobname, long transactionId,
			int retryCount) throws Exception;
	
	boolean deleteJob(String taskName, String jobname, long transactionId);

	/**
	 * Repetitions are addressed by job name, attribute and a calendar or periodic type string, the
	 * same triple used by the matching get and delete methods.
	 */
	boolean addCalendar(String jobname, String attribute, String calendarType, int repetitionCount);

	CalendarRepetition getCalendar(String jobname, String attribute, String calendarType);

	boolean addPeriodic(String jobname, String attribute, String periodicType, int repetitionCount);

	PeriodicRepetition getPeriodic(String jobname, String attribute, String periodicType);

	boolean deleteRepetition(String jobname, String attribute, String periodicType);

	Job fetchRepetitiveJob(String jobName, String taskName, String jobIdentifier);

	/**
	 * Repetitive jobs are updated or submitted under an owner zuid string and a bean name.
	 */
	void updateRepetitiveJob(String ownerZuidString, String bean, RepetitiveJob rjob);

	void submitRepetitiveJob(String ownerZuidString, String bean, RepetitiveJob rjob);

}
