/*
 * Builds the JSON bodies, response headers and request headers that the REST API layer shares,
 * using the IAM and document-management APIs that ZWApiFactory returns. The error and warning
 * builders look up a message text by error code and optional feature, then fill in the request URL
 * from the bean or from the current servlet request. The user, product and home-URL helpers ask
 * the IAM or document-management API for data and reshape it into JSON or a URL. The static
 * helpers keep no state between calls except the cached dummy HTML bytes. Nearly every method
 * catches its own exceptions, logs them, and returns an empty or default value rather than
 * throwing.
 */
package com.zoho.writer.lib.util.restapi;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.RateLimitBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RestAPIUtil - Used for writer restapi related common utils
 */
public class RestAPIUtil {

    private static final Logger LOGGER = Logger.getLogger(RestAPIUtil.class.getName());
    private static final String OAUTH_TOKEN_STR = "Zoho-oauthtoken ";
    /**
     * The two prefixes go in front of the raw current ticket to form an Authorization header
     * value; getApiTicket chooses between them by token type.
     */
    private static final String IAM_TICKET_STR  = "Zoho-ticket ";

    /**
     * Returns REST API Error Message
     *
     * @param restapiErrorBean
     * @return response
     */
    public static JSONObject getRestAPIErrorMessage(RestAPIErrorBean restapiErrorBean)
    {
        JSONObject errorObj  = new JSONObject();
        JSONObject responseObj = new JSONObject();
        try
        {
            String errorMessage = null;
            // A feature-scoped lookup has no fallback: an unknown feature or code leaves the
            // message null, and org.json drops a key put with a null value. Without a feature, an
            // unknown code falls back to the R3000 message text.
            if (restapiErrorBean.getFeature() != null)
            {
                HashMap<String,String> featureErrorMsg = RestAPIConstants.getFeatureErrorMessages.get(restapiErrorBean.getFeature());
                errorMessage = featureErrorMsg != null ? featureErrorMsg.get(restapiErrorBean.getErrorCode()) : null;
            } else {
                errorMessage = RestAPIConstants.getErrorMessageMap.getOrDefault(restapiErrorBean.getErrorCode(), RestAPIConstants.getErrorMessageMap.get("R3000"));
            }
            errorObj.put("errorcode", restapiErrorBean.getErrorCode());
            errorObj.put("message",errorMessage);
            errorObj.put("response_generated_time", System.currentTimeMillis());
            if(restapiErrorBean.getErrorParameterName() != null){
                errorObj.put("parameter_name",restapiErrorBean.getErrorParameterName());
            }
            if(restapiErrorBean.isDocumentationURLRequired()){
                String documentationURL = restapiErrorBean.getDocumentationURL() != null ? restapiErrorBean.getDocumentationURL() : RestAPIConstants.GENERAL_ERRORS_URL;
                errorObj.put("documentation_url", documentationURL);
            }
            // Keys from the additional info are merged into the error object after the standard
            // keys, so the standard fields and extra ones appear together in the output.
            if(restapiErrorBean.getAdditionalInfo() != null && restapiErrorBean.getAdditionalInfo().length() > 0){
                CommonUtils.mergeJSONObjects(errorObj, restapiErrorBean.getAdditionalInfo());
            }

            // A request URL set on the bean takes priority; otherwise the URL of the current
            // servlet request is used, and when no request is bound the key is left out.
            if(restapiErrorBean.getRequestURL() != null && !restapiErrorBean.getRequestURL().isEmpty())
            {
                errorObj.put("request_url", restapiErrorBean.getRequestURL());
            }
            else
            {
                HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                if(httpReq != null)
                {
                    String requestUrl = httpReq.getRequestURL().toString();
                    errorObj.put("request_url", requestUrl);
                }
            }
            responseObj.put("error", errorObj);
            LOGGER.log(Level.WARNING, "RESTAPI ERROR MESSAGE ::{0}", new Object[]{responseObj.toString()});
        }
        catch (Exception ex)
        {
            // On any exception the method still returns responseObj, which may be empty or lack
            // the error key if the failure happened before it was filled in.
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING RESTAPI ERROR MESSAGE ::", ex);
        }
        return responseObj;
    }

