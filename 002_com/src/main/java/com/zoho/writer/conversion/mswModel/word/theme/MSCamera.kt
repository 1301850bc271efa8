/*
 * Holds a DrawingML camera for xmlutil serialization: a preset name and an optional nested
 * rotation.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Null defaults let decoding succeed when either member is absent.
 */
@Serializable
data class MSCamera(
    @XmlSerialName(
        value = "prst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A"
    ) var prst: String? = null,
    @XmlSerialName(
        value = "rot",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    ) var msRot: MSRot? = null
)
