/*
 * Sets up and tears down an organisation's Orchestly workflow portal and keeps the org's workflow
 * settings JSON in step with it. createOrchestlyPortal saves a fresh settings object with an empty
 * "roles" map and stores one Role per configured default. It then asks WorkflowAPI to create the
 * portal with those roles plus three fixed fields, and writes the returned custom field ids back
 * into the roles and into config through WorkflowAPIUtils. On success the org id is appended to a
 * shared file in public storage as a background task, and failures produce an HTML error mail
 * through MailUtil. deleteOrchestlyPortal removes the portal through the connector API and then
 * deletes the settings.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WorkflowException;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.workflow.ZWWorkflowConnectorApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only static helpers and no instance state; every settings read or write goes through
 * WorkflowAPIUtils on each call.
 */
public class AdminConsole
{
    private static final Logger LOGGER = Logger.getLogger(AdminConsole.class.getName());
    /**
     * The role is saved under the org's "roles" map before it is returned, so callers only get
     * roles that are already stored.
     */
    private static Role createRole(String orgId, JSONObject roleJSON, DocumentManagement documentManagement) throws Exception
    {
        Role role = new Role(roleJSON);
        saveRole(orgId, role, documentManagement);
        return role;
    }
    /**
     * A read-modify-write of the whole settings object. If none exists yet, an empty one with a
     * "roles" map is saved and read back, so getJSONObject("roles") cannot fail. Roles are keyed
     * by id, so saving a role whose id is already present replaces the earlier entry.
     */
    private static void saveRole(String orgId, Role role, DocumentManagement documentManagement) throws Exception
    {
        JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
        if(orgSettings == null)
        {
            JSONObject settings = new JSONObject();
            settings.put("roles", new JSONObject());
            saveOrgSettings(settings, orgId, documentManagement);
            orgSettings = getOrgSettings(orgId, documentManagement);
        }
        JSONObject roles = orgSettings.getJSONObject("roles");
        roles.put(role.id, role.toJSON());
        saveOrgSettings(orgSettings, orgId, documentManagement);
    }
    /**
     * Returns the zsoid of the new portal, or throws WorkflowException W402 if the settings
     * already hold "orchestly_soid". Order matters: the roles must be saved before
     * setCustomfieldIdForDefaultRoles reads them back and matches them by name against the
     * portal's "customfield_data".
     */
    public static String createOrchestlyPortal(String orgId, DocumentManagement documentManagement, String currentUserZuid) throws Exception
    {
        try
        {
            JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
            if(orgSettings != null && orgSettings.has("orchestly_soid"))
            {
                throw new WorkflowException("W402");
            }
            // Any settings saved earlier without an "orchestly_soid" are replaced here, including
            // their roles.
            JSONObject settings = new JSONObject();
            settings.put("roles", new JSONObject());
            saveOrgSettings(settings, orgId, documentManagement);
            JSONArray roles = populateDefaultRoles(orgId, documentManagement);
            // These three extra fields are sent with the roles so that the portal returns a custom
            // field id for each. Their names must match the lookups below exactly. org.json
            // accepts this single-quoted form.
            roles.put(new JSONObject("{'name': 'Document URL', 'id': 'document_url'}"));
            roles.put(new JSONObject("{'name': 'RID', 'id': 'document_rid'}"));
            roles.put(new JSONObject("{'name': 'Job Status', 'id': 'job_status'}"));
    
            WorkflowAPI.getOAuthToken(currentUserZuid);
            JSONObject orgJSON = WorkflowAPI.createOrchestlyPortal(orgId, roles, documentManagement);
            String orchestlySoid = orgJSON.optString("zsoid");
            // Each stored role that still has no orchestlyFieldId gets the id of the custom field
            // with the same name.
            setCustomfieldIdForDefaultRoles(orgId, documentManagement, orgJSON.getJSONArray("customfield_data"));
            WorkflowAPIUtils.putOrchestlySoid(orgId, orchestlySoid, documentManagement);
            
            // The lookups use the same display names that were added to roles above, so renaming
            // one side alone breaks them.
            JSONObject documentURLFieldJSON = CommonUtils.getFromJSONArray("name", "Document URL", orgJSON.getJSONArray("customfield_data"));
            JSONObject resourceIdFieldJSON = CommonUtils.getFromJSONArray("name", "RID", orgJSON.getJSONArray("customfield_data"));
            JSONObject statusFieldJSON = CommonUtils.getFromJSONArray("name", "Job Status", orgJSON.getJSONArray("customfield_data"));
    
            //Storing document URL field ID to config
            WorkflowAPIUtils.setDocumentURLFieldId(documentURLFieldJSON.getString("customfield_id"), orgId, documentManagement);
            //Storing Resource ID to config
            WorkflowAPIUtils.setRidFieldId(resourceIdFieldJSON.getString("customfield_id"), orgId, documentManagement);
            //Storing Job status field id
            WorkflowAPIUtils.setJobStatusFieldId(statusFieldJSON.getString("customfield_id"), orgId, documentManagement);
    
            // Runs last, so the org is recorded as workflow-enabled only after every config write
            // above has succeeded.
            saveWorkflowEnabledOrgIdInbackground(orgId, documentManagement);

            return orchestlySoid;
        }
        catch (Exception ex)
        {
            // The failure is logged, reported by mail with error code 424 and then rethrown. A
            // failure while mailing is only logged, so the caller sees the original exception.
            // Settings written before the failure stay as they are.
            LOGGER.log(Level.WARNING, "ERROR WHILE CREATING ORCHESTLY PORTAL : ", ex);
            try
            {
                WriterException exp=new WriterException(424);
                ExceptionMailBean exceptionBean = new ExceptionMailBean("", "", ex, String.valueOf(exp.getErrorCode()), ex.getMessage(), "WRITER");
                sendErrorMailForWorkflowAdminPage(exceptionBean, orgId);
            }
            catch (Exception mailEx)
            {
                LOGGER.log(Level.WARNING, "ERROR WHILE SENDING ORCHESTLY PORTAL CREATION ERROR MAIL : ", mailEx);
            }
            throw ex;
        }
    }

