/*
 * Binds a Dublin Core date XML element to a class holding its text as a nullable string.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * XmlValue maps content to the element's text, and the null default lets textless elements load.
 */
@Serializable
@XmlSerialName("date", "http://purl.org/dc/elements/1.1/", "")
data class OpfDate(
    @XmlValue(true) val content: String? = null
)
