/*
 * Converts a VML group element into the editor's JSON shape description. getGroupShapeFormat
 * drives the work. It reads the child extents from the enclosing run and parses the group's style
 * into the position, size, rotation and flip fields. It then builds the transform JSON from those
 * fields and wraps it with an id, theme references and the wrap type. The fields are state shared
 * between steps, so the style must be parsed before props are built, and nothing resets them
 * between calls on one instance.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTGroup;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONObject;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTR;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ZWGroupShape {

	private static final Logger LOGGER = Logger.getLogger(ZWGroupShape.class.getName());

	/**
	 * Geometry is kept as number strings because getGroupShapeProps splices them straight into
	 * JSON text; "0" stays when the style lacks the key.
	 */
	String shapeLeft = "0";
	String shapeTop = "0";
	String shapeHeight = "0";
	String shapeWidth = "0";
	String shapeRotation = "0";
	String shapeWrapType = "front";

	boolean shapeFlipH;
	boolean shapeFlipV;
	PoiSettings pSettings;
	/**
	 * Child extents in pixels from the DrawingML chExt; when non-empty they replace the chDim that
	 * getGroupShapeProps otherwise copies from the group's own size.
	 */
	JSONObject chDim = new JSONObject();

	public ZWGroupShape(PoiSettings settings) {
		pSettings = settings;
	}

	public JSONObject getGroupShapeFormat(XmlObject group, JSONObject groupStyleJson) {
		try {
			CTGroup groupShape = CTGroup.Factory.parse(group.xmlText());
			chDim = getChDimFromDomNode(group);
			// Must run before getGroupShapeProps, which reads the fields this fills.
			getFormatFromStyle(groupShape.getStyle(), groupShape.getCoordorigin());

			JSONObject props = getGroupShapeProps();
			// A null here means the transform JSON could not be built, so the whole group is
			// dropped rather than emitted without geometry.
			if (props == null) {
				return null;
			}
			JSONObject shapeData = new JSONObject();
			shapeData.put("props", props);
			List<CTWrap> wrapList = groupShape.getWrapList();
			shapeWrapType = PoiUtil.getShapeAndTextBoxWrapType(groupStyleJson, wrapList);

			// A fresh random id on each call, so converting the same group twice gives different
			// ids.
			JSONObject nvOProps = new JSONObject("{\"nvDProps\": {\"id\": \"" + UUID.randomUUID().toString() + "\"}}");
			// Fixed theme references with white colours and a 0.5 shade on the stroke; nothing
			// here is taken from the input.
			JSONObject themeRef = new JSONObject("{\"fillRef\":{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}},\"strokeRef\":{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"tweaks\":{\"shade\":0.5},\"rgb\":[255,255,255]}},\"fontRef\":{\"ref\":\"MINOR\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}}}");

			shapeData.put("nvOProps", nvOProps);
			shapeData.put("themeRef", themeRef);
			shapeData.put("type", "GROUPSHAPE");
			shapeData.put("wrapType", shapeWrapType);

			JSONObject groupShapeJson = new JSONObject();
			groupShapeJson.put("shapeData", shapeData);
			// The outer node is typed image with zero wid and ht; the real geometry travels inside
			// shapeData.props.
			groupShapeJson.put("type", "image");
			groupShapeJson.put("wid", 0);
			groupShapeJson.put("ht", 0);

			if (!shapeWrapType.isEmpty()) {
				groupShapeJson.put("wrapType", shapeWrapType);
			}
			groupShapeJson.put("isGroup", true);

			return groupShapeJson;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting group shape format", e);
			return null;
		}
	}

	private JSONObject getGroupShapeProps() {
		try {
			// dim and chDim both start as the group's width and height, and pos and chPos both
			// start as its left and top. With left 10, top 20, width 100 and height 50, the child
			// frame equals the outer frame unless chExt data replaces chDim below.
			String props = "{\"transform\":{\"fliph\":" + shapeFlipH + ",\"flipv\":" + shapeFlipV + "," + "\"dim\":{\"width\":" + shapeWidth + ",\"height\":" + shapeHeight + "},\"pos\":{\"top\":" + shapeTop + ",\"left\":" + shapeLeft + "},"
					+ "\"chDim\":{\"width\":" + shapeWidth + ",\"height\":" + shapeHeight + "},\"chPos\":{\"left\":" + shapeLeft + ",\"top\":" + shapeTop + "}," + "\"rotate\":" + shapeRotation + "}}";
			JSONObject grpShapeProps = new JSONObject(props);
			JSONObject transform = grpShapeProps.getJSONObject("transform");
			if (chDim.length() > 0) {
				transform.put("chDim", chDim);
			}
			return grpShapeProps;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting group shape json in poi", e);
			return null;
		}
	}

	/**
	 * Each style key is converted against the coordinate origin in turn, and later keys win, so
	 * margin-left and margin-top override left and top when both are present.
	 */
	private void getFormatFromStyle(String styles, String coOrdSize) {
		try {
			if (styles != null) {
				JSONObject shapeStyleJson = ConvertUtil.parseJson(styles);
				if (shapeStyleJson.has("left")) {
					shapeLeft = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("left"), coOrdSize);
				}
				if (shapeStyleJson.has("top")) {
					shapeTop = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("top"), coOrdSize);
				}
				if (shapeStyleJson.has("margin-left")) {
					shapeLeft = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("margin-left"), coOrdSize);
				}
				if (shapeStyleJson.has("margin-top")) {
					shapeTop = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("margin-top"), coOrdSize);
				}
				if (shapeStyleJson.has("height")) {
					shapeHeight = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("height"), coOrdSize);
				}
				if (shapeStyleJson.has("width")) {
					shapeWidth = PoiUtil.getShapeAttributeValue(shapeStyleJson.getString("width"), coOrdSize);
				}
				if (shapeStyleJson.has("rotation")) {
					shapeRotation = ConvertUtil.getRotation(shapeStyleJson.getString("rotation")) + "";
				}
				// Only the exact values x and y set a flip; any other text leaves both flags as
				// they were.
				if (shapeStyleJson.has("flip")) {
					String flipSide = shapeStyleJson.getString("flip");
					if ("x".equals(flipSide)) {
						shapeFlipH = true;
					}
					if ("y".equals(flipSide)) {
						shapeFlipV = true;
					}
				}

				// A page-relative position becomes margin-relative by subtracting the body margin
				// in pixels. For example, left 120 with a margin converting to 96 becomes "24.0";
				// the decimal appears because the value is built from a double.
				if (shapeStyleJson.has("mso-position-horizontal-relative")) {
					String relativeTo = shapeStyleJson.getString("mso-position-horizontal-relative");
					if (relativeTo.equals("page")) {
						String margin = pSettings.getFromDocumentBodyFormats("ml");
						double marginLeft = ConvertUtil.convertToPixels(margin);
						shapeLeft = Double.parseDouble(shapeLeft) - marginLeft + "";
					}
				}
				if (shapeStyleJson.has("mso-position-vertical-relative")) {
					String relativeTo = shapeStyleJson.getString("mso-position-vertical-relative");
					if (relativeTo.equals("page")) {
						String margin = pSettings.getFromDocumentBodyFormats("mt");
						double marginTop = ConvertUtil.convertToPixels(margin);
						shapeTop = Double.parseDouble(shapeTop) - marginTop + "";
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing group shape styles", e);
		}
	}

	/**
	 * Parses DomNode of xmlObject parameter to get the chWidth and chHeight of
	 * GroupShape
	 * 
	 * @param groupShape the group shape object
	 * @return the child dimensions in pixels, or null on failure
	 */
	private JSONObject getChDimFromDomNode(XmlObject groupShape) {
		try {
			JSONObject chDim = new JSONObject();
			String chWidth = "";
			String chHeight = "";
			double chWid = 0;
			double chHt = 0;
			CTR ctr = null;
			Node groupShapeNode = groupShape.getDomNode();
			// Climbs from the group through its DOM ancestors to the nearest w:r run, since chExt
			// is searched within that whole run.
			while (groupShapeNode != null) {
				if (groupShapeNode.getNodeName().equals("w:r")) {
					ctr = CTR.Factory.parse(groupShapeNode);
					break;
				}
				groupShapeNode = groupShapeNode.getParentNode();
			}
			XmlCursor c = ctr.newCursor();
			try {
				c.selectPath("declare namespace a='http://schemas.openxmlformats.org/drawingml/2006/main' " + ".//a:chExt");
				// Each chExt match overwrites the previous one, so the last one in the run
				// supplies the values.
				while (c.toNextSelection()) {
					XmlObject o = c.getObject();
					NamedNodeMap attributes = o.getDomNode().getAttributes();
					if (attributes.getLength() > 0) {
						Node chWidNode = attributes.getNamedItem("cx");
						Node chHtNode = attributes.getNamedItem("cy");
						chWidth = chWidNode.getNodeValue();
						chHeight = chHtNode.getNodeValue();
					}
				}
			} finally {
				c.dispose();
			}
			// Both extents must be present; they are EMU values converted to pixels.
			if (!"".equals(chWidth) && !"".equals(chHeight)) {
				chWid = Double.parseDouble(chWidth);
				chHt = Double.parseDouble(chHeight);

				chWid = ConvertUtil.emu2Pixels(chWid);
				chHt = ConvertUtil.emu2Pixels(chHt);

				// Zero extents give an empty object, which getGroupShapeProps treats as absent, so
				// the group's own size is kept.
				if (chWid == 0 && chHt == 0) {
					return chDim;
				}
				chDim.put("width", chWid);
				chDim.put("height", chHt);
			}

			return chDim;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while getting chDim", e);

		}
		return null;
	}
}
