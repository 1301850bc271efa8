/*
 * Holds the WordprocessingML attributes line, lineRule, before, after, beforeAutospacing and
 * afterAutospacing, each bound by xmlutil to the main namespace under the "w" prefix, with numbers
 * read as Double and the rest kept as raw strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Constructor calls must pass line, lineRule and after, even as null, while before and both
 * autospacing values default to null when left out.
 */
@Serializable
data class MSSpacing(
    @XmlSerialName("line", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLine: Double?,
    @XmlSerialName("lineRule", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLineRule: String?,
    @XmlSerialName("after", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msAfter: Double?,
    @XmlSerialName("before", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msBefore: Double? = null,
    @XmlSerialName("beforeAutospacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msBeforeAutoSpacing: String? = null,
    @XmlSerialName("afterAutospacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msAfterAutoSpacing: String? = null,
)
