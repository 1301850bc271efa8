/*
 * Declares the document-management contract that callers use for resources, folders, versions,
 * sharing, publishing, templates, organizations and search, addressed mostly by string resource
 * ids and user zuids. Most members are abstract, so each implementation decides the behaviour. The
 * default helpers build per-request cache keys and remove entries through RequestCacheUtil. Other
 * defaults give fixed fallbacks: they log through the shared LOGGER and return false, null or
 * nothing. canPublishFilesInFolder is the one default that chains other members: it calls
 * getCapabilitiy on the folder, and if needed getResourceDetails and getSubResource, then
 * getCapabilitiy on each child. The nested Operator enum maps int codes to the match modes used by
 * searchFolders and searchResources.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import com.adventnet.iam.security.ActionRule;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.util.RequestCacheUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.InputStream;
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
 * A class implementing this interface has to supply every abstract method, because none has a body
 * here. It can keep or override the default methods, and it sees LOGGER by its simple name.
 */
public interface ZWDocumentManagementApi {
	
    /**
     * Builds the request-cache key for a resource's info by appending "_RINFO" to the id. For
     * example, rid "123" gives "123_RINFO". A null rid goes through string concatenation and
     * becomes "null_RINFO", so no exception is thrown.
     */
    default String getRidInfoCacheKey(String rid) {
        return rid + "_RINFO";
    }

    /**
     * The argument is also named rid, but the suffix "_PINFO" keeps this key apart from the
     * "_RINFO" key of the same id. For example, "123" gives "123_PINFO".
     */
    default String getPidInfoCacheKey(String rid) {
        return rid + "_PINFO";
    }

    /**
     * The key joins owner and resource with an underscore and ends with "_LINFO". For example,
     * owner "5" and rid "9" give "5_9_LINFO". clearResoruceInfoCacheInRequest does not remove this
     * key, because that method gets only the rid and never the owner.
     */
    default String getLidInfoCacheKey(String ownerZuid, String rid) {
        return ownerZuid + "_" + rid + "_LINFO";
    }

    /**
     * Removes the "_RINFO" and "_PINFO" entries for one rid from the current request's attributes
     * by building the same keys as the two helpers above. If the key format in those helpers
     * changes, this method still removes the right entries, because it calls them instead of
     * repeating the strings. Any "_LINFO" entry for the rid stays in place.
     */
    default void clearResoruceInfoCacheInRequest(String rid) {
        RequestCacheUtil.removeCurrentRequestAtrribute(getRidInfoCacheKey(rid));
        RequestCacheUtil.removeCurrentRequestAtrribute(getPidInfoCacheKey(rid));
    }

