/*
 * Writes the placement, size, rotation, flip and opacity of a picture watermark onto the first VML
 * shape of a group, mostly as entries in that shape's inline style string. Every setter edits the
 * same shape. The style-based setters go through addStyle, which reads the current style, passes
 * it through PoiUtil.addStyle and writes the result back. The two flip flags let a later flip see
 * an earlier one. The margin, alignment and offset setters change nothing, so placement comes from
 * setLeft, setTop and the centering entries that setDefaultStyles appends.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTShape;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IPictureWatermarkProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

/**
 * It implements the DOCX picture watermark properties for POI
 */
public class PoiPictureWatermarkProperties implements IPictureWatermarkProperties {
    DocumentVisitor visitor = null;
    CTShape watermark = null;
    boolean verticalFlip = false;
    boolean horizontalFlip = false;
    
    public PoiPictureWatermarkProperties(Object object, DocumentVisitor visitor){
        this.visitor = visitor;
        // The argument must be a CTGroup with at least one shape, or the cast or get(0) throws;
        // only that first shape is ever edited.
        watermark = ((CTGroup) object).getShapeList().get(0);
    }

    @Override
    public void setLeft(double left) throws Exception {
        // Left and top are written as bare numbers with no unit, so 12.5 becomes "12.5", while
        // width and height get a "pt" suffix, as in "12.5pt".
        addStyle("margin-left", "" + left);
    }

    @Override
    public void setTop(double top) throws Exception {
        addStyle("margin-top", "" + top);
    }

    @Override
    public void setWidth(double Width) throws Exception {
        addStyle("width", Width + "pt");
    }

    @Override
    public void setHeight(double Height) throws Exception {
        addStyle("height", Height + "pt");
    }

    @Override
    public void setRotation(double rotation) throws Exception {
    	// The int cast drops the fraction toward zero, so 45.7 gives "45" and -45.7 gives "-45".
    	addStyle("rotation", (int)rotation+"");
    }

    @Override
    public void setVerticalFlip() {
    	// Both flips write the flip key; the second one writes both, as "x y".
    	verticalFlip = true;
    	addStyle("flip", horizontalFlip ? "x y" : "y");
    }

    @Override
    public void setHorizontalFlip() {
    	horizontalFlip = true;
    	addStyle("flip", verticalFlip ? "x y" : "x");
    }

    @Override
    public void setMarginTop(double marginTop) throws Exception {
    }

    @Override
    public void setMarginRight(double marginRight) throws Exception {
    }

    @Override
    public void setMarginBottom(double marginBottom) throws Exception {
    }

    @Override
    public void setMarginLeft(double marginLeft) throws Exception {
    }

    @Override
    public void setOpacity(double opacity) throws Exception {
        // Fully opaque images keep their image data untouched
        if(opacity==100.0) return; 
    	// The shape needs at least one image data element here. Any opacity other than exactly
    	// 100.0 writes the same fixed gain and black level, so 50 and 10 give the same output.
    	CTImageData imgFill = watermark.getImagedataList().get(0);
    	imgFill.setGain("19661f");
    	imgFill.setBlacklevel("22938f");
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
        return visitor;
    }

    @Override
    public void setHorizontalRelativeFrom(String horizontalRelativeFrom) throws Exception {
    }

    @Override
    public void setHorizontalAlign(String horizontalAlign) throws Exception {
    }

    @Override
    public void setVerticalRelativeFrom(String verticalRelativeFrom) throws Exception {
    }

    @Override
    public void setVerticalAlign(String verticalAlign) throws Exception {
    }

    @Override
    public void setHorizontalPositionOffset(double horizontalPositionOffset) throws Exception {
    }

    @Override
    public void setHorizontalRelativePositionOffset(double horizontalRelativePositionOffset)
            throws Exception {
    }

    @Override
    public void setVerticalPositionOffset(double verticalPositionOffset) throws Exception {
    }

    @Override
    public void setVerticalRelativePositionOffset(double verticalRelativePositionOffset)
            throws Exception {
    }
    
    private void addStyle(String key,String value) {
    	String styles = watermark.getStyle();
    	styles = PoiUtil.addStyle(styles, key, value);
    	watermark.setStyle(styles);
    }
    
    @Override
    public void setDefaultStyles() throws Exception {
    	// The leading semicolon separates these entries from the style the shape already has,
    	// because they are appended after it rather than merged.
    	String values = 
    			";position:absolute;z-index:-251654144;mso-wrap-edited:f;mso-position-horizontal:center;mso-position-horizontal-relative:margin;mso-position-vertical:center;mso-position-vertical-relative:margin"; 
    	
    	String styles = watermark.getStyle();
    	
    	styles += values;
    	watermark.setStyle(styles);
    }
}
