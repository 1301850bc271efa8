/*
 * Gathers edit ops and history details for a document's versions. Ops are looked up in order: a
 * per-version lookup, then the intermediate version content, then the document pool map of
 * revisions for the latest current version. In that map a marker string can send the read to a
 * DFile or raise a reverted or uploaded state. When no ops are found, checkDocumentVersionState
 * turns the version's type into a WriterException. History listings fetch versions by type or time
 * from the document management API, merge in hidden versions newest first and turn each entry into
 * JSON through getVersionDetails. Every method is static, and no state is kept besides the logger.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class VersionUtilApi {

	private static final Logger LOGGER = Logger.getLogger(VersionUtilApi.class.getName());

	/**
	 * <p>
	 * The API is used to find and throw the corresponding VersionState Exception
	 * </p>
	 * 
	 * @return void
	 */
	public static void checkDocumentVersionState(DocumentDetailsBean documentDetailsBean, double version) throws Exception
	{
		// Never returns normally: every branch below throws. Callers use it only to turn a version
		// that yielded no ops into a typed WriterException. The version number is first mapped to
		// its file version id, and that id is then looked up in the document management API to
		// read the version type.
		String authorId = documentDetailsBean.getOwnerZuidString();
		String resourceId = documentDetailsBean.getResourceId();
		String docId = documentDetailsBean.getDocumentId();
		
		// getFileVersionDetails resolves the numeric version to a record whose version id is the
		// key that the document management lookup below needs.
		ZWFileVersionInfo versionInfo = ZWApiFactory.getInstance().getZWFileApi(documentDetailsBean).getFileVersionDetails(authorId, docId, version);
		LOGGER.log(Level.INFO, "ZUID: " + null + " DOCID: " + docId + "ZFS VERSION INFO : " + versionInfo);
		ZWVersionInfo docsVersionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetailsBean).getVersionInfoForId(authorId, resourceId, versionInfo.getVersionId());
		LOGGER.log(Level.INFO, "ZUID: " + null + " DOCID: " + docId + "DOCS VERSION INFO : " + docsVersionInfo);
		int versionType = docsVersionInfo.getVersionType();
		
		// The upload type maps to code 409 and the reverted type to 408. Any other type falls
		// through to 412, so the method throws whatever state the version is in.
		if (WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD == versionType) {
			throw new WriterException(409);
		} else if (WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED == versionType) {
			throw new WriterException(408);
		} else {
			throw new WriterException(412);
		}
	}
	/**
	 * Reports true for any non-null object without looking at its contents, and false only for
	 * null.
	 */
	public static boolean isDocumentContainsRedact(JSONObject redactOps) {
		try {		
			LOGGER.info("Started isDocumentContainsRedact ");
			if(redactOps == null) {
				return false;
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in isDocumentContainsRedact", ex.getMessage());
			return false;
		} 
		return true;
	}

	/**
	 * Collects ops for revisions of the latest current version, keyed by the revision number as a
	 * string. Revisions run from startFromRevision (1 when null) up to and including the latest
	 * revision, and revisions with no entry in the map are skipped. For example, with the latest
	 * version at revision 5 and startFromRevision 3, the keys "3", "4" and "5" are tried. A start
	 * above the latest revision leaves the result empty.
	 */
	public static JSONObject getRedisOps(DocumentDetailsBean userBean, Integer startFromRevision) throws Exception {	
		
		JSONObject ops = new JSONObject();
		String authorZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		
		if (startFromRevision == null) {
			startFromRevision = 1;
		}
		
		// The version part of every key comes from the latest current version, not from any caller
		// argument; getVersionOps checks that it matches the requested version before calling.
		Version redisVersion = DocumentCollections.getDocument(userBean).getLatestCurrentVersion();
		// The map holds one string per revision, keyed by Version.toString() of that version and
		// revision, as the lookup in the loop shows.
		Map<String, String> redisOps = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forOps(userBean.getResourceId()));
		
		if(redisOps != null) {
			for(int revision = startFromRevision; revision <= redisVersion.revision; revision++) {
				
				// A new Version per revision gives the map key; for the DFile path below, the same
				// pair is joined with a comma instead.
				Version redisVersionRevision = new Version(redisVersion.version, revision);
				LOGGER.info("VERSION UTIL API REDIS VERSION REVISION ::::" + redisVersionRevision.toString());
				String redisOpStr = redisOps.get(redisVersionRevision.toString());
				
				if(redisOpStr != null) {
					// OPS_IN_DFILE marks ops kept outside the map. They are read from a DFile
					// whose path is built from the document id and the version and revision pair,
					// using the service named in the file details.
					if("OPS_IN_DFILE".equals(redisOpStr)) {
						LOGGER.info("Getting Redis revision ops from DFILE: Version " + redisVersion.version + "." + revision);
						ZWFileInfo fInfo = ZWApiFactory.getInstance().getZWFileApi(userBean).getFileDetails(authorZuid, docId);
						String filePath = DFilePaths.getDFilePathForLargeOps(docId,redisVersion.version +","+ revision);
						ops.put(Integer.toString(revision), DocumentUtil.getDFileContent(userBean, fInfo.getAssociatedService(),filePath));
					} else if("REVERTED_REVISION".equals(redisOpStr)) {	
						LOGGER.info("Redis revision in reverted state: Version " + redisVersion.version + "." + revision);
						throw new WriterException(408);
					} else if("NEW_VERSION_UPLOAD_STATE".equals(redisOpStr)) {
						LOGGER.info("Redis revision in uploaded state: Version " + redisVersion.version + "." + revision);
						throw new WriterException(409);
					} else {
						// Any other value is taken as the revision's ops in JSON text; a malformed
						// string makes the JSONObject constructor throw and ends the read.
						JSONObject value = new JSONObject(redisOpStr);
						ops.put(Integer.toString(revision), value);
					}
				}
			}
		} else {
			// A missing map is not an error here, and the empty object is returned.
			LOGGER.info("Getting Redis Ops as null");
		}
		return ops;
	}
	
	/**
	 * Builds ops for one version from the intermediate content and the pool map, returning rather
	 * than throwing. Intermediate ops are used when the intermediate version equals redisVer. Pool
	 * revisions are added after the last intermediate revision when that revision is lower, or
	 * from revision 1 when there is no intermediate content or its version is older. Exceptions,
	 * including the one checkDocumentVersionState always raises, are logged and swallowed, so the
	 * result may be null or hold only the intermediate ops.
	 */
	public static JSONObject getRedisOpsForVersion(DocumentDetailsBean docDetails, Version redisVer) {
		JSONObject ops = null;
		try {
			LOGGER.log(Level.INFO, " getVersionOps in memory called.");
			boolean isRedisOpsPresent = false;
			int startFromRev = 1;
			JSONObject versionContent = DocUtil.getIntermediateVersionContent(docDetails);
			if(versionContent != null) {
				Version interMediateVersion = DocumentUtil.getVersionFromContent(versionContent);
				LOGGER.log(Level.INFO, " Intermediate content present. version: " + interMediateVersion);
				if(interMediateVersion.version == redisVer.version) {
					LOGGER.log(Level.INFO, "Intermediate version and redis version is equal. " + redisVer.version);
					ops = versionContent.optJSONObject("ops");
					// For example, an intermediate version 4 at revision 2 and a redisVer of
					// version 4 at revision 6 keep the intermediate ops and read the pool from
					// revision 3 onward.
					if(interMediateVersion.revision < redisVer.revision) {
						isRedisOpsPresent = true;
						startFromRev = interMediateVersion.revision + 1;
						LOGGER.log(Level.INFO, " Intermediate revision :" + (startFromRev));
					}
					
				} else if(interMediateVersion.version < redisVer.version) {
					LOGGER.log(Level.INFO, " Intermediate version is less than the previous version, so redis ops present");
					isRedisOpsPresent = true;
				} else {
					// An intermediate version newer than redisVer sets nothing, so ops stays null
					// and the state check below runs.
					LOGGER.log(Level.INFO, "Intermediate version is greater than redis version." + "INTERMEDIATE: " + interMediateVersion + " REDIS: " + redisVer);
				}
			} else {
				LOGGER.log(Level.INFO, "No intermediate content present. So redis ops might present.");
				isRedisOpsPresent = true;
			}
			
			if(isRedisOpsPresent) {
				LOGGER.log(Level.INFO, "Redis ops present. So taking from redis.");
				JSONObject redisOps = getRedisOps(docDetails, startFromRev);
				// Pool entries are put into the intermediate ops object itself, so the returned
				// object mixes both sources keyed by revision.
				ops = (ops == null) ? (new JSONObject()) : ops;
				for (String key : redisOps.keySet()) {
					ops.put(key, redisOps.getJSONObject(key));
				}
			}
			// Reached with ops null only when no source applied. The call always throws, and the
			// catch below turns that into a null return.
			if(ops == null) {
				checkDocumentVersionState(docDetails , redisVer.toDouble());
			}			
		} catch (WriterException we) {
			LOGGER.log(Level.WARNING, "WriterException while getting redis ops from memory/intermediate. EX:", we);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting redis ops from memory/intermediate. EX:", e);
		}
		return ops;		
	} 

	/**
	 * <p>
	 * Returns version ops
	 * </p>
	 * @param userBean
	 * @param versions
	 * @return JSONObject
	 */
	public static JSONObject getVersionOps(DocumentDetailsBean userBean, String[] versions) {
		// The result maps each requested version's major number, as a string, to its ops object.
		// Processing stops at the first version that fails or holds a redact op. In that case a
		// FAILURE entry with VERSION and FAILURE_REASON is added, and the object is returned with
		// the entries gathered so far. A null array gives null, and an exception escaping the loop
		// also gives null.
		JSONObject versionOps = null;

		LOGGER.info("Started getVersionOps::: versions: " + versions);
		try {
			if(versions == null)  {
				return versionOps;
			}
			String iterateVersion = null;
			Exception exception = null;
			versionOps = new JSONObject();
			boolean checkRedisOps = false;
			int startFromRevision = 1;
			for (int i=0, len=versions.length; i<len; i++) {
				try {
					iterateVersion = versions[i];
					// The flags are reset for each version so that one version's intermediate or
					// pool decision does not carry into the next.
					exception = null;
					checkRedisOps = false;
					startFromRevision = 1;
					LOGGER.info("Start Processing Version: " + iterateVersion);
					Version version = Version.getVersion(iterateVersion);
					// RedisUtil.getVersionOps is tried first with a null third argument. Its
					// result is kept unless it is null or lacks the requested revision.
					JSONObject ops = RedisUtil.getVersionOps(userBean, iterateVersion, null);
					// The intermediate content is consulted only when the first lookup gave
					// nothing or has no key for the requested revision; for a requested revision
					// 4, that means no key "4".
					if (ops == null || (ops != null && ops.optJSONObject(Integer.toString(version.revision)) == null))
					{	
						JSONObject versionContent = DocUtil.getIntermediateVersionContent(userBean);
						if (versionContent != null) {
							// The intermediate content carries its version under "ver" and its
							// revision under "rev"; the revision must be an Integer for the cast
							// to succeed.
							Long intermediateVersion = Long.parseLong(versionContent.get("ver").toString());
							int intermediateRevision = (Integer) versionContent.get("rev");
							LOGGER.info("Intermediate Version:: " + intermediateVersion + "." + intermediateRevision);
							if (intermediateVersion == version.version)
							{
								// A matching intermediate version replaces whatever the first
								// lookup returned with the intermediate ops. For example,
								// requested version 7 at revision 4 with an intermediate version 7
								// at revision 2 keeps the intermediate ops and starts the pool
								// read at revision 3. An intermediate revision of 4 or more needs
								// no pool read.
								ops = versionContent.optJSONObject("ops");
								if (intermediateRevision < version.revision) 
								{
									LOGGER.info("Intermediate version content doesnot contains revision: " + version.revision);
									checkRedisOps = true;
									startFromRevision = intermediateRevision + 1;
								} else {
									LOGGER.info("Intermediate version content contains revision: " + version.revision);
								}
							} else {
								// An older intermediate version holds none of the requested
								// version's revisions, so the pool is read from revision 1. A
								// newer one leaves the ops from the first lookup as they are.
								if (intermediateVersion < version.version) {
									LOGGER.info("Intermediate Version:: " + intermediateVersion + "." + intermediateRevision + " is lesser than given version " + version.version);
									checkRedisOps = true;
								} else {
									LOGGER.info("Intermediate Version:: " + intermediateVersion + "." + intermediateRevision + " is greater than given version " + version.version);
								}
							}	
						} else {
							checkRedisOps = true;
						}
					}
					if (checkRedisOps) {
						// The pool only holds revisions of the latest current version, so it is
						// read only when that version equals the requested one; otherwise ops stay
						// as found, possibly null.
						Version redisVersion = DocumentCollections.getDocument(userBean).getLatestCurrentVersion();
						LOGGER.info("Redis Version:: " + redisVersion.toString());
						if (redisVersion.version == version.version) 
						{
							// Pool revisions are merged into ops by revision key, overwriting any
							// entries with the same key.
							JSONObject redisOps = getRedisOps(userBean, startFromRevision);
							if(ops == null) {
								ops = new JSONObject();
							}
							for (String key : redisOps.keySet()) {
								ops.put(key, redisOps.getJSONObject(key));
							}
						}
					}

					// With no ops from any source, the state check always throws, and the
					// WriterException catch below records its message as the failure reason.
					if(ops == null)
					{	
						LOGGER.info("CHECKING DOCUMENT VERSION STATE");
						checkDocumentVersionState(userBean , Double.parseDouble(iterateVersion));
					}
					
					// A version whose ops RedactUtil reports as redacted stops the whole request
					// with a CONTAINS REDACT OP failure, even if earlier versions succeeded.
					if(RedactUtil.isRedacted(ops)) {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("VERSION" ,iterateVersion);
						jsonObj.put("FAILURE_REASON" ,"CONTAINS REDACT OP");
						versionOps.put("FAILURE", jsonObj);
						return versionOps;
					}
										
					// Entries are keyed by the major number only, so two requested strings with
					// the same version but different revisions write the same key, and the later
					// one wins.
					versionOps.put(String.valueOf(version.version), ops);

					LOGGER.info("End Processing Version : " + iterateVersion);
				} catch (WriterException wex) {
					exception = wex;
					LOGGER.log(Level.WARNING, "Writer exception in getVersionOps while reading the content op", wex);
				} catch(Exception ex) {
					exception = ex;
					LOGGER.log(Level.WARNING, "Exception in getVersionOps while reading the content op", ex);
				}

				// Either catch leaves exception set. The first failure ends the loop, so later
				// versions are not processed.
				if (exception != null) {
					String reason = exception.getMessage();
					LOGGER.info("Version Ops failure:" + reason);
					JSONObject jo = new JSONObject();
					jo.put("VERSION", iterateVersion);
					jo.put("FAILURE_REASON", reason);

					versionOps.put("FAILURE", jo);
					return versionOps;
				}
			}
		} 
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in getVersionOps", ex.getMessage());
			LOGGER.info("Returned VersionOps As Empty");
			return null;
		}
		return versionOps;
	}
	
	/**
	 * Fetches ops for each version id through ZWFileApi.getVersionOps and stores each result under
	 * its id. The loop stops after storing the first result that has a FAILURE key, so that result
	 * is the last entry. A null array returns null, and an exception is logged and the entries
	 * gathered so far are returned.
	 */
	public static JSONObject getVersionIdOps(DocumentDetailsBean docDetails, String[] versionIdArr) {
		
		JSONObject versionOps = null;
		try {
			if (versionIdArr != null) {
				versionOps = new JSONObject();
				for (String versionId : versionIdArr) {
					JSONObject verOps = ZWApiFactory.getInstance().getZWFileApi(docDetails).getVersionOps(docDetails, versionId);
					versionOps.put(versionId, verOps);
					if(verOps.has("FAILURE")) {
						return versionOps;
					}
				}
			}
		} catch (Exception e) {
		   LOGGER.log(Level.WARNING, " Exception in getting ops for ZUID:" + docDetails.getOwnerZuidString() +
			   " documentId: " + docDetails.getDocumentId() + " versionIdArr :" + Arrays.toString(versionIdArr) + " Exception: ", e);
		}
		return versionOps;
	}

	/**
	 * Copies only the entries whose keys CommonUtils.isNumber accepts and drops any other keys.
	 * Null input returns null, and an exception returns whatever was copied before it.
	 */
	public static JSONObject extractVersionOps(JSONObject versionOps) 
	{
		JSONObject verOps = new JSONObject();
		try {
			if (versionOps == null) {
				return versionOps;
			} else {
				Iterator<String> keys = versionOps.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					if (CommonUtils.isNumber(key)) {
						verOps.put(key, versionOps.get(key));
					}
				}
			}
		} catch (Exception e) {
			
		 LOGGER.log(Level.WARNING, " Exception while extracting ops from versionOps, Exception: ", e);
		}
		return verOps;
	}

	/**
	 * Same walk as getVersionIdOps, but each successful result is reduced by extractVersionOps to
	 * its numeric keys. A result with FAILURE is stored whole, so the failure details survive, and
	 * the loop ends after it.
	 */
	public static JSONObject getVersionIdOpsJson(DocumentDetailsBean docDetails, String[] versionIdArr) {
		
		JSONObject versionOps = null;
		try {
			if (versionIdArr != null) {
				versionOps = new JSONObject();
				for (String versionId : versionIdArr) {
					JSONObject verOps = ZWApiFactory.getInstance().getZWFileApi(docDetails).getVersionOps(docDetails, versionId);
					if(!verOps.has("FAILURE"))
						verOps = extractVersionOps(verOps);
					versionOps.put(versionId, verOps);
					
					if(verOps.has("FAILURE")) {
						return versionOps;
					}
				}
			}
		} catch (Exception e) {
		   LOGGER.log(Level.WARNING, " Exception in getting ops for ZUID:" + docDetails.getOwnerZuidString() +
			   " documentId: " + docDetails.getDocumentId() + " versionIdArr :" + Arrays.toString(versionIdArr) + " Exception: ", e);
		}
		return versionOps;
	}
	
	/**
	 * <p>
	 * returns document content for a given version
	 * </p>
	 * @param userBean
	 * @param versionId
	 * @param isOpsNeeded
	 *            if isOpsNeeded is false then ops are removed from the returned
	 *            content
	 * @return JSONObject
	 */
	public static JSONObject getVersionContent(DocumentDetailsBean userBean, String versionId, boolean isOpsNeeded) {
		// A null versionId and any exception during the fetch or the removal both yield null.
		LOGGER.info("Started getVersionContent::: version: " + versionId);

		JSONObject versionContentObj;

		try {
			if(versionId == null) {
				return null;
			}

			versionContentObj = DocUtil.getDocumentContent(userBean, versionId, false, true);
			LOGGER.info("Fetched versionContent::: isOpsNeeded: " + isOpsNeeded);
			if(!isOpsNeeded) {
				versionContentObj.remove("ops");
			}
			LOGGER.info("End getVersionContent");
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in getVersionContent", ex.getMessage());
			LOGGER.info("VersionContent is null because of exception");
			return null;
		}
		return versionContentObj;
	}

	/**
	 * <p>
	 * The API is used to get the version details of a document
	 * </p>
	 * 
	 * @return JSONArray
	 */
	public static JSONArray getAllVersions(DocumentDetailsBean userBean, int from, int limit) {
		// Pages major, reverted and upload versions through getZfsFileVersionsInfo, which merges
		// hidden versions in, and then builds the JSON entries with getVersionDetails. A null list
		// from the first step gives an empty array, because getVersionDetails skips a null list;
		// an exception gives null.
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		try {
			List<ZWVersionInfo> versionsInfo = getZfsFileVersionsInfo(userBean, from, limit);
			return getVersionDetails(versionsInfo, userBean);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN GETTING VERSION DETAILS Exception: ", e);
			return null;
		}
	}

	/**
	 * Fetches one page of versions whose type is in getMajorVersionTypes, from the given offset
	 * and limit, then merges in the hidden versions by time. The limit applies to the typed
	 * versions only; every hidden version is merged in, so the list can be longer than limit. A
	 * null result from the API and any exception both give null.
	 */
	public static List<ZWVersionInfo> getZfsFileVersionsInfo(DocumentDetailsBean userBean, int from, int limit) {
		String ownerZuid = userBean.getOwnerZuidString();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		String docId = userBean.getDocumentId();
		LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + docId + "GET ZFS_FILE_VERSIONS_INFO CALLED FROM :" + from + " LIMIT:" + limit);	
		try {
			List<Integer> versionTypes = getMajorVersionTypes();
			List<ZWVersionInfo> majorVersions = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsByType(ownerZuid, resourceId, versionTypes, true, from, limit, false);
			if (majorVersions == null)
				return null;
			
			int majorVersionsLength = majorVersions.size();
			LOGGER.log(Level.INFO, "ZUID: " + currentUserZuid + " DOCID: " + docId + "MAJOR VERSIONS LENGTH:" + majorVersionsLength);
			
			return getVersionsByTime(userBean, majorVersions, from, limit, false);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "EXCEPTION IN GETTING ZFS FILE VERSION INFO " + " Exception: " , e);
			return null;
		}	
	}

	/**
	 * <p>
	 * The API is used to get reverted version ids for a document
	 * </p>
	 * 
	 * @return List
	 */

	public static List<String> getRevertedVersions(DocumentDetailsBean documentDetails) throws Exception 
	{
		// Asks for the count of reverted versions first and then fetches exactly that many from
		// offset 0, so the whole set comes back in one call. The result is the list of their
		// version ids, empty when there are none.
		List<String> versionIdsList = new ArrayList();

		String ownerZID = documentDetails.getOwnerZuidString();
		documentDetails.getDocumentId();
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails);
		String rid = documentDetails.getResourceId();
		ArrayList aList = new ArrayList();
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED));

		int count = documentMgmtApi.getVersionCountByType(ownerZID, rid, aList, false);
		if (count > 0) {
			List<ZWVersionInfo> versionsList = documentMgmtApi.getVersionsByType(ownerZID, rid, aList, false, 0, count, true);
			if (versionsList != null) {
				int len = versionsList.size();
				for (int i = 0; i < len; i++) {
					ZWVersionInfo version = versionsList.get(i);
					String versionId = version.getVersionId();
					versionIdsList.add(versionId);
				}
			}
		}
		return versionIdsList;
	}
	
	/**
	 * Collects the ids of every version whose type is in getDiffExcludeVersionTypes, using the
	 * same count-then-fetch pattern as getRevertedVersions; the returned list holds version id
	 * strings.
	 */
	public static List getDiffExcludeVersions(DocumentDetailsBean documentDetails, boolean isVersionNumNeed) throws Exception
	{
		String ownerZID = documentDetails.getOwnerZuidString();
		String rid = documentDetails.getResourceId();
			
		List versionIdsList = new ArrayList();
		List versionsList = new ArrayList();
		ArrayList aList = getDiffExcludeVersionTypes();
		
		int count = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getVersionCountByType(ownerZID, rid, aList, false);
		if (count > 0) {
			List<ZWVersionInfo> versionInfoList = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getVersionsByType(ownerZID, rid, aList, false, 0, count, true);
			if (versionInfoList != null) {
				int len = versionInfoList.size();
				for (int i = 0; i < len; i++) {
					ZWVersionInfo version = versionInfoList.get(i);
					String versionId = version.getVersionId();
					versionIdsList.add(versionId);
				}
				if (isVersionNumNeed) {
				List<ZWFileVersionInfo> versInfo = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getFileVersionsInfoUsingVersionIds(ownerZID, documentDetails.getDocumentId(), versionIdsList);
				int len1 = versInfo.size();
					for (int i = 0; i < len1; i++) {
						double version = versInfo.get(i).getVersion();
						versionsList.add(version);
					}
				}
			}
		} 
		return versionIdsList;
	}

	/**
	 * <p>
	 * The API is used to get Named versions info between range.
	 * </p>
	 * 
	 * @return JSONArray
	 */
	public static JSONArray getNamedVersions(DocumentDetailsBean documentDetails, int versionIndex, int noOfVersions) throws Exception {
		// Returns JSON details for the page of reverted and upload versions given by versionIndex
		// and noOfVersions. Hidden versions are not merged in.
		JSONArray versionArray = new JSONArray();
		String ownerZID = documentDetails.getOwnerZuidString();

		ArrayList aList = new ArrayList();
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED));
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD));

		List<ZWVersionInfo> versionsList = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getVersionsByType(ownerZID, documentDetails.getResourceId(), aList, true, versionIndex, noOfVersions, false);
		versionArray = getVersionDetails(versionsList, documentDetails);
		
		return versionArray;
	}

	/**
	 * <p>
	 * The API is used to get versions info between range.
	 * </p>
	 * 
	 * @return JSONArray
	 */
	public static JSONArray getVersionsBetween(DocumentDetailsBean userBean, long startTime, long endTime, int versionIndex, int noOfVersion, boolean isAsc) throws Exception {
		// Hidden versions are merged from the whole history, not only from the requested range,
		// which is why the time filter below is needed. With the newest-first list reversed,
		// details come back oldest first. A null page gives an empty array.
		JSONArray versionArray = new JSONArray();

		List<ZWVersionInfo> majorVersions = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsByTime(userBean.getOwnerZuidString(), userBean.getResourceId(), startTime, endTime, versionIndex, noOfVersion, isAsc);
		// The merge expects newest first, so ascending results are turned around before it.
		if (isAsc && majorVersions != null) {
			majorVersions = new ArrayList<>(majorVersions);
			Collections.reverse(majorVersions);
		}
		List<ZWVersionInfo> allVersions = getVersionsByTime(userBean, majorVersions, versionIndex, noOfVersion, isAsc);

		// Entries outside the time range are dropped, and the newest-first list is reversed before details are built.
		if (allVersions != null) {
			allVersions.removeIf(v -> v.getTime() < startTime || v.getTime() > endTime);
			Collections.reverse(allVersions);
		}
		
		versionArray = getVersionDetails(allVersions, userBean);
		
		return versionArray;
	}

	/**
	 * <p>
	 * The API is used to get version details using ZWVersionInfo
	 * </p>
	 * 
	 * @return JSONArray
	 */

	public static JSONArray getVersionDetails(List<ZWVersionInfo> versInfo, DocumentDetailsBean documentDetails) throws Exception
	{
		// Builds one JSON entry per version with a non-empty id, in the order given, from the
		// version record, its file version number and the document settings. The number string
		// from Double.toString, such as "3.0", is the key into the VERSION_DESC and version_zuids
		// settings. An exception outside the per-version number lookup stops the loop and returns
		// the entries built so far.
		JSONArray versionArray = new JSONArray();
		String diff = "diff";	
		String migrate = "mig";

		String ownerZID = documentDetails.getOwnerZuidString();
		documentDetails.getResourceId();
		String fileId = documentDetails.getDocumentId();

		try {
			JSONObject documentSettings = DocumentUtil.getDocumentProperty(documentDetails);
			documentSettings = (documentSettings != null) ? documentSettings : new JSONObject();
			JSONObject docVerDescInfo = documentSettings.optJSONObject("VERSION_DESC");
			JSONObject docVerColorsInfo = documentSettings.optJSONObject("COLORS");
			if (docVerColorsInfo == null)
				docVerColorsInfo = new JSONObject();
			JSONObject docVerZuidsInfo = documentSettings.optJSONObject("version_zuids");

			List<String> revertedVersions = getRevertedVersions(documentDetails);

			JSONObject migrateInfo = documentSettings.optJSONObject("MIGRATION_INFO");	
			// With no MIGRATION_INFO the threshold stays 0, so neither the diff flag nor the mig
			// flag is set for any positive version number.
			double migrateVersion = 0;
			if (migrateInfo != null) {
				migrateVersion = Double.parseDouble(migrateInfo.optString("W3_INITIAL_VERSION"));
			}

			if (versInfo != null && versInfo.size() > 0) {
				int versinfoLength = versInfo.size();
				for (int i=0; i < versinfoLength; i++) {
					ZWVersionInfo versionInfo = versInfo.get(i);
					JSONObject versionObj = new JSONObject();
					String versionId = versionInfo.getVersionId();
					if (!"".equals(versionId)) {
						Double versionDouble = null;
						String version = "";
						try {
							versionDouble = ZWApiFactory.getInstance().getZWFileApi(documentDetails).getFileVersion(ownerZID, fileId, versionId);
							version = (versionDouble != null) ? versionDouble.toString() : "";
							// For example, a W3_INITIAL_VERSION of 4.0 marks version 4.0 with
							// diff, and versions below it, such as 3.0, with mig and a fixed note.
							// That note is replaced below when the version has its own notes or a
							// stored description.
							if (migrateVersion == versionDouble) {
								versionObj.put(diff, true);
							}
							
							if (migrateVersion > Double.parseDouble(version)) {
								versionObj.put("notes", "Writer2 Versions");
								versionObj.put(migrate, true);
							}
						} catch (Exception e) {
							LOGGER.log(Level.WARNING, "Exception in getting zfs version ", e);
						}
						versionObj.put("time", versionInfo.getTime());
						versionObj.put("docs_version", versionInfo.getVersionNumber());

						// Each entry also carries the encrypted form of its id, taken from the
						// document management API.
						String encryptedVersionId = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getEncryptedVersionId(versionId);
						versionObj.put("versionid_encrypted", encryptedVersionId);

						//check if custom comment is present in the version properties.
						if (!WriterConstants.ZFSNG.NOT_AVAILABLE.equals(versionInfo.getNotes())) {
							versionObj.put("notes", versionInfo.getNotes());
						} else if (docVerDescInfo != null && docVerDescInfo.has(version)){
							//then browse and find whether the current version has description and append it in the JSONObject.
							versionObj.put("notes", docVerDescInfo.optString(version));
						}
						//set the revert flag in current versions JSONObject .
						if (revertedVersions != null && revertedVersions.contains(versionId) && (1 != versionInfo.isMinor())) {
							versionObj.put("rev", true);
						}

						JSONArray versionZuids = null;
						// Contributors stored in the settings for this version number come first,
						// and the stored value is parsed as JSON array text. Otherwise the
						// version's creator list is used, or an empty array when that is null.
						if (docVerZuidsInfo != null && docVerZuidsInfo.has(version)) {
							versionZuids = new JSONArray(docVerZuidsInfo.optString(version));
						} else {
							versionZuids = versionInfo.getCreator();
							if (versionZuids == null) {
								versionZuids = new JSONArray();
							}
						}

						versionObj.put("zuids", versionZuids);
						versionObj.put("version_type", versionInfo.getVersionType());
						versionObj.put("version_id", versionInfo.getVersionId());
						// Appending at index length() keeps the entries in the input order.
						versionArray.put(versionArray.length(),versionObj);
					}
				}
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in getVersionDetails for ownerZID : " + ownerZID + " fileId : " + fileId, ex);
		}
		return versionArray;
	}

	//Get major version types
	public static ArrayList getMajorVersionTypes() {
		// These are the type codes getZfsFileVersionsInfo passes to getVersionsByType. A new list
		// is built on each call, so a caller changing it does not affect other callers.
		ArrayList aList = new ArrayList();
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_MAJOR));
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED));
		aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD));
		aList.add(Integer.valueOf(3));
		return aList;
	}

	//Get Diff Exclude VersionTypes
	public static ArrayList getDiffExcludeVersionTypes() {
		// Differs from getMajorVersionTypes only by leaving out VERSIONTYPE_MAJOR. It feeds
		// getDiffExcludeVersions and, through it, getDiffExcludeVersionIdsInRange.
		ArrayList list = new ArrayList();
		list.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_REVERTED));
		list.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_UPLOAD));
		list.add(Integer.valueOf(3));
		return list;
	}
	/**
	 * <p>
	 * Returns JSONObject for the list of versions given version Id Pair
	 * </p>
	 * @param userBean
	 * @param startVersionId
	 * @param endVersionId
	 * @return versionList JSONObject containing versionList
	 */
	public static JSONObject getVersionList (DocumentDetailsBean userBean, String startVersionId, String endVersionId, boolean isVersionNumNeeded) {
		// Lists version numbers with both include flags false and wraps them with RESPONSE
		// SUCCESS. getListOfVersionNumbers catches its own errors, so a lookup failure still
		// yields SUCCESS with an empty list. FAILED comes only from an exception raised here, such
		// as in the stats call.
		JSONObject response = new JSONObject();
		try {
			JSONArray versionList = getListOfVersionNumbers(userBean, startVersionId,endVersionId, false, false, isVersionNumNeeded);
			response.put("RESPONSE","SUCCESS");
			response.put("versionlist", versionList);
			// Instrument stats about compare/diff API call
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("History.diff.compare",1L);
		} catch (Exception ex) {
			response.put("RESPONSE","FAILED");
			LOGGER.log(Level.WARNING, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "Exception while getting versions Exception: ", ex);
		}
		return response;
	}
	
	/**
	 * <p>
	 * Returns JSONArray containing version numbers for the given version Id Pair
	 * </p>
	 * @param docDetails
	 * @param startVersionId
	 * @param endVersionId
	 * @param includeFromVersion and  includeToVersion tell whether the start and end versions themselves are included
	 * @return versionList JSONArray
	 */
	public static JSONArray getListOfVersionNumbers(DocumentDetailsBean docDetails, String startVersionId, String endVersionId,
			boolean includeFromVersion, boolean includeToVersion, boolean isVersionNumNeeded) {
		// Returns the version numbers the file API lists for the two ids, or an empty array when
		// there are none or an error occurs.
		String authorZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		JSONArray versionNumbers = new JSONArray();
		try {
			LOGGER.info("Started getListOfVersionNumbers::: authorZuid: " + authorZuid + " docId:" + docId + " startVersion:" + startVersionId + 
					"endVersion:" + endVersionId + " includeFromVersion:" + includeFromVersion + " includeToVersion:" + includeToVersion);	
			ZWFileApi zwFileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);
			
			// The swap lets callers pass the two ids in either order.
			if (zwFileVersionApi.isGreaterThanVersion(startVersionId, endVersionId, authorZuid, docId)) {
				// swap so that the start version is the lesser one
				String temp = startVersionId;
				startVersionId = endVersionId;
				endVersionId = temp;
			}
			List<String> versionsInfo = zwFileVersionApi.getFileVersionsWithVersionIdRange(authorZuid, docId, startVersionId, endVersionId, includeFromVersion, includeToVersion);
			if (versionsInfo != null && versionsInfo.size() > 0) {
				versionNumbers = new JSONArray(versionsInfo);
			}
			LOGGER.info("END getListOfVersionNumbers List Of Version Numbers:"+versionNumbers);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in getListOfVersionNumbers", ex.getMessage());
		}
		return versionNumbers;
	}

	/**
	 * <p>
	 * returns previous document version
	 * </p>
	 * 
	 * @param userBean
	 * @param time
	 * @return double
	 */
	public static double getPreviousVersion(DocumentDetailsBean userBean, long time) throws Exception {
		// Takes a page of five entries from offset 0 of the versions getLesserFileVersionsInfo
		// returns for the time, and uses the first one. When there are none, 1.0 is returned.
		double prevVersion = 1.0;//default previous version

		ZWFileApi zwFileVersionApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		String ownerId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();

		LOGGER.info("Started getPreviousVersion of given time::: docId:" + docId + " Time:" + time);
		List<ZWFileVersionInfo> versions = zwFileVersionApi.getLesserFileVersionsInfo(ownerId, docId, time, 0, 5);
		if (versions != null && versions.size() > 0) {
			prevVersion = versions.get(0).getVersion();
		}
		LOGGER.info("End getPreviousVersion::: previous version:" + prevVersion);
		return prevVersion;
	}

	/**
	 * <p>
	 * returns previous document version info
	 * </p>
	 * 
	 * @param userBean
	 * @param time
	 * @return ZWFileVersionInfo
	 */
	public static ZWFileVersionInfo getPreviousVersionInfo(DocumentDetailsBean userBean, long time) throws Exception {
		// Same lookup as getPreviousVersion, but returns the whole record, and null instead of 1.0
		// when there is none.
		ZWFileVersionInfo prevVersion = null;
		ZWFileApi zwFileVersionApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
		String ownerId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();

		LOGGER.info("Started getPreviousVersionID of given time::: docId:" + docId + " Time:" + time);
		List<ZWFileVersionInfo> versions = zwFileVersionApi.getLesserFileVersionsInfo(ownerId, docId, time, 0, 5);
		if (versions != null && versions.size() > 0) {
			prevVersion = versions.get(0);
		}
		LOGGER.info("End getPreviousVersion::: previous version:" + prevVersion);
		return prevVersion;
	}
	/**
	 * <p>
	 * get next versions of document based on input epoch time
	 * </p>
	 * @param userBean
	 * @param time
	 * @return JSONArray
	 */
	public static JSONArray getNextVersions(DocumentDetailsBean userBean, long time) throws Exception {
		// Counts the versions between time and now and, if there are any, fetches them all in one
		// page in ascending mode through getVersionsBetween. That way the hidden versions merged
		// there are also filtered to this window. With none, an empty array is returned.
		long startTime = time;
		long endTime = System.currentTimeMillis();
		JSONArray versions = new JSONArray();

		LOGGER.info("Started getNextVersions of given time::: start time:" + startTime + " end time:" + endTime);
		int totalVersions = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionCountByTime(userBean.getOwnerZuidString(), userBean.getResourceId(), startTime, endTime);
		if (totalVersions > 0) {
			versions = getVersionsBetween(userBean, startTime, endTime, 1, totalVersions,true);
		}
		LOGGER.info("End getNextVersions versions::: " + versions);
		return versions;
	}

	/**
	 * Length decides the form. Strings of 2 to 4 characters are parsed as a version number and
	 * mapped to its id, 5 or more are taken as the id itself, and null or a single character give
	 * null. For example, "2.5" becomes 2.5 and is looked up; a parse or lookup failure is logged
	 * and null is returned.
	 */
	public static String getVersionIdFromReq(String versionStr, DocumentDetailsBean docDetails) {
		String versionId = null;
		if (versionStr != null && versionStr.length() > 1) {
			if (versionStr.length() < 5) {
				// short strings are treated as version numbers, longer ones as version ids
				try {
					versionId = ZWApiFactory.getInstance().getZWFileApi(docDetails).getFileVersionId(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), Double.valueOf(versionStr));
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Cannot convert the parameter string to double/change version to versionid. Exception: ", e);
				}
			} else {
				versionId = versionStr;
			}
		}

		return versionId;
	}

	/**
	 * Returns the ids of diff-exclude versions whose times lie between the two given versions, in
	 * the order getVersionsByTime returns them. Unknown start or end ids give an empty array, as
	 * does any exception.
	 */
	public static JSONArray getDiffExcludeVersionIdsInRange(DocumentDetailsBean docDetails, String startVersionId, String endVersionId) {
		JSONArray diffExcludeVersionIds = new JSONArray();
		String ownerZuid = docDetails.getOwnerZuidString();
		String rid = docDetails.getResourceId();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
			ZWVersionInfo startVersion = documentMgmtApi.getVersionInfoForId(ownerZuid, rid, startVersionId);
			ZWVersionInfo endVersion = documentMgmtApi.getVersionInfoForId(ownerZuid, rid, endVersionId);

			if (startVersion != null && endVersion != null) {
				// The count is taken first so that the fetch below asks for the whole range in one
				// page.
				int count = documentMgmtApi.getVersionCountByTime(ownerZuid, rid, startVersion.getTime(), endVersion.getTime());
				List<ZWVersionInfo> versionInfos = documentMgmtApi.getVersionsByTime(ownerZuid, rid, startVersion.getTime(), endVersion.getTime(), 0, count, true);
				// Excluded ids are looked up across the whole document and then matched against
				// the range by the contains check below.
				List<String> excludeIds = getDiffExcludeVersions(docDetails, false);
				for (ZWVersionInfo versionInfo : versionInfos) {
					if (excludeIds.contains(versionInfo.getVersionId())) {
						diffExcludeVersionIds.put(versionInfo.getVersionId());
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting reverted versionid within range. Exception: ", e);
		}

		return diffExcludeVersionIds;
	}
	
	
	/**
	 * <p>
	 * returns next versionIds for given version
	 * </p>
	 * @param docDetails
	 * @param fromVersionId
	 * @return
	 * @throw Exception
	 */
	public static List<String> getNextVersionIds(DocumentDetailsBean docDetails, String fromVersionId) throws Exception {
		// Returns the ids of versions after fromVersionId, up to the top version. Null or "-1"
		// input, and a fromVersionId that already is the top, both give null. A range holding only
		// fromVersionId gives an empty list, and a zero count throws WriterException 435. Errors
		// are logged and rethrown.
		List<String> nextVersionIds = null;
		String ownerZuid = docDetails.getOwnerZuidString();
		String docId =  docDetails.getDocumentId();
		
		if(fromVersionId != null && !("-1".equals(fromVersionId)) ) {
			 nextVersionIds = new ArrayList();
			 try {
				 ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docDetails); 
				 
				 String topVersionId = null;

				 // Non-remote documents read the top version from the document management API.
				 // Remote ones take the first entry of a one-item page from the file API, and an
				 // empty page makes get(0) throw, which is logged and rethrown.
				 if(!docDetails.isRemote()) {
					 ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetails);
					 topVersionId = documentMgmtApi.getTopVersionInfo(ownerZuid, docDetails.getResourceId(), true, true).getVersionId();
				 } else {
					 List<ZWFileVersionInfo> versionInfo = fileApi.getFileVersionsInfo(ownerZuid, docId , 0, 1);
					 topVersionId = versionInfo.get(0).getVersionId();
				 }
				 
				 if(!(topVersionId.equals(fromVersionId))) {
					 int count = fileApi.getFileVersionsCountWithVersionIdRange(ownerZuid, docId, fromVersionId, topVersionId);
					 
					 if(count > 1) {//The range includes fromVersionId itself, so more than one entry means there are next versions.
						// All count entries are requested from offset 0 in one call.
						List<ZWFileVersionInfo> fileVersionInfos = fileApi.getFileVersionsInfoWithVersionIdRange(ownerZuid, docId, fromVersionId, topVersionId, false, true, 0, count);
						for(ZWFileVersionInfo versionInfo : fileVersionInfos) {
							nextVersionIds.add(versionInfo.getVersionId());
						}
					 } else {
						 if( count == 0) {
							 throw new WriterException(435);
						 } 
					 }
				 } else {
					 nextVersionIds = null;
				 }
			 } catch(WriterException writer) {
				 LOGGER.log(Level.WARNING, "Exception in getting next versionids from versionId due to invalid versionid. " , writer); 
				 throw writer;
			 } catch(Exception e) {
				 LOGGER.log(Level.WARNING, "Exception in getting next versionids from versionId. " , e); 
				 throw e;
			 }
		}
		
		return nextVersionIds;	
	}
	
	/**
	 * <p>
	 * Returns version ops
	 * </p>
	 * @param docDetails
	 * @param versionArr
	 * @return JSONObject
	 */
	public static JSONObject getVersionNumberOps(DocumentDetailsBean docDetails, String[] versionArr) {
		// Each version string is mapped to its file version id and then to its ops, and results
		// are grouped by major number. A second string with the same major, say revisions 2 and 5
		// of one version, has its ops keys copied into the object already stored under that
		// major's key. Any exception stops the loop and returns what was gathered.
		JSONObject versionOps = new JSONObject();
		try {
			ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);

			if (versionArr != null) {
				LOGGER.log(Level.INFO, "Get versionNumber ops called for versionArr list. " + versionArr.length);
				for (String versionStr : versionArr) {
					Version curVersion = Version.getVersion(versionStr);
					String versionId = fileVersionApi.getFileVersionId(docDetails.getOwnerZuidString(), docDetails.getDocumentId(), curVersion.toDouble());
					LOGGER.log(Level.INFO, "Getting versionOps for versionid: " + versionId + " version: " + curVersion);
					JSONObject ops = ZWApiFactory.getInstance().getZWFileApi(docDetails).getVersionOps(docDetails, versionId);
					String curVersionStr = String.valueOf(curVersion.version);

					// Keys from the later ops overwrite same-named keys in the stored object,
					// which is changed in place.
					if (versionOps.has(curVersionStr)) {
						LOGGER.log(Level.INFO, "Current version already present.So appending ops for version: " + curVersion);
						JSONObject intermediateOps = versionOps.optJSONObject(curVersionStr);
						for (Iterator<String> it = ops.keys(); it.hasNext();) {
							String key = it.next();
							intermediateOps.put(key, ops.get(key));
						}
						LOGGER.log(Level.INFO, "Current version ops appended for version: " + curVersion + " opssize: " + intermediateOps.length());
					} else{
						versionOps.put(curVersionStr, ops);
					}
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting old style response ops. Ex: ", e);
		}
		return versionOps;
	}

	/**
	 * Widens the request to every file version from revision 99 of the version before the first
	 * requested one, up to the last requested one, and hands that list to getVersionNumberOps. For
	 * example, a first entry of version 5 gives a start of version 4 at revision 99. A null array
	 * returns an empty object. An empty array leaves the bounds null, so the count call throws and
	 * the catch returns an empty object.
	 */
	public static JSONObject getVersionNumberOpsForOffline(DocumentDetailsBean docDetails, String[] versionArr) {
		JSONObject versionOps = new JSONObject();
		List<String> versionMArr = new ArrayList();
		try {
			ZWFileApi fileVersionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails);

			if (versionArr == null) {
				return versionOps;
			}

			String authorZuid = docDetails.getOwnerZuidString();
			String docId = docDetails.getDocumentId();
			Version startVersion = null;
			Version endVersion = null;
			LOGGER.log(Level.INFO, "Get versionNumber ops called for versionArr list. " + versionArr.length);

			if (versionArr.length >= 1) {
				startVersion = getPreviousThresholdVersion(versionArr[0]);
				if (versionArr.length > 1) {
					endVersion = Version.getVersion(versionArr[versionArr.length - 1]);
				} else {
					endVersion = Version.getVersion(versionArr[0]);
				}
			}
			int count = fileVersionApi.getFileVersionsCountWithVersionRange(authorZuid, docId, startVersion.toDouble(), endVersion.toDouble());
			List<ZWFileVersionInfo> versionsInfo = fileVersionApi.getFileVersionsInfoWithVersionRange(authorZuid, docId, startVersion.toDouble(), endVersion.toDouble(), false, true, 0, count);

			for (ZWFileVersionInfo versionInfo : versionsInfo) {
				// Version numbers are turned back into strings with String.valueOf of the double,
				// for getVersionNumberOps to parse again.
				versionMArr.add(String.valueOf(versionInfo.getVersion()));
			}
			return getVersionNumberOps(docDetails, versionMArr.toArray(new String[0]));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting old style response ops for offline case. Ex: ", e);
		}
		return versionOps;
	}

	/**
	 * Returns revision 99 of the version one below the given one, or null for null input or a
	 * parse failure.
	 */
	private static Version getPreviousThresholdVersion(String versionStr) {
		Version ver = null;
		try {
			if (versionStr == null) {
				return ver;
			}
			Version curVer = Version.getVersion(versionStr);
			ver = new Version(curVer.version - 1, 99);

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting previous threshold version. Ex: ", e);
		}
		return ver;
	}

	/**
	 * Merges every hidden version of the document into majorVersions by time, fetching them with a
	 * count and then a fetch of that many from offset 0. A null majorVersions is returned as it
	 * is, and with no hidden versions the input list is returned unchanged.
	 */
	private static List<ZWVersionInfo> getVersionsByTime(DocumentDetailsBean userBean,
			List<ZWVersionInfo> majorVersions, int versionIndex, int noOfVersion, boolean isAsc) throws Exception {

		String ownerZuid = userBean.getOwnerZuidString();
		String resourceId = userBean.getResourceId();
		ZWDocumentManagementApi docMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

		if (majorVersions != null) {
			ArrayList aList = new ArrayList();
			aList.add(Integer.valueOf(WriterConstants.VERSIONTYPE.VERSIONTYPE_HIDDEN));

			int count = docMgmtApi.getVersionCountByType(ownerZuid, resourceId, aList, false);
			List<ZWVersionInfo> hiddenVersions = docMgmtApi.getVersionsByType(ownerZuid, resourceId, aList, true, 0, count, false);

			if (hiddenVersions != null && hiddenVersions.size() > 0) {
				majorVersions = mergeHiddenVersions(majorVersions, hiddenVersions);
			}
		}
		return majorVersions;
	}

	private static List<ZWVersionInfo> mergeHiddenVersions(
			List<ZWVersionInfo> majorVersions, List<ZWVersionInfo> hiddenVersions) {
		// Both lists are walked once with a shared index. Before each major version, every
		// not-yet-placed hidden version with a later time is added, and hidden versions older than
		// every major are added at the end. Majors at times 30 and 10 with hiddens at 40 and 20
		// give 40, 30, 20, 10, so both lists must be ordered newest first.
		// Returns null when hiddenVersions is empty.
		List<ZWVersionInfo> allVersions = null;
		int iterator = 0;

		if (hiddenVersions != null && hiddenVersions.size() > 0) {
			allVersions = new ArrayList();
			for (ZWVersionInfo majorVersion : majorVersions) {
				for (; iterator < hiddenVersions.size(); iterator++) {
					ZWVersionInfo curVersion = hiddenVersions.get(iterator);
					// The comparison is strict, so a hidden version with the same time as a major
					// goes after it, either before the next major or at the end.
					if (majorVersion.getTime() < curVersion.getTime()) {
						allVersions.add(curVersion);
					} else {
						break;
					}
				}
				allVersions.add(majorVersion);
			}
			for (; iterator < hiddenVersions.size(); iterator++) {
				allVersions.add(hiddenVersions.get(iterator));
			}
		}
		return allVersions;
	}
}
