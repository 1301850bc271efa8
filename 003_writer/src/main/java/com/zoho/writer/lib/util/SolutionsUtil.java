/*
 * Supports requests to per-solution agent servers and keeps per-thread state for them: a fallback
 * user id, an internal-thread flag, and a map of file contents keyed by string.
 * buildRequestUrlWithTicket reads attributes of the current servlet request through
 * isPublishedResourceRequest, isExternalShareResourceRequest, getMaxPermission and
 * getLinkIdFromRequest. It uses them to choose a path segment and credentials: a service
 * signature, a user ticket with client IP, or an OAuth token from getOauthTokenForScope. Callers
 * set thread state before the work and should remove it afterwards, since a thread-local value
 * stays on its thread until removed. makeVersionForRid creates a version through the document API
 * and reports a STATUS field.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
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

public class SolutionsUtil {

    private static final Logger LOGGER = Logger.getLogger(SolutionsUtil.class.getName());
    /**
     * Fallback user id read by getOauthTokenForScope when UserUtils.getZUID gives null or "-1".
     */
    public static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<>();
    /**
     * The initial value of false keeps IsInternalThread from unboxing null; after
     * removeIsInternalThread the next read is false again.
     */
    public static final ThreadLocal<Boolean> IS_INTERNAL_THREAD = ThreadLocal.withInitial(() -> false);    

    /**
     * Holds the file contents of one resource for this thread. setRidFilesinThread and
     * setMultipleDFiles fill it, either remove method clears it, and getRidFileMap returns null
     * while it is unset.
     */
    public static final ThreadLocal<Map<String, byte[]>> RID_ZIP = new ThreadLocal<>();

    public static Map<String, byte[]> getRidFileMap() {
        return RID_ZIP.get();
    }

    private static void setRidZip(Map<String, byte[]> fileMap) {
        RID_ZIP.set(fileMap);
    }

    private static void removeRidZip() {
        RID_ZIP.remove();
    }    

    /**
     * Read once when the class loads; any value other than exactly "true" makes
     * getOauthTokenForScope return null and isRefreshTokenPresent return false.
     */
    public static final boolean IS_OAUTH_ENABLED = "true".equals(GeneralUtils.getProperty("isOAuthEnabledForSolutions"));

    public static void setCurrentZuidForSolution(String zuid) {
        CURRENT_USER_ID.set(zuid);
    }

    public static void removeCurrentZuidForSolution() {
        CURRENT_USER_ID.remove();
    }

    public static String getCurrentZuidForSolution() {
        return CURRENT_USER_ID.get();
    }    

    public static void setIsInternalThread() {
        IS_INTERNAL_THREAD.set(true);
    }

    public static void removeIsInternalThread() {
        IS_INTERNAL_THREAD.remove();
    }

    public static boolean IsInternalThread() {
        return IS_INTERNAL_THREAD.get();
    }

    public static String getOauthTokenForScope(String solutionName) throws Exception {
        if(!IS_OAUTH_ENABLED) {
            return null;
        }
        String domainUrl = null;
        String zuid = UserUtils.getZUID();
        // Without a logged-in user, the id set on this thread through setCurrentZuidForSolution is
        // used instead, and it may itself be null.
        if(zuid == null || "-1".equals(zuid)) {
            zuid = getCurrentZuidForSolution();
        }
        String redisKey = RedisKeys.forUserAuthToken(zuid, solutionName);
        String clientId = WriterConstants.SOLUTIONS.solutionOauthClientIdMap.getOrDefault(solutionName,null);
        String serviceName = WriterConstants.SOLUTIONS.solutionOauthServiceNameMap.getOrDefault(solutionName,null);
        // A solution with no mapped service name gets no token, whereas a missing client id is
        // passed on as null.
        if (serviceName == null) {
            return null;
        }
        // For a service name S the requested scopes are "S.Content.ALL" and "TeamDrive.files.ALL".
        // The same S serves as both service-name arguments below.
        String[] scopes = new String[]{serviceName+".Content.ALL", "TeamDrive.files.ALL"};
        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, serviceName, serviceName, domainUrl);
    }  

    public static boolean isRefreshTokenPresent(DocumentDetailsBean docDetailsBean) throws Exception {
        if(!IS_OAUTH_ENABLED) {
            return false;
        }
        // The solution name comes from the resource, and the refresh-token check uses the current
        // user's zuid rather than the owner's.
        String solutionName = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean).getSolutionName(
            docDetailsBean.getResourceId());
        String iamServiceName = WriterConstants.SOLUTIONS.solutionOauthServiceNameMap.getOrDefault(solutionName,null);
        if (iamServiceName == null) {
        	return false;
        }
        return OAuthUtil.isRefreshTokenPresentInDB(docDetailsBean.getCurrentUserZuidString(),iamServiceName);
    }

    public static JSONObject makeVersionForRid(String owner, String resourceId, List<String> authors, long versionTime,
            boolean isMinorVersion, String notes, boolean isHiddenVersion, boolean changeToActiveState, byte[] contentBytes, byte[] opsChangesFile) {
        // Every failure path returns this same object, so callers get {"STATUS":"FAILED"} instead
        // of an exception.
        JSONObject failureResp = new JSONObject().put("STATUS", "FAILED");
        try {
            LOGGER.log(Level.INFO, "Make version internal API called: RID: {0}, zid: {1},  changeToActiveState: {2} ",
                    new Object[]{resourceId, owner, changeToActiveState});            
            // The document manager is fixed here no matter who the caller is, and the details bean
            // below uses the same one.
            DocumentManagement mgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());        
            ZWDocumentManagementApi wdApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(mgnt);
            if (changeToActiveState) {
                // The state-change result is only logged; a false result does not stop version
                // creation.
                boolean isStateChanged = wdApi.updateResourceStatus(owner, resourceId);
                LOGGER.log(Level.INFO, "Resource state change API response: RID: {0}, zid: {1} status: {2},  ",
                        new Object[]{resourceId, owner, isStateChanged});
            }
            String currentZuid = UserUtils.getZUID();
            List<String> versionAuthors = new ArrayList<String>();
            // The version is credited only to the current zuid from UserUtils.
            versionAuthors.add(currentZuid);

            ZWResourceInfo resourceInfo = wdApi.getResourceDetail(resourceId); 
            // The service file id taken from the resource details becomes the document id in the
            // bean used for versioning.
            String docId = ZWApiFactory.getInstance().getZWFileApi(mgnt).getServiceFileId(resourceInfo);

            DocumentDetailsBean detailsBean = new DocumentDetailsBean(owner, currentZuid, docId,
                    resourceId, 1, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));

            JSONObject versionDetail = wdApi.makeVersionForEditor(detailsBean, versionAuthors, versionTime, isMinorVersion,
                    notes, isHiddenVersion, contentBytes, opsChangesFile); 
            // A null reply from the API counts as failure; otherwise the API's own object is
            // returned with STATUS set to "SUCCESS".
            if (versionDetail == null) {
                return failureResp;
            }
            LOGGER.log(Level.INFO, "Make version internal API response: {0} ", versionDetail);
            versionDetail.put("STATUS", "SUCCESS");
            return versionDetail;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in making version for rid ", e);
            return failureResp;
        }
    }

    public static void setRidFilesinThread(DocumentDetailsBean docDetailsBean) {

        String rid = docDetailsBean.getResourceId();
        String ownerId = docDetailsBean.getOwnerZuidString();
        LOGGER.log(Level.INFO, "Setting rid files in thread for rid: {0} user: {1}", new Object[] {rid, docDetailsBean.getCurrentUserZuidString()});
        long time = System.currentTimeMillis();
        try {
            ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean);
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);

            Map<String, byte[]> fileMap = null;
			String versionId = null;
			// If the top-version lookup fails it is only logged; versionId stays null and is still
			// passed to the content fetch below.
			try {
				ZWVersionInfo topVersionInfo = documentMgmtApi.getTopVersionInfo(ownerId, rid);
				if (topVersionInfo != null) {
					versionId =  topVersionInfo.getVersionId();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception while getting topVersionid for solution Document for the Owner : +" + ownerId + " RID : " + rid, e);
			}

            fileMap = fileApi.getAllContentForVersionId(docDetailsBean, versionId);
            // A null or empty result leaves any map already set on this thread in place, while a
            // non-empty one replaces it.
            if (fileMap != null && fileMap.size() > 0) {
                LOGGER.log(Level.INFO, "FileMap is obtained from API, setting thread map of size: {0}", fileMap.size() );
                setRidZip(fileMap);
            }                        
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in setting all files for rid ", e);
        }
        // The elapsed milliseconds are logged even when the fetch failed.
        LOGGER.log(Level.INFO, "Time taken for setting rid in thread map: {0}", (System.currentTimeMillis() - time));
    } 
    
    public static void setMultipleDFiles(DocumentDetailsBean userBean, JSONArray dFileArray) {	
		String rid = userBean.getResourceId();
		LOGGER.log(Level.INFO, "Setting Mutilple DFile for the RID : {0} Czuid: {1}", new Object[] {rid, userBean.getCurrentUserZuidString()});
		long time = System.currentTimeMillis();
		  try {			
			  ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			  Map<String, byte[]> fileMap = null;
			  // With a null array nothing is fetched, and the thread map keeps its earlier value.
			  if(dFileArray != null) {
				  fileMap = fileApi.getMultipleFiles(userBean, dFileArray);
			  }            
			// The storage rules are the same as in setRidFilesinThread, so the two methods
			// overwrite each other's map on a thread.
			if (fileMap != null && fileMap.size() > 0) {
				LOGGER.log(Level.INFO, "FileMap is obtained from API, setting thread map of size: {0}", fileMap.size() );
				setRidZip(fileMap);
			} 
		} catch (Exception e) {
			 LOGGER.log(Level.WARNING, "Exception in setting multiple Dfiles for rid ", e);
		}
		LOGGER.log(Level.INFO, "Time taken for setting rid in thread map: {0}", (System.currentTimeMillis() - time)); 
	}

    public static void removeRidFilesinThread(String rid) {
        LOGGER.log(Level.INFO, "Removing rid files for: {0} ", rid);
        // The rid is only logged; whatever map is set on this thread is cleared.
        removeRidZip();
    } 

    public static void removeDfilesinThread(String rid) {
        LOGGER.log(Level.INFO, "Removing rid files for: {0} ", rid);
        // This clears the same thread-local as removeRidFilesinThread.
        removeRidZip();
    }    

    public static String getRequestUrl(String docId, String solutionName) throws Exception {
        if(WriterConstants.SOLUTIONS.solutionsServerUrl.containsKey(solutionName)) {
            return "https://" + WriterConstants.SOLUTIONS.solutionsServerUrl.get(solutionName) +"/"+ solutionName +"/v1/agent/";
        } else {
            LOGGER.log(Level.WARNING, "Solutions server configuration is not available : {0}", solutionName);
            throw new WriterException(418);
        }
    }

    public static void setUserTicketAndIp(Map<String, String> queryparam, Map<String, String> headers,
            String solutionName) throws Exception {
        // The service signature is added in both branches.
        NetworkUtil.addZohoServiceSign(queryparam);
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        String ticket = iamApi.getCurrentTicket();
        // A present ticket wins unless the current token type is "OAUTHTOKEN". In that case, or
        // with no ticket, an OAuth header is added whose token may be null when OAuth is off or
        // the solution is unmapped.
        if (ticket != null && (!"OAUTHTOKEN".equals(iamApi.getCurrentTokenType()))) {
			NetworkUtil.addRemoteUserIp(headers);
            queryparam.put("ticket", ticket);
        } else {
            String oAuthToken = getOauthTokenForScope(solutionName);
            NetworkUtil.addZohoOauth(headers, oAuthToken);
        }

    }

    public static boolean isPublishedResourceRequest(String documentId) {
        try {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            // A missing request or attribute counts as not published. A non-Boolean attribute
            // fails the cast below, and the catch turns that into false.
            if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED) == null) {
                return false;
            }
            return (Boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding is published resource request", e);
            return false;
        }
    }

    public static boolean isExternalShareResourceRequest(String documentId) {
        try {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
             // This follows the same rules as isPublishedResourceRequest, using the external-share
             // attribute.
             if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE) == null) {
                return false;
            }
            return (Boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared resource request", e);
            return false;
        }
    }    

    /**
     * A missing attribute or a failed read yields 0. Since 0 has no bit set, the mask checks
     * in this class treat it as having no write, comment or read.
     */
    public static Integer getMaxPermission(String documentId) {
        try {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
             if(httpReq == null || httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION) == null) {
                return 0;
            }
            // A non-Integer attribute fails this cast and ends in the catch, which gives 0.
            return (Integer) httpReq.getAttribute(WriterConstants.ZFSNG.MAXPERMISSION);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared resource request", e);
            return 0;
        }
    }    

    public static String getLinkIdFromRequest(String documentId) {
        String encryptedLinkId = null;
        try {
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();            
            // Link details are read only for external-share requests; otherwise the method returns
            // null.
            if(httpReq != null && httpReq.getAttribute(WriterConstants.ZFSNG.IS_EXTERNAL_SHARE) != null) {
                String infoStr = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LINK_INFORMATION);
                LOGGER.log(Level.INFO, " EXTERNAL_INFO from attribute: {0}", infoStr);
                // The attribute must be JSON with LINK_ID and RESOURCE_ID; a missing key, missing
                // JSON or non-numeric owner id ends in the catch and gives null.
                JSONObject linkInfo = new JSONObject(infoStr);
                Long linkId = linkInfo.getLong("LINK_ID");
                String rid = linkInfo.getString("RESOURCE_ID");
                DocumentManagement docsManagement = new DocumentManagement(
						WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
                String ownerId = ZWApiFactory.getInstance().getZWDocumentMgntApi(docsManagement).getOwnerZID(rid);
                // The result has the form "<base62 link id>-<base62 owner id>".
                encryptedLinkId = Base62EncoderDecoder.encode(linkId) + "-"
                        + Base62EncoderDecoder.encode(Long.parseLong(ownerId));
                LOGGER.log(Level.INFO, "External link encrypted id for LinkId: {0}, ResourceId: {1} OwnerId: {2}, Link: {3}", 
                    new Object[] {linkId, rid, ownerId,encryptedLinkId});
            }
            
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in finding is external shared link id", e);
        }
        return encryptedLinkId;
    }

    public static String buildRequestUrlWithTicket(String requestUrl, String docId, String solutionName, Map<String, String> queryparam, Map<String, String> headers) throws Exception{
        boolean isPublishedDoc = SolutionsUtil.isPublishedResourceRequest(docId);
        String zuid = UserUtils.getZUID();
        // The published segment is added before the external one, so a request that is both gets
        // ".../published/external/".
        if(isPublishedDoc) {
            requestUrl = requestUrl + "published/";
        }
        boolean isExternal = SolutionsUtil.isExternalShareResourceRequest(docId);
        if(isExternal) {
            requestUrl = requestUrl + "external/";
            // The value is null when getLinkIdFromRequest could not build the id.
            queryparam.put("linkid", SolutionsUtil.getLinkIdFromRequest(docId));
            int maxPermission = SolutionsUtil.getMaxPermission(docId);
            // Each flag needs every bit of its constant set; a maxPermission of 0 sets neither, so
            // no maxpermission parameter is sent.
            boolean canWrite = (maxPermission
                    & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
            boolean canComment = (maxPermission
                    & WriterConstants.SHARE.PERMISSION_COMMENT) == WriterConstants.SHARE.PERMISSION_COMMENT;
            if(canWrite || canComment) {
                queryparam.put("maxpermission", String.valueOf(maxPermission));
            }
        }
        // A published or external request gets only the service signature. Otherwise a request
        // with no user (zuid null or "-1") gets the signature and "internal/" on an internal
        // thread, or just a warning without credentials. A logged-in user goes through
        // setUserTicketAndIp.
        if (!isPublishedDoc && !isExternal) {
            if (zuid == null || "-1".equals(zuid)) {
				if (IsInternalThread()) {
					NetworkUtil.addZohoServiceSign(queryparam);
					requestUrl = requestUrl + "internal/";
                } else {
                    LOGGER.log(Level.WARNING, "Unhandled cause ");
                }
            } else {
                // setUserTicketAndIp also adds the service signature before choosing between a
                // ticket and an OAuth token.
                SolutionsUtil.setUserTicketAndIp(queryparam, headers, solutionName);
            }
        } else {
            NetworkUtil.addZohoServiceSign(queryparam);
        }
        return requestUrl;
    }

    public static boolean isResourceAcessibleNonEditUser(String resourceId){
        boolean isNonEditableUser = false; 
        try {
            boolean isExternal = isExternalShareResourceRequest(resourceId);
            if(!isExternal) {
                LOGGER.log(Level.INFO, "Login case in make version check for rid: {0}", resourceId);
                HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
                if(httpReq != null) {
                    // For logged-in access the capabilities string attribute decides: readable but
                    // not editable means non-editable.
                    String capabilitiesValue = (String) httpReq.getAttribute(WriterConstants.ZFSNG.CAPABILITIES);
                    ZWResourceCapabilities capabilities = new ZWResourceCapabilities(capabilitiesValue);
                    isNonEditableUser = !capabilities.canEdit()  && capabilities.canRead();
                }                
            } else {
                LOGGER.log(Level.INFO, "External case in make version check for rid: {0}", resourceId);                
                // For external access, no write bit together with a read or comment bit means
                // non-editable; a maxPermission of 0 gives false.
                int maxPermission = SolutionsUtil.getMaxPermission(resourceId);
                boolean canWrite = (maxPermission & WriterConstants.SHARE.PERMISSION_WRITE) == WriterConstants.SHARE.PERMISSION_WRITE;
                boolean canComment = (maxPermission & WriterConstants.SHARE.PERMISSION_COMMENT) == WriterConstants.SHARE.PERMISSION_COMMENT;
                boolean canRead = (maxPermission & WriterConstants.SHARE.PERMISSION_READ) == WriterConstants.SHARE.PERMISSION_READ;
                LOGGER.log(Level.INFO, "ReadAcessCheck: {0} {1} {2}", new Object[] {canWrite,canRead,canComment});
                isNonEditableUser = !canWrite && (canRead || canComment);
            }
            LOGGER.log(Level.INFO, "Is non-editable read accessible user {0}", isNonEditableUser);
        } catch (Exception e) {
            // A failure leaves the result false, as does a logged-in case with no current request.
            LOGGER.log(Level.WARNING, "Exception in finding is read accesible user", e);
        }
        return isNonEditableUser;
    }
}
