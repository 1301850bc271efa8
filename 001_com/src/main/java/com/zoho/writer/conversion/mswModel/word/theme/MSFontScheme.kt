/*
 * Holds a theme font scheme for XML serialization: a name with an empty namespace, plus major and
 * minor fonts in the DrawingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so parts missing from the XML stay null.
 */
@Serializable
data class MSFontScheme(
    @XmlSerialName("name", "", "")
    var name: String? = null,
    @XmlSerialName("majorFont", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msMajorFont: MSMajorMinorFont? = null,
    @XmlSerialName("minorFont", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msMinorFont: MSMajorMinorFont? = null
)
