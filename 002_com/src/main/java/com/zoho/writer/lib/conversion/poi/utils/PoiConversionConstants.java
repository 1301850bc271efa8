/*
 * Holds static lookup tables that translate between internal codes, keywords and style names and
 * the enum values of the Office Open XML schema classes for WordprocessingML, DrawingML and VML.
 * Most maps go from an internal code to a schema value, while PAGE_FMT, POSITIONH_MAP and
 * POSITIONV_MAP go from a schema value back to a code or keyword. There are no methods: each map
 * is filled once, when the class initializes, and callers read it with get. A key that is not
 * listed yields null, so callers must handle that case themselves.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.microsoft.schemas.vml.STStrokeArrowType;

import java.awt.Color;
import java.util.HashMap;

import org.openxmlformats.schemas.drawingml.x2006.main.STPresetLineDashVal;
import org.openxmlformats.schemas.drawingml.x2006.main.STShapeType;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STAlignH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STAlignV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STEdnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFtnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHighlightColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLineSpacingRule;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STRestartNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSectionMark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabTlc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTextDirection;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline;

/**
 * PoiConversionConstants stores the constants used for PoiConversion
 */
public class PoiConversionConstants {

	/**
	 * HashMap of BORDERTYPE contains necessary BORDERTYPE
	 */
	public static final HashMap<String, STBorder.Enum> BORDERTYPE = new HashMap<String, STBorder.Enum>() {
		{
			{
				// Each map is filled in an instance initializer of an anonymous HashMap subclass,
				// which runs once during static initialization; the extra inner braces are only a
				// nested block and change nothing. The field is final, but the HashMap itself
				// stays mutable, so every caller shares the same contents and a put anywhere
				// affects all of them. Keys match exactly and are case-sensitive, so "Solid" or
				// "DOTTED" returns null.
				put("solid", STBorder.SINGLE);
				put("dotted", STBorder.DOTTED);
				// "dashed" becomes the small-gap dash here, while IMAGEBORDER maps the same
				// keyword to DASH, so one keyword gives a different dash depending on the target
				// map.
				put("dashed", STBorder.DASH_SMALL_GAP);
				put("double", STBorder.DOUBLE);
				put("triple", STBorder.TRIPLE);
				put("threeDEngrave", STBorder.THREE_D_ENGRAVE);
				put("none", STBorder.NONE);
			}
		}
	};

	/**
	 * HashMap of IMAGEBORDER contains necessary IMAGEBORDER
	 */
	public static final HashMap<String, STPresetLineDashVal.Enum> IMAGEBORDER = new HashMap<String, STPresetLineDashVal.Enum>() {
		{
			{
				// Only three styles are listed: "double", "triple", "threeDEngrave" and "none"
				// return null here even though BORDERTYPE accepts them.
				put("solid", STPresetLineDashVal.SOLID);
				put("dotted", STPresetLineDashVal.DOT);
				put("dashed", STPresetLineDashVal.DASH);
			}
		}
	};

	/**
	 * HashMap of FTNEDNNUMBERFORMAT contains necessary FTNEDNNUMBERFORMAT
	 */
	public static final HashMap<String, STNumberFormat.Enum> FTNEDNNUMBERFORMAT = new HashMap<String, STNumberFormat.Enum>() {
		{
			// These are the keyword codes for footnote and endnote numbering. They differ from the
			// integer codes in NUMBERFORMAT: "num" here and 0 there both resolve to DECIMAL.
			put("alphasml", STNumberFormat.LOWER_LETTER);
			put("alphacap", STNumberFormat.UPPER_LETTER);
			put("romansml", STNumberFormat.LOWER_ROMAN);
			put("romancap", STNumberFormat.UPPER_ROMAN);
			put("num", STNumberFormat.DECIMAL);
			// CHICAGO is also reachable through NUMBERFORMAT under key 9.
			put("chicago", STNumberFormat.CHICAGO);
		}
	};

	/**
	 * HashMap of FTNEDNPGRST containes necessary FTNEDNPGRST
	 */
	public static final HashMap<Integer, STRestartNumber.Enum> FTNEDNPGRST = new HashMap<Integer, STRestartNumber.Enum>() {
		{
			{
				// The restart codes run 0 to 2. Any other integer returns null, and unboxing that
				// null into an int throws NullPointerException.
				put(0, STRestartNumber.CONTINUOUS);
				put(1, STRestartNumber.EACH_SECT);
				put(2, STRestartNumber.EACH_PAGE);
			}
		}
	};

	/**
	 * HashMap of FNPOSITION containes necessary FNPOSITION
	 */
	public static final HashMap<Integer, STFtnPos.Enum> FNPOSITION = new HashMap<Integer, STFtnPos.Enum>() {
		{
			// Only codes 1 and 2 exist here. Codes 0 and 3 belong to ENPOSITION, so passing 0 to
			// this map returns null.
			put(1, STFtnPos.PAGE_BOTTOM);
			put(2, STFtnPos.BENEATH_TEXT);
		}
	};

	/**
	 * HashMap of ENPOSITION containes necessary ENPOSITION
	 */
	public static final HashMap<Integer, STEdnPos.Enum> ENPOSITION = new HashMap<Integer, STEdnPos.Enum>() {
		{
			// Only 0 and 3 are listed, and they do not overlap with FNPOSITION's 1 and 2. Any
			// other code returns null.
			put(0, STEdnPos.SECT_END);
			put(3, STEdnPos.DOC_END);
		}
	};

