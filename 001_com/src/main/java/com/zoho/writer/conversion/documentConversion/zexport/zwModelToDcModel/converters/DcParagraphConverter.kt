/*
 * Turns one ZW paragraph into a DC block and adds it to a parent composite node.
 * [convertParagraph] picks the output by looking at the paragraph style. A plain paragraph gets a
 * fresh DCParagraph, which receives the style through [applyParagraphStyle], then its inline
 * children through ctx.inline. Only after that is it attached to the parent. Style projection
 * copies each set ZW field onto the DC style. Lengths go through ctx.exportUtil.toPoint, and codes
 * go through private `when` mappings that fall back to a default on unknown values.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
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
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints

/**
 * Paragraph-level ZW -> DC converter.
 *
 * Entry points:
 *   [convertParagraph]  zpara -> DC block. Dispatches to a dedicated emitter for
 *                       list / code / blockquote styles; otherwise emits a
 *                       DCParagraph with the resolved paragraph style applied.
 *   [applyParagraphStyle]  Shared style projection.
 *
 */
internal class DcParagraphConverter(private val ctx: DcEmitContext) {

    /**
     * Emit a DC block for one ZW paragraph. List / code / blockquote styles are
     * routed to their dedicated emitters; everything else becomes a standard
     * [DCParagraph] with the resolved paragraph style applied.
     */
    fun convertParagraph(zwPara: ZWParagraph, parent: DCCompositeNode) {
        val style = zwPara.style
        // Branch order decides ties: a list style wins even when `code` is set, and `code` wins
        // over `hd == 103`, so a paragraph matching several conditions goes to the first one.
        when {
            style is ZWListParaStyle ->
                parent.add(ctx.list.buildListParagraph(zwPara, style))
            style.code != null ->
                parent.add(ctx.block.convertCodeBlock(zwPara))
            style.hd == 103 ->
                parent.add(ctx.block.convertBlockQuote(zwPara))
            else -> {
                val para = DCParagraph()
                // The style is applied before the children are converted, and the paragraph is
                // added to the parent only once both steps are done.
                applyParagraphStyle(zwPara, para)
                ctx.inline.convertParaChildren(zwPara, para)
                parent.add(para)
            }
        }
    }

    /**
     * Project the ZW paragraph style onto [para].
     *
     * Only fields set on the ZW style are applied; the `en_pb` / `en_kn` /
     * `en_bl` / `en_wo` flags are applied only when they are `true`.
     */
    fun applyParagraphStyle(zwPara: ZWParagraph, para: DCParagraph) {
        val style = zwPara.style
        val dc: DCParagraphStyle = para.style

        // Named paragraph style + heading level shortcut.
        style.hd?.let {
            // Every `hd` value becomes a style id, so 2 gives "h2" and 0 gives "h0". A heading
            // level is set only for 1 through 9, so "h0" and out-of-range values carry a style id
            // with no level.
            dc.paragraphStyleId("h$it")
            if (it in 1..9) dc.headingLevel(it)
        }

        // Direct paragraph formatting.
        style.al?.let { dc.alignment(toDcAlignment(it)) }
        style.sb?.let { dc.spaceBefore(points(it)) }
        style.sa?.let { dc.spaceAfter(points(it)) }
        // `ls` is passed through unconverted, unlike the other lengths here. Its rule comes from
        // `style.lineRule`, and a null rule means AUTO.
        style.ls?.let { dc.lineSpacing(DCLineSpacing(toDcLineRule(style.lineRule), it)) }
        style.ml?.let { dc.indentLeft(points(it)) }
        style.mr?.let { dc.indentRight(points(it)) }
        style.ti?.let { tiPts ->
            val pts = ctx.exportUtil.toPoint(tiPts)
            // A negative value becomes a hanging indent of the same size. For example, -18 pt
            // gives a hanging indent of 18 pt, and 0 gives a first-line indent of 0.
            if (pts >= 0f) dc.indentFirstLine(DCLength(pts)) else dc.indentHanging(DCLength(-pts))
        }

        // The flags are nullable, so both false and null leave the DC setting untouched rather
        // than writing false.
        if (style.en_pb == true) dc.pageBreakBefore(true)
        if (style.en_kn == true) dc.keepWithNext(true)
        if (style.en_bl == true) dc.keepLines(true)
        if (style.en_wo == true) dc.widowControl(true)

        // Only `rtl` turns on bidi; any other direction leaves it unset.
        if (style.dir == ZWDirection.rtl) dc.bidi(true)

        // Shading (paragraph-level fill)
        style.bgc?.let { bg -> ctx.toDcFillColor(bg)?.let { dc.shading(DCShading(it)) } }

        // Paragraph borders
        style.borders?.let { dc.borders(toDcBorders(it)) }

        // Custom tab stops
        style.tps?.takeIf { it.isNotEmpty() }?.let { dc.tabStops(it.map(::toDcTabStop)) }
    }

