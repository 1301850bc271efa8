/*
 * Records mail merge and admin-console activity for auditing and usage counts. A merge audit
 * starts from a service name looked up by source number. That name can be reclassified using the
 * document's library type, its product info and the CRM integration. The result is packed into a
 * parameter map with a record-count bucket and the license bundle, then handed to the in-memory
 * task executor. Admin audits combine request parameters with the user's role and go to the
 * library API. The docs-info audit counts which storage products a folder belongs to. All three
 * auditing paths catch any exception and only log a warning, so an audit failure never reaches the
 * caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeAuditUtil {

	private static Logger logger = Logger.getLogger(MailMergeAuditUtil.class.getName());
	
	/**
	 * Passes a null error code, so the record carries no failure flag or error code.
	 */
	public static void auditMergeOperation(DocumentDetailsBean userBean, int source, String operation, String requestType, 
										    String format, String from, String flowType, String mergeTo, 
										    int recordCount) {
		auditMergeOperation(userBean, source, operation, requestType, format, from, null, flowType, mergeTo, recordCount);
	}
	
	/**
	 * Same record as a success audit, plus failure set to true and the given error code.
	 */
	public static void auditFailureMergeOperation(DocumentDetailsBean userBean, int source, String operation, String requestType, 
	    					    					String format, String from, String errorCode, String flowType, 
	    					    					String mergeTo, int recordCount) {
		auditMergeOperation(userBean, source, operation, requestType, format, from, errorCode, flowType, mergeTo, recordCount);
	}

	/**
	 * The audited id starts as the owner ZUID and is replaced by the owner's org id only for a
	 * non-team resource of the two document services checked below.
	 */
	private static void auditMergeOperation(DocumentDetailsBean userBean, int source, String operation, String requestType, 
													String format, String from, String errorCode, String flowType, 
													String mergeTo, int recordCount) {
		try {
			// An unmapped source gives a null service, which matches none of the comparisons below
			// and is stored as a null service_name.
			String service  = MailMergeConstants.AUDIT.SOURCE_SERVICE_MAP.get( source );
			String zid      = userBean.getOwnerZuidString();
			String owner    = userBean.getOwnerZuidString();
			String rid      = userBean.getResourceId();
			DocumentManagement mgnt = userBean.getDocumentManagement();
			if( rid != null ) {
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(mgnt);
				// A forms-sourced merge whose resource lives in a document library is relabelled
				// with the service value tested next, so it follows the same org-id and team
				// rules.
				if( "ZohoForms".equals(service) ) {
					ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(owner, rid);
					int docLibraryType = docsLibraryInfo.getLibraryType();
					if( docLibraryType == WriterConstants.RESOURCE_TYPE.DOC_LIBRARY) {
						service = "ZohoPC";
					}
				}
				if( "ZohoPC".equals(service) || "ZohoForms".equals(service) ) {
					ZWProductInfo prodInfo = documentMgmtApi.getProductInfo(rid);
					if( !prodInfo.isTeamResource() ) {
						// When the org id lookup yields -1, the owner ZUID is kept instead.
						zid = String.valueOf(UserUtils.getZOID(owner));
						if("-1".equals(zid)){
							zid = owner;
						}
					} else {
						// Team resources keep the owner ZUID; only the first service is relabelled
						// for them, while forms keeps its name.
						if("ZohoPC".equals(service)){
							service = "TeamDrive";
						}
					}
				}
			}
			// CRM merges from a vertical integration are audited under their own service name.
			if( "ZohoCRM".equals(service) && MailMergeIntegUtil.isCRMVerticalIntegration(userBean)) {
				service = "CRMVertical";
			}
			Map<String, Object> params = new HashMap<>();
			params.put("zid", zid);
			params.put("rid", rid);
			params.put("service_name", service);
			params.put("operation", operation);
			params.put("request_type", requestType);
			params.put("format", format);
			params.put("from", from);
			params.put("flow_type", flowType);
			params.put("merge_to", mergeTo);
			// Stores a bucket next to the exact count, for example 37 records gives R_50.
			params.put("record_range", getRecordRange(recordCount));
			
			params.put("record_count", recordCount);
			if(errorCode != null) {
				params.put("failure", true);
				params.put("error_code", errorCode);
			}
			// The license is looked up by the id chosen above, so an org id swap changes which
			// bundle is recorded; no license means no bundle_type_name entry.
			License pricingdata = LicenseUtils.getLicense(zid);
			if(pricingdata != null) {
				String bundletype = pricingdata.getBundleType().getName();
				params.put("bundle_type_name", bundletype);
			}
			WriterInMemoryTaskExecutor.auditMergeOperation(params);
		} catch(Exception e) {
			logger.log(Level.WARNING, "Exception in auditing merge operation", e);
		}
	}
	
	/**
	 * Returns R_ followed by the smallest bound not below the count: 0 or a negative count gives
	 * R_1, 10 gives R_10, 11 gives R_25, and 1001 falls through to R_above_1000.
	 */
	public static String getRecordRange(int recordCount) {
		String range = "R_above_1000";
		int[] rangeList = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 25, 50, 100, 250, 500, 1000};
		for(int i=0; i<rangeList.length; i++) {
			if(recordCount <= rangeList[i]) {
				range = "R_"+rangeList[i];
				break;
			}
		}
		return range;
	}
	
	public static void auditAdminOperation(HttpServletRequest httpReq, String entityid, String entityaction) {
		auditAdminOperation(httpReq, entityid, entityaction, null);
	}	
	
	/**
	 * The purpose parameter is used both as the key for its details in the extra info and as the
	 * audit's purpose. A supplied addInfo object is modified in place. A request without a purpose
	 * makes the JSON put fail, so the audit ends in the logged warning.
	 */
	public static void auditAdminOperation(HttpServletRequest httpReq, String entityid, String entityaction, JSONObject addInfo) {
		try {
			String purpose = httpReq.getParameter("purpose");
			String purposeDetails = httpReq.getParameter("purposeinfo");
			String role = GeneralUtils.getUserRole(httpReq);
			
			if(addInfo == null) {
				addInfo = new JSONObject();
			}
			addInfo.put(purpose, purposeDetails);
			// Writes under the writer_audit name for the current user at the current time in
			// milliseconds; the boolean result is only logged.
			boolean res = ZWApiFactory.getInstance().getZWLibraryApi().addAudit("writer_audit", UserUtils.getZUID(), entityid, entityaction, purpose, System.currentTimeMillis(), role, addInfo.toString());
			
			logger.log(Level.INFO, "Audit Mailmerge Console response:{0}", res);
		} catch(Exception e) {
			logger.log(Level.WARNING, "Exception in audit from mailmerge console", e);
		}
	}
	
	/**
	 * Product type 1 gets a fixed label. Type 0 joins every product the current user has, for
	 * example two products A and B become "A & B". Any other type is counted with an empty name.
	 */
	public static void auditDocsInfo(String folderId, DocumentDetailsBean userBean){
		try {
			String currentUserZuid = userBean.getCurrentUserZuidString();
			ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWProductInfo product = zfsngApi.getProductInfo(folderId);
			int productType = product.getProductType();
			String productName = "";
			if( productType == 1 ) {
				productName = "WorkDrive";
			} else if( productType == 0 ) {
				JSONArray userProducts = RestAPIUtil.getAllUserProducts(currentUserZuid, userBean.getDocumentManagement());
				for (int i = 0; i < userProducts.length(); i++) {
					JSONObject productsObj = userProducts.getJSONObject(i);
					// The reference check against the literal holds only before the first name is
					// appended, because concatenation returns a new string; after that, each later
					// name gets the separator.
					if (productName != "") {
						productName = productName + " & ";
					}
					productName = productName + productsObj.optString("product_name");
				}
			}
			logger.log(Level.INFO, "PRODUCTS :{0}", productName);
			// One counter per product label, with the same label sent to Deluge activity tracking.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("USER_SPACE_IN:"+productName, 1);
			DelugeUtil.trackIntegActivity("USER_SPACE_IN:", "PRODUCT_NAME", productName);
		}catch(Exception e) {
			logger.log(Level.WARNING, "Exception in audit from merge and store", e);
		}
	}
	/**
	 * Delegates detailed response logging under the MailMerge category; exceptions from it are not
	 * caught here.
	 */
	public static void logMailMerge(ZWHttpResponse apiResponse,String serviceName,String apiCall) {
		NetworkUtil.logsDetailed(apiResponse, "MailMerge", serviceName, apiCall);
	}
}
