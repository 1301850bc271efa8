/*
 * Maps a diagram-namespace title element with an optional lang attribute and a required val
 * attribute.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The val attribute has no default, so decoding fails when it is missing.
 */
@Serializable
@XmlSerialName("title", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSCTName(
    @XmlSerialName("lang", "", "")val lang: String? = null,
    @XmlSerialName("val", "", "")val value:String
)
