/*
 * Maps theme color enums to lowercase theme slot names: one map covers WordprocessingML theme
 * colors and the other covers DrawingML scheme colors used for images. Both send background/bg to
 * light1/light2 and text/tx to dark1/dark2. Any enum value not listed looks up as null.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import java.util.HashMap;

import org.openxmlformats.schemas.drawingml.x2006.main.STSchemeColorVal;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STThemeColor;

public class PoiImportConstants
{
    /**
     * Built with double-brace initialization, so each map is an anonymous HashMap subclass filled
     * once when the class loads.
     */
    public static final HashMap<STThemeColor.Enum, String> THEMECOLORMAPPING = new HashMap<STThemeColor.Enum, String>()
    {
        {
            put(STThemeColor.ACCENT_1, "accent1");
            put(STThemeColor.ACCENT_2, "accent2");
            put(STThemeColor.ACCENT_3, "accent3");
            put(STThemeColor.ACCENT_4, "accent4");
            put(STThemeColor.ACCENT_5, "accent5");
            put(STThemeColor.ACCENT_6, "accent6");
            put(STThemeColor.BACKGROUND_1, "light1");
            put(STThemeColor.BACKGROUND_2, "light2");
            put(STThemeColor.TEXT_1, "dark1");
            put(STThemeColor.TEXT_2, "dark2");
            put(STThemeColor.HYPERLINK, "hyperlink");
        }
    };

    public static final HashMap<STSchemeColorVal.Enum, String> IMAGETHEMECOLORMAPPING = new HashMap<STSchemeColorVal.Enum, String>()
    {
        {
            put(STSchemeColorVal.ACCENT_1, "accent1");
            put(STSchemeColorVal.ACCENT_2, "accent2");
            put(STSchemeColorVal.ACCENT_3, "accent3");
            put(STSchemeColorVal.ACCENT_4, "accent4");
            put(STSchemeColorVal.ACCENT_5, "accent5");
            put(STSchemeColorVal.ACCENT_6, "accent6");
            put(STSchemeColorVal.BG_1, "light1");
            put(STSchemeColorVal.BG_2, "light2");
            put(STSchemeColorVal.TX_1, "dark1");
            put(STSchemeColorVal.TX_2, "dark2");
            put(STSchemeColorVal.HLINK, "hyperlink");
        }
    };
}
