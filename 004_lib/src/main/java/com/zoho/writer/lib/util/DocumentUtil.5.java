package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.RedisUtil;
import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONObject;

public abstract class DocumentUtil {
	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());
	
	/**
	 * False when there is no request or no app-permission attribute. Otherwise true only for the
	 * four listed app names, matched as the whole string, when the request is not an app-only
	 * share. The attribute must hold a Boolean.
	 */
	public static boolean isClientCacheSupported(HttpServletRequest httpReq, DocumentDetailsBean docDetails) {
		if (httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE) == null) {
			return false;
		}
		boolean isAppEntityShare = (Boolean) httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE);
		boolean isAppSupported = docDetails.getAppRoleInfo() != null
				&& docDetails.getAppRoleInfo().getAppName().matches("teamdrive|WRITER|MACAPP_WD|MACAPP_DOCS");
		LOGGER.log(Level.INFO, "Integration request value isAppEntityShare: {0}, isAppSupported: {1} ", new Object[] { isAppEntityShare, isAppSupported });

		return isAppSupported && !isAppEntityShare;
	}

	public static JSONObject getAppConfigFromDocBean(DocumentDetailsBean docBean) {
		AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
		return getAppConfig(appRoleInfo);
	}
	/**
	 * Exact, case-sensitive match, and null gives false. "remote_wiki" is not in this list and
	 * gets its own file in getAppConfig.
	 */
	private static boolean isDefaultRemoteApp(String appName) {
		if("REMOTE".equals(appName) ||
				"remote_finance".equals(appName) ||
				"remote_recruit".equals(appName) ||
				"remote_workerly".equals(appName) ||
				"remote_contracts".equals(appName) ||
				"remote_crm".equals(appName) ||
				"remote_people".equals(appName) ||
				"remote_connect".equals(appName) ||
				"remote_mail".equals(appName) ||
				"remote_campaigns".equals(appName) ||
				"remote_cliq".equals(appName) ||
				"remote_marketingautomation".equals(appName) ||
				"remote_bigin".equals(appName) ||
				"remote_calendar".equals(appName) ||
				"remote_writer".equals(appName) ||
				"remote_researchstudio".equals(appName) ||
				"remote_sign".equals(appName) ||
				"remote_charm".equals(appName) ||
				"remote_sprints".equals(appName) ||
				"remote_notebook".equals(appName)) {
			return true;
		}
		return false;
	}
	/**
	 * Settings are read from WEB-INF/conf on the first request for an app name, merged over the
	 * defaults and cached in APPSETTINGS.
	 */
	public static JSONObject getAppConfig(AppRoleInfoBean appRoleInfo) {
		String appName = appRoleInfo.getAppName();
		JSONObject appConfig = WriterConstants.APPSETTINGS.getAppConfig(appName);
		if(appConfig == null) {
			String filePath = null;
			try {
				if("CONTRACT_MGMT".equals(appName)) {
					filePath = "contract_mgmt_appsettings.json";
				} else if(isDefaultRemoteApp(appName)) {
					filePath = "remote_appsettings.json";
				} else if("WRITER".equals(appName)) {
					filePath = "writer_appsettings.json";
				} else if("GDRIVE".equals(appName)) {
					filePath = "storage_service_appsettings.json";
				} else if("CRM_LIBRARY".equals(appName)) {
					filePath = "workspace_library_appsettings.json";
				} else if("MAILMERGE_LIBRARY".equals(appName)) {
					// This app's settings live in a subdirectory of conf.
					filePath = "mailmerge"+File.separator+"mailmerge_appsettings.json";
				} else if("CRM_VERTICAL_MAILMERGE_LIBRARY".equals(appName)) {
					filePath = "crmvertical_library_appsettings.json";
				} else if("MACAPP_WD".equals(appName) || "MACAPP_DOCS".equals(appName)) {
					filePath = "macapp_appsettings.json";
				} else if("WRITERDEMO".equals(appName)) {
					filePath = "writerdemo_appsettings.json";
				} else if("remote_wiki".equals(appName) || "teamdrive".equals(appName) || "recruit_attachment".equals(appName) || "wiki".equals(appName) || "salesiq".equals(appName) || "label".equals(appName) || "screenplay".equals(appName) || "insight".equals(appName) || "screenplay_writer".equals(appName) || "analytics".equals(appName)) {
					filePath = appName + "_appsettings.json";
				}
				filePath = GeneralUtils.webinf_path + File.separator + "conf" + File.separator + filePath;
				String fileContent = FileUtil.readFile(filePath);
				appConfig = new JSONObject(fileContent);
				// Included files are added before the merge so their entries take part in it.
				AppSettingsUtil.addIncludedFiles(appConfig);

				// The default config is copied through a string round trip so merging never alters
				// the shared default.
				JSONObject mergedConfig = new JSONObject(WriterConstants.APPSETTINGS.getDefaultConfig().toString());
				CommonUtils.mergeWithUpdateJSONObjects(mergedConfig, appConfig, true);
				WriterConstants.APPSETTINGS.putAppConfig(appName, mergedConfig);

				// The cached merged config is stored, and a copy is returned so callers cannot
				// change the cached entry. A cache hit at the top returns the stored object
				// itself.
				return new JSONObject(mergedConfig.toString());
			} catch (Exception e) {
				// The exception is only logged. appConfig stays null when the file could not be
				// read or parsed.
				LOGGER.log(Level.WARNING, "Exception in reading app settings JSON ", e);
			}
		}
		
		return appConfig;
	}

	/**
	 * True only when every bit of the write flag is set in maxPermission. Other bits are ignored.
	 */
	public static boolean hasWriterPermission(int maxPermission) {
		boolean status = false;
		try {
			status = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
		}
		catch (Exception e){
			LOGGER.log(Level.WARNING,"Exception message: " + e.getMessage());
		}
		return status;
	}

	
	/**
	 * Returns null when the file does not exist, and otherwise parses its bytes as UTF-8 JSON.
	 */
	public static JSONObject getDFileContent(DocumentDetailsBean docDetails, String serviceName, String file_path) throws Exception {
		JSONObject json = null;
		String authZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		DocumentManagement documentManagement = docDetails.getDocumentManagement();
		try {
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			boolean isDFileExist = zwDFileApi.isDFileExist(authZuid, docId, serviceName, file_path);
			if( isDFileExist) {
				byte[] contentBytes = zwDFileApi.getDFile(authZuid, docId, serviceName, file_path);
				json = new JSONObject(new String(contentBytes, "UTF-8"));
			}
		} catch (Exception e) {
			// The report mail is best effort. Its own failure is logged and never replaces the
			// original exception, which is rethrown below.
			try {
				LOGGER.log(Level.WARNING, "EXCEPTION IN DFS READ FOR D-FILE-PATH : " + file_path, e);
				StringBuilder bodyContent = new StringBuilder(1000);
				bodyContent.append("-----------------------------Writer3 Error in DFS IOException--------------------------------------");
				bodyContent.append("<b><br clear='none'>Domain  =</b>").append(GeneralUtils.getProperty("serverurl")).append("</br></br>");
				bodyContent.append("<b><br clear='none'>D-File Path   = </b>").append(file_path);
				bodyContent.append("<b><br clear='none'>DFS ErrorCode = </b>").append(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_IO_EXCEPTION",e));
				bodyContent.append("<b><br clear='none'>DFS IOException message = </b>").append(e.getMessage());
				bodyContent.append("<b><br clear='none'>DFS IOException trace = </b>").append(CommonUtils.stack2string(e));
				MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, "Writer4 ErrorLog", String.valueOf(bodyContent));
				mailDetails.setIsErrorNotification(true);
				MailUtil.sendMail(mailDetails);
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in ZFS Exception", e1);
			}
			throw e;
		}
		return json;
	}

	/**
	 * The file keyed by version id is preferred, and the numeric version path is the fallback.
	 * Returns null when neither exists.
	 */
	public static String getDfilePathForVersionOps(DocumentDetailsBean docDetails, long longVersion, String versionId) throws Exception {
		String filePath = null;
		String docId = docDetails.getDocumentId();
		String zuid = docDetails.getOwnerZuidString();
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
		String dfsVersionPath = DFilePaths.getDFilePathForVersionOps(docId, longVersion);
		if (isVersionIdOpsFileExists(docDetails, versionId)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID FILE PATH PRESENT. VERSIONID: {2}", new Object[] {zuid, docId, versionId});
			filePath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
		} else if (zwDFileApi.isDFileExist(zuid, docId, getServiceName(zuid, docId, docDetails.getDocumentManagement()), dfsVersionPath)) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} 100 REVISION FILE PATH PRESENT FOR VERSION: {2}", new Object[] {zuid, docId, longVersion});
			filePath = dfsVersionPath;
		}
		return filePath;
	}

	public static boolean isVersionIdOpsFileExists(DocumentDetailsBean docDetails, String versionId) throws Exception {
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
		String docId = docDetails.getDocumentId();
		String serviceName = getServiceName(docDetails.getOwnerZuidString(), docId, docDetails.getDocumentManagement());
		String dfsVersionIdPath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
		// The lookup uses the owner's zuid, while the log line records the current user's zuid.
		if (zwDFileApi.isDFileExist(docDetails.getOwnerZuidString(), docId, serviceName, dfsVersionIdPath )) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} " + "VERSIONID OPS FILEPATH PRESENT. FILEPATH: {2}", new Object[] {docDetails.getCurrentUserZuidString(), docId, dfsVersionIdPath});
			return true;
		}
		return false;
	}

	/**
	 * Inserting the format and the character at the same index keeps format i paired with
	 * character i. Any failure is logged and swallowed, and the same builder is returned either
	 * way.
	 */
	public static StringBuilder insertAt(StringBuilder contentString, List formats, int idx, char c, JSONObject format) {
		try {
			formats.add(idx, format);
			contentString.insert(idx, c);
		} catch (Exception ex) {
			LOGGER.info("Exception insertAt" + ex);
		}
		return contentString;
	}

	/**
	 * Since repairDocument returns the object it was given, a "reload" key can only come from the
	 * repair step writing into contentObj. The key is removed so it is not kept with the content.
	 * The Redis version is reverted only when the repaired content length differs, and the new
	 * length is passed for both length arguments.
	 */
	public static boolean handleRepairDocument(DocumentDetailsBean userBean, JSONObject contentObj) throws Exception {
		boolean isRepairDone = false;
		String ownerZuid = userBean.getOwnerZuidString();
		String documentId = userBean.getDocumentId();
		int contentLengthBeforeRepair = contentObj.optString("content").length();
		int contentLengthAfterRepair = contentLengthBeforeRepair;
		contentObj = repairDocument(userBean, contentObj, null);
		if (contentObj.has("reload")) {
			contentObj.remove("reload");
			isRepairDone = true;
			contentLengthAfterRepair = contentObj.optString("content").length();
			if (contentLengthBeforeRepair != contentLengthAfterRepair) {
				// Missing "ver" or "rev" default to 0.
				long version = contentObj.optLong("ver");
				int revision = contentObj.optInt("rev");
				Version repairedVersion = new Version(version, revision);
				List handleApplyToFailure = RedisUtil.handleApplyToFailure(userBean, repairedVersion, contentLengthAfterRepair, contentLengthAfterRepair);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION REVERTED TO {2} APPLYTO HANDLE RESPONSE: {3}", new Object[] {ownerZuid, documentId, repairedVersion, handleApplyToFailure});
			}
		}
		return isRepairDone;
	}

	// Runs the repair check and mails a report of what was found; the given object is returned.
	private static JSONObject repairDocument(DocumentDetailsBean userBean, JSONObject jsonObj, String migrateHeader) throws Exception {
		JSONObject repairObject = null;
		try {
			repairObject = RepairDocument.repair(jsonObj, userBean.getResourceId());
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in repair document", ex);
			// If the repair itself fails, the input is returned untouched and no mail is sent.
			return jsonObj;
		}
		try {
			JSONObject repairInfo = repairObject.optJSONObject("repairedInfo");
			JSONObject repairDetails = repairInfo.optJSONObject("repairDetails");
			// Mails only when content was modified or a listed structural fix was made. A missing
			// repairInfo or repairDetails throws here, which the outer catch logs, and the input
			// object is still returned.
			if (repairInfo.optBoolean("isContentModified", false)
					|| repairDetails.optBoolean("para_in_sectionend")
					|| repairDetails.optBoolean("section_char_format_null")
					|| repairDetails.optBoolean("tocstart_more_than_once")
					|| repairDetails.optBoolean("tocend_more_than_once")
					|| repairDetails.optBoolean("empty_toc_start_and_end_removed")
					|| repairDetails.optBoolean("cell_prev_char = row|para")
					|| repairDetails.optBoolean("table_prev_char = para")
					|| repairDetails.optBoolean("tableend_prev_char = para")
					|| repairDetails.optBoolean("row_next_char = cell")
					|| repairDetails.optBoolean("row_prev_char = para|table")
					|| repairDetails.optBoolean("format_missing_tocend_tablend_linebreak")) {
				// Counts each repair that found a paragraph before a table start.
				if (repairDetails.optBoolean("table_prev_char = para")) {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Repair.paraBeforeTableStart", 1L);
				}
				String rid = userBean.getResourceId();
				String file_id = userBean.getDocumentId();
				StringBuilder errorName = new StringBuilder();
				errorName.append('(');
				if (repairInfo.optBoolean("headerPresent")) {
					errorName.append("Head_");
				}
				if (repairInfo.optBoolean("footerPresent")) {
					errorName.append("Foot_");
				}
				if (repairInfo.optBoolean("sectionCharWithOutFmt")) {
					errorName.append("Sect_");
				}
				if (repairInfo.optBoolean("paraCharMissingInCell")) {
					errorName.append("PCell_");
				}
				if (repairInfo.optBoolean("paraCharMissingInSection")) {
					errorName.append("PSect_");
				}
				if (repairInfo.optBoolean("paraCharMissingBeforeHr")) {
					errorName.append("PHr_");
				}
				if (repairInfo.optBoolean("formatMissing")) {
					errorName.append("Format_Missing");
				}
				if (repairInfo.optBoolean("empty_toc_start_and_end_removed")) {
					errorName.append("EMPTY_TOC_START_END_REMOVED");
				}
				errorName.append(')');
				ExceptionMailBean bean = new ExceptionMailBean(file_id, rid, null, null, "Repair Document", WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject addInfo = new JSONObject();
				addInfo.put("reason", errorName);
				addInfo.put("version", new Version(jsonObj.optLong("ver"), jsonObj.optInt("rev")));
				addInfo.put("header_footerType", repairInfo.optInt("hf_type"));
				addInfo.put("headerMissing", !repairInfo.optBoolean("headerPresent"));
				addInfo.put("footerMissing", !repairInfo.optBoolean("footerPresent"));
				addInfo.put("firstPageHeaderMissing", !repairInfo.optBoolean("firstPageHeaderPresent"));
				addInfo.put("firstPageFooterMissing", !repairInfo.optBoolean("firstPageFooterPresent"));
				addInfo.put("evenPageHeaderMissing", !repairInfo.optBoolean("evenPageHeaderPresent"));
				addInfo.put("evenPageFooterMissing", !repairInfo.optBoolean("evenPageFooterPresent"));
				addInfo.put("sectionCharWithOutFmt", repairInfo.optBoolean("sectionCharWithOutFmt"));
				addInfo.put("paraCharMissingInCell", repairInfo.optBoolean("paraCharMissingInCell") + " IDX = " + String.valueOf(repairInfo.optJSONArray("cellIdxArray")));
				addInfo.put("paraCharMissingInSection", repairInfo.optBoolean("paraCharMissingInSection"));
				addInfo.put("paraCharMissingBeforeHr", repairInfo.optBoolean("paraCharMissingBeforeHr"));
				addInfo.put("tocPresentMoreThanOnce", repairInfo.optBoolean("tocPresentMoreThanOnce"));
				if (repairInfo.optBoolean("formatMissing")) {
					addInfo.put("Corrupted_formats", repairInfo.opt("corruptedFormats"));
				}
				addInfo.put("repair_details", repairDetails);
				bean.setAdditionalInfo(addInfo);
				List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.getStopMailKey());
				LOGGER.log(Level.INFO, "ZUID: {0} ERROR NAME: {1} REDIS ERROR NAMES: {2}", new Object[] {userBean.getCurrentUserZuidString(), errorName, stoppedErrorNames});
				// A null stop list suppresses the mail, the same as a listed name. The match is on
				// the exact text, e.g. "(Head_Sect_)", or "()" when no flag was set.
				if (stoppedErrorNames != null && !stoppedErrorNames.contains(errorName.toString())) {
					GeneralUtils.sendExceptionMail(bean, userBean);
				}
			}
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in repairDocument migration", e1);
		}
		return jsonObj;
	}

	/**
	 * Always stored in the fixed Zoho Docs store, whatever the document's own management. For
	 * example, resource "r1" with type "m" is written to "loadingfailure_r1/m.json". getBytes uses
	 * the platform default charset. Failures are only logged.
	 */
	public static void backUpOldDocumentContentForLoadingFailure(DocumentDetailsBean docBean, JSONObject content, String migrationtype) {
		try {
			DocumentManagement docMgnt =  new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docMgnt);
			zwFileApi.addDFile("writer_debug", "-1","WRITER_LOADING_FAILURE","loadingfailure_" + docBean.getResourceId() + "/" + migrationtype + ".json", content.toString().getBytes());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in taking backup for document content", e);
		}
	}
}
