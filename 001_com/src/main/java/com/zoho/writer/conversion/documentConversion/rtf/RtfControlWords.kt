/*
 * Holds, as string constants, the RTF control-word names this converter works with, grouped by
 * scope: document tables and destinations, character, paragraph, table, section, fields, shapes,
 * borders, tabs and annotations. Each value is the keyword as written after the backslash, with no
 * backslash and no numeric parameter, so "\fs24" is named by FONT_SIZE and the 24 is a separate
 * parameter. RTF control words are case-sensitive, so every value, including mixed-case ones such
 * as "trftsWidth" or "clNoWrap", must be kept character for character. The object holds no mutable
 * state and has no methods.
 */
package com.zoho.writer.conversion.documentConversion.rtf

object RtfControlWords {

    // ========== Document-Level Keywords ==========
    const val RTF_VERSION = "rtf1"
    /**
     * "\ansi" declares the ANSI character set; the code page used for hex-escaped bytes such as
     * "\'e9" comes from ANSI_CODEPAGE, whose parameter is a Windows code page number like 1252.
     */
    const val ANSI = "ansi"
    const val ANSI_CODEPAGE = "ansicpg"
    /**
     * "\binN" says N raw bytes follow directly in the stream; they are not hex text, so they have
     * to be skipped or copied by count rather than tokenised, or braces and backslashes inside the
     * data would be misread.
     */
    const val BINARY = "bin"
    const val OBJECT = "object"
    /**
     * The parameter of "\deffN" is an index into the font table, naming the font used when no FONT
     * word is in effect.
     */
    const val DEFAULT_FONT = "deff"
    const val FONT_TABLE = "fonttbl"
    /**
     * In the color table each entry ends with a semicolon and the first entry is usually empty, so
     * index 0 means automatic color and "\cf1" refers to the first explicit "\redR\greenG\blueB;"
     * entry.
     */
    const val COLOR_TABLE = "colortbl"
    const val STYLESHEET = "stylesheet"
    const val LIST_TABLE = "listtable"
    const val LIST_OVERRIDE_TABLE = "listoverridetable"
    const val LIST_WORD = "list"
    const val LIST_LEVEL_GROUP = "listlevel"
    const val LIST_OVERRIDE = "listoverride"
    const val LIST_PICTURE = "listpicture"
    const val LIST_ID = "listid"
    /**
     * "\levelnfcN" picks the number format of one list level, for example 0 for arabic digits, 4
     * for lowercase letters and 23 for a bullet.
     */
    const val LEVEL_NFC = "levelnfc"
    const val LEVEL_START_AT = "levelstartat"
    /**
     * The level text group starts with a character giving its length, followed by literal
     * characters and placeholders for level numbers; LEVEL_NUMBERS lists the positions of those
     * placeholders.
     */
    const val LEVEL_TEXT = "leveltext"
    const val LEVEL_NUMBERS = "levelnumbers"
    const val LEVEL_JC = "leveljc"
    const val LEVEL_PICTURE = "levelpicture"
    const val LEVEL_LIST_TAB = "jclisttab"
    /**
     * "\lsN" links a paragraph to the list override with the same number, and "\ilvlN" gives the
     * zero-based level within that list, so "\ls2\ilvl1" is the second level of override 2.
     */
    const val LIST_APPLY = "ls"
    const val LIST_ITEM_LEVEL = "ilvl"
    const val LIST_OVERRIDE_COUNT = "listoverridecount"
    const val PICT = "pict"
    const val SHAPE_PICT = "shppict"
    /**
     * A picture can be stored twice: SHAPE_PICT wraps the preferred form and NON_SHAPE_PICT a
     * fallback copy for readers without shape support, so reading both would duplicate the image.
     */
    const val NON_SHAPE_PICT = "nonshppict"
    const val DEFAULT_SHAPE = "defshp"
    const val PIC_PROP = "picprop"
    const val SHAPE_LID = "shplid"
    const val THEME_DATA = "themedata"
    const val FOOTNOTE = "footnote"
    /**
     * "\ftnalt" inside a footnote group marks it as an endnote, so the one FOOTNOTE destination
     * carries both kinds.
     */
    const val FOOTNOTE_ALT = "ftnalt"