    /**
     * Builds the same object as getRestAPIErrorMessage, with the same message lookup and URL
     * rules, but wraps it under the warning key instead of error.
     */
    public static JSONObject getRestAPIWarningMessage(RestAPIErrorBean restapiErrorBean)
    {
        JSONObject errorObj  = new JSONObject();
        JSONObject responseObj = new JSONObject();
        try
        {
            String errorMessage = null;
            if (restapiErrorBean.getFeature() != null)
            {
                HashMap<String,String> featureErrorMsg = RestAPIConstants.getFeatureErrorMessages.get(restapiErrorBean.getFeature());
                errorMessage = featureErrorMsg != null ? featureErrorMsg.get(restapiErrorBean.getErrorCode()) : null;
            } else {
                errorMessage = RestAPIConstants.getErrorMessageMap.getOrDefault(restapiErrorBean.getErrorCode(), RestAPIConstants.getErrorMessageMap.get("R3000"));
            }
            errorObj.put("errorcode", restapiErrorBean.getErrorCode());
            errorObj.put("message",errorMessage);
            errorObj.put("response_generated_time", System.currentTimeMillis());
            if(restapiErrorBean.getErrorParameterName() != null){
                errorObj.put("parameter_name",restapiErrorBean.getErrorParameterName());
            }
            if(restapiErrorBean.isDocumentationURLRequired()){
                String documentationURL = restapiErrorBean.getDocumentationURL() != null ? restapiErrorBean.getDocumentationURL() : RestAPIConstants.GENERAL_ERRORS_URL;
                errorObj.put("documentation_url", documentationURL);
            }
            if(restapiErrorBean.getAdditionalInfo() != null && restapiErrorBean.getAdditionalInfo().length() > 0){
                CommonUtils.mergeJSONObjects(errorObj, restapiErrorBean.getAdditionalInfo());
            }

            if(restapiErrorBean.getRequestURL() != null && !restapiErrorBean.getRequestURL().isEmpty())
            {
                errorObj.put("request_url", restapiErrorBean.getRequestURL());
            }
            else
            {
                HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                if(httpReq != null)
                {
                    String requestUrl = httpReq.getRequestURL().toString();
                    errorObj.put("request_url", requestUrl);
                }
            }
            responseObj.put("warning", errorObj);
            LOGGER.log(Level.WARNING, "RESTAPI ERROR MESSAGE ::{0}", new Object[]{responseObj.toString()});
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING RESTAPI ERROR MESSAGE ::", ex);
        }
        return responseObj;
    }

    /**
     * Sets Rate limit details in response headers
     *
     * @param rateLimitBean
     * @param httpRes
     */
    public  static void setRateLimit(RateLimitBean rateLimitBean, HttpServletResponse httpRes)
    {
        try
        {
            // A null response makes this a no-op. addIntHeader and addHeader append rather than
            // replace, so calling this twice on one response sends each header twice.
            if(httpRes != null)
            {
                httpRes.addIntHeader("X-RateLimit-DailyLimit", rateLimitBean.getTotalDailyLimit());
                httpRes.addIntHeader("X-RateLimit-RemainingDailyLimit", rateLimitBean.getRemainingDailyLimit());
                httpRes.addIntHeader("X-RateLimit-MonthlyLimit", rateLimitBean.getTotalMonthlyLimit());
                httpRes.addIntHeader("X-RateLimit-RemainingMonthlyLimit", rateLimitBean.getRemainingMonthlyLimit());
                // The reset time goes through String.valueOf rather than addIntHeader, which also
                // allows values that do not fit in an int.
                httpRes.addHeader("X-RateLimit-Reset", String.valueOf(rateLimitBean.getResetTime()));
                LOGGER.log(Level.INFO, "RATE LIMIT SET SUCCESSFULLY IN RESPONSE HEADERS");
            }
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE SETTING RATE LIMIT HEADERS", exp);
        }
    }

