/*
 * Holds a w14 solid fill color, read from a schemeClr or srgbClr child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both colors default to null, so an element that lacks either child still decodes.
 */
@Serializable
data class MSSolidFill(
    @XmlSerialName("schemeClr", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSchemeClr: MSSchemeClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSrgbClr: MSSrgbClr? = null
)