    // Footnote auto-numbering control word
    const val AUTO_NUMBER_GLYPH = "chftn"

    // Footnote/endnote number format controls:
    // Represent the running footnote/endnote number using Arabic, alphabetic, roman numeral, or symbol notation.
    // ftnnar — footnote numbers as arabic numerals (1, 2, 3)
    const val FOOTNOTE_NUM_ARABIC = "ftnnar"
    // ftnnalc — footnote numbers as lowercase letters (a, b, c)
    const val FOOTNOTE_NUM_ALPHA_LOWER = "ftnnalc"
    // ftnnauc — footnote numbers as uppercase letters (A, B, C)
    const val FOOTNOTE_NUM_ALPHA_UPPER = "ftnnauc"
    // ftnnrlc — footnote numbers as lowercase roman numerals (i, ii, iii)
    const val FOOTNOTE_NUM_ROMAN_LOWER = "ftnnrlc"
    // ftnnruc — footnote numbers as uppercase roman numerals (I, II, III)
    const val FOOTNOTE_NUM_ROMAN_UPPER = "ftnnruc"
    // ftnnchi — footnote numbers as Chicago Manual symbols
    const val FOOTNOTE_NUM_CHICAGO = "ftnnchi"
    /**
     * The endnote format words mirror the footnote ones above with an "a" prefix, each with the
     * same meaning as its footnote twin.
     */
    const val ENDNOTE_NUM_ARABIC = "aftnnar"
    const val ENDNOTE_NUM_ALPHA_LOWER = "aftnnalc"
    const val ENDNOTE_NUM_ALPHA_UPPER = "aftnnauc"
    const val ENDNOTE_NUM_ROMAN_LOWER = "aftnnrlc"
    const val ENDNOTE_NUM_ROMAN_UPPER = "aftnnruc"
    const val ENDNOTE_NUM_CHICAGO = "aftnnchi"

    // Footnote starting number and restart behavior.
    // These control where footnote numbering starts and when it resets.
    const val FOOTNOTE_START = "ftnstart"
    /**
     * Takes the first note number as its parameter, for example "\aftnstart1".
     */
    const val ENDNOTE_START = "aftnstart"
    // ftnrstpg — restart footnote numbering on each page
    const val FOOTNOTE_RESTART_PAGE = "ftnrstpg"
    // ftnrestart — restart footnote numbering on each section
    const val FOOTNOTE_RESTART_SECTION = "ftnrestart"
    // ftnrstcont — footnote numbering continues document-wide (no restart)
    const val FOOTNOTE_RESTART_CONTINUOUS = "ftnrstcont"
    const val ENDNOTE_RESTART_SECTION = "aftnrestart"
    const val ENDNOTE_RESTART_CONTINUOUS = "aftnrstcont"
    /**
     * The blip words name the encoding of the hex picture data that follows in the PICT group;
     * BLIP_WMF carries a parameter, as in "\wmetafile8", where the number is the metafile mapping
     * mode.
     */
    const val BLIP_PNG = "pngblip"
    const val BLIP_JPEG = "jpegblip"
    const val BLIP_EMF = "emfblip"
    const val BLIP_WMF = "wmetafile"
    const val BLIP_DIB = "dibitmap"
    const val BLIP_WBITMAP = "wbitmap"
    const val PIC_WIDTH = "picw"
    const val PIC_HEIGHT = "pich"
    /**
     * Goal sizes are the intended display size in twips (1440 per inch), while PIC_WIDTH and
     * PIC_HEIGHT describe the source image; "\picwgoal2880" is a picture 2 inches wide before
     * scaling.
     */
    const val PIC_WIDTH_GOAL = "picwgoal"
    const val PIC_HEIGHT_GOAL = "pichgoal"
    /**
     * Scale is a percentage of the goal size, so "\picscalex50" with "\picwgoal2880" shows a width
     * of 1440 twips, one inch.
     */
    const val PIC_SCALE_X = "picscalex"
    const val PIC_SCALE_Y = "picscaley"
    /**
     * Crop values are in twips and may be negative, which adds space around the image instead of
     * removing it.
     */
    const val PIC_CROP_LEFT = "piccropl"
    const val PIC_CROP_TOP = "piccropt"
    const val PIC_CROP_RIGHT = "piccropr"
    const val PIC_CROP_BOTTOM = "piccropb"
    const val HEADER = "header"
    /**
     * First-page headers and footers apply only when TITLE_PAGE is set, and the left and right
     * variants only when FACING_PAGES is set; otherwise the plain HEADER and FOOTER apply.
     */
    const val HEADER_FIRST = "headerf"
    const val HEADER_LEFT = "headerl"
    const val HEADER_RIGHT = "headerr"
    const val FOOTER = "footer"
    const val FOOTER_FIRST = "footerf"
    const val FOOTER_LEFT = "footerl"
    const val FOOTER_RIGHT = "footerr"
    /**
     * "\sN", "\csN" and "\tsN" carry a style index; inside the stylesheet they define that style,
     * in body text they apply it.
     */
    const val STYLE_PARAGRAPH = "s"
    const val STYLE_CHARACTER = "cs"
    const val STYLE_TABLE = "ts"
    /**
     * "\sbasedonN" and "\snextN" refer to other style indexes in the same stylesheet, so styles
     * form chains that are resolved by index.
     */
    const val STYLE_BASED_ON = "sbasedon"
    const val STYLE_NEXT = "snext"
    const val STYLE_LINK = "slink"
    const val STYLE_QUICK_FORMAT = "sqformat"
    const val STYLE_SEMI_HIDDEN = "ssemihidden"
    const val STYLE_PRIORITY = "spriority"
    const val TABLE_STYLE_LINK = "yts"

