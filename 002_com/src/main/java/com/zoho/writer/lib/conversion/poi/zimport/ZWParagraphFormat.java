/*
 * Extracts a paragraph's border settings from its pPr into a JSON object under the key borders.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPBdr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrBase;

public class ZWParagraphFormat
{
	private static final Logger LOGGER = Logger.getLogger(ZWParagraphFormat.class.getName());
	
	/**
	 * Each of the six border sides is filled through PoiUtil under its own key, with bar stored as
	 * insideV. borders is added only when at least one side produced a value, so a pPr without
	 * borders, or one that throws, yields an empty object.
	 */
	public static JSONObject getParaJSONStyle(CTPPrBase ppr)
	{
		JSONObject paragraphFormat = new JSONObject();
		try
		{
			if (ppr.isSetPBdr())
			{
				JSONObject borders = new JSONObject();
				CTPBdr paraBorder = ppr.getPBdr();
				PoiUtil.fillBorderStyle(paraBorder.getBottom(), borders, "border-bottom");
				PoiUtil.fillBorderStyle(paraBorder.getTop(), borders, "border-top");
				PoiUtil.fillBorderStyle(paraBorder.getRight(), borders, "border-right");
				PoiUtil.fillBorderStyle(paraBorder.getLeft(), borders, "border-left");
				PoiUtil.fillBorderStyle(paraBorder.getBar(), borders, "insideV");
				PoiUtil.fillBorderStyle(paraBorder.getBetween(), borders, "border-between");
				if(borders.length()>0) {
					paragraphFormat.put("borders", borders);
				}
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in processing Border Properies of Ppr in ZWParagraphFormat::",e);
		}
		return paragraphFormat;
	}
	
}
