package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.HeaderFooter;

public class ZWHeader extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWHeader.class.getName());
	private int hfType;
	private String nodeType;
	public ZWHeader(HeaderFooter descendant, int startHint)
	{
		super(descendant, startHint, 3, 1);
	}
	
	@Override
	public String getNodeChar()
	{
		return "\u0003";
	}
	
	@Override
	public JSONObject getNodeFormat()
	{
		HeaderFooter headerFooter = (HeaderFooter) descendant;
		nodeType = String.valueOf(headerFooter.getHeaderFooterType()).toLowerCase();
		return new JSONObject(new StringBuilder("{\"type\": \"header_footer_").append(nodeType).append("\"}").toString());
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		JSONObject hfSection = new JSONObject();
		try
		{
			hfSection.put("id", nodeType);
			hfSection.put("si", start);
			hfSection.put("type", nodeType);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::getSection Format Exception", e);
		}

		return hfSection;
	}
}
