package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.common.util.ZWCommonUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.officeapi.RemoteSessionBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    /**
     * This cache is shared across all calls and entries are never removed. A null user is stored
     * too, but get returns null for it, so that zuid is looked up again next time.
     */
    private static Map<String, ZWIAMUser> userMap = new HashMap<>();

 
    public static JSONObject getDocumentUsersListInfo(DocumentDetailsBean userBean,JSONObject uuids, String zuid) throws Exception
    {   
        String docId = userBean.getDocumentId(); 
        String currentUserZuid = userBean.getCurrentUserZuidString();
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS CALLED", new Object[]{currentUserZuid,docId});
        // A missing document property is treated as empty, so every per-user lookup below falls
        // back to its default.
        JSONObject documentInfo = getDocumentProperty(userBean);
        documentInfo = documentInfo == null ? new JSONObject() : documentInfo;
        JSONObject editorModes = documentInfo.optJSONObject("editor_mode");
        JSONObject docTranslitSettings = documentInfo.optJSONObject("transliterationsettings");
        JSONObject showNavigtionPane = documentInfo.optJSONObject("showNavigationPane");
        JSONObject pinNavigationPane = documentInfo.optJSONObject("pinNavigationPane");
        JSONObject bookmarkvisibility = documentInfo.optJSONObject("bookmarkVisibility");
        JSONObject importUserNames = documentInfo.optJSONObject("IMPORT_USERNAME");
        JSONObject usersLastClosedTime = documentInfo.optJSONObject("LAST_CLOSED_TIME");
        JSONObject zuidColors = documentInfo.optJSONObject("COLORS");
        JSONObject zuidProofingData = documentInfo.optJSONObject("proofing");
        JSONObject docTcview = documentInfo.optJSONObject("tc_view");
        JSONArray documentOpenedUsers = documentInfo.optJSONArray("DOCUMENT_OPENED_USERS");
        JSONArray documentparticipants = documentInfo.optJSONArray("PARTICIPANTS");
        JSONObject zoomFactorSettings = documentInfo.optJSONObject("zoomfactor");
        JSONObject pageviewTypeSettings = documentInfo.optJSONObject("pageview_type");
        editorModes = editorModes == null ? new JSONObject() : editorModes;
        docTranslitSettings = docTranslitSettings == null ? new JSONObject() : docTranslitSettings;
        showNavigtionPane = showNavigtionPane == null ? new JSONObject() : showNavigtionPane;
        pinNavigationPane = pinNavigationPane == null ? new JSONObject() : pinNavigationPane;
        bookmarkvisibility = bookmarkvisibility == null ? new JSONObject() : bookmarkvisibility;
        importUserNames = importUserNames == null ? new JSONObject() : importUserNames;
        docTcview = docTcview == null ? new JSONObject() : docTcview;
        usersLastClosedTime = usersLastClosedTime == null ? new JSONObject() : usersLastClosedTime;
        documentOpenedUsers = documentOpenedUsers == null ? new JSONArray() : documentOpenedUsers;
        zoomFactorSettings = zoomFactorSettings == null ? new JSONObject() : zoomFactorSettings;
        pageviewTypeSettings = pageviewTypeSettings == null ? new JSONObject() : pageviewTypeSettings;
        List<String> userList = WMSUtil.getWMSOnlineUsers(userBean);
        userList = userList == null ? new ArrayList<>() : userList; 
        // This copy is taken before participants and opened users are appended, so only users
        // reported online by WMS get onlineStatus 1.
        ArrayList<String> onlineUsers = new ArrayList<String>(userList);
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} WMS ONLINE USERS: {2}",new Object[]{currentUserZuid,docId,userList});
        // A null zuid builds the list for all relevant users. A given zuid restricts the result to
        // that single user.
        if(zuid == null)
        {
            if(documentparticipants != null)
            {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING DOCUMENT PARTICIPANTS IN USERLIST",new Object[]{currentUserZuid,docId});
                int j = documentparticipants.length();
                for(int i = 0; i < j ; i++)
                {
                    String user = documentparticipants.getString(i);
                    if(!userList.contains(user))
                    {
                        userList.add(documentparticipants.getString(i));
                    }
                }
            }
            List<String> documentOpenList = CommonUtils.convertJSONArrayToList(documentOpenedUsers);
            // The requesting user is counted as having opened the document, if valid, even when
            // not yet recorded.
            if(!documentOpenList.contains(currentUserZuid) && UserUtils.isValidUser(currentUserZuid))
            {
                documentOpenList.add(currentUserZuid);
            }
            userList.addAll(documentOpenList);
        }
        else
        {
            userList = new ArrayList<>();
            userList.add(zuid);
        }
        // This stays null. getNamesForZuid reassigns only its own parameter, so each remote "$"
        // user triggers a fresh fetch of the remote sessions.
        HashMap remotedisplayNames=null;
        JSONObject shareListObject=null;
        JSONObject shareListObjects= new JSONObject();
        Iterator<String> iterator=userList.iterator();
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        JSONObject userSettings = fileApi.getUserSettings(userBean.getCurrentUserZuidString());
        while(iterator.hasNext() ){
            zuid =iterator.next();
            // The "public" entry is not a real user and gets no user info.
            if(zuid.equals("public")){
                continue;
            }

            // The list can hold duplicates, because participants, online users and opened users
            // are merged. Only the first occurrence of a zuid is processed.
            if (shareListObjects.has(zuid)) {
               continue;
            }
            try {
                JSONObject names = getNamesForZuid(zuid, userBean, importUserNames, remotedisplayNames);
                String fullName = names.optString("fullName", null);
                String nickName = names.optString("nickName", null);
                JSONObject transliterationSettings = docTranslitSettings.optJSONObject(zuid);
                int userTcview = docTcview.optInt(zuid,WriterConstants.TRACK_CHANGES.DEFAULT_TC_VIEW);
                String color =getUserColor(userBean, zuid, zuidColors);
                JSONObject proofing = null;
                // Proofing data is resolved only for the requesting user. Every other entry
                // carries null proofing.
                if (currentUserZuid.equals(zuid)) {
                    proofing = getUserProofingData(userBean, zuid, zuidProofingData);
                }
                // -1 means no recorded closing time for this user.
                long lastClosedTIme = usersLastClosedTime.optLong(zuid, -1);
                int onlineStatus = onlineUsers.contains(zuid) ? 1 : 0;
                String uuid  = uuids.optString(zuid);
                int editorMode = editorModes.optInt(zuid,1);
                JSONObject appConfig = getAppConfig(userBean.getAppRoleInfo());
                JSONObject editorOptions = AppSettingsUtil.getEditorOptions(appConfig);
                // An editor_mode in the app configuration overrides every per-user editor mode
                // stored on the document.
                if(editorOptions.has("editor_mode")){
                    editorMode = editorOptions.optInt("editor_mode");
                }
                // These fallbacks come from the current user's settings, which were fetched once
                // before the loop. They apply to every zuid that has no document-level zoom or
                // page view value.
                String userZoomValueInSetting = userSettings.optString("zoomfactor", "1.0");
                int userPageViewType = userSettings.optInt("pageview_type", 1);
                String zoomfactor = zoomFactorSettings.optString(zuid, userZoomValueInSetting);
                int pageview_type = pageviewTypeSettings.optInt(zuid, userPageViewType);
                boolean showPane = showNavigtionPane.optBoolean(zuid);
                boolean pinPane = pinNavigationPane.optBoolean(zuid);
                boolean showBookmarkIcon = bookmarkvisibility.optBoolean(zuid, true);
                shareListObject = ZWCommonUtil.getUserInfoObject(color, fullName, onlineStatus, uuid, editorMode, zoomfactor,pageview_type, lastClosedTIme, 
                    showPane, showBookmarkIcon, nickName,proofing, transliterationSettings, userTcview, pinPane);
                shareListObjects.put(zuid, shareListObject);
            
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "ZUID: "+currentUserZuid+" DOCID: "+docId+ "EXCEPTION IN GETTING GETTING USER DETAILS. Exception: ", e);
                ExceptionMailBean mailBean = new ExceptionMailBean(docId, userBean.getResourceId(), e, String.valueOf(416),"GET_USERMODE","WRITER");
                JSONObject addInfo = new JSONObject();
                addInfo.put("zuid", zuid);
                mailBean.setAdditionalInfo(addInfo);
                GeneralUtils.sendExceptionMail(mailBean, userBean);
            }  
        }
        // The id mapping is added after all user entries exist, so it can work on the complete
        // result.
        if(documentInfo.has("USERID_INFO")){
            RemoteAPIUtil.fillUserIdMapping(userBean, documentInfo, shareListObjects);
        }
        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DOCUMENT USER DETAILS COMPLETED, LENGTH: {2}",new Object[]{currentUserZuid,docId,shareListObjects.length()});
        return shareListObjects;
    }

    public static JSONObject getNamesForZuid(String zuid, DocumentDetailsBean docDetails, JSONObject importUserNames, HashMap remotedisplayNames)
    {
        String fullName = null;
        String nickName = null;
        // A "$" prefix marks a guest or remote session user. Remote documents resolve the name
        // from session display names, then imported names, then "Guest".
        if(zuid.startsWith("$"))
        {
            try {
                if(docDetails.isRemote())
                {
                    if(remotedisplayNames==null)
                    {
                        remotedisplayNames = new HashMap();
                        OfficeIntegratorInterface connector = RemoteAPIUtil.getConnector(docDetails.getDocumentManagement());
                        List<RemoteSessionBean> remoteUsers = connector.getRemoteSessions(docDetails.getOwnerZuidString(), docDetails.getResourceId(), -1);
                        if(remoteUsers!=null && remoteUsers.size()>0)
                        {
                            int j = remoteUsers.size();
                            for(int i = 0; i < j; i++)
                            {
                                RemoteSessionBean currentSessionInfo = remoteUsers.get(i);
                                JSONObject userInfo = currentSessionInfo.getUserInfo();
                                // Session display names are keyed by collaboration_user_name,
                                // which is matched against the "$" zuid below.
                                remotedisplayNames.put(userInfo.optString("collaboration_user_name"), userInfo.optString("display_name"));
                            }
                        }
                    }
                    if(remotedisplayNames.containsKey(zuid))
                    {
                        fullName = (String) remotedisplayNames.get(zuid);
                    }
                    else if(importUserNames.has(zuid))
                    {
                        fullName = importUserNames.optString(zuid);
                    }
                    else
                    {
                        fullName="Guest";
                    }
                }
                else
                {
                    fullName = getGuestUserName(docDetails.getResourceId(), zuid, docDetails.getDocumentManagement());
                }
            }
            catch (Exception ex)
            {
                fullName = "Guest";
                LOGGER.log(Level.WARNING, "Exception in getting username for remote ", ex);
            }
        }
        else if(zuid.startsWith("I") || zuid.startsWith("MIG_"))
        {
            fullName = importUserNames.optString(zuid);
        }
        else
        {                
            // In a remote document, any user without the "$" prefix is shown as "Guest".
            if(docDetails.isRemote())
            {
                fullName="Guest";
            }
            else if("template".equals(zuid))
            {
                fullName ="template";
            }
            else
            {
                try
                {
                    ZWIAMUser user = userMap.get(zuid);
                    if(user == null)
                    {
                        user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                        userMap.put(zuid, user);
                    }
                    // A user that IAM cannot find gets empty names rather than absent ones.
                    if(user == null)
                    {
                        LOGGER.log(Level.INFO, "ZUID: {0} RESOURCEID: {1} USER OBJECT IS NULL",new Object[]{zuid,docDetails.getResourceId()});
                        fullName = "";
                        nickName = "";
                    }
                    else
                    {
                        fullName = user.getFullName();
                        nickName = user.getDisplayName();
                    }
                    
                }
                catch (Exception e)
                {
                    LOGGER.log(Level.WARNING, "Exception in getting login user name", e);
                }
            }
        }
        // JSONObject.put with a null value removes the key, so the names are left out entirely
        // after an IAM exception. Callers then read them with a null default.
        return new JSONObject().put("fullName", fullName).put("nickName", nickName);
    }

    public static String getUserColor(DocumentDetailsBean docBean, String zuid, JSONObject zuidColors) throws Exception {
        if (zuidColors != null && zuidColors.has(zuid)) {
            return zuidColors.optString(zuid);
        }
        String color = ZWRedisFactory.getInstance().getDocumentPool().getValueFromMap(RedisKeys.forColors(docBean.getResourceId()), zuid);
        if (color != null) {
            return color;
        }
        if (zuidColors == null) {
            zuidColors = new JSONObject();
        }
        // With a null or empty zuid this block is skipped, so the color still holds the null
        // returned by Redis.
        if (zuid != null && !zuid.equals("") && !zuidColors.has(zuid)) {
            JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean)
            .getUserSettings(zuid);
            color = userSettings.optString("USER_COLOR", null);
            if (color == null) {
                Long redisColorSize = ZWRedisFactory.getInstance().getDocumentPool()
                        .getMapLength(RedisKeys.forColors(docBean.getResourceId()));
                // The palette index is the count of colors already known for this document, so
                // each new user gets the next palette entry. For example, 3 colors in the document
                // data plus 2 in Redis gives start 5, which picks COLORS[5 % LENGTH].
                // Math.toIntExact throws if the Redis map length exceeds the int range.
                int start = zuidColors.length() +Math.toIntExact(redisColorSize);
                color = (String) ZWCommonConstants.USERCOLORS.COLORS.get((start++) % ZWCommonConstants.USERCOLORS.LENGTH).get("color");
            }
        }
        // Whatever color was chosen is written back to the Redis map, so later calls for this zuid
        // return at the Redis lookup above. A color taken from the document JSON returns earlier
        // and is never written here.
        boolean isSetColor = ZWRedisFactory.getInstance().getDocumentPool().setMapValue(RedisKeys.forColors(docBean.getResourceId()), zuid, color);
        LOGGER.log(Level.INFO, "DDEBUG:: 10.User color set in redis: {0}", zuid);
        LOGGER.log(Level.INFO, " Redis color value set for zuid: {0} color: {1} isSet: {2}", new Object[] { zuid, color, isSetColor });
        return color;

    }


    public static JSONObject getUserProofingData(DocumentDetailsBean docBean, String zuid, JSONObject userProofingData) throws Exception {
        if (userProofingData == null) {
            userProofingData = new JSONObject();
        }
        // optJSONObject returns the object held inside userProofingData, so the defaults filled
        // below are also written into the caller's proofing data.
        JSONObject proofingData = userProofingData.has(zuid) && userProofingData.optJSONObject(zuid) != null
                ? userProofingData.optJSONObject(zuid)
                : new JSONObject();
        JSONObject configurations = proofingData.optJSONObject("configurations");
        // The stored per-user values win. Any key that is missing is filled from the document
        // settings of the app role, and absent settings become false.
        JSONObject userSettings = ZWApiFactory.getInstance().getZWFileApi(docBean).getDocumentSetting(docBean.getAppRoleInfo());
        if (configurations == null) {
            configurations = new JSONObject();
        }
        if (!proofingData.has("sp")) {
            proofingData.put("sp", userSettings.optBoolean("sp"));
        }
        if (!proofingData.has("grammar")) {
            proofingData.put("grammar", userSettings.optBoolean("grammar"));
        }
        if (!configurations.has("ignoreuppercase")) {
            configurations.put("ignoreuppercase", userSettings.optBoolean("sp_ignoreuppercase"));
        }
        if (!configurations.has("ignoremixedcase")) {
            configurations.put("ignoremixedcase", userSettings.optBoolean("sp_ignoremixedcase"));
        }
        if (!configurations.has("ignorenumbered")) {
            configurations.put("ignorenumbered", userSettings.optBoolean("sp_ignorenumbered"));
        }
        if (!configurations.has("wordyphrases")) {
            configurations.put("wordyphrases", userSettings.optBoolean("wq_wordyphrases"));
        }
        if (!configurations.has("rephrasablesentences")) {
            configurations.put("rephrasablesentences", userSettings.optBoolean("wq_rephrasablesentences"));
        }
        if (!configurations.has("improperwordchoices")) {
            configurations.put("improperwordchoices", userSettings.optBoolean("wq_improperwordchoices"));
        }
        if (!configurations.has("informalwriting")) {
            configurations.put("informalwriting", userSettings.optBoolean("wq_informalwriting"));
        }
        if (!configurations.has("noninclusivelanguage")) {
            configurations.put("noninclusivelanguage", userSettings.optBoolean("wq_noninclusivelanguage"));
        }
        proofingData.put("configurations", configurations);
        return proofingData;
    }

    /**
     * The entries keep the order of the palette used for index-based assignment in getUserColor.
     */
    public static JSONArray getAllUserColors() {
        JSONArray userColorArray = new JSONArray();
        int len = ZWCommonConstants.USERCOLORS.COLORS.size();
        for (int i = 0; i < len; i++) {
            Hashtable userColor = ZWCommonConstants.USERCOLORS.COLORS.get(i);
            JSONObject userColorObj = new JSONObject();
            userColorObj.put("color", userColor.get("color"));
            userColorObj.put("lightColor", userColor.get("lightColor"));
            userColorArray.put(userColorObj);
        }
        return userColorArray;
    }
    
    public static String getLockedVersionIdContent(DocumentDetailsBean userBean)
    {
        String owner = userBean.getOwnerZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String versionId = null;
        try
        {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            HashMap hm = documentMgmtApi.getLockedResourceInfo(owner, resourceId);
            // A version id is produced only while the resource is locked. Unlocked resources and
            // errors yield null.
            if (hm != null && hm.get("LOCKED_BY") != null)
            {
                String majVersion = documentMgmtApi.getTopVersion(owner, resourceId, false);
                versionId = documentMgmtApi.getVersionIDForEditor(owner, resourceId, majVersion);
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} RESOURCEID IS LOCKED, LOCKED VERSIONID: {2}", new Object[]{owner,docId,versionId});
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "ZUID: "+owner+" DOCID: "+docId+ "EXCEPTION IN CHECKING LOCKED VERSION Exception: ", e);
        }
        return versionId;
    }

    public static JSONObject getDBTopVersionContent(DocumentDetailsBean docDetails)
    {
        String versionId = null;
        try
        {
            // If the top version id cannot be found, null is passed on to readContent. Any
            // exception there yields an empty object.
            versionId = getFileTopVersionId(docDetails);
            return DocUtil.readContent(docDetails, versionId);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception in getting top version content. ", e);
            return new JSONObject();
        }
    }

    public static String getFileTopVersionId(DocumentDetailsBean docDetails) 
    {
        String versionStr = null;
        try {
            if(docDetails.isRemote())
            {
                // Only the first entry of the range 0 to 1 is used. If it has no version id, its
                // numeric version is returned as a string instead.
                List<ZWFileVersionInfo> versionInfo = ZWApiFactory.getInstance().getZWFileApi(docDetails).getFileVersionsInfo(docDetails.getOwnerZuidString(), docDetails.getDocumentId() , 0 , 1);
                versionStr = versionInfo.get(0).getVersionId();
                if(versionStr == null)
                {
                    versionStr = String.valueOf(versionInfo.get(0).getVersion());
                }
            }
            else
            {
                ZWVersionInfo versionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails).getTopVersionInfo(docDetails.getOwnerZuidString(),docDetails.getResourceId(),true,true);
                versionStr = versionInfo.getVersionId();
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting top version ID. ", e);
        }
        LOGGER.log(Level.INFO, "LATEST VERSION ID FROM DB:{0}",new Object[]{versionStr});
        return versionStr;
    }

    public static JSONObject getContentFromVersionId(DocumentDetailsBean docDetails, String versionId) {

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} Getting content from versionId called. VersionID: {2}",new Object[]{docDetails.getCurrentUserZuidString(), docDetails.getDocumentId(),versionId});
        JSONObject content = null;
        try {
            ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
            byte[] contentBytes = null;
            contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), versionId);
            // A remote document may not have this version id. The id is then read as a numeric
            // version, for example "3.02", and a non-numeric id fails into the fallback below.
            if(docDetails.isRemote() && contentBytes == null){ // Remote doc without version id case
                LOGGER.log(Level.INFO, "Remote doc without version id case.");
                double remoteVersion = Double.parseDouble(versionId);
                contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), remoteVersion);
            }
            // Stored content is expected to be UTF-8 encoded JSON.
            String fileContent =new String(contentBytes,"UTF-8");
            content = new JSONObject(fileContent);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting content using version ID. ", e);
            try {
                LOGGER.log(Level.INFO,  "GETTING MISMATCHED VERSIONID FROM DOCS. THIS CASE SHOULD NOT OCCUR. RID: {0} VERSIONID: {1}",new Object[]{docDetails.getResourceId(),versionId});
                ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
                double topVersion = fileVersionApi.getTopMostVersion(docDetails.getOwnerZuidString(),docDetails.getDocumentId());
                byte[] contentBytes = null;
                contentBytes = fileVersionApi.getContentBytes(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), topVersion);
                String fileContent =new String(contentBytes,"UTF-8");
                content = new JSONObject(fileContent);
                LOGGER.log(Level.INFO,  "GETTING VERSION CONTENT USING VERSION. VERSION:{0} CONTENT LENGTH: {1}",new Object[]{topVersion,content.length()});
                return content;
            } catch (Exception e1) {
                LOGGER.log(Level.WARNING, "Exception in getting form zfs top version also. ", e1);
                return null;
            }

        }
        return content;
    }

    public static Version getVersionFromContent(JSONObject content)
    {
        Version ver = null;
        if(content != null)
        {
            // A missing "ver" or "rev" reads as 0.
            long version = content.optLong("ver");
            int revision = content.optInt("rev");
            ver =  new Version(version,revision);
        }
        return ver;
    }

    public static double constructVersion(long version, int revision)
    {
        double filePath = 0;
        // Version 5 with revision 3 gives 5.03. A revision of 100 or more carries into the whole
        // part, so 5 with 120 gives 6.2.
        filePath = version + (0.01 * revision);
        return filePath;
    }

    public static double constructDBVersion(long version, int revision) throws Exception
    {
        double filePath = 0;
        // This uses three decimal places before rounding. For example, 5 with revision 30 gives
        // 5.03, and 5 with revision 3 gives 5.003 before the rounding call.
        filePath = version + (0.001 * revision);
        return CommonUtils.roundDouble(filePath, 2);
    }
}
