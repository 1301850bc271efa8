/*
 * Maps a DrawingML major or minor font element into optional latin, ea and cs children plus any
 * number of font entries, all in the a namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a missing child element leaves it null instead of failing
 * decoding, and msFont gathers each repeated a:font element.
 */
@Serializable
data class MSMajorMinorFont(
    @XmlSerialName(
        "latin", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msLatin: MSLatin? = null,

    @XmlSerialName(
        "ea", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msEa: MSEa? = null,

    @XmlSerialName(
        "cs", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msCs: MSCs? = null,

    @XmlSerialName(
        "font", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msFont: List<MSThemeFont>? = (null),
)