	/**
	 * to audit email attachment action 
	 * 
	 * @param params
	 */
    public void auditEmailAsAttachmentAction(String zuid, JSONObject params) throws Exception;
    /**
     * Takes the library type as a plain int code, and the answer comes from the implementation.
     */
    public boolean isEditAllowedForLibraryType(int libraryType);
    /**
     * The default answers false. Only an implementation that overrides it can report true.
     */
    public default boolean isSpaceReserved() { return false; }
    public boolean isDocumentInWorkflow(final DocumentDetailsBean documentDetailsBean) throws Exception;
    public void setResourcePropOpenWithEditor(final String resourceId, final String openWithEditor) throws Exception;
    public JSONObject getFolderFiles(String currentUserZuid, Map<String, String> reqparams) throws Exception;
    public String createFolder(String currentUserZuid, String owner,String folderName) throws Exception ;
	/**
	 * These three methods form the migration group; each takes a ZWResourceInfo the caller has
	 * already loaded rather than an id. The redirect check also takes the DocumentDetailsBean, and
	 * the initiate call returns a String.
	 */
	public boolean isAutomationfile(final ZWResourceInfo resourceInfo) throws Exception;
	public boolean redirectMigrationFailedResource(final ZWResourceInfo resourceInfo, final DocumentDetailsBean documentDetailsBean) throws Exception;
	public String initiateDCMigrationForResource(final ZWResourceInfo resourceInfo) throws Exception;
	
	
    /**
     * Both guest lookups take the acting zuid and the guest's zuid in that order. One returns the
     * full details as a JSONObject, the other only the name as a String.
     */
    public JSONObject getGuestUserDetails(String zuid, String guestZuid)  throws Exception;
    public String getGuestUserName(String zuid, String guestZuid)  throws Exception;
    public List<ZWProductInfo> getUserProducts(String zuid)  throws Exception;
    /**
     * This count overload takes String orderBy and a ZWProductInfo as its last two arguments. The
     * overload below instead ends with int isOwner and a String appId. Flags such as
     * includeDeleted and isGuest are passed as ints, not booleans.
     */
    public int getResourceCount(String zuid, String q, List<Integer> resourceType, int includeDeleted, int isGuest, String orderBy,
			ZWProductInfo productInfo) throws Exception;
	public int getResourceCount(String zuid, String filterKey, List<Integer> resourceType, int includeDeleted, int isGuest, int isOwner,
			String appId)  throws Exception;
	/**
	 * The favourites count adds an int mask in place of the includeDeleted and isGuest flags that
	 * the other counts take.
	 */
	public int getFavouriteResourcesCount(String zuid, String filterKey, List<Integer> resourceType, int mask,
			ZWProductInfo productInfo) throws Exception;
	/**
	 * Unlike the int counts around it, this one returns a long, and its resource-type list comes
	 * before the zuid in the argument order.
	 */
	public long getPublishedResourceCount(List<Integer> resourceType, String zuid, ZWProductInfo productInfo) throws Exception;
	public int getSharedResourcesCountByResourceType(String zuid, List<Integer> resourceType, ZWProductInfo productInfo)throws Exception;
	/**
	 * The two getResourceJsonsWithParent overloads page results differently. This one uses
	 * startIndex and count. The next one uses limit and noOfEntries and adds an int includeDeleted
	 * before sortType. Both return the listing as a single String.
	 */
	public String getResourceJsonsWithParent(String zuid, String parent, List<Integer> resourceType, int startIndex, int count,
			String sortType, String orderBy, boolean isDownloaded, int isGuest, int isOwner, ZWProductInfo productInfo) throws Exception;
	public String getResourceJsonsWithParent(String zuid, String parentId, List<Integer> resourceType, int limit, int noOfEntries,
			int includeDeleted, String sortType, String orderBy, boolean isDownloaded, int isGuest, int isOwner,
			ZWProductInfo productInfo)  throws Exception;
	/**
	 * Adds an int status to the paged parent listing and drops the ZWProductInfo that the
	 * neighbouring listings take.
	 */
	public String getResourceJsonsWithParentAndMySharedInfo(String zuid, String parent, List<Integer> resourceType, int startIndex,
			int count, int status, String sortType, String orderBy, boolean isDownloaded, int isGuesting, int isOwner)
			throws Exception;
	public String getFavouriteResources(String zuid, String parent, List<Integer> resourceType, int startIndex, int count,
			String orderBy, boolean isDownloaded, int isGuest, int mask, ZWProductInfo productInfo)  throws Exception;
	/**
	 * Extends the limit and noOfEntries listing with a long timeSpan, the product info and a
	 * trailing filterKey.
	 */
	public String getResourceJsonsWithTimeSpan(String zuid, String parentId, List<Integer> resourceType, int limit, int noOfEntries,
			int includeDeleted, String sortType, String orderBy, boolean isDownloaded, int isGuest, int isOwner,
			long timeSpan, ZWProductInfo productInfo,String filterKey) throws Exception;
	/**
	 * Selects shared resources by an int sharedCategory, with an optional filterKey and startIndex
	 * and noOfEntries paging.
	 */
	public String getMySharedResourcesBySharedType(String zuid, String filterKey, int sharedCategory, int startIndex, int noOfEntries,
			ZWProductInfo productInfo)  throws Exception;
	public String getSharedResourcesByResourceType(String zuid, List<Integer> resourceType, int startIndex, int limit,
			ZWProductInfo productInfo)  throws Exception;
	/**
	 * This overload takes includeDeleted as a boolean, whereas the count and listing methods above
	 * take it as an int. Take care when passing the same value to both kinds.
	 */
	public String getSharedResourcesByResourceType(String zuid, List<Integer> resourceType, int startIndex, int limit,
			ZWProductInfo productInfo, String filterKey, boolean includeDeleted)  throws Exception;
	public String getPublishedResource(List<Integer> resourceType, int startIndex, int limit, boolean isSorted,
			String order, ZWProductInfo productInfo)  throws Exception;
	/**
	 * The default library id has two overloads: one uses only the user and the other also takes
	 * product info. getLibraryID likewise has a category-and-productName form and an
	 * appName-and-spaceId form.
	 */
	public String getDefaultLibraryID(String currentUserZuid)  throws Exception;
	public String getDefaultLibraryID(String currentUserZuid, ZWProductInfo productInfo)  throws Exception;
	public String getLibraryID(String currentUserZuid, int category, String productName)  throws Exception;
	public String getLibraryID(String currentUserZuid, int appName, String spaceId, ZWProductInfo productInfo)  throws Exception;
	public ZWLibraryInfo getLibraryInfo(String uid, String resourceId)  throws Exception;
	/**
	 * The personal folder id comes in the same two shapes: user only, or user plus product info.
	 */
	public String getMyFolderId(String currentUserZuid)  throws Exception;
	public String getMyFolderId(String currentUserZuid, ZWProductInfo productInfo) throws Exception;
	public String getFolderIdWithName(String currentUserZuid, String libraryID, String folderName) throws Exception;
	public String getValidatedFolderId(String currentUserZuid, String folderId)  throws Exception;
	public String getOwnerIdForFolder(String zuid, boolean isWDFolder)  throws Exception;
	public String getOwnerZID(String resourceId)  throws Exception;
	public String getSpaceId(String resourceId) throws Exception;
	public String getCollabId(String resourceId, String currenUserId) throws Exception;
	/**
	 * The conversion status is read back as an int. The two update methods differ:
	 * updateResourceConversionStatus sends the status as a String together with message, error, an
	 * int status_code and a type, while updateConversionStatus sends an int status and a
	 * filterKey.
	 */
	public int getConversionStatus(String owner, String resourceId)  throws Exception;
	public boolean updateResourceConversionStatus(String currentUserZuid, String resourceId, String status, String message,
													  String error, int status_code, String type)  throws Exception;
	public boolean updateConversionStatus(String owner, String resourceId, String filterKey,  int status)  throws Exception;
	public int getResourceStatus(String ownerZUID, String resourceId)  throws Exception;
	public boolean isLayerBasedPDFResource(ZWResourceInfo fileInfo) throws Exception;
	/**
	 * The size comes back as a long and is tied to a specific content version and type.
	 */
	public long getResourceSize(String currentUserZuid,  String resourceId, String currentContentVersion, String type)  throws Exception;
	/**
	 * Despite the name, this overload takes a licenseKey as its second argument and no resource
	 * id.
	 */
	public boolean updateResourceStatus(String currenUserZuid,  String licenseKey)  throws Exception;
	public boolean isUploadResource(String currentUserZuid, String resourceId) throws Exception;
	public String getResourceDescription(String currentUserZuid, String resourceId)  throws Exception;
	public String getResourceTitle(String currentUserZuid, String resourceId)  throws Exception;
	/**
	 * The description and title updates both take licenseKey and filterKey after the resource id,
	 * and both report the outcome as a boolean.
	 */
	public boolean updateResourceDescription(String currentUserZuid, String resourceId, String licenseKey, String filterKey)  throws Exception;
	public boolean updateResourceTitle(String currentUserZuid, String resourceId, String licenseKey, String filterKey)  throws Exception;
	public boolean isWorkspaceResource(String currentUserZuid, String resourceId) throws Exception;
	public boolean isResourcePDFDocument(String currentUserZuid, String resourceId) throws Exception;
	public boolean isResourceFillableForm(String currentUserZuid, String resourceId) throws Exception;	
	public boolean isResourceLabelDocument(String currentUserZuid, String resourceId) throws Exception;
	public boolean isResourceLabelTemplate(String resourceId) throws Exception;

	
	/**
	 * Only this type check also needs a viewId and the caller's DocumentDetailsBean.
	 */
	public boolean isResourceFillableView(String currentUserZuid, String resourceId, String viewId, DocumentDetailsBean docBean) throws Exception;
	public boolean markAsFavourite(String currentUserZuid, String resourceId)  throws Exception;
	public boolean removeFavourite(String currentUserZuid, String resourceId)  throws Exception;
	public boolean markDraftAsComplete(String currentUserZuid, String resourceId, String operation)  throws Exception;
	/**
	 * This updateResourceContent overload takes an explicit int size. The next one omits the size
	 * and calls its flag lastVersion instead of isLatest.
	 */
	public void updateResourceContent(String currentUserZuid, String contentVersion, String contentType, String resourceId, byte[] content, boolean isLatest , int size) throws Exception;	
    public void updateResourceContent(String currentUserZuid, String contentVersion, String contentType,  String resourceId, byte[] content, boolean lastVersion) throws Exception ;
    public void generatePreview(String zuid, String fileId, String sequenceId, int pageno) throws Exception;
    /**
     * This overload and the five-argument one further down declare no checked exceptions, so an
     * implementation cannot throw checked exceptions from them.
     */
    public void auditResourceOpenActivity(String loggedUserId, String fileId, String auditFlag, String source);
	public boolean isResourceTrashed(String currentUserZuid, String resourceId) throws Exception;
	/**
	 * These status overloads classify an int status code the caller already holds and make no
	 * lookup by id. getResourceStatus also returns an int.
	 */
	public boolean isResourceTrashed(int statusCode) throws Exception;
	public boolean isResourceDeleted(int statusCode) throws Exception;
	/**
	 * The default treats every status code as not being in the initiate state. The semicolon after
	 * the body is an empty member declaration, which Java allows.
	 */
	public default boolean isResourceInInitateState(int statusCode) throws Exception { return false; };
	/**
	 * The two-argument trash, delete and restore forms take the user first. The three-argument
	 * forms take folderId first, then filterKey, and the user last. All arguments are Strings, so
	 * putting them in the wrong order still compiles but passes the wrong values.
	 */
	public boolean trashResource(String currentUserZuid, String resourceId)  throws Exception;
	public boolean deleteResource(String currentUserZuid, String resourceId)  throws Exception;
	public boolean restoreResource(String currentUserZuid, String resourceId)  throws Exception;
	public boolean trashResource(String folderId, String filterKey, String currentUserZuid) throws Exception;
	public boolean restoreResource(String folderId, String filterKey, String currentUserZuid) throws Exception;
	public boolean deleteResource(String folderId, String filterKey, String currentUserZuid) throws Exception;
	public boolean updateLastOpenedTime(String currentUserZuid, String resourceId)  throws Exception;
	/**
	 * The overloads differ only in whether groups is a String or a List<String>. A call that
	 * passes a bare null for groups matches both, so it fails to compile unless the null is cast.
	 */
	public boolean deletePermission(String currentUserZuid, String resourceId, String reqEmailId, String groups, int isGroup)  throws Exception;
	public boolean deletePermission(String currentUserZuid, String resourceId, String reqEmailId, List<String> groups, int isGroup) throws Exception;
	/**
	 * Three lookups take only a resource id and no user. Note that getResourceDetail, without the
	 * trailing s, is a separate method from getResourceDetails.
	 */
	public ZWResourceInfo getResourceDetails(String resourceId)  throws Exception;
	public ZWResourceInfo getResourceDetailsForScheduler(String resourceId)  throws Exception;
	public ZWResourceInfo getResourceDetail(String resourceId)  throws Exception;
	/**
	 * Under Java overload resolution, this varargs form is tried only after the fixed-arity
	 * addResource overloads fail to match. A call with exactly the argument shapes of the next two
	 * lines therefore binds to one of those, not to this one.
	 */
	public String addResource(String currentUserZuid, String productID, String resourceName,  String resourceType, int libraryType, int initialState, String ...params) throws Exception;	
	/**
	 * The nine-argument form takes a content version. The ten-argument form below splits that into
	 * a revision and a contentType before the bytes.
	 */
	public String addResource(String currentUserZuid, String productID, String resourceName, String resourceType, int libraryType, int visibilityLevel, String contentVersion, byte[] content, boolean isLatest ) throws Exception;		
    public String addResource(String currentUserZuid, String productID, String resourceName,  String resourceType, int libraryType, int visibilityLevel, String revision, String contentType, byte[] content, boolean isLastVersion ) throws Exception;	
	/**
	 * The document-type variants add a String documentType after visibilityLevel. The shorter one
	 * takes no revision or content.
	 */
	public String addResourceBasedonDocumentType(String currentUserZuid, String productID, String resourceName, String resourceType, int libraryType, int visibilityLevel, String documentType, String revisionType, byte[] content, boolean isLastVersion) throws Exception;
    public String addResourceBasedonDocumentType(String currentUserZuid, String productID, String resourceName, String resourceType, int libraryType, int visibilityLevel, String documentType) throws Exception;
	public String addSheetResource(String currentUserZuid, String productID, String fileName, String fileType, String sheetName, int libraryType, int ownerCategory) throws Exception;    
    /**
     * The two overloads differ only by the trailing filterKey.
     */
    public boolean updateResourceAdditionalInfo(String currentUserZuid, String resourceId, String addParams, String filterKey)  throws Exception;
    public boolean updateResourceAdditionalInfo(String currentUserZuid, String resourceId, String addParams)  throws Exception;
    public boolean updateLastModifiedTime(String currentUserZuid, String resourceId, String content_version) throws Exception;
	/**
	 * The notification-rule methods read and write an int or flag per target zid, per resource or
	 * per task. The new-resource variants are keyed by taskId and owner rather than by resource
	 * id.
	 */
	public int getNewResourceNotificationRuleForZID(String ownerZID, String createrZID, String currenUserZuid) throws Exception;
	public int getResourceNotificationRuleForZID(String currentUserZuid, String resourceId, String createrZID) throws Exception;
	public JSONObject getResourceNotificationRule(String currentUserZuid, String resourceId)  throws Exception;
	public boolean setResourceNotificationRule(String currentUserZuid, String resourceId, String targetZID, int isNotificable) throws Exception;	
	public boolean setNewResourceNotificationRule(String currentUserZuid, String taskId,String ownerZID, int notificationFlag) throws  Exception;
	public boolean deleteResourceNotificationRule(String ownerZID, String removeZID, String resourceId) throws  Exception;
	public boolean deleteNewResourceNotificationRule(String currentUserZuid, String taskId,String ownerZID) throws  Exception;
	public List<String> getZIDsForNewResourceNotificationRule(String currentUserZuid, String taskId, int notificationFlag) throws  Exception;
	/**
	 * retainTop2VersionFormat is passed through as a String together with a versionType and a
	 * contentFetch flag.
	 */
	public boolean deleteVersionWithRetensionWithId(String currentUserZuid, String retainTop2VersionFormat, String versionType, boolean contentFetch) throws Exception;
	public String updateResourceIdForChangeOwner(String currentUserZid, String fileId)  throws Exception;
	public InputStream getImageResourceContentAsStream(String currentUserZuid, String resourceId, String imageId)  throws Exception;
	public String getResourceAdditionalInfo(String currentUserZuid, String resourceId)  throws Exception;
	public void addOrUpdateExtractedImage(String currentUserZUID, String imageId, String resourceId, InputStream inputStream, String type) throws Exception;
	public String getResourceAdditionalInfo(String currentUserZuid, String resourceId, String searchStr)  throws Exception;
	/**
	 * The lock details come back as a mutable HashMap of String to Object, not as a JSONObject.
	 */
	public HashMap<String, Object> getLockedResourceInfo(String currentUserZUID, String resourceId) throws Exception;
	/**
	 * lockResource and unLockResource share the query and what arguments. Only the lock call also
	 * carries meta.
	 */
	public boolean lockResource(String currentUserZuid, String resourceId, String meta, String query, String what)  throws Exception;
	public boolean unLockResource(String currentUserZuid, String resourceId, String query, String what)  throws Exception;
	/**
	 * This abstract shareResource returns a boolean. The default overload below instead returns a
	 * String and is chosen by its six-argument shape.
	 */
	public boolean shareResource(String currentUserZuid, String resourceId, String emailAddress,  String groups, int notify,  String resourceType, boolean isVersionPermission, boolean isFolderPermission, String message) throws Exception;
	/**
	 * Unless overridden, this returns null, so callers that use the result must handle null.
	 */
	default String shareResource(String currentUserZuid, String resourceId, String sharedTo, String shareType, String role, boolean isFolderPermission) throws Exception { return null; }
	/**
	 * Like the share default above, this returns null when an implementation leaves it alone.
	 */
	default String createExternalShareLink(String currentUserZuid, String resourceId, String exportType, String levelInfo, boolean isFolderPermission, boolean addGroup) throws Exception { return null; }
	public boolean addOrgSharingInfo(String currentUserZuid, String resourceId)  throws Exception;
	public boolean addOrgUrlSharingInfo(String currentUserZuid, String resourceId) throws Exception;      
	/**
	 * Permissions are reported as an int here. The paged String listing further down uses
	 * startIndex and count.
	 */
	public int getAllPermissions(String currentUserZuid, String resourceId)  throws Exception;
	public int getResourcePermissionsCount(String currentUserZuid, String resourceId, String query)  throws Exception;
	public String getResourcePermissions(String currentUserZuid, String resourceId, String filterKey,  int startIndex,  int count)  throws Exception;
	public boolean isResourceSharedToUser(String currentUserZuid, String resourceId) throws Exception;
	public String getResourcePermission(String currentUserZuid, String resourceId, String emailId, int userType) throws Exception;
	public Map<String,JSONObject> getShareDetailsWithGroupMembersEmail(String currentUserZuid, String resourceId, boolean allMembers) throws Exception;
	/**
	 * The spelling getCapabilitiy is part of the contract. canPublishFilesInFolder below calls it
	 * by this exact name, so renaming it affects that default too.
	 */
	public ZWResourceCapabilities getCapabilitiy(String currentUserZuid, String resourceId)  throws Exception;
	public boolean isUserAuthorizedForImageAccess(String imageId, String resourceId, String currentUserZuid) throws Exception;
	/**
	 * Watch the argument order of the product-info lookups. The one-String form takes a uid, while
	 * the two-String form takes the resource id first and the user second.
	 */
	public ZWProductInfo getProductInfo(HttpServletRequest request)  throws Exception;
	public ZWProductInfo getProductInfo(String uid)  throws Exception;
	public ZWProductInfo getUserProductInfo(String zuid)  throws Exception;
	public ZWProductInfo getWdProductInfo(String zuid)  throws Exception;
	public ZWProductInfo getProductInfo(String resourceId, String currentUserZuid)  throws Exception;
	public ZWProductInfo getProductInfoWithProductType(String currenUserZuid, int library_type)  throws Exception;
	public String getPreferredTeamLicenseDetails(String currentUserZuid) throws Exception;
	public String getOrgDetails(String currentUserId)  throws Exception;
	public JSONObject getOrgDetailsForResource(String currentUserZuid, String resourceId)  throws Exception;
	public String getOrgDetailsFromZoid(String ownerZuid)  throws Exception;
	/**
	 * Receives the servlet request along with the user id and returns the result as a JSONObject.
	 */
	public JSONObject setupPersonalEdition(String currentUserId, HttpServletRequest request)  throws Exception;
	public String getResourcePermissionsForFolderHierarchy(String currentUserZuid, String resourceId, String emailId,  int startIndex,  int count)  throws Exception;
	/**
	 * The three getTopVersion overloads add boolean filters one after another. getTopVersionInfo
	 * returns a ZWVersionInfo instead of a String.
	 */
	public String getTopVersion(String currentUserZuid, String fileId)  throws Exception;
	public String getTopVersion(String currentUserZuid, String fileId, boolean APIVersionsOnly)  throws Exception;
	public String getTopVersion(String currentUserZuid, String resourceId, boolean allTypeVersion, boolean isMetvVersionExportRequest)  throws Exception;
	public ZWVersionInfo getTopVersionInfo(String currentUserZuid, String fileId) throws Exception;
	public ZWVersionInfo getTopVersionInfo(String currentUserZuid, String fileId, boolean APIVersionsOnly, boolean isVersionExportRequest) throws Exception;
	/**
	 * The time window runs from fromTime to endTime as longs, with noOfVersions and startIndex for
	 * paging.
	 */
	public List<ZWVersionInfo> getVersionsByTime(String currentUserZuid, String fileId, long fromTime, long endTime, int noOfVersions, int startIndex, boolean isInnovationVersionRequest) throws Exception;
	public String getVersionIDForEditor(String currentUserZuid, String resourceId, String currentEditorId) throws Exception;
	public ZWVersionInfo getVersionInfoForId(String currentUserZuid, String resourceId, String versionId) throws Exception;
	public ZWVersionInfo getVersionInfoForIdWithDeleted(String currentUserZuid, String resourceId, String versionId) throws Exception;
	public List<ZWVersionInfo> getVersions(String currentUserZuid, String resourceId) throws Exception;

