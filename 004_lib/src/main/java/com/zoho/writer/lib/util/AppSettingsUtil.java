/*
 * Builds per-app, per-role and per-document-type settings from the app configuration JSON returned
 * by DocumentUtil.getAppConfig and from the shared holder WriterConstants.APPSETTINGS. From these
 * it derives feature exclude lists, role permissions, views, UI text, editor options, fonts,
 * designs, workflow and client-module settings. Role views, role permission maps and the
 * deployment view exclude list are computed on first request and stored back into APPSETTINGS, so
 * later calls read the stored result. Many methods catch exceptions, log a warning and return null
 * or whatever was gathered before the failure, so callers must expect null or partial results.
 * getExcludeList joins four exclude sources. mergePermission reconciles a role's permission array
 * with the capabilities reported for a resource.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the class holds no state besides its logger, and all shared state lives in
 * WriterConstants.APPSETTINGS.
 */
public class AppSettingsUtil {

	private static final Logger LOGGER = Logger.getLogger(AppSettingsUtil.class.getName());

	/**
	 * Concatenates every JSONArray-valued key of the role's view except "exclude", in the order
	 * JSONObject.getNames returns the keys; returns null when the view has no array-valued key to
	 * collect.
	 */
	public static List<String> getFragmentIncludeList(AppRoleInfoBean appRoleInfo) {
		List<String> fragmentIncludeList = null;
		JSONObject view = getRoleBasedView(appRoleInfo);
		String view_keys[] = JSONObject.getNames(view);
		for (String key : view_keys) {
			// Non-array entries such as the "baseview" name read by getFormattedViewInfo are not
			// fragment lists and are skipped.
			if (!(view.get(key) instanceof JSONArray)) {
				continue;
			}
			JSONArray curValues = view.getJSONArray(key);
			if (curValues == null) {
				continue;
			}
			// The view's exclude array belongs to getViewExcludeList, not to the include list.
			if (key.equals("exclude")) {
				continue;
			}
			// The first array found creates the list; later arrays are appended through the helper
			// and the result is reassigned.
			if (fragmentIncludeList == null) {
				fragmentIncludeList = CommonUtils.convertJSONArrayToList(curValues);
			} else {
				fragmentIncludeList = CommonUtils.convertJSONArrayToListAndAppend(curValues, fragmentIncludeList);
			}
		}
		return fragmentIncludeList;
	}

	/**
	 * Union of app-level, role-view, edition and deployment-view excludes, appended in that order
	 * with duplicates kept. Exceptions from getViewExcludeList are not caught here and propagate
	 * to the caller.
	 */
	public static List<String> getExcludeList(AppRoleInfoBean appRoleInfo) {
		List<String> featureExcludeIdList = getAppExcludeList(appRoleInfo);
		List<String> roleExcludeIdList = getViewExcludeList(appRoleInfo);
		List<String> editionExcludeIdList = getEditionExcludeList(appRoleInfo);
		List<String> deploymentViewExcludeList = getDeploymentViewExcludeList();
		// The app list serves as the accumulator, so an empty list replaces null before the other
		// lists are appended into it; the deployment list is only read and copied in, never
		// appended to.
		if (featureExcludeIdList == null) {
			featureExcludeIdList = new ArrayList<String>();
		}
		if (roleExcludeIdList != null) {
			featureExcludeIdList.addAll(roleExcludeIdList);
		}
		if (editionExcludeIdList != null) {
			featureExcludeIdList.addAll(editionExcludeIdList);
		}
		if (deploymentViewExcludeList != null) {
			featureExcludeIdList.addAll(deploymentViewExcludeList);
		}
		return featureExcludeIdList;

	}

