/*
 * Copies image settings read during export onto a wrapped Aspose Shape, one property per setter
 * call. Sizes, distances, positions and stroke weight pass through CF.pointFromPixel, while crop
 * values and rotation reach the shape without it. Wrap and alignment choices are mapped through
 * switches and through Translation. Several setters write the same shape property (wrap type,
 * left, top, alternative text), so the value from the later call stands.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IImageProperties;

import com.aspose.words.HorizontalAlignment;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.Shape;
import com.aspose.words.WrapSide;
import com.aspose.words.WrapType;

public class AsposeImageProperties implements IImageProperties{
	Shape shape; 
	DocumentVisitor visitor; 
	
	/**
	 * The argument must be a Shape or the cast throws ClassCastException.
	 */
	public AsposeImageProperties(Object shape,DocumentVisitor visitor){
		this.shape = (Shape) shape;
		this.visitor = visitor;
	}
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	@Override
	public void setMarginTop(double marginTop) throws Exception {
		shape.setDistanceTop(CF.pointFromPixel(marginTop));
	}

	@Override
	public void setMarginRight(double marginRight) throws Exception {
		shape.setDistanceRight(CF.pointFromPixel(marginRight));
		
	}

	@Override
	public void setMarginBottom(double marginBottom) throws Exception {
		shape.setDistanceBottom(CF.pointFromPixel(marginBottom));
		
	}

	@Override
	public void setMarginLeft(double marginLeft) throws Exception {
		shape.setDistanceLeft(CF.pointFromPixel(marginLeft));
		
	}

	@Override
	public void setWidth(double width) throws Exception {
		shape.setWidth(CF.pointFromPixel(width));
		
	}

	@Override
	public void setHeight(double height) throws Exception {
		shape.setHeight(CF.pointFromPixel(height));
		
	}

	@Override
	public void setBorderWidth(double borderWidth) throws Exception {
		shape.setStrokeWeight(CF.pointFromPixel(borderWidth));
	}

	/**
	 * The stroke is switched on here only, so width and dash style set without a colour leave the
	 * stroke flag as it was.
	 */
	@Override
	public void setBorderColor(ColorUtil.ColorCollection borderColor) throws Exception {
		shape.setStrokeColor(AsposeColorUtil.convertColors(borderColor));
		shape.setStrokeOn(true);
		
	}

	@Override
	public void setBorderStyle(String borderStyle) throws Exception {
		shape.setStrokeDashStyle(Translation.getDashStyle(borderStyle));
		
	}
	
	/**
	 * Unlike the group-shape version, INFRONT keeps IN_FRONT_OF_TEXT here. A name with no case
	 * changes nothing, null throws NullPointerException, and TIGHT and SQUARE both give AROUND.
	 */
	@Override
	public void setWrapType(String wrapType) throws Exception {
		switch(wrapType){
			case "BEHIND" :shape.setWrapType(WrapType.BEHIND_TEXT);
							shape.setWrapSide(WrapSide.BOTH);
							break;
			case "INFRONT" :shape.setWrapType(WrapType.IN_FRONT_OF_TEXT);
			shape.setWrapSide(WrapSide.BOTH);
							break;
			case "INFRONTOFWRAP" :shape.setWrapType(WrapType.NONE);
							break;
			case "TRHOUGH" :shape.setWrapType(WrapType.THROUGH);
							break;
			case "TIGHT" :shape.setWrapType(WrapType.AROUND);
							break;
			case "TOPANDBOTTOM" :shape.setWrapType(WrapType.TOP_BOTTOM);
			break;
			case "SQUARE" :shape.setWrapType(WrapType.AROUND);
							break;
			case "INLINE" :shape.setWrapType(WrapType.INLINE);
							shape.setWrapSide(WrapSide.BOTH);
							break;
		}
	}
	@Override
	public void setLeft(double left) throws Exception {
		shape.setLeft(CF.pointFromPixel(left));
		
	}
	@Override
	public void setTop(double top) throws Exception {
		shape.setTop(CF.pointFromPixel(top));
		
	}
	@Override
	public void setRotation(double rot) throws Exception {
		shape.setRotation((float) rot);
		
	}
	@Override
	public void setAlternativeText(String altVal) throws Exception {
		shape.setAlternativeText(altVal);
	}
	/**
	 * Crop values go to the image data as given, without CF.pointFromPixel, unlike the lengths
	 * above.
	 */
	@Override
	public void setCropLeft(double cropLeftVal) throws Exception {
		shape.getImageData().setCropLeft(cropLeftVal);
	}
	@Override
	public void setCropRight(double cropRightVal) throws Exception {
		shape.getImageData().setCropRight(cropRightVal);
	}
	@Override
	public void setCropTop(double cropTopVal) throws Exception {
		shape.getImageData().setCropTop(cropTopVal);
	}
	@Override
	public void setCropBottom(double cropBottomVal) throws Exception {
		shape.getImageData().setCropBottom(cropBottomVal);
		
	}
	@Override
	public void setLinkUrl(String urlVal,int type) throws Exception {
		shape.setHRef(urlVal);
	}
	/**
	 * The title is also written into the alternative text, so it replaces any value from
	 * setAlternativeText that ran earlier.
	 */
	@Override
	public void setTitle(String title) throws Exception {
		shape.setAlternativeText(title);
		shape.setTitle(title);
	}
	/**
	 * Each wrap call replaces the last one. Cases 0, 1 and 2 set wrap side BOTH and end with
	 * WrapType.NONE, and 2 also aligns left. Case 3 sets NONE and aligns right, and any other
	 * value changes nothing. For example, 2 leaves wrap NONE, side BOTH and alignment LEFT.
	 */
	@Override
	public void setAlignment(int alignment) throws Exception {
		switch(alignment){
			case 0 :shape.setWrapType(WrapType.INLINE);
					shape.setWrapSide(WrapSide.BOTH);
					shape.setWrapType(WrapType.NONE);
					break;
			case 1 :shape.setWrapType(WrapType.BEHIND_TEXT);
					shape.setWrapSide(WrapSide.BOTH);
					shape.setWrapType(WrapType.NONE);
					break;
			case 2 :shape.setWrapType(WrapType.AROUND);
					shape.setWrapSide(WrapSide.BOTH);
					shape.setWrapType(WrapType.NONE);
					shape.setHorizontalAlignment(HorizontalAlignment.LEFT);
					break;
			case 3 :shape.setWrapType(WrapType.NONE);
					shape.setHorizontalAlignment(HorizontalAlignment.RIGHT);
					break;
		}
	}
	
	@Override
	public void setOpacity(double opacity) throws Exception {
	}

	@Override
	public void setVerticalFlip() {
		
	}

	@Override
	public void setHorizontalFlip() {
		
	}

	/**
	 * Matching is exact and case-sensitive on "Page" and "margin"; any other string gives DEFAULT,
	 * and null throws NullPointerException.
	 */
	@Override
	public void setHorizontalRelativeFrom(String relFrom) throws Exception {
		switch(relFrom){
			case "Page": shape.setRelativeHorizontalPosition(RelativeHorizontalPosition.PAGE);
			break;
			case "margin": shape.setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
			break;
			default : shape.setRelativeHorizontalPosition(RelativeHorizontalPosition.DEFAULT);
	}
	}

	@Override
	public void setHorizontalAlign(String align) throws Exception {
		shape.setHorizontalAlignment(Translation.getHorizontalAlignment(align));
	}

	@Override
	public void setVerticalRelativeFrom(String relFrom) throws Exception {
		   switch(relFrom){
		   case "Page": shape.setRelativeVerticalPosition(RelativeVerticalPosition.PAGE);
		       break;
		   case "margin": shape.setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
		       break;
		   default : shape.setRelativeVerticalPosition(RelativeVerticalPosition.DEFAULT);
		}
	}

	@Override
	public void setVerticalAlign(String align) throws Exception {
		shape.setVerticalAlignment(Translation.getVerticalAlignment(align));
		
	}

	/**
	 * Shares the left position with setLeft, as setVerticalPositionOffset shares top with setTop,
	 * so whichever call runs last decides.
	 */
	@Override
	public void setHorizontalPositionOffset(double offset) throws Exception {
		shape.setLeft(CF.pointFromPixel(offset));
		
	}

	@Override
	public void setHorizontalRelativePositionOffset(double offset)	throws Exception {
		
		
	}

	@Override
	public void setVerticalPositionOffset(double offset) throws Exception {
		shape.setTop(CF.pointFromPixel(offset));
		
	}

	@Override
	public void setVerticalRelativePositionOffset(double offset) throws Exception {
		
		
	}

	

}
