/*
 * Declares the e-signature operations a document hands off to a signing service. A request is
 * built from a SignDetailBean and file attachments and sent as a document, a request or a plugin
 * request; each call returns a SignStatusInfoBean. After that, the request is followed by its
 * request id and document id: to update or submit it, read details and field data, upload
 * signatures or field data, embed signing, recall it, and fetch the signed file. Almost every call
 * is scoped by a user id. The status calls instead read from an incoming HttpServletRequest, and
 * getSignSupportedLanguages takes no argument.
 */
package com.zoho.writer.lib.interfaces.sign;

import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignProfileInfoBean;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public interface DigiSignConnector {
    /**
     * Returns one SignStatusInfoBean for each of the count ids asked for, all built from the same
     * SignDetailBean.
     */
    public List<SignStatusInfoBean> generateIds(String userId, SignDetailBean signDetailBean, int count ) throws Exception;

    /**
     * Has the same parameters as sendRequest. Both take the attachments as a List of ZWAttachment
     * and a SignTrackerBean, and return the resulting status.
     */
    public SignStatusInfoBean sendDocument(String userId, SignDetailBean signDetailBean, List<ZWAttachment> signAttachements, SignTrackerBean signTrackerBean ) throws Exception;

    public ZWAttachment getSignedDocument(String userId, String requestId, String documentId ) throws Exception;

    /**
     * Returns a token for the given user. getSignPluginOAuthToken is the separate call used for
     * plugin requests.
     */
    public String getOAuthToken( String userId ) throws Exception;

    public JSONObject getAccountDetails(String userId, JSONObject requestBody) throws Exception;

    public JSONObject recallDocument(String userId, String requestId, String documentId) throws Exception;

    /**
     * Reads the status from an incoming servlet request rather than from ids, so it suits
     * request-driven callbacks. getCurrentRecipientStatus works the same way.
     */
    public String getStatus(HttpServletRequest request) throws Exception;

    public SignRecipientStatusInfoBean getCurrentRecipientStatus(HttpServletRequest request) throws Exception;

    public SignProfileInfoBean getProfileDetails(String userId) throws Exception;

    public JSONObject getDocumentDetails(String userId, String requestId, String documentId) throws Exception;

    public String getEmbedToken(String userId, String requestId, String documentId, String actionId, String token) throws Exception;

    /**
     * Takes two separate byte arrays, eSign and sIG, together with a JSONObject signResponse, and
     * targets one recipient of one document in a request.
     */
    public JSONObject uploadSign(String userId, String requestId, String documentId, String recipientId, byte[] eSign, byte[] sIG, JSONObject signResponse) throws Exception;

    public JSONObject uploadFieldData(String userId, String requestId, String documentId, JSONObject requestBody) throws Exception;

    public SignStatusInfoBean sendRequest(String userId, SignDetailBean signDetailBean, List<ZWAttachment> signAttachments, SignTrackerBean signTrackerBean ) throws Exception;

    /**
     * Works on a request that already exists, identified by requestId and documentId, and returns
     * a fresh SignStatusInfoBean.
     */
    public SignStatusInfoBean updateDocument(String userId, SignDetailBean signDetailBean, String requestId, String documentId) throws Exception;

    /**
     * Takes a tracker bean like the send calls do, but works on an existing requestId instead of
     * new attachments.
     */
    public SignStatusInfoBean submitRequest(String userId, SignDetailBean signDetailBean, String requestId, SignTrackerBean signTrackerBean) throws Exception;

    public JSONObject getFieldData(String userId, String requestId, String documentId) throws Exception;

    /**
     * Checks a whole JSONArray of hosts against a status string and returns the result as a
     * JSONArray.
     */
    public JSONArray validateSignHosts(String userId, JSONArray requestBody, String status) throws Exception;

    public JSONObject getCountryCodes(String userId) throws Exception;

    public JSONObject getEmbeddedSigningDetails(String userId, String requestId, String documentId, String state, String requestType, JSONArray recipients, String mode) throws Exception;

    /**
     * A plugin variant of sendRequest that takes no SignTrackerBean. isSignPluginInstalled takes a
     * JSON tracker instead.
     */
    public SignStatusInfoBean sendPluginRequest(String userId, SignDetailBean signDetailBean, List<ZWAttachment> signAttachments) throws Exception;

    public JSONObject isSignPluginInstalled(String userId, JSONObject signPluginTracker) throws Exception;

    public String getSignPluginOAuthToken(String userId) throws Exception;

    public JSONObject getSignSupportedLanguages() throws Exception;

    public JSONObject getSignerGroupInfo(String userId, String sourceId) throws Exception;
}
