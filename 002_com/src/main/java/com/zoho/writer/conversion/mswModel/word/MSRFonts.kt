/*
 * Holds the font choices of a WordprocessingML run as one serializable value. Each property maps,
 * through xmlutil, to an attribute with the w prefix in the main WordprocessingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values stay as raw nullable strings, so font names and theme references are not checked here.
 * Each theme property pairs with the direct font property for the same script range: ascii,
 * eastAsia, hAnsi and cs. The hint attribute sits alongside these pairs.
 */
@Serializable
data class MSRFonts(
    @XmlSerialName("ascii", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msASCII : String?,
    @XmlSerialName("eastAsia", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msEastAsia : String?,
    @XmlSerialName("hAnsi", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msHANSI : String?,
    @XmlSerialName("cs", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msCS : String?,
    @XmlSerialName("hint", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msHint : String?,
    @XmlSerialName("asciiTheme", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msASCIITheme : String?,
    @XmlSerialName("eastAsiaTheme", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msEastAsiaTheme : String?,
    @XmlSerialName("hAnsiTheme", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msHANSITheme : String?,
    @XmlSerialName("cstheme", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msCSTheme : String?
)
