/*
 * Stores, reads and deletes one JSON design object per resource as a file in the file store, named
 * by getDesignObjFileName. Each public method builds a DocumentManagement for the ZOHODOCS
 * manager, gets a ZWFileApi from ZWApiFactory and calls it with the given zid, "-1" and the writer
 * service type. A saved design is found again only when get and remove pass the same zid and
 * resource id. Every public method catches its own exceptions, logs them and returns false or null
 * instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.DesignValidator;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DesignLibraryUtil {
	
	private static final Logger LOGGER = Logger.getLogger(AdminSettingsUtil.class.getName());

	/**
	 * Method for saving design object to FS
	 * @param zid
	 * @param resourceId
	 * @param designObj
	 * @return success status
	 * @throws Exception
	 */
	
	public static boolean saveDesignObj(String zid,String resourceId, JSONObject designObj) throws Exception{
		// Stays false unless addDFile reports success, so a failed validation or any exception
		// yields false.
		boolean saveStatus = false;
		try {
			// An invalid zid is only logged here; the save still goes on with it.
			if(!isValidZid(zid)) {
				LOGGER.log(Level.WARNING, "ZID :{0} INVALID IN SAVING DESIGN",new Object[] { zid });
			}
			DesignValidator designValidatorObj = new DesignValidator(designObj);
			// Validation runs before any file access, so a design that fails it is never written;
			// the thrown exception is caught below and the method returns false.
			if (!designValidatorObj.isValidDesign()) {
				LOGGER.log(Level.WARNING, "Corrupted Design - Design validation failed");
				throw new Exception("Corrupted Design - Design validation failed");
			}
			String filePath = getDesignObjFileName(resourceId);
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The JSON text is stored as UTF-8 bytes, which getDesignObj decodes with the same
			// charset.
			saveStatus = zwDFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath,designObj.toString().getBytes("UTF-8"));
			LOGGER.log(Level.INFO, "DESIGN OBJ FILE SAVED FOR ZID:{0}, RID:{1}, STATUS :{2}",
					new Object[] { zid, resourceId,saveStatus });
		}catch(Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING DESIGN", exp);
		}
		return saveStatus;
	}
	
	/**
	 * Method for getting saved design object from file system. 
	 * 
	 * @param zid
	 * @param resourceId
	 * @return design json
	 * @throws Exception
	 */
	public static JSONObject getDesignObj(String zid, String resourceId) throws Exception {
		JSONObject designObj = null;
		try {
			// Unlike save and remove, reading stops early on an invalid zid and returns null.
			if (!isValidZid(zid)) {
				LOGGER.log(Level.INFO, "ZID GIVEN NULL IN GETTING DESIGN");
				return designObj;
			}
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);

			LOGGER.log(Level.INFO, "GET DESIGN OBJ STARTED FOR ZID: {0}:: ", new Object[] { zid });
			String designObjFilePath = getDesignObjFileName(resourceId);
			// The existence check comes before the read, so a missing file gives null without
			// going through the exception path.
			if (zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, designObjFilePath)) {
				byte[] desingnObjBytes = zwDFileApi.getDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
						designObjFilePath);
				if (desingnObjBytes != null) {
					// Bytes that are not valid JSON make this constructor throw; the catch below
					// then leaves the result null.
					designObj = new JSONObject(new String(desingnObjBytes, "UTF-8"));
					LOGGER.log(Level.INFO, "DESIGN OBJ FOUND FOR RID: {0} IN ZID: {1}:: ",
							new Object[] { resourceId, zid });
				} else {
					LOGGER.log(Level.INFO, "DESIGN OBJ NULL FOR RID: {0} IN ZID: {1}:: ",
							new Object[] { resourceId, zid });
				}
			} else {
				LOGGER.log(Level.INFO, "DESIGN OBJ NOT FOUND FOR RID: {0} IN ZID: {1}:: ",
						new Object[] { resourceId, zid });
			}

		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING DESIGN OBJ :: ", exp);
		}
		return designObj;
	}
	
	/**
	 * Method for removing design object from FS
	 * @param zid
	 * @param resourceId
	 * @return status
	 * @throws Exception
	 */
	public static boolean removeDesignObj(String zid,String resourceId) throws Exception {
		boolean deleteStatus = false;
		try {
			// As in saving, an invalid zid is only logged and the delete is still tried.
			if (!isValidZid(zid)) {
				LOGGER.log(Level.WARNING, "ZID :{0} INVALID IN REMOVING DESIGN", new Object[] { zid });
			}
			String filePath = getDesignObjFileName(resourceId);
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// The status from deleteDFileWithoutRetention is passed back as is.
			deleteStatus = zwDFileApi.deleteDFileWithoutRetention(zid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			LOGGER.log(Level.INFO, "DESIGN OBJ REMOVE STATUS FOR ZID:{0}, RID:{1}, STATUS :{2}",
					new Object[] { zid, resourceId,deleteStatus });
		}catch(Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVING DESIGN", exp);
		}
		return deleteStatus;
	}
	
	private static boolean isValidZid(String zid) {
		boolean isValid = true;
		try {
			// A zid is rejected when it is null, empty or exactly "-1"; for example "" and "-1"
			// give false while "123" gives true.
			if (zid == null || zid.isEmpty() || "-1".equals(zid)) {
				isValid = false;
			}
		}catch(Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING VALID ZID", exp);
		}
		return isValid;
	}
	
	/**
	 * Appends "_design.json" to the resource id, so "r42" becomes "r42_design.json"; a null id
	 * gives "null_design.json" through string concatenation.
	 */
	public static String getDesignObjFileName(String resourceId) {
		return resourceId + "_design.json";
	}
	
}
