/*
 * Holds a table cell's style as serializable fields: padding, borders, width and height, vertical
 * and text alignment, and background colour. Every field setter stores the value and then reports
 * the change to the attached StyleChangeObserver as a ZWOpCellStyle. The named setters and
 * property aliases all assign through those setters, so they report changes too. The one exception
 * is a border side changed on an existing ZWBorders.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWOpCellStyle
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class ZWCommonCellStyle : StyleProvider {
    /**
     * Each setter runs in the same order: store first, then notify. The ZWOpCellStyle it sends
     * sets only this one field. A null value is sent as well, so `pt = null` emits an op whose
     * `pt` is null.
     */
    var pt: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.pt = value })
        }

    var pr: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.pr = value })
        }

    var borders: ZWBorders? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.borders = value })
        }

    var pl: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.pl = value })
        }

    var pb: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.pb = value })
        }

    var wid: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.wid = value })
        }

    var ht: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.ht = value })
        }

    var va: VerticalAlign? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.va = value })
        }

    var txtal: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.txtal = value })
        }

    var bgc: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().also { it.bgc = value })
        }

    /**
     * This is left out of serialization. It starts null, so assignments made before an observer is
     * attached send nothing.
     */
    @Transient
    override var listener: StyleChangeObserver? = null

    fun setTopPadding(value: String) {
        pt = value
    }

    fun setBorderLeft(value: ZWBorderValue) {
        // The first side set creates a ZWBorders through the `borders` setter, which sends one op
        // carrying that object. Later sides change the existing object in place, so the `borders`
        // setter does not run here.
        if (borders == null) {
            borders = ZWBorders().also { it.left = value }
        } else {
            borders?.left = value
        }
    }

    fun setBorderRight(value: ZWBorderValue) {
        if (borders != null) {
            borders?.right = value
        } else {
            borders = ZWBorders().also {
                it.right = value
            }
        }
    }

    fun setBorderTop(value: ZWBorderValue) {
        if (borders != null) {
            borders?.top = value
        } else {
            borders = ZWBorders().also {
                it.top = value
            }
        }
    }

    fun setBorderBottom(value: ZWBorderValue) {
        if (borders != null) {
            borders?.bottom = value
        } else {
            borders = ZWBorders().also {
                it.bottom = value
            }
        }
    }

    fun setRightPadding(value: String) {
        pr = value
    }

    fun setLeftPadding(value: String) {
        pl = value
    }

    fun setBottomPadding(value: String) {
        pb = value
    }

    /**
     * Each assignment goes through its own setter, so this sends four separate single-field ops,
     * in the order pb, pr, pl, pt.
     */
    fun setAllPadding(value: String){
        pb = value
        pr = value
        pl = value
        pt = value
    }

    fun setWidth(value: String){
        wid = value
    }

    fun setHeight(value: String){
        ht = value
    }

    fun setBackgroundColor(rgbColor: String) {
        this.bgc = rgbColor
    }

    fun setBorder(borders: ZWBorders) {
        this.borders = borders
    }

    fun setVerticalAlign(zwTableVerticalAlign: VerticalAlign) {
        this.va = zwTableVerticalAlign
    }

    // Property forms of the setters above, as the callers name them (style.borderTop = value).
    var borderTop: ZWBorderValue?
        @JvmName("borderTopValue") get() = borders?.borderTop
        @JvmName("borderTopAssign") set(value) { if (value != null) setBorderTop(value) else borders?.borderTop = null }
    var borderRight: ZWBorderValue?
        @JvmName("borderRightValue") get() = borders?.borderRight
        @JvmName("borderRightAssign") set(value) { if (value != null) setBorderRight(value) else borders?.borderRight = null }
    var borderBottom: ZWBorderValue?
        @JvmName("borderBottomValue") get() = borders?.borderBottom
        @JvmName("borderBottomAssign") set(value) { if (value != null) setBorderBottom(value) else borders?.borderBottom = null }
    var borderLeft: ZWBorderValue?
        @JvmName("borderLeftValue") get() = borders?.borderLeft
        @JvmName("borderLeftAssign") set(value) { if (value != null) setBorderLeft(value) else borders?.borderLeft = null }
    var verticalAlign: VerticalAlign?
        @JvmName("verticalAlignValue") get() = va
        /**
         * This and `va` share one backing field, so reads and writes through either name stay in
         * step.
         */
        @JvmName("verticalAlignAssign") set(value) { va = value }

    // Property forms of the setters above, as the import callers name them.
    var topPadding: String?
        @JvmName("topPaddingValue") get() = pt
        @JvmName("topPaddingAssign") set(value) { pt = value }
    var bottomPadding: String?
        @JvmName("bottomPaddingValue") get() = pb
        @JvmName("bottomPaddingAssign") set(value) { pb = value }
    var leftPadding: String?
        @JvmName("leftPaddingValue") get() = pl
        @JvmName("leftPaddingAssign") set(value) { pl = value }
    var rightPadding: String?
        @JvmName("rightPaddingValue") get() = pr
        @JvmName("rightPaddingAssign") set(value) { pr = value }
    var height: String?
        @JvmName("heightValue") get() = ht
        @JvmName("heightAssign") set(value) { ht = value }
    var border: ZWBorders?
        @JvmName("borderValue") get() = borders
        /**
         * This replaces the whole borders object and sends one op, just as `setBorder` does.
         */
        @JvmName("borderAssign") set(value) { borders = value }
}
