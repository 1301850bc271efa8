/*
 * Fetches the merged content for a document by rendering a local merge page in headless Chrome and
 * reading back the JSON file that the render writes. getMergedContent first saves the conversion
 * bean under a path built from the document id and bean id. It then builds a signed localhost URL
 * that carries the same two ids and renders it with the stored command, or with "mailmerge" when
 * none was set. The output goes to a randomly named JSON file under the server's mergedir, which
 * is parsed and deleted. setCommand only affects getMergedContent calls made after it.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MergeReplaceBean {
	private static Logger logger = Logger.getLogger(MergeReplaceBean.class.getName());
	private ZDocBean zDocBean = null;
	private ConversionBean conversionBean = null;
	/**
	 * Null until setCommand is called, and null selects the "mailmerge" command.
	 */
	private String command = null;

	public MergeReplaceBean(ZDocBean zDocBean, ConversionBean conversionBean) {
		this.zDocBean = zDocBean;
		this.conversionBean = conversionBean;
	}
	
	public JSONObject getMergedContent() throws Exception {
		String zDocId = zDocBean.getZDocId();
		logger.log(Level.INFO, "ZDOC ID: {0}", new Object[] { zDocId });
		String beanId = conversionBean.getId();
		// The bean is written before the URL is built and before rendering, under a path built
		// from the same ids that the URL later passes as id and beanid.
		FileUtil.write(ZDocUtil.getBeanPath(zDocId, beanId), conversionBean.toString().getBytes());
		logger.log(Level.INFO, "BEAN ID: {0}", new Object[] { beanId });
		JSONObject contentObj = new JSONObject();
		try {
			String url = getUrl(zDocId, conversionBean);
			if(command != null) {
				contentObj = getContentFromHeadless(url, command);
			}
			else {
				contentObj = getContentFromHeadless(url, "mailmerge");
			}
		} finally {
			// This runs after rendering has finished or failed.
			if (zDocBean.canRemoveTempDir()) {
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
			}
		}
		return contentObj;
	}

	private JSONObject getContentFromHeadless(String url, String command) throws Exception{
		String FS = File.separator;
		String fldr = WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "mergedir" + FS;
		// mkdirs also creates any missing parent folders of mergedir.
		if (!new File(fldr).exists()) {
			new File(fldr).mkdirs();
		}
		// A random file name keeps renders that run at the same time from writing to one shared
		// output file.
		String filePath = fldr + CommonUtils.generateRandomString() + ".json";
		HeadlessBrowserOperation.renderUsingHeadlessChrome(zDocBean, conversionBean, url, filePath, command, null, null);
		// The only success check is whether the output file exists, so a render that fails without
		// writing a file ends in the R6041 exception.
		boolean filePresent = new File(filePath).exists();
		if (!filePresent) {
			logger.log(Level.INFO, " HEADLESS CHROME MERGE FAILED");
			throw new Exception("R6041");// for HeadLess merge failed
		}
		byte[] data = FileUtil.read(filePath);
		JSONObject response = new JSONObject(new String(data));
		FileUtil.removeFile(filePath);
		return response;
	}

	/**
	 * Port is 8081 when the server home path contains "sas1", otherwise 8080. Any exception is
	 * rethrown, so no render runs on a broken URL.
	 */
	private static String getUrl(String zDocId, ConversionBean bean) {
		try {
			StringBuilder url = new StringBuilder();
			String serverPort = "8080";
			String serverDir = WriterConstants.DEPLOYMENT.SERVER_HOME;
			if (serverDir.indexOf("sas1") != -1) {
				serverPort = "8081";
			}
			url.append("http://localhost:");
			url.append(serverPort);
			url.append("/writer/jsp/mergecontent.jsp");
			url.append("?id=" + zDocId + "&beanid=" + bean.getId());
			// The URL is logged before the signature is appended, so the log shows the ids but not
			// the iscsignature value.
			logger.log(Level.INFO, "MERGE CONTENT URL : {0}", new Object[] { url });
			url.append("&iscsignature=" + ZWApiFactory.getInstance().getZWIamApi().sign());
			return url.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Exception in constructing URL", e);
		}
	}

	/**
	 * Always returns true.
	 */
	public boolean setCommand(String command) {
		this.command = command;
		return true;
	}
}
