/*
 * Gathers the string keys, scale factors and lookup maps that the DOCX export reads, grouped into
 * nested objects by topic: shapes, freeform paths, track-changes logging, cover pages and client
 * export. Compile-time strings are fixed. The companion maps and factors are global state that
 * must be assigned before anyone reads them. A few members can be written from outside, so a
 * change made in one place is seen by every later reader in the same process.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.conversion.utils.getDefaultZWShapePortion

// Constants and lookup tables used by the DOCX export.
class ConversionConstants
{
	companion object
	{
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
	}

	class SHAPE{

		companion object{
			/**
			 * These four maps have public setters, so any caller can replace them, and POSITION
			 * can also be changed in place.
			 */
			lateinit var POSITION: MutableMap<String,String>
			lateinit var WRAPTYPES_MAP:  Map<String, Any>
			lateinit var RELATIVE_POS_HORIZONTAL:  Map<String, String>
			lateinit var STROKEARROW:  HashMap<String, String>
				private set
			lateinit var SHAPEPARAALIGN:  HashMap<String, String>
				private set
			/**
			 * These factors start at 0.0 instead of being lateinit, so a read before assignment
			 * gives no error: a width of 100 multiplied by it silently becomes 0.
			 */
			var SHAPE_DIMENSION_SCALEFACTOR = 0.0
				private set
			var GROUPSHAPE_RELATIVE_SCALEFACTOR = 0.0
				private set
			var OPACITY_SCALING_FACTOR = 0.0f
				private set
			lateinit var VMLSHAPETYPE:  HashMap<String, Int>
				private set
			lateinit var RELATIVE_POS_VERTICAL:  Map<String, String>

		}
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
