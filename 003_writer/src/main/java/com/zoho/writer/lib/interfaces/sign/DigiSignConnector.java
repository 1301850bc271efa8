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

/**
 * Connector to a signing service. Every call takes zsoid except getStatus and
 * getCurrentRecipientStatus, which read the callback HttpServletRequest instead. Request ids
 * returned by generateIds, sendDocument or sendRequest are handed back to later calls as requestId
 * or reqIds. Implementations are created by DigiSignConnectorFactory through reflection, so an
 * implementation needs a public no-argument constructor.
 */
public interface DigiSignConnector
{
    /**
     * Generate request ids for the send document request's id.
     *
     * @param zsoid Required service org ID
     * @param signDetail Sending requests signing details
     * @param noOfDocs Required number of request id should be generated
     * @return List of SignExtendedStatusInfo bean genrated request id
     * @throws Exception  On release error
     */
    List<SignStatusInfoBean> generateIds(String zsoid, SignDetailBean signDetail, int noOfDocs) throws Exception;

    /**
     * Send document for signing.
     *
     * @param zsoid   Required service org ID
     * @param signDetail Sending requests signing details
     * @param files   File list to sign
     * @param tracker Contains the details like notificationURI,... to handle signing request update
     * @return SignExtendedStatusInfo of the genrated document's request id
     * @throws Exception On release error
     */
    SignStatusInfoBean sendDocument(String zsoid, SignDetailBean signDetail, List<ZWAttachment> files, SignTrackerBean tracker) throws Exception;

    /**
     * Get the form data of the specified document's request id.
     *
     * @param zsoid Required service org ID
     * @param requestIds Required document's requestIds
     * @return ZWAttachment of form data
     * @throws Exception On release error
     */
    ZWAttachment getSignedDocument(String zsoid, String requestIds) throws Exception;

    /**
     * Get the auth token for the specified service org id.
     *
     * @param zsoid Required service org id
     * @return Auth token
     * @throws Exception On release error
     */
    String getOAuthToken(String zsoid) throws Exception;

    /**
     * Get the account details of sign service for the specified service org id.
     *
     * @param zsoid Required service org id
     * @param params If scopes is not null or empty, need validation on required scope list and it's inclusion of given scope
     * @return Details of given scope are added on return value, if scope validation is falied set the status to false
     * @throws Exception On release error
     */
    JSONObject getAccountDetails(String zsoid, JSONObject params) throws Exception;

    /**
     * Recall the specified signing request
     *
     * @param zsoid Required service org id
     * @param docId Required document's requestids
     * @return Success true, false
     * @throws Exception On release error
     */
    JSONObject recallDocument(String zsoid, String docId) throws Exception;

    /**
     * Get status of the signing requests for the specified signing source.
     *
     * @param request Request object of signing callback action's
     * @return SignExtendedStatusInfoList of updated status
     * @throws Exception On release error
     */
    String getStatus(HttpServletRequest request) throws Exception;

    /**
     * Get the current signing recipient signing https url for send document with sign request for specified signing source.
     *
     * @param request Request object of signing callback action's
     * @return SignExtendedStatusInfo of recipient status
     * @throws Exception On release error
     */
    SignRecipientStatusInfoBean getCurrentRecipientStatus(HttpServletRequest request) throws Exception;

    /**
     * Get signing profile details of the specified service org ID
     *
     * @param zsoid Required service org ID
     * @return Details of signing - emailignatureList, documentList, emailAccountList, reminderSettings
     * @throws Exception On release error
     */
    SignProfileInfoBean getProfileDetails(String zsoid) throws Exception;

    /**
     * Get source document details of the specified signing requestIds.
     *
     * @param zsoid     Required service org ID
     * @param requestId Required signing requestIds
     * @return Meta details of the document
     * @throws Exception On release error
     */
    JSONObject getDocumentDetails(String zsoid, String requestId) throws Exception;

    /**
     * Get the embed token for sigining
     *
     * @param zsoid Required service org id
     * @param requestId Required requestIds
     * @param activeEmail Current signer's email id
     * @param lang  Language preference
     * @param orgId Org ID
     * @return Token string of the requestIds
     * @throws Exception On release error
     */
    String getEmbedToken(String zsoid, String requestId, String activeEmail, String lang, String orgId) throws Exception;

    /**
     * Upload the sign image
     *
     * @param zsoid Required service org id
     * @param requestId Document's request id
     * @param signKey   Required image's unique id
     * @param fontFamily Font family of the sign
     * @param svgImg SVG image bytes
     * @param svgFont SVG font bytes
     * @param params Additional parameters
     * @return Response of the upload
     * @throws Exception On release error
     */
    JSONObject uploadSign(String zsoid, String requestId, String signKey, String fontFamily, byte[] svgImg, byte[] svgFont, JSONObject params) throws Exception;

    /**
     * Submit form data for requestIds.
     *
     * @param zsoid Required service org ID
     * @param requestId Document's requestsIds
     * @param formId Form ID
     * @param formData Form values of field
     * @return Response of submit response
     * @throws Exception on release error
     */
    JSONObject uploadFieldData(String zsoid, String requestId, String formId, JSONObject formData) throws Exception;

    /**
     * Send document with sign request
     *
     * @param zsoid   Required service org id
     * @param signDetail Required sign detail
     * @param files   Files to sign
     * @param tracker Contains the details like notificationURI,... to handle signing request update
     * @return List of request id
     * @throws Exception On release error
     */
    SignStatusInfoBean sendRequest(String zsoid, SignDetailBean signDetail, List<ZWAttachment> files, SignTrackerBean tracker) throws Exception;

    /**
     * Takes existing reqIds and a docId and returns the resulting status bean.
     */
    SignStatusInfoBean updateDocument(String zsoid, SignDetailBean signDetail, String reqIds, String docId) throws Exception;

    /**
     * Submits previously created requests by reqIds. The tracker carries the details used for
     * later status updates, as with sendDocument.
     */
    SignStatusInfoBean submitRequest(String zsoid, SignDetailBean signDetail, String reqIds, SignTrackerBean signTracker) throws Exception;

    /**
     * Reads back the field data of one request, the counterpart of uploadFieldData.
     */
    JSONObject getFieldData(String zsoid, String requestId) throws Exception;

    /**
     * Takes candidate hosts as a JSONArray and returns a JSONArray.
     */
    JSONArray validateSignHosts(String zsoid, JSONArray hosts) throws Exception;

    JSONObject getCountryCodes(String zsoid) throws Exception;

    /**
     * Also takes a hosts array, the same input that validateSignHosts checks. locale and orgId are
     * passed as in getEmbedToken.
     */
    JSONObject getEmbeddedSigningDetails(String zsoid, String reqId, String subId, String locale, String orgId, JSONArray hosts) throws Exception;

    /**
     * Plugin variant of sending a request. Unlike sendRequest, it takes no tracker argument.
     */
    SignStatusInfoBean sendPluginRequest(String zsoid, SignDetailBean signDetail, List<ZWAttachment> attachments) throws Exception;

    /**
     * Takes signIntegDetail and returns the result as JSON, not as a boolean.
     */
    JSONObject isSignPluginInstalled(String zsoid, JSONObject signIntegDetail) throws Exception;

    /**
     * Kept separate from getOAuthToken for the plugin path.
     */
    String getSignPluginOAuthToken(String zsoid) throws Exception;
}
