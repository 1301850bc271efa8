/*
 * Holds the fixed strings and numbers the ODT importer matches against: namespace URIs, package
 * entry paths, element and attribute local names, style family values, settings keys and fallback
 * page sizes. Every value is a const val, so Kotlin inlines it at each use and there is no shared
 * state or call order to respect. Element and attribute names are bare local names with no prefix;
 * the namespace they belong to lives separately in Namespace. Several constants under different
 * names carry the same string.
 */
package com.zoho.writer.conversion.odtImport

/**
 * Compile-time constants for the ODT import module.
 *
 * Organised into nested objects by category.
 */
object OdtConstants {

    /**
     * In XML the URI identifies a namespace, not the prefix, because a document may bind any
     * prefix to it, so names should be compared against these URIs.
     */
    object Namespace {
        const val OFFICE     = "urn:oasis:names:tc:opendocument:xmlns:office:1.0"
        const val STYLE      = "urn:oasis:names:tc:opendocument:xmlns:style:1.0"
        const val TEXT        = "urn:oasis:names:tc:opendocument:xmlns:text:1.0"
        const val TABLE      = "urn:oasis:names:tc:opendocument:xmlns:table:1.0"
        const val DRAW       = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0"
        /**
         * The xsl-fo-compatible and svg-compatible URIs carry ODF attributes borrowed from XSL-FO
         * and SVG, such as the margin, padding, color, width and height names in Attribute; they
         * are not the W3C XSL or SVG URIs.
         */
        const val FO         = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0"
        /**
         * XLINK is the W3C XLink URI itself; link and image targets read through Attribute.HREF
         * belong to it.
         */
        const val XLINK      = "http://www.w3.org/1999/xlink"
        const val SVG        = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0"
        const val META       = "urn:oasis:names:tc:opendocument:xmlns:meta:1.0"
        const val DC         = "http://purl.org/dc/elements/1.1/"
        const val NUMBER     = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0"
        const val MANIFEST   = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0"
        /**
         * LO_EXT is an experimental extension namespace outside the standard ODF URIs listed
         * above.
         */
        const val LO_EXT     = "urn:org:documentfoundation:names:experimental:office:xmlns:loext:1.0"
    }

    /**
     * Entry names inside the ODT zip package, relative to its root; META-INF/manifest.xml lists
     * the package entries with their media types.
     */
    object FilePath {
        const val CONTENT_XML    = "content.xml"
        const val STYLES_XML     = "styles.xml"
        const val META_XML       = "meta.xml"
        const val SETTINGS_XML   = "settings.xml"
        const val MANIFEST_XML   = "META-INF/manifest.xml"
        /**
         * Both directory names end in '/', so an entry such as 'Pictures/img1.png' matches
         * startsWith(PICTURES_DIR), and dropping PICTURES_DIR.length (9) characters leaves
         * 'img1.png'.
         */
        const val PICTURES_DIR   = "Pictures/"
        const val MEDIA_DIR      = "media/"
    }

    /**
     * Local names only, so a match also needs the namespace: 'p' and 'h' are paragraphs only in
     * the text namespace, and TEXT_BODY 'text' is the office:text body, not the text namespace of
     * the same name.
     */
    object Element {
        // Document structure
        const val DOCUMENT_CONTENT  = "document-content"
        /**
         * content.xml has document-content as its root and styles.xml has document-styles.
         */
        const val DOCUMENT_STYLES   = "document-styles"
        const val BODY              = "body"
        const val TEXT_BODY         = "text"

        // Sections (containers)
        const val AUTOMATIC_STYLES  = "automatic-styles"
        /**
         * automatic-styles can appear in both content.xml and styles.xml, while master-styles,
         * holding master pages with their headers and footers, belongs to styles.xml.
         */
        const val MASTER_STYLES     = "master-styles"
        const val FONT_FACE_DECLS   = "font-face-decls"
        const val SCRIPTS           = "scripts"

