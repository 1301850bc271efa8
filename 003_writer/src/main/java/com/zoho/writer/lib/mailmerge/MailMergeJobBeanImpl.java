/*
 * Implements MailMergeJobBeanInterface by forwarding each call, arguments unchanged, to the
 * matching static method of MailMergeSchedulerUtil; it adds no state, checks or error handling of
 * its own. The submit methods differ in what they schedule (one record, a bulk record, a list of
 * records, job info, or a bare job id) and in whether a thread pool name and class name are
 * supplied. The delete and fetch methods address scheduled jobs by id, optionally within a named
 * pool. Exceptions from the scheduler reach the caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.scheduler.Job;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;

import java.util.List;
import java.util.logging.Logger;

public class MailMergeJobBeanImpl implements MailMergeJobBeanInterface{
    Logger logger = Logger.getLogger(MailMergeJobBeanImpl.class.getSimpleName());
    
    /**
     * timeOfExecution and adminStatus pass through untouched; their meaning is decided by the
     * scheduler util.
     */
    @Override
    public void switchToUserSpaceAndSubmitRecordJob(ZWMailMergeRecordInfo zwRecord, long timeOfExecution,boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(zwRecord, timeOfExecution,adminStatus);
    }
    @Override
    public void switchToUserSpaceAndSubmitBulkRecordJob(ZWMailMergeRecordInfo zwRecord, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleBulkRecordsAsOneTimeJob(zwRecord,timeOfExecution,adminStatus);
    }
    /**
     * Same as the previous overload, but the bulk job goes to the named thread pool.
     */
    @Override
    public void switchToUserSpaceAndSubmitBulkRecordJob(ZWMailMergeRecordInfo zwRecord, String threadPoolName, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleBulkRecordsAsOneTimeJob(zwRecord, threadPoolName, timeOfExecution, adminStatus);
        
    }
    @Override
    public void switchToUserSpaceAndSubmitRecordJob(ZWMailMergeRecordInfo zwRecord, String recordThreadPoolName, String className, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleRecordAsOneTimeJob(zwRecord, recordThreadPoolName, className, timeOfExecution, adminStatus);
    }
    @Override
    public void switchToUserSpaceAndSubmitJobUsingJobid(ZWMailMergeJobInfo zwJob, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(zwJob, timeOfExecution, adminStatus);
    }
    @Override
    public void switchToUserSpaceAndSubmitJobUsingJobid(ZWMailMergeJobInfo zwJob,String recordThreadPoolName,String className, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(zwJob, recordThreadPoolName, className, timeOfExecution, adminStatus);
    }

    /**
     * The whole list goes in a single scheduler call rather than one call per record.
     */
    @Override
    public void switchToUserSpaceAndSubmitRecordsJob(List<ZWMailMergeRecordInfo> records, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(records, timeOfExecution, adminStatus);
    }
    /**
     * The only submit method here that schedules a repetitive job, addressed by a bare job id
     * rather than record or job info.
     */
    @Override
    public void switchToUserSpaceAndSubmitJob(long jobId, long timeOfExecution, boolean adminStatus) throws Exception {
        MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobId, timeOfExecution, adminStatus);
        
    }
    /**
     * Removes the one-time job keyed by the record id; the next overload also names the pool.
     */
    @Override
    public void switchToUserSpaceAndDeleteRecordJob(long recordId) throws Exception {
        MailMergeSchedulerUtil.deleteOneTimeJob(recordId);
        
    }
    @Override
    public void switchToUserSpaceAndDeleteRecordJob(long recordId, String threadPoolName) throws Exception {
        MailMergeSchedulerUtil.deleteOneTimeJob(recordId, threadPoolName);
        
    }

    /**
     * Pairs with switchToUserSpaceAndSubmitJob, removing the repetitive job by its id.
     */
    @Override
    public void switchToUserSpaceAndDeleteRepititiveJob(long jobId) throws Exception {
        MailMergeSchedulerUtil.deleteRepetitiveJob(jobId);
    }
    /**
     * Returns the scheduler's Job from the named pool as the util gives it.
     */
    @Override
    public Job switchToUserSpaceAndFetchOneTimeJob(long jobId, String recordThreadPoolName) throws Exception {
        return MailMergeSchedulerUtil.fetchOneTimeJob(jobId, recordThreadPoolName);
    }
    
}
