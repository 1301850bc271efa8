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

/**
 * Interface Provides all the IAM APIs for the ZW components.
 */
public interface ZWIAMApi
{   
	/**
	 * Returns ZOID given an email id or a Zoho User ID. Anyone of them
	 * 
	 * @return zoid of the user
	 */
	public long getZOID(String ... emailORZUID) throws Exception;

	/**
	 * Returns whether current user has permission for given permission
	 * 
	 * @param permissionName full permission name.
	 * 
	 * @return whether user has permission or not
	 */
	public boolean isCurrentUserAllowed(String permissionName);

	/**
	 * Returns Org object given orgId
	 * 
	 * @param orgId zoid of the org
	 * 
	 * @return Org object
	 */
	public Org getOrg(long orgId) throws Exception;

	/**
	 * Return cookie token for the current user.
	 * 
	 * @return string the ticket
	 */
	public String getCurrentTicket();
	
	/**
	 * Returns the current token type from the request.
	 * 
	 * @return string the token_type
	 */
	public String getCurrentTokenType();

	public String filterXSS(HttpServletRequest httpservletrequest, String s, String s1) throws Exception;

	public String encodeJavaScript(String input);

	public String encodeHTML(String input);

	public String encodeURL(String input) throws Exception;

	public String encodeHTMLAttribute(String input);
	
	String getCurrentServiceName();

	String getCSRFParamName(HttpServletRequest request);

	/**
	 * Fills the map the caller passes in instead of returning one. LinkedHashMap keeps entries in
	 * the order they are put, so a caller iterating it sees that order.
	 */
	void readFilesFromRequest(LinkedHashMap<String, byte[]> hashmap, HttpServletRequest httpservletrequest);

	/**
	 * This follows the same pattern one level deeper: each outer key maps to its own ordered map
	 * of names to bytes.
	 */
	void readFilesObjectFromRequest(LinkedHashMap<String, LinkedHashMap<String, byte[]>> hashmap, HttpServletRequest httpservletrequest);

	JSONArray readFileObjectsFromRequest(HttpServletRequest httpservletrequest);

	/**
	 * Unlike the overload above, this returns a new map. Each key holds a list, so one key can
	 * carry several ZWUploadFile entries.
	 */
	Map<String, List<ZWUploadFile>> readFilesFromRequest(HttpServletRequest request);

	void readFilesFromRequestForOfficeApi(LinkedHashMap<String, byte[]> filehashmap, HttpServletRequest httpservletrequest, String htmlUnsupportedMimeType);

	/**
	 * This is a raw HashMap, so neither key nor value type is checked. Callers must cast what they
	 * read out, and the same applies to the method below.
	 */
	HashMap readFileContentFromRequest(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse);

	HashMap readFileContentAndCSVFromRequest(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse);

	/**
	 * The zuids arrive as one comma-separated string, and the result is keyed by String.
	 */
	Map<String, JSONObject> getContactsInfo(String comma_separated_zuids) throws Exception;

	/**
	 * startIndex and toIndex bound one page of the group's email list.
	 */
	List<String> getOrgGroupEmailIds(String groupId, int startIndex, int toIndex) throws Exception;

	long getOrgIdForUser(String zuid) throws Exception;

	String getZUIDForUser(String email) throws Exception;

	String getUserNameForZUID(String zuid) throws Exception;

	boolean isOrgLogoExist(long orgId) throws Exception;

	String getIAMServerURL();

	String getClientServerURL();

	/**
	 * The whole content is passed as one byte array, so it is held in memory in full before the
	 * check.
	 */
	boolean isVirus(byte[] bytes, HttpServletRequest request) throws Exception;

	String getContactsServerURL(boolean isSecure);

	/**
	 * Creates DocumentBuilder object with correct parser to parse XML files.
	 * 
	 * @param db
	 * 
	 * @return DocumentBuilder object
	 */
	DocumentBuilder getDocumentBuilder(DocumentBuilderFactory db) throws Exception;

	/**
	 * Takes any number of zuids, including none, yet returns a single String.
	 */
	String getFullName(String ...zuids);

