/*
 * Maps a VML oval element to a serializable type that xmlutil can read and write, decoding its
 * child elements polymorphically into the listed fallback shape element types. It takes its shape
 * attributes from the common attributes base class.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Names with a leading dot resolve against this class's package. Children stays null, not an empty
 * list, when the oval has no child elements.
 */
@Serializable
@XmlSerialName(value = "oval",namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSOval(
    @XmlPolyChildren(
        [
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
        ]) val children: List<MSFallBackShapeElements>? = null
): MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
