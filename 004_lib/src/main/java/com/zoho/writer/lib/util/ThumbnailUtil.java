/*
 * Stores, finds, schedules and renders document thumbnails. Reads go through getThumbNailImage,
 * which looks for a version, user-specific or common PNG in the document's file store. When none
 * exists, it either asks online collaborators over WMS to produce one or queues a one-time job
 * through scheduleThumbnail. Writes go through saveThumbnailBytes, which renders an image from
 * client-supplied layout JSON with ThumbModelKt, fetching embedded images via getImageBytesMap,
 * and falls back to rasterising a preview PDF. It then replaces the stored file and records the
 * client version in Redis. The path helpers near the top define the storage layout that the
 * readers and writers here share, so a path change must match on both sides.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.ds.ZWMap;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.SchedulerUtil;
import com.zoho.writer.thumbnail.ThumbModelKt;
import com.zoho.writer.utils.FontCacheUtil;
import com.zoho.writer.utils.ZWImageUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.skia.Typeface;
import org.json.JSONArray;
import org.json.JSONObject;

public class ThumbnailUtil {
	
	private static Logger logger = Logger.getLogger(ThumbnailUtil.class.getName());
	
	/**
	 * Source prefixes for images that are never fetched. Matching uses startsWith, so the " "
	 * entry also catches the default src that getImageBytesMap substitutes when an image has no
	 * src, and any src that begins with a space.
	 */
	private static final List<String> UNKNOWN_IMAGE_SRC = Arrays.asList(" ", "/writer/images/smiley-cry.gif", "data:,", "/scroll/viewImage.do");

	/**
	 * Image subtypes that getImageBytesMap skips before any URL check, so shapes and form-field
	 * placeholders never trigger a fetch.
	 */
	private static final Set<String> CUSTOM_IMAGE_SUBTYPE = new HashSet<String>() {
		{
			add("shape");
			add("mergeField");
			add("signerField");
			add("fillableField");
			add("unsupportedImageType");
		}
	};
	
	/**
	 * Captures the imgurl query value up to the next '&'; for "image.do?imgurl=abc&rid=r1" group 1
	 * is "abc".
	 */
	private static final Pattern IMAGE_URL_PATTERN = Pattern.compile("\\?imgurl=([^&]+)");
	
	/**
	 * Root of the preview files for a resource; for resourceId "r1" it is "r1/preview/", and the
	 * common, per-user and per-version thumbnails all sit under it.
	 */
	public static String getDefaultThumbnailPath(String resourceId) {
		return resourceId + "/preview/";
	}

	public static String getPublishedThumbnailPath(String resourceId, String versionId){
        return resourceId+"/publish/thumbnail/"+versionId+".png";
    }

	public static String getPublishedThumbnailPathFolder(String resourceId) {
		return resourceId + "/publish/thumbnail/";
	}

	/**
	 * Per-version thumbnail path read by getThumbNailImage when a versionId is given; version "v7"
	 * of "r1" maps to "r1/preview/version/v7_thumbnail.png".
	 */
	public static String getNewPublishedThumbnailPath(String resourceId,String versionId) {
		return resourceId + "/preview/version/"+versionId+"_thumbnail.png";
	}
	
	/**
	 * Shared thumbnail path written by non-redacted saves; the separator after "common" is
	 * File.separator, so on a Unix host "r1" gives "r1/preview/common/thumbnail.png".
	 */
	public static String getCommonThumbnailPath(String resourceId) {
		return getDefaultThumbnailPath(resourceId) + "common" + File.separator + "thumbnail.png";
	}
	
	/**
	 * Per-user thumbnail path, written for redacted saves and checked before the common one on
	 * reads, so a user's own image shadows the shared one.
	 */
	public static String getUserSpecificThumbnailPath(String resourceId, String zuid) {
		return getDefaultThumbnailPath(resourceId) + zuid + File.separator + "thumbnail.png";
	}

	/**
	 * Local scratch root for PDF rasterising; generateThumbNailImageUsingPDF adds a UUID subfolder
	 * per call so concurrent conversions do not share files.
	 */
	public static String getDirForThumbnail() {
		return WriterConstants.DEPLOYMENT.WRITER_PATH + File.separator + "thumbnail" + File.separator;
	}

	/**
	 * Default fonts are loaded once when the class initialises, and the same map is handed to
	 * every ThumbModelKt.getThumbnail call.
	 */
	private static final ZWMap<String, Typeface> DEFAULT_TYPEFACES = FontCacheUtil.INSTANCE
			.getDefaultFontsToCache();

	/**
	 * fallback method when skiko flow failed
	 */
	public static byte[] generateThumbNailImageUsingPDF(byte[] previewPdfBytes) {
		// Stays null on any failure, including an invalid path or a folder that cannot be created,
		// and saveThumbnailBytes treats that null as generation having failed on both paths.
		byte[] thumbnail = null;
		String localPath = null;
		try {
			logger.log(Level.INFO, "THUMBNAIL IMAGE GENERATION STARTED USING PREVIEW PDF STARTED.");
			// localPath is assigned before validation so the finally block removes the folder even
			// when conversion throws midway.
			localPath = getDirForThumbnail() + UUID.randomUUID().toString() + File.separator;
			logger.log(Level.INFO, "THUMBNAIL TEMP LOCAL PATH:{0} ", new Object[] { localPath });
			boolean isValidPath = FileUtil.isValidFilePath(localPath);
			if (isValidPath) {
				boolean isFolderCreated = FileUtil.createFolder(localPath);
				if (isFolderCreated) {
					String outputFile = localPath + "output";
					float quality = 150.0f;
					// Output images are written under the "output" prefix, and only output_1.png
					// is read back as the thumbnail.
					boolean isFileExist = PDFToZDocUtil.convertPDFtoImages(previewPdfBytes, outputFile, false, quality);
					outputFile = outputFile + "_1.png";
					logger.log(Level.INFO, "IS Thumbnail Generated : {0} ", new Object[] { isFileExist });
					if (isFileExist) {
						thumbnail = FileUtil.read(outputFile);
					}
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN CREATING THUMBNAIL", e);
			return thumbnail;
		} finally {
			if (localPath != null) {
				logger.log(Level.INFO, "REMOVING LOCAL DIR :{0}", new Object[] { localPath });
				FileUtil.removeDir(localPath);
			}
		}
		return thumbnail;
	}

	
	
	/**
	 * Lookup order: with a versionId only that version's file counts; without one the current
	 * user's file wins over the common file. When nothing is stored it returns a zero-length array
	 * rather than null and may start generation as a side effect, so callers test the length, not
	 * null. Any failure, such as a failed resource lookup, also yields the empty array.
	 */
	public static byte[] getThumbNailImage(DocumentDetailsBean userBean, String versionId) throws Exception {
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		String thumbnailPath = null;
		try {
			DocumentManagement docManagement = userBean.getDocumentManagement();
			String serviceName = DocumentUtil.getServiceName(ownerZuid, docId, docManagement);
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(docManagement);

			if (versionId != null) {
				String versionThumbnailPath = getNewPublishedThumbnailPath(resourceId, versionId);
				thumbnailPath = dFileApi.isDFileExist(ownerZuid, docId, serviceName, versionThumbnailPath) ? versionThumbnailPath : null;
			} else {
				String userthumbnailPath = getUserSpecificThumbnailPath(resourceId, currentUserZuid);
				boolean isUserThumbnailImageExist = dFileApi.isDFileExist(ownerZuid, docId, serviceName, userthumbnailPath);
				if (!isUserThumbnailImageExist) {
					String commonThumbnailPath = ThumbnailUtil.getCommonThumbnailPath(resourceId);
					boolean isCommonThumbanilImageExist = dFileApi.isDFileExist(ownerZuid, docId, serviceName, commonThumbnailPath);
					if (isCommonThumbanilImageExist) {
						thumbnailPath = commonThumbnailPath;
					}
				} else {
					thumbnailPath = userthumbnailPath;
				}
			}
			logger.log(Level.INFO, "THUMBNAIL PATH {0}", new Object[] { thumbnailPath });

			// With no stored image, documents for which isWriter2Document is true get an empty
			// result with no generation attempt; for others, generation is started only while the
			// resource status is ACTIVE.
			if (thumbnailPath == null) {
				boolean isWriter2Document = ZWApiFactory.getInstance().getZWFileApi(docManagement).isWriter2Document(ownerZuid, docId);
				if (isWriter2Document) {
					return "".getBytes();
				}
				ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
				logger.log(Level.INFO, "NO THUMBNAIL AVAILABLE. RESOURCE STATUS:{0}", new Object[] { resourceInfo.getStatus() });
				if (WriterConstants.RESOURCE_STATUS.ACTIVE == resourceInfo.getStatus()) {
					if (versionId != null) {
						logger.log(Level.INFO, "Scheduling ThumbnailJOB for specific Version : {0}", new Object[] { versionId });
						scheduleThumbnail(userBean, versionId);
					} else {
						// Without a version, online users are asked first through WMS, and a job
						// is queued only when nobody is online and IS_THUMBNAIL_SUPPORTED is set,
						// so while anyone has the document open no job is queued from here.
						boolean status = checkUserOnlineStatusAndSendWmsRequest(userBean, userBean.getCurrentUserZuidString());
						if (!status && WriterConstants.PROPERTY_FILE.IS_THUMBNAIL_SUPPORTED) {
							logger.log(Level.INFO, "Currently there is no online user for the Rid : {0}" + "so scheduling PDF generation", new Object[] { userBean.getResourceId() });
							scheduleThumbnail(userBean, null);
						}
					}
				}
				logger.log(Level.INFO, "------------ Returing writer Image -------------");
				return "".getBytes();
			}
			// Reads with the bean's owner and document ids, the same ones used for the existence
			// checks above.
			return dFileApi.getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, thumbnailPath);
		} catch (Exception e) {
			logger.log(Level.WARNING, "ZUID: {0} DOCID: {1} EXCEPTION IN GETTING THUMBNAIL IMAGE FOR {2}", new Object[] { ownerZuid, docId, resourceId });
			logger.log(Level.INFO, "Exception", e);
			return "".getBytes();
		}
	}

	/**
	 * Looks up the pending one-time job of kind 2, the kind scheduleThumbnail queues, for the
	 * resource. A job under two hours old counts as scheduled. An older one is deleted and false
	 * is returned whether or not the delete succeeded, so the caller queues a fresh job. No job,
	 * or any error, also returns false, which lets scheduling proceed.
	 */
	public static boolean isThumbnailScheduled(String resourceId) {
		try {
			ZWOneTimeJobApi jobApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
			ZWOneTimeJobInfo result = jobApi.getJobDetails(resourceId, 2L);
			if (result != null) {
				long scheduledTime = result.getScheduledTime();
				long currentTime = System.currentTimeMillis();
				long timediff = (currentTime - scheduledTime);
				// Two hours is 7,200,000 ms; a job scheduled three hours ago gives a difference of
				// 10,800,000 ms, so it is treated as stale and deleted.
				if (timediff >= (1000 * 60 * 60 * 2)) {
					long jobId = result.getJobId();
					logger.log(Level.INFO, "Thumbnail Previously scheduled time in 2 hours before so deleting the old job and scheduling a new one: {0}", new Object[] { jobId });
					boolean oldjobDeleteStatus = jobApi.deleteJob(jobId);
					logger.log(Level.INFO, "Thumbnail Old job delete Status : {0}", new Object[] { oldjobDeleteStatus });
					return false;
				} else {
					return true;
				}
			} else {
				logger.log(Level.INFO, "Is JobAlready Scheduled for the Resource Id : {0}, {1}", new Object[] { resourceId });
				return false;
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception when getting isJOBExist method  ", e);
			return false;
		}
	}

	/**
	 * Queues a one-time thumbnail job unless the document is excluded, already has a fresh job, or
	 * exceeds the allowed limit. Failures are logged and swallowed, so callers cannot tell whether
	 * a job was queued.
	 */
	public static void scheduleThumbnail(DocumentDetailsBean userBean, String versionId) {

		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		String ownerZuid = userBean.getOwnerZuidString();

		try {

			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Thumbnail.for_dashboard", 1);
			String solutionName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getSolutionName(userBean.getResourceId());
			// For a resource in a solution, an OAuth token for that solution is fetched when no
			// refresh token is present; this runs before the skip checks, so it happens even when
			// no job is queued.
			if (solutionName != null && !SolutionsUtil.isRefreshTokenPresent(userBean)) {
				SolutionsUtil.getOauthTokenForScope(solutionName);
			}

			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			// Short-circuit order matters: the exclusion check runs first, and
			// isThumbnailScheduled, which may delete a stale job, is reached only for documents
			// that are not excluded.
			if (checkIsValidLibraryType(userBean) || isThumbnailScheduled(resourceId) || DocumentUtil.isDocumentExceededAllowedLimit(userBean)) {
				logger.log(Level.INFO, "Already scheduled thumbnail for this RID for this thread : {0}", new Object[] { resourceId });
				return;
			}

			JSONObject details = new JSONObject();
			details.put("docId", docId);
			details.put("zuid", currentUserZuid);
			// isCommonThumbnailNeeded starts true and is cleared only when a specific version is
			// requested.
			details.put("isCommonThumbnailNeeded", true);

			if (versionId != null) {
				logger.log(Level.INFO, "SCHEDULING THUMBNAIL LOGS : getting VersionId : {0} for the rid {1}", new Object[] { versionId, resourceId });
				details.put("versionId", versionId);
				details.put("isCommonThumbnailNeeded", false);
			} else {
				logger.log(Level.INFO, "Version Id is NULL for the RID : {0}", new Object[] { resourceId });
				// Without a version, the lock decides what is rendered: the lock holder gets an
				// isredacted job, matching the user-specific path saveThumbnailBytes uses for
				// redacted saves, while anyone else gets the version recorded in the lock. With no
				// lock the job targets the common image.
				HashMap lockInfo = documentMgmtApi.getLockedResourceInfo(userBean.getOwnerZuidString(), resourceId);
				if (lockInfo != null) {
					String lockedBy = (String) lockInfo.get("LOCKED_BY");
					logger.log(Level.INFO, "SCHEDULING THUMBNAIL LOGS LOCK Info available for the rid : {0} locked by User : {1} and currentUser : {2} ", new Object[] { resourceId, lockedBy, currentUserZuid });
					if (currentUserZuid.equals(lockedBy)) {
						details.put("isredacted", true);
						details.remove("versionId");
					} else {
						String lockedVersion = (String) lockInfo.get("VERSION");
						ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfo(ownerZuid, resourceId, lockedVersion);
						versionId = versionInfo.getVersionId();
						details.put("versionId", versionId);
						logger.log(Level.INFO, "SCHEDULING THUMBNAIL LOGS passing locked versionId : {0} for the RID : {1}", new Object[] { versionId, resourceId });
					}
				}
			}
			// Runs about one second from now on the default pool; kind 2 must match the kind
			// isThumbnailScheduled queries, or duplicate jobs would not be detected.
			SchedulerUtil.addOneTimeJob(userBean, 2, details, System.currentTimeMillis() + 1000, -1, -1,
					WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while scheduling PDF for the generation of thumbnail for the rid : {0} {1}", new Object[] { userBean.getResourceId(), e });
		}
	}

	/**
	 * True means the document is excluded from thumbnail generation: mail-merge, attachment and
	 * CMS libraries, GDRIVE_DOCUMENT resources, and remote beans. A missing library record or any
	 * error returns false, so in those cases even a remote document is treated as eligible.
	 */
	private static boolean checkIsValidLibraryType(DocumentDetailsBean userBean) {
		String resourceId = userBean.getResourceId();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
			ZWLibraryInfo libraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(), resourceId);
			if (libraryInfo == null) {
				return false;
			}
			int libraryType = libraryInfo.getLibraryType();
			logger.log(Level.INFO, "LIBRARY TYPE:{3}", new Object[] { libraryType });
			if (WriterConstants.RESOURCE_TYPE.DOCS_MAILMERGE_LIBRARY == libraryType || WriterConstants.RESOURCE_TYPE.WS_ATTACHMENT_LIBRARY == libraryType
					|| WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT == resourceInfo.getResourceType() || WriterConstants.RESOURCE_TYPE.CMS_LIBRARY == libraryType || userBean.isRemote()) {
				logger.log(Level.INFO, " PREVIEW NOT NEEDED FOR THIS DOCUMENT. ONE TIME JOB SKIPPED.");
				return true;
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while getting libraryinfo", e);
			return false;
		}
		return false;
	}

	/**
	 * Returns the stored common thumbnail, or null when it is absent or reading fails. Unlike
	 * getThumbNailImage it never looks at the user-specific file and never starts generation.
	 */
	public static byte[] getDocumentCommonThumbnail(DocumentDetailsBean userBean) throws Exception {
		byte[] result = null;
		try {
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			String filePath = getCommonThumbnailPath(userBean.getResourceId());
			String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());
			if (dFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, filePath)) {
				result = dFileApi.getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, filePath);
			}
		} catch (Exception e) {
			logger.log(Level.INFO, "Exception While Reading Common Thumnail for the Rid : {0} ", new Object[] { userBean.getResourceId() });
			logger.log(Level.INFO, "Exception for Getting CommonThumbnail image ", e);
		}
		return result;
	}
	
		/**
		 * Returns true whenever at least one user has the document open, after sending
		 * GENERATE_THUMBNAIL. When the first userName entry is among the online users, the message
		 * goes to the userName entries; otherwise it goes to every online user. False means nobody
		 * is online or something failed, and getThumbNailImage then falls back to a scheduled job.
		 */
		public static boolean checkUserOnlineStatusAndSendWmsRequest(DocumentDetailsBean userBean, String... userName) {
		try {
			List<String> documentOpenedUsers = getOnlineUserZuid(userBean);
			if(documentOpenedUsers != null) {
				logger.log(Level.INFO, "Current online user : {0}",new Object[] { documentOpenedUsers.toString() });
				if (userName.length != 0 && userName[0] != null) {
					logger.log(Level.INFO, "UserName is persent :{0}", new Object[] { userName[0] });
					if (documentOpenedUsers.indexOf(userName[0]) != -1) {
						sendWmsCall(Arrays.asList(userName));
						return true;
					}
					sendWmsCall(documentOpenedUsers);
					return true;
				} else {
					sendWmsCall(documentOpenedUsers);
					return true;
				}
			}else {
				logger.log(Level.INFO, "Currently there is no online user for the RID: {0}",
						new Object[] { userBean.getResourceId() });
				return false;	
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Normalises WMS results so callers see either a non-empty list or null, never an empty list;
	 * a lookup failure is logged as no users online.
	 */
	public static List<String> getOnlineUserZuid(DocumentDetailsBean userBean) {
		try {
			List<String> documentOpenUsers = WMSUtil.getWMSOnlineUsers(userBean);
			if (documentOpenUsers != null && documentOpenUsers.size() > 0) {
				return documentOpenUsers;
			}else {
				return null;
			}
		} catch (Exception e) {
			logger.log(Level.INFO, "Currently there is no online user for the RID: {0}",
					new Object[] { userBean.getResourceId() });
			return null;
		}
	}

	/**
	 * Sends one custom WMS message per user with a fresh table each time; the first exception ends
	 * the loop, so users after a failing one are not messaged.
	 */
	public static void sendWmsCall(List<String> onlineDocumentUser) {
		try {
			ZWWmsApi apiFactory = ZWApiFactory.getInstance().getZWWmsApi();
			Iterator<String> itr = onlineDocumentUser.iterator();
			while (itr.hasNext()) {
				String collabZuid = itr.next();
				logger.log(Level.INFO, "Requesting Thumbnail to the  online user : {0}", new Object[] { collabZuid });
				Hashtable<String, String> hashTable = new Hashtable<String, String>();
				hashTable.put("ACTION", "GENERATE_THUMBNAIL");
				apiFactory.sendCustomMessage(collabZuid, hashTable);
			}
		} catch (Exception e) {
			logger.log(Level.INFO, "Exception While Requesting Thumbnail call for the users: {0}", new Object[] { onlineDocumentUser.toString() });
		}
	}

	/**
	 * Builds a bean per resource from the resource's owner and the calling user, then maps each
	 * resource id to getThumbNailImage's bytes. Since that method returns an empty array instead
	 * of throwing, a resource is left out only when the lookups before it throw.
	 */
	public static JSONObject getThumbNails(JSONArray resourceIds, DocumentManagement documentManagement) {
		JSONObject thumbNails = new JSONObject();
		for (Object resourceId : resourceIds) {
			try {
				ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails((String) resourceId);
				String ownerZuid = resourceInfo.getOwner();
				String docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
				String currentUserZuid = UserUtils.getZUID();

				DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, currentUserZuid, docId, (String) resourceId, 1, documentManagement);
				byte[] thumbNailImage = getThumbNailImage(userBean, null);
				thumbNails.put((String) resourceId, thumbNailImage);
			} catch (Exception e) {
				logger.log(Level.WARNING, "ZUID: null DOCID: 0EXCEPTION WHILE PROCESSING thumbnail" + resourceId + " Exception: ", e);
			}
		}
		return thumbNails;
	}

	/**
	 * Lazily loaded icon shared by all callers; it stays null after a failed read, so the next
	 * call retries.
	 */
	static byte[] writerIconImage = null;

	public static byte[] getWriterIconImage() throws Exception {
		if (writerIconImage == null) {
			String writerImagePath = WriterConstants.IMPORT_EXPORT.WRITER_ICON_IMAGE_PATH;
			writerIconImage = FileUtil.read(writerImagePath);
		}
		return writerIconImage;
	}
/**
 * Picks the target path, renders the image, replaces the stored file and reports STATUS "SUCCESS"
 * or "failed". Setup calls before the main try, such as the service-name lookup, can still throw
 * to the caller. Failures during rendering or storage only leave STATUS as failed.
 */
public static JSONObject saveThumbnailBytes(DocumentDetailsBean userBean,HttpServletRequest httpReq, byte[] thumbNailpdfBytes,boolean isredacted,Version clientVerRev,String thumbnailJsonString) throws Exception {
		
		String rid = userBean.getResourceId();
		String czuid = userBean.getCurrentUserZuidString();
		String ownerId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		
		logger.log(Level.INFO, "Saving Thumbnail Process initiated for the Rid: {0} by the userId : {1}", new Object[] { rid, czuid });
		String thumbnailImageFilePath = null;
		String serviceName = DocumentUtil.getServiceName(ownerId, docId, userBean.getDocumentManagement());
		JSONObject result = new JSONObject();
		result.put("STATUS", "failed");
		ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		AppRoleInfoBean approle = userBean.getAppRoleInfo();
		ZWDocumentManagementApi zwZfsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
		
		// Redacted renders belong to one user, so they go to that user's path and never touch the
		// common image.
		if(isredacted) {
			logger.log(Level.INFO,"Isredacted is Given for the RID : {0} by the User : {1}", new Object[] {rid,czuid});
			thumbnailImageFilePath = getUserSpecificThumbnailPath(rid, czuid);
		}else {
			try {
				// When the owner saves a common thumbnail, the owner's user-specific file is
				// removed first, because getThumbNailImage prefers it and would keep serving the
				// older image. Errors here are logged and do not stop the save.
				if ( approle != null && "OWNER".equals(approle.getRole())) {
					logger.log(Level.INFO,"The Thumbnail Request Given By the OWNER of the document : {0} Checking File Exist Status", new Object[]{userBean.getCurrentUserZuidString()});
					boolean userFileExistStatus = dFileApi.isDFileExist(ownerId, docId, serviceName, getUserSpecificThumbnailPath(rid, czuid));
					if (userFileExistStatus) {
						logger.log(Level.INFO, "Owner :{0} of the RID : {1} already having a UserSecific path  So deleting the path {2}", new Object[] { czuid, rid, getUserSpecificThumbnailPath(userBean.getResourceId(), czuid)});
						boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerId, docId, serviceName, getUserSpecificThumbnailPath(rid, czuid));
						logger.log(Level.INFO, "Deleting status for the userSpecific path for the Rid :{0} is Status : {1}", new Object[] { rid, deleteStatus });
					} else {
						logger.log(Level.INFO, "Owner {0} doesn't have any userSpecific Path File for the Rid : {1} ", new Object[] { czuid, rid });
					}
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception While Checking/deleting  for userSpecific Thumbnail Path", e);
			}
			thumbnailImageFilePath = getCommonThumbnailPath(rid);
		}
		
		try {
			//save thumnail code
			logger.log(Level.INFO, "Saving Thumbnail for the Rid : {0} Thumbnail Saving Path  is {1} for the client version : {2}", new Object[]{rid,thumbnailImageFilePath, clientVerRev.toString()});

			// ThumbModelKt rendering from the client JSON is tried first, and the preview PDF is
			// rasterised only when that yields null. The exception thrown when both fail is caught
			// below and becomes a failed status.
			byte[] thumbnailImage = generateThumbnailUsingKotlin(thumbnailJsonString,userBean,httpReq,rid);
			if(thumbnailImage == null) {
				logger.log(Level.INFO, "Kotlin Thumbnail generation navigating to PDFBOX flow");
				thumbnailImage = ThumbnailUtil.generateThumbNailImageUsingPDF(thumbNailpdfBytes);
			}
			
			if(thumbnailImage == null) {
				logger.log(Level.WARNING, "Thumbnail Generation Error!! Failed to generate thumbnail using both kotlin and pdfbox");
				throw new Exception("Failed to generate thumbnail using both kotlin and pdfbox");
			}
			
			boolean isFileThumbnailFileExist = dFileApi.isDFileExist(ownerId, docId, serviceName, thumbnailImageFilePath);
			logger.log(Level.INFO, "Thumbnail Exist Status Before Saving fot the RID  : {0} Status : {1}", new Object[] { rid, isFileThumbnailFileExist });
			// The existing file is deleted before addDFile writes the new bytes, so if the add
			// then fails no thumbnail remains at this path.
			if (isFileThumbnailFileExist) {
				logger.log(Level.INFO, "Deleting the already Existing thumbnail Image path for the Rid : {0} in the path {1}", new Object[] { rid, thumbnailImageFilePath });
				boolean deleteStatus = dFileApi.deleteDFileWithoutRetention(ownerId, docId, serviceName, thumbnailImageFilePath);
				logger.log(Level.INFO, "Delete status the already Existing thumbnail Image path for the Rid : {0} in the path {1} status : {2}", new Object[] { rid, thumbnailImageFilePath, deleteStatus });
			}
			boolean saveThumnailImgstatus = dFileApi.addDFile(ownerId, docId, serviceName, thumbnailImageFilePath, thumbnailImage);
			logger.log(Level.INFO, "Thumbnail Saving Status for the RID : {0} is {1} ", new Object[] { rid, saveThumnailImgstatus });
			if (saveThumnailImgstatus) {
				// Non-redacted images are also stored as the extracted image of the resource's top
				// version; redacted ones stay only at the user path.
				if (!isredacted) {
	                String versionId = zwZfsApi.getTopVersionInfo(ownerId, rid).getVersionId();
	                InputStream stream = null;
	                stream = new ByteArrayInputStream(thumbnailImage);
	                zwZfsApi.addOrUpdateExtractedImage(ownerId, rid, versionId, stream, "png");
				}
				// The Redis thumbnail version is written only while WMS reports users on the
				// document; getRedisVersionForThumbanil returns null when it was never written.
				if (WMSUtil.isUsersAvailable(userBean)) {
					saveRedisVersionForThumbnail(rid, clientVerRev);
				}
				result.put("STATUS", "SUCCESS");
			} else {
				logger.log(Level.WARNING, "Exception in Saving thumbnail pdf : {0} ", new Object[] { rid });
				result.put("STATUS", "failed");
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in Saving thumnail ", e);
			result.put("STATUS", "failed");
		}
		return result;
	}
	/**
	 * Returns null for blank JSON or on any error, which saveThumbnailBytes takes as the signal to
	 * use the PDF path. The JSON must carry an "images" array, or getJSONArray throws and the
	 * error path runs. That path mails the exception through GeneralUtils.sendExceptionMail before
	 * returning null.
	 */
	public static byte[] generateThumbnailUsingKotlin(String thumbnailJsonString, DocumentDetailsBean userBean, HttpServletRequest httpReq, String rid) throws Exception {
	    byte[] thumbnailImage = null;
	    try {
	        if (thumbnailJsonString == null || thumbnailJsonString.trim().isEmpty()) {
	            logger.log(Level.INFO, "Kotlin Thumbnail cannot be generated since thumbnailJsonString is empty!!");
	            return thumbnailImage;
	        }
	        JSONObject jsonObject = new JSONObject(thumbnailJsonString);
	        JSONArray images = jsonObject.getJSONArray("images");
	        Boolean isShared = jsonObject.optBoolean("isShared", false);
	        // isShared defaults to false when absent; getImageBytesMap returns null when no image
	        // could be collected, and that null is passed to the renderer unchanged.
	        ZWMap<String, byte[]> imageMap = getImageBytesMap(images, userBean, httpReq, rid, isShared);
	        logger.log(Level.INFO, "Kotlin Thumbnail Json data has been received jsonDataString", thumbnailJsonString);
	        thumbnailImage = ThumbModelKt.getThumbnail(thumbnailJsonString, imageMap, DEFAULT_TYPEFACES);
	        logger.log(Level.INFO, "Kotlin Thumbnail kotlin img bytes generated sucessfully",
	                thumbnailImage==null?null:thumbnailImage.length);
	    } catch (Exception e) {
	        logger.log(Level.WARNING, "Kotlin Thumbnail Error!! Error while generating kotlin thumbnail !!", e);
	        ExceptionMailBean bean = new ExceptionMailBean(rid, rid, e,
	                "Exception In Generating Thumbnail ", "Thumbnail generation skiko",
	                WriterConstants.ZFS.SERVICETYPE_WRITER);
	        GeneralUtils.sendExceptionMail(bean, userBean);
	    }
	    return thumbnailImage;
	}
	
	/**
	 * Maps each image's "id" to its bytes for the renderer. Returns null for a null or empty
	 * array, and also when nothing was collected, so callers never get an empty map. Per-image
	 * fetch failures are logged and skipped. A missing "id" or "isWriterImage" key, or the
	 * InvalidUrlException below, propagates out of the whole method.
	 */
	public static ZWMap<String, byte[]> getImageBytesMap(JSONArray array, DocumentDetailsBean userBean, HttpServletRequest httpReq, String rid, boolean isShared) {
		    if (array == null)
		        return null;
		    ZWMap<String, byte[]> imageMap = new ZWMap<>();
		    int imageLen = array.length();
		    if (imageLen == 0)
		        return null;
		    for (int i = 0; i < imageLen; i++) {
		        JSONObject obj = array.getJSONObject(i);
		        // A missing src becomes " ", which the UNKNOWN_IMAGE_SRC check below then skips.
		        String imageUrl = obj.optString("src", " ");
		        String subType = obj.optString("subType");
		        if (subType != null && CUSTOM_IMAGE_SUBTYPE.contains(subType)) {
		            continue;
		        }
		        boolean hasRestrictedUrl = false;
		        for (String prefix : UNKNOWN_IMAGE_SRC) {
		            if (imageUrl.startsWith(prefix)) {
		                hasRestrictedUrl = true;
		                break;
		            }
		        }
		        if (hasRestrictedUrl)
		            continue;
		        String imageId = obj.get("id").toString();
		        boolean isWriterImageJs = obj.getBoolean("isWriterImage");
		        // Shared writer images are read straight from the file store by their imgurl value
		        // rather than over HTTP, with the user's compression setting and the size cap
		        // applied.
		        if (isShared && isWriterImageJs) {        
		            boolean isWriterImageUrl = imageUrl.contains("image.do") || imageUrl.contains("remoteImage.do");
		            if (isWriterImageUrl && isWriterImageUrl != isWriterImageJs) {
		                throw new InvalidUrlException("Contains valid url but does not match with client url validation");
		            }
		            // The 16 added below is the length of "image.do?imgurl=", so
		            // "/writer/image.do?imgurl=abc&rid=r1" gives "abc&rid=r1", with the trailing
		            // parameters included. indexOf is case-sensitive, so remoteImage.do sources
		            // lack the marker and are skipped.
		            int startIndex = imageUrl.indexOf("image.do?imgurl=");
		            if (startIndex == -1)
		                continue;
		            startIndex = startIndex + 16;
		            String writerImageUrl = imageUrl.substring(startIndex);
		            try {
		                ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(writerImageUrl, userBean);
		                boolean isCompressedImageBytesNeeded = SettingsUtil.getDefaultValueForImageCompression(userBean);
		                byte[] imgBytes = DocumentUtil.getFileImageAsBytes(imgInfo,
		                        userBean.getDocumentManagement(), isCompressedImageBytesNeeded);
		                if (!(imgBytes == null || ZWImageUtil.INSTANCE.exceedsMaxImageSize(imgBytes))) {
		                    imageMap.put(imageId.toString(), imgBytes);
		                }
		            } catch (Exception e) {
		                logger.log(Level.WARNING,"Exception While Processing image request from writer server for url {0} , Error {1}", new Object[] { writerImageUrl, e });
		            }
		            continue;
		        }
		        // Other writer images are rewritten to a fetchable URL by getUdsImageUrl; if that
		        // throws, the image is dropped.
		        if (isWriterImageJs) {
		            try {
		                imageUrl = getUdsImageUrl(userBean, httpReq, imageUrl, rid, isShared, false);
		            } catch (Exception e) {
		                logger.log(Level.WARNING, "Exception While Converting Uds Image Url : ", imageUrl);
		                continue;
		            }
		        }
		        // A URL that is still relative is swapped for the unsupported-image placeholder
		        // and fetched as external. For example, with a custom domain, "image.do?imgurl=x"
		        // comes back from getUdsImageUrl as "/writer/image.do?imgurl=x&rid=r1" and lands
		        // here.
		        if (!imageUrl.startsWith("http")) {
		            imageUrl = WriterConstants.IMAGE.EMBED_UNSUPPORTED_IMAGE;
		            isWriterImageJs = false;
		        }
		        // Writer images get internal credentials only when their host is a known writer
		        // host; otherwise they are fetched like any third-party URL.
		        if (isWriterImageJs && !isWriterHostUrl(imageUrl, userBean, httpReq)) {
		            isWriterImageJs = false;
		        }
		        ZWHttpResponse httpResponse = null;
		        HttpURLConnectionUtil.HttpRequestMethod httpMethod = HttpURLConnectionUtil.HttpRequestMethod.GET;
		        logger.log(Level.INFO, "Kotlin Image data :: url : {0} ", new Object[] { imageUrl });
		        try {
		        	ZWHttpRequestBean requestBean = null;
		            // External URLs use the third-party domain type; internal ones carry the
		            // ticket in body params and the remote user IP in headers.
		            if (!isWriterImageJs) {
						requestBean = new ZWHttpRequestBean(httpMethod, imageUrl, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
		            } else {
		            	Map<String, String> params = new HashMap<>();
		            	requestBean = new ZWHttpRequestBean(httpMethod, imageUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
		            	Map<String, String> headers = new HashMap<>();
		            	NetworkUtil.addZohoTicket(params);
		            	NetworkUtil.addRemoteUserIp(headers);
		            	requestBean.setHeaders(headers);
		            	requestBean.setBodyParams(params);
		            }
		            httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		            // Non-success statuses, empty bodies and images over ZWImageUtil's size cap
		            // are skipped without failing the batch.
		            if (!httpResponse.isRequestSuccess()) {
		                logger.log(Level.INFO, "Kotlin Image req failed for url {} ---- :: status : {0} --",
		                        new Object[] { imageUrl, httpResponse.getStatusCode() });
		                continue;
		            }
		            byte[] imgBytes = httpResponse.getResponseBytes();
		            if (imgBytes == null || imgBytes.length == 0)
		                continue;
		            if (ZWImageUtil.INSTANCE.exceedsMaxImageSize(imgBytes)) {
		                logger.log(Level.INFO, "Kotlin Image Exceeded MAX IMAGE Size");
		                continue;
		            }
		            imageMap.put(imageId.toString(), imgBytes);
		        } catch (Exception e) {
		            logger.log(Level.WARNING, "Exception While Processing Thumbnail Images Request for url {0}, Error {1}",
		                    new Object[] { imageUrl, e });
		        }
		    }
		    return imageMap.isEmpty() ? null : imageMap;
		}
	
	private static boolean isWriterHostUrl(String url, DocumentDetailsBean userBean, HttpServletRequest httpReq) {
		try {
			String host = new URL(url).getHost();
			if (host == null) {
				return false;
			}
			String[] knownHosts = { WriterConstants.PROPERTY_FILE.SERVERNAME, GeneralUtils.getProperty("uds_download_url"),
					ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(userBean.getResourceId(), userBean.getCurrentUserZuidString(), httpReq) };
			for (String known : knownHosts) {
				if (known == null || known.isEmpty()) {
					continue;
				}
				String knownUrl = known.contains("://") ? known : "https://" + known;
				if (host.equalsIgnoreCase(new URI(knownUrl).getHost())) {
					return true;
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception While Checking Image Url Host : {0}", new Object[] { url });
		}
		return false;
	}

	/**
	 * Stores the client version string under the per-resource thumbnail key, overwriting any
	 * earlier value; cache errors propagate.
	 */
	public static void saveRedisVersionForThumbnail(String rid,Version clientVerRev) throws Exception {
	    CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
	    cacheApi.setStringValue(RedisKeys.forThumbnail(rid), clientVerRev.toString());
	}

	/**
	 * Returns null when the key is absent or on any cache or parse error, otherwise the version
	 * parsed with Version.fromRedisVersion.
	 */
	public static Version getRedisVersionForThumbanil(boolean isredacted,DocumentDetailsBean userBean) {
	    String rid = userBean.getResourceId();
	    String redisKey = RedisKeys.forThumbnail(rid);
	    String verStr = null;
	    try {
	    	CacheAPI cacheApi = ZWRedisFactory.getInstance().getDocumentPool();
	        verStr = cacheApi.getStringValue(redisKey);
	        if(verStr == null) {
	        	return null;
	        	}
	        return Version.fromRedisVersion(verStr);
	    } catch (Exception e) {
	        logger.log(Level.WARNING, "Exception in getting thumbnail version,revision for the rid +" + rid, e);
	        return null;
	    }
	}
	/**
	 * Prefers the live version cached in Redis. When none is cached, version and revision are read
	 * from the stored document content, where missing "ver" or "rev" fields default to 0, giving
	 * Version(0, 0). Returns null on any error.
	 */
	public static Version getVerRevFromContent(DocumentDetailsBean userBean) {
		Version version=null;
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			String versionStr = redisApi.getStringValue(RedisKeys.forVersion(userBean.getResourceId()));
			if (versionStr != null) {
				logger.log(Level.INFO, "Redis Version is found for the resourceId : {0} , Version : {1}", new Object[] {userBean.getResourceId(),versionStr});
				version = Version.fromRedisVersion(versionStr);
				return version;
			} else {
				logger.log(Level.WARNING,"Redis Version is null for the ResourceId : {0}",new Object[]{userBean.getResourceId()});
				JSONObject fileContentObj = DocUtil.getDocumentContent(userBean, null, false, false);
				long contentversion = fileContentObj.optLong("ver");
				int contentrevision = fileContentObj.optInt("rev");
				version = new Version(contentversion, contentrevision);
				return version;
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getting the document content ", e);
			return null;
		}
	}
	
	/**
	 * True when the resource has at most one version, zero included; more versions or a failed
	 * lookup give false.
	 */
	public static boolean checkVersionCount(DocumentDetailsBean userBean) {
		try {
			int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
			if(versionCount>1) {
				return false;
			}else {
				return true;
			}				
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while Getting Version Content for the document RID : {0}"+userBean.getResourceId(), e);
			return false;
		}
	}
	
	
	/**
	 * Checks only the path that saveThumbnailBytes writes for the same isredacted value: the
	 * common file when false, the current user's file when true. Lookup failures propagate.
	 */
	public static boolean isFileExistForThumbnail(DocumentDetailsBean userBean,boolean isredacted) throws Exception {
		boolean status = false;
		ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());
		String filePath = null;
		if(!isredacted) {
			filePath= ThumbnailUtil.getCommonThumbnailPath(userBean.getResourceId());
			boolean commonFilePathExist = dFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, filePath);
			logger.log(Level.INFO, "Common File path Exist {0} , {1}",new Object[] {filePath,commonFilePathExist});
			if(commonFilePathExist) {
				status = true;
			}
		}else {
			filePath= ThumbnailUtil.getUserSpecificThumbnailPath(userBean.getResourceId(), userBean.getCurrentUserZuidString());
			boolean userSpecificThumbnailPathExist = dFileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, filePath);
			logger.log(Level.INFO, "User File path Exist {0} , {1}",new Object[] {filePath,userSpecificThumbnailPathExist });
			if(userSpecificThumbnailPathExist) {
				status = true;
			}
		}
		return status;
	}
	
	/**
	 * Prefers the common thumbnail's file details and falls back to the owner's user-specific
	 * file, not the current user's. Returns null when neither exists or on error.
	 */
	public static ZWDFileInfo getThumbnailFileInfo(ZWResourceInfo resourceInfo,String docId,String serviceName,DocumentManagement documentManagement) {
	    String rid = resourceInfo.getResourceId();
	    String zid = resourceInfo.getOwner();
	    ZWDFileInfo dfileInfo;
	    String commonThumbnailFilepath = ThumbnailUtil.getCommonThumbnailPath(rid);
	    try {
	    	ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
	        dfileInfo = dFileApi.getZWDFileDetails(zid, docId, serviceName, commonThumbnailFilepath);
	        if (dfileInfo != null) {
	            logger.log(Level.INFO, "Common Thumbanil Path Available for the RID :{0}",
	                    new Object[] { rid });
	            return dfileInfo;
	        }
	        logger.log(Level.INFO, "Common File Doesn't exist for the RID :{0}",
	                new Object[] { rid });
	        String userSpecificThumbnailFilePath = ThumbnailUtil.getUserSpecificThumbnailPath(rid,
	                resourceInfo.getOwner());
	        dfileInfo = dFileApi.getZWDFileDetails(zid, docId, serviceName, userSpecificThumbnailFilePath);
	        if (dfileInfo != null) {
	            return dfileInfo;
	        }
	        logger.log(Level.INFO, "Thumbnail Path File Doesn't Exist for the RID :{0}",
	                new Object[] { rid });
	    } catch (Exception e) {
	        logger.log(Level.INFO, "Exception While Getting FileId for the RID : " + rid, e);
	    }
	    return null;
	}
	
	/**
	 * Chooses which stored thumbnail an embed shows. Published documents use the published
	 * version's thumbnail and fall back to the writer icon when it is empty or its version id is
	 * null. Unpublished documents follow the lock: the holder sees the latest image, others see
	 * the locked version, and with no lock the latest image is used. Those branches return
	 * getThumbNailImage's result as is, even when empty. Errors also end in the icon.
	 */
	public static byte[] generateThumbNailForEmbed(DocumentDetailsBean userBean, HttpServletRequest httpReq)
			throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		String currentUserId = userBean.getCurrentUserZuidString();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
					.getZWDocumentMgntApi(userBean);
			JSONObject publishedDetails = PublishDocumentUtil.getPublishedDetails(userBean, httpReq);
			logger.log(Level.INFO, "PUBLISHED INFO: {0}", new Object[] { publishedDetails });
			boolean isPublished = publishedDetails.optBoolean("is_published");
			String publishedVersionId = null;
			if (isPublished) {
				String publishedVersionStr = publishedDetails.optString("version");
				ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfo(ownerZuid, resourceId, publishedVersionStr);
				publishedVersionId = versionInfo.getVersionId();
				logger.log(Level.INFO, "PUBLISHED VERSION: for the RID : {0} version {1} VersionId : {2}",
						new Object[] { resourceId, publishedVersionStr, publishedVersionId });
			} else {
				logger.log(Level.INFO, "DOCUMENT NOT PUBLISHED.");
			}
			if (publishedVersionId != null) {
				byte[] publishedThumbBytes = getThumbNailImage(userBean, publishedVersionId);
				if (publishedThumbBytes != null && publishedThumbBytes.length > 0) {
					return publishedThumbBytes;
				}
				logger.log(Level.INFO, "Thumbnail Info Not found for the RID: {0}", new Object[] { resourceId });
			} else if (!isPublished) {
				HashMap lockInfo = documentMgmtApi.getLockedResourceInfo(ownerZuid, resourceId);
				if (lockInfo != null) {
					String lockedBy = (String) lockInfo.get("LOCKED_BY");
					if (currentUserId.equals(lockedBy)) {
						return getThumbNailImage(userBean, null);
					}
					String lockedVersion = (String) lockInfo.get("VERSION");
					ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfo(ownerZuid, resourceId, lockedVersion);
					String versionId = versionInfo.getVersionId();
					return getThumbNailImage(userBean, versionId);
				}
				return getThumbNailImage(userBean, null);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in generating thumbnail", e);
		}
		return getWriterIconImage();
	}
	/**
	 * Turns an image src into a URL the server can fetch. Image.do sources, when the resource has
	 * no custom domain and isAuthIdShare is false, become a download-service URL whose x-cli-msg
	 * JSON carries the imgurl value, the rid and module "image". For example, imgurl "abc" and rid
	 * "r1" give imgurl abc, rid r1 and module image. Everything else goes through
	 * getImageSrcWithRid and is made absolute on the configured server only when
	 * isAbsoluteUrlNeeded is set.
	 */
	public static String getUdsImageUrl(DocumentDetailsBean userBean, HttpServletRequest httpReq,
			String imageURLvalue, String rid, boolean isAuthIdShare, boolean isAbsoluteUrlNeeded) throws Exception {
		String writerBaseUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/writer";

		String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean)
				.getCustomDomain(userBean.getResourceId(), userBean.getCurrentUserZuidString(), httpReq);
		boolean isCnameEnabled = customDomain != null && !customDomain.isEmpty();

		if (imageURLvalue != null && imageURLvalue.contains("image.do") && !isCnameEnabled && !isAuthIdShare) {
			Matcher matcher = IMAGE_URL_PATTERN.matcher(imageURLvalue);
			String imgid = null;
			// When the pattern finds no imgurl value, imgid stays null when it is put into the
			// message.
			if (matcher.find()) {
				imgid = matcher.group(1);
			}
			String domain = GeneralUtils.getProperty("uds_download_url");
			String serviceid = WriterConstants.PROPERTY_FILE.UDS_SERVICE_ID;
			String url = "https://" + domain + "?x-service=" + serviceid + "&event-id=" + rid;
			JSONObject cliMsg = new JSONObject();
			cliMsg.put("imgurl", imgid);
			cliMsg.put("rid", rid);
			cliMsg.put("module", "image");
			return url + "&x-cli-msg=" + cliMsg;
		} else {
			String imgUrl = getImageSrcWithRid(imageURLvalue, rid, false, writerBaseUrl);
			if (isAbsoluteUrlNeeded) {
				imgUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME + imgUrl;
			}
			return imgUrl;
		}
	}

	/**
	 * Only sources containing image.do are changed: rid is appended when absent, always joined
	 * with "&", and sources starting with image.do are anchored at the writer path. For example,
	 * "image.do?imgurl=x" with rid "r1" and isAbsoluteUrlNeeded false becomes
	 * "/writer/image.do?imgurl=x&rid=r1". Null and other sources are returned unchanged.
	 */
	public static String getImageSrcWithRid(String imageURLvalue, String rid, boolean isAbsoluteUrlNeeded,
			String writerBaseUrl) throws Exception {
		if (imageURLvalue != null && imageURLvalue.indexOf("image.do") != -1) {
			if (imageURLvalue.indexOf("rid=") == -1) {
				imageURLvalue = imageURLvalue + "&rid=" + rid;
			}
			if (imageURLvalue.indexOf("image.do") == 0) {
				if (isAbsoluteUrlNeeded) {
					imageURLvalue = writerBaseUrl + "/" + imageURLvalue;
				} else {
					imageURLvalue = "/writer/" + imageURLvalue;
				}
			}
		}
		return imageURLvalue;
	}
}
