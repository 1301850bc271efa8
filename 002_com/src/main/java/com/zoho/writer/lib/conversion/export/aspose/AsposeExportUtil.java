/*
 * Converts CSS border style names into the integer line-style codes used by the export, through
 * one static lookup.
 */
package com.zoho.writer.lib.conversion.export.aspose;

public class AsposeExportUtil {

    // Maps a CSS border style name to a numeric line style; unknown or null names give 1
    public static int getLineStyle(String lineStyle) {
        int lineStyleInt = 1;
        try {
            // Matching is exact and case-sensitive. For example "groove" gives 24, while "Groove"
            // or " groove" fall through to the default. A null name throws here, and the empty
            // catch then returns the starting value.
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
        }
        return lineStyleInt;
    }
}
