package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.conversion.utils.getDefaultZWShapePortion

/**
 * Maps style ids to style names. Keys "1" to "7" are not heading levels: "1" is "Subtle Emphasis".
 * A level must first go through CAPTIONS.styleRefMap, so "1" becomes "h1", which is "Heading 1".
 */
internal val STYLE_ID_AND_NAME_MAPPING: Map<String, String> = mapOf(
    "h0" to "Normal",
    "h1" to "Heading 1",
    "h2" to "Heading 2",
    "h3" to "Heading 3",
    "h4" to "Heading 4",
    "h5" to "Heading 5",
    "h6" to "Heading 6",
    "h7" to "Heading 7",
    "h8" to "Heading 8",
    "h9" to "Heading 9",
    "h101" to "Title",
    "h102" to "Subtitle",
    "h103" to "Quote",
    "h104" to "Intense Quote",
    "h105" to  "List Paragraph",
    "h106" to "No Spacing",
    "DefaultParagraphFont" to "Default Paragraph Font",
    "1" to "Subtle Emphasis",
    "2" to "Emphasis",
	"3" to "Intense Emphasis",
	"4" to "Strong",
	"5" to "Subtle Reference",
	"6" to  "Intense Reference",
	"7" to "Book Title",
    "Heading1Char" to "Heading 1 Char",
    "Heading2Char" to "Heading 2 Char",
    "Heading3Char" to "Heading 3 Char",
    "Heading4Char" to "Heading 4 Char",
    "Heading5Char" to "Heading 5 Char",
    "Heading6Char" to "Heading 6 Char",
    "Heading7Char" to "Heading 7 Char",
    "Heading8Char" to "Heading 8 Char",
    "Heading9Char" to "Heading 9 Char",
    "TitleChar" to "Title Char",
    "SubtitleChar" to "Subtitle Char"
)

/*
 * Holds the fixed names, lookup maps and numbers that the export code reads when writing document
 * markup. These cover theme colours, font weights, table formatting bits, horizontal-rule and
 * shape defaults, and style property names. Each value lives in a singleton object, so every
 * caller shares it, and it is built once, on the object's first use. Const values are inlined
 * where they are used, while the maps and plain vals are read at run time. Maps and sets made with
 * hashMapOf and hashSetOf do not keep the order they are listed in when iterated.
 */
/*
 * Gathers the string keys, scale factors and lookup maps that the DOCX export reads, grouped into
 * nested objects by topic: shapes, freeform paths, track-changes logging, cover pages and client
 * export. Compile-time strings are fixed. The companion maps and factors are global state that
 * must be assigned before anyone reads them. A few members can be written from outside, so a
 * change made in one place is seen by every later reader in the same process.
 */
/**
 * A Kotlin object has a single instance, and each nested object below is its own singleton,
 * initialised when it is first accessed.
 */
object ConversionConstants {
    /**
     * Membership set of short and long theme-colour names. hashSetOf drops the repeated "bg1" and
     * "bg2", so it holds 18 names, and contains is exact and case-sensitive: "accent1" is a member
     * but "Accent1" is not.
     */
    val THEME_COLORS: Set<String> = hashSetOf(
        "tx1",
        "tx2",
        "bg1",
        "bg2",
        "lt1",
        "dk1",
        "lt2",
        "dk2",
        "accent1",
        "accent2",
        "accent3",
        "accent4",
        "accent5",
        "accent6",
        "hyperlink",
        "followedhyperlink",
        "bg1",
        "bg2",
        "text1",
        "text2"
    )

    /**
     * Only 0 and 1 are keys, so get returns null for any other weight code and the caller must
     * supply its own fallback.
     */
    val WRITER_FONT_WEIGHT_MAP: Map<Int, String> = hashMapOf(
        0 to "lighter",
        1 to "bold"
    )

    /**
     * Turns a numeric weight name into an Int without parsing, so "700" gives 700. Only the
     * hundreds from 300 to 900 are present, so "100", "200" or "bold" give null.
     */
    val WATERMARK_NAME_FONT_WEIGHT_MAP: Map<String, Int> = hashMapOf(
        "300" to 300,
        "400" to 400,
        "500" to 500,
        "600" to 600,
        "700" to 700,
        "800" to 800,
        "900" to 900
    )

