/*
 * Entry points that run MailMergeReplaceBean over a zdoc and stamp the result with the latest
 * migration version.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.util.ZDocUtil;

import org.json.JSONObject;

public class MailMergeReplaceUtil
{
	public static JSONObject mergeContent(byte[] zdoc, ConversionBean conversionBean) throws Exception {
		
		String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc);
		ZDocBean zDocBean = new ZDocBean(zDocId);
		// Zdoc bytes are saved into a new local folder, which is marked for removal once rendering
		// finishes.
		zDocBean.removeTempDir(true);
		
		return mergeContent(zDocBean, conversionBean);
	}
	
	
	
	public static JSONObject mergeContent(ZDocBean zDocBean, ConversionBean conversionBean) throws Exception {
		MailMergeReplaceBean bean = new MailMergeReplaceBean(zDocBean, conversionBean);
		JSONObject newContent = bean.getMergedContent();
		// mig_ver is added to the returned object, so every result from either entry point carries
		// the current migration version.
		newContent.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
		return newContent;
	}
}
