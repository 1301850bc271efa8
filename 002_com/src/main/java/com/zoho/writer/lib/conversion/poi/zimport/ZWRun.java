/*
 * Converts a Word run's properties into JSON text formatting and reads a run's text.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.XmlException;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

public class ZWRun
{
	PoiSettings poiSettings;

	public ZWRun(XWPFDocument document,PoiSettings pSettings) throws IOException, XmlException
	{		
		this.poiSettings=pSettings;
	}

	private static final Logger LOGGER = Logger.getLogger(ZWRun.class.getName());
	
	
	public String getContent(CTText ctTxt)
	{
		return ctTxt.getStringValue();
	}

	public JSONObject getRunFormat(CTR run)
	{ 	
		// Starts from a copy of the current cell's run format, made through a string round trip so
		// the shared JSON is not changed. ZWNodeFormats then merges the run's rPr, and its return
		// value becomes the result. type text is added last, and after an error the object built
		// so far is returned.
		JSONObject finalRprStyl = new JSONObject();
		try
		{			
			CTRPr runPr = run.getRPr();
			if(poiSettings.getCurrentCellRPrJSON()!=null)
			{
				finalRprStyl=new JSONObject(poiSettings.getCurrentCellRPrJSON().toString());
			}
			
			if(run!=null)
			{
				finalRprStyl=ZWNodeFormats.getRunJSONFormat(runPr, finalRprStyl,poiSettings);
			}
			finalRprStyl.put("type", "text");			
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing run formatttt !!!", e);
		}
		return finalRprStyl;
	}	
	
}
