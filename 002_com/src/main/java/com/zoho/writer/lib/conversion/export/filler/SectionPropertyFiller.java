/*
 * Copies section-level page settings from a JSON format object into an ISectionProperties setter,
 * one key at a time. Plain keys such as margins, header and footer distances and page width and
 * height are converted to points and set directly. Compound keys such as borders, columns and
 * notes pass their nested object to the matching sub-filler. Each key is handled in its own try
 * block, so a failing key is logged and skipped while the rest are still applied.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class SectionPropertyFiller {

  private static final Logger LOGGER = Logger.getLogger(SectionPropertyFiller.class.getName());

  /**
   * Returns at once when the setter is null. Keys are visited in the JSONObject's unspecified
   * iteration order, so no case below may depend on another key having been handled first.
   */
  public static void fillProps(ISectionProperties propSetter, JSONObject format) throws Exception {
    if (propSetter == null) {
      return;
    }
    propSetter.getVisitor().getColor();
    Iterator<String> sectionFormatIterator = format.keys();
    while (sectionFormatIterator.hasNext()) {
      String key = sectionFormatIterator.next();
      String stringVal = format.optString(key);
      // Skips keys whose string form is empty or begins with NaN, so an unset or non-numeric
      // measurement never reaches a setter.
      if (stringVal.length() == 0 || stringVal.startsWith("NaN")) {
        continue;
      }
      // The per-key try means an exception from one key, including a missing nested object, only
      // loses that key.
      try {
        JSONObject jsonObj = null;
        switch (key) {
        case "borders":
          JSONObject pgBorder = format.optJSONObject("borders");
          // Image page borders are described only by the border-top entry.
          if ((pgBorder.optString("border-type", "").equals("image"))
              && pgBorder.has("border-top")) {
            JSONObject borderTop = pgBorder.optJSONObject("border-top");
            JSONObject borderType = borderTop.optJSONObject("type");
            if (borderType != null && borderType.has("b-svg")) {
              String borderName = (String) borderType.opt("b-svg");
              // The same mapped object is written to all four sides, so the border named by b-svg
              // is applied to the whole page.
              JSONObject borderObject = WriterConstants.BORDER.PAGE_IMAGE_COLOR_MAP.get(borderName);
              pgBorder.put("border-top", borderObject);
              pgBorder.put("border-bottom", borderObject);
              pgBorder.put("border-left", borderObject);
              pgBorder.put("border-right", borderObject);
            }
          }
          if (pgBorder.has("border-display")) {
            int borderDisplay = pgBorder.optInt("border-display");
            propSetter.setPageBorderDisplay(borderDisplay);
          }
          // Runs after the image substitution above, so the border filler sees the replaced side
          // objects.
          BorderPropertyFiller.fillProps(propSetter.getBorders(), pgBorder);
          break;
        case "cols":
          jsonObj = format.optJSONObject(key);
          ColumnPropertyFiller.fillProps(propSetter.getColumnProps(), jsonObj);
          break;
        case "endnote":
          JSONObject endNoteStyles = format.optJSONObject("endnote");
          NotesPropertyFiller.fillProps(propSetter.getEndNote(), endNoteStyles);
          break;
        case "footnote":
          JSONObject footNoteStyles = format.optJSONObject("footnote");
          NotesPropertyFiller
              .fillProps(propSetter.getFootNote(), footNoteStyles);
          break;
        case "gutter":
          JSONObject gutterProp = format.optJSONObject("gutter");
          String value = gutterProp.optString("value");
          // Only the gutter distance is converted to points; the position is passed on as the raw
          // string.
          propSetter.setGutterDistance(UnitConversion.toPoint(value));
          String position = gutterProp.optString("position");
          propSetter.setGutterPosition(position);
          break;
        case "ht":
          // Header distance, footer distance, the four margins and page height and width are
          // length strings converted by UnitConversion.toPoint before they are set.
          propSetter.setHeaderDistance(UnitConversion.toPoint(stringVal));
          break;
        case "fb":
          propSetter.setFooterDistance(UnitConversion.toPoint(stringVal));
          break;
        case "ml":
          propSetter.setLeftMargin(UnitConversion.toPoint(stringVal));
          break;
        case "mr":
          propSetter.setRightMargin(UnitConversion.toPoint(stringVal));
          break;
        case "mt":
          propSetter.setTopMargin(UnitConversion.toPoint(stringVal));
          break;
        case "mb":
          propSetter.setBottomMargin(UnitConversion.toPoint(stringVal));
          break;
        case "or": {
          // The orientation string is mapped to its integer code through ORIENTATION_TYPE.
          propSetter.setOrientation(WriterConstants.BODY.ORIENTATION_TYPE.get(stringVal).intValue());
        }
          break;
        case "ps":
          propSetter.setPaperSize(stringVal);
          break;
        case "ph":
          propSetter.setPageHeight(UnitConversion.toPoint(stringVal));
          break;
        case "pw":
          propSetter.setPageWidth(UnitConversion.toPoint(stringVal));
          break;
        case "breakType":
          // Read as an int, and optInt gives 0 when the value is not numeric.
          propSetter.setBreakType(format.optInt(key));
          break;
        case "lineNumber":
          JSONObject lineNumberProp = format.optJSONObject("lineNumber");
          if (lineNumberProp != null) {
            int lineNumberStart = lineNumberProp.optInt("lineno_start");
            propSetter.setLineNumberStart(lineNumberStart);
            int lineNumberCount = lineNumberProp.optInt("lineno_count");
            propSetter.setLineNumberCount(lineNumberCount);
            double distance = lineNumberProp.optDouble("lineno_distance");
            propSetter.setLineNumberDistance(distance);
            String lineNumberType = lineNumberProp.optString("lineno_distance");
            propSetter.setLineNumberRestartType(lineNumberType);
          }
          break;
        case "pagenumber":
          JSONObject pageNumProp = format.optJSONObject(key);
          if (pageNumProp != null) {
            if (pageNumProp.has("pageno_starts_at")) {
              // The start is set only when the key exists; a present but non-numeric value falls
              // back to 1. The format falls back to 0 when absent.
              int pageNumberStart = pageNumProp.optInt("pageno_starts_at", 1);
              propSetter.setPageNumberStart(pageNumberStart);
            }
            int pageNumberFormat = pageNumProp.optInt("pageno_format", 0);
            propSetter.setPageNumberFormat(pageNumberFormat);
          }
          break;
        case "hf_type":
          // Mapping: 1 sets title-page headers and footers only, 2 sets even-and-odd pages only, 3
          // sets both, and any other value, such as 0, clears both.
          if (format.optInt("hf_type") == 1) {
            propSetter.setTitlePageHeaderFooter(true);
          } else if (format.optInt("hf_type") == 2) {
            propSetter.setEvenAndOddPageHeaderFooter(true);
          } else if (format.optInt("hf_type") == 3) {
            propSetter.setTitlePageHeaderFooter(true);
            propSetter.setEvenAndOddPageHeaderFooter(true);
          } else {
            propSetter.setTitlePageHeaderFooter(false);
            propSetter.setEvenAndOddPageHeaderFooter(false);
          }
          break;
        default: {
          break;
        }
        }
      } catch (Exception e) {
        // The warning carries the exception, and the loop goes on to the next key.
        LOGGER.log(Level.WARNING, "Exception in Section Property Filler ::: ", e);
      }
    }
  }
}
