/*
 * Turns a Writer document-tree table into an ODF serial table node, registering every table,
 * column, row, cell and paragraph style it needs with the export's shared style collector and
 * using the returned names. convert builds the table properties and column list, then converts
 * each row. Each row's cells take explicit cell formatting first and fall back to styles chosen
 * from the table theme by the cell's row and column position. Nested tables inside cells go back
 * through convert, so they register their styles in the same collector. Widths given in percent,
 * mm, cm, inches or pixels all end up as ODF centimetre strings.
 */
package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.inchesStringToOdtCm
import com.zoho.writer.conversion.odtExport.inchesToOdtCm
import com.zoho.writer.conversion.odtExport.pixelsToOdtCm
import com.zoho.writer.conversion.odtExport.zwBorderToOdt
import com.zoho.writer.conversion.odtExport.zwCellToOdtProperties
import com.zoho.writer.conversion.odtExport.zwColorToOdt
import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtCoveredTableCell
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtTableCell
import com.zoho.writer.conversion.odtImport.model.OdtTableCellChild
import com.zoho.writer.conversion.odtImport.model.OdtTableColumn
import com.zoho.writer.conversion.odtImport.model.OdtTableColumnProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableColumns
import com.zoho.writer.conversion.odtImport.model.OdtTableHeaderRows
import com.zoho.writer.conversion.odtImport.model.OdtTableProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableRow
import com.zoho.writer.conversion.odtImport.model.OdtTableRowProperties
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

/**
 * Holds no per-table state between calls, so one instance can convert any number of tables,
 * including tables nested in cells.
 */
class OdtTableConverter(private val export: OdtExport) {

    /**
     * Paragraphs inside cells are converted with this converter, which shares the same export and
     * style collector.
     */
    private val paraConverter = OdtParagraphConverter(export)
    /**
     * Read from the export's document on each access, so cell properties always use the document's
     * current theme.
     */
    private val theme: ZWTheme get() = export.zwDocument.style.theme

    /**
     * Builds the table's properties and columns before any rows. Row and column counts feed the
     * theme lookup for each cell, and the column count comes from the first row only.
     */
    fun convert(table: ZWTable): OdtBodyChildNode {
        val tableStyle = table.style
        val tableProps = buildTableProperties(tableStyle)
        val styleName = export.styleCollector.registerTableStyle(tableProps)
        val columns = buildColumns(table)
        val themeObj = tableStyle?.theme?.themeObj

        val totalRows = table.children.size
        val totalCols = table.children.firstOrNull()?.children?.size ?: 0

        // Convert rows, splitting into header and body
        val headerRows = mutableListOf<OdtTableRow>()
        val bodyRows = mutableListOf<OdtTableRow>()
        // theader counts leading rows as header rows. With theader = 2 and five rows, rows 0 and 1
        // go to the header block and rows 2 to 4 to the body. A missing value or 0 puts every row
        // in the body.
        val theaderCount = tableStyle?.theader ?: 0

        // rowIndex counts from the top of the whole table, header rows included, so theme
        // first-row and banding choices are made against the full table.
        table.children.forEachIndexed { rowIndex, row ->
            val converted = convertRow(row, themeObj, rowIndex, totalRows, totalCols)
            if (theaderCount > 0 && rowIndex < theaderCount) {
                headerRows.add(converted)
            } else {
                bodyRows.add(converted)
            }
        }

        // Empty column or header lists become null, so those ODF blocks are left out instead of
        // written empty.
        return OdtSerialTable(
            name = "Table$styleName",
            styleName = styleName,
            tableColumns = if (columns.isNotEmpty()) OdtTableColumns(columns) else null,
            headerRows = if (headerRows.isNotEmpty()) OdtTableHeaderRows(headerRows) else null,
            rows = bodyRows
        )
    }

