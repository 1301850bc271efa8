/*
 * Decodes and encodes a diagram-namespace "desc" element, where a missing lang attribute leaves
 * lang null and the val attribute is required.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("desc", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSCTDescription (
    @XmlSerialName("lang") val lang : String? = null,
    @XmlSerialName("val") val value : String
)
