/*
 * Declares calls for storing an OpenAI secret key as a token and managing that token: adding a
 * key, fetching, updating, validating, describing and mapping a token id, and looking up a portal
 * id. All calls are scoped by a module zid, and most also take a module org id. Every token call
 * returns a JSONObject.
 */
package com.zoho.writer.lib.interfaces.platformai;

import org.json.JSONObject;

public interface ZWPlatformAiAPI {

    String getPortalId(String modZid) throws Exception;

    JSONObject addOpenAISecretKey(String modZid, String modOrgId, String secretKey, boolean isPublic) throws Exception;

    JSONObject getTokenId(String modZid, String modOrgId) throws Exception;

    JSONObject updateTokenWithSecretKey(String modZid, String modOrgId, String tokenId, String secretKey) throws Exception;

    JSONObject validateToken(String modZid, String modOrgId, String tokenId) throws Exception;

    JSONObject getTokenInfo(String modZid, String tokenId) throws Exception;

    JSONObject mapToken(String modZid, String modOrgId, String tokenId) throws Exception;
}