        // Text content elements
        const val PARAGRAPH         = "p"
        /**
         * A heading's level comes from Attribute.OUTLINE_LEVEL on the element;
         * Attribute.DEFAULT_OUTLINE_LEVEL is the counterpart on a paragraph style.
         */
        const val HEADING           = "h"
        const val SPAN              = "span"
        const val TAB               = "tab"
        const val LINE_BREAK        = "line-break"
        const val SOFT_PAGE_BREAK   = "soft-page-break"
        /**
         * 's' stands for a run of spaces whose count is Attribute.C, so <text:s text:c="3"/> means
         * three spaces and a missing c means one.
         */
        const val SPACE             = "s"
        const val LIST              = "list"
        const val LIST_ITEM         = "list-item"
        /**
         * A list-header sits in a list like a list-item but carries no number or bullet.
         */
        const val LIST_HEADER       = "list-header"
        const val NOTE              = "note"
        const val NOTE_BODY         = "note-body"
        /**
         * A note holds a note-citation, the visible mark, and a note-body with the note text;
         * Attribute.NOTE_CLASS tells a footnote from an endnote.
         */
        const val NOTE_CITATION     = "note-citation"
        const val BOOKMARK          = "bookmark"
        /**
         * A point bookmark is a single 'bookmark' element; a range is a bookmark-start and
         * bookmark-end pair sharing the same Attribute.NAME.
         */
        const val BOOKMARK_START    = "bookmark-start"
        const val BOOKMARK_END      = "bookmark-end"
        const val ANNOTATION        = "annotation"
        /**
         * An annotation covering a range is closed by an annotation-end whose Attribute.NAME
         * matches the annotation's name.
         */
        const val ANNOTATION_END    = "annotation-end"
        const val SECTION           = "section"
        const val CHANGE            = "change"
        /**
         * change, change-start and change-end point by Attribute.CHANGE_ID to a changed-region
         * inside tracked-changes, which holds the author and date.
         */
        const val CHANGE_START      = "change-start"
        const val CHANGE_END        = "change-end"
        const val TRACKED_CHANGES   = "tracked-changes"
        const val CHANGED_REGION    = "changed-region"
        const val TABLE_OF_CONTENT  = "table-of-content"
        /**
         * A table-of-content pairs a table-of-content-source, which says how to build it, with an
         * index-body holding the rendered entries under an index-title.
         */
        const val TOC_SOURCE        = "table-of-content-source"
        const val INDEX_BODY        = "index-body"
        const val INDEX_TITLE       = "index-title"
        const val CHAPTER           = "chapter"

        // Field / inline
        const val TITLE             = "title"
        const val SUBJECT           = "subject"
        const val DATE              = "date"
        const val TIME              = "time"
        const val FILE_NAME         = "file-name"
        const val DATABASE_DISPLAY  = "database-display"
        /**
         * Text fields such as page-number or date hold their last computed value as element
         * content.
         */
        const val PAGE_NUMBER       = "page-number"
        const val PAGE_COUNT        = "page-count"
        const val AUTHOR_NAME       = "author-name"
        /**
         * Element.CREATOR and Attribute.CREATOR share the string 'creator', as do Element.DATE and
         * Attribute.DATE; which is meant depends on whether it was read as an element or an
         * attribute, and in which namespace.
         */
        const val CREATOR           = "creator"
        const val INITIAL_CREATOR   = "initial-creator"
        const val CREATION_DATE     = "creation-date"
        const val CREATION_TIME     = "creation-time"
        const val MODIFICATION_DATE = "modification-date"
        const val MODIFICATION_TIME = "modification-time"
        /**
         * 'a' is a hyperlink span; its target is Attribute.HREF in the XLINK namespace.
         */
        const val A                 = "a"

        // Table
        const val TABLE             = "table"
        /**
         * Columns and cells may be compressed with Attribute.NUMBER_COLUMNS_REPEATED: one
         * table-column with a repeat of 4 stands for four identical columns, so a table's column
         * count is the sum of repeats, not the element count.
         */
        const val TABLE_COLUMN      = "table-column"
        const val TABLE_ROW         = "table-row"
        const val TABLE_CELL        = "table-cell"
        const val TABLE_HEADER_ROWS = "table-header-rows"
        /**
         * A cell with number-columns-spanned 2 is followed in its row by one covered-table-cell,
         * and a row span adds covered cells in the rows below, so covered cells fill grid
         * positions that the spanning cell occupies.
         */
        const val COVERED_TABLE_CELL = "covered-table-cell"

