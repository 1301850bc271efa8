/*
 * Static helpers that run document import and export. They check the size and format of incoming
 * bytes, then pick one of four paths: return the bytes unchanged, post them to a PDF conversion
 * endpoint, convert a PDF locally, or post them to the general conversion endpoint. The HTTP
 * status and body are then turned into bytes or a ConversionException code. startImport converts
 * to zdoc, builds JSON from it and runs migration; startExport wraps the same conversion with an
 * optional export cache kept as files through the file API. Other helpers strip HTML styles, zip
 * HTML with its images, add text watermarks through Aspose, count document characters, and mail
 * failure or slow-conversion reports.
 */
package com.zoho.writer.lib.conversion;

import com.aspose.words.Document;
import com.aspose.words.FileCorruptedException;
import com.aspose.words.HeaderFooter;
import com.aspose.words.HeaderFooterCollection;
import com.aspose.words.IncorrectPasswordException;
import com.aspose.words.Paragraph;
import com.aspose.words.Section;
import com.aspose.words.Shape;
import com.aspose.words.TextPath;
import com.aspose.words.UnsupportedFileFormatException;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.TextWatermarkBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WatermarkBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocOpBuffer;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.model.RedisUtil;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.ActivityReportsUtil;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.PDFToZDocUtil;
import com.zoho.writer.lib.util.SettingsUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.writer.lib.util.ZDocUtil;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ZImportExportUtil {
	
	private static final Logger LOGGER = Logger.getLogger(ZImportExportUtil.class.getName());
	
	/**
	 * Every method in the class is static, so no method here reads this per-instance map.
	 */
	public final HashMap<Integer,String> tableMap = new HashMap<Integer, String>();
	
	
	/**
	 * Builds a short tag from the exception message with getErrorMsg, adds the current millis and
	 * docId to form a name, and mails the full stack trace through sendMail. For example, a
	 * message containing "password is incorrect" with docId 77 gives a name like
	 * "pwdIncrt_<millis>_77". Any failure, including a null error, is caught and logged at INFO,
	 * so callers never see an exception from here.
	 */
	public static void saveException(Exception error,String format,String pathName,InputStream contentStream, long docId)
	{
		try {
				String errMsg=getErrorMsg(error.getMessage());
				StringWriter sw = new StringWriter();
				error.printStackTrace(new PrintWriter(sw));
				String fileName=errMsg+"_"+System.currentTimeMillis();
				// The stack trace text, not just the message, is what sendMail searches for the
				// known-benign markers below.
				sendMail(format,sw.toString(),fileName+"_"+docId);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO, "Exception in saveException method", e);
		}
		
	}
	
	/**
	 * Mails an import-failure report unless the format is null or the exception text shows a known
	 * user-file problem. The subject names POI for "docx" and Aspose for any other format.
	 * Failures while sending are only logged.
	 */
	public static void sendMail(String format,String exception,String name)
	{
		try{
			if(format==null)
			{
				return ;
			}
			
			// Each check below is a plain substring test on the stack trace text and returns
			// early. Files that are too old, of unknown format, invalid, zip bombs or corrupted
			// are logged and produce no mail.
			if(exception!=null)
			{
				if(exception.contains("pre-Word97")){
					LOGGER.info("pre-Word97");
					return ;
				}
				if(exception.contains("Unknown file format")){
					LOGGER.info("Unknown file format");
					return ;
				}
				if(exception.contains("org.apache.poi.openxml4j.exceptions.InvalidFormatException")){
					LOGGER.info("Invalid format exception");
					return ;
				}
				if(exception.contains("Zip bomb")){
					LOGGER.info("Zip bomb detected");
					return ;
				}
				if(exception.contains("FileCorruptedException")){
					LOGGER.info("File corrupted");
					return ;
				}
			}

			new MailUtil();
			
			String subject="WRITER 3 ";
			
			// format has already been checked for null, so equals is always safe here; a case
			// difference such as "DOCX" falls into the Aspose subject.
			if(format.equals("docx")){
				subject=subject.concat("POI IMPORT FAILURE :");
			}
			else{
				subject=subject.concat("ASPOSE IMPORT FAILURE :");
			}
			
			StringBuilder content=new StringBuilder();
			content.append("Server Date && Time :"+new Date());
			content.append("\nFilter :"+format);
			content.append("\nFile Name  :"+name);
			content.append("\nException in Importing the File - "+exception);
			
			// The recipient comes from GeneralUtils.errorReportMail, and the body carries the
			// server time, filter, file name and full exception text.
			MailDetailsBean mailDetails =  new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail,
					subject, content.toString());
			
			mailDetails.setIsErrorNotification(true);
			MailUtil.sendMail(mailDetails);
		
		}catch(Exception ex){
			LOGGER.info("Exception While sending Maillll"+ex);
		}
	}

	/**
	 * Maps an exception message to a short tag used in report file names. The first matching test
	 * wins, so a message containing both "corrupted" and "pre-Word97" yields "corrupt". A null
	 * message gives "Unknown", and "formatsNotEqual" must match exactly while the others match as
	 * substrings. A message that matches nothing yields an empty tag.
	 */
	public static String getErrorMsg(String exception) {
		String errMsg="";
		
		if(exception==null)
			errMsg="Unknown";
		else if(exception.equals("formatsNotEqual"))
			errMsg="fmtsNotEq";
		
		else if(exception.contains("Unknown file format"))
			errMsg="unknwFilFmt";
		
		else if(exception.contains("The document appears to be corrupted"))
			errMsg="corrupt";
		
		else if(exception.contains("pre-Word97"))
			errMsg="pre-Word97";
		
		else if(exception.contains("password is incorrect"))
			errMsg="pwdIncrt";
		
		return errMsg;
	}
	/**
	 * Reports whether the zdoc content holds redacted text. It reads the "locks" array of
	 * "document.json", turns it into a DocOpBuffer and stops at the first op whose redact value is
	 * non-null. A missing "document.json" or a parse error is caught, logged as a warning, and
	 * yields false. getCachedDocumentFilePath uses the result to decide whether an export cache
	 * must be per user.
	 */
	public static boolean isRedactedContent(JSONObject content){
		boolean isRedact = false;
		try {
			JSONArray lockInfo=content.optJSONObject("document.json").optJSONArray("locks");
			if(lockInfo != null && lockInfo.length() > 0){
				DocOpBuffer buffer = DocOpUtil.toDocOp(lockInfo, false);
				for(int i =0,j= buffer.size();i<j;i++){
					if(buffer.get(i).getRedact()!=null){
						isRedact = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXPORT >> EXCEPTION IN FINDING REDACTED CONTENT "+e.getMessage());
		}
		LOGGER.log(Level.INFO, "isRedact ::: "+isRedact);
		return isRedact;
	}
	
	/**
	 * Returns the shared export folder for a document, built with the platform separator. For
	 * example, docId "42" on Unix gives "42/download/". deleteCachedExportContent removes this
	 * folder.
	 */
	public static String getDefaultDocPath(String docId){
		String defCachePath = docId + File.separator + "download" +File.separator;
		return defCachePath;
	}
	
	/**
	 * Looks up a cached export file and treats an entry of zero or negative size as broken. Such
	 * an entry is deleted without retention and reported as absent, but only if the delete
	 * succeeds; otherwise the zero-size info is still returned. Any exception is logged and the
	 * method returns what was fetched so far, which is null when the lookup itself failed.
	 */
	public static ZWDFileInfo getCachedFileInfo(String ownerZuid, String docId, DocumentManagement documentManagement, String service, String filePath){
		ZWDFileInfo dFileInfo = null;
		boolean isFileSizeEmpty = false;
		try {
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			dFileInfo = dFileApi.getZWDFileDetails(ownerZuid, docId, service, filePath);
			
			if(dFileInfo != null && dFileInfo.getFileSize() <=0 ){
				isFileSizeEmpty = true;
			}
			
			if(isFileSizeEmpty){
				LOGGER.log(Level.INFO, "EXPORT >> CACHED FILE EXISTS: BUT FILE SIZE IS ZERO. SO DELETEING THE CACHED FILE. File Path :: {0}", new Object[] { filePath });
				boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerZuid, docId, service, filePath);
				LOGGER.log(Level.INFO, "EXPORT >> DELETE CACHED FILE STATUS : {0}" , new Object[] { deleteStatus });
				if(deleteStatus){
					dFileInfo = null;
				}
			}
			LOGGER.info("EXPORT >> CACHED FILE INFO:"+dFileInfo);
		}catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN GETTING CACHED FILE INFO:");
		}
		return dFileInfo;
	} 
	

	/**
	 * Stores exported bytes under filePath and returns the addDFile result, or false on any
	 * exception. When clearDirectory is set, the folder that holds filePath is deleted first.
	 * Earlier exports kept in that same folder, for example older versions or options, are
	 * therefore gone before the new file is written.
	 */
	public static boolean cacheExportedFile(String ownerZuid, String documentId, DocumentManagement documentManagement, String service , String filePath, byte[] exportedBytes, boolean clearDirectory ){
		boolean response = false;
		
		LOGGER.info("EXPORT >> GOING TO SAVE CACHE FILE FOR EXPORT : "+filePath);
		try {
			if(clearDirectory){
				deleteUserSpecificCacheContent(ownerZuid, documentId, documentManagement, service, filePath);
			}
			response = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(ownerZuid, documentId, service, filePath, exportedBytes);
			LOGGER.info("EXPORT >> EXPORT FILE CACHED IN FILEPATH. RESPONSE : "+response);
	    }catch(Exception e){
	    	LOGGER.info("EXPORT >> EXCEPTION IN CACHING EXPORT FILE");
	    }
        return response;
	}
	
	/**
	 * True only when getCachedFileInfo returns info. A zero-size entry that was just deleted
	 * therefore counts as not existing.
	 */
	public static boolean isCacheFileExists(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath ){
		ZWDFileInfo dFileInfo = getCachedFileInfo(ownerZuid, docId, documentManagement, serviceName, filePath);
		boolean isExist = false;
		if(dFileInfo != null){
			isExist = true;
		}
		LOGGER.log(Level.INFO, "EXPORT >> CACHED FILE EXISTS: {0} :: File Path :: {1}" , new Object[] { isExist, filePath });
		return isExist;
	}
	
	/**
	 * Returns the raw cached bytes, or null when the read throws; callers treat null as a cache
	 * miss.
	 */
	public static byte[] getCachedExportContent(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath){
		byte[] exportBytes = null;
		
		LOGGER.info("EXPORT >> READING CACHED EXPORT CONTENT: "+filePath);
		
		try {
			exportBytes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(ownerZuid, docId, serviceName, filePath);
		} catch(Exception e){
			LOGGER.info("EXPORT >> EXCEPTION IN READING CACHED FILE."+e);
		}
				
		return exportBytes;
	}
	
	
	/**
	 * Deletes the folder that contains filePath, not the file itself. The path is cut just after
	 * its last '/' character.
	 */
	public static boolean deleteUserSpecificCacheContent(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath){
		boolean response = false;
		try{
			LOGGER.info("EXPORT >> DELETING USER SPECIFIC CACHED EXPORT CONTENT for "+docId);
	        
	        // Example: "42/download/9001/3_pdf_x_y" becomes "42/download/9001/", so every file in
	        // that user folder is removed.
	        filePath = filePath.substring(0,filePath.lastIndexOf('/') + 1);
	        ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
	        
	        LOGGER.info("EXPORT >> DELETING USER SPECIFIC CACHED FOLDER: "+filePath);
	        response = dFileApi.deleteDFolderWithoutRetention(ownerZuid, docId, serviceName, filePath);

		}catch(Exception e){
			LOGGER.info("EXPORT >> EXCEPTION IN DELETING USER SPECIFIC CACHED EXPORT CONTENT: "+e);
		}	
		return response;
	}
	
	/**
	 * Deletes the whole shared "<docId>/download/" folder for the document owner. It returns the
	 * delete status, or false on exception.
	 */
	public static boolean deleteCachedExportContent(DocumentDetailsBean docDetails, String serviceName){
		boolean response = false;
		String ownerZuid=docDetails.getOwnerZuidString();
		String docId=docDetails.getDocumentId();
		try{
			LOGGER.info("EXPORT >> DELETING CACHED EXPORT CONTENT for "+docId);
	        
			String filePath = getDefaultDocPath(docId);
	        response = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement()).deleteDFolderWithoutRetention(ownerZuid, docId, serviceName, filePath);

		}catch(Exception e){
			LOGGER.info("EXPORT >> EXCEPTION IN DELETING CACHED EXPORT CONTENT: "+e);
		}	
		return response;
	}
	
