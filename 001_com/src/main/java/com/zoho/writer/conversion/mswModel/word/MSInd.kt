/*
 * Maps the WordprocessingML paragraph indentation element to a Kotlin data class, binding its
 * left, hanging, firstLine and right attributes in the w namespace through kotlinx.serialization
 * and xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each value stays raw text with no numeric parsing, and defaults to null when its attribute is
 * absent.
 */
@Serializable
data class MSInd(
    @XmlSerialName(value = "left", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msLeft: String? = null,
    @XmlSerialName(value = "hanging", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msHanging: String? = null,
    @XmlSerialName(value = "firstLine", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msFirstLine: String? = null,
    @XmlSerialName(value = "right", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msRight: String? = null
)