        // Graphics
        const val FRAME             = "frame"
        /**
         * An image sits inside a frame that carries its size and anchor; the image gives its
         * package path through Attribute.HREF, for example an entry under FilePath.PICTURES_DIR.
         */
        const val IMAGE             = "image"
        const val TEXT_BOX          = "text-box"
        const val CUSTOM_SHAPE      = "custom-shape"
        const val CONNECTOR         = "connector"

        // Style elements
        const val STYLE             = "style"
        const val DEFAULT_STYLE     = "default-style"
        /**
         * A list-style holds one level style per nesting depth, numbered, bullet or image, each
         * picked out by Attribute.LEVEL counting from 1.
         */
        const val LIST_STYLE             = "list-style"
        const val LIST_LEVEL_STYLE_NUMBER = "list-level-style-number"
        const val LIST_LEVEL_STYLE_BULLET = "list-level-style-bullet"
        const val LIST_LEVEL_STYLE_IMAGE = "list-level-style-image"
        /**
         * outline-style is the numbering scheme for headings, with one outline-level-style per
         * level.
         */
        const val OUTLINE_STYLE     = "outline-style"
        const val OUTLINE_LEVEL_STYLE = "outline-level-style"
        const val PAGE_LAYOUT       = "page-layout"
        /**
         * A master-page names its page-layout and holds header and footer content; the -left and
         * -first variants give separate content for left pages and the first page.
         */
        const val MASTER_PAGE       = "master-page"
        const val HEADER            = "header"
        const val FOOTER            = "footer"
        const val HEADER_LEFT       = "header-left"
        const val FOOTER_LEFT       = "footer-left"
        const val HEADER_FIRST      = "header-first"
        const val FOOTER_FIRST      = "footer-first"
        /**
         * header-style and footer-style sit inside a page-layout and carry
         * header-footer-properties such as height and margins.
         */
        const val HEADER_STYLE      = "header-style"
        const val FOOTER_STYLE      = "footer-style"
        /**
         * font-face entries inside font-face-decls define the names that Attribute.FONT_NAME
         * refers to.
         */
        const val FONT_FACE         = "font-face"

        // Property elements
        const val TEXT_PROPERTIES       = "text-properties"
        /**
         * A style holds property elements for what it formats, so a paragraph style may hold both
         * paragraph-properties and text-properties.
         */
        const val PARAGRAPH_PROPERTIES  = "paragraph-properties"
        const val TABLE_PROPERTIES      = "table-properties"
        const val TABLE_ROW_PROPERTIES  = "table-row-properties"
        const val TABLE_COLUMN_PROPERTIES = "table-column-properties"
        const val TABLE_CELL_PROPERTIES = "table-cell-properties"
        const val SECTION_PROPERTIES    = "section-properties"
        const val PAGE_LAYOUT_PROPERTIES = "page-layout-properties"
        const val HEADER_FOOTER_PROPERTIES = "header-footer-properties"
        const val LIST_LEVEL_PROPERTIES = "list-level-properties"
        const val GRAPHIC_PROPERTIES    = "graphic-properties"
        const val DRAWING_PAGE_PROPERTIES = "drawing-page-properties"
        /**
         * background-image is a child element of a properties element, not an attribute, and like
         * IMAGE points to its file through Attribute.HREF.
         */
        const val BACKGROUND_IMAGE      = "background-image"

        // Tab stop
        const val TAB_STOPS         = "tab-stops"
        /**
         * Each tab-stop inside tab-stops gives Attribute.TAB_STOP_POSITION and may add
         * TAB_STOP_TYPE and the leader attributes that describe the fill before the stop.
         */
        const val TAB_STOP          = "tab-stop"

