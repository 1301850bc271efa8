package com.zoho.writer.execCommand

import com.zoho.writer.comment.CommentOp
import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.bodyFormat.ContentMarking
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.find.TextMatchCriteria
import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.ops.ZWOpRowStyle
import com.zoho.writer.ops.ZWOpSectionStyle
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.ops.ZWOpTofStartStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

/**
 *
 * Every request made to the document must be made through ExecCommand.
 */
internal interface ExecCommand
{
    /**
     * Inserts text at the collapsed range.
     * @param range the collapsed range.
     * @param text the text to be inserted
     * @param style the style of the text to be applied while inserting text.
     * @return ZWDocOpCollection.
     */
    fun insertText(range: ZRange, text: String, style: ZWTextStyle? = null): ZWDocOpCollection

    /**
     * Inserts text at the collapsed range.
     * @param paragraph the paragraph where text has to be inserted
     * @param index the index where the text has to be inserted.
     * @param text the text to be inserted
     * @param style the style of the text to be applied while inserting text.
     * @return ZWDocOpCollection.
     */
    fun insertText(paragraph: ZWParagraph, index: Int, text: String, style: ZWTextStyle? = null): ZWDocOpCollection

    /**
     * Removes text, images and textboxes (and in some cases, its containing elements too).
     * @param range the document range
     * @return ZWDocOpCollection
     */
    fun removeText(range: ZRange): ZWDocOpCollection

    /**
     * Removes text, images and textboxes (and in some cases, its containing elements too).
     * @param paragraph the paragraph from where the text has to be removed
     * @param start the start offset of the text to be removed
     * @param end the end offset of the text to be removed
     * @return ZWDocOpCollection
     */
    fun removeText(paragraph: ZWParagraph, start: Int, end: Int): ZWDocOpCollection

    /**
     * Replaces text at a given range and applies the given style to the entire range.
     * @param range the ZRange where the text must be replaced
     * @param text the replacement text
     * @param style the style to be applied to the entire range
     * @return ZWDocOpCollection
     */
    fun replaceTextAtRange(range: ZRange, text: String, style: ZWTextStyle? = null): ZWDocOpCollection

    /**
     * Replaces text at a given range and applies the given style to the entire range.
     * @param textNode the text node where the text has to be replaced
     * @param startIndex the start index of the text to be replaced
     * @param endIndex the end index of the text to be replaced
     * @param text the replacement text
     * @param style the style to be applied to the entire range
     * @return ZWDocOpCollection
     */
    fun replaceTextAtRange(textNode: ZWText, startIndex: Int, endIndex: Int, text: String, style: ZWTextStyle? = null): ZWDocOpCollection

    /**
     * Inserts New Horizontal Rule at the collapsed range
     * @param range the document range.
     * @param style the hr style. Default one is already given
     * @return ZWDocOpCollection.
     */
    fun insertHR(range: ZRange, style: ZWHorizontalRuleStyle = ZWHorizontalRuleStyle()): ZWDocOpCollection

    /**
     * Inserts Horizontal Rule at the collapsed range
     * @param parent the parent where the HR has to be inserted
     * @param index the index where the HR has to be inserted
     * @param style the hr style. Default one is already given
     * @return ZWDocOpCollection.
     */
    fun insertHR(parent: ZWRoot, index: Int, style: ZWHorizontalRuleStyle = ZWHorizontalRuleStyle()): ZWDocOpCollection

    /**
     * Inserts page break at collapsed position in the document node.
     * @param range the doc range.
     * @param style the break style. In the document it will be always Page
     * @return ZWDocOpCollection.
     */
    fun insertPageBreak(range: ZRange, style: ZWBreakStyle): ZWDocOpCollection

    /**
     * Inserts New paragraph with collapsed range.
     * @param range the document range.
     * @param style the Paragraph style.
     * @param text the text which to be inserted alongside the paragraph
     * @return ZWDocOpCollection.
     */
    fun insertPara(range: ZRange, text: String, style: ZWParaStyle = ZWParaStyle()): ZWDocOpCollection

    /**
     * Inserts New paragraph with collapsed range.
     * @param parent the parent of the paragraph
     * @param index the index where the paragraph has to be inserted
     * @param style the Paragraph style.
     * @param text the text which to be inserted alongside the paragraph
     * @return ZWDocOpCollection.
     */
    fun insertPara(parent: ZWRoot, index: Int, text: String, style: ZWParaStyle = ZWParaStyle()): ZWDocOpCollection

    /**
     * Updates the paragraph related styles from the given style.
     * @param range the document range.
     * @param style the new paragraph styles.
     * @return ZWDocOpCollection.
     */
    fun updateParaStyle(range: ZRange, style: ZWParaStyle): ZWDocOpCollection

