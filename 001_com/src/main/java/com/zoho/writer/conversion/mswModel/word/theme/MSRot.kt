/*
 * Carries lat, lon and rev as text that xmlutil maps to XML names with no namespace or prefix.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values stay plain strings and default to null when absent.
 */
@Serializable
data class MSRot(
    @XmlSerialName(
        value = "lat",
        namespace = "",
        prefix = ""
    )
    var lat: String? = null,

    @XmlSerialName(
        value = "lon",
        namespace = "",
        prefix = ""
    )
    var lon: String? = null,

    @XmlSerialName(
        value = "rev",
        namespace = "",
        prefix = ""
    )
    var rev: String? = null
)
