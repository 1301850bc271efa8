/*
 * Turns a page rule's declarations and the body's computed style into a section style for the
 * document model. `build` starts from an empty `DCSectionStyle` and fills in three things. The
 * page size and orientation come from the `size` declaration. Margins come from the page rule, or
 * from the body when the rule yields none. Columns come from the body. Raw declaration strings go
 * through the one shared `CssValueParser`, and the `ComputedStyle` values are already parsed; in
 * both cases every length becomes points through `toPoints`.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssDimension
import com.zoho.writer.conversion.documentConversion.html.css.CssKeyword
import com.zoho.writer.conversion.documentConversion.html.css.CssList
import com.zoho.writer.conversion.documentConversion.html.css.CssNumber
import com.zoho.writer.conversion.documentConversion.html.css.CssValue
import com.zoho.writer.conversion.documentConversion.html.css.CssValueParser
import com.zoho.writer.conversion.documentConversion.html.css.toPoints
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColumns
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCSize

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Builds a [DCSectionStyle] from an extracted `@page` rule: paper size, orientation
 * and margins, with columns (and fallback margins) taken from the body's computed style.
 */
object SectionStyleBuilder {

    /**
     * Named page sizes as (portrait width, portrait height) in points.
     */
    private val NAMED_PAGE_SIZES: Map<String, Pair<Double, Double>> = mapOf(
        "a3" to (841.89 to 1190.55),
        "a4" to (595.28 to 841.89),
        "a5" to (419.53 to 595.28),
        "b4" to (708.66 to 1000.63),
        "b5" to (498.90 to 708.66),
        "jis-b4" to (728.50 to 1031.81),
        "jis-b5" to (515.91 to 728.50),
        "letter" to (612.00 to 792.00),
        "legal" to (612.00 to 1008.00),
        "ledger" to (792.00 to 1224.00)
    )

    /**
     * The one parser instance is reused for the `size` declaration and for every margin
     * declaration.
     */
    private val valueParser = CssValueParser()

    /**
     * Builds a section style from [pageRule] plus the body's computed style, which
     * supplies the columns and the fallback margins.
     */
    fun build(pageRule: PageRuleExtractor.PageRule, bodyStyle: ComputedStyle): DCSectionStyle {
        val section = DCSectionStyle()
        // Without a `size` declaration, neither page size nor orientation is set on the section.
        pageRule.declarations["size"]?.let { applyPageSize(section, it) }
        (pageMargins(pageRule) ?: bodyMargins(bodyStyle))?.let { section.margins(it) }
        // A column count of one or less adds no columns, so the section keeps its defaults.
        columns(bodyStyle)?.let { section.columns(it) }
        return section
    }

    /**
     * Keywords and lengths may come in any order, and explicit lengths win over a named size
     * because they are applied after the loop. "a4 200pt" gives a 200 × 200 page.
     */
    private fun applyPageSize(section: DCSectionStyle, raw: String) {
        val parsed = valueParser.parse(raw)
        // A lone value that is not a list gets wrapped, so "a4" and "a4 landscape" go through the
        // same loop.
        val parts = if (parsed is CssList) parsed.values else listOf(parsed)

        var width: Double? = null
        var height: Double? = null
        var orientation: DCOrientation? = null
        val lengths = mutableListOf<Double>()

        for (part in parts) {
            // Dimensions that `toPoints` cannot convert are dropped, and any other value type is
            // ignored.
            when (part) {
                is CssDimension -> part.toPoints()?.let { lengths.add(it) }
                is CssKeyword -> {
                    val name = part.name.lowercase()
                    // Unknown keywords do nothing. When two named sizes appear, the later one
                    // wins.
                    when {
                        name == "landscape" -> orientation = DCOrientation.LANDSCAPE
                        name == "portrait" -> orientation = DCOrientation.PORTRAIT
                        name == "auto" -> {}
                        name in NAMED_PAGE_SIZES -> NAMED_PAGE_SIZES.getValue(name).let {
                            width = it.first; height = it.second
                        }
                    }
                }
                else -> {}
            }
        }
        // One length gives a square page, two give width then height, and any lengths after the
        // second are ignored. "10pt 20pt" gives 10 × 20.
        when (lengths.size) {
            1 -> { width = lengths[0]; height = lengths[0] }
            in 2..Int.MAX_VALUE -> { width = lengths[0]; height = lengths[1] }
        }

        // `width` and `height` are assigned inside a lambda, so they cannot be smart-cast. Copying
        // them into vals lets the null check below narrow them.
        val w = width
        val h = height
        // A size is set only when both sides are known, so "landscape" on its own sets only the
        // orientation.
        if (w != null && h != null) {
            var resolved = w to h
            // An explicit orientation puts the smaller dimension in the width (`portrait`)
            // or in the height (`landscape`).
            orientation?.let {
                // With "letter landscape" the named 612 × 792 becomes 792 × 612, and with "ledger
                // landscape" the 792 × 1224 becomes 1224 × 792.
                val shortSide = min(w, h)
                val longSide = max(w, h)
                // "200pt 100pt portrait" resolves to 100 × 200.
                resolved = if (it == DCOrientation.LANDSCAPE)
                    longSide to shortSide else shortSide to longSide
            }
            section.pageSize(DCSize(DCLength(resolved.first), DCLength(resolved.second)))
        }
        // The orientation is recorded even when no page size could be resolved.
        orientation?.let { section.orientation(it) }
    }

