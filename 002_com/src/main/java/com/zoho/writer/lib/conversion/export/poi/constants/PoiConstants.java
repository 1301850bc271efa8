/*
 * Holds lookup tables and small mapping functions that turn the exporter's own style names and
 * integer codes into OOXML and VML enum values. A lookup through any of the HashMap tables returns
 * null for a key the table does not list. The two functions always return a value, because each
 * falls back to a default. The wrap codes are plain integers, and nothing in this class reads
 * them.
 */
package com.zoho.writer.lib.conversion.export.poi.constants;

import com.microsoft.schemas.vml.STStrokeArrowType;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openxmlformats.schemas.drawingml.x2006.main.STPresetLineDashVal;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHdrFtr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageOrientation;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STThemeColor;

public class PoiConstants {
    
    private static final Logger LOGGER = Logger.getLogger(PoiConstants.class.getName());

    public static STThemeColor.Enum getThemeColor(String themeColor) {
        STThemeColor.Enum color = null;
        // Matches by substring in this fixed order, and the first hit wins, so "accent1Dark" maps
        // to ACCENT_1. Because indexOf is case-sensitive, "folHlink" does not match the earlier
        // "hlink" test. A null argument throws, and any name that matches nothing falls back to
        // ACCENT_1.
        if (themeColor.indexOf("accent1") != -1) {
            color = STThemeColor.ACCENT_1;
        } else if (themeColor.indexOf("accent2") != -1) {
            color = STThemeColor.ACCENT_2;
        } else if (themeColor.indexOf("accent3") != -1) {
            color = STThemeColor.ACCENT_3;
        } else if (themeColor.indexOf("accent4") != -1) {
            color = STThemeColor.ACCENT_4;
        } else if (themeColor.indexOf("accent5") != -1) {
            color = STThemeColor.ACCENT_5;
        } else if (themeColor.indexOf("accent6") != -1) {
            color = STThemeColor.ACCENT_6;
        } else if (themeColor.indexOf("dark1") != -1) {
            // The dark and light slots map to the text and background theme colors: dark1 goes to
            // TEXT_1 and light2 to BACKGROUND_2.
            color = STThemeColor.TEXT_1;
        } else if (themeColor.indexOf("dark2") != -1) {
            color = STThemeColor.TEXT_2;
        } else if (themeColor.indexOf("light1") != -1) {
            color = STThemeColor.BACKGROUND_1;
        } else if (themeColor.indexOf("light2") != -1) {
            color = STThemeColor.BACKGROUND_2;
        } else if (themeColor.indexOf("hlink") != -1) {
            color = STThemeColor.HYPERLINK;
        } else if (themeColor.indexOf("folHlink") != -1) {
            color = STThemeColor.FOLLOWED_HYPERLINK;
        } else {
            color = STThemeColor.ACCENT_1;
        }
        return color;
    }

    /**
     * Maps border style names to WordprocessingML border types. "dashed" becomes the small-gap
     * dash, and any other name yields null.
     */
    public static final HashMap<String, STBorder.Enum> BORDERTYPE = new HashMap<String, STBorder.Enum>() {
        {
            put("solid", STBorder.SINGLE);
            put("dotted", STBorder.DOTTED);
            put("dashed", STBorder.DASH_SMALL_GAP);
            put("double", STBorder.DOUBLE);
            put("none", STBorder.NONE);
            put("nil", STBorder.NIL);
        }
    };

    /**
     * Accepts both upper-case dash names and lower-case CSS-style names. "double" falls back to
     * "solid", and "dotted" is given as a pattern string rather than a named style.
     */
    public static final HashMap<String, String> SHAPEBORDER = new HashMap<String, String>() {
        {
            put("LONG_DASH_DOT_DOT", "longdashdotdot");
            put("DASH", "dash");
            put("DASHDOT", "dashdot");
            put("LONG_DASH", "longdash");
            put("SOLID", "solid");
            put("LONG_DASH_DOT", "longdashdot");
            put("SQUARE_DOT", "squaredot");
            put("solid", "solid");
            put("dashed", "dash");
            put("dotted", "1 1");
            put("double", "solid");
        }
    };

    /**
     * Only solid, dotted and dashed are listed for image outlines; any other name yields null.
     */
    public static final HashMap<String, STPresetLineDashVal.Enum> IMAGEBORDER = new HashMap<String, STPresetLineDashVal.Enum>() {
        {
            put("solid", STPresetLineDashVal.SOLID);
            put("dotted", STPresetLineDashVal.DOT);
            put("dashed", STPresetLineDashVal.DASH);
        }
    };

    /**
     * Keys are upper-case, so a lower-case name such as "block" yields null.
     */
    public static final HashMap<String, STStrokeArrowType.Enum> STROKEARROW = new HashMap<String, STStrokeArrowType.Enum>() {
        {
            put("NONE", STStrokeArrowType.NONE);
            put("BLOCK", STStrokeArrowType.BLOCK);
            put("CLASSIC", STStrokeArrowType.CLASSIC);
            put("DIAMOND", STStrokeArrowType.DIAMOND);
            put("OVAL", STStrokeArrowType.OVAL);
            put("OPEN", STStrokeArrowType.OPEN);
        }
    };

    /**
     * Wrap codes 1 to 4; no table or method in this class reads them.
     */
    public static final int WRAP_BOTTOM = 1;
    public static final int WRAP_SQUARE = 2;
    public static final int WRAP_FRONT = 3;
    public static final int WRAP_BEHIND = 4;

    
    /**
     * Code 1 gives portrait and code 2 gives landscape; any other code yields null.
     */
    public static final HashMap<Integer,STPageOrientation.Enum> ORIENTATION_ENUM = new HashMap<Integer,STPageOrientation.Enum>(){{
        put(1,STPageOrientation.PORTRAIT);
        put(2,STPageOrientation.LANDSCAPE);
    }};
    
    
    public static final STHdrFtr.Enum getHeaderFooterTypeEnum(int hfType) {
    	// The codes pair up: 0 and 2 give EVEN, 1 and 3 give DEFAULT, and 4 and 5 give FIRST. Any
    	// other code keeps this initial DEFAULT, so 7 returns DEFAULT.
    	STHdrFtr.Enum headFoot = STHdrFtr.DEFAULT;
        try {
            if(hfType ==0) {
                headFoot = STHdrFtr.EVEN;
            }else if(hfType ==1) {
                headFoot = STHdrFtr.DEFAULT;
            }else if(hfType ==2) {
                headFoot = STHdrFtr.EVEN;
            }else if(hfType ==3) {
                headFoot = STHdrFtr.DEFAULT;
            }else if(hfType ==4) {
                headFoot = STHdrFtr.FIRST;
            }else if(hfType ==5) {
                headFoot = STHdrFtr.FIRST;
            }
        }catch (Exception e) {
            LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing getHeaderFooterTypeEnum::",e);
        }
        return headFoot;
    }
    
   
    
    /**
     * String forms of zero and one.
     */
    public static class POI_STValues{
		public static final String X_0 = "0";
		public static final String X_1 = "1";
	}
}
