/*
 * Produces a document's merged content as a JSONObject by rendering an internal page in a headless
 * browser and reading back the JSON file it writes. getMergedContent stores the conversion bean on
 * disk, builds a signed localhost URL naming the document and bean ids, and passes it to
 * getContentFromHeadless. If the temp directory is kept and a readable original.pdf sits in the
 * resources folder, page images from it are added to the result. If the temp directory can be
 * removed, the document folder is deleted afterwards.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.CommandResult;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.PDFToZDocUtil;
import com.zoho.writer.lib.util.ZDocUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeReplaceBean {
	private static Logger logger = Logger.getLogger(MailMergeReplaceBean.class.getName());
	private ZDocBean zDocBean = null;
    private ConversionBean conversionBean = null;
    
	public MailMergeReplaceBean(ZDocBean zDocBean, ConversionBean conversionBean) {
		this.zDocBean = zDocBean;
        this.conversionBean = conversionBean;
	}
	
	public JSONObject getMergedContent() throws Exception {
		String zDocId = zDocBean.getZDocId();
		logger.log(Level.INFO,"ZUID: null DOCID: -1 ZDOC ID: "+zDocId);
        String beanId = conversionBean.getId();
        // The bean is written before rendering starts, and the URL built below names the same
        // zDocId and beanId.
        FileUtil.write(ZDocUtil.getBeanPath(zDocId, beanId), conversionBean.toString().getBytes());
		logger.log(Level.INFO,"ZUID: null DOCID: -1 BEAN ID: "+beanId);
		JSONObject contentObj;
		try {
		String url = getUrl(zDocId, conversionBean); 
    	contentObj = getContentFromHeadless(url);
    	String resourcesPath = ZDocUtil.getFolderPathForResources(zDocId);
    	// This step needs canRemoveTempDir() to be false; a null resources path skips it and keeps
    	// the headless result unchanged.
    	if (resourcesPath != null && !zDocBean.canRemoveTempDir()) {
    		String originalPdfPath = resourcesPath + File.separator + "original.pdf";
        	Path path = Path.of(originalPdfPath);
        	if (!Files.notExists(path) && Files.isRegularFile(path) && Files.isReadable(path)) {
        		contentObj = PDFToZDocUtil.insertPDFPageImages(path, zDocId, contentObj);
        	}
    	}
		} finally {
    	// This runs after the PDF step, so the resources folder is still on disk while it is read.
    	// It also runs when rendering fails.
    	if(zDocBean.canRemoveTempDir()) {
    		FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
    	}
		}
	    return contentObj;	
    }
    
	private JSONObject getContentFromHeadless(String url) throws Exception {
        String FS = File.separator;
        String fldr = WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "mergedir" + FS;
        if(!(new File(fldr).exists())) {
            new File(fldr).mkdirs();
        }
        // Each render gets its own randomly named file under SERVER_HOME/mergedir, and the folder
        // is created when missing, so merges running together use separate output paths while the
        // random names differ.
        String filePath = fldr + CommonUtils.generateRandomString() + ".json";
		long start = System.currentTimeMillis();
        CommandResult result = HeadlessBrowserOperation.renderUsingHeadlessChrome(zDocBean, conversionBean, url, filePath, "mailmerge", null, null);
		long end = System.currentTimeMillis();
		// Success is judged by whether the output file exists, not by the exit status; the status
		// only picks the error code: R6016 for 104, R6041 for anything else.
		boolean filePresent = new File(filePath).exists();
		if(!filePresent) {
			// Debugging files are handled on both paths, with the flag true on failure and false
			// on success, along with the measured start and end times.
			JobCollection.handleDebuggingFiles(zDocBean, conversionBean, result, 0, 0, true, start, end);
			logger.log(Level.INFO, " HEADLESS CHROME MERGE FAILED");
			String errorCode = "R6041";
			if(result.getExitStatus() == 104) {
				errorCode = "R6016";
			}
			throw new Exception(errorCode);
		}
        JobCollection.handleDebuggingFiles(zDocBean, conversionBean, result, 0, 0, false, start, end);
    	try {
    	byte[] data = FileUtil.read(filePath);
    	return new JSONObject(new String (data));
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
			if (serverDir.indexOf("sas1") != -1) {
				serverPort = "8081";
			}
			url.append("http://localhost:");
			url.append(serverPort);
			url.append("/writer/jsp/mergecontent.jsp");
    		url.append("?id="+zDocId+"&beanid="+bean.getId());
        	logger.log(Level.INFO, "MERGE CONTENT URL : {0}", new Object[] { url });
        	url.append("&iscsignature="+ZWApiFactory.getInstance().getZWIamApi().sign());
    		return url.toString();
    	} catch(Exception e) {
    		throw new RuntimeException("Exception in constructing URL", e);
    	}
    }
}
