/*
 * Keeps per-thread context for calls to solution servers and builds the URLs, query parameters and
 * credentials those calls carry. Three ThreadLocals hold a fallback user id, an internal-call flag
 * and a map of file bytes; each is set and cleared by paired static methods, and a value stays on
 * the thread until its remove method runs. getRequestUrl gives the base agent URL,
 * buildRequestUrlWithTicket appends path segments chosen from attributes of the current servlet
 * request, and setUserTicketAndIp or setRequestAuthentication attach credentials.
 * makeVersionForRid saves a version from JSON bytes and reports the outcome in its returned JSON
 * instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.zfsng.client.Base62EncoderDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SolutionsUtil
{

    private static final Logger LOGGER = Logger.getLogger(SolutionsUtil.class.getName());
    
    /**
     * Fallback user id read by getOauthTokenForScope when UserUtils.getZUID gives null or "-1"; it
     * starts as null on every thread.
     */
    public static final ThreadLocal<String> CURRENT_USER_ID = ThreadLocal.withInitial(() -> {return null;});
        
    /**
     * Whether the current thread is serving an internal call.
     */
    private static final ThreadLocal<Boolean> IS_INTERNAL_THREAD = ThreadLocal.withInitial(() -> {return false;});

    
    /**
     * File bytes keyed by name, filled by setRidFilesinThread or setMultipleDFiles and read
     * through getRidFileMap. It stays null until one of them gets a non-empty map, and both remove
     * methods clear this same slot.
     */
    public static final ThreadLocal<Map<String, byte []>> RID_ZIP = ThreadLocal.withInitial(() -> {return null;});
    
    /**
     * Gives null when nothing has been set on this thread or after removal.
     */
    public static Map<String,byte []> getRidFileMap()
    {
        return RID_ZIP.get();
    }

    private static void setRidZip(Map<String,byte []> fileMap)
    {
        RID_ZIP.set(fileMap);
    }

    private static void removeRidZip()
    {
        RID_ZIP.remove();
    }
    
    /**
     * Read once when the class loads; only the exact string "true" turns OAuth on, so a missing
     * property or any other value leaves it off.
     */
    public static final boolean IS_OAUTH_ENABLED = ("true".equals(GeneralUtils.getProperty("isOAuthEnabledForSolutions")));
    
    public static void setCurrentZuidForSolution(String zuid)
    {
        CURRENT_USER_ID.set(zuid);
    }
    
    public static void removeCurrentZuidForSolution()
    {
        CURRENT_USER_ID.remove();
    }
    
    public static String getCurrentZuidForSolution()
    {
        return CURRENT_USER_ID.get();
    }

    public static void setIsInternalThread()
    {
        IS_INTERNAL_THREAD.set(true);
    }

    public static void removeIsInternalThread()
    {
        IS_INTERNAL_THREAD.remove();
    }

    /**
     * False unless setIsInternalThread ran on this thread and removeIsInternalThread has not run
     * since.
     */
    public static boolean IsInternalThread()
    {
        return IS_INTERNAL_THREAD.get();
    }
    
    /**
     * Request's zuid and scope is taken and the oauth token's required for that zuid from iam is made available
     * @return oauth token or null
     */
    public static String getOauthTokenForScope(String solutionName) throws Exception
    {
        // With OAuth off no token is looked up at all, and callers get null.
        if(!SolutionsUtil.IS_OAUTH_ENABLED)
        {
            return null;
        }
        String domainUrl = null;
        
        String zuid = UserUtils.getZUID();
        // If the thread value is unset as well, zuid stays null and is passed on unchanged.
        if(zuid == null || "-1".equals(zuid))
        {
            zuid = SolutionsUtil.getCurrentZuidForSolution();
        }
        
        String redisKeyForRefreshToken = RedisKeys.forUserAuthToken(zuid, solutionName);
        // The client id can be null while the service name is present; only a missing service name
        // stops the lookup.
        String oauthClientID = WriterConstants.SOLUTIONS.solutionOauthClientIdMap.getOrDefault(solutionName, null);
        String oauthServiceName = WriterConstants.SOLUTIONS.solutionOauthServiceNameMap.getOrDefault(solutionName, null);
        if(oauthServiceName == null)
        {
            return null;
        }

        // For a service name S the scopes are S.Content.ALL and a fixed drive-files scope.
        String[] scopes = 
        {
            oauthServiceName+".Content.ALL",
            "TeamDrive.files.ALL"
        };
        
        // domainUrl is never assigned above, so it is always null here.
        return OAuthUtil.getIAMOAuthToken(zuid, redisKeyForRefreshToken, oauthClientID, scopes, oauthServiceName, oauthServiceName, domainUrl);
    }
    
    /**
     * Checks whether a refresh token is stored for the current user and the document's solution.
     */
    public static boolean isRefreshTokenPresent(DocumentDetailsBean docDetailsBean) throws Exception 
    {
        if(!SolutionsUtil.IS_OAUTH_ENABLED)
        {
            return false;
        }
        
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
        // The solution name comes from the resource id, through the management API chosen for this
        // bean.
        String solutionName = documentMgmtApi.getSolutionName(docDetailsBean.getResourceId());
        String iamServiceName = WriterConstants.SOLUTIONS.solutionOauthServiceNameMap.getOrDefault(solutionName, null);
        if(iamServiceName == null)
        {
            return false;
        }
        
        // The lookup is keyed by the current user's zuid and the IAM service name, not by the
        // solution name.
        return OAuthUtil.isRefreshTokenPresentInDB(docDetailsBean.getCurrentUserZuidString(), iamServiceName);
    }

    /**
     * Never throws: every exception is logged and gives {"STATUS":"FAILED"}. On success it returns
     * the detail from makeVersionForEditor with STATUS set to SUCCESS. It always works through a
     * fixed document manager constant, whatever the resource.
     */
    public static JSONObject makeVersionForRid(String owner, String resourceId, List<String> authors, long versionTime, boolean isMinorVersion,String notes, boolean isHiddenVersion,boolean changeToActiveState, byte[] contentBytes, byte[] opsChangesFile)
    {
        JSONObject failureResp = new JSONObject().put("STATUS", "FAILED");
        try
        {
            LOGGER.log(Level.INFO, "Make version internal API called: RID: {0}, zid: {1},  changeToActiveState: {2} ", new Object[]{resourceId, owner, changeToActiveState});

            DocumentManagement mgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
            ZWDocumentManagementApi wdApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(mgnt);
            
            if(changeToActiveState)
            {
                // This runs before the version is made; a false result is only logged and does not
                // stop the save.
                boolean isStateChanged = wdApi.updateResourceStatus(owner, resourceId);
                LOGGER.log(Level.INFO, "Resource state change API response: RID: {0}, zid: {1} status: {2},  ", new Object[]{resourceId,owner, isStateChanged});     
            }
            
            // Used both as the fallback author and as the current user in the details bean.
            String currentZuid = UserUtils.getZUID();
            
            // The version is credited to the given authors, or to the ZUID of the current request
            // when no authors are given.
            List<String> versionAuthors = new ArrayList<>();
            if(authors != null && !authors.isEmpty())
            {
                versionAuthors.addAll(authors);
            }
            else
            {
                versionAuthors.add(currentZuid);
            }
            
            ZWResourceInfo resourceInfo = wdApi.getResourceDetail(resourceId);
            // The service file id is resolved from the resource detail and becomes the bean's
            // document id.
            String docId = ZWApiFactory.getInstance().getZWFileApi(mgnt).getServiceFileId(resourceInfo);
            DocumentDetailsBean detailsBean = new DocumentDetailsBean(owner,currentZuid, docId, resourceId, 1, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS));
            // Bytes are decoded with the platform default charset and must hold a JSON object;
            // null bytes or non-object text throw and end in the FAILED response.
            JSONObject jsonContent = new JSONObject(new String(contentBytes));
            DocumentSaveBean saveBean = new DocumentSaveBean(jsonContent, versionAuthors, null, notes);
            saveBean.setVersionTime(versionTime);
            saveBean.setHiddenVersion(isHiddenVersion);
            saveBean.setMinorVersion(isMinorVersion);
            
            JSONObject versionDetail = wdApi.makeVersionForEditor(detailsBean, saveBean,  opsChangesFile);

            // A null detail also returns FAILED, without a log line.
            if(versionDetail==null)
            {
                return failureResp;
            }
            
            LOGGER.log(Level.INFO, "Make version internal API response: {0} ", versionDetail);

            // The STATUS key is added to the object returned by the API itself, not to a copy made
            // here.
            versionDetail.put("STATUS","SUCCESS");
            return versionDetail;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in making version for rid ", e);
            return failureResp;
        }
    }
    
    /**
     * Fetches all content of the resource's top version and stores it in this thread's file map. A
     * failing top-version lookup is logged and versionId stays null, yet the content fetch still
     * runs with that null. Errors are logged, never thrown.
     */
    public static void setRidFilesinThread(DocumentDetailsBean docDetailsBean)
    {
        String rid = docDetailsBean.getResourceId();
        String ownerId = docDetailsBean.getOwnerZuidString();
        LOGGER.log(Level.INFO, "Setting rid files in thread for rid: {0} user: {1}",new Object[]{rid,  docDetailsBean.getCurrentUserZuidString()});
        long time = System.currentTimeMillis();
        try
        {
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean);
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
            
            Map<String,byte [] > fileMap = null;
            String versionId = null;

            try
            {
                ZWVersionInfo topVersionInfo = documentMgmtApi.getTopVersionInfo(ownerId, rid);
                if(topVersionInfo != null)
                {
                    versionId = topVersionInfo.getVersionId();
                }
            }
            catch (Exception e)
            {
                LOGGER.log(Level.WARNING, "Exception while getting topVersionid for solution Document for the Owner : +" + ownerId + " RID : " + rid, e);
            }

            // Reached with versionId null when the lookup failed or found no top version.
            fileMap = fileApi.getAllContentForVersionId(docDetailsBean, versionId);

            // A null or empty map leaves the thread slot as it was, so a map set earlier on this
            // thread is neither replaced nor cleared.
            if(fileMap != null && fileMap.size() > 0)
            {
                LOGGER.log(Level.INFO, "FileMap is obtained from API, setting thread map of size: {0}",fileMap.size());
                setRidZip(fileMap); 
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in setting all files for rid ", e);
        }
        LOGGER.log(Level.INFO, "Time taken for setting rid in thread map: {0}", (System.currentTimeMillis() - time));
    }
    
    /**
     * Same flow as setRidFilesinThread but for an explicit list of files. A null array skips the
     * fetch, so nothing is stored.
     */
    public static void setMultipleDFiles(DocumentDetailsBean userBean , JSONArray dFileArray)
    {
        String rid = userBean.getResourceId();

        LOGGER.log(Level.INFO, "Setting Mutilple DFile for the RID : {0} Czuid: {1}",new Object[]{rid,  userBean.getCurrentUserZuidString()});
        long time = System.currentTimeMillis();
        try
        {
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);

            Map<String,byte [] > fileMap = null;
            
            if( dFileArray != null)
            {
                 fileMap = fileApi.getMultipleFiles(userBean, dFileArray); 
            }
            
            if(fileMap != null && fileMap.size() > 0)
            {
                LOGGER.log(Level.INFO, "FileMap is obtained from API, setting thread map of size: {0}",fileMap.size());
                setRidZip(fileMap); 
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in setting multiple Dfiles for rid ", e);
        }
        LOGGER.log(Level.INFO, "Time taken for setting rid in thread map: {0}", (System.currentTimeMillis() - time));
    }
    
    /**
     * Clears the whole thread map whatever rid is given; rid is used only in the log line.
     */
    public static void removeRidFilesinThread(String rid)
    {
        LOGGER.log(Level.INFO, "Removing rid files for: {0} ", rid);  
        removeRidZip();
    }

    /**
     * Identical in effect to removeRidFilesinThread: both clear the same thread slot.
     */
    public static void removeDfilesinThread(String rid)
    {
        LOGGER.log(Level.INFO, "Removing rid files for: {0} ", rid);  
        removeRidZip();
    }

    public static String getRequestUrl(String docId, String solutionName) throws Exception
    {
        if (WriterConstants.SOLUTIONS.solutionsServerUrl.containsKey(solutionName))
        {
            return "https://"+WriterConstants.SOLUTIONS.solutionsServerUrl.get(solutionName)+"/"+solutionName+"/v1/agent/";
        }
        else
        {
            LOGGER.log(Level.WARNING, "Solutions server configuration is not available : {0}", solutionName);
            throw new WriterException(418);
        }
    }
    
    public static void setUserTicketAndIp(Map<String, String> queryparam, Map<String, String> headers, String solutionName) throws Exception
    {
        // The service signature is added on both paths below.
        NetworkUtil.addZohoServiceSign(queryparam);
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        String ticket = iamApi.getCurrentTicket();
        // The ticket path needs a ticket whose token type is not "OAUTHTOKEN"; it sends the remote
        // user IP header and the ticket as a query parameter.
        if(ticket != null && !"OAUTHTOKEN".equals(iamApi.getCurrentTokenType()))
        {
            NetworkUtil.addRemoteUserIp(headers);
            queryparam.put("ticket", ticket);
        }
        else
        {
            // May be null when OAuth is off or the solution has no service name, and that null is
            // passed on as is.
            String oAuthToken = getOauthTokenForScope(solutionName);
            NetworkUtil.addZohoOauth(headers, oAuthToken);
        }
    }
    
    /**
     * Reads a Boolean attribute from the current request. No request or no attribute gives false,
     * and an attribute of another type fails the cast, is caught, and also gives false.
     */
    public static boolean isPublishedResourceRequest(String documentId)
    {
        try
        {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED) == null)
            {
                return false;
            }
            else
            {
                return (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED);
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in finding is published resource request", e);
            return false;
        }
    } 

    /**
     * Same pattern as isPublishedResourceRequest, for the external-share attribute.
     */
    public static boolean isExternalShareResourceRequest(String documentId)
    {
        try
        {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE) == null)
            {
                return false;
            }
            else
            {
                return (boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE);
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared resource request", e);
            return false;
        }
    }

    /**
     * The attribute must be an Integer; any other type fails the cast and is caught, giving 0.
     */
    public static Integer getMaxPermission(String documentId)
    {
        try
        {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            // A missing request or attribute, or any failure, gives 0.
            if (httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) == null)
            {
                return 0;
            }
            else
            {
                return (Integer) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared resource request", e);
            return 0;
        }
    }
    
    /**
     * Returns null unless the request carries the external-share attribute. Only presence is
     * tested, so an attribute holding false still takes the else branch. Link info is a JSON
     * string with LINK_ID and RESOURCE_ID, and the result is the Base62 link id, a dash, then the
     * Base62 owner id.
     */
    public static String getLinkIdFromRequest(String documentId)
    {
        String encryptedLinkId = null;
        try
        {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE) == null)
            {
                // No link id 
            }
            else
            {
                // A missing LINK_INFORMATION attribute gives null here, which the JSONObject
                // constructor rejects; the catch then returns null.
                String infoStr = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LINK_INFORMATION);
                LOGGER.log(Level.INFO, " EXTERNAL_INFO from attribute: {0}",infoStr );
                
                JSONObject linkInfo = new JSONObject(infoStr);
                Long linkId = linkInfo.getLong("LINK_ID");
                String rid = linkInfo.getString("RESOURCE_ID");
                DocumentManagement docsManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
                String ownerId = ZWApiFactory.getInstance().getZWDocumentMgntApi(docsManagement).getOwnerZID(rid);
                // The owner id must parse as a long; otherwise NumberFormatException is caught and
                // null is returned.
                encryptedLinkId = (Base62EncoderDecoder.encode(linkId))+"-"+(Base62EncoderDecoder.encode(Long.parseLong(ownerId)));
                
                LOGGER.log(Level.INFO, "External link encrypted id for LinkId: {0}, ResourceId: {1} OwnerId: {2}, Link: {3}",new Object[] {linkId,rid, ownerId,encryptedLinkId });
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared link id", e);
        }
        return encryptedLinkId;
    }
    
    /**
     * Mutates queryparam in place and returns the extended URL; segments are appended in a fixed
     * order. A published, internal call turns ".../agent/" into ".../agent/published/internal/".
     * The zuid is read only for logging.
     */
    public static String buildRequestUrlWithTicket(String requestUrl, String docId, String solutionName, Map<String, String> queryparam,Map<String, String>  headers) throws Exception
    {
        boolean isPublishedDoc = isPublishedResourceRequest(docId);
        String zuid = UserUtils.getZUID();
        LOGGER.log(Level.INFO, "ZUID : {0} for the rid : {1}",new Object[]{zuid,docId});
        if (isPublishedDoc)
        {
            requestUrl = requestUrl + "published/";
        }
        boolean isExternal = isExternalShareResourceRequest(docId);
        if (isExternal)
        {
            requestUrl = requestUrl + "external/";
            // The linkid entry is put even when getLinkIdFromRequest gives null.
            queryparam.put("linkid", getLinkIdFromRequest(docId));

            // A missing or unreadable MAXPERMISSION attribute gives 0, which has no bit set.
            // Both checks below then fail, and no maxpermission is sent.
            int maxPermission = getMaxPermission(docId);
            boolean canWrite = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
            boolean canComment = (maxPermission & WriterConstants.SHARE.PERMISSION_COMMENT) == WriterConstants.SHARE.PERMISSION_COMMENT;

            if (canWrite || canComment)
            {
                // The full bitmask is sent as a decimal string, not only the write or comment bit.
                queryparam.put("maxpermission", String.valueOf(maxPermission));
            }
        }
            
        // Internal comes last, after any published or external segment.
        if (IsInternalThread())
        {
            requestUrl = requestUrl + "internal/";
        }
        return requestUrl;
    }
    
    /**
     * Tells whether the user may read but not edit. Logged-in users are judged by the request's
     * capabilities string, external-share users by the permission bitmask. A missing request or
     * any exception leaves the result false.
     */
    public static boolean isResourceAcessibleNonEditUser(String resourceId)
    {
        boolean isNonEditableUser = false;
        try
        {
            boolean isExternal = isExternalShareResourceRequest(resourceId);
            if (!isExternal)
            {
                LOGGER.log(Level.INFO, "Login case in make version check for rid: {0}", resourceId);

                HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                if(httpReq!=null) 
                {
                    String str = (String) httpReq.getAttribute(WriterConstants.ZFSNG.CAPABILITIES);
                    ZWResourceCapabilities capabilities = new ZWResourceCapabilities(str);
                    // True only when read is allowed and edit is not; an editor or a user without
                    // read gives false.
                    isNonEditableUser = !capabilities.canEdit() && capabilities.canRead();
                }
            }
            else
            {
                LOGGER.log(Level.INFO, "External case in make version check for rid: {0}", resourceId);

                // As in buildRequestUrlWithTicket, a missing attribute gives 0, so no bit is set
                // and the user is not treated as non-editable.
                int maxPermission = getMaxPermission(resourceId);
                boolean canWrite = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
                boolean canComment = (maxPermission & WriterConstants.SHARE.PERMISSION_COMMENT) == WriterConstants.SHARE.PERMISSION_COMMENT;
                boolean canRead = (maxPermission & WriterConstants.SHARE.PERMISSION_READ) == WriterConstants.SHARE.PERMISSION_READ;
                LOGGER.log(Level.INFO, "ReadAcessCheck: {0} {1} {2}", new Object[] {canWrite, canRead, canComment });
                // A mask with only the read bit gives true; any mask with the write bit gives
                // false, whatever else is set.
                isNonEditableUser = !canWrite && (canRead || canComment);
            }
            LOGGER.log(Level.INFO, "Is non-editable read accessible user {0}", isNonEditableUser);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in finding is read accesible user", e);
        }

        return isNonEditableUser;
    }
    
    /**
     * Returns the same bean it was given. The service name comes from the IAM service map, not the
     * OAuth one used above. An exception is logged and the bean is returned as far as it was set.
     */
    public static ZWHttpRequestBean setRequestAuthentication(ZWHttpRequestBean requestBean,String solutionName)
    {
    	try
        {
            String iamServiceName = WriterConstants.SOLUTIONS.solutionsIamServiceNameMap.get(solutionName);
            requestBean.setIscSign(iamServiceName);
            // Internal calls carry only the ISC sign and no user ticket.
            if (!IsInternalThread())
            {
                requestBean.setCurrentUserTicket(iamServiceName);
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception while setting request authencation headers", e);
        }
        return requestBean;
    }
}
