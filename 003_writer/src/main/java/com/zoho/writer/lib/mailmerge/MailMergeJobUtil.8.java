package com.zoho.writer.lib.mailmerge;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.ZWServiceOrgUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	public static void validateValues(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String operation, JSONObject values) throws Exception{
				
		if(jsonModel == null) {
			jsonModel = new MailMergeDataModel(new JSONArray(),new JSONArray(),1,new JSONObject());
		}
		
		JSONObject fromEmailOptions = new JSONObject();
		HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
		if(httpReq != null) {
			String ipAddress = ZWApiFactory.getInstance().getZWIamApi().getRemoteIpAddress(httpReq);
			fromEmailOptions.put("REMOTE_USER_IP", ipAddress);
		}
		String tokenType = ZWApiFactory.getInstance().getZWIamApi().getCurrentTokenType();
		logger.log(Level.INFO,"CURRENT TOKEN TYPE: {0}",new Object[] {tokenType});
		if(tokenType != null && "OAUTHTOKEN".equals(tokenType)) {
			fromEmailOptions.put("OAUTHTOKEN", ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket()); 
		}
		
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String zid = getSoid(userBean);
		fromEmailOptions.put("zid",zid);
		fromEmailOptions.put("include_dmarc_info", true);
	
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
		
		if("store".equals(operation)) {
			String folderId = MailMergeJobAttachmentUtil.getFolderIdForValidation(values);
			if(folderId != null) {
				ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
				if(!capabilities.canCreateFiles()){
					logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
					throw new Exception("R6023");
				}
			}else {
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
				ZWProductInfo productInfo = documentMgmtApi.getWdProductInfo(currentUserZuid);
				if(productInfo == null) {
					logger.log(Level.INFO,"This is docs older version case.. this should not happen.");
					folderId = documentMgmtApi.getMyFolderId(userBean.getCurrentUserZuidString());
				}else {
					folderId = documentMgmtApi.getMyFolderId(currentUserZuid,productInfo);
				}
				MailMergeJobAttachmentUtil.setFolderIdForValidation(values, folderId);
			}
		}
		
		if("email".equals(operation)) {
			JSONObject storeInfo = values.optJSONObject("storeinfo");
			if(storeInfo != null){
				String folderId = storeInfo.optString("folderid",null);
				ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
				if(!capabilities.canPublish() && !capabilities.canPublishFiles()){
					logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE EXTERNAL SHARE PERMISSION");	
					throw new Exception("R6023");
				}
			}
			String fromAddress = values.optString("from_address");
			int recordsLen = connector.getRecordLength(userBean,jsonModel);
			logger.log(Level.INFO,"RECORD LENGTH {0}",new Object[] {recordsLen});
			JSONObject validationResponse = connector.validateFromAddress(userBean,fromAddress,recordsLen,fromEmailOptions);
			boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
			if(!isValidEmailAddress){
				throw new Exception("R6022");
	        }
			
	        boolean isGroupEmail = validationResponse.optBoolean("is_group_email");	
	        values.put("group_email", isGroupEmail);	
			if(!validationResponse.optBoolean("is_dmarc_verified", false)) {	
				values.put("track_email_events", false);	
			}
		}
		
		if("sign".equals(operation)) {
			JSONObject emailInfo = values.optJSONObject("emailinfo");
			if(emailInfo != null){
				String fromAddress = emailInfo.optString("from_address");
				JSONObject validationResponse = connector.validateFromAddress(userBean,fromAddress,1,fromEmailOptions);
				boolean isValidEmailAddress = validationResponse.optBoolean("is_valid_email");
				if(!isValidEmailAddress){
					logger.log(Level.INFO,"SELECTED EMAIL ADDRESS IS NOT VALID");
					ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
					emailInfo.put("from_address",user.getPrimaryEmail());
		        }
		        boolean isGroupEmail = validationResponse.optBoolean("is_group_email");	
		        emailInfo.put("group_email", isGroupEmail);	
				if(!validationResponse.optBoolean("is_dmarc_verified", false)) {	
					emailInfo.put("track_email_events", false);	
				}
			}
			JSONObject storeInfo = values.optJSONObject("storeattachmentinfo");
			if(storeInfo != null) {
				String folderId = storeInfo.optString("folderid",null);
				if(folderId != null) {	
					ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, currentUserZuid, folderId);
					if(!capabilities.canCreateFiles()){
						logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
						throw new Exception("R6021");
					}
				}
			}
		}
		
		if("invoke".equals(operation) || values.has("postmerge_action") || values.has("customfunctioninfo")) {
			DelugeUtil.generateAuthTokenForDre(currentUserZuid);
			JSONObject oldValues =  getOperationValues(userBean, operation, null);
		
			if(values.has("customfunctioninfo")) {
				JSONObject functionInfo  =  values.optJSONObject("customfunctioninfo");
				String zuid = functionInfo.optString("zuid");
				if(!currentUserZuid.equals(zuid)) {
					JSONObject oldFunctionInfo =  oldValues.optJSONObject("customfunctioninfo");
					values.put("customfunctioninfo",oldFunctionInfo);
				}
			}
			if(values.has("postmerge_action")) {
				JSONArray postMergeActions = values.optJSONArray("postmerge_action");	
				for(int i=0;i<postMergeActions.length();i++) {
					JSONObject postMergeAction = postMergeActions.optJSONObject(i);
					int type = postMergeAction.optInt("operation");
					// keep the stored type 256 action when the submitted one belongs to another user
					if(type == 256) {
						String zuid = postMergeAction.optString("zuid");
						if(!currentUserZuid.equals(zuid)) {
							JSONArray oldpostMergeActions =  oldValues.optJSONArray("postmerge_action");
							for(int j=0;j<oldpostMergeActions.length();j++) {
								JSONObject oldpostMergeAction = oldpostMergeActions.optJSONObject(j);
								int oldtype = oldpostMergeAction.optInt("operation");
								if(oldtype == 256) {
									postMergeActions.put(i,oldpostMergeAction);
								}
							}
						}
					}
				}
			}
		}
	}

	public static void generateAuthTokenForFolder(DocumentDetailsBean userBean)  throws Exception{
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME +".files.ALL","WorkDrive.files.ALL","WorkDrive.workspace.ALL" };
		String domainUrl = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
		OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	public static void generateAuthTokenForWDFolder(DocumentDetailsBean userBean)  throws Exception{
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(userBean.getCurrentUserZuidString(), serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
		String[] scopes = {WriterConstants.PROPERTY_FILE.OAUTH.DOCS_SERVICENAME +".files.ALL","WorkDrive.files.ALL","WorkDrive.workspace.ALL" };
		String domainUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
		OAuthUtil.getIAMOAuthToken(userBean.getCurrentUserZuidString(), redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}

	public static int getMergeJobCount(DocumentDetailsBean userBean) throws Exception{
		List<Integer> categories  = new ArrayList<Integer>();
		categories.add(1);
		String zuid = userBean.getCurrentUserZuidString();
		String rid = userBean.getResourceId();
		String soid = MailMergeJobUtil.getSoid(userBean);
		return ZWApiFactory.getInstance().getZWMailMergeJobApi().getResourceJobsCount(soid, rid,zuid,categories);
	}

	public static JSONObject getJobIdDetails(String uniqueId) {
		String soid = null;
		long jobId = -1;
		long recordId = -1;
		if(CommonUtils.isNumber(uniqueId)) {
			jobId = recordId = Long.parseLong(uniqueId);
		}else {
			if(!(uniqueId.contains("_") && CommonUtils.isNumber(uniqueId.split("_")[1]))) {
				uniqueId = GeneralUtils.decryptZID(uniqueId);
			}
			String[] list = uniqueId.split("_");
			int len = list.length;
			jobId = recordId = Long.parseLong(list[(len-1)]);
			if(len == 1) {
				String stackTrace = CommonUtils.getStackTrace(2, 4);
				logger.log(Level.INFO, "SOID NOT PRESENT IN ENCRYPTED ID. TRACE {0}",new Object[] {stackTrace});
			}
			if(len > 1) {
				soid = list[0];
			}
			if(len > 2) {
				jobId = Long.parseLong(list[1]);
			}
		}
		if(soid == null || "".equals(soid) || "null".equals(soid)) {
			String stackTrace = CommonUtils.getStackTrace(2, 4);
			logger.log(Level.INFO, "SOID IS NULL WHILE DECRYPTING FOR JOB ID {0}, RECORD ID: {1}. TRACE: {2}",new Object[] {jobId,recordId,stackTrace});
			soid = null;
		}
		
		JSONObject jobIdDetails= new JSONObject();
		jobIdDetails.put("soid", soid);
		jobIdDetails.put("jobId", jobId);
		jobIdDetails.put("recordId", recordId);
		return jobIdDetails;
	}

	public static String encryptJobIds(String soid, long jobId, long recordId) {
		String value = soid;
		if(jobId != -1) {
			value = value+"_"+String.valueOf(jobId);
		}
		if(recordId != -1) {
			value = value+"_"+String.valueOf(recordId);
		}
		return GeneralUtils.encryptionAndEncode(value, false);
	}
	
	public static String getSoid(DocumentDetailsBean userBean) throws Exception {
		return userBean.isRemote() ? userBean.getOwnerZuidString() : PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(),userBean.getResourceId(),userBean.getDocumentManagement());
	}
	
	public static String getJobSpaceId(String soid) throws Exception {
		return getDefaultJobSpaceId();
	}
	
	public static String getJobSpaceId(DocumentDetailsBean userBean) throws Exception {
		 String soid = getSoid(userBean);
		 return getJobSpaceId(soid);
	}

	public static String getJobSpaceId(ZWMailMergeJobInfo jobInfo) throws Exception {
		if(jobInfo == null) {
			return getDefaultJobSpaceId();
		}
		if(!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory()) && !MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())) {
			return getDefaultJobSpaceId();
		}
		return getJobSpaceId(jobInfo.getSOID());
	}
	
	public static String getDefaultJobSpaceId() {
		return "writer_mailmerge";
	}
	
	/*
	 * HandlePlanChanges Method is used to do re-initiate the buffer merge after plan got changed
	 *
	 * Params soid - service organization id for mailmerge, which is stored in every job
	 */
	public static void handlePlanChange(String soid) throws Exception{
		String serviceName = LicenseUtils.getServiceName(soid);
		logger.log(Level.INFO,"handlePlanChange service name : {0}",new Object[] {serviceName});
		if(serviceName.equals("WriterAutomation")) {
			List<String> linkedSoid = ZWServiceOrgUtils.getAutomationLinkedSoids(Long.parseLong(soid));
			logger.log(Level.INFO,"handlePlanChange linked soids : {0}",new Object[] {linkedSoid});
			for(int i = 0; i<linkedSoid.size(); i++) {
				if(linkedSoid.get(i).equals(soid)) {
					reInitiateBufferMerge(soid);
				}
			}
		}else{
			reInitiateBufferMerge(soid);
		}
	}

	/*
	 * reInitiateBufferMerge Method is used to do re-initiate the buffer merge
	 *
	 * Params soid - service organization id for mailmerge, which is stored in every job
	 */
	public static void reInitiateBufferMerge(String soid) throws Exception{
		logger.log(Level.INFO,"reinitiate buffer merge : {0}",new Object[] {soid});
		CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
		List<String> jobList = redisApi.getListValues(RedisKeys.JOB_PRIORITY_KEYS.BULK_BUFFER);
		logger.log(Level.INFO,"reinitiate buffer merge list : {0} list count : {1}",new Object[] {jobList,jobList.size()});
		for(int i = 0;i < jobList.size(); i++) {
			long jobId = Long.parseLong(jobList.get(i));
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			ZWMailMergeJobInfo jobDetails = mailMergeApi.getJobInfo(soid, jobId);
			logger.log(Level.INFO,"reinitiate buffer merge jobid: {0} jobid soid : {1}",new Object[] {jobId,jobDetails.getSOID()});
			if(jobDetails.getSOID().equals(soid)) {
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				DocumentDetailsBean userBean = getUserDetailsBean(jobDetails);
				JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
				int imageCount = DocumentUtil.getImageCountInDocument(fileContent);
				JSONObject job = new JSONObject();
				job.put("purpose","addjob");
				job.put("jobid",jobDetails.getJobId());
				job.put("soid",jobDetails.getSOID());
				job.put("imagecount",imageCount);
				bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
			}
		}
	}

	public static boolean isCreditPointAvailable(DocumentDetailsBean userBean, int jobType) throws Exception {	
		try {	
			if(userBean.isRemote()) {	
				return true;	
			}	
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);	
			JSONObject orgInfo = zohoFSApi.getServiceDetails(userBean);	
			String serviceZid = orgInfo.optString("ZID");	
			Long[] skuIdArray = {(long)jobType};	
			String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid), serviceZid);	
			CreditPoints creditPoints = CreditPointsUtil.getCredits(creditPointsZid);	
			JSONObject jobTypeLimits = ZWApiFactory.getInstance().getZWPropackApi().getJobTypeDayLimit(creditPointsZid, skuIdArray, creditPoints).optJSONObject(String.valueOf(jobType));	
			logger.log(Level.INFO, "CREDIT POINTS: skuIdArray : {0} creditPointsZid : {1} creditPoints : {2} jobTypeLimits : {3} serviceZid : {4}",new Object[] {skuIdArray,creditPointsZid, creditPoints, jobTypeLimits,serviceZid});	
			if(jobTypeLimits == null || jobTypeLimits.length() == 0) {	
				logger.log(Level.WARNING, ">>>Job Limits not available in db. serviceZid - {0} : jobType - {1}", new Object[] {serviceZid, jobType});	
				return true;	
			}	
			
			int monthlyCreditAvailable = (int) creditPoints.getAvailablePoints();	
			int dailyCreditAvailable = Integer.valueOf(jobTypeLimits.optString("available_api_limit", "0"));	
	
			if((monthlyCreditAvailable <= 0)) {	
				return false;	
			}	
			
			if(dailyCreditAvailable > 0) {	
				return true;	
			}
		} catch (Exception e) {	
			logger.log(Level.WARNING, "MAILMERGE ASSERTION:EXCEPTION IN CHECKING CREDIT POINTS Exception: ", e);	
			return true;	
		}	
		return false;	
	}

	public static void deleteStaleTransactionMeta() {
		try {
			DocumentManagement docMgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
			ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(docMgnt);
			long persistTime = 1000 * 60 * 60 * 24;
			long staleTime = System.currentTimeMillis() - persistTime;
			int iteration = 1;
			int result = 0;
			do {
				result = fileAPI.deleteWriterTransactionLockBeforeTime("writer_mm_dblock", staleTime,300);
				logger.log(Level.INFO, "CLEANING TRANSACTION LOCK ROW FOR MAILMERGE. ITERATION {0} - COUNT: {1}",new Object[] {iteration,result});
				iteration++;
				Thread.sleep(3000);
			} while (result > 0);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in deleting stale data",e);
		}
	}

	
}
