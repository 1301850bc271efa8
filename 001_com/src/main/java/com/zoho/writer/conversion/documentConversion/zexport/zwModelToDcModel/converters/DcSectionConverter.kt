/*
 * Builds one DCSection from a ZW content section, appends it to the emit context's document,
 * copies page size, orientation, margins, columns, borders, page numbering and header/footer
 * references onto its style, then passes the section's children to the block converter. Length
 * strings go through ctx.exportUtil.toPoint and are wrapped in DCLength. Header and footer ids are
 * classified by matching them against the sid of the header or footer sections held in ctx.zwDoc.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionBreakType
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCColumn
import com.zoho.writer.conversion.documentConversion.model.value.DCColumns
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderFooterVisibilityType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.docTree.styles.ZWPageOrientation

internal class DcSectionConverter(private val ctx: DcEmitContext) {

    fun convert(zwSection: ZWContentSection) {
        val section = DCSection()
        // The section is added to the document before its style and children are filled in, so
        // sections appear in the document in the order convert is called.
        ctx.document.add(section)
        applySectionStyle(zwSection, section)
        ctx.block.convertContainer(zwSection.children, section)
    }

    private fun applySectionStyle(zwSection: ZWContentSection, section: DCSection) {
        val zw = zwSection.style
        val dc = section.style

        // Page size is written only when both width and height are present; if only one is
        // present, neither is written.
        if (zw.pw != null && zw.ph != null) {
            dc.pageSize(DCSize(points(zw.pw!!), points(zw.ph!!)))
        }
        // Any orientation value other than Landscape becomes PORTRAIT.
        zw.or?.let { dc.orientation(if (it == ZWPageOrientation.Landscape) DCOrientation.LANDSCAPE else DCOrientation.PORTRAIT) }
        // Margins are written if at least one side is set, and the missing sides are passed as
        // null.
        if (zw.mt != null || zw.mb != null || zw.ml != null || zw.mr != null) {
            dc.margins(DCMargins(
                zw.mt?.let { points(it) },
                zw.mb?.let { points(it) },
                zw.ml?.let { points(it) },
                zw.mr?.let { points(it) }
            ))
        }
        zw.ht?.let { dc.headerDistance(points(it)) }
        zw.fb?.let { dc.footerDistance(points(it)) }
        zw.gutter?.value?.let { dc.gutter(points(it)) }

        // Only breakType 1 sets a break type (CONTINUOUS); any other value leaves the style's
        // break type untouched.
        if (zw.breakType == 1) dc.breakType(DCSectionBreakType.CONTINUOUS)

        // Columns are written only for a count above 1, so a null count or a single column adds no
        // column settings.
        if (zw.cols?.count != null && zw.cols!!.count > 1) {
            val cols = zw.cols!!
            val isEq = cols.iseqwidth

            // For unequal widths, each width entry becomes one DCColumn paired with the space at
            // the same index, or null past the end of the space list. For example, widths [w0, w1]
            // with spaces [s0] give (w0, s0) and (w1, null). For equal widths the list stays
            // empty, and spacing comes from defaultspace.
            val indiWidth = if (!isEq) {
                val widthList = cols.width.map { it }
                val spaceList = cols.space.map { it }

                widthList.mapIndexed { i, w ->
                    DCColumn(
                        DCLength(ctx.exportUtil.toPoint(w)),
                        spaceList.getOrNull(i)?.let { DCLength(ctx.exportUtil.toPoint(it)) }
                    )
                }
            } else {
                emptyList()
            }

            // The separator is on only when the string is exactly "true".
            dc.columns(
                DCColumns(
                    count = cols.count,
                    spacing = cols.defaultspace?.let { DCLength(ctx.exportUtil.toPoint(it)) },
                    equalWidth = isEq,
                    columns = indiWidth,
                    separator =  cols.seperator == "true"
                )
            )
        }


        zw.borders?.let { pb ->
            val top = pb.borderTop?.let { zwBorderToDc(it) }
            val bottom = pb.borderBottom?.let { zwBorderToDc(it) }
            val left = pb.borderLeft?.let { zwBorderToDc(it) }
            val right = pb.borderRight?.let { zwBorderToDc(it) }
            // Borders are written only if at least one side is present.
            if (top != null || bottom != null ||
                left != null || right != null
            ) dc.borders(DCBorders(top, bottom, left, right))
        }

        zw.verticalAlign?.let {
            dc.verticalAlignment(it)
        }

        // The start number and the format are always set together; an unrecognised format still
        // sets DECIMAL.
        zw.pageNumber?.let { pn ->
            dc.pageNumberStart(pn.pageno_starts_at)
            dc.pageNumberFormat(zwPageNumberFormatToDc(pn.pageno_format))
        }

        // A title page is flagged when the visibility type is first or firstAndEvenOdd.
        if (hasFirstPageHeaderFooter(zw.hf_type)) {
            dc.titlePage(true)
        }

        applyHeaderFooterRefs(zw.headerIds, dc, isHeader = true)
        applyHeaderFooterRefs(zw.footerIds, dc, isHeader = false)
    }

    /**
     * Sets default, first and even header or footer references on the style from the section's id
     * list. The type of each id comes from the document's header or footer section whose sid
     * matches it.
     */
    private fun applyHeaderFooterRefs(ids: List<String>?, dc: DCSectionStyle, isHeader: Boolean) {
        // A null or empty list leaves the style without any references of this kind.
        if (ids.isNullOrEmpty()) return
        // The sid-to-type map is rebuilt on every call. With associate, the last section wins when
        // two share a sid.
        val typeById = if (isHeader) {
            ctx.zwDoc.allHeaderSections.associate {
                it.style.sid to toDcHeaderFooterType(it.style.hftype, isHeader = true)
            }
        } else {
            ctx.zwDoc.allFooterSections.associate {
                it.style.sid to toDcHeaderFooterType(it.style.hftype, isHeader = false)
            }
        }

        var hasDefault = false
        for (id in ids) {
            when (typeById[id]) {
                DCHeaderFooterType.DEFAULT -> {
                    hasDefault = true
                    if (isHeader) dc.headerRefDefault(id) else dc.footerRefDefault(id)
                }
                DCHeaderFooterType.FIRST ->
                    if (isHeader) dc.headerRefFirst(id) else dc.footerRefFirst(id)
                DCHeaderFooterType.EVEN ->
                    if (isHeader) dc.headerRefEven(id) else dc.footerRefEven(id)
                // Ids with no matching section set no reference, but they can still be chosen by
                // the fallback below.
                null -> { /* no matching ZW header/footer section found; skip */ }
            }
        }

        // If no id resolved to DEFAULT, the first id becomes the default reference, even if it was
        // already used as FIRST or EVEN or matched nothing. For example, header ids ["a", "b"]
        // that are both of first type give headerRefFirst(a), headerRefFirst(b), then
        // headerRefDefault(a).
        if (!hasDefault) {
            val fallback = ids.first()
            if (isHeader) dc.headerRefDefault(fallback) else dc.footerRefDefault(fallback)
        }
    }

    /**
     * Any hftype that is neither first nor even, for headers or footers respectively, becomes
     * DEFAULT.
     */
    private fun toDcHeaderFooterType(hftype: Int, isHeader: Boolean): DCHeaderFooterType = when {
        isHeader && hftype == ZWHeaderType.first.value -> DCHeaderFooterType.FIRST
        isHeader && hftype == ZWHeaderType.even.value -> DCHeaderFooterType.EVEN
        !isHeader && hftype == ZWFooterType.first.value -> DCHeaderFooterType.FIRST
        !isHeader && hftype == ZWFooterType.even.value -> DCHeaderFooterType.EVEN
        else -> DCHeaderFooterType.DEFAULT
    }

    private fun hasFirstPageHeaderFooter(hfType: Int): Boolean =
        hfType == ZWHeaderFooterVisibilityType.first.value ||
                hfType == ZWHeaderFooterVisibilityType.firstAndEvenOdd.value

    private fun points(zwLength: String): DCLength = DCLength(ctx.exportUtil.toPoint(zwLength))

    /**
     * Missing width, color or space stay null in the DCBorder; the style always resolves to a
     * value, falling back to SINGLE.
     */
    private fun zwBorderToDc(border: ZWBorderValue): DCBorder = DCBorder(
        border.width?.let { points(it) },
        zwBorderStyleToDc(border.type),
        border.color?.let { parseZwRgb(it) },
        border.space?.let { points(it) }
    )

    /** Maps a ZW border type string to DCBorderStyle; unknown or missing types fall back to SINGLE. */
    private fun zwBorderStyleToDc(type: String?): DCBorderStyle = when (type) {
        "dotted" -> DCBorderStyle.DOTTED
        "dashed" -> DCBorderStyle.DASHED
        "double" -> DCBorderStyle.DOUBLE
        "none" -> DCBorderStyle.NONE
        else -> DCBorderStyle.SINGLE
    }

    private fun parseZwRgb(color: String): DCColor? = ctx.toDcColor(color)

    /**
     * The format is compared by equality with each enum value, so null or any unmatched value
     * gives DECIMAL.
     */
    private fun zwPageNumberFormatToDc(format: Any?): DCNumberFormat = when (format) {
        ZWPageNumberFormat.lowerAlpha.value -> DCNumberFormat.LOWER_LETTER
        ZWPageNumberFormat.upperAlpha.value -> DCNumberFormat.UPPER_LETTER
        ZWPageNumberFormat.lowerRoman.value -> DCNumberFormat.LOWER_ROMAN
        ZWPageNumberFormat.upperRoman.value -> DCNumberFormat.UPPER_ROMAN
        else -> DCNumberFormat.DECIMAL
    }
}