    /**
     * Normalises many spellings to one lowercase long name: "AC3" and "Accent3" both give
     * "accent3", and "tx1", "dk1", "Dark1" and "Text1" all give "text1". Several keys share a
     * value, so the map cannot be inverted. Keys are case-sensitive, and names that are already
     * normalised, such as "accent1" or "hyperlink", are not keys, so get returns null for them.
     */
    val THEMENAME_MAP: Map<String, String> = hashMapOf(
        "tx1" to "text1",
        "tx2" to "text2",
        "bg1" to "background1",
        "bg2" to "background2",
        "lt1" to "background1",
        "dk1" to "text1",
        "lt2" to "background2",
        "dk2" to "text2",
        "AC1" to "accent1",
        "AC2" to "accent2",
        "AC3" to "accent3",
        "AC4" to "accent4",
        "AC5" to "accent5",
        "AC6" to "accent6",
        "HL" to "hyperlink",
        "FHL" to "followedhyperlink",
        "Accent1" to "accent1",
        "Accent2" to "accent2",
        "Accent3" to "accent3",
        "Accent4" to "accent4",
        "Accent5" to "accent5",
        "Accent6" to "accent6",
        "Background1" to "background1",
        "Background2" to "background2",
        "Dark1" to "text1",
        "Dark2" to "text2",
        "FHLK" to "followedhyperlink",
        "HLK" to "hyperlink",
        "Light1" to "background1",
        "Light2" to "background2",
        "Text1" to "text1",
        "Text2" to "text2"
    )

    /**
     * Each value is a single distinct bit (32, 64, 128, 256, 0x200 = 512, 0x400 = 1024), so they
     * can be OR-ed into one mask and tested with and. For example, 32 or 256 is 288, and 288 and
     * 64 is 0, so the last-row bit is clear.
     */
    object TABLEUTIL {
        // 0x200 and 0x400 are the two bits just above the four decimal ones, so no constant here
        // overlaps another.
        const val DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING: Int = 0x200

        const val DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING: Int = 0x400

        const val APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING: Int = 32

        const val APPLY_LAST_ROW_CONDITIONNAL_FORMATTING: Int = 64

        const val APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING: Int = 128

        const val APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING: Int = 256
    }

    /**
     * NIL and NONE are separate spellings, so an equality test against one never matches the
     * other.
     */
    object TABLE_BORDER {
        const val NIL: String = "nil"

        const val NONE: String = "none"
    }

    object HORIZONTAL_RULE {
        /**
         * A Float, so arithmetic with BORDER.DEFAULT_WIDTH and the other Float sizes needs no
         * conversion.
         */
        const val WIDTH: Float = 468.0f

        /**
         * Lowercase alignment keywords, the same strings as the values in SHAPE.SHAPEPARAALIGN.
         */
        object ALIGN {
            const val LEFT: String = "left"

            const val CENTER: String = "center"

            const val RIGHT: String = "right"
        }

        object BORDER {
            /**
             * Black in CSS rgb() form; together with DEFAULT_WIDTH 1.0f and DEFAULT_STYLE "solid"
             * it gives a one-unit solid black border.
             */
            const val DEFAULT_COLOR: String = "rgb(0,0,0)"

            const val DEFAULT_WIDTH: Float = 1.0f

            const val DEFAULT_STYLE: String = "solid"
        }
    }

    /**
     * Exact display strings with capitals and a space, so any equality test must match case and
     * spacing.
     */
    object VIEW {
        const val WEB_VIEW: String = "Web View"

        const val PAGE_VIEW: String = "Page View"
    }

    /**
     * Booleans as the strings "true" and "false", which is exactly what Boolean.toString yields,
     * so true.toString() == ON holds.
     */
    object ZW_ON_OFF {
        const val ON: String = "true"

        const val OFF: String = "false"
    }

    /**
     * In VMLSHAPETYPE several names share one id: PLUS and CROSS both give 11, ISOSCELES_TRIANGLE
     * and ISOSCELES_TRIANGLE5 both give 5, and each ACTION_ alias gives its ACTION_BUTTON_ id,
     * such as ACTION_HELP 191. An id therefore cannot be mapped back to one unique name.
     */
    object SHAPE {
        const val SHAPEDATA: String = "shapeData"

        const val ID: String = "_x0000_s102"

