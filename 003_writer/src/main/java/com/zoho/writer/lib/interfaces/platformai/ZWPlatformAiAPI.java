/*
 * Declares AI portal and token operations, each scoped by a service org ID (zsoid) and each
 * returning JSON. Every method except createPortalId also takes a portalId, which ties secret keys
 * and tokens to one portal.
 */
package com.zoho.writer.lib.interfaces.platformai;

import org.json.JSONObject;

public interface ZWPlatformAiAPI
{
    JSONObject createPortalId(String zsoid) throws Exception;

    /**
     * The isDefault flag is passed along with the secret key for that portal.
     */
    JSONObject addOpenAISecretKey(String zsoid, String portalId, String openAISecretKey, boolean isDefault) throws Exception;

    JSONObject getTokenId(String zsoid, String portalId) throws Exception;

    JSONObject updateTokenWithSecretKey(String zsoid, String portalId, String apiKey, String secretKey) throws Exception;

    JSONObject validateToken(String zsoid, String portalId, String tokenId) throws Exception;

    JSONObject getTokenInfo(String zsoid, String portalId) throws Exception;

    JSONObject mapToken(String zsoid, String portalId, String apiKey) throws Exception;
}
