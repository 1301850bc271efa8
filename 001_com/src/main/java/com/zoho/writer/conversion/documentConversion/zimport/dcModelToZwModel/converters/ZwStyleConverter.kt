/*
 * Copies formatting from DC text and paragraph styles onto ZW run and paragraph styles. Each value
 * is set only when it is present or its flag is true, so an absent value leaves the target
 * unchanged, and boolean flags are only ever switched on. Lengths become unit strings through pt
 * and inches, which share the clean formatter. Enums map through exhaustive when expressions,
 * several of which fold more than one DC value into a single ZW value.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCUnderlineStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.model.value.DCRevisionType
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.ds.ZWArrayList

/**
 * Converts DC style snapshots onto the ZW style objects:
 * a [ZWDefaultTextStyle] (run/character formatting) and a [PStyle] (paragraph formatting).
 *
 * The ZW document is reached via [ZwEmitContext.getZwDocument()]; color→RGB and
 * border/enum mapping go through the context helpers (`toRgb`/`toZwBorderValue`/`toZwAlignment`).
 * Mutates the target style objects in place.
 */
internal class ZwStyleConverter(private val ctx: ZwEmitContext) {

    /**
     * The bold flag is set before the numeric weight, so a present fontWeight still lands in fw_i.
     * Revisions are handled last.
     */
    fun applyTextFormat(style: DCTextStyle, target: ZWDefaultTextStyle) {
        if (style.isBold()) target.setBold()
        style.fontWeight()?.let { target.fw_i = it } // numeric weight carries the boldness level
        if (style.isItalic()) target.setItalics()
        if (style.isStrikethrough()) target.setStrikethrough()
        // Underline is on/off only. Either the flag or any underline style other than NONE turns
        // it on, and the particular style kind is not carried over.
        if (style.isUnderline() || (style.underlineStyle() != null && style.underlineStyle() != DCUnderlineStyle.NONE)) {
            target.setUnderline(true)
        }
        style.color()?.let { target.setTextColor(ctx.toRgb(it)) }
        style.fontSize()?.let { target.setFontSize(it.points.toFloat()) }
        style.fontFamily()?.let { target.setFontFamily(ConvertUtil.getAlternativeFont(it)) }
        // A null vertical alignment leaves the target's script position as it is.
        when (style.verticalAlign()) {
            DCVerticalAlign.SUPER -> target.setSuperScript()
            DCVerticalAlign.SUB -> target.setSubScript()
            null -> {}
        }
        style.highlight()?.let { target.setBackgroundColor(ctx.toRgb(it)) }
        if (style.allCaps()) target.setAllCaps(true)
        if (style.smallCaps()) target.setSmallCaps(true)
        // This uses the Double's own text form rather than clean, so 2.0 points becomes "2.0pt".
        style.characterSpacing()?.let { target.setCharacterSpace("${it.points}pt") }
        style.charStyleId()?.let { target.setCharStyle(it) }
        applyRevisions(style, target)
    }

    /** Map each DC revision to a [ZWTCStyle]. */
    private fun applyRevisions(s: DCTextStyle, t: ZWDefaultTextStyle) {
        val revisions = s.revisions()
        // With no revisions, any tc already on the target is kept. Otherwise tc is replaced
        // wholesale with the new list.
        if (revisions.isEmpty()) return
        val tcStyles = ZWArrayList<TCStyle>()
        for (r in revisions) {
            val type = when (r.type) {
                DCRevisionType.INSERT -> TCType.ins
                DCRevisionType.DELETE -> TCType.del
            }
            // A missing timestamp becomes 0L. The author is turned into a user id by the ZW
            // document.
            tcStyles.add(ZWTCStyle(type, r.timestampEpochMillis ?: 0L, ctx.zwDocument.getUserId(r.author)))
        }
        t.tc = tcStyles
    }

