/*
 * Holds a w:delInstrText element, which is deleted field instruction text inside a run, with its
 * text content stored in value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("delInstrText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSDelInstrText(
    @XmlValue(true)
    var value: String? = null,
) : MSRunChildNode