	/**
	 * HashMap of PAGE_FMT containes necessary PAGE_FMT
	 */
	public static final HashMap<STNumberFormat.Enum, Integer> PAGE_FMT = new HashMap<STNumberFormat.Enum, Integer>() {
		{
			// Reverses the first five NUMBERFORMAT entries. For n from 0 to 4,
			// PAGE_FMT.get(NUMBERFORMAT.get(n)) gives n back; for example, 1 → UPPER_ROMAN → 1.
			// Any other format, such as ORDINAL, returns null.
			put(STNumberFormat.DECIMAL, 0);
			put(STNumberFormat.UPPER_ROMAN, 1);
			put(STNumberFormat.LOWER_ROMAN, 2);
			put(STNumberFormat.UPPER_LETTER, 3);
			put(STNumberFormat.LOWER_LETTER, 4);
		}
	};

	/**
	 * HashMap of NUMBERFORMAT containes necessary NUMBERFORMAT
	 */
	public static final HashMap<Integer, STNumberFormat.Enum> NUMBERFORMAT = new HashMap<Integer, STNumberFormat.Enum>() {
		{
			{
				// The keys are numeric codes. They run from 0 to 59 with 40 missing, then jump to
				// 255, so codes from 60 to 254 return null.
				put(0, STNumberFormat.DECIMAL);
				put(1, STNumberFormat.UPPER_ROMAN);
				put(2, STNumberFormat.LOWER_ROMAN);
				put(3, STNumberFormat.UPPER_LETTER);
				put(4, STNumberFormat.LOWER_LETTER);
				put(5, STNumberFormat.ORDINAL);
				put(6, STNumberFormat.CARDINAL_TEXT);
				put(7, STNumberFormat.ORDINAL_TEXT);
				put(8, STNumberFormat.HEX);
				put(9, STNumberFormat.CHICAGO);
				put(10, STNumberFormat.IDEOGRAPH_DIGITAL);
				put(11, STNumberFormat.JAPANESE_COUNTING);
				put(12, STNumberFormat.AIUEO);
				put(13, STNumberFormat.IROHA);
				put(14, STNumberFormat.DECIMAL_FULL_WIDTH);
				put(15, STNumberFormat.DECIMAL_HALF_WIDTH);
				put(16, STNumberFormat.JAPANESE_LEGAL);
				put(17, STNumberFormat.JAPANESE_DIGITAL_TEN_THOUSAND);
				put(18, STNumberFormat.DECIMAL_ENCLOSED_CIRCLE);
				// Key 19 resolves to DECIMAL_FULL_WIDTH_2, which is distinct from key 14's
				// DECIMAL_FULL_WIDTH. PAGE_FMT covers only 0 to 4.
				put(19, STNumberFormat.DECIMAL_FULL_WIDTH_2);
				put(20, STNumberFormat.AIUEO_FULL_WIDTH);
				put(21, STNumberFormat.IROHA_FULL_WIDTH);
				put(22, STNumberFormat.DECIMAL_ZERO);
				put(23, STNumberFormat.BULLET);
				put(24, STNumberFormat.GANADA);
				put(25, STNumberFormat.CHOSUNG);
				put(26, STNumberFormat.DECIMAL_ENCLOSED_FULLSTOP);
				put(27, STNumberFormat.DECIMAL_ENCLOSED_PAREN);
				put(28, STNumberFormat.DECIMAL_ENCLOSED_CIRCLE_CHINESE);
				put(29, STNumberFormat.IDEOGRAPH_ENCLOSED_CIRCLE);
				put(30, STNumberFormat.IDEOGRAPH_TRADITIONAL);
				put(31, STNumberFormat.IDEOGRAPH_ZODIAC);
				put(32, STNumberFormat.IDEOGRAPH_ZODIAC_TRADITIONAL);
				put(33, STNumberFormat.TAIWANESE_COUNTING);
				put(34, STNumberFormat.IDEOGRAPH_LEGAL_TRADITIONAL);
				put(35, STNumberFormat.TAIWANESE_COUNTING_THOUSAND);
				put(36, STNumberFormat.TAIWANESE_DIGITAL);
				put(37, STNumberFormat.CHINESE_COUNTING);
				put(38, STNumberFormat.CHINESE_LEGAL_SIMPLIFIED);
				put(39, STNumberFormat.CHINESE_COUNTING_THOUSAND);
				// Code 40 has no entry, so it returns null.
				put(41, STNumberFormat.KOREAN_DIGITAL);
				put(42, STNumberFormat.KOREAN_COUNTING);
				put(43, STNumberFormat.KOREAN_LEGAL);
				put(44, STNumberFormat.KOREAN_DIGITAL_2);
				put(45, STNumberFormat.HEBREW_1);
				put(46, STNumberFormat.ARABIC_ALPHA);
				put(47, STNumberFormat.HEBREW_2);
				put(48, STNumberFormat.ARABIC_ABJAD);
				put(49, STNumberFormat.HINDI_VOWELS);
				put(50, STNumberFormat.HINDI_CONSONANTS);
				put(51, STNumberFormat.HINDI_NUMBERS);
				put(52, STNumberFormat.HINDI_COUNTING);
				put(53, STNumberFormat.THAI_LETTERS);
				put(54, STNumberFormat.THAI_NUMBERS);
				put(55, STNumberFormat.THAI_COUNTING);
				put(56, STNumberFormat.VIETNAMESE_COUNTING);
				put(57, STNumberFormat.NUMBER_IN_DASH);
				put(58, STNumberFormat.RUSSIAN_LOWER);
				put(59, STNumberFormat.RUSSIAN_UPPER);
				// Code 255 sits apart from the contiguous range and is the only code that yields
				// NONE.
				put(255, STNumberFormat.NONE);
			}
		}
	};