    /**
     * Returns UserProfile Details
     *
     * @param userZuid
     * @return userProfileDetails
     */
    public static JSONObject getUserProfile(String userZuid) {

        JSONObject userProfileDetails = new JSONObject();
        try {
            LOGGER.log(Level.FINE, "GET USER PROFILE STARTED FOR:: ZUID:{0} ", new Object[]{userZuid});

            // A null user from IAM yields an object with only user_id, so callers always get the
            // id back even when the profile is missing.
            ZWIAMUser zwIAMUser = ZWApiFactory.getInstance().getZWIamApi().getUser(userZuid);
            if (zwIAMUser == null)
            {
                userProfileDetails.put("user_id", userZuid);
                return userProfileDetails;
            }

            String emailId = zwIAMUser.getPrimaryEmail();
            String fullName = zwIAMUser.getDisplayName();
            userProfileDetails.put("display_name", fullName);
            userProfileDetails.put("user_id", userZuid);
            userProfileDetails.put("email_id", emailId);
            userProfileDetails.put("language", zwIAMUser.getLanguage());
            userProfileDetails.put("timezone", zwIAMUser.getTimeZone());
            // The photo link is added only when a contacts server URL is configured; for example a
            // URL of base with ZUID 42 gives base/file?t=user&ID=42&fs=thumb.
            String contactsURL = ZWApiFactory.getInstance().getZWIamApi().getContactsServerURL(true);

            if (contactsURL != null && !contactsURL.isEmpty())
            {
                String profilePhotoURL = contactsURL + "/file?t=user&ID=" + userZuid + "&fs=thumb";
                userProfileDetails.put("profile_photo", profilePhotoURL);
            }
            LOGGER.log(Level.FINE, "GET USER PROFILE DETAILS SUCCESS FOR:: ZUID:{0} ", new Object[]{userZuid});
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING PROFILE DETAILS::", exp.getMessage());
            // On failure, user_id is set again so the entry still names the user, but any keys
            // written before the exception stay in the object.
            userProfileDetails.put("user_id", userZuid);
        }
        return userProfileDetails;
    }


    /**
     * Returns jsonArray of userprofile details
     * @param usersArray
     * @return userDetailsArray
     */
    public static JSONArray getUserDetailsForUsers(String[] usersArray) {

        JSONArray userDetailsArray = new JSONArray();
        try {
            // The output has one profile object per input entry, in the same order, duplicates
            // included; a null or empty array gives an empty JSON array.
            if(usersArray != null && usersArray.length > 0) {
                String userZuid = null;
                JSONObject userDetailsObj = null;
                int usersListLen = usersArray.length;
                for(int i=0; i<usersListLen; i++) {
                    userZuid = usersArray[i];
                    // getUserProfile handles its own failures, so one bad ZUID does not stop the
                    // loop for the others.
                    userDetailsObj = getUserProfile(userZuid);
                    userDetailsArray.put(userDetailsObj);
                }
            } else {
                LOGGER.log(Level.INFO,"USER STRING ARRAY RECEIVED AS NULL OR EMPTY.");
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING USER DETAILS",ex);
        }
        return userDetailsArray;
    }

    /**
     * Return oAuthToken
     * @return oAuthToken
     */
    public static String getOauthToken() {
        String oAuthToken = null;
        try
        {
            // Always uses the OAuth prefix, whatever the current token type is; getApiTicket picks
            // the prefix by type instead. Returns null if the IAM call throws.
            String ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
            oAuthToken = OAUTH_TOKEN_STR+ ticket;
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING OAUTH TOKEN: ", ex);
        }
        return oAuthToken;
    }

    /**
     * Returns API Ticket
     * @param tokenType
     * @return apiTicket
     */
    public static String getApiTicket(String tokenType) {
        String apiTicket = null;
        try
        {
            String ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
            // Only the exact string OAUTHTOKEN selects the OAuth prefix; any other value, null
            // included, gives the ticket prefix. With ticket T, OAUTHTOKEN gives the OAuth prefix
            // followed by T.
            if ("OAUTHTOKEN".equals(tokenType))
            {
                apiTicket = OAUTH_TOKEN_STR + ticket;
            }
            else
            {
                apiTicket = IAM_TICKET_STR + ticket;
            }
        }catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING API TICKET:", ex);
        }
        return apiTicket;
    }

