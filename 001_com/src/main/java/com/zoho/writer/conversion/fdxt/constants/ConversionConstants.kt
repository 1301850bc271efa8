/*
 * Holds the lookup tables and defaults that a script converter uses to translate between named
 * script elements, such as Scene Heading or Dialogue, and the writer's numeric paragraph styles.
 * On import, an element name goes through headingMap to an id. Paragraph formatting comes as JSON
 * text keyed by that id with an h prefix, and alignment words map to ZWAlignmentType. On export,
 * the export maps turn ids and alignment values back into names, and defaultElemnts supplies
 * per-element settings. All of this lives as properties of one singleton, and several are var or
 * mutable collections, so any change made by one conversion is seen by every later one in the same
 * process.
 */
package com.zoho.writer.conversion.fdxt.constants

import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.bodyFormat.ZWThemeColor
import unnamed.Behavior
import unnamed.ElementSettings
import unnamed.FontSpec
import unnamed.Outline
import unnamed.ParagraphSpec

/**
 * A Kotlin object, so its properties are built once, on first access to any member, and are then
 * shared by every caller in the JVM. Nothing here is copied per conversion. Mutating a map or list
 * edits the single shared instance.
 */
object ConversionConstants {

    /**
     * Maps an element name, matched exactly and case-sensitively, to a style id held as a string.
     * A name not listed, such as "scene heading" in lower case, gives null from get. Several names
     * collapse onto one id: "Teaser/Act One", "Teaser" and "Teaser Info" all give "107", and
     * "Episode Title", "Show/Ep.Title" and "Show/Ep.Title info" all give "109". The map cannot be
     * inverted without loss, which is why headingMapExport is kept separately. It has 20 entries,
     * and insertion order is kept because mutableMapOf builds a LinkedHashMap.
     */
    val headingMap = mutableMapOf(
        "General" to "7",
        "Scene Heading" to "1",
        "Action" to "0",
        "Character" to "2",
        "Parenthetical" to "4",
        "Dialogue" to "3",
        "Transition" to "5",
        "Shot" to "6",
        "Cast List" to "8",
        "End Of Act" to "102",
        "Title" to "101",
        "Episode Title" to "109",
        "Fade In" to "106",
        "Teaser/Act One" to "107",
        "Teaser" to "107",
        "Teaser Info" to "107",
        "New Act" to "9",
        "End Of Show" to "108",
        "Show/Ep.Title" to "109",
        "Show/Ep.Title info" to "109"
    )

    /**
     * The export direction, id back to element name, with 15 entries against the 20 names in
     * headingMap. Where several names share an id, exactly one name is chosen. For example,
     * "Teaser Info" imports as "107" and exports as "Teaser", and "Show/Ep.Title" imports as "109"
     * and exports as "Episode Title". "108", which "End Of Show" imports to, has no entry here, so
     * get("108") returns null. Being a var, the whole map can also be reassigned, and every reader
     * then sees the replacement.
     */
    var headingMapExport = mutableMapOf(
        "7" to "General",
        "1" to "Scene Heading",
        "0" to "Action",
        "2" to "Character",
        "4" to "Parenthetical",
        "3" to "Dialogue",
        "5" to "Transition",
        "6" to "Shot",
        "8" to "Cast List",
        "102" to "End Of Act",
        "101" to "Title",
        "109" to "Episode Title",
        "106" to "Fade In",
        "107" to "Teaser",
        "9" to "New Act"
    )

    /**
     * Converts an alignment word from the source into the writer's alignment type, with exact,
     * capitalised keys. "Full" is folded into left rather than justify. Because
     * alignmentMapStringExport has no "Full", a paragraph imported as "Full" exports as "Left".
     * Any other word, such as "left" in lower case, gives null.
     */
    val alignmentMapString = mutableMapOf(
        "Left" to ZWAlignmentType.left,
        "Right" to ZWAlignmentType.right,
        "Justify" to ZWAlignmentType.justify,
        "Center" to ZWAlignmentType.center,
        "Full" to ZWAlignmentType.left

    )