    // ========== Character-Level Keywords ==========
    const val UNICODE = "u"
    const val UNICODE_SKIP = "uc"
    const val TAB = "tab"
    const val LINE_BREAK = "line"
    const val PAGE_BREAK = "page"
    const val COLUMN_BREAK = "column"
    /**
     * Toggle words such as "\b" and "\i" switch the property on with no parameter or a nonzero one
     * and off with 0, so "\b0" ends bold.
     */
    const val BOLD = "b"
    const val ITALIC = "i"
    const val UNDERLINE = "ul"
    const val UNDERLINE_NONE = "ulnone"
    // single dash
    const val UNDERLINE_DASH = "uldash"
    const val UNDERLINE_LONG_DASH = "ulldash"
    const val UNDERLINE_DOT_DASH = "uldashd"
    const val UNDERLINE_DOUBLE = "uldb"
    // dotted
    const val UNDERLINE_DOT = "uld"
    const val UNDERLINE_THICK = "ulth"
    const val UNDERLINE_WAVE = "ulwave"
    const val UNDERLINE_WORDS = "ulw"
    // underline color
    const val UNDERLINE_COLOR = "ulc"
    const val STRIKETHROUGH = "strike"
    const val DOUBLE_STRIKETHROUGH = "striked"
    /**
     * "\fN" takes a font table index, not a size.
     */
    const val FONT = "f"
    /**
     * These mark the following characters as high-ANSI, low-ANSI or double-byte text, which
     * decides whether FONT or the associated FONT_ALT governs them.
     */
    const val FONT_HI = "hich"
    const val FONT_LO = "loch"
    const val FONT_DB = "dbch"
    const val FONT_ALT = "af"
    /**
     * Font size is in half-points, so "\fs24" is 12 points; FONT_SIZE_CS uses the same unit for
     * complex-script text.
     */
    const val FONT_SIZE = "fs"
    /**
     * "\cfN" indexes the color table, with "\cf0" meaning automatic color.
     */
    const val COLOR_FG = "cf"
    /**
     * "\highlightN" also takes a color table index, with 0 meaning no highlight.
     */
    const val HIGHLIGHT = "highlight"
    // char background color
    const val CHAR_BG_COLOR = "chcbpat"
    const val CHAR_FG_COLOR = "chcfpat"
    const val CHAR_SHADING = "chshdng"
    const val SUPERSCRIPT = "super"
    const val SUBSCRIPT = "sub"
    const val SMALL_CAPS = "scaps"
    const val ALL_CAPS = "caps"
    const val HIDDEN = "v"
    const val EMBOSS = "embo"
    const val ENGRAVE = "impr"
    const val OUTLINE = "outl"
    const val SHADOW = "shad"
    // character spacing
    const val CHAR_SPACING = "expnd"
    // TWIPS variant
    const val CHAR_SPACING_TW = "expndtw"
    /**
     * "\kerningN" gives the smallest font size, in half-points, at which kerning applies; 0
     * switches kerning off.
     */
    const val KERNING = "kerning"
    const val POSITION = "up"
    const val POSITION_DOWN = "dn"
    // character scale width percent
    const val SCALE_WIDTH = "charscalex"
    /**
     * The "a" words set associated properties for complex-script or right-to-left text; RTL_CHAR
     * and LTR_CHAR choose which set governs the following run.
     */
    const val BOLD_CS = "ab"
    const val ITALIC_CS = "ai"
    const val FONT_SIZE_CS = "afs"
    const val RTL_CHAR = "rtlch"
    const val LTR_CHAR = "ltrch"
    /**
     * Language parameters are Windows locale identifiers, for example 1033 for U.S. English.
     */
    const val LANG = "lang"
    const val LANG_FE = "langfe"
    const val LANG_NP = "langnp"
    const val LANG_CS = "alang"

