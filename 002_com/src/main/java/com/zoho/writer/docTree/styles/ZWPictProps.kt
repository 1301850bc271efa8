/*
 * Picture properties holding optional shape dimensions, written to and read from the serialized
 * key "dim".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWPictProps {
    @SerialName("dim")
    var dimension:ZWShapeDimensions?=null
}
