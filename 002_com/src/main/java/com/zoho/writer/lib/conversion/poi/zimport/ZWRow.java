/*
 * Turns a Word table row into row JSON holding a random id, the height in inches, a cant-split
 * flag and an exact height rule, and records the row height in the shared settings.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;

import java.security.SecureRandom;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHeightRule;

public class ZWRow
{
	

	PoiSettings poiSettings=null;
	private static final Logger LOGGER = Logger.getLogger(ZWRow.class.getName());
	
	public ZWRow(PoiSettings psetting)
	{		
		this.poiSettings=psetting;
	}

	public JSONObject getNodeFormat(XWPFTableRow row)
	{
		JSONObject rowStyleObject = new JSONObject();
		try
		{		
			rowStyleObject.put("type", "row");			
			
			// Id is rw- followed by a random number from 0 to 99999.
			rowStyleObject.put("id","rw-"+(new SecureRandom().nextInt(100000)));	
			
			// The shared current row height is reset on each row, to 0.0 when the row has no
			// height, so a value from an earlier row does not carry over.
			if(row.getHeight()!=0)
			{
				rowStyleObject.put("ht",ConvertUtil.twipsToInch(row.getHeight())+"in");
				poiSettings.setCurrentRowHeight(ConvertUtil.twipsToInch(row.getHeight()));
			}		
			else
				poiSettings.setCurrentRowHeight(0.0);
			
			if(row != null && !row.getCtRow().getTrPr().getCantSplitList().isEmpty()) {
				rowStyleObject.put("cantsplit", true);
			}

			//htRule
			if(row != null && row.getCtRow()!=null)
			{
				CTTrPr tableRowProperties = row.getCtRow().getTrPr();	
				boolean heightListEmpty = tableRowProperties != null ? tableRowProperties.getTrHeightList().isEmpty() : false;
				// Only the first trHeight element is read, and only its exact rule is emitted; any
				// other rule leaves htRule unset.
				STHeightRule.Enum hRule = !heightListEmpty ? tableRowProperties.getTrHeightArray(0).getHRule()  : null;
				if(hRule != null && hRule.equals(STHeightRule.EXACT))
				{
					rowStyleObject.put("htRule","exact");
				}
			}

			
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing row format !!!", e);
		}

		return rowStyleObject;
	}

	

}