    /**
     * Returns null only when the table has no style. Otherwise the align and margin defaults
     * further down always leave align and marginLeft set.
     */
    private fun buildTableProperties(style: ZWTableStyle?): OdtTableProperties? {
        if (style == null) return null
        var hasProperties = false
        val props = OdtTableProperties()

        // width
        style.wid?.let { wid ->
            val widthStr = parseWidthToCm(wid)
            // A width string that parseWidthToCm cannot read is skipped, leaving the table width
            // unset.
            if (widthStr != null) {
                props.width = widthStr
                hasProperties = true
            }
        }

        // align
        style.al?.let { align ->
            props.align = when (align) {
                // Any alignment other than left, center or right is written as "margins".
                ZWTableAlign.left -> "left"
                ZWTableAlign.center -> "center"
                ZWTableAlign.right -> "right"
                else -> "margins"
            }
            hasProperties = true
        }

        // margin left
        style.ml?.let { ml ->
            inchesStringToOdtCm(ml)?.let { cm ->
                props.marginLeft = cm
                hasProperties = true
            }
        }

        // background color
        style.z_tbl_bgc?.let { bgc ->
            zwColorToOdt(bgc)?.let { color ->
                props.backgroundColor = color
                hasProperties = true
            }
        }

        // table-level border, taken from the top edge
        style.borders?.let { borders ->
            borders.borderTop?.let { b -> zwBorderToOdt(b)?.let { props.border = it; hasProperties = true } }
                ?: run {
                    if (borders.borderBottom != null || borders.borderLeft != null || borders.borderRight != null) {
                        // borderTop not set but others are — skip
                    }
                }
        }

        // direction → writing-mode
        style.dir?.let { dir ->
            props.writingMode = when (dir) {
                "rtl" -> "rl-tb"
                "ltr" -> "lr-tb"
                else -> null
            }
            // Only "rtl" and "ltr" map to a writing mode. Any other value leaves writingMode null
            // and does not count as a property.
            if (props.writingMode != null) hasProperties = true
        }

        // Always set defaults for table-level properties
        // align defaults to "left" when not explicitly set
        if (props.align == null) {
            // When no alignment is set, the table is written left-aligned.
            props.align = "left"
            hasProperties = true
        }
        // margin-left defaults to "0cm" when align is "left"
        if (props.align == "left" && props.marginLeft == null) {
            // A left-aligned table with no margin gets "0cm", including tables that were given
            // left alignment by the default above.
            props.marginLeft = "0cm"
            hasProperties = true
        }

        return if (hasProperties) props else OdtTableProperties(align = "left", marginLeft = "0cm")
    }

    /**
     * Explicit column definitions in the table style win over cell widths. A definition whose
     * width is missing or cannot be parsed is dropped, not written as an empty column.
     */
    private fun buildColumns(table: ZWTable): List<OdtTableColumn> {
        // Check tcols first (explicit column definitions with percentage/absolute widths)
        val tcols = table.style?.cols
        if (!tcols.isNullOrEmpty()) {
            return tcols.mapNotNull { col ->
                val wt = col.wt ?: return@mapNotNull null
                val colProps = if (wt.endsWith("%")) {
                    // Percentage: parse number, write rel-column-width
                    val percentValue = wt.removeSuffix("%").toDoubleOrNull() ?: return@mapNotNull null
                    // rel-column-width uses star format: value*65535/100
                    val starValue = (percentValue * 65535 / 100).toInt()
                    // 50% gives 50 * 65535 / 100 = 32767.5, truncated by toInt to 32767, and is
                    // written as "32767*".
                    OdtTableColumnProperties(
                        relColumnWidth = "$starValue*"
                    )
                } else {
                    // Absolute: convert to cm
                    val widthCm = parseWidthToCm(wt) ?: return@mapNotNull null
                    // Non-percent widths go through parseWidthToCm, so a bare number is read as
                    // inches.
                    OdtTableColumnProperties(columnWidth = widthCm)
                }
                // Each column gets its own registered style. The collector decides the returned
                // name for identical properties.
                val colStyleName = export.styleCollector.registerTableColumnStyle(colProps)
                OdtTableColumn(styleName = colStyleName)
            }
        }

        // Fallback: infer from first row cell widths (pixels)
        val firstRow = table.children.firstOrNull() ?: return emptyList()
        // Without column definitions, each first-row cell width is read as pixels with an optional
        // "px" suffix, and cells without a readable width are dropped. A first row with no
        // children gives an empty list.
        return firstRow.children?.mapNotNull { cell ->
            val widthStr = cell.style?.wid ?: return@mapNotNull null
            val widthPx = widthStr.removeSuffix("px").toDoubleOrNull() ?: return@mapNotNull null
            val widthCm = pixelsToOdtCm(widthPx)
            val colProps = OdtTableColumnProperties(columnWidth = widthCm)
            val colStyleName = export.styleCollector.registerTableColumnStyle(colProps)
            OdtTableColumn(styleName = colStyleName)
        } ?: emptyList()
    }

