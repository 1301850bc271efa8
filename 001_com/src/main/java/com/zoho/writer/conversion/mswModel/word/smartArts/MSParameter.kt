/*
 * Maps a dgm:param diagram element to a data class whose type and val attributes, both required
 * strings, are read into type and value.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlSerialName(value = "param", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSParameter (
        @XmlSerialName(value = "type", namespace = "", prefix = "")
        val type :String,
        @XmlSerialName(value = "val", namespace = "", prefix = "")
        val value: String
)
