/*
 * Declares three groups of helpers: storing and looking up OAuth client credentials per zid,
 * managing report entries held in a memcache pool by key, and issuing sequence ids per table name.
 * Only addOAuthClientCredentials and getSequenceId declare checked exceptions.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.OauthClientCredentialsBean;

import java.util.List;

public interface ZWZFSUtilApi {
    
    public boolean addOAuthClientCredentials(String zid, String clientId, String clientSecret, String scopecollection, String redirecturi, String firstToken, String refreshToken, String accessToken, long expiryTime, String server,
        long createdTime, String managementType)  throws Exception;
    
    public OauthClientCredentialsBean getOAuthClientCredentials(String zid, String clientId, String clientSecret, String scopecollection);

    public List<OauthClientCredentialsBean> getOAuthClientCredentialsByZID(String zid, String clientId, int start_index, int limit);

    public boolean deleteOAuthClientCredentials(String zid, String accountServer, String currentManagementType, String defaultManagementType);

    public int getOAuthClientCredentialsCountByZID(String zid, String clientId);

    /**
     * Takes both the new and the old refresh token, plus a created time and an updated time.
     */
    public boolean updateOAuthClientCredentialWithRefreshToken(String zid, String clientId, String accountServer, String managementType, String newRefreshToken, String oldRefreshToken, long created_time,
            long updatedTime);
    
    /**
     * Pool keys are passed as raw Lists, with no element type declared.
     */
    List getAllKeysFromMemcacheReportsPool();
    
    void setKeysInPool(List keys);
    
    void deleteMemcacheReportsPoolKey(String key);
    
    String getReportsDetailsFromMemCache(String key);
    
    void updateReportsDetailsInMemCache(String key, String data);
    
    public long getSequenceId(String tableName) throws Exception;

}