    /**
     * The default parameter values only matter when the method is called without table context.
     * convert always passes all of them.
     */
    private fun convertRow(
        zwRow: ZWRow,
        themeObj: ZWTableThemeObj? = null,
        rowIndex: Int = 0,
        totalRows: Int = 0,
        totalCols: Int = 0
    ): OdtTableRow {
        val rowStyle = zwRow.style
        // If row height not set, fall back to first cell's height
        val rowHt = rowStyle?.ht ?: zwRow.children?.firstOrNull()?.style?.ht
        // The row height, or the first cell's height when the row has none, is converted from
        // inches once and used only by the rule that matches htRule.
        val heightCm = inchesStringToOdtCm(rowHt)
        // "exact" writes a fixed height and "atLeast" writes a minimum height. "auto" requests
        // optimal height and ignores heightCm. Any other rule writes no height. cantsplit true
        // keeps the row on one page.
        val rowProps = OdtTableRowProperties(
            rowHeight = if (rowStyle?.htRule == "exact") heightCm else null,
            minRowHeight = if (rowStyle?.htRule == "atLeast") heightCm else null,
            useOptimalRowHeight = if (rowStyle?.htRule == "auto") "true" else null,
            keepTogether = if (rowStyle?.cantsplit == true) "always" else null
        )
        val styleName = export.styleCollector.registerTableRowStyle(rowProps)

        val cells = zwRow.children?.mapIndexed { colIndex, cell ->
            val cellStyle = cell.style
            // Cells marked hmp or vmp lie inside another cell's span. ODF expects a covered cell
            // in each position a span hides, so these become covered cells and the column
            // positions of later cells stay aligned.
            if (cellStyle?.merge == ZWTableMerge.hmp || cellStyle?.merge == ZWTableMerge.vmp) {
                OdtCoveredTableCell()
            } else {
                // colIndex is the cell's position in this row, covered cells included, which
                // matches the column used for theme lookup.
                convertCell(cell, themeObj, rowIndex, colIndex, totalRows, totalCols)
            }
        } ?: emptyList()

        return OdtTableRow(styleName = styleName, cells = cells.toMutableList())
    }