	public ZWVersionInfo getVersionInfo(String currentUserZuid, String resourceId, String versionName) throws Exception;
	/**
	 * Selects versions by a list of int type codes, with depth and startIndex paging.
	 */
	public List<ZWVersionInfo> getVersionsByType(String currentUserZuid, String fileId, List<Integer> types, boolean isDivisionApproach, int depth, int startIndex, boolean isInnovationVersionRequest) throws Exception;
	public String getVersionNumber(String currentUserZuid, String resourceId,  String contentVersion) throws Exception;
	/**
	 * This count by type has a boolean isNoOfDays switch, whereas the time-based count takes two
	 * long bounds.
	 */
	public int getVersionCountByType(String currentUserZuid, String fileId, List<Integer> types, boolean isNoOfDays) throws Exception;
	public int getVersionCountByTime(String currentUserZuid, String resourceId, long space1, long space2) throws Exception;
	public int getVersionsCount(String currentUserZuid, String resourceId) throws Exception;
    public byte[] getResourceContentForVersionId(String currentUserZuid, String resourceId, String versionId, String extension) throws Exception;	
    public String activateTopHiddenVersion(String currentUserZuid, String versionId, long documentBasedModifiedTime) throws Exception;    
    /**
     * The default does no work apart from logging one INFO line through LOGGER.
     */
    public default void checkAndActivateHiddenTopVersion(DocumentDetailsBean documentDetailsBean) throws Exception {
    	LOGGER.log(Level.INFO, "DEFAULT IMPLEMENTATION CALLED");
    }
    /**
     * Content is read as a byte array. The next two methods read from a trashed and a deleted
     * resource with the same argument list, and getResourceContentAsStream returns an InputStream
     * instead.
     */
    public byte[] getResourceContent(String currentUserZuid,  String resourceId, String currentContentVersion, String contentType) throws Exception;
    public byte[] getResourceContentForTrashedResource(String currentUserZuid, String resourceId, String currentContentVersion, String contentType)	throws Exception;
    public byte[] getResourceContentForDeletedResource(String currentUserZuid, String resourceId, String currentContentVersion, String contentType) throws Exception;
    public List<String> getVersionFormats(String currentUserZuid, String resourceId, String fileId) throws Exception;
    public boolean updateVersionFormat(String currentUserZuid, String resourceId, String versionId, String format, String operationType) throws Exception;
    /**
     * The two version-id methods each take a single String and return a String, with no user
     * argument.
     */
    public String getEncryptedVersionId(String fileId) throws Exception;
    public String getDecryptedVersionId(String fileId) throws Exception;
    public Long getImageFileSize(String currentUserZuid, String resourceId) throws Exception;
    public InputStream getResourceContentAsStream(String currentUserZuid, String resourceId, String currentContentVersion, String contentType) throws Exception;
    public String makeVersionForWriterMigraion(String fileId, String contentVersion, List<String> revision, String isPerfectVersion)  throws Exception;    
    public boolean isMigratedUser(String currentUserZuid) throws Exception;
    public boolean updateVersionContent(String currentUserZuid, String resourceId, String versionId, byte[] content, String operationType, boolean isNoOfDays) throws Exception;
    public boolean updateVersionType(String currentUserZuid, String resourceId, String versionId, int type) throws Exception;
    public boolean updateVersionNotes(String currentUserZuid, String resourceId, String versionId, String notes) throws Exception;;
	/**
	 * Returns the editor's save result as a JSONObject and takes the two beans together with the
	 * raw content.
	 */
	public JSONObject makeVersionForEditor(DocumentDetailsBean documentDetailsBean, DocumentSaveBean docsaveBean, byte[] content) throws Exception;    
    /**
     * The makeVersion overloads differ only in their last argument, a byte[] content or a String
     * contentVersion. A bare null there matches both and does not compile without a cast.
     */
    public String makeVersion(String currentUserZuid, String fileId, List<String> revision, long timestamp, boolean isTimestamp, String contentType, boolean hidden, byte[] content) throws Exception;
    public String makeVersion(String currentUserZuid, String fileId, List<String> revision, long timestamp, boolean isTimestamp, String contentType, boolean hidden, String contentVersion) throws  Exception;
	public String getZDCStaticVersion(String appName) throws  Exception;
	public boolean isRenameAllowed(String currentUserZuid, String resourceId) throws Exception;
	/**
	 * Checks a whole list of resource ids in one call and returns the answer as a String. The
	 * method below checks a single id and returns a boolean.
	 */
	public String isFavouritedResource(String currentUserId, List<String> resourceList) throws Exception;
	public boolean isResourceFavouriteToUser(String currentUserId, String resourceId) throws Exception;
	public boolean renameResource(String currentUserZuid, String resourceId, String resourceName, String versionName) throws Exception;
	public void updateContentForThumbnailImage(String zuid, String resourceId, String resource_type, InputStream inputStream, int size, int oldSize) throws Exception ;
	public void sendDocSizeToCRM(String currentUserZuid, String resourceId,  long size) throws Exception;
	/**
	 * addThirdpartyInfo and insertThirdpartyInfo both take a connector id and a long version, but
	 * the order of their arguments differs. insertThirdpartyInfo also takes a filter and a long
	 * startTime.
	 */
	public boolean addThirdpartyInfo(String currentUserZuid, String ownerZId, int connectorId, String thirdPartyId, String thirdPartyUrl, String thirdPartyViewLink, long version)  throws Exception;
	public boolean insertThirdpartyInfo(String uid, String thirdPartyId, int connectorId, String ownerZid, String url, String filter, long startTime, long version) throws Exception;
	public boolean updateThirdpartyInfo(String uid, String ownerZid, String thirdPartyId, String thirdPartyUrl, long version)  throws Exception;
	public String getThirdpartyInfoOfResource(String currentUserZuid, String ownerZId, int connectorId)  throws Exception;
	public String getResourceIdOfThirdpartyId(String currentUserZuid, int connectorId, String ownerZId)  throws Exception;
	public String getThirdpartyId(String currentUserZuid, String currentUserId, int connectorId)  throws Exception;
	public boolean saveNameAndUpdateTimeOfResourceInGoogleDrive(String resourceId)  throws Exception;
	public boolean removeGDocCache(String ownerId)  throws Exception;   
	/**
	 * Used to get the information of the published version of a resource 
	 * 
	 * @param resourceId - RID of the resource
	 * @param versionName - Type of the published versions as per document management type
	 * @return - Details of the published version.
	 * @throws Exception
	 */
	public String getPublishedVersion(String currentUserZuid, String resourceId, int versionName)  throws Exception;	
	/**
	 * Takes the same user, resource and int versionName as getPublishedVersion, plus a versionId
	 * that selects one published version.
	 */
	public String getPublishedVersionInfo(String currentUserZuid, String resourceId, int versionName, String versionId)  throws Exception;	
	/**
	 * Shares a specific versionId, with notification passed as an int.
	 */
	public boolean shareResourceWithVersion(String currentUserZuid, String resourceId, String sharedTo, String versionId, int notification, String resourceType, boolean isFolderPermission) throws Exception;
	public void auditResourceOpenActivity(String currentUserId, String fileId, String auditFlag, String source, boolean isNoOfDays);
	public long getPublicResourceAccessCount(String currentUserZuid, String resourceId) throws Exception;
	public String getZDJsPath(String appName) throws Exception;
	public String getZDCssPath(String appName) throws Exception;
	
