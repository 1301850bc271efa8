package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so an element lacking either one still deserializes.
 */
@Serializable
data class MSPath(
    @XmlSerialName("http://schemas.openxmlformats.org/drawingml/2006/main", "A", "path")
    var msPath: String? = null,
    @XmlSerialName("http://schemas.openxmlformats.org/drawingml/2006/main", "a", "fillToRect")
    var msFillToRect: MSFillToRect? = null
)
