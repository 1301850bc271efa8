/*
 * Declares the storage operations for documents keyed by a zid and a docId. It covers file
 * records, embedded images, versions, named files in folders (the DFile methods), third-party and
 * cloud-drive links, transaction locks, fillable drafts, and document and user settings. Every
 * method except getContextUri, deleteDFilesWithoutRetention and sendForImageCompression declares
 * throws Exception, so callers must handle a checked failure. Versions are addressed either by a
 * double version or by a String versionId, and getFileVersionId and getFileVersion convert between
 * the two. Most list methods page with startIndex and limit.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.api.TransactionBean;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWFileApi {

	/**
	 * Takes size, blockId and modifiedTime from the caller instead of content bytes, unlike
	 * addDFile and addTempDFile, which take byte[] content; fileType is an int here but a String
	 * in addFileInfo.
	 */
	boolean addDFileInfo(String zid, String docId, String fileName, long size, String blockId, long modifiedTime, String folderName, boolean isTemp, int fileType) throws Exception;

	/**
	 * getFileID and getResourceId map in opposite directions between a resourceId and a fileId
	 * within one zid; getServiceFileId takes a ZWResourceInfo instead of separate ids.
	 */
	String getFileID(String zid, String resourceId) throws Exception;

	String getServiceFileId(ZWResourceInfo resourceInfo) throws Exception;

	String getResourceId(String zid, String fileId) throws Exception;

	boolean isNewDocumentToWriter(String zid, String docId) throws Exception;

	/**
	 * Overloaded by getMyFilesCount(zid, zuid) further down; this form also takes a List of file
	 * type strings.
	 */
	int getMyFilesCount(String zid, String zuid, List<String> fileTypes) throws Exception;

	/**
	 * Returns a String, while addDFileInfo returns a boolean, and takes status as an int plus an
	 * isNew flag and a serviceType.
	 */
	String addFileInfo(String zid, String resourceId, String fileName, String fileType, String extension, String createdBy, int status, String blockId, long size, String parentId, boolean isNew, String serviceType) throws Exception;

	ZWFileInfo getFileDetails(String zid, String docId) throws Exception;

	ZWFileInfo getFileDetailsForUrl(String zid, String url) throws Exception;

	ZWFileInfo getAllStatusFileDetails(String zid, String docId) throws Exception;

	/**
	 * Both addFileImageContent overloads take seven arguments, and the compiler tells them apart
	 * by position: this one ends with boolean compress and returns a String, while the other takes
	 * an imageId third, ends with the InputStream and returns a boolean.
	 */
	String addFileImageContent(String zid, String docId, String imageName, String extension, String source, InputStream imageStream, boolean compress) throws Exception;

	ZWFileImageInfo getImageInfo(String zid, String docId, String imageId, String versionId) throws Exception;

	/**
	 * The single-argument overload looks an image up by imageId alone, with no zid, docId or
	 * versionId.
	 */
	ZWFileImageInfo getImageInfo(String imageId) throws Exception;

	ZWFileImageInfo getCopiedImageInfo(String zid, String docId, String imageName) throws Exception;

	boolean addFileImageContent(String zid, String docId, String imageId, String imageName, String extension, String source, InputStream imageStream) throws Exception;

	/**
	 * Takes exactly the same parameter list as the imageId overload of addFileImageContent.
	 */
	boolean updateFileImageContent(String zid, String docId, String imageId, String imageName, String extension, String source, InputStream imageStream) throws Exception;

	/**
	 * isThumbnail is a boxed Boolean, so null compiles; an implementation that unboxes it would
	 * throw NullPointerException.
	 */
	byte[] getFileImageContent(String zid, String docId, String imageId, Boolean isThumbnail) throws Exception;

	/**
	 * Takes an OutputStream and also returns byte[].
	 */
	byte[] writeFileImageContent(String zid, String docId, String imageId, OutputStream outputStream, DocumentDetailsBean documentDetails) throws Exception;

	boolean isNativeImageSource(String source) throws Exception;

	boolean trashFile(String zid, String docId) throws Exception;

	boolean deleteFileWithNoRetention(String zid, String docId) throws Exception;

	boolean renameFile(String zid, String docId, String newName) throws Exception;

	String getThirdpartyIdForFile(String zid, String docId, String serviceName) throws Exception;

	/**
	 * The four-argument form carries no info, userId or time; the seven-argument overload below
	 * adds them.
	 */
	boolean addThirdpartyInfo(String zid, String docId, String serviceName, String thirdpartyId) throws Exception;

	boolean addThirdpartyInfo(String zid, String docId, String serviceName, String thirdpartyId, String info, String userId, long time) throws Exception;

	boolean updateThirdpartyInfo(String zid, String docId, String serviceName, String info, long time) throws Exception;

	String getThirdpartyInfo(String zid, String docId, String serviceName) throws Exception;

	/**
	 * Omits serviceName, unlike the three-argument getThirdpartyInfo above.
	 */
	String getThirdpartyInfo(String zid, String docId) throws Exception;

	/**
	 * Goes the opposite way to getThirdpartyIdForFile: from serviceName and thirdpartyId back to a
	 * file id.
	 */
	String getFileIdForThirdpartyFile(String zid, String serviceName, String thirdpartyId) throws Exception;

	boolean addCloudDriveFileInfo(String zid, String docId, String serviceName, String cloudFileId, String fileName, String parentId, String ownerId, String info, String accountId) throws Exception;

	String getCloudDriveFileInfo(String zid, String docId, String serviceName) throws Exception;

	int getMyFilesCount(String zid, String zuid) throws Exception;

	/**
	 * The count is a long, but getWriterFiles pages with an int startIndex, so entries past index
	 * 2147483647 cannot be reached through paging.
	 */
	long getWriterFilesCount(String zid) throws Exception;

	List<ZWFileInfo> getWriterFiles(String zid, int startIndex, int limit) throws Exception;

	/**
	 * Unlike getZWTransactionLock, this lock call also records an owner.
	 */
	boolean getWriterTransactionLock(String zid, String docId, String lockId, String owner, long time) throws Exception;

	/**
	 * limit caps how many locks go in one call; the int result lets a caller repeat the call until
	 * it returns fewer than limit.
	 */
	int deleteWriterTransactionLockBeforeTime(String zid, long time, int limit) throws Exception;

	int deleteWriterTransactionLock(String zid, String docId, String lockId) throws Exception;

	int deleteAllWriterTransactionUsingId(String zid, String docId) throws Exception;

	JSONObject processTransaction(DocumentDetailsBean documentDetails, String transactionId, TransactionBean.OPERATION_TYPE operationType, JSONObject data) throws Exception;

	String getContextUri();

	double getTopMostVersion(String zid, String docId) throws Exception;

	String getFileVersionId(String zid, String docId, double version) throws Exception;

	double getFileVersion(String zid, String docId, String versionId) throws Exception;

	ZWFileVersionInfo getInitialVersionInfo(String zid, String docId) throws Exception;

	/**
	 * The add and update methods order their middle arguments differently: add takes versionId,
	 * version, authorZuid, while update takes versionId, authorZuid, version, so arguments copied
	 * between calls must be reordered.
	 */
	boolean addFileVersionInfoWithTwoDecimal(String zid, String docId, String versionId, double version, String authorZuid, String versionNotes, String fileName, byte[] content, String blockId) throws Exception;

	boolean updateFileVersionInfoWithTwoDecimal(String zid, String docId, String versionId, String authorZuid, double version, String versionNotes, byte[] content) throws Exception;

	/**
	 * Resolved by argument type: getFileVersionDetails(zid, docId, 2) widens the int to double and
	 * picks this overload, and only a String picks the versionId form.
	 */
	ZWFileVersionInfo getFileVersionDetails(String zid, String docId, double version) throws Exception;

	ZWFileVersionInfo getFileVersionDetails(String zid, String docId, String versionId) throws Exception;

	ZWFileVersionInfo getFileVersionDetailsWithNotes(String zid, String docId, String versionId) throws Exception;

	boolean updateVersionId(String zid, String docId, String oldVersionId, String newVersionId, String versionNotes) throws Exception;

	/**
	 * Deletes by double version; deleteFileVersionForVersionId at the end takes a long fileId and
	 * a String versionId instead.
	 */
	boolean deleteFileVersion(String zid, String docId, double version) throws Exception;

	byte[] getContentBytes(String zid, String docId, double version) throws Exception;

	byte[] getContentBytes(String zid, String docId, String versionId) throws Exception;

	int getNoOfVersions(String zid, String docId) throws Exception;

	List<ZWFileVersionInfo> getFileVersionsInfo(String zid, String docId, int startIndex, int limit) throws Exception;

	List<ZWFileVersionInfo> getFileVersionsInfoFromTop(String zid, String docId, int startIndex, int limit) throws Exception;

	List<ZWFileVersionInfo> getFileVersionsInfoUsingVersionIds(String zid, String docId, List<String> versionIds) throws Exception;

	/**
	 * The count variants take no includeFrom or includeTo flags and no paging, unlike the list
	 * variants with the same range.
	 */
	int getFileVersionsCountWithVersionRange(String zid, String docId, double fromVersion, double toVersion) throws Exception;

	List<ZWFileVersionInfo> getFileVersionsInfoWithVersionRange(String zid, String docId, double fromVersion, double toVersion, boolean includeFrom, boolean includeTo, int startIndex, int limit) throws Exception;

	List<String> getFileVersionsWithVersionRange(String zid, String docId, double fromVersion, double toVersion, boolean includeFrom, boolean includeTo) throws Exception;

	int getFileVersionsCountWithVersionIdRange(String zid, String docId, String fromVersionId, String toVersionId) throws Exception;

	List<ZWFileVersionInfo> getFileVersionsInfoWithVersionIdRange(String zid, String docId, String fromVersionId, String toVersionId, boolean includeFrom, boolean includeTo, int startIndex, int limit) throws Exception;

	List<String> getFileVersionsWithVersionIdRange(String zid, String docId, String fromVersionId, String toVersionId, boolean includeFrom, boolean includeTo) throws Exception;

	/**
	 * With getLesserFileVersionsInfo(zid, docId, 3, 0, 10), the int 3 picks the long createdTime
	 * overload, because long is more specific than double; only a double or float argument reaches
	 * this version overload.
	 */
	List<ZWFileVersionInfo> getLesserFileVersionsInfo(String zid, String docId, double version, int startIndex, int limit) throws Exception;

	List<ZWFileVersionInfo> getLesserFileVersionsInfo(String zid, String docId, long createdTime, int startIndex, int limit) throws Exception;

	String getImmediateVersion(String zid, String docId, String versionId) throws Exception;

	String findPreviousSavedVersion(String zid, String docId, String versionId) throws Exception;

	byte[] getVersionOpsFile(String zid, String docId, String versionId, String fileName) throws Exception;

	boolean isLessThanVersion(String zid, String docId, String versionId, String otherVersionId) throws Exception;

	boolean isGreaterThanVersion(String zid, String docId, String versionId, String otherVersionId) throws Exception;

	boolean isDFileExist(String zid, String docId, String folderName, String fileName) throws Exception;

	boolean addDFile(String zid, String docId, String folderName, String fileName, byte[] content, boolean overwrite) throws Exception;

	boolean addTempDFile(String zid, String docId, String folderName, String fileName, byte[] content, boolean overwrite) throws Exception;

	List<String> getDFileNames(String zid, String docId, String folderName, String prefix, int startIndex, int limit) throws Exception;

	List<ZWDFileInfo> getDFileInfoWithRange(String zid, String docId, String folderName, int startIndex, int limit) throws Exception;

	byte[] getDFile(String zid, String docId, String folderName, String fileName) throws Exception;

	/**
	 * serviceName comes first here, before zid, unlike every other DFile method.
	 */
	byte[] getOtherServiceDFile(String serviceName, String zid, String docId, String folderName, String fileName) throws Exception;

	InputStream getDFileAsStream(String zid, String docId, String folderName, String fileName) throws Exception;

	void writeDFileContent(String zid, String docId, String folderName, String fileName, OutputStream outputStream) throws Exception;

	int getDFilesCount(String zid, String docId, String folderName, String prefix) throws Exception;

	boolean deleteDFolderWithoutRetention(String zid, String docId, String parentFolder, String folderName) throws Exception;

	/**
	 * Returns void and declares no checked exception, so this call reports no failure to its
	 * caller.
	 */
	void deleteDFilesWithoutRetention(String zid, String docId, List<ZWDFileInfo> dFiles);

	boolean deleteDFileWithoutRetention(String zid, String docId, String folderName, String fileName) throws Exception;

	/**
	 * Returns a List<String> rather than a boolean.
	 */
	List<String> deleteDFileMetaWithoutRetention(String zid, String docId, String folderName, List<String> fileNames) throws Exception;

	ZWDFileInfo getZWDFileDetails(String zid, String docId, String folderName, String fileName) throws Exception;

	List<ZWDFileInfo> getDFileList(String zid, String docId, String folderName, String prefix) throws Exception;

	/**
	 * This overload and the prefix-based getDFileList further down differ only in the fourth
	 * argument (long time against String prefix), so passing null there selects the prefix
	 * overload.
	 */
	List<ZWDFileInfo> getDFileList(String zid, String docId, String folderName, long time, int startIndex, int limit) throws Exception;

	List<ZWDFileInfo> getAllDFilesInFolder(String zid, String docId, String parentFolder, String folderName) throws Exception;

	/**
	 * Reads a slice given by offset and length, optionally from a versionId or a temp file, into
	 * the caller's stream; the boolean is the only result it returns.
	 */
	boolean read(String zid, String docId, String folderName, String fileName, String versionId, int offset, int length, boolean isTemp, OutputStream outputStream) throws Exception;

	List<ZWDFileInfo> getDFileList(String zid, String docId, String folderName, String prefix, int startIndex, int limit) throws Exception;

	List<ZWDFileInfo> getDFileList(String zid, String docId, String folderName, String prefix, long time, int startIndex, int limit) throws Exception;

	boolean renameDFile(String zid, String docId, String folderName, String oldName, String newName) throws Exception;

	boolean clearFileCache(String zid, String docId) throws Exception;

	/**
	 * Unlike getWriterTransactionLock, this takes no owner.
	 */
	boolean getZWTransactionLock(String zid, String docId, String lockId, long time) throws Exception;

	/**
	 * Returns a long, while the other fillable-draft methods address a draft by zid and uniqId.
	 */
	long addFillableDraftData(String zid, String rid, String uniqId, String info, long createdTime, long expiryTime) throws Exception;

	boolean updateFillableDraftData(String zid, String uniqId, String info, long modifiedTime, long expiryTime) throws Exception;

	ZWFillableDraftData getFillableDraftData(String zid, String uniqId) throws Exception;

	/**
	 * The expiry-time lookup and delete take no zid, so they are not limited to one zid.
	 */
	List<ZWFillableDraftData> getFillableDraftDatasByExpiryTime(long expiryTime) throws Exception;

	boolean deleteFillableDraftData(String zid, String uniqId) throws Exception;

	boolean deleteFillableDraftDatasByExpiryTime(long expiryTime) throws Exception;

	/**
	 * Takes an untyped map, returns void and declares no exception, so the interface gives the
	 * caller no result from this call.
	 */
	void sendForImageCompression(Map<String, Object> compressionData);

	String getParentRid(String rid) throws Exception;

	/**
	 * Document settings are keyed by zid, docId and key, while user settings below are keyed by
	 * zuid, optionally with a category.
	 */
	boolean addSettings(String zid, String docId, String key, String value) throws Exception;

	String getSettings(String zid, String docId) throws Exception;

	String getSettingsValue(String zid, String docId, String key) throws Exception;

	String getPublicURLDetails(String zid, String docId) throws Exception;

	boolean deleteSettingsValue(String zid, String docId, String key) throws Exception;

	boolean deleteAllUserSettings(String zid, String zuid) throws Exception;

	JSONObject getDocumentSetting(AppRoleInfoBean appRoleInfo) throws Exception;

	JSONObject getUserSettings(String zuid) throws Exception;

	Object getUserSettingsValue(String zuid, String key) throws Exception;

	boolean saveUserSettingsFile(String zuid, JSONObject settings) throws Exception;

	boolean updateUserSettingsProperty(String zuid, String key, Object value) throws Exception;

	/**
	 * The category overloads of the user-settings methods pair up: update, save, get settings and
	 * get value each have a form with and without category.
	 */
	boolean updateUserSettingsProperty(String zuid, String category, String key, Object value) throws Exception;

	boolean saveUserSettingsFile(String zuid, String category, JSONObject settings) throws Exception;

	JSONObject getUserSettings(String zuid, String category) throws Exception;

	Object getUserSettingsValue(String zuid, String category, String key) throws Exception;

	Map<String, byte[]> getAllContentForVersionId(DocumentDetailsBean documentDetails, String versionId) throws Exception;

	Map<String, byte[]> getMultipleFiles(DocumentDetailsBean documentDetails, JSONArray fileNames) throws Exception;

	/**
	 * imageId is a long here but a String in the other image methods.
	 */
	boolean updateImageInfo(String zid, long imageId, long size, String blockId, String path, String extension, long modifiedTime) throws Exception;

	boolean isWriter2Document(String zid, String docId) throws Exception;

	boolean deleteFileVersionForVersionId(String zid, long fileId, String versionId) throws Exception;
}
