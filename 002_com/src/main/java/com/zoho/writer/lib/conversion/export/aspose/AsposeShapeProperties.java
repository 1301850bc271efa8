package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;

import com.aspose.words.Document;
import com.aspose.words.Paragraph;
import com.aspose.words.Run;
import com.aspose.words.Shape;
import com.aspose.words.TextBox;

public class AsposeShapeProperties implements IShapeProperties
{
	DocumentVisitor visitor = null;
	Document asposeDoc = null;
	Paragraph curParagraph = null;
	Shape shape = null;
	TextBox curTxtBox = null;
	Run curRun = null;
	/**
	 * None of the three arguments is kept, so the shape, paragraph, text box and run fields all
	 * stay null.
	 */
	public AsposeShapeProperties(Object document, DocumentVisitor visitor,
			Document asposeDoc)
	{
	}

	@Override
	public void setLeft(double left) throws Exception
	{
	}
	
	@Override
	public void setTop(double top) throws Exception
	{
	}
	public void setMarginTop (double top)
			throws Exception{
	}
	
	@Override
	public void setMarginRight(double right)
			throws Exception
	{
	}
	
	@Override
	public void setMarginBottom(double bottom)
			throws Exception
	{
	}
	
	@Override
	public void setMarginLeft(double left)
			throws Exception
	{
	}
	
	@Override
	public void setWidth(double width) throws Exception
	{
	}
	@Override
	public void setHeight (double height) throws Exception
	{
	}
	
	/**
	 * Does nothing, so calling it before or after the other setters leaves no defaults behind to
	 * override.
	 */
	@Override
	public void setDefaultStyles() throws Exception
	{
	}
	
	@Override
	public void setBorderWidth(double width) throws Exception
	{
	}
	
	@Override
	public void setBorderColor(ColorUtil.ColorCollection color) throws Exception
	{
	}
	
	@Override
	public void setOpacity(double opacity) throws Exception
	{
	}
	
	@Override
	public void setRotation(double angle) throws Exception
	{
	}
	
	@Override
	public void setAlignment(int format) throws Exception
	{
	}
	
	@Override
	public void setLinkUrl(String link, int drawingType) throws Exception
	{
	}
	
	@Override
	public void setTitle(String name) throws Exception
	{
	}
	
	@Override
	public void setAlternativeText(String alternativeText) throws Exception
	{
	}
	
	@Override
	public void setCropLeft(double cropLeft) throws Exception
	{
	}
	
	@Override
	public void setCropRight(double cropRight) throws Exception
	{
	}
	
	@Override
	public void setCropTop(double cropTop) throws Exception
	{
	}
	
	@Override
	public void setCropBottom(double cropBottom) throws Exception
	{
	}
	
	@Override
	public DocumentVisitor getVisitor () throws Exception
	{
		// Always null. Callers must not chain calls on the returned visitor.
		return null;
	}

	@Override
	public IBorder getBorders() throws Exception
	{
		// Always null. A caller setting border details through the returned object needs a null
		// check first.
		return null;
	}

	@Override
	public void setFillColor(ColorUtil.ColorCollection fillClr)
	{
	}

	@Override
	public void setFilled(boolean filled)
	{
	}

	@Override
	public void setImageFill(byte[] fillImg) throws Exception
	{
	
	}

	@Override
	public void setShapeType(String type)
	{
	}

	@Override
	public void setShapeId(String shapeId)
	{
	}

	@Override
	public void setConnectorHeadEnd(String headEnd)
	{
	}

	@Override
	public void setConnectorTailEnd(String tailEnd)
	{
	}

	@Override
	public void setVerticalTextAlign(String align)
	{
	}

	@Override
	public void setLineSpacing(Object obj, Double lineSpacing)
			throws Exception
	{
	}

	@Override
	public void setIndent(Object obj, Double indent)
	{
	}

	@Override
	public Object addPara()
	{
		// Always null. Passing this result to setLineSpacing, setIndent or setHorizontalTextAlign
		// is harmless only because those methods ignore their Object argument.
		return null;
	}
	
	/**
	 * Both flip methods take no argument and change nothing, so repeated calls do not toggle any
	 * state.
	 */
	@Override
	public void setVerticalFlip()
	{
	}

	@Override
	public void setHorizontalFlip()
	{
	}

	@Override
	public void setHorizontalTextAlign(Object obj, String key)
	{
	}

	@Override
	public void setStroked(boolean stroked)
	{
	}

	@Override
	public void setBorderStyle(String borderStyle) throws Exception
	{
	}

	@Override
	public void setWrapType(String wrapType) throws Exception
	{
	}

	@Override
	public void setHorizontalRelativeFrom(String relative)
			throws Exception
	{
	}

	@Override
	public void setHorizontalAlign(String align) throws Exception
	{
	}

	@Override
	public void setVerticalRelativeFrom(String verRelative) throws Exception
	{
	}

	@Override
	public void setVerticalAlign(String verAlign) throws Exception
	{	
	}

	@Override
	public void setHorizontalPositionOffset(double x) throws Exception
	{
	}

	@Override
	public void setHorizontalRelativePositionOffset(double xOffset)
			throws Exception
	{
	}

	@Override
	public void setVerticalPositionOffset(double y) throws Exception
	{
	}

	@Override
	public void setVerticalRelativePositionOffset(double yOffset)
			throws Exception
	{
	}

	@Override
	public void setPaddingBottom(double bottom) throws Exception
	{
	}

	@Override
	public void setPaddingLeft(double left) throws Exception
	{	
	}

	@Override
	public void setPaddingTop(double top) throws Exception
	{	
	}

	@Override
	public void setPaddingRight(double right) throws Exception
	{	
	}
	
	
	@Override
	public void setStrokeOpacity(double strokeOpacity) throws Exception
	{
	}
	
	/**
	 * The flag is not stored, so it has no effect on any later setter call.
	 */
	@Override
	public void IsParentGroupShape(boolean isParentShape) throws Exception
	{
	}

	@Override
	public void setWidthRelativeFrom(String widthRelativeFrom)
			throws Exception
	{	
	}

	@Override
	public void setHeightRelativeFrom(String heightRelativeFrom)
			throws Exception
	{	
	}

	@Override
	public void setRelativeWidth(double relativeWidth) throws Exception
	{
		
	}

	@Override
	public void setRelativeHeight(double relativeHeight) throws Exception
	{
		
	}
	
}
