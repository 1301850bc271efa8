/*
 * Builds a text watermark on the first VML shape of a group. Shape-level settings (position, size,
 * rotation, flip and fill) go into the shape's style or attributes. The text and its font settings
 * go into a text path element that the constructor adds to that shape. Both style strings are
 * updated the same way: the current value is read, passed through PoiUtil.addStyle and written
 * back. Position, size and rotation are truncated to whole numbers before they are written. The
 * margin, alignment and offset setters change nothing, and getBorders returns null.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTTextPath;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ITextWatermarkProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

/**
 * It implements the DOCX text watermark properties for POI
 */
public class PoiTextWatermarkProperties implements ITextWatermarkProperties {

    CTShape watermark = null;
    DocumentVisitor visitor = null;
    CTTextPath shapeTextPath = null;

    public PoiTextWatermarkProperties(Object object, DocumentVisitor visitor) {
        // Requires a CTGroup with at least one shape. Each construction adds a new text path to
        // that shape, and every text setter then writes to it.
        watermark = ((CTGroup) object).getShapeList().get(0);
        shapeTextPath = watermark.addNewTextpath();
        this.visitor = visitor;
    }

    @Override
    public IBorder getBorders() throws Exception {
        return null;
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
        return visitor;
    }

    @Override
    public void setFillColor(ColorUtil.ColorCollection colorCollection) {
        watermark.setFillcolor(colorCollection.getHexValue());
        // Turning the stroke off leaves the text filled with the given color and drawn without an
        // outline.
        watermark.setStroked(STTrueFalse.FALSE);
    }

    
    @Override
    public void setLeft(double left) throws Exception {
        // The int cast truncates, so a left of 12.9 is written as "12", and a width of 100.6
        // becomes "100pt".
        addStyle("margin-left", "" + (int)left);
    }

    @Override
    public void setTop(double top) throws Exception {
        addStyle("margin-top", "" + (int)top);
    }

    @Override
    public void setWidth(double Width) throws Exception {
        addStyle("width", "" + (int)Width + "pt");
    }

    @Override
    public void setHeight(double Height) throws Exception {
        addStyle("height", "" + (int)Height + "pt");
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
    public void setRotation(double rotation) throws Exception {
        addStyle("rotation", "" + (int)rotation);
    }

    @Override
    public void setVerticalFlip() {
        // No flag records the other flip, so this writes only "y" and setHorizontalFlip writes
        // only "x", unlike the picture watermark, which combines them.
        addStyle("flip", "y");
    }

    @Override
    public void setHorizontalFlip() {
        addStyle("flip", "x");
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

    @Override
    public void setText(String text) {
        shapeTextPath.setString(text);
    }

    @Override
    public void setSize(int size) {
        // A size of 36 is written as "36pt".
        String fontSize = size + "pt";
        addTextStyle("font-size", fontSize);
    }

    @Override
    public void setFontFamily(String fontfamily) {
        addTextStyle("font-family", fontfamily);
    }

    @Override
    public void setBold(boolean isBold) {
        // False adds nothing, so a font-weight already in the text style stays as it was;
        // setItalic works the same way.
        if(isBold) {
            addTextStyle("font-weight", "bold");
        }
    }

    @Override
    public void setItalic(boolean isItalic) {

        if(isItalic) {
            addTextStyle("font-style", "italic");
        }
    }

    private void addTextStyle(String key, String value) {
        String styles = shapeTextPath.getStyle();
        styles = PoiUtil.addStyle(styles, key, value);
        shapeTextPath.setStyle(styles);
    }


    @Override
    public void setDefaultStyles() throws Exception {
        String values = "position:absolute;z-index:-251654144;mso-wrap-edited:f;mso-position-horizontal:center;mso-position-horizontal-relative:margin;mso-position-vertical:center;mso-position-vertical-relative:margin";

        String styles = watermark.getStyle();
        // A separator is added only when it is missing: "width:100pt" becomes
        // "width:100pt;position:absolute;...", while "width:100pt;" gets no second semicolon.
        styles += styles.endsWith(";")?"":";";
        styles += values;

        watermark.setStyle(styles);
    }

    private void addStyle(String key, String value) {
        String styles = watermark.getStyle();
        styles = PoiUtil.addStyle(styles, key, value);
        watermark.setStyle(styles);
    }

}
