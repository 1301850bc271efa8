/*
 * Turns a JSON map of text-style keys into a shape text "portion". It starts from fixed defaults
 * (size 11, black, Arial, plain, weight NORMAL) and overrides each one whose key is present. It
 * builds the props text by concatenation and parses it with org.json, so every spliced value must
 * keep that text valid. textValidation separately escapes backslashes and both kinds of quote in a
 * string.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.util.ConversionLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.GroupShape;
import com.aspose.words.ImageData;
import com.aspose.words.Paragraph;
import com.aspose.words.Shape;
import com.aspose.words.ShapeBase;

public class ZWShape extends ZWNode
{
	boolean isImage = false;
	boolean isHr = false;
	boolean isWatermark = false;
	String[] imgtype;

	private static final Logger LOGGER = Logger.getLogger(ZWShape.class.getName());
	ZWConversionUtil impExpUtil;
	ConversionLogger convLoggerObj;


	public ZWShape(ShapeBase shape, int wDproperty)
	{

	}

	@Override
	public JSONObject getSectionFormat()
	{
		return null;
	}


	@Override
	public JSONObject getNodeFormat()
	{
		return null;
	}


	@Override
	public String getNodeChar()
	{
		return null;
	}



	public JSONObject setJSONShape(ShapeBase shape, int primaryIndex, int nodeType) {
		return null;
	}
	static JSONObject getShapeTextProps(Shape shape){
		return null;
	}
	/**
	 * Returns null when anything throws. A null textStyles fails at the first optString and the
	 * silent outer catch swallows it, while props text that will not parse is logged by the inner
	 * catch. For example, {"text":"Hi","fw":"bold","td":"underline line-through"} gives t "Hi"
	 * with bold true and both underline and strike set to SINGLE.
	 */
	public static JSONObject createPortion(JSONObject textStyles) {
		JSONObject res = null;
		try {
			String text = textStyles.optString("text");
			String size = "11";
			String color = "[0,0,0]";
			String fontName = "Arial";
			boolean fontBold = false;
			boolean fontItalic = false;
			String fontUnderline = "NONE";
			String fontStrikeOut = "NONE";
			String fontWeight = "NORMAL";

			if(textStyles.has("ff")) {
				fontName = textStyles.optString("ff");
			}

			// The weight code goes through WORD_SHAPE_FONT_WEIGHT_MAP; a code with no entry keeps
			// NORMAL.
			if(textStyles.has("fw_i")){
				String fwI = textStyles.optString("fw_i");
				String swFWeigth = ConversionConstants.WORD_SHAPE_FONT_WEIGHT_MAP.get(fwI);
				if(swFWeigth != null){
					fontWeight=swFWeigth;
				}
			}
			if(textStyles.has("size")) {
				size = textStyles.optString("size");
			}
			if(textStyles.has("fgc")) {
				String fgc = textStyles.optString("fgc");
				// An array form such as "[255,0,0]" is used as is, and an rgb(...) form is
				// converted to one; any other form, such as a hex code, leaves black.
				if(fgc.startsWith("[") && fgc.endsWith("]")){
					color = fgc;
				}
				else if(fgc.indexOf("rgb") != -1) {
					color = ZWConversionUtil.convertRGBtoArray(textStyles.optString("fgc"));
				}
			}
			if(textStyles.has("fw")) {
				String fw = textStyles.optString("fw");
				// Any value except "none" or "false" counts as set, so both "bold" and "700" make
				// the text bold.
				fontBold = (fw.equals("none")||fw.equals("false"))?false:true;
			}

			if(textStyles.has("fs")) {
				String fs = textStyles.optString("fs");
				fontItalic = (fs.equals("none")||fs.equals("false"))?false:true;
			}
			if(textStyles.has("fv") && textStyles.get("fv").equals("all-caps")) {
				text = text.toUpperCase();
			}
			if(textStyles.has("fv") && textStyles.get("fv").equals("small-caps")) {
				text = text.toLowerCase();
			}

			// Matched by substring, so one value holding both words sets underline and strike
			// together.
			if(textStyles.has("td")) {
				String td = textStyles.optString("td");
				if(td.indexOf("underline") != -1)
					fontUnderline = "SINGLE";
				if(td.indexOf("line-through") != -1)
					fontStrikeOut = "SINGLE";
			}
			try {
				// Underline, strike, fontweight and colour go in unquoted, and org.json reads bare
				// words like NONE as strings. The colour must be array text, and a font name
				// containing a double quote breaks the parse, leaving the result null.
				JSONObject props = new JSONObject("{\"size\":\"" + size + "\",\"bold\":" +fontBold+ ",\"italic\":" +fontItalic +  ",\"underline\":"+ fontUnderline +",\"strike\":"+ fontStrikeOut +","
						+"\"fill\":{\"type\":\"SOLID\",\"solid\":"
						+"{\"color\":{\"type\":\"CUSTOM\",\"rgb\":"+ color +"}}},"

						+"\"stroke\":{\"type\":\"SOLID\",\"captype\":\"FLAT\",\"jointype\":\"ROUND\",\"width\":2,\"fill\":{\"type\":\"NONE\"}},"
						+"\"font\":{\"fontFamily\":{\"name\":\"" + fontName + "\"}},\"fontweight\":"+ fontWeight +"}");
				res = new JSONObject().put("t", text);
				res.put("props", props);
				// unmerged holds the same props instance, so a later change to one shows in both.
				JSONObject unMergedJobj = new JSONObject().put("props", props);
				res.put("unmerged", unMergedJobj);
			}
			catch (Exception ex) {
				LOGGER.log(Level.WARNING, "Exception construction shape portions ..... params FF : "+fontName+" COLOR : "+color+" shapeText :"+text, ex );
			}
		}
		catch (Exception ex) {

		}
		return res;
	}

	/**
	 * Backslashes are doubled first, so those added before double quotes are not doubled again;
	 * single quotes are doubled. For example, a"b'c\ becomes a\"b''c\\.
	 */
	private static String textValidation(String text){
		if(text.contains("\\")){
			text = text.replaceAll("\\\\", "\\\\\\\\");
		}
		if(text.contains("\"")){
			text = text.replaceAll("\"", "\\\\\"");
		}
		if(text.contains("'")){
			text = text.replaceAll("'", "''");
		}
		return text;
	}

	String getShapeWrapType(ShapeBase shape){
		return null;
	}

	public JSONObject setJSONImageStyle(Shape shape, int primaryIndex, int nodeType){
		return null;
	}


	public JSONObject setJSONHRStyle(Shape shape, int primaryIndex, int nodeType) {
		return null;
	}



	public JSONObject setJSONWatermark(Shape shape,int primaryIndex,int nodeType){
		return null;
	}

	JSONObject getImageBorderCollection(ImageData imgData , JSONObject styles){
		return null;
	}


	JSONObject processShapes(Shape shape)
	{
		return null;
	}

	public JSONObject getShapeAlignAndDimension(ShapeBase shape, JSONObject styles)
	{
		return null;
	}




	@SuppressWarnings("unused")
	JSONObject getGroupShapeProps(GroupShape groupShape)
	{
		return null;
	}
	JSONObject getGroupShapeFormat(ShapeBase shape)
	{
		return null;
	}

	void splitPageBreak(Paragraph brokenPara, Shape shape)
	{

	}
	private double calculateTopRelativeToPage(double top, String alignRelativeTo, String mo) {
		return 0;
	}

	private double calculateLeftRelativeToPage(double left, String alignRelativeTo, String mo) {
		return 0;
	}

}
