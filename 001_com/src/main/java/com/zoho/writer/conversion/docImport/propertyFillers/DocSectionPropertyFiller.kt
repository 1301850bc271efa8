/*
 * Converts one parsed section's layout into its ZWContentSectionStyle: page size and orientation,
 * margins, header and footer distances, break type, column layout, optional page borders and a
 * gutter. applySectionProperties reads DocSectionProps once and writes each property in turn. The
 * page width is worked out first because both the page size preset and the column widths depend on
 * it. Twip values are divided by 1440 to give inches. applyBorder copies each present border side
 * into the page borders.
 */
package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.DocBorder
import com.zoho.writer.conversion.docImport.model.DocSection
import com.zoho.writer.conversion.docImport.model.DocSectionProps
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getPageStyle
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWGutter
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList

/**
 * Fills section-level document properties from parsed DocSectionProps.
 */
object DocSectionPropertyFiller {

    /**
     * Applies section properties from the parsed model to a ZWContentSection.
     *
     * @param section The section to configure
     * @param docSection The parsed document section
     * @param hasTopGutter Whether the gutter is positioned at the top
     */
    fun applySectionProperties(section: ZWContentSection, docSection: DocSection, hasTopGutter: Boolean) {
        val props: DocSectionProps = docSection.props
        val style: ZWContentSectionStyle = section.style

        // Page dimensions — convert twips to inches and round to 2 decimal places
        var pageW = ConvertUtil.roundOffToTwoDecimals(props.pageWidth / 1440.0)
        var pageH = ConvertUtil.roundOffToTwoDecimals(props.pageHeight / 1440.0)
        // A landscape section whose width is below its height is swapped so the width is the
        // longer side; for example 12240 x 15840 twips gives 8.5 x 11 in, which becomes 11 x 8.5
        // in.
        if (props.isLandscape && pageW < pageH) {
            val tmp = pageW; pageW = pageH; pageH = tmp
        }
        style.setPageWidth("${pageW}in")
        style.setPageHeight("${pageH}in")

        // Orientation comes from the isLandscape flag alone, whether or not a swap happened.
        style.setOrientation(if (props.isLandscape) ZWPageOrientation.Landscape else ZWPageOrientation.Portrait)

        // Page size from matching preset
        style.setPageSize(getPageStyle(pageW, pageH))

        // Page margins
        style.setMarginTop(DocUnits.twipsToInches(props.marginTop, 3))
        style.setMarginBottom(DocUnits.twipsToInches(props.marginBottom, 3))
        style.setMarginLeft(DocUnits.twipsToInches(props.marginLeft, 3))
        style.setMarginRight(DocUnits.twipsToInches(props.marginRight, 3))
        // Header and footer distances are converted like the margins, rounded to three decimals.
        style.setHeaderFromTop(DocUnits.twipsToInches(props.headerDistance, 3))
        style.setFooterFromBottom(DocUnits.twipsToInches(props.footerDistance, 3))

        // Break type: 0 maps to 1, anything else to 2
        style.setBreakTypeValue(if (props.breakType == 0) 1 else 2)

        // Column layout
        val numColumns = if (props.columnCount > 0) props.columnCount + 1 else 1
        // This uses the possibly swapped page width; an 8.5 in page with 1440-twip margins on each
        // side leaves 6.5 in.
        val contentWidth = pageW - (props.marginLeft / 1440.0) - (props.marginRight / 1440.0)
        val spacingInches = props.columnSpacing / 1440.0
        val columnSpaceStr = DocUnits.formatInches(spacingInches, keepMinOneDecimal = false)
        val columnWidthList = ZWArrayList<String>()
        val columnSpaceList = ZWArrayList<String>()

        // Exactly one spacing entry is added, whatever the number of columns.
        columnSpaceList.add(columnSpaceStr)

        // columnCount holds one less than the number of columns, so a stored 1 means two columns.
        if (numColumns > 1) {
            // Equal-width columns: (contentWidth - totalSpacing) / numColumns
            val availableWidth = contentWidth - spacingInches * (numColumns - 1)
            // For 6.5 in of content, two columns and 720 twips (0.5 in) of spacing: (6.5 - 0.5) /
            // 2 = 3.0 in. A single width entry serves every column.
            val colWidthInches = availableWidth / numColumns
            columnWidthList.add(DocUnits.formatInches(colWidthInches, keepMinOneDecimal = true))
        } else {
            columnWidthList.add(DocUnits.formatInches(contentWidth, keepMinOneDecimal = true))
        }

        // "1" asks for a line drawn between columns.
        val separatorVal = if (props.lineBetween) "1" else "0"

        style.cols = ZWCols(columnSpaceStr, numColumns, columnWidthList, separatorVal, columnSpaceList, true)

        // Page borders
        if (props.hasBorders) {
            // Borders are set only when hasBorders is true; any side whose DocBorder is null stays
            // unset.
            val pageBorders = ZWPageBorders()
            applyBorder(props.borderTop, pageBorders::setTop)
            applyBorder(props.borderBottom, pageBorders::setBottom)
            applyBorder(props.borderLeft, pageBorders::setLeft)
            applyBorder(props.borderRight, pageBorders::setRight)
            style.borders = pageBorders
        }

        // Gutter
        val zwGutter = ZWGutter(DocUnits.twipsToInches(props.gutter, 2))
        // Unless hasTopGutter is true, the gutter keeps the default position set by ZWGutter.
        if (hasTopGutter) {
            zwGutter.position = "top"
        }
        style.gutter = zwGutter
    }

    /**
     * Builds a new ZWBorderValue from the border's colour, width, type and spacing and passes it
     * to the given side setter; a null border does nothing.
     */
    private fun applyBorder(border: DocBorder?, setter: (ZWBorderValue) -> Unit) {
        if (border == null) return
        setter(ZWBorderValue().apply {
            color = border.colorRgb
            width = border.widthPx
            type = border.typeString
            space = border.spacePx
        })
    }
}
