/*
 * Maps an error value type to a nullable "val" attribute rather than an element, using "fixedVal"
 * when the attribute is absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSErrValType (
    @XmlSerialName("val", "", "")
    @XmlElement(false)
    val value:String?="fixedVal"
)