        /**
         * Default fill in the same rgb() form as HORIZONTAL_RULE.BORDER.DEFAULT_COLOR.
         */
        const val DEFAULT_FILL: String = "rgb(68,125,226)"

        const val MSO_PERCENT_SCALE: Float = 1000.0f

        /**
         * Typed as a mutable HashMap rather than Map, so a put by any caller changes the table for
         * every later user. Keys are uppercase: "OVAL" gives "oval", while "oval" gives null.
         */
        val STROKEARROW: HashMap<String, String> = hashMapOf(
            "NONE" to "none",
            "BLOCK" to "block",
            "CLASSIC" to "classic",
            "DIAMOND" to "diamond",
            "OVAL" to "oval",
            "OPEN" to "open"
        )

        /**
         * Follows the same uppercase-to-lowercase pattern with only three alignments, so "JUSTIFY"
         * gives null.
         */
        val SHAPEPARAALIGN: HashMap<String, String> = hashMapOf(
            "LEFT" to "left",
            "RIGHT" to "right",
            "CENTER" to "center"
        )

        val SHAPE_DIMENSION_SCALEFACTOR: Double = 127.0

        val GROUPSHAPE_RELATIVE_SCALEFACTOR: Double = 10.0

        val OPACITY_SCALING_FACTOR: Float = 65418.0f

        /**
         * Equals 2 to the 16th, which a Float represents exactly.
         */
        const val VML_GRADIENT_FIXED_POINT_SCALE: Float = 65536.0f

        /**
         * Lowercase attribute name, unlike the uppercase keys of the maps above.
         */
        const val HALIGN: String = "halign"

        /**
         * A Float factor, kept apart from the Double SHAPE_DIMENSION_SCALEFACTOR, so the two need
         * conversion before they can be combined.
         */
        const val FREEFORM_SCALINGFACTOR: Float = 12.5f

        /**
         * A bare comma with no space: text joined with it has no spaces, and splitting on it keeps
         * any spaces already present.
         */
        const val SEPARATOR: String = ","

        /**
         * Style property names in CSS's lowercase hyphenated spelling. This WIDTH is a property
         * name, unlike the Float HORIZONTAL_RULE.WIDTH.
         */
        const val HEIGHT: String = "height"

        const val WIDTH: String = "width"

        const val LEFT: String = "left"

        const val TOP: String = "top"

        const val MARGIN_LEFT: String = "margin-left"

        const val MARGIN_TOP: String = "margin-top"

        const val ROTATION: String = "rotation"

        const val ZINDEX: String = "z-index"

        /**
         * The four wrap-distance names share the mso- prefix and differ only in their side suffix.
         */
        const val WRAP_DIST_RIGHT: String = "mso-wrap-distance-right"

        const val WRAP_DIST_LEFT: String = "mso-wrap-distance-left"

        const val WRAP_DIST_TOP: String = "mso-wrap-distance-top"

        const val WRAP_DIST_BOTTOM: String = "mso-wrap-distance-bottom"

        /**
         * POSITION is the property name and ABSOLUTE_POSITION its value, which together read as
         * the CSS pair position: absolute.
         */
        const val POSITION: String = "position"

        const val ABSOLUTE_POSITION: String = "absolute"

