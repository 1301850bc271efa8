/*
 * Converts VML lines and shapes from a Word document, read through Apache POI and XMLBeans, into
 * the JSON shape model used by the rest of the import. getJSONShapeStyles is the entry point. It
 * clears the per-shape fields, fills them from the VML style string (getShapeStyle), from the
 * fill, stroke and lock attributes (processShape) and from text box content
 * (processShapeTextNodes, then processShapePara, then processShapeRun). It then serializes them
 * through setJsonShapeStyle and adds position, size and wrap. Instance fields hold one shape's
 * state, so each call overwrites what the previous shape left. When a DrawingML fallback object is
 * given, shadow and reflection effects are read from it.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTLine;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTLineImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import fr.opensagres.poi.xwpf.converter.core.utils.XWPFRunHelper;

import java.awt.Color;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.html.StyleSheet;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTReflectionEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDrawing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtContentBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTxbxContent;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSymImpl;

public class ZWShape {
	/**
	 * Size and position fields hold pixel values as decimal text, starting at "0"; getShapeStyle
	 * and the line branch of getJSONShapeStyles overwrite them, and setJsonShapeStyle splices them
	 * into the output JSON.
	 */
	String shapeHeight = "0";

	String shapeWidth = "0";

	String shapeTop = "0";

	String shapeLeft = "0";

	/**
	 * Wrap name such as "square", "front" or "behind"; when it stays empty, no wrapType key is
	 * written for the shape.
	 */
	String shapeWrap = "";

	String shapeRotation = "0";

	/**
	 * Colors are kept as JSON array text "[r,g,b]" so they can be concatenated straight into JSON
	 * strings; the fill may instead hold the marker "NOFILL".
	 */
	String strokeColor = "[0,0,0]";

	String shapeType = "RECT";

	String shapeFillColor = "NOFILL";

	String vAlign = "MIDDLE";

	/**
	 * Stroke width in points, as text; wherever it is set, values strictly between 0 and 1 are
	 * raised to "1".
	 */
	String strokeWeight = "2";

	/**
	 * Set to "NONE" by processShape when the shape's stroked attribute is off; otherwise it stays
	 * empty.
	 */
	String strokeFillType = "";

	/**
	 * Stacking order read from the style's z-index, defaulting to 1; a negative value is what
	 * getShapeWrapType turns into "behind".
	 */
	Long z_index = 1L;

	boolean shapeFlipH = false;

	boolean shapeFlipV = false;

	/**
	 * Set from the first stroke's end arrow and start arrow attributes; in line output each one
	 * adds an open, medium-sized arrow end.
	 */
	boolean hasTailEnd = false;

	boolean hasHeadEnd = false;

	boolean isShapeShadow;

	/**
	 * Emitted as noAspectChange; processShape sets it to true when the lock's aspectratio code is
	 * 1 or 3.
	 */
	boolean isAspectRatioMaintained = false;

	/**
	 * Paragraph JSON for the shape's text box, rebuilt by processShapeTextNodes and read by
	 * setJsonShapeStyle as the paras of the text body.
	 */
	JSONArray paraArray = new JSONArray();

	/**
	 * Mail merge field details keyed by display name, filled by getShapeMailMergeDetails and
	 * emitted under mminfos.
	 */
	JSONObject mailMergeInfo = new JSONObject();

	String strokeStyl = "SOLID";

	/**
	 * Relationship id of an image used to fill the shape; together with pictureData it switches
	 * setJsonShapeStyle from a color fill to an image.
	 */
	String shapeRId = null;
	
	/**
	 * Fill transparency, computed as 1 minus the VML opacity; for example, an opacity of 0.25
	 * gives 0.75.
	 */
	double alpha = 0;

	XWPFPictureData pictureData;

	XWPFDocument document = null;

	ZWXpath xpath = new ZWXpath();

	ZWParagraph zwParaObj = null;
	
	ZWRun zwRunObj = null;

	/**
	 * DrawingML alternative for the same shape; it is read only for outer shadow and reflection
	 * effects.
	 */
	XmlObject fallBackObj = null;
	
	PoiSettings pSettings = null;
	
	/**
	 * The VML shape being converted; setJsonShapeStyle reads its textpath and fill attributes, so
	 * it must be set before that call for non-line shapes.
	 */
	CTShape ctshape = null;

	private static final Logger LOGGER = Logger
			.getLogger(com.zoho.writer.lib.conversion.poi.zimport.ZWShape.class
					.getName());

	
	/**
	 * The settings object supplies style lookups, page margins and sizes, the color scheme and
	 * image storage to the other methods.
	 */
	public ZWShape(PoiSettings psetting) {
		pSettings = psetting;
	}

	/**
	 * Returns the per-shape fields to their defaults so that values from the previous shape
	 * converted by this instance do not carry over.
	 */
	private void resetShapeStyles() {
		shapeHeight = "0";
		shapeWidth = "0";
		shapeTop = "0";
		shapeLeft = "0";
		alpha = 0;
		shapeWrap = "";
		strokeStyl = "SOLID";
		shapeRotation = "0";
		strokeColor = "[0,0,0]";
		shapeType = "RECT";
		shapeFillColor = "NOFILL";
		shapeFlipH = false;
		shapeFlipV = false;
		strokeWeight = "2";
		hasTailEnd = false;
		hasHeadEnd = false;
		isAspectRatioMaintained = false;
		shapeRId = null;
		pictureData = null;
		paraArray = new JSONArray();
		ctshape = null;
		z_index = 1L;
	}

	/**
	 * Returns the shape JSON for a VML line or shape. It returns null when no body is built: the
	 * object is neither kind, the shape has neither id nor type, or the style builder fails. Other
	 * exceptions are logged, and the partly filled shapeJson is still returned. When isChildShape
	 * is true, position, size units and wrap are left out of the result.
	 */
	public JSONObject getJSONShapeStyles(Object object, ZWParagraph paraObj,
			ZWRun runObj, XWPFDocument xwpfDocument, XmlObject fallBackObj,
			DocxConverter docxObj, boolean isChildShape) {
		this.document = xwpfDocument;
		this.zwRunObj = runObj;
		this.zwParaObj = paraObj;
		this.fallBackObj = fallBackObj;
		// The reset must run after the context fields are stored and before any parsing, since
		// every later step writes into the shared fields.
		resetShapeStyles();
		JSONObject shapeJson = new JSONObject();
		JSONObject txtBodyObj = new JSONObject();
		// A fresh random id is drawn on each call and becomes nvDProps.id, so converting the same
		// shape twice gives two different ids.
		String shUnId = UUID.randomUUID().toString();
		JSONObject shapeStyleJson = null;
		JSONObject positionH = new JSONObject();
		JSONObject positionV = new JSONObject();
		try {
			// VML lines give their geometry as from and to points rather than a box, so the box is
			// rebuilt from those two points below.
			if (object instanceof CTLineImpl) {
				CTLine shape = (CTLine) object;
				String toVertical = null;
				String toHorizontal = null;
				String fromVertical = null;
				String fromHorizontal = null;
				String styles = shape.getStyle();
				shapeStyleJson = ConvertUtil.parseJson(styles);
				// getShapeStyle fills the size, offsets, rotation and flips from the style; the
				// from/to block below then overrides top, left, width and height when from is
				// present.
				getShapeStyle(styles, shape.getCoordsize(), isChildShape, false);
				/* Wrap type */
				shapeWrap = PoiUtil.getShapeAndTextBoxWrapType(shapeStyleJson,
						shape.getWrapList());

				// For from "10pt,20pt": "pt" is removed, the text is split on the comma, any
				// remaining letters are stripped, and each coordinate is converted from points to
				// pixels. Width is the to-x minus the from-x, and height is the to-y minus the
				// from-y, so a line drawn right to left or upward gets a negative size.
				if (shape.getFrom() != null) {
					String from = shape.getFrom().replaceAll("pt", "");
					String to = shape.getTo().replaceAll("pt", "");
					String[] fromArray = from.split(",");
					String[] toArray = to.split(",");
					String x1 = fromArray[0].replaceAll("[A-Za-z]", "");
					String y1 = fromArray[1].replaceAll("[A-Za-z]", "");
					String x2 = toArray[0].replaceAll("[A-Za-z]", "");
					String y2 = toArray[1].replaceAll("[A-Za-z]", "");
					fromHorizontal = "" + ConvertUtil.pointToPixel(Double.parseDouble(x1));
					toHorizontal = "" + ConvertUtil.pointToPixel(Double.parseDouble(x2));
					fromVertical = "" + ConvertUtil.pointToPixel(Double.parseDouble(y1));
					toVertical = "" + ConvertUtil.pointToPixel(Double.parseDouble(y2));
					shapeTop = fromVertical;
					shapeLeft = fromHorizontal;
					shapeWidth = "" + (Double.parseDouble(toHorizontal) - Double.parseDouble(fromHorizontal));
					shapeHeight = "" + (Double.parseDouble(toVertical) - Double.parseDouble(fromVertical));
				}
				// The converted start coordinates are passed to the position helpers as the
				// fallback used when the style has no percent, alignment or margin.
				if(!isChildShape){
					positionH = getShapeHorizontalPosition(shapeStyleJson, fromHorizontal, shapeWrap);
					positionV = getShapeVerticalPosition(shapeStyleJson, fromVertical, shapeWrap);
				}
				
				// A weight of 0.5pt becomes "1"; a missing weight becomes "0", which
				// setJsonShapeStyle later raises to "1" for lines.
				if (shape.getStrokeweight() != null) {
					double strkWt = ConvertUtil.convertToPoint(shape
							.getStrokeweight());
					if (strkWt < 1 && strkWt > 0)
						strokeWeight = "1";
					else
						strokeWeight = "" + strkWt;
				} else {
					strokeWeight = "0";
				}
				if (shape.getStrokecolor() != null) {
					strokeColor = hexToRgb(shape.getStrokecolor());
				}
				shapeType = "LINE";
				txtBodyObj = setJsonShapeStyle(shapeType);
			} else if (object instanceof CTShapeImpl) {
				try {
					// ctshape is stored here because setJsonShapeStyle reads the shape's fill and
					// textpath attributes through it.
					CTShape shape = (CTShape) object;
					ctshape = shape;
					String shapeId = shape.getId();
					// A shape with neither an id nor a type cannot be classified, so null is
					// returned straight from inside the try.
					if (shapeId == null && shape.getType() == null)
						return null;
					shapeStyleJson = ConvertUtil.parseJson(shape.getStyle());

					/* Wrap type */

					shapeWrap = PoiUtil.getShapeAndTextBoxWrapType(shapeStyleJson,
							shape.getWrapList());
					// processShape must run before setJsonShapeStyle, because it fills the type,
					// colors, image data and paraArray that the style builder reads.
					processShape(shape, shapeId, docxObj, isChildShape);
					txtBodyObj = setJsonShapeStyle(shapeType);

					// Shapes, unlike lines, have no start point to fall back on, so the position
					// helpers get a null from value.
					if(!isChildShape){
						positionH = getShapeHorizontalPosition(shapeStyleJson, null, shapeWrap);
						positionV = getShapeVerticalPosition(shapeStyleJson, null, shapeWrap);
					}

					// Only ids that getShapeType maps to CUSTOM ("Freeform" or "Graphic") get path
					// geometry. The coordsize is divided by 12.5; for example, "21600,21600" gives
					// 1728 by 1728. A coordsize that is not two integers throws, the exception is
					// logged below, and the body is kept without a geom entry.
					if (shapeId != null && getShapeType(shapeId).equals("CUSTOM")) {
						JSONObject custom = new JSONObject();
						custom.put("type", "CUSTOM");
						JSONObject pathlist = new JSONObject();
						JSONArray pathA = new JSONArray();
						JSONObject pathObj = new JSONObject();
						pathObj.put("path", getPathDetails(shape.getPath2()));
						pathA.put(pathObj);
						String[] size = shape.getCoordsize().split(",");
						double width = Integer.parseInt(size[0]) / 12.5;
						double height = Integer.parseInt(size[1]) / 12.5;
						pathObj.put("width", width);
						pathObj.put("height", height);
						pathlist.put("pathList", pathA);
						custom.put("custom", pathlist);
						txtBodyObj.getJSONObject("props").put("geom", custom);
					}
				} catch (Exception e) {
					LOGGER.log(Level.INFO,
							"CONVERSION_EXCEPTION:::Exception while in processing shape ",
							e);
				}
			}
			// An empty or null body means nothing could be built, so the method returns null;
			// otherwise the body is wrapped with fixed non-visual properties, theme references and
			// container dimensions.
			if (txtBodyObj != null && txtBodyObj.length() != 0) {
				JSONObject nvOProps = new JSONObject("{\"nvDProps\": {\"id\": \"" +shUnId+ "\"}, \"nvODProps\": {\"locks\": {\"noAspectChange\": "+isAspectRatioMaintained+"}}}");
				JSONObject themeRef = new JSONObject("{\"fillRef\":{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}},\"strokeRef\":{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"tweaks\":{\"shade\":0.5},\"rgb\":[255,255,255]}},\"fontRef\":{\"ref\":\"MINOR\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}}}");
				txtBodyObj.put("nvOProps", nvOProps);
				txtBodyObj.put("themeRef", themeRef);
				txtBodyObj.put("containerDim", new JSONObject("{\"height\": \"1000\",\"width\": \"1000\"}}"));
				shapeJson.put("shapeData", txtBodyObj);
				// wid and ht start at 0; for top-level shapes whose style gives a size,
				// updateShapePosition replaces them.
				shapeJson.put("type", "image");
				shapeJson.put("wid", 0);
				shapeJson.put("ht", 0);
				shapeJson.put("isGroup", false);
				shapeJson.put("mminfos", mailMergeInfo);
				shapeJson.put("zindex", z_index);
				if(!isChildShape){
					updateShapePosition(shapeJson,shapeStyleJson);
					shapeJson.put("positionH",positionH);
					shapeJson.put("positionV",positionV);
					// A wrapType key is written only when a wrap name was found, so an empty wrap
					// leaves the key absent rather than empty.
					if(!shapeWrap.isEmpty()){
						shapeJson.put("wrapType",shapeWrap);
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitShapes  filling shape prop", e);
		}
		return shapeJson;
	}

	/**
	 * Percent sizes take priority over fixed sizes. For example, mso-width-percent 400 gives 40.0
	 * with unit "%", measured from mso-width-relative when RELATIVE_DIMENSIONS_MAP contains it and
	 * from "margin" otherwise. A percent of 0 falls through to the pixel branch. Exceptions, such
	 * as a null style or a non-numeric percent, are logged, and any keys already put stay in
	 * place.
	 */
	public void updateShapePosition(JSONObject shapeJson,JSONObject shapeStyleJson){
		try{
			if(shapeStyleJson.has("mso-width-percent") && Double.parseDouble(shapeStyleJson.optString("mso-width-percent"))!=0){
				double widthPercent = Double.parseDouble(shapeStyleJson.optString("mso-width-percent"));
				widthPercent = (widthPercent/1000)*100;
				String relativeFrom = shapeStyleJson.optString("mso-width-relative");
				relativeFrom = ConversionConstants.RELATIVE_DIMENSIONS_MAP.contains(relativeFrom)?relativeFrom:"margin";
				shapeJson.put("wid_un", "%");
				shapeJson.put("wid", widthPercent);
				shapeJson.put("widthRelativeFrom", relativeFrom);
			} else if(shapeStyleJson.has("width")){
				shapeJson.put("wid", shapeWidth);
				shapeJson.put("wid_un", "px");
			}
			// Height follows the same rules as width; for example, mso-height-percent 250 gives
			// 25.0 %.
			if(shapeStyleJson.has("mso-height-percent") && Double.parseDouble(shapeStyleJson.optString("mso-height-percent"))!=0){
				double heightPercent = Double.parseDouble(shapeStyleJson.optString("mso-height-percent"));
				heightPercent = (heightPercent/1000)*100;
				String relativeFrom = shapeStyleJson.optString("mso-height-relative");
				relativeFrom = ConversionConstants.RELATIVE_DIMENSIONS_MAP.contains(relativeFrom)?relativeFrom:"margin";
				shapeJson.put("ht_un", "%");
				shapeJson.put("ht", heightPercent);			
				shapeJson.put("heightRelativeFrom", relativeFrom);
			} else if(shapeStyleJson.has("height")){
				shapeJson.put("ht", shapeHeight);
				shapeJson.put("ht_un", "px");
			}			
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getDimension", e);
		}
	}

	/**
	 * Returns a vertical anchor of type "relative" (percent), "align" or "absolute". Styles
	 * without position:absolute always get top 0 from the paragraph. Square wrap skips the percent
	 * and align branches and falls through to the margin branch. Exceptions are logged, and
	 * whatever keys were already set are returned.
	 */
	public JSONObject getShapeVerticalPosition(JSONObject shapeStyleJson, String from, String shapeWrap){
		JSONObject positionV = new JSONObject();
		try{
			if(shapeStyleJson.optString("position").equals("absolute")){
				// The base is mapped through POSITIONV_MAP; a missing or unmapped value gives
				// "paragraph".
				String relativeFrom = ConversionConstants.POSITIONV_MAP.getOrDefault(shapeStyleJson.optString("mso-position-vertical-relative"), "paragraph");
				String alignType = shapeStyleJson.optString("mso-position-vertical");

				// The percent is stored in thousandths; for example, mso-top-percent 250 gives top
				// 25.0.
				if(shapeStyleJson.has("mso-top-percent") && !shapeWrap.equals("square")){
					double topValue = shapeStyleJson.optDouble("mso-top-percent");
					double topPercentValue = (topValue/1000)*100;
					positionV.put("from", relativeFrom);
					positionV.put("top",topPercentValue);
					positionV.put("type", "relative");
				}else if(shapeStyleJson.has("mso-position-vertical") && !alignType.equals("absolute") && !shapeWrap.equals("square")){
					positionV.put("from", relativeFrom);
					positionV.put("type", "align");
					positionV.put("alignVal",alignType);
				} else if(!shapeStyleJson.has("margin-top") && !shapeWrap.equals("square")){
					if(from != null){
						positionV.put("from", relativeFrom);
						positionV.put("top",Double.parseDouble(from));
						positionV.put("type", "absolute");
					} else{
						positionV.put("from", "paragraph");
						positionV.put("top",0.0);
						positionV.put("type", "absolute");
					}
				} else{
					double top = ConvertUtil.convertToPixels(shapeStyleJson.optString("margin-top"));
					if(shapeWrap.equals("square")){
						top = relativeFrom.equals("paragraph") ? top : 0.0;
						relativeFrom = "paragraph";
					}
					positionV.put("from", relativeFrom);
					positionV.put("top", top);
					positionV.put("type", "absolute");
				}
			} else{
				positionV.put("from","paragraph");
				positionV.put("top",0.0);
				positionV.put("type", "absolute");
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting positionV value in Shape::", e);
		}
		return positionV;
	}

	/**
	 * Returns a horizontal anchor of type "relative", "align" or "absolute". Unlike the vertical
	 * version, square wrap is handled inside each branch, and always ends anchored to the column.
	 * Styles without position:absolute get left 0 from the column.
	 */
	public JSONObject getShapeHorizontalPosition(JSONObject shapeStyleJson, String from, String shapeWrap){
		JSONObject positionH = new JSONObject();
		try{
			if(shapeStyleJson.optString("position").equals("absolute")){
				// The base is mapped through POSITIONH_MAP; a missing or unmapped value gives
				// "column".
				String relativeFrom = ConversionConstants.POSITIONH_MAP.getOrDefault(shapeStyleJson.optString("mso-position-horizontal-relative"), "column");
				String alignType = shapeStyleJson.optString("mso-position-horizontal");		

				// The percent is stored in thousandths; for example, 300 gives 30.0. Square wrap
				// discards it and places the shape at left 0 of the column.
				if(shapeStyleJson.has("mso-left-percent")){
					double leftValue = shapeStyleJson.optDouble("mso-left-percent");
					double leftPercentValue = (leftValue/1000)*100;
					if(shapeWrap.equals("square")){
						positionH.put("from", "column");
						positionH.put("left", 0.0);
						positionH.put("type", "absolute");
					} else{
						positionH.put("from", relativeFrom);
						positionH.put("left",leftPercentValue);
						positionH.put("type", "relative");
					}
				}else if(shapeStyleJson.has("mso-position-horizontal") && !alignType.equals("absolute")){
					if(shapeWrap.equals("square")){
						alignType = alignType.equals("right") ? alignType : "left";
						relativeFrom = "column";
					}
					positionH.put("from", relativeFrom);
					positionH.put("type", "align");
					positionH.put("alignVal", alignType);
				}
				else if(shapeStyleJson.has("margin-left")){
					double left = ConvertUtil.convertToPixels(shapeStyleJson.optString("margin-left"));
					if(shapeWrap.equals("square")){
						left = relativeFrom.equals("column") ? left : 0.0;
						relativeFrom = "column";
					}
					positionH.put("from", relativeFrom);
					positionH.put("left", left);
					positionH.put("type", "absolute");
				} else if(from!=null) {
					positionH.put("from", relativeFrom);
					positionH.put("left", Double.parseDouble(from));
					positionH.put("type", "absolute");
				} else{
					positionH.put("from", "column");
					positionH.put("left", 0.0);
					positionH.put("type", "absolute");
				}
			}else{
				positionH.put("from", "column");
				positionH.put("left", 0.0);
				positionH.put("type", "absolute");
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting positionH value in Shape::", e);
		}
		return positionH;
	}

	/**
	 * To get shape wrap type.
	 * 
	 * @param wrapList
	 */
	private void getShapeWrapType(List<CTWrap> wrapList) {
		// Starts at "front" and visits every entry, so the last entry decides. SQUARE gives
		// "square", any other non-null type gives "front", and a null type gives "behind" only
		// when z_index is negative; otherwise that entry leaves the value unchanged. With no
		// entries, a negative z_index gives "behind". z_index must already be set by
		// getShapeStyle.
		shapeWrap = "front";
		if (wrapList.size() > 0) {
			for (CTWrap wrap : wrapList) {
				STWrapType.Enum type = wrap.getType();
				if (STWrapType.SQUARE == type) {
					shapeWrap = "square";
				} else if (type != null) {
					shapeWrap = "front";
				} else if (z_index < 0) {
					shapeWrap = "behind";
				}
			}
		} else if (z_index < 0) {
			shapeWrap = "behind";
		}
	}

	/**
	 * To get the path detail for custom shape
	 * 
	 * @param path
	 * @return
	 */
	JSONArray getPathDetails(String path) {
		JSONArray fmt = new JSONArray();
		try {
			// An empty coordinate between commas counts as 0; for example, "10,,5" becomes
			// "10,0,5".
			String formatStr = path.replaceAll(",,", ",0,");
			// Each signed number pair is wrapped as a JSON array; for example,
			// "m0,0l1250,0,1250,1250xe" becomes "m[0,0]l[1250,0],[1250,1250]xe".
			formatStr = formatStr.replaceAll("([-]?\\d+,[-]?\\d+)", "[$1]");
			// Each command letter m, c, e, x, v, l or r gains a leading space and a trailing
			// colon, giving " m:[0,0] l:[1250,0],[1250,1250] x: e:", so splitting on spaces yields
			// one token per command.
			formatStr = formatStr.replaceAll("([mcexvlr])", " $1:");
			String[] pathArray = formatStr.split(" ");

			for (int i = 0; i < pathArray.length; i++) {
				if (pathArray[i] == null)
					continue;
				String pathVal = pathArray[i];
				// "m:[0,0]" splits into "m" and "[0,0]"; "x:" yields only "x", because split drops
				// trailing empty strings; the empty first token is skipped.
				String[] val = pathVal.split(":");
				if (val[0].isEmpty())
					continue;
				String cmd = val[0];
				JSONArray vals = null;
				if (val.length > 1 && val[1].startsWith("[")) {
					vals = new JSONArray(val[1]);
				}

				// Only m, x, c, l and e are handled; tokens for other commands add nothing. Every
				// coordinate is divided by 12.5, so 1250 becomes 100.0.
				switch (cmd) {
				case "m":
					JSONObject movObj = new JSONObject();
					// A move with a missing or malformed pair falls back to the origin (0,0), so
					// the path still has a start point.
					try {
						movObj = new JSONObject("{\"type\":\"M\",\"m\":{\"x\":"+ (vals.getInt(0) / 12.5) + ",\"y\":" + (vals.getInt(1) / 12.5) + "}}");
					} catch (Exception e) {
						movObj = new JSONObject("{\"type\":\"M\",\"m\":{\"x\":0,\"y\":0}}");
						e.printStackTrace();
					}
					fmt.put(movObj);
					break;
				case "x":
					JSONObject closeObj = new JSONObject("{\"type\":\"C\",\"c\":true}");
					fmt.put(closeObj);
					break;
				// The pairs are wrapped in an outer array and read three at a time as one curve
				// (two control points and an end point). A trailing incomplete group throws inside
				// the loop and is dropped.
				case "c":
					vals = new JSONArray("[" + val[1] + "]");
					for (int k = 0; k < vals.length(); k = k + 3) {
						try {
							JSONArray cmd1 = vals.getJSONArray(k);
							JSONArray cmd2 = vals.getJSONArray(k + 1);
							JSONArray cmd3 = vals.getJSONArray(k + 2);
							String constant = "{\"type\":\"CC\",\"cc\":[" + "{\"x\":"
									+ (cmd1.getInt(0) / 12.5) + ",\"y\":" + (cmd1.getInt(1) / 12.5) + "},"
									+ "{\"x\":" + (cmd2.getInt(0) / 12.5) + ",\"y\":" + (cmd2.getInt(1) / 12.5)
									+ "}," + "{\"x\":" + (cmd3.getInt(0) / 12.5) + ",\"y\":"
									+ (cmd3.getInt(1) / 12.5) + "}]}";
							JSONObject coord = new JSONObject(constant);
							fmt.put(coord);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				// Each pair becomes its own line segment, so "l:[1250,0],[1250,1250]" gives
				// L(100,0) and then L(100,100).
				case "l":
					vals = new JSONArray("[" + val[1] + "]");
					for (int k = 0; k < vals.length(); k++) {
						try {
							JSONArray cmd1 = vals.getJSONArray(k);
							String constant = "{\"type\":\"L\",\"l\":{\"x\":" + (cmd1.getInt(0) / 12.5)
									+ ",\"y\":" + (cmd1.getInt(1) / 12.5) + "}}";
							JSONObject loc = new JSONObject(constant);
							fmt.put(loc);
						} catch (Exception e) {
						}
					}
					break;
				case "e":
					break;
				}

			}
			return fmt;
		} catch (Exception e) {
			e.printStackTrace();
			return fmt;
		}
	}

	/**
	 * To convert the hex code to rgb value
	 * 
	 * @param colorStr
	 * @return
	 */
	public String hexToRgb(String colorStr) {
		// Accepts "#rrggbb", "#rgb", colors followed by a bracketed suffix, "f" or "none", names
		// containing "window", and CSS color names. Any exception, such as bad hex digits, is
		// logged and gives black "[0,0,0]".
		try {
			String rgb = "[0,0,0]";
			// Text from the first "[" onward is dropped, so "#ff0000 [10]" becomes "#ff0000".
			if (colorStr.indexOf("[") != -1) {
				colorStr = colorStr.split("\\[")[0].trim();
			}
			if (colorStr.startsWith("#")) {
				// Three-digit hex is expanded by doubling each digit; for example, "#abc" becomes
				// "#aabbcc", which gives [170,187,204].
				if (colorStr.length() == 4) {
					colorStr = "#" + colorStr.charAt(1) + colorStr.charAt(1)
							+ colorStr.charAt(2) + colorStr.charAt(2)
							+ colorStr.charAt(3) + colorStr.charAt(3);
				}
				Color c = new Color(Integer.valueOf(colorStr.substring(1, 3),
						16), Integer.valueOf(colorStr.substring(3, 5), 16),
						Integer.valueOf(colorStr.substring(5, 7), 16));

				StringBuffer sb = new StringBuffer();
				sb.append("[");
				sb.append(c.getRed());
				sb.append(",");
				sb.append(c.getGreen());
				sb.append(",");
				sb.append(c.getBlue());
				sb.append("]");
				rgb = sb.toString();
			} else if ("f".equals(colorStr) || "none".equals(colorStr)) {
				rgb = "NOFILL";
			} else {
				// System color names are resolved against the document's color scheme, and the
				// "rgb(r,g,b)" form returned is rewritten to "[r,g,b]".
				if (colorStr.contains("window")) {
					rgb = PoiUtil.getThemeColor(colorStr, pSettings.getColorScheme());
					rgb = rgb.replace("rgb(", "[");
					rgb = rgb.replace(")", "]");
				} else {
					// Only the first word is parsed, with Swing's StyleSheet.stringToColor, which
					// knows names such as "red"; an unknown name keeps the black default.
					String color = colorStr.split(" ")[0];
					StyleSheet s = new StyleSheet();
					Color c = s.stringToColor(color);
					if (c != null) {
						rgb = "[" + c.getRed() + "," + c.getGreen() + ","
								+ c.getBlue() + "]";
					}
				}

			}
			return rgb;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception While hexTORgb__ColorCode::"+colorStr, e);
		}
		return "[0,0,0]";
	}

	/**
	 * To get the shape styles
	 * 
	 * @param styles
	 * @param coOrdSize
	 */
	private void getShapeStyle(String styles, String coOrdSize,
			boolean isChildShape, boolean isFreeForm) {
		// Reads z-index, size, offsets, text anchor, rotation and flips from the VML style. The
		// order matters because later steps overwrite shapeLeft and shapeTop: page-relative margin
		// subtraction, then margin-left and margin-top, then alignment, then plain left and top.
		// Any parse failure stops the remaining steps, and the fields keep what was set so far.
		JSONObject shapeStyleJson = ConvertUtil.parseJson(styles);
		try {
			z_index = shapeStyleJson.optLong("z-index", 1);
			String shHt = shapeStyleJson.optString("height", "0");
			// For child shapes, integer heights up to 106801 are multiplied by 100, converted with
			// emu2Pixels and tagged "px", unless the shape is a freeform. A height that is not an
			// integer throws here.
			if (isChildShape) {
				int shHtInt = Integer.parseInt(shHt);

				if (shHtInt <= 106801) {
					shHt = isFreeForm ? shHt : (ConvertUtil
							.emu2Pixels(Double.parseDouble(shHt) * 100) + "px");
				}
			}
			
			// The unit handling depends on the suffix, the freeform flag and coordSize; see
			// getShapeAttributeValue.
			shapeHeight = getShapeAttributeValue(shHt, coOrdSize, isFreeForm);

			String shWid = shapeStyleJson.optString("width", "0");
			if (isChildShape) {
				int shWidInt = Integer.parseInt(shWid);

				if (shWidInt <= 75346) {
					shWid = isFreeForm ? shWid : (ConvertUtil
							.emu2Pixels(Double.parseDouble(shWid) * 100) + "px");
				}
			}
			shapeWidth = getShapeAttributeValue(shWid, coOrdSize, isFreeForm);
			
			// For page-relative shapes, the left margin is subtracted from the current shapeLeft,
			// which is still "0" after the reset, so the result is the negated margin; for
			// example, an ml of 96 px gives -96.0. A margin-left below replaces it.
			if (shapeStyleJson.has("mso-position-horizontal-relative")) {
				String relativeTo = shapeStyleJson
						.optString("mso-position-horizontal-relative");
				if (relativeTo.equals("page")) {
					String margin = pSettings.getFromDocumentBodyFormats("ml");
					double marginLeft =  ConvertUtil.convertToPixels(margin);
					shapeLeft = ""+ (Double.parseDouble(shapeLeft) - marginLeft);
				}
			}

			if (shapeStyleJson.has("margin-left")) {
				String shLeft = shapeStyleJson.optString("margin-left");
				shapeLeft = ""+ConvertUtil.convertToPixels(shLeft);
			}

			if (shapeStyleJson.has("mso-position-horizontal")) {
				String alignType = shapeStyleJson
						.optString("mso-position-horizontal");
				String pageWidth = pSettings.getFromDocumentBodyFormats("pw");
				// Centering uses (page width − width) / 2 − left margin; for example, with a page
				// of 816 px, a width of 216 and a margin of 96, the result is 300 − 96 = 204.
				if ("center".equals(alignType)) {
					shapeLeft = ""+calculateLeftRelativeToPage(shapeWidth, pageWidth);
				} else if ("right".equals(alignType)) {
					double marginIndent = ConvertUtil
							.convertToPixels(pSettings.getFromDocumentBodyFormats("mr"))
							+ ConvertUtil
									.convertToPixels(pSettings
											.getFromDocumentBodyFormats("ml"));
					shapeLeft = ""+(ConvertUtil.convertToPixels(pageWidth)
							- Double.parseDouble(shapeWidth) - marginIndent);
				}
			}
			if (shapeStyleJson.has("mso-position-vertical-relative")) {
				String relativeTo = shapeStyleJson
						.optString("mso-position-vertical-relative");
				
				// A page-relative top has the top margin subtracted from the current shapeTop; a
				// margin-top below replaces the result.
				if (relativeTo.equals("page")) {
					String margin = pSettings.getFromDocumentBodyFormats("mt");
					double marginTop = ConvertUtil.convertToPixels(margin);
					shapeTop = ""+(Double.parseDouble(shapeTop) - marginTop);
				}
			}

			if (shapeStyleJson.has("margin-top")) {
				String shTop = shapeStyleJson.optString("margin-top");
				shapeTop = ""+ConvertUtil.convertToPixels(shTop);
			}
			if (shapeStyleJson.has("mso-position-vertical")) {
				String alignType = shapeStyleJson
						.optString("mso-position-vertical");
				String pageHeight = pSettings.getFromDocumentBodyFormats("ph");
				// "center" centers the shape on the page minus the top margin, "top" subtracts the
				// top margin from the current top, and "bottom" uses page height − shape height
				// with no margin.
				if ("center".equals(alignType)) {
					shapeTop = ""+calculateTopRelativeToPage(shapeHeight, pageHeight);
				} else if ("top".equals(alignType)) {
					shapeTop = "" + (Double.parseDouble(shapeTop) - 
							(ConvertUtil.convertToPixels(pSettings.getFromDocumentBodyFormats("mt"))));
				} else if ("bottom".equals(alignType)) {
					shapeTop = ""+ (ConvertUtil.convertToPixels(pageHeight) - Double.parseDouble(shapeHeight));
				}
			}
			// Plain left is used only when there is no margin-left. For child shapes, a nonzero
			// integer up to 74980 is scaled like the height; top-level shapes pass the raw text on
			// to getShapeAttributeValue.
			if (shapeStyleJson.has("left") && !shapeStyleJson.has("margin-left")) {
				String shLeft = shapeStyleJson.optString("left");
				int shLeftInt = isChildShape ? Integer.parseInt(shLeft) : 0;
				if (shLeftInt != 0 && shLeftInt <= 74980) {
							shLeft = isFreeForm ? shLeft : (ConvertUtil.emu2Pixels(Double.parseDouble(shLeft) * 100) + "px");
				}

				shapeLeft = getShapeAttributeValue(shLeft, coOrdSize,
						isFreeForm);
			}

			// Plain top follows the same rule as plain left, with a child-shape limit of 106402.
			if (shapeStyleJson.has("top") && !shapeStyleJson.has("margin-top")) {
				String shTop = shapeStyleJson.optString("top");
				int shTopInt = isChildShape ? Integer.parseInt(shTop) : 0;
				if (shTopInt != 0 && shTopInt <= 106402) {
					shTop = isFreeForm ? shTop : (ConvertUtil
							.emu2Pixels(Double.parseDouble(shTop) * 100) + "px");
				}

				shapeTop = getShapeAttributeValue(shTop, coOrdSize, isFreeForm);
			}

			// The anchor is upper-cased, so "top" becomes "TOP"; setJsonShapeStyle splices it
			// unquoted into the text body JSON.
			if (shapeStyleJson.has("v-text-anchor")) {
				vAlign = shapeStyleJson.optString("v-text-anchor")
						.toUpperCase();
			}

			if (shapeStyleJson.has("rotation")) {
				shapeRotation = "" + ConvertUtil.getRotation(shapeStyleJson.optString("rotation"));
			}

			// A flip containing "x" sets horizontal, one containing "y" sets vertical, and "x y"
			// sets both.
			if (shapeStyleJson.has("flip")) {
				String flipSide = shapeStyleJson.optString("flip");
				if (flipSide.contains("x"))
					shapeFlipH = true;
				if (flipSide.contains("y"))
					shapeFlipV = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getShapeStyle", e);
		}
	}

	/**
	 * to process the paragraph in Shape.
	 * 
	 * @param para
	 * @param obj
	 * @return
	 */
	public JSONObject processShapePara(CTP para, DocxConverter obj) {
		// The paragraph is left-aligned with spacing "1" unless the merged format has al or ls.
		String paraAlign = "LEFT";
		String paraSpacing = "1";
		CTPPr ppr = para.getPPr();
		JSONObject paraProp = new JSONObject();
		try {
			// The paragraph style's stored JSON is the base, and getParaJSONStyle then merges the
			// paragraph's own properties over it.
			if (ppr != null && ppr.getPStyle() != null) {
				String styleId = ppr.getPStyle().getVal();
				String paraStyleString = pSettings.getStylesJSON().optString(styleId, null);
				if(paraStyleString!=null){
					paraProp = new JSONObject(paraStyleString);
				}
			}
			paraProp = ZWNodeFormats.getParaJSONStyle(ppr, null, paraProp, pSettings);
			JSONArray textArray = new JSONArray();
			if (paraProp.has("al")) {
				paraAlign = ZWConversionUtil.getShapeParaAlignString(paraProp
						.getInt("al"));
			}
			if (paraProp.has("ls")) {
				paraSpacing = paraProp.optString("ls");
			}
			XmlCursor cursor = null;
			cursor = para.newCursor();
			// Children are visited in document order; only runs, simple fields and content-control
			// runs become portions, and other elements are skipped.
			cursor.selectPath("child::*");
			JSONObject mailMerge = null;
			while (cursor.toNextSelection()) {
				XmlObject o = cursor.getObject();
				CTString paraStyle = ppr != null ? ppr.getPStyle() : null;
				if (o instanceof CTR) {
					CTR ctr = (CTR) o;
					// A run without its own rPr gets a parsed copy of the paragraph mark's run
					// properties, written into the source XML so that processShapeRun formats it
					// like the paragraph.
					if (ctr.getRPr() == null && ppr != null
							&& ppr.getRPr() != null) {
						ctr.setRPr(CTRPr.Factory.parse(ppr.getRPr().toString()));
					}
					String instr = XWPFRunHelper.getInstrText(ctr);
					JSONObject textProps = processShapeRun(ctr, obj, paraStyle);
					// A run with field instructions produces no portion; its merge info waits and
					// is attached to the next run that has text, and then it is cleared.
					if (instr != null) {
						mailMerge = getShapeMailMergeDetails(instr);
					} else if (textProps != null) {
						if (mailMerge != null)
							textProps.put("mminfo", mailMerge);
						textArray.put(textProps);
						mailMerge = null;
					}
				} else if (o instanceof CTSimpleField) {
					CTSimpleField simpleField = (CTSimpleField) o;
					String instr = simpleField.getInstr();
					JSONObject simpleMailMerge = getShapeMailMergeDetails(instr);
					JSONObject textProps = null;
					List<CTR> ctrList = simpleField.getRList();
					int ctrCount = ctrList.size();
					for (int i = 0; i < ctrCount; i++) {
						CTR ctr = ctrList.get(i);
						textProps = processShapeRun(ctr, obj, paraStyle);
						if (textProps != null) {
							textProps.put("mminfo", simpleMailMerge);
							textArray.put(textProps);
						}
					}
				}  else if (o instanceof CTSdtRunImpl) {

					CTSdtRunImpl ctStandardRun = (CTSdtRunImpl) o;
					CTSdtContentRun stdContent = ctStandardRun.getSdtContent();

					List<CTR> stdRuns = stdContent.getRList();
					for (CTR run : stdRuns) {
						if (run.getRPr() == null && ppr != null
								&& ppr.getRPr() != null) {
							run.setRPr(CTRPr.Factory.parse(ppr.getRPr()
									.toString()));
						}
						String instr = XWPFRunHelper.getInstrText(run);
						JSONObject textProps = processShapeRun(run, obj, paraStyle);
						if (instr != null) {
							mailMerge = getShapeMailMergeDetails(instr);
						} else if (textProps != null) {
							if (mailMerge != null)
								textProps.put("mminfo", mailMerge);
							textArray.put(textProps);
							mailMerge = null;
						}
					}
				}

			}
			cursor.dispose();
			// A paragraph with no text still gets one default portion, so it is not dropped from
			// the shape.
			if (textArray.length() == 0){
				textArray.put(new JSONObject(ZWConversionUtil.defaultShapePortionObj));
			}
			
			// The alignment and spacing strings are spliced unquoted into fixed JSON text, which
			// repeats the same default font, fill and stroke under both style and unmerged.style.
			JSONObject paras = new JSONObject("{\"portions\":" + textArray.toString() +
					",\"style\":{\"halign\":"+ paraAlign+",\"level\":1,\"margin\":{\"left\":0},"+
					"\"dir\":\"LTR\",\"defPrProps\":{\"font\":{\"fontFamily\":{\"name\":\"Calibri\"},\"ref\":\"MINOR\"},"+
					"\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":{\"0\":0,\"1\":0,\"2\":0}}}}"+
					",\"size\":18,\"stroke\":{\"type\":\"SOLID\",\"width\":2.6666667,\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\""+
					":{\"type\":\"CUSTOM\",\"tweaks\":{\"shade\":0.5},\"rgb\":[56,93,138]}}},\"captype\":\"FLAT\"}},\"spacing\":{\"line\":{\"type\""+
					":\"PERCENT\",\"percent\":"+ paraSpacing+"}},\"listStyle\":{\"bullet\":{\"type\":\"NONE\",\"status\":\"disabled\"}}},"+
					"\"unmerged\":{\"style\":{\"halign\":"+ paraAlign+",\"level\":1,\"margin\":{\"left\":0},\"dir\":\"LTR\","+
					"\"defPrProps\":{\"font\":{\"fontFamily\":{\"name\":\"Calibri\"},\"ref\":\"MINOR\"},"+
					"\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\","+
					"\"rgb\":{\"0\":0,\"1\":0,\"2\":0}}}},\"size\":18,\"stroke\":{\"type\":\"SOLID\","+
					"\"width\":2.6666667,\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\","+
					"\"tweaks\":{\"shade\":0.5},\"rgb\":[56,93,138]}}},\"captype\":\"FLAT\"}},\"spacing\":{\"line\":{\"type\":\"PERCENT\",\"percent\":"
					+paraSpacing+"}}}},"+"\"listNum\":false}}" );				
			return paras;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception processing shape para", e);
			// On failure, null is returned, and processShapeTextNodes puts that result into
			// paraArray unchanged.
			return null;
		}
	}

	/**
	 * To process the runs in paragraph of shape.
	 * 
	 * @param run
	 * @param docxObj
	 * @param paraStyle
	 * @return
	 */
	public JSONObject processShapeRun(CTR run, DocxConverter docxObj,
			CTString paraStyle) {
		// Builds one text portion for a run, or returns null when the run has neither text nor a
		// symbol. Exceptions are logged and also give null.
		List<CTText> textList = run.getTList();
		List<CTDrawing> drawingList = run.getDrawingList();
		JSONObject runStyles = new JSONObject();
		try {
			// Only the first drawing in the run is sent to the converter's visitDrawing; this
			// happens whether or not the run yields a portion.
			if (drawingList != null && drawingList.size() != 0) {
				docxObj.visitDrawing(drawingList.get(0), null);
			}

			if ((textList != null && textList.size() != 0) || !run.getSymList().isEmpty()) {
				String shapeText = "";
				
				// Each text node is escaped through textValidation and then concatenated.
				for(CTText text : textList){
					shapeText += textValidation(text.getStringValue());
				}
				// The paragraph style's textFormat is the starting format, and the run's own
				// properties are laid over it below.
				if (paraStyle != null) {
					JSONObject paraFormat = pSettings.getStylesJSON()
							.optJSONObject(paraStyle.getVal());
					if (paraFormat != null && paraFormat.has("textFormat")) {
						runStyles = new JSONObject(
								paraFormat.optString("textFormat"));
					}
				}

				runStyles = ZWNodeFormats.getRunJSONFormat(run.getRPr(),
						runStyles, pSettings);
				
				// Without a font from the run, the paragraph style's textFormat ff is used, or the
				// default family when there is no paragraph style. A failed lookup is logged, and
				// an empty family is stored.
				if (!runStyles.has("ff")) {
					String fontFamily = "";
					try {
						if (paraStyle != null) {
							JSONObject styleval = pSettings.getStylesJSON()
									.optJSONObject(paraStyle.xgetVal().getStringValue());
							if (styleval.has("textFormat") && styleval.optJSONObject("textFormat").has("ff")) {
								fontFamily = styleval.getJSONObject("textFormat").optString("ff");
							}
						} else {
							fontFamily = pSettings.getDefaultFontFamily();
						}
					} catch (Exception e) {
						LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while setting shape's font family", e);
					}
					runStyles.put("ff", fontFamily);
				}
				
				// A symbol element replaces all the text with the first symbol's character and
				// forces the Symbol font; text that already has the Symbol font is mapped through
				// getCharFromUnicode instead.
				if (!run.getSymList().isEmpty()) {
					shapeText = ZWConversionUtil.visitSymbol((CTSymImpl) run.getSymList().get(0));
					runStyles.put("ff","Symbol");
				} else if(runStyles.optString("ff").equals("Symbol")) {
					shapeText = ZWConversionUtil.getCharFromUnicode(shapeText);
				}
				runStyles.put("text", shapeText);
				JSONObject textProps = ZWConversionUtil.createPortion(runStyles, pSettings);
				return textProps;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing shaperun", e);
		}
		return null;
	}

	/**
	 * To process the Text nodes in Shape.
	 * 
	 * @param shape
	 * @param obj
	 */
	private void processShapeTextNodes(CTShape shape, DocxConverter obj) {
		try {
			List<CTTextbox> list = shape.getTextboxList();
			// Only the first text box of the shape is read.
			if (list.size() > 0) {
				CTTxbxContent txtboxCont = list.get(0).getTxbxContent();
				if (txtboxCont != null) {
					paraArray = new JSONArray();
					// Text colors are added before the paragraphs are read, so the run formats
					// built below include them.
					processShapeContentColor(txtboxCont, shape);
					XmlCursor c = null;
					c = txtboxCont.newCursor();
					c.selectPath("child::*");
					while (c.toNextSelection()) {
						XmlObject o = c.getObject();
						// Block content controls are unwrapped, and each of their paragraphs is
						// converted like a direct paragraph.
						if (o instanceof CTSdtBlock) {
							CTSdtContentBlock sdtCont = ((CTSdtBlock) o)
									.getSdtContent();
							List<CTP> paraList = sdtCont.getPList();
							if (paraList != null) {
								for (CTP para : paraList) {
									paraArray.put(processShapePara(para, obj));
								}
							}
						} else if (o instanceof CTP) {
							paraArray.put(processShapePara((CTP) o, obj));
						} else if (o instanceof CTTbl) {
							CTTbl tbl = (CTTbl) o;
							XWPFTable table = null;
							if (obj.currentHeader!=null)
								table = new XWPFTable(tbl, obj.currentHeader);
							else if(obj.currentFooter!=null)
								table = new XWPFTable(tbl, obj.currentFooter);
							else
								table = new XWPFTable(tbl, obj.document);
							obj.visitTable(table, 0, null);
						}
					}
					c.dispose();
					// A text box with no paragraphs still gets one default paragraph.
					if (paraArray.length() == 0) {
						paraArray.put(ZWConversionUtil.getDefaultShapeParaObj());
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in get shape text and property", e);
		}
	}

	/**
	 * Gives runs without a color of their own a black or white text color,
	 * depending on the brightness of the shape's fill.
	 * 
	 * @param txtboxCont
	 * @param shape
	 */
	public void processShapeContentColor(CTTxbxContent txtboxCont, CTShape shape) {
		XmlCursor cursor = null;
		cursor = txtboxCont.newCursor();
		// The XPath finds every w:r at any depth, including runs inside nested content controls
		// and tables.
		cursor.selectPath("declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' .//w:r");
		while (cursor.toNextSelection()) {
			XmlObject object = cursor.getObject();
			if (object instanceof CTR) {
				CTR runFormat = (CTR) object;
				// A run without rPr gets an empty one, so every run ends up with an rPr even when
				// no color is added.
				CTRPr rPr = runFormat.isSetRPr() ? runFormat.getRPr() : runFormat.addNewRPr();
				if (rPr.getColorList().size() <= 0) {
					// A color is added only when the shape is filled and has a fill color other
					// than "none"; runs that already have a color are left as they are.
					if (PoiUtil.getBooleanValForSTTrueFalse(shape.getFilled()) 
							&& shape.isSetFillcolor()
							&& !shape.getFillcolor().equals("none")) {
						String fillValue = shape.getFillcolor();
						String fillConvertColor = hexToRgb(fillValue);
						fillConvertColor = fillConvertColor.replace("[", "").replace("]", "");
						String[] rgb = fillConvertColor.split(",");
						// Brightness is the weighted sum divided by 1000 with integer division.
						// Red [255,0,0] gives 76245 / 1000 = 76, so the text is white; yellow
						// [255,255,0] gives 225930 / 1000 = 225, so the text is black. A fill that
						// hexToRgb turns into "NOFILL" throws here, and processShapeTextNodes logs
						// the exception.
						int brightness = Math.round(((Integer.valueOf(rgb[0]) * 299) + (Integer.valueOf(rgb[1]) * 587) + (Integer.valueOf(rgb[2]) * 114)) / 1000);
						String textColour = (brightness > 125) ? "000000" : "FFFFFF";
						CTColor color = rPr.addNewColor();
						color.setVal(textColour);
					}
				}
			}
		}
		cursor.dispose();
	}

	/**
	 * To set the styles
	 * 
	 * @param shapeType
	 * @return
	 */
	public JSONObject setJsonShapeStyle(String shapeType) {
		JSONObject props = null;
		JSONObject mainJson = new JSONObject();
		// A line becomes a CONNECTOR whose transform, preset geometry, fixed light fill and stroke
		// are assembled as JSON text from the fields.
		if ("LINE".equals(shapeType)) {
			try {
				// Only the literal "0" set for a line with no weight is raised to 1.
				if ("0".equals(strokeWeight)) {
					strokeWeight = "1";
				}
				String lineProps = "{\"transform\":{" +
						"\"fliph\": "+shapeFlipH+"," +
						"\"flipv\": "+shapeFlipV+"," +
						"\"dim\":{\"width\":"+shapeWidth+",\"height\":"+shapeHeight+"}," +
						"\"pos\":{\"left\":"+shapeLeft+",\"top\":"+shapeTop+",\"zindex\":1},\"rotate\":0},"+
						"\"geom\":{\"type\":\"PRESET\",\"preset\":{\"type\":\""+shapeType+"\"}},"+
						"\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":[225,225,225]}}},"+
						"\"stroke\":{\"type\":\"SOLID\",\"captype\":\"FLAT\",\"jointype\":\"ROUND\",\"width\":"+strokeWeight+"," +
						"\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":"+strokeColor+"}}}";
				// Arrow ends are appended inside the stroke object, and the closing "}}" then ends
				// the stroke and props objects.
				if(hasTailEnd){
					lineProps += ",\"tailend\":{\"type\":\"OPEN\",\"width\":\"MEDIUM\",\"height\":\"MEDIUM\"}";
				}
				if(hasHeadEnd){
					lineProps += ",\"headend\":{\"type\":\"OPEN\",\"width\":\"MEDIUM\",\"height\":\"MEDIUM\"}";
				}
				lineProps += "}}";
				props = new JSONObject(lineProps);

				mainJson.put("props", props);
				mainJson.put("type", "CONNECTOR");

			} catch (JSONException e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setJsonShapeStyle in Line prop", e);
				return null;
			}
		} else {
			// The text body wraps paraArray with one column, zero insets and no autofit; the
			// vAlign value is spliced in unquoted.
			try {
				JSONObject textBody = new JSONObject("{\"paras\":"
						+ paraArray.toString()
						+ ",\"props\":{\"column\":{\"num\":1,\"gap\":0},\"valign\":"+vAlign+","
								+ "\"inset\":{\"left\":0,\"right\":0,\"top\":0,\"bottom\":0},"
								+ "\"autoFit\":{\"type\":\"NONE\"},\"wrap\":\"NONE\"},"
								+ "\"id\":\"textcontainer\",\"element\":\"\"},");

				JSONObject properties = new JSONObject();
				properties.put("height", shapeHeight);
				properties.put("width", shapeWidth);
				properties.put("left", shapeLeft);
				properties.put("top", shapeTop);
				properties.put("type", shapeType);
				properties.put("rotation", shapeRotation);
				properties.put("sColor", strokeColor);
				properties.put("sWidth", strokeWeight);
				properties.put("sStyle", strokeStyl);
				properties.put("strokeFillType", strokeFillType);
				properties.put("alpha", alpha);
				properties.put("fliph", shapeFlipH);
				properties.put("flipv", shapeFlipV);				
				// An image fill writes the picture bytes through the settings' document bean, and
				// stores the returned URL and the rId instead of a fill color.
				if (shapeRId != null && pictureData != null) {
					String shapeImgUrl = pSettings.getZdocBean().writeImage(pictureData.getData(), pictureData.getFileName());
					properties.put("imageUrl", shapeImgUrl);
					properties.put("name", shapeRId);
				} else {
					// A shape with a textpath gets no fill, and a shape with neither fillcolor nor
					// filled set gets white.
					if (ctshape.getTextpathList().size()>0) {
						shapeFillColor = "NOFILL";
					}
					if(!ctshape.isSetFillcolor() && !ctshape.isSetFilled()){
						shapeFillColor = "[255,255,255]";
					}
					properties.put("fillColor", shapeFillColor);
				}

				props = ZWConversionUtil.constructShapeProps(properties);

				// Effects are read only when a fallback exists; a failure is logged and leaves
				// props without effects.
				if (fallBackObj != null) {
					try {

						XmlObject shadowEffects = xpath.getObject(fallBackObj,"a:outerShdw","a='http://schemas.openxmlformats.org/drawingml/2006/main'");
						JSONObject shdowProperty = new JSONObject();
						if (shadowEffects != null) {
							CTOuterShadowEffect shpShadowEff = CTOuterShadowEffect.Factory.parse(shadowEffects.toString());
							
							// The direction is divided by 60000; for example, 2700000 gives 45.
							double shadowRadius = ConvertUtil.emu2Pixels(shpShadowEff.getDist());
							int shadowAngle = shpShadowEff.getDir()/60000; // Angle will be in 60000th of degrees
							CTPresetColor prstColor = null;
							CTSRgbColor srgbColor = null;
							// The shadow color comes from a preset name (through hexToRgb) or from
							// an sRGB value; other color kinds are logged and black is used. An
							// alpha value of 50000 gives an opacity of 0.5, and the blur is always
							// 4.
							if(shpShadowEff != null) {
								String color = "[0,0,0]";
								double ShadowOpacity = 0.0;
								
								if(shpShadowEff.getPrstClr() != null ){
									prstColor = shpShadowEff.getPrstClr();
									color = hexToRgb(prstColor.getVal().toString());
									if(shpShadowEff.getPrstClr() != null && shpShadowEff.getPrstClr().getAlphaList() != null && shpShadowEff.getPrstClr().getAlphaList().size() > 0){
										CTPositiveFixedPercentage alpha = shpShadowEff.getPrstClr().getAlphaList().get(0);
										ShadowOpacity =	Double.parseDouble(alpha.getVal()+"")/100000;  // PositiveFixedPercentage will be in 1000th of percent 
									}
								} else if(shpShadowEff.getSrgbClr() != null){
									srgbColor = shpShadowEff.getSrgbClr();
									color = ConvertUtil.srgbClrToRgb(srgbColor);
									color = color.replace("rgb(", "[");
									color = color.replace(")", "]");
									if(shpShadowEff.getSrgbClr() != null && shpShadowEff.getSrgbClr().getAlphaList() != null && shpShadowEff.getSrgbClr().getAlphaList().size() > 0){
										CTPositiveFixedPercentage alpha = shpShadowEff.getSrgbClr().getAlphaList().get(0);
										ShadowOpacity =	Double.parseDouble(alpha.getVal()+"")/100000;  // PositiveFixedPercentage will be in 1000th of percent 
									}
								} else{
									LOGGER.log(Level.WARNING, "Error! Shape Shadow Color Object Missing:: CTSystemColor : {0}, CTScRgbColor : {1}, CTHslColor : {2}, CTSchemeColor : {3}", new Object[]{shpShadowEff.getSysClr(), shpShadowEff.getScrgbClr(), shpShadowEff.getHslClr(), shpShadowEff.getSchemeClr()});
								}
								
								JSONObject shadowProp = new JSONObject("{\"type\":\"OUTER\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":"+color+",\"tweaks\":{\"alpha\":"+ShadowOpacity+"}},"+
																	   "\"distance\":{\"radius\":"+shadowRadius+",\"angle\":"+ shadowAngle +"},\"preset\":\"PRESET1\",\"blur\":{\"radius\":4}}");
								shdowProperty.put("shadow", shadowProp);
							}
						}
						
						XmlObject effects = xpath.getObject(fallBackObj,"a:reflection","a='http://schemas.openxmlformats.org/drawingml/2006/main'");
						if (effects != null) {
							CTReflectionEffect shpReflectionEff = CTReflectionEffect.Factory.parse(effects.toString());
							// For example, a distance of 38100 gives 3, an stA of 52000 gives 52,
							// and an endPos of 35000 gives 35.
							int distance = (int) (shpReflectionEff.getDist()/12700L); // EMUs to points
							int opacity = ((Integer) shpReflectionEff.getStA()).intValue()/1000; // Opacity is in 1000th of percent
							int endPos = ((Integer) shpReflectionEff.getEndPos()).intValue()/1000; // End position is in 1000th of percent
							
							JSONObject reflectionProp = new JSONObject("{\"distance\":{\"radius\":"+distance+"},\"pos\":{end:"+endPos+"},\"alpha\":{\"st\":"+opacity+"}}");
							shdowProperty.put("reflection", reflectionProp);
						}
						// Effects are attached even when neither a shadow nor a reflection was
						// found, in which case the object is empty.
						props.put("effects", shdowProperty);
					}catch (Exception e){
						LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing shadows and reflections", e);
					}
				}

				mainJson.put("textBody", textBody);
				mainJson.put("props", props);
				mainJson.put("type", "SHAPE");
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setJsonShapeStyle in Shape prop", e);
				// A failed build returns null, and getJSONShapeStyles then returns null for the
				// whole shape.
				return null;
			}
		}
		return mainJson;
	}

	/**
	 * Maps a shape's id text to a preset name through an ordered chain of checks, so the first
	 * match wins; an id that matches nothing gives RECT. Some names are compared exactly (such as
	 * "Diamond 10"), others by substring. The id must not be null.
	 */
	public static String getShapeType(String id) {
		String type = "RECT";
		if (id.contains("Cube")) {
			type = "CUBE";
		} else if (id.contains("Flowchart: Magnetic Disk")) {
			type = "CAN";
		} else if (id.equals("Oval Callout 18")) {
			type = "OVAL_CALLOUT";
		} else if (id.equals("Rectangular Callout 16")) {
			type = "RECTANGULAR_CALLOUT";
		} else if (id.equals("Vertical Scroll 22")) {
			type = "VERTICAL_SCROLL";
		} else if (id.equals("Right Triangle 14")) {
			type = "RIGHT_TRIANGLE";
		} else if (id.contains("5-Point Star")) {
			type = "FIVE_POINT_STAR";
		} else if (id.equals("Left-Right Arrow 12")) {
			type = "LEFT_RIGHT_ARROW";
		} else if (id.equals("Right Arrow 11")) {
			type = "RIGHT_ARROW";
		} else if (id.equals("Diamond 10")) {
			type = "DIAMOND";
		} else if (id.contains("Elbow Connector")) {
			type = "ELBOW_CONNECTOR3";
		} else if (id.equals("Rectangle")) {
			type = "RECT";
		}

		else if (id.contains("Rounded Rectangle")) {
			type = "ROUND_RECT";
		} else if (id.contains("Straight Arrow Connector")) {
			type = "LINE";
		} else if (id.contains("Straight Connector")) {
			type = "LINE";
		}

		else if (id.contains("Right Brace")) {
			type = "RIGHT_BRACE";
		} else if (id.contains("Left Brace")) {
			type = "LEFT_BRACE";
		} else if (id.contains("Left Bracket")) {
			type = "LEFT_BRACKET";
		} else if (id.contains("Right Bracket")) {
			type = "RIGHT_BRACKET";
		} else if (id.contains("Double Brace")) {
			type = "DOUBLE_BRACE";
		} else if (id.contains("Double Bracket")) {
			type = "DOUBLE_BRACKET";
		} else if (id.contains("Block Arc")) {
			type = "BLOCK_ARC";
		} else if (id.contains("Arc")) {
			type = "ARC";
		} else if (id.contains("Cloud") && !id.contains("Cloud Callout")) {
			type = "CLOUD";
		} else if (id.contains("Moon")) {
			type = "MOON";
		} else if (id.contains("Sun")) {
			type = "SUN";
		} else if (id.contains("Lightning Bolt")) {
			type = "LIGHTNING_BOLT";
		} else if (id.contains("Heart")) {
			type = "HEART";
		} else if (id.contains("Smiley Face")) {
			type = "SMILEY";
		} else if (id.contains("Folded Corner")) {
			type = "FOLDED_CORNER";
		} else if (id.contains("\"No\" Symbol")) {
			type = "NO_SYMBOL";
		} else if (id.contains("Donut")) {
			type = "DONUT";
		} else if (id.contains("Bevel")) {
			type = "BEVEL";
		} else if (id.contains("Cube")) {
			type = "CUBE";
		} else if (id.contains("Can")) {
			type = "CAN";
		} else if (id.contains("Plaque")) {
			type = "PLAQUE";
		} else if (id.contains("Cross")) {
			type = "CROSS";
		} else if (id.contains("Diagonal Stripe")) {
			type = "DIAGONAL_STRIPE";
		} else if (id.contains("L-Shape")) {
			type = "LSHAPE";
		} else if (id.contains("Half Frame")) {
			type = "HALF_FRAME";
		} else if (id.contains("Frame")) {
			type = "FRAME";
		} else if (id.contains("Teardrop")) {
			type = "TEARDROP";
		} else if (id.contains("Chord")) {
			type = "CHORD";
		} else if (id.contains("Pie")) {
			type = "PIE";
		}

		else if (id.contains("Decagon")) {
			type = "DECAGON";
		} else if (id.contains("Octagon")) {
			type = "OCTAGON";
		} else if (id.contains("Heptagon")) {
			type = "HEPTAGON";
		} else if (id.contains("Hexagon")) {
			type = "HEXAGON";
		} else if (id.contains("Regular Pentagon")) {
			type = "PENTAGON";
		} else if (id.contains("Diamond")) {
			type = "DIAMOND";
		} else if (id.contains("Trapezoid")) {
			type = "TRAPEZOID";
		} else if (id.contains("Parallelogram")) {
			type = "PARALLELOGRAM";
		} else if (id.contains("Right Triangle")) {
			type = "RIGHT_TRIANGLE";
		} else if (id.contains("Isosceles Triangle")) {
			type = "ISOSCELES_TRIANGLE";
		} else if (id.contains("Oval") && !id.contains("Oval Callout")) {
			type = "OVAL";
		} else if (id.contains("Text Box")) {
			type = "RECT";
		}

		// Connector
		else if (id.contains("Curved Connector")) {
			type = "CURVED_CONNECTOR3";
		}

		// round and snip rectangles
		else if (id.contains("Round Diagonal Corner Rectangle")) {
			type = "ROUND_DIAGONAL_RECT";
		} else if (id.contains("Round Same Side Corner Rectangle")) {
			type = "ROUND_SAMESIDE_RECT";
		} else if (id.contains("Round Single Corner Rectangle") && !id.contains("Snip and Round Single Corner Rectangle")) {
			type = "ROUND_SINGLE_RECT";
		} else if (id.contains("Snip and Round Single Corner Rectangle")) {
			type = "SNIP_ROUND_SINGLE_RECT";
		} else if (id.contains("Snip Diagonal Corner Rectangle")) {
			type = "SNIP_DIAGONAL_RECT";
		} else if (id.contains("Snip Same Side Corner Rectangle")) {
			type = "SNIP_SAMESIDE_RECT";
		} else if (id.contains("Snip Single Corner Rectangle")) {
			type = "SNIP_SINGLE_RECT";
		}

		else if (id.contains("Direct Access Storage")) {
			type = "DIRECT_ACCESS_STORAGE";
		} else if (id.contains("Display")) {
			type = "DISPLAY";
		} else if (id.contains("Magnetic Disk")) {
			type = "MAGNETIC_DISK";
		} else if (id.contains("Sequential Access Storage")) {
			type = "SEQUENTIAL_ACCESS_STORAGE";
		} else if (id.contains("Delay")) {
			type = "DELAY";
		} else if (id.contains("Stored Data")) {
			type = "STORED_DATA";
		} else if (id.contains("Merge")) {
			type = "MERGE";
		} else if (id.contains("Extract")) {
			type = "EXTRACT";
		} else if (id.contains("Sort")) {
			type = "SORT";
		} else if (id.contains("Collate")) {
			type = "COLLATE";
		} else if (id.contains("Flowchart: Or")) {
			type = "OR";
		} else if (id.contains("Summing Junction")) {
			type = "SUMMING_JUNCTION";
		} else if (id.contains("Punched Tape")) {
			type = "PUNCHED_TAPE";
		} else if (id.contains("Flowchart: Card")) {
			type = "PUNCHED_CARD";
		} else if (id.contains("Off-page Connector")) {
			type = "OFFPAGE_CONNECTOR";
		} else if (id.contains("Flowchart: Connector")) {
			type = "FLOWCHART_CONNECTOR";
		}

		// arrows
		else if (id.contains("Quad Arrow Callout")) {
			// Compound arrow names are checked before the plain direction names below; for
			// example, "Right Arrow Callout 2" becomes RIGHT_ARROW_CALLOUT, not RIGHT_ARROW.
			type = "QUAD_ARROW_CALLOUT";
		} else if (id.contains("Circular Arrow")) {
			type = "CURVED_DOWN_ARROW";
		} else if (id.contains("Left-Right Arrow Callout")) {
			type = "LEFT_RIGHT_ARROW_CALLOUT";
		} else if (id.contains("Up Arrow Callout")) {
			type = "UP_ARROW_CALLOUT";
		} else if (id.contains("Left Arrow Callout")) {
			type = "LEFT_ARROW_CALLOUT";
		} else if (id.contains("Down Arrow Callout")) {
			type = "DOWN_ARROW_CALLOUT";
		} else if (id.contains("Right Arrow Callout")) {
			type = "RIGHT_ARROW_CALLOUT";
		} else if (id.contains("Chevron")) {
			type = "CHEVRON";
		} else if (id.contains("Pentagon")) {
			// Reached only for ids without "Regular Pentagon", which was matched earlier as
			// PENTAGON.
			type = "PENTAGON_ARROW";
		} else if (id.contains("Notched Right Arrow")) {
			type = "NOTCHED_RIGHT_ARROW";
		} else if (id.contains("Striped Right Arrow")) {
			type = "STRIPED_RIGHT_ARROW";
		} else if (id.contains("Curved Down Arrow")) {
			type = "CURVED_DOWN_ARROW";
		} else if (id.contains("Curved Up Arrow")) {
			type = "CURVED_UP_ARROW";
		} else if (id.contains("Curved Left Arrow")) {
			type = "CURVED_LEFT_ARROW";
		} else if (id.contains("Curved Right Arrow")) {
			type = "CURVED_RIGHT_ARROW";
		} else if (id.contains("Bent-Up Arrow")) {
			type = "BENT_UP_ARROW";
		} else if (id.contains("Left-Up Arrow")) {
			type = "LEFT_UP_ARROW";
		} else if (id.contains("U-Turn Arrow")) {
			type = "U_TURN_ARROW";
		} else if (id.contains("Bent Arrow")) {
			type = "BENT_ARROW";
		} else if (id.contains("Left-Right-Up Arrow")) {
			type = "LEFT_RIGHT_UP_ARROW";
		} else if (id.contains("Quad Arrow")) {
			type = "QUAD_ARROW";
		} else if (id.contains("Up-Down Arrow")) {
			type = "UP_DOWN_ARROW";
		} else if (id.contains("Left-Right Arrow")) {
			type = "LEFT_RIGHT_ARROW";
		}

		else if (id.contains("Down Arrow")) {
			type = "DOWN_ARROW";
		} else if (id.contains("Up Arrow")) {
			type = "UP_ARROW";
		} else if (id.contains("Left Arrow")) {
			type = "LEFT_ARROW";
		} else if (id.contains("Right Arrow")) {
			type = "RIGHT_ARROW";
		}

		// CALLOUT
		else if (id.contains("Line Callout 3 (Border and Accent Bar)")) {
			type = "ACCENT_BORDER_CALLOUT3";
		} else if (id.contains("Line Callout 2 (Border and Accent Bar)")) {
			type = "ACCENT_BORDER_CALLOUT2";
		} else if (id.contains("Line Callout 1 (Border and Accent Bar)")) {
			type = "ACCENT_BORDER_CALLOUT1";
		} else if (id.contains("Line Callout 3 (No Border)")) {
			type = "BORDER_CALLOUT3";
		} else if (id.contains("Line Callout 2 (No Border)")) {
			type = "BORDER_CALLOUT2";
		} else if (id.contains("Line Callout 1 (No Border)")) {
			type = "BORDER_CALLOUT1";
		} else if (id.contains("Line Callout 3 (Accent Bar)")) {
			type = "ACCENT_CALLOUT3";
		} else if (id.contains("Line Callout 2 (Accent Bar)")) {
			type = "ACCENT_CALLOUT2";
		} else if (id.contains("Line Callout 1 (Accent Bar)")) {
			type = "ACCENT_CALLOUT1";
		} else if (id.contains("Line Callout 3")) {
			type = "CALLOUT3";
		} else if (id.contains("Line Callout 2")) {
			type = "CALLOUT2";
		} else if (id.contains("Line Callout 1")) {
			type = "CALLOUT1";
		} else if (id.contains("Cloud Callout")) {
			type = "CLOUD_CALLOUT";
		} else if (id.contains("Oval Callout")) {
			type = "OVAL_CALLOUT";
		} else if (id.contains("Rounded Rectangular Callout")) {
			type = "ROUNDED_RECTANGULAR_CALLOUT";
		} else if (id.contains("Rectangular Callout")) {
			type = "RECTANGULAR_CALLOUT";
		}

		// Equation
		else if (id.contains("Not Equal")) {
			// "Not Equal" must come before "Equal", which it contains.
			type = "NOT_EQUAL";
		} else if (id.contains("Equal")) {
			type = "EQUAL";
		} else if (id.contains("Division")) {
			type = "DIVIDE";
		} else if (id.contains("Multiply")) {
			type = "MULTIPLY";
		} else if (id.contains("Minus")) {
			type = "MINUS";
		} else if (id.contains("Plus")) {
			type = "PLUS";
		}

		// Wave and scroll
		else if (id.contains("Double Wave")) {
			type = "DOUBLE_WAVE";
		} else if (id.contains("Wave")) {
			type = "WAVE";
		} else if (id.contains("Horizontal Scroll")) {
			type = "HORIZONTAL_SCROLL";
		} else if (id.contains("Vertical Scroll")) {
			type = "VERTICAL_SCROLL";
		}

		// ribbon
		else if (id.contains("Curved Up Ribbon")) {
			type = "CURVED_UP_RIBBON";
		} else if (id.contains("Curved Down Ribbon")) {
			type = "CURVED_DOWN_RIBBON";
		} else if (id.contains("Up Ribbon")) {
			type = "UP_RIBBON";
		} else if (id.contains("Down Ribbon")) {
			type = "DOWN_RIBBON";
		}

		// star
		else if (id.contains("32-Point Star")) {
			// Larger point counts come first, so "16-Point Star" is not caught by the "6-Point
			// Star" check.
			type = "THIRTY_TWO_POINT_STAR";
		} else if (id.contains("24-Point Star")) {
			type = "TWENTY_FOUR_POINT_STAR";
		} else if (id.contains("16-Point Star")) {
			type = "SIXTEEN_POINT_STAR";
		} else if (id.contains("12-Point Star")) {
			type = "TWELVE_POINT_STAR";
		} else if (id.contains("10-Point Star")) {
			type = "TEN_POINT_STAR";
		} else if (id.contains("8-Point Star")) {
			type = "EIGHT_POINT_STAR";
		} else if (id.contains("7-Point Star")) {
			type = "SEVEN_POINT_STAR";
		} else if (id.contains("6-Point Star")) {
			type = "SIX_POINT_STAR";
		} else if (id.contains("5-Point Star")) {
			type = "FIVE_POINT_STAR";
		} else if (id.contains("4-Point Star")) {
			type = "FOUR_POINT_STAR";
		}

		// explosion
		else if (id.contains("Explosion 2")) {
			type = "EXPLOSION2";
		} else if (id.contains("Explosion 1")) {
			type = "EXPLOSION1";
		}

		// flowChart
		else if (id.contains("Flowchart: Process")) {
			type = "RECT";
		} else if (id.contains("Flowchart: Alternate Process")) {
			type = "ROUND_RECT";
		} else if (id.contains("Flowchart: Decision")) {
			type = "DECISION";
		} else if (id.contains("Flowchart: Data")) {
			type = "DATA";
		} else if (id.contains("Flowchart: Predefined Process")) {
			type = "PREDEFINED_PROCESS";
		} else if (id.contains("Flowchart: Internal Storage")) {
			type = "INTERNAL_STORAGE";
		} else if (id.contains("Flowchart: Document")) {
			type = "FLOWCHART_DOCUMENT";
		} else if (id.contains("Flowchart: Multidocument")) {
			type = "MULTI_DOCUMENT";
		} else if (id.contains("Flowchart: Terminator")) {
			type = "TERMINATOR";
		} else if (id.contains("Flowchart: Manual Input")) {
			type = "MANUAL_INPUT";
		} else if (id.contains("Flowchart: Preparation")) {
			type = "PREPARATION";
		} else if (id.contains("Flowchart: Manual Operation")) {
			type = "MANUAL_OPERATION";
		} else if (id.contains("Connector")) {
			type = "CONNECTOR";
		} else if (id.contains("Freeform")) {
			type = "CUSTOM";
		} else if (id.contains("Graphic")) {
			type = "CUSTOM";
		}

		return type;
	}

	/**
	 * Converts a VML length to pixel text. Values with "pt" or "in" go through convertToPixels,
	 * and "px" is stripped. Bare numbers use emu2Pixels for freeforms, twipsToPixel when a
	 * coordsize exists, and lcsToPixel otherwise. A failure gives "20". The result is normalized
	 * through Double, so "15px" becomes "15.0".
	 */
	private String getShapeAttributeValue(String value, String coordsize,
			boolean isFreeForm) {
		try {
			if (value.indexOf("pt") == -1 && value.indexOf("in") == -1) {
				if (value.indexOf("px") != -1)
					value = value.replace("px", "");

				else if (isFreeForm)
					value = ConvertUtil.emu2Pixels(Double.parseDouble(value))
							+ "";
				else if (coordsize != null) {
					value = ConvertUtil.twipsToPixel(value) + "";
				} else
					value = ConvertUtil.lcsToPixel(value) + "";
			} else {
				value = ConvertUtil.convertToPixels(value) + "";
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::exception occured while getting shape attribute value :::"+value, e);
			value = "20";
		}
		return new Double(value) + "";
	}

	/**
	 * Returns null for a null instruction. Otherwise the parsed merge info is also stored in
	 * mailMergeInfo under its display_name, so a repeated name overwrites the earlier entry.
	 */
	private JSONObject getShapeMailMergeDetails(String inStr) {
		JSONObject mailMerge = null;
		try {
			if (inStr != null) {
				mailMerge = PoiUtil.getMailMergeInfoForShape(inStr);
				if (mailMerge != null)
					mailMergeInfo.put(mailMerge.optString("display_name"),mailMerge);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while pushing shape mail merge details", e);
		}
		return mailMerge;
	}

	/**
	 * Returns (page height − shape height) / 2 − top margin; for example, (1056 − 256) / 2 − 96 =
	 * 304. If the first step fails it returns 0, and if only the margin step fails it returns the
	 * centered value.
	 */
	private double calculateTopRelativeToPage(String shapeHt, String pageHeight) {
		double newTop = 0;
		try {
			newTop = (ConvertUtil.convertToPixels(pageHeight) - Double
					.parseDouble(shapeHt)) / 2;
			newTop = newTop
					- ConvertUtil.convertToPixels(pSettings.getFromDocumentBodyFormats("mt"));
		} catch (Exception e) {
		}
		return newTop;
	}

	/**
	 * Returns (page width − shape width) / 2 − left margin, with the same fallbacks as the
	 * vertical version.
	 */
	private double calculateLeftRelativeToPage(String shapeWid, String pageWidth) {
		double newLeft = 0;
		try {
			newLeft = (ConvertUtil.convertToPixels(pageWidth) - Double
					.parseDouble(shapeWid)) / 2;
			newLeft = newLeft
					- ConvertUtil.convertToPixels(pSettings.getFromDocumentBodyFormats("ml"));
		} catch (Exception e) {
		}
		return newLeft;
	}

	/**
	 * Escapes text before it goes into JSON: backslashes are doubled, double quotes get a
	 * backslash, and single quotes are doubled; for example, a"b'c becomes a\"b''c.
	 */
	private String textValidation(String text){
		if (text.contains("\\")) {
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
	
	/**
	 * Steps run in order: fill opacity, arrows, style, type, image, fill, stroke, lock and, last
	 * of all, text. Every step writes shared fields that setJsonShapeStyle reads afterward.
	 */
	private void processShape(CTShape shape, String shapeId, DocxConverter docxObj, boolean isChildShape){
		List<CTFill>  fillList = shape.getFillList();
		
		// Every fill with an opacity is processed, so the last one wins. A value with "f" has its
		// number divided by 65418 and subtracted from 1; the continue skips the decimal formula
		// for it. "0.25" gives 0.75, and unparseable text gives 0.
		for (CTFill fill : fillList){
			if(fill.getOpacity() != null){
				String opacity = fill.getOpacity();
				try{
					if(opacity.indexOf('f')!=-1){
						alpha = 1-(Double.parseDouble(opacity.replaceAll("f", ""))/65418);
						continue;
					}
					alpha = 1 - Double.parseDouble(opacity);
				} catch(Exception e){
					alpha = 0;
				}
			}
		}
		
		// Only the first stroke decides the arrow ends.
		if(shape.getStrokeList().size()>0){
			CTStroke stroke = shape.getStrokeList().get(0);
			if(stroke.getEndarrow()!=null){
				hasTailEnd = true;
			}
			if(stroke.getStartarrow()!=null){
				hasHeadEnd = true;
			}
		}
		if (shape.isSetStyle()) {
			String shapeStyle = shape.getStyle();
			// The freeform flag changes how getShapeStyle and getShapeAttributeValue convert bare
			// numbers.
			boolean isFreeform = shapeId != null && shapeId.contains("Freeform");
			getShapeStyle(shapeStyle, shape.getCoordsize(), isChildShape,
					isFreeform);
		}

		if (shapeId != null && shapeId.length() > 0 && shapeId.startsWith("_x0000_t")) {
			String sType = shape.getId();
			shapeType = sType.replaceAll("#_x0000_t", "");
			// A type that is a single digit after removing "#_x0000_t" is parsed directly.
			// Otherwise letters, '#' and '_' are stripped from the whole value; for example,
			// "#_x0000_t202" gives "0000202", which is 202, and "_x0000_t75" gives 75. The number
			// is then mapped by ZWConversionUtil.getShapeType.
			int shapeInt = Integer.parseInt(sType.replaceAll("#_x0000_t", "")
					.matches("[0-9]") ? shapeType : sType.replaceAll(
					"[A-Za-z#_]", ""));
			shapeType = ZWConversionUtil.getShapeType(shapeInt);
		} else if (shape.getType() != null
				&& shape.getType().startsWith("#_x0000_t")) {
			String sType = shape.getType();
			shapeType = sType.replaceAll("#_x0000_t", "");
			int shapeInt = Integer.parseInt(sType.replaceAll("#_x0000_t", "")
					.matches("[0-9]") ? shapeType : sType.replaceAll(
					"[A-Za-z#_]", ""));
			shapeType = ZWConversionUtil.getShapeType(shapeInt);
		} else {
			// The name is used when there is no numeric type; a null id throws here, and
			// getJSONShapeStyles then returns null.
			shapeType = getShapeType(shapeId);
		}

		CTImageData imageData = null;
		try {
			List<CTImageData> imageDataList = shape.getImagedataList();
			if (imageDataList != null && imageDataList.size() > 0)
				imageData = imageDataList.get(0);
		} catch (Exception e) {
			LOGGER.info("Exception while reading imagedata ::: "+e);
		}
		
		// The first fill's relationship id takes priority; the image data's id is used only when
		// the fill gave none.
		if(shape.getFillList() != null
				&& shape.getFillList().size()>0){
			shapeRId = shape.getFillList().get(0).getId2();
		}
		
		if (imageData != null) {
			if (shapeRId == null) {
				shapeRId = imageData.getId2();
			}
			// if isset Gain & Black Level, set the fillOpacity alpha as "0.6.
			if(imageData.isSetGain() && imageData.isSetBlacklevel()){
				alpha  = 0.60;
			}
		}
		// The picture is looked up in the main document first, then in the current header, then in
		// the current footer.
		if (shapeRId != null) {
			pictureData = document.getPictureDataByID(shapeRId);
			if(pictureData == null && docxObj.currentHeader!=null){
				pictureData = docxObj.currentHeader.getPictureDataByID(shapeRId);
			}
			if(pictureData == null && docxObj.currentFooter!=null){
				pictureData = docxObj.currentFooter.getPictureDataByID(shapeRId);
			}
		}
		// Filled codes 2 and 4 give NOFILL. When filled is unset, the fillcolor is used if
		// present; otherwise NOFILL remains until setJsonShapeStyle applies its white default.
		STTrueFalse.Enum isShapeFilled = shape.getFilled();
		if (isShapeFilled != null) {
			int value = isShapeFilled.intValue();
			// if false then invisible
			if (value == 4 || value == 2)
				shapeFillColor = "NOFILL";
			else {
				if (shape.getFillcolor() != null) {
					shapeFillColor = hexToRgb(shape.getFillcolor());
				}
			}
		} else {
			if(shape.isSetFillcolor()){
				String fillValue = shape.getFillcolor();
				String fillConvertColor = hexToRgb(fillValue);
				shapeFillColor = fillConvertColor;
			}
		}

		STTrueFalse.Enum isStrokeFilled = shape.getStroked();
		if (isStrokeFilled != null) {
			int value = isStrokeFilled.intValue();
			if (value == 4 || value == 2)
				strokeFillType = "NONE";
		}

		// Unlike lines, a shape with no stroke weight defaults to "1".
		if (shape.getStrokeweight() != null) {
			double strkWt = ConvertUtil
					.convertToPoint(shape.getStrokeweight());
			if (strkWt < 1 && strkWt > 0)
				strokeWeight = "1";
			else
				strokeWeight = "" + strkWt;
		} else {
			strokeWeight = "1";
		}
		
		if (shape.isSetStrokecolor()) {
			String strokeValue = shape.getStrokecolor();
			String strokeConvertColor = hexToRgb(strokeValue);
			strokeColor = strokeConvertColor;
		}
		
		// The dash style of the first stroke sets the stroke style.
		List<CTStroke> strokeStyleList = shape.getStrokeList();
		if (strokeStyleList != null && strokeStyleList.size() > 0) {
			strokeStyl = ZWConversionUtil.getShapeStrokeStyleString(strokeStyleList.get(0).getDashstyle());
		}
		
		List<CTLock> lockList = shape.getLockList();
		if (lockList.size()>0) {
			CTLock lock = lockList.get(0);
			if(lock!=null && lock.isSetAspectratio()){
				int lockVal = lock.getAspectratio().intValue();
				// "t" or "true"
				isAspectRatioMaintained = 1 == lockVal || 3 == lockVal;
			}
		}
		
		// This runs last because it fills paraArray, which setJsonShapeStyle reads next.
		processShapeTextNodes(shape, docxObj);
	}
}
