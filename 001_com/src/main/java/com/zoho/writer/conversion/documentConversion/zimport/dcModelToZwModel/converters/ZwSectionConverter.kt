/*
 * Turns one source section into a new writer content section and copies its page setup onto a
 * section style. For each section, start creates the section and makes it the context's current
 * section and current block parent. It then records the pair in the context's links and only after
 * that copies the style. Each style property is written only when the source supplies it, so
 * absent values leave what the target style already holds. All lengths are written as inch strings
 * computed from points.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionBreakType
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWGutter
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList

/**
 * Handles the DCSection → ZWContentSection lifecycle.
 *
 * Creates a new ZWContentSection for each DCSection, applies section
 * style (page size, orientation, margins, gutter, columns, borders,
 * vertical alignment), and registers the section↔DCSection pair in the
 * context's content section links.
 */
internal class ZwSectionConverter(private val ctx: ZwEmitContext) {

    /**
     * Always returns true once the section is created, linked and styled.
     */
    fun start(section: DCSection): Boolean {
        val zwSection = ctx.zwDocument.createContentSection()
        ctx.currentSection = zwSection
        ctx.currentBlockParent = zwSection as ZWRoot
        ctx.contentSectionLinks.add(zwSection to section)

        applySectionStyle(section)
        return true
    }

    fun end(section: DCSection) {
        // No-op.
    }

    // ----- Section style --------------------------------------------------

    private fun applySectionStyle(section: DCSection) {
        // Values are read from the incoming DCSection's style but written into the style of
        // ctx.section.
        val sectionStyle = ctx.section.style
        val ss = section.style

        ss.pageSize()?.let {
            sectionStyle.pw = inches(it.width)
            sectionStyle.ph = inches(it.height)
        }
        ss.orientation()?.let {
            // Any orientation other than LANDSCAPE, including unexpected values, maps to Portrait.
            val orientation = when (it) {
                DCOrientation.LANDSCAPE -> ZWPageOrientation.Landscape
                else -> ZWPageOrientation.Portrait
            }
            sectionStyle.or = orientation
        }
        // Each margin side is set on its own, so a side the source omits keeps its existing value.
        ss.margins()?.let { margins ->
            margins.top?.let { sectionStyle.mt = inches(it) }
            margins.bottom?.let { sectionStyle.mb = inches(it) }
            margins.left?.let { sectionStyle.ml = inches(it) }
            margins.right?.let { sectionStyle.mr = inches(it) }
        }
        ss.headerDistance()?.let { sectionStyle.ht = inches(it) }
        ss.footerDistance()?.let { sectionStyle.fb = inches(it) }
        ss.gutter()?.let { sectionStyle.gutter = ZWGutter(inches(it)) }
        // Only continuous breaks are written; every other break type leaves breakType
        // untouched.
        if (ss.breakType() == DCSectionBreakType.CONTINUOUS) {
            sectionStyle.breakType = 1 // ZW continuous break value
        }
        ss.columns()?.let { cols ->
            val widths = ZWArrayList<String>()
            val spaces = ZWArrayList<String>()
            // Every column adds a width, but only columns with spacing add to spaces, so spaces
            // can hold fewer entries than widths.
            for (col in cols.columns) {
                widths.add(inches(col.width))
                col.spacing?.let { spaces.add(inches(it)) }
            }
            // Overall spacing is passed as null when the source has none, and the separator is
            // passed in its string form.
            sectionStyle.cols = ZWCols(
                cols.spacing?.let { inches(it) },
                cols.count,
                widths,
                cols.separator.toString(),
                spaces,
                cols.equalWidth
            )
        }
        // A fresh ZWPageBorders replaces any earlier borders object, so sides the source omits
        // keep that new object's defaults rather than earlier values.
        ss.borders()?.let { b ->
            val pageBorders = ZWPageBorders()
            b.top?.let { pageBorders.top = ctx.toZwBorderValue(it) }
            b.bottom?.let { pageBorders.bottom = ctx.toZwBorderValue(it) }
            b.left?.let { pageBorders.left = ctx.toZwBorderValue(it) }
            b.right?.let { pageBorders.right = ctx.toZwBorderValue(it) }
            sectionStyle.borders = pageBorders
        }
        ss.verticalAlignment()?.let { sectionStyle.verticalAlign = it }
    }

    /**
     * Converts points to inches at 72 points per inch and appends the unit, so 144 points gives
     * "2.0in" and 36 points gives "0.5in".
     */
    private fun inches(length: DCLength): String = "${length.points / 72.0}in"
}
