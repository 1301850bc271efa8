/*
 * Models an element with one val attribute with no namespace, kept as text, which defaults to 100%
 * when absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDepthPercent(

    @XmlElement(false)
    @XmlSerialName("val","","")
    val value: String? = "100%",
)
