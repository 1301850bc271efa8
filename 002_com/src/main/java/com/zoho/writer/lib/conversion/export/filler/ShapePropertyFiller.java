/*
 * Maps a shape's JSON description onto an IShapeProperties setter for export. fillProps reads the
 * preset geometry type, then applies wrap style and margins, rotation and flips, position and size
 * (skipped for group members), fill, stroke with connector ends, and finally the text body. For
 * the text body, one paragraph is added per entry in paras, and each portion's text is split on
 * merge markers by getShapeMailMergeDetails into plain and field runs whose formatting goes to
 * RunPropertyFiller. Each step catches and logs its own exceptions, so a malformed section is
 * skipped while later steps still run.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;
import com.zoho.writer.lib.conversion.export.interfaces.IObjectTransformations;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.VisitorInterface;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.util.GeneralUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers; the logger is the only shared state.
 */
public class ShapePropertyFiller {

	private static final Logger LOGGER = Logger.getLogger(ShapePropertyFiller.class.getName());

	/**
	 * Shape data is read from the nested shapeData object when present. Style, position and
	 * dimension steps get the outer JSON because wrapType, positionH and the percentage units live
	 * there. Custom geometry or an empty preset type ends the call with nothing set. Exceptions
	 * inside are logged, not propagated.
	 */
	public static void fillProps(IShapeProperties propSetter, JSONObject shapeJSON, boolean isGroupShape)
			throws Exception {

		try {

			// shape data may be nested under "shapeData" or be the JSON itself

			JSONObject shapeFormat = shapeJSON;
			if (shapeJSON.has("shapeData")) {
				shapeFormat = shapeJSON.getJSONObject("shapeData");
			}

			// A missing props or geom makes the chained opt calls throw NullPointerException,
			// which the outer catch logs, leaving the setter untouched.
			JSONObject shapeGeom = shapeFormat.optJSONObject("props").optJSONObject("geom");

			if ("CUSTOM".equals(shapeGeom.optString("type"))) {

				LOGGER.info("Custom shape : Custom shapes are not supported in export");

				return;

			}

			// For non-custom geometry the preset object must exist or the chain throws. optString
			// yields an empty string for an absent type, which the next check catches.
			String shapeType = shapeGeom.optJSONObject("preset").optString("type");

			if (shapeType == null || shapeType.isEmpty()) {
				LOGGER.info("Shape type is missing in shape json");
				return;
			}

			propSetter.setShapeType(shapeType);

			// NOT Specific ID For Shape

			propSetter.setShapeId("_x0000_s1026");

			// The outer JSON is passed because wrapType is read from it; margins are then taken
			// from shapeData inside processShapeStyle.
			processShapeStyle(shapeJSON, propSetter);

			processShapeTransformations(shapeFormat, propSetter);

			// Group members receive only shape-level settings; their left, top, width and height
			// are not set here.
			if (!isGroupShape) {

				processShapePosition(shapeJSON, propSetter);

				processShapeDimensions(shapeJSON, propSetter);

			}

			JSONObject props = shapeFormat.getJSONObject("props");

			processFillProperties(props, propSetter);

			processStrokeProperties(props, propSetter);

			JSONObject stroke = props.optJSONObject("stroke");

			// Connector ends are copied as plain type strings; an end without a type passes an
			// empty string.
			if (stroke != null && stroke.has("tailend")) {

				String endType = stroke.getJSONObject("tailend").optString("type");

				propSetter.setConnectorTailEnd(endType);

			}

			if (stroke != null && stroke.has("headend")) {

				String headType = stroke.getJSONObject("headend").optString("type");

				propSetter.setConnectorHeadEnd(headType);

			}

			if (shapeFormat.has("textBody")) {

				processShapeTextBody(shapeFormat, propSetter);

			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::CONVERSION_EXCEPTION:::Exception while creating shape in poi  : ", e);
		}

	}

	/**
	 * Each axis is handled on its own. A '%' unit in wid_un or ht_un hands that axis to
	 * TextBoxPropertyFiller with the outer JSON; otherwise the pixel size from props.transform.dim
	 * is converted to points. A missing dim throws before either axis is set, even when both use
	 * percentages.
	 */
	private static void processShapeDimensions(JSONObject shapeJSON, IShapeProperties propSetter) {

		try {

			JSONObject shapeDataFormat = shapeJSON.has("shapeData") ? shapeJSON.optJSONObject("shapeData") : shapeJSON;
			JSONObject props = shapeDataFormat.getJSONObject("props");
			JSONObject transform = props.getJSONObject("transform");
			JSONObject dimension = transform.getJSONObject("dim");

			if ("%".equals(shapeJSON.optString("wid_un"))) {

				TextBoxPropertyFiller.setDrawingObjectWidth(propSetter, shapeJSON);

			} else {

				// optDouble gives NaN for an absent width, and that NaN is passed through the
				// conversion to setWidth.
				double shapeWidth = dimension.optDouble("width");
				shapeWidth = UnitConversion.pixelToPoint(shapeWidth);
				propSetter.setWidth(shapeWidth);

			}

			if ("%".equals(shapeJSON.optString("ht_un"))) {

				TextBoxPropertyFiller.setDrawingObjectHeight(propSetter, shapeJSON);

			} else {

				double shapeHeight = dimension.optDouble("height");
				shapeHeight = UnitConversion.pixelToPoint(shapeHeight);
				propSetter.setHeight(shapeHeight);

			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::CONVERSION_EXCEPTION:::Exception while handling Shape Dimensions: ", e);
		}

	}

	/**
	 * When positionH is present, both axes are delegated to TextBoxPropertyFiller. Otherwise the
	 * left and top pixel offsets from props.transform.pos are converted to points. A missing pos
	 * throws, and the exception is logged with nothing set.
	 */
	public static void processShapePosition(JSONObject shapeJSON, IObjectTransformations propSetter) {

		try {

			if (shapeJSON.has("positionH")) {

				TextBoxPropertyFiller.setHorizontalPosition(propSetter, shapeJSON);

				TextBoxPropertyFiller.setVerticalPosition(propSetter, shapeJSON);

			} else {

				// Reassigning the parameter only changes the local reference; the caller's object
				// is not altered.
				if (shapeJSON.has("shapeData")) {
					shapeJSON = shapeJSON.getJSONObject("shapeData");
				}

				JSONObject props = shapeJSON.getJSONObject("props");
				JSONObject transform = props.getJSONObject("transform");
				JSONObject pos = transform.getJSONObject("pos");

				double left = pos.optDouble("left");

				double top = pos.optDouble("top");

				left = UnitConversion.pixelToPoint(left);

				top = UnitConversion.pixelToPoint(top);

				propSetter.setLeft(left);

				propSetter.setTop(top);

			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::CONVERSION_EXCEPTION:::Exception while handling Shape Horizontal Position: ", e);
		}
	}

	/**
	 * Splits text into an ordered array of single-key objects, either {text: ...} or {field: ...}.
	 * Writing the start and end markers as [ and ], "Hi [name]!" with a name entry in
	 * mailMergeInfos gives text "Hi ", field set to that entry's display_name, then text "!". An
	 * unknown key keeps its inner text as plain text. Null mailMergeInfos returns the whole string
	 * as one text entry.
	 */
	public static JSONArray getShapeMailMergeDetails(JSONObject mailMergeInfos, String shapeText) {

		JSONArray shapeRuns = new JSONArray();

		try {

			if (mailMergeInfos != null) {

				while (shapeText.indexOf(ConversionConstants.UNICODE.MERGE_START.getCode()) != -1 && shapeText.indexOf(ConversionConstants.UNICODE.MERGE_END.getCode()) != -1) {

					int mailMergeStartIdx = shapeText.indexOf(ConversionConstants.UNICODE.MERGE_START.getCode());

					// Always pairs the first start marker with the first end marker. If an end
					// marker comes before the start, substring throws and only the entries
					// gathered so far are returned.
					String mailMergeText = shapeText.substring(mailMergeStartIdx + 1, shapeText.indexOf(ConversionConstants.UNICODE.MERGE_END.getCode()));

					// Text before the marker becomes its own plain entry, so the order of pieces
					// is kept.
					if (mailMergeStartIdx != 0) {
						String normalText = shapeText.substring(0, mailMergeStartIdx);
						pushShapeTextDetails("text", normalText, shapeRuns);
					}

					if (mailMergeInfos.has(mailMergeText)) {

						String fieldName = mailMergeInfos.optJSONObject(mailMergeText).getString("display_name");

						pushShapeTextDetails("field", fieldName, shapeRuns);

					} else {
						pushShapeTextDetails("text", mailMergeText, shapeRuns);
					}

					// Cuts the text just past the first end marker. The loop stops once either
					// marker type is gone, so a dangling start marker is left inside plain text.
					int mmEndIdx = shapeText.indexOf(ConversionConstants.UNICODE.MERGE_END.getCode()) + 1;

					if (mmEndIdx < shapeText.length()) {

						shapeText = shapeText.substring(mmEndIdx);

					} else {

						shapeText = "";

					}

				}

				// Emits any trailing text after the last field; an empty remainder adds nothing.
				if (!shapeText.isEmpty()) {
					pushShapeTextDetails("text", shapeText, shapeRuns);
				}

			} else {
				pushShapeTextDetails("text", shapeText, shapeRuns);
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while getting shape's mail merge information");
		}

		return shapeRuns;

	}

	/**
	 * The single key lets handleWithTextboxContent tell plain text from a merge field by reading
	 * the first name.
	 */
	static void pushShapeTextDetails(String key, String value, JSONArray shapeRuns) {
		try {
			shapeRuns.put(new JSONObject().put(key, value));
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while pushing shape text details in export", e);
		}
	}

	/**
	 * URLs that start with http and don't contain image.do are fetched as external images.
	 * Everything else is read through the visitor's document bean. On failure the exception is
	 * logged and null is returned, which processFillProperties treats as no image fill.
	 */
	public static byte[] getImageBytes(String url, DocumentVisitor visitor) {
		byte[] imgBytes = null;
		try {
			if ((url.startsWith("http")) && url.indexOf("image.do") == -1) {
				imgBytes = GeneralUtils.getExternalImageBytes(url);
			}
			else {
				imgBytes = visitor.getZdocBean().getImage(url);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting bytes", e);
		}
		return imgBytes;
	}

	/**
	 * A border is written only when the width is positive and neither the stroke type nor its fill
	 * type is NONE; otherwise stroking is turned off. For example, width 2 with a non-NONE type
	 * sets the fill colour, 2 px converted to points, and that type as the border style. A missing
	 * stroke or stroke fill throws before anything is set.
	 */
	private static void processStrokeProperties(JSONObject props, IShapeProperties propSetter) {

		try {
			JSONObject stroke = props.optJSONObject("stroke");
			JSONObject fill = stroke.optJSONObject("fill");

			String strokeFillType = fill.optString("type");

			String strokeType = stroke.optString("type");

			double strokeWidth = stroke.optDouble("width", 0);

			if (strokeWidth > 0 && !("NONE".equals(strokeType)) && !("NONE".equals(strokeFillType))) { // only set when defined

				JSONObject strokeFill = stroke.optJSONObject("fill");

				propSetter.setBorderColor(ZWConversionUtil.getColorByFillJSON(strokeFill, propSetter.getVisitor()));

				propSetter.setBorderWidth(UnitConversion.pixelToPoint(strokeWidth));

				if (stroke.has("type")) {
					propSetter.setBorderStyle(stroke.optString("type"));
				}
				else {
					propSetter.setStroked(false);
				}

			} else {

				propSetter.setStroked(false);

			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing stroke properties..", e);
		}

	}

	/**
	 * Chooses by fill type. PICT sets an image fill, and NONE or an absent fill turns filling off.
	 * GRADIENT and PATTERN use one fixed rgb colour, while any other type takes its colour from
	 * the fill JSON via ZWConversionUtil.
	 */
	public static void processFillProperties(JSONObject props, IShapeProperties propSetter) {

		try {

			if (props.has("fill")) {

				JSONObject fill = props.getJSONObject("fill");
				String fillType = fill.optString("type");

				if ("PICT".equals(fillType)) {
					byte[] imgBytes = null;
					String imgUrl = fill.getJSONObject("pict").getJSONObject("value").optString("url");

					imgBytes = ShapePropertyFiller.getImageBytes(imgUrl, propSetter.getVisitor());

					// An unreadable or unsupported image leaves the fill unset rather than turning
					// filling off.
					if (imgBytes != null && ZWConversionUtil.isSupportedImageType(imgBytes)) {
						propSetter.setImageFill(imgBytes);
					}
				}
				else if ("NONE".equals(fillType)) {

					propSetter.setFilled(false);

				}
				else if ("GRADIENT".equals(fillType) || "PATTERN".equals(fillType)) {

					String color = "rgb(68,125,226)";

					ColorUtil cu = new ColorUtil(propSetter.getVisitor());
					propSetter.setFillColor(cu.getColorCollection(color));

				} else {

					propSetter.setFillColor(ZWConversionUtil.getColorByFillJSON(fill, propSetter.getVisitor()));

					if (fill.has("solid")) {

						JSONObject tweaks = fill.optJSONObject("solid").optJSONObject("color").optJSONObject("tweaks");

						// Opacity is 1 - alpha, so an alpha of 0.25 gives 0.75. An alpha of 0 or
						// an absent alpha leaves opacity unset.
						if (tweaks != null && tweaks.optDouble("alpha", 0) != 0) {

							double fillOpacity = 1 - tweaks.getDouble("alpha");

							propSetter.setOpacity(fillOpacity);

						}

					}

				}

			} else {

				propSetter.setFilled(false);

			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while setting ::: ", e);
		}

	}

	/**
	 * A textBody without props throws on the first lookup, so neither alignment nor any text is
	 * written.
	 */
	public static void processShapeTextBody(JSONObject shapeFormat, IShapeProperties propSetter) throws Exception {

		try {

			JSONObject textBody = shapeFormat.getJSONObject("textBody");

			if (textBody.optJSONObject("props").has("valign")) {

				String shapeTextAlign = textBody.optJSONObject("props").optString("valign");

				propSetter.setVerticalTextAlign(shapeTextAlign);

			}

			// optString returns an empty string when shapeType is absent, so equals never sees
			// null here.
			if (shapeFormat.optString("shapeType").equals("WATERMARK")) {

				handleWithTextpath(shapeFormat, propSetter);

			} else {

				handleWithTextboxContent(shapeFormat, propSetter);

			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing shape text body...", e);
		}

	}

	/**
	 * Reads the watermark's portion data through ZWConversionUtil; any failure is logged and does
	 * not stop the export.
	 */
	private static void handleWithTextpath(JSONObject shapeData, IShapeProperties propSetter) throws Exception {

		try {

			JSONObject portionData = ZWConversionUtil.getTextPropShapeData(shapeData, propSetter.getVisitor());
			portionData.optString("text");

			Integer.parseInt(new StringBuilder(String.valueOf(portionData.optInt("size"))).toString());

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while handling text path...", e);
		}

	}

	/**
	 * For each paragraph this sets alignment (only values known to SHAPEPARAALIGN), line spacing
	 * percent and left margin as indent. For each portion with text, it then adds one run per
	 * plain or merge piece. Each run gets the portion's format converted to writer run format. A
	 * merge piece adds an empty-text run, then a MERGEFIELD auto field carrying that format.
	 */
	private static void handleWithTextboxContent(JSONObject shapeData, IShapeProperties propSetter) throws Exception {

		try {

			VisitorInterface visitorInterface = propSetter.getVisitor().getCallingVisitor();
			JSONObject mailMergeInfo = shapeData.optJSONObject("mminfos");
			JSONObject textBody = shapeData.getJSONObject("textBody");
			JSONArray paras = textBody.getJSONArray("paras");
			int paraLen = paras.length();

			for (int i = 0; i < paraLen; i++) {

				JSONObject shapePara = paras.getJSONObject(i);
				// A paragraph without style throws on the next line. Because the catch sits
				// outside the loop, the remaining paragraphs are skipped too.
				JSONObject paraStyle = shapePara.optJSONObject("style");

				Object paraObj = propSetter.addPara();

				if (PoiConversionConstants.SHAPEPARAALIGN.containsKey(paraStyle.optString("halign"))) {

					propSetter.setHorizontalTextAlign(paraObj, paraStyle.optString("halign"));

				}

				if (paraStyle.has("spacing")) {

					JSONObject paraStyleSpacing = paraStyle.optJSONObject("spacing");
					JSONObject lineSpacing = paraStyleSpacing.optJSONObject("line");

					if (lineSpacing != null && lineSpacing.has("percent")) {

						// The percent is stored as a string; a non-numeric value throws and ends
						// all text processing for this shape.
						propSetter.setLineSpacing(paraObj, Double.parseDouble(lineSpacing.optString("percent")));

					}

				}

				if (paraStyle.has("margin")) {

					JSONObject paraStyleMargin = paraStyle.getJSONObject("margin");

					(propSetter).setIndent(paraObj, paraStyleMargin.optDouble("left"));

				}

				// Paragraphs without portions throw here, which also ends processing of the
				// remaining paragraphs.
				JSONArray txtArray = shapePara.optJSONArray("portions");
				int runLen = txtArray.length();

				for (int j = 0; j < runLen; j++) {

					JSONObject shapeRun = txtArray.optJSONObject(j);

					if (shapeRun.has("t")) {

						String shapeText = shapeRun.optString("t");

						// split the shape text into plain text and mail merge field runs

						JSONArray shapeRunDetails = getShapeMailMergeDetails(mailMergeInfo, shapeText);

						int len = shapeRunDetails.length();

						for (int k = 0; k < len; k++) {

							JSONObject mmProcessedRun = shapeRunDetails.optJSONObject(k);

							// Each piece holds exactly one key, so its first name tells whether it
							// is text or a field.
							String key = mmProcessedRun.names().getString(0);

							String text = "";

							if (key.equalsIgnoreCase("text")) {

								text = mmProcessedRun.getString("text");

							}

							// Field pieces create a run with empty text; the field itself is
							// emitted through the auto field below.
							Object currentRun = propSetter.getVisitor().getCallingVisitor().addRun(text, paraObj);

							IRunProperties runProp = visitorInterface.getRunProps(currentRun);

							JSONObject writerRunFormat = ZWConversionUtil.convertToWriterRunFormat(shapeRun, shapeData, runProp.getVisitor());

							if (key.equalsIgnoreCase("field")) {

								// The stored value is the display_name picked in
								// getShapeMailMergeDetails, and it is used as the mminfo id.
								String fieldId = mmProcessedRun.getString("field");

								JSONObject mmField = new JSONObject();

								mmField.put("ftype", WriterConstants.MAILMERGE.MERGEFIELD);
								mmField.put("mminfo", new JSONObject().put("id", fieldId));

								IAutoFields autoField = propSetter.getVisitor().getCallingVisitor().getAutoFields(paraObj);

								mmField.put("nextRunFmt", writerRunFormat);

								AutoFields.visitFields(autoField, mmField);

							}

							if (shapeData.has("dropcapData")) {

								// Drop-cap shapes cap font size at 36, so 48 becomes 36 and 24
								// stays. put returns the same object, so the format is changed in
								// place. An absent size is NaN, which is not greater than 36.
								writerRunFormat = writerRunFormat.optDouble("size") > 36 ? writerRunFormat.put("size", 36) : writerRunFormat;

							}

							RunPropertyFiller.fillProps(runProp, writerRunFormat);

						}

					}

				}

			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in handling text box content...", e);
		}

	}

	/**
	 * wrapType from the outer JSON is lowercased before being set. Margins mt, mr, ml and mb come
	 * from shapeData and are converted from inches to points. They are set only when wrapType is
	 * present and not "none". Margin errors have their own catch so setDefaultStyles still runs.
	 */
	public static void processShapeStyle(JSONObject shapeJSON, IShapeProperties shapePropSetter) throws Exception {

		try {

			JSONObject shapeFormat = shapeJSON;

			String wrapType = "none";

			if (shapeJSON.has("wrapType")) {

				wrapType = shapeJSON.optString("wrapType");

				shapePropSetter.setWrapType(wrapType.toLowerCase());

			}

			if (shapeJSON.has("shapeData")) {

				shapeFormat = shapeJSON.getJSONObject("shapeData");

			}

			try {

				if (!"none".equals(wrapType)) {

					if (shapeFormat.has("mt") && !"none".equals(wrapType)) {

						shapePropSetter.setMarginTop(UnitConversion.inchToPoint(shapeFormat.optString("mt")));

					}

					if (shapeFormat.has("mr")) {

						shapePropSetter.setMarginRight(UnitConversion.inchToPoint(shapeFormat.optString("mr")));

					}

					if (shapeFormat.has("ml")) {

						shapePropSetter.setMarginLeft(UnitConversion.inchToPoint(shapeFormat.optString("ml")));

					}

					if (shapeFormat.has("mb")) {

						shapePropSetter.setMarginBottom(UnitConversion.inchToPoint(shapeFormat.optString("mb")));

					}

				}

			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while setting shape margins", e);
			}

			shapePropSetter.setDefaultStyles();

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in process shape style...", e);
		}

	}

	/**
	 * Both dim and pos must be present: a transform lacking either throws and sets nothing. A zero
	 * or absent rotate is not passed on, and each flip is applied only when its flag is true.
	 */
	public static void processShapeTransformations(JSONObject shapeFormat, IObjectTransformations shapePropSetter) throws Exception {

		try {

			JSONObject props = shapeFormat.getJSONObject("props");
			JSONObject transform = props.getJSONObject("transform");
			transform.getJSONObject("dim");
			transform.getJSONObject("pos");

			double rotate = transform.optDouble("rotate", 0);

			// The preset object must exist here; fillProps has already required it before calling
			// this method.
			String shapeType = shapeFormat.optJSONObject("props").optJSONObject("geom").optJSONObject("preset").optString("type");

			if ("ELBOW_CONNECTOR3".equals(shapeType) || "CURVED_CONNECTOR3".equals(shapeType)) {

				// Import Shape Type For Connector is Line connector & doesn't support elbow connector

				// Transform logic is skipped for these connectors; only head and tail ends are handled

			} else {

				if (rotate != 0) {

					shapePropSetter.setRotation(rotate);

				}

				if (transform.optBoolean("flipv")) {

					shapePropSetter.setVerticalFlip();

				}

				if (transform.optBoolean("fliph")) {

					shapePropSetter.setHorizontalFlip();

				}

			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing shape transform", e);
		}

	}

}
