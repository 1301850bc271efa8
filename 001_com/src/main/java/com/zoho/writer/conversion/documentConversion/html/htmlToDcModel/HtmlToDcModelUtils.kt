package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.TextNode
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssColor
import com.zoho.writer.conversion.documentConversion.html.css.CssDimension
import com.zoho.writer.conversion.documentConversion.html.css.CssKeyword
import com.zoho.writer.conversion.documentConversion.html.css.CssList
import com.zoho.writer.conversion.documentConversion.html.css.CssParser
import com.zoho.writer.conversion.documentConversion.html.css.CssPercentage
import com.zoho.writer.conversion.documentConversion.html.css.CssString
import com.zoho.writer.conversion.documentConversion.html.css.CssValue
import com.zoho.writer.conversion.documentConversion.html.css.CssValueParser
import com.zoho.writer.conversion.documentConversion.html.css.namedColor
import com.zoho.writer.conversion.documentConversion.html.css.toPoints
import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCImageStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCRowHeightRule
import com.zoho.writer.conversion.documentConversion.model.style.DCTableLayout
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stateless utility functions for HTML → DCModel conversion.
 */

// =====================================================================
// CSS Length Parsing
// =====================================================================

/**
 * Parse CSS length strings like `"12px"`, `"9pt"`, `"0.5in"`, `"1.27cm"`, `"25mm"`
 * into points (1/72 inch). Returns null if unparseable.
 */
internal fun parsePixelDimension(value: String): Double? {
    if (value.isEmpty()) return null
    val trimmed = value.trim().lowercase()

    // A unitless value is taken as px, so `12` gives 9pt. Other units such as `12em` leave a
    // non-numeric part and return null.
    val (numericPart, unit) = when {
        trimmed.endsWith("px") -> trimmed.dropLast(2) to "px"
        trimmed.endsWith("pt") -> trimmed.dropLast(2) to "pt"
        trimmed.endsWith("in") -> trimmed.dropLast(2) to "in"
        trimmed.endsWith("cm") -> trimmed.dropLast(2) to "cm"
        trimmed.endsWith("mm") -> trimmed.dropLast(2) to "mm"
        // Unitless number — treat as px (CSS default unit)
        else -> trimmed to "px"
    }

    // For example, `1.27cm` gives about 36pt, and `0.5in` gives 36pt.
    val numericValue = numericPart.trim().toDoubleOrNull() ?: return null

    return when (unit) {
        "px" -> numericValue * 0.75  // 1px = 0.75pt (96 DPI screen)
        "pt" -> numericValue
        "in" -> numericValue * 72.0
        "cm" -> numericValue * 28.3465
        "mm" -> numericValue * 2.83465
        else -> numericValue
    }
}

/**
 * Look up a ComputedStyle property (e.g. "width", "font-size"). No value kind is resolved
 * to a dimension here, so the result is always null.
 */
internal fun computedPixelDimension(style: ComputedStyle, property: String): Double? {
    style[property] ?: return null
    return null
}

// =====================================================================
// Hyperlink and Paragraph Helpers
// =====================================================================

/**
 * Append the inline content of [element] to [hyperlink]: text nodes become runs with
 * whitespace collapsed, inline child elements are walked recursively.
 * Block and dropped tags are skipped.
 */
internal fun buildHyperlinkContent(
    element: Element,
    elementStyle: ComputedStyle,
    hyperlink: DCHyperlink,
    depth: Int,
    resolver: StyleResolver,
    styleMapper: StyleMapper,
) {
    val textStyle = styleMapper.mapText(elementStyle)
    for (node in element.childNodes()) {
        if (node is TextNode) {
            val collapsed = collapseWhitespace(node.getWholeText())
            if (collapsed.isNotEmpty()) hyperlink.add(DCRun(collapsed, textStyle))
        } else if (node is Element) {
            val childTag = node.normalName()
            if (childTag !in HtmlImportConstants.BLOCK_TAGS && childTag !in HtmlImportConstants.DROPPED_TAGS) {
                // Each child is resolved against the parent's computed style so that inherited
                // properties carry down. Block and dropped children are skipped along with all of
                // their text.
                val childStyle = resolver.resolve(node, elementStyle)
                buildHyperlinkContent(node, childStyle, hyperlink, depth + 1, resolver, styleMapper)
            }
        }
    }
}

/** Collapse runs of HTML whitespace (tab, LF, FF, CR, space) into one space and trim the result. */
internal fun collapseWhitespace(raw: String): String {
    val collapsed = StringBuilder(raw.length)
    var lastWasSpace = false
    // Only these five characters collapse, so interior non-breaking spaces are kept. For example,
    // "  a \n b " becomes "a b".
    for (c in raw) {
        when (c) {
            '\t', '\n', '\u000C', '\r', ' ' -> {
                if (!lastWasSpace) {
                    collapsed.append(' ')
                    lastWasSpace = true
                }
            }
            else -> {
                collapsed.append(c)
                lastWasSpace = false
            }
        }
    }
    return collapsed.toString().trim()
}

/**
 * Map the computed style to a paragraph style, setting the heading level for heading tags
 * and the paragraph borders from CSS.
 */
internal fun paragraphStyleFor(
    tag: String,
    style: ComputedStyle,
    styleMapper: StyleMapper,
    cachedHeadingStyles: Map<Int, DCParagraphStyle> = emptyMap(),
): DCParagraphStyle {
    val paragraphStyle = styleMapper.mapParagraph(style)
    val headingLevel = HtmlImportConstants.HEADING_LEVELS[tag]
    // A heading level found in cachedHeadingStyles returns before the borders are read, so CSS
    // borders on that heading are not applied.
    if (headingLevel != null) {
        paragraphStyle.headingLevel(headingLevel)
        // Borders are not resolved for headings that already have a cached style
        if (cachedHeadingStyles.containsKey(headingLevel)) return paragraphStyle
    }
    val borderTop    = parseBorderFromCssValue(style["border-top-width"],    style["border-top-style"],    style["border-top-color"])
    val borderBottom = parseBorderFromCssValue(style["border-bottom-width"], style["border-bottom-style"], style["border-bottom-color"])
    val borderLeft   = parseBorderFromCssValue(style["border-left-width"],   style["border-left-style"],   style["border-left-color"])
    val borderRight  = parseBorderFromCssValue(style["border-right-width"],  style["border-right-style"],  style["border-right-color"])
    if (borderTop != null || borderBottom != null || borderLeft != null || borderRight != null) {
        paragraphStyle.borders(DCBorders(top = borderTop, bottom = borderBottom, left = borderLeft, right = borderRight))
    }
    return paragraphStyle
}

// =====================================================================
// Data URI Helpers
// =====================================================================

private val DATA_URI_TERMINATORS = charArrayOf('"', '\'', ')', '>', '<', ' ', '\t', '\n', '\r')

/**
 * Returns the index where the data-URI payload starting at [start] (the `data:` prefix) ends.
 *
 * When the URI is opened by `"`, `'` or `(`, the scan stops at the matching closer or at the
 * first `<` or `>`, whichever comes first. Otherwise it stops at any of [DATA_URI_TERMINATORS].
 * Returns the string length when no terminator is found.
 */
