/*
 * Maps a w14 glow effect to and from XML through xmlutil, keeping rad as an unparsed string beside
 * a scheme or sRGB colour child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All three properties default to null, so a glow that lacks any of them still decodes.
 */
@Serializable
data class MSGlow(
    @XmlSerialName(
        value = "rad",
        namespace = "http://schemas.microsoft.com/office/word/2010/wordml",
        prefix = "w14"
    )
    var msRad:String? = null,

    @XmlSerialName(
        value = "schemeClr",
        namespace = "http://schemas.microsoft.com/office/word/2010/wordml",
        prefix = "w14"
    )
    var msSchemeClr: MSSchemeClr? = null,

    @XmlSerialName(
        value = "srgbClr",
        namespace = "http://schemas.microsoft.com/office/word/2010/wordml",
        prefix = "w14"
    )
    var msSrgbClr: MSSrgbClr? = null,

    )