	/**
	 * HashMap of UNDERLINESTYLE containes necessary UNDERLINESTYLE
	 */
	public static final HashMap<Integer, STUnderline.Enum> UNDERLINESTYLE = new HashMap<Integer, STUnderline.Enum>() {
		{
			{
				// Code 5 and codes from 12 to 19 have no entry, so they return null, as does
				// anything above 55 other than the listed heavy and double styles.
				put(0, STUnderline.NONE);
				put(1, STUnderline.SINGLE);
				put(2, STUnderline.WORDS);
				put(3, STUnderline.DOUBLE);
				put(4, STUnderline.DOTTED);
				// The sequence jumps from 4 to 6 here; there is no entry for 5.
				put(6, STUnderline.THICK);
				put(7, STUnderline.DASH);
				put(8, STUnderline.DASH_LONG);
				put(9, STUnderline.DOT_DASH);
				put(10, STUnderline.DOT_DOT_DASH);
				put(11, STUnderline.WAVE);
				put(20, STUnderline.DOTTED_HEAVY);
				put(23, STUnderline.DASHED_HEAVY);
				// The keys are not in ascending order. HashMap ignores insertion order, so placing
				// 55 between 23 and 25 has no effect on lookups.
				put(55, STUnderline.DASH_LONG_HEAVY);
				put(25, STUnderline.DASH_DOT_HEAVY);
				put(26, STUnderline.DASH_DOT_DOT_HEAVY);
				put(27, STUnderline.WAVY_HEAVY);
				put(43, STUnderline.WAVY_DOUBLE);
			}
		}
	};

	/**
	 * HashMap of PARAALIGN containes necessary PARAALIGN
	 */
	public static final HashMap<String, STJc.Enum> PARAALIGN = new HashMap<String, STJc.Enum>() {
		{
			{
				// The keys are Strings. An Integer 3 never matches "3", because get compares with
				// equals across types. Numeric and word forms lead to the same values: "3" and
				// "justify" both give BOTH.
				put("0", STJc.LEFT);
				put("1", STJc.CENTER);
				put("2", STJc.RIGHT);
				put("3", STJc.BOTH);
				// The word forms are lowercase only; "LEFT" returns null here, but SHAPEPARAALIGN
				// accepts it.
				put("left",STJc.LEFT);
				put("right",STJc.RIGHT);
				put("center",STJc.CENTER);
				put("justify",STJc.BOTH);
			}
		}
	};

	/**
	 * HashMap of LSRULE containes necessary LSRULE
	 */
	public static final HashMap<Integer, STLineSpacingRule.Enum> LSRULE = new HashMap<Integer, STLineSpacingRule.Enum>() {
		{
			{
				// Codes 0 to 2 are contiguous; any other value returns null.
				put(0, STLineSpacingRule.AT_LEAST);
				put(1, STLineSpacingRule.EXACT);
				put(2, STLineSpacingRule.AUTO);
			}
		}
	};

	/**
	 * HashMap of TABALIGN containes necessary TABALIGN
	 */
	public static final HashMap<Integer, STTabJc.Enum> TABALIGN = new HashMap<Integer, STTabJc.Enum>() {
		{
			{
				// Code 5 has no entry, so it returns null; 6 and 7 follow the gap.
				put(0, STTabJc.LEFT);
				put(1, STTabJc.CENTER);
				put(2, STTabJc.RIGHT);
				put(3, STTabJc.DECIMAL);
				put(4, STTabJc.BAR);
				put(6, STTabJc.NUM);
				put(7, STTabJc.CLEAR);
			}
		}
	};

	/**
	 * HashMap of TABLEADER containes necessary TABLEADER
	 */
	public static final HashMap<Integer, STTabTlc.Enum> TABLEADER = new HashMap<Integer, STTabTlc.Enum>() {
		{
			{
				// Codes 0 to 5 are contiguous; other values return null.
				put(0, STTabTlc.NONE);
				put(1, STTabTlc.DOT);
				put(2, STTabTlc.HYPHEN);
				put(3, STTabTlc.UNDERSCORE);
				put(4, STTabTlc.HEAVY);
				put(5, STTabTlc.MIDDLE_DOT);
			}
		}
	};

	/**
	 * HashMap of BULLERCHARACTER containes necessary BULLERCHARACTER
	 */
	public static final HashMap<Integer, String> BULLERCHARACTER = new HashMap<Integer, String>() {
		{
			{
				// Because of the double backslash, each Java literal holds a backslash, "u" and
				// four hex digits. A consumer therefore receives six characters of escape text,
				// not a single character. Only codes 6, 7 and 8 are listed.
				put(6, "\\u25CF");
				put(7, "\\u25CB");
				put(8, "\\u25AA");
			}
		}
	};

