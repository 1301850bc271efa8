/*
 * Holds a shape's text-body settings as nullable serializable fields, each defaulting to null;
 * typed setters write an enum's string value into the matching field, and the companion supplies
 * starting values.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyProps @JvmOverloads constructor(
    var valign: String? = null,
    var inset: ZWShapeGradientOffset? = null,
    var column: ZWShapeTextBoxColumnLayout? = null,
    var autoFit: ZWShapeTextBoxAutoFit? = null,
    var spcProps: ZWShapeParaSpacingProps? = null,
    var wrap: String? = null,
    var breakWord: Boolean? = null,
    var textStyle: ZWShapeTextBodyTextStyleProps? = null,
    var rotate: Float? = null,
    var writingMode: String? = null,
    var direction: String? = null
) {
    /**
     * Stores the enum's string rather than the enum itself, so valign serializes as plain text.
     */
    fun setZWShapeValign(zwShapeValign: ZWShapeValign) {
        valign = zwShapeValign.value
    }

    fun setZWShapeWrap(zwShapeWrap: ZWShapeWrap) {
        wrap = zwShapeWrap.value
    }

    fun setZWShapeWritingMode(zwShapeWritingMode: ZWShapeWritingMode) {
        writingMode = zwShapeWritingMode.value
    }

    fun setZWShapeDirection(zwShapeDirection: ZWShapeDirection) {
        direction = zwShapeDirection.value
    }

    companion object {
        /**
         * The getter builds a new instance on every read, so mutating one leaves later reads
         * unchanged; fields other than these four stay null.
         */
        val default: ZWShapeTextBodyProps
            get() = ZWShapeTextBodyProps(
                valign = ZWShapeValign.Middle.value,
                inset = ZWShapeGradientOffset.default,
                autoFit = ZWShapeTextBoxAutoFit.default,
                column = ZWShapeTextBoxColumnLayout.default
            )
    }
}
