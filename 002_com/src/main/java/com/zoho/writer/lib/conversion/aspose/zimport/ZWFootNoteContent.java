package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Footnote;

public class ZWFootNoteContent extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWFootNoteContent.class.getName());
	String noteType[];
	public ZWFootNoteContent(Footnote descendant, int startHint)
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
		return null;
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		Footnote footNote =(Footnote) descendant;
		String fType = String.valueOf(footNote.getFootnoteType()).toLowerCase();
		try
		{
			return new JSONObject(new StringBuilder("{\"id\": \"FNC$").append(getDocument().footNoteContent++).append("\", \"si\": ").append(start).append(", \"sci\":").append(start).append(", \"type\":").append(fType).append(", \"CustomFootnoteSep\": false").toString()+"}");
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::getSectionFormat Exception", e);
		}
		return null;
	}
}
