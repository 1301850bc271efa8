/*
 * Translates Microsoft Office shape identifiers into the shape type names Writer uses, through two
 * separate lookups in a stateless singleton. The first is a fixed table keyed by numeric shape
 * type ids written as decimal strings. The second is an ordered chain of exact-name and substring
 * tests on a shape's display name. Neither lookup uses the other. Each falls back to "RECT" when
 * nothing matches, but the table does so only when read through getValue.
 */
package com.zoho.writer.conversion.utils

/**
 * The table is built with mutableMapOf but declared as a read-only Map. withDefault changes only
 * getValue: MSSHAPETYPE_TO_ZWSHAPETYPE.getValue("999") returns "RECT", while
 * MSSHAPETYPE_TO_ZWSHAPETYPE["999"] still returns null. Keys are plain decimal strings, so "01" or
 * " 1" find no entry. Several ids share one target, for example "1" and "202" both give "RECT" and
 * "2" and "176" both give "ROUND_RECT", so the table cannot be inverted to recover an id.
 */
object MSShapeUtil {
    // MS shape type ids to Writer shape types
    val MSSHAPETYPE_TO_ZWSHAPETYPE: Map<String, String> = mutableMapOf(
        "35" to "BENT_CONNECTOR_4",
        "36" to "BENT_CONNECTOR_5",
        "33" to "BENT_CONNECTOR_2",
        "34" to "ELBOW_CONNECTOR3",
        "39" to "CURVED_CONNECTOR_4",
        "37" to "CURVED_CONNECTOR_2",
        "38" to "CURVED_CONNECTOR3",
        "43" to "CALLOUT_3",
        "42" to "CALLOUT_2",
        "41" to "CALLOUT_1",
        "40" to "CURVED_CONNECTOR_5",
        "200" to "ACTION_BUTTON_MOVIE",
        "22" to "CAN",
        "23" to "DONUT",
        "24" to "TEXT_SIMPLE",
        "25" to "TEXT_OCTAGON",
        "26" to "TEXT_HEXAGON",
        "27" to "TEXT_CURVE",
        "28" to "TEXT_WAVE",
        "29" to "TEXT_RING",
        "3" to "OVAL",
        "2" to "ROUND_RECT",
        "1" to "RECT",
        "30" to "TEXT_ON_CURVE",
        "7" to "PARALLELOGRAM",
        "6" to "RIGHT_TRIANGLE",
        "32" to "LINE",
        "5" to "ISOSCELES_TRIANGLE",
        "4" to "DIAMOND",
        "9" to "HEXAGON",
        "8" to "TRAPEZOID",
        "19" to "ARC",
        "179" to "ACCENT_CALLOUT1",
        "17" to "BALLON",
        "178" to "CALLOUT",
        "18" to "SEAL",
        "177" to "OFFPAGE_CONNECTOR",
        "15" to "PENTAGON_ARROW",
        "176" to "ROUND_RECT",
        "16" to "CUBE",
        "13" to "RIGHT_ARROW",
        "14" to "THICK_ARROW",
        "11" to "PLUS",
        "12" to "FIVE_POINT_STAR",
        "21" to "PLAQUE",
        "20" to "LINE",
        "109" to "PROCESS",
        "108" to "CURVED_UP_RIBBON",
        "107" to "CURVED_DOWN_RIBBON",
        "106" to "CLOUD_CALLOUT",
        "105" to "CURVED_DOWN_ARROW",
        "104" to "CURVED_UP_ARROW",
        "103" to "CURVED_LEFT_ARROW",
        "102" to "CURVED_RIGHT_ARROW",
        "99" to "CIRCULAR_ARROW",
        "101" to "U_TURN_ARROW",
        "100" to "ROUND_SINGLE_RECT",
        "98" to "HORIZONTAL_SCROLL",
        "97" to "VERTICAL_SCROLL",
        "96" to "SMILEY",
        "95" to "BLOCK_ARC",
        "94" to "NOTCHED_RIGHT_ARROW",
        "93" to "STRIPED_RIGHT_ARROW",
        "92" to "SEAL_24",
        "91" to "BENT_ARROW",
        "188" to "DOUBLE_WAVE",
        "90" to "BENT_UP_ARROW",
        "187" to "FOUR_POINT_STAR",
        "189" to "ACTION_BUTTON_BLANK",
        "180" to "BORDER_CALLOUT1",
        "181" to "ACCENT_BORDER_CALLOUT1",
        "10" to "OCTAGON",
        "182" to "LEFT_RIGHT_UP_ARROW",
        "183" to "SUN",
        "184" to "MOON",
        "185" to "DOUBLE_BRACKET",
        "186" to "DOUBLE_BRACE",
        "88" to "RIGHT_BRACE",
        "89" to "LEFT_UP_ARROW",
        "116" to "TERMINATOR",
        "117" to "PREPARATION",
        "79" to "UP_ARROW_CALLOUT",
        "114" to "FLOWCHART_DOCUMENT",
        "78" to "RIGHT_ARROW_CALLOUT",
        "115" to "MULTI_DOCUMENT",
        "77" to "LEFT_ARROW_CALLOUT",
        "112" to "PREDEFINED_PROCESS",
        "113" to "INTERNAL_STORAGE",
        "110" to "DECISION",
        "111" to "DATA",
        "195" to "ACTION_BUTTON_END",
        "194" to "ACTION_BUTTON_BACK_PREVIOUS",
        "197" to "ACTION_BUTTON_RETURN",
        "196" to "ACTION_BUTTON_BEGINNING",
        "191" to "ACTION_BUTTON_HELP",
        "190" to "ACTION_BUTTON_HOME",
        "193" to "ACTION_BUTTON_FORWARD_NEXT",
        "118" to "MANUAL_INPUT",
        "192" to "ACTION_BUTTON_INFORMATION",
        "119" to "MANUAL_OPERATION",
        "198" to "ACTION_BUTTON_DOCUMENT",
        "199" to "ACTION_BUTTON_SOUND",
        "82" to "UP_DOWN_ARROW_CALLOUT",
        "83" to "QUAD_ARROW_CALLOUT",
        "80" to "DOWN_ARROW_CALLOUT",
        "81" to "LEFT_RIGHT_ARROW_CALLOUT",
        "86" to "RIGHT_BRACKET",
        "87" to "LEFT_BRACE",
        "84" to "BEVEL",
        "85" to "LEFT_BRACKET",
        "125" to "COLLATE",
        "67" to "DOWN_ARROW",
        "126" to "SORT",
        "66" to "LEFT_ARROW",
        "127" to "EXTRACT",
        "69" to "LEFT_RIGHT_ARROW",
        "128" to "MERGE",
        "68" to "UP_ARROW",
        "121" to "PUNCHED_CARD",
        "122" to "PUNCHED_TAPE",
        "123" to "SUMMING_JUNCTION",
        "124" to "OR",
        "129" to "OFFLINE_STORAGE",
        "70" to "UP_DOWN_ARROW",
        "120" to "FLOWCHART_CONNECTOR",
        "71" to "EXPLOSION1",
        "72" to "EXPLOSION2",
        "73" to "LIGHTNING_BOLT",
        "74" to "HEART",
        "76" to "QUAD_ARROW",
        "134" to "DISPLAY",
        "135" to "DELAY",
        "132" to "MAGNETIC_DISK",
        "133" to "DIRECT_ACCESS_STORAGE",
        "59" to "SEAL_16",
        "58" to "SEAL_8",
        "57" to "NO_SYMBOL",
        "56" to "PENTAGON",
        "55" to "CHEVRON",
        "64" to "WAVE",
        "65" to "FOLDED_CORNER",
        "62" to "WEDGE_R_RECT_CALLOUT",
        "63" to "ROUNDED_RECTANGULAR_CALLOUT",
        "131" to "SEQUENTIAL_ACCESS_STORAGE",
        "60" to "SEAL_32",
        "130" to "STORED_DATA",
        "61" to "RECTANGULAR_CALLOUT",
        "49" to "BORDER_CALLOUT3",
        "48" to "BORDER_CALLOUT2",
        "45" to "ACCENT_CALLOUT2",
        "44" to "ACCENT_CALLOUT1",
        "47" to "BORDER_CALLOUT1",
        "46" to "ACCENT_CALLOUT3",
        "51" to "ACENT_BORDER_CALLOUT2",
        "52" to "ACENT_BORDER_CALLOUT3",
        "53" to "DOWN_RIBBON",
        "54" to "UP_RIBBON",
        "50" to "ACENT_BORDER_CALLOUT1",
        "202" to "RECT"
    ).withDefault { "RECT" }

