/*
 * Turns an inline HTML style attribute into ZW text and paragraph style settings. parseInlineStyle
 * first flattens the declaration string into a map with lowercase keys. applyToTextStyle and
 * applyToParaStyle then read the properties they know from that map and write the matching fields.
 * A field is left untouched when its property is absent or its value cannot be converted. Length,
 * line-height and border values go through the private helpers, and border shorthands are
 * tokenized so that functional colors survive whitespace splitting.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle

/**
 * A border token found in this set becomes the border type; the lookup uses the lowercased token.
 */
private val borderStyleKeywords = setOf("none", "hidden", "dotted", "dashed", "solid", "double", "groove", "ridge", "inset", "outset")

fun parseInlineStyle(style: String?): Map<String, String> {
    if (style.isNullOrBlank()) return emptyMap()
    val out = HashMap<String, String>()
    for (piece in style.split(';')) {
        val colon = piece.indexOf(':')
        // Pieces with no colon, a leading colon or a trailing colon are dropped, so "Color: Red;
        // font-size:10px" gives color=Red and font-size=10px; values keep their case and a
        // repeated key keeps its last value.
        if (colon <= 0 || colon == piece.length - 1) continue
        val key = piece.substring(0, colon).trim().lowercase()
        val value = piece.substring(colon + 1).trim()
        if (key.isNotEmpty() && value.isNotEmpty()) out.put(key, value)
    }
    return out
}

fun applyToTextStyle(ts: ZWTextStyle, css: Map<String, String>) {
    css["color"]?.let { ts.fgc = it }
    css["background-color"]?.let { ts.bgc = it }
    css["font-family"]?.let { ts.ff = it.trim('"', '\'', ' ') }
    // Only a convertible length changes size, so "16px" sets 12pt while "120%" leaves the previous
    // size in place.
    css["font-size"]?.let { cssLengthToPoints(it)?.let { pt -> ts.size = pt } }
    css["font-weight"]?.let { raw ->
        when (raw.lowercase()) {
            "bold", "bolder" -> ts.fw = "bold"
            "normal", "lighter" -> ts.fw = "none"
            else -> raw.toIntOrNull()?.let {
                ts.fw_i = it
                // Numeric weights below 600 record fw_i but leave fw as it was.
                if (it >= 600) ts.fw = "bold"
            }
        }
    }
    css["font-style"]?.let {
        ts.fs = if (it.equals("italic", true) || it.equals("oblique", true)) "italic" else "none"
    }
    css["text-decoration"]?.lowercase()?.let { deco ->
        val underline = deco.contains("underline")
        val line = deco.contains("line-through")
        // Matching uses substrings, so "underline overline" yields "underline" and a value with
        // neither keyword resets td to "none".
        ts.td = when {
            underline && line -> "underline line-through"
            underline -> "underline"
            line -> "line-through"
            else -> "none"
        }
    }
    css["vertical-align"]?.lowercase()?.let { v ->
        ts.va = when (v) {
            "sub" -> "sub"
            "super" -> "super"
            else -> "none"
        }
    }
    css["letter-spacing"]?.let { ts.cs = it }
    css["text-transform"]?.let { ts.tt = it.lowercase() }
    css["visibility"]?.let { ts.hideText = it.equals("hidden", true) }
}

fun applyToParaStyle(ps: ZWParaStyle, css: Map<String, String>) {
    css["text-align"]?.lowercase()?.let { align ->
        when (align) {
            "center" -> ps.setParagraphAlignment(ZWAlignmentType.center)
            "right", "end" -> ps.setParagraphAlignment(ZWAlignmentType.right)
            "justify" -> ps.setParagraphAlignment(ZWAlignmentType.justify)
            "left", "start" -> ps.setParagraphAlignment(ZWAlignmentType.left)
        }
    }
    css["margin-left"]?.let { ps.ml = it }
    css["margin-right"]?.let { ps.mr = it }
    css["margin-top"]?.let { ps.sb = it }
    css["margin-bottom"]?.let { ps.sa = it }
    css["text-indent"]?.let { ps.ti = it }
    css["background-color"]?.let { ps.bgc = it }
    css["direction"]?.let { ps.dir = if (it.equals("rtl", true)) ZWDirection.rtl else ZWDirection.ltr }
    css["line-height"]?.let { raw -> parseLineHeight(raw)?.let { ps.ls = it } }
    // Borders are replaced only when at least one side parsed; otherwise the existing ps.borders
    // stays.
    parseBorders(css)?.let { ps.borders = it }
}

