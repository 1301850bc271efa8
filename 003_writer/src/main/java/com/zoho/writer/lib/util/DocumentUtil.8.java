package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

	/**
	 * Returns null when the content has no "content" key or when any step throws.
	 */
	public static String getIndexableContent(DocumentDetailsBean userBean, String tcOption) {
		String content = null;
		try{
			JSONObject jsonContent = DocUtil.getDocumentContent(userBean, null, false, false);
			// Track-change content is processed only for the "none" option. Any other value
			// indexes the content as fetched.
			if (tcOption != null && tcOption.equals("none")) {
				jsonContent = DocUtil.processTcContent(tcOption, jsonContent);
			}
			if(jsonContent != null && jsonContent.has("content")){
				content = jsonContent.optString("content");
				// Strip the unicode markers and field keys from the indexable content
				if (content != null) {
					// Unicode markers become spaces so the words on either side stay apart. Field
					// keys are removed outright.
					content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS.pattern()," ");
					content = content.replaceAll(DocumentConstants.COMPILED_REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS.pattern(),"");
				}
				LOGGER.log(Level.INFO, "GET INDEXABLE CONTENT SUCCESS.");
			}
		}catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETING INDEXABLE CONTENT", exp);
		}

		return content;
	}

	/**
	 * Any failure while fetching service details means false.
	 */
	public static boolean isPropackEnabled(DocumentDetailsBean docDetails) {
		try {
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
			JSONObject orgDetails = zohoFSApi.getServiceDetails(docDetails);
			String serviceName = orgDetails.optString("SERVICE");
			return PricingUtil.isPropackEnabled(serviceName, orgDetails.optLong("ZID"),docDetails);
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while checking is propack enabled", e);
			return false;
		}
	}
	
	public static String getDFileNameForTemplateSettings(DocumentDetailsBean userBean) {
		return userBean.getDocumentId() + "_template_settings.json";
	}
	
	/**
	 * Returns null when the settings file does not exist. A blank featureName or an empty settings
	 * object returns the whole JSON. A feature that is absent returns null.
	 */
	public static JSONObject getTemplateSettingsFromDFile(DocumentDetailsBean userBean, String featureName) throws Exception{
		String zid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		JSONObject settingsJson = new JSONObject();
		JSONObject featureSettings = new JSONObject();
		boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		if(isFileExists) {
			byte[] settings = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
			// The bytes are decoded with the platform default charset.
			settingsJson  = new JSONObject(new String(settings));
			LOGGER.log(Level.INFO, "ZID:{0} DOCID:{1} FETCH TEMPLATE SETTINGS FROM DFILE RESPONSE: SUCCESS", new Object[] {zid, docId});
			if(featureName != null && !"".equals(featureName) && settingsJson != null && settingsJson.length() != 0) {
				featureSettings = settingsJson.optJSONObject(featureName);
				return featureSettings;
			}else {
				return settingsJson;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns false without deleting anything when the file does not exist.
	 */
	public static boolean deleteTemplateSettingsFromDFile(DocumentDetailsBean userBean) throws Exception {
		boolean response = false;
		String zid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE CALLED");
		boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		if(!isFileExists) return response;
		response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileNameForTemplateSettings(userBean));
		LOGGER.log(Level.INFO, "DELETE OLD TEMPLATE SETTINGS DFILE COMPLETED. RESPONSE: {0}", new Object[] { response });
		return response;
	}
	
	/**
	 * For link and remote editors, the id is appended to the users list on every call, with no
	 * duplicate check.
	 */
	public static boolean updateUserSessionOpen(DocumentDetailsBean userBean, String userEncryptedId){
		try {	
			String zuid = userEncryptedId != null ?  userEncryptedId : userBean.getCurrentUserZuidString();
			if(userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
				boolean res = ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
				LOGGER.log(Level.INFO, "User {0} open status for rid {1} added in redis. Response: {2}", new Object[] {zuid, userBean.getResourceId(), res});
				// Read-only anyone-with-link users are not tracked as opened users
				if(userBean.getEditorType().equals("ANYONEWITHLINK")) {
					String role = userBean.getAppRoleInfo().getRole();
					if (role !=null && "ANYONELINK_SHAREDREAD".equals(role)) {
						LOGGER.log(Level.INFO, "User is an anyonewithLinkReadUser : {0}", new Object[]{zuid});
						return true;
					}
				}
			}
			if(UserUtils.isValidUser(zuid)) {
				List<String> docOpenedUsers = ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forDocOpenedUsers(userBean.getResourceId()));
				 // A null list skips the append. Otherwise the id is added only if it is not
				 // already present.
				 if(docOpenedUsers != null && !docOpenedUsers.contains(zuid)) 
					 ZWRedisFactory.getInstance().getDocumentPool().appendListItem(RedisKeys.forDocOpenedUsers(userBean.getResourceId()), zuid);
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
			return false;
		}
	}
	
	/**
	 * The removal matches only if this id equals the one appended when the session opened.
	 */
	public static boolean updateUserSessionClose(DocumentDetailsBean userBean){
		try {
			String zuid = userBean.getRemoteUserId()!=null ? userBean.getRemoteUserId()  :  userBean.getCurrentUserZuidString();
			if(userBean.getEditorType().equals("ANYONEWITHLINK") || userBean.getEditorType().equals("REMOTE")) {
				ZWRedisFactory.getInstance().getDocumentPool().removeListItem(RedisKeys.forUsers(userBean.getResourceId()), zuid);
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING SESSION USER DATA IN REDIS", e);
			return false;
		}
	}
	

	public static boolean isUserSessionValid(String resourceId, String zuid) {
		try {
			// A missing list throws inside the try, so the result is false.
			if (ZWRedisFactory.getInstance().getDocumentPool().getListValues(RedisKeys.forUsers(resourceId)).contains(zuid)) {
				return true;
			}else{
				LOGGER.log(Level.WARNING, "BLUEPENCIL_INTEGRATION::Zuid is not in session, but validation is requested. RID: [{0}] ZUID: [{1}]",new Object[] {resourceId, zuid});
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING ANYONEWITHLINK USER SESSION DATA IN REDIS", e);
		}
		return false;
	}

	/**
	 * A null rid returns null without a lookup. Lookup failures also return null.
	 */
	public static String getParentRid(String rid, DocumentManagement documentManagement) {
		String parentId = null;
		try{
		if(rid != null){
		parentId = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getParentRid(rid);
		}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE TAKING PARENT RID", e);
		} 
		return parentId;
	}

	/**
	 * Returns merge fields under "merge", fillable fields under "fill" and signer fields by
	 * recipient under "sign".
	 */
	public static JSONObject getAllFieldsInDocument(JSONObject fileContent,MailMergeDataModel jsonModel,
			JSONObject settings) throws Exception {
		Doc doc = DocOpUtil.docObj(fileContent);
		return getFieldsInDocument(doc, jsonModel, settings);
	}

	private static JSONObject getFieldsInDocument(Doc doc, MailMergeDataModel jsonModel, JSONObject settings) {
		JSONObject fields = new JSONObject();
		JSONObject signerFieldsList = new JSONObject();
		JSONArray fieldsList = new JSONArray();
		List<String> fidsList = new ArrayList<>();
		try {
			LOGGER.log(Level.INFO,"getFieldsInDocument called");
			// Merge fields are searched across the whole content, from 0 to its full length.
			JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(doc, jsonModel, 0, doc.getContentStringLength(),settings,true, null);
			fields.put("merge", mergeFields);
			StringBuilder content = doc.getContentString();
			List styles = doc.getFormatArray();
			String pattern = String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode());
			Pattern regex = Pattern.compile(pattern);
			Matcher matcher = regex.matcher(content);
			int index,lastIndex=0;
			JSONObject format,ffInfo;
			String type,name,value,ffType,fType;
			while (matcher.find()) {
				// The matcher is rebuilt on the text after each marker, so start() is relative to
				// that suffix; adding lastIndex turns it back into an offset into content and
				// styles. Example: a marker at 5 sets lastIndex to 6, and a match at 3 in the
				// suffix gives 9.
				index = matcher.start() + lastIndex;
				// styles holds one format object per character of content, so a marker's format
				// sits at the same index.
				format = (JSONObject) styles.get(index);
				type = format.optString("type");
				if("fillablefield".equals(type) && format.has("name")){
					// The field's text runs up to the next field end marker
					value = content.substring(index, content.length());
					String fieldEndPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
					Pattern fieldEndRegex = Pattern.compile(fieldEndPattern);
					Matcher fieldEndMatcher = fieldEndRegex.matcher(new StringBuilder(value));
					// The result of find() is not checked. If no end marker follows, start()
					// throws, the catch ends the scan, and the fields gathered so far are still
					// returned.
					fieldEndMatcher.find();
					value = value.substring(0, fieldEndMatcher.start());
					ffInfo = format.getJSONObject("ffInfo");
					name = format.getString("name");
					boolean isNamedField = false;
					if(name!=null && !name.equals(""))
						isNamedField=true;
					ffType = format.optString("ffType");
					fType = ffInfo.optString("subType");
					String fValue = "";
					String fid = ffInfo.optString("id","");
					// A fillable field whose ffInfo id was already seen is listed only once.
					if(!fidsList.contains(fid)){
						JSONObject fieldData = new JSONObject();
						fieldData.put("name", name);
						fieldData.put("value", value);
						if(ffType.equals("selectbox")){
							int selectedIndex = ffInfo.optInt("selectedIndex");
							fValue = ffInfo.optJSONArray("list").optString(selectedIndex);
							fieldData.put("type", ffType);
						}else if(ffType.equals("checkbox")){
							fieldData.put("type", ffType);
						}else if(fType.equals("date")){
							fieldData.put("type", fType);
						}else{
							fValue = ffInfo.getString("value");
							fieldData.put("type", fType);
						}
						if(fid==null || fid.length()<=0)
							fid = format.getString("id");
						fieldData.put("id", fid);
						// Only date and number fields keep their format entry in the output.
						if(!fType.equals("date") && !fType.equals("number")){
							ffInfo.remove("format");
						}
						// These removals change the ffInfo object held in the Doc's own style
						// list, not a copy, because getJSONObject returns the stored instance.
						ffInfo.remove("subType");
						ffInfo.remove("value");
						fieldData.put("formats", ffInfo);
						fieldsList.put(fieldData);
						fidsList.add(fid);
					}
				} else if("signerfield".equals(type) && format.optString("signType", "digisign").equals("digisign")){
					String recipient = format.getJSONObject("sfInfo").getString("recipient");
					JSONObject rcptJson = new JSONObject();
					if(signerFieldsList.has(recipient)) rcptJson = signerFieldsList.optJSONObject(recipient);
					if(format.has("name")){
						rcptJson.put(format.getString("name"),"");
					}else{
						rcptJson.put(format.getJSONObject("sfInfo").getString("sfType"),"");
					}
					signerFieldsList.put(recipient, rcptJson);
				}
				// Build the new matcher from index+1 before lastIndex is reassigned, so the next
				// find() starts past this marker and the two stay in step.
				matcher = regex.matcher(content.substring(index+1));
				lastIndex=index+1;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ",e);
		}
		fields.put("fill", fieldsList);
		// This runs outside the try, so an exception from the recipient fill-in reaches the
		// caller.
		fields.put("sign", getUpdatedSignerFieldsList(signerFieldsList));
		return fields;
	}

	public static JSONObject getUpdatedSignerFieldsList(JSONObject signerFieldsList){
		if(signerFieldsList == null || signerFieldsList.length()==0 ){
			return signerFieldsList;
		}	
		int recipientCount = 1;
		JSONObject recipients = signerFieldsList;
		if(recipients == null || recipients.length()==0 )
			return signerFieldsList;
		// Keys look like "Recipient<n>"; fill in any missing recipients up to the highest number
		for(String key :recipients.keySet()){
			// Keys must be "Recipient" (9 characters) followed by a number. For example,
			// "Recipient3" gives 3. Any other key throws NumberFormatException.
			int recipientNo = Integer.parseInt(key.substring(9));
			if(recipientNo > recipientCount){
				recipientCount = recipientNo;
			}
		}
		// Gaps are filled with empty objects. For example, keys Recipient1 and Recipient3 gain an
		// empty Recipient2. The input object itself is changed and returned.
		for(int i=1; i<=recipientCount ;i++){
			if(!recipients.has("Recipient"+String.valueOf(i))) recipients.put("Recipient"+String.valueOf(i), new JSONObject());
		}
		return recipients;
	}

	/**
	 * Any lookup failure or a missing user counts as not a corp user.
	 */
	public static boolean isZohoCorpUser(String zuid){
		try {
			ZWIAMUser iamUser = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			if(iamUser == null)
				return false;

			if(iamUser.getZOID() != WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID)
				return false;

			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting user details", e);
			return false;
		}
	}

	/**
	 * Images are found through markers in content whose style at the same index says what they
	 * hold. A textbox counts only through a background image. An exception, such as missing
	 * "defaults", returns false unless an image was already found.
	 */
	public static boolean isImagePresentInDocument(JSONObject fileContent) {
		try{
			String contentStr = fileContent.optString("content");
			JSONArray formatArray = fileContent.optJSONArray("styles");

			Pattern IMAGEPATTERN = Pattern.compile(""+DocumentConstants.UNICODE.IMAGE.getCode());
			Matcher matcher = IMAGEPATTERN.matcher(contentStr);
			while(matcher.find()){
				int index = matcher.start();
				// For a group shape, each inner shape is checked; otherwise the shape data itself
				// is checked.
				JSONObject format = formatArray.optJSONObject(index);
				if(format.optString("subType").equals("textbox")){ 
					if(format.has("bgimg"))
						return true;
					continue;
				}
				else if(format.has("shapeData")){
					JSONObject shapeData = format.optJSONObject("shapeData");
					if(shapeData.has("shapes")){
						JSONArray shapes = shapeData.optJSONArray("shapes");
						for(int j = 0; j < shapes.length(); j++){
							JSONObject shape = shapes.optJSONObject(j);
							if(isImagePresentInShape(shape))
								return true;
						}
					}else{
						if(isImagePresentInShape(shapeData))
							return true;
					}
				}
				else if(format.has("src") || format.has("a_src"))
					return true;
			}
			// Table and cell markers count only when their style has a background image.
			Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode());
			Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);
			while(cellMatcher.find()){
				int index = cellMatcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.has("bgimg")){
					return true;
				}
			}
			JSONObject bodyFormat = fileContent.optJSONObject("defaults");
			if(bodyFormat.has("listFormat")){
				JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
				if(listFormat.has("bulletStyles")){
					JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
					@SuppressWarnings("unchecked")
					Iterator<String> bulletStyleskeys = (Iterator) bulletStyles.keys();
					JSONObject listObjects=new JSONObject();
					while(bulletStyleskeys.hasNext()) {
						String bulletId = bulletStyleskeys.next();
						// The "type" entry in bulletStyles is not a bullet style and is skipped.
						if(bulletId.equals("type"))
							continue;
						listObjects = bulletStyles.getJSONObject(bulletId);
						if(listObjects.has("img"))
							return true;
					}
				}
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
		}
		return false;
	}
	
	/**
	 * Counts the same places as isImagePresentInDocument, but each image shape in a group and each
	 * bullet style with an image adds one. An exception returns the count reached so far.
	 */
	public static int getImageCountInDocument(JSONObject fileContent) {
		int imageCount =0;
		try{
			String contentStr = fileContent.optString("content");
			JSONArray formatArray = fileContent.optJSONArray("styles");

			Pattern IMAGEPATTERN = Pattern.compile(""+DocumentConstants.UNICODE.IMAGE.getCode());
			Matcher matcher = IMAGEPATTERN.matcher(contentStr);
			while(matcher.find()){
				int index = matcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.optString("subType").equals("textbox")){ 
					if(format.has("bgimg"))
						imageCount++;
					continue;
				}
				else if(format.has("shapeData")){
					JSONObject shapeData = format.optJSONObject("shapeData");
					if(shapeData.has("shapes")){
						JSONArray shapes = shapeData.optJSONArray("shapes");
						for(int j = 0; j < shapes.length(); j++){
							JSONObject shape = shapes.optJSONObject(j);
							if(isImagePresentInShape(shape))
								imageCount++;
						}
					}else{
						if(isImagePresentInShape(shapeData))
							imageCount++;
					}
				}
				else if(format.has("src") || format.has("a_src"))
					imageCount++;
			}
			Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode());
			Matcher cellMatcher = TABLE_CELLPATTERN.matcher(contentStr);
			while(cellMatcher.find()){
				int index = cellMatcher.start();
				JSONObject format = formatArray.optJSONObject(index);
				if(format.has("bgimg")){
					imageCount++;
				}
			}
			JSONObject bodyFormat = fileContent.optJSONObject("defaults");
			if(bodyFormat.has("listFormat")){
				JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
				if(listFormat.has("bulletStyles")){
					JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
					@SuppressWarnings("unchecked")
					Iterator<String> bulletStyleskeys = (Iterator) bulletStyles.keys();
					JSONObject listObjects=new JSONObject();
					while(bulletStyleskeys.hasNext()) {
						String bulletId = bulletStyleskeys.next();
						if(bulletId.equals("type"))
							continue;
						listObjects = bulletStyles.getJSONObject(bulletId);
						if(listObjects.has("img"))
							imageCount++;
					}
				}
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
		}
		return imageCount;
	}

	
	/**
	 * Only a PICT fill whose pict value has a url counts. A missing fill or props returns false.
	 */
	public static boolean isImagePresentInShape(JSONObject shape){
		try {
			JSONObject props = shape.optJSONObject("props");
			JSONObject fill = props.getJSONObject("fill");
			String fillType = fill.optString("type");
			if(!"PICT".equals(fillType)) return false;
			JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
			if(!pictValues.has("url")) return false;
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in checking imagePresent in shape", e);
			return false;
		}
	}
	
	/**
	 * A custom domain takes precedence, then the team-resource domain, then docsPublicURL. Any
	 * failure keeps the default, and the result always starts with https.
	 */
	public static String getDocumentExternalUrl(DocumentDetailsBean documentDetails) throws Exception {
		String domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("docsPublicURL");
		try{
			String resourceId = documentDetails.getResourceId();
			ZWDocumentManagementApi zwDocMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
			String customDomain = zwDocMgntApi.getCustomDomain(resourceId,null,null);
			if(customDomain != null && !customDomain.isEmpty()){
				domainName = customDomain;	
			}else{
				//check if the resource belongs to team account and send corresponding external URL
				ZWProductInfo pInfo = zwDocMgntApi.getProductInfo(resourceId);
				if(pInfo.isTeamResource()){
					domainName = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("workdrivePublicURL");
				}
			}
		}catch(Exception exp){
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET URL", exp);
		}
		return "https://"+domainName;
	}
		

}
