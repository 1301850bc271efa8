/*
 * Maps the ang and scaled values of an element in the DrawingML main namespace to plain strings.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Either value stays null when the XML omits it, and neither is parsed further.
 */
@Serializable
data class MSLin (
    @XmlSerialName("ang", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var ang: String? = null,
    @XmlSerialName("scaled", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var scaled: String? = null
)