    /**
     * The theme used when a document brings no colours of its own. Every slot is a CSS-style rgb()
     * string, and the slots are named accent1 to accent6, dark1, dark2, light1, light2, hlink and
     * folHlink. The paragraph and character style strings below refer to colours by tokens such as
     * zwdark1 and zwaccent1 rather than by literal values.
     */
    val defaultThemeColor =
        ZWThemeColor(
            accent1 = "rgb(70,171,198)", accent2 = "rgb(136,139,163)", accent3 = "rgb(244,126,47)",
            accent4 = "rgb(232,166,0)", accent5 = "rgb(127,198,93)", accent6 = "rgb(68,125,226)",
            dark1 = "rgb(204,153,0)", dark2 = "rgb(26,58,42)", light1 = "rgb(0,0,0)",
            light2 = "rgb(255,255,255)", name = "Default", hlink = "rgb(223,227,229)",
            folHlink = "rgb(150,150,150)"
        )

    /**
     * The major theme font. It holds the same family as the minor font, so in the default theme it
     * makes no visible difference which slot a style picks.
     */
    val defaultThemeFontMajor = "Courier Prime"

    /**
     * The minor theme font. The default paragraph styles name their font by the token zwminor
     * rather than by a family, so editing this value is the single place to change their face.
     */
    val defaultThemeFontMinor = "Courier Prime"

