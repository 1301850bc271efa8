/*
 * Models a table node in the document tree: it owns a doubly linked list of ZWRow children, each
 * holding cells, and a ZWTableStyle carrying column widths, table width, theme, header count and
 * borders. A table is built either from explicit bounds and a style, or from a row count, column
 * count and width, which yields evenly sized columns and rows of blank cells. Later edits go
 * through the style and the cells: width methods rewrite style.cols and style.wid, border methods
 * write single sides of cell borders, and mergeStyle applies an incoming ZWOpTableStyle field by
 * field. Splitting moves the rows from the split row onward into a new table placed after a new
 * paragraph, repairs vertical merges that cross the cut, and is bracketed by document trigger
 * events.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.clone

import kotlin.collections.setOf

class ZWTable : ZWChild<ZWRow>, ZWSplittableNode, ZWBoundedNode, ZWTextContainer, ZWTableContainer {

  override var start: Int
  override var end: Int
  override var style: ZWTableStyle
  override val type: String = "table"

  var containsHeaderRow: Boolean? = null
  /**
   * Computed once, on first access, from style.borders and then cached, so later changes to
   * style.borders are not reflected here.
   */
  val borderProperties: BorderProperties by lazy {
    getBorderProps()
  }

  override val children = ZWDoublyLinkedList<ZWRow>()

  constructor(
    start: Int,
    end: Int,
    style: ZWTableStyle
  ) : super() {
    this.start = start
    this.end = end
    this.style = style
  }

  /**
   * Builds a table with rowSize rows and colSize equal-width columns at bounds 0..0; tableWidth
   * must use %, in or mm, otherwise getComputedCols throws before any row exists. The default id
   * is "tb-" followed by Utils.getRandomString(4).
   */
  constructor(
    rowSize: Int, colSize: Int, tableWidth: String = "100%",
    tableId: String = "tb-" + Utils.getRandomString(4)
  ) : this(
    0, 0, getInternalTableStyle(colSize, tableId, tableWidth)
  ) {
    // Each row gets one cell per entry in style.cols, so every row matches the computed column
    // count.
    for (rowIndex in 0 until rowSize) {
      this.createRow(
        true
      )
    }
  }

  fun getTheme(): ZWTableTheme {
    return this.style.theme
  }

  override val contentString: String get() {
    val stringBuilder = StringBuilder('\u0010'.toString())

    for (it in this.allChildren) {
      var cell = it
      stringBuilder.append(cell.getContentString())
    }

    return stringBuilder.append('\u0011').toString()
  }

  /**
   * Queues a "create" DTOperation for the new row in the section's nodesToUpdate, keyed by the row
   * id, then notifies the document with the row, the reference node and the position. The queueing
   * needs a section and the notification needs the section's parent; with either missing, that
   * step is skipped.
   */
  override fun postProcessChildInsert(
    child: ZWRow,
    refChild: ZWLeafNode,
    position: String
  ) {
    this.section?.let { section ->
      val operation = DTOperation(
        child as ZWLeafNode, "create"
      )
      section.nodesToUpdate.push(child.id, operation)
    }
    (this.section?.parent as ZWDocument?)?.let { doc ->
      doc.trigger(
        "doctree/child/inserted",
        *arrayOf<Any>(child, refChild, position)
      )
    }
  }

  /**
   * Fires only the removal event; unlike insertion, no operation is queued in nodesToUpdate.
   */
  override fun postProcessChildDelete(child: ZWRow) {
    (this.section?.parent as ZWDocument?)?.let { doc ->
      doc.trigger(
        "doctree/child/removed",
        *arrayOf<Any>(child)
      )
    }
  }

  /**
   * Appends a row with the given bounds and style; the row starts with no cells.
   */
  fun createRow(start: Int = 0, end: Int = 0, style: ZWRowStyle): ZWRow {
    val row = ZWRow(start, end, style)
    this.appendChild(row)
    return row
  }

  /**
   * With createCells true the row gets one cell per column in style.cols; otherwise it is appended
   * empty. The row style is always a new default ZWRowStyle.
   */
  fun createRow(createCells: Boolean = false): ZWRow {
    val row = ZWRow(0, 0, ZWRowStyle())

    if (createCells) {
      repeat(this.style.cols.size) { colIdx ->
        row.createCell()
      }
    }

    this.appendChild(row)
    return row
  }

  override fun splitAtIndex(
    index: Int,
    skipCompose: Boolean,
    style: ZWStyle?
  ): Pair<ZWLeafNode, ZWLeafNode> {
    // The caller must pass a ZWTableStyle: it is cloned for the new table further down, and a null
    // there cannot be cast to ZWTableStyle.
    val style = style as ZWTableStyle?

    if (!skipCompose) {
      this.document?.trigger("doctree/split/operation/start", *arrayOf<Any>(this))
    }

    var newPara: ZWParagraph
    var newTable: ZWTable
    val newNodes = ZWArrayList<ZWLeafNode>()

    // Resolves the document position to a tree node and climbs to its enclosing cell; no node at
    // the index throws an Error, and a node outside any cell fails the cast.
    val curNode = this.document?.getTreeNodeAtIndex(index)
    if (curNode == null) {
      throw Error("Cannot split table: No valid node found at the specified position")
    }
    val curCell = curNode.getSpecificParentNode("cell") as ZWCell

    var curRow = curCell.parentNode as ZWRow
    // The split index is the index of the row returned by getOuterRow, not necessarily the cell's
    // direct parent.
    curRow = curRow.getOuterRow()

    val splitRowIdx = curRow.childIndex
    val splitChildren = ZWArrayList<ZWRow>()

    // A vmp cell in the split row continues a vertical merge whose root cell lies above the cut.
    // The root's rspan is cut to the rows it keeps above the split and the rest goes to this cell.
    // Example: root in row 2 with rspan 5, split at row 4: the root keeps 4 - 2 = 2 rows, 3
    // remain, so this cell becomes fc with rspan 3 and the root's cspan; had only 1 remained, it
    // would become an ordinary cell. Cells without a root merge cell are skipped.
    for (child in children[splitRowIdx].allChildren) {
      val cell = child as ZWCell

      if (cell.style.merge == ZWTableMerge.vmp) {
        val fcCell = cell.rootMergeCell ?: continue
        var rspan = fcCell.style.rspan ?: 1

        if (rspan > 1) {
          val parentRow = fcCell.parent as ZWRow
          val newRspan = splitRowIdx - parentRow.childIndex
          fcCell.style.rspan = newRspan
          rspan -= newRspan
        }

        // The writes to this cell's merge style are wrapped in setSkipCompose and resetSkipCompose
        // events.
        this.document?.trigger("setSkipCompose")

        if (rspan > 1) {
          cell.style.merge = ZWTableMerge.fc
          cell.style.rspan = rspan
          cell.style.cspan = fcCell.style.cspan
        } else {
          cell.style.merge = ZWTableMerge.none
          cell.style.rspan = null
          cell.style.cspan = null
        }

        this.document?.trigger("resetSkipCompose")
      }
    }
    // Only cells still marked vmp after the pass above are touched here. The same rspan cut is
    // applied, but the cell becomes fc only when the root spans more than one column and more than
    // one row remains; otherwise its merge marks are cleared.
    for (child in children[splitRowIdx].allChildren) {
      val cell = child as ZWCell

      if (cell.style.merge == ZWTableMerge.vmp) {
        val fcCell = cell.rootMergeCell ?: continue
        var rspan = fcCell.style.rspan ?: 1
        if (rspan > 1) {
          val parentRow = fcCell.parent as ZWRow
          val newRspan = splitRowIdx - parentRow.childIndex
          fcCell.style.rspan = newRspan
          rspan -= newRspan
        }

        val hMp = (fcCell.style.cspan ?: 1) > 1
        if (hMp && rspan > 1) {
          cell.style.merge = ZWTableMerge.fc
          cell.style.rspan = rspan
          cell.style.cspan = fcCell.style.cspan
        } else {
          cell.style.merge = ZWTableMerge.none
          cell.style.rspan = null
          cell.style.cspan = null
        }
      }
    }
    // Collects the split row and every later row in order, comparing child indexes read before any
    // row is removed.
    for (i in this.allChildren) {
      if ((i as ZWRow).childIndex >= splitRowIdx) {
        splitChildren.add(i)
      }
    }

    // Split starting here

    if (!skipCompose) {
      this.document?.trigger("resetSkipCompose")
    }

    // Rows are removed last first, so the positions of rows still waiting to be removed do not
    // shift during the loop.
    for (i in splitChildren.reversed()) {
      val currentRow: ZWRow = i
      this.remove(currentRow)
    }

    if (!skipCompose) {
      this.document?.trigger("setSkipCompose")
    }

    // After the cut, an fc cell in the new last row with rspan and cspan both exactly 1 no longer
    // merges anything and is reset to an ordinary cell; a cell with a null span keeps its marks.
    this.getLastRow()?.allChildren?.let { cells ->
      for (idx in cells) {
        val cell = idx as ZWCell

        if (cell.style.merge == ZWTableMerge.fc && cell.style.rspan == 1 && cell.style.cspan == 1) {
          cell.style.merge = ZWTableMerge.none
          cell.style.cspan = null
          cell.style.rspan = null
        }
      }
    }
    newTable = ZWTable(1, 1, style?.clone() as ZWTableStyle)

    // Moved rows keep their original order in the new table.
    for (i in splitChildren) {
      newTable.appendChild(i)
    }

    // Under the same parent the order becomes this table, the new paragraph, then the new table;
    // newNodes lists the paragraph and the new table for the end event. With no parent, nothing is
    // inserted.
    newPara = ZWParagraph(1, 1, ZWParaStyle())
    newNodes.add(newPara)
    newNodes.add(newTable)
    this.parent?.insertChildAfter(newPara, this)
    this.parent?.insertChildAfter(newTable, newPara)

    // Split ending here
    if (!skipCompose) {
      this.document?.trigger("doctree/split/operation/end", *arrayOf<Any>(newNodes))
    }

    return Pair(newTable, this as ZWLeafNode)
  }

  /**
   * Climbs parents until it reaches the node whose parent is a ZWSection and returns it as a
   * table; a non-table at that level fails the cast, and with no section above, this table itself
   * is returned.
   */
  fun getOuterTable(): ZWTable {
    var table: ZWLeafNode = this

    while (table.parent != null) {
      if (table.parent is ZWSection) return table as ZWTable
      table = table.parent as ZWLeafNode
    }

    return this
  }

  /**
   * Sets the width to 100% and spreads it over the columns with integer division, so 3 columns
   * each get "33%" (99% in all). With no columns in the style, the count comes from the first
   * row's cells, so that row must have at least one cell; with no rows, only the width changes.
   */
  fun setAutoFitWidth() {
    this.style.wid = "100%"

    if (this.style.cols.isEmpty()) {
      if (this.children.isNotEmpty()) {
        val cellLen = this.children[0].children.size
        val cols = ZWArrayList<ZWTableCol>()
        val colWid = 100 / cellLen
        for (i in 0 until cellLen) cols.add(ZWTableCol("${colWid}%"))
        this.style.cols = cols
      }
    } else {
      val colWid = 100 / this.style.cols.size
      for (col in this.style.cols) col.wt = "${colWid}%"
    }
  }

  /**
   * Gives every cell a new ZWBorders whose four sides all use a default border with width "0px"; a
   * new border value is built for each cell.
   */
  fun removeBorders() {
    for (row in this.children) {
      for (cell in row.children) {
        val style = cell.style
        val border = ZWBorderValue.getDefaultBorder().apply {
          this.width = "0px"
        }
        style.borders = ZWBorders().apply {
          this.setAll(border)
        }
      }
    }
  }

  fun isTableBreakAllowedState(): Boolean {
    return false
  }

  fun getCols(): ZWArrayList<ZWTableCol> {
    return this.style.cols
  }

  fun getColsClone(): ZWArrayList<ZWTableCol> {
    return clone(this.style.cols)
  }

  fun getTableWidth(): String {
    return this.style.wid
  }

  /**
   * Returns the alignment's enum name, or "left" when no alignment is set.
   */
  fun getTableAlign(): String {
    return this.style.al?.name ?: "left"
  }

  fun isRTLDirection(): Boolean {
    return this.style.dir == "rtl"
  }

  fun getLastRow(): ZWRow? {
    return this.children.last
  }

  fun getFirstRow(): ZWRow? {
    return this.children.first
  }

  /**
   * An unset theader counts as 0.
   */
  fun getTheader(): Int {
    return this.style.theader ?: 0
  }

  /**
   * True only when the first cell of the first row is an fc merge root whose rowSpan covers at
   * least every row and whose colSpan covers at least every column in style.cols. Example: 3 rows
   * and 4 columns with rowSpan 3 and colSpan 4 give true; a null span gives false.
   */
  fun isFullTableMerged(): Boolean {
    var isFullTableMerged = false
    val firstChild = this.children.first

    val rootCell = firstChild?.children?.first

    if (rootCell != null && rootCell.mergeType == "fc") {
      val colsLen = getCols().size
      val rowSpan = rootCell.rowSpan
      val colSpan = rootCell.colSpan

      if (rowSpan != null && colSpan != null && rowSpan >= this.children.length && colSpan >= colsLen) {
        isFullTableMerged = true
      }
    }
    return isFullTableMerged
  }

  /**
   * Resizes one column by trading width with a neighbour, the next column or, for the last column,
   * the previous one, so the pair's total stays the same. Example in %: 30% and 20% with a new
   * width of 40% become 40% and 10%; asking for 60% exceeds the 50% total, so the column takes all
   * 50% and the neighbour 0%. In other units the neighbour keeps at least 20px converted to the
   * table's unit, and the resized column gets the rest.
   */
  fun setColumnWidth(cellColumn: Int, width: String) {
    val unit = ConvertUtil.getAllUnit(width)
    val tableUnit = ConvertUtil.getAllUnit(this.style.wid)

    // The new width must use the same unit as the table width, otherwise an Error is thrown before
    // anything changes.
    if (unit != tableUnit) {
      throw Error(
        "unit '" + unit + "' doesn't match table width unit " + this.style.wid + " at setCellColumnWidthInPercentage function"
      )
    }
    // A single column has no neighbour to trade width with, so its width stays as it is.
    if (style.cols.size == 1) return

    // nxtCellColumn is the offset from cellColumn to the neighbour: +1 normally, -1 when
    // cellColumn is the last column.
    var nxtCellColumn = 1
    val cellColumnWid = this.style.cols[cellColumn].wt
    val nxtCellColIdx: Int =
      if (cellColumn != style.cols.size - 1) cellColumn + 1 else {
        nxtCellColumn = -1
        cellColumn - 1
      }
    val nxtCellColumnWid = this.style.cols[nxtCellColIdx].wt
    val nwCellColWidNum = ConvertUtil.removeUnit(width)
    val sumOfCurAndNextCellWid =
      ConvertUtil.removeUnit(cellColumnWid) + ConvertUtil.removeUnit(nxtCellColumnWid)
    var remainingCellColWid = sumOfCurAndNextCellWid - nwCellColWidNum
    var newCellColumnWid = width

    if (unit == "%") {
      if (nwCellColWidNum > sumOfCurAndNextCellWid) {
        remainingCellColWid = 0F
        newCellColumnWid = (sumOfCurAndNextCellWid - remainingCellColWid).toString() + unit
      }
    } else {
      val minTableColWidth = ConvertUtil.removeUnit(ConvertUtil.anyToAnyUnit("20px", unit))
      if (sumOfCurAndNextCellWid - nwCellColWidNum < minTableColWidth) {
        remainingCellColWid = minTableColWidth
        newCellColumnWid = (sumOfCurAndNextCellWid - remainingCellColWid).toString() + unit
      }
    }
    this.style.cols[cellColumn] = ZWTableCol(newCellColumnWid)
    this.style.cols[cellColumn + nxtCellColumn] =
      ZWTableCol(remainingCellColWid.toString() + unit)
  }

  /**
   * True when there are no rows or the first row has no cells; later rows are not checked.
   */
  fun emptyRowOrCell(): Boolean {
    val rows = this.children

    if (!rows.isNotEmpty() || !rows[0].children.isNotEmpty()) return true

    return false
  }

  /**
   * Sets only the right side of each row's last cell; a row with no cells is passed over by the
   * null-safe chain.
   */
  fun setTableBorderRight(borderValue: ZWBorderValue) {
    if (this.emptyRowOrCell()) return

    for (row in this.children) {
      val lastCellWrap = row.children.last
      lastCellWrap?.style?.borderRight = borderValue
    }
  }

  /**
   * Mirrors setTableBorderRight on the left side of each row's first cell.
   */
  fun setTableBorderLeft(borderValue: ZWBorderValue) {
    if (this.emptyRowOrCell()) return

    for (row in this.children) {
      val firstCellWrap = row.children.first
      firstCellWrap?.style?.borderLeft = borderValue
    }
  }

  /**
   * Only cells of the first row get the top border.
   */
  fun setTableBorderTop(borderValue: ZWBorderValue) {
    val rows = this.children
    if (this.emptyRowOrCell()) return
    for (cell in rows[0].children) {
      cell.style.borderTop = borderValue
    }
  }

  fun setTableBorderBottom(borderValue: ZWBorderValue) {
    val rows = this.children

    if (this.emptyRowOrCell()) return
    for (cell in rows[rows.length - 1].children) {
      cell.style.borderBottom = borderValue
    }
  }

  /**
   * Sets the four outer edges in turn; each side method runs its own empty-table check.
   */
  fun setTableOutsideBorders(borderValue: ZWBorderValue) {
    setTableBorderRight(borderValue)
    setTableBorderLeft(borderValue)
    setTableBorderTop(borderValue)
    setTableBorderBottom(borderValue)
  }

  /**
   * Sets only the edges shared by neighbouring cells, so a row's outer left and right edges stay
   * untouched. Example for 3 cells: the first gets right, the middle gets left and right, the last
   * gets left. Rows with one cell are skipped.
   */
  fun setTableInsideVerticalBorder(borderValue: ZWBorderValue) {
    val rows = this.children

    if (this.emptyRowOrCell()) return
    for (row in rows) {
      if (row.children.length == 1) {
        continue
      }
      for (i in row.children.indices) {
        val cellWrap = row.children[i]
        when (i) {
          0 -> {
            cellWrap.style.borderRight = borderValue
          }
          row.children.length -1 -> {
            cellWrap.style.borderLeft = borderValue
          }
          else -> {
            cellWrap.style.borderRight = borderValue
            cellWrap.style.borderLeft = borderValue
          }
        }
      }
    }
  }

  /**
   * A single-row table has no inner horizontal edge and is left unchanged; otherwise the first row
   * gets bottom, the last row top and middle rows both.
   */
  fun setTableInsideHorizontalBorder(borderValue: ZWBorderValue) {
    val rows = this.children

    if (this.emptyRowOrCell()) return
    if (rows.length == 1) {
      return
    }

    for ((index, row) in rows.withIndex()) {
      for (cellWrap in row.children) {
        when (index) {
          0 -> {
            cellWrap.style.borderBottom = borderValue
          }
          rows.length -1 -> {
            cellWrap.style.borderTop = borderValue
          }
          else -> {
            cellWrap.style.borderBottom = borderValue
            cellWrap.style.borderTop = borderValue
          }
        }
      }
    }
  }

  /**
   * Does the vertical and horizontal inside rules in one pass over every cell, choosing first,
   * last and middle as the two methods above do; each direction is skipped on its own when the row
   * has one cell or the table has one row.
   */
  fun setTableInsideBorders(borderValue: ZWBorderValue) {
    val rows = this.children
    if (this.emptyRowOrCell()) return

    for ((rowIndex, row) in rows.withIndex()) {
      for (i in row.children.indices) {
        val cellWrap = row.children[i]
        if (row.children.length != 1) {
          when (i) {
            0 -> {
              cellWrap.style.borderRight = borderValue
            }
            row.children.length-1 -> {
              cellWrap.style.borderLeft = borderValue
            }
            else -> {
              cellWrap.style.borderRight = borderValue
              cellWrap.style.borderLeft = borderValue
            }
          }
        }
        if (rows.length != 1) {
          when (rowIndex) {
            0 -> {
              cellWrap.style.borderBottom =
                borderValue
            }
            rows.length-1 -> {
              cellWrap.style.borderTop = borderValue
            }
            else -> {
              cellWrap.style.borderBottom =
                borderValue
              cellWrap.style.borderTop = borderValue
            }
          }
        }
      }
    }
  }

  /**
   * Builds a new ZWBorders from borderValue with setBorder for each cell and stores its clone in
   * the cell.
   */
  fun setTableAllBorders(borderValue: ZWBorderValue) {
    if (this.emptyRowOrCell()) return
    for (row in this.children) {
      for (cellWrap in row.children) {
        val border = ZWBorders().apply {
          this.setBorder(borderValue)
        }
        cellWrap.style.borders = border.clone()
      }
    }
  }

  /**
   * Converts each side's width and space in style.borders to px floats with ConvertUtil.anyToPx,
   * using 0 for a missing side or value; with no borders at all, BorderProperties' defaults are
   * used. Widths are passed as top, bottom, left, right, but spacings as top, bottom, right, left.
   */
  private fun getBorderProps(): BorderProperties {
    return this.style.borders?.let {
      var borderWidthTop = 0F
      var borderWidthBottom = 0F
      var borderWidthLeft = 0F
      var borderWidthRight = 0F
      var borderSpacingTop = 0F
      var borderSpacingBottom = 0F
      var borderSpacingRight = 0F
      var borderSpacingLeft = 0F

      it.borderTop?.let { top ->
        borderWidthTop = top.width?.let { width ->
          ConvertUtil.anyToPx(width).toFloat()
        } ?: 0F
        borderSpacingTop = top.space?.let { space ->
          ConvertUtil.anyToPx(space).toFloat()
        } ?: 0F
      }

      it.borderBottom?.let { bottom ->
        borderWidthBottom = bottom.width?.let { width ->
          ConvertUtil.anyToPx(width).toFloat()
        } ?: 0F

        borderSpacingBottom = bottom.space?.let { space ->
          ConvertUtil.anyToPx(space).toFloat()
        } ?: 0F
      }

      it.borderLeft?.let { left ->
        borderWidthLeft = left.width?.let { width ->
          ConvertUtil.anyToPx(width).toFloat()
        } ?: 0F

        borderSpacingLeft = left.space?.let { space ->
          ConvertUtil.anyToPx(space).toFloat()
        } ?: 0F
      }

      it.borderRight?.let { right ->
        borderWidthRight = right.width?.let { width ->
          ConvertUtil.anyToPx(width).toFloat()
        } ?: 0F

        borderSpacingRight = right.space?.let { space ->
          ConvertUtil.anyToPx(space).toFloat()
        } ?: 0F
      }

      BorderProperties(
        borderWidthTop,
        borderWidthBottom,
        borderWidthLeft,
        borderWidthRight,
        borderSpacingTop,
        borderSpacingBottom,
        borderSpacingRight,
        borderSpacingLeft
      )
    } ?: BorderProperties()
  }

  /**
   * Decided by the first column alone; an empty cols list makes first() throw
   * NoSuchElementException.
   */
  fun isTableColsWidthInPercentage(): Boolean {
    return this.style.cols.first().wt.contains('%')
  }

  /**
   * Replaces every column with an equal share of the new width, dropping earlier per-column
   * widths; an unsupported unit throws in getComputedCols before either cols or wid changes.
   */
  fun setTableWidth(width: String) {
    this.style.cols = getComputedCols(width, this.style.cols.size)
    this.style.wid = width
  }

  fun isHorizontalMergePresent(): Boolean {
    return false
  }

  /**
   * Copies each cell's matrixPositionInternal into matrixPosition, row by row.
   */
  fun updateChildrenNodes() {
    for (child in this.children) {
      val cells = child.children

      for (cell in cells) {
        cell.matrixPosition = cell.matrixPositionInternal
      }
    }
  }

  /**
   * For a table inside a cell, recurses through that cell's table until it reaches one not inside
   * a cell; returns null when a cell on the way has no table.
   */
  fun getRootTable(): ZWTable? {
    if (this.parent is ZWCell) {
      val rootTbl = (this.parent as ZWCell).table
      return rootTbl?.getRootTable()
    }

    return this
  }

  /**
   * Concatenates the rows' text with no table markers, unlike contentString.
   */
  override val textContent: String get() {
    val builder = StringBuilder()
    for (rowNode in this.children) {
      builder.append(rowNode.getTextContent())
    }

    return builder.toString()
  }

  /**
   * Gathers, in row order, the tables each row's getTables returns; this method does not add the
   * table itself.
   */
  override val tables: ZWArrayList<ZWTable> get() {
    val tables = zwArrayListOf<ZWTable>()
    for (row in this.children) tables.addAll(row.getTables())
    return tables
  }

  /**
   * A shallow clone keeps start and end and has no rows; a deep clone sets end to start + 2 and
   * appends deep clones of all rows in order.
   */
  override fun clone(deep: Boolean): ZWTable {
    val newTable = ZWTable(this.start, this.end, this.style.clone() as ZWTableStyle)

    if (deep) {
      newTable.end = newTable.start + 2

      for (row in this.children) {
        val clonedRow = row.clone(deep)
        newTable.appendChild(clonedRow)
      }
    }

    return newTable
  }

  /**
   * The cast to ZWParentNode<ZWRootChild> is unchecked, because generic type arguments are erased
   * at runtime.
   */
  override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
    this.parent = parent as ZWParentNode<ZWRootChild>
  }

  /**
   * An unset name gives an empty string.
   */
  fun getTableName(): String {
    return this.style.name ?: ""
  }

  override val endStyle: ZWStyle get() {
    return ZWTableEndStyle()
  }

  override val endChar: Char get() {
    return '\u0011'
  }

  /**
   * Rewrites each column as a percentage of the table's numeric width, then sets the width to
   * 100%. The numbers are divided as they stand, with no unit conversion. Example: wid 600 with
   * columns 150 and 450 gives 25.0% and 75.0%. If the integer part of the sum is not 100,
   * IllegalArgumentException is thrown before anything is written.
   */
  private fun applyTableWidthToPercentage() {
    val cols = this.style.cols
    val totalWid = ConvertUtil.removeUnit(this.style.wid)
    var tableWid = 0F
    val newcols = ZWArrayList<ZWTableCol>()

    for (col in cols) {
      val cellWid = ConvertUtil.removeUnit(col.wt) / totalWid * 100
      tableWid += cellWid
      newcols.add(ZWTableCol("${cellWid}%"))
    }

    if (tableWid.toInt() !=  100) throw IllegalArgumentException("Table wid can't be 100%")
    this.style.setTableCols(newcols)
    this.style.setTableWidth("100%")
  }

  /**
   * Every column must be more than 20 once converted to px, else IllegalArgumentException. The new
   * table width is the integer part of the column sum in the table's current unit, for example
   * 50mm and 70mm in an mm table give "120mm". For a % table the sum must truncate to 100.
   */
  private fun applyTableColsWidth(cols: ZWArrayList<ZWTableCol>) {
    val unit = ConvertUtil.getAllUnit(this.style.wid)
    val minWidth = 20
    var totalWidth = 0F

    for (column in cols) {
      if (ConvertUtil.anyToPx(column.wt).toInt() <= minWidth) throw IllegalArgumentException("Table column width must be greater than $minWidth")
      totalWidth += ConvertUtil.removeUnit(column.wt)
    }

    if (unit == "%" && totalWidth.toInt() != 100) throw IllegalArgumentException("Total table width percentage must equal 100")

    this.style.setTableCols(cols)
    this.style.setTableWidth(totalWidth.toInt().toString() + unit)
  }

  private fun applyTableTheme(theme: ZWTableTheme) {
    this.style.theme = theme
  }

  /**
   * Applies only the fields set in newStyle. Columns come first, and their count must equal the
   * current column count. A wid of exactly "100%" then converts the columns, including any just
   * applied, into percentages; any other wid value is ignored. The remaining fields are copied as
   * given.
   */
  fun mergeStyle(newStyle: ZWOpTableStyle) {
    newStyle.cols?.let {
      if (this.getCols().size != it.size) throw IllegalArgumentException("Cannot apply table style: Number of columns in style does not match the actual number of columns in the table")
      applyTableColsWidth(it)
    }

    newStyle.wid?.let {
      if (it == "100%") applyTableWidthToPercentage()
    }

    newStyle.name?.let {
      this.style.name = it
    }

    newStyle.theme?.let {
      applyTableTheme(it)
    }

    newStyle.theader?.let {
      this.style.theader = it
    }

    newStyle.bgimg?.let {
      this.style.bgimg = it
    }

    newStyle.z_tbl_bgc?.let {
      this.style.z_tbl_bgc = it
    }

    newStyle.allowbreaktable?.let {
      this.style.allowbreaktable = it
    }

    newStyle.tc?.let {
      this.style.tc = it
    }
  }

  companion object {
    /**
     * Units that getComputedCols accepts for a table width.
     */
    private val TABLE_SUPPORTED_UNITS = setOf(
      "in",
      "mm",
      "%"
    )

    private fun getInternalTableStyle(colSize: Int, tableId: String, tableWidth: String): ZWTableStyle {
      val zwCols = getComputedCols(tableWidth, colSize)
      return ZWTableStyle(tableWidth, zwCols).apply {
        this.id = tableId
        this.theme = ZWTableTheme.getZWDefaultTableTheme()
      }
    }

    /**
     * Divides the numeric width evenly: "100%" over 4 columns gives four "25.0%" columns. A unit
     * outside TABLE_SUPPORTED_UNITS throws an Error, and a colSize of 0 yields an empty list.
     */
    private fun getComputedCols(tableWidth: String, colSize: Int): ZWArrayList<ZWTableCol> {
      val tableWidthNumeric = ConvertUtil.removeUnit(tableWidth)
      val tableWidUnit = ConvertUtil.getAllUnit(tableWidth)

      if (tableWidUnit !in TABLE_SUPPORTED_UNITS) {
        throw Error(
          "Error, unsupported table width unit '${tableWidUnit}', only '" +
            "%', 'in', 'mm' " +
            "are supported"
        )
      }

      val eachColWidth = (tableWidthNumeric / colSize).toString() + tableWidUnit

      return ZWArrayList<ZWTableCol>().apply {
        repeat(colSize) {
          this.add(ZWTableCol(eachColWidth))
        }
      }
    }
  }

  /**
   * Shorter createRow overloads: missing bounds default to 0, and the no-argument form creates a
   * row without cells.
   */
  fun createRow(start: Int, style: ZWRowStyle): ZWRow {
    return createRow(start, 0, style)
  }

  fun createRow(style: ZWRowStyle): ZWRow {
    return createRow(0, 0, style)
  }

  fun createRow(): ZWRow {
    return createRow(false)
  }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getChildren_") fun getChildren() = children
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
    @get:JvmName("cols_") val cols get() = getCols()
    @get:JvmName("outerTable_") val outerTable get() = getOuterTable()
    @get:JvmName("tableWidth_") val tableWidth get() = getTableWidth()
    @get:JvmName("theader_") val theader get() = getTheader()
    @get:JvmName("theme_") val theme get() = getTheme()
}
