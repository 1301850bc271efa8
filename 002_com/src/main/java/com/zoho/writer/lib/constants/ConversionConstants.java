package com.zoho.writer.lib.constants;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.zoho.writer.lib.conversion.constants.WriterConstants;

/**
 * Constants of the conversion engine: the zdoc control characters, the formats and MIME types the
 * engine takes, and the maps between Word and Writer values. Where WriterConstants already holds a
 * value, the constant here points at it.
 */
public class ConversionConstants {

    /**
     * The control characters of a zdoc content string (the same codes as WriterConstants.UNICODE).
     */
    public enum UNICODE {
        TABLE(WriterConstants.UNICODE.TABLE.getCode()),
        ROW(WriterConstants.UNICODE.ROW.getCode()),
        CELL(WriterConstants.UNICODE.CELL.getCode()),
        TABLEEND(WriterConstants.UNICODE.TABLEEND.getCode()),
        IMAGE(WriterConstants.UNICODE.IMAGE.getCode()),
        LINEBREAK(WriterConstants.UNICODE.LINEBREAK.getCode()),
        PARA(WriterConstants.UNICODE.PARA.getCode()),
        TAB(WriterConstants.UNICODE.TAB.getCode()),
        SECTION_START(WriterConstants.UNICODE.SECTION_START.getCode()),
        FIELD_START(WriterConstants.UNICODE.FIELD_START.getCode()),
        FIELD_END(WriterConstants.UNICODE.FIELD_END.getCode()),
        TOCEND(WriterConstants.UNICODE.TOCEND.getCode()),
        TOCSTART(WriterConstants.UNICODE.TOCSTART.getCode()),
        MERGE_START(WriterConstants.UNICODE.MERGE_START.getCode()),
        MERGE_END(WriterConstants.UNICODE.MERGE_END.getCode()),
        HR(WriterConstants.UNICODE.HR.getCode());

        private final char code;

        UNICODE(char code) {
            this.code = code;
        }

        public char getCode() {
            return this.code;
        }
    }

    public static class LIST {
        /**
         * Writer list level types: the numbering types 0 to 5 (see WriterConstants.LIST), the
         * bullet types from 6, a symbol bullet and a picture bullet.
         */
        public enum LIST_TYPE {
            DECIMAL(0),
            SYMBOL(10),
            IMAGE(11);

            private final int code;

            LIST_TYPE(int code) {
                this.code = code;
            }

            public int getCode() {
                return this.code;
            }
        }
    }

    public static class REGEX_PATTERN {
        /** Any one of the control characters of a content string, as a regex alternation. */
        public static final String UNICODE_KEYS = "[" + new String(new char[] { UNICODE.TABLE.getCode(), UNICODE.ROW.getCode(),
            UNICODE.CELL.getCode(), UNICODE.TABLEEND.getCode(), UNICODE.IMAGE.getCode(), UNICODE.LINEBREAK.getCode(), UNICODE.PARA.getCode(),
            UNICODE.TAB.getCode(), UNICODE.SECTION_START.getCode(), UNICODE.FIELD_START.getCode(), UNICODE.FIELD_END.getCode(),
            UNICODE.TOCEND.getCode(), UNICODE.TOCSTART.getCode(), UNICODE.MERGE_START.getCode(), UNICODE.MERGE_END.getCode(),
            UNICODE.HR.getCode() }) + "]";
    }

    public static class COMPILED_REGEX_PATTERN {
        public static final Pattern TABLE_START = Pattern.compile(String.valueOf(UNICODE.TABLE.getCode()));
        public static final Pattern TABLE_END = Pattern.compile(String.valueOf(UNICODE.TABLEEND.getCode()));
        /** An image name that may be stored as it is: letters, digits, '-', '_' and '.' only. */
        public static final Pattern IMAGE_NAME = Pattern.compile("[a-zA-Z0-9_\\-.]+");
    }

    public static class CONST {
        public static final Pattern FIELD_START_END_REGEX = Pattern.compile("[" + UNICODE.FIELD_START.getCode() + UNICODE.FIELD_END.getCode() + "]");
    }

    public static class IMPORT_EXPORT {
        /** Theme colour names a colour value may carry instead of an rgb value. */
        public static final List<String> THEMESNAMELIST = WriterConstants.BODY.THEMES_NAMES_LIST;

        /** Folder under which zip inputs are unpacked; each unpack adds a random folder name. */
        public static final String ZIPFOLDER_TEMP_PATH = System.getProperty("java.io.tmpdir") + File.separator + "zw_zip" + File.separator;

