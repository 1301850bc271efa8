/*
 * Implements ITextWatermarkProperties, the setters an export DocumentVisitor uses to describe a
 * text watermark's placement, size, margins, rotation, flips, text, font, fill and relative
 * positioning. It keeps a Shape, the visitor and an AsposeShapeProperties. In the code shown, the
 * constructor and every method throw java.lang.Error immediately, so no instance is created and no
 * setter takes effect. Error is not an Exception, so a caller's catch (Exception) does not stop
 * it.
 */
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

	/**
	 * Takes the shape as a plain Object, plus the visitor. It throws Error before storing either,
	 * so new AsposeTextWatermarkProperties(...) produces no object.
	 */
	public AsposeTextWatermarkProperties(Object shape, DocumentVisitor visitor) {
		this.watermark = (Shape) shape;
		this.visitor = visitor;
		// position and size go through the shape setter on the same shape
		this.shapeProp = new AsposeShapeProperties(this.watermark, visitor, this.watermark.getDocument());
	}

	/**
	 * Neither getter returns a value: getBorders and getVisitor both throw Error.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	/**
	 * setLeft, setTop, setWidth and setHeight take doubles and throw Error without reading them.
	 */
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

	/**
	 * Each of the four margin setters takes one double and throws Error, so no margin reaches the
	 * shape.
	 */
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

	/**
	 * Throws Error before the angle is applied.
	 */
	@Override
	public void setRotation(double angle) throws Exception {
		watermark.setRotation(angle);
	}

	/**
	 * The flip setters take no argument and declare no checked exception, so callers need no try
	 * block. Yet each still throws Error, which unwinds through the caller.
	 */
	@Override
	public void setVerticalFlip() {
		watermark.setFlipOrientation(watermark.getFlipOrientation() | FlipOrientation.VERTICAL);
	}

	@Override
	public void setHorizontalFlip() {
		watermark.setFlipOrientation(watermark.getFlipOrientation() | FlipOrientation.HORIZONTAL);
	}

	/**
	 * The text and font setters (text, int size, family, bold, italic) also declare no checked
	 * exception. Each throws Error without touching the shape.
	 */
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

	/**
	 * Takes no input and declares throws Exception. It throws Error before any default is applied,
	 * so a watermark built through it has no default styling.
	 */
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

	/**
	 * Takes a ColorUtil.ColorCollection but declares no checked exception. It throws Error without
	 * reading the colour.
	 */
	@Override
	public void setFillColor(ColorUtil.ColorCollection color) {
		watermark.getFill().solid(AsposeColorUtil.convertColors(color));
	}

	/**
	 * The relative-from and alignment values arrive as Strings. All four string setters throw
	 * Error before parsing, so an unrecognised value fails exactly as a recognised one does.
	 */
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

	/**
	 * The four offset setters take one double each and throw Error, so absolute and relative
	 * offsets behave the same here.
	 */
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
