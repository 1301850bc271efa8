/*
 * Maps each proofing source number to one shared connector instance, built once when the class
 * loads, and hands that instance to every caller.
 */
package com.zoho.writer.lib.proofing;

import java.util.HashMap;

public class ProofingConnectorFactory 
{
    public static final HashMap<Integer, ProofingConnectorInterface> PROOFINGOBJECTFACTORY=new HashMap<Integer, ProofingConnectorInterface>() 
    {
        {  
            put(6, new ZWProofingSuggestionsHandler());
            put(4, new ZWParseHandler());
            put(8, new ZWPlagiarismHandler());
        }
    };
    
    
    public static ProofingConnectorInterface getProofConnector(int source) throws Exception 
    {
        // Any source other than 6, 4 or 8 ends in a plain Exception rather than null.
        if(PROOFINGOBJECTFACTORY.containsKey(source))
        {
            return PROOFINGOBJECTFACTORY.get(source);
        }
        throw new Exception("Invalid Proofer");
    }
}