	/**
	 * HashMap of CELLTEXTORIENTATION containes necessary CELLTEXTORIENTATION
	 */
	public static final HashMap<Integer, STTextDirection.Enum> CELLTEXTORIENTATION = new HashMap<Integer, STTextDirection.Enum>(){
	{
		{
			// Code 2 has no entry, so it returns null; the other listed codes run 0, 1 and 3 to 6.
			put(0, STTextDirection.LR_TB);
			put(1, STTextDirection.TB_RL);
			put(3, STTextDirection.BT_LR);
			put(4, STTextDirection.LR_TB_V);
			put(5, STTextDirection.TB_RL_V);
			put(6, STTextDirection.TB_LR_V);
		}
	}
	};

	/**
	 * HashMap of STYLEID containes necessary STYLEID
	 */
	public static final HashMap<String, String> STYLEID = new HashMap<String, String>(){
		{
			{
				// Paragraph styles use "h" plus a number, and character styles use a bare "1" to
				// "7". Values are style IDs without spaces, kept under the same keys as the
				// display names in STYLENAME. Adding a style means adding it to both maps.
				put("h0","Normal");
				put("h1","Heading1");
				put("h2","Heading2");
				put("h3","Heading3");
				put("h4","Heading4");
				put("h5","Heading5");
				put("h6","Heading6");
				put("h7","Heading7");
				put("h8","Heading8");
				put("h9","Heading9");
				put("h101","Title");
				put("h102","Subtitle");
				put("h103","Quote");
				put("h104","IntenseQuote");
				put("h105","ListParagraph");
				put("h106","NoSpacing");
				// Here the bare digit keys mean character styles. In PARASTYLE, the same "1" means
				// Heading1, so the meaning of a key depends on which map is consulted.
				put("1","SubtleEmphasis");
				put("2","Emphasis");
				put("3","IntenseEmphasis");
				put("4","Strong");
				put("5","SubtleReference");
				put("6","IntenseReference");
				put("7","BookTitle");
			}
		}
	};
	
	/**
	 * HashMap of STYLENAME containes necessary STYLENAME
	 */
	public static final HashMap<String, String> STYLENAME = new HashMap<String, String>(){
		{
			{
				// This map uses the same keys as STYLEID but holds names with spaces. For example,
				// "h104" gives "IntenseQuote" in STYLEID and "Intense Quote" here.
				put("h0","Normal");
				put("h1","Heading 1");
				put("h2","Heading 2");
				put("h3","Heading 3");
				put("h4","Heading 4");
				put("h5","Heading 5");
				put("h6","Heading 6");
				put("h7","Heading 7");
				put("h8","Heading 8");
				put("h9","Heading 9");
				put("h101","Title");
				put("h102","Subtitle");
				put("h103","Quote");
				put("h104","Intense Quote");
				put("h105","List Paragraph");
				put("h106","No Spacing");
				put("1","Subtle Emphasis");
				put("2","Emphasis");
				put("3","Intense Emphasis");
				put("4","Strong");
				put("5","Subtle Reference");
				put("6","Intense Reference");
				put("7","Book Title");
			}
		}
	};
	
	/**
	 * HashMap of PARASTYLE containes necessary PARASTYLE
	 */
	public static final HashMap<String, String> PARASTYLE = new HashMap<String, String>(){
		{
			{
				// The keys here are the STYLEID paragraph keys without the "h" prefix. As a
				// result, "3" resolves to Heading3 here but to IntenseEmphasis in STYLEID.
				put("0","Normal");
				put("1","Heading1");
				put("2","Heading2");
				put("3","Heading3");				
				put("4","Heading4");				
				put("5","Heading5");				
				put("6","Heading6");				
				put("7","Heading7");				
				put("8","Heading8");				
				put("9","Heading9");				
				put("101","Title");				
				put("102","Subtitle");				
				put("103","Quote");				
				put("104","IntenseQuote");				
				put("105","ListParagraph");				
				put("106","NoSpacing");
				// The bracketed key "[1]" is a separate key from "1", and both resolve to
				// Heading1. No other bracketed forms are listed.
				put("[1]","Heading1");
			}
		}
	};
	
	/**
	 * HashMap of CHARSTYLE containes necessary CHARSTYLE
	 */
	public static final HashMap<String, String> CHARSTYLE = new HashMap<String, String>(){
		{
			{
				// These entries match the character-style entries of STYLEID exactly, key for key
				// and value for value.
				put("1","SubtleEmphasis");
				put("2","Emphasis");
				put("3","IntenseEmphasis");
				put("4","Strong");
				put("5","SubtleReference");
				put("6","IntenseReference");
				put("7","BookTitle");
			}
		}
	};
	
