/*
 * Migrates list-related document ops to a layout built from nums, abstractNums and
 * defaultAbstractNums, in two passes over the same DocOpBuffer. getMigrationInfo walks the style
 * start ops and fills the caller's addInfo with list id to abstract id mappings, each list op's
 * buffer index keyed by a version key, and bullet details. handleMigration then rewrites the ops:
 * it calls migrateListFormat, folds deletable bullet styles into list levels and renumbers list id
 * 0 to a heading list id. handleMigration depends on addInfo from getMigrationInfo, because
 * migrateListFormat reads a listIdMappings entry for each list id with no null check.
 * isMigrationNeeded tests for the same patterns without rewriting, and _getNewAbstractListId draws
 * random ids not already in usedAbsIds.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListOpMigration {

	/**
	 * Index of the op being processed by handleMigration; it is set on each iteration and reset to
	 * 0 when the loop finishes.
	 */
	private int curOpIdx = 0;

	/**
	 * Maps a style id to the JSONArray of keys written into its start op, so the matching
	 * annotation end op later in the buffer can be given the same keys; it persists across the
	 * whole handleMigration loop.
	 */
	private JSONObject keysInStartOp = new JSONObject();

	private ArrayList<String> newAbsIdCreated = new ArrayList<String>();

	private final static Logger LOGGER = Logger.getLogger(ListOpMigration.class.getName());

	private void _resetCurOpIdx() {
		this.curOpIdx = 0;
	}

	private void _resetKeysInStartOp() {
		this.keysInStartOp = new JSONObject();
	}

	/**
	 * Clears per-run state so a later handleMigration call on the same instance starts at index 0
	 * with no style ids left over from the previous buffer.
	 */
	private void _resetIterationProps() {
		_resetCurOpIdx();
		_resetKeysInStartOp();
	}

	/**
	 * Fills addInfo from the body listFormat and bulletStyles start ops, using the document
	 * defaults to reuse list and heading ids that already exist; opIdx is the version key under
	 * which each list op's buffer index is stored for handleMigration.
	 */
	public void getMigrationInfo(DocOpBuffer docOpBuffer, JSONObject addInfo, Doc doc, String opIdx) {
		try {
			// migrate List Definition
			// addInfo structure details
			/*
			 * addInfo: {
			 * listIdMappings: {
			 * <listId/DefaultId>: {
			 * newAbsId: <abstractId/list definition>,
			 * versionOpMappings: {
			 * <versionNumber/op_index>: <opIndex>
			 * }
			 * }
			 * },
			 * bulletIdMappings: {
			 * <bulletId/bulletName>: {
			 * listId: <listId/DefaultId>,
			 * level: <cursor Level>,
			 * canDeleteBulletStyles: true/false
			 * },
			 * },
			 * usedAbsIds: [] // list of used abstract ids
			 * }
			 */
			JSONObject bodyFmt = doc != null ? doc.getDefaults() : new JSONObject();
			// listFmt and paraStyles stay null when the defaults lack listFormat or styles.para; a
			// null doc gives empty defaults, so both are null.
			JSONObject listFmt = bodyFmt.has("listFormat") ? bodyFmt.optJSONObject("listFormat")
					: null;
			JSONObject paraStyles = bodyFmt.has("styles")
					&& bodyFmt.optJSONObject("styles").has("para")
					? bodyFmt.optJSONObject("styles").optJSONObject("para")
					: null;
			for (int idx = 0; idx < docOpBuffer.size(); idx++) {
				DocOp currOp = docOpBuffer.get(idx);
				if (!currOp.isRetain() && currOp.isAnnotationStart()) {
					boolean isStyles = currOp.isStyle();
					DocOp prevOp = idx > 0 ? docOpBuffer.get(idx - 1) : null;
					// An op counts as a body op only when the op before it is a retain of length
					// 0, or a style op that is not an annotation end and whose begin styles have
					// type "body"; the op at index 0 never counts. The same test is repeated in
					// isMigrationNeeded and handleMigration, so all three must stay in step.
					boolean isBodyOp = prevOp != null && idx > 0
							&& (
									prevOp.isRetain() && prevOp.getRetain() == 0
											|| (
													!prevOp.isAnnotationEnd()
															&& prevOp.isStyle()
															&& "body"
																	.equals(prevOp.getBeginStyles()
																			.optString("type"))));
					JSONObject styles = new JSONObject();
					if (isStyles) {
						styles = currOp.getBeginStyles();

						// INITIALISING ADDITIONAL INFO WITH DEFAULT KEYS
						if (!addInfo.has("listIdMappings")) {
							addInfo.put("listIdMappings", new JSONObject());
						}
						if (!addInfo.has("bulletIdMappings")) {
							addInfo.put("bulletIdMappings", new JSONObject());
						}
						if (!addInfo.has("usedAbsIds")) {
							addInfo.put("usedAbsIds", new JSONArray());
						}

						// Only a body listFormat op with none of nums, abstractNums or
						// defaultAbstractNums is still in the old layout; its keys other than type
						// and st are list ids.
						if (
								isBodyOp && "body".equals(styles.optString("type"))
										&& "listFormat".equals(styles.optString("st"))
										&& !styles.has("nums")
										&& !styles.has("abstractNums")
										&& !styles.has("defaultAbstractNums")
						) {
							Iterator<String> styleKeys = styles.keys();
							while (styleKeys.hasNext()) {
								String styleKey = styleKeys.next();
								if (styleKey.equals("type") || styleKey.equals("st")) {
									continue;
								}
								String listId = styleKey;
								// An integer value instead of an object marks a list whose
								// definition migrateListFormat looks up by that number as a
								// default definition.
								boolean isDefaultList = styles.opt(listId) instanceof Integer;
								String absId = null;
								JSONObject listObj = new JSONObject();
								if (
										!addInfo.optJSONObject("listIdMappings").has(
												listId))
									addInfo.optJSONObject("listIdMappings").put(listId,
											new JSONObject());
								if (
										!addInfo.optJSONObject("listIdMappings").optJSONObject(
												listId).has("versionOpMappings"))
									addInfo.optJSONObject("listIdMappings").optJSONObject(listId).put(
											"versionOpMappings", new JSONObject());

								// A stored newAbsId is reused across versions, except one starting
								// with "#", which is resolved again each time. Example: the first
								// op with list "3" has no mapping, so needsNewAbstractId is true;
								// a later op finding newAbsId "812" reuses it, but one finding
								// "#4" resolves again.
								boolean isAbstractIdReusable = addInfo.optJSONObject("listIdMappings")
										.optJSONObject(listId).has("newAbsId");
								absId = isAbstractIdReusable
										? addInfo.optJSONObject("listIdMappings").optJSONObject(listId).optString(
												"newAbsId")
										: null;
								boolean needsNewAbstractId = !isAbstractIdReusable
										|| (absId != null && absId.startsWith("#"));
								// Resolution order: a default list gives "#" plus its number (4
								// gives "#4"); then refAbstractNumId; then an abstract type gets
								// no id; then the document's existing nums entry, replaced by a
								// fresh id if it starts with "#"; then list 0 maps to the h1
								// heading list; otherwise a fresh random id.
								if (isDefaultList) {
									absId = "#" + styles.optInt(listId);
								} else if (needsNewAbstractId) {
									listObj = styles.optJSONObject(listId);
									if (listObj.has("refAbstractNumId")) {
										absId = listObj.optString("refAbstractNumId");
									} else if (
											listObj.has("type")
													&& listObj.optString("type").equals("abstract")) {
										// org.json drops a key when null is put, so an abstract
										// list ends up with no newAbsId, and migrateListFormat
										// later draws a random id for it.
										absId = null;
									} else if (
											listFmt != null && listFmt.has("nums") && listFmt
													.optJSONObject("nums").has(listId)) {
										String oldAbsId = listFmt.optJSONObject("nums").optJSONObject(listId)
												.optString("abstractNumId");
										absId = oldAbsId.startsWith("#") ? _getNewAbstractListId(listFmt, addInfo)
												: oldAbsId;
									} else if (Integer.parseInt(listId) == 0) {
										// if the document already has a heading list, map list id 0 to its
										// abstract id instead of creating a random one
										JSONObject lsData = paraStyles != null && paraStyles.has("h1")
												&& paraStyles.optJSONObject("h1").has("ls_data")
														? paraStyles.optJSONObject("h1").optJSONObject("ls_data")
														: null;
										// The heading list id is saved as a string so that
										// handleMigration and migrateListFormat can renumber list
										// 0 and heading ls_data to it; absId becomes that list's
										// abstractNumId in the document's nums.
										if (lsData != null) {
											addInfo.put("headingListIdFromDocument", Integer.toString(lsData.optInt("id")));
											absId = listFmt.optJSONObject("nums")
													.optJSONObject(Integer.toString(lsData.optInt("id")))
													.optString("abstractNumId");
										} else {
											absId = _getNewAbstractListId(listFmt, addInfo);
										}
									} else {
										absId = _getNewAbstractListId(listFmt, addInfo);
									}
								}

								// Records where this list op sits in the buffer under version key
								// opIdx; handleMigration reads it back with the same key to patch
								// the list op, so both calls must see the same buffer.
								addInfo.optJSONObject("listIdMappings").optJSONObject(listId)
										.optJSONObject(
												"versionOpMappings")
										.put(opIdx,
												idx);
								if (needsNewAbstractId)
									addInfo.optJSONObject("listIdMappings").optJSONObject(listId)
											.put(
													"newAbsId", absId);
								// listObj is read from styles only when a new abstract id was
								// needed, so on reuse this loop sees an empty object and adds
								// nothing. Example: level0 {bullet_id: "b1"} in list "3" gives
								// bulletIdMappings.b1 = {listId: "3", level: "level0"}.
								if (!isDefaultList) {
									Iterator<String> listLevelKeys = listObj.keys();
									while (listLevelKeys.hasNext()) {
										String listLevelKey = listLevelKeys.next();
										JSONObject levelObj = listObj.optJSONObject(listLevelKey);
										if (levelObj != null && levelObj.has("bullet_id")) {
											String bullet_id = levelObj.optString("bullet_id");
											if (
													!addInfo.optJSONObject("bulletIdMappings").has(
															bullet_id))
												addInfo.optJSONObject("bulletIdMappings").put(bullet_id,
														new JSONObject());
											addInfo.optJSONObject("bulletIdMappings").optJSONObject(
													bullet_id).put("listId", listId);
											addInfo.optJSONObject("bulletIdMappings").optJSONObject(
													bullet_id).put("level", listLevelKey);
										}
									}
								}
							}
						}
						// Bullet styles are recorded for any body bulletStyles op; entries that
						// are empty or are not objects are skipped.
						if (
								isBodyOp && "body".equals(styles.optString("type"))
										&& "bulletStyles".equals(styles.optString("st"))) {
							Iterator<String> styleKeys = styles.keys();
							while (styleKeys.hasNext()) {
								String styleKey = styleKeys.next();
								if (styleKey.equals("type") || styleKey.equals("st")) {
									continue;
								}
								JSONObject bulletStyleObj = styles.optJSONObject(styleKey);
								if (bulletStyleObj == null || bulletStyleObj.isEmpty()) {
									continue;
								}
								if (!addInfo.optJSONObject("bulletIdMappings").has(styleKey)) {
									addInfo.optJSONObject("bulletIdMappings").put(styleKey,
											new JSONObject());
								}
								addInfo.optJSONObject("bulletIdMappings").optJSONObject(styleKey).put(
										"c", bulletStyleObj.optString("c"));
								// A bullet with an img entry is marked not deletable, so
								// handleMigration leaves it in the bulletStyles op and does not
								// copy its c into the list level.
								if (bulletStyleObj.has("img")) {
									addInfo.optJSONObject("bulletIdMappings").optJSONObject(styleKey).put(
											"canDeleteBulletStyles", false);
								} else {
									addInfo.optJSONObject("bulletIdMappings").optJSONObject(styleKey).put(
											"canDeleteBulletStyles", true);
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// The exception is logged and rethrown, so addInfo may be left partly filled.
			LOGGER.info("EXCEPTION IN GETTING ADDITIONAL INFO FOR OP MIGRATION :::: " + ex);
			throw ex;
		}
	}

	/**
	 * Returns true if any style start op matches one of four patterns: an old-layout body
	 * listFormat, a body bulletStyles entry with c, a paragraph whose ls_data id is 0, or a body
	 * op whose h1 para style has ls_data id 0. The loop does not stop at the first match.
	 */
	public boolean isMigrationNeeded(DocOpBuffer docOpBuffer) {
		boolean isMigNeeded = false;
		for (int idx = 0; idx < docOpBuffer.size(); idx++) {
			DocOp currOp = docOpBuffer.get(idx);
			if (!currOp.isRetain() && currOp.isAnnotationStart()) {
				boolean isStyles = currOp.isStyle();
				JSONObject styles = new JSONObject();
				if (isStyles) {
					styles = currOp.getBeginStyles();
					DocOp prevOp = idx > 0 ? docOpBuffer.get(idx - 1) : null;
					boolean isBodyOp = prevOp != null && idx > 0
							&& (
									prevOp.isRetain() && prevOp.getRetain() == 0
											|| (
													!prevOp.isAnnotationEnd()
															&& prevOp.isStyle()
															&& "body"
																	.equals(prevOp.getBeginStyles()
																			.optString("type"))));
					if (
							isBodyOp && "body".equals(styles.optString("type"))
									&& "listFormat".equals(styles.optString("st"))
									&& !styles.has("nums") && !styles.has("abstractNums")
									&& !styles.has("defaultAbstractNums")) {
						isMigNeeded = true;
					}

					if (isBodyOp && "body".equals(styles.optString("type"))
							&& "bulletStyles".equals(styles.optString("st"))) {
						Iterator<String> styleKeys = styles.keys();
						while (styleKeys.hasNext()) {
							String styleKey = styleKeys.next();
							if (styleKey.equals("type") || styleKey.equals("st")) {
								continue;
							}
							JSONObject bulletStyleObj = styles.optJSONObject(styleKey);
							if (bulletStyleObj == null || bulletStyleObj.isEmpty()) {
								continue;
							}
							if (bulletStyleObj.has("c")) {
								isMigNeeded = true;
							}
						}
					}

					if (
							styles.has("type") && styles.optString("type").equals("paragraph")
									&& styles.has("ls_data")) {
						JSONObject lsData = styles.optJSONObject("ls_data");
						// optInt returns 0 when id is absent, so ls_data with no id also matches;
						// unlike the other checks, this one does not require a body op.
						if (lsData != null && lsData.optInt("id") == 0) {
							isMigNeeded = true;
						}
					}

					if (isBodyOp && "body".equals(styles.optString("type"))
							&& styles.has("styles")
							&& styles.optJSONObject("styles").has("para")
							&& styles.optJSONObject("styles").optJSONObject("para")
									.has("h1")
							&& styles.optJSONObject("styles").optJSONObject("para")
									.optJSONObject("h1")
									.has("ls_data")
							&& styles.optJSONObject("styles").optJSONObject("para")
									.optJSONObject("h1").optJSONObject("ls_data")
									.optInt("id") == 0) {
						isMigNeeded = true;
					}
				}
			}
		}
		return isMigNeeded;
	}

	/**
	 * Rewrites the buffer in one forward pass and returns it as a JSONArray. addInfo must come
	 * from getMigrationInfo on this same buffer, and versionOpIdx must equal the opIdx used there,
	 * because list op indexes are read back from versionOpMappings.
	 */
	public JSONArray handleMigration(DocOpBuffer docOpBuffer, String opType, JSONObject addInfo, String versionOpIdx)
			throws Exception {
		try {
			for (int idx = 0; idx < docOpBuffer.size(); idx++) {
				curOpIdx = idx;
				boolean isStyleModified = false;
				DocOp currOp = docOpBuffer.get(idx);
				if (!currOp.isRetain()) {
					if (currOp.isAnnotationStart()) {
						DocOp prevOp = idx > 0 ? docOpBuffer.get(idx - 1) : null;
						boolean isBodyOp = prevOp != null && idx > 0
								&& (prevOp.isRetain() && prevOp.getRetain() == 0
										|| (
												!prevOp.isAnnotationEnd() && prevOp.isStyle()
														&& "body".equals(
																prevOp.getBeginStyles().optString("type"))));
						boolean isStyles = currOp.isStyle();
						JSONObject styles = new JSONObject();
						if (isStyles) {
							styles = currOp.getBeginStyles();
							if (
									isBodyOp && "body".equals(styles.optString("type"))
											&& "listFormat".equals(styles.optString("st"))
											&& !styles.has("nums")
											&& !styles.has("abstractNums")
											&& !styles.has("defaultAbstractNums")) {
								// The result contains nums, so if the bullet step below reaches
								// this op again it takes the already-migrated branch.
								styles = migrateListFormat(styles, addInfo, true);
								isStyleModified = true;
							}
							if (isBodyOp && "body".equals(styles.optString("type"))
									&& "bulletStyles".equals(styles.optString("st"))) {
								String[] keyNames = JSONObject.getNames(styles);
								if (!(keyNames == null || keyNames.length <= 0)) {
									for (String bullet_id : keyNames) {
										if (bullet_id.equals("type") || bullet_id.equals("st")) {
											continue;
										}
										JSONObject bulletObj = styles.optJSONObject(bullet_id);
										if (bulletObj == null || bulletObj.isEmpty()
												|| !addInfo.has("bulletIdMappings")) {
											continue;
										}
										JSONObject bulletMappings = addInfo.optJSONObject("bulletIdMappings")
												.optJSONObject(bullet_id);
										// Only bullets that have a mapping with
										// canDeleteBulletStyles true (no img) are folded into
										// their list level.
										if (!(bulletMappings == null
												|| !bulletMappings.optBoolean(
														"canDeleteBulletStyles"))) {
											String listId = bulletMappings.optString("listId");
											String level = bulletMappings.optString("level");
											JSONObject listIdMapping = addInfo.optJSONObject("listIdMappings")
													.optJSONObject(listId);
											if (listIdMapping == null || listIdMapping.isEmpty()) {
												continue;
											}
											JSONObject versionOpMappings = listIdMapping.optJSONObject("versionOpMappings");
											if (versionOpMappings == null || !versionOpMappings.has(versionOpIdx)) {
												continue;
											}
											// The list op may lie before or after this op, so it
											// is either already migrated (it has nums and similar
											// keys) or still in the old layout; the two branches
											// below handle each case.
											int listOpIdx = versionOpMappings.optInt(versionOpIdx);
											DocOp listDocOp = docOpBuffer.get(listOpIdx);
											JSONObject listDocOpSty = listDocOp.getBeginStyles();
											if (
													listDocOpSty.has("nums")
															|| listDocOpSty.has("abstractNums")
															|| listDocOpSty.has("defaultAbstractNums")) {
												JSONObject numsObj = listDocOpSty.has("nums")
														? listDocOpSty.optJSONObject("nums")
														: null;
												JSONObject absNumsobj = listDocOpSty.has("abstractNums")
														? listDocOpSty.optJSONObject("abstractNums")
														: null;
												JSONObject defAbsNumsObj = listDocOpSty.has("defaultAbstractNums")
														? listDocOpSty.optJSONObject("defaultAbstractNums")
														: null;

												// In the new layout the list id leads through nums
												// to its abstract id; ids starting with "#" live in
												// defaultAbstractNums and others in abstractNums.
												// Example: nums {"3": {abstractNumId: "812"}} with
												// level "level0" reads abstractNums.812.level0.
												String absId = numsObj != null && numsObj.has(listId)
														&& numsObj.optJSONObject(listId).has("abstractNumId")
																? numsObj.optJSONObject(listId).optString("abstractNumId")
																: null;
												JSONObject listObj = null;
												if (absId != null && absId.startsWith("#")) {
													listObj = (
															absId != null && defAbsNumsObj != null
																	&& defAbsNumsObj.has(absId))
																			? defAbsNumsObj.optJSONObject(absId)
																			: null;
												} else {
													listObj = (
															absId != null && absNumsobj != null && absNumsobj.has(absId))
																	? absNumsobj.optJSONObject(absId)
																	: null;
												}

												if (listObj == null) {
													continue;
												}

												JSONObject levelObj = listObj.optJSONObject(level);
												// The level's bullet_id is replaced by the bullet's
												// c only when it names this bullet.
												if (
														!(levelObj == null
																|| !levelObj.optString("bullet_id")
																		.equals(bullet_id))) {
													listObj.optJSONObject(level).remove("bullet_id");
													listObj.optJSONObject(level).put("c",
															bulletObj.optString("c"));
													listDocOpSty.optJSONObject(absId.startsWith("#") ? "defaultAbstractNums" : "abstractNums")
															.put(absId, listObj);
													docOpBuffer.get(listOpIdx).changeStyles(null, listDocOpSty,
															listDocOp.getStyleId());
												}
											} else {
												JSONObject listObj = listDocOpSty.optJSONObject(listId);
												if (listObj == null) {
													continue;
												}

												JSONObject levelObj = listObj.optJSONObject(level);
												if (levelObj != null
														&& levelObj.optString("bullet_id").equals(bullet_id)) {
													listObj.optJSONObject(level).remove("bullet_id");
													listObj.optJSONObject(level).put("c",
															bulletObj.optString("c"));
													listDocOpSty.put(listId, listObj);
													// An old-layout list op is migrated here and its new
													// keys are saved so its end op is updated later;
													// once it has nums, the listFormat check skips it if
													// the loop reaches it afterwards.
													JSONObject migratedListSty = migrateListFormat(listDocOpSty, addInfo,
															false);
													docOpBuffer.get(listOpIdx).changeStyles(null, migratedListSty,
															listDocOp.getStyleId());
													JSONArray migratedKeys = new JSONArray();
													Iterator<String> migratedKeyIter = migratedListSty.keys();
													while (migratedKeyIter.hasNext()) {
														migratedKeys.put(migratedKeyIter.next());
													}
													keysInStartOp.put(listDocOp.getStyleId(), migratedKeys);
												}
											}

											// The bullet entry is removed once the version mapping
											// and the list definition were both found, even when
											// the level no longer names this bullet.
											if (styles.has(bullet_id))
												styles.remove(bullet_id);
											isStyleModified = true;
										}
									}
								}
							}

							if (
									styles.optString("type").equals("paragraph")
											&& styles.has("ls_data")) {
								JSONObject lsData = styles.optJSONObject("ls_data");
								// optJSONObject returns null when ls_data is not an object, and
								// such a value is handled here together with id 0. An l of -1
								// becomes id 0 and l 0; otherwise ls_data and ps_type are removed
								// unless opType is null or "delete". isStyleModified is set in
								// every case, even when nothing was changed.
								if (lsData == null || lsData.optInt("id") == 0) {
									if (lsData != null && lsData.optInt("l") == -1) {
										lsData.put("id", 0);
										lsData.put("l", 0);
									} else if (
											lsData == null || (
													opType != null && !opType.equals("delete"))) {
										styles.remove("ls_data");
										styles.remove("ps_type");
									}
									isStyleModified = true;
								}
							}

							if (
									isBodyOp && "body".equals(styles.optString("type"))
											&& styles.has("styles")
											&& styles.optJSONObject("styles").has("para")
											&& styles.optJSONObject("styles").optJSONObject("para").has(
													"h1")
											&& styles.optJSONObject("styles").optJSONObject("para")
													.optJSONObject(
															"h1")
													.has("ls_data")
											&& styles.optJSONObject("styles").optJSONObject("para")
													.optJSONObject(
															"h1")
													.optJSONObject("ls_data")
													.optInt("id") == 0) {
								JSONObject paraStylesObj = styles.optJSONObject("styles")
										.optJSONObject("para");
								// Only h1 is tested, but each of h1 through h6 that has ls_data is
								// pointed at the same heading list id.
								String[] headingListAllowedStyles = new String[] {
										"h1", "h2", "h3",
										"h4", "h5", "h6" };
								// Uses the heading list id found by getMigrationInfo, otherwise
								// the fixed id 20001, which is the same fallback migrateListFormat
								// uses for list 0.
								int effectiveHeadingListId;
								if (addInfo.has("headingListIdFromDocument")) {
									effectiveHeadingListId = Integer.parseInt(
											addInfo.optString("headingListIdFromDocument"));
								} else {
									effectiveHeadingListId = 20001;
								}
								for (int i = 0; i < headingListAllowedStyles.length; i++) {
									JSONObject headingStyle = paraStylesObj.optJSONObject(headingListAllowedStyles[i]);
									if (headingStyle == null || headingStyle.optJSONObject("ls_data") == null) {
										continue;
									}
									headingStyle.optJSONObject("ls_data")
											.put("id", effectiveHeadingListId);
								}
								styles.optJSONObject("styles").put("para", paraStylesObj);
								isStyleModified = true;
							}
							// An empty removal array plus the full style object is passed to
							// changeStyles, and the keys are stored so the end op with the same
							// style id gets matching keys.
							if (isStyleModified) {
								String opId = currOp.getStyleId();
								docOpBuffer.get(idx).changeStyles(new JSONArray(), styles, opId);
								Iterator<String> styleKeys = styles.keys();
								JSONArray keysArray = new JSONArray();
								while (styleKeys.hasNext()) {
									keysArray.put(styleKeys.next());
								}
								keysInStartOp.put(opId, keysArray);
							}

						}
					} else if (currOp.isAnnotationEnd()) {
						String opId = currOp.getStyleId();
						// Only end ops whose start op was rewritten earlier in this pass, or whose
						// list op was migrated in the bullet step, are changed.
						if (keysInStartOp != null && keysInStartOp.has(opId)) {
							docOpBuffer.get(idx).changeStyles(keysInStartOp.getJSONArray(opId), null, opId);
						}
					}
				}
			}
			// Clears per-buffer state before the next call.
			_resetIterationProps();

			return DocOpBuilder.toJSONArray(docOpBuffer);
		} catch (Exception ex) {
			LOGGER.info("Exception in version ops handle list migration" + ex);
			throw ex;
		}

	}

	/**
	 * Converts one old-layout listFormat style into an object with type, st, nums,
	 * defaultAbstractNums and abstractNums. Each list id must already have a listIdMappings entry
	 * in addInfo; otherwise the chained lookup throws NullPointerException.
	 */
	public JSONObject migrateListFormat(JSONObject styles, JSONObject addInfo, boolean shouldUpdateListIdMap)
			throws Exception {
		JSONObject migratedSty = new JSONObject();
		migratedSty.put("nums", new JSONObject());
		migratedSty.put("defaultAbstractNums", new JSONObject());
		migratedSty.put("abstractNums", new JSONObject());
		Iterator<String> styleKeys = styles.keys();
		while (styleKeys.hasNext()) {
			String styleKey = styleKeys.next();
			if (styleKey.equals("type") || styleKey.equals("st")) {
				migratedSty.put(styleKey, styles.optString(styleKey));
				continue;
			}
			String listId = styleKey;
			boolean isDefaultList = styles.opt(styleKey) instanceof Integer;
			JSONObject listDef = new JSONObject();
			// Uses the stored newAbsId if there is one; otherwise a fresh id is drawn and recorded
			// in usedAbsIds.
			String absId = addInfo.optJSONObject("listIdMappings").optJSONObject(listId).has("newAbsId")
					? addInfo.optJSONObject("listIdMappings").optJSONObject(listId).optString("newAbsId")
					: _getNewAbstractListId(null, addInfo);
			if (isDefaultList) {
				listDef = WriterConstants.LIST.getDefaultListDefintionById(Integer.toString(styles.optInt(listId)));
			} else {
				listDef = styles.optJSONObject(listId);
			}

			// List keys must parse as integers. List 0 is tied to headings: level0 to level5 get
			// pStyle h1 to h6, and the list is stored under the document's heading list id, or
			// 20001 if none was found.
			if (Integer.parseInt(listId) == 0) {
				for (int i = 0; i <= 5; i++) {
					String levelKey = "level" + i;
					JSONObject levelObj = listDef.optJSONObject(levelKey);
					if (levelObj != null) {
						levelObj.put("pStyle",
								"h" + (i + 1));
					}
				}
				// reuse the document's existing heading list id if one was found, else the default heading list id
				if (addInfo.has("headingListIdFromDocument")) {
					listId = addInfo.optString("headingListIdFromDocument");
				} else {
					listId = Integer.toString(20001);
				}
			}

			// Example for each case: the default list {"2": 4} gives nums.2 = {abstractNumId:
			// "#4"} and defaultAbstractNums["#4"] = the default definition; refAbstractNumId "9"
			// becomes the nums entry with abstractNumId "9"; an abstract type goes into
			// abstractNums under its list id; anything else gives nums[listId] = {abstractNumId:
			// absId} and abstractNums[absId] = the definition.
			if (isDefaultList) {
				absId = "#" + styles.optInt(listId);
				migratedSty.optJSONObject("nums").put(listId, new JSONObject());
				migratedSty.optJSONObject("nums").optJSONObject(listId).put(
						"abstractNumId", absId);
				migratedSty.optJSONObject("defaultAbstractNums").put(absId, listDef);
			} else if (listDef.has("refAbstractNumId")) {
				migratedSty.optJSONObject("nums").put(listId, listDef);
				migratedSty.optJSONObject("nums").optJSONObject(listId).put(
						"abstractNumId", listDef.optString("refAbstractNumId"));
				migratedSty.optJSONObject("nums").optJSONObject(listId).remove("refAbstractNumId");
			} else if (listDef.has("type") && listDef.optString("type").equals("abstract")) {
				migratedSty.optJSONObject("abstractNums").put(listId, listDef);
			} else {
				migratedSty.optJSONObject("nums").put(listId, new JSONObject());
				migratedSty.optJSONObject("nums").optJSONObject(listId).put(
						"abstractNumId", absId);
				migratedSty.optJSONObject("abstractNums").put(absId, listDef);
			}
		}
		return migratedSty;
	}

	/**
	 * Draws ids from CommonUtils.getRandomNumber until one is neither in usedAbsIds nor a key of
	 * listFmt.abstractNums (listFmt may be null), then appends it to usedAbsIds, so ids stay
	 * unique across calls that share the same addInfo. Ids are compared as strings.
	 */
	public String _getNewAbstractListId(JSONObject listFmt, JSONObject addInfo) {
		if (!addInfo.has("usedAbsIds")) {
			addInfo.put("usedAbsIds", new JSONArray());
		}
		JSONArray usedAbsIds = addInfo.optJSONArray("usedAbsIds");
		String newId;
		do {
			newId = Integer.toString(CommonUtils.getRandomNumber());
		} while (
			usedAbsIds.toList().contains(newId)
				||
					(listFmt != null
						&& listFmt.has("abstractNums")
						&& listFmt.optJSONObject("abstractNums").has(newId)
					)
			);

		usedAbsIds.put(newId);
		return newId;
	}

}
