/*
 * Backs fillable forms: it saves and resumes fill drafts, stores prefill data and builds prefill
 * links, converts a filled document to html, pdf, pdf form or merged document bytes, saves a
 * form's on-submit settings, and picks conditional sign recipients. Draft and prefill files sit in
 * the zid's file store under the same fixed owner and service arguments. Their paths reach clients
 * only in encrypted form under one key name, which fetchDraft, iSubmittedFromSameDraftId and
 * deletePreFillData use to decrypt them. Draft paths are built by the two path builders and split
 * back apart by getFillableDraftInfoFromFilePath, so the underscore layout must stay the same in
 * all three. Conditions are evaluated in three stages: executeCondition writes a result into each
 * condition, evalConditions puts those results into the pattern, and evalPattern reduces each
 * parenthesised group.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFillableDraftData;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.sign.SignApiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class FillableFieldUtil
{

    private static Logger logger = Logger.getLogger(FillableFieldUtil.class.getSimpleName());
    /**
     * Passed to SignApiUtil.getOAuthToken when the sign action is saved; nothing in this class
     * assigns it, so it stays 1.
     */
    private static int service = 1;

    /**
     * The random UUID makes each call return a new path of shape
     * fill_draft_<zid>_<rid>_<uuid>.json; the parser splits on underscores, so zid and rid must
     * hold no underscore.
     */
    public static String getFillableDraftFilePath(String zid, String resourceId) throws Exception
    {
        String uniqueId = UUID.randomUUID().toString();
        String filePath = "fill_draft_" + zid + "_" + resourceId + "_" + uniqueId + ".json";
        return filePath;
    }

    /**
     * Same layout with the record id inserted after rid, so the name splits into six underscore
     * pieces, e.g. fill_draft_12_34_7_<uuid>.json; that count of six is how the parser tells the
     * two layouts apart.
     */
    public static String getFillableDraftFilePathWithRecordId(String zid, String resourceId, long recordId) throws Exception
    {
        String uniqueId = UUID.randomUUID().toString();
        String filePath = "fill_draft_" + zid + "_" + resourceId + "_" + Long.toString(recordId) + "_" + uniqueId + ".json";
        return filePath;
    }

    /**
     * Recovers zid, rid, unique_id and, when present, record_id from a draft path made by one of
     * the two builders above.
     */
    public static JSONObject getFillableDraftInfoFromFilePath(String filePath)
    {
        JSONObject fillableDraftInfo = new JSONObject();
        filePath.replace(".json", "");
        // A record-id path has six underscore pieces, e.g. fill_draft_12_34_7_abc splits into
        // fill, draft, 12, 34, 7, abc; a plain path has five.
        String[] splitFilePath = filePath.split("_");
        boolean isRecordIdPresent = splitFilePath.length == 6;
        // Positions of the first four underscores; for fill_draft_12_34_abc they are 4, 10, 13 and
        // 16, giving zid 12 (between the second and third), rid 34 (between the third and fourth)
        // and unique_id abc (the rest). A path with fewer than four underscores makes the
        // substring calls below throw.
        int firstIndex = filePath.indexOf("_");
        int secondIndex = filePath.indexOf("_", firstIndex + 1);
        int thirdIndex = filePath.indexOf("_", secondIndex + 1);
        int fourthIndex = filePath.indexOf("_", thirdIndex + 1);
        String zid = filePath.substring(secondIndex + 1, thirdIndex);
        String rid = filePath.substring(thirdIndex + 1, fourthIndex);
        String uniqueId = filePath.substring(fourthIndex + 1, filePath.length());
        fillableDraftInfo.put("zid", zid);
        fillableDraftInfo.put("rid", rid);
        fillableDraftInfo.put("unique_id", uniqueId);
        // In the six-piece layout the text after the fourth underscore is record id plus uuid, so
        // unique_id is replaced with the sixth piece and the fifth piece becomes record_id.
        if(isRecordIdPresent)
        {
            fillableDraftInfo.put("record_id", splitFilePath[4]);
            fillableDraftInfo.put("unique_id", splitFilePath[5]);
        }
        
        return fillableDraftInfo;
    }
    
    /**
     * Writes the filled data as a draft file, then records or refreshes its expiry row, and
     * returns status plus encryptId, the encrypted path a client later hands back to fetchDraft.
     * operation picks the row action: create adds a row, update keeps the stored expiry, and any
     * other value writes the file without touching rows. Exceptions, including a null operation,
     * end as status false.
     */
    public static JSONObject saveDraft(String filledData, String filePath, String zid, DocumentDetailsBean userBean, String operation)
    {
        JSONObject response = new JSONObject();
        try
        {
            logger.log(Level.INFO, "SAVE FILL DRAFT CALLED. FILEPATH: {0}, OPERATION: {1}", new Object[]
            { filePath, operation });
            DocumentManagement documentManagement = userBean.getDocumentManagement();
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            boolean addTempDFileRes = false;
            // The draft bytes come from getBytes with the platform default charset, the same
            // default that fetchDraft decodes with.
            addTempDFileRes = zwDFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, filledData.getBytes(), true);
            // Expiry is the midnight that starts the day 31 days ahead: saving at 15:40 on day D
            // gives D+31 at 00:00:00 local time, while createdTime keeps the exact save instant.
            Calendar c = Calendar.getInstance();
            Date todayDate = new Date();
            c.setTime(todayDate);
            c.add(Calendar.DATE, 31);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            long createdTime = todayDate.getTime();
            long expiryTime = c.getTimeInMillis();
            // Rows and the encrypted id are produced only after the file write succeeds; a failed
            // write answers status false with no row change.
            if (addTempDFileRes)
            {
                // rid and the unique id for the row are parsed back out of the path rather than
                // passed in, so filePath must follow the builder layout.
                JSONObject fillableDraftInfo = getFillableDraftInfoFromFilePath(filePath);
                String uniqueId = fillableDraftInfo.optString("unique_id");
                if (operation.equals("create"))
                {
                    String rid = fillableDraftInfo.optString("rid");
                    logger.log(Level.INFO, "CREATE FILL DRAFT CALLED FOR RID: {0}", new Object[] { rid });
                    zwDFileApi.addFillableDraftData(zid, rid, uniqueId, null, createdTime, expiryTime);
                }
                else if (operation.equals("update"))
                {
                    // On update the row's stored expiry is read back and reused, so saving a draft
                    // again refreshes createdTime but never extends its 31-day window.
                    ZWFillableDraftData fillableFieldDraftData = zwDFileApi.getFillableDraftData(zid, uniqueId);
                    expiryTime = fillableFieldDraftData.getExpiryTime();
                    zwDFileApi.updateFillableDraftData(zid, uniqueId, null, createdTime, expiryTime);
                }
                // The encrypted path is the only draft handle given out; fetchDraft and
                // iSubmittedFromSameDraftId decrypt with the same key name, so changing it here
                // leaves earlier ids unreadable.
                String encodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zoho_writer_fillable_save_resume", filePath);
                response.put("status", true);
                response.put("encryptId", encodedPath);
            }
            else
            {
                response.put("status", false);
            }
            logger.log(Level.INFO, "SAVE FILL DRAFT RESPONSE: {0}", new Object[] { response.toString() });
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Exception while saving fillable draft", e);
            response.put("status", false);
        }
        return response;
    }

    /**
     * Decrypts a draft id made by saveDraft back to its file path and returns the stored text as
     * filledData. A null zid or id, a missing file, or any exception (such as an id that does not
     * decrypt) gives status false.
     */
    public static JSONObject fetchDraft(String fillableDraftId, String zid, DocumentManagement documentManagement)
    {
        JSONObject response = new JSONObject();
        try
        {
            logger.log(Level.INFO, "FETCH FILL DRAFT CALLED. DRAFT ID: {0}", new Object[] { fillableDraftId });
            if (zid != null && fillableDraftId != null)
            {
                String filePath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", fillableDraftId);
                ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
                boolean isDFileExists = zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                if (isDFileExists)
                {
                    byte[] b = zwDFileApi.getDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                    // Decoded with the platform default charset, matching the getBytes call in
                    // saveDraft.
                    String filledString = new String(b);
                    response.put("status", true);
                    response.put("filledData", filledString);
                }
                else
                {
                    response.put("status", false);
                }
            }
            else
            {
                response.put("status", false);
            }
            logger.log(Level.INFO, "FETCH FILL DRAFT RESPONSE: {0}", new Object[] { response.toString() });
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Exception while fetching fillable draft", e);
            response.put("status", false);
        }
        return response;
    }
    /**
     * Cleanup pass: takes the start of today in local time as the expiry cutoff, deletes the draft
     * file for each row the file API returns for it, then deletes those rows. Returns false when
     * no rows come back or on any exception, otherwise the result of the row deletion.
     */
    public static boolean deleteExpiredDraftsFromDb(DocumentManagement documentManagement)
    {
    	try
    	{
    		ZWFileApi fileApi=ZWApiFactory.getInstance().getZWFileApi(documentManagement);
    		Calendar cal = Calendar.getInstance();
    		cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            long expiryTime = cal.getTimeInMillis();
            List<ZWFillableDraftData> expiringData = fileApi.getFillableDraftDatasByExpiryTime(expiryTime);
            if(expiringData == null || expiringData.isEmpty() )
            {
            	return false;	
            }
            // Each file is removed through deleteDraft and its boolean result is not checked, so
            // the row deletion below runs even when some file deletes report false.
            for(int i=0;i<expiringData.size();i++)
            {
            	ZWFillableDraftData currentData = expiringData.get(i);
            	String rid = currentData.getRid();
            	String uniqueId = currentData.getUniqId();
            	String zid = currentData.getZid();
            	String filePath = "fill_draft_" + zid + "_" + rid + "_" + uniqueId;
                deleteDraft(filePath, documentManagement);
            }
            return fileApi.deleteFillableDraftDatasByExpiryTime(expiryTime);
    	}catch(Exception e)
    	{
    		logger.log(Level.WARNING,"Exception while deleting draft id from db..",e);
    	}
    	return false;
    }
    
    /**
     * Deletes one draft file without retention, using the zid parsed from the path as the file
     * owner. Parsing happens outside the try, so a malformed path throws to the caller, while
     * errors from the delete itself are logged and reported as false.
     */
    public static boolean deleteDraft(String filePath, DocumentManagement documentManagement) throws Exception
    {
        JSONObject draftInfo = getFillableDraftInfoFromFilePath(filePath);
        String zid = draftInfo.optString("zid");
        try
        {
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            boolean resp = fileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            return resp;
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Exception while fetching fillable draft", e);
            return false;
        }
    }
    
    /**
     * Returns true only when the id decrypts and no file exists at that path any more; an existing
     * file gives false, and so does any exception, including an id that fails to decrypt.
     */
    public static boolean iSubmittedFromSameDraftId(String draftId, DocumentManagement documentManagement)
    {
        try
        {
            String filePath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", draftId);
            JSONObject fileInfo = getFillableDraftInfoFromFilePath(filePath);
            String zid = fileInfo.optString("zid");
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            if(!zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath))
            {
                return true;
            }
            return false;
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Exception while checking document has been submitted..", e);
            return false;
        }
    }
    /**
     * Without the fill add-on no credits are reserved: the conversion data is flagged
     * is_test_submission and -1 is returned. With it, a credit job id comes from PDFToZDocUtil.
     * The data bean is changed in place and set back on the bean.
     */
    public static long reserveCreditsForPDFForm(DocumentDetailsBean userBean,ConversionBean bean, String zId) throws Exception{
    	long creditPointJobId = -1;
    	String serviceNameForLicense = LicenseUtils.getServiceName(zId);
    	boolean isFillAddonPurchased = PricingUtil.isFillAddonPurchased(zId, serviceNameForLicense);
    	logger.log(Level.INFO, "ZID: {0}, SERVICE: {1}, ISADDONPURCHASED: {2}", new Object[] { zId, serviceNameForLicense, isFillAddonPurchased });
    	if (!isFillAddonPurchased)
        {
           ConversionDataBean databean = bean.getConversionDataBean();
           JSONObject fillableFieldDataJSON = databean.getFillableFieldData();
           // A missing fill data object is replaced with an empty one so the flag can still be
           // recorded.
           fillableFieldDataJSON = fillableFieldDataJSON == null ? new JSONObject() : fillableFieldDataJSON;
           fillableFieldDataJSON.put("is_test_submission", true);
           databean.setFillableFieldData(fillableFieldDataJSON);
           bean.setConversionDataBean(databean);
        }
        else
        {
           creditPointJobId = PDFToZDocUtil.getCreditPointsJobId(userBean);
        }
    	return creditPointJobId;
    }
    
    /**
     * Packs the inputs that getConversionBean and getConvertedBytes read back: fillableFieldData,
     * sign_info, the password from store_info, format and zid. fillInfo must carry a store_info
     * object, otherwise optJSONObject returns null and the optString call throws.
     */
    public static JSONObject getConversionData(JSONObject recordData, JSONObject fillInfo, String format, String zid) throws Exception{
    	JSONObject pdfData = new JSONObject();
        pdfData.put("fillableFieldData", recordData);
        pdfData.put("sign_info", fillInfo.optJSONObject("sign_info"));
        pdfData.put("password", fillInfo.optJSONObject("store_info").optString("password"));
        pdfData.put("format", format);
        pdfData.put("zid", zid);
        return pdfData;
    }
    /**
     * Rebuilds a ConversionBean from the given bean's string form, sets only that rebuilt bean to
     * zdoc output, merges in fillsubmit mode and stamps the result with the latest migration
     * version.
     */
    public static JSONObject getMergedFileContent(ConversionBean bean,ZDocBean zDocBean) throws Exception{
    	 ConversionBean clonedBean = ConversionBean.constructBean(bean.toString());
         clonedBean.getConversionOptionsBean().setOutputFormat("zdoc");
         JSONObject fileContentObj = MergeUtil.mergeContent(zDocBean, clonedBean, "fillsubmit");
         fileContentObj.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
         return fileContentObj;
    }
    /**
     * The document held by zDocBean is replaced with the merged content before serialising, so the
     * caller's zDocBean is changed by this call.
     */
    public static byte[] getMergedZdoc(ZDocBean zDocBean,ConversionBean bean) throws Exception{
    	JSONObject fileContentObj = getMergedFileContent(bean, zDocBean);
        zDocBean.setDocument(fileContentObj);
        byte[] zdoc = ZDocUtil.getZDocBytes(zDocBean);
        return zdoc;
    }
    
    /**
     * Builds the ConversionBean for a filled-form export from the map made by getConversionData.
     * Language and time zone come from user when it is given, otherwise from the document bean and
     * an IAM lookup. Tracked changes are always included and comments never are.
     */
    public static ConversionBean getConversionBean(DocumentDetailsBean userBean,JSONObject pdfData,ZWIAMUser user) throws Exception{
    	 String currentUserZuid = userBean.getCurrentUserZuidString();
         String docId = userBean.getDocumentId();
         String filePath = pdfData.optString("file_path");
         String format = pdfData.optString("format");
         String userLanguage = user!=null?user.getLanguage():DocumentUtil.getUserLanguage(userBean);
         String timeZone = user!=null?user.getTimeZone():ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
         String password = pdfData.optString("password");
         ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
         optionsBean.setIncludeChanges("all");
         optionsBean.setIncludeComments("none");
         optionsBean.setLanguage(userLanguage);
         
         // password is not set for zdoc, zfdoc and html
         if(password!=null && password.length()!=0 && !format.equals("zdoc") && !format.equals("zfdoc") && !format.equals("html"))
         {
             // optString gives an empty string, not null, for a missing password, so the length
             // check is what skips absent ones; e.g. format pdf with password x sets it, format
             // zfdoc with x does not.
             optionsBean.setExportPassword(password);
         }
         // zfdoc requests are turned into zdoc output.
         if(format.equals("zfdoc") )
         {
             optionsBean.setOutputFormat("zdoc");
         }
         ConversionDataBean databean = new ConversionDataBean();
         // optString returns the JSON text of the stored object, which is parsed back into a new
         // JSONObject here; an absent value gives an empty string, so no fill data is set and fill
         // conditions stay off.
         String fillableFieldData = pdfData.optString("fillableFieldData");
         if (fillableFieldData != null && !fillableFieldData.isEmpty())
         {  
             databean.setFillableFieldData(new JSONObject(fillableFieldData));
             logger.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:FILLABLE FIELD DATA PRESENT ", new Object[] { currentUserZuid, docId });
             // Fill conditions are switched on only when fill data is present.
             databean.setApplyFillConditions(true);
         }
         ConversionBean bean = new ConversionBean(databean, optionsBean);
         return bean;
    }
    /**
     * Wraps the zdoc bytes in a ZDocBean whose id is recordId as text; getMergedHTMLString reads
     * its html output from the folder of that id.
     */
    public static ZDocBean createZDocDirInLocal(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, long recordId, byte[] zDoc ) throws Exception{

        ZDocBean zDocBean = null;
        long jobId=recordId;
        zDocBean=getZDocBean(jobInfo,recordId,zDoc);
        logger.log(Level.INFO, "ZDOC OBJECT CREATED {0}", jobId);
        zDocBean.removeTempDir(false);
        return zDocBean;
    }
    public static ZDocBean getZDocBean(ZWMailMergeJobInfo jobInfo,long recordId,byte[] zDoc) throws Exception{
        ZDocBean zDocBean = ZDocUtil.getZDocBean(String.valueOf(recordId), zDoc);
        return zDocBean;
    }
    /**
     * Renders the document through the headless browser in fillmerge mode and reads back the html
     * file it names. The output format is set on the caller's bean, which stays in fillmerge mode
     * afterwards. Any response other than SUCCESS throws.
     */
    public static String getMergedHTMLString(ZDocBean zDocBean, ConversionBean bean) throws Exception{
        String message = "";
        bean.getConversionOptionsBean().setOutputFormat("fillmerge");
        JSONObject pdfResponse = HeadlessBrowserOperation.generate(zDocBean, bean);
        String response = pdfResponse.optString("RESPONSE");
        logger.log(Level.INFO, "PDF GENERATION RESPONSE: {0}", response);
        if ("SUCCESS".equals(response))
        {
        	String tempFileName = pdfResponse.optString("FILE_NAME");
            // The output is expected in this ZDoc's folder as <FILE_NAME>.html, e.g. FILE_NAME
            // out1 gives <folder>/out1.html.
            String outFile = ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()) + "/" + tempFileName + ".html";
            message = FileUtil.readFile(outFile);
            return message;
        }else
        {
            throw new Exception("Unable to merge html");
        }
    }
    /**
     * Produces the final file bytes for a filled form in the requested format. docBytes, when
     * given, is used as the zdoc; otherwise one is built from the document in userBean. html
     * returns headless-browser bytes or null, pdf and pdfform go through the export API, and every
     * other format goes through the merged-document download in fillsubmit mode.
     */
    public static byte[] getConvertedBytes(DocumentDetailsBean userBean, JSONObject pdfData, byte[] docBytes, ZWIAMUser user, long recordId) throws Exception
    {
        byte[] zDoc = null;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String filePath = pdfData.optString("file_path");
        String format = pdfData.optString("format");
        String userLanguage = user!=null?user.getLanguage():DocumentUtil.getUserLanguage(userBean);
        String timeZone = user!=null?user.getTimeZone():ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
        String password = pdfData.optString("password");
        

        if (docBytes != null)
        {
            zDoc = docBytes;
        }
        else
        {
            zDoc = ConversionUtil.createZDoc(userBean);
        }
        
        ConversionBean bean = getConversionBean(userBean, pdfData, user);
        byte[] zdoc = zDoc;
        if (format.equals("html"))
        {
            // Signer field JSON is switched off for html output before generation.
            bean.getConversionDataBean().setSignerFieldJSONRequired(false);
            JSONObject htmlResponse = HeadlessBrowserOperation.generate(zdoc, bean, "fillmerge");
            String htmlresp = htmlResponse.optString("RESPONSE");
            logger.log(Level.INFO, "HTML GENERATION RESPONSE: {0}", htmlresp);
            // A non-SUCCESS html response yields null rather than an exception, so callers must
            // check for null.
            if ("SUCCESS".equals(htmlresp))
            {
                byte[] bytes = (byte[]) htmlResponse.opt("BYTES");
                return bytes;
            }
            else
            {
                return null;
            }
        }
        else if (format.equals("pdf") || format.equals("pdfform"))
        {
            long creditPointJobId = -1;
            boolean isFillAddonPurchased = false;
            // pdfform repeats the add-on check from reserveCreditsForPDFForm but reserves no
            // credits; the zid comes from pdfData, where getConversionData puts it.
            if (format.equals("pdfform"))
            {
                String zId = pdfData.optString("zid");
                String serviceNameForLicense = LicenseUtils.getServiceName(zId);
                isFillAddonPurchased = PricingUtil.isFillAddonPurchased(zId, serviceNameForLicense);
                logger.log(Level.INFO, "ZID: {0}, SERVICE: {1}, ISADDONPURCHASED: {2}", new Object[] { zId, serviceNameForLicense, isFillAddonPurchased });
                ConversionDataBean databean = bean.getConversionDataBean();
                if (!isFillAddonPurchased)
                {
                    JSONObject fillableFieldDataJSON = databean.getFillableFieldData();
                    fillableFieldDataJSON = fillableFieldDataJSON == null ? new JSONObject() : fillableFieldDataJSON;
                    fillableFieldDataJSON.put("is_test_submission", true);
                    databean.setFillableFieldData(fillableFieldDataJSON);
                }
                // Field JSON is requested and output switched to pdfform for both purchased and
                // test submissions.
                databean.setFieldJSONRequired(true);
                bean.getConversionOptionsBean().setOutputFormat("pdfform");
                bean.setConversionDataBean(databean);
            }
            byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, bean, null);
            logger.log(Level.INFO, "FILLMERGE: PDF SUCCESSFULLY GENERATED");
            return convertedBytes;
        }
        else
        {
        	// Any other format, such as zdoc, is merged from a local ZDoc keyed by recordId.
        	ZDocBean zDocBean=createZDocDirInLocal(userBean, null, recordId, zDoc);
        	return MergeUtil.downloadMergedDocument(zDocBean, bean, "fillsubmit");
        }
    }
    /**
     * Only the read-only roles SHAREDREAD and ANYONELINK_SHAREDREAD can get the fillable view; any
     * other role, or null, gives false without calling the document API.
     */
    public static boolean isFillableView(DocumentDetailsBean userBean, String role) throws Exception
    {
        if( (role!=null) && (role.equals("SHAREDREAD") || role.equals("ANYONELINK_SHAREDREAD")))
        {
            return isFillableResource(userBean);
        }
        return false;
    }

    /**
     * A resource that is neither a team resource nor in a team drive is judged only by
     * isResourceFillableForm. Otherwise a resource whose type equals the RESOURCE_TYPE constant
     * used here counts as fillable without that call, and any other type falls back to it.
     */
    public static boolean isFillableResource(DocumentDetailsBean userBean) throws Exception
    {
        String rid = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(rid);
        if (!productInfo.isTeamResource() && !userBean.isTeamDrive())
        {
            logger.log(Level.INFO, "IS FILLABLE RESOURCE CALLED FOR DOCS DOCUMENT.");
            return documentMgmtApi.isResourceFillableForm(ownerZuid, rid);
        }
        else
        {
            int resourceType = resourceInfo.getResourceType();
            logger.log(Level.INFO, "IS FILLABLE RESOURCE CALLED FOR WORKDRIVE DOCUMENT. RESOURCE TYPE: {0}", resourceType);
            return resourceType == WriterConstants.RESOURCE_TYPE.ZW_DOCUFILLER_NATIVE || documentMgmtApi.isResourceFillableForm(ownerZuid, rid);
        }
    }
    /**
     * Exports the zdoc as pdfform with field JSON, then reads the export output as JSON text and
     * Base64-decodes its zdoc_bytes value into the returned bytes. The bean's data bean and output
     * format are changed in place.
     */
    public static byte[] getConvertedPDFForm(byte[] zdoc,ConversionBean bean) throws Exception{
    	 ConversionDataBean databean = bean.getConversionDataBean();
         databean.setFieldJSONRequired(true);
         bean.getConversionOptionsBean().setOutputFormat("pdfform");
         bean.setConversionDataBean(databean);
         byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, bean, null);
         logger.log(Level.INFO, "PDF FORM SUCCESSFULLY GENERATED");
         JSONObject convertedJSON = new JSONObject(new String(convertedBytes));
         JSONObject fillField = convertedJSON.optJSONObject("fillable_field_data");
         String encodedBytes = convertedJSON.optString("zdoc_bytes");
         byte[] pdfform = Base64.getDecoder().decode(encodedBytes);
         return pdfform;
    }
    
    /**
     * Checks and saves a form's on-submit settings, preparing what each chosen action needs, then
     * creates or updates the fill submit job unless the template came from a merge. Empty or null
     * fillInfo is replaced by defaults whose only action is show_success_msg. Exceptions inside
     * are caught, mapped to error codes by their message text and reported as success false.
     */
    public static JSONObject saveFillTemplateSettings(DocumentDetailsBean userBean, JSONObject fillInfo, HttpServletRequest httpReq, boolean isTemplateCreatedFromMerge) throws Exception
    {
        ZWIAMUser user = null;
        JSONObject response = new JSONObject();
        try
        {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String resourceId = userBean.getResourceId();
            user=ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            if (fillInfo == null || fillInfo.length() == 0)
            {
                // This inline default differs from getDefaultFillTemplateSettings: it carries a
                // success message text and has no sheet_info, forward_draft_info or ui_options.
                JSONObject templateSettings = new JSONObject("{\"email_info\":{\"recipients\":\"\"},\"callback_info\":{\"url\":\"\"},\"actions\":[\"show_success_msg\"],\"redirect_info\":{\"url\":\"\"},\"show_success_msg_info\":{\"message\":\"Your response was successfully submitted.\"},\"sign_info\":{},\"store_info\":{},\"submitter_permissions\":[\"document.download\"],\"document_name\":\"${document_name}_${random_string}\"}");
                fillInfo = new JSONObject();
                fillInfo.put("onsubmit", templateSettings);
                fillInfo.put("submit_enabled", true);
            }
            // The saving user's zuid is stamped onto the settings, replacing any zuid already in
            // them.
            fillInfo.put("zuid", currentUserZuid);
            JSONObject submitOptions = fillInfo.optJSONObject("onsubmit");
            // Each action check reads the actions array afresh; onsubmit must be present, since a
            // missing one leaves submitOptions null and this call throws, ending in success false
            // with no error code.
            if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store"))
            {
                String folderId = submitOptions.optJSONObject("store_info").optString("folder_id");
                // A folder id that is empty or -1 is resolved to the user's own folder before the
                // permission check.
                if (folderId == null || "".equals(folderId) || "-1".equals(folderId))
                {
                    folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
                }
                if(!FillMergeUtil.isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId))
                {
                    logger.log(Level.INFO," SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
                    // This message text is matched in the catch block to give error code F1102, so
                    // it must stay unchanged.
                    throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
                }
                logger.log(Level.INFO, "Generating Auth token for docs for folderId : {0}", folderId);
                MailMergeJobUtil.generateAuthTokenForFolder(userBean);
            }
            if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("sign"))
            {
                logger.log(Level.INFO, "Generating Auth token for sign for zuid : {0}", currentUserZuid);
                // sign_info must be present in onsubmit for this action, since its attachments and
                // recipients are written back into it below.
                SignApiUtil.getOAuthToken(service, currentUserZuid);
                int source = -1;
                String zId = getMailLimitKey(userBean);
                JSONArray cattachmentsInfo = FillMergeUtil.getCommonAttachments(httpReq, userBean, source, zId);
                // Without a request, the attachments already saved in sign_info are kept instead
                // of the ones collected from the request.
                if (httpReq == null)
                {
                    cattachmentsInfo = submitOptions.optJSONObject("sign_info").optJSONArray("cattachmentsInfo");
                }
                submitOptions.optJSONObject("sign_info").put("cattachmentsInfo", cattachmentsInfo);
                // Recipients are re-parsed into JSON objects by getRecipientsArray and written
                // back into sign_info.
                JSONArray recipientsObj = getRecipientsArray(submitOptions.optJSONObject("sign_info").optJSONArray("recipients"));
                submitOptions.optJSONObject("sign_info").put("recipients", recipientsObj);
                fillInfo.put("onsubmit", submitOptions);
            }
            if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("email"))
            {
                int source = -1;
                String zId = getMailLimitKey(userBean);
                JSONArray cattachmentsInfo = FillMergeUtil.getCommonAttachments(httpReq, userBean, source, zId);
                // Same request-or-saved choice for email attachments; email_info must exist,
                // because emailDetails is used without a null check just below.
                if (httpReq == null && submitOptions.optJSONObject("email_info") != null)
                {
                    cattachmentsInfo = submitOptions.optJSONObject("email_info").optJSONArray("cattachmentsInfo");
                }
                
                JSONObject emailDetails = submitOptions.optJSONObject("email_info");
                emailDetails.put("cattachmentsInfo", cattachmentsInfo);
                if (emailDetails.has("storeinfo"))
                {
                    JSONObject emailStoreInfo = emailDetails.optJSONObject("storeinfo");
                    String emailFolderId = emailStoreInfo.optString("folderid");
                    logger.log(Level.INFO, "Generating Auth token for docs for folderId : {0}", emailFolderId);
                    if (emailFolderId == null || "".equals(emailFolderId) || "-1".equals(emailFolderId))
                    {
                        emailFolderId = documentMgmtApi.getMyFolderId(currentUserZuid);
                    }
                    MailMergeJobUtil.generateAuthTokenForFolder(userBean);
                }
            }
            if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("execute_custom_func"))
            {
                logger.log(Level.INFO, "Generating Auth token for dre for zuid : {0}", currentUserZuid);
                // The execute_custom_func action gets its token for the IAM user loaded at the
                // start of the method.
                DelugeUtil.generateAuthTokenForDre(user);
            }
            if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store_in_sheet"))
            {
                logger.log(Level.INFO, "Generating Auth token for storing data in sheet for zuid : {0}", currentUserZuid);
                // Requests the sheet OAuth token through the cached helper below before any sheet
                // API call.
                getOAuthToken(currentUserZuid);
                JSONObject sheetInfo = submitOptions.optJSONObject("sheet_info");
                String workBookId = sheetInfo.optString("workbook_id");
                String workSheetId = sheetInfo.optString("worksheet_id");
                String workSheetName = sheetInfo.optString("worksheet_name");
                ZWSheetAPI zwSheetApi = ZWApiFactory.getInstance().getZWSheetAPI();
                // A workbook id that is null, empty or a single space counts as absent; the same
                // test applies to the worksheet id below.
                if( (workBookId!=null) && !workBookId.equals("") && !workBookId.equals(" ") )
                {
                    if( (workSheetId==null) || workSheetId.equals("") || workSheetId.equals(" ") )
                    {
                        // workbook given without a worksheet: create the worksheet
                        JSONObject createdWorkSheetInfo = zwSheetApi.createWorkSheet(currentUserZuid, workSheetName, workBookId);

                        // A failure status from worksheet creation is reported as a duplicate
                        // name: the thrown text is matched in the catch block to error code F1104.
                        if(createdWorkSheetInfo.optString("status").equals("failure"))
                        {
                            throw new Exception("Sheet name already exists");
                        }
                        workSheetId = createdWorkSheetInfo.optString("worksheet_id");
                        submitOptions.optJSONObject("sheet_info").put("worksheet_id", workSheetId);
                    }

                }
                
                else
                {
                    //create workbook
                    String workBookName = workSheetName;
                    // Without worksheet_name both names fall back to Untitled Spreadsheet and
                    // Sheet1; with it, the workbook takes the worksheet's name.
                    if(!sheetInfo.has("worksheet_name"))
                    {
                        workBookName = "Untitled Spreadsheet";
                        workSheetName = "Sheet1";
                    }
                    String parentId = sheetInfo.optString("folder_id");
                    ZWProductInfo productInfo =  httpReq!=null?documentMgmtApi.getProductInfo(httpReq):documentMgmtApi.getProductInfo(currentUserZuid, resourceId);
                    String defaultParentId = documentMgmtApi.getMyFolderId(currentUserZuid,productInfo);
                    // When the chosen folder is the user's default folder, -1 is passed as the
                    // parent instead of its id.
                    if(defaultParentId.equals(parentId))
                    {
                        parentId = "-1";
                    }
                    JSONObject createdWorkBookInfo = zwSheetApi.createWorkBook(currentUserZuid, workBookName, parentId, null);
                    // A null reply is the only creation failure checked here; its text maps to
                    // error code F1103 in the catch block.
                    if(createdWorkBookInfo==null)
                    {
                        logger.log(Level.INFO, " INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET");
                        throw new Exception("INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET");
                    }
                    workBookId = createdWorkBookInfo.optString("resource_id");
                    workSheetId = createdWorkBookInfo.optString("worksheet_id");
                    submitOptions.optJSONObject("sheet_info").put("workbook_id", workBookId);
                    submitOptions.optJSONObject("sheet_info").put("worksheet_id", workSheetId);
                    String createdWorkSheetName = createdWorkBookInfo.optString("worksheet_name");
                    // The new workbook's first sheet may carry another name, so it is renamed to
                    // the wanted one; e.g. a created Sheet1 with wanted name Orders is renamed to
                    // Orders.
                    if(!createdWorkSheetName.equals(workSheetName))
                    {
                        zwSheetApi.renameWorkSheet(currentUserZuid, workBookId, createdWorkSheetName, workSheetName);
                        // update sheet name
                    }
                    submitOptions.optJSONObject("sheet_info").put("worksheet_name", workSheetName);
                    submitOptions.optJSONObject("sheet_info").put("workbook_name", workBookName);
                }

                // The two fixed columns Submitted time and IP Address are inserted into the target
                // worksheet on every save with store_in_sheet, whether the sheet is new or already
                // existed.
                JSONArray defaultFields = new JSONArray();
                defaultFields.put("Submitted time");
                defaultFields.put("IP Address");
                zwSheetApi.insertColumns(currentUserZuid, workBookId, workSheetId, 1, 1, defaultFields);
            }
            if (submitOptions.has("prefill_info"))
            {
                JSONObject prefillInfo = submitOptions.optJSONObject("prefill_info");
                JSONObject fieldMap = prefillInfo.optJSONObject("field_map");
                // field_map values arrive as strings; those holding both list and idx, or both
                // checked and _value, are parsed into JSON objects so that
                // getReplacedPrefillFieldMap and updateDropdownInfoInFieldMap later see objects.
                // Other strings stay plain field references.
                for (String key : fieldMap.keySet())
                {
                    String datasrcValue = fieldMap.optString(key);
                    if (datasrcValue.contains("list") && datasrcValue.contains("idx"))
                    {
                        fieldMap.put(key, new JSONObject(datasrcValue));
                    }
                    else if (datasrcValue.contains("checked") && datasrcValue.contains("_value"))
                    {
                        fieldMap.put(key, new JSONObject(datasrcValue));
                    }
                }
                
                prefillInfo.put("field_map", fieldMap);
                submitOptions.put("prefill_info", prefillInfo);
                fillInfo.put("onsubmit", submitOptions);
            }
            // Settings are saved before any job work, so a later job failure leaves the new
            // settings stored while the response reports success false.
            PrepareDocumentUtil.saveValues(userBean, "fill", null, fillInfo);
            response.put("success", true);
            response.put("fill", fillInfo);
            // Templates created from a merge stop here; no fill submit job is created or updated
            // for them.
            if (isTemplateCreatedFromMerge)
            {
                return response;
            }
            String referenceId = null;
            Object publishAttribute = httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED);
            // The request attribute decides whether the org-publish or the public published
            // version is read; without it, public is used. httpReq must be non-null on this path.
            boolean isInternalPublish = publishAttribute != null ? (Boolean) publishAttribute : false;
            logger.log(Level.INFO, "isInternalPublish: {0}", isInternalPublish);
            String versionId = documentMgmtApi.getPublishedVersion(userBean.getOwnerZuidString(), resourceId, isInternalPublish ? WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH : WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
            String documentName = resourceInfo.getName();
            JSONObject publisherInfo = getPublisherInfo(currentUserZuid, versionId, userBean, documentName, false);
            // With no existing job a new one is created carrying publisher info, submit settings
            // and document id; otherwise the first listed job gets its status and additional info
            // updated.
            if (!FillMergeUtil.isFillSubmitJobExists(userBean, -1L))
            {
                JSONObject additionalInfo = new JSONObject();
                additionalInfo.put("publisher_info", publisherInfo);
                JSONObject submitSettings = new JSONObject();
                submitSettings.put("settings_id", referenceId);
                additionalInfo.put("submit_settings", submitSettings);
                additionalInfo.put("document_id", userBean.getDocumentId());
                FillMergeUtil.addFillSubmitWriterJob(userBean, additionalInfo, versionId);
            }
            else
            {
                List<ZWMailMergeJobInfo> jobsList = FillMergeUtil.getFillSubmitJobs(userBean);
                ZWMailMergeJobInfo job = jobsList.get(0);
                long fillSubmitJobId = job.getJobId();
                JSONObject additionalInfo = FillMergeUtil.getJobAdditionalInfo(job);
                ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                if (fillInfo.optBoolean("submit_enabled"))
                {
                    // Job status follows submit_enabled: 1 when true, 0 when false or absent.
                    fillMergeApi.updateJobStatus(job, 1);
                }
                else
                {
                    fillMergeApi.updateJobStatus(job, 0);
                }
                JSONObject submitSettings = additionalInfo.optJSONObject("submit_settings");
                submitSettings.put("settings_id", referenceId);
                additionalInfo.put("submit_settings", submitSettings);
                additionalInfo.put("publisher_info", publisherInfo);
                additionalInfo.put("document_id", userBean.getDocumentId());
                boolean updateStatus = FillMergeUtil.updateJobAdditionalInfo(fillSubmitJobId, additionalInfo, job.getAdditionalInfo(), userBean);
                
                // A failed additional-info update is turned into an exception so the response
                // reports success false.
                if (!updateStatus)
                {
                    throw new Exception("Error in updating job additional info");
                }
            }
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "EXCEPTION IN SAVING FILL TEMPLATE SETTINGS TO DFILE. Exception: ", e);
            String errorMsg = e.getMessage() != null ? e.getMessage() : "";
            // Error codes are picked by searching the message text: F1102 for folder write
            // permission, F1103 for sheet creation, F1104 for an existing sheet name; other
            // failures get success false with no code.
            if(errorMsg.indexOf("FOLDER DOESN'T HAVE WRITE PERMISSION")>=0)
            {
                response.put("error_code", "F1102");
                String message = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER", new String[]
                {}, user.getLanguage());
                response.put("error_msg", message);
            }
            else if(errorMsg.indexOf("INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET")>=0)
            {
                response.put("error_code", "F1103");
                response.put("error_msg", errorMsg);
            }
            else if(errorMsg.indexOf("Sheet name already exists")>=0)
            {
                response.put("error_msg", I18N.getDynamicMsg("writer.common.SHEET_NAME_ALREADY_EXISTS", new String[]
                {}, user.getLanguage()));
                response.put("error_code", "F1104");
            }
            response.put("success", false);
        }
        return response;
    }
    
    /**
     * Builds publisher metadata for a fill submit job: the current time and the version number,
     * falling back to the version id when the lookup gives null or empty. A null or -1 versionId
     * is first replaced by the file's top version. A null or -1 creatorZuid returns without
     * publisher fields; with isTempInfo the creator's email and display name are added, and a
     * failed user lookup just leaves them out.
     */
    public static JSONObject getPublisherInfo(String creatorZuid, String versionId, DocumentDetailsBean userBean, String documentName, boolean isTempInfo) throws Exception
    {
        JSONObject publisherInfo = new JSONObject();
        publisherInfo.put("published_time", new Date().getTime());
        String versionStr = null;
        if (versionId == null || versionId.equals("-1"))
        {
            versionId = DocumentUtil.getFileTopVersionId(userBean);
        }
        ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
        versionStr = zfsApi.getVersionNumber(userBean.getOwnerZuidString(), userBean.getResourceId(), versionId);
        logger.log(Level.INFO, "FILLMERGE: PUBLISHED VERSION. ID: {0}, N0.: {1}", new Object[] { versionId, versionStr });
        publisherInfo.put("published_version", (versionStr != null && !versionStr.equals("")) ? versionStr : versionId);
        if (creatorZuid == null || creatorZuid.equals("-1"))
        {
            logger.log(Level.INFO, "FILLMERGE: PUBLISHER INFO NOT PRESENT.");
            return publisherInfo;
        }
        publisherInfo.put("publisher_zuid", creatorZuid);
        if (isTempInfo)
        {
            ZWIAMUser user = null;
            try
            {
                user = ZWApiFactory.getInstance().getZWIamApi().getUser(creatorZuid);
                publisherInfo.put("publisher_email_id", user.getPrimaryEmail());
                publisherInfo.put("publisher_name", user.getDisplayName());
            }
            catch (Exception e)
            {
                logger.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE FETCHING PUBLISHER DETAILS. EXCEPTION: ", e);
            }
        }
        return publisherInfo;
    }
    
    /**
     * Returns the zid that PricingUtil assigns for mail limits from the owner, resource and
     * document manager; saveFillTemplateSettings passes it to getCommonAttachments.
     */
    public static String getMailLimitKey(DocumentDetailsBean userBean) throws Exception
    {
        String ownerZuid = userBean.getOwnerZuidString();
        String key = PricingUtil.getZidForMailLimit(ownerZuid, userBean.getResourceId(), userBean.getDocumentManagement());
        return key;
    }

    /**
     * Each recipient, whether a JSONObject or a JSON string, is turned into a new JSONObject from
     * its string form, so the result holds only objects. A null array makes the loop throw.
     */
    private static JSONArray getRecipientsArray(JSONArray recipients) throws Exception
    {
        JSONArray recipientsObj = new JSONArray();
        for (Object rcptInfo : recipients)
        {
            String rcpt = rcptInfo.toString();
            if (rcpt != null && !rcptInfo.equals(""))
            {
                recipientsObj.put(new JSONObject(rcpt));
            }
            else
            {
                recipientsObj.put(new JSONObject(rcptInfo));
            }
        }
        return recipientsObj;
    }

    /**
     * Fetches the sheet-service OAuth token for zid with the sheet client id and a single
     * dataAPI.ALL scope, using a per-zid cache key from RedisKeys.
     */
    private static String getOAuthToken(String zid) throws Exception
    {
        String serviceName = "sheetmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME;
        String redisKey = RedisKeys.forMailMergeAuthToken(zid, oauthServiceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_CLIENT_ID;
        String[] scopes = new String[]
        { WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME + ".dataAPI.ALL" };
        String domainUrl = "sheet";
        return OAuthUtil.getIAMOAuthToken(zid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }
    
    /**
     * Replaces each ${name} in nameString with recordData's value for name, scanning left to
     * right. A missing key inserts the text null, since String.valueOf of a null object gives
     * that. A ${ with no closing brace is left in place, and null or empty input comes back
     * unchanged.
     */
    public static String replaceDatasrcFieldsInString(String nameString, JSONObject recordData) throws Exception
    {
        if(nameString == null || nameString.equals(""))
        {
            return nameString;
        }
        String pattern = "\\$\\{";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(nameString);
        String patternClose = "\\}";
        Pattern regexClose = Pattern.compile(patternClose);
        int lastModified = 0;
        while(matcher.find())
        {
            // matcher runs on a suffix of the string, so lastModified, the suffix's start, turns
            // its match position back into an index in nameString.
            int index = matcher.start() + lastModified;
            String splitStringStart = nameString.substring(index+2);
            Matcher matcherClose = regexClose.matcher(splitStringStart);
            if(matcherClose.find())
            {
                String fieldName = (splitStringStart.substring(0,matcherClose.start()));
                String fieldValue = String.valueOf(recordData.opt(fieldName));
                if(fieldValue!=null)
                {
                    // Example: A_${x}_B with x=7 finds ${ at 2, reads the name x from x}_B, and
                    // becomes A_7_B.
                    nameString = nameString.substring(0,index)+fieldValue+splitStringStart.substring(matcherClose.start()+1);
                    // index moves to the last character of the inserted value, so the next search
                    // starts after it and never rescans inserted text; ${a}${b} with a=1 and b=22
                    // gives 122.
                    index = index - 1 + fieldValue.length();
                }
                else
                {
                    index = index+2+matcherClose.start()+1;
                }
            }
            // Stops when no character remains after index, instead of searching an empty suffix.
            if( (index+1)>= nameString.length() )
            {
                break;
            }
            matcher = regex.matcher(nameString.substring(index+1));
            lastModified = index+1;
        }
        
        return nameString;
    }
    
    /**
     * Returns a copy of the prefill field map with each field reference filled from one record;
     * the input map is untouched because it is copied through its JSON text first. Object entries
     * with list go to updateDropdownInfoInFieldMap, other objects get value, checked, field_value
     * and checked_value with unchecked_value replaced where present, and plain strings are
     * replaced unless empty.
     */
    public static JSONObject getReplacedPrefillFieldMap(JSONObject aFieldMap, JSONObject recordData, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, FieldMappingInfo mfMapping) throws Exception
    {
        JSONObject fieldMap = new JSONObject(aFieldMap.toString());
        for(String fieldId : fieldMap.keySet())
        {
           Object dataSrcIdObj = fieldMap.opt(fieldId);
           if(dataSrcIdObj instanceof JSONObject)
           {
               JSONObject mappingJSON = (JSONObject)dataSrcIdObj;
               if(mappingJSON.has("list"))
               {
                   fieldMap = updateDropdownInfoInFieldMap(fieldId, fieldMap, recordData, userBean, jsonModel, mfMapping);
               }
               else
               {
                   if(mappingJSON.has("value"))
                   {
                       String replacedVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("value"), jsonModel, recordData, mfMapping);
                       mappingJSON.put("value", replacedVal);
                   }
                   if(mappingJSON.has("checked"))
                   {
                       String replacedChecked = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("checked"), jsonModel, recordData, mfMapping);
                       mappingJSON.put("checked", replacedChecked);
                   }
                   if(mappingJSON.has("field_value"))
                   {
                       String replacedFieldVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("field_value"), jsonModel, recordData, mfMapping);
                       mappingJSON.put("field_value", replacedFieldVal);
                   }
                   // unchecked_value is handled only when checked_value is present, and is read
                   // with optString, so a missing one is passed in as empty text.
                   if(mappingJSON.has("checked_value"))
                   {
                       String replacedCheckVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("checked_value"), jsonModel, recordData, mfMapping);
                       String replacedUncheckVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("unchecked_value"), jsonModel, recordData, mfMapping);
                       mappingJSON.put("checked_value", replacedCheckVal);
                       mappingJSON.put("unchecked_value", replacedUncheckVal);
                   }
                   fieldMap.put(fieldId, mappingJSON);
               }
               
           }
           else
           {
               String datasrcFieldId = fieldMap.optString(fieldId);
               if(datasrcFieldId != null && !datasrcFieldId.equals(""))
               {
                   String replacedString = MailMergeFieldUtil.replaceFieldsInText(userBean, datasrcFieldId, jsonModel, recordData, mfMapping);
                   fieldMap.put(fieldId, replacedString);
               }    
           }
        }
        return fieldMap;
    }
    /**
     * Resolves one dropdown mapping for a record: its value text is field-replaced, and its list
     * is either looked up as a record key (string form) or replaced entry by entry (array form),
     * keeping idx on the same option when blank entries are dropped.
     */
    private static JSONObject updateDropdownInfoInFieldMap(String fieldId, JSONObject fieldMap, JSONObject recordData, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, FieldMappingInfo mfMapping) throws Exception
    {
        JSONObject dropdownInfo = fieldMap.optJSONObject(fieldId);
        int selIdx = dropdownInfo.optInt("idx");
        String dropdownVal = dropdownInfo.optString("value");
        if(dropdownVal!=null && !dropdownVal.equals(""))
        {
            String replacedVal = MailMergeFieldUtil.replaceFieldsInText(userBean, dropdownVal, jsonModel, recordData, mfMapping);
            dropdownInfo.put("value", replacedVal);
        }
        Object dropDownList = dropdownInfo.opt("list");
        if (dropDownList instanceof String)
        {
            String dropdownString = (String) dropDownList;
            // The string form names a record key wrapped in merge markers; the markers are
            // stripped and the record's value is used: a string is split on commas, any other
            // non-null value is stored as is, and a missing key gives an empty list. Example: key
            // colors with value red,blue gives the list red, blue.
            dropdownString = dropdownString.replaceAll(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode()), "").replaceAll(String.valueOf(DocumentConstants.UNICODE.MERGE_END.getCode()), "");
            Object dropdownValues = recordData.has(dropdownString)?recordData.opt(dropdownString):null;
            if (dropdownValues!=null && dropdownValues instanceof String)
            {
                dropdownInfo.put("list", recordData.optString(dropdownString).split(","));
            }
            else
            {
                dropdownInfo.put("list", dropdownValues!=null?dropdownValues:new JSONArray());
            }
            fieldMap.put(fieldId, dropdownInfo);
            return fieldMap;
        }
        // A list that is neither a string nor a JSONArray makes this cast throw.
        JSONArray dropdownArr = (JSONArray) dropDownList;
        int l = dropdownArr.length();
        for (int i = 0; i < l; i++)
        {
            String datasrcId = dropdownArr.getString(i);
            String replacedString = MailMergeFieldUtil.replaceFieldsInText(userBean, datasrcId, jsonModel, recordData, mfMapping);
            // Entries that resolve to empty text are removed, and i and l step back so the entry
            // moved into slot i is checked next. idx drops by one for each removal at or before
            // it: a, b, c with idx 2 and a empty becomes b, c with idx 1; removing the selected
            // entry itself moves idx to the one before it, or to -1 at the start.
            if (replacedString.equals(""))
            {
                dropdownArr.remove(i);
                if (selIdx >= i)
                {
                    selIdx--;
                }
                l--;
                i--;
            }
            else
            {
                dropdownArr.put(i, replacedString);
            }
        }
        dropdownInfo.put("list", dropdownArr);
        dropdownInfo.put("idx", selIdx);
        fieldMap.put(fieldId, dropdownInfo);
        return fieldMap;
    }
    
    public static String getPrefillURL(DocumentDetailsBean userBean, String uniqueId, HttpServletRequest  httpReq, boolean isPublish, boolean isOrgPublish) throws Exception
    {
        String resourceId = userBean.getResourceId();
        String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId, currentUserZuid, httpReq); 
        if( (customDomain != null) && !customDomain.isEmpty() )
        {
            domain = customDomain;
        }
        String context = ZWApiFactory.getInstance().getZWFileApi(userBean).getContextUri();
        String prefillUrl = "";
        if(!isPublish)
        {
            prefillUrl = "https://" + domain + context + "/open/" + resourceId + "/fill/prefill/" + uniqueId;
        }
        else
        {   
            prefillUrl = "https://" + (isOrgPublish ? WriterConstants.PROPERTY_FILE.SERVERNAME : (String) WriterConstants.PROPERTY_FILE.URL_DETAILS.get("writerPublicURL")) + context + "/published/" + resourceId + "/fill/prefill/" + uniqueId;
        }
        
        logger.log(Level.INFO, "GET PREFILL URL CALLED. PREFILL URL: {0}", prefillUrl);
        return prefillUrl;
    }
    
    /**
     * The layout is <rid>/fill/<zid>/<random>[_<recordIdx>]_prefill_data.json; a recordIdx of -1
     * leaves the index out. getInfoFromPrefillFilePath splits this layout back apart.
     */
    public static String getFilePathForPrefill(DocumentDetailsBean userBean, String zid, int recordIdx) throws Exception
    {
        String filePath = userBean.getResourceId() + "/fill/" + zid + "/" + CommonUtils.generateRandomString() + (recordIdx != -1 ? "_" + recordIdx : "") + "_prefill_data.json";
        logger.log(Level.INFO, "GET FILEPATH FOR PREFILL CALLED. FILEPATH: {0}", filePath);
        return filePath;
    }

    /**
     * Fills the prefill map for one record, stores it as a file and returns an unpublished prefill
     * link carrying the encrypted path. Saved fill settings and a non-empty prefill_info are
     * required, else an exception is thrown; a missing onsubmit throws from the dereference
     * instead.
     */
    public static String savePrefillDataAndGetPrefillURL(DocumentDetailsBean userBean, String zid, MailMergeDataModel jsonModel, JSONObject recordData, int recordIdx, HttpServletRequest httpReq) throws Exception
    {
        JSONObject fillInfo = PrepareDocumentUtil.getOperationValues(userBean, "fill");
        if(fillInfo == null || fillInfo.length() == 0)
        {
            throw new Exception("Fill template settings not present");
        }
        JSONObject prefillInfo = fillInfo.optJSONObject("onsubmit").optJSONObject("prefill_info");
        if(prefillInfo == null || prefillInfo.length() == 0)
        {
            throw new Exception("Prefill info not present");
        }
        JSONObject fieldMap = prefillInfo.optJSONObject("field_map");
        JSONObject mf_mapping = prefillInfo.optJSONObject("mf_mapping");
        FieldMappingInfo mfMapping = new FieldMappingInfo(mf_mapping, null);
        JSONObject replacedFieldMap = getReplacedPrefillFieldMap(fieldMap, recordData, userBean, jsonModel, mfMapping);
        // With no index given, the record is looked up in the model; if none matches, the index
        // stays -1 and the path leaves it out.
        if(recordIdx == -1)
        {
            recordIdx = getRecordIndex(jsonModel, recordData);
        }
        String prefillFilePath = getFilePathForPrefill(userBean, zid, recordIdx);
        boolean storeStatus = savePreFillData(userBean.getDocumentManagement(), replacedFieldMap, prefillFilePath);
        if(!storeStatus)
        {
            throw new Exception("Failed to save prefill data in dfile.");
        }
        // Encrypted with the same key name as drafts, so deletePreFillData can decrypt ids made
        // here.
        String encodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zoho_writer_fillable_save_resume", prefillFilePath);
        String prefillURL = getPrefillURL(userBean, encodedPath, httpReq, false, false);
        return prefillURL;
    }
    
    /**
     * Returns the position of the first model record that CommonUtils.compareJSONObject reports
     * equal to recordData, or -1.
     */
    private static int getRecordIndex(MailMergeDataModel jsonModel, JSONObject recordData) throws Exception
    {
        JSONArray records = jsonModel.getRecords();
        int l = records.length();
        for(int i=0; i<l; i++)
        {
            JSONObject record = records.getJSONObject(i);
            if(CommonUtils.compareJSONObject(record, recordData))
            {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * format of filepath : rid/fill/zid/random_string[_recordIdx]_prefill_data.json
     * @param prefillFilePath
     * @return
     */
    public static JSONObject getInfoFromPrefillFilePath(String prefillFilePath)
    {
        // Splitting on / gives rid, fill, zid and the file name. The underscore split assumes rid,
        // zid and the random string hold no underscore: r1/fill/z1/abc_3_prefill_data.json gives
        // four pieces and recordIdx 3, while r1/fill/z1/abc_prefill_data.json gives three and no
        // recordIdx.
        String[] splitPath = prefillFilePath.split("/");
        JSONObject info = new JSONObject();
        info.put("zid", splitPath[2]);
        info.put("rid", splitPath[0]);
        String[] underscoreSplit = prefillFilePath.split("_");
        if (underscoreSplit.length > 3)
        {
            info.put("recordIdx", underscoreSplit[1]);   
        }
        return info;
    }
    
    public static boolean savePreFillData(DocumentManagement documentManagement, JSONObject prefillData, String prefillFilePath) throws Exception
    {
    	// The file is stored under the zid parsed from its own path, and deletePreFillData reads
    	// the owner the same way.
    	String zId = getInfoFromPrefillFilePath(prefillFilePath).optString("zid");
        boolean storeStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, prefillFilePath, prefillData.toString().getBytes(), true);
        return storeStatus;
    }
    
    /**
     * Decrypts a prefill id back to its path and deletes that file without retention; a missing
     * file returns false with no delete call.
     */
    public static boolean deletePreFillData(DocumentManagement documentManagement, String prefillId) throws Exception
    {
    	String decodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", prefillId);
        String zId = FillableFieldUtil.getInfoFromPrefillFilePath(decodedPath).optString("zid");
        boolean deleteStatus = false;
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        boolean isDFileExists = zwDFileApi.isDFileExist(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, decodedPath);
        if (isDFileExists)
        {
        	deleteStatus = zwDFileApi.deleteDFileWithoutRetention(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, decodedPath);
        }
        return deleteStatus;
    }
    
    /**
     * Default settings for a form that has none: only show_success_msg runs on submit, submitters
     * may download the document, the name comes from a template with document_name and
     * random_string placeholders, submission is enabled and the field navigation panel is hidden.
     */
    public static JSONObject getDefaultFillTemplateSettings(DocumentDetailsBean userBean)
    {
        JSONObject fillInfo = new JSONObject();
        JSONObject templateSettings = new JSONObject("{\"email_info\":{\"recipients\":\"\"},\"callback_info\":{\"url\":\"\"},\"actions\":[\"show_success_msg\"],\"redirect_info\":{\"url\":\"\"},\"show_success_msg_info\":{\"message\":\"\"},\"sign_info\":{},\"store_info\":{},\"sheet_info\":{},\"forward_draft_info\":{},\"submitter_permissions\":[\"document.download\"],\"document_name\":\"${document_name}_${random_string}\"}");
        fillInfo.put("onsubmit", templateSettings);
        fillInfo.put("zuid", userBean.getCurrentUserZuidString());
        fillInfo.put("submit_enabled", true);
        fillInfo.put("ui_options", new JSONObject("{\"field_navigation_panel\": \"hide\"}"));
        return fillInfo;
    }
    
    /**
     * Looks up the filled value of fieldId in submission data keyed by field id, skipping the
     * is_test_submission and sequence_number_info entries; each other entry must be a JSON object.
     * A null or empty fieldId yields null, as does an id that is not present.
     */
    public static String getFilledFieldValue(JSONObject fillData, String fieldId, boolean isSequenceField) throws Exception
    {
        String fieldValue = null;
        for (String key : fillData.keySet())
        {
            if ( (key != null) && !key.equals("is_test_submission") && !key.equals("sequence_number_info") )
            {
                JSONObject fieldJson = fillData.optJSONObject(key);
                String fieldLabel = fieldJson.optString("2");
                if( (fieldId == null || "".equals(fieldId)))
                {
                    continue;
                }
                if (isSequenceField)
                {
                    fieldLabel = fieldLabel.replaceAll(" ", "_");
                }
                if (fieldId.equals(key))
                {
                    // The value comes from key 6 when present, else key 1; then, when 6 is
                    // present, 7 is absent and 1 holds a string, key 1 wins. Example: 1=abc with
                    // 6=x gives abc, while 1=abc, 6=x, 7=y gives x.
                    fieldValue = fieldJson.has("6")?fieldJson.optString("6"):fieldJson.optString("1");
                }
                boolean hasResult = fieldJson.has("6");
                Object fieldVal = fieldJson.opt("1");
                if (fieldId.equals(key) && hasResult && !fieldJson.has("7") && fieldVal instanceof String)
                {
                    fieldValue = (String) fieldVal;
                }
            }
        }
        return fieldValue;
    }

    /**
     * Resolves conditional sign recipients against one record; without a top-level conditions
     * object signInfo comes back untouched. Recipients without conditions pass through; each
     * conditional recipient takes the first option that applies and has a usable email, and is
     * dropped when none does. The in-person pass runs next, and only then are conditions removed,
     * because getEvaluatedInPersonRecipients reads them from signInfo.
     */
    public static JSONObject getEvaluatedSignInfo(JSONObject signInfo, JSONObject recordData, boolean isMergeAndSign, MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception
    {
        JSONArray recipients = signInfo.optJSONArray("recipients");
        JSONArray evaluatedRecipients = new JSONArray();
        if (!signInfo.has("conditions"))
        {
            return signInfo;
        }
        logger.log(Level.INFO, "GET EVALUATED SIGN INFO CALLED WITH CONDITIONS.");
        JSONObject conditions = signInfo.optJSONObject("conditions");
        int l = recipients.length();
        for (int i = 0; i < l; i++)
        {
            JSONObject rcpt = recipients.optJSONObject(i);
            if (!rcpt.has("conditions"))
            {
                evaluatedRecipients.put(rcpt);
                continue;
            }

            JSONArray rcptCondtns = rcpt.optJSONArray("conditions");
            // signing_order defaults to the recipient's 1-based position and sets the key
            // recipient_<order> used outside merge-and-sign.
            int order = rcpt.has("signing_order") ? rcpt.optInt("signing_order") : (i + 1);
            String actionType = rcpt.optString("action_type");
            int k = rcptCondtns.length();
            for (int j = 0; j < k; j++)
            {
                JSONObject condtnlRcpt = rcptCondtns.optJSONObject(j);
                JSONObject condtnlRcptInfo = condtnlRcpt.optJSONObject("recipient_info");
                String condtn = condtnlRcpt.optString("condition_id");
                // An option whose condition id is not ignore, not else and not defined in
                // conditions is skipped.
                if(!(condtn.equals("ignore") || condtn.equals("else") || conditions.has(condtn)))
                {
                    continue;
                }
                JSONObject condition = conditions.optJSONObject(condtn);
                // ignore is never chosen, else is always accepted, and any other id must have its
                // condition satisfied; options are tried in array order, so an else placed first
                // wins over later ones.
                if (condtn.equals("ignore") || (!condtn.equals("else") && !isConditionSatisfied(condition, recordData, jsonModel, mmRecordData)))
                {
                    continue;
                }
                String emailKey = isMergeAndSign ? "email" : "recipient_" + order;
                String evaluatedEmail = condtnlRcptInfo.optString("email");
                // An empty email or a bare ${} placeholder disqualifies the option and the next
                // one is tried.
                if (evaluatedEmail.equals("") || evaluatedEmail.equals("${}"))
                {
                    continue;
                }
                // In-person signers get email and name inside in_person_signer_info, which must
                // exist; other recipients get them directly under emailKey and recipient_name.
                if(actionType.equals("in_person_sign"))
                {
                    rcpt.optJSONObject("in_person_signer_info").put("email", evaluatedEmail);
                    rcpt.optJSONObject("in_person_signer_info").put("name", condtnlRcptInfo.optString("recipient_name"));
                }
                else
                {
                    rcpt.put(emailKey, evaluatedEmail);
                    rcpt.put("recipient_name", condtnlRcptInfo.optString("recipient_name"));
                }
                evaluatedRecipients.put(rcpt);
                break;
            }
        }
        // The filtered list is stored first because the in-person pass reads recipients from
        // signInfo.
        signInfo.put("recipients", evaluatedRecipients);
        signInfo.put("recipients", getEvaluatedInPersonRecipients(signInfo, recordData, isMergeAndSign, jsonModel, mmRecordData));
        signInfo.remove("conditions");
        return signInfo;
    }
    /**
     * Applies the same selection as getEvaluatedSignInfo to in_person_sign recipients that carry
     * in_person_conditions; other recipients pass through unchanged, and an in-person recipient
     * with no applicable option is dropped. The chosen name is read from the option's name key
     * rather than recipient_name.
     */
    private static JSONArray getEvaluatedInPersonRecipients(JSONObject signInfo, JSONObject recordData, boolean isMergeAndSign, MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception
    {
        JSONArray evaluatedRecipients = new JSONArray();
        JSONObject conditions = signInfo.optJSONObject("conditions");
        JSONArray recipients = signInfo.optJSONArray("recipients");
        int l = recipients.length();
        for (int i = 0; i < l; i++)
        {
            JSONObject rcpt = recipients.optJSONObject(i);
            String actionType = rcpt.optString("action_type");
            if (!rcpt.has("in_person_conditions") || !actionType.equals("in_person_sign"))
            {
                evaluatedRecipients.put(rcpt);
                continue;
            }
            logger.log(Level.INFO, "GET EVALUATED SIGN INFO CALLED WITH INPERSON CONDITIONS.");
            JSONArray rcptCondtns = rcpt.optJSONArray("in_person_conditions");
            int order = rcpt.has("signing_order") ? rcpt.optInt("signing_order") : (i + 1);
            int k = rcptCondtns.length();
            for (int j = 0; j < k; j++)
            {
                JSONObject condtnlRcpt = rcptCondtns.optJSONObject(j);
                JSONObject condtnlRcptInfo = condtnlRcpt.optJSONObject("recipient_info");
                String condtn = condtnlRcpt.optString("condition_id");
                if(!(condtn.equals("ignore") || condtn.equals("else") || conditions.has(condtn)))
                {
                    continue;
                }
                JSONObject condition = conditions.optJSONObject(condtn);
                if (condtn.equals("ignore") || (!condtn.equals("else") && !isConditionSatisfied(condition, recordData, jsonModel, mmRecordData)))
                {
                    continue;
                }
                String emailKey = isMergeAndSign ? "email" : "recipient_" + order;
                String evaluatedEmail = condtnlRcptInfo.optString("email");
                if ( (evaluatedEmail.equals("") || evaluatedEmail.equals("${}")))
                {
                    continue;
                }
                rcpt.put(emailKey, evaluatedEmail);
                rcpt.put("recipient_name", condtnlRcptInfo.optString("name"));
                evaluatedRecipients.put(rcpt);
                break;
            }
        }
        return evaluatedRecipients;
    }
    /**
     * A null conditionInfo counts as satisfied. Otherwise each condition gets a result written
     * into it, then the pattern combines those results. Any exception, such as a missing lhs value
     * or a pattern index past the list, is logged and counts as not satisfied.
     */
    static boolean isConditionSatisfied(JSONObject conditionInfo, JSONObject record, MailMergeDataModel jsonModel, JSONObject mmRecordData)
    {
        try{
            if(conditionInfo == null){
                return true;
            }
            logger.log(Level.INFO, "conditionInfo {0} record {1}", new Object[]
                {
                    conditionInfo, record } );
            String pattern = conditionInfo.optString("pattern");
            JSONArray conditions = conditionInfo.optJSONArray("condition");
            JSONObject fieldInfos = conditionInfo.optJSONObject("fieldInfos");
            executeCondition(conditions, record, fieldInfos, jsonModel, mmRecordData);
            return evalConditions(conditions, pattern);
        }catch(Exception e){
            logger.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EXECUTING CONDITIONS", e);
            return false;
        }
    }
    /**
     * Evaluates every condition against the record and stores its boolean under result. lhs is the
     * filled value of the lhs field from getFilledFieldValue. rhs is the literal value unless it
     * holds braces, in which case its field references are filled from the record and, when a
     * model is given, from mmRecordData.
     */
    private static void executeCondition(JSONArray conditions, JSONObject record, JSONObject fieldInfos, MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception{
        // Placeholder document bean with -1 ids, used for the replaceFieldsInText call below.
        DocumentDetailsBean userBean = new DocumentDetailsBean("-1", "-1", "-1", null, 1, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
        int conditionLen = conditions.length();
        for(int i=0; i< conditionLen; i++){
            boolean result = false;
            JSONObject condition = conditions.getJSONObject(i);
            JSONObject lhsInfo = condition.getJSONObject("lhs");
            String lhsFieldId = lhsInfo.optString("fieldId");
            String rhsFieldId = null;
            String lhs = getFilledFieldValue(record, lhsFieldId, false);
            JSONObject rhsInfo = condition.getJSONObject("rhs");
            String rhs = rhsInfo.optString("value", "");
            if(rhs.indexOf("{") > -1 && rhs.indexOf("}") > -1 ){
                // Each { becomes ${ so that FillMergeUtil.replaceFieldsInString can fill record
                // references, e.g. {f1} becomes ${f1}.
                rhs = rhs.replaceAll("\\{", "\\$\\{");
                rhs = FillMergeUtil.replaceFieldsInString(rhs, record, false);
                JSONObject mapping = fieldInfos;
                try{
                    JSONArray fInfos = rhsInfo.getJSONArray("fieldInfo");
                    JSONObject fieldInfo = fInfos.getJSONObject(0);
                    rhsFieldId = fieldInfo.optString("fieldId");
                    // Without fieldInfos, the text between the merge start and end markers is
                    // replaced by the rhs field id and a one-field text mapping is built for it;
                    // errors here, such as a missing fieldInfo array or missing markers, are
                    // logged and leave rhs as it was.
                    if(mapping == null){
                        int mergeStartIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
                        int mergeEndIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
                        rhs = rhs.substring(0, mergeStartIdx) + rhsFieldId + rhs.substring(mergeEndIdx + 1);
                        mapping = new JSONObject();
                        fieldInfo = new JSONObject();
                        fieldInfo.put("id",rhsFieldId);
                        fieldInfo.put("display_name",rhsFieldId);
                        fieldInfo.put("type", "text");
                        mapping.put(rhsFieldId,fieldInfo);
                    }
                }catch(Exception e){
                    logger.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE REPLACING MERGE FIELDS. ",e);
                }
                if(jsonModel != null){
                    FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mapping, null);
                    rhs = MailMergeFieldUtil.replaceFieldsInText(userBean, rhs, jsonModel, mmRecordData, fieldMappingInfo);
                }
            }
            String operant = condition.optString("operator");
            // A -IC suffix makes the comparison case-insensitive by lower-casing both sides, so
            // Is-IC finds ABC and abc equal. A null lhs makes this step, and any named operator
            // below, throw.
            if(operant.contains("-IC")){
                lhs = lhs.toLowerCase();
                rhs = rhs.toLowerCase();
                operant = operant.replace("-IC", "");
            }
            JSONObject lhsDateInfo = null;
            JSONObject rhsDateInfo = null;
            JSONObject lhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(lhsFieldId) : null;
            JSONObject rhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(rhsFieldId) : null;
            if(lhsFieldInfo != null){
                lhsDateInfo = lhsFieldInfo.optJSONObject("date_info");
            }
            if(rhsFieldInfo != null){
                rhsDateInfo = rhsFieldInfo.optJSONObject("date_info");
            }
            if(lhsFieldInfo != null && rhsFieldInfo == null && rhsInfo.has("value") && rhsInfo.has("isauto")){
                try{
                    rhsFieldInfo = CommonUtils.cloneJsonObject(lhsFieldInfo);
                    rhsFieldInfo.put("val",rhsInfo.get("value"));
                    rhsFieldInfo.put("isauto",rhsInfo.get("isauto"));
                }
                catch (Exception e){
                    logger.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EXECUTING CONDITION",e);
                }
            }
            result = executeTextFilterCondition(operant, lhs, rhs);
            condition.put("result", result);
        }
    }
    
       
    /**
     * Unknown operator names give false. Greater Than and Less Than compare as integers, and only
     * when CommonUtils.isNumber accepts both sides: 10 Greater Than 9 is true, where a text
     * comparison would say false.
     */
    private static boolean executeTextFilterCondition(String operand, String lhs, String rhs)
    {
        boolean result = false;
        switch (operand)
        {
        case "Is":
            result = lhs.equals(rhs);
            break;
        case "Is not":
            result = !lhs.equals(rhs);
            break;
        case "Contains":
            result = lhs.indexOf(rhs) != -1;
            break;
        case "Does not Contain":
            result = lhs.indexOf(rhs) == -1;
            break;
        case "Begins With":
            result = lhs.startsWith(rhs);
            break;
        case "Ends With":
            result = lhs.endsWith(rhs);
            break;
        case "Greater Than":
            result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs) && Integer.parseInt(lhs) > Integer.parseInt(rhs);
            break;
        case "Less Than":
            result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs) && Integer.parseInt(lhs) < Integer.parseInt(rhs);
            break;
        case "Is Not Empty":
            result = lhs.length() > 0;
            break;
        case "Is Empty":
            result = lhs.length() == 0;
            break;
        default:
            break;
        }

        return result;
    }
    /**
     * Combines condition results through a pattern. Tokens are split on single spaces and each
     * numeric token n is replaced by the result of condition n-1, so numbers and parentheses must
     * be separated by spaces: (1 is not replaced. Example: ( ( 1 OR 2 ) AND 3 ) with results
     * false, true, true becomes ( true AND true ), then true.
     */
    private static boolean evalConditions(JSONArray conditions, String pattern){
        boolean result = false;
        String[] patternArray = pattern.split(" ");
        for(int i = 0; i < patternArray.length; i++){
            String item = patternArray[i];
            if(CommonUtils.isNumber(item)){
                int conIdx = Integer.parseInt(item);
                JSONObject condition = conditions.getJSONObject(conIdx - 1);
                boolean conResult = condition.optBoolean("result", false);
                patternArray[i] = String.valueOf(conResult);
            }
        }
        pattern = String.join(" ", patternArray);
        // The first ) closes an innermost group, whose start is the last ( before it; that group
        // is replaced by evalPattern's result and the search restarts until no ) remains.
        int endIndex = pattern.indexOf(")");
        while(endIndex != -1){
            String subPattern = pattern.substring(0, endIndex + 1);
            int startIndex = subPattern.lastIndexOf("(");
            String singlePattern = pattern.substring(startIndex, endIndex + 1);
            pattern = pattern.substring(0,startIndex) + evalPattern(singlePattern) + pattern.substring(endIndex + 1);
            endIndex = pattern.indexOf(")");
        }
        // Only text reduced to the single word true passes, so operators must sit inside
        // parentheses to be applied; true AND true left unwrapped gives false.
        pattern = pattern.trim();
        if(pattern.equals("true")){
            result = true;
        }
        return result;
    }
    /**
     * Reduces one parenthesised group by folding its pieces left to right with one operator: OR if
     * the text contains OR anywhere, otherwise AND. A group mixing both is split on OR only, so a
     * piece still holding AND never equals true and counts as false. Example: ( true OR false OR
     * false ) folds to true.
     */
    private static String evalPattern(String pattern){
        String operator = "AND";
        
        if(pattern.indexOf("OR") > -1){
            operator = "OR";
        }
        ArrayList<String> patternArray = new ArrayList<>(Arrays.asList(pattern.split(operator)));
        String firstValue;
        String secondValue;
        while(patternArray.size() > 1){
            firstValue = patternArray.get(0).replace("(", "").replace(")", "").trim();
            secondValue = patternArray.get(1).replace("(", "").replace(")", "").trim();
            boolean result = false;
            if("OR".equals(operator)){
                if("true".equals(firstValue) || "true".equals(secondValue)){
                    result = true;
                }
            } else {
                if("true".equals(firstValue) && "true".equals(secondValue)){
                    result = true;
                }
            }
            
            patternArray.set(0, String.valueOf(result));
            patternArray.remove(1);
        }
        String result = patternArray.get(0).replace("(", "").replace(")", "").trim();
        return result;
    }
}
