/*
 * Static helpers that tell what kind of mail-merge resource a document is and read the owner's
 * integration settings. isCRMTemplate and isFormsTemplate parse a resource's extra properties as
 * JSON and test one key. isMailMergeDocument compares the library type code and the resource type
 * code. getAppWebHookInfo fetches the owner's webhook info string and parses it;
 * isCRMVerticalIntegration(DocumentDetailsBean), getDocsVerticalIntegrationUrl and
 * getAppWebHookUrl each call it and branch on its fields. The classification checks turn
 * exceptions into false, while the webhook helpers pass them to the caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class MailMergeIntegUtil {

	private static Logger logger = Logger.getLogger(MailMergeIntegUtil.class.getName());
	/**
	 * Fixed lookup from an integer code to a source name string. It is built as an anonymous
	 * HashMap subclass, so it stays mutable and is not synchronized.
	 */
	public static final Map<Integer, String> SERVICENAME_SOURCE_MAP = new HashMap<Integer, String>() {
		{
			put(5, "ZohoCRM");
			put(6, "ZohoForms");
			put(7, "zohopeople");
			put(8, "ZohoRecruit");
			put(13, "Orchestly");
		}
	};
	
	/**
	 * Returns true only when the extra properties parse as a JSON object whose ATTACHMENT_SERVICE
	 * equals "CRM", ignoring case. A null resourceInfo or malformed JSON falls into the catch and
	 * gives false without logging.
	 */
	public static boolean isCRMTemplate(ZWResourceInfo resourceInfo) {
		try {				
			String addInfo = resourceInfo.getExtraProperties();
			if (addInfo == null || addInfo.isEmpty()) {		
				return false;
			}
			JSONObject additionalInfo = new JSONObject(addInfo);				
			if (!"CRM".equalsIgnoreCase(additionalInfo.optString("ATTACHMENT_SERVICE"))) {			
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	
	/**
	 * Loads the resource by the bean's resource id, then requires SERVICE_NAME to equal
	 * "ZOHO_FORMS" exactly; unlike isCRMTemplate, the match is case-sensitive. Failures are logged
	 * at WARNING and return false.
	 */
	public static boolean isFormsTemplate(DocumentDetailsBean userBean){
        try {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(userBean.getResourceId());
            String addInfo = resourceInfo.getExtraProperties();
            if (addInfo == null || addInfo.isEmpty()) { 
                return false;
            }
            JSONObject additionalInfo = new JSONObject(addInfo);                
            String serviceName = additionalInfo.optString("SERVICE_NAME");
            if (!"ZOHO_FORMS".equals(serviceName)) {            
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while checking isFormsTemplate", e);
            return false;
        }
    }
	public static boolean isMailMergeDocument(DocumentDetailsBean userBean) throws Exception {
		try {
			String ownerZuid = userBean.getOwnerZuidString();
			String rid = userBean.getResourceId();
			// The API is obtained before the null check on rid, so a factory failure is caught and
			// logged even when rid is null.
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			if (rid == null) {
				return false;
			}
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
			ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(ownerZuid, rid);
			// Appending "" turns whatever getLibraryType returns into a string for parseInt. A
			// non-numeric value throws NumberFormatException, which the catch turns into false.
			int docLibraryType = Integer.parseInt(docsLibraryInfo.getLibraryType() + "");
			// Both codes must match: the library must be the mail-merge library type and the
			// resource must be a mail-merge document. A mismatch in either gives false.
			if (WriterConstants.RESOURCE_TYPE.DOCS_MAILMERGE_LIBRARY != docLibraryType || WriterConstants.RESOURCE_TYPE.MAILMERGE_DOCUMENT != Integer.parseInt(resourceInfo.getResourceType() + "")) {
				return false;
			}
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while checking isMailMergeDocument", e);
			return false;
		}
	}

	
	/**
	 * Reads TEMPLATE_RESOURCE_ID from the merge model's info. When the key is absent, the caller's
	 * bean comes back unchanged; otherwise a bean is built for the template resource that reuses
	 * the caller's document management.
	 */
	public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel) throws Exception {
		JSONObject mailmergeAddInfo = mailMergeModel.getInfo();
		String resourceId = mailmergeAddInfo.optString("TEMPLATE_RESOURCE_ID", null);
		logger.log(Level.INFO, "TEMPLATE RID : {0}", resourceId);
		if (resourceId == null) {
			return userBean;
		}
		return UserUtils.getDummyUserBean(resourceId, userBean.getDocumentManagement());
	}



	/**
	 * Reads the request attribute "isclient" and casts it to Boolean. A missing attribute gives
	 * false.
	 */
	public static boolean isCRMVerticalIntegration(HttpServletRequest request) {
		if(request.getAttribute("isclient") != null) {
			return (Boolean) request.getAttribute("isclient");
		}
		return false;
	}
	
	/**
	 * True only when webhook info exists and its type is neither "production" nor "sandbox". For
	 * example, info without a "type" key makes optString return "", so the result is true.
	 */
	public static boolean isCRMVerticalIntegration(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if(userDomainInfo == null) {
			return false;
		}
		String type = userDomainInfo.optString("type");
		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL NAME: {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), type });
		if("production".equals(type) || "sandbox".equals(type)) {
			logger.log(Level.INFO, "This is not a case of vertical integration :: ZUID :: {0}", userBean.getCurrentUserZuidString());
			return false;
		}
		return true;
	}
	
	/**
	 * Returns null when the owner has no webhook info. Otherwise it parses the string, and
	 * malformed JSON throws.
	 */
	public static JSONObject getAppWebHookInfo(DocumentDetailsBean userBean)  throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String userDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getAppWebHookInfo(ownerZuid);
		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL INFO: {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), userDomain });
		if(userDomain == null) {
			return null;
		}
		return new JSONObject(userDomain);
	}
	
	/**
	 * Only "production" returns null here, so a "sandbox" type still gets a URL, unlike
	 * isCRMVerticalIntegration. getString throws when "name" is missing.
	 */
	public static String getDocsVerticalIntegrationUrl(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if(userDomainInfo == null) {
			return null;
		}
		String type = userDomainInfo.optString("type");
		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL NAME: {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), type });
		if("production".equals(type)) {
			return null;
		}
		String appName = userDomainInfo.getString("name");
		String docsUrl = "https://" + appName + "." + WriterConstants.CLIENTPORTAL.DOCS_DOMAIN + "." + WriterConstants.PROPERTY_FILE.CRM_BASE_DOMAIN;
		return docsUrl;
	}
	
	public static String getAppWebHookUrl(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if(userDomainInfo == null) {
			return null;
		}
		String type = userDomainInfo.optString("type");
		logger.log(Level.INFO, "MAILMERGE: APP NAME: {0}", type);
		String url = userDomainInfo.getString("api_url");
		if(!url.startsWith("https:") && !url.startsWith("http:")) {
			url = "https://" + url;
		}
		return url;
	}
	
	public static ZWResourceCapabilities getResourceCapabilities(DocumentDetailsBean userBean, String zuid, String resourceId) throws Exception {

		// Starting from a fresh empty object means a failed lookup returns that object instead of
		// propagating the exception.
		ZWResourceCapabilities capabilities = new ZWResourceCapabilities();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			capabilities = documentMgmtApi.getCapabilitiy(zuid, resourceId);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getResourceCapabilities", e);
		}
		return capabilities;
	}

}
