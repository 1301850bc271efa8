package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Typeface named in the DrawingML main namespace; stays null when absent.
 */
@Serializable
data class MSLatin(
    @XmlSerialName(
        value = "typeface",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A",
    )
    var msTypeface: String? = null
)