internal fun skipDataUriPayload(html: String, start: Int): Int {
    // This skips the five characters of `data:`. The character before `data:` picks the closer. At
    // index 0 it is treated as a space, so the URI counts as unquoted.
    val payload = start + 5
    val terminator = when (if (start > 0) html[start - 1] else ' ') {
        '"'  -> '"'
        '\'' -> '\''
        '('  -> ')'
        else -> null
    }
    // For `src="data:image/png;base64,AAA" alt=...` the closer is `"`, so the payload ends at the
    // closing quote. A `<` or `>` that comes earlier still ends it.
    if (terminator != null) {
        return minOf(
            html.indexOf(terminator, payload).let { if (it >= 0) it else html.length },
            html.indexOf('<', payload).let { if (it >= 0) it else html.length },
            html.indexOf('>', payload).let { if (it >= 0) it else html.length },
        )
    }
    // An unquoted URI ends at whitespace, a quote, a bracket or `)`. The string length is returned
    // if none is found.
    val end = html.indexOfAny(DATA_URI_TERMINATORS, payload)
    return if (end >= 0) end else html.length
}

// =====================================================================
// CSS Style Extraction Helpers
// =====================================================================

/**
 * Extract borders from a pre-parsed ComputedStyle object.
 * Use for cells and paragraphs (borders come from CSS, not HTML attributes).
 * For tables, use [applyTableStyling] which falls back to legacy attributes.
 */
internal fun bordersFromCss(style: ComputedStyle): DCBorders? {
    val top    = parseBorderFromCssValue(style["border-top-width"],    style["border-top-style"],    style["border-top-color"])
    val bottom = parseBorderFromCssValue(style["border-bottom-width"], style["border-bottom-style"], style["border-bottom-color"])
    val left   = parseBorderFromCssValue(style["border-left-width"],   style["border-left-style"],   style["border-left-color"])
    val right  = parseBorderFromCssValue(style["border-right-width"],  style["border-right-style"],  style["border-right-color"])
    return if (top == null && bottom == null && left == null && right == null) null
    else DCBorders(top = top, bottom = bottom, left = left, right = right)
}

/**
 * Extract background shading from a pre-parsed ComputedStyle object.
 */
internal fun shadingFromCss(style: ComputedStyle): DCShading? {
    val color = dcColorFromCss(style["background-color"]) ?: return null
    // A transparent background, alpha 0, gives no shading.
    if (color.a <= 0) return null
    return DCShading(color)
}

/**
 * Extract padding as DCMargins from a pre-parsed ComputedStyle object.
 */
internal fun paddingMarginsFromCss(style: ComputedStyle): DCMargins? {
    val top    = cssLengthToDc(style["padding-top"])
    val bottom = cssLengthToDc(style["padding-bottom"])
    val left   = cssLengthToDc(style["padding-left"])
    val right  = cssLengthToDc(style["padding-right"])
    if (top == null && bottom == null && left == null && right == null) return null
    return DCMargins(top = top, bottom = bottom, left = left, right = right)
}

/**
 * Convert a [CssDimension] value to a [DCLength] in points, returning null for non-dimension values.
 */
internal fun cssLengthToDc(value: CssValue?): DCLength? {
    return when (value) {
        is CssDimension -> value.toPoints()?.let { DCLength(it) }
        else -> null
    }
}

/**
 * Check whether an element should be skipped because `display: none`.
 * Only processes display:none — block/table-cell/etc. are handled by tag-based dispatch.
 */
internal fun isDisplayNone(style: ComputedStyle): Boolean {
    return (style["display"] as? CssKeyword)?.name.equals("none", ignoreCase = true)
}

/**
 * Extract color from a pre-parsed ComputedStyle value (as CssColor or CssKeyword).
 */
internal fun dcColorFromCss(value: CssValue?): DCColor? {
    // Alpha 0..1 is scaled to 0..255 and truncated, so 0.5 gives 127.
    return when (value) {
        is CssColor -> DCColor(value.r, value.g, value.b, (value.alpha * 255).toInt())
        is CssKeyword -> {
            val namedColor = namedColor(value.name)
            if (namedColor != null)
                DCColor(namedColor.r, namedColor.g, namedColor.b, (namedColor.alpha * 255).toInt())
            else null
        }
        else -> null
    }
}

/**
 * Extract CSS `vertical-align` from a pre-parsed ComputedStyle object.
 * Returns [DCCellVerticalAlign] if the value is top/middle/bottom, null otherwise.
 */
internal fun cellVerticalAlignFromCss(value: CssValue?): DCCellVerticalAlign? {
    // Only top, middle and bottom map. Other values such as `baseline` leave the alignment unset.
    val name = (value as? CssKeyword)?.name ?: return null
    return when (name.lowercase()) {
        "top"    -> DCCellVerticalAlign.TOP
        "middle" -> DCCellVerticalAlign.CENTER
        "bottom" -> DCCellVerticalAlign.BOTTOM
        else     -> null
    }
}

/**
 * Resolve a CSS dimension or percentage value to a [DCLength] + percent flag.
 * Returns null for keywords, unparseable, or unresolvable values.
 */
internal fun cssSizeToDc(value: CssValue?): Pair<DCLength, Boolean>? {
    // A percentage is not converted to points. The Boolean marks it as a percent value.
    return when (value) {
        is CssDimension -> {
            val pts = value.toPoints()
            if (pts != null) DCLength(pts) to false else null
        }
        is CssPercentage -> DCLength(value.value) to true
        else -> null
    }
}

/** Width as a [DCLength] + percent flag; percentages are kept as raw percentage values. */
internal fun resolvedWidth(element: Element, style: ComputedStyle): Pair<DCLength, Boolean>? {
    // Try CSS width first
    cssSizeToDc(style["width"])?.let { return it }
    // Fall back to HTML width attribute or inline style width (may be plain px number or %)
    val raw = element.attr("width").trim().ifEmpty {
        // The leading `(?:^|[;\s])` keeps `max-width` and `min-width` from matching.
        val inlineStyle = element.attr("style")
        Regex("""(?:^|[;\s])width\s*:\s*([^;]+)""").find(inlineStyle)?.groupValues?.get(1)?.trim() ?: ""
    }
    if (raw.isEmpty()) return null
    return when {
        // Percentages keep their raw number: `50%` gives DCLength(50.0) with the percent flag set,
        // like a CSS percentage from cssSizeToDc.
        raw.endsWith("%") -> raw.dropLast(1).toDoubleOrNull()?.let { DCLength(it) to true }
        else -> parsePixelDimension(raw)?.let { DCLength(it) to false }
    }
}

// =====================================================================
// Table/Cell HTML Attribute Helpers
// =====================================================================

/** Parse `border-spacing` as a single DCLength in points (uniform horizontal + vertical). */
internal fun borderSpacingFromCss(style: ComputedStyle): DCLength? {
    val value = style["border-spacing"]
    val pts = when (value) {
        is CssDimension -> value.toPoints()
        is CssList -> value.values.firstNotNullOfOrNull { (it as? CssDimension)?.toPoints() }
        else -> null
    }
    // With two values the first one, the horizontal spacing, is used. Zero or negative spacing
    // gives null.
    return pts?.takeIf { it > 0 }?.let { DCLength(it) }
}

internal fun isBorderCollapse(style: ComputedStyle): Boolean {
    val value = style["border-collapse"]
    return (value as? CssKeyword)?.name.equals("collapse", ignoreCase = true)
}

internal fun cellNoWrapFromCss(style: ComputedStyle): Boolean {
    val value = ((style["white-space"] as? CssKeyword)?.name ?: return false).lowercase()
    // `pre` also counts as no-wrap. `pre-wrap` and `pre-line` do not.
    return value == "nowrap" || value == "pre"
}

/** Map CSS `writing-mode` (vertical text in cells) to OOXML `w:textDirection`. */
internal fun cellTextDirection(element: Element): String? {
    // Only the element's inline style is read, not the computed style.
    val mode = Regex("""(?:^|[;\s])writing-mode\s*:\s*([^;]+)""")
        .find(element.attr("style"))?.groupValues?.get(1)?.trim()?.lowercase() ?: return null
    return when (mode) {
        "vertical-rl", "tb-rl" -> "tbRl"
        "vertical-lr", "tb-lr" -> "tbLr"
        else -> null
    }
}

