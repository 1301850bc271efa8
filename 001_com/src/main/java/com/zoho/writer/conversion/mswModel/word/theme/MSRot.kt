package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each rotation value stays the raw text read, never parsed to a number; null means that value was
 * absent.
 */
@Serializable
data class MSRot(
    @XmlSerialName(
        value = "lat",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A"
    )
    var lat: String? = null,

    @XmlSerialName(
        value = "lon",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A"
    )
    var lon: String? = null,

    @XmlSerialName(
        value = "rev",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A"
    )
    var rev: String? = null
)
