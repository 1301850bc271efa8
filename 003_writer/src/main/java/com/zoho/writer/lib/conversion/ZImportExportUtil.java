/*
 * Converts documents between uploaded formats and the editor's own zdoc and JSON content, caches
 * exported files, and mails failure reports. Imports run startImport, then startConversion, then
 * zDocPostProcessing, then migration. Exports run startExport, which may read a cached file first
 * and calls startConversion only on a miss. startConversion picks a route from the detected input
 * format and the requested output: unchanged bytes, the PDF conversion server, local PDF import
 * helpers or the docx conversion endpoint. Both server calls pass their HTTP result through
 * readResponseFromServer into a STATUS/BYTES/ERROR_JSON object, which getBytesFromResponseObj
 * turns into bytes or a ConversionException code.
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
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.TextWatermarkBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WatermarkBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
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
import com.zoho.writer.lib.model.SchedulerUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.PDFImportUtil;
import com.zoho.writer.lib.util.PDFToZDocUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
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

import org.apache.tika.io.TikaInputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ZImportExportUtil {

	private static final Logger LOGGER = Logger.getLogger(ZImportExportUtil.class.getName());

	public final HashMap<Integer, String> tableMap = new HashMap<Integer, String>();

	/**
	 * Builds a mail name from the short code of getErrorMsg, the current time and docId, then
	 * hands the full stack trace text to sendMail. For example, a message containing "password is
	 * incorrect" with docId 42 gives "pwdIncrt_<millis>_42". Every failure here, including a null
	 * error, is logged at INFO and swallowed, so the method can be called from a caller's own
	 * catch block without a second exception escaping.
	 */
	public static void saveException(Exception error, String format, String pathName, InputStream contentStream, long docId) {
		try {
			String errMsg = getErrorMsg(error.getMessage());
			StringWriter sw = new StringWriter();
			error.printStackTrace(new PrintWriter(sw));
			String fileName = errMsg + "_" + System.currentTimeMillis();
			sendMail(format, sw.toString(), fileName + "_" + docId);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in saveException method", e);
		}
	}

	public static void sendMail(String format, String exception, String name) {
		try {
			if (format == null) {
				return;
			}
			// The checks search the whole stack trace text, causes included. Any of these five
			// failure markers anywhere in it ends the method with only a log line, so only
			// failures carrying none of them produce a mail.
			if (exception != null) {
				if (exception.contains("pre-Word97")) {
					LOGGER.info("pre-Word97");
					return;
				} else if (exception.contains("Unknown file format")) {
					LOGGER.info("Unknown file format");
					return;
				} else if (exception.contains("org.apache.poi.openxml4j.exceptions.InvalidFormatException")) {
					LOGGER.info("Invalid format exception");
					return;
				} else if (exception.contains("Zip bomb")) {
					LOGGER.info("Zip bomb detected");
					return;
				} else if (exception.contains("FileCorruptedException")) {
					LOGGER.info("File corrupted");
					return;
				}
			}
			new MailUtil();
			String subject = "WRITER 3 ";
			// Only the exact format string "docx" gets the POI subject; every other format,
			// including "DOCX" in another case, is reported under the ASPOSE subject.
			if (format.equals("docx")) {
				subject = subject.concat("POI IMPORT FAILURE :");
			} else {
				subject = subject.concat("ASPOSE IMPORT FAILURE :");
			}
			StringBuilder sb = new StringBuilder();
			sb.append("Server Date && Time :" + new Date());
			sb.append("\nFilter :" + format);
			sb.append("\nFile Name  :" + name);
			sb.append("\nException in Importing the File - " + exception);

			String content = sb.toString();

			// The mail goes from the default sender constant to the address held in
			// GeneralUtils.errorReportMail and is flagged as an error notification. A failure
			// while sending is logged and not rethrown.
			MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, subject, content);
			mailDetails.setIsErrorNotification(true);
			MailUtil.sendMail(mailDetails);
		} catch (Exception ex) {
			LOGGER.info("Exception While sending Maillll" + ex);
		}
	}

	/**
	 * Maps a raw exception message to a short code for mail file names. "formatsNotEqual" must
	 * match exactly, while the others are substring tests tried in order, so the first match wins.
	 * A null message gives "Unknown" and a message matching nothing gives an empty string.
	 * Example: "Unknown file format: xyz" gives "unknwFilFmt".
	 */
	public static String getErrorMsg(String exception) {
		String errMsg = "";
		if (exception == null) {
			errMsg = "Unknown";
			return errMsg;
		}
		if (exception.equals("formatsNotEqual")) {
			errMsg = "fmtsNotEq";
		} else if (exception.contains("Unknown file format")) {
			errMsg = "unknwFilFmt";
		} else if (exception.contains("The document appears to be corrupted")) {
			errMsg = "corrupt";
		} else if (exception.contains("pre-Word97")) {
			errMsg = "pre-Word97";
		} else if (exception.contains("password is incorrect")) {
			errMsg = "pwdIncrt";
		}
		return errMsg;

	}

	/**
	 * Looks for redaction in zdoc content held as a map of file name to JSON. The "locks" array of
	 * the "document.json" entry is turned into an op buffer and scanned until one op has a redact
	 * value. A missing "document.json" makes optJSONObject return null, and the exception that
	 * follows is caught, so the answer is false. An absent or empty "locks" array also gives
	 * false.
	 */
	public static boolean isRedactedContent( JSONObject content) {
		boolean isRedact = false;
		try {
			JSONArray lockInfo = content.optJSONObject("document.json").optJSONArray("locks");
			if (lockInfo != null && lockInfo.length() > 0) {
				DocOpBuffer buffer = DocOpUtil.toDocOp(lockInfo, false);
				int j = buffer.size();
				for (int i = 0; i < j; i++) {
					if (buffer.get(i).getRedact() != null) {
						isRedact = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXPORT >> EXCEPTION IN FINDING REDACTED CONTENT " + e.getMessage());
		}
		LOGGER.log(Level.INFO, "isRedact ::: " + isRedact);
		return isRedact;
	}

	/**
	 * Returns "<docId>/download/" using the platform separator. getCachedDocumentFilePath builds
	 * the same prefix for the "download" service, so deleting this folder, as
	 * deleteCachedExportContent does, removes every cached export of the document, per-user
	 * subfolders included.
	 */
	public static String getDefaultDocPath(String docId) {
		return docId + File.separator + "download" + File.separator;
	}

	/**
	 * Looks up a cached file's metadata and treats an empty entry as absent. A size of zero or
	 * less triggers a delete without retention. The method returns null only if that delete
	 * succeeds, so a failed delete still hands back the zero-size info. A failed lookup gives
	 * null; a failure later on leaves the value already read.
	 */
	public static ZWDFileInfo getCachedFileInfo(String ownerZuid, String docId, DocumentManagement documentManagement, String service, String filePath) {
		ZWDFileInfo dFileInfo = null;
		try {
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			dFileInfo = dFileApi.getZWDFileDetails(ownerZuid, docId, service, filePath);
			if( dFileInfo != null && dFileInfo.getFileSize() <= 0 ) {
				LOGGER.log(Level.INFO, "EXPORT >> CACHED FILE EXISTS: BUT FILE SIZE IS ZERO. SO DELETEING THE CACHED FILE. File Path :: {0}", new Object[]{  filePath});
				boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerZuid, docId, service, filePath);
				LOGGER.log(Level.INFO, "EXPORT >> DELETE CACHED FILE STATUS : {0}", new Object[]{deleteStatus});
				if( deleteStatus ) {
					dFileInfo = null;
				}
					
			}
			LOGGER.info("EXPORT >> CACHED FILE INFO:" + dFileInfo);
		} catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN GETTING CACHED FILE INFO:");
		}
		return dFileInfo;
	}

	/**
	 * Stores exported bytes at filePath in the file store of the given service. With
	 * clearDirectory set, the folder holding filePath is deleted first, so older variants in that
	 * folder are gone before the new file is written. Returns the result of the add, or false if
	 * anything throws.
	 */
	public static boolean cacheExportedFile(String ownerZuid, String documentId, DocumentManagement documentManagement, String service, String filePath, byte[] exportedBytes,boolean clearDirectory) {
		boolean response = false;
		LOGGER.info("EXPORT >> GOING TO SAVE CACHE FILE FOR EXPORT : " + filePath);
		try {
			if(clearDirectory) {
				deleteUserSpecificCacheContent(ownerZuid, documentId, documentManagement, service, filePath);
			}
			response = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(ownerZuid, documentId, service, filePath, exportedBytes, true);
			LOGGER.info("EXPORT >> EXPORT FILE CACHED IN FILEPATH. RESPONSE : " + response);
		} catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN CACHING EXPORT FILE");
		}
		return response;
	}

	/**
	 * Delegates to getCachedFileInfo, so checking whether a file exists can delete a zero-size
	 * cached file as a side effect.
	 */
	public static boolean isCacheFileExists(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath) {
		boolean isExist = (getCachedFileInfo(ownerZuid, docId, documentManagement, serviceName, filePath) != null);
		LOGGER.log(Level.INFO, "EXPORT >> CACHED FILE EXISTS: {0} :: File Path :: {1}", new Object[] {isExist,filePath});
		return isExist;
	}

	/**
	 * Returns the stored bytes, or null when the read throws.
	 */
	public static byte[] getCachedExportContent(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath) {
		byte[] exportBytes = null;
		LOGGER.info("EXPORT >> READING CACHED EXPORT CONTENT: " + filePath);
		try {
			exportBytes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDFile(ownerZuid, docId, serviceName, filePath);
		} catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN READING CACHED FILE." + e);
		}
		return exportBytes;
	}

	public static boolean deleteUserSpecificCacheContent(String ownerZuid, String docId, DocumentManagement documentManagement, String serviceName, String filePath) {
		boolean response = false;
		try {
			LOGGER.info("EXPORT >> DELETING USER SPECIFIC CACHED EXPORT CONTENT for " + docId);
			// Keeps everything up to and including the last '/', so the whole folder is removed,
			// not the file. With '/' as the separator, "d1/download/u9/5_pdf_none_all" becomes
			// "d1/download/u9/". A path without a user folder, such as
			// "d1/download/5_pdf_none_none", becomes "d1/download/", which also holds every user
			// folder.
			filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1);
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			LOGGER.info("EXPORT >> DELETING USER SPECIFIC CACHED FOLDER: " + filePath);
			response = dFileApi.deleteDFolderWithoutRetention(ownerZuid, docId, serviceName, filePath);
		} catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN DELETING USER SPECIFIC CACHED EXPORT CONTENT: " + e);
		}
		return response;
	}

	/**
	 * The folder path is always the default download prefix of the document; serviceName selects
	 * only which file store is used.
	 */
	public static boolean deleteCachedExportContent(DocumentDetailsBean docDetails, String serviceName) {
		boolean response = false;
		String ownerZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		try {
			LOGGER.info("EXPORT >> DELETING CACHED EXPORT CONTENT for " + docId);
			String filePath = getDefaultDocPath(docId);
			response = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement()).deleteDFolderWithoutRetention(ownerZuid, docId, serviceName, filePath);
		} catch (Exception e) {
			LOGGER.info("EXPORT >> EXCEPTION IN DELETING CACHED EXPORT CONTENT: " + e);
		}
		return response;
	}

	/**
	 * Posts raw bytes to the conversion server and returns the normalized response. Each call gets
	 * a fresh UUID, which is added as the "uuid" query parameter and used in every log line to
	 * trace the request. The path must contain one of two allowed endpoints before the host from
	 * getConversionDomain and the signature are attached. Connect and read timeouts are both
	 * 300000 ms, five minutes. Status 200 or 202 reads the body and 400 reads the error stream;
	 * any other status leaves the bytes null, which readResponseFromServer turns into I1006.
	 */
	private static JSONObject sendBytesToServer(String requestUrl, byte[] docBytes, ConversionBean convBean) throws ConversionException {
		InputStream is = null;
		JSONObject responseObject = new JSONObject();
		byte[] convertedBytes = null;
		HttpURLConnection con = null;
		OutputStream os = null;
		String uuId = "";
		try {
			uuId = UUID.randomUUID().toString();
			generateFileSizeReport(docBytes);
			String reqParams = URLEncoder.encode("uuid", "UTF-8") + "=" + URLEncoder.encode(uuId, "UTF-8");
			// The uuid is appended with "&", so requestUrl must already carry a "?" from the
			// caller, as both allowed endpoints do.
			requestUrl = requestUrl + "&" + reqParams;
			LOGGER.info("CONVERSION TRACING LOG IN WRITER SENDBYTESTOSERVER___" + uuId);
			String internalServerURL = getConversionDomain(uuId);
			String[] whiteListURIPaths = new String[]{"/document/docxconvert?", "/writer/document/getstyles?"};
			boolean isRequestAllowed = Arrays.stream(whiteListURIPaths).anyMatch(requestUrl::contains);
			if (!isRequestAllowed) {
				throw new Exception("Request url is incorrect::" + requestUrl);
			}
			requestUrl = "https://" + internalServerURL + requestUrl;
			LOGGER.log(Level.INFO, "Conversion URL => {0}", new Object[]{requestUrl});
			String signString = ZWApiFactory.getInstance().getZWIamApi().sign();
			// The signature is appended after the URL is logged, so it never appears in that log
			// line.
			requestUrl += ("&iscsignature=" + signString);
			URL url = new URL(requestUrl);
			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
			con.setRequestProperty("Content-Type", "text/plain;" + " charset=UTF-8");
			con.setUseCaches(false);
			int timeInMills = 300000;
			con.setConnectTimeout(timeInMills);
			con.setReadTimeout(timeInMills);
			con.setDoOutput(true);
			// With null docBytes nothing is written, and the POST goes out with an empty body.
			if (docBytes != null) {
				os = con.getOutputStream();
				os.write(docBytes);
			}
			int responseCode = con.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
				is = con.getInputStream();
				convertedBytes = FileUtil.readStream(is);
			} else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
				is = con.getErrorStream();
				if (is != null) {
					convertedBytes = FileUtil.readStream(is);
				}
			}
			// When the caller asks for unsupported-feature info, the server may wrap the result as
			// JSON with a base64 "docBytes" field and a "conversionInfo" array. The wrapper is
			// recognised by parsing the first JSON value. If it is found, the bytes are replaced
			// by the decoded document and the array is stored on the options bean. A body that is
			// not such an object, or null bytes, is logged if it fails to parse and is passed on
			// unchanged.
			if (convBean != null) {
				ConversionOptionsBean optionsBean = convBean.getConversionOptionsBean();
				if (optionsBean.isUnsupportedInfoRequired()) {
					try {
						Object jsonObject = new JSONTokener(new ByteArrayInputStream(convertedBytes)).nextValue();
						if (jsonObject instanceof JSONObject && ((JSONObject) jsonObject).has("docBytes")) {
							JSONObject conversionDetails = new JSONObject(new String(convertedBytes));
							String zdocFileString = conversionDetails.optString("docBytes");
							convertedBytes = Base64.getDecoder().decode(zdocFileString);
							JSONArray unsupportedFeatureInfo = conversionDetails.optJSONArray("conversionInfo");
							optionsBean.setConversionUnSupportedInfo(unsupportedFeatureInfo);
						}
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Excepting in converting doc bytes to JSON Structure. UUID::{0} and Exception::{1}", new Object[]{uuId, e});
					}
				}
			}
			responseObject = readResponseFromServer(responseCode, convertedBytes, uuId);
		} catch (ConnectException e) {
			// ConnectException and SocketTimeoutException are subclasses of IOException, so these
			// two catches must stay above the IOException catch. Both map to I1011, while other
			// I/O errors and everything else map to I1006.
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Connection timeout occured for conversion request__" + uuId, e);
			throw new ConversionException("I1011");
		} catch (SocketTimeoutException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Socket timeout occured for conversion request__" + uuId, e);
			throw new ConversionException("I1011");
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::IOException occured__" + uuId, e);
			throw new ConversionException("I1006");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure::For uuId {0}. Exception is::{1}", new Object[]{uuId, e});
			throw new ConversionException("I1006");
		} finally {
			// Close failures are only logged, so they never replace the result or exception of the
			// try block.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception IS @getExportFile: ", e.getMessage());
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception OS @getExportFile: ", e.getMessage());
				}
			}
		}
		if (responseObject.length() == 0) {
			throw new ConversionException("I1006");
		}
		return responseObject;
	}
	


	private static String getConversionDomain(String uuId) {
		String internalServerURL = GeneralUtils.getProperty("conversionURL");
		long orgId = UserUtils.getZOID();
		try {
			LOGGER.log(Level.INFO, "Writer Conversion sendBytes to server get OrgId called for uuId::{0}", new Object[]{uuId});
			LOGGER.log(Level.INFO, "Writer Conversion OrgId value is::{0} for uuId::{1}", new Object[]{orgId,uuId});
			if( orgId != -1 ) {
				String enterpriseOrgId = String.valueOf(orgId);
				boolean isEnterpriseCustomer = WriterConstants.ENTERPRISE_CUSTOMER.isEnterpriseOrgId(enterpriseOrgId);
				if(isEnterpriseCustomer) {
					JSONObject enterpriseConfig = WriterConstants.ENTERPRISE_CUSTOMER.getEnterpriseOrgConfig(enterpriseOrgId);
					LOGGER.log(Level.INFO, "Writer Conversion isEnterprise org::{0} Enterprise Config is::{1} for uuId::{1}", new Object[]{enterpriseOrgId, enterpriseConfig,uuId});
					internalServerURL = (enterpriseConfig != null) ? enterpriseConfig.optString("conversion_domain") : GeneralUtils.getProperty("conversionURL");
					internalServerURL = internalServerURL.isEmpty() ? GeneralUtils.getProperty("conversionURL") : internalServerURL;
				} else {
					internalServerURL = GeneralUtils.getProperty("conversionURL");
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in fetching Conversion Domain::for uuId {0}. Exception is::{1}. Reverting to Default Conversion Domain", new Object[]{uuId, e});
		}
		LOGGER.log(Level.INFO, "Writer Conversion Url Domain value is::{0} for OrgId::{1} uuId:{2}", new Object[]{internalServerURL, orgId,uuId});
		return internalServerURL;
	}

	/**
	 * Sends bytes to the PDF conversion endpoint as a multipart request with two parts: "bytes"
	 * holds the document and "bean" holds the serialized conversion bean. The uuid and signature
	 * travel as query parameters through ZWHttpRequestBean. The timeout is 900000 ms, fifteen
	 * minutes, three times that of sendBytesToServer. The status and body go through
	 * readResponseFromServer, and exceptions map to I1011 or I1006 as in sendBytesToServer. A null
	 * conversionBean string fails with I1006.
	 */
	private static JSONObject sendBytesToPDFServer(String requestUrl, byte[] docBytes, String conversionBean) throws ConversionException {
		String uuId = "";
		JSONObject responseObject = new JSONObject();
		try {
			uuId = UUID.randomUUID().toString();
			generateFileSizeReport(docBytes);
			LOGGER.info("CONVERSION TRACING LOG IN WRITER SENDBYTESTOPDFSERVER___" + uuId);
			Map<String, String> queryParams = new HashMap<>();
			queryParams.put("uuid", uuId);
			String signString = ZWApiFactory.getInstance().getZWIamApi().sign();
			queryParams.put("iscsignature", signString);
			Map<String, String> header = new HashMap<>();
			header.put("Accept-Language", "en-US,en;q=0.5");

			String internalServerURL = getConversionDomain(uuId);
			String pdfConversionUrl = "https://" + internalServerURL + requestUrl;
			// logUrl exists only for the log line; it carries the uuid but not the signature.
			String logUrl = pdfConversionUrl + "?" + URLEncoder.encode("uuid", "UTF-8") + "=" + URLEncoder.encode(uuId, "UTF-8");
			LOGGER.log(Level.INFO, "Conversion URL => {0}", new Object[] { logUrl });

			List<MultiPartFile> fileObjects = new ArrayList<>();
			MultiPartFile file1 = new MultiPartFile("bytes", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "bytes");
			fileObjects.add(file1);
			MultiPartFile file2 = new MultiPartFile("bean", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), conversionBean.getBytes(), "bean");
			fileObjects.add(file2);

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, pdfConversionUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(header);
			requestBean.setFileObjects(fileObjects);

			int timeOutInMillis = 900000;
			requestBean.setTimeOut(timeOutInMillis, -1);

			ZWHttpResponse responseObj = HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes = responseObj.getResponseBytes();
			int responseCode = responseObj.getStatusCode();
			responseObject = readResponseFromServer(responseCode, responseBytes, uuId);
		} catch (ConnectException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Connection timeout occured for conversion request__{0}  {1}", new Object[] {uuId, e});
			throw new ConversionException("I1011");
		} catch (SocketTimeoutException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Socket timeout occured for conversion request__{0}  {1}", new Object[] {uuId, e});
			throw new ConversionException("I1011");
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::IOException occured__{0}  {1}", new Object[] { uuId, e});
			throw new ConversionException("I1006");
		}  catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure in pdf conversion call:::{0} ___ {1}", new Object[] { uuId, e.getClass()});
			throw new ConversionException("I1006");
		} 
		return responseObject;
	}

	/**
	 * Normalizes an HTTP result. 200 or 202 with a non-empty body gives {STATUS: SUCCESS, BYTES:
	 * body}. 400 with a body gives {STATUS: FAILED, ERROR_JSON: parsed body}, where a body that is
	 * not JSON becomes an empty object. A 400 without a body, a success with an empty body and any
	 * other status all end as ConversionException I1006; for example, status 500 leaves the object
	 * empty and throws I1006.
	 */
	public static JSONObject readResponseFromServer(int responseCode, byte[] convertedBytes, String uuId) throws ConversionException {
		JSONObject responseObject = new JSONObject();
		try {
			LOGGER.log(Level.INFO, " RESPONSE CODE ====> {0} for {1}", new Object[] { responseCode, uuId });
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
				if (convertedBytes != null && convertedBytes.length != 0) {
					responseObject.put("STATUS", "SUCCESS");
					// The raw byte array is stored as a value inside the JSONObject.
					// getBytesFromResponseObj reads it back with opt and a cast, so this object
					// must not be serialized and reparsed on the way.
					responseObject.put("BYTES", convertedBytes);
				}
			} else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
				if (convertedBytes == null) {
					throw new Exception();
				} else {
					String resp = new String(convertedBytes);
					LOGGER.info("CONVERSION_RESPONSE_STATUS" + resp);
					JSONObject errorJSON = new JSONObject();
					try {
						errorJSON = new JSONObject(resp);
					} catch (Exception e) {
						LOGGER.info("RESPONSE_STRING" + e);
					}
					responseObject.put("STATUS", "FAILED");
					responseObject.put("ERROR_JSON", errorJSON);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion failure in reading response :::{0} for {1}",new Object[] { e.getClass(), uuId});
			throw new ConversionException("I1006");
		}
		if (responseObject.length() == 0) {
			throw new ConversionException("I1006");
		}
		return responseObject;
	}

	/**
	 * Downloads bytes from a URL with GET and a five-second connect timeout. Redirects are not
	 * followed, so a redirect status returns whatever body came with it rather than the target's
	 * content. Any failure prints the stack trace and returns null, and the connection is
	 * disconnected in every case.
	 */
	public static byte[] readImageFromUrl(String imgSrc) {
		byte[] imgBytes = null;
		HttpURLConnection huc = null;
		try
		{
			URL url = new URL(imgSrc);
			huc = (HttpURLConnection) url.openConnection();
			// Redirects are turned off for this connection only.
			huc.setInstanceFollowRedirects(false);
			huc.setConnectTimeout(5 * 1000);
			huc.setRequestMethod("GET");
			huc.connect();
			try (InputStream input = huc.getInputStream()) {
				imgBytes = FileUtil.readStream(input);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (huc != null) {
				huc.disconnect();
			}
		}
		return imgBytes;
	}

	/**
	 * Counts the upload in a size bucket of the instrument stats. The byte count is converted to
	 * KB and compared against steps of 1024 KB, and null bytes count as zero. Example: 1572864
	 * bytes is 1536 KB, which is above 1024 and within 2048, so "File.size.1-2MB" is incremented.
	 * Failures of the stats call are only logged.
	 */
	public static void generateFileSizeReport(byte[] docBytes) {
		// generate File size report
		try {
			double fileLength = (docBytes != null) ? docBytes.length : 0;
			// The log shows megabytes as a decimal; for example, 1572864 bytes is logged as 1.5MB.
			String filesize = (fileLength / 1024) / 1024 + "MB";
			LOGGER.log(Level.INFO, "File Size" + filesize);
			double length = (fileLength / 1024);
			if (length <= (1024)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.1MB", 1);
			} else if (length <= (2048)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.1-2MB", 1);
			} else if (length <= (3072)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.2-3MB", 1);
			} else if (length <= (4096)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.3-4MB", 1);
			} else if (length <= (5120)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.4-5MB", 1);
			} else if (length <= (6144)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.5-6MB", 1);
			} else if (length <= (7168)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.6-7MB", 1);
			} else if (length <= (8192)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.7-8MB", 1);
			} else if (length <= (9216)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.8-9MB", 1);
			} else if (length <= (10240)) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.9-10MB", 1);
			} else {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.1MB", 1);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Expetion in getting file sizw report", e);
		}
	}

	/**
	 * Turns converted zdoc bytes into JSON content through WriterFormatConversion.doImport, using
	 * the document's storage setting. Any exception is logged and null is returned instead of
	 * thrown, so the caller receives null rather than an error code.
	 */
	public static JSONObject zDocPostProcessing(byte[] zdocBytes, DocumentDetailsBean docDetails) {
		try {
			LOGGER.info(" zdoc post processing starts ");
			WriterFormatConversion wfc = new WriterFormatConversion(docDetails);
			JSONObject jsonContent = wfc.doImport(zdocBytes, docDetails.getDocumentManagement());
			return jsonContent;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in post processing zdoc", e);
		} finally {
			LOGGER.info(" zdoc post processing ends ");
		}
		return null;
	}
	
	/**
	 * Loads stored JSON content for a version. A null versionId or the literal string "null" is
	 * replaced by the file's top version id. A missing top version, missing content or any other
	 * failure is reported as ConversionException I1006.
	 */
	public static JSONObject getDocumentContent(DocumentDetailsBean docDetails, String versionId) throws Exception {
		JSONObject fileContent = null;
		try {
			docDetails.getDocumentId();
			docDetails.getOwnerZuidString();
			if (versionId == null || versionId.equals("null")) {
				versionId = DocumentUtil.getFileTopVersionId(docDetails);
			}
			if (versionId == null) {
				throw new Exception();
			}
			fileContent = DocUtil.getDocumentContent(docDetails, versionId, false, true);
			if (fileContent == null) {
				throw new Exception();
			}
			return fileContent;
		} catch (Exception e) {
			throw new ConversionException("I1006");
		}
	}

	/**
	 * Converts an uploaded file to zdoc through the import/export API, then to JSON through
	 * doImportForCombineDoc. A "password" in options becomes the import password; null options or
	 * an empty password leave it unset. A wrong password gives I1005 when a password was sent and
	 * I1004 when none was. The pre-Word97 message gives I1008, other unsupported formats give
	 * I1001, and corruption gives I1003. Existing ConversionExceptions pass through; anything else
	 * becomes I1006 with its message.
	 */
	public static JSONObject startConversionForCombineDoc(byte[] docBytes, JSONObject options, String format, DocumentDetailsBean docDetails, boolean isThumbNailNeeded) throws Exception {
		String password = "";
		if (options != null) {
			password = options.optString("password");
		}
		JSONObject jsonContent = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "startConversionForCombineDoc process started");
			ConversionOptionsBean convOptionsBean = new ConversionOptionsBean("zdoc", null);
			if (!password.isEmpty()) {
				convOptionsBean.setImportPassword(password);
			}
			ConversionBean convBean = new ConversionBean(null, convOptionsBean);
			byte[] zdocBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(docBytes, convBean, null);
			WriterFormatConversion wfc = new WriterFormatConversion(docDetails);
			jsonContent = wfc.doImportForCombineDoc(zdocBytes, docDetails);

			LOGGER.log(Level.INFO, "startConversionForCombineDoc process completed successfully");
		} catch (IncorrectPasswordException ex) {
			throw new ConversionException((password != null && !password.isEmpty()) ? "I1005" : "I1004");
		} catch (UnsupportedFileFormatException ex) {
			String errorCode = ex.getMessage().contains("This document is in the pre-Word97 format") ? "I1008" : "I1001";
			throw new ConversionException(errorCode);
		} catch (FileCorruptedException ex) {
			throw new ConversionException("I1003");
		} catch (ConversionException e) {
			throw e;
		} catch (Exception e) {
			throw new ConversionException("I1006", e.getMessage());
		}
		return jsonContent;
	}

	/**
	 * The conversion step shared by import and export. The input format comes from the bytes
	 * themselves and the output format from the options bean, in lower case. Same-format requests
	 * return the bytes at once, and other foreign inputs must pass size and character limits. The
	 * output format then decides whether the PDF server is used. Otherwise a pdf input is handled
	 * locally and every other input goes to the docx conversion endpoint. The response object is
	 * finally turned into bytes or a ConversionException.
	 */
	private static byte[] startConversion(byte[] docBytes, ConversionBean conversionBean, DocumentDetailsBean docDetailsBean) throws ConversionException {
		LOGGER.log(Level.INFO, "startConversion process started");
		String requestName = "/writer";
		ConversionOptionsBean convOptionsBean = null;
		String outputFormat = null;
		String inputFormat = null;
		String requestParams = null;
		int charLength = 0;
		JSONObject respJson = new JSONObject();
		// The size in KB is measured once and used only by the limit checks below. It is 0 both
		// for empty bytes and when measuring fails.
		double fileSize = ZImportExportUtil.getFileSizeInKB(docBytes);
		try {
			long startTime = System.currentTimeMillis();
			inputFormat = ZWConversion.getOriginalMimeType(docBytes);
			double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
			LOGGER.log(Level.INFO, "getOriginalMimeType process completed in {0} seconds", new Object[] { endTime });
			convOptionsBean = conversionBean.getConversionOptionsBean();
			outputFormat = convOptionsBean.getOutputFormat().toLowerCase();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured during start conversion process {0}", new Object[] { e });
			throw new ConversionException("I1006");
		}
		// Two native formats count as the same, so they are returned without conversion. For zdoc
		// input, any includeChanges value other than "as_markups" rewrites the bytes for that
		// track-change option. A failure there is logged and the unmodified bytes are returned.
		if (isSameInputAndOutputFormat(inputFormat, outputFormat)) {
			LOGGER.log(Level.INFO, "output format is same as the input format");
			try {
				if ("zdoc".equals(inputFormat) && !"as_markups".equals(convOptionsBean.getIncludeChanges())) {
						docBytes = ZDocUtil.getZDocBytesForTrackChangeOption(docBytes,convOptionsBean.getIncludeChanges());
				}
			} catch (Exception exp) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHILE PROCESSING TC OPTIONS FOR ZDOC::: ", exp);
			}
			return docBytes;
		}		
		else if (!WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(inputFormat)) {
			// Native formats skip every limit below; only foreign formats are checked. A zero
			// size, which getFileSizeInKB also returns when it fails, is reported as I1002.
			if (fileSize == 0) {
				throw new ConversionException("I1002");
			}
			// Limits are in KB: docx may reach 51200 KB (50 MB) and other formats 10240 KB (10
			// MB). Example: a 60 MB docx is 61440 KB and a 12 MB rtf is 12288 KB, so both throw
			// I1010 after the "File.size.exceed" counter is incremented.
			if (inputFormat.equals("docx") && fileSize > 51200.0) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::FileSize exceeds maximum limit of 50mb for inputformat::{0}", inputFormat);
				try {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.exceed", 1);
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception while updating Maximum FileSize Stats in instruments");
				}
				throw new ConversionException("I1010");
			} else if (!inputFormat.equals("docx") && fileSize > 10240.0) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::FileSize exceeds maximum limit 0f 10mb for inputformat::{0}", inputFormat);
				try {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("File.size.exceed", 1);
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception while updating Maximum FileSize Stats in instruments");
				}
				throw new ConversionException("I1010");
			}

			// Only docx, txt and html are measured. Any other format counts as zero characters and
			// never hits this limit.
			if (isContentGreaterThanMaxLength(inputFormat, docBytes)) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::{0} File exceeds maximum character limit of 1 Million Characters. Character length is::{1}",
						new Object[] { inputFormat, charLength });
				throw new ConversionException("I1014");
			}
		}
		// The output format is checked before the input format, so a pdf input whose output is in
		// the PDF-server set goes to the server and never reaches the local pdf handling below.
		if (WriterConstants.IMPORT_EXPORT.PDF_SERVER_SUPPORTED_EXT.contains(outputFormat)) {
			requestName += "/document/pdfconvert";
			respJson = sendBytesToPDFServer(requestName, docBytes, conversionBean.toString());
		} else {
			// A pdf input is never sent to the docx endpoint. A resource already known as a PDF
			// document is converted by PDFImportUtil.createZDoc before the other lookups run.
			// Fillable, merge, sign or layer-based resources use the credit-consuming fillable
			// import, and every other pdf ends in I1006. A null docDetailsBean fails here with
			// I1006.
			if (inputFormat.equals("pdf")) {
				byte[] zdocBytes = null;
				try {
					ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean.getDocumentManagement());
					String ownerZuid = docDetailsBean.getOwnerZuidString();
					String resourceId = docDetailsBean.getResourceId();
					boolean isResourcePDFDocument = zfsApi.isResourcePDFDocument(ownerZuid, resourceId);
					if (isResourcePDFDocument) {
						return PDFImportUtil.createZDoc(docBytes, conversionBean.getConversionOptionsBean());
					}
					boolean isFillableResource = zfsApi.isResourceFillableForm(ownerZuid, resourceId);
					
					boolean isMergeResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "merge", false);
					boolean isSignResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "sign", false);
					
					boolean isLayeredPDFTemplate = zfsApi.isLayerBasedPDFResource(zfsApi.getResourceDetails(resourceId));
					
					if(isFillableResource || isMergeResource || isSignResource || isLayeredPDFTemplate) {
						zdocBytes = PDFToZDocUtil.importFillabePDFAndConsumeCreditPoints(docBytes,  docDetailsBean, conversionBean.getConversionOptionsBean());
						return zdocBytes;
					}
				} catch(ConversionException e) {
					// ConversionException is rethrown unchanged, so codes raised by the PDF
					// utilities reach the caller; other failures become I1006.
					throw e;
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing fillable PDF during PDF import......", e);
					throw new ConversionException("I1006");
				}
				throw new ConversionException("I1006");
			}
			requestName = requestName + "/document/docxconvert?";
			try {
				// The whole options bean is serialized with toString and URL-encoded into one
				// "options" parameter. This gives "/writer/document/docxconvert?options=…", which
				// passes the endpoint check in sendBytesToServer.
				requestParams = URLEncoder.encode("options", "UTF-8") + "=" + URLEncoder.encode(convOptionsBean.toString(), "UTF-8");
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured during start conversion process for docx conversion {0}", new Object[] {e});
				throw new ConversionException("I1006");
			}
			String requestUrl = requestName + requestParams;
			respJson = sendBytesToServer(requestUrl, docBytes, conversionBean);
		}
		return getBytesFromResponseObj(respJson);
	}

	/**
	 * True when the formats are equal or when both belong to the native-format set, so converting
	 * between two native formats is treated as a no-op. A null input format throws inside the try
	 * and yields false.
	 */
	public static boolean isSameInputAndOutputFormat(String inputFormat, String outputFormat) {
		try {
			if (inputFormat.equals(outputFormat)) {
				return true;
			} else if (WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(inputFormat)
					&& WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(outputFormat)) {
				return true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured in isSameInputAndOutputFormat processing::", e);
		}
		return false;
	}

	/**
	 * Measures the array through TikaInputStream.getLength and divides by 1024; for example, 2048
	 * bytes gives 2.0. Null bytes or any failure give 0, which startConversion reads as an empty
	 * file.
	 */
	public static double getFileSizeInKB(byte[] documentBytes) {
		long startTime = System.currentTimeMillis();
		double fileSize = 0;
		if (documentBytes != null) {
			try {
				TikaInputStream tikaStream = TikaInputStream.get(documentBytes);
				fileSize = tikaStream.getLength() / 1024.000;
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception occured during start conversion process for docx conversion {0}", new Object[] {e});
			}
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
		LOGGER.log(Level.INFO, "getFileSizeInKB process completed in {0} seconds", new Object[] { endTime });
		return fileSize;
	}

	/**
	 * The character count must be strictly above 1,000,000 to fail, so exactly 1,000,000 passes. A
	 * failure while measuring is logged and answers false, so the file is let through.
	 */
	private static boolean isContentGreaterThanMaxLength(String inputFormat, byte[] docBytes) {
		LOGGER.log(Level.INFO, "isContentGreaterThanMaxLength process started");
		long startTime = System.currentTimeMillis();

		boolean isFileLengthExceeded = false;
		int charLength = 0;
		try {
			if (inputFormat.equals("docx")) {
				charLength = getDocxLength(docBytes);
			} else if (inputFormat.equals("txt")) {
				charLength = getTextLength(new String(docBytes));
			} else if (inputFormat.equals("html")) {
				charLength = getHtmlContentLength(new String(docBytes));
			}
			if (charLength > 1000000) {
				isFileLengthExceeded = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,
					"Exception in calculating document content length during import of fileFormat::{0} and Content Length is::{1}.Exception is::{2}",
					new Object[] { inputFormat, charLength, e });
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
		LOGGER.log(Level.INFO, "isContentGreaterThanMaxLength process completed in {0} seconds", new Object[] { endTime });
		return isFileLengthExceeded;
	}

	/**
	 * Counts characters in the docx body by reading only the "word/document.xml" zip entry. The
	 * declared entry size is checked against 209715200 bytes (200 × 1024 × 1024). The bytes
	 * actually read are checked again in 1 KB steps, because a declared size can be -1 when
	 * unknown. Crossing the limit returns 1000001, just over the character limit, so the caller
	 * rejects the file. A zip without that entry yields an empty string and 0.
	 */
	private static int getDocxLength(byte[] docxBytes) {
		int charLength = 0;
		ZipInputStream zipStream = null;
		ZipEntry entry = null;
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		LOGGER.log(Level.INFO, "getDocxLength process started");
		long startTime = System.currentTimeMillis();
		try {
			zipStream = new ZipInputStream(new ByteArrayInputStream(docxBytes));
			while ((entry = zipStream.getNextEntry()) != null) {
				String entryName = entry.getName();
				if (!entryName.equals("word/document.xml")) {
					continue;
				}
				long fileSize = entry.getSize();
				if (fileSize > 209715200L) {
					LOGGER.log(Level.INFO, "Document.xml size exceeds limit of 200mb. Actual size is::{0} bytes", new Object[] { fileSize });
					charLength = 1000001;
					return charLength;
				} else {
					long nestedStartTime = System.currentTimeMillis();
					LOGGER.log(Level.INFO, "Read document.xml from stream process in getDocxLength started");
					byte[] buffer = new byte[1024];
					int length;
					long totalRead = 0;
					while ((length = zipStream.read(buffer)) != -1) {
						totalRead += length;
						if (totalRead > 209715200L) {
							LOGGER.log(Level.INFO, "Document.xml size exceeds limit of 200mb while reading. Bytes read::{0}", new Object[] { totalRead });
							charLength = 1000001;
							return charLength;
						}
						result.write(buffer, 0, length);
					}
					double nestedEndTime = (System.currentTimeMillis() - nestedStartTime) / 1000.000;
					LOGGER.log(Level.INFO, "Read document.xml from stream process in getDocxLength completed at {0} seconds", new Object[] { nestedEndTime });
					// Once the body entry has been read the scan stops, and later entries are
					// never touched.
					break;
				}
			}
			String docXml = result.toString("UTF-8");
			charLength = getDocxContentLength(docXml);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Docx content Length.Exception::", e);
		} finally {
			// Closing has its own try, so a close failure, or a stream that was never opened, is
			// only logged and the count stands.
			try {
				result.close();
				zipStream.close();
				double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
				LOGGER.log(Level.INFO, "getDocxLength process completed in {0} seconds", new Object[] { endTime });
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in closing zipStream.Exception::", e);
			}
		}
		return charLength;
	}

	public static int getDocxContentLength(String xml) {
		LOGGER.log(Level.INFO, "getDocxContentLength process started");
		long startTime = System.currentTimeMillis();
		int length = 0;
		// Counts text only in <w:t> tags without attributes, for example <w:t
		// xml:space="preserve"> is not matched. The text is measured as it stands in the XML, so
		// "&amp;" counts as 5 characters. Because '.' does not match line breaks, a run split
		// across lines is skipped.
		Pattern pattern = Pattern.compile("<w:t>(.*?)</w:t>");
		Matcher matcher = pattern.matcher(xml);
		// Each match adds only its inner text. For example, "<w:t>ab</w:t><w:t>c</w:t>" gives 3,
		// because the lazy group stops at the first closing tag and each run is counted once.
		while (matcher.find()) {
			length += matcher.group(1).length();
		}
		double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
		LOGGER.log(Level.INFO, "getDocxContentLength process completed in {0} seconds", new Object[] { endTime });
		return length;
	}

	/**
	 * Counts characters after removing carriage returns, line feeds, tabs and every Unicode
	 * "other" character. Example: "a\tb\r\n" gives 2.
	 */
	public static int getTextLength(String text) {
		LOGGER.log(Level.INFO, "getTextLength process started");
		long startTime = System.currentTimeMillis();
		text = removeInvisibleControlCharacters(text);
		int length = text.length(); // exclude control characters
		double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
		LOGGER.log(Level.INFO, "getTextLength process completed in {0} seconds", new Object[] { endTime });
		return length;
	}

	/**
	 * Removes control characters first and then every "<…>" span. Because line breaks are already
	 * gone, a tag written across several lines is removed too. Entities stay as written, so
	 * "&amp;" counts as 5. Example: "<p class=\"x\">Hi</p>" gives 2.
	 */
	public static int getHtmlContentLength(String html) {
		LOGGER.log(Level.INFO, "getHtmlContentLength process started");
		long startTime = System.currentTimeMillis();
		html = removeInvisibleControlCharacters(html);
		int length = html.replaceAll("<.*?>", "").length(); // exclude tags
		double endTime = (System.currentTimeMillis() - startTime) / 1000.000;
		LOGGER.log(Level.INFO, "getHtmlContentLength process completed in {0} seconds", new Object[] { endTime });
		return length;
	}

	public static String removeInvisibleControlCharacters(String text) {
		text = text.replaceAll("[\\r\\n\\t\\p{C}]", ""); // remove control
															// characters
		return text;
	}

	/**
	 * Asks the conversion server for the styles of a docx and parses the reply as a JSON object.
	 * Null or empty input returns null instead of calling out. The request carries no parameters
	 * and no conversion bean, so sendBytesToServer never unwraps the reply. A reply that is not a
	 * JSON object is reported as I1006, while a ConversionException from the call is rethrown as
	 * is.
	 */
	public static JSONObject getStyleFromDocx(byte[] docBytes) throws ConversionException {
		if (docBytes == null || docBytes.length == 0) {
			LOGGER.log(Level.INFO, "Given Docx Bytes to parse document Styles in null or Empty ");
			return null;
		}
		String requestName = "";
		requestName += "/writer";
		requestName += "/document/getstyles?";
		JSONObject docStyles = new JSONObject();
		try {
			LOGGER.info(" REQUEST URL ::: " + requestName);

			String reqParams = "";
			String reqUrl = requestName + reqParams;
			JSONObject respJson = sendBytesToServer(reqUrl, docBytes, null);
			byte[] docStyleBytes = getBytesFromResponseObj(respJson);
			docStyles = new JSONObject(new String(docStyleBytes));
		} catch (ConversionException e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in uploading styles from Docx::", e);
			throw e;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in uploading styles from Docx::", e);
			throw new ConversionException("I1006");
		}
		return docStyles;
	}
	
	/**
	 * Turns a normalized response into bytes. A FAILED response throws the "errorcode" found under
	 * ERROR_JSON.error, or I1006 when there is no "error" object. SUCCESS returns the stored BYTES
	 * array, and null or any other status throws I1006. Example: ERROR_JSON
	 * {"error":{"errorcode":"I1001"}} throws ConversionException I1001.
	 */
	public static byte[] getBytesFromResponseObj(JSONObject reponse) throws ConversionException{
		if(reponse != null && reponse.optString("STATUS").equals("FAILED") && reponse.has("ERROR_JSON")){
			JSONObject errorObj = reponse.optJSONObject("ERROR_JSON").optJSONObject("error");
			if(errorObj != null){
				String errorCode = errorObj.optString("errorcode");
				throw new ConversionException(errorCode);
			}
			throw new ConversionException("I1006");
		}
		else if(reponse != null && reponse.optString("STATUS").equals("SUCCESS")){
			return (byte []) reponse.opt("BYTES");
		}
		else{
			throw new ConversionException("I1006");
		}
	}

	/**
	 * Packs an HTML page and its internal images into a zip. Each IMG whose src is non-empty,
	 * contains no "../" and passes ConversionUtil.isNativeImage has its bytes fetched and its src
	 * rewritten to "media/<uuid><extension>"; the bytes are stored under that path. The serialized
	 * page is added as "output.html" and the map is zipped. Null or empty input is returned as is,
	 * and any failure outside the per-image loop returns the original HTML unchanged.
	 */
	public static byte[] convertHtmlToZip(byte[] htmlBytes, DocumentDetailsBean userBean) {
		if (htmlBytes == null || htmlBytes.length == 0)
			return htmlBytes;
		byte[] zipHtml = htmlBytes;
		try {
			JSONObject zipList = new JSONObject();
			String docString = new String(htmlBytes);
			IEHTMLParser htmlParser = new IEHTMLParser();
			HTMLDocumentImpl htmlDoc = htmlParser.getDocumentFromStr(docString);
			String imageSrc = "";
			ArrayList<Node> imgNodeList = IEHTMLParser.getXPathNodes(htmlDoc, "//IMG");
			for (Node node : imgNodeList) {
				try
				{
					imageSrc = htmlParser.getNodeAttribute(node, "src");
					// A src containing "../" is blanked only in the local variable, so the image
					// is skipped and keeps its original attribute in the output.
					imageSrc = imageSrc.contains("../") ? "" : imageSrc;
					String imagePath = "", imageName;
					byte[] imageBytes = null;
					if (imageSrc != null && imageSrc.length() != 0 && ConversionUtil.isNativeImage(imageSrc)) {
						LOGGER.log(Level.INFO, "Internal Images are present in html to Zip conversion");
						imageName = UUID.randomUUID().toString();
						ZWFileImageInfo imageInfo = DocumentUtil.getImageInfo(imageSrc, userBean);
						imagePath = "media" + File.separator + imageName + imageInfo.getExtension();
						imageBytes = ConversionUtil.getImageBytes(userBean, imageSrc, null);
						// The src is rewritten only after the image bytes have been read, so an
						// image whose fetch throws keeps its original src and is left out of the
						// zip.
						htmlParser.setNodeAttribute(node, "src", imagePath);
						zipList.put(imagePath, imageBytes);
					}
				}
				catch (Exception e)
				{
					LOGGER.log(Level.WARNING, "Exception in image Src parsing of html to Zip Conversion for imgSrc {0} exception :: {1}", new Object[] { imageSrc, e });
				}
			}
			String htmlFile = htmlParser.getDocumentAsBytes(htmlDoc);
			byte[] HtmlBytes = htmlFile.getBytes();
			zipList.put("output.html", HtmlBytes);
			zipHtml = com.zoho.writer.lib.conversion.util.ZDocUtil.createZipFromJSON(zipList, null);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in html to ZipHtml Conversion :::: ", e);
		}
		return zipHtml;
	}
	

	/**
	 * Saves converted JSON content as a document version and notifies clients. For an upload onto
	 * an existing document, the caller's Version object is incremented in place before saving, and
	 * its revision and version are written into the content. Application defaults are merged, then
	 * the content is saved with the owner as the only version user and flagged as a conversion. An
	 * existing document is then marked in Redis, cleared of intermediate version content, removed
	 * from DocumentCollections, tagged as an uploaded version and announced to collaborators. A
	 * new document gets a cross-product creation message.
	 */
	public static void handleDocsImportResponse(DocumentDetailsBean docDetailsBean, DocumentManagement documentManagement, JSONObject jsonContent, String versionId, String format, boolean existUpload, Version version) throws Exception {
		long documentSaveStartTime = System.currentTimeMillis();
		ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		String owner = docDetailsBean.getOwnerZuidString();
		String currentUserZuid = docDetailsBean.getCurrentUserZuidString();
		String resourceId = docDetailsBean.getResourceId();
		String docId = docDetailsBean.getDocumentId();
		// The version number is looked up from versionId before the save and is used afterwards to
		// tag that version as an upload.
		String versionStr = zfsApi.getVersionNumber(owner, resourceId, versionId);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Document save started for rId::{2}", new Object[] {currentUserZuid,docId, resourceId});
		// existUpload requires a non-null version, because increment is called without a check.
		if (existUpload) 
		{
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT TOP VERSION : {2}", new Object[] {currentUserZuid,docId, version});
			version.increment();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} INCREMENTED DOCUMENT VERSION : {2}", new Object[] { currentUserZuid,docId, version });
		}
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}Conversion  Imported Format: {2}", new Object[] { currentUserZuid,docId, format });
		if (version != null) 
		{
			jsonContent.put("rev", version.revision);
			jsonContent.put("ver", version.version);
		}
		AppSettingsUtil.mergeDocumentDefaults(jsonContent,docDetailsBean.getAppRoleInfo());
		List<String> versionZuids = new ArrayList<String>();
		versionZuids.add(owner);
		DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionZuids, version, null);
		saveBean.setConversion(true);
		saveBean.setVersionId(versionId);
		DocumentUtil.saveDocument(docDetailsBean, saveBean);
		double documentSaveEndTime = (System.currentTimeMillis() - documentSaveStartTime) / 1000.000;
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Document save completed for rId::{2} with time of::{3} seconds", new Object[] { currentUserZuid,docId, resourceId,documentSaveEndTime });
		if (existUpload) 
		{
			// The content length and style count are recorded with the version in Redis.
			// jsonContent must carry a "styles" array here, or the call throws.
			int contentLength = jsonContent.optString("content").length();
			int formatLength = jsonContent.optJSONArray("styles").length();
			RedisUtil.setDocAsVersionUpload(docDetailsBean,version,contentLength,formatLength);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}DOCUMENT ALREADY EXISTS CLEAR DATA IN REDIS", new Object[] { currentUserZuid,docId });
			DocUtil.deleteIntermediateVersionContent(docDetailsBean);
			DocumentCollections.removeDocument(docDetailsBean);
			String collabId = WMSUtil.getCollaborationID(docDetailsBean);
			// Tagging the version and messaging collaborators are best effort: failures are logged
			// and the method carries on.
			try
			{
				boolean isVersionTypeUpdated = zfsApi.updateVersionType(owner,resourceId, versionStr, WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCS VERSION:{2} UPDATED AS TYPE UPLOADED. RESPONSE: {3}", new Object[] { currentUserZuid,docId, versionStr, isVersionTypeUpdated });
			}
			catch (Exception e)
			{
				LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " +  docId + " EXCEPTION IN MARKING VERSION AS UPLOAD: ", e);
			}
			Hashtable hashTable = new Hashtable();
			hashTable.put("ACTION", "VERSION_UPLOAD");
			hashTable.put("COLLABID", collabId);
			try
			{
				ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, currentUserZuid, hashTable);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MSG SEND TO CHECHOUT/CHECKIN USER", new Object[] { currentUserZuid, docId });
			}
			catch (Exception e)
			{
				LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " WMS SEND MESSAGE COUNT EXCEEDS - REJECTEXECUTION_EXCEPTION Exception: ", e);
			}

		} else {
			Hashtable<String, String> docObj = new Hashtable<String, String>();
			docObj.put("resourceId", resourceId);
			docObj.put("action", "CREATE_NEW_DOCUMENT");
			try {
				ZWApiFactory.getInstance().getZWWmsApi().sendCrossProductMessage(currentUserZuid, docObj);
			}catch (Exception e) {
				LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN SENDING CROSS PRODUCT MESSAGE SEND WITH ACTION(CREATE_NEW_DOCUMENT) Exception: ", e);
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}CROSS PRODUCT MESSAGE SEND WITH ACTION(CREATE_NEW_DOCUMENT)", new Object[] { currentUserZuid, docId });
		}
		// The preview counter is incremented for both new and existing uploads, after all
		// messaging.
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Preview.from_import", 1);
	}

	/**
	 * Builds a zdoc options bean with the current user's time zone, which may be null. It passes
	 * getRemoteUserId as the resourceId argument, which forms the stored file name.
	 */
	public static void updateConversionUnsupportedInfo(DocumentDetailsBean docDetailsBean, JSONArray conversionInfo) {
		String timeZone = getUserTimeZone(docDetailsBean.getCurrentUserZuidString());
		ConversionOptionsBean convOptionsBean = new ConversionOptionsBean("zdoc", timeZone);
		convOptionsBean.setUnsupportedInfoRequired(true);
		convOptionsBean.setConversionUnSupportedInfo(conversionInfo);
		updateConversionUnsupportedInfo(docDetailsBean.getOwnerZuidString(), docDetailsBean.getRemoteUserId(), docDetailsBean, convOptionsBean);
	}

	/**
	 * Stores the unsupported-feature array as a UTF-8 JSON file in the document's file store,
	 * under the document's associated service. The file is
	 * "<resourceId>_conversionunsupportedinfo.json", or
	 * "<resourceId>_remote_conversionunsupportedinfo.json" for remote documents; for example,
	 * resourceId "r7" on a remote document writes "r7_remote_conversionunsupportedinfo.json".
	 * Nothing is written for a null or empty array, and failures are only logged.
	 */
	public static void updateConversionUnsupportedInfo(String owner, String resourceId, DocumentDetailsBean docDetailsBean, ConversionOptionsBean convOptionsBean) {
		try {

			JSONArray unsupportedInfo = convOptionsBean.getConversionUnSupportedInfo();
			if (unsupportedInfo != null && unsupportedInfo.length() > 0) {
				String unsupportedInfoPath = resourceId + "_conversionunsupportedinfo.json"; 
				if(docDetailsBean.isRemote()) {
					unsupportedInfoPath = resourceId + "_remote_conversionunsupportedinfo.json";
				}
				String documentId = docDetailsBean.getDocumentId();
				ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean).getFileDetails(owner, documentId);
				String serviceName = fInfo.getAssociatedService();
				ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean.getDocumentManagement());
				boolean status = zwDFileApi.addDFile(owner, documentId, serviceName, unsupportedInfoPath, unsupportedInfo.toString().getBytes("UTF-8"), true);
				LOGGER.log(Level.INFO, "CONVERSION UNSUPPORTED INFO ADDED IN DFILE UPON IMPORT FOR RID:{0} OWNER ID:{1}, UPDATE_STATUS:{2}", new Object[] { resourceId, owner, status });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while updating unsupporetd feature info during import for rId::{0} owner Id::{1}.Exception::{2}",
					new Object[] { resourceId, owner, e });
		}
	}

	
	/**
	 * Returns null on any failure, whereas convertHtmlToZip falls back to its input. A styleType
	 * outside 0 to 2 changes nothing in the tree, but the page is still parsed and re-serialized,
	 * with changeTagCase applied before parsing and again after serializing.
	 */
	public static byte[] removeHtmlStyles(byte[] htmlBytes,int styleType) {
		IEHTMLParser domParser = new IEHTMLParser();
		byte[] modHtmlBytes = null;
		try {
			String fileContent = new String(htmlBytes);
			fileContent = domParser.changeTagCase(fileContent);
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(fileContent);
			// 0: remove style nodes and style attributes, 1: style attributes only, 2: style nodes only
			if(styleType == 0) {
				removeHtmlStyleNode(domDoc, domParser);
				removeHtmlStyleAttr(domDoc, domParser);
			} else if(styleType == 1) {
				removeHtmlStyleAttr(domDoc, domParser);
			} else if(styleType == 2) {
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
	 * Removes every element that the XPath "//STYLE" finds. A failure leaves the tree as it was at
	 * that point.
	 */
	private static void removeHtmlStyleNode(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			ArrayList<Node> styleNodes = IEHTMLParser.getXPathNodes(domDoc, "//STYLE");
			domParser.removeNodes(styleNodes);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in removing style nodes from html :::: " , e);
		}
	}

	/**
	 * Attribute removal starts at each BODY element, so style attributes outside the body, for
	 * example on the html or head elements, are kept.
	 */
	private static void removeHtmlStyleAttr(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			ArrayList<Node> bodyNodes = IEHTMLParser.getXPathNodes(domDoc, "//BODY");
			for (Node node : bodyNodes) {
				ZImportExportUtil.removeStyleFromChildNodes(node,domParser);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in removing style attribute from html :::: ", e);
		}
	}
	
	/**
	 * Walks the tree depth first, children before the node itself, and removes the "style"
	 * attribute from every node not named "#text". Recursion depth equals the depth of the tree,
	 * so each level of nesting adds one call frame.
	 */
	private static  void removeStyleFromChildNodes(Node node, IEHTMLParser domParser) {
		if(node == null) 
			return;
		NodeList childNodes = node.getChildNodes();
		int length = childNodes.getLength();
		for(int i=0; i < length; i++) {
			ZImportExportUtil.removeStyleFromChildNodes(childNodes.item(i),domParser);
		}
		if(!node.getNodeName().equals("#text"))
			domParser.removeNodeAttribute(node, "style");
	}
	

	/**
	 * Produces export bytes and uses the export cache only when a cache bean asks for it. A cache
	 * path is built from the zdoc and the options. A null path, for example for a
	 * password-protected export, disables both the read and the write. A cached file skips
	 * conversion entirely; otherwise startConversion runs and the result is cached, with any
	 * caching failure ignored. A null conversionBean or any non-conversion failure becomes I1006
	 * carrying the message.
	 */
	public static byte[] startExport(byte[] zdocBytes, ConversionBean conversionBean, DocumentCacheBean docCacheBean) throws Exception {
		byte[] convertedBytes = null;
		DocumentDetailsBean docDetailsBean = null;
		boolean isCachingRequired = false;
		String exportCacheFilePath = null;
		try{
			if(conversionBean ==null) {
				LOGGER.log(Level.WARNING, "Conversion Bean appears to be null");
				throw new Exception("Conversion Bean not initialized properly");
			}
			if(docCacheBean != null) {
				docDetailsBean = docCacheBean.getDocDetailsBean();
				isCachingRequired = docCacheBean.isCachingRequired();
			}
			if(isCachingRequired) {
				exportCacheFilePath = getCachedDocumentFilePath(zdocBytes, conversionBean.getConversionOptionsBean(), docCacheBean, "download");
				convertedBytes = getCachedDocumentBytes(exportCacheFilePath, docDetailsBean);
			}
			if (convertedBytes == null) {
				// Without a cache bean, docDetailsBean is null here. startConversion accepts that
				// except on its pdf-input path.
				convertedBytes = startConversion(zdocBytes, conversionBean, docDetailsBean);
				
				
				if(isCachingRequired) {
					cacheExportedDocument(convertedBytes, exportCacheFilePath, docDetailsBean);
				}
			}
		} catch (ConversionException e) {
			throw e;
		} catch (Exception e) {
			throw new ConversionException("I1006", e.getMessage());
		}
		return convertedBytes;
	}

	/**
	 * Imports an uploaded file into JSON content. The bytes go through startConversion to zdoc and
	 * through zDocPostProcessing to JSON. The original format is then detected again on the
	 * uploaded bytes to choose the follow-up steps. HTML, HTM and zip uploads get their named
	 * ranges migrated. Native uploads run the full migration, while foreign ones are stamped with
	 * the latest migration version. Null input or null options throw NullPointerException, which
	 * is reported as I1006.
	 */
	public static JSONObject startImport(byte[] docBytes, ConversionOptionsBean conversionOptBean, DocumentDetailsBean docDetailsBean) throws Exception {
		
		JSONObject jsonContent = new JSONObject();
		try {
            if (docBytes == null || conversionOptBean == null) {
                LOGGER.log(Level.WARNING, "Document bytes or Conversion Bean appears to be null");
                throw new NullPointerException();
            }
            LOGGER.log(Level.INFO, "startImport process started");
            
            ConversionBean conversionBean = new ConversionBean(null, conversionOptBean);
            
    		long conversionStartTime = System.currentTimeMillis();
			byte[] zdocBytes = startConversion(docBytes, conversionBean, docDetailsBean);
			long conversionEndTime = System.currentTimeMillis() - conversionStartTime;
			
			long postProcessStartTime = System.currentTimeMillis();
			jsonContent = zDocPostProcessing(zdocBytes, docDetailsBean);
			long postProcessEndTime = System.currentTimeMillis() - postProcessStartTime;

			// Format detection runs a second time because startConversion keeps its own result
			// local.
			String originalFormat = ZWConversion.getOriginalMimeType(docBytes);

			if(originalFormat.equals("html") || originalFormat.equals("htm") || originalFormat.equals("zip")) {
				jsonContent = DocumentMigration.migrateNamedRangeInFileContent(jsonContent);
			}
			
			// The resource-type lookups need docDetailsBean. The "isPDFForm" flag is read from the
			// doc properties of the converted zdoc, not from the upload, and only then is the
			// additional info updated.
			if(WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(originalFormat)) {
				docDetailsBean.getOwnerZuidString();
				String resourceId = docDetailsBean.getResourceId();
				ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean.getDocumentManagement());
				String ownerZuid = docDetailsBean.getOwnerZuidString();
				boolean isFillableResource = zfsApi.isResourceFillableForm(ownerZuid, resourceId);
				boolean isMergeResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "merge", false);
				boolean isSignResource = zfsApi.isResourceGivenDocumentType(ownerZuid, resourceId, "sign", false);
				if(isFillableResource || isMergeResource || isSignResource) {
					ZDocBean zdocBean = new ZDocBean(zdocBytes, null, null, null);
					JSONObject docPropsContent = zdocBean.getDocPropsJSON();
					if (docPropsContent != null && docPropsContent.optBoolean("isPDFForm")) {
						PDFToZDocUtil.updateAdditionalInfo(docDetailsBean);
					}
				}
			}
			
			if(WriterConstants.IMPORT_EXPORT.DIFFERENT_FORMATS_OF_WRITER_DOCUMENT.contains(originalFormat)) {
				LOGGER.log(Level.INFO,"Uploaded writer native document for import is::",new Object[] { originalFormat });
				// A native upload without "mig_ver" is stamped 1 before handleMigration runs, so
				// the migration always finds a version value.
				if(!jsonContent.has("mig_ver")) {
					jsonContent.put("mig_ver", 1);
				}
				LOGGER.log(Level.INFO,"Running Migration for Writer Native doc import started.");
				MigrationBaseClass docMigration = new DocumentMigration();
				jsonContent = docMigration.handleMigration(docDetailsBean, jsonContent);
				LOGGER.log(Level.INFO,"Migration for Writer Native doc import completed.");
			}else {
				// Content converted from a foreign format is stamped with the latest migration
				// version, and no migration runs.
				jsonContent.put("mig_ver", DocumentMigration.getLatestMigrationVersion());
			}
        	
            LOGGER.log(Level.INFO, "startImport process completed successfully");
        } catch (ConversionException e) {
        	LOGGER.log(Level.INFO,"Conversion Exception occurred in startImport::", e);
            throw e;
        } catch (Exception e) {
        	LOGGER.log(Level.INFO,"Exception occurred in startImport::", e);
            throw new ConversionException("I1006", e.getMessage());
        }
		return jsonContent;
	}

	/**
	 * Sends the stats of a long running conversion in mail
	 * 
	 * @param jsonContent
	 * @param resourceId
	 * @param conversionTime
	 * @param postProcessTime
	 */
	public static void sendConversionStatsInfoInMail(JSONObject jsonContent, String resourceId, long conversionTime, long postProcessTime) {
		try {
			String content = jsonContent.optString("content");
			// getJSONArray throws when "styles" is missing, which jumps to the catch block, so no
			// mail is sent and the counter is not incremented.
			jsonContent.getJSONArray("styles");
			int contentLength = content.length();
			long imagesCount = 0, tableCount = 0;

			// Tables and images are counted as the characters with codes 16 and 19 in the content
			// string. The reported length excludes everything matching
			// ConversionConstants.REGEX_PATTERN.UNICODE_KEYS.
			tableCount = content.chars().filter(ch -> ch == 16).count();
			imagesCount = content.chars().filter(ch -> ch == 19).count();
			contentLength = content.replaceAll(ConversionConstants.REGEX_PATTERN.UNICODE_KEYS, "").length();

			String subject = "Long Running Conversions for RId::" + resourceId;
			StringBuilder mailContent = new StringBuilder();
			mailContent.append("Document Resource Id:<b>" + resourceId + "</b>");
			mailContent.append("\nServer Date && Time :" + new Date());
			mailContent.append("\n<b> Document Length Info: </b>");
			mailContent.append("\nTotal Content Length:" + contentLength);
			mailContent.append("\nTotal Tables Count:" + tableCount);
			mailContent.append("\nTotal Images/Shapes Count:" + imagesCount);
			mailContent.append("\n<b> Conversion Time Info: </b>");
			// Times arrive in milliseconds; for example, 75000 becomes "75.0seconds".
			mailContent.append("\nConversion Time Taken:" + (conversionTime / 1000.000) + "seconds");
			mailContent.append("\nZDoc Postprocessing Time Taken:" + (postProcessTime / 1000.000) + "seconds");
			MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, "conversion-report@mail.example", subject, mailContent.toString());
			mailDetails.setIsErrorNotification(true);
			ZWMailResponse mailResponse = MailUtil.sendMail(mailDetails);
			// The "Import.above.1minute" counter is incremented whether or not the mail was
			// accepted.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Import.above.1minute", 1);
			if (mailResponse.isRequestSuccess()) {
				LOGGER.log(Level.INFO, "IMPORT >> Mail sent successfully for conversion running greater than 1 minute for resourceId::{0}", new Object[] { resourceId });
			} else {
				LOGGER.log(Level.INFO, "IMPORT >> Mail was not sent for conversion running greater than 1 minute for resourceId::{0}", new Object[] { resourceId });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXPORT >> Exception in processing conversion stats & sending mail in processing export document cache : {0}", new Object[] { e });
		}
	}

	/**
	 * Builds the cache path for an export, or returns null when there is no cache bean or an
	 * export password is set, so password-protected exports are never cached. The path has the
	 * form
	 * "<docId>/<service>/[<user>/]<version>_<format>_<changes>_<comments>[_<commentVersion>_<sequence>]".
	 * Example: docId "d1", version "5", pdf, "as_markups" and "none" give
	 * "d1/download/5_pdf_as_markups_none". With comments "all", user "u9", comment version "3" and
	 * sequence "12", the result is "d1/download/u9/5_pdf_as_markups_all_3_12".
	 */
	private static String getCachedDocumentFilePath(byte[] docBytes, ConversionOptionsBean conversionOptBean, DocumentCacheBean docCacheBean, String service) {
		String exportCacheFilePath = null;
		try {
			if (docCacheBean == null) {
				return null;
			}

			service = service == null ? "download" : service;
			String exportPassword = conversionOptBean.getExportPassword();
			String outputFmt = conversionOptBean.getOutputFormat();
			if (exportPassword != null && !exportPassword.isEmpty()) {
				return null;
			}
			DocumentDetailsBean docDetailsBean = docCacheBean.getDocDetailsBean();
			String docVersion = getVersionString(docCacheBean);
			String docId = docDetailsBean.getDocumentId();
			String authorId = docDetailsBean.getOwnerZuidString(); /* NO I18N */
			String reviewChanges = conversionOptBean.getIncludeChanges();
			String comments = conversionOptBean.getIncludeComments();
			LOGGER.log(Level.INFO, "EXPORT >> VERSION FROM DOCUMENT CONTENT: ", docVersion);

			// The zdoc is unpacked here only to check for redaction. Redacted exports and exports
			// with all comments go into a folder of the current user, so those variants are stored
			// per user.
			JSONObject docContent = com.zoho.writer.lib.conversion.util.ZDocUtil.getJSONFilesFromZDOC(docBytes);
			String defCachePath = docId + File.separator + service + File.separator;
			exportCacheFilePath = defCachePath;
			boolean isRedacted = isRedactedContent(docContent);
			if (isRedacted || comments.equals("all")) {
				String currentUserZuid = docDetailsBean.getCurrentUserZuidString();
				exportCacheFilePath = exportCacheFilePath + currentUserZuid + File.separator;
			}
			exportCacheFilePath = exportCacheFilePath + docVersion + "_" + outputFmt;
			exportCacheFilePath = exportCacheFilePath + "_" + reviewChanges + "_" + comments;
			// Adding the comment version and sequence number means any change to the comments
			// produces a new path and so a cache miss. An error while reading comments is logged,
			// and the path keeps its shorter form.
			if (comments.equals("all")) {
				try {
					JSONObject commentInfo = CommentUtil.getComments(authorId, docId, docDetailsBean.getDocumentManagement());
					if (CommentUtil.isFileHasComments(commentInfo)) {
						String commentVersion = commentInfo.optString("version");
						String commentSequence = commentInfo.optString("comment_sequence_number");
						exportCacheFilePath = exportCacheFilePath + "_" + commentVersion + "_" + commentSequence;
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "EXPORT >> Exception in reading CommentJSON for cache path {0} in processing export document cache : {1}", new Object[] { exportCacheFilePath, e });
				}
			}
			// For pdf output, a preview-PDF generation job is scheduled with the path, the
			// document id and the redaction flag. This happens each time the path is built,
			// whether or not the cache then hits.
			if(conversionOptBean.getOutputFormat().equals("pdf")) {
				JSONObject details = new JSONObject();
				details.put("dfsPath",exportCacheFilePath);
				details.put("docId", docId);
				details.put("redacted", isRedacted);
				SchedulerUtil.schedulePreviewPdfGenerationUsingPDFMeta(docDetailsBean,details);
			}
			LOGGER.log(Level.INFO, "CACHED FILE PATH: ", exportCacheFilePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting the cached document path {0} on export  {1}", new Object[] { exportCacheFilePath, e });
		}
		return exportCacheFilePath;
	}

	/**
	 * Reads a cached export. It returns null when the details or the path are missing, when no
	 * cached entry exists, when the entry was empty and has just been deleted by
	 * getCachedFileInfo, or when anything throws. The store service is the file's associated
	 * service, not the "download" segment of the path.
	 */
	private static byte[] getCachedDocumentBytes(String exportCacheFilePath, DocumentDetailsBean docDetailsBean) {
		if (docDetailsBean == null) {
			LOGGER.log(Level.INFO, "Document cache bean is null while processing cache content during export");
			return null;
		}

		byte[] docBytes = null;
		try {
			if (exportCacheFilePath == null) {
				return docBytes;
			}

			String docId = docDetailsBean.getDocumentId();
			String authorId = docDetailsBean.getOwnerZuidString();
			LOGGER.log(Level.INFO, "EXPORT >> EXPORT CACHE FILE PATH : ", exportCacheFilePath);

			DocumentManagement docManagement = docDetailsBean.getDocumentManagement();
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docManagement).getFileDetails(authorId, docId);
			String serviceName = fileInfo.getAssociatedService();
			ZWDFileInfo dFileInfo = getCachedFileInfo(authorId, docId, docManagement, serviceName, exportCacheFilePath);
			if (dFileInfo == null) {
				return docBytes;
			}
			docBytes = getCachedExportContent(authorId, docId, docManagement, serviceName, exportCacheFilePath);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in reading the cached document bytes on export :", e);
		}
		return docBytes;
	}

	/**
	 * Writes the exported bytes with clearDirectory set, so the folder holding the path is emptied
	 * first. For a path without a user folder, such as "d1/download/5_pdf_none_none", that folder
	 * is "d1/download/", and every per-user variant is deleted with it. Returns true only when the
	 * write reported success; the metadata read afterwards is only logged. The getters run outside
	 * the try, so a null docDetailsBean throws to the caller.
	 */
	private static boolean cacheExportedDocument(byte[] docBytes, String exportCacheFilePath, DocumentDetailsBean docDetailsBean) {
		String docId = docDetailsBean.getDocumentId();
		String authorId = docDetailsBean.getOwnerZuidString(); /* NO I18N */

		try {
			if (exportCacheFilePath == null) {
				return false;
			}

			DocumentManagement docManagement = docDetailsBean.getDocumentManagement();
			ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(docManagement).getFileDetails(authorId, docId);
			String serviceName = fileInfo.getAssociatedService();
			boolean cacheRes = cacheExportedFile(authorId, docId, docManagement, serviceName, exportCacheFilePath, docBytes,true);
			if (!cacheRes) {
				return false;
			}
			ZWDFileInfo dFileInfo = getCachedFileInfo(authorId, docId, docManagement, serviceName, exportCacheFilePath);
			LOGGER.info("Cached exported file ::: INFO ::::  " + dFileInfo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Excption in caching exported docment :::  ", e);
			return false;
		}
		return true;
	}

	/**
	 * An explicit version id on the cache bean wins. When it is null or empty, the top version of
	 * the resource is fetched instead. A failure is logged and the original value is returned.
	 */
	private static String getVersionString(DocumentCacheBean docCacheBean) {
		String versionStr = docCacheBean.getVersionId();

		try {
			DocumentDetailsBean docDetailsBean = docCacheBean.getDocDetailsBean();

			if ((versionStr == null) || (versionStr.isEmpty())) {
				String owner = docDetailsBean.getOwnerZuidString();
				String resourceId = docDetailsBean.getResourceId();
				ZWDocumentManagementApi zfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
				ZWVersionInfo versionInfo = zfsApi.getTopVersionInfo(owner, resourceId, true, true);
				versionStr = versionInfo.getVersionId();
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting versionId for caching of docment :::  ", e);
		}

		return versionStr;
	}
	

	/**
	 * Stamps a text watermark into a document and returns it in its original format. Null input
	 * returns null, and formats outside WATERMARK_SUPPORTED_FORMATS throw I1001. A null result
	 * also comes back for zdoc input, remove requests, non-text watermarks and any failure during
	 * loading, stamping or saving, so callers cannot tell these cases apart by the returned value.
	 */
	public static byte[] handleWatermark(byte[] docBytes, WatermarkBean watermarkbeanObj) throws ConversionException {
          if(docBytes == null) {
        	  return null;
          }
          
          String inputFormat = ZWConversion.getOriginalMimeType(docBytes);
          
          if(!WriterConstants.WATERMARK_SUPPORTED_FORMATS.contains(inputFormat)) {
        	  throw new ConversionException("I1001");
          }
          
	       byte[] result = null;
		try {
			Document document = null;
			if (inputFormat.equals("zdoc")) {
			  return null;
			}
			InputStream ipStream = GeneralUtils.getStreamFromArray(docBytes);
			document = new Document(ipStream);
		         if(watermarkbeanObj.isRemoveWatermark()) { 
		        	return null; 
		         } 
		         if(watermarkbeanObj.isTextWatermark()) { 
		       	  setTextWatermark(document, watermarkbeanObj); 
		         } else { 
		       	  return null; 
		         }
			int saveExtension = 0;
			try {
				// Aspose save format for the input format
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
		     // A format not named in the chain above keeps saveExtension 0 and is saved with that
		     // value.
		     document.save(outStream, saveExtension); 
		     if(outStream != null) {
		      result = outStream.toByteArray();
		     }
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in watermark handling :::: ", e);
		}
         return result;
     }
	 
     /**
      * Builds one watermark shape inside one paragraph and then adds deep clones of that paragraph
      * to each section, so every copy is independent. Any failure, such as a null orientation with
      * zero rotation, is logged and swallowed, and handleWatermark still saves the document as it
      * stands.
      */
     private static void setTextWatermark(Document document, WatermarkBean watermarkbean) throws Exception  {
		try
		{
			Shape watermark = new Shape(document, 136);
			TextWatermarkBean textWatermarkbean = watermarkbean.getTextWatermark();
			String watermarkTxt = textWatermarkbean.getText();
			String fontFamily = textWatermarkbean.getFontFamily();
			double fontSize = textWatermarkbean.getFontSize();
			Color color = ZWConversionUtil.getColor(textWatermarkbean.getFontColor());
			double rotation = watermarkbean.getRotation();
			// A non-zero rotation from the bean is used as given. Zero falls back to the
			// orientation: "diagonal" gives 315, "vertical" gives 270 and any other orientation
			// keeps 0.
			if (rotation == 0)
			{
				String orientation = watermarkbean.getOrientation();
				if (orientation.equals("diagonal"))
				{
					rotation = 315;
				}
				else if (orientation.equals("vertical"))
				{
					rotation = 270;
				}
			}
			TextPath txtpath = watermark.getTextPath();
			txtpath.setText(watermarkTxt);
			txtpath.setFontFamily(fontFamily);
			txtpath.setSize(fontSize);
			// The width grows with the text: size 36 with "DRAFT" (5 characters) gives 36 × 5 +
			// 100 = 280, and the height is the font size, 36.
			watermark.setWidth((fontSize) * watermarkTxt.length() + 100);
			watermark.setHeight(fontSize);
			watermark.setRotation(rotation);
			watermark.setRelativeHorizontalPosition(1);
			watermark.setRelativeVerticalPosition(1);
			watermark.setVerticalAlignment(2);
			watermark.setHorizontalAlignment(2);
			watermark.getFill().setColor(color);
			watermark.setStrokeColor(Color.GRAY);
			watermark.setWrapType(3);
			watermark.setName("PowerPlusWaterMarkObject");
			Paragraph watermarkPara = new Paragraph(document);
			watermarkPara.appendChild(watermark);
			// A copy of the watermark paragraph is added to every header of every section. A
			// section without headers gets a new one.
			for (Section sect : document.getSections())
			{
				insertWatermarkIntoHeader(watermarkPara, sect);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while setting text watermark for document :::: " , e);
		}
     }
     
     private static void insertWatermarkIntoHeader(Paragraph watermarkPara, Section sect) throws Exception {
		try
		{
			HeaderFooterCollection hfCollection = sect.getHeadersFooters();
			if (hfCollection.getCount() > 0)
			{
				// The header can exist as one for a whole section.
				// So iterate on each of them and insert watermark
				for (HeaderFooter header : hfCollection)
				{
					// Every item of the section's collection receives its own clone, footers as
					// well as headers.
					header.appendChild(watermarkPara.deepClone(true));
				}
			}
			else
			{
				// No header has been created for this section.
				// Create new header and insert watermark.
				HeaderFooter header = new HeaderFooter(sect.getDocument(), 1);
				sect.getHeadersFooters().add(header);
				header.appendChild(watermarkPara.deepClone(true));
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception while setting text watermark into header for document :::: " , e);
		}
     }
     
     
 	/**
 	 * Returns the user's time zone from IAM, or null when the id is null or the lookup throws.
 	 */
 	public static String getUserTimeZone(String currentUserZuid) {
 		String timeZone =  null;
 		try {
 			if(currentUserZuid!=null) {
 				timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
 				LOGGER.log(Level.INFO,"TimeZone obtained during Import is::", timeZone);
 			}
 		}catch(Exception e) {
 			LOGGER.log(Level.INFO,"Exception in fetching user time from IAM..",e);
 		}
 		return timeZone;
 	}
}
