/*
 * Removes a document's stored files and an organisation's license and SKU data, and mails a
 * notification about the cleanup outcome. deleteResource deletes the document's file without
 * retention, gathers the DFiles kept under the document id, the chat transcript prefix and the
 * resource id, deletes them together and then removes the writer transactions for the resource.
 * cleanupLicenseSkuDetails clears DB agent, license and SKU data, records an audit and sends a
 * success or failure mail; every mail goes through sendDataCleanupNotificationEmail, which logs
 * failures rather than throwing them.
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
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * utility class for all gdpr cleanup operations
 */
public class DataCleanUpUtil {
	
	public static Logger logger = Logger.getLogger(DataCleanUpUtil.class.getSimpleName());
	
	
	/**
	 * Exceptions from the lookups, the file delete and the transaction delete propagate to the
	 * caller; only a failure while deleting DFiles is caught and logged.
	 */
	public static void deleteResource(DocumentDetailsBean docBean) throws Exception{
		String resourceId = docBean.getResourceId();
		String docId = docBean.getDocumentId();
		String authorId = docBean.getOwnerZuidString();
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
		
		// Service name and space id are captured before the file is deleted and reused by every
		// later call.
		ZWFileInfo fileInfo = fileApi.getAllStatusFileDetails(authorId, docId);
		String serviceName = fileInfo.getAssociatedService();
		String spaceId = DocsTeamIdHandler.getZFSSpaceId(authorId, docId);
		
		// The boolean result is only logged, so a false response does not stop the DFile cleanup.
		boolean deleteFile = fileApi.deleteFileWithNoRetention(authorId, docId);
		logger.info("DELETE FILE WITHOUT RETENTION. RESPONSE:"+deleteFile);
		
		List<ZWDFileInfo> dFiles = fileApi.getDFileList(authorId, docId, serviceName, String.valueOf(docId));
		// A null list is replaced with a mutable empty one so the addAll calls below can extend
		// it.
		dFiles = dFiles == null ? new ArrayList<>() : dFiles;
		logger.info("FILE RELATED DFILES. COUNT:"+dFiles.size());
		
		List<ZWDFileInfo> chatFiles = fileApi.getDFileList(authorId, docId, serviceName, "chat/transcript_"+resourceId);
		if(chatFiles != null){
			logger.info("CHAT RELATED DFILES. COUNT:"+chatFiles.size());
			dFiles.addAll(chatFiles);
		}
		
		// Skipped when the bean has no resource id.
		if(resourceId != null) {
			List<ZWDFileInfo> ridFiles = fileApi.getDFileList(authorId, docId, serviceName, resourceId);
			if(ridFiles != null){
				logger.info("RID RELATED DFILES. COUNT:"+ridFiles.size());
				dFiles.addAll(ridFiles);
			}
		}
		// All collected DFiles are deleted in one call; a failure here is logged and the
		// transaction cleanup below still runs.
		try{
			fileApi.deleteDFilesWithoutRetention( spaceId, serviceName, dFiles);
			logger.info("DFILES DELETED.");
		}catch(Exception e){
			logger.log(Level.WARNING, "Exception in deleting dfiles", e);
		}

		fileApi.deleteAllWriterTransactionUsingId(spaceId, resourceId);
	}

	/**
	 * Builds a relative path under the user's zuid, e.g. zuid "123" gives
	 * "user_data_cleanup/123/faileddocids/" with a trailing slash.
	 */
	public static String getDFSPathForFailedDocIds(String zuid) throws Exception {
		return "user_data_cleanup/"+zuid+"/faileddocids/";
	}