        // Columns
        const val COLUMNS           = "columns"
        /**
         * columns carries Attribute.COLUMN_COUNT and COLUMN_GAP, and its column children can give
         * each column's width.
         */
        const val COLUMN            = "column"

        // Borders
        const val BORDER_LINE_WIDTH = "border-line-width"

        // Footnote / endnote configuration
        const val FOOTNOTES_CONFIGURATION = "footnotes-configuration"
        /**
         * These set document-wide note numbering through Attribute.NUM_FORMAT_NOTE,
         * START_VALUE_NOTE and, for footnotes, FOOTNOTE_POSITION.
         */
        const val ENDNOTES_CONFIGURATION  = "endnotes-configuration"
    }

    /**
     * Attribute local names, again without prefixes; the namespace decides meaning, so NAME is
     * style:name on a style but text:name on a bookmark.
     */
    object Attribute {
        // Identity
        const val NAME              = "name"
        /**
         * STYLE_NAME on content refers to a style's NAME; DISPLAY_NAME is only the label shown to
         * users and is not what references use.
         */
        const val STYLE_NAME        = "style-name"
        const val CLASS_NAMES       = "class-names"
        const val FAMILY            = "family"
        /**
         * A style inherits any property it leaves unset from its PARENT_STYLE_NAME, and that
         * parent from its own, until a style has no parent; the family's default-style is the last
         * fallback.
         */
        const val PARENT_STYLE_NAME = "parent-style-name"
        const val NEXT_STYLE_NAME   = "next-style-name"
        const val DISPLAY_NAME      = "display-name"
        const val DEFAULT_OUTLINE_LEVEL = "default-outline-level"

        // Text properties
        const val FONT_NAME         = "font-name"
        const val FONT_SIZE         = "font-size"
        const val FONT_STYLE        = "font-style"
        const val FONT_WEIGHT       = "font-weight"
        const val COLOR             = "color"
        const val BACKGROUND_COLOR  = "background-color"
        const val TEXT_TRANSFORM    = "text-transform"
        const val LETTER_SPACING    = "letter-spacing"
        const val FONT_VARIANT      = "font-variant"
        const val TEXT_SHADOW       = "text-shadow"
        /**
         * Underline and line-through are split into separate style, type, color and width
         * attributes, and a style value of 'none' means no line.
         */
        const val TEXT_UNDERLINE_STYLE = "text-underline-style"
        const val TEXT_UNDERLINE_COLOR = "text-underline-color"
        const val TEXT_UNDERLINE_WIDTH = "text-underline-width"
        const val TEXT_LINE_THROUGH_STYLE = "text-line-through-style"
        const val TEXT_LINE_THROUGH_TYPE  = "text-line-through-type"
        /**
         * text-position holds a vertical shift and an optional relative font size, e.g. 'super
         * 58%' for superscript or '-33% 58%' for subscript.
         */
        const val TEXT_POSITION     = "text-position"

        // Paragraph properties
        const val TEXT_ALIGN        = "text-align"
        const val TEXT_INDENT       = "text-indent"
        /**
         * PADDING sets all four sides, and a side-specific PADDING_* on the same element overrides
         * it for that side; BORDER and its sides work the same way.
         */
        const val MARGIN_LEFT       = "margin-left"
        const val MARGIN_RIGHT      = "margin-right"
        const val MARGIN_TOP        = "margin-top"
        const val MARGIN_BOTTOM     = "margin-bottom"
        const val PADDING           = "padding"
        const val PADDING_LEFT      = "padding-left"
        const val PADDING_RIGHT     = "padding-right"
        const val PADDING_TOP       = "padding-top"
        const val PADDING_BOTTOM    = "padding-bottom"
        /**
         * LINE_HEIGHT may be a percentage or a length, while LINE_SPACING adds a fixed gap between
         * lines.
         */
        const val LINE_HEIGHT       = "line-height"
        const val KEEP_TOGETHER     = "keep-together"
        const val KEEP_WITH_NEXT    = "keep-with-next"
        const val BREAK_BEFORE      = "break-before"
        const val BREAK_AFTER       = "break-after"
        const val WRITING_MODE      = "writing-mode"
        const val DIRECTION         = "direction"
        const val ORPHANS           = "orphans"
        const val WIDOWS            = "widows"
        /**
         * Border values combine width, style and color, e.g. '0.06pt solid #000000'.
         */
        const val BORDER            = "border"
        const val BORDER_TOP        = "border-top"
        const val BORDER_BOTTOM     = "border-bottom"
        const val BORDER_LEFT       = "border-left"
        const val BORDER_RIGHT      = "border-right"

