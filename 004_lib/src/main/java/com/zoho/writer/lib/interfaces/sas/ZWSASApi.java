/*
 * Declares two kinds of scheduling. The first is an in-memory executor that is set up per service
 * name and then given Runnables under that same name. The second is a set of named jobs whose
 * calendar (cron) or periodic repetitions are stored under a service prefix. Only the executor
 * calls and submitRepetitiveJob declare Exception. The remaining calls report their outcome
 * through a boolean or a returned object.
 */
package com.zoho.writer.lib.interfaces.sas;

import com.zoho.scheduler.CalendarRepetition;
import com.zoho.scheduler.Job;
import com.zoho.scheduler.PeriodicRepetition;
import com.zoho.scheduler.RepetitiveJob;

import java.util.concurrent.RejectedExecutionHandler;

public interface ZWSASApi {

    /**
     * The handler is a standard java.util.concurrent RejectedExecutionHandler; it decides what
     * happens to a Runnable the executor cannot accept, such as when maxQueueSize tasks are
     * already waiting.
     */
    public void initializeInMemoryTaskExecutor(String serviceName, int threadCount, int maxQueueSize,
            RejectedExecutionHandler rejectedExecutionHandler) throws Exception;

    public void submitInMemoryExecutor(String serviceName, Runnable runnable) throws Exception;

    boolean isDataSpaceExists( String servicePrefix );

    boolean deleteJob( String servicePrefix, String jobName, long jobId );

    /**
     * Schedules by a cron expression, while addPeriodic schedules by a period string. Both take an
     * expiry in seconds, and both report success as a boolean.
     */
    boolean addCalendar( String servicePrefix, String jobName, String cronExp, int expirySeconds );

    boolean addPeriodic( String servicePrefix, String jobName, String period, int expirySeconds );

    PeriodicRepetition getPeriodic( String servicePrefix, String jobName, String period );

    CalendarRepetition getCalendar( String servicePrefix, String jobName, String cronExp );

    boolean deleteRepetition( String servicePrefix, String repName, String id );

    /**
     * Looks a job up by its job name and repetition name and returns it as a plain Job.
     * updateRepetitiveJob and submitRepetitiveJob take it back as a RepetitiveJob.
     */
    Job fetchRepetitiveJob( String servicePrefix, String jobName, String repName );

    void updateRepetitiveJob( String serivicePrefix, String jobName, RepetitiveJob repJob );

    void submitRepetitiveJob( String serviceName, String jobName, RepetitiveJob job ) throws Exception;

}
