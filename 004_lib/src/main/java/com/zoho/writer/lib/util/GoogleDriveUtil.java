/*
 * Links Writer documents kept in the document-management (ZFSNG) and file (ZFS) stores with Google
 * Drive files, reaching Drive through an internal gadget server over HTTP. Every remote call
 * builds its URL with constructGadgetURL for a given mode, is sent with a gadgets-service user
 * ticket, and has its JSON reply parsed. getResourceIdforNewDocument drives the main flow: it
 * creates local records, asks the gadget server for a new Drive id, records that id in both stores
 * and then calls createSubscription, which reads bean fields set just before it. getGDocId and
 * getPermissionInfoGdocId read back the link and the Drive-side role, and several methods log and
 * swallow failures rather than throw.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants.RESOURCE_TYPE;
import com.zoho.writer.lib.constants.WriterConstants.ZFS;
import com.zoho.writer.lib.constants.WriterConstants.ZFSNG;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.gdrive.GDocInfoBean;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleDriveUtil {

	private static final Logger LOGGER = Logger.getLogger(GoogleDriveUtil.class.getName());
	/**
	 * Query-string fragments appended by constructGadgetURL; the team-drive fragment is also
	 * appended directly by CreateThirdPartyIdForZDoc.
	 */
	private static final String MODESTR = "?mode=";
	private static final String AMPGDOCIDSTR = "&gdocId=";
	private static final String AMPGTEAMDRIVEIDSTR = "&teamDriveId=";
	private static final String FROMSTR = "&from=";
	private static final String ROPENURL = "/writer/ropen.do?rid=";

	/**
	 * Asks the gadget server to push the local document name to the linked Drive file, and reports
	 * whether the reply echoes the same Drive id. The Drive id comes from the ZFSNG third-party
	 * mapping for the resource owner, so the resource must already be linked. Nothing is caught
	 * here: a failed lookup, a reply body that is not JSON, or a reply without gdocId throws to
	 * the caller.
	 */
	public static boolean updateNameAndTimeInGDrive(String resourceId, DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();

		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceInfo resourceInfo = zwZohoFsApi.getResourceDetails(resourceId);

		String ownerZuidStr = resourceInfo.getOwner();
		String docName = resourceInfo.getName();

		String thridPartyId = zwZohoFsApi.getThirdpartyId(ownerZuidStr, resourceId, ZFSNG.SERVICETYPE_WRITER);

		String url = constructGadgetURL(thridPartyId, null, "updateDoc", httpReq);
		// The name is URL-encoded as UTF-8 so spaces and symbols survive the query string; the
		// updateDoc URL already carries gdocId.
		url += "&fname=" + URLEncoder.encode(docName, "UTF-8");

		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
		requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		int statusCode = httpResponse.getStatusCode();
		byte response[] = httpResponse.getResponseBytes();
		resultObj = new JSONObject(new String(response));
		String gdocId = resultObj.getString("gdocId");

		// True only when the returned id matches the stored one; any other id gives false.
		if (gdocId.equals(thridPartyId)) {
			return true;
		}
		return false;
	}

	/**
	 * Asks the gadget server, in writeDoc mode over POST, to create a Drive file named after
	 * fileName with a .zdoc suffix, and returns its Drive id. Returns null when the call fails,
	 * the status is not 200, the reply lacks gdocId or an exception occurs; an empty id from the
	 * server is returned as is.
	 */
	public static String CreateThirdPartyIdForZDoc(String fileName, String teamDriveId, String parentId, HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();
		String gDocId = null;

		String url = constructGadgetURL(null, teamDriveId, "writeDoc", httpReq);
		// The suffix is added after encoding, so it is never escaped; for example fileName "My
		// doc" becomes fname=My+doc.zdoc.
		url += "&fname=" + URLEncoder.encode(fileName, "UTF-8") + ".zdoc";

		// writeDoc URLs carry no id part, so the team drive id is appended here rather than by
		// constructGadgetURL.
		if (teamDriveId != null) {
			LOGGER.info("parentID " + teamDriveId);
			url += AMPGTEAMDRIVEIDSTR + teamDriveId;
		}
		if (parentId != null) {
			LOGGER.info("parentID " + parentId);
			url += "&parentId=" + parentId;
		}

		try {
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = httpResponse.getStatusCode();
			boolean isRequsetSuccess = httpResponse.isRequestSuccess();

			if (!isRequsetSuccess || statusCode != 200) {
				return gDocId;
			}

			byte response[] = httpResponse.getResponseBytes();
			resultObj = new JSONObject(new String(response));

			LOGGER.info("GoogleDriveService New ThirdPartyIdForZDoc ::: " + resultObj);

			if (!resultObj.has("gdocId")) {
				LOGGER.log(Level.WARNING, "GDriveHandler create new GDocID not found in response:::{0}", new Object[] { resultObj });
				return gDocId;
			}
			gDocId = resultObj.getString("gdocId");

			if (gDocId == null || gDocId.isEmpty()) {
				LOGGER.log(Level.WARNING, "GDriveHandler create new GDocID null or empty Response:::{0}", new Object[] { resultObj });
				return gDocId;
			}
			LOGGER.log(Level.INFO, "GDriveHandler created new GDocId :::{0}", new Object[] { gDocId });

		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message ", ex);
		}
		return gDocId;
	}

	/**
	 * Reads the caller's role on a Drive file and, for reader, writer or commenter, the local zuid
	 * of the file's owner. Returns an empty object when the reply lacks role, and a partly filled
	 * one if a later step throws, since a missing additionalRole or sharedUsers array throws
	 * inside the try and is only logged.
	 */
	public static JSONObject getPermissionInfoGdocId(String gdocId, String teamDriveId, HttpServletRequest httpReq) throws Exception {
		String role = null;
		String ownerZuid = null;
		JSONObject resultObj = new JSONObject();
		JSONObject permInfoObj = new JSONObject();
		LOGGER.log(Level.INFO, "GoogleDrive PermissionInfo called for ::: gdocId {0}", new Object[] { gdocId });

		String url = constructGadgetURL(gdocId, teamDriveId, "getPerm", httpReq);

		try {
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = httpResponse.getStatusCode();

			byte response[] = httpResponse.getResponseBytes();
			// The body is parsed whatever the status code, so a non-JSON error body throws into
			// the catch.
			resultObj = new JSONObject(new String(response));
			LOGGER.log(Level.INFO, "GoogleDrive PermissionInfo ::: role = {0}, sharedUsers count = {1}", 
					new Object[] { resultObj.optString("role", "N/A"), resultObj.optJSONArray("sharedUsers") != null ? resultObj.optJSONArray("sharedUsers").length() : 0 });

			if (resultObj.has("role")) {
				int hasAdditionalRole = resultObj.getJSONArray("additionalRole").length();
				LOGGER.info("GoogleDrive PermissionInfo AdditionalRole count:::" + hasAdditionalRole);

				// Any entry in additionalRole overrides the reported role; for example role writer
				// with one additionalRole entry yields commenter.
				if (hasAdditionalRole != 0) {
					role = "commenter";
				} else {
					role = resultObj.getString("role");
				}
				// The role is stored for every value, including owner, but only the three listed
				// roles go on to the owner lookup, so other roles get no ownerZuid.
				permInfoObj.put("role", role);
				if ("reader".equalsIgnoreCase(role) || "writer".equalsIgnoreCase(role) || "commenter".equalsIgnoreCase(role)) {
					permInfoObj.put("role", role);

					JSONArray sharedUsers = resultObj.getJSONArray("sharedUsers");
					String ownerEmailId = null;
					// The first sharedUsers entry with role owner supplies the email; any later
					// owner entries are ignored.
					for (int i = 0; i < sharedUsers.length(); i++) {
						JSONObject sharedUser = sharedUsers.getJSONObject(i);
						String userRole = sharedUser.getString("role");
						if (userRole.equalsIgnoreCase("owner")) {
							ownerEmailId = sharedUser.getString("emailId");
							break;
						}
					}
					// ownerZuid is added only when the email is non-empty and maps to a known IAM
					// user.
					if (ownerEmailId != null && !ownerEmailId.equals("")) {
						ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(ownerEmailId);
						if (userObj != null) {
							ownerZuid = userObj.getZuid();
							permInfoObj.put("ownerZuid", ownerZuid);
						}
					}
				}
			} else {
				LOGGER.log(Level.INFO, "Error in GoogleDrive PermissionInfo");
			}
			LOGGER.info("GDriveHandler PermissionInfo ::: " + permInfoObj);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message", ex);
		}
		return permInfoObj;
	}

	/**
	 * Registers a Drive change watch for the file through the watch mode and copies the reply keys
	 * ResourceId, SubscriptionId and Expiry under local names. Any missing key throws inside the
	 * try, so the returned object may be empty or lack subscription_expiry; createSubscription's
	 * getLong on that key then throws and it returns false.
	 */
	public static JSONObject createNewSubscriptionForGdocId(String thirdPartyId, String ownerZuid, HttpServletRequest httpReq) throws Exception {

		JSONObject resultObj = new JSONObject();
		String url = constructGadgetURL(thirdPartyId, null, "watch", httpReq);
		url += "&ownerZUID=" + ownerZuid;

		try {
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_GADGETS);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			byte response[] = httpResponse.getResponseBytes();
			JSONObject responseObj = new JSONObject();
			responseObj = new JSONObject(new String(response));

			if (responseObj.getString("ResourceId") != null && responseObj.getString("SubscriptionId") != null) {
				resultObj.put("subscription_id", responseObj.getString("SubscriptionId"));
				resultObj.put("subscription_resource_id", responseObj.getString("ResourceId"));
				resultObj.put("subscription_expiry", responseObj.getLong("Expiry"));
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message", ex);
		}
		return resultObj;
	}

	/**
	 * Builds the gadget server URL from the request scheme, the gadgetserver property and the
	 * /gdrive path, followed by the mode, optional ids and zservice=writer. getPerm, readDoc and
	 * updateDoc include gdocId plus teamDriveId when one is given; writeDoc has no ids, and watch
	 * has gdocId but never teamDriveId. Any other mode returns an empty string.
	 */
	public static String constructGadgetURL(String gDocId, String teamDriveId, String mode, HttpServletRequest httpReq) throws Exception {
		String serverURL = httpReq.getScheme() + "://" + GeneralUtils.getProperty("gadgetserver") + "/gdrive";
		String ticket = "";
		String setService = "&zservice=writer";
		String gdocIdStr = AMPGDOCIDSTR + gDocId;
		if (teamDriveId != null) {
			gdocIdStr = gdocIdStr + AMPGTEAMDRIVEIDSTR + teamDriveId;
		}
		String logDetail = "";
		switch (mode) {
		case "getPerm":
			// For example mode getPerm with id X and team drive T gives the /gdrive path followed
			// by ?mode=getPerm&gdocId=X&teamDriveId=T&zservice=writer.
			logDetail = serverURL + MODESTR + "getPerm" + gdocIdStr + setService;
			break;
		case "readDoc":
			logDetail = serverURL + MODESTR + "readDoc" + gdocIdStr + setService;
			break;
		case "writeDoc":
			logDetail = serverURL + MODESTR + "writeDoc" + setService;
			break;
		case "updateDoc":

			logDetail = serverURL + MODESTR + "updateDoc" + gdocIdStr + setService;
			break;
		case "watch":
			logDetail = serverURL + MODESTR + "watch" + AMPGDOCIDSTR + gDocId + setService;
			break;

		}
		LOGGER.log(Level.INFO, "REQUEST URL: " + logDetail);
		return logDetail;
	}

	/**
	 * Creates a blank Drive-backed Writer document for the bean's space and returns its new ZFSNG
	 * resource id. The steps run in order because each feeds the next: the resource id is needed
	 * for the ZFS file record, and both local ids plus the new Drive id must be on the bean before
	 * createSubscription reads them. If no Drive id comes back the local records still exist and
	 * their resource id is returned; on an exception the id reached so far is returned, null if
	 * addResource never returned.
	 */
	public static String getResourceIdforNewDocument(GDocInfoBean gdocInfoBean, DocumentManagement documentManagement) throws Exception {
		String resourceId = null;
		String newGDocId = null;
		String docId = "-1";
		try {
			HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
			ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			String libraryId = zwZohoFsApi.getMyFolderIdForGdrive(gdocInfoBean.getOwnerId());
			String userLang = ZWApiFactory.getInstance().getZWIamApi().getLanguage(gdocInfoBean.getSpaceId());
			// The localized untitled label, in the space user's language, names both the local
			// records and the Drive file.
			String fileName = I18N.getMsg("writer.common.UNTITLED_DOCUMENT", userLang);
			String ownerId = zwZohoFsApi.getOwnerZID(libraryId);
			resourceId = zwZohoFsApi.addResource(ownerId, gdocInfoBean.getSpaceId(), fileName, libraryId, ZFSNG.SERVICETYPE_WRITER, RESOURCE_TYPE.GDRIVE_DOCUMENT);
			boolean updateSpaceId = zwZohoFsApi.updateResourceSpaceId(resourceId, gdocInfoBean.getSpaceId());
			LOGGER.info("GoogleDrive updateSpaceId status::: " + updateSpaceId);
			docId = zwFileApi.addFileInfo(gdocInfoBean.getSpaceId(), fileName, ZFS.SERVICETYPE_WRITER_GDRIVE, "new document", "text/html", "html", 0, "U", 1, ZFS.FILETYPE_DOCUMENT, true, resourceId);
			DocsTeamIdHandler.updateZFSSpaceIdCache(gdocInfoBean.getSpaceId(), docId, gdocInfoBean.getSpaceId());	
			newGDocId = CreateThirdPartyIdForZDoc(fileName, gdocInfoBean.getTeamDriveId(), gdocInfoBean.getParentId(), httpReq);
			
			LOGGER.log(Level.INFO, "GoogleDrive new document resourceId {0} docId{1} gDocId {2} ::: ", new Object[] { resourceId, docId, newGDocId });
			
			// Linking and subscription run only when the gadget server returned an id.
			if (newGDocId != null) {
				gdocInfoBean.setGdocId(newGDocId);
				// The cloud drive space is derived from the Drive id's hash, so it is computed
				// only once that id exists.
				gdocInfoBean.setCloudDriveSpaceId(getThirdpartyIdCloudDriveSpace(newGDocId));
				gdocInfoBean.setResourceId(resourceId);
				gdocInfoBean.setZwDocId(docId);
				boolean isThirdPartyIdadded = zwZohoFsApi.addThirdpartyInfo(ownerId, resourceId, ZFSNG.SERVICETYPE_WRITER, newGDocId, ZFSNG.NOT_AVAILABLE, ZFSNG.NOT_AVAILABLE, -1);
				boolean isThirdPartyIdaddedZFS = zwFileApi.addThirdpartyInfo(gdocInfoBean.getSpaceId(), docId, ZFS.SERVICETYPE_WRITER_GDRIVE, newGDocId);
				// Reads the fields just set on the bean, so it must follow those setters.
				boolean isCloudDriveUpdated = zwFileApi.addCloudDriveFileInfo(gdocInfoBean.getCloudDriveSpaceId(), gdocInfoBean.getSpaceId(), gdocInfoBean.getOwnerId(), gdocInfoBean.getFileType(), gdocInfoBean.getGdocId(), gdocInfoBean.getPrimaryGdocId(), gdocInfoBean.getTeamDriveId(),
						gdocInfoBean.getResourceId(), gdocInfoBean.getOwnerId());
				LOGGER.log(Level.INFO, "GoogleDrive thirdPartyId updated status isThirdPartyIdadded {0} isThirdPartyIdaddedZFS {1}  isCloudDriveUpdated {2}::: ", new Object[] { isThirdPartyIdadded, isThirdPartyIdaddedZFS, isCloudDriveUpdated });
				
				// Runs last because it needs gdocId, resourceId and zwDocId on the bean and
				// updates the third-party rows added just above.
				boolean isSubscriptionCreated = createSubscription(gdocInfoBean, httpReq);
				LOGGER.info("GoogleDrive subscription created status::: " + isSubscriptionCreated);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in Creating New Document", ex);
		}
		return resourceId;
	}

	/**
	 * Links an uploaded document to its Drive id in both the ZFSNG resource store and the ZFS file
	 * store. Both writes are attempted; the result is true only when both report success, and
	 * false on any exception.
	 */
	public static boolean addThirdPartyInfoForUploadDocument(GDocInfoBean gdocInfoBean, DocumentManagement documentManagement) throws Exception {
		boolean status = false;
		try {
			ZWDocumentManagementApi zwDocumentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			boolean isThirdPartyIdadded = zwDocumentMgntApi.addThirdpartyInfo(gdocInfoBean.getOwnerId(), gdocInfoBean.getResourceId(), ZFSNG.SERVICETYPE_WRITER, gdocInfoBean.getGdocId(), ZFSNG.NOT_AVAILABLE, ZFSNG.NOT_AVAILABLE, -1);
			boolean isThirdPartyIdaddedZFS = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addThirdpartyInfo(gdocInfoBean.getSpaceId(), gdocInfoBean.getZwDocId(), ZFS.SERVICETYPE_WRITER_GDRIVE, gdocInfoBean.getGdocId());
			LOGGER.log(Level.INFO, "GoogleDrive thirdPartyId updated status for thirdPartyDocId {0} isThirdPartyIdadded {1} isThirdPartyIdaddedZFS {2}::: ", new Object[] { gdocInfoBean.getGdocId(), isThirdPartyIdadded, isThirdPartyIdaddedZFS });
			status = isThirdPartyIdadded && isThirdPartyIdaddedZFS;
			LOGGER.log(Level.INFO, "GoogleDrive Add thirdparty info success");
		} catch (Exception exp) {
			LOGGER.log(Level.INFO, "Exception while GoogleDrive add ThirdPartyInfo ::: ", exp);
		}
		return status;
	}

	/**
	 * Creates a Drive watch for the bean's file and stores its id, resource id and expiry in both
	 * stores. The request must carry a DOCUMENTMANAGEMENT attribute for the API lookups. Only a
	 * positive expiry counts as created; the return value reflects the ZFSNG update alone, the ZFS
	 * result is only logged, and every failure gives false.
	 */
	public static boolean createSubscription(GDocInfoBean gdocInfoBean, HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();
		boolean result = false;
		DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		try {
			JSONObject subscriptionInfoObj = createNewSubscriptionForGdocId(gdocInfoBean.getGdocId(), gdocInfoBean.getSpaceId(), httpReq);
			if (subscriptionInfoObj.getLong("subscription_expiry") > 0) {
				String subscriptionRId = subscriptionInfoObj.getString("subscription_resource_id");
				String subscriptionId = subscriptionInfoObj.getString("subscription_id");
				long expirytime = subscriptionInfoObj.getLong("subscription_expiry");
				boolean subscriptionUpdated = zwZohoFsApi.updateThirdpartyInfo(gdocInfoBean.getOwnerId(), gdocInfoBean.getResourceId(), subscriptionId, subscriptionRId, expirytime);
				boolean subscriptionUpdatedZFS = ZWApiFactory.getInstance().getZWFileApi(documentManagement).updateThirdpartyInfo(gdocInfoBean.getSpaceId(), gdocInfoBean.getZwDocId(), subscriptionId, subscriptionRId, expirytime);
				LOGGER.log(Level.INFO, "GoogleDrive subscription created for resourceId {0} subscriptionUpdated {1} subscriptionUpdatedZFS {2} ::: ", new Object[] { gdocInfoBean.getResourceId(), subscriptionUpdated, subscriptionUpdatedZFS });
				return subscriptionUpdated;
			} else {
				LOGGER.info(resultObj.toString());
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in Create Subscription", ex);
		}
		return false;
	}

	/**
	 * Lists each local copy sharing the bean's primary Drive id, giving RESOURCE_ID, CREATED_TIME
	 * and FILE_NAME for each. The ZFS cloud drive record is a JSON array whose entries carry
	 * thirdparty_id, and each is mapped back to its ZFSNG resource. A null record yields an empty
	 * array; an exception on any entry stops the loop and returns the entries built so far.
	 */
	public static JSONArray getDuplicateFileInfo(GDocInfoBean gdocInfoBean, DocumentManagement documentManagement) throws Exception {
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		JSONArray resultArr = new JSONArray();
		try {
			String fileInfo = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getCloudDriveFileInfo(gdocInfoBean.getCloudDriveSpaceId(), gdocInfoBean.getPrimaryGdocId(), gdocInfoBean.getOwnerId());
			if (fileInfo != null) {
				JSONArray fileInfoObj = new JSONArray(fileInfo);

				int duplicateFileCount = fileInfoObj.length();
				LOGGER.info("GoogleDrive Duplicate copy count " + duplicateFileCount);
				for (int i = 0; i < duplicateFileCount; i++) {
					JSONObject thirdPartyObj = fileInfoObj.getJSONObject(i);
					String valueStr = thirdPartyObj.optString("thirdparty_id");
					String resourceId = zwZohoFsApi.getResourceIdOfThirdpartyId(gdocInfoBean.getOwnerId(), ZFSNG.SERVICETYPE_WRITER, valueStr);
					ZWResourceInfo resourceInfo = zwZohoFsApi.getResourceDetails(resourceId);
					JSONObject tempObj = new JSONObject();
					tempObj.put("RESOURCE_ID", resourceId);
					tempObj.put("CREATED_TIME", resourceInfo.getCreatedTime());
					tempObj.put("FILE_NAME", resourceInfo.getName());
					resultArr.put(tempObj);
				}
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in getDuplicateFile details", ex);
		}
		return resultArr;
	}

	public static String getThirdpartyIdCloudDriveSpace(String thirdparytDocId) {
		String partition = null;
		if (thirdparytDocId != null) {
			// Spreads third-party ids over ten cloud drive spaces by hash
			int thirparytDocIdHash = thirdparytDocId.hashCode();
			// hashCode can be negative, so the remainder ranges from -9 to 9 and abs maps it to 0
			// to 9; for example a hash of -23 gives -3, then 3, so the space name ends in 3. A
			// null id leaves the result null.
			int partitionId = Math.abs(thirparytDocIdHash % 10);
			partition = ZFS.CLOUDDRIVE_SPACE + partitionId;
		}
		LOGGER.info("GoogleDrive public spaceId ::: " + partition);
		return partition;
	}

	/**
	 * Parses a decimal byte count and divides by 1024; for example "2048" gives 2.0. A null or
	 * non-numeric string throws NumberFormatException.
	 */
	public static double convertBytestoKB(String fileSizeInBytes) {
		Long fSize = Long.parseLong(fileSizeInBytes);
		return fSize / 1024d;
	}

	/**
	 * Divides by 1024 twice; for example "1572864" gives 1536 KB and then 1.5.
	 */
	public static double convertBytestoMB(String fileSizeInBytes) {
		Long fSize = Long.parseLong(fileSizeInBytes);
		double size_kb = fSize / 1024d;
		return size_kb / 1024d;
	}

	/**
	 * Returns the Drive id linked to a resource, looking first in ZFSNG and falling back to the
	 * ZFS record of the service file. A ZFS hit is copied into ZFSNG so later lookups succeed on
	 * the first step; null means neither store has a link. Lookup failures are not caught.
	 */
	public static String getGDocId(String resourceId, DocumentManagement documentManagement) throws Exception {
		ZWDocumentManagementApi zwZohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		ZWResourceInfo resourceInfo = zwZohoFsApi.getResourceDetails(resourceId);
		String ownerZuidStr = resourceInfo.getOwner();
		String thirdPartyId = null;
		String docId = fileApi.getServiceFileId(resourceInfo);
		thirdPartyId = zwZohoFsApi.getThirdpartyId(ownerZuidStr, resourceId, ZFSNG.SERVICETYPE_WRITER);
		if (thirdPartyId == null) {
			thirdPartyId = fileApi.getThirdpartyIdForFile(ownerZuidStr, docId, ZFS.SERVICETYPE_WRITER_GDRIVE);
			if (thirdPartyId != null) {
				boolean isThirdPartyIdadded = zwZohoFsApi.addThirdpartyInfo(ownerZuidStr, resourceId, ZFSNG.SERVICETYPE_WRITER, thirdPartyId, ZFSNG.NOT_AVAILABLE, ZFSNG.NOT_AVAILABLE, -1);
				LOGGER.info("GoogleDriveService ThirdpartyId added in ZFSNG ::: " + isThirdPartyIdadded);
			}
		}
		return thirdPartyId;
	}
}
