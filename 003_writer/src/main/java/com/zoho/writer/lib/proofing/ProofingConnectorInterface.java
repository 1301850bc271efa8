/*
 * Defines what each proofing connector supplies: the names of its stored and temporary
 * per-document JSON files and its current file version. It also gives shared default logic for
 * those files. cacheSuggestionInTempFile writes pending changes into the temporary file.
 * getCachedContent later folds them into the stored file, saves it, and deletes the temporary file
 * only after that save succeeds. Both defaults skip all file work when the document has no
 * versions yet.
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

/**
 * The shown implementations build both file names by appending a fixed suffix to the resource id,
 * and ProofingHandler.cacheProofingFile repeats those suffixes by hand.
 */
public interface ProofingConnectorInterface 
{
    Logger LOGGER = Logger.getLogger(ProofingConnectorInterface.class.getName());
    
    String getTempDFileName(String rid);
    
    String getDFileName(String rid);
    
    /**
     * Compared with the "version" string kept in the stored file; a stored value below this makes
     * ProofingHandler discard the file.
     */
    double getDFileVersion();
    
    /**
     * Reads the entry for connectorName from the "proofing_dfile_version" map in the Redis utility
     * pool and returns the larger of it and the default, so the shared store can raise the version
     * but never lower it. For example, with default 12 a stored "13.5" gives 13.5, while "10" or a
     * missing entry gives 12. A read or parse failure is logged and also falls back to the
     * default.
     */
    public static double getDFileVersionInternal(String connectorName, double defaultDFileVersion)
    {
        try 
        {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
            String redisFileVersionString = redisApi.getValueFromMap("proofing_dfile_version", connectorName); //No I18N
            
            if(redisFileVersionString == null)
            {
                return defaultDFileVersion;
            }
            
            double redisFileVersionNumber = Double.parseDouble(redisFileVersionString);
            
            if(redisFileVersionNumber > defaultDFileVersion)
            {
                return redisFileVersionNumber;
            }
        }
        catch(Exception e)
        {
            LOGGER.log(Level.WARNING, "Exception while getting proofing dfile version for " + connectorName, e); //No I18N
        }
        return defaultDFileVersion;
    } 
    
    /**
     * Returns this connector's cached content for the document, with temporary changes merged in
     * and the "version" key removed, or an empty object when the document has no versions.
     * Exceptions inside the main block are logged rather than thrown.
     */
    default JSONObject getCachedContent(DocumentDetailsBean userBean)
    {
        String rid = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        String ownerId = userBean.getOwnerZuidString();
        JSONObject originalFileContent = new JSONObject();
        
        try 
        {
            String serviceName = DocumentUtil.getServiceName(ownerId, docId, userBean.getDocumentManagement());

            ZWFileApi dfileApi =  ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()); 
            int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
            if(versionCount <= 0)
            {
                return new JSONObject();
            }
            // A stored file that exists goes through the version check, which may delete it and
            // return a fresh object; a missing file starts from a fresh object holding only the
            // version.
            String proofingOriginalDfileName =  getDFileName(rid);
            
            boolean isOriginalDfileExist = dfileApi.isDFileExist(userBean.getOwnerZuidString(), docId, serviceName, proofingOriginalDfileName);
            if(isOriginalDfileExist)
            {
                originalFileContent = ProofingHandler.validateAndGetStoredCachedContent(this, userBean);
            }
            else
            {
                originalFileContent = ProofingHandler.getNewDFileContent(this);
            }
            
            String proofingTempDFileName =  getTempDFileName(rid);    
            boolean isTempDFileExist = dfileApi.isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, proofingTempDFileName);

