/*
 * Renders merged mail merge content. It saves a conversion bean next to a zdoc, loads a local JSP
 * page for them in headless Chrome, and parses the JSON file that the render writes.
 * getMergedContent runs these steps in order: write the bean file, build the URL, render, then
 * remove the zdoc folder when the bean allows it. Render failures are thrown as an Exception whose
 * message is an error code.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.conversion.zexport.PDFGenerator;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.CommandResult;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.ZDocUtil;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeReplaceBean
{
	private static Logger logger = Logger.getLogger(MailMergeReplaceBean.class.getName());
	
	private ZDocBean zDocBean = null;
	private ConversionBean conversionBean = null;
	
	public MailMergeReplaceBean(ZDocBean zDocBean, ConversionBean conversionBean) {
		this.zDocBean = zDocBean;
		this.conversionBean = conversionBean;
	}
		
	public JSONObject getMergedContent() throws Exception {		
		String zDocId = zDocBean.getZDocId();
		logger.log(Level.INFO, "ZUID: null DOCID: -1 ZDOC ID: " + zDocId);
		
		String beanId = conversionBean.getId();
		// The URL built below passes only the zdoc and bean ids, so the bean is stored first at
		// the path those ids name.
		FileUtil.write(ZDocUtil.getBeanPath(zDocId, beanId), conversionBean.toString().getBytes());
		logger.log(Level.INFO, "ZUID: null DOCID: -1 BEAN ID: " + beanId);
		
		JSONObject contentObj;
		try {
			String url = getUrl(zDocId, conversionBean);		
			contentObj = getContentFromHeadless(url);		
		} finally {
			// The temp folder is removed only when the bean allows it, whether or not rendering
			// succeeds.
			if(zDocBean.canRemoveTempDir()) {
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
			}
		}
		
		return contentObj;
		
	}
	
	
	private JSONObject getContentFromHeadless(String url) throws Exception {
		String FS = PDFGenerator.FS;
		String fldr = WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "mergedir" + FS;
		
		// The output folder under the server home is created on demand. A random file name for
		// each run keeps concurrent merges from writing to the same file.
		if(!new File(fldr).exists()) {
			new File(fldr).mkdirs();
		}
		String filePath = fldr +  CommonUtils.generateRandomString() + ".json";
		
		long start = System.currentTimeMillis();
		CommandResult result = HeadlessBrowserOperation.renderUsingHeadlessChrome(zDocBean, conversionBean, url, filePath, "mailmerge", null, null);
		long end = System.currentTimeMillis();
		
		// Success is judged by whether the output file exists, not by the command's exit status.
		boolean filePresent = new File(filePath).exists();
		
		if(!filePresent) {
			JobCollection.handleDebuggingFiles(zDocBean, conversionBean, result, 0, 0, true, start, end);
			
			logger.log(Level.INFO, " HEADLESS CHROME MERGE FAILED");
			
			// Exit status 104 selects a different error code from all other failures, and the
			// chosen code becomes the exception message.
			String errorCode = "R6041";
			if(result.getExitStatus() == 104) {
				errorCode = "R6016";
			}
			throw new Exception(errorCode);
		}
		
		JobCollection.handleDebuggingFiles(zDocBean, conversionBean, result, 0, 0, false, start, end);
		
		try {
			byte[] data = FileUtil.read(filePath);
			JSONObject response = new JSONObject(new String(data));
			return response;
		} finally {
			// The file is removed whether or not it parses.
			FileUtil.removeFile(filePath);
		}
	}
	
	private static String getUrl(String zDocId, ConversionBean bean) {
		try {
			StringBuilder url = new StringBuilder();
			String serverPort = "8080";
			String serverDir = WriterConstants.DEPLOYMENT.SERVER_HOME;

			// A server home path containing sas1 uses port 8081, and any other path uses 8080.
			if (serverDir.indexOf("sas1") != -1) {
				serverPort = "8081";
			}
			url.append("http://localhost:");
			url.append(serverPort);
			url.append("/writer/jsp/mergecontent.jsp");

			url.append("?id="+zDocId+"&beanid="+bean.getId());
			logger.log(Level.INFO, "MERGE CONTENT URL : {0}", new Object[]{url});

			// The signature is appended after the log line, so the logged URL does not contain it.
			url.append("&iscsignature="+ZWApiFactory.getInstance().getZWIamApi().sign());

			return url.toString();
		} catch (Exception e) {
			// Any exception is rethrown unchecked with its cause.
			throw new RuntimeException("Exception in constructing URL", e);
		}

	}
}
