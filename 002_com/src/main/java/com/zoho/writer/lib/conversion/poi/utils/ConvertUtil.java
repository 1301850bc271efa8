/*
 * Static helpers that turn document measurements and colours into the units and strings the
 * converter needs. Numeric converters scale between twips, points, pixels, inches, EMU and
 * line-spacing units, and most pass the result through ZWConversionUtil.rounding. String
 * converters strip a unit suffix, parse the rest and pick a branch by the first suffix found.
 * Colour helpers build either "#RRGGBB" or "rgb(r,g,b)" text, and hexToRgb is the shared last step
 * for both OOXML colour types. The two position maps are shared mutable static state.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.zoho.writer.lib.conversion.ZWConversionUtil;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSystemColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;

public class ConvertUtil
{
  private static final Logger LOGGER = Logger.getLogger(ConvertUtil.class.getName());

  /**
   * Integer division halves the value and drops any remainder, so 24 gives 12 and 25 also gives
   * 12.
   */
  public static int getFntSize(int val)
  {
    return val / 2;
  }


  /**
   * Uses 240 twips per line-spacing unit, so 480 gives 2.0.
   */
  public static double twipsToLinespace(double twips)
  {
    return twips / 240;
  }


  /**
   * Points become twips (times 20), then line units (divided by 240), so 12 points give 1.0;
   * lineSpaceToPoints reverses this.
   */
  public static double pointsToLineSpace(double points)
  {
    return points * 20.0 / 240;
  }


  public static double lineSpaceToPoints(double lineSpace)
  {
    return lineSpace * 240 / 20.0;
  }


  /**
   * Uses 1440 twips per inch, so 2880 gives 2.0 before rounding.
   */
  public static double twipsToInch(double twipsValue)
  {
    return ZWConversionUtil.rounding(twipsValue / 1440);
  }


  /**
   * Uses 9525 EMU per pixel, which is 914400 EMU per inch over 96 pixels; 95250 gives 10.
   */
  public static double emu2Pixels(double pointsValue)
  {
    return ZWConversionUtil.rounding(pointsValue / 9525);
  }


  public static double emu2inches(double emuVal)
  {
    return ZWConversionUtil.rounding(emuVal / 914400);
  }


  /**
   * A null colour throws inside the try, so it falls back to black instead of failing.
   */
  public static String getRGBColor(java.awt.Color color)
  {
    String rgbColor = "";
    try
    {
      rgbColor = new StringBuilder("rgb(").append(color.getRed()).append(",").append(color.getGreen()).append(",").append(color.getBlue()).append(")").toString();
    }
    catch (Exception e)
    {
      rgbColor = "rgb(0,0,0)";
    }
    return rgbColor;
  }


  /**
   * Expects "#RRGGBB" with one leading character: "#FF8000" gives "rgb(255,128,0)". Shorter or
   * non-hex input throws, and nothing here catches it.
   */
  public static String hexToRgb(String colorStr)
  {
    java.awt.Color c = new java.awt.Color(Integer.valueOf(colorStr.substring(1, 3), 16), Integer.valueOf(colorStr.substring(3, 5), 16), Integer.valueOf(colorStr.substring(5, 7), 16));
    StringBuffer sb = new StringBuffer();
    sb.append("rgb(");
    sb.append(c.getRed());
    sb.append(",");
    sb.append(c.getGreen());
    sb.append(",");
    sb.append(c.getBlue());
    sb.append(")");
    return sb.toString();
  }


  /**
   * The value is divided by 8 to get points, then converted to pixels, so 12 gives 1.5 pt and then
   * 2 px.
   */
  public static double getBdrWid(double intValue)
  {

    return pointToPixel((intValue / 8));
  }


  public static double pointToInch(double value)
  {
    return ZWConversionUtil.rounding(value / 72);
  }


  /**
   * Uses 72 points to 96 pixels, so 9 pt gives 12 px.
   */
  public static double pointToPixel(double value)
  {
    try
    {
      value = value / 72 * 96;
    }
    catch (Exception e)
    {
      LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting point to pixel for the value::: " + value, e);
      value = 1;
    }
    return ZWConversionUtil.rounding(value);
  }


  public static double pixelToPoint(double value)
  {
    try
    {
      value = value / 96 * 72;
    }
    catch (Exception e)
    {
      LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting pixel to point for the value::: " + value, e);
      value = 1;
    }
    return ZWConversionUtil.rounding(value);
  }


  /**
   * Reads each grid column's raw width attribute as twips, converts and rounds each one to inches,
   * then sums them; an empty grid gives 0.
   */
  public static double getTableWidth(XWPFTable table)
  {
    double width = 0;
    List<CTTblGridCol> gridCol = table.getCTTbl().getTblGrid().getGridColList();
    for (int i = 0; i < gridCol.size(); i++)
    {
      width = width + twipsToInch(Double.parseDouble(gridCol.get(i).xgetW().getDomNode().getNodeValue()));
    }
    return width;
  }


  /**
   * The page width is already in inches and the margins are in twips, so 8.5 with two 1440-twip
   * margins gives 6.5.
   */
  public static double getPageWidth(CTPageMar margin, double pgWidth)
  {
    return (pgWidth - twipsToInch(Double.parseDouble(margin.xgetRight().getStringValue())) - twipsToInch(Double.parseDouble(margin.xgetLeft().getStringValue())));


  }


  /**
   * "pt" is tested before "in" and keeps its number unchanged, while inches are scaled by 96; any
   * other text gives 0.
   */
  public static double clearUnits(String value)
  {
    double measurement = 0;
    if (value.contains("pt"))
    {
      measurement = Double.parseDouble(value.replace("pt", ""));
    }
    else if (value.contains("in"))
    {
      measurement = Double.parseDouble(value.replace("in", "")) * 96;
    }
    // Positive values below 1 are raised to 1, so "0.5pt" returns 1 and not 0.5.
    if (measurement > 0 && measurement < 1)
    {
      measurement = 1;
    }
    return measurement;
  }


  /**
   * Text without a unit is read as pixels; a parse failure gives 2, and so does null, because the
   * NullPointerException is also caught. For example "9pt" gives 12.
   */
  public static double convertToPixels(String value)
  {
    double measurement = 2;
    try
    {
      if (value.contains("pt"))
      {
        measurement = Double.parseDouble(value.replace("pt", "")) / 72 * 96;
      }
      else if (value.contains("in"))
      {
        measurement = Double.parseDouble(value.replace("in", "")) * 96;
      }
      else if (value.contains("px"))
      {
        measurement = Double.parseDouble(value.replace("px", ""));
      }
      else
      {
        measurement = Double.parseDouble(value);
      }
    }
    catch (Exception e)
    {
      measurement = 2;
    }
    return ZWConversionUtil.rounding(measurement);
  }
  /**
   * Maps vertical anchor names to numeric codes, with "margin" as 0; both maps are public, static
   * and mutable.
   */
  public static HashMap<String, Integer> getVerticalPosition = new HashMap<String, Integer>() {
    {
      put("page", 1);
      put("paragraph", 2);
      put("line", 3);
      put("top-margin-area", 4);
      put("bottom-margin-area", 5);
      put("inner-margin-area", 6);
      put("outer-margin-area", 7);
      put("margin", 0);
    }
  };
  public static HashMap<String, Integer> getHorizontalPosition = new HashMap<String, Integer>() {
    {
      put("page", 1);
      put("column", 2);
      put("char", 3);
      put("left-margin-area", 4);
      put("right-margin-area", 5);
      put("inner-margin-area", 6);
      put("outer-margin-area", 7);
      put("margin", 0);
    }
  };

  /**
   * Uses 60000 units per degree, so 5400000 gives 90.0.
   */
  public static double getRotation(int rot)
  {
    return rot / 60000.0;
  }


  public static String srgbToHex(byte[] sRgbColor)
  {
    XSSFColor col = new XSSFColor(sRgbColor);
    byte[] rgb = col.getRGB();
    // The 0xFF mask stops sign extension, so byte -1 prints as "FF" and not as a negative value.
    String hexColor = new StringBuilder("#").append(String.format("%02X", (0xFF & rgb[0]))).append(String.format("%02X", (0xFF & rgb[1]))).append(String.format("%02X", (0xFF & rgb[2]))).toString();

    return hexColor;
  }


  /**
   * Checks "pt" first, then "in", then "mm" (25.4 per inch, so "25.4mm" gives 1.0); an
   * unrecognised unit gives 0.
   */
  public static double convertToInch(String value)
  {
    double inchVal = 0;
    if (value.contains("pt"))
    {
      value = value.replaceAll("pt", "");
      inchVal = pointToInch(Double.parseDouble(value));
    }
    else if (value.contains("in"))
    {
      inchVal = Double.parseDouble(value.replaceAll("in", ""));
    }
    else if (value.contains("mm"))
    {
      inchVal = Double.parseDouble(value.replace("mm", "")) / 25.4;
    }
    return inchVal;
  }


  public static double convertToPoint(String value)
  {
    double inchVal = 0;
    // "mm" is tested first, at 72/25.4 points per millimetre; "emu" text matches none of the
    // earlier suffixes and goes through pixels to points. An unrecognised unit gives 0.
    if (value.contains("mm"))
    {
      value = value.replaceAll("m", "");
      inchVal = Double.parseDouble(value) * 2.83464567;
    }
    else if (value.contains("in"))
    {
      value = value.replaceAll("in", "");
      inchVal = Double.parseDouble(value) * 72;
    }
    else if (value.contains("px"))
    {
      value = value.replaceAll("px", "");
      inchVal = Double.parseDouble(value) / 96 * 72;
    }
    else if (value.contains("pt"))
    {
      value = value.replaceAll("pt", "");
      inchVal = Double.parseDouble(value);
    }
    else if (value.contains("px"))
    {
      value = value.replaceAll("px", "");
      inchVal = pixelToPoint(Double.parseDouble(value));
    }
    else if (value.contains("emu"))
    {
      double tmp = Double.parseDouble(value.replaceAll("emu", ""));
      double px = ZWConversionUtil.rounding(tmp / 9525);
      inchVal = pixelToPoint(px);
    }
    return inchVal;
  }


  /**
   * A value with "fd" is divided by 65536, so "5898240fd" gives 90.0; any other text is parsed as
   * a plain number.
   */
  public static double getRotation(String string)
  {
    double rot = 0.0;
    if (string.indexOf("fd") != -1)
    {
      rot = Double.parseDouble(string.replace("fd", "")) / 65536.0;
    }
    else
    {
      rot = Double.parseDouble(string);
    }
    return rot;
  }


  /**
   * Splits style text such as "left:10pt;top:5pt" into {"left":"10pt","top":"5pt"} without
   * trimming spaces. Segments without a colon are skipped, and only the text between the first and
   * second colon is kept.
   */
  public static JSONObject parseJson(String imgStyles)
  {
    JSONObject imageStyle = new JSONObject();
    String[] styleArray = imgStyles.split(";");
    try
    {
      int styleArrayLen = styleArray.length;
      for (int i = 0; i < styleArrayLen; i++)
      {
        String style = styleArray[i];
        if (style.indexOf(":") != -1)
        {
          imageStyle.put(style.split(":")[0], style.split(":")[1]);
        }
      }
    }
    catch (Exception e)
    {
      return new JSONObject();
    }
    return imageStyle;
  }


  /**
   * Uses 1440 twips per inch, about 56.693 per millimetre and 15 per pixel; toBigInteger drops the
   * fraction, so "1mm" gives 56. Text without these units goes to BigDecimal unchanged, so it must
   * already be a plain number.
   */
  public static BigInteger convertToTwips(String value)
  {
    if (value.contains("in"))
    {
      value = value.replace("in", "");
      value = String.valueOf(Double.parseDouble(value) * 1440);
    }
    else if (value.contains("mm"))
    {
      value = value.replace("mm", "");
      value = String.valueOf(Double.parseDouble(value) * 56.693);
    }
    else if (value.contains("px"))
    {
      value = value.replace("px", "");
      value = String.valueOf(Double.parseDouble(value) * 15);
    }
    return new BigDecimal(value).toBigInteger();
  }


  /**
   * Converts the colour's value bytes to "#RRGGBB" and then to "rgb(...)" through hexToRgb.
   */
  public static String srgbClrToRgb(CTSRgbColor srgbClr)
  {
    String rgbColor = null;
    XSSFColor xssfColor = new XSSFColor(srgbClr.getVal());
    if (xssfColor != null)
    {
      byte[] rgb = xssfColor.getCTColor().getRgb();
      String hexColor = new StringBuilder("#").append(String.format("%02X", (0xFF & rgb[0]))).append(String.format("%02X", (0xFF & rgb[1]))).append(String.format("%02X", (0xFF & rgb[2]))).toString();
      rgbColor = hexToRgb(hexColor);
    }
    return rgbColor;
  }


  /**
   * Returns null unless a last colour is set; parse errors are logged and also give null.
   */
  public static String sysClrToRgb(CTSystemColor sysClr)
  {
    String rgbColor = null;
    try
    {
      if (sysClr.isSetLastClr())
      {
        String hexColor = sysClr.xgetLastClr().getStringValue();
        rgbColor = hexToRgb(new StringBuilder("#").append(hexColor).toString());
      }
    }
    catch (Exception e)
    {
      LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while sysClrToRgb" + sysClr.xmlText(), e);
    }
    return rgbColor;
  }


  /**
   * Reads the text as base 16, so "1A" gives 26. Any character outside 0-9 and A-F is found at -1
   * and adds -1 at its digit place.
   */
  public static int hex2decimal(String s)
  {
    String digits = "0123456789ABCDEF";
    s = s.toUpperCase();
    int val = 0;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      int d = digits.indexOf(c);
      val = 16 * val + d;
    }
    return val;
  }


  /**
   * "%x" does not zero-pad, so the bytes 0x05 and 0x10 give "510".
   */
  public static String byteToHex(byte[] bytes)
  {
    StringBuffer sb = new StringBuffer();
    for (byte b : bytes)
    {
      sb.append(String.format("%x", b));
    }
    return sb.toString();
  }


  /**
   * Twips are rounded to inches before scaling by 96, so 1440 gives 96. A failed parse, including
   * null, gives 20.
   */
  public static double twipsToPixel(String value)
  {
    double result = 0.0;
    try
    {
      result = Double.parseDouble(value);
      result = twipsToInch(result) * 96;
    }
    catch (Exception e)
    {
      result = 20;
      LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting pixel value from inch", e);
    }
    return result;
  }


  /**
   * Uses 914400 units per inch scaled to 96 pixels, with no rounding; 914400 gives 96.0, and a
   * failed parse gives 20.
   */
  public static double lcsToPixel(String value)
  {
    double result = 0.0;
    try
    {
      result = Double.parseDouble(value);
      result = result / 914400 * 96;
    }
    catch (Exception e)
    {
      result = 20;
      LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting  pixel value from local coordinate space unit system", e);
    }
    return result;
  }


  /**
   * replaceAll changes every capital A, so "hh:mm A" becomes "hh:mm AM/PM"; convertToMomentFormat
   * does the reverse.
   */
  public static String convertToWordFormat(String dateFormat)
  {
    return dateFormat.replaceAll("A", "AM/PM");
  }


  public static String convertToMomentFormat(String dateFormat)
  {
    return dateFormat.replaceAll("AM/PM", "A");
  }


  /**
   * Same 1440-per-inch scale as the double overload, for BigInteger measurements.
   */
  public static double twipsToInch(BigInteger top)
  {
    return ZWConversionUtil.rounding(top.doubleValue() / 1440);
  }
}
