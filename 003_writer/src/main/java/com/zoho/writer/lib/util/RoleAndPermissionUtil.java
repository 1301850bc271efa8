/*
 * Keeps each organization's custom roles in one JSON file stored through the file API at
 * orgId/roleandviewconfiguration.json. The file has the shape
 * {"roles":{"customroles":{roleName:{...,"permission":[...]}}}}. putOrgRolePermission flattens
 * that map into an array, adding role_name to each role, and the lookup methods scan that array.
 * putPermission reads, edits and rewrites the whole file. getPermissions resolves the organization
 * from the document and falls back to read-only shared permissions when a role has none.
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

public class RoleAndPermissionUtil
{

    private static final Logger LOGGER = Logger.getLogger(RoleAndPermissionUtil.class.getName());

    private static final String FILEPATH = "roleandviewconfiguration.json";

    /**
     * Always returns a new {"customroles":[...]} object, with an empty array when roles or
     * customroles is missing. For example,
     * {"roles":{"customroles":{"editor":{"permission":["read"]}}}} gives
     * {"customroles":[{"permission":["read"],"role_name":"editor"}]}. The role objects are shared
     * with fileContent, so role_name is added there too.
     */
    public static JSONObject putOrgRolePermission(JSONObject fileContent, String orgId) throws Exception
    {
        JSONObject rolesFileContent = fileContent.optJSONObject("roles");
        if (rolesFileContent == null)
        {
            rolesFileContent = new JSONObject();
        }
        JSONObject customRolesFileContent = rolesFileContent.optJSONObject("customroles");
        JSONArray orgIdcustomRoleDetails = new JSONArray();

        JSONArray customRoleKeys = new JSONArray();
        // names() returns null for an empty object, hence the guard.
        if (customRolesFileContent != null && customRolesFileContent.names() != null)
        {
            customRoleKeys = customRolesFileContent.names();
        }
        for (Object i : customRoleKeys)
        {
            String role = (String) i;
            // A role whose value is not a JSON object gives null here, and the put below then
            // throws.
            JSONObject userRole = customRolesFileContent.optJSONObject(role);
            userRole.put("role_name", role);
            orgIdcustomRoleDetails.put(userRole);
        }
        JSONObject result = new JSONObject();
        result.put("customroles", orgIdcustomRoleDetails);
        return result;
    }

    public static List<String> getPermissions(AppRoleInfoBean appRole, DocumentDetailsBean userBean) throws Exception
    {

        String orgId = null;
        try
        {
            // Remote documents use the space id as the organization id. Others use the owner's id
            // string.
            if (userBean.isRemote())
            {
                orgId = userBean.getZFSSpaceId();
            }
            else
            {
                orgId = userBean.getOwnerZuidString();
            }
            if (orgId == null)
            {
                return null;
            }
            // readCustomRoleFile throws when the file is missing or unparsable. The catch below
            // turns that into a null result.
            JSONObject fileContent = readCustomRoleFile(orgId, userBean.getDocumentManagement());
            if (fileContent.length() == 0)
            {
                LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]
                {
                    orgId
                });
                return null;

            }
            JSONObject orgIdRolePermission = putOrgRolePermission(fileContent, orgId);
            if (orgIdRolePermission == null)
            {
                return null;
            }
            List<String> permission = null;

            JSONArray customroles = orgIdRolePermission.optJSONArray("customroles");

            // Role names come from JSON object keys, so they are unique and at most one entry
            // matches.
            for (int i = 0; i < customroles.length(); i++)
            {

                JSONObject specificcustomRole = customroles.getJSONObject(i);
                if (specificcustomRole.get("role_name").equals(appRole.getRole()))
                {
                    // getJSONArray throws if the matching role has no permission array, which
                    // again leads to a null result.
                    permission = CommonUtils.convertJSONArrayToList(specificcustomRole.getJSONArray("permission"));

                }

            }
            // An empty list is treated like an unknown role, and the SHAREDREAD permissions for
            // the same app, document type and service are used.
            if (permission == null || permission.size() == 0)
            {
                LOGGER.log(Level.INFO, "Role :{0} is not  defined in the ORGID : {1}", new Object[]
                {
                    appRole.getRole(), orgId
                });
                AppRoleInfoBean readOnlyAppRole = new AppRoleInfoBean(appRole.getAppName(), appRole.getDocumentType(), "SHAREDREAD", appRole.getService(), null);

                ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
                permission = documentMgmtApi.getPermissions(readOnlyAppRole, userBean);
            }
            return permission;
        }
        catch (Exception e)
        {
            // Every failure is logged at INFO and reported as null, not thrown.
            LOGGER.log(Level.INFO, "Exception in Getting Permission for customrole ", e);
            return null;
        }
    }

    /**
     * Stores jsonObject as the role named by its role_name, replacing any role of that name, and
     * returns the save status. role_name is removed from the caller's jsonObject.
     */
    public static boolean putPermission(String orgId, JSONObject jsonObject, DocumentManagement documentManagement) throws Exception
    {
        // getString throws if role_name is absent, before any file access.
        String roleName = jsonObject.getString("role_name");
        boolean result = false;
        if (isCustomRoleFileExist(orgId, documentManagement))
        {
            LOGGER.log(Level.INFO, "New Role : {0} Added to the OrgId : {1} ", new Object[]
            {
                roleName, orgId
            });
            JSONObject fileContent = readCustomRoleFile(orgId, documentManagement);
            JSONObject rolesFileContent = fileContent.optJSONObject("roles");
            if (rolesFileContent == null)
            {
                rolesFileContent = new JSONObject();
            }
            JSONObject customRoleContent = rolesFileContent.optJSONObject("customroles");
            if (customRoleContent == null)
            {
                customRoleContent = new JSONObject();
            }
            // The name is removed because it becomes the map key. putOrgRolePermission adds it
            // back when roles are read.
            jsonObject.remove("role_name");
            customRoleContent.put(roleName, jsonObject);
            rolesFileContent.put("customroles", customRoleContent);
            fileContent.put("roles", rolesFileContent);
            LOGGER.log(Level.INFO, "Saving the CustomRole File After Adding a new CustomRole : {0} to the orgId: {1} ", new Object[]
            {
                roleName, orgId
            });
            LOGGER.log(Level.INFO, "Creating a New File for the ORGID : {0} and Adding a New CustomRole : {1} ", new Object[]
            {
                orgId, roleName
            });
            // The whole file, with all roles, is written back.
            result = saveCustomRoleFile(orgId, documentManagement, fileContent.toString());
            putOrgRolePermission(fileContent, orgId);
            return result;

        }
        else
        {
            // With no existing file, a new file is built holding only this role.
            JSONObject fileContent = new JSONObject();
            JSONObject roleFileContent = new JSONObject();
            JSONObject customRoleFileContent = new JSONObject();
            jsonObject.remove("role_name");
            customRoleFileContent.put(roleName, jsonObject);
            roleFileContent.put("customroles", customRoleFileContent);
            fileContent.put("roles", roleFileContent);
            LOGGER.log(Level.INFO, "No Existing File For the ORGID : {0} Creating a New File for the ORGID : {0} ", new Object[]
            {
                orgId
            });
            result = saveCustomRoleFile(orgId, documentManagement, fileContent.toString());
            putOrgRolePermission(fileContent, orgId);
            return result;

        }
    }

    /**
     * Returns the role object with its role_name. When the custom role file does not exist, error
     * 8702 is returned. When the file content is empty or the role is not found, error 8700 is
     * returned instead.
     */
    public static JSONObject getRoleDetails(String orgId, String roleName, DocumentManagement documentManagement) throws Exception
    {
        // The existence check comes first so that a missing file (8702) is told apart from an
        // empty one (8700).
        if (!isCustomRoleFileExist(orgId, documentManagement))
        {
            return WriterConstants.ROLEANDPERMISSION.getErrorMessage("8702");
        }
        JSONObject fileContent = readCustomRoleFile(orgId, documentManagement);
        if (fileContent.length() == 0)
        {
            LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]
            {
                orgId
            });
            return WriterConstants.ROLEANDPERMISSION.getErrorMessage("8700");
        }
        JSONObject orgRolePermissionMap = putOrgRolePermission(fileContent, orgId);
        JSONObject result = null;
        if (orgRolePermissionMap != null)
        {
            JSONArray customRolesDetails = orgRolePermissionMap.optJSONArray("customroles");

            if (customRolesDetails != null)
            {
                for (int i = 0; i < customRolesDetails.length(); i++)
                {
                    JSONObject roleDetails = customRolesDetails.getJSONObject(i);
                    // The comparison is exact and case-sensitive. The first match is returned with
                    // its role_name included.
                    if (roleDetails.getString("role_name").equals(roleName))
                    {
                        result = roleDetails;
                        break;
                    }
                }
                if (result == null)
                {
                    LOGGER.log(Level.INFO, "No CustomRole named : {0} for the orgId : {1}", new Object[]
                    {
                        roleName, orgId
                    });
                    result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8700");
                }
                return result;
            }
            else
            {
                LOGGER.log(Level.INFO, "No CustomRole defined for the orgId : {0}", new Object[]
                {
                    orgId
                });
                result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8693");
                return result;
            }

        }
        else if (isCustomRoleFileExist(orgId, documentManagement))
        {
            JSONObject roleFileContent = readCustomRoleFile(orgId, documentManagement);
            putOrgRolePermission(roleFileContent, orgId);
            return putOrgRolePermission(roleFileContent, orgId);

        }
        else
        {
            result = WriterConstants.ROLEANDPERMISSION.getErrorMessage("8702");
            return result;
        }
    }

    /**
     * Returns role names, and an empty list rather than null when there is no file, the file is
     * empty, or it defines no custom roles.
     */
    public static List<String> getcustomRoleList(String orgId, DocumentManagement documentManagement) throws Exception
    {
        List<String> customRoleList = new ArrayList<>();
        if (isCustomRoleFileExist(orgId, documentManagement))
        {
            JSONObject fileContent = readCustomRoleFile(orgId, documentManagement);
            if (fileContent.length() == 0)
            {
                LOGGER.log(Level.INFO, "No Roles exist in the ORGID : {0}", new Object[]
                {
                    orgId
                });
                return customRoleList;
            }
            JSONObject roles = putOrgRolePermission(fileContent, orgId);

            if (roles != null)
            {
                JSONArray customRoles = roles.optJSONArray("customroles");
                if (customRoles != null)
                {
                    for (int i = 0; i < customRoles.length(); i++)
                    {
                        String role_name = customRoles.getJSONObject(i).getString("role_name");
                        customRoleList.add(role_name);
                    }
                }
                else
                {
                    LOGGER.log(Level.INFO, "No Customrole Defined in the orgId  : {0}  ", new Object[]
                    {
                        orgId
                    });
                }

                return customRoleList;

            }

        }
        else
        {
            LOGGER.log(Level.INFO, "There is no Customrole file for the orgId : {0}", new Object[]
            {
                orgId
            });
        }

        return customRoleList;
    }

    /**
     * For example, orgId "123" on a system whose separator is "/" gives
     * "123/roleandviewconfiguration.json".
     */
    public static String getCustomRoleFilePath(String orgId)
    {

        return orgId + File.separator + FILEPATH;
    }

    public static boolean isCustomRoleFileExist(String orgId, DocumentManagement documentManagement) throws Exception
    {
        boolean isFileExist = false;
        String filePath = getCustomRoleFilePath(orgId);
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        // All four file helpers pass the same orgId, "-1", service type and path, so they address
        // the same file.
        isFileExist = zwDFileApi.isDFileExist(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
        LOGGER.log(Level.INFO, "File exist status for the orgId : {0} is : {1}", new Object[]
        {
            orgId, isFileExist
        });
        return isFileExist;
    }

    public static JSONObject readCustomRoleFile(String orgId, DocumentManagement documentManagement) throws Exception
    {
        String filePath = getCustomRoleFilePath(orgId);
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        byte[] fileBytes;
        fileBytes = zwDFileApi.getDFile(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
        // Bytes are decoded with the platform default charset, matching getBytes() in
        // saveCustomRoleFile on the same JVM.
        String responsestr = new String(fileBytes);
        // The JSONObject constructor throws on empty or invalid text, so a length of 0 in callers
        // means the file held "{}".
        JSONObject result = new JSONObject(responsestr);
        // The whole file content is logged at INFO.
        LOGGER.log(Level.INFO, "File content for the orgId :{0} is : {1}", new Object[]
        {
            orgId, result
        });
        return result;

    }

    public static boolean saveCustomRoleFile(String orgId, DocumentManagement documentManagement, String fileContent) throws Exception
    {
        boolean isFilesave = false;
        String filePath = getCustomRoleFilePath(orgId);
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        // The content is encoded with the platform default charset, which readCustomRoleFile's
        // decoding relies on.
        isFilesave = zwDFileApi.addDFile(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, fileContent.getBytes(), true);
        LOGGER.log(Level.INFO, "File save status for the orgId : {0} is : {1}", new Object[]
        {
            orgId, isFilesave
        });
        return isFilesave;

    }

    public static boolean deleteCustomRoleFile(String orgId, DocumentManagement documentManagement) throws Exception
    {
        boolean isFileDelete = false;
        String filePath = getCustomRoleFilePath(orgId);
        ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        // Uses the same path and arguments as the other helpers and returns the API's status.
        isFileDelete = zwDFileApi.deleteDFileWithoutRetention(orgId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
        LOGGER.log(Level.INFO, "File delete status for the orgId : {0} is : {1}", new Object[]
        {
            orgId, isFileDelete
        });
        return isFileDelete;

    }

}
