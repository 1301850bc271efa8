/*
 * Holds one required string id, with anchorPoint as its serial name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("anchorPoint")
data class ZWShapeRequiredIDInfo(
    var id: String
)
