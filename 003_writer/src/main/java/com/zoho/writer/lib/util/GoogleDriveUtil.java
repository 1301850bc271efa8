/*
 * Links Writer documents to Google Drive through a gadget server. It builds gadget-server URLs,
 * sends them as external HTTP calls with a header map filled by NetworkUtil.addRemoteUserIp, and
 * reads the JSON replies. constructGadgetURL builds the URL for each of the four remote calls
 * here: the mode, the Drive document id, an optional team drive id, the service name and the
 * current user's ticket. getResourceIdforNewDocument runs the main flow. It creates the Writer
 * resource and file record, asks Drive for a new document id, stores that id through both the
 * document-management API and the file API, and then registers a change subscription. Helpers
 * derive a cloud-drive partition space and convert byte counts.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.gdrive.GDocInfoBean;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state: every method is static, and the only shared members are the logger and
 * fixed URL fragments.
 */
public class GoogleDriveUtil {
	private static final Logger LOGGER = Logger.getLogger(GoogleDriveUtil.class.getName());
	/**
	 * Query fragments used by constructGadgetURL. MODESTR opens the query string, and the
	 * ampersand-prefixed fragments must come after it.
	 */
	private static final String MODESTR = "?mode=";
	private static final String AMPGDOCIDSTR ="&gdocId=";
	private static final String AMPGTEAMDRIVEIDSTR ="&teamDriveId=";
	private static final String FROMSTR ="&from="; 
	/**
	 * Relative path used only in ridurl mode, where the result is not rooted at the gadget server.
	 */
	private static final String ROPENURL ="/writer/ropen.do?rid=";

	/**
	 * Resolves the resource's owner and name, looks up its Drive id under that owner, and sends an
	 * updateDoc GET carrying the encoded name. Returns true only when the gdocId echoed back
	 * equals the stored id. With no try block here, a failed call or a reply without gdocId throws
	 * to the caller.
	 */
	public static  boolean updateNameAndTimeInGDrive(String resourceId,DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception{
		JSONObject resultObj = new JSONObject();
		ZWDocumentManagementApi zwZohoFsApi=ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceInfo resourceInfo=zwZohoFsApi.getResourceDetails(resourceId);
		String ownerZuidStr = resourceInfo.getOwner();
		String docName=resourceInfo.getName();
		// The Drive id is looked up under the resource owner's zuid, not the current user's.
		String thridPartyId=zwZohoFsApi.getThirdpartyId(ownerZuidStr, resourceId, WriterConstants.ZFSNG.SERVICETYPE_WRITER);
		String url = constructGadgetURL(thridPartyId, null, "updateDoc", httpReq);
		// Encoding keeps names with spaces or ampersands inside one parameter; for example, "Q1 &
		// Q2" becomes "Q1+%26+Q2".
		url = url + "&fname=" + URLEncoder.encode(docName, "UTF-8");
		Map<String, String> request_header_map = new HashMap<String, String>();
		NetworkUtil.addRemoteUserIp(request_header_map);
		ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.EXTERNAL);
		requestBean.setHeaders(request_header_map);
		ZWHttpResponse httpResponse =HttpURLConnectionUtil.makeApiCall(requestBean);
		httpResponse.getStatusCode();
		byte[] responseBytes =httpResponse.getResponseBytes();
		// Decodes the reply bytes with the platform default charset before parsing.
		resultObj = new JSONObject(new String(responseBytes));
		String gdocId=resultObj.getString("gdocId");
		if(gdocId.equals(thridPartyId)){
			return true;
		}
		return false;
	}


