/*
 * Wraps an Aspose table row and reports its height settings as a format under the TPF key.
 * getRowStyle builds one style object, and getNodeFormat stores that same object under both
 * "chars" and "rowformat". The row has no section format, and its node character is fixed.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.ConvertUtil;
import com.aspose.words.HeightRule;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Row;
import com.aspose.words.RowFormat;

public class ZWRow extends ZWNode {
//@formatter:off
	private static final Logger LOGGER = Logger.getLogger(ZWRow.class.getName());

	public ZWRow(Row row, int start) {
		this.node = row;
		this.start=start;
	}

	@Override
	public String getNodeChar() {
		return "\u0012";
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject nFormat=null;
		try{
		nFormat=new JSONObject();
		JSONObject format = new JSONObject();
		RowFormat rowFormat = ((Row) node).getRowFormat();
		JSONObject astyle = new JSONObject();
		this.getRowStyle(rowFormat,astyle);
		format.putOpt("chars",astyle);
			// Both keys point to the same JSONObject instance, so a change made through one is
			// seen through the other.
			format.putOpt("rowformat", astyle);
	
		nFormat.put(JSONConstants.T,JSONConstants.TPF.KEY).put(JSONConstants.F, format);
		}catch(Exception e){
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getNodeFormat",e);
		}
		return nFormat;
	}
	
	public JSONObject getRowStyle(RowFormat rowFormat,JSONObject styleObj) {
		try {
			// "t" is true only for the EXACTLY height rule; any other rule gives false.
			styleObj.put("t", (rowFormat.getHeightRule() == HeightRule.EXACTLY) ? true : false);
			// The height is converted from points to twips, so 12 pt gives 240.
			styleObj.putOpt("rowheight", ConvertUtil.getTwips(rowFormat.getHeight()));
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getRowStyle", e);
		}
		return styleObj;
	}

	@Override
	public JSONObject getSectionFormat() {
        return null;
	}
//@formatter:on
}