    // Maps a shape name to a Writer shape type; the first matching branch wins
    fun getShapeTypeFromId(id: String): String {
        // A when with no subject tests its conditions from top to bottom and returns the first
        // match. String.contains is case-sensitive, so "rounded rectangle 2" matches none of the
        // phrases below and gets the "RECT" fallback. An empty id fails every test, because each
        // literal is non-empty, so it also ends at the else branch.
        return when {
            // This test runs ahead of everything else, so any name containing "Cube" becomes
            // "CUBE" whatever other words it holds.
            id.contains("Cube") -> "CUBE"
            // This must stay ahead of the general "Magnetic Disk" test further down. "Flowchart:
            // Magnetic Disk 4" becomes "CAN" here, so that later branch only sees names that have
            // "Magnetic Disk" without this prefix.
            id.contains("Flowchart: Magnetic Disk") -> "CAN"
            // This is an exact match for this one name. Any other "Oval Callout ..." name skips
            // the "Oval" branch and reaches the later "Oval Callout" branch.
            id == "Oval Callout 18" -> "OVAL_CALLOUT"
            // Each exact name in this group stops the scan early. Each would also reach the same
            // type through the general tests further down: "Rectangular Callout 17" passes every
            // earlier test and still ends as "RECTANGULAR_CALLOUT".
            id == "Rectangular Callout 16" -> "RECTANGULAR_CALLOUT"
            id == "Vertical Scroll 22" -> "VERTICAL_SCROLL"
            id == "Right Triangle 14" -> "RIGHT_TRIANGLE"
            // Any name containing "5-Point Star" resolves here, well before the ordered run of
            // star tests near the end.
            id.contains("5-Point Star") -> "FIVE_POINT_STAR"
            id == "Left-Right Arrow 12" -> "LEFT_RIGHT_ARROW"
            id == "Right Arrow 11" -> "RIGHT_ARROW"
            id == "Diamond 10" -> "DIAMOND"
            // Each specific connector phrase, here and further down, must come before the bare
            // "Connector" test near the end. For example, "Elbow Connector 3" stops here instead
            // of becoming "CONNECTOR".
            id.contains("Elbow Connector") -> "ELBOW_CONNECTOR3"
            // This is equality, not containment, so only the bare name "Rectangle" is caught here.
            // "Rectangle 3" passes through the whole list and still ends as "RECT" through the
            // else branch, since no later phrase occurs in it.
            id == "Rectangle" -> "RECT"
            // "Rounded Rectangular Callout 5" does not match here, because "Rectangular" and
            // "Rectangle" differ at their eighth letter. Such names reach the callout tests below.
            id.contains("Rounded Rectangle") -> "ROUND_RECT"
            id.contains("Straight Arrow Connector") -> "LINE"
            id.contains("Straight Connector") -> "LINE"
            id.contains("Right Brace") -> "RIGHT_BRACE"
            id.contains("Left Brace") -> "LEFT_BRACE"
            id.contains("Left Bracket") -> "LEFT_BRACKET"
            id.contains("Right Bracket") -> "RIGHT_BRACKET"
            id.contains("Double Brace") -> "DOUBLE_BRACE"
            id.contains("Double Bracket") -> "DOUBLE_BRACKET"
            // This test runs before "Arc" because the longer phrase contains it. "Block Arc 7"
            // gives "BLOCK_ARC" here, while "Arc 2" reaches the next line.
            id.contains("Block Arc") -> "BLOCK_ARC"
            id.contains("Arc") -> "ARC"
            // Names containing "Cloud" stop here as CLOUD, except cloud callout names.
            id.contains("Cloud") && !id.contains("Cloud Callout") -> "CLOUD"
            id.contains("Moon") -> "MOON"
            id.contains("Sun") -> "SUN"
            id.contains("Lightning Bolt") -> "LIGHTNING_BOLT"
            id.contains("Heart") -> "HEART"
            id.contains("Smiley Face") -> "SMILEY"
            id.contains("Folded Corner") -> "FOLDED_CORNER"
            id.contains("\"No\" Symbol") -> "NO_SYMBOL"
            id.contains("Donut") -> "DONUT"
            id.contains("Bevel") -> "BEVEL"
            id.contains("Cube") -> "CUBE"
            id.contains("Can") -> "CAN"
            id.contains("Plaque") -> "PLAQUE"
            id.contains("Cross") -> "CROSS"
            id.contains("Diagonal Stripe") -> "DIAGONAL_STRIPE"
            id.contains("L-Shape") -> "LSHAPE"
            // The same containment rule as the arc pair applies: "Half Frame 1" would also match
            // "Frame" on the next line.
            id.contains("Half Frame") -> "HALF_FRAME"
            id.contains("Frame") -> "FRAME"
            id.contains("Teardrop") -> "TEARDROP"
            id.contains("Chord") -> "CHORD"
            id.contains("Pie") -> "PIE"
            id.contains("Decagon") -> "DECAGON"
            id.contains("Octagon") -> "OCTAGON"
            id.contains("Heptagon") -> "HEPTAGON"
            id.contains("Hexagon") -> "HEXAGON"
            // Only names with "Regular Pentagon" map to the plain pentagon. Any other name with
            // "Pentagon", such as "Pentagon 4", goes on to the later "PENTAGON_ARROW" branch.
            id.contains("Regular Pentagon") -> "PENTAGON"
            id.contains("Diamond") -> "DIAMOND"
            id.contains("Trapezoid") -> "TRAPEZOID"
            id.contains("Parallelogram") -> "PARALLELOGRAM"
            id.contains("Right Triangle") -> "RIGHT_TRIANGLE"
            id.contains("Isosceles Triangle") -> "ISOSCELES_TRIANGLE"
            id.contains("Oval") && !id.contains("Oval Callout") -> "OVAL"
            id.contains("Text Box") -> "RECT"
            id.contains("Curved Connector") -> "CURVED_CONNECTOR3"
            id.contains("Round Diagonal Corner Rectangle") -> "ROUND_DIAGONAL_RECT"
            id.contains("Round Same Side Corner Rectangle") -> "ROUND_SAMESIDE_RECT"
            // "Snip and Round Single Corner Rectangle" contains the shorter phrase, so it must be
            // tested first.
            id.contains("Snip and Round Single Corner Rectangle") -> "SNIP_ROUND_SINGLE_RECT"
            id.contains("Round Single Corner Rectangle") -> "ROUND_SINGLE_RECT"
            id.contains("Snip Diagonal Corner Rectangle") -> "SNIP_DIAGONAL_RECT"
            id.contains("Snip Same Side Corner Rectangle") -> "SNIP_SAMESIDE_RECT"
            id.contains("Snip Single Corner Rectangle") -> "SNIP_SINGLE_RECT"
            id.contains("Direct Access Storage") -> "DIRECT_ACCESS_STORAGE"
            id.contains("Display") -> "DISPLAY"
            id.contains("Magnetic Disk") -> "MAGNETIC_DISK"
            id.contains("Sequential Access Storage") -> "SEQUENTIAL_ACCESS_STORAGE"
            id.contains("Delay") -> "DELAY"
            id.contains("Stored Data") -> "STORED_DATA"
            id.contains("Merge") -> "MERGE"
            id.contains("Extract") -> "EXTRACT"
            id.contains("Sort") -> "SORT"
            id.contains("Collate") -> "COLLATE"
            id.contains("Flowchart: Or") -> "OR"
            id.contains("Summing Junction") -> "SUMMING_JUNCTION"
            id.contains("Punched Tape") -> "PUNCHED_TAPE"
            id.contains("Flowchart: Card") -> "PUNCHED_CARD"
            id.contains("Off-page Connector") -> "OFFPAGE_CONNECTOR"
            id.contains("Flowchart: Connector") -> "FLOWCHART_CONNECTOR"
            // The callout names are tested before the plain arrow names below, because each one
            // contains an arrow phrase. For example, "Quad Arrow Callout 2" also contains "Quad
            // Arrow".
            id.contains("Quad Arrow Callout") -> "QUAD_ARROW_CALLOUT"
            // The name table maps id "99" to "CIRCULAR_ARROW", but this name test gives the
            // curved-down type. The two lookups therefore return different types for this shape.
            id.contains("Circular Arrow") -> "CURVED_DOWN_ARROW"
            // This must come before "Right Arrow Callout" below, which "Left-Right Arrow Callout
            // 1" also contains. The hyphen keeps such names from matching "Left Arrow Callout".
            id.contains("Left-Right Arrow Callout") -> "LEFT_RIGHT_ARROW_CALLOUT"
            id.contains("Up Arrow Callout") -> "UP_ARROW_CALLOUT"
            id.contains("Left Arrow Callout") -> "LEFT_ARROW_CALLOUT"
            // "Up-Down Arrow Callout" contains "Down Arrow Callout", so it must be tested first.
            id.contains("Up-Down Arrow Callout") -> "UP_DOWN_ARROW_CALLOUT"
            id.contains("Down Arrow Callout") -> "DOWN_ARROW_CALLOUT"
            id.contains("Right Arrow Callout") -> "RIGHT_ARROW_CALLOUT"
            id.contains("Chevron") -> "CHEVRON"
            // Only pentagon names without the "Regular" prefix reach this branch, because prefixed
            // ones resolved earlier.
            id.contains("Pentagon") -> "PENTAGON_ARROW"
            // The qualified arrows come first because each contains a plain direction phrase
            // tested later. "Notched Right Arrow 1" holds "Right Arrow", and "Curved Down Arrow 2"
            // holds "Down Arrow".
            id.contains("Notched Right Arrow") -> "NOTCHED_RIGHT_ARROW"
            id.contains("Striped Right Arrow") -> "STRIPED_RIGHT_ARROW"
            id.contains("Curved Down Arrow") -> "CURVED_DOWN_ARROW"
            id.contains("Curved Up Arrow") -> "CURVED_UP_ARROW"
            id.contains("Curved Left Arrow") -> "CURVED_LEFT_ARROW"
            id.contains("Curved Right Arrow") -> "CURVED_RIGHT_ARROW"
            // "Bent-Up Arrow", "Left-Up Arrow" and "Left-Right-Up Arrow" all contain "Up Arrow",
            // so these three tests must stay above the bare "Up Arrow" test.
            id.contains("Bent-Up Arrow") -> "BENT_UP_ARROW"
            id.contains("Left-Up Arrow") -> "LEFT_UP_ARROW"
            id.contains("U-Turn Arrow") -> "U_TURN_ARROW"
            id.contains("Bent Arrow") -> "BENT_ARROW"
            id.contains("Left-Right-Up Arrow") -> "LEFT_RIGHT_UP_ARROW"
            id.contains("Quad Arrow") -> "QUAD_ARROW"
            // "Up-Down Arrow 3" contains "Down Arrow", so this test has to run before the "Down
            // Arrow" test two lines below.
            id.contains("Up-Down Arrow") -> "UP_DOWN_ARROW"
            id.contains("Left-Right Arrow") -> "LEFT_RIGHT_ARROW"
            id.contains("Down Arrow") -> "DOWN_ARROW"
            id.contains("Up Arrow") -> "UP_ARROW"
            id.contains("Left Arrow") -> "LEFT_ARROW"
            id.contains("Right Arrow") -> "RIGHT_ARROW"
            // The line callouts go from most to least qualified. The bare "Line Callout 3" text at
            // the end of this run appears in every suffixed name, so moving it up would catch all
            // of them. "(Border and Accent Bar)" does not contain "(Accent Bar)", because a space
            // rather than a bracket comes before "Accent", so those two groups never overlap.
            id.contains("Line Callout 3 (Border and Accent Bar)") -> "ACCENT_BORDER_CALLOUT3"
            id.contains("Line Callout 2 (Border and Accent Bar)") -> "ACCENT_BORDER_CALLOUT2"
            id.contains("Line Callout 1 (Border and Accent Bar)") -> "ACCENT_BORDER_CALLOUT1"
            id.contains("Line Callout 3 (No Border)") -> "BORDER_CALLOUT3"
            id.contains("Line Callout 2 (No Border)") -> "BORDER_CALLOUT2"
            id.contains("Line Callout 1 (No Border)") -> "BORDER_CALLOUT1"
            id.contains("Line Callout 3 (Accent Bar)") -> "ACCENT_CALLOUT3"
            id.contains("Line Callout 2 (Accent Bar)") -> "ACCENT_CALLOUT2"
            id.contains("Line Callout 1 (Accent Bar)") -> "ACCENT_CALLOUT1"
            id.contains("Line Callout 3") -> "CALLOUT3"
            id.contains("Line Callout 2") -> "CALLOUT2"
            id.contains("Line Callout 1") -> "CALLOUT1"
            id.contains("Cloud Callout") -> "CLOUD_CALLOUT"
            id.contains("Oval Callout") -> "OVAL_CALLOUT"
            // "Rounded Rectangular Callout" contains "Rectangular Callout", so the rounded form is
            // tested first.
            id.contains("Rounded Rectangular Callout") -> "ROUNDED_RECTANGULAR_CALLOUT"
            id.contains("Rectangular Callout") -> "RECTANGULAR_CALLOUT"
            // "Not Equal" contains "Equal", so this test runs before the next one.
            id.contains("Not Equal") -> "NOT_EQUAL"
            id.contains("Equal") -> "EQUAL"
            id.contains("Division") -> "DIVIDE"
            id.contains("Multiply") -> "MULTIPLY"
            id.contains("Minus") -> "MINUS"
            id.contains("Plus") -> "PLUS"
            // "Double Wave" contains "Wave", which the next line would otherwise match.
            id.contains("Double Wave") -> "DOUBLE_WAVE"
            id.contains("Wave") -> "WAVE"
            id.contains("Horizontal Scroll") -> "HORIZONTAL_SCROLL"
            id.contains("Vertical Scroll") -> "VERTICAL_SCROLL"
            // "Curved Up Ribbon 1" contains "Up Ribbon", so the curved forms are checked before
            // the plain ones.
            id.contains("Curved Up Ribbon") -> "CURVED_UP_RIBBON"
            id.contains("Curved Down Ribbon") -> "CURVED_DOWN_RIBBON"
            id.contains("Up Ribbon") -> "UP_RIBBON"
            id.contains("Down Ribbon") -> "DOWN_RIBBON"
            // Larger counts come first wherever a smaller count is a suffix of one. "24-Point
            // Star" contains "4-Point Star", and "16-Point Star" contains "6-Point Star".
            id.contains("32-Point Star") -> "THIRTY_TWO_POINT_STAR"
            id.contains("24-Point Star") -> "TWENTY_FOUR_POINT_STAR"
            id.contains("16-Point Star") -> "SIXTEEN_POINT_STAR"
            id.contains("12-Point Star") -> "TWELVE_POINT_STAR"
            id.contains("10-Point Star") -> "TEN_POINT_STAR"
            id.contains("8-Point Star") -> "EIGHT_POINT_STAR"
            id.contains("7-Point Star") -> "SEVEN_POINT_STAR"
            id.contains("6-Point Star") -> "SIX_POINT_STAR"
            id.contains("5-Point Star") -> "FIVE_POINT_STAR"
            id.contains("4-Point Star") -> "FOUR_POINT_STAR"
            id.contains("Explosion 2") -> "EXPLOSION2"
            id.contains("Explosion 1") -> "EXPLOSION1"
            // Several flowchart names were already caught by generic phrases above, for example
            // "Flowchart: Display 2" by "Display". These prefixed tests see only the names that
            // remain. "Flowchart: Predefined Process" does not contain "Flowchart: Process", so
            // those two tests do not compete.
            id.contains("Flowchart: Process") -> "RECT"
            id.contains("Flowchart: Alternate Process") -> "ROUND_RECT"
            id.contains("Flowchart: Decision") -> "DECISION"
            id.contains("Flowchart: Data") -> "DATA"
            id.contains("Flowchart: Predefined Process") -> "PREDEFINED_PROCESS"
            id.contains("Flowchart: Internal Storage") -> "INTERNAL_STORAGE"
            id.contains("Flowchart: Document") -> "FLOWCHART_DOCUMENT"
            id.contains("Flowchart: Multidocument") -> "MULTI_DOCUMENT"
            id.contains("Flowchart: Terminator") -> "TERMINATOR"
            id.contains("Flowchart: Manual Input") -> "MANUAL_INPUT"
            id.contains("Flowchart: Preparation") -> "PREPARATION"
            id.contains("Flowchart: Manual Operation") -> "MANUAL_OPERATION"
            // This takes connector names that no specific branch claimed. For example, "Bent
            // Connector 5" becomes "CONNECTOR".
            id.contains("Connector") -> "CONNECTOR"
            // Freeform and graphic names get "CUSTOM". Anything still unmatched after the next
            // line falls through to "RECT".
            id.contains("Freeform") -> "CUSTOM"
            id.contains("Graphic") -> "CUSTOM"
            else -> "RECT"
        }
    }
}
