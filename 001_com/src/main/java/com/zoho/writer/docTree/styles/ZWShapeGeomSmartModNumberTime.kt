package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Number Time

@Serializable
@SerialName("fixed")
data class ZWShapeGeomSmartModNumberTime(
    var seconds: Long
)
