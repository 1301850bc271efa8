/*
 * Serves the requests of a live editing session on a stored document. It applies batches of client
 * operations and brings a lagging client up to the server version. It also saves, views and
 * reverts historical versions, copies a document into a new resource, and handles chat and joining
 * or leaving the collaboration channel. Most handlers first build a DocumentDetailsBean from the
 * request with UserUtils, fetch the in-memory Document from DocumentCollections, and pass the real
 * work to DocUtil, Document, DocumentUtil or the service APIs from ZWApiFactory. Lock state,
 * capabilities, the offline flag and the parsed operation buffer are read as request attributes,
 * so whatever runs before these handlers must set them. Results go back as JSON under an UPDATE,
 * SAVE, RESPONSE or STATUS key instead of thrown errors, and getResponseStatus turns such a value
 * into an HTTP status.
 */
package com.zoho.writer.lib;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.CommentBean;
import com.zoho.writer.lib.constants.CopyDocumentBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZImportExportUtil;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.exception.ZWExceptionApi;
import com.zoho.writer.lib.interfaces.iam.ZWRequestWrapper;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.DocOpBuffer;
import com.zoho.writer.lib.model.DocOpMsg;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.DocumentMigration;
import com.zoho.writer.lib.proofing.ProofingHandler;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PDFImportUtil;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.SolutionsUtil;
import com.zoho.writer.lib.util.ThumbnailUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.Version;
import com.zoho.writer.lib.util.WMSUtil;
import com.zoho.zfsng.exception.ZFSException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state apart from the logger, and every member is static. Most public methods take the
 * servlet request and response and return the JSON body. copyDocument is the exception: it works
 * on beans so that other code, such as createFromVersion, can reuse it.
 */
public class DocumentHandler {

	private static final Logger LOGGER = Logger.getLogger(DocumentHandler.class.getName());
	
