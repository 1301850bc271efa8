/*
 * Publishes a stored document at a given version and reports the outcome as a JSON array string.
 * makeDocumentToPublic gets the document-management choice from the request and looks up the
 * resource id. It then shares the resource either with everyone or within one organization, and on
 * the organization path may also post an organization message. Last it builds one status object.
 * The instance scheme, set through setScheme, only prefixes the link inside that message.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedDocumentUtil {
	private String schemaSepStr			= "://";
	private String serverurlStr			= "serverurl";
	private String customerNameStr		= "customerName";
	private String fujiService			= "fuji";

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(SharedDocumentUtil.class.getName());

	/**
	 * Default used for the published link in the organization message; setScheme changes it for
	 * this instance only.
	 */
	private String scheme 				= 	"https";
	
	/** 
	 * This method is used for set scheme
	 * @param httpScheme scheme
	 */
	public void setScheme(String httpScheme) {
		
		this.scheme = httpScheme;
		
	}
	
	/** 
	 * This method is used for get scheme
	 * @return : scheme
	 */
	public String getScheme() {
		
		return scheme;
		
	}
	
	/**
	 * to make a document to public
	 * @param version 
	 */
	public String  makeDocumentToPublic(String owner_zuid, String file_id, String version, String org_zid, boolean allowExternal, HttpServletRequest request) throws Exception { 
		JSONArray arr = new JSONArray();
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		// The request must carry this attribute, because it selects which file and
		// document-management APIs the factory returns.
		DocumentManagement documentManagement = (DocumentManagement) request.getAttribute("DOCUMENTMANAGEMENT");
		ZWDocumentManagementApi documentMgmtApi = zwApiFactory.getZWDocumentMgntApi(documentManagement);
		// This lookup sits outside the try, so a failure here reaches the caller instead of being
		// turned into an empty result.
		String resourceId = zwApiFactory.getZWFileApi(documentManagement).getResourceId(owner_zuid, file_id);
		try {
			boolean is_publish = false;
			LOGGER.info("owner_zuid" + owner_zuid + " rid:" + resourceId + " allow:" + allowExternal +" version :"+ version +" orgId:"+ org_zid + " constant:"+  WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH+ " constant2: "+ WriterConstants.SHARE.SHAREDTYPE_PUBLIC + " " + WriterConstants.ZFS.PUBLIC_SPACE);
			// Both paths grant the VIEWER role. External publishing targets the public space with
			// the public shared type, while internal publishing targets the organization id with
			// the org-publish type.
			if(allowExternal){
					is_publish = documentMgmtApi.shareResourceWithVersion(owner_zuid, resourceId, version, WriterConstants.ZFS.PUBLIC_SPACE, WriterConstants.SHARE.SHAREDTYPE_PUBLIC, "VIEWER", true);
			}
			else	{
					is_publish= documentMgmtApi.shareResourceWithVersion(owner_zuid, resourceId, version, org_zid, WriterConstants.SHARE.SHAREDTYPE_ORG_PUBLISH, "VIEWER", true);
					// The message is sent only on the organization path, and only when the
					// customerName property equals "fuji".
					if( fujiService.equals(GeneralUtils.getProperty(customerNameStr))) {
						JSONObject feed = new JSONObject();
						String AuthorName = UserUtils.getFullName(owner_zuid);
						String documentName = documentMgmtApi.getResourceDetails(resourceId).getName();
						String documenturl  = getScheme() + schemaSepStr + GeneralUtils.getProperty(serverurlStr) + "/published.do?rid="+resourceId;
						feed.put("DOCID",""+file_id);
						feed.put("DOCNAME",documentName);
						feed.put("DOCTYPE", "WRITER");
						zwApiFactory.getZWWmsApi().sendOrgZohoMessage(org_zid, "published_the_document_$1", documenturl, documentName, "WRPUBLISH", AuthorName, feed, documentName);
					}
			}
			
			// When the share call returns false the array stays empty, so the method returns "[]".
			if(is_publish) {
				JSONObject pub = new JSONObject();
				pub.put("PUBLIC", "YES");
				boolean autoPublish = false; 
				// A version of "-1" marks the publish as automatic; any other version gives
				// autopublish false.
				if(version.equals("-1")){
					autoPublish= true;
				}
				pub.put("autopublish", autoPublish);
				
				// A real organization id gets scope public space when external and "corporate"
				// otherwise; with org "-1" and no external access, no PUB_SCOPE key is written.
				if((!"-1".equals(org_zid))){
						String scope = allowExternal ? WriterConstants.ZFS.PUBLIC_SPACE : "corporate";
						pub.put("PUB_SCOPE",  scope);
				}else if(("-1".equals(org_zid)) && allowExternal){
						pub.put("PUB_SCOPE",  WriterConstants.ZFS.PUBLIC_SPACE);
				}
				pub.put("autopublish", autoPublish);
				arr.put(pub);
			}
		} catch (Exception ex) {
			// A ZFS error whose code matches the F401 constant yields "SPAM_CONTENT". Other ZFS
			// errors are neither logged nor returned and fall through to the empty array, while
			// non-ZFS errors are logged.
			boolean isZFSException = zwApiFactory.getZWExceptionApi().isZFSException(ex);
			if (isZFSException) {
				if (zwApiFactory.getZWExceptionApi().getErrorCode("ZFS_EXCEPTION", ex).equals((String) zwApiFactory.getZWConstantsApi().getZFSErrorCodeConstantValue("F401"))) {
					return ("SPAM_CONTENT");
				}
			}else {
				LOGGER.log(Level.WARNING, "Exception in makeDocumentToPublic", ex);
			}
		}
		// A successful organization publish of version "-1" gives
		// [{"PUBLIC":"YES","autopublish":true,"PUB_SCOPE":"corporate"}].
		return arr.toString();
	}
}