	/**
	 * HashMap of HIGHLIGHTCOLOR containes necessary HIGHLIGHTCOLOR
	 */
	public static final HashMap<Color, STHighlightColor.Enum> HIGHLIGHTCOLOR = new HashMap<Color, STHighlightColor.Enum>(){
		{
			{
				// java.awt.Color.equals compares the packed RGB and alpha value, so only an exact
				// color matches. A near shade such as (0,0,254) returns null.
				put(Color.BLACK,STHighlightColor.BLACK);
				put(Color.BLUE,STHighlightColor.BLUE);
				put(Color.CYAN,STHighlightColor.CYAN);
				put(Color.GREEN,STHighlightColor.GREEN);
				put(Color.MAGENTA,STHighlightColor.MAGENTA);
				put(Color.RED,STHighlightColor.RED);
				put(Color.YELLOW,STHighlightColor.YELLOW);
				put(Color.WHITE,STHighlightColor.WHITE);
				// darker() multiplies each channel by 0.7 and truncates. Color.BLUE (0,0,255)
				// becomes (0,0,178), and Color.YELLOW (255,255,0) becomes (178,178,0); those exact
				// values are the keys.
				put(Color.BLUE.darker(),STHighlightColor.DARK_BLUE);
				put(Color.CYAN.darker(),STHighlightColor.DARK_CYAN);
				put(Color.GREEN.darker(),STHighlightColor.DARK_GREEN);
				put(Color.MAGENTA.darker(),STHighlightColor.DARK_MAGENTA);
				put(Color.RED.darker(),STHighlightColor.DARK_RED);
				put(Color.YELLOW.darker(),STHighlightColor.DARK_YELLOW);				
				// The AWT constants are (64,64,64) for DARK_GRAY and (192,192,192) for LIGHT_GRAY.
				// Other grays do not match.
				put(Color.DARK_GRAY,STHighlightColor.DARK_GRAY);
				put(Color.LIGHT_GRAY,STHighlightColor.LIGHT_GRAY);
			}
		}
	};

	/**
	 * HashMap of SECTIONTYPE containes necessary SECTIONTYPE
	 */
	public static final HashMap<Integer, STSectionMark.Enum> SECTIONTYPE = new HashMap<Integer, STSectionMark.Enum>(){
		{
			{
				// Section break codes 0 to 4 are contiguous; other values return null.
				put(0,STSectionMark.CONTINUOUS);
				put(1,STSectionMark.NEXT_COLUMN);
				put(2,STSectionMark.NEXT_PAGE);
				put(3,STSectionMark.EVEN_PAGE);
				put(4,STSectionMark.ODD_PAGE);
			}
		}
	};
	

	/**
	 * HashMap of SHAPETYPE containes necessary SHAPETYPE
	 */
	
	public static final HashMap<String, STShapeType.Enum> SHAPETYPE = new HashMap<String, STShapeType.Enum>() {
		{

			// Every key here also appears in VMLSHAPETYPE, but VMLSHAPETYPE lists many more names.
			// This map returns null for those extra names, for example "TRAPEZOID".
			put("BENT_UP_ARROW", STShapeType.BENT_UP_ARROW);
			put("BEVEL", STShapeType.BEVEL);
			put("HEXAGON", STShapeType.HEXAGON);
			put("ACTION_BUTTON_INFORMATION", STShapeType.ACTION_BUTTON_INFORMATION);
			put("RIGHT_ARROW", STShapeType.RIGHT_ARROW);
			// Several names resolve to presets with different names: "OVAL" gives ELLIPSE,
			// "DOUBLE_BRACKET" gives BRACKET_PAIR, "UP_RIBBON" gives RIBBON_2 and "DOWN_RIBBON"
			// gives RIBBON.
			put("OVAL", STShapeType.ELLIPSE);
			put("HORIZONTAL_SCROLL", STShapeType.HORIZONTAL_SCROLL);
			put("DOUBLE_BRACKET", STShapeType.BRACKET_PAIR);
			put("RECTANGULAR_CALLOUT", STShapeType.WEDGE_RECT_CALLOUT);
			put("UP_RIBBON", STShapeType.RIBBON_2);
			put("ROUNDED_RECTANGULAR_CALLOUT", STShapeType.WEDGE_ELLIPSE_CALLOUT);
			put("PENTAGON_ARROW", STShapeType.HOME_PLATE);
			put("LEFT_ARROW_CALLOUT", STShapeType.LEFT_ARROW_CALLOUT);
			put("RECT", STShapeType.RECT);
			put("ARC", STShapeType.ARC);
			put("CURVED_LEFT_ARROW", STShapeType.CURVED_LEFT_ARROW);
			put("MANUAL_OPERATION", STShapeType.FLOW_CHART_MANUAL_OPERATION);
			put("RIGHT_BRACKET", STShapeType.RIGHT_BRACKET);
			put("STORED_DATA", STShapeType.FLOW_CHART_ONLINE_STORAGE);
			put("ACCENT_CALLOUT3", STShapeType.ACCENT_CALLOUT_3);
			put("ACTION_BUTTON_BEGINNING", STShapeType.ACTION_BUTTON_BEGINNING);
			put("DIAMOND", STShapeType.DIAMOND);
			put("MOON", STShapeType.MOON);
			put("CURVED_DOWN_ARROW", STShapeType.CURVED_DOWN_ARROW);
			put("CURVED_CONNECTOR3", STShapeType.CURVED_CONNECTOR_3);
			put("DOWN_RIBBON", STShapeType.RIBBON);
			put("ACCENT_CALLOUT2", STShapeType.ACCENT_CALLOUT_2);
			put("FOLDED_CORNER", STShapeType.FOLDED_CORNER);
			put("ACCENT_CALLOUT1", STShapeType.ACCENT_CALLOUT_1);
			put("LIGHTNING_BOLT", STShapeType.LIGHTNING_BOLT);
			put("RIGHT_BRACE", STShapeType.RIGHT_BRACE);
			put("DOUBLE_WAVE", STShapeType.DOUBLE_WAVE);
			put("MANUAL_INPUT", STShapeType.FLOW_CHART_MANUAL_INPUT);
			put("U_TURN_ARROW", STShapeType.UTURN_ARROW);
			put("WEDGE_R_RECT_CALLOUT", STShapeType.WEDGE_ROUND_RECT_CALLOUT);
			put("ACTION_BUTTON_HELP", STShapeType.ACTION_BUTTON_HELP);
			put("ACTION_BUTTON_FORWARD_NEXT", STShapeType.ACTION_BUTTON_FORWARD_NEXT);
			put("DOWN_ARROW", STShapeType.DOWN_ARROW);
			put("FOUR_POINT_STAR", STShapeType.STAR_4);
			put("TERMINATOR", STShapeType.FLOW_CHART_TERMINATOR);
			put("CURVED_UP_RIBBON", STShapeType.ELLIPSE_RIBBON_2);
			put("DONUT", STShapeType.DONUT);
			put("OFFLINE_STORAGE", STShapeType.FLOW_CHART_OFFLINE_STORAGE);
			put("SUMMING_JUNCTION", STShapeType.FLOW_CHART_SUMMING_JUNCTION);
			put("PENTAGON", STShapeType.PENTAGON);
			put("ACTION_BUTTON_HOME", STShapeType.ACTION_BUTTON_HOME);
			put("ACTION_BUTTON_RETURN", STShapeType.ACTION_BUTTON_RETURN);
			put("CHEVRON", STShapeType.CHEVRON);
			// "SEAL" resolves to STAR_32, while "SEAL_32" is a separate VMLSHAPETYPE key that has
			// no entry in this map.
			put("SEAL", STShapeType.STAR_32);
			
			
		}
	};
	
