/*
 * Routes e-signature operations through a DigiSignConnector chosen by a numeric service id, and
 * keeps a JSON signer list in step with status updates. Each delegating method calls getConnector
 * afresh and passes its arguments straight to the connector, so no connector state is kept here.
 * The two updateSignerStatus methods take a stored JSONArray of signer entries and a newly
 * reported SignRecipientStatusInfoBean, find the matching entry, and overwrite it unless it is
 * already SIGNED. The isSignPluginInstalled overloads that take a bean or a parameter map build a
 * plugin-info JSONObject, end in the connector's plugin check, and swallow failures.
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
	private static final Logger LOGGER = Logger
			.getLogger(SignApiUtil.class.getSimpleName());
	/**
	 * Service number 1 is the only value getConnector maps to a connector, and the bean-based
	 * plugin check passes the literal 1 for it.
	 */
	public static final int ZOHOSIGN = 1;

	/**
	 * Returns the Zoho Sign connector for ZOHOSIGN and null for any other number. The delegating
	 * methods below use the result without a null check, so an unknown service number surfaces
	 * from them as a NullPointerException.
	 */
	public static DigiSignConnector getConnector( int serviceNo)throws Exception{
		
		switch (serviceNo) {
			case ZOHOSIGN:
				return DigiSignConnectorFactory.getZohoSignConnector();
			default : return null;
		}
	}
	/**
	 * Like each delegating method down to validateSignHosts, this resolves a new connector on
	 * every call and returns whatever the connector returns; exceptions from the connector
	 * propagate unchanged.
	 */
	public static List<SignStatusInfoBean> generateIds(int service, String zuid,
			SignDetailBean signDetailBean, int count) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.generateIds(zuid, signDetailBean, count);
	}
	/**
	 * sendDocument and sendRequest accept the same arguments but reach different connector
	 * methods, so switching between them changes which connector path runs.
	 */
	public static SignStatusInfoBean sendDocument(int service,String zuid, SignDetailBean signDetailBean, List<ZWAttachment> attachments, SignTrackerBean signTrackerBean) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.sendDocument(zuid,signDetailBean, attachments, signTrackerBean);
		
	}
	public static ZWAttachment getSignedDocument(int service,String zuid, String requestId) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getSignedDocument(zuid,requestId);
		
	}
	public static String getOAuthToken(int service,String zuid) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getOAuthToken(zuid);
	}
	public static String getSignPluginOAuthToken(int service,String zuid) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getSignPluginOAuthToken(zuid);
	}
	public static JSONObject getAccountDetails(int service,String zuid,JSONObject settings) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getAccountDetails(zuid,settings);
	}
	/**
	 * Unlike its neighbours, this overload takes zuid before service; the bean-based overload
	 * below calls it in that order.
	 */
	public static JSONObject isSignPluginInstalled(String zuid,int service,JSONObject signPluginInfo) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.isSignPluginInstalled(zuid,signPluginInfo);
	}
	/**
	 * Reads the status from the incoming HTTP request itself, with no zuid, as
	 * getCurrentRecipientStatus also does.
	 */
	public static String getStatus(int service,HttpServletRequest httpReq) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getStatus(httpReq);
	}
	/**
	 * Takes requestId before zuid, matching the connector's own parameter order.
	 */
	public static JSONObject recallDocument(int service,String requestId, String zuid) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.recallDocument(requestId,zuid);
	}
	public static JSONObject getCountryCodes(int service, String zuid) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getCountryCodes(zuid);
	}
	public static SignRecipientStatusInfoBean getCurrentRecipientStatus(int service,HttpServletRequest httpReq) throws Exception{
		DigiSignConnector connector = getConnector( service);
		return connector.getCurrentRecipientStatus(httpReq);
		
	}
	public static SignProfileInfoBean getProfileDetails(int service,String zuid) throws Exception{
		DigiSignConnector connector = getConnector( service);
		return connector.getProfileDetails(zuid);
	}
	public static JSONObject getDocumentDetails(int service,String zuid, String requestId) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getDocumentDetails(zuid, requestId);
	}
	public static String getEmbedToken(int service,String zuid, String requestId, String actionId, String recipientEmail,String recipientName) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getEmbedToken(zuid, requestId, actionId, recipientEmail,recipientName);
	}
	public static JSONObject getEmbeddedSigningDetails(int service,String zuid, String requestId, String actionId, String recipientEmail,String recipientName,JSONArray allowedDomains) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getEmbeddedSigningDetails(zuid, requestId, actionId, recipientEmail,recipientName,allowedDomains);
	}
	public static JSONObject uploadSign(int service,String zuid, String requestId,
			String actionId, String embedToken, byte[] sign, byte[] initial,JSONObject fieldData) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.uploadSign(zuid, requestId, actionId, embedToken,
				sign, initial,fieldData);
		
	}
	public static JSONObject uploadFieldData(int service,String zuid, String requestId,
			String actionId, JSONObject fieldData) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.uploadFieldData(zuid,requestId,actionId,fieldData);
		
	}
	public static SignStatusInfoBean sendRequest(int service,String zuid,SignDetailBean signDetailBean, List<ZWAttachment> attachments,SignTrackerBean signTrackerBean) throws Exception{
		DigiSignConnector connector = getConnector(service);
		return connector.sendRequest(zuid,signDetailBean,attachments,signTrackerBean);
	}
	public static SignStatusInfoBean updateDocument(int service,String zuid, SignDetailBean signDetailBean, String requestId,String documentId) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.updateDocument(zuid,signDetailBean,requestId,documentId);
		
	}
	public static SignStatusInfoBean submitRequest(int service,String zuid, SignDetailBean signDetailBean,String requestId, SignTrackerBean signTrackerBean) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.submitRequest(zuid,signDetailBean,requestId,signTrackerBean);
		
	}
	public static JSONObject getFieldData(int service,String zuid, String requestId) throws Exception {
		DigiSignConnector connector = getConnector( service);
		return connector.getFieldData(zuid, requestId);
	}
	public static JSONArray validateSignHosts(int service,String zuid,JSONArray recipientsArray) throws Exception{
		DigiSignConnector connector = getConnector(service);
		return connector.validateSignHosts(zuid, recipientsArray);
	}
	/**
	 * Writes a reported recipient status into the signer entry at the index given by its signing
	 * order, leaves entries already SIGNED untouched, and returns the same array after changing it
	 * in place. Example: signers[2] has action_status SENT and mailed_time 1000; an update with
	 * signing order 2, status SIGNED, mailed time 0 and signed time 2000 keeps mailed_time 1000
	 * and sets SIGNED and 2000.
	 */
	public static JSONArray updateSignerStatus(JSONArray signers, SignRecipientStatusInfoBean currentSigner) throws Exception{
		int order = currentSigner.getSigningOrder();
		
		// The signing order is used directly as a zero-based array index; an index past the end or
		// an entry that is not an object makes getJSONObject throw.
		SignRecipientStatusInfoBean signer = new SignRecipientStatusInfoBean(signers.getJSONObject(order));
		
		// A SIGNED entry is final here, so a late or repeated update cannot move it back to an
		// earlier status.
		if("SIGNED".equals(signer.getStatus()))
			return signers;	
		
		signer.setStatus(currentSigner.getStatus());
		// A time of 0 is treated as not reported, so it never overwrites a time already stored.
		if(currentSigner.getMailedTime() != 0)
			signer.setMailedTime(currentSigner.getMailedTime());
		if(currentSigner.getSignedTime() != 0)
			signer.setSignedTime(currentSigner.getSignedTime());
		
		// The entry is rebuilt from the bean, so only the keys the bean writes survive, and
		// field_data comes back as an empty array because the JSON constructor does not read it.
		signers.put(order, signer.toJSON());
		return signers;
	}
	/**
	 * Does the same update as updateSignerStatus, but first looks up the index by matching the
	 * reported action id against signers, and falls back to the signing order when nothing
	 * matches; it then also writes the action id into the entry.
	 */
	public static JSONArray updateSignerStatusWithOrder(JSONArray signers, SignRecipientStatusInfoBean currentSigner,JSONArray recipients) throws Exception{
		
		int order = currentSigner.getSigningOrder();
		String actionId = currentSigner.getActionId();
		LOGGER.log(Level.INFO, "SIGN: CURRENT ACTIONID: {0}, SIGNING ORDER: {1}", new Object[]{actionId,order});
		String currentActionId="";
		for(int i=0;i<recipients.length();i++){
			Object obj=recipients.opt(i);
			if(obj instanceof String){
				// string entries are skipped
			}else{
				JSONObject currentRecipientObj =(JSONObject) obj;
				// Only object recipients that have a signing_order key are checked, and the check
				// uses the signer at the same index i, so recipients and signers must line up
				// position by position. Example: recipients ["x", {signing_order:0}],
				// signers[1].action_id "a7" and reported action id "a7" give order 1, whatever the
				// reported signing order was.
				if(currentRecipientObj.has("signing_order")){
					currentActionId=signers.optJSONObject(i).optString("action_id");
					if(actionId != null && actionId.equals(currentActionId)){
						// The first matching index wins.
						order=i;
						break;
					}
				}
			}
		}
		// If no action id matched, order is still the reported signing order.
		SignRecipientStatusInfoBean signer = new SignRecipientStatusInfoBean(signers.getJSONObject(order));
		LOGGER.log(Level.INFO, "SIGN: CURRENT SIGNER STATUS: {0}, SIGNING ORDER: {1}", new Object[]{signer.getStatus(),order});		
		if("SIGNED".equals(signer.getStatus()))
			return signers;	
		
		signer.setStatus(currentSigner.getStatus());
		if(currentSigner.getMailedTime() != 0)
			signer.setMailedTime(currentSigner.getMailedTime());
		if(currentSigner.getSignedTime() != 0)
			signer.setSignedTime(currentSigner.getSignedTime());
		// A null reported action id keeps the stored one, which the JSON constructor has already
		// turned into an empty string if action_id was absent.
		if(actionId != null)
			signer.setActionId(actionId);
		
		signers.put(order, signer.toJSON());
		return signers;
	}
	/**
	 * Builds the plugin-info object for the ZohoCRM service from the document's user details and
	 * asks the Zoho Sign connector whether the plugin is installed. Any exception, including one
	 * from a null userBean, is logged and an empty JSONObject is returned, so callers get an empty
	 * result on failure.
	 */
	public static JSONObject isSignPluginInstalled(DocumentDetailsBean userBean,String userTicket, Map<String,String> header) throws Exception{
		JSONObject isPluginInstalled =  new JSONObject();
		try{
			String zuid = userBean.getCurrentUserZuidString();
			// For a remote document the owner's zuid is sent as crmzgid; otherwise PricingUtil
			// derives the value from the current user, the resource id and the document management
			// value.
			String soid = userBean.isRemote()? userBean.getOwnerZuidString() : PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
			JSONObject signPluginInfo = new JSONObject();
			signPluginInfo.put("service","ZohoCRM");
			signPluginInfo.put("crmzgid",soid);
			signPluginInfo.put("userticket",userTicket);
			// Headers are attached only when supplied, and the map becomes a nested JSON object.
			if(header != null){
				JSONObject headerObj=new JSONObject(header);
				signPluginInfo.put("header", headerObj);
			}
			LOGGER.log(Level.INFO, "SIGN: PARAM FOR PLUGIN INSTALATION API  ZUID : {0} SOID : {1}", new Object[]{zuid, soid});		
			isPluginInstalled = SignApiUtil.isSignPluginInstalled(zuid, 1, signPluginInfo);
			LOGGER.log(Level.INFO, "SIGN: PLUGIN INSTALATION STATUS : {0}", new Object[]{isPluginInstalled});	
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "SIGN:EXCEPTION IN PLUGIN INSTALLTION API: " , e);
		}
		return isPluginInstalled;
	}
	/**
	 * Map-based entry point that reads userbean, ticket and header by key and passes them to the
	 * bean overload. A value of the wrong type fails its cast; the exception is caught and logged
	 * here, and the method again returns an empty JSONObject.
	 */
	public static JSONObject isSignPluginInstalled( Map<String, Object> params) throws Exception{
		JSONObject isPluginInstalled = new JSONObject();
		try{
			DocumentDetailsBean userBean = (DocumentDetailsBean)params.get("userbean");
			String userTicket = (String)params.get("ticket");
			@SuppressWarnings("unchecked")
			Map<String,String> header = (Map<String,String>)params.get("header");
			isPluginInstalled = isSignPluginInstalled(userBean, userTicket,header);
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "SIGN:EXCEPTION IN PLUGIN INSTALLTION API: " , e);
		}
		return isPluginInstalled;
		
	}
}
