/*
 * Keeps one proofing cache DFile per connector for each document, read and written through the
 * file API picked by the document's document management. Stored content is reused only when its
 * version string is at least the connector's current DFile version. Otherwise the file is deleted
 * and a fresh JSON holding only the version is returned. The same connector list drives both
 * warming the cache and copying cached content to a copied document. A separate pair of methods
 * hands a resource's six proofing DFile names to SolutionsUtil or asks it to remove them.
 */
package com.zoho.writer.lib.proofing;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.SolutionsUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProofingHandler {

	private static String tagName = ProofingHandler.class.getName();
	private static final Logger LOGGER = Logger.getLogger(tagName);

	public static void saveTemporaryCache(DocumentDetailsBean userBean) {
		int[] connectors = new int[] { 6, 4, 8 };
		for(int connectorInt : connectors) {
			// Each connector gets its own try, so a factory or cache failure for one id is logged
			// and the loop goes on to the next.
			try {
				ProofingConnectorInterface connector =  ProofingConnectorFactory.getProofConnector(connectorInt);
				connector.getCachedContent(userBean);
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, "Exception While Saving and deleting  " ,new Object[]{connectorInt});
			}
		}
	}

	/**
	 * Returns the stored JSON when the DFile exists and is current, and a fresh version-only JSON
	 * when the file is missing or stale. It returns null if any step throws, including a version
	 * string that does not parse as a double.
	 */
	public static JSONObject validateAndGetStoredCachedContent(ProofingConnectorInterface connector,DocumentDetailsBean documentDetails) {

		String authorId = documentDetails.getOwnerZuidString();
		String docId = documentDetails.getDocumentId();
		String rid = documentDetails.getResourceId();
		JSONObject dFileContent;		
		try {
			LOGGER.log(Level.INFO,"PROOFINGCACHE: Get DFile content called. ZUID: {0} DOCID: {1}", new Object[] {authorId, docId});
			String serviceName = DocumentUtil.getServiceName(authorId, docId, documentDetails.getDocumentManagement());
			ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());

			final String dFileName = connector.getDFileName(rid);

			if(dfileApi.isDFileExist(authorId, docId, serviceName, dFileName)) {
				LOGGER.log(Level.INFO,"PROOFINGCACHE: DFile already exists");
				dFileContent = DocumentUtil.getDFileContent(documentDetails,serviceName,dFileName);
				boolean oldFile = false;
				if(!dFileContent.has("version")) {
					LOGGER.log(Level.INFO,"PROOFINGCACHE: No version key in file. FileName: {0}, Marked for delete", dFileName);
					oldFile = true;
				} else {
					// Versions compare numerically: a stored "1.0" against a connector version of
					// 2.0 marks the file old, while "2.0" or "2.5" keeps it.
					double version = Double.parseDouble(dFileContent.getString("version"));
					if(version < connector.getDFileVersion()) {
						LOGGER.log(Level.INFO,"PROOFINGCACHE: Old Version DFile found. FileName: {0}, FileVersion: {1}, LatestVersion: {2}, Marked for delete", new Object[] {dFileName, version, connector.getDFileVersion()});
						oldFile = true;
					}
				}
				// A stale file is deleted before new content is returned; the delete status is
				// only logged, so the fresh JSON is returned even when the delete reports false.
				if(oldFile) {
					boolean isFileDeleted = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement()).deleteDFileWithoutRetention(documentDetails.getOwnerZuidString(), docId, serviceName, dFileName);
					LOGGER.log(Level.INFO,"PROOFINGCACHE: Old DFile found. Delete flow complete. Status: {0}", isFileDeleted);
					dFileContent = getNewDFileContent(connector);
				}
			} else {
				LOGGER.log(Level.INFO,"PROOFINGCACHE: DFile doesnot exist, new JSON returned");
				dFileContent = getNewDFileContent(connector);
			}
			
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::PROOFINGCACHE: Exception while getting file content from cache. ZUID: " + authorId + ", DOCID: " + docId + ". Exception: ", e);
			dFileContent = null;
		}
		return dFileContent;
	}

	public static JSONObject getNewDFileContent(ProofingConnectorInterface connector) {
		JSONObject dFileContent = new JSONObject();
		// The version is stored as a string, e.g. 2.0 becomes "2.0", which is the form the
		// Double.parseDouble check in validateAndGetStoredCachedContent reads back.
		dFileContent.put("version", Double.toString(connector.getDFileVersion()));
		return dFileContent;
	}

	/**
	 * Reads each connector's cached content for the original document and writes it as a new DFile
	 * under the copy's owner and document id. The file is stamped with the connector's current
	 * version and named from the copy's resource id. The file API comes from the original
	 * document's document management, and a null cached result writes nothing for that connector.
	 */
	public static void copyProofingDataToNewDocument(DocumentDetailsBean orgDocumentBean,DocumentDetailsBean copyDocumentBean,String serviceName) {
		int[] connectors = new int[] { 6, 4, 8 };
		for(int connectorInt : connectors) {
			try {
				ProofingConnectorInterface connector =  ProofingConnectorFactory.getProofConnector(connectorInt);
				JSONObject proofingContent = connector.getCachedContent(orgDocumentBean);
				if(proofingContent != null) {
					proofingContent.put("version", Double.toString(connector.getDFileVersion()));
					ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(orgDocumentBean.getDocumentManagement());
					final String copyDocumentOrgDFileName = connector.getDFileName(copyDocumentBean.getResourceId());
					dfileApi.addDFile(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getDocumentId(), serviceName, copyDocumentOrgDFileName, proofingContent.toString().getBytes());
				}
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, "Exception While Coping Proofing Data for the document : {0} for the Connector : {1} ",new Object[]{copyDocumentBean.getResourceId(),connectorInt});
			}
		}
		
	}
	
	/**
	 * Skips resources with no versions and resources whose solution name is null. Otherwise it
	 * passes six DFile names to SolutionsUtil.setMultipleDFiles: the resource id with each
	 * proofing suffix, plus its TEMP variant.
	 */
	public static void cacheProofingFile(DocumentDetailsBean userBean) {
		String docId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		try {
			int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
			if (versionCount <= 0) {
				return;
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
			String solutionName = documentMgmtApi.getSolutionName(userBean.getResourceId());
			if(solutionName!=null) {
				JSONArray dFileArray=new JSONArray();
				dFileArray.put(rid + "_PROOFINGSUGGESTIONS");
				dFileArray.put(rid + "_PLAGIARISM");
				dFileArray.put(rid + "_PARSE");
				dFileArray.put(rid + "_TEMP_PROOFINGSUGGESTIONS");
				dFileArray.put(rid + "_TEMP_PLAGIARISM");
				dFileArray.put(rid + "_TEMP_PARSE");
				SolutionsUtil.setMultipleDFiles(userBean,dFileArray);
			}
		} catch(Exception e) {
			// Any failure, including the version count or solution lookup, is logged and
			// swallowed, so callers get no signal.
			LOGGER.log(Level.WARNING, "Exception While Caching Proofing Files DOCID : {0} Exception : {1}", new Object[] {docId, e});
		} 
	}
	
	public static void removeCacheProofingFile(String rid) {
		SolutionsUtil.removeDfilesinThread(rid);
	}
}
