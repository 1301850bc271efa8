/*
 * Records usage audits and logs for mail merge. Both public merge-audit entry points feed one
 * private method, and a null error code marks success. That method gathers the owner, resource,
 * data-source service, request details and a record-count bucket into a map, adds the license
 * bundle name when a license exists, and hands the map to WriterInMemoryTaskExecutor. The
 * admin-console audit and the per-folder product tracking also catch every exception and only log
 * it, so an audit failure does not reach the caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.util.ActivityReportsUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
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

	private static Logger logger = Logger
			.getLogger(MailMergeAuditUtil.class.getName());

	/**
	 * API to capture the audits for the merge operation in the document.
	 */
	public static void auditMergeOperation(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, String operation,
			String requestType, String format, String from, String flowType, String mergeTo) {
		// A null error code is passed, so this audit carries no failure fields.
		auditMergeOperation(userBean, jsonModel, operation, requestType, format, from, null, flowType, mergeTo);
	}

	/**
	 * API to capture the error while the merge operation
	 */
	public static void auditFailureMergeOperation(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, String operation, String requestType,
			String format, String from, String errorCode, String flowType, String mergeTo) {
		auditMergeOperation(userBean, jsonModel, operation, requestType, format,
				from, errorCode, flowType, mergeTo);
	}

	private static void auditMergeOperation(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, String operation,
			String requestType, String format, String from, String errorCode, String flowType, String mergeTo) {
		// Every step sits inside the try, so a missing license, data source or executor error is
		// logged as a warning and the merge itself goes on.
		try {
			int recordCount = jsonModel.getRecordLength();
			int source = jsonModel.getSource();

			String service = MailMergeIntegUtil.getDataSourceProperty(source,
					"integrationName");
			String zid = userBean.getOwnerZuidString();
			String rid = userBean.getResourceId();
			// CRM merges are reported as CRMVertical when isCRMVerticalIntegration holds for this
			// user bean.
			if ("ZohoCRM".equals(service)) {
				if (MailMergeIntegUtil.isCRMVerticalIntegration(userBean)) {
					service = "CRMVertical";
				}
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("zid", zid);
			params.put("rid", rid);
			params.put("service_name", service);
			params.put("operation", operation);
			params.put("request_type", requestType);
			params.put("format", format);
			params.put("from", from);
			params.put("flow_type", flowType);
			params.put("merge_to", mergeTo);
			params.put("record_range", getRecordRange(recordCount));
			params.put("record_count", recordCount);
				
			// failure and error_code are added only for failure audits.
			if(errorCode != null) {
				params.put("failure", true);
				params.put("error_code", errorCode);
			}
			
			License pricingdata = LicenseUtils.getLicense(zid);
			
			if(pricingdata != null) {
				String bundletype = pricingdata.getBundleType().getName();
				params.put("bundle_type_name", bundletype);
			}
			
			WriterInMemoryTaskExecutor.auditMergeOperation(params);

			// The module is logged only when the data model's info has one.
			JSONObject info = jsonModel.getInfo();
			if (info.has("module")) {
				String module = info.optString("module");
				logger.log(Level.INFO, "MAILMERGE SOURCE: {0}, OPERATION: {1}, MODULE: {2}", new Object[]{source, operation, module});
			} else {
				logger.log(Level.INFO, "MAILMERGE SOURCE: {0}, OPERATION: {1}", new Object[]{source, operation});
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in auditing merge operation", e);
		}
	}

	/**
	 * Maps a record count to the first bucket it does not exceed. For example, 7 gives R_7, 30
	 * gives R_50, and 0 or a negative count gives R_1. A count of 1001 matches no bucket and keeps
	 * R_above_1000.
	 */
	public static String getRecordRange(int recordCount) {

		String range = "R_above_1000";
		int[] rangeList = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 25, 50, 100, 250,
				500, 1000 };
		for (int i = 0; i < rangeList.length; i++) {
			if (recordCount <= rangeList[i]) {
				range = "R_" + rangeList[i];
				break;
			}
		}
		return range;
	}

	public static void auditAdminOperation(HttpServletRequest httpReq,
			String entityid, String entityaction) {
		auditAdminOperation(httpReq, entityid, entityaction, null);
	}

	public static void auditAdminOperation(HttpServletRequest httpReq,
			String entityid, String entityaction, JSONObject addInfo) {
		try {
			String purpose = httpReq.getParameter("purpose");
			String purposeDetails = httpReq.getParameter("purposeinfo");
			String role = GeneralUtils.getUserRole(httpReq);
			// A caller-supplied addInfo is changed in place, and the purpose details are stored
			// under a key named by the purpose parameter itself.
			if(addInfo == null){
				addInfo = new JSONObject();			
			}
			addInfo.put(purpose, purposeDetails);
			// The audit is added under writer_audit with the current ZUID, the current time and
			// the user's role; the boolean result is only logged.
			boolean res = ZWApiFactory.getInstance().getZWLibraryApi().addAudit("writer_audit",
					UserUtils.getZUID(), entityid, entityaction, purpose,
					System.currentTimeMillis(), role, addInfo.toString());
			logger.log(Level.INFO, "Audit Mailmerge Console response:{0}",
					new Object[] { res });
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Exception in audit from mailmerge console", e);
		}
	}

public static void auditDocsInfo(String folderId, DocumentDetailsBean userBean) {
		
		try {
						
			String currentUserZuid = userBean.getCurrentUserZuidString();			
			ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWProductInfo product = zfsngApi.getProductInfo(folderId);
			// Product type 1 is reported as WorkDrive, and type 0 lists every user product joined
			// by " & ", such as A & B. Any other type leaves the name empty, so the counter key is
			// just USER_SPACE_IN:.
			int productType = product.getProductType();
			String productName = "";
			if(productType == 1){
				productName = "WorkDrive";
			}
			else if(productType == 0){
				JSONArray userProducts = RestAPIUtil.getAllUserProducts(currentUserZuid,userBean.getDocumentManagement());
				for(int i = 0; i < userProducts.length(); i++){
					JSONObject productsObj = userProducts.getJSONObject(i);
					if(!productName.isEmpty())
						productName += " & ";
					productName += productsObj.optString("product_name");
				}
			}
			logger.log(Level.INFO, "PRODUCTS :{0}", new Object[] { productName });
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("USER_SPACE_IN:" + productName, 1L);
			ActivityReportsUtil.track("PRODUCT_NAME", productName, "USER_SPACE_IN:", "NA", "NA");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in audit from merge and store", e);
		}		
	}
	/**
	 * Resolves the service name from the numeric data source, then logs the same way as the String
	 * overload.
	 */
	public static void logMailMerge(ZWHttpResponse apiResponse, int source, String apiCall) {
		String serviceName = MailMergeIntegUtil.getDataSourceProperty(source, "integrationName");
		NetworkUtil.logsDetailed(apiResponse, "MailMerge", serviceName, apiCall);
	}

	public static void logMailMerge(ZWHttpResponse apiResponse, String serviceName, String apiCall) {
		NetworkUtil.logsDetailed(apiResponse, "MailMerge", serviceName, apiCall);
	}
	
}