/** Upper bound for `span`/`colspan`, matching the HTML table model (values above 1000 are treated as 1000). */
private const val MAX_COL_SPAN = 1000

/** Cell is hidden by an inline `display:none`. */
internal fun isDisplayNoneCell(cell: Element): Boolean =
    Regex("""(?:^|[;\s])display\s*:\s*none\b""", RegexOption.IGNORE_CASE)
        .containsMatchIn(cell.attr("style"))

/**
 * Apply resolved table styling (width, borders, layout, alignment, margins, cellSpacing).
 * Handles percent width as DCModel `w:tblW w:type="pct"`.
 */
internal fun applyTableStyling(element: Element, style: ComputedStyle, table: DCTable) {
    // 1. Width — CSS first, HTML attribute/inline style fallback (resolvedWidth handles both)
    resolvedWidth(element, style)?.let { (length, isPercent) ->
        table.style.width(length)
        table.style.widthIsPercent(isPercent)
    }

    // 2. Borders — CSS first, legacy <table border="N" bordercolor="#RRGGBB"> as fallback
    val cssBorders = bordersFromCss(style)
    if (cssBorders != null) {
        table.style.borders(cssBorders)
    } else {
        legacyTableBorder(element)?.let { table.style.borders(it) }
    }

    // 3. Layout — CSS table-layout wins over the inline style
    tableLayoutFrom(element, style)?.let { table.style.layout(it) }

    // 4. Margins and alignment
    cssLengthToDc(style["margin-left"])?.let { table.style.indent(it) }
    if ((style["direction"] as? CssKeyword)?.name.equals("rtl", ignoreCase = true)) {
        table.style.bidiVisual(true)
    }
    // The HTML align attribute wins over `margin: auto` centering.
    val htmlAlign = element.attr("align").trim().lowercase()
    if (htmlAlign.isNotEmpty()) {
        table.style.alignment(when (htmlAlign) {
            "center" -> DCAlignment.CENTER; "right", "end" -> DCAlignment.END; else -> DCAlignment.START
        })
    } else if (isKeyword(style["margin-left"], "auto") && isKeyword(style["margin-right"], "auto")) {
        table.style.alignment(DCAlignment.CENTER)
    }

    // 5. Cell margins and cell spacing — CSS/HTML attrs only
    element.attr("cellpadding").trim().takeIf { it.isNotEmpty() }?.let { v ->
        parsePixelDimension(v)?.let { len ->
            val margin = DCLength(len)
            // One cellpadding value applies to all four sides, taken as px: cellpadding="4" gives
            // 3pt.
            table.style.defaultCellMargins(DCMargins(top = margin, bottom = margin, left = margin, right = margin))
        }
    }
    // With collapsed borders, cell spacing is not applied at all. Otherwise the `cellspacing`
    // attribute wins over CSS `border-spacing`.
    if (!isBorderCollapse(style)) {
        val spacing = element.attr("cellspacing").trim().takeIf { it.isNotEmpty() }
            ?.let { parsePixelDimension(it)?.let(::DCLength) }
            ?: borderSpacingFromCss(style)
        spacing?.let { table.style.cellSpacing(it) }
    }
}

private fun isKeyword(value: CssValue?, keyword: String): Boolean =
    (value as? CssKeyword)?.name.equals(keyword, ignoreCase = true)

/** Resolve `table-layout` from CSS (wins) or the HTML `table-layout` inline style. */
private fun tableLayoutFrom(element: Element, style: ComputedStyle): DCTableLayout? {
    val fromCss = (style["table-layout"] as? CssKeyword)?.name?.lowercase()
    val fromStyle = Regex("""(?:^|[;\s])table-layout\s*:\s*([^;]+)""")
        .find(element.attr("style"))?.groupValues?.get(1)?.trim()?.lowercase()
    // A CSS table-layout wins. The inline style is used only when the CSS value is absent.
    return when (fromCss ?: fromStyle) {
        "fixed" -> DCTableLayout.FIXED
        "auto"  -> DCTableLayout.AUTO
        else -> null
    }
}

/** Parse `<table border="N">` (+ optional `bordercolor`) into the legacy color, or null if no border. */
private fun legacyBorderColor(element: Element): DCColor? {
    val borderAttr = element.attr("border").trim()
    if (borderAttr.isEmpty()) return null
    // `border="0"` or an unparseable value means no legacy border. `border="1"` is taken as px,
    // which is 0.75pt.
    if ((parsePixelDimension(borderAttr) ?: return null) <= 0) return null
    val inlineColor = element.attr("bordercolor").trim().takeIf { it.isNotEmpty() }
    // A bordercolor without `#` gets one prepended. Both a missing value and a non-hex value fall
    // back to black.
    return inlineColor?.let { parseHexColor(if (it.startsWith("#")) it else "#$it") }
        ?: DCColor(0, 0, 0, 255)  // missing or invalid `bordercolor` defaults to black
}

/**
 * Build explicit borders for all 6 table edges from the legacy `border` attribute.
 * Outer edges use the attribute width; insideH/insideV use a 0.75pt rule.
 */
private fun legacyTableBorder(element: Element): DCBorders? {
    val color = legacyBorderColor(element) ?: return null
    // The border attribute is parsed again here, and this cannot fail once legacyBorderColor has
    // returned a color.
    val widthValue = parsePixelDimension(element.attr("border").trim()) ?: return null
    val borderLength = DCLength(widthValue)
    val outer = DCBorder(width = borderLength, style = DCBorderStyle.SINGLE, color = color)
    val inner = DCBorder(width = DCLength(0.75), style = DCBorderStyle.SINGLE, color = color)
    return DCBorders(top = outer, bottom = outer, left = outer, right = outer, insideH = inner, insideV = inner)
}

/** A single 0.75pt black border on all six table edges. */
internal fun defaultTableGridBorders(): DCBorders {
    val t = DCBorder(width = DCLength(0.75), style = DCBorderStyle.SINGLE, color = DCColor(0, 0, 0, 255))
    return DCBorders(top = t, bottom = t, left = t, right = t, insideH = t, insideV = t)
}

/**
 * A zero-width `none` border makes each outer edge explicit instead of leaving it unset.
 */
private val NO_BORDER = DCBorder(width = DCLength(0.0), style = DCBorderStyle.NONE, color = DCColor(0, 0, 0, 255))

/**
 * Fill every missing outer edge with an explicit `none` border; inside edges are kept as given.
 */
internal fun explicitTableBorders(borders: DCBorders?): DCBorders {
    // After this call the outer edges are never null. Inside edges stay null unless the input had
    // them.
    return DCBorders(
        top    = borders?.top    ?: NO_BORDER,
        bottom = borders?.bottom ?: NO_BORDER,
        left   = borders?.left   ?: NO_BORDER,
        right  = borders?.right  ?: NO_BORDER,
        insideH = borders?.insideH,
        insideV = borders?.insideV
    )
}

// =====================================================================
// Row HTML Attribute Helpers
// =====================================================================