    // ========== Paragraph-Level Keywords ==========
    const val PARAGRAPH = "par"
    const val SECTION = "sect"
    /**
     * "\pard" resets paragraph properties to their defaults and "\plain" resets character
     * properties, so formatting seen before these words must not carry over past them.
     */
    const val PARA_DEFAULTS = "pard"
    const val PLAIN = "plain"
    const val ALIGN_LEFT = "ql"
    const val ALIGN_RIGHT = "qr"
    const val ALIGN_CENTER = "qc"
    const val ALIGN_JUSTIFY = "qj"
    const val RTL_PAR = "rtlpar"
    const val PAGE_BREAK_BEFORE = "pagebb"
    /**
     * Spacing and indents are in twips; INDENT_FIRST is relative to the left indent and may be
     * negative, so "\li720\fi-360" gives a hanging first line starting at 360 twips.
     */
    const val SPACE_BEFORE = "sb"
    const val SPACE_AFTER = "sa"
    const val INDENT_FIRST = "fi"
    const val INDENT_LEFT = "li"
    const val INDENT_RIGHT = "ri"
    /**
     * The sign of "\slN" chooses the rule: positive is at least, negative is exact; with
     * "\slmult1" the value is a multiple of single spacing where 240 is one line, so
     * "\sl360\slmult1" is 1.5 lines.
     */
    const val LINE_SPACE = "sl"
    const val LINE_SPACE_MULT = "slmult"
    const val TITLE_PAGE = "titlepg"
    const val FACING_PAGES = "facingp"
    const val KEEP_LINES = "keep"
    const val KEEP_NEXT = "keepn"
    const val WIDOW_CONTROL = "widctlpar"
    const val NO_WIDOW_CONTROL = "nowidctlpar"
    const val HYPHENATE_PARA = "hyphpar"
    /**
     * Outline level is zero-based, so "\outlinelevel0" is a first-level heading.
     */
    const val OUTLINE_LEVEL = "outlinelevel"
    const val DROP_CAP_LINES = "dropcapli"
    /**
     * "\dropcapt1" places the drop cap in the text and 2 in the margin; DROP_CAP_LINES gives its
     * height in lines.
     */
    const val DROP_CAP_TYPE = "dropcapt"
    const val REV_TABLE = "revtbl"
    const val REVISED = "revised"
    /**
     * Author parameters index into the revision table group named by REV_TABLE, and REV_DTTM packs
     * date and time into one integer.
     */
    const val REV_AUTHOR = "revauth"
    const val REV_DTTM = "revdttm"
    const val DELETED = "deleted"
    const val REV_AUTHOR_DEL = "revauthdel"
    const val REV_DTTM_DEL = "revdttmdel"