    /**
     * Returns authenticated Headers Map
     * @return requestHeaders
     */
    public static Map<String, String> getAuthenticatedHeader() {
        // The map collects the remote user IP headers from NetworkUtil, an Accept header for the
        // JSON API media type, and an Authorization header built from the current token type.
        Map<String ,String> requestHeaders = new HashMap<>();
        try
        {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            ZWApiFactory.getInstance().getZWIamApi().getRemoteIpAddress(httpReq);
            NetworkUtil.addRemoteUserIp(requestHeaders);
            requestHeaders.put("Accept", "application/vnd.api+json");
            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            String tokenType = iamApi.getCurrentTokenType();
            LOGGER.log(Level.INFO,"REQUEST AUTHENTICATED THROUGH: TOKEN_TYPE:{0}",new Object[]{ tokenType });
            String apiTicket= getApiTicket(tokenType);
            requestHeaders.put("Authorization", apiTicket);
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING AUTHENDICATED HEADER: ", ex);
        }
        // If a step throws, the headers added before it are still returned, so the map may lack
        // Authorization.
        return requestHeaders;
    }

    /**
     * Starts from the documents URL on the configured server, using the scheme of the current
     * request. It switches to the team drive home only when the resource is a team resource and
     * the user has products of both type 0 and type 1.
     */
    public static String getWriterHomeURL(String currentUserZuid, String resourceId, DocumentManagement documentManagement)
    {
        String writerHomeURL = null;
        try
        {
            LOGGER.log(Level.INFO,"GET WRITER HOME URL STARTED FOR USER:{0}, RID:{1} ",new Object[]{currentUserZuid,resourceId});

            HttpServletRequest httpReq = ZWApiFactory
                                        .getInstance()
                                        .getZWIamApi()
                                        .getCurrentRequest();
            writerHomeURL = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/documents";

            List<ZWProductInfo> productInfoList = ZWApiFactory
                                                    .getInstance()
                                                    .getZWDocumentMgntApi(documentManagement)
                                                    .getUserProducts(currentUserZuid);

            // No products for the user means the default documents URL is returned and the
            // resource is not looked up.
            if (productInfoList == null || productInfoList.size() == 0)
            {
                LOGGER.log(Level.INFO,"PRODUCT_INFO NULL FOR USER:{0}, RID:{1} ",new Object[]{currentUserZuid,resourceId});
                return writerHomeURL;
            }

            int productInfoLen = productInfoList.size();
            ZWProductInfo zwProductInfo = null;
            boolean hasZohoDocs = false;
            boolean hasWorkDrive = false;

            // The type flags are set only when the user has more than one product, so a single
            // product never leads to the team drive URL. Example: products of types 0 and 1 with a
            // team resource give the team drive home; types 0 and 0 keep the default.
            if (productInfoLen > 1)
            {
                for (int i=0; i< productInfoLen; i++)
                {
                    ZWProductInfo zwProductInfo1 = productInfoList.get(i);
                    if (zwProductInfo1.getProductType() == 0)
                    {
                        hasZohoDocs = true;
                    }
                    else if(zwProductInfo1.getProductType() == 1)
                    {
                        hasWorkDrive = true;
                    }
                }
            }

            if(resourceId != null && !resourceId.isEmpty())
            {
                zwProductInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getProductInfo(resourceId);
                if (zwProductInfo.isTeamResource() && hasZohoDocs && hasWorkDrive)
                {
                    writerHomeURL = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL + "/home";
                }
            }
        }
        catch (Exception exp)
        {
            // Any exception replaces the result with a fixed https URL under /writer/documents,
            // not the scheme-based default built above.
            writerHomeURL = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer/documents";
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING WRITER HOME URL : ",exp);
        }

        return writerHomeURL;
    }

