/*
 * Converts ODT table markup into ZWTable, ZWRow and ZWCell nodes, either by pulling events from an
 * XmlReader or by walking an already parsed OdtSerialTable, and both paths run the same steps in
 * the same order. The table style is applied first, then column widths are collected, then rows
 * and cells are built with their styles, spans and content. Last, the collected widths are
 * resolved to inches and written to the table and its cells, and short rows are padded. A running
 * count of pending horizontal covered cells links each spanning cell to the covered cells after it
 * in the same row, which decides whether each becomes an hmp or a vmp merge cell. Style lookups go
 * through the shared style store, and all lengths are written as inch strings rounded to three
 * decimals.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtCoveredTableCell
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTableCell
import com.zoho.writer.conversion.odtImport.model.OdtTableCellProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableColumn
import com.zoho.writer.conversion.odtImport.model.OdtTableColumnProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableRow
import com.zoho.writer.conversion.odtImport.model.merge
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import com.zoho.writer.ds.ZWArrayList

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

/**
 * Processes ODT table elements (table, table-row, table-cell, table-column, table-header-rows)
 * into their corresponding ZDoc styles and structure.
 *
 * Handles:
 *   - Table style → zwTable.tableWidth, alignment, leftMargin, backgroundColor, borders
 *   - Row style → zwRow.height, cantsplit
 *   - Cell style → cspan, rspan, cellBackground, verticalAlign, padding, borders
 *   - Table columns → zwTable.cols, cell widths
 *   - Cell content → delegates to processBodyElement()
 */
