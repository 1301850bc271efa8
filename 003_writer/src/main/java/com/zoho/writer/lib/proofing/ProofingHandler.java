/*
 * Coordinates the three proofing connectors for whole-document tasks: folding temporary changes
 * into stored files, copying proofing data to a new document, and registering the per-document
 * proofing files. It also holds the version check that getCachedContent uses to decide whether a
 * stored file can be kept, and the builder for a fresh file object. Connectors come from
 * ProofingConnectorFactory by the numbers 6, 4 and 8. A failure for one connector is logged
 * without stopping the others.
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

public class ProofingHandler
{
    private static String tagName = ProofingHandler.class.getName();
    private static final Logger LOGGER = Logger.getLogger(tagName);
    
    
    /**
     * Calls getCachedContent on each connector only for its side effect of merging the temporary
     * file into the stored one and then deleting it; the returned content is discarded.
     */
    public static void saveTemporaryCache(DocumentDetailsBean userBean)
    {    
        // proofing suggestions, parse and plagiarism connectors
        int[] connectors = { 6, 4, 8 };
        
        for(int connectorInt : connectors) 
        {
            try
            {
                ProofingConnectorInterface connector = ProofingConnectorFactory.getProofConnector(connectorInt);
                connector.getCachedContent(userBean);
            }
            catch(Exception e) 
            {
                LOGGER.log(Level.WARNING, "Exception While Saving and deleting  ", new Object[] {connectorInt});
            }
        }
    }  
    
    /**
     * Returns the stored file content if its version is current, and a fresh object otherwise. A
     * file with no "version" key, or with a version below the connector's current one, is deleted
     * and replaced in the result by a fresh object. For example, a stored "11.0" against a current
     * 12 gives {"version":"12.0"}. Returns null when anything throws.
     */
    public static JSONObject validateAndGetStoredCachedContent(ProofingConnectorInterface connector, DocumentDetailsBean documentDetails)
    {
        String authorId = documentDetails.getOwnerZuidString();
        String docId = documentDetails.getDocumentId();
        String rid = documentDetails.getResourceId();
        
        try 
        {
            LOGGER.log(Level.INFO,"PROOFINGCACHE: Get DFile content called. ZUID: {0} DOCID: {1}",new Object[] {authorId, docId});
            
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentDetails.getDocumentManagement());
            ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
            JSONObject dFileContent;
            
            String dFileName = connector.getDFileName(rid);
            if (dfileApi.isDFileExist(authorId, docId, serviceName, dFileName))
            {
                LOGGER.log(Level.INFO,"PROOFINGCACHE: DFile already exists");
                dFileContent = DocumentUtil.getDFileContent(documentDetails, serviceName, dFileName);
                
                boolean oldFile = false;
                if(!dFileContent.has("version")) 
                {
                    LOGGER.log(Level.INFO,"PROOFINGCACHE: No version key in file. FileName: {0}, Marked for delete",dFileName);
                    oldFile = true;
                }
                else 
                {
                    double version = Double.parseDouble(dFileContent.getString("version"));
                    // getDFileVersion reads the shared store on every call, so this comparison and
                    // the log line each make their own lookup.
                    if(version < connector.getDFileVersion()) 
                    {
                        LOGGER.log(Level.INFO,"PROOFINGCACHE: Old Version DFile found. FileName: {0}, FileVersion: {1}, LatestVersion: {2}, Marked for delete",new Object[] {dFileName,version,connector.getDFileVersion()});
                        oldFile = true;
                    }
                }
                
                if(oldFile) 
                {
                    boolean isFileDeleted = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement()).deleteDFileWithoutRetention(documentDetails.getOwnerZuidString(), docId, serviceName, dFileName);
                    LOGGER.log(Level.INFO,"PROOFINGCACHE: Old DFile found. Delete flow complete. Status: {0}",isFileDeleted);
                    dFileContent = getNewDFileContent(connector);
                }
            }
            else 
            {
                LOGGER.log(Level.INFO,"PROOFINGCACHE: DFile doesnot exist, new JSON returned");
                dFileContent = getNewDFileContent(connector);
            }
            
            return dFileContent;
        }
        catch(Exception e)
        {
            LOGGER.log(Level.WARNING, "SEVERE_ERROR::PROOFINGCACHE: Exception while getting file content from cache. ZUID: " + authorId + ", DOCID: " + docId + ". Exception: " , e);
            return null;
        }
    }
    
    /**
     * The version is stored as a string, so 12 becomes "12.0", which the check above parses back
     * with Double.parseDouble.
     */
    public static JSONObject getNewDFileContent(ProofingConnectorInterface connector) 
    {
        JSONObject dFileContent = new JSONObject();
        dFileContent.put("version", Double.toString(connector.getDFileVersion()));
        return dFileContent;
    }
    
    /**
     * Reads each connector's merged content from the source document, which also flushes that
     * document's temporary file, and writes it under the copy's stored file name in serviceName.
     * The version key is put back because getCachedContent strips it, and a source with no
     * versions still yields a file holding only the version.
     */
    public static void copyProofingDataToNewDocument(DocumentDetailsBean orgDocumentBean, DocumentDetailsBean copyDocumentBean,String serviceName)
    {
        // proofing suggestions, parse and plagiarism connectors
        int[] connectors = { 6, 4, 8 };
        for(int connectorInt : connectors) 
        {
            try 
            {
                ProofingConnectorInterface connector = ProofingConnectorFactory.getProofConnector(connectorInt);
                JSONObject proofingContent = connector.getCachedContent(orgDocumentBean);
                if(proofingContent != null)
                {
                    proofingContent.put("version", Double.toString(connector.getDFileVersion()));
                    ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(orgDocumentBean.getDocumentManagement()); 
                    String copyDocumentOrgDFileName = connector.getDFileName(copyDocumentBean.getResourceId());
                    dfileApi.addDFile(copyDocumentBean.getOwnerZuidString(), copyDocumentBean.getDocumentId(), serviceName, copyDocumentOrgDFileName, proofingContent.toString().getBytes(), true);
                }
            }
            catch(Exception e) 
            {
                LOGGER.log(Level.WARNING, "Exception While Coping Proofing Data for the document : {0} for the Connector : {1} ", new Object[] { copyDocumentBean.getResourceId(),connectorInt });
            }
        }
    }
    
    /**
     * Only documents with versions and a non-null solution name are handled. The six names are the
     * stored and temporary file names of the three connectors and must match their suffixes.
     */
    public static void cacheProofingFile(DocumentDetailsBean userBean) 
    {
        String docId = userBean.getDocumentId();
        String rid = userBean.getResourceId();
        try 
        {
            int versionCount = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getVersionsCount(userBean.getOwnerZuidString(), userBean.getResourceId());
            if(versionCount <= 0)
            {
                return;
            }
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
            String solutionName = documentMgmtApi.getSolutionName(userBean.getDocumentId());
            if (solutionName != null)
            {
                JSONArray dFileArray = new JSONArray();
                dFileArray.put(rid + "_PROOFINGSUGGESTIONS");
                dFileArray.put(rid + "_PLAGIARISM");
                dFileArray.put(rid + "_PARSE");
                dFileArray.put(rid + "_TEMP_PROOFINGSUGGESTIONS");
                dFileArray.put(rid + "_TEMP_PLAGIARISM");
                dFileArray.put(rid + "_TEMP_PARSE");
                
                SolutionsUtil.setMultipleDFiles(userBean, dFileArray);
            }
        }
        catch(Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception While Caching Proofing Files DOCID : {0} Exception : {1}", new Object[] {docId,e});
        }
    }
    
    public static void removeCacheProofingFile(String rid) 
    {
        SolutionsUtil.removeDfilesinThread(rid);
    }
}
