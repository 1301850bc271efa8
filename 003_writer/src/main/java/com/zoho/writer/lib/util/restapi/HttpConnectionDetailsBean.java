package com.zoho.writer.lib.util.restapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class contains particulars needed to call an API.
 */
public class HttpConnectionDetailsBean {

	private HttpURLConnectionUtil.HttpRequestMethod method;
	private String url = null;
	/**
	 * Fields not passed to a constructor or setter stay null, so readers of this bean must treat
	 * null as not set.
	 */
	private Map<String, String> queryParams = null;
	private Map<String, String> headers = null;
	private Map<String, String> bodyParams = null;
	private String bodyContent = null;
	private Map<String, String> formData = null;
	/**
	 * Created on the first addFile call, so getFiles returns null until a file is added.
	 */
	private List<MultiPartFile> fileObjects = null;

	/**
	 * Constructor
	 * @param method    HTTP method of the API.
	 * @param url API endpoint URL to make the api call.
	 */
	public HttpConnectionDetailsBean(
			HttpURLConnectionUtil.HttpRequestMethod method, String url) {
		this.method = method;
		this.url = url;
	}

	/**
	 * Constructor
	 * @param method    HTTP method of the api.
	 * @param url api end point URL
	 * @param queryParams query parameters of the endpoint.
	 */
	public HttpConnectionDetailsBean(
			HttpURLConnectionUtil.HttpRequestMethod method, String url,
			Map<String, String> queryParams) {
		this.method = method;
		this.url = url;
		// The maps are stored by reference, not copied, so later changes the caller makes to them
		// show up in this bean.
		this.queryParams = queryParams;
	}

	/**
	 *
	 * @param method HTTP method of the api call
	 * @param url api end point URL
	 * @param queryParams query parameters of the endpoint
	 * @param bodyParams body params of the request
	 */
	public HttpConnectionDetailsBean(
			HttpURLConnectionUtil.HttpRequestMethod method, String url,
			Map<String, String> queryParams,
			Map<String, String> bodyParams) {
		this.method = method;
		this.url = url;
		this.queryParams = queryParams;
		this.bodyParams = bodyParams;
	}

	/**
	 *  Constructor
	 * @param method HTTP method of the api call
	 * @param url api end point URL to make request.
	 * @param queryParams query parameters of the endpoint.
	 * @param bodyContent body content of the request
	 */
	public HttpConnectionDetailsBean(
			HttpURLConnectionUtil.HttpRequestMethod method, String url, Map<String, String> queryParams,
			String bodyContent) {
		// This overload and the one taking a Map of body params both take four arguments. A bare
		// null as the fourth argument will not compile without a cast to pick one.
		this.method = method;
		this.url = url;
		this.queryParams = queryParams;
		this.bodyContent = bodyContent;
	}

	/**
	 * This method is used to set headers
	 * @param headers HTTP header map
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * This method is used to set form data.
	 * @param formData form data map for datatype of multipart/formData
	 */
	public void setFormData(Map<String, String> formData) {
		this.formData = formData;
	}

	/**
	 * This method is used to add the given file to the list to upload forms.
	 * (For attaching File in POST request)
	 * @param file    MultiPartFile
	 */
	public void addFile(MultiPartFile file) {
		// The list is created lazily here. Files keep the order they were added in, and the same
		// file may be added twice.
		if (fileObjects == null) {
			fileObjects = new ArrayList<MultiPartFile>();
		}
		fileObjects.add(file);
	}

	/**
	 * This method is used to fetch HTTP request method for the API call.
	 * @return HTTP Request method
	 */
	public HttpURLConnectionUtil.HttpRequestMethod getMethod() {
		return method;
	}

	/**
	 * This method is used to get API URL.
	 * @return API URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * This method is used to get query parameter map requested to make API call.
	 * @return query parameter as map
	 */
	public Map<String, String> getQueryParams() {
		return queryParams;
	}

	/**
	 * This method is used to get headers of the request.
	 * @return HTTP header as map
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * This method is used to get body parameters of the request.
	 * @return body params as map
	 */
	public Map<String, String> getBodyParams() {
		return bodyParams;
	}

	/**
	 * This method is used to get raw body content of the request.
	 * @return body content of the request
	 */
	public String getBodyContent() {
		return bodyContent;
	}

	/**
	 * This method is used to get form data for the multipart/formData type
	 * @return form data as map
	 */
	public Map<String, String> getFormData() {
		return formData;
	}

	/**
	 * This method is used to get list of Multipart files needs to be sent.
	 */
	public List<MultiPartFile> getFiles() {
		return fileObjects;
	}
}