	/**
	 * Publishing takes an int visibilityLevel plus a content type and version. The removal takes
	 * the same visibility together with a module name.
	 */
	public boolean publishResource(String currentUserZuid, String resourceId, int visibilityLevel, String contentType, String versionId)  throws Exception;	
	public boolean removePublish(String currentUserZid, String resourceId, int visibilityLevel, String module)  throws Exception;
	
	public String getTemplateCategory(Long categoryId)  throws Exception;
	public long getTemplateDownloadCount(String templateId)  throws Exception;
	public boolean deletePublicTemplate(String fileId)  throws Exception;
	public void auditResourceDownloadActivity(String currentUserZuid, String contentType, String resource_type, String extension) throws Exception;
	
	/**
	 * Used to restore a deleted/trashed resource from its owner's workspace
	 * 
	 * @param currentUserZuid - zuid of the logged in user
	 * @param resourceList - List of resources to be restored into the destination user's workspace
	 * @return - true, if the restoration has been successful
	 * @throws Exception
	 */
	public boolean restoreDeletedResource(String currentUserZuid, List<String> resourceList) throws Exception;
	
	
	/**
	 * Used to retrieve the details of the available template categories in the server
	 * 
	 * @return - String JSON object containing the details of the available categories and file Path with its respective category
	 * @throws Exception
	 */
	public String getTemplateCategories() throws Exception;

