/*
 * Declares the setters for a text watermark: its text, size, font family, bold and italic flags,
 * fill colour and defaults, with placement coming from IObjectTransformations.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface ITextWatermarkProperties extends ICommonProperties, IObjectTransformations {
        
    public void setText(String text) ;
    
    public void setSize(int size) ;
    
    public void setFontFamily(String fontFamily);
    
    public void setBold(boolean isBold) ;
    
    public void setItalic(boolean isItalic) ;
    
    public void setDefaultStyles() throws Exception;
    
    public void setFillColor(ColorUtil.ColorCollection fillColor) ;
    
}