        // VML shape type ids keyed by shape name; a repeated key keeps the later value
        val VMLSHAPETYPE: HashMap<String, Int> = hashMapOf(
            "BENT_UP_ARROW" to 90,
            "BEVEL" to 84,
            "HEXAGON" to 9,
            "PARALLELOGRAM" to 7,
            "ACTION_BUTTON_INFORMATION" to 192,
            "RIGHT_ARROW" to 13,
            "OVAL" to 3,
            "ISOSCELES_TRIANGLE" to 5,
            "HORIZONTAL_SCROLL" to 98,
            "DOUBLE_BRACKET" to 185,
            "RECTANGULAR_CALLOUT" to 61,
            "UP_RIBBON" to 54,
            "ROUNDED_RECTANGULAR_CALLOUT" to 63,
            "PENTAGON_ARROW" to 15,
            "LEFT_ARROW_CALLOUT" to 77,
            "RECT" to 1,
            "ARC" to 19,
            "CURVED_LEFT_ARROW" to 103,
            "MANUAL_OPERATION" to 119,
            "RIGHT_BRACKET" to 86,
            "STORED_DATA" to 130,
            "ACCENT_CALLOUT3" to 46,
            "ACTION_BUTTON_BEGINNNING" to 196,
            "DIAMOND" to 4,
            "MOON" to 184,
            "CURVED_DOWN_ARROW" to 105,
            "CURVED_CONNECTOR3" to 38,
            "DOWN_RIBBON" to 53,
            "ACCENT_CALLOUT2" to 45,
            "FOLDED_CORNER" to 65,
            "ACCENT_CALLOUT1" to 179,
            "LIGHTNING_BOLT" to 73,
            "RIGHT_BRACE" to 88,
            "DOUBLE_WAVE" to 188,
            "MANUAL_INPUT" to 118,
            "U_TURN_ARROW" to 101,
            "WEDGE_R_RECT_CALLOUT" to 62,
            "ACTION_BUTTON_HELP" to 191,
            "ACTION_BUTTON_FORWARD_NEXT" to 193,
            "DOWN_ARROW" to 67,
            "FOUR_POINT_STAR" to 187,
            "TERMINATOR" to 116,
            "CURVED_UP_RIBBON" to 108,
            "DONUT" to 23,
            "OFFLINE_STORAGE" to 129,
            "SUMMING_JUNCTION" to 123,
            "PENTAGON" to 56,
            "ACTION_BUTTON_HOME" to 190,
            "ACTION_BUTTON_RETURN" to 197,
            "CHEVRON" to 55,
            "SEAL" to 18,
            "EXPLOSION2" to 72,
            "EXPLOSION1" to 71,
            "TRAPEZOID" to 8,
            "CUBE" to 16,
            "ACENT_BORDER_CALLOUT1" to 50,
            "DISPLAY" to 134,
            "ACENT_BORDER_CALLOUT2" to 51,
            "UP_ARROW" to 68,
            "OR" to 124,
            "SEAL_8" to 58,
            "NOTCHED_RIGHT_ARROW" to 94,
            "PUNCHED_TAPE" to 122,
            "LEFT_RIGHT_ARROW_CALLOUT" to 81,
            "LEFT_RIGHT_ARROW" to 69,
            "TEXT_RING" to 29,
            "SEAL_24" to 92,
            "SEAL_32" to 60,
            "LINE" to 20,
            "RIGHT_TRIANGLE" to 6,
            "CALLOUT_1" to 41,
            "ACENT_BORDER_CALLOUT3" to 52,
            "CALLOUT_2" to 42,
            "TEXT_SIMPLE" to 24,
            "CALLOUT_3" to 43,
            "ACTION_BUTTON_BLANK" to 189,
            "PLUS" to 11,
            "TEXT_ON_CURVE" to 30,
            "CIRCULAR_ARROW" to 99,
            "EXTRACT" to 127,
            "LEFT_ARROW" to 66,
            "PREDEFINED_PROCESS" to 112,
            "CURVED_RIGHT_ARROW" to 102,
            "CALLOUT" to 178,
            "COLLATE" to 125,
            "TEXT_HEXAGON" to 26,
            "ACTION_BUTTON_MOVIE" to 200,
            "QUAD_ARROW" to 76,
            "SEAL_16" to 59,
            "TEXT_CURVE" to 27,
            "MERGE" to 128,
            "BALLON" to 17,
            "NO_SYMBOL" to 57,
            "SORT" to 126,
            "TEXT_WAVE" to 28,
            "FLOWCHART_CONNECTOR" to 120,
            "BENT_ARROW" to 91,
            "PUNCHED_CARD" to 121,
            "PREPARATION" to 117,
            "TEXT_ON_RING" to 31,
            "THICK_ARROW" to 14,
            "WAVE" to 64,
            "OCTAGON" to 10,
            "ROUND_RECT" to 176,
            "ACTION_BUTTON_SOUND" to 199,
            "ACTION_BUTTON_DOCUMENT" to 198,
            "SMILEY" to 96,
            "LEFT_RIGHT_UP_ARROW" to 182,
            "HEART" to 74,
            "LEFT_BRACE" to 87,
            "QUAD_ARROW_CALLUT" to 83,
            "RIGHT_ARROW_CALLOUT" to 78,
            "UP_DOWN_ARROW" to 70,
            "BORDER_CALLOUT2" to 48,
            "CURVED_CONNECTOR_2" to 37,
            "DECISION" to 110,
            "BORDER_CALLOUT1" to 180,
            "OFFPAGE_CONNECTOR" to 177,
            "FLOWCHART_DOCUMENT" to 114,
            "BORDER_CALLOUT3" to 49,
            "PROCESS" to 109,
            "CAN" to 22,
            "CURVED_CONNECTOR_4" to 39,
            "DOWN_ARROW_CALLOUT" to 80,
            "CURVED_CONNECTOR_5" to 40,
            "DATA" to 111,
            "ACTION_BUTTON_END" to 195,
            "ELBOW_CONNECTOR3" to 34,
            "ACTION_BUTTON_BACK_PREVIOUS" to 194,
            "DOUBLE_BRACE" to 186,
            "INTERNAL_STORAGE" to 113,
            "ACENT_BORDER_CALLOUT1" to 181,
            "CLOUD_CALLOUT" to 106,
            "TEXT_OCTAGON" to 25,
            "PLAQUE" to 21,
            "DELAY" to 135,
            "STRIPED_RIGHT_ARROW" to 93,
            "FIVE_POINT_STAR" to 12,
            "DIRECT_ACCESS_STORAGE" to 133,
            "CURVED_UP_ARROW" to 104,
            "SEQUENTIAL_ACCESS_STORAGE" to 131,
            "CURVED_DOWN_RIBBON" to 107,
            "VERTICAL_SCROLL" to 97,
            "LEFT_UP_ARROW" to 89,
            "LEFT_BRACKET" to 85,
            "ISOSCELES_TRIANGLE5" to 5,
            "MULTI_DOCUMENT" to 115,
            "BLOCK_ARC" to 95,
            "UP_ARROW_CALLOUT" to 79,
            "BENT_CONNECTOR_2" to 33,
            "UP_DOWN_CALLOUT" to 82,
            "BENT_CONNECTOR_4" to 35,
            "MAGNETIC_DISK" to 132,
            "BENT_CONNECTOR_5" to 36,
            "SUN" to 183,
            "CROSS" to 11,
            "ACTION_PREVIOUS" to 194,
            "ACTION_NEXT" to 193,
            "ACTION_BEGIN" to 196,
            "ACTION_END" to 195,
            "ACTION_HOME" to 190,
            "ACTION_INFORMATION" to 192,
            "ACTION_RETURN" to 197,
            "ACTION_MOVIE" to 200,
            "ACTION_DOCUMENT" to 198,
            "ACTION_SOUND" to 199,
            "ACTION_HELP" to 191
        )
    