	/**
	 * Applies one batch of client operations, plus the mc value, to the document and returns a
	 * JSON whose UPDATE key gives the outcome. Possible values include SUCCESS with the
	 * acknowledged version, READ_ONLY_USER, REMOTE_TRASH, and CHECKEDOUT when another user holds
	 * the lock. A WriterException error code is mapped to a specific failure state, and any other
	 * exception is classified by the exception API before FAILED is answered. The method does not
	 * rethrow from inside its try, so callers get a JSON result for failures raised there.
	 */
	public static JSONObject update(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
 		// These start at placeholder values ("-1", 0, -1, null) so that both catch blocks can
 		// still log and build an exception mail when the failure happens before the bean or the
 		// parameters are read.
 		String docId = "-1";
		String rid = null;
		int revision = 0;
		long version = -1, reqId = -1;
		Document document = null;
		DocumentDetailsBean userBean = null;
		String ops = null;
		// For online requests the operation buffer has already been parsed and attached as a
		// request attribute. In the offline branch below it is replaced by one built from the raw
		// ops attribute.
		DocOpBuffer docOpBuffer = (DocOpBuffer) httpReq.getAttribute("docOpBuffer");
		JSONObject responseObj = new JSONObject();
		try{
			userBean = UserUtils.getDocumentDetailsBean(httpReq);
			ZWRequestWrapper reqstWrapper = ZWApiFactory.getInstance().getRequestWrapper();
			rid = userBean.getResourceId();
			String versionId = reqstWrapper.getParameter(httpReq,"versionid");
			// Edit permission is checked before any version or operation parameter is read, so a
			// read-only user gets READ_ONLY_USER without the document being loaded.
			if(!userBean.isEditAllowed()) {
				responseObj.put("UPDATE", "READ_ONLY_USER");
				return responseObj;
			}
			
			String mc = null;
			String lastOperationSeq = null;
			DocOpMsg msg = null;
			boolean isOffline = false;
			docId = userBean.getDocumentId();
			String sid = httpReq.getParameter("sid");
			Boolean offlineStatus = (Boolean)httpReq.getAttribute("offlineStatus");
			
			if(offlineStatus != null && offlineStatus)
			{
				isOffline = true;
				ops = (String)httpReq.getAttribute("ops"); 
				JSONArray docOps = new JSONArray( ops );				
				docOpBuffer = DocOpUtil.toDocOp(docOps,true);
				mc = (String) httpReq.getAttribute("mc");
				version = (Long)httpReq.getAttribute("version");
				revision = (Integer)httpReq.getAttribute("revision");

				// An offline batch may arrive without a session id. A random UUID is then
				// generated so that DocOpMsg and handleUUIDValues still get a session value.
				if(sid == null)
					sid = UUID.randomUUID().toString();
			}
			else
			{
				// Online defaults when a parameter is missing: version 1, reqId 1 and revision 0.
				// reqId is used only in log lines.
				mc = reqstWrapper.getParameter(httpReq,"mc");
				version = reqstWrapper.getLongParameter(httpReq, "version", 1L);
				reqId = reqstWrapper.getLongParameter(httpReq, "reqId", 1L);
				revision = reqstWrapper.getIntegerParameter(httpReq, "revision", 0);
				// Only online requests carry lastoperations; for offline batches lastOperationSeq
				// stays null in the DocOpMsg.
				lastOperationSeq = reqstWrapper.getParameter(httpReq, "lastoperations");
			}
			// mc from either source is normalised by DocUtil.convertMCToJSONArray before it is put
			// into DocOpMsg and before the null test in the no-document branch.
			mc= DocUtil.convertMCToJSONArray(mc);
			
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS RECD FROM {2} AT :{3}.{4} REQ ID : {5} from Browser {6} and isOfflineOps : {7}", new Object[]{userBean.getCurrentUserZuidString(),docId , userBean.getCurrentUserZuidString() ,version , revision , reqId, httpReq.getHeader("user-agent"),offlineStatus});
			// The client's position is version plus revision. For example, version 12 at revision
			// 3 becomes Version(12,3), and DocOpMsg ties that position to the document id, sender
			// ZUID, display name, mc, session id and last operation sequence.
			Version ver = new Version(version,revision);
			msg = new DocOpMsg(docId,userBean.getCurrentUserZuidString(),userBean.getUserDisplayName(),mc,ver,sid,lastOperationSeq);
			msg.setOffLineOps(isOffline);
			// The browser user agent and this server's local address and port are attached to the
			// message as free text.
			StringBuilder additionalInfo = new StringBuilder();
			additionalInfo.append("Browser = ").append(httpReq.getHeader("user-agent")).append(" | Server = IP : ").append(httpReq.getLocalAddr()).append(", Port : ").append(httpReq.getLocalPort());
			msg.setAdditionalInfo(additionalInfo.toString());
			// A null result means no in-memory document object exists for this bean. The branch
			// below handles that case before any lock check runs.
			document = DocumentCollections.getDocument(userBean);
			if(document == null)
			{
				// A remote user with no document object gets REMOTE_TRASH. Login users continue
				// and have the document content built.
				if(userBean.isRemote()){
					responseObj.put("UPDATE", "REMOTE_TRASH");
					return responseObj;
				}
				// nothing to apply, so acknowledge the client's version
				if(docOpBuffer == null && mc == null){ 
					responseObj.put("UPDATE", "SUCCESS");
					responseObj.put("VERSION", String.valueOf(version));
					responseObj.put("REVISION", String.valueOf(revision));
					return responseObj;
				}
				// Document construction is retried while SAVE comes back as FAILED. The counter is
				// tested before each retry, so the first call plus three retries give at most four
				// attempts before UPDATE FAILED is returned.
				responseObj = DocUtil.saveNewDocumentContent(userBean);
				int i=0;
				while("FAILED".equals(responseObj.optString("SAVE"))){
					if(i>=3){
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UNABLE TO CONSTRUCT DOCUMENT OBJ 3 TIMES, QUIT",new Object[]{msg.getCurrentUserZuidString(),msg.getDocId()});
						return new JSONObject().put("UPDATE", "FAILED");
					}
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CAN'T CONSTRUCT DOCUMENT OBJ, RETRY AGAIN: {2}",new Object[]{msg.getCurrentUserZuidString(),msg.getDocId(),i});
					responseObj = DocUtil.saveNewDocumentContent(userBean);
					i++;
				}
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW DOCUMENT SAVE COMPLETED {2}", new Object[]{userBean.getCurrentUserZuidString(),docId,responseObj});
				// After the content is saved, the UUID values for this session id are handled, and
				// an audit of the document open is queued to run in the background with an empty
				// argument map.
				DocUtil.handleUUIDValues(userBean,sid);
				Map<String,Object> argsMap = new HashMap<String,Object>();
				WriterInMemoryTaskExecutor.auditDocumentOpenInBackGround(argsMap);
			}
			
			// The lock source depends on the user type. Remote users read a JSON value stored in
			// the document under the remote_lockedinfo key, and other users read the LOCK_STATUS
			// and LOCKED_BY request attributes.
			if(userBean.isRemote()){
				String value = (String) document.getValueFromKeyPair("remote_lockedinfo");
				if(value != null){
					JSONObject jo = new JSONObject(value);
					String lockedUser = jo.optString("locked_user_zuid", null);
					// Only a lock held by a different ZUID blocks the update. The lock holder, or
					// a stored value without locked_user_zuid, passes through. The blocked
					// response sets RELOAD to false and MESSAGE to REMOTE_LOCK.
					if(lockedUser != null && !lockedUser.equals(userBean.getCurrentUserZuidString())){
						responseObj.put("UPDATE", "CHECKEDOUT");
						responseObj.put("CHECKEDOUTBY_NAME", jo.optString("locked_user_name"));
						responseObj.put("CHECKEDOUTBY_ZUID", jo.optString("locked_user_zuid"));
						responseObj.put("RELOAD", false);
						responseObj.put("MESSAGE", "REMOTE_LOCK");											
						return responseObj;
					}
				}
			}
			else
			{
				String lockedStatus = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCK_STATUS);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCK_STATUS FROM REQUEST ATTRIBUTE : {2}",new Object[]{userBean.getCurrentUserZuidString(),docId,lockedStatus});
				// Only the exact string "true" counts as locked; a null or any other value lets
				// the update go on.
				if("true".equals(lockedStatus))
				{
					String lockedBy = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCKED_BY);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCKED_BY {2}",new Object[]{userBean.getCurrentUserZuidString(),docId,lockedBy});

					// A null LOCKED_BY attribute also fails this equals test, so it yields
					// CHECKEDOUT as well. The holder's full name is HTML-encoded before it goes
					// into the response.
					if(!userBean.getCurrentUserZuidString().equals(lockedBy))
					{
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} UPDATE IS CALLED FROM {2}",new Object[]{userBean.getCurrentUserZuidString(),docId,userBean.getUserDisplayName()});
						responseObj.put("UPDATE","CHECKEDOUT");
						responseObj.put("CHECKEDOUTBY_NAME", ZWApiFactory.getInstance().getZWIamApi().encodeHTML(UserUtils.getFullName(lockedBy)));
						responseObj.put("CHECKEDOUTBY_ZUID",  lockedBy );
						return responseObj;
					}
          
					// The lock holder's own edits are applied, with the message flagged as made
					// under lock.
					msg.setLockedBy(true);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCKED VERSION {2}",new Object[]{userBean.getCurrentUserZuidString(),docId,version});
				}
			}
			
			// DocUtil.update applies the operations and mc for this message against the given
			// versionid and fills the response object it is handed.
			responseObj = DocUtil.update(docOpBuffer,mc,msg,responseObj,userBean,versionId);
 	        
			// Every successful update response also carries MAX_REVISION 99 and the latest content
			// migration version; sync adds the same two keys.
			responseObj.put("MAX_REVISION", 99);
			responseObj.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());
			
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS PROCESS COMPLETED. RESPONSE: {2}",new Object[]{userBean.getCurrentUserZuidString(),docId,responseObj});
		}
		catch (WriterException writerExp) {
			LOGGER.log(Level.WARNING,"Writer exception in update request ",writerExp);
			LOGGER.log(Level.INFO, "Exception in update for RID: {0} for version: {1},{2} in reqId: {3}",new Object[]{rid, version, revision,reqId});
			ExceptionMailBean exBean = new ExceptionMailBean(docId, rid, writerExp, String.valueOf(writerExp.getErrorCode()), "SXP_400", WriterConstants.ZFS.SERVICETYPE_WRITER);
			JSONObject addInfo = new JSONObject();
			// The exception's own additional info is sent when it has some; otherwise the mail
			// records the client version, for example Version(12,3).
			if (writerExp.hasAdditionalInfo()) {
				addInfo = writerExp.getAdditionalInfo();
			} else {
				addInfo.put("client_version", new Version(version, revision));
			}
			exBean.setAdditionalInfo(addInfo);
			switch (writerExp.getErrorCode()) {
				case 407:
					responseObj.put("UPDATE", "FAILED");
					break;
				case 408:
					responseObj.put("UPDATE", "REVERT_STATE");
					break;
				case 409:
				case 429:
					responseObj.put("UPDATE", "NEW_VERSION_UPLOAD_STATE");
					break;
				case 413:
					// For a remote user, code 413 checks whether the file still exists. If it is
					// gone the answer is REMOTE_TRASH; otherwise responseObj gets no UPDATE key,
					// and getResponseStatus maps a missing key to 400.
					if (userBean.isRemote()) {
						ZWFileInfo fileInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(userBean.getOwnerZuidString(), userBean.getDocumentId());
						if (fileInfo == null) {
							responseObj.put("UPDATE", "REMOTE_TRASH");
						}
						break;
					} else {
						LOGGER.log(Level.INFO, "EXCEPTION IN INIT JEDIS IN LOGIN CASE:{0},", new Object[]{writerExp});
					}
					// falls through for login users
				case 435:
					responseObj.put("UPDATE","INVALID_VERSIONID");
					break;
				case 414:
					responseObj.put("UPDATE","SAVEDCONTENT_REPAIRED");
					break;
				case 421:
					responseObj.put("UPDATE", "OPUPDATEFAILED_INLOCKSTATE");
					break;
				case 422:
					responseObj.put("UPDATE", "REMOTE_TRASH");
					break;
				case 436:
					responseObj.put("UPDATE", "PERMISSIONDENIED_FOR_UNLOCK");
					break;
				default:
					// Trying to make a version from the current state is a best-effort step: any
					// failure is logged and does not stop the mail or the FAILED answer.
					try {
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS UPDATE PROCESS ERROR SAVE PROCESS STARTED ",new Object[]{userBean.getCurrentUserZuidString(),docId});
						DocUtil.makeVersion(userBean);
					} catch (Exception ex1) {
						LOGGER.log(Level.INFO, "EXCEPTION IN SAVING THE DOCUMENT VIA UPDATE{0}", new Object[]{ex1});
					}
					// Reading the track-changes flag is wrapped so that a failure there, including
					// a document that was never loaded, does not stop the exception mail.
					try{
						exBean.getAdditionalInfo().put("TrackChanges", document.getValueFromKeyPair("tc_isEnabled"));	
					}catch (Exception e){
						LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + docId + "EXCEPTION IN SETTING TC DETAILS IN EXCEPTION MAIL Exception: ", e);	
					}
					// Login users get their plan name as the license type, looked up through
					// PricingUtil by resource and user. Everyone else is recorded as "Remote
					// user".
					if(userBean.isLogin()) {
						JSONObject licenseDetails=PricingUtil.getUserPlanDetails(rid,userBean.getDocumentManagement(),userBean.getCurrentUserZuidString());
						exBean.setLicenseType(licenseDetails.optString("plan_name"));
					} else {
						exBean.setLicenseType("Remote user");
					}
					GeneralUtils.sendExceptionMail(exBean, userBean);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("4_Exception.SXP_400",1L);
					responseObj.put("UPDATE", "FAILED");
			}
			LOGGER.log(Level.INFO, "Update failed response for rid: {0}, version: {1},{2} response: {3}",new Object[]{rid,version,revision,responseObj});
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING ,"ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + docId + "OPS UPDATE PROCESS ERROR FOR  Exception: " , ex);
			LOGGER.log(Level.INFO, "Exception in update for RID: {0} for version: {1},{2} in reqId: {3}",new Object[]{rid,version,revision,reqId});
			ZWExceptionApi exceptionApi = ZWApiFactory.getInstance().getZWExceptionApi();
			boolean isDFSException = exceptionApi.isDFSException(ex);
			boolean isZFSException = exceptionApi.isZFSException(ex);
			boolean isZFSNGException = exceptionApi.isZFSNGException(ex);
			boolean isJedisConnectionException = exceptionApi.isJedisConnectionException(ex);
			ExceptionMailBean exBean = new ExceptionMailBean(docId, rid, ex, null, "SXP_400", null);
			JSONObject addInfo = new JSONObject();
			addInfo.put("client_version", new Version(version, revision));
			exBean.setAdditionalInfo(addInfo);
			if (isDFSException) {
				exBean.setServiceName("DFS");
				exBean.setErrorCode(String.valueOf(exceptionApi.getErrorCode("DFS_EXCEPTION", ex)));
				GeneralUtils.sendExceptionMail(exBean, userBean);
				responseObj.put("UPDATE", "FAILED");
				return responseObj;
			}
			if (isZFSNGException) {
				exBean.setServiceName("ZFSNG");
				String errorCode = exceptionApi.getErrorCode("ZFS_NG_EXCEPTION", ex);
				exBean.setErrorCode(errorCode);
				GeneralUtils.sendExceptionMail(exBean, userBean);
				// Of the service failures, only the ZFSNG trash error code gives a distinct
				// answer, RESOURCE_TRASHED; the rest answer FAILED.
				if (WriterConstants.ZFSNG.ERRORCODE_TRASH.equals(errorCode)) {
					responseObj.put("UPDATE", "RESOURCE_TRASHED");
				} else {
					responseObj.put("UPDATE", "FAILED");
				}
				return responseObj;
			}
			if (isZFSException) {
				exBean.setServiceName("ZFS");
				exBean.setErrorCode(String.valueOf(exceptionApi.getErrorCode("ZFS_EXCEPTION", ex)));
				GeneralUtils.sendExceptionMail(exBean, userBean);
				responseObj.put("UPDATE", "FAILED");
				return responseObj;
			}
			if (isJedisConnectionException) {
				exBean.setServiceName("REDIS");
				exBean.setErrorCode("R502");
				GeneralUtils.sendExceptionMail(exBean, userBean);
				responseObj.put("UPDATE", "FAILED");
				return responseObj;
			}
			// An unclassified failure first tries to make a version, then mails under service
			// WRITER with error code Update and counts SXP_400.
			try {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} OPS UPDATE PROCESS ERROR, SAVE PROCESS STARTED ",new Object[]{userBean.getCurrentUserZuidString(),docId});
				DocUtil.makeVersion(userBean);
			} catch (Exception saveExp) {
				LOGGER.log(Level.WARNING, "Exception in saving the document via update", new Object[]{saveExp});
			}
			exBean.setServiceName("WRITER");
			exBean.setErrorCode("Update");
			GeneralUtils.sendExceptionMail(exBean, userBean);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("4_Exception.SXP_400",1L);
			responseObj.put("UPDATE", "FAILED");
 		}	
		return responseObj;
	}
	
	/**
	 * Return sync response from server
	 */	
	
	public static JSONObject sync(HttpServletRequest httpReq, HttpServletResponse httpRes)throws Exception {
		// Failures are signalled by throwing WriterException codes inside the try: 432 when a
		// remote document is missing, 433 when it is trashed, and 434 when the client is too far
		// behind. The catch turns each code into UPDATE FAILED with a REASON. A successful call
		// answers SYNCUP with the changes from the client version up to the server version.
		String docId = "-1";
		long _version = -1;
		int _revision = -1;
		String versionId = "-1";
		String rid = null;
		String sender=null,userName=null;
		Version clientVersion = null;
		Version currentVersion = null;
		JSONObject result = new JSONObject();
		DocumentDetailsBean userBean = null;
		try
		{
			userBean = UserUtils.getDocumentDetailsBean(httpReq);
			// version, revision and versionid are read through the request wrapper's getters,
			// which take no default value.
			_version = ZWApiFactory.getInstance().getRequestWrapper().getLongParameter(httpReq, "version");
			_revision = ZWApiFactory.getInstance().getRequestWrapper().getIntegerParameter(httpReq, "revision");
			versionId = ZWApiFactory.getInstance().getRequestWrapper().getParameter(httpReq, "versionid");
			String sid = httpReq.getParameter("sid"); 
			userName = userBean.getUserDisplayName();
			sender = userBean.getCurrentUserZuidString(); 
			docId = userBean.getDocumentId();
			rid = userBean.getResourceId();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SYNC CALLED FOR {2} FROM VERSION {3}.{4}",new Object[]{sender,docId,sender,_version,_revision});
			clientVersion = new Version(_version, _revision);
			Document document = DocumentCollections.getDocument(userBean);
			if(document == null && userBean.isRemote()){
				result.put("UPDATE", "FAILED");
				throw new WriterException(432);
			}
			if(document.isDocInTrashState()){
				result.put("UPDATE", "FAILED");
				throw new WriterException(433);
			}
			// When the in-memory document is behind the client's version, it first updates itself
			// with a SYNC message carrying the client version. The change list below is therefore
			// computed against the newer state.
			if(DocUtil.isLessThanClientVersion(document,clientVersion)){
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SERVER DOCUMENT VERSION - {2} IS LESSTHAN CLIENT VERSION - {3}, SO UPDATING DOCUMENT OBJECT",new Object[]{sender,docId,document.currentVersion,clientVersion});
				DocOpMsg msg = new DocOpMsg(docId,sender, userName,"SYNC",clientVersion,sid,null);
				document.update(msg, userBean, versionId);
			}
			currentVersion = document.getLatestCurrentVersion();
			// DocUtil.isClientFarAwayFromServerVersion decides the limit; the log line describes
			// it as more than 100 revisions. Past that limit, code 434 tells the client to reload
			// instead of sending it a long change list.
			if(DocUtil.isClientFarAwayFromServerVersion(currentVersion,clientVersion)){
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SYNC DIFF EXCEEDS 100 REVISIONS, SO ASKING CLIENT TO RELOAD",new Object[]{sender,docId});
				result.put("UPDATE", "FAILED");
				throw new WriterException(434);
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SYNC - SERVER/REDIS VERSION FOR {2} IS {3}",new Object[]{sender,docId,sender,currentVersion});
			
			// The changes between the client version and the latest current version come back as a
			// JSON array, filtered by versionid.
			JSONArray jsArr = (JSONArray) document.getChangesAfter(userBean, clientVersion, currentVersion, false,versionId);
			// The version number is rounded to an int with CommonUtils.roundInt and sent as a
			// string, while the revision is sent as it is.
			int intVer = CommonUtils.roundInt(currentVersion.version, 0);
			result.put("UPDATE", "SYNCUP");
			result.put("VERSION", String.valueOf(intVer));
			result.put("REVISION", currentVersion.revision);
			result.put("CHANGES", jsArr);
			result.put("comment_sequence_number", document.getCommentSequenceNumber());
			result.put("DOCS_VERSION", document.docsVersion);
			result.put("VERSION_ID",document.getSavedVersionId());
			result.put("MAX_REVISION", 99);
			result.put("CONTENT_MIGRATION_VERSION", DocumentMigration.getLatestMigrationVersion());
		}
		catch (WriterException writerEx) 
		{	
			// Every WriterException answers UPDATE FAILED first. For code 435, UPDATE is then
			// overwritten with INVALID_VERSIONID and no REASON is set.
			result.put("UPDATE", "FAILED");
			switch(writerEx.getErrorCode()) 
			{
				case 408:
					result.put("REASON", "REVERTED_REVISION");	
					break;
				case 409:
				case 429:
					result.put("REASON", "NEW_VERSION_UPLOAD_STATE");
					break;
				case 412:
					result.put("REASON", "OPS_NOT_PRESENT");
					break;
				case 422:
				case 432:
					result.put("REASON", "REMOTE_TRASH");						
					break;
				case 433: // document is in trash state
					result.put("REASON", "RESOURCE_TRASHED");
					break;
				case 434:
					result.put("REASON", "CLIENT_VERSIONDIFF_EXCEEDS");
					break;
				case 435:
					result.put("UPDATE","INVALID_VERSIONID");
					break;
				// An unlisted code is mailed with both versions. Either version can be null if the
				// failure came before it was computed.
				default:
					ExceptionMailBean exBean = new ExceptionMailBean(docId, rid, writerEx, "Sync", "SXP_400", WriterConstants.ZFS.SERVICETYPE_WRITER);
					JSONObject info = new JSONObject();
					info.put("client_version", clientVersion);
					info.put("server_version" , currentVersion);
					exBean.setAdditionalInfo(info);
					GeneralUtils.sendExceptionMail(exBean, userBean);
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("4_Exception.SXP_400",1L);
			}	
		}
		catch(Exception ex)
		{
			// A non-writer exception puts its own message in REASON and is always mailed and
			// counted.
			LOGGER.log(Level.WARNING,"ZUID: " + sender + " DOCID: " + docId + "SYNC CALLED FAILED FOR "+sender+" FROM VERSION "+ _version +"."+_revision+" Exception: "  ,ex);
			result.put("UPDATE","FAILED"); 
			result.put("REASON",ex.getMessage());
			ExceptionMailBean exBean = new ExceptionMailBean(docId, rid, ex, "Sync", "SXP_400", WriterConstants.ZFS.SERVICETYPE_WRITER);
			JSONObject info = new JSONObject();
			info.put("client_version", clientVersion);
			info.put("server_version" , currentVersion);
			exBean.setAdditionalInfo(info);
			GeneralUtils.sendExceptionMail(exBean, userBean);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("4_Exception.SXP_400",1L);
		}
		return result;
	}
	
	/**
	 * Return JSONObject while exit the application
	 */	
	
	public static JSONObject unload(HttpServletRequest httpReq, HttpServletResponse httpRes) {
		// Ends a user's session. If rawsid is given, the member session is removed; remote users
		// also quit the collaboration. If no other users remain, the document is saved
		// immediately. The rest of the work, including version info, statistics, thumbnail support
		// and role, goes to a background task. The response is success unless a step before that
		// hand-off throws.
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		JSONObject jobj = new JSONObject();
		String currentUserzuidStr = null;
		String docId = "-1";
		try{
			
			String sid = httpReq.getParameter("wmssessionid");
			String rawSid = httpReq.getParameter("rawsid");
			String chid = httpReq.getParameter("chid");
			String uname = httpReq.getParameter("uname");
			String startingVersion = httpReq.getParameter("startingVersion");
			String startingVersionId = httpReq.getParameter("starting_version_id");
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			currentUserzuidStr = userBean.getCurrentUserZuidString();
			docId = userBean.getDocumentId();
			if(rawSid!=null)
			{
				boolean wmsDeleteStatus = zwApiFactory.getZWWmsApi().deleteMemberSession(currentUserzuidStr,chid,currentUserzuidStr,rawSid);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DELETE MEMBER SESSION FOR {2}, SESSION ID: {3}, RESPONSE: {4}",new Object[]{currentUserzuidStr,docId,currentUserzuidStr,rawSid,wmsDeleteStatus});
			}
			if(userBean.isRemote())
			{
				zwApiFactory.getZWWmsApi().quitCollaboration(chid,uname,sid);
			}
			// User availability is checked before saving. When nobody else is present the document
			// is saved right away, and the background task gets isLastUser true.
			boolean isUserAvailable = WMSUtil.isUsersAvailable(userBean);
			Document document = DocumentCollections.getDocument(userBean);
			if(!isUserAvailable && document!=null)
			{
				document.save(userBean, true);
			}
			// Without a document object there is nothing to save or process, so success is
			// returned and no background work is queued.
			if(document == null)
			{
				jobj.put("response","success");
				return jobj;
			}
			String language = httpReq.getParameter("lang");
			// The content_edited parameter overrides contentEdited when present. Both are parsed
			// with Boolean.parseBoolean, so any value other than "true" (case-insensitive) counts
			// as false.
			boolean contentEdited = Boolean.parseBoolean(httpReq.getParameter("contentEdited"));
			if(httpReq.getParameter("content_edited") != null) {
				contentEdited = Boolean.parseBoolean(httpReq.getParameter("content_edited"));
			}
			// Thumbnail support defaults to true unless the client explicitly sends
			// is_thumbnail_supported.
			boolean isThumbnailSupported = true;
			if(httpReq.getParameter("is_thumbnail_supported") != null) {
				isThumbnailSupported = Boolean.parseBoolean(httpReq.getParameter("is_thumbnail_supported"));
			}
			String uuid = httpReq.getParameter("sid");
			String clientStatistics = httpReq.getParameter("statistics");
			String documentStats = httpReq.getParameter("docinfo");
			// When content was edited and no starting_version_id was sent, it is looked up from
			// startingVersion parsed as a double; for example, "3" becomes 3.0 for
			// getFileVersionId. A missing startingVersion makes Double.valueOf throw, and the
			// response becomes failed.
			if(contentEdited && startingVersionId == null){
				startingVersionId = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionId(userBean.getOwnerZuidString(), docId, Double.valueOf(startingVersion));
			}
			// Everything the background unload needs goes into this map, including the bean
			// itself, the WMS session id, the collaboration id and the user's current role. The
			// request object is not passed on.
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("bean", userBean);
			info.put("wmssessionid", sid);
			info.put("startingversion", startingVersionId);
			info.put("lang", language);
			info.put("contentEdited", contentEdited);
			info.put("uuid", uuid);
			info.put("statistics", clientStatistics); 
			info.put("chid", WMSUtil.getCollaborationID(userBean));
			info.put("isLastUser", !isUserAvailable);
			info.put("role", ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCurrentUserRole(httpReq, userBean.getResourceId(), userBean.getRemoteUserSessionId()).getRole());
			info.put("documentStats", documentStats);
			info.put("is_thumbnail_supported", isThumbnailSupported);
			// For login users whose resource belongs to a solution and who have no refresh token
			// yet, an OAuth token for that solution's scope is fetched before the response is
			// returned.
			if(!userBean.isRemote()) {
				String solutionName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getSolutionName(userBean.getResourceId());
				if(solutionName!=null && !SolutionsUtil.isRefreshTokenPresent(userBean))
				{
					SolutionsUtil.getOauthTokenForScope(solutionName);
				}
			}
			WriterInMemoryTaskExecutor.runUnloadInBackGround(info);
			jobj.put("response", "success");
		}
		catch (Exception ex) {
			jobj.put("response", "failed");
			LOGGER.log(Level.WARNING,"ZUID: " + currentUserzuidStr + " DOCID: " + docId + "DOCUMENT UNLOAD FAILED FOR Exception: "  ,ex);
		}
		return jobj;
	}

	
	/**
	 * To join the collaboration
	 * @return success or failed
	 */
	
	public static JSONObject join(HttpServletRequest httpReq, HttpServletResponse httpRes)
	{
		// Joins the current user to the document's collaboration channel and reports the join
		// result under JOIN. The creator ZUID is set on the bean before the channel id is computed
		// from that bean. Remote users use the owner as creator; other users use the creator
		// recorded in document management.
		JSONObject response = new JSONObject();
		String docId = "-1";
		String rid = null;
		String ownerZuidStr = null;
		String currentUserzuidStr = null;
		try{
			String sid = httpReq.getParameter("wmssessionid");
			String uuid = httpReq.getParameter("uuid");
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Collaboration.join", 1L);
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			rid = userBean.getResourceId();
			docId = userBean.getDocumentId();
			ownerZuidStr = userBean.getOwnerZuidString();
			currentUserzuidStr = userBean.getCurrentUserZuidString();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} JOIN CALLED WITH WMSSID: {2}",new Object[]{currentUserzuidStr,docId,sid});
			String creatorZUID = userBean.isRemote() ? ownerZuidStr :
				ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(rid).getCreator();
			userBean.setCreatorZuid(creatorZUID);
			String chid = WMSUtil.getCollaborationID(userBean);
			boolean joinResponse = WMSUtil.joinCollaboration(userBean,chid,currentUserzuidStr,sid,userBean.isRemote());
			// Only when the client sends a uuid is a COLLABORATOR_JOINED message broadcast on the
			// channel. It carries the channel id, ZUID and uuid, plus unique_userid for remote
			// users who have one.
			if(uuid != null)
			{
				Hashtable<Object, Object> hashTable = new Hashtable<Object, Object>();
				String chatId = WMSUtil.getCollaborationID(userBean);				
				hashTable.put("COLLABID", chatId);   
				hashTable.put("zuid", currentUserzuidStr);
				hashTable.put("USER_UUID", uuid);
				if(userBean.getRemoteUserId() != null)
				{
					hashTable.put("unique_userid", userBean.getRemoteUserId());
				}
				hashTable.put("ACTION", "COLLABORATOR_JOINED");
				ZWApiFactory.getInstance().getZWWmsApi().sendMessage(chatId, currentUserzuidStr, hashTable);
			}
			response.put("JOIN", joinResponse);
			response.put("RESPONSE", "SUCCESS");
		}
		catch (WriterException e) {
			httpRes.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.put("RESPONSE", "failed");
			if(422 == e.getErrorCode())
				response.put("REASON","INVALID_USER");
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: " + docId + "EXCEPTION IN JOIN COLLABORATION Exception: "  ,e);
			response.put("RESPONSE", "failed");
		}
		return response;
	}
	
	/**
	 * To save the existing document
	 * @param httpReq
	 * @return json object with success or failure
	 * @throws Exception
	 */
	
	public static JSONObject save(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception
	{
		// Uses the same attribute-based lock test as update: if the lock status is "true" and
		// another ZUID holds the lock, SAVE is CHECKEDOUT. Otherwise the JSON from Document.save
		// is extended with SAVE SUCCESS and the comment sequence number. Any exception, including
		// one from a document that is not loaded, yields SAVE FAILED.
		String docId = "-1";
		String currentUserzuidStr = null;
		JSONObject jobj = new JSONObject();
		try{
			String lockedStatus = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCK_STATUS);
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			currentUserzuidStr = userBean.getCurrentUserZuidString();
			docId = userBean.getDocumentId();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCK_STATUS FROM REQUEST ATTRIBUTE : {2}",new Object[]{currentUserzuidStr,docId,lockedStatus});
			if("true".equals(lockedStatus))
			{
				String lockedBy = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCKED_BY);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT LOCKED_BY {2}",new Object[]{currentUserzuidStr,docId,lockedBy});
				if(!currentUserzuidStr.equals(lockedBy))
				{
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE IS CALLED FROM {2}",new Object[]{currentUserzuidStr,docId,currentUserzuidStr});
					jobj.put("SAVE","CHECKEDOUT");
					jobj.put("CHECKEDOUTBY_NAME", ZWApiFactory.getInstance().getZWIamApi().encodeHTML(UserUtils.getFullName(lockedBy)));
					jobj.put("CHECKEDOUTBY_ZUID",  lockedBy );
					return jobj;
				}
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE PROCESS STARTED", new Object[]{currentUserzuidStr,docId});
			Document document = DocumentCollections.getDocument(userBean);
			jobj = document.save(userBean,true);
			jobj.put("SAVE","SUCCESS");
			jobj.put("comment_sequence_number",document.getCommentSequenceNumber());
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE PROCESS COMPLETED",new Object[]{currentUserzuidStr,docId});
		}catch (Exception ex) {
			LOGGER.log(Level.WARNING ,"ZUID: " + currentUserzuidStr + " DOCID: " + docId + "EXCEPTION IN SAVE PROCESS  Exception: ", ex);
			jobj.put("SAVE", "FAILED");
		}
		return jobj;
	}
	
	/**
	 * Creates a new resource and file, fills them with the source document's content, then copies
	 * merge fields and data, the thumbnail and proofing data. A deep copy saves every version.
	 * Otherwise one content is saved as a fresh version by the current user: content passed in, a
	 * given version, or the latest. Returns the new document's bean. On failure it deletes
	 * whatever new resource and file exist and returns null, except that ZFS error F280 is
	 * rethrown.
	 */
	public static DocumentDetailsBean copyDocument(DocumentDetailsBean userBean, CopyDocumentBean copyBean) throws Exception
	{
		
		DocumentDetailsBean copyDocumentBean = null;
		String origOwnerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String origDocId = userBean.getDocumentId();
		String origResourceId = userBean.getResourceId();
		String newZFSSpaceId = copyBean.getZFSSpaceId();
		String newZFSNGSpaceId = copyBean.getZFSNGSpaceId();
		String newDocumentName = copyBean.getDocumentName();
		
		// A null newResourceId and a newDocId of "-1" mark that nothing has been created yet. The
		// catch blocks test exactly these values before deleting.
		String newResourceId = null;
		String newDocId = "-1";
		boolean includeComments = false;
		
		// Comments are included only for the exact value "all"; any other value leaves them out.
		// copyComments() must not return null.
		if(copyBean.copyComments().equals("all"))
			includeComments = true;
		try{
			LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} COPY OPTIONS :: NEW ZFS SPACE:{2}, NEW ZFSNG SPACE:{3}, RESOURCE TYPE:{4}, LIBRARY ID:{5}, TC:{6}, COMMENT:{7}, DEEPCOPY:{8}, VERSION:{9}", new Object[]{currentUserZuid,origDocId,newZFSSpaceId,newZFSNGSpaceId,copyBean.getResourceType(),copyBean.getFolderOrLibraryId(),copyBean.copyTC(),copyBean.copyComments(),copyBean.isDeepCopy(),copyBean.getVersion()});
			JSONObject saveResponse = new JSONObject();
			// DocUtil.makeVersion runs on the source before anything is read or created for the
			// copy.
			DocUtil.makeVersion(userBean);
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
                        // When the target folder has an owner, that owner becomes the new ZFSNG
                        // space. Unless that space is the remote space constant, the ZFS space is
                        // set to the same id.
                        String folderOwnerId = documentMgmtApi.getOwnerIdForFolder(copyBean.getFolderOrLibraryId(),copyBean.skipPermission());
                        if(folderOwnerId != null) {
                            newZFSNGSpaceId = folderOwnerId;
                        }
                        if(!WriterConstants.REMOTE.DOCS_REMOTE_SPACE.equals(newZFSNGSpaceId)) {
                            newZFSSpaceId = newZFSNGSpaceId;
                        }
			//Create a new resource
			boolean isResourcePDFForm = documentMgmtApi.isResourcePDFForm(origOwnerZuid, origResourceId);
			// A PDF-form source is copied from its original PDF bytes with the requested document
			// type. Types fillable and merge get IS_PDF_FORM, and writer_pdf gets IS_PDF. If the
			// bytes are null or empty, the flag is cleared so the normal creation path below runs
			// instead.
			if(isResourcePDFForm){
				LOGGER.log(Level.INFO, "ORIGINAL DOCUMENT IS PDF DOCUMENT RID: {0}", origResourceId);
				String importedFormat = "pdf";
				String documentType = copyBean.getDocumentType();
				byte[] importedContentBytes = PDFImportUtil.getOriginalPDFBytes(userBean, null);
				if(importedContentBytes != null && importedContentBytes.length != 0) {
					newResourceId = documentMgmtApi.addResourceBasedonDocumentType(newZFSNGSpaceId, currentUserZuid, newDocumentName, 
							copyBean.getFolderOrLibraryId(), WriterConstants.ZFSNG.SERVICETYPE_WRITER, copyBean.getResourceType(), documentType, importedFormat, importedContentBytes, false);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCUMENT TYPE: {1} NEW RESOURCE COPIED WITH ORIGINAL PDF. FROM RID: {2}, NEW RESOURCE ID IS: {3}", new Object[]{newZFSSpaceId, documentType, origResourceId, newResourceId});
					if(documentType != null && ("fillable".equalsIgnoreCase(documentType) || "merge".equalsIgnoreCase(documentType)) && "pdf".equals(importedFormat)){
						documentMgmtApi.updateResourceAdditionalInfo(newZFSNGSpaceId, newResourceId, "IS_PDF_FORM", "true");
					}
					if(documentType != null && "writer_pdf".equalsIgnoreCase(documentType) && "pdf".equals(importedFormat)) {
						documentMgmtApi.updateResourceAdditionalInfo(newZFSNGSpaceId, newResourceId, "IS_PDF", "true");
					}
				} else {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCUMENT TYPE: {1} ORIGINAL PDF IS NULL WHILE COPYING RESOURCE FROM RID: {2}", new Object[]{newZFSSpaceId, documentType, origResourceId});
					isResourcePDFForm = false;
				}
				
			}
			if(!isResourcePDFForm){
				newResourceId = documentMgmtApi.addResourceBasedonDocumentType(newZFSNGSpaceId,currentUserZuid, newDocumentName, 
										copyBean.getFolderOrLibraryId(),WriterConstants.ZFSNG.SERVICETYPE_WRITER, copyBean.getResourceType(), copyBean.getDocumentType());
			}
			
			// The file record is created in the new ZFS space and linked to the new resource. The
			// space-id cache is then updated so the new document id maps to its ZFS space.
			newDocId = ZWApiFactory.getInstance().getZWFileApi(userBean).addFileInfo(newZFSSpaceId, newDocumentName, WriterConstants.ZFS.SERVICETYPE_WRITER, "","application/json", "zwriter",-1,"",1L,copyBean.getZFSFileType(),false, newResourceId);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW RESORCE COPIED FROM {2}, NEW RESOURCE ID IS {3}",new Object[]{newZFSSpaceId,newDocId,origResourceId,newResourceId});
			DocsTeamIdHandler.updateZFSSpaceIdCache(newZFSNGSpaceId, newDocId, newZFSSpaceId);
			//Construct DocumentDetailsBean to use in document save process
			copyDocumentBean = new DocumentDetailsBean(newZFSSpaceId,currentUserZuid, newDocId, newResourceId, userBean.getEditorStatus(), userBean.getDocumentManagement());
			copyDocumentBean.setCreatorZuid(currentUserZuid);
			// The new bean is marked remote or login depending only on whether the destination
			// ZFSNG space equals the remote space constant.
			if(WriterConstants.REMOTE.DOCS_REMOTE_SPACE.equals(newZFSNGSpaceId))
			{
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW ZFSNG SPACE IS REMOTE SO SETTING STATUS AS REMOTE IN BEAN",new Object[]{newZFSSpaceId,newDocId});
				copyDocumentBean.setRemote(true);
			}
			else{
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} NEW SPACE IS NOT REMOTE, SO SETTING STATUS AS LOGIN IN BEAN",new Object[]{newZFSSpaceId,newDocId});
				copyDocumentBean.setRemote(false);
				copyDocumentBean.setLogin(true);
			}
			if(copyBean.isDeepCopy())
			{
				// Collections.reverse flips the list from getVersions in place, so versions are
				// saved in the reverse of the order that call returns them.
				List<ZWVersionInfo> versionArray = documentMgmtApi.getVersions(origOwnerZuid, origResourceId);
				Collections.reverse(versionArray);
				for(int i = 0;i < versionArray.size();i++)
				{
					ZWVersionInfo docsVersionInfo = versionArray.get(i);
					String docsVersionNumber = docsVersionInfo.getVersionNumber();
					// For each version, the version number is turned into the editor's version id
					// and then into the file version number. That version's content is fetched and
					// duplicated for the new bean, with or without track changes as copyTC says.
					String versionId = documentMgmtApi.getVersionIDForEditor(origOwnerZuid, origResourceId, docsVersionNumber);
					String zfsVersion = String.valueOf(ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersion(origOwnerZuid, origDocId, versionId));
					Integer isMinor =  docsVersionInfo.isMinor(); 
					JSONObject documentContent = DocUtil.getDocumentContent(userBean,versionId,false,includeComments);
					JSONObject copyDocumentContent = DocUtil.duplicateContent(userBean,documentContent, copyDocumentBean, copyBean.copyTC(),false,userBean.getDocumentManagement());
					// The comments file is written once, by the first version whose content has
					// comments, and only when comments were chosen with "all". Comments are then
					// removed from the fetched content after the duplicate has been made.
					if(documentContent.has("comments")){
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS PRESENT IN FILE", new Object[]{newZFSSpaceId, newDocId});
						JSONObject comments = documentContent.optJSONObject("comments");
						//Save comments file if its first save and user opted to copy comment
						if(!CommentUtil.isCommentFilePresent(newZFSSpaceId, newDocId, userBean.getDocumentManagement()) && copyBean.copyComments().equals("all")){
							boolean comRes = CommentUtil.saveComments(newZFSSpaceId, newDocId, comments,userBean.getDocumentManagement());
							LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS SAVED IN FILE. RESPONSE: {2}", new Object[]{newZFSSpaceId, newDocId, comRes});
						}
						documentContent.remove("comments");
					}
                                        // Label info is saved from the first version that carries
                                        // it and is skipped when the new document already has a
                                        // label info file.
                                        if(documentContent.has("labelinfo.json") && !DocumentUtil.isLabelInfoFilePresent(newZFSSpaceId, newDocId, userBean.getDocumentManagement())){
                                            JSONObject labelInfoJSON = documentContent.optJSONObject("labelinfo.json");
                                            DocumentUtil.saveLabelInfo(newZFSSpaceId, newDocId, labelInfoJSON,userBean.getDocumentManagement());
                                        }
					// Each saved version keeps its original creators, notes, version id and time,
					// and is marked minor when isMinor equals 1. A save whose SAVE value is not
					// "true" throws SAVE_FAILED, which sends control to the cleanup in the catch.
					JSONArray versionZuidsArray = docsVersionInfo.getCreator();
					List<String> versionZuids = CommonUtils.convertJSONArrayToStringList(versionZuidsArray);
					if(copyBean.maskContent())
						copyDocumentContent = DocUtil.maskContent(copyDocumentContent);
					//Save the version 
					DocumentSaveBean saveBean = new DocumentSaveBean(copyDocumentContent,versionZuids,Version.getVersion(zfsVersion),docsVersionInfo.getNotes());
					long versionTime = docsVersionInfo.getTime();
					saveBean.setMinorVersion((isMinor != null && isMinor.intValue()==1));
					saveBean.setVersionId(versionId);
					saveBean.setVersionTime(versionTime);
					saveResponse = DocumentUtil.saveDocument(copyDocumentBean,saveBean);
					if(!"true".equals(saveResponse.optString("SAVE")))
						throw new Exception("SAVE_FAILED");
				}
			}
			else  //Save only the latest version
			{
				JSONObject documentContent = null;
				// Content passed in the copy bean is used first. Otherwise, when only a version
				// number is set, it is resolved to a version id and stored back into the bean
				// before the content is fetched.
				if(copyBean.getContent() != null) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CONTENT PASSED IN COPY BEAN", new Object[]{currentUserZuid, origDocId});
					documentContent = copyBean.getContent();
				} else {
					// if versionID was not set, resolve it from the version number before fetching content
					if(copyBean.getVersionId() == null && copyBean.getVersion() != null){
						String versionId = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionId(origOwnerZuid, origDocId, Double.valueOf(copyBean.getVersion()));
						copyBean.setVersionId(versionId);
					}
					documentContent = DocUtil.getDocumentContent(userBean, copyBean.getVersionId(), true, includeComments);	
				}				
				JSONObject copyDocumentContent = DocUtil.duplicateContent(userBean,documentContent, copyDocumentBean, copyBean.copyTC(),true,userBean.getDocumentManagement());
				if(documentContent.has("comments")){
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS PRESENT IN FILE", new Object[]{newZFSSpaceId, newDocId});
					JSONObject comments = documentContent.optJSONObject("comments");
					//Save comments file if its first save and user opted to copy comment
					if(!CommentUtil.isCommentFilePresent(newZFSSpaceId, newDocId, userBean.getDocumentManagement()) && copyBean.copyComments().equals("all")){
						// Only this single-version path marks the copied comments with source
						// COPIED before saving them.
						comments = CommentUtil.setSource(comments, CommentBean.SOURCE.COPIED);
						boolean comRes = CommentUtil.saveComments(newZFSSpaceId, newDocId, comments, userBean.getDocumentManagement());
						LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} COMMENTS SAVED IN FILE. RESPONSE: {2}", new Object[]{newZFSSpaceId, newDocId, comRes});
					}
					documentContent.remove("comments");
				}
                                if(documentContent.has("labelinfo.json") && !DocumentUtil.isLabelInfoFilePresent(newZFSSpaceId, newDocId, userBean.getDocumentManagement())){
                                    JSONObject labelInfoJSON = documentContent.optJSONObject("labelinfo.json");
                                    DocumentUtil.saveLabelInfo(newZFSSpaceId, newDocId, labelInfoJSON, userBean.getDocumentManagement());
                                }
				// The single saved version lists only the current user as creator and uses a new
				// file version number. Copy defaults are applied after any masking.
				List<String> versionZuids = new ArrayList<String>();
				versionZuids.add(currentUserZuid);	//Add only current user as the creator
				
				if(copyBean.maskContent())
					copyDocumentContent = DocUtil.maskContent(copyDocumentContent);
				
				DocUtil.updateCopyDocumentDefaults(userBean,copyDocumentContent);
				//Save document
				DocumentSaveBean saveBean = new DocumentSaveBean(copyDocumentContent,versionZuids,Version.getNewFileVersion(),null);
				saveResponse = DocumentUtil.saveDocument(copyDocumentBean,saveBean);
				if(!"true".equals(saveResponse.optString("SAVE")))
					throw new Exception("SAVE_FAILED");
			}
			// Merge fields and mail-merge data are copied inside their own try, so a failure there
			// is logged and the copy still succeeds. Data whose source is forms automation is
			// saved as plain forms data with its job id removed.
			try	{
                if(MailMergeFieldUtil.isMergeFieldExists(userBean)) {
                	MailMergeFieldUtil.saveMergeFields(copyDocumentBean, MailMergeFieldUtil.getMergeFields(userBean));
                }

                if (copyBean.copyMMData()) {
                    MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
					if( jsonModel != null ){
						if ( jsonModel.getSource() == MailMergeDataModel.SOURCE.ZOHO_FORMS_AUTOMATION ){
							jsonModel.setSource(MailMergeDataModel.SOURCE.ZOHO_FORMS);
							jsonModel.removeJobId();
						}

						MailMergeUtil.saveMailMergeData(copyDocumentBean, jsonModel);
					}
                }
			}catch(Exception e){
				LOGGER.log(Level.WARNING, "EXCEPTION IN COPYING MERGE FIELDS AND DATA Exception: " , e);
			}

			// copy the thumbnail if exists for the old document to the new document
			String commonThumbnailPath = ThumbnailUtil.getCommonThumbnailPath(origResourceId);
			
			ZWFileApi dFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			String serviceName = DocumentUtil.getServiceName(origOwnerZuid,origDocId,userBean.getDocumentManagement());
			LOGGER.log(Level.INFO, "CHECKING THUMBNAIL FOR {0}",new Object[]{commonThumbnailPath});
			ZWDFileInfo thumbnailFileInfo = dFileApi.getZWDFileDetails(origOwnerZuid, origDocId,serviceName, commonThumbnailPath);
			LOGGER.log(Level.INFO, "THUMBNAIL INFO : {0} ",new Object[]{thumbnailFileInfo});

			if(thumbnailFileInfo!=null)
			{
				ZWVersionInfo versionInfo = documentMgmtApi.getTopVersionInfo(userBean.getOwnerZuidString(), userBean.getResourceId(),true,true);
				LOGGER.log(Level.INFO, "Original Document VersionInfo {0}",new Object[]{versionInfo});
				int thumbnailModTime = (int)thumbnailFileInfo.getModifiedTime();
				int documentModTime = (int)versionInfo.getTime();
				if(thumbnailModTime < documentModTime){
					LOGGER.log(Level.INFO, "OLD THUMBNAIL IS PRESENT IN THE PATH : {0}, SO CREATING A NEW THUMBNAIL FOR THE NEW DOCUMENT . RID : {1}",new Object[]{commonThumbnailPath,copyDocumentBean.getResourceId()});
					thumbnailFileInfo=null;
				}
			}
			// A reusable thumbnail is written to the new document's common path and registered as
			// a PNG extracted image on the new document's top version.
			if(thumbnailFileInfo!=null) //if thumbnail is present
			{
				LOGGER.info("COMMON THUMBNAIL AVAILABLE.");
				byte[] thumbBytes = dFileApi.getDFile(origOwnerZuid, origDocId,serviceName,commonThumbnailPath);
				String newDocumentThumbnailPath = ThumbnailUtil.getCommonThumbnailPath(copyDocumentBean.getResourceId());
				boolean res = ZImportExportUtil.cacheExportedFile(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getDocumentId(),userBean.getDocumentManagement(),serviceName, newDocumentThumbnailPath, thumbBytes,false);
				LOGGER.log(Level.INFO, "THUMBNAIL SAVED IN NEW DOCUMENT. RID:{0}, OWNERID:{1}, RESPONSE:{2}",new Object[]{newResourceId,newZFSNGSpaceId,res});
				String versionId = documentMgmtApi.getTopVersionInfo(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getResourceId(),true,true).getVersionId();
				documentMgmtApi.addOrUpdateExtractedImage(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getResourceId(), versionId, new ByteArrayInputStream(thumbBytes),"png");
			}
			else
			{
				// Without a reusable thumbnail nothing is copied. Only the OAuth token for the
				// source's solution scope is fetched, when a solution exists and no refresh token
				// is present.
				LOGGER.info("COMMON THUMBNAIL NOT AVAILABLE. SCHEDULED.");
				String solutionName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getSolutionName(userBean.getResourceId());
				if(solutionName!=null && !SolutionsUtil.isRefreshTokenPresent(userBean)) {
					SolutionsUtil.getOauthTokenForScope(solutionName);
				}
			}
			ProofingHandler.copyProofingDataToNewDocument(userBean, copyDocumentBean, serviceName);
			return copyDocumentBean;
		}catch(ZFSException zfsException)
                {
			LOGGER.log(Level.INFO, "Exception in copy document {0}",new Object[]{zfsException});
			String errorCode = zfsException.getErrorCode();
			if("F280".equals(errorCode))
			{
			  throw new ZFSException(zfsException.getErrorCode());
			}
			try{
				if(newResourceId != null)
					ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).deleteResource(newZFSNGSpaceId,newResourceId);
				if(!"-1".equals(newDocId))
					ZWApiFactory.getInstance().getZWFileApi(userBean).deleteFileWithNoRetention(newZFSSpaceId,newDocId);
			}catch (Exception e1) {
				LOGGER.log(Level.WARNING ,"ZUID: " + currentUserZuid + " DOCID: " + origDocId + "EXCEPTION IN CLEANING RESOURCE Exception: " , e1);
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING ,"ZUID: " + currentUserZuid + " DOCID: " + origDocId + "EXCEPTION IN COPYING DOCUMENT Exception: " , e);
			try{
				if(newResourceId != null)
					ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).deleteResource(newZFSNGSpaceId,newResourceId);
				if(!"-1".equals(newDocId))
					ZWApiFactory.getInstance().getZWFileApi(userBean).deleteFileWithNoRetention(newZFSSpaceId,newDocId);
			}catch (Exception e1) {
				LOGGER.log(Level.WARNING ,"ZUID: " + currentUserZuid + " DOCID: " + origDocId + "EXCEPTION IN CLEANING RESOURCE Exception: " , e1);
			}
		}
		return null;
	}
	
	/**
	 * Copies one version of the document into a new document. The bean and parameters are read
	 * outside the try, so failures there propagate to the caller. Two similar parameters are read:
	 * versionId holds a version number and versionid a version id. The number is converted only
	 * when no id was sent.
	 */
	public static JSONObject createFromVersion(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception{
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		String docName = ZWApiFactory.getInstance().getRequestWrapper().getParameter(httpReq, "docName");
		String version = ZWApiFactory.getInstance().getRequestWrapper().getParameter(httpReq, "versionId");
		String versionId = ZWApiFactory.getInstance().getRequestWrapper().getParameter(httpReq, "versionid");
		ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String currentUserZuidStr = userBean.getCurrentUserZuidString();
		String ownerZuidStr = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CREATEFROMVERSION PROCESS STARTED", new Object[]{currentUserZuidStr,docId});
		JSONObject json = null;
		try{
			String folderId = null;
        	ZWResourceInfo resourceInfo = zohoFSApi.getResourceDetails(rid);
			// Without a docName, the new document is named "Copy of " followed by the source
			// resource name.
			if(docName == null){
	        	docName = "Copy of "+resourceInfo.getName();		
			}
			// pick the destination folder based on the user's capability on the parent folder
			ZWResourceCapabilities capabilities = zohoFSApi.getCapabilitiy( currentUserZuidStr, resourceInfo.getParentId());
			if(capabilities.isAdmin()){
				// user is admin of the parent folder, so copy into the same folder
				folderId = resourceInfo.getParentId();
			}
			else{
				// otherwise copy into the user's own folder
				ZWProductInfo productInfo = zohoFSApi.getProductInfo(rid);
				folderId = zohoFSApi.getMyFolderId(currentUserZuidStr, productInfo);
			}
			// The copy is always created as a native document in the same user's space, with flags
			// false, "none" and "all" passed to CopyDocumentBean.
			int resourceType = WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE;
			if(versionId == null && version != null){
				versionId = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionId(ownerZuidStr, docId, Double.valueOf(version));
			}
			CopyDocumentBean copyBean = new CopyDocumentBean(currentUserZuidStr, currentUserZuidStr, false, resourceType, WriterConstants.ZFS.FILETYPE_DOCUMENT, folderId, docName, "none", "all");
			copyBean.setVersionId(versionId);			
			// copyDocument returns null when it fails. The following calls on newDocumentBean then
			// throw, and the catch answers STATUS FAILED. Mail-merge data is saved a second time
			// here from the source.
			DocumentDetailsBean newDocumentBean = copyDocument(userBean, copyBean);
			MailMergeDataModel mmData = MailMergeUtil.getMailMergeDataAsModel(userBean);
			if( mmData != null )
				MailMergeUtil.saveMailMergeData(newDocumentBean, mmData);

			// A cross-product CREATE_NEW_DOCUMENT message with the new resource id is sent for the
			// owner. A failure to send is only logged.
			Hashtable<String, String> docObj = new Hashtable<String, String>();
			docObj.put("resourceId", newDocumentBean.getResourceId()); 	
			docObj.put("action", "CREATE_NEW_DOCUMENT");
			
			try
			{
				ZWApiFactory.getInstance().getZWWmsApi().sendCrossProductMessage(ownerZuidStr, docObj);
			}catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"ZUID: {1} DOCID: {2} EXCEPTION IN SENDING CROSS PRODUCT MESSAGE{3}",new Object[]{currentUserZuidStr,docId, e});
			}
	    	
	    	LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVE AS COMPLETED FOR {2}",new Object[]{currentUserZuidStr,docId,currentUserZuidStr});
        	json = new JSONObject();
        	json.put("RID",newDocumentBean.getResourceId());
        	json.put("STATUS", "SUCCESS");
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"EXCEPTION IN CREATE NEW VERSION:{0}",new Object[]{e});
			json = new JSONObject();
        	json.put("STATUS", "FAILED");
		}
		return json;
	}
	
	/**
	 * To View the document historical content
	 * @param httpReq
	 * @return histrical version content
	 */
	
	public static JSONObject view(HttpServletRequest httpReq, HttpServletResponse httpRes)
	{
		// Returns historical content through DocUtil.view. An empty viewVersion counts as a
		// content view and leaves the versionid parameter in use. A non-empty viewVersion is
		// parsed as a number and its version id replaces versionid. Any exception answers RESPONSE
		// FAILED.
		String currentuserZuidStr = null;
		String docId = "-1";
		String versionId = "-1";
		JSONObject response = new JSONObject();
		try
		{
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			currentuserZuidStr = userBean.getCurrentUserZuidString();
			docId = userBean.getDocumentId();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VIEW INITIALIZED",new Object[]{currentuserZuidStr,docId});
			String version = httpReq.getParameter("viewVersion");
			versionId = httpReq.getParameter("versionid");
			if("".equals(version))
			{
				version = null;
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.version.viewContent", 1L);	
			}
			if(version != null && !"".equals(version))
			{
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("History.version.view", 1L);
				versionId = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionId(userBean.getOwnerZuidString(), docId, Double.valueOf(version));
			}
			response = DocUtil.view(userBean,versionId,httpReq);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT VIEW COMPLETED",new Object[]{currentuserZuidStr,docId});
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING ,"ZUID: " + currentuserZuidStr + " DOCID: " + docId + " EXCEPTION IN DOCUMENT VIEW Exception: " , ex);
			response.put("RESPONSE", "FAILED");
		}
		return response;
	}
	
	/**
	 * To Revert the particular historical version
	 * @param httpReq
	 * @return revert response
	 * @throws Exception
	 */
	
	public static JSONObject revert(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception
	{
		// Reverts the document to the version given by versionid, or by viewVersion when no id was
		// sent. On a permission failure the response is RESPONSE FAILED; on any exception the
		// method returns null instead of a JSON object.
		JSONObject response = null;
		String currentZuidStr = null;
		String docId = "-1";
		String resourceId = null;
		try {
			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			String ownerZuidStr = userBean.getOwnerZuidString();
			docId = userBean.getDocumentId();
			currentZuidStr = userBean.getCurrentUserZuidString();
			resourceId = userBean.getResourceId();
			String version = httpReq.getParameter("viewVersion");
			String sid = httpReq.getParameter("sid");
			String versionId = httpReq.getParameter("versionid");
			if(versionId == null && version!= null){
				versionId = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileVersionId(ownerZuidStr, docId, Double.valueOf(version));
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
			// Capabilities are rebuilt from a string request attribute, while permissions come
			// from document management for the user's app role.
			String capabilitiesValue = (String) httpReq.getAttribute(WriterConstants.ZFSNG.CAPABILITIES);
			ZWResourceCapabilities capabilities = new ZWResourceCapabilities(capabilitiesValue);
			LOGGER.info("DOCUMENT CAPABILITIES : "+capabilities);
			List<String> permissions = documentMgmtApi.getPermissions(appRoleInfo,userBean);
			// The role must include document.versions.revert before any capability check runs.
			if(!permissions.contains("document.versions.revert"))
			{
				response = new JSONObject().put("RESPONSE", "FAILED");
				return response;
			}
			// users who are neither admin nor sharer are checked against the creator
			if (!capabilities.isAdmin() && !capabilities.canShare()) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CURRENT USER IS NOT AUTHOR, CHECKING CREATOR ZUID",new Object[]{currentZuidStr,docId});
				ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(userBean.getResourceId());
				String creator = resourceInfo.getCreator();
				if (!creator.equals(currentZuidStr)
						&& WriterConstants.RESOURCE_TYPE.CRM_LIBRARY == resourceInfo.getResourceType().intValue()) {
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CURRENT ZUID IS NOT CREATOR, SO SENDING FAILURE TO CLIENT",new Object[]{currentZuidStr,docId});
					response = new JSONObject().put("RESPONSE", "FAILED");
					return response;
				}
			}
			Document document = DocumentCollections.getDocument(userBean);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT PROCESS STARTED, AUTHOR: {2}",new Object[]{currentZuidStr,docId,ownerZuidStr});
			// Document.revertVersion does the revert for this session. The log line after it is
			// written on every successful path.
			response = document.revertVersion(userBean,versionId,false,sid);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} CURRENT USER {2} IS NOT AUTHORIZED(OWNER/COOWNER)",new Object[]{currentZuidStr,docId,currentZuidStr});
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} REVERT PROCESS COMPLETED",new Object[]{currentZuidStr,docId});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING ,"ZUID: " + currentZuidStr + " DOCID: " + docId + "REVERT PROCESS FAILED  Exception: " , e);
		}
		return response;
	}
	
	/**
	 * To decide whether to resend the unacknowldeged operations or not
	 * @return Resend Values
	 */

	public static JSONObject resendVerify(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		// Tells a client whether to resend operations it has not seen acknowledged. The result is
		// NORESEND, RESEND, or RELOAD with the server version, compared against the last version
		// recorded for this user's session. version and revision are parsed directly, so a missing
		// or non-numeric value lands in the generic catch and answers RELOAD.
		String file_id = "-1";
		JSONObject result = new JSONObject();
		String sender = null;
		try {
			long version = Long.parseLong(httpReq.getParameter("version"));
			int revision = Integer.parseInt(httpReq.getParameter("revision"));
			String sid = httpReq.getParameter("sid");

			DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
			file_id = userBean.getDocumentId();
			sender = userBean.getCurrentUserZuidString();
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RESEND VERIFY STARTED FOR {2}",new Object[]{sender,file_id,sender});
			Document document = DocumentCollections.getDocument(userBean);
			// Without a document object, remote users are told REMOTE_TRASH and others are asked
			// to RESEND. No comment sequence number is added in that case.
			if (document == null) {
				if(userBean.isRemote()){
					result.put("RESPONSE", "REMOTE_TRASH");
					return result;
				}
				result.put("RESPONSE", "RESEND");
			} 
			else 
			{
				// As in sync, a document behind the client updates itself first, here with a null
				// message and version id, before the stored last version is read.
				if(DocUtil.isLessThanClientVersion(document,new Version(version, revision))) //If client has latest version
				{
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} IS LESSTHAN CLIENT VERSION FROM CHECKRESEND",new Object[]{sender,file_id});
					document.update(null,userBean,null);
				}
				// The last version is stored per sender and session, under a key like "123_abc",
				// as a "version,revision" string. For example, "12,3" becomes Version(12,3). A
				// value without a comma, or with non-numeric parts, throws and answers RELOAD.
				String userLastVer = document.getUserLastVersion(sender + "_" + sid);
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} USER CLIENT VERSION:{2}.{3},USER LAST VERSION:{4}, FOR USER :{5} SESSIONID:{6}", new Object[]{sender,file_id,version,revision,userLastVer,sender,sid});
				if(userLastVer != null)
				{
					String []lastVersionParts = userLastVer.split(",");
					long ver = Long.parseLong(lastVersionParts[0]);
					int rev = Integer.parseInt(lastVersionParts[1]);
					Version lastUpdatedVer = new Version(ver,rev);
					
					// Only the sign of the difference between the client version and the stored
					// version is used: zero means NORESEND, positive means RESEND, and negative
					// means RELOAD with the server's version and revision.
					int versionDiff = Version.versionDiff(new Version(version,revision), lastUpdatedVer);
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} VERSION DIFFF:{2}", new Object[]{sender,file_id,versionDiff});
					if (versionDiff == 0 ) {
						result.put("RESPONSE", "NORESEND");
					}
					else if(versionDiff > 0 ) {
						result.put("RESPONSE", "RESEND");
					}
					else if(versionDiff < 0){
						result.put("RESPONSE", "RELOAD");
						result.put("VERSION", String.valueOf(document.currentVersion.version));
						result.put("REVISION", document.currentVersion.revision);
					}
				}
				else
				{
					LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} USERLASTVER IS NULL, SO ASKING TO RESEND THE VERSION : {2}.{3}", new Object[]{sender,file_id,version,revision});
					result.put("RESPONSE", "RESEND");
				}
				result.put("comment_sequence_number", document.getCommentSequenceNumber());
			}
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RESULT FOR RESENDVERIFY :{2}", new Object[]{sender,file_id,result});
		} catch (WriterException ex) {
			result.put("RESPONSE", "REMOTE_TRASH");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING ,"ZUID: " + sender + " DOCID: " + file_id + "EXCEPTION IN RESEND VERIFY Exception: " 
					, e);
			result.put("RESPONSE", "RELOAD");
		}
		return result;
	}
	
	/**
	 * TO SAVE THE TRANSLITERATION SETTINGS
	 * @return TRANSLITERATION Settings
	 */

	public static JSONObject transliterationsettings(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		// Stores the caller's transliteration settings as a document property. The value is a JSON
		// string of an object holding only the current ZUID mapped to the submitted settings. The
		// raw settings string is echoed back on success.
		JSONObject response = new JSONObject();
		String currentZuid = null;
		String docId = "-1";
		String transliterationsettings = null;
		try
		{
		transliterationsettings = SecurityRequestWrapper.getInstance(httpReq).getParameter("transliterationsettings");
		// A missing parameter answers failure with HTTP 400 before the bean is built.
		if(transliterationsettings == null)
		{
			response.put("response","failure");
			httpRes.setStatus(400);
			return response;
		}
		
		JSONObject translitsettingsObj = new JSONObject(transliterationsettings);
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		currentZuid = userBean.getCurrentUserZuidString();
		docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TRANSLITERATION SETTINGS CALLED WITH {2} BY {3}", new Object[]{currentZuid,docId,translitsettingsObj.toString(),currentZuid});
		JSONObject userTranslitsettingsObj = new JSONObject();
		userTranslitsettingsObj.put(currentZuid, translitsettingsObj);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} TRANSLITERATION SETTINGS OBJ : {2}", new Object[]{currentZuid,docId,userTranslitsettingsObj});
		JSONObject data = new JSONObject();
		data.put("transliterationsettings", userTranslitsettingsObj.toString());
		Object updateResponse = DocumentUtil.updateDocumentProperty(userBean, data);
		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SAVED TRANSLITERATION SETTINGS : {2} TRANSLITERATION SETTINGS: {3} BY {4}", new Object[]{currentZuid,docId,updateResponse,translitsettingsObj.toString(),currentZuid});
		response.put("response", transliterationsettings);
		}catch(Exception e)
		{
			// Settings that are not valid JSON, or a failed property update, answer HTTP 400 but
			// still echo the raw settings string.
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} EXCEPTION IN TRANSLITERATION SETTINGS SAVED BY {3}", new Object[]{currentZuid,docId,currentZuid});
			response.put("response", transliterationsettings);
			httpRes.setStatus(400);
		}
		return response;

	}

	/**
	 * Adding a comment goes through the normal update path, but only when the role's permissions
	 * include review.comment.add. The role is looked up with a null remote session id, and the
	 * permission list comes from WriterConstants.APPSETTINGS instead of the document management
	 * API. Otherwise RESPONSE FAILED is returned.
	 */
	public static JSONObject commentop(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		String resourceId = userBean.getResourceId();
		AppRoleInfoBean appRoleInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCurrentUserRole(httpReq, resourceId, null);
		JSONObject response = new JSONObject();
		if(WriterConstants.APPSETTINGS.getPermissionsForRole(appRoleInfo).contains("review.comment.add"))
		{
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.addComment",1L);
			response = update(httpReq,httpRes);
		}
		else
		{
			response.put("RESPONSE", "FAILED");
		}
		return response;
	}

	/**
	 * Returns the stored chat transcript after passing it through the antisamy-chat XSS filter.
	 * Users whose access is only through a published, org-published or public share get HTTP 403.
	 * When no transcript file exists, the response is an empty object with no RESPONSE key.
	 * Exceptions are logged and the partly built object is returned.
	 */
	public static JSONObject getChatHistory(HttpServletRequest httpReq, HttpServletResponse httpRes)
	{
		JSONObject cInfo = new JSONObject();
		try{
			boolean isOnlyPublish = false;
			// Each access flag is an optional Boolean request attribute that counts as false when
			// absent.
			if(httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED)!=null)
				isOnlyPublish = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_PUBLISHED);
				
			boolean isOnlyOrgPublish = false;
			if(httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_ORG_PUBLISHED)!=null)
				isOnlyOrgPublish = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.IS_ONLY_ORG_PUBLISHED);
				
			boolean isOnlySharedPublic = false;
			if(httpReq.getAttribute(WriterConstants.ZFSNG.ISONLY_SHARED_PUBLIC)!=null)
				isOnlySharedPublic = (Boolean)httpReq.getAttribute(WriterConstants.ZFSNG.ISONLY_SHARED_PUBLIC);				
				
			if(isOnlyPublish || isOnlyOrgPublish || isOnlySharedPublic) //If user has only readAccess
			{
				cInfo.put("RESPONSE", "failed");
				httpRes.setStatus(HttpServletResponse.SC_FORBIDDEN);
				return cInfo;
			}
	        DocumentDetailsBean docBean = UserUtils.getDocumentDetailsBean(httpReq);
	        String rid = docBean.getResourceId();
            String ownerZuidStr = docBean.getOwnerZuidString();
            String docId = docBean.getDocumentId();
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(docBean.getDocumentManagement());
            String serviceName = DocumentUtil.getServiceName(ownerZuidStr,docId,docBean.getDocumentManagement());
            // Login documents keep the transcript under chat/transcript_ followed by the resource
            // id. Remote documents use the document id followed by _chat_transcript.
            String filePath = "chat/transcript_"+rid;
            if(docBean.isRemote())
            {
            	filePath = docId+"_chat_transcript";
            } 
            
            if(zwDFileApi.isDFileExist(ownerZuidStr,docId,serviceName,filePath))
            {
            	byte[] contentBytes = zwDFileApi.getDFile(ownerZuidStr, docId, serviceName, filePath);
            	cInfo.put("RESPONSE", "SUCCESS");
            	SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
            	String collabPanelContent = new String(contentBytes,"UTF-8");
				LOGGER.info("collabPanel CONTENT LENGTH "+collabPanelContent.length());
				collabPanelContent = SecurityUtil.filterXSS(wrapper, collabPanelContent,"antisamy-chat");
            	cInfo.put("transcript", collabPanelContent);
            }
			}catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"Exception in getting chat history");
			}
			return cInfo;
	}
	/**
	 * Return JSONObject while send chat message 
	 */	
	public static JSONObject chat(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		// Broadcasts a chat message on the collaboration channel and writes the client's html
		// parameter as the transcript file. The write runs even when the broadcast fails, in which
		// case broadcast is "false:" plus the sender's ZUID. Without a collaboration id nothing is
		// sent or saved and an empty object is returned.
		JSONObject chatResponse = new JSONObject();
		try{
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		String message = httpReq.getParameter("msg");
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Document.chat",1L);
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		LOGGER.info("CHAT MESSAGE CALLED FOR "+currentUserZuid+", DOCUMENT ID:"+docId);
		String collabid = WMSUtil.getCollaborationID(userBean);
		if(collabid != null && !"".equals(collabid))	{
			Hashtable<String, String> wd = new Hashtable<String, String>();
			wd.put("ACTION", "CHAT");
			wd.put("MESSAGE", message);                	
			try{
				zwApiFactory.getZWWmsApi().sendMessage(collabid,currentUserZuid, wd);
				chatResponse.put("broadcast", "true");
			}
			catch(Exception e)
			{
				chatResponse.put("broadcast","false:"+currentUserZuid);
				LOGGER.log(Level.WARNING,"EXCEPTION IN SENDING WMS MESSAGE FOR {0}, SENDER:{1}, MSG:{2}",new Object[]{collabid,currentUserZuid,wd});
			}
			String filePath = "chat/transcript_"+resourceId;
			if(userBean.isRemote())
            {
            	filePath = docId+"_chat_transcript";
            }
			// A missing html parameter makes the byte conversion throw. The outer catch logs it,
			// and the response keeps the broadcast result without msg.
			String content = httpReq.getParameter("html");
			zwApiFactory.getZWFileApi(userBean.getDocumentManagement()).addDFile(ownerZuid, docId, DocumentUtil.getServiceName(ownerZuid,docId,userBean.getDocumentManagement()), filePath, content.getBytes("UTF-8"));
			chatResponse.put("msg", message);
		
		}
		}catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION IN SENDING CHAT MESSAGE",e);
		}
		return chatResponse;
		
	}
        
    /**
     * Maps the value under key to an HTTP status. A missing key or an unlisted value gives 400;
     * success states give 200, trashed or missing resources 410, lock and permission refusals 403,
     * and conflict states 409. Matching is case-sensitive, so "SUCCESS" and "success" give 200 but
     * "Success" gives 400. For example, update answering CHECKEDOUT gives 403. A sync failure
     * gives 200 for key REASON when it is CLIENT_VERSIONDIFF_EXCEEDS, but 400 for key UPDATE,
     * whose value is FAILED.
     */
    public static int getResponseStatus(JSONObject response,String key){
        if(!response.has(key))
            return 400;
        String reason = response.optString(key);
        switch (reason) {
            case "SUCCESS":
            case "success":
            case "SYNCUP":
            case "RESEND":
            case "NORESEND":
            case "SAMEVERSIONREVISION":
            case "CLIENT_VERSIONDIFF_EXCEEDS":
                return 200;
            case "REMOTE_TRASH":
            case "RESOURCE_TRASHED":
            case "OPS_NOT_PRESENT":    
                return 410;
            case "CHECKEDOUT":
            case "READ_ONLY_USER":
            case "PERMISSIONDENIED_FOR_LOCK":
            case "PERMISSIONDENIED_FOR_UNLOCK":
            case "OPUPDATEFAILED_INLOCKSTATE":
                return 403;   
            case "REDIS_VERSION_MISMATCH":
            case "SAVE_FAILURE":
            case "NEW_VERSION_UPLOAD_STATE":
            case "REVERT_STATE":
            case "REVERTED_VERSION":
            case "MARKAS_FINAL":
            case "SAVEDCONTENT_REPAIRED":
                return 409;    
            case "FAILED":
            case "failed":
            case "RELOAD":
            default:
                return 400;
        }
    }
}
