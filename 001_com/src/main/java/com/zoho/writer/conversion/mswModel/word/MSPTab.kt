/*
 * Maps the WordprocessingML w:ptab element onto a serializable data class that can be used as a
 * run child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each of the three string values defaults to null when absent.
 */
@Serializable
@XmlSerialName(value = "ptab", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main")
data class MSPTab(
    var relativeTo: String? = null,
    var alignment: String? = null,
    var leader: String? = null
) : MSRunChildNode
