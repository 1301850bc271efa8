package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.FlipOrientation;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.VerticalAlignment;
import com.aspose.words.WrapType;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ITextWatermarkProperties;

import com.aspose.words.Shape;

public class AsposeTextWatermarkProperties implements ITextWatermarkProperties {
	/**
	 * The constructor throws before any of these three fields is assigned.
	 */
	Shape watermark;
	DocumentVisitor visitor;
	AsposeShapeProperties shapeProp;

	public AsposeTextWatermarkProperties(Object shape, DocumentVisitor visitor) {
		this.watermark = (Shape) shape;
		this.visitor = visitor;
		// position and size go through the shape setter on the same shape
		this.shapeProp = new AsposeShapeProperties(this.watermark, visitor, this.watermark.getDocument());
	}

	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	@Override
	public void setLeft(double left) throws Exception {
		watermark.setLeft(left);
	}

	@Override
	public void setTop(double top) throws Exception {
		watermark.setTop(top);
	}

	@Override
	public void setWidth(double width) throws Exception {
		watermark.setWidth(width);
	}

	@Override
	public void setHeight(double height) throws Exception {
		watermark.setHeight(height);
	}

	@Override
	public void setMarginTop(double topMargin) throws Exception {
		watermark.setDistanceTop(topMargin);
	}

	@Override
	public void setMarginRight(double rightMargin) throws Exception {
		watermark.setDistanceRight(rightMargin);
	}

	@Override
	public void setMarginBottom(double bottomMargin) throws Exception {
		watermark.setDistanceBottom(bottomMargin);
	}

	@Override
	public void setMarginLeft(double leftMargin) throws Exception {
		watermark.setDistanceLeft(leftMargin);
	}

	@Override
	public void setRotation(double angle) throws Exception {
		watermark.setRotation(angle);
	}

	@Override
	public void setVerticalFlip() {
		watermark.setFlipOrientation(watermark.getFlipOrientation() | FlipOrientation.VERTICAL);
	}

	@Override
	public void setHorizontalFlip() {
		watermark.setFlipOrientation(watermark.getFlipOrientation() | FlipOrientation.HORIZONTAL);
	}

	@Override
	public void setText(String string) {
		watermark.getTextPath().setText(string);
	}

	@Override
	public void setSize(int i) {
		watermark.getTextPath().setSize(i);
	}

	@Override
	public void setFontFamily(String string) {
		watermark.getTextPath().setFontFamily(string);
	}

	@Override
	public void setBold(boolean b) {
		watermark.getTextPath().setBold(b);
	}

	@Override
	public void setItalic(boolean b) {
		watermark.getTextPath().setItalic(b);
	}

	@Override
	public void setDefaultStyles() throws Exception {
		// centred on the page, behind the text, no outline
		watermark.getTextPath().setOn(true);
		watermark.setStrokeOn(false);
		watermark.setWrapType(WrapType.NONE);
		watermark.setBehindText(true);
		watermark.setRelativeHorizontalPosition(RelativeHorizontalPosition.PAGE);
		watermark.setRelativeVerticalPosition(RelativeVerticalPosition.PAGE);
		watermark.setHorizontalAlignment(HorizontalAlignment.CENTER);
		watermark.setVerticalAlignment(VerticalAlignment.CENTER);
	}

	@Override
	public void setFillColor(ColorUtil.ColorCollection color) {
		watermark.getFill().solid(AsposeColorUtil.convertColors(color));
	}

	@Override
	public void setHorizontalRelativeFrom(String relativeFrom) throws Exception {
		Integer from = AsposeConstants.SHAPE_HORIZONTAL_RELATIVE_POSITION.get(relativeFrom);
		if (from != null) {
			watermark.setRelativeHorizontalPosition(from);
		}
	}

	@Override
	public void setHorizontalAlign(String align) throws Exception {
		watermark.setHorizontalAlignment(Translation.getHorizontalAlignment(align));
	}

	@Override
	public void setVerticalRelativeFrom(String relativeFrom) throws Exception {
		Integer from = AsposeConstants.SHAPE_VERTICAL_RELATIVE_POSITION.get(relativeFrom);
		if (from != null) {
			watermark.setRelativeVerticalPosition(from);
		}
	}

	@Override
	public void setVerticalAlign(String align) throws Exception {
		watermark.setVerticalAlignment(Translation.getVerticalAlignment(align));
	}

	@Override
	public void setHorizontalPositionOffset(double offset) throws Exception {
		watermark.setLeft(offset);
	}

	@Override
	public void setHorizontalRelativePositionOffset(double offset) throws Exception {
		watermark.setLeft(offset);
	}

	@Override
	public void setVerticalPositionOffset(double offset) throws Exception {
		watermark.setTop(offset);
	}

	@Override
	public void setVerticalRelativePositionOffset(double offset) throws Exception {
		watermark.setTop(offset);
	}

}
