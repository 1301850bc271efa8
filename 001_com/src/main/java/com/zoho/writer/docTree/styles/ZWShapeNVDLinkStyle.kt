/*
 * Serializable link style, written under the name linkStyle, with an optional fill and underline.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("linkStyle")
data class ZWShapeNVDLinkStyle(var fill: ZWShapeFill? = null, var underline: String? = null){
    /**
     * Keeps only the enum's string value, so underline stays a plain string.
     */
    fun setZWShapeNVDLinkUnderline(zwShapeNVDLinkUnderline: ZWShapeNVDLinkUnderline) {
        underline = zwShapeNVDLinkUnderline.value
    }
}
