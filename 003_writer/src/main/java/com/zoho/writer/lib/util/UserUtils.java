/*
 * Static helpers that resolve user identity and build the per-request state an editor page needs.
 * ID checks run through isValidZuid, which rejects placeholder and non-numeric IDs before any
 * identity-service call. Most single-value lookups log or print failures and return a fallback
 * such as "-1", -1, "", null or false. getDocumentDetailsBean turns the servlet request, or a
 * decrypted remote session, into a DocumentDetailsBean. getClientBean takes that bean and
 * assembles document content, user info, permissions, view config and fonts into a ClientInfoBean.
 * A second group collects a user's sender addresses from the identity service and a mail service,
 * marks DMARC status per domain, and checks a given address or domain against that set.
 */
package com.zoho.writer.lib.util;

import com.zoho.fcomponents.util.FCUtil;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.ClientDocumentInfoBean;
import com.zoho.writer.lib.constants.ClientEditorInfoBean;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZWBrowserInfoBean;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.officeapi.OfficeIntegratorConnector;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import com.zoho.writer.lib.officeapi.RemoteSessionInfo;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.zfsng.client.ZohoFS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserUtils
{
	private static final Logger LOGGER = Logger.getLogger( UserUtils.class.getName() );
	
	/**
	 * Built once at class load from the configured API server host plus a fixed path; changing the
	 * property later does not change this value.
	 */
	public static final String DOCS_LICENSE_URL = "https://" + WriterConstants.PROPERTY_FILE.DOCS_API_SERVER_URL + "/files/v1/license";
	
	/**
	 * Compiled once and shared, which works because Pattern is immutable and each call makes its
	 * own matcher; matches() needs the whole string to be digits, so "123" passes while "12a" and
	 * "" fail.
	 */
	public static final Pattern INT_PATTERN_COMPILE = Pattern.compile("[0-9]+");

	/**
	 * Stricter than isValidZuid: after the format check it asks the identity service for a user
	 * name and returns true only when one comes back. Any exception is logged and yields false.
	 */
	public static boolean isZuid( String zid )
	{
		boolean status = false;
		try
		{
			// Rejects placeholder or malformed IDs before the remote call is made.
			if ( ! isValidZuid( zid ) )
			{
				return status;
			}
			String userName = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID( zid );
			if ( userName != null )
			{
				status = true;
			}
		}
		catch ( Exception e )
		{
			LOGGER.log( Level.WARNING, "Exception in checking valid zuid", e );
		}

		return status;
	}

	/**
	 * Only the literal "-1" sentinel, which getZUID returns on failure, is rejected; null, empty
	 * and guest IDs all count as valid here.
	 */
	public static boolean isValidUser( String zuid )
	{
		return ! "-1".equals( zuid );
	}
	
	/**
	 * Same format gate as isZuid, but it checks for a user object rather than a name, and
	 * exceptions from the identity lookup reach the caller instead of being turned into false.
	 */
	public static boolean isValidIAMUser(String zuid) throws Exception
	{
	  if(!isValidZuid(zuid))
	  {
	    return false;
	  }
	  ZWIAMUser iamUserInfo = ZWApiFactory.getInstance().getZWIamApi().getUser( zuid );
	  return iamUserInfo != null;
	}
	
	/**
	 * Returns true while the user is within the new user interval after first accessing the service
	 * @param userZuid current user zuid
	 * @return true if user signed in first time in docs
	 */
	public static boolean isNewUser(String userZuid)
	{
	   boolean isNewUser = false;
	   try
	   {
	     if(isValidZuid(userZuid))
	     {
	       long firstAccessedTime = ZWApiFactory.getInstance().getZWIamApi().getServiceFirstAccessedTime(userZuid);
	       // A first-access time of -1 is treated as no record, so the user is not new.
	       if( firstAccessedTime != -1 )
	       {
	         long currentTime = System.currentTimeMillis();
	         // Example: first access 1,000 ms ago with an interval of 5,000 ms gives 1,000 <
	         // 5,000, so the result is true. A first-access time later than the local clock also
	         // passes, because the difference is negative.
	         if(currentTime - firstAccessedTime < WriterConstants.NEW_USER_INTERVAL)
	         {
	           isNewUser = true;
	         }
	       }
	     }
	   }
	   catch(Exception exp)
	   {
	     LOGGER.log( Level.WARNING, "Exception while checking is new user from IAM",exp);
	   }
	   return isNewUser;
	}

	/**
	 * The varargs are forwarded unchanged; this class calls it with no arguments wherever it needs
	 * the current user's ID. Any exception becomes "-1", the sentinel that isValidUser tests for.
	 */
	public static String getZUID( String... userName )
	{
		try
		{
			return ZWApiFactory.getInstance().getZWIamApi().getZUID( userName );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return "-1";
	}
	
	/**
	 * Rejects null, empty, "-1", IDs starting with "$" or "I", the default remote space value, and
	 * the words remote, template and public in any case. Only after that does it require digits.
	 * Example: "I42" fails on its prefix and "12a" fails the pattern.
	 */
	public static boolean isValidZuid( String zuid )
	{
		if ( zuid == null || zuid.length() == 0 || "-1".equals( zuid ) || zuid.startsWith( "$" ) || zuid.startsWith( "I" ) || RemoteAPIConstants.SPACE.defaultRemoteSpace.equals( zuid ) || "remote".equalsIgnoreCase( zuid ) || "template".equalsIgnoreCase( zuid ) || "public".equalsIgnoreCase( zuid ) )
		{
			return false;
		}
		try
		{
		    // There is no length or range check, so any all-digit string passes, however long.
		    if( INT_PATTERN_COMPILE.matcher( zuid ).matches() )
			{
		         return true;
		    }
		    return false;
		}
		catch (NumberFormatException e)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION IN ISVALIDZUID ZUID :{0}, EXP:{1}",new Object[]{zuid,e});
			return false;
		}
		catch ( Exception e )
		{
			LOGGER.log( Level.WARNING, "Exception while checking isValidZuid", e );
		}
		return true;
	}

	/**
	 * Returns -1 on any failure; getUserFromAddress uses the same -1 value to mean no
	 * organization.
	 */
	public static long getZOID( String... userName )
	{
		long zoid = -1;
		try
		{
			zoid = ZWApiFactory.getInstance().getZWIamApi().getZOID( userName );
		}
		catch ( Exception e )
		{
			LOGGER.log( Level.WARNING, "Exception in getZOID", e );
		}
		return zoid;
	}

	/**
	 * Returns "" on failure, whereas getLanguage returns null, so callers must handle the two
	 * differently.
	 */
	public static String getFullName( String... zuid )
	{
		String fName = "";
		try
		{
			fName = ZWApiFactory.getInstance().getZWIamApi().getFullName( zuid );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return fName;
	}
	
	public static String getLanguage( String... zuid )
	{
		String lang = null;
		try
		{
			lang = ZWApiFactory.getInstance().getZWIamApi().getLanguage( zuid );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return lang;
	}

	/**
	 * Maps numeric role codes to remote role names. null, "0", "4" and any unknown code all map to
	 * REMOTEVIEW, so a bad code falls back to view-only. The first checks call role.equals and
	 * therefore rely on the null guard above. The later checks put the literal first.
	 */
	public static String getRemoteRoleString( String role )
	{
		if ( role == null )
		{
			return "REMOTEVIEW";
		}
		if ( role.equals( "0" ) )
		{
			return "REMOTEVIEW";
		}
		if ( role.equals( "1" ) )
		{
			return "REMOTEEDIT";
		}
		if ( role.equals( "2" ) )
		{
			return "REMOTECOLLABEDIT";
		}
		if ( role.equals( "3" ) )
		{
			return "REMOTECOLLABVIEW";
		}
		if ( "5".equals( role ) )
		{
			return "TRYEDITOR_WRITER" ;
		}
		if ( "7".equals( role ) )
		{
			return "TRYEDITOR_OFFICEAPI" ;
		}
		if ("6".equals( role ))
		{
			return "REMOTECOLLABREADFILL" ;
		}
		if ("8".equals( role ))
        {
            return "REMOTECOLLABREADCOMMENT" ;
        }
		return "REMOTEVIEW";
	}

	/**
	 * Returns false on failure, so an identity-service error reads the same as a user who is not
	 * an admin.
	 */
	public static boolean isOrgAdmin( String... zuid )
	{
		try
		{
			return ZWApiFactory.getInstance().getZWIamApi().isOrgAdmin( zuid );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Fills the bean from one of two sources. The first is a remote session token ("rsid"
	 * parameter, else attribute). The second is the current or guest user plus the owner, space-ID
	 * and team-drive request attributes. Both paths end in the same bean construction and role
	 * lookup. Any exception is logged and rethrown unchanged.
	 */
	public static DocumentDetailsBean getDocumentDetailsBean( HttpServletRequest httpReq ) throws Exception
	{
		DocumentDetailsBean bean = null;
		// Ends as 2 for a remote session, 3 for a guest and 1 for a signed-in user.
		int statusOfUser = -1;
		try
		{
			String currentZuidStr = null;
			String ownerZuidStr = null;
			String rid = null;
			String docId = "-1";
			String userDisplayName = null;
			String userMode = null;
			String zfsSpaceId = null;
			boolean isTeamDrive = false;
			String creator = null;
			String remoteUserId = null;
			long remoteApikeyId = 0L;
			// The attribute value is only the default; the remote path replaces it with the
			// connector's document management, so later API lookups hit that backend.
			DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");

			// The parameter takes priority over the attribute with the same name.
			String remoteUserSessionId = httpReq.getParameter( "rsid" );
			if ( remoteUserSessionId == null )
			{
				remoteUserSessionId = (String) httpReq.getAttribute( "rsid" );
			}
			JSONObject remoteAdditionalInfo = null;
			if ( remoteUserSessionId != null )
			{
				long statusId = -1;
				// The decrypted token carries the session ID, document ID, space ID, owner ID and
				// API key ID used below.
				RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl( remoteUserSessionId );
				statusId = remoteSessionInfo.getSessionId();
				docId = remoteSessionInfo.getRemoteDocId();
				zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
				String dbMgntZid = remoteSessionInfo.getRemoteDBZid();
				remoteApikeyId = remoteSessionInfo.getApikeyId();

				// The connector is chosen by the session's DB manager.
				OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector( remoteSessionInfo.getRemoteDBManager() );
				documentManagement = connector.getDocumentManagement();
				RemoteSessionBean sessionBean = connector.getRemoteSessionInfo( dbMgntZid, statusId , remoteApikeyId );
				// A session that can no longer be found raises a WriterException carrying 422. The
				// outer catch logs it and rethrows it.
				if ( sessionBean == null )
				{
					throw new WriterException( 422 );
				}
				remoteAdditionalInfo = sessionBean.getAdditionalInfo();
				JSONObject sessionUserInfo = sessionBean.getUserInfo();
				// In remote mode the current user is the collaboration user name from the session,
				// not an identity-service ID. optString gives "" when the key is missing.
				currentZuidStr = sessionUserInfo.optString( "collaboration_user_name" );
				userDisplayName = sessionUserInfo.optString( "display_name" );
				rid = sessionBean.getResourceId();
				statusOfUser = 2;
				ownerZuidStr = dbMgntZid;
				userMode = sessionBean.getMode();

				// org.json's optString returns "" rather than null for a missing key, so the
				// emptiness test is what skips the lookup.
				String userId = sessionUserInfo.optString( "user_id" );
				if ( userId != null && ! userId.isEmpty() )
				{
					// Looks up the anonymous remote user in a Redis hash keyed per resource; the
					// result can be null.
					remoteUserId = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap( RedisKeys.forRemoteAnnonUserMapping( rid ), userId );
				}
				// Records the owner, document and space ID in the team-ID cache so later calls can
				// find the space without the request.
				DocsTeamIdHandler.updateZFSSpaceIdCache( ownerZuidStr, docId, zfsSpaceId );
			}
			else
			{
				currentZuidStr = getZUID();
				// "-1" means the identity lookup failed, so the request is handled as a guest.
				if ( ! isValidUser( currentZuidStr ) )
				{
					// The guest attribute is tried first, then a user-ID request header; apart
					// from not being "-1", the header value is taken as is.
					currentZuidStr = (String) httpReq.getAttribute( WriterConstants.ZFSNG.GUEST_USER_ID );
					if ( currentZuidStr == null )
					{
						currentZuidStr = "-1";
						String zuidFromHeader = httpReq.getHeader( "X-ZOHO-ZUID" );
						LOGGER.log( Level.INFO, "ZUID FROM HEADER {0}", new Object[] { zuidFromHeader } );
						if ( zuidFromHeader != null && isValidUser( zuidFromHeader ) )
						{
							currentZuidStr = zuidFromHeader;
						}
						
					}
					// Whatever source supplied the ID, a request without a resolved user is status
					// 3 and is shown as "Guest".
					statusOfUser = 3;
					userDisplayName = "Guest";
				}
				else
				{
					// A guest attribute overrides the signed-in identity, with the display name
					// taken from the guest nickname attribute.
					if ( (String) httpReq.getAttribute( WriterConstants.ZFSNG.GUEST_USER_ID ) != null )
					{
						currentZuidStr = (String) httpReq.getAttribute( WriterConstants.ZFSNG.GUEST_USER_ID );
						userDisplayName = (String) httpReq.getAttribute( "guest_user_nickname" );
						statusOfUser = 3;
					}
					else
					{
						statusOfUser = 1;
						userDisplayName = ZWApiFactory.getInstance().getZWIamApi().getFullName();
					}
				}
				// Parameter first, then attribute, the same order as rsid.
				rid = httpReq.getParameter( "rid" );
				if ( rid == null )
				{
					rid = (String) httpReq.getAttribute( "rid" );
				}
				ownerZuidStr = (String) httpReq.getAttribute( WriterConstants.ZFSNG.ROWNER );
				if ( ownerZuidStr == null )
				{
					ownerZuidStr = ZWApiFactory.getInstance().getZWDocumentMgntApi( documentManagement ).getOwnerZID( rid );
				}
				// A space ID is required on this path. Without it the method throws, and the log
				// still shows docId as "-1" because the document has not been resolved yet.
				zfsSpaceId = (String) httpReq.getAttribute( WriterConstants.ZFSNG.ZFS_SPACEID );
				if ( zfsSpaceId == null )
				{
					LOGGER.log( Level.INFO, "ZUID: {0} DOCID:{1} SPACEID NT AVAILABLE IN ATTRIBUTE:", new Object[] { currentZuidStr, docId } );
					throw new Exception( "SPACE ID NOT AVAILABLE IN ATTIBUTE" );
				}
				ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi( documentManagement ).getResourceDetails( rid );
				// The document ID is derived from the resource details, so it is only known after
				// rid resolves.
				docId = ZWApiFactory.getInstance().getZWFileApi( documentManagement ).getServiceFileId( resourceInfo );
				DocsTeamIdHandler.updateZFSSpaceIdCache( ownerZuidStr, docId, zfsSpaceId );

				creator = resourceInfo.getCreator();
				isTeamDrive = (Boolean) httpReq.getAttribute( WriterConstants.ZFSNG.IS_TEAMDRIVE );
			}

			bean = new DocumentDetailsBean( ownerZuidStr, currentZuidStr, docId, rid, statusOfUser, documentManagement );
			bean.setUserDisplayName( userDisplayName );
			bean.setZFSSpaceId( zfsSpaceId );
			bean.setTeamDrive( isTeamDrive );
			bean.setCreatorZuid( creator );

			if ( remoteUserSessionId != null )
			{
				bean.setRemoteUserSessionId( remoteUserSessionId );
				bean.setRemoteUserProperties( remoteAdditionalInfo );
				bean.setRemoteUserId( remoteUserId );
				bean.setRemoteApikeyId( remoteApikeyId );
			}

			// userMode is only set on the remote path, so only remote sessions in mode "0" or "3"
			// lose edit permission here. Other requests keep the bean's default.
			if ( "0".equals( userMode ) || "3".equals( userMode ) )
			{
				bean.setEditPermission( false );
			}

			// Uses the possibly replaced documentManagement and the rsid, which is null outside
			// remote mode.
			AppRoleInfoBean appRoleInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi( documentManagement ).getCurrentUserRole( httpReq, rid, remoteUserSessionId );
			bean.setAppRoleInfo( appRoleInfo );
		}
		catch ( Exception ex )
		{
			LOGGER.log( Level.WARNING, "" + "ZUID: null DOCID: -1getDocumentDetailsBean Exception  Exception: ", ex );
			throw ex;
		}

		return bean;
	}

	/**
	 * Builds the client payload in an order where later steps read earlier results. appInfo
	 * decides userRole and whether comments are included. versionId may be swapped for a locked
	 * version before content loads. docInfo is changed for checkout, shared state and final state.
	 * The notification, font and folder/product steps are caught and logged; other failures
	 * propagate.
	 */
	public static ClientInfoBean getClientBean( DocumentDetailsBean userBean, HttpServletRequest httpReq, String remoteUserEncryptedId, String uuid, String email, String language, String versionId, boolean includeComment ) throws Exception
	{
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		String fullName = userBean.getUserDisplayName();
		String countryCode = "";
		
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi( userBean );
		ZWFileApi versionApi = ZWApiFactory.getInstance().getZWFileApi( userBean );
		// iamUser may be null. In that case the country falls back to "US", no user JSON is
		// merged, and the corp-user flag is false.
		ZWIAMUser iamUser = iamApi.getUser();

		JSONObject docInfo = null;
		JSONObject fileContent = null;
		AppRoleInfoBean appInfo = documentMgmtApi.getCurrentUserRole( httpReq, resourceId, remoteUserEncryptedId );
		String userRole = null;
		String appName = null;
		if ( appInfo != null )
		{
			// A public link forces the role to "PUBLIC" and rebuilds the role bean, keeping its
			// app name, document type, service and edition.
			if ( userBean.isPublicLink() )
			{
				userRole = "PUBLIC";
				appInfo = new AppRoleInfoBean( appInfo.getAppName(), appInfo.getDocumentType(), userRole, appInfo.getService(), appInfo.getEdition() );
			}
			else
			{
				userRole = appInfo.getRole();
			}
			appName = appInfo.getAppName();
			// Without the comment-view permission the content is loaded without comments. When
			// appInfo is null the caller's flag stands, and userRole and appName stay null.
			if ( ! documentMgmtApi.getPermissions( appInfo, userBean ).contains( "review.comment.view" ) )
			{
				includeComment = false;
			}
		}

		// Remote documents skip version and lock handling and use a fixed "US" country.
		if ( userBean.isRemote() )
		{

			fileContent = DocUtil.getDocumentContent( userBean, versionId, false, true );
			docInfo = DocumentUtil.getDocInfoForRemote( userBean );
			countryCode = "US";
		}
		else
		{
			JSONObject info = new JSONObject();
			// Zero stored versions marks a new document, whose content comes from the app's
			// new-document template.
			if ( versionApi.getNoOfVersions( authorId, docId ) == 0 )
			{
				JSONObject content = documentMgmtApi.getNewDocumentContent( appInfo );
				info.put( "newDoc", true );
				try
				{

					// The notification rule is read from the template's "defaults". Any failure
					// here, including a template without that object, is logged and does not stop
					// the load.
					JSONObject jobj = content.optJSONObject( "defaults" );
					int notifyRule = jobj.optInt( "NotifyRule" );
					boolean isNotificationRuleSet = documentMgmtApi.setNewResourceNotificationRule( authorId, resourceId, currentUserZuid, notifyRule );
					LOGGER.log( Level.INFO, "ZUID: {0} DOCID:{1} SETTING DOCUMENT NOTIFICATION AS : {2}, STATUS : {3}", new Object[] { currentUserZuid, docId, notifyRule, isNotificationRuleSet } );
				}
				catch ( Exception e )
				{
					LOGGER.log( Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN NOTIFICATION Exception: ",  e );
				}
				fileContent = content;
			}
			else
			{
				String lockedStatus = (String) httpReq.getAttribute( WriterConstants.ZFSNG.LOCK_STATUS );
				LOGGER.log( Level.INFO, "ZUID: {0} DOCID:{1} DOCUMENT CHECK OUT STATUS::{2}", new Object[] { currentUserZuid , docId , lockedStatus });
				// The lock status attribute is a string, so only "true" counts.
				if ( "true".equals( lockedStatus ) )
				{
				    String lockedBy = (String) httpReq.getAttribute( WriterConstants.ZFSNG.LOCKED_BY );
				    // When another user holds the lock, versionId is replaced by the locked
				    // version from the lock info. The checked-out flags below are set even when
				    // the current user is the lock holder.
				    if( !lockedBy.equals( userBean.getCurrentUserZuidString() ) ) 
				    {
				        @SuppressWarnings( "rawtypes" )
	                    HashMap lockInfo = documentMgmtApi.getLockedResourceInfo( authorId, resourceId );
	                    String lockedVersion = (String) lockInfo.get( "VERSION" );
	                    String lockedVersionId = documentMgmtApi.getVersionIDForEditor( authorId, resourceId, lockedVersion );
	                    versionId = lockedVersionId;
				    }
					info.put( "CHECKEDOUT", true );
					info.put( "CHECKEDOUTBY_NAME", iamApi.encodeHTML( UserUtils.getFullName( lockedBy  ) ) );
					info.put( "CHECKEDOUTBY_ZUID", lockedBy );
				}
				fileContent = DocUtil.getDocumentContent( userBean, versionId, true, includeComment );
			}
			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails( resourceId );
			docInfo = DocumentUtil.getDocInfoObjectZFSNG( userBean, resourceInfo, httpReq );
			// The new-document and checkout flags collected in info are merged into the resource's
			// doc info.
			CommonUtils.mergeJSONObjects( docInfo, info );
			countryCode = iamUser != null ? iamApi.getCountry() : "US";
		}
		
		// Looks up the product by request first, then by resource; if neither is found an empty
		// object is sent.
		ZWProductInfo productInfo = documentMgmtApi.getProductInfo( httpReq );
		if ( productInfo == null )
		{
			productInfo = documentMgmtApi.getProductInfo( resourceId );
		}
		JSONObject productInfoObj = productInfo != null ? productInfo.getJson() : new JSONObject();
		// For a signed-in, non-remote user, the user's own product type is sent as
		// default_product_type.
		if ( isValidUser( currentUserZuid ) && ! userBean.isRemote() )
		{
			ZWProductInfo zuidProdInfo = documentMgmtApi.getUserProductInfo( currentUserZuid );
			if( zuidProdInfo != null )
			{
				productInfoObj.put( "default_product_type", zuidProdInfo.getProductType() );
			}
		}
		
		JSONObject collabUserDetails = null;
        // On a public link the current user ID is passed explicitly to the collaborator lookup.
        if( userBean.isPublicLink() )
        {
            collabUserDetails = DocUtil.getUserMode( userBean, userBean.getCurrentUserZuidString() );
        }
        else
        {
            collabUserDetails = DocUtil.getUserMode( userBean );
        }
        JSONObject finalInfo = docInfo.optJSONObject( "FINAL_INFO" );
        // A document in final state shows a signed-in collaborator in editor mode 3. This edits
        // the collaborator map sent to the client, not any stored setting.
        if( finalInfo != null && finalInfo.optBoolean( "STATUS" ) && userBean.isLogin() && collabUserDetails.has( currentUserZuid ) )
        {
            LOGGER.log( Level.INFO, "Note: Switch current user to distribute mode temporarily, since document is in final state." );
            collabUserDetails.optJSONObject( currentUserZuid ).put( "editor_mode", 3 );
        }
		ArrayList<String> userWebFontsList = new ArrayList<String>();
		JSONObject orgCustomFonts = new JSONObject();
		JSONObject orgWebFonts = new JSONObject();
		//get web fonts
		try
		{
			if( !userBean.isRemote() )
			{
				// Fonts are loaded only for non-remote users and keyed by getZUID(), not by
				// currentUserZuid. Any failure leaves the font lists empty or partly filled.
				String userFonts = FCUtil.getUserFonts( UserUtils.getZUID() );
				
				// Removes the older file-based font storage; the result is only logged.
				Boolean isFileDeleted = FCUtil.deleteFontFile( UserUtils.getZUID(), false );
				LOGGER.log(Level.INFO, "Font storage old version(file) : {0}", new Object[] {isFileDeleted} );
			    JSONObject allFonts = ZWFontsUtil.getAllFonts( UserUtils.getZUID(), httpReq);
                JSONArray myWebFonts = ZWFontsUtil.getUserWebFonts(allFonts);
				JSONObject myFonts = allFonts.optJSONObject( "orgFonts" );
				myFonts = myFonts != null ? myFonts : new JSONObject();
				// optJSONObject gives null when "customfonts" is absent. JSONObject.put with null
				// removes the key, so orgCustomFonts is then left out of userInfo.
				orgCustomFonts =  myFonts.optJSONObject("customfonts");
                orgWebFonts = ZWFontsUtil.getOrgWebFonts(allFonts);

				String[] userFontsArray = userFonts.split( "," );
				int len = userFontsArray.length;

				// Stops at the smaller of the user-font count and myWebFonts length, adding
				// distinct myWebFonts entries. Example: 3 user fonts and 5 web fonts means the
				// first 3 web fonts are considered.
				for ( int i = 0 ; ( i < len ) && ( myWebFonts.length() > i ) ; i++ )
				{
					Object currentFont = myWebFonts.get( i );
					
					if ( ! userWebFontsList.contains( currentFont.toString() ) )
					{
						userWebFontsList.add( currentFont.toString() );
					}
				}
			}
		}
		catch ( Exception ex )
		{
			LOGGER.log( Level.WARNING, "Exception while getting userWebFontsList", ex);
		}

		// More than one collaborator entry marks the document as shared, even if doc info said
		// otherwise.
		if ( collabUserDetails != null && collabUserDetails.length() > 1 )
		{
			if( ! docInfo.optBoolean( "ISSHARED", false ) )
			{
				docInfo.put( "ISSHARED", true );
			}
		}
		ClientDocumentInfoBean documentInfoBean = new ClientDocumentInfoBean( docInfo, fileContent, collabUserDetails, productInfoObj );
		JSONObject mailMergeInfo = MailMergeUtil.getDataWithConfigurationDeatils( userBean );
		documentInfoBean.setMailMergeDetails( mailMergeInfo );

		documentInfoBean.setMergeFields( MailMergeFieldUtil.getMergeFieldsAsJSON( userBean ));
		
		JSONObject distributeValues = PrepareDocumentUtil.getValues( userBean );
		documentInfoBean.setDistributeValues( distributeValues );

		JSONObject documentProperties = DocumentUtil.getDocumentProperty( userBean );

        JSONObject highlightInfo = documentProperties.optJSONObject( "hilites" );
		// An empty object is sent when no highlights are stored, so the client always receives an
		// object.
		documentInfoBean.setHighlightInfo( highlightInfo != null ? highlightInfo : new JSONObject() );

		ZWBrowserInfoBean browserInfoBean = new ZWBrowserInfoBean( httpReq );
		JSONObject browserInfo = browserInfoBean.toJSON();
		
		// set user info
		JSONObject userInfo = new JSONObject();
		if ( iamUser != null )
		{
		   // The identity user's JSON is merged first so the explicit puts below override any keys
		   // it shares.
		   CommonUtils.updateJSONObj( userInfo, iamUser.toJSON() );
		}
		userInfo.put( "zuid", currentUserZuid );
		userInfo.put( "fullName", fullName );
		// Adds a JavaScript-encoded copy of the name alongside the raw one.
		userInfo.put( "fname_JS", iamApi.encodeJavaScript( fullName ) );
		userInfo.put( "language", language );
		userInfo.put( "email", email );
		String folderId;
        // Folder, products and end-of-life info share one try, so the first failure leaves out
        // every later key in it.
        try
        {
            folderId = documentMgmtApi.getMyFolderId( currentUserZuid, productInfo );
            LOGGER.log( Level.INFO, "TO CHECK USER FOLDER ID:  {0}  folderId : {1}", new Object[] { userBean.getCurrentUserZuidString(), folderId } );
            userInfo.put( "myfolderid", folderId );
            JSONArray userProducts = RestAPIUtil.getAllUserProducts( currentUserZuid , userBean.getDocumentManagement() );
            JSONArray services = new JSONArray(); 
            // Only each product's name is sent; opt gives null for a product without one.
            for( int i = 0; i< userProducts.length(); i++ )
			{
				JSONObject productsObj = userProducts.getJSONObject( i );
				services.put( productsObj.opt( "product_name" ) );
			}
            userInfo.put( "dms_services", services);
            JSONObject eolInfo = getEOLInfo( userBean.getCurrentUserZuidString());
            userInfo.put( "docs_eol_info", eolInfo );
        } 
        catch ( Exception e )
        {
            LOGGER.log( Level.WARNING, "EXCEPTION WHILE GETTING MYFOLDER ID or PRODUCT DETAILS", e );
        }
		 
        userInfo.put( "uuid", uuid );
		userInfo.put( "isZohoCorpUser", ( iamUser != null && iamUser.getZOID() == WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID ) );
		userInfo.put( "isGrammarSupportedSetup", WriterConstants.PROPERTY_FILE.PROOFING.CAN_ALLOW_GRAMMAR );

		// set webfonts to user
		userInfo.put( "webFonts", userWebFontsList );
		userInfo.put("orgWebFonts",orgWebFonts);
		userInfo.put("orgCustomFonts",orgCustomFonts);
		
		// Favourite status is fetched only for a real-looking user ID (not null, "-1", "" or
		// containing "$") and only when the request URI contains the open path.
		if( (currentUserZuid != null && !currentUserZuid.equals("-1") && !currentUserZuid.equals("") && !currentUserZuid.contains("$")) && httpReq.getRequestURI().contains("writer/open"))
	   	{   
			userInfo.put("is_favourite",documentMgmtApi.isResourceFavouriteToUser(currentUserZuid,userBean.getResourceId()));
		}
	   	
		// Visited features are stored as a JSON array string in a Redis hash keyed by user ID; a
		// missing entry becomes an empty array.
		String str= ZWRedisFactory.getInstance().getUtilityPool().getValueFromMap(RedisKeys.getKeyForVisitedFeatures(), currentUserZuid);
		JSONArray markedFeatures = str == null ? new JSONArray() : new JSONArray(str);
		userInfo.put("visited_features", markedFeatures);
		// set settings to user
		JSONObject userSettings = versionApi.getDocumentSetting( appInfo );
		// In the desktop app the chat bar is always hidden, whatever the stored setting says.
		if( browserInfoBean.isMacApp() ) 
		{
			userSettings.put( "showchatbar", "false" );   // hide chat bar in macos app
		}
		String darkModeParam = httpReq.getParameter("darkmode");
		if(darkModeParam != null){
			// The darkmode parameter overrides the stored setting: "true" gives 1 and any other
			// value gives 0.
			userSettings.put("darkmode", darkModeParam.equals("true") ? 1 : 0);
		}
		userInfo.put( "settings", userSettings );
		userInfo.put( "country", countryCode );

		// A timezone parameter wins; otherwise non-remote users fall back to their
		// identity-service time zone, and remote users get none.
		String timezone = httpReq.getParameter( "timezone" );
		if ( ! userBean.isRemote() )
		{
			userInfo.put( "zoid", iamApi.getZOID() );
			if ( timezone == null )
			{
				timezone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone( currentUserZuid );
			}
		}
		if ( timezone != null )
		{
			userInfo.put( "timezone", timezone );
		}

		JSONObject viewInfo = null;
		JSONObject permissionsInfo = null;
		JSONArray fonts = AppSettingsUtil.getDefaultFonts();
		JSONObject fontsList = null;
		JSONObject uiText = null;
		JSONObject editorOptions = null;

		// Server rendering sends a fixed OWNER role with empty view and permission data, leaving
		// fonts, UI text and options null. The request attributes carry a public role bean and
		// empty exclude, fragment and permission lists for later stages.
		if ( userBean.isServerRendering() )
		{
			userInfo.put( "role", "OWNER" );
			viewInfo = new JSONObject();
			permissionsInfo = new JSONObject();
			permissionsInfo.put( "appInfo", new JSONObject() );
			// using attributes to pass appInfo, excluded elements, allowed permissions, and fragments
			httpReq.setAttribute( "user_role_app", new AppRoleInfoBean( "WRITER", "GENERIC", "PUBLIC", null, null ));
			httpReq.setAttribute( "EXCLUDEIDLIST", new ArrayList<>());
			httpReq.setAttribute( "ALLOWED_FRAGMENTS", new ArrayList<>() );
			httpReq.setAttribute( "ALLOWED_PERMISSIONS", new ArrayList<>() );
		}
		else
		{
			userInfo.put( "role", userRole );
			viewInfo = new JSONObject();
			// getJSONObject throws if the app config lacks TABS, PANELS, APP_SETTINGS or
			// DOCUMENT_TYPES, so those keys are required.
			JSONObject appConfig = DocumentUtil.getAppConfig( appInfo );
			viewInfo.put( "view", AppSettingsUtil.getRoleBasedView( appInfo ) );
			viewInfo.put( "tabs", appConfig.getJSONObject( "TABS" ) );
			viewInfo.put( "panels", appConfig.getJSONObject( "PANELS" ) );
			JSONObject design = new JSONObject();
			design.put( "default_design_name", AppSettingsUtil.getDefaultDesignName( appInfo, appConfig ) );
			viewInfo.put( "design", design );

			permissionsInfo = new JSONObject();
			JSONArray allowedPermissions = CommonUtils.convertListToJSONArray( documentMgmtApi.getPermissions( appInfo, userBean ) );
			// For remote users, the permissions listed as excluded for that user are removed from
			// the allowed list.
			if( remoteUserEncryptedId != null )
			{
			    JSONObject customOptions = RemoteAPIUtil.getUserExcludeOptions( remoteUserEncryptedId,userBean.getDocumentManagement() );
			    JSONArray permissionExcludes = customOptions.optJSONArray( "PERMISSIONS_EXCLUDE" );
			    CommonUtils.removeArrayFromJsonArray( allowedPermissions, permissionExcludes );
			}
			// appSetting is taken from appConfig, and the entries below are written into it.
			JSONObject appSetting = appConfig.getJSONObject( "APP_SETTINGS" );
			appSetting.put( "NAME", appName );
			appSetting.put( "document_type", appInfo.getDocumentType() );
			appSetting.put( "is_pdf_form", documentMgmtApi.isResourcePDFForm( authorId, resourceId ) );
			appSetting.put( "is_editable_pdf_document", documentMgmtApi.isResourcePDFDocument( authorId, resourceId ) );
			appSetting.put( "isThirdPartyAllowed", WriterConstants.PROPERTY_FILE.IS_THIRDPARTY_ALLOWED );
			permissionsInfo.put( "permissions", allowedPermissions );
            // Document-type macros are merged into the app-level MACRO_JS list.
            JSONObject documentTypeConfig = appConfig.getJSONObject( "DOCUMENT_TYPES" ).getJSONObject( appInfo.getDocumentType() );
			if ( documentTypeConfig.has( "MACRO_JS" ) )
			{
				CommonUtils.mergeJSONArray( appSetting.getJSONArray( "MACRO_JS" ), documentTypeConfig.getJSONArray( "MACRO_JS" ) );
			}
			permissionsInfo.put( "appInfo", appSetting );
			// The app's own font list wins; otherwise the default fonts are used.
			if ( appSetting.has( "FONTS" ) )
			{
				fontsList = AppSettingsUtil.getFontsList( appSetting.getJSONArray( "FONTS") );
			}
			else
			{
				fontsList = AppSettingsUtil.getFontsList( fonts );
			}
			uiText = AppSettingsUtil.getUiText( appInfo );
			editorOptions = AppSettingsUtil.getEditorOptions( appConfig );
			String staticFolderName = documentMgmtApi.getAppStaticFolderName( resourceId );
			// A fixed default folder name is sent when the resource has no app-specific static
			// folder.
			editorOptions.put( "static_folder_name", staticFolderName != null ? staticFolderName : "writer" );
		}
		JSONObject sessionInfo = new JSONObject();
		sessionInfo.put( "csrf", iamApi.encodeJavaScript( iamApi.getCSRFParamName( httpReq ) ) );

		JSONObject docMgmtInfo = new JSONObject();
		docMgmtInfo.put( "context", documentMgmtApi.getContextName() );
		ClientEditorInfoBean editorInfoBean = new ClientEditorInfoBean( userInfo, browserInfo, sessionInfo, viewInfo, permissionsInfo, userBean.getEditorType(), docMgmtInfo );
		editorInfoBean.setFonts( fontsList );
		editorInfoBean.setAlternativeFonts( com.zoho.writer.lib.common.util.WebFontsUtil.getAlternativeWebFonts() );
		editorInfoBean.setUiText( uiText );
		editorInfoBean.setOptionsInfo( editorOptions );

		if ( userBean.isTeamDrive() )
		{
			String rid = userBean.getResourceId();
			DocumentManagement documentManagement = userBean.getDocumentManagement();
			ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi( documentManagement );
			int status = zwZohoFSApi.getResourceDetails( rid ).getStatus();
			JSONObject teamdriveState = new JSONObject();
			// Team-drive documents in DRAFT or INITIATE status show as "draft"; every other status
			// shows as "ready".
			if ( status == WriterConstants.RESOURCE_STATUS.DRAFT || status == WriterConstants.RESOURCE_STATUS.INITIATE )
			{
				teamdriveState.put( "state", "draft" );
			}
			else
			{
				teamdriveState.put( "state", "ready" );
			}
			editorInfoBean.setTeamDriveState( teamdriveState );
		}

		// Sign-in-required feature IDs are added only for the try-editor role.
		if ( "TRYEDITOR_WRITER".equals( userRole ) )
		{
			editorInfoBean.setSignInRequiredFeatures( CommonUtils.convertListToJSONArray( WriterConstants.ROLE.SignInRequiredFeaturesIds( userRole ) ) );
		}

		JSONObject editorInfo = editorInfoBean.getEditorInfo();
		JSONObject urlDetails = editorInfo.optJSONObject( "urls" );
		if ( userBean.isTeamDrive() )
		{
			// Relies on getEditorInfo providing a "urls" object; for team drives its link is
			// replaced with the team-drive server URL.
			urlDetails.put( "zohodocs", WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL );
		}

		ClientInfoBean infoBean = new ClientInfoBean( documentInfoBean, editorInfoBean );

		return infoBean;
	}

	/**
	 * Uses the default document manager and, through the call below, the resource creator as the
	 * current user.
	 */
	public static DocumentDetailsBean getDummyUserBean( String rid ) throws Exception
	{
		return getDummyUserBean( rid, new DocumentManagement( WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue() ) );
	}

	public static DocumentDetailsBean getDummyUserBean( String rid, DocumentManagement documentManagement ) throws Exception
	{
		return getUserBeanForUnauthorizedReq( rid, documentManagement, false );
	}

	public static DocumentDetailsBean getWorkFlowUserBean( String rid, DocumentManagement documentManagement ) throws Exception
	{
		return getUserBeanForUnauthorizedReq( rid, documentManagement, true );
	}

	/**
	 * Builds a bean from the resource alone, without a request. The owner comes from the resource
	 * info, the current user is the creator unless needCurrentUserId asks for getZUID(), and the
	 * status is always 1. Returns null when the resource is not found.
	 */
	public static DocumentDetailsBean getUserBeanForUnauthorizedReq( String rid, DocumentManagement documentManagement, boolean needCurrentUserId ) throws Exception
	{
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi( documentManagement ).getResourceDetails( rid );
		if ( rInfo == null )
		{
		    LOGGER.log( Level.INFO, "RESOURCE INFO IS NULL" );
			return null;
		}
		String ownerZuid = rInfo.getOwner();
		String currentUserZuid = needCurrentUserId ? getZUID() : rInfo.getCreator();
		String docId = zwApiFactory.getZWFileApi( documentManagement ).getServiceFileId( rInfo );
		DocumentDetailsBean userBean = new DocumentDetailsBean( ownerZuid, currentUserZuid, docId, rid, 1, documentManagement );
		userBean.setCreatorZuid( rInfo.getCreator() );
		return userBean;
	}

	/**
	 * Errors are logged and whatever was collected is returned. The finally block always writes
	 * default_product_type, which stays -1 when the user has no product info.
	 */
	public static JSONObject getUserProductDetails( String zuid, DocumentManagement documentManagement , String resourceId )
	{
		JSONObject userDetails = new JSONObject();
		int defaultProductType = -1;
		JSONArray userProductInfoArray = new JSONArray();
		try
		{
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi( documentManagement );
			ZWProductInfo productInfo = documentMgmtApi.getUserProductInfo( zuid );
			if( productInfo != null )
			{
				defaultProductType = productInfo.getProductType();
				// The user's product list is fetched only when a product record exists; otherwise
				// an empty array is sent.
				userProductInfoArray = RestAPIUtil.getAllUserProducts( zuid , documentManagement );
			}
			String writerHomeUrl = RestAPIUtil.getWriterHomeURL( zuid, resourceId, documentManagement );
			String getDocsHomeUrl = documentMgmtApi.getDocumentManagementHomeURL( zuid );
			JSONObject eolInfo = getEOLInfo( zuid );
			LOGGER.log(Level.INFO, "eolInfo  ---> {0}",new Object[]{eolInfo});
			// migration_info is added only when the end-of-life lookup returned at least one
			// field.
			if(eolInfo != null && eolInfo.length() > 0)
			{
			     userDetails.put( "migration_info" , eolInfo);			    
			}
			
			userDetails.put( "writer_home_url", writerHomeUrl );
			userDetails.put( "docs_home_url", getDocsHomeUrl );
			// The same URL is sent under both home-URL keys.
			userDetails.put( "dms_home_url", getDocsHomeUrl );
			userDetails.put( "user_products", userProductInfoArray );
		} 
		catch ( Exception exp )
		{
			LOGGER.log( Level.WARNING, "EXCEPTION WHILE GET USER PRODUCT DETAILS: ", exp );
		}
		finally
		{
			userDetails.put( "default_product_type", defaultProductType );
			LOGGER.log( Level.INFO, "GET USER PRODUCT DETAILS COMPLETED FOR USER >>>> {0}, INFO : {1}", new Object[] {  zuid, userDetails.toString() } );
		}
		return userDetails;
	}
	
	/**
	 * Returns an empty object when the details are missing or empty, when the started flag is
	 * false, or when parsing fails. Fields are copied only once the flag is set. Missing date
	 * strings default to null, and put then drops those keys.
	 */
	public static JSONObject getEOLInfo( String zuid )
	{
	    JSONObject response = new JSONObject();
	    
	    try {
	        String eolInfoStr = ZohoFS.getDocsExtendedDetails( zuid );
            LOGGER.log( Level.INFO, "DOCS EOL --> {0}", new Object[] {  eolInfoStr } );
            if(eolInfoStr != null && !eolInfoStr.isEmpty())
            {
                JSONObject eolInfo = new JSONObject(eolInfoStr);
                boolean isEOLStarted = eolInfo.optBoolean( "IS_DOCS_EOL_STARTED" );
                if(isEOLStarted) {
                	response.put("is_docs_eol_started", eolInfo.optBoolean("IS_DOCS_EOL_STARTED"));
					response.put("is_extended_org_user", eolInfo.optBoolean("IS_EXTENDED_ORG_USER"));
					response.put("is_extension_period_crossed", eolInfo.optBoolean("IS_EXTENSION_PERIOD_CROSSED"));
					response.put("can_user_access_docs", eolInfo.optBoolean("CAN_USER_ACCESS_DOCS"));
					response.put("is_migration_scheduled_org", eolInfo.optBoolean("IS_MIGRATION_SCHEDULED_ORG"));

					response.put("docs_service_eol_started_date", eolInfo.optString("DOCS_SERVICE_EOL_STARTED_DATE", null));
					response.put("docs_service_extension_date", eolInfo.optString("DOCS_SERVICE_EXTENSION_DATE", null));
                }
            }
          } catch (Exception exp) {
              LOGGER.log( Level.INFO, "Exception while getting EOL {0}", new Object[] {exp} );
            }
	    return response;
	}

	/**
	 * Starts with primary and secondary addresses from the identity service and adds group and
	 * external addresses from the mail service for users with an organization. DMARC flags are
	 * added only on request. If anything in the try fails, the identity-only list is fetched again
	 * and used; if that fetch also fails, the exception propagates.
	 */
	public static JSONObject getUserFromAddress( String currentZuid, JSONObject options, boolean includeSystemEmail ) throws Exception
	{
		JSONObject fromAddress = new JSONObject();
		try
		{
			LOGGER.log( Level.INFO, "GET FROM ADDRESS FOR USER:{0}", new Object[] { currentZuid } );
			fromAddress = UserUtils.getUserEmailsFromAccounts( currentZuid );
			long zoid = ZWApiFactory.getInstance().getZWIamApi().getZOID( currentZuid );
			// -1 means no organization, so the mail-service lookup is skipped.
			if ( zoid != - 1 )
			{
				JSONObject mailResponse = getMailFromAddress( currentZuid, options );
				if ( mailResponse.optBoolean( "status" ) )
				{
					if ( mailResponse.has( "group_emails" ) )
					{
						fromAddress.put( "group_emails", mailResponse.optJSONArray( "group_emails" ) );
						LOGGER.log( Level.INFO, "GROUP EMAILS ADDED FOR USER:{0}", new Object[] { currentZuid } );
					}
					if ( mailResponse.has( "external_emails" ) )
					{
						fromAddress.put( "external_emails", mailResponse.optJSONArray( "external_emails" ) );
						LOGGER.log( Level.INFO, "EXTERNAL EMAILS ADDED FOR USER:{0}", new Object[] { currentZuid } );
					}
				}
			}
			// DMARC marking uses the "zid" from options, not currentZuid. It also rebuilds the
			// result, keeping only the four address arrays.
			if ( options != null && options.has( "include_dmarc_info" ) && options.optBoolean( "include_dmarc_info" ) )
			{
				String userZid = options.optString( "zid" );
				fromAddress = addDmarcDetailsForFromAddress( userZid, fromAddress );
			}
			LOGGER.log( Level.INFO, "GET USER FROM ADDRESS SUCCESS FOR USER:{0}", new Object[] { currentZuid } );
		}
		catch ( Exception exp )
		{
			LOGGER.log( Level.WARNING, "EXCEPTION IN GETTTING USER FROM ADDRESS :", exp );
			fromAddress = UserUtils.getUserEmailsFromAccounts( currentZuid );
		}
		// The system sender is added after the try, so it is present even on the fallback path,
		// and it is always marked DMARC-verified.
		if ( includeSystemEmail )
		{
			JSONObject systemEmailObj = new JSONObject();
			JSONArray systemEmailArr = new JSONArray();
			systemEmailObj.put( "email", DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE );
			systemEmailObj.put( "display_name", DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE );
			systemEmailObj.put( "type", "System Email" );
			systemEmailObj.put( "is_dmarc_verified", true );
			systemEmailArr.put( systemEmailObj );
			fromAddress.put( "system_email", systemEmailArr );
		}
		return fromAddress;
	}

	/**
	 * Returns null or empty input unchanged; otherwise it returns a new object holding only the
	 * primary, secondary, group and external arrays that were present.
	 */
	private static JSONObject addDmarcDetailsForFromAddress( String zid, JSONObject fromAddressObj ) throws Exception
	{
		if ( fromAddressObj == null || fromAddressObj.length() == 0 )
		{
			return fromAddressObj;
		}
		JSONObject finalResponse = new JSONObject();
		JSONObject dmarcDetails = AdminSettingsUtil.getDmarcConfigurations( zid );
		if ( fromAddressObj.has( "primary_email" ) )
		{
			JSONArray primaryEmails = fromAddressObj.optJSONArray( "primary_email" );
			primaryEmails = updateDmarcVerifiedStatus( dmarcDetails, primaryEmails );
			finalResponse.put( "primary_email", primaryEmails );
		}
		if ( fromAddressObj.has( "secondary_emails" ) )
		{
			JSONArray secondaryEmails = fromAddressObj.optJSONArray( "secondary_emails" );
			secondaryEmails = updateDmarcVerifiedStatus( dmarcDetails, secondaryEmails );
			finalResponse.put( "secondary_emails", secondaryEmails );
		}
		if ( fromAddressObj.has( "group_emails" ) )
		{
			JSONArray groupEmails = fromAddressObj.optJSONArray( "group_emails" );
			groupEmails = updateDmarcVerifiedStatus( dmarcDetails, groupEmails );
			finalResponse.put( "group_emails", groupEmails );
		}
		if ( fromAddressObj.has( "external_emails" ) )
		{
			JSONArray externalEmails = fromAddressObj.optJSONArray( "external_emails" );
			externalEmails = updateDmarcVerifiedStatus( dmarcDetails, externalEmails );
			finalResponse.put( "external_emails", externalEmails );
		}
		return finalResponse;
	}

	private static JSONArray updateDmarcVerifiedStatus( JSONObject dmarcDetailsObj, JSONArray emailsArray ) throws Exception
	{
		JSONArray finalEmailsArray = new JSONArray();
		if ( emailsArray == null || emailsArray.length() == 0 )
		{
			return emailsArray;
		}
		for ( int i = 0, j = emailsArray.length(); i < j; i++ )
		{
			JSONObject emailObj = emailsArray.optJSONObject( i );
			boolean isDmarcVerified = false;
			String email = emailObj.optString( "email" );
			String emailDomain = email.substring( email.indexOf( "@" ) + 1 );
			if ( dmarcDetailsObj != null && dmarcDetailsObj.has( emailDomain ) )
			{
				JSONObject dmarcInfoForDomain = dmarcDetailsObj.optJSONObject( emailDomain );
				isDmarcVerified = dmarcInfoForDomain.optBoolean( "is_verified" );
			}
			if ( DalbemexConstants.PROPERTY.ZOHO_INTERNAL_DOMAINS.indexOf( emailDomain ) != - 1 )
			{
				isDmarcVerified = true;
			}
			emailObj.put( "is_dmarc_verified", isDmarcVerified );
			finalEmailsArray.put( emailObj );
		}
		return finalEmailsArray;
	}

	/**
	 * POSTs the "getAllFromAddress" action to the mail service. An OAuth token type sends an
	 * Authorization header; any other type sends the current ticket as a parameter. options must
	 * hold REMOTE_USER_IP; a missing value or null options throws and is caught. The result always
	 * carries "status", which is true only when a non-empty body was parsed.
	 */
	private static JSONObject getMailFromAddress( String currentZuid, JSONObject options ) throws Exception
	{
		JSONObject result = new JSONObject();
		boolean status = false;
		try
		{
			Map<String, String> requestHeaders = new HashMap<String, String>();
			requestHeaders.put( "REMOTE_USER_IP", options.getString( "REMOTE_USER_IP" ) );
			Map<String, String> params = new HashMap<String, String>();
			params.put( "action", "getAllFromAddress" );
			ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
			String tokenType = iamApi.getCurrentTokenType();
			LOGGER.log( Level.INFO, "GET MAIL FROM ADDRESS REQUEST AUTHENTICATED THROUGH: TOKEN_TYPE:{0}", new Object[] { tokenType } );
			if ( tokenType != null && "OAUTHTOKEN".equals( tokenType ) )
			{
				String oAuthToken = RestAPIUtil.getOauthToken();
				requestHeaders.put( "Authorization", oAuthToken );
			}
			else
			{
				params.put( "ticket", iamApi.getCurrentTicket() );
			}
			String mailServerUrl = WriterConstants.PROPERTY_FILE.MAIL_SERVER_URL + "/mail/MailAPI";
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, mailServerUrl, HttpURLConnectionUtil.DomainType.INTERNAL );
			requestBean.setQueryParams( params );
			requestBean.setHeaders( requestHeaders );
			ZWHttpResponse mailResponse = HttpURLConnectionUtil.makeApiCall( requestBean );
			int statusCode = mailResponse.getStatusCode();
			LOGGER.log( Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE STATUS: {0} ", new Object[] { statusCode } );
			// A failed request returns with status false, set by the finally block.
			if ( ! mailResponse.isRequestSuccess() )
			{
				LOGGER.log( Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE FAILED." );
				return result;
			}
			byte bytes[] = mailResponse.getResponseBytes();
			if ( bytes != null && bytes.length > 0 )
			{
				String responseStr = new String( bytes, "UTF-8" );
				JSONArray emailResponseArray = new JSONArray( responseStr );
				int emailArrayLen = emailResponseArray.length();
				JSONArray groupEmailsArray = new JSONArray();
				JSONArray externalEmailsArray = new JSONArray();
				for ( int i = 0; i < emailArrayLen; i++ )
				{
					JSONObject emailObject = emailResponseArray.getJSONObject( i );
					// Only entries whose ISENABLED parses as true are kept, and parseBoolean
					// accepts only "true" in any case. An alias that is not a group alias becomes
					// external, a non-alias becomes group, and group aliases are dropped.
					if ( emailObject != null && Boolean.parseBoolean( emailObject.optString( "ISENABLED" ).toString() ) )
					{
						if ( Boolean.parseBoolean( emailObject.optString( "ISALIAS" ).toString() ) && ! Boolean.parseBoolean( emailObject.optString( "ISGROUPALIAS" ).toString() ) )
						{
							JSONObject emailDetails = new JSONObject();
							emailDetails.put( "email", emailObject.optString( "EMAILADDR" ) );
							emailDetails.put( "display_name", emailObject.optString( "DISPLAYNAME" ) );
							emailDetails.put( "type", "External Email(s)" );
							externalEmailsArray.put( emailDetails );
						}
						else if ( ! Boolean.parseBoolean( emailObject.optString( "ISALIAS" ).toString() ) )
						{
							JSONObject emailDetails = new JSONObject();
							emailDetails.put( "email", emailObject.optString( "EMAILADDR" ) );
							emailDetails.put( "display_name", emailObject.optString( "DISPLAYNAME" ) );
							emailDetails.put( "type", "Group Email(s)" );
							groupEmailsArray.put( emailDetails );
						}
					}
					else
					{
						LOGGER.log( Level.INFO, "FROM ADDRESS IS NOT VERIFIED IN MAIL" );
					}
				}
				result.put( "group_emails", groupEmailsArray );
				result.put( "external_emails", externalEmailsArray );
				LOGGER.log( Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE COMPLETED SUCCESSFULLY FOR USER:{0}", new Object[] { currentZuid } );
				status = true;
			}
			else
			{
				LOGGER.log( Level.WARNING, "GET FROM ADDRESS FROM MAIL SERVICE RESPONSE NULL" );
			}
		}
		catch ( Exception exp )
		{
			LOGGER.log( Level.WARNING, "EXCEPTION WHILE GET FROM ADDRESS FROM MAIL SERVICE", exp );
		}
		finally
		{
			result.put( "status", status );
		}
		return result;
	}
	
	  /**
	   * Returns zero or one primary address, plus every confirmed address except the primary.
	   * Identity-service exceptions reach the caller.
	   */
	  public static JSONObject getUserEmailsFromAccounts( String currentZuid ) throws Exception
	  {
	      JSONObject response = new JSONObject();
	      JSONArray userConfirmedEmails = new JSONArray();
	      JSONArray primaryEmails = new JSONArray();
	      ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
	      String primaryEmail = iamApi.getPrimaryEmail( currentZuid );
	      if( primaryEmail != null )
	      {
	        JSONObject primaryEmailObj = new JSONObject();
	        primaryEmailObj.put( "email", primaryEmail );
	        primaryEmailObj.put( "display_name", primaryEmail );
	        primaryEmailObj.put( "type", "Primary Email" );
	        primaryEmails.put( primaryEmailObj );
	      }
	      List<String> confirmedEmails = iamApi.getConfirmedEmails( currentZuid );
	      int confEmailLen = confirmedEmails.size();
	      for ( int i = 0; i < confEmailLen; i++ )
	      {
	        String confEmail = confirmedEmails.get( i );
	        if( primaryEmail == null || !primaryEmail.equals( confEmail ) )
	        {
  	        JSONObject email = new JSONObject();
  	        email.put( "email", confEmail );
  	        email.put( "display_name", confEmail );
  	        email.put( "type", "Secondary Email(s)" );
  	        userConfirmedEmails.put( email );
	        }
	      }
	      response.put( "primary_email", primaryEmails );
	      response.put( "secondary_emails", userConfirmedEmails );
	      LOGGER.log( Level.INFO, "GET CONFIRMED EMAILS FROM IAM SUCCESS FOR USER:{0}", new Object[] { currentZuid } );
	      return response ;
	  }
	
	public static JSONObject validateEmailAddress( String emailAddressOrDomain, String currentUserZuid, JSONObject options )
	{
		JSONObject response = new JSONObject();
		boolean isvalid = false;
		String type = null;
		boolean isGroupEmail = false;
		boolean is_dmarc_verified = false;
		try
		{
			boolean isvalidUser = isValidUser( currentUserZuid );
			if ( ! isvalidUser )
			{
				return null;
			}
			// System addresses are requested, so the default sender counts as a valid address.
			JSONObject fromAddressObj = getUserFromAddress( currentUserZuid, options , true);
			JSONArray primaryEmailIds = fromAddressObj.has( "primary_email" ) ? fromAddressObj.getJSONArray( "primary_email" ) : new JSONArray();
			JSONArray confirmedEmailIds = fromAddressObj.has( "secondary_emails" ) ? fromAddressObj.getJSONArray( "secondary_emails" ) : new JSONArray();
			JSONArray systemEmailIds  = fromAddressObj.has( "system_email" ) ? fromAddressObj.getJSONArray( "system_email" ) : new JSONArray();
			CommonUtils.mergeJSONArray( confirmedEmailIds, primaryEmailIds );
			CommonUtils.mergeJSONArray( confirmedEmailIds, systemEmailIds );
			if ( fromAddressObj.has( "group_emails" ) && fromAddressObj.getJSONArray( "group_emails" ).length() > 0 )
			{
				CommonUtils.mergeJSONArray( confirmedEmailIds, fromAddressObj.getJSONArray( "group_emails" ) );
			}
			if ( fromAddressObj.has( "external_emails" ) && fromAddressObj.getJSONArray( "external_emails" ).length() > 0 )
			{
				CommonUtils.mergeJSONArray( confirmedEmailIds, fromAddressObj.getJSONArray( "external_emails" ) );
			}
			String currentEmail;
			// The loop does not stop at a match, so when the address appears more than once the
			// flags come from the last matching entry in confirmedEmailIds.
			for ( int i = 0; i < confirmedEmailIds.length(); i++ )
			{
				JSONObject tempObj = confirmedEmailIds.optJSONObject( i );
				currentEmail = tempObj.optString( "email" );
				if ( emailAddressOrDomain.indexOf( "@" ) == - 1 )
				{
					currentEmail = currentEmail.substring( currentEmail.indexOf( "@" ) + 1 );
				}
				if ( emailAddressOrDomain.equals( currentEmail ) )
				{
					type = tempObj.optString( "type" );
					isvalid = true;
					is_dmarc_verified = tempObj.optBoolean( "is_dmarc_verified", false );
					if ( "Group Email(s)".equals( type ) || "External Email(s)".equals( type ) )
					{
						isGroupEmail = true;
					}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log( Level.WARNING, "Exception while validate email id ", e );
		}
		finally
		{
			response.put( "is_valid_email", isvalid );
			response.put( "type", type );
			response.put( "is_group_email", isGroupEmail );
			response.put( "is_dmarc_verified", is_dmarc_verified );
		}
		return response;
	}
	
	/**
	 * Returns the custom-font entries that are new or whose fallback or type differ from the saved
	 * CUSTOMFONT user setting; other fields are not compared. Example: a saved font with fallback
	 * "serif" and an incoming one with "sans-serif" is returned. An error leaves the result empty
	 * or partly filled.
	 */
	public static JSONObject getModifiedCustomFont( JSONObject customFontJson, DocumentManagement documentManagement )
	{
	    JSONObject modifiedCusFontJson = new JSONObject();
	    String currentUserZuid = getZUID();
	    try
        {
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi( documentManagement ).getUserSettings( currentUserZuid );
            // A user without the setting is compared against "{}", so every incoming font counts
            // as modified.
            String userSettingCustomFont = userSettings.optString( "CUSTOMFONT" , "{}" );
            JSONObject cusFontSettingJson = new JSONObject(userSettingCustomFont);            
            Iterator iterator = customFontJson.keys();
            while (iterator.hasNext()) 
            {
                String key = (String) iterator.next();
                JSONObject unsavedVal = customFontJson.getJSONObject(key);
                if( cusFontSettingJson.has( key ) )
                {
                    JSONObject val = cusFontSettingJson.getJSONObject(key);
                    if( !val.optString("fallback").equals( unsavedVal.optString("fallback")) || !val.optString("type").equals( unsavedVal.optString("type") ))
                    {
                        modifiedCusFontJson.put(key, unsavedVal); 
                    }
                }
                else
                {
                    modifiedCusFontJson.put(key, unsavedVal);
                }

             }
                  
        }
        catch ( Exception e )
        {
          LOGGER.log( Level.WARNING, "Exception in getting modified custom font ", e  );
        }
	    return modifiedCusFontJson;
	}
}