/** Apply row height and alignment from CSS inline styles or HTML attributes. */
internal fun applyRowStyling(trElement: Element, row: DCRow) {
    // Height: <tr height="N">, <tr style="height:N">, or pixel height on a cell
    var heightStr = trElement.attr("height").trim()
    if (heightStr.isEmpty()) {
        val inlineStyle = trElement.attr("style").trim()
        heightStr = Regex("""(?:^|[;\s])height\s*:\s*([^;]+)""")
            .find(inlineStyle)?.groupValues?.get(1)?.trim() ?: ""
    }
    // Fallback: first visible, non-rowspanning cell whose inline style declares a height
    if (heightStr.isEmpty()) {
        // Cells with a rowspan are skipped because their height covers more than one row. Hidden
        // cells are skipped as well.
        for (child in trElement.childNodes()) {
            if (child is Element && (child.normalName() == "td" || child.normalName() == "th")
                && !isDisplayNoneCell(child) && (child.attr("rowspan").toIntOrNull() ?: 1) <= 1) {
                heightStr = Regex("""(?:^|[;\s])height\s*:\s*([^;]+)""")
                    .find(child.attr("style").trim())?.groupValues?.get(1)?.trim() ?: ""
                if (heightStr.isNotEmpty()) break
            }
        }
    }
    if (heightStr.isNotEmpty()) {
        parsePixelDimension(heightStr)?.let { heightPoints ->
            row.style.height(DCLength(heightPoints))
            // AT_LEAST lets the row grow past the given height. For example, height="20" gives a
            // minimum of 15pt.
            row.style.heightRule(DCRowHeightRule.AT_LEAST)
        }
    }

    // Alignment: <tr align="center">
    val rowAlign = trElement.attr("align").trim().lowercase()
    if (rowAlign.isNotEmpty()) {
        row.style.alignment(when (rowAlign) {
            "center" -> DCAlignment.CENTER; "right", "end" -> DCAlignment.END; else -> DCAlignment.START
        })
    }

    // CSS break-inside: avoid → cantSplit
    val breakInside = Regex("""(?:^|[;\s])(?:page-)?break-inside\s*:\s*([^;]+)""")
        .find(trElement.attr("style"))?.groupValues?.get(1)?.trim()?.lowercase()
    // Only the row's own inline style is read, and both `page-break-inside` and `break-inside` are
    // matched.
    if (breakInside == "avoid") row.style.cantSplit(true)
}

// =====================================================================
// Cell HTML Attribute Helpers
// =====================================================================

/** Extract width, span, shading, alignment, and borders from a `<td>`/`<th>` element. */
internal fun applyCellStyling(
    tdElement: Element,
    cellStyle: ComputedStyle,
    cell: DCCell,
    isHeader: Boolean,
) {
    // Width: CSS first, then HTML width attribute/inline style
    resolvedWidth(tdElement, cellStyle)?.let { (length, isPercent) ->
        cell.style.width(length)
        cell.style.widthIsPercent(isPercent)
    }

    // Spans
    val colspan = (tdElement.attr("colspan").toIntOrNull() ?: 1).coerceAtMost(MAX_COL_SPAN)
    // Here a rowspan only marks RESTART. The rows below get their CONTINUE cells from
    // completeRowspanGrid.
    val rowspan = tdElement.attr("rowspan").toIntOrNull() ?: 1
    if (colspan > 1) cell.style.gridSpan(colspan)
    if (rowspan > 1) cell.style.vMerge(DCVMerge.RESTART)

    // Vertical alignment — HTML valign attribute wins, CSS vertical-align is the fallback
    val valign = tdElement.attr("valign").trim().lowercase()
    if (valign.isNotEmpty()) {
        // Any valign other than top or bottom, such as `middle` or `baseline`, becomes CENTER.
        cell.style.verticalAlignment(when (valign) {
            "top" -> DCCellVerticalAlign.TOP
            "bottom" -> DCCellVerticalAlign.BOTTOM
            else -> DCCellVerticalAlign.CENTER
        })
    } else {
        cellVerticalAlignFromCss(cellStyle["vertical-align"])?.let { cell.style.verticalAlignment(it) }
    }

    // Borders from CSS
    bordersFromCss(cellStyle)?.let { cell.style.borders(it) }

    // Padding from CSS
    paddingMarginsFromCss(cellStyle)?.let { cell.style.margins(it) }

    // white-space:nowrap / pre
    if (cellNoWrapFromCss(cellStyle)) cell.style.noWrap(true)

    // writing-mode vertical text → w:textDirection
    cellTextDirection(tdElement)?.let { cell.style.textDirection(it) }

    // Background: bgcolor attribute wins over CSS
    val bgColor = tdElement.attr("bgcolor").trim()
    // When bgcolor is present but not valid hex, there is no shading and the CSS background is not
    // consulted.
    val shading = if (bgColor.isNotEmpty()) {
        parseHexColor(if (bgColor.startsWith("#")) bgColor else "#$bgColor")
    } else {
        dcColorFromCss(cellStyle["background-color"])
    }
    // A fully transparent color (alpha 0) sets no shading.
    if (shading != null && shading.a > 0) cell.style.shading(DCShading(shading))
}

/** Guarantees all grid columns are occupied by filling positions hidden beneath a vMerge. */
internal fun completeRowspanGrid(table: DCTable, rowSpans: Map<DCCell, Int>) {
    val rows = table.rows
    if (rows.isEmpty()) return

    // One Coverage object is shared by every grid column a spanning cell covers. It is decremented
    // once per row, because gridCol jumps past all of its columns at once.
    class Coverage(var remaining: Int, val colSpan: Int)
    val coverage = HashMap<Int, Coverage>()
    var maxColumns = 0

    // Each row is rebuilt in grid order. A column covered by a rowspan from an earlier row gets a
    // vMerge CONTINUE placeholder, and real cells fill the free columns in source order. For
    // example, if row 0 holds A (rowspan 3, colspan 2) and B, and row 1 holds only C, then row 1
    // becomes [continue(span 2), C] and row 2 starts with another continue(span 2).
    for (row in rows) {
        val realCells = row.cells.toList()
        val ordered = ArrayList<DCCell>(realCells.size)
        var gridCol = 0
        var realIdx = 0

        // The loop runs on after the real cells are used up while coverage exists at gridCol, so
        // covered columns at the end of a row still get placeholders.
        while (realIdx < realCells.size || coverage.containsKey(gridCol)) {
            val cov = coverage[gridCol]
            if (cov != null) {
                ordered.add(makeContinueCell(cov.colSpan))
                cov.remaining--
                if (cov.remaining <= 0) {
                    // When the span is used up, all of its columns are freed together. A rowspan
                    // larger than the rows that are left just leaves its coverage unused after the
                    // last row.
                    for (c in gridCol until gridCol + cov.colSpan) coverage.remove(c)
                }
                gridCol += cov.colSpan
            } else if (realIdx < realCells.size) {
                val realCell = realCells[realIdx++]
                val colSpan = (realCell.style.gridSpan() ?: 1).coerceAtMost(MAX_COL_SPAN)
                ordered.add(realCell)
                val rowSpan = rowSpans[realCell] ?: 1
                // The row itself already holds the RESTART cell, so only the rows below it count
                // toward remaining: a rowspan of 3 leaves 2.
                if (rowSpan > 1) {
                    val cov2 = Coverage(rowSpan - 1, colSpan)
                    for (c in gridCol until gridCol + colSpan) coverage[c] = cov2
                }
                gridCol += colSpan
            } else {
                break
            }
        }

        // The children are removed from the end and then re-added in grid order, so the
        // placeholders sit in their grid positions among the real cells.
        while (row.children.isNotEmpty()) row.removeAt(row.children.size - 1)
        for (c in ordered) row.add(c)
        maxColumns = max(maxColumns, gridCol)
    }

    // Column count covers the widest completed row
    table.columnCount = max(table.columnCount, maxColumns)
}

private fun makeContinueCell(colSpan: Int): DCCell {
    val cell = DCCell()
    // A continuation cell carries the same gridSpan as the cell it continues, so the grid columns
    // stay aligned.
    cell.style.vMerge(DCVMerge.CONTINUE)
    if (colSpan > 1) cell.style.gridSpan(colSpan)
    cell.add(DCParagraph())  // vMerge placeholder needs ≥1 paragraph
    return cell
}

