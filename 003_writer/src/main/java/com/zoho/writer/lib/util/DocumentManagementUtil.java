/*
 * Returns the recorded operations (ops) of a document version as JSON, and the bytes of an image,
 * choosing the source by document manager. Documents under the ZOHODOCS manager are read through
 * DocumentUtil's dfile storage; all others go through the file API. For ZOHODOCS,
 * getOpsForVersionId first looks for an ops file stored under the version id. If there is none, it
 * works out the revision range between the previous saved version and this one and copies just
 * those revisions out of the version's full ops file, with Redis as a fallback source.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.RedactUtil;
import com.zoho.writer.lib.model.RedisUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Document Management Util
 */

public class DocumentManagementUtil {

	private static final Logger LOGGER = Logger.getLogger(DocumentManagementUtil.class.getName());
	
	/**
	 * Given the version id, returns the ops of that version id
	 * 
	 * @param docDetails	Document Details Bean
	 * @param versionId		Version Id
	 * @return				Returns the ops of that version id
	 * @throws Exception	Exception
	 */
	public static JSONObject getVersionOpsContent(DocumentDetailsBean docDetails,
			String versionId) throws Exception {
		JSONObject result = new JSONObject();
		String resourceId = docDetails.getResourceId();
		String ownerZuid = docDetails.getOwnerZuidString();
		String docId = docDetails.getDocumentId();
		LOGGER.log(Level.INFO,  "GET VERSION OPS CALLED FOR RID: {0} CURRENTZUID:{1} VERSIONID:{2}",  new Object[]{resourceId, ownerZuid, versionId});		
		// Only the ZOHODOCS manager reads through getOpsForVersionId, which returns null on
		// failure, so this method can return null on that branch.
		if(docDetails.getDocumentManagement().getDocumentManager() == WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()){
			result = getOpsForVersionId(docDetails, versionId);
		}
		else{
			// Other managers store the ops as UTF-8 JSON bytes. Missing bytes give an empty object
			// rather than null.
			byte[] contentBytes = ZWApiFactory.getInstance().getZWFileApi(docDetails).getVersionOpsFile(ownerZuid, docId, versionId, null);
			if(contentBytes == null){
				return new JSONObject();
			}
			String opsContent = new String(contentBytes, "UTF-8");
			result = new JSONObject(opsContent);
		}
		return result;
	}
	
	 /**
     * Given the docdetails and image url, returns image bytes. 
     * 
     * @param userBean
     * @param imgurl
     * @param isCompressedImageBytesNeeded
     * @return image bytes
     * @throws Exception
     */
    public static byte[] getImageBytes(DocumentDetailsBean userBean, String imgurl, boolean isCompressedImageBytesNeeded) throws Exception {
        // Image bytes come from DocumentUtil for ZOHODOCS and from the file API's image content
        // otherwise. The compression flag is passed on unchanged to both.
        if (userBean.getDocumentManagement().getDocumentManager() == WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()) {
            return DocumentUtil.getImageAsBytes(userBean, imgurl, isCompressedImageBytesNeeded);
        } else {
            return ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getFileImageContent(userBean.getOwnerZuidString(), userBean.getDocumentId(), imgurl, isCompressedImageBytesNeeded);
        }
    }
	
	/**
	 * Given the version id, returns the ops of that version id,
	 * or null on failure
	 * 
	 * @param docDetails	Document Details Bean
	 * @param versionId		Version Id
	 * @return				Returns the ops of that version id
	 */