    /**
     * Converts a ZW length string into a DCLength in points.
     */
    private fun points(zwLength: String): DCLength =
        DCLength(ctx.exportUtil.toPoint(zwLength))

    /**
     * Left alignment and any unrecognised code both map to START, and right maps to the logical
     * END.
     */
    private fun toDcAlignment(al: Int): DCAlignment = when (al) {
        ZWAlignmentType.center.value  -> DCAlignment.CENTER
        ZWAlignmentType.right.value   -> DCAlignment.END
        ZWAlignmentType.justify.value -> DCAlignment.JUSTIFY
        else -> DCAlignment.START
    }

    /**
     * Any rule string other than "exact" or "atLeast", including null, maps to AUTO.
     */
    private fun toDcLineRule(rule: String?): DCLineSpacingRule = when (rule) {
        "exact"   -> DCLineSpacingRule.EXACT
        "atLeast" -> DCLineSpacingRule.AT_LEAST
        else      -> DCLineSpacingRule.AUTO
    }

    /**
     * `borderBetween` becomes the inside-horizontal border. Sides missing on the ZW side stay
     * null.
     */
    private fun toDcBorders(zwBorders: ZWBorders): DCBorders = DCBorders(
        top = zwBorders.borderTop?.toDcBorder(),
        bottom = zwBorders.borderBottom?.toDcBorder(),
        left = zwBorders.borderLeft?.toDcBorder(),
        right = zwBorders.borderRight?.toDcBorder(),
        insideH = zwBorders.borderBetween?.toDcBorder()
    )

    /**
     * Missing width, color or space stay null. A border with no type still gets a style through
     * [toDcBorderStyle].
     */
    private fun ZWBorderValue.toDcBorder(): DCBorder = DCBorder(
        width = width?.let { points(it) },
        style = toDcBorderStyle(type),
        color = color?.let { parseZwColor(it) },
        spacing = space?.let { points(it) }
    )

    /**
     * Null or unknown types fall back to SINGLE, so a border without a type is drawn single rather
     * than hidden.
     */
    private fun toDcBorderStyle(type: String?): DCBorderStyle = when (type) {
        "single" -> DCBorderStyle.SINGLE
        "double" -> DCBorderStyle.DOUBLE
        "dashed" -> DCBorderStyle.DASHED
        "dotted" -> DCBorderStyle.DOTTED
        "none"   -> DCBorderStyle.NONE
        else     -> DCBorderStyle.SINGLE
    }

    /**
     * The position is converted to points, and the alignment and leader codes go through the
     * mappings below.
     */
    private fun toDcTabStop(tab: ZWTabPoints): DCTabStop = DCTabStop(
        position = points(tab.point),
        alignment = toDcTabAlignment(tab.align),
        leader = toDcTabLeader(tab.leader)
    )

    /**
     * Codes 5, 6 and anything above 7 fall back to LEFT.
     */
    private fun toDcTabAlignment(align: Int): DCTabAlignment = when (align) {
        0 -> DCTabAlignment.LEFT
        1 -> DCTabAlignment.CENTER
        2 -> DCTabAlignment.RIGHT
        3 -> DCTabAlignment.DECIMAL
        4 -> DCTabAlignment.BAR
        7 -> DCTabAlignment.CLEAR
        else -> DCTabAlignment.LEFT
    }

    /**
     * Codes above 3 fall back to NONE.
     */
    private fun toDcTabLeader(leader: Int): DCTabLeader = when (leader) {
        0 -> DCTabLeader.NONE
        1 -> DCTabLeader.DOT
        2 -> DCTabLeader.HYPHEN
        3 -> DCTabLeader.UNDERSCORE
        else -> DCTabLeader.NONE
    }

    /**
     * Returns whatever ctx.toDcColor gives; a null result leaves the border color unset.
     */
    private fun parseZwColor(value: String): DCColor? = ctx.toDcColor(value)
}
