/*
 * Declares the operations a blog or help-desk publishing service must provide: signing in and
 * removing accounts, listing blogs, categories and tags, and posting a document. Results come back
 * as org.json objects, so callers read each field by its key.
 */
package com.zoho.writer.lib.interfaces.blogs;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface PostToBlogConnector {

	/**
	 * Takes the document's details plus a JSON description of the target blog, and returns the
	 * service's reply as JSON.
	 */
	public JSONObject postDocument(DocumentDetailsBean docDetails, JSONObject blogDetails) throws JSONException, Exception;

	public JSONObject getBlogPostDetails(JSONObject blogDetails) throws JSONException, Exception;

	/**
	 * The only listing here that returns a JSONArray rather than a JSONObject.
	 */
	public JSONArray getAccounts(String uid) throws Exception;

	public JSONObject oauthSignIn(String uuid, String userID) throws Exception;

	public JSONObject deleteAccount(JSONObject blogDetails) throws JSONException, Exception;

	public String getAuthoriseUrl() throws Exception;

	public JSONObject getBlogsFromAccount(String account) throws JSONException, Exception;

	public JSONObject getCategories(String token, String docKey) throws JSONException, Exception;

	public JSONObject getTags(String token, String docKey) throws JSONException, Exception;

	/**
	 * @return name of the blog Service
	 * @throws Exception
	 */
	public String getServiceName() throws Exception;
	
	public JSONObject getOrganizations(String uid) throws Exception;
	
	/**
	 * Each of these lookups narrows by one more id: first a uid, then orgId, then orgId together
	 * with deptId.
	 */
	public JSONObject getDepartments(String uid, String orgId) throws Exception;
	
	public JSONObject getKBCategories(String uid, String orgId, String deptId) throws Exception;
	
	public JSONObject getCommunityCategories(String uid, String orgId, String deptId) throws Exception;
	
	public JSONObject getPermission(String account) throws Exception;
}
