/*
 * Builds a VML group element and records its position, size, wrapping and flip as style
 * declarations in the group's style string. The constructor adds a new child group under the group
 * object it is given and keeps only that child. Most setters go through addStyle, which reads the
 * current style, merges one key and value, and writes the result back, so declarations build up
 * over successive calls. Two flags remember earlier flip calls so that flipping both axes gives "x
 * y". Coordinate origin, coordinate size, id and the square wrap element are set directly on the
 * group rather than through the style string.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTGroup;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IGroupShapeProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

/*
 * POI implementation of IGroupShapeProperties interface
 */
public class POIGroupShapeProperties implements IGroupShapeProperties{

	CTGroup shape = null;
	DocumentVisitor visitor = null;
	boolean verticalFlip = false;
	boolean horizontalFlip = false;

	public POIGroupShapeProperties(Object shapeObj, DocumentVisitor docVisitor) {
		// The object passed in is the parent group; every later setter edits the newly added child
		// group, never the parent itself.
		shape = ((CTGroup) shapeObj).addNewGroup();
		this.visitor = docVisitor;
	}

	@Override
	public IBorder getBorders() throws Exception {
		// Group shapes expose no border properties, so callers always get null here.
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	@Override
	public Object getGroupShape() {
		return shape;
	}

	@Override
	public void setLeft(double value) throws Exception {
		// Lengths are written as points with a "pt" suffix; for example, 12.5 becomes the style
		// value "12.5pt".
		addStyle("margin-left", value + "pt");
	}

	@Override
	public void setTop(double value) throws Exception {
		addStyle("margin-top", value + "pt");
	}

	@Override
	public void setMarginTop(double value) throws Exception {
		addStyle("mso-wrap-distance-top", value + "pt");
	}

	@Override
	public void setMarginRight(double value) throws Exception {
		addStyle("mso-wrap-distance-right", value + "pt");
	}

	@Override
	public void setMarginBottom(double value) throws Exception {
		addStyle("mso-wrap-distance-bottom", value + "pt");
	}

	@Override
	public void setMarginLeft(double value) throws Exception {
		addStyle("mso-wrap-distance-left", value + "pt");
	}

	@Override
	public void setWidth(double value) throws Exception {
		addStyle("width", value + "pt");
	}

	@Override
	public void setHeight(double value) throws Exception {
		addStyle("height", value + "pt");
	}

	@Override
	public void setRotation(double value) throws Exception {
		// The value goes through getShapeRotation before the "fd" suffix is appended.
		addStyle("rotation", PoiExportConvertUtil.getShapeRotation(value) + "fd");
	}

	@Override
	public void setWrapType(String type) throws Exception {
		// "square" adds a wrap child element instead of a style entry; "front" and "behind" both
		// set square wrap style and differ only in the sign of their z-index.
		if ("square".equals(type)) {
			shape.addNewWrap().setType(STWrapType.SQUARE);
		} else if ("front".equals(type)) {
			addStyle("mso-wrap-style", "square");
			addStyle("z-index", "251659264");
		} else if ("behind".equals(type)) {
			addStyle("mso-wrap-style", "square");
			addStyle("z-index", "-251657216");
		}
		// Every type except "inline", including unknown types and null, makes the group absolutely
		// positioned.
		if (!"inline".equals(type)) {
			addStyle("position", "absolute");
		}
	}

	@Override
	public void setDefaultStyles() throws Exception {
	}

	@Override
	public void setVerticalFlip() {
		verticalFlip = true;
		// Both flip setters write the same "flip" key, so the second call replaces the first;
		// calling vertical then horizontal gives "y" and then "x y".
		addStyle("flip", horizontalFlip ? "x y" : "y");
	}

	@Override
	public void setHorizontalFlip() {
		horizontalFlip = true;
		addStyle("flip", verticalFlip ? "x y" : "x");
	}

	@Override
	public void setCoordorigin(int x, int y) {
		// The origin is written as "x,y", for example "0,0"; the size takes doubles, so 1000 and
		// 500 give "1000.0,500.0".
		shape.setCoordorigin(x + "," + y);
	}
	
	@Override
	public void setCoordsize(double x, double y) {
		shape.setCoordsize(x + "," + y);
	}

	@Override
	public void setShapeId(String shapeId) {
		shape.setId(shapeId);
	}

	private void addStyle(String key, String value) {
		// Every style setter relies on this read, merge and write, so declarations from earlier
		// calls survive; how an existing key is treated is decided by PoiUtil.addStyle.
		String updatedStyle = PoiUtil.addStyle(shape.getStyle(), key, value);
		shape.setStyle(updatedStyle);
	}
	
	@Override
	public void setHorizontalRelativeFrom(String value) throws Exception {
		// The relative-from value is translated by PoiExportUtil.getPosHFrom before it is stored,
		// while the align setters store their value unchanged.
		value = PoiExportUtil.getPosHFrom(value);
		addStyle("mso-position-horizontal-relative", value);
	}
	
	@Override
	public void setHorizontalAlign(String value) throws Exception {
		addStyle("mso-position-horizontal", value);
	}
	
	@Override
	public void setVerticalRelativeFrom(String value) throws Exception {
		value  = PoiExportUtil.getPosVFrom(value);
		addStyle("mso-position-vertical-relative", value);
	}
	
	@Override
	public void setVerticalAlign(String value) throws Exception {
		addStyle("mso-position-vertical", value);
	}
	
	@Override
	public void setHorizontalPositionOffset(double value) throws Exception {
		addStyle("mso-position-horizontal", "absolute");
	}
	
	@Override
	public void setHorizontalRelativePositionOffset(double value) throws Exception {
		// Percentages are stored in thousandths: 25 gives (25 / 100) * 1000 = 250, and Math.round
		// returns a long, so the text is "250" with no decimal point.
		String left = String.valueOf(Math.round((value / 100) * 1000d));
		addStyle("mso-left-percent", left);
	}

	@Override
	public void setVerticalPositionOffset(double value) throws Exception {
		addStyle("mso-position-vertical", "absolute");
	}
	
	@Override
	public void setVerticalRelativePositionOffset(double value) throws Exception {
		String top = String.valueOf(Math.round((value / 100) * 1000d));
		addStyle("mso-top-percent", top);
		
	}

	@Override
	public void setWidthRelativeFrom(String value) throws Exception {
		addStyle("mso-width-relative", value);
	}
	
	@Override
	public void setHeightRelativeFrom(String value) throws Exception {
		addStyle("mso-height-relative", value);
	}
	
	@Override
	public void setRelativeWidth(double value) throws Exception {
		// The relative width uses the same thousandths scale; for example, 50.45 gives 504.5,
		// which rounds to "505".
		addStyle("mso-width-percent", String.valueOf(Math.round((value / 100) * 1000d)));
	}
	
	@Override
	public void setRelativeHeight(double value) throws Exception {
		addStyle("mso-height-percent", String.valueOf(Math.round((value / 100) * 1000d)));
	}
}
