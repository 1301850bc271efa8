/*
 * Maps the attributes of a WordprocessingML spacing element, all in the main "w" namespace, onto
 * nullable properties for kotlinx.serialization with xmlutil; any attribute absent from the XML
 * stays null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Line, before and after are read as Double, while the line rule and both autospacing flags stay
 * as raw strings, so callers must interpret those strings themselves.
 */
@Serializable
data class MSSpacing(
    @XmlSerialName("line", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var msLine: Double? = null,
    @XmlSerialName("lineRule", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var msLineRule: String? = null,
    @XmlSerialName("after", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var msAfter: Double? = null,
    @XmlSerialName("before", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var msBefore: Double? = null,
    @XmlSerialName(
        "beforeAutospacing",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    ) var msBeforeAutoSpacing: String? = null,
    @XmlSerialName(
        "afterAutospacing",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    ) var msAfterAutoSpacing: String? = null
)
