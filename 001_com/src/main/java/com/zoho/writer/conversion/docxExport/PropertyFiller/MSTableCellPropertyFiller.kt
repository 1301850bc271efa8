/*
 * Maps a document table cell's style onto the DOCX cell-property model used for export. It covers
 * width, shading, vertical alignment, padding and borders, plus row and column merges in the
 * overload that takes the cell and its table. Each public converter builds a fresh
 * MSTableCellProperty and fills it from whichever style values are non-null. It returns that
 * object even when a step throws, because the catch only logs. Later steps overwrite earlier ones
 * that write the same field, so the order of the shading and merge steps decides the result.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.util.ZWBorderUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSNumVal
import com.zoho.writer.conversion.mswModel.word.MSTableCellMar
import com.zoho.writer.conversion.mswModel.word.MSTableCellProperty
import com.zoho.writer.conversion.mswModel.word.MSVMerge
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

/**
 * Holds no state, so one instance can convert any number of cells.
 */
class MSTableCellPropertyFiller {

    /**
     * Converts a common cell style into MS table cell properties.
    */
    fun convertToMSCellProperty(zwCellStyle:ZWCommonCellStyle,zwThemeTableStyle:ZWThemeTableStyle,zwBody:ZWDefaults):MSTableCellProperty
    {
        val msTableCellProperty = MSTableCellProperty()
        // Any exception below is logged and swallowed, so the caller gets whatever fields were
        // filled before the failure.
        try {
            zwCellStyle.let{
                it.wid?.let {width->
                    if (width.endsWith("%")) {
                        val percentageValue =
                            ConvertUtil.convertToMSPercentage(width)
                        msTableCellProperty.msTcW = MSNumVal(percentageValue, "pct")
                    } else {
                        // A width without a percent sign is taken as a bare inch count: "1.5"
                        // becomes "1.5in" before conversion to twips.
                        msTableCellProperty.msTcW = MSNumVal(
                            ConvertUtil.anyUnitToTwips(width + "in"),
                            "dxa"
                        )
                    }
                }
                it.bgc?.let { value ->
                    msTableCellProperty.msShd =
                        ZWColorUtil(zwBody).convertToMSShd(value)
                }
                it.va?.let{ value ->
                    msTableCellProperty.msVAlign = when (value){
                        VerticalAlign.top -> MSValue("top")
                        // The style's middle maps to the DOCX value center, while top and bottom
                        // keep their names; the second overload maps them the same way.
                        VerticalAlign.middle -> MSValue("center")
                        VerticalAlign.bottom -> MSValue("bottom")
                    }
                }
                // Each side goes through setMarginProperty, which fills one margin object shared
                // by all four sides.
                it.pb?.let { value -> setMarginProperty(msTableCellProperty,value,"bottom") }
                it.pt?.let { value -> setMarginProperty(msTableCellProperty,value,"top") }
                it.pr?.let { value -> setMarginProperty(msTableCellProperty,value,"right") }
                it.pl?.let { value -> setMarginProperty(msTableCellProperty,value,"left") }
                it.borders?.let { value ->
                    msTableCellProperty.msBorders = ZWBorderUtil(zwBody).convertToMSBorders(value)
                }
            }
        } catch (e: Exception) {
            Logger.e("Exception while processing table cell properties")
        }
        return msTableCellProperty
    }

