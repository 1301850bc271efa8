/*
 * Converts values read from Word documents (OOXML attribute strings and parsed model objects such
 * as tabs, numbering, shapes and page-number settings) into the values and objects used by the ZW
 * document model. Most functions are independent string-to-enum mappings with a fallback for
 * unknown input, so no call order is needed. Two tables are shared: msLvlReplaceChars feeds
 * msLvlTextToZWLvlText, and msHighlightColors feeds msHighlightColorToZWColor. msBookmarkIds is
 * the only mutable top-level state. Some helpers parse numbers with toInt or parseInt and throw on
 * malformed text, while the date and opacity helpers catch parse errors themselves.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.fontModel.Fonts
import com.zoho.writer.conversion.mswModel.word.MSNumPicBullet
import com.zoho.writer.conversion.mswModel.word.MSNumPr
import com.zoho.writer.conversion.mswModel.word.MSPgNumType
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTab
import com.zoho.writer.conversion.mswModel.word.MSUnderline
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNotePosition
import com.zoho.writer.docTree.styles.ZWPageNumber
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWVerticalAlignType
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWDoublyLinkedList
import korlibs.datastructure.TGenStack
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

// Word level placeholders (%1..%9) mapped to the control characters used for list level text
val msLvlReplaceChars: Map<String, String> = linkedMapOf("%1" to "\u0000", "%2" to "\u0001", "%3" to "\u0002", "%4" to "\u0003", "%5" to "\u0004", "%6" to "\u0005", "%7" to "\u0006", "%8" to "\u0007", "%9" to "\u0008")

/**
 * Mutable top-level map that nothing in this file reads or writes, so its entries stay between
 * calls until callers remove them.
 */
val msBookmarkIds: MutableMap<String, String> = linkedMapOf()

fun String.getFileNameWithoutExtension(): String {
    // With no dot the result is the whole name; "a.b.docx" gives "a.b".
    return substringBeforeLast(".")
}

/**
 * "report.docx" gives "docx"; a name with no dot gives the empty string.
 */
fun String.getFileExtenisonName(): String {
    return substringAfterLast(".", "")
}

/**
 * An on/off element with no val attribute counts as on; otherwise the attribute is checked by
 * msBooleanCheck.
 */
fun MSValue.msValueCheck(): Boolean {
    var isTrue = false
    if (msVal != null) {
        isTrue = msVal.msBooleanCheck()
    } else {
        isTrue = true
    }
    return isTrue
}

fun String?.msBooleanCheck(): Boolean {
    // Only "0", "false" and "none" are false; null and any other text, such as "1" or "true", give
    // true.
    return if (this != "0" && this != "false" && this != "none") {
        true
    } else {
        false
    }
}

fun MSTab.toZWTabPoints(id: String): ZWTabPoints? {
    // Any of three gaps returns null and drops the tab: no position, a position anyToInches cannot
    // convert, or no alignment value. A missing leader does not drop the tab; it falls through to
    // none.
    val value = msPos ?: return null
    val position = ConvertUtil.anyToInches(value) ?: return null
    val valueOf = msVal ?: return null
    val align = valueOf.msParaAlignToZWParaAlign().value
    val leader = msLeader.msLeaderToZWLeader().value
    return ZWTabPoints(id, position, align, leader)
}

fun String.msParaAlignToZWParaAlign(): ZWAlignmentType {
    // Word's logical "start"/"end" are mapped to left/right, and "both" is treated like "justify";
    // unknown values fall back to left.
    return when (this) {
        "center" -> ZWAlignmentType.center
        "justify" -> ZWAlignmentType.justify
        "end" -> ZWAlignmentType.right
        "both" -> ZWAlignmentType.justify
        "left" -> ZWAlignmentType.left
        "right" -> ZWAlignmentType.right
        "start" -> ZWAlignmentType.left
        else -> ZWAlignmentType.left
    }
}

fun String?.msLeaderToZWLeader(): ZWLeader {
    return when (this) {
        "underscore" -> ZWLeader.underscore
        "hyphen" -> ZWLeader.dash
        "dot" -> ZWLeader.dot
        "none" -> ZWLeader.none
        "heavy" -> ZWLeader.underscore
        "middleDot" -> ZWLeader.dot
        else -> ZWLeader.none
    }
}

/**
 * Scales a two-digit hex byte to a rounded percentage, e.g. "80" is 128, 128/255*100 = 50.2, which
 * gives 50, and "FF" gives 100. Non-hex text makes parseInt throw.
 */
fun String.hexToDecimal(): Int {
    val result = Integer.parseInt(this, 16)
    return Math.round((result / 255.0) * 100).toInt()
}

