package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers; being abstract, it cannot be instantiated itself.
 */
public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    public static boolean shareResourceAsAnyoneWithLink(DocumentDetailsBean userBean) throws Exception{
        String zuid = userBean.getOwnerZuidString();
        String currentUser = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, resourceId);
        // Share permission for the current user is checked before anything is shared; a denial
        // throws an Exception with no message.
        if(!capabilities.canShare()) {
            throw new Exception();
        }
        int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
        String shareTo = "public";
        String role = "VIEWER";
        ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(resourceId);
        if(pInfo.isTeamResource()) {
            shareTo = "everyone";
            role = "ROLE17";
        }
        LOGGER.log(Level.INFO, "MAILMERGE MAILMERGE ZID: {0}, NEW RID: {1}, SHARE TO: {2}, SHARE TYPE: {3}, ROLE: {4}", new Object[]{zuid, resourceId, shareTo, shareType, role});
        boolean result = false;
        // Team resources are shared through the WorkDrive permissions request instead of
        // shareResource.
        if(pInfo.isTeamResource()) {
            result = shareWDResourceAsAnyoneWithLink(userBean);
        } else {
            result = zwZohoFSApi.shareResource(zuid, resourceId, "-1", shareTo, shareType, role, false, true, null);
        }

        return result;
    }

    public static boolean shareWDResourceAsAnyoneWithLink(DocumentDetailsBean userBean) throws Exception{
        // The OAuth token is fetched for the current user, not the owner, so the share runs with
        // the caller's rights.
        String zuid = userBean.getCurrentUserZuidString();
        String rid = userBean.getResourceId();
        String domain = "https://"+WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
        String api = "/api/v1/permissions";

        String requestURL = domain + api;
        String role_id = "34"; //ROLE_ID
        JSONObject attributes = new JSONObject();
        attributes.put("resource_id", rid);
        attributes.put("shared_type", "everyone");
        attributes.put("role_id", role_id);

        JSONObject data = new JSONObject();
        data.put("type", "permissions");
        data.put("attributes", attributes);

        // Body follows the JSON:API layout of data, type and attributes, matching the Accept
        // header below.
        JSONObject rawBodyParam = new JSONObject();
        rawBodyParam.put("data", data);

        String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.WORKDRIVE_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, serviceName);
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.DOCS_CLIENT_ID;
        String[] scopes = new String[]{"WorkDrive.workspace.ALL"};
        String domainUrl = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
        String oAuthToken = OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, oauthServiceName, domainUrl);

        Map<String, String> headers = new HashMap<>();
        NetworkUtil.addZohoOauth(headers, oAuthToken);
        headers.put("Accept", "application/vnd.api+json");

        Map<String, String> params = new HashMap<>();

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, requestURL, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        requestBean.setRequestBodyEntity(rawBodyParam);
        ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        byte[] response = httpResponse.getResponseBytes();
        // Decoded with the platform default charset; used only for logging.
        String str = new String(response);

        LOGGER.log(Level.INFO, "SHARE STATUS CODE: {0}, RESPONSE: {1}", new Object[]{httpResponse.getStatusCode(), str});
        // A failed request returns false instead of throwing, so callers must check the result.
        if(httpResponse.isRequestSuccess()) {
            return true;
        }
        return false;
    }

    public static boolean isWriterResource(DocumentManagement documentManagement, String resourceId) {
        try
        {
            int serviceType = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId).getServiceType();
            if(serviceType == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING SERVICE TYPE: ", ex);
            // Any failure while reading the service type counts as a Writer resource, so callers
            // then build a Writer open URL rather than a file URL.
            return true;
        }
    }

    public static String getResourceOpenURL(DocumentManagement documentManagement, String rid, String currentUser) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);

        boolean isWriterDocument = isWriterResource(documentManagement, rid);

        // A custom domain wins for every resource type. Otherwise non-Writer resources use the
        // docs server, or the team drive server for team resources.
        if(customDomain != null && !customDomain.isEmpty()) {
            domainName = customDomain;
        } else if(!isWriterDocument){
            domainName = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
            if(zfsngApi.getProductInfo(rid).isTeamResource()) {
                domainName = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
            }
        }
        if(!domainName.startsWith("http")) {
            domainName = "https://"+domainName;
        }
        String url = domainName+"/file/"+rid;
        // Writer documents open through the file API context plus "/open/"; everything else uses
        // "/file/".
        if(isWriterDocument) {
            String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
            url = domainName + context+"/open/"+rid;
        }
        return url;
    }

    /**
     * Returns the custom domain when set, else SERVERNAME, always with a scheme and without the
     * context path.
     */
    public static String getWriterDomain(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        if(customDomain != null && !customDomain.isEmpty()) {
            domain = customDomain;
        }
        if(!domain.startsWith("http")) {
            domain = "https://"+domain;
        }
        return domain;
    }

    public static String getWriterDomainWithContextUri(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        // The domain already carries its scheme, so the context is appended directly.
        String domain = getWriterDomain(documentManagement, rid, currentUser);
        String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
        return domain + context;
    }

    public static String getDocumentURL(DocumentDetailsBean documentDetails) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            String customDomain = zfsngApi.getCustomDomain(resourceId, documentDetails.getCurrentUserZuidString(), null);
            if(customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET WRITER URL",exp);
        }
        return "https://"+domainName+context+"/open/"+resourceId;
    }

    public static String getFillableURL(DocumentDetailsBean documentDetails) throws Exception{
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            // No current user is passed for the custom-domain lookup, unlike getDocumentURL.
            String customDomain = zfsngApi.getCustomDomain(resourceId, null, null);
            if(customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET FILL URL",exp);
        }
        return "https://"+domainName+context+"/open/"+resourceId+"/fill";
    }

    /**
     * Returns flags isShapePresent and isChartPresent, both false unless a matching style is
     * found.
     */
    public static JSONObject isShapeAndChartPresentinDoc(JSONObject documentInfo) {
        JSONObject docContent = documentInfo.getJSONObject("content");
        JSONArray docStyles = docContent.getJSONArray("styles");
        boolean docContainsShape = false;
        String contentStr = docContent.getString("content");
        JSONObject result = new JSONObject();
        result.put("isShapePresent", false);
        result.put("isChartPresent", false);
        LOGGER.log(Level.INFO, "Checking for shapes in doc styles");
        // Character 19 marks an embedded object whose style sits at the same index
        int index = contentStr.indexOf(19);
        while (index >= 0)
        {
            // Styles are indexed by character position in the content, so every marker position
            // needs a style entry; JSONArray.get throws if it is missing.
            Object value = docStyles.get(index);
            // Markers whose style slot holds JSON null are skipped.
            if("null".equals(value.toString())) {
                index = contentStr.indexOf(19, index + 1);
                continue;
            }
            JSONObject currStyle = (JSONObject) value;
            if("image".equals(currStyle.get("type")) && currStyle.has("shapeData")) {
                result.put("isShapePresent", true);
            } else if("chart".equals(currStyle.get("type")) && currStyle.has("chartDetails")) {
                result.put("isChartPresent", true);
            }
            // Stops scanning once both flags are set, since neither can be unset later.
            if (result.getBoolean("isShapePresent") && result.getBoolean("isChartPresent"))
                break;
            index = contentStr.indexOf(19, index + 1);
        }
        return result;
    }

    public static boolean isDocumentExceededAllowedLimit(DocumentDetailsBean docBean) {
        try{
            JSONObject contentObj = getDBTopVersionContent(docBean);
            String content = contentObj.optString("content");
            int contentLength = content.length();
            // Counted in characters of the stored content string, so 700000 characters passes and
            // 700001 does not.
            if(contentLength > 700000){
                LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Content length exceeds 7 lakhs", new Object[]{docBean.getResourceId()});
                return true;
            }
            String searchString = Character.toString(DocumentConstants.UNICODE.IMAGE.getCode());
            int imageIndex = content.indexOf(searchString);
            int imageCount = 0;
            while(imageIndex >= 0) {
                imageCount++;
                // The 51st image marker triggers the limit, so a document with exactly 50 images
                // passes.
                if(imageCount > 50) {
                    LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Images in document exceeds 50", new Object[]{docBean.getResourceId()});
                    return true;
                }
                imageIndex = content.indexOf(searchString, imageIndex + searchString.length());
            }
        } catch (Exception e){
            LOGGER.log(Level.WARNING, "Exception in finding document limit", e);
        }
        LOGGER.log(Level.INFO, "Document doesn't exceeds limits");
        return false;
    }

    public static int getLabelCountPerPage(DocumentDetailsBean userBean){
        int count = 0;
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            JSONObject labelInfoFile = docManagementAPI.getLabelInfo(userBean);
            // Returns 0 when the label info is null, lacks "count", or the lookup throws.
            count = labelInfoFile!=null? labelInfoFile.optInt("count"): count;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying label count per page for rId::{0} is::{1}", new Object[]{userBean.getResourceId(),e});
        }
        return count;
    }

    public static boolean isLabelResource(DocumentDetailsBean userBean){
        boolean isLabelResource = false;
        String resourceId = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
            boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(ownerZuid, resourceId);
            // Either a label template or a label document counts as a label resource. Any failure
            // yields false.
            isLabelResource = isLabelTemplateResource || isLabelDocumentResource;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying if rId::{0} is a label resource..{1}", new Object[]{resourceId,e});
            LOGGER.log(Level.INFO, "Exception is::", e);
        }
        return isLabelResource;
    }
}