	/**
	 * Reads EDITIONS[edition].EXCLUDES and returns its ID entries followed by its MODULES entries.
	 * Returns null when the edition or EXCLUDES is absent, and whatever was built if an exception
	 * is logged.
	 */
	private static List<String> getEditionExcludeList(AppRoleInfoBean appRoleInfo) {
		List<String> editionExcludeIdList = null;
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			String editionName = appRoleInfo.getEdition();
			JSONObject edition = appConfig.has("EDITIONS")
				? appConfig.getJSONObject("EDITIONS").optJSONObject(editionName)
				: null;
			if (edition != null) {
				JSONObject excludeObject = edition.optJSONObject("EXCLUDES");
				if (excludeObject != null) {
					editionExcludeIdList = CommonUtils.convertJSONArrayToStringList(excludeObject.optJSONArray("ID"));
					List<String> excludeModulesList = CommonUtils.convertJSONArrayToStringList(excludeObject.optJSONArray("MODULES"));
					// Module ids are appended only onto a non-null ID list, so they are kept only
					// when the ID conversion produced a list.
					if (editionExcludeIdList != null && excludeModulesList != null) {
						editionExcludeIdList.addAll(excludeModulesList);
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting edition exclude list ", e);
		}
		return editionExcludeIdList;
	}

	/**
	 * Returns the role view's "exclude" array as strings, or null when the view has none; failures
	 * in getRoleBasedView are not caught.
	 */
	public static List<String> getViewExcludeList(AppRoleInfoBean appRoleInfo) {
		List<String> roleExcludeIdList = null;
		JSONObject view = getRoleBasedView(appRoleInfo);
		JSONArray excludeArr = view.optJSONArray("exclude");
		if (excludeArr != null) {
			roleExcludeIdList = CommonUtils.convertJSONArrayToStringList(excludeArr);

		}
		return roleExcludeIdList;
	}

	/**
	 * Joins APP_SETTINGS.FEATURES.exclude, APP_SETTINGS.MODULES.exclude and
	 * DOCUMENT_TYPES[documentType].FEATURES.exclude, in that order. Null is returned when none of
	 * them exists.
	 */
	public static List<String> getAppExcludeList(AppRoleInfoBean appRoleInfo) {
		List<String> featureExcludeIdList = null;
		List<String> moduleExcludeIdList = null;
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			// getJSONObject throws when a key is missing; the catch then returns what was gathered
			// so far. Example: FEATURES.exclude is ["a"] and the MODULES object is missing, so the
			// result is ["a"] and the document-type excludes are never read.
			JSONObject appSettings = appConfig.getJSONObject("APP_SETTINGS");
			JSONObject documentTypes = appConfig.getJSONObject("DOCUMENT_TYPES");
			featureExcludeIdList = appSettings.getJSONObject("FEATURES").optJSONArray("exclude") != null
				? CommonUtils.convertJSONArrayToStringList(appSettings.getJSONObject("FEATURES").optJSONArray("exclude"))
				: null;
			moduleExcludeIdList = appSettings.getJSONObject("MODULES").optJSONArray("exclude") != null
				? CommonUtils.convertJSONArrayToStringList(appSettings.getJSONObject("MODULES").optJSONArray("exclude"))
				: null;
			if (moduleExcludeIdList != null) {
				if (featureExcludeIdList == null) {
					featureExcludeIdList = new ArrayList<String>();
				}
				featureExcludeIdList.addAll(moduleExcludeIdList);
			}
			// The document type must be a key of DOCUMENT_TYPES, otherwise the lookup throws and
			// the partial list collected so far is returned.
			JSONArray excludeArray = documentTypes.getJSONObject(appRoleInfo.getDocumentType()).optJSONObject("FEATURES") != null
				? documentTypes.getJSONObject(appRoleInfo.getDocumentType()).getJSONObject("FEATURES").optJSONArray("exclude")
				: null;
			if (excludeArray != null) {
				List<String> docTypeExcludeIDList = CommonUtils.convertJSONArrayToStringList(excludeArray);
				if (featureExcludeIdList == null) {
					featureExcludeIdList = new ArrayList<String>();
				}
				featureExcludeIdList.addAll(docTypeExcludeIDList);
			}
			return featureExcludeIdList;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in app settings ", e);
		}
		return featureExcludeIdList;
	}

	/**
	 * @return List<String> deploymentViewExcludeList
	 */
	public static List<String> getDeploymentViewExcludeList() {
		// A non-null list already stored in APPSETTINGS is returned directly. A null result is not
		// stored, so the scan repeats on every call until some view is found hidden.
		List<String> deploymentViewExcludeList = WriterConstants.APPSETTINGS.getDeploymentViewExcludeList();
		if (deploymentViewExcludeList != null) {
			return deploymentViewExcludeList;
		}
		try {
			JSONObject deploymentViewJson = WriterConstants.APPSETTINGS.getDeploymentViewJson();
			String defaultKeyName = "default";
			// Only the "default" entry is scanned. Each of its keys must map to an array of view
			// objects, and each view whose "state" is "HIDDEN" contributes its "id".
			JSONObject viewTypeJson = deploymentViewJson.has(defaultKeyName) ? deploymentViewJson.getJSONObject(defaultKeyName) : null;
			if (viewTypeJson != null) {
				for (String viewTypeJsonKey : JSONObject.getNames(viewTypeJson)) {
					// getJSONArray throws for a non-array value. That aborts the whole scan
					// through the catch, and any ids collected before the failure are still stored
					// and returned.
					JSONArray viewArray = viewTypeJson.getJSONArray(viewTypeJsonKey);
					if (viewArray != null && !viewArray.isEmpty()) {
						for (int i = 0; i < viewArray.length(); i++) {
							JSONObject view = viewArray.getJSONObject(i);
							if (view != null && view.has("state") && "HIDDEN".equals(view.getString("state"))) {
								if (deploymentViewExcludeList == null) {
									deploymentViewExcludeList = new ArrayList<String>();
								}
								LOGGER.log(Level.INFO, "Adding to deployment view exclude list : {0}", view.getString("id"));
								deploymentViewExcludeList.add(view.getString("id"));
							}
						}
					}

				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting deployment view exclude list ", e);
		}
		// Stores the list for later calls only when at least one hidden view was found.
		if (deploymentViewExcludeList != null) {
			WriterConstants.APPSETTINGS.setDeploymentViewExcludeList(deploymentViewExcludeList);
		}
		return deploymentViewExcludeList;
	}

	/**
	 * Joins app name and role with an underscore, e.g. "WRITER" and "OWNER" give "WRITER_OWNER";
	 * null when either part is null.
	 */
	public static String getPermissionKey(String role, String appName) {
		String key = null;

		if (role != null && appName != null) {
			key = appName + "_" + role;
		}

		return key;
	}

	/**
	 * Reverses getPermissionKey only when the key splits into exactly two parts. "WRITER_OWNER"
	 * gives "OWNER", but "team_drive_OWNER" splits into three parts and gives null.
	 */
	public static String getRoleFromPermissionKey(String key) {
		String role = null;
		if (key != null) {
			String keys[] = key.split("_");
			if (keys.length == 2)
				role = keys[1];
		}
		return role;
	}

	/**
	 * Chooses where the view's base view is resolved: the default config's VIEWS when it contains
	 * the "baseview" name, otherwise the app config's VIEWS. CommonUtils.addBaseView receives the
	 * same view object the caller passed in; failures are only logged.
	 */
	public static void getFormattedViewInfo(JSONObject view, AppRoleInfoBean appRoleInfo) {

		JSONObject defaultConfig = WriterConstants.APPSETTINGS.getDefaultConfig();
		JSONObject defaultViewSettings = defaultConfig.getJSONObject("VIEWS");
		String baseView_name = view.optString("baseview");

		try {
			if (defaultViewSettings.has(baseView_name)) {
				CommonUtils.addBaseView(view, defaultViewSettings);
			} else {
				JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
				JSONObject appViewSettings = appConfig.getJSONObject("VIEWS");
				CommonUtils.addBaseView(view, appViewSettings);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in modifying view settings JSON ", e);
		}
	}

	/**
	 * For every role under ROLES, include patterns select permissions from the global list and
	 * exclude patterns then drop some of them. The map holds every role of the app config, not
	 * only appRole's, each keyed by a new bean copying appRole's app, document type, service and
	 * edition.
	 */
	public static Map<AppRoleInfoBean, List<String>> derivePermissions(JSONObject appConfig, AppRoleInfoBean appRole) {
		JSONObject roles = appConfig.getJSONObject("ROLES");
		List<String> permissions = WriterConstants.APPSETTINGS.getPermissions();
		Map<AppRoleInfoBean, List<String>> rolePermissionsMap = new HashMap<AppRoleInfoBean, List<String>>();
		String roleName;
		ArrayList<String> allowedPermissions;
		JSONObject iterator;
		List<String> includePermissions;
		List<String> excludePermissions;
		int k;
		// excludeAll is declared outside the role loop and never reset. Once any wildcard exclude
		// is seen, it stays true for every later exclude and role in this call.
		boolean excludeAll = false;
		String includePermission, excludePermission, permission;
		for (String roleNameIterator : JSONObject.getNames(roles)) {
			roleName = roleNameIterator;
			allowedPermissions = new ArrayList<String>();
			iterator = roles.getJSONObject(roleName);
			includePermissions = iterator.getJSONObject("PERMISSIONS").optJSONArray("include") != null
				? CommonUtils.convertJSONArrayToStringList(iterator.getJSONObject("PERMISSIONS").optJSONArray("include"))
				: null;
			excludePermissions = iterator.getJSONObject("PERMISSIONS").optJSONArray("exclude") != null
				? CommonUtils.convertJSONArrayToStringList(iterator.getJSONObject("PERMISSIONS").optJSONArray("exclude"))
				: null;
			if (includePermissions != null) {
				for (String includePermissionIterator : includePermissions) {
					includePermission = includePermissionIterator;
					// Text from the first "*" on is cut off and the rest is used as a prefix, so
					// "document.*" matches every permission starting with "document.". A pattern
					// without "*" still prefix-matches, and a permission matched by two patterns
					// is added twice.
					if (includePermission.indexOf("*") != -1) {
						includePermission = includePermission.substring(0, includePermission.indexOf("*"));
					}
					for (String permissionIterator : permissions) {
						permission = permissionIterator;
						if (permission.indexOf(includePermission) == 0) {
							allowedPermissions.add(permission);
						}
					}
				}
				if (excludePermissions != null) {
					for (String excludePermissionIterator : excludePermissions) {
						excludePermission = excludePermissionIterator;
						if (excludePermission.indexOf("*") != -1) {
							excludeAll = true;
							excludePermission = excludePermission.substring(0, excludePermission.indexOf("*"));
						}
						k = 0;
						// k advances only when nothing is removed at position k, so removals never
						// skip the element that moves into that slot.
						while (k < allowedPermissions.size()) {
							// Outside wildcard mode, an exact match is removed one occurrence per
							// pass until none remain. Example: allowed
							// ["document.copy","document.copy"] with exclude "document.copy" ends
							// empty after two passes without k moving.
							if (!excludeAll && allowedPermissions.contains(excludePermission)) {
								allowedPermissions.remove(allowedPermissions.indexOf(excludePermission));
							} else if (allowedPermissions.get(k).indexOf(excludePermission) == 0) {
								// A prefix-matched permission survives when it is named verbatim
								// in the include list. Example: include
								// ["document.*","document.print"] with exclude ["document.*"]
								// keeps only "document.print".
								if (!(includePermissions.contains(allowedPermissions.get(k)))) {
									allowedPermissions.remove(k);
								} else {
									k++;
								}
							} else {
								k++;
							}
						}
					}
				}
			}
			rolePermissionsMap.put(new AppRoleInfoBean(appRole.getAppName(), appRole.getDocumentType(), roleName, appRole.getService(), appRole.getEdition()), allowedPermissions);
		}
		return rolePermissionsMap;

	}

	/**
	 * This method will give the permissions which are not available for the
	 * current role
	 * 
	 * @param appRoleInfo
	 * @return JSONArray excludePermissions
	 * @throws Exception
	 */
	public static JSONArray getAllExcludePermissions(AppRoleInfoBean appRoleInfo) throws Exception {
		// Takes every known permission minus those allowed for the role. It works on the result of
		// cloneJsonArray rather than passing APPSETTINGS.permissions itself to
		// removeArrayFromJsonArray.
		JSONArray excludePermissions = CommonUtils.cloneJsonArray(WriterConstants.APPSETTINGS.permissions);
		JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(getPermissionInfo(appRoleInfo));
		CommonUtils.removeArrayFromJsonArray(excludePermissions, allowedPermissions);
		return excludePermissions;
	}

	/**
	 * Expands only the role's exclude patterns against the global permission list by prefix;
	 * include patterns are not consulted. Returns null when the role has no exclude array or when
	 * the lookup fails.
	 */
	public static JSONArray getExcludePermissions(AppRoleInfoBean appRoleInfo) throws Exception {
		JSONArray excludePermissions = null;
		LOGGER.log(Level.INFO, "Get exclude permissions called for app role info: {0} ", new Object[] { appRoleInfo });
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			JSONObject roles = appConfig.getJSONObject("ROLES");
			List<String> permissions = WriterConstants.APPSETTINGS.getPermissions();
			List<String> excludePermissionsList = roles.getJSONObject(appRoleInfo.getRole()).getJSONObject("PERMISSIONS").optJSONArray("exclude") != null
				? CommonUtils.convertJSONArrayToStringList(roles.getJSONObject(appRoleInfo.getRole()).getJSONObject("PERMISSIONS").optJSONArray("exclude"))
				: null;
			if (excludePermissionsList != null) {
				excludePermissions = new JSONArray();
				for (String excludePermissionIterator : excludePermissionsList) {
					String excludePermission = excludePermissionIterator;
					if (excludePermission.indexOf("*") != -1) {
						// Example: "document.publish*" becomes the prefix "document.publish",
						// selecting both "document.publish.external" and
						// "document.publish.internal" when they are in the global list.
						excludePermission = excludePermission.substring(0, excludePermission.indexOf("*"));
					}
					for (String permission : permissions) {
						if (permission.indexOf(excludePermission) == 0) {
							excludePermissions.put(permission);
						}
					}
				}
			}
			LOGGER.log(Level.INFO, "Exclude permissions got for app role info: {0} size: {1}", new Object[] { appRoleInfo, excludePermissions == null ? null : excludePermissions.length() });
			return excludePermissions;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in finding exclude permissions for role. ", e);
		}
		return excludePermissions;
	}

	/**
	 * Returns an empty object for a null bean instead of looking up a config.
	 */
	public static JSONObject getDocumentDefaults(AppRoleInfoBean appRoleInfo) {

		if (appRoleInfo == null) {
			return new JSONObject();
		}
		JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
		return getDocumentDefaults(appConfig);
	}

	public static JSONObject getDocumentDefaults(JSONObject appConfig) {

		JSONObject defaults = new JSONObject();
		// Returns an empty object for a missing or empty config, and also when APP_SETTINGS has no
		// DOCUMENT_DEFAULTS.
		if (appConfig == null || appConfig.length() == 0) {
			return defaults;
		}
		JSONObject appsettings = appConfig.optJSONObject("APP_SETTINGS");

		if (appsettings.has("DOCUMENT_DEFAULTS")) {
			// clone the object, dont use the same object
			defaults = new JSONObject(appsettings.optJSONObject("DOCUMENT_DEFAULTS").toMap());
		}

		return defaults;
	}

	/**
	 * Returns a copy of APP_SETTINGS.EDITOR_OPTIONS. show_chatbar defaults to true only when that
	 * section exists, and enable_uds is always added, except for a null or empty config, which
	 * returns an empty object without it.
	 */
	public static JSONObject getEditorOptions(JSONObject appConfig) {
		JSONObject editorOptions = new JSONObject();
		if (appConfig == null || appConfig.length() == 0) {
			return editorOptions;
		}
		JSONObject appsettings = appConfig.optJSONObject("APP_SETTINGS");

		if (appsettings.has("EDITOR_OPTIONS")) {
			// clone the object, dont use the same object
			editorOptions = new JSONObject(appsettings.optJSONObject("EDITOR_OPTIONS").toMap());
			if (!editorOptions.has("show_chatbar")) {
				editorOptions.put("show_chatbar", true);
			}
		}
		// When the ENABLE_UDS property is the string "false", it overrides any configured
		// enable_uds. Otherwise the configured value stays, and true is used when none is set.
		if ("false".equals(WriterConstants.PROPERTY_FILE.ENABLE_UDS)) {
			editorOptions.put("enable_uds", false);
		}
		if (!editorOptions.has("enable_uds")) {
			editorOptions.put("enable_uds", true);
		}

		return editorOptions;
	}

	/**
	 * This function will be invoked to get all the default font names
	 */
	public static JSONArray getDefaultFonts() {
		// Throws JSONException when the default config has no FONTS array.
		return WriterConstants.APPSETTINGS.defaultConfig.getJSONArray("FONTS");
	}

	/**
	 * This function will be invoked to get the font details for the given font names, passed as a JSONArray like ["Arial","Times",...]
	 */

	public static JSONObject getFontsList(JSONArray fontsList) {
		// Returns null for a null or empty list. Each name is looked up in APPSETTINGS.getFonts(),
		// and an unknown name throws JSONException; repeated names write the same key.
		if (fontsList == null || fontsList.length() == 0) {
			return null;
		}
		JSONObject defaultFonts = WriterConstants.APPSETTINGS.getFonts();
		JSONObject fonts = new JSONObject();
		String fontName = null;
		for (int i = 0; i < fontsList.length(); i++) {
			fontName = fontsList.getString(i);
			fonts.put(fontName, defaultFonts.getJSONObject(fontName));
		}
		return fonts;
	}

	/**
	 * This method will be invoked to change permission based on ZFS response
	 * 
	 * @param permissionsInfo
	 * @param capablities
	 * @param appRoleInfo
	 * @return mergedPermission based on ZFS Permission
	 * @throws JSONException
	 */

	public static JSONArray mergePermission(JSONArray permissionsInfo, ZWResourceCapabilities capablities, AppRoleInfoBean appRoleInfo) throws JSONException, Exception {
		// Mutates and returns permissionsInfo. Capabilities the resource lacks are collected
		// first, missing granted permissions are added next, and the collected removals are
		// applied last, so a removal always wins over an addition.
		JSONArray removePermissions = new JSONArray();
		// Consulted only before adding rename, move and favourite, so permissions the role
		// excludes are not granted back by capabilities.
		JSONArray exludedPermissions = getExcludePermissions(appRoleInfo);
		LOGGER.log(Level.INFO, "Permission Info  :: {0} Excludes :: {1}", new Object[] { permissionsInfo, exludedPermissions });
		if (!capablities.canTrash()) {
			removePermissions.put("document.trash");
		}
		if (!capablities.canRestore()) {
			removePermissions.put("document.restore");
		}
		if (!capablities.canPublish()) {
			removePermissions.put("document.publish.external");
		}
		if (!capablities.canOrgPublish()) {
			removePermissions.put("document.publish.internal");
		}
		// Without download capability, both download and print are collected for removal.
		if (!capablities.canDownload()) {
			removePermissions.put("document.download");
			removePermissions.put("document.print");
		}
		if (!capablities.canCopy()) {
			removePermissions.put("document.copy");
		}
		if (!capablities.canMove()) {
			removePermissions.put("document.move");
		}
		if (!capablities.canMarkAsFinal()) {
			removePermissions.put("document.markfinal");
		}
		if (capablities.canTrash() && !CommonUtils.contains(permissionsInfo, "document.trash")) {
			permissionsInfo.put("document.trash");
		}
		if (capablities.canDelete() && !CommonUtils.contains(permissionsInfo, "document.deleteforever")) {
			permissionsInfo.put("document.deleteforever");
		}
		if (capablities.canRestore() && !CommonUtils.contains(permissionsInfo, "document.restore")) {
			permissionsInfo.put("document.restore");
		}
		// Content copy is granted when either editing or downloading is allowed.
		if ((capablities.canEdit() || capablities.canDownload()) && !CommonUtils.contains(permissionsInfo, "document.content.copy")) {
			permissionsInfo.put("document.content.copy");
		}
		if (capablities.canRename() && !CommonUtils.contains(permissionsInfo, "document.rename") && !CommonUtils.contains(exludedPermissions, "document.rename")) {
			permissionsInfo.put("document.rename");
		}
		if (capablities.canMove() && !CommonUtils.contains(permissionsInfo, "document.move") && !CommonUtils.contains(exludedPermissions, "document.move")) {
			permissionsInfo.put("document.move");
		}
		if (capablities.canFavourite() && !CommonUtils.contains(permissionsInfo, "document.favourite") && !CommonUtils.contains(exludedPermissions, "document.favourite")) {
			permissionsInfo.put("document.favourite");
		}
		// meta.edit follows the rename capability but, unlike rename, is added without checking
		// the role's excludes.
		if (capablities.canRename() && !CommonUtils.contains(permissionsInfo, "document.meta.edit")) {
			permissionsInfo.put("document.meta.edit");
		}
		if (capablities.canMarkAsFinal() && !CommonUtils.contains(permissionsInfo, "document.markfinal")) {
			permissionsInfo.put("document.markfinal");
		}
		// Example: with canMove false, "document.move" was collected above and its add step was
		// skipped, so it is removed here even if the role had it.
		CommonUtils.removeArrayFromJsonArray(permissionsInfo, removePermissions);
		LOGGER.log(Level.INFO, "Merged permission Info  ::  {0}", new Object[] { permissionsInfo });
		return permissionsInfo;
	}

	public static JSONObject getUiText(AppRoleInfoBean appRole) {
		// Starts from a copy of the default UI text, then merges the edition's UITEXT and then the
		// document type's UITEXT into it.
		JSONObject defaultUiText = new JSONObject(WriterConstants.APPSETTINGS.getDefaultUiText().toMap());
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRole);
			JSONObject uiText = null;
			String editionName = appRole.getEdition();
			if (editionName != null) {
				JSONObject edition = appConfig.has("EDITIONS")
					? appConfig.getJSONObject("EDITIONS").optJSONObject(editionName)
					: null;
				// An edition without UITEXT makes getJSONObject throw. The catch then skips the
				// document-type stage as well, and only the defaults and nothing merged after are
				// returned.
				uiText = edition != null ? edition.getJSONObject("UITEXT") : null;
				if (uiText != null) {
					LOGGER.log(Level.INFO, "appName: {0} edition: {1} have uiText json, length: {2}", new Object[] { appRole.getAppName(), editionName, uiText.length() });
					CommonUtils.mergeJSONObjects(defaultUiText, uiText);
				}
			}
			JSONObject documentTypeConfig = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(appRole.getDocumentType());
			if (documentTypeConfig.has("UITEXT")) {
				uiText = documentTypeConfig.getJSONObject("UITEXT");
				LOGGER.log(Level.INFO, "appName: {0} documentType: {1} have uiText json, length: {2}", new Object[] { appRole.getAppName(), appRole.getDocumentType(), uiText.length() });
				CommonUtils.mergeJSONObjects(defaultUiText, uiText);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting ui text from app settings: ", e);
		}
		return defaultUiText;
	}

	public static List<String> getPermissionInfo(AppRoleInfoBean appRole) {
		// The lookup is keyed by the AppRoleInfoBean itself. On a miss, permissions are derived
		// for every role of the app config and the whole map is stored, so sibling roles find
		// theirs on the next call.
		boolean isPermissionPresent = WriterConstants.APPSETTINGS.rolePermissionsMap != null && WriterConstants.APPSETTINGS.rolePermissionsMap.containsKey(appRole);
		if (isPermissionPresent) {
			return WriterConstants.APPSETTINGS.getPermissionsForRole(appRole);
		}
		JSONObject appConfig = DocumentUtil.getAppConfig(appRole);
		Map<AppRoleInfoBean, List<String>> rolePermissionMap = derivePermissions(appConfig, appRole);
		WriterConstants.APPSETTINGS.putPermissionMap(rolePermissionMap);
		return rolePermissionMap.get(appRole);
	}

	/**
	 * Returns the view stored for this bean, or resolves
	 * DOCUMENT_TYPES[documentType].VIEW_MAP[role] to a name and then reads VIEWS[name] and stores
	 * it. Missing keys throw JSONException.
	 */
	public static JSONObject getRoleBasedView(AppRoleInfoBean appRoleInfo) {
		JSONObject viewInfo = null;
		if (WriterConstants.APPSETTINGS.roleViewMap.containsKey(appRoleInfo)) {
			viewInfo = WriterConstants.APPSETTINGS.getViewForRole(appRoleInfo);
		} else {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			String view_name = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(appRoleInfo.getDocumentType()).getJSONObject("VIEW_MAP").getString(appRoleInfo.getRole());
			viewInfo = appConfig.getJSONObject("VIEWS").getJSONObject(view_name);
			WriterConstants.APPSETTINGS.putViewForRole(appRoleInfo, viewInfo);
		}
		// Runs on every call, including cache hits, so getFormattedViewInfo is applied repeatedly
		// to the same stored view object.
		getFormattedViewInfo(viewInfo, appRoleInfo);
		return viewInfo;
	}

	public static String getDocTypeFromRoleApp(String appName, String role) {
		String documentType = null;
		try {
			// Only app name and role are known here, so the bean used to fetch the config carries
			// nulls for document type, service and edition.
			AppRoleInfoBean appRoleInfo = new AppRoleInfoBean(appName, null, role, null, null);
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			final JSONObject documentTypes = appConfig.getJSONObject("DOCUMENT_TYPES");
			String docTypes[] = JSONObject.getNames(documentTypes);
			JSONArray roles;
			// Returns the first document type whose ROLES array lists the role, in getNames order.
			// Returns null when none matches or on any exception.
			for (String docType : docTypes) {
				roles = documentTypes.getJSONObject(docType).getJSONArray("ROLES");
				for (int i = 0; i < roles.length(); i++) {
					if (roles.getString(i).equals(role)) {
						LOGGER.log(Level.INFO, "Document type {0} found from appname: {1}, role: {2}", new Object[] { docType, appName, role });
						return docType;
					}
				}
			}
			LOGGER.log(Level.INFO, "Document type can't be found from appname: {0}, role: {1}", new Object[] { appName, role });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting doctype from role and appname : ", e);
		}
		return documentType;
	}

	/**
	 * Collects the ROLES entries named in the document type's ROLES array, in array order. Returns
	 * an empty list for a null bean and a partial list when a lookup fails.
	 */
	public static List<JSONObject> getRolesInApp(AppRoleInfoBean appRoleInfo) {
		List<JSONObject> roles = new ArrayList<>();
		try {
			if (appRoleInfo != null) {
				String documentType = appRoleInfo.getDocumentType();
				appRoleInfo.getAppName();
				JSONObject appConfig,
					roleJSON;
				appConfig = DocumentUtil.getAppConfig(appRoleInfo);
				JSONArray allRoles = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(documentType).getJSONArray("ROLES");
				int i;
				String role;
				for (i = 0; i < allRoles.length(); i++) {
					role = (String) allRoles.get(i);
					roleJSON = appConfig.getJSONObject("ROLES").getJSONObject(role);
					// Writes "name" directly into the ROLES entry of the config object, not into a
					// copy, so the config gains this key.
					roleJSON.put("name", role);
					roles.add(roleJSON);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.ALL, "", e);
		}

		return roles;
	}

	/**
	 * Asks the document management API for each role's permissions on this document and keeps the
	 * roles that hold the given permission. Null inputs give an empty array, and exceptions are
	 * swallowed, leaving the roles gathered so far.
	 */
	public static JSONArray getRolesByPermission(String permission, DocumentDetailsBean documentDetails) {
		JSONArray roles = new JSONArray();
		try {
			if (permission != null && documentDetails != null) {
				AppRoleInfoBean appRoleInfo = documentDetails.getAppRoleInfo();
				ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
				List<JSONObject> allRoles = getRolesInApp(appRoleInfo);
				JSONObject roleJSON;
				AppRoleInfoBean appInfo;
				List<String> permissions;
				JSONObject roleWithPermission;
				String roleLabel;
				appRoleInfo.getAppName();
				for (Object role : allRoles) {
					roleJSON = (JSONObject) role;
					appInfo = new AppRoleInfoBean(appRoleInfo.getAppName(), appRoleInfo.getDocumentType(), roleJSON.getString("name"), appRoleInfo.getService(), appRoleInfo.getEdition());
					permissions = documentMgmtApi.getPermissions(appInfo, documentDetails);
					if (permissions.contains(permission)) {
						roleWithPermission = new JSONObject();
						roleWithPermission.put("id", roleJSON.get("id"));
						roleWithPermission.put("name", roleJSON.getString("name"));
						// The label falls back to the role id when "label" is missing or empty.
						// hint is copied only when non-empty.
						roleLabel = roleJSON.optString("label").equals("") ? roleJSON.getString("id") : roleJSON.getString("label");
						roleWithPermission.put("label", roleLabel);
						if (!roleJSON.optString("hint").equals("")) {
							roleWithPermission.put("hint", roleJSON.getString("hint"));
						}
						roles.put(roleWithPermission);
					}

				}
			}
		} catch (Exception e) {
		}

		return roles;
	}

	/**
	 * Throws when the role is not under ROLES or has no "id"; nothing here catches it.
	 */
	public static String getRoleId(String roleName, DocumentDetailsBean documentDetails) {
		AppRoleInfoBean appRoleInfo = documentDetails.getAppRoleInfo();
		appRoleInfo.getAppName();
		JSONObject appConfig;
		appConfig = DocumentUtil.getAppConfig(appRoleInfo);
		JSONObject roleJSON = appConfig.getJSONObject("ROLES").getJSONObject(roleName);
		return roleJSON.getString("id");
	}

	/**
	 * get workflow settings for appRoleInfoBean
	 *
	 * @param appRoleInfo
	 * @return JSONObject workflow settings
	 */
	public static JSONObject getWorkflow(AppRoleInfoBean appRoleInfo) {
		// Returns the WORKFLOW_SETTINGS section, or null when it is absent or the config lookup
		// fails.
		JSONObject workflow = null;
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			if (appConfig != null && appConfig.has("WORKFLOW_SETTINGS")) {
				workflow = appConfig.getJSONObject("WORKFLOW_SETTINGS");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting workflow settings from appsettings : ", e);
		}
		return workflow;
	}

	/**
	 * get ziagpt settings for appRoleInfoBean
	 *
	 * @param appRoleInfo
	 * @return JSONObject ziagpt settings
	 */
	public static JSONObject getAskZia(AppRoleInfoBean appRoleInfo) {
		// Returns the ASK_ZIA_SETTINGS section, or null when it is absent or the config lookup
		// fails.
		JSONObject ziagpt = null;
		try {
			JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
			if (appConfig != null && appConfig.has("ASK_ZIA_SETTINGS")) {
				ziagpt = appConfig.getJSONObject("ASK_ZIA_SETTINGS");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting ziagpt settings from appsettings : ", e);
		}
		return ziagpt;
	}

	/**
	 * Builds an OWNER bean with BASIC edition and null service. The app starts as WRITER and the
	 * document type as GENERIC, and both are adjusted from the resource's product and library
	 * information.
	 */
	public static AppRoleInfoBean getDummyAppRoleInfo(DocumentDetailsBean userBean) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

		String role = "OWNER";
		String appName = "WRITER";
		String documentType = "GENERIC";

		ZWProductInfo info = documentMgmtApi.getProductInfo(userBean.getResourceId());
		boolean isTeamResource = info.isTeamResource();

		if (isTeamResource) {
			appName = "teamdrive";
		}
		// This check follows the team-resource check, so when both hold, salesiq replaces
		// teamdrive.
		if (info.getProductType() == 7) {
			appName = "salesiq";
		}

		ZWLibraryInfo libraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(), userBean.getResourceId());
		if (libraryInfo != null && libraryInfo.getLibraryType() == WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY) {
			documentType = "TEMPLATE";
		}

		return new AppRoleInfoBean(appName, documentType, role, null, "BASIC");
	}

	/**
	 * For each document type listed in APP_SETTINGS.DOCUMENT_TYPES that has a "file" property,
	 * reads that JSON file from the conf directory and folds it into appConfig in place. Any
	 * failure stops processing of the remaining types, and only a warning is logged.
	 */
	public static void addIncludedFiles(JSONObject appConfig) {
		try {
			JSONArray documentTypesNameArr = appConfig.getJSONObject("APP_SETTINGS").getJSONArray("DOCUMENT_TYPES");
			JSONObject documentTypes = appConfig.getJSONObject("DOCUMENT_TYPES");
			String documentTypeName, fileName, filePath, fileContent;
			JSONObject documentType, includedAppConfig, includedDocumentType;
			for (Object name : documentTypesNameArr) {
				documentTypeName = (String) name;
				documentType = documentTypes.getJSONObject(documentTypeName);
				if (documentType.has("file")) {
					fileName = documentType.getString("file");
					filePath = GeneralUtils.webinf_path + File.separator + "conf" + File.separator + fileName;
					LOGGER.log(Level.INFO, "Sub file included in app settings, filepath: {0}", new Object[] { filePath });
					fileContent = FileUtil.readFile(filePath);
					includedAppConfig = new JSONObject(fileContent);
					if (includedAppConfig.has(documentTypeName)) {
						// The entry named after the document type replaces DOCUMENT_TYPES[name].
						// It is removed from the file's object first, so the merge below never
						// sees it as a top-level key.
						includedDocumentType = (JSONObject) includedAppConfig.remove(documentTypeName);
						documentTypes.put(documentTypeName, includedDocumentType);
					}
					CommonUtils.mergeWithUpdateJSONObjects(appConfig, includedAppConfig, true);
					LOGGER.log(Level.INFO, "App Setting merge done for document type: {0}", new Object[] { documentTypeName });
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting included app config file", e);
		}
	}

	/**
	 * "document.*" becomes "document." after every "*" is stripped, and every global permission
	 * starting with it is returned. A name not ending in ".*" comes back alone, even if it
	 * contains "*".
	 */
	public static JSONArray getChildPermissions(String permissionName) {
		JSONArray permissions = new JSONArray();
		if (permissionName.endsWith(".*")) {
			String parentPermissionName = permissionName.replace("*", ""),
				writerPermission;
			int j = WriterConstants.APPSETTINGS.permissions.length();
			for (int i = 0; i < j; i++) {
				writerPermission = WriterConstants.APPSETTINGS.permissions.optString(i);
				if (writerPermission.startsWith(parentPermissionName)) {
					permissions.put(writerPermission);
				}
			}
		} else {
			permissions.put(permissionName);
		}
		return permissions;
	}

	/**
	 * Parses content into a Doc and merges the app's document defaults into the Doc's defaults
	 * unless IMPORT_OPTIONS.apply_document_defaults is false. A missing flag counts as true. On
	 * any exception the content passed in is returned.
	 */
	public static JSONObject mergeDocumentDefaults(JSONObject content, AppRoleInfoBean appRole) {
		try {
			Doc doc = DocOpUtil.docObj(content);
			JSONObject appDefaults = null;

			// app rule check
			JSONObject appConfig = DocumentUtil.getAppConfig(appRole);
			JSONObject appsettings = appConfig.optJSONObject("APP_SETTINGS");
			JSONObject appOptions = appsettings.optJSONObject("IMPORT_OPTIONS");
			if (appOptions != null && !appOptions.optBoolean("apply_document_defaults", true)) {
				appDefaults = new JSONObject();
			} else {
				appDefaults = getDocumentDefaults(appRole);
			}

			CommonUtils.mergeJSONObjects(doc.getDefaults(), appDefaults);
			// The margin keys mr, mt, mb and ml are moved out of the defaults into the format at
			// index 0 and written back there.
			JSONObject oldFormat = doc.getFormatAt(0); // fetching default format
			if (doc.getDefaults().has("mr")) {
				oldFormat.put("mr", doc.getDefaults().remove("mr"));
			}

			if (doc.getDefaults().has("mt")) {
				oldFormat.put("mt", doc.getDefaults().remove("mt"));
			}

			if (doc.getDefaults().has("mb")) {
				oldFormat.put("mb", doc.getDefaults().remove("mb"));
			}

			if (doc.getDefaults().has("ml")) {
				oldFormat.put("ml", doc.getDefaults().remove("ml"));
			}

			doc.setFormatAt(0, oldFormat);
			content = DocOpUtil.docToFileObj(doc);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in merging document defaults", e);
		}
		return content;
	}

	/**
	 * designString names a catalog such as DESIGNSETS, COLORSETS or FONTSETS. When the document
	 * type lists names under that key, only those entries are returned, otherwise a copy of the
	 * whole catalog. An unknown name or missing key gives null.
	 */
	public static JSONObject getDesignThemeConstants(AppRoleInfoBean appRoleInfo, String designString) {
		try {
			JSONObject documentDesigns = WriterConstants.APPSETTINGS.getDocumentDesigns();
			JSONObject designs = documentDesigns.getJSONObject(designString);
			JSONObject appSettings = DocumentUtil.getAppConfig(appRoleInfo);
			JSONObject documentType = appSettings.getJSONObject("DOCUMENT_TYPES").getJSONObject(appRoleInfo.getDocumentType());
			JSONObject designSets = null;
			JSONArray designArr;
			if (documentType.has(designString)) {
				designArr = documentType.getJSONArray(designString);
				designSets = new JSONObject();
				for (Object key : designArr) {
					String designName = (String) key;
					designSets.put(designName, designs.getJSONObject(designName));
				}
			} else {
				designSets = new JSONObject(designs.toMap());
			}
			return designSets;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Designsets for appRoleInfo ", e);
			return null;
		}

	}

	public static String getDefaultDesignName(AppRoleInfoBean appRoleInfo, JSONObject appSettings) {

		// Throws when the document type is not under DOCUMENT_TYPES; the fixed name is used only
		// when DEFAULT_DESIGN is absent.
		JSONObject documentType = appSettings.getJSONObject("DOCUMENT_TYPES").getJSONObject(appRoleInfo.getDocumentType());
		String defaultDesignName = null;
		if (documentType.has("DEFAULT_DESIGN")) {
			defaultDesignName = documentType.getString("DEFAULT_DESIGN");
		} else {
			defaultDesignName = "The Writer";
		}
		return defaultDesignName;
	}

	public static JSONObject getDefaultDesign(AppRoleInfoBean appRoleInfo) {
		try {
			JSONObject appSettings = DocumentUtil.getAppConfig(appRoleInfo);
			String defaultDesignName = getDefaultDesignName(appRoleInfo, appSettings);
			// The default name is looked up in the DESIGNSETS already filtered for the document
			// type. If the type's list leaves that name out, getJSONObject throws and null is
			// returned.
			return getDesignThemeConstants(appRoleInfo, "DESIGNSETS").getJSONObject(defaultDesignName);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Default design for appRoleInfo ", e);
			return null;
		}
	}

	public static JSONObject getDocumentDesignConfig(AppRoleInfoBean appRoleInfo) {
		try {
			JSONObject documentDesignConfig = new JSONObject();
			// A null result from any lookup makes JSONObject.put drop that key, so the returned
			// object can lack some of the four keys.
			documentDesignConfig.put("DESIGNSETS", getDesignThemeConstants(appRoleInfo, "DESIGNSETS"));
			documentDesignConfig.put("COLORSETS", getDesignThemeConstants(appRoleInfo, "COLORSETS"));
			documentDesignConfig.put("FONTSETS", getDesignThemeConstants(appRoleInfo, "FONTSETS"));
			documentDesignConfig.put("DEFAULT_DESIGN", getDefaultDesign(appRoleInfo));
			return documentDesignConfig;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Document Design config for appRoleInfo ", e);
			return null;
		}
	}

	/**
	 * This method will provide default settings from appConfig based on role, app and doctype.
	 * 
	 * @param appRoleInfo
	 * @return JSONObject
	 */
	public static JSONObject getDocSettingsFromAppConfig(AppRoleInfoBean appRoleInfo) {
		try {
			JSONObject appConfigSettings = null;
			// Returns null for a null bean. A document type without a default design makes
			// defaultDesign null, and the resulting exception is caught, also returning null.
			if (appRoleInfo != null) {
				String documentType = appRoleInfo.getDocumentType();
				JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo),
					documentTypeObj = appConfig.getJSONObject("DOCUMENT_TYPES").getJSONObject(documentType),
					documentTypeSettings = documentTypeObj.optJSONObject("DOCUMENT_DEFAULTS");
				appConfigSettings = getDocumentDefaults(appConfig);
				JSONObject defaultDesign = getDefaultDesign(appRoleInfo);
				JSONObject defaultStyle = defaultDesign.optJSONObject("styles"),
					defaultTheme = defaultDesign.optJSONObject("theme"),
					defaultStyleUIInfo = defaultDesign.optJSONObject("styleUIInfo");
				appConfigSettings.put("styles", defaultStyle);
				appConfigSettings.put("theme", defaultTheme);
				appConfigSettings.put("styleUIInfo", defaultStyleUIInfo);
				appConfigSettings.put("DocType", documentType);
				// Document-type defaults take part only when present: the app-level settings are
				// merged into a copy of them, and that copy is returned.
				if (documentTypeSettings != null) {
					// merge into a copy so the cached app config stays untouched
					JSONObject mergedSettings = new JSONObject(documentTypeSettings.toMap());
					CommonUtils.mergeJSONObjects(mergedSettings, appConfigSettings);
					appConfigSettings = mergedSettings;
				}
			}
			return appConfigSettings;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Doc settings from appconfig for appRoleInfo ", e);
			return null;
		}

	}

	/**
	 * returns boolean to check if workflow enabled for app role info bean
	 */
	public static boolean isWorkflowEnabled(AppRoleInfoBean appRoleInfo) throws Exception {

		// True when getWorkflowOptions finds an app-level WORKFLOW_OPTIONS object; throws only if
		// the config lookup does.
		return getWorkflowOptions(appRoleInfo) != null;
	}

	/**
	 * get workflow options for appRoleInfoBean
	 * 
	 * @param appRoleInfo
	 * @return JSONObject workflow options
	 * @throws Exception
	 */
	private static JSONObject getWorkflowOptions(AppRoleInfoBean appRoleInfo) throws Exception {
		if (appRoleInfo == null) {
			return null;
		}
		JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);

		if (appConfig == null) {
			return null;
		}

		String appWorkflowPointer = "/APP_SETTINGS/WORKFLOW_OPTIONS";
		String documentTypePointer = "/APP_SETTINGS/DOCUMENT_TYPES/" + appRoleInfo.getDocumentType() + "/WORKFLOW_OPTIONS";

		JSONObject appWorkflowOptions, docTypeWorkflowOptions;
		try {
			// optQuery evaluates a JSON Pointer and yields null for a missing path. A value that
			// is not an object makes the cast throw, and null is returned. The document-type
			// options are merged into the app-level object, which is then returned.
			appWorkflowOptions = (JSONObject) appConfig.optQuery(appWorkflowPointer);
			docTypeWorkflowOptions = (JSONObject) appConfig.optQuery(documentTypePointer);
			CommonUtils.mergeJSONObjects(appWorkflowOptions, docTypeWorkflowOptions);
			return appWorkflowOptions;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting workflow options ", e);
			return null;
		}
	}

	public static JSONObject getClientModules(AppRoleInfoBean appRoleInfo) throws Exception {
		if (appRoleInfo == null) {
			return null;
		}

		JSONObject appConfig = DocumentUtil.getAppConfig(appRoleInfo);
		if (appConfig == null) {
			return null;
		}

		try {
			// CLIENT_MODULES must exist at top level, otherwise null is returned. Document-type
			// CLIENT_MODULES found through the pointer are merged into that top-level object, and
			// the same object is returned.
			JSONObject appClientModules = appConfig.getJSONObject("CLIENT_MODULES");
			String documentTypePointer = "/DOCUMENT_TYPES/" + appRoleInfo.getDocumentType() + "/CLIENT_MODULES";
			JSONObject documentTypeClientModules = (JSONObject) appConfig.optQuery(documentTypePointer);
			CommonUtils.mergeJSONObjects(appClientModules, documentTypeClientModules);
			return appClientModules;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting client module info from app settings", e);
			return null;
		}
	}

}