	/**
	 * Returns true only when the license lookup, the three cleanups, the audit and the success
	 * mail call all finish without throwing; any exception, including one from a null license,
	 * sends the failure mail and returns false.
	 */
	public static boolean cleanupLicenseSkuDetails(String zid, String zuid){
		boolean status = false;
		long startTime = System.currentTimeMillis();
		JSONObject auditAdditionalInfo = new	JSONObject();
		logger.log(Level.INFO,"Cleanup licens & sku details called for zid:{0}",new Object[]{zid});
		try {
			auditAdditionalInfo.put("zsoid", zid);
			auditAdditionalInfo.put("zuid", zuid);
			License license = LicenseUtils.getLicense(zid);
			// Bundle type is read before the service data is cleared and is later written into the
			// audit details.
			StoreConstants.BundleType bundleType = license.getBundleType();

			// Each handler receives the zid for both arguments.
			PersistenceApiFactory.getInstance().getDBAgentHandler().cleanupServiceData(zid, zid);

			LicenseApiFactory.getInstance().getLicenseHandler().cleanupServiceData(zid, zid);

			CreditPointsApiFactory.getInstance().getSkuHandler().cleanupServiceData(zid, zid);


			auditAdditionalInfo.put("bundle_name", bundleType.getName());
			auditAdditionalInfo.put("start_time", startTime);
			auditAdditionalInfo.put("end_time", System.currentTimeMillis());
			// The audit details carry zsoid, zuid, bundle name and start and end times; the same
			// JSON then becomes the success mail body.
			status = new ZAuditApiImpl().addAudit(LicenseAgentConstants.PUBLIC_SPACE_ID, license.getServiceName(), zuid, zid, "DATA_CLEANUP_COMPLETED", "Removing data from db on account closure.", System.currentTimeMillis(), "SERVICE_ADMIN", auditAdditionalInfo.toString());
			sendDataCleanupSuccessNotificationEmail(zid, auditAdditionalInfo);
			status = true;
		}catch(Exception e){
			logger.log(Level.WARNING,"EXCEPTION IN DATA CLEANUP FOR ORG ZID - "+zid,e);
			sendDataCleanupFailureNotificationEmail(zid, "Internal Server Error");
		}
		return status;
	}

	/**
	 * Subject combines the configured data center, a fixed text and the zsoid, and the body is
	 * HTML built from the audit details. Any exception is logged, never rethrown, and the elapsed
	 * time is logged either way.
	 */
	public static void sendDataCleanupSuccessNotificationEmail(String waZsoid, JSONObject details) {
		long startScheTime = System.currentTimeMillis();
		try {
			logger.log(Level.INFO, "Notification Email for Data Cleanup Success of Zsoid - {0}", new Object[] { waZsoid });

			String mailSubject = WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER + " - Writer Zsoid Data Cleanup Completed for Zsoid - " + waZsoid;

			String mailContent = MailUtil.getCleanupNotificaionMailHtml(details);

			sendDataCleanupNotificationEmail(mailSubject, mailContent);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Notification Mail Time taken - {0} for Zsoid - {1}", new Object[] { (System.currentTimeMillis() - startScheTime), waZsoid });
	}

	public static void sendDataCleanupFailureNotificationEmail(String waZsoid, String failureReason) {
		long startScheTime = System.currentTimeMillis();
		try {
			logger.log(Level.INFO, "Notification Email for Data Cleanup Failure of Zsoid - {0}", new Object[] { waZsoid });

			// The failure reason itself is sent as the mail body, with no HTML built around it.
			String mailSubject = WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER + " - Writer Zsoid Data Cleanup Failure for Zsoid - " + waZsoid;

			sendDataCleanupNotificationEmail(mailSubject, failureReason);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Failure Notification Mail Time taken - {0} for Zsoid - {1}", new Object[] { (System.currentTimeMillis() - startScheTime), waZsoid });
	}

	/**
	 * Sends to the error report address with the bean's first argument left null. A null response
	 * or an unsuccessful request is turned into an exception only so the shared catch logs it; no
	 * Exception escapes that catch, so callers never see a mail failure.
	 */
	public static void sendDataCleanupNotificationEmail(String mailSubject, String mailcontent) throws Exception {
		long startScheTime = System.currentTimeMillis();
		try {
			ZWDalbemexApi mailApi = ZWApiFactory.getInstance().getZWDalbemexApi();
			MailDetailsBean mailDetails = new MailDetailsBean(null, GeneralUtils.errorReportMail, mailSubject, mailcontent);
			ZWMailResponse emailResponse = mailApi.sendMail(mailDetails);

			if (emailResponse == null || !emailResponse.isRequestSuccess()) {
				logger.log(Level.WARNING, "Data Cleanup Notification Mail Failed");
				throw new Exception("Data Cleanup Notification Mail Failed");
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception :: ", e);
		}
		logger.log(Level.INFO, "Data Cleanup Notification Mail Time taken - {0}", new Object[] { (System.currentTimeMillis() - startScheTime) });
	}
}
