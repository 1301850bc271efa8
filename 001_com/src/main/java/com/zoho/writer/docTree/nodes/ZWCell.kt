package com.zoho.writer.docTree.nodes

import com.zoho.writer.FormulaUtils
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.execCommand.CellAlignmentCls
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.TableUtil
import com.zoho.writer.utils.TcViewUtil
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.isEven

/**
 * Represents a table cell in the document tree.
 */
class ZWCell(start: Int, end: Int, style: ZWCellStyle) : ZWRoot() {

    override val type: String = "cell"
    override var start: Int = start
    override var end: Int = end
    override var style: ZWCellStyle = style
    /**
     * Both flags are set only by updateProperties, from the cell's index range.
     */
    var isCellContainsImage: Boolean = false
    var isCellContainsTable: Boolean = false

    /**
     * Gets the string content of the cell: a cell marker followed by the content of its children.
     * @return The string content of the cell.
     */
    override val contentString: String get() {
        val str = StringBuilder()
        // Every cell contributes exactly one marker character before its children, even when it is
        // empty.
        str.append("\u001C")
        this.allChildren.forEach {
            str.append(it.getContentString())
        }
        return str.toString()
    }
    override var parent: ZWParentNode<ZWCell>? = null
        set(value) {
            // The section follows the parent, so detaching the cell with a null parent also clears
            // its section.
            this.section = value?.section
            field = value
        }
    private fun getCellPad():CellPadding{
        return DocUtil.getCellPadding(style)
    }

    /**
     * Lazy: the value is computed once from the style at first access, and later style changes are
     * not reflected.
     */
    val borderProperties: BorderProperties by lazy { getBorderProps() }

    private var cellPad = CellPadding(0f,0f,0f,0f)

    lateinit var matrixPosition: MatrixPosition

    class MatrixPosition(val row:Int,val col:Int)


    /**
     * The position is computed on first call and cached. Moving the cell does not refresh it; only
     * updateProperties does.
     */
    fun getCellMatrixPosition(): MatrixPosition {
        if(!this::matrixPosition.isInitialized){
            matrixPosition = getMatrixPositionInternal()
        }
        return matrixPosition
    }


    override fun isWidthInPercentage(): Boolean {
        val table = getTable()
        return table?.isTableColsWidthInPercentage() ?: false
    }

    override fun getBoundingWidth(): Float {
        // This uses the width of the table column at this cell's row index, converted to px.
        // 2.167f is used when the table, the column or the width is missing.
        return this.getTable()?.cols?.get(this.indexAtParent)?.wt?.let { ConvertUtil.anyToPxAsFloat(it) } ?: 2.167f
    }

    /**
     * Return the root cell based on merge style
     * @returns {ZWCell} The root merge cell for the current cell.
     */
    fun getRootMergeCell(): ZWCell? {
        var row = this.parent as ZWRow?
        val cellIdx = this.getChildIndex()
        var cell: ZWCell? = null
        var rootMergeCell: ZWCell? = null
        when {
            // A vertical part walks up rows at the same column index. The first fc found is the
            // root, and any merge type other than vmp ends the search with null.
            this.getMergeType() == "vmp" -> {
                row = row?.prev as ZWRow?
                while (row != null) {
                    row.allChildren
                    cell = row.children[cellIdx]
                    if (cell.getMergeType() == "fc") {
                        rootMergeCell = cell
                        break
                    } else if (cell.getMergeType() != "vmp") {
                        break
                    }
                    row = row.prev as ZWRow?
                }
            }
            this.getMergeType() == "hmp" -> {
                var cell: ZWCell? = this
                while (cell != null) {
                    if (cell.getMergeType() == "hmp") {
                        cell = cell.prev as ZWCell?
                    } else if (cell.getMergeType() == "vmp") {
                        rootMergeCell = cell.getRootMergeCell()
                        break
                    } else {
                        if (cell.getMergeType() == "fc") {
                            rootMergeCell = cell
                        }
                        break
                    }
                }
            }
            this.getMergeType() == "fc" -> {
                rootMergeCell = this
            }
        }
        return rootMergeCell
    }

    /**
     * Gets the merge type of the cell. If none is set, returns the name of ZWTableMerge.none.
     * @return The merge type of the cell.
     */
    fun getMergeType(): String {
        // This is never null: an unset merge is reported as the name of none, so string
        // comparisons against "fc", "vmp" and "hmp" work.
        return (this.style.merge ?: ZWTableMerge.none).name
    }

    /**
     * Gets the row span of the cell.
     * @returns {number|null} RowSpan of the cell.
     */
    fun getRowSpan():Int? = this.style.rspan

    /**
     * Gets the col span of the cell.
     * @returns {number|null} ColSpan of the cell.
     */
    fun getColSpan():Int? = this.style.cspan

    /**
     * Gets the ZWTable root node
     * @returns {ZWTable} Table root node.
     */
    fun getTable(): ZWTable? {
        // The table is the grandparent; this is null when the cell or its row is detached.
        return this.parent?.parent as ZWTable?
    }

    /**
     * Gets the background color of the cell. It will not consider the theme
     * format.
     * @returns Background color of the cell.
     */
    fun getBackgroundColor(): String? {
        return this.style.z_td_bgc
    }

