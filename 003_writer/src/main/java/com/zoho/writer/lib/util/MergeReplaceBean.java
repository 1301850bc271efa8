package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.conversion.zexport.PDFGenerator;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * This class contains methods for merging the feed data with the main document content.
 * It renders "mergecontent.jsp" with headless Chrome and returns the merged content as a JSON response .
 */

public class MergeReplaceBean {

	private static Logger logger = Logger.getLogger(MergeReplaceBean.class.getName());

	private ZDocBean zDocBean = null;
	private ConversionBean conversionBean = null;
	private String command = null;

	/**
	 * To construct the MergeReplaceBean object by using these 2 parameters.
	 * 
	 * @param zDocBean
	 * @param conversionBean
	 */
	public MergeReplaceBean(ZDocBean zDocBean, ConversionBean conversionBean) {
		this.zDocBean = zDocBean;
		this.conversionBean = conversionBean;
	}

	/**
	 * To construct the merged content JSON object by rendering the merge
	 * jsp using the URL formed and the command given .
	 * 
	 * @return JSON
	 * @throws Exception
	 */
	public JSONObject getMergedContent() throws Exception {
		String zDocId = zDocBean.getZDocId();
		logger.log(Level.INFO, "ZDOC ID: {0}", new Object[] { zDocId });
		String beanId = conversionBean.getId();
		// The bean is written under the same zDocId and beanId that the render URL carries.
		FileUtil.write(ZDocUtil.getBeanPath(zDocId, beanId), conversionBean.toString().getBytes());
		logger.log(Level.INFO, "BEAN ID: {0}", new Object[] { beanId });
		JSONObject contentObj = new JSONObject();
		try {
			String url = getUrl(zDocId, conversionBean);
			if (command != null) {
				contentObj = getContentFromHeadless(url,command);
			}
			else{
				// Without a command, the render runs as "mailmerge".
				contentObj = getContentFromHeadless(url,"mailmerge");
			}
		} finally {
			// The temp folder is removed only after the render has finished or failed, and only
			// when the bean allows it.
			if(zDocBean.canRemoveTempDir()) {
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
			}
		}
		return contentObj;
	}

	private JSONObject getContentFromHeadless(String url,String command) throws Exception{
		String FS = PDFGenerator.FS;
		String fldr = WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "mergedir" + FS;
		if(!new File(fldr).exists()){
			new File(fldr).mkdirs();
		}
		// A random file name keeps concurrent merges from writing to the same result file.
		String filePath = fldr + CommonUtils.generateRandomString() + ".json";
		HeadlessBrowserOperation.renderUsingHeadlessChrome(zDocBean, conversionBean, url, filePath, command, null, null);
		boolean filePresent = new File(filePath).exists();
		// A missing result file means the render failed.
		if(!filePresent){
			logger.log(Level.INFO, " HEADLESS CHROME MERGE FAILED");
			throw new Exception("R6041");
		}
		byte[] data = FileUtil.read(filePath);
		JSONObject response = new JSONObject(new String(data));
		// The file is removed only once its content has been read and parsed.
		FileUtil.removeFile(filePath);
		return response;
	}

	/**
	 * To form the URL as per the given document id and conversion bean id.
	 * 
	 * @param zDocId
	 * @param bean
	 * @return
	 */
	private static String getUrl(String zDocId, ConversionBean bean) {
		try {
			StringBuilder url = new StringBuilder();
			String serverPort = "8080";
			String serverDir = WriterConstants.DEPLOYMENT.SERVER_HOME;
			// Servers whose home path contains "sas1" use port 8081. All others use 8080.
			if (serverDir.indexOf("sas1") != -1) {
				serverPort = "8081";
			}
			url.append("http://localhost:");
			url.append(serverPort);
			url.append("/writer/jsp/mergecontent.jsp");
			url.append("?id=" + zDocId + "&beanid="	+ bean.getId());
			logger.log(Level.INFO, "MERGE CONTENT URL : {0}",new Object[] { url });
			// The signature is appended after logging, so it never appears in the log.
			url.append("&iscsignature=" + ZWApiFactory.getInstance().getZWIamApi().sign());
			return url.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Exception in constructing URL", e);
		}

	}

	public boolean setCommand(String command) {
		this.command = command;
		// Always returns true.
		return true;
	}
}
