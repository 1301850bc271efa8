/*
 * Maps a VML "v:image" element to a Kotlin data class through kotlinx.serialization with xmlutil,
 * keeping its fallback-shape child elements and its attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each leading-dot name in the child list resolves within this package; children defaults to null
 * when none appear, while msImageAttributes has no default and is required.
 */
@Serializable
@XmlSerialName("image", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
data class MSImage(
    @XmlPolyChildren(
        value = [
            ".MSFallBackShapePath",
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
            ".MSFallBackShapeBorderRight"
        ]) val children: List<MSFallBackShapeElements>? = null,
    val msImageAttributes: MSImageAttributes
) :
    MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
