/*
 * Declares the setters an exporter uses to describe a drawn shape: stroke, fill (a colour or raw
 * image bytes), shape type and id, connector ends, text padding and alignment, and size relative
 * to a reference. By extending IImageProperties and ICommonProperties, a shape handle also takes
 * every image and common setter. VisitorInterface hands out this type from both getShapeProps and
 * getTextBoxProps. Paragraph-level calls take an untyped Object para, the same type that addPara
 * returns.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IShapeProperties extends IImageProperties, ICommonProperties {
    
    public void setStroked(boolean stroked);
    
    public void setFilled(boolean filled);
    
    public void setFillColor(ColorUtil.ColorCollection fillColor);

    /**
     * The picture arrives as raw bytes rather than a path, and the declared Exception lets an
     * implementation reject data it cannot use.
     */
    public void setImageFill(byte[] imgData) throws Exception;
    
    public void setShapeType(String type);
    
    public void setShapeId(String shapeId);
    
    public void setConnectorHeadEnd(String headEnd);
    
    public void setConnectorTailEnd(String tailEnd);
    
    public void setDefaultStyles() throws Exception;
    
    public void setVerticalTextAlign(String verticalAlign);
    
    public void setHorizontalTextAlign(Object para, String textAlign);
    
    public Object addPara();
    
    public void setLineSpacing(Object para, Double lineSpacing) throws Exception;
    
    public void setIndent(Object para, Double indentLeft);
    
    public void IsParentGroupShape(boolean isParentGroupShape) throws Exception;
    
    public void setPaddingBottom(double bottomPadding) throws Exception;
    
    public void setPaddingLeft(double leftPadding) throws Exception;
    
    public void setPaddingTop(double topPadding) throws Exception;
    public void setPaddingRight(double rightPadding) throws Exception;
    
    public void setStrokeOpacity(double opacity) throws Exception;
    
    public void setWidthRelativeFrom(String relativeToWidth) throws Exception;
    public void setHeightRelativeFrom(String relativeToHeight) throws Exception;
    public void setRelativeWidth(double width) throws Exception;
    public void setRelativeHeight(double height) throws Exception;
}
