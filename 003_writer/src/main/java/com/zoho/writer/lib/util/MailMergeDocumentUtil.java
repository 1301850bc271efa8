/*
 * Builds and maintains mail-merge documents: it copies a template into a merge document with
 * stored merge settings, produces merged output in a requested format, writes merged content into
 * a brand-new resource or as a new version of an existing one, and pushes edits of a merge
 * document back to its template. New documents go through createNewResource, then a save, then
 * markDraftAsComplete. Existing documents get a saved version whose number, properties and upload
 * state are written to Redis in one watched transaction while the in-memory Document is held in
 * version-upload state. Media from an unpacked zdoc is re-stored for the target document and its
 * references rewritten.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.DocumentHandler;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.CopyDocumentBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeConnector;
import com.zoho.writer.lib.mailmerge.MailMergeConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeReplaceUtil;
import com.zoho.writer.lib.mailmerge.MailMergeStats;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.RedisUtil;
import com.zoho.writer.lib.model.ServerJSHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

/**
 * Holds only static helpers and no instance state; the logger and the pattern below are its only
 * fields.
 */
public class MailMergeDocumentUtil {
	private static final Logger LOGGER = Logger
			.getLogger(MailMergeDocumentUtil.class.getName());
	/**
	 * Matches a single table marker or a single cell marker in document content; saveImageFromZdoc
	 * scans with it to find positions whose style may carry a background image.
	 */
	static final Pattern TABLE_CELLPATTERN = Pattern
			.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|"
					+ DocumentConstants.UNICODE.CELL.getCode());

	/**
	 * Copies the template resource into the same parent folder, under the same name, as a native
	 * document owned by the template owner, then saves a merge data model for the copy with
	 * cleared records and with info carrying record ids, sorting, module, permissions and the
	 * template id. Returns the copy's resource id.
	 */
	public static String createDocumentForMerge(DocumentDetailsBean userBean,
			JSONObject addInfo) throws Exception {
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String rid = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} CREATE MAILMERGE DOCUMENT CALLED FOR {2} BY {3}", //NO I18N
				new Object[] { currentUserZuid, docId, rid, currentUserZuid });
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(userBean);
		ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(rid);
		String documentName = rInfo.getName();
		String libraryId = rInfo.getParentId();
		JSONObject resourceAddInfo = new JSONObject();
		// The additional info is written to the copy, not the template; the PDF-form flag is set
		// only when the template's extra properties say so and is never written as false.
		resourceAddInfo.put("ATTACHMENT_SERVICE",
				addInfo.optString("ATTACHMENT_SERVICE")); //NO I18N
		resourceAddInfo.put("MODULE_NAME", addInfo.optString("MODULE_NAME")); //NO I18N
		resourceAddInfo.put("TEMPLATE_RESOURCE_ID", userBean.getResourceId()); //NO I18N
		resourceAddInfo.put("IS_MERGE_TEMPLATE", true); //NO I18N
		if (rInfo.getExtraPropertiesJson().optBoolean("IS_PDF_FORM", false)) //NO I18N
			resourceAddInfo.put("IS_PDF_FORM", true); //NO I18N

		CopyDocumentBean copyBean = new CopyDocumentBean(ownerZuid, ownerZuid,
				false, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE,
				"MAILMERGE_DOCUMENT", libraryId, documentName,
				"none", "none"); //NO I18N

		DocumentDetailsBean newUserBean = DocumentHandler.copyDocument(userBean,
				copyBean);
		String resourceId = newUserBean.getResourceId();
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} MAILMERGE DOCUMENT CREATED NEW RID {2} TEMPLATE RID {3}", //NO I18N
				new Object[] { currentUserZuid, docId, resourceId, rid });
		boolean updateInfo = documentMgmtApi.updateResourceAdditionalInfo(
				ownerZuid, resourceId, resourceAddInfo.toString());
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} RESOURCE ADDITIONAL INFO SAVED.RESPONSE: {2}", //NO I18N
				new Object[] { currentUserZuid, docId, updateInfo });
		// The model is read through the template bean, so the copy inherits the template's fields
		// and settings.
		MailMergeDataModel jsonModel = MailMergeUtil
				.getMailMergeDataAsModel(userBean);
		// With no stored model, the source comes from the attachment service: three known service
		// names give 7, 8 or 13, and any other value, including an empty one, keeps 5.
		if (jsonModel == null) {
			int source = 5;
			String attachmentService = addInfo
					.optString("ATTACHMENT_SERVICE"); //NO I18N
			if ("zohopeople".equals(attachmentService)) { //NO I18N
				source = 7;
			} else if ("recruit".equals(attachmentService)) { //NO I18N
				source = 8;
			} else if ("orchestly".equals(attachmentService)) { //NO I18N
				source = 13;
			}
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(),
					source, new JSONObject());
		}
		// Records are dropped from the inherited model so the new document starts without data
		// rows; only the info object is filled in below.
		jsonModel.clearAllRecords();
		JSONObject mailMergeAddInfo = jsonModel.getInfo();
		if (addInfo.has("RECORD_IDS")) { //NO I18N
			mailMergeAddInfo.put(
					"RECORD_IDS", //NO I18N
					addInfo.optString("RECORD_IDS")); //NO I18N
			// Counts ids by splitting on commas with surrounding spaces, so "a, b ,c" gives 3. An
			// empty RECORD_IDS string still yields one element and counts as 1.
			int recordsize = addInfo.optString(
					"RECORD_IDS", "").split("\\s*,\\s*").length; //NO I18N
			MailMergeStats.addStats(userBean, "OnCreatingTemplate", null,
					jsonModel.getSource(), recordsize, null, "");
		}

		// sort_order is copied only together with sort_by; a missing sort_order is stored as an
		// empty string by optString.
		if (addInfo.has("sort_by")) { //NO I18N
			mailMergeAddInfo.put("sort_by", addInfo.optString("sort_by")); //NO I18N
			mailMergeAddInfo.put("sort_order", addInfo.optString("sort_order")); //NO I18N
		}
		mailMergeAddInfo.put("module", //NO I18N
				addInfo.optString("MODULE_NAME")); //NO I18N
		if (addInfo.has("permissions")) { //NO I18N
			JSONObject permissions = addInfo
					.optJSONObject("permissions"); //NO I18N
			mailMergeAddInfo.put("permissions", permissions); //NO I18N
		}
		mailMergeAddInfo.put("TEMPLATE_RESOURCE_ID", rid); //NO I18N
		jsonModel.setInfo(mailMergeAddInfo);
		// The model is saved against the new bean, and settings are copied from template to copy
		// only after that.
		MailMergeUtil.saveMailMergeData(newUserBean, jsonModel);
		PrepareDocumentUtil.copySettings(userBean, newUserBean);
		return resourceId;
	}

	/**
	 * Creates an empty resource and its file entry in the target folder for the creator, owned by
	 * the folder's owner, and returns a bean for it. An invalid folder id falls back to the
	 * creator's own folder; lack of create permission throws "R6021" before anything is created.
	 */
	private static DocumentDetailsBean createNewResource(
			DocumentDetailsBean userBean, String creatorZuid,
			String resourceName, String libraryId, int resourceType,
			boolean plainDocument) throws Exception
	{
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		ZWFileApi zwFileApi = zwApiFactory.getZWFileApi(userBean);
		ZWDocumentManagementApi zwZohoFsApi = zwApiFactory
				.getZWDocumentMgntApi(userBean);
		if (!DocumentUtil.isValidResourceId(libraryId)) {
			libraryId = zwZohoFsApi.getMyFolderId(creatorZuid);
		}
		ZWResourceInfo folderInfo = zwZohoFsApi.getResourceDetails(libraryId);
		String ownerZuid = folderInfo.getOwner();
		ZWResourceCapabilities capabilities = zwZohoFsApi.getCapabilitiy(
				creatorZuid, libraryId);
		if (!capabilities.canCreateFiles()) {
			LOGGER.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE WRITER PERMISSION"); //NO I18N
			throw new Exception("R6021"); //NO I18N
		}
		LOGGER.log(Level.INFO,
				"ZUID: {0} NEW RESOURCE CALLED BY {1} LIBRARY ID {2}", new Object[] { ownerZuid, ownerZuid, //NO I18N
						libraryId });
		String resourceId = null;

		String origOwnerZuid = userBean.getOwnerZuidString();
		String origResourceId = userBean.getResourceId();
		JSONObject addInfo = null;
		// Unless a plain document is asked for, a source that is a PDF form with readable original
		// bytes is uploaded as a pdf resource so the new resource keeps the form; otherwise
		// resourceId stays null and the generic resource below is created.
		if (!plainDocument) {
			boolean isResourcePDFForm = zwZohoFsApi.isResourcePDFForm(
					origOwnerZuid, origResourceId);
			byte[] importedContentBytes = null;
			if (isResourcePDFForm) {
				importedContentBytes = PDFImportUtil
						.getOriginalPDFBytes(userBean);
			}

			if (isResourcePDFForm && importedContentBytes != null) {
				
				String importedFormat = "pdf"; 
				resourceId = zwZohoFsApi.addResource(ownerZuid, creatorZuid,
						resourceName, libraryId,
						WriterConstants.ZFSNG.SERVICETYPE_WRITER,
						resourceType, importedFormat, importedContentBytes,
						false);

				if (addInfo == null) {
					addInfo = new JSONObject();
				}
				addInfo.put("IS_PDF_FORM", "true"); //NO I18N
			}
		}

		// Reached with a null id for plain documents, for sources that are not PDF forms, and when
		// the original PDF bytes were missing.
		if (resourceId == null) {
			resourceId = zwZohoFsApi.addResource(ownerZuid, creatorZuid,
					resourceName, libraryId,
					WriterConstants.ZFSNG.SERVICETYPE_WRITER,
					resourceType);
		}
		LOGGER.log(Level.INFO, "ZUID: {0} NEW RESOURCE CREATED RID {1}",
				new Object[] { ownerZuid, resourceId });
		// Registers the writer file record for the new resource; the returned docId is the id the
		// rest of the document APIs work with.
		String docId = zwFileApi.addFileInfo(ownerZuid, resourceName,
				WriterConstants.ZFS.SERVICETYPE_WRITER, "","application/json", "json", 0, "U",1L,WriterConstants.ZFS.FILETYPE_DOCUMENT, true, resourceId); //NO I18N
		DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuid, docId, ownerZuid);
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} NEW RESOURCE CREATED DOCID {2}",
				new Object[] { ownerZuid, docId, docId });
		zwZohoFsApi.getCollabId(ownerZuid, resourceId);
		// Only the PDF-form upload path sets addInfo, so other resources get no additional-info
		// write.
		if (addInfo != null) {
			boolean updateInfo = zwZohoFsApi.updateResourceAdditionalInfo(ownerZuid,
					resourceId, addInfo.toString());
			LOGGER.log(Level.INFO, "ZUID: {0} RESOURCE ADDITIONAL INFO SAVED.RESPONSE: {1}", //NO I18N
					new Object[] { ownerZuid, updateInfo });
		}

		ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(resourceId);
		int resourceStatus = rInfo.getStatus();
		LOGGER.log(Level.INFO, "RESOURCE STATUS {0}", //NO I18N
				new Object[] { resourceStatus });
		// A resource still in INITIATE status is moved on; any other status is left unchanged.
		if (WriterConstants.RESOURCE_STATUS.INITIATE == resourceStatus) {
			boolean res = zwZohoFsApi.updateResourceStatus(rInfo.getOwner(),
					resourceId);
			LOGGER.log(Level.INFO, "UPDATED RESOURCE FROM INITIATE, RESPONSE: {0}", //NO I18N
					new Object[] { res });
		}
		// The returned bean names the folder owner as owner and the creator as current user, which
		// differ when the folder belongs to someone else.
		userBean = new DocumentDetailsBean(ownerZuid, creatorZuid, docId,
				resourceId, 1,userBean.getDocumentManagement());
		// Team draft resources are marked complete here; a failure there is only logged.
		markDraftAsComplete(userBean);
		return userBean;
	}

	/**
	 * Merges the document identified by userBean with the model's records and exports the result
	 * in the given format. Returns null without exporting when the model has no records.
	 */
	public static byte[] downloadMergedDocument(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, String format, String password,
			String signService) throws Exception {
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		if (!jsonModel.isRecordsAvailable()) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE DATA IS EMPTY", //NO I18N
					new Object[] { currentUserZuid, docId });
			return null;
		}

		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} MAILMERGE DOWNLOAD FORMAT: {2}", //NO I18N
				new Object[] { currentUserZuid, docId, format });

		int source = jsonModel.getSource();
		MailMergeConnector connector = MailMergeConnectorFactory
				.getConnector(source);
		// Only source 7 loads related-list data here, and only when the model does not already
		// hold it and a scan of the whole content, from 0 to its length, finds related-list
		// fields.
		if (jsonModel.getRLRecords() == null
				&& source == 7) {
			LOGGER.log(Level.INFO, "RL SUPPORTED CHECKING FOR RL FIELD PRESENT IN DOCUMENT"); //NO I18N
			JSONObject fileContentObj = DocUtil.getDocumentContent(userBean,
					null, true, true);
			Doc doc = DocOpUtil.docObj(fileContentObj);
			JSONArray fields = MailMergeFieldUtil.getFieldsInDocument(doc,
					jsonModel, 0, doc.getContentStringLength(), null, false,
					null);
			JSONArray rlFields = MailMergeFieldUtil.getRLFieldsList(fields);
			if (rlFields != null && rlFields.length() > 0) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RL FIELD PRESENT GETTING RL DATA", //NO I18N
						new Object[] { currentUserZuid, docId });
				JSONObject rlRecord = connector.getRLRecords(userBean,
						jsonModel.getInfo(), null, rlFields,
						jsonModel.getRecordIds());
				jsonModel.setRLRecords(rlRecord);
			}
		}

		// The document is packed as zdoc bytes; the export runs in the user's time zone, drops
		// tracked changes and comments, and applies the optional password.
		byte[] zdoc = ConversionUtil.createZDoc(userBean);
		String timeZone = ZWApiFactory.getInstance().getZWIamApi()
				.getIAMTimezone(currentUserZuid);
		ConversionOptionsBean optionsBean = new ConversionOptionsBean(format,
				timeZone);
		optionsBean.setIncludeChanges("none"); //NO I18N
		optionsBean.setIncludeComments("none"); //NO I18N
		optionsBean.setExportPassword(password);
		// The sign service is set on the data bean that MailMergeUtil builds from the model, so it
		// travels with the merge data into the export.
		ConversionDataBean dataBean = MailMergeUtil.getConversionDataBean(
				userBean, jsonModel);
		dataBean.setSignService(signService);
		ConversionBean bean = new ConversionBean(dataBean, optionsBean);
		return downloadMergedDocument(zdoc, bean);
	}

	/**
	 * Chooses the merge path by output format: "pdf" and "pdfform" send the packed zdoc and bean
	 * straight to the export API, while every other format unpacks the zdoc into a temporary
	 * folder and merges through the ZDocBean overload. A null or empty result is logged and still
	 * returned to the caller.
	 */
	public static byte[] downloadMergedDocument(byte[] zdoc, ConversionBean bean)
			throws Exception {
		String format = bean.getConversionOptionsBean().getOutputFormat();
		LOGGER.log(Level.INFO, "MAILMERGE DOWNLOAD FORMAT: {0}", //NO I18N
				new Object[] { format });
		byte[] exportedBytes = null;
		if ("pdf".equals(format) || "pdfform".equals(format)) { //NO I18N
			ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
			exportedBytes = zwApiFactory.getZWImportExportApi().startExport(
					zdoc, bean, null);
		} else {
			ZDocBean zDocBean = ZDocUtil.getZDocBean(null, zdoc);
			try {
				exportedBytes = downloadMergedDocument(zDocBean, bean);
			} finally {
				// The temporary zdoc folder is removed whether the merge returns normally or not.
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
			}
		}

		if (exportedBytes == null || exportedBytes.length == 0) {
			LOGGER.log(Level.INFO, "MAILMERGE: EXPORT FAILED");
		}
		return exportedBytes;
	}

	/**
	 * Runs the merge on a rebuilt copy of the bean with output forced to "zdoc", so mergeContent
	 * returns merged document JSON that is packed back into zdoc bytes. For "zdoc" those bytes are
	 * returned; for any other format, e.g. "docx", the copy is switched to that format, its merge
	 * info is cleared and test mode turned off before export, so the export is given no merge
	 * info.
	 */
	public static byte[] downloadMergedDocument(ZDocBean zDocBean,
			ConversionBean bean) throws Exception {
		String format = bean.getConversionOptionsBean().getOutputFormat();
		LOGGER.log(Level.INFO, "MAILMERGE DOWNLOAD FORMAT: {0}", //NO I18N
				new Object[] { format });
		// Rebuilding from the string form lets this method change the output format on the copy
		// while the caller's bean keeps its own.
		ConversionBean clonedBean = ConversionBean.constructBean(bean
				.toString());
		clonedBean.getConversionOptionsBean().setOutputFormat(
				"zdoc"); //NO I18N
		JSONObject fileContentObj = MailMergeReplaceUtil.mergeContent(
				zDocBean, clonedBean);
		zDocBean.setDocument(fileContentObj);
		byte[] zdoc = ZDocUtil.getZDocBytes(zDocBean);
		if ("zdoc".equals(format)) { //NO I18N
			return zdoc;
		} else {
			clonedBean.getConversionOptionsBean().setOutputFormat(format);
			clonedBean.getConversionDataBean().setMailMergeInfo(null);
			clonedBean.getConversionOptionsBean().setTestMode(false);
			return ZWApiFactory.getInstance().getZWImportExportApi()
					.startExport(zdoc, clonedBean, null);
		}
	}

	/**
	 * Writes the current content of a merge document into its template as a new saved version and
	 * returns a bean for the template. The template id comes from the model's
	 * TEMPLATE_RESOURCE_ID, or from the API lookup by owner and resource when that key is absent.
	 * Throws "SAVEDOCUMENT_FAILED" when the save response lacks SAVE true.
	 */
	public static DocumentDetailsBean updateTemplate(
			DocumentDetailsBean userBean) throws Exception {
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		ZWDocumentManagementApi zwZohoFsApi = zwApiFactory
				.getZWDocumentMgntApi(userBean);

		String currentUserZuid = userBean.getCurrentUserZuidString();
		String documentAuthor = userBean.getOwnerZuidString();
		String documentResourceId = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		// One updatetemplate stat event is recorded before any work, so it is counted even if the
		// update later fails.
		MailMergeStats.addStats(userBean, "updatetemplate", null, //NO I18N
				MailMergeUtil.getSourceFromMergeDataModel(userBean), 1, null, "");
		MailMergeDataModel jsonModel = MailMergeUtil
				.getMailMergeDataAsModel(userBean);
		JSONObject mailmergeAddInfo = jsonModel.getInfo();
		String templateResourceId = mailmergeAddInfo.optString(
				"TEMPLATE_RESOURCE_ID", null); //NO I18N
		if (templateResourceId == null) {
			templateResourceId = zwApiFactory.getZWZCRMApi()
					.getMailMergeTemplateId(documentAuthor, documentResourceId);
		}

		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TEMPLATE RID : {2}", //NO I18N
				new Object[] { documentAuthor, docId, templateResourceId });
		ZWResourceInfo resourceInfo = zwZohoFsApi
				.getResourceDetails(templateResourceId);
		String templateAuthorId = resourceInfo.getOwner();
		String templateDocId = ZWApiFactory.getInstance().getZWFileApi(userBean)
				.getServiceFileId(resourceInfo);
		JSONObject fileContentObj = DocUtil.getDocumentContent(userBean, null,
				true, true);

		DocumentDetailsBean templateUserBean = new DocumentDetailsBean(
				templateAuthorId, currentUserZuid, templateDocId,
				templateResourceId, 1,userBean.getDocumentManagement());
		// Content is duplicated for the template bean so it can be saved under the template's ids;
		// that bean uses the template's owner and the caller as current user.
		fileContentObj = DocUtil.duplicateContent(userBean, fileContentObj,
				templateUserBean, "none", true, userBean.getDocumentManagement());
		Document document = DocumentCollections.getDocument(templateUserBean);
		// The new version is the template's top saved version incremented; its version and
		// revision go into the content, and pending ops are removed so only full content is saved.
		JSONObject content = DocumentUtil
				.getDBTopVersionContent(templateUserBean);
		Version templateSavedVersion = DocumentUtil.getVersionFromContent(content);
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} TEMPLATE LAST SAVED VERSION : {2}", //NO I18N
				new Object[] { templateAuthorId, templateDocId,
						templateSavedVersion });
		templateSavedVersion.increment();
		fileContentObj.put("ver", templateSavedVersion.version); //NO I18N
		fileContentObj.put("rev", templateSavedVersion.revision); //NO I18N
		fileContentObj.remove("ops"); //NO I18N

		JSONObject comments = null;
		// Comments are pulled out before saving and written separately only after a successful
		// save.
		if (fileContentObj.has("comments")) { //NO I18N
			LOGGER.log(Level.INFO,
					"ZUID: {0} DOCID: {1} COMMENTS PRESENT IN IMPORTED CONTENT", //NO I18N
					new Object[] { templateAuthorId, templateDocId });
			comments = fileContentObj.optJSONObject("comments"); //NO I18N
			fileContentObj.remove("comments"); //NO I18N
		}

		List<String> versionZuids = new ArrayList<String>();
		versionZuids.add(currentUserZuid);

		DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj,
				versionZuids, templateSavedVersion, null);
		JSONObject saveResponse = DocumentUtil.saveDocument(templateUserBean,
				saveBean);
		LOGGER.log(Level.INFO,
				"ZUID: {0} DOCID: {1} SAVE DOCUMENT RESPONSE : {2}", //NO I18N
				new Object[] { templateAuthorId, templateDocId, saveResponse });
		if (saveResponse.optBoolean("SAVE")) { //NO I18N
			// Marking the saved version as upload type is best effort: a failure is logged and the
			// update goes on.
			try {
				String docsVersion = zwZohoFsApi.getTopVersion(templateAuthorId,
						templateResourceId, true, true);
				boolean isVersionTypeUpdated = zwZohoFsApi.updateVersionType(
						templateAuthorId, templateResourceId, docsVersion,
						WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD);
				LOGGER.log(
						Level.INFO,
						"ZUID: {0} DOCID: {1} DOCS VERSION:{2} UPDATED AS TYPE UPLOADED. RESPONSE: {3}", //NO I18N
						new Object[] { currentUserZuid, templateDocId,
								docsVersion, isVersionTypeUpdated });
			} catch (Exception e) {
				LOGGER.log(
						Level.WARNING,
						"ZUID: " //NO I18N
								+ currentUserZuid
								+ " DOCID: " //NO I18N
								+ docId
								+ " EXCEPTION IN MARKING VERSION AS UPLOAD: ", //NO I18N
						e);
			}

			if (comments != null) {
				boolean commentSaveResponse = CommentUtil.saveComments(
						templateAuthorId, templateDocId, comments, userBean.getDocumentManagement());
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} COMMENTS SAVED RESPONSE: {2}", //NO I18N
						new Object[] { templateAuthorId, templateDocId,
								commentSaveResponse });
			}
			// Redis writes are queued in a MULTI after WATCH on the version key, so if another
			// client changes that key before exec, Redis discards all three writes together.
			Jedis jedis = null;
			Transaction tx = null;
			try {
				jedis = (Jedis) ZWRedisFactory.getInstance().getDocumentPool()
						.getConnection();

				jedis.watch(RedisKeys.forVersion(templateResourceId));
				tx = jedis.multi();
				tx.set(RedisKeys.forVersion(templateResourceId),
						templateSavedVersion.toString());
				JSONObject property = RedisUtil.getDefaultPropertyValues(
						templateUserBean, document);
				// Re-putting the two lengths as ints turns a missing value into 0.
				property.put("CONTENTLENGTH",
						property.optInt("CONTENTLENGTH")); //NO I18N
				property.put("FORMATLENGTH",
						property.optInt("FORMATLENGTH")); //NO I18N
				property.put("RESOURCE_ID", templateResourceId); //NO I18N

				tx.set(RedisKeys.forProperties(templateResourceId),
						property.toString());
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER: {2} VERSION: {3}",
						new Object[] { templateAuthorId, templateDocId,
								property, templateSavedVersion });
				tx.hset(RedisKeys.forOps(templateResourceId),
						templateSavedVersion.toString(), // Storing the version In
														// string format
						"NEW_VERSION_UPLOAD_STATE"); //NO I18N
				List<Object> results = tx.exec();
				LOGGER.log(
						Level.INFO,
						"ZUID: {0} DOCID: {1} NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {2}", //NO I18N
						new Object[] { templateAuthorId, templateDocId, results });

				// Field settings and mapping are copied only when the merge document has them;
				// with no model stored for the template, the merge document's own model object is
				// reused with its info replaced by an empty object, which also changes jsonModel.
				if (jsonModel.getFieldSettings() != null
						|| jsonModel.getFieldMapping() != null) {
					MailMergeDataModel templateJsonModel = MailMergeUtil
							.getMailMergeDataAsModel(templateUserBean);
					if (templateJsonModel == null) {
						templateJsonModel = jsonModel;
						templateJsonModel.setInfo(new JSONObject());
					}
					if (jsonModel.getFieldSettings() != null) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEED TO STORE FIELD SETTINGS", //NO I18N
								new Object[] { templateAuthorId, templateDocId });
						templateJsonModel.setFieldSettings(jsonModel
								.getFieldSettings());
					}
					if (jsonModel.getFieldMapping() != null) {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEED TO STORE FIELD MAPPING", //NO I18N
								new Object[] { templateAuthorId, templateDocId });
						templateJsonModel.setFieldMapping(jsonModel
								.getFieldMapping());
					}
					MailMergeUtil.saveMailMergeData(templateUserBean,
							templateJsonModel);
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "ZUID: " + templateAuthorId //NO I18N
						+ " DOCID: " + templateDocId //NO I18N
						+ "EXCEPTION IN CREATING NEW VERSION Exception: ", //NO I18N
						e);
				// Queued writes are discarded and the exception rethrown, so a failure after a
				// successful save still reaches the caller.
				if (tx != null) {
					String transDiscard = tx.discard();
					LOGGER.log(
							Level.INFO,
							"ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}", //NO I18N
							new Object[] { templateAuthorId, templateDocId,
									transDiscard });
				}
				throw e;
			} finally {
				// Returning the connection can fail on its own; that is logged so the state reset
				// below still runs.
				try {
					ZWRedisFactory.getInstance().getDocumentPool()
							.returnConnection(jedis);
				} catch (Exception e) {
					LOGGER.log(
							Level.WARNING,
							"ZUID: null DOCID: 0" //NO I18N
									+ "EXCEPTION IN RETURNING JEDIS CONNECTION Exception: ", //NO I18N
							e);
				}

				// The version-upload state of the template's Document is reset after every outcome
				// of the Redis block.
				document.resetDocVersionUploadState();
			}
			return templateUserBean;
		} else {
			throw new Exception("SAVEDOCUMENT_FAILED"); //NO I18N
		}
	}

	/**
	 * Creates a new resource in the folder and saves merged content into it as a fresh first
	 * version. Any failure, including a response without SAVE true, deletes the new resource and
	 * rethrows.
	 */
	public static DocumentDetailsBean createNewDocument(
			DocumentDetailsBean userBean, JSONObject fileContent,
			String fileName, String folderId, String format, String zdocId)
			throws Exception {
		String newRid = null;
		long newDocId = -1;
		String currentUserZuid = null;
		try {
			currentUserZuid = userBean.getCurrentUserZuidString();
			int resourceType = MailMergeUtil.getResourceTypeForMerge(userBean,
					folderId, format);
			// Only "zdoc" output creates a plain document; other formats let createNewResource
			// reuse a PDF-form source.
			boolean plainDocument = "zdoc".equals(format); //NO I18N
			DocumentDetailsBean newUserBean = createNewResource(userBean,
					currentUserZuid, fileName, folderId, resourceType,
					plainDocument);
			// The content carries the new-file version and revision, matching the version given to
			// the save bean below.
			fileContent.put("ver", Version.getNewFileVersion().version); //NO I18N
			fileContent.put("rev", Version.getNewFileVersion().revision); //NO I18N
			newRid = newUserBean.getResourceId();
			// Images in a merged zdoc point into its media folder, so they are stored for the new
			// document before the content is saved.
			if (zdocId != null) {
				saveImageFromZdoc(newUserBean, fileContent, zdocId);
			}

			List<String> versionZuids = new ArrayList<String>();
			versionZuids.add(currentUserZuid);

			DocumentSaveBean saveBean = new DocumentSaveBean(fileContent,
					versionZuids, Version.getNewFileVersion(), null);

			JSONObject saveResponse = DocumentUtil.saveDocument(newUserBean,
					saveBean);
			LOGGER.log(Level.INFO,
					"ZUID: {0} DOCID: {1} MAILMERGE:INTERNAL SAVE RESPONSE: {2}", //NO I18N
					new Object[] { currentUserZuid, newDocId, saveResponse });
			if (!saveResponse.optBoolean("SAVE")) { //NO I18N
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} MAILMERGE:INTERNAL:EXCEPTION UNABLE TO SAVE DOCUMENT. RETURN FAILURE STATUS", //NO I18N
						new Object[] { currentUserZuid, newDocId });
				throw new Exception("SAVE_FAILED"); //NO I18N
			}

			// Fillable handling and draft completion run only after a successful save.
			MailMergeUtil.checkAndHandleFillableDocument(newUserBean, format);
			markDraftAsComplete(newUserBean);
			return newUserBean;
		} catch (Exception ex) {
			// Cleanup uses the resource id set after creation; a failure inside createNewResource
			// leaves it null.
			ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean)
					.deleteResource(currentUserZuid, newRid);
			throw ex;
		}
	}

	// Saves the content as a new version and marks that version as uploaded in redis
	public static DocumentDetailsBean updateExistingDocument(
			DocumentDetailsBean userBean, JSONObject fileContentObj,
			String zdocId) throws Exception {
		String author = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		Jedis jedis = null;
		CacheAPI redisApi = null;
		Transaction tx = null;
		// The in-memory Document stays in version-upload state for the whole update and is reset
		// in finally, whether the update succeeds or throws.
		Document document = DocumentCollections.getDocument(userBean);
		try {
			document.setDocInVersionUploadState();
			// A version of the current content is made before the old content is read, and that
			// old content supplies the track-change defaults below.
			DocUtil.makeVersion(userBean);
			JSONObject oldFileContentObj = DocUtil.getDocumentContent(userBean,
					null, false, false);

			JSONObject oldDefaults = oldFileContentObj.optJSONObject("defaults"); //NO I18N
			// When track changes are on in the existing document, its four tc_ keys override
			// differing values in the incoming defaults, e.g. old tc_isEnabled true with incoming
			// false leaves true; keys absent from the old defaults are left as they are.
			if (oldDefaults.optBoolean("tc_isEnabled")) { //NO I18N
				JSONObject defaults = fileContentObj
						.optJSONObject("defaults"); //NO I18N
				String[] keys = { "tc_isEnabled", "tc_on_by_zuid", "tc_on_by_collab", "tc_off_by_collab" }; //NO I18N
				for (int i = 0; i < keys.length; i++) {
					String key = keys[i];
					if (oldDefaults.has(key)
							&& !oldDefaults.optString(key).equals(
									defaults.optString(key))) {
						defaults.put(key, oldDefaults.optString(key));
					}
				}
			}

			// The saved version comes from the file API's version for the top file version id and
			// is incremented for this save.
			String dbTopVersionId = DocumentUtil.getFileTopVersionId(userBean);
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			double fileContentVersion = zwFileApi.getFileVersion(userBean.getOwnerZuidString(),userBean.getDocumentId(), dbTopVersionId);
			Version savedVersion = Version.getVersion(fileContentVersion);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED VERSION : {2}", //NO I18N
					new Object[] { author, docId, savedVersion });
			savedVersion.increment();
			fileContentObj.put("ver", savedVersion.version); //NO I18N
			fileContentObj.put("rev", savedVersion.revision); //NO I18N

			if (zdocId != null) {
				saveImageFromZdoc(userBean, fileContentObj, zdocId);
			}
			// ops are removed after the version fields and image sources are set, so the save
			// stores only the full content.
			fileContentObj.remove("ops"); //NO I18N

			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW FILEPATH : {2}", //NO I18N
					new Object[] { author, docId, savedVersion });

			List<String> versionZuids = new ArrayList<String>();
			versionZuids.add(userBean.getCurrentUserZuidString());

			DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj,
					versionZuids, savedVersion, null);
			// The save response is not checked here; the Redis update follows regardless.
			DocumentUtil.saveDocument(userBean, saveBean);
			redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			jedis = (Jedis) redisApi.getConnection();

			jedis.watch(RedisKeys.forVersion(resourceId));
			tx = jedis.multi();
			tx.set(RedisKeys.forVersion(resourceId), savedVersion.toString());
			String propertiesJson = redisApi.getStringValue(RedisKeys
					.forProperties(resourceId));
			LOGGER.log(Level.INFO,
					"DOCUMENT PROPERTIES FROM REDIS FOR RESOURCE: {0}, PROPERTY: {1}", //NO I18N
					new Object[] { resourceId, propertiesJson });
			// Properties read from Redis get the new content length in characters and the number
			// of style entries before being queued back.
			JSONObject property = new JSONObject(propertiesJson);
			property.put("CONTENTLENGTH", fileContentObj //NO I18N
					.optString("content").length()); //NO I18N
			property.put("FORMATLENGTH", fileContentObj.optJSONArray( //NO I18N
					"styles").length()); //NO I18N
			property.put("RESOURCE_ID", userBean.getResourceId()); //NO I18N

			tx.set(RedisKeys.forProperties(resourceId), property.toString());
			LOGGER.log(Level.INFO,
					"ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}", //NO I18N
					new Object[] { author, docId, property });
			tx.hset(RedisKeys.forOps(resourceId), savedVersion.toString(), // Storing the version In string format
					"NEW_VERSION_UPLOAD_STATE"); //NO I18N
			List<Object> results = tx.exec();
			LOGGER.log(Level.INFO,
					"ZUID: {0} DOCID: {1} NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {2}", //NO I18N
					new Object[] { author, docId, results });
			return userBean;

		} catch (Exception e) {
			// Queued Redis writes are discarded when the transaction was opened, and the exception
			// is rethrown to the caller.
			LOGGER.log(Level.INFO, "ZUID: " + author + " DOCID: " + docId //NO I18N
					+ " EXCEPTION IN CREATING NEW VERSION", e); //NO I18N
			if (tx != null) {
				String transDiscard = tx.discard();
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}", //NO I18N
						new Object[] { author, docId, transDiscard });
			}
			throw e;
		} finally {
			// Both steps run after success or failure; jedis is still null when the failure came
			// before a connection was obtained.
			ZWRedisFactory.getInstance().getDocumentPool()
					.returnConnection(jedis);
			document.resetDocVersionUploadState();
		}
	}

	/**
	 * Moves a team resource from DRAFT status to complete on behalf of the current user. Non-team
	 * resources and other statuses are left alone, and every exception is logged rather than
	 * thrown, so callers continue after a failure.
	 */
	public static void markDraftAsComplete(DocumentDetailsBean userBean) {
		try {
			ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance()
					.getZWDocumentMgntApi(userBean);
			String resourceId = userBean.getResourceId();
			ZWProductInfo productInfo = zwZohoFsApi.getProductInfo(resourceId);
			if (!productInfo.isTeamResource())
				return;
			ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(resourceId);
			int resourceStatus = rInfo.getStatus();
			LOGGER.log(Level.INFO, "RESOURCE STATUS {0}", //NO I18N
					new Object[] { resourceStatus });
			if (WriterConstants.RESOURCE_STATUS.DRAFT == resourceStatus) {
				boolean res = zwZohoFsApi.markDraftAsComplete(
						rInfo.getOwner(), resourceId,
						userBean.getCurrentUserZuidString());
				LOGGER.log(Level.INFO,
						"UPDATED RESOURCE FROM DRAFT, RESPONSE: {0}", //NO I18N
						new Object[] { res });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() //NO I18N
					+ " DOCID: " + userBean.getDocumentId() + " MAILMERGE:EXCEPTION DRAFT AS COMPLETE: ", //NO I18N
					e);
		}
	}

	/**
	 * Copies media files referenced by the content from the zdoc's media folder into the target
	 * document's image store and rewrites the references in place. The styles array is indexed by
	 * character position, so the style at an image marker's index describes that image. Covers
	 * inline images, shape picture fills, textbox, table and cell backgrounds, the body watermark
	 * and list bullets; a failure on one item is logged and the rest continue.
	 */
	private static void saveImageFromZdoc(DocumentDetailsBean newUserBean,
			JSONObject fileContent, String zdocId) throws Exception {
		// Shared by images, shapes, cells and the watermark, so each source path is read and
		// stored once per call.
		JSONObject imageCache = new JSONObject();
		String content = fileContent.optString("content", ""); //NO I18N
		JSONArray styleArray = CommonUtils.getKeyValueAsArray(fileContent,
				"styles"); //NO I18N
		int index = content.indexOf(String
				.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()));
		// Walks every image marker: indexOf from index + 1 finds the next one and -1 ends the
		// loop, so content without markers does nothing here.
		while (index != -1) {
			JSONObject format = styleArray.getJSONObject(index);
			try {
				// A style holds either a single shape or a group under shapes; each shape goes
				// through storeImageInShape.
				if (format.has("shapeData")) { //NO I18N
					JSONObject shapeData = format
							.optJSONObject("shapeData"); //NO I18N

					if (shapeData.has("shapes")) { //NO I18N
						JSONArray shapes = shapeData
								.optJSONArray("shapes"); //NO I18N
						for (int j = 0; j < shapes.length(); j++) {
							JSONObject shape = shapes.optJSONObject(j);
							storeImageInShape(newUserBean, shape, zdocId,
									imageCache);
						}
					} else {
						storeImageInShape(newUserBean, shapeData, zdocId,
								imageCache);
					}
				} else if (format.has("src")) { //NO I18N
					String imgSrc = format.optString("src", //NO I18N
							"");
					LOGGER.log(Level.INFO,
							"ZDOC IMAGE TO NORMAL IMAGE SRC: {0}", //NO I18N
							new Object[] { imgSrc });
					// Only sources containing "media/" are stored; other sources keep their src.
					if (imgSrc.contains("media/")) {
						String newImageUrl = storeImage(newUserBean, imgSrc,
								zdocId, imageCache);
						format.put("src", newImageUrl); //NO I18N
					}
				} else if (format.has("subType") //NO I18N
						&& format.optString("subType").equals( //NO I18N
								"textbox")) { //NO I18N
					// Textbox backgrounds are stored without the media/ check.
					String bgSrc = format
							.optString("bgimg"); //NO I18N
					String bgUrl = storeImage(newUserBean, bgSrc, zdocId,
							imageCache);
					format.put("bgimg", bgUrl); //NO I18N
				}
			} catch (Exception e) {
				LOGGER.info("Exception on format ::: " + format.toString()); //NO I18N
				LOGGER.log(Level.WARNING, "Exception in processing image ", e); //NO I18N
			}
			index = content.indexOf(String
					.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()),
					index + 1);
		}

		Matcher cellMatcher = TABLE_CELLPATTERN.matcher(content);
		// Every table or cell marker position is checked; a missing style there is skipped, and a
		// bgimg is replaced by the stored name.
		while (cellMatcher.find()) {
			index = cellMatcher.start();
			JSONObject format = styleArray.optJSONObject(index);
			if (format != null) {
				try {
					if (format.has("bgimg")) { //NO I18N
						String src = format.optString(
								"bgimg", ""); //NO I18N
						String imgName = storeImage(newUserBean, src, zdocId,
								imageCache);
						format.put("bgimg", imgName); //NO I18N
					}
				} catch (Exception e) {
					LOGGER.info("Exception on format ::: " + format.toString()); //NO I18N
					LOGGER.log(Level.WARNING, "Exception in processing table/cell bg image ", e); //NO I18N
				}
			}
		}

		// Body defaults hold the watermark and list formats; a missing defaults object makes each
		// block below log and continue.
		JSONObject bodyFormat = fileContent.optJSONObject("defaults"); //NO I18N

		try {

			// wm_ourl and wm_url are both set to the stored name so both fields refer to the
			// copied file.
			String src = bodyFormat.optString("wm_ourl", null); //NO I18N
			if (src != null) {
				LOGGER.info("create zdoc bodyFormat watermark image url : "
						+ src);
				String imgName = storeImage(newUserBean, src, zdocId, imageCache);
				LOGGER.info("create zdoc bodyFormat new watermark image name : "
						+ imgName);
				bodyFormat.put("wm_ourl", imgName); //NO I18N
				bodyFormat.put("wm_url", imgName); //NO I18N
			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in processing watermark image");
		}

		try {
			if (bodyFormat.has("listFormat")) { //NO I18N
				LOGGER.log(Level.INFO, " List Image process Started "); //NO I18N

				JSONObject listFormat = bodyFormat.optJSONObject("listFormat"); //NO I18N
				if (listFormat.has("bulletStyles")) { //NO I18N
					JSONObject bulletStyles = listFormat
							.optJSONObject("bulletStyles"); //NO I18N
					Iterator<?> bulletStyleskeys = bulletStyles.keys();

					// Bullet images use their own cache, so a bullet sharing a path with an
					// earlier image is read and stored again.
					JSONObject imageCacheObj = new JSONObject();

					while (bulletStyleskeys.hasNext()) {
						String bulletId = (String) bulletStyleskeys.next();

						// The type key under bulletStyles is not a bullet entry and is skipped.
						if (bulletId.equals("type")) { //NO I18N
							continue;
						}
						JSONObject listObjects = bulletStyles
								.getJSONObject(bulletId);

						if (listObjects.has("img")) { //NO I18N
							JSONObject imgObject = listObjects.optJSONObject("img"); //NO I18N

							String imgUrl = imgObject.optString("src"); //NO I18N
							LOGGER.info("create zdoc List image url : "
									+ imgUrl);
							String imgName = storeImage(newUserBean, imgUrl,
									zdocId, imageCacheObj);
							LOGGER.info("create zdoc List new image name : "
									+ imgName);
							imgObject.put("src", imgName); //NO I18N
						}
					}
					LOGGER.log(Level.INFO, " List Image process Completed "); //NO I18N
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, " List Image process Failed", e); //NO I18N
		}
	}

	/**
	 * Rewrites a picture fill in the shape's props to the stored copy when its url points into
	 * media/; url and serverUrl both get an absolute https address built from the server URL
	 * property plus the stored path. Returns the same shape object; any failure is logged and the
	 * shape is returned as it was.
	 */
	private static JSONObject storeImageInShape(
			DocumentDetailsBean newUserBean, JSONObject shape, String zdocId,
			JSONObject imageCache) {
		try {
			JSONObject props = shape
					.optJSONObject("props"); //NO I18N

			if (props.has("fill")) { //NO I18N
				JSONObject fill = props
						.getJSONObject("fill"); //NO I18N
				String fillType = fill
						.optString("type"); //NO I18N

				if ("PICT" //NO I18N
						.equals(fillType)) {
					JSONObject pictValues = fill
							.optJSONObject("pict").optJSONObject("value"); //NO I18N
					String src = pictValues.optString("url", //NO I18N
							"");
					LOGGER.log(Level.INFO,
							"ZDOC IMAGE TO NORMAL SHAPE IMAGE SRC: {0}", //NO I18N
							new Object[] { src });
					if (src.contains("media/")) { //NO I18N
						String newImageUrl = storeImage(newUserBean, src,
								zdocId, imageCache);
						String fullSrc = "https://"
								+ WriterConstants.PROPERTY_FILE.SERVERURL + "/"
								+ newImageUrl;
						pictValues.put("url", fullSrc); //NO I18N
						pictValues.put("serverUrl", fullSrc); //NO I18N
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while storing image in zdoc ", e); //NO I18N
		}
		return shape;
	}

	/**
	 * Reads the file named by the last path part of imgSrc from the zdoc media folder and stores
	 * it for the target document, returning the new source. The cache maps each original src to
	 * its stored result, so a repeat in one call returns the first result without reading or
	 * storing again.
	 */
	private static String storeImage(DocumentDetailsBean newUserBean,
			String imgSrc, String zdocId, JSONObject imageCache)
			throws Exception {
		if (imageCache.has(imgSrc)) {
			return imageCache.optString(imgSrc);
		}
		String imgName = FileUtil.getFileNameFromFilePath(imgSrc);
		File imgFile = new File(ZDocUtil.getFolderPathForMedia(zdocId)
				+ imgName);
		byte[] imgbytes = FileUtil.readFile(imgFile);
		String newImgSrc = DocumentUtil.storeImage(
				newUserBean.getOwnerZuidString(), newUserBean.getDocumentId(),
				newUserBean.getResourceId(), imgName, imgbytes, newUserBean.getDocumentManagement());
		imageCache.put(imgSrc, newImgSrc);
		return newImgSrc;
	}

	/**
	 * Creates a fillable copy of the document in the given folder under the given name, with
	 * content prepared for filling, its fill settings and a clone of the merge model, then shares
	 * it with anyone who has the link. With no stored fill settings, submit_enabled true is used.
	 */
	public static DocumentDetailsBean createNewFillableTemplate(
			DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
			JSONObject storeInfo) throws Exception {
		String folderId = storeInfo.optString("folderid"); //NO I18N
		String fileName = storeInfo.optString("filename"); //NO I18N
		JSONObject fillSettings = PrepareDocumentUtil.getOperationValues(userBean, "fill"); //NO I18N
		if (fillSettings == null) {
			fillSettings = new JSONObject();
			fillSettings.put("submit_enabled", true);
		}
		
		JSONObject fileContent = DocUtil.getDocumentContent(userBean, null,
				false, false);
		JSONObject replacedContent = MailMergeFieldUtil
				.getReplacedContentForFillableTemplate(userBean, fileContent,
						fillSettings);

		String currentUser = userBean.getCurrentUserZuidString();
		
		CopyDocumentBean copyBean = new CopyDocumentBean(currentUser,
				currentUser, false, 
				WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE, WriterConstants.ZFS.FILETYPE_DOCUMENT, folderId,
				fileName, "none", "none");
		copyBean.setDocumentType("fillable"); //NO I18N
		copyBean.setContent(replacedContent);
		DocumentDetailsBean copyDocumentBean = DocumentHandler.copyDocument(userBean,
				copyBean);

		FillableFieldUtil.saveFillTemplateSettings(copyDocumentBean, fillSettings, null, true);
		MailMergeUtil.saveMailMergeData(copyDocumentBean, jsonModel.clone());
		ZWDocumentManagementApi zfsngApi = ZWApiFactory
				.getInstance().getZWDocumentMgntApi(userBean);
		
		// The PDF-form flag is carried over from the source resource to the copy.
		if(zfsngApi.isResourcePDFForm(userBean.getOwnerZuidString(),userBean.getResourceId())){
			zfsngApi.updateResourceAdditionalInfo(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getResourceId(), "IS_PDF_FORM", "true"); //NO I18N
		}
		DocumentUtil.shareResourceAsAnyoneWithLink(copyDocumentBean);
		return copyDocumentBean;
	}
	
	/**
	 * Applies a text watermark "SAMPLE" at font size 60 through the server-side script handler as
	 * a POST watermark action; errors are logged and not thrown.
	 */
	public static void addTestModeWatermark(DocumentDetailsBean userBean) {

		try {
			JSONObject props = new JSONObject();
			props.put("type", "text"); //NO I18N
			props.put("text", "SAMPLE"); //NO I18N
			props.put("font_size", "60"); //NO I18N

			JSONObject data = new JSONObject();
			data.put("method", "POST"); //NO I18N
			data.put("action", "watermark"); //NO I18N
			data.put("properties", props); //NO I18N
			ServerJSHandler.executeJSAndApplyOps("handleServerJSAPI", userBean, data.toString()); //NO I18N

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN addTestModeWatermark", e);
		}

	}
	
	public static String getFolderUrl(DocumentDetailsBean userBean, String folderId) throws Exception{
		ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWProductInfo parantInfo = zfsngApi.getProductInfo(folderId);
		String docsServerDomain = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
		if(parantInfo.isTeamResource()){
			docsServerDomain = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
			try{
				String customDomain = zfsngApi.getCustomDomain(folderId, userBean.getCurrentUserZuidString(), null);
				if(customDomain != null && !customDomain.isEmpty()){
					docsServerDomain = customDomain;
				}
			}catch(Exception exp){
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING CUSTOM DOMAIN", exp); //NO I18N
			}
		}
		
		ZWResourceInfo resourceInfo = zfsngApi.getResourceDetails(folderId);		
		String folderURI = "/home"; //NO I18N
		if(resourceInfo.getResourceType().intValue()==WriterConstants.RESOURCE_TYPE.FOLDER && !("My Folders").equals(resourceInfo.getName())){ //NO I18N
			folderURI = "/folder/"+folderId; //NO I18N
		}
		return "https://" + docsServerDomain + folderURI;
	}
	/**
	 * True only for "zdoc" and "zfdoc"; null gives false.
	 */
	public static boolean isWriterFormat(String format){
		if("zdoc".equals(format) || "zfdoc".equals(format)){ //NO I18N
			return true;
		}
		return false;
	}
	
	/**
	 * True only for "pdf" and "pdfform", the same pair that downloadMergedDocument sends straight
	 * to export.
	 */
	public static boolean isPDFFormat(String format){
		if("pdf".equals(format) || "pdfform".equals(format)){ //NO I18N
			return true;
		}
		return false;
	}
	
	/**
	 * Maps "pdfform" to "pdf" and returns every other value, including null, unchanged.
	 */
	public static String getExtension(String format){
		if("pdfform".equals(format)){ //NO I18N
			format = "pdf"; //NO I18N
		}
		return format;
	}
	
	/**
	 * Builds a placeholder user bean for the resource id and publishes through the bean overload.
	 */
	public static String publishDocumentForFilling(String rid) throws Exception{
		DocumentDetailsBean userBean = UserUtils.getDummyUserBean(rid);
		return publishDocumentForFilling(userBean);
	}
	
	/**
	 * Publishes the resource publicly with the VIEWER role and "-1" as the last argument, then
	 * returns its fill URL.
	 */
	public static String publishDocumentForFilling(DocumentDetailsBean userBean) throws Exception{
		String currentUser = userBean.getCurrentUserZuidString();
		int shareType = WriterConstants.SHARE.SHAREDTYPE_PUBLIC;
		ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		zwZohoFSApi.publishResource(currentUser, userBean.getResourceId(), shareType,
				"VIEWER", //NO I18N
				"-1");
		
		return getExternalFillableUrl(userBean);
	}
	
	/**
	 * The URL is the external document URL, then the default context name, then
	 * /published/<resource id>/fill.
	 */
	public static String getExternalFillableUrl(DocumentDetailsBean userBean) throws Exception{
		String externalURL = DocumentUtil.getDocumentExternalUrl(userBean)+"/"+WriterConstants.getDefaultContextName();
		return externalURL+"/published/"+userBean.getResourceId()+"/fill";
	}
}