        /** Input formats the engine takes (the names getOriginalMimeType gives). */
        public static final Set<String> FORMAT_SUPPORTED_BY_CONVERSION_SYSTEM = new HashSet<String>(Arrays.asList(
            "docx", "doc", "odt", "rtf", "txt", "ds", "html", "htm", "zip", "zipHtml", "zdoc", "zfdoc", "fdxt"));

        /** MIME type detected by Tika to the engine's format name. */
        public static final JSONObject SUPPORTED_MIME_TYPES = new JSONObject()
            .put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx")
            .put("application/x-tika-ooxml", "docx")
            .put("application/msword", "doc")
            .put("application/x-tika-msoffice", "doc")
            .put("application/vnd.oasis.opendocument.text", "odt")
            .put("application/rtf", "rtf")
            .put("text/plain", "txt")
            .put("text/html", "html")
            .put("application/xhtml+xml", "html")
            .put("application/zip", "zip")
            .put("application/xml", "fdxt");

        /** MIME types known to be refused without a log line. */
        public static final JSONObject UNSUPPORTED_MIME_TYPES = new JSONObject()
            .put("application/pdf", "pdf")
            .put("application/octet-stream", "bin")
            .put("image/png", "png")
            .put("image/jpeg", "jpg")
            .put("image/gif", "gif");
    }

    /** Entry extensions kept when a zdoc (or zipped html) is read. */
    public static final Set<String> EXTENSIONS = new HashSet<String>(Arrays.asList(
        ".json", ".html", ".png", ".jpg", ".jpeg", ".gif", ".bmp", ".svg", ".tif", ".tiff", ".emf", ".wmf", ".ttf", ".otf", ".woff", ".woff2"));

    /** VML mso-position-horizontal-relative values to Writer's relative-from values. */
    public static final HashMap<String, String> POSITIONH_MAP = new HashMap<String, String>() {
        {
            put("margin", "margin");
            put("page", "page");
            put("text", "column");
            put("char", "character");
            put("left-margin-area", "leftmargin");
            put("right-margin-area", "rightmargin");
            put("inner-margin-area", "insidemargin");
            put("outer-margin-area", "outsidemargin");
        }
    };

    /** VML mso-position-vertical-relative values to Writer's relative-from values. */
    public static final HashMap<String, String> POSITIONV_MAP = new HashMap<String, String>() {
        {
            put("margin", "margin");
            put("page", "page");
            put("text", "paragraph");
            put("line", "line");
            put("top-margin-area", "topmargin");
            put("bottom-margin-area", "bottommargin");
            put("inner-margin-area", "insidemargin");
            put("outer-margin-area", "outsidemargin");
        }
    };

    /** Relative-from values a relative width or height may keep; others become "margin". */
    public static final Set<String> RELATIVE_DIMENSIONS_MAP = new HashSet<String>(Arrays.asList(
        "margin", "page", "leftmargin", "rightmargin", "insidemargin", "outsidemargin", "topmargin", "bottommargin"));

    /** CSS font weight (100 to 900) to the weight word added to a font family name. */
    public static final HashMap<Integer, String> WRITER_FONT_WEIGHT_MAP = new HashMap<Integer, String>() {
        {
            for (String weight : WriterConstants.WRITER_FONT_WEIGHT_MAP.keySet()) {
                put(Integer.valueOf(weight), WriterConstants.WRITER_FONT_WEIGHT_MAP.get(weight));
            }
        }
    };

    /** Weight name of a watermark font to its CSS weight. */
    public static final HashMap<String, Integer> WATERMARK_NAME_FONT_WEIGHT_MAP = new HashMap<String, Integer>() {
        {
            put("300", 300);
            put("400", 400);
            put("500", 500);
            put("600", 600);
            put("700", 700);
            put("800", 800);
            put("900", 900);
        }
    };

    /** CSS weight of a shape's font (as text) to the weight word. */
    public static final HashMap<String, String> WORD_SHAPE_FONT_WEIGHT_MAP = WriterConstants.WRITER_FONT_WEIGHT_MAP;

    public static class AUTOFIELDS {
        /** Auto field types written as custom document properties. */
        public static final Set<String> CUSTOM_FIELDS = new HashSet<String>(Arrays.asList(
            "autotitle", "autosubject", "autokeywords", "autocomments", "autocategory", "autocompany", "automanager"));
    }