// =====================================================================
// Column Width Extraction
// =====================================================================

/**
 * Extract column widths from the `<col>` elements of the first `<colgroup>`.
 * Returns a list of [DCLength] per column (in points). Percentage widths are resolved
 * against [availableWidthPts]. Returns empty list if no `<col>` elements found.
 */
internal fun extractColumnWidths(tableElement: Element, availableWidthPts: Double): List<DCLength> {
    val widths = mutableListOf<DCLength>()
    // Look for <colgroup><col> elements
    for (child in tableElement.childNodes()) {
        if (child !is Element) continue
        val tag = child.normalName()
        if (tag == "colgroup") {
            for (colChild in child.childNodes()) {
                if (colChild is Element && colChild.normalName() == "col") {
                    val colWidth = colChild.attr("width").trim().ifEmpty {
                        val style = colChild.attr("style").trim()
                        Regex("""(?:^|[;\s])width\s*:\s*([^;]+)""").find(style)?.groupValues?.get(1)?.trim() ?: ""
                    }
                    val span = (colChild.attr("span").toIntOrNull() ?: 1).coerceAtMost(MAX_COL_SPAN)
                    if (colWidth.isNotEmpty()) {
                        val widthLength = when {
                            colWidth.endsWith("%") -> {
                                // A `continue` here skips this `<col>`. A col with no usable width
                                // adds no entry, so the widths that follow move up one index.
                                val pct = colWidth.dropLast(1).toDoubleOrNull() ?: continue
                                // For example, 25% of 468pt gives 117pt.
                                DCLength(pct / 100.0 * availableWidthPts)
                            }
                            else -> {
                                val pts = parsePixelDimension(colWidth) ?: continue
                                DCLength(pts)
                            }
                        }
                        // `span="3"` repeats the same width for three columns. The span is capped
                        // at 1000.
                        repeat(span) { widths.add(widthLength) }
                    }
                }
            }
            // Only the first `<colgroup>` is read, even when it holds no usable `<col>`.
            break // only process first colgroup
        }
    }
    return widths
}

internal fun extractCodeLanguage(preElement: Element): String? {
    for (child in preElement.childNodes()) {
        if (child is Element && child.normalName() == "code") {
            // Only the first `<code>` child is checked. `class="hl language-kotlin"` gives
            // `kotlin`.
            val classes = child.attr("class").split(" ")
            for (cls in classes) {
                if (cls.startsWith("language-")) return cls.substring("language-".length)
            }
            break
        }
    }
    return null
}

// =====================================================================
// Border Parsing
// =====================================================================

/**
 * Parse individual CSS border-width, border-style, border-color values into a [DCBorder].
 * Returns null if width is zero/none or no width value is present.
 */
internal fun parseBorderFromCssValue(
    widthValue: CssValue?,
    styleValue: CssValue?,
    colorValue: CssValue?
): DCBorder? {
    if (widthValue == null && styleValue == null && colorValue == null) return null

    val parsedWidth: DCLength? = when (widthValue) {
        is CssDimension -> widthValue.toPoints()?.let { DCLength(it) }
        else -> null
    }
    val parsedStyle: DCBorderStyle = if (styleValue is CssKeyword) cssKeywordToBorderStyle(styleValue.name) else DCBorderStyle.SINGLE
    val parsedColor: DCColor? = when (colorValue) {
        is CssColor -> DCColor(colorValue.r, colorValue.g, colorValue.b, (colorValue.alpha * 255).toInt())
        is CssKeyword -> namedColor(colorValue.name)?.let { DCColor(it.r, it.g, it.b, (it.alpha * 255).toInt()) }
        else -> null
    }

    // A `none` style drops the border whatever its width. A missing style defaults to SINGLE.
    if (parsedStyle == DCBorderStyle.NONE) return null
    // Only a positive dimension width gives a border. A missing width or a keyword width like
    // `thin` returns null, even when a style and color are present.
    if (parsedWidth == null || parsedWidth.points <= 0.0) return null

    return DCBorder(width = parsedWidth, style = parsedStyle, color = parsedColor)
}

private fun cssKeywordToBorderStyle(keyword: String): DCBorderStyle {
    return when (keyword.lowercase()) {
        "solid"  -> DCBorderStyle.SINGLE
        "dashed" -> DCBorderStyle.DASHED
        "dotted" -> DCBorderStyle.DOTTED
        "double" -> DCBorderStyle.DOUBLE
        "none"   -> DCBorderStyle.NONE
        "groove", "inset" -> DCBorderStyle.INSET
        "ridge", "outset" -> DCBorderStyle.OUTSET
        else -> DCBorderStyle.SINGLE  // fallback
    }
}

// =====================================================================
// Color Utilities
// =====================================================================

/**
 * Parse a hex color string (`#RGB` or `#RRGGBB`) into [DCColor].
 * Alpha is always 255.
 */
internal fun parseHexColor(hexString: String): DCColor? {
    val hex = hexString.trim().lowercase()
    if (!hex.startsWith("#")) return null

    val colorValue = hex.substring(1)
    if (colorValue.length != 6 && colorValue.length != 3) return null

    // A non-hex digit makes toInt(16) throw, which gives null. `#abc` expands to (170, 187, 204).
    return try {
        val (r, g, b) = if (colorValue.length == 6) {
            Triple(
                colorValue.substring(0, 2).toInt(16),
                colorValue.substring(2, 4).toInt(16),
                colorValue.substring(4, 6).toInt(16)
            )
        } else {
            // Short form #RGB → #RRGGBB
            Triple(
                "${colorValue[0]}${colorValue[0]}".toInt(16),
                "${colorValue[1]}${colorValue[1]}".toInt(16),
                "${colorValue[2]}${colorValue[2]}".toInt(16)
            )
        }
        DCColor(r, g, b, 255)
    } catch (_: Exception) {
        null
    }
}

// =====================================================================
// List Utilities
// =====================================================================

/**
 * Determine [DCNumberFormat] from the `list-style-type` CSS property.
 * Falls back to tag-based default (`<ol>` → DECIMAL, `<ul>` → BULLET) if not set.
 */
internal fun listNumberFormat(style: ComputedStyle, tag: String): DCNumberFormat {
    val listStyleType = (style["list-style-type"] as? CssKeyword)?.name?.lowercase()

    // A value of `none` or an unknown value falls back to the tag default, as if no CSS were set.
    return when (listStyleType) {
        "disc"          -> DCNumberFormat.BULLET
        "circle"        -> DCNumberFormat.CIRCLE
        "square"        -> DCNumberFormat.SQUARE
        "decimal", "decimal-leading-zero" -> DCNumberFormat.DECIMAL
        "lower-alpha", "lower-latin"      -> DCNumberFormat.LOWER_LETTER
        "upper-alpha", "upper-latin"      -> DCNumberFormat.UPPER_LETTER
        "lower-roman"   -> DCNumberFormat.LOWER_ROMAN
        "upper-roman"   -> DCNumberFormat.UPPER_ROMAN
        else -> {
            // No explicit CSS — use tag-based default
            if (tag == "ol") DCNumberFormat.DECIMAL else DCNumberFormat.BULLET
        }
    }
}

/** Returns null when `list-style-type` is `none`, otherwise true. */
internal fun extractListType(style: ComputedStyle, element: Element, unused: Any?): Boolean? {
    val listStyleType = style["list-style-type"]
    // Any other value, including no value, returns true.
    return if (listStyleType is CssKeyword && listStyleType.name.equals("none", ignoreCase = true)) {
        null
    } else {
        true
    }
}

