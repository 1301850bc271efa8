/*
 * Deletes a document's stored data with no retention and clears an organization's license, SKU and
 * database service data, sending a notification mail on the outcome. deleteResource removes the
 * main file, then collects related dfiles from three lookups into one list, deletes them together
 * and finally removes writer transactions. cleanupLicenseSkuDetails reads the license first, runs
 * three service cleanups, writes an audit entry and mails a success note, or mails a failure note
 * on any exception. Both notification helpers route through sendDataCleanupNotificationEmail,
 * which logs mail failures instead of passing them on.
 */
package com.zoho.writer.lib.gdpr;

import com.zoho.officeplatform.lib.db.interfaces.PersistenceApiFactory;
import com.zoho.officeplatform.lib.db.interfaces.impl.ZAuditApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.constants.LicenseAgentConstants;
import com.zoho.officeplatform.lib.license.constants.StoreConstants;
import com.zoho.officeplatform.lib.license.interfaces.LicenseApiFactory;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.officeplatform.lib.sku.interfaces.CreditPointsApiFactory;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.dalbemex.ZWDalbemexApi;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.ActivityReportsUtil;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DataCleanUpUtil {
	
	public static Logger logger = Logger.getLogger(DataCleanUpUtil.class.getSimpleName());
	
	/**
	 * Service name and space id are read before the file is deleted, and are reused for every
	 * dfile lookup and deletion that follows; exceptions from these lookups reach the caller.
	 */
	public static void deleteResource(DocumentDetailsBean docBean) throws Exception{
		String resourceId = docBean.getResourceId();
		String docId = docBean.getDocumentId();
		String authorId = docBean.getOwnerZuidString();
		
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
		ZWFileInfo fileInfo = fileApi.getAllStatusFileDetails(authorId, docId);
		String serviceName = fileInfo.getAssociatedService();
		String spaceId = DocsTeamIdHandler.getZFSSpaceId(authorId, docId);
		
		// The result only decides whether the deletion is tracked; dfile and transaction cleanup
		// run even when it is false.
		boolean deleteFile = fileApi.deleteFileWithNoRetention(authorId, docId);
		logger.info("DELETE FILE WITHOUT RETENTION. RESPONSE:"+deleteFile);
		if(deleteFile){
			ActivityReportsUtil.track(docBean, "DataCleanup", "DeleteFile", "Delete Resource", 1L);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi()
					.increment("DataCleanup.DeleteFile.Delete Resource", 1L);
		}
		
		
		List<ZWDFileInfo> dFiles = fileApi.getDFileList(authorId, docId, serviceName, String.valueOf(docId));
		// A null result becomes an empty list so that this list can collect the chat and
		// resource-id matches below and size() is always safe.
		dFiles = (dFiles == null) ? new ArrayList<ZWDFileInfo>() : dFiles;
		logger.info("FILE RELATED DFILES. COUNT:"+dFiles.size());
		
		
		// Unlike the next lookup, this one runs even when resourceId is null, with the prefix
		// "chat/transcript_" followed by the resource id.
		List<ZWDFileInfo> chatFiles = fileApi.getDFileList(authorId, docId, serviceName, "chat/transcript_"+resourceId);
		if(chatFiles!=null){
			logger.info("CHAT RELATED DFILES. COUNT:"+chatFiles.size());
			dFiles.addAll(chatFiles);
		}
		
		// The resource-id lookup is skipped when there is no resource id.
		if(resourceId != null){
			List<ZWDFileInfo> ridFiles = fileApi.getDFileList(authorId, docId, serviceName, resourceId);
			if(ridFiles!=null){
				logger.info("RID RELATED DFILES. COUNT:"+ridFiles.size());
				dFiles.addAll(ridFiles);
			}
		}
		
		
		// A failure here is logged and not rethrown, so the transaction deletion below still runs;
		// for example 2 document dfiles plus 1 chat dfile give a tracked count of 3.
		try {
			fileApi.deleteDFilesWithoutRetention(spaceId, serviceName, dFiles);
			logger.info("DFILES DELETED.");
			if(dFiles.size()>0){
				ActivityReportsUtil.track(docBean, "DataCleanup", "DeleteDFile", "Delete Resource", dFiles.size());
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi()
						.increment("DataCleanup.DeleteDFile.Delete Resource", dFiles.size());
			}
		} catch (Exception e) {
			logger.log(Level.WARNING,"Exception in deleting dfiles",e);
		}
		
		// Runs last, outside the try, so its exceptions propagate to the caller.
		fileApi.deleteAllWriterTransactionUsingId(spaceId, resourceId);
	}
	
	
	/**
	 * For zuid "u1" this returns "user_data_cleanup/u1/faileddocids/".
	 */
	public static String getDFSPathForFailedDocIds(String zuid) throws Exception {
		return "user_data_cleanup/" + zuid + "/faileddocids/";
	}

	/**
	 * Returns true once every step has run without an exception; any exception leaves it false and
	 * triggers the failure mail.
	 */
	public static boolean cleanupLicenseSkuDetails(String zid, String zuid) {
		boolean status = false;
		long startTime = System.currentTimeMillis();
		// Collects zsoid, zuid, bundle name and timings; the same object becomes the audit detail
		// and the success mail body.
		JSONObject auditAdditionalInfo = new JSONObject();
		logger.log(Level.INFO, "Cleanup licens & sku details called for zid:{0}",
				new Object[] { zid });
		try {
			auditAdditionalInfo.put("zsoid", zid);
			auditAdditionalInfo.put("zuid", zuid);
			// The license is read before the cleanups so its bundle type and service name are
			// still available for the audit; if this lookup throws or returns null, the catch
			// sends the failure mail.
			License license = LicenseUtils.getLicense(zid);
			StoreConstants.BundleType bundleType = license.getBundleType();
			// Each handler gets zid for both arguments.
			PersistenceApiFactory.getInstance().getDBAgentHandler().cleanupServiceData(zid, zid);
			LicenseApiFactory.getInstance().getLicenseHandler().cleanupServiceData(zid, zid);
			CreditPointsApiFactory.getInstance().getSkuHandler().cleanupServiceData(zid, zid);
			auditAdditionalInfo.put("bundle_name", bundleType.getName());
			auditAdditionalInfo.put("start_time", startTime);
			auditAdditionalInfo.put("end_time", System.currentTimeMillis());
			status = new ZAuditApiImpl().addAudit(LicenseAgentConstants.PUBLIC_SPACE_ID, license.getServiceName(), zuid, zid,
					"DATA_CLEANUP_COMPLETED",
					"Removing data from db on account closure.", System.currentTimeMillis(),
					"SERVICE_ADMIN", auditAdditionalInfo.toString());
			DataCleanUpUtil.sendDataCleanupSuccessNotificationEmail(zid, auditAdditionalInfo);
			// Overwrites the value returned by addAudit, so the result does not depend on it.
			status = true;

		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN DATA CLEANUP FOR ORG ZID - " + zid, e);
			// The mail body is always the fixed text "Internal Server Error", whatever the
			// exception was.
			DataCleanUpUtil.sendDataCleanupFailureNotificationEmail(zid, "Internal Server Error");
		}

		return status;
	}

	/**
	 * Any exception is caught and logged, so a mail problem never turns a finished cleanup into a
	 * failure for the caller.
	 */
	public static void sendDataCleanupSuccessNotificationEmail(String waZsoid, JSONObject details) {
		long startScheTime = System.currentTimeMillis();
		try {
			logger.log(Level.INFO, "Notification Email for Data Cleanup Success of Zsoid - {0}",
					new Object[] { waZsoid });
			String mailSubject = WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER
					+ " - Writer Zsoid Data Cleanup Completed for Zsoid - " + waZsoid;
			// The HTML body is built from the audit details JSON.
			String mailContent = MailUtil.getCleanupNotificaionMailHtml(details);
			sendDataCleanupNotificationEmail(mailSubject, mailContent);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Notification Mail Time taken - {0} for Zsoid - {1}",
				new Object[] { (System.currentTimeMillis() - startScheTime), waZsoid });
	}

	public static void sendDataCleanupFailureNotificationEmail(String waZsoid, String failureReason) {
		long startScheTime = System.currentTimeMillis();
		try {
			logger.log(Level.INFO, "Notification Email for Data Cleanup Failure of Zsoid - {0}",
					new Object[] { waZsoid });
			String mailSubject = WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER
					+ " - Writer Zsoid Data Cleanup Failure for Zsoid - " + waZsoid;
			// The failure reason string is sent as the whole mail body.
			sendDataCleanupNotificationEmail(mailSubject, failureReason);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Failure Notification Mail Time taken - {0} for Zsoid - {1}",
				new Object[] { (System.currentTimeMillis() - startScheTime), waZsoid });
	}

	/**
	 * Although it declares Exception, the try catches everything, so callers only see failures in
	 * the log.
	 */
	public static void sendDataCleanupNotificationEmail(String mailSubject, String mailcontent) throws Exception {
		long startScheTime = System.currentTimeMillis();
		try {
			ZWDalbemexApi mailApi = ZWApiFactory.getInstance().getZWDalbemexApi();
			// Addressed to GeneralUtils.errorReportMail.
			MailDetailsBean mailDetails = new MailDetailsBean(null, GeneralUtils.errorReportMail, mailSubject,
					mailcontent);
			ZWMailResponse emailResponse = mailApi.sendMail(mailDetails);
			// A null response counts as failure too; the exception thrown here is caught just
			// below.
			if (emailResponse == null || !emailResponse.isRequestSuccess()) {
				logger.log(Level.WARNING, "Data Cleanup Notification Mail Failed");
				throw new Exception("Data Cleanup Notification Mail Failed");
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Notification Mail Time taken - {0}",
				new Object[] { (System.currentTimeMillis() - startScheTime) });
	}

}
