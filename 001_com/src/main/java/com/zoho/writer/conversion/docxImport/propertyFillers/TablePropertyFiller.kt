/*
 * Converts a parsed Word table model into the ZW document tree: table-level formatting, grid
 * columns, rows, cells and the theme built from the table's Word style. applyTableProperty drives
 * the whole path. It fills the table style from tblPr, picks an MSStyle and turns it into a
 * ZWTableTheme through getTableTheme, then builds each row with applyTableRowProperty. Each row
 * creates its cells through applyTableCellProperty, which hands cell content back to the shared
 * conversion object. After all rows exist, equalizeCells pads short rows and
 * processTableVerticalMergeCount turns vertical merge markers into row spans, an order the merge
 * scan depends on.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.DocxToZdocConversion.Wrapper
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSTableRow
import com.zoho.writer.conversion.mswModel.word.MSTableCell
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSTableCellProperty
import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.mswModel.word.MSTblLook
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MsTableUtil
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.MSColor
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msTableAlignToZWTable
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msLineRuleToZWLineRule
import com.zoho.writer.conversion.utils.toZWUnderline
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor

/*
 * Converts an MS Word table, its rows and cells, and its table style's theme into the ZW table.
 */
class TablePropertyFiller(val docxToZDocConvObj: DocxToZdocConversion) {

    /**
     * Each of these getters reads through to the conversion object on every access instead of
     * caching a value. Later calls in this class therefore see any change made there, for example
     * to msStyles or zwThemeFonts.
     */
    private val conversionLogger get() = docxToZDocConvObj.conversionLogger
    private val msStyles get() = docxToZDocConvObj.msStyles
    private val zwThemeFonts get() = docxToZDocConvObj.zwThemeFonts
    private val paraPropertyFiller get() = docxToZDocConvObj.paraPropertyFiller

    /**
     * MSBorders.toZWBorder is resolved in the scope of the conversion object, so it is called
     * inside with. Every table, cell and paragraph step converts borders through this one wrapper.
     * It can return null, and callers check for null before applying a border.
     */
    private fun toZWBorder(msBorders: MSBorders): ZWBorders? = with(docxToZDocConvObj) { msBorders.toZWBorder() }

