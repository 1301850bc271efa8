/*
 * Keeps a cached copy of each document's incoming-webhook settings (the "merge" →
 * "incoming_webhook_info" block read through PrepareDocumentUtil) in one shared Redis hash named
 * "incoming_webhook", so that invocation counts, status and the enable flag can be read and
 * changed without rewriting document settings. In that hash, field "<rid>" holds the number of
 * cached webhooks and also marks the document as loaded, "<rid>_enabled" holds "true" or "false",
 * and "<rid>_<webhookid>" holds a JSON object with invocations, status and encryptedkey. Several
 * methods first call checkIfWebhookUrlPopulated and, when it is false,
 * populateDocumentWebHookUrlInRedis. saveRedisInvocationInRedis later copies the counts back into
 * the settings and drops the cached fields, so the next access reloads them. A second set of
 * hashes, keyed by webhook id, holds received payloads, their field names and an "import-field"
 * flag.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeIncomingWebhookUtil {
    private static final Logger LOGGER = Logger.getLogger(MailMergeIncomingWebhookUtil.class.getName());

    /**
     * Treats the document as loaded only when its "<rid>" count field exists. The loader writes
     * "0" for a document with an empty urlinfo array, so such a document still counts as loaded.
     * Any cache error is logged and reported as false, which makes callers try to load again.
     */
    public static boolean checkIfWebhookUrlPopulated(DocumentDetailsBean userBean) {
        String resourceId = userBean.getResourceId();
        boolean status = false;
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String isDataAlreadyPopulated = cacheApi.getValueFromMap("incoming_webhook", resourceId);
            if (isDataAlreadyPopulated != null) {
                LOGGER.log(Level.INFO, "Data is already populated for the RID : {0} ", new Object[] { resourceId });
                status = true;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while checking data available for the RID : " + resourceId, e);
        }
        return status;
    }

    /**
     * The lock is on the class, so loads for every document in this JVM run one at a time. Returns
     * false when the settings are null or have no "merge" block. Returns false, after logging,
     * when the block lacks urlinfo or an entry lacks invocations, status, encryptedkey or
     * webhookid.
     */
    public static synchronized boolean populateDocumentWebHookUrlInRedis(DocumentDetailsBean userBean) {
        String resourceId = userBean.getResourceId();
        try {
            // Another thread may have loaded them while this one waited for the lock.
            if (checkIfWebhookUrlPopulated(userBean)) {
                return true;
            }
            JSONObject settings = PrepareDocumentUtil.getValues(userBean);
            if (settings != null) {
                if (settings.has("merge")) {
                    CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
                    JSONObject mergeSettings = settings.getJSONObject("merge");
                    // A missing incoming_webhook_info becomes an empty object. getJSONArray below
                    // then throws for it, so the method returns false instead of caching an empty
                    // list.
                    JSONObject incomingWebhookInfo = mergeSettings.optJSONObject("incoming_webhook_info", new JSONObject());
                    // optBoolean gives false when "enabled" is absent, so the document is cached
                    // as disabled.
                    boolean isWebhookEnabled = incomingWebhookInfo.optBoolean("enabled");
                    JSONArray urlInfo = incomingWebhookInfo.getJSONArray("urlinfo");
                    for (int i = 0; i < urlInfo.length(); i++) {
                        int invocations = urlInfo.getJSONObject(i).getInt("invocations");
                        String status = urlInfo.getJSONObject(i).getString("status");
                        String encryptedkey = urlInfo.getJSONObject(i).getString("encryptedkey");
                        // The field name joins the resource id and webhook id with "_". For
                        // example, rid "abc" and webhookid "w1" give "abc_w1".
                        String webhookredisKey = resourceId + "_" + urlInfo.getJSONObject(i).getString("webhookid");
                        JSONObject webhookInfo = new JSONObject();
                        webhookInfo.put("invocations", invocations);
                        webhookInfo.put("status", status);
                        webhookInfo.put("encryptedkey", encryptedkey);
                        cacheApi.setMapValue("incoming_webhook", webhookredisKey, webhookInfo.toString());
                    }
                    // The enabled flag and the count are written only after every entry. The count
                    // field is the loaded marker, so a failure partway through leaves the document
                    // unmarked, and a later call loads it again.
                    cacheApi.setMapValue("incoming_webhook", resourceId + "_enabled", String.valueOf(isWebhookEnabled));
                    cacheApi.setMapValue("incoming_webhook", resourceId, String.valueOf(urlInfo.length()));
                    return true;
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying add document webhook URLs in redis ", e);
            return false;
        }
        return false;
    }

    /**
     * Adds one to the cached invocation count and returns the new value. For example, a stored
     * {"invocations":4,...} is rewritten with 5 and 5 is returned. Returns -1 when the entry is
     * not cached or on any error. The result of the load is ignored, so a failed load shows up as
     * a missing entry and gives -1.
     */
    public static int updateInvocation(DocumentDetailsBean userBean, String webhookid, String operation) {
        String resourceId = userBean.getResourceId();
        try {
            if (!checkIfWebhookUrlPopulated(userBean)) {
                populateDocumentWebHookUrlInRedis(userBean);
            }
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String webhookredisKey = resourceId + "_" + webhookid;
            String webhookinfostr = cacheApi.getValueFromMap("incoming_webhook", webhookredisKey);
            if (webhookinfostr == null) {
                return -1;
            }
            JSONObject webhookInfo = new JSONObject(webhookinfostr);
            // An entry without "invocations" counts from 0, so the first call on it returns 1.
            int invocations = webhookInfo.has("invocations") ? webhookInfo.getInt("invocations") : 0;
            invocations++;
            webhookInfo.put("invocations", invocations);
            cacheApi.setMapValue("incoming_webhook", webhookredisKey, webhookInfo.toString());
            return invocations;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying to udpate the invocation Method ", e);
        }
        return -1;
    }

    /**
     * Walks the JSON tree depth first and adds every object key, after
     * MailMergeFieldUtil.getProperFieldId has converted it, to the set. For a key that converts to
     * "name" with a string value, it also adds the converted value. Arrays add only what their
     * elements contain, and scalars add nothing. For example, {"a":[{"name":"x"}]} adds the
     * converted forms of a, name and x. An error on one key or element is logged at INFO and
     * skipped, so the remaining siblings are still visited.
     */
    private static void extractKeys(Object obj, Set<String> keys) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    Object value = jsonObject.opt(key);
                    // The key is converted before the comparison below, so the "name" test matches
                    // the converted form and not the raw key.
                    key = MailMergeFieldUtil.getProperFieldId(key);
                    keys.add(key);
                    if ("name".equals(key) && value instanceof String) {
                        String processedValue = MailMergeFieldUtil.getProperFieldId((String) value);
                        keys.add(processedValue);
                    }
                    // Recurses on the raw value after its key has been recorded, so the keys of
                    // nested objects inside the value are collected too.
                    extractKeys(value, keys);
                } catch (Exception e) {
                    LOGGER.log(Level.INFO, "Skipping key due to error: {0}, Exception: ", new Object[]{key, e});
                }
            }
        } else if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    Object item = jsonArray.opt(i);
                    extractKeys(item, keys);
                } catch (Exception e) {
                    LOGGER.log(Level.INFO, "Skipping array due to error: {0}, Exception: ", new Object[]{i, e});
                }
            }
        }
    }
    
    /**
     * Decides whether a merge should run for the stored payload in hash resourceId +
     * "_webhook_info". With no entry, or on error, the result is false. With an entry, the result
     * is false only when import-field is exactly "true". An absent import-field, or a value such
     * as "false", gives true.
     */
    public static boolean getIncomingWebhookSettings(String resourceId, String webhookId) {
        boolean doMerge = false;
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String storedPayloadString = cacheApi.getValueFromMap(resourceId + "_webhook_info", webhookId);
            if (storedPayloadString != null) {
                JSONObject mainPayload = new JSONObject(storedPayloadString);
                String importField = mainPayload.optString("import-field", "false");
                if (importField.equals("true")) {
                    doMerge = false;
                } else {
                    doMerge = true;
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying to get incoming webhook settings ", e);
        }
        return doMerge;
    }
    
    /**
     * Records the payload and the field names found under its "merge_data" object in the hash
     * named by cacheKey, under the field webhookId. Other properties already stored there, such as
     * "import-field", are kept. The expiry passed as expiryInMs is applied to the whole hash, so
     * each store restarts the timer for every webhook entry in it.
     */
    public static void storeOriginPayload(JSONObject originalPayload, String cacheKey, String webhookId, int expiryInMs) {
    	 try {
            Set<String> allKeys = new HashSet<>();
            // A payload without "merge_data" walks an empty object, so "fields" is stored as "[]".
            extractKeys(originalPayload.optJSONObject("merge_data", new JSONObject()), allKeys);
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            // The order of the field names comes from a HashSet, so it is not stable between
            // calls.
            List<String> fieldList = new ArrayList<>(allKeys);
            
            String payloadString = originalPayload.toString();
            // The field list is stored as a JSON string, not as a nested array. For that reason
            // getDataSourceFields parses it back with new JSONArray.
            JSONArray fieldsAsJsonArray = new JSONArray(fieldList);
            String fieldsJsonString = fieldsAsJsonArray.toString();
            
            String storedPayloadString = cacheApi.getValueFromMap(cacheKey, webhookId);
            JSONObject payloadJson = new JSONObject();
            if (storedPayloadString != null && !storedPayloadString.isEmpty()) {
                payloadJson = new JSONObject(storedPayloadString);
            } 

            payloadJson.put("fields", fieldsJsonString);
            payloadJson.put("payload", payloadString);
            cacheApi.setMapValue(cacheKey, webhookId, payloadJson.toString());
    		cacheApi.expire(cacheKey, expiryInMs);
        } catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in storing original payload", e);
    	}
    }

    /**
     * Reads the cached count without loading the document first. It returns -1 when the document
     * is not cached yet, for example after saveRedisInvocationInRedis has flushed it. It also
     * returns -1 when the entry has no "invocations", because getInt throws and the error is
     * logged.
     */
    public static int getInvocationFromRedis(DocumentDetailsBean userBean, String webhookid, String operation) {
        int result = -1;
        String resourceId = userBean.getResourceId();
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String webhookredisKey = resourceId + "_" + webhookid;
            String webhookinfostr = cacheApi.getValueFromMap("incoming_webhook", webhookredisKey);
            if (webhookinfostr != null) {
                JSONObject webhookInfo = new JSONObject(webhookinfostr);
                result = webhookInfo.getInt("invocations");
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying to get invocation value for the RID " + resourceId, e);
        }
        return result;
    }
    
    /**
     * Returns the field names stored by storeOriginPayload for this webhook in hash resourceId +
     * "_webhook_info". The result is an empty array when there is no entry, when "fields" is
     * absent (the default "[]") or when parsing fails.
     */
    public static JSONArray getDataSourceFields(DocumentDetailsBean userBean, String webhookid) {
        JSONArray fieldArray = new JSONArray();
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String resourceId = userBean.getResourceId();
            String storedPayloadString = cacheApi.getValueFromMap(resourceId + "_webhook_info", webhookid);
            if (storedPayloadString != null) {
                JSONObject mainPayload = new JSONObject(storedPayloadString);

                String fieldsJsonString = mainPayload.optString("fields", "[]");
                fieldArray = new JSONArray(fieldsJsonString);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying to get data source fields ", e);
        }
       return fieldArray;
    }

    /**
     * For each resource id in tokenRidList, opens the document's settings through a dummy bean and
     * removes every urlinfo entry whose zapikeytokenid equals tokenId. It also drops each removed
     * webhook's cached entry and saves the edited block back. Each rid has its own try, so a
     * failure on one document is logged and the loop moves on to the next.
     */
    public static void removeZapiTokenMappingValues(String tokenId, JSONArray tokenRidList, DocumentManagement docmgnt) {
        try {
            for (int i = 0; i < tokenRidList.length(); i++) {
                String rid = tokenRidList.getString(i);
                try {
                    DocumentDetailsBean userBean = UserUtils.getDummyUserBean(rid, docmgnt);
                    JSONObject settings = PrepareDocumentUtil.getValues(userBean);
                    if (settings != null) {
                        if (settings.has("merge")) {
                            JSONObject mergeSettings = settings.optJSONObject("merge", new JSONObject());
                            JSONObject incomingWebhookInfo = mergeSettings.optJSONObject("incoming_webhook_info", new JSONObject());
                            JSONArray urlInfo = incomingWebhookInfo.optJSONArray("urlinfo", new JSONArray());
                             int urlInfoLenght = urlInfo.length();
                            // Walks the array from the end so that remove(j) only shifts entries
                            // that have already been visited.
                            for(int j = urlInfoLenght-1; j>=0; j-- ) {
                                JSONObject webHookUrl = urlInfo.getJSONObject(j);
                                // getString throws when an entry has no zapikeytokenid. That ends
                                // the work on this rid before the save. Cached entries already
                                // removed for higher indexes stay removed.
                                String zapikeytokenid = webHookUrl.getString("zapikeytokenid");
                                if (zapikeytokenid != null) {
                                    if (zapikeytokenid.equals(tokenId)) {
                                        urlInfo.remove(j);
                                        if(urlInfo.length() == 0) {
                                            // Only the saved settings are marked disabled here.
                                            // The cached "<rid>_enabled" field is left as it was.
                                            incomingWebhookInfo.put("enabled", false);
                                        }
                                        removeWebHookUrlInRedis(userBean, webHookUrl.getString("webhookid"));
                                    }
                                }
                            }
                            incomingWebhookInfo.put("urlinfo", urlInfo);
                            // The block is saved even when no entry matched the token.
                            PrepareDocumentUtil.saveValues(userBean, "merge", "incoming_webhook_info", incomingWebhookInfo);
                            LOGGER.log(Level.INFO, "Successfully removed WebHook URL for the token {0} from the resourceFile : {1}", new Object[] {tokenId, rid});
                        }
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,  "Exception While trying to remove webhook Info from the resource :" + rid + " TokenID : " + tokenId, e);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,  "Exception while trying to delete the each ", e);
        }
    }
    
    /**
     * Caches a new webhook with invocations 0, status "active" and the given encryptedkey. It then
     * raises the document's count by one, so a count of "2" becomes "3". Returns false when
     * userBean or webhookId is null, or when a cache call fails.
     */
    public static boolean addWebhookUrlInRedis(DocumentDetailsBean userBean, String webhookId, String operation, String encryptedkey) {
        if (userBean != null && webhookId != null) {
            String resourceId = userBean.getResourceId();
            try {
                // The document's entries are loaded first so that the count field read below
                // includes them. A missing count field is treated as 0.
                if (!checkIfWebhookUrlPopulated(userBean)) {
                    populateDocumentWebHookUrlInRedis(userBean);
                }
                String webhookredisKey = resourceId + "_" + webhookId;
                CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
                JSONObject webhookInfo = new JSONObject();
                webhookInfo.put("invocations", 0);
                webhookInfo.put("status", "active");
                webhookInfo.put("encryptedkey", encryptedkey);
                cacheApi.setMapValue("incoming_webhook", webhookredisKey, webhookInfo.toString());
                String documentredisWebhookCountStr = cacheApi.getValueFromMap("incoming_webhook", resourceId);
                int documentredisWebhookCount = documentredisWebhookCountStr != null ? Integer.valueOf(documentredisWebhookCountStr) : 0;
                documentredisWebhookCount += 1;
                cacheApi.setMapValue("incoming_webhook", resourceId, String.valueOf(documentredisWebhookCount));
                return true;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception while trying to add webhook URL in redis for resource ", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Replaces only the "status" of the cached entry and keeps invocations and encryptedkey. If
     * the entry is not cached even after loading, parsing the null string fails, and the error is
     * logged and reported as false.
     */
    public static boolean updateWebhookUrlStatus(DocumentDetailsBean userBean, String webhookId, String status) {
        if (userBean != null && webhookId != null) {
            String resourceId = userBean.getResourceId();
            try {
                if (!checkIfWebhookUrlPopulated(userBean)) {
                    populateDocumentWebHookUrlInRedis(userBean);
                }
                String webhookredisKey = resourceId + "_" + webhookId;
                CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
                String webhookinfostr = cacheApi.getValueFromMap("incoming_webhook", webhookredisKey);
                JSONObject webhookInfo = new JSONObject(webhookinfostr);
                webhookInfo.put("status", status);
                cacheApi.setMapValue("incoming_webhook", webhookredisKey, webhookInfo.toString());
             return true;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception while trying to add webhook URL in redis for resource ", e);
                return false;
            }
        }
        return false;
    }
    
    /**
     * Returns true without any change when the document is not cached, because the next load reads
     * from the settings anyway. Otherwise it deletes the entry and lowers the count by one. When
     * the count would reach zero or below, it deletes the count field instead. For example, "3"
     * becomes "2", and "1" removes the field, so the document reads as not loaded and is reloaded
     * on the next access.
     */
    public static boolean removeWebHookUrlInRedis(DocumentDetailsBean userBean, String webhookId) {
        if (userBean != null && webhookId != null) {
            String resourceId = userBean.getResourceId();
            try {
                if (!checkIfWebhookUrlPopulated(userBean)) {
                	return true;
                }
                String webhookredisKey = resourceId + "_" + webhookId;
                CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
                cacheApi.removeHashMap("incoming_webhook", webhookredisKey);
                // The count field was present at the check above, so Integer.valueOf normally
                // parses it. Any parse failure is logged and returned as false.
                int documentredisWebhookCount = Integer.valueOf(cacheApi.getValueFromMap("incoming_webhook", resourceId));
                if (documentredisWebhookCount-1 <= 0) {
                    cacheApi.removeHashMap("incoming_webhook", resourceId);
                } else {
                    documentredisWebhookCount -=1 ;
                    cacheApi.setMapValue("incoming_webhook", resourceId, String.valueOf(documentredisWebhookCount));
                }
                return true;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception while trying to add webhook URL in redis for resource ", e);
                return false;
            }
        }
        return false;
    }
    
    /**
     * Checks a request against the cached entry and throws a code message on the first failed
     * check. IW001 means the entry is missing or the key differs, IW003 means the document's
     * webhooks are disabled, and IW002 means the status is not "active". The disabled check runs
     * before the key check, so a disabled document reports IW003 even for a wrong key. Returns
     * false only when webhookid is null.
     */
    public static boolean validateUrlStatus(DocumentDetailsBean userBean , String webhookid, String encryptedkey) throws Exception {
        if(webhookid != null) {
            if (!checkIfWebhookUrlPopulated(userBean)) {
                populateDocumentWebHookUrlInRedis(userBean);
            }
            String resourceId = userBean.getResourceId();
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String webhookredisKey = resourceId + "_" + webhookid;
            String webhhokInfostr = cacheApi.getValueFromMap("incoming_webhook", webhookredisKey);
            // Boolean.valueOf gives false for a missing "_enabled" field, so a document without
            // the flag is treated as disabled.
            boolean isEnabled = Boolean.valueOf(cacheApi.getValueFromMap("incoming_webhook", resourceId + "_enabled" ));
            if(webhhokInfostr == null) {
                throw new Exception("IW001");
            } else{
                if(!isEnabled) {
                    throw new Exception("IW003");
                } 
                JSONObject webhookInfo = new JSONObject(webhhokInfostr);
                if(!encryptedkey.equals(webhookInfo.getString("encryptedkey"))) {
                    throw new Exception("IW001");
                }
                if(!"active".equals(webhookInfo.getString("status"))) {
                    throw new Exception("IW002");
                } 
                return true;
            }    
        }
        return false;
    }
    
    /**
     * The status "opened" sets import-field to "true" on this webhook's entry, and creates the
     * entry when it is absent. Through getIncomingWebhookSettings, this stops the merge for that
     * webhook. Any other status resets import-field to "false" on every entry in the hash that
     * already has it. Entries without it are written back unchanged. The method returns true even
     * after an error.
     */
    public static boolean updateIncomingWebhookSettings(DocumentDetailsBean userBean, String cacheKey, String webhookId, String panelStatus) {
    	try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            if (panelStatus.equals("opened")) {
                String storedPayloadString = cacheApi.getValueFromMap(cacheKey, webhookId);
                JSONObject payloadJson;
                if (storedPayloadString != null && !storedPayloadString.isEmpty()) {
                    payloadJson = new JSONObject(storedPayloadString);
                } else {
                    payloadJson = new JSONObject();
                }
                payloadJson.put("import-field", "true");
                
                String updatedPayloadString = payloadJson.toString();
                boolean isAdded = cacheApi.setMapValue(cacheKey, webhookId, updatedPayloadString);
                LOGGER.log(Level.INFO, "isValue added to cache: {0}", new Object[] {isAdded});
            } else {
                Map<String, String> storedPayloadMap = cacheApi.getMap(cacheKey);
                if (storedPayloadMap != null && !storedPayloadMap.isEmpty()) {
                    for (Map.Entry<String, String> entry : storedPayloadMap.entrySet()) {
                        String innerKey = entry.getKey();
                        String nestedJsonString = entry.getValue();

                        try {
                            // Each entry is parsed in its own try, so one entry that is not JSON
                            // is skipped and the others are still reset.
                            JSONObject nestedObject = new JSONObject(nestedJsonString);

                            if (nestedObject.has("import-field")) {
                                nestedObject.put("import-field", "false");
                            }
                            String updatedNestedJsonString = nestedObject.toString();
                            cacheApi.setMapValue(cacheKey, innerKey, updatedNestedJsonString);
                        } catch (Exception nestedEx) {
                            LOGGER.log(Level.WARNING, "Skipping corrupted payload entry for key: " + innerKey, nestedEx);
                        }
                    }
                }
            }
        } catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while trying to update incomingwebhook settings ", e);
        }
    	return true;
    }

    /**
     * Copies cached invocation counts back into each document's saved settings and then drops that
     * document's cached fields. It builds a map shaped like {rid: {webhookid: count}} from the
     * whole "incoming_webhook" hash. The "<rid>_enabled" field is not removed. Every path returns
     * false.
     */
    public static boolean saveRedisInvocationInRedis() {
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            // Every rid is opened through a DocumentManagement of type
            // WriterConstants.DOCUMENTMANAGER.ZOHODOCS.
            DocumentManagement docmgnt = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS);
            HashMap<String, String> incomingWebookRedisMap = (HashMap<String, String>) cacheApi.getMap("incoming_webhook");
            JSONObject redisinvocationvalue = new JSONObject();
            for (String itr : incomingWebookRedisMap.keySet()) {
                // For example, "abc_w1" splits into ["abc", "w1"]. The count field "abc" has
                // length 1, and "abc_enabled" has "enabled" in its second slot, so both are
                // skipped.
                String[] key = itr.split("_");
                // Only "<rid>_<webhookid>" entries hold invocation counts; skip the count and "_enabled" flag entries
                if (key.length <= 1 || "enabled".equals(key[1])) {
                    continue;
                }
                String rid = key[0];
                String webHookId = key[1];
                JSONObject rediskeyValue = new JSONObject(incomingWebookRedisMap.get(itr));
                int invocationCount = rediskeyValue.getInt("invocations");
                JSONObject innerRidValue = redisinvocationvalue.optJSONObject(rid, null);
                if (innerRidValue == null) {
                    innerRidValue = new JSONObject();
                    redisinvocationvalue.put(rid, innerRidValue);
                }
                innerRidValue.put(webHookId, invocationCount);
            }
            Iterator<String> keys = redisinvocationvalue.keys();
            while (keys.hasNext()) {
                String rid = keys.next();
                try {
                    // Each rid is handled in its own try, so a failure on one document leaves its
                    // cached fields in place and the loop continues.
                    JSONObject wehookidinvocationkeyvaluepair = redisinvocationvalue.getJSONObject(rid);
                    DocumentDetailsBean userBean = UserUtils.getDummyUserBean(rid, docmgnt);
                    JSONObject settings = PrepareDocumentUtil.getValues(userBean);
                    // Documents whose settings are null or lack "merge" keep their cached fields
                    // untouched.
                    if (settings != null && settings.has("merge")) {
                        JSONObject mergeSettings = settings.getJSONObject("merge");
                        JSONObject incomingWebhookInfo = mergeSettings.has("incoming_webhook_info") ? mergeSettings.getJSONObject("incoming_webhook_info") : new JSONObject();
                        JSONArray urlInfo = incomingWebhookInfo.optJSONArray("urlinfo", new JSONArray());
                        for (int i = 0; i < urlInfo.length(); i++) {
                            JSONObject incomingWebhookUrl = urlInfo.getJSONObject(i);
                            String webhookid = incomingWebhookUrl.getString("webhookid");
                            // Only webhooks present both in the settings and in the cache get a
                            // new count. Cached entries for webhooks that are not in urlinfo are
                            // still deleted below.
                            if (wehookidinvocationkeyvaluepair.has(webhookid)) {
                                int invocationCount = wehookidinvocationkeyvaluepair.getInt(webhookid);
                                incomingWebhookUrl.put("invocations", invocationCount);
                            }
                        }
                        incomingWebhookInfo.put("urlinfo", urlInfo);
                        PrepareDocumentUtil.saveValues(userBean, "merge", "incoming_webhook_info", incomingWebhookInfo);
                        // The array has one extra slot for the document's count field. Deleting
                        // that field makes the document read as not loaded, so the next access
                        // reloads the counts just saved.
                        String[] needToRemoveKeys = new String[wehookidinvocationkeyvaluepair.keySet().size() + 1];
                        int index = 0;
                        for (String key : wehookidinvocationkeyvaluepair.keySet()) {
                            needToRemoveKeys[index++] = rid + "_" + key;
                        }
                        needToRemoveKeys[index] = rid;
                        // The keys are removed only after saveValues returns. If the save throws,
                        // the cached counts stay and are written on a later run.
                        cacheApi.removeHashMapKeys("incoming_webhook", needToRemoveKeys);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception While trying to clear redis cache for rid :" + rid, e);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while trying to save redis invocation to files", e);
        }
        return false;
    }
    
    /**
     * Sets only the cached "<rid>_enabled" flag, which validateUrlStatus reads. The saved settings
     * are not changed. When the write succeeds, the method returns setMapValue's result rather
     * than the requested state. After an exception, it returns the requested state.
     */
    public static boolean toogleResourceWebhook(DocumentDetailsBean userBean, boolean state) {
        boolean stateUpdated = state;
        String resourceId = userBean.getResourceId();
        try {
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            stateUpdated = cacheApi.setMapValue("incoming_webhook", resourceId + "_enabled", String.valueOf(stateUpdated));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while updating the state of the resource Webhook " + resourceId , e);
        }
        return stateUpdated;
    }    
}