    fun convertToMSCellProperty(zwCell:ZWCell, zwTable:ZWTable, zwDefaultBodyFormat: ZWDefaults):MSTableCellProperty{

        val zwCellStyle = zwCell.style
        val zwTableStyle = zwTable.style
        val msTableCellProperty = MSTableCellProperty()
        // The table background is applied first so that a cell's bgc or z_td_bgc further down can
        // overwrite it.
        zwTableStyle.z_tbl_bgc?.let { color ->
            msTableCellProperty.msShd = ZWColorUtil(zwDefaultBodyFormat).convertToMSShd(
                color
            )
        }
        // This writes into the caller's cell style, outside the try, so a cell with no alignment
        // is exported and left aligned to the top.
        if(zwCellStyle.va == null) zwCellStyle.va = VerticalAlign.top

        try {
            zwCellStyle.let {
                if (it.wid == null)  {
                    // With no width on the cell, it takes the width of the table column at the
                    // cell's position among its siblings; with no columns the width stays unset. A
                    // position past the last column throws, and the catch then leaves every later
                    // property unfilled.
                    val cellIndex = zwCell.getIndexAtParent()
                    val gridColsArr = zwTable.cols
                    if(!gridColsArr.isNullOrEmpty()){
                        val cellWidth = gridColsArr[cellIndex]
                        // Stored into the cell's style, which the width step below reads.
                        zwCell.style.wid = cellWidth.wt
                    }
                }
                it.wid?.let {width->
                    if (width.endsWith("%")) {
                        msTableCellProperty.msTcW = MSNumVal(ConvertUtil.convertToMSPercentage(width), "pct")
                    } else {
                        // wid carries its unit (e.g. "2.083in"), which anyUnitToTwips converts
                        msTableCellProperty.msTcW = MSNumVal(ConvertUtil.anyUnitToTwips(width), "dxa")
                    }
                }
                it.bgc?.let { value ->
                    msTableCellProperty.msShd = ZWColorUtil(zwDefaultBodyFormat).convertToMSShd(value)
                }
                // A span over more than one row starts a vertical merge with restart; a cell whose
                // merge is vmp is set to continue later in setMerge.
                it.rspan?.let {rowSpan->
                    if (rowSpan > 1) {
                        setVerticalMerge(true,msTableCellProperty)
                    }
                }
                it.cspan?.let {columnSpan->
                    /*
                        Cells with a vmp merge get no horizontal span here
                     */
                    if (columnSpan > 1 && zwCellStyle.merge != null && zwCellStyle.merge != ZWTableMerge.vmp) {
                        // A cell with no merge value gets no grid span even when cspan is above
                        // one; for example, cspan 3 with merge hmp gives a gridSpan of 3.
                        setHorizontalMerge(columnSpan,msTableCellProperty)
                    }
                }

                // Runs after the span steps, so for vmp its continue value replaces any restart
                // set from rspan.
                it.merge?.let { merge ->
                    setMerge(merge,msTableCellProperty)
                }

                it.va?.let{ value ->
                    msTableCellProperty.msVAlign = when (value){
                        VerticalAlign.top -> MSValue("top")
                        VerticalAlign.middle -> MSValue("center")
                        VerticalAlign.bottom -> MSValue("bottom")
                    }
                }
                it.pb?.let { value -> setMarginProperty(msTableCellProperty,value,"bottom") }
                it.pt?.let { value -> setMarginProperty(msTableCellProperty,value,"top") }
                it.pr?.let { value -> setMarginProperty(msTableCellProperty,value,"right") }
                it.pl?.let { value -> setMarginProperty(msTableCellProperty,value,"left") }
                // Runs after bgc, so a non-empty z_td_bgc decides the shading; if it is empty and
                // the table has no background, the earlier shading stays.
                it.z_td_bgc?.let { value ->
                    // an empty cell color falls back to the table background color
                    val zwBgcColor = if(value == "") zwTableStyle.z_tbl_bgc else value
                    zwBgcColor?.let {
                        msTableCellProperty.msShd = ZWColorUtil(zwDefaultBodyFormat).convertToMSShd(zwBgcColor)
                    }
                }
                it.borders?.let { value ->
                    msTableCellProperty.msBorders = ZWBorderUtil(zwDefaultBodyFormat).convertToMSBorders(value)
                }
            }
        } catch (e: Exception) {
            Logger.e("Exception while processing table cell properties")
        }
        return msTableCellProperty
    }

    /**
     * Converts the value, unit included, to twips and stores it as a dxa width on the named side.
     * The margin object is created on first use and reused, so the four calls fill one object. A
     * property name other than the four sides creates the object but sets no side.
     */
    private fun setMarginProperty(
        msTableCellProperty: MSTableCellProperty,
        value: String,
        property: String
    ) {
        val calculatedTwipValue = ConvertUtil.anyUnitToTwips(value)
        val msNumVal = MSNumVal(calculatedTwipValue, "dxa")

        if (msTableCellProperty.msTcMar == null) {
            msTableCellProperty.msTcMar = MSTableCellMar()
        }
        when (property) {
            "top" -> msTableCellProperty.msTcMar?.top = msNumVal
            "bottom" -> msTableCellProperty.msTcMar?.bottom = msNumVal
            "left" -> msTableCellProperty.msTcMar?.left = msNumVal
            "right" -> msTableCellProperty.msTcMar?.right = msNumVal
        }
    }

    /**
     * true marks the first cell of a vertical merge (restart), and false marks a cell that
     * continues one.
     */
    fun setVerticalMerge(value: Boolean,msTableCellProperty: MSTableCellProperty) {
        if (value) {
            msTableCellProperty.msVMerge = MSVMerge("restart")
        } else {
            msTableCellProperty.msVMerge = MSVMerge("continue")
        }
    }

    /**
     * Spans of one or less leave gridSpan as it is, and a cell already continuing a vertical merge
     * gets none; for example, after setVerticalMerge(false) a span of 2 is ignored.
     */
    fun setHorizontalMerge(columnSpan: Int,msTableCellProperty: MSTableCellProperty) {
        if (columnSpan > 1) {
            if (msTableCellProperty.msVMerge != null && msTableCellProperty.msVMerge?.msValue!! == "continue") {
                return
            }
            msTableCellProperty.msGridSpan = MSValue(columnSpan.toString())
        }
    }

    /**
     * For vmp, setHorizontalMerge skips the call with 2 because the cell was just set to continue,
     * so only the vertical merge changes. For hmp, a span of 0 is below the threshold, so no
     * property changes, and other merge values change nothing either.
     */
    fun setMerge(merge: ZWTableMerge,msTableCellProperty: MSTableCellProperty) {
        if (merge == ZWTableMerge.vmp) {
            setVerticalMerge(false,msTableCellProperty)
            setHorizontalMerge(2,msTableCellProperty)
        } else if (merge == ZWTableMerge.hmp) {
            setHorizontalMerge(0,msTableCellProperty)
        }
    }
}