    // ========== Table Keywords ==========
    const val TABLE_ROW_DEF = "trowd"
    /**
     * "\intbl" marks a paragraph as inside a table; the cell ends at TABLE_CELL_END and the row at
     * TABLE_ROW_END, with row properties taken from the last TABLE_ROW_DEF.
     */
    const val TABLE_IN_TABLE = "intbl"
    const val TABLE_CELL_END = "cell"
    const val TABLE_ROW_END = "row"
    /**
     * "\cellxN" gives each cell's right edge in twips from the left, not its width, so
     * "\cellx2880\cellx5760" defines two cells 2880 twips wide each; widths are differences of
     * consecutive values.
     */
    const val TABLE_CELL_RIGHT = "cellx"
    const val TABLE_NESTED = "nesttbl"
    const val TABLE_NESTED_CELL = "nestcell"
    const val TABLE_NESTED_ROW = "nestrow"
    const val TABLE_ROW_ALIGN_LEFT = "trql"
    const val TABLE_ROW_ALIGN_CENTER = "trqc"
    const val TABLE_ROW_ALIGN_RIGHT = "trqr"
    const val TABLE_ROW_LEFT = "trleft"
    const val TABLE_INDENT = "tblind"
    const val TABLE_INDENT_TYPE = "tblindtype"
    /**
     * The sign of the row height matters: positive is at least that many twips, negative is exact,
     * 0 is automatic.
     */
    const val TABLE_ROW_HEIGHT = "trrh"
    const val TABLE_ROW_HEADER = "trhdr"
    const val TABLE_ROW_KEEP = "trkeep"
    const val TABLE_ROW_RTL = "taprtl"
    /**
     * "\trgaphN" is half the space between cells, in twips.
     */
    const val TABLE_ROW_GAP_HALF = "trgaph"
    const val TABLE_ROW_AUTOFIT = "trautofit"
    /**
     * The fts words give the unit of the matching width value: 0 none, 1 auto, 2 fiftieths of a
     * percent, 3 twips, so "\trftsWidth2\trwWidth2500" is 50% width.
     */
    const val TABLE_ROW_FTS_WIDTH = "trftsWidth"
    const val TABLE_ROW_W_WIDTH = "trwWidth"
    const val TABLE_ROW_PAD_LEFT = "trpaddl"
    const val TABLE_ROW_PAD_RIGHT = "trpaddr"
    const val TABLE_ROW_PAD_TOP = "trpaddt"
    const val TABLE_ROW_PAD_BOTTOM = "trpaddb"
    /**
     * The padding-unit words play the same role for the row padding values above, with 3 meaning
     * twips.
     */
    const val TABLE_ROW_PAD_FL = "trpaddfl"
    const val TABLE_ROW_PAD_FR = "trpaddfr"
    const val TABLE_ROW_PAD_FT = "trpaddft"
    const val TABLE_ROW_PAD_FB = "trpaddfb"
    const val TABLE_BORDER_TOP = "trbrdrt"
    const val TABLE_BORDER_BOTTOM = "trbrdrb"
    const val TABLE_BORDER_LEFT = "trbrdrl"
    const val TABLE_BORDER_RIGHT = "trbrdrr"
    const val TABLE_BORDER_INSIDE_H = "trbrdrh"
    const val TABLE_BORDER_INSIDE_V = "trbrdrv"
    /**
     * A vertically merged block starts with CELL_VMERGE_FIRST and each cell below that joins it
     * carries CELL_VMERGE_REST; the horizontal pair works the same way across a row.
     */
    const val CELL_VMERGE_FIRST = "clvmgf"
    const val CELL_VMERGE_REST = "clvmrg"
    const val CELL_HMERGE_FIRST = "clmgf"
    const val CELL_HMERGE_REST = "clmrg"
    const val CELL_WIDTH = "clwWidth"
    const val CELL_FTS_WIDTH = "clftsWidth"
    const val CELL_VALIGN_TOP = "clvertalt"
    const val CELL_VALIGN_CENTER = "clvertalc"
    const val CELL_VALIGN_BOTTOM = "clvertalb"
    const val CELL_BG_COLOR = "clcbpat"
    const val CELL_BG_COLOR_RAW = "clcbpatraw"
    const val CELL_PAD_LEFT = "clpadl"
    const val CELL_PAD_RIGHT = "clpadr"
    const val CELL_PAD_TOP = "clpadt"
    const val CELL_PAD_BOTTOM = "clpadb"
    const val CELL_PAD_FL = "clpadfl"
    const val CELL_PAD_FR = "clpadfr"
    const val CELL_PAD_FT = "clpadft"
    const val CELL_PAD_FB = "clpadfb"
    const val CELL_TEXT_DIR_BIDI_RL = "cltxtbrl"
    const val CELL_TEXT_DIR_LR = "cltxlrtb"
    const val CELL_TEXT_DIR_TB_RL = "cltxbtlr"
    const val CELL_NO_WRAP = "clNoWrap"
    const val CELL_FIT_TEXT = "clFitText"
    const val CELL_BORDER_TOP = "clbrdrt"
    const val CELL_BORDER_BOTTOM = "clbrdrb"
    const val CELL_BORDER_LEFT = "clbrdrl"
    const val CELL_BORDER_RIGHT = "clbrdrr"

