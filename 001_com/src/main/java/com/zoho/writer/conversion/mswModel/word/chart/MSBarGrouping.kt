/*
 * Carries a bar grouping as an unnamespaced val attribute, defaulting to clustered when the
 * attribute is absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBarGrouping(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "clustered"
)
