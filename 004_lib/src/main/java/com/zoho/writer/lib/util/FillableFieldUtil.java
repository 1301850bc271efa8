/*
 * Handles fillable forms: saving and resuming partly filled drafts, building conversion settings
 * and output bytes for a submitted form, storing the on-submit settings and their submit job,
 * building prefill links, resolving conditional signing recipients, and linking uploaded files
 * into fill data. Drafts and prefill data are stored as files whose names encode the zid, the
 * resource id and other parts. The id handed to clients is that name encrypted under one fixed key
 * name, and the same key name decrypts it, so the name layouts and their parsers must change
 * together. Conditions are evaluated in two steps: executeCondition stores a result on each
 * condition, then evalConditions combines those results through a text pattern. Every method is
 * static, and the only calls out go through API objects obtained from ZWApiFactory and the listed
 * util classes.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.sku.model.CreditPoints;
import com.zoho.officeplatform.lib.sku.services.CreditPointsUtil;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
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
import com.zoho.writer.lib.mailmerge.MailMergeConnector;
import com.zoho.writer.lib.mailmerge.MailMergeConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.sign.SignApiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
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
	 * Passed as the first argument when saveFillTemplateSettings requests the signing OAuth token;
	 * nothing in this class changes it.
	 */
	private static int service = 1;
	
	/**
	 * Prefix for attachment links: a configured download base URL plus a fixed path, to which an
	 * uploaded file's resource id is appended, so id abc becomes DOMAIN followed by abc. It is
	 * written into the "6" value of file-upload fields.
	 */
	private static final String DOMAIN = WriterConstants.PROPERTY_FILE.WD_DOWNLOAD_URL + "/v1/workdrive/download/";
	
	/**
	 * Used to get the dfile path for the temporary-save / resume operation.
	 * @param zid
	 * @param resourceId
	 * @return
	 * @throws Exception
	 */
	public static String getFillableDraftFilePath(String zid, String resourceId) throws Exception
	{
		// A fresh random UUID gives each call a new name, so a second draft for the same user and
		// resource does not overwrite the first. The name is fill_draft_<zid>_<rid>_<uuid>.json.
		// UUID text uses hyphens, not underscores, so getFillableDraftInfoFromFilePath still finds
		// five underscore-separated parts, provided zid and rid contain no underscore.
		String uniqueId = UUID.randomUUID().toString();
		return "fill_draft_" + zid + "_" + resourceId + "_" + uniqueId + ".json";
	}
	
	/**
	 * Used to get the dfile path for the Saved Drafts.
	 * @param zid
	 * @param resourceId
	 * @param recordId
	 * @return
	 * @throws Exception
	 */
	public static String getFillableDraftFilePathWithRecordId(String zid, String resourceId, long recordId) throws Exception
	{
		// Same layout with the record id between the resource id and the UUID, for example
		// fill_draft_Z_R_42_<uuid>.json. That name has six underscore-separated parts, which is
		// how getFillableDraftInfoFromFilePath tells it apart from the plain draft name.
		String uniqueId = UUID.randomUUID().toString();
		return "fill_draft_" + zid + "_" + resourceId + "_" + Long.toString(recordId) + "_" + uniqueId + ".json";
	}
	
	/**
	 * Parses a draft file name back into zid, rid and unique_id, plus record_id for six-part
	 * names. Positions come from the underscores, so zid and rid must not contain one. Example:
	 * fill_draft_Z_R_U gives zid Z, rid R and unique_id U. fill_draft_Z_R_42_U has six parts, so
	 * record_id is 42 and unique_id is overwritten with U.
	 */
	public static JSONObject getFillableDraftInfoFromFilePath(String filePath)
	{
		JSONObject fillableDraftInfo = new JSONObject();
		filePath.replace(".json","");
		String[] splitFilePath = filePath.split("_");
		// Five parts mark the plain draft name; six mark a name that carries a record id.
		boolean isRecordIdPresent = splitFilePath.length == 6;
		int firstIndex = filePath.indexOf("_");
		int secondIndex = filePath.indexOf("_", firstIndex+1);
		int thirdIndex = filePath.indexOf("_", secondIndex + 1);
		int fourthIndex = filePath.indexOf("_", thirdIndex+1);
		
		// The second and third underscores bound zid, and the third and fourth bound rid. The
		// default unique_id is everything after the fourth underscore. For a record-id name that
		// text still includes the record id, so it is replaced further down.
		String zid = filePath.substring(secondIndex + 1, thirdIndex);
		String rid = filePath.substring(thirdIndex + 1, fourthIndex);
		String uniqueId = filePath.substring(fourthIndex + 1, filePath.length());
		
		fillableDraftInfo.put("zid", zid);
		fillableDraftInfo.put("rid", rid);
		fillableDraftInfo.put("unique_id", uniqueId);
		
		if(isRecordIdPresent)
		{
			fillableDraftInfo.put("record_id", splitFilePath[4]);
			fillableDraftInfo.put("unique_id", splitFilePath[5]);
		}
		
		return fillableDraftInfo;
	}

	/**
	 * Used to save the filled draft data in DB and DFile.
	 * @param filledData
	 * @param filePath
	 * @param zid
	 * @param userBean
	 * @param operation
	 * @return
	 */
	public static JSONObject saveDraft(String filledData, String filePath, String zid,DocumentDetailsBean userBean,String operation)
	{
		// Returns a JSON object rather than throwing. status is true with encryptId when the file
		// was written. status is false when the write returns false or any step throws.
		JSONObject response = new JSONObject();
		try
		{
			logger.log(Level.INFO, "SAVE FILL DRAFT CALLED. FILEPATH: {0}, OPERATION: {1}", new Object[]
			{
				filePath,
				operation
			});
			
			DocumentManagement documentManagement = userBean.getDocumentManagement();
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			
			boolean addTempDFileRes = false;

			// The draft body is stored as a file under the user's zid, with "-1" as the second
			// argument like every file call in this class. fetchDraft later finds the body by this
			// file name, not through the draft table.
			addTempDFileRes = zwDFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, filledData.getBytes());

			// Expiry is 00:00 at the start of the day 31 days from now. For example, a save made
			// on day 1 of a 30-day month expires at 00:00 on day 2 of the next month.
			Calendar c = Calendar.getInstance();
			Date todayDate = new Date();
			c.setTime(todayDate);
			c.add(Calendar.DATE, 31);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			
			long createdTime = todayDate.getTime();
			long expiryTime = c.getTimeInMillis();
			// Table bookkeeping runs only after the file write succeeded, so a failed write adds
			// or changes no draft row.
			if(addTempDFileRes)
			{
				JSONObject fillableDraftInfo = getFillableDraftInfoFromFilePath(filePath);
				String uniqueId = fillableDraftInfo.optString("unique_id");
					
				// operation must be create or update. Any other non-null value writes the file and
				// returns an id without touching the draft table. A null operation throws and is
				// reported as status false.
				if(operation.equals("create"))
				{
					String rid = fillableDraftInfo.optString("rid");
					logger.log(Level.INFO, "CREATE FILL DRAFT CALLED FOR RID: {0}", new Object[]{
						rid
					});
					// The new row, keyed by zid and unique id, records the rid, the creation time
					// and the 31-day expiry. deleteExpiredDraftsFromDb later selects rows by that
					// expiry value.
					zwDFileApi.addFillableDraftData(zid, rid, uniqueId, null, createdTime, expiryTime);
					
				}
				else if(operation.equals("update"))
				{
					//The stored expiry time is kept and the created time is refreshed.
					ZWFillableDraftData fillableFieldDraftData = zwDFileApi.getFillableDraftData(zid,uniqueId);
					expiryTime = fillableFieldDraftData.getExpiryTime();
					// The unique id is taken from the given name, so the caller must pass the name
					// of an existing draft for its row to be found and refreshed.
					zwDFileApi.updateFillableDraftData(zid, uniqueId, null, createdTime, expiryTime);
				}
				
				// The client receives the file name encrypted under a fixed key name. fetchDraft,
				// iSubmittedFromSameDraftId and deletePreFillData decrypt with the same key name,
				// so changing it here would make earlier ids unreadable.
				String encodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zoho_writer_fillable_save_resume", filePath);
				response.put("status", true);
				response.put("encryptId", encodedPath);
			}
			else
			{
				response.put("status", false);
			}
		
			logger.log(Level.INFO, "SAVE FILL DRAFT RESPONSE: {0}", new Object[]
			{
				response.toString()
			});
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception while saving fillable draft",e);
			response.put("status", false);
		}
		
		return response;
	}
	
	/**
	 * Fetches the saved / draft data associated with the given draft-id. 
	 * @param fillableDraftId
	 * @param zid
	 * @param documentManagement
	 * @return
	 */
	public static JSONObject fetchDraft(String fillableDraftId, String zid, DocumentManagement documentManagement)
	{
		JSONObject response = new JSONObject();
		
		try
		{
			logger.log(Level.INFO, "FETCH FILL DRAFT CALLED. DRAFT ID: {0}", new Object[]
			{
				fillableDraftId
			});
			
			// A null zid or id gives status false without any decryption. The zid must be the one
			// the draft was saved under, because both the existence check and the read look the
			// file up by zid and name.
			if(zid != null && fillableDraftId != null)
			{
				String filePath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", fillableDraftId);
				ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
				// Filled Save and resume
				boolean isDFileExists = zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				// An expired or deleted draft has no file, so the caller gets status false rather
				// than an error.
				if (isDFileExists) 
				{
					byte[] b = zwDFileApi.getDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
					String filledString = new String(b);
					//The fill data is under "filled_data", or is the whole JSON when that key is missing.
					JSONObject filledInfo = new JSONObject(filledString);				
					response.put("status", true);
					
					JSONObject filledData = filledInfo.optJSONObject("filled_data", filledInfo);
					// Image and file values saved beside the form data are merged back into it,
					// and their stored paths are returned unchanged in the response.
					if(filledInfo.has("filled_image_data"))
					{
						filledData = FillMergeUtil.replaceFilledDatawithImageData(filledData,filledInfo.optJSONObject("filled_image_data"));
						response.put("filled_image_path", filledInfo.optString("filled_image_path"));
					}
					if(filledInfo.has("filled_file_data"))
					{
						filledData = FillMergeUtil.replaceFilledDatawithFileData(filledData,filledInfo.optJSONObject("filled_file_data"));					
						response.put("filled_file_path", filledInfo.optString("filled_file_path"));
					}
					response.put("filledData", filledData);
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
		
			logger.log(Level.INFO, "FETCH FILL DRAFT RESPONSE: {0}", new Object[]
			{
				response.toString()
			});
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception while fetching fillable draft",e);
			response.put("status", false);
		}
		
		return response;
	}


	/**
	 * Deletes all the expired saved drafts from the zwapp db and dfile.
	 * @param documentManagement
	 * @return
	 */
	public static boolean deleteExpiredDraftsFromDb(DocumentManagement documentManagement)
	{
		try
		{
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The cutoff is today's midnight, and rows are fetched by that value. Because
			// saveDraft stores midnight 31 days ahead, a draft saved on day N reaches this cutoff
			// on day N plus 31.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			long expiryTime = cal.getTimeInMillis();
			List<ZWFillableDraftData> expiringData = fileApi.getFillableDraftDatasByExpiryTime(expiryTime);
			if (expiringData != null && !expiringData.isEmpty())
			{
				// Files are removed one at a time before the rows, each by a name rebuilt from the
				// row's zid, rid and unique id. deleteDraft returns false on failures inside its
				// try block, so such a failure does not stop the loop.
				for(int i=0;i<expiringData.size();i++)
				{
					ZWFillableDraftData currentData = expiringData.get(i);
					String rid = currentData.getRid();
					String uniqueId = currentData.getUniqId();
					String zid = currentData.getZid();
					String filePath = "fill_draft_" + zid + "_" + rid + "_"  + uniqueId;
					deleteDraft(filePath, documentManagement);
				}
				
				// Rows are deleted in one call by the same cutoff. The method returns that call's
				// result, or false when no row matched or anything threw.
				return fileApi.deleteFillableDraftDatasByExpiryTime(expiryTime);
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception while deleting draft id from db..", e);
			return false;
		}
	}
	
	/**
	 * Deletes the dfile of given file path.
	 * @param filePath
	 * @param documentManagement
	 * @return
	 * @throws Exception
	 */
	public static boolean deleteDraft(String filePath, DocumentManagement documentManagement) throws Exception
	{						
		// The zid is parsed from the name itself, so the name must follow the
		// fill_draft_<zid>_<rid> layout. Parsing runs before the try block: a malformed name
		// throws to the caller, while a failure in the delete call returns false.
		JSONObject draftInfo = getFillableDraftInfoFromFilePath(filePath);
		String zid = draftInfo.optString("zid");
		try
		{
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			return fileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception while fetching fillable draft", e);
			return false;
		}
	}
	
	/**
	 * Used to check if the fill-submitted has happened from the same draft.
	 * Used for validation purpose only.
	 * @param draftId
	 * @param documentManagement
	 * @return
	 */
	public static boolean iSubmittedFromSameDraftId(String draftId, DocumentManagement documentManagement)
	{
		try
		{
			// Returns true only when the id decrypts to a name whose file no longer exists. An
			// existing file, or any failure in decryption, parsing or lookup, gives false.
			String filePath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", draftId);
			JSONObject fileInfo = getFillableDraftInfoFromFilePath(filePath);
			String zid = fileInfo.optString("zid");
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			boolean isDFileExists = zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			if(!isDFileExists)
			{
				return true;
			}
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception while checking document has been submitted..", e);
		}
		return false;
	}
	
	
	/**
	 * Reserves creditpoint/ jobid for pdf form conversion and return the latest credit point jobid.
	 * @param userBean
	 * @param bean
	 * @param zId
	 * @return
	 * @throws Exception
	 */
	public static long reserveCreditsForPDFForm(DocumentDetailsBean userBean,ConversionBean bean, String zId) throws Exception
	{
		// The result stays -1 unless at least one credit point is available. When none is
		// available, checkForCreditsAndModifyConversionBean has also marked the data bean's fill
		// data as a test submission.
		long creditPointJobId = -1;
		ConversionDataBean dataBean = bean.getConversionDataBean();
		long availablePoints = checkForCreditsAndModifyConversionBean(zId, dataBean);
		bean.setConversionDataBean(dataBean);
		if (availablePoints >= 1) 
		{
			creditPointJobId = PDFToZDocUtil.getCreditPointsJobId(userBean);
		}
		return creditPointJobId;
	}

	/**
	 * Used to get JSON which is used to do conversion operation like pdf generatation and zdoc conversion.
	 * @param recordData
	 * @param fillInfo
	 * @param format
	 * @param zid
	 * @param operation
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getConversionData(JSONObject recordData, JSONObject fillInfo,String format, String zid, String operation) throws Exception
	{	
		// getConversionBean reads the keys built here: fillableFieldData, format, password and
		// restrictions. sign_info and zid are carried along as well; getConvertedBytes reads zid
		// from this object for pdfform.
		JSONObject pdfData = new JSONObject();
		pdfData.put("fillableFieldData", recordData);
		pdfData.put("sign_info", fillInfo.optJSONObject("sign_info"));
		pdfData.put("format", format);
		pdfData.put("zid", zid);
		// Only store and email choose a password, taken from store_info or email_info; any other
		// operation gives no password key. fillInfo must hold store_info for store and email_info
		// for email, because these chained lookups have no null check. An empty password counts as
		// none.
		String password = operation.equals("store") ? fillInfo.optJSONObject("store_info").optString("password") : operation.equals("email") ? fillInfo.optJSONObject("email_info").optString("password") : null;
		if(password != null && !password.equals(""))
		{
			pdfData.put("password",password);
		}
		
		JSONObject restrictions = null;
		
		// The first match wins: store_info's own restrictions, then email_info's own, then those
		// inside email_info's nested store_info. The nested lookup defaults to an empty object, so
		// a missing store_info just fails that test.
		if(operation.equals("store") && fillInfo.optJSONObject("store_info").has("restrictions"))
		{
			restrictions = fillInfo.optJSONObject("store_info").optJSONObject("restrictions");
		}
		else if(operation.equals("email") && fillInfo.optJSONObject("email_info").has("restrictions"))
		{
			restrictions = fillInfo.optJSONObject("email_info").optJSONObject("restrictions");
		}
		else if(operation.equals("email") && fillInfo.optJSONObject("email_info").optJSONObject("store_info",new JSONObject()).has("restrictions"))
		{
			restrictions = fillInfo.optJSONObject("email_info").optJSONObject("store_info").optJSONObject("restrictions");
		}

		if(restrictions != null)
		{
			pdfData.put("restrictions", restrictions);
		}
		return pdfData;
	}
	
	/**
	 * Used to merge mail merge data content with record data and return the content.
	 * @param bean
	 * @param zDocBean
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getMergedFileContent(ConversionBean bean, ZDocBean zDocBean) throws Exception
	{
		// The bean is copied through its string form, so forcing zdoc output changes only the copy
		// and not the caller's bean.
		ConversionBean clonedBean = ConversionBean.constructBean(bean.toString());
		clonedBean.getConversionOptionsBean().setOutputFormat("zdoc");
		JSONObject fileContentObj = MergeUtil.mergeContent(zDocBean, clonedBean, "fillsubmit");
		
		// The merged content is stamped with the latest migration version before getMergedZdoc
		// places it in the ZDocBean.
		fileContentObj.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
		
		return fileContentObj;
	}
	
	/**
	 * Replaces the bean's document with the merged content, then serialises it. The ZDocBean
	 * passed in is left holding the merged document.
	 */
	public static byte[] getMergedZdoc(ZDocBean zDocBean,ConversionBean bean) throws Exception
	{
		JSONObject fileContentObj = getMergedFileContent(bean, zDocBean);
		zDocBean.setDocument(fileContentObj);
		
		return ZDocUtil.getZDocBytes(zDocBean);
	}

	/**
	 * Constructs the Bean for Needed for conversion. 
	 * @param userBean
	 * @param pdfData
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public static ConversionBean getConversionBean(DocumentDetailsBean userBean,JSONObject pdfData,ZWIAMUser user) throws Exception
	{
		// Settings come from the JSON built by getConversionData. Language and time zone come from
		// the given user when one is passed; with null, both are looked up for the current user.
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();

		String filePath = pdfData.optString("file_path");
		String format = pdfData.optString("format");

		String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
		String timeZone = user !=null ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);

		String password = pdfData.optString("password");
		JSONObject restrictions = pdfData.optJSONObject("restrictions");				

		ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
		optionsBean.setIncludeChanges("all");
		optionsBean.setIncludeComments("none");
		optionsBean.setLanguage(userLanguage);
		// A password is applied only when it is non-empty and the format is not zdoc, zfdoc or
		// html. For example, pdf with a password sets the export password, while zdoc with one
		// ignores it.
		if (!(password == null || password.length() == 0 || format.equals("zdoc") || format.equals("zfdoc") || format.equals("html")))
		{
			optionsBean.setExportPassword(password);
		}
		
		 // zfdoc is converted as zdoc. The password check above still sees the original format
		 // string.
		 if(format.equals("zfdoc"))
		 {
			 optionsBean.setOutputFormat("zdoc");
		 }

		// Restrictions apply only to pdf output, and an empty object counts as none.
		if (!(restrictions == null || restrictions.length() == 0) && format.equals("pdf"))
		{
			optionsBean.setRestriction(restrictions);
		}
		ConversionDataBean databean = new ConversionDataBean();
		// optString returns the JSON text of the stored object, and that text is parsed into a
		// fresh object here. Fill conditions are switched on only when fill data is present.
		String fillableFieldData = pdfData.optString("fillableFieldData");
		if (!(fillableFieldData == null || fillableFieldData.isEmpty()))
		{
			databean.setFillableFieldData(new JSONObject(fillableFieldData));
			logger.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:FILLABLE FIELD DATA PRESENT ", new Object[]
			{
				currentUserZuid,
				docId
			});
			databean.setApplyFillConditions(true);
		}
		return new ConversionBean(databean, optionsBean);
	}
	
	
	/**
	 * Used to create ZDocBean Needed for file merging.
	 * @param userBean
	 * @param jobInfo
	 * @param recordId
	 * @param zDoc
	 * @return
	 * @throws Exception
	 */
	public static ZDocBean createZDocDirInLocal(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,long recordId, byte[] zDoc) throws Exception		
	{
		ZDocBean zDocBean = null;
		// The record id serves as the ZDoc id through getZDocBean and is also the value logged as
		// the job id.
		long jobId = recordId;
		zDocBean = getZDocBean(jobInfo, recordId, zDoc);		
		logger.log(Level.INFO, "ZDOC OBJECT CREATED {0}", new Object[]
		{
			jobId
		});
		
		zDocBean.removeTempDir(false);
		return zDocBean;
	}
	
	
	/**
	 * 
	 * @param jobInfo
	 * @param recordId
	 * @param zDoc
	 * @return
	 * @throws Exception
	 */
	public static ZDocBean getZDocBean(ZWMailMergeJobInfo jobInfo,long recordId, byte[] zDoc) throws Exception
	{ 
		return ZDocUtil.getZDocBean(String.valueOf(recordId), zDoc);
	}	
	
	/**
	 * 
	 * @param zDocBean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public static String getMergedHTMLString(ZDocBean zDocBean,ConversionBean bean) throws Exception
	{
		String message = "";
		// Sets the caller's bean to the fillmerge output format, and the setting remains after the
		// call. On SUCCESS, the HTML file named by FILE_NAME is read from the ZDoc folder. Any
		// other response throws, so a failed merge never returns the empty initial message.
		bean.getConversionOptionsBean().setOutputFormat("fillmerge");
		JSONObject pdfResponse = HeadlessBrowserOperation.generate(zDocBean, bean);
		String response = pdfResponse.optString("RESPONSE");
		logger.log(Level.INFO, "PDF GENERATION RESPONSE: {0}", new Object[]
		{
			response
		});
		if ("SUCCESS".equals(response))
		{
			String tempFileName = pdfResponse.optString("FILE_NAME");
			String outFile = ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()) + "/" + tempFileName + ".html"; // No I18N
			message = FileUtil.readFile(outFile);
		}
		else
		{
			throw new Exception("Unable to merge html");
		}
		
		return message;
	}

	/**
	 * Used to retrieve converted bytes for the format required use for email or download
	 * @param userBean
	 * @param pdfData
	 * @param docBytes
	 * @param user
	 * @param recordId
	 * @return
	 * @throws Exception
	 */
	public static byte[] getConvertedBytes(DocumentDetailsBean userBean,JSONObject pdfData, byte[] docBytes, ZWIAMUser user, long recordId) throws Exception		
	{
		// Uses docBytes when given; otherwise it builds a ZDoc from the user's document. The
		// format then picks the path: html, pdf or pdfform, or a merged document download for
		// anything else.
		byte[] zDoc=null;
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();

		String filePath = pdfData.optString("file_path");
		String format = pdfData.optString("format");

		String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
		String timeZone = user !=null ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);

		String password = pdfData.optString("password");
		
		if(docBytes != null)
		{
			zDoc=docBytes;
		}
		else
		{
			zDoc = ConversionUtil.createZDoc(userBean);
		}
		
		ConversionBean bean = getConversionBean(userBean, pdfData, user);
		byte[] zdoc = zDoc;
		if(format.equals("html"))
		{	
			// Signer field JSON is switched off for HTML output. The result is the BYTES value on
			// SUCCESS and null for any other response.
			bean.getConversionDataBean().setSignerFieldJSONRequired(false);
			JSONObject htmlResponse = HeadlessBrowserOperation.generate(zdoc,bean,"fillmerge");
			String htmlresp = htmlResponse.optString("RESPONSE");
			logger.log(Level.INFO, "HTML GENERATION RESPONSE: {0}", new Object[]
			{
				htmlresp
			});
			if ("SUCCESS".equals(htmlresp))
			{
				return (byte[]) htmlResponse.opt("BYTES");
			}
			else
			{
				return null;
			}
		}
		else if(format.equals("pdf") || format.equals("pdfform"))
		{	
			long creditPointJobId = -1;
			// pdfform checks credits first. With fewer than one point the fill data is marked as a
			// test submission, but conversion still goes ahead. The field JSON flag asks the
			// export for info on each flattened field, as getConvertedPDFForm also does.
			if(format.equals("pdfform"))
			{
				String zId = pdfData.optString("zid");
				ConversionDataBean databean = bean.getConversionDataBean();
				checkForCreditsAndModifyConversionBean(zId, databean);
				
				//setting field json required for generating field json for each flattened field info
				databean.setFieldJSONRequired(true);
				bean.getConversionOptionsBean().setOutputFormat("pdfform");
				bean.setConversionDataBean(databean);
				
			}
			// The export call gets null as its third argument, and its bytes are returned
			// unchanged for both pdf and pdfform.
			byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, bean,null);
			logger.log(Level.INFO, "FILLMERGE: PDF SUCCESSFULLY GENERATED");
			return convertedBytes;
		}
		else
		{
			// All remaining formats, zdoc and zfdoc among them, are built as a ZDoc on local disk
			// under the record id and passed through the fillsubmit merged download.
			ZDocBean zDocBean = createZDocDirInLocal(userBean, null, recordId, zDoc);
			return MergeUtil.downloadMergedDocument(zDocBean, bean, "fillsubmit");
		}
	}

	/**
	 * Checks whether the resource is fillable only for the shared read roles; returns false for other roles.
	 * @param userBean
	 * @param role
	 * @return
	 * @throws Exception
	 */
	public static boolean isFillableView(DocumentDetailsBean userBean,String role) throws Exception
	{
		// Any role other than these two, including null, returns false without calling the
		// document API.
		if(role != null && 
			(
				role.equals("SHAREDREAD") || 
				role.equals("ANYONELINK_SHAREDREAD")
			)
		)
		{
			return isFillableResource(userBean);
		}
		return false;
	}
	
	/**
	 * Retrieves the resource info to check whether the resource is an fillable form or not.
	 * @param userBean
	 * @return
	 * @throws Exception
	 */
	public static boolean isFillableResource(DocumentDetailsBean userBean) throws Exception
	{
		String rid = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();
		// Resource details and product info are both fetched up front. A resource that is neither
		// a team resource nor opened from a team drive is answered by the fillable-form lookup
		// alone.
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
		ZWProductInfo productInfo = documentMgmtApi.getProductInfo(rid);
		if(!productInfo.isTeamResource() && !userBean.isTeamDrive())
		{
			logger.log(Level.INFO,"IS FILLABLE RESOURCE CALLED FOR DOCS DOCUMENT.");
			return documentMgmtApi.isResourceFillableForm(ownerZuid, rid);
		}
		
		// A team resource counts as fillable when its type is ZW_DOCUFILLER_NATIVE, which is
		// checked first, or when the same fillable-form lookup says so.
		int resourceType = resourceInfo.getResourceType();
		logger.log(Level.INFO,"IS FILLABLE RESOURCE CALLED FOR WORKDRIVE DOCUMENT. RESOURCE TYPE: {0}", new Object[]
		{
				resourceType
		});
		return resourceType == WriterConstants.RESOURCE_TYPE.ZW_DOCUFILLER_NATIVE || documentMgmtApi.isResourceFillableForm(ownerZuid, rid);
	}
	
	/**
	 * This method is used to get convertedPDFForm bytes
	 * @param zdoc
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public static byte[] getConvertedPDFForm(byte[] zdoc, ConversionBean bean) throws Exception
	{
		//setting field json required for generating field json for each flattened field info
		ConversionDataBean databean = bean.getConversionDataBean();
		databean.setFieldJSONRequired(true);
		bean.getConversionOptionsBean().setOutputFormat("pdfform");
		bean.setConversionDataBean(databean);
		
		// The export returns JSON text here. Its zdoc_bytes value is Base64 and is decoded into
		// the returned bytes; an absent key gives an empty string and therefore an empty array.
		byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, bean,null);
		logger.log(Level.INFO, "PDF FORM SUCCESSFULLY GENERATED");

		JSONObject convertedJSON = new JSONObject(new String(convertedBytes));
		JSONObject pdfFieldJSON = convertedJSON.optJSONObject("fillable_field_data");
		String encodedBytes = convertedJSON.optString("zdoc_bytes");
		return Base64.getDecoder().decode(encodedBytes);
	}
	
	/**
	 * Returns the bytes unchanged unless a non-empty user password or a restriction object is
	 * given. The owner password and permissions come from the restriction. With only a password,
	 * the owner password is null and the permissions are an empty object. With only a restriction,
	 * the user password passed on may be null or empty.
	 */
	public static byte[] protectPDFBytes(byte[] pdfBytes, JSONObject restriction, String password) throws Exception
	{
		if ((password != null && !password.isEmpty()) || restriction != null)
		{
			String ownerPassword = null;
			JSONObject permission = new JSONObject();
			if (restriction != null)
			{
				ownerPassword = restriction.optString("password");
				permission = restriction.optJSONObject("permissions");
			}
			pdfBytes = PDFEditorUtil.protectPDF(pdfBytes, ownerPassword, password, permission);
		}
		return pdfBytes;
	}
	
	/**
	 * It is used to save the onsubmit operation and actions that needs to be done while doing fill -submit operation.
	 * @param userBean
	 * @param fillInfo
	 * @param httpReq
	 * @param isTemplateCreatedFromMerge
	 * @return
	 * @throws Exception
	 */
	public static JSONObject saveFillTemplateSettings(DocumentDetailsBean userBean,JSONObject fillInfo, HttpServletRequest httpReq, boolean isTemplateCreatedFromMerge) throws Exception
	{ 
		ZWIAMUser user = null;
		JSONObject response = new JSONObject();
		// Prefix of the worksheet-creation error message. The catch block searches the exception
		// text for it to choose error code F1104.
		String workSheetNameCreationError =  "ERROR OCCURRED DURING CREATION OF WORKSHEET: "; 
		try
		{
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			String currentUserZuid = userBean.getCurrentUserZuidString();
			String resourceId = userBean.getResourceId();
			boolean isGroupEmail=false;

			user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
			// Empty or missing settings are replaced by getDefaultFillTemplateSettings, which
			// already carries the current zuid and has show_success_msg as its only action.
			if(fillInfo == null || fillInfo.length() == 0)
			{
				fillInfo = getDefaultFillTemplateSettings(userBean);
			}
			// Settings copied from a merge template keep the zuid they already hold; otherwise the
			// current user's zuid is recorded.
			if(!isTemplateCreatedFromMerge)
			{
				fillInfo.put("zuid", currentUserZuid);
			}
			// onsubmit must be present, because every branch below reads it without a null check.
			// Each action is handled on its own, so an actions list with store, sign and email
			// runs all three blocks in that order.
			JSONObject submitOptions = fillInfo.optJSONObject("onsubmit");
			JSONObject validationEmailResponse = null;

			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store"))
			{
				String folderId = submitOptions.optJSONObject("store_info").optString("folder_id");
				// A blank or -1 folder id means the user's own folder. Missing write permission
				// throws a message that the catch block maps to F1102; otherwise a folder auth
				// token is generated.
				if(folderId == null || "".equals(folderId) || "-1".equals(folderId))
				{
					folderId = documentMgmtApi.getMyFolderId(currentUserZuid);
				}
				if (!FillMergeUtil.isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId))
				{
					logger.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
					throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
				}
				logger.log(Level.INFO, "Generating Auth token for docs for folderId : {0}", new Object[]
				{
					folderId
				});
				MailMergeJobUtil.generateAuthTokenForFolder(userBean);
			}
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("sign"))
			{
				logger.log(Level.INFO, "Generating Auth token for sign for zuid : {0}", new Object[]
				{
					currentUserZuid
				});
				// A signing OAuth token is generated first. Common attachments are refreshed only
				// when there is no last_action or last_action is sign. Without an HTTP request,
				// the attachments already stored in sign_info are kept instead.
				SignApiUtil.getOAuthToken(service, currentUserZuid);
				int source = -1;
				String zId = getMailLimitKey(userBean);
				if (!submitOptions.has("last_action") || submitOptions.optString("last_action" ,"").equals("sign"))
				{
					JSONArray cattachmentsInfo = FillMergeUtil.getCommonAttachments(httpReq, userBean, source, zId);
					if (httpReq == null)
					{
						cattachmentsInfo = submitOptions.optJSONObject("sign_info").optJSONArray("cattachmentsInfo");
					}
					submitOptions.optJSONObject("sign_info").put("cattachmentsInfo", cattachmentsInfo);
				}
				// Recipients may arrive as JSON strings; getRecipientsArray turns each one into an
				// object before the settings are saved.
				JSONArray recipientsObj = getRecipientsArray(submitOptions.optJSONObject("sign_info").optJSONArray("recipients"));
				submitOptions.optJSONObject("sign_info").put("recipients", recipientsObj);
				fillInfo.put("onsubmit", submitOptions);
			}
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("email"))
			{
				int source = -1;
				String zId = getMailLimitKey(userBean);
				JSONObject emailDetails = submitOptions.optJSONObject("email_info");
				// Same attachment rule as for sign, but keyed on last_action being email. A null
				// result leaves the stored attachments untouched.
				if (!submitOptions.has("last_action") || submitOptions.optString("last_action" ,"").equals("email"))
				{
					JSONArray cattachmentsInfo = FillMergeUtil.getCommonAttachments(httpReq, userBean, source, zId);
					if (httpReq == null && submitOptions.optJSONObject("email_info") != null)
					{
						cattachmentsInfo = submitOptions.optJSONObject("email_info").optJSONArray("cattachmentsInfo");
					}
					if(cattachmentsInfo != null)
					{
						emailDetails.put("cattachmentsInfo", cattachmentsInfo);
					}	
				}

				String fromAddress = emailDetails.optString("from_address");
				// The from address is validated for the current user. An invalid address throws
				// R6022, which the catch block turns into success false with no error code. A
				// group address sets the flag that is later stored as validation_info on the
				// submit job.
				validationEmailResponse = UserUtils.validateEmailAddress(fromAddress,userBean.getCurrentUserZuidString(),new JSONObject());
				boolean isValidEmailAddress = validationEmailResponse.optBoolean("is_valid_email");
				
				if(!isValidEmailAddress)
				{
					throw new Exception("R6022");
				}
				else
				{
					isGroupEmail= validationEmailResponse.optBoolean("is_group_email",false);
				}
				
				// The email's own store target uses the keys storeinfo and folderid, not
				// store_info and folder_id. A blank or -1 folder is replaced by the user's folder
				// and written back.
				if (emailDetails.has("storeinfo"))
				{
					JSONObject emailStoreInfo = emailDetails.optJSONObject("storeinfo");
					String emailFolderId = emailStoreInfo.optString("folderid");
					logger.log(Level.INFO, "Generating Auth token for docs for folderId : {0}", new Object[]
					{
						emailFolderId
					});
					if(emailFolderId == null || "".equals(emailFolderId) || "-1".equals(emailFolderId))
					{
						emailFolderId = documentMgmtApi.getMyFolderId(currentUserZuid);
						emailDetails.optJSONObject("storeinfo").put("folderid", emailFolderId);
					}
					MailMergeJobUtil.generateAuthTokenForFolder(userBean); // Auth token for folder
				}
				submitOptions.put("email_info", emailDetails);
				fillInfo.put("onsubmit", submitOptions);
			}
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("execute_custom_func"))
			{
				logger.log(Level.INFO, "Generating Auth token for dre for zuid : {0}", new Object[]
				{
					currentUserZuid
				});
				DelugeUtil.generateAuthTokenForDre(user);
			}
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store_in_sheet"))
			{
				logger.log(Level.INFO, "Generating Auth token for storing data in sheet for zuid : {0}", new Object[]
				{
					currentUserZuid
				});
				// A sheet OAuth token is fetched before any sheet call. Three cases follow: with
				// no workbook id a workbook is created; with a workbook but no worksheet id a
				// worksheet is added; with both ids the sheet is used as given. A single space
				// counts as an empty id.
				getOAuthToken(currentUserZuid);
				JSONObject sheetInfo = submitOptions.optJSONObject("sheet_info");
				String workBookId = sheetInfo.optString("workbook_id");
				String workSheetId = sheetInfo.optString("worksheet_id");
				String workSheetName = sheetInfo.optString("worksheet_name");
				ZWSheetAPI zwSheetApi =  ZWApiFactory.getInstance().getZWSheetAPI();
				if (workBookId == null || workBookId.equals("") || workBookId.equals(" "))
				{
					// The worksheet name doubles as the workbook name. Without a worksheet_name
					// key, the names Untitled Spreadsheet and Sheet1 are used.
					String workBookName = workSheetName;
					if(!sheetInfo.has("worksheet_name"))
					{
						workBookName = "Untitled Spreadsheet";
						workSheetName = "Sheet1";
					}
					String parentId = sheetInfo.optString("folder_id");
					ZWProductInfo productInfo = httpReq != null ? documentMgmtApi.getProductInfo(httpReq) : documentMgmtApi.getProductInfo(currentUserZuid, resourceId);
					String defaultParentId = documentMgmtApi.getMyFolderId(currentUserZuid, productInfo);
					// A parent equal to the user's default folder is sent as -1. For example,
					// folder_id F is sent as -1 when F is the default folder, while any other
					// folder id is passed through unchanged.
					if (defaultParentId.equals(parentId))
					{
						parentId = "-1";
					}
					JSONObject createdWorkBookInfo = zwSheetApi.createWorkBook(currentUserZuid, workBookName, parentId, null);
					if(createdWorkBookInfo == null)
					{
						logger.log(Level.INFO, " INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET");
						throw new Exception("INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET");
					}
					workBookId  = createdWorkBookInfo.optString("resource_id");
					workSheetId  = createdWorkBookInfo.optString("worksheet_id");
					submitOptions.optJSONObject("sheet_info").put("workbook_id", workBookId);
					submitOptions.optJSONObject("sheet_info").put("worksheet_id", workSheetId);
					String createdWorkSheetName = createdWorkBookInfo.optString("worksheet_name");
					// The first sheet of a new workbook gets a name chosen by the sheet service.
					// It is renamed when that name differs from the wanted one, and both names are
					// written back into sheet_info.
					if(!createdWorkSheetName.equals(workSheetName))
					{
						zwSheetApi.renameWorkSheet(currentUserZuid, workBookId, createdWorkSheetName, workSheetName);
					}
					submitOptions.optJSONObject("sheet_info").put("worksheet_name", workSheetName);
					submitOptions.optJSONObject("sheet_info").put("workbook_name", workBookName);
				}
				else if (workSheetId == null || workSheetId.equals("") || workSheetId.equals(" "))
				{
					JSONObject createdWorkSheetInfo = zwSheetApi.createWorkSheet(currentUserZuid, workSheetName, workBookId);
					// A failure status throws with the service's error message appended to
					// workSheetNameCreationError; the catch block maps that to F1104.
					if(createdWorkSheetInfo.optString("status").equals("failure"))
					{
						String message = workSheetNameCreationError+createdWorkSheetInfo.optString("error_message");
						throw new Exception(message);
					}
					workSheetId = createdWorkSheetInfo.optString("worksheet_id");
					submitOptions.optJSONObject("sheet_info").put("worksheet_id", workSheetId);
				}
				fillInfo.put("onsubmit", submitOptions);
				// The Submitted time and IP Address columns are inserted with arguments 1 and 1 in
				// every sheet case, including an existing sheet.
				JSONArray defaultFields = new JSONArray();
				defaultFields.put("Submitted time");
				defaultFields.put("IP Address");
				zwSheetApi.insertColumns(currentUserZuid, workBookId, workSheetId, 1, 1, defaultFields);
			}
			if(submitOptions.has("prefill_info") && submitOptions.optJSONObject("prefill_info").has("field_map"))
			{
				// The substrings tested below are keys of object mappings: list with idx for
				// dropdowns, checked with _value for checkboxes, fields for sub forms, and value
				// for the rest. For example, text holding a value key becomes an object, while
				// plain mapping text without these words stays a string, as does matching text
				// that fails to parse.
				JSONObject prefillInfo = submitOptions.optJSONObject("prefill_info");
				JSONObject fieldMap = prefillInfo.optJSONObject("field_map");
				for(String key: fieldMap.keySet())
				{
					String datasrcValue = fieldMap.optString(key);
					// Values that look like a JSON object are stored as objects; others stay as strings.
					if( (datasrcValue.contains("list") && datasrcValue.contains("idx")) || (datasrcValue.contains("checked") && datasrcValue.contains("_value")) ||
						datasrcValue.contains("fields") || datasrcValue.contains("value")
					)
					{
						try
						{
							fieldMap.put(key, new JSONObject(datasrcValue));	
						}
						catch (Exception e)
						{
							fieldMap.put(key, datasrcValue);
						}
					}
				}
				prefillInfo.put("field_map", fieldMap);
				submitOptions.put("prefill_info", prefillInfo);
				fillInfo.put("onsubmit", submitOptions);
			}

			// Settings are saved before any job work. A later failure therefore still leaves them
			// stored, while the response reports success false.
			PrepareDocumentUtil.saveValues(userBean, "fill", null, fillInfo);
			response.put("success", true);
			response.put("fill", fillInfo);
			
			// Templates created from a merge stop here and get no published version, publisher
			// info or fill submit job. Every other caller must pass a non-null HTTP request,
			// because its attribute selects org or public publishing.
			if (isTemplateCreatedFromMerge)
			{
				return response;
			}
			
			String referenceId = null;
			Object publishAttribute = httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED);
			boolean isInternalPublish = publishAttribute != null ? (boolean) publishAttribute : false;
			logger.log(Level.INFO, "isInternalPublish: {0}", isInternalPublish);
			// The published version is looked up for the owner under the org-publish or public
			// share type. Publisher info is built with isTempInfo false, so it holds only the
			// time, the version and the zuid.
			String versionId = documentMgmtApi.getPublishedVersion(userBean.getOwnerZuidString(), resourceId, isInternalPublish ? WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH : WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
			String documentName = resourceInfo.getName();
			JSONObject publisherInfo = getPublisherInfo(currentUserZuid, versionId, userBean, documentName, false);

			// Add a fill submit job if none exists
			if (!FillMergeUtil.isFillSubmitJobExists(userBean, -1))
			{
				// The new job's additional info carries the publisher info, the settings id, the
				// document id and, for a group address, validation_info.
				JSONObject additionalInfo = new JSONObject();
				additionalInfo.put("publisher_info", publisherInfo);
				JSONObject submitSettings = new JSONObject();
				submitSettings.put("settings_id", referenceId);
				additionalInfo.put("submit_settings", submitSettings);
				if(isGroupEmail)
				{
					JSONObject emailInfo = new JSONObject().put("is_group_email",isGroupEmail);
					JSONObject validationInfo = new JSONObject().put("emailInfo",emailInfo);
					additionalInfo.put("validation_info", validationInfo);
				}
				additionalInfo.put("document_id", userBean.getDocumentId());
				FillMergeUtil.addFillSubmitWriterJob(userBean, additionalInfo, versionId);
			}
			else
			{
				// Update the Submit settings for existing job
				List<ZWMailMergeJobInfo> jobsList = FillMergeUtil.getFillSubmitJobs(userBean);
				// Only the first existing job is updated. It is enabled with status 1 when
				// submit_enabled is true, and disabled with 0 otherwise, including when the key is
				// missing.
				ZWMailMergeJobInfo job = jobsList.get(0);
				long fillSubmitJobId = job.getJobId();
				JSONObject additionalInfo = FillMergeUtil.getJobAdditionalInfo(job);
				ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				// Disabling or Enabling the job based on the submission status
				if (fillInfo.optBoolean("submit_enabled"))
				{
					fillMergeApi.updateJobStatus(job, 1);
				}
				else
				{
					fillMergeApi.updateJobStatus(job, 0);
				}
				// The stored submit_settings object must exist, since it is written into without a
				// null check. The new info is saved against the job's previous additional info,
				// and a false result throws so the response reports success false.
				JSONObject submitSettings = additionalInfo.optJSONObject("submit_settings");
				submitSettings.put("settings_id", referenceId);
				if(isGroupEmail)
				{
					JSONObject emailInfo = new JSONObject().put("is_group_email",isGroupEmail);
					JSONObject validationInfo = new JSONObject().put("emailInfo",emailInfo);
					additionalInfo.put("validation_info", validationInfo);
				}
				additionalInfo.put("submit_settings", submitSettings);
				additionalInfo.put("publisher_info", publisherInfo);
				additionalInfo.put("document_id", userBean.getDocumentId());
				boolean updateStatus = FillMergeUtil.updateJobAdditionalInfo(fillSubmitJobId, additionalInfo, job.getAdditionalInfo(), userBean);
				if (!updateStatus)
				{
					throw new Exception("Error in updating job additional info");
				}

			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING,"EXCEPTION IN SAVING FILL TEMPLATE SETTINGS TO DFILE. Exception: ",e);
			// Only three messages get an error code: folder permission (F1102, with a localised
			// message), sheet creation (F1103) and worksheet creation (F1104). All other failures
			// return success false alone.
			String errorMsg = e.getMessage() != null ? e.getMessage() : "";
			
			if(errorMsg.indexOf("FOLDER DOESN'T HAVE WRITE PERMISSION") >= 0)
			{
				response.put("error_code", "F1102");
				String message = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER" , new String[]
				{

				}, user.getLanguage());
				response.put("error_msg", message);
			}
			else if(errorMsg.indexOf("INTERNAL SERVER ERROR, UNABLE TO CREATE SHEET") >= 0)
			{
				response.put("error_code", "F1103");
				response.put("error_msg", errorMsg);
			}
			else if (errorMsg.indexOf(workSheetNameCreationError) >= 0)
			{
				response.put("error_msg", errorMsg);
				response.put("error_code", "F1104");
			}
			response.put("success", false);
		}
		return response;
	}

	/**
	 *	Returns publisher info when document is published (or) saved from fill submit options
	 * @param creatorZuid
	 * @param versionId
	 * @param userBean
	 * @param documentName
	 * @param isTempInfo
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getPublisherInfo(String creatorZuid, String versionId, DocumentDetailsBean userBean, String documentName, boolean isTempInfo) throws Exception
	{		
		JSONObject publisherInfo = new JSONObject();
		
		publisherInfo.put("published_time", new Date().getTime()); // current publish time
		
		String versionStr = null;
		
		// A missing or -1 version id falls back to the file's top version. The version number is
		// stored when the lookup returns a non-empty one; otherwise the version id itself is
		// stored.
		if(versionId == null || versionId.equals("-1"))
		{
			versionId = DocumentUtil.getFileTopVersionId(userBean);
		}
		
		ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
		versionStr = zfsApi.getVersionNumber(userBean.getOwnerZuidString() , userBean.getResourceId(), versionId);
		
		logger.log(Level.INFO, "FILLMERGE: PUBLISHED VERSION. ID: {0}, N0.: {1}", new Object[]{versionId,versionStr});
		publisherInfo.put("published_version", versionStr != null && !versionStr.equals("") ? versionStr : versionId);
		
		// A null or -1 creator leaves out all publisher fields. Name and email are fetched only
		// for temporary info, and a failed lookup is logged so the rest of the info is still
		// returned.
		if(creatorZuid == null || creatorZuid.equals("-1"))
		{
			logger.log(Level.INFO, "FILLMERGE: PUBLISHER INFO NOT PRESENT.");
		}
		else
		{
			publisherInfo.put("publisher_zuid", creatorZuid);			
			if(isTempInfo)
			{
				ZWIAMUser user = null;
				try
				{
					user = ZWApiFactory.getInstance().getZWIamApi().getUser(creatorZuid);
					publisherInfo.put("publisher_email_id", user.getPrimaryEmail());
					publisherInfo.put("publisher_name", user.getDisplayName());
				}
				catch(Exception e1)
				{
					logger.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE FETCHING PUBLISHER DETAILS. EXCEPTION: ",e1);
				}
			}
		}
		return publisherInfo;
	}
	/**
	 * Used get email limit key either user zid or team zid.
	 * @param userBean
	 * @return
	 * @throws Exception
	 */
	public static String getMailLimitKey(DocumentDetailsBean userBean) throws Exception
	{
		// The limit key is resolved from the owner, not the current user, together with the
		// resource id and the document management.
		String ownerZuid = userBean.getOwnerZuidString();
		return PricingUtil.getZidForMailLimit(ownerZuid, userBean.getResourceId(), userBean.getDocumentManagement());
	}
	
	/**
	 * Used convert the stringify recipients list into JSONObject List to Json Array. 
	 * @param recipients
	 * @return
	 * @throws Exception
	 */
	private static JSONArray getRecipientsArray(JSONArray recipients) throws Exception
	{
		// Each entry is converted to its string form and parsed as a JSON object, so JSON strings
		// and objects both come out as objects. For example, the string {"name":"x"} becomes an
		// object with key name. Non-empty text that is not JSON throws.
		JSONArray recipientsObj = new JSONArray();
		for (Object rcptInfo : recipients)
		{
			String rcpt = rcptInfo.toString();
			if(rcpt != null && !rcptInfo.equals(""))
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
	 * Used to get OAuth token for Excels.
	 * 
	 * @param zid
	 * @return
	 * @throws Exception
	 */
	private static String getOAuthToken(String zid) throws Exception
	{
		// The token is scoped to the sheet service's dataAPI.ALL scope and cached under a per-zid
		// key built by RedisKeys.forMailMergeAuthToken. saveFillTemplateSettings passes the
		// current user's zuid as zid.
		String serviceName = "sheetmailmerge";
		String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME;
		String redisKey = RedisKeys.forMailMergeAuthToken(zid, oauthServiceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.SHEET_CLIENT_ID;
		String[] scopes = { WriterConstants.PROPERTY_FILE.OAUTH.SHEET_SERVICENAME + ".dataAPI.ALL" };
		String domainUrl = "sheet";

		return OAuthUtil.getIAMOAuthToken(zid, redisKey, clientId, scopes, oauthServiceName,
				serviceName, domainUrl);
	}
	
	/**
	 * Used to replace Datasrc fields in a given String. Format - ${Field Name}
	 * @param nameString
	 * @param recordData
	 * @return
	 * @throws Exception
	 */
	public static String replaceDatasrcFieldsInString(String nameString, JSONObject recordData) throws Exception
	{
		if(nameString != null && !nameString.equals(""))
		{
			// Scans for ${ and replaces each ${name} whose name is a key in recordData with
			// String.valueOf of that value. Unknown names, and a ${ with no closing brace, are
			// left in place. Null and empty strings are returned as given.
			String pattern = "\\$\\{";
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(nameString);
			
			String patternClose = "\\}";
			Pattern regexClose = Pattern.compile(patternClose);

			int index;
			// Each search runs on the tail after the current position. lastModified holds that
			// tail's offset in the whole string and turns a match start into an absolute index.
			int lastModified = 0;
			while(matcher.find())
			{
				index = matcher.start() + lastModified;
				String splitStringStart = nameString.substring(index+2); // 2 - length of ${
				Matcher matcherClose = regexClose.matcher(splitStringStart);
				if(matcherClose.find())
				{
					String fieldName = splitStringStart.substring(0, matcherClose.start());
					String fieldValue = recordData.has(fieldName) ? String.valueOf(recordData.opt(fieldName)) : null;
					if(fieldValue != null)
					{
						//some changes required to manage the index.
						nameString = nameString.substring(0, index)+fieldValue+splitStringStart.substring(matcherClose.start()+1); 
						// After a replacement, index points at the last character of the inserted
						// value, so the next search starts just after it and never rescans the
						// value. Example: for Hi ${name}! with name Ann, index is 3 and the result
						// is Hi Ann!; index becomes 3 - 1 + 3 = 5, so the next search starts at 6,
						// on the !.
						index = index -1 + fieldValue.length();
					}
					else 
					{
						// An unknown name moves index to its closing brace. For ${x} with no x,
						// index becomes 0 + 2 + 1 = 3, so scanning resumes after the brace.
						index = index + 2 + matcherClose.start();
					}
				}
				// Stops when no text is left after index; otherwise a new matcher scans the
				// remaining tail.
				if(index + 1 >= nameString.length())
				{
					break;
				}
				matcher = regex.matcher(nameString.substring(index+1));
				lastModified = index + 1;
			}
			return nameString;
		}
		else
		{
			return nameString;
		}
	}

	/**
	 * Used to generate the array form fields based on the Related List/ Sub Form Datasrc mapping. 
	 * @param subFormRecord
	 * @param fields
	 * @param jsonModel
	 * @param userBean
	 * @param mfMapping
	 * @return
	 * @throws Exception
	 */
	public static JSONArray generateSubFormFieldRecords(JSONArray subFormRecord, JSONObject fields, MailMergeDataModel jsonModel, DocumentDetailsBean userBean, FieldMappingInfo mfMapping) throws Exception
	{
		// Builds one output object per sub-form row, in row order. Each field's mapping text is
		// filled from that row; fields with an empty mapping are left out of the row object.
		// subFormRecord must not be null.
		JSONArray subFormFieldRecord = new JSONArray();
		for(int i=0;i<subFormRecord.length();i++)
		{
			JSONObject record = subFormRecord.optJSONObject(i);
			JSONObject subformMapping = new JSONObject();

			for(String field : fields.keySet())
			{
				String mapping = fields.optString(field);
				if(mapping != null && !mapping.isEmpty())
				{
					String replacedString = MailMergeFieldUtil.replaceFieldsInText(userBean, mapping, jsonModel, record, mfMapping);
					subformMapping.put(field, replacedString);
				}
			}
			subFormFieldRecord.put(subformMapping);
		}
		return subFormFieldRecord;
	}
	
	/**
	 * Replaces all the Related List fields obtained from recordData.
	 * @param userBean
	 * @param prefillData
	 * @param templateSettings
	 * @param jsonModel
	 * @return
	 * @throws Exception
	 */
	public static JSONObject replaceRLFields(DocumentDetailsBean userBean, JSONObject prefillData, JSONObject templateSettings, MailMergeDataModel jsonModel) throws Exception
	{
		// The bean's current-user zuid is swapped for the zuid stored in the settings while
		// records are fetched, and the original is restored at the end. prefill_info must hold
		// mf_mapping whenever any sub-form entry exists, because getSubformList reads it without a
		// null check.
		String zuidInSettings = templateSettings.optString("zuid");
		String zuidInBean = userBean.getCurrentUserZuidString();
		userBean.setCurrentUserZuidString(zuidInSettings);

		JSONObject mf_mapping = templateSettings.optJSONObject("onsubmit").optJSONObject("prefill_info",new JSONObject()).optJSONObject("mf_mapping");
		FieldMappingInfo mfMapping = new FieldMappingInfo(mf_mapping, null);
		
		for(String prefillInfo : prefillData.keySet())
		{
			Object dataSrcIdObj = prefillData.opt(prefillInfo);
			if(dataSrcIdObj instanceof JSONObject && ((JSONObject) dataSrcIdObj).has("fields")) // check for sub form. If exists just update the id and fields.
			{
				JSONObject mappingJSON = (JSONObject) dataSrcIdObj;
				// id is the parent record id and value is the related list name. Rows are fetched
				// for that single record, and its rows under the list name are mapped through
				// generateSubFormFieldRecords. A null fetch result leaves the entry unchanged.
				String id = mappingJSON.optString("id");
				String value = mappingJSON.optString("value", "");
				JSONArray rlFields = getSubformList(value, mf_mapping);
				String[] record_id = {id};
				JSONObject fieldInfo = getRLRecords(userBean, null, rlFields, record_id);
				if(fieldInfo != null)
				{
					JSONObject fields = mappingJSON.optJSONObject("fields");
					JSONArray subformRecord = fieldInfo.optJSONObject(id, new JSONObject()).optJSONArray(value);
					mappingJSON.put("fields", generateSubFormFieldRecords(subformRecord, fields, jsonModel, userBean, mfMapping));
				}
			}
		}
		userBean.setCurrentUserZuidString(zuidInBean);
		return prefillData;
	}
	
	/**
	 * Builds the one-element request that getRLRecords expects for a related list, with the ids of
	 * every mf_mapping entry whose groupname equals value, ignoring case. Example: value Tasks
	 * with entries {id:t1, groupname:tasks} and {id:n1, groupname:Notes} gives [{info:{id:Tasks,
	 * module:Tasks, type:related_list}, fields:[t1]}].
	 */
	private static JSONArray getSubformList(String value, JSONObject mf_mapping)
	{
		JSONArray rlFields = new JSONArray();
		JSONObject rlInfo = new JSONObject();						
		JSONArray rlfieldsArray = new JSONArray();
		for(String mapping : mf_mapping.keySet())
		{
			Object datasrcInfo = mf_mapping.opt(mapping);
			if(datasrcInfo instanceof JSONObject)			
			{
				JSONObject mappingJSON = (JSONObject) datasrcInfo;
				if(value.equalsIgnoreCase(mappingJSON.optString("groupname")))
				{
					rlfieldsArray.put(mappingJSON.optString("id"));
				}
			}
		}
		JSONObject info = new JSONObject();
		info.put("id", value);
		info.put("module", value);
		info.put("type", "related_list");
		rlInfo.put("info", info);
		rlInfo.put("fields", rlfieldsArray);
		rlFields.put(rlInfo);
		return rlFields;
	}

		
	/**
	 * Gets the sub form data/ records base on the module name and ids sent.
	 * @param userBean
	 * @param fields
	 * @param rlFields
	 * @param recordIds
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlFields, String[] recordIds) throws Exception
	{
		logger.log(Level.INFO, "GET FILLABLE MAILMERGE RECORDS CALLED");

		// The merge data model decides the source; without a model, MAILMERGE_DATA_DELETED is
		// thrown. The connector for that source does the fetch. replaceRLFields reads the result
		// keyed by record id and then by list name.
		MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
		if(jsonModel == null)
		{
			logger.log(Level.INFO,"NO MAILMERGE DETAILS PRESENT");					
			throw new Exception("MAILMERGE_DATA_DELETED");
		}
		int source = jsonModel.getSource(); 
		logger.log(Level.INFO, "MAILMERGE SOURCE TYPE: {0}", new Object[]{source});
		
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		logger.log(Level.INFO, "MAILMERGE RL FIELDS: {0}", new Object[]{rlFields});
		return connector.getRLRecords(userBean, null, rlFields, recordIds, jsonModel);
	}
	
	/**
	 * Used to replace the prefill Field map transferred from merge template.
	 * @param aFieldMap
	 * @param recordData
	 * @param userBean
	 * @param jsonModel
	 * @param mfMapping
	 * @param submitSettings
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getReplacedPrefillFieldMap(JSONObject aFieldMap, JSONObject recordData, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, FieldMappingInfo mfMapping, JSONObject submitSettings) throws Exception
	{
		JSONObject fillInfoJson = new JSONObject();				
		// The input map is copied through its text form, so aFieldMap is left untouched while
		// entries in the copy are replaced in place.
		JSONObject fieldMap = new JSONObject(aFieldMap.toString()); // replacing field map with updated field mapping value
		
		for(String fieldId : fieldMap.keySet())
		{
			Object dataSrcIdObj = fieldMap.opt(fieldId);
			if(dataSrcIdObj instanceof JSONObject)
			{
				JSONObject mappingJSON = (JSONObject)dataSrcIdObj;
				// A dropdown is recognised by its list key and handled separately. Every other
				// object mapping has each known key filled from the record, and checked_value
				// brings unchecked_value along with it.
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
						mappingJSON.put("field_value",replacedFieldVal);
					}
					if(mappingJSON.has("checked_value"))
					{
						String replacedCheckVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("checked_value"), jsonModel, recordData, mfMapping);
						String replacedUncheckVal = MailMergeFieldUtil.replaceFieldsInText(userBean, mappingJSON.optString("unchecked_value"), jsonModel, recordData, mfMapping);
						mappingJSON.put("checked_value",replacedCheckVal);
						mappingJSON.put("unchecked_value", replacedUncheckVal);
					}
					if(mappingJSON.has("fields"))
					{
						// For the three sources named here, a sub form stores only the record's
						// id. Other sources carry the rows inside the record under the list name
						// given in value, so they are mapped now; a missing list gives no rows.
						if(jsonModel.getSource() == MailMergeDataModel.SOURCE.ZOHO_CRM_INWRITER || jsonModel.getSource() == MailMergeDataModel.SOURCE.ZOHO_PROJECTS || jsonModel.getSource() == MailMergeDataModel.SOURCE.ZOHO_CRM)
						{
							mappingJSON.put("id", recordData.optString("id"));
						}
						else
						{
							String value = mappingJSON.optString("value");
							JSONObject fields = mappingJSON.optJSONObject("fields");
							JSONArray subFormRecord = recordData.optJSONArray(value,new JSONArray());
							mappingJSON.put("fields", generateSubFormFieldRecords(subFormRecord, fields, jsonModel, userBean, mfMapping));						
						}
					}
					fieldMap.put(fieldId, mappingJSON);	
				}
			}
			else
			{
				String datasrcFieldId = fieldMap.optString(fieldId);

				// Plain string entries are mapping text; empty ones are left as they are.
				if(datasrcFieldId == null || datasrcFieldId.equals(""))
				{
					continue;
				}

				String replacedString = MailMergeFieldUtil.replaceFieldsInText(userBean, datasrcFieldId, jsonModel, recordData, mfMapping);
				fieldMap.put(fieldId, replacedString);
			}
		}
		// The output uses the upper-case keys FIELD_MAP and SUBMIT_SETTINGS, and
		// readFieldMapFromDFile unwraps FIELD_MAP. A null or empty submitSettings is left out.
		fillInfoJson.put("FIELD_MAP", fieldMap);
		if(submitSettings != null && submitSettings.length() >0)
		{
			fillInfoJson.put("SUBMIT_SETTINGS",submitSettings);
		}
		return fillInfoJson;
	}
	
	/**
	 * Gets prefill data saved in DFile for the given filepath.
	 * @param dfilepath
	 * @param userBean
	 * @return
	 * @throws Exception
	 */
	public static JSONObject readFieldMapFromDFile(String dfilepath,DocumentDetailsBean userBean) throws Exception
	{
		// The zid comes from the third segment of the prefill path. A missing or empty file gives
		// an empty object, and a file without FIELD_MAP is returned whole.
		JSONObject prefillData = new JSONObject();
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		
		String zID = getInfoFromPrefillFilePath(dfilepath).optString("zid");
		byte[] file = zwDFileApi.getDFile(zID, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfilepath);
		if(file != null && file.length !=0)
		{
			String json = new String(file);
			prefillData = new JSONObject(json);
			if(prefillData.has("FIELD_MAP"))
			{
				prefillData = prefillData.optJSONObject("FIELD_MAP");
			}
		}
		return prefillData;
	}

	/**
	 * Used to update dropDown List field based on the dataSource field.
	 * @param fieldId
	 * @param fieldMap
	 * @param recordData
	 * @param userBean
	 * @param jsonModel
	 * @param mfMapping
	 * @return
	 * @throws Exception
	 */
	private static JSONObject updateDropdownInfoInFieldMap(String fieldId, JSONObject fieldMap, JSONObject recordData, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, FieldMappingInfo mfMapping) throws Exception
	{
		JSONObject dropdownInfo = fieldMap.optJSONObject(fieldId);
		// idx defaults to 0 when absent. The selected value text is filled from the record before
		// the list is handled.
		int selIdx = dropdownInfo.optInt("idx");
		String dropdownVal = dropdownInfo.optString("value");
		if((dropdownVal != null) && (!dropdownVal.equals("")))
		{
			String replacedVal = MailMergeFieldUtil.replaceFieldsInText(userBean, dropdownVal, jsonModel, recordData, mfMapping); 
			dropdownInfo.put("value", replacedVal);
		}
		
		Object dropDownList = dropdownInfo.opt("list");

		if(dropDownList instanceof String)
		{
			// A string list names the record field whose values become the list.
			String dropdownString = (String)dropDownList;
			// Merge start and end marker characters are stripped to leave the plain record key. A
			// string value is split on commas, so Red,Green becomes [Red, Green]. Any other value,
			// such as an array, is used as is, and a missing key gives an empty list. idx is not
			// changed in this case.
			dropdownString = dropdownString.replaceAll(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode()),"").replaceAll(String.valueOf(DocumentConstants.UNICODE.MERGE_END.getCode()),"");
			Object dropdownValues = (recordData.has(dropdownString)) ? recordData.opt(dropdownString) : null;
			if(dropdownValues != null && dropdownValues instanceof String)
			{
				dropdownInfo.put("list",recordData.optString(dropdownString).split(","));
			}
			else
			{
				dropdownInfo.put("list",dropdownValues != null ? dropdownValues : new JSONArray());
			}
			fieldMap.put(fieldId, dropdownInfo);
			return fieldMap;
		}
		
		// Any other list must be a JSONArray of mapping texts. Entries that fill to an empty
		// string are removed, and both the loop bound and the counter step back. Example: [A, "",
		// C] with idx 2 gives [A, C] with idx 1, still pointing at C. Removing the selected entry
		// itself moves idx to the entry before it, and removing entry 0 while idx is 0 gives -1.
		JSONArray dropdownArr = (JSONArray) dropDownList;
		int l = dropdownArr.length();
		for(int i=0;i<l;i++)
		{
			String datasrcId = dropdownArr.getString(i);
			String replacedString = MailMergeFieldUtil.replaceFieldsInText(userBean, datasrcId, jsonModel, recordData, mfMapping);
			if(replacedString.equals(""))
			{
				// Empty options are removed and the selected index is shifted.
				dropdownArr.remove(i);
				if(selIdx >= i)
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
	
	
	/**
	 * Used to generate prefill url while resource publish, save template and prefill URL callback.
	 * @param userBean
	 * @param uniqueId
	 * @param httpReq
	 * @param isPublish
	 * @param isOrgPublish
	 * @return
	 * @throws Exception
	 */
	public static String getPrefillURL(DocumentDetailsBean userBean, String uniqueId, HttpServletRequest httpReq, boolean isPublish, boolean isOrgPublish) throws Exception
	{
		String resourceId = userBean.getResourceId();
		String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId, currentUserZuid, httpReq);
		if(customDomain != null && !customDomain.isEmpty())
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
			// Published links ignore any custom domain. Org publishing uses the server name and
			// public publishing the configured writerPublicURL host, both under
			// /published/<rid>/fill/prefill/<id>.
			prefillUrl = "https://" + (isOrgPublish ? WriterConstants.PROPERTY_FILE.SERVERNAME : 
				WriterConstants.PROPERTY_FILE.URL_DETAILS.get("writerPublicURL") ) + context + "/published/" + resourceId + "/fill/prefill/"+uniqueId;
		}
		
		logger.log(Level.INFO,"GET PREFILL URL CALLED. PREFILL URL: {0}",new Object[]{prefillUrl});
		return prefillUrl;
	}
	
	
	/**
	 * Builds <rid>/fill/<zid>/<random>[_<idx>]_prefill_data.json, adding the index only when it is
	 * not -1. For example, R, Z, random S and idx 3 give R/fill/Z/S_3_prefill_data.json.
	 * getInfoFromPrefillFilePath parses this layout back.
	 */
	public static String getFilePathForPrefill(DocumentDetailsBean userBean, String zid, int recordIdx) throws Exception
	{
		String filePath = userBean.getResourceId() + "/fill/" + zid + "/" + CommonUtils.generateRandomString() + 
			(recordIdx != -1 ? "_" + recordIdx : "") + "_prefill_data.json";
		logger.log(Level.INFO,"GET FILEPATH FOR PREFILL CALLED. FILEPATH: {0}",new Object[]{filePath});
		return filePath;
	}
	
	/**
	 * Returns only the email_info, store_info and sign_info sections, each checked for the current
	 * user; any other key in submit_settings is dropped. The section objects are changed in place
	 * and reused. Disallowed addresses become the primary address, and the folder id is replaced
	 * by the validated one.
	 */
	public static JSONObject validateSubmitSettings(JSONObject submit_settings, DocumentDetailsBean userBean) throws Exception
	{	
		JSONObject validSubmitInfo = new JSONObject();
		String currentZuid = userBean.getCurrentUserZuidString();
		if (submit_settings.has("email_info"))
		{
			JSONObject emailInfo = submit_settings.optJSONObject("email_info");
			emailInfo = getValidatedEmailInfo(emailInfo, currentZuid);
			validSubmitInfo.put("email_info",emailInfo);
		}
		if (submit_settings.has("store_info"))
		{
			JSONObject storeInfo = submit_settings.optJSONObject("store_info");
			ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			String validFolderId = zfsngApi.getValidatedFolderId(currentZuid, storeInfo.optString("folder_id"));
			storeInfo.put("folder_id", validFolderId);
			validSubmitInfo.put("store_info",storeInfo);
		}
		
		if (submit_settings.has("sign_info"))
		{
			JSONObject signInfo = submit_settings.optJSONObject("sign_info");
			signInfo = DigisignUtil.getValidatedSignInfo(signInfo, userBean);
			validSubmitInfo.put("sign_info",signInfo);
		}

		return validSubmitInfo;
	}
	
	/**
	 * Reads the saved fill settings, takes prefill_info from the request when present and
	 * otherwise from the settings, and fills the field map from recordData. It then writes the
	 * result to a new prefill file and returns a non-published link carrying the encrypted file
	 * name.
	 */
	public static String savePrefillDataAndGetPrefillURL(DocumentDetailsBean userBean, String zid,MailMergeDataModel jsonModel, JSONObject recordData, int recordIdx, HttpServletRequest httpReq) throws Exception
	{
		JSONObject fillInfo =  PrepareDocumentUtil.getOperationValues(userBean, "fill");
		// Saved fill settings are required even when the request supplies prefill_info, and they
		// must contain onsubmit.
		if(fillInfo == null || fillInfo.length() == 0)
		{
			throw new Exception("Fill template settings not present");
		}
		
		JSONObject prefillInfo = fillInfo.optJSONObject("onsubmit").optJSONObject("prefill_info");
		
		// Without a prefill_info request parameter, the saved prefill_info must exist and be
		// non-empty. When the parameter is present, it always replaces the saved one.
		if(httpReq == null || httpReq.getParameter("prefill_info") == null || new JSONObject(httpReq.getParameter("prefill_info")) == null)
		{
			if(prefillInfo == null || prefillInfo.length() == 0)
			{
				throw new Exception("Prefill info not present");
			}
		}
		
		if(httpReq != null && httpReq.getParameter("prefill_info") != null && new JSONObject(httpReq.getParameter("prefill_info")) != null)
		{
			prefillInfo = new JSONObject(httpReq.getParameter("prefill_info"));
		}
		
		JSONObject fieldMap = prefillInfo.optJSONObject("field_map");
		
		JSONObject mf_mapping = prefillInfo.optJSONObject("mf_mapping");
		FieldMappingInfo mfMapping = new FieldMappingInfo(mf_mapping, null);
		
		JSONObject submitSettings = new JSONObject();
		// Submit settings from the request pass through validateSubmitSettings before being stored
		// with the field map; without a request, none are stored.
		if(httpReq != null && httpReq.getParameter("submit_settings") != null)
		{
			submitSettings = new JSONObject(httpReq.getParameter("submit_settings"));
			submitSettings =  validateSubmitSettings(submitSettings, userBean);
		}
		JSONObject replacedFieldMap = getReplacedPrefillFieldMap(fieldMap,recordData, userBean, jsonModel, mfMapping, submitSettings);
		// A -1 index is looked up among the model's records. If no record matches it stays -1, and
		// the file name then carries no index.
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
		
		// Encrypted under the same key name as drafts, so deletePreFillData can decrypt the ids
		// made here.
		String encodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zoho_writer_fillable_save_resume", prefillFilePath);
		return getPrefillURL(userBean, encodedPath, httpReq, false, false);
	}
	
	/**
	 * Returns the position of the first record that CommonUtils.compareJSONObject finds equal to
	 * recordData, or -1 when none matches.
	 */
	private static int getRecordIndex(MailMergeDataModel jsonModel, JSONObject recordData) throws Exception
	{
		JSONArray records = jsonModel.getRecords();
		int l = records.length();
		for(int i=0;i<l;i++)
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
	 * Gets the info from prefill filepath.
	 * @param prefillFilePath
	 * @return
	 */
	public static JSONObject getInfoFromPrefillFilePath(String prefillFilePath)
	{
		// Splits on / to get rid from segment 0 and zid from segment 2. Example:
		// R/fill/Z/S_3_prefill_data.json splits on _ into four parts, so recordIdx is 3; without
		// an index there are three parts and no recordIdx. This relies on rid, zid and the random
		// part containing no underscore.
		String[] splitPath = prefillFilePath.split("/");
		JSONObject info = new JSONObject();
		info.put("zid",splitPath[2]);
		info.put("rid", splitPath[0]);
		
		String[] underscoreSplit = prefillFilePath.split("_");
		if(underscoreSplit.length > 3)
		{
			info.put("recordIdx", underscoreSplit[1]);
		}
		return info;
	}
	
	/**
	 * Used to save the given prefill data to DFile.
	 * @param documentManagement
	 * @param prefillData
	 * @param prefillFilePath
	 * @return
	 * @throws Exception
	 */
	public static boolean savePreFillData(DocumentManagement documentManagement, JSONObject prefillData, String prefillFilePath) throws Exception
	{
		// The file is stored under the zid parsed from the path, so the path must follow the
		// getFilePathForPrefill layout. The JSON is saved as the bytes of its text.
		String zId = getInfoFromPrefillFilePath(prefillFilePath).optString("zid");
		return ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, prefillFilePath, prefillData.toString().getBytes());
	}
	
	/**
	 * Used to delete prefill data from the dfile.
	 * @param documentManagement
	 * @param prefillId
	 * @return
	 * @throws Exception
	 */
	public static boolean deletePreFillData(DocumentManagement documentManagement, String prefillId) throws Exception
	{
		// The id is decrypted back to the file name. The result is false when the file is already
		// gone, and otherwise the delete call's result.
		String decodedPath = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zoho_writer_fillable_save_resume", prefillId);
		String zId = getInfoFromPrefillFilePath(decodedPath).optString("zid");
		boolean deleteStatus = false;
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		boolean isDFileExists = zwDFileApi.isDFileExist(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, decodedPath);
		if(isDFileExists)
		{
			deleteStatus = zwDFileApi.deleteDFileWithoutRetention(zId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, decodedPath);
		}
		return deleteStatus;
	}
	
	/**
	 * Returns the inital template settings structure for onsubmit operation information of the fill settings.
	 * @param userBean
	 * @return
	 */
	public static JSONObject getDefaultFillTemplateSettings(DocumentDetailsBean userBean)
	{
		JSONObject fillInfo = new JSONObject();
		// Defaults: show_success_msg is the only action, submitters get document.download, and the
		// document name template joins the ${document_name} and ${random_string} placeholders.
		// Every call builds new objects, so callers may change the result freely.
		JSONObject templateSettings = new JSONObject("{\"email_info\":{\"recipients\":\"\"},\"callback_info\":{\"url\":\"\"},\"actions\":[\"show_success_msg\"],\"redirect_info\":{\"url\":\"\"},\"show_success_msg_info\":{\"message\":\"\"},\"sign_info\":{},\"store_info\":{},\"sheet_info\":{},\"forward_draft_info\":{},\"submitter_permissions\":[\"document.download\"],\"document_name\":\"${document_name}_${random_string}\"}");
		fillInfo.put("onsubmit", templateSettings);
		fillInfo.put("zuid", userBean.getCurrentUserZuidString());
		fillInfo.put("submit_enabled", true);
		fillInfo.put("ui_options", new JSONObject("{\"field_navigation_panel\": \"hide\"}"));
		return fillInfo;	
	}
	
	public static JSONObject getValidatedEmailInfo(JSONObject emailInfo, String currentUserZuid) throws Exception
	{
		String from = emailInfo.optString("from_address");
		String replyTo = emailInfo.optString("reply_to");
		
		// Allowed addresses come from getEmailIds(null) and are matched by
		// FillMergeUtil.isUserEmail. emailInfo is changed in place and also returned.
		ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
		String userAllowedEmails = user.getEmailIds(null);
		// The from and reply-to addresses must match one of the user's addresses as a whole.
		// Otherwise they are replaced with the primary email. Empty values are left empty.
		if(!from.equals("") && !FillMergeUtil.isUserEmail(userAllowedEmails, from))
		{
			from = user.getPrimaryEmail();
			emailInfo.put("from_address", from);
			// Replacing the from address also sets from_name to the user's full name; replacing
			// reply_to changes no name.
			emailInfo.put("from_name", user.getFullName());
		}
		if(!replyTo.equals("") && !FillMergeUtil.isUserEmail(userAllowedEmails, replyTo))
		{
			logger.log(Level.INFO, "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: {0}", new Object[]{from});
			replyTo = user.getPrimaryEmail();
			emailInfo.put("reply_to", replyTo);
		}
		return emailInfo;
	}
	
	/**
	 * Returns a copy of the fill settings for the current user, with the folder, sign and email settings validated. 
	 * @param userBean
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getClonedFillTemplateSettings(DocumentDetailsBean userBean) throws Exception
	{
		JSONObject clonedSettings = new JSONObject();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		
		// The saved settings are deep-copied through their text form, so the stored settings stay
		// unchanged. With no saved settings the result is null.
		JSONObject fillInfo =  PrepareDocumentUtil.getOperationValues(userBean, "fill");
		
		if(fillInfo != null && fillInfo.length() != 0)
		{
			fillInfo = new JSONObject(fillInfo.toString());
			
			// The copy is assigned to the current user. For each enabled action, the store folder,
			// sign info and email info are rechecked for this user through getValidatedFolderId,
			// getValidatedSignInfo and getValidatedEmailInfo.
			fillInfo.put("zuid", currentUserZuid);
			
			JSONObject submitOptions = fillInfo.optJSONObject("onsubmit");
			
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store"))
			{
				String folderId = submitOptions.optJSONObject("store_info").optString("folder_id");
				folderId = documentMgmtApi.getValidatedFolderId(currentUserZuid, folderId);
				submitOptions.optJSONObject("store_info").put("folder_id", folderId);
			}
			if (submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("sign"))
			{
				JSONObject signInfo = submitOptions.optJSONObject("sign_info");
				signInfo = DigisignUtil.getValidatedSignInfo(signInfo, userBean);
				submitOptions.put("sign_info", signInfo);
			}
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("email"))
			{
				JSONObject emailInfo = submitOptions.optJSONObject("email_info");
				emailInfo = getValidatedEmailInfo(emailInfo, currentUserZuid);
				if(emailInfo.has("storeinfo"))
				{
					String folderId = emailInfo.optJSONObject("storeinfo").optString("folderid");
					folderId = documentMgmtApi.getValidatedFolderId(currentUserZuid, folderId);
					emailInfo.optJSONObject("storeinfo").put("folderid", folderId);
				}
				submitOptions.put("email_info", emailInfo);
			}
			// The sheet folder is rechecked only when sheet_info has a folder_id; other sheet
			// settings, such as workbook ids, are copied unchanged.
			if(submitOptions.has("actions") && submitOptions.optJSONArray("actions").toList().contains("store_in_sheet") && submitOptions.optJSONObject("sheet_info").has("folder_id"))
			{
				String folderId = submitOptions.optJSONObject("sheet_info").optString("folder_id");
				folderId = documentMgmtApi.getValidatedFolderId(currentUserZuid, folderId);
				submitOptions.optJSONObject("sheet_info").put("folder_id", folderId);
			}
			fillInfo.put("onsubmit", submitOptions);
			clonedSettings.put("fill", fillInfo);
			return clonedSettings;	
		}
		return null;	
	}
	
	
	/**
	 * Gets the filled data for the passed fieldId from the fill data.
	 * @param fillData
	 * @param fieldId
	 * @param isSequenceField
	 * @return
	 * @throws Exception
	 */
	public static String getFilledFieldValue(JSONObject fillData, String fieldId, boolean isSequenceField) throws Exception
	{
		// Fill data maps field ids to objects, and every value other than the meta keys
		// is_test_submission and sequence_number_info must be an object. For the matching key, the
		// result is "6" when present, else "1"; but when "6" exists without "7" and "1" is a
		// string, "1" wins. So {1:x, 6:y} gives x, {1:x, 6:y, 7:z} gives y, and {1:x} gives x. No
		// match, or a null or empty fieldId, gives null.
		String fieldValue = null;
		for(String key: fillData.keySet())
		{
			if (key == null || key.equals("is_test_submission") || key.equals("sequence_number_info"))
			{
				continue;
			}
			JSONObject fieldJson = fillData.optJSONObject(key);
			
			String fieldLabel = fieldJson.optString("2");
			if(fieldId == null || "".equals(fieldId))
			{
				continue;
			}
			if(isSequenceField)
			{
				fieldLabel = fieldLabel.replaceAll(" ","_");	
			}

			if(fieldId.equals(key))
			{
				fieldValue = fieldJson.has("6")? fieldJson.optString("6") : fieldJson.optString("1");
			}
	
			boolean hasResult = fieldJson.has("6");
			Object fieldVal = fieldJson.opt("1");
	
			if (fieldId.equals(key) && hasResult && !fieldJson.has("7") && fieldVal instanceof String)	
			{
				fieldValue = (String) fieldVal;	
			}
		}
		return fieldValue;
	}
	
	/**
	 * Returns the signInfo object with all the recipient email address evaluated based on the conditions applied to it.
	 * @param signInfo
	 * @param recordData
	 * @param isMergeAndSign
	 * @param jsonModel
	 * @param mmRecordData
	 * @return
	 * @throws Exception
	 */
	public static JSONObject getEvaluatedSignInfo(JSONObject signInfo, JSONObject recordData, boolean isMergeAndSign, MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception
	{
		// Settings without a conditions object are returned untouched.
		JSONArray recipients = signInfo.optJSONArray("recipients");
		JSONArray evaluatedRecipients = new JSONArray();
		if(!signInfo.has("conditions"))
		{
			return signInfo;
		}

		logger.log(Level.INFO, "GET EVALUATED SIGN INFO CALLED WITH CONDITIONS.");
		JSONObject conditions = signInfo.optJSONObject("conditions");

		int l = recipients.length();
		for(int i=0;i<l;i++)
		{
			JSONObject rcpt = recipients.optJSONObject(i);
			// Recipients without conditions are kept as they are. A conditional recipient is kept
			// only if one of its conditions matches; otherwise it is dropped.
			if(!rcpt.has("conditions"))
			{
				evaluatedRecipients.put(rcpt);
				continue;
			}
			JSONArray rcptCondtns = rcpt.optJSONArray("conditions");
			// The chosen email goes under the key email in merge-and-sign mode, else under
			// recipient_<order>. order is signing_order or the 1-based position, so the third
			// recipient with no signing_order writes recipient_3.
			int order = rcpt.has("signing_order") ? rcpt.optInt("signing_order") : i + 1;
			
			String actionType = rcpt.optString("action_type");

			int k = rcptCondtns.length();
			for(int j=0;j<k;j++)
			{
				JSONObject condtnlRcpt = rcptCondtns.optJSONObject(j);

				JSONObject condtnlRcptInfo = condtnlRcpt.optJSONObject("recipient_info");
				String condtn = condtnlRcpt.optString("condition_id");
				// Conditions are tried in order: ignore never matches, else always matches, and
				// any other id must exist in conditions and be satisfied. A match whose email is
				// empty or the literal ${} is skipped in favour of the next. The first usable
				// match fills the recipient and ends the search.
				if(condtn.equals("ignore") || condtn.equals("else") || conditions.has(condtn))
				{
					JSONObject condition = conditions.optJSONObject(condtn);

					if(!condtn.equals("ignore") && (condtn.equals("else") || isConditionSatisfied(condition, recordData, jsonModel, mmRecordData)))
					{
						String emailKey = isMergeAndSign ? "email" : "recipient_"+order; 
						String evaluatedEmail = condtnlRcptInfo.optString("email");
						if(evaluatedEmail.equals("") || evaluatedEmail.equals("${}"))
						{
							continue;
						}

						if(actionType.equals("in_person_sign"))
						{
							// In-person signers get the email and name inside
							// in_person_signer_info, which must exist; the top-level email key is
							// not set for them.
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
			}
		}
		// The in-person pass runs on the already filtered list and still reads conditions, so
		// conditions is removed only after it.
		signInfo.put("recipients", evaluatedRecipients);
		signInfo.put("recipients", getEvaluatedInPersonRecipients( signInfo,  recordData, isMergeAndSign, jsonModel, mmRecordData));
		signInfo.remove("conditions");
		return signInfo;
	}


	/**
	 * Second pass for in_person_sign recipients that carry in_person_conditions, using the same
	 * matching rules; all other recipients pass through. A match writes the email under email or
	 * recipient_<order>, and the name from recipient_info's name key. A recipient whose in-person
	 * conditions all fail is dropped.
	 */
	private static JSONArray getEvaluatedInPersonRecipients(JSONObject signInfo, JSONObject recordData, boolean isMergeAndSign, MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception
	{
		JSONArray evaluatedRecipients = new JSONArray();
		// conditions is known to exist here, because the only caller runs this after checking for
		// it.
		JSONObject conditions = signInfo.optJSONObject("conditions");
		JSONArray recipients = signInfo.optJSONArray("recipients");

		int l = recipients.length();
		for(int i=0;i<l;i++)
		{
			JSONObject rcpt = recipients.optJSONObject(i);

			String actionType = rcpt.optString("action_type");
			if(!rcpt.has("in_person_conditions") || !actionType.equals("in_person_sign"))
			{
				evaluatedRecipients.put(rcpt);
				continue;
			}
			
			logger.log(Level.INFO, "GET EVALUATED SIGN INFO CALLED WITH INPERSON CONDITIONS.");
			JSONArray rcptCondtns = rcpt.optJSONArray("in_person_conditions");
			int order = rcpt.has("signing_order") ? rcpt.optInt("signing_order") : i + 1;
			
			int k = rcptCondtns.length();
			for(int j=0;j<k;j++)
			{
				JSONObject condtnlRcpt = rcptCondtns.optJSONObject(j);

				JSONObject condtnlRcptInfo = condtnlRcpt.optJSONObject("recipient_info");
				String condtn = condtnlRcpt.optString("condition_id");
				if(condtn.equals("ignore") || condtn.equals("else") || conditions.has(condtn))
				{
					JSONObject condition = conditions.optJSONObject(condtn);

					if(!condtn.equals("ignore") && (condtn.equals("else") || isConditionSatisfied(condition, recordData, jsonModel, mmRecordData)))
					{
						String emailKey = isMergeAndSign ? "email" : "recipient_"+order; 
						String evaluatedEmail = condtnlRcptInfo.optString("email");
						if(evaluatedEmail.equals("") || evaluatedEmail.equals("${}"))
						{
							continue;
						}

						rcpt.put(emailKey, evaluatedEmail);
						rcpt.put("recipient_name", condtnlRcptInfo.optString("name"));
						evaluatedRecipients.put(rcpt);
						break;
					}
				}
			}				
		}
		return evaluatedRecipients;
	}	
	
	/**
	 * Validating Condition by executing
	 * @param conditionInfo
	 * @param record
	 * @param jsonModel
	 * @param mmRecordData
	 * @return
	 */
	static boolean isConditionSatisfied(JSONObject conditionInfo, JSONObject record, MailMergeDataModel jsonModel, JSONObject mmRecordData)
	{
		try
		{
			// A missing condition counts as satisfied. Otherwise every entry of condition gets a
			// result, and pattern then combines those results. Any exception makes the condition
			// fail instead of propagating.
			if(conditionInfo == null)
			{
				return true;
			}
			logger.log(Level.INFO,"conditionInfo {0} record {1}",new Object[]{conditionInfo,record});
			
			String pattern = conditionInfo.optString("pattern");
			
			JSONArray conditions = conditionInfo.optJSONArray("condition");
			JSONObject fieldInfos = conditionInfo.optJSONObject("fieldInfos");

			executeCondition(conditions, record, fieldInfos, jsonModel, mmRecordData);
			
			return evalConditions(conditions, pattern);
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE EXECUTING CONDITIONS",e);
			return false;
		}
	}

	/**
	 * Execute the Conditions on given record applying the operators.
	 * @param conditions
	 * @param record
	 * @param fieldInfos
	 * @param jsonModel
	 * @param mmRecordData
	 * @throws Exception
	 */
	private static void executeCondition(JSONArray conditions, JSONObject record, JSONObject fieldInfos, 
			MailMergeDataModel jsonModel, JSONObject mmRecordData) throws Exception 
	{
		// A placeholder bean with -1 ids is built once and is used only when replaceFieldsInText
		// is called for a data model.
		DocumentDetailsBean userBean = new DocumentDetailsBean("-1","-1","-1",null,1,new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS));
		
		int conditionLen = conditions.length();
		for (int i = 0; i < conditionLen; i++)
		{
			JSONObject condition = conditions.getJSONObject(i);
			JSONObject lhsInfo = condition.getJSONObject("lhs");
			String lhsFieldId = lhsInfo.optString("fieldId");
			String rhsFieldId = null; 
			
			// The left side is the filled value of the lhs field, read by getFilledFieldValue with
			// sequence handling off.
			String lhs = getFilledFieldValue(record, lhsFieldId, false);
			
			JSONObject rhsInfo = condition.getJSONObject("rhs");
			
			// A right side with braces holds field references: {Name} becomes ${Name} and is first
			// filled from the fill record by FillMergeUtil.replaceFieldsInString.
			String rhs = rhsInfo.optString("value", "");
			if(rhs.indexOf("{") > -1 && rhs.indexOf("}") > -1)
			{
				rhs = rhs.replaceAll("\\{","\\$\\{");
				rhs = FillMergeUtil.replaceFieldsInString(rhs, record, false);
			
				JSONObject mapping = fieldInfos;
				try
				{
					JSONArray fInfos = rhsInfo.getJSONArray("fieldInfo");
					JSONObject fieldInfo = fInfos.getJSONObject(0);
					rhsFieldId = fieldInfo.optString("fieldId");
					
					if (mapping == null) // If merge field information not present get it here
					{
						// Without fieldInfos, the text between the merge start and end markers is
						// replaced by the id of the first rhs fieldInfo, and a plain text mapping
						// is made for that id. A missing fieldInfo array is logged, and the right
						// side is kept as it is.
						int mergeStartIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
						int mergeEndIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
						rhs = rhs.substring(0, mergeStartIdx) + rhsFieldId + rhs.substring(mergeEndIdx + 1);

						mapping = new JSONObject();
						fieldInfo = new JSONObject();
						fieldInfo.put("id", rhsFieldId);
						fieldInfo.put("display_name", rhsFieldId);
						fieldInfo.put("type", "text");
						mapping.put(rhsFieldId, fieldInfo);
					}
				}
				catch(Exception e)
				{
					logger.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE REPLACING MERGE FIELDS. ",e);
				}
				// With a data model, merge fields still left in the right side are filled from the
				// mail-merge record mmRecordData.
				if(jsonModel != null)
				{
					FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mapping,null);
					rhs = MailMergeFieldUtil.replaceFieldsInText(userBean,rhs,jsonModel,mmRecordData,fieldMappingInfo);
				}
			}
			
			String operant = condition.optString("operator");
			
			// An operator ending in -IC compares in lower case, so Is-IC with Ann and ANN is true.
			if (operant.contains("-IC")) //No I18N
			{
				lhs = lhs.toLowerCase();
				rhs = rhs.toLowerCase();
				operant = operant.replace("-IC", "");
			}
			//date field
						
			JSONObject lhsDateInfo = null;
			JSONObject rhsDateInfo = null;
			
			JSONObject lhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(lhsFieldId) : null;
			JSONObject rhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(rhsFieldId) : null;
			if(lhsFieldInfo != null)
			{
				lhsDateInfo = lhsFieldInfo.optJSONObject("date_info");
			}
			
			if(rhsFieldInfo != null)
			{
				rhsDateInfo = rhsFieldInfo.optJSONObject("date_info");
			}
			if (lhsFieldInfo != null && rhsFieldInfo == null && rhsInfo.has("value") && rhsInfo.has("isauto"))
			{
				try 
				{
					rhsFieldInfo = CommonUtils.cloneJsonObject(lhsFieldInfo);
					rhsFieldInfo.put("val", rhsInfo.get("value"));
					rhsFieldInfo.put("isauto", rhsInfo.get("isauto"));
				}
				catch(Exception e)
				{
					logger.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE EXECUTING CONDITION",e);
				}
			}

			// Every operator is evaluated as text. The outcome is stored on the condition as
			// result, which evalConditions reads.
			boolean result = false;
			result = executeTextFilterCondition(operant, lhs, rhs); //Text
			
			condition.put("result", result);
		}
		return;
	}
	
	
	/**
	 * 
	 * @param operand
	 * @param lhs
	 * @param rhs
	 * @return
	 */
	private static boolean executeTextFilterCondition(String operand, String lhs, String rhs)
	{
		// Operator names must match exactly, case included. Greater Than and Less Than parse both
		// sides as int only when CommonUtils.isNumber accepts both, so 10 Greater Than 9 is true
		// although text order would say otherwise. The empty checks look only at the left side. An
		// unknown operator gives false.
		boolean result = false;
		switch(operand)
		{
			case "Is": // Text & Level & List & String
			{
				result = lhs.equals(rhs);
				break;
			}
			case "Is not":
			{				
				result = !lhs.equals(rhs);
				break;
			}
			case "Contains": //Text and Level && String
			{
				result = ((lhs.indexOf(rhs) != -1));
				break;
			}					
			case "Does not Contain":
			{
				result = ((lhs.indexOf(rhs) == -1));
				break;
			}
			case "Begins With":
			{
				result = lhs.startsWith(rhs);
				break;
			}
			case "Ends With":
			{
				result = lhs.endsWith(rhs);
				break;
			}
			case "Greater Than": //Level
			{
				result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs) && Integer.parseInt(lhs) > Integer.parseInt(rhs);
				break;
			}
			case "Less Than":
			{
				result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs) && Integer.parseInt(lhs) < Integer.parseInt(rhs);
				break;
			}
			case "Is Not Empty": //Text
			{
				result = lhs.length() > 0;
				break;
			}
			case "Is Empty":
			{
				result = lhs.length() == 0;
				break;
			}
			default:
			{
				break;
			}
		}			
		return result;
	}
	
	
	/**
	 * 
	 * @param conditions
	 * @param pattern
	 * @return
	 */
	private static boolean evalConditions(JSONArray conditions, String pattern) 
	{
		// Pattern tokens are separated by single spaces. Each numeric token is a 1-based condition
		// index and is replaced by that condition's result, so ( 1 AND 2 ) with results true and
		// false becomes ( true AND false ).
		boolean result = false;
		String[] patternArray = pattern.split(" ");
		
		for(int i=0;i<patternArray.length;i++)
		{
			String item = patternArray[i];
			if(CommonUtils.isNumber(item))
			{
				int conIdx = Integer.parseInt(item);
				JSONObject condition = conditions.getJSONObject(conIdx - 1);

				boolean conResult = condition.optBoolean("result", false);
				patternArray[i] = String.valueOf(conResult);
			}
		}
		pattern = String.join(" ", patternArray);
		
		// Innermost groups are solved first: the first ) and the last ( before it bound a group,
		// which evalPattern reduces to true or false, until no ) remains. Example: ( ( true OR
		// false ) AND true ) becomes ( true AND true ) and then true.
		int endIndex = pattern.indexOf(")");
		while(endIndex != -1)
		{
			String subPattern = pattern.substring(0,endIndex+1);
			int startIndex = subPattern.lastIndexOf("(");
			String singlePattern = pattern.substring(startIndex, endIndex+1);
			pattern = pattern.substring(0, startIndex) + evalPattern(singlePattern) +  pattern.substring(endIndex+1);
			
			endIndex = pattern.indexOf(")");
		}
		// The result is true only when the reduced text is exactly true. Operators must therefore
		// sit inside parentheses to be reduced; a bare 1 AND 2 stays as text and gives false.
		pattern = pattern.trim();
		if(pattern.equals("true"))
		{
			result = true;
		}
		return result;
	}
	
	/**
	 * Reduces one parenthesised group that uses a single operator: OR if the text contains OR
	 * anywhere, otherwise AND. The pieces are folded left two at a time after brackets are
	 * stripped, so ( true OR false OR false ) gives true. In a group mixing both operators only OR
	 * splits, so ( true AND false OR true ) compares true AND false with true and gives true.
	 */
	private static String evalPattern(String pattern) 
	{
		String operator = "AND";
		if(pattern.indexOf("OR") >-1)
		{
			operator = "OR";
		}
			
		ArrayList<String> patternArray = new ArrayList<String>( Arrays.asList(pattern.split(operator)));
		while (patternArray.size() > 1)
		{
			String firstValue = patternArray.get(0).replace("(", "").replace(")", "").trim();
			String secondValue = patternArray.get(1).replace("(", "").replace(")", "").trim();
			boolean result = false;
			if ("OR".equals(operator))
			{
				if( "true".equals(firstValue) || "true".equals(secondValue) )
				{
					result = true;
				}
			}
			else if ("true".equals(firstValue) && "true".equals(secondValue))
			{
				result = true;
			}
			patternArray.set(0, String.valueOf(result));
			patternArray.remove(1);
		}
		String result = patternArray.get(0).replace("(", "").replace(")", "").trim();
		
		return result;
		
	}
	
	/**
	 * Uploads attachments of fillable document.
	 * @param userBean
	 * @param dfileId
	 * @return
	 * @throws Exception
	 */
	public static JSONObject uploadAttachment(DocumentDetailsBean userBean, String dfileId) throws Exception
	{
		JSONObject response = new JSONObject();
		JSONObject finalStatus = new JSONObject();
		JSONObject fieldAttachmentId = new JSONObject();
		// The files to upload come from FillMergeUtil.getFillImageJSON, keyed by file id. Each
		// entry names its field, Base64 bytes, format, file name and target folder.
		JSONObject fileList = FillMergeUtil.getFillImageJSON(userBean, dfileId);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		Boolean status = true;
		
		logger.log(Level.INFO,"FILLSUBMIT: UPLOAD ATTACHMENT CALLED. DFILEID: {0}", new Object[]{
			dfileId
		});
		ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		
		Iterator<String> fileIds = fileList.keys();
		
		while(fileIds.hasNext())
		{
			String fileId = fileIds.next();
			JSONObject fileObj = fileList.optJSONObject(fileId);
			String attachmentRId = "";
			String fieldId = fileObj.optString("fieldId");
			String fileBytes = fileObj.optString("fileBytes");
			String format = fileObj.optString("format");
			String fileName = fileObj.optString("fileName");
			String folderId = fileObj.optString("folderId");
			
			// An empty folder id means the current user's folder. A folder without write
			// permission throws, which ends the whole upload.
			if(folderId.length() == 0)
			{
				folderId = zfsngApi.getMyFolderId(currentUserZuid);
			}
			
			if (!FillMergeUtil.isWritePermissionAvailable(zfsngApi, currentUserZuid, folderId))
			{
				logger.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
				throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
			}
			
			byte[] data = Base64.getDecoder().decode(fileBytes);
			ZWAttachment attachment = new ZWAttachment(fileId, fileName, format, data);
			logger.log(Level.INFO, "FILLSUBMIT: fieldId {0} fileId {1}",new Object[]{fieldId,fileId});
			// Each upload uses both the owner and the current user zuids. The first failed status
			// stops the loop: attachmentStatus is false, and no attachmentId or FileUpload map is
			// returned, although earlier files were already uploaded.
			JSONObject fileInfo = zfsngApi.uploadFile(ownerZuid, currentUserZuid , folderId , attachment);
			
			if("failed".equals(fileInfo.optString("status")))
			{
				status = false;
				break;
			}
			attachmentRId = fileInfo.optString("rid");			
			
			JSONArray fileIdForEachField = fieldAttachmentId.optJSONArray(fieldId);
			if(fileIdForEachField == null)
			{
				fileIdForEachField = new JSONArray();
			}
			fileIdForEachField.put(attachmentRId);
			
			// attachmentId maps each field id to a single resource id, so when a field has several
			// files only the last one's id remains. FileUpload keeps the last status per field.
			fieldAttachmentId.put(fieldId, attachmentRId);
			finalStatus.put(fieldId, fileInfo.optString("status"));
		}
		if(status)
		{
			response.put("attachmentId", fieldAttachmentId);
			response.put("FileUpload", finalStatus);
		}
		response.put("attachmentStatus", status);
		return response;

	}
	
	/**
	 * Update attachments info in data for the field submit of fillable document.
	 * @param attachmentRids
	 * @param fillData
	 * @return
	 * @throws Exception
	 */
	public static JSONObject updateAttachmentInfoInData(JSONObject attachmentRids, JSONObject fillData) throws Exception
	{
		// For each field id with an uploaded resource id, "6" becomes DOMAIN plus that id, and
		// every other top-level field with the same "2" label gets the same link. Field ids not
		// found at the top level are looked for inside sub-form tables.
		Iterator<String> attachmentIds = attachmentRids.keys();	
		while(attachmentIds.hasNext())
		{
			String fieldId = attachmentIds.next();
			String value = attachmentRids.optString(fieldId);
			if(fillData.optJSONObject(fieldId) != null)
			{
				fillData.optJSONObject(fieldId).put("6", DOMAIN+value);
				String labelValue = fillData.optJSONObject(fieldId).optString("2");
				Iterator<String> fillId = fillData.keys();
				while(fillId.hasNext())
				{
					String fillFieldId = fillId.next();
					if(fillData.optJSONObject(fillFieldId) != null && fillData.optJSONObject(fillFieldId).optString("2").equals(labelValue))
					{
						fillData.optJSONObject(fillFieldId).put("6", DOMAIN+value);					
					}
				}
			}
			else 
			{
				handleSubFormFileUploadField(fillData, fieldId, value);
			}
		}
		return fillData;
	}
	
	/**
	 * Gets the credit point for the packageName and zid.
	 * @param zId
	 * @param serviceName
	 * @return
	 * @throws Exception
	 */
	public static long getAvailableCreditPoints(String zId, String serviceName) throws Exception
	{
		// First resolves which zid holds the credit points for the service, then returns that
		// zid's available points.
		String zid = ZWServiceOrgUtils.getZidForCreditPoints(serviceName, zId);
		CreditPoints creditPoints = CreditPointsUtil.getCredits(zid);
		return creditPoints.getAvailablePoints();
	}
	
	/**
	 * Checks the credit points and modify the conversion str for the is_test_submission option if credits are not present.
	 * @param zId
	 * @param databean
	 * @return
	 * @throws Exception
	 */
	public static long checkForCreditsAndModifyConversionBean(String zId, ConversionDataBean databean) throws Exception
	{
		String serviceNameForLicense = LicenseUtils.getServiceName(zId);
		long availablePoints = getAvailableCreditPoints(zId, serviceNameForLicense);
		
		// With fewer than one point, the fill data gets is_test_submission true, and the object is
		// created if absent. The bean is changed in place, and conversion continues either way.
		// reserveCreditsForPDFForm reserves a job id only when the returned count is at least 1.
		if (availablePoints < 1) 
		{
			JSONObject fillableFieldDataJSON = databean.getFillableFieldData();
			fillableFieldDataJSON = (fillableFieldDataJSON == null) ? new JSONObject() : fillableFieldDataJSON;
			fillableFieldDataJSON.put("is_test_submission", true);
			databean.setFillableFieldData(fillableFieldDataJSON);
		}
		logger.log(Level.INFO,"ZID: {0}, SERVICE: {1}, AVAILABLE CREDIT POINTS: {2}",new Object[]
		{
			zId,
			serviceNameForLicense,
			availablePoints
		});
		return availablePoints;
	}

	/**
	 * Handles the sub-form file upload field and updates the value accordingly.  
	 * @param fillableFieldData
	 * @param key
	 * @param value
	 * @return
	 */
	public static JSONObject handleSubFormFileUploadField(JSONObject fillableFieldData, String key, String value)
	{

		// Sub-form fields sit inside top-level entries whose "1" value is an array of rows, each
		// row an array of objects keyed by field id. Every object holding key gets "6" set to
		// DOMAIN plus value, in every row. A row that is not an array is written back as an empty
		// array.
		for(String fillablekey: fillableFieldData.keySet()){

			JSONObject keyValue = fillableFieldData.optJSONObject(fillablekey);
			if(keyValue != null && keyValue.opt("1") instanceof JSONArray){
				JSONArray tableRows = keyValue.optJSONArray("1");
				for(int i=0;i<tableRows.length();i++)
				{
					JSONArray rowFields = tableRows.optJSONArray(i, new JSONArray());
					for(int j=0;j<rowFields.length();j++)
					{
						JSONObject fieldInfo = rowFields.optJSONObject(j);
						if(fieldInfo.keySet().contains(key)){
							JSONObject fields = fieldInfo.optJSONObject(key);
							fields.put("6",DOMAIN+value);
							fieldInfo.put(key, fields);
						}
						rowFields.put(j, fieldInfo);
					}
					tableRows.put(i, rowFields);
				}
				keyValue.put("1", tableRows);
				fillableFieldData.put(fillablekey, keyValue);
			}
		}
		return fillableFieldData;
	}
	
	/**
	 *  Method to retrieve all fillable related fields present inside document as json data.
	 */
	public static JSONObject getFillableFieldsInDocument(DocumentDetailsBean documentDetailsBean,String actionName) 
	{
		JSONObject fieldData = new JSONObject();
		try
		{
			// The content string comes with a styles array indexed by character position, so the
			// style for a marker at position i is styles[i].
			JSONObject fileContent = DocUtil.getDocumentContent(documentDetailsBean, null, false, false);
			String contentStr = fileContent.optString("content");
			JSONArray formatArray = fileContent.optJSONArray("styles");
			
			// Matches field-start, image, table and table-end marker characters. Only a field
			// start with type fillablefield, or an image with ffInfo, is collected; table markers
			// match but are never collected.
			String pattern = DocumentConstants.UNICODE.FIELD_START.getCode() +"|"+ DocumentConstants.UNICODE.IMAGE.getCode() +
					"|"+ DocumentConstants.UNICODE.TABLE.getCode()+ "|"+DocumentConstants.UNICODE.TABLEEND.getCode();
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(contentStr);
			
			while (matcher.find()) 
			{
				int rangeStartIdx = matcher.start();
				JSONObject currentFormat = formatArray.optJSONObject(rangeStartIdx);
				
				if(currentFormat != null)
				{
					boolean isFillableField = contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.FIELD_START.getCode() && currentFormat.optString("type").equals("fillablefield");
					boolean isFillableImage = (!isFillableField && contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode() && currentFormat.has("ffInfo"));
					
					if(isFillableField || isFillableImage)
					{
						String fieldId = currentFormat.optString("id");
						addDefaultValuesInFieldFormat(currentFormat);
						// Results are keyed by the style's id, so a repeated id keeps the later
						// style, and style objects get their defaults in place. Any exception is
						// logged, and the fields found so far are returned.
						fieldData.put(fieldId, currentFormat);
					}
				}
			}
			
		}
		catch (Exception e) 
		{
			logger.log(Level.INFO, "V8::Exception while getting fillable field data from zdoc...",e);
		}
		
		return fieldData;
	}
	
	/**
	 * Used to set default read-only, mandatory and helptext attributes for the fillable fields.
	 */
	private static void addDefaultValuesInFieldFormat(JSONObject currentFormat) throws Exception 
	{
		// Only missing keys are added, so existing values are kept even when they are false or
		// empty.
		if(!currentFormat.has("disabled"))
		{
			currentFormat.put("disabled", false);
		}
		if(!currentFormat.has("mandatory"))
		{
			currentFormat.put("mandatory", false);
		}
		if(!currentFormat.has("helpText"))
		{
			currentFormat.put("helpText","");
		}
	}
}
