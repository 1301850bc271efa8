/*
 * Carries a bar direction as an unnamespaced val attribute, defaulting to col when absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBarDir(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "col"
)
