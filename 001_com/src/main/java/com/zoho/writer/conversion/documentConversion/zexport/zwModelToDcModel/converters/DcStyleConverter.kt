package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.Info

/**
 * Builds the DC document's styles from a ZW document's style registry.
 *
 * Call [populate] once before converting the body.
 *
 * `next`, `linkedStyle` and `basedOn` are copied over as the ids found in the ZW style info.
 */
internal class DcStyleConverter(private val ctx: DcEmitContext) {

    /** Registers every paragraph and character style from the ZW registry into [ctx.document]'s styles. */
    fun populate() {
        // All paragraph styles are added before any character style.
        val style = ctx.zwDoc.style.styles
        // Paragraph styles.
        for ((id, zw) in style.para) {
            ctx.document.styles.add(buildParagraphStyle(id, zw))
        }
        // Character styles.
        for ((id, zw) in style.char) {
            // Every character entry must be a ZWDefaultTextStyle. Any other type throws
            // ClassCastException here, and the styles added before it stay in ctx.document.styles.
            ctx.document.styles.add(buildCharacterStyle(id, zw as ZWDefaultTextStyle))
        }
    }

    /**
     * Builds a single paragraph [DCStyle]. The DC-side heading level is inferred from the style
     * id alone: only ids matching `h1`..`h9` set it.
     */
    private fun buildParagraphStyle(id: String, zw: ZWDefaultParaStyle): DCStyle {
        val dc = DCStyle(id, DCStyleType.PARAGRAPH)
        applyInfo(dc, zw.info)

        val paraStyle = readParagraphStyle(zw)
        // Expose the heading level whenever the id matches the built-in h1..h9 convention.
        val headingLevel = headingLevelOf(id)
        // Styles whose ids don't follow the h1..h9 form get no heading level, whatever their name
        // says.
        if (headingLevel != null) {
            paraStyle.headingLevel(headingLevel)
        }
        dc.paragraphStyle(paraStyle)

        // Text-format attributes of the paragraph style.
        val textStyle = zw.textFormat?.let { readTextStyle(it) }
        // A paragraph style without textFormat gets no text style at all, rather than an empty
        // one.
        if (textStyle != null) dc.textStyle(textStyle)
        return dc
    }

    /**
     * Decodes the heading-built-in convention: `h1`..`h9` → 1..9; anything else returns null.
     */
    private fun headingLevelOf(id: String): Int? {
        val lvl = id.removePrefix("h").toIntOrNull()
        // removePrefix leaves an id without a leading "h" unchanged, so the startsWith check stops
        // a bare "3" from counting as level 3. The range check turns away "h0" and "h10". Leading
        // zeros still parse: "h03" gives 3.
        return if (lvl != null && id.startsWith("h") && lvl in 1..9) lvl else null
    }

    /** Builds a single character [DCStyle]. */
    private fun buildCharacterStyle(id: String, zw: ZWDefaultTextStyle): DCStyle {
        val dc = DCStyle(id, DCStyleType.CHARACTER)
        applyInfo(dc, zw.info)
        // Character styles always get a text style, even when no property was read.
        dc.textStyle(readTextStyle(zw))
        return dc
    }

    /**
     * Copies the name and the three `Info` cross-refs onto [dc]; empty values are skipped.
     */
    private fun applyInfo(dc: DCStyle, info: Info?) {
        // Without info the style has no name, basedOn, next or linked style.
        if (info == null) return
        // name
        info.csName?.takeIf { it.isNotEmpty() }?.let { dc.name(it) }
        // basedOn: the ZW id is passed as-is.
        info.basedOn?.takeIf { it.isNotEmpty() }?.let { dc.basedOn(it) }
        // next: passed as-is, like `basedOn`.
        info.next?.takeIf { it.isNotEmpty() }?.let { dc.next(it) }
        // linkedStyle.
        info.link?.id?.takeIf { it.isNotEmpty() }?.let { dc.linkedStyle(it) }
    }

    // ------------------------------------------------------------------ //
    // Text-style reader.
    // ------------------------------------------------------------------ //

