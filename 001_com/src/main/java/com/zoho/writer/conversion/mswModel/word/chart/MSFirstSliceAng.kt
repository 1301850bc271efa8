package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Modal for firstSliceAng
 */
@Serializable
data class MSFirstSliceAng(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Int? = 0
)