    private fun convertCell(
        zwCell: ZWCell,
        themeObj: ZWTableThemeObj? = null,
        rowIndex: Int = 0,
        colIndex: Int = 0,
        totalRows: Int = 0,
        totalCols: Int = 0
    ): OdtTableCell {
        // Explicit cell style values override what resolveThemeCellStyle returns for the cell's
        // position.
        val cellStyle = zwCell.style

        // Resolve theme styles
        val themeCellStyle = resolveThemeCellStyle(themeObj, rowIndex, colIndex, totalRows, totalCols)

        // Background color: explicit cell bgc > theme bgc
        val effectiveBgc = if (cellStyle?.z_td_bgc != null && cellStyle.z_td_bgc!!.isNotEmpty()) cellStyle.z_td_bgc
            else cellStyle?.bgc ?: themeCellStyle.bgc

        // Borders: explicit cell borders > theme borders
        val effectiveBorders = cellStyle?.borders ?: themeCellStyle.borders

        // Uses the name of the vertical-align value as the ODF value, with "top" when none is set.
        val verticalAlign = cellStyle?.va?.name ?: "top"

        // Padding — zero values are dropped
        val pt = cellStyle?.pt?.let { if (isZeroValue(it)) null else it }
        // Zero paddings such as "0px" or "0.0in" become null, so no padding attribute is written
        // for them.
        val pb = cellStyle?.pb?.let { if (isZeroValue(it)) null else it }
        val pl = cellStyle?.pl?.let { if (isZeroValue(it)) null else it }
        val pr = cellStyle?.pr?.let { if (isZeroValue(it)) null else it }

        val cellProps = zwCellToOdtProperties(
            backgroundColor = effectiveBgc,
            verticalAlign = verticalAlign,
            borders = effectiveBorders,
            paddingTop = pt,
            paddingBottom = pb,
            paddingLeft = pl,
            paddingRight = pr,
            wrapOption = "wrap",
            theme = theme
        )
        // Cell properties are registered before content is converted, so the collector sees this
        // cell's style ahead of any styles from its paragraphs or nested tables.
        val styleName = export.styleCollector.registerTableCellStyle(cellProps)

        val content = mutableListOf<OdtTableCellChild>()
        zwCell.children.forEach { child ->
            when (child) {
                is ZWParagraph -> {
                    // Only results that are paragraphs or headings are kept. Any other result from
                    // the paragraph converter is dropped.
                    val para = paraConverter.convert(child)
                    when (para) {
                        is OdtParagraph -> content.add(para)
                        is OdtHeading -> content.add(para)
                        else -> {}
                    }
                }
                is ZWTable -> {
                    // Nested tables reuse convert with their own theme, header count and columns.
                    // Only serial-table results are added.
                    val tbl = convert(child)
                    if (tbl is OdtSerialTable) content.add(tbl)
                }
                else -> {}
            }
        }
        // Every cell gets at least one paragraph, so a cell with no usable children is written
        // with an empty paragraph that has a registered default style.
        if (content.isEmpty()) {
            val emptyPara = OdtParagraph(
                styleName = export.styleCollector.registerParagraphStyle()
            )
            content.add(emptyPara)
        }

        // cspan/rspan
        val colSpan = cellStyle?.cspan?.takeIf { it > 1 }
        // Spans of 1 or less are written as null, so no span attribute appears for ordinary cells.
        val rowSpan = cellStyle?.rspan?.takeIf { it > 1 }

        return OdtTableCell(
            styleName = styleName,
            numberColumnsSpanned = colSpan,
            numberRowsSpanned = rowSpan,
            children = content.toMutableList()
        )
    }

    /**
     * Holds the theme's background color and borders for one cell position. Both stay null when
     * the theme gives nothing.
     */
    private data class ResolvedThemeCell(
        val bgc: String? = null,
        val borders: ZWBorders? = null
    )

