/*
 * Translates legacy HTML presentational attributes such as bgcolor, align, width and font size
 * into CSS declarations. hints reads each attribute through attr, which treats blank values as
 * absent. Where a helper exists it normalizes the value, and it appends one Declaration for each
 * attribute present, in a fixed order. `align` is skipped on img, and `type` is read only on ol.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.html.css.Declaration

internal object PresentationalAttributes {

    fun hints(element: Element): List<Declaration> {
        val out = ArrayList<Declaration>()
        val name = element.normalName()

        attr(element, "bgcolor")?.let { out.add(Declaration("background-color", normalizeColor(it))) }
        if (name != "img") attr(element, "align")?.let { out.add(Declaration("text-align", it.lowercase())) }
        attr(element, "valign")?.let { out.add(Declaration("vertical-align", it.lowercase())) }
        attr(element, "dir")?.let { out.add(Declaration("direction", it.lowercase())) }
        attr(element, "width")?.let { normalizeLength(it)?.let { v -> out.add(Declaration("width", v)) } }
        attr(element, "height")?.let { normalizeLength(it)?.let { v -> out.add(Declaration("height", v)) } }
        if (element.hasAttr("nowrap")) out.add(Declaration("white-space", "nowrap"))

        if (name == "ol") {
            attr(element, "type")?.let { type -> olTypeToListStyle(type)?.let { out.add(Declaration("list-style-type", it)) } }
        }

        attr(element, "color")?.let { out.add(Declaration("color", normalizeColor(it))) }
        attr(element, "face")?.let { out.add(Declaration("font-family", it)) }
        attr(element, "size")?.let { sizeKeyword(it)?.let { kw -> out.add(Declaration("font-size", kw)) } }

        return out
    }

    private fun normalizeLength(raw: String): String? {
        val v = raw.trim()
        // Bare numbers gain px (`50` becomes `50px`). Percentages pass only when the part before
        // `%` is numeric (`50%` is kept, `abc%` is dropped), and any other text passes unchanged.
        return when {
            v.isEmpty() -> null
            v.endsWith("%") -> if (v.dropLast(1).trim().toDoubleOrNull() != null) v else null
            v.toDoubleOrNull() != null -> "${v}px"
            else -> v
        }
    }

    private fun attr(element: Element, name: String): String? =
        element.attr(name).trim().ifBlank { null }

    private fun olTypeToListStyle(type: String): String? = when (type) {
        "1" -> "decimal"
        "A" -> "upper-alpha"
        "a" -> "lower-alpha"
        "I" -> "upper-roman"
        "i" -> "lower-roman"
        else -> null
    }

    private fun normalizeColor(raw: String): String {
        val v = raw.trim()
        // Exactly three or six hex digits get a leading `#`, so `ff0000` becomes `#ff0000`, while
        // names such as `red` pass through.
        return if ((v.length == 3 || v.length == 6) && v.all { it.isHexDigit() }) "#$v" else v
    }

    private fun sizeKeyword(raw: String): String? {
        val v = raw.trim()
        // Relative sizes count from level 3: `+2` gives 5 (x-large), and `-4` gives -1, which is
        // clamped to 1 (x-small). Results above 7 clamp to 7.
        val n = when {
            v.startsWith("+") -> 3 + (v.drop(1).toIntOrNull() ?: return null)
            v.startsWith("-") -> 3 - (v.drop(1).toIntOrNull() ?: return null)
            else -> v.toIntOrNull() ?: return null
        }.coerceIn(1, 7)
        return SIZE_KEYWORDS[n]
    }

    private fun Char.isHexDigit(): Boolean = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

    /** HTML `<font size>` levels 1..7 → CSS font-size keywords (level 3 = medium). */
    private val SIZE_KEYWORDS = arrayOf(
        "", "x-small", "small", "medium", "large", "x-large", "xx-large", "xxx-large"
    )
}
