/*
 * Holds one chart data-label position, read from and written to the element's "val" attribute,
 * falling back to "ctr" when that attribute is missing.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDLblPos(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String = "ctr"
)
