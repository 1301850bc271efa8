/*
 * Collects the pieces an editor client needs for one session, held in fields set by the
 * constructor and setters: user, browser, session, view and permission objects, plus fonts, UI
 * text and module lists. getEditorInfo merges these with static configuration from WriterConstants
 * and MailMergeConstants into a new JSONObject on each call. Options differ from the rest: they
 * start as an empty object and grow through setOptionsInfo and setOption rather than being
 * replaced.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientEditorInfoBean {

    private static Logger logger = Logger.getLogger(ClientEditorInfoBean.class.getSimpleName());
    
    private JSONObject browserInfo = null;
    private JSONObject userInfo = null;
    private JSONObject sessionInfo = null;
    private JSONObject viewInfo = null;
    private JSONObject permissionsInfo = null;
    private String type = null;
    private JSONObject orgInfo = null;
    /**
     * The only field created non-null. setOption adds keys to this object, and setOptionsInfo
     * hands it to CommonUtils.mergeJSONObjects, so earlier entries stay unless a later call writes
     * the same key.
     */
    private JSONObject options = new JSONObject();
    private JSONArray fcomponentFiles = null;
    private JSONArray signInRequiredFeatures = null;
    private JSONObject fonts = null;
    private JSONObject alternativeFonts = null;
    private JSONObject uiText = null;
    private JSONObject teamdriveState = null;
    private JSONArray conversionInfo = null;
    private JSONObject clientModules = null;
    private JSONObject docMgmtInfo = null;
    private JSONObject zMapInfo = null;
    
    /**
     * Fields not taken here, such as org info, fonts, UI text, conversion info, client modules and
     * map info, stay null until their setters run.
     */
    public ClientEditorInfoBean(JSONObject userInfo,JSONObject browserInfo,JSONObject sessionInfo, JSONObject viewInfo, JSONObject permissionsInfo, String type, JSONObject docMgmtInfo)
    {
        this.userInfo = userInfo;
        this.browserInfo = browserInfo;
        this.sessionInfo = sessionInfo;
        this.viewInfo = viewInfo;
        this.type = type;
        this.permissionsInfo = permissionsInfo;
        this.setDocMgmtInfo(docMgmtInfo);
    }
    
    /**
     * Emitted under orgInfo; until this is set, the key is absent.
     */
    public void setOrgInfo(JSONObject orgInfo)
    {
    	this.orgInfo = orgInfo;
    }
    
    public void setFcomponentFiles(JSONArray fcomponentFiles)
    {
    	this.fcomponentFiles = fcomponentFiles;
    }
    
    public void setSignInRequiredFeatures(JSONArray signInRequiredFeatures)
    {
    	this.signInRequiredFeatures = signInRequiredFeatures;
    }
    
    /**
     * Replaces the permissions from the constructor; both getPermissionsInfo and the
     * permissionsInfo key then reflect the new object.
     */
    public void setPermissions(JSONObject permissionsInfo)
    {
    	this.permissionsInfo = permissionsInfo;
    }
    
    public JSONObject getPermissionsInfo()
    {
    	return this.permissionsInfo;
    }
    
    /**
     * Passes the current options and the new ones to CommonUtils.mergeJSONObjects; the null check
     * rebuilds options if it is ever missing. Failures are logged, not thrown, so callers get no
     * sign that the merge did not happen.
     */
    public void setOptionsInfo(JSONObject optionsInfo)
    {
        try
        {
            if (options == null)
            {
                options = new JSONObject();
            }            
            CommonUtils.mergeJSONObjects(options, optionsInfo);
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "EXCEPTION IN MERGING OPTIONS ", e);
        }
    }
    
    /**
     * A later call with the same key replaces the earlier value, and a null value removes the key,
     * as JSONObject.put does.
     */
    public void setOption(String key,Object value)
    {
    	try
        {
            if (this.options == null)
            {
            	this.options = new JSONObject();
            }            
            this.options.put(key, value);
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "EXCEPTION IN ADDING OPTIONS ", e);
        }
    }
    
    
    /**
    *set user role in the userInfo
    * @param role
    * @throws Exception
    */
   public void setUserRole(String role) throws Exception
   {
   	// Writes into the stored user info object, so userInfo must be non-null, and the change is
   	// seen by everything holding that object.
   	userInfo.put("role", role);
   }
   
   /**
    *set the editor type
    * @param type
    * @throws Exception
    */
   public void setEditorType(String type) throws Exception
   {
   	// Replaces the type given to the constructor; getEditorInfo emits it under type.
   	this.type = type;
   }
    
    
    /**
     * Any field still null is left out of the result, because JSONObject.put with a null value
     * removes the key rather than storing it.
     */
    public JSONObject getEditorInfo()
    {
    	JSONObject clientEditorInfoBean = new JSONObject();
    	try
    	{
	    	clientEditorInfoBean.put("browserInfo", this.browserInfo);
	    	clientEditorInfoBean.put("userInfo", this.userInfo);
	    	clientEditorInfoBean.put("session", this.sessionInfo);
	    	clientEditorInfoBean.put("options", this.options);
	    	clientEditorInfoBean.put("orgInfo", this.orgInfo);
	    	// URL details and deployment info are built from the values in
	    	// WriterConstants.PROPERTY_FILE.
	    	clientEditorInfoBean.put("urls", new JSONObject(WriterConstants.PROPERTY_FILE.URL_DETAILS));
	    	clientEditorInfoBean.put("deployment", new JSONObject(WriterConstants.PROPERTY_FILE.DEPLOYMENT_INFO));
	    	clientEditorInfoBean.put("type", type);
	    	clientEditorInfoBean.put("fcomponentFiles", fcomponentFiles);
	    	clientEditorInfoBean.put("signInRequiredFeatures", signInRequiredFeatures);
	    	clientEditorInfoBean.put("viewInfo", viewInfo);
	    	clientEditorInfoBean.put("permissionsInfo", permissionsInfo);
	    	clientEditorInfoBean.put("uiText", this.getUiText());
	    	clientEditorInfoBean.put("teamdrive", this.getTeamDriveState());
	    	clientEditorInfoBean.put("docMgmtInfo",this.getDocMgmtInfo());
	    	clientEditorInfoBean.put("nlc_transliteration_status", WriterConstants.PROPERTY_FILE.IS_NLC_TRANSLITERATION_ENABLED);
	    	// The supported language list is a fixed comma-separated string, not a configuration
	    	// value.
	    	clientEditorInfoBean.put("nlc_supported_languages", "tamil,hindi,bengali,punjabi,telugu,marathi,gujarati,kannada,malayalam,odia,assamese,sanskrit");
	    	clientEditorInfoBean.put("paste_log_zuids", WriterConstants.PROPERTY_FILE.PASTE_LOG_ZUIDS);
	    	clientEditorInfoBean.put("gadget_testing_zuids", WriterConstants.PROPERTY_FILE.GADGET_TESTING_ZUIDS);
	    	
	    	// Starts from the configured deployment info and is put under deployment below.
	    	JSONObject deploymentInfo = new JSONObject(WriterConstants.PROPERTY_FILE.DEPLOYMENT_INFO);
	    	
	    	// These keys overwrite any same-named keys in the configured deployment info, because
	    	// they are put after the object is built from it.
	    	deploymentInfo.put("domain", WriterConstants.PROPERTY_FILE.DOMAIN_NAME);
	    	deploymentInfo.put("data_center", WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER);
	    	
	    	deploymentInfo.put("customername", WriterConstants.PROPERTY_FILE.CUSTOMER_NAME);
	    	
	    	
	    	
	    	deploymentInfo.put("writer", WriterConstants.PROPERTY_FILE.WRITER);
	    	deploymentInfo.put("zohowriter", WriterConstants.PROPERTY_FILE.ZOHO_WRITER);
	    	deploymentInfo.put("zohocrm", WriterConstants.PROPERTY_FILE.ZOHO_CRM);
	    	deploymentInfo.put("zohosheet", WriterConstants.PROPERTY_FILE.ZOHO_SHEET);
	    	deploymentInfo.put("zohoforms", WriterConstants.PROPERTY_FILE.ZOHO_FORMS);
	    	deploymentInfo.put("zohodocs", WriterConstants.PROPERTY_FILE.ZOHO_DOCS);
	    	deploymentInfo.put("workdrive", WriterConstants.PROPERTY_FILE.WORKDRIVE);
	    	deploymentInfo.put("zohopeople", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE);
	    	deploymentInfo.put("zohorecruit", WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT);
	    	deploymentInfo.put("zohocreator", WriterConstants.PROPERTY_FILE.ZOHO_CREATOR);
	    	deploymentInfo.put("zohosign", WriterConstants.PROPERTY_FILE.ZOHO_SIGN);
	    	deploymentInfo.put("zohobigin", WriterConstants.PROPERTY_FILE.ZOHO_BIGIN);
	    	deploymentInfo.put("zohoprojects", WriterConstants.PROPERTY_FILE.ZOHO_PROJECTS);
	    	
	    	deploymentInfo.put("zgssearch", WriterConstants.PROPERTY_FILE.WMSBAR_GLOBAL_SEARCH);
	    	deploymentInfo.put("cloudupload_services", WriterConstants.PROPERTY_FILE.GADGET_CLOUDUPLOAD_SERVICES);
	    	deploymentInfo.put("cloudpicker_services", WriterConstants.PROPERTY_FILE.GADGET_CLOUDPICKER_SERVICES);
	    	deploymentInfo.put("gadgetzservice", WriterConstants.PROPERTY_FILE.GADGET_ZSERVICE);
	    	
	    	deploymentInfo.put("makeacopy_options", WriterConstants.PROPERTY_FILE.ISENABLE_MAKEACOPY_CUSTOMOPTIONS);
	    	
	    	deploymentInfo.put("image_upload_services",  WriterConstants.PROPERTY_FILE.GADGET_IMAGE_LIBRARY_SERVICES);
	    	
	    	deploymentInfo.put("uds_service_id", WriterConstants.PROPERTY_FILE.UDS_SERVICE_ID);
	    	deploymentInfo.put("uds_remote_service_id", WriterConstants.PROPERTY_FILE.UDS_REMOTE_SERVICE_ID);
	    	
	    	// This replaces the deployment entry put earlier in this method; it holds the configured
	    	// deployment info together with these keys.
	    	clientEditorInfoBean.put("deployment", deploymentInfo);
	    	// Tour feature info is taken from WriterConstants.TOUR as it stands.
	    	clientEditorInfoBean.put("tourInfo",WriterConstants.TOUR.featuresInfo);
	    	
	    	// The two configured mail merge record limits are grouped so the client reads them
	    	// under restrictions.
	    	JSONObject restrictions = new JSONObject();
	    	restrictions.put("mailmergeRecordsLogin", MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_LOGIN);
	    	restrictions.put("mailmergeRecordsRemote", MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_REMOTE);
	    	clientEditorInfoBean.put("restrictions",restrictions);
	    	clientEditorInfoBean.put("fonts", this.getFonts());
                clientEditorInfoBean.put("alternativeFonts", this.getAlternativeFonts());
	    	clientEditorInfoBean.put("allowed_zoids", WriterConstants.PROPERTY_FILE.ALLOWED_ZOIDS_ARRAY);
	    	
	    	clientEditorInfoBean.put("conversionInfo", this.getConversionInfo());
	    	clientEditorInfoBean.put("sku_ids_config_json", WriterConstants.LICENSE.SKU_IDS_CONFIG_JSON);
	    	
	    	// Three proofing flags from WriterConstants.PROOFING, grouped under proofingDetails.
	    	JSONObject proofingDetails = new JSONObject();
	    	proofingDetails.put("isWhiteLabelingNeeded", WriterConstants.PROOFING.ZIA_WHITE_LABELING);
	    	proofingDetails.put("isPlagiarismNeeded", WriterConstants.PROOFING.PLAGIARISM_NEEDED);
	    	proofingDetails.put("isAskZiaNeeded", WriterConstants.PROOFING.ASK_ZIA_NEEDED);
	    	
	    	clientEditorInfoBean.put("proofingDetails", proofingDetails);
	    	clientEditorInfoBean.put("clientModules", this.getClientModules());
	    	clientEditorInfoBean.put("zmaps_info", this.getzMapInfo());
        }
        catch(Exception e)
        {
        	// If any put fails, the error is logged and the object is returned with only the keys
        	// written before the failure.
        	logger.log(Level.WARNING, "EXCEPTION IN GET EDITOR INFO OF CLIENT EDITOR INFO BEAN ", e);
        }
        return clientEditorInfoBean;
    }

	public JSONObject getUserInfo()
	{
		// Returns the stored object itself, so setUserRole and a caller's edits act on the same
		// instance.
		return this.userInfo;
	}
	
	public void setUserInfo(JSONObject userInfo)
	{
		this.userInfo = userInfo;
	}

    public JSONObject getFonts()
    {
        // Fonts and alternative fonts are separate objects, emitted under fonts and
        // alternativeFonts.
        return this.fonts;
    }

    public void setFonts(JSONObject fonts)
    {
        this.fonts = fonts;
    }
    
    public JSONObject getAlternativeFonts()
    {
        return this.alternativeFonts;
    }

    public void setAlternativeFonts(JSONObject fonts)
    {
        this.alternativeFonts = fonts;
    }
    
    /**
     * setter method for UI text
     * 
     * @param uiText
     */
    public void setUiText(JSONObject uiText)
    {
        this.uiText = uiText;
    }
    /**
     * getter method for UI text
     */
    public JSONObject getUiText()
    {
        // Emitted under uiText; a null value leaves the key out.
        return this.uiText;
    }
    
    /**
     * setter method for teamdrive state
     * 
     * @param state
     */
    public void setTeamDriveState(JSONObject state)
    {
        this.teamdriveState = state;
    }
    /**
     * getter method for teamdrive state
     */
    public JSONObject getTeamDriveState()
    {
        // Emitted under the teamdrive key by getEditorInfo.
        return this.teamdriveState;
    }

    public JSONObject getDocMgmtInfo() {
        // Also set through the constructor; emitted under docMgmtInfo.
        return docMgmtInfo;
    }

    public void setDocMgmtInfo(JSONObject docMgmtInfo) {
        this.docMgmtInfo = docMgmtInfo;
    }
    
    /**
     * To get conversionInfo from client bean
     */
    public JSONArray getConversionInfo() 
    {
	    // Emitted under conversionInfo; a null value leaves the key out.
	    return conversionInfo;
	}

    /**
     * To set conversionInfo for client bean
     */
    public void setConversionInfo(JSONArray conversionInfo) 
    {
	    this.conversionInfo = conversionInfo;
    }

    public JSONObject getClientModules() 
    {
        return clientModules;
    }

    public void setClientModules(JSONObject clientModules) 
    {
        this.clientModules = clientModules;
    }

    public JSONObject getzMapInfo()
    {
        // Emitted under zmaps_info, a key name that differs from this accessor's name.
        return zMapInfo;
    }

    public void setzMapInfo(JSONObject zMapInfo)
    {
        this.zMapInfo = zMapInfo;
    }
    
}
