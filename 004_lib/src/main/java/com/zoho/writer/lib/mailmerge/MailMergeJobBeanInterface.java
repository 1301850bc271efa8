/*
 * Declares the scheduling operations for mail-merge jobs: submitting one or many one-time jobs,
 * submitting a repetitive job along with its named repetition, fetching either kind, and deleting
 * one or many one-time jobs or a repetitive job together with its repetition.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.scheduler.Job;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.scheduler.RepetitiveJob;

import java.util.List;

public interface MailMergeJobBeanInterface {

	/**
	 * Interface fields are implicitly public static final, so every implementer shares this name.
	 */
	String BEAN_NAME = "MMJobHandler";

	public void switchToUserSpaceAndSubmitOneTimeJob(long jobId, String threadPoolName, String className, long timeOfExecution, boolean adminStatus) throws Exception;

	public void switchToUserSpaceAndSubmitOneTimeJobs(List<OneTimeJob> jobs, String threadPoolName) throws Exception;

	public void switchToUserSpaceAndSubmitRepitetiveJob(long jobId, String jobThreadPoolName, String repetitionName, String handlerClassName, int repetitionInterval, long timeOfExecution, boolean adminStatus) throws Exception;

	public Job switchToUserSpaceAndFetchOneTimeJob(long jobId, String threadPoolName);

	public RepetitiveJob switchToUserSpaceAndFetchRepetitiveJob(String threadPoolName, long jobId);

	public void switchToUserSpaceAndDeleteOneTimeJob(long jobId, String threadPoolName);

	public void switchToUserSpaceAndDeleteOneTimeJobs(List<Long> jobIds, String threadPoolName);

	public void switchToUserSpaceAndDeleteRepitetiveJob(long jobId, String threadPoolName, String repetitionName);

}