fun String.msBorderTypeToZWBorderType(): ZWBorderStringType {
    // Checks run in this order and stop at the first match, so "dotDash" becomes dotted, not
    // dashed, and a name that matches none, such as "thinThickSmallGap", becomes solid.
    return when {
        this.contains("single", true) -> ZWBorderStringType.solid
        this.contains("dot", true) -> ZWBorderStringType.dotted
        this.contains("double", true) -> ZWBorderStringType.double
        this.contains("dash", true) -> ZWBorderStringType.dashed
        else -> ZWBorderStringType.solid
    }
}

fun String.convertToZWFont(): String {
    var str = this
    // When Fonts knows an alternate, the result lists the alternate first and then the original
    // name, comma-separated; otherwise the name is returned unchanged.
    Fonts.getAlternateWebFont(this)?.let {
        str = it.font_name
        str += ",$this"
    }
    return str
}

fun String.msLineRuleToZWLineRule(): ZWLineRule {
    return when (this) {
        "exactly" -> ZWLineRule.Exact
        "atLeast" -> ZWLineRule.AtLeast
        "auto" -> ZWLineRule.Auto
        "exact" -> ZWLineRule.Exact
        else -> ZWLineRule.Auto
    }
}

fun MSNumPr.toZWListStyleData(): ZWListStyleData {
    var id = 0
    var lvl = 0
    // A missing level or list id stays 0; a present but non-numeric value makes toInt throw.
    ilvl?.msVal?.let { lvl = it.toInt() }
    numId?.msVal?.let { id = it.toInt() }
    return ZWListStyleData(id, lvl)
}

fun String?.msListTypeToZWListType(): ZWListType {
    return when (this) {
        "upperRoman" -> ZWListType.upperRoman
        "decimalZero" -> ZWListType.defaultOrderedList
        "bullet" -> ZWListType.symbol
        "lowerLetter" -> ZWListType.lowerAlpha
        "upperLetter" -> ZWListType.upperAlpha
        "none" -> ZWListType.none
        "lowerRoman" -> ZWListType.lowerRoman
        "decimal" -> ZWListType.defaultOrderedList
        else -> ZWListType.defaultOrderedList
    }
}

fun String.msPageOritentToZWPageOritent(): ZWPageOrientation {
    return when (this) {
        "Landscape" -> ZWPageOrientation.Landscape
        "portrait" -> ZWPageOrientation.Portrait
        "Portrait" -> ZWPageOrientation.Portrait
        "landscape" -> ZWPageOrientation.Landscape
        else -> ZWPageOrientation.Portrait
    }
}

fun MSNumPicBullet.toZWBulletImageStyle(src: String): ZWBulletImageStyle {
    // The 100 x 100 size is kept unless the picture's child is a shape with a style holding width
    // or height.
    var width = 100.0
    var height = 100.0
    (msPict?.msPictChildNode as? MSShape)?.let { shape ->
        shape.style?.let {
            // Each dimension is converted to pixels by ConvertUtil and its unit removed, and the
            // two are set independently, so a style with only width keeps the default height.
            it.msStyleToMap().let { styles ->
                styles["width"]?.let { num ->
                    width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(num))
                }
                styles["height"]?.let { num ->
                    height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(num))
                }
            }
        }
    }
    return ZWBulletImageStyle(src, width, height)
}

fun String.msStyleToMap(): MutableMap<String, String> {
    // Entity quotes are removed before splitting, so "width:9pt;height:9pt;" gives {width=9pt,
    // height=9pt}. Blank segments from a trailing ";" are skipped, and a repeated key keeps its
    // last value.
    return this.replace("&quot;", "")
        .split(";")
        .filter { it.trim() != "" }.associate { str ->
            val values = str.trim().split(":")
            values[0].trim() to values[1].trim().replace("\"", "")
        }.toMutableMap()
}

fun String.msHorzAlignToZWHorzAlign(): ZWHorizontalAlignType {
    return when (this.lowercase()) {
        "center" -> ZWHorizontalAlignType.center
        "left" -> ZWHorizontalAlignType.left
        "right" -> ZWHorizontalAlignType.right
        "absolute" -> ZWHorizontalAlignType.absolute
        else -> ZWHorizontalAlignType.left
    }
}

fun String.msVertAlignToZWVertAlign(): ZWVerticalAlignType {
    return when (this.lowercase()) {
        "bottom" -> ZWVerticalAlignType.bottom
        "center" -> ZWVerticalAlignType.center
        "inside" -> ZWVerticalAlignType.inside
        "outside" -> ZWVerticalAlignType.outside
        "top" -> ZWVerticalAlignType.top
        "absolute" -> ZWVerticalAlignType.absolute
        else -> ZWVerticalAlignType.top
    }
}

