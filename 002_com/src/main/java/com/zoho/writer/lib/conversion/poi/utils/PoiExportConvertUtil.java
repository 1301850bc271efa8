/*
 * Converts CSS-style measurement and color strings into the units and encodings that OOXML export
 * through Apache POI uses: twips, DXA, EMU, eighths of a point, line-spacing units, fiftieths of a
 * percent, hex strings and RGB byte arrays. Each public static method is stateless and can be
 * called on its own. Several methods finish with rounding to two decimals. The string parsers
 * choose a unit by searching for a suffix in a fixed order, then fall back to stripping letters.
 * Most methods catch parse failures, log them at INFO and return a per-method default instead of
 * throwing.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoiExportConvertUtil
{
    private static final Logger LOGGER = Logger.getLogger(PoiExportConvertUtil.class.getName());

    /**
     * Integer.toHexString gives lowercase digits with no padding and the two's-complement form for
     * negatives, e.g. 255 → "ff" and -1 → "ffffffff".
     */
    public static String decToHex(int dec)
    {
        String hex = null;
        try
        {
            hex = Integer.toHexString(dec);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "Exception in converting decimal to hex::", e);
        }
        return hex;
    }

    /**
     * Reads the string two characters at a time as one byte, so "0AFF" gives {10, -1}, because
     * values above 127 wrap to negative bytes; an odd trailing character is skipped. A null string
     * returns null, and a bad pair returns the array filled up to that pair with zeros after it.
     */
    public static byte[] hexToBytes(String hex)
    {
        byte[] hexBytes = null;
        try
        {
            hexBytes = new byte[hex.length() / 2];
            for (int i = 0; i < hexBytes.length; i++)
            {
                int index = i * 2;
                int v = Integer.parseInt(hex.substring(index, index + 2), 16);
                hexBytes[i] = (byte) v;
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "Exception in converting hex to bytes::", e);
        }
        return hexBytes;
    }

    /**
     * Twips are 1/20 point, so inches ×1440, millimetres ×56.693, pixels ×15 and points ×20, and a
     * bare number counts as inches. The result is rounded to two decimals and then truncated
     * toward zero, e.g. "10mm" → 566.93 → 566.
     */
    public static BigInteger toTwips(String value)
    {
        double twips = 0.0d;
        try
        {
            // Suffixes are tested in this order with plain substring search, so the first unit
            // found wins.
            if (value.contains("in"))
            {
                value = value.replace("in", "");
                twips = Double.parseDouble(value) * 1440;
            }
            else if (value.contains("mm"))
            {
                value = value.replace("mm", "");
                twips = Double.parseDouble(value) * 56.693;
            }
            else if (value.contains("px"))
            {
                value = value.replace("px", "");
                twips = Double.parseDouble(value) * 15;
            }
            else if (value.indexOf("pt") != -1)
            {
                value = value.replace("pt", "");
                twips = Double.parseDouble(value) * 20;
            }
            else
            {
                try
                {
                    twips = Double.parseDouble(value) * 1440;
                }
                catch (NumberFormatException nfe)
                {
                    // Any letters are stripped and the rest is read as inches, e.g. "2cm" → 2880;
                    // if nothing is left, twips stays 0.
                    LOGGER.info("Unit conversion needs to be handled for twips :::" + value);
                    value = value.replaceAll("[A-Za-z]", "");
                    if (!value.equals(""))
                        twips = Double.parseDouble(value) * 1440;
                }
            }
            twips = rounding(twips);
            value = "" + twips;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in convertion to twips value", e);
            // One inch is the fallback whenever parsing fails, including for a null value.
            value = "1440";
        }

        return new BigDecimal(value).toBigInteger();
    }

    /**
     * DXA here is twentieths of a point, e.g. "12pt" → 240. Any other string that
     * PoiExportUtil.isStringContainsNumber accepts has its letters removed and is also read as
     * points; otherwise the result is 0. Failures give 20, one point.
     */
    public static BigInteger toDxa(String value)
    {
        double dxa = 0.0d;
        try
        {
            if (value.indexOf("pt") != -1)
            {
                value = value.replace("pt", "");
                dxa = Double.parseDouble(value) * 20;
            }
            else if (PoiExportUtil.isStringContainsNumber(value))
            {
                LOGGER.info("Unit conversion needs to be handled for twips :::" + value);
                value = value.replaceAll("[A-Za-z]", "");
                dxa = Double.parseDouble(value) * 20;
            }
            dxa = rounding(dxa);
            value = dxa + "";
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting to DXA in poi", e);
            value = "20";
        }
        return new BigDecimal(value).toBigInteger();
    }

    public static double rounding(double value)
    {
        // Locale.ROOT fixes '.' as the decimal separator, so Double.parseDouble can read the
        // output under any default locale. "#.##" keeps at most two fraction digits with no
        // grouping, using DecimalFormat's default HALF_EVEN rounding, e.g. 566.929 → 566.93.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.parseDouble(df.format(value));
    }

    public static byte[] getByteValOfColor(String hexColorValue)
    {
        byte[] color = null;
        try
        {
            // Color.decode reads the digits as hex only after a '#', so one is added when missing.
            // "FF8000" becomes {-1, -128, 0} because bytes are signed, and invalid input leaves
            // the result null.
            if (hexColorValue.indexOf("#") == -1)
            {
                hexColorValue = "#" + hexColorValue;
            }
            Color c = Color.decode(hexColorValue);
            color = new byte[] { (byte) c.getRed(), (byte) c.getGreen(), (byte) c.getBlue() };
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting byte value of color", e);
        }
        return color;
    }

    /**
     * One pixel is 9525 EMU (914400 per inch divided by 96), e.g. 2px → 19050; after rounding, the
     * int cast drops any fraction.
     */
    public static int pixelToEMU(double pixel)
    {
        return (int) rounding(pixel * 9525);
    }

    /**
     * Gives line spacing in 240ths of a line: letters are stripped and the number is scaled, so
     * "1.5" → 360. Returns null when nothing remains. There is no catch here, so a non-numeric
     * remainder throws NumberFormatException.
     */
    public static BigInteger toLineSpace(String value)
    {
        value = value.replaceAll("[A-Za-z]", "");

        BigInteger linespace = null;
        if (!value.isEmpty())
        {
            value = Double.parseDouble(value) * 240 + "";
            linespace = new BigDecimal(value).toBigInteger();
        }
        return linespace;
    }

    /**
     * Truncates toward zero, e.g. "-2.9" → -2; unparsable or null input gives 0.
     */
    public static BigInteger toBigInteger(String value)
    {
        BigInteger val = BigInteger.ZERO;
        try
        {
            val = new BigDecimal(value).toBigInteger();
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting to BigInteger:::" + value, e);
        }
        return val;
    }

    /**
     * Border widths are in eighths of a point, e.g. "1.5pt" → 12. convertToPoint already falls
     * back to 1 point, so a bad value gives 8.
     */
    public static BigInteger toBorderWidth(String value)
    {
        double width = 1;
        try
        {
            width = convertToPoint(value);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting value to border:::" + value, e);
        }
        return new BigDecimal(width * 8).toBigInteger();

    }

    public static String rgbToHex(String rgbColor)
    {
        String hexColor = "000000";
        try
        {
            // Fully transparent black is treated as white; other rgba values fall through, and
            // their alpha is ignored.
            if (rgbColor.indexOf("rgba") != -1)
            {
                if ("rgba(0,0,0,0)".equals(rgbColor.replace(" ", "")))
                {
                    return "FFFFFF";
                }
            }
            // Removing letters, parentheses and spaces leaves comma-separated numbers. Only the
            // first three are used, each masked to its low byte, e.g. "rgb(255, 128, 0)" →
            // "FF8000". Fewer than three parts, or a part that is not an integer, gives "000000".
            String color = rgbColor.replaceAll("[A-Za-z() ]", "");
            String[] rgbArray = color.split(",");
            hexColor = String.format("%02X", Integer.parseInt(rgbArray[0].trim()) & 0xFF) + String.format("%02X", Integer.parseInt(rgbArray[1].trim()) & 0xFF)
                    + String.format("%02X", Integer.parseInt(rgbArray[2].trim()) & 0xFF);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting rgb to hex" + rgbColor, e);
        }
        return hexColor;
    }

    public static String colorToHex(java.awt.Color color)
    {
        String hexColor = "000000";
        try
        {
            if (color != null)
            {
                // Setting bit 24 forces a seven-digit hex string, so dropping its first character
                // keeps leading zeros: blue gives 0x10000ff → "0000ff". Alpha is masked off and
                // the digits are lowercase.
                hexColor = Integer.toHexString(color.getRGB() & 0xffffff | (0x1000000)).substring(1);
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while color to hex string", e);
        }
        return hexColor;
    }

    /**
     * Lowercased first so suffixes match in any case. Inches ×914400, pixels ×9525, points go
     * through ConvertUtil.pointToPixel and then ×9525, and a bare or unknown-unit number is taken
     * as pixels, e.g. "1in" → 914400. Failures return 0.
     */
    public static double toEMU(String value)
    {
        double emu = 0.0D;
        value = value.toLowerCase();
        try
        {
            if (value.indexOf("in") != -1)
            {
                emu = Double.parseDouble(value.replace("in", ""));
                emu = emu * 914400;
            }
            else if (value.indexOf("px") != -1)
            {
                emu = Double.parseDouble(value.replace("px", ""));
                emu = emu * 9525;
            }
            else if (value.indexOf("pt") != -1)
            {
                emu = Double.parseDouble(value.replace("pt", ""));
                emu = ConvertUtil.pointToPixel(emu) * 9525;
            }
            else
            {
                try
                {
                    emu = Double.parseDouble(value);
                }
                catch (NumberFormatException nfe)
                {
                    emu = Double.parseDouble(value.replaceAll("[A-Za-z]", ""));
                    LOGGER.log(Level.INFO, "Need conversion to EMU for this :::::" + value);
                }
                emu = emu * 9525;
            }
            emu = rounding(emu);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in converting value to EMU", e);
        }
        return rounding(emu);
    }

    /**
     * Uses 60000 units per degree, e.g. 90 → 5400000; the int arithmetic overflows past about
     * 35791 degrees.
     */
    public static int degreeToRotation(int rotation)
    {
        return rotation * 60000;
    }

    /**
     * Follows the same unit rules as toEMU but without lowercasing or points: a "pt" value fails
     * to parse and, like any failure, gives 9525, one pixel.
     */
    public static double toImageBorder(String value)
    {
        double emu = 0.0D;
        try
        {
            if (value.indexOf("in") != -1)
            {
                emu = Double.parseDouble(value.replace("in", ""));
                emu = emu * 914400;
            }
            else if (value.indexOf("px") != -1)
            {
                emu = Double.parseDouble(value.replace("px", ""));
                emu = emu * 9525;
            }
            else
            {
                emu = Double.parseDouble(value);
                emu = emu * 9525;
            }
            emu = rounding(emu);
        }
        catch (Exception e)
        {
            emu = 9525;
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting image border width", e);
        }
        return emu;
    }

    /**
     * These helpers assume 96 pixels and 72 points per inch, e.g. 0.5in → 48px or 36pt.
     */
    public static double inchTopixel(double value)
    {
        return value * 96;
    }

    public static double inchToPoint(double value)
    {
        return value * 72;
    }

    /**
     * Units are checked as px, then pt, then in; anything else has its letters stripped and is
     * read as pixels. Any failure, including a null value, yields 1.
     */
    public static double convertToPixel(String value)
    {
        double width = 0;
        try
        {
            if (value.indexOf("px") != -1)
            {
                value = value.replace("px", "");
                width = Double.parseDouble(value);
            }
            else if (value.indexOf("pt") != -1)
            {
                value = value.replace("pt", "");
                width = ConvertUtil.pointToPixel(Double.parseDouble(value));
            }
            else if (value.indexOf("in") != -1)
            {
                value = value.replace("in", "");
                width = inchTopixel(Double.parseDouble(value));
            }
            else
            {
                LOGGER.info("Needs to handle pixel conversion for ::: " + value);
                value = value.replaceAll("[A-Za-z]", "");
                width = Double.parseDouble(value);
            }
        }
        catch (Exception e)
        {
            width = 1;
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting value to border" + value, e);
        }
        return width;
    }

    /**
     * Works like convertToPixel but returns points: px goes through ConvertUtil.pixelToPoint, in
     * is ×72, bare numbers are taken as points, and any failure gives 1.
     */
    public static double convertToPoint(String value)
    {
        double width = 0;
        try
        {
            if (value.indexOf("px") != -1)
            {
                value = value.replace("px", "");
                width = ConvertUtil.pixelToPoint(Double.parseDouble(value));
            }
            else if (value.indexOf("pt") != -1)
            {
                value = value.replace("pt", "");
                width = Double.parseDouble(value);
            }
            else if (value.indexOf("in") != -1)
            {
                value = value.replace("in", "");
                width = inchToPoint(Double.parseDouble(value));
            }
            else
            {
                LOGGER.info("Needs to handle pixel conversion for ::: " + value);
                value = value.replaceAll("[A-Za-z]", "");
                width = Double.parseDouble(value);
            }
        }
        catch (Exception e)
        {
            width = 1;
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting value to border" + value, e);
        }
        return width;
    }

    /**
     * Returns table widths in fiftieths of a percent, so "50%" → 2500. Unparsable input falls back
     * to 5000, full width.
     */
    public static BigInteger toWidthInPercentage(String value)
    {
        double width = 0;
        try
        {
            value = value.replace("%", "");
            width = Double.parseDouble(value);
            width = width * 50;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Unhandled table width in poi" + value, e);
            width = 5000;
        }
        return toBigInteger(width + "");
    }

    public static int getShapeRotation(double value)
    {
        // Uses 65536 units per degree. The cast applies to value before multiplying, so 45.5 → 45
        // → 2949120.
        return (int) value * 65536;
    }

    /**
     * Strips '%' and scales the total, e.g. "25%" of 200 → 50; returns 0 when the percentage
     * cannot be parsed.
     */
    public static double getValueForPercentage(String percentage, double totalValue)
    {
        double width = 0;
        try
        {
            percentage = percentage.replaceAll("%", "");
            width = Double.parseDouble(percentage);
            width = (width / 100) * totalValue;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in percentage gridCol value {0} conversion {1}", new Object[] { percentage, e });
        }
        return width;
    }

    public static double convertValueToPercentage(double value, double totalValue)
    {
        double percentage = 0;
        try
        {
            // Double division does not throw, so a zero totalValue gives Infinity or NaN instead
            // of reaching the catch; 50 of 200 → 25.
            percentage = (value / totalValue) * 100;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in percentage gridCol value {0} conversion {1}", new Object[] { percentage, e });
        }
        return percentage;
    }
}