        // Formerly a class SHAPE of the same object (its companion members and nested objects).

			/**
			 * These maps have public setters, so any caller can replace them.
			 */
			lateinit var WRAPTYPES_MAP:  Map<String, Any>
			lateinit var RELATIVE_POS_HORIZONTAL:  Map<String, String>
			lateinit var RELATIVE_POS_VERTICAL:  Map<String, String>


		
		object MSO_RELATIVE {
			const val PAGE = "page"
			const val MARGIN = "margin"
			const val LEFT_MARGIN_AREA = "left-margin-area"
			const val RIGHT_MARGIN_AREA = "right-margin-area"
			const val INNER_MARGIN_AREA = "inner-margin-area"
			const val OUTER_MARGIN_AREA = "outer-margin-area"
			const val TOP_MARGIN_AREA = "top-margin-area"
			const val BOTTOM_MARGIN_AREA = "bottom-margin-area"

		}
		object FLIP {
			const val VALUE = "flip"
			const val X = "x"
			const val Y = "y"

		}
		object FREEFORM {
			const val TYPE = "CUSTOM"
			const val SCALINGFACTOR = 12.5F
			const val ID = "Freeform"
			const val DEFAULT_WID_HT  = "0"
			/**
			 * Command letters in VML path strings: move, absolute and relative curve, absolute and
			 * relative line, and close.
			 */
			const val MOVETO = "m"
			const val BEZIERCURVE_ABSOLUTE = "c"
			const val BEZIERCURVE_RELATIVE = "v"
			const val LINETO_ABSOLUTE = "l"
			const val LINETO_RELATIVE = "r"
			const val CLOSE_SUBPATH = "x"
			/**
			 * The Writer close token is "c", the same letter as the VML absolute curve, so a "c"
			 * can only be read correctly once it is known which format the path is in.
			 */
			const val WRITER_CLOSE_SUBPATH = "c"
			const val BEZIERCURVE_ABSOLUTE_WRITER_FORMAT = "CC"

		}

