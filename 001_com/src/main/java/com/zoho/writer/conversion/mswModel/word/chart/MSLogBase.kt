package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//Represents the logarithmic base of an axis scale, written as the "val" attribute
@Serializable
data class MSLogBase (
        @XmlElement(value = false)
        @XmlSerialName(value = "val", namespace = "", prefix = "")
        val value: Double = 10.0
)
