/*
 * Maps drawing properties from the export walk onto one Aspose Shape and its text box. Outer
 * placement and size go to the shape itself, line and fill settings to its stroke and fill, and
 * padding to the text box's internal margins. Text content is built by calling addPara, which
 * appends paragraphs to the shape and remembers the latest one. Many interface setters have empty
 * bodies, among them crop, flip, wrap, link and relative sizing, so those values are dropped.
 */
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
	/**
	 * Set by addPara to the paragraph most recently appended.
	 */
	Paragraph curParagraph = null;
	Shape shape = null;
	/**
	 * Taken from the shape at construction; the padding setters write to it.
	 */
	TextBox curTxtBox = null;
	Run curRun = null;
	public AsposeShapeProperties(Object document, DocumentVisitor visitor,
			Document asposeDoc)
	{
		// The incoming object must be a Shape. The separate asposeDoc is kept because new
		// paragraphs need a document to belong to.
		this.shape = (Shape) document;
		this.visitor = visitor;
		this.asposeDoc = asposeDoc;
		this.curTxtBox = shape.getTextBox();
	}

	@Override
	public void setLeft(double left) throws Exception
	{
		shape.setLeft(left);
	}
	
	@Override
	public void setTop(double top) throws Exception
	{
		shape.setTop(top);
	}
	/**
	 * These margins are the distances between the shape and the surrounding text, not padding
	 * inside it; padding goes to the text box further down.
	 */
	public void setMarginTop (double top)
			throws Exception{
		shape.setDistanceTop(top);
	}
	
	@Override
	public void setMarginRight(double right)
			throws Exception
	{
		shape.setDistanceRight(right);
	}
	
	@Override
	public void setMarginBottom(double bottom)
			throws Exception
	{
		shape.setDistanceBottom(bottom);
	}
	
	@Override
	public void setMarginLeft(double left)
			throws Exception
	{
		shape.setDistanceLeft(left);
	}
	
	@Override
	public void setWidth(double width) throws Exception
	{
		shape.setWidth(width);
	}
	@Override
	public void setHeight (double height) throws Exception
	{
		shape.setHeight(height);
	}
	
	@Override
	public void setDefaultStyles() throws Exception
	{
	}
	
	@Override
	public void setBorderWidth(double width) throws Exception
	{
		// Border width and color go to the shape's outline stroke, which setStroked switches on or
		// off.
		shape.getStroke().setWeight(width);
	}
	
	@Override
	public void setBorderColor(ColorUtil.ColorCollection color) throws Exception
	{
		shape.getStroke().setColor(AsposeColorUtil.convertColors(color));
	}
	
	@Override
	public void setOpacity(double opacity) throws Exception
	{
		// Opacity is applied to the fill only; the stroke opacity setter does nothing here.
		shape.getFill().setOpacity(opacity);
	}
	
	@Override
	public void setRotation(double angle) throws Exception
	{
		shape.setRotation(angle);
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
		shape.setTitle(name);
	}
	
	@Override
	public void setAlternativeText(String alternativeText) throws Exception
	{
		shape.setAlternativeText(alternativeText);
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
		return visitor;
	}

	@Override
	public IBorder getBorders() throws Exception
	{
		// Passes the shape itself with the INSHAPE border type, so border edits act on this
		// shape's outline.
		return new AsposeBorderProperties(shape, visitor, null, BorderType.INSHAPE);
	}

	@Override
	public void setFillColor(ColorUtil.ColorCollection fillClr)
	{
		// Replaces any existing fill with a single solid color converted from the collection.
		shape.getFill().solid(AsposeColorUtil.convertColors(fillClr));
	}

	@Override
	public void setFilled(boolean filled)
	{
		shape.setFilled(filled);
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
		// the text box's text goes in paragraphs of the shape
		Paragraph para = new Paragraph(asposeDoc);
		// Each new paragraph is appended after any earlier ones, so calling addPara twice gives
		// two paragraphs in call order.
		shape.appendChild(para);
		curParagraph = para;
		return para;
	}
	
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
		shape.setStrokeOn(stroked);
	}

	@Override
	public void setBorderStyle(String borderStyle) throws Exception
	{
		// The style name is mapped to a dash style through Translation.
		shape.setStrokeDashStyle(Translation.getDashStyle(borderStyle));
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
		// The alignment name is translated before it is set; the vertical alignment below follows
		// the same path.
		shape.setHorizontalAlignment(Translation.getHorizontalAlignment(align));
	}

	@Override
	public void setVerticalRelativeFrom(String verRelative) throws Exception
	{
	}

	@Override
	public void setVerticalAlign(String verAlign) throws Exception
	{
		shape.setVerticalAlignment(Translation.getVerticalAlignment(verAlign));
	}

	@Override
	public void setHorizontalPositionOffset(double x) throws Exception
	{
		// Writes the same left value as setLeft, so whichever of the two runs last decides the
		// position. For example, setLeft(10) followed by this call with 20 leaves the shape at 20.
		shape.setLeft(x);
	}

	@Override
	public void setHorizontalRelativePositionOffset(double xOffset)
			throws Exception
	{
	}

	@Override
	public void setVerticalPositionOffset(double y) throws Exception
	{
		// Shares the top value with setTop in the same way, so the last call wins.
		shape.setTop(y);
	}

	@Override
	public void setVerticalRelativePositionOffset(double yOffset)
			throws Exception
	{
	}

	@Override
	public void setPaddingBottom(double bottom) throws Exception
	{
		// Padding goes to the text box's internal margins, the space between its edge and its
		// text, unlike the outer margin setters above.
		curTxtBox.setInternalMarginBottom(bottom);
	}

	@Override
	public void setPaddingLeft(double left) throws Exception
	{
		curTxtBox.setInternalMarginLeft(left);
	}

	@Override
	public void setPaddingTop(double top) throws Exception
	{
		curTxtBox.setInternalMarginTop(top);
	}

	@Override
	public void setPaddingRight(double right) throws Exception
	{
		curTxtBox.setInternalMarginRight(right);
	}
	
	
	@Override
	public void setStrokeOpacity(double strokeOpacity) throws Exception
	{
	}
	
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