	/**
	 * HashMap of VMLSHAPETYPE containes necessary VMLSHAPETYPE
	 */
	public static final HashMap<String, Integer> VMLSHAPETYPE = new HashMap<String, Integer>() {
		{
			// This map uses the same uppercase shape names as SHAPETYPE but gives Integer values.
			// A missing name returns null, and assigning that null straight to an int throws
			// NullPointerException.
			put("BENT_UP_ARROW", 90);
			put("BEVEL", 84);
			put("HEXAGON", 9);
			put("ACTION_BUTTON_INFORMATION", 192);
			put("RIGHT_ARROW", 13);
			put("OVAL", 3);
			put("HORIZONTAL_SCROLL", 98);
			put("DOUBLE_BRACKET", 185);
			put("RECTANGULAR_CALLOUT", 61);
			put("UP_RIBBON", 54);
			put("ROUNDED_RECTANGULAR_CALLOUT", 63);
			put("PENTAGON_ARROW", 15);
			put("LEFT_ARROW_CALLOUT", 77);
			put("RECT", 1);
			put("ARC", 19);
			put("CURVED_LEFT_ARROW", 103);
			put("MANUAL_OPERATION", 119);
			put("RIGHT_BRACKET",86);
			put("STORED_DATA", 130);
			put("ACCENT_CALLOUT3", 46);
			put("ACTION_BUTTON_BEGINNING", 196);
			put("DIAMOND", 4);
			put("MOON", 184);
			put("CURVED_DOWN_ARROW", 105);
			put("CURVED_CONNECTOR3", 38);
			put("DOWN_RIBBON", 53);
			put("ACCENT_CALLOUT2", 45);
			put("FOLDED_CORNER", 65);
			put("ACCENT_CALLOUT1", 179);
			put("LIGHTNING_BOLT", 73);
			put("RIGHT_BRACE", 88);
			put("DOUBLE_WAVE", 188);
			put("MANUAL_INPUT", 118);
			put("U_TURN_ARROW", 101);
			put("WEDGE_R_RECT_CALLOUT", 62);
			put("ACTION_BUTTON_HELP", 191);
			put("ACTION_BUTTON_FORWARD_NEXT", 193);
			put("DOWN_ARROW", 67);
			put("FOUR_POINT_STAR", 187);
			put("TERMINATOR",116);
			put("CURVED_UP_RIBBON", 108);
			put("DONUT", 23);
			put("OFFLINE_STORAGE", 129);
			put("SUMMING_JUNCTION", 123);
			put("PENTAGON", 56);
			put("ACTION_BUTTON_HOME", 190);
			put("ACTION_BUTTON_RETURN", 197);
			put("CHEVRON", 55);
			put("SEAL", 18);
			put("EXPLOSION2", 72);
			put("EXPLOSION1", 71);
			put("TRAPEZOID", 8);
			put("CUBE", 16);
			// "ACENT_BORDER_CALLOUT1" and "ACCENT_BORDER_CALLOUT1" are separate keys with
			// different values (50 and 181), so a lookup must use the exact spelling.
			put("ACENT_BORDER_CALLOUT1", 50);
			put("DISPLAY", 134);
			put("ACENT_BORDER_CALLOUT2", 51);
			put("UP_ARROW", 68);
			put("OR", 124);
			put("SEAL_8", 58);
			put("NOTCHED_RIGHT_ARROW", 94);
			put("PUNCHED_TAPE", 122);
			put("ELBOW_CONNECTOR3", 34);
			put("ACTION_BUTTON_BACK_PREVIOUS", 194);
			put("DOUBLE_BRACE", 186);
			put("INTERNAL_STORAGE", 113);
			put("ACCENT_BORDER_CALLOUT1", 181);
			put("CLOUD_CALLOUT", 106);
			put("TEXT_OCTAGON", 25);
			put("PLAQUE", 21);
			put("LEFT_RIGHT_ARROW_CALLOUT", 81);
			put("DELAY",135);
			put("STRIPED_RIGHT_ARROW", 93);
			put("FIVE_POINT_STAR", 12);
			put("SEAL_32", 60);
			put("DIRECT_ACCESS_STORAGE", 133);
			put("CURVED_UP_ARROW", 104);
			put("SEQUENTIAL_ACCESS_STORAGE", 131);
			put("CURVED_DOWN_RIBBON", 107);
			put("VERTICAL_SCROLL", 97);
			put("LEFT_UP_ARROW", 89);
			put("LEFT_BRACKET", 85);
			put("ISOSCELES_TRIANGLE", 5);
			put("MULTI_DOCUMENT", 115);
			put("BLOCK_ARC", 95);
			put("UP_ARROW_CALLOUT", 79);
			put("BENT_CONNECTOR_2", 33);
			put("UP_DOWN_ARROW_CALLOUT", 82);
			put("BENT_CONNECTOR_4", 35);
			put("MAGNETIC_DISK", 132);
			put("BENT_CONNECTOR_5", 36);
			put("CAN", 22);
			put("SUN", 183);
			put("LEFT_RIGHT_ARROW", 69);
			put("TEXT_RING", 29);
			put("SEAL_24", 92);
			put("PARALLELOGRAM", 7);
			put("RIGHT_TRIANGLE", 6);
			put("CALLOUT_1", 41);
			put("ACENT_BORDER_CALLOUT3", 52);
			put("CALLOUT_2", 42);
			put("TEXT_SIMPLE", 24);
			put("CALLOUT_3", 43);
			put("ACTION_BUTTON_BLANK", 189);
			put("PLUS", 11);
			put("TEXT_ON_CURVE", 30);
			put("CIRCULAR_ARROW", 99);
			put("EXTRACT", 127);
			put("LEFT_ARROW", 66);
			put("PREDEFINED_PROCESS", 112);
			put("CURVED_RIGHT_ARROW", 102);
			put("CALLOUT", 178);
			put("COLLATE", 125);
			put("TEXT_HEXAGON", 26);
			put("ACTION_BUTTON_MOVIE", 200);
			put("QUAD_ARROW", 76);
			put("SEAL_16", 59);
			put("TEXT_CURVE", 27);
			put("MERGE", 128);
			put("BALLON", 17);
			put("NO_SYMBOL", 57);
			put("SORT", 126);
			put("TEXT_WAVE", 28);
			put("FLOWCHART_CONNECTOR", 120);
			put("LINE", 20);
			put("BENT_ARROW", 91);
			put("PUNCHED_CARD", 121);
			put("PREPARATION", 117);
			put("TEXT_ON_RING", 31);
			put("THICK_ARROW", 14);
			put("WAVE", 64);
			put("OCTAGON", 10);
			put("ROUND_RECT", 176);
			put("ACTION_BUTTON_SOUND", 199);
			put("ACTION_BUTTON_DOCUMENT", 198);
			put("SMILEY", 96);
			put("LEFT_RIGHT_UP_ARROW", 182);
			put("HEART", 74);
			put("LEFT_BRACE", 87);
			put("QUAD_ARROW_CALLUT", 83);
			put("RIGHT_ARROW_CALLOUT", 78);
			put("UP_DOWN_ARROW", 70);
			put("BORDER_CALLOUT2", 48);
			put("CURVED_CONNECTOR_2", 37);
			put("DECISION", 110);
			put("BORDER_CALLOUT1", 180);
			put("OFFPAGE_CONNECTOR", 177);
			put("FLOWCHART_DOCUMENT", 114);
			put("BORDER_CALLOUT3", 49);
			put("PROCESS", 109);
			put("CURVED_CONNECTOR_4", 39);
			put("DOWN_ARROW_CALLOUT", 80);
			put("CURVED_CONNECTOR_5", 40);
			put("DATA", 111);
			put("ACTION_BUTTON_END", 195);
			
		}
	};