    /**
     * Inserts the new image with collapsed range
     * @param range the doc range.
     * @param style the image style
     * @return ZWDocOpCollection.
     */
    fun insertImage(range: ZRange, style: ZWImageStyle): ZWDocOpCollection

    /**
     * Inserts the new image with collapsed range
     * @param paragraph the paragraph where the image has to be inserted
     * @param index the index where the image has to be inserted
     * @param style the image style
     * @return ZWDocOpCollection.
     */
    fun insertImage(paragraph: ZWParagraph, index: Int, style: ZWImageStyle): ZWDocOpCollection

    /**
     * inserts new textbox with collapsed range
     * @param range the document range.
     * @param style the textbox style
     * @return ZWDocOpCollection.
     */
    fun insertTextBox(range: ZRange, style: ZWTextBoxStyle): ZWDocOpCollection

    /**
     * inserts new textbox with collapsed range
     * @param paragraph the paragraph where the textbox has to be inserted
     * @param index the index where the textbox has to be inserted
     * @param style the textbox style
     * @return ZWDocOpCollection.
     */
    fun insertTextBox(paragraph: ZWParagraph, index: Int, style: ZWTextBoxStyle): ZWDocOpCollection

    /**
     * Appends new text at the end of segment 0.
     * @param text The text that need to append at the end of doc.
     */
    fun appendText(text: String, style: ZWTextStyle = ZWTextStyle()): ZWDocOpCollection

    /**
     * Prepends text at the beginning of doc.
     * @param text The text that need to prepend at the beginning of doc.
     */
    fun prependText(text: String, style: ZWTextStyle = ZWTextStyle()): ZWDocOpCollection

