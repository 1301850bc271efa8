/*
 * Serializable table style holding width, header flag, background colour and a theme whose
 * tableProperty carries the table and cell borders; the setters change these fields in place.
 * Border edits go through theme.themeObj.tableProperty: removeBorders puts in zero-width table
 * borders and drops the cell style, while setBorderColor recolours the existing cell borders or
 * builds them from the default border.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWTableStyle @JvmOverloads constructor(
    @EncodeDefault val ver: String = "4.0",
    var name : String?=null,
    var wid: String,
    var theme: ZWTableTheme,
    var id : String = "tb_"+Utils.getRandomString(4),
    @EncodeDefault override val type: String= "table",
    var cols: ZWArrayList<ZWTableCol>,
    var theader: Int?=null,
    var bgimg : String? = null,
    var z_tbl_bgc : String? = null,
    override val tc: ZWArrayList<TCAction>? = null
) : ZWCommonTableStyle(), ZWStyle {


    fun setTableWidth(width: String){
        wid = width
    }

    fun setFirstRowAsHeader(value: Boolean){
        // true is stored as 1 and false as 0; null means the flag was never set.
        theader = if(value) 1 else 0
    }

    fun setBackgroundColor(rgbColor: String){
        z_tbl_bgc = rgbColor
    }

    fun removeBorders(){
        var defaultBorder= ZWBorderValue.getDefaultBorder()
        defaultBorder.width = "0px"
        var border = defaultBorder
        // One border instance is shared by every side, so a later change to one side shows on all
        // of them.
        theme.themeObj.tableProperty.borders = ZWBorders(border, border).also { it.setAll(border) }
        theme.themeObj.tableProperty.cell = null

    }

    fun setBorderColor(color: String) {

        // Creates and attaches an empty cell style when there is none, so cell is non-null below.
        var cell = theme.themeObj.tableProperty.cell ?: ZWCommonCellStyle().also { theme.themeObj.tableProperty.cell = it }

        var border = cell.borders
        if(border != null) {
            // Sides that are null stay null; only existing sides are recoloured.
            border.borderTop.also { if (it != null) it.color = color }
            border.borderRight.also { if(it != null) it.color = color  }
            border.borderBottom.also { if(it != null) it.color = color  }
            border.borderLeft.also { if( it != null) it.color = color }
        }
        else{
            // Used only when the cell has no borders: a recoloured default border is applied to
            // all sides.
            var defaultBorder= ZWBorderValue.getDefaultBorder()
            defaultBorder.color = color
            var border = defaultBorder
            cell.borders = ZWBorders().also { it.setAll(border) }
        }
    }

    override fun clone(): ZWStyle {
        return super<ZWStyle>.clone()
    }
}
