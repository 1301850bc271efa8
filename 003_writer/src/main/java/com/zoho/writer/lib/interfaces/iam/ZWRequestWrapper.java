package com.zoho.writer.lib.interfaces.iam;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

/**
 * Typed access to request parameters and attributes, so each caller does not parse text itself.
 */
public interface ZWRequestWrapper {

	/**
	 * Return types are boxed, so unboxing a null result throws NullPointerException.
	 */
	public Long getLongParameter(HttpServletRequest request, String name);
	
	public Boolean getBooleanParameter(HttpServletRequest request, String name);
	
	/**
	 * The defaultValue overloads let callers name the value to use when the parameter yields none.
	 */
	public Long getLongParameter(HttpServletRequest request, String name, Long defaultValue);
	
	public Integer getIntegerParameter(HttpServletRequest request, String name);
	
	public Integer getIntegerParameter(HttpServletRequest request, String name, Integer defaultValue);
	
	public String getParameter(HttpServletRequest request, String name);
	
	public Object getAttribute(HttpServletRequest request, String name);
	
	public JSONObject getJSONObjectParameter(HttpServletRequest request, String name);
	
	/**
	 * Returns the values of the given request parameter.
	 * @param request HttpServletRequest
	 * @param name String - Name of the parameter
	 * @return String[] - The parameter's values
	 */
	public String[] getParameterValues(HttpServletRequest request, String name);
}
