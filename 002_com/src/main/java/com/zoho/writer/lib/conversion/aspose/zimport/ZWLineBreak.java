package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.aspose.words.Run;

public class ZWLineBreak extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWLineBreak.class.getName());
	public ZWLineBreak(Run descendant, int startHint)
	{
		super(descendant, startHint, 11, 0);
	}
	
	@Override
	public String getNodeChar()
	{
		return "\u000b";
	}
	
	@Override
	public JSONObject getNodeFormat()
	{
		JSONObject brJSON = new JSONObject();
		try
		{
			brJSON.put("type", "br");
		}
		catch(JSONException e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Issue in getNodeFormat", e);
		}
		return brJSON;
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		return null;
	}
}