    /**
     * The random log id only ties the log lines together and is not put into the map handed to the
     * executor.
     */
    private static void saveWorkflowEnabledOrgIdInbackground( String orgId, DocumentManagement documentManagement ) throws Exception
    {
        String logId = CommonUtils.getRandomString();
        Map<String,Object> info = new HashMap<>();
        info.put("orgId", orgId);
        info.put("documentManagement", documentManagement);
        LOGGER.log(Level.INFO, "  ORGID:{0} SETTING UP ANOTHER THREAD TO SAVE WORKFLOW ENABLED ORGID IN PUBLIC SPACE AS POST PROCESSING OPERATION. LOGID : {1}",new Object[]{orgId,logId});
        WriterInMemoryTaskExecutor.runWorkflowOrgIdSavingInBackGround(info);
    }

    /**
     * Appends orgId to a JSON array kept in one shared file in the public space under owner "-1".
     * The method is synchronized so that two calls in this JVM cannot interleave their read and
     * write and lose an entry. The id is appended without a duplicate check, so enabling an org
     * twice lists it twice. Every failure, including a false from addDFile, becomes an error mail
     * instead of an exception; only a failure in building or sending that mail escapes.
     */
    public static synchronized void saveWorkflowEnabledOrgId( String orgId, DocumentManagement documentManagement ) throws Exception
    {
        try
        {
            ZWFileApi zwDFileApi= ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            String filePath = WriterConstants.ZFS.PUBLIC_SPACE + "_workflow_enabled_orgids";

            JSONArray enabledZoids = new JSONArray();
            if(zwDFileApi.isDFileExist(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath))
            {
                long t1 = System.currentTimeMillis();
                byte[] zoidBytes = zwDFileApi.getDFile(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);

                if( zoidBytes != null )
                {
                    // Content that is not a JSON array makes this throw and jumps to the catch
                    // before the write, so the file is not overwritten.
                    enabledZoids = new JSONArray(new String(zoidBytes, "UTF-8"));
                    LOGGER.log(Level.INFO,"WORKFLOW ENABLED ZOIDS FOUND FOR COMMON SPACE");
                }
                else
                {
                    LOGGER.log(Level.INFO,"WORKFLOW ENABLED ZOIDS IS NULL");
                }
                long t2 = System.currentTimeMillis();
                LOGGER.log(Level.INFO,"WOKRFLOW ENABLED ORGIDS FILE READ COMPLETED IN {0} ms",(t2-t1));
            }
            else
            {
                LOGGER.log(Level.INFO, "WORKFLOW ENABLED ZOIDS FILE NOT FOUND");
            }

            enabledZoids.put(orgId);
            boolean addDFileStatus=  zwDFileApi.addDFile(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath,enabledZoids.toString().getBytes());
            if(!addDFileStatus)
            {
                LOGGER.log(Level.WARNING, "WORKFLOW ENABLED ORG IDS DFILE UPDATION FAILED");
                // A false return is turned into W409 so that it takes the same mail path as an
                // exception.
                throw new WorkflowException("W409");
            }
        }
        catch(Exception ex)
        {
            LOGGER.log(Level.WARNING, "SAVING WORKFLOW ENABLED ZOIDS IN DFILE FAILED DUR TO EXCEPTION : ", ex);
            WriterException exp=new WriterException(424);
            ExceptionMailBean exceptionBean = new ExceptionMailBean("","",ex,String.valueOf(exp.getErrorCode()),ex.getMessage(),"WRITER");
            sendErrorMailForWorkflowAdminPage(exceptionBean,orgId);
        }
    }

