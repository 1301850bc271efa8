/*
 * Holds a chart hole size whose "val" is serialized by xmlutil as an XML attribute, not a child
 * element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing attribute leaves value at "10%".
 */
@Serializable
data class MSHoleSize (

    @XmlSerialName(value = "val", namespace = "", prefix = "") @XmlElement(false) val value : String? = "10%"

)
