/*
 * Builds the Content-Security-Policy header value from a JSON config file and adds it to HTTP
 * responses. The config is read once, when the class is initialised. getCspConfigStr turns each
 * top-level key into one semicolon-terminated directive. setCSPHeader calls it only when the
 * writer or enterprise CSP flag allows, then passes the text through addNoncetoCSP. That method
 * uses extractDirective to isolate the style and script directives. It then either puts the
 * request's nonce in place of the "<nonce-token>" placeholder or rewrites 'nonce-<nonce-token>' as
 * 'unsafe-inline', depending on the nonce, script and style flags.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.IAMSecurityException;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.io.File;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentSecurityPolicyUtils{
	
	private static final Logger LOGGER = Logger.getLogger(ContentSecurityPolicyUtils.class.getName());

	private static final String CSP_CONFIG_PATH = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "csp_domain_config.json";

	/**
	 * Loaded in the static initialiser, so later edits to the file are not seen until the class is
	 * loaded again.
	 */
	private static final JSONObject CSP_CONFIG_JSON = com.zoho.officeplatform.lib.file.FileUtil.readFileAsJSONObject(CSP_CONFIG_PATH);
	
	public static String getCspConfigStr() {
		String csp_config = "";
			
		try {
			LOGGER.log(Level.FINE, "Get CSP Configuration NEW called for deployment - {0}", new Object[] {WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER});

			// Each key is a directive name whose value holds a "default" array and optional
			// per-deployment arrays. For example, key k with default [a] and deployment [b] yields
			// "k  a b;" with a double space, because a space is added both after the key and
			// before each array.
			Set<String> tagKeys = CSP_CONFIG_JSON.keySet();
			for(String tagKey : tagKeys){
				JSONObject tagConfigJson = CSP_CONFIG_JSON.optJSONObject(tagKey);
				csp_config = csp_config + tagKey + " ";

				JSONArray defaultConfigDomains = tagConfigJson.optJSONArray("default");
				if(defaultConfigDomains != null){
					csp_config = csp_config + " ";
					csp_config = csp_config + defaultConfigDomains.join(" ");
				}
				// The deployment array is looked up by the lower-cased data center name. Either
				// branch appends ";", so every directive ends with one even when neither array
				// exists.
				JSONArray deploymentConfigDomains = tagConfigJson.optJSONArray(WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER.toLowerCase());
				if(deploymentConfigDomains != null){
					csp_config = csp_config + " ";
					csp_config = csp_config + deploymentConfigDomains.join(" ");
					csp_config = csp_config + ";";
				}else{
					csp_config = csp_config + ";";
				}
			}
			LOGGER.log(Level.FINE, "ContentSecurityPolicy DEPLOYMENT - {0} - csp_config - {1}", new Object[]{WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER, csp_config});
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING , "ContentSecurityPolicy property loading failed" , e);
		}

		// JSONArray.join writes string elements in double quotes with JSON escapes, so the quotes
		// and backslashes are stripped here. Single quotes such as those around 'self' are kept.
		csp_config = csp_config.replaceAll("\"", "");
		csp_config = csp_config.replaceAll("\\\\","");

		return csp_config;
	}

	public static HttpServletResponse setCSPHeader(HttpServletRequest httpRequest, HttpServletResponse httpResponse){
		try {
			if(WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_ENABLED || isEnterpriseCSPEnabled()){
				String csp_value = getCspConfigStr();
				String urlString = "";

				try {
					// The path comes from the security wrapper's matched URL rule. If that throws,
					// it falls back to the last URL segment with its slash, so ".../a/edit"
					// becomes "/edit". The value is only logged and passed on.
					SecurityRequestWrapper securityWrapper = SecurityRequestWrapper.getInstance(httpRequest);
					urlString = securityWrapper.getURLActionRule().getPath();
				} catch(IAMSecurityException e) {
					urlString = httpRequest.getRequestURL().toString();
					urlString = urlString.substring(urlString.lastIndexOf("/"));
				}

				LOGGER.log(Level.INFO, "ContentSecurityPolicyFilter urlString {0}", new Object[]{urlString});
				csp_value = addNoncetoCSP(httpRequest, httpResponse, csp_value, urlString);
				// An empty policy, for example from a failed config read, adds no header at all.
				if(csp_value != null && !csp_value.isEmpty()) {
					httpResponse.addHeader("Content-Security-Policy", csp_value);
				}
			}		
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING , "ContentSecurityPolicy setheader failed" , e);
		}

		return httpResponse;
	}

	/**
	 * Returns true only when the current org is listed as an enterprise customer, its config has
	 * csp_enabled set to "true" (case-insensitive), and the global enterprise flag is on. An org
	 * id of -1, a missing config or any exception gives false.
	 */
	public static boolean isEnterpriseCSPEnabled() {
		boolean enterpriseCSPEnabled = false;
		try{
			long orgId = UserUtils.getZOID();
			if(orgId != -1){
				String enterpriseOrgId = String.valueOf(orgId);
				boolean isEnterpriseCustomer = WriterConstants.ENTERPRISE_CUSTOMER.isEnterpriseOrgId(enterpriseOrgId);
				if(isEnterpriseCustomer){
					JSONObject enterpriseConfig =  WriterConstants.ENTERPRISE_CUSTOMER.getEnterpriseOrgConfig(enterpriseOrgId);
					if(enterpriseConfig != null) {
						enterpriseCSPEnabled = Boolean.parseBoolean(enterpriseConfig.optString("csp_enabled"));
					}
				}
			}
		}catch(Exception exp){
			LOGGER.log(Level.WARNING, "Exeption in checking Enterprise CSP Cookies Enabled or not", exp);
		}
		return (enterpriseCSPEnabled && WriterConstants.PROPERTY_FILE.IS_ENTERPRISE_CSP_ENABLED);
	}

	public static String addNoncetoCSP(HttpServletRequest httpRequest, HttpServletResponse httpResponse, String csp_config, String requesturl){
		
		try {
			// If only the script flag is on, the script directive gets the nonce and the style
			// directive falls back to 'unsafe-inline'. If only the style flag is on, the reverse
			// happens. With both or neither flag on, every placeholder gets the nonce.
			if(WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_NONCE_ENABLED){
				String nonce = ZWApiFactory.getInstance().getZWIamApi().getCSPNonce(httpRequest);
				LOGGER.log(Level.INFO , "ContentSecurityPolicyFilter nonce ::: {0} , requesturl ::: {1}" , new Object[]{nonce,requesturl});

				String extractedStyleString = extractDirective(csp_config, "style-src");
				String extractedScriptString = extractDirective(csp_config, "script-src");
				String modifiedStyleString = "";
				String modifiedScriptString = "";

				if(WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_SCRIPT_ENABLED && !WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_STYLE_ENABLED){
					modifiedScriptString = extractedScriptString.replace("<nonce-token>", nonce);
					modifiedStyleString = extractedStyleString.replace("'nonce-<nonce-token>'", "'unsafe-inline'");

					// The whole extracted directive text is replaced across the full policy
					// string. When a directive is absent the extracted text is "", and replacing
					// "" with "" leaves the string unchanged.
					csp_config = csp_config.replace(extractedScriptString, modifiedScriptString);
					csp_config = csp_config.replace(extractedStyleString, modifiedStyleString);
				}
				else if(WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_STYLE_ENABLED && !WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_SCRIPT_ENABLED){
					modifiedStyleString = extractedStyleString.replace("<nonce-token>", nonce);
					modifiedScriptString = extractedScriptString.replace("'nonce-<nonce-token>'", "'unsafe-inline'");

					csp_config = csp_config.replace(extractedScriptString, modifiedScriptString);
					csp_config = csp_config.replace(extractedStyleString, modifiedStyleString);
				}
				else if(csp_config.indexOf("<nonce-token>") != -1){
					csp_config = csp_config.replace("<nonce-token>", nonce);
				}			
			}
			else{
				// With nonces off, only the quoted 'nonce-<nonce-token>' form is rewritten; a bare
				// "<nonce-token>" elsewhere is left as is.
				csp_config = csp_config.replace("'nonce-<nonce-token>'", "'unsafe-inline'");
			}
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING , "ContentSecurityPolicyFilter Nonce log" , e);
		}

		return csp_config;
	}

	public static String extractDirective(String cspVal, String directive) {
        // Takes the first match anywhere in the string, up to but not including the next ";",
        // trimmed. For example, "a x; style-src p q;" with "style-src" gives "style-src p q". A
        // missing directive gives "".
        int startIndex = cspVal.indexOf(directive);
        LOGGER.log(Level.INFO, "startIndex{0} ", new Object[]{startIndex});
        if (startIndex == -1) {
            return "";
        }
        int endIndex = cspVal.indexOf(";", startIndex);
        if (endIndex == -1) {
            endIndex = cspVal.length();
        }
        return cspVal.substring(startIndex, endIndex).trim();
    }	

}
