/*
 * Shared helpers for document import: converting between byte arrays and streams, guessing a
 * document's format and text encoding, fetching external images over HTTP(S) only from public
 * addresses, reading an optional properties file, decrypting password-protected documents, and
 * enforcing image and text limits on uploaded docx content. The image fetch, the route planner and
 * isPublicHttpUrl work together: the URL is checked before each request, and the planner checks
 * the address the connection actually uses. The limit checks run from
 * validateFileContentLimitations through validateFileLimitsInPoi to running text totals that throw
 * ConversionException once a threshold is passed. Shared state is two public static fields, one of
 * which caches the lazily loaded properties.
 */
package com.zoho.writer.lib.conversion.util;

import com.zoho.writer.conversion.DocxToZDocUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ZDocBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.protocol.HttpContext;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.IBody;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFEndnote;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFFootnote;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.tika.Tika;
import org.mozilla.universalchardet.UniversalDetector;

public class GeneralUtils {

	private static final Logger LOGGER = Logger.getLogger(GeneralUtils.class.getName());
	
	public static String aspose_license_path = null;

	/**
	 * Cache of the properties file, null until it loads successfully.
	 */
	public static Properties dalbemexConfigProperty = null;

	/**
	 * Wraps the array without copying it, so later changes to the array show through the stream; a
	 * null array gives a null stream. The result supports mark and reset, which
	 * getFormatUsingBytes relies on to rewind.
	 */
	public static InputStream getStreamFromArray(byte[] bytes)throws Exception {
		InputStream is = null;
		if (bytes != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			is= bis;
		}
		return is;
	}
	
