/*
 * Maps an XML element with a `pos` attribute (no namespace) and up to six DrawingML color child
 * elements to a Kotlin object, using xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so an absent attribute or color element stays null after decoding,
 * and nothing here requires exactly one color to be set.
 */
@Serializable
data class Gs(
    @XmlSerialName("pos", "", "")
    var pos: String? = null,
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msScrgbClr: MSScrgbClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr? = null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHslClr: MSHslClr? = null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSysClr: MSSysClr? = null,
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSchemeClr: MSSchemeClr? = null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPrstClr: MSPrstClr? = null
)
