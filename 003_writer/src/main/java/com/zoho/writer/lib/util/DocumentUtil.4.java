package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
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
import java.io.File;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONObject;

public abstract class DocumentUtil {
    
private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());
    
    
    public static boolean updateUserColor(DocumentDetailsBean userBean,String color)
    {
        String authorId = userBean.getOwnerZuidString();
        String docId  = userBean.getDocumentId();
        String currentUser = userBean.getCurrentUserZuidString();
        
        try
        {
            String serviceName = getServiceName(authorId, docId, userBean.getDocumentManagement());

            
            LOGGER.log(Level.INFO, "ZUID: {0}  DOCID: {1} UPDATING COLOR INFO FOR USER: {2} COLOR:{3}", new Object[]{authorId, docId,currentUser,color});
            
            JSONObject json = getDocumentProperty(userBean);
            JSONObject colorsInfo  = json.optJSONObject("COLORS");
            // A document property without a COLORS object makes this put throw, so the method logs
            // and returns false.
            colorsInfo.put(userBean.getCurrentUserZuidString(), color);
            
            json.put("COLORS",colorsInfo);
            //Setting in Redis cache too
            ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(userBean.getResourceId()), userBean.getCurrentUserZuidString(), color);
            LOGGER.log(Level.INFO,"User color set in redis: {0}",currentUser);

            return saveDocumentProperty(userBean, json, serviceName);
        }   
        catch(Exception e)
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN UPDATING COLOR INFO FOR USER: {2} COLOR: {3}", new Object[]{authorId, docId,currentUser,color});
            return false;
        }
       
    }

    public static String getContentDisposition(String usragnt) {
       String fileStr = "filename=\"";
        try {
            // Only user agents containing "Firefox" get the extended filename* form; a null agent
            // gets the plain form.
            if ((usragnt != null)
                    && (usragnt.indexOf("Firefox") != -1)) {
                fileStr = "filename*=\"";
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "getContentDisposition exception", e);
        }
        return fileStr;
    }

    public static String getDocumentName(String resourceId,DocumentManagement documentManagement)throws Exception{
        try{
            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
            
            if(resourceInfo == null) {
                 return null;
            }
            else
            {
               // Backslashes and single quotes in the name are passed to the escaping helper
               // before the name is returned.
               return GeneralUtils.addEscapeCharacters(resourceInfo.getName(),"\\\\","'");
            }
        }catch(Exception e){return null;}
    }
    
    
     /**
      * Builds the client-facing document info from the resource, the storage API and attributes
      * set on the request; httpReq may be null, in which case write permission, publish flags and
      * client caching all read as false.
      */
     public static JSONObject getDocInfoObjectZFSNG( DocumentDetailsBean userBean,ZWResourceInfo resourceInfo,HttpServletRequest httpReq)
     {
        JSONObject docInfo = new JSONObject();
          String fileId = "-1";
        try
        {
            fileId = userBean.getDocumentId();
            String currentUserZuid = userBean.getCurrentUserZuidString();
            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            ZWDocumentManagementApi fsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            
            JSONObject serviceDetails = fsApi.getServiceDetails(resourceInfo, userBean);
            CommonUtils.mergeJSON(docInfo, serviceDetails);
            docInfo.put("DOCUMENT_ID",String.valueOf(fileId));
            // A cloned request reports the clone as RID and keeps the stored resource id as
            // ORIGINAL_RID.
            String clonedRid = httpReq != null ? (String)httpReq.getAttribute("CLONED_RID") : null;
            if(clonedRid != null){
                docInfo.put("RID", clonedRid);
                docInfo.put("ORIGINAL_RID", resourceInfo.getResourceId());
            }
            else{
                docInfo.put("RID",resourceInfo.getResourceId());
            }
            docInfo.put("DOCUMENT_NAME",resourceInfo.getName());
            docInfo.put("DOCUMENT_NAME_HTML", iamApi.encodeHTML(resourceInfo.getName()));
            docInfo.put("DOCUMENT_NAME_URL", resourceInfo.getResourceId());
            docInfo.put("CREATED_DATE_LONG", resourceInfo.getCreatedTime());
            docInfo.put("LAST_MODIFIED_TIME_LONG",resourceInfo.getStatusChangeTime());

             int shared = fsApi.getResourcePermissionsCount(resourceInfo.getOwner(),resourceInfo.getResourceId(),"-1"); 
             LOGGER.info("SHARED INFO COUNT: resourceId :"+resourceInfo.getResourceId()+" PERMISSION::"+shared);

            // One or more permission entries marks the document as shared; the count is read for
            // the owner, not the current user.
            String bool = (shared >= 1) ? "true" : "false";
            ZWIAMUser creatorObj = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
            // An unknown IAM user shows as "Guest"; a known user without a full name falls back to
            // the creator ZUID.
            String creator = (creatorObj != null) ? creatorObj.getFullName() : "Guest";
            creator = (creator != null) ? creator : resourceInfo.getCreator();
            docInfo.put("CREATOR",creator);
            docInfo.put("CREATOR_HTML",iamApi.encodeHTML(creator));

            docInfo.put("CREATOR_ZUID",resourceInfo.getCreator());
            docInfo.put("OWNER_ZUID",resourceInfo.getOwner());

            ZWVersionInfo versionInfo  = fsApi.getTopVersionInfo(resourceInfo.getOwner(),resourceInfo.getResourceId(), true, true);
            // The version fields are added only when top version info exists.
            if(versionInfo != null){
                docInfo.put("DOCS_VERSION", fsApi.getTopVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), true));
                docInfo.put("VERSION_ID", versionInfo.getVersionId());
            }

            //CATEGORY
            String categ="";
            int status = resourceInfo.getStatus();
            String docState = "active";
            // Any non-active status is categorised TRASHED, drafts included; the separate state
            // field below still tells trashed and draft apart, and other non-active statuses keep
            // state "active".
            if(status != WriterConstants.RESOURCE_STATUS.ACTIVE)
            {
                categ = "TRASHED";
            }
            else if(currentUserZuid.equals(resourceInfo.getCreator()))
            {
                    categ = "OWNED";
            }
            else
            {
                categ = "SHARED";
            }

            docInfo.put("CATEGORY",categ);
            if(status == WriterConstants.RESOURCE_STATUS.TRASHED){
                docState = "trashed";
            }
            else if(status == WriterConstants.RESOURCE_STATUS.DRAFT){
                docState = "draft";
            }
            docInfo.put("state",docState);

            boolean isWriteAllowed = false;
            // Write access comes from the maximum permission stored on the request, not from the
            // resource itself.
            if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) != null) {
                int roleValue = (Integer) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
                isWriteAllowed = DocumentUtil.hasWriterPermission(roleValue);
            }
            docInfo.put("WRITE_PERMISSION", isWriteAllowed);

            
            //LASTMODIFIEDBY
            String lastAuthorZUID = resourceInfo.getModifiedBy().split(",")[0];
            String lastAuthor = null;
            if(lastAuthorZUID.startsWith("$")){
               lastAuthor = getGuestUserName(resourceInfo.getResourceId(), lastAuthorZUID, userBean.getDocumentManagement());
            }
            else{
                lastAuthor = UserUtils.getFullName(lastAuthorZUID);
            }

            // Falls back to the raw ZUID when no display name is found.
            lastAuthor  = (lastAuthor != null) ? lastAuthor : lastAuthorZUID;
            docInfo.put("LASTMODIFIEDBY",lastAuthor);
            docInfo.put("LASTMODIFIEDBY_HTML",iamApi.encodeHTML(lastAuthor));

            docInfo.put("LASTMODIFIEDBY_ZUID",lastAuthorZUID);

             //ADDTIONAL INFO

            String additionalInfoStr = resourceInfo.getExtraProperties();
            JSONObject additionalInfoJson = new JSONObject();
            JSONObject markAsFinalObj = new JSONObject();
            // When the extra properties are unparseable, the empty object is kept, so FINAL_INFO
            // stays empty and the collab id is fetched from the storage API instead.
            if(additionalInfoStr != null)
            {
                try
                {
                    additionalInfoJson = new JSONObject(additionalInfoStr);

                }
                catch(Exception e)
                {
                    LOGGER.log(Level.WARNING,"Exception in additionalInfo string, additionalInfoStr :" + additionalInfoStr);
                }

                //FINAL INFO 
                String markAsFinalStr = additionalInfoJson.optString("FINAL_INFO");
                // optString returns an empty string for an absent key, so only a present
                // FINAL_INFO is parsed; a malformed one throws and the whole method returns null.
                if (!"".equals(markAsFinalStr) && markAsFinalStr != null) 
                {
                markAsFinalObj = new JSONObject(markAsFinalStr);
                }

                String collabId = "-1";
                if(additionalInfoJson.has("COLLAB_ID")){
                   collabId = additionalInfoJson.optString("COLLAB_ID");
                }
                else{
                    collabId = fsApi.getCollabId(resourceInfo.getOwner(), resourceInfo.getResourceId());
                }

                String recordIds = additionalInfoJson.optString("RECORD_IDS");

                docInfo.put("COLLAB_ID", collabId);
                docInfo.put("RECORD_IDS", recordIds);
            
                JSONObject workflowInfo = WorkflowAPIUtils.getDocConfiguration(userBean); 
            
                if(workflowInfo != null)
                    docInfo.put("workflowInfo", workflowInfo);
            
            }
            else{
                docInfo.put("COLLAB_ID", WMSUtil.getCollaborationID(userBean));
            }
            
            docInfo.put("FINAL_INFO",markAsFinalObj);


            //TEMPLATE
            ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(resourceInfo.getOwner(), fileId);
            ZWLibraryInfo libraryInfo = fsApi.getLibraryInfo(resourceInfo.getOwner(), resourceInfo.getResourceId());
           int libraryType = libraryInfo.getLibraryType();
           if(WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY == libraryType)
           {
                docInfo.put("IS_TEMPLATE","true");
           }
           
            //GDRIVE
            docInfo.put("SERVICE_NAME", fileInfo.getAssociatedService());
            if(WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE.equals(fileInfo.getAssociatedService())){
                String thirdPartyId = fsApi.getThirdpartyId(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER);
                docInfo.put("GDRIVE_DOCUMENT_ID",thirdPartyId);
            }
            
            boolean isOrgPublic= false;
            boolean isPublic = false;
            boolean autoPublish = false;
            // Code for populating the Publish Scope
            if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED) != null) {
               isOrgPublic = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_ORGPUBLISHED); 
            }
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED) != null)
            {
                isPublic = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_PUBLISHED); 
            }
            
            // Org publishing takes precedence: 1 for org, 2 for public only, 0 for neither, while
            // PUBLIC is YES if either is set.
            if(isOrgPublic)         
            {
                docInfo.put("PUBLISH_SCOPE",1);
            }
            else if(isPublic)       
            {
                docInfo.put("PUBLISH_SCOPE",2);
            }
            else        
            {
                docInfo.put("PUBLISH_SCOPE",0);
            }
            
            if(isOrgPublic || isPublic)
            {
                docInfo.put("PUBLIC","YES");
            }
            
            String customDomain = fsApi.getCustomDomain(resourceInfo.getResourceId(), currentUserZuid,httpReq);

            if((customDomain != null) && (!customDomain.isEmpty())){
                docInfo.put("custom_domain", customDomain);
            }
            else{
                docInfo.put("custom_domain", "");
            }

            //Code for populating the share status of the document

                if (libraryType == WriterConstants.RESOURCE_TYPE.CRM_LIBRARY) {
                    bool = "true";
                }

            docInfo.put("ISSHARED", bool);

                // Defaults to true, so a failed permission lookup reports the document as shared
                // with the current user.
                boolean sharedWithMe = true;
                try{
                    ZWResourcePermissionInfo permInfo  = fsApi.getAllPermissionInfo(currentUserZuid, resourceInfo.getResourceId());
                    sharedWithMe  = permInfo.isShared();
                }
                catch(Exception e)
                {
                    LOGGER.info("Exception in getting permission");
                }

                docInfo.put("SHARED_WITH_ME", sharedWithMe);

                if (fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1",WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH) != null) {
                String orgPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH);

                // Setting it as corporate if the publish scope is org
                docInfo.put("ORGPUB_SCOPE", "corporate");
                // A missing or "-1" published version means no fixed version is published, which
                // is reported as auto-publish; either the org or the public scope alone sets the
                // flag.
                if (orgPubVersion == null || "-1".equals(orgPubVersion)) {
                    orgPubVersion = "-1";
                    autoPublish = true;
                }
            }

            if(fsApi.getResourcePermission(resourceInfo.getOwner(), resourceInfo.getResourceId(), "-1", WriterConstants.SHARE.SHAREDTYPE_PUBLIC) != null){
                   String externalPubVersion = fsApi.getPublishedVersion(resourceInfo.getOwner(), resourceInfo.getResourceId(), WriterConstants.SHARE.SHAREDTYPE_PUBLIC);
                   // Setting it as pub if the publish scope is on public space 

                   docInfo.put("PUB_SCOPE", WriterConstants.ZFS.PUBLIC_SPACE);
                   if (externalPubVersion == null || "-1".equals(externalPubVersion)) {
                        externalPubVersion = "-1";
                        autoPublish = true;
                   }
            }


            

            //check for autopublish
            docInfo.put("autopublish",autoPublish);
            docInfo.put("AUTO_PUBLISH",autoPublish);

            //Notification Rule for Collaborator
            
            int rule = DocUtil.getCachedNotificationRule(userBean, Arrays.asList(new String[]{currentUserZuid})).optInt(currentUserZuid);
            
            rule = (rule == -1) ? WriterConstants.NotificationRule.NO_NOTIFICATION : rule;
            
            docInfo.put("NOTIFY_RULE",String.valueOf(rule));

            //Description
            String resourceDescription  = fsApi.getResourceDescription(userBean.getOwnerZuidString(),userBean.getResourceId());

            //adding description feild in docinfo object
            if(resourceDescription!=null && !resourceDescription.isEmpty()){
                    docInfo.put("description",resourceDescription);
            }

            //Getting the title of document, falling back to its name
            String title = fsApi.getResourceTitle(userBean.getOwnerZuidString(),userBean.getResourceId());
            if((title==null || title.isEmpty())){
                title = resourceInfo.getName();
            }
            docInfo.put("title",title);
            String parentId = null;
            try{
                LOGGER.log(Level.INFO,"Getting permission for user:{0}, parent id:{1}",new Object[]{currentUserZuid,resourceInfo.getParentId()});
                // The parent is exposed only when the current user holds some permission on it; a
                // failed lookup also leaves it null.
                if (fsApi.getAllPermissions(currentUserZuid, resourceInfo.getParentId()) != 0) {    
                    parentId = resourceInfo.getParentId();
                }
            }catch(Exception e){
                LOGGER.info("EXCEPTION IN GETTING FOLDER PERMISSION FOR " + currentUserZuid+", PARENT ID:"+resourceInfo.getParentId());
            }
           docInfo.put("PARENT_ID", parentId );
           docInfo.put("BASE_PARENT_ID", libraryInfo.getLibraryId());
           docInfo.put("FOLDER", (resourceInfo.getResourceType().intValue() == WriterConstants.RESOURCE_TYPE.FOLDER) ? true : false);

           // Organisation details of Document
            JSONObject orgInfo = fsApi.getOrgDetailsForResource(currentUserZuid, resourceInfo.getResourceId());
            if (orgInfo != null) {
                String teamId = orgInfo.optString("team_id", null);
                // A null or empty team id is left out rather than written as an empty value.
                if (teamId != null && teamId.length() > 0) {
                    docInfo.put("TEAM_ID", teamId);
                }
                docInfo.put("EDITION",orgInfo.optString("edition"));
            
                // A license lookup failure only drops bundle_type and plan_name; the rest of the
                // document info is still returned.
                try{
                    JSONObject serviceInfo = fsApi.getServiceDetails(userBean);
                    String serviceZid   = serviceInfo.optString("ZID");
                    String creditPointsZid = ZWServiceOrgUtils.getZidForCreditPoints(LicenseUtils.getServiceName(serviceZid),serviceZid);
                    License license  = LicenseUtils.getLicense(creditPointsZid);
                    docInfo.put("bundle_type",license.getBundleType().toString().toLowerCase());
                    docInfo.put("plan_name", license.getPlanName());
                }
                catch(Exception e){
                    LOGGER.log(Level.WARNING, "Exception in getting license/bundle types", e);
                    LOGGER.log(Level.INFO, "Plan name and bundle type not set for RID: {0}, ZUID: {1}", new Object[]{resourceInfo.getResourceId(), currentUserZuid});
                }
            }

            docInfo.put("is_direct_wd_document",isClientCacheSupported(httpReq,userBean));
            return docInfo;

        }
        catch(Exception exp)
        {
            LOGGER.log(Level.WARNING, " Error in docinfo construction : ownerZuid: " + resourceInfo.getOwner() + " resourceId: " + resourceInfo.getResourceId() + " fileId: "+fileId, exp);
        }

        return null;
     }

     public static boolean isClientCacheSupported(HttpServletRequest httpReq, DocumentDetailsBean docDetails)
     {
        // Client caching applies only when the request says whether access is through app
        // permission alone.
        if (httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE) != null) 
        {
            boolean isAppEntityShare = (boolean)httpReq.getAttribute(WriterConstants.ZFSNG.HAS_APP_PERMISSION_ALONE); 
            
            // matches requires the whole app name to equal one of the four names; a document
            // without app role info never qualifies.
            boolean isAppSupported = (docDetails.getAppRoleInfo() != null ) && (docDetails.getAppRoleInfo().getAppName().matches("teamdrive|WRITER|MACAPP_WD|MACAPP_DOCS"));
               
            LOGGER.log(Level.INFO,"Integration request value isAppEntityShare: {0}, isAppSupported: {1} ",new Object[]{isAppEntityShare,isAppSupported});
            
            // Access granted only through an app-level share disables client caching even for a
            // supported app.
            return isAppSupported && (!isAppEntityShare);
        }
        
        return false;
     }

    public static JSONObject getAppConfigFromDocBean(DocumentDetailsBean docBean)
    {
    	AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
    	return getAppConfig(appRoleInfo);
    }

    private static boolean isDefaultRemoteApp(String appName)
    {
    	// Names are matched exactly and case-sensitively; null is never a remote app.
    	if("REMOTE".equals(appName) || "remote_finance".equals(appName) || "remote_recruit".equals(appName) ||
                "remote_workerly".equals(appName)|| "remote_contracts".equals(appName)
                || "remote_crm".equals(appName)|| "remote_people".equals(appName) || "remote_connect".equals(appName) || "remote_mail".equals(appName) || "remote_campaigns".equals(appName) || "remote_cliq".equals(appName) || "remote_marketingautomation".equals(appName) || "remote_bigin".equals(appName) || "remote_calendar".equals(appName) || "remote_writer".equals(appName))
    	{
    		return true;
    	}
    	return false;
    }

    public static JSONObject getAppConfig(AppRoleInfoBean appRoleInfo)
    {
    	String appName = appRoleInfo.getAppName();
    	// Cached configs are returned as stored; only a freshly built one is returned as a copy.
    	JSONObject appConfig = WriterConstants.APPSETTINGS.getAppConfig(appName);
    	
        if(appConfig == null)
        {
        	String filePath  = null;
                try
                {
                    if("CONTRACT_MGMT".equals(appName))
                    {
                            filePath = "contract_mgmt_appsettings.json";
                    }
                    else if(isDefaultRemoteApp(appName))
                    {
                            filePath = "remote_appsettings.json";
                    }
                    else if("WRITER".equals(appName))
                    {
                            filePath = "writer_appsettings.json";
                    }
                    else if("GDRIVE".equals(appName))
                    {
                            filePath = "storage_service_appsettings.json";
                    }
                    else if("CRM_LIBRARY".equals(appName))
                    {
                            filePath = "workspace_library_appsettings.json";
                    }
                    else if("MAILMERGE_LIBRARY".equals(appName))
                    {
                            filePath = "mailmerge_appsettings.json";
                    }
                    else if("CRM_VERTICAL_MAILMERGE_LIBRARY".equals(appName))
                    {
                            filePath = "crmvertical_library_appsettings.json";
                    }
                    else if("MACAPP_WD".equals(appName) || "MACAPP_DOCS".equals(appName))
                    {
                            filePath = "macapp_appsettings.json";
                    }
                    else if("WRITERDEMO".equals(appName))
                    {
                            filePath = "writerdemo_appsettings.json";
                    }
                    else if("remote_wiki".equals(appName) || "teamdrive".equals(appName) || "recruit_attachment".equals(appName) || "wiki".equals(appName)||"salesiq".equals(appName)||"label".equals(appName) || "screenplay".equals(appName) || "insight".equals(appName)|| "screenplay_writer".equals(appName))
                    {
                            filePath =  appName+"_appsettings.json";
                    }
                    filePath = GeneralUtils.webinf_path + File.separator + "conf" + File.separator + filePath;
                    String fileContent = FileUtil.readFile(filePath);
                    appConfig = new JSONObject(fileContent);
                    AppSettingsUtil.addIncludedFiles(appConfig);

                    // The defaults are copied through a string round trip so merging the app file
                    // into them leaves the shared default config unchanged.
                    JSONObject mergedConfig = new JSONObject(WriterConstants.APPSETTINGS.getDefaultConfig().toString());
                    CommonUtils.mergeWithUpdateJSONObjects(mergedConfig, appConfig, true);
                    WriterConstants.APPSETTINGS.putAppConfig(appName, mergedConfig);
                    // A copy is returned so callers changing it do not alter the cached config.
                    return new JSONObject(mergedConfig.toString());
            }
            catch(Exception e)
            {
                    LOGGER.log(Level.WARNING,"Exception in reading app settings JSON ",e);                                                    
            }
        }
        return appConfig;
    }

    public static boolean hasWriterPermission(int maxPermission){
        boolean status = false;
        try {
            // True only when every bit of PERMISSION_WRITE is set in the mask; extra permission
            // bits are ignored.
            status = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception message: " + e.getMessage());
        }

        return status;
    }
}
