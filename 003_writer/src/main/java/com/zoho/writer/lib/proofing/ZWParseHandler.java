/*
 * Parse connector, using "_PARSE" and "_TEMP_PARSE" file names and a default version of 1 under
 * the "parse" key, and passing cached content through unchanged.
 */
package com.zoho.writer.lib.proofing;

import org.json.JSONObject;

public class ZWParseHandler implements ProofingConnectorInterface
{

    @Override
    public String getTempDFileName(String rid)
    {
        return rid + "_TEMP_PARSE"; 
    }

    @Override
    public String getDFileName(String rid)
    {
        return rid + "_PARSE";
    }

    @Override
    public double getDFileVersion()
    {
        return ProofingConnectorInterface.getDFileVersionInternal("parse", 1);
    }

    @Override
    public JSONObject postProcessCache(JSONObject cachedSuggestions)
    {
        return cachedSuggestions;
    }

}
