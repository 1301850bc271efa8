/*
 * Contract for looking up a mail merge template id and deleting a file.
 */
package com.zoho.writer.lib.interfaces.zfsng;

public interface ZWZCRMApi {
	public String getMailMergeTemplateId(String ownerId, String threadId) throws Exception;

	public boolean deleteFile(String extSrvId, String ownerId, String threadId) throws Exception;
}
