/*
 * Collects the editor-side state for one client session (browser, user, session, view, permission,
 * org, font, UI text and document management data) and turns it into a single JSON object. The
 * constructor fills the core fields and setters fill the optional ones. These fields hold the
 * objects passed in by reference, so a later change to a passed-in object shows up in the next
 * getEditorInfo call. Options are the one merged field: setOptionsInfo and setOption add into a
 * shared object rather than replacing it. getEditorInfo reads every field and adds deployment
 * settings, restrictions and tour data from static configuration in WriterConstants and
 * MailMergeConstants.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientEditorInfoBean 
{
	private static Logger logger = Logger.getLogger(ClientEditorInfoBean.class.getSimpleName());
	private JSONObject browserInfo = null;
	private JSONObject userInfo = null;
	private JSONObject sessionInfo = null;
	private JSONObject viewInfo = null;
	private JSONObject permissionsInfo = null;
	private String type = null;
	private JSONObject orgInfo = null;
	/**
	 * Starts as an empty object so that setOption and setOptionsInfo can add to it without any
	 * earlier setter call; their null checks recreate it if it is ever null.
	 */
	private JSONObject options = new JSONObject();
	private JSONArray fcomponentFiles = null;
	private JSONArray signInRequiredFeatures = null;
	private org.json.JSONObject fonts = null;
	private org.json.JSONObject alternativeFonts = null;
	private org.json.JSONObject uiText= null;
	private org.json.JSONObject teamdriveState=null;
	
	private org.json.JSONArray conversionInfo = null;
	
	private JSONObject docMgmtInfo = null;
	
	
	/**
	 * Fields not taken here, such as orgInfo, fonts, uiText and conversionInfo, stay null until
	 * their setters run. org.json's put drops a null value, so those keys are then left out of
	 * getEditorInfo's output.
	 */
	public ClientEditorInfoBean(JSONObject userInfo, JSONObject browserInfo, JSONObject sessionInfo, JSONObject viewMode, JSONObject permissionsInfo, String editorType, JSONObject  docManagementInfo)
	{
		this.userInfo = userInfo;
		this.browserInfo = browserInfo;
		this.sessionInfo = sessionInfo;
		this.viewInfo = viewMode;
		this.type = editorType;
		this.permissionsInfo = permissionsInfo;
		setDocMgmtInfo(docManagementInfo);
	}

	public void setOrgInfo(JSONObject orgInfo)
	{
		this.orgInfo = orgInfo;		
	}
	
	public void setFcomponentFiles(JSONArray fcomponentFiles){
		this.fcomponentFiles = fcomponentFiles;
		
	}
	
	public void setSignInRequiredFeatures(JSONArray features){
		this.signInRequiredFeatures = features;
	}
	
	/**
	 * Replaces the permissions object given to the constructor; getPermissionsInfo and
	 * getEditorInfo return whichever object was set last.
	 */
	public void setPermissions(JSONObject permissions)
	{
		permissionsInfo = permissions;
	}
	
	public JSONObject getPermissionsInfo()
	{
		return permissionsInfo;
	}
	
	/**
	 * Passes the existing options and optionsInfo to CommonUtils.mergeJSONObjects instead of
	 * assigning optionsInfo, so the result follows that helper's merge rules. Any exception it
	 * throws is logged as a warning and not rethrown.
	 */
	public void setOptionsInfo(JSONObject optionsInfo)
	{
		try
		{
			if(options == null)
			{
				options = new JSONObject();
			}
			CommonUtils.mergeJSONObjects(options, optionsInfo);
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN MERGING OPTIONS ", e);
		}
	}
	
	/**
	 * Puts one key into options; a second call with the same key overwrites the first value. Any
	 * exception from put is logged as a warning, not thrown.
	 */
	public void setOption(String key, Object value){
		try{
			if(options == null){
				options = new JSONObject();
			}
			options.put(key, value);
		}catch(Exception e){
			logger.log(Level.WARNING, "EXCEPTION IN ADDING OPTIONS ", e);
		}
	}
	
	/**
	 * Writes into the userInfo object given to the constructor, so the caller's object changes
	 * too; userInfo must be non-null or this throws.
	 */
	public void setUserRole(String role) throws Exception
	{
		userInfo.put("role", role);
	}
	
	public void setEditorType(String type) throws Exception
	{
		this.type = type;
	}
	
	/**
	 * Builds a new object on every call from the current fields plus static configuration. If any
	 * step throws, the stack trace is printed and the object built so far is returned, so callers
	 * get a partial result rather than an exception.
	 */
	public JSONObject getEditorInfo()
	{
		JSONObject clientEditorInfoBean = new JSONObject();
		try
		{
			clientEditorInfoBean.put("browserInfo", browserInfo);
			clientEditorInfoBean.put("userInfo", userInfo);
			clientEditorInfoBean.put("session", sessionInfo);
			clientEditorInfoBean.put("options", options);
			clientEditorInfoBean.put("orgInfo", orgInfo);
			// A new JSONObject is built from URL_DETAILS on each call; if that constructor throws,
			// none of the keys after this one are added.
			clientEditorInfoBean.put("urls", new JSONObject(WriterConstants.PROPERTY_FILE.URL_DETAILS)); 
			clientEditorInfoBean.put("type", type);
			clientEditorInfoBean.put("fcomponentFiles", fcomponentFiles);
			clientEditorInfoBean.put("signInRequiredFeatures", signInRequiredFeatures);
			clientEditorInfoBean.put("viewInfo", viewInfo); 
			clientEditorInfoBean.put("permissionsInfo", permissionsInfo); 
			clientEditorInfoBean.put("uiText", getUiText());
			clientEditorInfoBean.put("teamdrive", getTeamDriveState());
			clientEditorInfoBean.put("docMgmtInfo", getDocMgmtInfo());
			
			// Groups the deployment-wide settings read from static WriterConstants.PROPERTY_FILE
			// fields under one "deployment" key. These are shared by every bean, unlike the
			// per-session fields above.
			JSONObject deployment = new JSONObject();
			deployment.put("domain", WriterConstants.PROPERTY_FILE.DOMAIN_NAME);
			deployment.put("data_center", WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER);
			deployment.put("customername", WriterConstants.PROPERTY_FILE.CUSTOMER_NAME);
			deployment.put("writer", WriterConstants.PROPERTY_FILE.WRITER);
			deployment.put("zohowriter", WriterConstants.PROPERTY_FILE.ZOHO_WRITER);
			deployment.put("zohocrm", WriterConstants.PROPERTY_FILE.ZOHO_CRM);
			deployment.put("zohosheet", WriterConstants.PROPERTY_FILE.ZOHO_SHEET);
			deployment.put("zohoforms", WriterConstants.PROPERTY_FILE.ZOHO_FORMS);
			deployment.put("zohodocs", WriterConstants.PROPERTY_FILE.ZOHO_DOCS);
			deployment.put("workdrive", WriterConstants.PROPERTY_FILE.WORKDRIVE);
			deployment.put("zohopeople", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE);
			deployment.put("zohorecruit", WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT);
			deployment.put("zohocreator", WriterConstants.PROPERTY_FILE.ZOHO_CREATOR);
			deployment.put("zohosign", WriterConstants.PROPERTY_FILE.ZOHO_SIGN);
			deployment.put("zohobigin", WriterConstants.PROPERTY_FILE.ZOHO_BIGIN);
			deployment.put("zgssearch", WriterConstants.PROPERTY_FILE.WMSBAR_GLOBAL_SEARCH);
			deployment.put("cloudupload_services", WriterConstants.PROPERTY_FILE.GADGET_CLOUDUPLOAD_SERVICES);
			deployment.put("cloudpicker_services", WriterConstants.PROPERTY_FILE.GADGET_CLOUDPICKER_SERVICES);
			deployment.put("makeacopy_options", WriterConstants.PROPERTY_FILE.ISENABLE_MAKEACOPY_CUSTOMOPTIONS);
			deployment.put("image_upload_services", WriterConstants.PROPERTY_FILE.GADGET_IMAGE_LIBRARY_SERVICES);
			  
			clientEditorInfoBean.put("deployment",deployment);
			// Tour data, the mail-merge limits, the allowed zoids and the SKU config also come
			// from static fields, so they are the same for every bean. fonts, alternativeFonts and
			// conversionInfo come from this bean's setters.
			clientEditorInfoBean.put("tourInfo", WriterConstants.TOUR.featuresInfo);
			
			//restrictions
			JSONObject restrictions = new JSONObject();
			restrictions.put("mailmergeRecordsLogin", MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_LOGIN);
			restrictions.put("mailmergeRecordsRemote", MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_REMOTE);
			clientEditorInfoBean.put("restrictions", restrictions);
			clientEditorInfoBean.put("fonts", getFonts());
			clientEditorInfoBean.put("alternativeFonts", getAlternativeFonts());
			clientEditorInfoBean.put("allowed_zoids", WriterConstants.PROPERTY_FILE.ALLOWED_ZOIDS_ARRAY);
			clientEditorInfoBean.put("conversionInfo", getConversionInfo());
			clientEditorInfoBean.put("sku_ids_config_json", WriterConstants.LICENSE.SKU_IDS_CONFIG_JSON);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return clientEditorInfoBean;
	}

	public JSONObject getUserInfo()
	{
		return userInfo;
	}
	
	public JSONObject getFonts()
	{
		return fonts;	
	}

	public void setFonts(JSONObject fonts)
	{
		this.fonts = fonts;	
	}

	public JSONObject getAlternativeFonts() 
	{
		return alternativeFonts;
	}

	public void setAlternativeFonts(JSONObject fonts) 
	{
		this.alternativeFonts = fonts;
	}



	public void setUiText(org.json.JSONObject uiText)
	{
		this.uiText = uiText;
	}

	public org.json.JSONObject getUiText()
	{
		return uiText;
	}

	public void setTeamDriveState(org.json.JSONObject state){
		this.teamdriveState=state;
	}

	public org.json.JSONObject getTeamDriveState(){
		return this.teamdriveState;
	}

	public JSONObject getDocMgmtInfo() {
		return docMgmtInfo;
	}

	public void setDocMgmtInfo(JSONObject docMgmtInfo) {
		this.docMgmtInfo = docMgmtInfo;
	}

	public org.json.JSONArray getConversionInfo() {
		return conversionInfo;
	}

	public void setConversionInfo(org.json.JSONArray conversionInfo) {
		this.conversionInfo = conversionInfo;
	}

	
}
