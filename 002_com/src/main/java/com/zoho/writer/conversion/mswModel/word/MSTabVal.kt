/*
 * Represents a w:tab element as a run child node, keeping an optional value string that defaults
 * to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tab", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSTabVal(
    val value: String? = null
):MSRunChildNode
