/*
 * Declares the table-level export setters: alignment, left indent, direction, widths, background
 * and a named theme, on top of ICommonProperties. getThemeProps takes the table object and returns
 * the ITableThemeProperties through which that theme's conditional parts are built.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface ITableProperties extends ICommonProperties{
    
    public void setAlignment(int align) throws Exception;
    
    public void setLeftIndent(double leftInd) throws Exception;
    
    public void setDirection(boolean isRtl) throws Exception;
    
    public void setWidth(double width) throws Exception;
    
    public void setWidthFromPercentage(double widthPercent) throws Exception;
    
    public void setColumnWidth(double colWidth) throws Exception;

    public void setBackground(ColorUtil.ColorCollection color) throws Exception;
    
    public void setThemeValue(String themeName) throws Exception;
    
    public ITableThemeProperties getThemeProps(Object table) throws Exception;
    
}
