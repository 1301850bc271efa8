/*
 * Decodes an a-namespace DrawingML font group with xmlutil, holding optional latin, ea and cs
 * children and a list of font elements.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field defaults to null, so a child absent from the XML leaves its field null instead of
 * failing decoding.
 */
@Serializable
data class MSMajorMinorFont(
    @XmlSerialName("latin", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLatin:MSLatin? = null,
    @XmlSerialName("ea", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msEa:MSEa?= null,
    @XmlSerialName("cs", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msCs:MSCs? = null,
    @XmlSerialName("font", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFont:List<MSThemeFont>? = null
)
