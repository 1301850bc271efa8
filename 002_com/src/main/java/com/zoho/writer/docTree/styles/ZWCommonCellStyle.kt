/*
 * Holds nullable cell style values: several strings, a ZWBorders container and a VerticalAlign,
 * serializable through kotlinx.serialization. Each setter writes one property. The per-side border
 * setters create a ZWBorders container on first use, so callers can set sides one at a time.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
open class ZWCommonCellStyle @JvmOverloads constructor(
    var pt: String? = null,
    var pr: String? = null,
    var borders: ZWBorders? = null,
    var pl: String? = null,
    var pb: String? = null,
    var wid: String? = null,
    var ht: String? = null,
    var va: VerticalAlign? = null,
    var bgc: String? = null
) {
    fun setTopPadding(value: String) {
        this.pt = value
    }

    /**
     * Needs the safe call below because borders is a var and cannot be smart-cast, even right
     * after assignment.
     */
    fun setBorderLeft(value: ZWBorderValue) {
        if (this.borders == null) {
            this.borders = ZWBorders()
        }
        this.borders?.left = value
    }

    /**
     * Same effect as setBorderLeft for the right side; an existing container keeps its other
     * sides.
     */
    fun setBorderRight(value: ZWBorderValue) {
        if (this.borders != null)
            this.borders?.right = value
        else {
            val border = ZWBorders()
            border.right = value
            this.borders = border
        }
    }

    fun setBorderTop(value: ZWBorderValue) {
        if (this.borders != null)
            this.borders?.top = value
        else {
            val border = ZWBorders()
            border.top = value
            this.borders = border
        }
    }

    fun setBorderBottom(value: ZWBorderValue) {
        if (this.borders != null)
            this.borders?.bottom = value
        else {
            val border = ZWBorders()
            border.bottom = value
            this.borders = border
        }
    }

    fun setRightPadding(value: String) {
        this.pr = value
    }

    fun setLeftPadding(value: String) {
        this.pl = value
    }

    fun setBottomPadding(value: String) {
        this.pb = value
    }

    /**
     * For example, setAllPadding("4") then setTopPadding("8") leaves pt "8" and the other three
     * "4".
     */
    fun setAllPadding(value: String) {
        this.pb = value
        this.pr = value
        this.pl = value
        this.pt = value
    }

    fun setWidth(value: String) {
        this.wid = value
    }

    fun setHeight(value: String) {
        this.ht = value
    }

    fun setBackgroundColor(rgbColor: String) {
        this.bgc = rgbColor
    }

    /**
     * Replaces the whole container, so sides set earlier are lost.
     */
    fun setBorder(borders: ZWBorders) {
        this.borders = borders
    }

    fun setVerticalAlign(zwTableVerticalAlign: VerticalAlign) {
        this.va = zwTableVerticalAlign
    }
}
