/*
 * Routes digital-signature operations to a connector and merges signer data returned from it. Most
 * public methods resolve a DigiSignConnector through getConnector for the given service number and
 * forward their arguments unchanged. The class keeps no state beyond its logger and the ZOHOSIGN
 * constant. updateSignerStatusWithOrder and updateSignerInfo work only on JSON arrays the caller
 * passes in, writing new status or action values into those same objects. The bean and map
 * overloads of isSignPluginInstalled build a plugin-info object, catch any exception and fall back
 * to an empty JSON object.
 */
package com.zoho.writer.lib.sign;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.sign.DigiSignConnector;
import com.zoho.writer.lib.interfaces.sign.DigiSignConnectorFactory;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignApiUtil {
    /**
     * The logger is named by the class's simple name, not its fully qualified name.
     */
    private static final Logger LOGGER = Logger
            .getLogger(SignApiUtil.class.getSimpleName());
    /**
     * Matches case 1 in getConnector; the bean overload of isSignPluginInstalled passes this
     * value.
     */
    public static final int ZOHOSIGN = 1;    
    
    /**
     * Both the case 1 branch and the default branch return the Zoho Sign connector, so every
     * service number, including 0 or a negative one, resolves to that same connector; a second
     * service would need its own case here.
     */
    public static DigiSignConnector getConnector(int serviceNo)
            throws Exception {
    	switch (serviceNo) {
	    	case 1: return DigiSignConnectorFactory.getZohoSignConnector();
	    	default: return DigiSignConnectorFactory.getZohoSignConnector();
    	}
    }
    
    /**
     * This and the other one-line service methods resolve the connector and return the connector
     * method's result as is; exceptions from either step reach the caller.
     */
    public static List<SignStatusInfoBean> generateIds(int service, String zuid, SignDetailBean signDetailBean, int count) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.generateIds(zuid, signDetailBean, count);
    }  	
    
    public static SignStatusInfoBean sendDocument(int service, String zuid, SignDetailBean signDetailBean, List<ZWAttachment> attachments, SignTrackerBean signTrackerBean) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.sendDocument(zuid, signDetailBean, attachments, signTrackerBean);
    }
    
    public static ZWAttachment getSignedDocument(int service, String zuid, String requestId, String org_id) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getSignedDocument(zuid, requestId, org_id);
    }
 
    public static String getOAuthToken(int service, String zuid) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getOAuthToken(zuid);
    }
    
    public static String getSignPluginOAuthToken(int service, String zuid) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getSignPluginOAuthToken(zuid);
    }
    
    public static JSONObject getAccountDetails(int service, String zuid, JSONObject options) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getAccountDetails(zuid, options);
    }
    
    /**
     * Unlike the bean and map overloads further down, this overload does not catch connector
     * exceptions, and it takes zuid before service.
     */
    public static JSONObject isSignPluginInstalled(String zuid, int service, JSONObject signPluginInfo) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.isSignPluginInstalled(zuid, signPluginInfo);
    }
    
    public static String getStatus(int service, HttpServletRequest httpReq) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getStatus(httpReq);
    }
    
    public static JSONObject recallDocument(int service, String requestId, String zuid,  String org_id) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.recallDocument(requestId, zuid, org_id);
    }
    
    public static JSONObject getCountryCodes(int service, String zuid) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getCountryCodes(zuid);
    }
    
    public static JSONObject getSignSupportedLanguages(int service) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getSignSupportedLanguages();
    }
    
    public static SignRecipientStatusInfoBean getCurrentRecipientStatus(int service, HttpServletRequest httpReq) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getCurrentRecipientStatus(httpReq);    	
    }
    
    public static SignProfileInfoBean getProfileDetails(int service,String zuid) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getProfileDetails(zuid);    	
    }
    
    public static JSONObject getDocumentDetails(int service, String zuid,  String requestId, String org_id) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getDocumentDetails(zuid, requestId, org_id);    	
    }
    
    public static String getEmbedToken(int service, String zuid, String requestId, String actionId, String recipientEmail, String recipientName) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getEmbedToken(zuid, requestId, actionId, recipientEmail, recipientName);  
    }
    
    public static JSONObject getEmbeddedSigningDetails(int service, String zuid, String requestId, String actionId, String recipientEmail, String recipientName, JSONArray hosts, String org_id) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getEmbeddedSigningDetails(zuid, requestId, actionId, recipientEmail, recipientName, hosts, org_id);
    }
    
    public static JSONObject uploadSign(int service,String zuid, String requestId, String actionId,
            String embedToken, byte[] sign, byte[] initial,
            JSONObject fieldData) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.uploadSign(zuid, requestId, actionId, embedToken, sign, initial, fieldData);
    }
    
    public static JSONObject uploadFieldData(int service,String zuid, String requestId, String actionId, JSONObject fieldData) throws Exception {
    	DigiSignConnector connector = getConnector(service);   
    	return connector.uploadFieldData(zuid, requestId, actionId, fieldData);
    }
    
    public static SignStatusInfoBean sendRequest(int service,String zuid, SignDetailBean signDetailBean, List<ZWAttachment> attachments, SignTrackerBean signTrackerBean) throws Exception {
    	DigiSignConnector connector = getConnector(service);    	
    	return connector.sendRequest(zuid, signDetailBean, attachments, signTrackerBean);
    }

    public static SignStatusInfoBean updateDocument(int service , String zuid, SignDetailBean signDetailBean, String requestId, String documentId) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.updateDocument(zuid, signDetailBean, requestId, documentId);
    }
    
    public static SignStatusInfoBean submitRequest(int service , String zuid, SignDetailBean signDetailBean, String requestId, SignTrackerBean signTrackerBean) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.submitRequest(zuid, signDetailBean, requestId, signTrackerBean);
    }
    
    public static JSONObject getFieldData(int service, String zuid, String requestId, String org_id) throws Exception {
    	DigiSignConnector connector = getConnector(service);
    	return connector.getFieldData(zuid, requestId, org_id);
    }
    
    public static JSONArray validateSignHosts(int service, String zuid, JSONArray recipientsArray, String org_id) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.validateSignHosts(zuid, recipientsArray, org_id);    
    }
    
    /**
     * Writes currentSigner's status into its entry in signers and returns the same array, changed
     * in place. The entry is found by matching action id, and the reported signing order is used
     * only when no match is found. signers and recipients are read in parallel by index, so entry
     * i of one must describe the same person as entry i of the other.
     */
    public static JSONArray updateSignerStatusWithOrder(JSONArray signers,
            SignRecipientStatusInfoBean currentSigner, JSONArray recipients) throws Exception {
        String actionId = null;
        int order = currentSigner.getSigningOrder();
        actionId = currentSigner.getActionId();
        LOGGER.log(Level.INFO, "SIGN: CURRENT ACTIONID: {0}, SIGNING ORDER: {1}", new Object[] {actionId, order});
        // Only object entries that carry "signing_order" are compared; string entries are skipped.
        // Example: currentSigner reports order 3 and action id A2, and signers[1] has action_id
        // A2, so order becomes 1.
        for (int i = 0; i < recipients.length(); i++) {            
            Object obj = recipients.opt(i);
            if (obj instanceof String) {
                continue;
            }
            
            JSONObject currentRecipientObj = (JSONObject) obj;
            if (currentRecipientObj.has("signing_order")) {
                String currentActionId = signers.optJSONObject(i).optString("action_id");
                if (actionId != null && actionId.equals(currentActionId)) {
                    order = i;
                    break;
                }
            }
        }
        // When no action id matched and the reported order is past the end, for example order 3
        // with two signers, the array is returned untouched.
        if (signers.length() <= order) {
            LOGGER.log(Level.FINE, "SIGN: current Signer info {0} and signers info: {1}", new Object[] {currentSigner.toString(), signers});
            return signers;
        }
        SignRecipientStatusInfoBean signer = new SignRecipientStatusInfoBean(signers.getJSONObject(order));
        LOGGER.log(Level.INFO, "SIGN: CURRENT SIGNER STATUS: {0}, SIGNING ORDER: {1}", new Object[]{signer.getStatus(), order});
        // An entry already marked SIGNED is never overwritten, even if currentSigner reports an
        // older status.
        if ("SIGNED".equals(signer.getStatus())) {
            return signers;
        }
        signer.setStatus(currentSigner.getStatus());
        // A time of 0 is treated as not set, so an existing mailed or signed time survives an
        // update that lacks one.
        if (currentSigner.getMailedTime() != 0) {
            signer.setMailedTime(currentSigner.getMailedTime());
        }
        if (currentSigner.getSignedTime() != 0) {
            signer.setSignedTime(currentSigner.getSignedTime());
        }
        if (actionId != null) {
            signer.setActionId(actionId);
        }
        
        // Replaces the entry at the same index, so callers holding signers see the change without
        // using the return value.
        signers.put(order, signer.toJSON());
        return signers;
    }
    
    /**
     * Asks the connector whether the sign plugin is installed for a CRM context built from the
     * document bean. Any exception while building or sending the request is logged, and an empty
     * JSON object is returned instead.
     */
    public static JSONObject isSignPluginInstalled(DocumentDetailsBean userBean, String userTicket, Map<String, String> header) throws Exception {
        JSONObject isPluginInstalled = new JSONObject();
        try {
            String zuid = userBean.getCurrentUserZuidString();
            // For a remote document the owner's zuid is used; otherwise the id comes from
            // PricingUtil for the current user, resource and document management.
            String soid = userBean.isRemote() ? userBean.getOwnerZuidString() : PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
            JSONObject signPluginInfo = new JSONObject();
            signPluginInfo.put("service", "ZohoCRM");
            signPluginInfo.put("crmzgid", soid);
            signPluginInfo.put("userticket", userTicket);
            // The header map is added only when given, converted key by key into a JSON object.
            if (header != null) {
                JSONObject headerObj = new JSONObject(header);
                signPluginInfo.put("header", headerObj);
            }
            LOGGER.log(Level.INFO, "SIGN: PARAM FOR PLUGIN INSTALATION API  ZUID : {0} SOID : {1}" ,new Object[] {zuid,soid});         
            // Always uses the ZOHOSIGN service number, which getConnector resolves to the Zoho
            // Sign connector.
            isPluginInstalled = isSignPluginInstalled(zuid, ZOHOSIGN, signPluginInfo);
            LOGGER.log(Level.INFO, "SIGN: PLUGIN INSTALATION STATUS : {0}" ,new Object[] {isPluginInstalled});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "SIGN:EXCEPTION IN PLUGIN INSTALLTION API: ", e);
        }
        return isPluginInstalled;
    }
    
    /**
     * Unpacks "userbean", "ticket" and "header" from params and defers to the bean overload. A
     * value of the wrong type raises a ClassCastException, which is caught here, so the result is
     * then an empty JSON object.
     */
    public static JSONObject isSignPluginInstalled(Map<String, Object> params) throws Exception {
        JSONObject isPluginInstalled = new JSONObject();
        try {
            DocumentDetailsBean userBean = (DocumentDetailsBean)params.get("userbean");
            String userTicket = (String)params.get("ticket");
            Map<String, String> header = (Map<String, String>)params.get("header");
            return SignApiUtil.isSignPluginInstalled(userBean, userTicket, header);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "SIGN:EXCEPTION IN PLUGIN INSTALLTION API: ", e);
        }
        return isPluginInstalled;
    }


    /**
     * Merges action data into the recipient status and recipient info objects at the same index.
     * Returns them under "recipients_status" and "recipients_info". Entries past actions.length
     * are left out of the result.
     */
    public static JSONObject updateSignerInfo(JSONArray actions,
            JSONArray recipientsStatus, JSONArray recipients) {
        JSONObject recipientsInfo = new JSONObject();
        JSONArray resultantStatusArray = new JSONArray();
        JSONArray resultantsInfoArray = new JSONArray();
        // With no actions, the two input arrays are returned as they are, so the result is never
        // missing either key.
        if (actions == null) {
            recipientsInfo.put("recipients_status", recipientsStatus);
            recipientsInfo.put("recipients_info", recipients);
            return recipientsInfo;
        }
        for (int i = 0; i < actions.length(); i++) {
            // recipients and recipientsStatus must have at least actions.length entries, or
            // getJSONObject throws a JSONException.
            JSONObject recipientName = recipients.getJSONObject(i);
            JSONObject recipientStatus = recipientsStatus.getJSONObject(i);
            JSONObject actionInfo = actions.optJSONObject(i);
            // The status object's keys decide which info keys are updated. Any status key that the
            // action also has takes the action's value.
            for (String key : recipientStatus.keySet()) {
                if (actionInfo != null) {
                    if (actionInfo.has(key)) {
                        Object newValue = actionInfo.get(key);
                        recipientStatus.put(key, newValue);
                    }
                }
                // "recipient_name" must be tested before the wider "recipient_" match, since a
                // name key also contains "recipient_". Any other key containing "recipient_" takes
                // the action's recipient_email. Example: key recipient_email with action value E2
                // sets E2 in both status and info.
                if (key.contains("recipient_name")) {
                    String newValue = actionInfo.optString(key,
                            recipientName.optString(key));
                    recipientName.put(key, newValue);
                } else if (key.contains("recipient_")) {
                    String newValue = actionInfo.optString("recipient_email",
                            recipientName.optString(key));
                    recipientName.put(key, newValue);
                } else if (key.contains("action_id")) {
                    String newValue = actionInfo.optString("action_id",
                            recipientName.optString(key));
                    recipientName.put(key, newValue);
                }
            }
            resultantsInfoArray.put(recipientName);
            resultantStatusArray.put(recipientStatus);
        }
        recipientsInfo.put("recipients_status", resultantStatusArray);
        recipientsInfo.put("recipients_info", resultantsInfoArray);
        return recipientsInfo;
    }
    /**
     * Argument order differs from the other delegates: the group id comes before zuid.
     */
    public static JSONObject getSignerGroupInfo(int service,  String signing_group_id, String zuid) throws Exception{
    	DigiSignConnector connector = getConnector(service);
    	return connector.getSignerGroupInfo(signing_group_id, zuid);
    }
}
