/*
 * Sends mail, file upload, mail search and domain DNS record requests over HTTP to the host URL
 * held in PROP, using the get, post and put helpers of ConnectURL. Each request joins the
 * configured base URL with a path from Constants, sets an Authorization header and returns the
 * Response. sendMail may first switch the mail to the private relay account, then guards against
 * sending one Email twice through its processed state, and retries once on a standby host when the
 * primary fails. The domain record methods share loadPropertiesAndGetAuthHeaders, which authorizes
 * with an internal OAuth token instead of the object's own auth, while the callback overloads
 * throw UnsupportedOperationException.
 */
package com.dalbemex;

import static com.dalbemex.ClientUtil.isNull;
import static com.dalbemex.ConnectURL.getRequest;
import static com.dalbemex.ConnectURL.logException;
import static com.dalbemex.ConnectURL.postRequest;
import static com.dalbemex.ConnectURL.putRequest;
import static com.dalbemex.Properties.PROP;
import static com.dalbemex.Properties.reloadProperties;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.Charsets;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalbemex.Constants.ConfigProperties;
import com.dalbemex.Constants.Mandatory;
import com.dalbemex.Constants.Process;
import com.dalbemex.Constants.Url;
import com.dalbemex.NameConstants.Authorization;

/**
 * This Class reads the authKey & URL from the properties class and makes a get, post or put request to dalbemex based on the Mail function.
 * 
 */

class DefaultClient implements DalbemexClient {

    private static Logger logger = Logger.getLogger(DefaultClient.class.getName());

    static {
        // Constructs Properties and Constants once, when this class is first loaded, so their
        // initialization runs before any request is built.
        new Properties();
        new Constants();
    }
 