	/**
	 * Used to add/update the shared status information for the template
	 * 
	 * @return - true, if the meta data information is updated successfully
	 * @throws Exception
	 */
	public boolean addTemplateSharedStatus(String templateId, String addParams) throws Exception;	

	/**
	 * Used to add new category for the template 
	 * 
	 * @param categoryName - Name of the category to be added as new one
	 * @return - true, if the category is added successfully
	 * @throws Exception
	 */
	public boolean insertTemplateCategory(String categoryName, String devPath) throws Exception;	
	
	/**
	 * Used to update the description information for the template in the metadata information
	 * 
	 * @param templateId - Unique Identifier of the template
	 * @param description - Description of the file/template to be updated in the metadata information
	 * @return - true, if the information is updated successfully
	 * @throws Exception
	 */
	public boolean updateTemplateDescription(String templateId, String description) throws Exception;

	/**
	 * Used to update Shared Information of the resource to the User
	 * 
	 * @param currentUserZuid - user zuid of the share operation initiator
	 * @param emailAddress - Email Address of the user to be informed for the new share
	 * @param resourceId - Unique Identifier of the resource
	 * @return - true, if the information is updated successfully
	 * @throws Exception
	 */
	public boolean updatePermission(String currentUserZuid, String emailAddress,  String tableName, String resourceId, int orgInfo, String resourceType, boolean isVersionPermission) throws Exception;	
	
	
	/**
	 * Used to add the Information of the public template image in the metadata table
	 * 
	 * @throws Exception
	 */	
	public long addPublicTemplateImageInfo(String resourceId, long templateId, String imageName, String imageSize, String format, String timeInMs,  String resourceType, long versionNumber) throws Exception;
	/**
	 * Identifies the row by a long resource_slno, which is the same type that
	 * addPublicTemplateImageInfo returns.
	 */
	public void updatePublicTemplateImageInfo(String resourceId, long resource_slno, String imageName, String imageSize, String format) throws Exception;	
	