        // Page properties
        const val PAGE_WIDTH        = "page-width"
        /**
         * PAGE_WIDTH and PAGE_HEIGHT are lengths on page-layout-properties; PRINT_ORIENTATION is
         * 'portrait' or 'landscape'.
         */
        const val PAGE_HEIGHT       = "page-height"
        const val PRINT_ORIENTATION = "print-orientation"

        // Table properties
        const val TABLE_WIDTH       = "width"
        /**
         * TABLE_WIDTH equals WIDTH ('width'), so they cannot be told apart by value; REL_WIDTH
         * gives a share of the available width such as '50%'.
         */
        const val REL_WIDTH         = "rel-width"
        const val TABLE_ALIGN       = "table-align"
        const val COLUMN_WIDTH      = "column-width"
        /**
         * Relative column widths end in '*' and are weights: columns of '1000*' and '3000*' split
         * the table width one quarter to three quarters.
         */
        const val REL_COLUMN_WIDTH  = "rel-column-width"
        const val ROW_HEIGHT        = "row-height"
        const val MIN_ROW_HEIGHT    = "min-row-height"
        const val MIN_HEIGHT        = "min-height"
        /**
         * Both spans count 1 when absent; a value of 3 covers the cell itself and two more.
         */
        const val NUMBER_COLUMNS_SPANNED = "number-columns-spanned"
        const val NUMBER_ROWS_SPANNED    = "number-rows-spanned"
        const val NUMBER_COLUMNS_REPEATED = "number-columns-repeated"
        const val VERTICAL_ALIGN    = "vertical-align"

        // Frame / image
        const val WIDTH             = "width"
        const val HEIGHT            = "height"
        const val HREF              = "href"
        /**
         * ANCHOR_TYPE on a frame is one of 'page', 'paragraph', 'char', 'as-char' or 'frame' and
         * decides what the frame moves with.
         */
        const val ANCHOR_TYPE       = "anchor-type"

        // Lists
        const val LEVEL             = "level"
        /**
         * OUTLINE_LEVEL and OUTLINE_LEVEL_ATTR are equal strings, as are NUM_FORMAT and
         * NUM_FORMAT_NOTE, START_VALUE and START_VALUE_NOTE, and TYPE and TAB_STOP_TYPE; a Kotlin
         * when with two equal constants as branches only ever takes the first.
         */
        const val OUTLINE_LEVEL     = "outline-level"
        /**
         * CONTINUE_NUMBERING set to 'true' on a list keeps counting from the previous list instead
         * of restarting.
         */
        const val CONTINUE_NUMBERING = "continue-numbering"
        /**
         * The label is NUM_PREFIX + formatted number + NUM_SUFFIX, so NUM_FORMAT 'a' with suffix
         * ')' on item 3 gives 'c)'.
         */
        const val NUM_FORMAT        = "num-format"
        const val NUM_SUFFIX        = "num-suffix"
        const val NUM_PREFIX        = "num-prefix"
        const val START_VALUE       = "start-value"
        const val BULLET_CHAR       = "bullet-char"

