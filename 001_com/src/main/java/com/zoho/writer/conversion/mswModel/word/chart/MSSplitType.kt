/*
 * Holds a chart element's text val attribute, read and written through kotlinx.serialization XML.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * value is a nullable attribute with no namespace; when it is absent, value defaults to "auto".
 */
@Serializable
data class MSSplitType(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "auto"
)