    /**
     * Creates table with the specified rows and columns at the collapsed range position
     * @param range the document range
     * @param noOfRows no of rows in created table.
     * @param noOfCols no of columns in created table.
     * @param style style of the table element
     * @param cellVals The paragraphs which had to be inserted into the table.
     * @return ZWDocOpCollection.
     */
    fun insertTable(range: ZRange, noOfRows: Int = 3, noOfCols: Int = 3, style: ZWTableStyle, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * Creates table with the specified rows and columns at the collapsed range position
     * @param parent the parent of the table
     * @param index the index where the table has to be inserted
     * @param noOfRows no of rows in created table.
     * @param noOfCols no of columns in created table.
     * @param style style of the table element
     * @param cellVals The paragraphs which had to be inserted into the table.
     * @return ZWDocOpCollection.
     */
    fun insertTable(parent: ZWRoot, index: Int, noOfRows: Int, noOfCols: Int, style: ZWTableStyle, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * Updates the style of the given table(range) with the given style
     * @param range the document range.
     * @param style the new table style.
     * @return ZWDocOpCollection.
     */
    fun updateTableStyle(range: ZRange, style: ZWOpTableStyle): ZWDocOpCollection

    /**
     * Updates the style of the given cell(range) with the given style
     * @param range the document range.
     * @param rowspan rowspan of th cell.
     * @param colspan colspan of th cell.
     * @param style the new cell style.
     * @return ZWDocOpCollection.
     */
    fun updateCellStyle(range: ZRange, rowspan: Int = 1, colspan: Int = 1, style: ZWOpCellStyle): ZWDocOpCollection

    /**
     * Updates the style of the given cells with the given style
     * @param range the document range.
     * @param rowIdxs the list of row indices.
     * @param style the new style to be applied.
     * @param cellStyle the updated cell style.
     * @return ZWDocOpCollection.
     */
    fun updateRowStyle(range: ZRange, rowIdxs: ZWArrayList<Int>, style: ZWOpRowStyle, cellStyle: ZWOpCellStyle): ZWDocOpCollection

    /**
     * Updates the style of the given table with the given style
     * @param table the table to be updated
     * @param style the new table style
     * @return ZWDocOpCollection.
     */
    fun updateTableStyle(table: ZWTable, style: ZWOpTableStyle): ZWDocOpCollection

    /**
     * Updates the style of the given cell with the given style
     * @param cell the cell to be updated
     * @param rowspan rowspan of th cell.
     * @param colspan colspan of th cell.
     * @param style the new cell style
     * @return ZWDocOpCollection.
     */
    fun updateCellStyle(cell: ZWCell, rowspan: Int = 1, colspan: Int = 1, style: ZWOpCellStyle): ZWDocOpCollection

    /**
     * Updates the style of the given cells with the given style
     * @param table the table whose row style has to be updated
     * @param rowIdxs the list of row indices.
     * @param style the new style to be applied.
     * @param cellStyle the updated cell style.
     * @return ZWDocOpCollection.
     */
    fun updateRowStyle(table: ZWTable, rowIdxs: ZWArrayList<Int>, style: ZWOpRowStyle, cellStyle: ZWOpCellStyle): ZWDocOpCollection

    /**
     * Deletes the table at the collapsed selection position. if selection focus is inside table_cell, table_row will be deleted.
     * if selection focus is in table_column, table_column will be deleted.
     * @param range the document range.
     * @return ZWDocOpCollection.
     */
    fun deleteTable(range: ZRange): ZWDocOpCollection

    /**
     * Deletes the table at the collapsed selection position. if selection focus is inside table_cell, table_row will be deleted.
     * if selection focus is in table_column, table_column will be deleted.
     * @param table the table to be deleted
     * @return ZWDocOpCollection.
     */
    fun deleteTable(table: ZWTable): ZWDocOpCollection

    /**
     * Removes the ZWRootChild node of the doc in the given range.
     * @param range the document range.
     * @return ZWDocOpCollection.
     */
    fun removeNode(range: ZRange): ZWDocOpCollection

    // Node overload of removeNode(range). The node must be a ZWRootChild, so only direct children
    // of a root can be passed here.
    fun removeNode(node: ZWRootChild): ZWDocOpCollection

    /**
     * Inserts a new toc at the collapsed range.
     * @param range the document range.
     * @param tocStyle the style for the given toc
     * @return ZWDocOpCollection.
     */
    fun insertToc(range: ZRange, tocStyle: ZWTocStartStyle = ZWTocStartStyle()): ZWDocOpCollection

    /**
     * Inserts a new toc at the collapsed range.
     * @param parent the parent for the toc
     * @param tocStyle the style for the given toc
     * @return ZWDocOpCollection.
     */
    fun insertToc(parent: ZWRoot, index: Int, tocStyle: ZWTocStartStyle = ZWTocStartStyle()): ZWDocOpCollection

    /**
     * Inserts a new TOF at the collapsed range.
     * @param range the document range.
     * @param tofStyle the style for tof
     * @return ZWDocOpCollection.
     */
    fun insertTof(range: ZRange, tofStyle: ZWOpTofStartStyle): ZWDocOpCollection

    /**
     * Inserts a new tof at the collapsed range.
     * @param parent the parent for the tof
     * @param tofStyle the style for the given tof
     * @return ZWDocOpCollection.
     */
    fun insertTof(parent: ZWRoot, index: Int, tofStyle: ZWOpTofStartStyle): ZWDocOpCollection

    /**
     * Inserts Blank page at the selection position
     * @param range the document range.
     * @return ZWDocOpCollection.
     */
    fun insertBlankPage(range: ZRange): ZWDocOpCollection

    /**
     * Inserts Section break at the collapsed selection position
     * @param range the document range.
     * @param sectionStyle the content section style
     * @return ZWDocOpCollection.
     */
    fun insertSectionBreak(range: ZRange, sectionStyle: ZWContentSectionStyle? = null): ZWDocOpCollection

    // Inserts a section break at the given index rather than at a range. No parent is passed,
    // unlike the index overloads of insertPara or insertToc. sectionStyle is nullable but has no
    // default here, so callers must pass null explicitly, whereas insertSectionBreak(range)
    // defaults it to null.
    fun insertSectionBreakAtIndex(index: Int, sectionStyle: ZWContentSectionStyle?): ZWDocOpCollection

    /**
     * Updates the style of the section inside the given range.
     * @param range the document range.
     * @param style the new style of the section
     * @return ZWDocOpCollection.
     */
    fun updateSectionStyle(range: ZRange, style: ZWOpSectionStyle): ZWDocOpCollection

    /**
     * Removes the section in the given range.
     * @param range the document range.
     * @return ZWDocOpCollection.
     */
    fun removeSection(range: ZRange): ZWDocOpCollection

    /**
     * Converts text to table in the selection position, The given noOfCols and noOfRows will be the dimension
     * @param range the range from which the text has to be converted to table
     * @param noOfRows number of rows in the table
     * @param noOfCols number of columns in the table
     * @param separator The separator to split the text into cells
     * @return ZWDocOpCollection.
     */
    fun convertTextToTable(range: ZRange, noOfRows: Int = 1, noOfCols: Int = 1, separator: Char = '\n'): ZWDocOpCollection

    /**
     * Converts text to table in the selection position, The given noOfCols and noOfRows will be the dimension
     * @param parent the parent of the paragraphs
     * @param paras The paragraphs that need to convert into table
     * @param noOfRows number of rows in the table
     * @param noOfCols number of columns in the table
     * @param separator The separator to split the text into cells
     * @return ZWDocOpCollection.
     */
    fun convertTextToTable(parent: ZWRoot, paras: ZWArrayList<ZWParagraph>, noOfRows: Int = 1, noOfCols: Int = 1, separator: Char = '\n'): ZWDocOpCollection

    /**
     * Converts table to text in the given range
     * @param range the range for which the change has to be made
     * @param separator The separator to split the text into cells.
     * @param considerInnerTable whether inner tables are considered too
     * @return ZWDocOpCollection.
     */
    fun convertTableToText(range: ZRange, separator: Char = '\n', considerInnerTable: Boolean = true): ZWDocOpCollection

    /**
     * Converts table to text in the given table
     * @param parent The parent of the table
     * @param table The table for which the change has to be made
     * @param separator The separator to split the text into cells.
     * @param considerInnerTable whether inner tables are considered too
     * @return ZWDocOpCollection.
     */
    fun convertTableToText(parent: ZWRoot, table: ZWTable, separator: Char = '\n', considerInnerTable: Boolean = true): ZWDocOpCollection

    /**
     * Deletes the row in the given range.
     * @param range the range whose row has to be deleted.
     * @param rowIdxs the indexes which had to be deleted
     * @return ZWDocOpCollection.
     */
    fun deleteRows(range: ZRange, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection

    /**
     * Deletes the row in the given range.
     * @param table the table whose row has to be deleted.
     * @param rowIdxs the indexes which had to be deleted
     * @return ZWDocOpCollection.
     */
    fun deleteRows(table: ZWTable, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection

    /**
     * Deletes the columns in the given range.
     * @param range the range where the column has to be deleted.
     * @param columnIndices the start and end index of the column
     * @return ZWDocOpCollection.
     */
    fun deleteColumns(range: ZRange, columnIndices: ZWArrayList<Int>): ZWDocOpCollection

    /**
     * Deletes the columns in the given range.
     * @param table the table whose column has to be deleted.
     * @param columnIndices the start and end index of the column
     * @return ZWDocOpCollection.
     */
    fun deleteColumns(table: ZWTable, columnIndices: ZWArrayList<Int>): ZWDocOpCollection

    /**
     * Inserts rows in the given range.
     * @param range the range where the row has to be added.
     * @param rowIdx the row index in the table
     * @param noOfRowsToBeAdded the no of rows to be added
     * @param after whether the row has to be added after the rowIdx or before the rowIdx
     * @param cellVals the list of cell paras
     * @return ZWDocOpCollection.
     */
    fun insertRows(range: ZRange, rowIdx: Int, noOfRowsToBeAdded: Int = 1, after: Boolean = true, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * Inserts rows in the given table.
     * @param table the table where the row has to be added.
     * @param rowIdx the row index in the table
     * @param noOfRowsToBeAdded the no of rows to be added
     * @param after whether the row has to be added after the rowIdx or before the rowIdx
     * @param cellVals the list of cell paras
     * @return ZWDocOpCollection.
     */
    fun insertRows(table: ZWTable, rowIdx: Int, noOfRowsToBeAdded: Int = 1, after: Boolean = true, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * Inserts columns in the given range.
     * @param range the range where the column has to be added.
     * @param colIdx the column index in the table
     * @param noOfColumnsToBeAdded the no of columns to be added
     * @param after whether the column has to be added after the colIdx or before the colIdx
     * @param cellvals the list of cell paras
     * @return ZWDocOpCollection.
     */
    fun insertColumns(range: ZRange, colIdx: Int, noOfColumnsToBeAdded: Int = 1, after: Boolean = true, cellvals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * Inserts columns in the given table.
     * @param table the table where the column has to be added.
     * @param colIdx the column index in the table
     * @param noOfColumnsToBeAdded the no of columns to be added
     * @param after whether the column has to be added after the colIdx or before the colIdx
     * @param cellvals the list of cell paras
     * @return ZWDocOpCollection.
     */
    fun insertColumns(table: ZWTable, colIdx: Int, noOfColumnsToBeAdded: Int = 1, after: Boolean = true, cellvals: ZWArrayList<ZWArrayList<ZWParagraph>> = ZWArrayList()): ZWDocOpCollection

    /**
     * splits the merged cells
     * @param range the range where the cell has to be split.
     */
    fun splitCells(range: ZRange): ZWDocOpCollection

    /**
     * splits the table
     * @param range the range where the table has to be split
     * @return ZWDocOpCollection.
     */
    fun splitTable(range: ZRange): ZWDocOpCollection

    /**
     * Distributes the column widths (col-w) of the columns equally
     * @param range the range where the column has to be equally distributed
     * @return ZWDocOpCollection.
     */
    fun distributeColumns(range: ZRange): ZWDocOpCollection

    /**
     * Distributes the column widths (col-w) of the columns equally
     * @param table the table where the column has to be equally distributed
     * @return ZWDocOpCollection.
     */
    fun distributeColumns(table: ZWTable): ZWDocOpCollection

    /**
     * Distributes the row height (row-h) of the rows equally
     * @param range the range of the table where the rows has to be equally distributed
     * @return ZWDocOpCollection.
     */
    fun distributeRows(range: ZRange): ZWDocOpCollection

    /**
     * Distributes the row height (row-h) of the rows equally
     * @param table the table whose rows had to be equally distributed
     * @return ZWDocOpCollection.
     */
    fun distributeRows(table: ZWTable): ZWDocOpCollection

    /**
     * Removes the row allowed to cross page boundary attr of the rows which has the property except first row
     * @param range the document range.
     * @return ZWDocOpCollection.
     */
    fun removeRowCondition(range: ZRange): ZWDocOpCollection

    /**
     * Applies auto-width to the table in the given range
     * @param range the range where the auto-width has to be applied
     * @return ZWDocOpCollection.
     */
    fun autoWidthForTable(range: ZRange): ZWDocOpCollection

    /**
     * Converts auto-width tables to fixed table
     * @param range the document range
     */
    fun fixedWidthForTable(range: ZRange): ZWDocOpCollection

    /**
     * Moves column from one position to the other
     * @param range the range whose column has to be moved
     * @param fromIdx the index from which the column has to be moved
     * @param toIdx the index to which the column has to be moved
     * @return ZWDocOpCollection.
     */
    fun moveColumn(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection

    /**
     * Moves column from one position to the other
     * @param table the table whose column has to be moved
     * @param fromIdx the index from which the column has to be moved
     * @param toIdx the index to which the column has to be moved
     * @return ZWDocOpCollection.
     */
    fun moveColumn(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection

    /**
     * Moves row from one position to the other
     * @param range the range whose row has to be moved
     * @param fromIdx the index from which row has to be moved
     * @param toIdx the index to which row has to be moved
     * @return ZWDocOpCollection.
     */
    fun moveRow(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection

    /**
     * Moves row from one position to the other
     * @param table the table whose row has to be moved
     * @param fromIdx the index from which row has to be moved
     * @param toIdx the index to which row has to be moved
     * @return ZWDocOpCollection.
     */
    fun moveRow(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection

    /**
     * Transposes the table within the given range i.e. 90 degrees rotation.
     * @param range the range that has to be transposed
     * @return ZWDocOpCollection.
     */
    fun transposeTable(range: ZRange): ZWDocOpCollection

    /**
     * Transposes the table within the given range i.e. 90 degrees rotation.
     * @param table the table that has to be transposed
     * @return ZWDocOpCollection.
     */
    fun transposeTable(table: ZWTable): ZWDocOpCollection

    /**
     * Updates the text style (ZWRun) in the given range
     * @param range the range for which the text style has to be updated
     * @param style The text style of the given range
     * @return ZWDocOpCollection.
     */
    fun updateTextStyle(range: ZRange, style: ZWTextStyle): ZWDocOpCollection

    /**
     * Deletes table of content from the document
     * @param range the range from which the TOC has to be deleted
     * @return ZWDocOpCollection
     */
    fun deleteToc(range: ZRange): ZWDocOpCollection

    /**
     * Deletes table of content from the document
     * @param toc the toc to be deleted
     * @return ZWDocOpCollection
     */
    fun deleteToc(toc: ZWToc): ZWDocOpCollection

    /**
     * Deletes table of figures from the document
     * @param range the range from which the TOF has to be deleted
     * @return ZWDocOpCollection
     */
    fun deleteTof(range: ZRange): ZWDocOpCollection

    /**
     * Deletes table of figures from the document
     * @param tof the tof to be deleted
     * @return ZWDocOpCollection
     */
    fun deleteTof(tof: ZWTof): ZWDocOpCollection

    /**
     * Regenerates the toc in doc if there is any toc
     */
    fun regenerateToc(range: ZRange): ZWDocOpCollection

    /**
     * Regenerates the tof in doc if there is any tof
     */
    fun regenerateTof(range: ZRange): ZWDocOpCollection

    /**
     * Insert new footNote/ endnote
     * @param range the document range.
     * @param style the footnote style
     * @return ZWDocOpCollection.
     */
    fun insertNote(range: ZRange, style: ZWNoteSectionStyle): ZWDocOpCollection

    /**
     * Removes the footNote/ endnote from the given range
     * @param range the document range.
     * @return  ZWDocOpCollection.
     */
    fun removeNote(range: ZRange): ZWDocOpCollection

    /**
     * Creates a hyperlink wrapping the given range and applies the url to the hyperlink style.
     * @param range is the range for which the hyperlink has to be created.
     * @param url the url that points to the webpage.
     * @param style style of ZWLink element.
     * @return  ZWDocOpCollection.
     */
    fun createLink(range: ZRange, url: String, style: ZWLinkStyle?): ZWDocOpCollection

    /**
     * Removes the ZWRun at index from it's parent element
     * @param index the index of the run
     * @return  ZWDocOpCollection.
     */
    fun removeRunAtIndex(index: Int): ZWDocOpCollection

    // Creates a text watermark from the given text; every other argument has a default. The color
    // is a CSS rgb() string (here equal red, green and blue channels, i.e. a gray), and the
    // orientation is a string value defaulting to "diagonal". removeTextWaterMark takes no
    // arguments, so the watermark is addressed without an id.
    fun createTextWaterMark(text: String, fontFamily: String = "Arimo", fontSize: Float = 70f, color: String = "rgb(191,191,191)", orientation: String = "diagonal"): ZWDocOpCollection

    /**
     * Removes text watermark
     * @return ZWDocOpCollection.
     */
    fun removeTextWaterMark(): ZWDocOpCollection

    /**
     * Replace text matching the given search value with a new text.
     * @param searchValue the search value
     * @param replaceValue the text that has to be replaced
     * @param textCriteria the criteria used to match the search value
     * @return ZWDocOpCollection.
     */
    fun replaceText(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    /**
     * Replace all the occurrences of the text matching the given search value with a new text.
     * @param searchValue the search value
     * @param replaceValue the text that has to be replaced
     * @param textCriteria the criteria used to match the search value
     * @return ZWDocOpCollection.
     */
    fun replaceAllText(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    // Applies the given text style to text matching the search value, using the same
    // TextMatchCriteria default as replaceText. firstOnly defaults to false; passing true limits
    // the call to the first match. The result is a TextStyleMatchResult rather than a
    // ZWDocOpCollection, so callers that expect doc ops must read them from that result type.
    fun applyTextStyleToMatches(searchValue: String, style: ZWTextStyle, textCriteria: TextMatchCriteria = TextMatchCriteria(), firstOnly: Boolean = false): TextStyleMatchResult

    // Applies the given paragraph style without a range, in contrast to updateParaStyle(range,
    // style). It returns a BulkStyleUpdateResult instead of a ZWDocOpCollection.
    fun updateAllParaStyles(style: ZWParaStyle): BulkStyleUpdateResult

    // Applies the given table style without a range or table argument. It takes the same
    // ZWOpTableStyle type as updateTableStyle, but returns a BulkStyleUpdateResult instead of a
    // ZWDocOpCollection.
    fun updateAllTableStyles(style: ZWOpTableStyle): BulkStyleUpdateResult

    /**
     * Merges the current text with the text of the next para.
     * @param para the para to be merged.
     * @return ZWDocOpCollection.
     */
    fun mergeToNextParagraph(para: ZWParagraph): ZWDocOpCollection

    /**
     * command to replace an occurrence of search value with given replace value
     * @param searchValue the string that need to be searched
     * @param replaceValue the string with which replacement should done
     * @param textCriteria the criteria used to match the search value
     * @return ZWDocOpCollection.
     */
    fun replaceParaChar(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    /**
     * command to replace all occurrence of search value with given replace value
     * @param searchValue the string that need to be searched
     * @param replaceValue the string with which replacement should done
     * @param textCriteria the criteria used to match the search value
     * @return ZWDocOpCollection.
     */
    fun replaceAllParaChar(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    // Replaces an occurrence of the search value with a paragraph character. Unlike
    // replaceParaChar, no replacement value is passed, so the inserted content is fixed by this
    // command rather than by the caller. Matching follows textCriteria, which defaults to a fresh
    // TextMatchCriteria.
    fun replaceWithParaChar(searchValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    // The replace-all counterpart of replaceWithParaChar. It takes the same two arguments, also
    // has no replacement value, and returns a single ZWDocOpCollection for all occurrences.
    fun replaceAllWithParaChar(searchValue: String, textCriteria: TextMatchCriteria = TextMatchCriteria()): ZWDocOpCollection

    // Inserts header, footer and watermark content marks according to the given ContentMarking.
    // Each of the three parts has its own content, text style and placement (a position for header
    // and footer, an orientation for the watermark), and every argument except contentMarking has
    // a default. The three text styles are nullable and default to null. The watermark orientation
    // defaults to "diagonal", the same default that createTextWaterMark uses.
    fun insertContentMarks(contentMarking: ContentMarking, headerContent: String = "", headerTextStyle: ZWTextStyle? = null, headerPosition: String = "", footerContent: String = "", footerTextStyle: ZWTextStyle? = null, footerPosition: String = "", watermarkContent: String = "", watermarkOrientation: String = "diagonal", watermarkTextStyle: ZWTextStyle? = null): ZWDocOpCollection

    /**
     * creates a new comment from the specified range.
     * @param range the range at which the comment has to be added.
     * @param text the comment text.
     * @param zuid the user who added the comment.
     * @param createdAt the currentTime at which the comment created.
     * @param richtext the rich text content of the comment.
     * @param resourceId the id of the resource
     * @param sessionId the id of the session
     * @return CommentDocResult.
     */
    fun createComment(range: ZRange, text: String, zuid: String, createdAt: Long, richtext: ZWRichText? = null, resourceId: String = "", sessionId: String = ""): CommentDocResult

    /**
     * creates new inline comment.
     * @param textNode the text node at which the comment has to be added.
     * @param text the comment text.
     * @param zuid the user who added the comment.
     * @param createdAt the currentTime at which the comment created.
     * @param richtext the rich text content of the comment.
     * @return CommentDocResult.
     */
    fun createComment(textNode: ZWText, text: String, zuid: String, createdAt: Long, richtext: ZWRichText? = null): CommentDocResult

    /**
     * creates new inline comment.
     * @param docText the document text at which the comment has to be added.
     * @param commentText the comment text.
     * @param zuid the user who added the comment.
     * @param createdAt the currentTime at which the comment created.
     * @param richtext the rich text content of the comment.
     * @return CommentDocResult.
     */
    fun createComment(docText: String, commentText: String, zuid: String, createdAt: Long, richtext: ZWRichText? = null): CommentDocResult

    /**
     * removes a comment from the comment spot at the given id.
     * @param commentId the id of the comment to be removed.
     * @param userZuid the user who removed the comment.
     */
    fun removeComment(commentId: String, userZuid: String): CommentDocResult

    /**
     * It will update the given content under the id of edited comment.
     * For Parent Comment
     * @param id the id of the comment to be edited.
     * @param text the new content of the edited comment.
     * @param time the currentTime at which the comment edited.
     * @param zuid the user who edited the comment.
     * @param richtext the rich text content of the comment.
     */
    fun editComment(id: String, text: String, time: Long, zuid: String, richtext: ZWRichText? = null): ZWArrayList<CommentOp>

    /**
     * Adds like to the comment
     * For Parent Comment
     * @param id the id of the comment to be liked.
     * @param zuid the user who liked the comment.
     */
    fun likeComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Removes the like that likeComment added for the given zuid. It applies to the parent
    // comment; replies use unlikeReplyComment with a parentId and a replyId.
    fun unlikeComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Adds the given zuid as a follower of the comment with the given id. Returns the comment ops
    // of the change.
    fun followComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Counterpart of followComment, taking the same id and zuid arguments.
    fun unfollowComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Marks the comment with the given id as resolved, recording the time and the zuid. Unlike
    // removeComment, it returns comment ops rather than a CommentDocResult.
    fun resolveComment(id: String, time: Long, zuid: String): ZWArrayList<CommentOp>

    // Reverses resolveComment for the given id. It takes the same time and zuid arguments, so the
    // reopening is recorded the same way as the resolve was.
    fun reopenComment(id: String, time: Long, zuid: String): ZWArrayList<CommentOp>

    // Marks the comment with the given id as read for the given zuid. Returns the comment ops of
    // the change.
    fun readComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Counterpart of readComment, taking the same id and zuid arguments.
    fun unreadComment(id: String, zuid: String): ZWArrayList<CommentOp>

    // Resolves every unresolved comment at once. No comment id is taken; the time and zuid are
    // recorded the same way as in resolveComment. It returns the comment ops of the change.
    fun resolveAllUnresolvedComments(time: Long, zuid: String): ZWArrayList<CommentOp>

    /**
     * removes a comment from the comment spot of all comments with status unresolved.
     * @param userZuid the user who removed all the comments.
     */
    fun deleteAllUnresolvedComments(userZuid: String): CommentDocResult

    /**
     * removes a comment from the comment spot of all comments with status resolved.
     * @param userZuid the user who removed all the comments.
     */
    fun deleteAllResolvedComments(userZuid: String): CommentDocResult

    // Marks all comments as read for the given zuid. No comment id or time is taken.
    fun markAllCommentsAsRead(zuid: String): ZWArrayList<CommentOp>

    // Counterpart of markAllCommentsAsRead, taking the same single zuid argument.
    fun markAllCommentsAsUnread(zuid: String): ZWArrayList<CommentOp>

    /**
     * adds a new reply commentnode to the id specified.
     * @param parentId the id of the target comment thread.
     * @param text the text of the replycomment.
     * @param time the currentTime at which the reply was added.
     * @param zuid the user who added the reply.
     * @param richtext the richtext of the replycomment.
     * @return the comment ops of the change
     */
    fun addReplyComment(parentId: String, text: String, time: Long, zuid: String, richtext: ZWRichText? = null): ZWArrayList<CommentOp>

    /**
     * edits a reply commentnode to the id specified.
     * @param parentId the id of the target comment thread.
     * @param replyId the id of the replycomment itself.
     * @param text the text of the replycomment.
     * @param richtext the richtext of the replycomment.
     * @param zuid the user who edited the comment.
     * @return the comment ops of the change
     */
    fun editReplyComment(parentId: String, replyId: String, text: String, time: Long, zuid: String, richtext: ZWRichText? = null): ZWArrayList<CommentOp>

    /**
     * removes a reply commentnode from the comment node.
     * @param parentId the id of the target comment thread.
     * @param replyId the id of the replycomment itself.
     * @param zuid the user who removed the comment.
     * @return the comment ops of the change
     */
    fun removeReplyComment(parentId: String, replyId: String, zuid: String): ZWArrayList<CommentOp>

    /**
     * updates if there is a like for comment
     * @param parentId the id of the target comment thread.
     * @param replyId the id of the replycomment itself.
     * @param zuid the user who liked the comment.
     * @return the comment ops of the change
     */
    fun likeReplyComment(parentId: String, replyId: String, zuid: String): ZWArrayList<CommentOp>

    /**
     * updates if there is a like for comment
     * @param parentId the id of the target comment thread.
     * @param replyId the id of the replycomment itself.
     * @param zuid the user who removed the like comment.
     * @return the comment ops of the change
     */
    fun unlikeReplyComment(parentId: String, replyId: String, zuid: String): ZWArrayList<CommentOp>

    /**
     * returns comment from the commentsNode by given id.
     * For Parent Comment
     * @param id the id of the comment that has to be returned.
     * @return ZWComment.
     */
    fun getComment(id: String): ZWComment?

    /**
     * returns all the comments from doc in commentsNode.
     * @return ZWComments.
     */
    fun getAllComments(): ZWComments?

    /**
     * returns the comments from doc in commentsNode filtered by the given view and author.
     * @return ZWComments.
     */
    fun filterComments(zuid: String, view: String? = null, author: String? = null): ZWComments?

    /**
     * updates the image style of the image pointed by index.
     * @param index the index of the image.
     * @param style the new style of image.
     * @return ZWDocOpCollection.
     */
    fun updateImageStyle(index: Int, style: ZWImageOpStyle): ZWDocOpCollection

    // Applies the default list of the given type to the range. When no type is passed,
    // ListType.orderedList is used.
    fun applyDefaultList(range: ZRange, type: ListType = ListType.orderedList): ZWDocOpCollection

    // Paragraph overload of applyDefaultList; it also defaults the type to ListType.orderedList.
    fun applyDefaultList(paragraph: ZWParagraph, type: ListType = ListType.orderedList): ZWDocOpCollection

    // Applies the default ordered list to the range. It takes no type argument.
    fun applyDefaultOrderedList(range: ZRange): ZWDocOpCollection

    // Paragraph overload of applyDefaultOrderedList.
    fun applyDefaultOrderedList(paragraph: ZWParagraph): ZWDocOpCollection

    // Applies the default unordered list to the range. It takes no type argument.
    fun applyDefaultUnorderedList(range: ZRange): ZWDocOpCollection

    // Paragraph overload of applyDefaultUnorderedList.
    fun applyDefaultUnorderedList(paragraph: ZWParagraph): ZWDocOpCollection

    // Applies a symbol list to the range. The symbol is a String rather than a Char and defaults
    // to U+2022, the bullet; the level defaults to ListLevel.level0.
    fun applySymbolList(range: ZRange, symbol: String = "\u2022", level: ListLevel = ListLevel.level0): ZWDocOpCollection

    // Paragraph overload of applySymbolList, with the same symbol and level defaults as the range
    // form.
    fun applySymbolList(paragraph: ZWParagraph, symbol: String = "\u2022", level: ListLevel = ListLevel.level0): ZWDocOpCollection

    // Removes the list from the paragraphs in the range.
    fun removeList(range: ZRange): ZWDocOpCollection

    // Paragraph overload of removeList.
    fun removeList(paragraph: ZWParagraph): ZWDocOpCollection

    // Changes the list type of the given paragraph. startsWith and symbol are both nullable and
    // default to null, so only the paragraph and the target type are required. Unlike the other
    // list commands, there is no range overload.
    fun changeListType(paragraph: ZWParagraph, type: ListType, startsWith: Int? = null, symbol: String? = null): ZWDocOpCollection
    //for headings

    /**
     * Applies heading list style of the given type
     * @param listType the type of the heading list
     * @return ZWDocOpCollection
     */
    fun applyHeadingList(listType: Int): ZWDocOpCollection

    /**
     * Removes the list style
     * @return ZWDocOpCollection
     */
    fun removeHeadingList(): ZWDocOpCollection
}