            if (isTempDFileExist)
            {
                LOGGER.log(Level.INFO, "Temp File Exist for the Rid : {0}", new Object[] { rid }); //No I18N
                JSONObject tempFileContent = DocumentUtil.getDFileContent(userBean, serviceName, proofingTempDFileName);                                
                // Ignore lists are merged into the stored ones, creating the stored object when it
                // does not exist yet.
                if (tempFileContent.has("ignoreallsuggestions")) 
                {
                    JSONObject jarr = originalFileContent.has("ignoreallsuggestions") ? originalFileContent.optJSONObject("ignoreallsuggestions") : new JSONObject();
                    CommonUtils.mergeWithUpdateJSONObjects(jarr, tempFileContent.getJSONObject("ignoreallsuggestions"), true);
                    originalFileContent.put("ignoreallsuggestions", jarr);
                }

                if (tempFileContent.has("ignoreallwords")) 
                {
                    JSONObject jarr = originalFileContent.has("ignoreallwords") ? originalFileContent.optJSONObject("ignoreallwords") : new JSONObject();
                    CommonUtils.mergeWithUpdateJSONObjects(jarr, tempFileContent.getJSONObject("ignoreallwords"), true);
                    originalFileContent.put("ignoreallwords", jarr);
                }

                // Temporary sentences are grouped by language, so merging them at the top level
                // places each language object beside the ignore lists and the version key.
                if (tempFileContent.has("sentences")) 
                {
                    JSONObject suggestedContent = tempFileContent.optJSONObject("sentences");
                    CommonUtils.mergeWithUpdateJSONObjects (originalFileContent, suggestedContent, true);
                }

                // Each key is a language holding an array of sentence keys, and each listed key is
                // removed from that language's stored object; a language absent from the stored
                // content is skipped. For example {"en":["s1"]} removes "s1" from the stored "en"
                // object.
                if (tempFileContent.has("sentencestodelete")) 
                {
                    JSONObject sentencesToBeDeleted = tempFileContent.optJSONObject("sentencestodelete");
                    Iterator<String> keys = sentencesToBeDeleted.keys();
                    while(keys.hasNext()) 
                    {
                        String key = keys.next();
                        List<Object> list = new ArrayList<>();
                        if((sentencesToBeDeleted.optJSONArray(key) != null) && (sentencesToBeDeleted.optJSONArray(key).length()>0)) 
                        {
                            list = sentencesToBeDeleted.getJSONArray(key).toList();
                        }

                        for(Object i : list) 
                        {
                            if(originalFileContent.optJSONObject(key) != null) 
                            {
                                originalFileContent.getJSONObject(key).remove(i.toString());
                            }
                        }
                    }
                }
                // The merged object is written back under the stored name with its version key,
                // which is stripped only after the try block.
                boolean saveStatus = dfileApi.addDFile(userBean.getOwnerZuidString(), docId, serviceName, proofingOriginalDfileName, originalFileContent.toString().getBytes(),
                        true);
                        
                // The temporary file is deleted only after a successful save, so a failed save
                // leaves the pending changes in place for the next call to merge.
                if (saveStatus) 
                {
                    LOGGER.log(Level.INFO, "Saved the Document Proofing Cache in ORG File for the Rid : {0} for the File Path : {1}", new Object[]{rid, proofingOriginalDfileName });
                    dfileApi.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), docId, serviceName, proofingTempDFileName);
                }                
            }            
        }
        catch (Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception While Removing the Temp ProofingFile and Saving it into the ORGFile ", e); //No I18N
        }
        originalFileContent.remove("version");
        return originalFileContent;
    }
    /**
     * Reshapes merged cache content for its consumer; the shown implementations return it
     * unchanged, wrap it, or split out the ignore lists.
     */
    JSONObject postProcessCache(JSONObject cachedSuggestions);    
    
    
    /**
     * Records one batch of changes for language lang in the temporary file and returns whether the
     * file was saved. It returns true without writing when the document has no versions, and false
     * when any step throws.
     */
    default boolean cacheSuggestionInTempFile(DocumentDetailsBean documentDetails, String lang, JSONObject newSuggestions, JSONArray deletedSentences)
    {
        String authorId = documentDetails.getOwnerZuidString();
        String docId = documentDetails.getDocumentId();
        String rid = documentDetails.getResourceId();        
        
        try 
        {   
            LOGGER.log(Level.INFO,"PROOFINGCACHE: Update suggestions called ZUID: {0} DOCID: {1}",new Object[] {authorId, docId});
            
            String dFileName = getTempDFileName(rid);     
                        
            String serviceName = DocumentUtil.getServiceName(documentDetails.getOwnerZuidString(), documentDetails.getDocumentId(),documentDetails.getDocumentManagement());
             
            int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getVersionsCount(documentDetails.getOwnerZuidString(), documentDetails.getResourceId());
            if(versionCount <= 0)
            {
                return true;
            }
            
            // When there is no temporary file yet, a fresh object holding only the version is used
            // instead.
            JSONObject dFileContent = DocumentUtil.getDFileContent(documentDetails, serviceName, dFileName);  
            if(dFileContent == null)
            {
                dFileContent = ProofingHandler.getNewDFileContent(this);
            }
            
            JSONObject suggestedContent = dFileContent.has("sentences") ? dFileContent.optJSONObject("sentences") : new JSONObject();
            JSONObject sentencesToBeDeleted = dFileContent.has("sentencestodelete") ? dFileContent.optJSONObject("sentencestodelete") : new JSONObject();
            
            // Each deleted sentence key is added to that language's delete list, so
            // getCachedContent can remove it from the stored file. It is also dropped from the
            // language's pending sentences.
            if(deletedSentences != null) 
            {
                for(int i = 0; i < deletedSentences.length(); i++) 
                {
                    if(sentencesToBeDeleted.has(lang)) 
                    {
                        sentencesToBeDeleted.optJSONArray(lang).put(deletedSentences.getString(i));
                    }
                    else 
                    {
                        JSONArray jArr =  new JSONArray();
                        jArr.put(deletedSentences.getString(i));
                        sentencesToBeDeleted.put(lang, jArr);
                    }
                    
                    if(suggestedContent.has(lang)) 
                    {
                        suggestedContent.getJSONObject(lang).remove(deletedSentences.getString(i));
                    }
                }
                dFileContent.put("sentencestodelete", sentencesToBeDeleted);
            }
            
            // New suggestions are merged into the language's pending object, or become that object
            // when the language has none yet.
            if(newSuggestions != null) 
            {
                if(suggestedContent.has(lang)) 
                {
                    CommonUtils.mergeWithUpdateJSONObjects(suggestedContent.optJSONObject(lang), newSuggestions, true);
                }
                else 
                {
                    suggestedContent.put(lang, newSuggestions);
                }
                dFileContent.put("sentences", suggestedContent);
            }      
                    
            ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
            boolean dFileSaveRes = dfileApi.addDFile(authorId, docId, serviceName, dFileName, dFileContent.toString().getBytes(),true);           
            return dFileSaveRes;
        }
        catch(Exception e)
        {
            LOGGER.log(Level.WARNING, "SEVERE_ERROR::PROOFINGCACHE: Exception while updating proofing cache. ZUID: " + authorId + ", DOCID: " + docId + ", Exception: " , e);
            return false;
        }
    }

}
