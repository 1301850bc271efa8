/*
 * Models an endnote reference whose only data is an optional id attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The id stays null when the attribute is absent.
 */
@Serializable
data class MSEndnoteReference(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var id: String? = null
) {
}