    /**
     * Each product is added as its own JSON form, in list order; a null list, an empty list or an
     * exception gives an empty or partly filled array.
     */
    public static JSONArray getAllUserProducts(String currentUserZuid, DocumentManagement documentManagement)
    {
        JSONArray userProducts = new JSONArray();
        try
        {
            LOGGER.log(Level.INFO,"GET ALL USER PRODUCTS STARTED FOR USER:{0} ",new Object[]{currentUserZuid});
            List<ZWProductInfo> productInfoList = ZWApiFactory
                                                    .getInstance()
                                                    .getZWDocumentMgntApi(documentManagement)
                                                    .getUserProducts(currentUserZuid);
            if (productInfoList != null && productInfoList.size() > 0)
            {
                int length = productInfoList.size();
                for (int i=0; i< length; i++)
                {
                    ZWProductInfo productInfo = productInfoList.get(i);
                    userProducts.put(productInfo.getJson());
                }
            }
            LOGGER.log(Level.INFO,"GET ALL USER PRODUCTS COMPLETED FOR USER:{0}, PRODUCT_INFO_LIST:{1}",new Object[]{currentUserZuid, userProducts.toString()});
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET ALL USER PRODUCTS : ",exp);
        }
        return userProducts;
    }

    /**
     * Maps a numeric resource status to the API's status word by grouping several internal codes
     * into one label, for example every trashed variant becomes trashed.
     */
    public static String getResourceStatus(int status)
    {
        String resourceStatus = "active";
        if (status == WriterConstants.RESOURCE_STATUS.ACTIVE)
        {
            resourceStatus = "active";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.DELETED
                  || status == WriterConstants.RESOURCE_STATUS.DELETED_ALL
                  || status == WriterConstants.RESOURCE_STATUS.DELETED_BY_PARENT
                  || status == WriterConstants.RESOURCE_STATUS.DELETED_BY_SHARED
                  || status == WriterConstants.RESOURCE_STATUS.EMPTY_TRASH_PROGRESS )
        {
            resourceStatus = "deleted";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.TRASHED
                  || status == WriterConstants.RESOURCE_STATUS.TRASHED_ALL
                  || status == WriterConstants.RESOURCE_STATUS.TRASHED_BY_PARENT )
        {
            resourceStatus = "trashed";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.INITIATE )
        {
            resourceStatus = "initiate";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.OWNER_CHANGED
                  || status == WriterConstants.RESOURCE_STATUS.CHANGE_OWNER_INITIATED
                  || status == WriterConstants.RESOURCE_STATUS.CHANGE_OWNER_PROGRESS)
        {
            resourceStatus = "ownership_changed";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.ARCHIVED
                  || status == WriterConstants.RESOURCE_STATUS.ARCHIVED_ALL
                  || status == WriterConstants.RESOURCE_STATUS.ARCHIVED_BY_PARENT )
        {
            resourceStatus = "archived";
        }
        else if ( status == WriterConstants.RESOURCE_STATUS.DRAFT)
        {
            resourceStatus = "draft";
        }
        else
        {
            // Unknown codes keep the initial value active, so callers never get null; the log line
            // is the only sign of an unhandled code.
            LOGGER.log(Level.INFO,"GET RESOURCE STATUS : UNHANDLED RESOURCE STATUS RECEIVED:{0}",new Object[]{status});
        }

        return resourceStatus;
    }

