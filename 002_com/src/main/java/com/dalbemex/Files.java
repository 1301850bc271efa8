package com.dalbemex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ConcurrentModificationException;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This method gives an option to create a file object with file name, file content and mime type
 *
 */
public class Files{

	/**
	 * Read once when the class loads. When true, getAuth always returns the stored auth bytes.
	 */
	private static final boolean IS_DISABLE_JWT_TOKEN_FROM_PROP = Boolean.parseBoolean(Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_DISABLE_JWT_TOKEN.value));
	
	private FileInfo fileInfo;
	private String mailagentKey;
	byte[] auth;
	private JSONObject requestbody;
	int processed;
	private Constants.Url urlType;
	/**
	 * Set by setContent. It limits setContent to one call and gates uploadSync.
	 */
	boolean isSet;
	private boolean isUseJwtToken = true;

	static Logger logger = Logger.getLogger(Files.class.getName());

	/**
	 * 	Initialize the Mailagent Key and token to upload the files.
	 * 
	 * @param mailagentKey - Specific Mail agent Key
	 * @param zohooauth - Type of auth token
	 * @param token  - type of token to be used in authentication details
	 * 
	 */
	public Files(String mailagentKey,NameConstants.Authorization zohooauth,String token) {
		if(Constants.Process.UNPROCESSED.value != processed) {
			throw new ConcurrentModificationException();
		}
		this.mailagentKey = mailagentKey;
		// The authorization prefix is joined directly to the token and encoded with the platform
		// default charset.
		token = zohooauth.value+token;
		this.auth = token.getBytes();
		isSet = false;
	}

	/**
	 * 	Initialize the Mailagent Key and token to upload the files.
	 * 
	 * @param mailagentKey - Specific Mail agent Key
	 * @param zohooauth - Type of auth token
	 * @param token  - type of token to be used in authentication details
	 * 
	 */
	public Files(String mailagentKey,NameConstants.Authorization zohooauth,byte[] token) {
		if(Constants.Process.UNPROCESSED.value != processed) {
			throw new ConcurrentModificationException();
		}
		this.mailagentKey = mailagentKey;
		// The byte token is decoded as UTF-8 before the prefix is added. isSet keeps its default
		// false, the same state as the other constructor.
		String authtoken = new String(token, StandardCharsets.UTF_8);
		authtoken = zohooauth.value+authtoken;
		this.auth = authtoken.getBytes();
	}
	
	/**
	 * Disable JWT access token for a particular object
	 * 
	 */
	public void disableJWTtoken()
	{
		this.isUseJwtToken = false;
	}

	/**
	 * Sets the {@link FileInfo} object to a file
	 * @param fileInfo FileInfo object
	 * @throws Exception Thrown Exception
	 */
	public void setContent(FileInfo fileInfo) throws Exception{
		// May run once per instance; a second call throws ConcurrentModificationException, even
		// with the same FileInfo. Byte content selects the binary upload. Otherwise the JSON body
		// is built now, capturing the mailagent key and file values at this moment.
		if(!isSet) {
			this.fileInfo = fileInfo;
			if (fileInfo.getByteContent() != null) {
				urlType = Constants.Url.UPLOAD_BINARY;
			} else {
				urlType = Constants.Url.UPLOAD;
				// Must follow the fileInfo assignment, because setRequestbody reads it.
				setRequestbody();
			}
			isSet = true;
		} else {
			throw new ConcurrentModificationException();
		}
	}

	/**
	 * Synchronously uploads the file to the Dalbemex Server
	 * @return {@link Response}
	 * @throws Exception Thrown Exception
	 */
	public Response uploadSync() throws Exception {
		Response resp = null;
		// setContent must come first; otherwise a plain Exception is thrown. The async methods do
		// not check this flag.
		if (isSet) {
			DalbemexClient client = new DefaultClient();
			resp = client.fileUpload(this);
		} else {
			throw new Exception("params not set");
		}
		return resp;
	}

	/**
	 * Asynchronously uploads the file to the Dalbemex Server
	 * @param callable DalbemexCallable
	 * @throws JSONException Thrown (In application/json upload)
	 * @throws IOException Thrown (In application/octet-stream upload) when error occurs while converting FileInfo's inputStream to ByteArray.
	 */
	public void uploadAsync(DalbemexCallable callable) throws JSONException, IOException {
		// A null callable falls back to the default logging callback.
		if (callable == null) {
			uploadAsync();
		} else {
			DalbemexClient client = new AsyncClient();
			logger.config("Asynchronous file upload binary api called");
			client.fileUpload(this, callable);
		}
	}

	/**
	 * Asynchronously uploads the file to the Dalbemex Server along with request id
	 * @param callable DalbemexCallable
	 * @param reqId Unique identifier of this upload request
	 * @throws JSONException Thrown (In application/json upload)
	 * @throws IOException Thrown (In application/octet-stream upload) when error occurs while converting FileInfo's inputStream to ByteArray.
	 */
	public void uploadAsync(DalbemexCallable callable, Object reqId) throws JSONException, IOException {
		if (callable == null) {
			uploadAsync(reqId);
		} else {
			DalbemexClient client = new AsyncClient();
			logger.config("Asynchronous file upload binary api called with request Id : " + reqId);
			client.fileUpload(this, callable, reqId);
		}
	}

	/**
	 * Asynchronously uploads the file to the Dalbemex Server
	 * @throws JSONException
	 * @throws IOException
	 */
	public void uploadAsync() throws JSONException, IOException{
		// Default callback for uploads without a request id. Only the variants without a request
		// id log; the request-id variants do nothing.
		DalbemexCallable call = new DalbemexCallable() {

			@Override
			public void onSuccess(Response response) {   
				logger.info(response.toString());
			}

			@Override
			public void onFailure(Throwable throwable) {
				logger.info(throwable.getMessage());
			}

			@Override
			public void onSuccess(Response result, Object requestId) {
			}

			@Override
			public void onFailure(Throwable throwable, Object requestId) {
			}
		};
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous file upload binary api called");
		client.fileUpload(this, call);
	}

	/**
	 * Asynchronously uploads the file to the Dalbemex Server along with request id
	 * @param reqId Unique identifier of this upload request
	 * @throws JSONException
	 * @throws IOException 
	 */
	public void uploadAsync(Object reqId) throws JSONException, IOException{
		// Default callback for uploads with a request id. Only the request-id variants log; the
		// plain variants do nothing.
		DalbemexCallable call = new DalbemexCallable() {

			@Override
			public void onSuccess(Response response) {   
			}

			@Override
			public void onFailure(Throwable throwable) {
			}

			@Override
			public void onSuccess(Response response, Object reqId) {
				logger.info("Request Processed Succesfully for Request Id ==> " + reqId + ", Response ==> " + response.toString());
			}

			@Override
			public void onFailure(Throwable throwable, Object reqId) {
				logger.info("Request failed for Request Id ==> " + reqId + ", Response ==> " + throwable.getMessage());
			}
		};
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous file upload binary api called with request Id : " + reqId);
		client.fileUpload(this, call, reqId);
	}

	protected String getMailagentKey() {
		return mailagentKey;
	}
	protected byte[] getAuth() {
		// A JWT is used only when this instance allows it and the property does not disable it. A
		// new token is fetched on every call.
		if(isUseJwtToken && !IS_DISABLE_JWT_TOKEN_FROM_PROP) {
			final String authorizationValue = NameConstants.Authorization.OAUTH_TOKEN.value + OrgOauth.getInstance().getInternalJwtAccessToken();
			return authorizationValue.getBytes();
		}
		return auth;
	}
	protected Constants.Url getUrlType() {
		return urlType;
	}
	protected JSONObject getRequestbody() {
		return requestbody;
	}

	/**
	 * With org.json, a null value removes the key, so a missing name or mime type is left out of
	 * the body. Content is the given string or the cached Base64 of the bytes.
	 */
	private void setRequestbody() throws Exception{

		requestbody = new JSONObject();
		requestbody.put(Constants.Files.CONTENT.value, fileInfo.getContent());
		requestbody.put(Constants.Files.NAME.value, fileInfo.getName());
		requestbody.put(Constants.Files.MIME_TYPE.value, fileInfo.getMimetype());
		requestbody.put(Constants.Files.MAILAGENT_KEY.value, mailagentKey);
	}

	protected FileInfo getFileInfo() {
		return this.fileInfo;
	}
}