	/**
	 * Used to get the public template informations from public template categories
	 * from DB
	 * @throws Exception
	 */
	public JSONArray getPublicTemplates() throws Exception;	
	/**
	 * Returns the label templates as a JSONArray, in the same shape as getPublicTemplates.
	 */
	public JSONArray getLabelPublicTemplates() throws Exception;	
	public String getCategoryName(String resource_slno)  throws Exception;
	public long getDownloadCount(String resource_name)  throws Exception;   
	/**
	 * The download counters are keyed by resource_name. The increment call also takes the user,
	 * the resource id and the type.
	 */
	public void increaseDownloadCount(String currentUserZuid, String resourceId, String resource_type, String resource_name) throws Exception;
	public void updatePublicTemplateThumbnail(String resourceId, String imagePath, InputStream content) throws Exception;
	public String getTemplateDescription(String resourceId) throws Exception;
	public ZWResourcePermissionInfo getAllPermissionInfo(String currentUserZuid, String resourceId)  throws Exception;
	public int getZFSConversionErrorcodes(String fileId)  throws Exception;
	
	/**
	 * Used to retrieve the details of the sub resources/files in the specified folder
	 * 
	 * @param zuid - Zuid of the user
	 * @param resourceId - Unique identifier of the parent folder
	 * @return - List containing the RID of all the sub files/resources in the specified folder
	 * @throws Exception
	 */
	public List<String> getSubResource(String zuid, String resourceId)  throws Exception;
	/**
	 * Gets the request, the response and an ActionRule. It returns nothing and declares no checked
	 * exceptions, so an implementation can report an outcome only through the response or through
	 * unchecked exceptions.
	 */
	public void authorize(HttpServletRequest req, HttpServletResponse res, ActionRule rule);
	