	/**
	 * Reads the stream to its end in 1024-byte chunks and returns everything read, or an empty
	 * array for an empty stream. The caller's stream is closed here even when reading fails, so it
	 * cannot be read again afterwards; a null stream fails with NullPointerException.
	 */
	public static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
		byte[] targetArray = null;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			int nRead;
			byte[] data = new byte[1024];
			while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
			  buffer.write(data, 0, nRead);
			}
			buffer.flush(); 
			targetArray = buffer.toByteArray();
		}
		finally {
			try {
				if(inputStream != null) {
					inputStream.close();
				}
			}
			catch(Exception e){
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::: Exception in closing input stream during getBytesFromInputStream::", e);
			}
			try {
				if(buffer != null) {
					buffer.close();
				}
			}
			catch(Exception e){
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::: Exception in closing output stream during getBytesFromInputStream::", e);
			}
		}
		return targetArray;
	}
	
	/**
	 * This method is written to return the WriterMIMEType of the Document based on the MIME type received from Tika.
	 */
	public static String getFormatUsingBytes(InputStream is) throws IOException {
		// Returns the format name that SUPPORTED_MIME_TYPES maps the detected type to, or null for
		// unknown types and on any failure, which is logged and swallowed.
		String docFormat = null;
		String type = null;
		byte[] contentBytes = null;
		try {
			Tika tika = new Tika();
			type = tika.detect(is);
			// Tika gives octet-stream when it cannot recognise the content; the bytes are then
			// decoded with a guessed charset and detected again as text. getBytesFromInputStream
			// consumes and closes is here.
			if ( type.equals("application/octet-stream")) {
				LOGGER.log(Level.INFO, "CONVERSION::: MIME Type is application/octet-stream for Imported document");
				contentBytes = getBytesFromInputStream(is);
				Charset charset = findFileEncoding(contentBytes, "Document");

				LOGGER.log(Level.INFO, "CONVERSION::: Imported Document is decoded using CharSet {0}", new Object[] { charset });
				String document = new String(contentBytes, charset);
				type = tika.detect(document.getBytes());
			}
			if(ConversionConstants.IMPORT_EXPORT.SUPPORTED_MIME_TYPES.has(type)) {
				docFormat = ConversionConstants.IMPORT_EXPORT.SUPPORTED_MIME_TYPES.getString(type);
				// A zip container is refined by probing its content, most specific first: fillable
				// writer doc, then writer doc, then zipped HTML. If none match, the plain mapping
				// for application/zip stays.
				if ( type.equals("application/zip") ) {
					if (CommonUtils.isFillableWriterDocFormat(is)) {
						docFormat = "zfdoc";
					}
					else if (CommonUtils.isWriterFormat(is)) {
						docFormat = "zdoc";
					}
					else if (CommonUtils.iszipHtmlFormat(is)) {
						docFormat = "zipHtml";
					} 
				}
			} else if (!ConversionConstants.IMPORT_EXPORT.UNSUPPORTED_MIME_TYPES.has(type)) {
				LOGGER.info(new StringBuilder("Writer Unsupported Format ::: ").append(type).toString());
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getFormatUsingBytes", e);
		} finally {
			// Rewinds the caller's stream to its mark so it can be read again after detection; a
			// failure to rewind is only logged.
			try {
				if (is != null) {
					is.reset();
				}				
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in getFormatUsingBytes while reset stream", e);
			}		
		}
		return docFormat;
	}

	/**
	 * Random UUID, a hyphen, then the current epoch milliseconds.
	 */
	public static String generateFileTempUniqIdString() {
		String fileTempUniId = new StringBuilder(String.valueOf(UUID.randomUUID().toString())).append("-").append(System.currentTimeMillis()).toString();
		return fileTempUniId;
	}

	/**
	 * Returns the body only for a final 200 or 202 response. Null input, a URL containing " base64
	 * " with its spaces, a non-public host, a failed request or any other status all give null.
	 */
	public static byte[] getExternalImageBytes(String imgUrl) {
		if (imgUrl == null || (imgUrl != null && imgUrl.indexOf(" base64 ") != -1)) {
			return null;
		}
		// Each hop connects to the address that the route planner resolved and checked, not to a second lookup.
		CloseableHttpClient client = HttpClients.custom().setRoutePlanner(getPublicRoutePlanner()).disableRedirectHandling()
				.setUserAgent("Writer/1.0").setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(60000).setSocketTimeout(60000).build()).build();
		CloseableHttpResponse con = null;
		InputStream is = null;
		try {
			URL url = new URL(imgUrl);
			// Redirects are followed by hand because the client's own handling is disabled, so
			// each hop's URL passes isPublicHttpUrl before it is requested. Up to 20 are followed;
			// a 21st redirect response falls through and yields null.
			for (int redirects = 0; ; redirects++) {
				if (!isPublicHttpUrl(url)) {
					LOGGER.info(new StringBuilder("External image URL is not fetched for the host ::: ").append(url.getHost()).toString());
					return null;
				}
				con = client.execute(new HttpGet(url.toString()));
				int responseCode = con.getStatusLine().getStatusCode();
				if (isRedirect(responseCode) && redirects < 20) {
					Header location = con.getFirstHeader("Location");
					if (location != null) {
						URL next = new URL(url, location.getValue());
						if (next.getProtocol().equalsIgnoreCase(url.getProtocol())) {
							// The previous response is closed before the next request so its
							// connection is released.
							con.close();
							url = next;
							continue;
						}
					}
				}
				LOGGER.info(new StringBuilder(" RESPONSE CODE OF EXTERNAL IMAGE ====> ").append(responseCode).toString());
				if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
					is = con.getEntity().getContent();
					return FileUtil.readStream(is);
				}
				break;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, new StringBuilder("Exception while fetching external image for the URL  (  ").append(imgUrl).append("    )").toString(), e);
		} finally {
			// Closing the client releases its connections on every exit path, including the early
			// returns.
			HttpClientUtils.closeQuietly(client);
		}
		return null;
	}

	/**
	 * Routes each request, a redirect's too, as the JVM's proxy settings ask; a direct one goes to
	 * the address of its host that was resolved here once and that isPublicHttpUrl accepts, with the
	 * host name kept for TLS. A non-public address fails the request with an HttpException.
	 */
	public static HttpRoutePlanner getPublicRoutePlanner() {
		return new SystemDefaultRoutePlanner(ProxySelector.getDefault()) {
			@Override
			public HttpRoute determineRoute(HttpHost host, HttpRequest request, HttpContext context) throws HttpException {
				HttpRoute route = super.determineRoute(host, request, context);
				// With a proxy in the route, the target host is neither resolved nor checked here.
				if (route.getProxyHost() != null) {
					return route;
				}
				HttpHost target = route.getTargetHost();
				boolean isPublic;
				InetAddress address;
				try {
					// getByName yields one address; passing its literal form to isPublicHttpUrl
					// makes that check examine exactly this address rather than a list from
					// another lookup.
					address = InetAddress.getByName(target.getHostName());
					isPublic = isPublicHttpUrl(new URL(target.getSchemeName(), address.getHostAddress(), target.getPort(), "/"));
				} catch (IOException e) {
					// Resolution failures, such as an unknown host, surface as HttpException, so
					// the request fails and getExternalImageBytes returns null through its catch.
					throw new HttpException("Unable to check the host " + target.getHostName(), e);
				}
				if (!isPublic) {
					throw new HttpException("Not a public address for the host " + target.getHostName());
				}
				return new HttpRoute(new HttpHost(address, target.getHostName(), target.getPort(), target.getSchemeName()),
						route.getLocalAddress(), route.isSecure());
			}
		};
	}

	/**
	 * True for 300, 301, 302, 303, 307 and 308; other 3xx codes such as 304 are not followed.
	 */
	private static boolean isRedirect(int responseCode) {
		return responseCode == HttpURLConnection.HTTP_MULT_CHOICE || responseCode == HttpURLConnection.HTTP_MOVED_PERM
				|| responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER
				|| responseCode == 307 || responseCode == 308;
	}

	/**
	 * Accepts only http or https URLs with a host whose every resolved address is public. Any
	 * wildcard, loopback, link-local, site-local (for IPv4 10/8, 172.16/12, 192.168/16), multicast
	 * or IPv6 unique-local address causes rejection. A host that cannot be resolved throws
	 * UnknownHostException rather than returning false.
	 */
	public static boolean isPublicHttpUrl(URL url) throws IOException {
		String protocol = url.getProtocol();
		if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
			return false;
		}
		String host = url.getHost();
		if (host == null || host.isEmpty()) {
			return false;
		}
		for (InetAddress address : InetAddress.getAllByName(host)) {
			if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
					|| address.isSiteLocalAddress() || address.isMulticastAddress()
					|| (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Guesses the charset with the universal detector and falls back to UTF-8 when nothing is
	 * detected, the input is empty, or any step fails, including a detected name that
	 * Charset.forName rejects. docType only labels the log line.
	 */
	public static Charset findFileEncoding(byte[] contentBytes, String docType) {
		Charset charset = Charset.forName("UTF-8");
		InputStream ipStream = null;
		try {
			UniversalDetector detector = new UniversalDetector(null);
			ipStream = new ByteArrayInputStream(contentBytes);
			byte[] buf = new byte[4096];
			int readBytes;
			// Feeds 4096-byte chunks until the input ends or the detector has decided; dataEnd
			// then lets it settle on a result from what it saw.
			while ((readBytes = ipStream.read(buf)) > 0 && !detector.isDone()) {
				detector.handleData(buf, 0, readBytes);
			}
			detector.dataEnd();
			String encoding = detector.getDetectedCharset();
			if (encoding != null) {
				charset = Charset.forName(encoding);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::: Exception in decoding {0} using charset decoding::{1} ", new Object[] { docType, e });
		}
		finally {
			if (ipStream != null) {
				try {
					ipStream.close();
				}
				catch(Exception e) {
					LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION::: Exception in closing input stream during FileEncoding detection::", e);	
				}
			}
		}
		return charset;
	}

public static String getProperty(String key) {
		return null;
	}

	/**
	 * Returns null when the config flag is off, the key is absent, or loading fails. The file is
	 * read on the first call and kept in dalbemexConfigProperty; a failed load leaves the cache
	 * null, so the next call tries again.
	 */
	public static String getDalbemexProperty(String key) {
		String property = null;
		try {
			if (ConversionConstants.DALBEMEX.IS_DALBEMEX_CONFIG_PRESENT) {
				if (getDalbemexConfigProperty() == null) {
					setDalbemexConfigProperty(loadPropertyFile(ConversionConstants.DALBEMEX.CONFIG_PATH));
				}
				property = getDalbemexConfigProperty().getProperty(key);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while getting property Info from Dalbemex Config Property File::", e);
		}
		return property;
	}

	private static Properties getDalbemexConfigProperty() {
		return dalbemexConfigProperty;
	}

	private static void setDalbemexConfigProperty(Properties propertyFile) {
		dalbemexConfigProperty = propertyFile;
	}

	/**
	 * Returns the loaded properties, or null when the flag is off, the file is missing or
	 * unreadable, or parsing fails; every failure is logged, not thrown.
	 */
	private static Properties loadPropertyFile(String path) {
		Properties propFile = null;
		try {
			File previewInfoProp = new File(path);
			if (ConversionConstants.DALBEMEX.IS_DALBEMEX_CONFIG_PRESENT) {
				InputStream stream = new FileInputStream(previewInfoProp);
				if (stream != null) {
					try {
						propFile = new Properties();
						propFile.load(stream);
						stream.close();
					} catch (IOException e) {
						propFile = null;
						try {
							if (stream != null) {
								stream.close();
							}
						} catch (Exception ex) {
							LOGGER.info("Exception in closing Fileinput stream::");
						}
					} finally {
						if (stream != null) {
							try {
								stream.close();
							} catch (Exception e) {
								LOGGER.info("Exception in closing Fileinput stream::");

							}
						}
					}
				}
			} else {
				LOGGER.info("Dalbemex Config Property is not present in the system");
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::: Exception in loading dalbemex config property file::", e);
		}
		return propFile;
	}

	/**
	 * Only checks that the path exists; it does not read or parse the file.
	 */
	public static boolean isPropertyFilePresent(String path) {
		try {
			File previewInfoProp = new File(path);
			if (previewInfoProp.exists()) {
				LOGGER.info("Dalbemex Config Property is present in the system");
				return true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in finding if property file is present::", e);
		}
		LOGGER.info("Dalbemex Config Property is not present in the system");
		return false;
	}
	
	/**
	 * A null or empty password returns the stream untouched. Otherwise the stream must be an OLE2
	 * container holding an encrypted package: failures while opening it propagate unchanged, while
	 * a wrong password or any decryption error becomes ConversionException I1005. The returned
	 * stream yields the decrypted bytes.
	 */
	public static InputStream decryptDocxFile(String password, InputStream documentStream) throws ConversionException, Exception {
		if(password != null && !password.isEmpty()) {
			POIFSFileSystem fileSystem = new POIFSFileSystem(documentStream);
			EncryptionInfo info = new EncryptionInfo(fileSystem);
			Decryptor decryptor = Decryptor.getInstance(info);
			try {
				// This RuntimeException is caught by the general catch below, so a wrong password
				// also ends as I1005.
				if (!decryptor.verifyPassword(password)) {
				    throw new RuntimeException("Unable to process: document is encrypted");
				}
				documentStream = decryptor.getDataStream(fileSystem);
			} catch (GeneralSecurityException ex) {
				// The caller's stream is rewound before failing, since POIFSFileSystem has already
				// read it.
				documentStream.reset();
				LOGGER.log(Level.WARNING, "CONVERSION EXCEPTION GE-- Exception while parsing pwd protected doc in POI", ex);
				throw new ConversionException("I1005", "Unable to process encrypted document");
			} catch (Exception e) {
				LOGGER.info(new StringBuilder("Exception while parsing document bytes with password POI ").append(e).toString());
				throw new ConversionException("I1005", "Unable to process encrypted document");
			}
		}
		return documentStream;
	}
	
	public static void validateFileLimitsInAspose(byte[] docBytes, ZDocBean zdocBean) throws ConversionException {
		// No validation is performed here.
	}
	
	/**
	 * The image limit is checked before text length. A ConversionException from either limit is
	 * rethrown as is; any other failure, for example bytes that do not parse as docx, is logged
	 * and handed to validateFileLimitsInAspose.
	 */
	public static void validateFileLimitsInPoi(byte[] docBytes, ZDocBean zdocBean) throws ConversionException {
		try {
			InputStream documentStream = getStreamFromArray(docBytes);
			XWPFDocument document = new XWPFDocument(documentStream);
			int imageCount = new DocxToZDocUtil().getDocxImagesCount(docBytes);
			isImageCountGreaterThanThreshold(imageCount, zdocBean);
			getContentLengthInDocx(document, zdocBean);
		}
		catch(ConversionException e) {
			throw e;
		}
		catch(Exception e) {
			LOGGER.log(Level.INFO, "Exception in validating file content Limitations using POI hence validating using Aspose!!!", e);
			validateFileLimitsInAspose(docBytes, zdocBean);
		}
	}
	
	/**
	 * This method is only for checking content and image limit 
	 * @param zdocBean
	 * @throws ConversionException
	 */
	public static void validateFileContentLimitations(ZDocBean zdocBean) throws ConversionException {
		// Dispatches by format: docx is checked directly; any other format with an import password
		// is decrypted first; txt and fdxt are skipped; the rest go to validateFileLimitsInAspose.
		// A docx with a password takes the first branch, since the format test comes first.
		byte[] docBytes = zdocBean.getDocBytes();
		String inputFormat = zdocBean.getNativeFormat();
		String uuId = zdocBean.getUuId(), resourceId = zdocBean.getResourceId();
			try {
				if("docx".equals(inputFormat)) {
					validateFileLimitsInPoi(docBytes, zdocBean);
				}
				else if(zdocBean.getImportPassword() != null && !zdocBean.getImportPassword().isEmpty()){
					LOGGER.log(Level.INFO, "Imported {0} file of uuId::{1} and rId::{2} is Password Protected during FileContent Limit validations", new Object[] {inputFormat, uuId, resourceId });
					InputStream documentStream = getStreamFromArray(docBytes);
					documentStream = decryptDocxFile(zdocBean.getImportPassword(), documentStream);
					docBytes = documentStream.readAllBytes();
					// The bean now holds the decrypted bytes and no password, so a later call on
					// this bean does not decrypt again.
					zdocBean.setDocBytes(docBytes);
					zdocBean.setImportPassword(null);
					LOGGER.log(Level.INFO, "Imported {0} file of uuId::{1} and rId::{2} is Password Protected hence it's decrypted during FileContent Limit validations!!!", new Object[] {inputFormat, uuId, resourceId });
					validateFileLimitsInPoi(docBytes, zdocBean);
				}
				else if ("txt".equals(inputFormat) || "fdxt".equals(inputFormat) ){
					// Text formats are not validated.
				}
				else{
					validateFileLimitsInAspose(docBytes,zdocBean);
				}
			} 
			catch(ConversionException e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while validating limitations in the uploaded document::", e);
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Imported {0} file of uuId::{1} and rId::{2} failed content validation!!!", new Object[] {zdocBean.getNativeFormat(), uuId, resourceId });
				throw e;
			}
			catch (Exception e) {
				// Only limit violations propagate; any other failure is logged and the method
				// returns normally.
				LOGGER.log(Level.INFO, "Exception while validating limitations in the uploaded document::", e);
				LOGGER.log(Level.INFO, "Imported {0} file of uuId::{1} and rId::{2} failed content validation!!!", new Object[] {zdocBean.getNativeFormat(), uuId, resourceId });
			}
	}
	
	/**
	 * Keeps one running total across the body, then headers, footers, endnotes and footnotes, so
	 * the limit applies to the document as a whole rather than to each part.
	 */
	private static void getContentLengthInDocx(XWPFDocument document, ZDocBean zdocBean) throws ConversionException {
		int contentLength = 0;
		contentLength = getUpdatedContentFromBody(document, contentLength, zdocBean);
		List<XWPFHeader> headers = document.getHeaderList();
		for(XWPFHeader header: headers) {
			contentLength = getUpdatedContentFromBody(header, contentLength, zdocBean);
		}
		List<XWPFFooter> footers = document.getFooterList();
		for(XWPFFooter footer : footers) {
			contentLength = getUpdatedContentFromBody(footer, contentLength, zdocBean);
		}
		if(document.getEndnotes() != null) {
			for(XWPFEndnote endnote : document.getEndnotes()) {
				contentLength = getUpdatedContentFromBody(endnote, contentLength, zdocBean);
			}
		}
		if(document.getFootnotes() != null) {
			for(XWPFFootnote footnote : document.getFootnotes()) {
				contentLength = getUpdatedContentFromBody(footnote, contentLength, zdocBean);
			}
		}
	}
	
	private static int getUpdatedContentFromBody(IBody body, int contentLength, ZDocBean zdocBean) throws ConversionException {
		// Each addition is checked at once, so counting stops at the first paragraph, cell or
		// content control that pushes the total past the limit.
		for(XWPFParagraph paragraph : body.getParagraphs()) {
			contentLength += paragraph.getText().length();
			isMaxContentLengthReached(contentLength, zdocBean);
		}
		for(XWPFTable table: body.getTables()) {
			for(XWPFTableRow row : table.getRows()) {
				for(XWPFTableCell cell : row.getTableCells()) {
					contentLength += cell.getText().length();
					isMaxContentLengthReached(contentLength, zdocBean);
				}
			}
		}
		List<IBodyElement> bodyElements = body.getBodyElements();
		for (IBodyElement element : bodyElements) {
			// Top-level content controls are taken from the body element list, and their text is
			// added too.
			if (element.getElementType() == BodyElementType.CONTENTCONTROL) {
				XWPFSDT sdt = (XWPFSDT) element;
				String sdtContent = sdt.getContent().getText();
				contentLength += sdtContent.length();
				isMaxContentLengthReached(contentLength, zdocBean);
			} 
		}
		return contentLength;
	}
	
	/**
	 * Throws ConversionException I1014 once the running total exceeds 1,000,000 characters. A
	 * total of 999,990 plus a 20-character paragraph gives 1,000,010 and fails, while exactly
	 * 1,000,000 passes.
	 */
	public static void isMaxContentLengthReached(int textLength, ZDocBean zdocBean) throws ConversionException {
		if(textLength > 1000000) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Imported {0} file of uuId::{1} and rId::{2} exceeds Max Content Threshold!!!", new Object[] {zdocBean.getNativeFormat(), zdocBean.getUuId(), zdocBean.getResourceId() });
			throw new ConversionException("I1014");
		}
	}
	
	/**
	 * Throws I1015 for more than 200 images; 200 passes and the method returns false.
	 */
	private static Boolean isImageCountGreaterThanThreshold(int imageCount, ZDocBean zdocBean) throws ConversionException {
		if(imageCount > 200){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Imported {0} file of uuId::{1} and rId::{2} exceeds Max Image Threshold!!!", new Object[] {zdocBean.getNativeFormat(), zdocBean.getUuId(), zdocBean.getResourceId() });
			throw new ConversionException("I1015");
		}
		return false;
	}
	
}
