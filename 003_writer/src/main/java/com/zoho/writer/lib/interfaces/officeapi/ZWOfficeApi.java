package com.zoho.writer.lib.interfaces.officeapi;

/**
 * This is the class which will have the list of all ZWOfficeApiImpl methods
 */
public interface ZWOfficeApi
{

    /**
     * There are three overloads: by apikey id, by apikey id with save details, and by the raw
     * apikey string.
     */
    boolean logOperationFailure(long apikeyId, int fileId, int operation);

    boolean logOperationFailure(long apikeyId, int fileId, int operation, ZWOfficeApiAdditionalInfo additionalInfo);

    boolean logOperationFailure(String apikey, int fileId, int operation);

    boolean isFilterInitialized();

    OfficeApiKeyInfo getApiKeyInfo(long id);

    /**
     * Converts the apikey string to a long id, the form the id-based methods here take.
     */
    long getApikeyIdUsingApikey(String apikey);

    /**
     * Checks whether the deprecated API is allowed.
     *
     * @param zid   The ZID.
     * @param ownerZuid The store ZUID, or an empty string.
     * @return Whether the api is allowed to run.
     */
    boolean isDeprecatedAPIAllowed(String zid, String ownerZuid);

    /**
     * Update the request counts for writer Whitelabel, to restrict the API usage.
     *
     * @param apiKeyId The record ID
     * @return TRUE
     */
    boolean recordApikeyUsage(long apiKeyId);
}
