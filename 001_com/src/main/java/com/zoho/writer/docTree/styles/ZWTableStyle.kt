/*
 * Holds a table's style as a serializable data class: width, column widths, header flag,
 * background, theme and cell styles. Each reporting setter stores the new value first. Then, only
 * when a listener is attached, it sends onStyleChange a fresh ZWOpTableStyle that carries just
 * that one field. The header and background helpers go through those setters, so their edits are
 * reported. The border helpers change the theme's nested objects directly and send no op.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class  ZWTableStyle( var wid: String,  var cols: ZWArrayList<ZWTableCol> ): ZWCommonTableStyle(), ZWStyle, StyleProvider {

    /**
     * Makes ver and type be written on every encode, even though they keep their default values.
     */
    @EncodeDefault
    val ver: String = "4.0"
    @EncodeDefault
    override val type = "table"

    var allowbreaktable: Boolean? = null
        set(value) {
            field = value
            listener?.let {
                // The op fills in only allowbreaktable, so the observer receives a change to this
                // one field.
                val op = ZWOpTableStyle()
                op.allowbreaktable = value
                it.onStyleChange(op)
            }
        }

    override var nodeId: String? = null

    var name: String? = null
        set(value) {
            field = value
            listener?.let {
                val op = ZWOpTableStyle()
                op.name = value
                it.onStyleChange(op)
            }
        }

    var theader: Int? = null
        set(value) {
            field = value
            listener?.let {
                val op = ZWOpTableStyle()
                op.theader = value
                it.onStyleChange(op)
            }
        }

    var bgimg: String? = null
        set(value) {
            field = value
            listener?.let {
                val op = ZWOpTableStyle()
                op.bgimg = value
                it.onStyleChange(op)
            }
        }

    var z_tbl_bgc: String? = null
        set(value) {
            field = value
            listener?.let {
                val op =  ZWOpTableStyle()
                op.z_tbl_bgc = value
                it.onStyleChange(op)
            }
        }

    /**
     * The initializer assigns the field directly, so building a style never notifies, even if a
     * listener were set. The id is "tb-" plus Utils.getRandomString(4).
     */
    var id: String = "tb-"+Utils.getRandomString(4)
        set(value) {
            field = value
            listener?.let {
                val op =  ZWOpTableStyle()
                op.id = value
                it.onStyleChange(op)
            }
        }

    var theme: ZWTableTheme =  ZWTableTheme.ZWDefaultTableTheme
        set(value) {
            field = value
            listener?.let {
                val op =  ZWOpTableStyle()
                op.theme = value
                it.onStyleChange(op)
            }
        }

    override var tc: ZWArrayList<TCStyle>? = null
        set(value) {
            // Unlike the other setters, tc only stores the value and notifies no one.
            field = value
        }

    /**
     * The observer is left out of serialization, so a decoded style has no listener until one is
     * assigned.
     */
    @Transient
    override var listener: StyleChangeObserver? = null

    public fun setTableWidth(value: String) {
        // wid is a constructor property with no custom setter, so this method is what adds the
        // notification.
        this.wid = value
        listener?.let {
            val op =  ZWOpTableStyle()
            op.wid = value
            it.onStyleChange(op)
        }
    }

    public fun setTableCols(value: ZWArrayList<ZWTableCol>) {
        this.cols = value
        listener?.let {
            val op =  ZWOpTableStyle()
            op.cols = value
            it.onStyleChange(op)
        }
    }

    public fun setFirstRowAsHeader(headerIncludeValue: Boolean) {
        // Maps true to 1 and false to 0, and the theader setter reports it.
        this.theader = if (headerIncludeValue) 1 else 0
    }

    public fun setBackgroundColor(rgbColor: String) {
        this.z_tbl_bgc = rgbColor
    }

    public fun removeBorders() {
        val border = ZWBorderValue.getDefaultBorder()
        border.width = "0px"
        // One zero-width border object is shared by every side. If any link in the theme chain is
        // null, nothing changes.
        theme?.themeObj?.tableProperty?.borders = ZWBorders(border, border).also { it.all = border }
        theme?.themeObj?.tableProperty?.cell = null
    }

   public  fun setBorderColor(color: String) {

        // Creates and attaches a cell style when the theme has none.
        var cellTheme = theme?.themeObj?.tableProperty?.cell ?: ZWCommonCellStyle().also { theme?.themeObj?.tableProperty?.cell = it }

        val tmpBorder = cellTheme.borders

        // Only sides that already exist are recolored; null sides stay null.
        if (tmpBorder != null)
        {
            tmpBorder.borderTop?.color = color
            tmpBorder.borderRight?.color = color
            tmpBorder.borderBottom?.color = color
            tmpBorder.borderLeft?.color = color
        }else{

            // With no borders yet, one default border with the given color is set as all.
            val border =  ZWBorderValue.getDefaultBorder()
            border.color = color
            val borders = ZWBorders()
            borders.all = border
            cellTheme.borders = borders
        }
    }

    companion object{
        public fun getDefaultTableStyle(noOfCols:Int): ZWTableStyle{
            val zwTableCols =  ZWArrayList<ZWTableCol>()
            // Uses integer division, so 3 columns give "33%" each, 99% in total. A noOfCols of 0
            // throws ArithmeticException.
            val zwTableCol = ("${100/noOfCols}%")
            for (index in 0 until noOfCols)
            {
                zwTableCols.add(ZWTableCol(zwTableCol))
            }
            return ZWTableStyle("100%", zwTableCols)
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type

    // Property forms of the setters above, as the import callers name them.
    var tableWidth: String
        @JvmName("tableWidthValue") get() = wid
        /**
         * The JVM name avoids a clash with setTableWidth(String).
         */
        @JvmName("tableWidthAssign") set(value) { setTableWidth(value) }
    var backgroundColor: String?
        @JvmName("backgroundColorValue") get() = z_tbl_bgc
        /**
         * The rename avoids a clash with setBackgroundColor(String), which has the same JVM
         * signature.
         */
        @JvmName("backgroundColorAssign") set(value) { z_tbl_bgc = value }
}
