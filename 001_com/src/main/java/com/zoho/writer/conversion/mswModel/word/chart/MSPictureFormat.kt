/*
 * Models an XML chart element that holds a string "val" attribute, which is "stretch" by default.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Unlike MSPeriod and MSPerspective, value is non-null, so every instance carries a string.
 */
@Serializable
data class MSPictureFormat(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String = "stretch"
)
