/*
 * Holds a font's required typeface and optional panose, pitch family and charset, which xmlutil
 * maps to unqualified XML names; missing pitchFamily or charset default to 0 and 1.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTextFont(
    @XmlSerialName("typeface", "", "")
    val typeface: String,
    @XmlSerialName("panose", "", "")
    val panose: String? = null,
    @XmlSerialName("pitchFamily", "", "")
    val pitchFamily: Byte? = 0,
    @XmlSerialName("charset", "", "")
    val charset: Byte? = 1,
)