    /**
     * Resolves theme styles for a cell based on its position within the table.
     * Resolution order: base table borders → tableProperty.cell → bands → firstColumn/lastColumn → lastRow → firstRow
     */
    private fun resolveThemeCellStyle(
        themeObj: ZWTableThemeObj?,
        rowIndex: Int,
        colIndex: Int,
        totalRows: Int,
        totalCols: Int
    ): ResolvedThemeCell {
        /**
         * Without a theme object the result is empty, and the cell uses only its own style.
         */
        if (themeObj == null) return ResolvedThemeCell()

        var border: ZWBorders? = null
        var bgc: String? = null

        /**
         * Within this method, later steps override earlier ones: table borders, the tableProperty
         * cell, vertical bands, horizontal bands, then first or last column, last row and first
         * row.
         */
        val isFirstRow = rowIndex == 0
        /**
         * For theme styles, a one-row table never counts its row as last, and a one-column table
         * never counts its column as last. That single row or column is treated only as first.
         */
        val isLastRow = rowIndex == totalRows - 1 && totalRows > 1
        val isFirstCol = colIndex == 0
        val isLastCol = colIndex == totalCols - 1 && totalCols > 1

        // Base borders from tableProperty — decompose onto outer edges
        val baseBorders = decomposeTableBorders(themeObj.tableProperty?.borders, isFirstRow, rowIndex == totalRows - 1, isFirstCol, colIndex == totalCols - 1)
        /**
         * decomposeTableBorders gets the unguarded last-row and last-column tests, so outer table
         * borders still reach a one-row or one-column table.
         */
        if (baseBorders != null) border = baseBorders

        // tableProperty.cell as theme default
        themeObj.tableProperty?.cell?.let { themeCell ->
            bgc = themeCell.bgc
            themeCell.borders?.let { themeCellBorder ->
                border = mergeBorders(border, themeCellBorder)
            }
        }

        /**
         * The presence of these styles, not only the cell's position, decides whether banding is
         * skipped and where band counting starts.
         */
        val hasFirstColumn = themeObj.firstColumn != null
        val hasLastColumn = themeObj.lastColumn != null
        val hasFirstRow = themeObj.firstRow != null
        val hasLastRow = themeObj.lastRow != null

        // Merge cell styles from a given theme table style (border + bgc)
        fun applyCellStyle(themeStyle: ZWThemeTableStyle?) {
            // Applies the background color and the borders separately, so a band style with only a
            // color keeps the borders found so far.
            val cellStyle = themeStyle?.cell ?: return
            cellStyle.bgc?.let { bgc = it }
            cellStyle.borders?.let { border = mergeBorders(border, it) }
        }

        // band1/band2 - alternating vertical (skip if firstColumn/lastColumn override with style)
        if (!(isFirstCol && hasFirstColumn) && !(isLastCol && hasLastColumn)) {
            // When a firstColumn style exists, vertical banding starts counting at the column
            // after it. Without firstColumn, column 0 gets band1Vert, column 1 gets band2Vert.
            val dataColIndex = if (hasFirstColumn) colIndex - 1 else colIndex
            // With a firstColumn style, column 1 gives dataColIndex 0 and takes band1Vert, and
            // column 2 takes band2Vert. Without one, column 0 takes band1Vert.
            val vertBand = if (dataColIndex % 2 == 0) themeObj.band1Vert else themeObj.band2Vert
            applyCellStyle(vertBand)
        }

        // band1/band2 - alternating horizontal (skip if firstRow/lastRow override with style)
        if (!(isFirstRow && hasFirstRow) && !(isLastRow && hasLastRow)) {
            // Same counting for rows: with a firstRow style, row 1 is the first band1Horz row.
            val dataRowIndex = if (hasFirstRow) rowIndex - 1 else rowIndex
            val horzBand = if (dataRowIndex % 2 == 0) themeObj.band1Horz else themeObj.band2Horz
            applyCellStyle(horzBand)
        }

        // firstColumn/lastColumn/firstRow/lastRow — can override both background color and borders
        if (isFirstCol) applyCellStyle(themeObj.firstColumn)
        if (isLastCol) applyCellStyle(themeObj.lastColumn)
        if (isLastRow) applyCellStyle(themeObj.lastRow)
        /**
         * firstRow is applied last, so a top-left cell whose firstColumn and firstRow styles both
         * set a background gets the firstRow color.
         */
        if (isFirstRow) applyCellStyle(themeObj.firstRow)

        return ResolvedThemeCell(bgc = bgc, borders = border)
    }

    /**
     * Decomposes table-level borders onto outer cell edges.
     * insideH/insideV apply to the inner edges.
     */
    private fun decomposeTableBorders(
        tableBorders: ZWBorders?,
        isFirstRow: Boolean,
        isLastRow: Boolean,
        isFirstCol: Boolean,
        isLastCol: Boolean
    ): ZWBorders? {
        // A theme with no table borders adds no border layer.
        if (tableBorders == null) return null

        val decomposed = ZWBorders()
        var hasAny = false

        if (isFirstRow) {
            // Outer edges take the matching table border only for cells on that edge. A middle
            // cell gets none of them.
            tableBorders.borderTop?.let { decomposed.top = it; hasAny = true }
        }
        if (isLastRow) {
            tableBorders.borderBottom?.let { decomposed.bottom = it; hasAny = true }
        }
        if (isFirstCol) {
            tableBorders.borderLeft?.let { decomposed.left = it; hasAny = true }
        }
        if (isLastCol) {
            // With insideH set, a middle row in a three-row table gets insideH on both top and
            // bottom, while row 0 keeps borderTop above and insideH below.
            tableBorders.borderRight?.let { decomposed.right = it; hasAny = true }
        }

        // insideH applies to all horizontal inner edges
        tableBorders.insideH?.let { insideH ->
            if (!isFirstRow) { decomposed.top = insideH; hasAny = true }
            // In a one-row table the row is also last, so the bottom edge keeps borderBottom
            // rather than insideH.
            if (!isLastRow) { decomposed.bottom = insideH; hasAny = true }
        }
        // insideV applies to all vertical inner edges
        tableBorders.insideV?.let { insideV ->
            if (!isFirstCol) { decomposed.left = insideV; hasAny = true }
            // In a one-column table the single column is both first and last, so insideV is never
            // used there.
            if (!isLastCol) { decomposed.right = insideV; hasAny = true }
        }

        // Returns null when no edge was set, so mergeBorders treats it as no base.
        return if (hasAny) decomposed else null
    }