/**
 * Reads the `<style>` rule for `#<id>::before` attached to a list item element.
 *
 * The selector must contain the literal id (`#<id>`), the pseudo-element (`before`), and the
 * `li` tag. The first matching rule yields the marker `content`, the background image URL and
 * the width/height (in px).
 */
internal fun readListMarkerBefore(document: Document, element: Element): ListMarkerBefore? {
    val id = element.id().trim()
    if (id.isEmpty()) return null
    val parser = CssParser()
    for (styleElement in document.select("style")) {
        // Every `<style>` element is parsed again on each call.
        val sheet = parser.parse(styleElement.data())
        for (rule in sheet.rules) {
            val selector = rule.selector.lowercase()
            if (!selector.contains("#${id.lowercase()}")) continue
            // These are substring checks. `before` matches both `:before` and `::before`, and `li`
            // can match anywhere in the selector text.
            if (!selector.contains("before")) continue
            if (!selector.contains("li")) continue

            var content = ""
            var imageUrl: String? = null
            var widthPx: Double? = null
            var heightPx: Double? = null
            for (declaration in rule.declarations) {
                when (declaration.name.trim().lowercase()) {
                    "content" -> {
                        // CssValueParser parses the quoted string; fall back to raw unquote.
                        val parsed = CssValueParser().parse(declaration.value)
                        content = (parsed as? CssString)?.value ?: unquoteCssString(declaration.value)
                    }
                    "background", "background-image" -> imageUrl = extractCssUrl(declaration.value)
                    "height" -> heightPx = parseCssPixelLength(declaration.value)
                    "width" -> widthPx = parseCssPixelLength(declaration.value)
                }
            }
            // The first rule that matches is returned even if it declares no content, and later
            // rules are not checked. In that case content stays "".
            return ListMarkerBefore(content, imageUrl, widthPx, heightPx)
        }
    }
    return null
}

private fun unquoteCssString(raw: String): String {
    val trimmed = raw.trim()
    if (trimmed.length >= 2) {
        val first = trimmed.first()
        val last = trimmed.last()
        if ((first == '\'' && last == '\'') || (first == '"' && last == '"')) {
            return trimmed.substring(1, trimmed.length - 1)
        }
    }
    return trimmed
}

private fun extractCssUrl(raw: String): String? {
    // matches `url(...)`, `url('...')` or `url("...")`
    val patterns = Regex("""url\(\s*['"]?([^'")]+)['"]?\s*\)""", RegexOption.IGNORE_CASE)
    return patterns.find(raw)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
}

private fun parseCssPixelLength(raw: String): Double? {
    // This converts back to px: `12px` → 9pt → 12.0, and `9pt` → 12.0.
    val pt = parsePixelDimension(raw) ?: return null
    // points → px is /0.75
    return pt / 0.75
}

/**
 * Classify the first letter or digit of an ordered-list marker text to a number format.
 *
 *   - `content:"1."` → decimal
 *   - `content:"a)"` → lowercase letter
 *   - `content:"I."` → uppercase roman (a token made only of roman numeral letters is roman)
 *   - `content:"i."` → lowercase roman
 */
internal fun orderedFormatFromContent(content: String): DCNumberFormat? {
    val trimmed = content.trim()
    if (trimmed.isEmpty()) return null
    // Letters that are neither upper- nor lowercase, such as CJK, fall through to null.
    val first = trimmed.firstOrNull { it.isLetterOrDigit() } ?: return null
    // tail is the first run of letters or digits, so `(iv)` yields `iv`.
    val tail = trimmed.dropWhile { !it.isLetterOrDigit() }.takeWhile { it.isLetterOrDigit() }
    return when {
        first.isDigit() -> DCNumberFormat.DECIMAL
        // Any token made only of the letters i, v, x, l, c, d, m counts as roman. So `C.` is upper
        // roman and `c)` is lower roman, while `B.` is an upper letter.
        first.isUpperCase() -> if (isRomanNumeral(tail)) DCNumberFormat.UPPER_ROMAN else DCNumberFormat.UPPER_LETTER
        first.isLowerCase() -> if (isRomanNumeral(tail)) DCNumberFormat.LOWER_ROMAN else DCNumberFormat.LOWER_LETTER
        else -> null
    }
}

private fun isRomanNumeral(token: String): Boolean {
    // An empty token is not roman.
    if (token.isEmpty()) return false
    return token.all { it.lowercaseChar() in "ivxlcdm" }
}

// =====================================================================
// Tab Stop Parsing
// =====================================================================