    /**
     * Reads the render-relevant props of [zw] into a [DCTextStyle].
     */
    internal fun readTextStyle(zw: ZWDefaultTextStyle): DCTextStyle {
        val dc = DCTextStyle()

        // bold / italic from fw / fs.
        if (zw.fw == "bold") dc.isBold(true)
        // Only the exact keywords "bold" and "italic" set a flag. Any other value leaves it unset.
        if (zw.fs == "italic") dc.isItalic(true)
        // text-decoration: "underline" and/or "line-through".
        zw.td?.let { td ->
            if ("line-through" in td) dc.isStrikethrough(true)
            if ("underline" in td) dc.isUnderline(true)
        }
        // font size in points.
        zw.size?.let { dc.fontSize(DCLength(it)) }

        // colors.
        zw.fgc?.let { parseZwColor(it)?.let(dc::color) }
        // Text background goes through the fill-color conversion into highlight, while fgc uses
        // toDcColor. A null result from either leaves that property unset.
        zw.bgc?.let { ctx.toDcFillColor(it)?.let(dc::highlight) }

        // font family + scripts.
        zw.ff?.let { dc.fontFamily(it) }
        // Values other than "sub" and "super", including null, set no vertical alignment.
        when (zw.va) {
            "sub" -> dc.verticalAlign(DCVerticalAlign.SUB)
            "super" -> dc.verticalAlign(DCVerticalAlign.SUPER)
        }
        // small-caps / all-caps from ZW fv.
        when (zw.fv) {
            "small-caps" -> dc.smallCaps(true)
            "all-caps" -> dc.allCaps(true)
            // anything else → no flag set
        }
        // character-spacing from `cs`.
        ctx.toCharacterSpacing(zw.cs)?.let { dc.characterSpacing(it) }

        // Character style reference, if present.
        zw.char_sty?.takeIf { it.isNotEmpty() }?.let { dc.charStyleId(it) }

        return dc
    }

    // ------------------------------------------------------------------ //
    // Paragraph-style reader.
    // ------------------------------------------------------------------ //

    /**
     * Reads the render-relevant props of a [ZWDefaultParaStyle] into a [DCParagraphStyle].
     */
    internal fun readParagraphStyle(zw: ZWDefaultParaStyle): DCParagraphStyle {
        val dc = DCParagraphStyle()

        // A null al leaves alignment unset. An unrecognised value becomes START.
        zw.al?.let { dc.alignment(toDcAlignment(it)) }

        // spacing
        zw.sb?.let { dc.spaceBefore(points(it)) }
        zw.sa?.let { dc.spaceAfter(points(it)) }
        zw.ls?.let { ls ->
            dc.lineSpacing(DCLineSpacing(toDcLineRule(zw.lineRule), ls))
        }

        // indentation. `ti` can be negative for a hanging indent.
        zw.ml?.let { dc.indentLeft(points(it)) }
        zw.mr?.let { dc.indentRight(points(it)) }
        zw.ti?.let {
            // Sign from parsed value: negative pt → hanging indent, otherwise first-line indent.
            val v = ctx.exportUtil.toPoint(it)
            // The sign of the parsed point value picks the DC property. "-18.000pt" becomes a
            // hanging indent of 18, and zero becomes a first-line indent of 0.
            if (v >= 0f) dc.indentFirstLine(DCLength(v)) else dc.indentHanging(DCLength(-v))
        }

        // breaks / keeping directives.
        zw.en_pb?.let { if (it) dc.pageBreakBefore(true) }
        zw.en_kn?.let { if (it) dc.keepWithNext(true) }
        zw.en_bl?.let { if (it) dc.keepLines(true) }
        zw.en_wo?.let { if (it) dc.widowControl(true) }

        // bidi: `dir=rtl` → bidi=true
        if (zw.dir == ZWDirection.rtl) dc.bidi(true)

        // background fill → shading color.
        zw.bgc?.let { ctx.toDcFillColor(it)?.let { c -> dc.shading(DCShading(c)) } }

        // border edges → `DCBorders`.
        zw.borders?.let { dc.borders(toDcBorders(it)) }

        // tab stops.
        zw.tps?.takeIf { it.isNotEmpty() }?.let { tabs ->
            dc.tabStops(tabs.map(::toDcTabStop))
        }

        return dc
    }

    /**
     * Parses a ZWLength string ("12.000pt") to a [DCLength] in points.
     */
    private fun points(zwLength: String): DCLength = DCLength(ctx.exportUtil.toPoint(zwLength))

    // ------------------------------------------------------------------ //
    // Containers.
    // ------------------------------------------------------------------ //

