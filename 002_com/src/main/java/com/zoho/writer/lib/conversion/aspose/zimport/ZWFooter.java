package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.aspose.words.HeaderFooter;

public class ZWFooter extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWFooter.class.getName());
	private String nodeType;
	private int hfType;
	public ZWFooter(HeaderFooter descendant, int startHint)
	{
		super(descendant, startHint, 3, 1);
	}
	
	@Override
	public String getNodeChar()
	{
		return "\u0003";
	}
	
	@Override
	public JSONObject getNodeFormat() throws JSONException
	{
		JSONObject hfNode = new JSONObject();
		HeaderFooter headerFooter = (HeaderFooter) descendant;
		nodeType = String.valueOf(headerFooter.getHeaderFooterType()).toLowerCase();
		hfNode.put("type", new StringBuilder("header_footer_").append(nodeType).toString());
		return hfNode;
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		JSONObject hfSection = new JSONObject();
		try
		{
			hfSection.put("id", String.valueOf(((HeaderFooter) descendant).getHeaderFooterType()).toLowerCase());
			hfSection.put("si", start);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::getSection Format Exception", e);
		}
		return hfSection;
	}
}