	/**
	 * Arrowhead keywords, in uppercase, map to VML stroke arrow types. The "OVAL" key here has
	 * nothing to do with the "OVAL" key in the shape maps.
	 */
	public static final HashMap<String, STStrokeArrowType.Enum> STROKEARROW = new HashMap<String, STStrokeArrowType.Enum>(){
		{
			{
				put("NONE",STStrokeArrowType.NONE);
				put("BLOCK",STStrokeArrowType.BLOCK);
				put("CLASSIC",STStrokeArrowType.CLASSIC);
				put("DIAMOND",STStrokeArrowType.DIAMOND);
				put("OVAL",STStrokeArrowType.OVAL);
				put("OPEN",STStrokeArrowType.OPEN);

			}
		}
	};

	/**
	 * HashMap of SHAPEBORDER containes necessary SHAPEBORDER
	 */
	public static final HashMap<String, String> SHAPEBORDER = new HashMap<String, String>(){
		{
			{
				// Uppercase border names map to lowercase VML dash keywords, and SHAPEBORDERTYPE
				// holds the exact inverse. For example, "LONG_DASH" → "longdash" → "LONG_DASH".
				// When one map changes, the other must change in step.
				put("LONG_DASH_DOT_DOT","longdashdotdot");
				put("DASH","dash");
				put("DASHDOT","dashdot");
				put("LONG_DASH","longdash");
				put("SOLID","solid");
				put("LONG_DASH_DOT","longdashdot");
				put("SQUARE_DOT","squaredot");
			}
		}
	};
	
