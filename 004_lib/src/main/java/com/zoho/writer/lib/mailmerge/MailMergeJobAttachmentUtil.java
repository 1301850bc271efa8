/*
 * Stores and retrieves mail merge job files in a distributed file store and places merged output
 * into document-management folders. Job data such as the zdoc, the merge data JSON and per-record
 * attachments is written under paths built from job and record ids. Each record's additional info
 * keeps a "files" object, keyed by operation number or another string, that points to those stored
 * files or to created resources. Reads check the job's own space first and fall back to a default
 * job space. Storing output resolves a target folder, uploads or overwrites a resource, tags it
 * with merge additional info and writes the resource id back onto the record.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.ZWFileInfoBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static; the only state shared between calls is the static byte cache used by
 * getFile.
 */
public class MailMergeJobAttachmentUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobAttachmentUtil.class.getName());

	/**
	 * Writes the attachment bytes to the user's job space under a path with a random suffix, e.g.
	 * id "a1" gives "a1_attachment_<random>", so repeated saves of the same attachment id get
	 * distinct paths. The returned JSON carries the space id reported by addDFile, plus the path
	 * and metadata needed to read the file back.
	 */
	public static JSONObject saveCommonAttachment(DocumentDetailsBean userBean, ZWAttachment attachment) throws Exception {

		byte[] bytes = attachment.getAttachment();
		String filePath = attachment.getId() + "_attachment_" + CommonUtils.generateRandomString();
		JSONObject fileRes = addDFile(userBean, filePath, bytes);
		JSONObject fileInfo = new JSONObject();
		fileInfo.put("space_id", fileRes.optString("spaceid"));
		fileInfo.put("dfs_path", filePath);
		fileInfo.put("id", attachment.getId());
		fileInfo.put("name", attachment.getName());
		fileInfo.put("extension", attachment.getExtension());
		return fileInfo;
	}

	/**
	 * The path depends only on the job id, e.g. job 42 gives "42_zdoc.json", so storing again for
	 * the same job writes to the same path.
	 */
	public static String storeZDoc(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo, long jobId) throws Exception {
		String zDocFilePath = jobId + "_zdoc.json";
		addDFile(userBean, zDocFilePath, fileInfo.getBytes());
		return zDocFilePath;
	}

	/**
	 * For categories that are not mail merge jobs the zdoc is built fresh from the job's user
	 * bean. For mail merge jobs it is read from the job's file path, so the result is null when
	 * neither space holds that file.
	 */
	public static byte[] getZDoc(ZWMailMergeJobInfo jobInfo) throws Exception {
		byte[] zdoc = null;
		if(!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
			zdoc = ConversionUtil.createZDoc(MailMergeJobUtil.getUserDetailsBean(jobInfo));
		}else {
			zdoc = getDFile(jobInfo, jobInfo.getFilePath());
		}
		return zdoc;
	}

	/**
	 * Serialises the merge data as UTF-8 to "<jobId>_mailmerge.json". It returns it under the same
	 * "filepath" key that getMMDataFromJobDFile reads from a job's "mailmerge_info" object.
	 */
	public static JSONObject storeMailMergeData(DocumentDetailsBean userBean, long jobId, JSONObject mailMergeData) throws Exception {
		
		String filePath = jobId + "_mailmerge.json";
		JSONObject fileRes = addDFile(userBean,filePath, mailMergeData.toString().getBytes("UTF-8"));
		JSONObject fileInfo = new JSONObject();
		fileInfo.put("filepath", filePath);
		fileInfo.put("space_id", fileRes.optString("spaceid"));
		return fileInfo;
	}

	/**
	 * Prefers the merge data file named in "mailmerge_info". Only when that key is absent does it
	 * load and parse the zdoc and delegate to the two-argument overload, which then takes its
	 * embedded-data or empty-model branch.
	 */
	public static MailMergeDataModel getMMData(ZWMailMergeJobInfo jobInfo) throws Exception {
		
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		
		if(jobAdditionalInfo.has("mailmerge_info")) {
			return getMMDataFromJobDFile(jobInfo);
		}		

		byte[] zdoc = MailMergeJobAttachmentUtil.getZDoc(jobInfo);
		ZDocBean zDocBean = ZDocUtil.getZDocBean(null, zdoc);
		
		try {
			return getMMData(jobInfo, zDocBean);
		} finally {
			// Removes the local folder for this zdoc id once the model is built, or building it failed.
			FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
		}
	}

	/**
	 * Chooses the model in priority order: the stored merge data file, then the mail merge section
	 * embedded in the zdoc, then an empty model built from two empty arrays, the job's source and
	 * an empty object. The last branch lets a job with no merge data still get a model.
	 */
	public static MailMergeDataModel getMMData(ZWMailMergeJobInfo jobInfo, ZDocBean zDocBean) throws Exception {
		
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		JSONObject mailMergeData = zDocBean.getMailMerge();
		MailMergeDataModel jsonModel = null;

		if(jobAdditionalInfo.has("mailmerge_info")) {
			jsonModel = getMMDataFromJobDFile(jobInfo);
		}else if(mailMergeData != null) {
			jsonModel = new MailMergeDataModel(mailMergeData);
		}else {
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeJobUtil.getSource(jobInfo),new JSONObject());
		}

		return jsonModel;
	}

	/**
	 * Reads the file named by "mailmerge_info"."filepath" and rebuilds the model from its UTF-8
	 * JSON text. It returns null only when the job has no "mailmerge_info" key; both callers check
	 * that key before calling.
	 */
	private static MailMergeDataModel getMMDataFromJobDFile(ZWMailMergeJobInfo jobInfo) throws Exception {
		
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		if(jobAdditionalInfo.has("mailmerge_info")) {
			JSONObject mmfileinfo = jobAdditionalInfo.optJSONObject("mailmerge_info");
			String filePath = mmfileinfo.optString("filepath");
			byte[] mmData = getDFile(jobInfo, filePath);
			String data = new String(mmData, "UTF-8");		
			JSONObject origMailmergeData = new JSONObject(data);
			MailMergeDataModel origJsonModel = new MailMergeDataModel(origMailmergeData);
			return origJsonModel;	
		}
		return null;
	}

	// <jobId>_<recordId>_email_details.json
	public static String getEmailDetailsFilePath(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) {
		return String.valueOf(jobInfo.getJobId()) + "_" + String.valueOf(recordInfo.getRecordId()) + "_" + "email_details.json";
	}

	/**
	 * Appends filePath to the "filepath" array in this batch's field of the job's priority hash,
	 * then writes the whole batch entry back. Nothing happens when the job's hash key does not
	 * exist. Any exception, including a batch entry with no "filepath" value, is logged at WARNING
	 * and not rethrown.
	 */
	public static void addFilePathInBatchInfo(Long jobId, Long batchId, String filePath) throws Exception
	{
		try
		{
			CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();
			if(redisApi.exists(RedisKeys.forJobPriority(jobId)))
			{
				String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId),String.valueOf(batchId));
				
				JSONObject batchInfoJson = batchInfo != null ? new JSONObject(batchInfo) : new JSONObject();
				JSONArray filePathJson = new JSONArray(batchInfoJson.get("filepath").toString());

				// The contains check keeps each path once: with ["a"], adding "a" leaves ["a"],
				// while adding "b" gives ["a","b"].
				List<Object> filePathList = filePathJson.toList();
				if(!filePathList.contains(filePath))
					filePathJson.put(filePath);

				batchInfoJson.put("filepath",filePathJson);
				redisApi.setMapValue(RedisKeys.forJobPriority(jobId),String.valueOf(batchId),batchInfoJson.toString());
			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "exception while changing record status", e);
		}
	}

	/**
	 * Finishes a job after its batches: runs the operation's final save step for the first record,
	 * then updates credit points, record main status and job completion status. With operation bit
	 * 32 set it returns true at once and skips all of those updates. A failed save writes a mapped
	 * failure code to the records and the output resource; the method still runs the bookkeeping
	 * and returns false.
	 */
	public static boolean jobBatchesCompleted(ZWAttachment recordAttachment, ZWMailMergeJobInfo jobInfo) throws Exception {

		long jobId = jobInfo.getJobId();
		int operation = jobInfo.getOutputType();
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();

		ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		List<ZWMailMergeRecordInfo> recordsInfo = mailMergeJobApi.getRecordsInfo(jobInfo);
		DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
		boolean res = false;

		try {
			
			logger.log(Level.INFO, "jobBatchesCompleted called with jobId {0}",new Object[] {jobId});
			// Only the first record is used for the save step; for a bit-8 operation the
			// attachment passed in is uploaded against it.
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(0);

			if(MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
				logger.log(Level.INFO, "bulk webhook in jobBatchesCompleted method record id {0}",new Object[] {recordInfo.getRecord()});
				return true;
			}

			if(MailMergeJobOperationUtil.isOperationPresent(operation, 8)) {

				logger.log(Level.INFO, "save attachment called in jobBatchesCompleted method jobId {0}",new Object[] {jobId});
				uploadFile(userBean, jobInfo, recordInfo, operation, recordAttachment);
				// Status 30 is written through updateOperationInfo with the full record list only
				// after the upload returned without throwing.
				MailMergeRecordOperationUtil.updateOperationInfo(jobInfo, recordsInfo, operation, 30);
			
			}
			res = true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SAVE ATTACHMENT TO DOCS Exception: ", e);
			// The exception message becomes a numeric status, e.g. "R6024" gives 1203. That status
			// goes both to the records' operation info and to the merge_status of the record's
			// output resource.
			int status = getMergeAndStoreFailureCode(e);
			MailMergeRecordOperationUtil.updateOperationInfo(jobInfo, recordsInfo, operation, status);
			updateResourceStatus(userBean, jobInfo, recordsInfo.get(0), operation, status);
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
				logger.log(Level.INFO, "bulk webhook failed in jobBatchesCompleted method record id {0}",new Object[] {recordsInfo.get(0).getRecord()});
				return false;
			}
		}
		// Credits default to the number of successful records. Label documents count pages
		// instead: the ceiling of all records, not just successful ones, over labels per page. For
		// example, 25 records at 10 per page give 25/10 = 2, plus 1 for the remainder 5, so 3.
		List<ZWMailMergeRecordInfo> successRecordsInfo = MailMergeRecordOperationUtil.getSuccessRecords(recordsInfo);
		int successRecordsLen = successRecordsInfo.size();
		if(jobAddInfo.optBoolean("is_label_document")) {
			int recordLength = recordsInfo.size(); 
			int labelPerPage = jobAddInfo.optInt("label_count_per_page");
			successRecordsLen = recordLength /labelPerPage;
			logger.log(Level.INFO, "label per page jobid {0} count {1}",new Object[] {String.valueOf(jobId),labelPerPage});
			if(recordLength % labelPerPage > 0) successRecordsLen++;
		}
		logger.log(Level.INFO, "Record Update Creditpoints called with jobId {0} count {1}",new Object[] {String.valueOf(jobId),successRecordsLen});
		// These three updates also run after a failed save step, so the job still reaches a
		// completion status when storing fails.
		MailMergeJobUtil.updateCreditPointForRecord(jobInfo, recordsInfo, successRecordsLen);
		MailMergeRecordOperationUtil.updateRecordMainStatus(jobInfo, recordsInfo);
		MailMergeJobUtil.updateJobCompletionStatus(jobInfo);
		return res;
	}

	/**
	 * Maps the R-code carried as the exception message to a numeric status; any other message,
	 * including null, gives 1201. The codes come from throws in this class: "R6099" for a parent
	 * with product type 0 gives 1204, and "R6031" from a failed upload is not listed, so it falls
	 * to 1201.
	 */
	public static int getMergeAndStoreFailureCode(Exception e) {
		if("R6016".equals(e.getMessage())) {
			return 1018;
		}else if("R6024".equals(e.getMessage())) { // selected folder does not exist
			return 1203;
		}else if("R6041".equals(e.getMessage())) {
			return 111;
		}else if("R6021".equals(e.getMessage())) { // no permission to create files in the folder
			return 1202;
		}else if("R6099".equals(e.getMessage())) {
			return 1204;
		}else {
			return 1201;
		}
	}

	/**
	 * Finds the resource id made for this record and operation. It checks the record's "files"
	 * entry keyed by the operation first, then the operation info's "records_info" array at index
	 * SEQUENCE minus one; a SEQUENCE of 1, or none, reads index 0. A files entry without "rid"
	 * returns null rather than falling through to records_info.
	 */
	public static String getVirtualRid(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		
		JSONObject attachmentInfo = getRecordAttachmentInfo(recordInfo, operation);
		if(attachmentInfo != null) {
			return attachmentInfo.optString("rid",null);
		}

		String rid = null;
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		JSONArray recordsAddInfos = jobAdditionalInfo.optJSONArray("records_info");
		
		if(recordsAddInfos != null) {
			logger.log(Level.INFO, "OLD VIRTUAL RID PRESENT IN JOB {0}",new Object[] {jobInfo.getJobId()});
			
			JSONObject record = recordInfo.getRecord();
			int recordIdx = record.optInt("SEQUENCE", 1) -1;
			JSONObject recordAddInfo = recordsAddInfos.optJSONObject(recordIdx);
			rid = recordAddInfo.optString("rid", null);
		}

		return rid;
	}

	/**
	 * Creates one output resource per record before merging, so every record already has a target
	 * id. For each record it resolves the folder and file name and reuses a same-named file when
	 * overwriting is on. Otherwise it creates a writer document or uploads the shared placeholder
	 * file. It then tags the resource with merge_status "1" and stores its rid, plus a fillable
	 * link for bit 2048 or 4096, in the record's "files" entry under the operation.
	 */
	public static void addResoureIds(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel) throws Exception {

		List<ZWMailMergeRecordInfo> recordsInfo = jobInfo.getRecords();

		int operation = jobInfo.getOutputType();
		JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		FieldMappingInfo fieldMapInfo = MailMergeFieldUtil.getFieldMappingInfo(operationInfo);
		String fileName = operationInfo.optString("filename", null);
		String format = operationInfo.optString("format", null);
		boolean overwriteExistingFile = operationInfo.optBoolean("overwrite_existing_file", false);
		boolean withSignSettings = operationInfo.optBoolean("include_sign_settings") || operationInfo.optBoolean("with_postmerge_settings");
		// Sign or post-merge settings turn a writer-format output into "zsdoc"; non-writer formats
		// are left unchanged.
		if(MailMergeDocumentUtil.isWriterFormat(format) && withSignSettings) format = "zsdoc";

		byte[] attachmentBytes = null;
		// All non-writer outputs in this call share one body: the cached status-1 file for this
		// format, fetched once before the loop.
		if(!MailMergeDocumentUtil.isWriterFormat(format)) {
			attachmentBytes = getFile(userBean, format, 1);
		}

		// Every resource handled in the loop gets this same info object, with merge_status "1"
		// added to the defaults for the template's resource id.
		JSONObject resAddInfo = new JSONObject(MailMergeUtil.getMergedDocumentDefaultAddInfo(userBean.getResourceId()));
		resAddInfo.put("merge_status", "1");

		for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			
			JSONObject record = recordInfo.getRecord();

			// In a single-output job, the first model record supplies the field values for the
			// folder and file name instead of the job record.
			if(operationInfo.optBoolean("issingleoutputjob")) record = jsonModel.getRecordAt(0);
			
			String folderId = getFolderId(userBean, operationInfo, jsonModel, record);
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
			String owner = folderInfo.getOwner();
			String currentUser = userBean.getCurrentUserZuidString();
			String newRid = null;
			// Field placeholders in the configured file name are filled with this record's values,
			// so each record can get its own name.
			String newFileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMapInfo);

			// The overwrite search looks in the target folder for files whose name equals the new
			// name and whose extension matches the format. It skips the template resource itself
			// and takes the first other match; with no match, a new resource is created below.
			if(overwriteExistingFile) {

				List<String> extensionList = Arrays.asList(new String[]{MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format)});
				List<ZWResourceInfo> resourceInfoList = documentMgmtApi.searchResources(folderInfo.getOwner(), folderId, newFileName,ZWDocumentManagementApi.Operator.EQUALS, -1, extensionList);
				logger.log(Level.INFO, "EXTENSION LIST: {0} RESOURCE INFO LIST: {1}",new Object[] {extensionList,resourceInfoList});
				if(resourceInfoList != null && !resourceInfoList.isEmpty()) {
					for(ZWResourceInfo resourceInfo : resourceInfoList) {
						String rid = resourceInfo.getResourceId();
						if(rid.equals(userBean.getResourceId())) continue;
						newRid = resourceInfo.getResourceId();
						break;
					}
				}
			}

			// The extension is appended only after the search, which matched the bare name with a
			// separate extension list; writer documents keep the bare name.
			if(!MailMergeDocumentUtil.isWriterFormat(format)) {
				newFileName = newFileName + "." + MailMergeDocumentUtil.getExtension(format);
			}

			logger.log(Level.INFO, "EXISTING RESOURCE ID: {0}",new Object[] {newRid});
			
			if(MailMergeDocumentUtil.isWriterFormat(format)) {
				JSONObject fileContent = documentMgmtApi.getNewDocumentContent(userBean.getOwnerZuidString(), userBean.getAppRoleInfo());
				// An existing writer document found by the search gets new document content
				// written into it instead of being replaced by a new resource.
				if(newRid != null) {
					DocumentDetailsBean newDocumentBean = UserUtils.getDummyUserBean(newRid, userBean.getDocumentManagement());
					MailMergeDocumentUtil.updateExistingDocument(newDocumentBean, fileContent, null);
				}else {
					DocumentDetailsBean newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContent, newFileName, folderId, format, null);
					newRid = newDocumentBean.getResourceId();
				}
			}else {
				ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), newFileName, format, attachmentBytes);
				if(newRid != null) {
					JSONObject response = documentMgmtApi.uploadWDFile(currentUser, newRid, attachment.getAttachment());
					String uploadStatus = response.optString("status");
					// A non-SUCCESS upload onto an existing file throws R6031, which ends the
					// loop, so later records get no resource.
					if(!"SUCCESS".equals(uploadStatus)) {
						throw new Exception("R6031");
					}
				}else {
					JSONObject fileInfo = documentMgmtApi.uploadFile(owner, currentUser, folderId, attachment);
					String status = fileInfo.optString("status");
					logger.log(Level.INFO, "UPLOAD RESPONSE: {0}",new Object[] {status});
					if(!status.equalsIgnoreCase("success")) {
						String reason = "R6031";
						logger.log(Level.INFO, "CURRENT USER: {0} ,FOLDER ID: {1}, ERROR MESSAGE : {2}",new Object[] {currentUser,folderId,reason});
						// permission_denied turns the code into R6021, which
						// getMergeAndStoreFailureCode maps to 1202; other failures keep R6031 and
						// map to 1201.
						if("permission_denied".equals(fileInfo.optString("reason"))) {
							reason = "R6021";
						}
						throw new Exception(reason);
					} 
					newRid = fileInfo.optString("rid");
				}
			}

			// The folder owner is passed as the resource's owner, for both reused and new
			// resources.
			documentMgmtApi.updateResourceAdditionalInfo(owner, newRid, resAddInfo.toString());

			JSONObject resourceInfo = new JSONObject();
			resourceInfo.put("rid", newRid);
			if(MailMergeJobOperationUtil.isOperationPresent(operation,2048) 
				|| MailMergeJobOperationUtil.isOperationPresent(operation,4096)) {
				String fillableLink = MailMergeDocumentUtil.publishDocumentForFilling(newRid);
				resourceInfo.put("fillable_link", fillableLink);
			}
			
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			// Merges into any existing entry for this operation key, then persists the record's
			// whole additional info through the job API.
			setRecordAttachmentInfo(recordAddInfo, String.valueOf(operation), resourceInfo);

			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);

			// Single-output jobs stop after the first record, so only that record carries the
			// resource id.
			if(operationInfo.optBoolean("issingleoutputjob")) break;
		}
	}
	
	/**
	 * Process-wide cache keyed by extension, then status number, holding file bytes. Entries are
	 * filled on first request and nothing here removes them. Every access goes through the
	 * synchronized getFile.
	 */
	private static Map<String, HashMap<Integer, byte[]>> files = new HashMap<>();

	/**
	 * Builds the stored name of a shared per-format status file, e.g. format "pdf" with status 101
	 * gives "MERGE_PDF_FILE_101".
	 */
	public static String getFilePath(String format,int status) {
		return "MERGE_" + format.toUpperCase() + "_FILE_" + status;
	}

	/**
	 * Returns the shared body for a format and status and caches it in files. If the default job
	 * space lacks the converted file, the matching "MERGE_ZDOC_FILE_<status>" file is exported to
	 * the format and stored there first, so later cache misses read it directly. Synchronisation
	 * makes every caller wait, including during that export.
	 */
	private static synchronized byte[] getFile(DocumentDetailsBean userBean, String format, int status) throws Exception {

		// Both the cache key and the stored file name use the extension, not the format name as
		// passed in.
		format = MailMergeDocumentUtil.getExtension(format);
		if(!files.containsKey(format)) files.put(format, new HashMap<Integer, byte[]>());
		HashMap<Integer, byte[]> formatFiles = files.get(format);
		if(!formatFiles.containsKey(status)){

			String filePath = getFilePath(format,status);
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			if(!zwFileApi.isDFileExist(MailMergeJobUtil.getDefaultJobSpaceId(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
				String zdocFilePath = getFilePath("zdoc",status);
				byte[] zdocBytes = zwFileApi.getDFile(MailMergeJobUtil.getDefaultJobSpaceId(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, zdocFilePath);
				ConversionBean conversionBean = new ConversionBean(new ConversionDataBean(),new ConversionOptionsBean(format,null));
				byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdocBytes, conversionBean, null);
				zwFileApi.addDFile(MailMergeJobUtil.getDefaultJobSpaceId(),"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,filePath, convertedBytes);
			}
			byte[] bytes = zwFileApi.getDFile(MailMergeJobUtil.getDefaultJobSpaceId(), "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			formatFiles.put(status, bytes);
			
		}
		return formatFiles.get(status);
	}

	/**
	 * Writes a status into the merge_status of the record's pre-created resource, if one exists.
	 * For bit-8 operations the resource's content is also replaced by the shared status-101 body:
	 * the docx one when the attachment format is docx, the pdf one otherwise. The content is not
	 * marked final.
	 */
	public static void updateResourceStatus(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, int status) throws Exception {
		
		String newRid = getVirtualRid(jobInfo, recordInfo, operation);
		if(newRid != null) {
			// The bean is built from the resource id, so the update runs with that resource's
			// owner zuid rather than the caller's.
			DocumentDetailsBean newDocumentBean = UserUtils.getDummyUserBean(newRid, userBean.getDocumentManagement());
			ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).updateResourceAdditionalInfo(newDocumentBean.getOwnerZuidString(), newRid, "merge_status", String.valueOf(status));
			
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 8)) {
				String format = MailMergeJobUtil.getAttachmentFormat(jobInfo, operation);
				byte[] attachmentBytes = getFile(userBean, "pdf", 101);
				if("docx".equals(format)) {
					attachmentBytes = getFile(userBean, "docx", 101);
				}
				ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), CommonUtils.generateRandomString(), format, attachmentBytes);
				updateFile(userBean, newRid, attachment, false);
			}
		}
	}

	/**
	 * Stores a finished record attachment in the record's resolved folder. It updates the
	 * pre-created resource when getVirtualRid finds one; otherwise it uploads over an existing
	 * same-named file when overwrite_existing_file is set, or uploads a new file. The resulting
	 * rid, folder link and folder name go into the record's "files" entry for the operation.
	 */
	public static void uploadFile(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, ZWAttachment attachment) throws Exception {

		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
		String parentId = MailMergeJobAttachmentUtil.getFolderId(userBean, jobAddInfo,jsonModel, recordInfo.getRecord());

		 ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		 ZWProductInfo productInfo = zfsngApi.getProductInfo(parentId);
		 // A parent whose product type is 0 is rejected with R6099, which maps to failure status
		 // 1204.
		 if(productInfo.getProductType() == 0) {
			throw new Exception("R6099");
		 }
		 
		String attachmentRId = getVirtualRid(jobInfo, recordInfo, operation);
		
		if(attachmentRId != null) {
			
			// Passing true makes updateFile set merge_status 100 once the content is written.
			updateFile(userBean, attachmentRId, attachment, true);

		}else if(jobAddInfo.optBoolean("overwrite_existing_file")){

			JSONObject response = zfsngApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), parentId, attachment);
			String uploadStatus = response.optString("status");
			// Only the exact status "SUCCESS" counts as success; reason permission_denied becomes
			// R6021, and any other failure becomes R6031.
			if(!"SUCCESS".equals(uploadStatus)) {
				String errorCode = response.optString("STATUS_CODE");
				String reason = response.optString("reason");
				logger.log(Level.INFO, "MAILMERGE: FAILED IN UPDATE EXISTING FILE RECORDID: {0} REASON: {1} STATUS CODE : {2}", new Object[] {recordInfo.getRecordId(),reason,errorCode});
				if("permission_denied".equals(reason)) {
					throw new Exception("R6021");
				}
				else {
			        	throw new Exception("R6031");
				}
			}

		// The resource id is read from result.data[0].attributes.resource_id of the upload
		// response.
		JSONArray data = response.optJSONObject("result").optJSONArray("data");
		attachmentRId = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");

		}else {

			JSONObject fileInfo = zfsngApi.uploadFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), parentId, attachment);
			logger.log(Level.INFO, "MAILMERGE: UPLOAD ATTACHMENT RESPONSE: {0}", new Object[] {fileInfo});
			String status = fileInfo.optString("status");
			// Unlike the overwrite path, only the exact status "failed" is treated as an error
			// here; any other status goes on to read "rid".
			if("failed".equals(status)) {
				if("permission_denied".equals(fileInfo.optString("reason"))) {
					throw new Exception("R6021");
				}
				else {
					throw new Exception("R6031");
				}
			}
			attachmentRId = fileInfo.optString("rid");

		}		
		// The merge additional info is written using the owner read from the resource itself, not
		// the current user.
		String owner = zfsngApi.getResourceDetails(attachmentRId).getOwner();
		zfsngApi.updateResourceAdditionalInfo(owner, attachmentRId, MailMergeUtil.getMergedDocumentDefaultAddInfo(userBean.getResourceId()));

		JSONObject recordAdditionalInfo = recordInfo.getAdditionalInfo();
		JSONObject attachmentInfo = new JSONObject();
		attachmentInfo.put("rid", attachmentRId);
		attachmentInfo.put("folder_url",MailMergeDocumentUtil.getFolderUrl(userBean, parentId));
		attachmentInfo.put("folder_name", zfsngApi.getResourceDetails(parentId).getName());
		setRecordAttachmentInfo(recordAdditionalInfo, String.valueOf(operation), attachmentInfo);
		ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAdditionalInfo);
	}

	/**
	 * Replaces a resource's content; a resource still in INITIATE status is made active first. The
	 * newer upload call is tried first. If it does not return SUCCESS, the content goes through
	 * updateResourceContent and a version is made with the current user as sole author; for PDFs
	 * an upload event and a preview are added too. When isFinalFile is true, merge_status is set
	 * to 100 on either path.
	 */
	private static void updateFile(DocumentDetailsBean userBean, String attachmentRId, ZWAttachment attachment, boolean isFinalFile) throws Exception {

		ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		byte[] exportedBytes = attachment.getAttachment();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWResourceInfo rInfo = zfsngApi.getResourceDetails(attachmentRId);
		String owner = rInfo.getOwner();
		
		if(WriterConstants.RESOURCE_STATUS.INITIATE == rInfo.getStatus()) {
			boolean res =zfsngApi.updateResourceStatus(owner,attachmentRId);
			logger.log(Level.INFO, "MAKING RESOURCE ACTIVE, RESPONSE: {0}",new Object[] {res});
		}
			
		JSONObject uploadResponse =zfsngApi.uploadWDFile(currentUserZuid, attachmentRId,exportedBytes);
	    String uploadStatus = uploadResponse.optString("status");
	    if(!"SUCCESS".equals(uploadStatus))
	    	{
	    		logger.log(Level.INFO, "NEW UPLOAD API FAILED. CURRENT USER: {0}, RID: {1}",new Object[] {currentUserZuid, attachmentRId});
	    		String format = attachment.getExtension();
		    	if(MailMergeDocumentUtil.isPDFFormat(format)){
		    		zfsngApi.updateResourceContent(owner, attachmentRId, currentUserZuid, format, exportedBytes, false, WriterConstants.ZFSNG.USER_UPLOADED);
		    	}else{
		    		zfsngApi.updateResourceContent(owner, attachmentRId, currentUserZuid, format, exportedBytes, false);
		    	}
		    	List authors = new ArrayList(); authors.add(currentUserZuid);
				zfsngApi.makeVersion(owner, attachmentRId, authors, System.currentTimeMillis(), false, null, false, (String) null);
			
				if(MailMergeDocumentUtil.isPDFFormat(format)){
					logger.log(Level.INFO, "UPDATING UPLOAD EVENT");
					// The top version is read after makeVersion, so the upload event refers to the
					// version just created.
					ZWVersionInfo versionInfo = zfsngApi.getTopVersionInfo(owner, attachmentRId,true,true);
					zfsngApi.addUploadevent(owner, attachmentRId,rInfo.getParentId(),versionInfo.getVersionId());
	
					zfsngApi.generatePreview(owner,attachmentRId,null,WriterConstants.ZFSNG.USER_UPLOADED);
				}	
	    	}

			if(isFinalFile) {
				zfsngApi.updateResourceAdditionalInfo(owner, attachmentRId, "merge_status", String.valueOf(100));
			}
	}	
	
	/**
	 * Uses the operation number as the files key, e.g. operation 8 stores under key "8".
	 */
	public static void storeRecordAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, int operation) throws Exception {
		storeRecordAttachment(jobInfo, recordInfo, attachment, String.valueOf(operation));
	}	

	/**
	 * Writes the bytes to "<jobId>_<recordId>_<attachmentId>" in the job's space, then records
	 * where they went under the given key. Storing again with the same attachment id writes to the
	 * same path, and the new info is merged into the existing entry.
	 */
	public static void storeRecordAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, String key) throws Exception {
		
		long jobId = jobInfo.getJobId();
		long recordId = recordInfo.getRecordId();

		logger.log(Level.INFO, "MAILMERGE: RECORD ATTACHMENT SAVE CALLED {0}",new Object[] {recordId});

		String attachmentId = attachment.getId();
		byte[] attachmentBytes = attachment.getAttachment();
		
		String filePath = jobId + "_" + recordId + "_" + attachmentId;
		JSONObject fileInfo = addDFile(jobInfo, filePath, attachmentBytes);
		String space = fileInfo.optString("spaceid");
		storeRecordAttachmentInfo(jobInfo, recordInfo, space, filePath, attachment, key);
	}

	/**
	 * The entry holds the space id, path, name, format, the attachment's password as given and a
	 * creation time in epoch milliseconds. The record's updated additional info is then saved
	 * through the job API.
	 */
	public static void storeRecordAttachmentInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String spaceId, String filePath, ZWAttachment attachment, String key) throws Exception {
		
		JSONObject attachmentInfo = new JSONObject();
		attachmentInfo.put("space_id", spaceId);
		attachmentInfo.put("filepath", filePath);
		attachmentInfo.put("filename", attachment.getName());
		attachmentInfo.put("format", attachment.getExtension());
		attachmentInfo.put("password", attachment.getPassword());
		attachmentInfo.put("created_time", System.currentTimeMillis());
		
		JSONObject recordAdditionalInfo = recordInfo.getAdditionalInfo();
		setRecordAttachmentInfo(recordAdditionalInfo, key, attachmentInfo);

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAdditionalInfo);
	}

	/**
	 * Keeps one entry per key inside recordAddInfo "files". A new key is stored as given; an
	 * existing key's object is passed with attachmentInfo to mergeJSONObjects rather than
	 * replaced, which lets a resource rid and later file details share one entry.
	 */
	public static void setRecordAttachmentInfo(JSONObject recordAddInfo, String key, JSONObject attachmentInfo) {

		JSONObject files = recordAddInfo.optJSONObject("files");
		if(files == null) files = new JSONObject();
		if(files.has(key)) {
			CommonUtils.mergeJSONObjects(files.optJSONObject(key), attachmentInfo);
		}else {
			files.put(key, attachmentInfo);
		}
		// Needed when files was created above; for an existing object it puts back the same
		// instance.
		recordAddInfo.put("files", files);
	}

	public static JSONObject getRecordAttachmentInfo(ZWMailMergeRecordInfo recordInfo, int operation) {
		return getRecordAttachmentInfo(recordInfo, String.valueOf(operation));
	}

	/**
	 * Returns null when there is no files object or no entry for the key; otherwise returns the
	 * entry object held inside the record's info, not a copy.
	 */
	public static JSONObject getRecordAttachmentInfo(ZWMailMergeRecordInfo recordInfo, String key) {
		
		JSONObject additionalInfo = recordInfo.getAdditionalInfo();
		JSONObject attachmentInfo = null;
		JSONObject files = additionalInfo.optJSONObject("files");
		if(files != null && files.has(key)) {
			attachmentInfo = files.getJSONObject(key);
		}
		return attachmentInfo;
	}

	public static ZWAttachment getAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		return getAttachment(jobInfo, recordInfo, String.valueOf(operation));

	}

	/**
	 * Rebuilds an attachment from a files entry that has a "filepath" and gives it a new random
	 * id. Entries without "filepath", such as ones holding only a resource "rid", return null. A
	 * missing "filename" throws, because getString requires the key.
	 */
	public static ZWAttachment getAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String key) throws Exception {
		
		JSONObject attachmentInfo = getRecordAttachmentInfo(recordInfo, key);

		if(attachmentInfo != null && attachmentInfo.has("filepath")) {
			logger.log(Level.INFO, "GET ATTACHMENT CALLED FOR RECORDID : {0}",new Object[] {recordInfo.getRecordId()});
			String filePath = attachmentInfo.getString("filepath");
			String fileName = attachmentInfo.getString("filename");
			String format = attachmentInfo.optString("format");
			byte[] attachmentBytes = getDFile(jobInfo, filePath);
			return new ZWAttachment(CommonUtils.generateRandomString(), fileName, format, attachmentBytes);
		}

		return null;
	}

	/**
	 * Looks in the job's space first, then the default job space. A file found only in the default
	 * space is written to the job's space, then deleted there, so later reads hit the first
	 * branch. Returns null when neither space has it.
	 */
	public static byte[] getDFile(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception {
		
		String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
		String serviceName = jobInfo.getServiceName();
		ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
		if(dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
			return dfileApi.getDFile(space, "-1", serviceName, filePath);
		}else {
			// This block handles scenario where file in old space
			String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
			if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
				logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}",new Object[] {jobInfo.getJobId(),filePath});
				byte[] bytes = dfileApi.getDFile(defaultSpaceId, "-1", serviceName, filePath);
				// The bytes are written to the job's space first; only then is the default-space
				// copy removed.
				addDFile(jobInfo, filePath, bytes);
				dfileApi.deleteDFileWithoutRetention(defaultSpaceId, "-1", serviceName, filePath);
				return bytes;
			}
		}
		logger.log(Level.INFO, "FILE NOT PRESENT. jobid {0}, filepath {1}",new Object[] {jobInfo.getJobId(),filePath});
		return null;
	}

	/**
	 * Uses the same lookup order as getDFile, but a file found only in the default space is
	 * streamed from there and not moved. Returns null when neither space has it.
	 */
	public static InputStream getDFileAsStream(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception {
		
		String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
		String serviceName = jobInfo.getServiceName();
		ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
		if(dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
			return dfileApi.getDFileAsStream(space, "-1", serviceName, filePath);
		}else {
			// This block handles scenario where file in old space
			String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
			if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
				logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}",new Object[] {jobInfo.getJobId(),filePath});
				return dfileApi.getDFileAsStream(defaultSpaceId, "-1", serviceName, filePath);
			}
		}
		logger.log(Level.INFO, "FILE NOT PRESENT. jobid {0}, filepath {1}",new Object[] {jobInfo.getJobId(),filePath});
		return null;
	}
	
	/**
	 * Writes into the job's space under the job's service name. A false write result throws an
	 * Exception with no message, which getMergeAndStoreFailureCode maps to 1201. The returned JSON
	 * holds only "spaceid".
	 */
	public static JSONObject addDFile(ZWMailMergeJobInfo jobInfo, String filePath, byte[] bytes) throws Exception {

		String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
		String serviceName = jobInfo.getServiceName();
		ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
		boolean dfsWrite =dfileApi.addDFile(space, "-1", serviceName,	filePath, bytes);
		if(!dfsWrite) throw new Exception();
		JSONObject fileInfo = new JSONObject();

		fileInfo.put("spaceid", space);
		
		logger.log(Level.INFO, "FILE ADDED. jobid {0}, space {1}, filepath {2}",new Object[] {jobInfo.getJobId(),space,filePath});
		return fileInfo;
	}

	/**
	 * Same as the job overload, except that the space comes from the user bean and the service
	 * type is always the writer constant.
	 */
	public static JSONObject addDFile(DocumentDetailsBean userBean, String filePath, byte[] bytes) throws Exception {

		String space = MailMergeJobUtil.getJobSpaceId(userBean);
		ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		boolean dfsWrite =dfileApi.addDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER ,	filePath, bytes);
		if(!dfsWrite) throw new Exception();
		JSONObject fileInfo = new JSONObject();

		fileInfo.put("spaceid", space);
		logger.log(Level.INFO, "FILE ADDED. RID {0}, space {1}, filepath {2}",new Object[] {userBean.getResourceId(),space,filePath});
		return fileInfo;
	}

	/**
	 * Deletes from the job's space if the file is there, else from the default space. Returns
	 * false when neither space has the file; otherwise returns the delete call's result.
	 */
	public static boolean deleteDFile(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception {
		String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
		String serviceName = jobInfo.getServiceName();
		ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
		if(dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
			return dfileApi.deleteDFileWithoutRetention(space, "-1", serviceName, filePath);
		}else {
			// This block handles scenario where file in old space
			String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
			if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
				logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}",new Object[] {jobInfo.getJobId(),filePath});
				return dfileApi.deleteDFileWithoutRetention(defaultSpaceId, "-1", serviceName, filePath);
			}
		}
		return false;
	}

	/**
	 * Resolves and checks the folder an output goes into. The plain "folderid" is used unless
	 * "folder_info" exists; then its folderid applies, a "folderid_pattern" is filled with this
	 * record's field values, and a "subfolder" setting hands the work to a locked transaction that
	 * returns the final id. The folder must exist, else R6024, and the current user must be able
	 * to create files in it, else R6021.
	 */
	public static String getFolderId(DocumentDetailsBean userBean, JSONObject storeInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		
		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String folderId = storeInfo.optString("folderid");
		
		if(storeInfo.has("folder_info")) {

			JSONObject folderInfo = storeInfo.optJSONObject("folder_info");
			folderId = folderInfo.optString("folderid");

			if(folderInfo.has("folderid_pattern")) {
				String folderPattern = folderInfo.optString("folderid_pattern");
				FieldMappingInfo fieldMapping = MailMergeFieldUtil.getFieldMappingInfo(storeInfo);
				folderId = MailMergeFieldUtil.replaceFieldsInText(userBean, folderPattern, jsonModel, record, fieldMapping);
			}

			if(folderInfo.has("subfolder")) {

				// The store info is cloned so that the model and record added for the transaction
				// do not end up in the caller's JSON.
				JSONObject details = CommonUtils.cloneJsonObject(storeInfo);
				details.put("jsonModel", jsonModel);
				details.put("record", record);
				
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				// Runs under the "writer_mm_dblock" lock keyed by the template's resource id, so
				// records of the same template that reach here at once create folders one after
				// another.
				JSONObject folderRes = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", userBean.getResourceId(), TransactionBean.OPERATION_TYPE.MM_FOLDER_CREATION, details);
				folderId = folderRes.optString("folderid");
			}
		}

		logger.log(Level.INFO, "FOLDER ID {0}", new Object[] {folderId});

		ZWResourceInfo fInfo = zohofsApi.getResourceDetails(folderId);
		if(fInfo == null) {
			logger.log(Level.INFO,"SELECTED FOLDER DOES NOT PRESENT. FOLDER ID: {0}",new Object[] {folderId});
			throw new Exception("R6024");
		}

		ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, userBean.getCurrentUserZuidString(), folderId);
		if(!capabilities.canCreateFiles()) {
			logger.log(Level.INFO,"SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
			throw new Exception("R6021");
		}

		return folderId;
	}

	/**
	 * Returns the first child folder of parentId whose name equals folderName ignoring case,
	 * searching as the parent's owner. With no match, it creates the folder as the current user
	 * and returns the new id.
	 */
	public static String getFolderIdWithName(DocumentDetailsBean userBean, String parentId, String folderName) throws Exception {
		 
		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceInfo folderInfo = zohofsApi.getResourceDetails(parentId);
		List<ZWResourceInfo> folderInfoList = zohofsApi.searchFolders(folderInfo.getOwner(), parentId, folderName, ZWDocumentManagementApi.Operator.EQUALS_IGNORECASE, 1);
		if(folderInfoList != null && !folderInfoList.isEmpty()) {
			for(ZWResourceInfo folder : folderInfoList) {
				String rid = folder.getResourceId();
				logger.log(Level.INFO,"FOLDER PRESENT WITH NAME {0}, ID {1}, PARENT ID {2}",new Object[] {folderName,rid,parentId});
				return rid;
			}
		}

		logger.log(Level.INFO,"FOLDER NOT PRESENT WITH NAME {0}, PARENT ID {1}",new Object[] {folderName,parentId});
		String creator = userBean.getCurrentUserZuidString();
		String folderId=zohofsApi.createFolder(creator, parentId, folderName);
		logger.log(Level.INFO,"NEW FOLDER CREATED. ID {0}",new Object[] {folderId});
		return folderId;
	}

	/**
	 * Takes the top-level "folderid" when it is a valid resource id, otherwise folder_info's
	 * folderid; the result is null when neither key is present.
	 */
	public static String getFolderIdForValidation(JSONObject storeInfo) throws Exception {
		String folderId = storeInfo.optString("folderid", null);
		if(!DocumentUtil.isValidResourceId(folderId)) {
			JSONObject folderInfo = storeInfo.optJSONObject("folder_info");
			if(folderInfo != null) {
				folderId = folderInfo.optString("folderid", null);
			}
		}
		return folderId;
	}

	/**
	 * Invalid ids are ignored. A valid id replaces any existing "folder_info" with an object
	 * holding only that folderid, so any pattern or subfolder settings that were there are
	 * dropped.
	 */
	public static void setFolderIdForValidation(JSONObject storeInfo, String folderId) throws Exception {
		if(!DocumentUtil.isValidResourceId(folderId)) return;
		JSONObject folderInfo = new JSONObject();
		folderInfo.put("folderid", folderId);
		storeInfo.put("folder_info", folderInfo);
	}
}
