package com.zoho.writer.lib.interfaces.sas;

import java.util.concurrent.RejectedExecutionHandler;

/**
 * In-memory executors are addressed by name. submitInMemoryExecutor must use the name given to
 * initializeInMemoryTaskExecutor, and that call must come first. Rejected tasks go to the handler
 * supplied at initialization. deleteJob may return before the deletion itself has run.
 */
public interface ZWSASApi
{
    /**
     * Creates an in-memory task executor.
     * @param name
     *            : name of the queue
     * @param corePoolSize
     *            - number of threads in the pool
     * @param maxPoolSize
     *            - maximum number of threads to allow in the pool
     * @param handler
     *            - Rejection handler for rejected tasks
     */
    public void initializeInMemoryTaskExecutor(String name, int corePoolSize, int maxPoolSize, RejectedExecutionHandler handler) throws Exception;

    /**
     * Submits the given task to the executor.
     *
     * @param executorName
     *            - name of the executor
     * @param task
     *            - Runnable task to be executed
     */
    void submitInMemoryExecutor(String executorName, Runnable task) throws Exception;

    /**
     * This method checks whether a data space exists or not
     * @param dataSpace
     *            - data space name
     * @return - true if data space exists else false
     */
    boolean isDataSpaceExists(String dataSpace);

    /**
     * This method deletes job from Storage space asynchronously.This call returns
     * job instantly and it performs deletion in queue.
     *
     * @param dataSpaceName
     *            : Name of the data space
     * @param jobID
     *            : Name of the job
     * @param zuid
     *            : zuid of the project
     * @return : true on successful deletion
     */
    boolean deleteJob(String dataSpaceName, String jobID, long zuid);

    /**
     * This method deletes the repetition from the job
     *
     * @param dataSpaceName
     *            : name of the data space
     * @param jobID
     *            : name of the job
     * @param rId
     *            : repetition id to be deleted
     * @return : true if the repetition is deleted from the job
     */
    boolean deleteRepetition(String dataSpaceName, String jobID, String rId);

}