	/**
	 * Returns user's details for the given set of zuids 
	 * in the list (in form of Map with key as zuid and value ZWIAMUser)
	 * @param zuids
	 * 
	 * @return userDetails HashMap<String, ZWIAMUser>
	 */
	HashMap<String, ZWIAMUser> getUsers(String[] zuids) throws Exception;

	/**
	 * Declares no checked exception, unlike getZUIDForUser, so a failed lookup cannot reach the
	 * caller as a checked Exception here.
	 */
	String getZUID(String ...email);

	/**
	 * Returns User's preferred language for the given zuid or email
	 * @param emailORZUID zuid or email
	 * @return language
	 */
	String getLanguage(String... emailORZUID) throws Exception;

	/**
	 * Gets the time of first access of the current user for the given service name.
	 * @param serviceName
	 * @return timeInMillis
	 */
	long getServiceFirstAccessedTime(String serviceName);

	ZWIAMUser getUserByNameOrEmailId(String emailORName) throws Exception;

	/**
	 * This method and the varargs methods below compile when called with no arguments. In that
	 * case implementations receive an empty array, not null.
	 */
	ZWIAMUser getUser(String... emailORZUID) throws Exception;

	String getPrimaryEmail(String... emailOrZUID) throws Exception;

	String getCountry() throws Exception;

	boolean isOrgAdmin(String... identifier) throws Exception;
	
	boolean isCurrentUserConfirmed() throws Exception;

	boolean isUserEmailConfirmed(String email) throws Exception;

	boolean isActive(String... emailORZUID) throws Exception;

	void logPrint(String s, String s1, long l, String s2, Exception exception);

	String sign() throws Exception;

	long getOrgIdForZUID(String zuid) throws Exception;

	String getOrgDomainName(long orgid) throws Exception;

	/**
	 * This method searches contact for the given query.
	 *
	 * @param zoid
	 * @param searchQuery
	 * 
	 * @return JSONObject
	 */
	JSONObject searchContacts(long zoid, String searchQuery, String fields[], int limit,String sortBy, boolean sortOrder,long zsoid,long userGroupId) throws Exception;
	
	/**
	 * This method gets the list of contact details for the given domain, It filters the results based on usage count
	 * 
	 * @param ouid
	 * @param usageSorted
	 * @param startIndex
	 * @param limit
	 * @return JSONObject
	 * @throws Exception
	 */
	JSONObject getContactsByUsage(long ouid, boolean usageSorted, int startIndex, int limit) throws Exception;
	
	/**
	 * This method gets the list of contacts details for the given domain
	 * 
	 * @param ouid
	 * @param startIndex
	 * @param limit
	 * @return JSONObject
	 */
	JSONObject getContacts(long ouid, int startIndex, int limit) throws Exception;

	/**
	 * Increments usage count for the given contact Id using zuid
	 * @param zuid
	 * @param contact_id
	 * @return status of increment operation
	 */
	boolean incrementUsageCountByZUID(long zuid, long contact_id) throws Exception;

	String getDomain(String s);

	HttpServletRequest getCurrentRequest();

	/**
	 * Returns a primitive long, so there is no null result to test for.
	 */
	long getZSOID();

	/**
	 * Generate an internal access token for the given OU ID.
	 * @param scope specific scope (resource.user.email) (comma separated values for multiple scopes)
	 * @return a token that can be used within internal apis
	 */
	String generateInternalOAuthAccessToken(String serviceName, String serviceLocation, long zoid, String email, String scope, String clientId, String clientSecret) throws Exception;
	
	/**
	 * Generate refresh token for an org. This refresh token should be used only for internal OAuth purpose.
	 * @param clientId client ID
	 * @param ouid ORG ID
	 * @param scopes array of specific scopes (resource.user.email)
	 * @return Refresh token for the ORG
	 */
	String generateOrgOAuthRefreshTokenForAntiSpam(String serviceName, long ouid, String[] scopes, String clientId, String clientSecret, String locationToUse) throws Exception;

	/**
	 * Generates an internal OAuth access token using refresh token.
	 * @param refreshToken OAuth refresh token
	 * @param clientId client ID
	 * @return access token
	 */
	String generateInternalOAuthAccessTokenForAntiSpam(String serviceName, long ouid, String refreshToken, String clientId, String clientSecret, String serviceLocation) throws Exception;