    /**
     * Default paragraph styles, each stored as raw JSON text that must be parsed before use. The
     * keys are "h" followed by an id of the kind headingMap produces, plus 103 to 108. Every entry
     * has info.basedOn set to "h107", and h107 names itself both as basedOn and as next and has an
     * empty textFormat, so it is the root every other style inherits from. The info.next values
     * form the chain of following styles: h2 goes to h3, h4 to h3, h3 to h0, h5 to h1, and h103 to
     * h102. Most strings end in a newline, which JSON parsing treats as trailing whitespace.
     */
    var defaultParaStyles = mutableMapOf(
        "h0" to "{\"ls\":0.85,\"sa\":\"12.0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"},\"sb\":\"0pt\"}",
        "h1" to "{\"ls\":0.85,\"sa\":\"14pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"},\"sb\":\"22pt\"}\n",
        "h2" to "{\"mr\":\"0.948in\",\"ls\":0.9,\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h3\",\"basedOn\":\"h107\"},\"ml\":\"2in\"}\n",
        "h3" to "{\"mr\":\"1.5in\",\"ls\":0.8,\"sa\":\"12pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"},\"ml\":\"1in\"}\n",
        "h4" to "{\"ls\":0.9,\"sa\":\"0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h3\",\"basedOn\":\"h107\"},\"sb\":\"0pt\",\"ml\":\"1.5in\"}\n",
        "h5" to "{\"ls\":0.85,\"al\":2,\"sa\":\"8pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fgc\":\"zwdark1\",\"size\":\"12\"},\"info\":{\"next\":\"h1\",\"basedOn\":\"h107\"},\"sb\":\"8pt\"}\n",
        "h6" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":0,\"sa\":\"1pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h7" to "{\"sa\":\"12.0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"}}\n",
        "h8" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":0,\"sa\":\"0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h9" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":1,\"sa\":\"11pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"underline\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h1\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h101" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":1,\"sa\":\"2pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h1\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h102" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":1,\"sa\":\"1pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h1\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h103" to "{\"mr\":\"0.5in\",\"ti\":\"0in\",\"ls\":1.2,\"al\":1,\"sa\":\"10pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fv\":\"normal\",\"td\":\"none\",\"cs\":\"0pt\",\"fw\":\"normal\",\"fgc\":\"zwdark1\",\"size\":\"12\",\"fs\":\"normal\",\"bgc\":\"rgba(0, 0, 0, 0)\"},\"info\":{\"next\":\"h102\",\"basedOn\":\"h107\"},\"ml\":\"1in\",\"sb\":\"1pt\"}\n",
        "h104" to "{\"ls\":1.2,\"textFormat\":{\"ff\":\"zwminor\",\"size\":\"12\",\"type\":\"text\"},\"info\":{\"next\":\"h104\",\"basedOn\":\"h107\"},\"ml\":\"0in\"}\n",
        "h105" to "{\"textFormat\":{\"ff\":\"zwminor\",\"fgc\":\"zwaccent1\",\"size\":\"11\",\"fs\":\"italic\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"}}\n",
        "h106" to "{\"ls\":1,\"textFormat\":{\"ff\":\"zwminor\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h107\"}}\n",
        "h107" to "{\"info\":{\"next\":\"h107\",\"basedOn\":\"h107\",\"cs_name\":\"sp_basic\"},\"textFormat\":{}}\n",
        "h108" to "{\"ls\":0.85,\"sa\":\"0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"cs\":\"0pt\",\"fgc\":\"zwdark1\",\"size\":\"12\"},\"info\":{\"next\":\"h108\",\"basedOn\":\"h107\"},\"sb\":\"0pt\"}\n"
    )

    /**
     * Default character styles keyed "1" to "7", each a JSON fragment of text-format fields with
     * no paragraph settings. Some combine several attributes: "3" is bold plus italic, and "6"
     * adds small caps, underline, 0.25pt spacing and bold. The reference is a val, so the map
     * itself cannot be replaced, but entries can still be added or changed, and those edits are
     * shared globally. Several td values keep a leading space inside the quotes, so they do not
     * equal the bare word.
     */
    val defaultCharStylesMap: MutableMap<String, String> = mutableMapOf("1" to "{\"fgc\":\"zwdark1/25\",\"fs\":\"italic\"}\n",
        "2" to "{\"fs\":\"italic\"}\n",
        "3" to "{\"fw\":\"bold\",\"fs\":\"italic\"}\n",
        "4" to "{\"fw\":\"bold\"}\n",
        "5" to "{\"fv\":\"small-caps\",\"td\":\" underline\",\"fgc\":\"zwdark1/25\"}\n",
        "6" to "{\"fv\":\"small-caps\",\"td\":\" underline\",\"cs\":\"0.25pt\",\"fw\":\"bold\"}\n",
        "7" to "{\"fv\":\"small-caps\",\"fw\":\"bold\"}\n")

    /**
     * The 11 element names for which default element settings exist. The set matches the types in
     * defaultElemnts exactly, though here "End Of Act" comes before "New Act" while defaultElemnts
     * lists them the other way round. Code that pairs the two by position rather than by name
     * would therefore mismatch the last two entries. Every name here is also a key of headingMap,
     * so each can be turned into a style id.
     */
    val elementSettingsTypes = mutableListOf(
        "General", "Scene Heading", "Action", "Character", "Parenthetical", "Dialogue", "Transition", "Shot",
        "Cast List", "End Of Act", "New Act"
    )

    /**
     * The export direction for alignment, keyed by the value property of each alignment type
     * rather than by the type itself, so lookups must pass that value form. It has only four
     * entries, one for each of left, right, justify and center. The "Full" entry of
     * alignmentMapString therefore cannot survive a round trip: "Full" becomes left on import and
     * comes back as "Left". An alignment value outside these four returns null from get.
     */
    val alignmentMapStringExport = mutableMapOf(
        ZWAlignmentType.left.value to "Left",
        ZWAlignmentType.right.value to "Right",
        ZWAlignmentType.justify.value to "Justify",
        ZWAlignmentType.center.value to "Center"
    )

    /**
     * Default settings for each element, one entry per element name. Each Behavior type names the
     * element that follows, which is the same chain the paragraph styles encode: Scene Heading
     * leads to Action, Character to Dialogue, and Transition to Scene Heading. Indents are numbers
     * held as strings, measured from a common edge. For example, Character runs from 3.50 to 7.25,
     * a width of 3.75. Parenthetical's first indent of -0.10 starts its first line at 2.90, left
     * of its 3.00 body. Shortcuts are the digits 0 to 9 in
     * list order, and the last entry uses a modifier combination instead. This is a var holding a
     * mutable list, so edits reach every later conversion.
     */
    var defaultElemnts: MutableList<ElementSettings> = mutableListOf(
        ElementSettings(
            type = "General",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = ""
            ),
            paragraphSpec = ParagraphSpec(
                type = "General",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.50",
                rightIndent = "7.50",
                spaceBefore = "0",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "General",
                returnKey = "General",
                shortcut = "0",
                winShortcut = "0"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Scene Heading",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "Scene Heading",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.50",
                rightIndent = "7.50",
                spaceBefore = "24",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Scene Heading",
                returnKey = "Action",
                shortcut = "1",
                winShortcut = "1"
            ),
            outline = Outline(
                canHide = "No",
                level = "2"
            )
        ),
        ElementSettings(
            type = "Action",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = ""
            ),
            paragraphSpec = ParagraphSpec(
                type = "Action",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.50",
                rightIndent = "7.50",
                spaceBefore = "12",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Action",
                returnKey = "Action",
                shortcut = "2",
                winShortcut = "2"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Character",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "Character",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "3.50",
                rightIndent = "7.25",
                spaceBefore = "12",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Character",
                returnKey = "Dialogue",
                shortcut = "3",
                winShortcut = "3"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Parenthetical",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = ""
            ),
            paragraphSpec = ParagraphSpec(
                type = "Parenthetical",
                alignment = "Left",
                firstIndent = "-0.10",
                leading = "Regular",
                leftIndent = "3.00",
                rightIndent = "5.50",
                spaceBefore = "0",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Parenthetical",
                returnKey = "Dialogue",
                shortcut = "4",
                winShortcut = "4"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Dialogue",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = ""
            ),
            paragraphSpec = ParagraphSpec(
                type = "Dialogue",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "2.50",
                rightIndent = "6.00",
                spaceBefore = "0",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Dialogue",
                returnKey = "Action",
                shortcut = "5",
                winShortcut = "5"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Transition",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "Transition",
                alignment = "Right",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "5.50",
                rightIndent = "7.10",
                spaceBefore = "12",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Transition",
                returnKey = "Scene Heading",
                shortcut = "6",
                winShortcut = "6"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Shot",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "Shot",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.50",
                rightIndent = "7.50",
                spaceBefore = "12",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Scene Heading",
                returnKey = "Action",
                shortcut = "7",
                winShortcut = "7"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "Cast List",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "Cast List",
                alignment = "Left",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.50",
                rightIndent = "7.50",
                spaceBefore = "0",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Action",
                returnKey = "Action",
                shortcut = "8",
                winShortcut = "8"
            ),
            outline = Outline(
                canHide = "No",
                level = "1"
            )
        ),
        ElementSettings(
            type = "New Act",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "Bold+Underline+AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "New Act",
                alignment = "Center",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.00",
                rightIndent = "7.50",
                spaceBefore = "12",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "Yes"
            ),
            behavior = Behavior(
                paginateAs = "Scene Heading",
                returnKey = "Scene Heading",
                shortcut = "9",
                winShortcut = "9"
            ),
            outline = Outline(
                canHide = "No",
                level = "6"
            )
        ),
        ElementSettings(
            type = "End Of Act",
            fontSpec = FontSpec(
                adornmentStyle = "0",
                background = "#FFFFFFFFFFFF",
                color = "#000000000000",
                font = "Courier Final Draft",
                revisionID = "0",
                size = "12",
                style = "Bold+Underline+AllCaps"
            ),
            paragraphSpec = ParagraphSpec(
                type = "End Of Act",
                alignment = "Center",
                firstIndent = "0.00",
                leading = "Regular",
                leftIndent = "1.00",
                rightIndent = "7.50",
                spaceBefore = "24",
                spaceAfter = null,
                spacing = "1",
                startsNewPage = "No"
            ),
            behavior = Behavior(
                paginateAs = "Character",
                returnKey = "New Act",
                shortcut = "Ctrl+9",
                winShortcut = "Shift+9"
            ),
            outline = Outline(
                canHide = "No",
                level = "6"
            )
        )
    )

}
