package com.adventnet.iam.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's sign-in and request-security library (IAM), which no registry serves.
 * Written from the calls in the server library (003_writer, 004_lib): only the members called. The request as the security filter hands it on: typed
 * parameters read from the request's own parameters (JSON ones parsed; null when absent), and the
 * action rule that matched the URL.
 */
public class SecurityRequestWrapper extends HttpServletRequestWrapper {

	public SecurityRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	/** The wrapper of the request: the request itself when it is one already. */
	public static SecurityRequestWrapper getInstance(HttpServletRequest request) {
		return request instanceof SecurityRequestWrapper ? (SecurityRequestWrapper) request
				: new SecurityRequestWrapper(request);
	}

	public JSONObject getJSONObjectParameter(String name) {
		String value = getParameter(name);
		return value != null ? new JSONObject(value) : null;
	}

	public JSONArray getJSONArrayParameter(String name) {
		String value = getParameter(name);
		return value != null ? new JSONArray(value) : null;
	}

	public boolean getBooleanParameter(String name) {
		return Boolean.parseBoolean(getParameter(name));
	}

	public int getIntegerParameter(String name, int defaultValue) {
		String value = getParameter(name);
		return value != null ? Integer.parseInt(value) : defaultValue;
	}

	public ActionRule getURLActionRule() {
		return new ActionRule(getRequestURI());
	}
}