/** Parse tab metadata from `data-tabPoints` attr. */
internal fun extractTabStops(element: Element): List<DCTabStop> {
    val raw = element.attr("data-tabPoints").trim()
    if (raw.isEmpty()) return emptyList()
    // A malformed array, or an entry that is not an object, empties the whole list. An entry with
    // a missing or unparseable point is dropped on its own.
    return try {
        val json = Json.parseToJsonElement(raw)
        json.jsonArray.mapNotNull { tabObj ->
            val obj = tabObj.jsonObject
            val pointStr = obj["point"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val alignInt = obj["align"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val leaderInt = obj["leader"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val pos = parseTabPointValue(pointStr) ?: return@mapNotNull null
            DCTabStop(
                position = DCLength(pos),
                alignment = when (alignInt) {
                    // Unknown align or leader codes become LEFT and NONE.
                    1 -> DCTabAlignment.CENTER; 2 -> DCTabAlignment.RIGHT; 3 -> DCTabAlignment.DECIMAL
                    else -> DCTabAlignment.LEFT
                },
                leader = when (leaderInt) {
                    1 -> DCTabLeader.DOT; 2 -> DCTabLeader.HYPHEN; 3 -> DCTabLeader.UNDERSCORE
                    else -> DCTabLeader.NONE
                }
            )
        }
    } catch (_: Exception) {
        emptyList()
    }
}

/** Parse a point value string like `"3.88in"` into points, or null. */
private fun parseTabPointValue(value: String): Double? {
    val trimmed = value.trim().lowercase()
    // Unlike parsePixelDimension, a unitless value is taken as points here. For example, `3.88in`
    // gives 279.36pt.
    val (numericPart, unit) = when {
        trimmed.endsWith("in") -> trimmed.dropLast(2) to "in"
        trimmed.endsWith("cm") -> trimmed.dropLast(2) to "cm"
        trimmed.endsWith("pt") -> trimmed.dropLast(2) to "pt"
        trimmed.endsWith("px") -> trimmed.dropLast(2) to "px"
        else -> trimmed to "pt"  // default to points
    }
    val numericValue = numericPart.toDoubleOrNull() ?: return null
    return when (unit) {
        "in" -> numericValue * 72.0
        "cm" -> numericValue * 28.346
        "pt" -> numericValue
        "px" -> numericValue * 0.75
        else -> numericValue
    }
}

// =====================================================================
// Image Utilities
// =====================================================================

/**
 * Classify an image `src` URL into the structured types defined in [ImageUrl].
 */
internal fun classifyImageUrl(src: String): ImageUrl {
    val trimmed = src.trim()
    return when {
        // Only http and https count as public. A protocol-relative `//host/x.png` is classified as
        // a relative path.
        trimmed.startsWith("http://", ignoreCase = true) ||
                trimmed.startsWith("https://", ignoreCase = true) -> ImageUrl.PublicUrl(trimmed)
        trimmed.startsWith("data:", ignoreCase = true) -> ImageUrl.DataUri(trimmed)
        else -> ImageUrl.RelativePath(trimmed)
    }

}

/**
 * Apply HTML image attributes (alt, title, `data-fmt`, inline opacity, float, rotation,
 * borders and margins) to a [DCImage] with CSS border override.
 *
 * @param element The `<img>` [Element] to extract attributes from
 * @param style The pre-resolved [ComputedStyle] for CSS border override
 * @param image The [DCImage] to apply styling to (mutated in place)
 */
internal fun applyHtmlImageStyle(
    element: Element,
    style: ComputedStyle,
    image: DCImage,
) {
    val imgStyle = image.style

    // alt text and title
    val altText = element.attr("alt").trim().takeIf { it.isNotEmpty() }
    if (altText != null) {
        imgStyle.altText(altText)
    }
    val titleText = element.attr("title").trim().takeIf { it.isNotEmpty() }
    if (titleText != null) {
        imgStyle.title(titleText)
    }

    // A parsed data-fmt JSON replaces all remaining inline-style handling; crop insets scale
    // against the current image size.
    val inlineWidth  = image.width?.points
    val inlineHeight = image.height?.points
    // A parsed data-fmt returns here, so inline opacity, float, rotation, borders and margins are
    // ignored. The alt and title set above still apply, but a data-fmt `alt` overrides them. The
    // image width and height must be set before this call for crop insets to scale against them.
    if (applyImageDataFmt(element, imgStyle, inlineWidth, inlineHeight)) return

    // Inline declarations are read only when no data-fmt was applied.
    val inlineStyle = combinedInlineStyle(element)

    // opacity as a 0..1 fraction → percent
    cssDeclarationValue(inlineStyle, "opacity")?.toDoubleOrNull()?.let { opacity ->
        imgStyle.opacity((opacity.coerceIn(0.0, 1.0) * 100).roundToInt())
    }

    // float → square wrap + horizontal anchor
    when (cssDeclarationValue(inlineStyle, "float")?.lowercase()) {
        "left" -> imgStyle.floating(true).wrapType(DCWrapType.SQUARE).relativeFromH("column")
        "right" -> imgStyle.floating(true).wrapType(DCWrapType.SQUARE).relativeFromH("margin")
    }

    // rotation from `transform: rotate(...)`
    cssDeclarationValue(inlineStyle, "transform")?.let { transform ->
        parseCssRotateDegrees(transform)?.takeIf { it != 0 }?.let { imgStyle.rotation(it) }
    }

    // borders: CSS rules from stylesheet first, inline `border-*` shorthands as fallback
    bordersFromCss(style)?.let { imgStyle.borders(it) }
        ?: bordersFromInlineStyle(inlineStyle)?.let { imgStyle.borders(it) }

    // margins: margin-top / margin-bottom / margin-left / margin-right in points
    cssDeclarationValue(inlineStyle, "margin-top")
        ?.let { parsePixelDimension(it) }
        ?.let { imgStyle.distTop(DCLength(it)) }
    cssDeclarationValue(inlineStyle, "margin-bottom")
        ?.let { parsePixelDimension(it) }
        ?.let { imgStyle.distBottom(DCLength(it)) }
    cssDeclarationValue(inlineStyle, "margin-left")
        ?.let { parsePixelDimension(it) }
        ?.let { imgStyle.distLeft(DCLength(it)) }
    cssDeclarationValue(inlineStyle, "margin-right")
        ?.let { parsePixelDimension(it) }
        ?.let { imgStyle.distRight(DCLength(it)) }
}

/** Element's own inline style plus its parent's (parent first). */
internal fun combinedInlineStyle(element: Element): String {
    val own = element.attr("style").trim()
    val parent = element.parent()?.attr("style")?.trim().orEmpty()
    // The parent comes first and cssDeclarationValue returns the first match, so a property
    // declared on both the parent and the element resolves to the parent's value.
    return when {
        parent.isEmpty() -> own
        own.isEmpty()    -> parent
        else             -> "$parent;$own"
    }
}

/**
 * Apply the JSON `data-fmt` attribute of the element (or of its parent when the element has none).
 * Returns true when it was present and parsed.
 */
internal fun applyImageDataFmt(
    element: Element,
    imgStyle: DCImageStyle,
    widthPts: Double?,
    heightPts: Double?,
): Boolean {
    val fmtRaw = element.attr("data-fmt").trim().ifEmpty {
        element.parent()?.attr("data-fmt")?.trim().orEmpty()
    }
    if (fmtRaw.isEmpty()) return false
    // Settings applied before an exception stay on imgStyle even though false is returned.
    return try {
        val obj = Json.parseToJsonElement(fmtRaw).jsonObject

        obj["alt"]?.jsonPrimitive?.content?.takeIf { it.isNotEmpty() }?.let { imgStyle.altText(it) }
        // `op` is rounded but not clamped, unlike inline CSS opacity, which is clamped to 0..1 and
        // scaled to percent (0.5 → 50).
        obj["op"]?.jsonPrimitive?.content?.toDoubleOrNull()?.let { imgStyle.opacity(it.roundToInt()) }
        obj["rotation"]?.jsonPrimitive?.content?.toDoubleOrNull()?.roundToInt()
            ?.takeIf { it != 0 }?.let { imgStyle.rotation(it) }

        val renderType = obj["render_type"]?.jsonPrimitive?.content?.lowercase()
        val wrapType = when (obj["wrapType"]?.jsonPrimitive?.content?.lowercase()) {
            "square" -> DCWrapType.SQUARE
            "behind" -> DCWrapType.BEHIND
            "front"  -> DCWrapType.IN_FRONT
            else     -> null
        }
        val hasAnchor = obj["positionH"]?.jsonObject != null || obj["positionV"]?.jsonObject != null
        if (renderType == "float" || wrapType != null || hasAnchor) {
            // Floating is turned on by render_type `float`, by any known wrapType or by a
            // positionH/positionV object. An unknown wrapType falls back to SQUARE.
            imgStyle.floating(true).wrapType(wrapType ?: DCWrapType.SQUARE)
            obj["positionH"]?.jsonObject?.let { applyDataFmtPositionH(it, imgStyle) }
            obj["positionV"]?.jsonObject?.let { applyDataFmtPositionV(it, imgStyle) }
        }

        obj["cropRect"]?.jsonObject?.let { crop ->
            dataFmtCropInset(crop["cropTop"], heightPts)?.let { imgStyle.cropTop(it) }
            dataFmtCropInset(crop["cropBottom"], heightPts)?.let { imgStyle.cropBottom(it) }
            dataFmtCropInset(crop["cropLeft"], widthPts)?.let { imgStyle.cropLeft(it) }
            dataFmtCropInset(crop["cropRight"], widthPts)?.let { imgStyle.cropRight(it) }
        }

        obj["borders"]?.jsonObject?.let { b ->
            bordersFromDataFmt(b)?.let { imgStyle.borders(it) }
        }

        // mt/mb/ml/mr are in inches
        dataFmtInchLength(obj["mt"])?.let { imgStyle.distTop(it) }
        dataFmtInchLength(obj["mb"])?.let { imgStyle.distBottom(it) }
        dataFmtInchLength(obj["ml"])?.let { imgStyle.distLeft(it) }
        dataFmtInchLength(obj["mr"])?.let { imgStyle.distRight(it) }
        true
    } catch (_: Exception) {
        false
    }
}

/** positionH: `from` → relativeFromH; `absolute` type uses `left` (px) as the X offset. */
private fun applyDataFmtPositionH(pos: JsonObject, imgStyle: DCImageStyle) {
    // The value of `from` is passed through unchanged. Offsets are read only for the `absolute`
    // type, and 96px gives 72pt.
    pos["from"]?.jsonPrimitive?.content?.let { imgStyle.relativeFromH(it) }
    when (pos["type"]?.jsonPrimitive?.content?.lowercase()) {
        "absolute" -> pos["left"]?.jsonPrimitive?.content?.toDoubleOrNull()?.let { left ->
            // px → points = px×72/96
            imgStyle.offsetX(DCLength(left * 72.0 / 96.0))
        }
    }
}

/** positionV: `from` → relativeFromV; `absolute` type uses `top` (px) as the Y offset. */
private fun applyDataFmtPositionV(pos: JsonObject, imgStyle: DCImageStyle) {
    pos["from"]?.jsonPrimitive?.content?.let { imgStyle.relativeFromV(it) }
    when (pos["type"]?.jsonPrimitive?.content?.lowercase()) {
        "absolute" -> pos["top"]?.jsonPrimitive?.content?.toDoubleOrNull()?.let { top ->
            // px → points = px×72/96
            imgStyle.offsetY(DCLength(top * 72.0 / 96.0))
        }
    }
}

/** Crop inset as a percentage (optional `%` suffix) of the side length, or of 100pt when the side is unknown; 0/absent → null (no crop). */
private fun dataFmtCropInset(value: JsonElement?, sidePts: Double?): DCLength? {
    if (value == null) return null
    val content = value.jsonPrimitive.content
    val trimmed = content.trim()
    // An inset may carry a `%` suffix. For example, `10` against a side of 200pt gives 20pt. A
    // zero or negative inset means no crop.
    val number = trimmed.removeSuffix("%").toDoubleOrNull() ?: return null
    if (number <= 0.0) return null
    // When the side length is unknown or not positive, 100pt is used, so `10` gives 10pt.
    val basis = if (sidePts != null && sidePts > 0) sidePts else 100.0
    return DCLength(number / 100.0 * basis)
}

/** mt/mb/ml/mr are inches (optional `in` suffix) → points (1 in = 72 pt). */
private fun dataFmtInchLength(value: JsonElement?): DCLength? {
    if (value == null) return null
    val content = value.jsonPrimitive.content
    val trimmed = content.trim()
    // For example, `0.5in` or `0.5` gives 36pt. Zero gives null, but negative values are kept.
    val number = trimmed.removeSuffix("in").toDoubleOrNull() ?: return null
    if (number == 0.0) return null
    return DCLength(number * 72.0)
}

/** `[width, height]` in POINTS (data-fmt `wid`/`ht` px×0.75). null when data-fmt is absent. */
internal fun imageDataFmtDimensions(element: Element): Pair<Double?, Double?>? {
    val fmtRaw = element.attr("data-fmt").trim().ifEmpty {
        element.parent()?.attr("data-fmt")?.trim().orEmpty()
    }
    if (fmtRaw.isEmpty()) return null
    return try {
        val obj = Json.parseToJsonElement(fmtRaw).jsonObject
        // data-fmt sizes are px. For example, wid 200 gives 150pt. Either side may be null when
        // the other is present.
        val wid = obj["wid"]?.jsonPrimitive?.content?.toDoubleOrNull()?.times(0.75)
        val ht  = obj["ht"]?.jsonPrimitive?.content?.toDoubleOrNull()?.times(0.75)
        if (wid == null && ht == null) null else wid to ht
    } catch (_: Exception) {
        null
    }
}

/** Map data-fmt `borders` per side (type=none → omit; width/space via CSS length parsing; color CssValueParser). */
private fun bordersFromDataFmt(borders: JsonObject): DCBorders? {
    fun side(key: String): DCBorder? {
        val b = borders[key]?.jsonObject ?: return null
        // A missing type counts as solid. Types other than dashed, dotted and double map to
        // SINGLE, and the width may stay null.
        val type = b["type"]?.jsonPrimitive?.content?.lowercase() ?: "solid"
        if (type == "none") return null
        val widthPx = b["width"]?.jsonPrimitive?.content?.let { parsePixelDimension(it) }
        val spacePx = b["space"]?.jsonPrimitive?.content?.let { parsePixelDimension(it) }
        val color = b["color"]?.jsonPrimitive?.content
            ?.let { dcColorFromCss(CssValueParser().parse(it)) }
        return DCBorder(
            width = widthPx?.let { DCLength(it) },
            style = when (type) {
                "dashed" -> DCBorderStyle.DASHED
                "dotted" -> DCBorderStyle.DOTTED
                "double" -> DCBorderStyle.DOUBLE
                else     -> DCBorderStyle.SINGLE
            },
            color = color,
            spacing = spacePx?.let { DCLength(it) },
        )
    }
    val top = side("border-top")
    val bottom = side("border-bottom")
    val left = side("border-left")
    val right = side("border-right")
    return if (top == null && bottom == null && left == null && right == null) null
    else DCBorders(top = top, bottom = bottom, left = left, right = right)
}

/** Parse 4 border-* inline CSS shorthands (width style color). */
internal fun bordersFromInlineStyle(inlineStyle: String): DCBorders? {
    fun side(prop: String): DCBorder? {
        val v = cssDeclarationValue(inlineStyle, prop) ?: return null
        // With a limit of 3, the color keeps its inner spaces: `1px solid rgb(0, 0, 0)` gives a
        // 0.75pt single black border. The order must be width, style, color. `solid 1px` leaves
        // the width null and falls back to SINGLE.
        val parts = v.trim().split(Regex("\\s+"), 3)
        if (parts.isEmpty()) return null
        // A keyword width such as `thin` gives a null width, but the side is still returned as a
        // border.
        val widthPx = parsePixelDimension(parts[0])
        val type = parts.getOrNull(1)?.lowercase() ?: "solid"
        if (type == "none") return null
        val color = parts.getOrNull(2)?.let { dcColorFromCss(CssValueParser().parse(it)) }
        return DCBorder(
            width = widthPx?.let { DCLength(it) },
            style = when (type) {
                "dashed" -> DCBorderStyle.DASHED
                "dotted" -> DCBorderStyle.DOTTED
                "double" -> DCBorderStyle.DOUBLE
                else     -> DCBorderStyle.SINGLE
            },
            color = color,
        )
    }
    val top    = side("border-top")
    val bottom = side("border-bottom")
    val left   = side("border-left")
    val right  = side("border-right")
    return if (top == null && bottom == null && left == null && right == null) null
    else DCBorders(top = top, bottom = bottom, left = left, right = right)
}

/** Read one CSS declaration value from a style string (e.g. `margin-top`, `transform`). */
internal fun cssDeclarationValue(inlineStyle: String, property: String): String? {
    if (inlineStyle.isBlank()) return null
    // The property must follow the start of the string, `;` or whitespace. So `top` never matches
    // inside `margin-top`, and `width` never matches inside `max-width`. The first occurrence
    // wins, and the value runs up to the next `;`.
    return Regex(
        """(?:^|[;\s])${Regex.escape(property)}\s*:\s*([^;]+)""",
        RegexOption.IGNORE_CASE,
    ).find(inlineStyle)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
}

/** First `rotate(N<unit>)` in a CSS `transform` value, in whole degrees. */
internal fun parseCssRotateDegrees(transform: String): Int? {
    // Case-insensitive so `rotate(90DEG)` also matches.
    val match = Regex("""rotate\s*\(\s*([-+]?[\d.]+)\s*(deg|rad|grad|turn)?\s*\)""", RegexOption.IGNORE_CASE).find(transform) ?: return null
    // A number like `1.2.3` matches the pattern but fails to parse, so the result is null.
    val value = match.groupValues[1].toDoubleOrNull() ?: return null
    // For example, `0.25turn` gives 90, `1.5708rad` gives 90, and `100grad` gives 90. With no unit
    // the value is taken as degrees.
    val degrees = when (match.groupValues[2].lowercase()) {
        "rad" -> value * 180.0 / Math.PI
        "grad" -> value * 360.0 / 400.0
        "turn" -> value * 360.0
        else -> value
    }
    return degrees.roundToInt()
}
