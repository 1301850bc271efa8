/*
 * Decides whether a comment may be shown to a given user, and builds the list of entities a
 * comment author can choose from, by combining per-comment visibility data with admin rules read
 * from the app configuration. getAdminSettings turns the document type's VISIBILITY config into
 * one settings object. getAdminBoundary reduces that object's rules to a Boundary for one user,
 * and both isUserAllowed and getAllEntities use that Boundary. Each entity JSON becomes an
 * EntityInterface through EntityFactory, so membership and equality are decided by that object
 * rather than by the raw JSON. isUserAllowed treats a null settings object as restrictions being
 * off.
 */
package com.zoho.writer.lib.visibility;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Visibility {
	
	private static final Logger LOGGER = Logger.getLogger(Visibility.class.getName());
	
	private static String tagName = CommonUtils.class.getSimpleName();
	
	/**
	 * Builds the concrete entity from its JSON and asks it whether zuid belongs to it, so the
	 * answer depends entirely on the entity class EntityFactory returns.
	 */
	private static boolean entityAllowsUser(JSONObject entity,String zuid,DocumentDetailsBean docBean) throws Exception{
		
		EntityInterface entityInterface = EntityFactory.getEntity(entity);
		return entityInterface.allowsUser(zuid,docBean);
		
	}
	
	public static boolean userFallsUnderOwnerBoundary(JSONObject rule,String zuid,DocumentDetailsBean docBean) throws Exception{
		
		// Precondition: the rule has an ownerBoundary array. The method returns true as soon as
		// any entity in it covers zuid, and false if none does or the array is empty.
		JSONArray ownerEntities = rule.optJSONArray("ownerBoundary");
		
		for(int i=0;i<ownerEntities.length();i++){
			JSONObject ownerEntity = ownerEntities.getJSONObject(i);
			if(entityAllowsUser(ownerEntity,zuid,docBean)){
				return true;
			}
		}
		return false;
		
	}
	
	//Checks if two entities are equal or not
	public static boolean isEqualEntities(JSONObject e1,JSONObject e2) throws Exception{
		
		// Both JSONs become entity objects, so equality is judged by
		// EntityInterface.equals(EntityInterface) rather than by JSON text; for a ZuidEntity that
		// means the same type and the same value.
		EntityInterface entity1 = EntityFactory.getEntity(e1);
		EntityInterface entity2 = EntityFactory.getEntity(e2);
		
		return entity1.equals(entity2);
		
	}
	
	//Checks if entities already contain an entity equal to the given one
	public static boolean alreadyContainsEntity(List<JSONObject> entities,JSONObject entity) throws Exception {
		// Linear scan using the same entity equality, so the cost grows with the list; an empty
		// list gives false.
		for(int i=0;i<entities.size();i++){
			JSONObject e = entities.get(i);
			if(isEqualEntities(e,entity)){
				return true;
			}
		}
		return false;
	}
	
	
	//Checks if entityJSONs contain an entity equal to EVERYBODY
	public static boolean entitiesContainEverybody(List<JSONObject> entities) throws Exception{
		for(int i=0;i<entities.size();i++){
			JSONObject entityJSON = entities.get(i);
			EntityInterface entity = EntityFactory.getEntity(entityJSON);
			// A JSON entry counts only if its entity reports equal to a freshly built EVERYONE
			// group entity; an empty list gives false.
			EntityInterface everyoneEntity = new PredefinedGroupEntity("EVERYONE");
			if(entity.equals(everyoneEntity)){
				return true;
			}
		}
		return false;
	}
	
	//Gets user's role using resource id
	public static String getUserRoleUsingRid(String zuid,String resourceId,DocumentManagement documentManagement) throws Exception {
		// Delegates to the document management API chosen for this storage kind; getDefaults
		// treats an empty string result as the user having no role.
		return ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getUserRoleUsingRid(zuid, resourceId, documentManagement);
	}
	
	
	public static JSONObject getDefaults(DocumentDetailsBean docBean,JSONObject adminSettings) throws Exception {
		
		JSONObject defaults = null;
		// The role is looked up for the current user on this resource and then mapped to a role
		// id, because the defaults object is keyed by role id.
		String userRoleName = getUserRoleUsingRid(docBean.getCurrentUserZuidString(),docBean.getResourceId(),docBean.getDocumentManagement());
		// Each of these ends in null: an empty role name, null adminSettings, a missing defaults
		// object, or a defaults object with no entry for this role id.
		if(!userRoleName.equals("")){
			String userRoleId = AppSettingsUtil.getRoleId(userRoleName,docBean);
			if(adminSettings!=null){
				defaults = adminSettings.optJSONObject("defaults");
				if(defaults!=null){
					return defaults.optJSONObject(userRoleId);
				}
			}
		}
		
		return null;
	}
	
	
	//Gets the adminBoundary for a specific integration and specific user
	public static Boundary getAdminBoundary(DocumentDetailsBean docBean,String zuid,JSONObject adminSettings) throws Exception {
		
		// Accumulates the union of viewer-boundary entities across every rule whose owner boundary
		// covers zuid. It stays empty if no rule does, and isUserAllowed then refuses the comment.
		List<JSONObject> entities = new ArrayList<JSONObject>();
		boolean withinOrg = false;
		
		// adminSettings must be non-null and must hold a rules array, since both are used
		// directly.
		JSONArray rules = adminSettings.optJSONArray("rules");
		
		int size = rules.length();
		
		for(int i=0;i<size;i++){
			
			JSONObject rule = rules.getJSONObject(i);
			
			//Needs to be checked since the user might not fall under the owner boundary
			if(userFallsUnderOwnerBoundary(rule,zuid,docBean)){
				
				JSONArray ruleEntities = rule.optJSONArray("viewerBoundary");//Viewer boundary serves as the admin boundary
				List<JSONObject> entities2add = new ArrayList<JSONObject>();
				for(int j=0;j<ruleEntities.length();j++){
					JSONObject entity = ruleEntities.getJSONObject(j);
					// Duplicates are checked only against entities kept from earlier rules, so a
					// repeat inside one rule's own array is still added. Example: rule 1 gives
					// [ZUID A, ZUID B] and rule 2 gives [ZUID B, ZUID C]; the result is [A, B, C].
					if(!alreadyContainsEntity(entities,entity)){//Do not add entities that are already present.
						entities2add.add(entity);
					}
				}
				
				entities.addAll(entities2add);
				
				// withinOrg is ORed across matching rules, so one matching rule with withinOrg
				// true restricts the whole boundary. Every matching rule needs a boolean withinOrg
				// key, because getBoolean throws without one.
				withinOrg = withinOrg || rule.getBoolean("withinOrg");
			}
		}
		
		return new Boundary(withinOrg,entities);
		
	}
	
	
	//Getting relevant users
	public static JSONObject getUsersForDocument(DocumentDetailsBean docBean) throws Exception {
		
		LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Getting users associated with this document for visibility dropdown", new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId()});
		
		JSONObject users = new JSONObject();
				
		JSONArray sharedUserList = new JSONArray();
		String sharedUserListStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getResourcePermissions(docBean.getOwnerZuidString(), docBean.getResourceId(), "-1", 0, 5000);
		// A null or empty response leaves the list empty, so only the creator can be added below.
		if(sharedUserListStr != null && sharedUserListStr.length() != 0){
			sharedUserList = new JSONArray(sharedUserListStr);
		}else{
			LOGGER.log(Level.INFO,"Empty user list when getting users related to rid {0} ",new Object[]{docBean.getCurrentUserZuidString()});
		}
		int len = sharedUserList.length();
		for(int i = 0; i < len; i++){
			JSONObject sharedUser = sharedUserList.optJSONObject(i);
			String sharedUserZuid=null;
			// Each shared user is handled in its own try block, so a failed lookup or a malformed
			// entry drops only that user and the loop goes on.
			try{
					sharedUserZuid = sharedUser.optString("shared_to");
					JSONObject userInfo = new JSONObject();
					
					ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(sharedUserZuid);
					
					// Email is left out when the document is opened through an anyone link or a
					// public link; name, zuid and the same-org flag (relative to the current user)
					// are always set.
					if(!docBean.isAnyOneLink() && !docBean.isPublicLink()){
						userInfo.put("email", user.getPrimaryEmail());
					}
					userInfo.put("name", user.getFullName());
					userInfo.put("zuid", user.getZuid());
					userInfo.put("isSameOrg", ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean,docBean.getCurrentUserZuidString(),user.getZuid()));
					
					// Entries are keyed by zuid, so a user listed more than once ends up with a
					// single entry.
					users.put(user.getZuid(), userInfo);
			}catch(Exception e){
				LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Non fatal exception when iterating shared users list. Skipping this user: {2}",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),sharedUserZuid});
			}
		}
		
		// Remote documents skip the creator lookup. Otherwise the creator is added after the
		// shared users, so the creator's entry replaces any shared entry for the same zuid and
		// always carries the email.
		if(!docBean.isRemote()){
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getResourceDetails(docBean.getResourceId());
			
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
			
			if(user!=null){
				JSONObject owner = new JSONObject();
				owner.put("email", user.getPrimaryEmail());
				owner.put("name", user.getFullName());
				owner.put("zuid", user.getZuid());
				owner.put("isSameOrg", ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean,docBean.getCurrentUserZuidString(),user.getZuid()));
				users.put(user.getZuid(), owner);
			}
		}
		
		LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Number of users in this document: {2}",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),users.length()});
		
		return users;
	
	}
	
	//Gets the roles having comment view permission, keyed by role id
	private static JSONObject getRolesFromSettings(JSONObject visibilitySettings,DocumentDetailsBean docBean){
		
		JSONObject rolesJSON = new JSONObject();
		// Only roles that hold the comment view permission can appear in the result.
		JSONArray roles = AppSettingsUtil.getRolesByPermission("review.comment.view",docBean);
		
		List<String> excludeOptions = CommonUtils.convertJSONArrayToStringList(visibilitySettings.optJSONArray("EXCLUDE_OPTIONS"));
		
		//If Roles are already excluded
		if(excludeOptions.contains("ROLES")){
			return rolesJSON;
		}
		
		for(int i=0;i<roles.length();i++){
			
			JSONObject role = roles.getJSONObject(i);
			
			//Public roles need not be added.
			if(role.getString("name").startsWith("ANYONE")){
				continue;
			}
			
			// Keyed by role id, so getAllEntities can iterate the ids directly; a repeated id
			// keeps the last role object.
			rolesJSON.put(role.getString("id"),role);
		}
		
		LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Visibility-enabled roles for the doc: {2}",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),rolesJSON});
		
		return rolesJSON;
		
	}
	
	
	//Gets admin settings for an integration
	public static JSONObject getAdminSettings(DocumentDetailsBean docBean) throws Exception  {
		
		JSONObject appConfig = DocumentUtil.getAppConfigFromDocBean(docBean);
		
		AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
		String documentType = appRoleInfo.getDocumentType();
		// getJSONObject throws if DOCUMENT_TYPES or the entry for this document type is missing,
		// so only the VISIBILITY block itself is optional.
		JSONObject documentTypeConfig = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(documentType);//Checks settings specific to a document type
		JSONObject visibilitySettings = documentTypeConfig.optJSONObject("VISIBILITY");
		
		// A missing VISIBILITY block yields null, which isUserAllowed reads as restrictions being
		// off.
		if(visibilitySettings!=null){
			JSONObject adminSettings = new JSONObject();
			adminSettings.put("entityDetails", visibilitySettings.optJSONObject("ENTITY_DETAILS"));
			adminSettings.put("roles",getRolesFromSettings(visibilitySettings,docBean));
			// Only the COMMENT array under RULES becomes the rules that getAdminBoundary walks,
			// and RULES itself has to be present.
			adminSettings.put("rules", visibilitySettings.optJSONObject("RULES").optJSONArray("COMMENT"));
			adminSettings.put("EXCLUDE_OPTIONS", visibilitySettings.optJSONArray("EXCLUDE_OPTIONS"));
			adminSettings.put("defaults",visibilitySettings.optJSONObject("DEFAULTS"));
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} ADMIN VISIBILITY SETTINGS for the doc: {2}",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),adminSettings});
			return adminSettings;
		}else{
			return null;
		}
		
	}
	
	/*
	 * Returns different entities than the lower level function isUserAllowed(...) since these entities are richer and can be used to fill UI.
	 */
	
	public static JSONObject getAllEntities(DocumentDetailsBean docBean) throws Exception {
		
		// The settings go straight into getAdminBoundary, which needs them non-null; the boundary
		// is computed for the current user.
		JSONObject adminSettings = getAdminSettings(docBean);
		Boundary adminBoundary = getAdminBoundary(docBean,docBean.getCurrentUserZuidString(),adminSettings);//Admin Settings and boundary for the current user

		// This is the boundary's own list and it is extended in place below. The final order is
		// admin entities, then the creator group, then per-user ZUID entities, then role entities.
		List<JSONObject> adminEntities = adminBoundary.entities;
		JSONObject usersJSON = getUsersForDocument(docBean);
		JSONArray users = new JSONArray();
		
		for(String zuid : usersJSON.keySet()){
			users.put(usersJSON.optJSONObject(zuid));
		}
		
		List<JSONObject> zuidEntities = new ArrayList<JSONObject>();
		List<JSONObject> roleEntities = new ArrayList<JSONObject>();
		
		//Adding zuid entities
		//Same logic as that in isUserAllowed() except that boolean condition at end is not checked
		for(int j=0;j<users.length();j++){
			
			JSONObject user = users.getJSONObject(j);
			String zuid = user.optString("zuid");
			
			for(int i=0;i<adminEntities.size();i++){
							
				JSONObject entityJSON = adminEntities.get(i);
				EntityInterface entity = EntityFactory.getEntity(entityJSON);
				
				// The first admin entity that covers a user adds one ZUID entity, and the break
				// stops further checks, so each user appears at most once. With withinOrg true,
				// only users in the current user's org are kept. Example: users B and C are both
				// covered, B is in the same org and C is not; the result is ZUID B only.
				if(entity.allowsUser(zuid,docBean)){
					
					ZuidEntity userEntity = new ZuidEntity(zuid);
					boolean isSameOrg = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean,docBean.getCurrentUserZuidString(),userEntity.value);
					
					//Filtering if only same org users need to be added (withinOrg = true)
					if(!adminBoundary.withinOrg){
						zuidEntities.add(userEntity.toJSON());
					}else{
						if(isSameOrg){
							zuidEntities.add(userEntity.toJSON());
						}
					}
					
					break;
				}
				
			}	
		}
		
		//Since EVERYBODY includes ROLES
		if(entitiesContainEverybody(adminEntities)){//Means further API calls need not be made for getting roles
			
			// These are the role ids from getRolesFromSettings, which is empty when ROLES is
			// excluded or no role qualifies.
			JSONObject roles = adminSettings.optJSONObject("roles");
			
			for(String role : roles.keySet()){
				JSONObject roleEntity = new RoleEntity(role).toJSON();
				// Role ids not already among the admin entities become RoleEntity entries; the ids
				// are unique keys, so the added roles never repeat.
				if(!alreadyContainsEntity(adminEntities,roleEntity)){
					roleEntities.add(roleEntity);
				}
			}
			
		}
		
		//Adding the document creator entity unless it is excluded
		JSONArray excludeOptionsJSONArray = adminSettings.optJSONArray("EXCLUDE_OPTIONS") == null?new JSONArray():adminSettings.optJSONArray("EXCLUDE_OPTIONS");
		// A missing EXCLUDE_OPTIONS array is replaced by an empty one, so the DOCOWNER test simply
		// fails.
		List<String> excludeOptions = CommonUtils.convertJSONArrayToStringList(excludeOptionsJSONArray);		
		
		// The creator group is offered only alongside EVERYONE, and only when DOCOWNER is not
		// excluded.
		if(entitiesContainEverybody(adminEntities) && !excludeOptions.contains("DOCOWNER")){
			adminEntities.add(new PredefinedGroupEntity("CREATOR").toJSON());
		}
		
		adminEntities.addAll(zuidEntities);
		adminEntities.addAll(roleEntities);
		
		return new Boundary(adminBoundary.withinOrg,adminEntities).toJSON();
	
	}
	
	
	//Checks if this user is allowed to a comment or not
	public static boolean isUserAllowed(DocumentDetailsBean docBean,VisibilityBean visibility,String recordOwnerZuid,JSONObject adminSettings) throws Exception {
		return isUserAllowed(docBean.getCurrentUserZuidString(),docBean,visibility,recordOwnerZuid,adminSettings);//Passing the current user's zuid to the overloaded method
		
	}
	
	//Overloaded method taking the zuid of the user to check
	public static boolean isUserAllowed(String zuid,DocumentDetailsBean docBean,VisibilityBean visibility,String recordOwnerZuid,JSONObject adminSettings) throws Exception {
		
		boolean isUserAllowed = false;
						
		LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Starting comment level rules check. Checking if comment by USER: {2} should be visible to USER: {3} ",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
		
		// Checks run in a fixed order and the first decisive one wins. First, authors see their
		// own comments. Next, null visibility or null adminSettings allows everyone. Then come the
		// comment's own entities and org flag, and finally the admin boundary and its org flag.
		if(recordOwnerZuid.equals(zuid)){
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} comment by USER: {2} is allowed to be seen by USER : {3} since both the user are the same",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
			return true;
		}

		if(visibility==null){
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} since comment.visibility = null",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
			return true;
		}
		else if(adminSettings==null){
			//If admin settings are turned off, return true for all the users
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} because this integration has disabled comment visibility restrictions",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
			return true;
		}else{
			//If admin settings are on, then apply filtration logic
		
			//Check if the user falls under the comment visibility first	
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} as per visibility rules",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
				
			//Comment level rules check
			JSONArray entities = visibility.entities;
			
			// Any one entity covering zuid is enough. The loop does not stop early, and an empty
			// entities array leaves the result false.
			for(int i=0;i<entities.length();i++){
					
				JSONObject entityJSON = entities.optJSONObject(i);
				EntityInterface entity = EntityFactory.getEntity(entityJSON);
							 
				if(entity.allowsUser(zuid,docBean)){
					LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is ALLOWED to be seen by USER : {3} as per comment.visibility rules",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
					isUserAllowed = true;
					//Continuing if comment permissions pass else isUserAllowed = false
				}
				
			}
			
			if(!isUserAllowed){
				LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per comment.visibility rules",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
				return false;
			}
			
			//Comment level organisation check
			if(visibility.withinOrg){
				// The org check compares the viewer with the comment author, not with the current
				// user.
				if(!ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean,zuid, recordOwnerZuid)){
					LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per comment.org setting",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
					return false;
				}
			}
						
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Starting admin level rules check. Checking if comment by USER: {2} should be visible to USER: {3} ",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
			
			//If none of the rules have allowed, it could be said that the user isnt allowed to see the comment
			isUserAllowed = false;			
			// The admin boundary is built for the comment author, so only rules whose owner
			// boundary covers the author apply, and the viewer must fall in their viewer boundary.
			// Example: author A and a rule with ownerBoundary [ZUID A] and viewerBoundary [ZUID
			// B]. Viewer B passes and viewer C fails. If that rule has withinOrg true, B still
			// fails when outside A's org.
			Boundary adminBoundary = getAdminBoundary(docBean,recordOwnerZuid,adminSettings);
			
			//Admin level rules check
			for(int i=0;i<adminBoundary.entities.size();i++){
					
				JSONObject entityJSON = adminBoundary.entities.get(i);
				EntityInterface entity = EntityFactory.getEntity(entityJSON);
							 
				if(entity.allowsUser(zuid,docBean)){
					LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is ALLOWED to be seen by USER : {3} as per admin.visibility rules",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
					isUserAllowed = true;//Continuing if admin permissions pass else isUserAllowed = false
				}
			}
			
			if(!isUserAllowed){
				LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per admin.visibility rules",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
				return false;
			}
			
			//Admin org check
			if(adminBoundary.withinOrg){
				if(!ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean,zuid, recordOwnerZuid)){
					LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per admin.org setting",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
					return false;
				}
			}
			
			LOGGER.log(Level.INFO,"VISIBILITY: ZUID: {0} DOCID {1} Visibility evaluation result: Comment by USER: {2} should be visible to USER: {3} ",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),recordOwnerZuid,zuid});
			
			return true;
						
		}
				
	}
	
}
