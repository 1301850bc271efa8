package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Design Library Util is a class to save, fetch and remove template design objects stored as ZFS DFiles.
 */
public class DesignLibraryUtil {

    private static final Logger LOGGER = Logger.getLogger(AdminSettingsUtil.class.getName());

    /**
     * This util function is to save template design obj for ResourceId in ZFS DFile.
     * @param zid zid of the dfile
     * @param resourceId resourceId of the dfile
     * @param designObj design from client to save
     * @return true when save completed
     * @throws Exception when error occurs
     */
    public static boolean saveDesignObj(String zid, String resourceId, JSONObject designObj) throws Exception {
        // Every failure inside this method is caught and logged, so callers get false instead of
        // an exception.
        boolean saveStatus = false;
        try {
            if(!isValidZid(zid)) {
                LOGGER.log(Level.WARNING, "ZID :{0} INVALID IN SAVING DESIGN",  new Object[]{zid});
            }
            String filePath = getDesignObjFileName(resourceId);
            DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            // Design files are stored under doc id "-1", so each zid holds at most one file per
            // resource id and saving again targets the same file name.
            saveStatus = zwDFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, ((designObj.toString()).getBytes("UTF-8")), true);
            LOGGER.log(Level.INFO, "DESIGN OBJ FILE SAVED FOR ZID:{0}, RID:{1}, STATUS :{2}",  new Object[]{zid, resourceId, saveStatus});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING DESIGN", exp);
        }
        return saveStatus;
    }

    /**
     * this function is used to get the template design object
     * @param zid zid of the dfile
     * @param resourceId rid of the dfile
     * @return JSONObject the required JSONobject of the file
     * @throws Exception when error occurs
     */
    public static JSONObject getDesignObj(String zid, String resourceId) throws Exception {
        JSONObject designObj = null;
        try {
            // Unlike save and remove, an invalid zid ends the fetch here and returns null without
            // calling ZFS.
            if(!isValidZid(zid)) {
                LOGGER.log(Level.INFO, "ZID GIVEN NULL IN GETTING DESIGN");
                return designObj;
            }
            DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            LOGGER.log(Level.INFO, "GET DESIGN OBJ STARTED FOR ZID: {0}:: ", new Object[]{zid});
            String designObjFilePath = getDesignObjFileName(resourceId);
            // A missing file, null content and any read or parse error all return null, so callers
            // cannot tell these cases apart.
            if(zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, designObjFilePath)) {
                byte[] desingnObjBytes = zwDFileApi.getDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, designObjFilePath);
                if(desingnObjBytes != null) {
                    // Stored bytes are decoded as UTF-8 before being parsed as JSON.
                    designObj = new JSONObject(new String(desingnObjBytes, "UTF-8"));
                    LOGGER.log(Level.INFO, "DESIGN OBJ FOUND FOR RID: {0} IN ZID: {1}:: ", new Object[]{resourceId, zid});
                } else {
                    LOGGER.log(Level.INFO, "DESIGN OBJ NULL FOR RID: {0} IN ZID: {1}:: ", new Object[]{resourceId, zid});
                }
            } else {
                LOGGER.log(Level.INFO, "DESIGN OBJ NOT FOUND FOR RID: {0} IN ZID: {1}:: ", new Object[]{resourceId, zid});
            }
        } catch(Exception exp) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING DESIGN OBJ :: ", exp);
        }
        return designObj;
    }


    /***
     * this util function is to remove dfile from zfs ----> will not be there in trash
     * @param zid the zid of the dfile
     * @param resourceId rid of the dfile
     * @return status of the delete
     * @throws Exception when error occures
     */
    public static boolean removeDesignObj(String zid, String resourceId) throws Exception {
        boolean deleteStatus = false;
        try {
            if(!isValidZid(zid)) {
                LOGGER.log(Level.WARNING, "ZID :{0} INVALID IN REMOVING DESIGN",  new Object[]{zid});
            }
            String filePath = getDesignObjFileName(resourceId);
            DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            // The file is deleted without retention, so it does not go to trash. Both a false
            // result and a caught exception return false.
            deleteStatus = zwDFileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
            LOGGER.log(Level.INFO, "DESIGN OBJ REMOVE STATUS FOR ZID:{0}, RID:{1}, STATUS :{2}",  new Object[]{zid, resourceId, deleteStatus});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVING DESIGN", exp);
        }
        return deleteStatus;
    }


    /**
     * This util function is used to check If given String is a valid Zid.
     * @param zid String supposed to be a zid
     * @return true when valid zid
     */
    private static boolean isValidZid(String zid) {
        boolean isValid = true;
        try {
            // Null, empty and "-1" are rejected. "-1" is the same value these methods pass as the
            // doc id.
            if(zid == null || zid.isEmpty() || "-1".equals(zid)) {
                isValid = false;
            }
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING VALID ZID", exp);
        }
        return isValid;
    }

    /**
     * Returns the template design object file name for given resource id
     * @param resourceId of the resource
     * @return design obj file name
     */
    public static String getDesignObjFileName(String resourceId) {
        // Example: resource id "abc" gives "abc_design.json". A null resource id gives
        // "null_design.json".
        return resourceId + "_design.json";
    }
}
