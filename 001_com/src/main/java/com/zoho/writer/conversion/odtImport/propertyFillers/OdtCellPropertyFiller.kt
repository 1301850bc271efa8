/*
 * Builds one converted table cell from an ODT cell model and appends it to the given row. The cell
 * is created first and takes the row's height. Its resolved style (background, vertical alignment,
 * padding, borders) and its column or row span are then set. Its child content is passed back to
 * the conversion object, or to the table filler for nested tables. The logger and style store come
 * from the shared conversion object, and unit conversion and nested tables go through the table
 * filler.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSerialList
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTableCell
import com.zoho.writer.conversion.odtImport.model.OdtTableCellProperties
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTableMerge

class OdtCellPropertyFiller(
    private val conversionObj: OdtToZdocConversion,
    private val tablePropertyFiller: OdtTablePropertyFiller
) {
    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    // Returns how many extra columns this cell spans beyond its own.
    internal suspend fun processTableCellFromModel(cellModel: OdtTableCell, zwRow: ZWRow, headerFooterFileName: String): Int {
        // The cell is created and given the row height before any content is added, so child nodes
        // processed below are placed inside an already sized cell.
        val cell = zwRow.createCell()
        tablePropertyFiller.copyRowHeightToCell(zwRow, cell)

        val styleName = cellModel.styleName
        // A missing style name, or a name the store cannot resolve, leaves the cell with its
        // default style and logs nothing.
        if (styleName != null) {
            val odtStyle = styleStore.getStyle(styleName)
            if (odtStyle != null) {
                applyCellStyle(odtStyle, cell)
            }
        }

        val numberColumnsSpanned = cellModel.numberColumnsSpanned
        // A span of null or 1 is not treated as a merge; only values above 1 set the span and mark
        // the cell as the first cell of a merge.
        if (numberColumnsSpanned != null && numberColumnsSpanned > 1) {
            cell.style.cspan = numberColumnsSpanned
            cell.style.merge = ZWTableMerge.fc
        }
        val numberRowsSpanned = cellModel.numberRowsSpanned
        // A cell spanning both ways ends with both cspan and rspan set and the same merge marker.
        if (numberRowsSpanned != null && numberRowsSpanned > 1) {
            cell.style.merge = ZWTableMerge.fc
            cell.style.rspan = numberRowsSpanned
        }

        // Paragraphs, headings and lists go through the shared body handler, and nested tables go
        // to the table filler with this cell as parent. Children of any other type are skipped
        // without a log entry.
        for (child in cellModel.children) {
            if (child is OdtParagraph) {
                conversionObj.processBodyChildNode(child, cell, headerFooterFileName)
            } else if (child is OdtHeading) {
                conversionObj.processBodyChildNode(child, cell, headerFooterFileName)
            } else if (child is OdtSerialTable) {
                tablePropertyFiller.processTableFromModel(child, cell, headerFooterFileName)
            } else if (child is OdtSerialList) {
                conversionObj.processBodyChildNode(child, cell, headerFooterFileName)
            }
        }

        // For example, a span of 3 returns 2, while null returns 0. A span of 0 or less would give
        // a negative result, which is clamped to 0.
        val colSpan = cellModel.numberColumnsSpanned ?: 1
        return (colSpan - 1).coerceAtLeast(0)
    }

    private fun applyCellStyle(odtStyle: OdtStyle, cell: ZWCell) {
        // Any exception here is logged and stops the remaining steps, so properties set before the
        // failure stay on the cell.
        try {
            val cellProps = styleStore.resolveTableCellProperties(odtStyle)

            val bgColor = cellProps?.backgroundColor
            // A "transparent" background is skipped, so the cell keeps no fill instead of getting
            // a converted color.
            if (bgColor != null && bgColor != "transparent") {
                cell.style.cellBackground = OdtConvertUtil.odtColorToZW(bgColor)
            }

            val valign = cellProps?.verticalAlign
            if (valign != null) {
                // Matching ignores case, and any value other than top, middle or bottom leaves the
                // alignment unchanged.
                val vAlign = when (valign.lowercase()) {
                    "top" -> VerticalAlign.top
                    "middle" -> VerticalAlign.middle
                    "bottom" -> VerticalAlign.bottom
                    else -> null
                }
                if (vAlign != null) {
                    cell.style.verticalAlign = vAlign
                }
            }

            val padding = cellProps?.padding
            // The shorthand padding is written to all four sides first, so the per-side values
            // below override it. If padding and paddingTop are both set, the top uses paddingTop
            // and the other sides use padding.
            if (padding != null) {
                val inchStr = tablePropertyFiller.toInchesString(padding)
                cell.style.topPadding = inchStr
                cell.style.bottomPadding = inchStr
                cell.style.leftPadding = inchStr
                cell.style.rightPadding = inchStr
            }

            val paddingTop = cellProps?.paddingTop
            if (paddingTop != null) {
                cell.style.topPadding = tablePropertyFiller.toInchesString(paddingTop)
            }
            val paddingBottom = cellProps?.paddingBottom
            if (paddingBottom != null) {
                cell.style.bottomPadding = tablePropertyFiller.toInchesString(paddingBottom)
            }
            val paddingLeft = cellProps?.paddingLeft
            if (paddingLeft != null) {
                cell.style.leftPadding = tablePropertyFiller.toInchesString(paddingLeft)
            }
            val paddingRight = cellProps?.paddingRight
            if (paddingRight != null) {
                cell.style.rightPadding = tablePropertyFiller.toInchesString(paddingRight)
            }

            // Borders are handled inside the same try block, so a failure there is logged the same
            // way.
            applyCellBorders(cellProps, cell)
        } catch (ex: Exception) {
            logger.printError("Exception while processing cell style", ex)
        }
    }

    private fun applyCellBorders(properties: OdtTableCellProperties?, cell: ZWCell) {
        // The border stays null unless some border value other than "none" is present; only then
        // is the cell's border replaced.
        var borders: ZWBorders? = null

        val borderAll = properties?.border
        // The shorthand fills all four sides only when it parses; a failed parse leaves borders
        // null here.
        if (borderAll != null && borderAll != "none") {
            val zwBorderValue = OdtConvertUtil.parseOdtBorder(borderAll)
            if (zwBorderValue != null) {
                borders = ZWBorders()
                borders.top = zwBorderValue
                borders.bottom = zwBorderValue
                borders.left = zwBorderValue
                borders.right = zwBorderValue
            }
        }

        val borderTopStr = properties?.borderTop
        if (borderTopStr != null && borderTopStr != "none") {
            // A side-specific value creates the border object even when its own parse fails. In
            // that case the cell still gets a border object with that side unset. A value that
            // parses overrides the shorthand for that side.
            if (borders == null) borders = ZWBorders()
            val zwBorderValue = OdtConvertUtil.parseOdtBorder(borderTopStr)
            if (zwBorderValue != null) borders.top = zwBorderValue
        }

        val borderBottomStr = properties?.borderBottom
        if (borderBottomStr != null && borderBottomStr != "none") {
            if (borders == null) borders = ZWBorders()
            val zwBorderValue = OdtConvertUtil.parseOdtBorder(borderBottomStr)
            if (zwBorderValue != null) borders.bottom = zwBorderValue
        }

        val borderLeftStr = properties?.borderLeft
        if (borderLeftStr != null && borderLeftStr != "none") {
            if (borders == null) borders = ZWBorders()
            val zwBorderValue = OdtConvertUtil.parseOdtBorder(borderLeftStr)
            if (zwBorderValue != null) borders.left = zwBorderValue
        }

        val borderRightStr = properties?.borderRight
        if (borderRightStr != null && borderRightStr != "none") {
            if (borders == null) borders = ZWBorders()
            val zwBorderValue = OdtConvertUtil.parseOdtBorder(borderRightStr)
            if (zwBorderValue != null) borders.right = zwBorderValue
        }

        if (borders != null) {
            cell.style.border = borders
        }
    }
}