    /**
     * Severity, error code, message and trace are added only when non-null, while domain and org
     * id are always added. The mail is sent as an error notification to
     * GeneralUtils.errorReportMail, and the result is the response's success flag. Send failures
     * propagate.
     */
    private static boolean sendErrorMailForWorkflowAdminPage(ExceptionMailBean exceptionBean, String orgId) throws Exception {

        String mailSubject = "WORKFLOW ENABLED ORGID SAVING FAILED" +" - "+WriterConstants.PROPERTY_FILE.SERVERNAME;
        StringBuilder bodyContent = new StringBuilder();
        bodyContent.append("<center>"+"----------------------------- "+exceptionBean.getServiceName()+" Exception --------------------------------------"+"</center>");
        if(exceptionBean.getSeverity()!=null){
            bodyContent.append("<b><br clear='none'>Severity = </b>"+exceptionBean.getSeverity()+"</br></br>");
        }
        bodyContent.append("<b><br clear='none'>Domain = </b>"+exceptionBean.getDomain()+"</br></br>");
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
        Date date = new Date(currentTime);
        bodyContent.append("<b><br clear='none'>Time = </b>"+currentTime+" | GMT : "+dateFormat.format(date));
        if(exceptionBean.getErrorCode()!=null){
            bodyContent.append("<b><br clear='none'>ErrorCode = </b>"+exceptionBean.getErrorCode());
        }
        if(exceptionBean.getErrorMsg()!=null){
            bodyContent.append("<b><br clear='none'>Exception message = </b>"+exceptionBean.getErrorMsg());
        }
        bodyContent.append("<b><br clear='none'>Org Id = </b>"+orgId);
        if(exceptionBean.getExceptionTrace()!=null){
            bodyContent.append("<b><br clear='none'>Exception trace = </b>"+exceptionBean.getExceptionTrace());
        }

        MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, mailSubject, bodyContent.toString());
        mailDetailsBean.setIsErrorNotification(true);
        ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
        boolean status = zwMailResponse.isRequestSuccess();