    /**
     * Steps run in order, so later setters win. A hanging indent overwrites the text indent set
     * from indentFirstLine.
     */
    fun applyParagraphFormat(style: DCParagraphStyle, target: PStyle) {
        // START is the default alignment; only set when explicitly non-default.
        if (style.alignment() != DCAlignment.START) target.setParagraphAlignment(ctx.toZwAlignment(style.alignment()))
        style.spaceBefore()?.let { target.setSpaceBeforeParagraph(pt(it)) }
        style.spaceAfter()?.let { target.setSpaceAfterParagraph(pt(it)) }
        if (style.spaceBeforeAuto()) target.isAutoSpaceBefore(true)
        if (style.spaceAfterAuto()) target.isAutoSpaceAfter(true)
        style.lineSpacing()?.let { applyLineSpacing(it, target) }
        style.indentLeft()?.let { target.setLeftMargin(inches(it)) }
        style.indentRight()?.let { target.setRightMargin(inches(it)) }
        style.indentFirstLine()?.let { target.setTextIndent(inches(it)) }
        // A hanging indent becomes a positive left padding plus a negative text indent of the same
        // size. For 18pt this gives padding "0.25in" and text indent "-0.25in".
        style.indentHanging()?.let {
            target.setLeftPadding(inches(it))
            target.setTextIndent(inches(DCLength(-it.points)))
        }
        style.borders()?.let { target.setBorder(toZwBorders(it)) }
        // Only the shading fill is used. A shading with a null fill sets nothing.
        style.shading()?.fill?.let { target.setBackgroundColor(ctx.toRgb(it)) }
        // The list position becomes the tab id. Index 3 gives "03", and index 100 gives "100",
        // because padStart never truncates.
        style.tabStops().forEachIndexed { index, tab -> target.addTabs(toZwTabPoints(tab, index)) }
        if (style.keepWithNext()) target.isKeepWithNext(true)
        if (style.keepLines()) target.isKeepLinesTogether(true)
        if (style.pageBreakBefore()) target.isPageBreakBefore(true)
        if (style.widowControl()) target.isWindowOrphan(true)
        if (style.bidi()) target.setDirection(ZWDirection.rtl)
    }

    private fun applyLineSpacing(ls: DCLineSpacing, t: PStyle) {
        // The value is passed as a plain float with no unit conversion. Its meaning depends on the
        // rule set next.
        t.setLineSpace(ls.value.toFloat())
        val rule = when (ls.rule) {
            DCLineSpacingRule.AUTO -> ZWLineRule.Auto
            DCLineSpacingRule.EXACT -> ZWLineRule.Exact
            DCLineSpacingRule.AT_LEAST -> ZWLineRule.AtLeast
        }
        t.setZWLineRule(rule)
    }

    private fun toZwBorders(b: DCBorders): ZWBorders {
        val out = ZWBorders()
        b.top?.let { out.setTop(ctx.toZwBorderValue(it)) }
        b.bottom?.let { out.setBottom(ctx.toZwBorderValue(it)) }
        b.left?.let { out.setLeft(ctx.toZwBorderValue(it)) }
        b.right?.let { out.setRight(ctx.toZwBorderValue(it)) }
        // Only top, bottom, left, right and insideH are read, and insideH becomes borderBetween.
        b.insideH?.let { out.borderBetween = ctx.toZwBorderValue(it) }
        return out
    }

    private fun toZwTabPoints(tab: DCTabStop, index: Int): ZWTabPoints =
        ZWTabPoints(
            index.toString().padStart(2, '0'),
            inches(tab.position),
            toZwTabAlign(tab.alignment).value,
            toZwLeader(tab.leader).value,
        )

    private fun toZwTabAlign(a: DCTabAlignment): ZWAlignmentType = when (a) {
        DCTabAlignment.LEFT -> ZWAlignmentType.left
        DCTabAlignment.CENTER -> ZWAlignmentType.center
        // DECIMAL maps to right alignment. BAR and CLEAR fall back to left.
        DCTabAlignment.RIGHT, DCTabAlignment.DECIMAL -> ZWAlignmentType.right
        DCTabAlignment.BAR, DCTabAlignment.CLEAR -> ZWAlignmentType.left
    }

    private fun toZwLeader(l: DCTabLeader): ZWLeader = when (l) {
        DCTabLeader.NONE -> ZWLeader.none
        // MIDDLE_DOT maps to dot, and HEAVY maps to underscore.
        DCTabLeader.DOT, DCTabLeader.MIDDLE_DOT -> ZWLeader.dot
        DCTabLeader.HYPHEN -> ZWLeader.dash
        DCTabLeader.UNDERSCORE, DCTabLeader.HEAVY -> ZWLeader.underscore
    }

    private fun pt(l: DCLength): String = "${clean(l.points)}pt"
    /**
     * Uses 72 points per inch, so 36pt gives "0.5in".
     */
    private fun inches(l: DCLength): String = "${clean(l.points / 72.0)}in"

    /** 1.0 → "1.0", 0.5 → "0.5", 1.25 → "1.25", -0.5 → "-0.5" (locale-independent). */
    private fun clean(v: Double): String {
        val scaled = kotlin.math.round(v * 1000.0).toLong() // 3 decimals, no trailing zeros
        // The sign is split off so that / and % work on the magnitude. For -0.25, scaled is -250,
        // a is 250, whole is 0 and frac is 250, giving "-0.25". A value that rounds to zero, such
        // as -0.0001, loses its sign and yields "0.0".
        val neg = scaled < 0
        val a = if (neg) -scaled else scaled
        val whole = a / 1000
        val frac = a % 1000
        // The fraction is padded to three digits before zeros are trimmed. For 0.05, frac 50
        // becomes "050" and then "05", giving "0.05".
        return if (frac == 0L) "${if (neg) "-" else ""}$whole.0"
        else "${if (neg) "-" else ""}$whole.${frac.toString().padStart(3, '0').trimEnd('0')}"
    }
}
