/*
 * Holds a shape's optional text-body settings for kotlinx serialization. Typed setters store an
 * option's string value, and getDefault builds a preset instance.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any setting not passed in stays null.
 */
@Serializable
data class ZWShapeTextBodyProps @JvmOverloads constructor(
    var valign: String? = null,
    var inset: ZWShapeGradientOffset? = null,
    var column: ZWShapeTextBoxColumnLayout? = null,
    var autoFit: ZWShapeTextBoxAutoFit? = null,
    var wrap: String? = null,
    var breakWord: Boolean? = null,
    var textStyle: ZWShapeTextBodyTextStyleProps? = null,
    var rotate: Float? = null,
    var writingMode: String? = null,
    var direction: String? = null
) {

    /**
     * Only the option's string value is kept, not the option itself; the wrap, writing-mode and
     * direction setters below work the same way.
     */
    fun setZWShapeValign(zwShapeValign: ZWShapeValign) {
        this.valign = zwShapeValign.value
    }

    fun setZWShapeWrap(zwShapeWrap: ZWShapeWrap){
        this.wrap = zwShapeWrap.value
    }

    fun setZWShapeWritingMode(zwShapeWritingMode: ZWShapeWritingMode){
        this.writingMode = zwShapeWritingMode.value
    }

    fun setZWShapeDirection(zwShapeDirection: ZWShapeDirection){
        this.direction = zwShapeDirection.value
    }

    companion object {

        /**
         * Returns default values of ZWShapeTextBodyProps
         *
         * @return default ZWShapeTextBodyProps values
         */
        fun getDefault(): ZWShapeTextBodyProps {
            // Sets vertical alignment to middle and fills inset, autoFit and column; the other six
            // properties stay null.
            return ZWShapeTextBodyProps(
                valign = ZWShapeValign.Middle.value,
                inset = ZWShapeGradientOffset.getDefault(),
                autoFit = ZWShapeTextBoxAutoFit.default,
                column = ZWShapeTextBoxColumnLayout.default
            )
        }
    }
}
