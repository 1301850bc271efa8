package com.zoho.writer.lib.conversion.constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.STPresetLineDashVal;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJcTable;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;

public class WriterConstants {

    public static class SHAPE {

        public static final HashMap<String, String> BORDER_STYLES_MAP = new HashMap<String, String>() {
            {
                put("longDashDotDot", "LONG_DASH_DOT_DOT");// shape
                put("dash", "DASH");// shape
                put("dashDot", "DASHDOT");// shape
                put("longDash", "LONG_DASH");// shape
                put("solid", "SOLID");// shape
                put("longDashDot", "LONG_DASH_DOT");// shape

            }
        };
        public static class STROKE_TYPE {
            public static final String TAILEND = "tailend";
            public static final String HEADEND = "headend";
            public static final String NONE = "NONE";

        }
        public static class FILL_TYPE {
            public static final String NONE = "NONE";
            public static final String GRADIENT = "GRADIENT";
            public static final String PICT = "pict";
            public static final String GROUP = "GRP";
            public static final String SOLID = "solid";
            public static final String PICT_TYPE = "PICT";
            public static final String PATTERN ="PATTERN" ; 

        }


        public static class WRAPTYPE {
            public static final String SQUARE = "square";
            public static final String BEHIND = "behind";
            public static final String NONE = "none";
            public static final String FRONT = "front";
        }

        public static class SHAPE_TYPE
        {
            public static final String WATERMARK = "WATERMARK";
            public static final String CURVED_CONNECTOR3 = "CURVED_CONNECTOR3";
            public static final String ELBOW_CONNECTOR3 = "ELBOW_CONNECTOR3";
        }
        
        public static final String SHAPES = "shapes";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String TOP = "top";
        public static final String LEFT = "left";
        public static final String TEXT_BODY = "textBody";
        public static final String SHAPEDATA = "shapeData";

        public static final String SHAPETYPE = "shapeType";
		    public static final String FILL_COLOR = "fillColor";
        public static final String FILL = "fill";
        public static final String TEXTBODY = "textBody";
        public static final String PARAS = "paras";
        public static final String PORTIONS = "portions";
        public static final String PROPS = "props";
        public static final String TRANSFORM = "transform";
        public static final String DIMENSION = "dim";
        public static final String POSITION = "pos";
        public static final String ROTATE = "rotate";
        public static final String TYPE = "type";
        public static final String SHAPE_TEXT = "t";
        public static final String WRAP_TYPE = "wrapType";
        public static final String MT = "mt"; // Margin top
        public static final String MB = "mb"; // Margin bottom
        public static final String ML = "ml"; // Margin left
        public static final String MR = "mr"; // Margin right
        public static final String FLIPV = "flipv"; // Flip vertical
        public static final String FLIPH = "fliph"; // Flip horizontal
        public static final String CHDIM = "chDim"; // Child dimension
        public static final String CHPOS = "chPos"; // Child position
        public static final String HALIGN = "halign"; // Horizontal align
        public static final String VALIGN = "valign";// Vertical align
        public static final String STROKE = "stroke";// stroke
        public static final String TEXT = "text";// text
        public static final String FIELD = "field";// field
        public static final String ALPHA = "alpha";// transparency
        public static final String COLOR = "color";
        public static final String TWEAKS = "tweaks";
        public static final String SIZE = "size";
        public static final String MMINFOS = "mminfos";// mail merge
        public static final String STYLE = "style";
        public static final String SPACING = "spacing";
        public static final String VALUE = "value";
        public static final String URL = "url";
        public static final HashMap<String, Integer> PARA_ALIGN_MAP = new HashMap<String, Integer>() {
            {
                put("LEFT", 0);
                put("CENTER", 1);
                put("RIGHT", 2);
            }
        };//Paragraph Horizontal Align

