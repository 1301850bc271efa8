/*
 * Maps an error bar type to a nullable "val" attribute rather than a child element, using "both"
 * when the attribute is absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSErrBarType (
    @XmlSerialName("val", "", "")
    @XmlElement(false)
    val value:String?="both"
)
