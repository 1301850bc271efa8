package com.zoho.writer.lib.mailmerge;

import com.zoho.scheduler.Job;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;

import java.util.List;

/**
 * Contract for submitting, deleting and fetching mail merge scheduler jobs, implemented by
 * MailMergeJobBeanImpl.
 */
public interface MailMergeJobBeanInterface {
    
    /**
     * Handler name string. Anything that refers to this constant depends on its exact value.
     */
    public static final String BEAN_NAME="MMJobHandler";
    
    /**
     * Creates a one time job and submits it to the executor provided by the scheduler util
     * @param zwRecord
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    public void switchToUserSpaceAndSubmitRecordJob(ZWMailMergeRecordInfo zwRecord, long timeOfExecution, boolean adminStatus) throws Exception;

    
    /**
     * Creates a one time job and submits it to the executor provided by the scheduler util
     * @param zwRecord
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    public void switchToUserSpaceAndSubmitBulkRecordJob(ZWMailMergeRecordInfo zwRecord, long timeOfExecution, boolean adminStatus) throws Exception;

    /**
     * Creates a one time job and submits it to the executor provided by the scheduler util
     * @param zwRecord
     * @param threadPoolName
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    public void switchToUserSpaceAndSubmitBulkRecordJob(ZWMailMergeRecordInfo zwRecord, String threadPoolName, long timeOfExecution, boolean adminStatus) throws Exception;
    
    
    /**
     * Like the record overload above, but with an explicit thread pool and job class name.
     */
    public void switchToUserSpaceAndSubmitRecordJob(ZWMailMergeRecordInfo zwRecord, String recordThreadPoolName, String className, long timeOfExecution, boolean adminStatus) throws Exception;

    
    
    /**
     * Job info variant without a pool or class name, leaving both to the scheduler util.
     */
    void switchToUserSpaceAndSubmitJobUsingJobid(ZWMailMergeJobInfo zwJob, long timeOfExecution, boolean adminStatus) throws Exception;

    
    /**
     * Creates a one time job for the given job and submits it to the executor provided by the scheduler util
     * @param zwJob
     * @param jobThreadPoolName
     * @param className
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    void switchToUserSpaceAndSubmitJobUsingJobid(ZWMailMergeJobInfo zwJob, String jobThreadPoolName, String className, long timeOfExecution, boolean adminStatus) throws Exception;
    
    /**
     * Creates one time job with each record as a jobparams in the job and submits it to the executor provided by the scheduler util
     * @param records
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    void switchToUserSpaceAndSubmitRecordsJob(List<ZWMailMergeRecordInfo> records, long timeOfExecution, boolean adminStatus) throws Exception;
    
    
    /**
     * Creates a repetitive job with the jobid and submits it to the executor provided by the scheduler util
     * @param jobId
     * @param timeOfExecution
     * @param adminStatus
     * @throws Exception
     */
    public void switchToUserSpaceAndSubmitJob(long jobId, long timeOfExecution, boolean adminStatus) throws Exception;
    
    /**
     * Removes the one-time job of a record, addressed by the record id.
     */
    public void switchToUserSpaceAndDeleteRecordJob(long recordId) throws Exception;

    /**
     * Same removal, limited to the named thread pool.
     */
    public void switchToUserSpaceAndDeleteRecordJob(long recordId, String threadPoolName) throws Exception;

    /**
     * Removes the repetitive job created by switchToUserSpaceAndSubmitJob for the same id.
     */
    void switchToUserSpaceAndDeleteRepititiveJob(long id) throws Exception;
    
    /**
     * Returns the scheduler Job for the job id, searched in the given record thread pool.
     */
    public Job switchToUserSpaceAndFetchOneTimeJob(long jobId, String recordThreadPoolName) throws Exception;
	
}
