package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.mailmerge.MailMergeReplaceUtil;
import com.zoho.writer.lib.model.DocumentMigration;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * This is a general merge util class which invokes the merge methods of both
 * mail merge and fillable field merge .
 */
public class MergeUtil {

	private static Logger logger = Logger.getLogger(MergeUtil.class
			.getSimpleName());

	public static byte[] downloadMergedDocument(ZDocBean zDocBean,
			ConversionBean bean, String operation) throws Exception {
		
		String format = bean.getConversionOptionsBean().getOutputFormat();
		logger.log(Level.INFO, "MAILMERGE DOWNLOAD FORMAT: {0}", new Object[] { format });

		// Works on a copy so the output-format and merge-info changes never reach the caller's
		// bean.
		ConversionBean clonedBean = ConversionBean.constructBean(bean.toString());
		// The merge always produces zdoc first. Other formats are exported from it afterwards.
		clonedBean.getConversionOptionsBean().setOutputFormat("zdoc");
		// Any operation other than "mailmerge" runs the fillable field merge.
		JSONObject fileContentObj = operation.equals("mailmerge") 
										? MailMergeReplaceUtil.mergeContent(zDocBean, clonedBean)  
										: FillableFieldUtil.getMergedFileContent(clonedBean, zDocBean);
		// This overwrites the document held by the caller's zDocBean.
		zDocBean.setDocument(fileContentObj);
		
		byte[] zdoc = ZDocUtil.getZDocBytes(zDocBean);
		
		if ("zdoc".equals(format)) {
			return zdoc;
		}
		else{
			clonedBean.getConversionOptionsBean().setOutputFormat(format);
			clonedBean.getConversionDataBean().setMailMergeInfo(null);
 			return ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, clonedBean, null);
		}
	}

	/**
	 * Invokes getMergedContent of MergeReplaceBean with the given command and
	 * returns the merged content, tagged with the latest migration version,
	 * in the form of a JSON object .
	 * 
	 * @param zDocBean
	 * @param conversionBean
	 * @param command
	 * @return
	 * @throws Exception
	 */
	public static JSONObject mergeContent(ZDocBean zDocBean,
			ConversionBean conversionBean, String command) throws Exception {
		MergeReplaceBean bean = new MergeReplaceBean(zDocBean, conversionBean);
		bean.setCommand(command);
		JSONObject newContent = bean.getMergedContent();
		// Tags the result with the latest migration version.
		newContent.put("mig_ver",DocumentMigration.getLatestMigrationVersion());
		return newContent;
	}

}
