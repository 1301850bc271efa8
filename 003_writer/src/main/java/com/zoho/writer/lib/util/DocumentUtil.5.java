package com.zoho.writer.lib.util;

import com.zoho.proofing.handlers.ThesaurusHandler;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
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
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());


    /**
     * Returns null when the file does not exist. Otherwise it returns the file's bytes parsed as
     * UTF-8 JSON.
     */
    public static JSONObject getDFileContent(DocumentDetailsBean docDetails, String serviceName, String file_path)
        throws Exception
    {
        JSONObject json = null;
        String authZuid = docDetails.getOwnerZuidString();
        String docId = docDetails.getDocumentId();
        DocumentManagement documentManagement = docDetails.getDocumentManagement();
        try
        {
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            boolean isDFileExist = zwDFileApi.isDFileExist(authZuid, docId, serviceName, file_path);
            // Checking existence first means a missing file is treated as a normal null result
            // rather than an exception.
            if (isDFileExist)
            {
                byte[] contentBytes = zwDFileApi.getDFile(authZuid, docId, serviceName, file_path);
                json = new JSONObject(new String(contentBytes, "UTF-8"));
            }
        }
        catch (Exception e)
        {
            try
            {
                LOGGER.log(Level.WARNING, "EXCEPTION IN DFS READ FOR D-FILE-PATH : " + file_path, e);
                StringBuilder bodyContent = new StringBuilder(1000);
                bodyContent.append("-----------------------------Writer3 Error in DFS IOException--------------------------------------");
                bodyContent.append("<b><br clear='none'>Domain  =</b>").append(GeneralUtils.getProperty("serverurl")).append("</br></br>");
                bodyContent.append("<b><br clear='none'>D-File Path   = </b>").append(file_path);
                bodyContent.append("<b><br clear='none'>DFS ErrorCode = </b>").append(ZWApiFactory.getInstance().getZWExceptionApi().getErrorCode("DFS_IO_EXCEPTION", e));
                bodyContent.append("<b><br clear='none'>DFS IOException message = </b>").append(e.getMessage());
                bodyContent.append("<b><br clear='none'>DFS IOException trace = </b>").append(CommonUtils.stack2string(e));
                MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, "Writer4 ErrorLog", String.valueOf(bodyContent));
                mailDetails.setIsErrorNotification(true);
                MailUtil.sendMail(mailDetails);
            }
            catch (Exception e1)
            {
                LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in ZFS Exception", e1);
            }
            throw e;
        }
        return json;
    }

    /**
     * Prefers the file keyed by version id over the one keyed by version number. Returns null if
     * neither exists.
     */
    public static String getDfilePathForVersionOps(DocumentDetailsBean docDetails, long longVersion, String versionId) throws Exception
    {
        String filePath = null;
        String docId = docDetails.getDocumentId();
        String zuid = docDetails.getOwnerZuidString();
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
        String dfsVersionPath = DFilePaths.getDFilePathForVersionOps(docId, longVersion);
        if (isVersionIdOpsFileExists(docDetails, versionId))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID FILE PATH PRESENT. VERSIONID: {2}", new Object[]
            {
                zuid, docId, versionId
            });
            filePath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
        }
        else if (zwDFileApi.isDFileExist(zuid, docId, getServiceName(zuid, docId, docDetails.getDocumentManagement()), dfsVersionPath))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} 100 REVISION FILE PATH PRESENT FOR VERSION: {2}", new Object[]
            {
                zuid, docId, longVersion
            });
            filePath = dfsVersionPath;
        }
        return filePath;
    }

    /**
     * The lookup uses the owner's ZUID, while the log line below records the current user's ZUID.
     */
    public static boolean isVersionIdOpsFileExists(DocumentDetailsBean docDetails, String versionId) throws Exception
    {
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
        String docId = docDetails.getDocumentId();
        String serviceName = getServiceName(docDetails.getOwnerZuidString(), docId, docDetails.getDocumentManagement());
        String dfsVersionIdPath = DFilePaths.getDFilePathForVersionOpsById(docId, versionId);
        if (zwDFileApi.isDFileExist(docDetails.getOwnerZuidString(), docId, serviceName, dfsVersionIdPath))
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSIONID OPS FILEPATH PRESENT. FILEPATH: {2}", new Object[]
            {
                docDetails.getCurrentUserZuidString(), docId, dfsVersionIdPath
            });
            return true;
        }
        return false;
    }


    /**
     * Keeps formats index-aligned with the chars: one entry per char, at the same index. idx must
     * lie within 0..size of both. If formats.add throws, the content is left unchanged. Any
     * exception is logged and swallowed, and the same builder is returned either way.
     */
    public static StringBuilder insertAt(StringBuilder contentString, List formats, int idx, char c, JSONObject format)
    {
        try
        {
            formats.add(idx, format);
            contentString.insert(idx, c);
        }
        catch (Exception ex)
        {
            LOGGER.info("Exception insertAt" + ex);
        }
        return contentString;
    }

    /**
     * Returns true only when the repair left a reload marker in the content.
     */
    public static boolean handleRepairDocument(DocumentDetailsBean userBean, JSONObject contentObj) throws Exception
    {
        boolean isRepairDone = false;
        String ownerZuid = userBean.getOwnerZuidString();
        String documentId = userBean.getDocumentId();
        int contentLengthBeforeRepair = contentObj.optString("content").length();
        int contentLengthAfterRepair = contentLengthBeforeRepair;
        // repairDocument returns the same object it was given, so the reload marker is removed
        // from the caller's object too.
        contentObj = repairDocument(userBean, contentObj, null);
        if (contentObj.has("reload"))
        {
            contentObj.remove("reload");
            isRepairDone = true;
            contentLengthAfterRepair = contentObj.optString("content").length();
            // A length change means the cached version in Redis no longer matches the content
            if (contentLengthBeforeRepair != contentLengthAfterRepair)
            {
                long version = contentObj.optLong("ver");
                int revision = contentObj.optInt("rev");
                Version repairedVersion = new Version(version, revision);
                List list = RedisUtil.handleApplyToFailure(userBean, repairedVersion, contentLengthAfterRepair, contentLengthAfterRepair);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REDIS VERSION REVERTED TO {2} APPLYTO HANDLE RESPONSE: {3}", new Object[]
                {
                    ownerZuid, documentId, repairedVersion, list
                });
            }
        }
        return isRepairDone;
    }

    private static JSONObject repairDocument(DocumentDetailsBean userBean, JSONObject jsonObj, String migrateHeader) throws Exception
    {
        JSONObject repairObject = null;
        try
        {
            repairObject = RepairDocument.repair(jsonObj, userBean.getResourceId());
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "Exception in repair document", ex);
            return jsonObj;
        }
        // Any failure while building or sending the report is logged only, and the content is
        // still returned.
        try
        {
            JSONObject repairInfo = repairObject.optJSONObject("repairedInfo");
            JSONObject repairDetails = repairInfo.optJSONObject("repairDetails");
            // Only these flags trigger a report; any other repair is applied silently.
            if (repairInfo.optBoolean("isContentModified", false) || repairDetails.optBoolean("para_in_sectionend") || repairDetails.optBoolean("section_char_format_null") || repairDetails.optBoolean("tocstart_more_than_once") || repairDetails.optBoolean("tocend_more_than_once") || repairDetails.optBoolean("cell_prev_char = row|para") || repairDetails.optBoolean("table_prev_char = para") || repairDetails.optBoolean("tableend_prev_char = para") || repairDetails.optBoolean("row_next_char = cell") || repairDetails.optBoolean("row_prev_char = para|table") || repairDetails.optBoolean("format_missing_tocend_tablend_linebreak"))
            {
                if (repairDetails.optBoolean("table_prev_char = para"))
                {
                    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Repair.paraBeforeTableStart", 1L);
                }
                String rid = userBean.getResourceId();
                String file_id = userBean.getDocumentId();
                StringBuilder errorName = new StringBuilder();
                // The name is built from the flags in a fixed order. When none of them is set, the
                // name is "()".
                errorName.append('(');
                if (repairInfo.optBoolean("headerPresent"))
                {
                    errorName.append("Head_");
                }
                if (repairInfo.optBoolean("footerPresent"))
                {
                    errorName.append("Foot_");
                }
                if (repairInfo.optBoolean("sectionCharWithOutFmt"))
                {
                    errorName.append("Sect_");
                }
                if (repairInfo.optBoolean("paraCharMissingInCell"))
                {
                    errorName.append("PCell_");
                }
                if (repairInfo.optBoolean("paraCharMissingInSection"))
                {
                    errorName.append("PSect_");
                }
                if (repairInfo.optBoolean("paraCharMissingBeforeHr"))
                {
                    errorName.append("PHr_");
                }
                if (repairInfo.optBoolean("formatMissing"))
                {
                    errorName.append("Format_Missing");
                }
                errorName.append(')');
                ExceptionMailBean bean = new ExceptionMailBean(file_id, rid, null, null, "Repair Document", WriterConstants.ZFS.SERVICETYPE_WRITER);
                JSONObject addInfo = new JSONObject();
                addInfo.put("reason", errorName);
                addInfo.put("version", new Version(jsonObj.optLong("ver"), jsonObj.optInt("rev")));
                addInfo.put("header_footerType", repairInfo.optInt("hf_type"));
                addInfo.put("headerMissing", !(repairInfo.optBoolean("headerPresent")));
                addInfo.put("footerMissing", !(repairInfo.optBoolean("footerPresent")));
                addInfo.put("firstPageHeaderMissing", !(repairInfo.optBoolean("firstPageHeaderPresent")));
                addInfo.put("firstPageFooterMissing", !(repairInfo.optBoolean("firstPageFooterPresent")));
                addInfo.put("evenPageHeaderMissing", !(repairInfo.optBoolean("evenPageHeaderPresent")));
                addInfo.put("evenPageFooterMissing", !(repairInfo.optBoolean("evenPageFooterPresent")));
                addInfo.put("sectionCharWithOutFmt", repairInfo.optBoolean("sectionCharWithOutFmt"));
                addInfo.put("paraCharMissingInCell", repairInfo.optBoolean("paraCharMissingInCell") + " IDX = " + repairInfo.optJSONArray("cellIdxArray"));
                addInfo.put("paraCharMissingInSection", repairInfo.optBoolean("paraCharMissingInSection"));
                addInfo.put("paraCharMissingBeforeHr", repairInfo.optBoolean("paraCharMissingBeforeHr"));
                addInfo.put("tocPresentMoreThanOnce", repairInfo.optBoolean("tocPresentMoreThanOnce"));
                if (repairInfo.optBoolean("formatMissing"))
                {
                    addInfo.put("Corrupted_formats", repairInfo.opt("corruptedFormats"));
                }
                addInfo.put("repair_details", repairDetails);
                bean.setAdditionalInfo(addInfo);
                // Error names listed under the stop-mail key in Redis are not reported by mail
                List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.getStopMailKey());
                LOGGER.log(Level.INFO, "ZUID: {0} ERROR NAME: {1} REDIS ERROR NAMES: {2}", new Object[]
                {
                    userBean.getCurrentUserZuidString(), errorName, stoppedErrorNames
                });
                // The stop list is matched against the whole bracketed name, for example
                // "(Head_Format_Missing)" when the header flag and the missing-format flag are
                // both set. If Redis returns no list, no mail is sent.
                if ((stoppedErrorNames != null) && !stoppedErrorNames.contains(errorName.toString()))
                {
                    GeneralUtils.sendExceptionMail(bean, userBean);
                }
            }
        }
        catch (Exception e1)
        {
            LOGGER.log(Level.WARNING, "DOCID =  Exception in sendingReportError in repairDocument migration", e1);
        }
        return jsonObj;
    }

    /**
     * Files under the WRITER_LOADING_FAILURE path, named <resourceId>/<migrationtype>.json. A
     * failed backup is logged and does not stop the caller.
     */
    public static void backUpOldDocumentContentForLoadingFailure(DocumentDetailsBean docBean, JSONObject content, String migrationtype)
    {
        try
        {
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
            zwFileApi.addDFile("writer_debug", "-1", "WRITER_LOADING_FAILURE", docBean.getResourceId() + "/" + migrationtype + ".json", content.toString().getBytes(), true);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in taking backup for document content", e);
        }
    }

    /**
     * Converts content to the form that starts with a section char and ends paragraphs with a para
     * char. Content that is already converted is returned as is, without saving.
     */
    public static JSONObject migrateParagraphIndex(DocumentDetailsBean userBean, JSONObject fileContentObj) throws Exception
    {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CHECKING CONTENT FOR PARAINDEX MIGRATION", new Object[]
        {
            ownerZuid, docId
        });
        String contentStr = CommonUtils.getKeyValueAsString(fileContentObj, "content");
        // Content starting with a section char is already in the migrated form
        if (DocumentConstants.UNICODE.SECTION_START.getCode() == contentStr.charAt(0))
        {
            return fileContentObj;
        }
        // The unmigrated content is copied to writer_debug, keyed by resource id, before the
        // overwrite below replaces it.
        backUpOldDocumentContentForLoadingFailure(userBean, fileContentObj, "paraindex_migration");
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARAINDEX MIGRATION STARTED...", new Object[]
        {
            ownerZuid, docId
        });
        StringBuilder contentString = new StringBuilder();
        JSONArray styleArray = new JSONArray();
        JSONArray style = fileContentObj.getJSONArray("styles");
        String content = CommonUtils.getKeyValueAsString(fileContentObj, "content");
        JSONObject paraStyle = null;
        contentString.append(DocumentConstants.UNICODE.SECTION_START.getCode());
        // The added section char needs its own style entry so styles stay aligned with content.
        styleArray.put(new JSONObject("{'sid':'main','type':'section'}"));
        int j = content.length();
        // Para chars move from the start of a paragraph to its end, carrying their style along
        for (int i = 0; i < j; i++)
        {
            char currentChar = content.charAt(i);
            if (DocumentConstants.UNICODE.PARA.getCode() == currentChar)
            {
                // A para char only closes the paragraph opened by the previous para char. The
                // first para char has nothing to close, so it just records its style.
                if (paraStyle != null)
                {
                    contentString.append(DocumentConstants.UNICODE.PARA.getCode());
                    styleArray.put(paraStyle);
                }
                paraStyle = style.optJSONObject(i);
            }
            else if ((DocumentConstants.UNICODE.TABLE.getCode() == currentChar) || (DocumentConstants.UNICODE.CELL.getCode() == currentChar) || (DocumentConstants.UNICODE.ROW.getCode() == currentChar) || (DocumentConstants.UNICODE.TABLEEND.getCode() == currentChar) || (DocumentConstants.UNICODE.TOCSTART.getCode() == currentChar) || (DocumentConstants.UNICODE.TOCEND.getCode() == currentChar) || (DocumentConstants.UNICODE.SECTION_START.getCode() == currentChar) || (DocumentConstants.UNICODE.HR.getCode() == currentChar))
            {
                // A structural char ends any open paragraph before it is copied. Otherwise the
                // pending para char would land after the table, cell, TOC or HR marker instead of
                // before it.
                if (paraStyle != null)
                {
                    contentString.append(DocumentConstants.UNICODE.PARA.getCode());
                    styleArray.put(paraStyle);
                    paraStyle = null;
                }
                contentString.append(currentChar);
                styleArray.put(style.optJSONObject(i));
            }
            else
            {
                contentString.append(currentChar);
                if ((style.optJSONObject(i) != null) && !CommonUtils.isStyleEmpty(style.optJSONObject(i)))
                {
                    styleArray.put(style.getJSONObject(i));
                }
                else
                {
                    // Plain chars with no style, or an empty one, still get a NULL entry. This
                    // keeps styles index-aligned with content.
                    styleArray.put(JSONObject.NULL);
                }
            }
        }
        // Closes the last paragraph, which has no following para char to close it.
        if (paraStyle != null)
        {
            contentString.append(DocumentConstants.UNICODE.PARA.getCode());
            styleArray.put(paraStyle);
        }
        fileContentObj.put("content", contentString);
        fileContentObj.put("styles", styleArray);
        LOGGER.log(Level.INFO, "#### PARAINDEX MIGRATION COMPLETED #### ");
        long savedVersion = fileContentObj.optLong("ver");
        int savedRevision = fileContentObj.optInt("rev");
        Version newSaveVersion = new Version(savedVersion, savedRevision);
        DocumentSaveBean saveBean = new DocumentSaveBean(fileContentObj, null, newSaveVersion, null);
        // The save keeps the same ver/rev and overwrites in place, so the migration does not count
        // as a new revision.
        saveBean.setOverwrite(true);
        JSONObject saveRes = saveDocument(userBean, saveBean);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} PARA MIGRATION CONTENT OVERWRITTEN. RESPONSE: {2}", new Object[]
        {
            ownerZuid, docId, saveRes
        });
        return fileContentObj;
    }

    /**
     * Failures are logged at FINE and rethrown unchanged.
     */
    public static JSONObject getThesaurus(String aWord, String aLang) throws Exception
    {
        JSONObject resp = new JSONObject();
        try
        {
            resp = getThesaurusResponse(aWord, aLang);
        }
        catch (Exception e)
        {
            LOGGER.fine("Exception while finding response:" + e.getMessage());
            throw e;
        }
        return resp;
    }

    public static JSONObject getThesaurusResponse(String aWord, String aLang) throws Exception
    {
        BufferedReader rd = null;
        OutputStreamWriter wr = null;
        JSONObject response = new JSONObject();
        try
        {
            String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_THESAURUS;
            Map<String, String> params = new HashMap<>();
            params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
            params.put("text", aWord);
            params.put("lang", aLang);
            // Use the remote proofing server when available, else the local thesaurus handler
            if ("true".equals(WriterConstants.PROPERTY_FILE.PROOFING.IS_PROOFING_SEVER_AVAILABLE))
            {
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, null);
                requestBean.setQueryParams(params);
                ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
                // A non-200 reply is logged only. The caller then gets an otherwise empty object
                // holding just reqWord.
                if (reqResponse.getStatusCode() != 200)
                {
                    LOGGER.log(Level.INFO, "Exception while getting thesaurus for word :: " + aWord);
                }
                else
                {
                    response = reqResponse.getResponseAsJSON();
                    LOGGER.log(Level.INFO, "DEV_DEBUG::Thesaurus: {0}", new Object[]
                    {
                        response
                    });
                }
            }
            else
            {
                response = ThesaurusHandler.getThesaurus(aWord, null, aLang);
            }
            // reqWord is added on every path that does not throw, so callers can match the reply
            // to the word they asked about.
            response.put("reqWord", aWord);
            // The success or failure status is logged only for en-US and en-GB. A null language is
            // allowed here.
            if ((aLang != null) && (aLang.equals("en-US") || aLang.equals("en-GB")))
            {
                if (response.optString("STATUS").equals("Success"))
                {
                    LOGGER.log(Level.INFO, "Finding thesaurus value is succeeded.");
                }
                else
                {
                    LOGGER.log(Level.INFO, "Finding thesaurus value is failed... word : " + aWord + "... response : " + response.toString());
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "Exception in thesaurus request: " + e);
            throw e;
        }
        finally
        {
            if (wr != null)
            {
                try
                {
                    wr.close();
                }
                catch (Exception wrex)
                {
                    LOGGER.log(Level.INFO, "wr close excepton" + wrex);
                }
            }
            if (rd != null)
            {
                try
                {
                    rd.close();
                }
                catch (Exception rdex)
                {
                    LOGGER.log(Level.INFO, "rd close excepton" + rdex);
                }
            }
        }
        return response;
    }

    /**
     * Falls back to "Guest" when no details are found, when nickname is absent, or when the lookup
     * throws. The result is never null.
     */
    public static String getGuestUserName(String rid, String sharedZuid, DocumentManagement documentManagement)
    {
        String fullName = null;
        try
        {
            JSONObject userDetails = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getGuestUserDetails(rid, sharedZuid);
            if (userDetails != null)
            {
                fullName = userDetails.optString("nickname", "Guest");
            }
            else
            {
                fullName = "Guest";
            }
        }
        catch (Exception ex)
        {
            fullName = "Guest";
            ex.printStackTrace();
        }
        return fullName;
    }
}
