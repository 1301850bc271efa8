/*
 * Gathers the publishing logic for a document: static marketing and favicon HTML, the content
 * version a published view should show, published state and URL, per-document publish settings
 * kept in a DFile, permission flags, and a cached token-to-URL lookup. Most methods read owner,
 * resource and document ids from a DocumentDetailsBean and reach storage through the document
 * management or file API from ZWApiFactory. getPublishedDetails calls getPublishedUrl, which falls
 * back to getPublishDomain. addPublishSettings splits settings between resource metadata and the
 * DFile, and getPublishedSettings merges them back. Most methods log and swallow exceptions and
 * return defaults.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishDocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(PublishDocumentUtil.class.getName());
    /**
     * Both HTML constants are built once, during class initialisation. The builder methods catch
     * exceptions, so a missing or unreadable template file leaves MARKETING_HTML as an empty
     * string and class loading still succeeds.
     */
    public static final String MARKETING_HTML = getMarketingHtmlString();
    public static final String WRITER_FAVICON_HTML = getWriterFaviconHtml();

    public static String getMarketingHtmlString() {
        String marketingHtml = "";
        try {
            String fileLocation = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "html" + File.separator + "mobilemarketingpage.html";
            String htmlFromFile = new String(Files.readAllBytes(Paths.get(fileLocation)), "UTF-8");
            htmlFromFile = htmlFromFile.replace("$static_image_url", "https://" + WOConstants.static_image_url);
            htmlFromFile = htmlFromFile.replace("$WRITER_IOS_APP_URL", WriterConstants.PROPERTY_FILE.WRITER_IOS_APP_URL);
            htmlFromFile = htmlFromFile.replace("$WRITER_ANDROID_APP_URL", WriterConstants.PROPERTY_FILE.WRITER_ANDROID_APP_URL);
            if (htmlFromFile != null) {
                marketingHtml = htmlFromFile + marketingHtml;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Message :: " + e.getMessage());
        }
        return marketingHtml;
    }

    /**
     * Returns two shortcut-icon link tags, the 32x32 icon first and then the 16x16 one, both
     * served over https from the static image host.
     */
    public static String getWriterFaviconHtml() {
        String faviconHtml = "";
        String imageServerUrl = "https://" + WOConstants.static_image_url;
        try {
            faviconHtml += "<link rel='SHORTCUT ICON' sizes='32x32' type='image/x-icon' href='" + imageServerUrl + "/images/favicon2x.ico'/>" +
                    "<link rel='SHORTCUT ICON' sizes='16x16' type='image/x-icon' href='" + imageServerUrl + "/images/favicon.ico'/>";
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Message :: " + e.getMessage());
        }
        return faviconHtml;
    }

    /**
     * Chooses which content version a published view should render. When a lock version is found,
     * the published version is kept if isLessThanVersion reports it as less than the locked one or
     * the two ids are equal. Otherwise the locked version is used. Without a lock version, the
     * published version is used. Returns null when neither is resolved, or when any step throws
     * before versionId is assigned.
     */
    public static String getPublishedContentVersion(HttpServletRequest request, DocumentDetailsBean userBean, int publishShareType, boolean filterExist) {
        String versionId = null;
        try {
            String lockedContentVersionId = null;
            String publishedContentVersionId = null;
            String resourceId = userBean.getResourceId();
            String docId = userBean.getDocumentId();
            String ownerZuid = userBean.getOwnerZuidString();
            ZWApiFactory apiFactory = ZWApiFactory.getInstance();
            ZWDocumentManagementApi zwZohoFSApi = apiFactory.getZWDocumentMgntApi(userBean);
            ZWFileApi zwFileVersionApi = apiFactory.getZWFileApi(userBean);

            //Fetch the locked Version of the document details
            String lockedStatus = "true";
            // Without the filter the lock is always looked up. With the filter, the LOCK_STATUS
            // request attribute decides, and a missing attribute (null) skips the lock lookup
            // entirely.
            if (filterExist) {
                lockedStatus = (String) request.getAttribute(WriterConstants.ZFSNG.LOCK_STATUS);
                LOGGER.log(Level.INFO, "lockedStatus :: " + lockedStatus);
            }
            if ("true".equals(lockedStatus)) {
                // A null lock info means no lock, so lockedContentVersionId stays null and the
                // published version alone decides.
                HashMap lockInfo = zwZohoFSApi.getLockedResourceInfo(ownerZuid, resourceId);
                LOGGER.log(Level.INFO, "lockInfo : " + lockInfo);
                if (lockInfo != null) {
                    String lockedVersion = (String) lockInfo.get("VERSION");
                    // The VERSION value from the lock info is mapped to a version id through
                    // getVersionIDForEditor. This puts both candidates in the same form for the
                    // comparison below.
                    lockedContentVersionId = zwZohoFSApi.getVersionIDForEditor(ownerZuid, resourceId, lockedVersion);
                }
            }

            //Fetch the Published Version details
            String publishedVersion = zwZohoFSApi.getPublishedVersion(ownerZuid, resourceId, publishShareType);
            LOGGER.log(Level.INFO, "Published Version ID " + publishedVersion);
            // A published version of "-1" is treated the same as null, and no published content
            // version id is resolved.
            if (publishedVersion != null && !"-1".equals(publishedVersion)) {
                String publishedVersionDetail = zwZohoFSApi.getPublishedVersionInfo(ownerZuid, resourceId, publishShareType, publishedVersion);
                LOGGER.log(Level.INFO, "Published Version details :: " + publishedVersionDetail);
                // The version info is expected to be a JSON array whose first object carries
                // version_id. If that key is missing, optString yields an empty string rather than
                // null, and that empty id still counts as present below.
                JSONArray publishedVersionInfo = new JSONArray(publishedVersionDetail);
                JSONObject versionInfoObj = publishedVersionInfo.optJSONObject(0);
                publishedContentVersionId = versionInfoObj.optString("version_id");
            }
            if (lockedContentVersionId != null) {
                // Example: if isLessThanVersion says published v3 is less than locked v5, v3 is
                // returned. If published v5 is not less than locked v3 and the two differ, the
                // locked v3 is returned. Equal ids return the published id.
                if (publishedContentVersionId != null && (zwFileVersionApi.isLessThanVersion(publishedContentVersionId, lockedContentVersionId, ownerZuid, docId) || publishedContentVersionId.equals(lockedContentVersionId))) {
                    versionId = publishedContentVersionId;
                } else {
                    versionId = lockedContentVersionId;
                }
            } else {
                versionId = publishedContentVersionId;
            }
            LOGGER.log(Level.INFO, "Document VersionID :: {0}", versionId);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Message :: ", e);
        }
        return versionId;
    }

    /**
     * Reports the published state of a document from request attributes set earlier in the
     * request. External publishing takes precedence when both flags are set. The finally block
     * always writes is_published, type and version. On failure the caller gets false, none and -1,
     * or whatever values were reached before the exception.
     */
    public static JSONObject getPublishedDetails(DocumentDetailsBean documentDetails, HttpServletRequest httpRequest) {
        JSONObject publishedDetailsObj = new JSONObject();
        boolean isPublished = false;
        boolean isExtPublished = false;
        boolean isOrgPublished = false;
        String publishedType = "none";
        String publishedVersion = "-1";
        String ownerZuid = documentDetails.getOwnerZuidString();
        String resourceId = documentDetails.getResourceId();
        String writerPublicURL = null;
        try {
            if (httpRequest.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED) != null) {
                // The attribute must hold a Boolean. Any other type fails the cast and goes to the
                // catch block, so the defaults are reported.
                isExtPublished = (boolean) httpRequest.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED);
            }
            if (httpRequest.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED) != null) {
                isOrgPublished = (boolean) httpRequest.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED);
            }
            if (isExtPublished) {
                publishedType = "external";
                writerPublicURL = httpRequest.getScheme() + "://" + WriterConstants.PROPERTY_FILE.WRITER_PUBLIC_URL;
                publishedVersion = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getPublishedVersion(ownerZuid, resourceId, WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
                // A null version from the API is normalised to -1. The same rule applies in the
                // organization branch.
                publishedVersion = (publishedVersion == null) ? "-1" : publishedVersion;
            } else if (isOrgPublished) {
                publishedType = "organization";
                writerPublicURL = httpRequest.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
                publishedVersion = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getPublishedVersion(ownerZuid, resourceId, WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH);
                publishedVersion = (publishedVersion == null) ? "-1" : publishedVersion;
            }
            if (isOrgPublished || isExtPublished) {
                isPublished = true;
                String writerPublishedUrl = getPublishedUrl(documentDetails, publishedType);
                publishedDetailsObj.put("published_url", writerPublishedUrl);
                // auto_republish is true only when the version is -1. That includes a null version
                // from the API after normalisation.
                publishedDetailsObj.put("auto_republish", "-1".equals(publishedVersion));
            }
            LOGGER.log(Level.INFO, "DOCUMENT PUBLISHED STATUS ::: RESOURCE_ID :: {0}, IS_PUBLISHED :: {1}, PUBLISHED_TYPE :: {2} "
                    + " PUBLISHED_VERSION :: {3}", new Object[]{resourceId, isPublished, publishedType, publishedVersion});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING PUBLISHED DETAILS", exp.getMessage());
        } finally {
            publishedDetailsObj.put("is_published", isPublished);
            publishedDetailsObj.put("type", publishedType);
            publishedDetailsObj.put("version", publishedVersion);
        }
        return publishedDetailsObj;
    }

    public static String getPublishedUrl(DocumentDetailsBean documentDetails, String publishedType) {
        String domainName = WriterConstants.PROPERTY_FILE.WRITER_PUBLIC_URL;
        String resourceId = documentDetails.getResourceId();
        try {
            ZWDocumentManagementApi documentManagementApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
            String customDomain = documentManagementApi.getCustomDomain(resourceId, null, null);
            if (customDomain != null && !customDomain.isEmpty()) {
                domainName = customDomain;
            } else {
                ZWProductInfo resourceProductInfo = documentManagementApi.getProductInfo(resourceId);
                int producType = resourceProductInfo.getProductType();
                domainName = getPublishDomain(producType, publishedType);
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET PUBLISHED URL", exp);
        }
        return "https://" + domainName + "/writer/published/" + resourceId;
    }

    /**
     * Looks up a JSON object of internal and external domains for the product type. When the type
     * is not in the map, it falls back to the server name as internal and the public URL property
     * as external. Organization publishing takes the internal entry, and any other type, including
     * null, takes external. Example: an unmapped product type with type organization returns the
     * SERVERNAME property. Returns null only when parsing throws.
     */
    public static String getPublishDomain(int productType, String publishedType) {
        String publishDomain = null;
        try {
            // The fallback literal mixes double-quoted keys with single-quoted values. The
            // org.json parser accepts single-quoted strings, so it parses as a normal object.
            String domainObjString = WriterConstants.SOLUTION_PUBLISH_DOMAIN.getOrDefault(productType, "{\"internal\": '" + WriterConstants.PROPERTY_FILE.SERVERNAME + "', \"external\": '" + WriterConstants.PROPERTY_FILE.WRITER_PUBLIC_URL + "'}");
            JSONObject domainObj = new JSONObject(domainObjString);
            if (domainObj != null) {
                if ("organization".equals(publishedType)) {
                    publishDomain = domainObj.optString("internal");
                } else {
                    publishDomain = domainObj.optString("external");
                }
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET PUBLISHED Domain", exp);
        }
        return publishDomain;
    }

    //Get Published Settings 
    public static JSONObject getPublishedSettings(DocumentDetailsBean documentDetailsBean) {
        // Starts from the settings stored in the DFile, or an empty object if there are none. It
        // then overlays description and title from the resource metadata, because
        // addPublishSettings strips those two keys before writing the DFile. On an exception, the
        // object returned holds whatever was filled in so far.
        JSONObject response = new JSONObject();
        try {
            String currentZuid = documentDetailsBean.getCurrentUserZuidString();
            String ownerZuid = documentDetailsBean.getOwnerZuidString();
            String resourceId = documentDetailsBean.getResourceId();

            ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetailsBean);
            LOGGER.log(Level.INFO, "GET PUBLISHED SETTINGS STARTED FOR RID:{0}, USER:{1}", new Object[]{resourceId, currentZuid});
            response = PublishDocumentUtil.getPublishSettingsFromDFile(documentDetailsBean);
            if (response == null) {
                response = new JSONObject();
            }
            ZWResourceInfo resourceInfo = documentMgntApi.getResourceDetails(resourceId);
            String description = documentMgntApi.getResourceDescription(ownerZuid, resourceId);
            description = (description == null) ? "" : description;
            String title = documentMgntApi.getResourceTitle(documentDetailsBean.getOwnerZuidString(), documentDetailsBean.getResourceId());
            // An empty or missing stored title falls back to the resource name. A null description
            // becomes an empty string, so both keys are always present on success.
            title = (title == null || title.isEmpty()) ? resourceInfo.getName() : title;
            response.put("description", description);
            response.put("title", title);
            LOGGER.log(Level.INFO, "GET PUBLISHED SETTINGS SUCCESSS FOR RID:{0}, RESPONSE: {1}", new Object[]{resourceId, response.toString()});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET PUBLISHED SETTINGS", exp);
        }
        return response;
    }

    /**
     * Reads the published_settings DFile for the resource from the document's file store and
     * parses it as a JSON object. Returns null when the file does not exist, when its bytes are
     * null, or when reading or parsing throws.
     */
    public static JSONObject getPublishSettingsFromDFile(DocumentDetailsBean documentDetails) {
        JSONObject publishedSettings = null;
        try {
            String ownerZuid = documentDetails.getOwnerZuidString();
            String resourceId = documentDetails.getResourceId();
            String docId = documentDetails.getDocumentId();
            LOGGER.log(Level.INFO, "GET PUBLISHED SETTINGS FROM DFILE STARTED RID:{0}", resourceId);
            String filePath = getPublishedSettingsFilePath(resourceId);
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails);
            boolean isDFileExists = zwFileApi.isDFileExist(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            if (isDFileExists) {
                byte[] publishSettingsBytes = zwFileApi.getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                if (publishSettingsBytes != null) {
                    String publishSettingsStr = new String(publishSettingsBytes, "UTF-8");
                    publishedSettings = new JSONObject(publishSettingsStr);
                    LOGGER.log(Level.INFO, "GET PUBLISHED SETTINGS FROM DFILE RID: {0}, PUBLISHED_SETTINGS :{1}", new Object[]{resourceId, publishSettingsStr});
                } else {
                    LOGGER.log(Level.INFO, "PUBLISHED SETTINGS BYTES NULL FOR RID: {0}", resourceId);
                }
            } else {
                LOGGER.log(Level.INFO, "PUBLISHED SETTINGS FILE NOT FOUND FOR RID: {0}", resourceId);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET PUBLISHED SETTINGS FROM DFILE ", e);
        }
        return publishedSettings;
    }

    //Add Published Settings 
    public static boolean addPublishSettings(DocumentDetailsBean documentDetailsBean, JSONObject publishSettings) {
        // Persists publish settings in two places. Description and title go through the document
        // management API as resource metadata, and every other key goes to the DFile. Only the
        // DFile write status is returned; the metadata update results are just logged. Null
        // settings return false at once. The passed object is changed in place.
        boolean status = false;
        try {
            String resourceId = documentDetailsBean.getResourceId();
            if (publishSettings == null) {
                LOGGER.log(Level.WARNING, "PUBLISH SETTINGS NULL IN ADD PUBLISH_SETTINGS FOR RID:{0}", new Object[]{resourceId});
                return status;
            }
            LOGGER.log(Level.INFO, "ADD PUBLISHED SETTINGS FROM DFILE STARTED RID:{0}, SETTINGS:{1}", new Object[]{resourceId, publishSettings.toString()});
            ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetailsBean);
            String ownerZuid = documentDetailsBean.getOwnerZuidString();
            if (publishSettings.has("description")) {
                boolean descriptionStatus = documentMgntApi.updateResourceDescription(ownerZuid, resourceId, publishSettings.optString("description"), documentDetailsBean.getCurrentUserZuidString());
                LOGGER.log(Level.INFO, "DESCRIPTION UPDATE STATUS IN ADD PUBLISHE_SETTINGS FOR RID:{0}, STATUS:{1}", new Object[]{resourceId, descriptionStatus});
            }
            if (publishSettings.has("title")) {
                boolean titleUpdateStatus = documentMgntApi.updateResourceTitle(ownerZuid, resourceId, publishSettings.optString("title"), documentDetailsBean.getCurrentUserZuidString());
                LOGGER.log(Level.INFO, "TITLE UPDATE STATUS IN ADD PUBLISHE_SETTINGS FOR RID:{0}, STATUS:{1}", new Object[]{resourceId, titleUpdateStatus});
            }
            // This must run after the title and description updates, because formatting removes
            // those keys from the object.
            publishSettings = getFormattedPublishSettings(publishSettings);
            status = addPublishSettingsToDFile(publishSettings, documentDetailsBean);
            LOGGER.log(Level.INFO, "ADD PUBLISH_SETTINGS FOR RID:{0}, STATUS:{1}", new Object[]{resourceId, status});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD PUBLISH_SETTINGS FOR DOCUMENT", exp);
        }
        return status;
    }

    private static boolean addPublishSettingsToDFile(JSONObject publishSettings, DocumentDetailsBean documentDetailsBean) {
        boolean status = false;
        try {
            String resourceId = documentDetailsBean.getResourceId();
            String ownerZid = documentDetailsBean.getOwnerZuidString();
            // An empty object is not written and yields false. After formatting, the object always
            // holds the default keys, so this branch is normally taken.
            if (publishSettings != null && publishSettings.length() > 0) {
                String filePath = getPublishedSettingsFilePath(resourceId);
                status = ZWApiFactory.getInstance().getZWFileApi(documentDetailsBean).addDFile(ownerZid, documentDetailsBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, publishSettings.toString().getBytes("UTF-8"));
            }
            LOGGER.log(Level.INFO, "ADD PUBLISHED SETTINGS TO DFILE FOR RID: {0}, STATUS :{1}", new Object[]{resourceId, status});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD PUBLISHED SETTINGS TO DFILE ", exp);
        }
        return status;
    }

    //Remove Published Settings 
    public static boolean removePublishSettingsFromDFile(DocumentDetailsBean documentDetailsBean) {
        // Deletes the published_settings DFile without retention. Returns false both when the file
        // does not exist and when the delete reports failure or throws.
        boolean status = false;
        try {
            String resourceId = documentDetailsBean.getResourceId();
            String ownerZid = documentDetailsBean.getOwnerZuidString();
            String docId = documentDetailsBean.getDocumentId();
            LOGGER.log(Level.INFO, "REMOVE PUBLISHED SETTINGS FROM DFILE STARTED RID:{0}", resourceId);
            String filePath = getPublishedSettingsFilePath(resourceId);
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetailsBean);
            boolean isDFileExists = zwFileApi.isDFileExist(ownerZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            if (isDFileExists) {
                status = zwFileApi.deleteDFileWithoutRetention(ownerZid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "REMOVE PUBLISHED SETTINGS FROM DFILE STATUS:{0}", status);
            } else {
                LOGGER.log(Level.INFO, "PUBLISHED SETTINGS DFILE NOT FOUND TO REMOVE FOR RID:{0}", resourceId);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE PUBLISHED SETTINGS FROM DFILE ", e);
        }
        return status;
    }

    /**
     * Builds the DFile path from the resource id and the platform's File.separator. For example,
     * resource id abc gives abc/published_settings on a host that uses / as the separator.
     */
    public static String getPublishedSettingsFilePath(String resourceId) {
        return resourceId + File.separator + "published_settings";
    }

    /**
     * Drops description and title, which live in resource metadata, and fills each missing option
     * with its default. keywords defaults to empty. download, embed, makeacopy, social_media,
     * view_count, reading_time and author_info default to true. translate, search_indexing and
     * document_navigation default to false. Existing values, including an explicit false, are
     * kept. The argument is mutated, returned, and must not be null.
     */
    private static JSONObject getFormattedPublishSettings(JSONObject publishedSettings) {
        publishedSettings.remove("description");
        publishedSettings.remove("title");
        if (!publishedSettings.has("keywords")) {
            publishedSettings.put("keywords", "");
        }
        if (!publishedSettings.has("download")) {
            publishedSettings.put("download", true);
        }
        if (!publishedSettings.has("embed")) {
            publishedSettings.put("embed", true);
        }
        if (!publishedSettings.has("makeacopy")) {
            publishedSettings.put("makeacopy", true);
        }
        if (!publishedSettings.has("social_media")) {
            publishedSettings.put("social_media", true);
        }
        if (!publishedSettings.has("translate")) {
            publishedSettings.put("translate", false);
        }
        if (!publishedSettings.has("view_count")) {
            publishedSettings.put("view_count", true);
        }
        if (!publishedSettings.has("reading_time")) {
            publishedSettings.put("reading_time", true);
        }
        if (!publishedSettings.has("author_info")) {
            publishedSettings.put("author_info", true);
        }
        if (!publishedSettings.has("search_indexing")) {
            publishedSettings.put("search_indexing", false);
        }
        if (!publishedSettings.has("document_navigation")) {
            publishedSettings.put("document_navigation", false);
        }
        LOGGER.log(Level.INFO, "GET FROMATTED PUBLISHED_SETTINGS COMPLETED: {0}", publishedSettings.toString());
        return publishedSettings;
    }

    /**
     * Copies each capability check into a JSON object keyed by dotted permission names. External
     * and internal publishing come from canPublish and canOrgPublish respectively.
     */
    public static JSONObject getPermissionsForPublish(ZWResourceCapabilities capabilities) {
        JSONObject permissions = new JSONObject();
        permissions.put("document.copy", capabilities.canCopy());
        permissions.put("document.share", capabilities.canShare());
        permissions.put("document.download", capabilities.canDownload());
        permissions.put("document.print", capabilities.canDownload());
        permissions.put("document.publish.external", capabilities.canPublish());
        permissions.put("document.publish.internal", capabilities.canOrgPublish());
        LOGGER.log(Level.INFO, "GET PERMISSIONS FOR PUBLISHED_SETTINGS COMPLETED: {0}", permissions.toString());
        return permissions;
    }

    /**
     * Resolves a published URL for a token. It checks the writer cache pool first, under the
     * docPubURL key suffixed with an underscore and the token. On a miss, it reads the
     * EncryptedPublishURL DFile in the public space, using document id -1. Returns null if neither
     * source has the token or anything throws.
     */
    public static String getDocPubURL(ZWFileApi zwFileApi, String nextTokenItem) {
        String docPubURL = null;
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String redisKey = RedisKeys.getdocPubURLKey() + "_" + nextTokenItem;
            docPubURL = redisApi.getStringValue(redisKey);
            if (docPubURL == null) {
                LOGGER.log(Level.INFO, " DocPubURL not present in Redis Cache Memory ", docPubURL);
                String filePath = "EncryptedPublishURL";
                boolean isDfileExist = zwFileApi.isDFileExist(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                if (isDfileExist) {
                    byte[] dFileContents = zwFileApi.getDFile(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                    docPubURL = getDocPubURLFromDFile(dFileContents, nextTokenItem);
                    if (docPubURL != null) {
                        // A URL found in the DFile is cached for 86400 seconds, which is one day.
                        // A miss is not cached, so later calls for the same unknown token read the
                        // DFile again.
                        redisApi.setStringValueWithExpiryInSecond(redisKey, 86400, docPubURL);
                    }
                }
            } else {
                LOGGER.log(Level.INFO, " DocPubURL served from Redis Cache Memory ", docPubURL);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting docPubURL", ex);
        }
        return docPubURL;
    }

    /**
     * Decodes the DFile bytes as UTF-8 and parses them as one JSON object keyed by token. Returns
     * null when the token key is absent, when the bytes are null, or when decoding or parsing
     * throws.
     */
    public static String getDocPubURLFromDFile(byte[] dFileContent, String nextTokenItem) {
        try {
            String dFileContentString = new String(dFileContent, "UTF-8");
            JSONObject dFileContentObject = new JSONObject(dFileContentString);
            if (!dFileContentObject.has(nextTokenItem)) {
                return null;
            }
            String docPubURL = dFileContentObject.getString(nextTokenItem);
            LOGGER.log(Level.INFO, "DocPubURL is present in DFile , fetching DocPubURL from it", docPubURL);
            return docPubURL;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting docPubURLfromDfile", ex);
            return null;
        }
    }
}
