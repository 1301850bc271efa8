/*
 * Plagiarism connector, with plagiarism-suffixed file names and a default version of 1 under the
 * "plagiarism" key.
 */
package com.zoho.writer.lib.proofing;

import org.json.JSONObject;

public class ZWPlagiarismHandler implements ProofingConnectorInterface
{

    @Override
    public String getTempDFileName(String rid)
    {
        return rid + "_TEMP_PLAGIARISM";
    }

    @Override
    public String getDFileName(String rid)
    {
        return rid + "_PLAGIARISM";
    }

    @Override
    public double getDFileVersion()
    {
       return ProofingConnectorInterface.getDFileVersionInternal("plagiarism", 1);
    }

    /**
     * Nests the whole cached object under one "plagiarism" key, so {"a":1} becomes
     * {"plagiarism":{"a":1}}.
     */
    @Override
    public JSONObject postProcessCache(JSONObject cachedSuggestions)
    {
        JSONObject cachedData = new JSONObject();
        cachedData.put("plagiarism", cachedSuggestions);

        return cachedData;
    }

}
