/*
 * Converts a ZWTable document-tree node into an MSTable for DOCX export. createTable fills the
 * table properties, rewrites the style's column widths as plain inch numbers, builds the twip grid
 * from them, then creates rows and cells. The content of each cell is handed back to
 * DocxExport.iterateZWNodes. Percent column widths are resolved against the table width. A percent
 * table width is resolved against the page content width, taken from docx.latestSection or, when
 * that is null, from the default body format. Header rows are flagged only after every row exists.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTableCellPropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTablePropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTableRowPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSGridCol
import com.zoho.writer.conversion.mswModel.word.MSHMerge
import com.zoho.writer.conversion.mswModel.word.MSRootElement
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSTableCell
import com.zoho.writer.conversion.mswModel.word.MSTableChild
import com.zoho.writer.conversion.mswModel.word.MSTableGrid
import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.mswModel.word.MSTableRow
import com.zoho.writer.conversion.mswModel.word.MSTableRowProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList

class MSTableBuilder(msStyles: MSStyles, docxExport: DocxExport) {
    var msStyle: MSStyles = msStyles
    /**
     * Supplies iterateZWNodes for cell content and latestSection / zwDefaultBodyFormat for the
     * page geometry used by percent widths.
     */
    var docx: DocxExport = docxExport

    //access util functions
    val exportUtil: ExportUtil = ExportUtil()

    /**
     * This method is used for creating MSTable node, its properties and create rows.
     */
    suspend fun createTable(zwNode: ZWTable, obj: MSRootElement, zwDefaultBodyFormat: ZWDefaults, msRelationships: MSRelationships): MSTable {

        var zwTableStyle = zwNode.style
        var msTableProperty = createMSTableProperty(zwTableStyle, zwDefaultBodyFormat)
        // Must run before createMSTableGrid, because the grid appends "in" to each wt and so needs
        // the bare inch numbers produced here. The property filler above still sees the widths as
        // they were before this conversion.
        zwTableStyle.cols = processGridCols(zwTableStyle)
        val msTableGrid = createMSTableGrid(zwTableStyle)

        //add table properties & table grid
        var msTable = MSTable(msTableProperty, msTableGrid)

        // create & add table rows
        var msTableRows = createTableRows(zwNode, msTable, zwDefaultBodyFormat, msRelationships);
        var theader = zwNode.style.theader;
        if (theader != null) {
            var rowSize = msTableRows.size;
            // Clamps the header count to the rows that exist, e.g. theader 5 with 3 rows flags
            // rows 0–2 only.
            if (theader > rowSize)
                theader = rowSize;
            for (i in 0..<theader) {
                // The cast holds because createTableRows only adds MSTableRow instances.
                var msTableRow = msTableRows.get(i) as MSTableRow;
                // An empty tblHeader marks the row as a header row repeated at the top of each
                // page. The safe call skips rows whose filler produced no property.
                msTableRow.msTableRowProperty?.tblHeader = MSValue();

            }
        }
        msTable.msTableRows = msTableRows

        return msTable
    }

    /**
     * This method is used for converting ZWTableProperty to MSTableProperty
     */
    fun createMSTableProperty(zwTableStyle: ZWTableStyle, zwDefaultBodyFormat: ZWDefaults): MSTableProperty {
        var msTablePropertyFiller: MSTablePropertyFiller = MSTablePropertyFiller()
        var msTableProperty = msTablePropertyFiller.convertToMSTableProperty(zwTableStyle, zwDefaultBodyFormat)
        return msTableProperty
    }

    /**
     * This method is used for converting ZWGridCols to MSTableGrid
     */
    fun createMSTableGrid(zwTableStyle: ZWTableStyle): MSTableGrid {
        var msTableGrid = MSTableGrid(ArrayList())
        for (colWidth in zwTableStyle.cols) {
            // wt is a bare inch number after processGridCols, e.g. "1.5" becomes "1.5in", which is
            // 2160 twips at 1440 per inch.
            var msGridCol = MSGridCol(ConvertUtil.anyUnitToTwips(colWidth.wt + "in"))
            msTableGrid.msGridCol!!.add(msGridCol)
        }
        return msTableGrid
    }

    /**
     * This method is responsible for creating the table rows of MSTable
     */
    suspend fun createTableRows(zwTable: ZWTable, msTable: MSTable, zwDefaultBodyFormat: ZWDefaults, msRelationships: MSRelationships): MutableList<MSTableChild> {
        var msTableRows: MutableList<MSTableChild> = ArrayList()
        var msTableRow: MSTableRow
        var msTableRowProps: MSTableRowProperty
        for (zwrow in zwTable.children) {
            var zwRowStyle = zwrow.style
            msTableRow = createMSTableRow();

            msTableRowProps = MSTableRowProperty()
            msTableRow.msTableRowProperty = msTableRowProps

            //The first cell's height is used as the row's height.
            val firstCell =  zwrow.children.firstOrNull()
            val ht = firstCell?.style?.ht
            // Writes into the ZW row style so the row property filler below picks it up. A row
            // with no cells, or a first cell without ht, keeps its own height.
            if (ht != null) zwRowStyle.ht = ht

            var msTableRowProperty = MSTableRowPropertyFiller().convertToMSTableRowProperty(zwRowStyle)
            msTableRow.msTableRowProperty = msTableRowProperty
            msTableRows.add(msTableRow)

            //create cells
            processTableCells(msTableRow, zwrow, zwTable, zwDefaultBodyFormat, msRelationships)
        }
        return msTableRows
    }

    /**
     * This method is used for processing table cells (row children) and their content
     */
    suspend fun processTableCells(
        msTableRow: MSTableRow,
        zwRow: ZWRow,
        zwTable: ZWTable,
        zwDefaultBodyFormat: ZWDefaults,
        msRelationships: MSRelationships
    ) {

        if (zwRow.children == null) return

        for (zwCell in zwRow.children) {
            //create MSTableCell
            val msTableCell = visitCell(msTableRow, zwCell)
            // visitCell returns null for "hmp" cells, which are folded into the previous cell.
            // They get no properties, width handling or content.
            if(msTableCell ==null) continue

            // Rewrites zwCell.style.wid to the summed spanned width before the cell property
            // filler is called on that cell.
            processHorizontalMergeCells(zwTable, zwRow, zwCell)
            val msTableCellStyle = MSTableCellPropertyFiller().convertToMSCellProperty(zwCell, zwTable, zwDefaultBodyFormat)
            msTableCell.msTableCellProperty = (msTableCellStyle)
            for (node in zwCell.children) {
                // Every cell child is cast to ZWLeafNode, so a child of any other type throws
                // here.
                docx.iterateZWNodes(msTableCell, node as ZWLeafNode, msRelationships)
            }
        }

    }

    /**
     * Only non-"hmp" cells create a new MSTableCell through the row. For an "hmp" cell, the last
     * cell already in the row is widened only when its vMerge value is "continue". Its gridSpan
     * goes from absent to "2", or from "3" to "4", and an HMerge "restart" is appended. Exceptions
     * are logged, and whatever currentCell holds is returned.
     */
    private fun visitCell(currentTableRow: MSTableRow, cell: ZWCell): MSTableCell? {
        var currentCell: MSTableCell? = null
        var currentCellStyle = cell.style
        try {
            if ((currentCellStyle.merge != null)
                && (currentCellStyle.merge == ZWTableMerge.hmp)
            ) {
                // With no previous cell, or a previous cell that is not a vertical-merge
                // continuation, the "hmp" cell is dropped without any span change.
                if (currentTableRow.getMSCells().size > 0) {
                    var prevCell = currentTableRow.getMSCells().last()
                    if (prevCell.msTableCellProperty?.msVMerge != null) {
                        if (prevCell.msTableCellProperty?.msVMerge?.msValue.equals("continue")) {
                            val decNo = prevCell.msTableCellProperty?.msGridSpan
                            if (decNo == null) {
                                prevCell.msTableCellProperty?.msGridSpan = MSValue("2")
                            } else {
                                var cSpan = decNo.msVal
                                decNo.msVal = (cSpan?.toInt()?.plus(1)).toString()
                            }
                            prevCell.msTableCellProperty?.msHMerge?.add(MSHMerge("restart"))
                        }
                    }
                }

            } else {
                currentCell = currentTableRow.createMSTableCell()
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in processing visit cell", e)
        }
        return currentCell
    }

    /**
     * This is used for merging the "horizontal" merged columns width.
     * The entire width of the spanned columns is set on the starting cell.
     */
    private fun processHorizontalMergeCells(zwTable: ZWTable, zwRow: ZWRow, zwCell: ZWCell) {
        var exportUtil = ExportUtil()
        var gridColsList = zwTable.cols
        var zwCellStyle = zwCell.style
        var cellIndex = zwCell.getIndexAtParent()
        if (gridColsList.size > 0 && zwCellStyle.cspan != null) {
            val colSpan = zwCellStyle.cspan
            // The unit is what remains of the column's wt after removing digits, '.' and '-', e.g.
            // "1.5in" gives "in". A bare number gives an empty unit.
            val unit = gridColsList.get(cellIndex).wt.replace("[0-9.-]".toRegex(), "")
            var cellWidth = 0.0
            colSpan?.let {
                // Walks cspan consecutive cells starting at this one, since cellIndex is advanced
                // on each pass and reused for both the row child and the grid column.
                for (i in cellIndex..<(cellIndex + it)) {
                    val currentCell: ZWCell = zwRow.children.get(cellIndex)
                    var currentCellStyle = currentCell.style
                    try {
                        if (cellIndex == -1) break
                        // A cell's own wid wins, falling back to its grid column width. For
                        // example, widths 1.5 and 2 with cspan 2 sum to 3.5.
                        var currentCellWidth = if (currentCellStyle.wid != null) currentCellStyle.wid else gridColsList.get(cellIndex).wt
                        val width = exportUtil.removeUnit(currentCellWidth!!)
                        cellWidth += width
                        cellIndex += 1
                    } catch (e: Exception) {
                        // A failed width is logged and skipped, so the sum covers only the widths
                        // that parsed.
                        Logger.e("Exception while summing up width during processHorizontalMergeCells::", e)
                    }
                }
            }
            // Overwrites the starting cell's wid with the sum plus the unit, e.g. "3.5in".
            zwCellStyle.wid = "${cellWidth}${unit}"
        }
    }

    /**
     * This method is used for creating TableRow
     */
    fun createMSTableRow(): MSTableRow {
        var msTableRow = MSTableRow()
        return msTableRow
    }

    /**
     * This method is used for converting the grid col widths to inches
     */
    private fun processGridCols(zwTableStyle: ZWTableStyle): ZWArrayList<ZWTableCol> {
        val gridCols = zwTableStyle.cols
        try {

            // This is used as-is only when the table width can not be read as a length. Percent
            // columns are then taken as percentages of 100.0.
            var totalTableWidth =100.0
            val tableWidthStr = zwTableStyle.wid
            // A percent table width is scaled against the page content width, e.g. "80%" of 6.5in
            // gives 5.2in.
            if(tableWidthStr.contains("%")){
                val tableWidth = exportUtil.replaceUnit(tableWidthStr)
                totalTableWidth = calculateTableWidthInInch(tableWidth)
            } else {
                // Any other table width is converted to inches. If that conversion throws, 100.0
                // is kept.
                totalTableWidth = runCatching { ConvertUtil.removeUnit(ConvertUtil.anyToInches(tableWidthStr)) }.getOrDefault(totalTableWidth)
            }
            for (index in 0..<gridCols.size) {
                val col = gridCols[index]
                var wid = col.wt
                wid = if (wid.contains("%")) {
                    // A percent column is scaled against the table width, e.g. "25%" of 5.2 gives
                    // 1.3.
                    getGridColWidth(wid, totalTableWidth).toString()
                } else {
                    val totalWidth = ConvertUtil.anyToInches(wid)
                    // A non-percent column is converted from its own unit to inches, and the unit
                    // text is dropped.
                    ConvertUtil.removeUnit(totalWidth).toString()
                }
                col.wt = wid
                gridCols[index] = col
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in process grid columns", e)
        }
        return gridCols

    }

    /**
     * This method is used for calculating total table width in inch
     * @param tableWidthInPercent table width in percentage
     * @return table with respect to section page width
     */
    private fun calculateTableWidthInInch( tableWidthInPercent: Double): Double {
        // Returns 0.0 when the page geometry cannot be read, which makes every percent column 0
        // wide.
        val totalTableWidth = calculatePageContentWidth()
        val tableWidth = totalTableWidth * (tableWidthInPercent / 100)
        return tableWidth
    }

    /**
     * This method is used for calculating the page content width of the document
     * @return returns page content width ie., actual page width - (left margin + right margin)
     */
    private fun calculatePageContentWidth(): Double {
        var pageMarginLeft =  0.0
        var pageMarginRight =  0.0
        var pageWidth = 0.0
        var totalTableWidth = 0.0

        val latestSection: ZWContentSection?=docx.latestSection
        try{
            if(latestSection !=null){
                var style = latestSection.style
                pageMarginLeft =  ConvertUtil.removeUnit(ConvertUtil.anyToInches(style.ml))
                pageMarginRight =  ConvertUtil.removeUnit(ConvertUtil.anyToInches(style.mr))
                pageWidth =   ConvertUtil.removeUnit(ConvertUtil.anyToInches(style.pw))

            }else{
                val defaults = docx.zwDefaultBodyFormat
                val ml = defaults.ml
                if (ml != null) {
                    pageMarginLeft = ConvertUtil.removeUnit(ConvertUtil.anyToInches(ml))
                }
                val mr = defaults.mr
                if (mr != null) {
                    pageMarginRight = ConvertUtil.removeUnit(ConvertUtil.anyToInches(mr))
                }
                val pw = defaults.pw
                if (pw != null) {
                    pageWidth = ConvertUtil.removeUnit(ConvertUtil.anyToInches(pw))
                }
            }

            // Only assigned after all conversions succeed, so any exception leaves the result at
            // 0.0.
            totalTableWidth = pageWidth - (pageMarginRight + pageMarginLeft)

        }catch(e:Exception){
            Logger.e("KMP_Export_Docx::Exception in calculate page content width",e)
        }
        return totalTableWidth
    }

    /**
     * This method is used for getting the gridcolWidth .
     * @param gridcolWid grid col width in percent
     * @param totalTableWid table width in inch
     * @return returns  gridcolWidth width in inch
     */
    private fun getGridColWidth(gridcolWid: String, totalTableWid: Double): Double {
        try {
            val colWidth: Double = exportUtil.replaceUnit(gridcolWid)
            val actualColumnWidth = (colWidth / 100) * totalTableWid
            return actualColumnWidth
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in getting grid column width",e)
        }
        return 0.0
    }
}
