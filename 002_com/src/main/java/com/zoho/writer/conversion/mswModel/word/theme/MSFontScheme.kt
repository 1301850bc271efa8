/*
 * Models a DrawingML theme font scheme for xmlutil serialization: an optional name plus major and
 * minor font entries.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so XML lacking any of these names still deserializes, leaving
 * that field null.
 */
@Serializable
data class MSFontScheme(
    @XmlSerialName(value = "name", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var name: String? = null,

    @XmlSerialName(value = "majorFont", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msMajorFont: MSMajorMinorFont? = null,

    @XmlSerialName(value = "minorFont", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msMinorFont: MSMajorMinorFont? = null
)
