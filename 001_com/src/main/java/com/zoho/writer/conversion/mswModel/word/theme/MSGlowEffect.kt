/*
 * Maps a DrawingML glow effect to and from XML through kotlinx.serialization and xmlutil, holding
 * the rad value as unparsed text plus six optional colour children in the DrawingML main namespace
 * under prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a missing rad or colour stays null. Nothing here stops several
 * colour fields being set together.
 */
@Serializable
data class MSGlowEffect(
    @XmlSerialName("rad", "", "")
    var rad: String? = null,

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
