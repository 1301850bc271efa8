/*
 * Creates and removes an org's Orchestly workflow portal and keeps the org's stored role settings
 * in step with it. Portal creation resets the org settings to an empty roles map, adds the default
 * roles from app settings, and sends them with three fixed fields to the remote portal. It then
 * copies the returned custom field ids back onto the roles and the fixed-field settings, stores
 * the portal id, and queues a background task with the org id. Every read-modify-write of org
 * settings goes through WorkflowAPIUtils. Failures in creation and in the shared-file update are
 * mailed to the error report address.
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

public class AdminConsole {
	private static final Logger LOGGER = Logger.getLogger(AdminConsole.class.getName());
	/**
	 * Builds the role from JSON, which generates an id when none is given, and persists it at once
	 * so the org settings hold it before the portal is created.
	 */
	private static Role createRole(String orgId, JSONObject roleJSON, DocumentManagement documentManagement) throws Exception {
		Role role = new Role(roleJSON);
		saveRole(orgId, role, documentManagement);
		return role;
	}

	/**
	 * Reads, changes and rewrites the whole org settings object, so each saved role costs one full
	 * settings round trip.
	 */
	private static void saveRole(String orgId,Role role, DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		// When no settings exist yet, an empty roles map is written and read back so that the
		// getJSONObject("roles") call below has something to find.
		if(orgSettings == null) {
			JSONObject settings = new JSONObject();
			settings.put("roles", new JSONObject());
			saveOrgSettings(settings, orgId, documentManagement);
			orgSettings = getOrgSettings(orgId, documentManagement);
		}
		JSONObject roles = orgSettings.getJSONObject("roles");
		roles.put(role.id,role.toJSON());
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * Returns the new portal's "zsoid". Steps run in order: roles must be saved before the portal
	 * call, and the portal response must exist before field ids can be mapped back.
	 */
	public static String createOrchestlyPortal(String orgId, DocumentManagement documentManagement,String currentUserZuid) throws Exception {
		try {
			JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
			// An org whose settings already carry "orchestly_soid" is refused with W402 before
			// anything is overwritten.
			if(orgSettings != null && orgSettings.has("orchestly_soid")) {
				throw new WorkflowException("W402");
			}
			JSONObject settings = new JSONObject();
			settings.put("roles", new JSONObject());
			// Replaces any existing settings with an empty roles map, so roles left from an
			// earlier portal are dropped.
			saveOrgSettings(settings, orgId, documentManagement);
			JSONArray roles = populateDefaultRoles(orgId, documentManagement);
			// These three entries go only to the portal so that it creates matching custom fields;
			// they are never saved as roles, and their field ids are stored separately below.
			roles.put(new JSONObject("{'name': 'Document URL', 'id': 'document_url'}"));
			roles.put(new JSONObject("{'name': 'RID', 'id': 'document_rid'}"));
			roles.put(new JSONObject("{'name': 'Job Status', 'id': 'job_status'}"));

			WorkflowAPI.getOAuthToken(currentUserZuid);
			JSONObject orgJSON = WorkflowAPI.createOrchestlyPortal(orgId, roles, documentManagement);
			// optString yields "" rather than failing when the response has no "zsoid".
			String orchestlySoid = orgJSON.optString("zsoid");

			// Runs before the portal id and fixed-field ids are stored. If it throws, the catch
			// below mails the error and rethrows, and none of those values are saved.
			setCustomfieldIdForDefaultRoles(orgId, documentManagement,orgJSON.getJSONArray("customfield_data"));

			WorkflowAPIUtils.putOrchestlySoid(orgId, orchestlySoid, documentManagement);

			// Each fixed field is found by the same display name used when it was sent, so the
			// names here must match the three entries added above.
			JSONObject documentURLFieldJSON = CommonUtils.getFromJSONArray("name", "Document URL",orgJSON.getJSONArray("customfield_data"));
			JSONObject resourceIdFieldJSON = CommonUtils.getFromJSONArray("name", "RID",orgJSON.getJSONArray("customfield_data"));
			JSONObject statusFieldJSON = CommonUtils.getFromJSONArray("name", "Job Status",orgJSON.getJSONArray("customfield_data"));
			WorkflowAPIUtils.setDocumentURLFieldId(documentURLFieldJSON.getString("customfield_id"),orgId, documentManagement);
			WorkflowAPIUtils.setRidFieldId(resourceIdFieldJSON.getString("customfield_id"),orgId,documentManagement);
			WorkflowAPIUtils.setJobStatusFieldId(statusFieldJSON.getString("customfield_id"),orgId,documentManagement);
            // The shared-list update happens off this thread, so the portal id is returned without
            // waiting for it, and its failures never reach this caller.
            saveWorkflowEnabledOrgIdInbackground(orgId, documentManagement);
			return orchestlySoid;
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "ERROR WHILE CREATING ORCHESTLY PORTAL : ", ex);
			// Only the numeric code 424 is taken from this exception, to label the mail. It is not
			// thrown.
			WriterException exp = new WriterException(424);
			ExceptionMailBean exceptionBean = new ExceptionMailBean("", "", ex, String.valueOf(exp.getErrorCode()), ex.getMessage(), "WRITER");
			sendErrorMailForWorkflowAdminPage(exceptionBean,orgId);
			// The original exception is rethrown after mailing. If building or sending the mail
			// throws first, that exception propagates instead.
			throw ex;
		}
	}
	
	private static void saveWorkflowEnabledOrgIdInbackground(String orgId,DocumentManagement documentManagement) throws Exception{
        // The random id only ties this log line together. It is not passed to the task.
        String logId = CommonUtils.getRandomString();
        Map<String,Object> info = new HashMap<String,Object>();
        info.put("orgId",orgId);
        info.put("documentManagement", documentManagement); 
        LOGGER.log(Level.INFO, "  ORGID:{0} SETTING UP ANOTHER THREAD TO SAVE WORKFLOW ENABLED ORGID IN PUBLIC SPACE AS POST PROCESSING OPERATION. LOGID : {1}",new Object[]{orgId,logId});
        // The map carries the org id and DocumentManagement under the keys "orgId" and
        // "documentManagement".
        WriterInMemoryTaskExecutor.runWorkflowOrgIdSavingInBackGround(info);
	}
	
	/**
	 * Synchronized on the class, so two calls in the same JVM cannot interleave their
	 * read-append-write of the shared org id file.
	 */
	public synchronized static void saveWorkflowEnabledOrgId(String orgId,DocumentManagement documentManagement) throws Exception{
		try{
		    ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            String filePath = WriterConstants.ZFS.PUBLIC_SPACE + "_workflow_enabled_orgids";
            JSONArray enabledZoids = new JSONArray();
            // A missing file, or a null read, leaves the list empty, so the first org written
            // starts a new array.
            if(zwDFileApi.isDFileExist(WriterConstants.ZFS.PUBLIC_SPACE , "-1" , WriterConstants.ZFS.SERVICETYPE_WRITER , filePath)){
                long t1 = System.currentTimeMillis();
                byte[] zoidBytes = zwDFileApi.getDFile(WriterConstants.ZFS.PUBLIC_SPACE, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                if(zoidBytes != null){
                    enabledZoids = new JSONArray( new String(zoidBytes, "UTF-8"));
                    LOGGER.log(Level.INFO, "WORKFLOW ENABLED ZOIDS FOUND FOR COMMON SPACE");
                }
                else{
                	LOGGER.log(Level.INFO, "WORKFLOW ENABLED ZOIDS IS NULL");	
                }
                long t2 = System.currentTimeMillis();
                LOGGER.log(Level.INFO,"WOKRFLOW ENABLED ORGIDS FILE READ COMPLETED IN {0} ms", new Object[]{(t2 - t1)});
            }
            else{
            	LOGGER.log(Level.INFO, "WORKFLOW ENABLED ZOIDS FILE NOT FOUND");
            }
            // The org id is appended without checking whether the array already holds it.
            enabledZoids.put(orgId);
            // Rewrites the complete array, for example ["a","b"] plus "c" becomes ["a","b","c"].
            boolean addDFileStatus = zwDFileApi.addDFile(WriterConstants.ZFS.PUBLIC_SPACE , "-1" , WriterConstants.ZFS.SERVICETYPE_WRITER,filePath,enabledZoids.toString().getBytes(),true);
            if(!addDFileStatus){
            	LOGGER.log(Level.WARNING, "WORKFLOW ENABLED ORG IDS DFILE UPDATION FAILED");
            	// Thrown inside the try, so the catch below turns it into an error mail like any
            	// other failure.
            	throw new WorkflowException("W409");
            }
		}
		catch(Exception ex){
			// Failure is reported by mail only; the exception is not rethrown
			LOGGER.log(Level.WARNING, "SAVING WORKFLOW ENABLED ZOIDS IN DFILE FAILED DUR TO EXCEPTION : ", ex);
		     WriterException exp = new WriterException(424);
	         ExceptionMailBean exceptionBean = new ExceptionMailBean("", "", ex, String.valueOf(exp.getErrorCode()), ex.getMessage(), "WRITER"); 
	         sendErrorMailForWorkflowAdminPage(exceptionBean,orgId);
	     }
	}
	
	
	 /**
	  * Builds an HTML report from the exception bean and the org id, sends it to
	  * GeneralUtils.errorReportMail, and returns whether the mail request succeeded. Both callers
	  * ignore that result.
	  */
	 private static boolean sendErrorMailForWorkflowAdminPage(ExceptionMailBean exceptionBean,String orgId) throws Exception 
	    {
	        // Both callers use this one subject, including a failed portal creation.
	        String mailSubject = "WORKFLOW ENABLED ORGID SAVING FAILED - " + WriterConstants.PROPERTY_FILE.SERVERNAME;
	        StringBuilder bodyContent = new StringBuilder();
	        bodyContent.append("<center>----------------------------- " + exceptionBean.getServiceName() + " Exception --------------------------------------</center>");
	        // Severity, error code, message and trace are each written only when non-null. Domain
	        // and org id are always written.
	        if(exceptionBean.getSeverity() != null){
	            bodyContent.append("<b><br clear='none'>Severity = </b>" + exceptionBean.getSeverity() + "</br></br>");
	        }
	        bodyContent.append("<b><br clear='none'>Domain = </b>" + exceptionBean.getDomain() + "</br></br>");	        
	        long currentTime =System.currentTimeMillis();
	        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
	        Date date = new Date(currentTime);
	        // The time is shown twice, as raw epoch milliseconds and in the "MMM dd, yyyy hh:mm:ss
	        // a" pattern.
	        bodyContent.append("<b><br clear='none'>Time = </b>" + currentTime + " | GMT : "+ dateFormat.format(date));
	        if(exceptionBean.getErrorCode() != null){
	            bodyContent.append("<b><br clear='none'>ErrorCode = </b>" + exceptionBean.getErrorCode());
	            
	        }
	        
	        if(exceptionBean.getErrorMsg() != null){
	            bodyContent.append("<b><br clear='none'>Exception message = </b>" + exceptionBean.getErrorMsg());
	        }
	        bodyContent.append("<b><br clear='none'>Org Id = </b>" + orgId);
	        if(exceptionBean.getExceptionTrace() != null){
	            bodyContent.append("<b><br clear='none'>Exception trace = </b>" + exceptionBean.getExceptionTrace());
	        }
	        MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail,mailSubject,bodyContent.toString());
	        mailDetailsBean.setIsErrorNotification(true);
	        ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
	        boolean status = zwMailResponse.isRequestSuccess();
	        return status;
	    }
	 
	 /**
	  * Sends the "workflow enabled" notice and never throws: any exception is logged and reported
	  * as false.
	  */
	 public static boolean sendMailOnWorkflowEnable(String orgId){
		     try{ 
		            String mailSubject = "WORKFLOW ENABLED FOR ORG - " + WriterConstants.PROPERTY_FILE.SERVERNAME;
		            StringBuilder bodyContent = new StringBuilder();
		            long currentTime =System.currentTimeMillis();
			        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
			        Date date = new Date(currentTime);
			        bodyContent.append("<b><br clear='none'>Time = </b>" + currentTime + " | GMT : "+ dateFormat.format(date));

			        bodyContent.append("<b><br clear='none'>Workflow enabled for Org Id = </b>" + orgId);
	                MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, GeneralUtils.errorReportMail,mailSubject,bodyContent.toString());
	                mailDetailsBean.setIsErrorNotification(true);
	                ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
	                boolean status = zwMailResponse.isRequestSuccess();
	                return status;
		        }
		        catch(Exception ex){
		            LOGGER.log(Level.WARNING, "WORKFLOW ENABLED MAIL FLOW MET WITH AN EXCEPTION : ",ex);
		            return false;
		        }
	 }
	 
	 /**
	  * Deletes the remote portal first, then the local org settings. The call returns true unless
	  * one of them throws, and the boolean from deleteOrgSettings is not checked.
	  */
	 public static boolean deleteOrchestlyPortal(String orgId, DocumentManagement documentManagement,String currentUserZuid) throws Exception{
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		 workflowConnector.deletePortal(orgId,documentManagement);
		 deleteOrgSettings(orgId, documentManagement);
		return true;
	 }
	/**
	 * Sets an Orchestly field id on each role that has none, matching custom fields by role name,
	 * then saves the settings once after the loop.
	 */
	private static void setCustomfieldIdForDefaultRoles(String orgId, DocumentManagement documentManagement,JSONArray customfields) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		List<Role> roles = WorkflowAPIUtils.getRoles(orgId, documentManagement);
		JSONObject rolesJSON = orgSettings.getJSONObject("roles");

		for(int i =0 ;i< roles.size(); i++) {
			Role role = roles.get(i);
			// Roles that already carry a field id are left alone, so running this again does not
			// change them.
			if(role.orchestlyFieldId == null) {
				JSONObject customfieldData = CommonUtils.getFromJSONArray("name", role.name, customfields);
			    // Depends on the portal having returned a custom field named exactly like the
			    // role.
			    role.orchestlyFieldId = customfieldData.getString("customfield_id");
				rolesJSON.put(role.id,role.toJSON());
				
			}
		}
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * Returns the name and id of each default role for the portal request, while createRole has
	 * already persisted the full role.
	 */
	private static JSONArray populateDefaultRoles(String orgId, DocumentManagement documentManagement) throws Exception {
		// Default roles are read from the workflow app settings under the "teamdrive" role info,
		// key "orchestlyDefaultRoles".
		AppRoleInfoBean appRoleInfo = new AppRoleInfoBean("teamdrive", null,null, null, null);
		JSONObject workflowJSON = AppSettingsUtil.getWorkflow(appRoleInfo);
		JSONArray defaultRoles = workflowJSON.getJSONArray("orchestlyDefaultRoles");
		JSONArray roles = new JSONArray();
		for(int i=0 ;i < defaultRoles.length();i++) {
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
	 * "zoid" in these wrappers is the same org id that the public methods call orgId.
	 */
	private static boolean saveOrgSettings(JSONObject settings, String zoid , DocumentManagement documentManagement) throws Exception {
		 return WorkflowAPIUtils.saveOrgSettings(settings,zoid,documentManagement);
	}

	private static JSONObject getOrgSettings(String zoid, DocumentManagement documentManagement) throws Exception {
		return WorkflowAPIUtils.getOrgSettings(zoid, documentManagement);
	}
	
	private static boolean deleteOrgSettings(String zoid, DocumentManagement documentManagement) throws Exception {
		return WorkflowAPIUtils.deleteOrgSettings(zoid, documentManagement);
	}

}