    public static class DOCPROPS {
        /** Auto field type to the document property key it fills, where the key is not the type less "auto". */
        public static final HashMap<String, String> NEW_KEYS = new HashMap<String, String>() {
            {
                put(WriterConstants.AUTOFIELDS.AUTO_AUTHOR, "author");
                put(WriterConstants.AUTOFIELDS.AUTO_DOCUMENT_NAME, "DOCS_NAME");
                put(WriterConstants.AUTOFIELDS.AUTO_DOCUMENT_VERSION, "DOCS_VERSION");
                put(WriterConstants.AUTOFIELDS.AUTO_CREATED_DATE, "createdDate");
                put(WriterConstants.AUTOFIELDS.AUTO_MODIFIED_DATE, "lastModifiedDate");
            }
        };
    }

    public static class SECTION {
        /** Header and footer ids to Writer's header/footer types (0 to 5). */
        public static final HashMap<String, Integer> WRITER_HF_TYPES = new HashMap<String, Integer>() {
            {
                put("header_primary", 1);
                put("header_first", 4);
                put("footer_primary", 3);
                put("footer_first", 5);
                put("header_even", 0);
                put("footer_even", 2);
            }
        };
    }

    public static class SHAPE {
        /** o:hralign of a horizontal rule to Writer's paragraph alignment. */
        public static final HashMap<String, Integer> PARALIGN = WriterConstants.SHAPE.PARA_ALIGN_MAP;
    }

    public static class TEXTBOX {
        public static final Set<String> SUPPORTED_WRAP_TYPES = new HashSet<String>(Arrays.asList(
            WriterConstants.SHAPE.WRAPTYPE.SQUARE, WriterConstants.SHAPE.WRAPTYPE.BEHIND, WriterConstants.SHAPE.WRAPTYPE.FRONT,
            WriterConstants.IMAGE.WRAP_TYPE.BOTTOM));
    }

    public static class FORMFIELDS {
        public static final HashMap<String, String> WORD_FIELD_TYPE = WriterConstants.FORMFIELDS.WORD_FIELD_TYPE;
        public static final List<String> WRITER_SUPPORTED_DATE_FORMATS = WriterConstants.FORMFIELDS.WRITER_SUPPORTED_DATE_FORMATS;
    }

    public static class PAGEBORDERS {
        public static final HashMap<String, JSONObject> IMAGE_COLOR_MAP = WriterConstants.BORDER.PAGE_IMAGE_COLOR_MAP;
    }

    public static class BODY {
        /** Lower-cased Word names of the built-in paragraph styles to Writer's style ids. */
        public static final JSONObject PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING = new JSONObject()
            .put("normal", WriterConstants.STYLE_NAME.NORMAL)
            .put("heading 1", WriterConstants.STYLE_NAME.HEADING_1)
            .put("heading 2", WriterConstants.STYLE_NAME.HEADING_2)
            .put("heading 3", WriterConstants.STYLE_NAME.HEADING_3)
            .put("heading 4", WriterConstants.STYLE_NAME.HEADING_4)
            .put("heading 5", WriterConstants.STYLE_NAME.HEADING_5)
            .put("heading 6", WriterConstants.STYLE_NAME.HEADING_6)
            .put("heading 7", WriterConstants.STYLE_NAME.HEADING_7)
            .put("heading 8", WriterConstants.STYLE_NAME.HEADING_8)
            .put("heading 9", WriterConstants.STYLE_NAME.HEADING_9)
            .put("title", WriterConstants.STYLE_NAME.TITLE)
            .put("subtitle", WriterConstants.STYLE_NAME.SUBTITLE)
            .put("quote", WriterConstants.STYLE_NAME.QUOTE)
            .put("intense quote", WriterConstants.STYLE_NAME.INTENSEQUOTE)
            .put("list paragraph", WriterConstants.STYLE_NAME.LISTPARAGRAPH)
            .put("no spacing", WriterConstants.STYLE_NAME.NOSPACING);

        /** Lower-cased Word names of the built-in character styles to Writer's style ids. */
        public static final JSONObject CHARACTER_STYLE_NAME_LOWER_CASE_MAPPING = new JSONObject()
            .put("default paragraph font", WriterConstants.STYLE_NAME.DEFAULT_PARAGRAPH_FONT)
            .put("subtle emphasis", WriterConstants.STYLE_NAME.SUBTLE_EMPHASIS)
            .put("emphasis", WriterConstants.STYLE_NAME.EMPHASIS)
            .put("intense emphasis", WriterConstants.STYLE_NAME.INTENSE_EMPHASIS)
            .put("strong", WriterConstants.STYLE_NAME.STRONG)
            .put("subtle reference", WriterConstants.STYLE_NAME.SUBTLE_REFERENCE)
            .put("intense reference", WriterConstants.STYLE_NAME.INTENSE_REFERENCE)
            .put("book title", WriterConstants.STYLE_NAME.BOOK_TITLE);

