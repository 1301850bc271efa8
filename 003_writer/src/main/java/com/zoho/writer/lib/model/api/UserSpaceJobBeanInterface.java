/*
 * Contract for submitting a one-time job for a user and for deleting jobs or repetitions by user,
 * entity and id, each returning a boolean; BEAN_NAME fixes "UserSpaceHandler".
 */
package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

public interface UserSpaceJobBeanInterface
{
	static final String BEAN_NAME = "UserSpaceHandler";
	
	public boolean SwitchToUserSpaceAndSubmitOneTimeJob(DocumentDetailsBean userBean, String jobName, long id, String jobType, long executeDate, int offset) throws Exception;
	
	public boolean deleteJob(String zuser, String entityId, long id);
	
	public boolean deleteRepetition(String zuser, String entityId, String repId);
}