    /**
     * The `margin` shorthand is read first and the longhands after it, so a longhand overrides the
     * shorthand no matter where each appears in the map.
     */
    private fun pageMargins(pageRule: PageRuleExtractor.PageRule): DCMargins? {
        val decls = pageRule.declarations
        // With no margin declarations at all, the result is null and `build` falls back to the
        // body's margins.
        if (decls.keys.none { it == "margin" || it.startsWith("margin-") }) return null

        var top: Double? = null
        var right: Double? = null
        var bottom: Double? = null
        var left: Double? = null

        decls["margin"]?.let { raw ->
            val values = lengthList(raw)
            // This follows the CSS shorthand order. "10pt 20pt 30pt" gives top 10, right and left
            // 20, bottom 30. An empty list, or one with more than four values, sets nothing.
            when (values.size) {
                1 -> { top = values[0]; right = values[0]; bottom = values[0]; left = values[0] }
                2 -> { top = values[0]; bottom = values[0]; right = values[1]; left = values[1] }
                3 -> { top = values[0]; right = values[1]; left = values[1]; bottom = values[2] }
                4 -> { top = values[0]; right = values[1]; bottom = values[2]; left = values[3] }
                else -> {}
            }
        }
        // With "margin: 10pt" plus "margin-top: 5pt", top becomes 5. A longhand that cannot be
        // parsed keeps the shorthand's value.
        decls["margin-top"]?.let { lengthPoints(it)?.let { v -> top = v } }
        decls["margin-right"]?.let { lengthPoints(it)?.let { v -> right = v } }
        decls["margin-bottom"]?.let { lengthPoints(it)?.let { v -> bottom = v } }
        decls["margin-left"]?.let { lengthPoints(it)?.let { v -> left = v } }

        // If margins are declared but none parse, this also returns null, which triggers the
        // fallback to the body.
        if (top == null && right == null && bottom == null && left == null) return null
        // Sides that never resolved stay null in `DCMargins`.
        return DCMargins(
            top = top?.let { DCLength(it) },
            bottom = bottom?.let { DCLength(it) },
            left = left?.let { DCLength(it) },
            right = right?.let { DCLength(it) }
        )
    }

    /**
     * Fallback margins when `@page` carries none: the body's computed margins.
     * Sides that are missing or not positive are left unset.
     */
    private fun bodyMargins(bodyStyle: ComputedStyle): DCMargins? {
        val top = computedPoints(bodyStyle["margin-top"])
        val bottom = computedPoints(bodyStyle["margin-bottom"])
        val left = computedPoints(bodyStyle["margin-left"])
        val right = computedPoints(bodyStyle["margin-right"])
        // A body with top 8 and every other side 0 yields margins with only the top set.
        if (listOf(top, bottom, left, right).all { it == null || it <= 0.0 }) return null
        return DCMargins(
            top = top?.takeIf { it > 0.0 }?.let { DCLength(it) },
            bottom = bottom?.takeIf { it > 0.0 }?.let { DCLength(it) },
            left = left?.takeIf { it > 0.0 }?.let { DCLength(it) },
            right = right?.takeIf { it > 0.0 }?.let { DCLength(it) }
        )
    }

    private fun columns(bodyStyle: ComputedStyle): DCColumns? {
        // The count may be a number or a dimension and is rounded, so 2.6 becomes 3. A missing or
        // keyword value means no columns.
        val count = integer(bodyStyle["column-count"]) ?: return null
        if (count <= 1) return null
        // A gap that is not a dimension, such as a keyword, leaves the spacing unset.
        val gap = computedPoints(bodyStyle["column-gap"])
        // The separator is on only when `column-rule-style` is a keyword other than none or
        // hidden. A missing value turns it off. No per-column widths are given.
        return DCColumns(
            count = count,
            spacing = gap?.let { DCLength(it) },
            separator = (bodyStyle["column-rule-style"] as? CssKeyword)?.name?.lowercase()
                .let { it != null && it != "none" && it != "hidden" },
            columns = emptyList()
        )
    }

    /**
     * Only a single dimension converts. Lists and keywords give null.
     */
    private fun lengthPoints(raw: String): Double? =
        (valueParser.parse(raw) as? CssDimension)?.toPoints()

    /**
     * Parts that are not dimensions are dropped, so "10pt auto" becomes one value and the
     * shorthand applies 10 to every side.
     */
    private fun lengthList(raw: String): List<Double> {
        val parsed = valueParser.parse(raw)
        val parts = if (parsed is CssList) parsed.values else listOf(parsed)
        return parts.mapNotNull { (it as? CssDimension)?.toPoints() }
    }

    /**
     * This works on values the computed style has already parsed, not on raw strings.
     */
    private fun computedPoints(value: CssValue?): Double? =
        (value as? CssDimension)?.toPoints()

    /**
     * `roundToInt` rounds halves upward, so 2.5 becomes 3.
     */
    private fun integer(value: CssValue?): Int? =
        when (value) {
            is CssNumber -> value.value.roundToInt()
            is CssDimension -> value.value.roundToInt()
            else -> null
        }
}
