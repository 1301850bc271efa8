/*
 * Holds a table's outer paddings, cell paddings, alignment, left margin, text direction, autofit
 * and borders as nullable, serializable fields. Each property setter stores the value and then, if
 * a listener is attached, builds a new ZWOpTableStyle carrying just that one property and hands it
 * to onStyleChange, so observers get one change per assignment. The named set methods and the
 * align and leftMargin properties all assign through those setters, so they notify in the same
 * way.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWOpTableStyle
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class ZWCommonTableStyle: StyleProvider {

    /**
     * Transient keeps the observer out of the serialized form; after decoding it is null and
     * setters notify no one until a listener is assigned again.
     */
    @Transient
    override var listener: StyleChangeObserver? = null
    //NOTE - Do not change the order


    var tbls_tp: String? = null
        set(value) {
            // The field is written before notifying, so an observer that reads this style back
            // during onStyleChange already sees the new value.
            field = value
            listener?.run {
                // A fresh op is built per change with only this property set on it, so two
                // assignments produce two separate notifications.
                val style = ZWOpTableStyle()
                style.tbls_tp = value
                onStyleChange(style)
            }
        } // Top padding of the table

    var tbls_rp: String? = null // Right padding of the table
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.tbls_rp = value
                onStyleChange(style)
            }
        }

    var tbls_lp: String? = null // Left padding of the table
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.tbls_lp = value
                onStyleChange(style)
            }
        }

    var tbls_bp: String? = null // Bottom padding of the table
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.tbls_bp = value
                onStyleChange(style)
            }
        }

    var pt: String? = null // Top cell padding of the table cell
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.pt = value
                onStyleChange(style)
            }
        }

    var pb: String? = null // Bottom cell padding of the table cell
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.pb = value
                onStyleChange(style)
            }
        }

    var pl: String? = null // Left cell padding of the table cell
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.pl = value
                onStyleChange(style)
            }
        }

    var pr: String? = null // Right cell padding of the table cell
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.pr = value
                onStyleChange(style)
            }
        }

    var al: ZWTableAlign? = null // Alignment of the table
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.al = value
                onStyleChange(style)
            }
        }

    var ml: String? = null // Left margin of the table
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.ml = value
                onStyleChange(style)
            }
        }

    var dir: String? = null // Text direction of the table, ltr or rtl
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.dir = value
                onStyleChange(style)
            }
        }

    /**
     * Unlike the other values, this property is sent to the listener but has no named set method
     * below.
     */
    var tbls_autofit: String? = null
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.tbls_autofit = value
                onStyleChange(style)
            }
        }
    var borders: ZWBorders? = null
        set(value) {
            field = value
            listener?.run {
                val style = ZWOpTableStyle()
                style.borders = value
                onStyleChange(style)
            }
        }

    /**
     * These methods take non-null values, so they cannot clear a property; clearing means
     * assigning null to the property directly, which still notifies with a null value.
     */
    fun setTopPadding (value: String) {
        this.tbls_tp = value
    }

    fun setLeftMargin (value: String) {
        this.ml = value
    }

    fun setRightPadding (value: String) {
        this.tbls_rp = value
    }

    fun setLeftPadding (value: String) {
        this.tbls_lp = value
    }

    fun setBottomPadding (value: String) {
        this.tbls_bp = value
    }

    fun setCellTopPadding (value: String) {
        this.pt = value
    }

    fun setCellRightPadding (value: String) {
        this.pr = value
    }

    fun setCellLeftPadding (value: String) {
        this.pl = value
    }

    fun setCellBottomPadding (value: String) {
        this.pb = value
    }

    fun setAlign (zwTableAlign: ZWTableAlign) {
        this.al = zwTableAlign
    }

    /**
     * The default of true gives dir = "rtl" and false gives "ltr"; for example,
     * setTableBidirectionVisual() notifies with an op whose dir is "rtl".
     */
    fun setTableBidirectionVisual (value: Boolean = true) {
        this.dir = if (value) "rtl" else "ltr"
    }

    // Property forms of the setters above, as the import callers name them.
    var align: ZWTableAlign?
        @JvmName("alignValue") get() = al
        /**
         * The JvmName accessors avoid a JVM signature clash with setAlign above; this property has
         * no backing field and simply forwards to al, so assigning it notifies like al does.
         */
        @JvmName("alignAssign") set(value) { al = value }
    var leftMargin: String?
        @JvmName("leftMarginValue") get() = ml
        /**
         * The renamed accessors avoid clashing with setLeftMargin; the assignment goes through
         * ml's setter, so the listener receives an op with ml set.
         */
        @JvmName("leftMarginAssign") set(value) { ml = value }
}
