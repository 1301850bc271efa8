/*
 * Translates between the editor's string names for border styles, dash styles, shape types, page
 * sizes, paragraph styles and shape positioning and the integer codes handed to Aspose.Words, and
 * back for a few of them. Everything is static: lookup helpers with fallback defaults sit beside
 * public maps filled once at class load by double-brace initialization. The helpers return a
 * default for an unknown name instead of throwing, while callers that read a map directly get null
 * for a missing key. The maps are shared mutable HashMaps, so a put by any caller changes every
 * later lookup.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.DashStyle;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.PaperSize;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.ShapeType;
import com.aspose.words.VerticalAlignment;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsposeConstants {

    private static final Logger LOGGER = Logger.getLogger(AsposeConstants.class.getName());

    /**
     * Compares exact, case-sensitive names; an unmatched name such as "Solid" or "wavy" keeps the
     * initial 1, the same result as "solid". A null name makes equals throw, and the catch logs it
     * and still returns 1, so the method never fails.
     */
    public static int lineStyle(String lineStyle) {

        int lineStyleInt = 1;
        try {

            if (lineStyle.equals("solid")) {
                lineStyleInt = 1;
            } else if (lineStyle.equals("outset")) {
                lineStyleInt = 26;
            } else if (lineStyle.equals("inset")) {
                lineStyleInt = 27;
            } else if (lineStyle.equals("dotted")) {
                lineStyleInt = 6;
            } else if (lineStyle.equals("dashed")) {
                lineStyleInt = 22;
            } else if (lineStyle.equals("groove")) {
                lineStyleInt = 24;
            } else if (lineStyle.equals("ridge")) {
                lineStyleInt = 25;
            } else if (lineStyle.equals("double")) {
                lineStyleInt = 3;
            } else if (lineStyle.equals("none")) {
                lineStyleInt = 0;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in setting border style", e.getMessage());
        }

        return lineStyleInt;
    }

    /**
     * Every style except none maps to 4, so thick, thin, dashed and the rest give the same value
     * here; only BORDER_STYLE_NONE gives 0.
     */
    public static final HashMap<String, Integer> BORDERSTYLEINT = new HashMap<String, Integer>() {{
        put(BorderConstants.BORDER_STYLE_NONE, 0);
        put(BorderConstants.BORDER_STYLE_THICK, 4);
        put(BorderConstants.BORDER_STYLE_THIN, 4);

        put(BorderConstants.BORDER_STYLE_SOLID, 4);
        put(BorderConstants.BORDER_STYLE_DASHED, 4);
        put(BorderConstants.BORDER_STYLE_DOTTED, 4);
        put(BorderConstants.BORDER_STYLE_DOUBLE, 4);
    }};

    /**
     * Maps a DashStyle value back to a border name by exact comparison; SHORT_DASH_DOT_DOT is
     * reported as "double", and any value not listed falls back to "solid".
     */
    public static String getTextBoxBorderStyle(int styleId) {
        String style = "solid";
        if (styleId == DashStyle.SOLID) {
            style = "solid";
        } else if (styleId == DashStyle.SHORT_DASH_DOT_DOT) {
            style = "double";
        } else if (styleId == DashStyle.DOT) {
            style = "dotted";
        } else if (styleId == DashStyle.DASH) {
            style = "dashed";
        }
        return style;
    }

    /**
     * Looks the name up in DASHED_STYLE; a missing or null name gives 0, the same as "solid". For
     * example "dotted" returns 5 and "wavy" returns 0.
     */
    public static int getDashedStyle(String value) {
        Integer dashStyl = 0;
        dashStyl = DASHED_STYLE.get(value);
        if (dashStyl == null) {
            dashStyl = 0;
        }
        return dashStyl;
    }

    public static final HashMap<String, Integer> DASHED_STYLE = new HashMap<String, Integer>() {{
        put("solid", 0);
        put("double", 4);
        put("dotted", 5);
        put("dashed", 6);
    }};

    /**
     * Keys are upper case and HashMap lookups are case-sensitive, so "top" or "Left" return null;
     * callers must match the case and handle null.
     */
    public static class SHAPE_TEXT {
        public static final HashMap<String, Integer> VERTICAL_ALIGNMENT = new HashMap<String, Integer>() {{
            put("TOP", 1);
            put("MIDDLE", 2);
            put("BOTTOM", 3);
        }};

        public static final HashMap<String, Integer> HORIZONTAL_ALIGNMENT = new HashMap<String, Integer>() {{
            put("LEFT", 0);
            put("CENTER", 1);
            put("RIGHT", 2);
        }};
    }
    
    /**
     * Keys are style names without spaces, so "Heading 1" is not found; Heading1 to Heading9 map
     * to 1 to 9, Normal to 0, and any unlisted name returns null from get.
     */
    public static final HashMap<String, Integer> DOC_STYLEID = new HashMap<String, Integer>() {{
        put("Normal", 0);
        put("Heading1", 1);
        put("Heading2", 2);
        put("Heading3", 3);
        put("Heading4", 4);
        put("Heading5", 5);
        put("Heading6", 6);
        put("Heading7", 7);
        put("Heading8", 8);
        put("Heading9", 9);
        put("Title", 62);
        put("Subtitle", 74);
        put("Quote", 180);
        put("IntenseQuote", 181);
        put("ListParagraph", 179);
        put("NoSpacing", 157);
        put("SubtleEmphasis", 260);
        put("Emphasis", 88);
        put("IntenseEmphasis", 261);
        put("Strong", 87);
        put("SubtleReference", 262);
        put("IntenseReference", 263);
        put("BookTitle", 264);
    }};

    public static final HashMap<String, Integer> SHAPESTARTENDTYPE = new HashMap<String, Integer>() {{
        put("NONE", 0);
        put("BLOCK", 1);
        put("CLASSIC", 2);
        put("DIAMOND", 3);
        put("OVAL", 4);
        put("OPEN", 5);
    }};

    /**
     * A missing or null name makes get return null, and unboxing it into the int throws, which the
     * catch turns into the default 1; a listed name returns its ShapeType value, such as
     * ShapeType.RECTANGLE for the rectangle name.
     */
    public static int getExportShapeTypeConstant(String shapeTypeStr) {
        int shapeType = 1;
        try {
            shapeType = exportShapeTypeConstant.get(shapeTypeStr);
        } catch (Exception e) {
            shapeType = 1;
        }
        return shapeType;
    }

    /**
     * The default arrow, both connectors and the plain line all collapse onto ShapeType.LINE,
     * while only the double arrow becomes STRAIGHT_CONNECTOR_1. The field is not final, so
     * reassigning it changes what getExportShapeTypeConstant reads.
     */
    public static HashMap<String, Integer> exportShapeTypeConstant = new HashMap<String, Integer>() {{
        put(ShapeTypeConstant.SHAPE_TYPE_ELLIPSE, ShapeType.ELLIPSE);
        put(ShapeTypeConstant.SHAPE_TYPE_RECTANGLE, ShapeType.RECTANGLE);
        put(ShapeTypeConstant.SHAPE_TYPE_ARROW_DEFAULT, ShapeType.LINE);
        put(ShapeTypeConstant.SHAPE_TYPE_ARROW_DOUBLE, ShapeType.STRAIGHT_CONNECTOR_1);
        put(ShapeTypeConstant.SHAPE_TYPE_CONNECTOR_3, ShapeType.LINE);
        put(ShapeTypeConstant.SHAPE_TYPE_CONNECTOR_4, ShapeType.LINE);
        put(ShapeTypeConstant.SHAPE_TYPE_LINE, ShapeType.LINE);
        put(ShapeTypeConstant.SHAPE_TYPE_ROUNDEDRECTANGLE, ShapeType.ROUND_RECTANGLE);
    }};


    /**
     * Keyed by page-size names from MSSizeTypeConstant; a name not listed returns null from get,
     * and because the field is not final, callers share whatever instance it currently holds.
     */
    public static HashMap<String, Integer> getExportPageSizeConstants = new HashMap<String, Integer>() {{
        put(MSSizeTypeConstant.LETTER_SIZE_BACKWARD_REF_STRING, PaperSize.LETTER);
        put(MSSizeTypeConstant.TABLOID_SIZE_BACKWARD_REF_STRING, PaperSize.TABLOID);
        put(MSSizeTypeConstant.LEDGER_SIZE_STRING, PaperSize.LEDGER);
        put(MSSizeTypeConstant.LEGAL_SIZE_BACKWARD_REF_STRING, PaperSize.LEGAL);
        put(MSSizeTypeConstant.STATEMENT_SIZE_STRING, PaperSize.STATEMENT);
        put(MSSizeTypeConstant.EXECUTIVE_SIZE_STRING, PaperSize.EXECUTIVE);
        put(MSSizeTypeConstant.A3_SIZE_BACKWARD_REF_STRING, PaperSize.A3);
        put(MSSizeTypeConstant.A4_SIZE_BACKWARD_REF_STRING, PaperSize.A4);
        put(MSSizeTypeConstant.A5_SIZE_BACKWARD_REF_STRING, PaperSize.A5);
        put(MSSizeTypeConstant.B4_SIZE_BACKWARD_REF_STRING, PaperSize.B4);
        put(MSSizeTypeConstant.B5_SIZE_BACKWARD_REF_STRING, PaperSize.B5);
        put(MSSizeTypeConstant.FOLIO_SIZE_STRING, PaperSize.FOLIO);
        put(MSSizeTypeConstant.QUARTO_SIZE_STRING, PaperSize.QUARTO);
        put(MSSizeTypeConstant.STANDARD10x14_SIZE_STRING, PaperSize.PAPER_10_X_14);
    }};

    /**
     * Column and character anchors are placed relative to the margin, as is margin itself; only
     * page keeps page.
     */
    public static final HashMap<String, Integer> SHAPE_HORIZONTAL_RELATIVE_POSITION = new HashMap<String, Integer>() {{
        put(ImgRightPositionConstants.COLUMN, RelativeHorizontalPosition.MARGIN);
        put(ImgRightPositionConstants.PAGE, RelativeHorizontalPosition.PAGE);
        put(ImgRightPositionConstants.MARGIN, RelativeHorizontalPosition.MARGIN);
        put(ImgRightPositionConstants.CHARACTER, RelativeHorizontalPosition.MARGIN);
    }};

    /**
     * Line and paragraph anchors both become TOP_MARGIN; there is no entry for page, so that
     * lookup returns null.
     */
    public static final HashMap<String, Integer> SHAPE_VERTICAL_RELATIVE_POSITION = new HashMap<String, Integer>() {{
        put(ImgRightPositionConstants.LINE, RelativeVerticalPosition.TOP_MARGIN);
        put(ImgRightPositionConstants.PARAGRAPH, RelativeVerticalPosition.TOP_MARGIN);
        put(ImgRightPositionConstants.MARGIN, RelativeVerticalPosition.MARGIN);
    }};

    public static final HashMap<String, Integer> SHAPE_HORIZONTAL_ALIGNMENT = new HashMap<String, Integer>() {{
        put(ImgRightPositionConstants.LEFT, HorizontalAlignment.LEFT);
        put(ImgRightPositionConstants.CENTER, HorizontalAlignment.CENTER);
        put(ImgRightPositionConstants.RIGHT, HorizontalAlignment.RIGHT);
    }};

    /**
     * MIDDLE is translated to VerticalAlignment.CENTER; the other two keep their names.
     */
    public static final HashMap<String, Integer> SHAPE_VERTICAL_ALIGNMENT = new HashMap<String, Integer>() {{
        put(ImgRightPositionConstants.TOP, VerticalAlignment.TOP);
        put(ImgRightPositionConstants.MIDDLE, VerticalAlignment.CENTER);
        put(ImgRightPositionConstants.BOTTOM, VerticalAlignment.BOTTOM);
    }};

    /**
     * Runs opposite to exportShapeTypeConstant but is not its exact inverse: LINE always reads
     * back as the plain line name, STRAIGHT_CONNECTOR_1 reads back as the default arrow though the
     * double arrow is what exports to it, and unlisted ShapeType values return null.
     */
    public static final HashMap<Integer, String> ASPOSE_SHAPE_TYPE = new HashMap<Integer, String>() {{
        put(ShapeType.RECTANGLE, ShapeTypeConstant.SHAPE_TYPE_RECTANGLE);
        put(ShapeType.ELLIPSE, ShapeTypeConstant.SHAPE_TYPE_ELLIPSE);
        put(ShapeType.ROUND_RECTANGLE, ShapeTypeConstant.SHAPE_TYPE_ROUNDEDRECTANGLE);
        put(ShapeType.LINE, ShapeTypeConstant.SHAPE_TYPE_LINE);
        put(ShapeType.STRAIGHT_CONNECTOR_1, ShapeTypeConstant.SHAPE_TYPE_ARROW_DEFAULT);
    }};
}
