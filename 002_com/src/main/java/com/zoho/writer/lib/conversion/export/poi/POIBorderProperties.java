/*
 * Applies border settings to OOXML border elements through Apache POI for five edges: top, bottom,
 * left, right and between. Each public setter asks PoiCTNodesFactory for the CTBorder of its edge
 * in the untyped border container. It then passes that element to one of four private helpers for
 * colour, style, width or spacing, so every edge gets the same conversions. Nothing is cached
 * besides the container and visitor, so setters may run in any order and each one fetches its node
 * again.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.awt.Color;
import java.math.BigInteger;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;

public class POIBorderProperties implements IBorder {
    
    /**
     * Held only so getVisitor can return it.
     */
    DocumentVisitor visitor = null;
    
    /**
     * Passed unchanged to PoiCTNodesFactory on every call; its concrete type is whatever the
     * factory accepts.
     */
    Object border = null;

    public POIBorderProperties(Object borderObj, DocumentVisitor docVisitor) {
        this.border = borderObj;
        // Stores references only; nothing is read or created until a setter runs.
        this.visitor = docVisitor;
    }

    @Override
    public void setTopBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception {
        CTBorder borderObj = PoiCTNodesFactory.getTopBorder(border);
        setColor(colorCollection, borderObj);
    }

    @Override
    public void setTopBorderStyle(String styleName) throws Exception {
        setStyle(PoiCTNodesFactory.getTopBorder(border), styleName);        
    }

    @Override
    public void setTopBorderWidth(double borderWidth) throws Exception {
        // Width and spacing arrive as doubles, and UnitConversion turns them into the BigInteger
        // attributes the border element stores.
        setSize(PoiCTNodesFactory.getTopBorder(border),borderWidth);

    }

    @Override
    public void setTopDistanceFromText(double borderSpaceValue) throws Exception {
        setSpace(PoiCTNodesFactory.getTopBorder(border), borderSpaceValue);
    }

    @Override
    public void setBottomBorderColor(ColorUtil.ColorCollection colorCol) throws Exception {
        CTBorder borderObj = PoiCTNodesFactory.getBottomBorder(border);
        setColor(colorCol, borderObj);
    }

    @Override
    public void setBottomBorderStyle(String styleName) throws Exception {
        setStyle(PoiCTNodesFactory.getBottomBorder(border), styleName);
    }

    @Override
    public void setBottomBorderWidth(double value) throws Exception {
        setSize(PoiCTNodesFactory.getBottomBorder(border), value);
    }

    @Override
    public void setBottomDistanceFromText(double value) throws Exception {
        setSpace(PoiCTNodesFactory.getBottomBorder(border), value);
    }

    @Override
    public void setLeftBorderColor(ColorUtil.ColorCollection colorCol) throws Exception {
        CTBorder borderObj = PoiCTNodesFactory.getLeftBorder( border);
        setColor(colorCol, borderObj);
    }

    @Override
    public void setLeftBorderStyle(String style) throws Exception {
        setStyle(PoiCTNodesFactory.getLeftBorder(border), style);
    }

    @Override
    public void setLeftBorderWidth(double value) throws Exception {
        setSize(PoiCTNodesFactory.getLeftBorder(border), value);
    }

    @Override
    public void setLeftDistanceFromText(double value) throws Exception {
        setSpace(PoiCTNodesFactory.getLeftBorder(border), value);

    }

    @Override
    public void setRightBorderColor(ColorUtil.ColorCollection colorCol) throws Exception {
        CTBorder borderObj = PoiCTNodesFactory.getRightBorder(border);
        setColor(colorCol, borderObj);
    }

    @Override
    public void setRightBorderStyle(String style) throws Exception {
       setStyle(PoiCTNodesFactory.getRightBorder(border), style);
    }

    @Override
    public void setRightBorderWidth(double value) throws Exception {
        setSize(PoiCTNodesFactory.getRightBorder(border), value);
    }

    @Override
    public void setRightDistanceFromText(double value) throws Exception {
        setSpace(PoiCTNodesFactory.getRightBorder(border), value);
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
        return this.visitor;
    }

    @Override
    public void setBetweenBorderColor(ColorUtil.ColorCollection colorCol) throws Exception {
        // In OOXML, a between border sits between consecutive paragraphs that share the same
        // border settings.
        CTBorder borderObj = PoiCTNodesFactory.getBetweenBorder(border);
        setColor(colorCol, borderObj);
    }

    @Override
    public void setBetweenBorderStyle(String style) throws Exception {
        setStyle(PoiCTNodesFactory.getBetweenBorder(border), style);
    }

    @Override
    public void setBetweenBorderWidth(double value) throws Exception {
        this.setSize(PoiCTNodesFactory.getBetweenBorder(border), value);
    }

    @Override
    public void setBetweenDistanceFromText(double value) throws Exception {
        setSpace(PoiCTNodesFactory.getBetweenBorder(border), value);
    }
    /**
     * A null Color leaves the element untouched, theme attributes included. For a theme colour,
     * the theme name is written, plus shade or tint when flagged. The explicit hex value is always
     * written too, upper-cased, so a hex form such as ff0000 is stored as FF0000.
     */
    private void setColor(ColorUtil.ColorCollection colorCol, CTBorder borderObj) throws Exception{
        Color color = colorCol.getColor();
        if (color != null) {
            String rgbColor = UnitConversion.colorToHex(color);
            if (colorCol.isThemeColor()) {
                // The theme name is mapped through PoiConstants.getThemeColor; shade and tint
                // values pass through UnitConversion first.
                borderObj.setThemeColor(PoiConstants.getThemeColor(colorCol.getThemeName()));
                if (colorCol.isThemeShade()) {
                    borderObj.setThemeShade(UnitConversion.getThemeShade(colorCol.getShadeValue()));
                }
                if (colorCol.isThemeTint()) {
                    borderObj.setThemeTint(UnitConversion.getThemeTint(colorCol.getTintValue()));
                }
            }
            borderObj.setColor(rgbColor.toUpperCase());
        }   
    }
    private void setSpace(CTBorder borderObj, double value) {        
        // The double is first turned into its decimal string, so 4 becomes "4.0" before
        // conversion.
        BigInteger space = UnitConversion.toBigInteger(value + "");
        borderObj.setSpace(space);
    }
    private void setSize(CTBorder borderObj ,double value) {
        // Size conversion is left to UnitConversion.toBorderWidth, and the result is written as
        // the sz attribute.
        BigInteger bdrWidth = UnitConversion.toBorderWidth(value);
        borderObj.setSz(bdrWidth);
    }
    private void setStyle(CTBorder borderObj, String style) {
        // SINGLE is the fallback, so an unrecognised style name still yields a single-line border.
        STBorder.Enum borderEnum = STBorder.SINGLE;
        if (PoiConstants.BORDERTYPE.containsKey(style)) {
            // A name found in PoiConstants.BORDERTYPE is then looked up in
            // PoiConversionConstants.BORDERTYPE to obtain the enum.
            borderEnum = PoiConversionConstants.BORDERTYPE.get(style);
        }
        borderObj.setVal(borderEnum);
    }
}
