/*
 * Turns WordprocessingML read through Apache POI into the integer codes, CSS-like strings and JSON
 * objects the conversion uses, and also sets CTFonts and grid spans from the other side. Most
 * members are static: enum-to-code switches, public lookup tables, and color and border helpers,
 * many of which log a failure and return a fallback value. Other static checks use ZWXpath on the
 * body, headers and footers to flag content such as charts, OLE objects, VML groups, EMF/WMF
 * pictures, drop caps and citations. getDocumentStylesAndTheme parses the bytes and lets
 * setRelationDocuments fill a PoiSettings; only then do getStyleJSON and getThemeStyles run,
 * because both read that shared PoiSettings.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTShape;
import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.zimport.ZWNodeFormats;
import com.zoho.writer.lib.conversion.poi.zimport.ZWXpath;
import com.zoho.writer.lib.conversion.util.CommonUtils;
import com.zoho.writer.lib.conversion.util.FileUtil;

import fr.opensagres.poi.xwpf.converter.core.utils.ColorHelper;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.html.StyleSheet;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFRelation;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBaseStyles;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.ThemeDocument;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STWrapText;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBackground;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyles;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CommentsDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.EndnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.FootnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.NumberingDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHexColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHighlightColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSectionMark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabTlc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTheme;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.SettingsDocument;

public class PoiUtil {

	/**
	 * Shared logger. Many methods here log failures at INFO and return a fallback value instead of
	 * throwing, so callers often get a default rather than an exception.
	 */
	private static final Logger LOGGER = Logger.getLogger(PoiUtil.class.getName());


	/**
	 * This provides the tab leader style for POI
	 *
	 * @param tabStop A CTTabStop object of the structure
	 * @return Integer representing the style of leader. This is to be processed
	 *         in the later stages and the converted corresponding text style to
	 *         be saved in the output dict.
	 */
	public static int leaderStyle(CTTabStop tabStop) {
		// Maps the tab leader to the integer code stored in the output. None gives 0, dot or
		// middle dot gives 1, hyphen gives 2. Underscore, heavy, any other constant and a null
		// leader all reach 3, because a null leader fails every equality test and falls into the
		// last branch.
		STTabTlc.Enum leader = tabStop.getLeader();
		int leaderInt = 0;
		try {
			if (leader == STTabTlc.NONE) {
				leaderInt = 0;
			} else if (leader == STTabTlc.DOT || leader == STTabTlc.MIDDLE_DOT) {
				leaderInt = 1;
			} else if (leader == STTabTlc.HYPHEN) {
				leaderInt = 2;
			} else if (leader == STTabTlc.UNDERSCORE || leader == STTabTlc.HEAVY) {
				leaderInt = 3;
			} else {
				leaderInt = 3;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in getting leader styles in POI" , e);
		}
		return leaderInt;
	}

	/**
	 * This would return the Tab align as integer for POI
	 *
	 * @param tabstop A CTTabStop object of the structure
	 * @return Integer representing tabalign.
	 */
	public static int getTabAlign(CTTabStop tabstop) {
		// Tab alignment code: left gives 0, center 1, right 2. Any other alignment, such as
		// decimal or bar, and a missing value keep the initial 0, so they read the same as left.
		int jc = 0;
		STTabJc.Enum alignValue = tabstop.getVal();
		if (alignValue == STTabJc.LEFT) {
			jc = 0;
		} else if (alignValue == STTabJc.CENTER) {
			jc = 1;
		} else if (alignValue == STTabJc.RIGHT) {
			jc = 2;
		}
		return jc;
	}

	/**
	 * Paragraph justification code: left gives 0, center 1, right 2, both (justified) 3. Anything
	 * else, including null, falls back to 0, the same code as left.
	 */
	public static int getTextAlign(STJc.Enum val) {
		int jc = 0;
		if (val == STJc.LEFT) {
			jc = 0;
		} else if (val == STJc.CENTER) {
			jc = 1;
		} else if (val == STJc.RIGHT) {
			jc = 2;
		} else if (val == STJc.BOTH) {
			jc = 3;
		}
		return jc;
	}

	/**
	 * This would return JSONObject containing image's wrap type and wrapSide.
	 *
	 * @param anchor A CTAnchor object of document
	 * @return JSONObject
	 */
	public static JSONObject getWpType(CTAnchor anchor) throws JSONException {

		// Builds {type, side} from the anchor's wrap child. The children are tested in a fixed
		// order and the first one present decides, so an anchor carrying both wrapNone and
		// wrapSquare reports type 3. Only square, through and tight add a side. With no wrap child
		// the object stays empty. The type numbers match getWrapType for VML shapes: topAndBottom
		// 1, square 2, none 3, tight 4, through 5.
		JSONObject wrapType = new JSONObject();
		if (anchor.getWrapNone() != null) {
			wrapType.put("type", 3);
		} else if (anchor.getWrapSquare() != null) {
			wrapType.put("type", 2);
			getWrapSide(anchor.getWrapSquare().getWrapText(), wrapType);
		} else if (anchor.getWrapThrough() != null) {
			wrapType.put("type", 5);
			getWrapSide(anchor.getWrapThrough().getWrapText(), wrapType);
		} else if (anchor.getWrapTight() != null) {
			wrapType.put("type", 4);
			getWrapSide(anchor.getWrapTight().getWrapText(), wrapType);
		} else if (anchor.getWrapTopAndBottom() != null) {
			wrapType.put("type", 1);
		}
		return wrapType;
	}

	/**
	 * This would return JSONObject containing image's wrapSide.
	 *
	 * @param wrapText A STWrapText enum of CTAnchor object.
	 * @param wrapType A JSONObject to be updated
	 */
	private static void getWrapSide(STWrapText.Enum wrapText, JSONObject wrapType) throws JSONException {

		// Adds "side": bothSides gives 0, left 1, right 2, largest 3. A null or other value adds
		// no side key, so readers of the result must allow that key to be missing even for square,
		// through or tight wraps.
		if (wrapText == STWrapText.BOTH_SIDES) {
			wrapType.put("side", 0);
		} else if (wrapText == STWrapText.LEFT) {
			wrapType.put("side", 1);
		} else if (wrapText == STWrapText.RIGHT) {
			wrapType.put("side", 2);
		} else if (wrapText == STWrapText.LARGEST) {
			wrapType.put("side", 3);
		}
	}

	/**
	 * Codes for an anchor's vertical relativeFrom. The map is public, static and mutable, so every
	 * caller shares it and a put anywhere changes it for all. An unlisted value or null makes get
	 * return null, which a caller has to check before unboxing to int.
	 */
	public static HashMap<STRelFromV.Enum, Integer> getVerticalPosition = new HashMap<STRelFromV.Enum, Integer>() {
		{
			put(STRelFromV.MARGIN, 0);
			put(STRelFromV.PAGE, 1);
			put(STRelFromV.PARAGRAPH, 2);
			put(STRelFromV.LINE, 3);
			put(STRelFromV.TOP_MARGIN, 4);
			put(STRelFromV.BOTTOM_MARGIN, 5);
			put(STRelFromV.INSIDE_MARGIN, 6);
			put(STRelFromV.OUTSIDE_MARGIN, 7);
		}
	};

	/**
	 * Horizontal counterpart of the vertical table: margin is 0 and page is 1 in both tables, then
	 * column, character and the side margins. The order of the puts does not matter because a
	 * HashMap keeps no order.
	 */
	public static HashMap<STRelFromH.Enum, Integer> getHorizontalPosition = new HashMap<STRelFromH.Enum, Integer>() {
		{
			put(STRelFromH.PAGE, 1);
			put(STRelFromH.COLUMN, 2);
			put(STRelFromH.CHARACTER, 3);
			put(STRelFromH.LEFT_MARGIN, 4);
			put(STRelFromH.RIGHT_MARGIN, 5);
			put(STRelFromH.INSIDE_MARGIN, 6);
			put(STRelFromH.OUTSIDE_MARGIN, 7);
			put(STRelFromH.MARGIN, 0);
		}
	};

	/**
	 * This provides the section type for POI
	 *
	 * @param sectionType A CTSectType object of the section
	 * @return Integer representing the section type
	 */
	public static int getSectionType(CTSectType sectionType) {
		// Starts at 2, so a missing or unlisted section mark gets the same code as an explicit
		// nextPage. For example, evenPage gives 3, oddPage gives 4 and continuous gives 0.
		int sectType = 2;
		STSectionMark.Enum sectionMark = sectionType.getVal();
		if (sectionMark == STSectionMark.CONTINUOUS) {
			sectType = 0;
		} else if (sectionMark == STSectionMark.NEXT_COLUMN) {
			sectType = 1;
		} else if (sectionMark == STSectionMark.NEXT_PAGE) {
			sectType = 2;
		} else if (sectionMark == STSectionMark.EVEN_PAGE) {
			sectType = 3;
		} else if (sectionMark == STSectionMark.ODD_PAGE) {
			sectType = 4;
		}
		return sectType;
	}

	/**
	 * This provides the boolean value of properties whose val is of the
	 * structure STOnOff
	 *
	 * @param property A STOnOff object.
	 * @return boolean value for each property
	 */
	public static boolean getBooleanVal(STOnOff property) {
		// A null property counts as on, and so does any string other than the three off spellings.
		// For example "1", "true" and "on" give true, while "0" gives false. The comparison is
		// case-sensitive, so "False" also gives true.
		if (property != null) {
			String notOnOff = property.getStringValue();
			if (notOnOff.equals("0") || notOnOff.equals("false") || notOnOff.equals("off")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * This provides the String value of properties whose val is of the
	 * structure STOnOff
	 *
	 * @param property     A STOnOff object.
	 * @param defaultValue default value to be returned
	 * @return String value for each property
	 */

	public static String getNewStringVal(STOnOff property, String defaultValue) {
		// Uses the same off test as getBooleanVal. The off case gives the literal "none", and
		// every other case, a null property included, gives defaultValue unchanged.
		if (property != null) {
			String notOnOff = property.getStringValue();
			if (notOnOff.equals("0") || notOnOff.equals("false") || notOnOff.equals("off")) {
				return "none";
			}
		}
		return defaultValue;
	}

	/**
	 * This provides the boolean value of properties whose val is of the
	 * structure Enum.
	 *
	 * @param property A Enum object.
	 * @return boolean value for each property
	 */
	public static boolean getBooleanValForSTTrueFalse(STTrueFalse.Enum property) {
		// Only the enum constants f and false give false. Null and every other constant give true,
		// so an absent attribute reads as on.
		if (property != null) {
			if (property == STTrueFalse.F || property == STTrueFalse.FALSE) {
				return false;
			}
		}
		return true;
	}

	/**
	 * This is a generic method, given an object , it returns the corresponding
	 * nodeValue that can be used for all docx properties.
	 *
	 * @param nodeValue An STTwipsMeasure object.
	 * @return nodeValue
	 */
	public static BigInteger getNodeValue(STTwipsMeasure nodeValue) {
		// Reads the raw text of the XML node behind the value, parses it as a BigDecimal and drops
		// any fraction toward zero. For example "720" gives 720 and "12.9" gives 12. Text that is
		// not a plain number, such as one with a unit, makes the BigDecimal constructor throw
		// NumberFormatException, and nothing here catches it.
		return new BigDecimal(nodeValue.getDomNode().getNodeValue()).toBigInteger();
	}

	/**
	 * This is a generic method, given an object , it returns the corresponding
	 * nodeValue that can be used for all docx properties.
	 *
	 * @param nodeValue An STSignedTwipsMeasure object.
	 * @return nodeValue
	 */
	public static BigInteger getNodeValue(STSignedTwipsMeasure nodeValue) {
		// Parses the same way as the unsigned overload. Negative text keeps its sign: "-360" gives
		// -360 and "-12.9" gives -12.
		return new BigDecimal(nodeValue.getDomNode().getNodeValue()).toBigInteger();
	}

	/**
	 * This is a generic method, given an object , it returns the corresponding
	 * nodeValue that can be used for all docx properties.
	 *
	 * @param nodeValue An STDecimalNumber object.
	 * @return nodeValue
	 */
	public static BigInteger getNodeValue(STDecimalNumber nodeValue) {
		// Parses the same way again for decimal-number values. There is no null check, so callers
		// must pass a value that is present.
		return new BigDecimal(nodeValue.getDomNode().getNodeValue()).toBigInteger();
	}

	/**
	 * This is a generic method, given an object , it returns the corresponding
	 * nodeValue that can be used for all docx properties.
	 *
	 * @param nodeValue An STHpsMeasure object.
	 * @return nodeValue
	 */
	public static BigDecimal getNodeValue(STHpsMeasure nodeValue) {
		// Unlike the other overloads, this one keeps the fraction and guards each step. A null
		// value, node or node text gives BigDecimal.ZERO. For example "21" gives 21 and "10.5"
		// gives 10.5.
		if (nodeValue != null && nodeValue.getDomNode() != null && nodeValue.getDomNode().getNodeValue() != null) {
			return new BigDecimal(nodeValue.getDomNode().getNodeValue());
		}else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * This returns the THEME color value for POI
	 *
	 * @param themeName   name of the theme color
	 * @param colorScheme color scheme of the document theme
	 * @return String representing color.
	 */
	public static String getThemeColor(String themeName, CTColorScheme colorScheme) {
		// Picks the scheme slot by name, ignoring case. The six accents, lt2 and dk2 read an sRGB
		// value. lt1 or window and dk1 or windowText read the last-known color of a system color.
		// The resulting three bytes are formatted as #RRGGBB and handed to ConvertUtil.hexToRgb.
		String rgbColor = null;
		XSSFColor col = null;
		try {
			if (themeName.equalsIgnoreCase("accent1")) {
				col = new XSSFColor(colorScheme.getAccent1().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("accent2")) {
				col = new XSSFColor(colorScheme.getAccent2().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("accent3")) {
				col = new XSSFColor(colorScheme.getAccent3().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("accent4")) {
				col = new XSSFColor(colorScheme.getAccent4().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("accent5")) {
				col = new XSSFColor(colorScheme.getAccent5().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("accent6")) {
				col = new XSSFColor(colorScheme.getAccent6().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("lt1") || themeName.equalsIgnoreCase("window") ) {
				col = new XSSFColor(colorScheme.getLt1().getSysClr().getLastClr());
			} else if (themeName.equalsIgnoreCase("lt2")) {
				col = new XSSFColor(colorScheme.getLt2().getSrgbClr().getVal());
			} else if (themeName.equalsIgnoreCase("dk1") || themeName.equalsIgnoreCase("windowText")) {
				col = new XSSFColor(colorScheme.getDk1().getSysClr().getLastClr());
			} else if (themeName.equalsIgnoreCase("dk2")) {
				col = new XSSFColor(colorScheme.getDk2().getSrgbClr().getVal());
			}
			// An unknown name leaves col null and gives white written with spaces. Any exception
			// while reading the scheme, such as a slot lacking the child read here, gives white
			// written without spaces. The two fallbacks are therefore different strings.
			if (col != null) {
				// Each byte is masked with 0xFF before formatting, so values above 127 print as
				// two hex digits. For example the byte -1 becomes FF rather than a sign-extended
				// value.
				byte[] rgb = col.getRGB();
				String hexColor = new StringBuilder("#")
						.append(String.format("%02X", Integer.valueOf(rgb[0] & 0xFF)))
						.append(String.format("%02X", Integer.valueOf(rgb[1] & 0xFF)))
						.append(String.format("%02X", Integer.valueOf(rgb[2] & 0xFF))).toString();
				rgbColor = ConvertUtil.hexToRgb(hexColor);
			} else {
				rgbColor = "rgb(255, 255, 255)";
			}
		} catch (Exception e) {
			rgbColor = "rgb(255,255,255)";
		}
		return rgbColor;
	}

	/**
	 * This returns the WrapType for JSOn
	 *
	 * @param value STWrapType value of the shape wrap
	 * @return integer value representing wrapType.
	 */
	public static int getWrapType(STWrapType.Enum value) {
		// VML wrap code, numbered as in getWpType: topAndBottom 1, square 2, none 3, tight 4,
		// through 5. Null and every other value give 0.
		int wrap = 0;
		if (value == STWrapType.TOP_AND_BOTTOM) {
			wrap = 1;
		} else if (value == STWrapType.SQUARE) {
			wrap = 2;
		} else if (value == STWrapType.NONE) {
			wrap = 3;
		} else if (value == STWrapType.TIGHT) {
			wrap = 4;
		} else if (value == STWrapType.THROUGH) {
			wrap = 5;
		} else {
			wrap = 0;
		}
		return wrap;
	}

	/**
	 * This returns a value after removing the alphabets and spaces.
	 *
	 * @param value input String with filter characters
	 * @return Double representing value.
	 */
	public static double getValueFromString(String value) {
		// Removes ASCII letters and spaces, then parses what is left. For example "12.5pt" gives
		// 12.5 and "1 in" gives 1.0. Other characters, such as % or a comma, remain and make
		// parseDouble throw. A null value throws as well, and neither case is caught here.
		return Double.parseDouble(value.replaceAll("[A-Za-z ]", ""));
	}

	/**
	 * This provides the tableCellGridSpan.
	 *
	 * @param tcPr A CTTcPr object.
	 * @return BigInteger value.
	 */
	public static BigInteger getTableCellGridSpan(CTTcPr tcPr) {
		// Returns null when either the cell properties or their gridSpan element is absent, so
		// callers must handle null. Unlike getGridSpan, this never creates the element.
		if (tcPr != null) {
			CTDecimalNumber gridSpan = tcPr.getGridSpan();
			if (gridSpan != null) {
				return gridSpan.getVal();
			}
		}
		return null;
	}

	/**
	 * This returns a JSON object excluding the properties whose keys contain
	 * toBeRemoved.
	 *
	 * @param paraFormat  The source JSONObject
	 * @param toBeRemoved Input value to be removed.
	 * @return JSONObject
	 */
	public static JSONObject removeFromJSON(JSONObject paraFormat, String toBeRemoved) {
		// Builds a new object holding only the keys that do not contain toBeRemoved as a
		// substring. For example, removing "bdr" drops both "bdr" and "bdrLeft". The values are
		// the same objects as in the source, not copies. An empty filter matches every key and
		// gives an empty object. A null source or filter throws inside the try, and what was built
		// so far is returned.
		JSONObject newParaFmt = new JSONObject();
		try {
			Iterator<String> keys = paraFormat.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (key.indexOf(toBeRemoved) == -1) {
					newParaFmt.put(key, paraFormat.opt(key));
				}
			}
		} catch (Exception e) {

		}
		return newParaFmt;
	}

	/**
	 * Word paragraph style ids mapped to output style ids. Normal and the nine headings keep their
	 * number, and the other built-in styles use 101 to 106. getStyleJSON builds the same pairs as
	 * JSON for PoiSettings.
	 */
	public static HashMap<String, String> paraTagMapping = new HashMap<String, String>() {
		{
			put("Normal", "0");
			put("Heading1", "1");
			put("Heading2", "2");
			put("Heading3", "3");
			put("Heading4", "4");
			put("Heading5", "5");
			put("Heading6", "6");
			put("Heading7", "7");
			put("Heading8", "8");
			put("Heading9", "9");
			put("Title", "101");
			put("Subtitle", "102");
			put("Quote", "103");
			put("IntenseQuote", "104");
			put("ListParagraph", "105");
			put("NoSpacing", "106");
		}
	};

	/**
	 * Word character style ids mapped to ids 1 to 7. These match the numbered char entries among
	 * the defaults in getDocumentStylesAndTheme and the charStylNameMapping set in getStyleJSON.
	 */
	public static HashMap<String, String> charTagMapping = new HashMap<String, String>() {
		{
			put("SubtleEmphasis", "1");
			put("Emphasis", "2");
			put("IntenseEmphasis", "3");
			put("Strong", "4");
			put("SubtleReference", "5");
			put("IntenseReference", "6");
			put("BookTitle", "7");
		}
	};


	/**
	 * Returns true at the first of these found in the part's XML: a VML group, a VML shape whose
	 * id starts with "Freeform", a w:framePr dropCap value, a docPartGallery valued "Cover Pages",
	 * or a w:citation element. Only an XWPFDocument or XWPFHeaderFooter argument gives XML to
	 * search. isKotlinParserUnhandledFeatures calls this for the body and for each header and
	 * footer.
	 */
	public static boolean hasKotlinParserUnsupportedFeatures(Object document)
	{
		XmlObject object = getXmlObject(document);
		ZWXpath xpath = new ZWXpath();
		//Check the presence of Shapes and freeform shape
		if(isShapesPresent(object,xpath))
		{
			return true;
		}
		// The predicate is applied to the id values of v:shape elements in the VML namespace. The
		// prefix test is case-sensitive.
		if(xpath.nodeContainsAttributeValue(object,"v='urn:schemas-microsoft-com:vml'", "v:shape","id", fileName -> fileName.startsWith("Freeform")))
		{
			return true;
		}

		//Check the presence of dropcap, cover pages and citations
		if(!xpath.getValue(object , 
				"w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"","w:framePr","w:dropCap").isEmpty())
		{
			return true;
		}
		// The gallery comparison is exact and case-sensitive.
		if(xpath.getValue(object,
				"w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"","w:docPartGallery" , "w:val").equals("Cover Pages"))
		{
			return true;
		}
		if(xpath.hasNode("w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"", "w:citation",object))
		{
			return true;
		}
		return false;
	}

	private static boolean containsComments(Object document)
	{
		if(document instanceof XWPFDocument)
		{
			if(((XWPFDocument) document).getComments().length > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	private static boolean containsTables(Object document)
	{
		if(document instanceof XWPFDocument)
		{
			if (((XWPFDocument) document).getTables().size() > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if (document instanceof XWPFHeaderFooter)
		{
			if (((XWPFHeaderFooter) document).getTables().size() > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Picks the XML bean to search: the body document for a document, the header or footer element
	 * for a header/footer, and null for anything else.
	 */
	private static XmlObject getXmlObject(Object document)
	{
		if(document instanceof XWPFDocument)
		{
			return ((XWPFDocument) document).getDocument();
		}
		else if (document instanceof XWPFHeaderFooter)
		{
			return ((XWPFHeaderFooter) document)._getHdrFtr();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Only VML groups count here. DrawingML shapes are not checked by this helper.
	 */
	private static boolean isShapesPresent(XmlObject object, ZWXpath xPath)
	{
		if(xPath.hasNode("v='urn:schemas-microsoft-com:vml'", "v:group", object))
		{
			return true;
		}
		return false;
	}

	/**
	 * Checks whether the xmlObject contains unsupported content
	 * @param object the xmlpart of a document 
	 * @param pictures the list of pictures of the document 
	 * @return true if the document contains unsupported content , else returns false
	 */
	public static boolean hasUnsupportedShapes(XmlObject object , List<XWPFPictureData> pictures)
	{
		try
		{
			ZWXpath xpath = new ZWXpath();
			// The checks run in a fixed order and the first match decides. A chart returns true. A
			// math paragraph returns false before the diagram, OLE, VML group and picture checks
			// are reached, so a part holding both math and an OLE object reports false.
			if(xpath.hasNode("c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"", "c:chart", object))
			{
				return true;
			}
			if(xpath.hasNode("m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"", "m:oMathPara", object))
			{
				return false;
			}
			if(xpath.hasNode("dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"" , "dgm:relIds", object))
			{
				return true;
			}
			if(xpath.hasNode("o=\"urn:schemas-microsoft-com:office:office\"" , "o:OLEObject", object))
			{
				return true;
			}
			if(xpath.hasNode("v=\"urn:schemas-microsoft-com:vml\"" , "v:group", object))
			{
				return true;
			}
			// Tracked insertions or deletions are only logged and never change the result.
			if(xpath.hasNode("w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"" , "w:ins", object) || xpath.hasNode("w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"" , "w:del", object))
			{
				LOGGER.info("Document has track changes");
			}
			// Any EMF or WMF picture among the part's pictures makes the part unsupported. A null
			// list returns false at once, and an empty list falls through to the false at the end.
			if(pictures != null)
			{
				int size = pictures.size();
				for(int i =0 ; i < size ; i++)
				{
					int type = pictures.get(i).getPictureType();
					if(type == Document.PICTURE_TYPE_EMF || type == Document.PICTURE_TYPE_WMF)
					{
						return true;
					}
				}
			}
			else
			{
				return false;
			}

		}
		catch(Exception e)
		{
			// An exception is logged and the method returns false, so a check that fails reports
			// the part as supported.
			LOGGER.log(Level.INFO , "CONVERSION_EXCEPTION:::Exception while checking unsupported shapes in xwpfdocument" , e);
		}
		return false;
	}

	/**
	 * Runs hasUnsupportedShapes over the body, then every header, then every footer, each with its
	 * own picture list, and returns true at the first part that matches. An exception anywhere is
	 * logged and gives false.
	 */
	public static boolean isNeedAsposeConversion(XWPFDocument document) {
		try {
			if(hasUnsupportedShapes( document.getDocument() , document.getAllPictures()))
			{
				return true;
			}
			else
			{
				List<XWPFHeader> headers = document.getHeaderList();
				int Count = headers.size();
				for (int i = 0; i < Count; i++) {
					XWPFHeader header = headers.get(i);
					if(hasUnsupportedShapes( header._getHdrFtr() , header.getAllPictures()))
					{
						return true;
					}
				}
				List<XWPFFooter> footers = document.getFooterList();
				Count = footers.size();
				for (int i = 0; i < Count; i++) {
					XWPFFooter footer = footers.get(i);
					if(hasUnsupportedShapes( footer._getHdrFtr() , footer.getAllPictures()))
					{
						return true;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,  "CONVERSION_EXCEPTION:::Exception while checking xwpfdocument for aspose conversion", e);
		}
		return false;
	}

	/**
	 * Uses the same walk as the method above (body, then headers, then footers) with
	 * hasKotlinParserUnsupportedFeatures, stopping at the first part that matches. An exception is
	 * logged and gives false.
	 */
	public static boolean isKotlinParserUnhandledFeatures(XWPFDocument document) {
		try {
			if(hasKotlinParserUnsupportedFeatures( document))
			{
				return true;
			}
			else
			{
				List<XWPFHeader> headers = document.getHeaderList();
				int Count = headers.size();
				for (int i = 0; i < Count; i++) {
					XWPFHeader header = headers.get(i);
					if(hasKotlinParserUnsupportedFeatures(header))
					{
						return true;
					}
				}
				List<XWPFFooter> footers = document.getFooterList();
				Count = footers.size();
				for (int i = 0; i < Count; i++) {
					XWPFFooter footer = footers.get(i);
					if(hasKotlinParserUnsupportedFeatures(footer))
					{
						return true;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,  "CONVERSION_EXCEPTION:::Exception while checking docx bytes for unsupported features in kotlin::", e);
		}
		return false;
	}

	/**
	 * colCount is written first as 1, so it is present even when cols or num is missing. A num of
	 * 0 is also stored as 1, while for example num 2 gives 2. secType appears only when a type
	 * element exists. If an exception occurs, the keys written before it stay in the result.
	 */
	public static JSONObject getSectionDetails(CTSectPr sectPr) {
	    JSONObject secDetails = new JSONObject();
	    try {
	        secDetails.put("colCount", 1);
	        if (sectPr.isSetType()) {
	            secDetails.put("secType", getSectionType(sectPr.getType()));
	        }
	        if (sectPr.isSetCols()) {
	            CTColumns columns = sectPr.getCols();
	            if (columns.isSetNum()) {
	                int colCount = columns.xgetNum().getBigDecimalValue().intValue();
	                secDetails.put("colCount", (colCount == 0) ? 1 : colCount);
	            }

	        }
	    } catch (Exception e) {
	        LOGGER.log(Level.INFO,  "CONVERSION_EXCEPTION:::Exception while getting section details in POI" , e);
	    }
	    return secDetails;
	}

	/**
	 * Works like getNewStringVal, but an exception while reading the value is logged and answered
	 * with "none" instead of propagating.
	 */
	public static String getValue(STOnOff property, String defaultValue){
		try{
			if(property ==null)
			{
				return defaultValue;
			}
			String notOnOff=property.getStringValue();
			if(notOnOff.equals("0")||notOnOff.equals("false")||notOnOff.equals("off"))
				return "none";
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting value of attribute",e);
			return "none";
		}
		return defaultValue;
	}

	/**
	 * A theme color known to PoiImportConstants.THEMECOLORMAPPING becomes "zw" plus the mapped
	 * name, followed by "*" and a shade percent or "/" and a tint percent. The shade is checked
	 * first, so when both are set only the shade is used, and a percent of 0 adds nothing. Worked
	 * example: a one-byte shade BF gives 191*100/255 = 74, so the string ends in "*74".
	 */
	public static String getBackGroundColor(CTBackground backGround) {
		try {
			if (backGround.isSetThemeColor() && PoiImportConstants.THEMECOLORMAPPING.containsKey(backGround.getThemeColor())) {
				String colorStr = "zw";
				String colorName = PoiImportConstants.THEMECOLORMAPPING.get(backGround.getThemeColor());
				colorStr = colorStr + colorName;
				if (backGround.getThemeShade()!=null) {
					int themeShade = getThemeShadeTintValue(backGround.getThemeShade());
					if (themeShade > 0) {
						colorStr = colorStr + "*" + themeShade;
					}
				} else if ( backGround.getThemeTint()!=null) {
					int themeTint = getThemeShadeTintValue(backGround.getThemeTint());
					if (themeTint > 0) {
						colorStr = colorStr + "/" + themeTint;
					}
				}
				return colorStr;
			} else {
				// Otherwise the explicit color attribute is resolved through ColorHelper and
				// turned into the output color string with its alpha kept. When no color attribute
				// exists, val is null, the next call throws, and the catch returns null.
				STHexColor val = backGround.xgetColor();
				fr.opensagres.poi.xwpf.converter.core.Color pageColor = ColorHelper
						.getColor(val, val.getObjectValue(), true);
				Color col = new Color(pageColor.getRed(), pageColor.getGreen(), pageColor.getBlue(),
						pageColor.getAlpha());
				return ConvertUtil.getRGBColor(col);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting background theme color", e);
			return null;
		}
	}
	/**
	 * Each byte is printed with %x, which gives its unsigned value for a byte (-1 prints ff). The
	 * digits are joined, read as one hex number and scaled to 0–100 by *100/255 with integer
	 * division. The result is made non-negative and capped at 100. Any failure, an empty array
	 * included, gives 0, and the callers here then add no shade or tint suffix.
	 */
	private static int getThemeShadeTintValue(byte[] themeShadeTint) {
		try {
			StringBuffer sb = new StringBuffer();
			for (byte b : themeShadeTint) {
				sb.append(String.format("%x", b));
			}
			int themeShadeTintValue = Integer.parseInt(sb.toString(), 16);
			int value = themeShadeTintValue * 100 / 255;
			if (value < 0) {
				value = -value;
			}
			if (value > 100) {
				value = 100;
			}
			return value;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting theme shade or tint value in poi",  e);
			return 0;
		}
	}
	/**
	 * Uses the same theme token scheme as getBackGroundColor. A border without a mapped theme
	 * color takes ColorHelper's border color, converted by ZWNodeFormats. Any failure returns
	 * null.
	 */
	public static String getBorderColor(CTBorder border) {
		try {
			if (border.isSetThemeColor() && PoiImportConstants.THEMECOLORMAPPING.containsKey(border.getThemeColor())) {
				String colorStr = "zw";
				String colorName = PoiImportConstants.THEMECOLORMAPPING.get(border.getThemeColor());
				colorStr = colorStr + colorName;
				if (border.getThemeShade()!=null) {
					int themeShade = getThemeShadeTintValue(border.getThemeShade());
					if (themeShade > 0) {
						colorStr = colorStr + "*" + themeShade;
					}
				} else if ( border.getThemeTint()!=null) {
					int themeTint = getThemeShadeTintValue(border.getThemeTint());
					if (themeTint > 0) {
						colorStr = colorStr + "/" + themeTint;
					}
				}
				return colorStr;
			}
			else {
				Color poiColorObj = ZWNodeFormats.convertXWPFColorToPoiColor(ColorHelper.getBorderColor(border));
				return ConvertUtil.getRGBColor(poiColorObj);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting border color in poi",  e);
			return null;
		}
	}
    /**
     * Writes one side's border into borders under sideKey as {width, type, color}, plus optional
     * space and bshd. Nothing is written for a null border. Width, style and space each sit in
     * their own try, so a failure in one still leaves the other values and the side entry written.
     */
    public static void fillBorderStyle(CTBorder border , JSONObject borders,String sideKey) {
        try {
            if (border != null) {
                JSONObject borderFormat = new JSONObject();
                double bdrWidth = 0f;
                try {
                    if(border.isSetSz()) {
                        bdrWidth = ConvertUtil.getBdrWid(border.getSz().doubleValue());
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.INFO, "Exception while border width in poi",  e);
                }
                // Any non-zero width below 1, negatives included, becomes 1, so a non-zero border
                // is at least 1px. For example 0.25 gives 1, 0 stays 0 and 2.5 stays 2.5.
                bdrWidth = bdrWidth < 1 && bdrWidth !=0 ? 1 :bdrWidth;
                String style = null;
                try {
                    STBorder.Enum bdrStyle = border.getVal();
                    if (bdrStyle != null) {
                        style = ZWConversionUtil.lineStyle(bdrStyle.intValue());
                    }
                    // nil and none set the width back to 0 after that clamp, even when a size is
                    // present. The style string from lineStyle is still kept.
                    if (bdrStyle == STBorder.NIL || bdrStyle == STBorder.NONE)  {
                        bdrWidth = 0f;
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.INFO, "Exception while border style in poi",  e);
                }String bdrColor = getBorderColor(border);
                try {
                	if(border.isSetSpace()) {
                		// The space value is passed through pointToPixel and suffixed with px; in
                		// OOXML the border space attribute is given in points.
                		borderFormat.put("space", ConvertUtil.pointToPixel(border.getSpace().doubleValue())+"px");
                	}
                }catch(Exception e) {
                	LOGGER.log(Level.INFO, "Exception while get border spaceing ",  e);
                }
                if(border.isSetShadow()) {
                	borderFormat.put("bshd", border.getShadow());
                }
	    		// org.json's put with a null value removes the key, so a null style or color
	    		// leaves the type or color key absent rather than storing null.
	    		borderFormat.put("width", bdrWidth+"px");
    			borderFormat.put("type", style);
    			borderFormat.put("color", bdrColor);
    			borders.put(sideKey,borderFormat);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while filling border styles in poi",  e);
        }
    }

	/**
	 * Removes every "MERGEFIELD " and trims, then cuts at the first \* switch. For example
	 * "MERGEFIELD FirstName \* MERGEFORMAT" gives "FirstName " with the trailing space kept. Text
	 * equal to NEXT after trimming gives "NEXT", and any other text gives null. On an exception,
	 * the text as it stood at that point is returned.
	 */
	public static String getMailmergeText(String mergeFieldTxt) {
		try {
			if (mergeFieldTxt.contains("MERGEFIELD")) {
			mergeFieldTxt = mergeFieldTxt.replace("MERGEFIELD ", "").trim();
			if (mergeFieldTxt.contains("\\*")) {
				mergeFieldTxt = mergeFieldTxt.substring(0,mergeFieldTxt.indexOf("\\*"));
			}
			if(mergeFieldTxt.length()<1) {
				LOGGER.log(Level.INFO,  "Merge Field inner text : {0}", mergeFieldTxt);
				mergeFieldTxt=mergeFieldTxt.substring(1, mergeFieldTxt.length()-1).trim();
			}
			LOGGER.log(Level.INFO,  "IMPORT FieldName:"+mergeFieldTxt, "");
			return mergeFieldTxt;
			}else if (mergeFieldTxt.trim().equals("NEXT"))  {
				mergeFieldTxt = "NEXT";
				LOGGER.log(Level.INFO,  "IMPORT FieldName: "+mergeFieldTxt, "");
				return mergeFieldTxt;
			}
			return null;
		}catch(Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting mail merge Text from mergeFieldTxt : "+mergeFieldTxt , e);
		}
		return mergeFieldTxt;
		
	}
	public static JSONObject getMailMergeInfoForShape(String mergeFieldTxt) throws Exception {
		// The merge info is built from getMailmergeText's result, which is null for text that is
		// neither a merge field nor NEXT.
		return CommonUtils.getMergeFieldInfo(getMailmergeText(mergeFieldTxt));
	}

	/**
	 * A value containing "pt" or "in" anywhere is converted as a measured length. Bare numbers use
	 * the twips conversion when coordsize is given and the lcs conversion otherwise. Any failure,
	 * a null value included, gives "20".
	 */
	public static String getShapeAttributeValue(String value, String coordsize)
	{
		try {
			if (value.indexOf("pt") != -1 || value.indexOf("in") != -1) {
				value = ""+ConvertUtil.convertToPixels(value);
			} else {
				if (coordsize != null) {
					value = ""+ConvertUtil.twipsToPixel(value);
				}
				else {
					value = ""+ConvertUtil.lcsToPixel(value);
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::exception occured while getting shape attribute value :::"+value, e);
			value = "20";
		}

		return value;
	}

	/**
	 * Page-number formats mapped to output codes, numbered in declaration order from decimal 0
	 * upward. The codes go from chineseCountingThousand at 39 directly to koreanDigital at 41, and
	 * none maps to 255.
	 */
	public static HashMap<STNumberFormat.Enum, Integer> pageNumberFormat = new HashMap<STNumberFormat.Enum, Integer>() {
		{
			put(STNumberFormat.DECIMAL, 0);
			put(STNumberFormat.UPPER_ROMAN, 1);
			put(STNumberFormat.LOWER_ROMAN, 2);
			put(STNumberFormat.UPPER_LETTER, 3);
			put(STNumberFormat.LOWER_LETTER, 4);
			put(STNumberFormat.ORDINAL, 5);
			put(STNumberFormat.CARDINAL_TEXT, 6);
			put(STNumberFormat.ORDINAL_TEXT, 7);
			put(STNumberFormat.HEX, 8);
			put(STNumberFormat.CHICAGO, 9);
			put(STNumberFormat.IDEOGRAPH_DIGITAL, 10);
			put(STNumberFormat.JAPANESE_COUNTING, 11);
			put(STNumberFormat.AIUEO, 12);
			put(STNumberFormat.IROHA, 13);
			put(STNumberFormat.DECIMAL_FULL_WIDTH, 14);
			put(STNumberFormat.DECIMAL_HALF_WIDTH, 15);
			put(STNumberFormat.JAPANESE_LEGAL, 16);
			put(STNumberFormat.JAPANESE_DIGITAL_TEN_THOUSAND, 17);
			put(STNumberFormat.DECIMAL_ENCLOSED_CIRCLE, 18);
			put(STNumberFormat.DECIMAL_FULL_WIDTH_2, 19);
			put(STNumberFormat.AIUEO_FULL_WIDTH, 20);
			put(STNumberFormat.IROHA_FULL_WIDTH, 21);
			put(STNumberFormat.DECIMAL_ZERO, 22);
			put(STNumberFormat.BULLET, 23);
			put(STNumberFormat.GANADA, 24);
			put(STNumberFormat.CHOSUNG, 25);
			put(STNumberFormat.DECIMAL_ENCLOSED_FULLSTOP, 26);
			put(STNumberFormat.DECIMAL_ENCLOSED_PAREN, 27);
			put(STNumberFormat.DECIMAL_ENCLOSED_CIRCLE_CHINESE, 28);
			put(STNumberFormat.IDEOGRAPH_ENCLOSED_CIRCLE, 29);
			put(STNumberFormat.IDEOGRAPH_TRADITIONAL, 30);
			put(STNumberFormat.IDEOGRAPH_ZODIAC, 31);
			put(STNumberFormat.IDEOGRAPH_ZODIAC_TRADITIONAL, 32);
			put(STNumberFormat.TAIWANESE_COUNTING, 33);
			put(STNumberFormat.IDEOGRAPH_LEGAL_TRADITIONAL, 34);
			put(STNumberFormat.TAIWANESE_COUNTING_THOUSAND, 35);
			put(STNumberFormat.TAIWANESE_DIGITAL, 36);
			put(STNumberFormat.CHINESE_COUNTING, 37);
			put(STNumberFormat.CHINESE_LEGAL_SIMPLIFIED, 38);
			put(STNumberFormat.CHINESE_COUNTING_THOUSAND, 39);
			put(STNumberFormat.KOREAN_DIGITAL, 41);
			put(STNumberFormat.KOREAN_COUNTING, 42);
			put(STNumberFormat.KOREAN_LEGAL, 43);
			put(STNumberFormat.KOREAN_DIGITAL_2, 44);
			put(STNumberFormat.HEBREW_1, 45);
			put(STNumberFormat.ARABIC_ALPHA, 46);
			put(STNumberFormat.HEBREW_2, 47);
			put(STNumberFormat.ARABIC_ABJAD, 48);
			put(STNumberFormat.HINDI_VOWELS, 49);
			put(STNumberFormat.HINDI_CONSONANTS, 50);
			put(STNumberFormat.HINDI_NUMBERS, 51);
			put(STNumberFormat.HINDI_COUNTING, 52);
			put(STNumberFormat.THAI_LETTERS, 53);
			put(STNumberFormat.THAI_NUMBERS, 54);
			put(STNumberFormat.THAI_COUNTING, 55);
			put(STNumberFormat.VIETNAMESE_COUNTING, 56);
			put(STNumberFormat.NUMBER_IN_DASH, 57);
			put(STNumberFormat.RUSSIAN_LOWER, 58);
			put(STNumberFormat.RUSSIAN_UPPER, 59);
			put(STNumberFormat.NONE, 255);
		}
	};

	/* Get the number format for the section page number */
	public static int getNumberFormat(STNumberFormat.Enum val) {
		// A null format gives 0. A format missing from pageNumberFormat makes get return null, and
		// unboxing that throws; the catch turns it into 0 as well.
		int type = 0;
		try {
			if (val != null) {
				type = pageNumberFormat.get(val);
			}
		} catch (Exception e) {
			type = 0;
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting number format__EnumVal:::", e);
		}
		return type;
	}

	/**
	 * List-number formats mapped to output codes. Many formats have no code of their own and fold
	 * into 0, while bullet and several ideographic formats fold into 9. russianLower maps to 4 and
	 * russianUpper to 3, the same codes as lowerLetter and upperLetter.
	 */
	public static HashMap<STNumberFormat.Enum, Integer> listNumberFormat = new HashMap<STNumberFormat.Enum, Integer>() {
		{
			put(STNumberFormat.DECIMAL, 0);
			put(STNumberFormat.UPPER_ROMAN, 1);
			put(STNumberFormat.LOWER_ROMAN, 2);
			put(STNumberFormat.UPPER_LETTER, 3);
			put(STNumberFormat.LOWER_LETTER, 4);
			put(STNumberFormat.ORDINAL, 5);
			put(STNumberFormat.CARDINAL_TEXT, 4);
			put(STNumberFormat.ORDINAL_TEXT, 4);
			put(STNumberFormat.HEX, 0);
			put(STNumberFormat.CHICAGO, 0);
			put(STNumberFormat.IDEOGRAPH_DIGITAL, 9);
			put(STNumberFormat.JAPANESE_COUNTING, 0);
			put(STNumberFormat.AIUEO, 0);
			put(STNumberFormat.IROHA, 0);
			put(STNumberFormat.DECIMAL_FULL_WIDTH, 0);
			put(STNumberFormat.DECIMAL_HALF_WIDTH, 0);
			put(STNumberFormat.JAPANESE_LEGAL, 0);
			put(STNumberFormat.JAPANESE_DIGITAL_TEN_THOUSAND, 0);
			put(STNumberFormat.DECIMAL_ENCLOSED_CIRCLE, 0);
			put(STNumberFormat.DECIMAL_FULL_WIDTH_2, 0);
			put(STNumberFormat.AIUEO_FULL_WIDTH, 0);
			put(STNumberFormat.IROHA_FULL_WIDTH, 0);
			put(STNumberFormat.DECIMAL_ZERO, 0);
			put(STNumberFormat.BULLET, 9);
			put(STNumberFormat.GANADA, 0);
			put(STNumberFormat.CHOSUNG, 0);
			put(STNumberFormat.DECIMAL_ENCLOSED_FULLSTOP, 0);
			put(STNumberFormat.DECIMAL_ENCLOSED_PAREN, 0);
			put(STNumberFormat.DECIMAL_ENCLOSED_CIRCLE_CHINESE, 0);
			put(STNumberFormat.IDEOGRAPH_ENCLOSED_CIRCLE, 9);
			put(STNumberFormat.IDEOGRAPH_TRADITIONAL, 30);
			put(STNumberFormat.IDEOGRAPH_ZODIAC, 9);
			put(STNumberFormat.IDEOGRAPH_ZODIAC_TRADITIONAL, 9);
			put(STNumberFormat.TAIWANESE_COUNTING, 1);
			put(STNumberFormat.IDEOGRAPH_LEGAL_TRADITIONAL, 9);
			put(STNumberFormat.TAIWANESE_COUNTING_THOUSAND, 0);
			put(STNumberFormat.TAIWANESE_DIGITAL, 0);
			put(STNumberFormat.CHINESE_COUNTING, 0);
			put(STNumberFormat.CHINESE_LEGAL_SIMPLIFIED, 0);
			put(STNumberFormat.CHINESE_COUNTING_THOUSAND, 0);
			put(STNumberFormat.KOREAN_DIGITAL, 0);
			put(STNumberFormat.KOREAN_COUNTING, 0);
			put(STNumberFormat.KOREAN_LEGAL, 0);
			put(STNumberFormat.KOREAN_DIGITAL_2, 0);
			put(STNumberFormat.HEBREW_1, 0);
			put(STNumberFormat.ARABIC_ALPHA, 4);
			put(STNumberFormat.HEBREW_2, 0);
			put(STNumberFormat.ARABIC_ABJAD, 0);
			put(STNumberFormat.HINDI_VOWELS, 0);
			put(STNumberFormat.HINDI_CONSONANTS, 0);
			put(STNumberFormat.HINDI_NUMBERS, 0);
			put(STNumberFormat.HINDI_COUNTING, 0);
			put(STNumberFormat.THAI_LETTERS, 0);
			put(STNumberFormat.THAI_NUMBERS, 0);
			put(STNumberFormat.THAI_COUNTING, 0);
			put(STNumberFormat.VIETNAMESE_COUNTING, 0);
			put(STNumberFormat.NUMBER_IN_DASH, 0);
			put(STNumberFormat.RUSSIAN_LOWER, 4);
			put(STNumberFormat.RUSSIAN_UPPER, 3);
			put(STNumberFormat.NONE, 255);
		}
	};

	/**
	 * Word highlight names mapped to AWT colors. The dark variants use Color.darker(), which
	 * scales each channel by 0.7, so dark blue becomes (0,0,178) and dark yellow (178,178,0). A
	 * name not listed, such as none, gives null from get.
	 */
	public static HashMap<STHighlightColor.Enum, Color> highlightColor = new HashMap<STHighlightColor.Enum, Color>() {
		{
			put(STHighlightColor.BLACK, Color.BLACK);
			put(STHighlightColor.BLUE, Color.BLUE);
			put(STHighlightColor.CYAN, Color.CYAN);
			put(STHighlightColor.GREEN, Color.GREEN);
			put(STHighlightColor.MAGENTA, Color.MAGENTA);
			put(STHighlightColor.RED, Color.RED);
			put(STHighlightColor.YELLOW, Color.YELLOW);
			put(STHighlightColor.WHITE, Color.WHITE);
			put(STHighlightColor.DARK_BLUE, Color.BLUE.darker());
			put(STHighlightColor.DARK_CYAN, Color.CYAN.darker());
			put(STHighlightColor.DARK_GREEN, Color.GREEN.darker());
			put(STHighlightColor.DARK_MAGENTA, Color.MAGENTA.darker());
			put(STHighlightColor.DARK_RED, Color.RED.darker());
			put(STHighlightColor.DARK_YELLOW, Color.YELLOW.darker());
			put(STHighlightColor.DARK_GRAY, Color.DARK_GRAY);
			put(STHighlightColor.LIGHT_GRAY, Color.LIGHT_GRAY);
		}
	};

	/**
	 * First tries the java.util.Date(String) constructor. Only if that throws is the converted
	 * pattern used with SimpleDateFormat. A parsed time not above 0 ms, and a second failure, both
	 * give the current time, so every path returns epoch milliseconds as a decimal string.
	 */
	public static String convertDateToMilliSec(String format, String value) {
		try {
			// The converted pattern is used only by the fallback parser and in the log messages;
			// the first attempt ignores it.
			format = PoiUtil.wordToCommonDateFormat(format);
			Date date = new Date(value);
			value = String.valueOf(date.getTime());
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting Date to MilliSeconds using Date Obj for format::{0} value::{1} is::{2}",
					new Object[]{format, value, e});
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception is::", e);
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(format);
				Date dateValue = dateFormat.parse(value);
				value = String.valueOf((dateValue.getTime() > 0) ? dateValue.getTime() : System.currentTimeMillis());
			} catch (Exception ex) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting Date to MilliSeconds using SimpleDateFormat for format::{0} value::{1} is::{2}",
						new Object[]{format, value, ex});
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception is::", e);
				value = String.valueOf(System.currentTimeMillis());
			}
		}
		return value;
	}

	public static String convertMilliSectoDate(String format, String value) {
		try {
			// value is read as epoch milliseconds and formatted with the given pattern, which is
			// not passed through wordToCommonDateFormat here. A non-numeric value or a bad pattern
			// leaves value unchanged, and it is returned as given.
			Date date = new Date(Long.valueOf(value));
			DateFormat dateFormat = new SimpleDateFormat(format);
			value = dateFormat.format(date);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while converting Date to MilliSeconds for value :::"+value, e);
		}
		return value;
	}

	/**
	 * Only two Word tokens are translated: dddd becomes EEEE and am/pm becomes a. Matching is
	 * case-sensitive, so "AM/PM" passes through unchanged. Example: "dddd h:mm am/pm" gives "EEEE
	 * h:mm a".
	 */
	public static String wordToCommonDateFormat(String format) {
		if (format.contains("dddd")) {
			format = format.replaceAll("dddd", "EEEE");
		}
		if (format.contains("am/pm")) {
			format = format.replaceAll("am/pm", "a");
		}
		return format;
	}

	/**
	 * Parses the bytes, loads the related parts into a new PoiSettings, converts the styles on top
	 * of built-in defaults, and overwrites the default theme from the document's theme. The result
	 * is {styles, theme}.
	 */
	public static JSONObject getDocumentStylesAndTheme(byte[] docBytes) throws ConversionException {

		// Null bytes give null rather than an exception, so callers must check the result.
		if (docBytes == null) {
			return null;
		}

		ByteArrayInputStream byteIPStream = null;
		JSONObject docStyles = new JSONObject();
		JSONObject docStylesAndTheme = new JSONObject();
		try {

			// An instance is needed because setRelationDocuments, getStyleJSON and getThemeStyles
			// are instance methods. PoiUtil declares no instance fields.
			PoiUtil utilObj = new PoiUtil();
			PoiSettings pSettings = new PoiSettings();
			JSONObject format = new JSONObject();
			// Built-in paragraph defaults (h0–h9, h101–h106) and character defaults (0–7).
			// getStyleJSON writes document styles into these same objects, so a document style
			// replaces the default with the same key.
			JSONObject styles = new JSONObject("{'para':{'h0':{'textFormat':{'ff':'zwminor','size':11},'ls':'1.2','info':{'next':'h0'}},'h1':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'18','fgc':'zwaccent1*75'},'info':{'next':'h0','basedOn':'h0'}},'h2':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'14','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h3':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h4':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h5':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'10','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h6':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'10','fgc':'zwaccent1*50'},'info':{'next':'h0','basedOn':'h0'}},'h7':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h8':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h9':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h101':{'al':1,'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h102':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h103':{'textFormat':{'fs':'italic'},'ml':'0.229in','borders':{'border-left':{'type':'solid','width':'2px','color':'rgb(0,115,185)','space':'20px'},'border-top':{'space':'10px'},'border-right':{'space':'10px'},'border-bottom':{'space':'10px'}},'info':{'next':'h0','basedOn':'h0'}},'h104':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h105':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h106':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}}},'char':{'0':{'info':{}},'1':{'fw':'bold','fs':'italic','fgc':'zwaccent1','cs':'0.5pt','info':{'basedOn':'0'}},'2':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}},'3':{'fw':'bold','fs':'italic','fgc':'zwaccent3','cs':'0.5pt','info':{'basedOn':'0'}},'4':{'fw':'bold','fs':'italic','fgc':'zwaccent4','cs':'0.5pt','info':{'basedOn':'0'}},'5':{'fw':'bold','fs':'italic','fgc':'zwaccent5','cs':'0.5pt','info':{'basedOn':'0'}},'6':{'fw':'bold','fs':'italic','fgc':'zwaccent6','cs':'0.5pt','info':{'basedOn':'0'}},'7':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}}},'table':{},'shape':{}}");
			JSONObject paraJSON = styles.optJSONObject("para");
			JSONObject charJSON = styles.optJSONObject("char");
			
			byteIPStream = new ByteArrayInputStream(docBytes);
			XWPFDocument document = new XWPFDocument(byteIPStream);
			// PoiSettings must hold the document and its related parts before getStyleJSON and
			// getThemeStyles run. getThemeStyles and the default Normal style read the theme,
			// color scheme and font scheme from it.
			pSettings.setDocument(document);
			utilObj.setRelationDocuments(document, pSettings);
			CTStyles ctstyle = document.getStyle();
			try {
				// The web font config is read from conf/web_fonts_config.json under the
				// server.home property. A failure there stops the import with its own
				// ConversionException code, distinct from the generic one below.
				WebFontsUtil.init(new JSONObject(FileUtil.readFile(AppResources.getProperty("server.home") + File.separator + "conf" + File.separator + "web_fonts_config.json")));
			} catch (Exception e) {
				throw new ConversionException("I1013");
			}
			// A document without a styles part gives a null list, and getStyleJSON then returns an
			// empty object.
			List<CTStyle> styleList = (ctstyle != null) ? ctstyle.getStyleList() : null;
			docStyles = utilObj.getStyleJSON(styleList, pSettings, paraJSON, charJSON, format,null);
			// Default theme colors and fonts. getThemeStyles replaces the entries the document's
			// theme supplies and leaves the rest, fmtScheme included, as written here.
			JSONObject docTheme = new JSONObject("{ 'name' : 'Default', color:{'name' : 'Default', 'dark1': 'rgb(0,0,0)', 'light1': 'rgb(255,255,255)', 'dark2': 'rgb(223,227,229)', 'light2': 'rgb(26,58,42)', 'accent1': 'rgb(68,125,226)', 'accent2': 'rgb(246,195,0)', 'accent3': 'rgb(127,198,93)', 'accent4': 'rgb(136,139,163)','accent5': 'rgb(244,126,47)', 'accent6': 'rgb(70,171,198)', 'hlink': 'rgb(204,153,0)', 'folHlink': 'rgb(150,150,150)'},font:{'name' : 'Default', 'minor': {'latin':'arial,helvetica,sans-serif'}, 'major': {'latin':'arial black,avant garde'}}, fmtScheme:{ 'name' : 'Default', 'fill'  : { 'type' : 'solid' , 'color' : 'rgb(255,0,0)' , 'gradient' : [ ] , 'opactity' : '0.4' } , 'line' : { 'width' : '1px' ,  'type' : 'dash' , 'color' : 'rgb(255,0,0)' } , 'effects' : {  'shadow' : { 'color' : 'rgb(255,0,0)' , 'distance' : '2', 'angle' : '30'} , 'reflection' : { 'distance' : '2',  'radius' : '30', 'opacity' : '0.5' }, 'bgfill' : { ' img' : '' }}}}");
			utilObj.getThemeStyles(docTheme, pSettings);
			// docStyles holds the same paraJSON and charJSON objects that getStyleJSON filled, not
			// copies.
			docStylesAndTheme.put("styles", docStyles);
			docStylesAndTheme.put("theme", docTheme);
		} catch(ConversionException e) {
			throw e;
		} catch(Exception e) {
			// Any other failure while parsing or building becomes ConversionException "I1006". The input
			// stream is still closed in finally.
			throw new ConversionException("I1006");
		} finally {
			try {
				if (byteIPStream != null) {
					// A failure to close is only logged, so it never replaces the returned result
					// or an exception already being thrown.
					byteIPStream.close();
				}
			} catch(Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in closing the byteArrayInputStream in getDocumentStyles ", e);
			}
		}
		return docStylesAndTheme;
	}

	/**
	 * Converts each Word style and writes it in place into paraJSON, charJSON and format. When
	 * styleUIInfo is given, custom styles are also recorded in it. The returned object only
	 * references paraJSON and charJSON. The theme-color, paragraph-name and character-name
	 * mappings are set on pSettings before the loop runs.
	 */
	public JSONObject getStyleJSON(List<CTStyle> styleList, PoiSettings pSettings, JSONObject paraJSON, JSONObject charJSON, JSONObject format, JSONObject styleUIInfo) throws Exception {
		JSONObject docStyles = new JSONObject();
		JSONObject paraMapping = new JSONObject("{'Normal':'0','Heading1':'1','Heading2':'2','Heading3':'3','Heading4':'4','Heading5':'5','Heading6':'6','Heading7':'7','Heading8':'8','Heading9':'9','Title':'101','Subtitle':'102','Quote':'103','IntenseQuote':'104','ListParagraph':'105','NoSpacing':'106'}");
		// Keys here are output ids that count as built-in. A converted style whose key is absent
		// is marked visible as a custom style in the UI info.
		JSONObject writerParaMap = new JSONObject("{'h0':'0','h1':'1','h2':'2','h3':'3','h4':'4','h5':'5','h6':'6','h7':'7','h8':'8','h9':'9','h101':'Title','h102':'Subtitle','h103':'Quote','h104':'IntenseQuote','h105':'ListParagraph','h106':'NoSpacing','DefaultParagraphFont':'Default Paragraph Font', '1': 'Subtle Emphasis', '2': 'Emphasis', '3': 'Intense Emphasis','4': 'Strong', '5': 'Subtle Reference', '6': 'Intense Reference', '7': 'Book Title','Heading1Char': 'Heading1Char','Heading2Char': 'Heading2Char', 'Heading3Char': 'Heading3Char','Heading4Char': 'Heading4Char', 'Heading5Char': 'Heading5Char','Heading6Char': 'Heading6Char','Heading7Char': 'Heading7Char','Heading8Char': 'Heading8Char','Heading9Char': 'Heading9Char','Title': 'Title','SubTitle': 'SubTitle'}");
		new JSONObject("{'para':{'h0':{'textFormat':{'ff':'zwminor','size':11},'ls':'1.2','info':{'next':'h0'}},'h1':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'18','fgc':'zwaccent1*75'},'info':{'next':'h0','basedOn':'h0'}},'h2':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'14','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h3':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h4':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h5':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'10','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h6':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'10','fgc':'zwaccent1*50'},'info':{'next':'h0','basedOn':'h0'}},'h7':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h8':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h9':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h101':{'al':1,'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h102':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h103':{'textFormat':{'fs':'italic'},'ml':'0.229in','borders':{'border-left':{'type':'solid','width':'2px','color':'rgb(0,115,185)','space':'20px'},'border-top':{'space':'10px'},'border-right':{'space':'10px'},'border-bottom':{'space':'10px'}},'info':{'next':'h0','basedOn':'h0'}},'h104':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h105':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h106':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}}},'char':{'0':{'info':{}},'1':{'fw':'bold','fs':'italic','fgc':'zwaccent1','cs':'0.5pt','info':{'basedOn':'0'}},'2':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}},'3':{'fw':'bold','fs':'italic','fgc':'zwaccent3','cs':'0.5pt','info':{'basedOn':'0'}},'4':{'fw':'bold','fs':'italic','fgc':'zwaccent4','cs':'0.5pt','info':{'basedOn':'0'}},'5':{'fw':'bold','fs':'italic','fgc':'zwaccent5','cs':'0.5pt','info':{'basedOn':'0'}},'6':{'fw':'bold','fs':'italic','fgc':'zwaccent6','cs':'0.5pt','info':{'basedOn':'0'}},'7':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}}},'table':{},'shape':{}}");
		// Theme color names used in style XML mapped to the theme's own slot names, for example
		// background1 to light1 and text1 to dark1.
		pSettings.setThemeColorMapping(new JSONObject("{'accent1':'accent1','accent2':'accent2','accent3':'accent3','accent4':'accent4','accent5':'accent5','accent6':'accent6','background1':'light1','background2':'light2','text1':'dark1','text2':'dark2','hyperlink':'hyperlink'}"));
		pSettings.setParaHDNameMapping(paraMapping);
		// Word character style ids mapped to output ids. The emphasis, reference, strong and
		// book-title styles get 1 to 7 as in charTagMapping, and the heading and title character
		// styles keep their own names.
		pSettings.setCharStylNameMapping(new JSONObject("{'DefaultParagraphFont':'DefaultParagraphFont', 'SubtleEmphasis':'1','Emphasis':'2','IntenseEmphasis':'3','Strong':'4','SubtleReference':'5','IntenseReference':'6','BookTitle':'7','Heading1Char' : 'Heading1Char', 'Heading2Char' : 'Heading2Char', 'Heading3Char' : 'Heading3Char', 'Heading4Char' : 'Heading4Char', 'Heading5Char' : 'Heading5Char','Heading6Char' : 'Heading6Char', 'Heading7Char' : 'Heading7Char', 'Heading8Char' : 'Heading8Char', 'Heading9Char' : 'Heading9Char', 'TitleChar' : 'TitleChar', 'SubtitleChar' : 'SubtitleChar'}"));
		JSONObject customStyleStatus = new JSONObject("{'status':'visible'}");
		// With no styleUIInfo, or one lacking a para or char object, no custom style status is
		// recorded.
		JSONObject paraStyleUI = (styleUIInfo != null) ? styleUIInfo.optJSONObject("para") : null;
		JSONObject charStyleUI = (styleUIInfo != null) ? styleUIInfo.optJSONObject("char") : null;
		if (styleList != null) {
			long readStyleDocumentStart = System.currentTimeMillis();
			for (CTStyle style : styleList) {
				String wordStyleId = style.getStyleId();
				try {
					JSONObject paraRunFormats = new JSONObject();
					// processStyleNode fills the formats and, for the styles it maps, a styleId
					// from which the output key is built.
					paraRunFormats = ZWNodeFormats.processStyleNode(style, paraRunFormats, pSettings);
					STStyleType.Enum styleType = style.getType();
					// A numbering style is kept as a paragraph style only when it got a styleId. A
					// paragraph style without one throws at getString, and the per-style catch
					// logs it.
					if (styleType == STStyleType.PARAGRAPH || (styleType == STStyleType.NUMBERING && paraRunFormats.has("styleId"))) {
						// For example, a styleId of "101" gives the key "h101".
						String paraKey = "h" + paraRunFormats.getString("styleId");
						LOGGER.log(Level.INFO,  "POI Import Paragraph Style Creation Process for writerstyle "+paraKey);
						JSONObject info = paraRunFormats.optJSONObject("info");
						String basedOn = info.optString("basedOn");
						// A style with no basedOn is merged with the document defaults from
						// pSettings, with the defaults passed first to mergeJSONS.
						if (basedOn.isEmpty()) {
							JSONObject docPropsJSON = pSettings.DocPropsToJSONObject();
							paraRunFormats = ZWNodeFormats.mergeJSONS(docPropsJSON, paraRunFormats);	
						}
						// A default-flagged style other than Normal is parked under "default" and
						// later replaces h0. Normal itself is stored only under its own key.
						if (style.isSetDefault() && PoiUtil.getBooleanVal(style.xgetDefault()) ) {
							if (!"Normal".equals(wordStyleId)) {
								paraJSON.put("default", paraRunFormats);
							}
						}
						paraJSON.put(paraKey, paraRunFormats);
						if (paraStyleUI != null && !writerParaMap.has(paraKey)) {
							paraStyleUI.put(paraKey, customStyleStatus);
						}
					} else if ((styleType == STStyleType.CHARACTER) && paraRunFormats.has("styleId") && paraRunFormats.length() > 1) {
						String charId = paraRunFormats.optString("styleId");
						charJSON.put(charId, paraRunFormats);
						if (charStyleUI != null && !writerParaMap.has(charId)) {
							charStyleUI.put(charId, customStyleStatus);
						}
					}
					// format is keyed by the Word style id from the document, not by the output
					// key.
					if (wordStyleId != null) {
						format.put(wordStyleId, paraRunFormats);
					}
					// paraRunFormats is the same object stored in paraJSON, charJSON and format,
					// so removing styleId here removes it from every one of them.
					if (paraRunFormats.has("styleId")) {
						paraRunFormats.remove("styleId");
					}
				} catch (Exception e) {
					// A style that fails is logged and skipped, and the loop continues with the
					// next style.
					LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing document style {0} in poi {1}", new Object[]{wordStyleId, e});
				}
		   
			}
	
			// h0 is the built-in Normal unless a document style replaced it. A non-Normal default
			// style takes precedence, and the "default" key is removed so it never reaches the
			// output.
			JSONObject normalStyle = paraJSON.optJSONObject("h0");
			if (paraJSON.has("default")) {
				normalStyle = paraJSON.optJSONObject("default");
				paraJSON.remove("default");
			}
			// The built-in Normal from getDefaultHeadingStyle is merged with the chosen style, and
			// the result is stored both as h0 and under "Normal" in format.
			normalStyle = mergeDefaultHeadingStyle(pSettings , normalStyle);
			paraJSON.put("h0", normalStyle);
			format.put("Normal", normalStyle);

			long readStyleDocumentEnd = System.currentTimeMillis();
			// Elapsed time is logged in whole seconds; integer division turns 1999 ms into 1.
			LOGGER.info( "Read style document time:::"+(readStyleDocumentEnd - readStyleDocumentStart)/1000);

			docStyles.put("para", paraJSON);
			docStyles.put("char", charJSON);
		}
		return docStyles;
	}

	/**
	 * Walks the document's relation parts and, by relationship type, parses the theme, comments,
	 * footnotes, endnotes, settings and numbering parts into poiSettings. Other types are skipped.
	 * Each part has its own try, so an unreadable part is logged and the rest still load.
	 */
	public void setRelationDocuments(XWPFDocument document, PoiSettings poiSettings) {

		InputStream inputStream = null;
		for (POIXMLDocumentPart.RelationPart relationPart : document.getRelationParts()) {
			POIXMLDocumentPart p = relationPart.getDocumentPart();
			String relation = relationPart.getRelationship().getRelationshipType();
			try {
				if (relation.equals(XWPFRelation.THEME.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					// The part is parsed again from its package part stream with the XMLBeans
					// factory rather than through POI's own part object.
					ThemeDocument themeDocument = ThemeDocument.Factory.parse(inputStream);
					if (themeDocument != null) {
						// The theme supplies the base styles plus the color and font schemes that
						// getThemeStyles and getDefaultHeadingStyle read later.
						CTBaseStyles ctBaseStyles = themeDocument.getTheme().getThemeElements();
						poiSettings.setThemeCTBaseStyles(ctBaseStyles);
						poiSettings.setColorScheme(ctBaseStyles.getClrScheme());
						poiSettings.setFontScheme(ctBaseStyles.getFontScheme());
					}
				} else if (relation.equals(XWPFRelation.COMMENT.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					poiSettings.setCommentDocument(CommentsDocument.Factory.parse(inputStream));
				} else if (relation.equals(XWPFRelation.FOOTNOTE.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					poiSettings.setFootnoteDocument(FootnotesDocument.Factory.parse(inputStream));
				} else if (relation.equals(XWPFRelation.ENDNOTE.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					poiSettings.setEndnoteDocument(EndnotesDocument.Factory.parse(inputStream));
				} else if (relation.equals(XWPFRelation.SETTINGS.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					poiSettings.setCTSettings(SettingsDocument.Factory.parse(inputStream).getSettings());
				} else if (relation.equals(XWPFRelation.NUMBERING.getRelation())) {
					inputStream = p.getPackagePart().getInputStream();
					poiSettings.setNumberingDocument(NumberingDocument.Factory.parse(inputStream));
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while setRelationDocuments ", e);
			} finally {
				// The stream is closed after every part and reset to null, so each iteration
				// starts without an open stream.
				try {
					if (inputStream != null) {
						inputStream.close();
						inputStream = null;
					}
				} catch (Exception e) {
					LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while closing inputStream in setRelationDocuments ", e);
				}
			}
		}
		// Because the stream is nulled after each successful close, this final close only has work
		// when the last close inside the loop threw.
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while closing inputStream in setRelationDocuments ", e);
		}
	}

	/**
	 * Overwrites entries of defaultTheme's color and font objects in place from the theme held in
	 * pSettings. With no color scheme the colors stay at their defaults, and with no theme base
	 * styles the fonts do.
	 */
	public void getThemeStyles(JSONObject defaultTheme, PoiSettings pSettings) {
		try {
			JSONObject themeColor = defaultTheme.optJSONObject("color");
			JSONObject themeFont = defaultTheme.optJSONObject("font");
			CTBaseStyles themeDoc = pSettings.getThemeCTBaseStyles();
			CTColorScheme colorScheme = pSettings.getColorScheme();

			if (colorScheme != null) {
				CTColor accent1 = colorScheme.getAccent1();
				CTColor accent2 = colorScheme.getAccent2();
				CTColor accent3 = colorScheme.getAccent3();
				CTColor accent4 = colorScheme.getAccent4();
				CTColor accent5 = colorScheme.getAccent5();
				CTColor accent6 = colorScheme.getAccent6();
				CTColor dark1 = colorScheme.getDk1();
				CTColor dark2 = colorScheme.getDk2();
				CTColor light1 = colorScheme.getLt1();
				CTColor light2 = colorScheme.getLt2();
				CTColor hlink = colorScheme.getHlink();
				CTColor folHlink = colorScheme.getFolHlink();
				// Accents are taken only from sRGB values, so an accent given any other way keeps
				// its default color.
				if (accent1.isSetSrgbClr()) {
					themeColor.put("accent1", ConvertUtil.srgbClrToRgb(accent1.getSrgbClr()));
				}
				if (accent2.isSetSrgbClr()) {
					themeColor.put("accent2", ConvertUtil.srgbClrToRgb(accent2.getSrgbClr()));
				}
				if (accent3.isSetSrgbClr()) {
					themeColor.put("accent3", ConvertUtil.srgbClrToRgb(accent3.getSrgbClr()));
				}
				if (accent4.isSetSrgbClr()) {
					themeColor.put("accent4", ConvertUtil.srgbClrToRgb(accent4.getSrgbClr()));
				}
				if (accent5.isSetSrgbClr()) {
					themeColor.put("accent5", ConvertUtil.srgbClrToRgb(accent5.getSrgbClr()));
				}
				if (accent6.isSetSrgbClr()) {
					themeColor.put("accent6", ConvertUtil.srgbClrToRgb(accent6.getSrgbClr()));
				}

				// For the light, dark and hyperlink slots a system color is preferred over an sRGB
				// value. A slot with neither keeps its default.
				if (light1 != null) {
					if (light1.isSetSysClr()) {
						themeColor.put("light1", ConvertUtil.sysClrToRgb(light1.getSysClr()));
					} else if (light1.isSetSrgbClr()) {
						themeColor.put("light1", ConvertUtil.srgbClrToRgb(light1.getSrgbClr()));
					}
				}

				if (light2 != null) {
					if (light2.isSetSysClr()) {
						themeColor.put("light2", ConvertUtil.sysClrToRgb(light2.getSysClr()));
					} else if (light2.isSetSrgbClr()) {
						themeColor.put("light2", ConvertUtil.srgbClrToRgb(light2.getSrgbClr()));
					}
				}

				if (dark1 != null) {
					if (dark1.isSetSysClr()) {
						themeColor.put("dark1", ConvertUtil.sysClrToRgb(dark1.getSysClr()));
					} else if (dark1.isSetSrgbClr()) {
						themeColor.put("dark1", ConvertUtil.srgbClrToRgb(dark1.getSrgbClr()));
					}
				}

				if (dark2 != null) {
					if (dark2.isSetSysClr()) {
						themeColor.put("dark2", ConvertUtil.sysClrToRgb(dark2.getSysClr()));
					} else if (dark2.isSetSrgbClr()) {
						themeColor.put("dark2", ConvertUtil.srgbClrToRgb(dark2.getSrgbClr()));
					}
				}

				if (hlink != null) {
					if (hlink.isSetSysClr()) {
						themeColor.put("hlink", ConvertUtil.sysClrToRgb(hlink.getSysClr()));
					} else if (hlink.isSetSrgbClr()) {
						themeColor.put("hlink", ConvertUtil.srgbClrToRgb(hlink.getSrgbClr()));
					}
				}

				if (folHlink != null) {
					if (folHlink.isSetSysClr()) {
						themeColor.put("folHlink", ConvertUtil.sysClrToRgb(folHlink.getSysClr()));
					} else if (folHlink.isSetSrgbClr()) {
						themeColor.put("folHlink", ConvertUtil.srgbClrToRgb(folHlink.getSrgbClr()));
					}
				}
			}

			if (themeDoc != null) {
				CTFontScheme fontScheme = pSettings.getFontScheme();
				JSONObject minorFontCollection = new JSONObject();
				JSONObject majorFontCollection = new JSONObject();
				// Each typeface passes through getWordrAlternativeFonts before being stored as the
				// latin entry of minor or major.
				minorFontCollection.put("latin", ZWConversionUtil.getWordrAlternativeFonts(fontScheme.getMinorFont().getLatin().getTypeface()));
				majorFontCollection.put("latin", ZWConversionUtil.getWordrAlternativeFonts(fontScheme.getMajorFont().getLatin().getTypeface()));
				themeFont.put("minor", minorFontCollection);
				themeFont.put("major", majorFontCollection);
			}
		} catch(Exception e) {
			// An exception stops the remaining updates but keeps those already made, so the theme
			// can end up partly converted.
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting themes", e);
		}
	}

	/**
	 * Builds {"Normal": {...}} with line spacing 1, space after 0pt, run size "10" and info.next
	 * set to h0. When a theme is present, its minor Latin font is resolved into runFormat.
	 */
	private JSONObject getDefaultHeadingStyle(PoiSettings pSettings) {
		CTBaseStyles themeDocument = pSettings.getThemeCTBaseStyles();
		JSONObject headings = new JSONObject();
	    try{
	    	JSONObject info = new JSONObject();
	        info.put("next", "h0");
	
	        JSONObject runFormat = new JSONObject();
	        JSONObject paraFormat = new JSONObject();
	        paraFormat.put("ls", 1);
        	paraFormat.put("sa", "0pt");
	  		if (themeDocument != null) {
	  			String minorFont = themeDocument.getFontScheme().getMinorFont().getLatin().getTypeface();
				ZWConversionUtil.getAlternativeFontWithWeight(runFormat, minorFont);
	        }
	        // size is put after the font call, so it is "10" whatever that call wrote into
	        // runFormat.
	        runFormat.put("size", "10");
	        paraFormat.put("textFormat", runFormat);
	        paraFormat.put("info", info);
	        headings.put("Normal", paraFormat);
	    } catch (Exception e) {
	        LOGGER.log(Level.WARNING, "Exception in getting default normal style  " , e);
	    }
	    return headings;
	}

	/**
	 * Merges the built-in Normal with the document's Normal, defaults first, in the same order as
	 * the basedOn merge in getStyleJSON. On failure the document style is returned unchanged.
	 */
	private JSONObject mergeDefaultHeadingStyle(PoiSettings pSettings , JSONObject docNormalStyle) {
		JSONObject normalStyle = docNormalStyle;
		try {
			JSONObject defaultNormalStyle = getDefaultHeadingStyle(pSettings).optJSONObject("Normal");
			normalStyle = ZWNodeFormats.mergeJSONS(defaultNormalStyle , docNormalStyle);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in merging default normal style and document normal style  " , e);
		}
		return normalStyle;
	}

	/**
	 * Unlike getTableCellGridSpan, this creates an empty gridSpan element when none exists. It
	 * therefore changes the XML and, for a non-null tcPr, never returns null.
	 */
	public static CTDecimalNumber getGridSpan (CTTcPr tcPr) {
		if (tcPr.isSetGridSpan()) {
			return tcPr.getGridSpan();
		} else {
			return tcPr.addNewGridSpan();
		}
	}

	/**
	 * A name containing "minor" or "major" binds all four script slots to the theme's minor or
	 * major font; minor is tested first. Any other name is resolved through PoiExportUtil with the
	 * run's bold and italic flags and fw_i (0 when absent), then written to all four slots. Any
	 * failure returns null, not the partly set fonts.
	 */
	public static CTFonts setZWFonts (CTFonts fonts, String fontName, JSONObject runFormat, PoiExportSettings eSettings) {
		try {
			if (fontName.indexOf("minor") != -1) {
				fonts.setAsciiTheme(STTheme.MINOR_H_ANSI);
				fonts.setEastAsiaTheme(STTheme.MINOR_H_ANSI);
				fonts.setHAnsiTheme(STTheme.MINOR_H_ANSI);
				fonts.setCstheme(STTheme.MINOR_H_ANSI);
			} else if (fontName.indexOf("major") != -1) {
				fonts.setAsciiTheme(STTheme.MAJOR_H_ANSI);
				fonts.setEastAsiaTheme(STTheme.MAJOR_H_ANSI);
				fonts.setHAnsiTheme(STTheme.MAJOR_H_ANSI);
				fonts.setCstheme(STTheme.MAJOR_H_ANSI);
			} else {
				boolean boldPresent = runFormat.optString("fw").equals("bold");
				boolean italicPresent = runFormat.optString("fs").equals("italic");
				int fontInitial = runFormat.optInt("fw_i");
				fontName = PoiExportUtil.handlePOIWebFont(fontName, fontInitial, eSettings.getXWPFDocument(), boldPresent, italicPresent);
				fonts.setAscii(fontName);
				fonts.setEastAsia(fontName);
				fonts.setHAnsi(fontName);
				fonts.setCs(fontName);
			}

			return fonts;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "Exception in setting ZWFonts in POI", ex);
			return null;
		}
	}

	/**
	 * Accepts #RGB or #RRGGBB, optionally followed by a bracketed suffix that is cut off; for
	 * example "#f0a [3]" becomes "#ff00aa", giving rgb(255,0,170). "f" and "none" give NOFILL.
	 * Names containing window go to getThemeColor. Anything else uses its first space-separated
	 * word through Swing's StyleSheet, so "red" gives rgb(255,0,0).
	 */
	public static String hexToRgb(String colorStr, PoiSettings pSettings) {
		try {
			// An unrecognized name keeps this initial value, and an exception gives "[0,0,0]".
			// Both differ in form from the rgb(...) strings returned otherwise.
			String rgb = "(0,0,0)";
			if (colorStr.indexOf("[") != -1) {
				colorStr = colorStr.split("\\[")[0].trim();
			} 
			if(colorStr.startsWith("#")) {

				// Three-digit shorthand is expanded by doubling each digit before the pairs are
				// parsed. Other # strings shorter than seven characters fail in substring and end
				// in the catch.
				if(colorStr.length()==4) {
					colorStr = "#" + colorStr.charAt(1) + colorStr.charAt(1) + colorStr.charAt(2) + colorStr.charAt(2) + colorStr.charAt(3) + colorStr.charAt(3);
				}

				Color c = new Color(Integer.valueOf(colorStr.substring(1, 3), 16),
						Integer.valueOf(colorStr.substring(3, 5), 16),
						Integer.valueOf(colorStr.substring(5, 7), 16));
				StringBuffer sb = new StringBuffer();
				sb.append("rgb(");
				sb.append(c.getRed()).append(",");
				sb.append(c.getGreen()).append(",");
				sb.append(c.getBlue()).append(")");
				rgb = sb.toString();
			} else if ("f".equals(colorStr) || "none".equals(colorStr)) {
				rgb = "NOFILL";
			} else if (colorStr.contains("window")) {
				// getThemeColor matches only window and windowText exactly, ignoring case. Any
				// other string containing window gets white back from it.
				rgb = getThemeColor(colorStr, pSettings.getColorScheme());//get from theme.xml
			} else {
				String color = colorStr.split(" ")[0];
				StyleSheet s = new StyleSheet();
				Color c = s.stringToColor(color);

				// stringToColor gives null for a name it cannot parse, and the initial value is
				// then kept.
				if (c != null) {
					rgb = new StringBuilder("rgb(").append(c.getRed()).append(",").append(c.getGreen()).append(",").append(c.getBlue()).append(")").toString();
				}
			}
			return rgb;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception While hexTORgb__ColorCode::"+colorStr , e);
			return "[0,0,0]";
		}
	}

	/**
	 * Appends key:value to a CSS-like list and adds ";" only as a separator. For example, null
	 * with (color, red) gives "color:red;", "a:1" gives "a:1;color:red", and "a:1;" gives
	 * "a:1;color:red".
	 */
	public static String addStyle (String styles, String key, String value) {
		String style = key + ":" + value;
		if(styles == null) {
			styles = "";
			style += ";";
		} else if (!styles.endsWith(";")) {
			style = ";" + style;
		}
		styles += style;
		return styles;
	}
	
	/**
	 * inset has the form "left,top,right,bottom", and a null inset starts from 0mm on every side.
	 * The named side is replaced, so null with ("top","2mm") gives "0mm,2mm,0mm,0mm". A key other
	 * than the four sides is left out of the output. An inset with fewer than four parts throws
	 * inside the try, and the input is returned unchanged.
	 */
	public static String addInset (String inset, String key, String value) {
		try {
			String bottom = "0mm";
			String right = "0mm";
			String top = "0mm";
			String left = "0mm";
			if (inset != null) {
				String[] values = inset.split(",");
				left = values[0];
				top = values[1];
				right = values[2];
				bottom = values[3];
			}
			JSONObject padding = new JSONObject();
			padding.put("left", left);
			padding.put("top", top);
			padding.put("right", right);
			padding.put("bottom", bottom);
			padding.put(key, value);

			inset = padding.getString("left") + "," + padding.getString("top") + "," + padding.getString("right") + "," + padding.getString("bottom");
		} catch (Exception e) {

		}
		return inset;
	}

	/**
	 * For square wrapping only, the margin is subtracted and format is flagged isMarginAdded; for
	 * example 100 with margin 9 gives 91. Other wrap types return value untouched and set no flag.
	 */
	public static double getPositionalOffSetValue (double value, double marginValue, boolean isSquareWrapType, JSONObject format) {
		try {
			if (isSquareWrapType) {
				value = value - marginValue;
				format.put("isMarginAdded", true);
			}
		} catch (Exception e) {

		}
		return value;
	}

	public static boolean isTextBoxShape (CTShape shape) {
		boolean isTextBox = false;
		try {
			// && binds tighter than ||, so the shape counts when its type contains that id string,
			// or when it is a text watermark even with a null type.
			if (shape.getType() != null && shape.getType().contains("_x0000_t202") ||
					isTextWatermark(shape)) {
				isTextBox = true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in checking is TextBox Shape in POI::",  e);
		}
		return isTextBox;
	}

	public static boolean isTextWatermark (CTShape shape) {
		try {
			// A watermark is recognized by an id containing "watermark" in any letter case
			// together with at least one textpath element.
			if (shape.isSetId() && shape.getId().toLowerCase().contains("watermark") && shape.getTextpathList().size() > 0) {
				return true;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in checking is TextWatermark in POI::",  e);
		}
		return false;
	}

	/**
	 * Starts from the z-index: a leading "-" means behind, any other non-empty value means front,
	 * and none leaves "". The first wrap element then overrides it: square gives square, any other
	 * non-null type gives front, and a wrap without a type keeps the z-index result.
	 */
	public static String getShapeAndTextBoxWrapType(JSONObject shapeStyle, List<CTWrap> wrapList) {
		String wrapType = "";
		try {
			String zindex = shapeStyle.optString("z-index");
			if (zindex.startsWith("-")) {
				wrapType = "behind";
			} else if (!zindex.isEmpty()) {
				wrapType = "front";
			}
			if (wrapList.size() > 0) {
				CTWrap wrap = wrapList.get(0);
				if (wrap.getType() != null && wrap.getType() == STWrapType.SQUARE) {
					wrapType = "square";
				} else if(wrap.getType() != null) {
					wrapType = "front";
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting WrapType for Shapes/TextBoxes::",  e);
		}
		return wrapType;
	}
	/*
	 * Accessors the POI 5 API lacks in the form the conversion code uses them: the document's
	 * sections and their header/footer policies, and the numbering part's CTNumbering and pictures.
	 */

	/** Every section of the document in order: the sections ended by paragraphs, then the body's. */
	public static java.util.List<org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr> getDocSections(XWPFDocument document) {
		// Only paragraphs directly under the body are scanned. When the body has no final sectPr
		// one is added, so calling this changes the document and the list is never empty.
		java.util.List<org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr> sections = new java.util.ArrayList<>();
		org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody body = document.getDocument().getBody();
		for (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP p : body.getPList()) {
			if (p.isSetPPr() && p.getPPr().isSetSectPr()) {
				sections.add(p.getPPr().getSectPr());
			}
		}
		sections.add(body.isSetSectPr() ? body.getSectPr() : body.addNewSectPr());
		return sections;
	}

	/** The header/footer policy of each section, in the order of getDocSections. */
	public static java.util.List<org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy> getHeaderFooterPolicies(XWPFDocument document) {
		java.util.List<org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy> policies = new java.util.ArrayList<>();
		for (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sectPr : getDocSections(document)) {
			// A new policy is built for each section, each reading that section's own header and
			// footer references.
			policies.add(new org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy(document, sectPr));
		}
		return policies;
	}

	/** The numbering part's XML bean (POI keeps it in a private field and writes it back on commit). */
	public static org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumbering getCTNumbering(org.apache.poi.xwpf.usermodel.XWPFNumbering numbering) {
		try {
			java.lang.reflect.Field field = org.apache.poi.xwpf.usermodel.XWPFNumbering.class.getDeclaredField("ctNumbering");
			field.setAccessible(true);
			// The value read is the live bean held by the part, not a copy, so changes to it
			// change the numbering part.
			return (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumbering) field.get(numbering);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("POI's numbering part has no ctNumbering field", e);
		}
	}

	/** A picture related to the numbering part (a picture bullet); its relation id is returned. */
	public static String addNumberingPictureData(org.apache.poi.xwpf.usermodel.XWPFNumbering numbering, byte[] pictureData, int format, XWPFDocument document) throws Exception {
		// PNG is used for any format other than JPEG, GIF and BMP. The name index is the next free
		// number the document reports for that format. The bytes are written to the new part, and
		// try-with-resources closes the stream.
		org.apache.poi.ooxml.POIXMLRelation relation = XWPFRelation.IMAGE_PNG;
		if (format == Document.PICTURE_TYPE_JPEG) {
			relation = XWPFRelation.IMAGE_JPEG;
		} else if (format == Document.PICTURE_TYPE_GIF) {
			relation = XWPFRelation.IMAGE_GIF;
		} else if (format == Document.PICTURE_TYPE_BMP) {
			relation = XWPFRelation.IMAGE_BMP;
		}
		int index = document.getNextPicNameNumber(format);
		// The picture part is related from the numbering part, not from the main document, so its
		// id resolves only through the numbering part.
		XWPFPictureData picture = (XWPFPictureData) numbering.createRelationship(relation, org.apache.poi.xwpf.usermodel.XWPFFactory.getInstance(), index);
		try (java.io.OutputStream out = picture.getPackagePart().getOutputStream()) {
			out.write(pictureData);
		}
		return numbering.getRelationId(picture);
	}

	/** The picture the numbering part relates under an id, or null. */
	public static XWPFPictureData getNumberingPictureData(org.apache.poi.xwpf.usermodel.XWPFNumbering numbering, String id) {
		// getRelationById gives whatever part the id names. Parts that are not pictures give null,
		// as do ids that resolve to no part.
		POIXMLDocumentPart part = numbering.getRelationById(id);
		return part instanceof XWPFPictureData ? (XWPFPictureData) part : null;
	}
	/** The hyperlink a header or footer relates under an id (its relationship's target), or null. */
	public static org.apache.poi.xwpf.usermodel.XWPFHyperlink getHyperlinkByID(XWPFHeaderFooter headerFooter, String id) {
		try {
			// The hyperlink is built from the relationship's target URI. An unknown id gives null,
			// and any exception is logged and also gives null.
			org.apache.poi.openxml4j.opc.PackageRelationship relationship = headerFooter.getPackagePart().getRelationship(id);
			return relationship == null ? null : new org.apache.poi.xwpf.usermodel.XWPFHyperlink(id, relationship.getTargetURI().toString());
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Hyperlink not found in header or footer", e);
		}
		return null;
	}
}
