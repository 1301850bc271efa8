/*
 * Fills a group shape and its children from a JSON description. fillProps reads the nested
 * shapeData object when present and builds every child shape first through processChildShapes. It
 * then sets the group's size, position, rotation, wrap, margins, flips and coordinate space.
 * processChildShapes rewrites each child's fill, pos and dim inside the JSON before handing it to
 * ShapePropertyFiller, so the input JSON is changed in place. Errors in the margins, in one child
 * or in one child's sizing are logged and skipped; any other error ends the group fill at that
 * point.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.WriterConversionUtils;
import com.zoho.writer.lib.conversion.export.interfaces.IGroupShapeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupShapePropertyFiller {

	private static final Logger LOGGER = Logger
			.getLogger(GroupShapePropertyFiller.class.getName());

	public static void fillProps(IGroupShapeProperties propSetter,
			JSONObject groupshapeJSON) {
		try {
			JSONObject groupShapeData = groupshapeJSON;
			// Size, transform, margins and shapes come from shapeData when it exists, while
			// relative size, position and wrap type are read from the outer JSON.
			if (groupshapeJSON.has("shapeData")) {
				groupShapeData = groupshapeJSON
						.getJSONObject("shapeData");			
			}
			// set shape id
			propSetter.setShapeId("_x0000_s1026");// constant value for Shape Id
			// Needs a shapes array: if it is missing, processChildShapes throws and the outer
			// catch skips all the remaining group settings.
			processChildShapes(groupShapeData,propSetter);

			// setting width and height
			JSONObject transform = groupShapeData.getJSONObject("props")
					.getJSONObject("transform");
			JSONObject dimension = transform.getJSONObject("dim");
			transform.getJSONObject("pos");

			// Pixel sizes are converted to points and truncated by the int cast, and these values
			// also feed the coordinate size below.
			int Shapeheight = (int) UnitConversion.pixelToPoint(dimension.getInt("height"));
			int Shapewidth = (int) UnitConversion.pixelToPoint(dimension.getInt("width"));
			// With the unit "%", the relative size from wid or ht and its reference (default
			// "margin") replace the absolute size; otherwise the absolute point size is set.
			if (groupshapeJSON.optString("wid_un").equals("%")) {
				double relativeWidth = groupshapeJSON.optDouble("wid");
				propSetter.setRelativeWidth(relativeWidth);
				String widthRelativeFrom = groupshapeJSON.optString(
						"widthRelativeFrom", "margin");
				propSetter.setWidthRelativeFrom(widthRelativeFrom);
			} else {
				propSetter.setWidth(Shapewidth);
			}
			if (groupshapeJSON.optString("ht_un").equals("%")) {
				double relativeHeight = groupshapeJSON.optDouble("ht");
				propSetter.setRelativeHeight(relativeHeight);
				String heightRelativeFrom = groupshapeJSON.optString(
						"heightRelativeFrom", "margin");
				propSetter.setHeightRelativeFrom(heightRelativeFrom);
			} else {
				propSetter.setHeight(Shapeheight);
			}

			// setting position
			ShapePropertyFiller.processShapePosition(groupshapeJSON, propSetter);
			// set default mirror style etc.....
			propSetter.setDefaultStyles();

			if (transform.has("rotate")) {
				double rotation = transform.optDouble("rotate");
				propSetter.setRotation(rotation);
			}
			// Stays "none" when wrapType is absent, in which case no wrap type is set and the
			// margin block below is skipped.
			String wrapType = "none";
			if (groupshapeJSON.has("wrapType")) {
				wrapType = groupshapeJSON.optString("wrapType");
				propSetter.setWrapType(wrapType);
			}
			// A separate try keeps a bad margin string from stopping the flips and the coordinate
			// size that follow.
			try {
				// margins apply only when the wrap type is not none
				if (!"none".equals(wrapType)) {
					if (groupShapeData.has("mt") && !"none".equals(wrapType)) {
						propSetter.setMarginTop(UnitConversion
								.inchToPoint(groupShapeData.optString("mt")));
					}
					if (groupShapeData.has("mr")) {
						propSetter.setMarginRight(UnitConversion
								.inchToPoint(groupShapeData.optString("mr")));
					}
					if (groupShapeData.has("ml")) {
						propSetter.setMarginLeft(UnitConversion
								.inchToPoint(groupShapeData.optString("ml")));
					}
					if (groupShapeData.has("mb")) {
						propSetter.setMarginBottom(UnitConversion
								.inchToPoint(groupShapeData.optString("mb")));
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING,
						"Exception in setting group margin values...", e);
			}

			if (transform.optBoolean("flipv")) {
				propSetter.setVerticalFlip();
			}
			if (transform.optBoolean("fliph")) {
				propSetter.setHorizontalFlip();
			}
			JSONArray shapeslist = groupShapeData.optJSONArray("shapes");
			// With children, the coordinate space is the point size converted to EMU; an empty
			// group uses the plain point size.
			int size = shapeslist.length();
			if (size > 0) {
				propSetter
						.setCoordsize(
								UnitConversion.pointToEmu(Shapewidth), UnitConversion.pointToEmu(Shapeheight));
			} else {
				propSetter.setCoordsize(Shapewidth, Shapeheight);
			}

			propSetter.setCoordorigin(0, 0);
		} catch (Exception exp) {
			LOGGER.log(Level.INFO,
					"CONVERSION_EXCEPTION:::Exception in processing groupshape properties",
					exp);
		}

	}

	/**
	 * Creates and fills each child shape of the group, first rewriting the child's JSON so that
	 * its fill and geometry are expressed in the group's frame.
	 */
	private static void processChildShapes(JSONObject groupShapeData,IGroupShapeProperties propSetter) {
		JSONObject groupShapeFillJson = null;
		JSONObject groupShapePropsJson = groupShapeData
				.optJSONObject("props");
		if (groupShapePropsJson != null
				&& groupShapePropsJson
						.has("fill")) {
			groupShapeFillJson = groupShapePropsJson
					.optJSONObject("fill");
		}

		JSONArray shapes = groupShapeData
				.optJSONArray("shapes");
		int size = shapes.length();
		for (int i = 0; i < size; i++) {
			// Each child has its own try, so one malformed child is logged and the loop moves on
			// to the next.
			try {
				JSONObject shapeFormat = shapes.optJSONObject(i);
				JSONObject props = shapeFormat.getJSONObject("props");
				JSONObject shapeTransform = props.getJSONObject("transform");
				JSONObject shapeDimension=shapeTransform.getJSONObject("dim");
				JSONObject shapePostion=shapeTransform.getJSONObject("pos");
				if (props.has("fill")) {
					JSONObject shapefillJSON = props
							.optJSONObject("fill");
					// a child with GRP fill takes the group's fill
					String shapefillType = shapefillJSON.optString("type");
					// If the group has no fill, groupShapeFillJson is null, and org.json's put
					// with a null value removes the child's fill key.
					if ("GRP".equals(shapefillType)) {
						props.put("fill",
								groupShapeFillJson);
					}
				}
				
				/* Steps for calculating the child shape coordinates:
				* 1.Get the group shape's props.transform.chPos and pos
				* 2.Shift the child's pos by (pos - chPos), then make it relative to the group's pos
				* 3.Grow the child's size by the difference between the group's dim and chDim
				 */
				
				
				// Step 1:
				JSONObject groupShapeProp = groupShapeData
						.getJSONObject("props");
				JSONObject groupShapeTransform = groupShapeProp
						.getJSONObject("transform");
				//step 2
				if (groupShapeProp != null) { // we need to fill the children with
					// correct position
					JSONObject chPostion = groupShapeTransform
							.getJSONObject("chPos");
					JSONObject groupshapePosition = groupShapeTransform
					.getJSONObject("pos");
					// The net effect of this shift and the later subtraction of pos is the child
					// position minus chPos: group top 100, chPos top 40 and child top 60 give 60 +
					// 60 - 100 = 20.
					int modifiedTop = (groupshapePosition.optInt("top") - chPostion.optInt("top"));
					int modifiedLeft = (groupshapePosition
							.optInt("left") - chPostion.optInt("left"));			
					double shapeWidth = (shapeDimension.optDouble("width"));
					double shapeHeight = (shapeDimension.optDouble("height"));
					double shapeLeft = (shapePostion.optDouble("left"));
					double shapeTtop = (shapePostion.optDouble("top"));
					
					shapeLeft = shapeLeft + (double)modifiedLeft;
					shapeTtop = shapeTtop + (double)modifiedTop;
					
					
					shapeTtop = shapeTtop - (double)groupshapePosition.optInt("top");
					shapeLeft = shapeLeft - (double)groupshapePosition.optInt("left");
					
					//step 3
					JSONObject groupShapeChildDimension = groupShapeTransform.getJSONObject("chDim");
					JSONObject groupShapeDimension = groupShapeTransform
					.getJSONObject("dim");				
					
					// The child grows by dim minus chDim on each axis: a dim width of 200, a chDim
					// width of 180 and a child width of 50 give 70.
					int modifiedHt = groupShapeDimension.optInt("height") - groupShapeChildDimension.optInt("height");
					int modifiedWid = groupShapeDimension.optInt("width") - groupShapeChildDimension.optInt("width");
				
					shapeWidth = shapeWidth + (double)modifiedWid;
					shapeHeight = shapeHeight + (double)modifiedHt;
					
					// The results are written back into the child's own JSON, so
					// ShapePropertyFiller and the EMU step below both see the adjusted values.
					shapeDimension.put("width", shapeWidth);
					shapeDimension.put("height", shapeHeight);
					
					shapePostion.put("left", shapeLeft);
					shapePostion.put("top", shapeTtop);
					
					
				}
				String shapeType = WriterConversionUtils.getShapeType(shapeFormat);
				// Each child is created under the group shape and marked as a group member before
				// its properties are filled.
				Object shape = propSetter.getVisitor()
						.getCallingVisitor()
						.createShape(shapeType,propSetter.getGroupShape());
				IShapeProperties shapeprops = propSetter.getVisitor().getCallingVisitor()
						.getShapeProps(shape);
				shapeprops.IsParentGroupShape(true);
				ShapePropertyFiller.fillProps(shapeprops,shapeFormat,true);					
				// set the child's size and position explicitly in EMU
				try {
					// The adjusted pixel values are read back as strings with a "px" suffix,
					// converted to EMU and set again as size and position. A failure here is
					// logged without dropping the child that was already created.
					double height = UnitConversion.toEMU(shapeTransform
							.optJSONObject("dim").optString(
									"height")
							+ "px");
					shapeprops.setHeight(height);
					double width = UnitConversion.toEMU(shapeTransform
							.optJSONObject("dim").optString(
									"width")
							+ "px");
					shapeprops.setWidth(width);
					double top = UnitConversion.toEMU(shapeTransform
							.optJSONObject("pos").optString("top") + "px");
					shapeprops.setTop(top);
					double left = UnitConversion.toEMU(shapeTransform
							.optJSONObject("pos").optString("left") + "px");
					shapeprops.setLeft(left);
				}

				catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in setting group shape dimension and positions", e);
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in processing child shapes of a group shape...", e);
			}
		}
	}

}
