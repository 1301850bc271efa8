/*
 * Sends HTTP requests described by a ZWHttpRequestBean and turns each answer into a ZWHttpResponse
 * with status, headers and body bytes. makeApiCall builds an HttpURLConnection in createRequest:
 * it sets the method, headers, timeouts and flags, then writes a body, and follows at most one
 * 301/302/303 hop. It hands the connection to executeAndGetResponse, which reads the body under an
 * optional byte cap, copies headers and mails proxy failures. makeSecureApiCall sends the same
 * bean through URLWrapper instead, and makePublicApiCall uses an Apache HttpClient GET. The static
 * readTimeout and connectionTimeout are shared fallbacks for requests that give a timeout of zero
 * or less.
 */
package com.zoho.writer.lib.util.restapi;

import com.zoho.security.agent.MultipartFile;
import com.zoho.security.api.wrapper.URLWrapper;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.Header;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpURLConnectionUtil {

	private static final Logger LOGGER = Logger.getLogger(HttpURLConnectionUtil.class.getName());
	/**
	 * 900000 ms is 15 minutes. Being public, static and mutable, a change here applies to every
	 * later setTimeouts call in the process.
	 */
	public static int readTimeout = 900000;
	/**
	 * 50000 ms is 50 seconds, used by setTimeouts when a request's connect timeout is zero or
	 * negative.
	 */
	public static int connectionTimeout = 50000;
	
	/**
	 * readStream throws with this exact text, and executeAndGetResponse maps a message starting
	 * with it to status 400, so both sides stay in step through this one constant.
	 */
	public static class EXCEPTION_MESSAGE {
		public static final String LENGTH_EXCEEDED = "EXCEEDS ALLOWED RESPONSE LENGTH";
	}

	public static class CALL_DOMAIN {
		public static final String INTERNAL = "Internal";
		public static final String EXTERNAL = "External";
	}

	public static enum DomainType {
		INTERNAL, EXTERNAL, THIRD_PARTY_OR_USER_INPUT
	}

	public static enum HttpRequestMethod {
		GET, POST, DELETE, PUT, PATCH, HEAD
	}

	/**
	 * toString yields the header name as sent on the wire; ACCESS_TOKEN's name is also one of
	 * those stripped from cross-host redirects in getRedirectHeaders.
	 */
	public static enum HttpHeaderField {
		CONTENT_TYPE("Content-Type"), ACCESS_TOKEN("Access-Token"), FILE_NAME("File-Name"), MIME_TYPE("Mime-Type"),
		USER_EMAIL("X-User-Email"), ACCEPT("ACCEPT");

		private final String fieldName;

		private HttpHeaderField(String fieldName) {
			this.fieldName = fieldName;
		}

		@Override
		public String toString() {
			return fieldName;
		}

	}

	/**
	 * toString yields the media type string; setMultiPartData appends a charset and boundary to
	 * MULTIPART_FORM_DATA.
	 */
	public static enum MimeType {
		JSON("application/json"), PDF("application/pdf"), PLAIN_TEXT("text/plain"),
		FORM("application/x-www-form-urlencoded"), MULTIPART_FORM_DATA("multipart/form-data");

		private final String typeString;

		MimeType(String typeString) {
			this.typeString = typeString;
		}

		@Override
		public String toString() {
			return typeString;
		}
	}

	/**
	 * These messages only go into log lines in this class; callers never see them in the response.
	 */
	public static enum RestError {

		FILE_NOT_FOUND("Cannot find the given file at the specified location."),
		INPUT_OUTPUT_EXCEPTION("Unable to perform input output operation on the specified resource."),
		GENERAL_PARSING_ERROR("Error while parsing the specified object."),
		MALFORMED_URL("Unable to process request as URL is found malformed."),
		UNAUTHORIZED("You are not authorized to make this call. Get your access token first."),
		GENERAL_ERROR("Error occured while performing specified operation"),
		SEND_REMINDER_ERROR("Failure in sending reminders to the next participant of the specified agreement."),
		FILE_NOT_SAVED("Error while saving document to the location specified"),
		UNSUPPORTED_ENCODING("Unable to process request as encoding type is not supported.");

		public final String errMessage;

		private RestError(String message) {
			this.errMessage = message;
		}
	}
	
	/**
	 * Looks the format up in WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION and returns whatever
	 * that lookup gives.
	 */
	public static String getContentType(String format){
		return WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format);
	}

	/**
	 * If createRequest fails it returns a null or disconnected connection. executeAndGetResponse's
	 * catch then takes the error, and its finally sets status 500 with no body, so callers get a
	 * response instead of an exception.
	 */
	public static ZWHttpResponse makeApiCall(ZWHttpRequestBean request) {

		HttpURLConnection connection = createRequest(request);
		return executeAndGetResponse(request, connection);

	}

	/**
	 * A GET of a URL that a user gave. The host, and each redirect's, is resolved once and connected
	 * to at that address only when it is public (conversion.util.GeneralUtils.getPublicRoutePlanner);
	 * else the response keeps its status 500, as a failed makeApiCall does.
	 */
	public static ZWHttpResponse makePublicApiCall(ZWHttpRequestBean request) {
		ZWHttpResponse httpResponse = new ZWHttpResponse();
		// The bean's timeouts are used as given, with no fallback to the static defaults that
		// setTimeouts applies.
		RequestConfig config = RequestConfig.custom().setConnectTimeout(request.getConnectionTimeout()).setSocketTimeout(request.getReadTimeout()).build();
		try (CloseableHttpClient client = HttpClients.custom().setRoutePlanner(com.zoho.writer.lib.conversion.util.GeneralUtils.getPublicRoutePlanner())
				.setUserAgent("ZohoWriter/6.0").setDefaultRequestConfig(config).build();
				CloseableHttpResponse response = client.execute(new HttpGet(request.getURL()))) {
			for (Header header : response.getAllHeaders()) {
				httpResponse.setHeader(header.getName(), header.getValue());
			}
			// The whole entity is buffered into memory with no size cap, unlike the
			// getAllowedResponseBytesLength check on the HttpURLConnection path.
			httpResponse.setResponseBytes(response.getEntity() != null ? EntityUtils.toByteArray(response.getEntity()) : null);
			// The status is set only after the body has been read, so an error while reading
			// leaves the status as ZWHttpResponse's default.
			httpResponse.setStatusCode(response.getStatusLine().getStatusCode());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e });
		}
		return httpResponse;
	}

	/**
	 * Request properties must all be set before the first body write. getOutputStream connects the
	 * connection, after which HttpURLConnection refuses further header changes. Any exception is
	 * logged rather than thrown, and the possibly null connection is still returned.
	 */
	private static HttpURLConnection createRequest(ZWHttpRequestBean request) {
		boolean allGood = false;
		boolean redirect = false; // flag to know whether the returned url redirects to any other new location.
		HttpURLConnection conn = null;
		try {

			conn = openConnection(request.getURL());
			if (conn != null) {
				conn = setMethod(conn, request.getMethodType());
				conn = setHeaders(conn, request.getHeaders());
				conn = setTimeouts(conn, request.getConnectionTimeout(), request.getReadTimeout());

				// These bean values override the true defaults that openConnection set for doInput
				// and doOutput.
				conn.setDoInput(request.getDoInput());
				conn.setDoOutput(request.getDoOutput());
				conn.setUseCaches(request.getUsesCaches());
				conn.setIfModifiedSince(request.getIfModifiedSince());

				// Each body source is written only when the bean holds it: string, raw bytes,
				// multipart, then JSON.
				setRequestBody(conn, request.getBodyContent());
				setRequestBody(conn, request.getBodyBytes(), request.getBodyContentType());
				conn = setMultiPartData(conn, request.getFormData(), request.getFileObjects());
				conn = setJSONObject(conn, request.getRequestBodyEntity());

				LOGGER.log(Level.INFO, "Request object successfully created with Connection timeout: {0} Read timeout: {1}",
						new Object[] { request.getConnectionTimeout(), request.getReadTimeout() });

				// checking if source server returned status code 301 or 302 or 303.
				int statusCode = conn.getResponseCode();
				LOGGER.log(Level.INFO, "Status Code : {0}", statusCode);
				if (statusCode != HttpURLConnection.HTTP_OK) {
					// HttpURLConnection follows same-protocol redirects by itself by default, so
					// this branch mostly sees redirects it did not follow, such as a change
					// between http and https.
					if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP
							|| statusCode == HttpURLConnection.HTTP_MOVED_PERM
							|| statusCode == HttpURLConnection.HTTP_SEE_OTHER) {
						redirect = true;
					}
				}
				// if redirected, change the URL and get the stream.
				if (redirect && conn != null) {
					LOGGER.log(Level.INFO, "URL redirected!");
					// The pre-redirect URL is kept so getRedirectHeaders can compare the old host
					// with the new one.
					URL requestedUrl = conn.getURL();
					// The old connection is disconnected and a fresh one opened to the Location
					// target, so the method, headers, body and timeouts must all be applied again
					// below.
					conn = setPropertiesForRedirection(conn);
					if (conn != null) {
						conn = setMethod(conn, request.getMethodType());
						// A redirect to another host drops credential headers; the same host keeps
						// them all.
						conn = setHeaders(conn, getRedirectHeaders(request.getHeaders(), requestedUrl, conn.getURL()));
						// The body is sent again on the new connection, so a POST answered with
						// 303 is repeated as a POST with the same body.
						setRequestBody(conn, request.getBodyContent());
						setRequestBody(conn, request.getBodyBytes(), request.getBodyContentType());
						conn = setTimeouts(conn, request.getConnectionTimeout(), request.getReadTimeout());

						conn.setDoInput(request.getDoInput());
						conn.setDoOutput(request.getDoOutput());
						conn.setUseCaches(request.getUsesCaches());
						conn.setIfModifiedSince(request.getIfModifiedSince());

						conn = setMultiPartData(conn, request.getFormData(), request.getFileObjects());
						conn = setJSONObject(conn, request.getRequestBodyEntity());
					}
				}
				allGood = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception :: " + RestError.GENERAL_ERROR.errMessage + " :: Message :: {0}",
					new Object[] { e });
		} finally {
			// On failure the connection is disconnected but still returned as non-null, so the
			// caller learns of the failure only from what executeAndGetResponse then reports.
			if (!allGood && conn != null) {
				conn.disconnect();
			}
		}

		return conn;
	}

	/**
	 * Returns the caller's own map when any argument is null or the hosts match ignoring case.
	 * Only the host is compared, so a change of scheme or port keeps every header. Otherwise it
	 * returns an order-preserving copy without Authorization, Proxy-Authorization, Cookie and
	 * Access-Token, matched ignoring case. For example, {Authorization, Accept} sent from
	 * a.example to b.example becomes {Accept}.
	 */
	private static Map<String, String> getRedirectHeaders(Map<String, String> headers, URL fromUrl, URL toUrl) {
		if (headers == null || fromUrl == null || toUrl == null
				|| (fromUrl.getHost() != null && fromUrl.getHost().equalsIgnoreCase(toUrl.getHost()))) {
			return headers;
		}
		// credentials are only sent to the host they were issued for
		Map<String, String> forwarded = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> header : headers.entrySet()) {
			String name = header.getKey();
			if (name != null && (name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Proxy-Authorization")
					|| name.equalsIgnoreCase("Cookie") || name.equalsIgnoreCase(HttpHeaderField.ACCESS_TOKEN.toString()))) {
				continue;
			}
			forwarded.put(name, header.getValue());
		}
		return forwarded;
	}

	private static HttpURLConnection setPropertiesForRedirection(HttpURLConnection conn) throws IOException {
		URL fromUrl = conn.getURL();
		URL newUrl = new URL(fromUrl, conn.getHeaderField("Location"));
		// getHeaderField returns only the last Set-Cookie value when several are present.
		String cookies = conn.getHeaderField("Set-Cookie");
		conn.disconnect();
		conn = (HttpURLConnection) newUrl.openConnection();
		if (conn != null) {
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// Cookies are passed on only when the host is unchanged, which matches the rule in
			// getRedirectHeaders.
			if (fromUrl.getHost() != null && fromUrl.getHost().equalsIgnoreCase(newUrl.getHost())) {
				conn.setRequestProperty("Cookie", cookies);
			}
			conn.addRequestProperty("User-Agent", "ZohoWriter/6.0");
		}

		return conn;
	}

	/**
	 * A null method fails on method.toString(); createRequest catches and logs that failure.
	 */
	private static HttpURLConnection setMethod(HttpURLConnection conn, HttpRequestMethod method) throws Exception {
		// HttpURLConnection.setRequestMethod rejects "PATCH" with a ProtocolException, so PATCH
		// goes out as POST and the override header carries the real verb to the server.
		if (HttpRequestMethod.PATCH == method) {
			// we don't have any method for patch request. So adding method override
			// property instead of setRequestMethod
			conn.setRequestMethod("POST");
			conn.setRequestProperty("X-HTTP-Method-Override", HttpRequestMethod.PATCH.toString());
		} else {
			conn.setRequestMethod(method.toString());
		}
		return conn;
	}

	/**
	 * setRequestProperty replaces any earlier value of the same name. The User-Agent is added
	 * afterwards with addRequestProperty, which appends to a caller-supplied User-Agent instead of
	 * replacing it. This happens even when headers is null.
	 */
	private static HttpURLConnection setHeaders(HttpURLConnection conn, Map<String, String> headers) {
		if (headers != null) {
			for (Map.Entry<String, String> map : headers.entrySet()) {
				conn.setRequestProperty(map.getKey(), map.getValue());
			}
		}
		conn.addRequestProperty("User-Agent", "ZohoWriter/6.0");
		return conn;
	}

	/**
	 * Copies each entry with setRequestProperty, replacing earlier values of the same name; a null
	 * map leaves the connection unchanged.
	 */
	private static HttpURLConnection setRequestProperties(HttpURLConnection conn,
			Map<String, String> requestProperties) {
		if (requestProperties != null) {
			for (Map.Entry<String, String> map : requestProperties.entrySet()) {
				conn.setRequestProperty(map.getKey(), map.getValue());
			}
		}
		return conn;
	}

	private static HttpURLConnection setMultiPartData(HttpURLConnection conn, Map<String, String> formData,
			List<MultiPartFile> fileObjects) throws IOException {

		// Either map being non-null switches the request to multipart, even when the other is null
		// or empty.
		if (formData != null || fileObjects != null) {
			// generate boundary string
			MultiPartRequestBody multiPartBody = new MultiPartRequestBody();
			// The boundary in the header must be the one MultiPartRequestBody writes between
			// parts, so both come from the same instance.
			String contentType = MimeType.MULTIPART_FORM_DATA.toString() + "; charset="
					+ "UTF-8" + "; boundary=" + multiPartBody.getBoundary();

			// Set before getOutputStream below, because once the stream is opened the headers are
			// sent.
			conn.setRequestProperty(HttpHeaderField.CONTENT_TYPE.toString(), contentType);

			OutputStream outputStream = conn.getOutputStream();

			if (multiPartBody != null) {
				multiPartBody.setOutputStream(outputStream);

				// Sending formdata
				if (formData != null) {
					LOGGER.info("Adding mulitpart form data. Total params :: " + formData.size());
					for (Map.Entry<String, String> dataItem : formData.entrySet()) {
						// Form fields are written first and file parts after them; endBody must
						// run last to close the multipart body.
						multiPartBody.addMetaPart(dataItem.getKey(), dataItem.getValue());
					}
				}

				// Sending File attachments
				if (fileObjects != null) {
					LOGGER.log(Level.FINE, "Adding mulitpartfile. Total files :: {0}", new Object[] { fileObjects.size() });
					for (MultiPartFile file : fileObjects) {
						multiPartBody.addFilePart(file.getParameterName(), file);
					}
				}

				multiPartBody.endBody();
				LOGGER.info("MultiPartBody successfully constructed. ");
			}

		}

		return conn;
	}

	/**
	 * Writes the JSON text as UTF-8 and closes the stream. No Content-Type is set here, so it
	 * comes only from the bean's headers if present.
	 */
	private static HttpURLConnection setJSONObject(HttpURLConnection conn, JSONObject entity) throws IOException {
		DataOutputStream wr = null;
		try {

			if (entity != null) {
				wr = new DataOutputStream(conn.getOutputStream());
				wr.write(entity.toString().getBytes("UTF-8"));
				wr.flush();
				LOGGER.log(Level.INFO, "JSON Object added successfully.");
			}

		} finally {
			if (wr != null) {
				wr.close();
			}
		}

		return conn;
	}

	/**
	 * Zero or negative values take the static defaults. For example, (0, 30000) gives a 50000 ms
	 * connect timeout and a 30000 ms read timeout. HttpURLConnection's own meaning of 0, no limit
	 * at all, therefore can't be reached through this method.
	 */
	private static HttpURLConnection setTimeouts(HttpURLConnection conn, int connTimeout, int readTimeout)
			throws IOException {
		if (connTimeout <= 0) {
			connTimeout = connectionTimeout;
		}
		if (readTimeout <= 0) {
			readTimeout = HttpURLConnectionUtil.readTimeout;
		}
		conn.setConnectTimeout(connTimeout);
		conn.setReadTimeout(readTimeout);
		return conn;
	}

	/**
	 * statusCode starts at 500 and the finally block always stores it, even after the early
	 * returns in catch. Success stores the real code. "Connection refused" sends a mail and leaves
	 * 500. A message starting with LENGTH_EXCEEDED becomes 400 with a fixed body. Any other error
	 * leaves 500 with no body.
	 */
	private static ZWHttpResponse executeAndGetResponse(ZWHttpRequestBean requestBean, HttpURLConnection conn) {

		ZWHttpResponse httpResponse = new ZWHttpResponse();

		Map<String, List<String>> headers = null;
		int statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
		byte[] responseBytes;

		try {
			// connect() does nothing when createRequest has already connected through
			// getResponseCode or a body write.
			conn.connect();

			statusCode = conn.getResponseCode();

			// The body is read before the headers are copied; a cap overrun throws here and skips
			// the header copy.
			responseBytes = getResponseUsingFileUtil(requestBean, conn, statusCode);
			headers = conn.getHeaderFields();
			if (headers != null) {
				for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
					// Only the first value of each header is kept. getHeaderFields also lists the
					// status line under a null key, which is passed to setHeader as it is.
					httpResponse.setHeader(entry.getKey(), entry.getValue().get(0));
				}
			}
			// A 407 still returns its status and body to the caller; the mail only adds the proxy
			// details for reporting.
			if (statusCode == 407) {
				String proxyDetails = GeneralUtils.getProxyDetails().toString();
				LOGGER.log(Level.WARNING, "HTTP request Proxy Authentication Failure: PROXY DETAILS ::{0}",
						new Object[] { proxyDetails });
				ExceptionMailBean bean = new ExceptionMailBean("-1", null, null, "PXY_407", "PXY_407",
						WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("proxy_details", proxyDetails);
				bean.setAdditionalInfo(errorInfo);
				bean.setSeverity("high");
				bean.setSubject("PROXY FAILURE: HIGH PXY_407");
				GeneralUtils.sendExceptionMail(bean, null);
			}

			httpResponse.setResponseBytes(responseBytes);

		} catch (Exception e) {
			String excepMessage = e.getMessage();
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e });
			// A refused connection is treated as a proxy problem, and the caller gets the 500 set
			// in finally.
			if (excepMessage != null && excepMessage.indexOf("Connection refused") >= 0) {
				String proxyDetails = GeneralUtils.getProxyDetails().toString();
				LOGGER.log(Level.WARNING, "HTTP request Proxy Authentication Failure: PROXY DETAILS ::{0}",
						new Object[] { proxyDetails });
				ExceptionMailBean bean = new ExceptionMailBean("-1", null, e, "PXY_407", "PXY_407",
						WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("proxy_details", proxyDetails);
				bean.setAdditionalInfo(errorInfo);
				bean.setSeverity("high");
				bean.setErrorMsg(excepMessage);
				bean.setSubject("PROXY FAILURE: HIGH PXY_407");
				GeneralUtils.sendExceptionMail(bean, null);
				return httpResponse;
			}

			// indexOf(...) == 0 means the message must start with the constant.
			if (excepMessage != null && excepMessage.indexOf(EXCEPTION_MESSAGE.LENGTH_EXCEEDED) == 0) {
				statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
				httpResponse.setResponseBytes(new String("Response length exceeds. Response length exceeds configured limit.").getBytes());
			}
			return httpResponse;

		} finally {
			try {
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in closing the connection. Exception Message :: {0}",
						new Object[] { e });
			}
			LOGGER.log(Level.INFO, "Status Code :: {0}", statusCode);
			httpResponse.setStatusCode(statusCode);
		}

		return httpResponse;
	}

	/**
	 * Works like executeAndGetResponse but reads with no size cap and has no LENGTH_EXCEEDED
	 * branch. Only IOException is caught here, so other exceptions propagate, though finally still
	 * disconnects the connection and stores the status.
	 */
	private static ZWHttpResponse executeRequest(HttpURLConnection conn) {
		ZWHttpResponse httpResponse = new ZWHttpResponse();
		Map<String, List<String>> headers = null;
		int statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
		byte[] responseBytes;
		try {
			conn.connect();

			statusCode = conn.getResponseCode();

			responseBytes = getResponseFromRequestConnection(conn, statusCode);
			headers = conn.getHeaderFields();
			if (headers != null) {
				for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
					httpResponse.setHeader(entry.getKey(), entry.getValue().get(0));
				}
			}
			if (statusCode == 407) {
				String proxyDetails = GeneralUtils.getProxyDetails().toString();
				LOGGER.log(Level.WARNING, "HTTP request Proxy Authentication Failure: PROXY DETAILS ::{0}",
						new Object[] { proxyDetails });
				ExceptionMailBean bean = new ExceptionMailBean("-1", null, null, "PXY_407", "PXY_407",
						WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("proxy_details", proxyDetails);
				bean.setAdditionalInfo(errorInfo);
				bean.setSeverity("high");
				bean.setSubject("PROXY FAILURE: HIGH PXY_407");
				GeneralUtils.sendExceptionMail(bean, null);
			}

			httpResponse.setResponseBytes(responseBytes);

		} catch (IOException e) {
			String excepMessage = e.getMessage();
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e });
			if (excepMessage != null && excepMessage.indexOf("Connection refused") >= 0) {
				String proxyDetails = GeneralUtils.getProxyDetails().toString();
				LOGGER.log(Level.WARNING, "HTTP request Proxy Authentication Failure: PROXY DETAILS ::{0}",
						new Object[] { proxyDetails });
				ExceptionMailBean bean = new ExceptionMailBean("-1", null, e, "PXY_407", "PXY_407",
						WriterConstants.ZFS.SERVICETYPE_WRITER);
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("proxy_details", proxyDetails);
				bean.setAdditionalInfo(errorInfo);
				bean.setSeverity("high");
				bean.setErrorMsg(excepMessage);
				bean.setSubject("PROXY FAILURE: HIGH PXY_407");
				GeneralUtils.sendExceptionMail(bean, null);
			}
			return httpResponse;

		} finally {
			try {
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in closing the connection. Exception Message :: {0}",
						new Object[] { e });
			}
			LOGGER.log(Level.INFO, "Status Code :: {0}", statusCode);
			httpResponse.setStatusCode(statusCode);
		}

		return httpResponse;

	}

	private static byte[] getResponseUsingFileUtil(ZWHttpRequestBean requestBean, HttpURLConnection conn, int statusCode)
			throws Exception {
		byte[] responseBytes = null;
		InputStream connStream = null;
		try {
			// 2xx statuses read the normal stream; anything else reads getErrorStream, which
			// HttpURLConnection may return as null when the server sent no error body.
			connStream = (statusCode >= 200 && statusCode <= 299) ? conn.getInputStream() : conn.getErrorStream();
			// The stream is closed here and again inside the helpers; closing an already closed
			// stream is harmless.
			responseBytes = getResponseBytesUsingFileUtil(requestBean, conn, connStream, statusCode);

		} catch (Exception e) {
			LOGGER.warning("Exception :: " + RestError.UNSUPPORTED_ENCODING.errMessage + " :: Message :: " + e);
			throw e;

		} finally {
			if (connStream != null) {
				connStream.close();
			}
		}

		return responseBytes;
	}

	private static byte[] getResponseFromRequestConnection(HttpURLConnection conn, int statusCode) throws IOException {
		byte[] responseBytes = null;
		InputStream connStream = null;
		try {
			connStream = (statusCode >= 200 && statusCode <= 299) ? conn.getInputStream() : conn.getErrorStream();
			responseBytes = getResponseBytes(conn, connStream, statusCode);

		} catch (UnsupportedEncodingException e) {
			LOGGER.warning("Exception :: " + RestError.UNSUPPORTED_ENCODING.errMessage + " :: Message :: " + e);
			throw e;

		} catch (IOException e) {
			LOGGER.warning("Exception :: " + RestError.INPUT_OUTPUT_EXCEPTION.errMessage + " :: Message :: " + e);
			throw e;

		} finally {
			if (connStream != null) {
				connStream.close();
			}
		}

		return responseBytes;
	}

	/**
	 * A null body writes nothing; otherwise the UTF-8 bytes are written and the stream closed.
	 */
	private static void setRequestBody(HttpURLConnection conn, String body) throws IOException {
		DataOutputStream outStream = null;
		if (body != null) {
			try {
				outStream = new DataOutputStream(conn.getOutputStream());
				outStream.write(body.getBytes("UTF-8"));
				LOGGER.log(Level.FINE, "Request body successfully added. Body length :: {0}", new Object[] { body.length() });
			} catch (IOException e) {
				LOGGER.warning("Exception :: " + RestError.INPUT_OUTPUT_EXCEPTION.errMessage + " :: Message :: " + e);
				throw e;

			} finally {
				if (outStream != null) {
					outStream.close();
				}
			}
		}
	}

	/**
	 * Content-Type is set only when given, and before getOutputStream, since headers are sent once
	 * the stream opens.
	 */
	private static void setRequestBody(HttpURLConnection conn, byte[] body, String contentType) throws IOException {
		if (body != null) {
			if (contentType != null) {
				conn.setRequestProperty(HttpHeaderField.CONTENT_TYPE.toString(), contentType);
			}
			try (OutputStream outStream = conn.getOutputStream()) {
				outStream.write(body);
			}
		}
	}

	/**
	 * Joins entries as key=value& and trims the last "&" without URL-encoding anything; for
	 * example, {a:"1", b:"x y"} gives "a=1&b=x y". A null or empty map gives "".
	 */
	public static String constructRequestParams(Map<String, String> params) {
		StringBuilder paramsString = new StringBuilder();
		if (null != params && params.size() != 0) {
			try {
				for (Map.Entry<String, String> queryParam : params.entrySet()) {
					paramsString.append(queryParam.getKey()).append("=")
							.append(queryParam.getValue()).append("&");
					LOGGER.log(Level.INFO, "{0} with length {1}", new Object[] { queryParam.getKey(), queryParam.getValue().length() });
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHLE CONSTRUCT REQUEST PARAMS", e);
			}
			return paramsString.substring(0, paramsString.length() - 1);
		}
		return "";
	}

	/**
	 * Encodes keys and values as UTF-8 form data, so spaces become "+" and reserved characters
	 * become percent escapes. For example, {q:"a b", n:"1&2"} gives "q=a+b&n=1%262". A null or
	 * empty map gives "".
	 */
	public static String constructRequestBodyParams(Map<String, String> params) {
		StringBuilder paramsString = new StringBuilder();
		if (params != null && params.size() != 0) {
			try {
				for (Map.Entry<String, String> bodyParam : params.entrySet()) {
					paramsString.append(URLEncoder.encode(bodyParam.getKey(), "UTF-8")).append("=")
							.append(URLEncoder.encode(bodyParam.getValue(), "UTF-8")).append("&");
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHLE CONSTRUCT REQUEST PARAMS", e);
			}
			return paramsString.substring(0, paramsString.length() - 1);
		}
		return "";
	}

	/**
	 * A cap of -1 means no limit; the Content-Length header and the available byte count are
	 * logged only when a cap is set.
	 */
	private static byte[] getResponseBytesUsingFileUtil(ZWHttpRequestBean requestBean, HttpURLConnection conn,
			InputStream connStream, int statusCode) throws Exception {
		byte[] responseBytes = null;
		InputStream inputStream = null;
		int totalBytesRead = 0;
		inputStream = new BufferedInputStream(connStream);
		long startTime = System.currentTimeMillis();
		try {
			if (requestBean.getAllowedResponseBytesLength() != -1) {
				LOGGER.log(Level.INFO, "Content length header : {0} Bytes available in stream : {1}",
						new Object[] { conn.getContentLengthLong(), connStream.available() });
			}
			responseBytes = readStream(inputStream, requestBean.getAllowedResponseBytesLength());
			totalBytesRead = responseBytes.length;
			if ((statusCode < 200 || statusCode > 299) && totalBytesRead > 0) {
				LOGGER.info("Error response from connection stream :: " + new String(responseBytes));
			}
		}  catch (Exception e) {
			LOGGER.warning("Exception :: " + RestError.INPUT_OUTPUT_EXCEPTION.errMessage + " :: Message :: " + e);
			throw e;

		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			// Elapsed time is logged here in milliseconds and again by logTimeTakenInfo in whole
			// seconds, the second only after a successful read.
			long stopTime = System.currentTimeMillis();
			LOGGER.log(Level.INFO, "Total time taken for request in millisec :{0}", new Object[] { (stopTime - startTime) });
		}
		logTimeTakenInfo(startTime, "READ RESPONSE BYTES", totalBytesRead);
		return responseBytes;
	}

	/**
	 * Both streams are closed on every path, including the caller's stream passed in as is.
	 */
	private static byte[] readStream(InputStream is, long allowedBytesSize) throws Exception {
		ByteArrayOutputStream bos = null;
		LOGGER.log(Level.INFO, "Reading bytes from Stream with limit: {0} bytes", allowedBytesSize);
		try {
			bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			// The cap is checked against bytes already kept before each write, so up to one more
			// 1024-byte chunk than the limit can come back without error. With a limit of 1000, a
			// 1024-byte body is returned whole, while a 2048-byte body throws when the second
			// chunk arrives.
			while ((len = is.read(buf)) > 0) {
				if (allowedBytesSize != -1) {
					if (bos.size() > allowedBytesSize) {
						throw new Exception(EXCEPTION_MESSAGE.LENGTH_EXCEEDED);
					}
				}
				bos.write(buf, 0, len);
			}
			return bos.toByteArray();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in reading Stream with limit");
			throw e;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception bose) {
					LOGGER.info("EXCEPTION OCCURED" + bose);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "Exception in Closing input stream", e);
				}
			}
		}
	}

	/**
	 * Grows the array by 4096 beyond the bytes read before each read and reads into the free tail.
	 * For example, if a 5000-byte body arrives as reads of 4096 and 904, the array grows to 8192
	 * and then 9096, and the -1 ends the loop. It is then trimmed to 5000.
	 */
	private static byte[] getResponseBytes(HttpURLConnection conn, InputStream connStream, int statusCode)
			throws IOException {
		byte[] responseBytes = null;
		InputStream inputStream = null;
		int bytesRead = 0;
		int totalBytesRead = 0;
		responseBytes = new byte[4096];

		inputStream = new BufferedInputStream(connStream);
		long startTime = System.currentTimeMillis();

		try {

			bytesRead = inputStream.read(responseBytes);

			while (bytesRead >= 0) {
				totalBytesRead += bytesRead;
				responseBytes = Arrays.copyOf(responseBytes, totalBytesRead + 4096);
				bytesRead = inputStream.read(responseBytes, totalBytesRead, responseBytes.length - totalBytesRead);
			}

			responseBytes = Arrays.copyOfRange(responseBytes, 0, totalBytesRead);

			if ((statusCode < 200 || statusCode > 299) && totalBytesRead > 0) {
				LOGGER.info("Error response from connection stream :: " + new String(responseBytes));
			}

		} catch (IOException e) {
			LOGGER.warning("Exception :: " + RestError.INPUT_OUTPUT_EXCEPTION.errMessage + " :: Message :: " + e);
			throw e;

		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
		return responseBytes;
	}

	/**
	 * Integer division truncates, so 1999 ms logs as 1 second. The extra line appears only above
	 * 30 whole seconds, and any exception while logging is ignored.
	 */
	private static void logTimeTakenInfo(long startTime, String operation, int totalBytesRead) {

		try {
			long endTime = System.currentTimeMillis();
			long timeTaken = (endTime - startTime) / 1000;
			LOGGER.log(Level.INFO, "TIME TAKEN TO {0} - {1} SECONDS, BYTES LENGTH {2}",
					new Object[] { operation, timeTaken, totalBytesRead });
			if (timeTaken > 30) {
				LOGGER.log(Level.INFO, "TIME TAKEN TO {0} IS GREATER THAN 30 SECONDS. TOTAL {1} SECONDS, BYTES LENGTH {2}",
						new Object[] { operation, timeTaken, totalBytesRead });
			}
		} catch (Exception e) {
			// needs no action here
		}
	}

	/**
	 * openConnection does not connect yet. A URL whose scheme does not give an HttpURLConnection,
	 * such as file:, fails the cast with a ClassCastException that createRequest catches.
	 */
	private static HttpURLConnection openConnection(String apiUrl) throws MalformedURLException, IOException {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(apiUrl);
			conn = (HttpURLConnection) url.openConnection();
			LOGGER.info("HttpURLConnection successfully opened.");
		} catch (MalformedURLException e) {
			LOGGER.warning("URL Malfunctioned Exception :: " + RestError.MALFORMED_URL.errMessage + " :: Message :: " + e);
			throw e;
		} catch (IOException e) {
			LOGGER.warning("Exception :: " + RestError.INPUT_OUTPUT_EXCEPTION.errMessage + " :: Message :: " + e);
			throw e;
		}

		if (conn != null) {
			// These are defaults only; createRequest overwrites both with the bean's values.
			conn.setDoInput(true);
			conn.setDoOutput(true);
		}

		return conn;
	}

	public static String modifyUrlUsingQueryParams(Map<String, String> queryParams, String url) {
		return queryParams == null ? url : new StringBuilder(url).append("?").append(constructRequestParams(queryParams)).toString();
	}

	/**
	 * Although it declares Exception, a failure while building the connection is logged and gives
	 * a null connection, which executeAndGetResponse turns into status 500.
	 */
	public static ZWHttpResponse makeSecureApiCall(ZWHttpRequestBean request) throws Exception {

		HttpURLConnection connection = createSecureConnectionRequest(request);

		return executeAndGetResponse(request, connection);

	}

	/**
	 * Timeouts go to URLWrapper as given, with no fallback to the static defaults. A body is
	 * attached only for methods other than GET, and any exception leaves httpsConn null, which is
	 * then returned.
	 */
	private static HttpURLConnection createSecureConnectionRequest(ZWHttpRequestBean requestBean) throws IOException {

		HttpURLConnection httpsConn = null;
		URLWrapper urlWrapper;
		boolean isSuccessConnection = false;
		try {
			String requestUrl = requestBean.getURL();
			LOGGER.info("URL : " + requestUrl);
			urlWrapper = new URLWrapper(requestUrl, true);
			urlWrapper.setRequestMethod(requestBean.getMethodType().toString());
			urlWrapper = setUrlWrapperRequestHeaders(urlWrapper, requestBean.getHeaders());
			urlWrapper.setConnectTimeout(requestBean.getConnectionTimeout());
			urlWrapper.setReadTimeout(requestBean.getReadTimeout());
			if (!HttpRequestMethod.GET.equals(requestBean.getMethodType())) {
				urlWrapper = setUrlWrapperRequestBody(urlWrapper, requestBean.getBodyParams(), requestBean.getFormData(),
						requestBean.getFileObjects());
			}

			urlWrapper.setDoOutput(true);
			httpsConn = urlWrapper.openURLConnection();
			isSuccessConnection = true;
			LOGGER.log(Level.INFO, "URL WRAPPER REQUEST CONNECTION CREATED SUCESSFULLY.");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception :: 0, :: Message :: ", e);
		} finally {
			if (!isSuccessConnection && httpsConn != null) {
				httpsConn.disconnect();
			}
		}

		return httpsConn;
	}

	/**
	 * bodyParams wins: when it is non-null, the form data and files are ignored. It must be a
	 * String, because the cast throws otherwise and createSecureConnectionRequest catches that.
	 */
	private static URLWrapper setUrlWrapperRequestBody(URLWrapper urlWrapper, Object bodyParam,
			Map<String, String> multiPartFormData, List<MultiPartFile> multiPartfiles) {
		if (bodyParam != null) {
			urlWrapper.setPostData((String) bodyParam);
			LOGGER.log(Level.INFO, "SET REQUEST BODY WITH POST BODY PARAMS COMPLETED");
		} else {
			if (multiPartFormData != null) {
				urlWrapper.setMultipartParams(multiPartFormData);
			}
			if (multiPartfiles != null && multiPartfiles.size() > 0) {
				List<MultipartFile> multipartFileObjects = new ArrayList<MultipartFile>();
				for (MultiPartFile file : multiPartfiles) {
					// Each MultiPartFile is copied into the library's MultipartFile with its
					// parameter name, content, file name and MIME type; an empty list adds none.
					MultipartFile partFile = new MultipartFile(file.getParameterName(), file.getFileContent(),
							file.getFileName(), file.getMimeType());
					multipartFileObjects.add(partFile);
				}
				urlWrapper.setMultipartFiles(multipartFileObjects);
			}
			LOGGER.log(Level.INFO, "SET MULTIPART REQUEST BODY COMPLETED. ");
		}
		return urlWrapper;
	}

	private static URLWrapper setUrlWrapperRequestHeaders(URLWrapper urlWrapper, Map<String, String> requestHeaders) {
		// With null headers this returns at once, so no User-Agent is added, unlike setHeaders,
		// which adds one even for a null map.
		if (requestHeaders == null) {
			return urlWrapper;
		}
		LOGGER.log(Level.INFO, "SET HEADERS FOR URL WRAPPER STARTED: HEADER SIZE :{0}",
				new Object[] { requestHeaders.size() });
		for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
			urlWrapper.addRequestProperty(header.getKey(), header.getValue());
		}
		urlWrapper.addRequestProperty("User-Agent", "Writer/1.0");
		LOGGER.log(Level.INFO, "HEADERS FOR URL WRAPPER REQUEST ADDED SUCCESSFULLY.");
		return urlWrapper;
	}

}