fun String.msShapeVerticalPosToZWShapeVerticalPos(): String {
    // Matching is case-insensitive; "text" and any unknown anchor both map to "paragraph".
    return when (this.lowercase()) {
        "inner-margin-area" -> "insidemargin"
        "top-margin-area" -> "topmargin"
        "outer-margin-area" -> "outsidemargin"
        "margin" -> "margin"
        "line" -> "line"
        "page" -> "page"
        "text" -> "paragraph"
        "bottom-margin-area" -> "bottommargin"
        else -> "paragraph"
    }
}

fun String.msTableAlignToZWTable(): ZWTableAlign {
    return when (this.lowercase()) {
        "center" -> ZWTableAlign.center
        "left" -> ZWTableAlign.left
        "right" -> ZWTableAlign.right
        else -> ZWTableAlign.left
    }
}

fun String?.isEqualWidthCheck(): Boolean {
    // Same test as msBooleanCheck except that "none" counts as true here.
    return if (this != "0" && this != "false") {
        true
    } else {
        false
    }
}

fun String.msLvlTextToZWLvlText(): String {
    var text = this
    for ((msCode, zwCode) in msLvlReplaceChars) {
        text = text.replace(msCode, zwCode)
    }
    return text
}

fun msNumFormatToZWNumFormat(fmt: String): ZWNoteFormat {
    return when (fmt) {
        "upperRoman" -> ZWNoteFormat.romancap
        "lowerLetter" -> ZWNoteFormat.alphasml
        "upperLetter" -> ZWNoteFormat.alphacap
        "chicago" -> ZWNoteFormat.chicago
        "lowerRoman" -> ZWNoteFormat.romansml
        "decimal" -> ZWNoteFormat.num
        else -> ZWNoteFormat.num
    }
}

// 2 = restart each page, 1 = restart each section, 0 = continuous
fun msNumRestartZWNoteRestart(restart: String): Int {
    // Unknown values fall back to 0, the same as "continuous".
    return when (restart) {
        "eachPage" -> 2
        "eachSect" -> 1
        "continuous" -> 0
        else -> 0
    }
}

fun msPosToZWNotePos(position: String): ZWNotePosition {
    // Unknown positions fall back to the section end.
    return when (position) {
        "docEnd" -> ZWNotePosition.docEnd
        "beneathText" -> ZWNotePosition.beneathText
        "pageBottom" -> ZWNotePosition.pageBottom
        "sectEnd" -> ZWNotePosition.sectionEnd
        else -> ZWNotePosition.sectionEnd
    }
}

fun String.toZWNoteRestart() = msNumRestartZWNoteRestart(this)

fun String.toZWNoteFormat() = msNumFormatToZWNumFormat(this)

fun String.toZWNotePosition(): ZWNotePosition {
    return msPosToZWNotePos(this)
}

fun String.msDateFormatToZWDateFormat(isTime: Boolean = false): String {
    var dateFormat = "DD/MM/YY"
    // The defaults are only returned for MERGEFORMAT input; isTime has no other effect.
    if (isTime == true) {
        dateFormat = "h:mm"
    }
    if (this.contains("MERGEFORMAT", true)) {
        return dateFormat
    }
    // "d" is uppercased before the day-name replacements, so those use ignoreCase to match the new
    // "DDDD". Trace: "dddd, MMMM d, yyyy" gives "DDDD, MMMM D, YYYY" and then "EEEE, MMMM D,
    // YYYY".
    dateFormat = this.replace("d", "D")
    dateFormat = dateFormat.replace("y", "Y")
    dateFormat = dateFormat.replace("dddd", "EEEE", true)
    dateFormat = dateFormat.replace("ddd", "EEE", true)
    // "h:mm am/pm" becomes "h:mm " with a trailing space.
    dateFormat = dateFormat.replace("am/pm", "", true)
    return dateFormat
}

/**
 * Any value other than null and "none", such as "single" or "double", counts as underlined.
 */
fun MSUnderline.toZWUnderline() = value != "none" && value != null

fun MSPgNumType.toZWPgFormat(): ZWPageNumber {
    // Unknown or missing formats fall back to decimal.
    val format = when (format) {
        "upperRoman" -> ZWPageNumberFormat.upperRoman.value
        "lowerLetter" -> ZWPageNumberFormat.lowerAlpha.value
        "upperLetter" -> ZWPageNumberFormat.upperAlpha.value
        "lowerRoman" -> ZWPageNumberFormat.lowerRoman.value
        "decimal" -> ZWPageNumberFormat.decimal.value
        else -> ZWPageNumberFormat.decimal.value
    }
    return ZWPageNumber(format = format).also {
        // Without a start value, the ZWPageNumber default for pageno_starts_at is kept; a
        // non-numeric start makes toInt throw.
        msStart?.let { start -> it.pageno_starts_at = start.toInt() }
    }
}

