package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourcePermissionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONObject;

/**
 * Static helpers that read and write a document's label, property and color data and assemble its
 * info JSON.
 */
public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    /**
     * Stores the label JSON as a dependent file of the document. The bytes use the platform
     * default charset, since getBytes is called without one.
     */
    public static boolean saveLabelInfo(String authorId, String docId, JSONObject labelInfo, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  SAVE LABEL INFO CALLED ", new Object[]{authorId, docId});
        String serviceName = getServiceName(authorId, docId, documentManagement);
        String labelFilePath = getLabelInfoFilePath(docId);
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, labelFilePath, labelInfo.toString().getBytes());
        LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LABEL INFO SAVE RESPONSE:{2} ", new Object[]{authorId, docId, saveRes});
        return saveRes;
    }

    /**
     * Returns null on any failure; the warning is logged without the exception.
     */
    public static JSONObject getLabelInfo(DocumentDetailsBean docDetailsBean) throws Exception {
        JSONObject labelInfoFile = null;
        String ownerId = null;
        String docId = null;
        try {
        ownerId = docDetailsBean.getOwnerZuidString();
        docId = docDetailsBean.getDocumentId();
            LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  GET LABEL CONTENT CALLED.", new Object[]{ownerId, docId});
        String labelInfoPath = getLabelInfoFilePath(docId);
        String serviceName = getServiceName(ownerId, docId, docDetailsBean.getDocumentManagement());
            labelInfoFile = getDFileContent(docDetailsBean, serviceName, labelInfoPath);
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception in getting Label Info for AuthorId::{0}", new Object[]{ownerId + " DocId::" + docId});
        }
        return labelInfoFile;
    }

    public static boolean saveDocumentProperty(DocumentDetailsBean docBean, JSONObject propertyData, String serviceName) {
        LOGGER.log(Level.INFO, "Save document property called for rid: {0}, zuid: {1}", new Object[]{docBean.getResourceId(), docBean.getCurrentUserZuidString()});
        boolean isSaved = false;
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
            // The current user's cached details entry is removed before the write and stays
            // removed even if the write fails.
            cacheApi.removeHashMap(RedisKeys.forUserDetails(docBean.getResourceId()), docBean.getCurrentUserZuidString());
            LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE Removing Userdetails from the Redis cache for the User : {0} for the resourceId :{1}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getResourceId()});
            // The property file name is the document id plus "_COLOR_VERDESC", e.g. "abc" gives
            // "abc_COLOR_VERDESC".
            isSaved = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName, docBean.getDocumentId() + "_COLOR_VERDESC", propertyData.toString().getBytes());
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving document property file ", e);
        }
        return isSaved;
    }

    /**
     * Changes fileContent in place and adds languagedetails only when defaults has a language;
     * errors are logged and not rethrown.
     */
    public static void updateDocumentDefaults(JSONObject fileContent) {
        try {
            JSONObject defaults = fileContent.optJSONObject("defaults");

            if (defaults != null && defaults.has("language")) {
                defaults.put("languagedetails", LocaleUtil.getLanguageDetails(defaults.getString("language")));
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in updateDocumentDefaults ", ex);
        }
    }

    public static boolean updateUserColor(DocumentDetailsBean userBean, String color) {
        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUser = userBean.getCurrentUserZuidString();

        try {
            String serviceName = getServiceName(authorId, docId, userBean.getDocumentManagement());
            

            LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING COLOR INFO FOR USER: {2} COLOR:{3}", new Object[]{authorId, docId, currentUser, color});

            JSONObject json = getDocumentProperty(userBean);
            JSONObject colorsInfo = json.optJSONObject("COLORS");

            colorsInfo.put(userBean.getCurrentUserZuidString(), color);
            json.put("COLORS", colorsInfo);
            
            // Redis is updated before the property file is written, so the new color stays in
            // Redis even when the save below returns false.
            ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(userBean.getResourceId()), userBean.getCurrentUserZuidString(), color);
            LOGGER.log(Level.INFO, "User color set in redis: {0}", currentUser);

            
            return saveDocumentProperty(userBean, json, serviceName);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN UPDATING COLOR INFO FOR USER: {2} COLOR: {3}", new Object[]{authorId, docId, currentUser, color});
            return false;
        }
    }
    
    /**
     * Returns only the parameter prefix, and the caller appends the name and closing quote.
     * Firefox gets the extended "filename*=" form and all others the plain one.
     */
    public static String getContentDisposition(String usragnt){
        String fileStr = "filename=\"";
        if(usragnt!=null){
            try{
              if (usragnt.indexOf("Firefox") != -1) {
                  fileStr = "filename*=\"";
              }
            }
            catch(Exception e){
                LOGGER.log(Level.WARNING, "getContentDisposition exception",e);
            }
        }
        return fileStr;
    }


    /**
     * Returns null both for a missing resource and for any error, so callers cannot tell the two
     * apart.
     */
    public static String getDocumentName(String resourceId, DocumentManagement documentManagement) throws Exception {
        try {
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
            if (resourceInfo == null) {
                return null;
            }
            return GeneralUtils.addEscapeCharacters(resourceInfo.getName(), "\\\\", "'");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the document info JSON from the resource, its version, sharing, publishing and org
     * details. httpReq may be null, in which case the request-derived flags stay false and no
     * clone id is used.
     */
    public static JSONObject getDocInfoObjectZFSNG(DocumentDetailsBean userBean, ZWResourceInfo resourceInfo, HttpServletRequest httpReq) {

        JSONObject docInfo = new JSONObject();

        // Starts at "-1" so the failure log below has a value even if reading the id throws.
        String fileId = "-1";

        try {

            fileId = userBean.getDocumentId();
            String currentUserZuid = userBean.getCurrentUserZuidString();

            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            ZWDocumentManagementApi fsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

            JSONObject serviceDetails = fsApi.getServiceDetails(resourceInfo, userBean);
            CommonUtils.mergeJSON(docInfo, serviceDetails);
            docInfo.put("DOCUMENT_ID", String.valueOf(fileId));
            // A cloned request reports the clone's id as RID and keeps the real resource id in
            // ORIGINAL_RID.
            String clonedRid = httpReq != null ? (String) httpReq.getAttribute("CLONED_RID"): null;
            if(clonedRid!= null) {
                docInfo.put("RID", clonedRid);
                docInfo.put("ORIGINAL_RID", resourceInfo.getResourceId());
            }
            else {
                docInfo.put("RID", resourceInfo.getResourceId());
            }
            docInfo.put("DOCUMENT_NAME", resourceInfo.getName());
            docInfo.put("DOCUMENT_NAME_HTML", iamApi.encodeHTML(resourceInfo.getName()));
            docInfo.put("DOCUMENT_NAME_URL", resourceInfo.getResourceId());
            docInfo.put("CREATED_DATE_LONG", resourceInfo.getCreatedTime());
            docInfo.put("LAST_MODIFIED_TIME_LONG", resourceInfo.getStatusChangeTime());

            //SHAREINFO
            int shared = fsApi.getResourcePermissionsCount(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1");
            LOGGER.info("SHARED INFO COUNT: resourceId :" + resourceInfo.getResourceId() + " PERMISSION::" + shared);
            // Kept as a string because it goes into ISSHARED; a CRM library forces it to "true"
            // further down regardless of the count.
            String bool = shared >= 1 ? "true" : "false";

            ZWIAMUser creatorObj = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
            // A user who cannot be found shows as "Guest"; a found user with no full name falls
            // back to the creator ZUID.
            String creator = creatorObj != null ? creatorObj.getFullName() : "Guest";
            creator = creator != null ? creator: resourceInfo.getCreator();
            docInfo.put("CREATOR", creator);
            docInfo.put("CREATOR_HTML", iamApi.encodeHTML(creator));
            docInfo.put("CREATOR_ZUID", resourceInfo.getCreator());
            docInfo.put("OWNER_ZUID", resourceInfo.getOwner());

            //DOCSVERSIONINFO
            ZWVersionInfo versionInfo = fsApi.getTopVersionInfo(resourceInfo.getOwner(), resourceInfo.getResourceId(), true, true);
            if (versionInfo != null) {
                docInfo.put("DOCS_VERSION", fsApi.getTopVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), true));
                docInfo.put("VERSION_ID", versionInfo.getVersionId());
            }

            String categ = "";
            int status = resourceInfo.getStatus();
            String docState = "active";

            // Any status other than ACTIVE counts as TRASHED here, drafts included, while state
            // below keeps draft apart; so a draft gets category TRASHED and state "draft".
            // Ownership is judged by creator, not owner.
            if (status != WriterConstants.RESOURCE_STATUS.ACTIVE) {
                categ = "TRASHED";
            } else if (currentUserZuid.equals(resourceInfo.getCreator())) {
                categ = "OWNED";
            } else {
                categ = "SHARED";
            }

            docInfo.put("CATEGORY", categ);

            if (status == WriterConstants.RESOURCE_STATUS.TRASHED) {
                docState = "trashed";
            } else if (status == WriterConstants.RESOURCE_STATUS.DRAFT) {
                docState = "draft";
            }

            docInfo.put("state", docState);

            boolean isWriteAllowed = false;
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) != null) {
                // The attribute must hold an Integer; the cast unboxes it, and any other type
                // throws and makes the method return null.
                int roleValue = (int) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
                isWriteAllowed = hasWriterPermission(roleValue);
            }
            docInfo.put("WRITE_PERMISSION", isWriteAllowed);
            // modifiedBy is a comma-separated list whose first entry is taken as the last author;
            // ids starting with "$" are resolved as guest users.
            String lastAuthorZUID = resourceInfo.getModifiedBy().split(",")[0];
            String lastAuthor = null;
            if(lastAuthorZUID.startsWith("$")){
                lastAuthor = getGuestUserName(userBean,lastAuthorZUID);
            }
            else {
                lastAuthor = UserUtils.getFullName(lastAuthorZUID);
            }

            lastAuthor = lastAuthor != null ? lastAuthor : lastAuthorZUID;
            docInfo.put("LASTMODIFIEDBY", lastAuthor);
            docInfo.put("LASTMODIFIEDBY_HTML", iamApi.encodeHTML(lastAuthor));
            docInfo.put("LASTMODIFIEDBY_ZUID", lastAuthorZUID);

            /* additionalInfo => COLLAB_ID=<collabId value>,FINAL_INFO=<markAsFinalJson>*/
            String additionalInfoStr = resourceInfo.getExtraProperties();
            JSONObject additionalInfoJson = new JSONObject();
            JSONObject markAsFinalObj = new JSONObject();

            // If extraProperties is present but unparsable, the empty JSON stays in place, so
            // FINAL_INFO and RECORD_IDS come out empty and COLLAB_ID is fetched from fsApi. If
            // extraProperties is null, RECORD_IDS and workflowInfo are never set and COLLAB_ID
            // comes from WMSUtil.
            if (additionalInfoStr != null) {
                try {
                    additionalInfoJson = new JSONObject(additionalInfoStr);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in additionalInfo string, additionalInfoStr :" + additionalInfoStr);
                }
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                // Unlike the outer parse, a malformed FINAL_INFO is not caught here, so it makes
                // the whole method log and return null.
                if (!"".equals(markAsFinalStr) && markAsFinalStr != null) {
                    markAsFinalObj = new JSONObject(markAsFinalStr);
                }

                String collabId = "-1";
                if(additionalInfoJson.has("COLLAB_ID")){
                        collabId = additionalInfoJson.optString("COLLAB_ID");
                    } else {
                        collabId = fsApi.getCollabId(resourceInfo.getOwner(), resourceInfo.getResourceId());
                    }
                docInfo.put("COLLAB_ID", collabId);
                String recordIds = additionalInfoJson.optString("RECORD_IDS");
                docInfo.put("RECORD_IDS", recordIds);
                JSONObject workflowInfo = WorkflowAPIUtils.getDocConfiguration(userBean);
                        if (workflowInfo != null){
                        docInfo.put("workflowInfo",workflowInfo);
                        }
            } else {
                docInfo.put("COLLAB_ID",WMSUtil.getCollaborationID(userBean));
            }


            docInfo.put("FINAL_INFO", markAsFinalObj);



            ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(resourceInfo.getOwner(), fileId);
            ZWLibraryInfo libraryInfo = fsApi.getLibraryInfo(resourceInfo.getOwner(), resourceInfo.getResourceId());
            int libraryType = libraryInfo.getLibraryType();
            if(WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY == libraryType) {
                docInfo.put("IS_TEMPLATE", "true");
            }

            docInfo.put("SERVICE_NAME", fileInfo.getAssociatedService());
            if (WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE.equals(fileInfo.getAssociatedService())) {
                String thirdPartyId = fsApi.getThirdpartyId(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER);
                docInfo.put("GDRIVE_DOCUMENT_ID", thirdPartyId);
            }

            boolean isOrgPublic = false;
            boolean isPublic = false;
            boolean autoPublish = false;
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED) != null) {
                isOrgPublic = (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED);
            }
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED) != null) {
                isPublic = (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED);
            }
            
            /*
             * 0: PRIVATE
             * 1: INTERNAL
             * 2: PUBLIC
             */
            
            if (isOrgPublic){
                docInfo.put("PUBLISH_SCOPE", 1);
            }
            else if(isPublic) {
                docInfo.put("PUBLISH_SCOPE", 2);
            }
            else {
                docInfo.put("PUBLISH_SCOPE", 0);
            }
            
            
            
            // PUBLIC is only ever set to "YES"; when the document is not published the key is
            // absent, not "NO".
            if (isOrgPublic || isPublic ) {
                docInfo.put("PUBLIC", "YES");
            }

            /*Custom domain*/

            String customDomain = fsApi.getCustomDomain(resourceInfo.getResourceId(), currentUserZuid, httpReq);
            if(customDomain != null && !customDomain.isEmpty()){
                    docInfo.put("custom_domain", customDomain);     
            } else {
                docInfo.put("custom_domain","");
            }

            if(libraryType == WriterConstants.RESOURCE_TYPE.CRM_LIBRARY) {
                bool = "true";
            }

            docInfo.put("ISSHARED", bool);

            /*To get share information*/
            boolean sharedWithMe = true;
            // Defaults to true, so a failed permission lookup reports the document as shared with
            // the current user.
            try {
                ZWResourcePermissionInfo permInfo = fsApi.getAllPermissionInfo(currentUserZuid, resourceInfo.getResourceId());
                sharedWithMe = permInfo.isShared();
            } catch(Exception e) {
                LOGGER.info("Exception in getting permission");
            }

            docInfo.put("SHARED_WITH_ME", sharedWithMe);

            if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH) != null) {
                String orgPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH);
                docInfo.put("ORGPUB_SCOPE", "corporate");
                // A missing or "-1" published version means no pinned version, which turns
                // autoPublish on. Either the org or the public scope alone is enough.
                if (orgPubVersion == null || "-1".equals(orgPubVersion)) {
                    orgPubVersion = "-1";
                    autoPublish = true;
                }
            }
            if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_PUBLIC) != null) {
                String externalPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
                docInfo.put("PUB_SCOPE", WriterConstants.ZFS.PUBLIC_SPACE);
                if ( externalPubVersion == null || "-1".equals(externalPubVersion)) {
                    externalPubVersion = "-1";
                    autoPublish = true;
                }
            }

            // The same flag is written under two keys, and both must stay in step.
            docInfo.put("autopublish", autoPublish);
            docInfo.put("AUTO_PUBLISH", autoPublish);
        
            
            /*Fetch notification rule if any*/
            int rule = DocUtil.getCachedNotificationRule(userBean, Arrays.asList(new String[]{currentUserZuid})).optInt(currentUserZuid);
            // optInt yields 0 when the user has no entry, so only an explicit -1 is mapped to
            // NO_NOTIFICATION; a missing rule is sent as "0".
            rule = rule == -1 ? WriterConstants.NotificationRule.NO_NOTIFICATION : rule;
            docInfo.put("NOTIFY_RULE", String.valueOf(rule));

            /*Fetch document description if any*/
            String resourceDescription = fsApi.getResourceDescription(userBean.getOwnerZuidString(), userBean.getResourceId());

            if(resourceDescription != null && !resourceDescription.isEmpty()){
                docInfo.put("description", resourceDescription);
            }

            String title = fsApi.getResourceTitle(userBean.getOwnerZuidString(), userBean.getResourceId());
            
            // Falls back to the resource name when no separate title is stored.
            if(title == null || title.isEmpty()) {
                title = resourceInfo.getName();
            }
            docInfo.put("title", title);



            String parentId = null;
            try {
                LOGGER.log(Level.INFO, "Getting permission for user:{0}, parent id:{1}", new Object[]{currentUserZuid, resourceInfo.getParentId()});
                // The parent id is exposed only when the user has a non-zero permission on the
                // parent; a failed check leaves it null.
                if (fsApi.getAllPermissions(currentUserZuid, resourceInfo.getParentId()) != 0) {
                    parentId = resourceInfo.getParentId();
                }
            } catch (Exception e) {
                LOGGER.info("EXCEPTION IN GETTING FOLDER PERMISSION FOR " + currentUserZuid + ", PARENT ID:" + resourceInfo.getParentId());
            }

            docInfo.put("PARENT_ID", parentId);
            docInfo.put("BASE_PARENT_ID", libraryInfo.getLibraryId());
            
            docInfo.put("FOLDER", (resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.FOLDER) ? true : false);
            
            JSONObject orgInfo = fsApi.getOrgDetailsForResource(currentUserZuid, resourceInfo.getResourceId());
            if(orgInfo != null) {
                // A null default lets an absent and an empty team id both be skipped.
                String teamId = orgInfo.optString("team_id", null);
                if(teamId != null && teamId.length() > 0) {
                     docInfo.put("TEAM_ID", teamId);
                }
                docInfo.put("EDITION", orgInfo.optString("edition"));
                
                // A license lookup failure only drops bundle_type and plan_name; the rest of
                // docInfo is still returned.
                try {
                    JSONObject serviceInfo = fsApi.getServiceDetails(userBean);
                    String serviceZid = serviceInfo.optString("ZID");
                    String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid), serviceZid);
                        License license = LicenseUtils.getLicense(creditPointsZid);
                        docInfo.put("bundle_type", license.getBundleType().toString().toLowerCase());
                        docInfo.put("plan_name", license.getPlanName());
                    }
                catch(Exception e) {
                        LOGGER.log(Level.WARNING, "Exception in getting license/bundle types", e);
                        LOGGER.log(Level.INFO, "Plan name and bundle type not set for RID: {0}, ZUID: {1}", new Object[]{resourceInfo.getResourceId(), currentUserZuid});
                    
                }
            }
            docInfo.put("is_direct_wd_document", isClientCacheSupported(httpReq, userBean));
            
            boolean isAuthIdShared = false;
            if(httpReq != null && httpReq.getAttribute("ZW_IS_APPENTITY_SHARE") != null) {
                LOGGER.log(Level.INFO, "Is app entity share from attribute: {0}", httpReq.getAttribute("ZW_IS_APPENTITY_SHARE"));
                isAuthIdShared = (boolean) httpReq.getAttribute("ZW_IS_APPENTITY_SHARE");
            }
            docInfo.put("is_authid_share", isAuthIdShared);
        }
        catch (Exception exp) {
                // Any other failure discards everything built so far and returns null instead of a
                // partial object.
                LOGGER.log(Level.WARNING, " Error in docinfo construction : ownerZuid: "+resourceInfo.getOwner() +" resourceId: "+resourceInfo.getResourceId()+" fileId: "+fileId, exp);
        return null;
        }
        return docInfo;
    }

    
}
