package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.DocUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that build resource URLs and read document facts through the platform document
 * APIs.
 */
public abstract class DocumentUtil {
    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    /**
     * Method to get the external document URL: the custom domain if one is set,
     * else the WorkDrive public URL for team resources, else the docs public URL
     *
     * @param documentDetails
     * @return
     */
    public static String getDocumentExternalUrl(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("docsPublicURL");
        // Any lookup failure keeps the docs public URL; a custom domain always wins over the
        // WorkDrive URL.
        try {
            String resourceId = documentDetails.getResourceId();
            ZWDocumentManagementApi zwDocMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            String customDomain = zwDocMgntApi.getCustomDomain(resourceId, null, null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            } else {
                ZWProductInfo pInfo = zwDocMgntApi.getProductInfo(resourceId);
                if (pInfo.isTeamResource()) {
                    domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("workdrivePublicURL");
                }
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET URL", exp);
        }
        // The scheme is always prepended here, with no check for one already present.
        return "https://" + domainName;
    }

    public static boolean isWriterResource(DocumentManagement documentManagement, String resourceId) {
        try {
            int serviceType = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId).getServiceType();
            if (serviceType == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                return true;
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING SERVICE TYPE: ", ex);
            // A failed service-type lookup counts as a Writer resource, so callers fall back to
            // the Writer open URL rather than the generic file URL.
            return true;
        }
        return false;
    }

    /**
     * Builds <domain>/file/<rid> for other resources and <domain><context>/open/<rid> for Writer
     * ones. A custom domain overrides the host for both kinds.
     */
    public static String getResourceOpenURL(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        // Failures in the custom-domain lookup propagate here, unlike in getDocumentURL.
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        boolean isWriterDocument = isWriterResource(documentManagement, rid);
        if (customDomain != null && !customDomain.isEmpty()) {
            domainName = customDomain;
        } else if (!isWriterDocument) {
            domainName = WriterConstants.PROPERTY_FILE.DOCS_SERVER_URL;
            if (zfsngApi.getProductInfo(rid).isTeamResource()) {
                domainName = WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL;
            }
        }
        // Only adds a scheme when none is present, so a value already starting with http or https
        // is kept as is.
        if (!domainName.startsWith("http")) {
            domainName = "https://" + domainName;
        }
        String url = domainName + "/file/" + rid;
        if (isWriterDocument) {
            String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
            url = domainName + context + "/open/" + rid;
        }
        return url;
    }

    /**
     * Host used to open a Writer resource: the custom domain for this user if set, else the server
     * name, always with a scheme.
     */
    public static String getWriterDomain(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String customDomain = zfsngApi.getCustomDomain(rid, currentUser, null);
        if (customDomain != null && !customDomain.isEmpty()) {
            domain = customDomain;
        }
        if (!domain.startsWith("http")) {
            domain = "https://" + domain;
        }
        return domain;
    }

    public static String getWriterDomainWithContextUri(DocumentManagement documentManagement, String rid, String currentUser) throws Exception {
        String domain = getWriterDomain(documentManagement, rid, currentUser);
        String context = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
        return domain + context;
    }

    /**
     * Method to get the writer's document URL,
     *
     * @param documentDetails
     * @return URL that opens the resource
     */
    public static String getDocumentURL(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        // The context lookup is outside the try, so its failure propagates, while a custom-domain
        // failure only falls back to the server name.
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getCustomDomain(resourceId, documentDetails.getCurrentUserZuidString(), null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET WRITER URL", exp);
        }
        return "https://" + domainName + context + "/open/" + resourceId;
    }

    /**
     * Method to get the writer's document URL with fill URL
     *
     * @param documentDetails
     * @return URL that opens the resource, with /fill
     */
    public static String getFillableURL(DocumentDetailsBean documentDetails) throws Exception {
        String domainName = WriterConstants.PROPERTY_FILE.SERVERNAME;
        String resourceId = documentDetails.getResourceId();
        String context = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getContextUri();
        try {
            // Unlike getDocumentURL, no current user is passed to the custom-domain lookup.
            String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getCustomDomain(resourceId, null, null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET FILL URL", exp);
        }
        return "https://" + domainName + context + "/open/" + resourceId + "/fill";
    }

    /**
     * Method is used to find whether the docInfo json has any one or any of the
     * shape/chart present
     *
     * @param documentInfo
     * @return JSONObject - info.put("isShapePresent", true);
     * info.put("isChartPresent", false);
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
        // visit each occurrence of character 19 in the content and check the style at that index
        int index = contentStr.indexOf(19);
        while (index >= 0) {
            // The styles array is read at the same index as the character, so each content
            // position is assumed to have its own style entry.
            Object value = docStyles.get(index);
            // Positions with no style hold JSON null, whose toString is "null"; these are skipped.
            if ("null".equals(value.toString())) {
                index = contentStr.indexOf(19, index + 1);
                continue;
            }
            JSONObject currStyle = (JSONObject) value;
            if ("image".equals(currStyle.get("type")) && currStyle.has("shapeData")) {
                result.put("isShapePresent", true);
            } else if ("chart".equals(currStyle.get("type")) && currStyle.has("chartDetails")) {
                result.put("isChartPresent", true);
            }
            // Once both flags are set, no later character can change the result, so the scan stops
            // early.
            if (result.getBoolean("isShapePresent") && result.getBoolean("isChartPresent")) {
                break;
            }
            index = contentStr.indexOf(19, index + 1);
        }
        return result;
    }

    /**
     * True when the top version's content is too long or holds more image markers than the image
     * limit.
     */
    public static boolean isDocumentExceededAllowedLimit(DocumentDetailsBean docBean) {
        try {
            JSONObject contentObj = getDBTopVersionContent(docBean);
            String content = contentObj.optString("content");
            // 1200000 characters is twelve lakh, the figure in the log message; a longer body is
            // rejected before images are counted.
            if (content.length() > 1200000) {
                LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Content length exceeds {1} lakhs", new Object[] { docBean.getResourceId(), Integer.valueOf(1200000) });
                return true;
            }
            String searchString = Character.toString(DocumentConstants.UNICODE.IMAGE.getCode());
            int imageIndex = content.indexOf(searchString);
            int imageCount = 0;
            while (imageIndex >= 0) {
                imageCount++;
                // Returns on the first image past the limit, so with a limit of N the (N+1)th
                // marker triggers it and the rest of the content is not scanned.
                if (imageCount > WriterConstants.LIMITS.DOCUMENT_IMAGE_LIMIT) {
                    LOGGER.log(Level.INFO, "DOCUMENT LIMIT EXCEEDS. RID: {0} REASON: Images in document exceeds 50", new Object[] { docBean.getResourceId() });
                    return true;
                }
                imageIndex = content.indexOf(searchString, imageIndex + 1);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding document limit", e);
        }
        LOGGER.log(Level.INFO, "Document doesn't exceeds limits");
        return false;
    }

    /**
     * Returns 0 when no label info exists, when it has no count, or when the lookup fails.
     */
    public static int getLabelCountPerPage(DocumentDetailsBean userBean) {
        int count = 0;
        try {
            JSONObject labelInfoFile = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getLabelInfo(userBean);
            count = labelInfoFile != null ? labelInfoFile.optInt("count") : count;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying label count per page for rId::{0} is::{1}", new Object[] { userBean.getResourceId(), e });
        }
        return count;
    }

    /**
     * A resource counts as a label resource if it is either a label template or a label document;
     * any failure yields false.
     */
    public static boolean isLabelResource(DocumentDetailsBean userBean) {
        boolean isLabelResource = false;
        String resourceId = userBean.getResourceId();
        String ownerZuid = userBean.getOwnerZuidString();
        try {
            ZWDocumentManagementApi docManagementAPI = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isLabelTemplateResource = docManagementAPI.isResourceLabelTemplate(resourceId);
            boolean isLabelDocumentResource = docManagementAPI.isResourceLabelDocument(ownerZuid, resourceId);
            isLabelResource = isLabelTemplateResource || isLabelDocumentResource;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while identifying if rId::{0} is a label resource..{1}", new Object[] { resourceId, e });
            LOGGER.log(Level.INFO, "Exception is::", e);
        }
        return isLabelResource;
    }

    /**
     * get users list of the document.
     *
     * @param userBean
     * @param documentProperties
     * @return ZUIDs of the document's users
     */
    public static List<String> getDocumentUsersList(DocumentDetailsBean userBean, JSONObject documentProperties) {
        // A null bean or any failure yields an empty list, never null.
        if (userBean == null) {
            return new ArrayList<>();
        }
        List<String> userlist = new ArrayList<String>();
        try {
            JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, false, true);
            userlist = getDocumentUsersList(userBean, documentProperties, fileContent);
        } catch (Exception e) {
            userlist = new ArrayList<String>();
            LOGGER.log(Level.WARNING, "Exeception while getting user list for the ", e);
        }
        return userlist;
    }

    /**
     * Collects distinct user ZUIDs in this order: track-change authors from styles, lock allowed
     * users, participants, current user, creator, last modifier, remote user id and the user who
     * marked the document final. Duplicates are skipped by a contains check.
     */
    public static List<String> getDocumentUsersList(DocumentDetailsBean userBean, JSONObject documentProperty, JSONObject content) throws Exception {
        List<String> userArray = new ArrayList<String>();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String rid = userBean.getResourceId();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        try {
            // Failures here only stop the gathering of content and participant ZUIDs; the current
            // user, creator, modifier and others below are still added.
            try {
                JSONObject format = null;
                JSONArray formatArray = content.getJSONArray("styles");
                for (int i = 0; i < formatArray.length(); i++) {
                    format = null;
                    if (formatArray.isNull(i)) {
                        continue;
                    }
                    // Only style entries carrying both a type and a tc array contribute authors.
                    if (formatArray.optJSONObject(i).has("type") && formatArray.optJSONObject(i).has("tc")) {
                        format = (JSONObject) formatArray.get(i);
                    } else {
                        continue;
                    }
                    if (format != null) {
                        JSONArray tcArray = format.getJSONArray("tc");
                        for (int j = 0; j < tcArray.length(); j++) {
                            JSONObject tcDetail = tcArray.getJSONObject(j);
                            String zuid = tcDetail.optString("zuid");
                            if (!zuid.isEmpty() && !userArray.contains(zuid)) {
                                userArray.add(zuid);
                            }
                        }
                    }
                }
                // Locks are stored as a JSON string, not an array; a missing key parses as an
                // empty array.
                JSONArray lockOp = new JSONArray(content.optString("locks", "[]"));
                String[] arrOfzuid;
                String zuid;
                if (lockOp.length() > 0) {
                    for (int i = 0; i < lockOp.length(); i++) {
                        JSONObject obj = lockOp.getJSONObject(i);
                        if (obj != null && obj.has("lk")) {
                            // allowed_zuids is a comma-separated list; empty pieces, such as those
                            // from a trailing comma, are skipped below.
                            arrOfzuid = obj.getJSONObject("lk").getJSONObject("data").getString("allowed_zuids").split(",");
                            for (String allowedZuid : arrOfzuid) {
                                if (allowedZuid != null && allowedZuid.length() > 0 && !userArray.contains(allowedZuid)) {
                                    userArray.add(allowedZuid);
                                }
                            }
                        }
                    }
                }
                if (documentProperty != null && !documentProperty.isEmpty() && documentProperty.has("PARTICIPANTS")) {
                    JSONArray participantsArray = documentProperty.getJSONArray("PARTICIPANTS");
                    int participantsLenght = participantsArray.length();
                    for (int i = 0; i < participantsLenght; i++) {
                        zuid = participantsArray.optString(i);
                        if (!zuid.isEmpty() && !userArray.contains(zuid)) {
                            userArray.add(zuid);
                        }
                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Exception While getting ZUID's from Content and participants", e);
            }
            // The current user is always part of the list, even when the content names no users.
            if (!userArray.contains(currentUserZuid)) {
                userArray.add(currentUserZuid);
            }
            ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetail(rid);
            if (resourceInfo != null) {
                if (!userArray.contains(resourceInfo.getCreator())) {
                    userArray.add(resourceInfo.getCreator());
                }
                // modifiedBy may hold several comma-separated ZUIDs; only the first is taken.
                String lastmodifiedZUID = (resourceInfo.getModifiedBy()).split(",")[0];
                if (lastmodifiedZUID != null && !userArray.contains(lastmodifiedZUID)) {
                    userArray.add(lastmodifiedZUID);
                }
            }
            if (userBean.isRemote() && userBean.getRemoteUserId() != null) {
                String userUniqueId = userBean.getRemoteUserId();
                if (userUniqueId != null && !userArray.contains(userUniqueId)) {
                    userArray.add(userUniqueId);
                }
            }
            String additionalInfoStr = resourceInfo.getExtraProperties();
            if (additionalInfoStr != null) {
                JSONObject additionalInfoJson = new JSONObject(additionalInfoStr);
                // FINAL_INFO is itself a JSON string nested inside the extra properties; an absent
                // or empty value adds no one.
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                JSONObject markAsFinalObj = new JSONObject();
                if (markAsFinalStr != null && !"".equals(markAsFinalStr)) {
                    markAsFinalObj = new JSONObject(markAsFinalStr);
                }
                if (markAsFinalObj != null && !markAsFinalObj.isEmpty() && !markAsFinalObj.optString("zuid").isEmpty()) {
                    if (!userArray.contains(markAsFinalObj.getString("zuid"))) {
                        userArray.add(markAsFinalObj.getString("zuid"));
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while getting document User's", e);
        }
        return userArray;
    }

}