class OdtTablePropertyFiller(
    private val conversionObj: OdtToZdocConversion
) {

    /**
     * The logger and the style store are taken once from the conversion object, so every table
     * handled by this instance shares them.
     */
    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    // ============================= Main Entry Point =============================

    /**
     * Processes a complete <table:table> element.
     * Creates a ZWTable in the section, processes columns, rows, and cells.
     */
    suspend fun processTable(reader: XmlReader, section: ZWRoot, headerFooterFileName: String = "") {
        // This is read before any reader.next() call, because attributes are only available while
        // the reader sits on the table start tag.
        val tableStyleName = getAttributeValue(reader, "style-name")

        // Create the table
        val zwTable = section.createTable(0, 0)

        // Collect column widths for later application
        val columnWidths = mutableListOf<String>()

        // Apply table style
        if (tableStyleName != null) {
            val odtStyle = styleStore.getStyle(tableStyleName)
            if (odtStyle != null) {
                // The table style goes first so that zwTable.style.wid is already set when the
                // column widths are resolved against it below.
                applyTableStyle(odtStyle, zwTable)
            }
        }

        // This is the depth of the table start tag. Child handlers consume their own subtrees
        // through their end tags, so the END_ELEMENT that brings the depth back to this level
        // closes the table.
        val startDepth = reader.depth

        // Process table children
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "table-column" -> processTableColumn(reader, columnWidths)
                    "table-header-rows" -> processTableHeaderRows(reader, zwTable, headerFooterFileName)
                    "table-row" -> processTableRow(reader, zwTable, headerFooterFileName)
                    else -> { /* skip unknown elements */ }
                }
            }
            // Unknown children are not skipped explicitly. Their events pass through this loop, so
            // a table-row nested inside such an element would still be picked up.
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }

        // Apply column widths to table style
        if (columnWidths.isNotEmpty()) {
            // Widths are resolved only after all rows exist, because applyCellWidthsFromColumns
            // writes widths into cells that have already been created.
            val effectiveWidths = resolveEffectiveColumnWidths(columnWidths, zwTable.style.wid)
            val cols = ZWArrayList<ZWTableCol>()
            effectiveWidths.forEach { w -> cols.add(ZWTableCol(w)) }
            zwTable.style.cols = cols

            applyCellWidthsFromColumns(zwTable, effectiveWidths)

            val currentWidth = zwTable.style.wid
            // When the table style gave no width, the table width becomes the sum of the resolved
            // column widths; for example, columns of 1.5in and 2.25in give 3.75in. A sum of zero
            // leaves the width unset.
            if (currentWidth.isNullOrBlank()) {
                val totalWidthInches = effectiveWidths.sumOf { width ->
                    width.removeSuffix("in").toDoubleOrNull() ?: 0.0
                }
                if (totalWidthInches > 0) {
                    zwTable.style.tableWidth = toInchesString(totalWidthInches)
                }
            }
        }

        // Equalize cell count across rows
        equalizeCells(zwTable)
    }

    /**
     * Processes a model-driven table and populates a ZWTable.
     */
    suspend fun processTableFromModel(
        table: OdtSerialTable,
        section: ZWRoot,
        headerFooterFileName: String = ""
    ) {
        // This follows processTable step for step, but reads columns, header rows and rows from
        // the parsed model instead of the event stream, and it logs on completion.
        val tableStyleName = table.styleName
        val zwTable = section.createTable(0, 0)

        val columnWidths = mutableListOf<String>()

        if (tableStyleName != null) {
            val odtStyle = styleStore.getStyle(tableStyleName)
            if (odtStyle != null) {
                applyTableStyle(odtStyle, zwTable)
            }
        }

        table.columns.forEach { col ->
            processTableColumnFromModel(col, columnWidths)
        }

        // Header rows are built before body rows so they come first in the table, and each one
        // raises the theader count.
        table.headerRows?.rows?.forEach { row ->
            processTableRowFromModel(row, zwTable, headerFooterFileName, isHeaderRow = true)
        }

        table.rows.forEach { row ->
            processTableRowFromModel(row, zwTable, headerFooterFileName)
        }

        if (columnWidths.isNotEmpty()) {
            val effectiveWidths = resolveEffectiveColumnWidths(columnWidths, zwTable.style.wid)
            val cols = ZWArrayList<ZWTableCol>()
            effectiveWidths.forEach { w -> cols.add(ZWTableCol(w)) }
            zwTable.style.cols = cols

            applyCellWidthsFromColumns(zwTable, effectiveWidths)

            val currentWidth = zwTable.style.wid
            if (currentWidth.isNullOrBlank()) {
                val totalWidthInches = effectiveWidths.sumOf { width ->
                    width.removeSuffix("in").toDoubleOrNull() ?: 0.0
                }
                if (totalWidthInches > 0) {
                    zwTable.style.tableWidth = toInchesString(totalWidthInches)
                }
            }
        }

        // Padding short rows runs after widths are applied, so the cells added here get no column
        // width from this class.
        equalizeCells(zwTable)
        logger.printInfo("Table (model-based) successfully processed")
    }

    private fun processTableColumnFromModel(col: OdtTableColumn, columnWidths: MutableList<String>) {
        // A null repeat count means one column, and every copy shares the same resolved width
        // string. An unresolved style gives an empty string, which resolveEffectiveColumnWidths
        // later treats as an unknown width.
        val repeat = col.numberColumnsRepeated ?: 1
        val styleName = col.styleName
        val width = if (styleName != null) {
            resolveTableColumnWidth(styleName) ?: ""
        } else {
            ""
        }
        repeat(repeat) { columnWidths.add(width) }
    }

    private suspend fun processTableRowFromModel(
        row: OdtTableRow,
        zwTable: ZWTable,
        headerFooterFileName: String,
        isHeaderRow: Boolean = false
    ) {
        // The row style is applied before any cell is created, so copyRowHeightToCell can copy the
        // row height into each new cell.
        val zwRow = zwTable.createRow()

        row.styleName?.let { styleName ->
            styleStore.getStyle(styleName)?.let { applyRowStyle(styleName, it, zwRow) }
        }

        if (isHeaderRow) {
            // theader counts header rows; a table with two header rows ends with theader = 2.
            zwTable.style.theader = (zwTable.style.theader ?: 0) + 1
        }

        // This counts how many covered cells to the right still belong to a column span. A cell
        // spanning 3 columns adds 2, so the next two covered cells become hmp, and any covered
        // cells after that become vmp.
        var pendingHorizontalCoveredCells = 0
        row.cells.forEach { child ->
            when (child) {
                is OdtTableCell -> {
                    // Each repeat is processed in full, so the cell's children are converted once
                    // per copy and every copy adds its own span debt.
                    val repeat = (child.numberColumnsRepeated ?: 1).coerceAtLeast(1)
                    repeat(repeat) {
                        pendingHorizontalCoveredCells += processTableCellFromModel(child, zwRow, headerFooterFileName)
                    }
                }
                is OdtCoveredTableCell -> {
                    val repeat = (child.numberColumnsRepeated ?: 1).coerceAtLeast(1)
                    repeat(repeat) {
                        if (pendingHorizontalCoveredCells > 0) {
                            createCoveredMergeCell(zwRow, ZWTableMerge.hmp)
                            pendingHorizontalCoveredCells--
                        } else {
                            createCoveredMergeCell(zwRow, ZWTableMerge.vmp)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private suspend fun processTableCellFromModel(
        cellModel: OdtTableCell,
        zwRow: ZWRow,
        headerFooterFileName: String
    ): Int {
        // The return value is the number of covered cells its column span owes the row: (span -
        // 1), never negative. A span of 1, or no span, gives 0.
        val zwCell = zwRow.createCell()
        copyRowHeightToCell(zwRow, zwCell)

        cellModel.styleName?.let { styleName ->
            styleStore.getStyle(styleName)?.let { applyCellStyle(it, zwCell) }
        }

        // Spans of 1 or less are ignored. Both kinds of span mark the cell ZWTableMerge.fc, and a
        // cell spanning both rows and columns gets both cspan and rspan.
        cellModel.numberColumnsSpanned?.takeIf { it > 1 }?.let {
            zwCell.style.cspan = it
            zwCell.style.merge = ZWTableMerge.fc
        }

        cellModel.numberRowsSpanned?.takeIf { it > 1 }?.let {
            zwCell.style.merge = ZWTableMerge.fc
            zwCell.style.rspan = it
        }

        // Cell content goes into its own file context, named "cell" unless the table sits in a
        // header or footer file.
        conversionObj.iterateBodyChildren(
            cellModel.children,
            zwCell,
            headerFooterFileName.ifEmpty { "cell" }
        )

        val colSpan = cellModel.numberColumnsSpanned ?: 1
        return (colSpan - 1).coerceAtLeast(0)
    }

    // ============================= Column Processing =============================

    /**
     * Processes <table:table-column> elements.
     * Collects column width info: each entry is either a resolved absolute width, or a relative token (rel:...).
     * Expands with number-columns-repeated.
     */
    private fun processTableColumn(reader: XmlReader, columnWidths: MutableList<String>) {
        val columnStyleName = getAttributeValue(reader, "style-name")
        // A missing or non-numeric repeat count falls back to 1, and a count of 0 or less adds no
        // entry.
        val repeat = getAttributeValue(reader, "number-columns-repeated")?.toIntOrNull() ?: 1

        // Each entry is an inch string, a "rel:" token carrying the relative weight, or an empty
        // string when the style or its width cannot be resolved.
        val width = if (columnStyleName != null) {
            resolveTableColumnWidth(columnStyleName) ?: ""
        } else {
            ""
        }

        repeat(repeat) {
            columnWidths.add(width)
        }
    }

    /**
     * Processes <table:table-header-rows> element.
     * Contains <table:table-row> elements that are processed as header rows.
     */
    private suspend fun processTableHeaderRows(
        reader: XmlReader,
        zwTable: ZWTable,
        headerFooterFileName: String
    ) {
        // Only table-row children are handled here. Each processTableRow call consumes its row
        // through the row's end tag before this loop resumes.
        val startDepth = reader.depth

        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.START_ELEMENT && reader.localName == "table-row") {
                processTableRow(reader, zwTable, headerFooterFileName, isHeaderRow = true)
            }
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }
    }

    // ============================= Row Processing =============================

    /**
     * Processes <table:table-row> element.
     * Creates a row, applies row style, and processes cells.
     */
    private suspend fun processTableRow(
        reader: XmlReader,
        zwTable: ZWTable,
        headerFooterFileName: String,
        isHeaderRow: Boolean = false
    ) {
        val rowStyleName = getAttributeValue(reader, "style-name")

        // Create row
        val zwRow = zwTable.createRow()

        // Apply row style
        if (rowStyleName != null) {
            val odtStyle = styleStore.getStyle(rowStyleName)
            if (odtStyle != null) {
                applyRowStyle(rowStyleName, odtStyle, zwRow)
            }
        }

        // Mark as header row
        if (isHeaderRow) {
            zwTable.style.theader = (zwTable.style.theader ?: 0) + 1
        }

        // This uses the same span-debt bookkeeping as the model path. Each table-cell adds
        // (colSpan - 1) × its repeat count, and each covered cell uses up one unit as hmp before
        // the rest fall back to vmp.
        var pendingHorizontalCoveredCells = 0
        val startDepth = reader.depth

        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "table-cell" -> {
                        pendingHorizontalCoveredCells += processTableCell(reader, zwRow, headerFooterFileName)
                    }
                    "covered-table-cell" -> {
                        val repeat = getAttributeValue(reader, "number-columns-repeated")?.toIntOrNull() ?: 1
                        repeat(repeat.coerceAtLeast(1)) {
                            if (pendingHorizontalCoveredCells > 0) {
                                createCoveredMergeCell(zwRow, ZWTableMerge.hmp)
                                pendingHorizontalCoveredCells--
                            } else {
                                createCoveredMergeCell(zwRow, ZWTableMerge.vmp)
                            }
                        }
                        // Any content of the covered cell is discarded by skipping to its end tag,
                        // so those events never reach this loop's START_ELEMENT handling.
                        skipElement(reader)
                    }
                }
            }
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }
    }

    // ============================= Cell Processing =============================

    /**
     * Processes <table:table-cell> element.
     * Creates a cell, applies cell style (background, border, padding, vertical-align),
     * handles cspan/rspan, and processes cell content via processBodyElement().
     * Spans are read from the attributes before the cell content is consumed.
     *
     * Returns the horizontal span debt for the caller.
     */
    private suspend fun processTableCell(reader: XmlReader, zwRow: ZWRow, headerFooterFileName: String): Int {
        // All attributes are read up front, because the content loop below moves the reader past
        // the start tag.
        val cellStyleName = getAttributeValue(reader, "style-name")
        val colSpan = getAttributeValue(reader, "number-columns-spanned")?.toIntOrNull()
        val rowSpan = getAttributeValue(reader, "number-rows-spanned")?.toIntOrNull()
        val repeatCount = (getAttributeValue(reader, "number-columns-repeated")?.toIntOrNull() ?: 1).coerceAtLeast(1)

        // Each repeated copy of the cell gets the same style and spans.
        fun applyStyleAndSpans(zwCell: ZWCell) {
            // Apply cell style
            if (cellStyleName != null) {
                val odtStyle = styleStore.getStyle(cellStyleName)
                if (odtStyle != null) {
                    applyCellStyle(odtStyle, zwCell)
                }
            }

            // Apply column span
            if (colSpan != null && colSpan > 1) {
                zwCell.style.cspan = colSpan
                zwCell.style.merge = ZWTableMerge.fc
            }

            // Apply row span (table-cell)
            if (rowSpan != null && rowSpan > 1) {
                zwCell.style.merge = ZWTableMerge.fc
                zwCell.style.rspan = rowSpan
            }
        }

        // Only this first copy receives the cell content. The (repeat count - 1) extra cells
        // created after the loop get the same style and spans but stay empty.
        val zwCell = zwRow.createCell()
        applyStyleAndSpans(zwCell)
        val cellFileName = headerFooterFileName.ifEmpty { "cell" }
        val startDepth = reader.depth

        // Process cell content (paragraphs, nested tables)
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                // processBodyElement is called with the reader on the child's start tag, so nested
                // paragraphs or tables are converted inside this cell.
                conversionObj.processBodyElement(reader, zwCell, cellFileName)
            }
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }

        repeat(repeatCount - 1) { applyStyleAndSpans(zwRow.createCell()) }

        // Example: number-columns-spanned 3 with number-columns-repeated 2 returns (3 - 1) × 2 = 4
        // covered cells owed.
        return ((colSpan ?: 1) - 1).coerceAtLeast(0) * repeatCount
    }

    // ============================= Style Application =============================

    /**
     * Applies an ODT table style to a ZWTable.
     * Mapped properties:
     *   - width → zwTable.style.tableWidth (in)
     *   - align → zwTable.style.align
     *   - marginLeft → zwTable.style.leftMargin (in)
     *   - backgroundColor → zwTable.style.backgroundColor
     *   - border → zwTable.style.borders
     */
    private fun applyTableStyle(odtStyle: OdtStyle, zwTable: ZWTable) {
        // Failures are logged and swallowed. A bad table style leaves the table with whatever was
        // set before the error, instead of stopping the conversion.
        try {
            // Without table properties nothing is set, not even the fixed autofit mode. Alignment
            // values not listed below leave align untouched, and "margins" maps to left.
            val tProps = odtStyle.tableProperties ?: return

            // Treat ODT table/cell widths as fixed widths for layout parity.
            zwTable.style.tbls_autofit = "fixed"

            // Table width
            tProps.width?.let { zwTable.style.tableWidth = toInchesString(it) }

            // Table alignment
            tProps.align?.let { align ->
                when (align) {
                    "left", "start" -> zwTable.style.align = ZWTableAlign.left
                    "center" -> zwTable.style.align = ZWTableAlign.center
                    "right", "end" -> zwTable.style.align = ZWTableAlign.right
                    "margins" -> zwTable.style.align = ZWTableAlign.left
                }
            }

            // Left margin
            tProps.marginLeft?.let { zwTable.style.leftMargin = toInchesString(it) }

            // Background color
            tProps.backgroundColor?.let { bgColor ->
                if (bgColor != "transparent") {
                    // "transparent" is skipped before conversion, and a color that odtColorToZW
                    // cannot map leaves the background as it was.
                    val zdocColor = OdtConvertUtil.odtColorToZW(bgColor)
                    if (zdocColor != null) {
                        zwTable.style.backgroundColor = zdocColor
                    }
                }
            }

            // Borders
            applyTableBorders(tProps, zwTable)
        } catch (e: Exception) {
            logger.printError("Exception while processing table style", e)
        }
    }

    /**
     * Applies an ODT table-row style to a ZWRow.
     * Mapped properties:
     *   - rowHeight / minRowHeight → zwRow.style.height (in) and heightRule
     *   - keepTogether → zwRow.style.cantsplit
     */
    private fun applyRowStyle(styleName: String, odtStyle: OdtStyle, zwRow: ZWRow) {
        try {
            // Precedence is an exact row height, then a minimum height, then optimal height; a row
            // with both heights set gets Exact. With only optimal height, heightRule becomes Auto
            // and no height is written.
            val rowProps = styleStore.resolveTableRowProperties(styleName, odtStyle)
            val rowHeight = rowProps?.rowHeight
            val minRowHeight = rowProps?.minRowHeight

            if (rowHeight != null) {
                zwRow.style.height = toInchesString(rowHeight)
                zwRow.style.heightRule = ZWTableRowHeightRuleType.Exact
            } else if (minRowHeight != null) {
                zwRow.style.height = toInchesString(minRowHeight)
                zwRow.style.heightRule = ZWTableRowHeightRuleType.Atleast
            } else if (rowProps?.useOptimalRowHeight == "true") {
                zwRow.style.heightRule = ZWTableRowHeightRuleType.Auto
            }

            // Cantsplit
            if (rowProps?.keepTogether == "always") {
                // cantsplit is only ever set to true here; any other keepTogether value leaves it
                // unchanged.
                zwRow.style.cantsplit = true
            }
        } catch (e: Exception) {
            logger.printError("Exception while processing row style", e)
        }
    }

    private fun resolveTableColumnWidth(styleName: String): String? {
        // Resolve by parent style chain and merge inheritance manually.
        val chain = mutableListOf<OdtStyle>()
        // visited stops the walk if a parent chain loops back to a style already seen, and a style
        // missing from the store ends it.
        val visited = mutableSetOf<String>()
        var current: String? = styleName
        while (!current.isNullOrBlank() && visited.add(current)) {
            val style = styleStore.getStyle(current) ?: break
            chain.add(0, style) // base first, leaf last
            current = style.parentStyleName
        }
        // Properties are merged from base to leaf. An absolute columnWidth is preferred over
        // relColumnWidth, which comes back as "rel:" plus the raw value so the caller can tell the
        // two apart.
        val resolved = chain.fold(null as OdtTableColumnProperties?) { acc, style ->
            acc.merge(style.tableColumnProperties)
        }
        return when {
            resolved?.columnWidth != null -> toInchesString(resolved.columnWidth!!)
            resolved?.relColumnWidth != null -> "rel:${resolved.relColumnWidth}"
            else -> null
        }
    }

    private fun resolveEffectiveColumnWidths(columnWidths: List<String>, tableWidth: String?): List<String> {
        if (columnWidths.isEmpty()) {
            return emptyList()
        }

        // Each column gets either an absolute inch value or a relative weight, never both. Empty,
        // non-numeric or non-positive widths go into neither list and count as unresolved.
        val absoluteWidths = mutableListOf<Double?>()
        val relativeWeights = mutableListOf<Double?>()
        columnWidths.forEach { width ->
            if (width.startsWith("rel:")) {
                absoluteWidths.add(null)
                relativeWeights.add(parseRelativeWeight(width.removePrefix("rel:")))
            } else {
                absoluteWidths.add(width.removeSuffix("in").toDoubleOrNull()?.takeIf { it > 0 })
                relativeWeights.add(null)
            }
        }

        val knownTotal = absoluteWidths.filterNotNull().sum()
        val unresolvedCount = absoluteWidths.count { it == null }
        val totalRelativeWeight = relativeWeights.filterNotNull().sum()
        val tableTotal = tableWidth?.removeSuffix("in")?.toDoubleOrNull()?.takeIf { it > 0 }
        // This is the space for columns without an absolute width: the table width minus the known
        // widths when the table is wider, otherwise the known total itself, otherwise 6.5 inches.
        // Example: 2in, rel 1* and rel 3* in a 6in table leave 4in to share, so the relative
        // columns become 1.0in and 3.0in.
        val distributableWidth = when {
            tableTotal != null && tableTotal > knownTotal -> tableTotal - knownTotal
            knownTotal > 0 -> knownTotal
            else -> 6.5
        }

        return absoluteWidths.mapIndexed { index, width ->
            when {
                width != null -> toInchesString(width)
                relativeWeights[index] != null && totalRelativeWeight > 0 -> {
                    val resolved = distributableWidth * (relativeWeights[index]!! / totalRelativeWeight)
                    toInchesString(resolved)
                }
                // unresolvedCount also counts relative columns. Columns with no width split the
                // distributable space evenly by that count; for example, "", "" and "3in" in a 6in
                // table become 1.5in, 1.5in and 3.0in.
                unresolvedCount > 0 -> toInchesString(distributableWidth / unresolvedCount)
                else -> toInchesString(1.0)
            }
        }
    }

    private fun parseRelativeWeight(relWidth: String): Double? {
        // "3*" gives 3.0 and a bare "*" counts as weight 1. Blank or non-numeric text gives null,
        // so the column is treated as unresolved.
        val normalized = relWidth.trim()
        if (normalized.isBlank()) return null
        val numeric = if (normalized.endsWith("*")) normalized.removeSuffix("*") else normalized
        return numeric.ifBlank { "1" }.toDoubleOrNull()
    }

    private fun applyCellWidthsFromColumns(zwTable: ZWTable, columnWidths: List<String>) {
        if (columnWidths.isEmpty()) {
            return
        }

        // Each row is walked left to right with its own column index. A cell covers columns from
        // that index through its cspan, and its width is the sum of those column widths. With
        // columns of 1.0in, 2.0in and 1.5in, a first cell with cspan 2 gets 3.0in, and the next
        // cell starts at column 2.
        zwTable.children.forEach { rowChild ->
            var columnIndex = 0
            rowChild.children.forEach { cellChild ->
                if (cellChild.style.merge == ZWTableMerge.hmp) {
                    // hmp cells are skipped without moving the column index, because the spanning
                    // cell before them already counted their columns. They only receive a zero
                    // width when none is set.
                    if (cellChild.style.wid.isNullOrBlank()) {
                        cellChild.style.wid = "0in"
                    }
                    return@forEach
                }
                rowChild.style.ht?.let { rowHeight ->
                    if (cellChild.style.ht.isNullOrBlank()) {
                        cellChild.style.ht = rowHeight
                    }
                }
                // A missing, zero or negative cspan counts as 1. Columns past the end of the list
                // are clipped off. A cell that already has a width, or that starts past the last
                // column, keeps its width but still advances the index.
                val colSpan = (cellChild.style.cspan ?: 1).takeIf { it > 0 } ?: 1
                val endIndex = (columnIndex + colSpan).coerceAtMost(columnWidths.size)
                if (columnIndex < endIndex && cellChild.style.wid.isNullOrBlank()) {
                    var spanWidth = 0.0
                    for (i in columnIndex until endIndex) {
                        spanWidth += (columnWidths[i].removeSuffix("in").toDoubleOrNull() ?: 0.0)
                    }
                    // A sum of zero, for example from unparseable column strings, leaves the cell
                    // width unset.
                    if (spanWidth > 0) {
                        cellChild.style.wid = toInchesString(spanWidth)
                    }
                }
                columnIndex += colSpan
            }
        }
    }

    /**
     * Applies an ODT table-cell style to a ZWCell.
     * Mapped properties:
     *   - backgroundColor → zwCell.style.cellBackground
     *   - verticalAlign → zwCell.style.verticalAlign
     *   - border → zwCell.style.border (all sides)
     *   - borderTop/Bottom/Left/Right → zwCell.style.border
     *   - padding → zwCell.style.top/left/right/bottomPadding (in)
     */
    private fun applyCellStyle(odtStyle: OdtStyle, zwCell: ZWCell) {
        try {
            // Cell properties are resolved through the style store from the style object alone,
            // without a style name.
            val cProps = styleStore.resolveTableCellProperties(odtStyle)

            // Background color
            cProps?.backgroundColor?.let { bgColor ->
                if (bgColor != "transparent") {
                    // A "transparent" background leaves cellBackground untouched.
                    val zdocColor = OdtConvertUtil.odtColorToZW(bgColor)
                    zwCell.style.cellBackground = zdocColor
                }
            }

            // Vertical align
            cProps?.verticalAlign?.let { vAlign ->
                val alignEnum = when (vAlign.lowercase()) {
                    "top" -> VerticalAlign.top
                    "middle" -> VerticalAlign.middle
                    "bottom" -> VerticalAlign.bottom
                    else -> null
                }
                // Matching ignores case, and values other than top, middle or bottom leave
                // verticalAlign unchanged.
                if (alignEnum != null) {
                    zwCell.style.verticalAlign = alignEnum
                }
            }

            // Padding (all sides)
            cProps?.padding?.let { pad ->
                val padStr = toInchesString(pad)
                // The shorthand padding fills all four sides first, so the per-side values below
                // override it. Padding 0.1in with padding-left 0.2in gives 0.2in on the left and
                // 0.1in elsewhere.
                zwCell.style.topPadding = padStr
                zwCell.style.bottomPadding = padStr
                zwCell.style.leftPadding = padStr
                zwCell.style.rightPadding = padStr
            }

            // Individual padding
            cProps?.paddingTop?.let { zwCell.style.topPadding = toInchesString(it) }
            cProps?.paddingBottom?.let { zwCell.style.bottomPadding = toInchesString(it) }
            cProps?.paddingLeft?.let { zwCell.style.leftPadding = toInchesString(it) }
            cProps?.paddingRight?.let { zwCell.style.rightPadding = toInchesString(it) }

            // Borders
            applyCellBorders(cProps, zwCell)
        } catch (e: Exception) {
            // As with the other style appliers, an exception keeps the properties set before it
            // and lets the cell's content still be processed.
            logger.printError("Exception while processing cell style", e)
        }
    }

    // ============================= Border Application =============================

    /**
     * Applies table-level borders to a ZWTable.
     * ODT "border" property applies to all sides.
     */
    private fun applyTableBorders(tProps: OdtTableProperties, zwTable: ZWTable) {
        // Only the shorthand border is read for tables. "none" or an unparseable value leaves the
        // table borders untouched rather than clearing them.
        var borders: ZWBorders? = null

        // All-sides border
        tProps.border?.let { border ->
            if (border != "none") {
                val zwBorder = OdtConvertUtil.parseOdtBorder(border)
                if (zwBorder != null) {
                    borders = ZWBorders().also {
                        it.top = zwBorder
                        it.bottom = zwBorder
                        it.left = zwBorder
                        it.right = zwBorder
                    }
                }
            }
        }

        borders?.let { zwTable.style.borders = it }
    }

    /**
     * Applies cell-level borders to a ZWCell.
     * ODT "border" property applies to all sides; individual borders override.
     */
    private fun applyCellBorders(cProps: OdtTableCellProperties?, zwCell: ZWCell) {
        var borders: ZWBorders? = null

        // All-sides border
        cProps?.border?.let { border ->
            if (border != "none") {
                val zwBorder = OdtConvertUtil.parseOdtBorder(border)
                if (zwBorder != null) {
                    borders = ZWBorders().also {
                        it.top = zwBorder
                        it.bottom = zwBorder
                        it.left = zwBorder
                        it.right = zwBorder
                    }
                }
            }
        }

        // Individual borders override
        cProps?.borderTop?.let { border ->
            if (border != "none") {
                // A per-side border with no shorthand starts from an empty ZWBorders, so only the
                // sides given are filled. "none" on a side does not remove a border set by the
                // shorthand.
                if (borders == null) borders = ZWBorders()
                OdtConvertUtil.parseOdtBorder(border)?.let { borders!!.top = it }
            }
        }

        cProps?.borderBottom?.let { border ->
            if (border != "none") {
                if (borders == null) borders = ZWBorders()
                OdtConvertUtil.parseOdtBorder(border)?.let { borders!!.bottom = it }
            }
        }

        cProps?.borderLeft?.let { border ->
            if (border != "none") {
                if (borders == null) borders = ZWBorders()
                OdtConvertUtil.parseOdtBorder(border)?.let { borders!!.left = it }
            }
        }

        cProps?.borderRight?.let { border ->
            if (border != "none") {
                if (borders == null) borders = ZWBorders()
                OdtConvertUtil.parseOdtBorder(border)?.let { borders!!.right = it }
            }
        }

        // The cell border is replaced whenever a ZWBorders object was created above, even if a
        // per-side value then failed to parse.
        borders?.let { zwCell.style.border = it }
    }

    // ============================= Helpers =============================

    /**
     * Equalizes cell count across all rows in a table.
     * Ensures every row has the same number of cells by adding empty cells where needed.
     */
    private fun equalizeCells(zwTable: ZWTable) {
        try {
            // The first pass finds the widest row by raw cell count, including merge placeholder
            // cells. The second pass appends empty cells to shorter rows, so rows with 3, 2 and 3
            // cells get one cell added to the second row.
            var maxCells = 0
            for (row in zwTable.getChildren()) {
                val cellCount = row?.children?.size ?: 0
                if (cellCount > maxCells) {
                    maxCells = cellCount
                }
            }

            for (child in zwTable.getChildren()) {
                val row = child ?: continue
                val currentCount = row.children.size
                for (i in currentCount until maxCells) {
                    row.createCell()
                }
            }
        } catch (e: Exception) {
            logger.printError("Exception while equalizing table cells", e)
        }
    }

    /**
     * Gets attribute value by local name from current XmlReader element.
     */
    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        // This matches the local name only, so the namespace prefix is ignored. The first matching
        // attribute wins, and null means the attribute is absent.
        for (i in 0 until reader.attributeCount) {
            if (reader.getAttributeLocalName(i) == localName) {
                return reader.getAttributeValue(i)
            }
        }
        return null
    }

    /**
     * The ODT length is converted with odtLengthToInches, then formatted by the Double overload
     * below.
     */
    internal fun toInchesString(odtLength: String?): String {
        return toInchesString(OdtConvertUtil.odtLengthToInches(odtLength))
    }

    private fun toInchesString(inches: Double): String {
        // The value is rounded to three decimals with Math.rint, which rounds halves to even.
        // 1.23456 becomes "1.235in", and 2.0 becomes "2.0in" because Double formatting keeps one
        // decimal.
        val roundedInches = (Math.rint(inches * 1000.0) / 1000.0)
        return "${roundedInches}in"
    }

    internal fun copyRowHeightToCell(zwRow: ZWRow, zwCell: ZWCell) {
        // This only fills a cell that has no ht yet, and it sets both height and ht so the cell
        // matches the row.
        zwRow.style.ht?.let { rowHeight ->
            if (zwCell.style.ht.isNullOrBlank()) {
                zwCell.style.height = rowHeight
                zwCell.style.ht = rowHeight
            }
        }
    }

    /**
     * Covered cells become real cells in the row, so later cells keep their column positions.
     */
    private fun createCoveredMergeCell(zwRow: ZWRow, mergeType: ZWTableMerge) {
        val mergeCell = zwRow.createCell()
        mergeCell.style.merge = mergeType
        // hmp cells get cspan 0 and width 0in so they take up no width. vmp cells keep the default
        // span and width, which applyCellWidthsFromColumns fills from the column list.
        if (mergeType == ZWTableMerge.hmp) {
            mergeCell.style.cspan = 0
            mergeCell.style.wid = "0in"
        }
        copyRowHeightToCell(zwRow, mergeCell)
    }

    /**
     * Skips current element and all its children.
     */
    private fun skipElement(reader: XmlReader) {
        // This is called with the reader on a start tag. Reading continues until an END_ELEMENT
        // returns to this depth, so the whole subtree, including its own end tag, is consumed.
        val depth = reader.depth
        while (reader.hasNext()) {
            if (reader.next() == EventType.END_ELEMENT && reader.depth <= depth) {
                break
            }
        }
    }
}
