/*
 * Carries the DrawingML typeface value as a nullable string for xmlutil serialization, defaulting
 * to null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSEa(
    @XmlSerialName(value = "typeface", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var msTypeface: String? = null
)
