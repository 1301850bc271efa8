/*
 * Wraps a CDN and object-storage HTTP API behind an abstract base: its concrete methods list,
 * upload, fetch and delete bucket objects, purge edge-cache paths and build delivery-point URLs,
 * while the abstract signatures are left to subclasses. Each bucket and edge-cache call builds a
 * ZWHttpRequestBean, attaches a bearer token from one of two package-level token helpers, sends it
 * through HttpURLConnectionUtil.makeApiCall and treats only status 200 as success. Both token
 * helpers use the writer Redis cache as a one-hour store, so the OAuth endpoint is called only on
 * a cache miss. signUrl stands apart: it builds a JSON access policy, signs it with
 * SHA256withECDSA through the Bouncy Castle provider registered in the static block, and appends
 * policy, signature and key id as query parameters. The concrete methods catch their failures and
 * return null, an empty array or a fallback message instead of throwing.
 */
package com.zoho.writer.lib.interfaces.nimbus;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ZWCDNApi {
	static final Logger LOGGER = Logger.getLogger(ZWCDNApi.class.getSimpleName());
	
	protected static final String WRITER_BUCKET_NAME = "zohowriter";
	protected static final String WRITER_DOMAIN_NAME=WriterConstants.PROPERTY_FILE.NIMBUSCDN_DELIVERYPOINTNAME; 
	/**
	 * Redis key under which getAccessTokenforNimbus caches its token for 3600 seconds; only the
	 * edge-cache purge methods use that token.
	 */
	protected static final String NIMBUS_ACCESSTOKEN = "nimbus_accesstoken";
	/**
	 * Redis key for the token that every bucket operation in this class sends, cached for 3600
	 * seconds by getAccessTokenforStratus.
	 */
	protected static final String STRATUS_ACCESSTOKEN = "stratus_accesstoken";
	
	protected static final String NIMBUS_CDN_DOMAIN = "https://" + WriterConstants.PROPERTY_FILE.NIMBUSCDN_DOMAIN;
	protected static final String NIMBUS_BUCKET_DOMAIN = "https://" + WriterConstants.PROPERTY_FILE.NIMBUS_BUCKET_DOMAIN;
	/**
	 * String.replace fills {bucket_name} in getNimbusBucketObjects, giving a bucket-wide listing
	 * endpoint that is narrowed with a prefix query parameter.
	 */
	protected static final String NIMBUS_LIST_OBJECTS_URL = NIMBUS_BUCKET_DOMAIN + "/storage/v1/buckets/{bucket_name}/objects";
	/**
	 * Base for both the per-object DELETE, with bucket and file appended as path segments, and the
	 * folder POST, with only the bucket appended.
	 */
	protected static final String NIMBUS_DELETE_OBJECTS_URL = NIMBUS_BUCKET_DOMAIN + "/storage/v1/objects";
	/**
	 * {uuid} is replaced by the delivery-point id in both edge-cache purge methods, which send the
	 * paths to purge in a POST body.
	 */
	protected static final String NIMBUS_DELETE_EDGE_CACHE_URL = NIMBUS_CDN_DOMAIN + "/v1/delivery-points/{uuid}/edge-cache";
	/**
	 * Per-bucket host: {bucket_name} becomes a subdomain, and the file name is appended as the
	 * path for upload, HEAD and GET.
	 */
	protected static final String NIMBUS_OBJECT_BASE_URL = "https://{bucket_name}."+WriterConstants.PROPERTY_FILE.STRATUS_BUCKETDOMAIN;


	/**
	 * Names passed to KeyFactory and Signature in sign; SECURITY_PROVIDER must match the name
	 * Bouncy Castle registers, which the static block checks before adding it.
	 */
	protected static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";
	protected static final String KEY_ALGORITHM = "ECDSA"; 
	protected static final String SECURITY_PROVIDER = "BC";

	static {
		// Adds Bouncy Castle only when no provider named BC is present yet, so the named-provider
		// lookups in sign can resolve. A failure here is only logged, and a later sign call then
		// throws, which signUrl turns into a null result.
		try {
			if (Security.getProvider(SECURITY_PROVIDER) == null) {
				Security.addProvider(new BouncyCastleProvider());
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception occurred while initializing Bouncy Castle security provider ", ex);
		}
	}

	/**
	 * Subclasses supply these seven operations; nothing in this class calls them, and the concrete
	 * helpers below are available to implement them.
	 */
	public abstract JSONObject uploadFile(String bucketName, byte[] fileBytes, String key, String expiryDate);

	public abstract JSONObject deleteFile(String bucketName, String fileName);

	public abstract JSONObject updateFileExpiry(String bucketName, String fileName, String expiryDate);

	public abstract JSONObject getFileBytes(String bucketName, String fileName);

	public abstract JSONObject deleteFolder(String bucketName, String folderName);

	public abstract JSONObject getFolderInfo(String bucketName, String folderName);

	public abstract String getNimbusSignedUrl(String baseUrl);

	/**
	 * Returns a time-limited signed URL: the policy JSON is signed as raw UTF-8 bytes, and both
	 * policy and signature are base64Url-encoded into the query string. Any exception from key
	 * decoding, key parsing or signing is logged and yields null.
	 */
	public static String signUrl(String baseUrl) {
		// Computed outside the try; the configured expiry time is added to a millisecond
		// timestamp, so it is read as milliseconds, and the sum becomes the policy's DateLessThan
		// value.
		long expiresAt = System.currentTimeMillis() + WriterConstants.PROPERTY_FILE.NIMBUS_SIGNEDURL_EXPIRYTIME;
		try {
			// The stripped URL is both the signed Resource in the policy and the base of the
			// returned URL, so the two always agree.
			String resourceUrl = stripTrailingSlash(baseUrl);
			String policy = buildPolicy(resourceUrl, expiresAt);
			// The signature covers these raw bytes, not the encoded access-policy text that is
			// placed in the URL.
			byte[] policyBytes = policy.getBytes(StandardCharsets.UTF_8);
			String accessPolicy = base64Url(policyBytes);
			// The configured key is standard Base64 of a PKCS#8 DER encoding; a malformed value
			// makes decode throw IllegalArgumentException, caught below.
			byte[] privateKeyDer = java.util.Base64.getDecoder()
					.decode(WriterConstants.PROPERTY_FILE.NIMBUS_SIGNEDURL_PRIVATEKEY);
			String signature = base64Url(sign(policyBytes, privateKeyDer));
			String signedUrl = resourceUrl + "?access-policy=" + accessPolicy + "&signature=" + signature + "&key-id="
					+ WriterConstants.PROPERTY_FILE.NIMBUS_SIGNEDURL_KEYID;
			LOGGER.log(Level.INFO, "Signed URL generated successfully for resource {0}.", new Object[]{resourceUrl});
			return signedUrl;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception occurred while generating signed URL ", ex);
			return null;
		}
	}

	/* ===================== INTERNAL HELPERS ===================== */

	private static byte[] sign(byte[] data, byte[] pkcs8DerKey) throws Exception {
		// Both lookups name the BC provider explicitly, so they depend on the static block having
		// registered it.
		KeyFactory kf = KeyFactory.getInstance(KEY_ALGORITHM, SECURITY_PROVIDER);
		ECPrivateKey pk = (ECPrivateKey) kf.generatePrivate(new PKCS8EncodedKeySpec(pkcs8DerKey));
		// initSign, update and sign must run in this order; sign returns the ECDSA signature bytes
		// that base64Url then encodes.
		Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM, SECURITY_PROVIDER);
		sig.initSign(pk);
		sig.update(data);
		return sig.sign();
	}

	private static String buildPolicy(String resourceUrl, long expiresAtMs) {

		return "{\"Statement\":[{\"Resource\":\"" + resourceUrl + "\",\"Condition\":{\"DateLessThan\":\""
				+ expiresAtMs + "\"}}]}";

	}

	/**
	 * Standard Base64 with three characters swapped in place so none of +, / or = appears: +
	 * becomes -, / becomes ~, and = padding becomes _ instead of being dropped. For bytes 0xFB
	 * 0xFF the standard form +/8= becomes -~8_.
	 */
	private static String base64Url(byte[] data) {
		byte[] b64 = Base64.getEncoder().encode(data);
		for (int i = 0; i < b64.length; i++) {
			if (b64[i] == '+') {
				b64[i] = '-';
			} else if (b64[i] == '/') {
				b64[i] = '~';
			} else if (b64[i] == '=') {
				b64[i] = '_';
			}
		}
		// Base64 output is ASCII, so decoding it as UTF-8 keeps every character.
		return new String(b64, StandardCharsets.UTF_8);
	}

	private static String stripTrailingSlash(String url) {
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}
	
	/* ===================== CHECK ACCESS TOKEN IS ALIVE IN REDIS USING KEY  ===================== */
	static String getAccessTokenforNimbus() {
		// Cache-aside lookup: a cached token is returned directly; on a miss a refresh-token grant
		// is posted to the configured OAuth URL and the new token is cached.
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			String accessToken = redisApi.getStringValue(NIMBUS_ACCESSTOKEN);
			if (accessToken != null) {
				LOGGER.log(Level.INFO, "Got Nimbus Access token from Redis ");
				return accessToken;
			} else {
				// Client id, secret, grant type and refresh token all travel as query parameters
				// of the POST, not in a body.
				Map<String, String> queryParams = new HashMap<>();
				queryParams.put("client_id", WriterConstants.PROPERTY_FILE.NIMBUSCDN_CLIENTID);
				queryParams.put("grant_type", "refresh_token");
				queryParams.put("client_secret", WriterConstants.PROPERTY_FILE.NIMBUSCDN_CLIENTSECRET);
				queryParams.put("refresh_token", WriterConstants.PROPERTY_FILE.NIMBUSCDN_REFRESHTOKEN);
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST,
						WriterConstants.PROPERTY_FILE.NIMBUSCDN_OAUTHURL, DomainType.THIRD_PARTY_OR_USER_INPUT);
				requestBean.setQueryParams(queryParams);
				ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				// On a failed response accessToken is still null from the cache miss, so null is
				// returned and nothing is cached.
				if (httpResponse.isRequestSuccess()) {
					JSONObject apiResponse = httpResponse.getResponseAsJSON();
					// getString throws JSONException when access_token is absent, and the outer
					// catch turns that into a null return.
					accessToken = apiResponse.getString("access_token");
					if (accessToken != null) {
						LOGGER.log(Level.INFO,"Generated Access Token for Writer_Nimbus CDN Integration and storing in Redis ");
						// The 3600-second lifetime is fixed here and is not taken from any field
						// of the OAuth response.
						redisApi.setStringValueWithExpiryInSecond(NIMBUS_ACCESSTOKEN, 3600, accessToken);
					}
				} else {
					LOGGER.log(Level.INFO, "Error in generating Access token for nimbus cdn api Response:{0}", new Object[] { httpResponse.getResponseAsString() });
				}
				return accessToken;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"SEVERE_ERROR:: Exception while getting access token for nimbuswriter integration",e);
			return null;
		}
	}

	/* ===================== CHECK ACCESS TOKEN OF STRATUS IS ALIVE IN REDIS USING KEY  ===================== */
	static String getAccessTokenforStratus() {
		// Same flow as getAccessTokenforNimbus with the same client id and secret, but its own
		// Redis key, refresh token and OAuth URL.
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
			String accessToken = redisApi.getStringValue(STRATUS_ACCESSTOKEN);
			if (accessToken != null) {
				LOGGER.log(Level.INFO, "Got Stratus Access token from Redis ");
				return accessToken;
			} else {
				Map<String, String> queryParams = new HashMap<>();
				queryParams.put("client_id", WriterConstants.PROPERTY_FILE.NIMBUSCDN_CLIENTID);
				queryParams.put("grant_type", "refresh_token");
				queryParams.put("client_secret", WriterConstants.PROPERTY_FILE.NIMBUSCDN_CLIENTSECRET);
				queryParams.put("refresh_token", WriterConstants.PROPERTY_FILE.STRATUSBUCKET_REFRESHTOKEN);
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST,
						WriterConstants.PROPERTY_FILE.STRATUSBUCKET_OAUTHURL, DomainType.THIRD_PARTY_OR_USER_INPUT);
				requestBean.setQueryParams(queryParams);
				ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				if (httpResponse.isRequestSuccess()) {
					JSONObject apiResponse = httpResponse.getResponseAsJSON();
					accessToken = apiResponse.getString("access_token");
					if (accessToken != null) {
						LOGGER.log(Level.INFO,"Generated Access Token for Stratus Bucket and storing in Redis ");
						redisApi.setStringValueWithExpiryInSecond(STRATUS_ACCESSTOKEN, 3600, accessToken);
					}
				} else {
					LOGGER.log(Level.INFO, "Error in generating Access token for stratus bucket api Response:{0}", new Object[] { httpResponse.getResponseAsString() });
				}
				return accessToken;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"SEVERE_ERROR:: Exception while getting access token for startus bucket in nimbus integration",e);
			return null;
		}
	}

	/* ===================== LISTS OBJECTS FROM THE BUCKET  ===================== */
	public JSONArray getNimbusBucketObjects(String bucketName, String folderName) {
		// Created before the try so callers get an empty array, never null, on a non-200 status, a
		// missing contents field or any exception; entries added before an exception stay in it.
		JSONArray objectsArray = new JSONArray();
		try {
			String requestUrl = NIMBUS_LIST_OBJECTS_URL.replace("{bucket_name}", bucketName);
			Map<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Bearer " + getAccessTokenforStratus());
			Map<String, String> queryParams = new HashMap<>();
			// Listing matches by key prefix: abc also matches abcd/x, while abc/ limits the result
			// to keys under that folder.
			queryParams.put("prefix", folderName);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setHeaders(headers);
			requestBean.setQueryParams(queryParams);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			if (response.getStatusCode() == 200) {
				// new String without a charset decodes the body with the platform default charset.
				JSONObject responseJson = new JSONObject(new String(response.getResponseBytes()));
				JSONArray contentsArray = responseJson.optJSONArray("contents");
				if (contentsArray != null) {
					for (int i = 0; i < contentsArray.length(); i++) {
						JSONObject content = contentsArray.getJSONObject(i);
						JSONObject objectDetails = new JSONObject();
						// Each listed object is reduced to three fields; missing values become an
						// empty string or 0 through optString and optLong.
						objectDetails.put("fileName", content.optString("key"));
						objectDetails.put("contentType", content.optString("contentType"));
						objectDetails.put("fileSize", content.optLong("size"));
						objectsArray.put(objectDetails);
					}
				}
				LOGGER.log(Level.INFO, "Successfully retrieved objects from bucket {0}.",new Object[] { bucketName });
			} else {
				LOGGER.log(Level.WARNING, "Failed to retrieve objects from bucket {0}. Status code: {1}", new Object[] { bucketName, response.getStatusCode() });
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while retrieving objects from bucket ", e);
		}
		return objectsArray;
	}

	/* ===================== ADDS OBJECTS TO THE BUCKET  ===================== */
	public String addObjectToNimbusBucket(String bucketName, String fileName, byte[] filebytes, String expirationDate,String cacheDuration, String contentType) {

		// Return contract shared by the bucket and edge-cache mutators: "success" on 200,
		// otherwise the code field of the error JSON, else this fallback message.
		String defaultResponseMsg = "Failed to add Object in Bucket";
		try {
			// fileName is appended to the bucket host as given, without any encoding.
			String requestUrl = NIMBUS_OBJECT_BASE_URL.replace("{bucket_name}", bucketName) + "/" + fileName;
			Map<String, String> headers = new HashMap<>();
			// The expires-after header is sent only when an expiration is given; the success log
			// reports the value as seconds.
			if (expirationDate != null) {
				headers.put("expires-after", expirationDate);
			}
			// Cache-Control is always sent, with cacheDuration inserted as given, so 86400 gives
			// max-age=86400.
			headers.put("Cache-Control", "max-age=" + cacheDuration);
			headers.put("Authorization", "Bearer " + getAccessTokenforStratus());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.PUT, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setHeaders(headers);
			// The body is the raw file bytes, sent with the caller's content type.
			requestBean.setBodyContent(filebytes, contentType);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO,"File :: {0}  has been successfully added to the specified  bucket : {1} which expires after : {2} seconds",new Object[] { fileName, bucketName, expirationDate });
				return "success";
			} else {
				LOGGER.log(Level.INFO, "Failed to add object to the specified bucket {0}. Status code: {1}", new Object[] { bucketName, statusCode });
			}
			// Reached only for non-200 responses; optString returns the fallback message when the
			// error JSON has no code field.
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while adding object to bucket ", e);
		}
		return defaultResponseMsg;
	}

	/*===================== GETS OBJECT BYTE FROM THE BUCKET  WITH SIZE LIMITE  ===================== */
	public byte[] getStratusObjectInfo(String bucketName, String fileName) {
		// Makes two requests: a HEAD to read Content-Length and refuse oversized objects without
		// downloading them, then a GET for the bytes. Returns null for a non-200 HEAD, an
		// over-limit size, a non-200 GET or any exception.
		try {
			String requestUrl = NIMBUS_OBJECT_BASE_URL.replace("{bucket_name}", bucketName) + "/" + fileName;
			// Map.of gives an immutable map, reused for both the HEAD and the GET.
			Map<String, String> headers = Map.of("Authorization", "Bearer " + getAccessTokenforStratus());
			ZWHttpRequestBean headRequest = new ZWHttpRequestBean(HttpRequestMethod.HEAD, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			headRequest.setHeaders(headers);

			ZWHttpResponse headResponse = HttpURLConnectionUtil.makeApiCall(headRequest);
			if (headResponse.getStatusCode() != 200) {
				LOGGER.log(Level.WARNING, "HEAD request failed for {0} in {1}. Status: {2}",new Object[] { fileName, bucketName, headResponse.getStatusCode() });
				return null;
			}
			// Looked up with this exact key casing; if no header is found under it, the size check
			// is skipped and the GET goes ahead.
			String contentLength = headResponse.getAllHeaders().get("Content-Length");
			// The raw header value is compared with the configured limit: with a limit of 1000, a
			// length of 1000 passes and 1001 is rejected. A non-numeric value makes parseLong
			// throw, which also ends in null.
			if (contentLength != null && Long.parseLong(contentLength) > WriterConstants.PROPERTY_FILE.STRATUSBUCKET_UPLOAD_SIZE_LIMIT) {
				LOGGER.log(Level.INFO, "File {0} in {1} exceeds {2} limit. Size: {3} MB",new Object[] { fileName, bucketName, WriterConstants.PROPERTY_FILE.STRATUSBUCKET_UPLOAD_SIZE_LIMIT, contentLength });
				// Thrown only to reach the catch below, which logs it and returns null.
				throw new Exception("File Size Limit Exceeded");
			}

			ZWHttpRequestBean getRequest = new ZWHttpRequestBean(HttpRequestMethod.GET, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			getRequest.setHeaders(headers);
			ZWHttpResponse getResponse = HttpURLConnectionUtil.makeApiCall(getRequest);
			if (getResponse.getStatusCode() == 200) {
				LOGGER.log(Level.INFO, "Retrieved object {0} from {1} successfully.", new Object[] { fileName, bucketName });
				return getResponse.getResponseBytes();
			}
			LOGGER.log(Level.INFO, "Failed to retrieve object {0} from {1}. Status: {2}",new Object[] { fileName, bucketName, getResponse.getStatusCode() });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error retrieving object info from bucket", e);
		}
		return null;
	}

	/* ===================== DELETE OBJECT FROM THE BUCKET  ===================== */
	public String deleteObjectFromNimbusBucket(String bucketName, String fileName) {

		String defaultResponseMsg = "Failed to delete Object from the Bucket";
		try {
			// Bucket and file name become path segments, so bucket b and file f/x.pdf give the
			// objects URL followed by /b/f/x.pdf.
			String requestUrl = NIMBUS_DELETE_OBJECTS_URL + "/" + bucketName + "/" + fileName;
			Map<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Bearer " + getAccessTokenforStratus());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.DELETE, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO, "File Deleted from Nimbus Bucket Successfully :: {0}", new Object[] { bucketName });
				return "success";
			} else {
				LOGGER.log(Level.INFO, "Failed to delete object from the specified bucket {0}. Status code: {1}",new Object[] { bucketName, statusCode });
			}
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while deleting object  from bucket ", e);
		}
		return defaultResponseMsg;
	}

	/* ===================== DELETE FOLDER FROM THE BUCKET  ===================== */
	public String deleteFolderFromNimbusBucket(String bucketName, String folderName) {

		// Folder deletion is a POST to the bucket-level objects URL with the folder as a prefix
		// query parameter, so as with listing, a prefix without a trailing slash matches every key
		// that starts with it.
		String defaultResponseMsg = "Failed to delete Folder from the Bucket";
		try {
			String requestUrl = NIMBUS_DELETE_OBJECTS_URL + "/" + bucketName;
			Map<String, String> queryParams = new HashMap<>();
			queryParams.put("prefix", folderName);
			Map<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Bearer " + getAccessTokenforStratus());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO, "Successfully deleted the folder from the bucket ::{0}", new Object[] { bucketName });
				return "success";
			} else {
				LOGGER.log(Level.INFO, "Failed to delete folder  from the specified bucket {0}. Status code: {1}",new Object[] { bucketName, statusCode });
			}
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while deleting folder from bucket ", e);
		}
		return defaultResponseMsg;
	}

	/* ===================== UPDATE EXPIRY  OF AN OBJECT FROM THE BUCKET  ===================== */
	public String deleteObjectFromNimbusBucket(String bucketName, String fileName, String expiryDate) {

		// This overload sends the same DELETE as the two-argument version plus a ttl header
		// carrying expiryDate, and reports a 200 as the file being scheduled for deletion after
		// that date.
		String defaultResponseMsg = "Failed to update Expiry date of Object";
		try {
			String requestUrl = NIMBUS_DELETE_OBJECTS_URL + "/" + bucketName + "/" + fileName;
			Map<String, String> headers = new HashMap<>();
			headers.put("ttl", expiryDate);
			headers.put("Authorization", "Bearer " + getAccessTokenforStratus());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.DELETE, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO,"File will be deleted from the Nimbus Bucket after the given expiry date ::  {0}",new Object[] { expiryDate });
				return "success";
			} else {
				LOGGER.log(Level.INFO,"Failed to update expiry date of the object in the  specified bucket {0}. Status code: {1}",new Object[] { bucketName, statusCode });
			}
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Error occurred while updating  expiry date of the object in the  bucket ",e);
			// The fallback is returned from inside the catch here, which gives the same result as
			// the upload and plain delete methods.
			return defaultResponseMsg;
		}
	}

	/* ===================== DELETE FOLDER  FROM EDGE CACHE  ===================== */
	public String deleteFolderFromEdgeCache(String uuid, String folderName, String domain) {

		String defaultResponseMsg = "Failed to Delete Folder from Edge Cache ";
		try {
			String requestUrl = NIMBUS_DELETE_EDGE_CACHE_URL.replace("{uuid}", uuid);
			String domainName = domain + "." + WriterConstants.PROPERTY_FILE.NIMBUSCDN_DELIVERYPOINTDOMAIN;
			Map<String, String> headers = new HashMap<>();
			headers.put("Content-Type", "application/json");
			headers.put("Authorization", "Bearer " + getAccessTokenforNimbus());
			JSONObject body = new JSONObject();
			JSONObject pathObject = new JSONObject();
			pathObject.put("url", "/" + folderName + "/*");
			pathObject.put("is_directory", true);
			body.put("domain", domainName);
			body.put("paths", new JSONArray().put(pathObject));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			// The JSONObject body and the explicit JSON Content-Type header are set on the same
			// request bean before it is sent.
			requestBean.setRequestBodyEntity(body);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO, "Files successfully deleted from  Edge Cache folder{0}", new Object[] { folderName });
				return "success";
			} else {
				LOGGER.log(Level.INFO, "Failed to delete objects from the Edge Cache folder{0}. Status code: {1}",new Object[] { folderName, statusCode });
			}
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Error occurred while deleting objects from the folder -  EdgeCache ",e);
			return defaultResponseMsg;
		}
	}

	/* ===================== DELETE OBJECT FROM EDGE CACHE  ===================== */
	public String deleteObjectFromEdgeCache(String uuid, String fileName, String domain) {

		// Same purge call as deleteFolderFromEdgeCache but for a single path: file abc/x.pdf gives
		// url /abc/x.pdf, with no is_directory flag.
		String defaultResponseMsg = "Failed to delete Object from Edge Cache";
		try {
			String requestUrl = NIMBUS_DELETE_EDGE_CACHE_URL.replace("{uuid}", uuid);
			String domainName = domain + "." + WriterConstants.PROPERTY_FILE.NIMBUSCDN_DELIVERYPOINTDOMAIN;
			Map<String, String> headers = new HashMap<>();
			headers.put("Content-Type", "application/json");
			headers.put("Authorization", "Bearer " + getAccessTokenforNimbus());
			JSONObject body = new JSONObject();
			JSONObject pathObject = new JSONObject();
			pathObject.put("url", "/" + fileName);
			body.put("domain", domainName);
			body.put("paths", new JSONArray().put(pathObject));
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, requestUrl,
					DomainType.THIRD_PARTY_OR_USER_INPUT);
			requestBean.setRequestBodyEntity(body);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = response.getStatusCode();
			if (statusCode == 200) {
				LOGGER.log(Level.INFO, "File successfully deleted from  Edge Cache{0}", new Object[] { fileName });
				return "success";
			} else {
				LOGGER.log(Level.INFO, "Failed to delete object from the Edge Cache{0}. Status code: {1}",new Object[] { fileName, statusCode });
			}
			return response.getResponseAsJSON().optString("code",defaultResponseMsg);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while deleting object  from EdgeCache ", e);
			return defaultResponseMsg;
		}
	}

	/* ===================== GET THE DELIVERY POINT URL FOR A SPECIFIC DOMAIN NAME ===================== */
	public String getNimbusDeliveryPointUrl(String domainName) {
		try {
			String nimbusDeliveryPointUrl = "https://" + domainName + "." + WriterConstants.PROPERTY_FILE.NIMBUSCDN_DELIVERYPOINTDOMAIN;
			LOGGER.log(Level.INFO,"Successfully Obtained the NimbusDeliveryPointUrl ::{0}",new Object[] { nimbusDeliveryPointUrl });
			return nimbusDeliveryPointUrl;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error occurred while retrieving delivery points", e);
		}
		return null;
	}

	/* ===================== GETS THE ROOT FOLDER FOR A PARTICULAR ZSOID ===================== */
	public String getRootFolder(String zsoid) {
		// Appends one slash, so 12345 gives 12345/, which as a listing or delete prefix matches
		// only keys that start with 12345/.
		return zsoid + "/";
	}

}