// Converts a CSS length to points (px * 0.75, em/rem relative to 12pt); percentages are not supported.
private fun cssLengthToPoints(raw: String): Float? {
    val v = raw.trim().lowercase()
    // The number is read up to the first other character, so "1.5em" gives 1.5 and then 18pt; a
    // value with no leading number returns null.
    val num = v.takeWhile { it.isDigit() || it == '.' || it == '-' }.toFloatOrNull() ?: return null
    return when {
        v.endsWith("pt") -> num
        v.endsWith("px") -> num * 0.75f
        v.endsWith("em") -> num * 12f
        v.endsWith("rem") -> num * 12f
        v.endsWith("%") -> null
        else -> num
    }
}

// Returns a line-height multiplier; absolute lengths yield null.
fun parseLineHeight(raw: String): Float? {
    val v = raw.trim().lowercase()
    if (v == "normal") return null
    val num = v.takeWhile { it.isDigit() || it == '.' || it == '-' }.toFloatOrNull() ?: return null
    return when {
        // "150%" becomes 1.5 and a bare "1.2" stays 1.2.
        v.endsWith("%") -> num / 100f
        v.endsWith("px") || v.endsWith("pt") || v.endsWith("em") || v.endsWith("rem") -> null
        else -> num
    }
}

fun parseBorders(css: Map<String, String>): ZWBorders? {
    val shorthand = css["border"]?.let(::parseBorderValue)
    // A side that is absent or does not parse falls back to the border shorthand, so with only
    // "border: 1px solid red" all four sides get that value.
    val top = css["border-top"]?.let { parseBorderValue(it) ?: shorthand } ?: shorthand
    val right = css["border-right"]?.let { parseBorderValue(it) ?: shorthand } ?: shorthand
    val bottom = css["border-bottom"]?.let { parseBorderValue(it) ?: shorthand } ?: shorthand
    val left = css["border-left"]?.let { parseBorderValue(it) ?: shorthand } ?: shorthand
    if (top == null && right == null && bottom == null && left == null) return null
    val borders = ZWBorders()
    // Each side gets its own clone because one shorthand value may fill several sides.
    top?.let { borders.setTop(it.clone()) }
    right?.let { borders.setRight(it.clone()) }
    bottom?.let { borders.setBottom(it.clone()) }
    left?.let { borders.setLeft(it.clone()) }
    return borders
}

private fun parseBorderValue(shorthand: String): ZWBorderValue? {
    val tokens = tokenizeBorderShorthand(shorthand)
    if (tokens.isEmpty()) return null
    var width: String? = null
    var type: String? = null
    var color: String? = null
    for (tok in tokens) {
        val low = tok.lowercase()
        // Unclassified words fill color only while it is unset, but rgb/hsl/hex tokens always
        // overwrite it; "2px dashed red" gives width 2px, type dashed and color red.
        when {
            low in borderStyleKeywords -> type = low
            low.startsWith("rgb(") || low.startsWith("rgba(") || low.startsWith("hsl(") || low.startsWith("#") -> color = tok
            // Unitless numbers such as "1.5" also count as widths.
            low.matches(Regex("^-?\\d*\\.?\\d+(px|pt|em|rem)?$")) || low in setOf("thin", "medium", "thick") -> width = tok
            else -> if (color == null) color = tok
        }
    }
    if (width == null && type == null && color == null) return null
    // Missing parts take defaults, so "dashed" alone becomes a black 1px dashed border.
    return ZWBorderValue(color ?: "rgb(0,0,0)", width ?: "1px", "0px", type ?: "solid")
}

// Splits on whitespace, keeping parenthesised parts such as rgb(...) intact.
private fun tokenizeBorderShorthand(s: String): List<String> {
    val out = ArrayList<String>()
    var depth = 0
    val buf = StringBuilder()
    for (c in s) {
        when {
            c == '(' -> { depth++; buf.append(c) }
            c == ')' -> { depth--; buf.append(c) }
            // Whitespace splits only outside parentheses, so "1px solid rgb(0, 0, 0)" yields three
            // tokens.
            c.isWhitespace() && depth == 0 -> {
                if (buf.isNotEmpty()) { out.add(buf.toString()); buf.clear() }
            }
            else -> buf.append(c)
        }
    }
    if (buf.isNotEmpty()) out.add(buf.toString())
    return out
}