    /**
     * Entry point for one table. It fills the ZW table style from tblPr, converts the table style
     * into a theme, builds grid columns, then rows and cells, and finally evens out cell counts
     * and vertical spans. headerFooterFileName is passed down unchanged to the cell content
     * parser. A failure in the property section is logged and does not stop row building.
     */
    suspend fun applyTableProperty(msTable: MSTable, zwTable: ZWTable, headerFooterFileName: String = "") {
        msTable.apply {
            // Outer guard. An exception anywhere in the table-property section, including the
            // width and theme steps, is logged together with a dump of the properties, and
            // execution continues at the grid-column step.
            try {
                // Without tblPr the table keeps its existing style and no theme is chosen. Only
                // grid columns, rows and cells are built.
                msTableProperty?.let { tableProperty ->
                    val zwCommonTableStyle: ZWCommonTableStyle = zwTable.style
                    // Inner guard for direct formatting. A failure here is logged, but the width
                    // and theme steps below still run on whatever had been set before it.
                    try {
                        tableProperty.msTableBorders?.let {
                            // Table borders replace any borders already on the style, and the
                            // converted value may be null.
                            zwCommonTableStyle.borders = toZWBorder(it)
                        }
                        // The indent width becomes the table's left margin. A null from
                        // anyToInches means the value couldn't be converted, and then no margin is
                        // set.
                        tableProperty.msTableInd?.let { ind ->
                            ind.msW?.let { width ->
                                ConvertUtil.anyToInches(width)?.let {
                                    zwCommonTableStyle.setLeftMargin(it)
                                }
                            }
                        }
                        // Margins are applied in a fixed order, so when a logical side and a
                        // physical side are both present, left overwrites start and end overwrites
                        // right. Example: start 100 and left 200 leave the left padding at the
                        // converted 200.
                        tableProperty.msTableCellMar?.let { cellMar ->
                            cellMar.bottom?.msW?.let {
                                zwCommonTableStyle.setCellBottomPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.top?.msW?.let {
                                zwCommonTableStyle.setCellTopPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.start?.msW?.let {
                                zwCommonTableStyle.setCellLeftPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.left?.msW?.let {
                                zwCommonTableStyle.setCellLeftPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.right?.msW?.let {
                                zwCommonTableStyle.setCellRightPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.end?.msW?.let {
                                zwCommonTableStyle.setCellRightPadding(ConvertUtil.anyToInches(it))
                            }
                        }
                        // Only the presence of bidiVisual is checked, not its value, so any
                        // bidiVisual element makes the table right to left.
                        if (tableProperty.msTableBidirectionalVisual != null) {
                            zwCommonTableStyle.dir = "rtl"
                        }
                        // The Word jc value is mapped to a ZW table alignment through
                        // msTableAlignToZWTable.
                        tableProperty.msJc?.msVal?.let {
                            zwCommonTableStyle.setAlign(it.msTableAlignToZWTable())
                        }
                        // A fill of auto carries no explicit colour and is skipped. The background
                        // is set only when the style is a ZWTableStyle, because it is assigned
                        // through that type's backgroundColor.
                        tableProperty.msShd?.let {
                            if (it.msFill != "auto" && zwCommonTableStyle is ZWTableStyle) {
                                zwCommonTableStyle.backgroundColor =
                                    MSColor(it.msFill, it.msThemeFill, it.msThemeFillShade, it.msThemeFillTint).toZWColor()
                            }
                        }
                        // Only a fixed layout is recorded. An autofit layout or a missing type
                        // leaves tbls_autofit untouched.
                        tableProperty.msTableLayout?.msType?.let {
                            if (it == "fixed") {
                                zwCommonTableStyle.tbls_autofit = it
                            }
                        }
                        conversionLogger.printInfo("Table property successfully processed")
                    } catch (e: Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(tableProperty.toString())
                    }
                    // The style is written back as a ZWTableStyle. If it is some other common
                    // table style, the cast throws and the outer catch logs it, so the width and
                    // theme steps are skipped for this table.
                    zwTable.style = zwCommonTableStyle as ZWTableStyle

                    // The width depends on its type. A dxa width is absolute and is converted to
                    // inches. A pct or auto width is replaced by the sum of the grid column
                    // widths. Any other type sets no width.
                    tableProperty.msTableW?.let { msNumVal ->
                        var colWidth = 0.0
                        when (msNumVal.msType) {
                            "dxa" -> {
                                msNumVal.msW?.let {
                                    ConvertUtil.anyToInches(it)?.let { width ->
                                        zwTable.style.setTableWidth(width)
                                    }
                                }
                            }
                            // Relative or automatic widths fall back to the sum of the grid columns
                            "pct", "auto" -> {
                                // Raw grid widths are summed before conversion. Example: columns
                                // of 2000 and 3000 give colWidth 5000.0, which is passed to
                                // anyToInches as the string "5000.0". A non-numeric width throws
                                // and is caught by the outer guard.
                                msTableGrid?.msGridCol?.forEach { gridCol ->
                                    gridCol.msW?.let {
                                        colWidth += it.toDouble()
                                    }
                                }
                                zwTable.style.setTableWidth(ConvertUtil.anyToInches(colWidth.toString()))
                            }
                        }
                    }
                    // Clears the cell style on the current theme before a new theme may replace it
                    // below. When no table style or no look is found, the table keeps its theme
                    // without a cell style.
                    zwTable.style.theme.themeObj.tableProperty.cell = null

                    // Looks up the table style named by tblStyle. Both branches end with whatever
                    // getTableStyle returns for the id. When the element, its value or a matching
                    // style is missing, the document's default table style is used instead.
                    val tableStyle: MSStyle? = tableProperty.msTableStyle?.msVal?.let { styleId ->
                        var tableStyle: MSStyle? = null
                        if (styleId.isEmpty()) {
                            if (msStyles?.getTableStyle(styleId) != null) {
                                tableStyle = msStyles?.getTableStyle(styleId)
                            }
                        } else {
                            tableStyle = msStyles?.getTableStyle(styleId)
                        }
                        tableStyle
                    } ?: msStyles?.getDefaultMSTableStyle()

                    // The theme is rebuilt only when both a style and a tblLook exist, because
                    // getTableTheme needs the look value to decide which conditional formats
                    // apply. Cell paddings from the new theme then fill only the gaps in the
                    // table's own paddings.
                    tableStyle?.let {
                        tableProperty.msTableLook?.let { msTblLook ->
                            zwTable.style.theme = getTableTheme(it, msTblLook)
                            setCellMarginsInsideTableProperties(zwTable.style.theme, zwTable.style)
                        }
                    }
                    // This success line is logged only when no step after the inner guard threw.
                    conversionLogger.printInfo("Table property successfully processed")
                }
            } catch (e: Exception) {
                // Logs the exception, then the whole tblPr dump. msTableProperty may be null here,
                // in which case its string form is logged.
                conversionLogger.printError("TABLE: Exception while processing table property", e)
                conversionLogger.printError(msTableProperty.toString())
            }

            // Grid columns are built outside the guards above, so they are still set when property
            // handling failed. Columns without a width are skipped, so the list can be shorter
            // than the grid.
            val zwTableCols = ZWArrayList<ZWTableCol>()
            msTableGrid?.msGridCol?.forEach { msGridCol ->
                msGridCol.msW?.let {
                    ZWTableCol(ConvertUtil.anyToInches(it)).also { col ->
                        zwTableCols.add(col)
                    }
                }
            }
            // The new list replaces any column list already on the style.
            zwTable.style.cols = zwTableCols
        }
        // Rows are converted in document order. Each call appends one ZWRow with its cells and
        // placeholder cells.
        msTable.rows.forEach {
            applyTableRowProperty(zwTable, it, headerFooterFileName)
        }
        // Padding must come before the merge count. processTableVerticalMergeCount reads the cell
        // at the same index in each following row, so every row needs at least that many cells.
        equalizeCells(zwTable)
        processTableVerticalMergeCount(zwTable)
    }

    // Pads every row with empty cells up to the widest row's cell count
    fun equalizeCells(zwTable: ZWTable) {
        // Example: rows with 3, 5 and 4 cells give a maximum of 5, so the first row gets two new
        // cells and the third row gets one. New cells are appended at the end of a row, after any
        // merge placeholders.
        val maxCellsSize = zwTable.children.getMaxRowCells()
        zwTable.children.forEach { zwRow ->
            var cellCount = zwRow.children.size
            while (maxCellsSize > cellCount) {
                zwRow.createCell()
                cellCount++
            }
        }
    }

    /**
     * Counting starts at 1, so an empty list yields 1, and a row with no cells is still padded to
     * one cell.
     */
    fun ZWDoublyLinkedList<ZWRow>.getMaxRowCells(): Int {
        var maxCells = 1
        forEach {
            if (it.children.size > maxCells) {
                maxCells = it.children.size
            }
        }
        return maxCells
    }

    // Copies the theme's cell paddings onto the table style where the table doesn't set its own
    fun setCellMarginsInsideTableProperties(zwTableTheme: ZWTableTheme, zwCommonTableStyle: ZWCommonTableStyle) {
        // Only a non-null theme table style is consulted. Each side is copied only when the table
        // has no padding of its own on that side, so the direct tblCellMar values set earlier win
        // over the theme.
        zwTableTheme.themeObj.tableProperty?.let { tableProps ->
            try {
                if (tableProps.pb != null && zwCommonTableStyle.pb == null) {
                    zwCommonTableStyle.setCellBottomPadding(tableProps.pb!!)
                }
                if (tableProps.pl != null && zwCommonTableStyle.pl == null) {
                    zwCommonTableStyle.setCellLeftPadding(tableProps.pl!!)
                }
                if (tableProps.pt != null && zwCommonTableStyle.pt == null) {
                    zwCommonTableStyle.setCellTopPadding(tableProps.pt!!)
                }
                if (tableProps.pr != null && zwCommonTableStyle.pr == null) {
                    zwCommonTableStyle.setCellRightPadding(tableProps.pr!!)
                }
                // The success line is logged even when the theme had no paddings to copy.
                conversionLogger.printInfo("Table margins successfully processed")
            } catch (e: Exception) {
                conversionLogger.printError("TABLE: Exception while processing margins inside table", e)
                conversionLogger.printError(tableProps.toString())
            }
        }
    }




    /**
     * Builds a ZWTableTheme from a Word table style. The steps run in order and share
     * zwTableTheme.themeObj: the basedOn style's table properties, then the style's own table
     * properties layered onto them, then its cell, paragraph and run properties, and finally the
     * conditional formats allowed by msTblLook. A fresh theme is created unless one is passed in.
     * An exception not caught by an inner guard is logged, ends the build early, and the partly
     * filled theme is still returned.
     */
    fun getTableTheme(msStyle : MSStyle, msTblLook: MSTblLook, zwTableTheme: ZWTableTheme = ZWTableTheme("tableTheme", ZWTableThemeObj())): ZWTableTheme {
        try {
            // The theme is named after the style id, so tables that use the same style produce
            // themes with the same name.
            zwTableTheme.themeName = msStyle.styleId

            // Only the direct basedOn style is read here; its own basedOn is not followed. Its
            // table properties become the theme's starting tableProperty, so the style's own
            // properties below can overwrite them.
            msStyle.msBasedOn?.msVal?.let {
                msStyles?.getTableStyle(it)?.let { msTableStyle ->
                    msTableStyle.msTableProperty?.let { msTableProperty ->
                        val themeObj = zwTableTheme.themeObj
                        (ZWThemeTableStyle() as ZWCommonTableStyle).let {
                            // A new theme table style is filled through the common type, so the
                            // same setters as the direct table formatting apply.
                            try {
                                // Borders, indent, margins, direction, alignment, shading and
                                // layout follow the same rules as the direct formatting in
                                // applyTableProperty.
                                msTableProperty.msTableBorders?.let { msTableBorders ->
                                    it.borders = toZWBorder(msTableBorders)
                                }

                                msTableProperty.msTableInd?.msW?.let { msTcW ->
                                    it.setLeftMargin(ConvertUtil.anyToInches(msTcW) ?: return@let)
                                }

                                // As with direct formatting, left overwrites start and end
                                // overwrites right when both are present.
                                msTableProperty.msTableCellMar?.let { msTableCellMar ->
                                    msTableCellMar.bottom?.msW?.let { msW ->
                                        it.setCellBottomPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.top?.msW?.let { msW ->
                                        it.setCellTopPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.start?.msW?.let { msW ->
                                        it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.left?.msW?.let { msW ->
                                        it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.right?.msW?.let { msW ->
                                        it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.end?.msW?.let { msW ->
                                        it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                                    }
                                }

                                // Only the presence of bidiVisual matters, not its value.
                                msTableProperty.msTableBidirectionalVisual?.let { _ ->
                                    it.dir = "rtl"
                                }

                                msTableProperty.msJc?.msVal?.let { msVal ->
                                    it.setAlign(msVal.msTableAlignToZWTable())
                                }

                                // A fill of auto is skipped, and a colour is set only when the
                                // style is a ZWTableStyle.
                                msTableProperty.msShd?.let { msShd ->
                                    if (msShd.msFill != "auto") {
                                        if(it is ZWTableStyle) {
                                            it.setBackgroundColor(MSColor(
                                                msShd.msFill,
                                                msShd.msThemeFill,
                                                msShd.msThemeFillShade,
                                                msShd.msThemeFillTint
                                            ).toZWColor())
                                        }
                                    }
                                }

                                // Only a fixed layout is copied into tbls_autofit.
                                msTableProperty.msTableLayout?.let { msTableLayout ->
                                    msTableLayout.msType?.let { msType ->
                                        if (msType == "fixed") {
                                            it.tbls_autofit = msType
                                        }
                                    }
                                }

                                conversionLogger.printInfo("Table property successfully processed")
                            }catch (e : Exception) {
                                conversionLogger.printError("TABLE: Exception while processing table property", e)
                                conversionLogger.printError(msTableProperty.toString())
                            }

                            // The style is stored on the theme even when a step above threw, so it
                            // keeps whatever was set before the failure.
                            themeObj.tableProperty = it as ZWThemeTableStyle
                        }
                    }
                }
            }

            // The style's own table properties are written onto the current tableProperty. That
            // object is the basedOn result when one was built, so values given here override
            // inherited ones, while sides, borders and colours not given here stay inherited.
            msStyle.msTableProperty?.let { msTableProperty ->
                val themeObj = zwTableTheme.themeObj
                (zwTableTheme.themeObj.tableProperty as ZWCommonTableStyle).let {
                    try {
                        msTableProperty.msTableBorders?.let { msTableBorders ->
                            it.borders = toZWBorder(msTableBorders)
                        }

                        msTableProperty.msTableInd?.msW?.let { msTcW ->
                            it.setLeftMargin(ConvertUtil.anyToInches(msTcW) ?: return@let)
                        }

                        msTableProperty.msTableCellMar?.let { msTableCellMar ->
                            msTableCellMar.bottom?.msW?.let { msW ->
                                it.setCellBottomPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.top?.msW?.let { msW ->
                                it.setCellTopPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.start?.msW?.let { msW ->
                                it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.left?.msW?.let { msW ->
                                it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.right?.msW?.let { msW ->
                                it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.end?.msW?.let { msW ->
                                it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                            }
                        }

                        msTableProperty.msTableBidirectionalVisual?.let { _ ->
                            it.dir = "rtl"
                        }

                        msTableProperty.msJc?.msVal?.let { msVal ->
                            it.setAlign(msVal.msTableAlignToZWTable())
                        }

                        msTableProperty.msShd?.let { msShd ->
                            if (msShd.msFill != "auto") {
                                if(it is ZWTableStyle) {
                                    it.setBackgroundColor(MSColor(
                                        msShd.msFill,
                                        msShd.msThemeFill,
                                        msShd.msThemeFillShade,
                                        msShd.msThemeFillTint
                                    ).toZWColor())
                                }
                            }
                        }

                        msTableProperty.msTableLayout?.let { msTableLayout ->
                            msTableLayout.msType?.let { msType ->
                                if (msType == "fixed") {
                                    it.tbls_autofit = msType
                                }
                            }
                        }

                        conversionLogger.printInfo("Table property successfully processed")
                    }catch (e : Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(msTableProperty.toString())
                    }

                    // The same object is stored back, now carrying both the inherited and the
                    // style's own values.
                    themeObj.tableProperty = it as ZWThemeTableStyle
                }
            }

            // The whole style's cell properties become the cell style of the theme's table
            // property, replacing any existing one. A failure inside is logged, and the partly
            // filled cell style is still attached.
            msStyle.msTableCellProperty?.let { msTableCellProperty ->
                zwTableTheme.themeObj.tableProperty.let { tableProperty ->
                    (ZWCommonCellStyle())?.let {
                        try {
                            // A dxa width is absolute and converted to inches, and return@let
                            // skips it when the value is missing or can't be converted. Every
                            // other type, auto included, is passed with 5000.0 to
                            // convertValueToPercentage and stored with a % suffix.
                            msTableCellProperty.msTcW?.let { msTcW ->
                                if (msTcW.msType == "dxa") {
                                    it.setWidth(ConvertUtil.anyToInches(msTcW.msW ?: return@let) ?: return@let)
                                } else {
                                    msTcW.msW?.let { msW ->
                                        it.setWidth(
                                            ConvertUtil.convertValueToPercentage(
                                                msW.toDouble(),
                                                5000.0
                                            ).toString() + "%"
                                        )
                                    }
                                }
                            }

                            // The foreground colour takes the place of an automatic fill. Example:
                            // fill auto with a non-auto colour C uses C as the fill.
                            msTableCellProperty.msShd?.let { msShd ->
                                var fill = msShd.msFill
                                msShd.msColor?.let {
                                    if (it != "auto" && fill == "auto") {
                                        fill = it
                                    }
                                }
                                // Shading is skipped only when the pattern value contains pct or
                                // clear and the resolved fill is still auto. Example: val clear
                                // with fill auto and colour auto sets nothing, while val solid
                                // with fill auto still sets a colour from MSColor.
                                val condition = (((msShd.msVal?.let {
                                    it.contains("pct") || it.contains(
                                        "clear"
                                    )
                                } ?: false) && fill == "auto"))
                                if (!condition) {
                                    val color =
                                        MSColor(
                                            fill,
                                            msShd.msThemeFill,
                                            msShd.msThemeFillShade,
                                            msShd.msThemeFillTint
                                        ).toZWColor()
                                    if (it is ZWCellStyle) {
                                        it.setCellBackground(color)
                                    } else {
                                        it.setBackgroundColor(color)
                                    }
                                }
                            }

                            // A border is set only when conversion yields a non-null value.
                            msTableCellProperty.msBorders?.let { msTableCellBorders ->
                                @Suppress("USELESS_ELVIS")
                                it.setBorder(toZWBorder(msTableCellBorders) ?: return@let)
                            }

                            // The Word vAlign value is mapped through ConvertUtil to a ZW vertical
                            // alignment.
                            msTableCellProperty.msVAlign?.msVal?.let { msValue ->
                                it.setVerticalAlign(ConvertUtil.msVerticalAlignToZWVerticalAlign(msValue))
                            }

                            // Only left, right, top and bottom margins are read for cells. Each
                            // one maps directly onto the matching padding.
                            msTableCellProperty.msTcMar?.let { msTcMar ->
                                msTcMar.left?.msW?.let { msW ->
                                    it.setLeftPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.right?.msW?.let { msW ->
                                    it.setRightPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.top?.msW?.let { msW ->
                                    it.setTopPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.bottom?.msW?.let { msW ->
                                    it.setBottomPadding(ConvertUtil.anyToInches(msW))
                                }
                            }
                        }catch (e : Exception) {
                            conversionLogger.printError("CELL: Exception while processing table cell property", e)
                            conversionLogger.printError(msTableCellProperty.toString())
                        }

                        tableProperty.cell = it
                    }
                }
            }

            // Paragraph properties become the theme's default paragraph style. This block has no
            // guard of its own, so a conversion exception here ends the theme build through the
            // outer catch and skips the run and conditional-format steps.
            msStyle.msParagraphProperty?.let { msParagraphProperty ->
                val themeObj = zwTableTheme.themeObj
                docxToZDocConvObj.paraPropertyFiller.let { paraPropertyFiller ->
                    (ZWDefaultParaStyle())?.let { applicableStyle ->
                        msParagraphProperty.msCnfStyle?.let {
                            // Only the presence of cnfStyle is recorded; its content is not
                            // carried over.
                            applicableStyle.ps_cnfStyl = ""
                        }
                        // Drop caps aren't converted. The feature is added to the conversion-wide
                        // unsupported and removed feature collections.
                        msParagraphProperty.msFrameProperty?.dropCap?.let {
                            paraPropertyFiller.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                            paraPropertyFiller.docxToZDocConvObj.removedFeatures.add("dropCap")
                        }

                        // The frame's xAlign replaces an alignment only when one is already set.
                        // jc is applied afterwards and wins whenever it is present.
                        msParagraphProperty.msFrameProperty?.xAlign?.let {
                            applicableStyle.al?.let { _ ->
                                applicableStyle.setParagraphAlignment(it.msParaAlignToZWParaAlign())
                            }
                        }

                        // jc always sets the alignment, overriding the frame alignment above.
                        msParagraphProperty.msJc?.msVal?.let {
                            applicableStyle.setParagraphAlignment(it.msParaAlignToZWParaAlign())
                        }

                        // Paragraph borders are set only when conversion yields a value.
                        msParagraphProperty.msPBdr?.let {
                            toZWBorder(it)?.let {
                                applicableStyle.setBorder(it)
                            }
                        }

                        // A fill of auto is skipped. Any other fill becomes the paragraph
                        // background through MSColor.
                        msParagraphProperty.msShd?.let {
                            if (it.msFill != "auto") {
                                applicableStyle.setBackgroundColor(MSColor(
                                    it.msFill,
                                    it.msThemeFill,
                                    it.msThemeFillShade,
                                    it.msThemeFillTint
                                ).toZWColor())
                            }
                        }

                        // With an atLeast or exact rule the line value is in twips and is turned
                        // into points. Any other rule treats it as a line multiple through
                        // twipToLineSpace. Results below 1.0 are raised to 1.0, so a computed 0.5
                        // is stored as 1.0.
                        msParagraphProperty.msSpacing?.let {
                            it.msLine?.let { msLine ->
                                var lineSpace = if (it.msLineRule == "atLeast" || it.msLineRule == "exact") {
                                    ConvertUtil.twipToPoint(msLine)
                                } else {
                                    ConvertUtil.twipToLineSpace(msLine)
                                }
                                if (lineSpace < 1.0) {
                                    lineSpace = 1.0
                                }
                                applicableStyle.setLineSpace((lineSpace).toFloat())
                            }

                            // Space after is stored as a point string, for example "12.0pt" when
                            // twipToPoint returns 12.0. The automatic-spacing flag is read only
                            // when an explicit after value exists, and it is only ever switched on
                            // here.
                            it.msAfter?.let { msAfter ->
                                applicableStyle.setSpaceAfterParagraph("${ConvertUtil.twipToPoint(msAfter)}pt")

                                it.msAfterAutoSpacing?.let { afterAutoSpace ->
                                        if (afterAutoSpace.msBooleanCheck()) {
                                        applicableStyle.isAutoSpaceAfter(true)
                                    }
                                }
                            }

                            // Space before follows the same rule: a point string, with the
                            // automatic flag considered only when before is present.
                            it.msBefore?.let { msBefore ->
                                applicableStyle.setSpaceBeforeParagraph("${ConvertUtil.twipToPoint(msBefore)}pt")

                                it.msBeforeAutoSpacing?.let { beforeAutoSpace ->
                                        if (beforeAutoSpace.msBooleanCheck()) {
                                        applicableStyle.isAutoSpaceBefore(true)
                                    }
                                }
                            }

                            // The line rule is stored separately from the converted line value.
                            it.msLineRule?.let {
                                applicableStyle.setZWLineRule(it.msLineRuleToZWLineRule())
                            }
                        }

                        // Each of these flags is set to the result of msValueCheck, so an explicit
                        // false is stored as well as true.
                        msParagraphProperty.msContextualSpacing?.let {
                            applicableStyle.isContextualSpacing = it.msValueCheck()
                        }

                        msParagraphProperty.msKeepLines?.let {
                            applicableStyle.isKeepLinesTogether(it.msValueCheck())
                        }

                        msParagraphProperty.msKeepNext?.let {
                            applicableStyle.isKeepWithNext(it.msValueCheck())
                        }

                        msParagraphProperty.msPageBreakBefore?.let {
                            applicableStyle.isPageBreakBefore(it.msValueCheck())
                        }

                        msParagraphProperty.msWidowControl?.let {
                            applicableStyle.isWindowOrphan(it.msValueCheck())
                        }

                        // Indents run in a fixed order that later steps rely on: right margin,
                        // first line, hanging, then left. The left step subtracts the padding left
                        // behind by the earlier steps.
                        msParagraphProperty.msInd?.let {
                            it.msRight?.let { msRight ->
                                applicableStyle.setRightMargin(ConvertUtil.anyToInches(msRight))
                            }
                            // A negative first-line value is a hanging indent and goes to
                            // setHangingIndent as a positive number. A zero or positive value
                            // moves any existing left padding into the left margin. Example: pl
                            // 0.25in and ml 0.5in give ml 0.75in. In both cases the padding is
                            // then set to 0in and the signed value becomes the text indent.
                            it.msFirstLine?.let { msFirstLine ->
                                val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine))

                                if (firstLineIndent < 0) {
                                    paraPropertyFiller.setHangingIndent(Math.abs(firstLineIndent), applicableStyle)
                                } else {
                                    applicableStyle.pl?.let {
                                        val paddingLeft = ConvertUtil.removeUnit(it)
                                        val marginLeft = applicableStyle.ml?.let {
                                            ConvertUtil.removeUnit(it)
                                        } ?: "0".toDouble()
                                        applicableStyle.ml = "${paddingLeft + marginLeft}in"
                                    }
                                }
                                applicableStyle.setLeftPadding("0in")
                                applicableStyle.setTextIndent("${firstLineIndent}in")
                            }

                            // A hanging value is passed to setHangingIndent as a positive number,
                            // after the first-line step has run.
                            it.msHanging?.let { msHanging ->
                                val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msHanging))
                                paraPropertyFiller.setHangingIndent(Math.abs(hangingIndent), applicableStyle)
                            }

                            // The left indent becomes the margin after subtracting the left
                            // padding already present. When there is no padding, a negative
                            // first-line value is subtracted instead. Example: left 1.0in with pl
                            // 0.25in gives ml 0.75in.
                            it.msLeft?.let { msLeft ->
                                var leftMargin = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msLeft))
                                if (applicableStyle.pl != null) {
                                    leftMargin -= ConvertUtil.removeUnit(applicableStyle.pl!!)
                                } else if (it.msFirstLine != null && it.msFirstLine!!.toDouble() < 0) {
                                    leftMargin -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(it.msFirstLine!!))
                                }
                                applicableStyle.ml = "${leftMargin}in"
                            }
                        }

                        // The text alignment value is stored as given, without mapping.
                        msParagraphProperty.msTextAlignment?.msVal?.let {
                            applicableStyle.ts_al = it
                        }

                        msParagraphProperty.suppressAutoHyphens?.let {
                            applicableStyle.supressAutoHyphens = it.msValueCheck()
                        }

                        // Tab entries are processed in order. A clear entry removes existing stops
                        // whose point equals its converted position. Any other entry is converted
                        // with the current stop count as its index and added, so with two stops
                        // present the next tab gets index "2".
                        msParagraphProperty.msTabs?.let {
                            it.msTab?.let { msTabList ->
                                msTabList.forEach {
                                    if (it.msVal != "clear") {
                                        with(paraPropertyFiller) { it.toZWTabPoints((applicableStyle.tps?.size ?: 0).toString()) }?.let {
                                            applicableStyle.addTabs(it)
                                        }
                                    } else {
                                        // Matches are collected first and removed afterwards, so
                                        // the list is not changed while it is being iterated.
                                        val tabsToCheck = mutableListOf<ZWTabPoints>()
                                        applicableStyle.tps?.forEach { tabs ->
                                            if (tabs.point == it.msPos?.let { msPos ->
                                                    ConvertUtil.anyToInches(
                                                        msPos
                                                    )
                                                }) {
                                                tabsToCheck.add(tabs)
                                            }
                                        }
                                        applicableStyle.tps?.removeAll(tabsToCheck)
                                    }

                                }
                            }
                        }

                        // bidi gives rtl when msValueCheck is true and ltr otherwise, so an
                        // explicit false still sets a direction.
                        msParagraphProperty.msBidi?.let {
                            var direction = ZWDirection.ltr
                            if (it.msValueCheck()) {
                                direction = ZWDirection.rtl
                            }
                            applicableStyle.setDirection(direction)
                        }

                        // A non-numeric outline level throws here, and that ends the theme build
                        // through the outer catch.
                        msParagraphProperty.msOutlineLvl?.msVal?.let {
                            applicableStyle.setOutline(it.toInt())
                        }

                        // Only paragraph style ids known to PARASTYLEIDs are applied. The mapped
                        // name has a leading h removed and must then parse as an integer; for
                        // example, "h2" becomes 2.
                        msParagraphProperty.msPStyle?.msVal?.let { pStyle ->
                            docxToZDocConvObj.getImportConstants().PARASTYLEIDs[pStyle]?.let { styleName ->
                                applicableStyle.setStyleId(
                                    styleName.removePrefix("h").toInt()
                                )
                            }
                        }
                        themeObj.para = applicableStyle
                    }
                }
            }

            // Run properties become the text format of the theme paragraph. When the paragraph
            // step created none, a new paragraph is made to hold them. Otherwise a fresh text
            // style replaces the existing paragraph's textFormat.
            msStyle.msRunProperty?.let { msRunProperty ->
                if (zwTableTheme.themeObj.para==null){
                    val themeObj = zwTableTheme.themeObj
                    (ZWDefaultParaStyle())?.let {
                        val para = it
                        (ZWDefaultTextStyle())?.let { applicableStyle ->
                            try {
                                msRunProperty.msItalics?.let {
                                    applicableStyle.setItalics(it.msValueCheck())
                                }

                                msRunProperty.msBold?.let {
                                    applicableStyle.setBold(it.msValueCheck())
                                }

                                msRunProperty.msUnderline?.let {
                                    applicableStyle.setUnderline(it.toZWUnderline())
                                }

                                msRunProperty.msStrike?.let {
                                    applicableStyle.setStrikethrough(it.msValueCheck())
                                }

                                // Only the first rFonts entry is read, and an empty list throws,
                                // which the run guard logs. An explicit ASCII font wins. Otherwise
                                // a theme name containing major picks the first theme font and one
                                // containing minor picks the second. The chosen name goes through
                                // getAlternativeFont, and a non-null getFontVarience result is
                                // stored in fw_i.
                                msRunProperty.msRFonts?.get(0)?.let { msRfont ->
                                    // Explicit ASCII font first, otherwise the major/minor theme font
                                    var fontFamily: String? = null
                                    if (msRfont.msASCII != null) {
                                        fontFamily = msRfont.msASCII
                                    } else if (msRfont.msASCIITheme != null && zwThemeFonts != null) {
                                        if (msRfont.msASCIITheme!!.contains("major")) {
                                            fontFamily = zwThemeFonts!!.first
                                        } else if (msRfont.msASCIITheme!!.contains("minor")) {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                    val zwFontFamily = fontFamily?.let { ConvertUtil.getAlternativeFont(it) }
                                    zwFontFamily?.let {
                                        applicableStyle.setFontFamily(it)
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        applicableStyle.fw_i = it
                                    }
                                }

                                // Vertical alignment values other than subscript and superscript
                                // are ignored.
                                msRunProperty.msVertAlign?.let {
                                    when (it.msVal) {
                                        "subscript" -> applicableStyle.setSubScript()
                                        "superscript" -> applicableStyle.setSuperScript()
                                    }
                                }

                                // The run colour is built from the value plus the theme colour,
                                // shade and tint, and then set as the text colour.
                                msRunProperty.msColor?.let {
                                    val color = MSColor(
                                        it.msVal,
                                        it.msThemeColor,
                                        it.msThemeShade,
                                        it.msThemeTint
                                    ).toZWColor()
                                    applicableStyle.setTextColor(color)
                                }

                                msRunProperty.vanish?.let {
                                    applicableStyle.hideText = it.msValueCheck()
                                }

                                // A size with no unit is in half-points, so "24" becomes 12.0. A
                                // value with a unit goes through anyToPoints instead.
                                msRunProperty.msSize?.let {
                                    // A size without a unit is given in half-points
                                    if (it.msVal?.let { msVal -> ConvertUtil.getUnit(msVal) }?.isEmpty() == true) {
                                        applicableStyle.setTextSize((it.msVal!!.toDouble() * 0.5).toFloat())
                                    } else {
                                        it.msVal?.let { msVal ->
                                            applicableStyle.setTextSize(ConvertUtil.anyToPoints(msVal))
                                        }
                                    }
                                }

                                // Run shading with a real fill sets the background. A highlight,
                                // read next, overwrites it when both are present.
                                msRunProperty.msShd?.let {
                                    if (it.msFill != "auto") {
                                        val color = MSColor(
                                            it.msFill,
                                            it.msThemeFill,
                                            it.msThemeFillShade,
                                            it.msThemeFillTint
                                        ).toZWColor()
                                        applicableStyle.setBackgroundColor(color)
                                    }
                                }

                                msRunProperty.msHighlight?.msVal?.let {
                                    applicableStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                                }

                                // Caps and small caps are set separately, each from its own
                                // msValueCheck result.
                                msRunProperty.msCaps?.let {
                                    applicableStyle.setAllCaps(it.msValueCheck())
                                }

                                msRunProperty.msSmallCaps?.let {
                                    applicableStyle.setSmallCaps(it.msValueCheck())
                                }

                                // Character spacing is stored as a point string made by
                                // anyToPoints.
                                msRunProperty.msSpacing?.let {
                                    it.msVal?.let { msVal ->
                                        applicableStyle.setCharacterSpace("${ConvertUtil.anyToPoints(msVal)}pt")
                                    }
                                }

                                // A character style is set only when its id is found in
                                // CHARSTYLEIDs.
                                msRunProperty.msRStyle?.msVal?.let {
                                    docxToZDocConvObj.getImportConstants().CHARSTYLEIDs[it]?.let { charStyle ->
                                        applicableStyle.setCharStyle(charStyle)
                                    }
                                }

                                // The language is written to the conversion-wide spellCheck, so
                                // each later assignment, from any style or run, overwrites it.
                                msRunProperty.msLang?.msVal?.let {
                                    docxToZDocConvObj.spellCheck = it
                                }
                            } catch (e : Exception) {
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                            // The text format is attached even if a step above threw, so values
                            // set before the failure are kept.
                            para.textFormat = applicableStyle
                        }
                        // The new paragraph holding the run format becomes the theme paragraph.
                        themeObj.para = para
                    }
                }else{
                    // The paragraph built by the paragraph step receives a fresh text style built
                    // by the same rules as the branch above.
                    zwTableTheme.themeObj.para?.let {
                        val para = it
                        (ZWDefaultTextStyle())?.let { applicableStyle ->
                            try {
                                msRunProperty.msItalics?.let {
                                    applicableStyle.setItalics(it.msValueCheck())
                                }

                                msRunProperty.msBold?.let {
                                    applicableStyle.setBold(it.msValueCheck())
                                }

                                msRunProperty.msUnderline?.let {
                                    applicableStyle.setUnderline(it.toZWUnderline())
                                }

                                msRunProperty.msStrike?.let {
                                    applicableStyle.setStrikethrough(it.msValueCheck())
                                }

                                msRunProperty.msRFonts?.get(0)?.let { msRfont ->
                                    // Explicit ASCII font first, otherwise the major/minor theme font
                                    var fontFamily: String? = null
                                    if (msRfont.msASCII != null) {
                                        fontFamily = msRfont.msASCII
                                    } else if (msRfont.msASCIITheme != null && zwThemeFonts != null) {
                                        if (msRfont.msASCIITheme!!.contains("major")) {
                                            fontFamily = zwThemeFonts!!.first
                                        } else if (msRfont.msASCIITheme!!.contains("minor")) {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                    val zwFontFamily = fontFamily?.let { ConvertUtil.getAlternativeFont(it) }
                                    zwFontFamily?.let {
                                        applicableStyle.setFontFamily(it)
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        applicableStyle.fw_i = it
                                    }
                                }

                                msRunProperty.msVertAlign?.let {
                                    when (it.msVal) {
                                        "subscript" -> applicableStyle.setSubScript()
                                        "superscript" -> applicableStyle.setSuperScript()
                                    }
                                }

                                msRunProperty.msColor?.let {
                                    val color = MSColor(
                                        it.msVal,
                                        it.msThemeColor,
                                        it.msThemeShade,
                                        it.msThemeTint
                                    ).toZWColor()
                                    applicableStyle.setTextColor(color)
                                }

                                msRunProperty.vanish?.let {
                                    applicableStyle.hideText = it.msValueCheck()
                                }

                                msRunProperty.msSize?.let {
                                    // A size without a unit is given in half-points
                                    if (it.msVal?.let { msVal -> ConvertUtil.getUnit(msVal) }?.isEmpty() == true) {
                                        applicableStyle.setTextSize((it.msVal!!.toDouble() * 0.5).toFloat())
                                    } else {
                                        it.msVal?.let { msVal ->
                                            applicableStyle.setTextSize(ConvertUtil.anyToPoints(msVal))
                                        }
                                    }
                                }

                                msRunProperty.msShd?.let {
                                    if (it.msFill != "auto") {
                                        val color = MSColor(
                                            it.msFill,
                                            it.msThemeFill,
                                            it.msThemeFillShade,
                                            it.msThemeFillTint
                                        ).toZWColor()
                                        applicableStyle.setBackgroundColor(color)
                                    }
                                }

                                msRunProperty.msHighlight?.msVal?.let {
                                    applicableStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                                }

                                msRunProperty.msCaps?.let {
                                    applicableStyle.setAllCaps(it.msValueCheck())
                                }

                                msRunProperty.msSmallCaps?.let {
                                    applicableStyle.setSmallCaps(it.msValueCheck())
                                }

                                msRunProperty.msSpacing?.let {
                                    it.msVal?.let { msVal ->
                                        applicableStyle.setCharacterSpace("${ConvertUtil.anyToPoints(msVal)}pt")
                                    }
                                }

                                msRunProperty.msRStyle?.msVal?.let {
                                    docxToZDocConvObj.getImportConstants().CHARSTYLEIDs[it]?.let { charStyle ->
                                        applicableStyle.setCharStyle(charStyle)
                                    }
                                }

                                msRunProperty.msLang?.msVal?.let {
                                    docxToZDocConvObj.spellCheck = it
                                }
                            } catch (e : Exception) {
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                            // This replaces any text format the paragraph already had.
                            para.textFormat = applicableStyle
                        }
                    }
                }
            }

            // The look value is parsed as hexadecimal; for example, "1A" gives 26. A null value
            // disables every conditional format. Text that isn't hexadecimal throws and ends the
            // theme build through the outer catch.
            val currentTblLook = msTblLook.value?.toInt(16)

            // Each conditional entry is kept only when its type matches and the MsTableUtil check
            // for that kind passes on the look value. Both horizontal bands share the row banding
            // check, and both vertical bands share the column banding check. Types not listed here
            // are ignored, and a later entry of the same type overwrites an earlier one.
            msStyle.msTableStyleProperties?.forEach {
                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyFirstCol(currentTblLook)) {
                        if (it.type == "firstCol") {
                            zwTableTheme.themeObj.firstColumn = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyRowBanding(currentTblLook)) {
                        if (it.type == "band1Horz") {
                            zwTableTheme.themeObj.band1Horz = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyColumnBanding(currentTblLook)) {
                        if (it.type == "band1Vert") {
                            zwTableTheme.themeObj.band1Vert = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyRowBanding(currentTblLook)) {
                        if (it.type == "band2Horz") {
                            zwTableTheme.themeObj.band2Horz = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyColumnBanding(currentTblLook)) {
                        if (it.type == "band2Vert") {
                            zwTableTheme.themeObj.band2Vert = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyLastRow(currentTblLook)) {
                        if (it.type == "lastRow") {
                            zwTableTheme.themeObj.lastRow = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyLastCol(currentTblLook)) {
                        if (it.type == "lastCol") {
                            zwTableTheme.themeObj.lastColumn = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyFirstRow(currentTblLook)) {
                        if (it.type == "firstRow") {
                            zwTableTheme.themeObj.firstRow = (getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                msTableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                // Logged once for each conditional entry, whether or not it was applied.
                conversionLogger.printInfo("Table theme successfully processed")
            }
        }catch (e : Exception) {
            conversionLogger.printError("TABLE: Exception while processing theme table", e)
            conversionLogger.printError(msStyle.toString())
        }

        // The passed-in or newly created theme is returned, even after a failure.
        return zwTableTheme
    }



    /**
     * Builds the style for one conditional format from four optional property groups. The table
     * group, if present, replaces the result object, so it must run before the paragraph, run and
     * cell groups, which attach to that object. An exception outside the inner guards is logged,
     * and the partly built style is returned.
     */
    fun getTableThemeStyle(
        msTableProperty: MSTableProperty?,
        msParagraphProperty: MSParagraphProperty?,
        msRunProperty: MSRunProperty?,
        msTableCellProperty: MSTableCellProperty?
    ): ZWThemeTableStyle {
        var zwThemeTableStyle = ZWThemeTableStyle()
        try {
            msTableProperty?.let { msTablePr ->
                val tableStyle: ZWCommonTableStyle = ZWThemeTableStyle()
                tableStyle.apply {
                    try {
                        // Borders, indent, margins, direction, alignment, shading and layout
                        // follow the same rules as the table's direct formatting.
                        msTablePr.msTableBorders?.let { msTcBorder ->
                            borders = toZWBorder(msTcBorder)
                        }
                        // When anyToInches returns null, no left margin is set.
                        msTablePr.msTableInd?.msW?.let {
                            ConvertUtil.anyToInches(it)?.apply {
                                setLeftMargin(this)
                            }
                        }
                        // Margins are set in order, so left overwrites start and end overwrites
                        // right.
                        msTablePr.msTableCellMar?.apply {
                            bottom?.msW?.let { setCellBottomPadding(ConvertUtil.anyToInches(it)) }
                            top?.msW?.let { setCellTopPadding(ConvertUtil.anyToInches(it)) }
                            start?.msW?.let { setCellLeftPadding(ConvertUtil.anyToInches(it)) }
                            left?.msW?.let { setCellLeftPadding(ConvertUtil.anyToInches(it)) }
                            right?.msW?.let { setCellRightPadding(ConvertUtil.anyToInches(it)) }
                            end?.msW?.let { setCellRightPadding(ConvertUtil.anyToInches(it)) }
                        }
                        // Only the presence of bidiVisual is checked, not its value.
                        msTablePr.msTableBidirectionalVisual?.let { dir = "rtl" }
                        msTablePr.msJc?.msVal?.let { setAlign(it.msTableAlignToZWTable()) }
                        // A fill of auto is skipped, and the colour is set only when the style is
                        // a ZWTableStyle.
                        msTablePr.msShd?.let { shd ->
                            if (shd.msFill != "auto" && tableStyle is ZWTableStyle) {
                                tableStyle.backgroundColor =
                                    MSColor(shd.msFill, shd.msThemeFill, shd.msThemeFillShade, shd.msThemeFillTint).toZWColor()
                            }
                        }
                        // Only a fixed layout is recorded.
                        msTablePr.msTableLayout?.msType?.let { msType ->
                            if (msType == "fixed") {
                                tbls_autofit = msType
                            }
                        }
                        conversionLogger.printInfo("Table property successfully processed")
                    } catch (e: Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(msTablePr.toString())
                    }
                }
                // The built style becomes the result, and the empty default created above is
                // dropped.
                zwThemeTableStyle = tableStyle as ZWThemeTableStyle
            }
            // This group has no guard of its own, so a failed conversion here goes straight to the
            // method's catch and skips the run and cell groups.
            msParagraphProperty?.let { msParaPr ->
                val pStyle: PStyle = ZWDefaultParaStyle()
                pStyle.apply {
                    msParaPr.msCnfStyle?.let {
                        ps_cnfStyl = ""
                    }

                    // Drop caps are recorded as unsupported and removed instead of being
                    // converted.
                    msParaPr.msFrameProperty?.dropCap?.let {
                        paraPropertyFiller.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                        paraPropertyFiller.docxToZDocConvObj.removedFeatures.add("dropCap")
                    }

                    // The frame alignment replaces an alignment only when one is already set, and
                    // jc applied next wins when present.
                    msParaPr.msFrameProperty?.xAlign?.let {
                        if (al != null) {
                            paragraphAlignment = it.msParaAlignToZWParaAlign()
                        }
                    }

                    msParaPr.msJc?.msVal?.let {
                        paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }

                    // The border is set only when conversion returns a value.
                    msParaPr.msPBdr?.let { msBorders ->
                        toZWBorder(msBorders)
                    }?.let {
                        setBorder(it)
                    }

                    // A fill of auto is skipped. Any other fill becomes the paragraph background.
                    msParaPr.msShd?.apply {
                        if (this.msFill != "auto") {
                            pStyle.backgroundColor =
                                MSColor(msFill, msThemeFill, this.msThemeFillShade, this.msThemeFillTint).toZWColor()
                        }
                    }

                    // Line spacing follows the paragraph rule in getTableTheme. An atLeast or
                    // exact rule gives points, any other rule gives a line multiple, and values
                    // below 1 are raised to 1.0, so 0.8 is stored as 1.0.
                    msParaPr.msSpacing?.apply {
                        msLine?.apply {
                            var t = if (msLineRule == "atLeast" || msLineRule == "exact") {
                                ConvertUtil.twipToPoint(this)
                            } else {
                                ConvertUtil.twipToLineSpace(this)
                            }
                            if (t < 1) t = 1.0
                            setLineSpace((t).toFloat())
                        }
                        msAfter?.apply {
                            setSpaceAfterParagraph("${ConvertUtil.twipToPoint(this)}pt")
                            msAfterAutoSpacing?.let {
                                if (it.msBooleanCheck()) {
                                    isAutoSpaceAfter(true)
                                }
                            }
                        }
                        // The automatic before-spacing flag is checked only when an explicit
                        // before value exists, and it is only ever switched on here.
                        msBefore?.apply {
                            setSpaceBeforeParagraph("${ConvertUtil.twipToPoint(this)}pt")
                            msBeforeAutoSpacing?.let {
                                if (it.msBooleanCheck()) {
                                    isAutoSpaceBefore(true)
                                }
                            }
                        }
                        msLineRule?.let {
                            setZWLineRule(it.msLineRuleToZWLineRule())
                        }
                    }

                    // Each flag takes the msValueCheck result, so an explicit false is stored too.
                    msParaPr.msContextualSpacing?.let {
                        isContextualSpacing = it.msValueCheck()
                    }
                    msParaPr.msKeepLines?.let {
                        isKeepLinesTogether(it.msValueCheck())
                    }
                    msParaPr.msKeepNext?.let {
                        isKeepWithNext(it.msValueCheck())
                    }
                    msParaPr.msPageBreakBefore?.let {
                        isPageBreakBefore(it.msValueCheck())
                    }
                    msParaPr.msWidowControl?.let {
                        isWindowOrphan(it.msValueCheck())
                    }
                    // The order matters: right margin, first line, hanging, then left, which
                    // subtracts any padding left by the earlier steps.
                    msParaPr.msInd?.apply {
                        msRight?.let {
                            setRightMargin(ConvertUtil.anyToInches(it))
                        }
                        // A negative first line becomes a hanging indent. Otherwise existing left
                        // padding is folded into the margin. In both cases the padding is then set
                        // to 0in and the signed value becomes the text indent.
                        msFirstLine?.let {
                            val value = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))

                            if (value < 0) {
                                paraPropertyFiller.setHangingIndent(kotlin.math.abs(value), pStyle)
                            } else {
                                pl?.apply {
                                    val paddingLeft = ConvertUtil.removeUnit(this)
                                    val marginLeft = ml?.let { ConvertUtil.removeUnit(it) } ?: "0".toDouble()
                                    ml = "${paddingLeft + marginLeft}in"
                                }
                            }
                            setLeftPadding("0in")
                            setTextIndent("${value}in")
                        }
                        // A hanging value is applied as a positive number through
                        // setHangingIndent.
                        msHanging?.let {
                            val value = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                            paraPropertyFiller.setHangingIndent(Math.abs(value), pStyle)
                        }
                        // msFirstLine is read once, so the negative check and the subtraction use
                        // the same value. Example: left 1.0in with pl 0.25in gives ml 0.75in.
                        msLeft?.let {
                            var value =
                                ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                            val firstLine = msFirstLine

                            if (pl != null) {
                                value -= ConvertUtil.removeUnit(pl!!)
                            } else if (firstLine != null && firstLine.toDouble() < 0) {
                                value -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(firstLine))
                            }
                            ml = "${value}in"
                        }
                    }

                    msParaPr.msTextAlignment?.msVal?.let {
                        ts_al = it
                    }

                    msParaPr.suppressAutoHyphens?.let { ps_ah ->
                        supressAutoHyphens = ps_ah.msValueCheck()
                    }

                    // A clear entry removes stops at the same converted position. Any other entry
                    // is added with the current stop count as its index string.
                    msParaPr.msTabs?.msTab?.apply {
                        forEachIndexed { _, msTab ->
                            if (msTab.msVal == "clear") {
                                // A cleared tab removes any existing tab stop at the same position
                                tps?.removeAll(pStyle.tps.orEmpty().filter { zwTab ->
                                    zwTab.point == msTab.msPos?.let { ConvertUtil.anyToInches(it) }
                                })
                            } else {
                                with(paraPropertyFiller) { msTab.toZWTabPoints((tps?.size ?: 0).toString()) }?.let {
                                    addTabs(it)
                                }
                            }
                        }
                    }

                    // bidi sets rtl when msValueCheck is true and ltr otherwise.
                    msParaPr.msBidi?.apply {
                        var dir = ZWDirection.ltr
                        if (this.msValueCheck()) dir = ZWDirection.rtl
                        setDirection(dir)
                    }

                    // A non-numeric outline level throws and skips the remaining groups through
                    // the method's catch.
                    msParaPr.msOutlineLvl?.msVal?.let {
                        setOutline(it.toInt())
                    }

                    // Only ids found in PARASTYLEIDs apply. The mapped name loses a leading h and
                    // is parsed as an integer.
                    msParaPr.msPStyle?.msVal?.let { styleId ->
                        docxToZDocConvObj.getImportConstants().PARASTYLEIDs[styleId]?.let {
                            this.setStyleId(it.removePrefix("h").toInt())
                        }
                    }
                }
                // The style was created as a ZWDefaultParaStyle, so this cast matches.
                zwThemeTableStyle.para = pStyle as ZWDefaultParaStyle
            }

            // Run properties become the paragraph's text format. A paragraph is created when the
            // paragraph group produced none; otherwise a fresh text style replaces the existing
            // one.
            msRunProperty?.let { msRunPr ->
                if (zwThemeTableStyle.para == null) {
                    val style = ZWDefaultParaStyle()
                    val textStyle = ZWDefaultTextStyle()
                    textStyle.apply {
                        try {
                            msRunPr.msItalics?.let { setItalics(it.msValueCheck()) }
                            msRunPr.msBold?.let { setBold(it.msValueCheck()) }
                            msRunPr.msUnderline?.let { setUnderline(it.toZWUnderline()) }
                            msRunPr.msStrike?.let { setStrikethrough(it.msValueCheck()) }
                            // Only the first rFonts entry is read. An explicit ASCII font wins
                            // over a major or minor theme font.
                            msRunPr.msRFonts?.get(0)?.apply {
                                val asciiTheme = this.msASCIITheme
                                var fontFamily: String? = null
                                if (this.msASCII != null) {
                                    fontFamily = this.msASCII
                                } else if (asciiTheme != null && zwThemeFonts != null) {
                                    when {
                                        asciiTheme.contains("major") -> {
                                            fontFamily = zwThemeFonts!!.first
                                        }

                                        asciiTheme.contains("minor") -> {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                }
                                fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                                    textStyle.setFontFamily(it)
                                }
                                ConvertUtil.getFontVarience(fontFamily)?.let {
                                    textStyle.fw_i = it
                                }
                            }
                            // Only subscript and superscript are mapped. Other values leave the
                            // text style unchanged.
                            msRunPr.msVertAlign?.apply {
                                when (this.msVal) {
                                    "subscript" -> setSubScript()
                                    "superscript" -> setSuperScript()
                                }
                            }
                            // The text colour combines the value with the theme colour, shade and
                            // tint.
                            msRunPr.msColor?.apply {
                                setTextColor(MSColor(msVal, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor())
                            }

                            msRunPr.vanish?.apply {
                                hideText = this.msValueCheck()
                            }
                            // A size without a unit is in half-points, so "21" becomes 10.5. A
                            // size with a unit goes through anyToPoints.
                            msRunPr.msSize?.apply {

                                val unit = msVal?.let { ConvertUtil.getUnit(it) }
                                if (unit != null && unit.isEmpty()) {
                                    val msSizeValue = msVal!!.toDouble()
                                    setTextSize((msSizeValue * 0.5).toFloat())
                                } else if (msVal != null) {
                                    setTextSize(ConvertUtil.anyToPoints(msVal!!))
                                }
                            }
                            // Shading with a real fill sets the background, and a highlight read
                            // next overwrites it.
                            msRunPr.msShd?.apply {
                                if (this.msFill != "auto") {
                                    textStyle.setBackgroundColor(MSColor(msFill, msThemeFill, this.msThemeFillShade, this.msThemeFillTint).toZWColor())
                                }
                            }
                            msRunPr.msHighlight?.msVal?.let {
                                setBackgroundColor(it.msHighlightColorToZWColor())
                            }
                            msRunPr.msCaps?.apply {
                                setAllCaps(this.msValueCheck())
                            }
                            msRunPr.msSmallCaps?.apply {
                                setSmallCaps(this.msValueCheck())
                            }
                            // Character spacing is converted to points and stored with a pt
                            // suffix.
                            msRunPr.msSpacing?.apply {
                                msVal?.apply {
                                    setCharacterSpace("${ConvertUtil.anyToPoints(this)}pt")
                                }
                            }
                            // A character style is applied only when its id is found in
                            // CHARSTYLEIDs.
                            msRunPr.msRStyle?.apply {
                                msVal?.apply {
                                    docxToZDocConvObj.getImportConstants().CHARSTYLEIDs[this]?.let {
                                        textStyle.setCharStyle(it)
                                    }
                                }
                            }
                            // This overwrites the conversion-wide spellCheck value.
                            msRunPr.msLang?.msVal?.let {
                                docxToZDocConvObj.spellCheck = it
                            }

                        } catch (e: Exception) {
                            conversionLogger.printError("RUN: Exception while processing run property", e)
                            conversionLogger.printError(msRunPr.toString())
                        }
                    }
                    // The text format is attached after the guard, so partial results survive a
                    // failure.
                    style.textFormat = textStyle
                    zwThemeTableStyle.para = style
                } else {
                    // The existing paragraph from the paragraph group gets a fresh text style
                    // built by the same rules.
                    zwThemeTableStyle.para?.let { style ->
                        val textStyle = ZWDefaultTextStyle()
                        textStyle.apply {
                            try {
                                msRunProperty?.msItalics?.let { setItalics(it.msValueCheck()) }
                                msRunProperty?.msBold?.let { setBold(it.msValueCheck()) }
                                msRunProperty?.msUnderline?.let { setUnderline(it.toZWUnderline()) }
                                msRunProperty?.msStrike?.let { setStrikethrough(it.msValueCheck()) }
                                msRunProperty?.msRFonts?.get(0)?.apply {
                                    val asciiTheme = this.msASCIITheme
                                    var fontFamily: String? = null
                                    if (this.msASCII != null) {
                                        fontFamily = this.msASCII
                                    } else if (asciiTheme != null && zwThemeFonts != null) {
                                        when {
                                            asciiTheme.contains("major") -> {
                                                fontFamily = zwThemeFonts!!.first
                                            }

                                            asciiTheme.contains("minor") -> {
                                                fontFamily = zwThemeFonts!!.second
                                            }
                                        }
                                    }
                                    fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                                        textStyle.setFontFamily(it)
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        textStyle.fw_i = it
                                    }
                                }
                                msRunProperty?.msVertAlign?.apply {
                                    when (this.msVal) {
                                        "subscript" -> setSubScript()
                                        "superscript" -> setSuperScript()
                                    }
                                }
                                msRunProperty?.msColor?.apply {
                                    setTextColor(MSColor(msVal, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor())
                                }
                                msRunProperty?.vanish?.apply {
                                    hideText = this.msValueCheck()
                                }
                                msRunProperty?.msSize?.apply {
                                    val unit = msVal?.let { ConvertUtil.getUnit(it) }
                                    if (unit != null && unit.isEmpty()) {
                                        val msSizeValue = msVal!!.toDouble()
                                        setTextSize((msSizeValue * 0.5).toFloat())
                                    } else if (msVal != null) {
                                        setTextSize(ConvertUtil.anyToPoints(msVal!!))
                                    }
                                }
                                msRunProperty?.msShd?.apply {
                                    if (this.msFill != "auto") {
                                        textStyle.setBackgroundColor(MSColor(msFill, msThemeFill, this.msThemeFillShade, this.msThemeFillTint).toZWColor())
                                    }
                                }
                                msRunProperty?.msHighlight?.msVal?.let {
                                    setBackgroundColor(it.msHighlightColorToZWColor())
                                }
                                msRunProperty?.msCaps?.apply {
                                    setAllCaps(this.msValueCheck())
                                }
                                msRunProperty?.msSmallCaps?.apply {
                                    setSmallCaps(this.msValueCheck())
                                }
                                msRunProperty?.msSpacing?.apply {
                                    msVal?.apply {
                                        setCharacterSpace("${ConvertUtil.anyToPoints(this)}pt")
                                    }
                                }
                                msRunProperty?.msRStyle?.apply {
                                    msVal?.apply {
                                        docxToZDocConvObj.getImportConstants().CHARSTYLEIDs[this]?.let {
                                            textStyle.setCharStyle(it)
                                        }
                                    }
                                }

                                msRunProperty?.msLang?.msVal?.let {
                                    docxToZDocConvObj.spellCheck = it
                                }
                            } catch (e: Exception) {
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                        }
                        // This replaces any earlier text format on that paragraph.
                        style.textFormat = textStyle
                    }
                }
            }

            // Cell properties build a new cell style that is attached to the result. A failure is
            // logged, and the partial cell style is still attached.
            msTableCellProperty?.let { msTablePr ->
                val cellStyle: ZWCommonCellStyle = ZWCommonCellStyle()
                cellStyle.apply {
                    try {
                        // A dxa width converts to inches. Every other type is passed with 5000.0
                        // to convertValueToPercentage and stored with a % suffix.
                        msTablePr.msTcW?.apply {
                            if (msType == "dxa") {
                                msW?.apply {
                                    ConvertUtil.anyToInches(this)?.apply {
                                        cellStyle.setWidth(this)
                                    }
                                }
                            } else {
                                msW?.apply {
                                    cellStyle.setWidth("${ConvertUtil.convertValueToPercentage(this.toDouble(), 5000.0)}%")
                                }
                            }
                        }
                        // A non-auto foreground colour replaces an automatic fill before the
                        // pattern check.
                        msTablePr.msShd?.apply {
                            var fill = msFill
                            msColor?.apply {
                                if (this != "auto" && fill == "auto") {
                                    fill = this
                                }
                            }
                            // An automatic fill is skipped only for percentage or clear shading patterns
                            if (!((msVal?.contains("pct") == true ||
                                        msVal?.contains("clear") == true) && fill == "auto")
                            ) {
                                val color = MSColor(fill, msThemeFill, this.msThemeFillShade, this.msThemeFillTint).toZWColor()
                                if (cellStyle is ZWCellStyle) {
                                    cellStyle.setCellBackground(color)
                                } else {
                                    cellStyle.setBackgroundColor(color)
                                }
                            }
                        }
                        // The border is set only when conversion gives a non-null value.
                        msTablePr.msBorders?.let { toZWBorder(it) }?.let {
                            setBorder(it)
                        }
                        // The vertical alignment is mapped through ConvertUtil.
                        msTablePr.msVAlign?.apply {
                            this.msVal?.let {
                                verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(it)
                            }
                        }
                        // Only left, right, top and bottom cell margins are read.
                        msTablePr.msTcMar?.apply {
                            left?.msW?.let {
                                setLeftPadding(ConvertUtil.anyToInches(it))
                            }
                            right?.msW?.let {
                                setRightPadding(ConvertUtil.anyToInches(it))
                            }
                            top?.msW?.let {
                                setTopPadding(ConvertUtil.anyToInches(it))
                            }
                            bottom?.msW?.let {
                                setBottomPadding(ConvertUtil.anyToInches(it))
                            }
                        }
                    } catch (e: Exception) {
                        conversionLogger.printError("CELL: Exception while processing table cell property", e)
                        conversionLogger.printError(msTablePr.toString())
                    }
                }
                // This replaces any cell style carried by a table group handled above.
                zwThemeTableStyle.cell = cellStyle
            }
        } catch (e: Exception) {
            conversionLogger.printError("TABLE: Exception while processing table theme style", e)
            conversionLogger.printError(msTableProperty.toString())
        }
        // The result always exists, even when every group was null or failed.
        return zwThemeTableStyle
    }


    // Converts the properties of a DOCX table row onto a new ZWRow and then applies each cell's properties.
    suspend fun applyTableRowProperty(zwTable: ZWTable, msTableRow: MSTableRow, headerFooterFileName: String = "") {
        // The row is created before any property is read, so it exists even if row properties
        // fail, and zwTable.children.length already counts it in the header check below.
        val zwRow = zwTable.createRow()
        // These are the numbers of grid columns skipped before the first cell and after the last.
        // They default to 0 and are added to those cells' spans.
        var girdBefore = 0
        var girdAfter = 0
        msTableRow.msTableRowProperty?.let { tableRowProperty ->
            try {
                tableRowProperty.gridAfter?.let {
                    // A non-numeric value throws here. The remaining row properties are skipped
                    // and logged, but the cells are still built.
                    it.msVal?.let{ girdAfter = it.toInt()}
                }
                tableRowProperty.gridBefore?.let {
                    it.msVal?.let{ girdBefore = it.toInt()}
                }

                // Header rows are counted only while they run on from the top. Example: row 1 sets
                // theader to 1, row 2 finds length 2 equal to 1 + 1 and sets 2, and a header row 4
                // after a plain row 3 finds length 4, not 3, and changes nothing.
                tableRowProperty.tblHeader?.let {
                    if (it.msValueCheck()) {
                        zwTable.style.theader?.let { theader ->
                            if (zwTable.children.length == theader + 1) {
                                zwTable.style.theader = theader + 1
                            }
                        } ?: run {
                            zwTable.style.theader = 1
                        }
                    }
                }

                tableRowProperty.msCantSplit?.let {
                    // cantSplit takes the msValueCheck result, so an explicit false is stored too.
                    zwRow.style.cantsplit = it.msValueCheck()
                }

                // exact maps to Exact, and every other rule maps to Auto. Without a rule the
                // height rule stays untouched.
                tableRowProperty.msTableRowHeight?.let { msTableRowHeight ->
                    msTableRowHeight.hRule?.let { rule ->
                        if (rule == "exact") {
                            zwRow.style.setHeightRule(ZWTableRowHeightRuleType.Exact)
                        } else {
                            zwRow.style.setHeightRule(ZWTableRowHeightRuleType.Auto)
                        }
                    }
                }

                // The height value is converted to inches independently of the rule.
                tableRowProperty.msTableRowHeight?.let {
                    it.value?.let { value ->
                        zwRow.style.setHeight(ConvertUtil.anyToInches(value))
                    }
                }

                // A deletion mark is processed after an insertion mark and overwrites it, so a row
                // carrying both keeps the deletion action.
                tableRowProperty.msIns?.let {
                    zwRow.style.tc = docxToZDocConvObj.getInsAction(it)
                }

                tableRowProperty.msDel?.let {
                    zwRow.style.tc = docxToZDocConvObj.getDelAction(it)
                }
                conversionLogger.printInfo("Table row property successfully processed")
            } catch (e: Exception) {
                // A failure leaves the properties set before it in place.
                conversionLogger.printError("ROW: Exception while processing" + " table row property", e)
                conversionLogger.printError(tableRowProperty.toString())
            }
        }

        // The skipped grid columns widen only the first cell (before) and the last cell (after).
        val msCells = msTableRow.getMSCells()
        // With a single cell, that cell gets both offsets. Example: gridBefore 1 and gridAfter 2
        // on a three-cell row add 1 to the first cell's span and 2 to the third cell's span.
        msCells.forEachIndexed { cellIndex, it ->
            val before = if (cellIndex == 0) girdBefore else 0
            val after = if (cellIndex == msCells.lastIndex) girdAfter else 0
            applyTableCellProperty(zwTable, zwRow, it, before, after, headerFooterFileName)
        }
    }




    /**
     * Appends one cell, plus placeholder cells for a horizontal span, to zwRow. It styles the cell
     * from tcPr on top of the table's cell paddings, sets merge markers and span, and then
     * converts the cell's body content into it. gridBefore and gridAfter widen this cell's span.
     * Any failure is logged and the row continues with its next cell, and a cell created before
     * the failure stays in the row.
     */
    suspend fun applyTableCellProperty(zwTable: ZWTable, zwRow: ZWRow, msTableCell: MSTableCell, gridBefore: Int = 0, gridAfter: Int = 0, headerFooterFileName: String = "") {
        try {
            var msGridSpan = 1
            val zwCell: ZWCell = zwRow.createCell()

            // The row height, when set, is copied so that each cell carries it.
            zwRow.style.ht?.let { zwCell.style.setHeight(it) }

            // Without tcPr the cell keeps its default style, but span, merge and content handling
            // below still run.
            msTableCell.msTableCellProperty?.let { property ->
                var zwCellStyle = copyCellMarginsFromTable(zwTable.style, zwCell.style)

                try {

                    // A dxa width converts to inches, and auto sets no width. Any other type is
                    // passed with 5000.0 to convertValueToPercentage and stored with a % suffix.
                    property.msTcW?.let { tcW ->
                        if (tcW.msType == "dxa") {
                            tcW.msW?.let { msw ->
                                ConvertUtil.anyToInches(msw)?.let { zwCellStyle.setWidth(it) }
                            }
                        } else if (tcW.msType != "auto") {
                            tcW.msW?.let { msw ->
                                zwCellStyle.setWidth(ConvertUtil.convertValueToPercentage(msw.toDouble(), 5000.0).toString() + "%")
                            }
                        }
                    }

                    property.msShd?.let { shd ->
                        var color: String? = shd.msFill
                        // A non-auto foreground colour replaces an automatic fill.
                        if (shd.msColor != null && shd.msColor != "auto" && shd.msFill == "auto") {
                            color = shd.msColor
                        }

                        // Pattern or clear shading with an automatic color sets no background
                        val isPatternOrClear = shd.msVal != null && (shd.msVal?.contains("pct") == true || shd.msVal?.contains(
                                "clear") == true)
                        // The background is skipped only when the pattern is pct or clear and the
                        // colour is still auto. Example: val clear, fill auto and colour auto sets
                        // nothing, while the same pattern with a non-auto colour uses that colour.
                        if (!isPatternOrClear || color != "auto") {
                            val colorvalue = MSColor(color, shd.msThemeFill, shd.msThemeFillShade, shd.msThemeFillTint)
                            if (zwCellStyle is ZWCellStyle) {
                                zwCellStyle.setCellBackground(colorvalue.toZWColor())
                            } else {
                                zwCellStyle.setBackgroundColor(colorvalue.toZWColor())
                            }
                        }
                    }

                    // Cell borders are set only when conversion gives a non-null value.
                    property.msBorders?.let { msBorder ->
                        val zwborder = toZWBorder(msBorder)
                        if (zwborder != null) {
                            zwCellStyle.setBorder(zwborder)
                        }
                    }

                    property.msVAlign?.let { valign ->
                        valign.msVal?.let { msVal ->
                            zwCellStyle.verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(msVal)
                        }
                    }

                    // Cell margins override the paddings copied from the table, side by side.
                    property.msTcMar?.let { tableCellMargin ->

                        tableCellMargin.left?.msW?.let { zwCellStyle.setLeftPadding(ConvertUtil.anyToInches(it)) }
                        tableCellMargin.right?.msW?.let { zwCellStyle.setRightPadding(ConvertUtil.anyToInches(it)) }
                        tableCellMargin.top?.msW?.let { zwCellStyle.setTopPadding(ConvertUtil.anyToInches(it)) }
                        tableCellMargin.bottom?.msW?.let { zwCellStyle.setBottomPadding(ConvertUtil.anyToInches(it)) }
                    }

                } catch (e: Exception) {
                    conversionLogger.printError("CELL: Exception while processing table cell property", e)
                    conversionLogger.printError(property.toString())
                }
                // copyCellMarginsFromTable returns the cell's own style object through apply, so
                // the edits above already sit on zwCell.style. The cast then writes it back as a
                // ZWCellStyle.
                zwCell.style = zwCellStyle as ZWCellStyle
            }

            // The total span is gridSpan, which defaults to 1, plus gridBefore plus gridAfter.
            // Example: gridSpan 2 with gridBefore 1 gives 3, so two placeholder cells follow this
            // cell.
            msGridSpan = msTableCell.msTableCellProperty?.msGridSpan?.msVal?.toInt() ?: 1
            msGridSpan += gridBefore
            msGridSpan += gridAfter
            // restart opens a vertical merge, and continue marks a cell that belongs to the merge
            // above it.
            val isMergeStartCell = msTableCell.msTableCellProperty?.msVMerge?.msValue == "restart"
            val isMergeVerticalSpanCell = msTableCell.msTableCellProperty?.msVMerge?.msValue == "continue"
            if (isMergeVerticalSpanCell) {
                zwCell.style.merge = ZWTableMerge.vmp
            }

            // A restart cell is always marked as the first cell of a merge. A horizontal span sets
            // fc only when the cell isn't a vertical continuation, so a continued cell that spans
            // columns stays vmp but still gets its cspan.
            if (msGridSpan > 1 || isMergeStartCell) {
                if (isMergeStartCell) {
                    zwCell.style.merge = ZWTableMerge.fc
                }

                if (msGridSpan > 1 && !isMergeVerticalSpanCell) {
                    zwCell.style.merge = ZWTableMerge.fc
                }
                zwCell.style.cspan = msGridSpan
            }


            // Placeholder cells for the horizontally merged columns
            for (i in 1 until msGridSpan) {
                // Each placeholder is a zero-width, zero-span hmp cell added right after this
                // cell, so the row holds one ZW cell for every spanned grid column.
                val hcell: ZWCell = zwRow.createCell()
                with(hcell.style) {
                    merge = ZWTableMerge.hmp
                    cspan = 0
                    va = VerticalAlign.middle
                    wid = "0in"
                    // Placeholders take the row height so they match the spanning cell.
                    zwRow.style.ht?.let { ht = it }
                }
            }

            // Content is parsed after the placeholders are added, with the cell wrapped as the
            // root, so nested blocks land in zwCell rather than in a placeholder.
            docxToZDocConvObj.parseMSChildrenNode(Wrapper<ZWRoot>(zwCell), msTableCell.msBodyChildNodes, headerFooterFileName)
            conversionLogger.printInfo("Table cell property successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("CELL: Exception while processing table cell property", e)

            // Only the cell's property dump is logged. The row and table carry on with the next
            // cell.
            conversionLogger.printError(msTableCell.msTableCellProperty.toString())
        }
    }

    // Sets the row span of each vertical merge start cell from the count of continued cells below it
    fun processTableVerticalMergeCount(zwTable: ZWTable) {
        // vmc is the row span being counted for the current cell. It is reset to 1 after every
        // cell.
        var vmc = 1

        for (i in zwTable.children.indices) {
            val zwRow = zwTable.children[i]
            for (j in zwRow.children.indices) {
                val zwCell = zwRow.children[j]

                // For a merge start cell, the rows below are scanned at the same cell index for as
                // long as they hold vmp cells. Example: an fc cell in row 0 with vmp cells in rows
                // 1 and 2 and a normal cell in row 3 gets rspan 3.
                if (zwCell.style.merge == ZWTableMerge.fc) {
                    val mergeRowCount: Int = zwTable.children.size
                    var k = i + 1
                    // The scan indexes by ZW cell position, which includes the hmp placeholders,
                    // and relies on equalizeCells having padded every row first.
                    while (k < mergeRowCount && zwTable.children[k].children[j].let {
                                it.style.merge
                            } == ZWTableMerge.vmp) {
                        ++vmc
                        ++k
                    }
                }

                // rspan is set only above 1, so a start cell from a purely horizontal span keeps
                // its row span unset.
                if (vmc > 1) {
                    zwCell.style.rspan = vmc
                }
                vmc = 1
            }
        }
    }


    /**
     * Seeds a cell style with the table-wide paddings, copying only the sides the table actually
     * sets. It returns the same style object, so callers can keep editing it, and cell margins
     * applied later override these values.
     */
    fun copyCellMarginsFromTable(zwTableStyle: ZWTableStyle, zwCommonCellStyle: ZWCommonCellStyle) = zwCommonCellStyle.apply {
        zwTableStyle.pb?.let { setBottomPadding(it) }
        zwTableStyle.pl?.let { setLeftPadding(it) }
        zwTableStyle.pt?.let { setTopPadding(it) }
        zwTableStyle.pr?.let { setRightPadding(it) }
    }

    // The default style is a plain common cell style, or a cell style carrying the cell id
    internal inline fun <reified T : ZWCommonCellStyle> getCellProperty(
        msTableCellProperty: MSTableCellProperty,
        cellId: String = "r",
        zwCommonCellStyle: ZWCommonCellStyle = if (T::class == ZWCommonCellStyle::class) ZWCommonCellStyle() else ZWCellStyle(cellId)
    ): T {
        // Converts tcPr into a style of type T without touching any row or table. Unlike
        // applyTableCellProperty, every width type other than dxa, auto included, is read as a
        // percentage. Failures are logged, and the partly filled style is returned.
        with(msTableCellProperty) {
            try {
                this.msTcW?.let { msTcW ->
                    if (msTcW.msType == "dxa") {
                        msTcW.msW?.let { msW -> ConvertUtil.anyToInches(msW)?.let { zwCommonCellStyle.setWidth(it) } }
                    } else {
                        msTcW.msW?.let { msW ->
                            val percentageWidth = ConvertUtil.convertValueToPercentage(
                                msW.toDouble(),
                                5000.0
                            ).toString()
                            zwCommonCellStyle.setWidth("${percentageWidth}%")
                        }
                    }
                }
                // A non-auto foreground colour replaces an automatic fill before the pattern
                // check.
                this.msShd?.let { msShd ->
                    var color = msShd.msFill
                    msShd.msColor?.let {
                        if (it != "auto" && color == "auto") {
                            color = it
                        }
                    }
                    // Pattern or clear shading with an automatic colour sets no background
                    val msVal = msShd.msVal
                    // The background is skipped only for a pct or clear pattern with an auto
                    // colour. Example: val pct20 with fill and colour auto sets nothing, while any
                    // non-auto colour sets it.
                    if (!(msVal?.contains("pct") == true || msVal?.contains("clear") == true) || color != "auto") {
                        val zwColor = MSColor(color, msShd.msThemeFill, msShd.msThemeFillShade, msShd.msThemeFillTint).toZWColor()
                        when (zwCommonCellStyle) {
                            is ZWCellStyle -> zwCommonCellStyle.setCellBackground(zwColor)
                            else -> zwCommonCellStyle.setBackgroundColor(zwColor)
                        }
                    }
                }
                // The border is set only when conversion yields a value.
                this.msBorders?.let { msBorders ->
                    toZWBorder(msBorders)?.let { zwCommonCellStyle.setBorder(it) }
                }
                this.msVAlign?.let { msVAlign ->
                    msVAlign.msVal?.let { msVal -> zwCommonCellStyle.verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(msVal) }
                }
                // Each side's margin is converted to inches and set as the matching padding.
                this.msTcMar?.let { msTcMar ->
                    msTcMar.left?.let { msLeft -> msLeft.msW?.let { msW -> zwCommonCellStyle.setLeftPadding(ConvertUtil.anyToInches(msW)) } }
                    msTcMar.right?.let { msRight -> msRight.msW?.let { msW -> zwCommonCellStyle.setRightPadding(ConvertUtil.anyToInches(msW)) } }
                    msTcMar.top?.let { msTop -> msTop.msW?.let { msW -> zwCommonCellStyle.setTopPadding(ConvertUtil.anyToInches(msW)) } }
                    msTcMar.bottom?.let { msBottom -> msBottom.msW?.let { msW -> zwCommonCellStyle.setBottomPadding(ConvertUtil.anyToInches(msW)) } }
                }
            } catch (ex: Exception) {
                conversionLogger.run {
                    printError("CELL: Exception while processing table cell property", ex)
                    printError(msTableCellProperty.toString())
                }
            }
        }
        // A caller-supplied style must already be a T, or this cast throws outside the guard.
        return zwCommonCellStyle as T
    }
}