    /** Maps ZW alignment int → DC [DCAlignment]. */
    private fun toDcAlignment(al: Int): DCAlignment = when (al) {
        ZWAlignmentType.center.value -> DCAlignment.CENTER
        // Right maps to END and left to START, the logical edges, not fixed sides.
        ZWAlignmentType.right.value -> DCAlignment.END
        ZWAlignmentType.justify.value -> DCAlignment.JUSTIFY
        else -> DCAlignment.START   // left / fallback
    }

    /** Maps ZW `lineRule` string ("exact"/"atLeast"/other) → DC [DCLineSpacingRule]. Anything else → AUTO. */
    private fun toDcLineRule(rule: String?): DCLineSpacingRule = when (rule) {
        "exact" -> DCLineSpacingRule.EXACT
        "atLeast" -> DCLineSpacingRule.AT_LEAST
        else -> DCLineSpacingRule.AUTO
    }

    /** Builds a [DCBorders] from a [ZWBorders]. Null sides → null in DC. */
    internal fun toDcBorders(zwBorders: ZWBorders): DCBorders {
        // The arguments are positional and must stay in DCBorders' parameter order: top, bottom,
        // left, right, between.
        return DCBorders(
            zwBorders.borderTop?.let(::toDcBorder),
            zwBorders.borderBottom?.let(::toDcBorder),
            zwBorders.borderLeft?.let(::toDcBorder),
            zwBorders.borderRight?.let(::toDcBorder),
            zwBorders.borderBetween?.let(::toDcBorder),
        )
    }

    /**
     * Single-edge border mapping. `width` and `space` come in as ZWLength strings ("1.000pt") and
     * become [DCLength]; `color` is a ZWColor string parsed at this boundary; `type` is mapped
     * into [DCBorderStyle].
     */
    internal fun toDcBorder(edge: ZWBorderValue): DCBorder {
        // Positional order is width, style, color, space. A null type still yields SINGLE, so a
        // side present in ZW never comes out without a style.
        return DCBorder(
            edge.width?.let(::points),
            toDcBorderStyle(edge.type),
            edge.color?.let(::parseZwColor),
            edge.space?.let(::points),
        )
    }

    /** Border type keyword → DC [DCBorderStyle]. `"none"` maps to NONE; null and unknown values to SINGLE. */
    private fun toDcBorderStyle(type: String?): DCBorderStyle = when (type) {
        "dashed" -> DCBorderStyle.DASHED
        "dotted" -> DCBorderStyle.DOTTED
        "double" -> DCBorderStyle.DOUBLE
        "none" -> DCBorderStyle.NONE
        else -> DCBorderStyle.SINGLE
    }

    // ------------------------------------------------------------------ //
    // Tab stops.
    // ------------------------------------------------------------------ //

    /** Maps a [ZWTabPoints] → DC [DCTabStop]. */
    private fun toDcTabStop(tab: ZWTabPoints): DCTabStop {
        // Positional order is position, alignment, leader.
        return DCTabStop(
            points(tab.point),
            toDcTabAlignment(tab.align),
            toDcTabLeader(tab.leader),
        )
    }

    /** Maps a ZW tab alignment int. Unknown ints fall back to LEFT. */
    private fun toDcTabAlignment(align: Int): DCTabAlignment = when (align) {
        // 0, 5, 6 and any other value not listed here all give LEFT.
        1 -> DCTabAlignment.CENTER
        2 -> DCTabAlignment.RIGHT
        3 -> DCTabAlignment.DECIMAL
        4 -> DCTabAlignment.BAR
        7 -> DCTabAlignment.CLEAR
        else -> DCTabAlignment.LEFT
    }

    /** Maps a ZW tab leader int. Unknown ints fall back to NONE. */
    private fun toDcTabLeader(leader: Int): DCTabLeader = when (leader) {
        // 0 and any value not listed here give NONE.
        1 -> DCTabLeader.DOT
        2 -> DCTabLeader.HYPHEN
        3 -> DCTabLeader.UNDERSCORE
        else -> DCTabLeader.NONE
    }

    // ------------------------------------------------------------------ //
    // Color parsing — see [DcEmitContext.toDcColor].
    // ------------------------------------------------------------------ //

    private fun parseZwColor(value: String): DCColor? = ctx.toDcColor(value)
}
