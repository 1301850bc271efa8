/*
 * Holds a DrawingML point as optional a:x and a:y elements of MSValue.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Missing coordinates decode as null through the defaults.
 */
@Serializable
data class MSPosition(
    @XmlSerialName("x", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msX: MSValue? = null,
    @XmlSerialName("y", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msY: MSValue? = null
)