	private static JSONObject getOpsForVersionId(DocumentDetailsBean docDetails,
			String versionId) {
		String documentId = docDetails.getDocumentId();
		String zuid = docDetails.getOwnerZuidString();
		try {
			JSONObject ops = null;
			String serviceName = DocumentUtil.getServiceName(zuid, documentId, docDetails.getDocumentManagement());
			// The fast path uses an ops file saved under the version id itself. -1L stands in for
			// the version number, which is not needed here.
			if (DocumentUtil.isVersionIdOpsFileExists(docDetails, versionId)) {
				String filePath = DocumentUtil.getDfilePathForVersionOps(docDetails, -1L, versionId);
				ops = DocumentUtil.getDFileContent(docDetails, serviceName, filePath);
			}
			else{
				LOGGER.log(Level.INFO, "VersionID filepath for version ops doesn't exist");
				int iterRevStart=0;
				int iterRevEnd=0;
				ZWFileApi versionApi = ZWApiFactory.getInstance().getZWFileApi(docDetails.getDocumentManagement());
				Double currentVersion = versionApi.getFileVersion(zuid,	documentId, versionId);				
				String prevVersionStr = versionApi.findPreviousSavedVersion(zuid, documentId, String.valueOf(currentVersion));
				Version curVersion = Version.getVersion(currentVersion);
				Version prevVersion = Version.getVersion(prevVersionStr);
				
				LOGGER.log(Level.INFO, "CURRENT VERSION : {0}, PREVIOUS VERSION: {1} ",  new Object[]{curVersion, prevVersion});
				
				// Example: previous version 3 revision 99 and current version 4 revision 5 copy
				// revisions 1 to 5. Previous version 4 revision 7 and current version 4 revision
				// 10 copy revisions 8 to 10. A lower previous version whose revision is not 99
				// leaves the range at 0 to 0.
				if (prevVersion.version < curVersion.version) {
					if (prevVersion.revision == 99) {
						iterRevStart = 1;
						iterRevEnd = curVersion.revision;
					} else
						LOGGER.log(Level.INFO, "VERSION DIFFERENCE MUST BE ONLY FOR THRESHOLD REVISION.SO THIS CASE SHOULD NOT OCCUR");
				} else if (prevVersion.version == curVersion.version) {
					iterRevStart = prevVersion.revision + 1;
					iterRevEnd = curVersion.revision;
				} else{
					LOGGER.log(Level.INFO,	"CURRENT VERSION MUST GREATER THAN PREVIOUS. THIS CASE SHOULD NOT OCCUR");
					// A start of 99 with an end of 0 means the copy loop never runs, so ops stays
					// empty.
					iterRevStart = 99;
				}
				LOGGER.log(Level.INFO, "Processing ops file iterRevStart: {0}, iterRevEnd: {1} ",  new Object[]{iterRevStart, iterRevEnd});
				ops = new JSONObject();
				// longValue drops the fraction of the version number, so for example 4.5 gives 4
				// when building the path of the full ops file.
				String filePath =  DocumentUtil.getDfilePathForVersionOps(docDetails, currentVersion.longValue(), versionId);
				
				JSONObject allOps = DocumentUtil.getDFileContent(docDetails, serviceName, filePath);
				// If the dfile has no content, the ops are read from Redis instead. A null from
				// Redis as well makes the next line throw, so null is returned.
				allOps = allOps == null ? RedisUtil.getOldVersionOps(docDetails, versionId) : allOps;
				LOGGER.log(Level.INFO, "OPS file got from DFILE. OpsFileSize: {0}", new Object[]{allOps.length()});
				for (int i = iterRevStart; i <= iterRevEnd; i++) {
					String key = String.valueOf(i);
					// allOps.get throws for a missing revision key, which ends the method with
					// null rather than a partial result.
					ops.put(key, allOps.get(key));
				}
				LOGGER.log(Level.INFO, "Ops for versionid filled. VERSIONID: {0}, OPS SIZE: {1}",  new Object[]{versionId, ops.length()});
			}
			// Redacted ops are still returned, but with a FAILURE entry holding the version id and
			// reason, which callers must check for.
			if (RedactUtil.isRedacted(ops)) {
				LOGGER.log(Level.INFO, "REDACT OPS PRESENT.");
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("VERSIONID", versionId);
				jsonObj.put("FAILURE_REASON", "CONTAINS REDACT OP");
				ops.put("FAILURE", jsonObj);
			}
			return ops;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, " Exception in getting ops for ZUID: {0} DOCUMENTID:{1} VERSIONID:{2} {3}",  new Object[]{zuid, documentId, versionId, e});
		}
		return null;
	}
		
}
