/*
 * Reads and writes a VML line element in the v namespace as a data class through xmlutil
 * serialization. Its nested shape elements go into one polymorphic list, and its from and to
 * attributes stay as raw strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child type names that start with a dot are resolved against this class's package. A missing
 * attribute or child list stays null rather than empty.
 */
@Serializable @XmlSerialName("line", "urn:schemas-microsoft-com:vml", "v")
data class MSLine(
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
                ]
        )
        val children: List<MSFallBackShapeElements>? = null,
        @XmlSerialName("from", "", "") var from: String? = null,
        @XmlSerialName("to", "", "") var to: String? = null
) : MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes, MSFallBackShapeCommonAttributes()