    /**
     * Returns true only when the User-Agent contains Android or iOS, matched case-sensitively; a
     * null request or a missing header gives false.
     */
    public static boolean isMobileRequest(HttpServletRequest httpReq) {
        boolean isMobileReq = false;
        try {
            if (httpReq != null) {
                String userAgent = httpReq.getHeader("User-Agent");
                if (userAgent != null && (userAgent.indexOf("Android") != -1 || userAgent.indexOf("iOS") != -1)) {
                    isMobileReq = true;
                }
            }
        }catch (Exception exp) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECKING USER_AGENT FOR IS_MOBILE_REQUEST:::",exp);
        }
        return isMobileReq;
    }

    /**
     * Copies the incoming capability flags under the key names the API exposes; a key missing from
     * the input reads as false through optBoolean.
     */
    public static JSONObject getWriterCapabilities(JSONObject capabilitiesObj)
    {
        JSONObject permissionInfo = new JSONObject();
        try
        {
            // A null or empty input returns an empty object, with no keys at all rather than
            // all-false flags.
            if(capabilitiesObj == null || capabilitiesObj.length() == 0)
            {
                return permissionInfo;
            }
            permissionInfo.put("can_delete", capabilitiesObj.optBoolean("can_delete"));
            permissionInfo.put("can_trash", capabilitiesObj.optBoolean("can_trash"));
            permissionInfo.put("can_share", capabilitiesObj.optBoolean("can_share"));
            permissionInfo.put("can_download", capabilitiesObj.optBoolean("can_download"));
            permissionInfo.put("can_publish", capabilitiesObj.optBoolean("can_publish"));
            permissionInfo.put("can_edit", capabilitiesObj.optBoolean("can_edit"));
            permissionInfo.put("can_rename", capabilitiesObj.optBoolean("can_rename"));
            permissionInfo.put("can_favourite", capabilitiesObj.optBoolean("can_read"));
            permissionInfo.put("can_read", capabilitiesObj.optBoolean("can_read"));
            permissionInfo.put("can_restore", capabilitiesObj.optBoolean("can_restore"));
            permissionInfo.put("can_copy", capabilitiesObj.optBoolean("can_copy"));
            // The lock, unlock and discard-lock flags come from the checkout, checkin and
            // discard-checkout keys of the input.
            permissionInfo.put("can_lock", capabilitiesObj.optBoolean("can_checkout"));
            permissionInfo.put("can_unlock", capabilitiesObj.optBoolean("can_checkin"));
            permissionInfo.put("can_discard_lock", capabilitiesObj.optBoolean("can_discard_checkout"));

            LOGGER.log(Level.INFO,"WRITER PERMISSION DETAILS: {0}",new Object[]{permissionInfo.toString()});
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING WRITER PERMISSION INFO : ",exp);
        }

        return permissionInfo;
    }

    /**
     * Matches the from parameter against seven fixed source names, ignoring case; null or any
     * other value gives false.
     */
    public static boolean isWriterFromParameter(String fromParam)
    {
        boolean isWriterFrom = false;
        try
        {
            if("dashboard".equalsIgnoreCase(fromParam) || "ios".equalsIgnoreCase(fromParam) || "android".equalsIgnoreCase(fromParam) || "editor".equalsIgnoreCase(fromParam) ||
                    "writerbot".equalsIgnoreCase(fromParam) || "cliqextension".equalsIgnoreCase(fromParam) || "desktop".equalsIgnoreCase(fromParam))
            {
                isWriterFrom = true;
            }
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECKING IS WRITER FROM PARAM:::",exp);
        }
        return isWriterFrom;
    }

    /**
     * The path is built with the platform file separator under the deployed app context, pointing
     * at the quick-text HTML file.
     */
    private final static String WRITER_DUMMY_HTML_PATH = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator +
                                                            "html"  + File.separator + "dummy-quicktext.html";

    /**
     * Package-private cache for the file bytes, filled on the first successful read and then
     * reused.
     */
    static byte[] writerDummyHtml = null;
    public static byte[] getWriterDummyHtml() throws Exception
    {
        // If the read throws, the exception reaches the caller and the cache stays null, so the
        // next call reads the file again.
        if (writerDummyHtml == null)
        {
            writerDummyHtml = FileUtil.read(WRITER_DUMMY_HTML_PATH);
        }
        return writerDummyHtml;
    }

    /**
     * Returns the status of the resource delete alone; the result of deleting the backing file is
     * only logged.
     */
    public static boolean deleteResourceInAPIFailure(String resourceId, DocumentManagement documentManagement)
    {
        boolean status = false;
        try
        {
            if(resourceId == null)
            {
                LOGGER.log(Level.WARNING,"RESOURCE ID NULL IN DELETE RESOURCE IN API FAILURE");
                return status;
            }
            ZWDocumentManagementApi documentMgmtApi =  ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            ZWResourceInfo rinfo = documentMgmtApi.getResourceDetails(resourceId);
            // The service file id is looked up before the resource is deleted, while its details
            // are still available.
            String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(rinfo);
            status = documentMgmtApi.deleteResource(rinfo.getOwner(), resourceId);
            LOGGER.log(Level.INFO,"DELETE RESOURCE IN API FAILURE:::STATUS:{0} ",new Object[]{status});
            // A file id of -1 means there is no backing file to remove, so the file delete is
            // skipped.
            if(!"-1".equals(docId))
            {
                boolean docIdStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteFileWithNoRetention(rinfo.getSpaceId(), docId);
                LOGGER.log(Level.INFO,"DELETE STATUS FOR DOCID IN DELETE RESOURCE IN API FAILURE:::{0} ",new Object[]{docIdStatus});
            }
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE DELETE RESOURCE IN API FAILURE::: ", exp);
        }
        return status;
    }

    /**
     * Returns the passed-in resourceType unless the extra properties are a JSON object with one of
     * the four flags set to true.
     */
    public static String getResourceTypeFromProperties(String extraProperties,String resourceType)
    {
        try
        {
            // Null, empty or NA properties skip parsing. Text that is not valid JSON throws, which
            // the catch logs, and the input type is returned.
            if (extraProperties != null && !extraProperties.isEmpty() && !"NA".equalsIgnoreCase(extraProperties))
            {
                JSONObject resourceAdditionalInfo = new JSONObject(extraProperties);
                // The flags are checked in a fixed order and the first true one wins; for example
                // fillable and merge both true gives fillable, and label and sign both true gives
                // label.
                if(resourceAdditionalInfo.has("IS_FILLABLE_FORM") && resourceAdditionalInfo.optBoolean("IS_FILLABLE_FORM"))
                {
                    resourceType = "fillable";
                }
                else if(resourceAdditionalInfo.has("IS_LABEL_DOCUMENT") && resourceAdditionalInfo.optBoolean("IS_LABEL_DOCUMENT"))
                {
                    resourceType = "label";
                }
                else if (resourceAdditionalInfo.has("IS_MERGE_TEMPLATE") && resourceAdditionalInfo.optBoolean("IS_MERGE_TEMPLATE"))
                {
                    resourceType = "merge";
                }
                else if (resourceAdditionalInfo.has("IS_SIGN_TEMPLATE") && resourceAdditionalInfo.optBoolean("IS_SIGN_TEMPLATE"))
                {
                    resourceType = "sign";
                }
            }
        }
        catch (Exception exp)
        {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATE RESOURCE TYPE FROM EXTRA PROPERTIES::: ",exp);
        }
        return resourceType;
    }
}