        /** Lower-cased names of the styles linked to the headings, title and subtitle, to Writer's ids. */
        public static final HashMap<String, String> LINKED_HEADING_STYLES = new HashMap<String, String>() {
            {
                put("heading 1", WriterConstants.STYLE_NAME.HEADING_1);
                put("heading 2", WriterConstants.STYLE_NAME.HEADING_2);
                put("heading 3", WriterConstants.STYLE_NAME.HEADING_3);
                put("heading 4", WriterConstants.STYLE_NAME.HEADING_4);
                put("heading 5", WriterConstants.STYLE_NAME.HEADING_5);
                put("heading 6", WriterConstants.STYLE_NAME.HEADING_6);
                put("heading 7", WriterConstants.STYLE_NAME.HEADING_7);
                put("heading 8", WriterConstants.STYLE_NAME.HEADING_8);
                put("heading 9", WriterConstants.STYLE_NAME.HEADING_9);
                put("title", WriterConstants.STYLE_NAME.TITLE);
                put("subtitle", WriterConstants.STYLE_NAME.SUBTITLE);
                put("heading 1 char", WriterConstants.STYLE_NAME.HEADING1_CHAR);
                put("heading 2 char", WriterConstants.STYLE_NAME.HEADING2_CHAR);
                put("heading 3 char", WriterConstants.STYLE_NAME.HEADING3_CHAR);
                put("heading 4 char", WriterConstants.STYLE_NAME.HEADING4_CHAR);
                put("heading 5 char", WriterConstants.STYLE_NAME.HEADING5_CHAR);
                put("heading 6 char", WriterConstants.STYLE_NAME.HEADING6_CHAR);
                put("heading 7 char", WriterConstants.STYLE_NAME.HEADING7_CHAR);
                put("heading 8 char", WriterConstants.STYLE_NAME.HEADING8_CHAR);
                put("heading 9 char", WriterConstants.STYLE_NAME.HEADING9_CHAR);
                put("title char", WriterConstants.STYLE_NAME.TITLE_CHAR);
                put("subtitle char", WriterConstants.STYLE_NAME.SUBTITLE_CHAR);
            }
        };
    }

    public static class HTML_IMPORT {
        /** HTML heading tags to the Word heading style names. */
        public static final HashMap<String, String> HEADING_STYLES = new HashMap<String, String>() {
            {
                for (int i = 1; i <= 6; i++) {
                    put("h" + i, "Heading " + i);
                }
            }
        };
        /** Order of the page margins in the old (comma) and new (semicolon) margin strings. */
        public static final String[] OLD_HTML_MARGINS = { "mt", "mr", "mb", "ml" };
        public static final String[] NEW_HTML_MARGINS = { "mt", "mr", "mb", "ml" };
    }

    /**
     * The mail relay settings. The configuration file is read from the configurations folder; the
     * mail is sent only where it is present.
     */
    public static class DALBEMEX {
        public static final String CONFIG_PATH = System.getenv("configurations_folder") + "dalbemex.properties";
        public static final boolean IS_DALBEMEX_CONFIG_PRESENT = System.getenv("configurations_folder") != null && new File(CONFIG_PATH).isFile();

        public static class PROPERTY {
            public static final String AUTHTOKEN_VALUE = com.zoho.writer.lib.conversion.util.GeneralUtils.getDalbemexProperty("authtoken");
            public static final String MAILAGENT_KEY_VALUE = com.zoho.writer.lib.conversion.util.GeneralUtils.getDalbemexProperty("mailagent_key");
            public static final String DEFAULT_MAIL_FROM_VALUE = com.zoho.writer.lib.conversion.util.GeneralUtils.getDalbemexProperty("default_mail_from");
            public static final String DEFAULT_SENDER_FROM_VALUE = com.zoho.writer.lib.conversion.util.GeneralUtils.getDalbemexProperty("default_sender_from");
            public static final String WRITER_CONVERSION_ALIAS = com.zoho.writer.lib.conversion.util.GeneralUtils.getDalbemexProperty("writer_conversion_alias");
        }
    }
}
