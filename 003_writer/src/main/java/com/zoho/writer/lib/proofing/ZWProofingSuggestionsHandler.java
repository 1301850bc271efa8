/*
 * Proofing suggestions connector: names its files, takes its version from the
 * "proofingsuggestions" entry with a default of 12, and splits merged cache content into
 * suggestions and the two ignore lists for the client.
 */
package com.zoho.writer.lib.proofing;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWProofingSuggestionsHandler implements ProofingConnectorInterface
{
    private static String tagName =ZWProofingSuggestionsHandler.class.getName();
    private static final Logger LOGGER = Logger.getLogger(tagName);

    @Override
    public String getDFileName(String rid)
    {
        return rid + "_PROOFINGSUGGESTIONS";
    }

    @Override
    public String getTempDFileName(String rid)
    {
        return rid + "_TEMP_PROOFINGSUGGESTIONS";
    }

    @Override
    public double getDFileVersion()
    {
       return ProofingConnectorInterface.getDFileVersionInternal("proofingsuggestions", 12);
    }


    /**
     * Removes the ignore lists from the passed object itself, then wraps the remainder, which
     * holds the per-language sentence objects, as SUGGESTIONS. For example
     * {"en":{...},"ignoreallwords":{...}} becomes
     * {"SUGGESTIONS":{"en":{...}},"IGNORED_WORDS":{...}}.
     */
    @Override
    public JSONObject postProcessCache(JSONObject cachedSuggestions)
    {
        try 
        {
            LOGGER.log(Level.INFO, "PROOFINGCACHE: ProofingHandler - postprocess for client called");
            JSONObject cachedData = new JSONObject();
            JSONObject ignoreWords = null, ignoredSuggestions = null;
            
            if(cachedSuggestions.has("ignoreallwords")) 
            {
                ignoreWords = cachedSuggestions.optJSONObject("ignoreallwords");
                cachedSuggestions.remove("ignoreallwords");
            }
            
            if(cachedSuggestions.has("ignoreallsuggestions")) 
            {
                ignoredSuggestions = cachedSuggestions.optJSONObject("ignoreallsuggestions");
                cachedSuggestions.remove("ignoreallsuggestions");
            }
            
            cachedData.put("SUGGESTIONS", cachedSuggestions);
            
            // An ignore key whose value is not a JSON object gives null from optJSONObject, so it
            // is removed from the input and left out of the output.
            if(ignoreWords != null) 
            {
                cachedData.put("IGNORED_WORDS", ignoreWords);
            }
            
            if(ignoredSuggestions != null) 
            {
                cachedData.put("IGNORED_SUGGESTIONS", ignoredSuggestions);
            }
            
            return cachedData;
        }
        catch(Exception e) 
        {
            LOGGER.log(Level.WARNING, "SEVERE_ERROR::Exception while getting cached proofing suggestions: " , e);
            return null;
        }
    }

}
