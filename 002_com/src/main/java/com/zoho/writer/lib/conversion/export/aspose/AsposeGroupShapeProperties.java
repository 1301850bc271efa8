/*
 * Applies group-shape layout read during export to a wrapped Aspose GroupShape, with each setter
 * writing one shape property. Lengths, distances and positions pass through CF.pointFromPixel
 * before they reach the shape, while rotation goes in unchanged as a float. String options are
 * mapped with switches or with Translation. The relative-position setters fall back to DEFAULT,
 * but a wrap type with no case changes nothing. Setters that write the same property, such as
 * setLeft and setHorizontalPositionOffset, overwrite each other, so the later call wins.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IGroupShapeProperties;

import com.aspose.words.Document;
import com.aspose.words.FlipOrientation;
import com.aspose.words.GroupShape;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.WrapSide;
import com.aspose.words.WrapType;

public class AsposeGroupShapeProperties implements IGroupShapeProperties{
	GroupShape groupShape;
	DocumentVisitor visitor; 
	Document asposeDoc;
	/**
	 * groupObj must be a GroupShape or the cast throws ClassCastException; the visitor and the
	 * document are only stored for later calls.
	 */
	public AsposeGroupShapeProperties(Object groupObj,DocumentVisitor visi,Document document){
		groupShape = ((GroupShape)groupObj);
		visitor=visi;
		asposeDoc = document;
	}
	
	/**
	 * Each call builds a new border object over the same group shape, marked BorderType.INSHAPE
	 * and given null as its third argument, so borders set through it act on this group.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		return new AsposeBorderProperties(groupShape,visitor,null,BorderType.INSHAPE);
	}
	
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}
	@Override
	public Object getGroupShape() {
		return (Object)groupShape;
	}


	@Override
	public void setLeft(double left) throws Exception {
		groupShape.setLeft(CF.pointFromPixel(left));
	}

	@Override
	public void setTop(double top) throws Exception{
		groupShape.setTop(CF.pointFromPixel(top));
	}
	@Override
	public void setMarginTop(double marginTop) throws Exception {
		groupShape.setDistanceTop(CF.pointFromPixel(marginTop));;
	}
	@Override
	public void setMarginRight(double marginRight) throws Exception {
		groupShape.setDistanceRight(CF.pointFromPixel(marginRight));;
	}
	@Override
	public void setMarginBottom(double marginBottom) throws Exception {
		groupShape.setDistanceBottom(CF.pointFromPixel(marginBottom));;
		
	}
	@Override
	public void setMarginLeft(double marginLeft) throws Exception {
		groupShape.setDistanceLeft(CF.pointFromPixel(marginLeft));
		
	}
	@Override
	public void setWidth(double width) throws Exception {
		groupShape.setWidth(CF.pointFromPixel(width));
		
	}
	@Override
	public void setHeight(double height) throws Exception {
		groupShape.setHeight(CF.pointFromPixel(height));
		
	}
	@Override
	public void setRotation(double rotation) throws Exception {
		groupShape.setRotation((float) rotation);
		
	}

	/**
	 * A null wrapType throws NullPointerException from the string switch, and a name with no case
	 * leaves the wrap unchanged. TIGHT and SQUARE both map to AROUND.
	 */
	@Override
	public void setWrapType(String wrapType) throws Exception {
		switch(wrapType){
			case "BEHIND" :groupShape.setWrapType(WrapType.BEHIND_TEXT);
				groupShape.setWrapSide(WrapSide.BOTH);
				groupShape.setWrapType(WrapType.BEHIND_TEXT);
				break;
			// Each call replaces the previous value, so INFRONT sets wrap side BOTH and ends with
			// WrapType.NONE. BEHIND and INLINE end on the same type they started with.
			case "INFRONT" :groupShape.setWrapType(WrapType.IN_FRONT_OF_TEXT);
			groupShape.setWrapSide(WrapSide.BOTH);
			groupShape.setWrapType(WrapType.NONE);
				break;
			case "INFRONTOFWRAP" :groupShape.setWrapType(WrapType.NONE);
				break;
			case "TRHOUGH" :groupShape.setWrapType(WrapType.THROUGH);
				break;
			case "TIGHT" :groupShape.setWrapType(WrapType.AROUND);
				break;
			case "TOPANDBOTTOM" :groupShape.setWrapType(WrapType.TOP_BOTTOM);
				break;
			case "SQUARE" :groupShape.setWrapType(WrapType.AROUND);
				break;
			case "INLINE" :groupShape.setWrapType(WrapType.INLINE);
			groupShape.setWrapSide(WrapSide.BOTH);
			groupShape.setWrapType(WrapType.INLINE);
			break;
		}
	}

	@Override
	public void setDefaultStyles() throws Exception {
	}

	/**
	 * The flip orientation is set as a whole value, so a later setHorizontalFlip replaces this
	 * vertical flip rather than adding to it, and the reverse.
	 */
	@Override
	public void setVerticalFlip() {
		groupShape.setFlipOrientation(FlipOrientation.VERTICAL);
	}

	@Override
	public void setHorizontalFlip() {
		groupShape.setFlipOrientation(FlipOrientation.HORIZONTAL);
	}

	@Override
	public void setCoordorigin(int i, int j) {
		groupShape.setCoordOrigin(CF.pointFromPixel(i), CF.pointFromPixel(j));
	}

	@Override
	public void setCoordsize(double i, double j) {
		groupShape.setCoordSize(CF.pointFromPixel(i), CF.pointFromPixel(j));
	}

	@Override
	public void setShapeId(String id) {
	}
	/**
	 * Matching is exact and case-sensitive: only "Page" and "margin" are recognised, and any other
	 * string, including "page", gives DEFAULT. A null argument throws NullPointerException.
	 */
	@Override
	public void setHorizontalRelativeFrom(String relFrom) throws Exception {
		switch(relFrom){
			case "Page": groupShape.setRelativeHorizontalPosition(RelativeHorizontalPosition.PAGE);
			break;
			case "margin": groupShape.setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
			break;
			default : groupShape.setRelativeHorizontalPosition(RelativeHorizontalPosition.DEFAULT);
	}
	}
	@Override
	public void setHorizontalAlign(String align) throws Exception {
		groupShape.setHorizontalAlignment(Translation.getHorizontalAlignment(align));
	}
	@Override
	public void setVerticalRelativeFrom(String relFrom) throws Exception {
		   switch(relFrom){
		   case "Page": groupShape.setRelativeVerticalPosition(RelativeVerticalPosition.PAGE);
		       break;
		   case "margin": groupShape.setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
		       break;
		   default : groupShape.setRelativeVerticalPosition(RelativeVerticalPosition.DEFAULT);
		}
	}
	@Override
	public void setVerticalAlign(String align) throws Exception {
		groupShape.setVerticalAlignment(Translation.getVerticalAlignment(align));
		
	}
	/**
	 * Writes the same left value as setLeft, so whichever of the two runs last decides the
	 * position; setVerticalPositionOffset shares top with setTop in the same way.
	 */
	@Override
	public void setHorizontalPositionOffset(double offset) throws Exception {
		groupShape.setLeft(CF.pointFromPixel(offset));
	}

	@Override
	public void setHorizontalRelativePositionOffset(double offset)	throws Exception {
		
	}
	@Override
	public void setVerticalPositionOffset(double offset) throws Exception {
		 groupShape.setTop(CF.pointFromPixel(offset));
		
	}

	@Override
	public void setVerticalRelativePositionOffset(double offset) throws Exception {
		
		
	}

	@Override
	public void setWidthRelativeFrom(String param) throws Exception {
		
		
	}

	@Override
	public void setHeightRelativeFrom(String param) throws Exception {
		
		
	}

	@Override
	public void setRelativeWidth(double param) throws Exception {
		
		
	}

	@Override
	public void setRelativeHeight(double param) throws Exception {
		
		
		
	}

	
	

}
