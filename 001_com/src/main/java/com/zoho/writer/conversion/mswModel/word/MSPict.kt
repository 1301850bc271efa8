package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("pict", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSPict @OptIn(ExperimentalSerializationApi::class) constructor(
    @XmlPolyChildren([".MSGroup", ".MSShape", ".MSFallBackShapeType", ".MSRect", ".MSRoundRect", ".MSLine", ".MSPolyLine", ".MSOval", ".MSImage", ".MSArc", ".MSCurve", ".MSFallBackShapeBackground"])

    // the child node of pict could be any of shapes we need to handle the fall back shapes
    var msPictChildNode: List<MSFallBackPictChildNodes>? = null
) {
    fun isUnsupported(): Boolean {
        // A pict with no parsed children is treated as supported.
        val msPictChild = msPictChildNode ?: return false
        // Only a group child makes the pict unsupported; every other shape type in the poly
        // children list counts as supported.
        return msPictChild.any { it is MSGroup }
    }
}
