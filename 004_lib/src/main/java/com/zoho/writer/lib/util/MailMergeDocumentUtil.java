/*
 * Builds, exports and saves mail-merge documents. It can copy a template into a merge document
 * that carries the template's merge data, merge records into content and export the result, or
 * write merged or edited content back as a new version of a template or an existing document. It
 * can also create new resources from content, storing their images again against the new document.
 * Saving a new version follows a fixed order: save the content through DocumentUtil.saveDocument,
 * then run one watched Redis transaction that sets the version, the properties JSON and an
 * ops-hash entry marking the version as an upload, and finally reset the Document's version-upload
 * state. Images in content taken from an unpacked zdoc are read from that zdoc's media folder, and
 * a per-call cache ensures each source path is stored only once; the remaining helpers build URLs,
 * pick folder ids, publish for filling and classify format strings.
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
import com.zoho.writer.lib.conversion.ConversionDocBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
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
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.mailmerge.MailMergeReplaceUtil;
import com.zoho.writer.lib.mailmerge.MailMergeStats;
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

public class MailMergeDocumentUtil {
	
    private static final Logger LOGGER = Logger.getLogger(MailMergeDocumentUtil.class.getName());
    /**
     * Matches either the table marker or the cell marker character in document content.
     * saveImageFromZdoc uses each match start as an index into the styles array, because content
     * characters and style entries share positions.
     */
    static final Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|"
            + DocumentConstants.UNICODE.CELL.getCode());
	
    /**
     * Copies the template in userBean into the template's own folder, under the same name, as a
     * native document owned by the template owner. It tags the copy's additional info as a merge
     * template that points back to the template's resource id. The copy gets the template's merge
     * data with records cleared, plus the record ids, sort, module and permissions taken from
     * addInfo. Returns the new resource id; failures in the copy propagate as exceptions.
     */
    public static String createDocumentForMerge(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String rid = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CREATE MAILMERGE DOCUMENT CALLED FOR {2} BY {3}", new Object[]{currentUserZuid, docId, rid, currentUserZuid});
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        // The name and parent id of the template resource are reused, so the merge document is
        // created beside the template with the same name.
        ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(rid);
        String documentName = rInfo.getName();
        String libraryId = rInfo.getParentId();

        JSONObject resourceAddInfo = new JSONObject();
        resourceAddInfo.put("ATTACHMENT_SERVICE", addInfo.optString("ATTACHMENT_SERVICE"));
        resourceAddInfo.put("MODULE_NAME", addInfo.optString("MODULE_NAME"));
        resourceAddInfo.put("TEMPLATE_RESOURCE_ID", userBean.getResourceId());
        resourceAddInfo.put("IS_MERGE_TEMPLATE", true);
        // The PDF form flag is carried to the copy only when the template has it set to true; it
        // is never written as false.
        if (rInfo.getExtraPropertiesJson().optBoolean("IS_PDF_FORM", false)) {
            resourceAddInfo.put("IS_PDF_FORM", true);
        }


        // Creator and owner are both the template owner's zuid, not the current user's, so the new
        // document belongs to whoever owns the template.
        CopyDocumentBean copyBean = new CopyDocumentBean(ownerZuid, ownerZuid, false, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE, "MAILMERGE_DOCUMENT", libraryId, documentName, "none", "none");
        //Create the document
        DocumentDetailsBean newUserBean = DocumentHandler.copyDocument(userBean, copyBean);
        String resourceId = newUserBean.getResourceId();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE DOCUMENT CREATED NEW RID {2} TEMPLATE RID {3}", new Object[]{currentUserZuid, docId, resourceId, rid});

        // Additional info can only be written once the copy exists, because it needs the new
        // resource id. The boolean result is only logged, so a failed update does not stop the
        // remaining steps.
        boolean updateInfo = documentMgmtApi.updateResourceAdditionalInfo(ownerZuid, resourceId, resourceAddInfo.toString());
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RESOURCE ADDITIONAL INFO SAVED.RESPONSE: {2}", new Object[]{currentUserZuid, docId, updateInfo});
        // Merge data is read from the template bean and later saved onto the new document's bean,
        // so the template's own merge data is left as it was.
        MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        // When the template has no merge data, a fresh empty model is built. Its source comes from
        // ATTACHMENT_SERVICE: three specific service strings map to their own source constants.
        // Any other value keeps the initial default source, including an absent key, for which
        // optString gives an empty string.
        if (jsonModel == null) {   //old template not open happend
            int source = MailMergeDataModel.SOURCE.ZOHO_CRM;
            String attachmentService = addInfo.optString("ATTACHMENT_SERVICE");
            if ("zohopeople".equals(attachmentService)) {
                source = MailMergeDataModel.SOURCE.ZOHO_PEOPLE;
            } else if ("recruit".equals(attachmentService)) {
                source = MailMergeDataModel.SOURCE.ZOHO_RECRUIT;
            } else if ("orchestly".equals(attachmentService)) {
                source = MailMergeDataModel.SOURCE.ZOHO_ORCHESTLY;
            }
            LOGGER.log(Level.INFO, "OLD TEMPLATE NOT OPENED CASE. SOURCE: {0}, SERVICE: {1}", new Object[]{source, attachmentService});
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), source, new JSONObject());
        }
        // Records are cleared before the new info is filled in, so the merge document starts with
        // only what addInfo supplies.
        jsonModel.clearAllRecords();   //clear old records
        JSONObject mailMergeAddInfo = jsonModel.getInfo();
        if (addInfo.has("RECORD_IDS")) {
            mailMergeAddInfo.put("RECORD_IDS", addInfo.optString("RECORD_IDS"));
            // Counts the comma-separated ids, ignoring spaces around the commas; for example "12,
            // 34,56" splits into 3. An empty value still counts as 1, because String.split on an
            // empty string returns one empty element.
            int recordCount = addInfo.optString("RECORD_IDS", "").split("\\s*,\\s*").length;
            MailMergeStats.addStats(userBean, "OnCreatingTemplate", null,jsonModel.getSource(), recordCount, null, "");
        }
        // sort_order is copied only together with sort_by; if sort_by is present without
        // sort_order, an empty string is stored for the order.
        if (addInfo.has("sort_by")) {
            mailMergeAddInfo.put("sort_by", addInfo.optString("sort_by"));
            mailMergeAddInfo.put("sort_order", addInfo.optString("sort_order"));
        }
        mailMergeAddInfo.put("module", addInfo.optString("MODULE_NAME"));
        // optJSONObject gives null when permissions is not a JSON object, and org.json's put with
        // a null value removes the key instead of storing it.
        if (addInfo.has("permissions")) {
            JSONObject permissions = addInfo.optJSONObject("permissions");
            mailMergeAddInfo.put("permissions", permissions);
        }
        // The template id is kept both in the resource's additional info and inside the merge
        // info, so either can lead back to the template.
        mailMergeAddInfo.put("TEMPLATE_RESOURCE_ID", rid);
        jsonModel.setInfo(mailMergeAddInfo);
        // Merge data and settings are written last, against newUserBean. copySettings reads from
        // the template bean and writes to the new bean.
        MailMergeUtil.saveMailMergeData(newUserBean, jsonModel);
        PrepareDocumentUtil.copySettings(userBean, newUserBean);
        return resourceId;
    }
    /**
     * Creates a writer resource and its file entry in libraryId, or in the creator's my-folder
     * when the id is not valid, and returns a bean for the new document. When plainDocument is
     * false and the source resource is a PDF form with readable original PDF bytes, the resource
     * is created from those bytes as pdf and flagged IS_PDF_FORM; otherwise an empty resource is
     * made. Throws R6021 when the creator cannot create files in the folder.
     */
    private static DocumentDetailsBean createNewResource(DocumentDetailsBean userBean, String creatorZuid,
                                                         String resourceName, String libraryId, int resourceType, boolean plainDocument) throws Exception {
        ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
        ZWFileApi zwFileApi = zwApiFactory.getZWFileApi(userBean);
        ZWDocumentManagementApi zwZohoFsApi = zwApiFactory.getZWDocumentMgntApi(userBean);
        if (!DocumentUtil.isValidResourceId(libraryId)) {
            libraryId = zwZohoFsApi.getMyFolderId(creatorZuid);
        }
        ZWResourceInfo folderInfo = zwZohoFsApi.getResourceDetails(libraryId);
        // The new resource's owner comes from the folder details, not from creatorZuid; every
        // later call below is made as that owner.
        String ownerZuid = folderInfo.getOwner();
        ZWResourceCapabilities capabilities = zwZohoFsApi.getCapabilitiy(creatorZuid, libraryId);
        if (!capabilities.canCreateFiles()) {
            LOGGER.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE WRITER PERMISSION");
            throw new Exception("R6021");
        }
        LOGGER.log(Level.INFO, "ZUID: {0} NEW RESOURCE CALLED BY {1} LIBRARY ID {2}", new Object[]{ownerZuid, ownerZuid, libraryId});
        String resourceId = null;
        String origOwnerZuid = userBean.getOwnerZuidString();
        String origResourceId = userBean.getResourceId();
        JSONObject addInfo = null;
        // The PDF form check is skipped for plain documents, so a plain copy always starts as an
        // empty resource.
        if (!plainDocument) { //copy as zdoc document should not have importedContent
            boolean isResourcePDFForm = zwZohoFsApi.isResourcePDFForm(origOwnerZuid, origResourceId);
            byte[] importedContentBytes = null;
            // Original PDF bytes are fetched only for PDF form sources, which avoids the read for
            // ordinary documents.
            if (isResourcePDFForm) { //we can improve this to check only import
                importedContentBytes = PDFImportUtil.getOriginalPDFBytes(userBean, null);
            }
            // If the form's bytes come back null, no resource is created here and the plain path
            // below runs instead.
            if (isResourcePDFForm && importedContentBytes != null) {
                String importedFormat = "pdf";
                resourceId = zwZohoFsApi.addResource(ownerZuid, creatorZuid, resourceName, libraryId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, resourceType, importedFormat, importedContentBytes, false);
                if (addInfo == null) {
                    addInfo = new JSONObject();
                }
                addInfo.put("IS_PDF_FORM", "true");
            }
        }
        // Plain creation runs whenever the PDF path above did not produce a resource id.
        if (resourceId == null) {
            resourceId = zwZohoFsApi.addResource(ownerZuid, creatorZuid, resourceName, libraryId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, resourceType);
        }
        LOGGER.log(Level.INFO, "ZUID: {0} NEW RESOURCE CREATED RID {1}", new Object[]{ownerZuid, resourceId});
        // The file entry is registered against the new resource id, and the id it returns becomes
        // the document id of the returned bean.
        String docId = zwFileApi.addFileInfo(ownerZuid, resourceName, WriterConstants.ZFS.SERVICETYPE_WRITER, "", "application/json", "json", 0, "U", 1L, WriterConstants.ZFS.FILETYPE_DOCUMENT, true, resourceId);
        // The new document id is cached against the owner's space before any content is saved to
        // it.
        DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuid, docId, ownerZuid);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW RESOURCE CREATED DOCID {2}", new Object[]{ownerZuid, docId, docId});
        zwZohoFsApi.getCollabId(ownerZuid, resourceId);
        // addInfo is non-null only when the resource was created from PDF form bytes, so only
        // those resources get additional info.
        if (addInfo != null) {
            boolean updateInfo = zwZohoFsApi.updateResourceAdditionalInfo(ownerZuid, resourceId, addInfo.toString());
            LOGGER.log(Level.INFO, "ZUID: {0} RESOURCE ADDITIONAL INFO SAVED.RESPONSE: {1}", new Object[]{ownerZuid, updateInfo});
        }
        ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(resourceId);
        int resourceStatus = rInfo.getStatus();
        LOGGER.log(Level.INFO, "RESOURCE STATUS {0}", new Object[]{resourceStatus});
        // A resource still in INITIATE status is moved on through updateResourceStatus as its
        // owner. The result is only logged and does not stop the flow.
        if (WriterConstants.RESOURCE_STATUS.INITIATE == resourceStatus) {
            boolean res = zwZohoFsApi.updateResourceStatus(rInfo.getOwner(), resourceId);
            LOGGER.log(Level.INFO, "UPDATED RESOURCE FROM INITIATE, RESPONSE: {0}", new Object[]{res});
        }
        // The caller's bean is replaced: the current user is creatorZuid, the owner is the folder
        // owner, and only the caller's document-management value carries over. markDraftAsComplete
        // then runs on this new bean.
        userBean = new DocumentDetailsBean(ownerZuid, creatorZuid, docId, resourceId, 1, userBean.getDocumentManagement());
        //mark draft resource as complete
        markDraftAsComplete(userBean);
        return userBean;
    }
    /**
     * Exports the document in userBean merged with jsonModel's records in the given format and
     * returns the bytes, or null when the model has no records. It reads the current content for
     * feature stats, fetches related-list records when needed and builds a zdoc of the document.
     * It then sets export options (the user's IAM time zone, no tracked changes or comments, and
     * an optional password) and hands off to the byte-array overload.
     */
    public static byte[] downloadMergedDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String format, String password, String signService) throws Exception {
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();

        // An empty model returns null before any content is read or any export is started.
        if (!jsonModel.isRecordsAvailable()) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE DATA IS EMPTY", new Object[]{currentUserZuid, docId});
            return null;
        }
        // This content is used only for feature stats and RL field detection; the export itself
        // starts from the zdoc built below.
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, false);//No I18N
        JSONObject documentFeatureUsageStats = DocumentUtil.getDocumentFeatureUsageStats(fileContent);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE DOWNLOAD FORMAT: {2}", new Object[]{currentUserZuid, docId, format});
        int source = jsonModel.getSource();
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
        // Related-list data is fetched only for one source, and only when the model does not
        // already hold RL records. A model reused across calls therefore fetches them once.
        if (jsonModel.getRLRecords() == null && source == MailMergeDataModel.SOURCE.ZOHO_PEOPLE) {
            LOGGER.log(Level.INFO, "RL SUPPORTED CHECKING FOR RL FIELD PRESENT IN DOCUMENT");
            JSONArray fields = MailMergeFieldUtil.getFieldsInDocument(userBean, fileContent, jsonModel);
            JSONArray rlFields = MailMergeFieldUtil.getRLFieldsList(fields);
            // Nothing is fetched when the document has no RL fields, and RL records stay null in
            // that case.
            if (rlFields != null && rlFields.length() > 0) {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RL FIELD PRESENT GETTING RL DATA", new Object[]{currentUserZuid, docId});
                JSONObject rlRecord = connector.getRLRecords(userBean, null, rlFields, jsonModel.getRecordIds(), jsonModel);
                jsonModel.setRLRecords(rlRecord);
            }
        }
        byte[] zdoc = ConversionUtil.createZDoc(userBean);
        // The time zone comes from the current user's IAM profile, not from the document owner's.
        String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
        optionsBean.setIncludeChanges("none");
        optionsBean.setIncludeComments("none");
        optionsBean.setExportPassword(password);

        // The data bean carries the records from jsonModel, including any RL records set above,
        // into the conversion.
        ConversionDataBean dataBean = MailMergeUtil.getConversionDataBean(userBean, jsonModel);
        dataBean.setSignService(signService);
        // The complexity flag comes from the feature stats gathered from the document content and
        // is passed on to the exporter through docBean.
        boolean isComplexDocument = DocumentUtil.evaluateComplexityFromStats(documentFeatureUsageStats);
        ConversionDocBean docBean = new ConversionDocBean();
        docBean.setComplexDocument(isComplexDocument);
        ConversionBean bean = new ConversionBean(dataBean, optionsBean, docBean);
        return downloadMergedDocument(zdoc, bean);
    }
    /**
     * Exports a zdoc with the merge data in bean. For pdf and pdfform, the unmerged zdoc is passed
     * straight to startExport together with the full bean, merge info included. Any other format
     * first unpacks the zdoc into a ZDocBean and merges it locally. An empty or null result is
     * only logged and returned as it is.
     */
    public static byte[] downloadMergedDocument(byte[] zdoc, ConversionBean bean) throws Exception {
        String format = bean.getConversionOptionsBean().getOutputFormat();
        LOGGER.log(Level.INFO, "MAILMERGE DOWNLOAD FORMAT: {0}", new Object[]{format});
        byte[] exportedBytes = null;
        if ("pdf".equals(format) || "pdfform".equals(format)) {
            ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
            exportedBytes = zwApiFactory.getZWImportExportApi().startExport(zdoc, bean, null);
        } else {
            // Unpacking gives the zdoc an id-based working folder on disk, which must be removed
            // after use.
            ZDocBean zDocBean = ZDocUtil.getZDocBean(null, zdoc);
            try {
                exportedBytes = downloadMergedDocument(zDocBean, bean);
            } finally {
                // The folder is removed in finally, so it is deleted even when the merge or the
                // export throws.
                FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
            }
        }
        if (exportedBytes == null || exportedBytes.length == 0) {
            LOGGER.log(Level.INFO, "MAILMERGE: EXPORT FAILED");
        }
        return exportedBytes;
    }
    /**
     * Merges records into the unpacked zdoc using clonedBean, whose output format is forced to
     * zdoc, then writes the merged content into zDocBean and repacks it. For zdoc output those
     * bytes are returned as they are. For any other format the format is restored, merge info is
     * cleared and test mode is turned off before export, so the exporter gets merged content and
     * no merge data.
     */
    public static byte[] downloadMergedDocument(ZDocBean zDocBean, ConversionBean bean) throws Exception{
        String format = bean.getConversionOptionsBean().getOutputFormat();
        LOGGER.log(Level.INFO, "MAILMERGE DOWNLOAD FORMAT: {0}", new Object[]{format});
        // All edits below are made on clonedBean, built from bean's string form, rather than on
        // bean itself.
        ConversionBean clonedBean = ConversionBean.constructBean(bean.toString());
        clonedBean.getConversionOptionsBean().setOutputFormat("zdoc");
        JSONObject fileContentObj = MailMergeReplaceUtil.mergeContent(zDocBean, clonedBean);
        // zDocBean is changed in place. The caller's folder cleanup uses its zdoc id, which stays
        // the same.
        zDocBean.setDocument(fileContentObj);
        byte[] zdoc = ZDocUtil.getZDocBytes(zDocBean);
        if("zdoc".equals(format)){
            return zdoc;
        }else{
            // Clearing merge info means startExport receives no records to merge again; the zdoc
            // it gets already holds the merged content.
            clonedBean.getConversionOptionsBean().setOutputFormat(format);
            clonedBean.getConversionDataBean().setMailMergeInfo(null);
            clonedBean.getConversionOptionsBean().setTestMode(false);
            return ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, clonedBean, null);
        }
    }
    /**
     * Writes the content of the merge document in userBean back to its template as a new version.
     * The version is then marked as an upload in Redis, and field settings, field mapping and
     * custom merge fields are copied to the template. Returns the template bean, or throws
     * SAVEDOCUMENT_FAILED when the save fails.
     */
    public static DocumentDetailsBean updateTemplate(DocumentDetailsBean userBean) throws Exception {
        ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
        ZWDocumentManagementApi zwZohoFsApi = zwApiFactory.getZWDocumentMgntApi(userBean);
        String currentUserZuid = userBean.getCurrentUserZuidString();
        // Stats are recorded before any work, so an update counts even if it fails later.
        MailMergeStats.addStats(userBean, "updatetemplate", null,MailMergeUtil.getSourceFromMergeDataModel(userBean), 1, null, "");
        MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        // The template bean is resolved from the merge document; all saves and Redis keys below
        // use the template's owner, resource id and document id.
        DocumentDetailsBean templateUserBean = PrepareDocumentUtil.getTemplateDocBean(userBean);
        String templateAuthorId = templateUserBean.getOwnerZuidString();
        String templateResourceId = templateUserBean.getResourceId();
        String templateDocId = templateUserBean.getDocumentId();
        JSONObject fileContentObj = DocUtil.getDocumentContent(userBean, null, true, true);
        // The content is rebuilt for the template bean through duplicateContent before saving, so
        // it is saved under the template and not under the merge document.
        fileContentObj = DocUtil.duplicateContent(userBean, fileContentObj, templateUserBean, "none", true, userBean.getDocumentManagement());
        // The Document is fetched before saving so that its version-upload state can be reset in
        // finally, whatever happens.
        Document document = DocumentCollections.getDocument(templateUserBean);
        // The new version number is based on the template's top version in the database, not on
        // the merge document's version.
        JSONObject content = DocumentUtil.getDBTopVersionContent(templateUserBean);
        Version templateSavedVersion = DocumentUtil.getVersionFromContent(content);
        LOGGER.log(Level.INFO, "TEMPLATE LAST SAVED VERSION : {0}", new Object[]{templateSavedVersion});
        templateSavedVersion.increment();
        fileContentObj.put("ver", templateSavedVersion.version);
        fileContentObj.put("rev", templateSavedVersion.revision);
        // ops are removed and comments are taken out of the snapshot before saving. Comments are
        // saved separately through CommentUtil, and only after the save succeeds.
        fileContentObj.remove("ops");
        JSONObject comments = null;
        if (fileContentObj.has("comments")) {
            LOGGER.log(Level.INFO, "COMMENTS PRESENT IN IMPORTED CONTENT");
            comments = fileContentObj.optJSONObject("comments");
            fileContentObj.remove("comments");
        }
        // Only the current user is recorded as the author of this version.
        List<String> versionZuids = new ArrayList<>();
        versionZuids.add(currentUserZuid);
        DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, versionZuids, templateSavedVersion, null);
        JSONObject saveResponse = DocumentUtil.saveDocument(templateUserBean, saveBean);
        LOGGER.log(Level.INFO, "SAVE DOCUMENT RESPONSE : {0}", new Object[]{saveResponse});
        if (saveResponse.optBoolean("SAVE")) {
            // Marking the version type as upload is best effort: a failure is logged and the
            // update goes on.
            try {
                String docsVersion = zwZohoFsApi.getTopVersion(templateAuthorId, templateResourceId, true, true);
                boolean isVersionTypeUpdated = zwZohoFsApi.updateVersionType(templateAuthorId, templateResourceId, docsVersion, WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD);
                LOGGER.log(Level.INFO, "DOCS VERSION:{0} UPDATED AS TYPE UPLOADED. RESPONSE: {1}", new Object[]{docsVersion, isVersionTypeUpdated});
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "EXCEPTION IN MARKING VERSION AS UPLOAD: ", e);
            }
            if (comments != null) {
                boolean commentSaveResponse = CommentUtil.saveComments(templateAuthorId, templateDocId, comments, userBean.getDocumentManagement());
                LOGGER.log(Level.INFO, "COMMENTS SAVED RESPONSE: {0}", new Object[]{commentSaveResponse});
            }
            //now make this version as new version upload
            Jedis jedis = null;
            // tx stays null until multi succeeds, and is set back to null after exec, so the catch
            // block discards only a transaction that is still open.
            Transaction tx = null;
            try {
                jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
                // Watching the version key makes exec abort all three writes if that key changes
                // between watch and exec. The exec result is only logged, so an aborted
                // transaction is not treated as an error here.
                jedis.watch(RedisKeys.forVersion(templateResourceId));
                tx = jedis.multi();
                tx.set(RedisKeys.forVersion(templateResourceId), templateSavedVersion.toString());

                // The property values are built from the template bean and the Document fetched
                // before the save.
                JSONObject property = RedisUtil.getDefaultPropertyValues(templateUserBean, document);
                // optInt turns a missing or non-numeric value into 0, so both lengths are always
                // stored as integers.
                property.put("CONTENTLENGTH", property.optInt("CONTENTLENGTH"));
                property.put("FORMATLENGTH", property.optInt("FORMATLENGTH"));
                property.put("RESOURCE_ID", templateResourceId);
                tx.set(RedisKeys.forProperties(templateResourceId), property.toString());
                LOGGER.log(Level.INFO, "UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER: {0} VERSION: {1}", new Object[]{property, templateSavedVersion});
                // The ops hash gets a field named by the new version string with value
                // NEW_VERSION_UPLOAD_STATE.
                tx.hset(RedisKeys.forOps(templateResourceId), templateSavedVersion.toString(), "NEW_VERSION_UPLOAD_STATE");
                List<Object> results = tx.exec();
                LOGGER.log(Level.INFO, "NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {0}", new Object[]{results});
                tx = null;
                //Store Field Settings & Field Mapping
                if (jsonModel.getFieldSettings() != null || jsonModel.getFieldMapping() != null) {
                    // This branch runs only when the merge document has field settings or field
                    // mapping. When the template has no merge data of its own, the merge
                    // document's model object is reused with its info replaced by an empty object,
                    // and then saved to the template.
                    MailMergeDataModel templateJsonModel = MailMergeUtil.getMailMergeDataAsModel(templateUserBean);
                    if (templateJsonModel == null) {
                        templateJsonModel = jsonModel; //WHY IF NOT PRESENT CHECK IT
                        templateJsonModel.setInfo(new JSONObject());
                    }
                    // Each part is written only when the merge document has it, so a template
                    // value is kept when the merge document has none.
                    if (jsonModel.getFieldSettings() != null) {
                        LOGGER.log(Level.INFO, "NEED TO STORE FIELD SETTINGS");
                        templateJsonModel.setFieldSettings(jsonModel.getFieldSettings());
                    }
                    if (jsonModel.getFieldMapping() != null) {
                        LOGGER.log(Level.INFO, "NEED TO STORE FIELD MAPPING");
                        templateJsonModel.setFieldMapping(jsonModel.getFieldMapping());
                    }
                    MailMergeUtil.saveMailMergeData(templateUserBean, templateJsonModel);
                }
                //Store the custom fields of content
                MailMergeFieldsResponseBean mergeFields = MailMergeFieldUtil.getMergeFields(userBean);
                // Custom fields are read from the merge document and saved to the template only
                // when there is at least one.
                if (!mergeFields.isEmpty()) {
                    LOGGER.log(Level.INFO, "NEED TO STORE CUSTOM FIELDS");
                    MailMergeFieldUtil.saveMergeFields(templateUserBean, mergeFields);
                }
            } catch (Exception e) {
                // A failure after the save, in Redis or in field storage, discards any open
                // transaction and rethrows. The saved content version stays in place.
                LOGGER.log(Level.WARNING, "EXCEPTION IN CREATING NEW VERSION.", e);
                if (tx != null) {
                    String transDiscard = tx.discard();
                    LOGGER.log(Level.INFO, "TRANSACTION DISCARD MSG : {0}", new Object[]{transDiscard});
                }
                throw e;
            } finally {
                // A failure to return the connection is only logged, so it cannot hide the
                // exception from the try block.
                try {
                    ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "EXCEPTION IN RETURNING JEDIS CONNECTION.", e);
                }
                // The upload state is reset on every path, success or failure.
                document.resetDocVersionUploadState();//No I18N
            }
            return templateUserBean;
        } else {
            // Nothing after the save runs when it fails; no Redis key is touched.
            throw new Exception("SAVEDOCUMENT_FAILED");
        }
    }
    /**
     * Creates a resource named fileName in folderId, with a resource type chosen by format: zfdoc,
     * zsdoc, or native for anything else. fileContent is saved as the first version after its
     * images are stored again from zdocId; fillable documents are then handled and drafts marked
     * complete. On any exception the new resource is deleted as the current user and the exception
     * is rethrown.
     */
    public static DocumentDetailsBean createNewDocument(DocumentDetailsBean userBean, JSONObject fileContent, String fileName, String folderId, String format, String zdocId) throws Exception {
        String newRid = null;
        long newDocId = -1;
        String currentUserZuid = null;
        try {
            currentUserZuid = userBean.getCurrentUserZuidString();
            int resourceType = WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE;
            // Example: "zsdoc" selects the sign resource type, while "zdoc", "pdf" or null keep
            // the native type.
            if ("zfdoc".equals(format)) {
                resourceType = WriterConstants.RESOURCE_TYPE.ZW_DOCUFILLER_NATIVE;
            } else if ("zsdoc".equals(format)) {
                resourceType = WriterConstants.RESOURCE_TYPE.ZW_SIGN_NATIVE;
            }
            // Only zdoc counts as plain, so zfdoc and zsdoc may still be created from the source's
            // original PDF form bytes.
            boolean plainDocument = "zdoc".equals(format);
            DocumentDetailsBean newUserBean = createNewResource(userBean, currentUserZuid, fileName, folderId, resourceType, plainDocument);
            // fileContent is stamped with the new-file version, and the same version is passed to
            // the save bean below.
            fileContent.put("ver", Version.getNewFileVersion().version);
            fileContent.put("rev", Version.getNewFileVersion().revision);
            newRid = newUserBean.getResourceId();
            //image copy
            if (zdocId != null) {
                // Images are stored after the resource exists, because storing needs the new ids,
                // and before the save, so that the saved content refers to the stored copies.
                saveImageFromZdoc(newUserBean, fileContent, zdocId);
            }
            List<String> versionZuids = new ArrayList<>();
            versionZuids.add(currentUserZuid);
            DocumentSaveBean saveBean = new DocumentSaveBean(fileContent, versionZuids, Version.getNewFileVersion(), null);
            JSONObject saveResponse = DocumentUtil.saveDocument(newUserBean, saveBean);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE:INTERNAL SAVE RESPONSE: {2}", new Object[]{currentUserZuid, newDocId, saveResponse});
            // A failed save throws, which sends control to the catch block and deletes the
            // half-made resource.
            if (!saveResponse.optBoolean("SAVE")) {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE:INTERNAL:EXCEPTION UNABLE TO SAVE DOCUMENT. RETURN FAILURE STATUS", new Object[]{currentUserZuid, newDocId});
                throw new Exception("SAVE_FAILED");
            }
            MailMergeUtil.checkAndHandleFillableDocument(newUserBean, format);
            markDraftAsComplete(newUserBean);
            return newUserBean;
        }
        catch (Exception ex) {
            // Cleanup runs for every exception in the try block, and the original exception is
            // rethrown after the delete.
            ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).deleteResource(currentUserZuid, newRid);
            throw ex;
        }
    }
    /**
     * Replaces the content of an existing document with fileContentObj as a new version. It puts
     * the document in version-upload state, makes a version of the current content and keeps the
     * track-changes settings from the old content. It then saves one version past the file's top
     * version and, in a watched Redis transaction, sets the version, updated properties and the
     * ops marker. Returns the same bean; the version-upload state is reset in every case.
     */
    public static DocumentDetailsBean updateExistingDocument(DocumentDetailsBean userBean, JSONObject fileContentObj, String zdocId) throws Exception {
        String author = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        Jedis jedis = null;
        CacheAPI redisApi = null;
        Transaction tx = null;
        Document document = DocumentCollections.getDocument(userBean);
        try {
            // The upload state is set first, and makeVersion snapshots the current content before
            // anything is overwritten.
            document.setDocInVersionUploadState();
            DocUtil.makeVersion(userBean);
            // The old content is read only for its defaults, which hold the track-changes
            // settings.
            JSONObject oldFileContentObj = DocUtil.getDocumentContent(userBean, null, false, false);
            JSONObject oldDefaults = oldFileContentObj.optJSONObject("defaults");
            // When tracking was on in the old content, each of the four tracking keys present in
            // the old defaults overwrites the new value wherever the two differ. The new content
            // therefore keeps the old tracking state and its on/off metadata.
            if (oldDefaults.optBoolean("tc_isEnabled")) {
                JSONObject defaults = fileContentObj.optJSONObject("defaults");
                String keys[] = {"tc_isEnabled", "tc_on_by_zuid", "tc_on_by_collab", "tc_off_by_collab"};
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    if (oldDefaults.has(key) && !oldDefaults.optString(key).equals(defaults.optString(key))) {
                        defaults.put(key, oldDefaults.optString(key));
                    }
                }
            }
            // The new version is the stored version for the database top version id, converted by
            // Version.getVersion and then incremented once.
            String dbTopVersionId = DocumentUtil.getFileTopVersionId(userBean);
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
            double fileContentVersion = zwFileApi.getFileVersion(userBean.getOwnerZuidString(), userBean.getDocumentId(), dbTopVersionId);
            Version savedVersion = Version.getVersion(Double.valueOf(fileContentVersion));
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED VERSION : {2}", new Object[]{author, docId, savedVersion});
            savedVersion.increment();
            fileContentObj.put("ver", savedVersion.version);
            fileContentObj.put("rev", savedVersion.revision);
            //image copy
            if (zdocId != null) {
                // Images are stored against this same document before saving, so the saved content
                // refers to them.
                saveImageFromZdoc(userBean, fileContentObj, zdocId);
            }
            // ops are removed so that they are not part of the saved content.
            fileContentObj.remove("ops");
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW FILEPATH : {2}", new Object[]{author, docId, savedVersion});
            List<String> versionZuids = new ArrayList<>();
            versionZuids.add(userBean.getCurrentUserZuidString());
            DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, versionZuids, savedVersion, null);
            JSONObject saveResponse = DocumentUtil.saveDocument(userBean, saveBean);
            // A failed save throws before Redis is touched, so no Redis key changes.
            if (!saveResponse.optBoolean("SAVE")) {
                throw new Exception("SAVE_FAILED");
            }
            redisApi = ZWRedisFactory.getInstance().getDocumentPool();
            jedis = redisApi.getConnection();
            // Watching the version key makes exec abort all three writes if the version changes in
            // between. The exec result is only logged.
            jedis.watch(RedisKeys.forVersion(resourceId));
            tx = jedis.multi();
            tx.set(RedisKeys.forVersion(resourceId), savedVersion.toString());

            // The existing properties are read through the pool's API outside the transaction,
            // then written back inside it with new lengths.
            String propertiesJson = redisApi.getStringValue(RedisKeys.forProperties(resourceId));
            LOGGER.log(Level.INFO, "DOCUMENT PROPERTIES FROM REDIS FOR RESOURCE: {0}, PROPERTY: {1}", new Object[]{resourceId, propertiesJson});
            JSONObject property = new JSONObject(propertiesJson);
            // CONTENTLENGTH is the number of characters in content and FORMATLENGTH is the number
            // of styles; for example, content "ab" with three styles gives 2 and 3.
            property.put("CONTENTLENGTH", fileContentObj.optString("content").length());
            property.put("FORMATLENGTH", fileContentObj.optJSONArray("styles").length());
            property.put("RESOURCE_ID", userBean.getResourceId());
            tx.set(RedisKeys.forProperties(resourceId), property.toString());
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATED PROPERTY VALUES TO WRITE IN REDIS SERVER : {2}", new Object[]{author, docId, property});
            tx.hset(RedisKeys.forOps(resourceId), savedVersion.toString(), "NEW_VERSION_UPLOAD_STATE");
            List<Object> results = tx.exec();
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW VERSION MARKED AS VERSION_UPLOAD IN REDIS DONE RESPONSE : {2}", new Object[]{author, docId, results});
            return userBean;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "ZUID: " + author + " DOCID: " + docId + " EXCEPTION IN CREATING NEW VERSION", e);
            if (tx != null) {
                String transDiscard = tx.discard();
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TRANSACTION DISCARD MSG : {2}", new Object[]{author, docId, transDiscard});
            }
            throw e;
        } finally {
            // Runs on success and failure alike; jedis is still null here if the failure came
            // before a connection was taken.
            ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
            document.resetDocVersionUploadState();
        }
    }
    /**
     * Best effort: only a team resource in DRAFT status is marked complete, as the current user.
     * Non-team resources are left as they are, and any exception is only logged, so callers never
     * see a failure from this method.
     */
    public static void markDraftAsComplete(DocumentDetailsBean userBean) {
        try {
            ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String resourceId = userBean.getResourceId();
            ZWProductInfo productInfo = zwZohoFsApi.getProductInfo(resourceId);
            if (!productInfo.isTeamResource()) {
                return;
            }
            ZWResourceInfo rInfo = zwZohoFsApi.getResourceDetails(resourceId);
            int resourceStatus = rInfo.getStatus();
            LOGGER.log(Level.INFO, "RESOURCE STATUS {0}", new Object[]{resourceStatus});
            if (WriterConstants.RESOURCE_STATUS.DRAFT == resourceStatus) {
                boolean res = zwZohoFsApi.markDraftAsComplete(rInfo.getOwner(), resourceId, userBean.getCurrentUserZuidString());
                LOGGER.log(Level.INFO, "UPDATED RESOURCE FROM DRAFT, RESPONSE: {0}", new Object[]{res});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + " MAILMERGE:EXCEPTION DRAFT AS COMPLETE: ", e);
        }
    }
    /**
     * Rewrites image references in fileContent in place so they point to copies stored against
     * newUserBean, reading the source files from the media folder of zdocId. It covers inline
     * images and shapes at each image marker, table and cell backgrounds, the default watermark
     * and picture bullets in the default list format. Each part runs in its own try block, so one
     * bad image is logged and the rest are still processed.
     */
    private static void saveImageFromZdoc(DocumentDetailsBean newUserBean, JSONObject fileContent, String zdocId) throws Exception {
        JSONObject imageCache = new JSONObject();
        // A missing content key becomes an empty string, so no marker is found and the image loop
        // does not run.
        String content = fileContent.optString("content", "");
        JSONArray styleArray = CommonUtils.getKeyValueAsArray(fileContent, "styles");
        // Each image marker in content sits at the same index as its style entry. Searching again
        // from index + 1 visits every marker exactly once.
        int index = content.indexOf(String.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()));
        while (index != -1) {
            JSONObject format = styleArray.getJSONObject(index);
            try {
                // shapeData holds either a list of shapes or a single shape, and both cases go
                // through storeImageInShape.
                if (format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if (shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for (int j = 0; j < shapes.length(); j++) {
                            JSONObject shape = shapes.optJSONObject(j);
                            storeImageInShape(newUserBean, shape, zdocId, imageCache);
                        }
                    } else {
                        storeImageInShape(newUserBean, shapeData, zdocId, imageCache);
                    }
                } else if (format.has("src")) {
                    String imgSrc = format.optString("src", "");
                    LOGGER.log(Level.INFO, "ZDOC IMAGE TO NORMAL IMAGE SRC: {0}", new Object[]{imgSrc});
                    if (imgSrc.contains("media/")) {
                        String newImageUrl = storeImage(newUserBean, imgSrc, zdocId, imageCache);
                        format.put("src", newImageUrl);
                    } else if (ImageUtil.isBase64Image(imgSrc)) {
                        String newImageUrl = storeBase64Image(newUserBean, imgSrc);
                        format.put("src", newImageUrl);
                    } else if (CommonUtils.isUrlPattern(imgSrc)) {
                        String newImageUrl = storeExternalImage(newUserBean, imgSrc);
                        format.put("src", newImageUrl);
                    }
                } else if (format.has("subType") && format.optString("subType").equals("textbox")) {
                    String bgSrc = format.optString("bgimg");
                    String bgUrl = storeImage(newUserBean, bgSrc, zdocId, imageCache);
                    format.put("bgimg", bgUrl);
                }
            } catch (Exception e) {
                LOGGER.info("Exception on format ::: " + format.toString());
                LOGGER.log(Level.WARNING, "Exception in processing image ", e);
            }
            index = content.indexOf(String.valueOf(DocumentConstants.UNICODE.IMAGE.getCode()), index + 1);
        }
        //table bg 
        Matcher cellMatcher = TABLE_CELLPATTERN.matcher(content);
        // Each table or cell marker's style entry is checked for a background image; optJSONObject
        // skips positions that have no style object.
        while (cellMatcher.find()) {
            index = cellMatcher.start();
            // The match start doubles as the styles index, following the same shared-position rule
            // as the image loop.
            JSONObject format = styleArray.optJSONObject(index);
            if (format != null) {
                try {
                    if (format.has("bgimg")) {
                        String src = format.optString("bgimg", "");
                        String imgName = storeImage(newUserBean, src, zdocId, imageCache);
                        format.put("bgimg", imgName);
                    }
                } catch (Exception e) {
                    LOGGER.info("Exception on format ::: " + format.toString());
                    LOGGER.log(Level.WARNING, "Exception in processing table/cell bg image ", e);
                }
            }
        }
        //default watermark
        JSONObject bodyFormat = fileContent.optJSONObject("defaults");
        // The watermark is handled only when wm_ourl is present; both wm_ourl and wm_url then get
        // the new stored name.
        try {
            String src = bodyFormat.optString("wm_ourl", null);
            if (src != null) {
                LOGGER.info("create zdoc bodyFormat watermark image url : " + src);
                String imgName = storeImage(newUserBean, src, zdocId, imageCache);
                LOGGER.info("create zdoc bodyFormat new watermark image name : " + imgName);
                bodyFormat.put("wm_ourl", imgName);
                bodyFormat.put("wm_url", imgName);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in processing watermark image");
        }
        //Default listFormat
        try {
            // Picture bullets live in defaults.listFormat.numPicBullets, keyed by bullet id.
            if (bodyFormat.has("listFormat")) {
                LOGGER.log(Level.INFO, " List Image process Started ");
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if (listFormat.has("numPicBullets")) {
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    // Bullet images use their own cache, separate from the imageCache used above,
                    // so a source path is stored once among the bullets.
                    JSONObject imageCacheObj = new JSONObject();
                    while (bulletStyleskeys.hasNext()) {
                        String bulletId = ((String) bulletStyleskeys.next());
                        // The type key sits beside the bullet ids and is not a bullet, so it is
                        // skipped.
                        if (bulletId.equals("type")) {
                            continue;
                        }
                        JSONObject listObjects = bulletStyles.getJSONObject(bulletId);
                        if (listObjects.has("img")) {
                            JSONObject imgObject = listObjects.optJSONObject("img");
                            String imgUrl = imgObject.optString("src");
                            LOGGER.info("create zdoc List image url : " + imgUrl);
                            String imgName = storeImage(newUserBean, imgUrl, zdocId, imageCacheObj);
                            LOGGER.info("create zdoc List new image name : " + imgName);
                            imgObject.put("src", imgName);
                        }
                    }
                    LOGGER.log(Level.INFO, " List Image process Completed ");
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, " List Image process Failed", e);
        }
    }
    /**
     * For a shape whose fill type is PICT and whose url contains media/, stores the image and sets
     * both url and serverUrl to an absolute https address on the configured server URL. Other
     * shapes are left unchanged. Errors are logged and never thrown, and the same shape object is
     * always returned.
     */
    private static JSONObject storeImageInShape(DocumentDetailsBean newUserBean, JSONObject shape, String zdocId, JSONObject imageCache) {
        try {
            JSONObject props = shape.optJSONObject("props");
            if (props.has("fill")) {
                JSONObject fill = props.getJSONObject("fill");
                String fillType = fill.optString("type");
                if ("PICT".equals(fillType)) {
                    JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
                    String src = pictValues.optString("url", "");
                    LOGGER.log(Level.INFO, "ZDOC IMAGE TO NORMAL SHAPE IMAGE SRC: {0}", new Object[]{src});
                    if (src.contains("media/")) {
                        String newImageUrl = storeImage(newUserBean, src, zdocId, imageCache);
                        String fullSrc = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/" + newImageUrl;
                        pictValues.put("url", fullSrc);
                        pictValues.put("serverUrl", fullSrc);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while storing image in zdoc ", e);
        }
        return shape;
    }
    /**
     * Stores one media file from the zdoc's media folder and returns its stored name. The file
     * name is derived from imgSrc by FileUtil.getFileNameFromFilePath.
     */
    private static String storeImage(DocumentDetailsBean newUserBean, String imgSrc, String zdocId, JSONObject imageCache) throws Exception {
        // The cache is keyed by the full imgSrc; two references to the same path in one call cause
        // one store and reuse the stored name.
        if (imageCache.has(imgSrc)) {
            return imageCache.optString(imgSrc);
        }
        String imgName = FileUtil.getFileNameFromFilePath(imgSrc);
        File imgFile = new File(ZDocUtil.getFolderPathForMedia(zdocId) + imgName);
        byte[] imgbytes = FileUtil.readFile(imgFile);
        String newImgSrc = storeImage(newUserBean, imgName, imgbytes);
        // The cache is filled only after a successful store, so a failed read or store is tried
        // again on the next reference.
        imageCache.put(imgSrc, newImgSrc);
        return newImgSrc;
    }
    /**
     * Decodes a base64 data image and stores it under a generated name: base64image_ plus a random
     * string plus the extension detected from the data.
     */
    private static String storeBase64Image(DocumentDetailsBean newUserBean, String base64) throws Exception {
        String extn = ImageUtil.getBase64ImageExtn(base64);
        byte[] imageByte = ImageUtil.getImageBytesFromBase64Image(base64);
        String imgName = "base64image_" + CommonUtils.generateRandomString() + "." + extn;
        return storeImage(newUserBean, imgName, imageByte);
    }
    /**
     * Fetches an external image and stores it under the name the fetch returns.
     */
    private static String storeExternalImage(DocumentDetailsBean newUserBean, String imageUrl) throws Exception {
        ZWAttachment image = ImageUtil.fetchExternalImage(imageUrl);
        // When the fetch gives nothing, the original URL is returned, so the src stays unchanged.
        if (image == null) {
            return imageUrl;
        }
        byte[] imagebytes = image.getAttachment();
        String imgName = image.getName();
        return storeImage(newUserBean, imgName, imagebytes);
    }
    /**
     * Every store goes through DocumentUtil.storeImage under the target bean's owner, document id,
     * resource id and document management.
     */
    private static String storeImage(DocumentDetailsBean newUserBean, String imgName, byte[] imageByte) throws Exception {
        return DocumentUtil.storeImage(newUserBean.getOwnerZuidString(), newUserBean.getDocumentId(), newUserBean.getResourceId(), imgName, imageByte, newUserBean.getDocumentManagement());
    }
    /**
     * Copies the document into the folderid and filename given in storeInfo, as a fillable
     * document whose content has its merge fields replaced for filling. It then saves the fill
     * settings and a clone of jsonModel on the copy, flags the copy as a PDF form when the source
     * is one, and shares the copy read-only with everyone. Returns the copy's bean.
     */
    public static DocumentDetailsBean createNewFillableTemplate(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject storeInfo) throws Exception {
        String folderId = storeInfo.optString("folderid");
        String fileName = storeInfo.optString("filename");
        // Without saved fill settings, the defaults contain only submit_enabled set to true.
        JSONObject fillSettings = PrepareDocumentUtil.getOperationValues(userBean, "fill");
        if (fillSettings == null) {
            fillSettings = new JSONObject();
            fillSettings.put("submit_enabled", true);
        }
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, false);
        // The replaced content is built from the source's current content and the fill settings,
        // and is passed to the copy through setContent.
        JSONObject replacedContent = MailMergeFieldUtil.getReplacedContentForFillableTemplate(userBean, fileContent, fillSettings);
        String currentUser = userBean.getCurrentUserZuidString();
        CopyDocumentBean copyBean = new CopyDocumentBean(currentUser, currentUser, false, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE, WriterConstants.ZFS.FILETYPE_DOCUMENT, folderId, fileName, "none", "none");
        copyBean.setDocumentType("fillable");  //document should be created by fillable settings 
        copyBean.setContent(replacedContent);
        DocumentDetailsBean copyDocumentBean = DocumentHandler.copyDocument(userBean, copyBean);
        // The copy's fill settings are saved from the same object used to build its content, so
        // the two stay consistent.
        FillableFieldUtil.saveFillTemplateSettings(copyDocumentBean, fillSettings, null, true);
        MailMergeUtil.saveMailMergeData(copyDocumentBean, jsonModel.clone());//need to check clone positive effect
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        // The PDF form check is made on the source resource, and the flag is written onto the
        // copy.
        if (zfsngApi.isResourcePDFForm(userBean.getOwnerZuidString(), userBean.getResourceId())) {
            zfsngApi.updateResourceAdditionalInfo(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getResourceId(), "IS_PDF_FORM", "true");
        }
        // Sharing is the last step, after settings and merge data are stored on the copy.
        zfsngApi.shareResource(copyDocumentBean.getCurrentUserZuidString(), copyDocumentBean.getResourceId(), null, "everyone", "readonly", false);
        return copyDocumentBean;
    }
    /**
     * Applies a text watermark reading SAMPLE at font size 60 by running the server-side watermark
     * action through ServerJSHandler. Failures are logged and swallowed.
     */
    public static void addTestModeWatermark(DocumentDetailsBean userBean) {
        try {
            JSONObject props = new JSONObject();
            props.put("type", "text");
            props.put("text", "SAMPLE");
            props.put("font_size", "60");
            JSONObject data = new JSONObject();
            data.put("method", "POST");
            data.put("action", "watermark");
            data.put("properties", props);
            ServerJSHandler.executeJSAndApplyOps("handleServerJSAPI", userBean, data.toString());
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN addTestModeWatermark", e);
        }
    }
    public static String getFolderUrl(DocumentDetailsBean userBean, String folderId) throws Exception {
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWProductInfo parantInfo = zfsngApi.getProductInfo(folderId);
        String docsServerDomain = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
        if (parantInfo.isTeamResource()) {
            docsServerDomain = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
            try{
                String customDomain = zfsngApi.getCustomDomain(folderId, userBean.getCurrentUserZuidString(), null);
                if(customDomain != null && !customDomain.isEmpty()){
                    docsServerDomain = customDomain;
                }
            }catch(Exception exp){
                LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING CUSTOM DOMAIN",exp);
            }
        }
        ZWResourceInfo resourceInfo = zfsngApi.getResourceDetails(folderId);
        String folderURI = "/home";
        // Example: a folder resource named My Folders, or any resource that is not a folder, maps
        // to /home.
        if (resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.FOLDER && !"My Folders".equals(resourceInfo.getName())) {
            folderURI = "/folder/" + folderId;
        }
        return "https://" + docsServerDomain + folderURI;
    }
    /**
     * True only for the three writer formats zdoc, zfdoc and zsdoc.
     */
    public static boolean isWriterFormat(String format) {
        return "zdoc".equals(format) || "zfdoc".equals(format) || "zsdoc".equals(format);
    }
    /**
     * True for pdf and pdfform, the two formats that downloadMergedDocument exports straight from
     * the unmerged zdoc.
     */
    public static boolean isPDFFormat(String format) {
        return "pdf".equals(format) || "pdfform".equals(format);
    }
    /**
     * pdfform maps to pdf; every other value, null included, is returned unchanged.
     */
    public static String getExtension(String format) {
        if ("pdfform".equals(format)) {
            format = "pdf";
        }
        return format;
    }
    /**
     * Publishes for filling using a dummy user bean built for rid.
     */
    public static String publishDocumentForFilling(String rid) throws Exception {
        DocumentDetailsBean userBean = UserUtils.getDummyUserBean(rid);
        return publishDocumentForFilling(userBean);
    }
    public static String publishDocumentForFilling(DocumentDetailsBean userBean) throws Exception {
        String currentUser = userBean.getCurrentUserZuidString();
        int shareType = WriterConstants.SHARE.SHAREDTYPE_PUBLIC;  //filling is always public
        ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        // Publishes the resource publicly with the VIEWER role and the value -1 passed as is, then
        // returns the fill URL.
        zwZohoFSApi.publishResource(currentUser, userBean.getResourceId(), shareType, "VIEWER", "-1");
        //now create url and return
        return getExternalFillableUrl(userBean);
    }
    /**
     * Builds the document's external URL, then the default context name, then /published/, the
     * resource id and /fill.
     */
    public static String getExternalFillableUrl(DocumentDetailsBean userBean) throws Exception {
        String externalURL = DocumentUtil.getDocumentExternalUrl(userBean) + "/" + WriterConstants.getDefaultContextName();
        return externalURL + "/published/" + userBean.getResourceId() + "/fill";
    }
    /**
     * Resources of the writer service get /<context>/open/<rid> after the external URL, with /fill
     * added when the resource is a fillable document. Other services get /file/<rid>.
     */
    public static String getExternalUrl(DocumentDetailsBean userBean) throws Exception {
        String externalURL = DocumentUtil.getDocumentExternalUrl(userBean);
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        String resourceId = userBean.getResourceId();
        ZWResourceInfo rInfo = zfsngApi.getResourceDetails(resourceId);
        if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
            externalURL = externalURL + "/" + WriterConstants.getDefaultContextName() + "/open/" + resourceId;
            if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), resourceId, "fillable", false)) {
                externalURL = externalURL + "/fill";
            }
        } else {
            externalURL = externalURL + "/file/" + resourceId;
        }
        return externalURL;
    }
    /**
     * Delegates the publish permission check for folderId to the document management API as
     * currentUserZuid.
     */
    public static boolean canPublishFilesInFolder(DocumentDetailsBean userBean, String currentUserZuid, String folderId) throws Exception {
        ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        return zohofsApi.canPublishFilesInFolder(currentUserZuid, folderId);
    }
    /**
     * Looks for team product info on the document's resource first, and if that resource is not a
     * team resource, on the current user's WD product info. With team info, it returns the
     * my-folder id inside that product; otherwise it returns the plain my-folder id.
     */
    public static String getMyFolderId(DocumentDetailsBean userBean, String currentUserZuid) throws Exception {
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(userBean.getResourceId());
        if (!productInfo.isTeamResource()) {
            productInfo = documentMgmtApi.getWdProductInfo(currentUserZuid);

        }
        // The null check covers getWdProductInfo; without usable team info, the call falls back to
        // the plain my-folder lookup.
        if (productInfo != null && productInfo.isTeamResource()) {
            return documentMgmtApi.getMyFolderId(currentUserZuid, productInfo);
        } else {
            LOGGER.log(Level.INFO, "This is docs older version case.. this should not happen.");
            return documentMgmtApi.getMyFolderId(currentUserZuid);
        }
    }
    /**
     * Returns folderId only when it is a valid resource id that belongs to a team resource. An
     * invalid id, or one outside a team, falls back to getMyFolderId.
     */
    public static String getValidFolderId(DocumentDetailsBean userBean, String currentUserZuid, String folderId) throws Exception {
        if (!DocumentUtil.isValidResourceId(folderId)) {
            return getMyFolderId(userBean, currentUserZuid);
        }
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(folderId);
        if (!productInfo.isTeamResource()) {
            return getMyFolderId(userBean, currentUserZuid);
        }
        return folderId;
    }

}
