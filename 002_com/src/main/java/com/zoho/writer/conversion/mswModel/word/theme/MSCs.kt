/*
 * Holds a single DrawingML typeface name for xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msTypeface stays null when the XML omits it.
 */
@Serializable
data class MSCs(
    @XmlSerialName(
        value = "typeface",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A"
    )
    val msTypeface: String? = null
)