    // ========== Section-Level Keywords ==========
    const val SECTION_DEFAULTS = "sectd"
    /**
     * Section page sizes and margins override the document-wide ones for one section; all are
     * twips, so "\pgwsxn12240" is 8.5 inches.
     */
    const val PAGE_WIDTH_SXN = "pgwsxn"
    const val PAGE_HEIGHT_SXN = "pghsxn"
    const val MARGIN_LEFT_SXN = "marglsxn"
    const val MARGIN_RIGHT_SXN = "margrsxn"
    const val MARGIN_TOP_SXN = "margtsxn"
    const val MARGIN_BOTTOM_SXN = "margbsxn"
    const val SECTION_BREAK_PAGE = "sbkpage"
    const val SECTION_BREAK_COL = "sbkcol"
    const val SECTION_BREAK_NONE = "sbknone"
    /**
     * "\colsN" is the number of text columns and COLUMNS_SPACE the gap between them in twips.
     */
    const val COLUMNS_COUNT = "cols"
    const val COLUMNS_SPACE = "colsx"
    const val COLUMN_LINE_BETWEEN = "linebetcol"
    const val PAGE_WIDTH_DOC = "paperw"
    const val PAGE_HEIGHT_DOC = "paperh"
    const val MARGIN_LEFT_DOC = "margl"
    const val MARGIN_RIGHT_DOC = "margr"
    const val MARGIN_TOP_DOC = "margt"
    const val MARGIN_BOTTOM_DOC = "margb"
    const val GUTTER_DOC = "gutter"
    const val GUTTER_SXN = "guttersxn"
    const val RTL_GUTTER = "rtlgutter"
    const val LANDSCAPE_SXN = "lndscpsxn"
    // document-level landscape
    const val LANDSCAPE_DOC = "landscape"
    // header's distance from page top edge
    const val HEADER_DISTANCE = "headery"
    // footer's distance from page bottom edge
    const val FOOTER_DISTANCE = "footery"
    // vertical alignment of text on the page (section-level)
    const val SECTION_VALIGN_TOP = "vertalt"
    const val SECTION_VALIGN_CENTER = "vertalc"
    const val SECTION_VALIGN_BOTH = "vertalj"
    const val SECTION_VALIGN_BOTTOM = "vertalb"
    // line numbering
    const val LINE_NUMBERING = "linemod"
    // form section protection (restricts editing to form fields)
    const val FORM_PROTECTION = "formprot"
    // page number starting numeral
    const val PAGE_NUMBER_START = "pgnstarts"
    // page number decimal format
    const val PAGE_NUMBER_DECIMAL = "pgndec"
    // page number upper-case roman numerals
    const val PAGE_NUMBER_UCROMAN = "pgnucrm"
    // page number lower-case roman numerals
    const val PAGE_NUMBER_LCROMAN = "pgnlcrm"
    // page number upper-case alphabet letters
    const val PAGE_NUMBER_UCLTR = "pgnucltr"
    // page number lower-case alphabet letters
    const val PAGE_NUMBER_LCLTR = "pgnlcltr"
    // page borders
    const val PAGE_BORDER_TOP = "pgbrdrt"
    const val PAGE_BORDER_BOTTOM = "pgbrdrb"
    const val PAGE_BORDER_LEFT = "pgbrdrl"
    const val PAGE_BORDER_RIGHT = "pgbrdrr"
    const val PAGE_BORDER_HEADER = "pgbrdrhead"
    const val PAGE_BORDER_FOOTER = "pgbrdrfoot"

