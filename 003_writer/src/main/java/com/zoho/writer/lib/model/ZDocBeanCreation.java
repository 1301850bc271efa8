/*
 * Builds a ZDocBean for a mail-merge zdoc id. getZDocBean is synchronized on the instance, and
 * ZDocBeanCollections hands out one instance per id, so bean builds for the same id run one at a
 * time.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobAttachmentUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobOperationUtil;
import com.zoho.writer.lib.util.ZDocUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ZDocBeanCreation {
	private static final Logger LOGGER = Logger.getLogger(ZDocBeanCreation.class.getName());
	
	private String zDocId = null;
	public ZDocBeanCreation(String zDocId) {
		this.zDocId=zDocId;
	}
	
	public synchronized ZDocBean getZDocBean(ZWMailMergeJobInfo jobInfo) throws Exception {
		LOGGER.log(Level.INFO, "ZUID: null DOCID: 0 CREATING ZDOC FOLDER FOR "+zDocId);
		ZDocBean zDocBean= null;
		boolean isBufferMerge = MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory());
		// A local copy is reused only for non-buffer merges; buffer merges always fetch the zdoc
		// bytes from the job attachment and rebuild the bean.
		if(ZDocUtil.isZDocExistsInLocal(zDocId) && !isBufferMerge) {
			zDocBean = new ZDocBean(zDocId);
			LOGGER.log(Level.INFO, "GETTING ZDOC FROM LOCAL : {0}",  new Object[]{zDocId});
		} else {
			byte[] zDoc = MailMergeJobAttachmentUtil.getZDoc(jobInfo);
			zDocBean = ZDocUtil.getZDocBean(zDocId, zDoc, isBufferMerge);
			LOGGER.log(Level.INFO, "GETTING ZDOC FROM ZDOC PATH FOR JOBID : {0}",  new Object[]{zDocId});
		}
		LOGGER.log(Level.INFO, "ZDOC FOLDER CREATED {0}", new Object[]{zDocId});
		return zDocBean;
	}
}
