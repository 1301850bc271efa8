/*
 * Keeps each org's custom role definitions in one JSON file in file storage and answers permission
 * lookups from it. The path comes from getCustomRoleFilePath, and the four file helpers each get a
 * ZWFileApi for the given DocumentManagement from ZWApiFactory and call it with the same org id,
 * "-1" and writer service type. The stored shape is {"roles":{"customroles":{name:{...}}}}.
 * putOrgRolePermission flattens that map into an array of role objects, each tagged with
 * role_name, which getPermissions, getRoleDetails and getcustomRoleList search. putPermission
 * reads the file, merges one role in and writes the whole JSON back. The only state is the logger
 * and the path constant.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoleAndPermissionUtil {
    /**
     * The logger object
     */
    private static final Logger                                  LOGGER                 = Logger
	    .getLogger(RoleAndPermissionUtil.class.getName());
    
    /**
     * Relative file name only: every org gets the same name under its own org id folder.
     */
    private static final String FILEPATH="roleandviewconfiguration.json";
    

	
	/**
	 * <p>
	 * This method returns the role permission details of each org
	 * </p>
	 * @param orgId
	 *            orgId for which the details is displayed
	 * @throws Exception
	 *             if any error occurs
	 **/
	public static JSONObject putOrgRolePermission(JSONObject fileContent,String orgId) throws Exception {
		
		// A file without "roles" is treated as holding no roles, so the result is an empty
		// "customroles" array rather than an error.
		JSONObject rolesFileContent = fileContent.optJSONObject("roles");
		 if (rolesFileContent == null){
			 rolesFileContent = new JSONObject();
		 }
		 JSONObject customRolesFileContent = rolesFileContent.optJSONObject("customroles");
		 JSONArray orgIdcustomRoleDetails = new JSONArray() ;
		 JSONArray customRoleKeys = new JSONArray();
		// org.json's names() returns null for an object with no keys, so the guard leaves
		// customRoleKeys as an empty array and the loop is skipped.
		if (customRolesFileContent != null && customRolesFileContent.names() != null) {
			customRoleKeys = customRolesFileContent.names();
		}
		 for (Object i : customRoleKeys) {
			String role = (String) i;
			 // The returned objects are the same instances held in fileContent, so adding
			 // role_name here also changes the caller's fileContent in place.
			 JSONObject userRole = customRolesFileContent.optJSONObject(role);
			 userRole.put("role_name", role);
			 orgIdcustomRoleDetails.put(userRole);
		 }
		 JSONObject result = new JSONObject();
		 // Output shape is {"customroles":[{...,"role_name":"Editor"}, ...]}, in whatever key
		 // order the JSON object yields.
		 result.put("customroles", orgIdcustomRoleDetails);
		 return result;
	}

    

    /**
     * <p>
     * This method returns the permission details of each ZWRole
     * </p>
     * @param appRole
     *            ZWRole role for which permission details is required
     * @param userBean
     *            document details of the user
     * @return list of permissions for the role, or null if they could not be
     *         determined
     * @throws Exception
     *             if any error occurs
     */
    public static List<String> getPermissions(AppRoleInfoBean appRole,
	    DocumentDetailsBean userBean) throws Exception {
    	String orgId = null;
    	try {
    		// Remote documents look up roles under the space id, others under the owner's zuid;
    		// the chosen value becomes the folder of the role file.
    		if(userBean.isRemote()) {
    			orgId = userBean.getZFSSpaceId();
    		}
    		else {
    			orgId = userBean.getOwnerZuidString();
    		}
    		if(orgId==null) {
    			return null;
    		}
    		
            JSONObject fileContent = readCustomRoleFile(orgId,userBean.getDocumentManagement());
            // A missing file also lands here, because readCustomRoleFile returns an empty object
            // when the file does not exist.
            if(fileContent.length()==0){
            	LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]{orgId});
                return null;
            }
            JSONObject orgIdRolePermission = putOrgRolePermission(fileContent, orgId);
            if(orgIdRolePermission==null){
            	return null;
            }
            List<String> permission = null;
            JSONArray customroles = orgIdRolePermission.optJSONArray("customroles");
            // The loop does not break, so the last match wins; role names are keys of one JSON
            // object, so at most one entry matches.
            for (int i = 0; i < customroles.length(); i++) {
    			JSONObject specificcustomRole = customroles.getJSONObject(i);
    			if(specificcustomRole.get("role_name").equals(appRole.getRole())){
    				// Expects each role entry to hold a "permission" array; a missing array throws
    				// and is caught below, returning null.
    				permission = CommonUtils.convertJSONArrayToList(specificcustomRole.getJSONArray("permission"));
    			}
            }
            // An empty permission list is handled like an undefined role, so a role defined with
            // no permissions still gets the fallback set.
            if (permission == null || permission.size()==0) {
    		LOGGER.log(Level.INFO, "Role :{0} is not  defined in the ORGID : {1}", new Object[]{appRole.getRole(), orgId});	
    		// Fall back to the read-only role's permissions
    		AppRoleInfoBean readOnlyAppRole = new AppRoleInfoBean(appRole.getAppName(),appRole.getDocumentType(),"SHAREDREAD",appRole.getService(),null);
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
    		permission = documentMgmtApi.getPermissions(readOnlyAppRole, userBean);
        	}
            return permission;
            
    	}catch (Exception e) {
    		LOGGER.log(Level.INFO, "Exception in Getting Permission for customrole ",e);
    		return null;
		}
}
    
    public static boolean putPermission(String orgId,JSONObject jsonObject,DocumentManagement documentManagement) throws Exception{
    	// getString throws when role_name is absent, before anything is read or written.
    	String roleName = jsonObject.getString("role_name");
    	boolean result =false;
    	if(isCustomRoleFileExist(orgId,documentManagement)){
    		LOGGER.log(Level.INFO, "New Role : {0} Added to the OrgId : {1} ",new Object[]{roleName,orgId});
    		JSONObject fileContent = readCustomRoleFile(orgId,documentManagement);
    		JSONObject rolesFileContent = fileContent.optJSONObject("roles");
    		if(rolesFileContent==null){
    			rolesFileContent = new JSONObject();
    		}
   		 JSONObject customRoleContent = rolesFileContent.optJSONObject("customroles");
   		if(customRoleContent==null){
   			customRoleContent = new JSONObject();
   		}
    		// The name becomes the map key, so it is stripped from the body; this also changes the
    		// caller's jsonObject.
    		jsonObject.remove("role_name");
    		// put replaces an existing role of the same name, so this call both adds and updates
    		// roles.
    		customRoleContent.put(roleName, jsonObject);
   		 rolesFileContent.put("customroles",customRoleContent);
    		fileContent.put("roles",rolesFileContent);
    		LOGGER.log(Level.INFO, "Saving the CustomRole File After Adding a new CustomRole : {0} to the orgId: {1} ",new Object[]{roleName, orgId});
    		LOGGER.log(Level.INFO, "Creating a New File for the ORGID : {0} and Adding a New CustomRole : {1} ",new Object[]{orgId,roleName});
            // The returned value is only the save status from addDFile.
            result =  saveCustomRoleFile(orgId,documentManagement,fileContent.toString());
            putOrgRolePermission(fileContent,orgId);
            return result;  
    	}
    	else{
    		// With no file yet, a fresh structure containing only this role is written.
    		JSONObject fileContent = new JSONObject();
    		JSONObject roleFileContent = new JSONObject();
    		JSONObject customRoleFileContent = new JSONObject();
    		jsonObject.remove("role_name");
    		customRoleFileContent.put(roleName,jsonObject);
    		roleFileContent.put("customroles",customRoleFileContent);
    		fileContent.put("roles",roleFileContent);
    		LOGGER.log(Level.INFO, "No Existing File For the ORGID : {0} Creating a New File for the ORGID : {0} ",new Object[]{orgId});
    		result =  saveCustomRoleFile(orgId,documentManagement,fileContent.toString());
    		putOrgRolePermission(fileContent,orgId);
    		return result;
    	}
    }
    
    
    public static JSONObject getRoleDetails(String orgId,String roleName,DocumentManagement documentManagement) throws Exception{
    	JSONObject fileContent = readCustomRoleFile(orgId,documentManagement);
    	// An empty or missing file gives error message 8700, the same code used below when the
    	// named role is not found.
    	if(fileContent.length()==0){
        	LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]{orgId});
            return WriterConstants.ROLEANDPERMISSION.getErrorMessage("8700");
        }
        JSONObject orgRolePermissionMap = putOrgRolePermission(fileContent, orgId);
        JSONObject result = null;
        if(orgRolePermissionMap !=null){
    	JSONArray customRolesDetails = orgRolePermissionMap.optJSONArray("customroles");
    	if(customRolesDetails!=null){
    		for(int i =0 ;i < customRolesDetails.length(); i++){
    			JSONObject roleDetails = customRolesDetails.getJSONObject(i);
    			// Exact, case-sensitive match on the name; the first match is returned with its
    			// role_name field included.
    			if(roleDetails.getString("role_name").equals(roleName)){
				result = roleDetails;
				break;
    			}
    		}
    		if(result ==null){
    			LOGGER.log(Level.INFO,"No CustomRole named : {0} for the orgId : {1}",new Object[]{roleName,orgId});
    			result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8700");
    		}
    	}else{
    		LOGGER.log(Level.INFO,"No CustomRole defined for the orgId : {0}",new Object[]{orgId});
			// Error 8693 is used when the flattened result has no "customroles" array.
			result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8693");
    	}
        return result;
        }else  if(isCustomRoleFileExist(orgId,documentManagement)){
        	JSONObject fileContent1 = readCustomRoleFile(orgId,documentManagement);
        	putOrgRolePermission(fileContent1,orgId);
        	return putOrgRolePermission(fileContent1,orgId);
        }
        result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8702");
        return result;
    }
    
    public static List<String> getcustomRoleList(String orgId,DocumentManagement documentManagement) throws Exception{
    	List<String> customRoleList = new ArrayList<>();
    	// Existence is checked first so a missing file is logged separately; readCustomRoleFile
    	// checks existence again on its own.
    	if(isCustomRoleFileExist(orgId, documentManagement)){
        	JSONObject fileContent = readCustomRoleFile(orgId,documentManagement);
        	if(fileContent.length()==0){
            	LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]{orgId});
                return customRoleList;
            }
        	JSONObject roles = putOrgRolePermission(fileContent, orgId);
        	if(roles!=null){
        		JSONArray customRoles = roles.optJSONArray("customroles");
        		if(customRoles !=null){
        			for (int i = 0; i < customRoles.length(); i++) {
        				// Names come out in the JSON object's key order, which org.json does not
        				// guarantee to be insertion or alphabetical order.
        				String role_name = customRoles.getJSONObject(i).getString("role_name");
        				customRoleList.add(role_name);
        			}
        		}else{
        			LOGGER.log(Level.INFO, "No Customrole Defined in the orgId  : {0}  ",new Object[]{orgId});
        		}
        		return customRoleList;
        	}
        }
    	else{
    		LOGGER.log(Level.INFO, "There is no Customrole file for the orgId : {0}",new Object[]{orgId});
    	}
    	return customRoleList;
    	
    }
    
    public static String getCustomRoleFilePath(String orgId){
    	// For example orgId "123" gives "123/roleandviewconfiguration.json" where the separator is
    	// "/"; File.separator makes it platform dependent.
    	return orgId+File.separator +FILEPATH;
    }
    
    public static boolean isCustomRoleFileExist(String orgId ,DocumentManagement documentManagement) throws Exception{
    	boolean isFileExist = false;
    	String filePath = getCustomRoleFilePath(orgId);
    	ZWFileApi zwDFileApi =  ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		isFileExist = zwDFileApi.isDFileExist(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		LOGGER.log(Level.INFO, "File exist status for the orgId : {0} is : {1}",new Object[]{orgId,isFileExist});
		return isFileExist;
    }
    
    public static JSONObject readCustomRoleFile(String orgId ,DocumentManagement documentManagement) throws Exception{
    	String filePath = getCustomRoleFilePath(orgId);
    	ZWFileApi zwDFileApi =  ZWApiFactory.getInstance().getZWFileApi(documentManagement);
    	JSONObject result = new JSONObject();
    	// A missing file yields an empty JSONObject, which callers read as "no roles defined".
    	if(zwDFileApi.isDFileExist(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)){
    	byte[] str =  zwDFileApi.getDFile(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,filePath);
    	// Decodes with the platform default charset, matching getBytes() in saveCustomRoleFile
    	// only when both run with the same default.
    	String responsestr = new String(str);
    	// Content that is not a JSON object makes this throw, and the exception reaches the
    	// caller.
    	result = new JSONObject(responsestr);
    	LOGGER.log(Level.INFO, "File content for the orgId :{0} is : {1}",new Object[]{orgId,result});
    	}
    	return result;
    }
    
    public static boolean saveCustomRoleFile(String orgId,DocumentManagement documentManagement ,String fileContent) throws Exception{
    	boolean isFilesave = false;
    	String filePath = getCustomRoleFilePath(orgId);
    	ZWFileApi zwDFileApi =  ZWApiFactory.getInstance().getZWFileApi(documentManagement);
    	// The whole JSON text is sent in one call, and the boolean from addDFile is passed back
    	// unchanged.
    	isFilesave = zwDFileApi.addDFile(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, fileContent.getBytes());
    	LOGGER.log(Level.INFO, "File save status for the orgId : {0} is : {1}",new Object[]{orgId,isFilesave});
    	return isFilesave;
    }
    
    public static boolean deleteCustomRoleFile(String orgId,DocumentManagement documentManagement) throws Exception{
    	boolean isFileDelete = false;
    	String filePath = getCustomRoleFilePath(orgId);
    	ZWFileApi zwDFileApi =  ZWApiFactory.getInstance().getZWFileApi(documentManagement);
    	// Removes the whole role file for the org, so every custom role of that org goes with it.
    	isFileDelete = zwDFileApi.deleteDFileWithoutRetention(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
    	LOGGER.log(Level.INFO, "File delete status for the orgId : {0} is : {1}",new Object[]{orgId,isFileDelete});
    	return isFileDelete;
    }   

}
