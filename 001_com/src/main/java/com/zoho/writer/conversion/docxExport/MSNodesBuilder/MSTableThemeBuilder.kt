/*
 * Turns a Writer table theme into a Word table style. The style gets a fresh random id, is added
 * to the style list and is linked to the table. processThemeObj then fills in whole-table
 * properties, paragraph properties and one conditional block for each band or first/last row or
 * column found on the theme. Each conditional block goes through processTableStyleElements, which
 * converts its cell, paragraph and run formatting. Along the way the table's look mask is read
 * from hex, gets a flag ORed in for each first/last row or column block, and is written back, so
 * both the table and the style change in place.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSParaPropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSRunPropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTableCellPropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTablePropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSTblLook
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MsTableStyleProperty
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

/**
 * The font map passed in is kept and handed to every paragraph and run conversion, and one cell
 * property filler is reused for all conditional blocks.
 */
class MSTableThemeBuilder (fonts: MutableMap<String, ByteArray>){

    var msTableCellPropertyFiller: MSTableCellPropertyFiller = MSTableCellPropertyFiller()
    var fontMap: MutableMap<String, ByteArray>  = mutableMapOf()
    init {
        fontMap = fonts

    }

    /**
     * Returns the same msStyles it was given, with one new table style appended; if the table has
     * no property block, the style is still added but nothing points the table at it.
     */
    fun convertToMSTableTheme(
        msStyles: MSStyles,
        zwTableTheme: ZWTableTheme,
        zwBody: ZWDefaults,
        msTable: MSTable
    ): MSStyles {
        val tableTheme = zwTableTheme
        /**
         * generate 7 digit random number for table style
         * */
        val styleId = getRandomNumber(7)

        /**
         * Add tableStyle property to msTable property
         * **/
        msTable.msTableProperty?.msTableStyle = MSValue(styleId)

        /**
         *  Convert ZWTableTheme to MSStyle
         */
        val msStyle =
            MSStyle("table", null, styleId, msUIPriority = null)


        // The style holds this list, so blocks appended to it during processThemeObj end up on the
        // style.
        val msTableStyleProperty: MutableList<MsTableStyleProperty> = mutableListOf()
        msStyle.msTableStyleProperties = msTableStyleProperty

        /**
         * Add MSStyle to msStyles
         */
        msStyles.msStyleList.add(msStyle)

            // The style is added to the list before it is filled; processThemeObj mutates that
            // same object, so the list entry carries the finished result.
            tableTheme.themeObj.let {

                processThemeObj(it, msStyle, zwBody,msTable)
            }

        return msStyles
    }