	/**
	 * Generate refresh token for an org. This refresh token should be used only for internal OAuth purpose.
	 * @param clientId client ID
	 * @param orgId ORG ID
	 * @param scopes array of specific scopes (resource.user.email)
	 * @return Refresh token for the ORG
	 */
	String generateOrgOAuthRefreshTokenForPlatformAI(String serviceName, String orgId, String[] scopes, String clientId, String clientSecret, String locationToUse) throws Exception;

	/**
	 * Generates an internal OAuth access token using refresh token.
	 * @param refreshToken OAuth refresh token
	 * @param clientId client ID
	 * @return access token
	 */
	String generateInternalOAuthAccessTokenForPlatformAI(String serviceName, String orgId, String refreshToken, String clientId, String clientSecret, String serviceLocation) throws Exception;

	/**
	 * serviceLocation and locationToUse are separate String parameters with no type check between
	 * them, so swapping them compiles.
	 */
	String generateUserOAuthRefreshToken(String serviceName, String serviceLocation, long zoid, String email, String[] scopes, String clientId, String clientSecret, String locationToUse) throws Exception;

	/**
	 * Get confirmed emails for the given zuids
	 * @param zuids list of zuids
	 * @return list of confirm emails
	 */
	List<String> getConfirmedEmails(String... zuids) throws Exception;

	boolean isIP(String host);

	/**
	 * Returns true if the IP address remote address refers to IP addresses in LAN (Local Area Network)
	 * @param remoteAddr remote address in the format of IPV4 or IPV6
	 * @return true if address falls within private or local address ranges. False otherwise
	 */
	boolean isPrivateIP(String remoteAddr);

	String getIAMTimezone(String uid);

	/**
	 * Arguments run here as zsoId, then uid. The two methods below put an int service first and
	 * the user id before the zsoId.
	 */
	boolean isMemberPartOfTeamZsoId(String zsoId, String uid) throws Exception;

	
	boolean isMemberPartOfZsoId(int service, String zuid, String zsoId) throws Exception;

	boolean isUserAdminOfZsoId(int service, String zuid, String zsoId) throws Exception;

	String getClientPortalConfiguration(String zsoid, String clientPortalName, String localeToUse, String[] keys) throws Exception;

	/**
	 * Reads the address from the request given. getRemoteAddr below reads the one held in the
	 * thread local instead.
	 */
	String getRemoteIpAddress(HttpServletRequest request) throws Exception;

	// get remote address from currently set in the thread local. i.e. the entity who currently calling to platform
	String getRemoteAddr() throws Exception;

	// get user agent from currently set in the thread local. i.e. the browser/deviceinformation of the user who currently calling to platform
	String getUserAgent() throws Exception;

	String generateRemoteUserIPSignature(HttpServletRequest request) throws Exception;

	// gets ISC generated signature and the corresponding service name who generated it. 
	String getServiceNameFromISCSignature(HttpServletRequest request) throws Exception;

	/**
	 * Returns z api key hash value to be used in APIs
	 * @param zuid
	 * @param serviceName
	 * @param serivceLoc
	 * @param scope
	 * @param ticket
	 * @return z api key
	 * @throws Exception
	 */
	String getUserZApiKeyByTicket(String zuid, String serviceName, String serivceLoc, String[] scope, String ticket) throws Exception;

	/**
	 * Returns the Service Org Member corresponding to the service, user,team/user Group names along with their corresponding zsoids
	 * @param service
	 * @param zsoid
	 * @param memberzuid
	 * @return ServiceOrgMember
	 * @throws Exception
	 */
	ServiceOrgMember getMember(int service, String zsoid, String memberzuid) throws Exception;

	int getServiceOrgType(String serviceName);
	
	/**
	 * Generates and returns a CSP nonce
	 * @return String
	 */
	String getCSPNonce(HttpServletRequest request);

	String getZuidFromServiceOauth(HttpServletRequest request);
	
	public String mergeTokens(String jwtToken, String rsatoken) throws Exception;
}
