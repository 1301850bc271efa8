package com.zoho.writer.lib.model;

import com.zoho.writer.j2v8.V8PoolUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ServerJSHandler {
	private static Logger logger = Logger.getLogger(ServerJSHandler.class.getSimpleName());

	/**
	 * 
	 * @param methodName - Name of serverContext methods
	 * @param documentDetailsBean
	 * @param params - dynamic parameters for serverContext methods
	 * @return the "response" object of the execution result
	 * @throws Exception
	 * 
	 *             Execute server context methods with parameters on the document content.
	 * 
	 */

	public static JSONObject executeJS(String methodName, DocumentDetailsBean documentDetailsBean, Object... params)
			throws Exception {
		// Content may be null, and then null is passed to the script in place of the JSON text.
		JSONObject fileContent = DocUtil.getDocumentContent(documentDetailsBean, null, false, false);
 
		JSONObject result = V8PoolUtil.executeJS(methodName, fileContent != null ? fileContent.toString() : null,
				params);

		// Returns null when the result has no "response" object.
		return result.optJSONObject("response");
	}

	/**
	 * 
	 * @param methodName - Name of serverContext methods
	 * @param documentDetailsBean
	 * @param params - dynamic parameters for serverContext methods
	 * @return always null
	 * @throws Exception
	 * 
	 *             Execute server context methods with parameters and apply the resulting ops.
	 * 
	 */

	public static JSONObject executeJSAndApplyOps(String methodName, DocumentDetailsBean documentDetailsBean,
			Object... params) throws Exception {
		// Every exception is logged and rethrown, so callers can detect failure; the method
		// always returns null.
		try {
			JSONObject fileContentObj = DocUtil.getDocumentContent(documentDetailsBean, null, false, false);
			JSONObject result = V8PoolUtil.executeJS(methodName,
					fileContentObj != null ? fileContentObj.toString() : null, params);

			logger.log(Level.INFO, result.optString("logs"));

			// A missing "response" makes result null and the next line throws; the catch below
			// then skips applying ops.
			result = result.optJSONObject("response");
			String ops = result.optString("ops");
			// Ops are applied against the same content snapshot the script ran on.
			DocUtil.applyOps(documentDetailsBean, fileContentObj, ops);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception executeJSAndApplyOps@ServerJSHandler", e);
			throw e;
		}

		return null;
	}
}