    // ========== Field & Bookmark Keywords ==========
    const val FIELD = "field"
    /**
     * A field group holds the instruction in FIELD_INST and the last computed result in
     * FIELD_RESULT, which is what shows when the field is not evaluated.
     */
    const val FIELD_INST = "fldinst"
    const val FIELD_RESULT = "fldrslt"
    const val FIELD_LOCK = "fldlock"
    const val FORM_FIELD = "formfield"
    /**
     * "\fftypeN" chooses the form field kind: 0 text input, 1 check box, 2 drop-down list.
     */
    const val FF_TYPE = "fftype"
    const val FF_RESULT = "ffres"
    const val FF_DEFAULT_RESULT = "ffdefres"
    const val FF_NAME = "ffname"
    const val FF_DEFAULT_TEXT = "ffdeftext"
    // form field list entry
    const val FF_LIST_ENTRY = "ffl"
    /**
     * Bookmark start and end each carry the bookmark name as group text, so a range is formed by
     * matching names.
     */
    const val BOOKMARK_START = "bkmkstart"
    const val BOOKMARK_END = "bkmkend"
    const val PAGE_BACKGROUND = "background"

    // ========== Shape Keywords ==========
    const val SHAPE = "shp"
    /**
     * SHAPE_INST holds the shape's properties and SHAPE_RESULT a fallback rendering for readers
     * that ignore shapes.
     */
    const val SHAPE_INST = "shpinst"
    const val SHAPE_RESULT = "shprslt"
    const val SHAPE_TXT = "shptxt"
    /**
     * Each property is a group "{\sp{\sn name}{\sv value}}", so name and value are read as a pair.
     */
    const val SHAPE_PROP = "sp"
    const val SHAPE_PROP_NAME = "sn"
    const val SHAPE_PROP_VALUE = "sv"
    /**
     * Shape bounds are in twips, measured from the anchor chosen by the POS_H and POS_V words.
     */
    const val SHAPE_LEFT = "shpleft"
    const val SHAPE_TOP = "shptop"
    const val SHAPE_RIGHT = "shpright"
    const val SHAPE_BOTTOM = "shpbottom"
    /**
     * "\shpwrN" selects the wrap mode (1 top and bottom, 2 around, 3 none, 4 tight, 5 through) and
     * SHAPE_WRAP_SIDE which side text wraps on.
     */
    const val SHAPE_WRAP = "shpwr"
    const val SHAPE_WRAP_SIDE = "shpwrk"
    // shape wraps behind text
    const val SHAPE_BELOW_TEXT = "shpfblwtxt"
    const val SHAPE_HEADER = "shpfhdr"
    // shape z-order
    const val SHAPE_Z_ORDER = "shpz"
    const val SHAPE_POS_H_PAGE = "shpbxpage"
    const val SHAPE_POS_H_MARGIN = "shpbxmargin"
    const val SHAPE_POS_H_COLUMN = "shpbxcolumn"
    const val SHAPE_POS_H_IGNORE = "shpbxignore"
    const val SHAPE_POS_V_PAGE = "shpbypage"
    const val SHAPE_POS_V_MARGIN = "shpbymargin"
    // shape Y relative to paragraph
    const val SHAPE_POS_V_PARA = "shpbypara"
    const val SHAPE_POS_V_IGNORE = "shpbyignore"