	/**
	 * Asks the gadget server to create a new Drive file and returns its id. It returns null on a
	 * non-success or non-200 reply, a missing gdocId, or any exception inside the try block. An
	 * empty gdocId is returned as is.
	 */
	public static String CreateThirdPartyIdForZDoc(String fileName,String teamDriveId,String parentId, HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();
		String gDocId=null;
		// writeDoc mode leaves out the gdocId and team drive fragments, so teamDriveId has to be
		// appended again below.
		String url = constructGadgetURL(null, teamDriveId, "writeDoc", httpReq);
	    // The suffix is added after encoding, so it stays literal; "Untitled" gives
	    // "&fname=Untitled.zdoc".
	    url = url + "&fname=" + URLEncoder.encode(fileName,"UTF-8") + ".zdoc";
		if(teamDriveId!=null){
			LOGGER.info("parentID "+teamDriveId);
			url=url+AMPGTEAMDRIVEIDSTR+teamDriveId;
		}

		if(parentId!=null){
			LOGGER.info("parentID "+parentId);
			url=url+"&parentId="+parentId;
		}
		// Only failures from here on are logged and swallowed; errors while building the URL above
		// propagate to the caller.
		try{
			Map<String, String> request_header_map = new HashMap<String, String>();
			NetworkUtil.addRemoteUserIp(request_header_map);
			ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.POST, url, DomainType.EXTERNAL);
			requestBean.setHeaders(request_header_map);
			ZWHttpResponse httpResponse =HttpURLConnectionUtil.makeApiCall(requestBean);
			int statusCode = httpResponse.getStatusCode();
			boolean isRequsetSuccess=httpResponse.isRequestSuccess();
			// Both the success flag and an exact 200 status are required before the body is read.
			if(!isRequsetSuccess || statusCode != 200){
				return gDocId;
			}
			byte[] responseBytes =httpResponse.getResponseBytes();
			resultObj = new JSONObject(new String(responseBytes));
			LOGGER.info("GoogleDriveService New ThirdPartyIdForZDoc ::: "+resultObj);
			// Checked first because getString throws when the key is absent.
			if(!resultObj.has("gdocId")) {

				LOGGER.log(Level.WARNING, "GDriveHandler create new GDocID not found in response:::{0}", new Object[]{resultObj});
				return gDocId;
			}
			gDocId = resultObj.getString("gdocId");
			if(gDocId == null || gDocId.isEmpty()) {
				LOGGER.log(Level.WARNING, "GDriveHandler create new GDocID null or empty Response:::{0}", new Object[]{resultObj});
				return gDocId;
			}
			LOGGER.log(Level.INFO, "GDriveHandler created new GDocId :::{0}", new Object[]{gDocId});
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message ",ex);
		}
		return gDocId;
	}

	/**
	 * Returns an object with "role" and, when the owner can be resolved, "ownerZuid". If the reply
	 * has no role, or any step throws, the object comes back without these keys.
	 */
	public static  JSONObject getPermissionInfoGdocId(String gdocId,String teamDriveId,HttpServletRequest httpReq)throws Exception{
		String role=null;
		String ownerZuid=null;
		JSONObject resultObj = new JSONObject();
		JSONObject permInfoObj=new JSONObject();
		LOGGER.log(Level.INFO, "GoogleDrive PermissionInfo called for ::: gdocId {0}", new Object[]{gdocId});
		String url = constructGadgetURL(gdocId, teamDriveId, "getPerm", httpReq); 
		try{
			Map<String, String> request_header_map = new HashMap<String, String>();
			NetworkUtil.addRemoteUserIp(request_header_map);
			ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.EXTERNAL);
			requestBean.setHeaders(request_header_map);
			ZWHttpResponse httpResponse =HttpURLConnectionUtil.makeApiCall(requestBean);
			httpResponse.getStatusCode();
			byte[] responseBytes =httpResponse.getResponseBytes();
			resultObj = new JSONObject(new String(responseBytes));
			LOGGER.log(Level.INFO, "GoogleDrive PermissionInfo ::: resultObject {0}", new Object[]{resultObj});
			if(resultObj.has("role")){
				// A reply carrying "role" must also carry "additionalRole"; otherwise getJSONArray
				// throws and the catch returns the object still empty.
				int hasAdditionalRole=resultObj.getJSONArray("additionalRole").length();
				LOGGER.info("GoogleDrive PermissionInfo AdditionalRole count:::"+hasAdditionalRole);
				// Any additional role overrides the base role; for example, role "reader" with one
				// additional role is reported as "commenter".
				if(hasAdditionalRole!=0){
				role="commenter";
			}else{
				role=resultObj.getString("role");
			}
			permInfoObj.put("role", role);
			// The owner lookup runs only for these three roles, so other roles return just "role".
			if("reader".equalsIgnoreCase(role) || "writer".equalsIgnoreCase(role) || "commenter".equalsIgnoreCase(role) ){
				permInfoObj.put("role", role);
				JSONArray sharedUsers=resultObj.getJSONArray("sharedUsers");
				String ownerEmailId=null;
				// Takes the first shared user whose role matches "owner" in any letter case and
				// stops there.
				for(int i=0;i<sharedUsers.length();i++){
					JSONObject sharedUser=sharedUsers.getJSONObject(i);
					String userRole=sharedUser.getString("role");
					if(userRole.equalsIgnoreCase("owner")){
						ownerEmailId=sharedUser.getString("emailId");
						break;
					}	
				}
				// The email is mapped to a zuid through the IAM API; an unknown user leaves
				// ownerZuid out.
				if(ownerEmailId!=null && !ownerEmailId.equals("")) {
					ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(ownerEmailId);
					if(userObj!=null) {
						ownerZuid = userObj.getZuid();
						permInfoObj.put("ownerZuid",ownerZuid);
					}
				}
			}
		}
		else{
			LOGGER.log(Level.INFO, "Error in GoogleDrive PermissionInfo");
		}
		LOGGER.info("GDriveHandler PermissionInfo ::: "+permInfoObj);
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message",ex);
		}
		return permInfoObj;
	}

	/**
	 * Requests a watch subscription for the Drive id and maps SubscriptionId, ResourceId and
	 * Expiry to snake_case keys. On any failure it returns whatever keys were put before the
	 * exception, often none.
	 */
	public static JSONObject createNewSubscriptionForGdocId(String thirdPartyId,String ownerZuid,HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();
		String url = constructGadgetURL(thirdPartyId, null, "watch", httpReq);
		url = url + "&ownerZUID=" + ownerZuid;
		try{
			Map<String, String> request_header_map = new HashMap<String, String>();
			NetworkUtil.addRemoteUserIp(request_header_map);
			ZWHttpRequestBean requestBean=new ZWHttpRequestBean(HttpRequestMethod.GET, url, DomainType.EXTERNAL);
			requestBean.setHeaders(request_header_map);
			ZWHttpResponse httpResponse =HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes =httpResponse.getResponseBytes();
			JSONObject responseObj = new JSONObject();
			responseObj = new JSONObject(new String(responseBytes));
			// getString throws on a missing key, so a reply lacking either id goes to the catch.
			// If only Expiry is missing, the two id keys are already in the result without
			// "subscription_expiry".
			if(responseObj.getString("ResourceId") != null && responseObj.getString("SubscriptionId")!=null){
				resultObj.put("subscription_id", responseObj.getString("SubscriptionId"));
				resultObj.put("subscription_resource_id", responseObj.getString("ResourceId"));
				resultObj.put("subscription_expiry", responseObj.getLong("Expiry"));
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception Message",ex);
		}
		return resultObj;
	}
	/**
	 * Scheme comes from the incoming request, host from the "gadgetserver" property, and path is
	 * /gdrive. For getPerm with id "abc" and team drive "t1", the result is
	 * base?mode=getPerm&gdocId=abc&teamDriveId=t1&zservice=writer&ticket=<ticket>. A null mode
	 * throws NullPointerException at the watch check, and an unmatched mode returns the bare base
	 * URL.
	 */
	public static String constructGadgetURL(String gDocId, String teamDriveId, String mode, HttpServletRequest httpReq) throws Exception  {
		String serverURL = httpReq.getScheme() + "://" + GeneralUtils.getProperty("gadgetserver") + "/gdrive";
		String logDetail = serverURL;
		String ticket="";
		// ridurl links get no ticket; every other mode gets the current IAM ticket.
		if(!"ridurl".equals(mode)) {
			ticket = "&ticket=" + ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
		}
		String setService = "&zservice=writer";
		// String concatenation turns a null gDocId into the literal text "null" in the query.
		String gdocIdStr = AMPGDOCIDSTR + gDocId;
		if(teamDriveId != null){
			gdocIdStr=gdocIdStr+AMPGTEAMDRIVEIDSTR+teamDriveId;
		}
		// The ticket is appended only to serverURL, never to logDetail, so the logged URL never
		// contains it.
		if("getPerm".equals(mode)) {
			logDetail=serverURL+MODESTR+"getPerm"+gdocIdStr+setService;
			serverURL=logDetail+ticket;
		} else if("readDoc".equals(mode))   {
			logDetail=serverURL+MODESTR+"readDoc"+gdocIdStr+setService;
			serverURL=logDetail+ticket;
		} else if("writeDoc".equals(mode)) {
			logDetail=serverURL+MODESTR+"writeDoc"+setService;
			serverURL=logDetail+ticket;
		} else if("updateDoc".equals(mode)) {
			logDetail=serverURL+MODESTR+"updateDoc"+gdocIdStr+setService;
			serverURL=logDetail+ticket;
		} else if("ridurl".equals(mode)) {
			LOGGER.info("RID: "+gDocId);
			logDetail=ROPENURL+gDocId;
			serverURL=logDetail+ticket;
		} else if(mode.equals("watch")) {
			logDetail=serverURL+"?mode=watch&gdocId="+gDocId+setService;
			serverURL=logDetail+ticket;
		}
		LOGGER.log(Level.INFO, "REQUEST URL :"+logDetail);
		return serverURL;
	}
	
	/**
	 * Order matters. The resource is created first because addFileInfo takes its id. The Drive id
	 * is requested after both Writer records exist. The subscription comes last because it reads
	 * the gdoc, resource and doc ids from the bean. Returns resourceId even when Drive creation
	 * fails, and null only if addResource or an earlier step throws.
	 */
	public static String getResourceIdforNewDocument(GDocInfoBean gdocInfoBean, DocumentManagement documentManagement) throws Exception {
		String resourceId = null;
		String newGDocId = null;
		String docId = "-1";
		try {
			HttpServletRequest httpReq=ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
			ZWDocumentManagementApi zwZohoFsApi=ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			String libraryId=zwZohoFsApi.getMyFolderIdForGdrive(gdocInfoBean.getOwnerId());
			String userLang =ZWApiFactory.getInstance().getZWIamApi().getLanguage(gdocInfoBean.getSpaceId());
			// The new file is named with the localized untitled-document text in the space's
			// language.
			String fileName = I18N.getMsg("writer.common.UNTITLED_DOCUMENT",userLang);
	    	// The owner is taken from the Drive library folder, not from the bean.
	    	String ownerId=zwZohoFsApi.getOwnerZID(libraryId);
			resourceId = zwZohoFsApi.addResource(ownerId, gdocInfoBean.getSpaceId(), fileName,libraryId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, WriterConstants.RESOURCE_TYPE.GDRIVE_DOCUMENT);
			boolean updateSpaceId = zwZohoFsApi.updateResourceSpaceId(resourceId, gdocInfoBean.getSpaceId());
			LOGGER.info("GoogleDrive updateSpaceId status::: "+updateSpaceId);
			docId = zwFileApi.addFileInfo(gdocInfoBean.getSpaceId(), fileName, WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE, "new document", "text/html", "html", 0,
				"U", (long) 1, WriterConstants.ZFS.FILETYPE_DOCUMENT, true, resourceId);
			DocsTeamIdHandler.updateZFSSpaceIdCache(gdocInfoBean.getSpaceId(), docId, gdocInfoBean.getSpaceId());
			newGDocId =  CreateThirdPartyIdForZDoc(fileName, gdocInfoBean.getTeamDriveId(), gdocInfoBean.getParentId(), httpReq);
			LOGGER.log(Level.INFO, "GoogleDrive new document resourceId {0} docId{1} gDocId {2} ::: ", new Object[]{resourceId,docId,newGDocId});
			if(newGDocId != null) {
				// The bean is filled before addCloudDriveFileInfo and createSubscription, because
				// both read their ids from it.
				gdocInfoBean.setGdocId(newGDocId);
				gdocInfoBean.setCloudDriveSpaceId(getThirdpartyIdCloudDriveSpace(newGDocId));
				gdocInfoBean.setResourceId(resourceId);
				gdocInfoBean.setZwDocId(docId);
				// Subscription fields start as NOT_AVAILABLE and -1. createSubscription later
				// passes the real subscription id, resource id and expiry to updateThirdpartyInfo.
				boolean isThirdPartyIdadded = zwZohoFsApi.addThirdpartyInfo(ownerId, resourceId, WriterConstants.ZFSNG.SERVICETYPE_WRITER, newGDocId, WriterConstants.ZFSNG.NOT_AVAILABLE, WriterConstants.ZFSNG.NOT_AVAILABLE, -1L);
				boolean isThirdPartyIdaddedZFS =  zwFileApi.addThirdpartyInfo(gdocInfoBean.getSpaceId(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE, newGDocId);
				boolean isCloudDriveUpdated =  zwFileApi.addCloudDriveFileInfo(gdocInfoBean.getCloudDriveSpaceId(),gdocInfoBean.getSpaceId(),gdocInfoBean.getOwnerId(), gdocInfoBean.getFileType(),gdocInfoBean.getGdocId(),gdocInfoBean.getPrimaryGdocId(),gdocInfoBean.getTeamDriveId(),gdocInfoBean.getResourceId(),gdocInfoBean.getOwnerId());
				LOGGER.log(Level.INFO, "GoogleDrive thirdPartyId updated status isThirdPartyIdadded {0} isThirdPartyIdaddedZFS {1}  isCloudDriveUpdated {2}::: ", new Object[]{isThirdPartyIdadded,isThirdPartyIdaddedZFS,isCloudDriveUpdated});
				boolean isSubscriptionCreated=createSubscription(gdocInfoBean,httpReq);
				LOGGER.info("GoogleDrive subscription created status::: "+isSubscriptionCreated);
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in Creating New Document",ex);
		}

		return resourceId;
	}
	
	/**
	 * Expects the bean to already carry owner, resource, space, Writer doc and gdoc ids. Returns
	 * true only when both stores accept the link, and false if either call throws.
	 */
	public static boolean addThirdPartyInfoForUploadDocument(GDocInfoBean gdocInfoBean,DocumentManagement documentManagement) throws Exception {
		boolean status = false;
		try {
			ZWDocumentManagementApi zwDocumentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			boolean isThirdPartyIdadded = zwDocumentMgntApi.addThirdpartyInfo(gdocInfoBean.getOwnerId(), gdocInfoBean.getResourceId() , WriterConstants.ZFSNG.SERVICETYPE_WRITER, gdocInfoBean.getGdocId(), WriterConstants.ZFSNG.NOT_AVAILABLE, WriterConstants.ZFSNG.NOT_AVAILABLE, -1L);
			// Both calls run before the && below, so the file API call is attempted even when the
			// first one fails.
			boolean isThirdPartyIdaddedZFS = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addThirdpartyInfo(gdocInfoBean.getSpaceId(), gdocInfoBean.getZwDocId(), WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE, gdocInfoBean.getGdocId());
			LOGGER.log(Level.INFO, "GoogleDrive thirdPartyId updated status for thirdPartyDocId {0} isThirdPartyIdadded {1} isThirdPartyIdaddedZFS {2}::: ", new Object[]{gdocInfoBean.getGdocId(), isThirdPartyIdadded,isThirdPartyIdaddedZFS});
			status = isThirdPartyIdadded && isThirdPartyIdaddedZFS;
			LOGGER.log(Level.INFO, "GoogleDrive Add thirdparty info success");
		}catch(Exception exp) {
			LOGGER.log(Level.INFO, "Exception while GoogleDrive add ThirdPartyInfo ::: ", exp);
		}
		return status;
	}

	/**
	 * Reads DocumentManagement from the request attribute "DOCUMENTMANAGEMENT". The returned flag
	 * reflects only the document-management update, not the file API one.
	 */
	public static boolean createSubscription(GDocInfoBean gdocInfoBean, HttpServletRequest httpReq) throws Exception {
		JSONObject resultObj = new JSONObject();
		boolean result=false;
		DocumentManagement documentManagement=(DocumentManagement)httpReq.getAttribute("DOCUMENTMANAGEMENT");
		ZWDocumentManagementApi zwZohoFsApi=ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		try{
			JSONObject subscriptionInfoObj=createNewSubscriptionForGdocId(gdocInfoBean.getGdocId(), gdocInfoBean.getSpaceId(),httpReq);

			// When the subscription call returned an empty object, getLong throws here and the
			// catch yields false.
			if(subscriptionInfoObj.getLong("subscription_expiry")>0){
				String subscriptionRId=subscriptionInfoObj.getString("subscription_resource_id");
				String subscriptionId=subscriptionInfoObj.getString("subscription_id");
				long expirytime=subscriptionInfoObj.getLong("subscription_expiry");
				boolean subscriptionUpdated = zwZohoFsApi.updateThirdpartyInfo(gdocInfoBean.getOwnerId(), gdocInfoBean.getResourceId(), subscriptionId, subscriptionRId, expirytime);
				boolean subscriptionUpdatedZFS = ZWApiFactory.getInstance().getZWFileApi(documentManagement).updateThirdpartyInfo(gdocInfoBean.getSpaceId(), gdocInfoBean.getZwDocId(), subscriptionId, subscriptionRId, expirytime);
				LOGGER.log(Level.INFO, "GoogleDrive subscription created for resourceId {0} subscriptionUpdated {1} subscriptionUpdatedZFS {2} ::: ", new Object[]{gdocInfoBean.getResourceId(),subscriptionUpdated,subscriptionUpdatedZFS});
				result=subscriptionUpdated;
			}
			else{
				LOGGER.info(resultObj.toString());
			}
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in Create Subscription",ex);

		}
		return result;
	}

	/**
	 * Lists the Writer resources linked to every Drive id recorded under the bean's primary gdoc
	 * id, each with RESOURCE_ID, CREATED_TIME and FILE_NAME. A null lookup gives an empty array.
	 * An exception mid-loop keeps the entries already added.
	 */
	public static JSONArray getDuplicateFileInfo(GDocInfoBean gdocInfoBean, DocumentManagement documentManagement) throws Exception {
		ZWDocumentManagementApi zwZohoFsApi=ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		JSONArray resultArr=new JSONArray();
		try{
			String fileInfo = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getCloudDriveFileInfo(gdocInfoBean.getCloudDriveSpaceId(),gdocInfoBean.getPrimaryGdocId(), gdocInfoBean.getOwnerId());
			if(fileInfo!=null){
				JSONArray fileInfoObj = new JSONArray(fileInfo);
				int duplicateFileCount = fileInfoObj.length();
				LOGGER.info("GoogleDrive Duplicate copy count "+duplicateFileCount);
				for(int i=0;i<duplicateFileCount;i++){
					JSONObject thirdPartyObj=fileInfoObj.getJSONObject(i);
					// optString yields an empty string when the record has no thirdparty_id.
					String valueStr=thirdPartyObj.optString("thirdparty_id");
					String resourceId=zwZohoFsApi.getResourceIdOfThirdpartyId(gdocInfoBean.getOwnerId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER, valueStr);
					ZWResourceInfo resourceInfo=zwZohoFsApi.getResourceDetails(resourceId);
					JSONObject tempObj=new JSONObject();
					tempObj.put("RESOURCE_ID",resourceId);
					tempObj.put("CREATED_TIME",resourceInfo.getCreatedTime());
					tempObj.put("FILE_NAME",resourceInfo.getName());
					resultArr.put(tempObj);
				}
			}
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "GoogleDriveService Exception in getDuplicateFile details",ex);
		}

		return resultArr;
	}


	/**
	 * Maps a Drive id to one of ten partitions, from CLOUDDRIVE_SPACE+0 to CLOUDDRIVE_SPACE+9; a
	 * null id gives null. String.hashCode is fixed by the Java spec, so the same id always lands
	 * in the same partition.
	 */
	public static String getThirdpartyIdCloudDriveSpace(String thirdparytDocId){
		String partition=null;
		if(thirdparytDocId != null) {
			int thirparytDocIdHash = thirdparytDocId.hashCode();
			// Modulo comes before Math.abs, so Integer.MIN_VALUE gives -8 and then 8 instead of
			// overflowing. For example, "a" hashes to 97 and lands in partition 7.
			int partitionId = Math.abs(thirparytDocIdHash%10);
			partition=WriterConstants.ZFS.CLOUDDRIVE_SPACE+partitionId;
		}
		LOGGER.info("GoogleDrive public spaceId ::: "+partition);
		return partition;
	}

	/**
	 * Long.parseLong throws NumberFormatException for null or non-numeric text. Dividing by 1024.0
	 * keeps fractions, so "1536" gives 1.5.
	 */
	public static double convertBytestoKB(String fileSizeInBytes){
		Long fSize =	Long.parseLong(fileSizeInBytes);
		double size_kb = (fSize/1024.0);
		return size_kb;
	}
	/**
	 * Divides by 1024 twice; "1048576" gives 1.0 and "524288" gives 0.5.
	 */
	public static double convertBytestoMB(String fileSizeInBytes){
		Long fSize =	Long.parseLong(fileSizeInBytes);
		double size_kb = (fSize/1024.0);
		double size_mb = (size_kb/1024);
		return size_mb;
	}
}
