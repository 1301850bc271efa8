/*
 * Sets colour, line style, width and distance from text on the sides of an Aspose
 * BorderCollection. Each setter changes one side of the collection the caller passes in, such as a
 * cell's borders. Style strings are looked up in AsposeZWConstant.borderstyleMap and colours are
 * converted by AsposeColorUtil.convertColors, while widths and distances go to Aspose unchanged.
 * The "between" setters write the same value to both the horizontal and the vertical inner
 * borders.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;

import com.aspose.words.BorderCollection;

public class AsposeBorderProperties implements IBorder {


	BorderCollection curBorder;
	DocumentVisitor visitor;

	public  AsposeBorderProperties(Object zdocument,DocumentVisitor visitor)
	{
		super();
		// Throws ClassCastException if the object is not a BorderCollection.
		this.curBorder = (BorderCollection) zdocument;
		this.visitor = visitor;
	}

	/** Borders of a shape (BorderType.INSHAPE): a shape keeps no border collection, so the setters fill one of their own. */
	public AsposeBorderProperties(Object shape, DocumentVisitor visitor, Object parent, int borderType) {
		// A BorderCollection is used as it is. Any other object, null included, gets a new empty
		// collection, so the setters always have a target. The parent and borderType arguments are
		// not read.
		this(shape instanceof BorderCollection ? shape : new BorderCollection(), visitor);
	}

	@Override
	public void setTopBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception 
	{
		// The ColorCollection is converted into an Aspose colour before it is set on the top
		// border.
		this.curBorder.getTop().setColor(AsposeColorUtil.convertColors(colorCollection));
	}

	@Override
	public void setTopBorderStyle(String borderStyle) throws Exception
	{
		// The style string is a key into borderstyleMap, and the value found there becomes the
		// line style.
		this.curBorder.getTop().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));
	}

	@Override
	public void setTopBorderWidth(double borderWidth) throws Exception 
	{
		// The width is passed on with no unit conversion, unlike the cell padding setters, which
		// convert inches.
		this.curBorder.getTop().setLineWidth(borderWidth);
	}

	@Override
	public void setTopDistanceFromText(double distanceFromText) throws Exception 
	{
		// The distance between the top border and the text is also passed on unconverted.
		this.curBorder.getTop().setDistanceFromText(distanceFromText);

	}

	@Override
	public void setBottomBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception 
	{
		this.curBorder.getBottom().setColor(AsposeColorUtil.convertColors(colorCollection));
	}

	@Override
	public void setBottomBorderStyle(String borderStyle) throws Exception 
	{
		// Same map lookup as the top side. A style must have an entry in borderstyleMap to give a
		// line style.
		this.curBorder.getBottom().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));
	}

	@Override
	public void setBottomBorderWidth(double borderWidth) throws Exception 
	{
		this.curBorder.getBottom().setLineWidth(borderWidth);		
	}

	@Override
	public void setBottomDistanceFromText(double distanceFromText) throws Exception
	{	
	// The bottom side keeps its own distance from text, independent of the top.
	this.curBorder.getBottom().setDistanceFromText(distanceFromText);
	}

	@Override
	public void setLeftBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception 
	{
		this.curBorder.getLeft().setColor(AsposeColorUtil.convertColors(colorCollection));
	}

	@Override
	public void setLeftBorderStyle(String borderStyle) throws Exception 
	{
		// The left side uses the same style map as the other sides.
		this.curBorder.getLeft().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));
	}

	@Override
	public void setLeftBorderWidth(double borderWidth) throws Exception 
	{
		this.curBorder.getLeft().setLineWidth(borderWidth);		
	}

	@Override
	public void setLeftDistanceFromText(double distanceFromText) throws Exception
	{
		this.curBorder.getLeft().setDistanceFromText(distanceFromText);
	}

	@Override
	public void setRightBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception 
	{
		// The colour conversion runs separately for each side that is set.
		this.curBorder.getRight().setColor(AsposeColorUtil.convertColors(colorCollection));
	}

	@Override
	public void setRightBorderStyle(String borderStyle) throws Exception
	{
		this.curBorder.getRight().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));
	}

	@Override
	public void setRightBorderWidth(double borderWidth) throws Exception 
	{
		this.curBorder.getRight().setLineWidth(borderWidth);
	}	

	@Override
	public void setRightDistanceFromText(double distanceFromText) throws Exception
	{
		// Sets only the right side; the inner borders are set by the "between" setters below.
		this.curBorder.getRight().setDistanceFromText(distanceFromText);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception
	{
		return this.visitor;
	}

	@Override
	public void setBetweenBorderColor(
			ColorUtil.ColorCollection colorCollection)
			throws Exception 
	{

		// Horizontal is the inner border between rows and vertical the one between cells. Both
		// receive the colour, and the colour is converted once for each.
		this.curBorder.getHorizontal().setColor(AsposeColorUtil.convertColors(colorCollection));
		this.curBorder.getVertical().setColor(AsposeColorUtil.convertColors(colorCollection));
	}

	@Override
	public void setBetweenBorderStyle(String borderStyle) throws Exception 
	{

		// Both inner borders get the same mapped style, so the two cannot differ through this
		// setter.
		this.curBorder.getHorizontal().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));
		this.curBorder.getVertical().setLineStyle(AsposeZWConstant.borderstyleMap.get(borderStyle));

	}

	@Override
	public void setBetweenBorderWidth(double borderWidth) throws Exception 
	{

		// The same width goes to both inner borders with no unit conversion.
		this.curBorder.getHorizontal().setLineWidth(borderWidth);
		this.curBorder.getVertical().setLineWidth(borderWidth);
	}

	@Override
	public void setBetweenDistanceFromText(double distanceFromText) throws Exception
	{

		// Both inner borders receive the same distance from text.
		this.curBorder.getHorizontal().setDistanceFromText(distanceFromText);
	this.curBorder.getVertical().setDistanceFromText(distanceFromText);	}



}
