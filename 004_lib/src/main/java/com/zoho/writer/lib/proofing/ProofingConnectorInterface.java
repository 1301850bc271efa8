/*
 * Provides the proofing cache for a document, kept as two dfiles per resource: a temp file that
 * gathers incremental changes and an original file that holds the merged state.
 * cacheSuggestionInTempFile writes new per-language suggestions and sentence deletions into the
 * temp file. getCachedContent later folds the temp file into the original, saves it, and deletes
 * the temp file. Implementers supply the file names, the dfile version and postProcessCache.
 * getDFileVersionInternal lets a version stored in Redis raise the default version but never lower
 * it.
 */
package com.zoho.writer.lib.proofing;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ProofingConnectorInterface {
	
	public String getTempDFileName(String rid);
	
	public String getDFileName(String rid);

	public double getDFileVersion();
	
	public JSONObject postProcessCache(JSONObject content);
        
    static final Logger LOGGER = Logger.getLogger( ProofingConnectorInterface.class.getName() );

	
	/**
	 * For example, with a default of 2.0, a Redis value "3.5" returns 3.5, while "1.0" or a
	 * missing entry returns 2.0. An unparsable value or a Redis failure is logged and also returns
	 * the default.
	 */
	public static double getDFileVersionInternal(final String connectorName, final double defaultDFileVersion)
	{
	    try
	    {
	        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
	        final String redisFileVersionString = redisApi.getValueFromMap("proofing_dfile_version", connectorName);
	        if(redisFileVersionString == null)
	        {
	            return defaultDFileVersion;
	        }
	        final double redisFileVersionNumber = Double.parseDouble(redisFileVersionString);
	        if(redisFileVersionNumber > defaultDFileVersion)
	        {
	            return redisFileVersionNumber;
	        }
	        return defaultDFileVersion;
	    }
	    catch(final Exception e)
	    {
	        LOGGER.log(Level.WARNING, "Exception while getting proofing dfile version for " + connectorName, e);
	        return defaultDFileVersion;
	    }
	    
	}

	
	/**
    * Returns the stored proofing cache, merging the temp file into the original file when a temp file exists.
    */
   default JSONObject getCachedContent(DocumentDetailsBean userBean) {
	   
	   String rid = userBean.getResourceId();
       String docId = userBean.getDocumentId();
   	   String ownerId = userBean.getOwnerZuidString();
   	   JSONObject originalFileContent = new JSONObject();
   	   try {
   		   String serviceName = DocumentUtil.getServiceName(ownerId, docId, userBean.getDocumentManagement());
           ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
           
           int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
		   // A resource with no versions gets an empty object, and neither file is read or
		   // written.
		   if (versionCount <= 0) {
			   return new JSONObject();
		   }
           String proofingOriginalDfileName = getDFileName(rid);
           
			boolean isOriginalDfileExist = dfileApi.isDFileExist(userBean.getOwnerZuidString(), docId, serviceName, proofingOriginalDfileName);
			
			// An existing original file is read through ProofingHandler's validation. Otherwise a
			// fresh content object from ProofingHandler is used as the merge base.
			if (isOriginalDfileExist) {
			
				originalFileContent = ProofingHandler.validateAndGetStoredCachedContent(this, userBean);
				
			} else {
				originalFileContent = ProofingHandler.getNewDFileContent(this);
			}
           
            String proofingTempDFileName = getTempDFileName(rid);
			boolean isTempDFileExist = dfileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, proofingTempDFileName);

			if (isTempDFileExist) {
				
				LOGGER.log(Level.INFO, "Temp File Exist for the Rid : {0}", new Object[] { rid });
				JSONObject tempFileContent = DocumentUtil.getDFileContent(userBean, serviceName, proofingTempDFileName);
				
				if (tempFileContent.has("ignoreallsuggestions")) {
					// Temp ignore entries are merged into the original's object, or into a new one
					// when the original has none, and then put back under the same key.
					JSONObject jarr = originalFileContent.has("ignoreallsuggestions")? originalFileContent.optJSONObject("ignoreallsuggestions") : new JSONObject();
					CommonUtils.mergeWithUpdateJSONObjects(jarr, tempFileContent.getJSONObject("ignoreallsuggestions"), true);
					originalFileContent.put("ignoreallsuggestions", jarr);
				}
				
				if (tempFileContent.has("ignoreallwords")) {
					JSONObject jarr = originalFileContent.has("ignoreallwords") ? originalFileContent.optJSONObject("ignoreallwords") : new JSONObject();
					CommonUtils.mergeWithUpdateJSONObjects(jarr, tempFileContent.getJSONObject("ignoreallwords"), true);
					originalFileContent.put("ignoreallwords", jarr);
				}
				
				if (tempFileContent.has("sentences")) {
					JSONObject suggestedContent = tempFileContent.optJSONObject("sentences");
					// The temp "sentences" object is merged into the root of the original content.
					// This means the original stores each language's sentences as a top-level key,
					// which is the layout the deletion step below relies on.
					CommonUtils.mergeWithUpdateJSONObjects(originalFileContent, suggestedContent, true);
				}
				
				if (tempFileContent.has("sentencestodelete")) {
					JSONObject sentencesToBeDeleted = tempFileContent.optJSONObject("sentencestodelete");
					Iterator<String> keys = sentencesToBeDeleted.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						List<Object> list = new ArrayList<>();
						// A key whose value is not an array or is empty gives an empty list, so
						// nothing is removed for it.
						if (sentencesToBeDeleted.optJSONArray(key) != null && sentencesToBeDeleted.optJSONArray(key).length() > 0) {
							list = sentencesToBeDeleted.getJSONArray(key).toList();
						}
						for (Object i : list) {
							if (originalFileContent.optJSONObject(key) != null) {
								// For example, sentencestodelete {"en":["s1"]} removes key "s1"
								// from the original's "en" object, if that object exists.
								originalFileContent.getJSONObject(key).remove(i.toString());
							}
						}
					}
				}
			
				boolean saveStatus = dfileApi.addDFile(userBean.getOwnerZuidString(), docId, serviceName, proofingOriginalDfileName, originalFileContent.toString().getBytes());
			
				// The temp file is deleted only after the merged original is saved. If saving
				// fails, the temp file remains and is merged again on the next call.
				if (saveStatus) {
					LOGGER.log(Level.INFO, "Saved the Document Proofing Cache in ORG File for the Rid : {0} for the File Path : {1}", new Object[] { rid, proofingOriginalDfileName });
					dfileApi.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), docId, serviceName, proofingTempDFileName);
				}
			}
           
   	   }catch(Exception e) {
   		   // After an exception the partially built content is still returned, with nothing
   		   // further saved.
   		   LOGGER.log(Level.WARNING, "Exception While Removing the Temp ProofingFile and Saving it into the ORGFile ", e);
   	   }
	   // "version" is stripped only from the returned object, after the save, so the stored file
	   // keeps it.
	   originalFileContent.remove("version");
       return originalFileContent;
    }
   
   /*
    * This Function will take the suggested categorised JSON and save it into the TempFile
    */
   default boolean cacheSuggestionInTempFile(DocumentDetailsBean documentDetails, String lang, JSONObject newSuggestions, JSONArray deletedSentences) {
		
   		String authorId = documentDetails.getOwnerZuidString();
		String docId = documentDetails.getDocumentId();
		String rid = documentDetails.getResourceId();
 	   	   
		try {
			LOGGER.log(Level.INFO, "PROOFINGCACHE: Update suggestions called ZUID: {0} DOCID: {1}", new Object[]{ authorId, docId });
	 		 
 			String dFileName = getTempDFileName(rid);
			String serviceName = DocumentUtil.getServiceName(documentDetails.getOwnerZuidString(), documentDetails.getDocumentId(), documentDetails.getDocumentManagement());
 			
			int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getVersionsCount(documentDetails.getOwnerZuidString(), documentDetails.getResourceId());
			if (versionCount <= 0) {
				// A resource with no versions is reported as success without writing anything.
				return true;
			}
 			JSONObject dFileContent = DocumentUtil.getDFileContent(documentDetails, serviceName, dFileName);
 			if(dFileContent == null) {
 				dFileContent = ProofingHandler.getNewDFileContent(this);
 			}
 			
 			// The existing pending suggestions and deletions are loaded so that each call adds to
 			// the temp file instead of replacing it.
 			JSONObject suggestedContent = dFileContent.has("sentences") ? dFileContent.optJSONObject("sentences") : new JSONObject();
 			JSONObject sentencesToBeDeleted = dFileContent.has("sentencestodelete") ? dFileContent.optJSONObject("sentencestodelete") : new JSONObject();			
 			
 			if (deletedSentences != null) {
 				for(int i=0;i< deletedSentences.length();i++) {
 					if (sentencesToBeDeleted.has(lang)) {
 						// Each deleted sentence is appended to the language's deletion array. The
 						// same sentence can be appended more than once.
 						sentencesToBeDeleted.optJSONArray(lang).put(deletedSentences.getString(i));
 					} else {
 						JSONArray jArr = new JSONArray();
 						jArr.put(deletedSentences.getString(i));
 						sentencesToBeDeleted.put(lang, jArr);
 					}
 					
 					if (suggestedContent.has(lang)) {
 						// A deleted sentence is also dropped from the pending suggestions for that
 						// language, so the merge in getCachedContent does not restore it.
 						suggestedContent.getJSONObject(lang).remove(deletedSentences.getString(i));
 					}
 				}
 				
 				dFileContent.put("sentencestodelete", sentencesToBeDeleted);
 			}
 			
 			if (newSuggestions != null) {
	 			if (suggestedContent.has(lang)) {
					// New suggestions are merged into the language's existing object. A language
					// seen for the first time stores the given object as it is.
					CommonUtils.mergeWithUpdateJSONObjects(suggestedContent.optJSONObject(lang), newSuggestions, true);
				} else {
					suggestedContent.put(lang, newSuggestions);
				}
	 			dFileContent.put("sentences", suggestedContent);
 			}
            ZWFileApi  dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
            boolean dFileSaveRes = dfileApi.addDFile(authorId, docId, serviceName, dFileName, dFileContent.toString().getBytes());
            return dFileSaveRes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::PROOFINGCACHE: Exception while updating proofing cache. ZUID: " + authorId + ", DOCID: " + docId +  ", Exception: ", e);
		}
		// Returns false only after an exception. Otherwise the result is addDFile's save status.
		return false;
	}

}