val msHighlightColors = mapOf(
    ("yellow" to "rgb(254,255,0)"),
    ("green" to "rgb(0,255,0)"),
    ("cyan" to "rgb(0,255,255)"),
    ("magenta" to "rgb(255,1,255)"),
    ("blue" to "rgb(21,0,255)"),
    ("red" to "rgb(255,2,0)"),
    ("darkBlue" to "rgb(6,0,139)"),
    ("darkCyan" to "rgb(3,139,139)"),
    ("darkGreen" to "rgb(1,100,0)"),
    ("darkMagenta" to "rgb(128,0,128)"),
    ("darkRed" to "rgb(139,1,0)"),
    ("darkYellow" to "rgb(128,128,0)"),
    ("darkGray" to "rgb(169,169,169)"),
    ("lightGray" to "rgb(211,211,211)"),
    ("black" to "rgb(0,0,0)")
)

/**
 * Any name missing from msHighlightColors, including "none", gives white.
 */
fun String.msHighlightColorToZWColor() = msHighlightColors[this] ?: "rgb(255,255,255)"

fun String.appendLastIfNotPresent(string: String): String {
    // The check ignores case, so "...00z" is not given a second "Z".
    return if (this.endsWith(string, true)) {
        this
    } else {
        "${this}$string"
    }
}

fun String.msHeaderTypeToZWHeaderType(): ZWHeaderType {
    return when (this) {
        "even" -> ZWHeaderType.even
        "first" -> ZWHeaderType.first
        "default" -> ZWHeaderType.Default
        else -> ZWHeaderType.Default
    }
}

fun String.msFooterTypeToZWFooterType(): ZWFooterType {
    return when (this) {
        "even" -> ZWFooterType.even
        "first" -> ZWFooterType.first
        "default" -> ZWFooterType.Default
        else -> ZWFooterType.Default
    }
}

fun String.msPathToActualPath(): String {
    // The check looks for "word/" anywhere, not just as a prefix; "media/image1.png" becomes
    // "word/media/image1.png".
    return if (!this.contains("word/")) {
        "word/" + this
    } else {
        this
    }
}

fun <T> TGenStack<T>.secondToLastOrNull(): T? {
    // Fewer than two elements gives null rather than an index error; with three elements,
    // elementAt(1) is returned.
    if (this.size < 2) {
        return null
    }
    return this.elementAt(this.size - 2)
}

fun <T : DLLNode> ZWDoublyLinkedList<T>.secondToLastOrNull(): T? {
    // Same rule as the stack version, applied to the linked list's element order.
    if (this.size < 2) {
        return null
    }
    return this.elementAt(this.size - 2)
}

fun getCommentZUID(): String {
    // Joins "I" and five getRandomString groups of 8, 4, 4, 4 and 12 characters with hyphens.
    return "I" + getRandomString(8) + "-" + getRandomString(4) + "-" + getRandomString(4) + "-" + getRandomString(4) + "-" + getRandomString(12)
}

fun String.getFontWeight(): String? {
    val inputToArray = this.trim().split(" ")
    // The weight is the last word unless that word is "italic", in which case the one before it is
    // used: "Arial bold italic" and "Arial bold" both give "bold".
    return if (inputToArray.last() != "italic") {
        inputToArray.last()
    } else {
        inputToArray[inputToArray.size - 2]
    }
}

fun String.msDateToZWDate(timeZone: String?): Long {
    return try {
        // A trailing "Z" is added so that a timestamp without an offset parses as an instant.
        val date = this.appendLastIfNotPresent("Z")
        if (timeZone != null) {
            val zone = TimeZone.of(timeZone)
            // The UTC wall-clock time is reinterpreted in the given zone, so "10:00" with zone
            // "Asia/Kolkata" yields the instant of 10:00 there, 04:30 UTC. An unknown zone id
            // throws and moves to the fallback.
            val dateTime = date.toInstant().toLocalDateTime(TimeZone.UTC).toInstant(zone).toEpochMilliseconds()
            dateTime
        } else {
            date.toInstant().toEpochMilliseconds()
        }
    } catch (e: Exception) {
        // The fallback parses the original text, which may carry its own offset; if that also
        // fails, the current time is returned.
        try {
            this.toInstant().toEpochMilliseconds()
        } catch (ex: Exception) {
            Clock.System.now().toEpochMilliseconds()
        }
    }
}

fun setOpacity(opacity: String): Float? {
    return try {
        // The input is subtracted from 1, so "0.25" gives 0.75. Input that cannot be parsed gives
        // null.
        1 - opacity.toFloat()
    } catch (e: Exception) {
        // Non-numeric text makes toFloat throw, which ends here.
        null
    }
}
