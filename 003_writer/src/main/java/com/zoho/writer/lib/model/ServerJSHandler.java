/*
 * Runs a named JavaScript function from the V8 pool against the document's content, which is
 * passed as a JSON string, or null when there is none. It logs the script's logs field and reads
 * its response object. executeJSAndApplyOps also applies the response's ops string to the same
 * content object it loaded.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.j2v8.V8PoolUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ServerJSHandler {
	
	private static Logger logger = Logger.getLogger(ServerJSHandler.class.getSimpleName());

	public static JSONObject executeJS(String methodName, DocumentDetailsBean documentDetailsBean, Object ...params) throws Exception
	{
		JSONObject fileContent = DocUtil.getDocumentContent(documentDetailsBean, null, false, false);
		JSONObject result = V8PoolUtil.executeJS(methodName, fileContent != null ? fileContent.toString() : null, params);
		logger.log(Level.INFO, result.optString("logs"));
		return result.optJSONObject("response");
	}
	
	/**
	 * Like executeJS, but applies the returned ops to the document. Exceptions are logged and
	 * rethrown; null is returned otherwise.
	 */
	public static JSONObject executeJSAndApplyOps(String methodName, DocumentDetailsBean documentDetailsBean, Object ...params) throws Exception
	{
		try
		{
			JSONObject fileContentObj = DocUtil.getDocumentContent(documentDetailsBean, null, false, false);
			JSONObject result = V8PoolUtil.executeJS(methodName, fileContentObj != null ? fileContentObj.toString() : null, params);
			logger.log(Level.INFO, result.optString("logs"));
			result = result.optJSONObject("response");
			// optString gives an empty string when the response has no ops key, and that empty
			// string is what applyOps receives.
			String ops = result.optString("ops");
			DocUtil.applyOps(documentDetailsBean, fileContentObj, ops);
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "Exception executeJSAndApplyOps@ServerJSHandler", e);
			throw e;
		}
		return null;
	}
}