	/**
	 * HashMap of SHAPEBORDERTYPE containes necessary SHAPEBORDERTYPE
	 */
	public static final HashMap<String, String> SHAPEBORDERTYPE = new HashMap<String, String>(){
		{
			{
				// This map inverts SHAPEBORDER and accepts only the lowercase forms; "Solid"
				// returns null.
				put("longdashdotdot","LONG_DASH_DOT_DOT");
				put("dash","DASH");
				put("dashdot","DASHDOT");
				put("longdash","LONG_DASH");
				put("solid","SOLID");
				put("longdashdot","LONG_DASH_DOT");
				put("squaredot","SQUARE_DOT");
			}
		}
	};
	
	/**
	 * HashMap of SHAPEPARAALIGN containes necessary SHAPEPARAALIGN
	 */
	public static final HashMap<String, STJc.Enum> SHAPEPARAALIGN = new HashMap<String, STJc.Enum>(){
		{
			{
				// Only uppercase LEFT, CENTER and RIGHT are listed. "JUSTIFY" and lowercase forms
				// return null, unlike PARAALIGN.
				put("LEFT",STJc.LEFT);
				put("CENTER",STJc.CENTER);
				put("RIGHT",STJc.RIGHT);
			}
		}
	};
	
	/**
	 * HashMap of POSITIONH_MAP containes necessary POSITIONH_MAP
	 */
	public static final HashMap<STRelFromH.Enum, String> POSITIONH_MAP = new HashMap<STRelFromH.Enum, String>() {
		{
			// The keys are schema enum values and the values are lowercase keywords without
			// separators. Any relative-from value that is not listed returns null.
			put(STRelFromH.OUTSIDE_MARGIN, "outsidemargin");
			put(STRelFromH.INSIDE_MARGIN, "insidemargin");
			put(STRelFromH.LEFT_MARGIN, "leftmargin");
			put(STRelFromH.RIGHT_MARGIN, "rightmargin");
			put(STRelFromH.CHARACTER, "character");
			put(STRelFromH.MARGIN, "margin");
			put(STRelFromH.COLUMN, "column");
			put(STRelFromH.PAGE, "page");
		}
	};

	/**
	 * HashMap of POSITIONV_MAP containes necessary POSITIONV_MAP
	 */
	public static final HashMap<STRelFromV.Enum, String> POSITIONV_MAP = new HashMap<STRelFromV.Enum, String>() {
		{
			// The keywords "insidemargin", "outsidemargin", "margin" and "page" also appear in
			// POSITIONH_MAP, so a keyword alone does not tell which axis it came from.
			put(STRelFromV.INSIDE_MARGIN, "insidemargin");
			put(STRelFromV.OUTSIDE_MARGIN, "outsidemargin");
			put(STRelFromV.TOP_MARGIN, "topmargin");
			put(STRelFromV.BOTTOM_MARGIN, "bottommargin");
			put(STRelFromV.MARGIN, "margin");
			put(STRelFromV.PARAGRAPH, "paragraph");
			put(STRelFromV.PAGE, "page");
			put(STRelFromV.LINE, "line");
		}
	};

	/**
	 * HashMap of ALIGNH_MAP containes necessary ALIGNH_MAP
	 */
	public static final HashMap<String, STAlignH.Enum> ALIGNH_MAP = new HashMap<String, STAlignH.Enum>() {
		{
			// Lowercase keywords map to horizontal alignment. "center", "inside" and "outside"
			// also appear in ALIGNV_MAP, so the caller must choose the map by axis.
			put("left", STAlignH.LEFT);
			put("right", STAlignH.RIGHT);
			put("center", STAlignH.CENTER);
			put("inside", STAlignH.INSIDE);
			put("outside", STAlignH.OUTSIDE);
		}
	};

	/**
	 * HashMap of ALIGNV_MAP containes necessary ALIGNV_MAP
	 */
	public static final HashMap<String, STAlignV.Enum> ALIGNV_MAP = new HashMap<String, STAlignV.Enum>() {
		{
			// "top" and "bottom" exist only here and "left" and "right" only in ALIGNH_MAP; a
			// keyword from the wrong axis returns null.
			put("top", STAlignV.TOP);
			put("bottom", STAlignV.BOTTOM);
			put("center", STAlignV.CENTER);
			put("inside", STAlignV.INSIDE);
			put("outside", STAlignV.OUTSIDE);
		}
	};
	
	/**
	 * A static nested class that groups the form-field table, so callers reach it as
	 * PoiConversionConstants.FORMFIELDS.WORD_FIELD_TYPE without creating an instance.
	 */
	public static class FORMFIELDS {
		
		/**
		 * HashMap of WORD_FIELD_TYPE containes necessary WORD_FIELD_TYPE
		 */
		public static final HashMap<String, String>WORD_FIELD_TYPE=new HashMap<String, String>() {
			{
				// Three input kinds map to Word form-field instruction names. Any other kind, or a
				// different letter case, returns null.
				put("textinput", "FORMTEXT");
				put("checkbox", "FORMCHECKBOX");
				put("selectbox", "FORMDROPDOWN");
			}
		};
		
	}

}