    // border and shading controls
    const val PARA_BORDER_TOP = "brdrt"
    const val PARA_BORDER_BOTTOM = "brdrb"
    const val PARA_BORDER_LEFT = "brdrl"
    const val PARA_BORDER_RIGHT = "brdrr"
    const val PARA_BORDER_BOX = "box"
    /**
     * A border side word starts a border definition; the style, width and color words after it
     * apply to that side until the next side word.
     */
    const val BORDER_SINGLE = "brdrs"
    // thick border
    const val BORDER_THICK = "brdrth"
    // hairline border
    const val BORDER_HAIR = "brdrhair"
    // double border
    const val BORDER_DOUBLE = "brdrdb"
    // dotted border
    const val BORDER_DOTTED = "brdrdot"
    // dashed border
    const val BORDER_DASHED = "brdrdash"
    // small dashed border
    const val BORDER_DASHED_SM = "brdrdashsm"
    const val BORDER_DOT_DASH = "brdrdashd"
    // dot-dot-dash border
    const val BORDER_DOT_DOT_DASH = "brdrdashdd"
    // dash-dot stroked
    const val BORDER_DASH_STR = "brdrdashdotstr"
    const val BORDER_TRIPLE = "brdrtriple"
    const val BORDER_WAVE = "brdrwavy"
    const val BORDER_DOUBLE_WAVE = "brdrwavydb"
    const val BORDER_OUTSET = "brdroutset"
    const val BORDER_INSET = "brdrinset"
    const val BORDER_EMBOSS = "brdremboss"
    const val BORDER_ENGRAVE = "brdrengrave"
    const val BORDER_NONE = "brdrnone"
    const val BORDER_TABLE = "brdrtbl"
    /**
     * Border width is in twips; BORDER_SPACE gives the gap between border and text, also in twips.
     */
    const val BORDER_WIDTH = "brdrw"
    const val BORDER_COLOR = "brdrcf"
    const val BORDER_SPACE = "brsp"
    /**
     * "\shadingN" is in hundredths of a percent, so 5000 is 50% shading.
     */
    const val PARA_SHADING = "shading"
    // paragraph shading background color
    const val PARA_BG_COLOR = "cbpat"
    // paragraph shading foreground color
    const val PARA_FG_COLOR = "cfpat"

    const val TAB_ALIGN_RIGHT = "tqr"
    const val TAB_ALIGN_CENTER = "tqc"
    const val TAB_ALIGN_DECIMAL = "tqdec"
    // tab bar alignment
    const val TAB_ALIGN_BAR = "tb"
    const val TAB_LEADER_DOT = "tldot"
    const val TAB_LEADER_HYPH = "tlhyph"
    const val TAB_LEADER_UNDER = "tlul"
    // heavy/thick leader characters
    const val TAB_LEADER_HEAVY = "tlth"
    // middle dot leader
    const val TAB_LEADER_MDOT = "tlmdot"
    // equals sign leader
    const val TAB_LEADER_EQ = "tleq"
    /**
     * Each "\txN" sets a tab stop at N twips and takes the alignment and leader words read before
     * it; left alignment is the default and has no word here.
     */
    const val TAB_POSITION = "tx"

    // ========== Annotation (Comment) Keywords ==========
    // RTF container for a comment (annotation)
    const val ANNOTATION = "annotation"
    // annotation reference start
    const val ANNOTATION_REF_START = "atrfstart"
    const val ANNOTATION_REF_END = "atrfend"
    /**
     * ANNOTATION_ID gives the author's initials and ANNOTATION_AUTHOR the full name;
     * ANNOTATION_REF_NUM ties the comment to the range marked by the reference start and end
     * words.
     */
    const val ANNOTATION_ID = "atnid"
    const val ANNOTATION_AUTHOR = "atnauthor"
    const val ANNOTATION_REF_NUM = "atnref"
    const val ANNOTATION_DATE = "atndate"
    const val ANNOTATION_TIME = "atntime"
    // chatn — auto-numbered annotation (comment) reference in body text
    const val CHATN = "chatn"
}
