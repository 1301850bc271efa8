/*
 * Declares the builder for a table theme style. It covers the theme name, the conditional regions
 * (first and last row or column, and the two alternating horizontal and vertical bands), inside
 * border colour, style, width and spacing at table and cell level, font colour and boldness, and
 * cell background. Nested cell, border and run settings go through the ICellProperties, IBorder
 * and IRunProperties returned by getCell, getTableThemeBorders and getRun. Every method declares
 * Exception, so a caller must handle failure at any step.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface ITableThemeProperties extends ICommonProperties{
    
    public void setTableThemeName(String themeName) throws Exception;
    
    /**
     * The create methods take no arguments; each names one conditional region of the theme, and
     * Band1 and Band2 form the alternating pair on each axis.
     */
    public void createFirstRow () throws Exception; 
    
    public void createLastRow () throws Exception; 
    
    public void createFirstColumn () throws Exception; 
    
    public void createLastColumn () throws Exception; 
    
    public void createBand1Horz () throws Exception; 
    
    public void createBand2Horz () throws Exception; 
    
    public void createBand1Vert () throws Exception; 
    
    public void createBand2Vert () throws Exception; 
    
    public void setTableInsideVBorderColor (ColorUtil.ColorCollection color) throws Exception;
    
    public void setTableInsideVBorderStyle (String style) throws Exception;
    
    public void setTableInsideVBorderWidth (double width) throws Exception;
    
    public void setTableInsideVBorderSpace (double space) throws Exception;
    
    public void setCellInsideVBorderColor (ColorUtil.ColorCollection color) throws Exception;
    
    public void setCellInsideVBorderStyle (String style) throws Exception;
    
    public void setCellInsideVBorderWidth (double width) throws Exception;
    
    public void setTableInsideHBorderColor (ColorUtil.ColorCollection color) throws Exception;
    
    public void setTableInsideHBorderStyle (String style) throws Exception;
    
    public void setTableInsideHBorderWidth (double width) throws Exception;
    
    public void setTableInsideHBorderSpace (double space) throws Exception;
    
    public void setTableFontColor (ColorUtil.ColorCollection color) throws Exception;
    
    public void setTableFontBold (boolean isBold) throws Exception;
    
    public void visitRowBandingLookup () throws Exception;
    
    public void visitColumnBandingLookup () throws Exception;
    
    public ICellProperties getCell () throws Exception;
    
    public IBorder getTableThemeBorders () throws Exception;
    
    public IRunProperties getRun () throws Exception;
    
    /**
     * Only a flag is passed here; the signature carries no colour, style or width for the inside
     * vertical border itself.
     */
    public void setEmptyInsideVBorderVal (boolean isEmpty) throws Exception;
    
    public void setTableLook () throws Exception;
    
    public void setStyleXml () throws Exception;
    
    public void setCellBackGroundColor (ColorUtil.ColorCollection color) throws Exception;
    
}
