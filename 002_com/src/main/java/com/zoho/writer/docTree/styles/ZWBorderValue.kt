/*
 * Holds one border's color, width, spacing and style as strings, serializable with width passed
 * through ZWBorderTypeSerializer, plus two solid black preset borders.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWBorderValue(
    var color: String? = null,
    @Serializable(with = ZWBorderTypeSerializer::class) var width: String? = null,
    var space: String? = null,
    var type: String? = null
) {

    companion object {
        /**
         * A getter, so each access builds a fresh mutable copy.
         */
        val defaultBorder get() = ZWBorderValue("rgb(0,0,0)", "1px", "0px", "solid")
        /**
         * One shared zero-width instance, so changing its var fields changes it for every caller.
         */
        val transparentBorder = ZWBorderValue("rgb(0,0,0)", "0px", "0px", "solid")
    }
    fun setBorderType(type : String) {
        this.type = type
    }
}
