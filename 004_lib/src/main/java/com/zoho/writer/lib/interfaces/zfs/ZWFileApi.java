/*
 * Contract for the storage side of a document: file records keyed by a zid or zuid plus a service
 * name, embedded images, third-party and cloud-drive links, transaction locks, saved versions with
 * their version ops, per-document DFile entries under folder paths, fillable draft data, and user
 * or folder settings. Results come back as the ZWFileInfo, ZWFileImageInfo, ZWFileVersionInfo and
 * ZWDFileInfo beans or as org.json values. Versions are addressed both by a double version number
 * and by a String version id, and getFileVersionId and getFileVersion convert between the two.
 * Only two default methods carry bodies: getContentAttributeFilePath builds a key string, and
 * migrateVersionOps hands version ops to VersionOpsMigration.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.VersionOpsMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.model.api.TransactionBean;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWFileApi {
    /**
     * Returns the file id as a String, whereas ZWDFileInfo holds its file id as a long.
     */
    public String getFileID(String zid,String serviceName) throws Exception;
    
    public String getServiceFileId(ZWResourceInfo docResourceInfo) throws Exception;
    
    public String getResourceId(String zid,String serviceName) throws Exception;
    
    public boolean isNewDocumentToWriter(String zid,String serviceName) throws Exception;
    
    /**
     * This overload counts only within the given category ids; the two-argument getMyFilesCount
     * takes no category filter.
     */
    public int getMyFilesCount(String zid,String serviceName,List<String> categoryIds) throws Exception;

    /**
     * Every attribute of a new file record arrives as its own positional argument, so callers must
     * keep this exact order; size is a long and encryptionType an int, matching the types in
     * ZWDFileInfo.
     */
    public String addFileInfo(String zuid, String zresource_id, String fileName, String filePath, String serviceName,String dfsPath,int encryptionType,String thirdpartyId,long size,String dfsResourceId,boolean isCopy,String templateSoid) throws Exception;

    /**
     * Three lookups return ZWFileInfo: this one by zuid and service name, getFileDetailsForUrl by
     * zuid and URL, and getAllStatusFileDetails by file id and service name.
     */
    public ZWFileInfo getFileDetails(String zuid, String service_name) throws Exception;

    public ZWFileInfo getFileDetailsForUrl(String zuid, String url) throws Exception;

    public ZWFileInfo getAllStatusFileDetails(String file_id, String service_name) throws Exception;

    /**
     * This is one of two addFileImageContent overloads: it takes a thirdpartyId and returns a
     * String, while the other takes user and file ids and returns a boolean.
     */
    public String addFileImageContent(String zuid, String serviceName, String fileName, String extension, String thirdpartyId, InputStream content) throws Exception;

    /**
     * getImageInfo has three overloads: this one looks up by file id, service, image name and
     * extension; the others look up by a single id, or by zid, file id and file name.
     */
    public ZWFileImageInfo getImageInfo(String file_id, String service_name, String image_name, String extension) throws Exception;
    public long getTotalImageSize(String file_id, String service_name) throws Exception;
    public List<ZWFileImageInfo> getFileImages(String file_id, String service_name) throws Exception;
    public ZWFileImageInfo getImageInfo(String id) throws Exception;

    public ZWFileImageInfo getCopiedImageInfo(String sfid, String ssname, String duoSoid) throws Exception;
    
    public boolean addFileImageContent(String zuid, String service_name, String user_id, String file_id, String image_name, String extension, InputStream content) throws Exception;
    
    /**
     * Takes exactly the parameters of the boolean addFileImageContent, so a caller chooses between
     * adding and updating by the method it calls, not by its arguments.
     */
    public boolean updateFileImageContent(String zuid, String service_name, String user_id, String file_id, String image_name, String extension, InputStream content) throws Exception;

    /**
     * thumbnail is a boxed Boolean, so callers may pass null as well as true or false.
     */
    public byte[] getFileImageContent(String file_id, String service_name, String image_name, Boolean thumbnail) throws Exception;
    /**
     * Writes the image into os and still declares a byte[] return.
     */
    public byte[] writeFileImageContent(String file_id, String service_name, String image_name, OutputStream os, DocumentDetailsBean docdetails) throws Exception;
    public boolean isNativeImageSource(String id) throws Exception;

    public ZWFileImageInfo getImageInfo(String zid, String file_id, String fileName) throws Exception;
    /**
     * trashFile and deleteFileWithNoRetention take the same zid and service name; the second names
     * removal without retention.
     */
    public boolean trashFile(String zid,String serviceName) throws Exception;    
    public boolean deleteFileWithNoRetention(String zid, String serviceName) throws Exception;

    public boolean renameFile(String zid, String serviceName, String newDocName) throws Exception;

    public String getThirdpartyIdForFile(String zuid, String serviceName, String serviceProviderName) throws Exception;

    public boolean addThirdpartyInfo(String zuid, String service_name, String fileId, String serviceProviderName) throws Exception;   
    
    /**
     * This addThirdpartyInfo overload also records file name, path and modified time;
     * updateThirdpartyInfo below receives the earlier modified time as oldModifiedTime.
     */
    public boolean addThirdpartyInfo(String zuid, String service_name, String fileId, String serviceProviderName,String fileName,String filePath,long modified_time) throws Exception;
    
    public boolean updateThirdpartyInfo(String zuid, String service_name, String fileId, String serviceProviderName,long oldModifiedTime) throws Exception;
    
    /**
     * The two getThirdpartyInfo overloads differ only by the extra docName.
     */
    public String getThirdpartyInfo(String fileId, String serviceProviderName, String docName) throws Exception;

    public String getThirdpartyInfo(String fileId, String serviceProviderName) throws Exception;
    
    public String getFileIdForThirdpartyFile(String zuid, String fileId, String serviceProviderId) throws Exception;
    
    /**
     * Here fileBytes is a String, not a byte array.
     */
    public boolean addCloudDriveFileInfo(String zuid, String service_name, String filePath, String fileName, String encryptedEmail, String fileId, String fileBytes, String blockId, String fileIds) throws Exception;
    
    public String getCloudDriveFileInfo(String zuid, String encryptedEmail, String filePath) throws Exception;
    
    public int getMyFilesCount(String zuid, String service_name) throws Exception;

    public long getWriterFilesCount(String zuid) throws Exception;

    /**
     * getWriterFilesCount gives a long total for the same zuid, and this method returns the slice
     * between low and high as ZWFileInfo.
     */
    public List<ZWFileInfo> getWriterFiles(String zuid,int low,int high) throws Exception;
    
    /**
     * Lock calls share the key of service_name, user_id and sharedUserId. Taking a lock also
     * supplies a request id and created_time. Release works by that key, by a cutoff time for a
     * user, or for everything under a service and user.
     */
    public boolean getWriterTransactionLock(String service_name, String user_id, String sharedUserId, String requestId, long created_time) throws Exception;
    
    /**
     * Takes a cutoff time and a count besides the user, and returns an int.
     */
    public int deleteWriterTransactionLockBeforeTime(String user_id, long time, int count) throws Exception;
    
    public int deleteWriterTransactionLock(String service_name, String user_id, String sharedUserId) throws Exception;
    
    public int deleteAllWriterTransactionUsingId(String service_name, String user_id) throws Exception;

    /**
     * Single entry point for transactional work; TransactionBean.OPERATION_TYPE selects the
     * operation and requestObj carries its details.
     */
    public JSONObject processTransaction(DocumentDetailsBean docDetails,String userId, TransactionBean.OPERATION_TYPE type, JSONObject requestObj) throws Exception;

    /**
     * Declares no checked exception, as do getContentAttributeFilePath,
     * deleteDFilesWithoutRetention and sendForImageCompression.
     */
    public String getContextUri();

    /**
     * Version numbers are doubles; getFileVersionId and getFileVersion below turn a number into a
     * String id and back, for a given zuid and service name.
     */
    double getTopMostVersion(String resource_id, String service_name) throws Exception;

    String getFileVersionId(String zuid, String service_name, double version) throws Exception;
    double getFileVersion(String zuid, String service_name, String versionId) throws Exception;
    public ZWFileVersionInfo getInitialVersionInfo(String zid, String versionId) throws Exception;

    /**
     * Adds a version record with its number as a double, the DFS path, an existing HTML version
     * id, delta bytes and version notes.
     */
    boolean addFileVersionInfoWithTwoDecimal(String zid, String resource_id, String fileversion_id, double version_id, String dfs_path,String existingHTMLVersionId, String serviceId, byte[] deltaBytes, String versionNotes) throws Exception;
    boolean updateFileVersionInfoWithTwoDecimal(DocumentDetailsBean bean, String fileversion_id, String encrypted_id, double version, String resource_id, byte[] htmlVersionInfo) throws Exception;
    /**
     * Stores a versionOps byte array against a file, a version and a content id, separately from
     * the JSON-based updateVersionOps.
     */
    boolean updateFileVersionOps(String zid, String fileid, String versionid, String versionOpsFile, String content_id, byte[] versionOps) throws Exception;

    /**
     * getFileVersionDetails comes in a double-version form and a String-id form; the WithNotes
     * variant only takes the id form.
     */
    public ZWFileVersionInfo getFileVersionDetails(String fileId, String serviceName, double version) throws Exception;
    public ZWFileVersionInfo getFileVersionDetails(String fileId, String serviceName, String versionId) throws Exception;
    public ZWFileVersionInfo getFileVersionDetailsWithNotes(String fileId, String serviceName, String versionId) throws Exception;

    public boolean updateVersionId(String zuid, String serviceName, String fileId, String oldVersionId, String newVersionId) throws Exception;

    public boolean deleteFileVersion(String zuid, String service_name, double version) throws Exception;

    /**
     * Builds the key by plain concatenation: documentId d1 and versionId v2 give d1_v2_CONTENT. A
     * null argument becomes the text null, as Java string concatenation does.
     */
    public default String getContentAttributeFilePath(String documentId, String versionId) {
        return documentId + "_" + versionId + "_CONTENT";
    }

	/**
	 * The two getContentBytes overloads match the two ways of naming a version, by double number
	 * or by String id.
	 */
	public byte[] getContentBytes(String fileId, String serviceName, double version) throws Exception;

	public byte[] getContentBytes(String fileId, String serviceName, String versionId) throws Exception;

    public int getNoOfVersions(String fileid, String versionid) throws Exception;
    /**
     * Both the plain and the FromTop listings page with low and high; the UsingVersionIds form
     * fetches only the listed ids.
     */
    public List<ZWFileVersionInfo> getFileVersionsInfo(String fileId, String serviceName, int low, int high) throws Exception;
    public List<ZWFileVersionInfo> getFileVersionsInfoFromTop(String fileId, String serviceName, int low, int high) throws Exception;
    public List<ZWFileVersionInfo> getFileVersionsInfoUsingVersionIds(String fileId, String serviceName, List<String> version_ids) throws Exception;
    /**
     * Every version-range query exists once with double bounds and once with String version-id
     * bounds. The count forms take only the bounds. The list forms add two inclusion flags, and
     * the full-info forms also add a low and high index window.
     */
    int getFileVersionsCountWithVersionRange(String fileid, String versionid, double lowNotes, double highNotes) throws Exception;
    public List<ZWFileVersionInfo> getFileVersionsInfoWithVersionRange(String fileId, String serviceName, double lowNotes, double highNotes,
		boolean lowNotesIncluded, boolean highNotesIncluded, int lowIndex, int highIndex) throws Exception;
    List<String> getFileVersionsWithVersionRange(String fileid, String serviceName, double lowNotes, double highNotes,
		boolean lowNotesIncluded, boolean highNotesIncluded) throws Exception;
    public int getFileVersionsCountWithVersionIdRange(String fileid, String versionid, String lowNotes, String highNotes) throws Exception;
    public List<ZWFileVersionInfo> getFileVersionsInfoWithVersionIdRange(String fileId, String serviceName, String lowNotes, String highNotes,
		boolean lowNotesIncluded, boolean highNotesIncluded, int lowIndex, int highIndex) throws Exception;
    public List<String> getFileVersionsWithVersionIdRange(String fileid, String serviceName, String lowNotes, String highNotes,
		boolean lowNotesIncluded, boolean highNotesIncluded) throws Exception;

	/**
	 * getLesserFileVersionsInfo selects either by a double version or by a long time, each with an
	 * index window.
	 */
	public List<ZWFileVersionInfo> getLesserFileVersionsInfo(String fileId, String serviceName, double version, int low, int high) throws Exception;
	public List<ZWFileVersionInfo> getLesserFileVersionsInfo(String fileId, String service_name, long time, int startIndex, int endIndex) throws Exception;
	
	/**
	 * getImmediateVersion and findPreviousSavedVersion both take a version id and return another
	 * version id as a String.
	 */
	public String getImmediateVersion(String fileId, String versionId, String serviceName) throws Exception;
	public String findPreviousSavedVersion(String zuid, String fileId, String versionId) throws Exception;
	/**
	 * getVersionOps and updateVersionOps exchange version ops as a JSONObject for a
	 * DocumentDetailsBean; migrateVersionOps below converts such an object.
	 */
	public JSONObject getVersionOps(DocumentDetailsBean docDetails, String versionId) throws Exception;
	public boolean updateVersionOps(DocumentDetailsBean docDetails, String version_id, JSONObject versionOps) throws Exception;
    /**
     * Makes a new VersionOpsMigration on each call, passes version_id inside an extra object under
     * the key version_id, and returns whatever handleMigration gives back; it reads no state of
     * the implementing class.
     */
    public default JSONObject migrateVersionOps(DocumentDetailsBean docDetails, String version_id, JSONObject versionOps) throws Exception {
        MigrationBaseClass vopsMigration = new VersionOpsMigration();
        JSONObject addInfo = new JSONObject();
        addInfo.put("version_id", version_id);
        return vopsMigration.handleMigration(docDetails, versionOps, addInfo);
    }
	/**
	 * Two ordering tests on String version ids, for a zuid and service name.
	 */
	public boolean isLessThanVersion(String zuid, String serviceName, String fromVersionId, String toVersionId) throws Exception;
	public boolean isGreaterThanVersion(String zuid, String serviceName, String fromVersionId, String toVersionId) throws Exception;

    //DFile Related methods.
    public boolean isDFileExist(String zid, String docResourceId, String folderPath, String fileName) throws Exception;
    /**
     * addDFile comes in two forms: this one takes a dfsFilePath, and the next takes a document id
     * and an overwrite flag.
     */
    public boolean addDFile(String zuid, String dfsFilePath, String folderPath, String fileName,byte[] fileContent) throws Exception;

	boolean addDFile(String zid, String docId, String folderName, String fileName, byte[] content, boolean overwrite) throws Exception;
    /**
     * DFiles are addressed by zid or zuid, document resource id, folder path and file name;
     * listings page with from and limit.
     */
    public List<String> getDFileNames(String zuid, String docResourceId, String folderPath, String fileName,int from,int limit) throws Exception;
    public List<ZWDFileInfo> getDFileInfoWithRange(String zuid, String docResourceId, String folderPath, int from, int limit) throws Exception;
    /**
     * The same DFile can be read whole as bytes, opened as an InputStream, or written into a
     * caller's OutputStream by the methods that follow.
     */
    public byte[] getDFile(String zuid, String docResourceId, String folderPath, String fileName) throws Exception;
    /**
     * Reads under another service_name and resourceId, using a new DFS path and file name.
     */
    public byte[] getOtherServiceDFile(String zuid, String docResourceId, String newDfsPath, String newFileName, String service_name, String resourceId) throws Exception ;
  
    public InputStream getDFileAsStream(String zid, String docResourceId, String folderPath, String fileName) throws Exception;
    public void writeDFileContent(String zuid, String docResourceId, String folderPath, String fileName, OutputStream os) throws Exception;

    public int getDFilesCount(String zid, String docResourceId, String folderPath, String fileName) throws Exception;
    /**
     * Deletion without retention works on a folder, on one file, on a list of ZWDFileInfo, or on
     * metadata by file ids; the last form returns a List of Strings.
     */
    public boolean deleteDFolderWithoutRetention(String zuid, String docResourceId, String folderPath, String fileName) throws Exception;

    /**
     * Unlike its neighbours it has no throws clause, so an implementation cannot let a checked
     * exception escape from it.
     */
    void deleteDFilesWithoutRetention(String zuid, String docResourceId, List<ZWDFileInfo> zwdFileList);

    public boolean deleteDFileWithoutRetention(String zuid, String docResourceId, String folderPath, String fileName) throws Exception;
    public List<String> deleteDFileMetaWithoutRetention(String service_name, String zid, String parentRId,List<String> fileId) throws Exception ;

	public ZWDFileInfo getZWDFileDetails(String service_name,String zid, String parentRId, String fileId) throws Exception ;

	/**
	 * getDFileList has four overloads that combine a resource or parent id, a fileIdCondition, an
	 * after time and a from/limit window in different ways.
	 */
	public List<ZWDFileInfo> getDFileList(String serviceName, String zid, String resourceId, String fileIdCondition) throws Exception;
	public List<ZWDFileInfo> getDFileList(String serviceName, String zid, String parentRId, long after, int from, int limit) throws Exception;
	public List<ZWDFileInfo> getAllDFilesInFolder(String serviceName, String zid, String parentRId, String fileIdCondition) throws Exception;
	/**
	 * Copies the range from start to end of the named file into zohoFsFile; contentType and
	 * exclude_data also shape the read, and the method returns a boolean.
	 */
	public boolean read(String zid, String dfsPath, String folderPath, String filename, String contentType, int start, int end, boolean exclude_data, OutputStream zohoFsFile) throws Exception;
	public List<ZWDFileInfo> getDFileList(String serviceName, String zid, String resourceId, String fileIdCondition, int from, int limit) throws Exception;
	public List<ZWDFileInfo> getDFileList(String serviceName, String zid, String resourceId, String fileIdCondition, long after, int from, int limit) throws Exception;
	public boolean renameDFile(String zuid, String docResourceId, String folderPath, String fileName, String newName) throws Exception;

	public boolean clearFileCache(String service_name,String zuid) throws Exception ;
	public boolean getZWTransactionLock(String service_name,String zid, String oldResourceRequestId, long addedTime) throws Exception ;

    /**
     * Fillable draft records are added with a form name, request id, resource id and added time,
     * and the add returns a long. getFillableDraftData looks a record up by request id and zuid.
     * The expiry-time forms list or delete records in bulk.
     */
    public long addFillableDraftData(String zuid,String service_name,String formName, String resourceRequestId, long resourceId,long addedTime)throws Exception;
    public boolean updateFillableDraftData(String zuid, String service_name, String resourceRequestId, long generatedUrlId, long addedTime) throws Exception ;
    public ZWFillableDraftData getFillableDraftData(String resourceRequestId, String zuid) throws Exception;
    public List<ZWFillableDraftData> getFillableDraftDatasByExpiryTime(long expiryTime) throws Exception;
    public boolean deleteFillableDraftData(String zuid,String resourceRequestId) throws Exception;
    public boolean deleteFillableDraftDatasByExpiryTime(long expiryTime) throws Exception;
    /**
     * Takes the document as a loosely typed Map and declares no checked exception.
     */
    public void sendForImageCompression(Map<String, Object> docObject);
    public String getParentRid(String serviceName) throws Exception;
	
    /**
     * Settings are String key-value pairs per service name and zid; getSettings returns a single
     * String for the service and zid.
     */
    public boolean addSettings(String serviceName, String zid, String key, String value) throws Exception;
    public String getSettings(String serviceName, String zid) throws Exception;
    public String getSettingsValue(String service_name,String zid, String key) throws Exception;
    public String getPublicURLDetails(String serviceName, String zid) throws Exception;

    public boolean deleteSettingsValue(String serviceName, String zid, String key) throws Exception;

    public boolean deleteAllUserSettings(String serviceName, String zid) throws Exception;
    public JSONObject getDocumentSetting(String serviceName, AppRoleInfoBean appDetails) throws Exception;
    
    /**
     * User settings come in two scopes: per zid and service name, or per zid and folderId. Each
     * scope offers a whole-object read, a save, a single-value read and a single-property update.
     */
    public JSONObject getUserSettings(String zuid, String service_name) throws Exception;
	
    public Object getUserSettingsValue(String zid, String serviceName, String key) throws Exception;
	
    public boolean saveUserSettingsFile(String zid, String serviceName, JSONObject userSettingsObject) throws Exception;

    public boolean updateUserSettingsProperty(String zid, String serviceName, String key, Object value) throws Exception;

    public boolean updateSoidBasedUserSettingsProperty(String zid, String key, String folderId, Object value) throws Exception;

    public boolean saveSoidBasedUserSettingsFile(String zid, String folderId, JSONObject userSettingsObject) throws Exception;

    public JSONObject getSoidBasedUserSettings(String zid, String folderId) throws Exception;

    public Object getSoidBasedUserSettingsValue(String zuid, String folderId, String key) throws Exception;

    /**
     * Both methods return contents as a Map from String to byte array, one for a version id and
     * one for a list of file names.
     */
    public Map<String, byte[]> getAllContentForVersionId(DocumentDetailsBean docDetails,String versionId) throws Exception;
    public Map<String, byte[]> getMultipleFiles(DocumentDetailsBean docDetails, JSONArray fileNames) throws Exception;
	
	/**
	 * Moves an image record from id to new_id and sets its name, encrypted id, owner and new size.
	 */
	public boolean updateImageInfo(String zid, long id, long new_id, String fileName, String encrypted_id, String owner_id, long new_size) throws Exception;
	public boolean isWriter2Document(String zuid, String docResourceId) throws Exception;

	public boolean deleteFileVersionForVersionId(String serviceName, String zid, String versionId) throws Exception;
    /**
     * Takes a numeric zsid rather than a String id.
     */
    public boolean checkAndReserveDataspace(long zsid) throws Exception;
	
}
