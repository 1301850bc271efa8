/*
 * Holds a table's style values, serializable through kotlinx.serialization: table paddings, cell
 * paddings, background, alignment, left margin, direction, autofit and borders, each null until
 * passed to the constructor or assigned by a setter.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
open class ZWCommonTableStyle @JvmOverloads constructor(var tbls_tp: String? = null,
                         var tbls_rp: String? = null,
                         var tbls_lp: String? = null,
                         var tbls_bp: String? = null,
                         var pt: String? = null,
                         var pb: String? = null,
                         var pl: String? = null,
                         var pr: String? = null,
                         var bgc: String? = null,
                         var al: ZWTableAlign? = null,
                         var ml: String? = null,
                         var dir: String? = null,
                         var tbls_autofit: String? = null,
                         var borders: ZWBorders? = null,
) {

    /**
     * Table-level paddings go to the tbls_ fields, while the cell setters below write pt, pr, pl
     * and pb.
     */
    fun setTopPadding(value: String): Unit {
        this.tbls_tp = value
    }

    fun setLeftMargin(value: String): Unit {
        this.ml = value
    }

    fun setRightPadding(value: String): Unit {
        this.tbls_rp = value
    }

    fun setLeftPadding(value: String): Unit {
        this.tbls_lp = value
    }

    fun setBottomPadding(value: String): Unit {
        this.tbls_bp = value
    }

    fun setCellTopPadding(value: String): Unit {
        this.pt = value
    }

    fun setCellRightPadding(value: String): Unit {
        this.pr = value
    }

    fun setCellLeftPadding(value: String): Unit {
        this.pl = value
    }

    fun setCellBottomPadding(value: String): Unit {
        this.pb = value
    }

    fun setAlign(zwTableAlign: ZWTableAlign): Unit {
        this.al = zwTableAlign
    }

    /**
     * The flag becomes a direction string: true, the default, stores "rtl", false stores "ltr", so
     * a call without an argument makes the table right-to-left.
     */
    fun setTableBidirectionVisual(value: Boolean = true): Unit {
        this.dir = if (value) "rtl" else "ltr"
    }
}
