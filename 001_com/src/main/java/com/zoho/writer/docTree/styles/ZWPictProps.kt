/*
 * Serializable picture properties; the optional dimension maps to the key dim.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWPictProps {
    @SerialName("dim")
    var dimension: ZWShapeDimensions? = null
}
