/*
 * Decodes and encodes a diagram-namespace "cat" element, whose type and pri attributes become an
 * immutable value, with pri held unsigned.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSCTCategory (
    @XmlSerialName("type") val type : String,
    @XmlSerialName("pri") val pri : UInt
)