    /**
     * Builds the full URL, posts the mail body with an Authorization header, and returns the
     * primary or standby Response, or null when a network failure cannot be retried on the
     * standby.
     */
    @Override
    public Response sendMail(Email emailVO) throws JSONException, IOException {
        // When the relay account is enabled and any to, cc or bcc address matches, the mail is
        // cloned and rebuilt with the relay mailagent key, an Apple JWT OAuth token, JWT disabled
        // and the relay bounce address; from here on only the clone is sent and updated.
        boolean isRelayEmailAccountEnabledAndValid = ClientUtil.checkRelayEmailAccountEnabledAndValid();
        if (isRelayEmailAccountEnabledAndValid) {
        	boolean isHavingPrivateMailId = ClientUtil.havingPrivateMailId(emailVO.getTo(), emailVO.getCc(),
					emailVO.getBcc());
			if (isHavingPrivateMailId) {
				logger.log(Level.INFO,
						"Private relay email id pattern match;"
								+ " Switching to private relay email account, Mailagent Key => {0}",
						new Object[] { PROP.get(ConfigProperties.PRIVATE_RELAY_EMAILACC_MAILAGENTKEY.value) });
				String appleJwtAccessToken = OrgOauth.getInstance().getAppleJwtAccessToken();
				emailVO = emailVO.clone()
						.setBuilder(PROP.get(ConfigProperties.PRIVATE_RELAY_EMAILACC_MAILAGENTKEY.value),
								Authorization.OAUTH_TOKEN, appleJwtAccessToken)
						.disableJWTtoken()
						.bounceAddress(new EmailAddressInfo(PROP.get(ConfigProperties.PRIVATE_RELAY_EMAILACC_BOUNCEADD.value)))
						.build();
			}
        }
        
        // Marking PROCESSING before any network call makes a second call on the same object throw;
        // if the request then throws, the object stays at PROCESSING and cannot be sent again.
        if (emailVO.processed == Process.UNPROCESSED.value) {
        	emailVO.processed = Process.PROCESSING.value;
        }
        else if (emailVO.processed == Process.ASYNC.value) {
        	emailVO.processed = Process.PROCESSING.value;
        }
        else {
        	throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
        }
        
        // A missing base URL triggers one reload of the properties; if it is still missing, no
        // request is attempted.
        if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
            reloadProperties();
            if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
                throw new MalformedURLException("No url has been provided");
            }
        }

        String mailFunctionURL = emailVO.getMailFunction().getUrl();

        // The auth bytes are decoded as UTF-8, since displayName of that charset is "UTF-8".
        String authValue = new String(emailVO.getAuth(), Charsets.UTF_8.displayName());
        // String.replace changes every "v1.0" in the path, e.g. "/v1.0/email/template" becomes
        // "/v1.1/email/template".
        if (authValue.contains(Authorization.SENDMAIL_TOKEN.value)) {
            mailFunctionURL = mailFunctionURL.replace("v1.0", "v1.1");
        }
        String connectingURL = PROP.get(ConfigProperties.DALBEMEX_URL.value) + mailFunctionURL;
        logger.log(Level.FINE, emailVO.toString());

        String params = emailVO.getEntity();
        JSONObject headers = null;
        // A caller-supplied headers object is reused, so the Authorization entry written below is
        // placed into it and replaces any earlier value under that key.
        if (emailVO.getHTTPHeaders() != null) {
        	headers = emailVO.getHTTPHeaders();
        }
        else {
        	headers = new JSONObject();
        }
        headers.put(Mandatory.AUTHORIZATION.value, authValue);
        
        String alertPhrase = "[dalbemex] Primary Server Issue";

        try 
        {
            Response response = postRequest(connectingURL, params.toString(), headers, null);
            
            // For error statuses, 502 and 504 count as a primary outage at once; any other status
            // of 400 or more counts only if its body lacks the expected error structure. Either
            // way the same body and headers are posted once to the standby URL, and only when the
            // standby key exists and STANDBY_RETRY is true.
            if(response.getHttpStatus() > 399) {
            	if(response.getHttpStatus() == 502 
            			|| response.getHttpStatus() == 504) {
            		logger.log(Level.WARNING, alertPhrase);
                    logger.log(Level.WARNING, "url tried >> {0} ", new Object[]{connectingURL});
                    if (PROP.containsKey(ConfigProperties.DALBEMEX_STANDBY_URL.value) && Boolean.valueOf(PROP.get(ConfigProperties.STANDBY_RETRY.value))) {
                    	logger.log(Level.SEVERE, "Primary Server Down. Making the request through standby dalbemex");
                    	response = postRequest(PROP.get(ConfigProperties.DALBEMEX_STANDBY_URL.value) + mailFunctionURL, params.toString(), headers, null);
                    }
            	}
            	else
            	{
            		// An error body without the expected structure means the primary server itself failed
            		try
            		{
            			// The values read here are discarded; each call throws when its key or
            			// type is absent, which sends control to the catch below.
            			JSONObject json = new JSONObject(response.getEntity());
                        JSONObject innerJson = json.getJSONObject("error");
                        innerJson.get("code");
                        innerJson.get("message");
                        innerJson.getJSONArray("details");
            		}
            		catch(Exception  e)
            		{
            			logger.log(Level.WARNING, alertPhrase);
                        logger.log(Level.WARNING, "url tried >> {0} ", new Object[]{connectingURL});
                        if (PROP.containsKey(ConfigProperties.DALBEMEX_STANDBY_URL.value) && Boolean.valueOf(PROP.get(ConfigProperties.STANDBY_RETRY.value))) {
                        	logger.log(Level.SEVERE, "Primary Server not reachable. Making the request through standby dalbemex");
                        	response = postRequest(PROP.get(ConfigProperties.DALBEMEX_STANDBY_URL.value) + mailFunctionURL, params.toString(), headers, null);
                        }
            		}
            	}
            }
            
            // After a retry this checks the standby response, which replaces the primary one.
            if (response.getHttpStatus() >= 200 && response.getHttpStatus() < 300) {
                    logger.log(Level.INFO, "Mail sent success, response>> {0}", new Object[]{response.getEntity()});
            } else {
                logger.log(Level.INFO, "Mail sending failure >> {0} ", new Object[]{response.toString()});
            }
            // PROCESSED is set only when a response is returned from this block.
            emailVO.processed = Process.PROCESSED.value;
            return response;
        } 
        catch (UnknownHostException | SocketTimeoutException e) 
        {
        	// Only the failures accepted by isRetryAllowed go to the standby; on that path the
        	// standby response is returned as is and the object stays at PROCESSING.
        	if(isRetryAllowed(e)) {
        		logger.log(Level.WARNING, alertPhrase);
                logException(e);
                logger.log(Level.WARNING, "url tried >> {0} ", new Object[]{connectingURL});
                
                if (PROP.containsKey(ConfigProperties.DALBEMEX_STANDBY_URL.value) && Boolean.valueOf(PROP.get(ConfigProperties.STANDBY_RETRY.value))) {
                	logger.log(Level.SEVERE, "Primary Server threw error. Making the request through standby dalbemex");
                	return postRequest(PROP.get(ConfigProperties.DALBEMEX_STANDBY_URL.value) + mailFunctionURL, params.toString(), headers, null);
                } else {
                	logger.log(Level.SEVERE, "primary down. standby skipped");
                }
        	}
        } 
        catch (NumberFormatException e) 
        {
            // Logs the whole property map before rethrowing, so the configured values can be
            // checked when the failure is logged.
            logger.log(Level.INFO, "Property Map ==> {0} ", new Object[]{PROP});
            throw e;
        }
        // Reached when a caught network failure is not retried or no standby is configured.
        return null;
    }
    
    /**
     * A SocketTimeoutException qualifies only when its message equals "connect timed out" or "read
     * timed out" ignoring case; any UnknownHostException qualifies, and every other case returns
     * false.
     */
    private static boolean isRetryAllowed(Exception e) {
    	if(e instanceof SocketTimeoutException) 
    	{
    		if (e.getMessage().equalsIgnoreCase("connect timed out") || e.getMessage().equalsIgnoreCase("read timed out")) {
    			return true;
    		}
    	}
    	else if(e instanceof UnknownHostException) {
    		return true;
    	}
    	return false;
    }

    @Override
    public void sendMail(Email mailobject, DalbemexCallable call) throws JSONException, IOException {
        throw new UnsupportedOperationException("call through asynch class");
    }

	@Override
	public void sendMail(Email mailobject, DalbemexCallable call, Object reqId) throws JSONException, IOException {
		throw new UnsupportedOperationException("call through asynch class");
	}
	
	/**
	 * Sends a GET to the base URL plus the path from the EmailHistory, authorized with that
	 * object's own auth bytes and reloading the properties once if the base URL is missing.
	 */
	@Override
    public Response searchMail(EmailHistory searchMail) throws Exception 
    {
		if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
            reloadProperties();
            if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
                throw new MalformedURLException("No url has been provided");
            }
        }
        String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + searchMail.getConnectingUrl();
        logger.log(Level.FINE, "connecting url >> {0} ", new Object[]{searchMail.toString()});
        
        JSONObject headers = null;
        if (searchMail.getHTTPHeaders() != null) {
        	headers = searchMail.getHTTPHeaders();
        }
        else {
        	headers = new JSONObject();
        }
        headers.put(Mandatory.AUTHORIZATION.value, new String(searchMail.getAuth(), Charsets.UTF_8.displayName()));
        return getRequest(connectingUrl, headers);
    }

    /**
     * Uses the same one-time send guard as sendMail, then posts to the path chosen by the object's
     * Url type.
     */
    @Override
    public Response fileUpload(Files files) throws Exception {
    	if (files.processed == Process.UNPROCESSED.value) {
    		files.processed = Process.PROCESSING.value;
        }
        else if (files.processed == Process.ASYNC.value) {
        	files.processed = Process.PROCESSING.value;
        }
        else {
        	throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
        }
    	
    	String auth = new String(files.getAuth(), Charsets.UTF_8.displayName());
    	
    	JSONObject headers = new JSONObject();
    	headers.put(Mandatory.AUTHORIZATION.value, new String(auth.getBytes(), Charsets.UTF_8.displayName()));
        
        String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + files.getUrlType().getUrl();
        
        // Only UPLOAD sends a JSON body string; for other types the body is null and the Files
        // object passed to postRequest supplies the content.
        String requestbody = null;
        if(files.getUrlType().equals(Url.UPLOAD)) {
        	requestbody = files.getRequestbody().toString();
        }
         
        Response resp = ConnectURL.postRequest(connectingUrl, requestbody, headers, files);
        // Reached only when postRequest returns; an exception leaves the object at PROCESSING.
        files.processed = Process.PROCESSED.value;
        return resp;
    }

	@Override
	public void fileUpload(Files files, DalbemexCallable callable) {
		throw new UnsupportedOperationException("call through asynch class");	
	}
	
	@Override
	public void fileUpload(Files files, DalbemexCallable callable, Object reqId) {
		throw new UnsupportedOperationException("call through asynch class");	
	}

	/**
	 * Ensures a base URL exists, reloading the properties once, and returns a fresh header object
	 * whose Authorization value is the OAUTH_TOKEN prefix followed by the internal JWT access
	 * token.
	 */
	private JSONObject loadPropertiesAndGetAuthHeaders() throws Exception {
		if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
            reloadProperties();
            if (isNull(PROP.get(ConfigProperties.DALBEMEX_URL.value))) {
                throw new MalformedURLException("No url has been provided");
            }
        }
		String authorizationValue = Authorization.OAUTH_TOKEN.value + OrgOauth.getInstance().getInternalJwtAccessToken();
		String orgOauthToken = new String(authorizationValue.getBytes(), Charsets.UTF_8.displayName());
		JSONObject headers = new JSONObject();
		headers.put(Mandatory.AUTHORIZATION.value, orgOauthToken);
		return headers;
	}

	/**
	 * Reads DKIM records with a GET; for new DomainDKIM("example.com", "s1") the URL is the base
	 * URL plus "/internal/v1.0/internal-service/dkim?domain_name=example.com&selector=s1".
	 */
	@Override
	public Response getDKIMRecord(DomainDKIM domainDkim) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_DKIM.getUrl() + "?" + domainDkim.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainDkim.toString() });

		return getRequest(connectingUrl, headers);
	}

	/**
	 * POSTs to the same DKIM path with no body, so every value travels in the query string.
	 */
	@Override
	public Response insertDKIMRecord(DomainDKIM domainDkim) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_DKIM.getUrl() + "?" + domainDkim.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainDkim.toString() });

		return postRequest(connectingUrl, null, headers, null);
	}
	
	/**
	 * PUTs to the DKIM path; the is_default flag in the query comes from the object's own state.
	 */
	@Override
	public Response updateDefaultSelector(DomainDKIM domainDkim) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_DKIM.getUrl() + "?" + domainDkim.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainDkim.toString() });

		return putRequest(connectingUrl, null, headers, null);
	}

	/**
	 * PUTs the query to the DKIM verify path.
	 */
	@Override
	public Response validateDKIMRecord(DomainDKIM domainDkim) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_DKIM_VALIDATION.getUrl() + "?" + domainDkim.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainDkim.toString() });

		return putRequest(connectingUrl, null, headers, null);
	}

	/**
	 * Reads the SPF record for the query given by the DomainSPF parameters.
	 */
	@Override
	public Response getSPFRecord(DomainSPF domainSpf) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_SPF.getUrl() + "?" + domainSpf.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainSpf.toString() });

		return getRequest(connectingUrl, headers);
	}

	/**
	 * Validation of SPF is also sent as a GET, to its own path.
	 */
	@Override
	public Response validateSPFRecord(DomainSPF domainSpf) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_SPF_VALIDATION.getUrl() + "?" + domainSpf.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainSpf.toString() });

		return getRequest(connectingUrl, headers);
	}

	/**
	 * Reads the DMARC record; the query holds the domain name when one is set.
	 */
	@Override
	public Response getDMARCRecord(DomainDMARC domainDmarc) throws Exception {
		JSONObject headers = loadPropertiesAndGetAuthHeaders();
		
		String urlWithParams = Url.DOMAIN_DMARC.getUrl() + "?" + domainDmarc.getParams();
		String connectingUrl = PROP.get(ConfigProperties.DALBEMEX_URL.value) + urlWithParams;
		logger.log(Level.FINE, "connecting url >> {0} ", new Object[] { domainDmarc.toString() });

		return getRequest(connectingUrl, headers);
	}
}
