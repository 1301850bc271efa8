/*
 * Decides whether a user may see a comment and builds the option list for a comment-visibility
 * dropdown, driven by the VISIBILITY section of the app config for the document's type.
 * getAdminSettings extracts entity details, permitted roles, the COMMENT rules, exclude options
 * and per-role defaults from that section. getAdminBoundary merges the viewerBoundary entities of
 * every rule whose ownerBoundary admits a given user, and ORs the rules' withinOrg flags.
 * getAllEntities combines that boundary with the document's shared users, its creator and roles,
 * while isUserAllowed checks a comment's own entities and then the admin boundary of the comment's
 * author. Entities stay as JSON until EntityFactory turns them into EntityInterface objects for
 * matching and equality.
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
	 * Builds the entity through EntityFactory and delegates the membership test, so how a zuid
	 * matches depends on the entity kind the factory returns.
	 */
	private static boolean entityAllowsUser(JSONObject entity, String zuid, DocumentDetailsBean docBean) throws Exception {
		EntityInterface entityInterface = EntityFactory.getEntity(entity);
		return entityInterface.allowsUser(zuid, docBean);
	}
	
	/**
	 * Returns true at the first owner entity that admits the user; later entities are not
	 * evaluated, and an empty ownerBoundary array matches nobody.
	 */
	public static boolean userFallsUnderOwnerBoundary(JSONObject rule, String zuid, DocumentDetailsBean docBean) throws Exception {
		JSONArray ownerEntities = rule.optJSONArray("ownerBoundary");
		for (int i = 0; i < ownerEntities.length(); i++) {
			JSONObject ownerEntity = ownerEntities.getJSONObject(i);
			if (entityAllowsUser(ownerEntity, zuid, docBean)) {
				return true;
			};
		}
		return false;
	}
	
	/**
	 * Equality is decided by the equals of the EntityInterface objects built from each JSON,
	 * because org.json's JSONObject does not override equals and would compare identity.
	 */
	public static boolean isEqualEntities(JSONObject e1, JSONObject e2) throws Exception {
		EntityInterface entity1 = EntityFactory.getEntity(e1);
		EntityInterface entity2 = EntityFactory.getEntity(e2);

		return entity1.equals(entity2);
	}
	
	/**
	 * Linear scan that rebuilds both entities on every comparison, so an empty list gives false
	 * and adding n entities one by one costs on the order of n squared factory calls.
	 */
	public static boolean alreadyContainsEntity(List<JSONObject> entities, JSONObject entity) throws Exception{
		for (int i = 0; i < entities.size(); i++) {
			JSONObject e = entities.get(i);
			if (isEqualEntities(e, entity)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when any entity equals the predefined EVERYONE group; an empty list gives false.
	 */
	public static boolean entitiesContainEverybody(List<JSONObject> entities) throws Exception {
		for (int i = 0; i < entities.size(); i++) {
			JSONObject entityJSON = entities.get(i);
			EntityInterface entity = EntityFactory.getEntity(entityJSON);
			EntityInterface everyoneEntity = new PredefinedGroupEntity("EVERYONE");
			if(entity.equals(everyoneEntity)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Delegates to the document-management API selected for the given DocumentManagement and
	 * returns the user's role name on the resource.
	 */
	public static String getUserRoleUsingRid(String zuid, String resourceId, DocumentManagement documentManagement) throws Exception {
		return ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getUserRoleUsingRid(zuid, resourceId, documentManagement);
	}
	
	/**
	 * Maps the current user's role name to a role id and returns defaults[roleId]. It returns null
	 * when the role name is null or empty, adminSettings is null, there is no defaults object, or
	 * no entry exists for that id; for example, a role id "r1" with defaults {"r1": {...}} yields
	 * that inner object.
	 */
	public static JSONObject getDefaults(DocumentDetailsBean docBean, JSONObject adminSettings) throws Exception {
		JSONObject defaults = null;
		String userRoleName = getUserRoleUsingRid(docBean.getCurrentUserZuidString(), docBean.getResourceId(), docBean.getDocumentManagement());
		if (userRoleName == null || "".equals(userRoleName)) {
			return null;
		}
		String userRoleId = AppSettingsUtil.getRoleId(userRoleName, docBean);
		if (adminSettings != null) {
			defaults = adminSettings.optJSONObject("defaults");
			if (defaults != null) {
				return defaults.optJSONObject(userRoleId);
			}
		}
		return null;
	}
	
	/**
	 * Only rules whose ownerBoundary admits zuid contribute, in rule order; if no rule matches,
	 * the result has no entities and withinOrg false.
	 */
	public static Boundary getAdminBoundary(DocumentDetailsBean docBean, String zuid, JSONObject adminSettings) throws Exception {
		List<JSONObject> entities = new ArrayList<JSONObject>();
		boolean withinOrg = false;
		JSONArray rules = adminSettings.optJSONArray("rules");
		int size = rules.length();
		
		for (int i = 0; i < size; i++) {
			JSONObject rule = rules.getJSONObject(i); 
			if (userFallsUnderOwnerBoundary(rule, zuid, docBean)) {
				JSONArray ruleEntities = rule.optJSONArray("viewerBoundary");
				// New entities are staged here and compared only with those gathered from earlier
				// matched rules, then appended after the inner loop.
				List<JSONObject> entities2add = new ArrayList<JSONObject>(); 
				for (int j = 0; j < ruleEntities.length(); j++) {
					JSONObject entity = ruleEntities.getJSONObject(j);
					if (!alreadyContainsEntity(entities, entity)) {
						entities2add.add(entity);
					}
				}
				entities.addAll(entities2add);
				// Once any matched rule sets withinOrg, the result stays true; for example,
				// matched rules with false and true give true. getBoolean throws if a matched rule
				// lacks the key.
				withinOrg = withinOrg || rule.getBoolean("withinOrg");
			}
		}
		return new Boundary(withinOrg, entities);
	}
	
	/**
	 * Collects users tied to the document into an object keyed by zuid, so each user appears once;
	 * the permission list is read as a JSON array string for the owner's resource.
	 */
	public static JSONObject getUsersForDocument(DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Getting users associated with this document for visibility dropdown", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId() });
		JSONObject users = new JSONObject();
		JSONArray sharedUserList = new JSONArray();
		String sharedUserListStr = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getResourcePermissions(docBean.getOwnerZuidString(), docBean.getResourceId(), "-1", 0, 5000);
		// A null or empty response leaves the empty array, so the loop below does nothing.
		if (sharedUserListStr != null && sharedUserListStr.length() != 0) {
			sharedUserList = new JSONArray(sharedUserListStr);
		} else{
			LOGGER.log(Level.INFO, "Empty user list when getting users related to rid {0} ", docBean.getCurrentUserZuidString());
		}
		int len = sharedUserList.length();
		for (int i = 0; i < len; i++) {
			JSONObject sharedUser = sharedUserList.optJSONObject(i);
			String sharedUserZuid = null;
			// Any failure for one entry, such as a failed user lookup, is logged and that user
			// skipped; the remaining entries are still processed.
			try {
				// These details will show up in the visibility dropdown.
				sharedUserZuid = sharedUser.optString("shared_to");
				JSONObject userInfo = new JSONObject();
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(sharedUserZuid);
				// Emails are omitted for anyone-link and public-link access, so those viewers
				// receive only names and zuids.
				if(!docBean.isAnyOneLink() && !docBean.isPublicLink()) {
					userInfo.put("email", user.getPrimaryEmail());
				}
				userInfo.put("name", user.getFullName());
				userInfo.put("zuid", user.getZuid());
			    // isSameOrg compares each listed user with the current user, not with the document
			    // owner.
			    userInfo.put("isSameOrg", ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean, docBean.getCurrentUserZuidString(), user.getZuid()));
				users.put(user.getZuid(), userInfo);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Non fatal exception when iterating shared users list. Skipping this user: {2}", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), sharedUserZuid });
			}
		}
		// add owner to users
		if(!docBean.isRemote()) {
			// Runs only for documents that are not remote; the creator comes from the resource
			// details rather than from the permission list.
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getResourceDetails(docBean.getResourceId());
			com.zoho.writer.lib.interfaces.iam.ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(resourceInfo.getCreator());
			
			// When the user lookup returns null, the creator is left out of the result.
			if (user != null) {
				JSONObject owner = new JSONObject();
				if(!docBean.isAnyOneLink() && !docBean.isPublicLink()) {
					owner.put("email", user.getPrimaryEmail());
				}
				owner.put("name", user.getFullName());
				owner.put("zuid", user.getZuid());
				owner.put("isSameOrg", ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean, docBean.getCurrentUserZuidString(), user.getZuid()));
				// Written after the shared users, so if the creator was also a shared user this
				// entry replaces that one. The creator's email is likewise left out for anyone or
				// public links.
				users.put(user.getZuid(), owner);
			}
		}
		
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Number of users in this document: {2}", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), users.length() });

		return users;
	}
	
	/**
	 * Returns roles holding the review.comment.view permission keyed by role id, dropping any
	 * whose name starts with ANYONE; for example, roles EDITOR id "1" and ANYONE_VIEWER id "2"
	 * give {"1": {...}}. If EXCLUDE_OPTIONS contains ROLES, an empty object is returned before any
	 * filtering.
	 */
	private static JSONObject getRolesFromSettings(JSONObject visibilitySettings, DocumentDetailsBean docBean) {
		JSONObject rolesJSON = new JSONObject();
		JSONArray roles = AppSettingsUtil.getRolesByPermission("review.comment.view", docBean);
		List<String> excludeOptions = CommonUtils.convertJSONArrayToStringList(visibilitySettings.optJSONArray("EXCLUDE_OPTIONS"));
		if (excludeOptions.contains("ROLES")) {
			return (rolesJSON);
		}
		for (int i = 0; i < roles.length(); i++) {
			JSONObject role = roles.getJSONObject(i);
			if (!role.getString("name").startsWith("ANYONE")) {
				rolesJSON.put(role.getString("id"), role);
			}
		}
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Visibility-enabled roles for the doc: {2}", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), rolesJSON });
		return rolesJSON;
	}
	
	/**
	 * A missing VISIBILITY section returns null, which isUserAllowed treats as no restriction;
	 * getJSONObject throws if DOCUMENT_TYPES or the entry for this document type is absent.
	 */
	public static JSONObject getAdminSettings(DocumentDetailsBean docBean) throws Exception {
		JSONObject appConfig = DocumentUtil.getAppConfigFromDocBean(docBean);
		
		AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
		String documentType = appRoleInfo.getDocumentType();
		
		JSONObject documentTypeConfig = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(documentType);
		
		JSONObject visibilitySettings = documentTypeConfig.optJSONObject("VISIBILITY");
		if (visibilitySettings != null) {
			JSONObject adminSettings = new JSONObject();
			adminSettings.put("entityDetails", visibilitySettings.optJSONObject("ENTITY_DETAILS"));
			adminSettings.put("roles", getRolesFromSettings(visibilitySettings, docBean));
			// Only the COMMENT list under RULES is kept, so these settings govern comment
			// visibility alone.
			adminSettings.put("rules", visibilitySettings.optJSONObject("RULES").optJSONArray("COMMENT"));
			adminSettings.put("EXCLUDE_OPTIONS", visibilitySettings.optJSONArray("EXCLUDE_OPTIONS"));
			adminSettings.put("defaults", visibilitySettings.optJSONObject("DEFAULTS"));
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} ADMIN VISIBILITY SETTINGS for the doc: {2}", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), adminSettings });
			return adminSettings;
		}
		return null;
	}
	
	/**
	 * Builds dropdown options for the current user: admin boundary entities first, then the
	 * CREATOR group, then individual users, then roles, wrapped with the boundary's withinOrg
	 * flag.
	 */
	public static JSONObject getAllEntities(DocumentDetailsBean docBean) throws Exception {
		JSONObject adminSettings = getAdminSettings(docBean);
		
		Boundary adminBoundary = getAdminBoundary(docBean, docBean.getCurrentUserZuidString(), adminSettings); 
		
		List<JSONObject> adminEntities = adminBoundary.entities;
		JSONObject usersJSON = getUsersForDocument(docBean);
		JSONArray users = new JSONArray();
		// Flattens the zuid-keyed map into an array; the order follows keySet, not the order of
		// the permission list.
		for (String zuid: usersJSON.keySet()) {
			users.put(usersJSON.optJSONObject(zuid));
		}
		
		List<JSONObject> zuidEntities = new ArrayList<JSONObject>();
		List<JSONObject> roleEntities = new ArrayList<JSONObject>();
		for (int j = 0; j < users.length(); j++) {
			JSONObject user = users.getJSONObject(j); 
			String zuid = user.optString("zuid");
			// Each user is added at most once, at the first admin entity that admits them, because
			// of the break.
			for (int i = 0; i < adminEntities.size(); i++) {
				JSONObject entityJSON = adminEntities.get(i);
				EntityInterface entity = EntityFactory.getEntity(entityJSON);
				if (entity.allowsUser(zuid, docBean)) {
					ZuidEntity userEntity = new ZuidEntity(zuid);
					
					boolean isSameOrg = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean, docBean.getCurrentUserZuidString(), userEntity.value);
					// With withinOrg off every admitted user is offered; with it on, users from a
					// different org than the current user are dropped even though an entity admits
					// them.
					if (!adminBoundary.withinOrg) {
						zuidEntities.add(userEntity.toJSON());
					} else if (isSameOrg){
						zuidEntities.add(userEntity.toJSON());
					}
					break;
				}
			}
		}
		
		if (entitiesContainEverybody(adminEntities)) {
			// roles are enabled only when 'everybody' is one of the options
			JSONObject roles = adminSettings.optJSONObject("roles");
			for (String role: roles.keySet()) {
				JSONObject roleEntity = new RoleEntity(role).toJSON();
				// Roles already present among the admin entities are skipped so the list holds no
				// duplicate role options.
				if (!alreadyContainsEntity(adminEntities, roleEntity)) {
					roleEntities.add(roleEntity);
				}
			}
		}
		
		// A missing EXCLUDE_OPTIONS is treated as an empty list, so the DOCOWNER check below
		// passes.
		JSONArray excludeOptionsJSONArray = adminSettings.optJSONArray("EXCLUDE_OPTIONS") == null? new JSONArray(): adminSettings.optJSONArray("EXCLUDE_OPTIONS");
		List<String> excludeOptions = CommonUtils.convertJSONArrayToStringList(excludeOptionsJSONArray);
		// The CREATOR group is offered only when EVERYONE is present and DOCOWNER is not excluded.
		if (entitiesContainEverybody(adminEntities) && !excludeOptions.contains("DOCOWNER")) {
			adminEntities.add(new PredefinedGroupEntity("CREATOR").toJSON());
		}
		// These appends modify the boundary's own entity list, which becomes the returned entity
		// array.
		adminEntities.addAll(zuidEntities);
		adminEntities.addAll(roleEntities);
		return new Boundary(adminBoundary.withinOrg, adminEntities).toJSON();
	}
	
	/**
	 * Evaluates visibility for the current user of the document.
	 */
	public static boolean isUserAllowed(DocumentDetailsBean docBean, VisibilityBean visibility, String recordOwnerZuid, JSONObject adminSettings) throws Exception {
		return isUserAllowed(docBean.getCurrentUserZuidString(), docBean, visibility, recordOwnerZuid, adminSettings);
	}
	
	/**
	 * Checks run in order and the first failing one returns false: same user, null visibility and
	 * null adminSettings each allow at once; then the comment's entities must admit the viewer,
	 * its withinOrg needs viewer and author in one org, the author's admin boundary must admit the
	 * viewer, and its withinOrg applies the same org test.
	 */
	public static boolean isUserAllowed(String zuid, DocumentDetailsBean docBean, VisibilityBean visibility, String recordOwnerZuid, JSONObject adminSettings) throws Exception {
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Starting comment level rules check. Checking if comment by USER: {2} should be visible to USER: {3} ", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
		
		if (recordOwnerZuid.equals(zuid)) {
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} comment by USER: {2} is allowed to be seen by USER : {3} since both the user are the same", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
			return true;
		}
		
		if (visibility == null) {
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} since comment.visibility = null", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
			return true;
		}
		
		if (adminSettings == null) {
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} because this integration has disabled comment visibility restrictions", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
			return true;
		}
		
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is allowed to be seen by USER : {3} as per visibility rules", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
		boolean isUserAllowed = false;
		JSONArray entities = visibility.entities;
		// The loop does not break on a match, so every entity is evaluated and each match logged;
		// the outcome is true if any entity admits the viewer.
		for (int i = 0; i < entities.length(); i++) {
			JSONObject entityJSON = entities.optJSONObject(i);
			EntityInterface entity = EntityFactory.getEntity(entityJSON);
			if (entity.allowsUser(zuid, docBean)) {
				LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is ALLOWED to be seen by USER : {3} as per comment.visibility rules", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
				isUserAllowed = true;
			}
		}
		if (!isUserAllowed) {
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per comment.visibility rules", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
			return false;
		}
		
		// The org comparison is between the viewer and the comment's author, not the current user.
		if (visibility.withinOrg) {
			// compare the orgs of the users to decide if allowed or not
			if(!ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean, zuid, recordOwnerZuid)) {
				LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per comment.org setting", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
				return false;
			}
		}
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Starting admin level rules check. Checking if comment by USER: {2} should be visible to USER: {3} ", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
		// also check for the admin rule
		isUserAllowed = false;
		
		// For example, if the author falls in one rule's ownerBoundary whose viewerBoundary is a
		// group, a viewer in that group passes; if no rule covers the author, the boundary is
		// empty and the viewer is denied.
		Boundary adminBoundary = getAdminBoundary(docBean, recordOwnerZuid, adminSettings);
		// the admin boundary will differ according to the owner of the comment
		
		for (int i = 0; i < adminBoundary.entities.size(); i++) {
			JSONObject entityJSON = adminBoundary.entities.get(i);
			EntityInterface entity = EntityFactory.getEntity(entityJSON);
			if (entity.allowsUser(zuid, docBean)) {
				LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is ALLOWED to be seen by USER : {3} as per admin.visibility rules", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
				isUserAllowed = true;
			}
		}
		
		if (!isUserAllowed) {
			LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per admin.visibility rules", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
			return false;
		}
		// Applies the org restriction merged from the author's matched rules, again comparing
		// viewer and author.
		if (adminBoundary.withinOrg) {
			if(!ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isSameOrgUsers(docBean, zuid, recordOwnerZuid)) {
				LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Comment by USER: {2} is NOT ALLOWED to be seen by USER : {3} as per admin.org setting", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
				return false;
			}
		}
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Visibility evaluation result: Comment by USER: {2} should be visible to USER: {3} ", new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId(), recordOwnerZuid, zuid });
		return true;
	}
}
