package com.zoho.writer.lib.interfaces.zfs;

import java.util.List;

import org.json.JSONObject;

/**
 * <P>Interface specifying all storage APIs needed for jobs, to be implemented by any storage
 * helper.</P>
 * 
 */
   public interface ZWOneTimeJobApi
   {
      /**
       * Generate job id for the SOID.
       * @param soid
       * @return
       * @throws Exception
       */
      public long generateJobId(String soid) throws Exception;
      
      /**
       * add job to queue,
       * @param job id.
       * @param soid
       * @param type - additional type for separating the job (like normal job and instant job).
       * @param details
       * @return true if successfully added to queue.
       * @throws Exception
       */
      public boolean addJob(long jobid, String soid, String type, int job_type, JSONObject details, long scheduled_time, int category) throws Exception;
      
      /**
       * get the job with the given id.
       * @return job info.
       * @throws Exception
       */
      public ZWOneTimeJobInfo getJob(long jobid) throws Exception ;

      /**
      * Delete a job.
      * @param job id.
      * @return true if successfully deleted.
      * @throws Exception
      */
      public boolean deleteJob(long jobid) throws Exception;

      /**
       * To check if any job exists for the given resource.
       * @param resourceid , rid corresponding to the job.
       * @param type, type of job.
       * @return true if exists else false.
       * @throws Exception
       */
      public boolean isJobExists(String resourceid, String type, long LtJobId) throws Exception;

      /**
       * get job details of the given resource.
       * @param resourceid , rid corresponding to the job.
       * @param rowid
       * @return job info.
       * @throws Exception
       */
      public ZWOneTimeJobInfo getJobDetails(String resourceid, long rowid) throws Exception;

      /**
       * update details of the given job.
       * @param jobid
       * @param details, details to be updated.
       * @return true if successfully updated.
       * @throws Exception
       */
      public boolean updateDetails(long jobid, JSONObject details) throws Exception;
      
      /**
       * update status of the given job.
       * @param jobId
       * @param status, status to be updated.
       * @return true if successfully updated.
       * @throws Exception
       */
      public boolean updateJobStatus(long jobId, int status) throws Exception;
      
      /**
       * Get all jobs under specified resource.
       * @param resourceId
       * @param authorId
       * @return
       * @throws Exception
       */
      public List<ZWOneTimeJobInfo> getResourceJobs(String resourceId, String authorId, int category) throws Exception;
      
      /**
       * Check whether a user is authorized to perform operation on the job.
       * @param jobId
       * @param userId
       * @return
       * @throws Exception
       */
      public boolean isUserAuthorizedForJob(long jobId, String userId) throws Exception;

      /**
       * Get total jobs under specified resource.
       * @param resourceId
       * @param authorId
       * @param category
       * @return Total number of jobs.
       * @throws Exception
       */
      public int getResourceJobsCount(String resourceId, String authorId, int category) throws Exception;

      /**
       * Get type specific jobs of the given author.
       * @param authorId
       * @param jobType
       * @param fromIndex
       * @param limit
       * @return List of jobs.
       * @throws Exception
       */
      public List<ZWOneTimeJobInfo> getUserJobsByType(String authorId, int jobType, int fromIndex, int limit) throws Exception;

      /**
       * Get jobs of the given author.
       * @param authorId
       * @param fromIndex
       * @param limit
       * @return List of jobs.
       * @throws Exception
       */
      public List<ZWOneTimeJobInfo> getUserJobs(String authorId, int fromIndex, int limit) throws Exception;

      /**
       * Get jobs count of the given author.
       * @param authorId
       * @return
       * @throws Exception
       */
      public int getUserJobsCount(String authorId) throws Exception;

      /**
       * Get jobs count of the given author for the given type.
       * @param authorId
       * @param type
       * @return
       * @throws Exception
       */
      public int getUserJobsCountByType(String authorId, int type) throws Exception;

      /**
       * Get jobs count of the given author for the given status.
       * @param authorId
       * @return Number of jobs.
       * @throws Exception
       */
      public int getUserJobsCountByStatus(String authorId, int jobStatus, List<Integer> categories) throws Exception;
   }
