/*
 * Answers mail-merge questions about a document and its integration, fetching fresh data on each
 * call. Some checks read a resource's extra-properties JSON, and one reads both the library type
 * and the resource type from the document-management API. Template lookups follow
 * TEMPLATE_RESOURCE_ID from the merge data to another document bean. The owner's app webhook JSON
 * drives the vertical-integration check and both URL builders. Beyond the service-name map and a
 * logger no state is kept, so repeated calls repeat the remote lookups.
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
import com.zoho.writer.lib.util.MailMergeUtil;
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
	 * Built with double-brace initialization, so the map is an anonymous HashMap subclass filled
	 * once at class load; nothing prevents later puts.
	 */
	public static final Map<Integer, String> SERVICENAME_SOURCE_MAP = new HashMap<Integer, String>() {{
		put(MailMergeDataModel.SOURCE.ZOHO_CRM, "ZohoCRM");
		put(MailMergeDataModel.SOURCE.ZOHO_FORMS, "ZohoForms");
		put(MailMergeDataModel.SOURCE.ZOHO_PEOPLE, "zohopeople");
		put(MailMergeDataModel.SOURCE.ZOHO_RECRUIT, "ZohoRecruit");
		put(MailMergeDataModel.SOURCE.ZOHO_ORCHESTLY, "Orchestly");
	}};
	
	/**
	 * True only when the extra properties parse as JSON and ATTACHMENT_SERVICE equals CRM ignoring
	 * case. Null, empty or malformed properties, and a null resourceInfo (the NullPointerException
	 * is caught), all give false without logging.
	 */
	public static boolean isCRMTemplate(ZWResourceInfo resourceInfo) {
		try {
			String addInfo = resourceInfo.getExtraProperties();
			if(addInfo == null || addInfo.isEmpty()) {
				return false;
			}
			JSONObject additionalInfo = new JSONObject(addInfo);
			if(!"CRM".equalsIgnoreCase(additionalInfo.optString("ATTACHMENT_SERVICE"))) {
				return false;
			}
			return true;
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Fetches the resource by the bean's resource id and compares SERVICE_NAME with ZOHO_FORMS
	 * case-sensitively, unlike the case-insensitive CRM check. Any failure in the fetch or parse
	 * is logged as a warning and reads as false.
	 */
	public static boolean isFormsTemplate(DocumentDetailsBean userBean) {
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(userBean.getResourceId());
			String addInfo = resourceInfo.getExtraProperties();
			if(addInfo == null || addInfo.isEmpty()) {
				return false;
			}
			JSONObject additionalInfo = new JSONObject(addInfo);
			String serviceName = additionalInfo.optString("SERVICE_NAME");
			if(!"ZOHO_FORMS".equals(serviceName)) {
				return false;
			}
			return true;
		} catch(Exception e) {
			logger.log(Level.WARNING, "Exception while checking isFormsTemplate", e);
			return false;
		}
	}

	/**
	 * Both conditions must hold: the owner's library for the resource has the mail-merge library
	 * type, and the resource itself has the mail-merge document type. A null resource id returns
	 * false before any remote call, and lookup failures are logged and return false, so no
	 * Exception escapes the body.
	 */
	public static boolean isMailMergeDocument(DocumentDetailsBean userBean) throws Exception {
		try {
			String ownerZuid = userBean.getOwnerZuidString();
			String rid = userBean.getResourceId();
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			if(rid == null) {
				return false;
			}
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
			ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(ownerZuid, rid);
			int docLibraryType = docsLibraryInfo.getLibraryType();
			if(WriterConstants.RESOURCE_TYPE.DOCS_MAILMERGE_LIBRARY != docLibraryType || WriterConstants.RESOURCE_TYPE.MAILMERGE_DOCUMENT != resourceInfo.getResourceType()) {
				return false;
			}
			return true;
		} catch(Exception e) {
			logger.log(Level.WARNING, "Exception while checking isMailMergeDocument", e);
			return false;
		}
	}
	
	/**
	 * Loads the merge data for the bean; when there is none, the bean is returned unchanged.
	 */
	public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean) throws Exception {
		MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
		if(mailMergeModel == null) {
			return userBean;
		}
		return getTemplateDocBean(userBean, mailMergeModel);
	}
	
	/**
	 * Swaps in the bean for the template document named by TEMPLATE_RESOURCE_ID, built with the
	 * same document management as the user's bean. When the key is absent, optString's null
	 * default keeps the original bean.
	 */
	public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel) throws Exception {
		JSONObject mailmergeAddInfo = mailMergeModel.getInfo();
		String resourceId = mailmergeAddInfo.optString("TEMPLATE_RESOURCE_ID",null);
		logger.log(Level.INFO,"TEMPLATE RID : {0}",new Object[] {resourceId});
		if(resourceId == null) {
			return userBean;
		}
		return UserUtils.getWorkFlowUserBean(resourceId,userBean.getDocumentManagement());
	}

	/**
	 * Reads the isclient request attribute; when it is absent the result is false. When it is
	 * present it must be a Boolean, since it is cast directly.
	 */
	public static boolean isCRMVerticalIntegration(HttpServletRequest request) {
		if (request.getAttribute("isclient") != null) {
			return (Boolean) request.getAttribute("isclient");
		}
		return false;
	}
	
	/**
	 * Any webhook type other than production or sandbox counts as vertical integration, including
	 * the empty string optString gives when type is missing. No webhook info at all means false.
	 */
	public static boolean isCRMVerticalIntegration(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if (userDomainInfo == null) {
			return false;
		}

		String type = userDomainInfo.optString("type");

		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL NAME: {2}", new Object[] { userBean.getCurrentUserZuidString(),userBean.getDocumentId(), type});

		if ("production".equals(type) || "sandbox".equals(type)) {
			logger.log(Level.INFO, "This is not a case of vertical integration :: ZUID :: {0}",
					userBean.getCurrentUserZuidString());
			return false;
		}

		return true;
	}

	/**
	 * Asks the document-management API for the owner's app webhook info as a JSON string and
	 * parses it. Null passes through as null, while malformed text throws from the JSONObject
	 * constructor.
	 */
	public static JSONObject getAppWebHookInfo(DocumentDetailsBean userBean) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String userDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getAppWebHookInfo(ownerZuid);
		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL INFO: {2}",
				new Object[] { userBean.getCurrentUserZuidString(),userBean.getDocumentId(), userDomain });
		if (userDomain == null) {
			return null;
		}
		JSONObject userDomainInfo = new JSONObject(userDomain);
		return userDomainInfo;
	}

	public static String getDocsVerticalIntegrationUrl(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if (userDomainInfo == null) {
			return null;
		}

		String type = userDomainInfo.optString("type");

		logger.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: CRM PORTAL NAME: {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), type });

		if ("production".equals(type)) {
			return null;
		}
		String appName = userDomainInfo.getString("name");
		String docsUrl = "https://" + appName + "." + WriterConstants.CLIENTPORTAL.DOCS_DOMAIN + "." + WriterConstants.PROPERTY_FILE.CRM_BASE_DOMAIN;

		return docsUrl;
	}

	public static String getAppWebHookUrl(DocumentDetailsBean userBean) throws Exception {
		JSONObject userDomainInfo = getAppWebHookInfo(userBean);
		if (userDomainInfo == null) {
			return null;
		}

		String type = userDomainInfo.optString("type");
		logger.log(Level.INFO, "MAILMERGE: APP NAME: {0}", new Object[] { type });

		String url = userDomainInfo.getString("api_url");
		if (!url.startsWith("https:") && !url.startsWith("http:")) {
			url = "https://" + url;
		}
		return url;
	}

	/**
	 * Starts from an empty capabilities object, so a failed lookup returns that default with the
	 * failure only logged.
	 */
	public static ZWResourceCapabilities getResourceCapabilities(DocumentDetailsBean userBean, String zuid,String resourceId) throws Exception {
		ZWResourceCapabilities capabilities = new ZWResourceCapabilities();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			capabilities = documentMgmtApi.getCapabilitiy(zuid, resourceId);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getResourceCapabilities", e);
		}
		return capabilities;
	}

	public static String getDataSourceProperty(int source,String key) {
		return getDataSourceProperty(source, key, null);
	}
	
	/**
	 * Two-level lookup in DATASOURCE_DETAILS: an unknown source or a missing key both give
	 * defaultProp, and the shorter overload passes null as that default. A key that is present
	 * with a null value returns null, not the default.
	 */
	public static String getDataSourceProperty(int source,String key,String defaultProp) {
		if(!MailMergeDataModel.DATASOURCE_DETAILS.containsKey(source)) {
			return defaultProp;
		}
		HashMap<String, String> dataSourceDetails = MailMergeDataModel.DATASOURCE_DETAILS.get(source);
		
		if(!dataSourceDetails.containsKey(key)) {
			return defaultProp;
		}
		return dataSourceDetails.get(key);
	}
	
	/**
	 * ZOHO_CRM, ZOHO_PEOPLE and ZOHO_RECRUIT are keys of SERVICENAME_SOURCE_MAP. ZOHO_BIGIN and
	 * ZOHO_SOLUTION are not, so SERVICENAME_SOURCE_MAP.get gives null for them.
	 */
	public static boolean isTemporaryDocFlowSupported(int source) {
		// True for exactly these five sources; every other source number, including Forms and
		// Orchestly, gives false.
		return source == MailMergeDataModel.SOURCE.ZOHO_CRM || source == MailMergeDataModel.SOURCE.ZOHO_PEOPLE || source == MailMergeDataModel.SOURCE.ZOHO_RECRUIT || source == MailMergeDataModel.SOURCE.ZOHO_BIGIN || source == MailMergeDataModel.SOURCE.ZOHO_SOLUTION;
	}
}