    fun processThemeObj(
        themeObj: ZWTableThemeObj,
        msStyle: MSStyle,
        zwBody: ZWDefaults,
        msTable: MSTable
    ) {
        // The table's current look is a hex string, so "04A0" becomes 1184. It stays null when the
        // table has no property, look or value, and then no look flags are recorded below. A value
        // that is not hex makes toInt throw.
        var tableLook = msTable.msTableProperty?.msTableLook?.value?.toInt(16)

        themeObj.tableProperty?.let {
            val msTableCellPropertyFiller = MSTableCellPropertyFiller()
            val msTableProperty = MSTablePropertyFiller().convertToMSTableProperty(it,zwBody)


                // A row band size of 1 is set only when a horizontal band block exists, and a
                // column band size only when a vertical one does.
                if(themeObj.band1Horz != null || themeObj.band2Horz != null) {
                    msTableProperty.msTableStyleRowBandSize = MSValue("1")
                }

            if(themeObj.band1Vert != null || themeObj.band2Vert != null) {
                msTableProperty.msTableStyleColBandSize = MSValue("1")
            }

            msStyle.msTableProperty = msTableProperty

            // Padding is checked on the theme object, not on the cell: when the theme has no pl or
            // pr, the cell's value is overwritten with 0.0625in, and a theme with no cell gets a
            // new one with both. This writes into the incoming theme.
            it.cell?.let {cellStyle->
                if(themeObj.pl == null) {
                    cellStyle.pl = "0.0625in"
                }
                if(themeObj.pr == null) {
                    cellStyle.pr = "0.0625in"
                }
            }?: run {
                it.cell = ZWCommonCellStyle()
                it.cell?.pl = "0.0625in"
                it.cell?.pr = "0.0625in"
            }



            it.cell?.let { cellStyle ->

                val msTableCellProperty = msTableCellPropertyFiller.convertToMSCellProperty(cellStyle, it, zwBody)
                msStyle.msTableCellProperty = msTableCellProperty


                // The cell's borders object itself becomes the table borders, so setting insideV
                // from the left edge and insideH from the right edge also shows on the cell
                // property's borders.
                msTableCellProperty.msBorders?.let { borders ->
                    msTableProperty.msTableBorders = borders
                    if (borders.msLeft != null){
                        msTableProperty.msTableBorders?.insideV = msTableProperty.msTableBorders?.msLeft
                    }
                    if (borders.msRight != null){
                        msTableProperty.msTableBorders?.insideH = msTableProperty.msTableBorders?.msRight
                    }
                }

            }
        }

        themeObj.tbls_bp?.let {

        }
        themeObj.para?.let {
         // The cast throws if the theme's paragraph style is not a PStyle.
         val paraProperty = MSParaPropertyFiller().convertToMSParaProperty(it as PStyle, zwBody, fontMap)
            msStyle.msParagraphProperty = paraProperty

        }
        // Blocks are appended in this order: band1Horz, band2Horz, band2Vert, band1Vert, then
        // first row, last row, first column and last column.
        themeObj.band1Horz?.let {
            val tableStyleProperty = MsTableStyleProperty("band1Horz")
            processTableStyleElements(it, tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
        }
        themeObj.band2Horz?.let {
            val tableStyleProperty = MsTableStyleProperty("band2Horz")
            processTableStyleElements(it,  tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
        }
        themeObj.band2Vert?.let {
            val tableStyleProperty = MsTableStyleProperty("band2Vert")
            processTableStyleElements(it,  tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
        }
        themeObj.band1Vert?.let {
            val tableStyleProperty = MsTableStyleProperty("band1Vert")
            processTableStyleElements(it, tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
        }
        themeObj.firstRow?.let {
            val tableStyleProperty = MsTableStyleProperty("firstRow")
            processTableStyleElements(it, tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
            // Each first/last row or column block ORs its flag into the look: firstRow 0x0020,
            // lastRow 0x0040, firstCol 0x0080, lastCol 0x0100. Starting from 0x04A0, firstRow
            // leaves 0x04A0 and lastRow then gives 0x04E0; a look of 0 simply becomes the flag.
            tableLook?.let { look ->
                if(look != 0) {
                    tableLook = tableLook!! or 0x0020
                }
                else {
                    tableLook = 0x0020
                }
            }
        }
        themeObj.lastRow?.let {
            val tableStyleProperty = MsTableStyleProperty("lastRow")
            processTableStyleElements(it, tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
            tableLook?.let { look ->
                if(look != 0) {
                    tableLook = tableLook!! or 0x0040
                }
                else {
                    tableLook = 0x0040
                }
            }

        }
        themeObj.firstColumn?.let {
            val tableStyleProperty = MsTableStyleProperty("firstCol")
            processTableStyleElements(it, tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
            tableLook?.let { look ->
                if(look != 0) {
                    tableLook = tableLook!! or 0x0080
                }
                else {
                    tableLook = 0x0080
                }
            }

        }
        themeObj.lastColumn?.let {
            val tableStyleProperty = MsTableStyleProperty("lastCol")
            processTableStyleElements(it,  tableStyleProperty, zwBody)
            msStyle.msTableStyleProperties?.add(tableStyleProperty)
            tableLook?.let { look ->
                if(look != 0) {
                    tableLook = tableLook!! or 0x0100
                }
                else {
                    tableLook = 0x0100
                }
            }

        }

        // The updated mask replaces the table's look only when a look was read at the start.
        tableLook?.let {
            msTable.msTableProperty?.msTableLook = MSTblLook(it.toHexString())
        }



    }

    /**
     * common method to process all the type of table style elements
     * **/
    fun processTableStyleElements(zwThemeTableStyle: ZWThemeTableStyle, msTableStyleProperty: MsTableStyleProperty, zwBody: ZWDefaults) {
        // Cell formatting goes through the shared filler, which also receives the whole block.
        zwThemeTableStyle.cell?.let {cellStyle ->
            val msTableCellProperty = msTableCellPropertyFiller.convertToMSCellProperty(cellStyle, zwThemeTableStyle, zwBody)
            msTableStyleProperty.tableCellProperty = msTableCellProperty
        }

        zwThemeTableStyle.para?.let {
            val msParaProperty = MSParaPropertyFiller().convertToMSParaProperty(it as PStyle, zwBody, fontMap)
            msTableStyleProperty.msParagraphProperty = msParaProperty
            // Run properties come only from the paragraph's text format, so a block without a
            // paragraph style gets no run properties.
            it.textFormat?.let {
                val msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(it, zwBody, fontMap)
                msTableStyleProperty.msRunProperty = msRunProperty
            }
        }

    }
}
