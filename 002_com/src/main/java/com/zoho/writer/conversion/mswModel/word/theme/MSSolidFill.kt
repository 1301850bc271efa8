/*
 * Models a DrawingML solid fill whose colour comes from an a:schemeClr or an a:srgbClr child, each
 * read by xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Either field stays null when its element is missing; nothing stops both, or neither, from being
 * set.
 */
@Serializable
data class MSSolidFill(
    @XmlSerialName(
        value = "schemeClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msSchemeClr: MSSchemeClr? = null,

    @XmlSerialName(
        value = "srgbClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val srgbClr: MSSrgbClr? = null,
)