    /**
     * Gets the background image of the cell.
     * @returns {string} The background image of the current cell
     */
    fun getBackgroundImage(): String?{
        return this.style.bgimg;
    }

    /**
     * Gets the cell padding of the cell.
     * @returns The cell padding of the cell.
     */
    fun getCellPadding():CellPadding{
        return this.getCellPad()
    }

    /**
     * Gets the vertical alignment of the cell.
     * @returns The vertical align of the cell.
     */
    fun getVerticalAlign(): String? {
        return this.style.va?.name;
    }

    /**
     * Gets the index of the cell in the row.
     * @returns the index of the cell in the row.
     */
    fun getChildIndex(): Int {
        return this.indexAtParent
    }

    /**
     * Gets the border of the cell.
     * @returns The border properties of the cell.
     */
    fun getBorderProps(): BorderProperties {
        val style = this.style
        val borders = style.borders

        // When borders exist, each side defaults to a width of 1px and a padding of 0. A side's
        // space value becomes its padding.
        if (borders != null) {
            var topBorder = 1f
            var bottomBorder = 1f
            var leftBorder = 1f
            var rightBorder = 1f
            var topPadding = 0f
            var bottomPadding = 0f
            var rightPadding = 0f
            var leftPadding = 0f

            borders.borderTop?.let {
                topBorder = it.width?.let { width -> ConvertUtil.anyToPx(width).toFloat() } ?: topBorder
                topPadding = it.space?.let { space -> ConvertUtil.anyToPx(space).toFloat() } ?: topPadding
            }

            borders.borderBottom?.let {
                bottomBorder = it.width?.let { width -> ConvertUtil.anyToPx(width).toFloat() } ?: bottomBorder
                bottomPadding = it.space?.let { space -> ConvertUtil.anyToPx(space).toFloat() } ?: bottomPadding
            }

            borders.borderLeft?.let {
                leftBorder = it.width?.let { width -> ConvertUtil.anyToPx(width).toFloat() } ?: leftBorder
                leftPadding = it.space?.let { space -> ConvertUtil.anyToPx(space).toFloat() } ?: leftPadding
            }

            borders.borderRight?.let {
                rightBorder = it.width?.let { width -> ConvertUtil.anyToPx(width).toFloat() } ?: rightBorder
                rightPadding = it.space?.let { space -> ConvertUtil.anyToPx(space).toFloat() } ?: rightPadding
            }

            // Paddings are passed in top, bottom, right, left order, unlike the widths, which are
            // top, bottom, left, right.
            return BorderProperties(
                topBorder, bottomBorder, leftBorder, rightBorder,
                topPadding, bottomPadding, rightPadding, leftPadding
            )
        }

        return BorderProperties(1f, 1f, 1f, 1f)
    }

    /**
     * Sets the text alignment of the cell paragraphs.
     * @param {ZWAlignmentType} zwAlignmentType - The alignment type to set.
     */
    fun setTextAlign(zwAlignmentType: ZWAlignmentType) {
        // Only children whose style is a ZWParaStyle are changed.
        this.children.forEach { para ->
            val paraStyle = para.style
            if (paraStyle is ZWParaStyle) {
                paraStyle.paragraphAlignment = zwAlignmentType
            }
        }
    }

    /**
     * Sets the alignment of the cell to top left.
     */
    fun setAlignTopLeft() {
        this.setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.top
    }

    /**
     * Sets the alignment of the cell to top center.
     */
    fun setAlignTopCenter() {
        this.setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.top
    }

    /**
     * Sets the alignment of the cell to top right.
     */
    fun setAlignTopRight() {
        this.setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.top
    }

    /**
     * Sets the alignment of the cell to center left.
     */
    fun setAlignCenterLeft() {
        this.setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.middle
    }

    /**
     * Sets the alignment of the cell to center.
     */
    fun setAlignCenter() {
        this.setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.middle
    }

    /**
     * Sets the alignment of the cell to center right.
     */
    fun setAlignCenterRight() {
        this.setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.middle
    }

