/*
 * Turns a break or horizontal-rule JSON object into calls on IHorizontalRule. A cls key selects a
 * section, page or column break; otherwise a type of "hr" adds a horizontal line with alignment,
 * width and top-border style. Exceptions are logged at WARNING and not rethrown.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IHorizontalRule;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class HorizontalRuleFillers {
	
	private static final Logger LOGGER = Logger
			.getLogger(HorizontalRuleFillers.class.getName());

	public static void fillProps(IHorizontalRule hrProps,
			JSONObject format) throws Exception {
		
		try {
		// When cls is present, type is not looked at, and an unknown cls adds nothing.
		if (format.has("cls")) {
			String cls = format.optString("cls");
			// secType takes precedence over the cls value, and the column count defaults to 1.
			if (format.has("secType")) {
				int secType = format.optInt(
						"secType", -1);

				int colCount = format.optInt(
						"colCount", 1);
				hrProps.setSectionType(secType);
				hrProps.setColumnCount(colCount);
				// apply the page margins for the new section
				hrProps.setPageMargin();

			} else if (cls.equals("pgbrk")) {
				if (format.has("brktype")
						&& format.optString(
								"brktype")
								.equals("column"))
					hrProps.addColumnBreak();
				else
					hrProps.addPageBreak();
			} else if (cls
					.equals("colbrk")) {
				hrProps.addColumnBreak();
			}
		} else if (format.has("type")) {

			String type = format.optString("type");
			if (type.equals("hr")) {
				String hrAlign = "left";
				Double hrWidth = 468.0;
				// al maps 0, 1 and 2 to left, center and right; any other number falls back to
				// left.
				if (format.has("al")) {
					int align = format.optInt("al");

					if (align == 0)
						hrAlign = "left";
					else if (align == 1)
						hrAlign = "center";
					else if (align == 2)
						hrAlign = "right";
					else
						hrAlign = "left";
				}
				// wid is in pixels; without it, the page content width, taken as inches, is
				// converted to points.
				if (format.has("wid")) {
					hrWidth = format.optDouble(
							"wid", 0);
					hrWidth = UnitConversion.pixelToPoint(hrWidth);
				} else {
					hrWidth = hrProps.getVisitor().calculatePageContentWidth();
					hrWidth = UnitConversion.inchToPoint(hrWidth.toString());

				}
				JSONObject border = format
						.optJSONObject("borders");
				String borderColor = "rgb(0,0,0)";
				double borderWeight = 1;
				String borderStyle = "solid";
				// Without borders the line is black, 1 point and solid. With borders only
				// border-top is used, and a missing border-top throws and is logged, so no line is
				// added.
				if(border != null)
				{
					JSONObject borderTop = border.optJSONObject("border-top");
					borderColor = borderTop.optString("color");
					borderWeight = ConvertUtil
							.convertToPoint(borderTop
									.optString("width"));
					borderStyle = borderTop.optString("type");
				}
				ColorUtil colorUtil = hrProps.getVisitor().getColor();

				hrProps.addHorizontalLine(hrAlign, hrWidth, colorUtil
						.getColorCollection(borderColor), borderWeight,
						borderStyle);
			}
		}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception occured while processing horizontal rule", e);
		}

	}

}