/**
 * Posts document bytes to the conversion server and returns the parsed response object. It builds
 * a trace id, picks the domain, allows only two request paths, sends the bytes as a multipart
 * part, and unwraps an optional JSON envelope. The status is then turned into a response object by
 * readResponseFromServer. Connect and socket timeouts become "I1011"; other I/O errors and
 * anything else, including a rejected path, become "I1006".
 */
private static JSONObject sendBytesToServer(String requestUrl, byte[] docBytes , ConversionBean convBean, String resourceId) throws ConversionException{
        
        JSONObject responseObject = new JSONObject();
        int responseCode;
        byte[] convertedBytes = null;
        String uuId="";
        try {
	        uuId = UUID.randomUUID().toString();
		    LOGGER.log(Level.INFO, "CONVERSION TRACING LOG IN WRITER SENDBYTESTOSERVER___ for uuId::{0} and rId::{1}", new Object[] { uuId, resourceId });
	        // Appending the resource id lets server-side logs be matched to one document, for
	        // example "<uuid>_12345". The same id goes to getConversionDomain and to the "uuid"
	        // query parameter.
	        uuId = (resourceId!=null)?uuId+"_"+resourceId:uuId;
	        generateFileSizeReport(docBytes);//record file size stats
	        LOGGER.log(Level.INFO, "CONVERSION TRACING LOG IN WRITER SENDBYTESTOSERVER with updated uuId is::{0}", new Object[] { uuId });
	        String internalServerURL = getConversionDomain(uuId);
	        String[] whiteListURIPaths = {"/document/docxconvert","/writer/document/getstyles"};
	        // The check is a substring test, so a request name such as
	        // "/writer/document/docxconvert" passes because it contains "/document/docxconvert".
	        if(!Arrays.stream(whiteListURIPaths).anyMatch(requestUrl::contains)){
	            throw new Exception("Request url is incorrect::"+requestUrl);
	        }
	        String conversionUrl ="https://"+internalServerURL+requestUrl;
            LOGGER.log(Level.INFO, "Conversion URL => {0}", new Object[] { conversionUrl });
            Map<String,String> queryParams = new HashMap<String, String>();
            // Only the docxconvert path reads the options bean. getStyleFromDocx passes a null
            // bean and uses the getstyles path, so no options parameter is sent for it.
            if(conversionUrl.contains("/document/docxconvert")){
            	queryParams.put("options", URLEncoder.encode(convBean.getConversionOptionsBean().toString(),"UTF-8"));
            }
            queryParams.put("uuid", URLEncoder.encode(uuId,"UTF-8"));
	        Map<String,String> reqHeader = new HashMap<String, String>();
	        reqHeader.put("Accept-Language", "en-US,en;q=0.5");
	        reqHeader.put("Content-Type","text/plain; charset=UTF-8");
	        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, conversionUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
	        requestBean.setQueryParams(queryParams);
	        requestBean.setHeaders(reqHeader);
	        requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
	        // Five minutes is 300000 ms, used for both timeout values of the request.
	        int timeInMills=5*60*1000;
	        requestBean.setTimeOut(timeInMills, timeInMills);
	        requestBean.setDoUseCaches(false);
	        requestBean.setDoOutput(true);
	        MultiPartFile file = new MultiPartFile("bytes", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes , "bytes");
	        List<MultiPartFile> fileObj = new ArrayList<>();
	        fileObj.add(file);
	        requestBean.setFileObjects(fileObj);
	        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
	        responseCode = httpResponse.getStatusCode();
	        convertedBytes = httpResponse.getResponseBytes();
            // extract unsupported feature info returned along with the converted bytes when requested
            if(convBean!=null && httpResponse.isRequestSuccess()){
                ConversionOptionsBean optionsBean=convBean.getConversionOptionsBean();
                if(optionsBean.isUnsupportedInfoRequired()){
                    try {
                        Object jsonObject=new JSONTokener(new ByteArrayInputStream(convertedBytes)).nextValue();
                        if (jsonObject instanceof JSONObject && ((JSONObject)jsonObject).has("docBytes")) {
                            JSONObject conversionDetails= new JSONObject(new String(convertedBytes));
                            String zdocFileString= conversionDetails.optString("docBytes");
                           convertedBytes =Base64.getDecoder().decode(zdocFileString);
                            JSONArray unsupportedFeatureInfo=conversionDetails.optJSONArray("conversionInfo");
                            optionsBean.setConversionUnSupportedInfo(unsupportedFeatureInfo);
                        }
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Excepting in converting doc bytes to JSON Structure. UUID::{0} and Exception::{1}",new Object []{ uuId,e});
                    }
                }
            }
            responseObject = readResponseFromServer(responseCode, convertedBytes, uuId);
		} catch (ConnectException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Connection timeout occured for conversion request__"+uuId, e);
			throw new ConversionException("I1011");
        } catch (SocketTimeoutException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Socket timeout occured for conversion request__"+uuId, e);
			throw new ConversionException("I1011");
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::IOException occured__"+uuId, e);
			throw new ConversionException("I1006");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure::For uuId {0}. Exception is::{1}", new Object[] {uuId, e});
			throw new ConversionException("I1006");
        }

        // readResponseFromServer already throws on an empty object, so this check only matters if
        // that contract changes.
        if(responseObject.length() == 0){
            throw new ConversionException("I1006");
        }

        return responseObject;

    }

	/**
	 * Picks the host name for conversion calls. The default is the "conversionURL" property. When
	 * the current org id is not -1 and belongs to an enterprise customer, the org config's
	 * "conversion_domain" is used instead. A missing config or an empty value falls back to the
	 * default, and any exception keeps whatever value was last set.
	 */
	private static String getConversionDomain(String uuId) {
		String internalServerURL;
		internalServerURL = GeneralUtils.getProperty("conversionURL");
		long orgId=UserUtils.getZOID();
        try {
        	LOGGER.log(Level.INFO,"Writer Conversion sendBytes to server get OrgId called for uuId::{0}",new Object[]{uuId});
        	LOGGER.log(Level.INFO,"Writer Conversion OrgId value is::{0} for uuId::{1}",new Object[]{orgId,uuId});
        	if(orgId!=-1L){ 
        		String enterpriseOrgId = String.valueOf(orgId);
        		boolean isEnterpriseCustomer = WriterConstants.ENTERPRISE_CUSTOMER.isEnterpriseOrgId(enterpriseOrgId);
        		if(isEnterpriseCustomer) {
        			JSONObject enterpriseConfig= WriterConstants.ENTERPRISE_CUSTOMER.getEnterpriseOrgConfig(enterpriseOrgId);
        			LOGGER.log(Level.INFO,"Writer Conversion isEnterprise org::{0} Enterprise Config is::{1} for uuId::{1}",new Object[]{enterpriseOrgId,enterpriseConfig,uuId});
        			// optString returns an empty string for a missing key, which the next line
        			// turns back into the default domain.
        			internalServerURL = (enterpriseConfig!=null)?enterpriseConfig.optString("conversion_domain"):GeneralUtils.getProperty("conversionURL");
        			internalServerURL = internalServerURL.isEmpty()?GeneralUtils.getProperty("conversionURL"):internalServerURL;
        		}
        		else{
        			internalServerURL = GeneralUtils.getProperty("conversionURL");
        		}
        	}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in fetching Conversion Domain::for uuId {0}. Exception is::{1}. Reverting to Default Conversion Domain", new Object[] {uuId, e});
		}
		LOGGER.log(Level.INFO,"Writer Conversion Url Domain value is::{0} for OrgId::{1} uuId:{2}",new Object[]{internalServerURL,orgId,uuId});
		return internalServerURL;
	}
	
	/**
	 * Posts document bytes to the PDF conversion endpoint. It sends two multipart parts: "bytes"
	 * holds the document and "bean" holds the ConversionBean in string form. An IsComplexDocument
	 * header is taken from the bean's doc bean, so conversionBean must not be null. The read
	 * timeout of 900000 ms is 15 minutes. Any failure, including a status that
	 * readResponseFromServer rejects, ends in "I1006".
	 */
	private static JSONObject sendBytesToPDFServer(String requestUrl, byte[] docBytes , ConversionBean conversionBean) throws ConversionException {
		String uuId="";
		JSONObject responseObject = new JSONObject();
		int responseCode;
        try {
        	// Unlike sendBytesToServer, the trace id here is a bare UUID with no resource id
        	// appended.
        	uuId = UUID.randomUUID().toString();
            generateFileSizeReport(docBytes);

		    LOGGER.info("CONVERSION TRACING LOG IN WRITER SENDBYTESTOPDFSERVER___"+uuId);
		    Map<String,String> queryParams=new HashMap<>();
		    queryParams.put("uuid", uuId);
		    Map<String,String> header = new HashMap<>();
	        header.put("Accept-Language", "en-US,en;q=0.5");
	        header.put("IsComplexDocument", (conversionBean.getConversionDocBean().getIsComplexDocument()) ? "true" : "false");
	        String internalServerURL = getConversionDomain(uuId);
	        String pdfConversionUrl = "https://"+internalServerURL+requestUrl;
            // logUrl is built only for the log line; the real request carries the uuid through
            // queryParams.
            String logUrl =pdfConversionUrl+"?"+URLEncoder.encode("uuid","UTF-8")+"="+URLEncoder.encode(uuId,"UTF-8");
            LOGGER.log(Level.INFO, "Conversion URL => {0}", new Object[] { logUrl });
            List<MultiPartFile> fileObjects= new ArrayList<>();
            MultiPartFile file1 = new MultiPartFile("bytes", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "bytes");
            fileObjects.add(file1);
            MultiPartFile file2 = new MultiPartFile("bean", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), conversionBean.toString().getBytes(), "bean");
            fileObjects.add(file2);

            ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, pdfConversionUrl,HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(header);
            requestBean.setFileObjects(fileObjects);

            requestBean.setTimeOut(900000, -1);

            ZWHttpResponse responseObj = HttpURLConnectionUtil.makeApiCall(requestBean);
            byte[] responseBytes=responseObj.getResponseBytes();

            responseCode = responseObj.getStatusCode();
            responseObject = readResponseFromServer(responseCode, responseBytes, uuId);
		    return responseObject;
		} catch (IOException e) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::IOException occured__{0}  {1}", new Object[] { uuId, e });
			throw new ConversionException("I1006");
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure in pdf conversion call:::{0} ___ {1}",
                    new Object[]{uuId, e.getClass()});
            throw new ConversionException("I1006");
        }
    }
	
	/**
	 * Turns an HTTP status and body into a response object. A 200 or 202 with a non-empty body
	 * gives STATUS "SUCCESS" with BYTES. A 400 with a body gives STATUS "FAILED" with ERROR_JSON;
	 * a body that is not JSON leaves ERROR_JSON as an empty object. A 400 with a null body, any
	 * other status, and a 200 or 202 with an empty body all end in "I1006". For example, a 202
	 * with a 0-byte body leaves the object empty and so throws.
	 */
	public static JSONObject readResponseFromServer( int responseCode, byte[] convertedBytes, String uuId) throws ConversionException{
		JSONObject responseObject = new JSONObject();
		String response = "";
		try{
			
			LOGGER.log(Level.INFO, " RESPONSE CODE ====> {0} for {1}", new Object[] { responseCode, uuId } );
			
			if(responseCode == 200 || responseCode == 202){
				
				if(convertedBytes != null && convertedBytes.length != 0){
					responseObject.put("STATUS", "SUCCESS");
					responseObject.put("BYTES", convertedBytes);
				}
				
			}else if(responseCode == 400){
				if(convertedBytes == null){
					throw new Exception();
				}
				
				response = new String (convertedBytes);
				
				LOGGER.info("CONVERSION_RESPONSE_STATUS"+response);
				JSONObject errorJSON = new JSONObject();
				
				// A non-JSON error body is only logged; the empty errorJSON then makes
				// getBytesFromResponseObj fall back to "I1006".
				try{
					errorJSON = new JSONObject(response);
				}catch(Exception e){
					LOGGER.info("RESPONSE_STRING"+e);
				}
				
				responseObject.put("STATUS", "FAILED");
				responseObject.put("ERROR_JSON", errorJSON);
			}
			
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure in reading response :::{0} for {1}", new Object[]{ e.getClass(),uuId});
			throw new ConversionException("I1006");
        }
		
		if(responseObject.length() == 0){
			LOGGER.log(Level.WARNING, "CONVERSION:::Empty Response Object...");
			throw new ConversionException("I1006");
		}
		return responseObject;
	}
    

	/**
	 * Fetches an image with a GET that has 5-second timeouts and is marked as a third-party or
	 * user-input URL. It returns the body bytes, or null on any failure.
	 */
	public static byte[] readImageFromUrl(String imgSrc){
		byte[] imgBytes=null;
		
		try{
			ZWHttpRequestBean conBean=new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, imgSrc, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
			conBean.setTimeOut(5*1000, 5*1000);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(conBean);
			imgBytes = httpResponse.getResponseBytes();

		}catch(Exception e){
			LOGGER.log(Level.WARNING, "EXCEPTION IN READING IMAGE FROM URL ", e);
		}
		return imgBytes;
	}
	
	
	/**
	 * Adds one to a single size-bucket counter, working in KB with upper-inclusive bounds in 1024
	 * KB steps. For example, 1,572,864 bytes is 1536 KB and counts as "File.size.1-2MB". Exactly
	 * 1,048,576 bytes is 1024 KB and counts as "File.size.1MB". Null bytes count as 0 and land in
	 * the first bucket. Errors from the stats API are only logged.
	 */
	public static void generateFileSizeReport(byte[] docBytes){
		try{
			double fileLength = (double)(docBytes!= null ? docBytes.length:0);
			String filesize = fileLength/1024/1024 +"MB";
			LOGGER.log(Level.INFO, "File Size" + filesize);
			
			double length= fileLength/1024;
			if(length <=1024){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.1MB", 1);
			}else if(length <= 2048){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.1-2MB", 1);
			}else if(length <= 3072){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.2-3MB", 1);
			}else if(length <= 4096){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.3-4MB", 1);
			}else if(length <= 5120){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.4-5MB", 1);
			}else if(length <= 6144){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.5-6MB", 1);
			}else if(length <= 7168){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.6-7MB", 1);
			}else if(length <= 8192){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.7-8MB", 1);
			}else if(length <=  9216){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.8-9MB", 1);
			}else if(length <=  10240){
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.9-10MB", 1);
			}else{
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.above10MB", 1);
			}

		}catch(Exception e){
			
			LOGGER.log(Level.WARNING, "Expetion in getting file sizw report", e);
			
		}	
	}
		
	/**
	 * Builds the Writer JSON document from zdoc bytes through WriterFormatConversion.doImport. A
	 * ConversionException is rethrown, but any other exception is logged and null is returned, so
	 * callers must expect a null result.
	 */
	public static JSONObject zDocPostProcessing(byte[] zdocBytes,ConversionOptionsBean conversionOptionBean ,DocumentDetailsBean docDetails) throws ConversionException{
        try{
            LOGGER.info(" zdoc post processing starts ");
            WriterFormatConversion wfc = new WriterFormatConversion(docDetails);
            JSONObject jsonContent=wfc.doImport(zdocBytes,conversionOptionBean,docDetails.getDocumentManagement());
            return jsonContent;
        }catch(ConversionException e){
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION in post processing zdoc", e);
        	throw e;
        }catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in post processing zdoc", e);
        	return null;
        }finally
		{
			LOGGER.info(" zdoc post processing ends ");
		}
	}
	
	/**
	 * Loads stored JSON content for a version. A null versionId, or the literal string "null", is
	 * replaced by the top version id. A missing version or missing content, and any other failure,
	 * becomes ConversionException "I1006"; the original cause is not kept.
	 */
	public static JSONObject getDocumentContent(DocumentDetailsBean docDetails, String versionId) throws Exception {
        
        JSONObject fileContent = null;
        try {
            String resourceId = docDetails.getDocumentId();
            String owner = docDetails.getOwnerZuidString();

            if ((versionId == null) || (versionId.equals("null"))) {
                versionId=DocumentUtil.getFileTopVersionId(docDetails);
            }   
            if (versionId == null) {
                throw new Exception();
            }
    
            fileContent = DocUtil.getDocumentContent(docDetails,versionId,false,true);
            if (fileContent == null) {
                throw new Exception();
            }
        } catch (Exception e) {
            throw new ConversionException("I1006");
        }   
        return fileContent;
    }
	
	/**
	 * Converts uploaded bytes to zdoc through the import/export API and builds combine-doc JSON
	 * from the result. Aspose failures map to codes. A wrong password gives "I1005" if a password
	 * was given and "I1004" if not. An unsupported format gives "I1008" for a pre-Word97 message
	 * and "I1001" otherwise. A corrupted file gives "I1003", and anything else gives "I1006" with
	 * the message. optString returns an empty string when "password" is absent, so no import
	 * password is set then.
	 */
	public static JSONObject startConversionForCombineDoc(byte docBytes[], JSONObject options,String format, DocumentDetailsBean docDetails, boolean isThumbNailNeeded)throws Exception {
		
		String password = "";
		if(options != null){
			password = options.optString("password");
		}
		JSONObject jsonContent = new JSONObject();
		try {
			
			LOGGER.log(Level.INFO,"startConversionForCombineDoc process started");
			ConversionOptionsBean convOptionsBean = new ConversionOptionsBean("zdoc",null);
			
			if(!password.isEmpty()){	
				convOptionsBean.setImportPassword(password);
			}
			
			ConversionBean convBean = new ConversionBean(null, convOptionsBean);
			byte[] zdocBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(docBytes, convBean, null);
			WriterFormatConversion wfc = new WriterFormatConversion(docDetails);
            jsonContent=wfc.doImportForCombineDoc(zdocBytes,docDetails);							
			LOGGER.log(Level.INFO,"startConversionForCombineDoc process completed successfully");
			
		} catch (IncorrectPasswordException ex) {
			throw new ConversionException( (password!= null && !password.isEmpty()) ?"I1005":"I1004");
		} catch (UnsupportedFileFormatException ex) {
			String errorCode = ex.getMessage().contains("This document is in the pre-Word97 format") ?"I1008":"I1001";
			throw new ConversionException(errorCode);
		} catch (FileCorruptedException ex) {
			throw new ConversionException("I1003");
		}catch(ConversionException e){
			throw e;
		}catch(Exception e){
            throw new ConversionException("I1006", e.getMessage());
        }
		return jsonContent;
	}
	
	/**
	 * Rejects uploads that break the size rules. The rules apply only when the input and output
	 * formats differ, or when the input is a Writer-native format; PDF input always passes. Sizes
	 * are in KB, so 100 * 1024 = 102400 KB is 100 MB. Failures throw "I1010", or "I1002" for empty
	 * general input, and a failure of the "File.size.exceed" counter never hides the exception.
	 */
	public static void validateDocumentLimitations(byte[] docBytes, String inputFormat, ConversionOptionsBean convOptionsBean, DocumentDetailsBean docDetailsBean) throws ConversionException{
		
		double fileSize = getFileSizeInKB(docBytes);
		String outputFormat = convOptionsBean.getOutputFormat();
		
		LOGGER.log(Level.INFO,"Uploaded document of inputFormat::{0} has fileSize of::{1} in KB.",new Object[]{inputFormat, fileSize});
		LOGGER.log(Level.INFO,"Is Notebook Service enabled status::{0}",new Object[]{convOptionsBean.isNotebookService()});
		if(!isSameInputAndOutputFormat(inputFormat, outputFormat) || WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(inputFormat)){
			if(inputFormat.equals("pdf")){
				return;
			}
			// The notebook check comes first, so a native-format input under the notebook service
			// gets only the zip/zipHtml 100 MB rule and not the 200 MB native rule.
			if(convOptionsBean.isNotebookService()){
				if((inputFormat.equals("zip") || inputFormat.equals("zipHtml")) && fileSize > 100 * 1024){
					LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::FileSize exceeds maximum limit of 100mb for inputformat::{0} during Import for NoteBook Service",inputFormat);
					//updating stats below	
					try {
						ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.exceed", 1);
					}
					catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception while updating Maximum FileSize Stats in instruments");
					}
					throw new ConversionException("I1010");
			   }
				ZDocBean zdocBean=new ZDocBean(docBytes, convOptionsBean, null,null);
				zdocBean.setResourceId(docDetailsBean.getResourceId());
			}
			else if(WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(inputFormat)){
				LOGGER.log(Level.INFO,"Inside Writer Native(ZDoc) File Size validation check");
                // A null docDetailsBean means validation stays on. For example, a 210 MB native
                // file is 215040 KB, which is above 204800 KB, and is rejected with "I1010".
                boolean isZDocValidationEnabled = docDetailsBean != null ? docDetailsBean.isZDocValidationEnabled() : true;
				if (isZDocValidationEnabled && fileSize > 200 * 1024) {
					LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::ZDoc FileSize exceeds maximum limit 0f 200mb for inputformat::{0}",inputFormat);
	                throw new ConversionException("I1010");
				}
			}
			else {
				// getFileSizeInKB returns 0 for null as well as empty bytes, so both are rejected
				// here as "I1002".
				if(fileSize == 0){
					throw new ConversionException("I1002");
				}
				if(WriterConstants.IMPORT_EXPORT.UPLOAD_UP_TO_100_MB_SUPPORTED_FORMATS.contains(inputFormat) && fileSize > 100 * 1024){
	                LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::FileSize exceeds maximum limit of 100mb for inputformat::{0}",inputFormat);
					//updating stats below	
	                try {
	                    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.exceed", 1);
	                }
	                catch (Exception e) {
	                    LOGGER.log(Level.WARNING, "Exception while updating Maximum FileSize Stats in instruments");
	                }
	                throw new ConversionException("I1010");
				}
				// Formats outside the 100 MB list are capped at 10240 KB. For example, a 12000 KB
				// upload of such a format is rejected.
				if(!WriterConstants.IMPORT_EXPORT.UPLOAD_UP_TO_100_MB_SUPPORTED_FORMATS.contains(inputFormat) && fileSize > 10 * 1024){
					LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::FileSize exceeds maximum limit 0f 10mb for inputformat::{0}",inputFormat);
					//updating stats below	
					try {
						ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.exceed", 1);
					}
					catch (Exception e) {
						LOGGER.log(Level.WARNING, "Exception while updating Maximum FileSize Stats in instruments");
					}
					throw new ConversionException("I1010");
				}
				
				ZDocBean zdocBean=new ZDocBean(docBytes, convOptionsBean, null,null);
	            if(docDetailsBean != null){
					String resourceId = docDetailsBean.getResourceId();
	                zdocBean.setResourceId(resourceId);
	            }
			}
		}
		else{
			LOGGER.log(Level.INFO,"Input format of ::{0} is same as the Output format.",new Object[]{inputFormat});
        }
	}
	
	/**
	 * Central conversion step. It detects the real input format from the bytes, reads the
	 * multiplatform flag from Redis and lower-cases the output format; a failure in these steps
	 * gives "I1006". The input is then checked by validateDocumentLimitations, and the first
	 * matching path runs: same format, PDF-server output, PDF input, or the general convert
	 * endpoint. A successful conversion is tracked in activity reports as an import when the
	 * output is an internal format and as an export otherwise; tracking failures are only logged.
	 */
	private static byte[] startConversion(byte[] docBytes, ConversionBean conversionBean,
			DocumentDetailsBean docDetailsBean) throws ConversionException {
        LOGGER.log(Level.INFO, "startConversion process started");
        String requestName = "/writer";
		ConversionOptionsBean convOptionsBean = null;
		String outputFormat = null;
		String inputFormat = null;
		String requestParams = null;
		int charLength=0;
        JSONObject respJson = new JSONObject();
		double fileSize = getFileSizeInKB(docBytes);
        try {
            long startTime = System.currentTimeMillis();

            inputFormat = ZWConversion.getOriginalMimeType(docBytes);
            double endTime = (System.currentTimeMillis() - startTime) / 1000.0;

            LOGGER.log(Level.INFO, "getOriginalMimeType process completed in {0} seconds", new Object[] { endTime });
			convOptionsBean = conversionBean.getConversionOptionsBean();

			convOptionsBean.setMultiplatformConversionForExport(isMultiplatformConversionEnabledInRedis());
			outputFormat = convOptionsBean.getOutputFormat().toLowerCase();
		}catch(Exception e){
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured during start conversion process {0}", new Object[] { e });
            throw new ConversionException("I1006");
		}
        
        validateDocumentLimitations(docBytes, inputFormat, convOptionsBean, docDetailsBean);
        
		//check For Same Format
		if(isSameInputAndOutputFormat(inputFormat, outputFormat)){
			LOGGER.log(Level.INFO, "output format is same as the input format");
			try{
				if("zdoc".equals(inputFormat)  && !"as_markups".equals(convOptionsBean.getIncludeChanges())){
					docBytes = ZDocUtil.getZDocBytesForTrackChangeOption(docBytes, convOptionsBean.getIncludeChanges());
				}
			}catch(Exception exp){
				LOGGER.log(Level.WARNING, "EXCEPTION WHILE PROCESSING TC OPTIONS FOR ZDOC::: ", exp);
			}
			return docBytes;
		}
		else if(WriterConstants.IMPORT_EXPORT.PDF_SERVER_SUPPORTED_EXT.contains(outputFormat)){
			requestName = requestName + "/document/pdfconvert";
            respJson = sendBytesToPDFServer(requestName, docBytes, conversionBean);
		}
		else if (inputFormat.equals("pdf")) {
			
            byte[] zdocBytes = null;
			String resourceId = null; 
			
			try
			{
				resourceId = docDetailsBean.getResourceId();
				ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean.getDocumentManagement());
				String ownerZuid = docDetailsBean.getOwnerZuidString();
				zdocBytes = PDFToZDocUtil.importFillabePDFAndConsumeCreditPoints(docBytes, docDetailsBean, conversionBean.getConversionOptionsBean());	
			}catch(ConversionException e){
				throw e;
			}catch(Exception e){
				LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing fillable PDF during PDF import......", e);
				throw new ConversionException("I1006");
			}
			
			try
			{
				if(zdocBytes != null && outputFormat !=null)
				{
					String analyticsType = isInternalFileFormat(outputFormat)?"Importdocument":"Exportdocument";
					ActivityReportsUtil.track(docDetailsBean, "integration", analyticsType, outputFormat, true);
				}	
			} catch(Exception ex) {
				LOGGER.log(Level.WARNING, "Exception while pushing data to Analytics and MI for ZDocBytes ", ex);
				// Do Nothing
			}
			return zdocBytes;	
		}
		else {
		    // The full path becomes "/writer/document/docxconvert", which passes the path check in
		    // sendBytesToServer.
		    requestName = requestName + "/document/docxconvert";
			String resourceId= docDetailsBean != null ? docDetailsBean.getResourceId() : null;
			respJson = sendBytesToServer(requestName, docBytes, conversionBean, resourceId);
        }
		
		try 
		{
			if( respJson != null && "SUCCESS".equals(respJson.get("STATUS")) && outputFormat !=null)
			{
				String analyticsType = isInternalFileFormat(outputFormat)?"Importdocument":"Exportdocument";
				ActivityReportsUtil.track(docDetailsBean, "integration", analyticsType, outputFormat, true);
			}
		} 
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "Exception while pushing data to Analytics and MI  for responseJSON ", ex);
		}
	    // Throws the server error code or "I1006" unless the response status is SUCCESS.
	    return getBytesFromResponseObj(respJson);
	}
	
	/**
	 * True for the five native Writer extensions listed. startConversion uses the result to label
	 * analytics as import or export. A null argument throws NullPointerException.
	 */
	public static boolean isInternalFileFormat(String outputFormat)
	{
		if(outputFormat.equals("zdoc") || outputFormat.equals("zfdoc") || outputFormat.equals("zwpdf") || outputFormat.equals("zmdoc") || outputFormat.equals("zsdoc"))
			{
				return true;
			}
		return false;
	}	
	
	/**
	 * Formats count as the same when the strings are equal or when both belong to
	 * DIFFERENT_FORMATS_OF_WRITER_DOCUMENT. A null input format throws inside the try and is
	 * logged, and the method returns false.
	 */
	public static boolean isSameInputAndOutputFormat(String inputFormat, String outputFormat){
		boolean isSameInputAndOutput=false;
		try
		{
			if(inputFormat.equals(outputFormat)){
				return true;
			}
			if(WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(inputFormat) 
					&& WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(outputFormat) )
			{
					return true;
			}
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception occured in isSameInputAndOutputFormat processing::",e);
		}
		return isSameInputAndOutput;
	}
	
	/**
	 * Returns the size in KB as a fraction, for example 1536 bytes gives 1.5, and null gives 0.
	 */
	public static double getFileSizeInKB(byte[] documentBytes){
		long startTime = System.currentTimeMillis();
		double fileSize = 0;
		if(documentBytes != null){
			try
			{
				fileSize = documentBytes.length/1024.0;
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured during start conversion process for docx conversion {0}", new Object[] { e });
			}
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
		
		LOGGER.log(Level.INFO, "getFileSizeInKB process completed in {0} seconds", new Object[] { endTime });
		
		return fileSize;
	}
	
	/**
	 * Flags documents whose visible text is over 1,000,000 characters. It counts only docx, txt
	 * and html inputs; any other format keeps a count of 0 and returns false. A counting exception
	 * is logged and also gives false.
	 */
	private static boolean isContentGreaterThanMaxLength(String inputFormat, byte[] docBytes){
		LOGGER.log(Level.INFO, "isContentGreaterThanMaxLength process started");
		long startTime = System.currentTimeMillis();
		
		boolean isFileLengthExceeded = false;
		int charLength = 0;
		try{
			if(inputFormat.equals("docx")){
				charLength = getDocxLength(docBytes);
			}
			else if(inputFormat.equals("txt")){
				charLength = getTextLength(new String(docBytes));
			}
			else if(inputFormat.equals("html")){
				charLength = getHtmlContentLength(new String(docBytes));
			}
			if(charLength>1000000){
				isFileLengthExceeded = true;
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "Exception in calculating document content length during import of fileFormat::{0} and Content Length is::{1}.Exception is::{2}", new Object[]{inputFormat, charLength, e});
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
		
		LOGGER.log(Level.INFO, "isContentGreaterThanMaxLength process completed in {0} seconds", new Object[] { endTime });
		
		return isFileLengthExceeded;
	}
	
	/**
	 * Counts visible text in a docx by reading its "word/document.xml" entry from the zip and
	 * stops at that entry. A missing entry or a read error gives 0. If the entry's declared
	 * uncompressed size is over 200 MB (209,715,200 bytes), the method returns 1000001 without
	 * reading it. That value is just above the 1,000,000 limit in isContentGreaterThanMaxLength.
	 */
	private static int getDocxLength(byte[] docxBytes){
		int charLength = 0;
		ZipInputStream zipStream = null;
		ZipEntry entry = null;
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		
		LOGGER.log(Level.INFO, "getDocxLength process started");
		long startTime = System.currentTimeMillis();
		try {
			zipStream = new ZipInputStream(new ByteArrayInputStream(docxBytes));
			while((entry = zipStream.getNextEntry()) != null) {
				String entryName = entry.getName();
				if(entryName.equals("word/document.xml")){
					// below is the actual size of uncompressed file.
					long fileSize = entry.getSize();
					// 200 MB
					if(fileSize > (200 * 1024 * 1024)){
						LOGGER.log(Level.INFO, "Document.xml size exceeds limit of 200mb. Actual size is::{0} bytes", new Object[]{fileSize});
		                charLength= 1000001;
		                break;
					}
					
					long nestedStartTime = System.currentTimeMillis();
					LOGGER.log(Level.INFO, "Read document.xml from stream process in getDocxLength started");
					byte[] buffer = new byte[1024];
					int length;			
					// The zip stream reads only the current entry's data, so this loop copies just
					// document.xml into result.
					while ((length = zipStream.read(buffer)) != -1) {
						result.write(buffer, 0, length);
					}
					double nestedEndTime = (System.currentTimeMillis() - nestedStartTime) / 1000.0;
					
					LOGGER.log(Level.INFO, "Read document.xml from stream process in getDocxLength completed at {0} seconds", new Object[] { nestedEndTime });
					
					String documentXml = result.toString("UTF-8");
					charLength = getDocxContentLength(documentXml);
					break;
				}	
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Docx content Length.Exception::", e);
		}finally{
			// If the ZipInputStream constructor failed, zipStream is still null here; the
			// resulting exception is caught and logged by the inner catch.
			try{
				result.close();
				zipStream.close();
				double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
				
				LOGGER.log(Level.INFO, "getDocxLength process completed in {0} seconds", new Object[] { endTime });
			}
			catch(Exception e){
				LOGGER.log(Level.WARNING, "Exception in closing zipStream.Exception::", e);
			}
		}
		
		return charLength;
	}
	
	/**
	 * Sums the characters between plain "<w:t>" and "</w:t>" tags. For example,
	 * "<w:t>Hi</w:t><w:t>there</w:t>" gives 2 + 5 = 7. Only tags written exactly as "<w:t>" match,
	 * so a run written as <w:t xml:space="preserve"> is not counted.
	 */
	public static int getDocxContentLength(String documentXml){
		
		LOGGER.log(Level.INFO, "getDocxContentLength process started");
		long startTime = System.currentTimeMillis();
		
		int length = 0;
		Pattern pattern = Pattern.compile("<w:t>(.*?)</w:t>");
		Matcher matcher = pattern.matcher(documentXml);
		while (matcher.find()) {
			length+= matcher.group(1).length();
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
		
		LOGGER.log(Level.INFO, "getDocxContentLength process completed in {0} seconds", new Object[] { endTime });
		
		return length;
	}
	
	/**
	 * Returns the length after dropping CR, LF, tab and Unicode "other" characters. For example,
	 * "a\tb\r\n" gives 2.
	 */
	public static int getTextLength(String text){
		
		LOGGER.log(Level.INFO, "getTextLength process started");
		long startTime = System.currentTimeMillis();
		
		text=removeInvisibleControlCharacters(text);
		int length = text.length();
		
		double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
		
		LOGGER.log(Level.INFO, "getTextLength process completed in {0} seconds", new Object[] { endTime });
		return length;
	}
	
	/**
	 * Drops control characters first and then every "<...>" tag, and returns the remaining length.
	 * Control characters go first because "." in the tag pattern does not match a newline, so a
	 * tag broken across lines would not be removed. Entities count as their raw text, so
	 * "<p>A&amp;B</p>" gives 7.
	 */
	public static int getHtmlContentLength(String html){
		
		LOGGER.log(Level.INFO, "getHtmlContentLength process started");
		long startTime = System.currentTimeMillis();
		
		html=removeInvisibleControlCharacters(html);
		int length = html.replaceAll("<.*?>", "").length();
		
		double endTime = (System.currentTimeMillis() - startTime) / 1000.0;
		
		LOGGER.log(Level.INFO, "getHtmlContentLength process completed in {0} seconds", new Object[] { endTime });
		return length;
	}
	
	public static String removeInvisibleControlCharacters(String text){
		// \p{C} is the Unicode "other" category in Java regex: control, format, private-use,
		// surrogate and unassigned code points.
		text=text.replaceAll("[\\r\\n\\t\\p{C}]", "");
		return text;
	}

	/**
	 * Asks the conversion server for the style definitions of a docx and returns them as JSON.
	 * Null or empty bytes return null without a call. A ConversionException is rethrown; any other
	 * error, such as a reply that is not JSON, is logged and ends in "I1006".
	 */
	public static JSONObject getStyleFromDocx(byte[] docBytes) throws ConversionException {
		String requestName = "";
        if(docBytes == null || docBytes.length == 0){
			LOGGER.log(Level.INFO, "Given Docx Bytes to parse document Styles in null or Empty ");
			return null;
		}
		
        requestName = "/writer/document/getstyles";
		JSONObject docStyles = new JSONObject();
		try{
			LOGGER.info(" REQUEST URL ::: "+requestName);
			String reqData = "";
			JSONObject respJson = sendBytesToServer(requestName, docBytes, null, null);
			byte[] docStyleBytes = getBytesFromResponseObj(respJson);
			docStyles = new JSONObject(new String(docStyleBytes));
			return docStyles;
		}catch(ConversionException e){
			LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception in uploading styles from Docx::",e);
			throw e;
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in uploading styles from Docx::",e);
		}
        throw new ConversionException("I1006");
	}
	
	/**
	 * Returns the converted bytes from a readResponseFromServer object. For a FAILED status it
	 * throws the server's own code from ERROR_JSON.error.errorcode. For example,
	 * {"error":{"errorcode":"I1001"}} throws ConversionException("I1001"). A FAILED status without
	 * that object, a null response, or any other status throws "I1006".
	 */
	public static byte[] getBytesFromResponseObj(JSONObject reponse) throws ConversionException{
		if(reponse != null && reponse.optString("STATUS").equals("FAILED")){
			if(reponse.has("ERROR_JSON")){
				JSONObject errorObj = reponse.optJSONObject("ERROR_JSON").optJSONObject("error");
				if (errorObj != null) {
					String errorCode = errorObj.optString("errorcode");
					throw new ConversionException(errorCode);
				}
			}
			throw new ConversionException("I1006");
		}
		else if(reponse != null && reponse.optString("STATUS").equals("SUCCESS")){
			return (byte[]) reponse.opt("BYTES");
		}
		throw new ConversionException("I1006");
	}
	
	/**
	 * Packs HTML and its internal images into a zip. Each <img> whose src is a native image is
	 * fetched, compressed or not according to the user setting, and stored as "media/<uuid><ext>".
	 * The src is rewritten to that entry, and the HTML itself becomes "output.html". Null or empty
	 * input is returned as is, and any overall failure returns the original HTML bytes.
	 */
	public static byte[] convertHtmlToZip(byte[] htmlBytes,DocumentDetailsBean userBean) {
		if(htmlBytes==null || htmlBytes.length==0){
			return htmlBytes;
		}
		byte zipHtml[] = htmlBytes;
		try{
		
			JSONObject zipList = new JSONObject();
			String docString = new String(htmlBytes);
			IEHTMLParser htmlParser = new IEHTMLParser();
			HTMLDocumentImpl htmlDoc = htmlParser.getDocumentFromStr(docString);
			String imageSrc = "";
			boolean isImageCompressed=SettingsUtil.getDefaultValueForImageCompression(userBean);
			
			ArrayList<Node> imgNodeList = IEHTMLParser.getXPathNodes(htmlDoc,"//img");
			for(Node node:imgNodeList){
				try{
					imageSrc = htmlParser.getNodeAttribute(node, "src");
					// A src that contains "../" is cleared, so that image is never fetched and
					// keeps its original src.
					imageSrc = (imageSrc.contains("../")) ? "" : imageSrc;
					String imagePath = "";
					byte[] imageBytes = null;
					if(imageSrc!= null && imageSrc.length()!=0 && ConversionUtil.isNativeImage(imageSrc)){
						LOGGER.log(Level.INFO, "Internal Images are present in html to Zip conversion");
						String imageName = UUID.randomUUID().toString();
						ZWFileImageInfo imageInfo =  DocumentUtil.getImageInfo(imageSrc,userBean);
						imagePath = "media" + File.separator+ imageName + imageInfo.getExtension();
                        imageBytes = ConversionUtil.getImageBytes(userBean,imageSrc,null,isImageCompressed);
					
                        // The src is changed only after the image bytes are read, so a failed
                        // fetch leaves that image's src unchanged; the failure is logged and the
                        // loop goes on.
                        htmlParser.setNodeAttribute(node, "src", imagePath);
                        zipList.put(imagePath, imageBytes);
					}
				}catch(Exception e){
					LOGGER.log(Level.WARNING,"Exception in image Src parsing of html to Zip Conversion for imgSrc {0} exception :: {1}",new Object[]{imageSrc, e});
				}
			}
			String htmlFile = htmlParser.getDocumentAsBytes(htmlDoc);
			byte[] HtmlBytes = htmlFile.getBytes(); 
			zipList.put("output.html", HtmlBytes);
			zipHtml = com.zoho.writer.lib.conversion.util.ZDocUtil.createZipFromJSON(zipList,null);
			
			
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in html to ZipHtml Conversion :::: ",e);

		}
		return zipHtml; 
	}
	
	/**
	 * Saves imported JSON as a document version and tells other parties about it. For an upload
	 * over an existing document, version must not be null, because increment runs before the null
	 * check below. After the save, that branch records the upload in Redis, deletes intermediate
	 * version content, marks the version type as upload and sends VERSION_UPLOAD to collaborators.
	 * A new document instead sends a cross-product CREATE_NEW_DOCUMENT message. Messaging failures
	 * are only logged; save failures propagate.
	 */
	public static void handleDocsImportResponse(DocumentDetailsBean docDetailsBean, 
			DocumentManagement documentManagement, JSONObject jsonContent, String versionId, String format, boolean existUpload, Version version) throws Exception {

		
		long documentSaveStartTime = System.currentTimeMillis();
        
        ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		String owner = docDetailsBean.getOwnerZuidString();
		String currentUserZuid = docDetailsBean.getCurrentUserZuidString();
		String resourceId = docDetailsBean.getResourceId();
		String docId = docDetailsBean.getDocumentId();
		// The version number is read from the passed versionId before anything is saved; it is
		// used later to mark that version as an upload.
		String versionStr = zfsApi.getVersionNumber(owner, resourceId, versionId);
		
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Document save started for rId::{2}", new Object[] { currentUserZuid, docId, resourceId });
		
        if(existUpload){
        	LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT TOP VERSION : {2}", new Object[] { currentUserZuid, docId, version});
        	version.increment();
        	LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INCREMENTED DOCUMENT VERSION : {2}", new Object[] { currentUserZuid, docId, version});
        } 
        
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}Conversion  Imported Format: {2}", new Object[] { currentUserZuid, docId, format });
        
		if (version != null) {
			// Storing rev and ver in the content keeps the saved JSON in step with the version
			// object passed to the save.
			jsonContent.put("rev", version.revision);
			jsonContent.put("ver",version.version);
		}
        
        AppSettingsUtil.mergeDocumentDefaults(jsonContent,docDetailsBean.getAppRoleInfo());
		
        List<String> versionZuids = new ArrayList<String>();
		versionZuids.add(owner);
		DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionZuids, version, null);
		saveBean.setConversion(true);
		saveBean.setVersionId(versionId);
        DocumentUtil.saveDocument(docDetailsBean,saveBean);
		double documentSaveEndTime = (System.currentTimeMillis()-documentSaveStartTime)/1000.0;
		
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Document save completed for rId::{2} with time of::{3} seconds", new Object[] { currentUserZuid, docId, resourceId, documentSaveEndTime });
        
        if(existUpload){
        	// jsonContent must hold a "styles" array here; without it the length call throws and
        	// the method fails after the save has already run.
        	int contentLength = jsonContent.optString("content").length();
        	int formatLength = jsonContent.optJSONArray("styles").length();
        	
        	RedisUtil.setDocAsVersionUpload(docDetailsBean, version, contentLength, formatLength);
        	LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}DOCUMENT ALREADY EXISTS CLEAR DATA IN REDIS", new Object[] { currentUserZuid, docId });
        	DocUtil.deleteIntermediateVersionContent(docDetailsBean);
			DocumentCollections.removeDocument(docDetailsBean);
			String collabId = WMSUtil.getCollaborationID(docDetailsBean);
			
			try{
				boolean isVersionTypeUpdated = zfsApi.updateVersionType(owner, resourceId, versionStr, WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCS VERSION:{2} UPDATED AS TYPE UPLOADED. RESPONSE: {3}", new Object [] {currentUserZuid, docId, versionStr, isVersionTypeUpdated});
			}catch(Exception e){
				LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid +" DOCID: "+ docId +" EXCEPTION IN MARKING VERSION AS UPLOAD: ", e);
			}
			
			// The WMS message carries only the action and the collaboration id; a send failure is
			// logged and does not undo the save.
			Hashtable hashTable = new Hashtable();
			hashTable.put("ACTION", "VERSION_UPLOAD");
			hashTable.put("COLLABID", collabId);
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, currentUserZuid, hashTable);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MSG SEND TO CHECHOUT/CHECKIN USER", new Object[] {currentUserZuid, docId});
			}catch (Exception e) {
				LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: " + docId +" WMS SEND MESSAGE COUNT EXCEEDS - REJECTEXECUTION_EXCEPTION Exception: ", e);
			}
	        	
        }else{
			Hashtable<String,String> docObj = new Hashtable<String,String>();
			docObj.put("resourceId",resourceId);
			docObj.put("action", "CREATE_NEW_DOCUMENT");
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendCrossProductMessage(currentUserZuid, docObj);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid +" DOCID: "+ docId +"EXCEPTION IN SENDING CROSS PRODUCT MESSAGE SEND WITH ACTION(CREATE_NEW_DOCUMENT) Exception: ",e);
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}CROSS PRODUCT MESSAGE SEND WITH ACTION(CREATE_NEW_DOCUMENT)", new Object [] { currentUserZuid, docId });	
        }
		
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Preview.from_import", 1);
		
		try {
			List<String> onlineUser = WMSUtil.getWMSOnlineUsers(docDetailsBean);
			LOGGER.log(Level.INFO, "Online User for RID : {0} Count  : {1} ",new Object[]{docDetailsBean.getResourceId(),onlineUser!=null?onlineUser.size():0});
			// With no online users, whether the list is null or empty, the document is removed
			// from DocumentCollections; failures in this step are only logged.
			if((onlineUser==null || ( onlineUser!=null && onlineUser.size()==0))){
				LOGGER.log(Level.INFO, "DOIMPORT NO Online User Present For this document : {0}", new Object [] { resourceId });
				DocumentCollections.removeDocument(docDetailsBean);
			}
		}catch (Exception e){
			LOGGER.log(Level.WARNING, "Exception while trying to remove the Redis If no Online User for the document is present ", e);
		}
		
	}
	
	/**
	 * Wraps conversionInfo in a zdoc options bean with the user's IAM time zone and delegates to
	 * the four-argument overload. The value passed there as resourceId is
	 * docDetailsBean.getRemoteUserId().
	 */
	public static void updateConversionUnsupportedInfo(DocumentDetailsBean docDetailsBean,JSONArray conversionInfo){
		String timeZone=getUserTimeZone(docDetailsBean.getCurrentUserZuidString());
		ConversionOptionsBean convOptionsBean=new ConversionOptionsBean("zdoc",timeZone);
		convOptionsBean.setUnsupportedInfoRequired(true);
		convOptionsBean.setConversionUnSupportedInfo(conversionInfo);
		updateConversionUnsupportedInfo(docDetailsBean.getOwnerZuidString(),docDetailsBean.getRemoteUserId(),docDetailsBean,convOptionsBean);
	}
	/**
	 * Stores the unsupported-feature array as UTF-8 JSON in the service that owns the document.
	 * The file is "<resourceId>_conversionunsupportedinfo.json", or
	 * "<resourceId>_remote_conversionunsupportedinfo.json" for a remote document. A null or empty
	 * array writes nothing, and failures are only logged.
	 */
	public static void updateConversionUnsupportedInfo(String owner,String resourceId,DocumentDetailsBean docDetailsBean,ConversionOptionsBean convOptionsBean){
		try {
			JSONArray unsupportedInfo=convOptionsBean.getConversionUnSupportedInfo();
			if(unsupportedInfo!=null && unsupportedInfo.length()>0){
				String unsupportedInfoPath=resourceId+"_conversionunsupportedinfo.json";
				if(docDetailsBean.isRemote()){
					unsupportedInfoPath=resourceId+"_remote_conversionunsupportedinfo.json";
				}
				String documentId=docDetailsBean.getDocumentId();
				ZWFileInfo fInfo=ZWApiFactory.getInstance().getZWFileApi(docDetailsBean).getFileDetails(owner,documentId);
		        String serviceName = fInfo.getAssociatedService();
				ZWFileApi zwDFileApi=ZWApiFactory.getInstance().getZWFileApi(docDetailsBean.getDocumentManagement());
		        boolean status=zwDFileApi.addDFile(owner,documentId,serviceName,unsupportedInfoPath, unsupportedInfo.toString().getBytes("UTF-8"));
		        LOGGER.log(Level.INFO,"CONVERSION UNSUPPORTED INFO ADDED IN DFILE UPON IMPORT FOR RID:{0} OWNER ID:{1}, UPDATE_STATUS:{2}",new Object[]{resourceId,owner,status});
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception while updating unsupporetd feature info during import for rId::{0} owner Id::{1}.Exception::{2}", new Object[]{resourceId,owner,e});
		}
	}
	
    /**
     * Strips styles from HTML according to styleType. Any other styleType value removes nothing,
     * but the HTML is still parsed and written out again. changeTagCase runs both before parsing
     * and after writing. On any failure, including null input, the result is null rather than the
     * original bytes.
     */
    public static byte[] removeHtmlStyles(byte[] htmlBytes, int styleType) {

        IEHTMLParser domParser = new IEHTMLParser();
        byte[] modHtmlBytes = null;

        try {
            String fileContent = new String(htmlBytes);
            fileContent = domParser.changeTagCase(fileContent);

            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(fileContent);

            // 0: style nodes and inline styles, 1: inline styles only, 2: style nodes only
            if (styleType == 0) {
	            removeHtmlStyleNode(domDoc, domParser);
	            removeHtmlStyleAttr(domDoc, domParser);
            }else if (styleType == 1) {
	            removeHtmlStyleAttr(domDoc, domParser);
            }else if(styleType == 2) {
	            removeHtmlStyleNode(domDoc, domParser);
            }

            String htmlContent = domParser.getDocumentAsBytes(domDoc);
            htmlContent = domParser.changeTagCase(htmlContent);
            modHtmlBytes = htmlContent.getBytes();

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while removing styles from html :::: ", e);
        }

        return modHtmlBytes;
    }

    /**
     * Removes every <style> element anywhere in the document, head included.
     */
    private static void removeHtmlStyleNode(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {

        try {
            ArrayList<Node> styleNodes = IEHTMLParser.getXPathNodes(domDoc, "//style");
            domParser.removeNodes(styleNodes);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in removing style nodes from html :::: ", e);
        }

    }

    /**
     * Inline style attributes are removed only inside <body> subtrees, so attributes on <html> or
     * <head> elements stay.
     */
    private static void removeHtmlStyleAttr(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
        try {
            ArrayList<Node> bodyNodes = IEHTMLParser.getXPathNodes(domDoc, "//body");

            for (Node node : bodyNodes) {                
                removeStyleFromChildNodes(node, domParser);
            }        
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in removing style attribute from html :::: ", e);
        }
    }

    /**
     * Removes "style" attributes depth first, children before their parent, and skips text nodes
     * by their "#text" name.
     */
    private static void removeStyleFromChildNodes(Node node, IEHTMLParser domParser) {

        if (node == null) {
            return;
        }

        NodeList childNodes = node.getChildNodes();
        int length = childNodes.getLength();
        // Caching the child count once is enough because removing attributes never adds or removes
        // child nodes.
        for (int i = 0; i < length; i++) {
            removeStyleFromChildNodes(childNodes.item(i), domParser);
        }
        
        if (!node.getNodeName().equals("#text")) {
            domParser.removeNodeAttribute(node, "style");
        }
        
    }
	
    /**
     * Exports zdoc bytes, using the cache when the cache bean asks for it. A cache hit returns the
     * stored bytes; a miss runs startConversion and then stores the result.
     * getCachedDocumentFilePath returns null for password-protected or restricted exports, so
     * those are never read from or written to the cache. A null conversionBean ends in "I1006"
     * with its message, and a ConversionException passes through unchanged.
     */
    public static byte[] startExport(byte[] zdocBytes,ConversionBean conversionBean, DocumentCacheBean docCacheBean)throws Exception{
	byte[] convertedBytes=null;
	DocumentDetailsBean docDetailsBean=null;
	boolean isCachingRequired = false;
	String exportCacheFilePath = null;
	try
	{
		if(conversionBean==null)
		{
			LOGGER.log(Level.WARNING,"Conversion Bean appears to be null");
			throw new Exception("Conversion Bean not initialized properly");
		}
		if(docCacheBean!=null)
		{
			docDetailsBean = docCacheBean.getDocDetailsBean();
			isCachingRequired = docCacheBean.isCachingRequired();
		}
		if(isCachingRequired){
			exportCacheFilePath = getCachedDocumentFilePath(zdocBytes, conversionBean.getConversionOptionsBean(), docCacheBean, "download");
			convertedBytes = getCachedDocumentBytes(exportCacheFilePath, docDetailsBean);
		}
		
		if(convertedBytes == null){
			convertedBytes= startConversion(zdocBytes, conversionBean, docDetailsBean);
			
			if(isCachingRequired){
				// The cache write's result is ignored, so a caching failure never changes the
				// returned bytes.
				cacheExportedDocument(convertedBytes, exportCacheFilePath, docDetailsBean);
			}
		}	
		
	}catch(ConversionException e){
		LOGGER.log(Level.INFO,"Conversion Exception occurred in startExport::",e);
		throw e;
	}catch(Exception e){
		LOGGER.log(Level.INFO,"Exception occurred in startExport::",e);
        throw new ConversionException("I1006",e.getMessage());
	}
	return convertedBytes;
}

/**
 * Imports bytes into Writer JSON in four steps: conversion to zdoc, building JSON from the zdoc, a
 * PDF-form check for native inputs, and migration. Null bytes or options are rejected at once. A
 * null result from zDocPostProcessing fails at the "mig_ver" read and, like every non-conversion
 * error here, becomes "I1006" with the message.
 */
public static JSONObject startImport(byte[] docBytes,ConversionOptionsBean conversionOptBean, DocumentDetailsBean docDetailsBean) throws Exception{
	JSONObject jsonContent=new JSONObject();
	try 
	{
		if(docBytes==null || conversionOptBean==null){
			LOGGER.log(Level.WARNING,"Document bytes or Conversion Bean appears to be null");
			throw new NullPointerException();
		} 
		
		LOGGER.log(Level.INFO,"startImport process started");
		ConversionBean conversionBean=new ConversionBean(null,conversionOptBean);
		long conversionStartTime = System.currentTimeMillis();
		byte[] zdocBytes=startConversion(docBytes,conversionBean,docDetailsBean);
		long conversionEndTime = System.currentTimeMillis() - conversionStartTime;
		long postProcessStartTime = System.currentTimeMillis();
		jsonContent = zDocPostProcessing(zdocBytes,conversionOptBean, docDetailsBean);
		long postProcessEndTime = System.currentTimeMillis()- postProcessStartTime;
		
		// The format is detected again from the original bytes, so the PDF-form check below runs
		// only for inputs that were already Writer-native.
		String originalFormat = ZWConversion.getOriginalMimeType(docBytes);
		if(WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(originalFormat)){
			String ownerZuid = docDetailsBean.getOwnerZuidString();
			String resourceId = docDetailsBean.getResourceId();
			ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean.getDocumentManagement());
			ownerZuid = docDetailsBean.getOwnerZuidString();
			boolean isFillableResource = zfsApi.isResourceFillableForm(ownerZuid, resourceId);
			boolean isMergeResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "merge", false);
			boolean isSignResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "sign", false);
			// Only fillable, merge or sign resources whose converted docProps carry isPDFForm true
			// get their additional info updated.
			if (isFillableResource || isMergeResource || isSignResource) {
				ZDocBean zdocBean=new ZDocBean(zdocBytes, null, null, null);
				JSONObject docPropsContent = zdocBean.getDocPropsJSON();
				if (docPropsContent != null) {
					if (docPropsContent.optBoolean("isPDFForm")){
			    		PDFToZDocUtil.updateAdditionalInfo(docDetailsBean);
			    	}
				}
			}
		}

		int migrationVersion = jsonContent.optInt("mig_ver");
		LOGGER.log(Level.INFO, "mig_version in the ZDoc document imported with RId::{0} is::{1}", new Object[]{docDetailsBean!=null?docDetailsBean.getResourceId():null, migrationVersion});
		// optInt gives 0 for a missing key, which is what the log shows before "mig_ver" is
		// defaulted to 1 here so that migration has a starting version.
		if (!jsonContent.has("mig_ver")) {
			LOGGER.log(Level.INFO, "mig_version is absent in the ZDoc document imported with RId::{0}", new Object[]{docDetailsBean!=null?docDetailsBean.getResourceId():null});
			jsonContent.put("mig_ver",1);
		}

		LOGGER.log(Level.INFO,  "Invoking Migration for ZDoc File during Import started.");
		MigrationBaseClass docMigration = 
				new DocumentMigration();
		jsonContent = docMigration.handleMigration(docDetailsBean, jsonContent,null);
		LOGGER.log(Level.INFO,  "Migration for ZDoc File during Import completed.");

		LOGGER.log(Level.INFO,"startImport process completed successfully");
	}catch(ConversionException e){
		LOGGER.log(Level.INFO,"Conversion Exception occurred in startImport::",e);
		throw e;
	}catch(Exception e){
		LOGGER.log(Level.INFO,"Exception occurred in startImport::",e);
        throw new ConversionException("I1006",e.getMessage());
	}
	return jsonContent;
}

	/**
	 * Mails size and timing figures for a slow import and increments "Import.above.1minute"
	 * whether or not the mail is sent. Characters with code 16 are counted as tables and code 19
	 * as images or shapes, as the mail labels them. The content length leaves out matches of
	 * UNICODE_KEYS. Times arrive in milliseconds, so 65000 is shown as "65.0seconds". A missing
	 * "styles" array throws from getJSONArray, and the exception is only logged.
	 */
	public static void sendConversionStatsInfoInMail(JSONObject jsonContent, String resourceId, long conversionTime, long postProcessTime){
		try {
			String content = jsonContent.optString("content");
			JSONArray tables = jsonContent.getJSONArray("styles");
			long tableCount = 0;
			Long imagesCount = Long.valueOf(0);
			int contentLength = 0;
			tableCount = content.chars().filter(ch -> ch == 16).count();
			imagesCount = content.chars().filter(ch -> ch == 19).count();
			contentLength = content.replaceAll(ConversionConstants.REGEX_PATTERN.UNICODE_KEYS, "").length();

			String subject = "Long Running Conversions for RId::"+resourceId;
			StringBuilder mailContent=new StringBuilder();
			mailContent.append("Document Resource Id:<b>"+resourceId+"</b>");
			mailContent.append("\nServer Date && Time :"+new Date());
			mailContent.append("\n<b> Document Length Info: </b>");
			mailContent.append("\nTotal Content Length:"+contentLength);
			mailContent.append("\nTotal Tables Count:"+tableCount);
			mailContent.append("\nTotal Images/Shapes Count:"+imagesCount);
			mailContent.append("\n<b> Conversion Time Info: </b>");
			mailContent.append("\nConversion Time Taken:"+conversionTime/1000.0+"seconds");
			mailContent.append("\nZDoc Postprocessing Time Taken:"+postProcessTime/1000.0+"seconds");
			
			MailDetailsBean mailDetails =  new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, "conversion-alerts@mail.example",
					subject, mailContent.toString());
			
			mailDetails.setIsErrorNotification(true);
			ZWMailResponse mailResponse = MailUtil.sendMail(mailDetails);
			
			//increment instrument stats
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Import.above.1minute", 1);
			
			if(mailResponse.isRequestSuccess()){
				LOGGER.log(Level.INFO, "IMPORT >> Mail sent successfully for conversion running greater than 1 minute for resourceId::{0}", new Object[]{resourceId});
			}
			else{
				LOGGER.log(Level.INFO, "IMPORT >> Mail was not sent for conversion running greater than 1 minute for resourceId::{0}", new Object[]{resourceId});
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXPORT >> Exception in processing conversion stats & sending mail in processing export document cache : {0}", new Object[]{e});
		}
		
	}
	
	/**
	 * Builds the export cache path, or returns null to turn caching off. Null is returned when
	 * there is no cache bean, an export password is set or a restriction is present. The path is
	 * "<docId>/<service>/", plus "<currentUserZuid>/" for redacted content or comments "all", plus
	 * "<version>_<fmt>_<changes>_<comments>". When comments are "all" and the file has comments,
	 * "_<commentVersion>_<commentSequence>" is added, so a new comment gives a new path. Example:
	 * "42/download/9001/3_pdf_as_markups_all_2_15".
	 */
	private static String getCachedDocumentFilePath(byte[] docBytes, ConversionOptionsBean conversionOptBean, DocumentCacheBean docCacheBean, String service){
		String exportCacheFilePath=null;
		
		try{
			if(docCacheBean == null){
				return null;
			}
			service = (service == null)? "download": service;
			
			String exportPassword = conversionOptBean.getExportPassword();
			String outputFmt=conversionOptBean.getOutputFormat();
			JSONObject restriction = conversionOptBean.getRestriction();
			
			if((exportPassword!=null && !exportPassword.isEmpty()) || restriction != null){
				return null;
			}
			
			DocumentDetailsBean docDetailsBean=docCacheBean.getDocDetailsBean();
			String docVersion = getVersionString(docCacheBean);
			
			String docId = docDetailsBean.getDocumentId();
			String authorId = docDetailsBean.getOwnerZuidString();
			
			String reviewChanges = conversionOptBean.getIncludeChanges();
			String comments = conversionOptBean.getIncludeComments();	
			
			LOGGER.log(Level.INFO, "EXPORT >> VERSION FROM DOCUMENT CONTENT: ", docVersion);
			
			// The zdoc is opened here only so that isRedactedContent can inspect its locks.
			JSONObject docContent = com.zoho.writer.lib.conversion.util.ZDocUtil.getJSONFilesFromZDOC(docBytes);
			
			String defCachePath = docId + File.separator + service + File.separator;
			exportCacheFilePath = defCachePath;
			
			boolean isRedacted = isRedactedContent(docContent);
		
			if(isRedacted || comments.equals("all")){
				String currentUserZuid = docDetailsBean.getCurrentUserZuidString();
				exportCacheFilePath = exportCacheFilePath + currentUserZuid + File.separator; //ZuidSpecific cache if redaction is enabled or comments enabled for user
			}
			
			// Because the version is part of the name, a new document version never reuses an
			// older cached export.
			exportCacheFilePath = exportCacheFilePath + docVersion+"_"+outputFmt; //Export FileName
			exportCacheFilePath = exportCacheFilePath+"_"+reviewChanges+"_"+comments; //Track Changes and comments option specific document
			
			if(comments.equals("all")){
				try{
					JSONObject commentInfo = CommentUtil.getComments(authorId, docId, docDetailsBean.getDocumentManagement());
					if(CommentUtil.isFileHasComments(commentInfo)){
						String commentVersion = commentInfo.optString("version");
						String commentSequence = commentInfo.optString("comment_sequence_number");
						
						exportCacheFilePath = exportCacheFilePath+"_"+commentVersion+"_"+commentSequence;
					}
					
				}catch (Exception e) {
					LOGGER.log(Level.WARNING, "EXPORT >> Exception in reading CommentJSON for cache path {0} in processing export document cache : {1}", new Object[]{exportCacheFilePath, e});
				}	
			}
			
			LOGGER.log(Level.INFO, "CACHED FILE PATH: ", exportCacheFilePath);
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in getting the cached document path {0} on export  {1}", new Object[]{ exportCacheFilePath, e});
		}
		return exportCacheFilePath;
	}
	
	/**
	 * Returns cached export bytes for a path, or null for a miss. A null bean, a null path, a
	 * missing or zero-size entry, and any exception all count as a miss. The service name is taken
	 * from the document's file details. getCachedFileInfo also deletes zero-size entries along the
	 * way.
	 */
	private static byte[] getCachedDocumentBytes(String exportCacheFilePath, DocumentDetailsBean docDetailsBean){
		if(docDetailsBean == null){
			LOGGER.log(Level.INFO, "Document cache bean is null while processing cache content during export");
			return null;
		}
		
		byte[] docBytes = null;
		
		try{
			if(exportCacheFilePath == null){
				return docBytes;
			}
			
			String docId = docDetailsBean.getDocumentId();
			String authorId = docDetailsBean.getOwnerZuidString();
			
			LOGGER.log(Level.INFO, "EXPORT >> EXPORT CACHE FILE PATH : ", exportCacheFilePath);
			DocumentManagement docManagement = docDetailsBean.getDocumentManagement();
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docManagement).getFileDetails(authorId, docId);
			String serviceName = fileInfo.getAssociatedService();
			
			ZWDFileInfo dFileInfo = getCachedFileInfo(authorId, docId, docManagement, serviceName, exportCacheFilePath);
			if(dFileInfo == null){
				return docBytes;
			}
			docBytes = getCachedExportContent(authorId, docId, docManagement, serviceName, exportCacheFilePath);
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in reading the cached document bytes on export :", e);
		}
		return docBytes;
	}
	
	/**
	 * Writes an export to the cache with clearDirectory set. Earlier files in the same folder,
	 * shared or per user, are deleted before the write. Returns false when the path is null, the
	 * write fails or an exception occurs. The info is fetched again afterwards only to log it.
	 */
	private static boolean cacheExportedDocument(byte[] docBytes, String exportCacheFilePath, DocumentDetailsBean docDetailsBean){
		String docId = docDetailsBean.getDocumentId();
		String authorId = docDetailsBean.getOwnerZuidString();
		
		try{
			if(exportCacheFilePath == null){
				return false;
			}
			
			DocumentManagement docManagement = docDetailsBean.getDocumentManagement();
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docManagement).getFileDetails(authorId, docId);
			String serviceName = fileInfo.getAssociatedService();
			
			boolean cacheRes = cacheExportedFile(authorId, docId, docManagement, serviceName, exportCacheFilePath, docBytes, true);
			if(!cacheRes){
				return false;
			}
			
			ZWDFileInfo dFileInfo = getCachedFileInfo(authorId, docId, docManagement, serviceName, exportCacheFilePath);
			LOGGER.info("Cached exported file ::: INFO ::::  "+ dFileInfo);
			
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Excption in caching exported docment :::  ",e);
			return false;
		}
		return true;	
	}
	
	/**
	 * Uses the cache bean's version id, or when it is null or empty, the top version id from
	 * document management. An exception is logged and the value held so far is returned.
	 */
	private static String getVersionString(DocumentCacheBean docCacheBean){
		String versionStr = docCacheBean.getVersionId();
		try{
			DocumentDetailsBean docDetailsBean=docCacheBean.getDocDetailsBean();
			if(versionStr == null || versionStr.isEmpty()){
				String owner = docDetailsBean.getOwnerZuidString();
				String resourceId = docDetailsBean.getResourceId();
				ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
				ZWVersionInfo versionInfo = zfsApi.getTopVersionInfo(owner, resourceId, true, true);
				versionStr = versionInfo.getVersionId();
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in getting versionId for caching of docment :::  ",e);
		}
		return versionStr;
	}
	
	/**
	 * Adds a text watermark to a non-zdoc document through Aspose and saves it back in its own
	 * format. Null bytes, zdoc input, a remove request and a non-text watermark all return null.
	 * An unsupported input format throws "I1001", and any failure while loading or saving gives
	 * null.
	 */
	public static byte[] handleWatermark(byte[] docBytes, WatermarkBean watermarkbeanObj) throws ConversionException {
		
		if(docBytes == null){
			return null;
		}
		String inputFormat = ZWConversion.getOriginalMimeType(docBytes);
		if(!WriterConstants.WATERMARK_SUPPORTED_FORMATS.contains(inputFormat)){
			throw new ConversionException("I1001");
		}
		byte[] result = null;
		
		try{
			  Document document = null;
			  if(inputFormat.equals("zdoc")){
				  return null;
			  }else{
				  InputStream ipStream = GeneralUtils.getStreamFromArray(docBytes);
				  document = new Document(ipStream);
			  }
			  
			  if(watermarkbeanObj.isRemoveWatermark()){
				  return null;
			  }else if(watermarkbeanObj.isTextWatermark()){
				  setTextWatermark(document, watermarkbeanObj);
			  }
			  
			  else{
				  return null;
			  }
			  
			  // Aspose save format codes
			  int saveExtension = 0;

				// A format not listed here keeps 0 as the code passed to save.
				try {
					if (inputFormat.equalsIgnoreCase("doc")) {
						saveExtension = 10;
					} else if (inputFormat.equalsIgnoreCase("docx")) {
						saveExtension = 20;
					} else if (inputFormat.equalsIgnoreCase("odt")) {
						saveExtension = 60;
					} else if (inputFormat.equalsIgnoreCase("txt") || inputFormat.equalsIgnoreCase("ds")) {
						saveExtension = 70;
					} else if (inputFormat.equalsIgnoreCase("rtf")) {
						saveExtension = 30;
					} else if (inputFormat.equalsIgnoreCase("pdf")) {
						saveExtension = 40;
					} else if (inputFormat.equalsIgnoreCase("epub")) {
						saveExtension = 52;
					}
				} catch (Exception e) {
					LOGGER.info("Exception while saving document in format " + inputFormat);
				}
			  ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			  document.save(outStream, saveExtension);
			  if(outStream != null){
				  result = outStream.toByteArray();
			  }
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in watermark handling :::: ",e);
		}
		return result;
	}
	
	/**
	 * Builds one text-path shape and places deep copies of it in the headers of every section.
	 * Width is fontSize times the text length and height is twice fontSize, so "DRAFT" at 40 gives
	 * 200 by 80. A rotation of 0 is taken from the orientation: "diagonal" gives 315, "vertical"
	 * gives 270, and anything else stays 0. Any exception is logged, so the document is then saved
	 * without a watermark.
	 */
	private static void setTextWatermark(Document document, WatermarkBean watermarkbean) throws Exception {
		try {
			Shape watermark = new Shape(document, 136);
			TextWatermarkBean textWatermarkbean = watermarkbean.getTextWatermark();
			String watermarkTxt = textWatermarkbean.getText();
			String fontFamily = textWatermarkbean.getFontFamily();
			double fontSize = textWatermarkbean.getFontSize();
			Color color = ZWConversionUtil.getColor(textWatermarkbean.getFontColor());
			double rotation = watermarkbean.getRotation();
			if (rotation == 0) {
				String orientation = watermarkbean.getOrientation();
				if (orientation.equals("diagonal")) {
					rotation = 315;
				} else if (orientation.equals("vertical")) {
					rotation = 270;
				}
			}
			TextPath txtpath = watermark.getTextPath();
			txtpath.setText(watermarkTxt);
			txtpath.setFontFamily(fontFamily);
			txtpath.setSize(fontSize);
			watermark.setWidth(fontSize * watermarkTxt.length());
			watermark.setHeight(fontSize * 2);
			watermark.setRotation(rotation);
			watermark.setRelativeHorizontalPosition(1);
			watermark.setRelativeVerticalPosition(1);
			watermark.setVerticalAlignment(2);
			watermark.setHorizontalAlignment(2);
			watermark.getFill().setColor(color);
			watermark.setStrokeColor(Color.GRAY);
			watermark.setWrapType(3);
			watermark.setStroked(false);
			watermark.setName("PowerPlusWaterMarkObject");
			Paragraph watermarkPara = new Paragraph(document);
			watermarkPara.appendChild(watermark);
			for (Section sect : document.getSections()) {
				insertWatermarkIntoHeader(watermarkPara, sect);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while setting text watermark for document :::: ", e);
		}
	}
	
	/**
	 * Appends a deep clone of the watermark paragraph to every existing header and footer of the
	 * section. If the section has none, a new HeaderFooter is created and added first. Cloning
	 * keeps watermarkPara itself unattached, so the same paragraph can be used for every section.
	 */
	private static void insertWatermarkIntoHeader(Paragraph watermarkPara, Section sect) throws Exception {
		try {
			HeaderFooterCollection hfCollection = sect.getHeadersFooters();
			if (hfCollection.getCount() > 0) {
				for (HeaderFooter header : hfCollection) {
					header.appendChild(watermarkPara.deepClone(true));
				}
			} else {
				HeaderFooter header = new HeaderFooter(sect.getDocument(), 1);
				sect.getHeadersFooters().add(header);
				header.appendChild(watermarkPara.deepClone(true));
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while setting text watermark into header for document :::: ", e);
		}
	}	
	
	/**
	 * Returns the user's time zone from IAM, or null when the zuid is null or the lookup throws.
	 */
	public static String getUserTimeZone(String currentUserZuid){
		String timeZone=null;
		LOGGER.log(Level.INFO,"getUserTimeZone from IAM process started for currentUserZuid::{0}",new Object[]{currentUserZuid});
        try {
        	if(currentUserZuid!=null){
        		timeZone=ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
				LOGGER.log(Level.INFO,"TimeZone obtained is::{0} for currentUserZuid::{1}",new Object[]{timeZone,currentUserZuid});
        	}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception in fetching user time from IAM..",e);
		}
		return timeZone;
	}
	
	/**
	 * Reads the multiplatform-export flag from the Redis utility pool. Boolean.parseBoolean is
	 * true only for "true", in any letter case. A missing key logs a warning and gives false, and
	 * an exception also gives false.
	 */
	public static boolean isMultiplatformConversionEnabledInRedis(){
		boolean isMultiplatformConversionEnabled=false;
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
			String isMultiplatformConversion=redisApi.getStringValue(RedisKeys.getMultiplatformExportKey());
			if(isMultiplatformConversion!=null){
				isMultiplatformConversionEnabled=Boolean.parseBoolean(isMultiplatformConversion);
			}else{
				LOGGER.log(Level.WARNING,"MULTIPLATFORM_CONVERSION::IS_MULTIPLATFORM_CONVERSION_ENABLED Key is absent in Redis!!!");
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception while fetching IS_MULTIPLATFORM_CONVERSION_ENABLED Key in Redis::",e);
			LOGGER.log(Level.INFO,"Returning Default Redis key value::{0} due to exception in fetching redis key",new Object[]{isMultiplatformConversionEnabled});
		}finally{
			LOGGER.log(Level.INFO,"Redis IS_MULTIPLATFORM_CONVERSION_ENABLED Key value is::{0}",new Object[]{isMultiplatformConversionEnabled});
		}
		return isMultiplatformConversionEnabled;
	}
}