		object SHAPETYPE
		{
			const val CURVED_CONNECTOR3 = "CURVED_CONNECTOR3"
			const val ELBOW_CONNECTOR3 = "ELBOW_CONNECTOR3"
			const val WATERMARK = "WATERMARK"
			const val LINE = "#_x0000_t32"
			const val RECT = "#_x0000_t1"
			const val ROUND_RECT = "#_x0000_t2"
			const val OVAL = "#_x0000_t3"

		}
		object STROKETYPE
		{
			const val TAILEND = "tailend"
			const val HEADEND = "headend"
			const val NONE = "NONE"
		}
		object STYLEMAP
		{
			// These are plain vals, not const, so they are read through getters instead of being
			// inlined at call sites.
			val WIDTH = "width"
			val HEIGHT = "height"
			val FLIP = "flip"
			val ROTATION = "rotation"
			val MARGIN_LEFT = "margin-left"
			val MARGIN_TOP = "margin-top"
			val WIDTH_PERCENT = "mso-width-percent"
			val HEIGHT_PERCENT = "mso-height-percent"
			val RELATIVE_WIDTH = "mso-width-relative"
			val RELATIVE_HEIGHT = "mso-height-relative"
		}
		object WRAPTYPE
		{
			val NONE = "none"
			val SQUARE = "square"
			val FRONT = "front"
			val BEHIND = "behind"
		}
		object FILLTYPE
		{
			val PICT_TYPE = "PICT"
			val PICT = "pict"
			val NONE = "NONE"
			val SOLID = "solid"
			val GROUP = "GRP"
			val GRADIENT = "GRADIENT"
			val PATTERN = "PATTERN"
		}
		object DFEAULT_OBJECTS
		{
			// getDefaultZWShapePortion runs once, the first time DFEAULT_OBJECTS is accessed, and
			// every reader then shares that same instance.
			val ZWSHAPE_PORTION_OBJECT = getDefaultZWShapePortion()

		}
    }


	// Formerly the companion of a class of the same name (piece 3).
	const val FIELDTYPE = "FieldType"
	private const val ALIGNMENT_CENTER = "Center"
	const val ALIGNMENT_LEFT = "Left"
	const val ALIGNMENT_RIGHT = "Right"
	// Reading any of these lateinit values before it is assigned throws
	// UninitializedPropertyAccessException. The private setters keep assignment inside
	// ConversionConstants, so other code can only read them.
	lateinit var POSITIONH_MAP:  Map<String, String>
		private set
	lateinit var POSITIONV_MAP:  Map<String, String>
		private set
	lateinit var IMAGE_POSITIONV_MAP:  Map<String, String>
		private set
	lateinit var IMAGE_POSITIONH_MAP:  Map<String, String>
		private set


	lateinit var SHAPEBORDER:  Map<String, String>
		private set

	lateinit var THEMESNAMELIST: ArrayList<String>
		private set
	lateinit var ALIGNMENT : Map<String,Int>
		private set
	lateinit var fontKey : String
		private set
	lateinit var fontJson : String
		private set


	object TRACK_CHANGES
	{
		object INS
		{
			const val SUCCESS_LOG = "Track changes insertion action successfully processed"
			const val FAILURE_LOG = "TRACK_CHANGES: Exception in processing TC INS"
		}
		object DEL
		{
			const val SUCCESS_LOG= "Track changes deletion action successfully processed"
			const val FAILURE_LOG = "TRACK_CHANGES: Exception in processing TC DEL"
		}
	}
	object COVERPAGE
	{
		val WORD_VALUE = "Cover Pages"
		val WRITER_VALUE = "coverpage"
	}
	object FORMAT_TYPE {
		val GROUP_SHAPE = "GROUPSHAPE"
	}
	object CLIENT_EXPORT
	{
		// Mutable and starts empty. A value set here stays visible to every later reader until it
		// is reassigned.
		var FONT_CDN_PATH = ""
	}
}