    /**
     * Sets the alignment of the cell to bottom left.
     */
    fun setAlignBottomLeft() {
        this.setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    /**
     * Sets the alignment of the cell to bottom center.
     */
    fun setAlignBottomCenter() {
        this.setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    /**
     * Sets the alignment of the cell to bottom right.
     */
    fun setAlignBottomRight() {
        this.setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    /**
     * Gets the column index of the current cell with respect to it's row.
     * @returns {number} the index of the current cell in it's row.
     */
    fun getColumn(): Int {
        // -1 means the cell is not in a row; this throws rather than returning a negative column.
        val index = this.indexAtParent
        if (index == -1) {
            throw IllegalStateException("current cell column cannot be null at getCellColumn function")
        } else {
            return index
        }
    }

    /**
     * Gets the cell borders
     * @returns Cell border style.
     */
    fun getBorderStyle(): ZWBorders? {
        return this.style.borders;
    }

    /**
     * Gets the current cell matrix position with respect to it's parent
     * table
     * @returns The cell matrix position of the current cell.
     */
    fun getMatrixPositionInternal(): MatrixPosition {
        // A detached cell or row maps to 0, so the position is never negative.
        val rowIndex = this.parent?.indexAtParent ?: 0
        val colIdx = this.indexAtParent
        val colIndex = if (colIdx == -1) 0 else colIdx
        return MatrixPosition(rowIndex, colIndex)
    }

    /**
     * Gets the cell name of the current cell.
     * @returns the matrix cell name of the current cell. Ex: A1, C12
     */
    fun getCellMatrixName(): String {
        val cellMatrix = this.getCellMatrixPosition()
        // Rows are shown 1-based: row index 11 gives the suffix "12".
        return FormulaUtils.getColumnLetter(cellMatrix.col) + (cellMatrix.row + 1)
    }


    fun addToCell(){
        if(TableUtil.isRangeContainsImage(1,1)){
        }
    }


    /**
     * Gets the actual merged cells. If the cell is not the first cell, then
     * it will not return any cells. <br/>
     * Ex: Consider the following cells:
     * Row0: [ 1_1,1_2,1_3,1_4 ]
     * Row1: [ 2_1,2_2,2_3,2_4 ]
     * Merge type of row 0, column 2 => FC
     * Merge type of row 0 column 3 => HMP
     * Rowspan and Colspan of row 0, column2 => 2,2
     * Calling row 0, column 2 will return row 0, column 2, row 0, column 3 and respective row 1 cells
     * @returns merged cells of the current cell
     */
    fun getMergeCells():ZWArrayList<ZWCell>{
        // Only an fc cell returns anything, and it must have both spans set or this throws.
        // Merged-away cells stay in their rows as hmp or vmp cells, so matrix indices map directly
        // onto table children. For example, an fc at (0,2) with spans 2,2 returns (0,2), (0,3),
        // (1,2) and (1,3), in row-major order including itself.
        val mergeCells = ZWArrayList<ZWCell>()
        if(this.getMergeType()!= ZWTableMerge.fc.name){
            return mergeCells
        }
        else{
            val row = this.parent as ZWRow
            val table = row.parent as ZWTable
            val cellMatrix = this.getCellMatrixPosition()
            val rowStart = cellMatrix.row
            val colStart = cellMatrix.col
            val rowEnd = rowStart + (this.getRowSpan()?.minus(1) ?: throw IllegalStateException("row span is null and cannot be null"))
            val colEnd = colStart + (this.getColSpan()?.minus(1) ?: throw IllegalStateException("row span is null and cannot be null"))
            for(rowIdx in rowStart..rowEnd){
                val r = table.children[rowIdx]
                for(colIdx in colStart..colEnd){
                    val cell = r.children[colIdx]
                    mergeCells.add(cell)
                }
            }
            return mergeCells
        }
    }

    /**
     * Get the specific border of the cell.
     * @param {string} side - Border which needed.
     * @returns {ZWBorderValue} BorderValue of the current cell.
     */
    fun getSpecificBorders(side: String): ZWBorderValue {
        // Each inner grid line is owned by the cell to its left or above. Right and bottom edges
        // take insideV and insideH, while inner top and left edges are transparent so the line is
        // not drawn twice. For example, in a 3x3 table, cell (1,1) gets a transparent top border
        // and insideV on its right. Outer edges take the table's own border, and an unknown side
        // name gives transparent.
        val table = this.getTable() ?: return ZWBorderValue()

        val noOfCol = table.cols.size
        val noOfRow = table.children.size

        val cellMatrix = this.getCellMatrixPosition()
        val rowIndex = cellMatrix.row
        val colIndex = cellMatrix.col
        val tableTheme = table.theme.themeObj
        val tbrBorder = tableTheme.tableProperty.borders
        val defaultBorders = ZWBorderValue.transparentBorder
        var borderValue = when (side) {
            "borderTop" -> tbrBorder?.borderTop ?: defaultBorders
            "borderRight" -> tbrBorder?.borderRight ?: defaultBorders
            "borderBottom" -> tbrBorder?.borderBottom ?: defaultBorders
            "borderLeft" -> tbrBorder?.borderLeft ?: defaultBorders
            else -> defaultBorders
        }

        borderValue = when (side) {
            "borderTop" -> if (rowIndex == 0) borderValue else defaultBorders
            "borderRight" -> if (colIndex == noOfCol - 1) borderValue else (tbrBorder?.insideV ?: defaultBorders)
            "borderBottom" -> if (rowIndex == noOfRow - 1) borderValue else (tbrBorder?.insideH ?: defaultBorders)
            "borderLeft" -> if (colIndex == 0) borderValue else defaultBorders
            else -> defaultBorders
        }

        return borderValue
    }


    /**
     * Updates theme styles for the current cell based on the provided table theme.
     * @param {ZWTableThemeObj} tableTheme - The table theme object containing styles to be applied.
     */
    fun updateThemeStyles(tableTheme: ZWTableThemeObj): StyleFormat {
        // Layers are applied in a fixed order, and each mergeStyle call lets the newer layer win
        // side by side. The order is: base table cell background, vertical band, horizontal band,
        // first or last column, first or last row, cell borders, then the cell's own borders and
        // background. Reordering these calls changes which formatting wins.
        val table = this.getTable() ?: return StyleFormat()
        val noOfCol = table.cols.size
        val noOfRow = table.children.length
        val theader = table.theader
        val cellMatrix = this.getCellMatrixPosition()
        var rowIndex = cellMatrix.row
        val colIndex = cellMatrix.col
        var tbrBorders = ZWArrayList<String>()
        var style  = StyleFormat()
        val tbrBorder = tableTheme.tableProperty.borders
        val defaultBorders = ZWBorderValue.transparentBorder
        val theme = this.getDocument()?.style?.theme
        var lastUsedStyle = ""
        // With a multi-row header, every row from 1 up to theader - 1 is treated as row 0, so all
        // header rows get first-row styling. For example, with theader = 3, rows 1 and 2 are
        // styled as row 0, and row 3 is styled normally.
        if (rowIndex != 0 && theader - 1 >= 1 && theader - 1 >= rowIndex) {
            rowIndex = 0
        }
        // insideH and insideV are registered under borderBottom and borderRight, because
        // getSpecificBorders serves inner lines through those sides. The contains checks keep each
        // side name from being added twice.
        if (tbrBorder != null) {
            if (tbrBorder.insideH != null) {
                lastUsedStyle = "borderBottom"
                tbrBorders.add(lastUsedStyle)
            }
            if (tbrBorder.insideV != null) {
                lastUsedStyle = "borderRight"
                tbrBorders.add(lastUsedStyle)
            }
            if (tbrBorder.borderTop != null) {
                lastUsedStyle = "borderTop"
                tbrBorders.add(lastUsedStyle)
            }
            if (tbrBorder.borderBottom != null && !tbrBorders.contains("borderBottom")) {
                lastUsedStyle = "borderBottom"
                tbrBorders.add(lastUsedStyle)
            }
            if (tbrBorder.borderRight != null && !tbrBorders.contains("borderRight")) {
                lastUsedStyle = "borderRight"
                tbrBorders.add(lastUsedStyle)
            }
            if (tbrBorder.borderLeft != null) {
                lastUsedStyle = "borderLeft"
                tbrBorders.add(lastUsedStyle)
            }
        }

        //At the base background color is updated
        if (tableTheme.tableProperty.cell?.bgc != null) {
            style.bgc = tableTheme.tableProperty.cell?.bgc?.let { Utils.getColorValFromRefString(it, theme) }
        }

        //column wise
        val columnIndex = colIndex - if ((tableTheme.firstColumn) != null) 1 else 0

        if (isEven(columnIndex)) {
            tableTheme.band1Vert?.cell?.let { cellStyle ->
                style = mergeStyle(style, cellStyle)
            }
        } else {
            tableTheme.band2Vert?.cell?.let { cellStyle ->
                style = mergeStyle(style, cellStyle)
            }
        }

        //row wise
        val rowIdx = rowIndex - if ((tableTheme.firstRow) != null) 1 else 0
        // After a header with an even number of rows (2 or more), the band parity is swapped for
        // body rows. For example, with theader = 2 and firstRow set, row 2 gives rowIdx 1, which
        // is odd and so takes band1Horz. The first body row therefore still starts on band 1.
        if (2 <= theader && theader <= rowIndex && isEven(theader)) {
            if (isEven(rowIdx)) {
                tableTheme.band2Horz?.cell?.let { cellStyle ->
                    style = mergeStyle(style, cellStyle)
                }
            } else {
                tableTheme.band1Horz?.cell?.let { cellStyle ->
                    style = mergeStyle(style, cellStyle)
                }
            }
        } else {
            if (isEven(rowIdx)) {
                tableTheme.band1Horz?.cell?.let { cellStyle ->
                    style = mergeStyle(style, cellStyle)
                }
            } else {
                tableTheme.band2Horz?.cell?.let { cellStyle ->
                    style = mergeStyle(style, cellStyle)
                }
            }
        }
        // This is else-if, so in a one-column table only the first-column style is applied and the
        // last-column style is skipped. Rows behave the same way below.
        if (colIndex == 0) {
            tableTheme.firstColumn?.cell?.let { cellStyle ->
                style = mergeStyle(style, cellStyle)
            }
        } else if (colIndex == noOfCol - 1) {
            tableTheme.lastColumn?.cell?.let { cellStyle ->
                style =  mergeStyle(style, cellStyle)
            }
        }
        if (rowIndex == 0) {
            tableTheme.firstRow?.cell?.let { cellStyle ->
                style =  mergeStyle(style, cellStyle)
            }
        } else if (rowIndex == noOfRow - 1) {
            tableTheme.lastRow?.cell?.let { cellStyle ->
                style =  mergeStyle(style, cellStyle)
            }
        }

        if (style.borders != null) {
            if (tableTheme.tableProperty.cell?.borders != null) {
                if (tableTheme.tableProperty.cell?.borders?.borderBottom != null) {
                    style.borders?.borderBottom = tableTheme.tableProperty.cell?.borders?.borderBottom
                }
                if (tableTheme.tableProperty.cell?.borders?.borderTop != null) {
                    style.borders?.borderTop = tableTheme.tableProperty.cell?.borders?.borderTop
                }
                if (tableTheme.tableProperty.cell?.borders?.borderLeft != null) {
                    style.borders?.borderLeft = tableTheme.tableProperty.cell?.borders?.borderLeft
                }
                if (tableTheme.tableProperty.cell?.borders?.borderRight != null) {
                    style.borders?.borderRight = tableTheme.tableProperty.cell?.borders?.borderRight
                }
            }
            else{
                for (it in tbrBorders) {
                    val value = getSpecificBorders(it)
                    when (it) {
                        "borderTop" -> if(style.borders?.borderTop == null ) style.borders?.borderTop = value
                        "borderRight" -> if(style.borders?.borderRight == null ) style.borders?.borderRight = value
                        "borderBottom" -> if(style.borders?.borderBottom == null ) style.borders?.borderBottom = value
                        "borderLeft" -> if(style.borders?.borderLeft == null ) style.borders?.borderLeft = value

                    }
                }
            }
            if (style.borders?.borderBottom == null) {
                 style.borders?.borderBottom = defaultBorders
            }
            if (style.borders?.borderTop == null) {
                 style.borders?.borderTop = defaultBorders
            }
            if (style.borders?.borderLeft == null) {
                style.borders?.borderLeft = defaultBorders
            }
            if (style.borders?.borderRight == null) {
                style.borders?.borderRight = defaultBorders
            }
        } else {
            if (tableTheme.tableProperty.cell?.borders != null) {
                style.borders = tableTheme.tableProperty.cell?.borders
            } else {
                for (it in tbrBorders) {
                    val value = getSpecificBorders(it)
                    when (it) {
                        "borderTop" -> if(style.borders?.borderTop == null ) style.borders?.borderTop = value
                        "borderRight" -> if(style.borders?.borderRight == null ) style.borders?.borderRight = value
                        "borderBottom" -> if(style.borders?.borderBottom == null ) style.borders?.borderBottom = value
                        "borderLeft" -> if(style.borders?.borderLeft == null ) style.borders?.borderLeft = value
                    }
                }
            }
        }

        // The cell's direct borders or background are merged after all theme layers, so direct
        // formatting overrides the theme. This only happens when the cell has at least one of
        // them.
        if(this.style.borders !=null || this.style.z_td_bgc !=null ){
            style = mergeStyle(style,this.style)
        }

        // Colour references are resolved only after every layer has been merged, so a theme
        // reference coming from any layer is turned into a concrete colour.
        style.borders?.borderLeft?.color = style.borders?.borderLeft?.color?.let { Utils.getColorValFromRefString(it, theme) }
        style.borders?.borderRight?.color = style.borders?.borderRight?.color?.let { Utils.getColorValFromRefString(it, theme) }
        style.borders?.borderTop?.color = style.borders?.borderTop?.color?.let { Utils.getColorValFromRefString(it, theme) }
        style.borders?.borderBottom?.color = style.borders?.borderBottom?.color?.let { Utils.getColorValFromRefString(it, theme) }

        //   If the row is tracked, the background color comes from the row's track change styles
        val row = this.parent as ZWRow
        // A tracked row's change styling replaces the background last, overriding both the theme
        // and the cell's own background.
        if (row.style.tc != null) {
            val userDetails = (this.section?.parent as ZWDocument).docApi?.userDetails
            val trackStyle = TcViewUtil.getTcDomStyles(row.style as ZWStyle, userDetails)
            style.bgc = ((trackStyle) as ZWCellStyle).bgc
        }
        return style
    }

    /**
     * This returns a new StyleFormat and does not modify currentStyle. Each border side comes from
     * newStyle when present, otherwise from currentStyle. For a ZWCellStyle the background is read
     * from z_td_bgc, and for other styles from bgc. A null newStyle keeps the current values.
     */
    private fun mergeStyle(currentStyle: StyleFormat, newStyle: ZWCommonCellStyle?): StyleFormat {
        val style = StyleFormat()
        if (newStyle?.borders != null) {
            style.borders?.borderLeft = newStyle.borders?.borderLeft ?: currentStyle.borders?.borderLeft
            style.borders?.borderRight = newStyle.borders?.borderRight ?: currentStyle.borders?.borderRight
            style.borders?.borderTop = newStyle.borders?.borderTop ?: currentStyle.borders?.borderTop
            style.borders?.borderBottom = newStyle.borders?.borderBottom ?: currentStyle.borders?.borderBottom
        } else {
            style.borders = currentStyle.borders
        }
        style.bgc = (if(newStyle is ZWCellStyle) newStyle.z_td_bgc else newStyle?.bgc) ?: currentStyle.bgc
        return style
    }

    /**
     * This reads the theme-resolved format at this cell's index for merge, spans and padding, and
     * then replaces style with the raw format when one exists. Spans are kept only for fc, where a
     * missing span defaults to 1; every other merge type gets null spans.
     */
    fun updateProperties() {
        val document = section?.parent as ZWDocument?
        if(document != null){
           val docApi = document.docApi
            if(docApi!= null){
                val doc = docApi
                val format = doc.getThemeStyleFormat(this.index) as ZWCellStyle?
                val merge = format?.merge
                // This is the only place where the cached matrix position is recomputed after the
                // first lookup.
                matrixPosition = getMatrixPositionInternal()
                this.style.merge = merge
                this.style.rspan = if  (merge == ZWTableMerge.fc) format?.rspan ?: 1 else null
                this.style.cspan = if  (merge == ZWTableMerge.fc) format?.cspan ?: 1 else  null
                this.isCellContainsImage = TableUtil.isRangeContainsImage(this.index, this.endIndex)
                this.isCellContainsTable = TableUtil.isRangeContainsTable(this.index, this.endIndex)
                if(format!=null){
                    this.cellPad = DocUtil.getCellPadding(format)
                }
                val rawFormat = doc.getRawFormatAt(this.index) as ZWCellStyle?
                if (rawFormat != null) {
                    this.style = rawFormat
                }
            }
        }

    }
    override fun clone(deep: Boolean): ZWCell {
        // The style is cloned so edits to the copy do not affect this cell. A shallow clone keeps
        // start and end and has no children. A deep clone resets end to start + 1 before appending
        // cloned children.
        val newCell = ZWCell(this.start, this.end, this.style.clone() as ZWCellStyle)
        if (deep) {
            newCell.end = newCell.start + 1
            this.children.forEach { child ->
                val newChild = child.clone(deep) as ZWRootChild
                newCell.appendChild(newChild)
            }
        }
        return newCell
    }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWCell>
    }


    /**
     * Marks the cells covered by the given merged cell as merge parts
     * @param {ZWCell} cell Main cell
     * @param {number} rspan rowspan
     * @param {number} cspan column span
     */
    private fun updateMergeStyle(cell: ZWCell, rspan: Int, cspan: Int) {
        // This marks the parts covered by a nested merge. In each following row, the cell at the
        // merge column becomes vmp and the next cspan - 1 cells become hmp. For example, with
        // rspan 2 and cspan 3, the row below gets vmp, hmp, hmp. The cell passed in is left for
        // the caller to re-mark.
        var row: ZWRow? = cell.parent as? ZWRow
        val colIndex = cell.getChildIndex()
        // Update child horizontal cells
        var hCell: ZWCell = cell
        for (i in 0 until cspan - 1) {
            val nextCell = hCell.next as ZWCell
            hCell = nextCell
            nextCell.style.merge = ZWTableMerge.hmp
            nextCell.style.rspan = null
            nextCell.style.cspan = null
        }

        var nextCell: ZWCell? = null
        // Update child vertical cells
        for (k in 0 until rspan - 1) {
            row = row?.next as? ZWRow
            nextCell = row?.allChildren?.getOrNull(colIndex) as? ZWCell
            nextCell?.style?.merge = ZWTableMerge.vmp
            nextCell?.style?.rspan = null
            nextCell?.style?.cspan = null
            for (i in 0 until cspan - 1) {
                nextCell = nextCell?.next as? ZWCell
                nextCell?.style?.merge = ZWTableMerge.hmp
                nextCell?.style?.rspan = null
                nextCell?.style?.cspan = null
            }
        }
    }


    /**
     * Merge cells.
     * @param {number} rowSpan - The number of rows to merge.
     * @param {number} colSpan - The number of columns to merge.
     */
    private fun mergeCells(rowSpan: Int, colSpan: Int) {

        // Validate input parameters
        val table: ZWTable = this.getTable() ?: throw Error("Cannot split cells: No table cell found at the specified position")

        table.allChildren

        // Check if merging is needed
        if (rowSpan == 1 && colSpan == 1) {
            throw IllegalArgumentException("Cannot merge cells: Need at least 2 cells to merge")
        }

        var row: ZWRow? = this.parent as? ZWRow
        val colIndex: Int = this.getChildIndex()
        // Move content from next cells to first cell
        // merge the child cells along the row with the cell
        var hCell: ZWCell = this
        for (i in 0 until colSpan - 1) {

            val nextCell = hCell.next as ZWCell
            hCell = nextCell
            val children = nextCell.allChildren
            if (children.isNotEmpty()) {
                val childs = children.getOrNull(0) as ZWParagraph
                childs.allChildren

                val cellText = childs.getContentString()
                if (cellText != "\n") {
                    children.forEach { child ->
                        nextCell.remove(child as ZWRootChild)
                        // Each moved child leaves one empty ZWParagraph(1, 1) behind in the
                        // covered cell.
                        nextCell.appendChild(ZWParagraph(1, 1))
                        this.appendChild(child)
                    }
                }
            }
        }

        // merge the child cells along the column with the cell
        var nextCell: ZWCell? = null
        for (k in 0 until rowSpan - 1) {
            row = row?.next as? ZWRow
            nextCell = row?.allChildren?.getOrNull(colIndex) as? ZWCell
            val children = nextCell?.allChildren
            if (children != null) {
                if (children.isNotEmpty()) {
                    val childs = children.getOrNull(0) as ZWParagraph
                    childs.allChildren

                    val cellText = childs.getContentString()
                    if (cellText != "\n") {
                        children.forEach { child ->
                            nextCell?.remove(child as ZWRootChild)
                            nextCell?.appendChild(ZWParagraph(1, 1))
                            this.appendChild(child as ZWRootChild)
                        }
                        children.clear()
                    }
                }
            }
            // merge the child cells along the row based on the the each rows corrsponding
            // column
            for (i in 0 until colSpan - 1) {
                nextCell = nextCell?.next as? ZWCell
                val children = nextCell?.allChildren
                if (children != null) {
                    if (children.isNotEmpty()) {
                        val childs = children.getOrNull(0) as ZWParagraph
                        childs.allChildren

                        val cellText = childs.getContentString()
                        if (cellText != "\n") {
                            children.forEach { child ->
                                nextCell?.remove(child as ZWRootChild)
                                nextCell?.appendChild(ZWParagraph(1, 1))
                                this.appendChild(child as ZWRootChild)
                            }
                            children.clear()
                        }
                    }
                }
            }
        }


        // Set merge properties on first cell
        this.style.merge = ZWTableMerge.fc
        this.style.rspan = rowSpan
        this.style.cspan = colSpan

        var cellRowSpan: Int
        var cellColSpan: Int
        var cellMerge: ZWTableMerge?

        // Update horizontal merge style
        // if already rowspan and column span there then it will be updated
        nextCell = this
        for (i in 0 until colSpan - 1) {
            nextCell = nextCell?.next as ZWCell
            cellRowSpan = nextCell.style.rspan ?: 1
            cellColSpan = nextCell.style.cspan ?: 1
            cellMerge = nextCell.style.merge

            // A covered cell that was itself the first cell of an earlier merge spanning more than
            // one row and more than one column has its own parts re-marked before it is turned
            // into a part. A previous merge spanning only one direction is not re-marked.
            if (cellMerge == ZWTableMerge.fc && cellRowSpan > 1 && cellColSpan > 1) {
                updateMergeStyle(nextCell, cellRowSpan, cellColSpan)

            }

            nextCell.style.merge = ZWTableMerge.hmp
            nextCell.style.rspan = null
            nextCell.style.cspan = null
        }
        row = this.parent as ZWRow


        // Update vertical merge style
        // if already rowspan and column span there then those also will be updated
        for (i in 0 until rowSpan - 1) {
            row = row?.next as? ZWRow
            nextCell = row?.allChildren?.getOrNull(colIndex) as? ZWCell
            cellRowSpan = nextCell?.style?.rspan ?: 1
            cellColSpan = nextCell?.style?.cspan ?: 1
            cellMerge = nextCell?.style?.merge
            if (cellMerge == ZWTableMerge.fc && cellRowSpan > 1 && cellColSpan > 1) {
                updateMergeStyle(nextCell!!, cellRowSpan, cellColSpan)

            }


            nextCell?.style?.merge = ZWTableMerge.vmp

            nextCell?.style?.rspan = null
            nextCell?.style?.cspan = null

            for (k in 0 until colSpan - 1) {
                nextCell = nextCell?.next as? ZWCell
                val cullColRowSpan = nextCell?.style?.rspan ?: 1
                val cullColSpans = nextCell?.style?.cspan ?: 1
                val cellMergeStyles = nextCell?.style?.merge
                if (cellMergeStyles == ZWTableMerge.fc && cullColRowSpan > 1 && cullColSpans > 1) {
                    updateMergeStyle(nextCell!!, cullColRowSpan, cullColSpans)

                }
                nextCell?.style?.merge = ZWTableMerge.hmp
                nextCell?.style?.rspan = null
                nextCell?.style?.cspan = null

            }
        }


    }

    /**
     * Splits merged cells back into individual cells.
     * @throws Error if trying to unmerge a non-merged cell
     */
    private fun unmergeCells() {

        // Ensure we are working with the parent row node
        val row: ZWRow = this.parentNode as? ZWRow ?: throw Error("Cannot unmerge cells: No table row found at the specified position")
        var currentRow: ZWRow? = row

        // Verify this cell is actually a merged cell
        if ((this.getMergeType() != "fc")) {
            // Only the fc cell holds the spans, so unmerging must start from it.
            throw IllegalArgumentException("Cannot unmerge cells: Cell is not the first cell of a merge")
        }

        // Get the starting column index of the merged cell
        val columnNumber: Int = this.getChildIndex()
        val rspan = this.getRowSpan() ?: 1
        val cspan = this.getColSpan() ?: 1

        //Iterate through all cells that were part of the merge
        for (rIdx in 0 until rspan) {
            if (currentRow == null) {
                break
            }
            for (cIdx in 0 until cspan) {
                val mergedCell: ZWCell = currentRow.allChildren[columnNumber + cIdx] as ZWCell
                mergedCell.style.merge = ZWTableMerge.none
                mergedCell.style.cspan = null
                mergedCell.style.rspan = null
            }
            currentRow = currentRow.next as? ZWRow

        }

    }

    /**
     * Shared edges are mirrored onto neighbours. This cell's top becomes the bottom of the cell
     * above, its bottom becomes the top of the cell below, its left becomes the right of the
     * previous sibling, and its right becomes the left of the next sibling. A neighbour without a
     * borders object is left unchanged.
     */
    private fun updateCellBorders(borders: ZWBorders) {

        val colIdx = this.getChildIndex()
        val row = this.parentNode as ZWRow
        val styleProp = borders

        // Set the border style for this cell
        this.style.borders = styleProp

        val aboveRow = row.prev as? ZWRow
        val aboveCell = aboveRow?.allChildren?.get(colIdx) as? ZWCell

        if (aboveCell != null) {
            val lastCellStyle = styleProp.borderTop
            if (lastCellStyle != null) {
                aboveCell.style.borders?.bottom = lastCellStyle
            }
        }


        // Get cell in next row to update its top border
        val belowRow = row.next as? ZWRow
        val belowCell = belowRow?.allChildren?.get(colIdx) as?  ZWCell

        if (belowCell != null) {
            val firstCellStyle = styleProp.borderBottom
            if (firstCellStyle != null) {
                belowCell.style.borders?.top = firstCellStyle
            }
        }
        // Get cell to the left to update its right border
        val leftCell = this.prev
        if (leftCell != null) {
            leftCell as ZWCell
            val leftCellStyle = styleProp.borderLeft
            if (leftCellStyle != null) {
                leftCell.style.borders?.right = leftCellStyle
            }
        }
        // Get cell to the right to update its left border
        val rightCell = this.next
        if (rightCell != null) {
            rightCell as ZWCell
            val rightCellStyle = styleProp.borderRight

            if (rightCellStyle != null) {
                rightCell.style.borders?.left = rightCellStyle
            }
        }

    }

    /**
     * Updates the vertical alignment of a cell and the paragraph alignment of all text in it.
     * @param align The new alignment to apply (e.g., "topleft", "middlecenter", "bottomright")
     */
    private  fun updateCellParaAlignment(align: String) {

        var verticalAlignment: CellAlignmentCls

        when(align) {
            "bottomleft" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.bottom,"left",ZWAlignmentType.left)
            "bottomcenter" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.bottom,"center",ZWAlignmentType.center)
            "topleft" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.top,"left",ZWAlignmentType.left)
            "topright" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.top,"right",ZWAlignmentType.right)
            "middleleft" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.middle,"left",ZWAlignmentType.left)
            "bottomright" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.bottom,"right",ZWAlignmentType.right)
            "topcenter" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.top,"center",ZWAlignmentType.center)
            "middlecenter" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.middle,"center",ZWAlignmentType.center)
            "middleright" -> verticalAlignment =  CellAlignmentCls(VerticalAlign.middle,"right",ZWAlignmentType.right)
            else -> verticalAlignment =  CellAlignmentCls(VerticalAlign.top,"left",ZWAlignmentType.left)
        }



        this.style.va = verticalAlignment.TDS_VA
        this.style.txtal = verticalAlignment.TDS_TXTAL
        // Only direct ZWParagraph children get the paragraph alignment; other children are left as
        // they are.
        this.allChildren.forEach { child ->
            if (child is ZWParagraph) {
                child.style.paragraphAlignment = verticalAlignment.PS_AL
            }
        }
    }

    /**
     * Update cell styles
     * @param {ZWOpCellStyle} newStyle - Cell style which has to update
     */
    fun mergeStyle(newStyle: ZWOpCellStyle){
        val merge = newStyle.merge
        // A request for fc with a 1x1 span clears the merge instead, because mergeCells rejects
        // 1x1. Requests for none unmerge only if this cell is an fc. Any other merge value leaves
        // the merge state unchanged.
        when {
            merge == ZWTableMerge.fc -> {
                val rspan = newStyle.rspan ?: 1;
                val cspan = newStyle.cspan ?: 1;
                if (rspan == 1 && cspan == 1) {
                    //It has any previous zwcell style then we need to update it with none style
                    this.style.merge = ZWTableMerge.none;
                }
                //The merge type is fc, we need to merge data based on the rspan and cspan
                else this.mergeCells(rspan, cspan);
            }
            merge == ZWTableMerge.none && this.style.merge == ZWTableMerge.fc -> {
                //If it is fc, and the merge type is empty, then we need to un-merge the data
                this.unmergeCells();
            }
        }
        // Each attribute is copied only when set, so a null field means "leave unchanged", not
        // "clear".
        if (newStyle.bgimg != null) {
            this.style.bgimg = newStyle.bgimg;
        }
        if (newStyle.bgc != null) {
            this.style.bgc = newStyle.bgc;
        }
        if (newStyle.z_td_bgc != null) {
            this.style.z_td_bgc = newStyle.z_td_bgc;
        }
        if (newStyle.tc != null) {
            this.style.tc = newStyle.tc;
        }
        if (newStyle.pt != null) {
            this.style.pt = newStyle.pt;
        }
        if (newStyle.pr != null) {
            this.style.pr = newStyle.pr;
        }
        if (newStyle.pl != null) {
            this.style.pl = newStyle.pl;
        }
        if (newStyle.pb != null) {
            this.style.pb = newStyle.pb;
        }

        // Borders go through updateCellBorders so that adjacent cells' shared edges are updated
        // too.
        newStyle.borders?.let {
            this.updateCellBorders(it);
        }
        if (newStyle.ht != null) {
            this.style.ht = newStyle.ht;
        }
        if (newStyle.va != null || newStyle.txtal != null) {
            // The lookup key is the vertical alignment name followed by the text alignment, for
            // example "middle" + "center" gives "middlecenter". If either part is null, the
            // template inserts "null", so a key such as "topnull" falls back to top-left.
            this.updateCellParaAlignment("${newStyle.va}${newStyle.txtal}");
        }
    }



    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
    @get:JvmName("backgroundColor_") val backgroundColor get() = getBackgroundColor()
    @get:JvmName("childIndex_") val childIndex get() = getChildIndex()
    @get:JvmName("colSpan_") val colSpan get() = getColSpan()
    @get:JvmName("matrixPositionInternal_") val matrixPositionInternal get() = getMatrixPositionInternal()
    @get:JvmName("mergeType_") val mergeType get() = getMergeType()
    @get:JvmName("rootMergeCell_") val rootMergeCell get() = getRootMergeCell()
    @get:JvmName("rowSpan_") val rowSpan get() = getRowSpan()
    @get:JvmName("table_") val table get() = getTable()
    @get:JvmName("verticalAlign_") val verticalAlign get() = getVerticalAlign()

    // Property and getter forms of the members above, as the callers name them.
}
