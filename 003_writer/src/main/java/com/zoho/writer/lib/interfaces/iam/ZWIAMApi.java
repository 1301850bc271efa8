/*
 * Declares the identity and account operations the writer library calls: looking up users, orgs
 * and contacts by zuid, email or org id; encoding and encrypting strings; reading uploaded files
 * from servlet requests; checking IPs and request signatures; and issuing OAuth tokens. Many
 * lookups take varargs, so a caller may pass zero, one or several ids in one call. Most methods
 * declare throws Exception, so every caller must handle a failed lookup.
 */
package com.zoho.writer.lib.interfaces.iam;

import com.adventnet.iam.Org;
import com.adventnet.iam.ServiceOrgMember;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWIAMApi {

	/**
	 * Several emails may be passed, but only one long comes back.
	 */
	public long getZOID(String... email) throws Exception;

	public boolean isCurrentUserAllowed(String key);

	public Org getOrg(long orgid) throws Exception;

	public String getCurrentTicket();

	public String getCurrentTokenType();

	public String filterXSS(HttpServletRequest request,String document, String docType) throws Exception ;

	public String encodeJavaScript(String str) ;

	public String encodeHTML(String str) ;

	public String encodeURL(String url) throws Exception ;

	public String encodeHTMLAttribute(String str) ;

	public String encrypt(String s, String docType) throws Exception ;

	public String decrypt(String s) throws Exception ;

	public String getCurrentServiceName() ;

	public String getCSRFParamName(HttpServletRequest request) ;

	/**
	 * Returns nothing: the files go into the caller's map, and its LinkedHashMap type keeps the
	 * entries in insertion order.
	 */
	public void readFilesFromRequest(LinkedHashMap<String, byte[]> fileMap, HttpServletRequest req) ;

	/**
	 * Same pattern with one inner map for each outer key, so several files can be filed under one
	 * name.
	 */
	public void readFilesObjectFromRequest(LinkedHashMap<String, LinkedHashMap<String, byte[]>> filesMap, HttpServletRequest req) ;

	public JSONArray readFileObjectsFromRequest(HttpServletRequest req) ;

	/**
	 * This overload returns its result instead of filling a caller's map, and each name maps to a
	 * list of ZWUploadFile.
	 */
	public Map<String, List<ZWUploadFile>> readFilesFromRequest(HttpServletRequest req);

	public void readFilesFromRequestForOfficeApi(LinkedHashMap<String, byte[]> fileMap, HttpServletRequest req, String webUrl) ;

	/**
	 * These raw HashMap returns leave the key and value types open, so callers must cast whatever
	 * they read.
	 */
	public HashMap readFileContentFromRequest(HttpServletRequest request, HttpServletResponse response);

	public HashMap readFileContentAndCSVFromRequest(HttpServletRequest request, HttpServletResponse response);

	/**
	 * Takes the ids as a single String and returns one JSONObject for each map key.
	 */
	public Map<String, JSONObject> getContactsInfo(String idpList) throws Exception;

	/**
	 * startIndex lets a caller fetch group emails in pages.
	 */
	public List<String> getOrgGroupEmailIds(String zaid, int groupid, int startIndex) throws Exception;

	public long getOrgIdForUser(String zuid) throws Exception;

	public String getZUIDForUser(String email) throws Exception;

	public String getUserNameForZUID(String zuid) throws Exception;

	public boolean isOrgLogoExist(long zaid) throws Exception;

	public String getIAMServerURL();

	public String getClientServerURL();

	public boolean isVirus(byte[] fileBytes, HttpServletRequest request) throws Exception;

	public String getContactsServerURL(boolean secure);

	public boolean getCustomPolicy(long zaid, String policyName) throws Exception;

	public DocumentBuilder getDocumentBuilder(DocumentBuilderFactory factory) throws Exception;
	
	public String getFullName(String... zuid);
	
	public String getLanguage(String... zuid) throws Exception;
	
	public ZWIAMUser getUser(String... zuid) throws Exception;

	public String getCountry() throws Exception;
	
	public String getPrimaryEmail(String... zuid) throws Exception;
	
	public boolean isOrgAdmin(String... zuid) throws Exception;

	public boolean isCurrentUserConfirmed() throws Exception;
	
	public boolean isUserEmailConfirmed(String zuid) throws Exception;
	
	/**
	 * Takes boxed Long varargs, so an element may be null, unlike the primitive long that
	 * getOrgIdForZUID takes.
	 */
	public boolean isActive(Long... zuid) throws Exception;
	
	public void logPrint(String className, String methodName, long zoid, String message, Exception e);
	
	public String sign() throws Exception ;
	
	public long getOrgIdForZUID(long zuid) throws Exception;
	
	public String getOrgDomainName(long zaId) throws Exception;

	public JSONObject searchContacts(long zoId, String term, String[] emails, int lim,
			String sort, boolean isAct, long startTime, long lastTime) throws Exception;

	/**
	 * start and lim page through contacts; the usage variant below also takes a recent flag.
	 */
	public JSONObject getContacts(long zoId, int start, int lim) throws Exception;

	public JSONObject getContactsByUsage(long zoId, boolean recent, int start, int lim) throws Exception;

	public boolean incrementUsageCountByZUID(long zoId, long zuid) throws Exception;

	public String getDomain(String email) ;

	public HashMap<String, ZWIAMUser> getUsers(String[] zuids) throws Exception;

	public String getZUID(String... emails);
	
	public long getServiceFirstAccessedTime(String zsoid);
	
	public ZWIAMUser getUserByNameOrEmailId(String input) throws Exception ;
	
	public HttpServletRequest getCurrentRequest();

	public long getZSOID();
	
	/**
	 * These token methods each return the token as a String and differ only in which client
	 * credentials, ids and scopes they take.
	 */
	public String generateInternalOAuthAccessToken(String zuid, String openIDHost, long expirationTime, String scope, String redirectUri, String key, String iv) throws Exception;

	public String generateOrgOAuthRefreshTokenForAntiSpam(String clientId, long zsoid, String[] scopeArray, String redirectUri, String key, String iv) throws Exception;
	
	public String generateInternalOAuthAccessTokenForAntiSpam(String openIDHost, long expirationTime, String scope, String redirectUri, String key, String iv) throws Exception ;
	
	public String generateOrgOAuthRefreshTokenForPlatformAI(String clientId, String clientSecret, String[] scopeArray, String redirectUri, String state, String authorizationCode) throws Exception;
	
	public String generateInternalOAuthAccessTokenForPlatformAI(String clientId, String clientSecret, String scope, String redirectUri, String state, String internalServiceKey) throws Exception;
	
	public String generateUserOAuthRefreshToken(String clientId, String clientSecret, long zsoId, String scope, String[] scopeArray, String redirectUri, String state, String authorizationCode) throws Exception;
	public List<String> getConfirmedEmails(String... zuids) throws Exception;
	
	public boolean isIP(String ip);
	
	public boolean isPrivateIP(String ip);
	
	public String getIAMTimezone(String zuid);

	public String generateRemoteUserIPSignature(HttpServletRequest req)throws Exception;

	public String getClientPortalConfiguration(String zaaId, String portalId, String uid, String[] gids) throws Exception;
	
	public String getServiceNameFromISCSignature(HttpServletRequest req) throws Exception;

	public boolean isMemberPartOfTeamZsoId(String zaaid,String zuid)throws Exception;
	
	public boolean isMemberPartOfZsoId(int serviceId, String zsoId, String zuid) throws Exception;

	public boolean isUserAdminOfZsoId(int serviceId, String zsoId, String zuid) throws Exception;
		
	public String getRemoteIpAddress(HttpServletRequest req)throws Exception;
	
	public String getRemoteAddr()throws Exception;

	public String getUserAgent()throws Exception;

	public String getUserZApiKeyByTicket(String dataCenter, String ticket, String service, String[] scopeArray,
			String clientId, String clientSecret, String email) throws Exception;

	/**
	 * zsoid is an int here, while other methods take it as a String or a long, so callers must
	 * convert between them.
	 */
	public ServiceOrgMember getMember(int zsoid, String serviceName, String zuid) throws Exception ;
	
	public int getServiceOrgType(String serviceName);
	
}