	public String getAppWebHookInfo(String loggedUerId)  throws Exception;
	/**
	 * A new upload targets a folder id. uploadExistingFile instead targets an existing resource id
	 * and takes the file name before it.
	 */
	public JSONObject uploadFile(String currentUserZuid, String folderId, String resourceName, ZWAttachment attachment) throws Exception;
	public JSONObject uploadExistingFile(String currentUserZuid, String filename, String resourceId, ZWAttachment zwAttachment) throws Exception;
	public void addUploadevent(String currentUserZuid, String resourceId, String resourceViewerUrl, String fileId) throws Exception;	
	public void setCustomAttributes(HttpServletRequest request);
	public boolean updateResourceSpaceId(String resourceId, String helpPagePath) throws Exception;
	
	
    /**
     * Overloaded role lookup: this form takes a filterKey and a DocumentManagement. The
     * two-argument form further down takes only a uid and a file id.
     */
    public String getUserRoleUsingRid(String currentUserZuid, String filterKey, DocumentManagement documentManagement)  throws Exception;
    /**
     * Any extra String arguments after the resource id are passed through the varargs params, and
     * the result is an AppRoleInfoBean. getPermissions takes that bean next to a
     * DocumentDetailsBean.
     */
    public AppRoleInfoBean getCurrentUserRole(HttpServletRequest request, String currentUserZuid, String resourceId, String... params) throws Exception;
	public List<String> getPermissions(AppRoleInfoBean appRoleInfo, DocumentDetailsBean docBean) throws Exception;    
    public String getUserRoleUsingRid(String uid, String fileId) throws Exception;
    public boolean checkRedirectToPublicPage(HttpServletRequest request) throws Exception;
    public JSONObject getUsersForDocument(DocumentDetailsBean documentDetailsBean) throws Exception;
    public boolean isSameOrgUsers(DocumentDetailsBean documentDetailsBean, String userId, String shareToUserId) throws Exception;
	public String getDocumentManagementHomeURL(String uid)  throws Exception;
	public JSONObject getResourceLocation(String resourceId)  throws Exception;
	public JSONObject getParentFolderDetails(String currentUserId, String folderName)  throws Exception;
	public JSONObject sendRequestAccess(String currentUserId)  throws Exception;
	public boolean isResourcePersonalShared(String currentUserZuid, String resourceId)  throws Exception;
	public boolean isWDResourcePersonallySharedToUser(String currentUserZuid, String resourceId)  throws Exception;
	public JSONObject getPreferredOrganizationInfo(String currentUserId, ZWProductInfo productInfoFromRequest)  throws Exception;
	public JSONObject getLastViewedOrganizationInfo(String currentUserId, ZWProductInfo productInfoFromRequest)  throws Exception;
	public JSONObject updateLastViewedOrganization(String currentUserId, String id)  throws Exception;    
	public String getOrgMemberId(String currentUserId, String userId)  throws Exception;
	/**
	 * The library methods take the product info read from the request and int codes such as
	 * userPlan, folderType and productName, and return JSONObjects.
	 */
	public JSONObject createLibrary(String currentUserId, ZWProductInfo productInfoFromRequest, int userPlan, int folderType, String folderName)  throws Exception;
	public JSONObject getMyLibraries(String currentUserId, ZWProductInfo productInfoFromRequest, int productName, String id)  throws Exception;
	public JSONObject getOrgLibraries(String currentUserId, ZWProductInfo productInfoFromRequest, int productName, String id)  throws Exception;
	public JSONObject getLibraryId(String currentUserId, ZWProductInfo productInfoFromRequest, String folderName, int folderType, int productName)  throws Exception;
	public JSONObject getMyTemplateLibraryId(String currentUserId, ZWProductInfo productInfoFromRequest, String docType)  throws Exception;
	public JSONObject getOrgTemplateLibraryId(String currentUserId, ZWProductInfo productInfoFromRequest, String docType)  throws Exception;
	public JSONObject getLibraryFiles(String currentUserId, String filterKey, Map<String, String> parameters)  throws Exception;
    /**
     * getTeamId declares no checked exceptions, unlike most lookups here.
     */
    public String getTeamId(String uid);
    public JSONObject getUserOrganizations(String currentUserId, ZWProductInfo productInfoFromRequest)  throws Exception;
    public JSONObject getOrganizationInfo(String currentUserId, String orgId)  throws Exception;
    public JSONObject searchUserContacts(String currentUserId, String searchType, String searchTerm, int startIndex, int count, String sourceType)  throws Exception;
    public void getSharedUsersInfoWithContacts(HttpServletRequest req, JSONObject shareInfo)  throws Exception;
    /**
     * Although it has no public modifier, this method is public and abstract like every other
     * abstract member of an interface.
     */
    String getPrivateSpaceId(String currentUserId, ZWProductInfo productInfoFromRequest, String data)  throws Exception;
    /**
     * The document listings page with an int offset and limit and take a sortOrder String. The
     * shared and favourite lists add a documentVisitedTime String.
     */
    public JSONObject getMyFolderDocuments(String currentUserId, ZWProductInfo productInfoFromRequest, String searchType, int offset, int limit, String sortOrder, String document)  throws Exception;
    public JSONObject getMyTrashedDocuments(String currentUserId, ZWProductInfo productInfoFromRequest, String searchType, int offset, int limit, String sortOrder)  throws Exception;
    public JSONObject getSharedWithMeDocuments(String currentUserId, ZWProductInfo productInfoFromRequest, String searchType, int offset, int limit, String sortOrder, String documentVisitedTime)  throws Exception;
    public JSONObject getRecentDocuments(String currentUserId, ZWProductInfo productInfoFromRequest, String searchType, int offset, int limit, String sortOrder)  throws Exception;
    public JSONObject getFavouritedDocuments(String currentUserId, ZWProductInfo productInfoFromRequest, String searchType, int offset, int limit, String sortOrder, String documentVisitedTime)  throws Exception;
    /**
     * The activity range uses long from and till bounds, with limit and offset for paging.
     */
    public JSONObject getResourceActivities(String logged_user_id, String fileId, int limit, int offset, long from, long till, String sortOrder)  throws Exception;
    /**
     * One overload works from the document bean alone. The other also takes a ZWResourceInfo the
     * caller has already loaded.
     */
    public JSONObject getServiceDetails(DocumentDetailsBean documentDetailsBean)  throws Exception;
    public JSONObject getServiceDetails(ZWResourceInfo resourceInfo, DocumentDetailsBean documentDetailsBean)  throws Exception;
    public String getCustomDomain(String loggedUserId, String defaultServer, HttpServletRequest req)  throws Exception;
    public String getCustomDomainForOrg(String adminZuid) throws Exception;
    public String getSuperAdminZuid(String remoteOrgZuid) throws Exception;
    public List<String> getAdminZuids(String  fileId, String name, String organizationId) throws Exception;
    public boolean isServiceAdmin(String currentUserId,  String contentType) throws Exception;
    public List<String> getAllMembers(String remoteOrgId)  throws Exception;
    public boolean isImageUrlToBeProcessed()  throws Exception;
    /**
     * The second overload adds an isLicenseUpdated flag and otherwise has the same return type.
     */
    public JSONObject getUserTeamDetails(String currenUserZuid)  throws Exception;
    public JSONObject getUserTeamDetails(String currenUserZuid, boolean isLicenseUpdated)  throws Exception;   
	/**
	 * Takes the child resource id as an int, while the parent folder id is a String.
	 */
	public boolean convertWriterNativeToSolutionResource(String newType, int childResourceId, String parentFolderId)  throws Exception;
	public boolean changeResourceTypeBasedOnDocumentType(String resourceId, String fileType, String title, String client) throws Exception;
    public boolean isResourceFillablePDFForm(String currentUserZuid, String resourceId) throws Exception;    
    /**
     * Returns false for every input and logs at FINE, so the message shows only when the logger
     * level allows FINE. The semicolon after the body is an empty declaration.
     */
    public default boolean isResourcePDFForm(String resourceId, String docType) throws Exception {
    	LOGGER.fine("MANAGEMENT NOT IMPLEMENTED!!!!!!!!!!!!!!");
    	return false;
    };
    /**
     * Same fallback as isResourcePDFForm: logs at FINE and returns false.
     */
    public default boolean isResourceGivenDocumentType(String properties, String fileId, String extension, boolean isPDFForm) throws Exception {
    	LOGGER.fine("MANAGEMENT NOT IMPLEMENTED!!!!!!!!!!!!!!");
    	return false;
    };
	public List<Integer> getWriterNativeResourceTypes() throws Exception;
	public String getResourceDocumentType(String uid, String fileId) throws Exception;
	public JSONObject getNewDocumentContent(String currentUserZuid, AppRoleInfoBean appInfo) throws Exception;
	public int getUserType(String loggedUserId) throws Exception;
	public String getMyFolderIdForGdrive(String currentUserZuid) throws Exception;
	/**
	 * Takes content as an InputStream, plus a library id, an int index and a configuration String.
	 */
	public String addLibraryResource(String productId, String currentUserZuid, String resourceName, int visibilityLevel, int clientType, String resourceType, String libraryId, String configuration, int index, String appName, String revision, InputStream content) throws Exception;
	public JSONObject getCustomDomainDetails(String zuid) throws Exception ;
	/**
	 * These URL and name helpers declare no checked exceptions.
	 */
	public String getContextName();
	public String getResourceOpenUrl(String resourceId);
	public String getAppStaticFolderName(String adminZuid);
	/**
	 * The DC migration lookups map an email and a remote org to the new details. The link rewrite
	 * declares no checked exceptions.
	 */
	public String getDCMigratedNewZuid(String email, String loginType, String remoteOrgId) throws Exception;
	public JSONObject getDCMigrationUserMappingDetails(String email, String remoteOrgId) throws Exception;
	public String getNewImageOrLinkUrlForDCMigration(String currentUserZuid, String creatorZuid, String currentTime, String url);
	public String getSolutionName(String solutionId) throws Exception;	
	public JSONObject getComments(DocumentDetailsBean documentDetailsBean, boolean includeMigrationComments) throws Exception;
	public JSONObject getLabelInfo(DocumentDetailsBean documentDetailsBean)  throws Exception;	
	/**
	 * Gets the result JSONObject, the raw content and the version name, and returns a JSONObject.
	 */
	public JSONObject processMigrationFiles(DocumentDetailsBean documentDetailsBean, JSONObject result, byte[] content, String versionName) throws Exception;	
	/**
	 * The default reports that version-based migration is unsupported.
	 */
	public default boolean isVersioBasedMigrationSupported()	 { return false; }
	public String getPublicDomain(DocumentDetailsBean documentDetailsBean,String publicDomain);
	public boolean isWriterNativeResource(String resourceId);
	public boolean isUserPartOfOrg(String zuid, String shareToUserZuid) throws Exception;
	