        public static final HashMap<String, Integer> VMLSHAPETYPE = new HashMap<String, Integer>() {
            {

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
                put("RIGHT_BRACKET", 86);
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
                put("TERMINATOR", 116);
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
                put("DELAY", 135);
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
    }
    public static class CONST {
        public static final String EMPTY_SIZE = "0px";
        public static final String EMPTY_SIZE_DECIMAL = "0.0px";
        public static final String NONE = "none";
        public static final String CUSTOM = "Custom";
        public static final String TOP = "top";
        public static final String LEFT = "left";
        public static final String CENTER = "center";
        public static final String RIGHT = "right";
        public static final String PREVIOUS_SECTION = "section";
        public static final String HEADER_IDS = "headerIds";
        public static final String FOOTER_IDS = "footerIds";
        public static final String LIST_ID_MAP = "listIdMap";
        public static final String ID = "id";
        public static final String IMPORT_ID = "imp_id";
        public static final String CHART = "chart";
        public static final String AUTO = "auto";
    }

    public static class FORMAT_TYPE {
        public static final String TYPE = "type";
        public static final String SUB_TYPE = "st";
        public static final String PARAGRAPH = "paragraph";
        public static final String TEXT = "text";
        public static final String GROUPSHAPE = "GROUPSHAPE";
        public static final String CELL = "cell";
    }

    public class DOCUMENT {
        public static final String TC = "tc";
        public static final String SEC_TYPE = "secType";
        public static final String COLUMN_COUNT = "colCount";
        public static final String BREAK_TYPE = "brktype";
        public static final String COLUMN = "column";
    }



    public static final HashMap<String, String> CHAR_STYLE = new HashMap<String, String>() {
        {
            put("0", "Default Paragraph Font");
            put("1", "Subtle Emphasis");
            put("2", "Emphasis");
            put("3", "Intense Emphasis");
            put("4", "Strong");
            put("5", "Subtle Reference");
            put("6", "Intense Reference");
            put("7", "Book Title");
            put("Heading1Char", "Heading1Char");
            put("Heading2Char", "Heading2Char");
            put("Heading3Char", "Heading3Char");
            put("Heading4Char", "Heading4Char");
            put("Heading5Char", "Heading5Char");
            put("Heading6Char", "Heading6Char");
            put("Heading7Char", "Heading7Char");
            put("Heading8Char", "Heading8Char");
            put("Heading9Char", "Heading9Char");
            put("TitleChar", "TitleChar");
            put("SubtitleChar", "SubtitleChar");
        }
    };//Paragraph Character Style

    public static final HashMap<String, String> PARA_STYLE = new HashMap<String, String>() {//Paragraph Style
        {
            put("1", "Heading 1");
            put("2", "Heading 2");
            put("3", "Heading 3");
            put("4", "Heading 4");
            put("5", "Heading 5");
            put("6", "Heading 6");
            put("7", "Heading 7");
            put("8", "Heading 8");
            put("9", "Heading 9");
            put("0", "Normal");
            put("101", "Title");
            put("102", "Subtitle");
            put("103", "Quote");
            put("104", "IntenseQuote");
            put("105", "ListParagraph");
            put("106", "NoSpacing");
        }
    };

    public static final HashMap<String, String> WRITER_FONT_WEIGHT_MAP = new HashMap<String, String>() {//Font Weight Map
        {
            put("100", "Thin");
            put("200", "Extralight");
            put("300", "Light");
            put("400", "Regular");
            put("500", "Medium");
            put("600", "Semibold");
            put("700", "Bold");
            put("800", "Extrabold");
            put("900", "Black");
        }
    };
    public static class COMMON {
        public static final String EMPTY_STRING = "";
        public static final String NOT_APPLICABLE_STRING = "NaN";
        public static final String ZUID = "zuid";
        public static final String TIME = "time";
        public static final String EXCEPTION_PREFIX = "CONVERSION_EXCEPTION:::";
        public static final String IMG = "img";
        public static final String IMAGE = "image";
        public static final String COMPATIBILITY_XML = "<w:compatSetting xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" w:val=\"15\" w:name=\"compatibilityMode\" w:uri=\"http://schemas.microsoft.com/office/word\"/>";
    }
    public static final HashMap<Integer, String> HEADER_FOOTER_TYPE = new HashMap<Integer, String>() {
        {

        }
    };

    public enum TcModeEnum {
        ON("on"),
        OFF("del"),
        ORIGINAL("original");
        private String mode;

        private TcModeEnum(String state) {
            this.mode = state;
        }

        public String getMode() {
            return this.mode;
        }
    }

    public enum TcAtionEnum {

        INS("ins"),
        DEL("del"),
        BOTH("both"),
        FFVALUEUPDATE("ffValueUpdate");
        private String action;

        private TcAtionEnum(String actn) {
            this.action = actn;
        }

        public String getAction() {
            return this.action;
        }
    }

    public enum UNICODE {

        TABLE('\u0010'),
        ROW('\u0012'),
        CELL('\u001C'),
        TABLEEND('\u0011'),

        IMAGE('\u0013'),
        LINEBREAK('\u000B'),
        PARA('\n'),
        TAB('\t'),
        SECTION_START('\u0003'),
        FIELD_START('\u000E'),
        FIELD_END('\u000F'),
        TOCEND('\uEEFF'),
        TOCSTART('\uEEFE'),
        EMPTY_CHAR('\u2001'),
        MERGE_START('\u00AB'),
        MERGE_END('\u00BB'),
        HR('\r');

        private char code;

        private UNICODE(char code) {
            this.code = code;
        }

        public char getCode() {
            return this.code;
        }
    }

    public static class COLUMN {
        /**
         * Width of the column <br>
         * Type - String <br>
         * Example : "width": "46px"
         */
        public static final String WIDTH = "width";

        /**
         * Total number of columns <br>
         * Type - Integer <br>
         * Example : "count": 2,
         */
        public static final String COUNT = "count";

        /**
         * Space between two columns <br>
         * Type - String <br>
         * Example : "space": "16px"
         */
        public static final String SPACE = "space";

        public static final String WID = "width";

        /**
         * This is used for creating the columns with same width <br>
         * Type - Boolean <br>
         * Example : "iseqwidth": true"
         */
        public static final String IS_EQ_WIDTH = "iseqwidth";

        /**
         * If true separator will be present else not present <br>
         * Type - Boolean <br>
         * Example : "seperator": true"
         */
        public static final String SEPARATOR = "seperator";

        /**
         * If it is true, it indicates the column break. Type - Boolean <br>
         * Example : "colbrk": true"
         */
        public static final String BREAK = "colbrk";
        public static final String DEFAULT_SPACE = "defaultspace";

    }

    public static class TABSTOP {
        /**
         * Alignment of the tabstop <br>
         * Type - String <br>
         * Example : "dataJson": "align":"right"",
         */
        public static final String ALIGN = "align";

        /**
         * Leader type of the tabstop <br>
         * Type - String <br>
         * Example : "dataJson": "leader":"dot"",
         */
        public static final String LEADER = "leader";

        /**
         * Position of tabstop in TabStop map (From Left Margin) <br>
         * Type - String <br>
         * Example : "dataJson": "point":"30pt"",
         */
        public static final String POINT = "point";

        /**
         * Type of the tabStop <br>
         * Type - String <br>
         * Example : "dataJson": "tab":"tab",
         */
        public static final String TAB = "tab";
    }

    public static class LINESPACING {
        /**
         * Line-spacing of the Paragraph <br>
         * Type - String <br>
         * Example : "ls": { "line": "1.15", "percent": true },
         */
        public static final String LINE = "line";

        /**
         * Line-spacing in percentage <br>
         * Type - String <br>
         * Example : "ls": { "line": "1.15", "percent": true },
         */
        public static final String PERCENT = "percent";
    }

    public static class PARAGRAPH {

        /**
         * Paragraph alignment <br>
         * Type - String <br>
         * Example : "al": "center"
         */
        public static final String ALIGN = "al";

        /**
         * Line-spacing <br>
         * Type - Json( Line-spaceing is handled in LineSpacing Constants) <br>
         * Example : "line": "1.15", "percent": true }
         */
        public static final String LINE_SPACING = "ls";

        /**
         * Direction <br>
         * Type - String <br>
         * Example : "dir": "rtl"
         */
        public static final String DIRECTION = "dir";

        /**
         * Direction value <br>
         * Type - Boolean <br>
         * Example : "rtl": true
         */
        public static final String RTL = "rtl";

        /**
         * Background color <br>
         * Type - String <br>
         * Example : "bgc": "rgb(255,0,0)"
         */
        public static final String BACKGROUND_COLOR = "bgc";

        /**
         * Space before a paragraph <br>
         * Type - String <br>
         * Example : "sb": "4pt"
         */
        public static final String SPACE_BEFORE = "sb";

        /**
         * Space after a paragraph <br>
         * Type - String <br>
         * Example : "sa": "4pt"
         */
        public static final String SPACE_AFTER = "sa";

        /**
         * Margin left of a paragraph <br>
         * Type - String <br>
         * Example : "ml": "4pt"
         */
        public static final String MARGIN_LEFT = "ml";

        /**
         * Margin right of a paragraph <br>
         * Type - String <br>
         * Example : "mr": "4pt"
         */
        public static final String MARGIN_RIGHT = "mr";

        /**
         * Padding left of a paragraph or list level <br>
         * Type - String <br>
         * Example : "pl": "4pt"
         */
        public static final String PADDING_LEFT = "pl";

        /**
         * Indentation value of a paragraph or List level <br>
         * Type - String <br>
         * Example : "ti": "4pt"
         */
        public static final String TEXT_INDENT = "ti";

        /**
         * Headings list <br>
         * Type - String <br>
         * Example : "hd": "0"
         */
        public static final String HEADINGS = "hd";

        /**
         * Tab-stop Positions map <br>
         * Type - Json object <br>
         * Example : "tps": {}
         */
        public static final String TAB_POINTS = "tps";

        /**
         * Widow and Orphan property for a paragraph <br>
         * Type - String <br>
         * Example : "en_wo": "4pt"
         */
        public static final String WIDOW_ORPHAN = "en_wo";

        /**
         * Page-break property for a paragraph <br>
         * Type - Boolean <br>
         * Example : "en_pb": true
         */
        public static final String PAGE_BREAK = "en_pb";

        /**
         * Keep-together property for a paragraph <br>
         * Type - Boolean <br>
         * Example : "en_bl": true
         */
        public static final String KEEP_TOGETHER = "en_bl";

        /**
         * Keep next property for a paragraph <br>
         * Type - Boolean <br>
         * Example : "en_kn": true
         */
        public static final String KEEP_NEXT = "en_kn";

        /**
         * Drop cap presence <br>
         * Type - Boolean <br>
         * Example : "isDropCapPresent": true
         */
        public static final String DROP_CAP = "isDropCapPresent";

        /**
         * Paragraph style <br>
         * Type - Json object <br>
         * Example : "ps_type": 1
         */
        public static final String PARA_TYPE = "ps_type";

        /**
         * Id of the list format json <br>
         * Example : "id": 1
         */
        public static final String LIST_ID = "id";

        /**
         * List data of a paragraph <br>
         * Type - Json object <br>
         * Example : "ls_data": {"id": 1,"l": "3"}
         */
        public static final String LIST_DATA = "ls_data";

        /**
         * Level of the list format json <br>
         * Example : "l": "3"
         */
        public static final String LIST_LEVEL = "l";

        /**
         * List Format Map <br>
         * Type - Json object <br>
         * Example : "listFormat": "0"
         */
        public static final String LIST_FORMAT = "listFormat";

        public static final String LINE_RULE = "lineRule";

        public static final String AL = "al";
        public static final String MARGIN = "margin";

        public static final HashMap<Integer, Integer> PARAALIGN = new HashMap<Integer, Integer>() {
        };

        public static final String TEXT_STYLE = "ts";
        public static final String AUTO = "auto";
        public static final String EXACT = "exact";
        public static final String ATLEAST = "atLeast";
    }

    public static class RUN {
        public static final String FONT_WEIGHT = "fw";
        public static final String FONT_SIZE = "size";
        public static final String FONT_COLOR = "fgc";
        public static final String FONT_BACKGROUND_COLOR = "bgc";
        public static final String FONT_ITALIC = "fs";
        public static final String FONT_FAMILY = "ff";
        public static final String ZWMINOR = "zwminor";
        public static final String ZWMAJOR = "zwmajor";

        public static final String MINOR_FONT = "minor";
        public static final String MAJOR_FONT = "major";

        public static final String WEB_FONT_WEIGHT = "fw_i";
        public static final String SUB_SUPER_SCRIPT = "va";
        public static final String SPACING = "cs";
        public static final String FOREGROUND_COLOR = "fgc";
        public static final String TEXT_DECORATION = "td";
        public static final String TS_BS = "ts_bs";
        public static final String TS_BW = "ts_bw";
        public static final String TS_BC = "ts_bw";
        public static final String TS_FV = "fv";
        public static final String TS_CAP = "ts_cap";
        public static final String TAB_STOP = "st";

        public static final String CLS = "cls";
        public static final String FIELD = "field";

        public static final String SUBSCRIPT = "sub";
        public static final String SUPERSCRIPT = "super";
        public static final String ALL_CAPS = "all-caps";
        public static final String SMALL_CAPS = "small-caps";
        public static final String LINE_THORUGH = "line-through";
        public static final String UNDERLINE = "underline";
        public static final String BOLD = "bold";
        public static final String ITALIC = "italic";
        public static final String STRIKE = "strike";
        public static final String BASELINE = "baseline";

        public static final String CHARACTER_STYLE = "char_sty";

    }

    public static class STYLE_NAME {

        public static final String NORMAL = "0";
        public static final String HEADING_1 = "1";
        public static final String HEADING_2 = "2";
        public static final String HEADING_3 = "3";
        public static final String HEADING_4 = "4";
        public static final String HEADING_5 = "5";
        public static final String HEADING_6 = "6";
        public static final String HEADING_7 = "7";
        public static final String HEADING_8 = "8";
        public static final String HEADING_9 = "9";
        public static final String TITLE = "101";
        public static final String SUBTITLE = "102";
        public static final String QUOTE = "103";
        public static final String INTENSEQUOTE = "104";
        public static final String LISTPARAGRAPH = "105";
        public static final String NOSPACING = "106";

        // Character syles
        public static final String DEFAULT_PARAGRAPH_FONT = "0";
        public static final String SUBTLE_EMPHASIS = "1";
        public static final String EMPHASIS = "2";
        public static final String INTENSE_EMPHASIS = "3";
        public static final String STRONG = "4";
        public static final String SUBTLE_REFERENCE = "5";
        public static final String INTENSE_REFERENCE = "6";
        public static final String BOOK_TITLE = "7";
        public static final String HEADING1_CHAR = "Heading1Char";
        public static final String HEADING2_CHAR = "Heading2Char";
        public static final String HEADING3_CHAR = "Heading3Char";
        public static final String HEADING4_CHAR = "Heading4Char";
        public static final String HEADING5_CHAR = "Heading5Char";
        public static final String HEADING6_CHAR = "Heading6Char";
        public static final String HEADING7_CHAR = "Heading7Char";
        public static final String HEADING8_CHAR = "Heading8Char";
        public static final String HEADING9_CHAR = "Heading9Char";
        public static final String TITLE_CHAR = "TitleChar";
        public static final String SUBTITLE_CHAR = "SubtitleChar";

    }

    public static class DROPCAP {
        public static final String DROPCAP_DATA = "dropcapData";
        public static final String LINES_TO_DROP = "linestodrop";
        public static final String RIGHT_MARGIN = "mr";
        public static final String BOTTOM_MARGIN = "mb";
    }

    public static class WATERMARK {
        public static final String FILL = "fill";
        public static final String PICT = "pict";
        public static final String ALPHA = "alpha";
        public static final String FW = "fw";
        public static final String FS = "fs";
        public static final String FGC = "fgc";
        public static final String FF = "ff";
        public static final String WM_TYPE = "wm_type";
        public static final String WM_URL = "wm_url";
        public static final String WM_AN = "wm_an";
        public static final String WM_FF = "wm_ff";
        public static final String WM_FGC = "wm_FGC";
        public static final String WM_FS = "wm_fs";
        public static final String WM_TXT = "wm_txt";
        public static final String WM_SIZE = "wm_size";
        public static final String WM_OP = "wm_op";
    }

    public static class CONVERSION {
        public static final ArrayList<String> SUPPORTED_FORMATS = new ArrayList<String>() {
            {
                add("doc");
                add("rtf");
                add("odt");
                add("sxw");
                add("html");
                add("txt");
                add("htm");
                add("docx");
                add("ds");
                add("dotx");
                add("dotm");
                add("dot");
                add("docm");
                add("tex");
                add("zdoc");
                add("zfdoc");
                add("zip");  
            }
        };

        public static class OPTIONS {
            public static final String TRACKCHANGE = "track_changes";
            public static final String DOCUMENTNAME = "document_name";
            public static final String OFF_VAL = "off";
            public static final String ON_VAL = "on";

            public static final String PASSWORD = "password";
        }
    }
    public static class RESPONSE {
        public static final String ERRORCODE = "errorcode";
        public static final String MESSAGE = "message";
        public static final String ERROR = "error";
    }

    public static class FILE_EXTENSION {
        public static final String HTM = "htm";
        public static final String HTML = "html";
        public static final String ZIP = "zip";
        public static final String TXT = "txt";
        public static final String DOC = "doc";
        public static final String DOCX = "docx";
        public static final String WRITER_SERVICE_DEFAULT_FORMAT = "zwriter";
        public static final String ZDOC = "zdoc";
        public static final String ZFDOC = "zfdoc";
        public static final String GIF = "gif";
        public static final String JPEG = "jpeg";
        public static final String JPG = "jpg";
        public static final String ODT = "odt";
        public static final String PDF = "pdf";
        public static final String PNG = "png";
        public static final String RTF = "rtf";
        public static final String SXW = "sxw";
        public static final String EPUB = "epub";
        public static final String DOTX = "dotx";
        public static final String DOTM = "dotm";
        public static final String DOT = "dot";
        public static final String DOCM = "docm";
        public static final String TEX = "tex";
        public static final String DS = "ds";
        public static final String LATEX = "latex";
        public static final String CSV = "csv";
        public static final String[] ALLOWED_EXTENSIONS = {DOC, HTML, HTM, DOCX, RTF, TXT, ODT, TEX, LATEX, ZDOC, ZIP, ZFDOC};
        public static final String SHEET_SERVICE_DEFAULT_FORMAT = "ods";

    }
    public static class SECTION{
        public static final String SID = "sid";
        public static final String TYPE = "main";
        public static final List<String> SECTION_PROPS = Arrays.asList("ph", "pw", "ps", "or", "mb", "ml", "mt", "mr", "ht", "fb", BORDER.BORDERS, "cols", "footnote", "endnote", CONST.HEADER_IDS, CONST.FOOTER_IDS, HEADER_FOOTER.HF_TYPE);
      }
    public static class FOOTNOTE {
        public static final String TEXT = "FootnoteText";
        public static final String REFERENCE = "FootnoteReference";
    }
    public static class ENDNOTE {
        public static final String TEXT = "EndnoteText";
        public static final String REFERENCE = "EndnoteReference";
    }
    public static class ENDNOTE_FOOTNOTE {
        public static final String CHICAGO = "chicago";
        public static final String ROMANCAP = "romancap";
        public static final String ROMANSML = "romansml";
        public static final String ALPHACAP = "alphacap";
        public static final String ALPHASML = "alphasml";
        public static final String PAGE_FORMAT = "pgrst";
        public static final String POSITION = "position";
        public static final String FORMAT = "fmt";
        public static final String START_NUMBER = "stnum";
        public static final HashMap<String, Integer> NUMBER_FORMAT = new HashMap<String, Integer>() {
            {
              put(ROMANCAP, 1);
              put(ROMANSML, 2);
              put(ALPHACAP, 3);
              put(ALPHASML, 4);
              put(CHICAGO, 9);
            }
        };   
    }
    public static class STYLE_FORMAT {
        public static final String TYPE = "type";
        public static final String SUB_TYPE = "st";
        public static final String SECTION_ID = "sid";
        public static final Object BOOKMARK = "bookmark";
        public static final Object LINK = "link";
        public static final Object COMMENT = "comment";
        public static final String CLS = "cls";
    }

    public static class TABLE {
        public static final String DIRECTION = "dir";
        public static final String WIDTH = "wid";
        public static final String TABLE_BACKGROUND_COLOR = "z_tbl_bgc";
        public static final String THEMES_OBJ = "themeObj";
        public static final String THEME_NAME = "themeName";
        public static final String TBL_ML = "ml";
        public static final String TBL_ALIGN = "al";
        public static final String COLS = "cols";
        public static final String CURRENT_TABLE = "currentTable";
        public static final String CURRENT_ROW = "currentRow";
        public static final String PARENT_NODE = "parentNode";
        public static final String BORDERS = "borders";
        public static final String HOR_MERGE = "hmp";
        public static final String VER_MERGE = "vmp";
        public static final String THEME_KEY = "theme";
        public static final String INSIDE_VERT = "insideV";
        public static final String INSIDE_HORZ = "insideH";
        public static final String COLOR = "color";
        public static final String TBLCELLMAR = "tblCellMar";
        public static final HashMap<String, Integer> TABLEALIGN = new HashMap<String, Integer>() {
            {
                put("left", 0);
                put("center", 1);
                put("right", 2);
            }
        };

        public static class ROW {
            public static final String CANTSPLIT = "cantsplit";
            public static final String TRS_HEADER_ROW = "theader";
            public static final String HEIGHT = "ht";
            public static final String AUTO = "auto";
            public static final String HT_RULE = "htRule";
            public static final String DEFAULT_HEIGHT = "0.250in"; // Assuming default height as 18 points
        }

        public static class CELL {
            public static final String MERGE = "merge";
            public static final String WIDTH = "wid";
            public static final String PADDING_BOTTOM = "pb";
            public static final String PADDING_TOP = "pt";
            public static final String PADDING_LEFT = "pl";
            public static final String PADDING_RIGHT = "pr";
            public static final String VERTICAL_ALIGNMENT = "va";
            public static final String CELL_BACKGROUND = "z_td_bgc";
            public static final String BACKGROUND = "bgc";
            public static final String BORDERS = "borders";
            public static final String TEXT_ORIENTATION = "txtal";
            public static final String CELL_INDEX = "cellIndex";
            public static final String GRIDCOLUMNS = "gridColumns";
            public static final String TOP = "top";
            public static final String DEFAULT_CELL_PADDING = "0.0625in";
            public static final String CSPAN = "cspan";
            public static final String RSPAN = "rspan";
            public static final double DEFAULT_CELL_WIDTH_IN_POINTS = 72.0;
            public static final HashMap<String, Integer> VALIGN = new HashMap<String, Integer>() {
                {
                    put("top", 0);
                    put("middle", 1);
                    put("bottom", 2);
                }
            };
        }

        public static class TableDirection {
            public static final String LEFT_TO_RIGHT = "ltr";
            public static final String RIGHT_TO_LEFT = "rtl";
        }
    }

    public static class BODY {
        public static final HashMap<String, Integer> ORIENTATION_TYPE = new HashMap<String, Integer>() {
            {
                put("Portrait", 1);
                put("Landscape", 2);
            }
        };

        public static final ArrayList<String> THEMES_NAMES_LIST = new ArrayList<String>() {
            {
                add("accent1");
                add("accent2");
                add("accent3");
                add("accent4");
                add("accent5");
                add("accent6");
                add("light1");
                add("light2");
                add("dark1");
                add("dark2");
            }
        };
        public static final String COLOR = "color";
        public static final String HT = "ht";
        public static final String FB = "fb";
        public static final String FONT = "font";
        public static final String MINOR_FONT = "minor";
        public static final String MAJOR_FONT = "major";
        public static final String COLS = "cols";
        public static final String STYLE_UI_INFO = "styleUIInfo";

        public static final HashMap<String, String> STYLEID = new HashMap<String, String>() {
            {
                put("h0", "Normal");
                put("h1", "Heading1");
                put("h2", "Heading2");
                put("h3", "Heading3");
                put("h4", "Heading4");
                put("h5", "Heading5");
                put("h6", "Heading6");
                put("h7", "Heading7");
                put("h8", "Heading8");
                put("h9", "Heading9");
                put("h101", "Title");
                put("h102", "Subtitle");
                put("h103", "Quote");
                put("h104", "IntenseQuote");
                put("h105", "ListParagraph");
                put("h106", "NoSpacing");

                // Character styles
                put(STYLE.DEFAULT_PARAGRAPH_FONT, "DefaultParagraphFont");
                put("1", "SubtleEmphasis");
                put("2", "Emphasis");
                put("3", "IntenseEmphasis");
                put("4", "Strong");
                put("5", "SubtleReference");
                put("6", "IntenseReference");
                put("7", "BookTitle");
                put("Heading1Char", "Heading1Char");
                put("Heading2Char", "Heading2Char");
                put("Heading3Char", "Heading3Char");
                put("Heading4Char", "Heading4Char");
                put("Heading5Char", "Heading5Char");
                put("Heading6Char", "Heading6Char");
                put("Heading7Char", "Heading7Char");
                put("Heading8Char", "Heading8Char");
                put("Heading9Char", "Heading9Char");
                put("TitleChar", "TitleChar");
                put("SubtitleChar", "SubtitleChar");
            }
        };

        // Style id and name mapping
        public static final HashMap<String, String> STYLE_ID_AND_NAME_MAPPING = new HashMap<String, String>() {
            {
                put("h0", "Normal");
                put("h1", "Heading 1");
                put("h2", "Heading 2");
                put("h3", "Heading 3");
                put("h4", "Heading 4");
                put("h5", "Heading 5");
                put("h6", "Heading 6");
                put("h7", "Heading 7");
                put("h8", "Heading 8");
                put("h9", "Heading 9");
                put("h101", "Title");
                put("h102", "Subtitle");
                put("h103", "Quote");
                put("h104", "Intense Quote");
                put("h105", "List Paragraph");
                put("h106", "No Spacing");

                // Character styles
                put(STYLE.DEFAULT_PARAGRAPH_FONT, "Default Paragraph Font");
                put("1", "Subtle Emphasis");
                put("2", "Emphasis");
                put("3", "Intense Emphasis");
                put("4", "Strong");
                put("5", "Subtle Reference");
                put("6", "Intense Reference");
                put("7", "Book Title");
                put("Heading1Char", "Heading 1 Char");
                put("Heading2Char", "Heading 2 Char");
                put("Heading3Char", "Heading 3 Char");
                put("Heading4Char", "Heading 4 Char");
                put("Heading5Char", "Heading 5 Char");
                put("Heading6Char", "Heading 6 Char");
                put("Heading7Char", "Heading 7 Char");
                put("Heading8Char", "Heading 8 Char");
                put("Heading9Char", "Heading 9 Char");
                put("TitleChar", "Title Char");
                put("SubtitleChar", "Subtitle Char");
            }
        };

        public static final HashMap<String, Integer> ASPOSE_STYLEID = new HashMap<String, Integer>() {
            {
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

                // Character styles
                put("DefaultParagraphFont", 65);
                put("SubtleEmphasis", 260);
                put("Emphasis", 88);
                put("IntenseEmphasis", 261);
                put("Strong", 87);
                put("SubtleReference", 262);
                put("IntenseReference", 263);
                put("BookTitle", 264);
            }
        };

        public static class STYLE {
            public static final String H0 = "h0";
            public static final String NORMAL = "Normal";

            public static final String DEFAULT_PARAGRAPH_FONT = "DefaultParagraphFont";
            public static final String STYLENAMEIDMAP = "stylesNameIdMap";
        }

        public static final String EN = "endnote";
        public static final String FN = "footnote";
        public static final String PGBRK = "pgbrk";
        public static final String COLBRK = "colbrk";
        public static final String CONTENT = "content";
        public static final String THEME = "theme";
        public static final String PW = "pw";
        public static final String PS = "ps";
        public static final String PH = "ph";
        public static final String ML = "ml";
        public static final String MR = "mr";
        public static final String MB = "mb";
        public static final String MT = "mt";
        public static final String WID = "wid";
        public static final String ZOOM = "zoom";
        public static final String OR = "or";
        public static final String BGC = "bgc";
        public static final String TPS = "tps";
        public static final String LIST_FORMAT = "listFormat";
        public static final String SPLANG = "splang";
        public static final String LANGUAGE = "language";
        public static final String STYLES = "styles";
        public static final String TC_ISENABLED = "tc_isEnabled";

        public static final String PAGENUMBER = "pagenumber";

        public static final String PAGENUMBER_FORMAT = "pageno_format";
        public static final String PAGENUMBER_STARTS = "pageno_starts_at";

    }

    public static class BORDER {
        public static final String B_SVG = "b-svg";
        public static final HashMap<String, JSONObject> PAGE_IMAGE_COLOR_MAP = new HashMap<String, JSONObject>() {
			{
				    try {
					put("border1", new JSONObject("{\"color\":\"rgb(127, 174, 189)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border2", new JSONObject("{\"color\":\"rgb(247, 143, 53)\",\"type\":\"triple\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border3",new JSONObject("{\"color\":\"rgb(25, 191, 174)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border4", new JSONObject("{\"color\":\"rgb(41, 86, 160)\",\"type\":\"triple\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border5", new JSONObject("{\"color\":\"rgb(50, 97, 103)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border6", new JSONObject("{\"color\":\"rgb(87, 139, 104)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border7",new JSONObject("{\"color\":\"rgb(198, 163, 100)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border8",new JSONObject("{\"color\":\"rgb(135, 119, 134)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border9",new JSONObject("{\"color\":\"rgb(143, 151, 159)\",\"type\":\"double\",\"width\":\"2.7px\",\"space\":\"15px\"}"));
					put("border10", new JSONObject("{\"color\":\"rgb(58, 12, 15)\",\"type\":\"threeDEngrave\",\"width\":\"6px\",\"space\":\"15px\"}"));
				} catch (Exception e) {

				}
			};
		};
        public static final String BORDERS = "borders";
        public static final String BORDER_TYPE = "border-type";
        public static final String TYPE = "type";
        public static final String COLOR = "color";
        public static final String WIDTH = "width";
        public static final String BORDER_TOP = "bt";
        public static final String BORDER_RIGHT = "br";
        public static final String BORDER_BOTTOM = "bb";
        public static final String BORDER_LEFT = "bl";
        public static final String BORDER_SIDE = "bside";
        public static final String MIGRATION_VERS_IN_BORDERS = "migra_ver_in_bdrs";
        public static final String MIGRATION_VERS_IN_SAVED_DESIGN = "migra_ver_in_saves_des";
        public static final String BORDER_WIDTH = "width";
        public static final String BORDER_STYLE = "val";
        public static final String BORDER_COLOR = "color";
        public static final String BORDER = "borders";
        public static final String SPACE = "space";
        public static final String DEFAULT_SPACE = "0in";
        public static final String HORIZONTAL = "insideH";
        public static final String VERTICAL = "insideV";

        public static final String BORDER_TOP_VALUE = "border-top";
        public static final String BORDER_RIGHT_VALUE = "border-right";
        public static final String BORDER_BOTTOM_VALUE = "border-bottom";
        public static final String BORDER_LEFT_VALUE = "border-left";
        public static final String BORDER_BETWEEN_VALUE = "border-between";

        public static final String BORDER_DISPLAY = "border-display";

        public static class STYLE {
            public static final String SOLID = "solid";
            public static final String DASHED = "dashed";
            public static final String DOUBLE = "double";
            public static final String DOTTED = "dotted";
            public static final String NONE = "none";
            public static final String NORMAL = "normal";
            public static final String NIL = "nil";
        }

        public class DEFAULT_BORDER_PROPS {
            public static final String WIDTH = "0px";
            public static final String COLOR = "rgb(0,0,0)";
            public static final String STYLE = "solid";
            public static final String SPACE = "1px";
        }

    }

    public class COLOR {
        public static final String RGB = "rgb";

    }

    public class THEME {

        public static final String NAME = "name";

        public static final String DEFAULT_NAME = "Office";

        public class COLOR {
            
            public static final String NAME = "name";
            
            public static final String ACCENT1 = "accent1";
            public static final String ACCENT2 = "accent2";
            public static final String ACCENT3 = "accent3";
            public static final String ACCENT4 = "accent4";
            public static final String ACCENT5 = "accent5";
            public static final String ACCENT6 = "accent6";
            public static final String LIGHT1 = "light1";
            public static final String LIGHT2 = "light2";
            public static final String DARK1 = "dark1";
            public static final String DARK2 = "dark2";
            public static final String HLINK = "hlink";
            public static final String FOLHLINK = "folHlink";

        }

        public class DEFAULT_COLORS {
            public static final String ACCENT1 = "rgb(122,122,122)";
            public static final String ACCENT2 = "rgb(245,194,1)";
            public static final String ACCENT3 = "rgb(82,109,176)";
            public static final String ACCENT4 = "rgb(152,154,172)";
            public static final String ACCENT5 = "rgb(220,89,36)";
            public static final String ACCENT6 = "rgb(180,179,146)";
            public static final String LIGHT1 = "rgb(255,255,255)";
            public static final String LIGHT2 = "rgb(200,200,177)";
            public static final String DARK1 = "rgb(0,0,0)";
            public static final String DARK2 = "rgb(209,40,46)";
            public static final String HLINK = "rgb(204,153,0)";
            public static final String FOLHLINK = "rgb(150,150,150)";
        }

        public class FONT {
            public static final int EMPTY_FONT_WEIGHT = 0;
            public static final String MINOR = "minor";
            public static final String MAJOR = "major";
            public static final String LATIN = "latin";
        }

    }

    public static class DOC_CONTENT {
        public static final String CONTENT_STRING = "content";
        public static final String STYLE_FORMAT = "styles";
        public static final String DEFAULTS = "defaults";
        public static final String WRITER_DEFAULT_CONTENT = "{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{'type':'section','sid':'main'},{'type':'paragraph'},{'type':'section','sid':1,'st':1,'hftype':1},{'type':'paragraph'},{'type':'section','sid':3,'st':3,'hftype':3},{'type':'paragraph'}]}";

    }

    public static class ZDOC {
        public static final String MEDIA_PATH = "media/";;
        public static final String TEMP_FILE_PREFIX = "zw-";
        public static final String APP_CONTEXT_PATH = "./webapps/ROOT";
        public static final String ZIPFOLDER_TEMP_PATH = APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "wo_data" + File.separator + "html" + File.separator;

    }
    public static class HEADER_FOOTER
    {
        public static final String HFTYPE = "hftype";
        public static final String HF_TYPE = "hf_type";
    }

    public static class TRACK_CHANGES
    {
        public static final String TIME = "time";
    }
    
    public static class HR
    {
        public static final String WID = "wid";
        public static final String HEI = "ht";
        public static final String BID = "bid";
        public static final String HR_COL = "col";
        public static final String HR = "hr";
        
    }
    public static class LIST {

        public static final String DEFAULT_LIST_FORMAT = "{\"0\":{\"level0\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"2\",\"startsWith\":\"1\"}},\"1\":{\"level0\":{\"type\":\"1\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"2\":{\"level0\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"4\",\"startsWith\":\"1\"}},\"3\":{\"level0\":{\"type\":\"3\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"4\":{\"level0\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"6\":{\"level0\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"8\",\"startsWith\":\"1\"}},\"7\":{\"level0\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"6\",\"startsWith\":\"1\"}},\"8\":{\"level0\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"7\",\"startsWith\":\"1\"}},\"11\":{\"level0\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\"},\"level3\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\"},\"level4\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\"},\"level6\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\"},\"level7\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\\b.\"}},\"255\":{\"level0\":{\"type\":\"255\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"7\",\"startsWith\":\"1\"}}}";
        public static final HashMap<Integer, String> BULLERCHARACTER = new HashMap<Integer, String>() {
            {
                put(6, "\\u25CF");
                put(7, "\\u25CB");
                put(8, "\\u25AA");
                put(10, "●");
            }
        };

        public static final int DEFAULT_LEFT_ALIGN = 0;

        private static JSONObject getDefaultListFormatMapping() {
            JSONObject formatsMapping = null;
            try {
                formatsMapping = new org.json.JSONObject(DEFAULT_LIST_FORMAT);
            } catch (Exception e) {
                // Do Nothing
            }
            return formatsMapping;

        }

        public static final JSONObject WRITER_DEFAULT_LISTFORMAT = getDefaultListFormatMapping();

        public static final String DIGIT_REGEX = "\\d+";
        public static final String LIST_FORMAT = "listFormat";
        public static final String STARTSWITH = "startsWith";
        public static final String LIST_CHARACTER = "c";
        public static final String LIST_PARAFORMAT = "paraFormat";
        public static final String LIST_TEXTFORMAT = "textFormat";
        public static final String SPLBULLETFORMATS = "splBulletFormats";
        public static final String BULLET_ID = "bullet_id";
        public static final String BULLETSTYLES = "bulletStyles";
        public static final String LEVEL = "level";
        public static final String LEVEL0 = "level0";
        public static final String TYPE = "type";
        public static final String LTYPE = "ltype";
        public static final String HTYPE = "htype";

    }

    public static class NUMBERING {
        public static class FORMAT {
            public static final String CHICAGO = "chicago";
            public static final String ROMANCAP = "romancap";
            public static final String ROMANSML = "romansml";
            public static final String ALPHACAP = "alphacap";
            public static final String ALPHASML = "alphasml";
            public static final String NUM = "num";
        }
    }

    public static class MAILMERGE {
        public static final String MMINFO = "mminfo";
        public static final String FIELD_ID = "id";
        public static final String FIELD_DISPLAYNAME = "display_name";
        public static final String MM_FIELD = "mm_fld";
        public static final Object MERGEFIELD = "mergeField";

        public static class ADVANCED_FIELDS {

            public static final String NEXTRECORD_FTYPE = "nextrecord";
            public static final String NEXTRECORD_ID = "NEXT";
            public static final String NEXTRECORD_DISPLAYNAME = "Next Record";
            public static final String TYPE = "buildInField";

        }

    }

    public static class COMMENTS {
        public static final String FNAME = "fname";
        public static final String COMMENTS = "comments";
        public static final String GUEST = "guest";
        public static final String CHILDREN = "children";
        public static final String DELETED = "deleted";
        public static final String UPDATED_AT = "updatedAt";
        public static final String CREATED_AT = "createdAt";

        public static final String TEXT = "CommentText";
        public static final String REFERENCE = "CommentReference";

    }

    public static class IMAGE {
        public static final String SUBTYPE="subType";
        public static final String WIDGETSRC="widgetSrc";
        public static final String URL = "url";
        public static final String TYPE = "type";
        public static final String MARGIN_ADDED = "isMarginAdded";
        public static final String ALIGN = "al";
        public static final String WIDTH = "wid";
        public static final String HEIGHT = "ht";
        public static final String OPACITY = "op";
        public static final String LINK_DATA = "linkData";
        public static final String LINK_URL = "url";
        public static final String LINK_TYPE = "type";
        public static final String CROP_RECT = "cropRect";
        public static final String ALT = "alt";
        public static final String ROTATE = "rotation";
        public static final String BORDERS = "borders";
        public static final String TOP = "top";
        public static final String LEFT = "left";
        public static final String SRC = "src";
        public static final String ANDROID_SRC = "a_src";
        public static final String MARGIN_TOP = "mt"; // Margin top
        public static final String MARGIN_BOTTOM = "mb"; // Margin bottom
        public static final String MARGIN_LEFT = "ml"; // Margin left
        public static final String MARGIN_RIGHT = "mr"; // Margin right
        public static final String CROPLEFT = "cropLeft";
        public static final String CROPRIGHT = "cropRight";
        public static final String CROPBOTTOM = "cropBottom";
        public static final String CROPTOP = "cropTop";
        public static final String ORGINAL_WID = "orginalWid";
        public static final String ORGINAL_HT = "orginalHt";

        public static final int WEB_LINK = 1;
        public static final int BOOKMARKLINK = 2;
        public static final int WRAP_BOTTOM = 1;
        public static final int WRAP_SQUARE = 2;
        public static final int WRAP_FRONT = 3;
        public static final int WRAP_BEHIND = 4;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;
        public static final String POISTIONH = "positionH";
        public static final String POISTIONV = "positionV";
        public static final String FROM = "from";
        public static final String ALIGN_VAL = "alignVal";
        public static final String ABSOLUTE = "absolute";
        public static final String RELATIVE = "relative";
        public static final String ALIGN_STR = "align";

        // Image border mapping
        public static final HashMap<String, Integer> BORDER_STYLE = new HashMap<String, Integer>() {
            {
                put(BORDER.STYLE.SOLID, 1);
                put(BORDER.STYLE.DASHED, 22);
                put(BORDER.STYLE.DOTTED, 6);
                
                put(BORDER.STYLE.DOUBLE, 3); // STPresetLineDashVal has no double value; POICONSTANTS.IMAGE maps 3 to solid
            }
        };

        // Image wrap map
        public static final HashMap<String, Integer> WRAP_AROUND_TYPE = new HashMap<String, Integer>() {
            {
                put("bottom", WRAP_BOTTOM);
                put("square", WRAP_SQUARE);
                put("front", WRAP_FRONT);
                put("behind", WRAP_BEHIND);
            }
        };

        // Image Align map
        public static final HashMap<String, Integer> ALIGNMENT = new HashMap<String, Integer>() {
            {
                put("left", ALIGN_LEFT);
                put("right", ALIGN_RIGHT);
            }
        };

        public static final HashMap<String, STPresetLineDashVal.Enum> IMAGEBORDER = new HashMap<String, STPresetLineDashVal.Enum>() {
            {
                put("solid", STPresetLineDashVal.SOLID);
                put("dotted", STPresetLineDashVal.DOT);
                put("dashed", STPresetLineDashVal.DASH);

            }
        };

        public static class WRAP_TYPE {
            public static final String SQUARE = "square";
            public static final String BOTTOM = "bottom";
            public static final String FRONT = "front";
            public static final String BEHIND = "behind";
            public static final String LEFT = "left";
            public static final String RIGHT = "right";

        }
    }

    public static class AUTOFIELDS {
        public static final String FIELDTYPE = "ftype";
        public static final String DATEFORMAT = "datefmt";
        public static final String FIELDINFO = "fieldinfo";
        public static final String TYPE = "type";
        public static final String AUTO_AUTHOR = "autoauthor";
        public static final String AUTO_FORMULA = "autoformula";
        public static final String FORMULA = "formula";
        public static final String SUMPRODUCT = "SUMPRODUCT";
        public static final String AUTO_DATE = "autodate";
        public static final String AUTO_CREATED_DATE = "createddate";
        public static final String AUTO_MODIFIED_DATE = "lastmodifieddate";
        public static final String AUTO_PAGE_NO = "autopno";
        public static final String AUTO_PAGE_COUNT = "autopcnt";
        public static final String AUTO_DOCUMENT_NAME = "autodocname";
        public static final String AUTO_DOCUMENT_VERSION = "autodocversion";
        public static final String AUTO_FIELD_TEXT = "autoFldTxt";
        public static final String VALUE = "val";
    }

    public static class FIELDS {
        public static final Object BOOKMARK = "bookmark";

    }

    public static class LINK {

        public static class TYPES {
            public static final int URL = 1;
            public static final int BOOKMARK = 2;
            public static final int MAILID = 3;
            public static final int FILE = 4;
            
        }

        public static final String TYPE = "lnktype";
        public static final String URL = "url";
        public static final String ID = "id";
        public static final String HYPERLINK = "HYPERLINK";

    }

    public static class FORMFIELDS {
    	
        public static final String TYPE="type";
        public static final String FILLABLE_FIELD="fillablefield";
        public static final String ID="id";
        public static final String FORM_FIELD_TYPE="ffType";
        public final static String FORMTEXT="FORMTEXT";
    	public static final String FIELDINFO="fieldinfo";
        public final static String FORMCHECKBOX="FORMCHECKBOX";
        public final static String FORMDROPDOWN="FORMDROPDOWN";
        public static final String DISABLED="disabled";
        public static final String HELP_TEXT="helpText";
        public static final String DEFAULT_TEXT="defaultText";
        public static final String FORM_FIELD_INFO="ffInfo";
        public static final String SUBTYPE="subType";
        public static final String VALUE="value";
        public static final String FORMAT="format";
        public static final String MAXLENGTH="maxLength";
        public static final String BOOKMARK_NAME="name";
        public static final String EMPTY_FIELD_VALUE=" ";
        public static final String LABEL="label";
        public static final String WORD_DEFAULT_TEXTFIELD_VALUE = "\u2002";
        public static final String WRITER_DEFAULT_TEXTFIELD_VALUE = EMPTY_FIELD_VALUE;
        public static final String SINGLE_LINE="singleline";
        public static final String EMAIL="email";
        public static final String NUMBER="number";
        public static final String PERCENT="percent";
        public static final String PHONE_NUMBER="phone";
        public static final String WORD_PERCENT_FORMAT="0%";
        public static final String PERCENT_SYMBOL = "%";
        public static final String CURRENCY="currency";
        public static final String CURRENCY_SYMBOL="currencySymbol"; 
        public static final String TEXTINPUT="textinput";
        public static final String CHECKBOX="checkbox";
        public static final String SELECTBOX="selectbox";
        public static final String DATE="date";
        public static final String DEFAULT_WRITER_DATE_FORMAT = "M/d/yy";
        public static final String CHECKED="checked";
        public static final String SIZE="size";
        public static final String LIST="list";
        public static final String SELECTED_INDEX="selectedIndex";
        public static final HashMap<String, String> WORD_FIELD_TYPE = new HashMap<String, String>() {
            {
            	put(TEXTINPUT, FORMTEXT);
            	put(CHECKBOX, FORMCHECKBOX);
            	put(SELECTBOX, FORMDROPDOWN);
            }
        };
        public static final HashSet WORD_NUMBERFORMFIELD_TYPE = new HashSet() {
            {
            	add(NUMBER);
            	add(PERCENT);
            	add(PHONE_NUMBER);
            }
        };
        public static final ArrayList<String> WRITER_SUPPORTED_DATE_FORMATS = new ArrayList<String>() {

            {
                add(DEFAULT_WRITER_DATE_FORMAT);
                add("MMMM d, yyyy");
                add("MMM. d, yy");
                add("d MMMM, yyyy");
                add("d MMMM yyyy");
                add("dd/MM/yyyy");
                add("dd.MM.yyyy");
                add("yyyy/MM/dd");
                add("yyyy-MM-dd");
                add("d-M-yyyy");
            }
        };
    }

    public static class FONTS
    {
        public static class FONT_WEIGHT {
            public static final String REGULAR = "Regular";
            public static final String BOLD = "Bold";
            
        }
        public static final String CALIBRI= "Calibri";
        public static final String CALIBRI_LIGHT = "Calibri Light";
        public static final String LATIN = "latin";
        public static final String ZW = "zw";
        public static final String ZWMINOR = "zwminor";
        public static final String ZWMAJOR = "zwmajor";
        public static final String SYMBOL_FONT = "Symbol";
    }

    public static class POICONSTANTS{

        public static class TABLE
        {
            public static final HashMap<Integer, STJcTable.Enum> ALIGN = new HashMap<Integer, STJcTable.Enum>() {
                {
                    put(0, STJcTable.LEFT);
                    put(1, STJcTable.CENTER);
                    put(2, STJcTable.RIGHT);
                }
            };
        }
        public static class CELL
        {
            public static final HashMap<Integer, STVerticalJc.Enum> VALIGN = new HashMap<Integer, STVerticalJc.Enum>() {
                {
                    put(0, STVerticalJc.TOP);
                    put(1, STVerticalJc.CENTER);
                    put(2, STVerticalJc.BOTTOM);
                }
            };
        }
        public static class IMAGE
        {
            public static final HashMap<Integer, STPresetLineDashVal.Enum> BORDER_STYLE = new HashMap<Integer, STPresetLineDashVal.Enum>() {
                {
                    put(1, STPresetLineDashVal.SOLID);
                    put(22, STPresetLineDashVal.DASH);
                    put(6, STPresetLineDashVal.DOT);
                    put(3, STPresetLineDashVal.SOLID); 
                }
            };  
        }
    }
}
