/*
 * Holds a DrawingML gradient fill for xmlutil XML serialization. The two plain attributes stay as
 * raw strings and are not parsed into flags or enums. The stop list, linear or path shading and
 * the tile rectangle are child elements in the drawingml main namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so the fill still decodes when any attribute or child is
 * absent. The empty namespace and prefix keep the two string attributes unqualified.
 */
@Serializable
data class MSGradFill(
    @XmlSerialName(
        value = "rotWithShape",
        namespace = "",
        prefix = ""
    )
    var msRotWithShape : String? = null,

    @XmlSerialName(
        value = "flip",
        namespace = "",
        prefix = ""
    )
    var msFlip : String? = null,

    @XmlSerialName(
        value = "gsLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msGsLst : MSGsLst? = null,

    @XmlSerialName(
        value = "lin",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msLin : MSLin? = null,

    @XmlSerialName(
        value = "path",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msPath : MSPath? = null,

    @XmlSerialName(
        value = "tileRect",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msTileRect : MSFillToRect? = null
)