        // Misc
        const val TYPE              = "type"
        const val NOTE_CLASS        = "note-class"
        const val CREATOR           = "creator"
        const val DATE              = "date"
        const val RESOLVED          = "resolved"
        const val PARENT_NAME       = "parent-name"
        const val CHANGE_ID         = "change-id"
        const val OUTLINE_LEVEL_ATTR = "outline-level"
        const val C                 = "c"
        const val LINE_SPACING      = "line-spacing"
        const val TAB_STOP_POSITION = "position"
        const val TAB_STOP_TYPE     = "type"
        const val TAB_STOP_LEADER_STYLE = "leader-style"
        const val TAB_STOP_LEADER_TEXT  = "leader-text"
        /**
         * FILL names the fill kind, such as 'none' or 'solid', and FILL_COLOR applies to a solid
         * fill.
         */
        const val FILL              = "fill"
        const val FILL_COLOR        = "fill-color"
        const val COLUMN_COUNT      = "column-count"
        const val COLUMN_GAP        = "column-gap"

        // Footnote config
        const val NUM_FORMAT_NOTE   = "num-format"
        const val START_VALUE_NOTE  = "start-value"
        /**
         * FOOTNOTE_POSITION places footnotes at the end of the 'page' or of the 'document'.
         */
        const val FOOTNOTE_POSITION = "footnote-position"
    }

    /**
     * Values of Attribute.FAMILY on style and default-style; a style name is unique only within
     * its family, so a lookup needs both the family and NAME.
     */
    object StyleFamily {
        const val PARAGRAPH     = "paragraph"
        const val TEXT          = "text"
        const val TABLE         = "table"
        const val TABLE_ROW     = "table-row"
        const val TABLE_COLUMN  = "table-column"
        const val TABLE_CELL    = "table-cell"
        const val SECTION       = "section"
        const val GRAPHIC       = "graphic"
        const val PAGE_LAYOUT   = "page-layout"
    }

    object Watermark {
        const val POWER_PLUS_WATERMARK_OBJECT = "PowerPlusWaterMarkObject"
    }

    /**
     * Names used in settings.xml: the two set names are config-item-set names, TYPE_* are
     * config:type values, and the remaining keys are config-item names, the boolean ones holding
     * the text 'true' or 'false'.
     */
    object Settings {
        const val CONFIGURATION_SETTINGS_SET  = "ooo:configuration-settings"
        const val VIEW_SETTINGS_SET           = "ooo:view-settings"
        const val TYPE_BOOLEAN               = "boolean"
        const val TYPE_STRING                = "string"
        const val ADD_PARA_SPACING_TO_TABLE_CELLS = "AddParaSpacingToTableCells"
        const val ADD_EXTERNAL_LEADING       = "AddExternalLeading"
        const val IGNORE_TABS_AND_BLANKS_FOR_LINE_CALCULATION = "IgnoreTabsAndBlanksForLineCalculation"
        const val PRINTER_INDEPENDENT_LAYOUT  = "PrinterIndependentLayout"
        /**
         * PrinterIndependentLayout is a string-typed item, and 'high-resolution' is one of its
         * values.
         */
        const val PRINTER_INDEPENDENT_LAYOUT_HIGH_RESOLUTION = "high-resolution"
        const val SHOW_REDLINE_CHANGES        = "ShowRedlineChanges"
        const val VALUE_TRUE                  = "true"
    }

    /**
     * Fallback page geometry as plain Doubles with no unit attached; width is below height, so the
     * default is portrait, and the margins leave 8.5 − 0.75 − 0.75 = 7.0 of width and 11.0 − 1.0 −
     * 1.0 = 9.0 of height.
     */
    object PageDefaults {
        const val PAGE_WIDTH    = 8.5
        const val PAGE_HEIGHT   = 11.0
        const val MARGIN_TOP    = 1.0
        const val MARGIN_BOTTOM = 1.0
        const val MARGIN_LEFT   = 0.75
        const val MARGIN_RIGHT  = 0.75
        const val HEADER_HEIGHT = 0.5
        const val FOOTER_HEIGHT = 0.5
    }

    /**
     * OdtImportLogger puts this and '::' in front of every message it logs.
     */
    const val KMP_IMPORT_PREFIX = "KMP_Import_ODT"
    /**
     * Conventional prefix for Namespace.TEXT; a document may bind another prefix to that URI.
     */
    const val TEXT_NS_PREFIX = "text"
    const val TEXT_WRAPPER_LOCAL_NAME = "z-kmp-text"
}
