/*
 * Implements ITextWatermarkProperties, the setters an export DocumentVisitor uses to describe a
 * text watermark's placement, size, margins, rotation, flips, text, font, fill and relative
 * positioning. It keeps a Shape, the visitor and an AsposeShapeProperties. In the code shown, the
 * constructor and every method throw java.lang.Error immediately, so no instance is created and no
 * setter takes effect. Error is not an Exception, so a caller's catch (Exception) does not stop
 * it.
 */
package com.zoho.writer.lib.conversion.export.aspose;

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
		throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tThe constructor AsposeShapeProperties(Object, DocumentVisitor, Document) refers to the missing type Document\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tWrapType cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tRelativeHorizontalPosition cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tHorizontalAlignment cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tRelativeVerticalPosition cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tVerticalAlignment cannot be resolved to a variable\n\tShape cannot be resolved to a type\n");
	}

	/**
	 * Neither getter returns a value: getBorders and getVisitor both throw Error.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * setLeft, setTop, setWidth and setHeight take doubles and throw Error without reading them.
	 */
	@Override
	public void setLeft(double left) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setTop(double top) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setWidth(double width) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setHeight(double height) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Each of the four margin setters takes one double and throws Error, so no margin reaches the
	 * shape.
	 */
	@Override
	public void setMarginTop(double topMargin) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setMarginRight(double rightMargin) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setMarginBottom(double bottomMargin) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setMarginLeft(double leftMargin) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Throws Error before the angle is applied.
	 */
	@Override
	public void setRotation(double angle) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	/**
	 * The flip setters take no argument and declare no checked exception, so callers need no try
	 * block. Yet each still throws Error, which unwinds through the caller.
	 */
	@Override
	public void setVerticalFlip() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setHorizontalFlip() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The text and font setters (text, int size, family, bold, italic) also declare no checked
	 * exception. Each throws Error without touching the shape.
	 */
	@Override
	public void setText(String string) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	@Override
	public void setSize(int i) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	@Override
	public void setFontFamily(String string) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	@Override
	public void setBold(boolean b) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	@Override
	public void setItalic(boolean b) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	/**
	 * Takes no input and declares throws Exception. It throws Error before any default is applied,
	 * so a watermark built through it has no default styling.
	 */
	@Override
	public void setDefaultStyles() throws Exception {
		throw new Error("Unresolved compilation problems: \n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tWrapType cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tRelativeHorizontalPosition cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tHorizontalAlignment cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tRelativeVerticalPosition cannot be resolved to a variable\n\tShape cannot be resolved to a type\n\tVerticalAlignment cannot be resolved to a variable\n");
	}

	/**
	 * Takes a ColorUtil.ColorCollection but declares no checked exception. It throws Error without
	 * reading the colour.
	 */
	@Override
	public void setFillColor(ColorUtil.ColorCollection color) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	/**
	 * The relative-from and alignment values arrive as Strings. All four string setters throw
	 * Error before parsing, so an unrecognised value fails exactly as a recognised one does.
	 */
	@Override
	public void setHorizontalRelativeFrom(String relativeFrom) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setHorizontalAlign(String align) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVerticalRelativeFrom(String relativeFrom) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVerticalAlign(String align) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The four offset setters take one double each and throw Error, so absolute and relative
	 * offsets behave the same here.
	 */
	@Override
	public void setHorizontalPositionOffset(double offset) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setHorizontalRelativePositionOffset(double offset) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVerticalPositionOffset(double offset) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVerticalRelativePositionOffset(double offset) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

}
