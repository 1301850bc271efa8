/*
 * Models a drop-down list whose w:listEntry children deserialize, in document order, into MSValue
 * items.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
internal data class MSDDList(
    @XmlSerialName("listEntry", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val listEntries: List<MSValue>? = null
)
