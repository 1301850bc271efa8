/*
 * Gathers user-related lookups and builds the data the editor client loads for a document. Thin
 * wrappers over the IAM API log any failure and return a fallback value such as "-1", "" or false.
 * getDocumentDetailsBean turns a request into owner, current user, document and resource ids.
 * getClientBean then reads that bean, the same request and the document-management, file and IAM
 * APIs to fill the document, user, view and permission JSON. The sender-address path starts in
 * getUserFromAddress, which takes the IAM emails, adds group and external addresses from the mail
 * service and can tag DMARC status; validateEmailAddress uses its result. The public domain lookup
 * shares one static set, which is filled from a file on first use and guarded by class-level
 * synchronization.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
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
import com.zoho.writer.lib.officeapi.OfficeIntegratorConnector;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import com.zoho.writer.lib.officeapi.RemoteSessionInfo;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;
import com.zoho.zfsng.client.ZohoFS;
import com.zoho.zohoone.ZohoOneAPIUtil;
import com.zoho.zohoone.vo.ZohoOneOrg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserUtils {

    private static final Logger LOGGER = Logger.getLogger(UserUtils.class.getName());

    /**
     * Built once, when the class is initialized, by joining the configured docs API host with a
     * fixed path.
     */
    public static final String DOCS_LICENSE_URL = "https://" + WriterConstants.PROPERTY_FILE.DOCS_API_SERVER_URL + "/files/v1/license";
    /**
     * Used with matches(), so the whole string must be ASCII digits: "12345" and "0042" pass,
     * while "12a" and "" fail.
     */
    public static final Pattern INT_PATTERN_COMPILE = Pattern.compile("[0-9]+");


    /**
     * Stricter than isValidZuid: the id must first pass the format check, and then IAM must return
     * a user name for it. Any exception from the lookup is logged and reported as false, so a
     * failed call looks the same as an unknown user.
     */
    public static boolean isZuid(String zid) {
        boolean status = false;
        try {
            if (!isValidZuid(zid)) {
                return status;
            }
            String userName = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID(zid);
            if (userName != null) {
                status = true;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in checking valid zuid", e);
        }
        return status;
    }

    /**
     * Only rejects the "-1" sentinel that getZUID returns on failure. Null, empty and guest ids
     * all count as valid here, unlike in isValidZuid.
     */
    public static boolean isValidUser(String zuid) {
        return !"-1".equals(zuid);
    }

    /**
     * The format check runs first, so placeholder ids such as "$..." or "remote" never cause an
     * IAM call. Unlike isZuid, exceptions from getUser reach the caller.
     */
    public static boolean isValidIAMUser(String zuid) throws Exception {
        if (!isValidZuid(zuid)) {
            return false;
        }
        ZWIAMUser iamUserInfo = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        return iamUserInfo != null;
    }


    /**
     * True only when IAM reports a first-access time other than -1 and fewer than
     * NEW_USER_INTERVAL milliseconds have passed since then. Invalid ids, a missing time and
     * lookup errors all give false.
     */
    public static boolean isNewUser(String userZuid) {
        boolean isNewUser = false;
        try {
            if (isValidZuid(userZuid)) {
                long firstAccessedTime = ZWApiFactory.getInstance().getZWIamApi().getServiceFirstAccessedTime(userZuid);
                if (firstAccessedTime != -1) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - firstAccessedTime < WriterConstants.NEW_USER_INTERVAL) {
                        isNewUser = true;
                    }
                }
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "Exception while checking is new user from IAM", exp);
        }
        return isNewUser;

    }

    /**
     * Any IAM failure is logged and returned as "-1", the value that isValidUser and isValidZuid
     * both reject. Callers therefore test the result instead of catching exceptions.
     */
    public static String getZUID(String... userName) {
        try {
            return ZWApiFactory.getInstance().getZWIamApi().getZUID(userName);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING ZUID ", e);
        }
        return "-1";
    }

    /**
     * Rejects null, empty, "-1", ids starting with "$" or "I", the default remote space id, and
     * the words remote, template and public in any letter case. Any other value must be all
     * digits. For example, "12345" passes, while "$12", "Public" and "12a" fail.
     */
    public static boolean isValidZuid(String zuid) {
        if (zuid == null || zuid.length() == 0 || "-1".equals(zuid) || zuid.startsWith("$") || zuid.startsWith("I") || RemoteAPIConstants.SPACE.defaultRemoteSpace.equals(zuid) || "remote".equalsIgnoreCase(zuid) || "template".equalsIgnoreCase(zuid) || "public".equalsIgnoreCase(zuid)) {
            return false;
        } else {
            try {
                if (INT_PATTERN_COMPILE.matcher(zuid).matches()) {
                    return true;
                }
                return false;
            } catch (NumberFormatException e) {
                LOGGER.log(Level.WARNING, "EXCEPTION IN ISVALIDZUID ZUID :{0}, EXP:{1}", new Object[]{zuid, e});
                return false;

            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception while checking isValidZuid", e);
                return true;
            }
        }
    }

    /**
     * Returns -1 when the IAM call fails, so a missing organization and a lookup error look the
     * same to callers.
     */
    public static long getZOID(String... userName) {

        long zoid = -1;
        try {
            zoid = ZWApiFactory.getInstance().getZWIamApi().getZOID(userName);

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getZOID", e);
        }
        return zoid;
    }

    /**
     * Returns an empty string, not null, when the IAM call fails, so the result can be placed
     * straight into JSON or HTML.
     */
    public static String getFullName(String... zuid) {
        String fName = "";
        try {
            fName = ZWApiFactory.getInstance().getZWIamApi().getFullName(zuid);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING FULL NAME ", e);
        }
        return fName;
    }

    /**
     * Unlike getFullName, returns null on failure, so callers must supply their own default
     * language.
     */
    public static String getLanguage(String... zuid) {
        try {
            return ZWApiFactory.getInstance().getZWIamApi().getLanguage(zuid);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING LANGUAGE ", e);
            return null;
        }

    }

    /**
     * Maps a remote session's numeric role code to a role name. Null, "0" and any unlisted code
     * such as "4" all give REMOTEVIEW. For example, "1" gives REMOTEEDIT and "6" gives
     * REMOTECOLLABREADFILL.
     */
    public static String getRemoteRoleString(String role) {
        if (role == null) {
            return "REMOTEVIEW";
        }
        if (role.equals("0")) {
            return "REMOTEVIEW";
        } else if (role.equals("1")) {
            return "REMOTEEDIT";
        } else if (role.equals("2")) {
            return "REMOTECOLLABEDIT";
        } else if (role.equals("3")) {
            return "REMOTECOLLABVIEW";
        } else if ("5".equals(role)) {
            return "TRYEDITOR_WRITER";
        } else if ("7".equals(role)) {
            return "TRYEDITOR_OFFICEAPI";
        } else if ("6".equals(role)) {
            return "REMOTECOLLABREADFILL";
        } else if ("8".equals(role)) {
            return "REMOTECOLLABREADCOMMENT";
        }
        return "REMOTEVIEW";
    }

    /**
     * A failed IAM call yields false, so an error is treated as not being an admin.
     */
    public static boolean isOrgAdmin(String... zuid) {
        try {
            return ZWApiFactory.getInstance().getZWIamApi().isOrgAdmin(zuid);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN CHECKING ORG ADMIN OR NOT ", e);
        }
        return false;
    }

    /**
     * Works out who is opening which document, through one of two paths chosen by whether an rsid
     * is present. A remote session is decoded and read from the connector's session store;
     * otherwise the IAM user, guest attributes and request attributes are used. Any failure is
     * logged and rethrown, so a caller never receives a half-filled bean.
     */
    public static DocumentDetailsBean getDocumentDetailsBean(HttpServletRequest httpReq) throws Exception {

        DocumentDetailsBean bean = null;
        // Becomes 2 for a remote session, 3 for a guest and 1 for a signed-in user. The value is
        // passed to the bean constructor.
        int statusOfUser = -1;
        try {

            String currentZuidStr = null;
            String ownerZuidStr = null;
            String rid = null;
            // Stays "-1" until the remote session or the resource details supply the service file
            // id.
            String docId = "-1";
            String userDisplayName = null;
            String userMode = null;
            String zfsSpaceId = null;
            boolean isTeamDrive = false;
            String creator = null;
            String remoteUserId = null;
            long remoteApikeyId = 0;
            // Taken from the request at first. The remote path replaces it with the connector's
            // own document management.
            DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
            String remoteUserSessionId = httpReq.getParameter("rsid");
            // The rsid query parameter takes precedence; the request attribute is read only when
            // the parameter is absent.
            if (remoteUserSessionId == null) {
                remoteUserSessionId = (String) httpReq.getAttribute("rsid");
            }
            JSONObject remoteAdditionalInfo = null;

            if (remoteUserSessionId != null) {

                /* handle remote clients */

                long statusId = -1;


                // The decrypted session gives the session id, remote doc id, space id, the DB
                // owner zid and the API key id. The DB manager it names selects which connector
                // serves the session.
                RemoteSessionInfo remoteSessionInfo = RemoteAPIUtil.decryptDocUrl(remoteUserSessionId);
                statusId = remoteSessionInfo.getSessionId();
                docId = remoteSessionInfo.getRemoteDocId();
                zfsSpaceId = remoteSessionInfo.getZfsSpaceId();
                String dbMgntZid = remoteSessionInfo.getRemoteDBZid();
                remoteApikeyId = remoteSessionInfo.getApikeyId();
                OfficeIntegratorInterface connector = OfficeIntegratorConnector.getInstance().getConnector(remoteSessionInfo.getRemoteDBManager());
                documentManagement = connector.getDocumentManagement();
                RemoteSessionBean sessionBean = connector.getRemoteSessionInfo(dbMgntZid, statusId, remoteApikeyId);
                // A missing session ends the request with a 422 WriterException instead of
                // building a bean that has no user.
                if (sessionBean == null) {
                    throw new WriterException(422);
                }
                remoteAdditionalInfo = sessionBean.getAdditionalInfo();
                JSONObject sessionUserInfo = sessionBean.getUserInfo();
                // optString returns "" rather than null for missing keys, so the current user and
                // display name are never null on this path.
                currentZuidStr = sessionUserInfo.optString("collaboration_user_name");
                userDisplayName = sessionUserInfo.optString("display_name");
                rid = sessionBean.getResourceId();
                statusOfUser = 2;
                // On the remote path the owner is the zid of the remote DB, not an IAM user.
                ownerZuidStr = dbMgntZid;
                userMode = sessionBean.getMode();
                String userId = sessionUserInfo.optString("user_id");
                // An anonymous user id is turned into a mapped id through the document pool hash
                // for this resource. remoteUserId stays null when no user_id was sent.
                if (userId != null && !userId.isEmpty()) {
                    remoteUserId = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forRemoteAnnonUserMapping(rid), userId);
                }
                // Both paths refresh the space-id cache only after docId is known, because the
                // cache update takes the owner and the doc id.
                DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuidStr, docId, zfsSpaceId);
            } else {
                currentZuidStr = getZUID();
                // When IAM gives no signed-in user, the guest id from the request is used, or "-1"
                // when there is none, and the display name is fixed to Guest.
                if (!isValidUser(currentZuidStr)) {
                    currentZuidStr = (String) httpReq.getAttribute(WriterConstants.ZFSNG.GUEST_USER_ID);
                    if (currentZuidStr == null) {
                        currentZuidStr = "-1";
                    }
                    statusOfUser = 3;
                    userDisplayName = "Guest";
                } else {
                    // A signed-in user who also carries a guest id attribute is still treated as
                    // that guest, with the guest's nickname and status 3.
                    if (((String) httpReq.getAttribute(WriterConstants.ZFSNG.GUEST_USER_ID)) != null) {
                        currentZuidStr = (String) httpReq.getAttribute(WriterConstants.ZFSNG.GUEST_USER_ID);
                        userDisplayName = (String) httpReq.getAttribute("guest_user_nickname");
                        statusOfUser = 3;
                    } else {
                        statusOfUser = 1;
                        userDisplayName = ZWApiFactory.getInstance().getZWIamApi().getFullName();
                    }
                }
                // The rid request attribute wins over the rid parameter. The owner lookup below
                // needs a rid, or it has nothing to resolve.
                rid = (String) httpReq.getAttribute("rid");
                if (rid == null) {
                    rid = httpReq.getParameter("rid");
                }
                /* owner zuid is taken from the request attribute, looked up only when missing */
                ownerZuidStr = (String) httpReq.getAttribute(WriterConstants.ZFSNG.ROWNER);
                if (ownerZuidStr == null) {
                    ownerZuidStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getOwnerZID(rid);
                }

                zfsSpaceId = (String) httpReq.getAttribute(WriterConstants.ZFSNG.ZFS_SPACEID);
                // A space id is required on this path. The log line prints docId as "-1" because
                // the doc id is only resolved further down.
                if (zfsSpaceId == null) {
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} SPACEID NT AVAILABLE IN ATTRIBUTE:", new Object[]{currentZuidStr, docId});
                    throw new Exception("SPACE ID NOT AVAILABLE IN ATTIBUTE");
                }


                // Resource details supply both the service file id used as docId and the creator
                // zuid stored on the bean.
                ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(rid);
                docId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getServiceFileId(resourceInfo);
                DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuidStr, docId, zfsSpaceId);
                creator = resourceInfo.getCreator();
                // The team-drive flag is read as a Boolean request attribute and unboxed into the
                // local boolean.
                isTeamDrive = (Boolean) httpReq.getAttribute(WriterConstants.ZFSNG.IS_TEAMDRIVE);
            }
            bean = new DocumentDetailsBean(ownerZuidStr, currentZuidStr, docId, rid, statusOfUser, documentManagement);
            bean.setUserDisplayName(userDisplayName);
            bean.setZFSSpaceId(zfsSpaceId);
            bean.setTeamDrive(isTeamDrive);
            bean.setCreatorZuid(creator);
            // The remote-only fields are set only for remote sessions, so they stay at the bean's
            // defaults for signed-in users and guests.
            if (remoteUserSessionId != null) {
                bean.setRemoteUserSessionId(remoteUserSessionId);
                bean.setRemoteUserProperties(remoteAdditionalInfo);
                bean.setRemoteUserId(remoteUserId);
                bean.setRemoteApikeyId(remoteApikeyId);
            }
            // userMode is assigned only on the remote path, so this check cannot remove editing
            // for signed-in users or guests.
            if (("0".equals(userMode)) || ("3".equals(userMode))) { //collabview //collabuserdeleted
                bean.setEditPermission(false);
            }

            // The role is looked up after the bean is built and passes the rsid along, which is
            // null for non-remote requests.
            AppRoleInfoBean appRoleInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getCurrentUserRole(httpReq, rid, remoteUserSessionId);
            bean.setAppRoleInfo(appRoleInfo);
            return bean;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "ZUID: null DOCID: -1getDocumentDetailsBean Exception  Exception: ", ex);
            throw ex;
        }
    }

    /**
     * Builds everything the editor client needs on load, starting from a bean made by
     * getDocumentDetailsBean. Document content and info, collaborator modes, product and
     * mail-merge data go into a ClientDocumentInfoBean; user, browser, session, view and
     * permission JSON go into a ClientEditorInfoBean. In server rendering it also writes role and
     * list attributes back onto the request.
     */
    public static ClientInfoBean getClientBean(DocumentDetailsBean userBean, HttpServletRequest httpReq, String remoteUserEncryptedId, String uuid, String email, String language, String versionId, boolean includeComment) throws Exception {

        String authorId = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        String fullName = userBean.getUserDisplayName();
        String countryCode = "";
        String accessLocation= "";
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWFileApi versionApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        // May be null, for example for a guest. Later steps check it before reading country, ZOID
        // or the user's JSON.
        ZWIAMUser iamUser = iamApi.getUser();
        /* these info's required for guest and login both */
        JSONObject docInfo = null;
        ZWResourceInfo resourceInfo = null;
        JSONObject fileContent = null;
        /* these info's required only for login user */
        AppRoleInfoBean appInfo = documentMgmtApi.getCurrentUserRole(httpReq, resourceId, remoteUserEncryptedId);
        String userRole = null;
        String appName = null;
        if (appInfo != null) {
            // For a public link, the role is forced to PUBLIC and appInfo is rebuilt with that
            // role while keeping its app name, document type, service and edition.
            if (userBean.isPublicLink()) {
                userRole = "PUBLIC";
                appInfo = new AppRoleInfoBean(appInfo.getAppName(), appInfo.getDocumentType(), userRole, appInfo.getService(), appInfo.getEdition());
            } else {
                userRole = appInfo.getRole();
            }
            appName = appInfo.getAppName();
            // Comments are loaded only when the role's permissions include review.comment.view,
            // whatever the caller asked for. When appInfo is null, includeComment is left as
            // passed.
            if (!(documentMgmtApi.getPermissions(appInfo, userBean).contains("review.comment.view"))) {
                includeComment = false;
            }

        }
        // Remote sessions take their content and info from the remote helpers and always report
        // the country as US.
        if (userBean.isRemote()) {
            fileContent = DocUtil.getDocumentContent(userBean, versionId, false, true);
            docInfo = DocumentUtil.getDocInfoForRemote(userBean);
            countryCode = "US";
        } else {
            JSONObject info = new JSONObject();
            // A document with zero stored versions counts as new. Its content comes from the
            // new-document template for the role, the info is flagged newDoc, and the template's
            // default NotifyRule is saved for the resource. A failure while setting the rule is
            // only logged, so the document still opens.
            if (versionApi.getNoOfVersions(authorId, docId) == 0) {
                JSONObject content = documentMgmtApi.getNewDocumentContent(userBean.getOwnerZuidString(), appInfo);
                info.put("newDoc", true);
                try {

                    JSONObject jobj = content.optJSONObject("defaults");
                    int notifyRule = jobj.optInt("NotifyRule");
                    boolean isNotificationRuleSet = documentMgmtApi.setNewResourceNotificationRule(authorId, resourceId, currentUserZuid, notifyRule);
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} SETTING DOCUMENT NOTIFICATION AS : {2}, STATUS : {3}", new Object[]{currentUserZuid, docId, notifyRule, isNotificationRuleSet});
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN NOTIFICATION Exception: ", e);
                }
                fileContent = content;
            } else {
                String lockedStatus = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCK_STATUS);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} DOCUMENT CHECK OUT STATUS::{2}", new Object[]{currentUserZuid, docId, lockedStatus});

                // The lock status is compared as the string "true". When someone else holds the
                // lock, versionId is replaced by the id of the locked version, so this user is
                // served that version instead of the one requested.
                if ("true".equals(lockedStatus)) {
                    String lockedBy = (String) httpReq.getAttribute(WriterConstants.ZFSNG.LOCKED_BY);
                    if (!(lockedBy.equals(userBean.getCurrentUserZuidString()))) {
                        HashMap lockInfo = documentMgmtApi.getLockedResourceInfo(authorId, resourceId);
                        String lockedVersion = (String) lockInfo.get("VERSION");
                        String lockedVersionId = documentMgmtApi.getVersionIDForEditor(authorId, resourceId, lockedVersion);
                        versionId = lockedVersionId;
                    }
                    /* checked out status */

                    info.put("CHECKEDOUT", true);
                    info.put("CHECKEDOUTBY_NAME", iamApi.encodeHTML(UserUtils.getFullName(lockedBy)));
                    info.put("CHECKEDOUTBY_ZUID", lockedBy);
                }


                fileContent = DocUtil.getDocumentContent(userBean, versionId, true, includeComment);
            }
            resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
            docInfo = DocumentUtil.getDocInfoObjectZFSNG(userBean, resourceInfo, httpReq);
            // The new-document or check-out flags collected in info are merged into the doc info
            // the client receives.
            CommonUtils.mergeJSONObjects(docInfo, info);
            // Without an IAM user, for example a guest, the country falls back to US.
            countryCode = iamUser != null ? iamApi.getCountry() : "US";
        }

        // Product info comes from the request first and is looked up by resource id only when the
        // request has none. An empty object is used when both are missing.
        ZWProductInfo productInfo = documentMgmtApi.getProductInfo(httpReq);
        if (productInfo == null) {
            productInfo = documentMgmtApi.getProductInfo(resourceId);
        }

        JSONObject productInfoObj = (productInfo != null) ? productInfo.getJson() : new JSONObject();

        /* get the document property */
        JSONObject documentProperties = DocumentUtil.getDocumentProperty(userBean);


        /* checking user has multiple cross product */
        if (UserUtils.isValidUser(currentUserZuid) && !userBean.isRemote()) {
            // Only for a real, non-remote user: default_product_type records the user's own
            // product type, which can differ from the document's product.
            ZWProductInfo zuidProdInfo = documentMgmtApi.getUserProductInfo(currentUserZuid);
            if (zuidProdInfo != null) {
                productInfoObj.put("default_product_type", zuidProdInfo.getProductType());
            }
        }


        JSONObject finalInfo = docInfo.optJSONObject("FINAL_INFO");

        List<String> documentActualUsers = new ArrayList<>();
        // For a public link, only the current user is passed on. Otherwise the user list is built
        // from the document properties and content.
        if (userBean.isPublicLink()) {
            documentActualUsers.add(currentUserZuid);
        } else {
            documentActualUsers = DocumentUtil.getDocumentUsersList(userBean, documentProperties, fileContent);
        }

        JSONObject orgCustomFnts = new JSONObject();
        if (!userBean.isRemote()) {
            orgCustomFnts = ZWFontsUtil.getAllOrgCustomFonts(userBean.getOwnerZuidString(), httpReq);

        }
        // The first log value is a boolean that is true when the list has 50 or more zuids, not
        // the count itself.
        LOGGER.log(Level.INFO, "COLLABUSER_DETAILS_UPDATE Greater than 50 ZUID : {0} RID : {1} Passing ZUIDs {2} ", new Object[]{documentActualUsers.size() >= 50, resourceId, documentActualUsers});
        JSONObject collabUserDetails = DocUtil.getUserMode(userBean, documentActualUsers);
        // When FINAL_INFO.STATUS is true and the user is logged in, editor_mode 3 is written only
        // into this response's entry for the current user, and only if getUserMode returned one.
        if (finalInfo != null && finalInfo.optBoolean("STATUS") && userBean.isLogin()) {
            if (collabUserDetails.has(currentUserZuid)) {
                LOGGER.log(Level.INFO, "Note: Switch current user to distribute mode temporarily, since document is in final state.");
                collabUserDetails.optJSONObject(currentUserZuid).put("editor_mode", 3);
            }
        }

        // More than one collaborator entry marks the document as shared; for example, the owner
        // plus one collaborator gives a length of 2. The flag is only ever raised here, never
        // cleared.
        if (collabUserDetails != null && (collabUserDetails.length() > 1) && !(docInfo.optBoolean("ISSHARED", false))) {
            docInfo.put("ISSHARED", true);
        }
        ClientDocumentInfoBean documentInfoBean = new ClientDocumentInfoBean(docInfo, fileContent, collabUserDetails, productInfoObj);

        JSONObject mailMergeInfo = MailMergeUtil.getDataWithConfigurationDeatils(userBean);


        documentInfoBean.setMailMergeDetails(mailMergeInfo);
        documentInfoBean.setMergeFields(MailMergeFieldUtil.getMergeFieldsAsJSON(userBean));
        JSONObject distributeValues = PrepareDocumentUtil.getValues(userBean);
        documentInfoBean.setDistributeValues(distributeValues);
        JSONObject highlightInfo = documentProperties.optJSONObject("hilites");
        // Highlights fall back to an empty object, so the client always receives a JSON object for
        // them.
        documentInfoBean.setHighlightInfo(highlightInfo != null ? highlightInfo : new JSONObject());
        ZWBrowserInfoBean browserInfoBean = new ZWBrowserInfoBean(httpReq);
        JSONObject browserInfo = browserInfoBean.toJSON();

        /* user info */
        JSONObject userInfo = new JSONObject();

        // The IAM user's JSON is copied first. zuid and fullName are put afterwards, so the bean's
        // values replace any IAM keys with the same names.
        if (iamUser != null) {
            CommonUtils.updateJSONObj(userInfo, iamUser.toJSON());
        }
        userInfo.put("zuid", currentUserZuid);
        userInfo.put("fullName", fullName);

        // The JavaScript-encoded copy of the name is for embedding in script. fullName itself is
        // stored unencoded.
        userInfo.put("fname_JS", iamApi.encodeJavaScript(fullName));

        /* get all the products user has access */
        if (!userBean.isRemote()) {
            // Products, end-of-life info and the user's folder share one try block. A failure in
            // any of them skips the remaining ones, but everything already put into userInfo
            // stays.
            try {
                JSONArray userProducts = RestAPIUtil.getAllUserProducts(currentUserZuid, userBean.getDocumentManagement());
                JSONArray services = new JSONArray();
                for (int i = 0; i < userProducts.length(); i++) {
                    JSONObject productsObj = userProducts.getJSONObject(i);
                    services.put(productsObj.opt("product_name"));
                }
                userInfo.put("dms_services", services);
                //gettting user's eol info for writer...
                JSONObject eolInfo = getEOLInfo(userBean.getCurrentUserZuidString());
                userInfo.put("docs_eol_info", eolInfo);

                // The folder id is read for the user's own product info, and the owner and team id
                // lookups run only when a folder id exists.
                String folderId = documentMgmtApi.getMyFolderId(currentUserZuid, documentMgmtApi.getWdProductInfo(currentUserZuid));

                LOGGER.log(Level.INFO, "TO CHECK USER FOLDER ID:  {0}  folderId : {1}", new Object[]{userBean.getCurrentUserZuidString(), folderId});
                if (folderId != null) {
                    userInfo.put("myfolderid", folderId);
                    userInfo.put("myfolder_soid", documentMgmtApi.getResourceDetail(folderId).getOwner());
                    userInfo.put("myfolder_teamid", documentMgmtApi.getTeamId(folderId));
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING MYFOLDER ID or PRODUCT DETAILS", e);
            }
        }
        userInfo.put("uuid", uuid);
        // True only when the IAM user's organization id equals the configured ZOHOCORP_ZOID
        // constant; false for guests.
        userInfo.put("isZohoCorpUser", (iamUser != null && (iamUser.getZOID() == WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID)));
        userInfo.put("isGrammarSupportedSetup", WriterConstants.PROPERTY_FILE.PROOFING.CAN_ALLOW_GRAMMAR);

        userInfo.put("orgCustomFonts", orgCustomFnts);

        // The favourite flag is read only for a real zuid (not null, "-1", empty or containing
        // "$") and only when the request URI contains writer/open.
        if (!(currentUserZuid == null || currentUserZuid.equals("-1") || currentUserZuid.equals("") || currentUserZuid.contains("$")) && httpReq.getRequestURI().contains("writer/open")) {
            userInfo.put("is_favourite", documentMgmtApi.isResourceFavouriteToUser(currentUserZuid, userBean.getResourceId()));
        }
        // Enabled only when the property is exactly the string "true"; a missing property or any
        // other value disables it.
        boolean allowAdvancedAutoimation = "true".equals(GeneralUtils.getProperty("mailmerge_allow_advance_automation"));
        userInfo.put("advanced_automation_allowed",allowAdvancedAutoimation);

        // Visited features are stored in a utility-pool hash keyed by zuid, as a JSON array
        // string. A missing entry gives an empty array.
        String str = ZWRedisFactory.getInstance().getUtilityPool().getValueFromMap(RedisKeys.getKeyForVisitedFeatures(), currentUserZuid);
        JSONArray markedFeatures = str == null ? new JSONArray() : new JSONArray(str);
        userInfo.put("visited_features", markedFeatures);
        // Settings are read with the owner's zuid and the role info, not the current user's zuid.
        JSONObject userSettings = versionApi.getDocumentSetting(userBean.getOwnerZuidString(), appInfo);
        // Disable the chat pane in the Mac app
        if (browserInfoBean.isMacApp()) {
            userSettings.put("showchatbar", "false");
        }

        // A darkmode parameter of "true" stores 1 and any other value stores 0. Without the
        // parameter, the stored setting is left as it is.
        String darkModeParam = httpReq.getParameter("darkmode");
        if (darkModeParam != null) {
            userSettings.put("darkmode", darkModeParam.equals("true") ? 1 : 0);
        }
        if (httpReq.getAttribute("accesslocation") != null) {
            accessLocation = (String) httpReq.getAttribute("accesslocation");
        }
        userInfo.put("settings", userSettings);
        userInfo.put("country", countryCode);
        userInfo.put("accesslocation", accessLocation);

        // For anyone-with-link users, a token is requested for a table mapping display name to
        // zuid. The reply is read back by display name and then by zuid, and a failure only leaves
        // the token out.
        if (userBean.isAnyOneLink()) {
            Hashtable<String, String> ht = new Hashtable<>();
            Hashtable<String, String> token = new Hashtable<>();
            ht.put(fullName, currentUserZuid);
            try {
                Hashtable<String, Hashtable<String, String>> annontokenResponse = ZWApiFactory.getInstance().getZWWmsApi().createAccessTokenForAnnonUsers(ht);
                token = annontokenResponse.get(fullName);
                userInfo.put("wms_annnonuser_token", token.get(currentUserZuid));
                LOGGER.log(Level.INFO, "CollabUsertoken value set for Anyone with link cases");
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception occured while setting WMS session token for Annon Users ", e);
            }


        }
        // A timezone parameter wins. The IAM fallback applies only to non-remote users, so remote
        // users get a timezone only when the request carries one.
        String timezone = httpReq.getParameter("timezone");
        if (!userBean.isRemote()) {
            userInfo.put("zoid", iamApi.getZOID());

            if (timezone == null) {
                timezone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
            }
        }

        if (timezone != null) {
            userInfo.put("timezone", timezone);
        }

        /* end user info */

        JSONObject viewInfo = null;
        JSONObject permissionsInfo = null;
        JSONArray fonts = AppSettingsUtil.getDefaultFonts();

        JSONObject fontsList = null;
        JSONObject uiText = null;
        JSONObject editorOptions = null;
        JSONObject clientModules = null;

        // Server rendering gets a fixed OWNER role, empty view and permission data, and request
        // attributes with a PUBLIC role and empty lists. Fonts, UI text, options and client
        // modules stay null in this case.
        if (userBean.isServerRendering()) {

            userInfo.put("role", "OWNER");
            viewInfo = new JSONObject();
            permissionsInfo = new JSONObject();
            permissionsInfo.put("appInfo", new JSONObject());
            httpReq.setAttribute("user_role_app", new AppRoleInfoBean("WRITER", "GENERIC", "PUBLIC", null, null));
            httpReq.setAttribute("EXCLUDEIDLIST", new ArrayList<String>());
            httpReq.setAttribute("ALLOWED_FRAGMENTS", new ArrayList<String>());
            httpReq.setAttribute("ALLOWED_PERMISSIONS", new ArrayList<String>());
        } else {

            // userRole is null when no role info was found, so the client then receives no role.
            userInfo.put("role", userRole);
            /* start viewInfo */
            viewInfo = new JSONObject();
            // The role's app config must contain TABS, PANELS, APP_SETTINGS and DOCUMENT_TYPES;
            // org.json getJSONObject throws when a key is missing.
            JSONObject appConfig = DocumentUtil.getAppConfig(appInfo);
            viewInfo.put("view", AppSettingsUtil.getRoleBasedView(appInfo));
            viewInfo.put("tabs", appConfig.getJSONObject("TABS"));
            viewInfo.put("panels", appConfig.getJSONObject("PANELS"));
            JSONObject design = new JSONObject();
            design.put("default_design_name", AppSettingsUtil.getDefaultDesignName(appInfo, appConfig));
            viewInfo.put("design", design);
            /* end viewInfo */

            /* start permission info */
            permissionsInfo = new JSONObject();

            // Remote sessions can take permissions away: entries listed under PERMISSIONS_EXCLUDE
            // in the user's exclude options are removed from the allowed list.
            JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(documentMgmtApi.getPermissions(appInfo, userBean));
            if (remoteUserEncryptedId != null) {
                JSONObject customOptions = RemoteAPIUtil.getUserExcludeOptions(remoteUserEncryptedId, userBean.getDocumentManagement());
                JSONArray permissionExcludes = customOptions.optJSONArray("PERMISSIONS_EXCLUDE");
                CommonUtils.removeArrayFromJsonArray(allowedPermissions, permissionExcludes);
            }
            JSONObject appSetting = appConfig.getJSONObject("APP_SETTINGS");

            // NAME, document_type and the PDF flags are added straight onto the APP_SETTINGS
            // object taken from the config.
            appSetting.put("NAME", appName);
            appSetting.put("document_type", appInfo.getDocumentType());

            appSetting.put("is_pdf_form", documentMgmtApi.isResourcePDFForm(authorId, resourceId));
            appSetting.put("is_editable_pdf_document", documentMgmtApi.isResourcePDFDocument(authorId, resourceId));

            appSetting.put("isThirdPartyAllowed", WriterConstants.PROPERTY_FILE.IS_THIRDPARTY_ALLOWED);


            permissionsInfo.put("permissions", allowedPermissions);
            permissionsInfo.put("excludeList", AppSettingsUtil.getExcludeList(appInfo));
            permissionsInfo.put("fragmentInclude", AppSettingsUtil.getFragmentIncludeList(appInfo));
            JSONObject documentTypeConfig = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(appInfo.getDocumentType());
            // Macro scripts for the document type are appended to the app's MACRO_JS array, which
            // must already exist in APP_SETTINGS.
            if (documentTypeConfig.has("MACRO_JS")) {
                CommonUtils.mergeJSONArray(appSetting.getJSONArray("MACRO_JS"), documentTypeConfig.getJSONArray("MACRO_JS"));
            }

            permissionsInfo.put("appInfo", appSetting);
            // A FONTS list in the app settings replaces the default fonts read earlier.
            if(appSetting.has("FONTS")){
              fontsList = AppSettingsUtil.getFontsList(appSetting.getJSONArray("FONTS"));
            } else {
               fontsList = AppSettingsUtil.getFontsList(fonts);
            }
            uiText = AppSettingsUtil.getUiText(appInfo);
            editorOptions = AppSettingsUtil.getEditorOptions(appConfig);
            clientModules = AppSettingsUtil.getClientModules(appInfo);
            // Getting the static folder name of the resource and updating in options
            String staticFolderName = documentMgmtApi.getAppStaticFolderName(resourceId);
            // When the resource has no static folder name, "writer" is used.
            editorOptions.put("static_folder_name", (staticFolderName != null) ? staticFolderName : "writer");
            /*
             * end permission info
             */
        }
        JSONObject sessionInfo = new JSONObject();
        // Only the CSRF parameter name is sent, JavaScript-encoded; the token value is not part of
        // this object.
        sessionInfo.put("csrf", iamApi.encodeJavaScript(iamApi.getCSRFParamName(httpReq)));

        /*
         * start docmgmt info
         */
        JSONObject docMgmtInfo = new JSONObject();
        docMgmtInfo.put("context", documentMgmtApi.getContextName());

        ClientEditorInfoBean editorInfoBean = new ClientEditorInfoBean(userInfo, browserInfo, sessionInfo, viewInfo, permissionsInfo, userBean.getEditorType(), docMgmtInfo);
        
        editorInfoBean.setFonts(fontsList);
        editorInfoBean.setAlternativeFonts(com.zoho.writer.lib.common.util.WebFontsUtil.getAlternativeWebFonts());
        editorInfoBean.setUiText(uiText);
        editorInfoBean.setOptionsInfo(editorOptions);
        editorInfoBean.setClientModules(clientModules);
        // Team-drive documents in DRAFT or INITIATE status are reported as draft; every other
        // status is reported as ready.
        if (userBean.isTeamDrive()) {
            String rid = userBean.getResourceId();
            DocumentManagement documentManagement = userBean.getDocumentManagement();
            ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            int status = zwZohoFSApi.getResourceDetails(rid).getStatus();
            JSONObject teamdriveState = new JSONObject();
            if ((status == WriterConstants.RESOURCE_STATUS.DRAFT) || (status == WriterConstants.RESOURCE_STATUS.INITIATE)) {
                teamdriveState.put("state", "draft");
            } else {
                teamdriveState.put("state", "ready");
            }
            editorInfoBean.setTeamDriveState(teamdriveState);
        }

        //for the try-editor role
        if ("TRYEDITOR_WRITER".equals(userRole)) {
            editorInfoBean.setSignInRequiredFeatures(CommonUtils.convertListToJSONArray(WriterConstants.ROLE.SignInRequiredFeaturesIds(userRole)));
        }


        JSONObject editorInfo = editorInfoBean.getEditorInfo();

        JSONObject urlDetails = editorInfo.optJSONObject("urls");


        // For team drives, the docs URL in the editor's url map is replaced with the team-drive
        // server URL.
        if (userBean.isTeamDrive()) {
            urlDetails.put("zohodocs", WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL);
        }


        return new ClientInfoBean(documentInfoBean, editorInfoBean);
    }

    /*---------------------------------------------------------------------------------------------------------------------------------------*/
    public static JSONObject getUserInfo() throws Exception {
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        ZWIAMUser iamUser = iamApi.getUser();
        JSONObject userInfo = new JSONObject();

        if (iamUser != null) {
            CommonUtils.updateJSONObj(userInfo, iamUser.toJSON());
            userInfo.put("zuid", iamUser.getZuid());
            userInfo.put("fullName", iamUser.getFullName());
            userInfo.put("fname_JS", iamApi.encodeJavaScript(iamUser.getFullName()));
            userInfo.put("email", iamUser.getPrimaryEmail());
            userInfo.put("country", iamApi.getCountry());
            String timezone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(iamUser.getZuid());
            userInfo.put("timezone", timezone);
        }
        return userInfo;
    }

    /**
     * Uses the default document manager built from the ZOHODOCS constant, with the resource
     * creator as the current user.
     */
    public static DocumentDetailsBean getDummyUserBean(String rid) throws Exception {
        return getDummyUserBean(rid, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
    }

    public static DocumentDetailsBean getDummyUserBean(String rid, DocumentManagement documentManagement) throws Exception {
        return getUserBeanForUnauthorizedReq(rid, documentManagement, false);
    }

    public static DocumentDetailsBean getWorkFlowUserBean(String rid, DocumentManagement documentManagement) throws Exception {
        return getUserBeanForUnauthorizedReq(rid, documentManagement, true);
    }

    /**
     * Builds a bean without a request. The owner comes from the resource, and the current user is
     * either the IAM user (when needCurrentUserId is true, as getWorkFlowUserBean passes) or the
     * creator; the status is fixed at 1. Returns null when the resource details are missing.
     * getZUID can yield "-1" here.
     */
    public static DocumentDetailsBean getUserBeanForUnauthorizedReq(String rid, DocumentManagement documentManagement, boolean needCurrentUserId) throws Exception {
        ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
        ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(documentManagement).getResourceDetails(rid);
        if (rInfo == null) {
            LOGGER.log(Level.INFO, "RESOURCE INFO IS NULL");
            return null;
        }
        String ownerZuid = rInfo.getOwner();
        String currentUserZuid = needCurrentUserId ? UserUtils.getZUID() : rInfo.getCreator();
        String docId = zwApiFactory.getZWFileApi(documentManagement).getServiceFileId(rInfo);
        DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, currentUserZuid, docId, rid, 1, documentManagement);
        userBean.setCreatorZuid(rInfo.getCreator());
        return userBean;
    }

    /**
     * default_product_type is put in the finally block, so it is present even after an exception,
     * as -1 when no product info was read. The user's product list is fetched only when the user
     * has product info.
     */
    public static JSONObject getUserProductDetails(String zuid, DocumentManagement documentManagement, String resourceId) {
        JSONObject userDetails = new JSONObject();
        int defaultProductType = -1;
        JSONArray userProductInfoArray = new JSONArray();
        try {

            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            ZWProductInfo productInfo = documentMgmtApi.getUserProductInfo(zuid);

            if (productInfo != null) {
                defaultProductType = productInfo.getProductType();
                userProductInfoArray = RestAPIUtil.getAllUserProducts(zuid, documentManagement);
            }
            String writerHomeUrl = RestAPIUtil.getWriterHomeURL(zuid, resourceId, documentManagement);
            String getDocsHomeUrl = documentMgmtApi.getDocumentManagementHomeURL(zuid);
            JSONObject eolInfo = getEOLInfo(zuid);
            LOGGER.log(Level.INFO, "eolInfo  ---> {0}", eolInfo);
            // migration_info is added only when getEOLInfo returned a non-empty object, which it
            // does only after end of life has started.
            if (eolInfo != null && eolInfo.length() > 0) {
                userDetails.put("migration_info", eolInfo);
            }

            userDetails.put("writer_home_url", writerHomeUrl);
            userDetails.put("docs_home_url", getDocsHomeUrl);
            // Both home URL keys get the same document-management URL.
            userDetails.put("dms_home_url", getDocsHomeUrl);
            userDetails.put("user_products", userProductInfoArray);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET USER PRODUCT DETAILS: ", exp);
        } finally {
            //TO SET DEFAULT INFO'S IF EXCEPTION OCCUR
            userDetails.put("default_product_type", defaultProductType);
            LOGGER.log(Level.INFO, "GET USER PRODUCT DETAILS COMPLETED FOR USER >>>> {0}, INFO : {1}", new Object[]{zuid, userDetails.toString()});
        }
        return userDetails;
    }

    /**
     * Returns an empty object unless the extended details say IS_DOCS_EOL_STARTED is true; parse
     * or lookup errors also give an empty object. The date fields fall back to null, and org.json
     * put then leaves those keys absent.
     */
    public static JSONObject getEOLInfo(String zuid) {
        JSONObject response = new JSONObject();
        try {
            String eolInfoStr = ZohoFS.getDocsExtendedDetails(zuid);
            if ((eolInfoStr != null) && !(eolInfoStr.isEmpty())) {
                JSONObject eolInfo = new JSONObject(eolInfoStr);
                boolean isEOLStarted = eolInfo.optBoolean("IS_DOCS_EOL_STARTED");
                if (isEOLStarted) {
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
            LOGGER.log(Level.INFO, "Exception while getting EOL {0}", new Object[]{exp});
        }
        return response;
    }

    /**
     * Starts from the IAM primary and secondary emails, adds group and external addresses from the
     * mail service for users in an organization, and can tag DMARC status. On any exception the
     * result is rebuilt from the IAM emails alone, dropping the mail and DMARC additions. That
     * retry sits outside the try, so its own failure reaches the caller.
     */
    public static JSONObject getUserFromAddress(String currentZuid, JSONObject options, boolean includeSystemEmail) throws Exception {

        JSONObject fromAddress = new JSONObject();
        try {
            LOGGER.log(Level.INFO, "GET FROM ADDRESS FOR USER:{0}", currentZuid);
            fromAddress = getUserEmailsFromAccounts(currentZuid);
            long zoid = ZWApiFactory.getInstance().getZWIamApi().getZOID(currentZuid);
            // The mail service is asked only when IAM reports an organization id. The group and
            // external lists are copied only when the mail result's status is true.
            if (zoid != -1) {
                JSONObject mailResponse = getMailFromAddress(currentZuid);
                if (mailResponse.optBoolean("status")) {
                    if (mailResponse.has("group_emails")) {
                        fromAddress.put("group_emails", mailResponse.optJSONArray("group_emails"));
                        LOGGER.log(Level.INFO, "GROUP EMAILS ADDED FOR USER:{0}", currentZuid);
                    }
                    if (mailResponse.has("external_emails")) {
                        fromAddress.put("external_emails", mailResponse.optJSONArray("external_emails"));
                        LOGGER.log(Level.INFO, "EXTERNAL EMAILS ADDED FOR USER:{0}", currentZuid);
                    }
                }
            }

            // DMARC tagging needs include_dmarc_info to be present and true. It uses the zid from
            // the options, not currentZuid.
            if (options != null && options.has("include_dmarc_info")) {

                if (options.optBoolean("include_dmarc_info")) {
                    fromAddress = addDmarcDetailsForFromAddress(options.optString("zid"), fromAddress);
                }

            }

            LOGGER.log(Level.INFO, "GET USER FROM ADDRESS SUCCESS FOR USER:{0}", currentZuid);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN GETTTING USER FROM ADDRESS :", exp);
            fromAddress = getUserEmailsFromAccounts(currentZuid);
        }
        // The system sender is added after either path, so it is present even when the IAM and
        // mail lookups failed and fell back. Its address is used as both email and display name,
        // and it is always marked DMARC-verified.
        if (includeSystemEmail) {
            JSONObject systemEmailObj = new JSONObject();
            JSONArray systemEmailArr = new JSONArray();
            systemEmailObj.put("email", DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE);
            systemEmailObj.put("display_name", DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE);
            systemEmailObj.put("type", "System Email");
            systemEmailObj.put("is_dmarc_verified", true);
            systemEmailArr.put(systemEmailObj);
            fromAddress.put("system_email", systemEmailArr);
        }

        return fromAddress;
    }

    /**
     * To add DMARC info for from address
     */
    private static JSONObject addDmarcDetailsForFromAddress(String zid, JSONObject fromAddressObj) throws Exception {
        if (fromAddressObj != null && fromAddressObj.length() != 0) {

            JSONObject finalResponse = new JSONObject();
            JSONObject dmarcDetails = AdminSettingsUtil.getDmarcConfigurations(zid);

            if (fromAddressObj.has("primary_email")) {
                JSONArray primaryEmails = fromAddressObj.optJSONArray("primary_email");
                primaryEmails = updateDmarcVerifiedStatus(dmarcDetails, primaryEmails);
                finalResponse.put("primary_email", primaryEmails);
            }

            if (fromAddressObj.has("secondary_emails")) {
                JSONArray secondaryEmails = fromAddressObj.optJSONArray("secondary_emails");
                secondaryEmails = updateDmarcVerifiedStatus(dmarcDetails, secondaryEmails);
                finalResponse.put("secondary_emails", secondaryEmails);
            }
            if (fromAddressObj.has("group_emails")) {
                JSONArray groupEmails = fromAddressObj.optJSONArray("group_emails");
                groupEmails = updateDmarcVerifiedStatus(dmarcDetails, groupEmails);
                finalResponse.put("group_emails", groupEmails);
            }
            if (fromAddressObj.has("external_emails")) {
                JSONArray externalEmails = fromAddressObj.optJSONArray("external_emails");
                externalEmails = updateDmarcVerifiedStatus(dmarcDetails, externalEmails);
                finalResponse.put("external_emails", externalEmails);
            }
            return finalResponse;
        }

        return fromAddressObj;
    }

    /**
     * Constructing original from address with DMARC TAGS
     */
    private static JSONArray updateDmarcVerifiedStatus(JSONObject dmarcDetailsObj, JSONArray emailsArray) throws Exception {

        JSONArray finalEmailsArray = new JSONArray();

        if (emailsArray == null || emailsArray.length() == 0) {
            return emailsArray;
        }

        int j = emailsArray.length();
        for (int i = 0; i < j; i++) {
            JSONObject emailObj = emailsArray.optJSONObject(i);
            boolean isDmarcVerified = false;
            String email = emailObj.optString("email");

            String emailDomain = email.substring(email.indexOf("@") + 1);
            // The public-domain check fills the shared domain set on first use, so this call can
            // read the domain file.
            boolean isPublicDomain = isDomainPresent(emailDomain);
            if (dmarcDetailsObj != null && dmarcDetailsObj.has(emailDomain)) {
                JSONObject dmarcInfoForDomain = dmarcDetailsObj.optJSONObject(emailDomain);
                isDmarcVerified = dmarcInfoForDomain.optBoolean("is_verified");
            }
            // internal domains are always treated as verified
            if ((DalbemexConstants.PROPERTY.ZOHO_INTERNAL_DOMAINS.indexOf(emailDomain)) != -1) {
                isDmarcVerified = true;
            }
            emailObj.put("email_domain", emailDomain);
            emailObj.put("is_public_domain", isPublicDomain);
            emailObj.put("is_dmarc_verified", isDmarcVerified);

            finalEmailsArray.put(emailObj);

        }
        return finalEmailsArray;

    }

    /**
     * To get user's from address from mail server
     */
    private static JSONObject getMailFromAddress(String currentZuid) throws Exception {
        JSONObject result = new JSONObject();
        boolean status = false;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("action", "getAllFromAddress");

            String mailServerUrl = WriterConstants.PROPERTY_FILE.MAIL_SERVER_URL + "/mail/MailAPI";
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, mailServerUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_MAIL);
            requestBean.setQueryParams(params);
            ZWHttpResponse mailResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            int statusCode = mailResponse.getStatusCode();
            LOGGER.log(Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE STATUS: {0} ", statusCode);
            if (!mailResponse.isRequestSuccess()) {
                LOGGER.log(Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE FAILED.");
                return result;
            }
            byte[] responseBytes = mailResponse.getResponseBytes();
            if (responseBytes != null && responseBytes.length > 0) {
                // The body is decoded as UTF-8 and must be a JSON array; anything else throws and
                // leaves status false.
                String responseStr = new String(responseBytes, "UTF-8");
                JSONArray emailResponseArray = new JSONArray(responseStr);
                int emailArrayLen = emailResponseArray.length();
                JSONArray groupEmailsArray = new JSONArray();
                JSONArray externalEmailsArray = new JSONArray();
                for (int i = 0; i < emailArrayLen; i++) {
                    JSONObject emailObject = emailResponseArray.getJSONObject(i);
                    // The flags are strings read with parseBoolean, so "TRUE" counts and a missing
                    // flag counts as false. Enabled aliases that are not group aliases become
                    // external emails, and enabled non-aliases become group emails. Enabled group
                    // aliases fall into neither list and are dropped.
                    if (emailObject != null && Boolean.parseBoolean(emailObject.optString("ISENABLED"))) {
                        if (Boolean.parseBoolean(emailObject.optString("ISALIAS")) && (Boolean.parseBoolean(emailObject.optString("ISGROUPALIAS")) == false)) {
                            JSONObject emailDetails = new JSONObject();
                            emailDetails.put("email", emailObject.optString("EMAILADDR"));
                            emailDetails.put("display_name", emailObject.optString("DISPLAYNAME"));
                            emailDetails.put("type", "External Email(s)");
                            externalEmailsArray.put(emailDetails);
                        } else if (Boolean.parseBoolean(emailObject.optString("ISALIAS")) == false) {
                            JSONObject emailDetails = new JSONObject();
                            emailDetails.put("email", emailObject.optString("EMAILADDR"));
                            emailDetails.put("display_name", emailObject.optString("DISPLAYNAME"));
                            emailDetails.put("type", "Group Email(s)");
                            groupEmailsArray.put(emailDetails);
                        }
                    } else {
                        LOGGER.log(Level.INFO, "FROM ADDRESS IS NOT VERIFIED IN MAIL");
                    }
                }
                result.put("group_emails", groupEmailsArray);
                result.put("external_emails", externalEmailsArray);
                LOGGER.log(Level.INFO, "GET FROM ADDRESS FROM MAIL SERVICE COMPLETED SUCCESSFULLY FOR USER:{0}", currentZuid);
                status = true;
            } else {
                LOGGER.log(Level.WARNING, "GET FROM ADDRESS FROM MAIL SERVICE RESPONSE NULL");
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET FROM ADDRESS FROM MAIL SERVICE", exp);
        } finally {
            result.put("status", status);
        }

        return result;
    }

    /**
     * To get user's confirmed emails
     */
    public static JSONObject getUserEmailsFromAccounts(String currentZuid) throws Exception {
        JSONObject response = new JSONObject();
        JSONArray userConfirmedEmails = new JSONArray();
        JSONArray primaryEmails = new JSONArray();
        ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
        String primaryEmail = iamApi.getPrimaryEmail(currentZuid);
        if (primaryEmail != null) {
            JSONObject primaryEmailObj = new JSONObject();
            primaryEmailObj.put("email", primaryEmail);
            primaryEmailObj.put("display_name", primaryEmail);
            primaryEmailObj.put("type", "Primary Email");
            primaryEmails.put(primaryEmailObj);
        }
        List<String> confirmedEmails = iamApi.getConfirmedEmails(currentZuid);
        int confEmailLen = confirmedEmails.size();
        for (int i = 0; i < confEmailLen; i++) {
            String confEmail = confirmedEmails.get(i);
            if (primaryEmail == null || primaryEmail.equals(confEmail) == false) {
                JSONObject email = new JSONObject();
                email.put("email", confEmail);
                email.put("display_name", confEmail);
                email.put("type", "Secondary Email(s)");
                userConfirmedEmails.put(email);
            }
        }
        response.put("primary_email", primaryEmails);
        response.put("secondary_emails", userConfirmedEmails);
        LOGGER.log(Level.INFO, "GET CONFIRMED EMAILS FROM IAM SUCCESS FOR USER:{0}", currentZuid);
        return response;

    }

    /**
     * To check whether the email address or domain is one of the user's from addresses
     */
    public static JSONObject validateEmailAddress(String emailAddressOrDomain, String currentUserZuid, JSONObject options) {
        JSONObject response = new JSONObject();
        boolean isvalid = false, isGroupEmail = false, is_dmarc_verified = false;
        String type = null;
        try {
            boolean isvalidUser = UserUtils.isValidUser(currentUserZuid);
            if (isvalidUser == false) {
                return null;
            }
            JSONObject fromAddressObj = getUserFromAddress(currentUserZuid, options, true);

            JSONArray primaryEmailIds = fromAddressObj.has("primary_email") ? fromAddressObj.getJSONArray("primary_email") : new JSONArray();
            JSONArray confirmedEmailIds = fromAddressObj.has("secondary_emails") ? fromAddressObj.getJSONArray("secondary_emails") : new JSONArray();
            JSONArray systemEmailIds = fromAddressObj.has("system_email") ? fromAddressObj.getJSONArray("system_email") : new JSONArray();
            // confirmedEmailIds is reused as the combined list. Later merges add to it, so it
            // holds every kind of address by the time the loop runs.
            CommonUtils.mergeJSONArray(confirmedEmailIds, primaryEmailIds);
            CommonUtils.mergeJSONArray(confirmedEmailIds, systemEmailIds);
            if (fromAddressObj.has("group_emails")) {
                if (fromAddressObj.getJSONArray("group_emails").length() > 0) {
                    CommonUtils.mergeJSONArray(confirmedEmailIds, fromAddressObj.getJSONArray("group_emails"));
                }
            }

            if (fromAddressObj.has("external_emails")) {
                if (fromAddressObj.getJSONArray("external_emails").length() > 0) {
                    CommonUtils.mergeJSONArray(confirmedEmailIds, fromAddressObj.getJSONArray("external_emails"));
                }
            }
            JSONObject tempObj;
            String currentEmail;

            for (int i = 0; i < confirmedEmailIds.length(); i++) {
                tempObj = confirmedEmailIds.optJSONObject(i);
                currentEmail = tempObj.optString("email");
                if (emailAddressOrDomain.indexOf("@") == -1) {
                    currentEmail = currentEmail.substring(currentEmail.indexOf("@") + 1);
                }
                if (emailAddressOrDomain.equals(currentEmail)) {
                    type = tempObj.optString("type");
                    isvalid = true;
                    is_dmarc_verified = tempObj.optBoolean("is_dmarc_verified", false);
                    if ("Group Email(s)".equals(type) || "External Email(s)".equals(type)) {
                        isGroupEmail = true;
                    }
                }
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while validate email id ", e);
        } finally {
            response.put("is_valid_email", isvalid);
            response.put("type", type);
            response.put("is_group_email", isGroupEmail);
            response.put("is_dmarc_verified", is_dmarc_verified);
        }

        return response;
    }

    /**
     * getUser's result is used directly and exceptions propagate; getFullName, by contrast, hides
     * failures.
     */
    public static String getUserPrimaryEmail(String... zuid) throws Exception {
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        return user.getPrimaryEmail();
    }

    /**
     * To get modified or added font using from userSession and unsaved font
     */
    public static JSONObject getModifiedCustomFont(String zid, JSONObject customFontJson, DocumentManagement documentManagement) {

        JSONObject modifiedCusFontJson = new JSONObject();
        String currentUserZuid = getZUID();

        try {

            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getUserSettings(zid, currentUserZuid);
            String userSettingCustomFont = userSettings.optString("CUSTOMFONT", "{}");//{"Arial-Custom":{"type":"sans-serif","fallback":"Arial"}} stored as a string
            JSONObject cusFontSettingJson = new JSONObject(userSettingCustomFont);//converting to json

            Iterator iterator = customFontJson.keys();
            while (iterator.hasNext()) {

                String key = (String) iterator.next();

                JSONObject unsavedVal = customFontJson.getJSONObject(key);//{"type":"sans-serif","fallback":"File"}
                if (cusFontSettingJson.has(key)) {
                    JSONObject val = cusFontSettingJson.getJSONObject(key);

                    if (!((val.optString("fallback").equals(unsavedVal.optString("fallback"))) && (val.optString("type").equals(unsavedVal.optString("type"))))) {

                        modifiedCusFontJson.put(key, unsavedVal);
                    }

                } else {
                    modifiedCusFontJson.put(key, unsavedVal);
                }


            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting modified custom font ", e);

        }
        return modifiedCusFontJson;

    }

    /**
     * Chains service name, then addon zid, then bundle id (kept at -1 when there is no addon zid),
     * then the org lookup, to build the launcher script URL. Any failure in the chain gives null.
     */
    public static String getZohoOneJSURL(String zid) {

        try {
            String serviceName = LicenseUtils.getServiceName(zid);
            String addonZid = ZWServiceOrgUtils.getWriterAddonZid(serviceName, zid);
            long bundleId = -1;
            if (addonZid != null) {
                bundleId = ZWZohoOneUtils.getBundleId(Long.valueOf(addonZid));
            }
            ZohoOneOrg zohoOneOrgId = ZohoOneAPIUtil.getZohoOneOrgByOrgId(bundleId);
            return (ZohoOneAPIUtil.getZohoOneLauncherURL(zohoOneOrgId, zid, "ZohoWriter"));
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception while construct zoho one js url ", ex);
        }
        return null;
    }

    /**
     * Holds trimmed, lower-cased lines from the public domain file. It is filled lazily by
     * isDomainPresent, and updateDmarcVerifiedStatus reads it through that method.
     */
    public static Set<String> publicDomainSet = new HashSet<String>();

    /**
     * Adds every line of the file, so a blank line adds "". A read error is logged and can leave
     * the set empty, in which case the next lookup tries to load it again.
     */
    public static synchronized void loadDomainsIntoMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader(PUBLIC_DOMAIN_FILE_PATH))) {
            String line;
            while ((line = reader.readLine()) != null) {
                publicDomainSet.add(line.trim().toLowerCase());
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Exception while reading public domain txt ", e);
        }
    }
    private static final String PUBLIC_DOMAIN_FILE_PATH = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "public_domain.txt";

    /**
     * Lower-cases the domain before the lookup but does not trim it. Because loading happens
     * whenever the set is empty, a missing or empty file causes a read attempt on every call. A
     * null domain throws inside the try and gives false.
     */
    public static synchronized boolean isDomainPresent(String domainToCheck) {

        try {
            if (publicDomainSet.isEmpty()) {
                loadDomainsIntoMemory(); // loaded lazily on first use
            }

            return publicDomainSet.contains(domainToCheck.toLowerCase());
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception ", ex);
        }
        return false;
    }


}