        return status;
    }

    /**
     * Any Exception is logged and reported as false, so callers get a status and never a thrown
     * Exception.
     */
    public static boolean sendMailOnWorkflowEnable(String orgId){

        try {
            String mailSubject = "WORKFLOW ENABLED FOR ORG" + " - "+WriterConstants.PROPERTY_FILE.SERVERNAME;
            StringBuilder bodyContent = new StringBuilder();
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            Date date = new Date(currentTime);
            bodyContent.append("<b><br clear='none'>Time = </b>" + currentTime + " | GMT : " + dateFormat.format(date));
            bodyContent.append("<b><br clear='none'>Workflow enabled for Org Id = </b>" + orgId);

            MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail, mailSubject, bodyContent.toString());
            mailDetailsBean.setIsErrorNotification(true);
            ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
            boolean status = zwMailResponse.isRequestSuccess();

            return status;
        }catch(Exception ex){
            LOGGER.log(Level.WARNING,"WORKFLOW ENABLED MAIL FLOW MET WITH AN EXCEPTION : ",ex);
            return false;
        }
    }

    /**
     * The portal is deleted before the settings; if deletePortal throws, the settings stay and the
     * exception propagates. Returns true once both calls complete.
     */
    public static boolean deleteOrchestlyPortal(String orgId, DocumentManagement documentManagement, String currentUserZuid) throws Exception
    {
        ZWWorkflowConnectorApi workflowConnector =  ZWApiFactory.getInstance().getZWWorkflowApi();
        workflowConnector.deletePortal(orgId, documentManagement);
        //Deleting the settings
        deleteOrgSettings(orgId,documentManagement);
        return true;
    }
    /**
     * Reads settings and the role list separately, fills in missing field ids from the
     * "customfield_id" of the entry whose "name" equals the role name, and saves everything in one
     * write. Roles that already have an id are untouched, so a repeated call changes nothing.
     */
    private static void setCustomfieldIdForDefaultRoles(String orgId, DocumentManagement documentManagement, JSONArray customfields) throws Exception
    {
        JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
        List<Role>  roles = WorkflowAPIUtils.getRoles(orgId,documentManagement);
        JSONObject rolesJSON = orgSettings.getJSONObject("roles");
        for (int i = 0; i < roles.size(); i++)
        {
            Role role = roles.get(i);
            if(role.orchestlyFieldId == null)
            {
                JSONObject customfieldData = CommonUtils.getFromJSONArray("name", role.name, customfields);
                role.orchestlyFieldId = customfieldData.getString("customfield_id");
                rolesJSON.put(role.id, role.toJSON());
            }
        }
        saveOrgSettings(orgSettings,orgId,documentManagement);
    }
    /**
     * Defaults come from "orchestlyDefaultRoles" in the "teamdrive" workflow app settings. Each
     * createRole call re-reads and re-saves the settings, so three defaults mean three writes.
     * Returns name/id pairs in settings order, the shape WorkflowAPI is given.
     */
    private static JSONArray populateDefaultRoles(String orgId, DocumentManagement documentManagement) throws Exception
    {
        AppRoleInfoBean appRoleInfo = new AppRoleInfoBean("teamdrive",null,null,null,null);
        JSONObject workflowJSON = AppSettingsUtil.getWorkflow(appRoleInfo); 
        JSONArray defaultRoles = workflowJSON.getJSONArray("orchestlyDefaultRoles");
        JSONArray roles = new JSONArray();
        for (int i = 0; i < defaultRoles.length(); i++)
        {
            JSONObject roleJSON = defaultRoles.getJSONObject(i);
            Role role = createRole(orgId, roleJSON, documentManagement);
            JSONObject newRoleJSON = new JSONObject();
            newRoleJSON.put("name", role.name);
            newRoleJSON.put("id", role.id);
            roles.put(newRoleJSON);
        }
        return roles;
    }
    /**
     * Thin wrappers over WorkflowAPIUtils; the zoid parameter is the org id.
     */
    private static boolean saveOrgSettings(JSONObject settings, String zoid, DocumentManagement documentManagement) throws Exception
    {
        return WorkflowAPIUtils.saveOrgSettings(settings, zoid, documentManagement);
    }
    private static JSONObject getOrgSettings(String zoid, DocumentManagement documentManagement) throws Exception
    {
        return WorkflowAPIUtils.getOrgSettings(zoid, documentManagement);
    }
    private static boolean deleteOrgSettings(String zoid, DocumentManagement documentManagement) throws Exception
    {
        return WorkflowAPIUtils.deleteOrgSettings(zoid, documentManagement);
    }
}
