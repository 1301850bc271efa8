/*
 * Maps a VML v:shape element to a Kotlin object through kotlinx.serialization with xmlutil,
 * gathering its listed child element types into one polymorphic list beside the type, adj and path
 * attributes. isUnsupportedShape scans that list to classify the shape.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The leading dot on each polymorphic child name resolves it relative to this package.
 */
@Serializable
@XmlSerialName("shape", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSShape(
    @XmlPolyChildren(value = [".MSFallBackShapePath",
        ".MSFallBackShapeFillProps",
        ".MSFallBackShapeStrokeProps",
        ".MSFallBackShapeShadowProps",
        ".MSFallBackShapeTextBox",
        ".MSFallBackShapeTextPath",
        ".MSFallBackShapeWrapProps",
        ".MSFallBackShapeImageData",
        ".MSFallBackShapeBorderBottom",
        ".MSFallBackShapeBorderTop",
        ".MSFallBackShapeBorderLeft",
        ".MSFallBackShapeBorderRight"])
    val children: List<MSFallBackShapeElements>,

    @XmlSerialName(value = "type",
        namespace = "urn:schemas-microsoft-com:vml", prefix = "v") val type: String? = null,

    @XmlSerialName(value = "adj",
        namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var adjacent: String? = null,

    @XmlSerialName(value = "path",
        namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var path: String? = null
) : MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes {
    /**
     * Returns false at the first image-data child with a relid, or text-path child whose id
     * mentions watermark; otherwise, including with no children, returns true.
     */
    fun isUnsupportedShape(): Boolean {
        for (msShapeChild in children)
        {
            when (msShapeChild)
            {
                is MSFallBackShapeImageData ->
                {
                    if (msShapeChild.relid != null)
                    {
                        return false
                    }
                }
                is MSFallBackShapeTextPath ->
                {
                    val id = msShapeChild.id
                    // A null id gives null, not true, so it is skipped; an id like "MyWaterMark1"
                    // lowercases to a match.
                    if (id?.lowercase()?.contains("watermark") == true)
                    {
                        return false
                    }
                }
                else -> {}
            }
        }
        return true
    }
}