    /**
     * Merges override borders on top of base borders. Override wins for each edge.
     */
    private fun mergeBorders(base: ZWBorders?, override: ZWBorders?): ZWBorders? {
        // When either side is null, the other is returned as it is. Only when both exist is a new
        // border object built.
        if (override == null) return base
        if (base == null) return override

        // Each edge takes the override's value when it has one and the base's value otherwise. For
        // example, an override with only a bottom edge keeps the base's top, left and right.
        val merged = ZWBorders()
        (override.borderTop ?: base.borderTop)?.let { merged.top = it }
        (override.borderBottom ?: base.borderBottom)?.let { merged.bottom = it }
        (override.borderLeft ?: base.borderLeft)?.let { merged.left = it }
        (override.borderRight ?: base.borderRight)?.let { merged.right = it }

        return merged
    }

    private fun isZeroValue(value: String): Boolean {
        // Removes every character except digits and dots before parsing. "0px" gives "0", so the
        // value counts as zero. "-0" also becomes "0" and counts as zero. A value that leaves no
        // digits does not parse, so it counts as non-zero.
        val numeric = value.replace(Regex("[^0-9.]"), "")
        return numeric.toDoubleOrNull() == 0.0
    }

    /**
     * Dispatches on the unit suffix. mm is divided by 10 and cm is kept as it is, and both are
     * formatted here. Inches, and numbers without a unit, go to inchesToOdtCm. Unreadable numbers
     * return null.
     */
    private fun parseWidthToCm(value: String): String? {
        val trimmed = value.trim()
        return when {
            trimmed.endsWith("%") -> {
                // Percentage width → compute absolute cm from page dimensions
                val percent = trimmed.removeSuffix("%").toDoubleOrNull() ?: return null
                val body = export.zwDocument.body
                // Uses the document body's page width and margins, which are read as inches.
                // Missing or unparsable values fall back to 8.5, 1.0 and 1.0.
                val pageWidthIn = body?.style?.pw?.toDoubleOrNull() ?: 8.5
                val marginLeftIn = body?.style?.ml?.toDoubleOrNull() ?: 1.0
                val marginRightIn = body?.style?.mr?.toDoubleOrNull() ?: 1.0
                val contentWidthIn = pageWidthIn - marginLeftIn - marginRightIn
                // 50% on the default page is (8.5 - 1 - 1) * 50 / 100 = 3.25 inches before
                // conversion to cm.
                val tableWidthIn = contentWidthIn * percent / 100.0
                inchesToOdtCm(tableWidthIn)
            }
            trimmed.endsWith("mm") -> {
                val mm = trimmed.removeSuffix("mm").toDoubleOrNull() ?: return null
                // "25mm" becomes 2.5 and is written as "2.5cm".
                formatOdtCm(mm / 10.0)
            }
            trimmed.endsWith("cm") -> {
                val cm = trimmed.removeSuffix("cm").toDoubleOrNull() ?: return null
                formatOdtCm(cm)
            }
            trimmed.endsWith("in") -> {
                val inches = trimmed.removeSuffix("in").toDoubleOrNull() ?: return null
                inchesToOdtCm(inches)
            }
            else -> {
                val inches = trimmed.toDoubleOrNull() ?: return null
                inchesToOdtCm(inches)
            }
        }
    }

    private fun formatOdtCm(cm: Double): String {
        // Rounds to three decimals before building the text, so long fractions do not reach the
        // output.
        val rounded = OdtConvertUtil.roundToThreeDecimals(cm).toString()
        val trimmed = if (rounded.contains('.')) {
            // Removes trailing zeros and then a trailing dot: "3.0" becomes "3" and "2.50" becomes
            // "2.5", giving "3cm" and "2.5cm".
            rounded.trimEnd('0').trimEnd('.')
        } else {
            rounded
        }
        return "${trimmed}cm"
    }
}