	/**
	 * Logs one INFO line and answers false unless overridden. The two-argument isUserPartOfOrg
	 * above has no default.
	 */
	public default boolean isCurrentUserPartOfOrg(String zuid) throws Exception {
		LOGGER.log(Level.INFO, "DEFAULT IMPLEMENTATION CALLED for is Current User Part of Org");
		return false;
	}
	
	public String getGuestName(DocumentDetailsBean documentDetailsBean, String currentUserId) throws Exception;
	/**
	 * Sends the form fields as a String map and returns the raw ZWHttpResponse.
	 */
	public ZWHttpResponse sendBytesForImageCompression(Map<String, String> postData) throws Exception;
	public JSONObject uploadWDFile(String currentUserZuid, String resourceName, byte[] content) throws Exception;
	public String getDefaultFolderId(String currentUserZuid) throws Exception;
    /**
     * Selects the content type with an int here, whereas getResourceContent selects it with a
     * String.
     */
    public byte[] downloadWDDocument(String resourceId, String contentVersion, int contentType) throws Exception;
	/**
	 * Both searches match searchTerm using an Operator and page from startIndex. searchResources
	 * also filters by a list of mime types.
	 */
	public List<ZWResourceInfo> searchFolders(String currentUserZuid, String parent, String searchTerm, Operator operator, int startIndex) throws Exception;
    public List<ZWResourceInfo> searchResources(String currentUserZuid, String parent, String searchTerm, Operator operator, int startIndex, List<String> mimeTypes) throws Exception;
	/**
	 * Marks a content version as final or not final, and isResourceMarkedAsFinal reads the flag
	 * back for a resource id.
	 */
	public boolean updateResourceFinalStatus(String ownerZid, String resourceId, String currentContentVersion, boolean isMarkedAsFinal) throws Exception;
	public boolean isResourceMarkedAsFinal(String targetResourceId) throws Exception;
	/**
	 * Returns true as soon as the folder, or one of the children returned by getSubResource,
	 * allows canPublish or canPublishFiles for the current user. For example, if the folder is not
	 * publishable and the children are [a, b], and only b allows publishing, the method makes
	 * three capability lookups and returns true. A null or empty child list gives false.
	 * getCapabilitiy and getResourceDetails must not return null, because their results are
	 * dereferenced directly.
	 */
	public default boolean canPublishFilesInFolder(String currentUserZuid, String folderId) throws Exception {
		ZWResourceCapabilities capabilities = getCapabilitiy(currentUserZuid, folderId);
		// The folder's own capability is checked first, so a publishable folder skips the child
		// listing entirely.
		if( capabilities.canPublish() || capabilities.canPublishFiles()) {
			return true;
		}
		else {
			LOGGER.log(Level.INFO, "FOLDER IS NOT SHAREABLE FOLDER ID: {0}. CHECKING SUB FILES", new Object[]{folderId});
			// The child listing is requested with the folder owner's zuid, taken from the resource
			// details, not with the current user's zuid.
			ZWResourceInfo parentInfo = getResourceDetails(folderId);
			List<String> files = getSubResource(parentInfo.getOwner(), folderId);
			// The null check comes before size(), so a null list is treated like an empty one.
			if( files != null && files.size() > 0 ) {
				LOGGER.log(Level.INFO, "SUB FILES SIZE: {0}", new Object[]{files.size()});
				// Each entry is checked in turn, and the first publishable file is enough.
				for( String fileId : files ) {
					// Capabilities for each child are read for the current user, not for the
					// owner. Only the direct list returned by getSubResource is checked, and this
					// loop does not descend into nested folders.
					capabilities = getCapabilitiy(currentUserZuid, fileId);
					LOGGER.log(Level.INFO, "CHECKING SHAREABLE PERMISSION FOR {0}", new Object[]{fileId});
					if( capabilities.canPublish() || capabilities.canPublishFiles() ) {
						return true;
					}
				}
			}
		}
		// Reached when neither the folder nor any of its sub-resources allows publishing.
		return false;
	}
	
	/**
	 * Five match modes with fixed int codes from 1 to 5. Because the codes are unique,
	 * getEnumValue(op.getValue()) gives back op for every constant.
	 */
	public enum Operator {

        START_WITH(1), CONTAINS(2), END_WITH(3), EQUALS(4), EQUALS_IGNORECASE(5);

        /**
         * Holds the code given in the constant's declaration and never changes after construction.
         */
        private final int value;

        Operator(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans values() in declaration order. For example, 4 returns EQUALS, while an unknown
         * code such as 0 or 9 returns CONTAINS instead of null or an exception.
         */
        public static Operator getEnumValue(int value) {
            for (Operator enumValue : values()) {
                if (enumValue.getValue() == value) {
                    return enumValue;
                }
            }
            // Unmatched codes fall back to CONTAINS, so a code that is out of range still produces
            // a search mode.
            return CONTAINS;
        }
    }


	/**
	 * Interface fields are implicitly public, so this logger is public, static and final. The
	 * default methods above log through it, under the interface's fully qualified name.
	 */
	static final Logger LOGGER = Logger.getLogger(ZWDocumentManagementApi.class.getName());	
}
