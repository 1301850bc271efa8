package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Written as the "val" attribute, e.g. val="100%"
@Serializable
data class MSBubbleScale(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "100%"
)
